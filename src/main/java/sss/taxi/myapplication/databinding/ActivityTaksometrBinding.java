package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * A view binding for the {@code activity_taksometr.xml} layout file.
 *
 * <p>This class provides access to the views in the layout. It is used to simplify
 * the process of setting up view bindings in activities or fragments.
 */
public final class ActivityTaksometrBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code TaksometrForm} view of type {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout TaksometrForm;

  /**
   * The {@code bAdd} view of type {@link ImageView}.
   */
  @NonNull
  public final ImageView bAdd;

  /**
   * The {@code bBack} view of type {@link ImageView}.
   */
  @NonNull
  public final ImageView bBack;

  /**
   * The {@code bOk} view of type {@link Button}.
   */
  @NonNull
  public final Button bOk;

  /**
   * The {@code bTitle} view of type {@link Button}.
   */
  @NonNull
  public final Button bTitle;

  /**
   * The {@code mainInfo} view of type {@link TextView}.
   */
  @NonNull
  public final TextView mainInfo;

  /**
   * The {@code titleTable} view of type {@link TableLayout}.
   */
  @NonNull
  public final TableLayout titleTable;

  /**
   * The {@code titleTableRow} view of type {@link TableRow}.
   */
  @NonNull
  public final TableRow titleTableRow;

  /**
   * Private, so instances come only from bind, after every view was found. rootView and
   * TaksometrForm are one object.
   */
  private ActivityTaksometrBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout TaksometrForm, @NonNull ImageView bAdd, @NonNull ImageView bBack,
      @NonNull Button bOk, @NonNull Button bTitle, @NonNull TextView mainInfo,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.TaksometrForm = TaksometrForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bOk = bOk;
    this.bTitle = bTitle;
    this.mainInfo = mainInfo;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
  }

  /**
   * Returns the root view of this binding.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as TaksometrForm.
    return rootView;
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@link ActivityTaksometrBinding} object.
   */
  @NonNull
  public static ActivityTaksometrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from one and comes back detached. The caller
    // attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view in which to inflate the layout.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@link ActivityTaksometrBinding} object.
   */
  @NonNull
  public static ActivityTaksometrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflate the layout resource with the given layout ID
      View root = inflater.inflate(R.layout.activity_taksometr, parent, false);
      // If required, attach the inflated view to its parent
      if (attachToParent) {
          // The inflater used the parent only for layout params and did not attach, so it returned
          // the inflated view and bind gets the layout root. Attaching happens here. A true
          // attachToParent needs a non-null parent, or this throws NullPointerException.
          parent.addView(root);
      }
      // Bind the views inside the inflated layout
      return bind(root);
  }

  /**
   * Binds the views from the given root view.
   *
   * @param rootView The root view from which to bind the views.
   * @return A new {@link ActivityTaksometrBinding} object.
   */
  @NonNull
  public static ActivityTaksometrBinding bind(@NonNull View rootView) {
    // Outside the labeled block so that after a break it still holds the missing ID for the
    // message below.
    int id;
    missingId: {
      // The root view itself is the form layout
      RelativeLayout TaksometrForm = (RelativeLayout) rootView;
      // Finding the child views by ID and ensuring they are found
      id = R.id.b_add;
      // Only descendants of rootView are searched. The first missing view breaks out, so later
      // views go unchecked. A view of the wrong class throws ClassCastException, not null. A root
      // that is not a RelativeLayout already failed at the cast above.
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
          // Throw NullPointerException if bAdd is not found
          break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
          // Throw NullPointerException if bBack is not found
          break missingId;
      }

      id = R.id.b_ok;
      Button bOk = ViewBindings.findChildViewById(rootView, id);
      if (bOk == null) {
          // Throw NullPointerException if bOk is not found
          break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
          // Throw NullPointerException if bTitle is not found
          break missingId;
      }

      id = R.id.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
          // Throw NullPointerException if mainInfo is not found
          break missingId;
      }

      id = R.id.title_table;
      TableLayout titleTable = ViewBindings.findChildViewById(rootView, id);
      if (titleTable == null) {
          // Throw NullPointerException if titleTable is not found
          break missingId;
      }

      id = R.id.title_table_row;
      TableRow titleTableRow = ViewBindings.findChildViewById(rootView, id);
      if (titleTableRow == null) {
          // Throw NullPointerException if titleTableRow is not found
          break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityTaksometrBinding((RelativeLayout) rootView, TaksometrForm, bAdd, bBack, bOk,
          bTitle, mainInfo, titleTable, titleTableRow);
    }
    // Reached when a required child view is missing
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
