package sss.taxi.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stub.dispatch.DispatchServer;

/**
 * The host's part, for the tests and the start command: the stand-in dispatch server on
 * loopback, the settings that point the app at it, the main looper, and the activities the app
 * starts (started, paused and resumed as Android would).
 */
public class AppHost {
    public static DispatchServer server;
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the server once, writes the settings and launches Main. */
    public static AppHost start(String partner, String key) throws Exception {
        if (server == null) { server = new DispatchServer(); server.start(); }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("RegSat_Setting", 0).edit().putString("my_partner", partner)
                .putString("server_ip1", System.getProperty("stub.host", "127.0.0.1")).putString("server_ip2", System.getProperty("stub.host", "127.0.0.1"))
                .putString("my_regsat", System.getProperty("stub.host", "127.0.0.1")).putString("my_key", key).commit();
        Main.recovery_stop = false;
        // The statics outlive a test within one JVM; these start as in a new process.
        Main.menu_hide = false;
        Main.pay_view = false;
        Main.loc_getLatitude = Main.loc_getLongitude = 0; // no position fix yet
        AppHost host = new AppHost();
        host.stack.add(Robolectric.buildActivity(Main.class).setup());
        return host;
    }

    /**
     * Ends the app's connection thread the clean way, end of stream with recovery_stop set, so
     * that it does not reconnect into the next test; the next start connects anew.
     */
    public void stop() {
        Main.recovery_stop = true;
        for (long end = System.currentTimeMillis() + 8000; Main.start_prog != null && Main.start_prog.isAlive()
                && System.currentTimeMillis() < end; ) {
            try { Main.socket.shutdownInput(); Thread.sleep(50); } catch (Exception e) { }
        }
        Main.connected = false;
        try { Main.socket.close(); } catch (Exception e) { }
        Main.location_stop(); // its timer is static too and would feed the next test's app
    }

    public Activity current() { return stack.get(stack.size() - 1).get(); }

    /** Runs the main looper for up to ms milliseconds, or until done holds. */
    public boolean run(long ms, BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            try { Thread.sleep(20); } catch (InterruptedException e) { }
            ShadowLooper.idleMainLooper();
            follow();
            if (done != null && done.getAsBoolean()) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    void follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals("sss.taxi.myapplication")) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                int top = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, at = stack.size() - 1;
                while (at >= 0 && !c.isInstance(stack.get(at).get())) at--;
                if ((next.getFlags() & top) == top && at >= 0) { // the running one comes to the front
                    while (stack.size() > at + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(at).newIntent(next);
                    return;
                }
                stack.get(stack.size() - 1).pause().stop();
                stack.add(Robolectric.buildActivity(c, next).setup());
            } catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
        }
        while (stack.size() > 1 && current().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** The visible texts of the current screen and of a dialog shown over it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
