/*
 * Binds the params_layout view tree to typed fields so callers can reach its views without their
 * own id lookups. The inflate overloads build the tree from R.layout.params_layout and hand its
 * root to bind, which finds each required descendant by id and packs the results into one object
 * whose fields never change afterward. The root must be a RelativeLayout. If any of the sixteen
 * looked-up views is absent, bind throws a NullPointerException naming the first one it misses.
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
 * Instances come from bind, directly or through inflate, because the constructor is private.
 */
public final class ParamsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bFindClear;

  @NonNull
  public final ImageView bFindStart;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonFind;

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
   * Points at the same RelativeLayout as rootView, since bind takes it from the root rather than
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TableLayout diagTable;

  @NonNull
  public final TableRow diagTableRow;

  @NonNull
  public final TableLayout findTable;

  @NonNull
  public final TableRow findTableRow;

  @NonNull
  public final EditText findText;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  /**
   * Every argument has already been checked for null by bind, so no field of a built binding is
   * null.
   */
  private ParamsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bFindClear,
      @NonNull ImageView bFindStart, @NonNull ImageView buttonBack, @NonNull ImageView buttonFind,
      @NonNull Button buttonNo, @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull Button buttonYes, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull TableLayout findTable,
      @NonNull TableRow findTableRow, @NonNull EditText findText, @NonNull ListView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bFindClear = bFindClear;
    this.bFindStart = bFindStart;
    this.buttonBack = buttonBack;
    this.buttonFind = buttonFind;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.findTable = findTable;
    this.findTableRow = findTableRow;
    this.findText = findText;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the lookups were made under, the same object held in diagForm.
    return rootView;
  }

  @NonNull
  public static ParamsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes from the XML, and the tree
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params suited to
    // that parent, while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.params_layout, parent, false);
    // Attaching by hand keeps bind working on the inflated root rather than on the parent, which
    // the inflater would return if it attached itself; attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.b_find_clear;
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must sit below it.
      ImageView bFindClear = ViewBindings.findChildViewById(rootView, id);
      if (bFindClear == null) {
        break missingId;
      }

      id = R.id.b_find_start;
      ImageView bFindStart = ViewBindings.findChildViewById(rootView, id);
      if (bFindStart == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_find;
      ImageView buttonFind = ViewBindings.findChildViewById(rootView, id);
      if (buttonFind == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the layout must declare button_Table with exactly this
      // capital T.
      id = R.id.button_Table;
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

      // No lookup is made here, so id keeps the previous value; a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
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

      id = R.id.find_text;
      EditText findText = ViewBindings.findChildViewById(rootView, id);
      if (findText == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded; the root is cast again for the
      // rootView field.
      return new ParamsLayoutBinding((RelativeLayout) rootView, bFindClear, bFindStart, buttonBack,
          buttonFind, buttonNo, buttonTable, buttonTableRow, buttonYes, diagBackground, diagForm,
          diagTable, diagTableRow, findTable, findTableRow, findText, list, title);
    }
    // id still holds the failed lookup's value, so if button_yes is absent, the message gives its
    // package:type/entry name and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
