/*
 * Binds the row_param_layout_day row: a RelativeLayout root with two images, a table and a title.
 * inflate turns that layout into views and passes the root to bind. bind looks up each required
 * child by id and casts the root after the two images. A complete binding holds final, non-null
 * references, and any absent child stops binding with an exception that names it.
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

public final class RowParamLayoutDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listImage;

    @NonNull
    public final ImageView listImage2;

    /**
     * The root itself, reached through a cast in bind rather than a lookup.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView title;

    private RowParamLayoutDayBinding(@NonNull RelativeLayout rootView,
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and attachToParent false; the row comes back
     * unattached.
     */
    @NonNull
    public static RowParamLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for addView only when attachToParent is true, so it must then be non-null;
     * otherwise parent may be null.
     */
    @NonNull
    public static RowParamLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_param_layout_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowParamLayoutDayBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // A view that carries this id but is not an ImageView fails with ClassCastException
            // here, not with the missing-view message.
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

            return new RowParamLayoutDayBinding((RelativeLayout) rootView, listImage, listImage2,
                    rl, table, title);
        }
        // Looks up the resource name for whichever id was tried last, giving text like
        // package:id/table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
