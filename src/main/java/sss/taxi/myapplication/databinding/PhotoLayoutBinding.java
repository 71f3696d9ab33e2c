/*
 * Binds the photo_layout view tree to typed fields: two image panes, each with a background
 * container, an image and an info text, plus tables of action and button rows, a button and a
 * title. inflate builds the tree from R.layout.photo_layout and passes its root to bind, which
 * looks up twelve descendants by id in a fixed order. The RelativeLayout root doubles as the form.
 * The first absent id stops bind with a NullPointerException carrying that id's resource name, so
 * a caller gets either a fully filled binding or an exception.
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

/**
 * The constructor is private, so bind is the only way an instance gets built.
 */
public final class PhotoLayoutBinding implements ViewBinding {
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
  public final LinearLayout cameraFon;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final TextView cameraInfo;

  /**
   * Set from the root instead of a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final LinearLayout photoFon;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView photoInfo;

  @NonNull
  public final TextView title;

  /**
   * Receives views bind has already null-checked, leaving every field non-null.
   */
  private PhotoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout actionTable,
      @NonNull TableRow actionTableRow, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull LinearLayout cameraFon, @NonNull ImageView cameraImage,
      @NonNull TextView cameraInfo, @NonNull RelativeLayout diagForm,
      @NonNull LinearLayout photoFon, @NonNull ImageView photoImage,
      @NonNull TextView photoInfo, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTable = actionTable;
    this.actionTableRow = actionTableRow;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.cameraFon = cameraFon;
    this.cameraImage = cameraImage;
    this.cameraInfo = cameraInfo;
    this.diagForm = diagForm;
    this.photoFon = photoFon;
    this.photoImage = photoImage;
    this.photoInfo = photoInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout the lookups searched under.
    return rootView;
  }

  @NonNull
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the layout's root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; the parent still
    // informs its layout params.
    View root = inflater.inflate(R.layout.photo_layout, parent, false);
    // The parent is added to by hand, which fails if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.action_table;
      // Only descendants of rootView are searched, so the root's own id never matches.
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

      // Resource ids are case-sensitive, so this id must be declared exactly as button_table in
      // the layout.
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

      id = R.id.camera_fon;
      LinearLayout cameraFon = ViewBindings.findChildViewById(rootView, id);
      if (cameraFon == null) {
        break missingId;
      }

      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_info;
      TextView cameraInfo = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfo == null) {
        break missingId;
      }

      // No id is involved, so id still holds camera_info's value; a root that is not a
      // RelativeLayout raises ClassCastException here.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.photo_fon;
      LinearLayout photoFon = ViewBindings.findChildViewById(rootView, id);
      if (photoFon == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.photo_info;
      TextView photoInfo = ViewBindings.findChildViewById(rootView, id);
      if (photoInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed.
      return new PhotoLayoutBinding((RelativeLayout) rootView, actionTable, actionTableRow,
          buttonNo, buttonTable, buttonTableRow, cameraFon, cameraImage, cameraInfo, diagForm,
          photoFon, photoImage, photoInfo, title);
    }
    // Turns the id of the first missing view into its package:type/entry name for the message;
    // views after it in the order are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
