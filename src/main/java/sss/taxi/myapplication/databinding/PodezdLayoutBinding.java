/*
 * Binds the podezd_layout view tree to typed fields: two buttons, two text inputs, a background
 * container, a button table with its row, and a title. inflate reads R.layout.podezd_layout and
 * sends the root to bind, which fetches eight descendants by id in turn and wraps them in an
 * object whose fields are fixed once built. The RelativeLayout root also serves as diagForm. Any
 * missing id ends bind with a NullPointerException naming it.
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

/**
 * Created only by bind, since the constructor is private.
 */
public final class PodezdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNo;

  @NonNull
  public final Button bYes;

  @NonNull
  public final LinearLayout diagFon;

  /**
   * The root itself, not a looked-up child, so it equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final EditText podezd;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TableLayout tableButton;

  @NonNull
  public final TableRow tableButtonRow;

  @NonNull
  public final TextView title;

  /**
   * All views arrive non-null because bind returns early on any null lookup.
   */
  private PodezdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bNo,
      @NonNull Button bYes, @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm,
      @NonNull EditText podezd, @NonNull EditText remark, @NonNull TableLayout tableButton,
      @NonNull TableRow tableButtonRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.bNo = bNo;
    this.bYes = bYes;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.podezd = podezd;
    this.remark = remark;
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
  public static PodezdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from its XML attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodezdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater hands back the layout's root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.podezd_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodezdLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.b_no;
      // Lookups search descendants of rootView only, so an id on the root cannot satisfy them.
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      id = R.id.diag_fon;
      LinearLayout diagFon = ViewBindings.findChildViewById(rootView, id);
      if (diagFon == null) {
        break missingId;
      }

      // Skips the lookup because the form is the root; a root of any other type throws
      // ClassCastException at this cast.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.podezd;
      EditText podezd = ViewBindings.findChildViewById(rootView, id);
      if (podezd == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all eight lookups found a view.
      return new PodezdLayoutBinding((RelativeLayout) rootView, bNo, bYes, diagFon, diagForm,
          podezd, remark, tableButton, tableButtonRow, title);
    }
    // id still holds the value from the failed step, so the message gives that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
