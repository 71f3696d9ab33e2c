/*
 * Binds the pay_layout view tree to typed fields, either by inflating R.layout.pay_layout or by
 * taking a root the caller already has. Both paths end in bind, which looks up nine descendants by
 * id in a fixed order and builds one object holding them. The root itself must be a RelativeLayout
 * and doubles as the dialog form. A missing view ends the lookups with a NullPointerException
 * naming it.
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

/**
 * Built only through bind, since the constructor is private.
 */
public final class PayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Holds the root itself, so it and getRoot return the same object.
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

  /**
   * bind passes only non-null views here, so no field of a built binding is null.
   */
  private PayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonPay, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull ListView list, @NonNull TableLayout tableTitle,
      @NonNull TableRow tableTitleRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPay = buttonPay;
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
    // Returns the root given to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static PayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout attributes from the XML are dropped and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching happens separately, so the value passed
    // to bind is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.pay_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // The lookup covers descendants of rootView only; an id set on the root itself would not be
      // found.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_pay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.diag_background;
      LinearLayout diagBackground = ViewBindings.findChildViewById(rootView, id);
      if (diagBackground == null) {
        break missingId;
      }

      // The form is the root, so no id is checked; a root of another type throws
      // ClassCastException before the later lookups run.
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

      // Reached only when all nine lookups returned views.
      return new PayLayoutBinding((RelativeLayout) rootView, buttonCancel, buttonPay,
          diagBackground, diagForm, diagTable, diagTableRow, list, tableTitle, tableTitleRow,
          title);
    }
    // id was last set by the lookup that failed, so the message names that view's full resource
    // name; with several absent, only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
