package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import java.util.List;
import java.util.Vector;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stub.dispatch.DispatchServer;

/** The menu screens fed by the server, each driven from the main menu against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    AppHost host;
    DispatchServer.Driver me;
    String posted;
    int mark;

    @After
    public void stop() { if (host != null) host.stop(); }

    /** A fresh active driver, a copy of 10001, so that each test has its own server state. */
    DispatchServer.Driver driver(String car) {
        DispatchServer.Driver src = AppHost.server.driverByCar("10001"), d = new DispatchServer.Driver();
        d.phone = "05099" + car; d.key = "keym" + car; d.car = car; d.status = "active";
        d.profile.putAll(src.profile);
        d.balance = 250; d.bonus = 150; d.pass = "1111";
        d.cards.add(new String[]{"5168 **** **** " + car.substring(1), "mastercard", d.phone, "m" + car + "@taxi.example", "tok" + car});
        d.messages.add(new String[]{"Добро пожаловать в службу!", "1", "0", "01.01.2025 10:00:00"});
        d.ratings.add(new String[]{"401", "01.01.2025", "5", "Вежливый водитель"});
        AppHost.server.drivers.add(d);
        return d;
    }

    void login(String car) throws Exception {
        if (AppHost.server == null) { AppHost.server = new DispatchServer(); AppHost.server.start(); }
        me = driver(car);
        mark = AppHost.server.getLog().size();
        host = AppHost.start("Test", me.key);
        assertTrue(host.run(15000, () -> Main.diag_title.getVisibility() != View.VISIBLE && Main.my_car.equals(car)));
    }

    boolean see(String text) { return host.run(8000, () -> host.texts().stream().anyMatch(t -> t.contains(text))); }

    String await(String prefix) throws Exception {
        String[] r = new String[1];
        host.run(8000, () -> (r[0] = last(prefix)) != null);
        assertNotNull("no request " + prefix, r[0]);
        return r[0];
    }

    /** This test's requests (the server's log is shared by the tests of one run). */
    List<String> log() { List<String> l = AppHost.server.getLog(); return l.subList(mark, l.size()); }

    String last(String prefix) {
        List<String> log = log();
        for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).startsWith(prefix)) return log.get(i);
        return null;
    }

    int count(String prefix) { return (int) log().stream().filter(l -> l.startsWith(prefix)).count(); }

    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void click(ListView l, int pos) { l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos); }

    /** Opens the main menu, then taps each item in turn (id in its id list). */
    void menu(Object... steps) {
        touch(Main.action_menu_image);
        host.run(100, null);
        for (int i = 0; i < steps.length; i += 2) {
            int pos = ((Vector<?>) steps[i]).indexOf(steps[i + 1]);
            assertTrue("menu item " + steps[i + 1], pos >= 0);
            click(Main.main_list, pos);
            host.run(100, null);
        }
    }

    Dialog dialog() { host.run(300, null); return ShadowDialog.getLatestDialog(); }

    void press(Dialog d, int id) { d.findViewById(id).performClick(); host.run(100, null); }

    <T extends Activity> T screen(Class<T> c) {
        assertTrue("screen " + c.getSimpleName(), host.run(8000, () -> c.isInstance(host.current())));
        return c.cast(host.current());
    }

    /** ProfileList: taps the row with the given code. */
    void row(int code) {
        int pos = ProfileList.id_list.indexOf(String.valueOf(code));
        assertTrue("row " + code, pos >= 0);
        click(ProfileList.main_list, pos);
        host.run(200, null);
    }

    /** The host's WebView records what the app posts (the payment service itself is not here). */
    void recordPosts() {
        Main.web = new WebView(host.current()) {
            @Override public void postUrl(String url, byte[] body) { posted = url + "?" + new String(body); }
        };
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void profileShowsTheDriverAndSendsOnlyChangedFields() throws Exception {
        login("20001");
        menu(Main.menu_id_list, "profile");
        screen(ProfileList.class);
        assertTrue(see("Петренко Иван Сергеевич"));
        row(2);
        press(dialog(), R.id.button_send);
        row(2);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.data)).setText("Шевченко Тарас");
        press(d, R.id.button_send);
        assertTrue(await("set_car_change_param|").contains("<id>param_name_car_fio</id><data>Шевченко Тарас</data>"));
        assertEquals(1, count("set_car_change_param|"));
        assertTrue(see("Шевченко Тарас"));
    }
}
