/*
 * Drives the map features of Main and Zakaz through a logged-in app and checks the results on the
 * GoogleMap objects: style, camera, markers and polylines. start() logs in driver 10001 and waits
 * for the map. Tests then tap views with touch(), put orders into Main's free lists with
 * freeOrder(), or push lines from AppHost.server, and poll host.run until a condition holds.
 * asked() and sent() count lines in the server's logs, so a test takes a count before an action
 * and waits for it to grow. Static fields of Main and Zakaz carry over between tests, so start()
 * and stop() reset the map, the own-car marker and the orders made here.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stub.dispatch.DispatchServer;

/** The map jobs of Main and Zakaz, read from what the map stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    AppHost host;

    @After
    public void stop() throws Exception {
        // host is still null when a test fails before AppHost.start returns, so the null check
        // keeps the real failure from being hidden by an NPE.
        if (host != null) host.stop();
        // AppHost.server is static and can outlive the host, so orders left in it would turn up in
        // the next test's lists.
        if (AppHost.server != null) AppHost.server.orders.keySet().removeIf(id -> id.startsWith("2030")); // the orders these tests made
    }

    /**
     * Counts exact matches only, so "get_cars_view|13" does not count "get_cars_view|130". With no
     * server it returns 0, which keeps a baseline taken before start() valid.
     */
    static long asked(String request) {
        return AppHost.server == null ? 0 : AppHost.server.getLog().stream().filter(l -> l.equals(request)).count();
    }

    /** Logs in the seeded driver 10001 and waits for the map and the end of the login lines. */
    Main start() throws Exception {
        Main.map = null;
        Main.my_taxi = null; // kept from an earlier activity of this JVM
        // The count is taken before login, so the wait below needs a diag_complete sent for this
        // login and not one left in the log by an earlier test.
        long done = sent("diag_complete");
        host = AppHost.start("Test", "key10001");
        assertTrue(host.run(15000, () -> Main.map != null && sent("diag_complete") > done
                && Main.diag_title.getVisibility() != View.VISIBLE));
        return (Main) host.current();
    }

    static long sent(String name) {
        if (AppHost.server == null) return 0;
        // Matches on a substring, so a message counts wherever the cmd tag sits inside it.
        return AppHost.server.getSent().stream().filter(l -> l.contains("<cmd>" + name + "</cmd>")).count();
    }

    /** A tap as the views' touch listeners take it. */
    static void touch(View v) {
        // Sends DOWN then UP with one timestamp at (0,0) through dispatchTouchEvent, which reaches
        // OnTouchListeners that performClick would bypass.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static List<Marker> at(GoogleMap map, double lat, double lon) {
        // Every marker within 2e-5 degrees of the point on both axes. For example, a marker at
        // 50.44011 matches 50.4401, but one at 50.4402 is 1e-4 away and does not.
        return map.getMarkers().stream().filter(m -> near(m.getPosition(), lat, lon)).collect(Collectors.toList());
    }

    static boolean near(LatLng p, double lat, double lon) {
        return Math.abs(p.latitude - lat) < 2e-5 && Math.abs(p.longitude - lon) < 2e-5;
    }

    /** An order on the stand-in server, put into Main's free list the way the dispatcher does. */
    static void freeOrder(String id, double lat, double lon, int price) {
        // The same id goes to the server and to Main, so a tap on the marker can be answered by
        // the server.
        DispatchServer.Order o = new DispatchServer.Order();
        o.id = id; o.from = "A"; o.to = "B"; o.lat = o.lat2 = lat; o.lon = o.lon2 = lon; o.price = price; o.date = "01.01.2030 10:00:00";
        AppHost.server.orders.put(id, o);
        // The three free lists are parallel and indexed alike, so all three get a row in the same
        // call. The filter row splits on "~" into an empty field 0, lat at 1, lon at 2, "1" at 3
        // and the price at 4 and 5.
        Main.all_free_id_list.add(id);
        Main.all_free_zakaz_list.add(String.join("~", Collections.nCopies(33, "0")));
        Main.all_free_filter_list.add("~" + lat + "~" + lon + "~1~" + price + "~" + price + "~50~0~~~~0~0~2~01.01.2030 10:00:00");
        Main.filter_reload_zakaz();
    }

    /**
     * Always gives a sign, so offsets can be written back to back in zakaz_map: 5 gives "+5", -3
     * gives "-3", 0 gives "+0".
     */
    static String sgn(int v) { return (v >= 0 ? "+" : "") + v; }

    static String raw(Main m, int id) throws Exception {
        // try-with-resources closes the stream, and the bytes are read as UTF-8 so the map style
        // JSON can be compared with what the map holds.
        try (InputStream in = m.getResources().openRawResource(id)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    @Test
    public void mapTabShowsTheStyledMap() throws Exception {
        Main m = start();
        assertEquals(View.VISIBLE, Main.action_table.getVisibility()); // the tabs are up once logged in
        // Moving to another tab first shows that the map tab is what makes Map_Form visible, not
        // its state after login.
        touch(Main.action_efir_image);
        assertEquals(View.INVISIBLE, Main.Map_Form.getVisibility());
        touch(Main.action_map_image);
        assertEquals(1, Main.menu_active);
        assertEquals(View.VISIBLE, Main.Map_Form.getVisibility());
        assertEquals(View.VISIBLE, Main.map_table.getVisibility());
        assertEquals(raw(m, R.raw.map_zakaz_center), Main.map.getMapStyle().getJson());
    }

    @Test
    public void regionCameraFramesTheCity() throws Exception {
        start();
        // The login's show_city_region comes while the logo still hides the map, which has no size
        // then (see show_city_region); the server sends the line again once the map is shown.
        assertTrue(host.run(3000, () -> Main.mapFragment.getView().getHeight() > 0));
        AppHost.server.broadcast("<cmd>show_city_region</cmd><xml>50.21;30.24;50.59;30.83</xml>");
        // The expected longitude is the mid of the bounds: (30.24 + 30.83) / 2 = 30.535. Latitude
        // is only checked to lie inside the bounds.
        assertTrue(host.run(5000, () -> Math.abs(Main.map.getCameraPosition().target.longitude - 30.535) < 1e-6));
        CameraPosition c = Main.map.getCameraPosition();
        assertTrue(c.target.latitude > 50.21 && c.target.latitude < 50.59);
    }

    @Test
    public void carsLayerShowsTheServersCars() throws Exception {
        start();
        touch(Main.action_map_image);
        long before = asked("get_cars_view|13");
        touch(Main.map_cars_image);
        assertTrue(host.run(5000, () -> asked("get_cars_view|13") > before));
        // The three cars the server sends back are told apart by position, and each marker's
        // snippet holds the car number.
        assertTrue(host.run(5000, () -> at(Main.map, 50.452, 30.515).size() == 1));
        assertEquals("10007", at(Main.map, 50.452, 30.515).get(0).getSnippet());
        assertEquals("10008", at(Main.map, 50.445, 30.510).get(0).getSnippet());
        assertEquals("10009", at(Main.map, 50.46, 30.49).get(0).getSnippet());
    }

    @Test
    public void sectorsLayerAsksTheServerAndDrawsNothing() throws Exception {
        start();
        touch(Main.action_map_image);
        int before = Main.map.getMarkers().size();
        long sent = asked("get_sota_view|13");
        touch(Main.map_sota_image);
        assertTrue(host.run(5000, () -> asked("get_sota_view|13") > sent));
        // Waits 500 ms so a late answer would have time to add markers before the count is
        // compared.
        host.run(500, null);
        assertEquals(before, Main.map.getMarkers().size());
    }

    @Test
    public void mapSettingsSmallMarkersRedrawTheCars() throws Exception {
        Main m = start();
        touch(Main.action_map_image);
        touch(Main.map_cars_image);
        assertTrue(host.run(5000, () -> at(Main.map, 50.452, 30.515).size() == 1));
        // b_filter opens the map settings dialog. The row whose id in map_setting_id_list is "2"
        // turns on small markers, and a click on it stores map_marker_small = 1 in RegSat_Setting
        // at once, before the dialog is confirmed.
        Main.b_filter.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.list);
        int small = Main.map_setting_id_list.indexOf("2");
        list.performItemClick(list.getAdapter().getView(small, null, list), small, small);
        assertEquals(1, m.getSharedPreferences("RegSat_Setting", 0).getInt("map_marker_small", 0));
        long before = asked("get_cars_view|13");
        // Confirming the dialog asks for the cars again, and the answer is drawn with the small
        // icon.
        d.findViewById(R.id.button_yes).performClick();
        assertTrue(host.run(5000, () -> asked("get_cars_view|13") > before));
        assertTrue(host.run(5000, () -> at(Main.map, 50.452, 30.515).size() == 1
                && at(Main.map, 50.452, 30.515).get(0).getIcon().getResourceId() == R.drawable.car_partner_small2));
        assertTrue(Main.cars_list.stream().allMatch(c -> c.getIcon().getResourceId() == R.drawable.car_partner_small2)); // redrawn, not stacked
    }

    @Test
    public void orderMarkersComeFromTheFreeList() throws Exception {
        start();
        touch(Main.action_map_image);
        // The order goes in before the orders layer is tapped, so the layer draws it from the free
        // list. Its snippet is the order id, and its icon is a bitmap.
        freeOrder("20300101100000000001", 50.4401, 30.5001, 135);
        touch(Main.map_zakaz_image);
        List<Marker> found = at(Main.map, 50.4401, 30.5001);
        assertEquals(1, found.size());
        assertEquals("20300101100000000001", found.get(0).getSnippet());
        assertNotNull(found.get(0).getIcon().getBitmap());
    }

    @Test
    public void orderMarkersFollowTheListAndATapOpensTheOffer() throws Exception {
        start();
        touch(Main.action_map_image);
        Main.gps_zakaz_status = 0;
        touch(Main.map_zakaz_image);
        // The server answers with a new free order at that point. The marker appearing there shows
        // the layer follows the free list as it changes.
        Main.send_cmd("car_create_zakaz|50.4403|30.5003|"); // a new order of the server's (as "create an order here" sends)
        assertTrue(host.run(5000, () -> at(Main.map, 50.4403, 30.5003).size() == 1));
        Marker m = at(Main.map, 50.4403, 30.5003).get(0);
        // A tap on an order marker sends a request for the order, shows a toast and opens Zakaz
        // for the id in the snippet.
        assertTrue(Main.map.clickMarker(m));
        assertEquals("Запит відправлено.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.run(5000, () -> host.current() instanceof Zakaz && m.getSnippet().equals(Main.zakaz_id)));
        AppHost.server.broadcast("<cmd>free_zakaz</cmd><id>" + m.getSnippet() + "</id><zd></zd><fd></fd>"); // the server removes it
        // A free_zakaz line without order data takes the order out of the list, and its marker
        // goes with it.
        assertTrue(host.run(5000, () -> at(Main.map, 50.4403, 30.5003).isEmpty()));
        AppHost.server.order(m.getSnippet()).status = 5;
    }

    @Test
    public void recentringPutsTheOwnCarInTheMiddle() throws Exception {
        start();
        touch(Main.action_map_image);
        // Waits so the login's region camera cannot land after the recentring and move the map
        // away.
        host.run(300, null); // the region camera of the login has landed
        Main.my_lat = 50.4321; Main.my_lon = 30.4567; // the last GPS fix
        // b_sort recentres on my_lat/my_lon at zoom 17. The single marker found there shows the
        // own car is moved, not added a second time.
        Main.b_sort.performClick();
        assertTrue(host.run(3000, () -> Main.map.getCameraPosition().zoom == 17 && !at(Main.map, 50.4321, 30.4567).isEmpty()));
        assertTrue(near(Main.map.getCameraPosition().target, 50.4321, 30.4567));
        assertEquals(1, at(Main.map, 50.4321, 30.4567).size());
    }

    @Test
    public void orderScreenDrawsRouteStopsAndCar() throws Exception {
        Main m = start();
        // gps_to_xy turns coordinates into the pixels that zakaz_map is written in, and xy_to_gps
        // turns them back.
        int[] a = Main.gps_to_xy(50.4474, 30.5224), b = Main.gps_to_xy(50.4406, 30.4898), car = Main.gps_to_xy(50.45, 30.53);
        int mx = a[0] - 40, my = a[1] + 25; // a bend between the two stops
        Main.zakaz_id = DispatchServer.id(504);
        Main.zakaz_data = String.join("~", Collections.nCopies(33, "0"));
        Main.zakaz_filter = "~50.4474~30.5224~1~150~150~50~0~~~~0~0~2~01.01.2030 10:00:00";
        // px and py hold two offsets in a row: -40 takes stop A to the bend mx, and sgn(b[0] - mx)
        // takes the bend to stop B. For example, with a[0] = 1000 and b[0] = 900, mx = 960 and px
        // is "-40-60". px2/py2 are the offsets from the car at cx/cy to the pickup at zx/zy.
        Main.zakaz_map = "<cx>" + car[0] + "</cx><cy>" + car[1] + "</cy><px2>" + sgn(a[0] - car[0]) + "</px2><py2>" + sgn(a[1] - car[1])
                + "</py2><zx>" + a[0] + "</zx><zy>" + a[1] + "</zy><x1>" + a[0] + "</x1><y1>" + a[1] + "</y1><px>-40" + sgn(b[0] - mx)
                + "</px><py>+25" + sgn(b[1] - my) + "</py><pc>2</pc><pd><x1>" + a[0] + "</x1><y1>" + a[1] + "</y1><a1>A</a1><x2>" + b[0]
                + "</x2><y2>" + b[1] + "</y2><a2>B</a2></pd>";
        Main.gps_zakaz_status = 0;
        Main.active_zakaz_id = "";
        m.show_zakaz(false, "");
        assertTrue(host.run(5000, () -> host.current() instanceof Zakaz && Zakaz.map != null && Zakaz.map.getPolylines().size() >= 4));
        double[] bend = Main.xy_to_gps(mx, my);
        // The route is the only polyline with three points: stop A, the bend and stop B, each
        // checked within 2e-5.
        Polyline route = Zakaz.map.getPolylines().stream().filter(p -> p.getPoints().size() == 3).findFirst().get();
        assertTrue(near(route.getPoints().get(0), 50.4474, 30.5224) && near(route.getPoints().get(1), bend[0], bend[1])
                && near(route.getPoints().get(2), 50.4406, 30.4898));
        assertEquals(1, at(Zakaz.map, 50.4406, 30.4898).size()); // stop 2
        assertEquals(1, at(Zakaz.map, 50.45, 30.53).size()); // the car on its way to the pickup

        // With status 1 a zakaz_reload sent through Zakaz's handler has to put my_taxi on the map
        // at the car's position.
        Main.gps_zakaz_status = 1; // taken: load_map_work
        Zakaz.main_handler.sendMessage(Zakaz.main_handler.obtainMessage(1, "<cmd>zakaz_reload</cmd>"));
        host.run(500, null);
        assertTrue(near(Zakaz.my_taxi.getPosition(), 50.45, 30.53));
        assertTrue(Zakaz.map.getMarkers().contains(Zakaz.my_taxi));
    }

    @Test
    public void mapPixelsRoundTripToGps() {
        // Points spread over several cities, each of which must come back within 2e-5 degrees
        // after going to pixels and back.
        for (double[] p : new double[][]{{50.4474, 30.5224}, {49.8397, 24.0297}, {46.4825, 30.7233}}) {
            int[] xy = Main.gps_to_xy(p[0], p[1]);
            double[] back = Main.xy_to_gps(xy[0], xy[1]);
            assertEquals(p[0], back[0], 2e-5);
            assertEquals(p[1], back[1], 2e-5);
        }
    }
}
