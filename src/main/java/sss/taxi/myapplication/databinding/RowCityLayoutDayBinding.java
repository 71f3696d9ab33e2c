/*
 * Binds the row_city_layout_day resource to typed fields for one image, a table and a title.
 * inflate loads the layout and passes its root to bind, which looks up three child ids, casts the
 * root for rl, and builds the object through the private constructor. A failed lookup throws
 * instead of returning, so every field is non-null. rootView and rl hold the same RelativeLayout.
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

public final class RowCityLayoutDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listImage;

  /**
   * The root itself, assigned by cast rather than found by id.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView title;

  private RowCityLayoutDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listImage,
      @NonNull RelativeLayout rl, @NonNull TableLayout table, @NonNull TextView title) {
    this.rootView = rootView;
    this.listImage = listImage;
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
  public static RowCityLayoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCityLayoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_city_layout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: list_image, then the root cast, then table and title. With a LinearLayout root that
   * holds list_image, the cast throws ClassCastException. If list_image is also absent, the
   * missing-view exception comes first.
   */
  @NonNull
  public static RowCityLayoutDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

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

      // Reached only when list_image, table and title were all found.
      return new RowCityLayoutDayBinding((RelativeLayout) rootView, listImage, rl, table, title);
    }
    // Names the missing view by its full resource name, using id as it stood at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
