/*
 * Gives typed, non-null references to the views of the login_layout resource, so callers need no
 * repeated lookups. An instance comes either from inflate, which builds the tree from
 * R.layout.login_layout, or from bind, which takes a tree that already exists; both paths end in
 * bind. bind looks up each required id below the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when every
 * view was found. All fields are final and set once by the private constructor.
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

public final class LoginLayoutBinding implements ViewBinding {
  /**
   * Same object as diagForm, since bind passes the root for both; getRoot hands it back.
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

  /**
   * Never found by id: bind stores the root itself here, so this always equals getRoot().
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TextView error2;

  @NonNull
  public final EditText lCode;

  @NonNull
  public final EditText lMobil;

  @NonNull
  public final EditText lPassword;

  @NonNull
  public final TableLayout mobilTable;

  @NonNull
  public final TableRow mobilTableRow;

  @NonNull
  public final TextView title;

  /**
   * Private so each instance comes through bind, which calls it only after every lookup has
   * returned a view.
   */
  private LoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow, @NonNull Button buttonYes,
      @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm, @NonNull TextView error2,
      @NonNull EditText lCode, @NonNull EditText lMobil, @NonNull EditText lPassword,
      @NonNull TableLayout mobilTable, @NonNull TableRow mobilTableRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.error2 = error2;
    this.lCode = lCode;
    this.lMobil = lMobil;
    this.lPassword = lPassword;
    this.mobilTable = mobilTable;
    this.mobilTableRow = mobilTableRow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are ignored and the result is not
   * attached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attach is forced to false, and the addView below
    // does the attaching, once, when attachToParent is true.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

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

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root is cast and used
      // directly; a root that is not a RelativeLayout fails with ClassCastException at this step.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.error2;
      TextView error2 = ViewBindings.findChildViewById(rootView, id);
      if (error2 == null) {
        break missingId;
      }

      id = R.id.l_code;
      EditText lCode = ViewBindings.findChildViewById(rootView, id);
      if (lCode == null) {
        break missingId;
      }

      id = R.id.l_mobil;
      EditText lMobil = ViewBindings.findChildViewById(rootView, id);
      if (lMobil == null) {
        break missingId;
      }

      id = R.id.l_password;
      EditText lPassword = ViewBindings.findChildViewById(rootView, id);
      if (lPassword == null) {
        break missingId;
      }

      id = R.id.mobil_table;
      TableLayout mobilTable = ViewBindings.findChildViewById(rootView, id);
      if (mobilTable == null) {
        break missingId;
      }

      id = R.id.mobil_table_row;
      TableRow mobilTableRow = ViewBindings.findChildViewById(rootView, id);
      if (mobilTableRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LoginLayoutBinding((RelativeLayout) rootView, buttonNo, buttonTable,
          buttonTableRow, buttonYes, diagFon, diagForm, error2, lCode, lMobil, lPassword,
          mobilTable, mobilTableRow, title);
    }
    // Example: if only l_code is absent, the checks from button_no to error2 pass, id is left at
    // R.id.l_code, and getResourceName turns it into the full package:id/l_code name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
