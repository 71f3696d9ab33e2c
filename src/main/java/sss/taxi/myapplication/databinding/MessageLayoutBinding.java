/*
 * Gives typed, non-null references to the views of the message_layout resource, including the
 * EditText carMessage. inflate builds the tree from R.layout.message_layout and hands it to bind,
 * which can also be called on a tree that already exists. bind checks seven ids below the root in
 * a fixed order and throws a NullPointerException naming the first one absent, so no instance is
 * built with a missing view.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class MessageLayoutBinding implements ViewBinding {
  /**
   * Shared with diagForm: both point at the root view passed to bind.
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
  public final EditText carMessage;

  @NonNull
  public final LinearLayout diagFon;

  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TextView title;

  private MessageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow, @NonNull Button buttonYes,
      @NonNull EditText carMessage, @NonNull LinearLayout diagFon,
      @NonNull RelativeLayout diagForm, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.carMessage = carMessage;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are dropped and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the root is added at most once, by the addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.car_message;
      EditText carMessage = ViewBindings.findChildViewById(rootView, id);
      if (carMessage == null) {
        break missingId;
      }

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // This is the root itself, not a child, since findChildViewById never matches the view it
      // starts from; the cast requires the layout root to be a RelativeLayout.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root appears twice, as rootView and as
      // diagForm.
      return new MessageLayoutBinding((RelativeLayout) rootView, buttonNo, buttonTable,
          buttonTableRow, buttonYes, carMessage, diagFon, diagForm, title);
    }
    // id still holds the id whose lookup failed, e.g. R.id.car_message when only that view is
    // absent, and getResourceName expands it to package:id/car_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
