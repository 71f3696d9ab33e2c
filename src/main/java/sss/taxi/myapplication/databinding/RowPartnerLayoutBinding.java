/*
 * Binds the row_partner_layout row: a RelativeLayout root with two images, a table and a title.
 * This is the same view set RowParamLayoutDayBinding binds from its own layout. inflate builds the
 * tree and calls bind, and bind also accepts a tree inflated elsewhere. bind checks each child by
 * id, casting the root after the images, and yields either a binding with final, non-null fields
 * or an exception naming the first absent id.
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

public final class RowPartnerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listImage;

    @NonNull
    public final ImageView listImage2;

    /**
     * Not looked up: bind assigns the root cast to RelativeLayout, so rl and getRoot() are the
     * same object.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView title;

    /**
     * Private; bind is the only caller, and only after every required child was found.
     */
    private RowPartnerLayoutBinding(@NonNull RelativeLayout rootView,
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

    @NonNull
    public static RowPartnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater itself never attaches, so it always returns the row.
     */
    @NonNull
    public static RowPartnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_partner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPartnerLayoutBinding bind(@NonNull View rootView) {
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

            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.table;
            TableLayout table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            // Last check: reaching the constructor below means all four children were found and
            // the root cast succeeded.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RowPartnerLayoutBinding((RelativeLayout) rootView, listImage, listImage2, rl,
                    table, title);
        }
        // getResourceName converts the int id into a name like package:id/title for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
