/*
 * Wraps the activity_main layout in a typed holder of its views: inflate builds the view tree,
 * optionally adds it to a parent and hands the root to bind, which finds each required child by ID
 * and passes them all to the private constructor. A binding is built only as a whole; if any
 * required view is absent, bind throws a NullPointerException naming the first missing ID instead
 * of returning a partial object. The root RelativeLayout serves both as the getRoot result and as
 * the ZakazForm field, while MapForm is a separate child. Every field is final, so one binding
 * always refers to the views of one inflation.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as ZakazForm, because bind passes the root view for
   * both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID below the root, unlike ZakazForm, so a layout whose root carries the Map_Form ID
   * itself would not satisfy the lookup.
   */
  @NonNull
  public final RelativeLayout MapForm;

  /**
   * Never looked up by ID: bind casts the root view to RelativeLayout and stores it here, so it
   * and getRoot() always return the same instance.
   */
  @NonNull
  public final RelativeLayout ZakazForm;

  /**
   * The ...Fon, ...Image and ...Info fields come in groups of three, but each is found on its own
   * by ID; nothing here checks that an image or text actually sits inside the layout that shares
   * its prefix.
   */
  @NonNull
  public final LinearLayout actionEfirFon;

  @NonNull
  public final ImageView actionEfirImage;

  @NonNull
  public final TextView actionEfirInfo;

  @NonNull
  public final LinearLayout actionMapFon;

  @NonNull
  public final ImageView actionMapImage;

  @NonNull
  public final TextView actionMapInfo;

  @NonNull
  public final LinearLayout actionMenuFon;

  @NonNull
  public final ImageView actionMenuImage;

  @NonNull
  public final TextView actionMenuInfo;

  /**
   * Both the table and its row are stored, and each is required. A layout that has the table but
   * not a view with the row ID fails binding.
   */
  @NonNull
  public final TableLayout actionTable;

  @NonNull
  public final TableRow actionTableRow;

  /**
   * Declared as Button, so the view with this ID must be a Button or a subclass. If another view
   * type carries the ID, the cast in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final Button bAlarmTitle;

  @NonNull
  public final TextView bBalance;

  @NonNull
  public final ImageView bFilter;

  @NonNull
  public final LinearLayout bFilterFon;

  /**
   * bPayBack and bPayBack2 are two distinct views with two distinct IDs, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final ImageView bPayBack;

  @NonNull
  public final ImageView bPayBack2;

  @NonNull
  public final Button bPayTitle;

  @NonNull
  public final ImageView bSort;

  @NonNull
  public final LinearLayout bSortFon;

  @NonNull
  public final ImageView bStatus;

  @NonNull
  public final LinearLayout bStatusFon;

  @NonNull
  public final Button bTaksometrReload;

  @NonNull
  public final TextView bTime;

  @NonNull
  public final Button bZakazReload;

  @NonNull
  public final Button bZakazTitle;

  @NonNull
  public final Button diagTitle;

  @NonNull
  public final TextView finishView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The ListView is only located here. Setting an adapter and handling item clicks is left to the
   * code that owns the binding.
   */
  @NonNull
  public final ListView mainList;

  @NonNull
  public final LinearLayout mapCarsFon;

  @NonNull
  public final ImageView mapCarsImage;

  @NonNull
  public final TextView mapCarsInfo;

  @NonNull
  public final LinearLayout mapSotaFon;

  @NonNull
  public final ImageView mapSotaImage;

  @NonNull
  public final TextView mapSotaInfo;

  @NonNull
  public final TableLayout mapTable;

  @NonNull
  public final TableRow mapTableRow;

  @NonNull
  public final LinearLayout mapZakazFon;

  @NonNull
  public final ImageView mapZakazImage;

  @NonNull
  public final TextView mapZakazInfo;

  @NonNull
  public final TableLayout payTable;

  @NonNull
  public final TableRow payTableRow;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * A required WebView, so a layout without the web ID cannot be bound. Settings and loaded
   * content are not touched here.
   */
  @NonNull
  public final WebView web;

  @NonNull
  public final LinearLayout zakazFreeFon;

  @NonNull
  public final ImageView zakazFreeImage;

  @NonNull
  public final TextView zakazFreeInfo;

  @NonNull
  public final LinearLayout zakazLockFon;

  @NonNull
  public final ImageView zakazLockImage;

  @NonNull
  public final TextView zakazLockInfo;

  /**
   * Unlike the other zakaz entries, this TextView has no matching ...Fon or ...Image field, yet it
   * is just as required.
   */
  @NonNull
  public final TextView zakazNoneInfo;

  @NonNull
  public final LinearLayout zakazPredFon;

  @NonNull
  public final ImageView zakazPredImage;

  @NonNull
  public final TextView zakazPredInfo;

  @NonNull
  public final TableLayout zakazTable;

  @NonNull
  public final TableRow zakazTableRow;

  /**
   * Only bind calls this constructor. It takes the root and then every child in the order of the
   * field declarations; callers must pass values in that exact order, because many neighbouring
   * parameters share a type and a swap would still be accepted.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout MapForm,
      @NonNull RelativeLayout ZakazForm, @NonNull LinearLayout actionEfirFon,
      @NonNull ImageView actionEfirImage, @NonNull TextView actionEfirInfo,
      @NonNull LinearLayout actionMapFon, @NonNull ImageView actionMapImage,
      @NonNull TextView actionMapInfo, @NonNull LinearLayout actionMenuFon,
      @NonNull ImageView actionMenuImage, @NonNull TextView actionMenuInfo,
      @NonNull TableLayout actionTable, @NonNull TableRow actionTableRow,
      @NonNull Button bAlarmTitle, @NonNull TextView bBalance, @NonNull ImageView bFilter,
      @NonNull LinearLayout bFilterFon, @NonNull ImageView bPayBack, @NonNull ImageView bPayBack2,
      @NonNull Button bPayTitle, @NonNull ImageView bSort, @NonNull LinearLayout bSortFon,
      @NonNull ImageView bStatus, @NonNull LinearLayout bStatusFon,
      @NonNull Button bTaksometrReload, @NonNull TextView bTime, @NonNull Button bZakazReload,
      @NonNull Button bZakazTitle, @NonNull Button diagTitle, @NonNull TextView finishView,
      @NonNull ImageView imgLogo, @NonNull ListView mainList, @NonNull LinearLayout mapCarsFon,
      @NonNull ImageView mapCarsImage, @NonNull TextView mapCarsInfo,
      @NonNull LinearLayout mapSotaFon, @NonNull ImageView mapSotaImage,
      @NonNull TextView mapSotaInfo, @NonNull TableLayout mapTable, @NonNull TableRow mapTableRow,
      @NonNull LinearLayout mapZakazFon, @NonNull ImageView mapZakazImage,
      @NonNull TextView mapZakazInfo, @NonNull TableLayout payTable, @NonNull TableRow payTableRow,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow, @NonNull WebView web,
      @NonNull LinearLayout zakazFreeFon, @NonNull ImageView zakazFreeImage,
      @NonNull TextView zakazFreeInfo, @NonNull LinearLayout zakazLockFon,
      @NonNull ImageView zakazLockImage, @NonNull TextView zakazLockInfo,
      @NonNull TextView zakazNoneInfo, @NonNull LinearLayout zakazPredFon,
      @NonNull ImageView zakazPredImage, @NonNull TextView zakazPredInfo,
      @NonNull TableLayout zakazTable, @NonNull TableRow zakazTableRow) {
    // Fields are assigned with no null checks. Their non-null guarantee rests entirely on bind
    // having rejected any missing view before this point.
    this.rootView = rootView;
    this.MapForm = MapForm;
    this.ZakazForm = ZakazForm;
    this.actionEfirFon = actionEfirFon;
    this.actionEfirImage = actionEfirImage;
    this.actionEfirInfo = actionEfirInfo;
    this.actionMapFon = actionMapFon;
    this.actionMapImage = actionMapImage;
    this.actionMapInfo = actionMapInfo;
    this.actionMenuFon = actionMenuFon;
    this.actionMenuImage = actionMenuImage;
    this.actionMenuInfo = actionMenuInfo;
    this.actionTable = actionTable;
    this.actionTableRow = actionTableRow;
    this.bAlarmTitle = bAlarmTitle;
    this.bBalance = bBalance;
    this.bFilter = bFilter;
    this.bFilterFon = bFilterFon;
    this.bPayBack = bPayBack;
    this.bPayBack2 = bPayBack2;
    this.bPayTitle = bPayTitle;
    this.bSort = bSort;
    this.bSortFon = bSortFon;
    this.bStatus = bStatus;
    this.bStatusFon = bStatusFon;
    this.bTaksometrReload = bTaksometrReload;
    this.bTime = bTime;
    this.bZakazReload = bZakazReload;
    this.bZakazTitle = bZakazTitle;
    this.diagTitle = diagTitle;
    this.finishView = finishView;
    this.imgLogo = imgLogo;
    this.mainList = mainList;
    this.mapCarsFon = mapCarsFon;
    this.mapCarsImage = mapCarsImage;
    this.mapCarsInfo = mapCarsInfo;
    this.mapSotaFon = mapSotaFon;
    this.mapSotaImage = mapSotaImage;
    this.mapSotaInfo = mapSotaInfo;
    this.mapTable = mapTable;
    this.mapTableRow = mapTableRow;
    this.mapZakazFon = mapZakazFon;
    this.mapZakazImage = mapZakazImage;
    this.mapZakazInfo = mapZakazInfo;
    this.payTable = payTable;
    this.payTableRow = payTableRow;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
    this.web = web;
    this.zakazFreeFon = zakazFreeFon;
    this.zakazFreeImage = zakazFreeImage;
    this.zakazFreeInfo = zakazFreeInfo;
    this.zakazLockFon = zakazLockFon;
    this.zakazLockImage = zakazLockImage;
    this.zakazLockInfo = zakazLockInfo;
    this.zakazNoneInfo = zakazNoneInfo;
    this.zakazPredFon = zakazPredFon;
    this.zakazPredImage = zakazPredImage;
    this.zakazPredInfo = zakazPredInfo;
    this.zakazTable = zakazTable;
    this.zakazTableRow = zakazTableRow;
  }

  /**
   * Meets the ViewBinding contract but narrows the return type to RelativeLayout, so callers can
   * use it without a cast, for example as the argument to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for building a detached tree, such as the content view of an activity.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a parent during inflation. They are
    // applied only when something later adds the root to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   * When it is false, parent may be null and serves only to supply LayoutParams for the root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the new root, and bind would then search and cast the wrong view. Passing parent still lets
    // the root's layout attributes be converted into LayoutParams that suit that parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adds the view by hand after inflation, so the result sent to bind is always the inflated
    // root, whichever flag the caller chose.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw. In that case the root has already been added to the parent when
    // attachToParent was true, and the caller gets no binding for it.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout for the casts below to succeed.
   * Calling it on a view that was not inflated from this layout fails on the first ID it cannot
   * find.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup record its ID and jump straight to the error code
    // after the block. id is read only on those paths, because the success path returns from
    // inside the block.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself. If Map_Form
      // is missing, nothing else is looked up and the error names Map_Form.
      RelativeLayout MapForm = ViewBindings.findChildViewById(rootView, R.id.Map_Form);
      if (MapForm == null) {
        id = R.id.Map_Form;
        break missingId;
      }
      // Taken straight from the root without a lookup. If the root is not a RelativeLayout, this
      // cast throws a ClassCastException before any later IDs are checked.
      RelativeLayout ZakazForm = (RelativeLayout) rootView;

      // Lookups run in field order, and only the first gap is reported. For example, if both
      // main_list and web are absent, main_list is found missing first, so the message names
      // main_list and never mentions web.
      LinearLayout actionEfirFon = ViewBindings.findChildViewById(rootView, R.id.action_efir_fon);
      if (actionEfirFon == null) {
        id = R.id.action_efir_fon;
        break missingId;
      }

      ImageView actionEfirImage = ViewBindings.findChildViewById(rootView, R.id.action_efir_image);
      if (actionEfirImage == null) {
        id = R.id.action_efir_image;
        break missingId;
      }

      TextView actionEfirInfo = ViewBindings.findChildViewById(rootView, R.id.action_efir_info);
      if (actionEfirInfo == null) {
        id = R.id.action_efir_info;
        break missingId;
      }

      LinearLayout actionMapFon = ViewBindings.findChildViewById(rootView, R.id.action_map_fon);
      if (actionMapFon == null) {
        id = R.id.action_map_fon;
        break missingId;
      }

      ImageView actionMapImage = ViewBindings.findChildViewById(rootView, R.id.action_map_image);
      if (actionMapImage == null) {
        id = R.id.action_map_image;
        break missingId;
      }

      TextView actionMapInfo = ViewBindings.findChildViewById(rootView, R.id.action_map_info);
      if (actionMapInfo == null) {
        id = R.id.action_map_info;
        break missingId;
      }

      LinearLayout actionMenuFon = ViewBindings.findChildViewById(rootView, R.id.action_menu_fon);
      if (actionMenuFon == null) {
        id = R.id.action_menu_fon;
        break missingId;
      }

      ImageView actionMenuImage = ViewBindings.findChildViewById(rootView, R.id.action_menu_image);
      if (actionMenuImage == null) {
        id = R.id.action_menu_image;
        break missingId;
      }

      TextView actionMenuInfo = ViewBindings.findChildViewById(rootView, R.id.action_menu_info);
      if (actionMenuInfo == null) {
        id = R.id.action_menu_info;
        break missingId;
      }

      TableLayout actionTable = ViewBindings.findChildViewById(rootView, R.id.action_table);
      if (actionTable == null) {
        id = R.id.action_table;
        break missingId;
      }

      TableRow actionTableRow = ViewBindings.findChildViewById(rootView, R.id.action_table_row);
      if (actionTableRow == null) {
        id = R.id.action_table_row;
        break missingId;
      }

      // The assignment to Button narrows the View that findChildViewById returns. A view with this
      // ID but of another type throws a ClassCastException here instead of being treated as
      // missing.
      Button bAlarmTitle = ViewBindings.findChildViewById(rootView, R.id.b_alarm_title);
      if (bAlarmTitle == null) {
        id = R.id.b_alarm_title;
        break missingId;
      }

      TextView bBalance = ViewBindings.findChildViewById(rootView, R.id.b_balance);
      if (bBalance == null) {
        id = R.id.b_balance;
        break missingId;
      }

      ImageView bFilter = ViewBindings.findChildViewById(rootView, R.id.b_filter);
      if (bFilter == null) {
        id = R.id.b_filter;
        break missingId;
      }

      LinearLayout bFilterFon = ViewBindings.findChildViewById(rootView, R.id.b_filter_fon);
      if (bFilterFon == null) {
        id = R.id.b_filter_fon;
        break missingId;
      }

      ImageView bPayBack = ViewBindings.findChildViewById(rootView, R.id.b_pay_back);
      if (bPayBack == null) {
        id = R.id.b_pay_back;
        break missingId;
      }

      ImageView bPayBack2 = ViewBindings.findChildViewById(rootView, R.id.b_pay_back2);
      if (bPayBack2 == null) {
        id = R.id.b_pay_back2;
        break missingId;
      }

      Button bPayTitle = ViewBindings.findChildViewById(rootView, R.id.b_pay_title);
      if (bPayTitle == null) {
        id = R.id.b_pay_title;
        break missingId;
      }

      ImageView bSort = ViewBindings.findChildViewById(rootView, R.id.b_sort);
      if (bSort == null) {
        id = R.id.b_sort;
        break missingId;
      }

      LinearLayout bSortFon = ViewBindings.findChildViewById(rootView, R.id.b_sort_fon);
      if (bSortFon == null) {
        id = R.id.b_sort_fon;
        break missingId;
      }

      ImageView bStatus = ViewBindings.findChildViewById(rootView, R.id.b_status);
      if (bStatus == null) {
        id = R.id.b_status;
        break missingId;
      }

      LinearLayout bStatusFon = ViewBindings.findChildViewById(rootView, R.id.b_status_fon);
      if (bStatusFon == null) {
        id = R.id.b_status_fon;
        break missingId;
      }

      Button bTaksometrReload = ViewBindings.findChildViewById(rootView, R.id.b_taksometr_reload);
      if (bTaksometrReload == null) {
        id = R.id.b_taksometr_reload;
        break missingId;
      }

      TextView bTime = ViewBindings.findChildViewById(rootView, R.id.b_time);
      if (bTime == null) {
        id = R.id.b_time;
        break missingId;
      }

      Button bZakazReload = ViewBindings.findChildViewById(rootView, R.id.b_zakaz_reload);
      if (bZakazReload == null) {
        id = R.id.b_zakaz_reload;
        break missingId;
      }

      Button bZakazTitle = ViewBindings.findChildViewById(rootView, R.id.b_zakaz_title);
      if (bZakazTitle == null) {
        id = R.id.b_zakaz_title;
        break missingId;
      }

      Button diagTitle = ViewBindings.findChildViewById(rootView, R.id.diag_title);
      if (diagTitle == null) {
        id = R.id.diag_title;
        break missingId;
      }

      TextView finishView = ViewBindings.findChildViewById(rootView, R.id.finish_view);
      if (finishView == null) {
        id = R.id.finish_view;
        break missingId;
      }

      ImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.img_logo);
      if (imgLogo == null) {
        id = R.id.img_logo;
        break missingId;
      }

      // A null result here means no view with main_list exists under the root. It does not check
      // whether the list has items or an adapter.
      ListView mainList = ViewBindings.findChildViewById(rootView, R.id.main_list);
      if (mainList == null) {
        id = R.id.main_list;
        break missingId;
      }

      LinearLayout mapCarsFon = ViewBindings.findChildViewById(rootView, R.id.map_cars_fon);
      if (mapCarsFon == null) {
        id = R.id.map_cars_fon;
        break missingId;
      }

      ImageView mapCarsImage = ViewBindings.findChildViewById(rootView, R.id.map_cars_image);
      if (mapCarsImage == null) {
        id = R.id.map_cars_image;
        break missingId;
      }

      TextView mapCarsInfo = ViewBindings.findChildViewById(rootView, R.id.map_cars_info);
      if (mapCarsInfo == null) {
        id = R.id.map_cars_info;
        break missingId;
      }

      LinearLayout mapSotaFon = ViewBindings.findChildViewById(rootView, R.id.map_sota_fon);
      if (mapSotaFon == null) {
        id = R.id.map_sota_fon;
        break missingId;
      }

      ImageView mapSotaImage = ViewBindings.findChildViewById(rootView, R.id.map_sota_image);
      if (mapSotaImage == null) {
        id = R.id.map_sota_image;
        break missingId;
      }

      TextView mapSotaInfo = ViewBindings.findChildViewById(rootView, R.id.map_sota_info);
      if (mapSotaInfo == null) {
        id = R.id.map_sota_info;
        break missingId;
      }

      TableLayout mapTable = ViewBindings.findChildViewById(rootView, R.id.map_table);
      if (mapTable == null) {
        id = R.id.map_table;
        break missingId;
      }

      TableRow mapTableRow = ViewBindings.findChildViewById(rootView, R.id.map_table_row);
      if (mapTableRow == null) {
        id = R.id.map_table_row;
        break missingId;
      }

      LinearLayout mapZakazFon = ViewBindings.findChildViewById(rootView, R.id.map_zakaz_fon);
      if (mapZakazFon == null) {
        id = R.id.map_zakaz_fon;
        break missingId;
      }

      ImageView mapZakazImage = ViewBindings.findChildViewById(rootView, R.id.map_zakaz_image);
      if (mapZakazImage == null) {
        id = R.id.map_zakaz_image;
        break missingId;
      }

      TextView mapZakazInfo = ViewBindings.findChildViewById(rootView, R.id.map_zakaz_info);
      if (mapZakazInfo == null) {
        id = R.id.map_zakaz_info;
        break missingId;
      }

      TableLayout payTable = ViewBindings.findChildViewById(rootView, R.id.pay_table);
      if (payTable == null) {
        id = R.id.pay_table;
        break missingId;
      }

      TableRow payTableRow = ViewBindings.findChildViewById(rootView, R.id.pay_table_row);
      if (payTableRow == null) {
        id = R.id.pay_table_row;
        break missingId;
      }

      TableLayout titleTable = ViewBindings.findChildViewById(rootView, R.id.title_table);
      if (titleTable == null) {
        id = R.id.title_table;
        break missingId;
      }

      TableRow titleTableRow = ViewBindings.findChildViewById(rootView, R.id.title_table_row);
      if (titleTableRow == null) {
        id = R.id.title_table_row;
        break missingId;
      }

      // The WebView is checked for presence alone. If the layout has no web ID, binding stops here
      // and the views after it are never looked up.
      WebView web = ViewBindings.findChildViewById(rootView, R.id.web);
      if (web == null) {
        id = R.id.web;
        break missingId;
      }

      LinearLayout zakazFreeFon = ViewBindings.findChildViewById(rootView, R.id.zakaz_free_fon);
      if (zakazFreeFon == null) {
        id = R.id.zakaz_free_fon;
        break missingId;
      }

      ImageView zakazFreeImage = ViewBindings.findChildViewById(rootView, R.id.zakaz_free_image);
      if (zakazFreeImage == null) {
        id = R.id.zakaz_free_image;
        break missingId;
      }

      TextView zakazFreeInfo = ViewBindings.findChildViewById(rootView, R.id.zakaz_free_info);
      if (zakazFreeInfo == null) {
        id = R.id.zakaz_free_info;
        break missingId;
      }

      LinearLayout zakazLockFon = ViewBindings.findChildViewById(rootView, R.id.zakaz_lock_fon);
      if (zakazLockFon == null) {
        id = R.id.zakaz_lock_fon;
        break missingId;
      }

      ImageView zakazLockImage = ViewBindings.findChildViewById(rootView, R.id.zakaz_lock_image);
      if (zakazLockImage == null) {
        id = R.id.zakaz_lock_image;
        break missingId;
      }

      TextView zakazLockInfo = ViewBindings.findChildViewById(rootView, R.id.zakaz_lock_info);
      if (zakazLockInfo == null) {
        id = R.id.zakaz_lock_info;
        break missingId;
      }

      // Checked on its own like the others. This entry has no group of three, so a layout that
      // dropped only this TextView would still fail on it.
      TextView zakazNoneInfo = ViewBindings.findChildViewById(rootView, R.id.zakaz_none_info);
      if (zakazNoneInfo == null) {
        id = R.id.zakaz_none_info;
        break missingId;
      }

      LinearLayout zakazPredFon = ViewBindings.findChildViewById(rootView, R.id.zakaz_pred_fon);
      if (zakazPredFon == null) {
        id = R.id.zakaz_pred_fon;
        break missingId;
      }

      ImageView zakazPredImage = ViewBindings.findChildViewById(rootView, R.id.zakaz_pred_image);
      if (zakazPredImage == null) {
        id = R.id.zakaz_pred_image;
        break missingId;
      }

      TextView zakazPredInfo = ViewBindings.findChildViewById(rootView, R.id.zakaz_pred_info);
      if (zakazPredInfo == null) {
        id = R.id.zakaz_pred_info;
        break missingId;
      }

      TableLayout zakazTable = ViewBindings.findChildViewById(rootView, R.id.zakaz_table);
      if (zakazTable == null) {
        id = R.id.zakaz_table;
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found and is
      // non-null.
      TableRow zakazTableRow = ViewBindings.findChildViewById(rootView, R.id.zakaz_table_row);
      if (zakazTableRow == null) {
        id = R.id.zakaz_table_row;
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as the ZakazForm already cast
      // above, so both fields hold the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, MapForm, ZakazForm, actionEfirFon,
          actionEfirImage, actionEfirInfo, actionMapFon, actionMapImage, actionMapInfo,
          actionMenuFon, actionMenuImage, actionMenuInfo, actionTable, actionTableRow, bAlarmTitle,
          bBalance, bFilter, bFilterFon, bPayBack, bPayBack2, bPayTitle, bSort, bSortFon, bStatus,
          bStatusFon, bTaksometrReload, bTime, bZakazReload, bZakazTitle, diagTitle, finishView,
          imgLogo, mainList, mapCarsFon, mapCarsImage, mapCarsInfo, mapSotaFon, mapSotaImage,
          mapSotaInfo, mapTable, mapTableRow, mapZakazFon, mapZakazImage, mapZakazInfo, payTable,
          payTableRow, titleTable, titleTableRow, web, zakazFreeFon, zakazFreeImage, zakazFreeInfo,
          zakazLockFon, zakazLockImage, zakazLockInfo, zakazNoneInfo, zakazPredFon, zakazPredImage,
          zakazPredInfo, zakazTable, zakazTableRow);
    }
    // Converts the numeric ID into its resource name, in the form package:type/entry, so the
    // message names the view. For example, if b_time is the first view missing, id holds
    // R.id.b_time and the message ends in id/b_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so a caller that catches it sees a
    // missing-layout error instead of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
