/*
 * Binds the row_menu_layout row, a RelativeLayout root with two images, a LinearLayout title row
 * and a title TextView. inflate turns the layout into a view tree and calls bind, and bind may
 * also take a tree inflated elsewhere. bind resolves the children by id and casts the root between
 * lookups. It either returns a binding holding final, non-null references or throws naming the
 * first child it could not find.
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

public final class RowMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final LinearLayout mainTitleRow;

    /**
     * Points at the root itself; rl and getRoot() return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView title;

    private RowMenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull ImageView image2, @NonNull LinearLayout mainTitleRow,
            @NonNull RelativeLayout rl, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.image2 = image2;
        this.mainTitleRow = mainTitleRow;
        this.rl = rl;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the row, not parent. When attachToParent
     * is true the row is added here, which requires parent to be non-null.
     */
    @NonNull
    public static RowMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMenuLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Trace: a row lacking image2 passes this check, then breaks at the next one, and the
            // exception names image2.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.main_title_row;
            LinearLayout mainTitleRow = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleRow == null) {
                break missingId;
            }

            // With image, image2 and main_title_row found, a root that is not a RelativeLayout
            // throws ClassCastException here, before title is looked up.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RowMenuLayoutBinding((RelativeLayout) rootView, image, image2, mainTitleRow,
                    rl, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
