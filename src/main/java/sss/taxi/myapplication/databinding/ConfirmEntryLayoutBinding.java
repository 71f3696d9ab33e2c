/*
 * Binds the confirm_entry_layout resource to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds each required child by id and passes them all to the private
 * constructor. The result holds final references to fourteen views plus the root, and diagForm and
 * the root are the same RelativeLayout object. If any required child is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding is returned only with every field
 * set.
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

public final class ConfirmEntryLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind stores the same object in diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bLine3;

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

  /**
   * checkboxOff and checkboxOn are both required ImageViews. This class only finds them and sets
   * no state on either.
   */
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
   * Not looked up by id. bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up
   * argument is non-null.
   */
  private ConfirmEntryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bLine3,
      @NonNull Button buttonNo, @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow2,
      @NonNull Button buttonYes, @NonNull LinearLayout checkboxFon, @NonNull ImageView checkboxOff,
      @NonNull ImageView checkboxOn, @NonNull LinearLayout checkboxTable,
      @NonNull TextView checkboxTitle, @NonNull LinearLayout diagFon,
      @NonNull RelativeLayout diagForm, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.bLine3 = bLine3;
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
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ConfirmEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root gets layout params
   * built for that parent type while attaching is done here by addView. attachToParent true
   * therefore needs a non-null parent. bind runs after the addView, so if it throws, the root has
   * already been added.
   */
  @NonNull
  public static ConfirmEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, for example one inflated elsewhere, as long as it is a RelativeLayout with
   * all thirteen looked-up ids beneath it.
   */
  @NonNull
  public static ConfirmEntryLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed. Example: if b_line3 is found but button_no is not, the break
    // happens with id = R.id.button_no, and the message names that resource.
    missingId: {
      id = R.id.b_line3;
      Button bLine3 = ViewBindings.findChildViewById(rootView, id);
      if (bLine3 == null) {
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

      // A cast, not a lookup, so id is left unchanged here. A root of the wrong type fails at this
      // line with ClassCastException instead of the missing-view message.
      RelativeLayout diagForm = (RelativeLayout) rootView;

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

      return new ConfirmEntryLayoutBinding((RelativeLayout) rootView, bLine3, buttonNo,
          buttonTable, buttonTableRow2, buttonYes, checkboxFon, checkboxOff, checkboxOn,
          checkboxTable, checkboxTitle, diagFon, diagForm, msg, title);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. Only a
    // break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
