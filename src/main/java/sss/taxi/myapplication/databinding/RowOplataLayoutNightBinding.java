/*
 * Binds the row_oplata_layout_night row, with the same view set as RowOplataLayoutDayBinding: a
 * RelativeLayout root, three images, a table and two titles. The two classes differ only in the
 * layout resource they inflate, so code using either can read the same fields. inflate builds the
 * tree and calls bind. bind resolves each child by id and returns final, non-null references, or
 * throws at the first absent one.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class RowOplataLayoutNightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listImage;

    @NonNull
    public final ImageView listImage2;

    @NonNull
    public final ImageView listImage3;

    /**
     * Holds the root view, not a separate child; it is set from the cast in bind.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    private RowOplataLayoutNightBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView listImage, @NonNull ImageView listImage2,
            @NonNull ImageView listImage3, @NonNull RelativeLayout rl, @NonNull TableLayout table,
            @NonNull TextView title, @NonNull TextView title2) {
        this.rootView = rootView;
        this.listImage = listImage;
        this.listImage2 = listImage2;
        this.listImage3 = listImage3;
        this.rl = rl;
        this.table = table;
        this.title = title;
        this.title2 = title2;
    }

    /**
     * The root given to bind; the same object as rl.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent and no attaching, so the caller adds getRoot() to a container
     * later.
     */
    @NonNull
    public static RowOplataLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowOplataLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false for the inflater. The code adds the row itself below, so this
        // call still returns the row and not parent.
        View root = inflater.inflate(R.layout.row_oplata_layout_night, parent, false);
        // Requires a non-null parent; a null one with attachToParent true throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOplataLayoutNightBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.list_image;
            ImageView listImage = ViewBindings.findChildViewById(rootView, id);
            if (listImage == null) {
                break missingId;
            }

            id = R.id.list_image2;
            ImageView listImage2 = ViewBindings.findChildViewById(rootView, id);
            if (listImage2 == null) {
                break missingId;
            }

            id = R.id.list_image3;
            ImageView listImage3 = ViewBindings.findChildViewById(rootView, id);
            if (listImage3 == null) {
                break missingId;
            }

            // Placed after the three image checks, so a missing list_image3 is reported before a
            // wrong root type is.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            return new RowOplataLayoutNightBinding((RelativeLayout) rootView, listImage, listImage2,
                    listImage3, rl, table, title, title2);
        }
        // Trace: if title is absent, id was last set to R.id.title, so the message ends with
        // id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
