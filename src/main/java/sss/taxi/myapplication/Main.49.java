package sss.taxi.myapplication;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Date;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback
{

    /**
     * The eleven free_ vectors are parallel columns, and index k in each one describes the same
     * order. All eleven must keep the same length, and any insert, remove or reorder has to touch
     * all of them together. Sort_Zakaz depends on this.
     */
    public static Vector free_zakaz_list;
    public static Vector free_filter_list;
    public static Vector free_id_list;
    public static Vector<Double> free_x_list;
    public static Vector<Double> free_y_list;
    public static Vector<Double> free_map_list;
    public static Vector<Double> free_sum_list;
    public static Vector<java.util.Date> free_date_list;
    public static Vector<Integer> free_class_list;
    public static Vector<Integer> free_beznal_list;
    public static Vector<Integer> free_partner_list;

    /**
     * Same parallel-column rule as the free_ group, for the pred_ lists sorted by Sort_Zakaz_Pred.
     */
    public static Vector pred_zakaz_list;
    public static Vector pred_filter_list;
    public static Vector pred_id_list;
    public static Vector<Double> pred_x_list;
    public static Vector<Double> pred_y_list;
    public static Vector<Double> pred_map_list;
    public static Vector<Double> pred_sum_list;
    public static Vector<java.util.Date> pred_date_list;
    public static Vector<Integer> pred_class_list;
    public static Vector<Integer> pred_beznal_list;
    public static Vector<Integer> pred_partner_list;

    /**
     * Same parallel-column rule, for the lock_ lists sorted by Sort_Zakaz_Lock.
     */
    public static Vector lock_zakaz_list;
    public static Vector lock_filter_list;
    public static Vector lock_id_list;
    public static Vector<Double> lock_x_list;
    public static Vector<Double> lock_y_list;
    public static Vector<Double> lock_map_list;
    public static Vector<Double> lock_sum_list;
    public static Vector<java.util.Date> lock_date_list;
    public static Vector<Integer> lock_class_list;
    public static Vector<Integer> lock_beznal_list;
    public static Vector<Integer> lock_partner_list;

    // Quicksort of the parallel free-order lists over [left, right] by one column
    public static void Sort_Zakaz (int left, int right, int met, int key) {
        //метод : 0 = <-, 1 = ->
        //key : 1 = Map, 2 = Sum, 3 = Date, 4 = Class, 5 = Beznal, 6 = Partner

        try {
            // Bounds are inclusive, so callers pass 0 and size()-1. met 0 sorts ascending and any
            // other value sorts descending. key must be 1 to 6. The sort is not stable, so entries
            // with equal keys can change relative order. Any Exception, such as an index out of
            // range, a null element or lists of unequal length, ends the sort silently and can
            // leave the range partly sorted. Other code must not change these lists while a sort
            // runs, because only each single Vector call is synchronized.
            int i = left;
            int j = right;

            double pivot_i1 = 0;
            double pivot_i2 = 0;
            // This Date is read only when key is 3, and in that case it is replaced before use.
            java.util.Date pivot_i3 = new Date();
            int pivot_i4 = 0;

            // The pivot is the upper middle of the range, written so left+right is never formed
            // and cannot overflow. For left=0, right=5 it is 5-(5/2) = 3. For an empty list right
            // is -1, the index is -1-(-1/2) = -1, and the get throws, so the catch returns with
            // nothing changed. The value is copied here, so later swaps do not change the pivot.
            if (key == 1) {pivot_i1 = free_map_list.get(right-(right-left)/2);}
            if (key == 2) {pivot_i2 = free_sum_list.get(right-(right-left)/2);}
            if (key == 3) {pivot_i3 = free_date_list.get(right-(right-left)/2);}
            if (key == 4) {pivot_i4 = free_class_list.get(right-(right-left)/2);}
            if (key == 5) {pivot_i4 = free_beznal_list.get(right-(right-left)/2);}
            if (key == 6) {pivot_i4 = free_partner_list.get(right-(right-left)/2);}

            java.util.Date tmq;

            while (i < j) { String tmp2; double tmp4; double tmp5; double tmp6; double tmp7; int tmp10;
                // Each scan stops on an element equal to the pivot or on one already swapped into
                // place. That keeps i and j inside [left, right] without explicit bound checks.
                if (met == 0) {
                    if (key == 1) {
                        while (free_map_list.get(i) < pivot_i1) i++; //текущий
                        while (free_map_list.get(j) > pivot_i1) j--; //последний
                    }
                    if (key == 2) {
                        while (free_sum_list.get(i) < pivot_i2) i++; //текущий
                        while (free_sum_list.get(j) > pivot_i2) j--; //последний
                    }
                    if (key == 3) {
                        while (free_date_list.get(i).compareTo(pivot_i3) < 0 ) i++; //текущий
                        while (free_date_list.get(j).compareTo(pivot_i3) > 0 ) j--; //последний
                    }
                    if (key == 4) {
                        while (free_class_list.get(i) < pivot_i4) i++; //текущий
                        while (free_class_list.get(j) > pivot_i4) j--; //последний
                    }
                    if (key == 5) {
                        while (free_beznal_list.get(i) < pivot_i4) i++; //текущий
                        while (free_beznal_list.get(j) > pivot_i4) j--; //последний
                    }
                    if (key == 6) {
                        while (free_partner_list.get(i) < pivot_i4) i++; //текущий
                        while (free_partner_list.get(j) > pivot_i4) j--; //последний
                    }
                }
                else
                {
                    // Descending order mirrors the comparisons above. Elements larger than the
                    // pivot go to the left.
                    if (key == 1) {
                        while (free_map_list.get(i) > pivot_i1) i++; //текущий
                        while (free_map_list.get(j) < pivot_i1) j--; //последний
                    }
                    if (key == 2) {
                        while (free_sum_list.get(i) > pivot_i2) i++; //текущий
                        while (free_sum_list.get(j) < pivot_i2) j--; //последний
                    }
                    if (key == 3) {
                        while (free_date_list.get(i).compareTo(pivot_i3) > 0 ) i++; //текущий
                        while (free_date_list.get(j).compareTo(pivot_i3) < 0 ) j--; //последний
                    }
                    if (key == 4) {
                        while (free_class_list.get(i) > pivot_i4) i++; //текущий
                        while (free_class_list.get(j) < pivot_i4) j--; //последний
                    }
                    if (key == 5) {
                        while (free_beznal_list.get(i) > pivot_i4) i++; //текущий
                        while (free_beznal_list.get(j) < pivot_i4) j--; //последний
                    }
                    if (key == 6) {
                        while (free_partner_list.get(i) > pivot_i4) i++; //текущий
                        while (free_partner_list.get(j) < pivot_i4) j--; //последний
                    }
                }

                // i == j also takes this branch. Swapping an entry with itself is harmless, and
                // moving i and j past each other makes both recursive ranges smaller than this
                // one.
                if (i <= j) {
                    // All eleven columns are swapped at the same index pair, so each row stays
                    // aligned. The three untyped lists receive toString() values, so after a swap
                    // those entries are Strings whatever type they held before. A null entry there
                    // throws at this point.
                    tmp2 = free_id_list.get(i).toString(); free_id_list.set(i,free_id_list.get(j)); free_id_list.set(j, tmp2);
                    tmp2 = free_zakaz_list.get(i).toString(); free_zakaz_list.set(i,free_zakaz_list.get(j)); free_zakaz_list.set(j, tmp2);
                    tmp2 = free_filter_list.get(i).toString(); free_filter_list.set(i,free_filter_list.get(j)); free_filter_list.set(j, tmp2);
                    tmp4 = free_x_list.get(i); free_x_list.set(i,free_x_list.get(j)); free_x_list.set(j, tmp4);
                    tmp5 = free_y_list.get(i); free_y_list.set(i,free_y_list.get(j)); free_y_list.set(j, tmp5);
                    tmp6 = free_map_list.get(i); free_map_list.set(i,free_map_list.get(j)); free_map_list.set(j, tmp6);
                    tmp7 = free_sum_list.get(i); free_sum_list.set(i,free_sum_list.get(j)); free_sum_list.set(j, tmp7);
                    tmq = free_date_list.get(i); free_date_list.set(i,free_date_list.get(j)); free_date_list.set(j, tmq);
                    tmp10 = free_class_list.get(i); free_class_list.set(i,free_class_list.get(j)); free_class_list.set(j,tmp10);
                    tmp10 = free_beznal_list.get(i); free_beznal_list.set(i,free_beznal_list.get(j)); free_beznal_list.set(j,tmp10);
                    tmp10 = free_partner_list.get(i); free_partner_list.set(i,free_partner_list.get(j)); free_partner_list.set(j, tmp10);

                    i++;
                    j--;
                }
            }

            // Here j < i, and every entry in [left, j] sorts no later than every entry in [i,
            // right]. Sides of one element are not recursed into. With poor pivots the recursion
            // depth grows with the range size. A StackOverflowError is not an Exception, so the
            // catch below does not stop it.
            if (left < j) Sort_Zakaz(left, j, met, key);
            if (i < right) Sort_Zakaz(i, right, met, key);
        }

        catch (Exception e) { }
    }

    // Quicksort of the parallel pending-order lists over [left, right] by one column
    public static void Sort_Zakaz_Pred (int left, int right, int met, int key) {
        //метод : 0 = <-, 1 = ->
        //key : 1 = Map, 2 = Sum, 3 = Date, 4 = Class, 5 = Beznal, 6 = Partner

        try {
            // Same algorithm, bounds, met and key rules as Sort_Zakaz, applied to the pred_ lists.
            // Failures are discarded in the same way.
            int i = left;
            int j = right;

            double pivot_i1 = 0;
            double pivot_i2 = 0;
            java.util.Date pivot_i3 = new Date();
            int pivot_i4 = 0;

            // The upper-middle pivot is copied before partitioning. An empty list gives index -1
            // and returns unchanged.
            if (key == 1) {pivot_i1 = pred_map_list.get(right-(right-left)/2);}
            if (key == 2) {pivot_i2 = pred_sum_list.get(right-(right-left)/2);}
            if (key == 3) {pivot_i3 = pred_date_list.get(right-(right-left)/2);}
            if (key == 4) {pivot_i4 = pred_class_list.get(right-(right-left)/2);}
            if (key == 5) {pivot_i4 = pred_beznal_list.get(right-(right-left)/2);}
            if (key == 6) {pivot_i4 = pred_partner_list.get(right-(right-left)/2);}

            java.util.Date tmq;

            while (i < j) { String tmp2; double tmp4; double tmp5; double tmp6; double tmp7; int tmp10;
                if (met == 0) {
                    if (key == 1) {
                        while (pred_map_list.get(i) < pivot_i1) i++; //текущий
                        while (pred_map_list.get(j) > pivot_i1) j--; //последний
                    }
                    if (key == 2) {
                        while (pred_sum_list.get(i) < pivot_i2) i++; //текущий
                        while (pred_sum_list.get(j) > pivot_i2) j--; //последний
                    }
                    if (key == 3) {
                        while (pred_date_list.get(i).compareTo(pivot_i3) < 0 ) i++; //текущий
                        while (pred_date_list.get(j).compareTo(pivot_i3) > 0 ) j--; //последний
                    }
                    if (key == 4) {
                        while (pred_class_list.get(i) < pivot_i4) i++; //текущий
                        while (pred_class_list.get(j) > pivot_i4) j--; //последний
                    }
                    if (key == 5) {
                        while (pred_beznal_list.get(i) < pivot_i4) i++; //текущий
                        while (pred_beznal_list.get(j) > pivot_i4) j--; //последний
                    }
                    if (key == 6) {
                        while (pred_partner_list.get(i) < pivot_i4) i++; //текущий
                        while (pred_partner_list.get(j) > pivot_i4) j--; //последний
                    }
                }
                else
                {
                    if (key == 1) {
                        while (pred_map_list.get(i) > pivot_i1) i++; //текущий
                        while (pred_map_list.get(j) < pivot_i1) j--; //последний
                    }
                    if (key == 2) {
                        while (pred_sum_list.get(i) > pivot_i2) i++; //текущий
                        while (pred_sum_list.get(j) < pivot_i2) j--; //последний
                    }
                    if (key == 3) {
                        while (pred_date_list.get(i).compareTo(pivot_i3) > 0 ) i++; //текущий
                        while (pred_date_list.get(j).compareTo(pivot_i3) < 0 ) j--; //последний
                    }
                    if (key == 4) {
                        while (pred_class_list.get(i) > pivot_i4) i++; //текущий
                        while (pred_class_list.get(j) < pivot_i4) j--; //последний
                    }
                    if (key == 5) {
                        while (pred_beznal_list.get(i) > pivot_i4) i++; //текущий
                        while (pred_beznal_list.get(j) < pivot_i4) j--; //последний
                    }
                    if (key == 6) {
                        while (pred_partner_list.get(i) > pivot_i4) i++; //текущий
                        while (pred_partner_list.get(j) < pivot_i4) j--; //последний
                    }
                }

                // i == j still swaps and steps, so the recursive ranges below always shrink.
                if (i <= j) {
                    // All eleven pred_ columns swap together to keep rows aligned. The three
                    // untyped lists end up holding Strings.
                    tmp2 = pred_id_list.get(i).toString(); pred_id_list.set(i,pred_id_list.get(j)); pred_id_list.set(j, tmp2);
                    tmp2 = pred_zakaz_list.get(i).toString(); pred_zakaz_list.set(i,pred_zakaz_list.get(j)); pred_zakaz_list.set(j, tmp2);
                    tmp2 = pred_filter_list.get(i).toString(); pred_filter_list.set(i,pred_filter_list.get(j)); pred_filter_list.set(j, tmp2);
                    tmp4 = pred_x_list.get(i); pred_x_list.set(i,pred_x_list.get(j)); pred_x_list.set(j, tmp4);
                    tmp5 = pred_y_list.get(i); pred_y_list.set(i,pred_y_list.get(j)); pred_y_list.set(j, tmp5);
                    tmp6 = pred_map_list.get(i); pred_map_list.set(i,pred_map_list.get(j)); pred_map_list.set(j, tmp6);
                    tmp7 = pred_sum_list.get(i); pred_sum_list.set(i,pred_sum_list.get(j)); pred_sum_list.set(j, tmp7);
                    tmq = pred_date_list.get(i); pred_date_list.set(i,pred_date_list.get(j)); pred_date_list.set(j, tmq);
                    tmp10 = pred_class_list.get(i); pred_class_list.set(i,pred_class_list.get(j)); pred_class_list.set(j,tmp10);
                    tmp10 = pred_beznal_list.get(i); pred_beznal_list.set(i,pred_beznal_list.get(j)); pred_beznal_list.set(j,tmp10);
                    tmp10 = pred_partner_list.get(i); pred_partner_list.set(i,pred_partner_list.get(j)); pred_partner_list.set(j, tmp10);

                    i++;
                    j--;
                }
            }

            // Here j < i, and single-element sides are skipped.
            if (left < j) Sort_Zakaz_Pred(left, j, met, key);
            if (i < right) Sort_Zakaz_Pred(i, right, met, key);
        }

        catch (Exception e) { }
    }

    // Quicksort of the parallel locked-order lists over [left, right] by one column
    public static void Sort_Zakaz_Lock (int left, int right, int met, int key) {
        //метод : 0 = <-, 1 = ->
        //key : 1 = Map, 2 = Sum, 3 = Date, 4 = Class, 5 = Beznal, 6 = Partner

        try {
            // Same algorithm, bounds, met and key rules as Sort_Zakaz, applied to the lock_ lists.
            // Failures are discarded in the same way.
            int i = left;
            int j = right;

            double pivot_i1 = 0;
            double pivot_i2 = 0;
            java.util.Date pivot_i3 = new Date();
            int pivot_i4 = 0;

            // The upper-middle pivot is copied before partitioning. An empty list gives index -1
            // and returns unchanged.
            if (key == 1) {pivot_i1 = lock_map_list.get(right-(right-left)/2);}
            if (key == 2) {pivot_i2 = lock_sum_list.get(right-(right-left)/2);}
            if (key == 3) {pivot_i3 = lock_date_list.get(right-(right-left)/2);}
            if (key == 4) {pivot_i4 = lock_class_list.get(right-(right-left)/2);}
            if (key == 5) {pivot_i4 = lock_beznal_list.get(right-(right-left)/2);}
            if (key == 6) {pivot_i4 = lock_partner_list.get(right-(right-left)/2);}

            java.util.Date tmq;

            while (i < j) { String tmp2; double tmp4; double tmp5; double tmp6; double tmp7; int tmp10;
                if (met == 0) {
                    if (key == 1) {
                        while (lock_map_list.get(i) < pivot_i1) i++; //текущий
                        while (lock_map_list.get(j) > pivot_i1) j--; //последний
                    }
                    if (key == 2) {
                        while (lock_sum_list.get(i) < pivot_i2) i++; //текущий
                        while (lock_sum_list.get(j) > pivot_i2) j--; //последний
                    }
                    if (key == 3) {
                        while (lock_date_list.get(i).compareTo(pivot_i3) < 0 ) i++; //текущий
                        while (lock_date_list.get(j).compareTo(pivot_i3) > 0 ) j--; //последний
                    }
                    if (key == 4) {
                        while (lock_class_list.get(i) < pivot_i4) i++; //текущий
                        while (lock_class_list.get(j) > pivot_i4) j--; //последний
                    }
                    if (key == 5) {
                        while (lock_beznal_list.get(i) < pivot_i4) i++; //текущий
                        while (lock_beznal_list.get(j) > pivot_i4) j--; //последний
                    }
                    if (key == 6) {
                        while (lock_partner_list.get(i) < pivot_i4) i++; //текущий
                        while (lock_partner_list.get(j) > pivot_i4) j--; //последний
                    }
                }
                else
                {
                    if (key == 1) {
                        while (lock_map_list.get(i) > pivot_i1) i++; //текущий
                        while (lock_map_list.get(j) < pivot_i1) j--; //последний
                    }
                    if (key == 2) {
                        while (lock_sum_list.get(i) > pivot_i2) i++; //текущий
                        while (lock_sum_list.get(j) < pivot_i2) j--; //последний
                    }
                    if (key == 3) {
                        while (lock_date_list.get(i).compareTo(pivot_i3) > 0 ) i++; //текущий
                        while (lock_date_list.get(j).compareTo(pivot_i3) < 0 ) j--; //последний
                    }
                    if (key == 4) {
                        while (lock_class_list.get(i) > pivot_i4) i++; //текущий
                        while (lock_class_list.get(j) < pivot_i4) j--; //последний
                    }
                    if (key == 5) {
                        while (lock_beznal_list.get(i) > pivot_i4) i++; //текущий
                        while (lock_beznal_list.get(j) < pivot_i4) j--; //последний
                    }
                    if (key == 6) {
                        while (lock_partner_list.get(i) > pivot_i4) i++; //текущий
                        while (lock_partner_list.get(j) < pivot_i4) j--; //последний
                    }
                }

                // i == j still swaps and steps, so the recursive ranges below always shrink.
                if (i <= j) {
                    // All eleven lock_ columns swap together to keep rows aligned. The three
                    // untyped lists end up holding Strings.
                    tmp2 = lock_id_list.get(i).toString(); lock_id_list.set(i,lock_id_list.get(j)); lock_id_list.set(j, tmp2);
                    tmp2 = lock_zakaz_list.get(i).toString(); lock_zakaz_list.set(i,lock_zakaz_list.get(j)); lock_zakaz_list.set(j, tmp2);
                    tmp2 = lock_filter_list.get(i).toString(); lock_filter_list.set(i,lock_filter_list.get(j)); lock_filter_list.set(j, tmp2);
                    tmp4 = lock_x_list.get(i); lock_x_list.set(i,lock_x_list.get(j)); lock_x_list.set(j, tmp4);
                    tmp5 = lock_y_list.get(i); lock_y_list.set(i,lock_y_list.get(j)); lock_y_list.set(j, tmp5);
                    tmp6 = lock_map_list.get(i); lock_map_list.set(i,lock_map_list.get(j)); lock_map_list.set(j, tmp6);
                    tmp7 = lock_sum_list.get(i); lock_sum_list.set(i,lock_sum_list.get(j)); lock_sum_list.set(j, tmp7);
                    tmq = lock_date_list.get(i); lock_date_list.set(i,lock_date_list.get(j)); lock_date_list.set(j, tmq);
                    tmp10 = lock_class_list.get(i); lock_class_list.set(i,lock_class_list.get(j)); lock_class_list.set(j,tmp10);
                    tmp10 = lock_beznal_list.get(i); lock_beznal_list.set(i,lock_beznal_list.get(j)); lock_beznal_list.set(j,tmp10);
                    tmp10 = lock_partner_list.get(i); lock_partner_list.set(i,lock_partner_list.get(j)); lock_partner_list.set(j, tmp10);

                    i++;
                    j--;
                }
            }

            // Here j < i, and single-element sides are skipped.
            if (left < j) Sort_Zakaz_Lock(left, j, met, key);
            if (i < right) Sort_Zakaz_Lock(i, right, met, key);
        }

        catch (Exception e) { }

    }
}
