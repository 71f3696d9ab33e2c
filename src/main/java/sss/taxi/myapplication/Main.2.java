package sss.taxi.myapplication;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

/**
 * Every field here is static, so one copy is shared by all instances of this activity and outlives
 * the activity being destroyed and recreated, for as long as the process lives. When the process
 * is killed, all of it is lost, so nothing here persists by itself. Fields with no initializer
 * start as null, 0, 0.0 or false.
 */
public class Main extends FragmentActivity
implements OnMapReadyCallback
{
    /**
     * Boxed Double values start as null, not 0.0. Arithmetic or comparison on them before
     * assignment unboxes null and throws NullPointerException.
     */
    public static Double z_map_list, z_sum_list, z_x_list, z_y_list;
    public static int z_class_list, z_beznal_list, z_partner_list;
    public static Date z_date_list;
    /**
     * SimpleDateFormat keeps mutable state while it parses and formats, so this shared instance
     * must be used by one thread at a time.
     */
    public static SimpleDateFormat z_date_format;
    /**
     * Raw Vector: elements come back as Object and need a cast on read. Each single call is
     * synchronized, but a size check followed by a get is two calls, and another thread can change
     * the vector between them.
     */
    public static Vector text_size_id_list, text_size_data_list;

    // телеметрия
    public static boolean gps_on, prostoy_on, prostoy_stop_lock, prostoy_stop;
    public static String s_prostoy_on, s_prostoy_stop;

    // настройки gps
    public static boolean my_gps_setting_lock;
    /**
     * Boxed Boolean rather than boolean: it is null until set, and using it directly in a
     * condition before that throws NullPointerException.
     */
    public static Boolean my_gps_setting_active;
    public static double my_gps_setting_gps_summa_min, my_gps_setting_gps_km_min, my_gps_setting_gps_prostoy_min;
    public static double my_gps_setting_gps_km_one_summa, my_gps_setting_gps_km_dal_one_summa, my_gps_setting_gps_prostoy_one_summa;

    // данные сервера
    public static Boolean root, master, autopark, gps_manual, gps_prostoy_always, gps_work, gps_city;
    public static double gps_km_min, gps_summa_min, gps_probki_min, gps_probki_from, gps_probki_to, gps_probki_one_summa, gps_skidka_in, gps_skidka_out, gps_prostoy_min, gps_orenda_min, gps_km_one_summa, gps_km_dal_one_summa, gps_prostoy_one_summa, gps_orenda_one_summa;
    public static int  gps_skidka_after, gps_x, gps_y, gps_probki_summa;
    public static String gps_info;
    public static double  gps_coef;

    public static double gps_km, gps_km_dal, gps_km_temp, gps_summa, gps_podacha, gps_posadka, gps_beznal_summa, gps_oper_summa, gps_oper_summa_prostoy, gps_add_doplata, gps_mul_doplata;
    public static int  gps_probki, gps_prostoy, gps_prostoy_old, gps_prostoy_now, gps_zakaz_beznal, wait_probki_main, wait_probki_now, gps_orenda, wait_prostoy_main, wait_prostoy_now;
    public static double  gps_summa_finish;
    public static String gps_road;

    // параметры фильтра
    public static int new_filter_sector_active, new_filter_type, new_filter_autobery;
    public static String new_filter_sector_list, new_filter_name, new_filter_class_id, new_filter_class_name, new_filter_class_list, new_filter_sector_from, new_filter_sector_to;
    public static double new_filter_podacha, new_filter_summa, new_filter_km, new_filter_one;
    public static int new_filter_oplata;

    /**
     * Each of these lists is null until a list object is assigned. Reading an Integer or Double
     * element that holds null into an int or double throws NullPointerException.
     */
    public static List<String>  p_filters_name_list;
    public static List<Integer> p_filters_active_list;
    public static List<Integer> p_filters_type_list;
    public static List<Integer> p_filters_oplata_list;
    public static List<Double> p_filters_minimalka_list;
    public static List<Double> p_filters_km_list;
    public static List<Double> p_filters_one_list;
    public static List<Double> p_filters_podacha_list;

    public static List<String> p_filters_sector_from_list;
    public static List<String> p_filters_sector_to_list;

    public static List<String> p_filters_params_list;
    public static List<Integer> p_filters_partner_zakaz_list;
    public static List<Integer> p_filters_autobery_list;
    public static List<String> p_filters_class_id_list;
    public static List<String> p_filters_class_name_list;

    // параметры фильтра из xml
    public static String filters_xml;
    public static boolean  filters_active;
    public static int filters_id, filters_action, filters_sectors_select;
    public static String filters_sectors_list, filters_find_sectors, filters_params_list, filters_find_params;

    // параметры автомобиля
    public static List<String>  p_car_params_name_list_new;
    public static List<Boolean> p_car_params_check_list_new;
    public static String car_params_xml_new;

    public static String my_car, my_car_params;
    public static List<String>  p_car_params_name_list;
    public static List<Boolean> p_car_params_check_list;
    public static String car_params_xml;


    // данные для регистрации
    public static String reg_data_list_xml, my_reg_confirm;

    // выбранные данные для регистрации
    public static String my_reg_city, my_reg_fio, my_reg_birth, my_reg_birth_day, my_reg_birth_month, my_reg_birth_year, my_reg_email;

    public static String my_reg_idcode, my_reg_mobil2, my_reg_mobil_referal, my_reg_mobil_referal_car;
    public static int my_reg_mobil_referal_error;
    public static String my_reg_car_marka, my_reg_car_model, my_reg_car_year, my_reg_car_color, my_reg_car_number, my_reg_car_param, my_reg_car_remark;

    // фото для регистрации
    public static String my_reg_driver_photo, my_reg_car_photo, my_reg_prava_photo, my_reg_docs_photo;

    // управление меню
    public static boolean my_start;
    public static boolean my_start_program, my_entry_register, my_entry_wait, my_entry_lock, my_entry_delete, my_register;
    public static boolean my_menu;
    public static String my_menu_xml;

    // управление меню регистрации
    public static boolean my_entry, my_entry_call, my_lock;

    // данные службы поддержки
    public static String my_support_mobil_operator, my_support_mobil_admin, my_support_email;

    // видимость полей заказа
    public static boolean title_table_v, map_form_v, status_table_v, address_from_table_v, address_to_table_v, class_list_v, b_prog_v, b_line_v, b_line2_v, param_table_v, action_table_v, action_table2_v, zakaz_table2_v;
    public static String summa_msg;

    public static int car_path_color,car_path_color_level, car_path_color_count;
    public static int car_entry_color,car_entry_color_level, car_entry_color_count;
    // данные сервера о себе

    public static int my_news_type, my_status, my_partner_icon, partner_id, my_balance;
    public static String my_partner, my_key,my_id,my_version,my_device,my_regsat,my_package,
            my_device_android_version,my_device_android_sdk,my_device_manufactured,
            my_device_model;

    public static boolean zakaz_repeat;
    public static String my_city, my_firma, my_personal, my_link;
    public static String my_mobil, my_login, my_pass, my_phone, my_email;
    public static String pay_list_xml;
    public static String pay_xml;
    public static int pay_type;
    public static boolean pay_card_add;
    public static String news_xml, profile_xml, system_xml, card_xml;
    public static boolean pay_view;
    public static String profilelist_xml, profilelogin_xml;
    public static boolean menu_hide;

    public static int menu_active, zakaz_active;
    public static boolean map_cars_active, map_sota_active, map_zakaz_active;

    /**
     * Both start at 0, so they compare equal until one of them is assigned.
     */
    public static int old_my_lang, new_my_lang;

    public static int sound_active;

    /**
     * Null until the array is created, and each slot of a new array is null until a Drawable is
     * stored in it.
     */
    public static Drawable[] map_image_list;

    public static int alert_size;

    public static boolean   GPS_Find, GPS_Start, GPS_Visible, Map_Start;

    public static boolean   PartnerListActive, PayListActive, MenuListActive, ZakazListActive, ProfileActive, CarsListActive, Permission_GPS, Permission_Phone;
    public static String    server_ip, photo_port;

    /**
     * Raw Vector, read with a cast; the rule for the vectors above applies.
     */
    public static Vector type_list;
    public static boolean   connected, recovery_play;
    public static int       recovery_count, socket_timeout;
    public static boolean   recovery_cancel,recovery_stop;

    /**
     * Connecting, reading and writing on a java.net.Socket block the calling thread. Android
     * throws NetworkOnMainThreadException for network I/O on the main thread, so socket use
     * belongs on a worker thread.
     */
    public static Socket    socket;
    /**
     * A WebView is tied to the context that created it and may be called only from the UI thread.
     * The static reference keeps pointing at the old instance after the activity is recreated
     * until it is reassigned.
     */
    public static WebView web;

    public static int fake_count;
    public static String satel_error;
    public static double dist_all, gps_dist, gps_speed;
    public static int gps_direction;
    public static boolean map_3d_active, map_zoom_active;

    public static double lat_pos, lon_pos, lat1, lon1, lat2, lon2, old_lat, old_lon;

    /**
     * A java.util.Timer runs its tasks on its own background thread, not the UI thread. Once
     * cancelled it rejects new tasks with IllegalStateException, so a stopped timer has to be
     * replaced by a new Timer before scheduling again.
     */
    public static Timer update_timer, test_timer;

    public static int test_i;

    public static Vibrator vibr;

    /**
     * Starts as a non-null string, so string calls on it work before it is first assigned.
     */
    public static String zakaz_title = "";

    /**
     * Each starts non-null, unlike the other String fields here, which are null until assigned.
     */
    public static String zakaz_map = "", zakaz_data = "", zakaz_id = "", zakaz_client_mobil = "";
    /**
     * Starts at 15 instead of the int default of 0.
     */
    public static int zakaz_wait_time = 15;

    /**
     * Raw Vector, read with a cast; each call is synchronized on its own, but a sequence of calls
     * is not atomic.
     */
    public static Vector xy_list;

    public static ArrayList<String> zakaz_list;

    // адаптеры списков заказов: свободные, предварительные, заблокированные
    public static ArrayAdapter<String> zakaz_free_adapter, zakaz_pred_adapter, zakaz_lock_adapter;

    /**
     * These views belong to the activity that inflated them and may be changed only on the UI
     * thread; Android throws CalledFromWrongThreadException otherwise. After the activity is
     * recreated they still refer to the old views until reassigned.
     */
    public static TableLayout zakaz_table, title_table;

    public static LinearLayout zakaz_free_fon, zakaz_pred_fon, zakaz_lock_fon;

    public static ImageView zakaz_free_image, zakaz_pred_image, zakaz_lock_image;

    public static TextView zakaz_free_info, zakaz_pred_info, zakaz_lock_info, zakaz_none_info;

    /**
     * Same rule as the timers above: after cancel it must be replaced, not rescheduled.
     */
    public static Timer zakaz_timer;

    /**
     * CameraUpdate objects come from CameraUpdateFactory, which works only once the Maps SDK is
     * initialized, for example after the map reports that it is ready.
     */
    public static CameraUpdate track, track_podacha;

    public static boolean zakaz_change;
    /**
     * Starts non-null, so it can be compared or concatenated before the first assignment.
     */
    public static String zakaz_filter = "";

    /**
     * This is the only boolean flag in the class that starts true; every other boolean starts
     * false.
     */
    public static boolean table_color_active = true;

    // получение телеметрии
    public static Message taksometr_message, zakaz_message;

    // сообщение телеметрии
    public static String title_taksometr_summa;

    public static boolean my_lang_change;

    // темы
    public static boolean my_text_size_change, play_query;
    public static float theme_elevation;

    public static int my_theme_zakaz, my_theme, my_theme_car_class, my_theme_3d;
    public static boolean my_theme_logo, my_theme_change;

    // цвета текста и фона
    public static int theme_fon_color_day, theme_row_color_day, theme_fon_color_night, theme_row_color_night, theme_text_color_day, theme_text_color_night, theme_text_when_color_day, theme_text_when_color_night, theme_text_time_color_day, theme_text_time_color_night, theme_text_color_day_active, theme_text_color_night_active, theme_text_order_color_day, theme_text_order_color_night, theme_text_zakaz_color_day,theme_text_zakaz_color_night, theme_text_hint_color_day, theme_text_hint_color_night, theme_fon_color_center;
    /**
     * Raw Vectors read with casts. An id list and its data list are separate objects, so keeping
     * them in step is up to the code that fills them.
     */
    public static Vector theme_color_id_list, theme_color_data_list, theme_zakaz_id_list, theme_zakaz_data_list;

    // цвета тем
    public static int theme_name_yellow, theme_name_blue, theme_name_green, theme_name_black, theme_name_aqua, theme_name_navy, theme_name_fiolet, theme_name_salmon, theme_name_coral;
    public static int theme_grafic_color, theme_button_bottom, theme_button_white, theme_button_off;

    public static int theme_image_location_start_new, theme_image_location_up, theme_image_location_down, theme_fon_down, theme_fon_up;
    public static int theme_car_online, theme_car_online_yellow, theme_car_online_blue, theme_car_online_green, theme_car_online_black, theme_car_online_aqua, theme_car_online_navy, theme_car_online_fiolet, theme_car_online_salmon, theme_car_online_coral;

    public static int theme_line_path_color, theme_line_active_color;
    public static int theme_line_path_yellow, theme_line_active_yellow, theme_line_path_blue, theme_line_active_blue;
    public static int theme_line_path_green, theme_line_active_green, theme_line_path_black, theme_line_active_black;
    public static int theme_line_path_aqua, theme_line_active_aqua, theme_line_path_navy, theme_line_active_navy;
    public static int theme_line_path_fiolet, theme_line_active_fiolet, theme_line_path_salmon, theme_line_active_salmon;
    public static int theme_line_path_coral, theme_line_active_coral;

    public static int theme_prog_yellow, theme_prog_blue, theme_prog_green, theme_prog_black, theme_prog_aqua, theme_prog_navy;
    public static int theme_prog_fiolet, theme_prog_salmon, theme_prog_coral;

    public static int theme_button_connect, theme_button_connect_yellow, theme_button_connect_blue, theme_button_connect_green, theme_button_connect_black, theme_button_connect_aqua, theme_button_connect_navy;
    public static int theme_button_connect_fiolet, theme_button_connect_salmon, theme_button_connect_coral;
    public static int theme_fon_select_color;

    public static int theme_circle_color_r, theme_circle_color_g, theme_circle_color_b;
    public static int theme_circle_yellow_r, theme_circle_yellow_g, theme_circle_yellow_b;
    public static int theme_circle_blue_r, theme_circle_blue_g, theme_circle_blue_b;
    public static int theme_circle_green_r, theme_circle_green_g, theme_circle_green_b;
    public static int theme_circle_black_r, theme_circle_black_g, theme_circle_black_b;
    public static int theme_circle_aqua_r, theme_circle_aqua_g, theme_circle_aqua_b;
    public static int theme_circle_navy_r, theme_circle_navy_g, theme_circle_navy_b;
    public static int theme_circle_fiolet_r, theme_circle_fiolet_g, theme_circle_fiolet_b;
    public static int theme_circle_salmon_r, theme_circle_salmon_g, theme_circle_salmon_b;
    public static int theme_circle_coral_r, theme_circle_coral_g, theme_circle_coral_b;

    public static int theme_image_param1, theme_image_param2, theme_image_param3, theme_image_param4;
    public static int theme_image_param5, theme_image_param6, theme_image_param7, theme_image_param8;
    public static int theme_image_param9;

    public static int theme_image_param1_yellow, theme_image_param2_yellow, theme_image_param3_yellow, theme_image_param4_yellow;
    public static int theme_image_param5_yellow, theme_image_param6_yellow, theme_image_param7_yellow, theme_image_param8_yellow;
    public static int theme_image_param9_yellow;

    public static int theme_image_param1_green, theme_image_param2_green, theme_image_param3_green, theme_image_param4_green;
    public static int theme_image_param5_green, theme_image_param6_green, theme_image_param7_green, theme_image_param8_green;
    public static int theme_image_param9_green;

    public static int theme_image_param1_blue, theme_image_param2_blue, theme_image_param3_blue, theme_image_param4_blue;
    public static int theme_image_param5_blue, theme_image_param6_blue, theme_image_param7_blue, theme_image_param8_blue;
    public static int theme_image_param9_blue;

    public static int theme_image_param1_black, theme_image_param2_black, theme_image_param3_black, theme_image_param4_black;
    public static int theme_image_param5_black, theme_image_param6_black, theme_image_param7_black, theme_image_param8_black;
    public static int theme_image_param9_black;

    public static int theme_image_param1_aqua, theme_image_param2_aqua, theme_image_param3_aqua, theme_image_param4_aqua;
    public static int theme_image_param5_aqua, theme_image_param6_aqua, theme_image_param7_aqua, theme_image_param8_aqua;
    public static int theme_image_param9_aqua;

    public static int theme_image_param1_navy, theme_image_param2_navy, theme_image_param3_navy, theme_image_param4_navy;
    public static int theme_image_param5_navy, theme_image_param6_navy, theme_image_param7_navy, theme_image_param8_navy;
    public static int theme_image_param9_navy;

    public static int theme_image_param1_fiolet, theme_image_param2_fiolet, theme_image_param3_fiolet, theme_image_param4_fiolet;
    public static int theme_image_param5_fiolet, theme_image_param6_fiolet, theme_image_param7_fiolet, theme_image_param8_fiolet;
    public static int theme_image_param9_fiolet;

    public static int theme_image_param1_salmon, theme_image_param2_salmon, theme_image_param3_salmon, theme_image_param4_salmon;
    public static int theme_image_param5_salmon, theme_image_param6_salmon, theme_image_param7_salmon, theme_image_param8_salmon;
    public static int theme_image_param9_salmon;

    public static int theme_image_param1_coral, theme_image_param2_coral, theme_image_param3_coral, theme_image_param4_coral;
    public static int theme_image_param5_coral, theme_image_param6_coral, theme_image_param7_coral, theme_image_param8_coral;
    public static int theme_image_param9_coral;

    public static int theme_image_param1_sky, theme_image_param2_sky, theme_image_param3_sky, theme_image_param4_sky;
    public static int theme_image_param5_sky, theme_image_param6_sky, theme_image_param7_sky, theme_image_param8_sky;
    public static int theme_image_param9_sky;

    public static int theme_image_address1, theme_image_address2, theme_image_address3, theme_image_address4;
    public static int theme_image_address5, theme_image_address6, theme_image_address7, theme_image_address8;
    public static int theme_image_address9;

    public static int theme_image_address1_yellow, theme_image_address2_yellow, theme_image_address3_yellow, theme_image_address4_yellow;
    public static int theme_image_address5_yellow, theme_image_address6_yellow, theme_image_address7_yellow, theme_image_address8_yellow;
    public static int theme_image_address9_yellow;

    public static int theme_image_address1_green, theme_image_address2_green, theme_image_address3_green, theme_image_address4_green;
    public static int theme_image_address5_green, theme_image_address6_green, theme_image_address7_green, theme_image_address8_green;
    public static int theme_image_address9_green;

    public static int theme_image_address1_blue, theme_image_address2_blue, theme_image_address3_blue, theme_image_address4_blue;
    public static int theme_image_address5_blue, theme_image_address6_blue, theme_image_address7_blue, theme_image_address8_blue;
    public static int theme_image_address9_blue;

    public static int theme_image_address1_black, theme_image_address2_black, theme_image_address3_black, theme_image_address4_black;
    public static int theme_image_address5_black, theme_image_address6_black, theme_image_address7_black, theme_image_address8_black;
    public static int theme_image_address9_black;

    public static int theme_image_address1_aqua, theme_image_address2_aqua, theme_image_address3_aqua, theme_image_address4_aqua;
    public static int theme_image_address5_aqua, theme_image_address6_aqua, theme_image_address7_aqua, theme_image_address8_aqua;
    public static int theme_image_address9_aqua;

    public static int theme_image_address1_navy, theme_image_address2_navy, theme_image_address3_navy, theme_image_address4_navy;
    public static int theme_image_address5_navy, theme_image_address6_navy, theme_image_address7_navy, theme_image_address8_navy;
    public static int theme_image_address9_navy;

    public static int theme_image_address1_fiolet, theme_image_address2_fiolet, theme_image_address3_fiolet, theme_image_address4_fiolet;
    public static int theme_image_address5_fiolet, theme_image_address6_fiolet, theme_image_address7_fiolet, theme_image_address8_fiolet;
    public static int theme_image_address9_fiolet;

    public static int theme_image_address1_salmon, theme_image_address2_salmon, theme_image_address3_salmon, theme_image_address4_salmon;
    public static int theme_image_address5_salmon, theme_image_address6_salmon, theme_image_address7_salmon;
}
