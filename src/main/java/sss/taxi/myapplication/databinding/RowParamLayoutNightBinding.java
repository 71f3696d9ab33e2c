/*
 * Binds the row_param_layout_night row, which has the same views as RowParamLayoutDayBinding: a
 * RelativeLayout root, two images, a table and a title. Only the inflated layout resource differs
 * between the two. inflate builds the tree and passes it to bind. bind resolves the children by id
 * in a fixed order and returns final, non-null references, or throws at the first one missing.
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

public final class RowParamLayoutNightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listImage;

    @NonNull
    public final ImageView listImage2;

    /**
     * Same object as rootView; both are filled from the root passed to bind.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView title;

    private RowParamLayoutNightBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView listImage, @NonNull ImageView listImage2,
            @NonNull RelativeLayout rl, @NonNull TableLayout table,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.listImage = listImage;
        this.listImage2 = listImage2;
        this.rl = rl;
        this.table = table;
        this.title = title;
    }

    /**
     * The RelativeLayout that bind was given, unchanged.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowParamLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowParamLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the row, so this call returns the row itself; the given
        // parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.row_param_layout_night, parent, false);
        // parent is dereferenced here, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowParamLayoutNightBinding bind(@NonNull View rootView) {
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

            // With both images present, a root that is not a RelativeLayout throws
            // ClassCastException before table and title are checked.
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

            return new RowParamLayoutNightBinding((RelativeLayout) rootView, listImage, listImage2,
                    rl, table, title);
        }
        // For example, for a row lacking list_image2, id still equals R.id.list_image2 here, so
        // the message ends with id/list_image2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
