/*
 * Robolectric tests of parts that run without the dispatch server. They cover the floating bubble
 * service started by Main and driven by start_link and stop_link commands, the reserve screen
 * taking an order, the app-signature hash used by the SMS retriever, and an SMS code that fills
 * the entry screen and is sent over a loopback socket. run(n) alternates 50 ms sleeps with idling
 * the main looper, so that background work and posted messages can finish. Static fields of Main
 * and of the screens carry state between calls, so each test resets what it sets.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MissingClassesTest {

    /**
     * Each of the n rounds sleeps 50 ms and then runs the tasks queued on the main looper.
     */
    static void run(int n) { for (int i = 0; i < n; i++) { try { Thread.sleep(50); } catch (InterruptedException e) { } ShadowLooper.idleMainLooper(); } }

    @Test
    public void mainStartsServiceAndStartLinkShowsBubble() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Main.class).setup();
        run(5);
        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !started.getComponent().getClassName().equals(FloatingFaceBubbleService.class.getName())) started = shadowOf(app).getNextStartedService();
        assertNotNull(started);

        // startCommand makes the service go foreground, and its notification title must equal
        // Main.my_notif_name.
        ServiceController<FloatingFaceBubbleService> sc = Robolectric.buildService(FloatingFaceBubbleService.class, started).create().startCommand(0, 1);
        Notification n = shadowOf(sc.get()).getLastForegroundNotification();
        assertEquals(Main.my_notif_name, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // start_link attaches the bubble to the window and stop_link detaches it and nulls the
        // static field.
        Main.send_cmd_service("<cmd>start_link</cmd>");
        ShadowLooper.idleMainLooper();
        assertNotNull(FloatingFaceBubbleService.floatingFaceBubble);
        assertTrue(FloatingFaceBubbleService.floatingFaceBubble.isAttachedToWindow());
        android.widget.ImageView bubble = FloatingFaceBubbleService.floatingFaceBubble;
        // The tap posts "restore" to Main; Restore_Task acts only when another app is on top.
        assertTrue(bubble.performClick());

        Main.send_cmd_service("<cmd>stop_link</cmd>");
        ShadowLooper.idleMainLooper();
        assertNull(FloatingFaceBubbleService.floatingFaceBubble);
        assertFalse(bubble.isAttachedToWindow());
        sc.destroy();
        // Destroying the service clears its static handler.
        assertNull(FloatingFaceBubbleService.main_handler);
    }

    @Test
    public void reservShowsOrderAndYesTakesIt() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        run(5);
        // 34 "~"-separated fields, all empty except fare 150 at index 1, 12.5 at index 4, and at
        // index 23 two addresses joined by "*".
        String[] zd = new String[34];
        Arrays.fill(zd, "");
        zd[1] = "150"; zd[4] = "12.5"; zd[23] = "Street One 1*Street Two 2";
        // The fd part holds 15 empty fields and zm is empty.
        Main.zakaz_reserv_data = "<id>7</id><zd>" + String.join("~", zd) + "</zd><fd>" + String.join("~", Collections.nCopies(15, "")) + "</fd><zm></zm>";
        main.show_reserv();
        Intent i = shadowOf(main).getNextStartedActivity();
        while (i != null && !i.getComponent().getClassName().equals(Reserv.class.getName())) i = shadowOf(main).getNextStartedActivity();
        assertNotNull(i);

        Reserv reserv = Robolectric.buildActivity(Reserv.class, i).setup().get();
        String info = Reserv.zakaz_info.getText().toString();
        assertTrue(info, info.contains("150") && info.contains("Street One 1") && info.contains("Street Two 2"));
        assertTrue(Main.module_reserv_active);

        // Yes closes the reserve screen, sets zakaz_id to 7 and gps_zakaz_status to 1, and starts
        // the Zakaz screen.
        Reserv.b_yes.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reserv.isFinishing());
        assertEquals("7", Main.zakaz_id);
        assertEquals(1, Main.gps_zakaz_status);
        i = shadowOf(main).getNextStartedActivity();
        while (i != null && !i.getComponent().getClassName().equals(Zakaz.class.getName())) i = shadowOf(main).getNextStartedActivity();
        assertNotNull(i);
        // The order timer is cancelled so that it cannot fire during later tests.
        if (Main.zakaz_timer != null) Main.zakaz_timer.cancel();
    }

    @Test
    public void appSignatureHelperGivesSmsRetrieverHash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The hex string is given as the signing certificate's bytes.
        String cert = "3082010a0282010100c0ffee";
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] { new Signature(cert) };

        byte[] sha = MessageDigest.getInstance("SHA-256").digest((app.getPackageName() + " " + cert).getBytes(StandardCharsets.UTF_8));
        // SHA-256 of "package cert", first 9 bytes, Base64 without padding gives 12 characters,
        // and the first 11 are kept.
        String expected = Base64.getEncoder().withoutPadding().encodeToString(Arrays.copyOf(sha, 9)).substring(0, 11);
        assertEquals(Collections.singletonList(expected), new AppSignatureHelper(app).getAppSignatures());
    }

    @Test
    public void smsRetrievedFillsEntryCodeAndSendsCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Entry.class).setup();
        Entry.b_mobil.setText("0501234567");
        // A loopback server on a free port stands in for the dispatch connection, and Main.socket
        // and buf_out write to it.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Main.socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
            Main.buf_out = new PrintWriter(Main.socket.getOutputStream());
            Socket peer = server.accept();
            peer.setSoTimeout(5000);

            Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
            intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
            // The retrieved SMS carries code 1234.
            intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Code: 1234 AbCdEfGhIjK");
            new SmsRetrieverReceiver().onReceive(app, intent);
            ShadowLooper.idleMainLooper();
            assertEquals("1234", Entry.b_sms_code.getText().toString());

            // Lines are read as Cp1251 and unpacked, and all of them are skipped until the SMS
            // check request arrives.
            BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), "Cp1251"));
            String line = Main.unpack_data(in.readLine());
            while (!line.startsWith("entry_car_check_sms|")) line = Main.unpack_data(in.readLine());
            assertTrue(line, line.contains("<mobil>0501234567</mobil><sms>1234</sms>"));
            peer.close();
        } finally {
            // The static socket and writer are cleared so that later tests do not write to a
            // closed socket.
            Main.socket.close();
            Main.socket = null;
            Main.buf_out = null;
        }
    }
}
