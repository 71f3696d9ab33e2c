/*
 * Binds the rating_layout resource to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id and hands them all to the private
 * constructor, which stores them in final public fields. Because any failed lookup throws instead
 * of returning, every field of a returned instance is non-null. The root must be a RelativeLayout,
 * and it is stored twice, as rootView and as diagForm.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Instances come only from inflate or bind because the constructor is private, and the fields
 * never change after construction.
 */
public final class RatingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same view object as diagForm.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout actionTable;

  @NonNull
  public final TableRow actionTableRow;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final LinearLayout diagFon;

  /**
   * The root view itself, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final ListView list;

  @NonNull
  public final EditText otzuv;

  /**
   * First of five LinearLayouts, rating_fon1 to rating_fon5, paired by number with ratingImage1 to
   * ratingImage5; bind checks all ten, so a layout lacking any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout ratingFon1;

  @NonNull
  public final LinearLayout ratingFon2;

  @NonNull
  public final LinearLayout ratingFon3;

  @NonNull
  public final LinearLayout ratingFon4;

  @NonNull
  public final LinearLayout ratingFon5;

  @NonNull
  public final ImageView ratingImage1;

  @NonNull
  public final ImageView ratingImage2;

  @NonNull
  public final ImageView ratingImage3;

  @NonNull
  public final ImageView ratingImage4;

  @NonNull
  public final ImageView ratingImage5;

  @NonNull
  public final TableLayout tableButton;

  @NonNull
  public final TableRow tableButtonRow;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as bind passes them and checks nothing itself, so it relies on bind
   * having rejected every null lookup first.
   */
  private RatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout actionTable,
      @NonNull TableRow actionTableRow, @NonNull Button buttonNo, @NonNull Button buttonYes,
      @NonNull LinearLayout diagFon, @NonNull RelativeLayout diagForm, @NonNull ListView list,
      @NonNull EditText otzuv, @NonNull LinearLayout ratingFon1, @NonNull LinearLayout ratingFon2,
      @NonNull LinearLayout ratingFon3, @NonNull LinearLayout ratingFon4,
      @NonNull LinearLayout ratingFon5, @NonNull ImageView ratingImage1,
      @NonNull ImageView ratingImage2, @NonNull ImageView ratingImage3,
      @NonNull ImageView ratingImage4, @NonNull ImageView ratingImage5,
      @NonNull TableLayout tableButton, @NonNull TableRow tableButtonRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTable = actionTable;
    this.actionTableRow = actionTableRow;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.diagFon = diagFon;
    this.diagForm = diagForm;
    this.list = list;
    this.otzuv = otzuv;
    this.ratingFon1 = ratingFon1;
    this.ratingFon2 = ratingFon2;
    this.ratingFon3 = ratingFon3;
    this.ratingFon4 = ratingFon4;
    this.ratingFon5 = ratingFon5;
    this.ratingImage1 = ratingImage1;
    this.ratingImage2 = ratingImage2;
    this.ratingImage3 = ratingImage3;
    this.ratingImage4 = ratingImage4;
    this.ratingImage5 = ratingImage5;
    this.tableButton = tableButton;
    this.tableButtonRow = tableButtonRow;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding by returning the view this object was inflated into or bound from.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes that need a
   * parent are not turned into layout params; same as inflate(inflater, null, false).
   */
  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below; parent is still
    // passed so the inflater can build layout params for the root from it.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and a
    // NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 20 ids in a fixed order and stops at the first one not found beneath rootView. For
   * example, if action_table is present but action_table_row is absent, id still holds
   * R.id.action_table_row when the block is left, so that name is reported even if title is
   * missing too.
   */
  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.action_table;
      TableLayout actionTable = ViewBindings.findChildViewById(rootView, id);
      if (actionTable == null) {
        break missingId;
      }

      id = R.id.action_table_row;
      TableRow actionTableRow = ViewBindings.findChildViewById(rootView, id);
      if (actionTableRow == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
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

      // No lookup is made and id is left unchanged, because diagForm is the root itself; a root
      // that is not a RelativeLayout throws ClassCastException here, after the first five views
      // have already been found.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.otzuv;
      EditText otzuv = ViewBindings.findChildViewById(rootView, id);
      if (otzuv == null) {
        break missingId;
      }

      id = R.id.rating_fon1;
      LinearLayout ratingFon1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingFon1 == null) {
        break missingId;
      }

      id = R.id.rating_fon2;
      LinearLayout ratingFon2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingFon2 == null) {
        break missingId;
      }

      id = R.id.rating_fon3;
      LinearLayout ratingFon3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingFon3 == null) {
        break missingId;
      }

      id = R.id.rating_fon4;
      LinearLayout ratingFon4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingFon4 == null) {
        break missingId;
      }

      id = R.id.rating_fon5;
      LinearLayout ratingFon5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingFon5 == null) {
        break missingId;
      }

      id = R.id.rating_image1;
      ImageView ratingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage1 == null) {
        break missingId;
      }

      id = R.id.rating_image2;
      ImageView ratingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage2 == null) {
        break missingId;
      }

      id = R.id.rating_image3;
      ImageView ratingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage3 == null) {
        break missingId;
      }

      id = R.id.rating_image4;
      ImageView ratingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage4 == null) {
        break missingId;
      }

      id = R.id.rating_image5;
      ImageView ratingImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImage5 == null) {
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

      // Reached only when all 20 lookups succeeded; the root is cast again for rootView, so
      // rootView and diagForm refer to the same object.
      return new RatingLayoutBinding((RelativeLayout) rootView, actionTable, actionTableRow,
          buttonNo, buttonYes, diagFon, diagForm, list, otzuv, ratingFon1, ratingFon2, ratingFon3,
          ratingFon4, ratingFon5, ratingImage1, ratingImage2, ratingImage3, ratingImage4,
          ratingImage5, tableButton, tableButtonRow, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
