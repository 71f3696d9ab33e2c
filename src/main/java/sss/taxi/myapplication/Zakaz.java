package sss.taxi.myapplication;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * All state is static, so the static timer tasks below can reach it without an instance. It also
 * outlives any one activity, which is why the lifecycle methods reset the flags themselves.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static RelativeLayout Map_Form;
    public static PATH_TIMER PATH_TIMER_FUNC;
    public static SWIPE_TIMER SWIPE_TIMER_FUNC;
    public static WAIT_TIMER WAIT_TIMER_FUNC;
    public static RelativeLayout Zakaz_Form;
    public static ImageView action_call_image;
    public static ImageView action_menu_image;
    public static ImageView action_navigator_image;
    public static ImageView action_other_image;
    public static TableLayout action_table;
    public static Vector actions_id_list;
    public static Vector actions_name_list;
    public static Vector address_data_list;
    public static Vector address_id_list;
    public static int ars_now;
    public static boolean autobery;
    public static ImageView b_back;
    public static ImageView b_beznal_image;
    public static Button b_class;
    public static Button b_info;
    public static Button b_info2;
    public static ImageView b_menu;
    public static ImageView b_nal_image;
    public static Button b_no;
    public static ImageView b_online;
    public static ImageView b_partner;
    public static ProgressBar b_prog;
    public static ImageView b_rating;
    public static Button b_rating_info;
    public static Button b_remark_info;
    public static TextView b_summa;
    public static ImageView b_summa_image;
    public static Button b_time10;
    public static Button b_time15;
    public static Button b_time2;
    public static Button b_time5;
    public static Button b_yes;
    public static ImageView b_yes_new;
    public static TextView b_yes_title;
    public static LinearLayout button_table;
    public static int car_path_color = 255;
    public static int car_path_color_count;
    public static int car_path_color_level;
    public static Handler car_path_handler;
    public static Message car_path_message;
    public static int[] car_path_x;
    public static double[] car_path_x2;
    public static int[] car_path_y;
    public static double[] car_path_y2;
    public static int[] car_points_x;
    public static double[] car_points_x2;
    public static int[] car_points_y;
    public static double[] car_points_y2;
    public static Button diag_title;
    public static ImageView dialog_image;
    public static String filter_info = "";
    public static double find_count;
    public static double find_lat;
    public static double find_lon;
    public static int find_x;
    public static int find_y;
    public static double gps_dist;
    public static TableLayout info_table;
    public static TableLayout km_table;
    public static LatLngBounds.Builder latLngBuilder;
    public static PolylineOptions line_active;
    public static PolylineOptions line_ars;
    public static PolylineOptions line_car_path;
    public static PolylineOptions line_car_path_back;
    public static PolylineOptions line_client;
    public static PolylineOptions line_client_back;
    public static PolylineOptions line_path;
    public static PolylineOptions line_path_back;
    public static PolylineOptions line_test;
    public static ArrayList<LatLng> list_all;
    public static ArrayList<PolylineOptions> list_back;
    public static ArrayList<LatLng> list_now;
    public static ArrayList<PolylineOptions> list_path;
    public static Handler main_handler;
    public static ListView main_list;
    public static Message main_message;
    public static GoogleMap map;
    public static SupportMapFragment mapFragment;
    public static Vector map_id_list;
    public static Drawable[] map_image_list;
    public static boolean map_move;
    public static Vector map_name_list;
    public static boolean my_find;
    public static boolean my_find_all;
    public static double my_lat;
    public static Marker my_location;
    public static double my_lon;
    public static Marker my_taxi;
    public static Marker my_taxi_small;
    public static double my_x;
    public static double my_y;
    public static ArrayAdapter<String> otzuv_adapter;
    public static Vector otzuv_data_list;
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Polyline p_line_active;
    public static Polyline p_line_car_path;
    public static Polyline p_line_car_path_back;
    public static Polyline p_line_client;
    public static Polyline p_line_client_back;
    public static Polyline p_line_path;
    public static Polyline p_line_path_back;
    public static ImageView param_animals_image;
    public static ImageView param_baby_image;
    public static ImageView param_baggage_image;
    public static ImageView param_bonus_image;
    public static ImageView param_card_image;
    public static ImageView param_chek_image;
    public static ImageView param_conditioner_image;
    public static ImageView param_courier_image;
    public static ImageView param_driver_image;
    public static ImageView param_electric_image;
    public static ImageView param_english_image;
    public static ImageView param_fuel_image;
    public static ImageView param_help_image;
    public static ImageView param_index_image;
    public static ImageView param_meet_image;
    public static ImageView param_nobaggage_image;
    public static ImageView param_nosmoking_image;
    public static ImageView param_novolume_image;
    public static ImageView param_other_image;
    public static ImageView param_pay_image;
    public static ImageView param_pred_image;
    public static ImageView param_provoda_image;
    public static ImageView param_pump_image;
    public static ImageView param_smoking_image;
    public static ImageView param_talon_image;
    public static ImageView param_taximeter_image;
    public static ImageView param_terminal_image;
    public static ImageView param_towing_image;
    public static ImageView param_universal_image;
    public static ImageView param_universalbig_image;
    public static ImageView param_wagon_image;
    public static ImageView param_wagonbig_image;
    public static ImageView param_wagonmax_image;
    public static int path_count;
    public static Handler path_handler;
    public static Message path_message;
    public static Timer path_timer;
    public static int path_type;
    public static int[] path_x;
    public static double[] path_x2;
    public static int[] path_y;
    public static double[] path_y2;
    public static boolean play_car_time;
    public static String[] points_address;
    public static int[] points_x;
    public static double[] points_x2;
    public static int[] points_y;
    public static double[] points_y2;
    public static TableLayout remark_table;
    public static boolean start_work;
    public static int swipe_count;
    public static float swipe_dx;
    public static float swipe_dy;
    public static Handler swipe_handler;
    public static Message swipe_message;
    public static int swipe_move;
    public static int swipe_size;
    public static Timer swipe_timer;
    public static boolean taksometr_active;
    public static Vector time_data_list;
    public static Vector time_id_list;
    public static TableLayout time_table;
    public static TableLayout title_table;
    public static CameraUpdate track;
    public static Vector view_filter_list;
    public static Vector view_id_list;
    public static Vector view_map_list;
    public static Vector view_zakaz_list;
    public static int wait_count;
    public static Handler wait_handler;
    public static Message wait_message;
    public static int wait_now;
    public static int wait_proc;
    public static Timer wait_timer;
    public static double z_km_podacha;
    public static ArrayAdapter<String> zakaz_adapter;
    public static int zakaz_beznal;
    public static int zakaz_bonus;
    public static boolean zakaz_bonus_time_active;
    public static String zakaz_bonus_time_count = "";
    public static String zakaz_bonus_time_min = "";
    public static int zakaz_index;
    public static TextView zakaz_info;
    public static Message zakaz_message;
    public static int zakaz_online;
    public static String zakaz_param = "";
    public static boolean zakaz_param_active;
    public static int zakaz_partner;
    public static int zakaz_pay;
    public static int zakaz_pred;
    public static String zakaz_rating = "";
    public static String zakaz_remark = "";
    public static boolean zakaz_remark_active;
    public static int zakaz_summa;
    public static String zakaz_tarif = "";
    public static Button zakaz_title;
    public static int zakaz_wait_time = 5;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Main.module_zakaz_active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // my_find is cleared both here and on resume, so it never carries over from an earlier
        // visit to this screen.
        Main.module_zakaz_active = false;
        my_find = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Main.module_zakaz_active = true;
        my_find = false;
        // Statuses 1, 2 and 3 set start_work, but no status clears it here. Statuses other than 0
        // and 8 hide the reload button while this screen is open. window_close shows it again for
        // the same statuses.
        if (Main.gps_zakaz_status == 1 || Main.gps_zakaz_status == 2 || Main.gps_zakaz_status == 3) { start_work = true; }
        if (Main.gps_zakaz_status != 0 && Main.gps_zakaz_status != 8) {
            try {
                Main.b_zakaz_reload.setVisibility(View.GONE);
                // Language index 0, 1 and 2 each pick a label. Any other index leaves the button
                // text unchanged.
                if (Main.my_lang == 0) { Main.b_zakaz_reload.setText("Вернуться к заказу"); }
                if (Main.my_lang == 1) { Main.b_zakaz_reload.setText("Відкрити замовлення"); }
                if (Main.my_lang == 2) { Main.b_zakaz_reload.setText("Open order"); }
                Main.title_taksometr_summa = "";
            } catch (Exception e) { }
        }
        // When width equals height, neither branch fires and swipe_size stays 0. In every other
        // case swipe_size takes the width in pixels.
        try {
            swipe_size = 0;
            if (getResources().getDisplayMetrics().widthPixels < getResources().getDisplayMetrics().heightPixels) { swipe_size = getResources().getDisplayMetrics().widthPixels; }
            if (getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels) { swipe_size = getResources().getDisplayMetrics().widthPixels; }
        } catch (Exception e) {
        }
    }

    /**
     * Menu size code: 1 gives 48 dp, 2 gives 32 dp, and any other value gives 64 dp. The dp value
     * becomes pixels with density plus 0.5f, which rounds to the nearest pixel; at density 2.0, 48
     * dp gives 96.5 and ends as 96 px.
     */
    public void set_menu_size(int size) {
        try {
            int add_size = 64;
            if (size == 1) { add_size = 48; }
            if (size == 2) { add_size = 32; }

            LinearLayout.LayoutParams set_settings = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int size_px = (int) (add_size * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
            set_settings.gravity = Gravity.CENTER_HORIZONTAL;
            set_settings.width = size_px;
            set_settings.height = size_px;

            b_time2.setLayoutParams(set_settings);
            b_time5.setLayoutParams(set_settings);
            b_time10.setLayoutParams(set_settings);
            b_time15.setLayoutParams(set_settings);
            action_other_image.setLayoutParams(set_settings);
            action_call_image.setLayoutParams(set_settings);
            action_navigator_image.setLayoutParams(set_settings);
            action_menu_image.setLayoutParams(set_settings);

            set_settings = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            size_px = (int) (add_size * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
            set_settings.gravity = Gravity.CENTER_HORIZONTAL;
            set_settings.width = size_px;
            set_settings.height = size_px;
            set_settings.weight = 0;

            b_back.setLayoutParams(set_settings);
            b_menu.setLayoutParams(set_settings);

            set_settings = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            size_px = (int) (add_size * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
            set_settings.gravity = Gravity.CENTER_HORIZONTAL;
            set_settings.height = size_px;
            set_settings.weight = 1;
            // The title gets a 5 dp margin on each side, so at density 3.0 this gives 15.5 and
            // ends as 15 px. Weight 1 lets the title take the width left beside the fixed-size
            // back and menu buttons, which use weight 0.
            int level = (int) ((5 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f));
            set_settings.setMargins(level, 0, level, 0);

            zakaz_title.setLayoutParams(set_settings);
        } catch (Exception e) {
        }
    }

    /**
     * Each step sits in its own try, so a failure in one step does not skip the later ones. Timers
     * are stopped before finish(), so no task keeps sending commands for a closed screen.
     */
    public void window_close() {
        try {
            if (Main.gps_zakaz_status != 0 && Main.gps_zakaz_status != 8) {
                Main.b_zakaz_reload.setVisibility(View.VISIBLE);
                if (Main.my_lang == 0) { Main.b_zakaz_reload.setText("Вернуться к заказу"); }
                if (Main.my_lang == 1) { Main.b_zakaz_reload.setText("Відкрити замовлення"); }
                if (Main.my_lang == 2) { Main.b_zakaz_reload.setText("Open order"); }

                try {
                    // This runs only while taksometr_active, and before Main.title_taksometr_summa
                    // is cleared.
                    if (taksometr_active) { b_summa_click(); }
                } catch (Exception e) { }

                Main.title_taksometr_summa = "";
                try { Main.filter_reload_zakaz(); } catch (Exception e) { }
            } else {
                // Status 0 or 8 with an empty Main.active_zakaz_id sends "zakaz_otkaz". An order
                // id that is already set sends nothing.
                if (Main.active_zakaz_id.length() == 0) { Main.send_cmd("zakaz_otkaz"); }
            }

            try { stop_all_timer(); } catch (Exception e) { }

            try { Main.b_zakaz_title.setVisibility(View.GONE); } catch (Exception e) { }
            Main.player_stop();
            finish();
        } catch (Exception e) { }
    }

    @Override
    public void onBackPressed() { window_close(); }

    public void b_back_click(View v) { window_close(); }

    public static int CALL_PERMISSION_CODE = 3;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The number passed to call_phone_show is not kept. After a grant this dials
        // Main.zakaz_client_mobil. A denied or cancelled request, which has an empty grantResults,
        // places no call.
        if (requestCode == CALL_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + Main.zakaz_client_mobil));
                startActivity(callIntent);
            } catch (Exception e) { }
        }
    }

    /**
     * Without CALL_PHONE this only asks for it and returns. The call is then made from
     * onRequestPermissionsResult under the same CALL_PERMISSION_CODE.
     */
    public void call_phone_show(String mobil) {
        try {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, CALL_PERMISSION_CODE);
                Log.d(">>>>>>>ERROR", "Permission IMEI Not Granted");
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + mobil));
                startActivity(callIntent);
            }
        } catch (Exception e) { }
    }

    /**
     * map_id picks the target package, while Main.map_select_id picks the request format. Both are
     * compared by prefix, since indexOf == 0 means the id starts with that text. If no app with
     * map_id can handle the intent, startActivityForResult throws and the catch only prints the
     * trace.
     */
    public void open_map_list_geo(String map_id, String geo_info) {
        try {
            String scale = "17";
            String query = "(primary+marker)";

            if (Main.map_select_id.indexOf("cityguide") == 0) {
                scale = "22"; query = geo_info;
            }

            if (Main.map_select_id.indexOf("com.google.android.apps.maps") == 0) {
                query = geo_info;
            }

            if (Main.map_select_id.indexOf("ru.yandex.yandexnavi") == 0) {
                query = geo_info;
            }

            if (Main.map_select_id.indexOf("ru.yandex.yandexmaps") == 0) {
                query = geo_info;
            }

            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage(map_id);
            i.putExtra(Intent.EXTRA_TITLE, "Sample Taxi Marker");

            // This branch replaces the VIEW data with a SEND command, so the scale of 22 set above
            // does not reach this app. Commas become spaces, so "cgcmd setroute 1 50.45,30.52" is
            // sent as "cgcmd setroute 1 50.45 30.52".
            if (Main.map_select_id.indexOf("cityguide") == 0) {
                String geo_info_cg = "cgcmd setroute 1 " + geo_info;

                geo_info_cg = geo_info_cg.replace(",", " ");
                try {
                    i.setAction(Intent.ACTION_SEND);
                    i.setType("vnd.android.cursor.item/vnd.net.probki.cityguide.cmd");
                    i.putExtra(Intent.EXTRA_TEXT, geo_info_cg);
                } catch (Exception _ex) { }
            } else {
                i.putExtra("de.k3b.POIS", "<poi ll='" + geo_info + "'/>\n<poi ll='" + geo_info + "' n='Sample Taxi Marker' \n link='https://taxi.example' \n d='Sample Taxi Marker' />");
                // With other apps the default query is "(primary+marker)". For the listed prefixes
                // the query is the point itself, so geo_info "50.45,30.52" gives
                // "geo:50.45,30.52?q=50.45,30.52&z=17".
                i.setDataAndType(Uri.parse("geo:" + geo_info + "?q=" + query + "&z=" + scale), null);
            }
            startActivityForResult(i, 1313);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Sends the swipe command on each tick, stops itself after 35 ticks
    private static class SWIPE_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                swipe_count++;

                if (swipe_count < 35) {
                    send_cmd_swipe("<cmd>swipe</cmd>");
                } else {
                    if (swipe_timer != null) {
                        swipe_timer.cancel();
                        swipe_timer = null;
                        swipe_count = 0;
                    }
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Sends "update_path" on every tick and never stops itself, so it runs until its Timer is
     * cancelled elsewhere. The catch keeps one failed send from ending the Timer thread.
     */
    private static class PATH_TIMER extends TimerTask {
        @Override
        public final void run() {
            try { send_cmd_path("update_path"); } catch (Exception e) { }
        }
    }

    // Counts waiting ticks, updates the progress percentage and finishes once wait_count is reached
    private static class WAIT_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                wait_now++;

                try {
                    if (wait_count>0) { wait_proc = (wait_now * 100) / wait_count; }
                } catch (Exception e) { }

                if (wait_now >= wait_count) {
                    // The timer is cancelled before "finish_wait" is sent, so the final command
                    // goes out once, not on later ticks. wait_now is not reset here.
                    if (wait_timer != null) {
                        wait_timer.cancel();
                        wait_timer = null;
                    }
                    send_cmd_wait("finish_wait");
                } else {
                    send_cmd_wait("update_wait");
                }
            } catch (Exception e) { }
        }
    }
}
