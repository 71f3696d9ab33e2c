/*
 * Gives typed, non-null access to the views of the lang_layout resource, a root RelativeLayout
 * with nine required children. inflate loads the layout and always finishes in bind, the only
 * caller of the private constructor. bind checks each child by ID and throws on the first one
 * absent, so every built binding is complete. The root is kept under two names, rootView and
 * diagForm.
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

public final class LangLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); it is the same reference that bind stores in diagForm.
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
  public final LinearLayout diagBackground;

  /**
   * Set from the root cast in bind, not from any child lookup, so it always equals rootView.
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

  private LangLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull Button buttonYes, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull ListView list, @NonNull TableLayout tableTitle,
      @NonNull TableRow tableTitleRow, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static LangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached; the caller has to add getRoot() to a
    // window or view group before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attach is false so the call returns the
    // layout's own root, and attaching happens below.
    View root = inflater.inflate(R.layout.lang_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, on a break, it names the first missing child. The
    // remaining lookups do not run.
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

      // The root cannot be found among its own descendants, so it is cast instead. A root that is
      // not a RelativeLayout throws ClassCastException.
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

      // Reached only after all nine lookups return non-null views.
      return new LangLayoutBinding((RelativeLayout) rootView, buttonNo, buttonTable, buttonTableRow,
          buttonYes, diagBackground, diagForm, list, tableTitle, tableTitleRow, title);
    }
    // For example, if list is the first missing view, id equals R.id.list and the message ends in
    // the package name followed by :id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
