/*
 * Exposes the views of the call_layout resource as typed final fields so callers can reach them
 * directly. Both inflate overloads, as well as binding an existing tree, converge on bind. bind
 * resolves the twelve required children in a fixed order and throws, naming the first one absent.
 * A successful bind yields an object whose fields and root never change.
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

public final class CallLayoutBinding implements ViewBinding {
  /**
   * No public field aliases the root: every field comes from a child lookup, and the root is only
   * cast when the instance is built.
   */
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
   * Only bind calls this, after every argument has been checked non-null.
   */
  private CallLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout actionTable,
      @NonNull TableRow actionTableRow, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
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
  public static CallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's root rather than the
    // parent; the parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.call_layout, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set to the id it tried; the return at the end
    // is reached only when all twelve views exist.
    missingId: {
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

      // The cast assumes the inflated root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new CallLayoutBinding((RelativeLayout) rootView, actionTable, actionTableRow, buttonNo,
          buttonTable, buttonTableRow, callFon, callImage, callInfo, messageFon, messageImage,
          messageInfo, title);
    }
    // For example, if call_info is absent while the earlier views exist, id is R.id.call_info, and
    // the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
