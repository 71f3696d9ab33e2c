/*
 * Gives typed, non-null references to the views of the zakaz_active_layout resource, so callers
 * avoid their own ID lookups and casts. Both inflate methods build the layout and pass its root to
 * bind, which looks up each required view under that root and hands them all to the private
 * constructor. bind can also be called on a view that was inflated elsewhere. If any required view
 * is absent, bind throws a NullPointerException naming the first ID it could not find, so a
 * returned binding has every field set. All fields are final and are assigned once, in the
 * constructor.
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

public final class ZakazActiveLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three action tables and their three rows are separate required lookups, so a layout that
   * drops any one of them fails bind.
   */
  @NonNull
  public final TableLayout actionTable;

  @NonNull
  public final TableLayout actionTable2;

  @NonNull
  public final TableLayout actionTable3;

  @NonNull
  public final TableRow actionTableRow;

  @NonNull
  public final TableRow actionTableRow2;

  @NonNull
  public final TableRow actionTableRow3;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final TableLayout buttonTable;

  @NonNull
  public final TableRow buttonTableRow;

  /**
   * Each of the six action groups (call, cancel, message, otzuv, pay, repeat) is held as a
   * LinearLayout, an ImageView and a TextView, and bind requires all three views of every group.
   */
  @NonNull
  public final LinearLayout callFon;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView callInfo;

  @NonNull
  public final LinearLayout cancelFon;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView cancelInfo;

  @NonNull
  public final LinearLayout messageFon;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final LinearLayout otzuvFon;

  @NonNull
  public final ImageView otzuvImage;

  @NonNull
  public final TextView otzuvInfo;

  @NonNull
  public final LinearLayout payFon;

  @NonNull
  public final ImageView payImage;

  @NonNull
  public final TextView payInfo;

  @NonNull
  public final LinearLayout repeatFon;

  @NonNull
  public final ImageView repeatImage;

  @NonNull
  public final TextView repeatInfo;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a view; the constructor just stores the references.
   */
  private ZakazActiveLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout actionTable,
      @NonNull TableLayout actionTable2, @NonNull TableLayout actionTable3,
      @NonNull TableRow actionTableRow, @NonNull TableRow actionTableRow2,
      @NonNull TableRow actionTableRow3, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull LinearLayout callFon, @NonNull ImageView callImage, @NonNull TextView callInfo,
      @NonNull LinearLayout cancelFon, @NonNull ImageView cancelImage,
      @NonNull TextView cancelInfo, @NonNull LinearLayout messageFon,
      @NonNull ImageView messageImage, @NonNull TextView messageInfo,
      @NonNull LinearLayout otzuvFon, @NonNull ImageView otzuvImage, @NonNull TextView otzuvInfo,
      @NonNull LinearLayout payFon, @NonNull ImageView payImage, @NonNull TextView payInfo,
      @NonNull LinearLayout repeatFon, @NonNull ImageView repeatImage,
      @NonNull TextView repeatInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTable = actionTable;
    this.actionTable2 = actionTable2;
    this.actionTable3 = actionTable3;
    this.actionTableRow = actionTableRow;
    this.actionTableRow2 = actionTableRow2;
    this.actionTableRow3 = actionTableRow3;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.callFon = callFon;
    this.callImage = callImage;
    this.callInfo = callInfo;
    this.cancelFon = cancelFon;
    this.cancelImage = cancelImage;
    this.cancelInfo = cancelInfo;
    this.messageFon = messageFon;
    this.messageImage = messageImage;
    this.messageInfo = messageInfo;
    this.otzuvFon = otzuvFon;
    this.otzuvImage = otzuvImage;
    this.otzuvInfo = otzuvInfo;
    this.payFon = payFon;
    this.payImage = payImage;
    this.payInfo = payInfo;
    this.repeatFon = repeatFon;
    this.repeatImage = repeatImage;
    this.repeatInfo = repeatInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller places it wherever it is needed.
   */
  @NonNull
  public static ZakazActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to an explicit addView after inflation, so the root is added to parent
   * exactly once and only when attachToParent is true.
   */
  @NonNull
  public static ZakazActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that suit
    // that container without adding the view to it yet.
    View root = inflater.inflate(R.layout.zakaz_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated views the same checks as views bound directly.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry this layout's IDs. The root itself must be a
   * RelativeLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ZakazActiveLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the error names only that
      // view. For example, if action_table2 is absent, id still holds R.id.action_table2 when the
      // block is left, and none of the later views are searched.
      id = R.id.action_table;
      TableLayout actionTable = ViewBindings.findChildViewById(rootView, id);
      if (actionTable == null) {
        break missingId;
      }

      id = R.id.action_table2;
      TableLayout actionTable2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTable2 == null) {
        break missingId;
      }

      id = R.id.action_table3;
      TableLayout actionTable3 = ViewBindings.findChildViewById(rootView, id);
      if (actionTable3 == null) {
        break missingId;
      }

      id = R.id.action_table_row;
      TableRow actionTableRow = ViewBindings.findChildViewById(rootView, id);
      if (actionTableRow == null) {
        break missingId;
      }

      id = R.id.action_table_row2;
      TableRow actionTableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (actionTableRow2 == null) {
        break missingId;
      }

      id = R.id.action_table_row3;
      TableRow actionTableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (actionTableRow3 == null) {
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

      id = R.id.cancel_fon;
      LinearLayout cancelFon = ViewBindings.findChildViewById(rootView, id);
      if (cancelFon == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.cancel_info;
      TextView cancelInfo = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfo == null) {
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

      id = R.id.otzuv_fon;
      LinearLayout otzuvFon = ViewBindings.findChildViewById(rootView, id);
      if (otzuvFon == null) {
        break missingId;
      }

      id = R.id.otzuv_image;
      ImageView otzuvImage = ViewBindings.findChildViewById(rootView, id);
      if (otzuvImage == null) {
        break missingId;
      }

      id = R.id.otzuv_info;
      TextView otzuvInfo = ViewBindings.findChildViewById(rootView, id);
      if (otzuvInfo == null) {
        break missingId;
      }

      id = R.id.pay_fon;
      LinearLayout payFon = ViewBindings.findChildViewById(rootView, id);
      if (payFon == null) {
        break missingId;
      }

      id = R.id.pay_image;
      ImageView payImage = ViewBindings.findChildViewById(rootView, id);
      if (payImage == null) {
        break missingId;
      }

      id = R.id.pay_info;
      TextView payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.repeat_fon;
      LinearLayout repeatFon = ViewBindings.findChildViewById(rootView, id);
      if (repeatFon == null) {
        break missingId;
      }

      id = R.id.repeat_image;
      ImageView repeatImage = ViewBindings.findChildViewById(rootView, id);
      if (repeatImage == null) {
        break missingId;
      }

      id = R.id.repeat_info;
      TextView repeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (repeatInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded, so every argument passed here is non-null.
      return new ZakazActiveLayoutBinding((RelativeLayout) rootView, actionTable, actionTable2,
          actionTable3, actionTableRow, actionTableRow2, actionTableRow3, buttonNo, buttonTable,
          buttonTableRow, callFon, callImage, callInfo, cancelFon, cancelImage, cancelInfo,
          messageFon, messageImage, messageInfo, otzuvFon, otzuvImage, otzuvInfo, payFon, payImage,
          payInfo, repeatFon, repeatImage, repeatInfo, title);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its full
    // resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so bind either returns a complete binding or throws;
    // it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
