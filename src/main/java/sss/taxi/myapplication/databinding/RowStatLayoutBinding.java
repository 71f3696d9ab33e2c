/*
 * Binds the children of the row_stat_layout resource to typed final fields, so callers reach each
 * view without repeated lookups. The two inflate methods build the view tree and pass its root to
 * bind, which looks up every required id in a fixed order and only then calls the private
 * constructor to store the results. The root must be a RelativeLayout; it is returned by getRoot
 * and is also stored in rl. If any id is absent, bind stops at the first missing one and throws,
 * so no instance is ever built with a null field.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

/**
 * Instances are immutable holders: every field is assigned once in the constructor, and the
 * constructor is reached only from bind after all lookups have succeeded, which is what makes the
 * NonNull annotations hold.
 */
public final class RowStatLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; this is the same object that is stored in the public
   * field rl.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * c1 through c7 are seven TextViews bound from R.id.c1 through R.id.c7, each found by id among
   * the root's descendants.
   */
  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  @NonNull
  public final TextView c5;

  @NonNull
  public final TextView c6;

  @NonNull
  public final TextView c7;

  /**
   * Bound from R.id.count_table; the seven LinearLayouts ct1 through ct7 below come from ids with
   * the same names.
   */
  @NonNull
  public final LinearLayout countTable;

  @NonNull
  public final LinearLayout ct1;

  @NonNull
  public final LinearLayout ct2;

  @NonNull
  public final LinearLayout ct3;

  @NonNull
  public final LinearLayout ct4;

  @NonNull
  public final LinearLayout ct5;

  @NonNull
  public final LinearLayout ct6;

  @NonNull
  public final LinearLayout ct7;

  /**
   * d1 through d7 are seven TextViews bound from R.id.d1 through R.id.d7.
   */
  @NonNull
  public final TextView d1;

  @NonNull
  public final TextView d2;

  @NonNull
  public final TextView d3;

  @NonNull
  public final TextView d4;

  @NonNull
  public final TextView d5;

  @NonNull
  public final TextView d6;

  @NonNull
  public final TextView d7;

  /**
   * Bound from R.id.day_table; dt1 through dt7 below are seven LinearLayouts from the ids of the
   * same names.
   */
  @NonNull
  public final LinearLayout dayTable;

  @NonNull
  public final LinearLayout dt1;

  @NonNull
  public final LinearLayout dt2;

  @NonNull
  public final LinearLayout dt3;

  @NonNull
  public final LinearLayout dt4;

  @NonNull
  public final LinearLayout dt5;

  @NonNull
  public final LinearLayout dt6;

  @NonNull
  public final LinearLayout dt7;

  /**
   * These field names drop the underscore from the resource id: g11 comes from R.id.g1_1 and g12
   * from R.id.g1_2, up to g72 from R.id.g7_2. That gives fourteen TextViews in seven pairs.
   */
  @NonNull
  public final TextView g11;

  @NonNull
  public final TextView g12;

  @NonNull
  public final TextView g21;

  @NonNull
  public final TextView g22;

  @NonNull
  public final TextView g31;

  @NonNull
  public final TextView g32;

  @NonNull
  public final TextView g41;

  @NonNull
  public final TextView g42;

  @NonNull
  public final TextView g51;

  @NonNull
  public final TextView g52;

  @NonNull
  public final TextView g61;

  @NonNull
  public final TextView g62;

  @NonNull
  public final TextView g71;

  @NonNull
  public final TextView g72;

  /**
   * Bound from R.id.grafik_name.
   */
  @NonNull
  public final TextView grafikName;

  /**
   * Bound from R.id.grafik_table; gt1 through gt7 below are seven LinearLayouts from the ids of
   * the same names.
   */
  @NonNull
  public final LinearLayout grafikTable;

  @NonNull
  public final LinearLayout gt1;

  @NonNull
  public final LinearLayout gt2;

  @NonNull
  public final LinearLayout gt3;

  @NonNull
  public final LinearLayout gt4;

  @NonNull
  public final LinearLayout gt5;

  @NonNull
  public final LinearLayout gt6;

  @NonNull
  public final LinearLayout gt7;

  /**
   * infoName, infoTable and mainTable are bound from R.id.info_name, R.id.info_table and
   * R.id.main_table.
   */
  @NonNull
  public final TextView infoName;

  @NonNull
  public final LinearLayout infoTable;

  @NonNull
  public final LinearLayout mainTable;

  /**
   * This field has no id lookup of its own: it holds the root view cast to RelativeLayout, so rl
   * and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rl;

  /**
   * rlTable and titleTable are bound from R.id.rl_table and R.id.title_table.
   */
  @NonNull
  public final LinearLayout rlTable;

  @NonNull
  public final LinearLayout titleTable;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Many parameters share a type, so the argument order in bind's call must match this list
   * exactly. A swapped pair of TextViews would still compile but would bind the wrong views.
   */
  private RowStatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView c1,
      @NonNull TextView c2, @NonNull TextView c3, @NonNull TextView c4, @NonNull TextView c5,
      @NonNull TextView c6, @NonNull TextView c7, @NonNull LinearLayout countTable,
      @NonNull LinearLayout ct1, @NonNull LinearLayout ct2, @NonNull LinearLayout ct3,
      @NonNull LinearLayout ct4, @NonNull LinearLayout ct5, @NonNull LinearLayout ct6,
      @NonNull LinearLayout ct7, @NonNull TextView d1, @NonNull TextView d2, @NonNull TextView d3,
      @NonNull TextView d4, @NonNull TextView d5, @NonNull TextView d6, @NonNull TextView d7,
      @NonNull LinearLayout dayTable, @NonNull LinearLayout dt1, @NonNull LinearLayout dt2,
      @NonNull LinearLayout dt3, @NonNull LinearLayout dt4, @NonNull LinearLayout dt5,
      @NonNull LinearLayout dt6, @NonNull LinearLayout dt7, @NonNull TextView g11,
      @NonNull TextView g12, @NonNull TextView g21, @NonNull TextView g22, @NonNull TextView g31,
      @NonNull TextView g32, @NonNull TextView g41, @NonNull TextView g42, @NonNull TextView g51,
      @NonNull TextView g52, @NonNull TextView g61, @NonNull TextView g62, @NonNull TextView g71,
      @NonNull TextView g72, @NonNull TextView grafikName, @NonNull LinearLayout grafikTable,
      @NonNull LinearLayout gt1, @NonNull LinearLayout gt2, @NonNull LinearLayout gt3,
      @NonNull LinearLayout gt4, @NonNull LinearLayout gt5, @NonNull LinearLayout gt6,
      @NonNull LinearLayout gt7, @NonNull TextView infoName, @NonNull LinearLayout infoTable,
      @NonNull LinearLayout mainTable, @NonNull RelativeLayout rl, @NonNull LinearLayout rlTable,
      @NonNull LinearLayout titleTable) {
    // The fields are plain assignments with no checks of their own; the guarantees come from bind.
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.countTable = countTable;
    this.ct1 = ct1;
    this.ct2 = ct2;
    this.ct3 = ct3;
    this.ct4 = ct4;
    this.ct5 = ct5;
    this.ct6 = ct6;
    this.ct7 = ct7;
    this.d1 = d1;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    this.d5 = d5;
    this.d6 = d6;
    this.d7 = d7;
    this.dayTable = dayTable;
    this.dt1 = dt1;
    this.dt2 = dt2;
    this.dt3 = dt3;
    this.dt4 = dt4;
    this.dt5 = dt5;
    this.dt6 = dt6;
    this.dt7 = dt7;
    this.g11 = g11;
    this.g12 = g12;
    this.g21 = g21;
    this.g22 = g22;
    this.g31 = g31;
    this.g32 = g32;
    this.g41 = g41;
    this.g42 = g42;
    this.g51 = g51;
    this.g52 = g52;
    this.g61 = g61;
    this.g62 = g62;
    this.g71 = g71;
    this.g72 = g72;
    this.grafikName = grafikName;
    this.grafikTable = grafikTable;
    this.gt1 = gt1;
    this.gt2 = gt2;
    this.gt3 = gt3;
    this.gt4 = gt4;
    this.gt5 = gt5;
    this.gt6 = gt6;
    this.gt7 = gt7;
    this.infoName = infoName;
    this.infoTable = infoTable;
    this.mainTable = mainTable;
    this.rl = rl;
    this.rlTable = rlTable;
    this.titleTable = titleTable;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because there is no parent, LayoutInflater does
   * not build LayoutParams from the root's layout attributes, and the caller must add the returned
   * root to a container.
   */
  @NonNull
  public static RowStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static RowStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes become LayoutParams suited to that
    // parent. attachToRoot is false so that inflate returns the row's own root rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.row_stat_layout, parent, false);
    // Attaching is done here, separately from inflation, so that bind always gets the row root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id beneath rootView, in the same order as the constructor's parameters,
   * and returns a new binding only if all of them are found. rootView itself must be a
   * RelativeLayout.
   */
  @NonNull
  public static RowStatLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block. Because the block ends in a
    // return, the code after it runs only after such a break, and at that point id still holds the
    // id that failed.
    missingId: {
      // id is set before each lookup so that it always names the lookup in progress. The error
      // message after the block depends on this.
      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      TextView c7 = ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      // The table containers are looked up in the same single pass as the text views. A layout
      // missing any one of them fails the whole bind.
      id = R.id.count_table;
      LinearLayout countTable = ViewBindings.findChildViewById(rootView, id);
      if (countTable == null) {
        break missingId;
      }

      id = R.id.ct1;
      LinearLayout ct1 = ViewBindings.findChildViewById(rootView, id);
      if (ct1 == null) {
        break missingId;
      }

      id = R.id.ct2;
      LinearLayout ct2 = ViewBindings.findChildViewById(rootView, id);
      if (ct2 == null) {
        break missingId;
      }

      id = R.id.ct3;
      LinearLayout ct3 = ViewBindings.findChildViewById(rootView, id);
      if (ct3 == null) {
        break missingId;
      }

      id = R.id.ct4;
      LinearLayout ct4 = ViewBindings.findChildViewById(rootView, id);
      if (ct4 == null) {
        break missingId;
      }

      id = R.id.ct5;
      LinearLayout ct5 = ViewBindings.findChildViewById(rootView, id);
      if (ct5 == null) {
        break missingId;
      }

      id = R.id.ct6;
      LinearLayout ct6 = ViewBindings.findChildViewById(rootView, id);
      if (ct6 == null) {
        break missingId;
      }

      id = R.id.ct7;
      LinearLayout ct7 = ViewBindings.findChildViewById(rootView, id);
      if (ct7 == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView d1 = ViewBindings.findChildViewById(rootView, id);
      if (d1 == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView d2 = ViewBindings.findChildViewById(rootView, id);
      if (d2 == null) {
        break missingId;
      }

      id = R.id.d3;
      TextView d3 = ViewBindings.findChildViewById(rootView, id);
      if (d3 == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView d4 = ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView d5 = ViewBindings.findChildViewById(rootView, id);
      if (d5 == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView d6 = ViewBindings.findChildViewById(rootView, id);
      if (d6 == null) {
        break missingId;
      }

      id = R.id.d7;
      TextView d7 = ViewBindings.findChildViewById(rootView, id);
      if (d7 == null) {
        break missingId;
      }

      id = R.id.day_table;
      LinearLayout dayTable = ViewBindings.findChildViewById(rootView, id);
      if (dayTable == null) {
        break missingId;
      }

      id = R.id.dt1;
      LinearLayout dt1 = ViewBindings.findChildViewById(rootView, id);
      if (dt1 == null) {
        break missingId;
      }

      id = R.id.dt2;
      LinearLayout dt2 = ViewBindings.findChildViewById(rootView, id);
      if (dt2 == null) {
        break missingId;
      }

      id = R.id.dt3;
      LinearLayout dt3 = ViewBindings.findChildViewById(rootView, id);
      if (dt3 == null) {
        break missingId;
      }

      id = R.id.dt4;
      LinearLayout dt4 = ViewBindings.findChildViewById(rootView, id);
      if (dt4 == null) {
        break missingId;
      }

      id = R.id.dt5;
      LinearLayout dt5 = ViewBindings.findChildViewById(rootView, id);
      if (dt5 == null) {
        break missingId;
      }

      id = R.id.dt6;
      LinearLayout dt6 = ViewBindings.findChildViewById(rootView, id);
      if (dt6 == null) {
        break missingId;
      }

      id = R.id.dt7;
      LinearLayout dt7 = ViewBindings.findChildViewById(rootView, id);
      if (dt7 == null) {
        break missingId;
      }

      // Resource ids here carry an underscore, so R.id.g1_1 becomes the local variable and field
      // g11.
      id = R.id.g1_1;
      TextView g11 = ViewBindings.findChildViewById(rootView, id);
      if (g11 == null) {
        break missingId;
      }

      id = R.id.g1_2;
      TextView g12 = ViewBindings.findChildViewById(rootView, id);
      if (g12 == null) {
        break missingId;
      }

      id = R.id.g2_1;
      TextView g21 = ViewBindings.findChildViewById(rootView, id);
      if (g21 == null) {
        break missingId;
      }

      id = R.id.g2_2;
      TextView g22 = ViewBindings.findChildViewById(rootView, id);
      if (g22 == null) {
        break missingId;
      }

      id = R.id.g3_1;
      TextView g31 = ViewBindings.findChildViewById(rootView, id);
      if (g31 == null) {
        break missingId;
      }

      id = R.id.g3_2;
      TextView g32 = ViewBindings.findChildViewById(rootView, id);
      if (g32 == null) {
        break missingId;
      }

      id = R.id.g4_1;
      TextView g41 = ViewBindings.findChildViewById(rootView, id);
      if (g41 == null) {
        break missingId;
      }

      id = R.id.g4_2;
      TextView g42 = ViewBindings.findChildViewById(rootView, id);
      if (g42 == null) {
        break missingId;
      }

      id = R.id.g5_1;
      TextView g51 = ViewBindings.findChildViewById(rootView, id);
      if (g51 == null) {
        break missingId;
      }

      id = R.id.g5_2;
      TextView g52 = ViewBindings.findChildViewById(rootView, id);
      if (g52 == null) {
        break missingId;
      }

      id = R.id.g6_1;
      TextView g61 = ViewBindings.findChildViewById(rootView, id);
      if (g61 == null) {
        break missingId;
      }

      id = R.id.g6_2;
      TextView g62 = ViewBindings.findChildViewById(rootView, id);
      if (g62 == null) {
        break missingId;
      }

      id = R.id.g7_1;
      TextView g71 = ViewBindings.findChildViewById(rootView, id);
      if (g71 == null) {
        break missingId;
      }

      id = R.id.g7_2;
      TextView g72 = ViewBindings.findChildViewById(rootView, id);
      if (g72 == null) {
        break missingId;
      }

      id = R.id.grafik_name;
      TextView grafikName = ViewBindings.findChildViewById(rootView, id);
      if (grafikName == null) {
        break missingId;
      }

      id = R.id.grafik_table;
      LinearLayout grafikTable = ViewBindings.findChildViewById(rootView, id);
      if (grafikTable == null) {
        break missingId;
      }

      id = R.id.gt1;
      LinearLayout gt1 = ViewBindings.findChildViewById(rootView, id);
      if (gt1 == null) {
        break missingId;
      }

      id = R.id.gt2;
      LinearLayout gt2 = ViewBindings.findChildViewById(rootView, id);
      if (gt2 == null) {
        break missingId;
      }

      id = R.id.gt3;
      LinearLayout gt3 = ViewBindings.findChildViewById(rootView, id);
      if (gt3 == null) {
        break missingId;
      }

      id = R.id.gt4;
      LinearLayout gt4 = ViewBindings.findChildViewById(rootView, id);
      if (gt4 == null) {
        break missingId;
      }

      id = R.id.gt5;
      LinearLayout gt5 = ViewBindings.findChildViewById(rootView, id);
      if (gt5 == null) {
        break missingId;
      }

      id = R.id.gt6;
      LinearLayout gt6 = ViewBindings.findChildViewById(rootView, id);
      if (gt6 == null) {
        break missingId;
      }

      id = R.id.gt7;
      LinearLayout gt7 = ViewBindings.findChildViewById(rootView, id);
      if (gt7 == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView infoName = ViewBindings.findChildViewById(rootView, id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_table;
      LinearLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.main_table;
      LinearLayout mainTable = ViewBindings.findChildViewById(rootView, id);
      if (mainTable == null) {
        break missingId;
      }

      // The cast happens in the middle of the lookup sequence. A non-RelativeLayout root throws
      // ClassCastException here, but only when every earlier id was found. Otherwise the
      // missing-id NullPointerException is thrown first.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rl_table;
      LinearLayout rlTable = ViewBindings.findChildViewById(rootView, id);
      if (rlTable == null) {
        break missingId;
      }

      id = R.id.title_table;
      LinearLayout titleTable = ViewBindings.findChildViewById(rootView, id);
      if (titleTable == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and rl is passed alongside it, so both
      // fields receive the same object.
      return new RowStatLayoutBinding((RelativeLayout) rootView, c1, c2, c3, c4, c5, c6, c7,
          countTable, ct1, ct2, ct3, ct4, ct5, ct6, ct7, d1, d2, d3, d4, d5, d6, d7, dayTable, dt1,
          dt2, dt3, dt4, dt5, dt6, dt7, g11, g12, g21, g22, g31, g32, g41, g42, g51, g52, g61, g62,
          g71, g72, grafikName, grafikTable, gt1, gt2, gt3, gt4, gt5, gt6, gt7, infoName, infoTable,
          mainTable, rl, rlTable, titleTable);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // ct3 were the first missing view, id equals R.id.ct3 and the message ends with a name ending
    // in id/ct3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
