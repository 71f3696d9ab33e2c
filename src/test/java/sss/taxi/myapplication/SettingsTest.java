/*
 * UI tests of the settings jobs: each logs in through AppHost, moves through the menu tab, its
 * settings sub-menu and the dialogs they open, then checks the "RegSat_Setting" preferences,
 * Main's static fields, the server log and the media players. @Before makes every data source play
 * for 10 ms and records each created MediaPlayer shadow, so played() lists the clip resources in
 * creation order. restart() logs in again with the same preferences to show what a setting keeps.
 * play() moves both real time and the main looper so clips can finish, and sends() waits for one
 * more logged request of a prefix.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    AppHost host;
    /** Every MediaPlayer the app creates, in order. */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The raw clips of the players created so far. */
    List<Integer> played() { List<Integer> r = new ArrayList<>(); for (ShadowMediaPlayer p : players) r.add(p.getSourceResId()); return r; }

    @Before
    public void media() {
        // The host's part: every data source plays for 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10, 0));
        // Tests clear players before the step they check, so played() holds only the clips that
        // step started.
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
    }

    @After
    public void stop() { host.stop(); }

    Main login() {
        try { host = AppHost.start("Test", "key10001"); } catch (Exception e) { throw new IllegalStateException(e); }
        // Up to 30 seconds for the start-up title to go and the car number to arrive.
        boolean ok = host.run(30000, () -> Main.diag_title.getVisibility() != View.VISIBLE && Main.my_car.equals("10001"));
        assertTrue(ok);
        // a player left by an earlier test never completes (its looper is gone)
        ((Main) host.current()).play_stop();
        return (Main) host.current();
    }

    /**
     * The application and its preferences stay within the test, so a restarted Main reads back
     * what was saved.
     */
    Main restart() { host.stop(); return login(); }

    static SharedPreferences prefs() { return RuntimeEnvironment.getApplication().getSharedPreferences("RegSat_Setting", 0); }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Taps the menu tab, then the rows with these ids of the menu and of the settings sub-menu. */
    void menu(String... ids) {
        touch(Main.action_menu_image);
        host.run(100, null);
        for (String id : ids) item(id);
    }

    void item(String id) {
        ListView l = Main.main_list;
        // The row ids come from the main menu while main_list shows its adapter, otherwise from
        // the settings sub-menu.
        List<?> ids = l.getAdapter() == Main.main_menu_adapter ? Main.menu_id_list : Main.menu_setting_id_list;
        int p = ids.indexOf(id);
        l.performItemClick(null, p, p);
        host.run(100, null);
    }

    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    /** Taps the row with this id in the list of dialog d. */
    void pick(Dialog d, List<?> ids, String id) {
        int p = ids.indexOf(id);
        assertTrue(id + " in " + ids, p >= 0);
        ((ListView) d.findViewById(R.id.list)).performItemClick(null, p, p);
        host.run(100, null);
    }

    void pick(List<?> ids, String id) { pick(dialog(), ids, id); }

    void click(Dialog d, int id) { d.findViewById(id).performClick(); host.run(100, null); }

    void ok() { click(dialog(), R.id.button_yes); }

    /** Runs the looper and moves the clock, so that the clips finish playing. */
    boolean play(long ms, java.util.function.BooleanSupplier done) {
        // Each round sleeps 20 ms of real time and runs 20 ms of the main looper, so socket
        // threads and posted tasks both move; 20000 ms allows about 1000 rounds.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            try { Thread.sleep(20); } catch (InterruptedException e) { }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
        }
        return false;
    }

    static long count(String prefix) { return AppHost.server.getLog().stream().filter(l -> l.startsWith(prefix)).count(); }

    /** Runs the tap and waits until the server has the request it sends. */
    void sends(String prefix, Runnable tap) {
        // Counts before the tap, so a matching request from an earlier step or test does not end
        // the wait.
        long n = count(prefix);
        tap.run();
        assertTrue(prefix, host.run(15000, () -> count(prefix) > n));
    }

    @Test
    public void languageIsSentAndKeptAfterRestart() throws Exception {
        login();
        menu("setting", "language");
        // Language "2" is sent to the server, stored as my_lang and renames the settings menu
        // rows.
        pick(Main.lang_id_list, "2");
        ok();
        assertTrue(AppHost.server.getLog().stream().anyMatch(l -> l.startsWith("sys_car_profile_lang|") && l.endsWith("<lang>2</lang>")));
        assertEquals(2, prefs().getInt("my_lang", 1));
        assertEquals("Language", Main.menu_setting_name_list.get(0));
        restart();
        assertEquals(2, Main.my_lang);
        assertEquals("Language", Main.menu_setting_name_list.get(0));
    }

    @Test
    public void soundSettingsAreSaved() throws Exception {
        Main m = login();
        menu("setting", "sound");
        Dialog sound = dialog();
        // The sound dialog stays open under its sub-dialogs, so later picks reuse it; row 2 turns
        // vibration off.
        pick(sound, Main.sound_id_list, "2");
        assertEquals(0, prefs().getInt("play_vibrate", 1));
        pick(sound, Main.sound_id_list, "1");
        click(dialog(), R.id.button_50);
        ok();
        assertEquals(50, prefs().getInt("play_volume", 100));
        // Status "20" in row 8 stores 0 for play_filter_status.
        pick(sound, Main.sound_id_list, "8");
        pick(Main.play_status_id_list, "20");
        ok();
        assertEquals(0, prefs().getInt("play_filter_status", 1));

        // a built-in melody for new orders plays when picked
        pick(sound, Main.sound_id_list, "4");
        Dialog melody = dialog();
        // Picking a melody stores its number and plays it at once, so the last player created has
        // free_zakaz5.
        pick(melody, Main.melody_id_list, "5");
        assertEquals(5, prefs().getInt("play_free_sound", 1));
        assertEquals(R.raw.free_zakaz5, (int) played().get(played().size() - 1));
        // an own file: the document picker, then the file is copied into the app's files
        pick(melody, Main.melody_id_list, "21");
        // Melody 21 is an own file; the open button starts the document picker for a result.
        touch(dialog().findViewById(R.id.open_image));
        Intent pickIntent = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pickIntent.getAction());
        File f = File.createTempFile("melody", ".mp3");
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        // The test answers the picker with a 3-byte temporary file, which the app copies as
        // free_file.mp3 into its external files folder.
        shadowOf(m).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals(1, prefs().getInt("my_free_sound", 0));
        assertEquals(21, prefs().getInt("play_free_sound", 1));
        assertEquals(3, new File(m.getExternalFilesDir(null), "free_file.mp3").length());
    }

    @Test
    public void listSettingsAreSavedAndSurviveARestart() throws Exception {
        Main m = login();
        menu("setting", "text_size");
        pick(Main.text_size_id_list, "2"); ok();
        item("menu_size");
        // Two picks in one dialog; after the restart my_menu_size and my_theme_3d both read 1.
        pick(Main.menu_size_id_list, "1"); pick(Main.menu_size_id_list, "102"); ok();
        item("confirm");
        pick(Main.confirm_id_list, "7"); ok();
        // The swipe row switches at once, with no dialog to confirm.
        item("swipe");
        item("theme_color");
        pick(Main.theme_color_id_list, "3"); ok();
        item("theme_zakaz");
        pick(Main.theme_zakaz_id_list, "1"); ok();
        item("params");
        pick(Main.other_id_list, "other_map_hide"); ok();
        item("screen");
        pick(Main.screen_id_list, "2"); ok();
        // Screen choice 2 locks landscape at once, and the restarted Main keeps it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getRequestedOrientation());

        m = restart();
        assertEquals(2, Main.my_text_size);
        assertEquals(1, Main.my_menu_size);
        assertEquals(1, Main.my_theme_3d);
        assertEquals(0, Main.confirm_status_exit);
        assertEquals(0, Main.my_swipe_active);
        assertEquals(3, Main.my_theme);
        assertEquals(1, Main.my_theme_zakaz);
        assertEquals(1, Main.my_map_hide);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getRequestedOrientation());
    }

    @Test
    public void navigatorIsPickedFromTheGeoHandlers() {
        Context app = RuntimeEnvironment.getApplication();
        // The same geo intent the app resolves; the package manager is given one handler for it,
        // whose package name becomes the row id in map_id_list.
        Intent geo = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setDataAndType(Uri.parse("geo:50.51444,30.50978?q=(primary+marker)&z=17"), null);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.example.navi";
        ri.activityInfo.name = "com.example.navi.Map";
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = "com.example.navi";
        ri.nonLocalizedLabel = "Navi";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(geo, ri);
        login();
        menu("setting", "navigator");
        pick(Main.map_id_list, "com.example.navi");
        ok();
        assertEquals("com.example.navi", prefs().getString("map_select_id", ""));
    }

    @Test
    public void floatingShortcutNeedsOverlayRightThenTogglesTheBubble() {
        Main m = login();
        // The bubble service is built directly, so the toggle has a running service to add the
        // bubble to.
        FloatingFaceBubbleService s = Robolectric.buildService(FloatingFaceBubbleService.class).create().get();
        ShadowSettings.setCanDrawOverlays(false);
        menu("setting", "service");
        ok();
        // Without the overlay right the app opens the overlay settings for a result and keeps the
        // shortcut off.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(m).getNextStartedActivityForResult().intent.getAction());
        assertEquals(0, Main.my_service_link);

        ShadowSettings.setCanDrawOverlays(true);
        item("service");
        assertEquals(1, prefs().getInt("my_service_link", 0));
        assertNotNull(FloatingFaceBubbleService.floatingFaceBubble);

        // a tap on the bubble while another app is on top brings the app's task to the front
        ActivityManager am = (ActivityManager) m.getSystemService(Context.ACTIVITY_SERVICE);
        // The only running task belongs to another app, so the app is not on top when the bubble
        // is tapped.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.baseActivity = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(am).setTasks(Arrays.asList(other));
        FloatingFaceBubbleService.floatingFaceBubble.performClick();
        shadowOf(m.getMainLooper()).runOneTask();
        // Restore_Task moved the task and reported "restore" again
        assertTrue(Main.msg_handler.hasMessages(1));
        shadowOf(am).setTasks(new ArrayList<>());
        host.run(100, null);

        // A second toggle stores 0 and removes the bubble.
        item("service");
        assertEquals(0, prefs().getInt("my_service_link", 1));
        assertNull(FloatingFaceBubbleService.floatingFaceBubble);
        s.onDestroy();
    }

    @Test
    public void notificationPermissionIsAskedAtStart() {
        Main m = login();
        List<String> asked = new ArrayList<>();
        // Permission requests show as started activities carrying the requested names in an extra;
        // all of them are drained and their names collected.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(m).getNextStartedActivityForResult()) != null; ) {
            String[] names = r.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (names != null) asked.addAll(Arrays.asList(names));
        }
        assertTrue(asked.toString(), asked.contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void menuTabModeButtonCyclesDayDuskNight() throws Exception {
        Main m = login();
        menu();
        int before = Main.Theme_Day;
        // On the menu tab b_filter switches the map mode instead of opening the filters.
        Main.b_filter.performClick();
        // Modes go 1, 2, 3 and back to 1.
        int now = before == 3 ? 1 : before + 1;
        assertEquals(now, Main.Theme_Day);
        assertEquals(now, prefs().getInt("Theme_Day_ID", 0));
        int raw = now == 1 ? R.raw.map_zakaz_day : now == 2 ? R.raw.map_zakaz_center : R.raw.map_zakaz_night;
        // The \A delimiter makes Scanner read the whole raw file as one token, compared with the
        // map's style JSON.
        String json = new Scanner(m.getResources().openRawResource(raw), "UTF-8").useDelimiter("\\A").next();
        assertEquals(json, Main.map.getMapStyle().getJson());
    }

    /** Two free orders the lists hold, one of class 1 and one of class 2 (as the order lines fill them). */
    static void orders() {
        // Both orders have sum 120, so only the class in the filter record tells them apart.
        Main.all_free_id_list.clear(); Main.all_free_zakaz_list.clear(); Main.all_free_filter_list.clear();
        for (int c = 1; c <= 2; c++) {
            Main.all_free_id_list.add("90" + c);
            Main.all_free_zakaz_list.add("[@]~120~~50~2.4~0~0~0~0~0~0~0~0~0~Стандарт~5~0~0~0~0~0~~~a*b~1,1x2,2*3,3x4,4~0~a~b~~~~~");
            Main.all_free_filter_list.add("~50.4~30.5~" + c + "~120~120~50~0~Центр~Вокзал~~0~0~2.4~17.12.2026 03:27:14");
        }
    }

    @Test
    public void filtersAreAddedSwitchedEditedAndDeleted() {
        login();
        touch(Main.action_efir_image);
        host.run(100, null);
        orders();
        // On the orders tab b_filter opens the filters dialog.
        Main.b_filter.performClick();
        Dialog filters = dialog();
        int before = Main.p_filters_name_list.size();
        // add a filter of class 2, the classes coming from the server
        pick(filters, Main.filters_id_list, "200");
        Dialog edit = dialog();
        // The class row asks the server for the classes, then opens a new dialog of them.
        sends("_sys_filter_class_|13", () -> pick(edit, Main.filter_id_list, "class"));
        assertTrue(host.run(15000, () -> dialog() != edit));
        pick(Main.filter_class_id_list, "2");
        ok();
        click(edit, R.id.button_yes);
        assertEquals(before + 1, Main.p_filters_name_list.size());
        // A new filter's id is its index as a string.
        String id = String.valueOf(before);
        assertEquals("[2]", Main.p_filters_class_id_list.get(before));
        assertTrue(prefs().getString("filters_xxx_xxx", "").length() > 0);
        // on, then OK applies it to the order list
        pick(filters, Main.filters_id_list, id);
        assertEquals(1, (int) Main.p_filters_active_list.get(before));
        click(filters, R.id.button_yes);
        assertEquals(Arrays.asList("902"), new ArrayList<Object>(Main.free_id_list));

        // edit: auto-take on
        Main.b_filter.performClick();
        filters = dialog();
        // Edit mode: tapping a filter opens its editor instead of switching it.
        touch(Main.b_filter_edit);
        pick(filters, Main.filters_id_list, id);
        Dialog edit2 = dialog();
        pick(edit2, Main.filter_id_list, "oplata");
        pick(Main.filter_oplata_id_list, "2");
        ok();
        click(edit2, R.id.button_yes);
        assertEquals(2, (int) Main.p_filters_oplata_list.get(before));
        // delete
        touch(Main.b_filter_delete);
        pick(filters, Main.filters_id_list, id);
        assertEquals(before, Main.p_filters_name_list.size());
        click(filters, R.id.button_yes);
        assertEquals(2, Main.free_id_list.size());
    }

    @Test
    public void homeSectorIsChosenAndSwitchedOn() {
        login();
        touch(Main.action_efir_image);
        host.run(100, null);
        Main.home_sector = "";
        Main.home_active = 0;
        Main.b_filter.performClick();
        Dialog filters = dialog();
        // With no home sector, row "900" asks the server for the sectors and opens their list.
        sends("_sys_filter_sectors_|13", () -> pick(filters, Main.filters_id_list, "900"));
        assertTrue(host.run(15000, () -> dialog() != filters));
        String sector = Main.filter_sector_data_list.get(0);
        pick(Main.filter_sector_data_list, sector);
        ok();
        assertEquals("[" + sector + "]", Main.home_sector);
        // With a sector set, row "900" sends set_home_active and switches it on.
        sends("set_home_active", () -> pick(filters, Main.filters_id_list, "900"));
        assertTrue(host.run(15000, () -> Main.home_active == 1));
        assertEquals(1, prefs().getInt("home_active", 0));
        click(filters, R.id.button_yes);
        assertEquals("[" + sector + "]", prefs().getString("home_sector", ""));
        // The active home sector survives a restart; tapping "900" again switches it off.
        restart();
        assertEquals(1, Main.home_active);
        Main.b_filter.performClick();
        pick(Main.filters_id_list, "900");
        assertTrue(host.run(15000, () -> Main.home_active == 0));
    }

    @Test
    public void sortChosenForTheListIsAppliedAndSaved() {
        login();
        touch(Main.action_efir_image);
        host.run(100, null);
        orders();
        // The second order's sum becomes 180, so sorting by cost must put it first.
        Main.all_free_filter_list.set(1, ((String) Main.all_free_filter_list.get(1)).replace("~120~120~", "~180~180~"));
        Main.filter_reload_zakaz();
        Main.b_sort.performClick();
        pick(Main.sort_id_list, "cost");
        ok();
        assertEquals(Arrays.asList("902", "901"), new ArrayList<Object>(Main.free_id_list));
        // Sort key 2 with type 1, cost descending, is saved for the free list.
        assertEquals(2, prefs().getInt("free_sort_active", -1));
        assertEquals(1, prefs().getInt("free_sort_type2", -1));
    }

    @Test
    public void voiceQueuePlaysClipsAndMelodies() {
        Main m = login();
        // Language 0 picks the _ru clips.
        Main.my_lang = 0;
        players.clear();
        Main.set_time_play(3, 0);
        assertTrue(play(20000, () -> played().contains(R.raw.minutu_ru)));
        List<Integer> p = played();
        // The clip just before the minute word is the number 3.
        assertEquals(R.raw.s03_ru, (int) p.get(p.indexOf(R.raw.minutu_ru) - 1));
        // the melody for a new order from the server, while the car is free and has no order
        Main.car_status_free = true;
        Main.gps_zakaz_status = 0;
        Main.play_free_sound = 7;
        players.clear();
        AppHost.server.broadcast("<cmd>free_zakaz</cmd><id>990</id><zd>new</zd><fd></fd>");
        assertTrue(play(20000, () -> played().contains(R.raw.free_zakaz7)));
        // Removes order 990 again; language goes back to 1 for later tests in this JVM.
        AppHost.server.broadcast("<cmd>free_zakaz</cmd><id>990</id><zd></zd>");
        Main.my_lang = 1;
    }

    @Test
    public void networkErrorIsSpokenAfterTwoFailedConnects() {
        login();
        players.clear();
        String host1 = Main.server_ip1;
        // Both server addresses point where the connects fail, and closing the socket forces a
        // reconnect.
        Main.server_ip1 = "127.1.2.3";
        Main.server_ip2 = "127.1.2.3";
        try { Main.socket.close(); } catch (Exception e) { }
        try {
            assertTrue(play(40000, () -> played().contains(R.raw.network_error_ua)));
        } finally {
            Main.server_ip1 = host1;
            Main.server_ip2 = host1;
        }
        // With the addresses restored the next connect succeeds and its clip plays.
        assertTrue(play(40000, () -> played().contains(R.raw.network_complete_ua)));
    }

    @Test
    public void backKeyHidesAndShowsTheTabs() {
        Main m = login();
        touch(Main.action_efir_image);
        host.run(100, null);
        // The first back key hides the tab bar, the second shows it again.
        m.onBackPressed();
        assertEquals(View.GONE, Main.action_table.getVisibility());
        m.onBackPressed();
        assertEquals(View.VISIBLE, Main.action_table.getVisibility());
    }

    @Test
    public void exitAsksThenStopsTheServiceAndFinishes() {
        Main m = login();
        menu();
        // On the menu tab b_sort asks whether to leave the app.
        Main.b_sort.performClick();
        Dialog d = dialog();
        assertTrue(d.isShowing());
        try { d.findViewById(R.id.button_yes).performClick(); } catch (Throwable t) { }
        // Confirming stops the bubble service and finishes Main.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(FloatingFaceBubbleService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}
