package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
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
 * A view binding for the {@code activity_registration.xml} layout file.
 *
 * <p>This class provides access to the views in the layout. It is used to simplify
 * the process of setting up view bindings in activities or fragments.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@code RegistrationForm} view of type {@link RelativeLayout}.
   */
  @NonNull
  public final RelativeLayout RegistrationForm;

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
   * The {@code bRegNext} view of type {@link Button}.
   */
  @NonNull
  public final Button bRegNext;

  /**
   * The {@code bTitle} view of type {@link Button}.
   */
  @NonNull
  public final Button bTitle;

  /**
   * The {@code checkboxFon} view of type {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout checkboxFon;

  /**
   * The {@code checkboxOff} view of type {@link ImageView}.
   */
  @NonNull
  public final ImageView checkboxOff;

  /**
   * The {@code checkboxOn} view of type {@link ImageView}.
   */
  @NonNull
  public final ImageView checkboxOn;

  /**
   * The {@code checkboxTable} view of type {@link LinearLayout}.
   */
  @NonNull
  public final LinearLayout checkboxTable;

  /**
   * The {@code checkboxTitle} view of type {@link TextView}.
   */
  @NonNull
  public final TextView checkboxTitle;

  /**
   * The {@code regInfo} view of type {@link TextView}.
   */
  @NonNull
  public final TextView regInfo;

  /**
   * The {@code regList} view of type {@link ListView}.
   */
  @NonNull
  public final ListView regList;

  /**
   * The {@code regProg} view of type {@link ProgressBar}.
   */
  @NonNull
  public final ProgressBar regProg;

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
   * Private, so instances come only from bind, which passes each view only after it was found.
   * rootView and RegistrationForm are the same object.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RegistrationForm, @NonNull ImageView bAdd,
      @NonNull ImageView bBack, @NonNull Button bRegNext, @NonNull Button bTitle,
      @NonNull LinearLayout checkboxFon, @NonNull ImageView checkboxOff,
      @NonNull ImageView checkboxOn, @NonNull LinearLayout checkboxTable,
      @NonNull TextView checkboxTitle, @NonNull TextView regInfo, @NonNull ListView regList,
      @NonNull ProgressBar regProg, @NonNull TableLayout titleTable,
      @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.RegistrationForm = RegistrationForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bRegNext = bRegNext;
    this.bTitle = bTitle;
    this.checkboxFon = checkboxFon;
    this.checkboxOff = checkboxOff;
    this.checkboxOn = checkboxOn;
    this.checkboxTable = checkboxTable;
    this.checkboxTitle = checkboxTitle;
    this.regInfo = regInfo;
    this.regList = regList;
    this.regProg = regProg;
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
    // Same object as RegistrationForm. The cast in bind guarantees it is a RelativeLayout.
    return rootView;
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new {@link ActivityRegistrationBinding} object.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no layout params from one and stays detached. The
    // caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource into a binding object.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent   The parent view in which to inflate the layout.
   * @param attachToParent Whether the inflated layout should be attached to the parent view.
   * @return A new {@link ActivityRegistrationBinding} object.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflate the layout resource with the given layout ID
      View root = inflater.inflate(R.layout.activity_registration, parent, false);
      // If required, attach the inflated view to its parent
      if (attachToParent) {
          // The inflater used the parent only to build layout params and was told not to attach,
          // so it returned the inflated view itself, which is what bind needs. Attachment happens
          // here. With attachToParent true and a null parent, this throws NullPointerException.
          parent.addView(root);
      }
      // Bind the views inside the inflated layout
      return bind(root);
  }

  /**
   * Builds the binding from an already inflated activity_registration layout. rootView must be a
   * RelativeLayout, or the cast below throws ClassCastException. If any of the fourteen child
   * views is missing, a NullPointerException names its ID.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID of the missing
    // view for the message below.
    int id;
    // The first missing view ends the block. Views checked after it are skipped, so only one
    // missing ID is reported per call.
    missingId: {
      // The root view itself is the form layout
      RelativeLayout RegistrationForm = (RelativeLayout) rootView;
      // Finding the child views by ID and ensuring they are found
      id = R.id.b_add;
      // findChildViewById looks only at the descendants of rootView, never rootView itself. The
      // result is cast to the declared type, so a view with this ID but a different class throws
      // ClassCastException and does not give null.
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_reg_next;
      Button bRegNext = ViewBindings.findChildViewById(rootView, id);
      if (bRegNext == null) {
        break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.checkbox_fon;
      LinearLayout checkboxFon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFon == null) {
        break missingId;
      }

      id = R.id.checkbox_off;
      ImageView checkboxOff = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOff == null) {
        break missingId;
      }

      id = R.id.checkbox_on;
      ImageView checkboxOn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOn == null) {
        break missingId;
      }

      id = R.id.checkbox_table;
      LinearLayout checkboxTable = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTable == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      TextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.reg_info;
      TextView regInfo = ViewBindings.findChildViewById(rootView, id);
      if (regInfo == null) {
        break missingId;
      }

      id = R.id.reg_list;
      ListView regList = ViewBindings.findChildViewById(rootView, id);
      if (regList == null) {
        break missingId;
      }

      id = R.id.reg_prog;
      ProgressBar regProg = ViewBindings.findChildViewById(rootView, id);
      if (regProg == null) {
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

      // Reached only when all fourteen lookups succeeded, so no field is ever null.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, RegistrationForm, bAdd,
          bBack, bRegNext, bTitle, checkboxFon, checkboxOff, checkboxOn, checkboxTable,
          checkboxTitle, regInfo, regList, regProg, titleTable, titleTableRow);
    }
    // Reached when a required child view is missing
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
