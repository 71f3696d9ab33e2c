/*
 * Gives typed, non-null access to the views of the address_layout resource. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up every required child and throws on the first one absent.
 * Otherwise bind hands all references to the private constructor. The resulting object never
 * changes, and getRoot returns the same top view that diagForm holds.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class AddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bAdd;

  @NonNull
  public final ImageView bDown;

  @NonNull
  public final ImageView bUp;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Not a child: bind assigns the root itself here, so diagForm and rootView reference one object.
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
  public final TextView title;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * Private and reached only from bind after every lookup has succeeded, which is what makes the
   * non-null field annotations hold.
   */
  private AddressLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bAdd,
      @NonNull ImageView bDown, @NonNull ImageView bUp, @NonNull Button buttonDelete,
      @NonNull Button buttonNo, @NonNull Button buttonOk, @NonNull LinearLayout diagBackground,
      @NonNull RelativeLayout diagForm, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull ListView list, @NonNull TextView title,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.bAdd = bAdd;
    this.bDown = bDown;
    this.bUp = bUp;
    this.buttonDelete = buttonDelete;
    this.buttonNo = buttonNo;
    this.buttonOk = buttonOk;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.list = list;
    this.title = title;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the call returns the layout's own root,
    // which bind needs; inflating with true would return the parent instead. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.address_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Leaving this block through break means a lookup failed and id holds that lookup's id;
    // falling through to the return means all views were found.
    missingId: {
      // Lookups run in this fixed order, so the error names the earliest absent view: if b_add is
      // found but b_down is not, the break leaves id equal to R.id.b_down.
      id = R.id.b_add;
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_down;
      ImageView bDown = ViewBindings.findChildViewById(rootView, id);
      if (bDown == null) {
        break missingId;
      }

      id = R.id.b_up;
      ImageView bUp = ViewBindings.findChildViewById(rootView, id);
      if (bUp == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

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

      // diag_form is the root's own view, so it is cast instead of searched for; a root of any
      // other type makes this cast throw ClassCastException.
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

      return new AddressLayoutBinding((RelativeLayout) rootView, bAdd, bDown, bUp, buttonDelete,
          buttonNo, buttonOk, diagBackground, diagForm, diagTable, diagTableRow, list, title,
          titleTable, titleTableRow);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
