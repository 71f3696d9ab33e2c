/*
 * Feeds server lines straight into Main.server_line after a real login and checks how they rebuild
 * Main's menu lists and the payment request. The Before method closes any connection left over,
 * logs in driver 10001 and swaps Main.web for a WebView whose postUrl stores "url?body" in posted.
 * Payment tests therefore read the request from posted instead of loading a page.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the menu screens rest on, fed through the dispatcher as server lines. */
@RunWith(RobolectricTestRunner.class)
public class MenuParsingTest {
    AppHost host;
    Main main;
    String posted;

    @Before
    public void start() throws Exception {
        new AppHost().stop(); // a connection left open by an earlier test would keep the app from logging in anew
        host = AppHost.start("Test", "key10001");
        assertTrue(host.run(30000, () -> Main.diag_title.getVisibility() != View.VISIBLE && Main.my_car.equals("10001")));
        main = (Main) host.current();
        Main.web = new WebView(main) {
            // Keeps only the last post, so each assertion reads the request made by the line just
            // before it.
            @Override public void postUrl(String url, byte[] body) { posted = url + "?" + new String(body); }
        };
    }

    @After
    public void stop() { host.stop(); }

    @Test
    public void companyMenuKeepsFullPairsAndCardsLimitTheAddItem() {
        // Ids and names are paired by position, and a pair is dropped if either side is empty:
        // ""/Y and d/"" go, leaving a/X and c/Z.
        main.server_line("<cmd>my_menu_xml</cmd><xml><menu_id>a~~c~d</menu_id><menu_name>X~Y~Z~</menu_name></xml><park>1</park>");
        assertEquals(Arrays.asList("a", "c"), Main.menu_firma_id_list);
        assertEquals(Arrays.asList("X", "Z"), Main.menu_firma_name_list);
        // Indexes 8 and 9 come after the eight fixed items. With an empty menu and park 0 the list
        // goes back to those eight.
        assertEquals(Arrays.asList("park", "my_menu"), Main.menu_id_list.subList(8, 10));
        assertEquals(Main.menu_id_list.size(), Main.menu_name_list.size());
        main.server_line("<cmd>my_menu_xml</cmd><xml><menu_id></menu_id><menu_name></menu_name></xml><park>0</park>");
        assertEquals(8, Main.menu_id_list.size());

        main.server_line("<cmd>card_xml</cmd><xml><card>1111</card><type>visa</type><card2>2222</card2><type2>mastercard</type2>"
            + "<card3>3333</card3><type3>visa</type3></xml>");
        // Each card becomes CARD_ plus its type in upper case. Three cards leave no card_add row,
        // while one card brings card_add back before card_pay.
        assertEquals(Arrays.asList("CARD_VISA", "CARD_MASTERCARD", "CARD_VISA", "card_pay"), Main.menu_balance_id_list.subList(0, 4));
        main.server_line("<cmd>card_xml</cmd><xml><card2>2222</card2><type2>mastercard</type2></xml>");
        assertEquals(Arrays.asList("CARD_MASTERCARD", "card_add", "card_pay"), Main.menu_balance_id_list.subList(0, 3));
        assertEquals(Main.menu_balance_id_list.size(), Main.menu_balance_name_list.size());
    }

    @Test
    public void paymentPageIsChosenAndFilledFromPayXml() {
        String wfp = "<account>acc</account><domain>d.example</domain><url>https://d.example/cb</url><sign>s1</sign>"
            + "<order_id>P 7</order_id><order_date>1700000000</order_date><amount>150</amount><mobil>0501112233</mobil><email>a@b.c</email>";
        // An empty recToken is left out of the form. The order id "P 7" is form-encoded as "P+7",
        // and currency, timeout, language and payment system are fixed values added by the app.
        main.server_line("<cmd>pay_xml</cmd><xml>" + wfp + "<recToken></recToken></xml>");
        assertTrue(posted, posted.startsWith("https://secure.wayforpay.com/pay?serviceUrl=https%3A%2F%2Fd.example%2Fcb&merchantAccount=acc"));
        assertTrue(posted, posted.contains("&orderReference=P+7&orderDate=1700000000&amount=150&currency=UAH&orderTimeout=49000&language=UA&defaultPaymentSystem=card"));
        assertFalse(posted, posted.contains("recToken"));
        assertTrue(posted, posted.contains("&clientEmail=a%40b.c&clientPhone=0501112233"));
        // Passes if either the web view or pay_table is visible.
        assertEquals(View.VISIBLE, Main.web.getVisibility() == View.VISIBLE ? View.VISIBLE : Main.pay_table.getVisibility());

        // verification=Y switches the post to the verify endpoint and sends empty clientEmail and
        // clientPhone, even though both are in the xml.
        main.server_line("<cmd>pay_xml</cmd><xml>" + wfp + "<verification>Y</verification></xml>");
        assertTrue(posted, posted.startsWith("https://secure.wayforpay.com/verify?"));
        assertTrue(posted, posted.endsWith("&paymentSystem=card&verifyType=simple&clientEmail=&clientPhone="));

        // With merchant_id and signature the app builds a different redirect: its fields are in
        // alphabetical order with signature last, order_desc is percent-encoded as UTF-8, and
        // server_callback_url stays empty because the xml has none.
        main.server_line("<cmd>pay_xml</cmd><xml><order_id>P8</order_id><order_desc>Оплата</order_desc><currency>UAH</currency><amount>5</amount>"
            + "<merchant_id>9</merchant_id><required_rectoken>Y</required_rectoken><verification>Y</verification><lang>uk</lang><signature>x</signature></xml>");
        assertEquals("https://pay.fondy.eu/api/checkout/redirect/?amount=5&currency=UAH&lang=uk&merchant_id=9&order_desc=%D0%9E%D0%BF%D0%BB%D0%B0%D1%82%D0%B0"
            + "&order_id=P8&required_rectoken=Y&server_callback_url=&verification=Y&signature=x", posted);
    }

    @Test
    public void orderPaymentListShowsTheCardOnlyOnCardRows() {
        main.server_line("<cmd>pay_list_xml</cmd><xml><card>4149 **** 1234</card><zakaz>9</zakaz><count>2</count>"
            + "<1><c>1</c><n>100</n></1><2><c></c><n>90</n></2></xml>");
        // Waits for the dialog to be posted before reading it.
        host.run(200, null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only a row with a non-empty c gets the card number after "UAH ". The row with an empty c
        // keeps the trailing space.
        assertEquals("100 UAH 4149 **** 1234", d.getListView().getAdapter().getItem(0));
        assertEquals("90 UAH ", d.getListView().getAdapter().getItem(1));
    }
}
