/*
 * Holds typed references to the views of the time_layout resource, so callers reach its buttons,
 * text fields, tables and list without repeated id lookups. Both inflate overloads inflate the
 * layout and pass the new root to bind. bind looks up every required view by id and throws at the
 * first one that is absent; otherwise it hands all of them to the private constructor, so a
 * finished binding always holds a full non-null set. The root must be a RelativeLayout, because
 * bind casts it both for diagForm and for the root field.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class TimeLayoutBinding implements ViewBinding {
  /**
   * The same object as diagForm, because bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bDay1;

  @NonNull
  public final Button bDay2;

  @NonNull
  public final Button bDay3;

  @NonNull
  public final Button bDay4;

  @NonNull
  public final Button bDay5;

  @NonNull
  public final Button bDay6;

  @NonNull
  public final Button bDay7;

  @NonNull
  public final Button buttonOk;

  /**
   * Unlike diagForm, this is found by id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout diagBackground;

  /**
   * No lookup fills this field; it is the root itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final ListView list;

  @NonNull
  public final TableLayout tableDay;

  @NonNull
  public final TableRow tableDayRow;

  @NonNull
  public final TableLayout tableError;

  @NonNull
  public final TableLayout tableTime;

  @NonNull
  public final TableRow tableTimeRow;

  @NonNull
  public final TableLayout tableTitle;

  @NonNull
  public final TableRow tableTitleRow;

  @NonNull
  public final TextView timeCenter;

  @NonNull
  public final EditText timeHour;

  @NonNull
  public final EditText timeMinute;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleError;

  /**
   * Only stores its arguments and checks nothing, so it is reached only through bind, after every
   * lookup has returned a view.
   */
  private TimeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bDay1,
      @NonNull Button bDay2, @NonNull Button bDay3, @NonNull Button bDay4, @NonNull Button bDay5,
      @NonNull Button bDay6, @NonNull Button bDay7, @NonNull Button buttonOk,
      @NonNull LinearLayout diagBackground, @NonNull RelativeLayout diagForm, @NonNull ListView list,
      @NonNull TableLayout tableDay, @NonNull TableRow tableDayRow, @NonNull TableLayout tableError,
      @NonNull TableLayout tableTime, @NonNull TableRow tableTimeRow, @NonNull TableLayout tableTitle,
      @NonNull TableRow tableTitleRow, @NonNull TextView timeCenter, @NonNull EditText timeHour,
      @NonNull EditText timeMinute, @NonNull TextView title, @NonNull TextView titleError) {
    this.rootView = rootView;
    this.bDay1 = bDay1;
    this.bDay2 = bDay2;
    this.bDay3 = bDay3;
    this.bDay4 = bDay4;
    this.bDay5 = bDay5;
    this.bDay6 = bDay6;
    this.bDay7 = bDay7;
    this.buttonOk = buttonOk;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.list = list;
    this.tableDay = tableDay;
    this.tableDayRow = tableDayRow;
    this.tableError = tableError;
    this.tableTime = tableTime;
    this.tableTimeRow = tableTimeRow;
    this.tableTitle = tableTitle;
    this.tableTitleRow = tableTitleRow;
    this.timeCenter = timeCenter;
    this.timeHour = timeHour;
    this.timeMinute = timeMinute;
    this.title = title;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * parent, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView only when attachToParent is true; in that case parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static TimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attaching off, lets the inflater build layout parameters that
    // fit the parent's type.
    View root = inflater.inflate(R.layout.time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the exception from bind, whether or not
    // the root was attached.
    return bind(root);
  }

  /**
   * Also binds a view inflated elsewhere; rootView must be a RelativeLayout that holds every
   * required id.
   */
  @NonNull
  public static TimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit: a failed lookup breaks past the return to the throw, and
    // id still holds the value that failed. Lookups run in the order shown, so if both b_day3 and
    // list are absent, only b_day3 is reported.
    missingId: {
      id = R.id.b_day1;
      // The lookup's generic result is cast to the declared type, so a view with this id but of
      // another class throws ClassCastException here rather than the missing-view exception.
      Button bDay1 = ViewBindings.findChildViewById(rootView, id);
      if (bDay1 == null) {
        break missingId;
      }

      id = R.id.b_day2;
      Button bDay2 = ViewBindings.findChildViewById(rootView, id);
      if (bDay2 == null) {
        break missingId;
      }

      id = R.id.b_day3;
      Button bDay3 = ViewBindings.findChildViewById(rootView, id);
      if (bDay3 == null) {
        break missingId;
      }

      id = R.id.b_day4;
      Button bDay4 = ViewBindings.findChildViewById(rootView, id);
      if (bDay4 == null) {
        break missingId;
      }

      id = R.id.b_day5;
      Button bDay5 = ViewBindings.findChildViewById(rootView, id);
      if (bDay5 == null) {
        break missingId;
      }

      id = R.id.b_day6;
      Button bDay6 = ViewBindings.findChildViewById(rootView, id);
      if (bDay6 == null) {
        break missingId;
      }

      id = R.id.b_day7;
      Button bDay7 = ViewBindings.findChildViewById(rootView, id);
      if (bDay7 == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.diag_background;
      LinearLayout diagBackground = ViewBindings.findChildViewById(rootView, id);
      if (diagBackground == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before the lookups that follow have
      // run.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.table_day;
      TableLayout tableDay = ViewBindings.findChildViewById(rootView, id);
      if (tableDay == null) {
        break missingId;
      }

      id = R.id.table_day_row;
      TableRow tableDayRow = ViewBindings.findChildViewById(rootView, id);
      if (tableDayRow == null) {
        break missingId;
      }

      id = R.id.table_error;
      TableLayout tableError = ViewBindings.findChildViewById(rootView, id);
      if (tableError == null) {
        break missingId;
      }

      id = R.id.table_time;
      TableLayout tableTime = ViewBindings.findChildViewById(rootView, id);
      if (tableTime == null) {
        break missingId;
      }

      id = R.id.table_time_row;
      TableRow tableTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTimeRow == null) {
        break missingId;
      }

      id = R.id.table_title;
      TableLayout tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }

      id = R.id.table_title_row;
      TableRow tableTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleRow == null) {
        break missingId;
      }

      id = R.id.time_center;
      TextView timeCenter = ViewBindings.findChildViewById(rootView, id);
      if (timeCenter == null) {
        break missingId;
      }

      id = R.id.time_hour;
      EditText timeHour = ViewBindings.findChildViewById(rootView, id);
      if (timeHour == null) {
        break missingId;
      }

      id = R.id.time_minute;
      EditText timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_error;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; this second cast of rootView cannot fail,
      // because the one for diagForm already succeeded.
      return new TimeLayoutBinding((RelativeLayout) rootView, bDay1, bDay2, bDay3, bDay4, bDay5,
          bDay6, bDay7, buttonOk, diagBackground, diagForm, list, tableDay, tableDayRow,
          tableError, tableTime, tableTimeRow, tableTitle, tableTitleRow, timeCenter, timeHour,
          timeMinute, title, titleError);
    }
    // getResourceName turns the stored integer into the view's full resource name, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
