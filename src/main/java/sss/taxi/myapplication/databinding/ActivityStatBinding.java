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

/**
 * A view binding for the {@code activity_stat.xml} layout file.
 *
 * <p>This class provides access to the views in the layout. It is used to simplify
 * the process of setting up view bindings in activities or fragments.
 */
public final class ActivityStatBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code StatForm} view of type {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout StatForm;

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
   * The {@code bTitle} view of type {@link Button}.
   */
  @NonNull
  public final Button bTitle;

  /**
   * The {@code bYes} view of type {@link Button}.
   */
  @NonNull
  public final Button bYes;

  /**
   * The {@code diagTable} view of type {@link TableLayout}.
   */
  @NonNull
  public final TableLayout diagTable;

  /**
   * The {@code diagTableRow} view of type {@link TableRow}.
   */
  @NonNull
  public final TableRow diagTableRow;

  /**
   * The {@code mainList} view of type {@link ListView}.
   */
  @NonNull
  public final ListView mainList;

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
   * Private constructor for the binding class to initialize the fields
   * with the corresponding views from the layout.
   *
   * @param rootView The root view of the layout.
   * @param StatForm The layout view of the statistics form.
   * @param bAdd The view for the "Add" button.
   * @param bBack The view for the "Back" button.
   * @param bTitle The view for the title button.
   * @param bYes The view for the "Yes" button.
   * @param diagTable The view for the diag table.
   * @param diagTableRow The view for the diag table row.
   * @param mainList The view for the main list.
   * @param titleTable The view for the title table.
   * @param titleTableRow The view for the title table row.
   */
  private ActivityStatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout StatForm,
      @NonNull ImageView bAdd, @NonNull ImageView bBack, @NonNull Button bTitle,
      @NonNull Button bYes, @NonNull TableLayout diagTable, @NonNull TableRow diagTableRow,
      @NonNull ListView mainList, @NonNull TableLayout titleTable,
      @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    // StatForm and rootView receive the same RelativeLayout from bind.
    this.StatForm = StatForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bTitle = bTitle;
    this.bYes = bYes;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.mainList = mainList;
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
    // Same object as StatForm. bind's cast guarantees the RelativeLayout type.
    return rootView;
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@link ActivityStatBinding} object.
   */
  @NonNull
  public static ActivityStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is returned detached. The caller
    // must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view in which to inflate the layout.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@link ActivityStatBinding} object.
   */
  @NonNull
  public static ActivityStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflate the layout resource with the given layout ID
      View root = inflater.inflate(R.layout.activity_stat, parent, false);
      // If required, attach the inflated view to its parent
      if (attachToParent) {
          // The inflater received the parent only for layout params and was told not to attach, so
          // it returned the inflated view and not the parent. bind needs that view. Attachment is
          // done here. A true attachToParent with a null parent throws NullPointerException.
          parent.addView(root);
      }
      // Bind the views inside the inflated layout
      return bind(root);
  }

  /**
   * Binds the views from the given root view.
   *
   * @param rootView The root view from which to bind the views.
   * @return A new {@link ActivityStatBinding} object.
   */
  @NonNull
  public static ActivityStatBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the ID that was not
    // found, for the message below.
    int id;
    // A root of another class throws ClassCastException at the cast below. Each break exits at the
    // first missing view, so only that one ID is reported and later views are not checked.
    missingId: {
      // The root view itself is the form layout
      RelativeLayout StatForm = (RelativeLayout) rootView;
      // Finding the child views by ID and ensuring they are found
      id = R.id.b_add;
      // findChildViewById searches only below rootView, never rootView itself, which is why
      // StatForm comes from the cast. A view with this ID but another class throws
      // ClassCastException instead of giving null.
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

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
          // Throw NullPointerException if bTitle is not found
          break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
          // Throw NullPointerException if bYes is not found
          break missingId;
      }

      id = R.id.diag_table;
      TableLayout diagTable = ViewBindings.findChildViewById(rootView, id);
      if (diagTable == null) {
          // Throw NullPointerException if diagTable is not found
          break missingId;
      }

      id = R.id.diag_table_row;
      TableRow diagTableRow = ViewBindings.findChildViewById(rootView, id);
      if (diagTableRow == null) {
          // Throw NullPointerException if diagTableRow is not found
          break missingId;
      }

      id = R.id.main_list;
      ListView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
          // Throw NullPointerException if mainList is not found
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

      // Reached only after all nine lookups succeeded, so every field is non-null.
      return new ActivityStatBinding((RelativeLayout) rootView, StatForm, bAdd, bBack, bTitle, bYes,
          diagTable, diagTableRow, mainList, titleTable, titleTableRow);
    }
    // Reached when a required child view is missing
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
