/*
 * Binds the row_cars_layout_day resource to typed fields for three images, a table and two titles.
 * inflate builds the view tree and calls bind on its root. bind resolves six children by id in
 * order and casts the root to RelativeLayout for rl. It then passes everything to the private
 * constructor. Any missing child makes bind throw, so no instance exists with a null field, and
 * rootView and rl are the same object.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class RowCarsLayoutDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView listImage2;

  /**
   * Third image, with id list_image3; bind checks it after list_image and list_image2.
   */
  @NonNull
  public final ImageView listImage3;

  /**
   * The root view itself, filled by cast in bind.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView title;

  /**
   * Second TextView, with id title2; it is the last lookup in bind, so it is reported only when
   * every other view is present.
   */
  @NonNull
  public final TextView title2;

  /**
   * Plain assignment; non-null values are ensured by bind, not here.
   */
  private RowCarsLayoutDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listImage,
      @NonNull ImageView listImage2, @NonNull ImageView listImage3, @NonNull RelativeLayout rl,
      @NonNull TableLayout table, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listImage2 = listImage2;
    this.listImage3 = listImage3;
    this.rl = rl;
    this.table = table;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarsLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarsLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches via addView only on request; with attachToParent true and a
    // null parent, addView is called on null.
    View root = inflater.inflate(R.layout.row_cars_layout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks list_image, list_image2, list_image3, table, title, title2 in that order. If both title
   * and title2 are missing, the exception names title, since the block is left at the first null.
   */
  @NonNull
  public static RowCarsLayoutDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_image2;
      ImageView listImage2 = ViewBindings.findChildViewById(rootView, id);
      if (listImage2 == null) {
        break missingId;
      }

      id = R.id.list_image3;
      ImageView listImage3 = ViewBindings.findChildViewById(rootView, id);
      if (listImage3 == null) {
        break missingId;
      }

      // Skips lookup because rl is the root; a non-RelativeLayout root throws ClassCastException
      // once the three images are found.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new RowCarsLayoutDayBinding((RelativeLayout) rootView, listImage, listImage2,
          listImage3, rl, table, title, title2);
    }
    // id holds the lookup that failed; getResourceName turns it into its readable full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
