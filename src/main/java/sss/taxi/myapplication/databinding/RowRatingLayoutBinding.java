/*
 * Ties the views of the rating row layout to typed fields so that callers can reach them without
 * looking each one up by id. Callers obtain an instance through inflate, which builds the row from
 * the layout and then hands it to bind, or by calling bind directly on a row that already exists.
 * bind finds each child by id in a fixed order and fails on the first one that is absent. Only
 * bind calls the constructor, so every instance holds non-null references to all of its views.
 */
package sss.taxi.myapplication.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class RowRatingLayoutBinding implements ViewBinding {
    /**
     * Holds the top view of the row, which getRoot returns; bind sets this to the same object as
     * rl.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView carDate;
    @NonNull
    public final ImageView carImage;
    @NonNull
    public final TextView carName;
    @NonNull
    public final LinearLayout carTable;
    @NonNull
    public final LinearLayout mainTable;
    @NonNull
    public final LinearLayout mainTitleRow;
    /**
     * The five rating images are found and stored separately, in order from 1 to 5, rather than as
     * an array.
     */
    @NonNull
    public final ImageView ratingImage1;
    @NonNull
    public final ImageView ratingImage2;
    @NonNull
    public final ImageView ratingImage3;
    @NonNull
    public final ImageView ratingImage4;
    @NonNull
    public final ImageView ratingImage5;
    @NonNull
    public final LinearLayout ratingTable;
    /**
     * This is not looked up by id: bind casts the root view itself, so rl and rootView are one
     * object.
     */
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final LinearLayout rlTable;
    @NonNull
    public final TextView title;

    /**
     * Kept private so that an instance only comes from bind, after every view has been found.
     */
    private RowRatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView carDate,
            @NonNull ImageView carImage, @NonNull TextView carName, @NonNull LinearLayout carTable,
            @NonNull LinearLayout mainTable, @NonNull LinearLayout mainTitleRow,
            @NonNull ImageView ratingImage1, @NonNull ImageView ratingImage2,
            @NonNull ImageView ratingImage3, @NonNull ImageView ratingImage4,
            @NonNull ImageView ratingImage5, @NonNull LinearLayout ratingTable,
            @NonNull RelativeLayout rl, @NonNull LinearLayout rlTable, @NonNull TextView title) {
        this.rootView = rootView;
        this.carDate = carDate;
        this.carImage = carImage;
        this.carName = carName;
        this.carTable = carTable;
        this.mainTable = mainTable;
        this.mainTitleRow = mainTitleRow;
        this.ratingImage1 = ratingImage1;
        this.ratingImage2 = ratingImage2;
        this.ratingImage3 = ratingImage3;
        this.ratingImage4 = ratingImage4;
        this.ratingImage5 = ratingImage5;
        this.ratingTable = ratingTable;
        this.rl = rl;
        this.rlTable = rlTable;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, the row is inflated without a parent, so the inflater does
        // not apply the root's layout_ attributes from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @SuppressLint({"UnknownNullness", "MissingNullability"}) ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so that the parent is only touched below. This
        // means attachToParent set to true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.row_rating_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the row was attached, so a row with a missing child fails here
        // after it has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static RowRatingLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its id kept in "id".
        int id;
        // The lookups run in the order written, so the error reports the earliest missing id in
        // that order. For example, if both car_name and title are absent, the exception names
        // car_name, because the block is left before title is looked for.
        missingId: {
            id = R.id.car_date;
            TextView carDate = ViewBindings.findChildViewById(rootView, id);
            if (carDate == null) {
                break missingId;
            }

            id = R.id.car_image;
            ImageView carImage = ViewBindings.findChildViewById(rootView, id);
            if (carImage == null) {
                break missingId;
            }

            id = R.id.car_name;
            TextView carName = ViewBindings.findChildViewById(rootView, id);
            if (carName == null) {
                break missingId;
            }

            id = R.id.car_table;
            LinearLayout carTable = ViewBindings.findChildViewById(rootView, id);
            if (carTable == null) {
                break missingId;
            }

            id = R.id.main_table;
            LinearLayout mainTable = ViewBindings.findChildViewById(rootView, id);
            if (mainTable == null) {
                break missingId;
            }

            id = R.id.main_title_row;
            LinearLayout mainTitleRow = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleRow == null) {
                break missingId;
            }

            id = R.id.rating_image1;
            ImageView ratingImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ratingImage1 == null) {
                break missingId;
            }

            id = R.id.rating_image2;
            ImageView ratingImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ratingImage2 == null) {
                break missingId;
            }

            id = R.id.rating_image3;
            ImageView ratingImage3 = ViewBindings.findChildViewById(rootView, id);
            if (ratingImage3 == null) {
                break missingId;
            }

            id = R.id.rating_image4;
            ImageView ratingImage4 = ViewBindings.findChildViewById(rootView, id);
            if (ratingImage4 == null) {
                break missingId;
            }

            id = R.id.rating_image5;
            ImageView ratingImage5 = ViewBindings.findChildViewById(rootView, id);
            if (ratingImage5 == null) {
                break missingId;
            }

            id = R.id.rating_table;
            LinearLayout ratingTable = ViewBindings.findChildViewById(rootView, id);
            if (ratingTable == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException rather than
            // the missing-view exception. Any such failure happens after the twelve lookups above
            // have succeeded.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.rl_table;
            LinearLayout rlTable = ViewBindings.findChildViewById(rootView, id);
            if (rlTable == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so the rootView and rl
            // fields receive the same object.
            return new RowRatingLayoutBinding((RelativeLayout) rootView, carDate, carImage, carName,
                    carTable, mainTable, mainTitleRow, ratingImage1, ratingImage2, ratingImage3,
                    ratingImage4, ratingImage5, ratingTable, rl, rlTable, title);
        }
        // Only reached after a break, so id holds the lookup that failed. It is turned into its
        // full resource name so that the message shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException that carries the resource name, not
        // as a null return, which matches the @NonNull promise on bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
