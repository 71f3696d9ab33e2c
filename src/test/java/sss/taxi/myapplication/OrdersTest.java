/*
 * End-to-end tests of the order jobs: each test puts orders into the shared DispatchServer for the
 * driver with key "key10001", logs in through AppHost, then drives the screens with touches, item
 * clicks and "yes" in dialogs. Waits go through host.run with a condition that reads both Main's
 * static state and the server's Order objects. The server is created once and outlives each test,
 * so @Before resets the driver record and Main's order flags. The counter next gives every order a
 * number not used before.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stub.dispatch.DispatchServer;

/** The order jobs, from the app's start against the stand-in dispatch server, driver 10001. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Static, like the server, so order numbers keep rising from 700 across all tests and never
     * reuse an id already in the server's map.
     */
    static int next = 700;
    AppHost host;
    DispatchServer.Driver d;

    @Before
    public void server() throws Exception {
        // Created on first use and kept, so orders from earlier tests stay in the server.
        if (AppHost.server == null) { AppHost.server = new DispatchServer(); AppHost.server.start(); }
        d = AppHost.server.driverByKey("key10001");
        // The driver starts each test free, with no active or reserved order and a balance of 250,
        // which the status test reads back.
        d.active = ""; d.reserv = ""; d.free = true; d.balance = 250; d.lat = 50.448; d.lon = 30.52;
        // These static flags would otherwise carry an order state left by the previous test.
        Main.gps_zakaz_status = 0; Main.gps_work = false;
        Main.module_zakaz_active = false; Main.module_reserv_active = false; Main.module_taksometr_active = false;
    }

    @After
    public void stop() { host.stop(); }

    /** A new free (or preliminary) order of the stand-in, taken by the driver at the given status when status > 0. */
    DispatchServer.Order order(int price, boolean pred, int status) {
        DispatchServer.Order o = new DispatchServer.Order();
        int n = next++;
        o.id = DispatchServer.id(n); o.from = "вул. Тестова, " + n; o.to = "Вокзал"; o.price = price; o.km = 3.5;
        o.lat = 50.4474; o.lon = 30.5224; o.lat2 = 50.4406; o.lon2 = 30.4898; o.client = "0670000" + n;
        // Preliminary and ordinary orders differ by the pred flag and a date a year apart.
        o.date = pred ? "01.01.2031 12:30:00" : "01.01.2030 08:30:00"; o.pred = pred;
        // A taken order is bound to the driver's car and becomes the driver's single active order,
        // so the app opens it at login.
        if (status > 0) { o.car = d.car; o.status = status; d.active = o.id; d.free = false; }
        AppHost.server.orders.put(o.id, o);
        return o;
    }

    void login() throws Exception {
        host = AppHost.start("Test", "key10001");
        // Login counts as done once the start-up title is hidden and the app has the driver's car
        // number, within 15 seconds.
        assertTrue(host.run(15000, () -> Main.diag_title.getVisibility() != View.VISIBLE && Main.my_car.equals("10001")));
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same time and point, dispatched as raw touch events so the view's
        // touch handling runs as for a finger tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Taps the row of the given id in a list shown by the app. */
    static void tap(ListView list, List<?> ids, String id) {
        // The position in the app's id list is the adapter row; the id is the failure message when
        // it is missing.
        int p = ids.indexOf(id);
        assertTrue(id, p >= 0);
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
    }

    /** Presses "yes" in the dialog on top, if one shows. */
    static void yes() {
        Dialog dl = ShadowDialog.getLatestDialog();
        // Does nothing when no dialog is open, so callers can use it whether or not a confirmation
        // appears.
        if (dl != null && dl.isShowing()) dl.findViewById(R.id.button_yes).performClick();
    }

    /**
     * Searches the whole server log by prefix, so a line logged by an earlier step also counts.
     */
    boolean sent(String prefix) { return AppHost.server.getLog().stream().anyMatch(l -> l.startsWith(prefix)); }

    Zakaz zakaz() { return host.current() instanceof Zakaz ? (Zakaz) host.current() : null; }

    @Test
    public void listsFollowTheServer() throws Exception {
        DispatchServer.Order free = order(130, false, 0), pred = order(300, true, 0);
        login();
        assertTrue(host.run(5000, () -> Main.free_id_list.contains(free.id) && Main.pred_id_list.contains(pred.id)));
        // The orders tab shows the free orders adapter in main_list.
        touch(Main.action_efir_image);
        host.run(300, null);
        assertEquals(Main.zakaz_free_adapter, Main.main_list.getAdapter());
        int row = Main.free_id_list.indexOf(free.id);
        List<String> texts = new ArrayList<>();
        AppHost.collect(Main.main_list.getAdapter().getView(row, null, Main.main_list), texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(free.from)));
        // A free_zakaz push with empty record fields removes the order from both the full and the
        // shown free lists.
        AppHost.server.broadcast("<cmd>free_zakaz</cmd><id>" + free.id + "</id><zd></zd><fd></fd>");
        assertTrue(host.run(5000, () -> !Main.all_free_id_list.contains(free.id) && !Main.free_id_list.contains(free.id)));
    }

    @Test
    public void tappingAFreeOrderOpensTheOfferAndDecliningClosesIt() throws Exception {
        DispatchServer.Order o = order(140, false, 0);
        login();
        assertTrue(host.run(5000, () -> Main.free_id_list.contains(o.id)));
        touch(Main.action_efir_image);
        tap(Main.main_list, Main.free_id_list, o.id);
        assertTrue(host.run(8000, () -> zakaz() != null));
        assertEquals(o.id, Main.zakaz_id);
        // Status stays 0: the order is only offered, and the app fetched its data with
        // get_free_zakaz.
        assertEquals(0, Main.gps_zakaz_status);
        // The filter record of an opened order has 15 fields.
        assertTrue(Main.zakaz_data.contains(o.from) && Main.zakaz_filter.split("~", -1).length == 15 && Main.zakaz_map.contains("<zx>"));
        assertTrue(sent("get_free_zakaz|" + o.id));
        Zakaz.b_no.performClick();
        yes();
        assertTrue(host.run(5000, () -> host.current() instanceof Main && sent("zakaz_otkaz")));
    }

    @Test
    public void acceptingWithADeliveryTimeTakesTheOrder() throws Exception {
        DispatchServer.Order o = order(150, false, 0);
        login();
        assertTrue(host.run(5000, () -> Main.free_id_list.contains(o.id)));
        touch(Main.action_efir_image);
        tap(Main.main_list, Main.free_id_list, o.id);
        assertTrue(host.run(8000, () -> zakaz() != null));
        // The 10-minute delivery time is stored as the set_car_time parameter read back below.
        Zakaz.b_time10.performClick();
        Zakaz.b_yes.performClick();
        yes();
        // Accepting sets status 1, binds the order to the driver on the server and moves it from
        // the free list to the lock list.
        assertTrue(host.run(5000, () -> Main.gps_zakaz_status == 1));
        assertTrue(host.run(3000, () -> Zakaz.zakaz_title.getText().toString().contains("Подача")));
        assertEquals(10, Main.read_param_int("set_car_time", 0));
        assertEquals(d.car, o.car);
        assertEquals(1, o.status);
        assertTrue(host.run(3000, () -> Main.lock_id_list.contains(o.id) && !Main.all_free_id_list.contains(o.id)));
    }

    /** One position fix as the location listener stores it, handed to the taximeter. */
    void fix(double lat, double speed) {
        // Main at the bottom of the stack handles the fix although Zakaz is on top; longitude
        // stays 30.5, so distances come from latitude alone.
        Main.loc_getLatitude = lat; Main.loc_getLongitude = 30.5; Main.loc_getSpeed = (float) speed;
        ((Main) host.stack.get(0).get()).LocationChanged();
    }

    @Test
    public void onPlaceClientMetAndCloseWithTheTaximetersFare() throws Exception {
        DispatchServer.Order o = order(160, false, 1);
        login();
        assertTrue(host.run(8000, () -> zakaz() != null && Main.gps_zakaz_status == 1));
        // The first confirmed yes sets status 2, the second status 3, which starts the taximeter.
        Zakaz.b_yes.performClick();
        yes();
        assertTrue(host.run(5000, () -> o.status == 2 && Zakaz.zakaz_title.getText().toString().contains("На місці")));
        Zakaz.b_yes.performClick();
        yes();
        assertTrue(host.run(5000, () -> o.status == 3 && Main.gps_zakaz_status == 3 && Main.gps_work));
        fix(50.39, 10); // the jump from the last known position counts nothing
        // 100 steps of 0.0004 degrees of latitude, about 44.5 m each, make about 4.45 km, the
        // asserted 4.445 once the jumps and the still fix are left out.
        for (int i = 0; i <= 100; i++) fix(50.4 + i * 0.0004, 10);
        fix(50.5, 10); // nor a jump between two fixes
        fix(50.5004, 0.5); // nor standing still
        assertEquals(4.445, Main.gps_km, 0.005);
        DispatchServer s = AppHost.server; // the tariff the server sent: the minimum covers 2 km, then 10 a km
        // With the asserted 4.445 km and a 2 km minimum, the fare is summaMin plus 2.445 times
        // kmCity.
        double fare = s.summaMin + (Main.gps_km - s.kmMin) * s.kmCity;
        assertEquals(fare, Main.gps_summa, 0.01);
        // The button shows the fare rounded to whole hryvnias; the info line shows two decimals
        // with a dot, as Locale.ROOT gives.
        assertTrue(host.run(3000, () -> Zakaz.b_summa.getText().toString().equals(Math.round(fare) + "₴")
            && Zakaz.zakaz_info.getText().toString().contains(String.format(java.util.Locale.ROOT, "%.2f", Main.gps_summa))));
        Zakaz.b_yes.performClick();
        yes();
        assertTrue(host.run(5000, () -> o.status == 4 && host.current() instanceof Main && Main.car_status_free));
        // The server keeps the rounded fare, while the close command carries the unrounded
        // gps_summa as Java prints a double.
        assertEquals(Math.round(fare), o.fare);
        assertTrue(sent("zakaz_close|<gps_summa>" + Main.gps_summa + "</gps_summa>"));
        // Closing clears the order id and takes the balance the server reports.
        assertEquals("", Main.zakaz_id);
        assertEquals(String.valueOf(d.balance), Main.balance_info_now);
    }

    @Test
    public void callingTheClientDialsTheNumberTheServerGives() throws Exception {
        DispatchServer.Order o = order(170, false, 1);
        login();
        assertTrue(host.run(8000, () -> zakaz() != null));
        Zakaz z = zakaz();
        // The call button first asks for CALL_PHONE; the test answers the request as granted.
        z.findViewById(R.id.action_call_fon).performClick();
        assertTrue(host.run(5000, () -> shadowOf(z).getLastRequestedPermission() != null));
        z.onRequestPermissionsResult(Zakaz.CALL_PERMISSION_CODE, new String[]{android.Manifest.permission.CALL_PHONE},
            new int[]{PackageManager.PERMISSION_GRANTED});
        // With the permission granted the app starts ACTION_CALL for the client number the server
        // sent.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + o.client, call.getDataString());
    }

    /** Picks a row of the order menu of the open Zakaz, then confirms. */
    void menu(Zakaz z, int row) {
        z.findViewById(R.id.action_menu_fon).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // No row view is passed, only the position and id; the short run lets the confirmation
        // dialog appear before yes().
        list.performItemClick(null, row, row);
        host.run(200, null);
        yes();
    }

    @Test
    public void theOrderMenuSendsItsCommands() throws Exception {
        DispatchServer.Order o = order(180, false, 2);
        login();
        Main.my_mobil = d.phone; // the call-back request carries the driver's phone
        assertTrue(host.run(8000, () -> zakaz() != null));
        // Index i is the menu row; null rows send no command checked here, and rows 8 and 15 end
        // the order and ask for the next one elsewhere.
        String[] cmds = {"car_zakaz_alarm", "call_zakaz_mobil", "car_connect_client", null, null, "sys_car_callback",
            "car_zakaz_client_noanswer", null, null, null, "set_car_client_blacklist", "get_car_client_otzuv", null,
            "set_prostoy_", "new_ars_client", null, "car_zakaz_last"};
        for (int i = 0; i < cmds.length; i++) {
            if (cmds[i] == null) continue;
            menu(zakaz(), i);
            String c = cmds[i];
            assertTrue(c, host.run(3000, () -> sent(c)));
            if (zakaz() == null) { host.current().finish(); host.run(500, () -> zakaz() != null); } // a screen the answer opened
        }
        // The server records each command in the order's events.
        assertTrue(o.events.contains("car_zakaz_alarm") && o.events.contains("car_zakaz_last"));
        // Row 8 ends the order on the server with status 5 and returns to Main.
        menu(zakaz(), 8);
        assertTrue(host.run(5000, () -> o.status == 5 && host.current() instanceof Main));
    }

    /** Asks for the next order from the order screen's menu and waits for the Reserv screen; the server's reservation. */
    DispatchServer.Order reserve() {
        // Row 15 asks for the next order; the server keeps the reservation's id in the driver's
        // reserv field.
        menu(zakaz(), 15);
        assertTrue(host.run(5000, () -> host.current() instanceof Reserv));
        DispatchServer.Order r = AppHost.server.order(d.reserv);
        assertEquals(r.id, Main.get_xml(Main.zakaz_reserv_data, "id"));
        assertTrue(Reserv.zakaz_info.getText().toString().contains(String.valueOf(r.price)));
        return r;
    }

    @Test
    public void theReservedOrderIsRefusedTakenOrFollowsTheClose() throws Exception {
        DispatchServer.Order first = order(190, false, 3);
        // Both extra orders sit at the driver's own position.
        for (DispatchServer.Order o : new DispatchServer.Order[]{order(210, false, 0), order(220, false, 0)}) { o.lat = d.lat; o.lon = d.lon; } // the nearest
        login();
        assertTrue(host.run(8000, () -> zakaz() != null));
        DispatchServer.Order r = reserve();
        Reserv.b_no.performClick(); // frees that reservation; the order in work stays on both sides
        // Refusing clears the reservation on both sides but leaves the order in work open in
        // Zakaz.
        assertTrue(host.run(5000, () -> !r.reserved && r.car.isEmpty() && d.reserv.isEmpty() && zakaz() != null));
        assertTrue(first.id.equals(d.active) && first.status == 3 && first.id.equals(Main.zakaz_id) && Main.gps_zakaz_status == 3);

        DispatchServer.Order next = reserve();
        Reserv.b_back.performClick(); // left pending: closing the order in work puts it in work
        assertTrue(host.run(3000, () -> zakaz() != null));
        Zakaz.b_yes.performClick();
        yes();
        // Closing the order in work takes the pending reservation: it becomes active with status 1
        // and opens at the delivery stage.
        assertTrue(host.run(8000, () -> first.status == 4 && next.status == 1 && next.id.equals(d.active) && zakaz() != null
            && next.id.equals(Main.zakaz_id) && Main.gps_zakaz_status == 1 && Zakaz.zakaz_title.getText().toString().contains("Подача")));

        DispatchServer.Order last = reserve();
        Reserv.b_yes.performClick(); // taken now: the server ends the order in work at its price
        assertTrue(host.run(8000, () -> next.status == 4 && last.status == 1 && last.id.equals(d.active) && zakaz() != null
            && last.id.equals(Main.zakaz_id) && Main.gps_zakaz_status == 1 && Zakaz.zakaz_title.getText().toString().contains("Подача")));
        // Taking a reservation now ends the order in work at its listed price rather than a
        // taximeter fare.
        assertEquals(next.price, next.fare);
        r.status = 5; // not offered to later tests
    }

    @Test
    public void backToTheOrderFromMainsBanner() throws Exception {
        DispatchServer.Order o = order(200, false, 2);
        login();
        assertTrue(host.run(8000, () -> zakaz() != null));
        // While an order is in work, Main shows the b_zakaz_reload banner, which reopens it at its
        // current status.
        Zakaz.b_back.performClick();
        assertTrue(host.run(3000, () -> host.current() instanceof Main && Main.b_zakaz_reload.getVisibility() == View.VISIBLE));
        Main.b_zakaz_reload.performClick();
        assertTrue(host.run(5000, () -> zakaz() != null && o.id.equals(Main.zakaz_id) && Main.gps_zakaz_status == 2));
    }

    @Test
    public void freeAndBusyStatusAndTheAlarmBanner() throws Exception {
        // An unread alarm on the server shows as a banner at login; tapping it marks it read and
        // opens the Information screen.
        d.alarmRead = false;
        login();
        assertTrue(host.run(3000, () -> Main.b_alarm_title.getVisibility() == View.VISIBLE && Main.car_status_free));
        assertTrue(Main.b_alarm_title.getText().toString().contains(d.alarmText));
        Main.b_alarm_title.performClick();
        assertTrue(host.run(5000, () -> d.alarmRead && host.current() instanceof Information));
        host.current().finish();
        host.run(300, null);
        // Going busy asks for confirmation; going free again needs none.
        touch(Main.b_status);
        yes();
        assertTrue(host.run(5000, () -> !d.free && !Main.car_status_free));
        touch(Main.b_status);
        assertTrue(host.run(5000, () -> d.free && Main.car_status_free));
        assertEquals("250", Main.balance_info_now);
    }

    @Test
    public void createAnOrderHereAndSos() throws Exception {
        login();
        // Both the current fix and the last known position are set, and the help alarm below
        // reports them.
        Main.loc_getLatitude = Main.lat_pos = 50.45; Main.loc_getLongitude = Main.lon_pos = 30.52;
        int before = AppHost.server.orders.size();
        touch(Main.action_menu_image);
        host.run(300, null);
        tap(Main.main_list, Main.menu_id_list, "other");
        tap(Main.main_list, Main.menu_other_id_list, "create_order");
        yes();
        assertTrue(host.run(5000, () -> AppHost.server.orders.size() == before + 1));
        // The last key in the map's iteration order is taken as the new order's id.
        String id = AppHost.server.orders.keySet().stream().reduce((a, b) -> b).get();
        assertTrue(host.run(5000, () -> Main.all_free_id_list.contains(id)));
        touch(Main.action_menu_image);
        host.run(300, null);
        // Taps the menu tab again when the first tap did not bring back the main menu adapter.
        if (Main.main_list.getAdapter() != Main.main_menu_adapter) { touch(Main.action_menu_image); host.run(300, null); }
        tap(Main.main_list, Main.menu_id_list, "support_menu");
        tap(Main.main_list, Main.menu_support_id_list, "car_help");
        yes();
        // The alarm text joins the car number, "help" and the set latitude and longitude.
        assertTrue(host.run(5000, () -> AppHost.server.alarms.contains("10001 help 50.45 30.52")));
    }

    @Test
    public void theTaximeterStartsAndStopsWithTheServersAnswer() throws Exception {
        login();
        touch(Main.action_menu_image);
        host.run(300, null);
        tap(Main.main_list, Main.menu_id_list, "other");
        tap(Main.main_list, Main.menu_other_id_list, "taksometr");
        assertTrue(host.run(5000, () -> host.current() instanceof Taksometr));
        // Starting sets status 8 and gps_work, and the server marks the driver's taximeter on.
        Taksometr.b_ok.performClick();
        yes();
        assertTrue(host.run(5000, () -> Main.gps_work && Main.gps_zakaz_status == 8 && d.taximeter));
        assertEquals("Стоп", Taksometr.b_ok.getText().toString());
        // Three fixes at zero speed add no distance, so the sum shown is the server's minimum.
        for (int i = 0; i < 3; i++) fix(50.45, 0); // standing: the server's minimum sum
        assertTrue(host.run(3000, () -> Taksometr.main_info.getText().toString().contains(String.format(java.util.Locale.ROOT, "%.2f", AppHost.server.summaMin))));
        Taksometr.b_ok.performClick();
        yes();
        assertTrue(host.run(5000, () -> !d.taximeter && !Main.gps_work && Main.gps_zakaz_status == 0));
        assertEquals("Старт", Taksometr.b_ok.getText().toString());
    }

    @Test
    public void positionsAreReportedOnceGpsStarts() throws Exception {
        // Granted before login, so GPS can start and the app can report positions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        login();
        Main.loc_getLatitude = Main.lat_pos = 50.4461; Main.loc_getLongitude = Main.lon_pos = 30.5111;
        assertTrue(host.run(8000, () -> sent("gps_pos|50.4461|30.5111|")));
        assertNotNull(AppHost.server.awaitRequest("gps_pos", 10));
    }
}
