/*
 * Binds date_layout to typed fields: three ListViews, their title TextViews, several table and
 * LinearLayout containers, and yes and no buttons. inflate builds the view tree and calls bind.
 * bind looks up nineteen children by id in a fixed order, takes the root as diagForm, and passes
 * all of them to the private constructor. The first lookup that returns null ends the sequence and
 * is reported as a NullPointerException with that id's resource name, so a returned binding has
 * every field set.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DateLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the same object stored in diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final TableLayout dateTable;

  @NonNull
  public final LinearLayout dayFon;

  @NonNull
  public final TableRow dayTableRow;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Not found by id. bind fills it with the cast root, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TableLayout diagTable;

  @NonNull
  public final TableRow diagTableRow;

  /**
   * listDay, listMonth and listYear are found here but not configured. This class sets no adapter
   * or selection on them.
   */
  @NonNull
  public final ListView listDay;

  @NonNull
  public final ListView listMonth;

  @NonNull
  public final ListView listYear;

  @NonNull
  public final LinearLayout monthFon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDay;

  @NonNull
  public final TextView titleMonth;

  @NonNull
  public final TextView titleYear;

  @NonNull
  public final LinearLayout yearFon;

  /**
   * Private, so instances come only from bind after all nineteen lookups have succeeded.
   */
  private DateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow, @NonNull Button buttonYes,
      @NonNull TableLayout dateTable, @NonNull LinearLayout dayFon,
      @NonNull TableRow dayTableRow, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull ListView listDay, @NonNull ListView listMonth,
      @NonNull ListView listYear, @NonNull LinearLayout monthFon, @NonNull TextView title,
      @NonNull TextView titleDay, @NonNull TextView titleMonth, @NonNull TextView titleYear,
      @NonNull LinearLayout yearFon) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.dateTable = dateTable;
    this.dayFon = dayFon;
    this.dayTableRow = dayTableRow;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.listDay = listDay;
    this.listMonth = listMonth;
    this.listYear = listYear;
    this.monthFon = monthFon;
    this.title = title;
    this.titleDay = titleDay;
    this.titleMonth = titleMonth;
    this.titleYear = titleYear;
    this.yearFon = yearFon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller places getRoot() itself.
   */
  @NonNull
  public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attach = false. The parent only shapes the root's layout params,
   * and addView does the attaching, so attachToParent true requires a non-null parent. Because
   * bind runs afterwards, a missing child throws with the root already attached.
   */
  @NonNull
  public static DateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Each null lookup breaks to the throw with id left at that lookup. Example: if day_fon,
    // list_month and year_fon are all missing, the break happens at day_fon, the first of them in
    // this order, and R.id.day_fon is the id named in the message.
    missingId: {
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      // This id is button_Table with a capital T. Java identifiers are case-sensitive, so it is a
      // different R field from the button_table used by the other bindings, and the layout must
      // carry this exact id for bind to succeed.
      id = R.id.button_Table;
      TableLayout buttonTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable == null) {
        break missingId;
      }

      id = R.id.button_table_row;
      TableRow buttonTableRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableRow == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.date_table;
      TableLayout dateTable = ViewBindings.findChildViewById(rootView, id);
      if (dateTable == null) {
        break missingId;
      }

      id = R.id.day_fon;
      LinearLayout dayFon = ViewBindings.findChildViewById(rootView, id);
      if (dayFon == null) {
        break missingId;
      }

      id = R.id.day_table_row;
      TableRow dayTableRow = ViewBindings.findChildViewById(rootView, id);
      if (dayTableRow == null) {
        break missingId;
      }

      id = R.id.diag_background;
      LinearLayout diagBackground = ViewBindings.findChildViewById(rootView, id);
      if (diagBackground == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.diag_table;
      TableLayout diagTable = ViewBindings.findChildViewById(rootView, id);
      if (diagTable == null) {
        break missingId;
      }

      id = R.id.diag_table_row;
      TableRow diagTableRow = ViewBindings.findChildViewById(rootView, id);
      if (diagTableRow == null) {
        break missingId;
      }

      id = R.id.list_day;
      ListView listDay = ViewBindings.findChildViewById(rootView, id);
      if (listDay == null) {
        break missingId;
      }

      id = R.id.list_month;
      ListView listMonth = ViewBindings.findChildViewById(rootView, id);
      if (listMonth == null) {
        break missingId;
      }

      id = R.id.list_year;
      ListView listYear = ViewBindings.findChildViewById(rootView, id);
      if (listYear == null) {
        break missingId;
      }

      id = R.id.month_fon;
      LinearLayout monthFon = ViewBindings.findChildViewById(rootView, id);
      if (monthFon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_day;
      TextView titleDay = ViewBindings.findChildViewById(rootView, id);
      if (titleDay == null) {
        break missingId;
      }

      id = R.id.title_month;
      TextView titleMonth = ViewBindings.findChildViewById(rootView, id);
      if (titleMonth == null) {
        break missingId;
      }

      id = R.id.title_year;
      TextView titleYear = ViewBindings.findChildViewById(rootView, id);
      if (titleYear == null) {
        break missingId;
      }

      id = R.id.year_fon;
      LinearLayout yearFon = ViewBindings.findChildViewById(rootView, id);
      if (yearFon == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root is passed twice, as rootView
      // and as diagForm.
      return new DateLayoutBinding((RelativeLayout) rootView, buttonNo, buttonTable, buttonTableRow,
          buttonYes, dateTable, dayFon, dayTableRow, diagBackground, diagForm, diagTable,
          diagTableRow, listDay, listMonth, listYear, monthFon, title, titleDay, titleMonth,
          titleYear, yearFon);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
