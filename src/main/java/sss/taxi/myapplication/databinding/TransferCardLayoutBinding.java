/*
 * Gives typed access to the views of transfer_card_layout: yes and no buttons, a SeekBar, two text
 * inputs, a title with an info line, and their containers. inflate builds the view tree and passes
 * it to bind. bind looks up each view by id, throws naming the first one that is absent, and
 * otherwise stores all of them in a binding whose fields are final.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class TransferCardLayoutBinding implements ViewBinding {
  /**
   * The same instance as the public diagForm field, so either one reaches the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNo;

  @NonNull
  public final Button bYes;

  /**
   * Typed as SeekBar, although its name suggests a button; a view under this id that is not a
   * SeekBar fails with a ClassCastException in bind.
   */
  @NonNull
  public final SeekBar buttonProgress;

  @NonNull
  public final EditText carCard;

  @NonNull
  public final EditText carSumma;

  /**
   * Looked up by id under the root, unlike diagForm, which is the root itself.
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

  @NonNull
  public final TextView titleInfo;

  /**
   * Takes views that bind has already checked and only assigns them.
   */
  private TransferCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button bNo,
      @NonNull Button bYes, @NonNull SeekBar buttonProgress, @NonNull EditText carCard,
      @NonNull EditText carSumma, @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm,
      @NonNull TableLayout tableButton, @NonNull TableRow tableButtonRow, @NonNull TextView title,
      @NonNull TextView titleInfo) {
    this.rootView = rootView;
    this.bNo = bNo;
    this.bYes = bYes;
    this.buttonProgress = buttonProgress;
    this.carCard = carCard;
    this.carSumma = carSumma;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.tableButton = tableButton;
    this.tableButtonRow = tableButtonRow;
    this.title = title;
    this.titleInfo = titleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters stay unresolved until the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters fit its type; addView below
    // runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.transfer_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw, with id still set to the view that failed. Order
    // matters only for the report: if car_card and title_info are both absent, the message names
    // car_card.
    missingId: {
      id = R.id.b_no;
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      id = R.id.button_progress;
      SeekBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgress == null) {
        break missingId;
      }

      id = R.id.car_card;
      EditText carCard = ViewBindings.findChildViewById(rootView, id);
      if (carCard == null) {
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

      // diag_form needs no search because it is the root; a root that is not a RelativeLayout
      // throws ClassCastException here, after six lookups.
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

      id = R.id.title_info;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      // Runs only when all ten lookups returned views, and the root cast above has already
      // succeeded.
      return new TransferCardLayoutBinding((RelativeLayout) rootView, bNo, bYes, buttonProgress,
          carCard, carSumma, diagFon, diagForm, tableButton, tableButtonRow, title, titleInfo);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message names which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
