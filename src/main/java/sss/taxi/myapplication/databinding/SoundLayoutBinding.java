/*
 * Wraps the sound_layout view tree under a RelativeLayout root. The inflate methods build the tree
 * and pass the root to bind, which finds fifteen required children and gives them to the private
 * constructor. Three groups of a LinearLayout, an ImageView and a TextView, named for delete, open
 * and play, sit beside the title, a no button and two tables with their rows. bind throws at the
 * first missing id and names it, so every field of a finished instance is non-null.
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

public final class SoundLayoutBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it and diagForm is the same object.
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

  /**
   * First of three parallel groups, each made of a LinearLayout, ImageView and TextView; bind
   * requires all nine views.
   */
  @NonNull
  public final LinearLayout deleteFon;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView deleteInfo;

  /**
   * Set from the root by a cast in bind rather than by lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout diagForm;

  @NonNull
  public final LinearLayout openFon;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final TextView openInfo;

  @NonNull
  public final LinearLayout playFon;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView playInfo;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private SoundLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout actionTable,
      @NonNull TableRow actionTableRow, @NonNull Button buttonNo,
      @NonNull TableLayout buttonTable, @NonNull TableRow buttonTableRow,
      @NonNull LinearLayout deleteFon, @NonNull ImageView deleteImage,
      @NonNull TextView deleteInfo, @NonNull RelativeLayout diagForm,
      @NonNull LinearLayout openFon, @NonNull ImageView openImage, @NonNull TextView openInfo,
      @NonNull LinearLayout playFon, @NonNull ImageView playImage, @NonNull TextView playInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionTable = actionTable;
    this.actionTableRow = actionTableRow;
    this.buttonNo = buttonNo;
    this.buttonTable = buttonTable;
    this.buttonTableRow = buttonTableRow;
    this.deleteFon = deleteFon;
    this.deleteImage = deleteImage;
    this.deleteInfo = deleteInfo;
    this.diagForm = diagForm;
    this.openFon = openFon;
    this.openImage = openImage;
    this.openInfo = openInfo;
    this.playFon = playFon;
    this.playImage = playImage;
    this.playInfo = playInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is done by hand below when requested.
    View root = inflater.inflate(R.layout.sound_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundLayoutBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the message after a break names the missing view.
    int id;
    // Checks run in declaration order and stop at the first null; if both open_image and title
    // were absent, only open_image would be reported.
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

      id = R.id.delete_fon;
      LinearLayout deleteFon = ViewBindings.findChildViewById(rootView, id);
      if (deleteFon == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.delete_info;
      TextView deleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (deleteInfo == null) {
        break missingId;
      }

      // Cast because findChildViewById looks only below the root; a root of another type throws
      // ClassCastException after eight lookups.
      RelativeLayout diagForm = (RelativeLayout) rootView;

      id = R.id.open_fon;
      LinearLayout openFon = ViewBindings.findChildViewById(rootView, id);
      if (openFon == null) {
        break missingId;
      }

      id = R.id.open_image;
      ImageView openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.open_info;
      TextView openInfo = ViewBindings.findChildViewById(rootView, id);
      if (openInfo == null) {
        break missingId;
      }

      id = R.id.play_fon;
      LinearLayout playFon = ViewBindings.findChildViewById(rootView, id);
      if (playFon == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.play_info;
      TextView playInfo = ViewBindings.findChildViewById(rootView, id);
      if (playInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views.
      return new SoundLayoutBinding((RelativeLayout) rootView, actionTable, actionTableRow,
          buttonNo, buttonTable, buttonTableRow, deleteFon, deleteImage, deleteInfo, diagForm,
          openFon, openImage, openInfo, playFon, playImage, playInfo, title);
    }
    // Reached only by a break; the resource name is used in place of the numeric id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
