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
 * A view binding for the {@code activity_vopros.xml} layout file.
 *
 * <p>This class provides access to the views in the layout. It is used to simplify
 * the process of setting up view bindings in activities or fragments.
 */
public final class ActivityVoprosBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code VoprosForm} view of type {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout VoprosForm;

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
   * The {@code mainInfo} view of type {@link TextView}.
   */
  @NonNull
  public final TextView mainInfo;

  /**
   * The {@code tableButton} view of type {@link TableLayout}.
   */
  @NonNull
  public final TableLayout tableButton;

  /**
   * The {@code tableButtonRow} view of type {@link TableRow}.
   */
  @NonNull
  public final TableRow tableButtonRow;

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
   * @param rootView       The root view of the layout.
   * @param VoprosForm     The {@link RelativeLayout} for the question form.
   * @param bAdd           The add button view.
   * @param bBack          The back button view.
   * @param bNo            The "No" button view.
   * @param bTitle         The title button view.
   * @param bYes           The "Yes" button view.
   * @param mainInfo       The main info text view.
   * @param tableButton    The button table view.
   * @param tableButtonRow The button table row view.
   * @param titleTable     The title table view.
   * @param titleTableRow  The title table row view.
   */
  private ActivityVoprosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout VoprosForm, @NonNull ImageView bAdd, @NonNull ImageView bBack,
      @NonNull Button bNo, @NonNull Button bTitle, @NonNull Button bYes,
      @NonNull TextView mainInfo, @NonNull TableLayout tableButton,
      @NonNull TableRow tableButtonRow, @NonNull TableLayout titleTable,
      @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    // VoprosForm and rootView receive the same RelativeLayout from bind.
    this.VoprosForm = VoprosForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bNo = bNo;
    this.bTitle = bTitle;
    this.bYes = bYes;
    this.mainInfo = mainInfo;
    this.tableButton = tableButton;
    this.tableButtonRow = tableButtonRow;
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
    // Same object as VoprosForm. The cast in bind guarantees the type.
    return rootView;
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@link ActivityVoprosBinding} object.
   */
  @NonNull
  public static ActivityVoprosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from one and is returned detached. The
    // caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view in which to inflate the layout.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@link ActivityVoprosBinding} object.
   */
  @NonNull
  public static ActivityVoprosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflate the layout resource with the given layout ID
      View root = inflater.inflate(R.layout.activity_vopros, parent, false);
      // If required, attach the inflated view to its parent
      if (attachToParent) {
          // The inflater was passed the parent only to build layout params, with attach off, so it
          // returned the inflated view itself for bind. Attachment is done here. attachToParent
          // true with a null parent throws NullPointerException.
          parent.addView(root);
      }
      // Bind the views inside the inflated layout
      return bind(root);
  }

  /**
   * Binds the views from the given root view.
   *
   * @param rootView The root view from which to bind the views.
   * @return A new {@link ActivityVoprosBinding} object.
   */
  @NonNull
  public static ActivityVoprosBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the ID of the view
    // that was not found, for the message below.
    int id;
    // The cast below throws ClassCastException for a root that is not a RelativeLayout. Each break
    // leaves at the first missing view, so one ID is reported per call and later views are not
    // looked up.
    missingId: {
      // The root view itself is the form layout
      RelativeLayout VoprosForm = (RelativeLayout) rootView;

      // Finding the child views by ID and ensuring they are found
      id = R.id.b_add;
      // findChildViewById searches only the descendants of rootView, never rootView itself. A view
      // with this ID but another class throws ClassCastException rather than returning null.
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_no;
      Button bNo = ViewBindings.findChildViewById(rootView, id);
      if (bNo == null) {
        break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.b_yes;
      Button bYes = ViewBindings.findChildViewById(rootView, id);
      if (bYes == null) {
        break missingId;
      }

      id = R.id.main_info;
      TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.table_button;
      TableLayout tableButton = ViewBindings.findChildViewById(rootView, id);
      if (tableButton == null) {
        break missingId;
      }

      id = R.id.table_button_row;
      TableRow tableButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (tableButtonRow == null) {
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

      // Reached only after all ten lookups succeeded, so every field is non-null.
      return new ActivityVoprosBinding((RelativeLayout) rootView, VoprosForm, bAdd, bBack, bNo,
          bTitle, bYes, mainInfo, tableButton, tableButtonRow, titleTable, titleTableRow);
    }
    // Reached when a required child view is missing
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
