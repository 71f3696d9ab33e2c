/*
 * Binds the row_menu_layout2 row: a RelativeLayout root holding two LinearLayouts, two ImageViews
 * named checkboxOn and checkboxOff, and a title TextView. inflate builds the tree from that layout
 * and hands it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves all five
 * children by id before it touches the root's type. It then stores them with the root in final
 * fields, so the views are fetched once per row.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class RowMenuLayout2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is set once in the constructor and, after bind has checked it, is
     * never null.
     */
    @NonNull
    public final LinearLayout checkboxFon;

    @NonNull
    public final ImageView checkboxOff;

    @NonNull
    public final ImageView checkboxOn;

    @NonNull
    public final LinearLayout checkboxTable;

    @NonNull
    public final TextView checkboxTitle;

    /**
     * Same object as rootView; the only public way to the root besides getRoot.
     */
    @NonNull
    public final RelativeLayout rl;

    private RowMenuLayout2Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout checkboxFon, @NonNull ImageView checkboxOff,
            @NonNull ImageView checkboxOn, @NonNull LinearLayout checkboxTable,
            @NonNull TextView checkboxTitle, @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.checkboxFon = checkboxFon;
        this.checkboxOff = checkboxOff;
        this.checkboxOn = checkboxOn;
        this.checkboxTable = checkboxTable;
        this.checkboxTitle = checkboxTitle;
        this.rl = rl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes produce no LayoutParams until the row
     * is added to a container.
     */
    @NonNull
    public static RowMenuLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static RowMenuLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the row itself; the
        // parent, when given, only supplies its LayoutParams.
        View root = inflater.inflate(R.layout.row_menu_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMenuLayout2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this order, so with checkbox_fon and checkbox_on both missing only
            // checkbox_fon is reported.
            id = R.id.checkbox_fon;
            LinearLayout checkboxFon = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFon == null) {
                break missingId;
            }

            id = R.id.checkbox_off;
            ImageView checkboxOff = ViewBindings.findChildViewById(rootView, id);
            if (checkboxOff == null) {
                break missingId;
            }

            id = R.id.checkbox_on;
            ImageView checkboxOn = ViewBindings.findChildViewById(rootView, id);
            if (checkboxOn == null) {
                break missingId;
            }

            id = R.id.checkbox_table;
            LinearLayout checkboxTable = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTable == null) {
                break missingId;
            }

            id = R.id.checkbox_title;
            TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTitle == null) {
                break missingId;
            }

            // This cast comes after every lookup, so a missing child is reported as
            // NullPointerException even when the root is not a RelativeLayout.
            RelativeLayout rl = (RelativeLayout) rootView;

            return new RowMenuLayout2Binding((RelativeLayout) rootView, checkboxFon, checkboxOff,
                    checkboxOn, checkboxTable, checkboxTitle, rl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
