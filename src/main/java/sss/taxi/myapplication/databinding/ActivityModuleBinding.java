/*
 * Binds the activity_module layout to typed fields. The inflate overloads produce the view tree
 * and delegate to bind. bind fetches seven child views by id one after another and builds the
 * instance only once all of them exist. On the first id it cannot find, it throws a
 * NullPointerException carrying that id's resource name.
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

public final class ActivityModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the root RelativeLayout itself, the same view getRoot() returns, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout ModuleForm;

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
   * The constructor is reached only through bind, after each argument has been checked for null.
   */
  private ActivityModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ModuleForm, @NonNull ImageView bAdd, @NonNull ImageView bBack,
      @NonNull Button bOk, @NonNull Button bTitle, @NonNull ListView mainList,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.ModuleForm = ModuleForm;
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
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. attachToRoot is always false, so
    // attaching happens in the next step, and only if requested.
    View root = inflater.inflate(R.layout.activity_module, parent, false);
    // attachToParent true with a null parent fails on this call, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block. Before each lookup, id is set to that lookup's id,
    // so after a break it identifies exactly which view was missing.
    missingId: {
      // Casting the root throws ClassCastException if the view handed to bind is not a
      // RelativeLayout.
      RelativeLayout ModuleForm = (RelativeLayout) rootView;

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

      // This point is reached only when all seven lookups found their views.
      return new ActivityModuleBinding((RelativeLayout) rootView, ModuleForm, bAdd, bBack, bOk,
          bTitle, mainList, titleTable, titleTableRow);
    }
    // For example, with b_ok missing, b_add and b_back are found, id stays R.id.b_ok, and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
