/*
 * Provides typed handles to the views of the activity_partner_list layout. Both inflate methods
 * create the tree from that layout resource and then call bind. bind resolves fifteen child views
 * by id, from b_back through title_table_row, then passes them together with the root into the
 * private constructor. The instance is built only after every lookup has returned a view. The
 * first lookup that returns null ends binding with a NullPointerException naming that id. All
 * fields are final and set once, so a binding keeps pointing at the views it was built from.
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

public final class ActivityPartnerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds the root RelativeLayout, the same object as rootView and getRoot(), not a
   * view looked up by id.
   */
  @NonNull
  public final RelativeLayout PartnerForm;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ImageView bFind;

  @NonNull
  public final ImageView bFindClear;

  @NonNull
  public final ImageView bFindStart;

  @NonNull
  public final Button bInfo;

  @NonNull
  public final Button bNext;

  @NonNull
  public final Button bTitle;

  @NonNull
  public final EditText findPartner;

  @NonNull
  public final TableLayout findTable;

  @NonNull
  public final TableRow findTableRow;

  @NonNull
  public final ImageView imagePartner;

  @NonNull
  public final TableLayout mainTable;

  @NonNull
  public final ListView menuList;

  @NonNull
  public final TableLayout titleTable;

  @NonNull
  public final TableRow titleTableRow;

  /**
   * The constructor is private, so bind is the only caller. Each argument it receives has already
   * passed a null check there.
   */
  private ActivityPartnerListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PartnerForm, @NonNull ImageView bBack, @NonNull ImageView bFind,
      @NonNull ImageView bFindClear, @NonNull ImageView bFindStart, @NonNull Button bInfo,
      @NonNull Button bNext, @NonNull Button bTitle, @NonNull EditText findPartner,
      @NonNull TableLayout findTable, @NonNull TableRow findTableRow,
      @NonNull ImageView imagePartner, @NonNull TableLayout mainTable, @NonNull ListView menuList,
      @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
    this.rootView = rootView;
    this.PartnerForm = PartnerForm;
    this.bBack = bBack;
    this.bFind = bFind;
    this.bFindClear = bFindClear;
    this.bFindStart = bFindStart;
    this.bInfo = bInfo;
    this.bNext = bNext;
    this.bTitle = bTitle;
    this.findPartner = findPartner;
    this.findTable = findTable;
    this.findTableRow = findTableRow;
    this.imagePartner = imagePartner;
    this.mainTable = mainTable;
    this.menuList = menuList;
    this.titleTable = titleTable;
    this.titleTableRow = titleTableRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is inflated without a parent and left detached. Any layout parameters that depend
    // on a parent are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent here only provides layout parameters, and
    // attaching is handled separately just after.
    View root = inflater.inflate(R.layout.activity_partner_list, parent, false);
    // Setting attachToParent requires a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block to the error code after it. Because id is
    // set right before each lookup, it names the view that failed once the block is left.
    missingId: {
      // The root is used as the form view without a lookup. The cast fails with ClassCastException
      // if bind receives a view that is not a RelativeLayout.
      RelativeLayout PartnerForm = (RelativeLayout) rootView;

      id = R.id.b_back;
      // findChildViewById returns null when no view under rootView has this id. Its result is cast
      // to the declared type at the assignment, so a view of another class with the same id throws
      // ClassCastException here instead.
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_find;
      ImageView bFind = ViewBindings.findChildViewById(rootView, id);
      if (bFind == null) {
        break missingId;
      }

      id = R.id.b_find_clear;
      ImageView bFindClear = ViewBindings.findChildViewById(rootView, id);
      if (bFindClear == null) {
        break missingId;
      }

      id = R.id.b_find_start;
      ImageView bFindStart = ViewBindings.findChildViewById(rootView, id);
      if (bFindStart == null) {
        break missingId;
      }

      id = R.id.b_info;
      Button bInfo = ViewBindings.findChildViewById(rootView, id);
      if (bInfo == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_title;
      Button bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.find_partner;
      EditText findPartner = ViewBindings.findChildViewById(rootView, id);
      if (findPartner == null) {
        break missingId;
      }

      id = R.id.find_table;
      TableLayout findTable = ViewBindings.findChildViewById(rootView, id);
      if (findTable == null) {
        break missingId;
      }

      id = R.id.find_table_row;
      TableRow findTableRow = ViewBindings.findChildViewById(rootView, id);
      if (findTableRow == null) {
        break missingId;
      }

      id = R.id.image_partner;
      // The search stops at the first missing id, so later views such as main_table and menu_list
      // are never searched for if this one is absent.
      ImageView imagePartner = ViewBindings.findChildViewById(rootView, id);
      if (imagePartner == null) {
        break missingId;
      }

      id = R.id.main_table;
      TableLayout mainTable = ViewBindings.findChildViewById(rootView, id);
      if (mainTable == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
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

      // This line is reached only when all fifteen lookups succeeded.
      return new ActivityPartnerListBinding((RelativeLayout) rootView, PartnerForm, bBack, bFind,
          bFindClear, bFindStart, bInfo, bNext, bTitle, findPartner, findTable, findTableRow,
          imagePartner, mainTable, menuList, titleTable, titleTableRow);
    }
    // Example: if find_partner is absent, seven views before it are found, id stays
    // R.id.find_partner, and getResourceName turns that id into the full name shown in the
    // message. When several views are absent, only the earliest one in the lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
