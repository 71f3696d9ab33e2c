/*
 * Gives typed, non-null references to the views of the zakaz_archive_layout resource. Both inflate
 * methods build the layout and pass its root to bind. bind looks up twelve required views in a
 * fixed order and hands them to the private constructor, or throws a NullPointerException naming
 * the first ID it did not find. Compared with ZakazActiveLayoutBinding, it keeps one action table
 * and one row, and only the call and message action groups.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ZakazArchiveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout actionTable;

  @NonNull
  public final TableRow actionTableRow;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow;

  /**
   * Call and message each keep a LinearLayout, an ImageView and a TextView. Views that only the
   * active binding looks up are not searched for here, so bind does not fail if they are missing.
   */
  @NonNull
  public final LinearLayout callFon;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView callInfo;

  @NonNull
  public final LinearLayout messageFon;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView title;

  /**
   * Private so that only bind creates instances, after all twelve lookups returned a view.
   */
  private ZakazArchiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout actionTable, @NonNull TableRow actionTableRow,
      @NonNull Button buttonNo, @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull LinearLayout callFon, @NonNull ImageView callImage, @NonNull TextView callInfo,
      @NonNull LinearLayout messageFon, @NonNull ImageView messageImage,
      @NonNull TextView messageInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTable = actionTable;
    this.actionTableRow = actionTableRow;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.callFon = callFon;
    this.callImage = callImage;
    this.callInfo = callInfo;
    this.messageFon = messageFon;
    this.messageImage = messageImage;
    this.messageInfo = messageInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZakazArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZakazArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build suitable layout parameters; the root is attached by a single
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.zakaz_archive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, but its root must be a RelativeLayout or the cast in
   * the return throws ClassCastException.
   */
  @NonNull
  public static ZakazArchiveLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      // If button_no is the first absent view, id holds R.id.button_no when the block is left, the
      // later lookups are skipped, and the message ends with that ID's resource name.
      id = R.id.action_table;
      TableLayout actionTable = ViewBindings.findChildViewById(rootView, id);
      if (actionTable == null) {
        break missingId;
      }

      id = R.id.action_table_row;
      TableRow actionTableRow = ViewBindings.findChildViewById(rootView, id);
      if (actionTableRow == null) {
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

      id = R.id.call_fon;
      LinearLayout callFon = ViewBindings.findChildViewById(rootView, id);
      if (callFon == null) {
        break missingId;
      }

      id = R.id.call_image;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.call_info;
      TextView callInfo = ViewBindings.findChildViewById(rootView, id);
      if (callInfo == null) {
        break missingId;
      }

      id = R.id.message_fon;
      LinearLayout messageFon = ViewBindings.findChildViewById(rootView, id);
      if (messageFon == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_info;
      TextView messageInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so the constructor always receives
      // non-null views.
      return new ZakazArchiveLayoutBinding((RelativeLayout) rootView, actionTable, actionTableRow,
          buttonNo, buttonTable, buttonTableRow, callFon, callImage, callInfo, messageFon,
          messageImage, messageInfo, title);
    }
    // Runs only after a break. The ID left in id is turned into its resource name so the unchecked
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
