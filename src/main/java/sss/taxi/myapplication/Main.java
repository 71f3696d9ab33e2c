package sss.taxi.myapplication;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

import java.io.BufferedReader;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Every field is static, so state outlives any single activity instance, and the timer tasks below
 * read and write it from the Timer's background thread rather than the UI thread.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    // Each animation timer requests the next image frame per tick and stops itself after the last one.
    private static class UPDATE_TIMER extends TimerTask {
        public final void run() {
            try {
                // The count is tested again right after the increment, so the tick that sends the
                // 26th request also stops the timer. Starting from 0, ticks 1 to 26 each send one
                // request, and tick 26 calls stop_update_timer.
                if (update_timer_count != 26) {
                    send_cmd_image("update_image_load");
                    update_timer_count++;
                }

                // Using >= rather than == means a count already at or past 26 still stops the
                // timer on its next tick instead of running forever.
                if (update_timer_count >= 26) {
                    stop_update_timer();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Each tick requests one settings frame through send_cmd_image, with the same
     * swallow-and-continue handling as the other animation timers.
     */
    private static class SETTING_TIMER extends TimerTask {
        public final void run() {
            try {
                if (setting_timer_count != 16) {
                    send_cmd_image("setting_image_load");
                    setting_timer_count++;
                }

                if (setting_timer_count >= 26) {
                    stop_setting_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    private static class MESSAGE_TIMER extends TimerTask {
        public final void run() {
            try {
                // Same pattern as UPDATE_TIMER: 26 requests, and >= also stops a count that is
                // already past the limit.
                if (message_timer_count != 26) {
                    send_cmd_image("message_image_load");
                    message_timer_count++;
                }

                if (message_timer_count >= 26) {
                    stop_message_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * Drives the logo sequence through send_cmd_logo instead of send_cmd_image, ending with a
     * separate finish command instead of a stop image command.
     */
    private static class LOGO_TIMER extends TimerTask {
        public final void run() {
            try {
                // One load request goes out per tick until logo_index reaches logo_count, and
                // exactly one finish request follows on the tick after that. With logo_count 3 and
                // logo_index 0, ticks 1 to 3 send loads and tick 4 sends the finish and stops. If
                // logo_index already equals or exceeds logo_count, the first tick finishes at
                // once.
                if (logo_index < logo_count) {
                    send_cmd_logo("logo_image_load");
                    logo_index++;
                } else {
                    send_cmd_logo("logo_image_finish");
                    stop_logo_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * The limit comes from image_timer_count_all rather than a constant, so it must be set before
     * the timer starts.
     */
    private static class IMAGE_TIMER extends TimerTask {
        public final void run() {
            try {
                // The stop check needs exact equality, so image_timer_count must not start above
                // image_timer_count_all. If both start equal, for example both 0, the first tick
                // sends no load and goes straight to button_image_stop.
                if (image_timer_count != image_timer_count_all) {
                    send_cmd_image("button_image_load");
                    image_timer_count++;
                }

                // This runs in the same tick as the last load. With image_timer_count_all 5 and
                // the count at 0, tick 5 sends the fifth load, then the stop, then cancels.
                if (image_timer_count == image_timer_count_all) {
                    send_cmd_image("button_image_stop");
                    stop_image_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    /**
     * Unlike UPDATE_TIMER, this timer and the ones after it send an explicit stop command before
     * cancelling.
     */
    private static class DELETE_TIMER extends TimerTask {
        public final void run() {
            try {
                // Starting from 0, this produces 33 load requests, and delete_image_stop is sent
                // in the same tick as the 33rd. Stopping needs exact equality, so the count must
                // not start above 33.
                if (delete_timer_count != 33) {
                    send_cmd_image("delete_image_load");
                    delete_timer_count++;
                }

                if (delete_timer_count == 33) {
                    send_cmd_image("delete_image_stop");
                    stop_delete_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    // Sends the pending command once and stops.
    private static class COMMAND_TIMER extends TimerTask {
        public final void run() {
            try {
                // The command is read when the task runs, not when it is scheduled, so a later
                // change to command_regsat before the first tick is what gets sent. String
                // concatenation turns a null command into the literal text "null" between the
                // tags.
                send_cmd_regsat("<cmd>" + command_regsat + "</cmd>");
                // Stopping right after sending makes this a one-shot send even if the timer was
                // scheduled to repeat. If the send throws, the stop below it is skipped.
                stop_command_timer();
            } catch (Exception e) {
            }
        }
    }


    private static class CHECK_TIMER extends TimerTask {
        public final void run() {
            try {
                // Same pattern with a limit of 65: 65 load requests, then check_image_stop in the
                // 65th tick. A count that starts above 65 never meets the stop test.
                if (check_timer_count != 65) {
                    send_cmd_image("check_image_load");
                    check_timer_count++;
                }

                if (check_timer_count == 65) {
                    send_cmd_image("check_image_stop");
                    stop_check_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    private static class CAR_STATUS_TIMER extends TimerTask {
        public final void run() {
            try {
                // Limit of 16: 16 load requests, with car_status_image_stop sent in the tick of
                // the 16th.
                if (car_status_timer_count != 16) {
                    send_cmd_image("car_status_image_load");
                    car_status_timer_count++;
                }

                if (car_status_timer_count == 16) {
                    send_cmd_image("car_status_image_stop");
                    stop_car_status_timer();
                }

            } catch (Exception e) {
            }
        }
    }

    private static class CAR_PLUS_TIMER extends TimerTask {
        public final void run() {
            try {
                // Limit of 16: 16 load requests, with car_plus_image_stop sent in the tick of the
                // 16th.
                if (car_plus_timer_count != 16) {
                    send_cmd_image("car_plus_image_load");
                    car_plus_timer_count++;
                }

                if (car_plus_timer_count == 16) {
                    send_cmd_image("car_plus_image_stop");
                    stop_car_plus_timer();
                }

            } catch (Exception e) {
            }
        }
    }


    private static class CAR_MINUS_TIMER extends TimerTask {
        public final void run() {
            try {
                // Limit of 16: 16 load requests, with car_minus_image_stop sent in the tick of the
                // 16th.
                if (car_minus_timer_count != 16) {
                    send_cmd_image("car_minus_image_load");
                    car_minus_timer_count++;
                }

                if (car_minus_timer_count == 16) {
                    send_cmd_image("car_minus_image_stop");
                    stop_car_minus_timer();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * java.util.Timer never runs a TimerTask that was already scheduled a second time, so each
     * restart needs a new task instance in these fields rather than reusing the old one.
     */
    public static CAR_MINUS_TIMER CAR_MINUS_TIMER_FUNC;
    public static CAR_PLUS_TIMER CAR_PLUS_TIMER_FUNC;
    public static CAR_STATUS_TIMER CAR_STATUS_TIMER_FUNC;
    public static CHECK_TIMER CHECK_TIMER_FUNC;
    public static COMMAND_TIMER COMMAND_TIMER_FUNC;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    public static IMAGE_TIMER IMAGE_TIMER_FUNC;
    public static LocationManager LM;
    public static LOGO_TIMER LOGO_TIMER_FUNC;
    public static MESSAGE_TIMER MESSAGE_TIMER_FUNC;
    public static RelativeLayout Map_Form;
    /**
     * Starts empty rather than null, so string operations on it are safe to call before a value is
     * assigned.
     */
    public static String NOTIF_TOKEN = "";
    public static final String SETTING_NAME = "RegSat_Setting";
    public static SETTING_TIMER SETTING_TIMER_FUNC;
    public static UPDATE_TIMER UPDATE_TIMER_FUNC;
    public static final String UPLOAD_KEY = "image";
    public static final String UPLOAD_URL = "https://taxi-upload.example/upload.php";
    public static RelativeLayout Zakaz_Form;
    public static LinearLayout action_efir_fon;
    public static ImageView action_efir_image;
    public static TextView action_efir_info;
    public static LinearLayout action_map_fon;
    public static ImageView action_map_image;
    public static TextView action_map_info;
    public static LinearLayout action_menu_fon;
    public static ImageView action_menu_image;
    public static TextView action_menu_info;
    public static TableLayout action_table;
    public static String active_card_name = "";
    public static String active_reserv_id = "";
    public static int active_reserv_type;
    public static String active_zakaz_id = "";
    public static Vector all_free_filter_list;
    public static Vector all_free_id_list;
    public static Vector all_free_zakaz_list;
    public static Vector all_lock_filter_list;
    public static Vector all_lock_id_list;
    public static Vector all_lock_zakaz_list;
    public static Vector all_pred_filter_list;
    public static Vector all_pred_id_list;
    public static Vector all_pred_zakaz_list;
    public static Vector ars_list;
    public static AudioManager audioManager;
    public static boolean auto_sector = true;
    public static File autorun_file;
    public static Uri autorun_sound_path;
    public static Button b_alarm_title;
    public static TextView b_balance;
    public static ImageView b_filter;
    public static ImageView b_filter_delete;
    public static ImageView b_filter_edit;
    public static LinearLayout b_filter_fon;
    public static ImageView b_pay_back;
    public static ImageView b_pay_back2;
    public static Button b_pay_title;
    public static ImageView b_sort;
    public static LinearLayout b_sort_fon;
    public static ImageView b_status;
    public static LinearLayout b_status_fon;
    public static Button b_taksometr_reload;
    public static TextView b_time;
    public static Button b_zakaz_reload;
    public static Button b_zakaz_title;
    public static Bitmap bitmapSource2;
    public static Bitmap bitmap_car_photo;
    public static Bitmap bitmap_docs_photo;
    public static Bitmap bitmap_driver_photo;
    public static Bitmap bitmap_prava_photo;
    public static Bitmap bitmap_user;
    public static BufferedReader buf_in;
    public static PrintWriter buf_out;
    public static Button button_test;
    public static String call_mobil1 = "";
    public static String call_mobil2 = "";
    public static String call_mobil3 = "";
    public static boolean car_lock_filters_active;
    public static boolean car_lock_free_active;
    public static boolean car_lock_sector_active;
    public static Timer car_minus_timer;
    public static Bitmap car_photo;
    public static Timer car_plus_timer;
    public static boolean car_reserv_active;
    public static String car_select = "";
    public static Timer car_status_timer;
    public static String card_active = "";
    public static String card_data = "";
    public static int card_summa;
    public static String card_type = "";
    public static ArrayList<Marker> cars_list;
    public static Timer cars_timer;
    public static int change_photo;
    public static boolean check_filter_zakaz_autobery;
    public static String check_filter_zakaz_result = "";
    public static Timer check_timer;
    public static Vector<String> city_list;
    public static ArrayList<Marker> clients_list;
    public static String cmd;
    public static String command_regsat;
    public static Timer command_timer;
    public static Vector confirm_data_list;
    public static Vector confirm_id_list;
    public static Timer delete_timer;
    public static Button diag_title;
    public static ImageView dialog_image;
    public static Message dialog_message;
    public static Bitmap driver_photo;
    public static Message entry_message;
    public static String f_count = "";
    public static String f_km = "";
    public static String f_podacha = "";
    public static String f_summa = "";
    public static Vector filter_class_active_list;
    public static Vector filter_class_data_list;
    public static Vector filter_class_id_list;
    public static Vector filter_data_list;
    public static Vector filter_id_list;
    public static boolean filter_lock;
    public static Vector filter_oplata_data_list;
    public static Vector filter_oplata_id_list;
    public static Vector filter_sector_check_list;
    public static Vector filter_sector_check_list_all;
    public static Vector filter_sector_data_list;
    public static Vector filter_sector_data_list_all;
    public static Vector filter_type_data_list;
    public static Vector filter_type_id_list;
    public static ArrayAdapter<String> filter_zakaz_free_adapter;
    public static ArrayAdapter<String> filter_zakaz_pred_adapter;
    public static Vector filters_active_list;
    public static Vector filters_id_list;
    public static Vector filters_name_list;
    public static Vector filters_type_list;
    public static String firma_car_name = "";
    public static Vector<Integer> free_beznal_list;
    public static Vector<Integer> free_class_list;
    public static Vector<Date> free_date_list;
    public static File free_file;
    public static Vector free_filter_list;
    public static Vector free_id_list;
    public static Vector<Double> free_map_list;
    public static Vector<Integer> free_partner_list;
    /**
     * The free, lock and pred sort fields all start at -1 and are kept as three matching groups of
     * seven.
     */
    public static int free_sort_active = -1;
    public static int free_sort_type1 = -1;
    public static int free_sort_type2 = -1;
    public static int free_sort_type3 = -1;
    public static int free_sort_type4 = -1;
    public static int free_sort_type5 = -1;
    public static int free_sort_type6 = -1;
    public static Uri free_sound_path;
    public static Vector<Double> free_sum_list;
    public static Vector<Double> free_x_list;
    public static Vector<Double> free_y_list;
    public static boolean free_zakaz_free_car;
    public static Vector free_zakaz_list;
    public static boolean gps_all_active;
    public static boolean gps_all_lock;
    public static boolean gps_fake_active;
    public static boolean gps_fake_lock;
    public static boolean gps_fake_show;
    public static boolean gps_find_now;
    public static boolean gps_lock_active;
    public static boolean gps_play_always;
    public static boolean gps_work_lock;
    public static boolean hide_cars_active;
    public static boolean hide_query_position_active;
    public static boolean hide_query_sector_active;
    public static int home_active;
    public static boolean home_lock;
    public static String home_sector = "";
    public static Vector home_sectors_check;
    public static String home_sectors_check_xml;
    public static String home_sectors_list = "";
    public static Handler image_handler;
    public static Message image_message;
    public static Timer image_timer;
    public static int img_height2;
    public static Vector<Integer> img_list;
    public static ImageView img_logo;
    public static int img_width2;
    public static Message information_message;
    public static Vector<String> ip1_list;
    public static Vector<String> ip2_list;
    public static Vector lang_data_list;
    public static Vector lang_id_list;
    public static LatLngBounds.Builder latLngBuilder;
    public static LatLngBounds.Builder latLngBuilder_Car;
    public static LatLngBounds.Builder latLngBuilder_Podacha;
    public static ArrayAdapter<String> list_adapter_filter_edit;
    public static ArrayAdapter<String> list_adapter_filters;
    public static ArrayAdapter<String> list_adapter_map_setting;
    public static ArrayAdapter<String> list_adapter_melody;
    public static ArrayAdapter<String> list_adapter_sound;
    public static ArrayAdapter<String> list_sector_adapter;
    public static float loc_getBearing;
    public static double loc_getLatitude;
    public static double loc_getLongitude;
    public static float loc_getSpeed;
    public static Handler location_handler;
    public static Message location_message;
    public static Vector<Integer> lock_beznal_list;
    public static Vector<Integer> lock_class_list;
    public static Vector<Date> lock_date_list;
    public static File lock_file;
    public static Vector lock_filter_list;
    public static Vector lock_id_list;
    public static Vector<Double> lock_map_list;
    public static Vector<Integer> lock_partner_list;
    public static int lock_sort_active = -1;
    public static int lock_sort_type1 = -1;
    public static int lock_sort_type2 = -1;
    public static int lock_sort_type3 = -1;
    public static int lock_sort_type4 = -1;
    public static int lock_sort_type5 = -1;
    public static int lock_sort_type6 = -1;
    public static Uri lock_sound_path;
    public static Vector<Double> lock_sum_list;
    public static Vector<Double> lock_x_list;
    public static Vector<Double> lock_y_list;
    public static Vector lock_zakaz_list;
    public static Handler logo_handler;
    public static Message logo_message;
    public static Timer logo_timer;
    public static boolean main_alarm_hide;
    public static String main_alarm_id = "";
    public static String main_alarm_list = "";
    public static String main_alarm_text = "";
    public static String main_free_id = "";
    public static Handler main_handler;
    public static ListView main_list;
    public static ArrayAdapter<String> main_menu_adapter;
    public static ArrayAdapter<String> main_menu_balance_adapter;
    public static ArrayAdapter<String> main_menu_firma_adapter;
    public static ArrayAdapter<String> main_menu_info_adapter;
    public static ArrayAdapter<String> main_menu_other_adapter;
    public static ArrayAdapter<String> main_menu_setting_adapter;
    public static ArrayAdapter<String> main_menu_support_adapter;
    public static Message main_message;
    public static MediaPlayer main_player;
    public static String main_pred_id = "";
    public static GoogleMap map;
    public static SupportMapFragment mapFragment;
    public static BitmapDescriptor map_car_big;
    public static BitmapDescriptor map_car_small;
    public static LinearLayout map_cars_fon;
    public static ImageView map_cars_image;
    public static TextView map_cars_info;
    public static Vector map_id_list;
    public static BitmapDescriptor map_location;
    public static int map_marker_codecar;
    public static int map_marker_small;
    public static Vector map_name_list;
    public static BitmapDescriptor map_nav;
    public static BitmapDescriptor map_navigator;
    public static BitmapDescriptor map_point1;
    public static BitmapDescriptor map_point2;
    public static BitmapDescriptor map_point3;
    public static BitmapDescriptor map_point4;
    public static BitmapDescriptor map_point5;
    public static BitmapDescriptor map_point6;
    public static BitmapDescriptor map_point7;
    public static BitmapDescriptor map_point8;
    public static BitmapDescriptor map_point9;
    public static int map_route_active;
    public static Vector map_setting_active_list;
    public static Vector map_setting_data_list;
    public static Vector map_setting_id_list;
    public static int map_sota_coef;
    public static LinearLayout map_sota_fon;
    public static ImageView map_sota_image;
    public static TextView map_sota_info;
    public static TableLayout map_table;
    public static LinearLayout map_zakaz_fon;
    public static ImageView map_zakaz_image;
    public static TextView map_zakaz_info;
    public static ArrayList<Marker> marker_list;
    public static int media_code = 13;
    public static float media_volume_level;
    public static Vector melody_data_list;
    public static Vector melody_id_list;
    public static Vector menu_balance_id_list;
    public static Vector menu_balance_name_list;
    public static Vector menu_firma_id_list;
    public static Vector menu_firma_name_list;
    public static Vector menu_id_list;
    public static Vector menu_info_id_list;
    public static Vector menu_info_name_list;
    public static Vector menu_name_list;
    public static Vector menu_other_id_list;
    public static Vector menu_other_name_list;
    public static Vector menu_setting_id_list;
    public static Vector menu_setting_name_list;
    public static Vector menu_size_data_list;
    public static Vector menu_size_id_list;
    public static Vector menu_support_id_list;
    public static Vector menu_support_name_list;
    public static Timer message_timer;
    public static Message messagelist_message;
    public static boolean module_dialog_active;
    public static boolean module_entry_active;
    public static boolean module_information_active;
    public static boolean module_main_active;
    public static boolean module_message_active;
    public static String module_message_data = "";
    public static boolean module_module_active;
    public static boolean module_park_active;
    public static boolean module_partner_active;
    public static boolean module_profile_active;
    public static boolean module_rating_active;
    public static String module_rating_data = "";
    public static int module_rating_type;
    public static boolean module_register_active;
    public static boolean module_reserv_active;
    public static boolean module_stat_active;
    public static boolean module_taksometr_active;
    public static boolean module_vopros_active;
    public static boolean module_zakaz_active;
    public static MediaPlayer mp;
    public static Handler msg_handler;
    public static Message msg_message;
    public static int my_autorun_sound;
    public static String my_car_city_list = "";
    public static String my_cars = "";
    public static int my_class;
    public static int my_class_hide;
    public static String my_class_str = "";
    public static Context my_context;
    public static String my_filter_zakaz_summa = "";
    public static String my_firma_id = "";
    public static String my_firma_name = "";
    public static boolean my_free;
    public static int my_free_sound;
    public static String my_info_data = "";
    public static String my_info_title = "";
    public static Marker my_location;
    public static int my_lock_sound;
    public static int my_map_hide;
    public static int my_menu_back = 1;
    public static int my_menu_size;
    public static int my_menu_text = 1;
    public static String my_module_data = "";
    public static String my_module_title = "";
    public static int my_module_type;
    public static String my_park_fio = "";
    public static String my_park_id = "";
    public static String my_park_pass = "";
    public static int my_partner_hide;
    public static int my_pred_sound;
    public static int my_rating_active;
    public static boolean my_reg_zakaz_lock;
    public static int my_reserv_view;
    public static boolean my_satel_control;
    public static int my_screen_type;
    public static String my_sota = "";
    public static String my_stat_data = "";
    public static int my_swipe_active;
    public static String my_vopros_data = "";
    public static String my_vopros_id = "";
    public static boolean my_zakaz_close_now;
    public static boolean my_zakaz_rating_off;
    public static int my_zakaz_view;
    public static int my_zakaz_view_min;
    public static Vector<String> name_list;
    public static boolean new_partner_zakaz_down;
    public static int new_zakaz_top;
    public static boolean old_filter_active;
    public static Vector other_data_list;
    public static Vector other_id_list;
    public static ArrayAdapter<String> otzuv_adapter;
    public static Vector otzuv_data_list;
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static boolean park_active;
    public static boolean park_entry_error;
    public static Message park_message;
    public static boolean park_work_lock;
    public static boolean partner_zakaz_free_car;
    public static TableLayout pay_table;
    public static Vector paylist_data_list;
    public static Vector paylist_id_list;
    public static int ping_count;
    public static Timer ping_timer;
    public static int play_autorun_sound = 1;
    public static int play_free_sound = 1;
    public static Vector play_list;
    public static int play_lock_sound = 1;
    public static int play_pred_sound = 1;
    public static int play_prostoy_count;
    public static Vector play_status_data_list;
    public static Vector play_status_id_list;
    public static Timer play_timer;
    public static int play_vibrate = 1;
    public static int play_volume = 100;
    public static MediaPlayer player;
    public static ArrayList<Polygon> polygon_list;
    public static Vector<Integer> pred_beznal_list;
    public static Vector<Integer> pred_class_list;
    public static Vector<Date> pred_date_list;
    public static File pred_file;
    public static Vector pred_filter_list;
    public static Vector pred_id_list;
    public static Vector<Double> pred_map_list;
    public static Vector<Integer> pred_partner_list;
    public static int pred_sort_active = -1;
    public static int pred_sort_type1 = -1;
    public static int pred_sort_type2 = -1;
    public static int pred_sort_type3 = -1;
    public static int pred_sort_type4 = -1;
    public static int pred_sort_type5 = -1;
    public static int pred_sort_type6 = -1;
    public static Uri pred_sound_path;
    public static Vector<Double> pred_sum_list;
    public static Vector<Double> pred_x_list;
    public static Vector<Double> pred_y_list;
    public static Vector pred_zakaz_list;
    public static String predoplata_name = "";
    public static Message profile_message;
    public static Message profilelist_message;
    public static int prog_volume_level;
    public static Message ratinglist_message;
    public static Message registration_message;
    public static Handler regsat_handler;
    public static Message regsat_message;
    public static Message reserv_message;
    public static Timer reserv_timer;
    public static String reserv_zakaz_data = "";
    public static String reserv_zakaz_filter = "";
    public static String reserv_zakaz_id = "";
    public static String reserv_zakaz_map = "";
    public static Vector route_list;
    public static int row_favorite_layout;
    public static int row_layout;
    public static int row_zakaz_layout;
    public static Vector screen_data_list;
    public static Vector screen_id_list;
    public static Vector<String> server_list;
    public static int server_port;
    public static Message service_message;
    public static Timer setting_timer;
    public static SharedPreferences settings;
    public static Vector sort_id_list;
    public static Vector sort_name_list;
    public static Timer sota_timer;
    public static Vector sound_data_list;
    public static Vector sound_id_list;
    public static int sound_type;
    public static boolean start_first;
    public static Thread start_prog;
}
