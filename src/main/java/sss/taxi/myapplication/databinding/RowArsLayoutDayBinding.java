/*
 * Binds the row_ars_layout_day resource to typed fields for three images, a table and a title.
 * inflate loads the layout and defers to bind. bind resolves five child ids in order, casts the
 * root to RelativeLayout, and only then calls the private constructor, so a returned object never
 * holds a null view. The root is stored as both rootView and rl.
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

public final class RowArsLayoutDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listImage;

  /**
   * Found by the id list_image_bottom; bind checks it second, after list_image.
   */
  @NonNull
  public final ImageView listImageBottom;

  @NonNull
  public final ImageView listImageTop;

  /**
   * Same object as the root view, taken by cast instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView title;

  /**
   * Does no checking of its own; it relies on bind having confirmed every argument is non-null.
   */
  private RowArsLayoutDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listImage,
      @NonNull ImageView listImageBottom, @NonNull ImageView listImageTop,
      @NonNull RelativeLayout rl, @NonNull TableLayout table, @NonNull TextView title) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listImageBottom = listImageBottom;
    this.listImageTop = listImageTop;
    this.rl = rl;
    this.table = table;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArsLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArsLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.row_ars_layout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: list_image, list_image_bottom, list_image_top, table, title. If
   * list_image_top is missing, bind throws naming it, even though table and title are never
   * examined.
   */
  @NonNull
  public static RowArsLayoutDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_image_bottom;
      ImageView listImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (listImageBottom == null) {
        break missingId;
      }

      id = R.id.list_image_top;
      ImageView listImageTop = ViewBindings.findChildViewById(rootView, id);
      if (listImageTop == null) {
        break missingId;
      }

      // The root is taken by cast, with no lookup and no change to id. A root that is not a
      // RelativeLayout throws ClassCastException here, but only after the three image lookups
      // succeed, because a missing image exits the block first.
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

      return new RowArsLayoutDayBinding((RelativeLayout) rootView, listImage, listImageBottom,
          listImageTop, rl, table, title);
    }
    // Builds the message from the resource name of whichever id caused the exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
