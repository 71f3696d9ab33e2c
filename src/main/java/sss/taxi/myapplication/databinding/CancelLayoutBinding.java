/*
 * Collects the views of the cancel_layout resource into typed fields so callers avoid their own id
 * lookups. The inflate overloads create the tree and pass it to bind, and bind also accepts a tree
 * inflated elsewhere. bind looks up each required child in a fixed order and throws with the name
 * of the first absent one. Otherwise it hands every reference to the private constructor. diagForm
 * is the root itself rather than a child, so it and getRoot return the same object.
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

public final class CancelLayoutBinding implements ViewBinding {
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
  public final LinearLayout diagBackground;

  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView message;

  /**
   * Typed as EditText so callers can read and change its text without casting.
   */
  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView title;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  @NonNull
  public final TableRow titleTableRow2;

  /**
   * Private; bind invokes it only once every lookup has returned non-null, so no field is ever
   * null.
   */
  private CancelLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull Button buttonYes, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull ListView list, @NonNull TextView message,
      @NonNull EditText remark, @NonNull TextView title, @NonNull TableLayout titleTable,
      @NonNull TableRow titleTableRow, @NonNull TableRow titleTableRow2) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.list = list;
    this.message = message;
    this.remark = remark;
    this.title = title;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
    this.titleTableRow2 = titleTableRow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root comes back detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that this call returns the layout root; inflating
    // with true would hand back the parent instead.
    View root = inflater.inflate(R.layout.cancel_layout, parent, false);
    // Callers passing true must also pass a parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed and jumps to the throw below; falling through
    // returns a complete binding.
    missingId: {
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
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

      // Uses the root instead of a child search because diag_form names the root; a root that is
      // not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.title_table_row2;
      TableRow titleTableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTableRow2 == null) {
        break missingId;
      }

      return new CancelLayoutBinding((RelativeLayout) rootView, buttonNo, buttonTable,
          buttonTableRow, buttonYes, diagBackground, diagForm, list, message, remark, title,
          titleTable, titleTableRow, titleTableRow2);
    }
    // For example, a layout without remark, but with every earlier view, breaks with id equal to
    // R.id.remark, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
