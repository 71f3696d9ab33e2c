/*
 * Gives typed, non-null references to the views of the oplata_layout resource, among them the
 * ListView list, the EditText bonusSumma and the buttons buttonDelete, buttonNo and buttonOk.
 * inflate builds the tree from R.layout.oplata_layout and hands it to bind, which can also wrap a
 * tree that already exists. bind checks fourteen ids below the root in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned instance never holds a missing
 * view. Its fields include three TableLayout and TableRow pairs.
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

public final class OplataLayoutBinding implements ViewBinding {
  /**
   * Same view as diagForm; both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bonusSumma;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Set to the root in bind, not found by id, so it always equals getRoot().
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
  public final TableLayout tableBonus;

  @NonNull
  public final TableRow tableBonusRow;

  @NonNull
  public final TableLayout tableTitle;

  @NonNull
  public final TableRow tableTitleRow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleBonus;

  /**
   * Private so instances come only from bind, after all fourteen lookups have returned views.
   */
  private OplataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText bonusSumma,
      @NonNull Button buttonDelete, @NonNull Button buttonNo, @NonNull Button buttonOk,
      @NonNull LinearLayout diagBackground, @NonNull RelativeLayout diagForm,
      @NonNull TableLayout diagTable, @NonNull TableRow diagTableRow, @NonNull ListView list,
      @NonNull TableLayout tableBonus, @NonNull TableRow tableBonusRow,
      @NonNull TableLayout tableTitle, @NonNull TableRow tableTitleRow, @NonNull TextView title,
      @NonNull TextView titleBonus) {
    this.rootView = rootView;
    this.bonusSumma = bonusSumma;
    this.buttonDelete = buttonDelete;
    this.buttonNo = buttonNo;
    this.buttonOk = buttonOk;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.list = list;
    this.tableBonus = tableBonus;
    this.tableBonusRow = tableBonusRow;
    this.tableTitle = tableTitle;
    this.tableTitleRow = tableTitleRow;
    this.title = title;
    this.titleBonus = titleBonus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OplataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_* attributes are ignored and nothing is attached, which leaves
    // placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OplataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the parent only supplies layout params, and the addView
    // below attaches once when attachToParent is true.
    View root = inflater.inflate(R.layout.oplata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OplataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so id always holds the last id tried, and a later view is
      // looked up only when every earlier one was found.
      id = R.id.bonus_summa;
      EditText bonusSumma = ViewBindings.findChildViewById(rootView, id);
      if (bonusSumma == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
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

      // findChildViewById does not match the view it starts from, so the root is taken directly;
      // if the root is not a RelativeLayout, this cast throws ClassCastException.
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

      id = R.id.table_bonus;
      TableLayout tableBonus = ViewBindings.findChildViewById(rootView, id);
      if (tableBonus == null) {
        break missingId;
      }

      id = R.id.table_bonus_row;
      TableRow tableBonusRow = ViewBindings.findChildViewById(rootView, id);
      if (tableBonusRow == null) {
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

      id = R.id.title_bonus;
      TextView titleBonus = ViewBindings.findChildViewById(rootView, id);
      if (titleBonus == null) {
        break missingId;
      }

      // Reached only after every check passed; rootView and diagForm receive the same object.
      return new OplataLayoutBinding((RelativeLayout) rootView, bonusSumma, buttonDelete, buttonNo,
          buttonOk, diagBackground, diagForm, diagTable, diagTableRow, list, tableBonus,
          tableBonusRow, tableTitle, tableTitleRow, title, titleBonus);
    }
    // Example: if only title_bonus is absent, the thirteen earlier checks pass, id is
    // R.id.title_bonus, and the message names package:id/title_bonus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
