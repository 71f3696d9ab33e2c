/*
 * Wraps the view tree of the sector_layout resource so callers reach its widgets through fields
 * instead of repeated lookups. The two inflate methods build the tree from that layout and pass
 * its root to bind. bind finds fifteen required children below a RelativeLayout root and hands
 * them, with the root, to the private constructor. Any missing id makes bind throw an exception
 * naming that id, so no instance exists for a layout lacking one of these views.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Every view field is final and set once in the constructor, so one instance always refers to one
 * inflated tree.
 */
public final class SectorLayoutBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; the diagForm field holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bFindClear;

  @NonNull
  public final ImageView bFindStart;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonOff;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Not a separate child: bind fills it by casting the root, so diagForm == rootView.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final EditText findData;

  @NonNull
  public final TableLayout findTable;

  @NonNull
  public final TableRow findTableRow;

  @NonNull
  public final ListView list;

  @NonNull
  public final TableLayout tableTitle;

  @NonNull
  public final TableRow tableTitleRow;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private SectorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bFindClear,
      @NonNull ImageView bFindStart, @NonNull Button buttonNo, @NonNull Button buttonOff,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow, @NonNull Button buttonYes,
      @NonNull LinearLayout diagBackground, @NonNull RelativeLayout diagForm,
      @NonNull EditText findData, @NonNull TableLayout findTable, @NonNull TableRow findTableRow,
      @NonNull ListView list, @NonNull TableLayout tableTitle, @NonNull TableRow tableTitleRow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bFindClear = bFindClear;
    this.bFindStart = bFindStart;
    this.buttonNo = buttonNo;
    this.buttonOff = buttonOff;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.findData = findData;
    this.findTable = findTable;
    this.findTableRow = findTableRow;
    this.list = list;
    this.tableTitle = tableTitle;
    this.tableTitleRow = tableTitleRow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes can yield fitting layout params;
    // false keeps the inflater from attaching, which the next step does by hand.
    View root = inflater.inflate(R.layout.sector_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectorLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Lookups run in a fixed order and leave the block at the first null; if button_no and list
    // were both absent, only button_no is reported because it is checked earlier.
    missingId: {
      id = R.id.b_find_clear;
      // findChildViewById searches only views below rootView, never rootView itself.
      ImageView bFindClear = ViewBindings.findChildViewById(rootView, id);
      if (bFindClear == null) {
        break missingId;
      }

      id = R.id.b_find_start;
      ImageView bFindStart = ViewBindings.findChildViewById(rootView, id);
      if (bFindStart == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_off;
      Button buttonOff = ViewBindings.findChildViewById(rootView, id);
      if (buttonOff == null) {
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

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.diag_background;
      LinearLayout diagBackground = ViewBindings.findChildViewById(rootView, id);
      if (diagBackground == null) {
        break missingId;
      }

      // The root is the diagForm view, so it is cast rather than searched for; a root that is not
      // a RelativeLayout throws ClassCastException here, after eight lookups have passed.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.find_data;
      EditText findData = ViewBindings.findChildViewById(rootView, id);
      if (findData == null) {
        break missingId;
      }

      id = R.id.find_table;
      TableLayout findTable = ViewBindings.findChildViewById(rootView, id);
      if (findTable == null) {
        break missingId;
      }

      id = R.id.find_table_row;
      TableRow findTableRow = ViewBindings.findChildViewById(rootView, id);
      if (findTableRow == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new SectorLayoutBinding((RelativeLayout) rootView, bFindClear, bFindStart, buttonNo,
          buttonOff, buttonTable, buttonTableRow, buttonYes, diagBackground, diagForm, findData,
          findTable, findTableRow, list, tableTitle, tableTitleRow, title);
    }
    // Reached only through a break; turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
