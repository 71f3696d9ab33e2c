/*
 * Holds typed references to the views of the activity_dialog_info layout: the root RelativeLayout,
 * one ImageView and three Buttons. Both inflate overloads pass the inflated root to bind. bind
 * looks up each child by ID and throws an exception naming the first ID it cannot find, so a
 * binding that is returned never holds a null view field.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ActivityDialogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, cast from the root view in bind.
   */
  @NonNull
  public final RelativeLayout DialogInfoForm;

  @NonNull
  public final Button dialogButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final Button dialogInfo1;

  @NonNull
  public final Button dialogInfo2;

  private ActivityDialogInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout DialogInfoForm, @NonNull Button dialogButton,
      @NonNull ImageView dialogImage, @NonNull Button dialogInfo1, @NonNull Button dialogInfo2) {
    this.rootView = rootView;
    this.DialogInfoForm = DialogInfoForm;
    this.dialogButton = dialogButton;
    this.dialogImage = dialogImage;
    this.dialogInfo1 = dialogInfo1;
    this.dialogInfo2 = dialogInfo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next. The first missing view breaks out of this
    // labeled block to the error path, skipping construction.
    missingId: {
      RelativeLayout DialogInfoForm = (RelativeLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found.
      id = R.id.dialog_button;
      Button dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_info1;
      Button dialogInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo1 == null) {
        break missingId;
      }

      id = R.id.dialog_info2;
      Button dialogInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo2 == null) {
        break missingId;
      }

      return new ActivityDialogInfoBinding((RelativeLayout) rootView, DialogInfoForm, dialogButton,
          dialogImage, dialogInfo1, dialogInfo2);
    }
    // Example: if dialog_image is absent, id is R.id.dialog_image and getResourceName returns a
    // name like "package:id/dialog_image", which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
