package sss.taxi.myapplication;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.util.Timer;
import java.util.TimerTask;

public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Each field holds one TimerTask instance. A TimerTask can be scheduled only once, so
     * restarting a timer needs a new instance stored here.
     */
    private CARS_TIMER CARS_TIMER_FUNC;
    private ZAKAZ_TIMER_PODACHA ZAKAZ_TIMER_PODACHA_FUNC;
    private ZAKAZ_TIMER ZAKAZ_TIMER_FUNC;
    private TEST_TIMER TEST_TIMER_FUNC;
    private SOTA_TIMER SOTA_TIMER_FUNC;
    private RESERV_TIMER RESERV_TIMER_FUNC;
    private PING_TIMER PING_TIMER_FUNC;
    private LOCATION_TIMER LOCATION_TIMER_FUNC;



    // --------------------- ТАЙМЕР ОБНОВЛЕНИЯ ПОЗИЦИЙ МАШИНАМИ  -----------------------
    private class CARS_TIMER extends TimerTask {
        /**
         * Runs on the Timer's own thread, not the UI thread. Every task here catches all
         * exceptions because an exception that escapes run() ends the Timer thread and cancels
         * every other task on that Timer.
         */
        @Override
        public final void run() {
            try {
                // The timer keeps firing while these flags are off, and such a tick sends nothing.
                // Cars are requested only while active and map_cars_active are true and
                // menu_active equals 1.
                if (active && map_cars_active && menu_active == 1)
                {
                    // ---  СПИСОК МАШИИН ---
                    send_cmd( "get_cars_view|13" );
                }
            }
            catch (Exception ignored) {}
        }
    }

    private class SOTA_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                // Same gating as CARS_TIMER, with map_sota_active in place of map_cars_active.
                if (active && map_sota_active && menu_active == 1)
                {
                    // ---  СПИСОК СОТ ---
                    send_cmd( "get_sota_view|13" );
                }
            }
            catch (Exception ignored) {}
        }
    }

    // --------------------- ТАЙМЕР ПОДАЧИ ЗАКАЗОВ  ---------------------
    private class ZAKAZ_TIMER_PODACHA extends TimerTask {
        /**
         * Countdown for the order. Each tick sends zakaz_status followed by the remaining time as
         * mm:ss, then lowers zakaz_timer_count by one.
         */
        @Override
        public final void run() {
            try {
                // The text uses the value before the decrement. For example, 125 gives "02:05" and
                // the counter becomes 124.
                int min = zakaz_timer_count / 60;
                int sec = zakaz_timer_count % 60;

                // Only 0..9 get a leading zero. Minutes from 100 up print three digits, e.g. 6000
                // seconds gives "100:00".
                String min2 = (min > 9) ? Integer.toString(min) : ( "0" + Integer.toString(min) );
                String sec2 = (sec > 9) ? Integer.toString(sec) : ( "0" + Integer.toString(sec) );

                zakaz_timer_count--;

                // When the counter was 1, the last timed text "00:01" is sent. At 0 the counter
                // drops to -1, and from then on only the bare status goes out, so "00:00" is never
                // shown. The counter keeps falling by one each tick with no lower bound.
                if (zakaz_timer_count >= 0) {
                    send_cmd_zakaz("<cmd>zakaz_status</cmd><xml>" + zakaz_status + " " + min2 + ":" + sec2 + "</xml>");
                }
                else{
                    send_cmd_zakaz("<cmd>zakaz_status</cmd><xml>" + zakaz_status + "</xml>");
                }
            }
            catch (Exception ignored) {}
        }
    }

    // --------------------- ТАЙМЕР СОСТОЯНИЯ ЗАКАЗА  ---------------------
    private class ZAKAZ_TIMER extends TimerTask {
        /**
         * Counts zakaz_timer_count up, while ZAKAZ_TIMER_PODACHA counts the same field down.
         * Whichever of the two runs decides the direction of the shown time.
         */
        @Override
        public final void run() {
            try {

                // The first tick shows the starting value. For example, 65 gives "01:05" and the
                // counter then becomes 66. There is no upper limit.
                int min = zakaz_timer_count / 60;
                int sec = zakaz_timer_count % 60;

                String min2 = (min > 9) ? Integer.toString(min) : ( "0" + Integer.toString(min) );
                String sec2 = (sec > 9) ? Integer.toString(sec) : ( "0" + Integer.toString(sec) );

                zakaz_timer_count++;

                send_cmd_zakaz("<cmd>zakaz_status</cmd><xml>" + zakaz_status + " " +  min2 + ":" + sec2  +  "</xml>");

            }
            catch (Exception ignored) {}
        }
    }

    // --------------------- ТАЙМЕР ТЕСТА СИСТЕМЫ  ---------------------
    private class TEST_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                // Counted before the send, so a send that throws still raises test_count.
                test_count++;
                send_cmd_main( "<cmd>test_system</cmd>" );
            }
            catch (Exception ignored) {}
        }
    }

    // --------------------- ТАЙМЕР РЕЗЕРВ  ---------------------
    private class RESERV_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                send_cmd_main( "<cmd>zakaz_reserv</cmd>" );
            }
            catch (Exception ignored) {}
        }
    }

    // --------------------- ТАЙМЕР ПИНГА: КАЖДЫЕ 90 ТИКОВ ПЕРЕЗАГРУЗКА СИСТЕМЫ  ---------------------
    private class PING_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                ping_count++;

                // Every run adds one, and the reload command goes out only on the run that brings
                // the count to 90. With a fixed period that means one reload every 90 periods.
                // Using >= rather than == also catches a count already above 90.
                if (ping_count >= 90)
                {
                    // The count is reset before sending, so if the send throws, the next tick
                    // starts counting from zero and does not send again.
                    ping_count = 0;

                    send_cmd_main( "<cmd>system_reload</cmd>" );
                }

            }
            catch (Exception ignored) {}
        }
    }

    // --------------------- ТАЙМЕР ЗАПРОСА ЛОКАЦИИ ---------------------
    private class LOCATION_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                send_cmd_location( "<cmd>location</cmd>" );
            }
            catch (Exception ignored) {}
        }
    }

    /**
     * Static fields are shared by everything in the process and outlive any single Main instance,
     * so they keep their values when the activity is recreated. Until set, ints read 0, booleans
     * false and references null.
     */
    public static int theme_image_address8_salmon;
    public static int theme_image_address9_salmon;
    public static int theme_image_address1_coral;
    public static int theme_image_address2_coral;
    public static int theme_image_address3_coral;
    public static int theme_image_address4_coral;
    public static int theme_image_address5_coral;
    public static int theme_image_address6_coral;
    public static int theme_image_address7_coral;
    public static int theme_image_address8_coral;
    public static int theme_image_address9_coral;
    public static int theme_image_rating_uncheck;
    public static int theme_image_rating_check;
    public static int theme_image_rating_check_yellow;
    public static int theme_image_rating_check_green;
    public static int theme_image_rating_check_blue;
    public static int theme_image_rating_check_black;
    public static int theme_image_rating_check_aqua;
    public static int theme_image_rating_check_navy;
    public static int theme_image_rating_check_fiolet;
    public static int theme_image_rating_check_salmon;
    public static int theme_image_rating_check_coral;
    public static int theme_image_check_default;
    public static int theme_image_check_yellow;
    public static int theme_image_check_green;
    public static int theme_image_check_blue;
    public static int theme_image_check_black;
    public static int theme_image_check_aqua;
    public static int theme_image_check_navy;
    public static int theme_image_check_fiolet;
    public static int theme_image_check_salmon;
    public static int theme_image_check_coral;
    public static int theme_image_check_red;
    public static int theme_image_check;
    public static int theme_image_uncheck;
    public static int theme_image_add_default;
    public static int theme_image_add_yellow;
    public static int theme_image_add_green;
    public static int theme_image_add_blue;
    public static int theme_image_add_black;
    public static int theme_image_add_aqua;
    public static int theme_image_add_navy;
    public static int theme_image_add_fiolet;
    public static int theme_image_add_salmon;
    public static int theme_image_add_coral;
    public static int theme_image_add;
    public static int theme_button_message_color;
    public static int theme_button_message_my_color;
    public static int theme_button_select_color;
    public static int theme_button_select_text;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_cancel_white;
    public static int theme_button_delete_select;
    public static int theme_button_delete_color;
    public static int theme_button_delete_text;
    public static int theme_cars_class_fon_deactive;
    public static int theme_cars_class_button_deactive;
    public static int theme_button_swipe_fon;
    public static int theme_button_swipe_button;
    public static int theme_button_title_color;
    public static int theme_button_reserv_color;
    public static int theme_button_active_fon;
    public static int theme_button_active_fon_delete;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_deactive_color;
    public static int theme_button_deactive_text;
    public static int theme_zakaz_title_color;
    public static int theme_zakaz_background_color;
    public static int theme_button_left_color;
    public static int theme_button_center_color;
    public static int theme_button_right_color;
    public static int theme_button_left_red_color;
    public static int theme_button_center_red_color;
    public static int theme_button_right_red_color;
    public static int theme_button_left_red_color_down;
    public static int theme_button_center_red_color_down;
    public static int theme_button_right_red_color_down;
    public static int theme_button_left_color_down;
    public static int theme_button_center_color_down;
    public static int theme_button_right_color_down;
    public static int theme_cars_class_fon_color;
    public static int theme_cars_class_button_color;
    public static int theme_param_fon_color;
    public static int theme_param_fon_deactive;
    public static String theme_sector_color;
    public static int theme_connect;
    public static int theme_circle;

    public static String hour_now;
    public static String minute_now;
    public static String day1_now;
    public static String day2_now;
    public static String day3_now;
    public static String day4_now;
    public static String day5_now;
    public static String day6_now;
    public static String day7_now;

    public static int prog_color_blue_day;
    public static int prog_color_red_day;

    // Иконка которая сейчас загружается
    public static int image_load_index;
    public static int image_load_car_index;

    // --- АДРЕСС ДЛЯ ПОЛНОГО СПИСКА И АКТИВНЫЙ СЕЛЕКТ
    public static int address_active;
    public static int address_id;
    public static int card_id;
    public static int count;

    // ============================= УВЕДОМЛЕНИЕ ================
    public static String notif_data;

    // ============================= ПЕРЕМЕННЫЕ ПРОЦЕССОВ ================
    public static int LOCATION_PERMISSION_CODE;
    public static int BACKGROUND_LOCATION_PERMISSION_CODE;
    public static int CALL_PERMISSION_CODE;
    public static int IMAGE_PERMISSION_CODE;
    public static int CAMERA_PERMISSION_CODE;
    public static int NOTIFICATION_PERMISSION_CODE;
    public static String regsat_update_xml;
    public static int wait_count;
    public static int wait_now;
    public static int wait_proc;
    /**
     * Raised once per TEST_TIMER run. Nothing in this class resets it.
     */
    public static int test_count;
    public static String zakaz_reserv_data;
    /**
     * Seconds, shown as mm:ss by the two order timers. In the countdown it can go below zero.
     */
    public static int zakaz_timer_count;
    public static int set_car_time;
    public static boolean set_car_time_pred;
    public static int set_car_reserv_time;
    public static int gps_zakaz_status;
    public static int gps_car_status;
    public static String main_gps_car_status;
    public static String reserv_status;
    /**
     * Prefix of every zakaz_status message from the two order timers. While it is null, the
     * message text starts with "null".
     */
    public static String zakaz_status;
    public static String zakaz_info;

    public static boolean play_car_times_active;
    public static boolean play_podacha_active;
    public static boolean play_na_meste_active;

    public static int zakaz_cancel_for_zakaz;
    public static int zakaz_cancel_for_map;

    public static boolean car_status_free;
    public static String car_status;
    public static String car_time;

    public static boolean query_status;

    // ============================= ПЕРЕМЕННЫЕ ================
    public static String balans_info;
    public static boolean balance_voice;
    public static int balance_now;
    public static String balance_info_now;
    public static String time_info_now;
    public static int zakaz_car_close_count;
    public static int zakaz_status_id;
    public static Timer location_timer;
    public static Timer position_timer;
    public static Timer prostoy_timer;
    public static int zakaz_count;
    public static int message_count;

    // ---------------------фотка водителя  -----------------
    public static boolean zakaz_car_photo;
    public static int zakaz_car_min;

    public static String zakaz_car_rating;
    public static String zakaz_car_count;
    public static String zakaz_car_date;
    public static String zakaz_car_code;
    public static String zakaz_car_fio;
    public static String zakaz_car_ip;
    public static String zakaz_car_partner;
    public static String zakaz_car_model;
    public static String zakaz_car_mobil;
    public static boolean zakaz_car_path;
    public static String zakaz_car_path_xml;
    public static String zakaz_id_now;
    public static String zakaz_car_mobil_now;
    public static String zakaz_car_code_now;
    public static double zakaz_lat;
    public static double zakaz_lon;
    public static double car_lat;
    public static double car_lon;
    public static float car_rotate;
    public static int setting_timer_count;
    public static int message_timer_count;
    public static int update_timer_count;
    public static int check_timer_count;
    public static int delete_timer_count;
    public static int car_minus_timer_count;
    public static int car_plus_timer_count;
    public static int car_status_timer_count;
    public static int image_timer_count;
    public static int image_timer_count_all;
    public static int image_button_type;
    public static int button_efir;
    public static int button_menu;
    public static int button_map;
    public static int button_free;
    public static int button_lock;
    public static int button_pred;
    public static int button_map_cars;
    public static int button_map_sota;
    public static int button_map_zakaz;
    public static int button_car_minus;
    public static int button_car_plus;
    public static int button_sort;
    public static int button_back;
    public static int logo_index;
    public static int logo_count;
    public static int logo_period;
    public static String logo_name;

    public static int logo_background;
    public static int prog_color_blue_night;
    public static int prog_color_red_night;

    public static int my_reklama;
    public static int my_favorite;
    public static int my_lang;
    public static int Theme_Day;
    public static int confirm_status_busy;
    public static int confirm_order_bery;
    public static int confirm_order_close;
    public static int confirm_order_cancel;
    public static int confirm_order_place;
    public static int confirm_order_client;
    public static int confirm_status_exit;
    public static int play_event_status;
    public static int play_car_status;
    public static int play_zakaz_status;
    public static int play_network_status;
    public static int play_filter_status;
    public static int play_waiting_status;
    public static int play_podacha_status;
    public static boolean play_network_active;
    public static int play_summa_start_status;
    public static int play_summa_finish_status;
    public static int my_text_size;
    public static String my_text_start;
    public static String my_text_end;
    public static int route_count_start;
    public static int route_count;
    public static int route_edit;
    public static int route_change;

    public static String xml;
    public static String xml_path;
    public static String xml_car_path;
    public static int[] car_path_x;
    public static int[] car_path_y;
    public static double[] car_path_x2;
    public static double[] car_path_y2;

    public static int[] path_x;
    public static int[] path_y;
    public static int[] high_x;
    public static int[] high_y;
    public static int[] points_x;
    public static int[] points_y;
    public static String[] points_address;

    public static double[] path_x1;
    public static double[] path_y1;
    public static double[] path_x2;
    public static double[] path_y2;
    public static double[] high_x1;
    public static double[] high_y1;
    public static double[] high_x2;
    public static double[] high_y2;
    public static double[] points_x2;
    public static double[] points_y2;

    public static int[] cars_x;
    public static int[] cars_y;
    public static int[] cars_status;
    public static String[] cars_name;
    public static double main_lat;
    public static double main_lon;


    public static double my_lat;
    public static double my_lon;
    public static float my_rotate;

    public static double lat_old;
    public static double lon_old;

    public static int ars_now;

    public static int delete_account_id;
    public static Marker my_taxi;
    public static Toast ast_msg;
    public static Toast ast_msg_zakaz;

    public static String dialog_info_title;
    public static String dialog_info_message1;
    public static String dialog_info_message2;
    public static String dialog_info_button;
    public static int dialog_info_type;
    /**
     * Read by CARS_TIMER and SOTA_TIMER on the Timer thread. While it is false they send nothing.
     */
    public static boolean active;
    public static String archive_zakaz_list;
    public static String auto_list;
    public static boolean map_select_active;
    public static String map_select_name;
    public static String map_select_id;
    public static String map_select_path;
    public static int my_service_link;
    public static int my_service;
    public static int my_sound;
    public static int my_sound_zakaz;
    public static int my_sound_bonus;
    public static int my_service_id;
    public static int my_service_icon;
    public static String my_notif_name;
    public static String my_notif_text;
    public static int my_notif_id;
    public static int my_notif_icon;

    public static String my_server;
    public static String server_ip1;
    public static String server_ip2;

    public static int otzuv_lock_add;
    public static int otzuv_favorite_add;
    public static String otzuv_rating_z_id;
    public static int otzuv_rating_level;
    public static int otzuv_rating_lock;

    Button button;
    private Uri filePath;
    private Bitmap bitmap;
    ImageView image;
    ProgressDialog mProgressDialog;
    ProgressDialog mProgressDialog2;
    public ActivityManager task;

    String driver_url = "https://taxi-server.example:1818/drivers_photo/10000.jpg";
    String car_url = "https://taxi-server.example:1818/cars_photo/10000.jpg";

    public UDP_Client Client;

    /**
     * Only copies the newest fix into the static loc_ fields below. Nothing is sent from here.
     */
    private LocationListener locationListener =
            new LocationListener() {

                @Override
                public void onLocationChanged(Location location) {

                    try {
                        // getBearing and getSpeed return 0 when the fix carries no bearing or
                        // speed, so 0 is stored in that case too.
                        loc_getBearing = location.getBearing();
                        loc_getLatitude = location.getLatitude();
                        loc_getLongitude = location.getLongitude();
                        loc_getSpeed = location.getSpeed();
                    } catch (Exception ignored) {
                    }
                }

                // Left empty on purpose. On older Android versions these LocationListener methods
                // have no default body, so they must be overridden.
                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {}

                @Override
                public void onProviderEnabled(String s) {}

                @Override
                public void onProviderDisabled(String s) {}
            };


    // Результат запроса разрешения не обрабатывается
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    // Запуск фоновой обработки
    private Runnable doBackgroundThreadProcessing = new Runnable() {
        // Wraps backgroundThreadProcessing so it can be passed wherever a Runnable is expected. It
        // runs on whichever thread executes this Runnable.
        @Override
        public void run() {
            backgroundThreadProcessing();
        }
    };

    /**
     * Written by locationListener on each fix and 0 until the first one arrives. The four fields
     * are set one after another, so a reader on another thread may see values from two successive
     * fixes.
     */
    public static double loc_getLatitude;
    public static double loc_getLongitude;
    public static float loc_getBearing;
    public static float loc_getSpeed;


}
