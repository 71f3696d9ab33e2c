/*
 * Robolectric tests that log into the app as a freshly added driver on a shared in-process
 * dispatch server. Each test opens a screen through the main menu, acts on its list rows and
 * dialogs, and then checks the requests the server logged and the driver record the server
 * changed. login must run first in a test. It starts the server once per run, adds a new driver
 * copied from 10001, and stores the log size in mark so that log, last and count see only this
 * test's requests. The waiting helpers (see, await, dialog, screen) poll the running host until a
 * condition holds or a timeout passes. stop shuts the host down and clears the module flags after
 * every test.
 */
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
    /**
     * The running app; null until login or parkDriverLogsIn has started it.
     */
    AppHost host;
    /**
     * This test's driver record on the server; assertions read the fields the server updates, such
     * as balance, bonus, status and key.
     */
    DispatchServer.Driver me;
    /**
     * URL plus "?" plus body of the last postUrl call, filled only after recordPosts has replaced
     * Main.web.
     */
    String posted;
    /**
     * Index in the server's shared log where this test's requests begin.
     */
    int mark;

    @After
    public void stop() {
        // host stays null if a test failed before login started the app.
        if (host != null) host.stop();
        // screens left open by a test would take the next test's lines
        Main.module_profile_active = Main.module_message_active = Main.module_rating_active = Main.module_park_active = false;
    }

    /** A fresh active driver, a copy of 10001, so that each test has its own server state. */
    DispatchServer.Driver driver(String car) {
        // The profile is copied from 10001, so every screen has the same fields to show. Phone,
        // key and card are derived from the car code so that each test logs in as a distinct
        // driver.
        DispatchServer.Driver src = AppHost.server.driverByCar("10001"), d = new DispatchServer.Driver();
        // For example, car "20011" gives key "keym20011" and phone "0509920011".
        d.phone = "05099" + car; d.key = "keym" + car; d.car = car; d.status = "active";
        d.profile.putAll(src.profile);
        d.balance = 250; d.bonus = 150; d.pass = "1111";
        // substring(1) keeps the last four digits, so "20011" gives "5168 **** **** 0011". The
        // card's token "tok"+car is checked later as rectoken in the payment post.
        d.cards.add(new String[]{"5168 **** **** " + car.substring(1), "mastercard", d.phone, "m" + car + "@taxi.example", "tok" + car});
        d.messages.add(new String[]{"Добро пожаловать в службу!", "1", "0", "01.01.2025 10:00:00"});
        d.ratings.add(new String[]{DispatchServer.id(401), "01.01.2025", "5", "Вежливый водитель"});
        // The driver has to be in the shared list before the app logs in with its key.
        AppHost.server.drivers.add(d);
        return d;
    }

    void login(String car) throws Exception {
        // The server is static: the first test to log in starts it, and every later test in the
        // run reuses it.
        if (AppHost.server == null) { AppHost.server = new DispatchServer(); AppHost.server.start(); }
        me = driver(car);
        // The mark is taken before the app connects, so this test's login requests fall inside
        // log().
        mark = AppHost.server.getLog().size();
        new AppHost().stop(); // a connection left open by an earlier test would keep the app from logging in anew
        host = AppHost.start("Test", me.key);
        // Login counts as finished once the dialog title is hidden and Main.my_car shows this
        // driver's car, with up to 30 s allowed.
        assertTrue(host.run(30000, () -> Main.diag_title.getVisibility() != View.VISIBLE && Main.my_car.equals(car)));
    }

    boolean see(String text) {
        // On failure, prints the current screen and its texts so the missing text can be traced.
        boolean seen = host.run(8000, () -> host.texts().stream().anyMatch(t -> t.contains(text)));
        if (!seen) System.out.println("texts of " + host.current() + ": " + host.texts());
        return seen;
    }

    String await(String prefix) throws Exception {
        // A one-element array lets the polling lambda hand back the matching line.
        String[] r = new String[1];
        // The result of run is ignored here; the assertion below reports the missing request by
        // its prefix.
        host.run(8000, () -> (r[0] = last(prefix)) != null);
        assertNotNull("no request " + prefix, r[0]);
        return r[0];
    }

    /** This test's requests (the server's log is shared by the tests of one run). */
    List<String> log() { List<String> l = AppHost.server.getLog(); return l.subList(mark, l.size()); }

    /**
     * Scans from the end, so the newest request with the prefix is returned, or null if this test
     * sent none.
     */
    String last(String prefix) {
        List<String> log = log();
        for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).startsWith(prefix)) return log.get(i);
        return null;
    }

    /**
     * Counts this test's requests with the prefix. It is used to prove that an unchanged field was
     * not sent.
     */
    int count(String prefix) { return (int) log().stream().filter(l -> l.startsWith(prefix)).count(); }

    /**
     * Sends DOWN then UP, for views that react to touch events rather than to performClick.
     */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * The row view is built through the adapter so that the item listener gets a real view; the
     * position also serves as the id.
     */
    static void click(ListView l, int pos) { l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos); }

    /** Opens the main menu, then taps each item in turn (id in its id list). */
    void menu(Object... steps) {
        touch(Main.action_menu_image);
        // Lets the app handle the tap before the rows are read.
        host.run(100, null);
        for (int i = 0; i < steps.length; i += 2) {
            int pos = ((Vector<?>) steps[i]).indexOf(steps[i + 1]);
            assertTrue("menu item " + steps[i + 1], pos >= 0);
            click(Main.main_list, pos);
            host.run(100, null);
        }
    }

    /** The dialog on screen that holds the view id (some open only on the server's answer). */
    Dialog dialog(int id) {
        // The latest dialog must be showing and hold the id, so an older dialog still open is not
        // taken for the one being waited on.
        assertTrue("dialog", host.run(8000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }));
        return ShadowDialog.getLatestDialog();
    }

    void press(Dialog d, int id) { d.findViewById(id).performClick(); host.run(100, null); }

    <T extends Activity> T screen(Class<T> c) {
        assertTrue("screen " + c.getSimpleName(), host.run(8000, () -> c.isInstance(host.current())));
        return c.cast(host.current());
    }

    /** ProfileList: taps the row with the given code. */
    void row(int code) {
        // ProfileList keeps row codes as strings in id_list, so the code is converted before the
        // lookup.
        int pos = ProfileList.id_list.indexOf(String.valueOf(code));
        assertTrue("row " + code, pos >= 0);
        click(ProfileList.main_list, pos);
        host.run(200, null);
    }

    /** The host's WebView records what the app posts (the payment service itself is not here). */
    void recordPosts() {
        // Must be called after login, because the WebView needs the current activity as its
        // context. It must also be called before the payment action, so that postUrl records the
        // page instead of loading it.
        Main.web = new WebView(host.current()) {
            @Override public void postUrl(String url, byte[] body) { posted = url + "?" + new String(body); }
        };
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void profileShowsTheDriverAndSendsOnlyChangedFields() throws Exception {
        // Row 2 is first sent without any edit and then sent with a new name. The count check
        // below shows that only the edited send reached the server.
        login("20001");
        menu(Main.menu_id_list, "profile");
        screen(ProfileList.class);
        assertTrue(see("Петренко Иван Сергеевич"));
        row(2);
        // Sent with the text left as shown, so nothing should be posted.
        press(dialog(R.id.button_send), R.id.button_send);
        row(2);
        Dialog d = dialog(R.id.data);
        ((EditText) d.findViewById(R.id.data)).setText("Шевченко Тарас");
        press(d, R.id.button_send);
        assertTrue(await("set_car_change_param|").contains("<id>param_name_car_fio</id><data>Шевченко Тарас</data>"));
        // Exactly one request proves that the untouched send above posted nothing.
        assertEquals(1, count("set_car_change_param|"));
        assertTrue(see("Шевченко Тарас"));
    }
    @Test
    public void profileChangesCallSignCityAndCarOptions() throws Exception {
        login("20002");
        menu(Main.menu_id_list, "profile");
        screen(ProfileList.class);
        // Row 1 lists call signs. Choosing the first one sends its code, and my_car then takes
        // that code.
        row(1);
        Dialog d = dialog(R.id.list);
        String code = ProfileList.login_id_list.get(0).toString();
        click((ListView) d.findViewById(R.id.list), 0);
        press(d, R.id.button_yes);
        assertEquals("set_car_change_login|<id>" + code + "</id>", await("set_car_change_login|"));
        assertTrue(host.run(8000, () -> Main.my_car.equals(code)));
        // Row 13 chooses the city; the second list entry gives the value checked below.
        row(13);
        d = dialog(R.id.list);
        click((ListView) d.findViewById(R.id.list), 1);
        press(d, R.id.button_yes);
        assertTrue(await("set_car_change_param|").contains("<id>param_name_car_city</id><data>Львов</data>"));
        assertTrue(see("Львов"));
        // Row 15 holds the car options. Ticking the first one sends it with c1=1 while the second
        // keeps c2=0.
        row(15);
        d = dialog(R.id.list);
        click((ListView) d.findViewById(R.id.list), 0);
        press(d, R.id.button_yes);
        assertTrue(await("_set_car_params_|").contains("<p1>Багаж</p1><c1>1</c1><p2>Кондиционер</p2><c2>0</c2>"));
        // The app's stored profile XML must show the ticked option after the server's answer.
        assertTrue(host.run(8000, () -> Main.get_xml(Main.profilelist_xml, "param").equals("Багаж")));
    }

    /** Logs in as a fresh driver, opens the profile's logout row and ticks "delete account". */
    Dialog tickDeleteAccount(String car) throws Exception {
        login(car);
        menu(Main.menu_id_list, "profile");
        screen(ProfileList.class);
        // Row 99 opens the logout dialog with the delete-account checkbox.
        row(99);
        Dialog d = dialog(R.id.checkbox_table);
        // A touch, not a click, is what ticks the checkbox.
        touch(d.findViewById(R.id.checkbox_table));
        return d;
    }

    @Test
    public void profileDeletesTheAccount() throws Exception {
        // Confirming with the box ticked sends delete=1, and the server then marks the driver
        // "delete".
        press(tickDeleteAccount("20003"), R.id.button_yes);
        assertTrue(await("sys_car_profile_delete|").endsWith("<delete>1</delete>"));
        assertTrue(host.run(5000, () -> me.status.equals("delete")));
    }

    @Test
    public void profileLogsOutWhenTheDeleteBoxWasClosedWithX() throws Exception {
        // The ticked dialog is closed with "no", and the logout is then reopened and confirmed.
        // The request carries delete=0, the server clears the key, and the status stays "active".
        press(tickDeleteAccount("20020"), R.id.button_no);
        row(99);
        press(dialog(R.id.checkbox_table), R.id.button_yes);
        assertTrue(await("sys_car_profile_delete|").endsWith("<delete>0</delete>"));
        assertTrue(host.run(5000, () -> me.key.isEmpty()));
        assertEquals("active", me.status);
    }

    // ------------------------------------------------------------------ statistics, messages, ratings, polls

    @Test
    public void statisticsShowTheWeekAndTotals() throws Exception {
        login("20004");
        menu(Main.menu_id_list, "info_stat");
        screen(StatList.class);
        // Checks the earnings line as the statistics screen shows it for this driver.
        assertTrue(see("Заработок - 0 грн"));
    }

    @Test
    public void messagesAreReadAndSent() throws Exception {
        login("20005");
        menu(Main.menu_id_list, "message");
        MessageList m = screen(MessageList.class);
        assertTrue(see("Добро пожаловать в службу!"));
        // The screen reads its text from the static field message_text.
        MessageList.message_text.setText("Где ближайшая заправка?");
        m.findViewById(R.id.b_send).performClick();
        // The request joins fixed recipient fields and the text with "|".
        assertEquals("_sys_send_msg_|Всем|Диспетчеру|Где ближайшая заправка?", await("_sys_send_msg_|"));
        assertTrue(see("Где ближайшая заправка?"));
    }

    @Test
    public void ratingsListTheClientsReviews() throws Exception {
        login("20006");
        menu(Main.menu_id_list, "information", Main.menu_info_id_list, "info_rating");
        screen(RatingList.class);
        assertTrue(see("Вежливый водитель"));
    }

    @Test
    public void myOrdersLeadToTheClientsReviewsAndMyReview() throws Exception {
        login("20007");
        // A closed order (status 4) of this driver, plus a client review keyed to the same client
        // number, so that the order's review list has something to show.
        DispatchServer.Order o = new DispatchServer.Order();
        o.id = "4207"; o.from = "Вокзал"; o.to = "Аэропорт"; o.client = "0679990007"; o.car = me.car; o.status = 4; o.fare = 300;
        o.closed = "01.02.2025 12:00:00";
        AppHost.server.orders.put(o.id, o);
        AppHost.server.clientRatings.add(new String[]{"4100", o.client, "10009", "01.01.2025", "2", "Опоздал на полчаса"});
        menu(Main.menu_id_list, "information", Main.menu_info_id_list, "info_order");
        screen(Module.class);
        assertTrue(see("Вокзал - Аэропорт"));
        // The first order row opens a dialog, and its first item asks for the client's reviews of
        // order 4207.
        click(Module.main_list, 0);
        click((ListView) dialog(R.id.list).findViewById(R.id.list), 0);
        assertEquals("get_car_client_otzuv|<z_id>4207</z_id>", await("get_car_client_otzuv|"));
        RatingList r = screen(RatingList.class);
        assertTrue(see("Опоздал на полчаса"));
        // b_yes opens the dialog for the driver's own review of the client.
        r.findViewById(R.id.b_yes).performClick();
        Dialog d = dialog(R.id.otzuv);
        ((EditText) d.findViewById(R.id.otzuv)).setText("Вежливый клиент");
        press(d, R.id.button_yes);
        assertTrue(await("set_car_client_otzuv|").contains("<otzuv>Вежливый клиент</otzuv>"));
    }

    @Test
    public void pollIsAnswered() throws Exception {
        login("20008");
        menu(Main.menu_id_list, "information", Main.menu_info_id_list, "info_opros");
        Vopros v = screen(Vopros.class);
        assertTrue(see("Удобно ли вам новое приложение?"));
        v.findViewById(R.id.b_yes).performClick();
        // The answer request carries the poll's id, 7, and "yes".
        assertEquals("set_car_otvet|7|yes", await("set_car_otvet|"));
    }

    @Test
    public void agreementAndCompanyPagesOpenInInformation() throws Exception {
        login("20009");
        menu(Main.menu_id_list, "information", Main.menu_info_id_list, "info_dogovor");
        Information i = screen(Information.class);
        assertTrue(see("Договор с водителем 20009"));
        i.findViewById(R.id.b_ok).performClick();
        // Waits until Main is back on top, because menu() taps Main's views.
        host.run(8000, () -> host.current() instanceof Main);
        menu(Main.menu_id_list, "my_menu", Main.menu_firma_id_list, "news");
        assertEquals("get_my_menu_online|<id>news</id><name>Новости</name>", await("get_my_menu_online|"));
        assertTrue(see("С понедельника действует новый тариф."));
    }

    // ------------------------------------------------------------------ module lists

    @Test
    public void moduleListsConfirmTheirRowsAndTheJournalShowsThem() throws Exception {
        login("20010");
        // Each pair holds a menu id and the full request expected after confirming the first row.
        // The part up to the first "|" is used as the await prefix.
        String[][] steps = {{"predoplata", "set_predoplata_buy|1 день - 50"}, {"wait_time", "set_wait_use|<id>1</id><time>10</time><name>Ожидание 10 мин</name>"},
            {"obmen_bonus", "set_bonus_obmen|100 бонусов - 50 грн"}};
        for (String[] s : steps) {
            menu(Main.menu_id_list, "other", Main.menu_other_id_list, s[0]);
            Module m = screen(Module.class);
            click(Module.main_list, 0);
            press(dialog(R.id.message), R.id.button_yes);
            // "&nbsp;" is stripped from the logged request before the comparison.
            assertTrue(await(s[1].substring(0, s[1].indexOf('|') + 1)).replace("&nbsp;", "").equals(s[1]));
            m.findViewById(R.id.b_back).performClick();
            host.run(8000, () -> host.current() instanceof Main);
        }
        // Balance 250 minus 50 for the prepayment plus 50 from the bonus exchange, and bonus 150
        // minus 100 leaves 50.
        assertTrue(host.run(5000, () -> me.balance == 250 - 50 + 50 && me.bonus == 50));
        menu(Main.menu_id_list, "balance", Main.menu_balance_id_list, "info_log");
        screen(Module.class);
        // The balance journal must list the prepayment made above.
        assertTrue(see("передоплата"));
    }

    // ------------------------------------------------------------------ balance

    @Test
    public void savedCardIsDeleted() throws Exception {
        login("20011");
        menu(Main.menu_id_list, "balance");
        // The saved card row has the id CARD_MASTERCARD and shows the masked number derived from
        // car 20011.
        int pos = Main.menu_balance_id_list.indexOf("CARD_MASTERCARD");
        assertEquals("5168 **** **** 0011", Main.menu_balance_name_list.get(pos));
        // The long-click listener is called directly, with no view, to ask for deletion.
        Main.main_list.getOnItemLongClickListener().onItemLongClick(Main.main_list, null, pos, pos);
        press(dialog(R.id.message), R.id.button_yes);
        assertEquals("sys_car_card_delete|<card>5168 **** **** 0011</card>", await("sys_car_card_delete|"));
        assertTrue(host.run(8000, () -> !Main.menu_balance_id_list.contains("CARD_MASTERCARD")));
        // Once the card is gone, card_add is the first balance row.
        assertEquals("card_add", Main.menu_balance_id_list.get(0));
    }

    @Test
    public void topUpWithTheSavedCardPostsThePaymentPage() throws Exception {
        login("20012");
        recordPosts();
        menu(Main.menu_id_list, "balance", Main.menu_balance_id_list, "CARD_MASTERCARD");
        Dialog d = dialog(R.id.list);
        // The second amount in the list is the one sent, 200.
        click((ListView) d.findViewById(R.id.list), 1);
        press(d, R.id.button_yes);
        assertTrue(await("set_pay_now|").startsWith("set_pay_now|<summa>200</summa><card>5168 **** **** 0012</card>"));
        assertTrue(host.run(8000, () -> posted != null));
        // The post goes to the payment checkout with amount 200 in UAH.
        assertTrue(posted, posted.startsWith("https://pay.fondy.eu/api/checkout/redirect/?amount=200&currency=UAH&lang=ru&merchant_id=1"));
        assertTrue(posted, posted.contains("&rectoken=tok20012&"));
        // Passes if either the web view or the pay table is visible.
        assertEquals(View.VISIBLE, Main.web.getVisibility() == View.VISIBLE ? View.VISIBLE : Main.pay_table.getVisibility());
    }

    @Test
    public void addingACardPostsTheVerificationPage() throws Exception {
        login("20013");
        recordPosts();
        menu(Main.menu_id_list, "balance", Main.menu_balance_id_list, "card_add");
        // Adding a card sends a verification payment of 1.
        assertTrue(await("set_pay_card_now|").startsWith("set_pay_card_now|<summa>1</summa>"));
        assertTrue(host.run(8000, () -> posted != null));
        assertTrue(posted, posted.contains("&amount=1&") || posted.contains("?amount=1&"));
        assertTrue(posted, posted.contains("&verification=Y&"));
    }

    @Test
    public void payingAnOrderListsItsSumsAndPostsThePage() throws Exception {
        login("20014");
        recordPosts();
        DispatchServer.Order o = new DispatchServer.Order();
        // A closed order of this driver with fare 170.
        o.id = "4214"; o.from = "А"; o.to = "Б"; o.car = me.car; o.status = 4; o.fare = 170; o.closed = "01.02.2025 12:00:00";
        AppHost.server.orders.put(o.id, o);
        // zakaz_id tells car_pay_click which order to pay.
        Main.zakaz_id = o.id;
        ((Main) host.stack.get(0).get()).car_pay_click();
        assertTrue(host.run(8000, () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
            && ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null));
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Each choice combines the fare, the currency and the saved card.
        assertEquals("170 UAH 5168 **** **** 0014", d.getListView().getAdapter().getItem(0).toString());
        click(d.getListView(), 0);
        assertTrue(await("set_pay_zakaz_now|").startsWith("set_pay_zakaz_now|<summa>170</summa>"));
        // The order description is expected URL-encoded in the posted body.
        String desc = "order_desc=" + java.net.URLEncoder.encode("Оплата заказа 4214", "UTF-8");
        assertTrue(host.run(8000, () -> posted != null && posted.contains(desc)));
    }

    @Test
    public void transfersToADriverAndToACard() throws Exception {
        login("20015");
        // 30 to driver 10001 takes the balance from 250 to 220, and 20 to a card then leaves 200.
        menu(Main.menu_id_list, "balance", Main.menu_balance_id_list, "transfer_driver");
        Dialog d = dialog(R.id.car_code);
        ((EditText) d.findViewById(R.id.car_code)).setText("10001");
        ((EditText) d.findViewById(R.id.car_summa)).setText("30");
        press(d, R.id.b_yes);
        assertTrue(await("car_transfer_summa|").startsWith("car_transfer_summa|Водителю|10001|30|13|"));
        assertTrue(host.run(5000, () -> me.balance == 220));
        menu(Main.menu_id_list, "balance", Main.menu_balance_id_list, "transfer_card");
        d = dialog(R.id.car_card);
        // The card-transfer dialog shows the balance already reduced to 220.
        assertTrue(see("220"));
        ((EditText) d.findViewById(R.id.car_card)).setText("4149123412345678");
        ((EditText) d.findViewById(R.id.car_summa)).setText("20");
        press(d, R.id.b_yes);
        assertTrue(await("set_my_card_transfer|").contains("<summa>20</summa>"));
        assertTrue(host.run(5000, () -> me.balance == 200));
    }

    // ------------------------------------------------------------------ support, promo code, park

    @Test
    public void supportNumbersEmailAndCallBack() throws Exception {
        // The mobile number is stored before login so that the callback request carries it.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("RegSat_Setting", 0).edit().putString("my_mobil", "0509920016").commit();
        login("20016");
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // With CALL_PHONE granted, the call intent can be started directly.
        app.grantPermissions("android.permission.CALL_PHONE");
        String[] ids = {"support_call_operator", "support_email", "support_call_back"};
        // The callback has no activity to check, so a null ends the loop, and its request is
        // checked after the loop.
        String[] want = {"tel:0800300100", "mailto:support@taxi.example", null};
        for (int k = 0; k < ids.length; k++) {
            touch(Main.action_menu_image);
            click(Main.main_list, Main.menu_id_list.indexOf("support_menu"));
            click(Main.main_list, Main.menu_support_id_list.indexOf(ids[k]));
            if (want[k] == null) break;
            android.content.Intent i = app.getNextStartedActivity();
            // A chooser wraps the real intent in EXTRA_INTENT, so it is unwrapped before its data
            // is read.
            if (i.hasExtra(android.content.Intent.EXTRA_INTENT)) i = i.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
            assertEquals(want[k], i.getData().toString());
        }
        assertTrue(await("sys_car_callback|").startsWith("sys_car_callback|<mobil>0509920016</mobil>"));
    }

    @Test
    public void promoCodeIsCreditedOnce() throws Exception {
        login("20017");
        // The same code is entered twice: the first time credits 50, the second time is refused.
        // The balance therefore grows once, 250 + 50 = 300.
        for (String answer : new String[]{"Начислено 50 грн", "Промокод недействителен"}) {
            menu(Main.menu_id_list, "other", Main.menu_other_id_list, "promocode");
            Dialog d = dialog(R.id.promocode);
            ((EditText) d.findViewById(R.id.promocode)).setText("promo50");
            press(d, R.id.button_send);
            assertTrue(see(answer));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals(300, Main.my_balance);
        assertEquals(300, me.balance);
        assertTrue(host.run(3000, () -> Main.b_balance.getText().toString().startsWith("300"))); // the server's car_status
    }

    @Test
    public void parkDriverLogsIn() throws Exception {
        // login is not used because it waits for Main, and a park driver is shown the Park screen
        // first.
        if (AppHost.server == null) { AppHost.server = new DispatchServer(); AppHost.server.start(); }
        DispatchServer.Driver d = driver("20018");
        d.park = true;
        me = d;
        mark = AppHost.server.getLog().size();
        new AppHost().stop();
        host = AppHost.start("Test", d.key);
        Park p = screen(Park.class);
        Park.park_id.setText("20018");
        Park.park_pass.setText("1111");
        p.findViewById(R.id.b_yes).performClick();
        assertEquals("car_park_entry|<id>20018</id><pass>1111</pass>", await("car_park_entry|"));
        assertTrue(host.run(8000, () -> host.current() instanceof Main));
        // After the park entry, the work lock is off and park mode is on.
        assertFalse(Main.park_work_lock);
        assertTrue(Main.park_active);
    }
    // ------------------------------------------------------------------ photos

    static stub.dispatch.UploadServer upload;

    @Test
    public void driverPhotoIsPickedUploadedAndReported() throws Exception {
        // The upload server starts once per run. Its key store becomes the default trust source
        // for HttpsURLConnection, so the app's upload can connect.
        if (upload == null) {
            upload = new stub.dispatch.UploadServer();
            upload.start();
            // the host trusts the stand-in's certificate, as a device would trust the company's
            javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(upload.getKeyStore());
            javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
            ssl.init(null, tmf.getTrustManagers(), null);
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        }
        login("20019");
        menu(Main.menu_id_list, "profile");
        ProfileList p = screen(ProfileList.class);
        row(21);
        // Touching the photo asks the activity to start an ACTION_PICK intent for a result.
        touch(dialog(R.id.photo_image).findViewById(R.id.photo_image));
        org.robolectric.shadows.ShadowActivity sa = org.robolectric.Shadows.shadowOf(p);
        android.content.Intent pick = sa.getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        java.io.File png = new java.io.File(p.getCacheDir(), "photo.png");
        // The decoded bytes are written to a cache file, which is handed back as the picked image.
        java.nio.file.Files.write(png.toPath(), java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        sa.receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        assertEquals("set_car_change_param|<id>param_name_car_photo_driver</id><data>photo</data>", await("set_car_change_param|"));
        stub.dispatch.UploadServer.Upload u = upload.getUploads().get(upload.getUploads().size() - 1);
        // The upload's form data names the driver's key, the user type, the device and the photo
        // type.
        assertEquals("<user_key>" + me.key + "</user_key><user_type>car</user_type><user_device>android</user_device><photo_type>driver</photo_type><change_photo>1</change_photo>", u.userData);
        assertTrue(u.fileSize > 0);
        // The upload status must end at 2.
        assertEquals(2, ProfileList.driver_upload_status);
    }
}
