/*
 * Tests Main's pure rules without starting the Main screen: matching a filter record against
 * filters, sorting the three order lists by a chosen key, and turning sums, distances and minutes
 * into voice clip names. @Before fills Main's static Vector fields still null and resets the
 * flags; filters() rebuilds the parallel filter lists from rows. fd() builds 15-field records, and
 * clips() collects the names the play methods put into play_list.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ArrayAdapter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the settings jobs rest on: filter matching, sorting of the order lists, sums spoken as clips. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

    /** The lists and adapters Main.onCreate makes, without starting Main (its timers would outlive the test). */
    @Before
    public void start() throws Exception {
        // getFields returns only public fields; only static Vectors still null are replaced, so a
        // Vector set before keeps its content and orders() clears it itself.
        for (Field f : Main.class.getFields())
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == Vector.class && f.get(null) == null) f.set(null, new Vector<>());
        // The free, pred and lock adapter fields all point to one adapter object.
        Main.zakaz_free_adapter = Main.zakaz_pred_adapter = Main.zakaz_lock_adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), 0);
        Main.z_date_format = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss");
        Main.lat_pos = 0; Main.lon_pos = 0;
        Main.my_class_hide = 0; Main.my_partner_hide = 0; Main.filter_lock = false; Main.free_zakaz_free_car = false;
        // No rows: every filter list is empty, so no filter applies.
        filters();
    }

    /** Sets the order filters (one per row: active, type, payment, min sum, sector from, classes). */
    static void filters(Object[]... rows) {
        Main.p_filters_name_list = new ArrayList<>(); Main.p_filters_active_list = new ArrayList<>();
        Main.p_filters_type_list = new ArrayList<>(); Main.p_filters_oplata_list = new ArrayList<>();
        Main.p_filters_minimalka_list = new ArrayList<>(); Main.p_filters_km_list = new ArrayList<>();
        Main.p_filters_one_list = new ArrayList<>(); Main.p_filters_podacha_list = new ArrayList<>();
        Main.p_filters_sector_from_list = new ArrayList<>(); Main.p_filters_sector_to_list = new ArrayList<>();
        Main.p_filters_params_list = new ArrayList<>(); Main.p_filters_partner_zakaz_list = new ArrayList<>();
        Main.p_filters_autobery_list = new ArrayList<>(); Main.p_filters_class_id_list = new ArrayList<>();
        Main.p_filters_class_name_list = new ArrayList<>();
        for (Object[] r : rows) {
            // Row layout: active, type, payment, minimum, sectors from, classes; the minimum must
            // be written as a double, such as 100.0, because it is cast to Double.
            Main.p_filters_name_list.add("F"); Main.p_filters_active_list.add((Integer) r[0]);
            Main.p_filters_type_list.add((Integer) r[1]); Main.p_filters_oplata_list.add((Integer) r[2]);
            Main.p_filters_minimalka_list.add((Double) r[3]); Main.p_filters_km_list.add(0.0);
            Main.p_filters_one_list.add(0.0); Main.p_filters_podacha_list.add(0.0);
            Main.p_filters_sector_from_list.add((String) r[4]); Main.p_filters_sector_to_list.add("");
            Main.p_filters_params_list.add(""); Main.p_filters_partner_zakaz_list.add(0);
            Main.p_filters_autobery_list.add(0); Main.p_filters_class_id_list.add((String) r[5]);
            Main.p_filters_class_name_list.add("");
        }
    }

    /** A filter record of 15 fields: class, price, pickup km, sector from, partner and cashless flags, date. */
    static String fd(int cls, int sum, double pickup, String from, int partner, int cashless, String date) {
        // Fields: empty, lat, lon, class, sum twice, 50, pickup km, sector, destination, empty
        // params, partner, cashless, 2.4, date; pickup 3.0 prints as "3.0".
        return "~50.4~30.5~" + cls + "~" + sum + "~" + sum + "~50~" + pickup + "~" + from + "~Вокзал~~" + partner + "~" + cashless + "~2.4~" + date;
    }

    @Test
    public void filterPassesOnlyOrdersMatchingEveryCondition() {
        // Sectors and classes are lists of bracketed names, such as "[Центр][Оболонь]".
        filters(new Object[] {1, 2, 1, 100.0, "[Центр][Оболонь]", "[1][3]"});   // payment 1: cash only
        assertTrue(Main.check_zakaz_filter(fd(1, 120, 0, "Центр", 0, 0, ""), 2));
        assertFalse("below the minimum", Main.check_zakaz_filter(fd(1, 90, 0, "Центр", 0, 0, ""), 2));
        assertFalse("other sector", Main.check_zakaz_filter(fd(1, 120, 0, "Вокзал", 0, 0, ""), 2));
        assertFalse("cashless, cash only", Main.check_zakaz_filter(fd(1, 120, 0, "Центр", 0, 1, ""), 2));
        assertFalse("other class", Main.check_zakaz_filter(fd(2, 120, 0, "Центр", 0, 0, ""), 2));
        // a filter of the new-orders type (3) does not apply to preliminary orders (3)
        filters(new Object[] {1, 3, 0, 100.0, "", ""});
        // The same order of 90 under a type-3 filter with minimum 100 fails for list type 2 and
        // passes for list type 3.
        assertFalse(Main.check_zakaz_filter(fd(1, 90, 0, "Центр", 0, 0, ""), 2));
        assertTrue(Main.check_zakaz_filter(fd(1, 90, 0, "Центр", 0, 0, ""), 3));
        // an inactive filter lets everything pass; a second passing filter is enough
        filters(new Object[] {0, 0, 0, 500.0, "", ""});
        assertTrue(Main.check_zakaz_filter(fd(1, 90, 0, "", 0, 0, ""), 2));
        // The first filter's minimum of 500 rejects the order, the second's of 50 accepts it, and
        // one accepting filter is enough.
        filters(new Object[] {1, 0, 0, 500.0, "", ""}, new Object[] {1, 0, 0, 50.0, "", ""});
        assertTrue(Main.check_zakaz_filter(fd(1, 90, 0, "", 0, 0, ""), 2));
    }

    /**
     * Order A: class 1, sum 120, pickup 3.0 km, cash; B: class 2, 180, 1.0 km, cashless, earliest;
     * C: class 1, 50, 2.0 km, partner, latest.
     */
    static void orders(Vector id, Vector zd, Vector fd) {
        id.clear(); zd.clear(); fd.clear();
        String[][] o = {
            {"A", fd(1, 120, 3.0, "Центр", 0, 0, "18.12.2026 08:30:00")},
            {"B", fd(2, 180, 1.0, "Центр", 0, 1, "17.12.2026 09:00:00")},
            {"C", fd(1, 50, 2.0, "Центр", 1, 0, "19.12.2026 07:00:00")}};
        for (String[] r : o) { id.add(r[0]); zd.add("[@]~" + r[0]); fd.add(r[1]); }
    }

    static List<Object> ids(Vector v) { return new ArrayList<Object>(v); }

    @Test
    public void eachListIsSortedByItsChosenKey() {
        orders(Main.all_free_id_list, Main.all_free_zakaz_list, Main.all_free_filter_list);
        orders(Main.all_pred_id_list, Main.all_pred_zakaz_list, Main.all_pred_filter_list);
        orders(Main.all_lock_id_list, Main.all_lock_zakaz_list, Main.all_lock_filter_list);
        // Sort key -1 keeps the records in their insertion order.
        Main.free_sort_active = -1; Main.pred_sort_active = -1; Main.lock_sort_active = -1;
        Main.filter_reload_zakaz();
        assertEquals(Arrays.asList("A", "B", "C"), ids(Main.free_id_list));
        // Pickup 3.0 is written as "3" where "[@]" stood.
        assertEquals("[@] is replaced by the pickup km", "3~A", Main.free_zakaz_list.get(0));

        Main.free_sort_active = 2; Main.free_sort_type2 = 1;   // cost, highest first
        Main.pred_sort_active = 1; Main.pred_sort_type1 = 0;   // pickup distance, nearest first
        Main.lock_sort_active = 3; Main.lock_sort_type3 = 1;   // time, latest first
        Main.filter_reload_zakaz();
        // Cost descending: 180, 120, 50.
        assertEquals(Arrays.asList("B", "A", "C"), ids(Main.free_id_list));
        // Pickup ascending: 1.0, 2.0, 3.0 km.
        assertEquals(Arrays.asList("B", "C", "A"), ids(Main.pred_id_list));
        // Time descending: C is the latest, B the earliest.
        assertEquals(Arrays.asList("C", "A", "B"), ids(Main.lock_id_list));
        // free_sum_list holds the sums as doubles, in the list's sorted order.
        assertEquals(Arrays.asList(180.0, 120.0, 50.0), new ArrayList<>(Main.free_sum_list));

        Main.free_sort_active = 4; Main.free_sort_type4 = 1;   // class, highest first
        Main.pred_sort_active = 5; Main.pred_sort_type5 = 1;   // cashless first
        Main.lock_sort_active = 6; Main.lock_sort_type6 = 1;   // partner orders first
        Main.filter_reload_zakaz();
        assertEquals("B", Main.free_id_list.get(0));
        assertEquals("B", Main.pred_id_list.get(0));
        // C is the only partner order; B is both class 2 and the only cashless order.
        assertEquals("C", Main.lock_id_list.get(0));
        // the record rows follow their ids
        assertTrue(((String) Main.lock_zakaz_list.get(0)).endsWith("~C"));
    }

    static List<String> clips(Runnable r) {
        // A fresh play_list, so only the clips of this call are returned.
        Main.play_list = new Vector<>();
        r.run();
        return new ArrayList<>(Main.play_list);
    }

    @Test
    public void sumsDistancesAndMinutesAreSplitIntoClips() {
        // Language 1 picks the _ua clip names.
        Main.my_lang = 1;
        // 25340 splits into 25 thousand, 300 and 40; mode 1 starts with new_summa_start.
        assertEquals(Arrays.asList("new_summa_start", "play_summa_25", "play_tusyachs_ua", "play_summa300", "play_summa_40", "play_hryven"),
                clips(() -> Main.set_summa_play(25340, 1)));
        // Mode 2 starts with play_client_summa; 1 thousand and 1 take the singular thousand and
        // hryvnia clips.
        assertEquals(Arrays.asList("play_client_summa", "play_summa_01", "play_tusyacha_ua", "play_summa_01", "play_hryvna"),
                clips(() -> Main.set_summa_play(1001, 2)));
        // 2.6 rounds to 3 with its own hryvnia form.
        assertEquals(Arrays.asList("new_summa_start", "play_summa_03", "play_hryvny"), clips(() -> Main.set_summa_play(2.6, 3)));
        // 0.4 rounds to 0 and gives no clips, not even the opening one.
        assertEquals(Arrays.asList(), clips(() -> Main.set_summa_play(0.4, 1)));
        // 2.345 km splits into 2 whole km with an x clip, then 345 m as 300 and 45.
        assertEquals(Arrays.asList("play_do_client", "play_summa_x02", "play_kmetru_ua", "play_summa300", "play_summa_45", "play_metriv_ua"),
                clips(() -> Main.set_km_play(2.345, 3)));
        // 121 km splits into 100 and x21; no metre clips follow whole kilometres.
        assertEquals(Arrays.asList("play_podacha_only", "play_summa100", "play_summa_x21", "play_kmetr_ua"), clips(() -> Main.set_km_play(121, 1)));
        // Mode 2 opens with play_podacha_client; exactly 1.0 km adds no metre clips.
        assertEquals(Arrays.asList("play_podacha_client", "play_summa_x01", "play_kmetr_ua"), clips(() -> Main.set_km_play(1.0, 2)));
        Main.my_lang = 0;
        // 305 minutes splits into 300 and 05, with the plural minute clip.
        assertEquals(Arrays.asList("play_waiting", "play_summa300", "play_summa_05", "play_minuts"), clips(() -> Main.set_time_play(305, 1)));
        // Mode 0 adds no opening clip; 3 and 21 take different forms of the minute clip.
        assertEquals(Arrays.asList("play_summa_03", "play_minutu"), clips(() -> Main.set_time_play(3, 0)));
        assertEquals(Arrays.asList("play_summa_21", "play_minuta"), clips(() -> Main.set_time_play(21, 0)));
    }
}
