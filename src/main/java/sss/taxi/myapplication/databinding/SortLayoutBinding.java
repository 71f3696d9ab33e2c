/*
 * Wraps the sort_layout view tree: the inflate methods build it from that layout and bind collects
 * eleven required children below a RelativeLayout root. The finished object gives callers the two
 * images, the list, the title, the yes and no buttons and their tables through final fields. bind
 * throws at the first id it cannot find, naming that id, so a layout lacking any of these views
 * cannot be bound.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class SortLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; diagForm refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonFind;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final LinearLayout diagBackground;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final TableLayout diagTable;

  @NonNull
  public final TableRow diagTableRow;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only caller and passes only views it has checked for null.
   */
  private SortLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView buttonFind, @NonNull Button buttonNo, @NonNull TableLayout buttonTable,
      @NonNull TableRow buttonTableRow, @NonNull Button buttonYes,
      @NonNull LinearLayout diagBackground, @NonNull RelativeLayout diagForm,
      @NonNull TableLayout diagTable, @NonNull TableRow diagTableRow, @NonNull ListView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonFind = buttonFind;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.buttonYes = buttonYes;
    this.diagBackground = diagBackground;
    this.diagForm = diagForm;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.sort_layout, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortLayoutBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id so a break can report which view was absent.
    int id;
    // A break jumps past the return to the throw; the first missing id in this order is the one
    // reported.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_find;
      ImageView buttonFind = ViewBindings.findChildViewById(rootView, id);
      if (buttonFind == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_table;
      TableLayout buttonTable = ViewBindings.findChildViewById(rootView, id);
      if (buttonTable == null) {
        break missingId;
      }

      id = R.id.button_table_row;
      TableRow buttonTableRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableRow == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.diag_background;
      LinearLayout diagBackground = ViewBindings.findChildViewById(rootView, id);
      if (diagBackground == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is cast; a
      // non-RelativeLayout root throws ClassCastException after seven lookups.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.diag_table;
      TableLayout diagTable = ViewBindings.findChildViewById(rootView, id);
      if (diagTable == null) {
        break missingId;
      }

      id = R.id.diag_table_row;
      TableRow diagTableRow = ViewBindings.findChildViewById(rootView, id);
      if (diagTableRow == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new SortLayoutBinding((RelativeLayout) rootView, buttonBack, buttonFind, buttonNo,
          buttonTable, buttonTableRow, buttonYes, diagBackground, diagForm, diagTable, diagTableRow,
          list, title);
    }
    // Only reached via a break; the resource name makes the missing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
