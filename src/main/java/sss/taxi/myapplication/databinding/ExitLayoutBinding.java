/*
 * Gives typed, non-null access to the views of the exit_layout resource, a root RelativeLayout
 * plus fifteen children found by ID. Both inflate methods end in bind, and bind is the only path
 * to the private constructor. So any binding that exists holds all sixteen view references. If any
 * ID lookup fails, no binding is made and a NullPointerException naming that ID is thrown. The
 * root view fills both rootView and diagForm.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ExitLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same instance bind also stores in diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bLine3;

  @NonNull
  public final Button bLine4;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow2;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final LinearLayout checkboxFon;

  @NonNull
  public final ImageView checkboxOff;

  @NonNull
  public final ImageView checkboxOn;

  @NonNull
  public final LinearLayout checkboxTable;

  @NonNull
  public final TextView checkboxTitle;

  @NonNull
  public final LinearLayout diagFon;

  /**
   * Never looked up by ID: bind fills it with the root cast to RelativeLayout, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final ImageView imageExit;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private ExitLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bLine3,
      @NonNull Button bLine4, @NonNull Button buttonNo, @NonNull TableLayout buttonTable,
      @NonNull TableRow buttonTableRow2, @NonNull Button buttonYes,
      @NonNull LinearLayout checkboxFon, @NonNull ImageView checkboxOff,
      @NonNull ImageView checkboxOn, @NonNull LinearLayout checkboxTable,
      @NonNull TextView checkboxTitle, @NonNull LinearLayout diagFon,
      @NonNull RelativeLayout diagForm, @NonNull ImageView imageExit, @NonNull TextView msg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bLine3 = bLine3;
    this.bLine4 = bLine4;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow2 = buttonTableRow2;
    this.buttonYes = buttonYes;
    this.checkboxFon = checkboxFon;
    this.checkboxOff = checkboxOff;
    this.checkboxOn = checkboxOn;
    this.checkboxTable = checkboxTable;
    this.checkboxTitle = checkboxTitle;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.imageExit = imageExit;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached and without parent layout params, so the caller is
    // responsible for adding getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that match the parent
    // while still returning the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.exit_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is invoked
      // on null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from b_line3 through title. The first null result breaks out
    // of this labelled block to the throw below, so views later in the order are not checked at
    // all.
    missingId: {
      id = R.id.b_line3;
      Button bLine3 = ViewBindings.findChildViewById(rootView, id);
      if (bLine3 == null) {
        break missingId;
      }

      id = R.id.b_line4;
      Button bLine4 = ViewBindings.findChildViewById(rootView, id);
      if (bLine4 == null) {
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

      id = R.id.button_table_row2;
      TableRow buttonTableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableRow2 == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.checkbox_fon;
      LinearLayout checkboxFon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFon == null) {
        break missingId;
      }

      id = R.id.checkbox_off;
      ImageView checkboxOff = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOff == null) {
        break missingId;
      }

      id = R.id.checkbox_on;
      ImageView checkboxOn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOn == null) {
        break missingId;
      }

      id = R.id.checkbox_table;
      LinearLayout checkboxTable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTable == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // The root is not a descendant of itself, so it cannot be found with findChildViewById. It
      // is cast directly instead, and a root of any other type throws ClassCastException at this
      // point.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.image_exit;
      ImageView imageExit = ViewBindings.findChildViewById(rootView, id);
      if (imageExit == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups succeed. The root is passed twice, once as rootView
      // and once as diagForm.
      return new ExitLayoutBinding((RelativeLayout) rootView, bLine3, bLine4, buttonNo,
          buttonTable, buttonTableRow2, buttonYes, checkboxFon, checkboxOff, checkboxOn,
          checkboxTable, checkboxTitle, diagFon, diagForm, imageExit, msg, title);
    }
    // id still holds the ID whose lookup returned null. For example, if checkbox_on is the first
    // missing view, the message ends in the package name followed by :id/checkbox_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
