/*
 * Gives typed, non-null access to the views of the entry_layout resource. Either inflate method
 * loads that layout and passes its root to bind, which looks up eight children by ID and hands
 * them to the private constructor. Because bind throws on the first absent ID, a built binding
 * always holds every field. The root must be a RelativeLayout, and it fills both rootView and
 * diagForm, so those two names point at one view.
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

public final class EntryLayoutBinding implements ViewBinding {
  /**
   * Set once in the constructor and exposed only through getRoot(); the same object is also
   * published as diagForm.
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
  public final LinearLayout diagFon;

  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final ImageView imageEntry;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private EntryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull Button buttonYes, @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm,
      @NonNull ImageView imageEntry, @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.imageEntry = imageEntry;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply and nothing is attached,
    // so the caller must place getRoot() into a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can size the root with the
    // parent's layout params; attaching is done by hand below, which lets bind receive the bare
    // root in both cases.
    View root = inflater.inflate(R.layout.entry_layout, parent, false);
    if (attachToParent) {
      // Precondition: calling with attachToParent true and a null parent makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view, and the lookups after it never run.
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

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // The root is taken by cast instead of by ID, since findChildViewById searches only the
      // root's descendants; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.image_entry;
      ImageView imageEntry = ViewBindings.findChildViewById(rootView, id);
      if (imageEntry == null) {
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

      return new EntryLayoutBinding((RelativeLayout) rootView, buttonNo, buttonTable,
          buttonTableRow, buttonYes, diagFon, diagForm, imageEntry, msg, title);
    }
    // For example, with button_yes absent but the four views before it found, id still holds
    // R.id.button_yes and the message ends in the package name followed by :id/button_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
