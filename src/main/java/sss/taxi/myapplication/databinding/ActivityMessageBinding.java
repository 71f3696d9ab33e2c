/*
 * Gives typed access to the activity_message layout. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up nine child views by id in a fixed order and only then calls
 * the private constructor, so every returned instance has all eleven fields set. If any lookup
 * fails, binding stops with a NullPointerException that names the missing id, so a half-filled
 * binding is never returned.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind uses the layout's root RelativeLayout for both, so
   * this field and getRoot() always return one view.
   */
  @NonNull
  public final RelativeLayout MessageForm;

  @NonNull
  public final ImageView bAdd;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ImageView bSend;

  @NonNull
  public final Button bTitle;

  @NonNull
  public final TableLayout diagTable;

  @NonNull
  public final TableRow diagTableRow;

  @NonNull
  public final ListView mainList;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after every lookup has returned a non-null view.
   */
  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout MessageForm, @NonNull ImageView bAdd, @NonNull ImageView bBack,
      @NonNull ImageView bSend, @NonNull Button bTitle, @NonNull TableLayout diagTable,
      @NonNull TableRow diagTableRow, @NonNull ListView mainList, @NonNull EditText messageText,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.MessageForm = MessageForm;
    this.bAdd = bAdd;
    this.bBack = bBack;
    this.bSend = bSend;
    this.bTitle = bTitle;
    this.diagTable = diagTable;
    this.diagTableRow = diagTableRow;
    this.mainList = mainList;
    this.messageText = messageText;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated on its own and attached nowhere. The caller must
    // place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is passed. The parent only supplies
    // layout parameters for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path. id always
    // holds the last id tried, which is the one that was not found.
    missingId: {
      // The root itself serves as the form view and needs no lookup. The cast throws
      // ClassCastException if the bound view is not a RelativeLayout.
      RelativeLayout MessageForm = (RelativeLayout) rootView;

      id = R.id.b_add;
      // findChildViewById returns null when no view under rootView has this id. That null result
      // is the only failure the checks below catch.
      ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
      if (bAdd == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_send;
      ImageView bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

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

      id = R.id.main_list;
      ListView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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

      // This line is reached only when all nine lookups succeeded. rootView is cast again here to
      // fill the separate rootView field.
      return new ActivityMessageBinding((RelativeLayout) rootView, MessageForm, bAdd, bBack, bSend,
          bTitle, diagTable, diagTableRow, mainList, messageText, titleTable, titleTableRow);
    }
    // Example: if message_text is absent, the first seven lookups succeed and id is left at
    // R.id.message_text. The exception text then ends with that id's full resource name. Because
    // lookups run in the order above, only the first missing view is reported when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
