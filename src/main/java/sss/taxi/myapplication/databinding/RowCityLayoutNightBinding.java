/*
 * Binds the row_city_layout_night row, a RelativeLayout root with an image, a table and a title
 * inside it. inflate builds the tree from that layout and passes it to bind. bind looks each
 * required child up by id in a fixed order and stops at the first one it cannot find. The returned
 * binding keeps final, non-null references, so callers reach the views without repeated lookups.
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

public final class RowCityLayoutNightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView listImage;

    /**
     * The root itself under a second name; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TableLayout table;

    @NonNull
    public final TextView title;

    private RowCityLayoutNightBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView listImage, @NonNull RelativeLayout rl, @NonNull TableLayout table,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.listImage = listImage;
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
    public static RowCityLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null or addView throws. The inflater itself
     * is never asked to attach, so it returns the row, and a given parent only shapes the row's
     * LayoutParams.
     */
    @NonNull
    public static RowCityLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_city_layout_night, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCityLayoutNightBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.list_image;
            ImageView listImage = ViewBindings.findChildViewById(rootView, id);
            if (listImage == null) {
                break missingId;
            }

            // The cast sits between lookups: with list_image present and a root that is not a
            // RelativeLayout, this throws ClassCastException before table is checked.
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

            return new RowCityLayoutNightBinding((RelativeLayout) rootView, listImage, rl, table,
                    title);
        }
        // getResourceName turns the int into a name such as package:id/title, so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
