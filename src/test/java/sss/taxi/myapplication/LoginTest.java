/*
 * Starts the app through AppHost with a device key and checks how login ends: a known key reaches
 * Main as driver 10001 with the overlay hidden, and an empty key ends on a message asking the
 * driver to register. Each test starts its own host, and the After method stops it.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    AppHost host;

    @After
    public void stop() { host.stop(); }

    @Test
    public void knownKeyLogsInAndHidesTheOverlay() throws Exception {
        host = AppHost.start("Test", "key10001");
        assertTrue(host.run(15000, () -> Main.diag_title.getVisibility() != View.VISIBLE && Main.my_car.equals("10001")));
        // The request log must hold a sys_car_entry_start line that carries the key the host was
        // started with, so the key really went to the server.
        assertTrue(AppHost.server.getLog().stream().anyMatch(l -> l.startsWith("sys_car_entry_start|") && l.contains("<my_key>key10001</my_key>")));
        assertEquals(Main.class, host.current().getClass());
    }

    @Test
    public void unknownKeyAsksToRegister() throws Exception {
        host = AppHost.start("Test", "");
        assertTrue(host.run(15000, () -> host.texts().stream().anyMatch(t -> t.contains("не зареєстровані"))));
    }
}
