/*
 * Runs the app's first-run flows under Robolectric against AppHost's DispatchServer: the company
 * list, phone login by typed code, by a retrieved SMS or by call, the registration form and the
 * waiting-account screen. Each test launches Main through start, then steps the main looper with
 * AppHost.run until an expected text or activity shows. Main, Entry and Registration keep login
 * state in statics that live on across tests in one JVM, so reset runs before and after each test.
 * The dialog helpers act on the latest dialog, so a step must open its dialog before typing or
 * clicking in it. The server's log, codes, drivers and registrations are read back to check what
 * the app sent.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import java.io.ByteArrayInputStream;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import stub.dispatch.DispatchServer;

/** First run: company choice, phone login, registration and the account-state screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Written as both server addresses by AppHost.start and typed into the host dialog for the
     * company that has none.
     */
    static final String HOST = System.getProperty("stub.host", "127.0.0.1");
    AppHost host;

    /**
     * Puts back Main's entry flags, phone, car and partner index, Registration's consent box, and
     * calls Entry.stop_sms_timer, so one test's login state cannot steer the next.
     */
    @Before
    public void reset() {
        Main.my_entry = Main.my_entry_call = Main.my_entry_register = false;
        Main.my_entry_wait = Main.my_entry_lock = Main.my_entry_delete = false;
        Main.my_mobil = "";
        Main.my_car = "";
        Main.partner_id = -1;
        Registration.reg_confirm_checkbox = 0;
        Entry.stop_sms_timer();
    }

    @After
    public void stop() throws Exception {
        // reset runs here too; host is null when a test failed before launching Main.
        reset();
        if (host != null) host.stop();
    }

    // ------------------------------------------------------------------ helpers

    AppHost start(String partner, String key) throws Exception {
        // Cleared in the saved settings before launch, so a car or phone saved by an earlier
        // test's login is not there when Main starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("RegSat_Setting", 0).edit()
                .putString("my_car", "").putString("my_mobil", "").commit();
        return host = AppHost.start(partner, key);
    }

    /**
     * A substring match over the visible texts of the current screen and the latest dialog, so
     * part of a message is enough.
     */
    boolean shows(String text) { return host.texts().stream().anyMatch(t -> t.contains(text)); }

    /**
     * Waits up to 15 s; on failure the message lists every text that was visible.
     */
    void waitFor(String text) { assertTrue(text + " in " + host.texts(), host.run(15000, () -> shows(text))); }

    static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    static <T extends View> T inDialog(int id) { return dialog().findViewById(id); }

    /**
     * A down/up pair rather than performClick, for views that react to touch events.
     */
    static void touch(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Clicks by position with no row view and id 0.
     */
    static void item(ListView list, int pos) { list.performItemClick(null, pos, 0); }

    /**
     * Both ids are looked up in the latest dialog: the field is filled, then its button is
     * pressed.
     */
    static void type(int edit, String text, int button) {
        ((EditText) inDialog(edit)).setText(text);
        inDialog(button).performClick();
    }

    DispatchServer.Driver driver(String phone, String key, String car, String status) throws Exception {
        // A test may add a driver before start has created the server.
        if (AppHost.server == null) { AppHost.server = new DispatchServer(); AppHost.server.start(); }
        DispatchServer.Driver d = new DispatchServer.Driver();
        d.phone = phone; d.key = key; d.car = car; d.status = status;
        // Each named profile field starts empty, and city is then set.
        for (String f : "fio city car_marka car_model car_number card".split(" ")) d.profile.put(f, "");
        d.profile.put("city", "Киев");
        AppHost.server.drivers.add(d);
        return d;
    }

    /** From the start with no key: the "not registered" question, Entry, the phone and the consent. */
    Entry requestCode(String phone) throws Exception {
        // An empty key makes Main ask the "not registered" question.
        start("Test", "");
        // the installer's part: the app is signed, so AppSignatureHelper gives the SMS hash
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("sss.taxi.myapplication").signatures = new Signature[]{new Signature("30820122")};
        Entry entry = openEntry();
        Entry.b_mobil.setText(phone);
        entry.findViewById(R.id.b_next).performClick();
        // With the consent box unticked, yes leaves the dialog open.
        inDialog(R.id.button_yes).performClick();           // not ticked yet: nothing happens
        assertTrue(dialog().isShowing());
        touch(inDialog(R.id.checkbox_table));
        inDialog(R.id.button_yes).performClick();
        // Waits up to 5 s for the code request with an empty city and this phone.
        String req = AppHost.server.awaitRequest("entry_car_get_sms|<city></city><mobil>" + phone, 5000);
        assertNotNull(req);
        // The hash must end the request: 9 digest bytes give 12 Base64 characters, cut to 11.
        assertTrue(req, req.matches(".*<hash>[A-Za-z0-9+/]{11}</hash>"));
        // The server has issued a code for this phone.
        assertTrue(host.run(5000, () -> AppHost.server.getCode(phone) != null));
        return entry;
    }

    /** The "not registered" question answered with yes: Entry. */
    Entry openEntry() {
        // The question is matched in its Ukrainian wording.
        waitFor("не зареєстровані");
        inDialog(R.id.button_yes).performClick();
        assertTrue(host.run(5000, () -> host.current() instanceof Entry));
        return (Entry) host.current();
    }

    void countdownOver() {
        // Posted straight to Entry's handler instead of waiting for the countdown; the 200 ms run
        // lets the handler act on it.
        Entry.send_cmd_sms("<cmd>sms_finish</cmd>");
        host.run(200, null);
    }

    // ------------------------------------------------------------------ PartnerList

    @Test
    public void companySearchAndOtherHostReachStandIn() throws Exception {
        // An empty partner opens the company list.
        start("", "");
        assertTrue(host.run(15000, () -> host.current() instanceof PartnerList));
        PartnerList list = (PartnerList) host.current();
        // The list is filtered as the text changes, with no looper run needed before the check.
        PartnerList.find_partner.setText("одеса");
        assertTrue(Main.name_list.contains("Joker") && !Main.name_list.contains("Other"));
        item(PartnerList.menu_list, Main.name_list.indexOf("Joker"));
        // Choosing a company copies its first address into Main.server_ip1.
        assertEquals("host02.example", Main.server_ip1);
        assertTrue(shows("Joker"));

        PartnerList.find_partner.setText("Other");
        assertEquals(1, Main.name_list.size());
        list.findViewById(R.id.b_next).performClick();      // the search dropped the choice
        waitFor("Виберіть партнера");
        dialog().dismiss();
        item(PartnerList.menu_list, 0);
        // The company chosen has no addresses, so the app asks for one and HOST is typed.
        list.findViewById(R.id.b_next).performClick();      // no addresses: asks for a host
        type(R.id.data, HOST, R.id.button_send);
        assertTrue(host.run(15000, () -> shows("не зареєстровані")));
        // The choice and the typed address are saved in both address slots.
        Map<String, ?> saved = RuntimeEnvironment.getApplication().getSharedPreferences("RegSat_Setting", 0).getAll();
        assertEquals("Other", saved.get("my_partner"));
        assertEquals(HOST, saved.get("server_ip1"));
        assertEquals(HOST, saved.get("server_ip2"));
        assertEquals(Main.class, host.current().getClass());
    }

    @Test
    public void companyListIsFilteredAndSortedRowByRow() throws Exception {
        start("", "");
        // With an empty filter Test and Other come last, and the loop compares rows 0..n-3
        // pairwise: for n = 10 it checks 0/1 up to 6/7, leaving rows 8 and 9 unchecked.
        Main.load_partner("");
        int n = Main.name_list.size();
        assertEquals("Test", Main.name_list.get(n - 2));
        assertEquals("Other", Main.name_list.get(n - 1));
        for (int i = 1; i < n - 2; i++) assertTrue(Main.name_list.get(i - 1).compareTo(Main.name_list.get(i)) <= 0);
        int joker = Main.name_list.indexOf("Joker");
        assertEquals("Одеса", Main.city_list.get(joker));
        assertEquals("host02.example", Main.ip1_list.get(joker));
        assertEquals("203.0.113.2", Main.ip2_list.get(joker));
        // A lower-case search still matches, since every city found contains it once upper-cased.
        Main.load_partner("кременчук");
        assertTrue(Main.name_list.contains("5656") && Main.name_list.contains("Беру"));
        for (String city : Main.city_list) assertTrue(city, city.toUpperCase().contains("КРЕМЕНЧУК"));
    }

    // ------------------------------------------------------------------ Entry

    @Test
    public void newPhoneKeepsItsKeyAndReachesRegistration() throws Exception {
        String phone = "0509100001";
        Entry entry = requestCode(phone);
        Entry.b_sms_code.setText(AppHost.server.getCode(phone));
        entry.findViewById(R.id.b_sms_next).performClick();
        waitFor("Заполните анкету");
        // The server gave the new phone a key; Main holds it and has saved it.
        String key = AppHost.server.driverByPhone(phone).key;
        assertEquals(key, Main.my_key);
        assertEquals(key, Main.read_param("my_key"));
        entry.findViewById(R.id.b_finish).performClick();
        assertTrue(host.run(10000, () -> host.current() instanceof Registration));
        assertNotNull(AppHost.server.awaitRequest("sys_car_entry_start|<my_id>", 1000));
        // The start line carries id, key, phone, version, device, an empty server field and
        // language 1, in this order.
        assertTrue(AppHost.server.getLog().contains("sys_car_entry_start|<my_id>" + Main.my_id + "</my_id><my_key>" + key
                + "</my_key><my_mobil>" + phone + "</my_mobil><my_version>" + Main.my_version + "</my_version><my_device>"
                + Main.my_device + "</my_device><my_server></my_server><my_lang>1</my_lang>"));
        waitFor("Комиссия службы");
    }

    @Test
    public void wrongCodeLimitsAndResendAfterCountdown() throws Exception {
        String phone = "0509100002";
        Entry entry = requestCode(phone);
        String code = AppHost.server.getCode(phone);
        // A two-digit code is refused locally with a prompt to enter the code.
        Entry.b_sms_code.setText("12");
        entry.findViewById(R.id.b_sms_next).performClick();
        waitFor("Введіть код підтвердження");
        // Always differs from the real code, so the server answers with a wrong-code message and
        // no key is kept.
        Entry.b_sms_code.setText(code.equals("0000") ? "1111" : "0000");
        entry.findViewById(R.id.b_sms_next).performClick();
        waitFor("Неверный код");
        assertEquals("", Main.my_key);

        // Pressed during the first countdown it only says how long to wait.
        entry.findViewById(R.id.b_sms_repeat).performClick();
        waitFor("для повторного надсилання SMS");
        countdownOver();
        entry.findViewById(R.id.b_sms_repeat).performClick();
        // After the countdown a resend makes the server issue a new code.
        assertTrue(host.run(5000, () -> !code.equals(AppHost.server.getCode(phone))));
        countdownOver();
        entry.findViewById(R.id.b_sms_repeat).performClick();
        countdownOver();
        entry.findViewById(R.id.b_sms_repeat).performClick();
        // After the third countdown the fourth press gets the limit message.
        waitFor("Превышен лимит");
    }

    @Test
    public void codeReadFromSmsLogsInAndFinishReturnsToMain() throws Exception {
        String phone = "0509100003";
        // An active driver with a car, so the code logs in instead of leading to registration.
        DispatchServer.Driver d = driver(phone, "", "10093", "active");
        Entry entry = requestCode(phone);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        // The code followed by an 11-character tail, the place the retriever format gives the app
        // hash.
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Код: " + AppHost.server.getCode(phone) + " abcdefghijk");
        // Carries the action and extras SmsRetrieverReceiver reads, so Entry gets the text through
        // its handler.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        waitFor("Добро пожаловать");
        assertEquals(d.key, Main.read_param("my_key"));
        entry.findViewById(R.id.b_finish).performClick();
        // Back in Main the driver's car is loaded and diag_title is hidden.
        assertTrue(host.run(15000, () -> Main.my_car.equals("10093") && Main.diag_title.getVisibility() != View.VISIBLE));
        assertEquals(Main.class, host.current().getClass());
    }

    @Test
    public void numberFromThePickerWaitsForConsent() throws Exception {
        start("Test", "");
        Credential picked = new Credential.Builder("380503812345").build();
        openEntry().onActivityResult(Entry.RC_HINT, Activity.RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, picked));
        // Entry shows the picked 380503812345 as 0503812345, dropping the leading 38.
        assertEquals("0503812345", Entry.b_mobil.getText().toString());
        assertTrue(dialog().isShowing());
        // The consent dialog opens, but no code request is sent until it is accepted.
        assertNotNull(inDialog(R.id.checkbox_table));       // the consent dialog, and no code asked for yet
        touch(inDialog(R.id.checkbox_table));
        inDialog(R.id.button_yes).performClick();
        assertNotNull(AppHost.server.awaitRequest("entry_car_get_sms|<city></city><mobil>0503812345", 5000));
    }

    @Test
    public void callLoginIsCheckedOnResume() throws Exception {
        String phone = "0509100004";
        DispatchServer.Driver d = driver(phone, "", "10094", "active");
        Entry entry = requestCode(phone);
        entry.findViewById(R.id.b_call).performClick();
        // Within the SMS countdown the call button only reports the wait.
        waitFor("сек. для авторизації за дзвінком");
        countdownOver();
        entry.findViewById(R.id.b_call).performClick();
        assertNotNull(AppHost.server.awaitRequest("entry_car_get_call|<city></city><mobil>" + phone, 5000));
        host.run(500, null);
        // Pausing and resuming Entry makes it check the call login.
        host.stack.get(host.stack.size() - 1).pause().resume();
        waitFor("Добро пожаловать");
        assertEquals(d.key, Main.my_key);
    }

    @Test
    public void changeCompanyShowsCompanyList() throws Exception {
        start("Test", "");
        openEntry().findViewById(R.id.b_back).performClick();
        inDialog(R.id.button_yes).performClick();
        assertTrue(host.run(5000, () -> host.current() instanceof PartnerList));
        // Changing company clears the partner and drops the socket.
        assertEquals("", Main.my_partner);
        assertTrue(Main.socket == null);
    }

    // ------------------------------------------------------------------ Registration

    Registration openRegistration(String phone, String key) throws Exception {
        // Status reg sends the launch into Registration.
        driver(phone, key, "", "reg");
        start("Test", key);
        assertTrue(host.run(15000, () -> host.current() instanceof Registration));
        Registration reg = (Registration) host.current();
        waitFor("Комиссия службы");
        // Next before consent only warns.
        reg.findViewById(R.id.b_reg_next).performClick();   // terms not accepted yet
        waitFor("Ви не підтвердили згоду");
        dialog().dismiss();
        touch(reg.findViewById(R.id.checkbox_table));
        reg.findViewById(R.id.b_reg_next).performClick();
        // Once ticked, Next shows the form rows.
        assertEquals(View.VISIBLE, Registration.reg_list.getVisibility());
        return reg;
    }

    /**
     * Opens the row with this type code, found by its position in type_list.
     */
    void row(String type) { item(Registration.reg_list, Registration.type_list.indexOf(type)); }

    @Test
    public void registrationNamesTheEmptyRequiredRows() throws Exception {
        Registration reg = openRegistration("0509100005", "key9100005");
        row("2");
        type(R.id.data, "Іваненко Петро", R.id.button_send);
        reg.findViewById(R.id.b_reg_next).performClick();
        waitFor("Не заповнені обов'язкові дані");
        String msg = host.texts().stream().filter(t -> t.contains("обов'язкові")).findFirst().get();
        // After a line break the message names every empty required row in row order; the filled
        // name is not among them.
        assertTrue(msg, msg.endsWith("\nМісто, Дата народження, Авто, Колір авто, Рік авто, Держ.номер авто, Фото водія, Фото авто"));
        // No registration request went out.
        assertTrue(AppHost.server.getLog().stream().noneMatch(l -> l.startsWith("sys_car_entry_new_registration|<my_key>key9100005")));
    }

    @Test
    public void registrationIsSentAndClosesOnWait() throws Exception {
        String phone = "0509100006";
        Registration reg = openRegistration(phone, "key9100006");
        row("1"); item(inDialog(R.id.list), 1); inDialog(R.id.button_yes).performClick();
        row("2"); type(R.id.data, "Іваненко Петро", R.id.button_send);
        row("9");
        item(inDialog(R.id.list_day), 4); item(inDialog(R.id.list_month), 2); item(inDialog(R.id.list_year), 20);
        inDialog(R.id.button_yes).performClick();
        row("10"); type(R.id.data, "1234567890", R.id.button_send);
        row("11"); type(R.id.data, "petro@taxi.example", R.id.button_send);
        row("3"); type(R.id.l_mobil, "0671112233", R.id.button_yes);
        row("19"); type(R.id.l_mobil, "0509999999", R.id.button_yes);
        // A referral phone the server does not know sets the error flag to 1.
        assertTrue(host.run(5000, () -> Main.my_reg_mobil_referal_error == 1));
        row("19"); type(R.id.l_mobil, "0501112233", R.id.button_yes);
        // A known referral phone resolves to that driver's car.
        assertTrue(host.run(5000, () -> Main.my_reg_mobil_referal_car.equals("10001")));
        row("6");
        ListView cars = inDialog(R.id.list);
        int brands = Registration.car_data_list.size();
        item(cars, Registration.car_data_list.indexOf("Audi"));
        item(cars, Registration.car_data_list.indexOf("A4"));
        // No cancels the brand-and-model choice.
        inDialog(R.id.button_no).performClick();
        row("6");                                           // opened again: the same brands, no model chosen
        // Reopened, the picker lists the brands again and not the models of the brand chosen
        // before.
        assertEquals(brands, Registration.car_data_list.size());
        Dialog picker = dialog();
        cars = inDialog(R.id.list);
        item(cars, Registration.car_data_list.indexOf("Skoda"));
        picker.findViewById(R.id.button_yes).performClick();
        // Yes with only a brand chosen asks for the model.
        waitFor("Виберіть модель");
        dialog().dismiss();
        item(cars, Registration.car_data_list.indexOf("Octavia"));
        picker.findViewById(R.id.button_yes).performClick();
        row("7"); item(inDialog(R.id.list), 0); inDialog(R.id.button_yes).performClick();
        row("8"); item(inDialog(R.id.list), 0); inDialog(R.id.button_yes).performClick();
        row("12"); type(R.id.data, "aa1234bb", R.id.button_send);
        row("13"); item(inDialog(R.id.list), 1); inDialog(R.id.button_yes).performClick();
        row("14"); type(R.id.data, "Без паління", R.id.button_send);
        for (String photo : new String[]{"15", "16", "17", "18"}) {
            row(photo);
            touch(inDialog(R.id.photo_image));
            Uri uri = Uri.parse("content://pictures/" + photo);
            // The picked URI is served from PNG, and the result comes back with request code 1 as
            // the picker would return it.
            Shadows.shadowOf(reg.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(PNG));
            reg.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        }
        // With the four photos in, the docs-photo flag is saved as "1".
        assertEquals("1", Main.read_param("my_reg_docs_photo"));

        reg.findViewById(R.id.b_reg_next).performClick();   // no phone from Entry: the server refuses
        waitFor("Не заполнено поле: телефон");
        dialog().dismiss();
        // Sets the phone that a login through Entry would have set.
        Main.my_mobil = phone;
        reg.findViewById(R.id.b_reg_next).performClick();
        // The server marks the driver waiting and the form closes.
        assertTrue(host.run(10000, () -> reg.isFinishing()));
        Map<String, String> r = AppHost.server.registrations.get(AppHost.server.registrations.size() - 1);
        assertEquals("key9100006", r.get("my_key"));
        assertEquals("Іваненко Петро", r.get("fio"));
        assertEquals(Main.my_reg_city, r.get("city"));
        // Day item 4 and month item 2 give 05.03, so these lists start at 1; year item 20 becomes
        // my_reg_birth_year.
        assertEquals("05.03." + Main.my_reg_birth_year, r.get("birth"));
        assertEquals("Skoda", r.get("car_marka"));
        assertEquals("Octavia", r.get("car_model"));
        // The plate is upper-cased and split into groups: aa1234bb becomes AA 1234 BB.
        assertEquals("AA 1234 BB", r.get("car_number"));
        assertEquals("10001", r.get("car_referal"));
        assertTrue(r.get("car_param").length() > 0);
        assertEquals("wait", AppHost.server.driverByPhone(phone).status);
    }

    /** A 1x1 PNG. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    // ------------------------------------------------------------------ DialogInfo

    @Test
    public void waitingAccountShowsDialogInfoAndItsButtonLeaves() throws Exception {
        // This key belongs to an account waiting for approval.
        start("Test", "key10003");
        assertTrue(host.run(15000, () -> host.current() instanceof DialogInfo));
        waitFor("Ваша анкета на проверке");
        waitFor("Мы сообщим");
        Activity info = host.current();
        Throwable exit = null;
        // The button's exit path throws under Robolectric, so the throwable is kept for the check
        // below.
        try { info.findViewById(R.id.dialog_button).performClick(); } catch (Throwable t) { exit = t; }
        assertTrue(info.isFinishing());
        // Robolectric runs on a JVM without System.runFinalizersOnExit, so the process is not ended.
        while (exit != null && !(exit instanceof NoSuchMethodError)) exit = exit.getCause();
        // The cause chain is walked until a NoSuchMethodError or its end; one must be there.
        assertNotNull(exit);
    }
}
