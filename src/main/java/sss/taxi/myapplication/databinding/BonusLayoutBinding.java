/*
 * Binds the views of the bonus_layout resource to typed fields so callers reach them without their
 * own id lookups. The inflate overloads create the tree and pass it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind either returns a fully populated instance or throws,
 * naming the first required view it could not find.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class BonusLayoutBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts it to RelativeLayout when constructing, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout bonusTable;

  @NonNull
  public final TableRow bonusTableRow;

  @NonNull
  public final Button button100;

  @NonNull
  public final Button button300;

  @NonNull
  public final Button button500;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private BonusLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout bonusTable,
      @NonNull TableRow bonusTableRow, @NonNull Button button100, @NonNull Button button300,
      @NonNull Button button500, @NonNull Button buttonSave, @NonNull TextView msg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bonusTable = bonusTable;
    this.bonusTableRow = bonusTableRow;
    this.button100 = button100;
    this.button300 = button300;
    this.button500 = button500;
    this.buttonSave = buttonSave;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false: the returned root is detached and must be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is this layout's root, not the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.bonus_layout, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break from this block carries the failing id out in id; the instance is built only when
    // all eight lookups succeed.
    missingId: {
      id = R.id.bonus_table;
      TableLayout bonusTable = ViewBindings.findChildViewById(rootView, id);
      if (bonusTable == null) {
        break missingId;
      }

      id = R.id.bonus_table_row;
      TableRow bonusTableRow = ViewBindings.findChildViewById(rootView, id);
      if (bonusTableRow == null) {
        break missingId;
      }

      id = R.id.button_100;
      Button button100 = ViewBindings.findChildViewById(rootView, id);
      if (button100 == null) {
        break missingId;
      }

      id = R.id.button_300;
      Button button300 = ViewBindings.findChildViewById(rootView, id);
      if (button300 == null) {
        break missingId;
      }

      id = R.id.button_500;
      Button button500 = ViewBindings.findChildViewById(rootView, id);
      if (button500 == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BonusLayoutBinding((RelativeLayout) rootView, bonusTable, bonusTableRow, button100,
          button300, button500, buttonSave, msg, title);
    }
    // Reached only via break; for example, a layout lacking msg leaves id at R.id.msg, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
