/*
 * Gives typed, non-null access to the views of the filter_add_layout resource. inflate loads that
 * layout and bind turns the root into a binding by looking up ten required children by ID.
 * Creating a binding succeeds only if every lookup does, so callers can use each field without
 * null checks. The root RelativeLayout serves as both rootView and diagForm.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FilterAddLayoutBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); bind passes it the same object it stores in diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bFilterMenu;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Filled from the root itself, not from an ID lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TableLayout diagTable;

  @NonNull
  public final TableRow diagTableRow;

  @NonNull
  public final ListView list;

  @NonNull
  public final TableLayout tableTitle;

  @NonNull
  public final TableRow tableTitleRow;

  @NonNull
  public final TextView title;

  private FilterAddLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bFilterMenu,
      @NonNull Button buttonNo, @NonNull Button buttonYes, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull ListView list, @NonNull TableLayout tableTitle,
      @NonNull TableRow tableTitleRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.bFilterMenu = bFilterMenu;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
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
  public static FilterAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root therefore has no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when a parent is given, it only supplies layout params, and the
    // optional attach happens in the next step.
    View root = inflater.inflate(R.layout.filter_add_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this call and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it identifies the view that could not be
    // found. Lookups after the failing one are skipped.
    missingId: {
      id = R.id.b_filter_menu;
      ImageView bFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (bFilterMenu == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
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

      // findChildViewById looks only at descendants of the root, so the root is obtained by cast.
      // If the layout's root is not a RelativeLayout, this throws ClassCastException.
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

      // Reached only after all ten ID lookups have returned non-null views.
      return new FilterAddLayoutBinding((RelativeLayout) rootView, bFilterMenu, buttonNo, buttonYes,
          diagBackground, diagForm, diagTable, diagTableRow, list, tableTitle, tableTitleRow, title);
    }
    // If, for example, list is the first ID not found, id equals R.id.list and the message ends in
    // the package name followed by :id/list. That is the package:type/name form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
