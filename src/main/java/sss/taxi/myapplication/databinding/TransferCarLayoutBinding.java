/*
 * Gives typed access to the views of transfer_car_layout: two buttons, two text inputs, a title
 * and their container layouts. The inflate overloads inflate the layout and call bind. bind
 * resolves each view by id and either throws, naming the first absent id, or builds the binding,
 * whose fields then never change.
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

public final class TransferCarLayoutBinding implements ViewBinding {
  /**
   * The same object as diagForm; both come from the one view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNo;

  @NonNull
  public final Button bYes;

  @NonNull
  public final EditText carCode;

  @NonNull
  public final EditText carSumma;

  /**
   * Found by id below the root, so it is a different view from diagForm.
   */
  @NonNull
  public final LinearLayout diagFon;

  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TableLayout tableButton;

  @NonNull
  public final TableRow tableButtonRow;

  @NonNull
  public final TextView title;

  /**
   * Stores references only; it is reached through bind once all lookups have returned a view.
   */
  private TransferCarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bNo,
      @NonNull Button bYes, @NonNull EditText carCode, @NonNull EditText carSumma,
      @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm,
      @NonNull TableLayout tableButton, @NonNull TableRow tableButtonRow,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bNo = bNo;
    this.bYes = bYes;
    this.carCode = carCode;
    this.carSumma = carSumma;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.tableButton = tableButton;
    this.tableButtonRow = tableButtonRow;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout parameters; attaching
    // waits for the check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_car_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from any lookup jumps past the return to the throw. Checks run in the order shown, so
    // when b_yes and title are both absent, only b_yes is named.
    missingId: {
      id = R.id.b_no;
      // A view with this id but of a class other than Button throws ClassCastException on
      // assignment, not the missing-view exception.
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      id = R.id.car_code;
      EditText carCode = ViewBindings.findChildViewById(rootView, id);
      if (carCode == null) {
        break missingId;
      }

      id = R.id.car_summa;
      EditText carSumma = ViewBindings.findChildViewById(rootView, id);
      if (carSumma == null) {
        break missingId;
      }

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // The root itself serves as diag_form, so no lookup is made; a root that is not a
      // RelativeLayout throws ClassCastException here, after the first five lookups have run.
      RelativeLayout diagForm = (RelativeLayout) rootView;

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TransferCarLayoutBinding((RelativeLayout) rootView, bNo, bYes, carCode, carSumma,
          diagFon, diagForm, tableButton, tableButtonRow, title);
    }
    // The id left in the variable is the lookup that failed, and its resource name is added to the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
