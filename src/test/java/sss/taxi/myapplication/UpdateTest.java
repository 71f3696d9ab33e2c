/*
 * Drives Main through the update check, developer messages, new server addresses, rating the
 * developer and a push notification, all served by the UpdateServer held by the static
 * AppHost.server. Each test sets fields on update(), calls launch, waits through host.run for a
 * condition, then acts on the latest dialog. The server and its log outlive each test, so stop()
 * puts back version "2.50", empties messages and points both addresses at the server again.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stub.dispatch.DispatchServer;
import stub.dispatch.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    AppHost host;

    /** AppHost's start, with the update host set to the stand-in and, if car is given, the call sign a former run saved. */
    AppHost launch(String car) throws Exception {
        // The server is created and started once and reused by every later test, which is why
        // stop() resets its fields rather than replacing it.
        if (AppHost.server == null) { AppHost.server = new DispatchServer(); AppHost.server.start(); }
        // Preferences are written before AppHost.start so Main reads them on start; commit writes
        // them synchronously, so they are in place when start runs.
        SharedPreferences.Editor ed = prefs().edit().putString("my_regsat", update().getAddress());
        if (car != null) ed.putString("my_car", car);
        ed.commit();
        return host = AppHost.start("Test", "key10001");
    }

    static UpdateServer update() { return AppHost.server.update; }
    static SharedPreferences prefs() { return RuntimeEnvironment.getApplication().getSharedPreferences("RegSat_Setting", 0); }
    /**
     * Substring match over every text host.texts() returns, so a version or address inside a
     * longer sentence still counts.
     */
    boolean shows(String text) { return host.texts().stream().anyMatch(t -> t.contains(text)); }
    static View dialogView(int id) { return ShadowDialog.getLatestDialog().findViewById(id); }

    @After
    public void stop() {
        host.stop();
        UpdateServer u = update();
        u.version = "2.50"; u.messages.clear(); u.ip1 = u.ip2 = u.getAddress();
    }

    @Test
    public void newVersionOffersTheLink() throws Exception {
        update().version = "2.51";
        launch("10001");
        // The condition must become true within the 15000 passed to run for the assertion to pass.
        assertTrue(host.run(15000, () -> shows("2.51")));
        dialogView(R.id.button_yes).performClick();
        // The yes button's intent is read from the application's shadow, and it must be a view of
        // update().link.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(update().link, view.getDataString());
    }

    @Test
    public void developerMessageIsAnsweredAndTheCheckRepeats() throws Exception {
        update().messages.add(new String[]{"m7", "Оцініть нову версію"});
        // Counts check_update queries logged before launch, since the log persists across tests;
        // the later check expects exactly two more, the check on start and the repeat after the
        // answer.
        long checks = update().getLog().stream().filter(q -> q.startsWith("<query>check_update")).count();
        launch("10001");
        assertTrue(host.run(15000, () -> shows("Оцініть нову версію")));
        Dialog message = ShadowDialog.getLatestDialog();
        dialogView(R.id.button_yes).performClick();
        // Yes must replace the message dialog with a different one that contains the otzuv field.
        assertTrue(ShadowDialog.getLatestDialog() != message && dialogView(R.id.otzuv) != null);
        // The server records an answer as car and message id joined by "|", here "10001|m7".
        assertTrue(host.run(10000, () -> update().answered.contains("10001|m7")
                && update().getLog().stream().filter(q -> q.startsWith("<query>check_update")).count() == checks + 2));
    }

    @Test
    public void newAddressesAreSavedOnYes() throws Exception {
        // The two addresses differ, so the dialog showing the second proves both were offered.
        update().ip1 = "127.0.0.2"; update().ip2 = "127.0.0.3";
        launch("10001");
        assertTrue(host.run(15000, () -> shows("127.0.0.3")));
        dialogView(R.id.button_yes).performClick();
        // The first address lands in the static Main.server_ip1, the second in the server_ip2
        // preference.
        assertEquals("127.0.0.2", Main.server_ip1);
        assertEquals("127.0.0.3", prefs().getString("server_ip2", ""));
    }

    @Test
    public void supportRatesTheDeveloper() throws Exception {
        launch(null);
        // With no saved call sign, the test waits until Main has set my_car to "10001" and
        // diag_title is not visible before touching the menu.
        assertTrue(host.run(15000, () -> Main.my_car.equals("10001") && Main.diag_title.getVisibility() != View.VISIBLE));
        tap(Main.action_menu_image);
        // Items are found by their id's index in the menu id lists, so reordering the menu does
        // not break the test.
        Main.main_list.performItemClick(null, Main.menu_id_list.indexOf("support_menu"), 0);
        Main.main_list.performItemClick(null, Main.menu_support_id_list.indexOf("support_regsat"), 0);
        tap(dialogView(R.id.rating_image4));
        ((EditText) dialogView(R.id.otzuv)).setText("Зручно");
        dialogView(R.id.button_yes).performClick();
        // Each rating is an array of car, score and text; tapping rating_image4 must give score
        // "4".
        assertTrue(host.run(10000, () -> update().ratings.stream().anyMatch(r -> r[0].equals("10001") && r[1].equals("4") && r[2].equals("Зручно"))));
    }

    @Test
    public void pushShowsANotificationThatBringsTheRunningMainToTheFront() throws Exception {
        launch(null);
        Main running = (Main) host.current();
        Bundle data = new Bundle();
        data.putString("from", "sender");
        // "gcm.n.e" set to "1" makes RemoteMessage treat the bundle as a notification, so the
        // gcm.n title and body reach the service.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Нове повідомлення");
        data.putString("gcm.n.body", "Перевірте пошту");
        data.putString("regsat", "msg42");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertArrayEquals(new String[]{"Нове повідомлення", "Перевірте пошту"},
                new String[]{shadowOf(n).getContentTitle().toString(), shadowOf(n).getContentText().toString()});
        // Sending the content intent plays the user's tap; its saved intent must carry the regsat
        // extra from the push.
        n.contentIntent.send();
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("msg42", tap.getStringExtra("regsat"));
        host.run(500, null);
        // One activity on the stack, the same Main and not finishing: the tap brought the running
        // Main forward instead of opening another.
        assertTrue(host.stack.size() == 1 && host.current() == running && !running.isFinishing());
    }

    /**
     * Sends a press and release at the view's origin with zero times, reaching touch listeners
     * that performClick would not.
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
