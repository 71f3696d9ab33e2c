/*
 * Binds the simple_list_item_1_day layout, a single TextView root with no children to look up.
 * inflate builds the view and passes it to bind, which casts it and stores it twice.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sss.taxi.myapplication.R;

public final class SimpleListItem1DayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView; both names reach one object.
   */
  @NonNull
  public final TextView lView;

  private SimpleListItem1DayBinding(@NonNull TextView rootView, @NonNull TextView lView) {
    this.rootView = rootView;
    this.lView = lView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItem1DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItem1DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching, if asked for, happens next and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.simple_list_item_1_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItem1DayBinding bind(@NonNull View rootView) {
    // Checked by hand even though the parameter is marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView lView = (TextView) rootView;

    return new SimpleListItem1DayBinding((TextView) rootView, lView);
  }
}
