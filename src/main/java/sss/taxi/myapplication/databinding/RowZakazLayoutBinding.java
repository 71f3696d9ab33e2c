/*
 * Holds typed references to the views of the row_zakaz_layout resource, so callers can read and
 * change those views without looking each one up again. Callers get an instance from one of the
 * two inflate overloads, which load the layout and pass its root to bind, or they call bind
 * directly on a root they already have. bind looks up every required child in a fixed order. If
 * all are found, it builds the holder through the private constructor; if one is absent, it stops
 * at once and throws. After that the instance only hands back the views it was given and never
 * changes them itself.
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

/**
 * Every field is final and is set once by the private constructor, so the only way to get an
 * instance is through bind, directly or via inflate. The views an instance holds therefore stay
 * the same for its whole life. Implementing ViewBinding lets generic code reach the root through
 * getRoot without knowing this concrete type.
 */
public final class RowZakazLayoutBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to that type before storing it. getRoot
     * returns this reference, and it is the same object that rl holds.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Slots 1 to 9 of the bottom, center and top image series are typed as plain View. Only View
     * methods such as setVisibility or setBackgroundResource can be called on them without a cast.
     */
    @NonNull
    public final View listImageBottom1;

    /**
     * Unlike slots 1 to 9, the tenth bottom slot is an ImageView, so image methods such as
     * setImageResource work on it directly. The center and top series split their types the same
     * way.
     */
    @NonNull
    public final ImageView listImageBottom10;

    @NonNull
    public final View listImageBottom2;

    @NonNull
    public final View listImageBottom3;

    @NonNull
    public final View listImageBottom4;

    @NonNull
    public final View listImageBottom5;

    @NonNull
    public final View listImageBottom6;

    @NonNull
    public final View listImageBottom7;

    @NonNull
    public final View listImageBottom8;

    @NonNull
    public final View listImageBottom9;

    /**
     * The center series follows the bottom series: slots 1 to 9 are View and slot 10 is ImageView.
     * Code that walks the slots by number has to treat the tenth one differently if it calls image
     * methods.
     */
    @NonNull
    public final View listImageCenter1;

    @NonNull
    public final ImageView listImageCenter10;

    @NonNull
    public final View listImageCenter2;

    @NonNull
    public final View listImageCenter3;

    @NonNull
    public final View listImageCenter4;

    @NonNull
    public final View listImageCenter5;

    @NonNull
    public final View listImageCenter6;

    @NonNull
    public final View listImageCenter7;

    @NonNull
    public final View listImageCenter8;

    @NonNull
    public final View listImageCenter9;

    /**
     * The top series uses the same split of types as the bottom and center series. Each of its ten
     * IDs must exist under the root, or bind throws.
     */
    @NonNull
    public final View listImageTop1;

    @NonNull
    public final ImageView listImageTop10;

    @NonNull
    public final View listImageTop2;

    @NonNull
    public final View listImageTop3;

    @NonNull
    public final View listImageTop4;

    @NonNull
    public final View listImageTop5;

    @NonNull
    public final View listImageTop6;

    @NonNull
    public final View listImageTop7;

    @NonNull
    public final View listImageTop8;

    @NonNull
    public final View listImageTop9;

    /**
     * listName1 to listName10 are the only numbered fields that are TextViews. Their numeric
     * suffix matches the one used by the rowN, rowNImg and image series fields.
     */
    @NonNull
    public final TextView listName1;

    /**
     * Declared right after listName1 because the fields follow the string order of their IDs, and
     * list_name10 sorts before list_name2.
     */
    @NonNull
    public final TextView listName10;

    @NonNull
    public final TextView listName2;

    @NonNull
    public final TextView listName3;

    @NonNull
    public final TextView listName4;

    @NonNull
    public final TextView listName5;

    @NonNull
    public final TextView listName6;

    @NonNull
    public final TextView listName7;

    @NonNull
    public final TextView listName8;

    @NonNull
    public final TextView listName9;

    /**
     * One of two title TextViews. Both are required, so a layout that drops either ID makes bind
     * throw.
     */
    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final TextView mainTitle2;

    /**
     * A LinearLayout container, unlike the two title TextViews next to it. If the layout gave this
     * ID to a view of another class, bind would fail with ClassCastException.
     */
    @NonNull
    public final LinearLayout mainTitleRow;

    /**
     * First of the param image views. Each is an ImageView bound to its own param_..._image ID,
     * and bind looks them up in the alphabetical order of those IDs.
     */
    @NonNull
    public final ImageView paramAnimalsImage;

    @NonNull
    public final ImageView paramBabyImage;

    @NonNull
    public final ImageView paramBaggageImage;

    @NonNull
    public final ImageView paramBonusImage;

    @NonNull
    public final ImageView paramCardImage;

    @NonNull
    public final ImageView paramChekImage;

    @NonNull
    public final ImageView paramConditionerImage;

    @NonNull
    public final ImageView paramCourierImage;

    @NonNull
    public final ImageView paramDriverImage;

    @NonNull
    public final ImageView paramElectricImage;

    @NonNull
    public final ImageView paramEnglishImage;

    @NonNull
    public final ImageView paramFuelImage;

    @NonNull
    public final ImageView paramHelpImage;

    @NonNull
    public final ImageView paramMeetImage;

    @NonNull
    public final ImageView paramNobaggageImage;

    @NonNull
    public final ImageView paramNosmokingImage;

    @NonNull
    public final ImageView paramNovolumeImage;

    @NonNull
    public final ImageView paramOtherImage;

    @NonNull
    public final ImageView paramProvodaImage;

    @NonNull
    public final ImageView paramPumpImage;

    @NonNull
    public final ImageView paramSmokingImage;

    @NonNull
    public final ImageView paramTaximeterImage;

    @NonNull
    public final ImageView paramTerminalImage;

    @NonNull
    public final ImageView paramTowingImage;

    @NonNull
    public final ImageView paramUniversalImage;

    @NonNull
    public final ImageView paramUniversalbigImage;

    @NonNull
    public final ImageView paramWagonImage;

    @NonNull
    public final ImageView paramWagonbigImage;

    @NonNull
    public final ImageView paramWagonmaxImage;

    /**
     * Refers to the same object as rootView. bind fills it by casting the root itself, not by an
     * ID lookup, so changing rl's visibility or padding changes the whole row.
     */
    @NonNull
    public final RelativeLayout rl;

    /**
     * row1 to row10 and their rowNImg partners are all LinearLayouts. If a view with one of these
     * IDs has another class, bind fails at its assignment with a ClassCastException.
     */
    @NonNull
    public final LinearLayout row1;

    /**
     * The string order of IDs puts row10 and row10Img ahead of row1Img and row2. The fields, the
     * constructor parameters and the lookups in bind all use that same order.
     */
    @NonNull
    public final LinearLayout row10;

    @NonNull
    public final LinearLayout row10Img;

    @NonNull
    public final LinearLayout row1Img;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row2Img;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row3Img;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final LinearLayout row4Img;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final LinearLayout row5Img;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final LinearLayout row6Img;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final LinearLayout row7Img;

    @NonNull
    public final LinearLayout row8;

    @NonNull
    public final LinearLayout row8Img;

    @NonNull
    public final LinearLayout row9;

    @NonNull
    public final LinearLayout row9Img;

    /**
     * startCenter, startLeft, startRight and startRow are all required LinearLayouts. The layout
     * must define each of these IDs for bind to succeed.
     */
    @NonNull
    public final LinearLayout startCenter;

    @NonNull
    public final LinearLayout startLeft;

    @NonNull
    public final LinearLayout startRight;

    @NonNull
    public final LinearLayout startRow;

    /**
     * The zakaz group is mostly ImageViews. zakazDateInfo, zakazPodachaInfo and zakazSotaInfo are
     * the only TextViews in it, and so the only views in this group that can take text.
     */
    @NonNull
    public final ImageView zakazBeznalImage;

    @NonNull
    public final ImageView zakazBonusImage;

    @NonNull
    public final ImageView zakazCardImage;

    @NonNull
    public final ImageView zakazDateImage;

    /**
     * Paired with zakazDateImage by name only; the binding itself creates no link between the two
     * views.
     */
    @NonNull
    public final TextView zakazDateInfo;

    @NonNull
    public final ImageView zakazFavoriteImage;

    @NonNull
    public final ImageView zakazIndexImage;

    @NonNull
    public final ImageView zakazInfoImage;

    @NonNull
    public final ImageView zakazPartnerImage;

    @NonNull
    public final ImageView zakazPodachaImage;

    /**
     * A TextView next to zakazPodachaImage. As with the other zakaz info fields, only the name
     * connects it to the image.
     */
    @NonNull
    public final TextView zakazPodachaInfo;

    @NonNull
    public final ImageView zakazPredImage;

    @NonNull
    public final ImageView zakazProcentImage;

    @NonNull
    public final ImageView zakazRemarkImage;

    @NonNull
    public final ImageView zakazSotaImage;

    /**
     * The last TextView in the class, stored under the ID zakaz_sota_info.
     */
    @NonNull
    public final TextView zakazSotaInfo;

    @NonNull
    public final ImageView zakazTalonImage;

    /**
     * Private, so an instance comes only from bind after every lookup has passed. The constructor
     * checks nothing and copies each argument into the field of the same name. The argument order
     * must match the call in bind exactly. Many neighbouring parameters share a type, so swapping
     * two of them would still compile but would wire a view to the wrong field.
     */
    private RowZakazLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View listImageBottom1, @NonNull ImageView listImageBottom10,
            @NonNull View listImageBottom2, @NonNull View listImageBottom3,
            @NonNull View listImageBottom4, @NonNull View listImageBottom5,
            @NonNull View listImageBottom6, @NonNull View listImageBottom7,
            @NonNull View listImageBottom8, @NonNull View listImageBottom9,
            @NonNull View listImageCenter1, @NonNull ImageView listImageCenter10,
            @NonNull View listImageCenter2, @NonNull View listImageCenter3,
            @NonNull View listImageCenter4, @NonNull View listImageCenter5,
            @NonNull View listImageCenter6, @NonNull View listImageCenter7,
            @NonNull View listImageCenter8, @NonNull View listImageCenter9,
            @NonNull View listImageTop1, @NonNull ImageView listImageTop10,
            @NonNull View listImageTop2, @NonNull View listImageTop3, @NonNull View listImageTop4,
            @NonNull View listImageTop5, @NonNull View listImageTop6, @NonNull View listImageTop7,
            @NonNull View listImageTop8, @NonNull View listImageTop9, @NonNull TextView listName1,
            @NonNull TextView listName10, @NonNull TextView listName2, @NonNull TextView listName3,
            @NonNull TextView listName4, @NonNull TextView listName5, @NonNull TextView listName6,
            @NonNull TextView listName7, @NonNull TextView listName8, @NonNull TextView listName9,
            @NonNull TextView mainTitle, @NonNull TextView mainTitle2,
            @NonNull LinearLayout mainTitleRow, @NonNull ImageView paramAnimalsImage,
            @NonNull ImageView paramBabyImage, @NonNull ImageView paramBaggageImage,
            @NonNull ImageView paramBonusImage, @NonNull ImageView paramCardImage,
            @NonNull ImageView paramChekImage, @NonNull ImageView paramConditionerImage,
            @NonNull ImageView paramCourierImage, @NonNull ImageView paramDriverImage,
            @NonNull ImageView paramElectricImage, @NonNull ImageView paramEnglishImage,
            @NonNull ImageView paramFuelImage, @NonNull ImageView paramHelpImage,
            @NonNull ImageView paramMeetImage, @NonNull ImageView paramNobaggageImage,
            @NonNull ImageView paramNosmokingImage, @NonNull ImageView paramNovolumeImage,
            @NonNull ImageView paramOtherImage, @NonNull ImageView paramProvodaImage,
            @NonNull ImageView paramPumpImage, @NonNull ImageView paramSmokingImage,
            @NonNull ImageView paramTaximeterImage, @NonNull ImageView paramTerminalImage,
            @NonNull ImageView paramTowingImage, @NonNull ImageView paramUniversalImage,
            @NonNull ImageView paramUniversalbigImage, @NonNull ImageView paramWagonImage,
            @NonNull ImageView paramWagonbigImage, @NonNull ImageView paramWagonmaxImage,
            @NonNull RelativeLayout rl, @NonNull LinearLayout row1, @NonNull LinearLayout row10,
            @NonNull LinearLayout row10Img, @NonNull LinearLayout row1Img,
            @NonNull LinearLayout row2, @NonNull LinearLayout row2Img, @NonNull LinearLayout row3,
            @NonNull LinearLayout row3Img, @NonNull LinearLayout row4,
            @NonNull LinearLayout row4Img, @NonNull LinearLayout row5,
            @NonNull LinearLayout row5Img, @NonNull LinearLayout row6,
            @NonNull LinearLayout row6Img, @NonNull LinearLayout row7,
            @NonNull LinearLayout row7Img, @NonNull LinearLayout row8,
            @NonNull LinearLayout row8Img, @NonNull LinearLayout row9,
            @NonNull LinearLayout row9Img, @NonNull LinearLayout startCenter,
            @NonNull LinearLayout startLeft, @NonNull LinearLayout startRight,
            @NonNull LinearLayout startRow, @NonNull ImageView zakazBeznalImage,
            @NonNull ImageView zakazBonusImage, @NonNull ImageView zakazCardImage,
            @NonNull ImageView zakazDateImage, @NonNull TextView zakazDateInfo,
            @NonNull ImageView zakazFavoriteImage, @NonNull ImageView zakazIndexImage,
            @NonNull ImageView zakazInfoImage, @NonNull ImageView zakazPartnerImage,
            @NonNull ImageView zakazPodachaImage, @NonNull TextView zakazPodachaInfo,
            @NonNull ImageView zakazPredImage, @NonNull ImageView zakazProcentImage,
            @NonNull ImageView zakazRemarkImage, @NonNull ImageView zakazSotaImage,
            @NonNull TextView zakazSotaInfo, @NonNull ImageView zakazTalonImage) {
        // Stores the root first. rl receives the same reference a little later, from the cast done
        // in bind.
        this.rootView = rootView;
        // Each assignment copies a reference, not the view, so every field points at the live view
        // in the inflated tree. Later changes made through a field show on screen.
        this.listImageBottom1 = listImageBottom1;
        this.listImageBottom10 = listImageBottom10;
        this.listImageBottom2 = listImageBottom2;
        this.listImageBottom3 = listImageBottom3;
        this.listImageBottom4 = listImageBottom4;
        this.listImageBottom5 = listImageBottom5;
        this.listImageBottom6 = listImageBottom6;
        this.listImageBottom7 = listImageBottom7;
        this.listImageBottom8 = listImageBottom8;
        this.listImageBottom9 = listImageBottom9;
        // The center series starts here in the same string order as its constructor parameters,
        // which keeps center10 between center1 and center2.
        this.listImageCenter1 = listImageCenter1;
        this.listImageCenter10 = listImageCenter10;
        this.listImageCenter2 = listImageCenter2;
        this.listImageCenter3 = listImageCenter3;
        this.listImageCenter4 = listImageCenter4;
        this.listImageCenter5 = listImageCenter5;
        this.listImageCenter6 = listImageCenter6;
        this.listImageCenter7 = listImageCenter7;
        this.listImageCenter8 = listImageCenter8;
        this.listImageCenter9 = listImageCenter9;
        this.listImageTop1 = listImageTop1;
        this.listImageTop10 = listImageTop10;
        this.listImageTop2 = listImageTop2;
        this.listImageTop3 = listImageTop3;
        this.listImageTop4 = listImageTop4;
        this.listImageTop5 = listImageTop5;
        this.listImageTop6 = listImageTop6;
        this.listImageTop7 = listImageTop7;
        this.listImageTop8 = listImageTop8;
        this.listImageTop9 = listImageTop9;
        this.listName1 = listName1;
        this.listName10 = listName10;
        this.listName2 = listName2;
        this.listName3 = listName3;
        this.listName4 = listName4;
        this.listName5 = listName5;
        this.listName6 = listName6;
        this.listName7 = listName7;
        this.listName8 = listName8;
        this.listName9 = listName9;
        this.mainTitle = mainTitle;
        this.mainTitle2 = mainTitle2;
        this.mainTitleRow = mainTitleRow;
        // The param fields are assigned in the alphabetical order of their IDs, matching both the
        // parameter list and the lookup order in bind.
        this.paramAnimalsImage = paramAnimalsImage;
        this.paramBabyImage = paramBabyImage;
        this.paramBaggageImage = paramBaggageImage;
        this.paramBonusImage = paramBonusImage;
        this.paramCardImage = paramCardImage;
        this.paramChekImage = paramChekImage;
        this.paramConditionerImage = paramConditionerImage;
        this.paramCourierImage = paramCourierImage;
        this.paramDriverImage = paramDriverImage;
        this.paramElectricImage = paramElectricImage;
        this.paramEnglishImage = paramEnglishImage;
        this.paramFuelImage = paramFuelImage;
        this.paramHelpImage = paramHelpImage;
        this.paramMeetImage = paramMeetImage;
        this.paramNobaggageImage = paramNobaggageImage;
        this.paramNosmokingImage = paramNosmokingImage;
        this.paramNovolumeImage = paramNovolumeImage;
        this.paramOtherImage = paramOtherImage;
        this.paramProvodaImage = paramProvodaImage;
        this.paramPumpImage = paramPumpImage;
        this.paramSmokingImage = paramSmokingImage;
        this.paramTaximeterImage = paramTaximeterImage;
        this.paramTerminalImage = paramTerminalImage;
        this.paramTowingImage = paramTowingImage;
        this.paramUniversalImage = paramUniversalImage;
        this.paramUniversalbigImage = paramUniversalbigImage;
        this.paramWagonImage = paramWagonImage;
        this.paramWagonbigImage = paramWagonbigImage;
        this.paramWagonmaxImage = paramWagonmaxImage;
        // rl and rootView end up holding the same reference here, because bind passes the cast
        // root for both.
        this.rl = rl;
        this.row1 = row1;
        this.row10 = row10;
        this.row10Img = row10Img;
        this.row1Img = row1Img;
        this.row2 = row2;
        this.row2Img = row2Img;
        this.row3 = row3;
        this.row3Img = row3Img;
        this.row4 = row4;
        this.row4Img = row4Img;
        this.row5 = row5;
        this.row5Img = row5Img;
        this.row6 = row6;
        this.row6Img = row6Img;
        this.row7 = row7;
        this.row7Img = row7Img;
        this.row8 = row8;
        this.row8Img = row8Img;
        this.row9 = row9;
        this.row9Img = row9Img;
        this.startCenter = startCenter;
        this.startLeft = startLeft;
        this.startRight = startRight;
        this.startRow = startRow;
        this.zakazBeznalImage = zakazBeznalImage;
        this.zakazBonusImage = zakazBonusImage;
        this.zakazCardImage = zakazCardImage;
        this.zakazDateImage = zakazDateImage;
        this.zakazDateInfo = zakazDateInfo;
        this.zakazFavoriteImage = zakazFavoriteImage;
        this.zakazIndexImage = zakazIndexImage;
        this.zakazInfoImage = zakazInfoImage;
        this.zakazPartnerImage = zakazPartnerImage;
        this.zakazPodachaImage = zakazPodachaImage;
        this.zakazPodachaInfo = zakazPodachaInfo;
        this.zakazPredImage = zakazPredImage;
        this.zakazProcentImage = zakazProcentImage;
        this.zakazRemarkImage = zakazRemarkImage;
        this.zakazSotaImage = zakazSotaImage;
        this.zakazSotaInfo = zakazSotaInfo;
        // Last assignment. Every final field must be assigned exactly once in the constructor or
        // the class will not compile. Adding a field therefore also means adding a parameter, an
        // assignment, a lookup in bind and an argument in its return call.
        this.zakazTalonImage = zakazTalonImage;
    }

    /**
     * Returns the root with its RelativeLayout type instead of the plain View that the interface
     * declares, which a covariant return type allows.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then ignores the root's layout_ attributes from the
     * resource, and the returned row is detached until the caller adds it to a hierarchy.
     */
    @NonNull
    public static RowZakazLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot set to false and attaches afterwards, so the inflated row,
     * not the parent, becomes the binding's root. Passing parent still lets LayoutInflater build
     * layout parameters for the root from it. When attachToParent is true, parent must be
     * non-null, because addView is called on it.
     */
    @NonNull
    public static RowZakazLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, LayoutInflater returns the inflated root rather than parent. bind needs
        // that root, since it casts it to RelativeLayout and searches beneath it.
        View root = inflater.inflate(R.layout.row_zakaz_layout, parent, false);
        // Attaching only after inflation keeps the same root for bind in both cases. When
        // attachToParent is false, the row comes back unattached even though parent was supplied.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required view is absent, the row may already be inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Checks every required ID in one fixed sequence, each lookup searching beneath rootView. It
     * returns a new holder only when all of them succeed; otherwise it throws NullPointerException
     * naming the first absent ID. It never returns null, and calling it twice on the same root
     * gives two holders that point at the same views.
     */
    @NonNull
    public static RowZakazLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID left in id.
        int id;
        // The labelled block lets each failed check jump straight to the error path below while
        // the success path stays a plain sequence. The return at the end of the block means the
        // code after it runs only after a break.
        missingId: {
            // IDs are checked in the string order of their names, so list_image_bottom10 is
            // checked before list_image_bottom2. If both were absent, the message would name
            // list_image_bottom10.
            id = R.id.list_image_bottom1;
            // findChildViewById is generic in its return type, so this result is kept as a plain
            // View with no cast. Where the variable is an ImageView, TextView or LinearLayout, the
            // assignment does cast, and a view of another class under that ID throws
            // ClassCastException instead of the missing-view error.
            View listImageBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom1 == null) {
                break missingId;
            }

            // The tenth bottom slot is the first lookup in the sequence whose assignment casts to
            // ImageView, matching the field type.
            id = R.id.list_image_bottom10;
            ImageView listImageBottom10 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom10 == null) {
                break missingId;
            }

            // Back to a plain View for slot 2. A view of any class under this ID is accepted here,
            // as long as it exists.
            id = R.id.list_image_bottom2;
            View listImageBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom2 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom3;
            View listImageBottom3 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom3 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom4;
            View listImageBottom4 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom4 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom5;
            View listImageBottom5 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom5 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom6;
            View listImageBottom6 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom6 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom7;
            View listImageBottom7 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom7 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom8;
            View listImageBottom8 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom8 == null) {
                break missingId;
            }

            id = R.id.list_image_bottom9;
            View listImageBottom9 = ViewBindings.findChildViewById(rootView, id);
            if (listImageBottom9 == null) {
                break missingId;
            }

            // The center series repeats the bottom pattern: View for slots 1 to 9 and ImageView
            // for slot 10, in the same string order.
            id = R.id.list_image_center1;
            View listImageCenter1 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter1 == null) {
                break missingId;
            }

            // A view under list_image_center10 that is not an ImageView fails at this assignment,
            // after all bottom lookups and center1 have already passed.
            id = R.id.list_image_center10;
            ImageView listImageCenter10 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter10 == null) {
                break missingId;
            }

            id = R.id.list_image_center2;
            View listImageCenter2 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter2 == null) {
                break missingId;
            }

            id = R.id.list_image_center3;
            View listImageCenter3 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter3 == null) {
                break missingId;
            }

            id = R.id.list_image_center4;
            View listImageCenter4 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter4 == null) {
                break missingId;
            }

            id = R.id.list_image_center5;
            View listImageCenter5 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter5 == null) {
                break missingId;
            }

            id = R.id.list_image_center6;
            View listImageCenter6 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter6 == null) {
                break missingId;
            }

            id = R.id.list_image_center7;
            View listImageCenter7 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter7 == null) {
                break missingId;
            }

            id = R.id.list_image_center8;
            View listImageCenter8 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter8 == null) {
                break missingId;
            }

            id = R.id.list_image_center9;
            View listImageCenter9 = ViewBindings.findChildViewById(rootView, id);
            if (listImageCenter9 == null) {
                break missingId;
            }

            // The top series comes after center because "top" sorts after "center" in the string
            // order of the IDs.
            id = R.id.list_image_top1;
            View listImageTop1 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop1 == null) {
                break missingId;
            }

            // The third and last lookup in the image series that casts to ImageView.
            id = R.id.list_image_top10;
            ImageView listImageTop10 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop10 == null) {
                break missingId;
            }

            id = R.id.list_image_top2;
            View listImageTop2 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop2 == null) {
                break missingId;
            }

            id = R.id.list_image_top3;
            View listImageTop3 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop3 == null) {
                break missingId;
            }

            id = R.id.list_image_top4;
            View listImageTop4 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop4 == null) {
                break missingId;
            }

            id = R.id.list_image_top5;
            View listImageTop5 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop5 == null) {
                break missingId;
            }

            id = R.id.list_image_top6;
            View listImageTop6 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop6 == null) {
                break missingId;
            }

            id = R.id.list_image_top7;
            View listImageTop7 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop7 == null) {
                break missingId;
            }

            id = R.id.list_image_top8;
            View listImageTop8 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop8 == null) {
                break missingId;
            }

            id = R.id.list_image_top9;
            View listImageTop9 = ViewBindings.findChildViewById(rootView, id);
            if (listImageTop9 == null) {
                break missingId;
            }

            // The ten name views must be TextViews. An ID that is present but belongs to, for
            // example, an ImageView fails at this assignment rather than at the null check.
            id = R.id.list_name1;
            TextView listName1 = ViewBindings.findChildViewById(rootView, id);
            if (listName1 == null) {
                break missingId;
            }

            // list_name10 is looked up second for the same ordering reason as the image series.
            // With list_name2 and list_name10 both absent, the error names list_name10.
            id = R.id.list_name10;
            TextView listName10 = ViewBindings.findChildViewById(rootView, id);
            if (listName10 == null) {
                break missingId;
            }

            id = R.id.list_name2;
            TextView listName2 = ViewBindings.findChildViewById(rootView, id);
            if (listName2 == null) {
                break missingId;
            }

            id = R.id.list_name3;
            TextView listName3 = ViewBindings.findChildViewById(rootView, id);
            if (listName3 == null) {
                break missingId;
            }

            id = R.id.list_name4;
            TextView listName4 = ViewBindings.findChildViewById(rootView, id);
            if (listName4 == null) {
                break missingId;
            }

            id = R.id.list_name5;
            TextView listName5 = ViewBindings.findChildViewById(rootView, id);
            if (listName5 == null) {
                break missingId;
            }

            id = R.id.list_name6;
            TextView listName6 = ViewBindings.findChildViewById(rootView, id);
            if (listName6 == null) {
                break missingId;
            }

            id = R.id.list_name7;
            TextView listName7 = ViewBindings.findChildViewById(rootView, id);
            if (listName7 == null) {
                break missingId;
            }

            id = R.id.list_name8;
            TextView listName8 = ViewBindings.findChildViewById(rootView, id);
            if (listName8 == null) {
                break missingId;
            }

            id = R.id.list_name9;
            TextView listName9 = ViewBindings.findChildViewById(rootView, id);
            if (listName9 == null) {
                break missingId;
            }

            // The title lookups come after all list_ IDs, since "main" sorts after "list".
            id = R.id.main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.main_title2;
            TextView mainTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle2 == null) {
                break missingId;
            }

            // Unlike the two titles before it, this lookup casts to LinearLayout.
            id = R.id.main_title_row;
            LinearLayout mainTitleRow = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleRow == null) {
                break missingId;
            }

            // Start of the twenty-seven param image lookups, all cast to ImageView and checked in
            // alphabetical order. Removing any one of these IDs from the layout makes every bind
            // call throw.
            id = R.id.param_animals_image;
            ImageView paramAnimalsImage = ViewBindings.findChildViewById(rootView, id);
            if (paramAnimalsImage == null) {
                break missingId;
            }

            // Each param check follows the same three steps: record the ID in id, look up the
            // view, and break if it is null. The recorded ID is what the error message reports.
            id = R.id.param_baby_image;
            ImageView paramBabyImage = ViewBindings.findChildViewById(rootView, id);
            if (paramBabyImage == null) {
                break missingId;
            }

            id = R.id.param_baggage_image;
            ImageView paramBaggageImage = ViewBindings.findChildViewById(rootView, id);
            if (paramBaggageImage == null) {
                break missingId;
            }

            id = R.id.param_bonus_image;
            ImageView paramBonusImage = ViewBindings.findChildViewById(rootView, id);
            if (paramBonusImage == null) {
                break missingId;
            }

            id = R.id.param_card_image;
            ImageView paramCardImage = ViewBindings.findChildViewById(rootView, id);
            if (paramCardImage == null) {
                break missingId;
            }

            id = R.id.param_chek_image;
            ImageView paramChekImage = ViewBindings.findChildViewById(rootView, id);
            if (paramChekImage == null) {
                break missingId;
            }

            id = R.id.param_conditioner_image;
            ImageView paramConditionerImage = ViewBindings.findChildViewById(rootView, id);
            if (paramConditionerImage == null) {
                break missingId;
            }

            id = R.id.param_courier_image;
            ImageView paramCourierImage = ViewBindings.findChildViewById(rootView, id);
            if (paramCourierImage == null) {
                break missingId;
            }

            id = R.id.param_driver_image;
            ImageView paramDriverImage = ViewBindings.findChildViewById(rootView, id);
            if (paramDriverImage == null) {
                break missingId;
            }

            id = R.id.param_electric_image;
            ImageView paramElectricImage = ViewBindings.findChildViewById(rootView, id);
            if (paramElectricImage == null) {
                break missingId;
            }

            id = R.id.param_english_image;
            ImageView paramEnglishImage = ViewBindings.findChildViewById(rootView, id);
            if (paramEnglishImage == null) {
                break missingId;
            }

            id = R.id.param_fuel_image;
            ImageView paramFuelImage = ViewBindings.findChildViewById(rootView, id);
            if (paramFuelImage == null) {
                break missingId;
            }

            id = R.id.param_help_image;
            ImageView paramHelpImage = ViewBindings.findChildViewById(rootView, id);
            if (paramHelpImage == null) {
                break missingId;
            }

            id = R.id.param_meet_image;
            ImageView paramMeetImage = ViewBindings.findChildViewById(rootView, id);
            if (paramMeetImage == null) {
                break missingId;
            }

            id = R.id.param_nobaggage_image;
            ImageView paramNobaggageImage = ViewBindings.findChildViewById(rootView, id);
            if (paramNobaggageImage == null) {
                break missingId;
            }

            id = R.id.param_nosmoking_image;
            ImageView paramNosmokingImage = ViewBindings.findChildViewById(rootView, id);
            if (paramNosmokingImage == null) {
                break missingId;
            }

            id = R.id.param_novolume_image;
            ImageView paramNovolumeImage = ViewBindings.findChildViewById(rootView, id);
            if (paramNovolumeImage == null) {
                break missingId;
            }

            id = R.id.param_other_image;
            ImageView paramOtherImage = ViewBindings.findChildViewById(rootView, id);
            if (paramOtherImage == null) {
                break missingId;
            }

            id = R.id.param_provoda_image;
            ImageView paramProvodaImage = ViewBindings.findChildViewById(rootView, id);
            if (paramProvodaImage == null) {
                break missingId;
            }

            id = R.id.param_pump_image;
            ImageView paramPumpImage = ViewBindings.findChildViewById(rootView, id);
            if (paramPumpImage == null) {
                break missingId;
            }

            id = R.id.param_smoking_image;
            ImageView paramSmokingImage = ViewBindings.findChildViewById(rootView, id);
            if (paramSmokingImage == null) {
                break missingId;
            }

            id = R.id.param_taximeter_image;
            ImageView paramTaximeterImage = ViewBindings.findChildViewById(rootView, id);
            if (paramTaximeterImage == null) {
                break missingId;
            }

            id = R.id.param_terminal_image;
            ImageView paramTerminalImage = ViewBindings.findChildViewById(rootView, id);
            if (paramTerminalImage == null) {
                break missingId;
            }

            id = R.id.param_towing_image;
            ImageView paramTowingImage = ViewBindings.findChildViewById(rootView, id);
            if (paramTowingImage == null) {
                break missingId;
            }

            id = R.id.param_universal_image;
            ImageView paramUniversalImage = ViewBindings.findChildViewById(rootView, id);
            if (paramUniversalImage == null) {
                break missingId;
            }

            id = R.id.param_universalbig_image;
            ImageView paramUniversalbigImage = ViewBindings.findChildViewById(rootView, id);
            if (paramUniversalbigImage == null) {
                break missingId;
            }

            id = R.id.param_wagon_image;
            ImageView paramWagonImage = ViewBindings.findChildViewById(rootView, id);
            if (paramWagonImage == null) {
                break missingId;
            }

            id = R.id.param_wagonbig_image;
            ImageView paramWagonbigImage = ViewBindings.findChildViewById(rootView, id);
            if (paramWagonbigImage == null) {
                break missingId;
            }

            // Last param lookup. If it passes, every list_, main_ and param_ view has been found
            // before the root cast below.
            id = R.id.param_wagonmax_image;
            ImageView paramWagonmaxImage = ViewBindings.findChildViewById(rootView, id);
            if (paramWagonmaxImage == null) {
                break missingId;
            }

            // rl needs no lookup because it is the root itself. The cast sits here in the ID
            // order, so a root that is not a RelativeLayout fails with ClassCastException only
            // after every earlier lookup has passed, and an earlier absent view is reported first.
            RelativeLayout rl = (RelativeLayout) rootView;

            // The row containers start here. Lookups before this point have already been assigned
            // to locals that are used only in the final constructor call.
            id = R.id.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            // row10 is looked up before row10_img and row1_img because a digit sorts before the
            // underscore. The order is row1, row10, row10_img, row1_img, row2.
            id = R.id.row10;
            LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
            if (row10 == null) {
                break missingId;
            }

            id = R.id.row10_img;
            LinearLayout row10Img = ViewBindings.findChildViewById(rootView, id);
            if (row10Img == null) {
                break missingId;
            }

            // row1_img is checked only after row10_img, so an error naming row1_img means
            // row10_img, and every ID before it, was found.
            id = R.id.row1_img;
            LinearLayout row1Img = ViewBindings.findChildViewById(rootView, id);
            if (row1Img == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row2_img;
            LinearLayout row2Img = ViewBindings.findChildViewById(rootView, id);
            if (row2Img == null) {
                break missingId;
            }

            id = R.id.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.row3_img;
            LinearLayout row3Img = ViewBindings.findChildViewById(rootView, id);
            if (row3Img == null) {
                break missingId;
            }

            id = R.id.row4;
            LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.row4_img;
            LinearLayout row4Img = ViewBindings.findChildViewById(rootView, id);
            if (row4Img == null) {
                break missingId;
            }

            id = R.id.row5;
            LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }

            id = R.id.row5_img;
            LinearLayout row5Img = ViewBindings.findChildViewById(rootView, id);
            if (row5Img == null) {
                break missingId;
            }

            id = R.id.row6;
            LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
            if (row6 == null) {
                break missingId;
            }

            id = R.id.row6_img;
            LinearLayout row6Img = ViewBindings.findChildViewById(rootView, id);
            if (row6Img == null) {
                break missingId;
            }

            id = R.id.row7;
            LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
            if (row7 == null) {
                break missingId;
            }

            id = R.id.row7_img;
            LinearLayout row7Img = ViewBindings.findChildViewById(rootView, id);
            if (row7Img == null) {
                break missingId;
            }

            id = R.id.row8;
            LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
            if (row8 == null) {
                break missingId;
            }

            id = R.id.row8_img;
            LinearLayout row8Img = ViewBindings.findChildViewById(rootView, id);
            if (row8Img == null) {
                break missingId;
            }

            id = R.id.row9;
            LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
            if (row9 == null) {
                break missingId;
            }

            id = R.id.row9_img;
            LinearLayout row9Img = ViewBindings.findChildViewById(rootView, id);
            if (row9Img == null) {
                break missingId;
            }

            // The four start containers are checked in the order center, left, right, row, all as
            // LinearLayout.
            id = R.id.start_center;
            LinearLayout startCenter = ViewBindings.findChildViewById(rootView, id);
            if (startCenter == null) {
                break missingId;
            }

            id = R.id.start_left;
            LinearLayout startLeft = ViewBindings.findChildViewById(rootView, id);
            if (startLeft == null) {
                break missingId;
            }

            id = R.id.start_right;
            LinearLayout startRight = ViewBindings.findChildViewById(rootView, id);
            if (startRight == null) {
                break missingId;
            }

            // startRow is the last LinearLayout lookup. Everything after it is an ImageView or a
            // TextView under a zakaz_ ID.
            id = R.id.start_row;
            LinearLayout startRow = ViewBindings.findChildViewById(rootView, id);
            if (startRow == null) {
                break missingId;
            }

            // The zakaz group comes last in the sequence, so its IDs are reported only when every
            // list_, main_, param_, row and start_ ID was found.
            id = R.id.zakaz_beznal_image;
            ImageView zakazBeznalImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazBeznalImage == null) {
                break missingId;
            }

            id = R.id.zakaz_bonus_image;
            ImageView zakazBonusImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazBonusImage == null) {
                break missingId;
            }

            id = R.id.zakaz_card_image;
            ImageView zakazCardImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazCardImage == null) {
                break missingId;
            }

            id = R.id.zakaz_date_image;
            ImageView zakazDateImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazDateImage == null) {
                break missingId;
            }

            // One of three zakaz lookups cast to TextView; the rest of this group are ImageViews.
            id = R.id.zakaz_date_info;
            TextView zakazDateInfo = ViewBindings.findChildViewById(rootView, id);
            if (zakazDateInfo == null) {
                break missingId;
            }

            id = R.id.zakaz_favorite_image;
            ImageView zakazFavoriteImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazFavoriteImage == null) {
                break missingId;
            }

            id = R.id.zakaz_index_image;
            ImageView zakazIndexImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazIndexImage == null) {
                break missingId;
            }

            id = R.id.zakaz_info_image;
            ImageView zakazInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazInfoImage == null) {
                break missingId;
            }

            id = R.id.zakaz_partner_image;
            ImageView zakazPartnerImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazPartnerImage == null) {
                break missingId;
            }

            id = R.id.zakaz_podacha_image;
            ImageView zakazPodachaImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazPodachaImage == null) {
                break missingId;
            }

            // The podacha pair is checked image first, then info, because zakaz_podacha_image
            // sorts before zakaz_podacha_info.
            id = R.id.zakaz_podacha_info;
            TextView zakazPodachaInfo = ViewBindings.findChildViewById(rootView, id);
            if (zakazPodachaInfo == null) {
                break missingId;
            }

            id = R.id.zakaz_pred_image;
            ImageView zakazPredImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazPredImage == null) {
                break missingId;
            }

            id = R.id.zakaz_procent_image;
            ImageView zakazProcentImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazProcentImage == null) {
                break missingId;
            }

            id = R.id.zakaz_remark_image;
            ImageView zakazRemarkImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazRemarkImage == null) {
                break missingId;
            }

            id = R.id.zakaz_sota_image;
            ImageView zakazSotaImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazSotaImage == null) {
                break missingId;
            }

            // The sota pair follows the same rule, image before info, and then only
            // zakaz_talon_image is left.
            id = R.id.zakaz_sota_info;
            TextView zakazSotaInfo = ViewBindings.findChildViewById(rootView, id);
            if (zakazSotaInfo == null) {
                break missingId;
            }

            // Final lookup. Passing it is the only way to reach the return below.
            id = R.id.zakaz_talon_image;
            ImageView zakazTalonImage = ViewBindings.findChildViewById(rootView, id);
            if (zakazTalonImage == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The root is cast to RelativeLayout
            // again for the rootView parameter, which cannot fail because the same cast already
            // succeeded for rl.
            return new RowZakazLayoutBinding((RelativeLayout) rootView, listImageBottom1,
                    listImageBottom10, listImageBottom2, listImageBottom3, listImageBottom4,
                    listImageBottom5, listImageBottom6, listImageBottom7, listImageBottom8,
                    listImageBottom9, listImageCenter1, listImageCenter10, listImageCenter2,
                    listImageCenter3, listImageCenter4, listImageCenter5, listImageCenter6,
                    listImageCenter7, listImageCenter8, listImageCenter9, listImageTop1,
                    listImageTop10, listImageTop2, listImageTop3, listImageTop4, listImageTop5,
                    listImageTop6, listImageTop7, listImageTop8, listImageTop9, listName1,
                    listName10, listName2, listName3, listName4, listName5, listName6, listName7,
                    listName8, listName9, mainTitle, mainTitle2, mainTitleRow, paramAnimalsImage,
                    paramBabyImage, paramBaggageImage, paramBonusImage, paramCardImage,
                    paramChekImage, paramConditionerImage, paramCourierImage, paramDriverImage,
                    paramElectricImage, paramEnglishImage, paramFuelImage, paramHelpImage,
                    paramMeetImage, paramNobaggageImage, paramNosmokingImage, paramNovolumeImage,
                    paramOtherImage, paramProvodaImage, paramPumpImage, paramSmokingImage,
                    paramTaximeterImage, paramTerminalImage, paramTowingImage, paramUniversalImage,
                    paramUniversalbigImage, paramWagonImage, paramWagonbigImage, paramWagonmaxImage,
                    rl, row1, row10, row10Img, row1Img, row2, row2Img, row3, row3Img, row4, row4Img,
                    row5, row5Img, row6, row6Img, row7, row7Img, row8, row8Img, row9, row9Img,
                    startCenter, startLeft, startRight, startRow, zakazBeznalImage, zakazBonusImage,
                    zakazCardImage, zakazDateImage, zakazDateInfo, zakazFavoriteImage,
                    zakazIndexImage, zakazInfoImage, zakazPartnerImage, zakazPodachaImage,
                    zakazPodachaInfo, zakazPredImage, zakazProcentImage, zakazRemarkImage,
                    zakazSotaImage, zakazSotaInfo, zakazTalonImage);
        }
        // Reached only through a break, with id holding the value set just before the failed
        // check. getResourceName turns it into a name of the form package:type/entry; if row5 was
        // the first absent view, the name ends in id/row5.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with that resource name appended to the fixed prefix.
        // Callers that want to recover must catch this type, because bind has no nullable or
        // default result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
