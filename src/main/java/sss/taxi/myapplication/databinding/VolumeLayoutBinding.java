/*
 * Gives typed access to the views of volume_layout: fifteen buttons, a SeekBar, three table
 * layouts with their rows, and a title. The inflate overloads inflate the layout and call bind.
 * bind looks up every view by id, throws naming the first absent id, and otherwise builds a
 * binding whose final fields keep those references. Unlike the other layouts here, no public field
 * exposes the root, so getRoot is the only way to reach it.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class VolumeLayoutBinding implements ViewBinding {
  /**
   * The only reference to the layout root, reached through getRoot; bind casts it only after all
   * lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Eleven buttons follow, from button0 to buttonMin, each filled by its own id lookup in bind
   * rather than derived from another.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button100;

  @NonNull
  public final Button button25;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button50;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button75;

  @NonNull
  public final Button buttonMax;

  @NonNull
  public final Button buttonMin;

  @NonNull
  public final Button buttonNo;

  /**
   * Typed as SeekBar; bind throws ClassCastException if the view under button_progress is of
   * another class.
   */
  @NonNull
  public final SeekBar buttonProgress;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow;

  @NonNull
  public final Button buttonVolume;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final TableLayout tableLevel;

  @NonNull
  public final TableRow tableLevelRow;

  @NonNull
  public final TableLayout tableSumma;

  @NonNull
  public final TableRow tableSummaRow;

  @NonNull
  public final TextView title;

  /**
   * Assigns its 23 arguments without checks; bind is the only caller, and it calls only after
   * every lookup has succeeded.
   */
  private VolumeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button button0,
      @NonNull Button button1, @NonNull Button button100, @NonNull Button button25,
      @NonNull Button button3, @NonNull Button button5, @NonNull Button button50,
      @NonNull Button button7, @NonNull Button button75, @NonNull Button buttonMax,
      @NonNull Button buttonMin, @NonNull Button buttonNo, @NonNull SeekBar buttonProgress,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull Button buttonVolume, @NonNull Button buttonYes, @NonNull TableLayout tableLevel,
      @NonNull TableRow tableLevelRow, @NonNull TableLayout tableSumma,
      @NonNull TableRow tableSummaRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button100 = button100;
    this.button25 = button25;
    this.button3 = button3;
    this.button5 = button5;
    this.button50 = button50;
    this.button7 = button7;
    this.button75 = button75;
    this.buttonMax = buttonMax;
    this.buttonMin = buttonMin;
    this.buttonNo = buttonNo;
    this.buttonProgress = buttonProgress;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonVolume = buttonVolume;
    this.buttonYes = buttonYes;
    this.tableLevel = tableLevel;
    this.tableLevelRow = tableLevelRow;
    this.tableSumma = tableSumma;
    this.tableSummaRow = tableSummaRow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is unattached and its XML layout parameters are not
   * applied until the caller places getRoot() in a container.
   */
  @NonNull
  public static VolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout parameters; attaching happens below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.volume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout makes bind throw here, so a change to the layout file
    // surfaces on the first inflate.
    return bind(root);
  }

  /**
   * rootView may come from any inflation, but it must hold every id below and be a RelativeLayout.
   */
  @NonNull
  public static VolumeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks to the throw, and id then holds the id that failed. The order
    // follows the id names as text, so button_100 is checked before button_25 and button_3; if
    // button_3 and title are both absent, only button_3 is reported.
    missingId: {
      id = R.id.button_0;
      // The lookup's result is cast to Button on assignment, so a view with this id but of another
      // class throws ClassCastException instead of the missing-view exception.
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_100;
      Button button100 = ViewBindings.findChildViewById(rootView, id);
      if (button100 == null) {
        break missingId;
      }

      id = R.id.button_25;
      Button button25 = ViewBindings.findChildViewById(rootView, id);
      if (button25 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_50;
      Button button50 = ViewBindings.findChildViewById(rootView, id);
      if (button50 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_75;
      Button button75 = ViewBindings.findChildViewById(rootView, id);
      if (button75 == null) {
        break missingId;
      }

      id = R.id.button_max;
      Button buttonMax = ViewBindings.findChildViewById(rootView, id);
      if (buttonMax == null) {
        break missingId;
      }

      id = R.id.button_min;
      Button buttonMin = ViewBindings.findChildViewById(rootView, id);
      if (buttonMin == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_progress;
      SeekBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.button_table;
      TableLayout buttonTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable == null) {
        break missingId;
      }

      id = R.id.button_table_row;
      TableRow buttonTableRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableRow == null) {
        break missingId;
      }

      id = R.id.button_volume;
      Button buttonVolume = ViewBindings.findChildViewById(rootView, id);
      if (buttonVolume == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.table_level;
      TableLayout tableLevel = ViewBindings.findChildViewById(rootView, id);
      if (tableLevel == null) {
        break missingId;
      }

      id = R.id.table_level_row;
      TableRow tableLevelRow = ViewBindings.findChildViewById(rootView, id);
      if (tableLevelRow == null) {
        break missingId;
      }

      id = R.id.table_summa;
      TableLayout tableSumma = ViewBindings.findChildViewById(rootView, id);
      if (tableSumma == null) {
        break missingId;
      }

      id = R.id.table_summa_row;
      TableRow tableSummaRow = ViewBindings.findChildViewById(rootView, id);
      if (tableSummaRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other bindings, no earlier step casts the root, so a root that is not a
      // RelativeLayout fails only here, with a ClassCastException after all 22 lookups have
      // passed.
      return new VolumeLayoutBinding((RelativeLayout) rootView, button0, button1, button100,
          button25, button3, button5, button50, button7, button75, buttonMax, buttonMin, buttonNo,
          buttonProgress, buttonTable, buttonTableRow, buttonVolume, buttonYes, tableLevel,
          tableLevelRow, tableSumma, tableSummaRow, title);
    }
    // getResourceName maps the failed integer id back to its resource name, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
