/*
 * Maps the activity_park layout onto typed, final view fields. Inflating goes through the
 * three-argument inflate, which creates the tree and calls bind. bind searches for thirteen child
 * views by id in declaration order and stops at the first one that is absent. Because it
 * constructs the binding only after every search succeeds, callers can use any field without a
 * null check. A missing view surfaces as a NullPointerException naming its id rather than as a
 * partly built object.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ActivityParkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout itself, the same object returned by getRoot(), rather than a
   * child found by id.
   */
  @NonNull
  public final RelativeLayout ParkForm;

  @NonNull
  public final ImageView bAdd;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bNo;

  @NonNull
  public final Button bTitle;

  @NonNull
  public final Button bYes;

  @NonNull
  public final CheckBox parkCheckbox;

  @NonNull
  public final EditText parkId;

  @NonNull
  public final EditText parkPass;

  @NonNull
  public final TextView parkResult;

  @NonNull
  public final TableLayout tableButton;

  @NonNull
  public final TableRow tableButtonRow;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null views.
   */
  private ActivityParkBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ParkForm,
      @NonNull ImageView bAdd, @NonNull ImageView bBack, @NonNull Button bNo, @NonNull Button bTitle,
      @NonNull Button bYes, @NonNull CheckBox parkCheckbox, @NonNull EditText parkId,
      @NonNull EditText parkPass, @NonNull TextView parkResult, @NonNull TableLayout tableButton,
      @NonNull TableRow tableButtonRow, @NonNull TableLayout titleTable,
      @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.ParkForm = ParkForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bNo = bNo;
    this.bTitle = bTitle;
    this.bYes = bYes;
    this.parkCheckbox = parkCheckbox;
    this.parkId = parkId;
    this.parkPass = parkPass;
    this.parkResult = parkResult;
    this.tableButton = tableButton;
    this.tableButtonRow = tableButtonRow;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent, so the inflated root is attached to nothing until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the root's layout parameters be resolved against it.
    // attachToRoot stays false so attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_park, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the code after it. id is reassigned
    // before each lookup, so it then names the view that was not found.
    missingId: {
      // The root needs no lookup, but the cast throws ClassCastException if the bound view is not
      // a RelativeLayout.
      RelativeLayout ParkForm = (RelativeLayout) rootView;

      id = R.id.b_add;
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_no;
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      id = R.id.park_checkbox;
      // The found view is cast to the declared type at this assignment. A view with this id but of
      // another class causes a ClassCastException, not the missing-id error.
      CheckBox parkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (parkCheckbox == null) {
        break missingId;
      }

      id = R.id.park_id;
      EditText parkId = ViewBindings.findChildViewById(rootView, id);
      if (parkId == null) {
        break missingId;
      }

      id = R.id.park_pass;
      EditText parkPass = ViewBindings.findChildViewById(rootView, id);
      if (parkPass == null) {
        break missingId;
      }

      id = R.id.park_result;
      // This lookup is declared as a TextView, so any TextView subclass found under this id is
      // accepted.
      TextView parkResult = ViewBindings.findChildViewById(rootView, id);
      if (parkResult == null) {
        break missingId;
      }

      id = R.id.table_button;
      TableLayout tableButton = ViewBindings.findChildViewById(rootView, id);
      if (tableButton == null) {
        break missingId;
      }

      id = R.id.table_button_row;
      TableRow tableButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (tableButtonRow == null) {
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

      // This line is reached only after all thirteen lookups returned non-null views.
      return new ActivityParkBinding((RelativeLayout) rootView, ParkForm, bAdd, bBack, bNo, bTitle,
          bYes, parkCheckbox, parkId, parkPass, parkResult, tableButton, tableButtonRow, titleTable,
          titleTableRow);
    }
    // Example: if park_pass is absent, the first seven lookups pass and id remains R.id.park_pass,
    // so the message ends with that id's full resource name. Only the first missing view, in the
    // order above, is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
