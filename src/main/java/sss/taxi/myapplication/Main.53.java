package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that keeps its views, timers and handler messages in static fields so the static
 * helpers below can reach them without an instance. These fields are only usable after they have
 * been assigned.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

  public static TableLayout title_table;
  public static RelativeLayout Map_Form;

  public static TableLayout action_table;
  public static ImageView action_map_image;
  public static ImageView action_efir_image;
  public static ImageView action_menu_image;
  public static int button_map;
  public static int button_efir;
  public static int button_menu;
  public static int button_map_cars;
  public static int button_map_sota;

  public static TableLayout zakaz_table;
  public static TextView zakaz_none_info;
  public static int button_free;
  public static int button_lock;
  public static int button_pred;
  public static ImageView zakaz_free_image;
  public static ImageView zakaz_lock_image;
  public static ImageView zakaz_pred_image;
  public static TableLayout map_table;

  public static ImageView img_logo;

  public static WebView web;
  public static TableLayout pay_table;

  public static LOGO_TIMER LOGO_TIMER_FUNC;
  public static Timer logo_timer;
  public static int logo_index;
  public static int logo_period;
  public static int my_lang;
  public static String pay_list_xml;
  public static int menu_active;
  public static int image_button_type;
  public static IMAGE_TIMER IMAGE_TIMER_FUNC;
  public static Timer image_timer;
  public static CAR_STATUS_TIMER CAR_STATUS_TIMER_FUNC;
  public static Timer car_status_timer;
  public static int car_status_timer_count;
  public static CAR_PLUS_TIMER CAR_PLUS_TIMER_FUNC;
  public static Timer car_plus_timer;
  public static int car_plus_timer_count;
  public static int image_timer_count;
  public static int image_timer_count_all;
  public static ListView main_list;
  public static Button b_zakaz_reload;
  public static Button b_taksometr_reload;
  public static Handler logo_handler;
  public static Message logo_message;
  public static Handler image_handler;
  public static Message image_message;
  public static Message dialog_message;
  public static Message service_message;
  public static Message entry_message;
  public static String pay_xml;
  public static boolean pay_view;

  /**
   * Steps the logo animation. logo_index starts at 1, so there are logo_count - 1
   * "logo_image_load" messages. "logo_image_finish" comes on the tick after the last load and
   * stops the timer.
   */
  private static class LOGO_TIMER extends TimerTask {
    @Override
    public final void run() {
      // TimerTask.run executes on the Timer's own background thread. The tasks therefore only post
      // string commands to handlers and never touch views directly.
      try {
        if(logo_index < logo_count){
          send_cmd_logo("logo_image_load");
          logo_index++;
        } else {
          send_cmd_logo("logo_image_finish");
          stop_logo_timer();
        }
      } catch (Exception ex) { }
    }
  }
  /**
   * Button press animation at 30 ms per tick. The count runs from 1 to 7, which gives six
   * "button_image_load" messages. "button_image_stop" is sent in the same run as the sixth load.
   */
  private static class IMAGE_TIMER extends TimerTask {
    @Override
    public final void run() {
      try {
        if(image_timer_count != image_timer_count_all){
          send_cmd_image("button_image_load");
          image_timer_count++;
        }
        // This is a second, separate check rather than an else. It lets the stop go out on the
        // tick that reaches the limit instead of waiting one more period.
        if(image_timer_count == image_timer_count_all){
          send_cmd_image("button_image_stop");
          stop_image_timer();
        }
      } catch (Exception ex) { }
    }
  }
  /**
   * Same pattern as IMAGE_TIMER with a fixed limit of 16. Starting from 1, that gives 15 load
   * messages, then one stop.
   */
  private static class CAR_STATUS_TIMER extends TimerTask {
    @Override
    public final void run() {
      try {
        if(car_status_timer_count != 16){
          send_cmd_image("car_status_image_load");
          car_status_timer_count++;
        }
        if(car_status_timer_count == 16) {
          send_cmd_image("car_status_image_stop");
          stop_car_status_timer();
        }
      } catch (Exception ex) { }
    }
  }
  /**
   * Same pattern and limit as CAR_STATUS_TIMER, but it drives the "car_plus" images.
   */
  private static class CAR_PLUS_TIMER extends TimerTask {
    @Override
    public final void run() {
      try {
        if(car_plus_timer_count != 16){
          send_cmd_image("car_plus_image_load");
          car_plus_timer_count++;
        }
        if(car_plus_timer_count == 16) {
          send_cmd_image("car_plus_image_stop");
          stop_car_plus_timer();
        }
      } catch (Exception ex) { }
    }
  }
  /**
   * Restarts the logo animation from index 1. Any running logo timer is cancelled first, so only
   * one logo task is ever active.
   */
  public static void start_logo_timer(){
    try {
      if(logo_timer != null){
        logo_timer.cancel();
        logo_timer = null;
      }
      logo_index = 1;
      // A new Timer and TimerTask are needed on every start. A cancelled Timer cannot accept more
      // tasks, and a TimerTask cannot be scheduled twice.
      logo_timer = new Timer();
      LOGO_TIMER_FUNC = new LOGO_TIMER();
      // Runs after 1 ms, then every logo_period ms. If logo_period is zero or negative, schedule
      // throws, the catch swallows it, and no logo frames are shown.
      logo_timer.schedule(LOGO_TIMER_FUNC, 1, logo_period);
    } catch (Exception ex) { }
  }
  /**
   * Also called from inside LOGO_TIMER.run. Cancelling there lets the current run finish and
   * prevents later ones.
   */
  public static void stop_logo_timer(){
    try {
      if(logo_timer != null){
        logo_timer.cancel();
        logo_timer = null;
      }
      logo_index = 1;
    } catch (Exception ex) { }
  }
  /**
   * Starts the press animation for the button whose id is passed in. image_button_type records
   * that id for whoever handles the load messages.
   */
  public static void start_image_timer(int button_whith_view){
    try {
      if(image_timer != null){
        image_timer.cancel();
        image_timer = null;
      }
      image_button_type = button_whith_view;
      image_timer_count = 1;
      image_timer_count_all = 7;

      // Before animating one button of a group, all three of that group's images are reset to
      // their inactive look.
      if((button_whith_view == button_efir) || (button_whith_view == button_map) || (button_whith_view == button_menu)){
        action_map_image.setImageResource(R.drawable.image_main_map_deactive);
        action_efir_image.setImageResource(R.drawable.image_main_efir_deactive);
        action_menu_image.setImageResource(R.drawable.image_main_menu_deactive);
      }
      if((button_whith_view == button_free) || (button_whith_view == button_lock) || (button_whith_view == button_pred)){
        zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_deactive);
        zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_deactive);
        zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_deactive);
      }
      if(button_whith_view == button_map_cars){

      }
      if(button_whith_view == button_map_sota){

      }

      image_timer = new Timer();
      IMAGE_TIMER_FUNC = new IMAGE_TIMER();
      image_timer.schedule(IMAGE_TIMER_FUNC, 0, 30);

    } catch (Exception ex) { }
  }

  public static void stop_image_timer(){
    try {
      if(image_timer != null){
        image_timer.cancel();
        image_timer = null;
      }
      // The count is reset to 1 so the next start begins the sequence from its first frame.
      image_timer_count = 1;
    } catch (Exception ex) { }
  }

  public static void start_car_status_timer(){
    try {
      if(car_status_timer != null){
        car_status_timer.cancel();
        car_status_timer = null;
      }
      car_status_timer_count = 1;
      car_status_timer = new Timer();
      CAR_STATUS_TIMER_FUNC = new CAR_STATUS_TIMER();
      car_status_timer.schedule(CAR_STATUS_TIMER_FUNC, 0, 30);
    } catch (Exception ex) { }
  }
  public static void stop_car_status_timer(){
    try {
      if(car_status_timer != null){
        car_status_timer.cancel();
        car_status_timer = null;
      }
      car_status_timer_count = 1;
    } catch (Exception ex) { }
  }
  public static void start_car_plus_timer(){
    try {
      if(car_plus_timer != null){
        car_plus_timer.cancel();
        car_plus_timer = null;
      }
      car_plus_timer_count = 1;
      car_plus_timer = new Timer();
      CAR_PLUS_TIMER_FUNC = new CAR_PLUS_TIMER();
      car_plus_timer.schedule(CAR_PLUS_TIMER_FUNC, 0, 30);
    } catch (Exception ex) { }
  }
  public static void stop_car_plus_timer(){
    try {
      if(car_plus_timer != null){
        car_plus_timer.cancel();
        car_plus_timer = null;
      }
      car_plus_timer_count = 1;
    } catch (Exception ex) { }
  }
  /**
   * Exceptions are swallowed here, for example when a handler is still null. In that case the
   * command is silently dropped.
   */
  public static void send_cmd_logo(String cmd){
    try {
      // what = 1 and obj = the command string. The other send_cmd_* helpers use the same shape.
      logo_message = image_handler.obtainMessage(1, cmd);
      logo_handler.sendMessage(logo_message);
    } catch (Exception ex) { }
  }
  public static void send_cmd_image(String cmd){
    try {
      image_message = image_handler.obtainMessage(1, cmd);
      image_handler.sendMessage(image_message);
    } catch (Exception ex) { }
  }
  public static void send_cmd_dialoginfo(String cmd){
    try {
      dialog_message = DialogInfo.main_handler.obtainMessage(1, cmd);
      DialogInfo.main_handler.sendMessage(dialog_message);
    } catch (Exception ex) { }
  }
  public static void send_cmd_service(String cmd){
    try {
      service_message = FloatingFaceBubbleService.main_handler.obtainMessage(1, cmd);
      FloatingFaceBubbleService.main_handler.sendMessage(service_message);
    } catch (Exception ex) { }
  }
  public static void send_cmd_entry(String cmd){
    try {
      entry_message = Entry.main_handler.obtainMessage(1, cmd);
      Entry.main_handler.sendMessage(entry_message);
    } catch (Exception ex) { }
  }
  /**
   * Builds a form-urlencoded POST body from pay_xml and loads it into the WebView. If any
   * exception occurs while building it, nothing is posted and there is no feedback.
   */
  public void show_pay_now2() {
    try {
      String order_id = get_xml(pay_xml,"order_id");
      String order_desc = get_xml(pay_xml,"order_desc");
      String currency = get_xml(pay_xml,"currency");
      String amount = get_xml(pay_xml,"amount");
      String merchant_id = get_xml(pay_xml,"merchant_id");
      String required_rectoken = get_xml(pay_xml,"required_rectoken");
      String rectoken = get_xml(pay_xml,"rectoken");
      String server_callback_url = get_xml(pay_xml,"server_callback_url");
      String lang = get_xml(pay_xml,"lang");
      // The signature is read from pay_xml as is, not computed here.
      String signature = get_xml(pay_xml,"signature");

      // Each value passes through URLEncoder, so spaces become '+' and reserved characters are
      // percent-escaped. The body is therefore plain ASCII, and getBytes gives the same bytes in
      // any default charset.
      String line = ""
          + "amount=" + java.net.URLEncoder.encode(amount, "UTF-8")
          + "&currency=" + java.net.URLEncoder.encode(currency, "UTF-8")
          + "&lang=" + java.net.URLEncoder.encode(lang, "UTF-8")
          + "&merchant_id=" + java.net.URLEncoder.encode(merchant_id, "UTF-8")
          + "&order_desc=" + java.net.URLEncoder.encode(order_desc, "UTF-8")
          + "&order_id=" + java.net.URLEncoder.encode(order_id, "UTF-8")
          + "&rectoken=" + java.net.URLEncoder.encode(rectoken, "UTF-8")
          + "&required_rectoken=" + java.net.URLEncoder.encode(required_rectoken, "UTF-8")
          + "&server_callback_url=" + java.net.URLEncoder.encode(server_callback_url, "UTF-8")
          + "&signature=" + java.net.URLEncoder.encode(signature, "UTF-8")
      ;

      this.web.postUrl("https://pay.fondy.eu/api/checkout/redirect/", line.getBytes());
    } catch (Exception ex) { }
  }

  /**
   * Same as show_pay_now2, except "verification" is sent instead of "rectoken".
   */
  public void show_pay_verify_now2() {
    try {
      String order_id = get_xml(pay_xml,"order_id");
      String order_desc = get_xml(pay_xml,"order_desc");
      String currency = get_xml(pay_xml,"currency");
      String amount = get_xml(pay_xml,"amount");
      String merchant_id = get_xml(pay_xml,"merchant_id");
      String required_rectoken = get_xml(pay_xml,"required_rectoken");
      String verification = get_xml(pay_xml,"verification");
      String server_callback_url = get_xml(pay_xml,"server_callback_url");
      String lang = get_xml(pay_xml,"lang");
      String signature = get_xml(pay_xml,"signature");

      String line = ""
          + "amount=" + java.net.URLEncoder.encode(amount, "UTF-8")
          + "&currency=" + java.net.URLEncoder.encode(currency, "UTF-8")
          + "&lang=" + java.net.URLEncoder.encode(lang, "UTF-8")
          + "&merchant_id=" + java.net.URLEncoder.encode(merchant_id, "UTF-8")
          + "&order_desc=" + java.net.URLEncoder.encode(order_desc, "UTF-8")
          + "&order_id=" + java.net.URLEncoder.encode(order_id, "UTF-8")
          + "&required_rectoken=" + java.net.URLEncoder.encode(required_rectoken, "UTF-8")
          + "&server_callback_url=" + java.net.URLEncoder.encode(server_callback_url, "UTF-8")
          + "&verification=" + java.net.URLEncoder.encode(verification, "UTF-8")
          + "&signature=" + java.net.URLEncoder.encode(signature, "UTF-8")
      ;

      Log.d("URL",line);
      this.web.postUrl("https://pay.fondy.eu/api/checkout/redirect/", line.getBytes());
    } catch (Exception ex) { }
  }

  /**
   * true hides every panel and shows only the logo. false hides the logo and lets menu_select and
   * sort_select choose which panels return. This method has no try, so a view that has not been
   * assigned throws to the caller.
   */
  public void show_logo_visible(boolean view) {
    if(view) {
      title_table.setVisibility(View.GONE);
      Map_Form.setVisibility(View.GONE);
      action_table.setVisibility(View.GONE);
      map_table.setVisibility(View.GONE);
      zakaz_table.setVisibility(View.GONE);
      main_list.setVisibility(View.GONE);
      web.setVisibility(View.GONE);
      pay_table.setVisibility(View.GONE);
      zakaz_none_info.setVisibility(View.GONE);
      b_zakaz_reload.setVisibility(View.GONE);
      b_taksometr_reload.setVisibility(View.GONE);
      img_logo.setVisibility(View.VISIBLE);
    } else {
      web.setVisibility(View.INVISIBLE);
      img_logo.setVisibility(View.GONE);
      menu_select(menu_active);
      sort_select();
    }
  }

  /**
   * pay_view tracks whether the payment WebView is the one showing. On hide, which of the menu
   * panels come back is left to menu_select.
   */
  public void show_pay_visible(final boolean view) {
    try {
      if(view) {
        pay_view = true;
        title_table.setVisibility(View.GONE);
        Map_Form.setVisibility(View.GONE);
        action_table.setVisibility(View.GONE);
        zakaz_table.setVisibility(View.GONE);
        map_table.setVisibility(View.GONE);
        main_list.setVisibility(View.GONE);
        b_zakaz_reload.setVisibility(View.GONE);
        b_taksometr_reload.setVisibility(View.GONE);
        web.setVisibility(View.VISIBLE);
        pay_table.setVisibility(View.VISIBLE);
      } else {
        pay_view = false;
        Map_Form.setVisibility(View.VISIBLE);
        title_table.setVisibility(View.VISIBLE);
        web.setVisibility(View.INVISIBLE);
        pay_table.setVisibility(View.GONE);
        action_table.setVisibility(View.GONE);
        map_table.setVisibility(View.GONE);
        menu_select(menu_active);
      }
    } catch (Exception ex) { }
  }

  /**
   * Builds the POST body for a card payment page from pay_xml. Currency is fixed at "UAH" and the
   * product list has one entry: the name is order_id, the price is amount and the count is 1.
   */
  public void show_pay_now() {
    try {
      String account = get_xml(pay_xml,"account");
      String domain = get_xml(pay_xml,"domain");
      String url = get_xml(pay_xml,"url");
      String sign = get_xml(pay_xml,"sign");
      String order_id = get_xml(pay_xml,"order_id");
      String order_date = get_xml(pay_xml,"order_date");
      String amount = get_xml(pay_xml,"amount");
      // my_lang 0 gives "RU". 1, 2 and any other value give "UA".
      String language = "UA";
      if(my_lang == 1){language = "UA";}
      if(my_lang == 0){language = "RU";}
      if(my_lang == 2){language = "UA";}

      String recToken = get_xml(pay_xml,"recToken");
      // An empty recToken drops the parameter entirely. Every other parameter is sent even when
      // its value is empty.
      if(recToken.length() <= 0){
        recToken = "";
      } else {
        recToken = "&recToken=" + java.net.URLEncoder.encode(recToken, "UTF-8");
      }

      String phone = get_xml(pay_xml,"mobil");
      if(phone.length() <= 0){phone = "";}
      String email = get_xml(pay_xml,"email");
      if(email.length() <= 0){email = "";}

      String serviceUrl = "serviceUrl=" + java.net.URLEncoder.encode(url, "UTF-8");
      String merchantAccount = "&merchantAccount=" + java.net.URLEncoder.encode(account, "UTF-8");
      String merchantAuthType = "&merchantAuthType=" + java.net.URLEncoder.encode("SimpleSignature", "UTF-8");
      String merchantDomainName = "&merchantDomainName=" + java.net.URLEncoder.encode(domain, "UTF-8");
      String merchantSignature = "&merchantSignature=" + java.net.URLEncoder.encode(sign, "UTF-8");
      String orderReference = "&orderReference=" + java.net.URLEncoder.encode(order_id, "UTF-8");
      String orderDate = "&orderDate=" + java.net.URLEncoder.encode(order_date, "UTF-8");
      String amount1 = "&amount=" + java.net.URLEncoder.encode(amount, "UTF-8");
      String currency = "&currency=" + java.net.URLEncoder.encode("UAH", "UTF-8");
      String orderTimeout = "&orderTimeout=" + java.net.URLEncoder.encode("49000", "UTF-8");
      String language1 = "&language=" + java.net.URLEncoder.encode(language, "UTF-8");
      String recToken1 = recToken;
      String defaultPaymentSystem = "&defaultPaymentSystem=" + java.net.URLEncoder.encode("card", "UTF-8");
      // "%5B%5D" is "[]" already percent-encoded, so the key is sent as productName[]. Passing it
      // through URLEncoder would escape the '%' a second time.
      String productName = "&productName%5B%5D=" + java.net.URLEncoder.encode(order_id, "UTF-8");
      String productPrice = "&productPrice%5B%5D=" + java.net.URLEncoder.encode(amount, "UTF-8");
      String productCount = "&productCount%5B%5D=" + java.net.URLEncoder.encode("1", "UTF-8");
      String clientEmail = "&clientEmail=" + java.net.URLEncoder.encode(email, "UTF-8");
      String clientPhone = "&clientPhone=" + java.net.URLEncoder.encode(phone, "UTF-8");
      String clientFirstName = "&clientFirstName=" + java.net.URLEncoder.encode("", "UTF-8");
      String clientLastName = "&clientLastName=" + java.net.URLEncoder.encode("", "UTF-8");
      String clientAddress = "&clientAddress=" + java.net.URLEncoder.encode("", "UTF-8");
      String clientCity = "&clientCity=" + java.net.URLEncoder.encode("", "UTF-8");

      String line = serviceUrl + merchantAccount + merchantAuthType + merchantDomainName + merchantSignature + orderReference + orderDate + amount1 + currency + orderTimeout + language1 + recToken1 + defaultPaymentSystem +
          productName + productPrice + productCount +
          clientEmail + clientPhone + clientFirstName + clientLastName + clientAddress + clientCity;

      this.web.postUrl("https://secure.wayforpay.com/pay", line.getBytes());
    } catch (Exception ex) { }
  }

  /**
   * Card verification request. Compared with show_pay_now there is no orderDate, no recToken and
   * no product list, and clientEmail and clientPhone are always sent empty.
   */
  public void show_pay_verify_now() {
    try {
      String account = get_xml(pay_xml,"account");
      String domain = get_xml(pay_xml,"domain");
      String url = get_xml(pay_xml,"url");
      String sign = get_xml(pay_xml,"sign");
      String order_id = get_xml(pay_xml,"order_id");
      String order_date = get_xml(pay_xml,"order_date");
      String amount = get_xml(pay_xml,"amount");
      String language = "UA";
      if(my_lang == 1){language = "UA";}
      if(my_lang == 0){language = "RU";}
      if(my_lang == 2){language = "UA";}

      String serviceUrl = "serviceUrl=" + java.net.URLEncoder.encode(url, "UTF-8");
      String merchantAccount = "&merchantAccount=" + java.net.URLEncoder.encode(account, "UTF-8");
      String merchantAuthType = "&merchantAuthType=" + java.net.URLEncoder.encode("SimpleSignature", "UTF-8");
      String merchantDomainName = "&merchantDomainName=" + java.net.URLEncoder.encode(domain, "UTF-8");
      String merchantSignature = "&merchantSignature=" + java.net.URLEncoder.encode(sign, "UTF-8");
      String orderReference = "&orderReference=" + java.net.URLEncoder.encode(order_id, "UTF-8");
      String amount1 = "&amount=" + java.net.URLEncoder.encode(amount, "UTF-8");
      String currency = "&currency=" + java.net.URLEncoder.encode("UAH", "UTF-8");
      String language1 = "&language=" + java.net.URLEncoder.encode(language, "UTF-8");
      String paymentSystem = "&paymentSystem=" + java.net.URLEncoder.encode("card", "UTF-8");
      String verifyType = "&verifyType=" + java.net.URLEncoder.encode("simple", "UTF-8");
      String clientEmail = "&clientEmail=" + java.net.URLEncoder.encode("", "UTF-8");
      String clientPhone = "&clientPhone=" + java.net.URLEncoder.encode("", "UTF-8");

      String line = serviceUrl
          + merchantAccount
          + merchantAuthType
          + merchantDomainName
          + merchantSignature
          + orderReference
          + amount1 + currency
          + language1
          + paymentSystem
          + verifyType
          + clientEmail + clientPhone
          ;

      Log.d("URL", "https://secure.wayforpay.com/verify");
      Log.d("URL",line);
      this.web.postUrl("https://secure.wayforpay.com/verify", line.getBytes());
    } catch (Exception ex) { }
  }
  /**
   * Shows a picker of payments listed in pay_list_xml. Entries are keyed "1" through "count". The
   * xml argument is not read.
   */
  public void show_pay_list(String xml) {
    try {

    String card = get_xml(Main.pay_list_xml, "card");
    String phone = get_xml(Main.pay_list_xml, "phone");
    String email = get_xml(Main.pay_list_xml, "email");
    String token = get_xml(Main.pay_list_xml, "token");
    String pay_zakaz = get_xml(Main.pay_list_xml, "zakaz");

    String pays_count = get_xml(Main.pay_list_xml, "count");
    // A missing count shows no dialog. A count that is not numeric, or is negative, throws inside
    // the try, which also shows nothing.
    if(pays_count.length() > 0){
      int max = Integer.parseInt(pays_count);
      int index = 0;
      final String[] alist = new String[max + index];
      while(index < max){
        String xml_pays = get_xml(Main.pay_list_xml, Integer.toString(index + 1));
        String summa = get_xml(xml_pays, "n") + " UAH";
        // For an entry with a non-empty "c", the label shows the stored card value instead of "c"
        // itself.
        String kart = get_xml(xml_pays, "c"); if(kart.length() > 0){kart = card;}
        alist[index] = summa + " " + kart;
        index++;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // my_lang values other than 0, 1 or 2 leave the dialog without a title.
      if(my_lang == 0){builder.setTitle("Оплатить картой");}
      if(my_lang == 1){builder.setTitle("Оплатити карткою");}
      if(my_lang == 2){builder.setTitle("Pay by card");}
      builder.setItems(alist, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // which is 0-based, while the entry keys are 1-based. For example, tapping the first row
          // reads entry "1".
          int ready = which + 1;
          if(which != -1){

            String xml_pays = get_xml(Main.pay_list_xml, Integer.toString(ready));
            String summa = get_xml(xml_pays, "n");
            String zs = get_xml(xml_pays, "zs");
            String zc = get_xml(xml_pays, "zc");

            String card = get_xml(Main.pay_list_xml, "card");
            String phone = get_xml(Main.pay_list_xml, "phone");
            String email = get_xml(Main.pay_list_xml, "email");
            String token = get_xml(Main.pay_list_xml, "token");
            String new_card_enable = get_xml(xml_pays, "c");
            // The stored card, phone, email and token are sent only for entries with a non-empty
            // "c". Otherwise these four tags are sent empty.
            if(new_card_enable.length() > 0) {
              Main.send_cmd("set_pay_zakaz_now|<summa>" + summa + "</summa>" +
                  "<card>" + card + "</card>" +
                  "<phone>" + phone + "</phone>" +
                  "<email>" + email + "</email>" +
                  "<token>" + token + "</token>" +
                  "<zakaz>" + pay_zakaz + "</zakaz>" +
                  "<zs>" + zs + "</zs>" +
                  "<zc>" + zc + "</zc>"
              );
            } else {
              Main.send_cmd("set_pay_zakaz_now|<summa>" + summa + "</summa>" +
                  "<card>" + "" + "</card>" +
                  "<phone>" + "" + "</phone>" +
                  "<email>" + "" + "</email>" +
                  "<token>" + "" + "</token>" +
                  "<zakaz>" + pay_zakaz + "</zakaz>" +
                  "<zs>" + zs + "</zs>" +
                  "<zc>" + zc + "</zc>"
              );
            }

          }
        }
      });
      AlertDialog ad = builder.create();
      ad.show();
    }
    } catch (Exception ex) { }
  }

  /**
   * Formats a number of seconds. Any exception yields an empty string.
   */
  public static String inttotime(int value){
    String time_sec = ""; String time_min = "";String time_chas = "";
    try{
      // Example: 3725 gives sec = 5, min = 2 and chas = 1.
      int sec = value % 60 ;
      int min = (value / 60) % 60 ;
      int chas = (value / 60) / 60;

      // Pads to two digits, so 5 becomes "05".
      if(sec < 10){
        time_sec = "0" + Integer.toString(sec);
      } else {
        time_sec = Integer.toString(sec);
      }
      if(min < 10){
        time_min = "0" + Integer.toString(min);
      } else {
        time_min = Integer.toString(min);
      }
      time_chas = Integer.toString(chas);

      time_chas = time_min + ":" + time_sec;
    } catch (Exception ex) { }
    return time_chas;
  }
}
