/*
 * Binds the row_message_layout row, whose views match those bound by RowMenuLayoutBinding: a
 * RelativeLayout root, two images, a LinearLayout title row and a title. inflate builds the tree
 * from the layout and passes it to bind, which resolves each child by id in a fixed order. The
 * result keeps final references that are non-null once bind returns. A missing child ends in an
 * exception instead of a partial binding.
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

public final class RowMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final LinearLayout mainTitleRow;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView title;

    private RowMessageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull ImageView image2, @NonNull LinearLayout mainTitleRow,
            @NonNull RelativeLayout rl, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.image2 = image2;
        this.mainTitleRow = mainTitleRow;
        this.rl = rl;
        this.title = title;
    }

    /**
     * Returns the RelativeLayout that bind received, the same object held in rl.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root's layout_ attributes get no
     * LayoutParams yet.
     */
    @NonNull
    public static RowMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView with NullPointerException.
     */
    @NonNull
    public static RowMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMessageLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.image;
            // A view with this id but of another type fails with ClassCastException at this
            // assignment, not with the missing-view message.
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

            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RowMessageLayoutBinding((RelativeLayout) rootView, image, image2,
                    mainTitleRow, rl, title);
        }
        // getResourceName gives a form like package:id/title, so the message names the view rather
        // than a bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
