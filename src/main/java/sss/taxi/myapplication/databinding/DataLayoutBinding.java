/*
 * Binds data_layout to typed fields, including the EditText data and the TextView error. inflate
 * produces the view tree and calls bind, which resolves eight children by id in a fixed order and
 * takes the root as diagForm. Only then does bind build the instance through the private
 * constructor. A lookup that comes back null stops the sequence and becomes a NullPointerException
 * carrying that id's resource name.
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

public final class DataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText data;

  @NonNull
  public final LinearLayout diagFon;

  /**
   * Same object as the root returned by getRoot, since bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TableLayout diagTable;

  @NonNull
  public final TableRow diagTableRow;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has passed its null
   * check first.
   */
  private DataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSend, @NonNull EditText data, @NonNull LinearLayout diagFon,
      @NonNull RelativeLayout diagForm, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull TextView error, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.data = data;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.error = error;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. When attachToParent is true the root is added with addView,
   * so parent must then be non-null. bind runs after that, so if it throws, the root has already
   * been added.
   */
  @NonNull
  public static DataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Lookup order decides which id is reported when several are missing. With both button_send
    // and error absent, the break happens at button_send and only that name appears.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.data;
      EditText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // Taken from the root by a cast, which throws ClassCastException for a root of another type.
      // id keeps R.id.diag_fon's value here, which has no effect because id is reassigned before
      // the next break.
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

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DataLayoutBinding((RelativeLayout) rootView, buttonCancel, buttonSend, data,
          diagFon, diagForm, diagTable, diagTableRow, error, title);
    }
    // Only reached by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
