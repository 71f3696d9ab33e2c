/*
 * Binds the three children of the row_test resource, an ImageView, a LinearLayout and a TextView,
 * to typed final fields. The inflate methods build the tree and pass its root to bind, which finds
 * each id or throws naming the first one missing. The root must be a RelativeLayout.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

/**
 * Every field is set once by the private constructor, which only bind calls, and only after all
 * three lookups succeed.
 */
public final class RowTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView title;

  private RowTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView listImage,
      @NonNull LinearLayout thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.listImage = listImage;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the missing id; the only other exit is the return
    // inside the block.
    missingId: {
      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three ids
      // have been found.
      return new RowTestBinding((RelativeLayout) rootView, listImage, thumbnail, title);
    }
    // For example, if list_image is absent, the message ends with a name of the form
    // package:id/list_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
