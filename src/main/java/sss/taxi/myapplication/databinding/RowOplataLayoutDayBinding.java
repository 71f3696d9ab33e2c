/*
 * Binds the row_oplata_layout_day row: a RelativeLayout root holding three images, a table and two
 * titles. inflate builds the tree from that layout and hands it to bind. bind checks six children
 * by id in a fixed order and casts the root after the third. Either every field is filled with a
 * non-null view, or the method throws naming the first id it could not find, so callers never see
 * a partly bound row.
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

public final class RowOplataLayoutDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listImage;

    @NonNull
    public final ImageView listImage2;

    @NonNull
    public final ImageView listImage3;

    /**
     * Not a child: bind assigns the root itself here, so rl is the same object getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private RowOplataLayoutDayBinding(@NonNull RelativeLayout rootView,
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowOplataLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach set to false lets the inflater build LayoutParams for the row
     * while still returning the row. Attaching, if asked, is done by addView here, which needs
     * parent to be non-null.
     */
    @NonNull
    public static RowOplataLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_oplata_layout_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowOplataLayoutDayBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // Order of checks: list_image, list_image2, list_image3, then the root cast, then
            // table, title and title2. The first failure decides the exception.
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

            // For example, with all three images found and a root that is a FrameLayout, this
            // throws ClassCastException, even if table is missing too.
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

            return new RowOplataLayoutDayBinding((RelativeLayout) rootView, listImage, listImage2,
                    listImage3, rl, table, title, title2);
        }
        // Readable name for the exception, for example package:id/title2 when only title2 is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
