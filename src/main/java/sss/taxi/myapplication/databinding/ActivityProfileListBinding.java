/*
 * Holds typed references to the views of the activity_profile_list layout. Inflating always goes
 * through the three-argument inflate, which creates the tree and calls bind. bind locates seven
 * child views by id in a fixed sequence and builds the instance only when all have been found. The
 * first id that cannot be found raises a NullPointerException naming it, so no binding with
 * missing views is returned.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ActivityProfileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout itself, shared with rootView, so it and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout ProfileListForm;

  @NonNull
  public final ImageView bAdd;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bOk;

  @NonNull
  public final Button bTitle;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * The constructor is private, so bind is its only caller, and bind supplies only views that were
   * found.
   */
  private ActivityProfileListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ProfileListForm, @NonNull ImageView bAdd, @NonNull ImageView bBack,
      @NonNull Button bOk, @NonNull Button bTitle, @NonNull ListView mainList,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.ProfileListForm = ProfileListForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bOk = bOk;
    this.bTitle = bTitle;
    this.mainList = mainList;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters. attachToRoot is false, so
    // whether to attach is left to the flag.
    View root = inflater.inflate(R.layout.activity_profile_list, parent, false);
    // If attachToParent is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block. id keeps the value set just before that
    // lookup, which is the id that was missing.
    missingId: {
      // The root is taken as the form view directly. The cast throws ClassCastException when bind
      // receives a non-RelativeLayout view.
      RelativeLayout ProfileListForm = (RelativeLayout) rootView;

      id = R.id.b_add;
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_ok;
      Button bOk = ViewBindings.findChildViewById(rootView, id);
      if (bOk == null) {
        break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.main_list;
      ListView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.title_table;
      TableLayout titleTable = ViewBindings.findChildViewById(rootView, id);
      if (titleTable == null) {
        break missingId;
      }

      id = R.id.title_table_row;
      TableRow titleTableRow = ViewBindings.findChildViewById(rootView, id);
      if (titleTableRow == null) {
        break missingId;
      }

      // This point is reached only after all seven lookups succeeded.
      return new ActivityProfileListBinding((RelativeLayout) rootView, ProfileListForm, bAdd, bBack,
          bOk, bTitle, mainList, titleTable, titleTableRow);
    }
    // Example: if main_list is absent, the four lookups before it succeed, id stays
    // R.id.main_list, and that full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
