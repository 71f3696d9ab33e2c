/*
 * Wraps one inflated row_zakaz_data_layout view tree and exposes each required child as a typed,
 * non-null final field, so callers reach views without repeated lookups. Control enters through
 * inflate, which inflates the layout resource, optionally adds it to a parent, and then hands the
 * root to bind. bind can also be called directly on a tree inflated elsewhere. bind resolves every
 * id in a fixed order, stops at the first one that is absent and reports it by name; otherwise it
 * passes all found views to the private constructor, which only stores them. The object holds no
 * other state, and its fields never change after construction.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

/**
 * Instances come only from bind, since the constructor is private. Callers therefore get either a
 * binding where every field refers to a view inside the same root, or an exception and no binding
 * at all.
 */
public final class RowZakazDataLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind obtains it by casting the View it was given,
   * so it is the very object passed to bind and the same object stored in rl.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, unlike listImageBottom10 to listImageBottom15, which are ImageView.
   * Code that needs ImageView methods on this one must cast it, because bind's assignment to a
   * View variable accepts a view of any class under this id.
   */
  @NonNull
  public final View listImageBottom1;

  /**
   * Typed ImageView, so bind's assignment of the generic lookup result performs a cast. A view of
   * another class under this id would end bind with ClassCastException instead of the
   * NullPointerException used for absent views.
   */
  @NonNull
  public final ImageView listImageBottom10;

  @NonNull
  public final ImageView listImageBottom11;

  @NonNull
  public final ImageView listImageBottom12;

  @NonNull
  public final ImageView listImageBottom13;

  @NonNull
  public final ImageView listImageBottom14;

  @NonNull
  public final ImageView listImageBottom15;

  /**
   * listImageBottom2 through listImageBottom9 share the plain View typing of listImageBottom1, so
   * index-driven code over this series can treat only numbers 10 to 15 as ImageView without a
   * cast.
   */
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
   * The center series repeats the split seen in the bottom series: this field and listImageCenter2
   * to listImageCenter9 are View, while listImageCenter10 to listImageCenter15 are ImageView.
   */
  @NonNull
  public final View listImageCenter1;

  /**
   * As with the bottom series, this ImageView typing means bind casts the lookup result, so the
   * class of the view under this id matters as well as its presence.
   */
  @NonNull
  public final ImageView listImageCenter10;

  @NonNull
  public final ImageView listImageCenter11;

  @NonNull
  public final ImageView listImageCenter12;

  @NonNull
  public final ImageView listImageCenter13;

  @NonNull
  public final ImageView listImageCenter14;

  @NonNull
  public final ImageView listImageCenter15;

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
   * The top series follows the same pattern again: numbers 1 to 9 are plain View and numbers 10 to
   * 15 are ImageView, so code handling all three series alike must branch on the index or cast.
   */
  @NonNull
  public final View listImageTop1;

  /**
   * First ImageView of the top series; bind looks it up right after listImageTop1, because lookups
   * follow name order rather than numeric order.
   */
  @NonNull
  public final ImageView listImageTop10;

  @NonNull
  public final ImageView listImageTop11;

  @NonNull
  public final ImageView listImageTop12;

  @NonNull
  public final ImageView listImageTop13;

  @NonNull
  public final ImageView listImageTop14;

  @NonNull
  public final ImageView listImageTop15;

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
   * First of fifteen TextView fields, listName1 to listName15, each resolved by its own id. bind
   * fails if any one of them is absent, so a layout holding fewer of them cannot be bound at all.
   */
  @NonNull
  public final TextView listName1;

  @NonNull
  public final TextView listName10;

  @NonNull
  public final TextView listName11;

  @NonNull
  public final TextView listName12;

  @NonNull
  public final TextView listName13;

  @NonNull
  public final TextView listName14;

  @NonNull
  public final TextView listName15;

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
   * Resolved from main_title as a TextView. Like every field here it is final, so changes go
   * through the view itself rather than by replacing the reference.
   */
  @NonNull
  public final TextView mainTitle;

  /**
   * A TableRow found by id below the root. Its lookup runs right after mainTitle and before every
   * param lookup.
   */
  @NonNull
  public final TableRow mainTitleRow;

  /**
   * First of sixteen ImageView fields with the param prefix. bind resolves them one after another
   * in the same name order as their declarations, so a missing one is reported before any row or
   * table lookup runs.
   */
  @NonNull
  public final ImageView paramAnimalsImage;

  @NonNull
  public final ImageView paramBabyImage;

  @NonNull
  public final ImageView paramBaggageImage;

  @NonNull
  public final ImageView paramBeznalImage;

  @NonNull
  public final ImageView paramChekImage;

  @NonNull
  public final ImageView paramConditionerImage;

  @NonNull
  public final ImageView paramCourierImage;

  @NonNull
  public final ImageView paramDriverImage;

  @NonNull
  public final ImageView paramEnglishImage;

  @NonNull
  public final ImageView paramNosmokingImage;

  @NonNull
  public final ImageView paramNovolumeImage;

  @NonNull
  public final ImageView paramProvodaImage;

  @NonNull
  public final ImageView paramSmokingImage;

  @NonNull
  public final ImageView paramTerminalImage;

  @NonNull
  public final ImageView paramTowingImage;

  @NonNull
  public final ImageView paramUniversalImage;

  /**
   * Unlike every other field, rl is not found by id: bind assigns the cast root to it. rl and
   * getRoot() therefore return the same RelativeLayout, and rl can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * First of fifteen TableRow fields, row1 to row15. As with the other numbered series,
   * declarations and lookups are sorted by name, so row10 to row15 come before row2.
   */
  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row10;

  @NonNull
  public final TableRow row11;

  @NonNull
  public final TableRow row12;

  @NonNull
  public final TableRow row13;

  @NonNull
  public final TableRow row14;

  @NonNull
  public final TableRow row15;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TableRow row5;

  @NonNull
  public final TableRow row6;

  @NonNull
  public final TableRow row7;

  @NonNull
  public final TableRow row8;

  @NonNull
  public final TableRow row9;

  /**
   * Another TableRow, resolved separately from the numbered rows and looked up right after row9.
   */
  @NonNull
  public final TableRow startRow;

  /**
   * One of three TableLayout fields, along with tableAddress and tableTitle. All three are
   * required and are resolved after startRow.
   */
  @NonNull
  public final TableLayout startTable;

  @NonNull
  public final TableLayout tableAddress;

  @NonNull
  public final TableLayout tableTitle;

  /**
   * temp1 and temp2 are TextViews held like any other field. bind requires both, so removing
   * either from the layout makes every bind call on that layout throw.
   */
  @NonNull
  public final TextView temp1;

  @NonNull
  public final TextView temp2;

  /**
   * First of the thirteen fields with the zakaz prefix: ten ImageView and three TextView. They are
   * looked up last, so the absence of one of them is reported only when every earlier view was
   * found.
   */
  @NonNull
  public final ImageView zakazBonusImage;

  @NonNull
  public final ImageView zakazCardImage;

  @NonNull
  public final ImageView zakazDateImage;

  /**
   * A TextView declared next to zakazDateImage. The same image-then-info pairing appears for
   * podacha and sota, but nothing in this code links the two fields of a pair.
   */
  @NonNull
  public final TextView zakazDateInfo;

  @NonNull
  public final ImageView zakazFavoriteImage;

  @NonNull
  public final ImageView zakazInfoImage;

  @NonNull
  public final ImageView zakazPartnerImage;

  @NonNull
  public final ImageView zakazPodachaImage;

  @NonNull
  public final TextView zakazPodachaInfo;

  @NonNull
  public final ImageView zakazProcentImage;

  @NonNull
  public final ImageView zakazRemarkImage;

  @NonNull
  public final ImageView zakazSotaImage;

  @NonNull
  public final TextView zakazSotaInfo;

  /**
   * Takes one argument per field, in declaration order, and only stores them. It makes no null
   * checks of its own; the NonNull annotations hold because bind, its only caller, rejects any
   * absent view first. Many neighbouring parameters share a type, so swapping two of them would
   * still compile and would silently cross-wire the fields.
   */
  private RowZakazDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View listImageBottom1, @NonNull ImageView listImageBottom10,
      @NonNull ImageView listImageBottom11, @NonNull ImageView listImageBottom12,
      @NonNull ImageView listImageBottom13, @NonNull ImageView listImageBottom14,
      @NonNull ImageView listImageBottom15, @NonNull View listImageBottom2,
      @NonNull View listImageBottom3, @NonNull View listImageBottom4,
      @NonNull View listImageBottom5, @NonNull View listImageBottom6,
      @NonNull View listImageBottom7, @NonNull View listImageBottom8,
      @NonNull View listImageBottom9, @NonNull View listImageCenter1,
      @NonNull ImageView listImageCenter10, @NonNull ImageView listImageCenter11,
      @NonNull ImageView listImageCenter12, @NonNull ImageView listImageCenter13,
      @NonNull ImageView listImageCenter14, @NonNull ImageView listImageCenter15,
      @NonNull View listImageCenter2, @NonNull View listImageCenter3,
      @NonNull View listImageCenter4, @NonNull View listImageCenter5,
      @NonNull View listImageCenter6, @NonNull View listImageCenter7,
      @NonNull View listImageCenter8, @NonNull View listImageCenter9,
      @NonNull View listImageTop1, @NonNull ImageView listImageTop10,
      @NonNull ImageView listImageTop11, @NonNull ImageView listImageTop12,
      @NonNull ImageView listImageTop13, @NonNull ImageView listImageTop14,
      @NonNull ImageView listImageTop15, @NonNull View listImageTop2,
      @NonNull View listImageTop3, @NonNull View listImageTop4, @NonNull View listImageTop5,
      @NonNull View listImageTop6, @NonNull View listImageTop7, @NonNull View listImageTop8,
      @NonNull View listImageTop9, @NonNull TextView listName1, @NonNull TextView listName10,
      @NonNull TextView listName11, @NonNull TextView listName12, @NonNull TextView listName13,
      @NonNull TextView listName14, @NonNull TextView listName15, @NonNull TextView listName2,
      @NonNull TextView listName3, @NonNull TextView listName4, @NonNull TextView listName5,
      @NonNull TextView listName6, @NonNull TextView listName7, @NonNull TextView listName8,
      @NonNull TextView listName9, @NonNull TextView mainTitle, @NonNull TableRow mainTitleRow,
      @NonNull ImageView paramAnimalsImage, @NonNull ImageView paramBabyImage,
      @NonNull ImageView paramBaggageImage, @NonNull ImageView paramBeznalImage,
      @NonNull ImageView paramChekImage, @NonNull ImageView paramConditionerImage,
      @NonNull ImageView paramCourierImage, @NonNull ImageView paramDriverImage,
      @NonNull ImageView paramEnglishImage, @NonNull ImageView paramNosmokingImage,
      @NonNull ImageView paramNovolumeImage, @NonNull ImageView paramProvodaImage,
      @NonNull ImageView paramSmokingImage, @NonNull ImageView paramTerminalImage,
      @NonNull ImageView paramTowingImage, @NonNull ImageView paramUniversalImage,
      @NonNull RelativeLayout rl, @NonNull TableRow row1, @NonNull TableRow row10,
      @NonNull TableRow row11, @NonNull TableRow row12, @NonNull TableRow row13,
      @NonNull TableRow row14, @NonNull TableRow row15, @NonNull TableRow row2,
      @NonNull TableRow row3, @NonNull TableRow row4, @NonNull TableRow row5,
      @NonNull TableRow row6, @NonNull TableRow row7, @NonNull TableRow row8,
      @NonNull TableRow row9, @NonNull TableRow startRow, @NonNull TableLayout startTable,
      @NonNull TableLayout tableAddress, @NonNull TableLayout tableTitle, @NonNull TextView temp1,
      @NonNull TextView temp2, @NonNull ImageView zakazBonusImage, @NonNull ImageView zakazCardImage,
      @NonNull ImageView zakazDateImage, @NonNull TextView zakazDateInfo,
      @NonNull ImageView zakazFavoriteImage, @NonNull ImageView zakazInfoImage,
      @NonNull ImageView zakazPartnerImage, @NonNull ImageView zakazPodachaImage,
      @NonNull TextView zakazPodachaInfo, @NonNull ImageView zakazProcentImage,
      @NonNull ImageView zakazRemarkImage, @NonNull ImageView zakazSotaImage,
      @NonNull TextView zakazSotaInfo) {
    // Each argument goes to the field of the same name. Adding a view therefore means adding a
    // field, a parameter, an assignment, a lookup in bind and an argument in the constructor call
    // there, all in matching positions.
    this.rootView = rootView;
    this.listImageBottom1 = listImageBottom1;
    this.listImageBottom10 = listImageBottom10;
    this.listImageBottom11 = listImageBottom11;
    this.listImageBottom12 = listImageBottom12;
    this.listImageBottom13 = listImageBottom13;
    this.listImageBottom14 = listImageBottom14;
    this.listImageBottom15 = listImageBottom15;
    this.listImageBottom2 = listImageBottom2;
    this.listImageBottom3 = listImageBottom3;
    this.listImageBottom4 = listImageBottom4;
    this.listImageBottom5 = listImageBottom5;
    this.listImageBottom6 = listImageBottom6;
    this.listImageBottom7 = listImageBottom7;
    this.listImageBottom8 = listImageBottom8;
    this.listImageBottom9 = listImageBottom9;
    this.listImageCenter1 = listImageCenter1;
    this.listImageCenter10 = listImageCenter10;
    this.listImageCenter11 = listImageCenter11;
    this.listImageCenter12 = listImageCenter12;
    this.listImageCenter13 = listImageCenter13;
    this.listImageCenter14 = listImageCenter14;
    this.listImageCenter15 = listImageCenter15;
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
    this.listImageTop11 = listImageTop11;
    this.listImageTop12 = listImageTop12;
    this.listImageTop13 = listImageTop13;
    this.listImageTop14 = listImageTop14;
    this.listImageTop15 = listImageTop15;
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
    this.listName11 = listName11;
    this.listName12 = listName12;
    this.listName13 = listName13;
    this.listName14 = listName14;
    this.listName15 = listName15;
    this.listName2 = listName2;
    this.listName3 = listName3;
    this.listName4 = listName4;
    this.listName5 = listName5;
    this.listName6 = listName6;
    this.listName7 = listName7;
    this.listName8 = listName8;
    this.listName9 = listName9;
    this.mainTitle = mainTitle;
    this.mainTitleRow = mainTitleRow;
    this.paramAnimalsImage = paramAnimalsImage;
    this.paramBabyImage = paramBabyImage;
    this.paramBaggageImage = paramBaggageImage;
    this.paramBeznalImage = paramBeznalImage;
    this.paramChekImage = paramChekImage;
    this.paramConditionerImage = paramConditionerImage;
    this.paramCourierImage = paramCourierImage;
    this.paramDriverImage = paramDriverImage;
    this.paramEnglishImage = paramEnglishImage;
    this.paramNosmokingImage = paramNosmokingImage;
    this.paramNovolumeImage = paramNovolumeImage;
    this.paramProvodaImage = paramProvodaImage;
    this.paramSmokingImage = paramSmokingImage;
    this.paramTerminalImage = paramTerminalImage;
    this.paramTowingImage = paramTowingImage;
    this.paramUniversalImage = paramUniversalImage;
    this.rl = rl;
    this.row1 = row1;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.startRow = startRow;
    this.startTable = startTable;
    this.tableAddress = tableAddress;
    this.tableTitle = tableTitle;
    this.temp1 = temp1;
    this.temp2 = temp2;
    this.zakazBonusImage = zakazBonusImage;
    this.zakazCardImage = zakazCardImage;
    this.zakazDateImage = zakazDateImage;
    this.zakazDateInfo = zakazDateInfo;
    this.zakazFavoriteImage = zakazFavoriteImage;
    this.zakazInfoImage = zakazInfoImage;
    this.zakazPartnerImage = zakazPartnerImage;
    this.zakazPodachaImage = zakazPodachaImage;
    this.zakazPodachaInfo = zakazPodachaInfo;
    this.zakazProcentImage = zakazProcentImage;
    this.zakazRemarkImage = zakazRemarkImage;
    this.zakazSotaImage = zakazSotaImage;
    this.zakazSotaInfo = zakazSotaInfo;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed from View to
   * RelativeLayout, which is valid because bind casts its argument to that class, so callers get
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no container. With a null parent, LayoutInflater creates no layout
   * params for the root from its layout_ attributes, and the caller must attach the root itself if
   * it should appear on screen.
   */
  @NonNull
  public static RowZakazDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so it never takes the
    // addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against the given parent and binds it. A non-null parent lets
   * LayoutInflater build layout params for the root suited to that parent's type; attachToParent
   * then decides whether the root is also added to the parent. When attachToParent is true, parent
   * must not be null, since it is dereferenced directly.
   */
  @NonNull
  public static RowZakazDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. If attachToParent were passed through instead, inflate would return the parent, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.row_zakaz_data_layout, parent, false);
    // Attachment is done by hand so that the value handed to bind is always the inflated root,
    // whichever way the flag is set.
    if (attachToParent) {
      // Adds the root as the parent's last child, after inflation finishes. A null parent here
      // throws NullPointerException before any binding happens.
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached. If bind throws after addView, the root
    // stays in the parent.
    return bind(root);
  }

  /**
   * Expects a root that is a RelativeLayout with every required id below it, and builds a new
   * binding on each call without caching. There is one lookup per view field, in the same order as
   * the fields are declared, and the first null result ends the search. Example: if
   * list_image_bottom1 and list_name3 were both absent, only list_image_bottom1 would be reported,
   * because it is checked first and nothing after the break runs.
   */
  @NonNull
  public static RowZakazDataLayoutBinding bind(@NonNull View rootView) {
    // On any missing view, id holds the id that failed to resolve.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with a single break, without nesting. The block's only normal exit is the return, so
    // reaching the code after it always means a view was missing.
    missingId: {
      // id is set before each lookup rather than after, so when the following null check breaks
      // out, id already holds the id that failed.
      id = R.id.list_image_bottom1;
      // ViewBindings.findChildViewById searches beneath rootView through its children, so rootView
      // itself never matches; it returns null when no view carries the id. The result is stored as
      // View, so any view class passes this check.
      View listImageBottom1 = ViewBindings.findChildViewById(rootView, id);
      // Every check has this shape: on null, the labeled break skips all later lookups, so at most
      // one missing id is reported per call even when several views are absent.
      if (listImageBottom1 == null) {
        break missingId;
      }

      // From here the target type is ImageView, so the generic result is cast on assignment. A
      // view of another class under this id ends bind with ClassCastException, not with the
      // missing-view message.
      id = R.id.list_image_bottom10;
      ImageView listImageBottom10 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom10 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom11;
      ImageView listImageBottom11 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom11 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom12;
      ImageView listImageBottom12 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom12 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom13;
      ImageView listImageBottom13 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom13 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom14;
      ImageView listImageBottom14 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom14 == null) {
        break missingId;
      }

      id = R.id.list_image_bottom15;
      ImageView listImageBottom15 = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom15 == null) {
        break missingId;
      }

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

      // The center series begins. It is checked after all fifteen bottom lookups because the order
      // follows the field names, and within it center10 to center15 again come before center2.
      id = R.id.list_image_center1;
      View listImageCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter1 == null) {
        break missingId;
      }

      id = R.id.list_image_center10;
      ImageView listImageCenter10 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter10 == null) {
        break missingId;
      }

      id = R.id.list_image_center11;
      ImageView listImageCenter11 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter11 == null) {
        break missingId;
      }

      id = R.id.list_image_center12;
      ImageView listImageCenter12 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter12 == null) {
        break missingId;
      }

      id = R.id.list_image_center13;
      ImageView listImageCenter13 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter13 == null) {
        break missingId;
      }

      id = R.id.list_image_center14;
      ImageView listImageCenter14 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter14 == null) {
        break missingId;
      }

      id = R.id.list_image_center15;
      ImageView listImageCenter15 = ViewBindings.findChildViewById(rootView, id);
      if (listImageCenter15 == null) {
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

      // The top series starts after the last center lookup, with the same View and ImageView split
      // by number.
      id = R.id.list_image_top1;
      View listImageTop1 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop1 == null) {
        break missingId;
      }

      id = R.id.list_image_top10;
      ImageView listImageTop10 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop10 == null) {
        break missingId;
      }

      id = R.id.list_image_top11;
      ImageView listImageTop11 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop11 == null) {
        break missingId;
      }

      id = R.id.list_image_top12;
      ImageView listImageTop12 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop12 == null) {
        break missingId;
      }

      id = R.id.list_image_top13;
      ImageView listImageTop13 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop13 == null) {
        break missingId;
      }

      id = R.id.list_image_top14;
      ImageView listImageTop14 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop14 == null) {
        break missingId;
      }

      id = R.id.list_image_top15;
      ImageView listImageTop15 = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop15 == null) {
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

      // The listName lookups follow the same sorted order, so list_name10 to list_name15 are
      // checked before list_name2.
      id = R.id.list_name1;
      TextView listName1 = ViewBindings.findChildViewById(rootView, id);
      if (listName1 == null) {
        break missingId;
      }

      id = R.id.list_name10;
      TextView listName10 = ViewBindings.findChildViewById(rootView, id);
      if (listName10 == null) {
        break missingId;
      }

      id = R.id.list_name11;
      TextView listName11 = ViewBindings.findChildViewById(rootView, id);
      if (listName11 == null) {
        break missingId;
      }

      id = R.id.list_name12;
      TextView listName12 = ViewBindings.findChildViewById(rootView, id);
      if (listName12 == null) {
        break missingId;
      }

      id = R.id.list_name13;
      TextView listName13 = ViewBindings.findChildViewById(rootView, id);
      if (listName13 == null) {
        break missingId;
      }

      id = R.id.list_name14;
      TextView listName14 = ViewBindings.findChildViewById(rootView, id);
      if (listName14 == null) {
        break missingId;
      }

      id = R.id.list_name15;
      TextView listName15 = ViewBindings.findChildViewById(rootView, id);
      if (listName15 == null) {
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

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.main_title_row;
      TableRow mainTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleRow == null) {
        break missingId;
      }

      // The param lookups run in their own name order. Each target is an ImageView, so each is
      // subject to the same cast as the numbered image views from 10 upward.
      id = R.id.param_animals_image;
      ImageView paramAnimalsImage = ViewBindings.findChildViewById(rootView, id);
      if (paramAnimalsImage == null) {
        break missingId;
      }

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

      id = R.id.param_beznal_image;
      ImageView paramBeznalImage = ViewBindings.findChildViewById(rootView, id);
      if (paramBeznalImage == null) {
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

      id = R.id.param_english_image;
      ImageView paramEnglishImage = ViewBindings.findChildViewById(rootView, id);
      if (paramEnglishImage == null) {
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

      id = R.id.param_provoda_image;
      ImageView paramProvodaImage = ViewBindings.findChildViewById(rootView, id);
      if (paramProvodaImage == null) {
        break missingId;
      }

      id = R.id.param_smoking_image;
      ImageView paramSmokingImage = ViewBindings.findChildViewById(rootView, id);
      if (paramSmokingImage == null) {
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

      // rl is taken from the root by cast instead of by lookup, because findChildViewById never
      // returns the root itself. If rootView is not a RelativeLayout, this cast throws
      // ClassCastException, but only when every earlier lookup succeeded; a missing earlier view
      // is reported first.
      RelativeLayout rl = (RelativeLayout) rootView;

      // The rows follow in sorted order: row1, then row10 to row15, then row2 to row9.
      id = R.id.row1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row10;
      TableRow row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row11;
      TableRow row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.row12;
      TableRow row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.row13;
      TableRow row13 = ViewBindings.findChildViewById(rootView, id);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.row14;
      TableRow row14 = ViewBindings.findChildViewById(rootView, id);
      if (row14 == null) {
        break missingId;
      }

      id = R.id.row15;
      TableRow row15 = ViewBindings.findChildViewById(rootView, id);
      if (row15 == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      TableRow row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      TableRow row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      TableRow row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      TableRow row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      TableRow row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      TableRow row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      // startRow, the three TableLayouts, the two temp views and the zakaz views come after the
      // rows, still in name order.
      id = R.id.start_row;
      TableRow startRow = ViewBindings.findChildViewById(rootView, id);
      if (startRow == null) {
        break missingId;
      }

      id = R.id.start_table;
      TableLayout startTable = ViewBindings.findChildViewById(rootView, id);
      if (startTable == null) {
        break missingId;
      }

      id = R.id.table_address;
      TableLayout tableAddress = ViewBindings.findChildViewById(rootView, id);
      if (tableAddress == null) {
        break missingId;
      }

      id = R.id.table_title;
      TableLayout tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.temp1;
      TextView temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.temp2;
      TextView temp2 = ViewBindings.findChildViewById(rootView, id);
      if (temp2 == null) {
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

      id = R.id.zakaz_podacha_info;
      TextView zakazPodachaInfo = ViewBindings.findChildViewById(rootView, id);
      if (zakazPodachaInfo == null) {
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

      // Last lookup. Once it succeeds, nothing else in bind can fail before the constructor call.
      id = R.id.zakaz_sota_info;
      TextView zakazSotaInfo = ViewBindings.findChildViewById(rootView, id);
      if (zakazSotaInfo == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again here, which cannot
      // fail once the same cast succeeded for rl. The argument order must mirror the constructor's
      // parameters exactly.
      return new RowZakazDataLayoutBinding((RelativeLayout) rootView, listImageBottom1,
          listImageBottom10, listImageBottom11, listImageBottom12, listImageBottom13,
          listImageBottom14, listImageBottom15, listImageBottom2, listImageBottom3,
          listImageBottom4, listImageBottom5, listImageBottom6, listImageBottom7, listImageBottom8,
          listImageBottom9, listImageCenter1, listImageCenter10, listImageCenter11,
          listImageCenter12, listImageCenter13, listImageCenter14, listImageCenter15,
          listImageCenter2, listImageCenter3, listImageCenter4, listImageCenter5, listImageCenter6,
          listImageCenter7, listImageCenter8, listImageCenter9, listImageTop1, listImageTop10,
          listImageTop11, listImageTop12, listImageTop13, listImageTop14, listImageTop15,
          listImageTop2, listImageTop3, listImageTop4, listImageTop5, listImageTop6, listImageTop7,
          listImageTop8, listImageTop9, listName1, listName10, listName11, listName12, listName13,
          listName14, listName15, listName2, listName3, listName4, listName5, listName6, listName7,
          listName8, listName9, mainTitle, mainTitleRow, paramAnimalsImage, paramBabyImage,
          paramBaggageImage, paramBeznalImage, paramChekImage, paramConditionerImage,
          paramCourierImage, paramDriverImage, paramEnglishImage, paramNosmokingImage,
          paramNovolumeImage, paramProvodaImage, paramSmokingImage, paramTerminalImage,
          paramTowingImage, paramUniversalImage, rl, row1, row10, row11, row12, row13, row14, row15,
          row2, row3, row4, row5, row6, row7, row8, row9, startRow, startTable, tableAddress,
          tableTitle, temp1, temp2, zakazBonusImage, zakazCardImage, zakazDateImage, zakazDateInfo,
          zakazFavoriteImage, zakazInfoImage, zakazPartnerImage, zakazPodachaImage,
          zakazPodachaInfo, zakazProcentImage, zakazRemarkImage, zakazSotaImage, zakazSotaInfo);
    }
    // Turns the numeric id into its resource name so the message names the view. For example, a
    // failed lookup of list_name7 yields a name of the form package:id/list_name7. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers never get a partly
    // filled binding. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
