/*
 * Tests Main's static order filtering: check_zakaz_filter judges one '~'-separated filter record
 * against the active filters for a list type. filter_reload_zakaz rebuilds the shown free and lock
 * lists from the all_* lists, filtered and sorted. Each test first resets the fourteen parallel
 * p_filters_* lists and the static flags, then appends filters with filter(), which puts each
 * filter's entries at the same index in every list.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the order jobs rest on: the filter record and the sorting of the lists. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    AppHost host;

    @Before
    public void start() throws Exception {
        host = AppHost.start("Test", ""); // an unknown driver: the server sends no order lists
        // Index i of each p_filters_* list belongs to filter i, so the lists are replaced together
        // and start empty and aligned.
        Main.p_filters_name_list = new ArrayList<>(); Main.p_filters_active_list = new ArrayList<>();
        Main.p_filters_type_list = new ArrayList<>(); Main.p_filters_oplata_list = new ArrayList<>();
        Main.p_filters_minimalka_list = new ArrayList<>(); Main.p_filters_km_list = new ArrayList<>();
        Main.p_filters_one_list = new ArrayList<>(); Main.p_filters_podacha_list = new ArrayList<>();
        Main.p_filters_sector_from_list = new ArrayList<>(); Main.p_filters_sector_to_list = new ArrayList<>();
        Main.p_filters_params_list = new ArrayList<>(); Main.p_filters_partner_zakaz_list = new ArrayList<>();
        Main.p_filters_autobery_list = new ArrayList<>(); Main.p_filters_class_id_list = new ArrayList<>();
        // Main's fields are static and keep their values from one test to the next, so each flag
        // is set to a known value here.
        Main.free_zakaz_free_car = false; Main.filter_lock = false; Main.my_class_hide = 0; Main.my_partner_hide = 0;
        Main.lat_pos = 0; Main.lon_pos = 0;
    }

    @After
    public void stop() { host.stop(); }

    /** An active filter of the given type (0 all lists, 2 new and preliminary, 3 new only). */
    static void filter(int type, double minimum, int payment, String sectorFrom, String params) {
        // Each call adds one entry to every list and names the filter by the count so far, so the
        // first is "f0"; the other conditions get zero or empty values, which the passing asserts
        // show do not block an order.
        Main.p_filters_name_list.add("f" + Main.p_filters_name_list.size()); Main.p_filters_active_list.add(1);
        Main.p_filters_type_list.add(type); Main.p_filters_oplata_list.add(payment);
        Main.p_filters_minimalka_list.add(minimum); Main.p_filters_km_list.add(0.0); Main.p_filters_one_list.add(0.0);
        Main.p_filters_podacha_list.add(0.0); Main.p_filters_sector_from_list.add(sectorFrom);
        Main.p_filters_sector_to_list.add(""); Main.p_filters_params_list.add(params);
        Main.p_filters_partner_zakaz_list.add(0); Main.p_filters_autobery_list.add(0); Main.p_filters_class_id_list.add("");
    }

    /** A filter record: price, class, sector from, params, cashless flag, route km, date. */
    static String fd(int price, int cls, String sector, String params, String cashless, String date) {
        // The leading "" makes the record start with "~", giving 15 fields; fd(80, 1, "Центр", "",
        // "0", "") ends in "~Центр~Вокзал~~0~0~3.5~".
        return String.join("~", "", "50.4474", "30.5224", "" + cls, "" + price, "" + price, "30", "0", sector, "Вокзал",
            params, "0", cashless, "3.5", date);
    }

    @Test
    public void theFilterRecordIsCheckedOnlyWithFifteenFields() {
        filter(0, 100, 0, "", "");
        assertFalse(Main.check_zakaz_filter(fd(80, 1, "Центр", "", "0", ""), 2));
        // A passing check leaves the parsed fields in z_sum_list, z_class_list and z_beznal_list.
        assertTrue(Main.check_zakaz_filter(fd(120, 2, "Центр", "", "10", "01.01.2030 08:30:00"), 2));
        assertEquals(120, Main.z_sum_list, 0);
        assertEquals(2, Main.z_class_list);
        assertEquals(1, Main.z_beznal_list); // a flag counts as set when it starts with 1
        // "~extra" makes 16 fields; a record of that length, like the 3-field one below, passes
        // although 80 is under the minimum, and z_sum_list reads 0.
        assertTrue(Main.check_zakaz_filter(fd(80, 1, "Центр", "", "0", "") + "~extra", 2));
        assertEquals(0, Main.z_sum_list, 0);
        assertTrue(Main.check_zakaz_filter("80~1~2", 2));
    }

    @Test
    public void filtersMatchTheOrderParams() {
        filter(0, 0, 0, "", "Багаж, Кондиционер");
        // The filter's params are comma-separated and the order's are joined by "@"; this order
        // shares Багаж with the filter and passes, while the next shares none and fails.
        assertTrue(Main.check_zakaz_filter(fd(90, 1, "Центр", "Животные@Багаж", "0", ""), 2));
        assertFalse(Main.check_zakaz_filter(fd(90, 1, "Центр", "Животные", "0", ""), 2));
    }

    static void add(String id, int price, String date) {
        Main.all_free_id_list.add(id);
        Main.all_free_zakaz_list.add("[@]~" + price + "~~30~3.5" + "~0".repeat(28));
        Main.all_free_filter_list.add(fd(price, 1, "Центр", "", "0", date));
    }

    @Test
    public void listsAreFilteredAndSortedByTime() {
        add("1", 200, "17.12.2026 12:30:00");
        add("2", 90, "17.12.2026 08:30:00");
        add("3", 150, "17.12.2026 23:05:00");
        add("4", 60, "16.12.2026 13:00:00");
        add("5", 120, "17.12.2026 00:10:00");
        Main.all_lock_id_list.add("9"); Main.all_lock_zakaz_list.add("x"); Main.all_lock_filter_list.add(fd(10, 1, "", "", "0", ""));
        // Sort key 3 is time and type 0 is ascending, so with no filters the order of the day
        // before comes first, then the one just after midnight.
        Main.free_sort_active = 3; Main.free_sort_type3 = 0;
        Main.filter_reload_zakaz();
        assertEquals(Arrays.asList("4", "5", "2", "1", "3"), new ArrayList<>(Main.free_id_list));
        // The type-3 filter's minimum of 100 drops orders 2 (90) and 4 (60); the rest keep their
        // time order.
        filter(3, 100, 0, "", "");
        Main.filter_reload_zakaz();
        assertEquals(Arrays.asList("5", "1", "3"), new ArrayList<>(Main.free_id_list));
        assertEquals(Arrays.asList("9"), new ArrayList<>(Main.lock_id_list)); // reserved orders are always listed
    }
}
