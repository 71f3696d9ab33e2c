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
 * A view binding for the {@code activity_rating.xml} layout file.
 *
 * <p>This class provides access to the views in the layout. It is used to simplify
 * the process of setting up view bindings in activities or fragments.
 */
public final class ActivityRatingBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code RatingForm} view of type {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout RatingForm;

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
   * The {@code bNo} view of type {@link Button}.
   */
  @NonNull
  public final Button bNo;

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
   * Private constructor to initialize the binding class with all the views
   * from the layout file.
   *
   * @param rootView      The root view of the layout.
   * @param RatingForm    The {@link RelativeLayout} for the rating form.
   * @param bAdd          The add button view.
   * @param bBack         The back button view.
   * @param bNo           The "No" button view.
   * @param bTitle        The title button view.
   * @param bYes          The "Yes" button view.
   * @param diagTable     The diag table view.
   * @param diagTableRow  The diag table row view.
   * @param mainList      The main list view.
   * @param titleTable    The title table view.
   * @param titleTableRow The title table row view.
   */
  private ActivityRatingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout RatingForm,
      @NonNull ImageView bAdd, @NonNull ImageView bBack, @NonNull Button bNo,
      @NonNull Button bTitle, @NonNull Button bYes, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull ListView mainList,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
      // Assigning references of views to the corresponding fields
      this.rootView = rootView;
      // The root and RatingForm receive the same RelativeLayout from bind, so both fields refer to
      // one object.
      this.RatingForm = RatingForm;
      this.bAdd = bAdd;
      this.bBack = bBack;
      this.bNo = bNo;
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
    // This is the same object as RatingForm. The cast in bind guarantees the root is a
    // RelativeLayout.
    return rootView;
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@link ActivityRatingBinding} object.
   */
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is
    // returned detached. The caller has to attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view in which to inflate the layout.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@link ActivityRatingBinding} object.
   */
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflate the layout resource with the given layout ID
      View root = inflater.inflate(R.layout.activity_rating, parent, false);
      // If required, attach the inflated view to its parent
      if (attachToParent) {
          // The inflater was given the parent only for layout params, with attach set to false, so
          // it returned the inflated view rather than the parent and bind receives the layout
          // root. Attaching is done here instead. A true attachToParent needs a non-null parent,
          // or this call throws NullPointerException.
          parent.addView(root);
      }
      // Bind the views inside the inflated layout
      return bind(root);
  }

  /**
   * Binds the views from the given root view.
   *
   * @param rootView The root view from which to bind the views.
   * @return A new {@link ActivityRatingBinding} object.
   */
  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that failed and the message below can name it.
    int id;
    // A root that is not a RelativeLayout throws ClassCastException at the cast below, before any
    // lookup. Each break leaves this block at the first missing view. Later views are not looked
    // up, so only one missing ID is reported per call.
    missingId: {
      // The root view itself is the form layout
      RelativeLayout RatingForm = (RelativeLayout) rootView;
      // Finding the child views by ID and ensuring they are found
      id = R.id.b_add;
      // findChildViewById searches only the descendants of rootView, never rootView itself, so the
      // form comes from the cast above and not from an ID. The result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of
      // returning null.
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

      id = R.id.b_no;
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
          // Throw NullPointerException if bNo is not found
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

      // Reached only after all ten lookups succeeded, which is what lets every field be @NonNull.
      return new ActivityRatingBinding((RelativeLayout) rootView, RatingForm, bAdd, bBack, bNo,
              bTitle, bYes, diagTable, diagTableRow, mainList, titleTable,
              titleTableRow);
    }
    // Reached when a required child view is missing
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
