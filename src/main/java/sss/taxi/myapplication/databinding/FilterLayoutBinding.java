/*
 * Gives typed, non-null access to the views of the filter_layout resource. The path runs from
 * inflate, which loads that layout, to bind, which resolves eleven children by ID and then calls
 * the private constructor. A failed lookup throws before construction, so no binding ever exists
 * with a view missing. The RelativeLayout root is stored twice, as rootView and as diagForm.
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

public final class FilterLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot(); it is the very object the constructor also receives as
   * diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bFilterDelete;

  @NonNull
  public final ImageView bFilterEdit;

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

  /**
   * Holds the root view itself, taken by cast in bind, not a separate child, so changes made
   * through it affect getRoot().
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final ListView list;

  @NonNull
  public final TableLayout tableTitle;

  @NonNull
  public final TableRow tableTitleRow;

  @NonNull
  public final TextView title;

  private FilterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bFilterDelete,
      @NonNull ImageView bFilterEdit, @NonNull Button buttonNo, @NonNull TableLayout buttonTable,
      @NonNull TableRow buttonTableRow, @NonNull Button buttonYes,
      @NonNull LinearLayout diagBackground, @NonNull RelativeLayout diagForm,
      @NonNull ListView list, @NonNull TableLayout tableTitle, @NonNull TableRow tableTitleRow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bFilterDelete = bFilterDelete;
    this.bFilterEdit = bFilterEdit;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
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
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent layout params and stays detached until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields the layout's own root, sized by the
    // parent's layout params. Attaching is decided separately below.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true must come with a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order, from b_filter_delete through title. Because id is written
    // before each search, breaking out leaves it pointing at the first view that was not found.
    missingId: {
      id = R.id.b_filter_delete;
      ImageView bFilterDelete = ViewBindings.findChildViewById(rootView, id);
      if (bFilterDelete == null) {
        break missingId;
      }

      id = R.id.b_filter_edit;
      ImageView bFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (bFilterEdit == null) {
        break missingId;
      }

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

      // The root is obtained by cast because findChildViewById searches only its descendants. A
      // non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout diagForm = (RelativeLayout) rootView;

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

      // Runs only when all eleven ID lookups succeeded. The same root object is passed as both the
      // first and the ninth argument.
      return new FilterLayoutBinding((RelativeLayout) rootView, bFilterDelete, bFilterEdit,
          buttonNo, buttonTable, buttonTableRow, buttonYes, diagBackground, diagForm, list,
          tableTitle, tableTitleRow, title);
    }
    // Suppose button_table_row is absent while the five views before it exist. Then id is
    // R.id.button_table_row, and the thrown message ends in the package name followed by
    // :id/button_table_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
