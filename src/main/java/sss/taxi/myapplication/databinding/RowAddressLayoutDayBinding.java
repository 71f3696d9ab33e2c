/*
 * Binds the row_address_layout_day resource to typed fields. inflate builds the tree and passes
 * its root to bind, which finds the two images, the table and the title by id and builds the
 * object through the private constructor. A returned instance has every field non-null, because a
 * failed lookup throws instead. The root must be a RelativeLayout, and it is stored both as
 * rootView and as rl.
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

public final class RowAddressLayoutDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView listImage2;

  /**
   * The root view itself, assigned by cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView title;

  private RowAddressLayoutDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listImage, @NonNull ImageView listImage2, @NonNull RelativeLayout rl,
      @NonNull TableLayout table, @NonNull TextView title) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.listImage2 = listImage2;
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
  public static RowAddressLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only to build layout params; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.row_address_layout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order list_image, list_image2, table, title. If list_image2 and title are
   * both absent, the message names list_image2, because the block is left at the first failure.
   */
  @NonNull
  public static RowAddressLayoutDayBinding bind(@NonNull View rootView) {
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

      // rl needs no lookup because it is the root; a non-RelativeLayout root throws
      // ClassCastException here, before table and title are checked.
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

      return new RowAddressLayoutDayBinding((RelativeLayout) rootView, listImage, listImage2, rl,
          table, title);
    }
    // id still holds the failing lookup's id, and it is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
