/*
 * Binds the promocode_layout view tree to typed fields: an input, an image, an error text, two
 * buttons, a background, a table with its row, and a title. inflate builds the tree from
 * R.layout.promocode_layout and passes its root to bind, which looks up nine descendants by id in
 * a fixed order and stores them in one object. The root must be a RelativeLayout and is reused as
 * diagForm. The first missing id makes bind throw a NullPointerException naming it, so a returned
 * binding always has every field set.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The constructor is private, leaving bind as the only way to build one.
 */
public final class PromocodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final LinearLayout diagFon;

  /**
   * Taken from the root instead of a lookup, so it is the same object as rootView.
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
  public final ImageView imagePromocode;

  @NonNull
  public final EditText promocode;

  @NonNull
  public final TextView title;

  /**
   * bind calls this only after each view has been found, so none of these fields is null.
   */
  private PromocodeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSend, @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm,
      @NonNull TableLayout diagTable, @NonNull TableRow diagTableRow, @NonNull TextView error,
      @NonNull ImageView imagePromocode, @NonNull EditText promocode, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSend = buttonSend;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.error = error;
    this.imagePromocode = imagePromocode;
    this.promocode = promocode;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unused and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromocodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root; the parent
    // just supplies the layout-params type.
    View root = inflater.inflate(R.layout.promocode_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromocodeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById looks only below rootView, so each id must name a descendant.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // Needs no id check since the form is the root; a non-RelativeLayout root fails here with
      // ClassCastException.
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

      id = R.id.image_promocode;
      ImageView imagePromocode = ViewBindings.findChildViewById(rootView, id);
      if (imagePromocode == null) {
        break missingId;
      }

      id = R.id.promocode;
      EditText promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new PromocodeLayoutBinding((RelativeLayout) rootView, buttonCancel, buttonSend, diagFon,
          diagForm, diagTable, diagTableRow, error, imagePromocode, promocode, title);
    }
    // Uses the id from the lookup that failed, so if error is absent the message names that view,
    // and promocode and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
