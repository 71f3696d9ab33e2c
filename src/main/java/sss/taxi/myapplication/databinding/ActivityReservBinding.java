/*
 * Binds the views of the activity_reserv layout to typed fields that are never null, so callers
 * reach each child view without their own id lookups or casts. An owner calls one of the two
 * inflate overloads, which inflate R.layout.activity_reserv and pass the root to bind, or it calls
 * bind directly on a view tree it already holds. bind resolves every child id in one fixed order.
 * It either builds the binding from all of them or throws on the first id it cannot find, so a
 * returned binding never has a missing view. The root must be a RelativeLayout, and that same
 * object is exposed both through getRoot and through the ReservForm field.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * Holds one reference per bound view and nothing else. Every field is final and is set once in the
 * private constructor, so a binding cannot be pointed at another view tree after bind returns.
 * Working with a different tree means inflating or binding again.
 */
public final class ActivityReservBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot. It is the same object as ReservForm, because
   * bind casts rootView itself for that field instead of looking it up.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by R.id.Map_Form. It is the first id bind checks, so a layout that lacks
   * it fails before the root's own class is examined.
   */
  @NonNull
  public final RelativeLayout MapForm;

  /**
   * Not a child lookup: bind fills this with the root itself, so ReservForm and getRoot() are the
   * same object in every binding, and changing this view changes the whole layout.
   */
  @NonNull
  public final RelativeLayout ReservForm;

  /**
   * The action fields come in pairs, a LinearLayout named with Fon and an ImageView named with
   * Image, for call, menu, navigator and other. Each is looked up by its own id, so whether an
   * image sits inside its Fon container is decided by the layout and never checked here.
   */
  @NonNull
  public final LinearLayout actionCallFon;

  @NonNull
  public final ImageView actionCallImage;

  @NonNull
  public final LinearLayout actionMenuFon;

  @NonNull
  public final ImageView actionMenuImage;

  @NonNull
  public final LinearLayout actionNavigatorFon;

  @NonNull
  public final ImageView actionNavigatorImage;

  @NonNull
  public final LinearLayout actionOtherFon;

  @NonNull
  public final ImageView actionOtherImage;

  /**
   * actionTable and actionTableRow are separate lookups. bind does not check that the row is a
   * child of the table, only that both ids exist somewhere under the root.
   */
  @NonNull
  public final TableLayout actionTable;

  @NonNull
  public final TableRow actionTableRow;

  /**
   * The b fields mix Button, ImageView, TextView and ProgressBar types. Each field's declared
   * class must match the widget in the layout, or be a superclass of it, because findChildViewById
   * returns whatever view carries the id and the assignment in bind casts it to the local's type.
   */
  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ImageView bBeznalImage;

  /**
   * bClass, bInfo and bInfo2 are declared Button. A view of another class under those ids makes
   * bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button bClass;

  @NonNull
  public final Button bInfo;

  @NonNull
  public final Button bInfo2;

  @NonNull
  public final ImageView bMenu;

  @NonNull
  public final ImageView bNalImage;

  @NonNull
  public final Button bNo;

  @NonNull
  public final ImageView bOnline;

  @NonNull
  public final ImageView bPartner;

  /**
   * bProg is a ProgressBar. If the layout swaps it for another widget type, bind throws
   * ClassCastException at its lookup, not the NullPointerException used for absent ids.
   */
  @NonNull
  public final ProgressBar bProg;

  @NonNull
  public final ImageView bRating;

  @NonNull
  public final Button bRatingInfo;

  @NonNull
  public final Button bRemarkInfo;

  /**
   * bSumma is a TextView, while the neighbouring summa image is an ImageView. Button also extends
   * TextView, so text-setting code written against TextView works on both this field and the
   * Button fields.
   */
  @NonNull
  public final TextView bSumma;

  @NonNull
  public final ImageView bSummaImage;

  /**
   * The four bTime buttons pair by name with the four time Fon layouts declared further down. bind
   * looks them up in the order 10, 15, 2, 5, and that is the order in which a missing one would be
   * reported.
   */
  @NonNull
  public final Button bTime10;

  @NonNull
  public final Button bTime15;

  @NonNull
  public final Button bTime2;

  @NonNull
  public final Button bTime5;

  @NonNull
  public final Button bYes;

  /**
   * bYesNew is an ImageView and bYesTitle a TextView, distinct from the Button bYes. Each has its
   * own id and is checked on its own, so the layout may place them independently.
   */
  @NonNull
  public final ImageView bYesNew;

  @NonNull
  public final TextView bYesTitle;

  /**
   * buttonTable and formTable are LinearLayout despite their names, while infoTable, kmTable,
   * remarkTable and tableButton are TableLayout. The declared class, not the name, is what bind
   * casts to.
   */
  @NonNull
  public final LinearLayout buttonTable;

  @NonNull
  public final LinearLayout formTable;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TableLayout kmTable;

  /**
   * mainList is the only ListView in the binding. The binding just exposes it and sets no adapter
   * or listener.
   */
  @NonNull
  public final ListView mainList;

  /**
   * The param image fields are all ImageView and are looked up one after another in bind. Adding
   * or removing one means changing the field, the constructor parameter, the assignment, the
   * lookup and the constructor call together, each at the same position in its sequence.
   */
  @NonNull
  public final ImageView paramAnimalsImage;

  @NonNull
  public final ImageView paramBabyImage;

  @NonNull
  public final ImageView paramBaggageImage;

  /**
   * paramBaggageImage2 has its own id, param_baggage_image2, and is looked up separately from
   * paramBaggageImage, so either can be absent and be reported by its own name.
   */
  @NonNull
  public final ImageView paramBaggageImage2;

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
  public final ImageView paramIndexImage;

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
  public final ImageView paramPayImage;

  @NonNull
  public final ImageView paramPredImage;

  @NonNull
  public final ImageView paramProvodaImage;

  @NonNull
  public final ImageView paramPumpImage;

  @NonNull
  public final ImageView paramSmokingImage;

  @NonNull
  public final ImageView paramTalonImage;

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

  @NonNull
  public final TableLayout remarkTable;

  /**
   * tableButton and tableButtonRow are a TableLayout and a TableRow bound independently, in the
   * same way as the action, time and title table pairs.
   */
  @NonNull
  public final TableLayout tableButton;

  @NonNull
  public final TableRow tableButtonRow;

  /**
   * The time Fon layouts are bound separately from the bTime buttons. No link between a button and
   * its Fon container is recorded in the binding.
   */
  @NonNull
  public final LinearLayout time10Fon;

  @NonNull
  public final LinearLayout time15Fon;

  @NonNull
  public final LinearLayout time2Fon;

  @NonNull
  public final LinearLayout time5Fon;

  @NonNull
  public final TableLayout timeTable;

  @NonNull
  public final TableRow timeTableRow;

  @NonNull
  public final LinearLayout titleFon;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * zakazInfo is a TextView and zakazTitle a Button. They are the last two ids bind checks, so a
   * layout missing only one of them passes every other lookup first.
   */
  @NonNull
  public final TextView zakazInfo;

  @NonNull
  public final Button zakazTitle;

  /**
   * Private, so bind is the only place a binding is created. It does no null checks and relies on
   * bind having rejected every missing view. The parameters are positional and many neighbours
   * share a type, so swapping two ImageView arguments would still compile but bind the wrong
   * views.
   */
  private ActivityReservBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout MapForm,
      @NonNull RelativeLayout ReservForm, @NonNull LinearLayout actionCallFon,
      @NonNull ImageView actionCallImage, @NonNull LinearLayout actionMenuFon,
      @NonNull ImageView actionMenuImage, @NonNull LinearLayout actionNavigatorFon,
      @NonNull ImageView actionNavigatorImage, @NonNull LinearLayout actionOtherFon,
      @NonNull ImageView actionOtherImage, @NonNull TableLayout actionTable,
      @NonNull TableRow actionTableRow, @NonNull ImageView bBack, @NonNull ImageView bBeznalImage,
      @NonNull Button bClass, @NonNull Button bInfo, @NonNull Button bInfo2,
      @NonNull ImageView bMenu, @NonNull ImageView bNalImage, @NonNull Button bNo,
      @NonNull ImageView bOnline, @NonNull ImageView bPartner, @NonNull ProgressBar bProg,
      @NonNull ImageView bRating, @NonNull Button bRatingInfo, @NonNull Button bRemarkInfo,
      @NonNull TextView bSumma, @NonNull ImageView bSummaImage, @NonNull Button bTime10,
      @NonNull Button bTime15, @NonNull Button bTime2, @NonNull Button bTime5,
      @NonNull Button bYes, @NonNull ImageView bYesNew, @NonNull TextView bYesTitle,
      @NonNull LinearLayout buttonTable, @NonNull LinearLayout formTable,
      @NonNull TableLayout infoTable, @NonNull TableLayout kmTable, @NonNull ListView mainList,
      @NonNull ImageView paramAnimalsImage, @NonNull ImageView paramBabyImage,
      @NonNull ImageView paramBaggageImage, @NonNull ImageView paramBaggageImage2,
      @NonNull ImageView paramBonusImage, @NonNull ImageView paramCardImage,
      @NonNull ImageView paramChekImage, @NonNull ImageView paramConditionerImage,
      @NonNull ImageView paramCourierImage, @NonNull ImageView paramDriverImage,
      @NonNull ImageView paramElectricImage, @NonNull ImageView paramEnglishImage,
      @NonNull ImageView paramFuelImage, @NonNull ImageView paramHelpImage,
      @NonNull ImageView paramIndexImage, @NonNull ImageView paramMeetImage,
      @NonNull ImageView paramNobaggageImage, @NonNull ImageView paramNosmokingImage,
      @NonNull ImageView paramNovolumeImage, @NonNull ImageView paramOtherImage,
      @NonNull ImageView paramPayImage, @NonNull ImageView paramPredImage,
      @NonNull ImageView paramProvodaImage, @NonNull ImageView paramPumpImage,
      @NonNull ImageView paramSmokingImage, @NonNull ImageView paramTalonImage,
      @NonNull ImageView paramTaximeterImage, @NonNull ImageView paramTerminalImage,
      @NonNull ImageView paramTowingImage, @NonNull ImageView paramUniversalImage,
      @NonNull ImageView paramUniversalbigImage, @NonNull ImageView paramWagonImage,
      @NonNull ImageView paramWagonbigImage, @NonNull ImageView paramWagonmaxImage,
      @NonNull TableLayout remarkTable, @NonNull TableLayout tableButton,
      @NonNull TableRow tableButtonRow, @NonNull LinearLayout time10Fon,
      @NonNull LinearLayout time15Fon, @NonNull LinearLayout time2Fon,
      @NonNull LinearLayout time5Fon, @NonNull TableLayout timeTable,
      @NonNull TableRow timeTableRow, @NonNull LinearLayout titleFon,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow,
      @NonNull TextView zakazInfo, @NonNull Button zakazTitle) {
    // Each parameter is stored unchanged in the field of the same name. The order of the
    // assignments does not matter, since none of them reads another field.
    this.rootView = rootView;
    this.MapForm = MapForm;
    // Receives the same object as rootView from bind, so this assignment and the one for rootView
    // point at one view.
    this.ReservForm = ReservForm;
    this.actionCallFon = actionCallFon;
    this.actionCallImage = actionCallImage;
    this.actionMenuFon = actionMenuFon;
    this.actionMenuImage = actionMenuImage;
    this.actionNavigatorFon = actionNavigatorFon;
    this.actionNavigatorImage = actionNavigatorImage;
    this.actionOtherFon = actionOtherFon;
    this.actionOtherImage = actionOtherImage;
    this.actionTable = actionTable;
    this.actionTableRow = actionTableRow;
    this.bBack = bBack;
    this.bBeznalImage = bBeznalImage;
    this.bClass = bClass;
    this.bInfo = bInfo;
    this.bInfo2 = bInfo2;
    this.bMenu = bMenu;
    this.bNalImage = bNalImage;
    this.bNo = bNo;
    this.bOnline = bOnline;
    this.bPartner = bPartner;
    this.bProg = bProg;
    this.bRating = bRating;
    this.bRatingInfo = bRatingInfo;
    this.bRemarkInfo = bRemarkInfo;
    this.bSumma = bSumma;
    this.bSummaImage = bSummaImage;
    this.bTime10 = bTime10;
    this.bTime15 = bTime15;
    this.bTime2 = bTime2;
    this.bTime5 = bTime5;
    this.bYes = bYes;
    this.bYesNew = bYesNew;
    this.bYesTitle = bYesTitle;
    this.buttonTable = buttonTable;
    this.formTable = formTable;
    this.infoTable = infoTable;
    this.kmTable = kmTable;
    this.mainList = mainList;
    this.paramAnimalsImage = paramAnimalsImage;
    this.paramBabyImage = paramBabyImage;
    this.paramBaggageImage = paramBaggageImage;
    this.paramBaggageImage2 = paramBaggageImage2;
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
    this.paramIndexImage = paramIndexImage;
    this.paramMeetImage = paramMeetImage;
    this.paramNobaggageImage = paramNobaggageImage;
    this.paramNosmokingImage = paramNosmokingImage;
    this.paramNovolumeImage = paramNovolumeImage;
    this.paramOtherImage = paramOtherImage;
    this.paramPayImage = paramPayImage;
    this.paramPredImage = paramPredImage;
    this.paramProvodaImage = paramProvodaImage;
    this.paramPumpImage = paramPumpImage;
    this.paramSmokingImage = paramSmokingImage;
    this.paramTalonImage = paramTalonImage;
    this.paramTaximeterImage = paramTaximeterImage;
    this.paramTerminalImage = paramTerminalImage;
    this.paramTowingImage = paramTowingImage;
    this.paramUniversalImage = paramUniversalImage;
    this.paramUniversalbigImage = paramUniversalbigImage;
    this.paramWagonImage = paramWagonImage;
    this.paramWagonbigImage = paramWagonbigImage;
    this.paramWagonmaxImage = paramWagonmaxImage;
    this.remarkTable = remarkTable;
    this.tableButton = tableButton;
    this.tableButtonRow = tableButtonRow;
    this.time10Fon = time10Fon;
    this.time15Fon = time15Fon;
    this.time2Fon = time2Fon;
    this.time5Fon = time5Fon;
    this.timeTable = timeTable;
    this.timeTableRow = timeTableRow;
    this.titleFon = titleFon;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
    this.zakazInfo = zakazInfo;
    this.zakazTitle = zakazTitle;
  }

  /**
   * Implements ViewBinding by returning the stored root, typed as RelativeLayout rather than View
   * so callers get the layout class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   * Use the three-argument form when a parent exists.
   */
  @NonNull
  public static ActivityReservBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ActivityReservBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when a parent is given. The parent still supplies
    // layout params for the root, and inflate returns the root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_reserv, parent, false);
    // Attaching is done by hand after inflation and before bind, so bind always receives the
    // layout root. If bind then throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id or a wrong widget class surfaces here as an exception from bind; nothing is
    // caught along the way.
    return bind(root);
  }

  /**
   * Checks and casts every child of an existing view tree. rootView must be a RelativeLayout with
   * the same ids and widget classes as this layout. The method either returns a complete binding
   * or throws, and never returns null.
   */
  @NonNull
  public static ActivityReservBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends the search
    // and its id is reported in the exception below.
    int id;
    // The labeled block gives every failed lookup one jump target through break. id is assigned
    // before each lookup, so at a break it still holds the id that failed. For example, if
    // param_fuel_image is absent, id equals R.id.param_fuel_image when control leaves the block.
    missingId: {
      // Map_Form is checked before the root is cast, so a root without this id fails with the
      // missing-view exception rather than ClassCastException.
      id = R.id.Map_Form;
      // findChildViewById searches the views under rootView. Its result is cast to the local's
      // type at this assignment, so a matching id on a different widget class throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout MapForm = ViewBindings.findChildViewById(rootView, id);
      if (MapForm == null) {
        break missingId;
      }

      // The root itself serves as ReservForm. A root that is not a RelativeLayout throws
      // ClassCastException here, and only after the Map_Form check has passed.
      RelativeLayout ReservForm = (RelativeLayout) rootView;

      // From here on each step has the same shape: set id, look it up, break on null. The order of
      // these steps decides which id is reported when several are missing.
      id = R.id.action_call_fon;
      LinearLayout actionCallFon = ViewBindings.findChildViewById(rootView, id);
      if (actionCallFon == null) {
        break missingId;
      }

      id = R.id.action_call_image;
      ImageView actionCallImage = ViewBindings.findChildViewById(rootView, id);
      if (actionCallImage == null) {
        break missingId;
      }

      id = R.id.action_menu_fon;
      LinearLayout actionMenuFon = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuFon == null) {
        break missingId;
      }

      id = R.id.action_menu_image;
      ImageView actionMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (actionMenuImage == null) {
        break missingId;
      }

      id = R.id.action_navigator_fon;
      LinearLayout actionNavigatorFon = ViewBindings.findChildViewById(rootView, id);
      if (actionNavigatorFon == null) {
        break missingId;
      }

      id = R.id.action_navigator_image;
      ImageView actionNavigatorImage = ViewBindings.findChildViewById(rootView, id);
      if (actionNavigatorImage == null) {
        break missingId;
      }

      id = R.id.action_other_fon;
      LinearLayout actionOtherFon = ViewBindings.findChildViewById(rootView, id);
      if (actionOtherFon == null) {
        break missingId;
      }

      id = R.id.action_other_image;
      ImageView actionOtherImage = ViewBindings.findChildViewById(rootView, id);
      if (actionOtherImage == null) {
        break missingId;
      }

      id = R.id.action_table;
      TableLayout actionTable = ViewBindings.findChildViewById(rootView, id);
      if (actionTable == null) {
        break missingId;
      }

      id = R.id.action_table_row;
      TableRow actionTableRow = ViewBindings.findChildViewById(rootView, id);
      if (actionTableRow == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_beznal_image;
      ImageView bBeznalImage = ViewBindings.findChildViewById(rootView, id);
      if (bBeznalImage == null) {
        break missingId;
      }

      // bClass is the first Button lookup. A non-Button view under b_class fails at the cast, not
      // at the null check below.
      id = R.id.b_class;
      Button bClass = ViewBindings.findChildViewById(rootView, id);
      if (bClass == null) {
        break missingId;
      }

      id = R.id.b_info;
      Button bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.b_info2;
      Button bInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (bInfo2 == null) {
        break missingId;
      }

      id = R.id.b_menu;
      ImageView bMenu = ViewBindings.findChildViewById(rootView, id);
      if (bMenu == null) {
        break missingId;
      }

      id = R.id.b_nal_image;
      ImageView bNalImage = ViewBindings.findChildViewById(rootView, id);
      if (bNalImage == null) {
        break missingId;
      }

      id = R.id.b_no;
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.b_online;
      ImageView bOnline = ViewBindings.findChildViewById(rootView, id);
      if (bOnline == null) {
        break missingId;
      }

      id = R.id.b_partner;
      ImageView bPartner = ViewBindings.findChildViewById(rootView, id);
      if (bPartner == null) {
        break missingId;
      }

      // ProgressBar lookup: the cast follows the same rule as the others, so a plain View under
      // b_prog throws ClassCastException.
      id = R.id.b_prog;
      ProgressBar bProg = ViewBindings.findChildViewById(rootView, id);
      if (bProg == null) {
        break missingId;
      }

      id = R.id.b_rating;
      ImageView bRating = ViewBindings.findChildViewById(rootView, id);
      if (bRating == null) {
        break missingId;
      }

      id = R.id.b_rating_info;
      Button bRatingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bRatingInfo == null) {
        break missingId;
      }

      id = R.id.b_remark_info;
      Button bRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (bRemarkInfo == null) {
        break missingId;
      }

      // Cast to TextView, so any TextView subclass under b_summa, including a Button, would pass
      // this step.
      id = R.id.b_summa;
      TextView bSumma = ViewBindings.findChildViewById(rootView, id);
      if (bSumma == null) {
        break missingId;
      }

      id = R.id.b_summa_image;
      ImageView bSummaImage = ViewBindings.findChildViewById(rootView, id);
      if (bSummaImage == null) {
        break missingId;
      }

      id = R.id.b_time10;
      Button bTime10 = ViewBindings.findChildViewById(rootView, id);
      if (bTime10 == null) {
        break missingId;
      }

      id = R.id.b_time15;
      Button bTime15 = ViewBindings.findChildViewById(rootView, id);
      if (bTime15 == null) {
        break missingId;
      }

      id = R.id.b_time2;
      Button bTime2 = ViewBindings.findChildViewById(rootView, id);
      if (bTime2 == null) {
        break missingId;
      }

      id = R.id.b_time5;
      Button bTime5 = ViewBindings.findChildViewById(rootView, id);
      if (bTime5 == null) {
        break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      id = R.id.b_yes_new;
      ImageView bYesNew = ViewBindings.findChildViewById(rootView, id);
      if (bYesNew == null) {
        break missingId;
      }

      id = R.id.b_yes_title;
      TextView bYesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bYesTitle == null) {
        break missingId;
      }

      id = R.id.button_table;
      LinearLayout buttonTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable == null) {
        break missingId;
      }

      id = R.id.form_table;
      LinearLayout formTable = ViewBindings.findChildViewById(rootView, id);
      if (formTable == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.km_table;
      TableLayout kmTable = ViewBindings.findChildViewById(rootView, id);
      if (kmTable == null) {
        break missingId;
      }

      // The only ListView lookup. An AbsListView of another kind under main_list fails the cast.
      id = R.id.main_list;
      ListView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      // Start of the param image lookups, which run in the same order as the param fields. Keep
      // that order in step with the fields when adding an image, so reports stay predictable.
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

      id = R.id.param_baggage_image2;
      ImageView paramBaggageImage2 = ViewBindings.findChildViewById(rootView, id);
      if (paramBaggageImage2 == null) {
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

      id = R.id.param_index_image;
      ImageView paramIndexImage = ViewBindings.findChildViewById(rootView, id);
      if (paramIndexImage == null) {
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

      id = R.id.param_pay_image;
      ImageView paramPayImage = ViewBindings.findChildViewById(rootView, id);
      if (paramPayImage == null) {
        break missingId;
      }

      id = R.id.param_pred_image;
      ImageView paramPredImage = ViewBindings.findChildViewById(rootView, id);
      if (paramPredImage == null) {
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

      id = R.id.param_talon_image;
      ImageView paramTalonImage = ViewBindings.findChildViewById(rootView, id);
      if (paramTalonImage == null) {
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

      // Last param image lookup. Every param image id has been found once control passes this
      // check.
      id = R.id.param_wagonmax_image;
      ImageView paramWagonmaxImage = ViewBindings.findChildViewById(rootView, id);
      if (paramWagonmaxImage == null) {
        break missingId;
      }

      id = R.id.remark_table;
      TableLayout remarkTable = ViewBindings.findChildViewById(rootView, id);
      if (remarkTable == null) {
        break missingId;
      }

      id = R.id.table_button;
      TableLayout tableButton = ViewBindings.findChildViewById(rootView, id);
      if (tableButton == null) {
        break missingId;
      }

      id = R.id.table_button_row;
      TableRow tableButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (tableButtonRow == null) {
        break missingId;
      }

      id = R.id.time10_fon;
      LinearLayout time10Fon = ViewBindings.findChildViewById(rootView, id);
      if (time10Fon == null) {
        break missingId;
      }

      id = R.id.time15_fon;
      LinearLayout time15Fon = ViewBindings.findChildViewById(rootView, id);
      if (time15Fon == null) {
        break missingId;
      }

      id = R.id.time2_fon;
      LinearLayout time2Fon = ViewBindings.findChildViewById(rootView, id);
      if (time2Fon == null) {
        break missingId;
      }

      id = R.id.time5_fon;
      LinearLayout time5Fon = ViewBindings.findChildViewById(rootView, id);
      if (time5Fon == null) {
        break missingId;
      }

      id = R.id.time_table;
      TableLayout timeTable = ViewBindings.findChildViewById(rootView, id);
      if (timeTable == null) {
        break missingId;
      }

      id = R.id.time_table_row;
      TableRow timeTableRow = ViewBindings.findChildViewById(rootView, id);
      if (timeTableRow == null) {
        break missingId;
      }

      id = R.id.title_fon;
      LinearLayout titleFon = ViewBindings.findChildViewById(rootView, id);
      if (titleFon == null) {
        break missingId;
      }

      id = R.id.title_table;
      TableLayout titleTable = ViewBindings.findChildViewById(rootView, id);
      if (titleTable == null) {
        break missingId;
      }

      id = R.id.title_table_row;
      TableRow titleTableRow = ViewBindings.findChildViewById(rootView, id);
      if (titleTableRow == null) {
        break missingId;
      }

      id = R.id.zakaz_info;
      TextView zakazInfo = ViewBindings.findChildViewById(rootView, id);
      if (zakazInfo == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below requires every earlier check to have passed.
      id = R.id.zakaz_title;
      Button zakazTitle = ViewBindings.findChildViewById(rootView, id);
      if (zakazTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again for the root field and
      // is the same object already passed as ReservForm. The arguments must follow the
      // constructor's parameter order exactly.
      return new ActivityReservBinding((RelativeLayout) rootView, MapForm, ReservForm,
          actionCallFon, actionCallImage, actionMenuFon, actionMenuImage, actionNavigatorFon,
          actionNavigatorImage, actionOtherFon, actionOtherImage, actionTable, actionTableRow, bBack,
          bBeznalImage, bClass, bInfo, bInfo2, bMenu, bNalImage, bNo, bOnline, bPartner, bProg,
          bRating, bRatingInfo, bRemarkInfo, bSumma, bSummaImage, bTime10, bTime15, bTime2, bTime5,
          bYes, bYesNew, bYesTitle, buttonTable, formTable, infoTable, kmTable, mainList,
          paramAnimalsImage, paramBabyImage, paramBaggageImage, paramBaggageImage2, paramBonusImage,
          paramCardImage, paramChekImage, paramConditionerImage, paramCourierImage, paramDriverImage,
          paramElectricImage, paramEnglishImage, paramFuelImage, paramHelpImage, paramIndexImage,
          paramMeetImage, paramNobaggageImage, paramNosmokingImage, paramNovolumeImage,
          paramOtherImage, paramPayImage, paramPredImage, paramProvodaImage, paramPumpImage,
          paramSmokingImage, paramTalonImage, paramTaximeterImage, paramTerminalImage,
          paramTowingImage, paramUniversalImage, paramUniversalbigImage, paramWagonImage,
          paramWagonbigImage, paramWagonmaxImage, remarkTable, tableButton, tableButtonRow, time10Fon,
          time15Fon, time2Fon, time5Fon, timeTable, timeTableRow, titleFon, titleTable, titleTableRow,
          zakazInfo, zakazTitle);
    }
    // Reached only through a break, so id is the first missing id in lookup order. getResourceName
    // turns the integer into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose to signal a missing view, not because anything was
    // dereferenced. Callers that want to handle a layout mismatch must catch this type, plus
    // ClassCastException for wrong widget classes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
