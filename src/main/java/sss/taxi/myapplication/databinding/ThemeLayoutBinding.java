/*
 * Binds a theme_layout tree: an OK button, a list, a title, and tables with their rows. The root
 * itself is also exposed as the form field. Inflation hands the root to bind, which resolves each
 * child by ID in a fixed order. bind returns a binding only when all of them exist and throws an
 * exception naming the first missing ID otherwise.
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
 * Связывание для {@link R.layout theme_layout}.
 */
@SuppressWarnings("ALL")
public final class ThemeLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same object is also stored in diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and getRoot always refer
   * to one object.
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
   * Receives the root twice, once as rootView and once as diagForm, both from the same reference
   * passed by bind.
   */
  private ThemeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOk,
      @NonNull LinearLayout diagBackground, @NonNull RelativeLayout diagForm,
      @NonNull TableLayout diagTable, @NonNull TableRow diagTableRow, @NonNull ListView list,
      @NonNull TableLayout tableTitle, @NonNull TableRow tableTitleRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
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
  public static ThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.theme_layout, parent, false);
    // Attaching is manual; a null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first two lookups run before the root is cast, so a missing button_ok or
      // diag_background is reported even when the root is not a RelativeLayout.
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

      // The root view itself is the dialog form.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      // By this point the root has been cast for diagForm, so a root of another class has already
      // failed with ClassCastException before these remaining lookups.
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

      // The same root reference is passed for both rootView and diagForm; the cast here cannot
      // fail, because the earlier cast already succeeded.
      return new ThemeLayoutBinding((RelativeLayout) rootView, buttonOk, diagBackground, diagForm,
          diagTable, diagTableRow, list, tableTitle, tableTitleRow, title);
    }
    // Reached only through a break; getResourceName turns the saved ID into its resource name and
    // throws Resources.NotFoundException if it cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
