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
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.List;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import android.widget.Toast;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;

/**
 * All state is static, so the static timer tasks below can reach it without an instance. It also
 * outlives any one activity, which is why the lifecycle methods reset the flags themselves.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static RelativeLayout Map_Form;
    public static PATH_TIMER PATH_TIMER_FUNC;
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
    public static Handler path_handler;
    public static Message path_message;
    public static Timer path_timer;
    public static int[] path_x;
    public static double[] path_x2;
    public static int[] path_y;
    public static double[] path_y2;
    public static String[] points_address;
    public static int[] points_x;
    public static double[] points_x2;
    public static int[] points_y;
    public static double[] points_y2;
    public static TableLayout remark_table;
    public static boolean start_work;
    public static float swipe_dx;
    public static float swipe_dy;
    public static Handler swipe_handler;
    public static Message swipe_message;
    public static int swipe_move;
    public static int swipe_size;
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
    public static Handler wait_handler;
    public static Message wait_message;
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

    /**
     * Asks for confirmation and, on yes, sends the blacklist command for order z_id. Cancel, back
     * or a tap outside closes it without sending anything.
     */
    public void car_client_blacklist(String z_id) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)  dialog_layout.findViewById(R.id.diag_form);
        // Only Theme_Day 1, 2 and 3 set a background. Any other value leaves the layout's own
        // drawable.
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        final Button button_no = (Button)   dialog_layout.findViewById(R.id.button_no);
        final Button button_yes = (Button)  dialog_layout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_delete_color);
        button_yes.setTextColor(Main.theme_button_delete_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);
        // setStateListAnimator(null) removes the button's default pressed-state elevation
        // animation, so the fixed theme elevation stays in effect. Any Exception from these calls
        // is ignored, and the dialog still opens with the colors already applied.
        try{
            button_yes.setElevation(Main.theme_elevation);
            button_no.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        }catch(Exception e){}
        // Kept in a static field, so it refers to the image view of the most recently built
        // blacklist dialog until the next one replaces it.
        dialog_image = (ImageView)  dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        final TextView message = (TextView) dialog_layout.findViewById(R.id.message);
        final TextView title = (TextView)   dialog_layout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String button_yes_text  = "";
        String button_no_text   = "";
        String message_text     = "";
        // Only my_lang 0, 1 and 2 fill these strings. Any other value leaves the message and
        // buttons empty.
        if(Main.my_lang == 0){
            button_yes_text = "Да";
            button_no_text  = "X";
            message_text    = "Добавить клиента в черный список?<br><br>Заказы от данного клиента вам больше не будут предлагаться.";
        }
        if(Main.my_lang == 1){
            button_yes_text = "Так";
            button_no_text  = "X";
            message_text    = "Додати клієнта до чорного списку?<br><br>Замовлення від цього клієнта вам більше не пропонуватимуться.";
        }
        if(Main.my_lang == 2){
            button_yes_text = "Yes";
            button_no_text  = "X";
            message_text    = "Add the client to the blacklist?";
        }

        if (Main.Theme_Day == 1){
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2){
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3){
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        // The text goes through Html.fromHtml, which is what turns the <br><br> in the message
        // into line breaks. A plain setText would show the tags literally.
        message.setText(  Html.fromHtml(Main.my_text_start + message_text + Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start + button_yes_text + Main.my_text_end));
        button_no.setText( Html.fromHtml(Main.my_text_start + button_no_text + Main.my_text_end));
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // z_id is placed between the tags as given, with no escaping. The toast only
                // confirms that the request was sent, not that it succeeded.
                Main.send_cmd("set_car_client_blacklist|<z_id>" + z_id + "</z_id>");
                if(Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if(Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if(Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");
                dialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background lets the themed layout drawable show as the dialog's
        // visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // The view must be set before show().
        dialog.setView(dialog_layout);
        dialog.show();
    }

    /**
     * Opens the rating dialog for order z_id: five stars, a review text field and favorite/lock
     * options. OK sends the rating and text, and X or a tap outside discards them.
     */
    public void show_otzuv(String z_id){
        // Reset the shared Main state on every open so a previous dialog's stars, favorite or lock
        // choice never carries over. The listeners below read these fields, not local copies.
        Main.otzuv_lock_add = 0;
        Main.otzuv_favorite_add = 0;
        Main.otzuv_rating_z_id = z_id;
        Main.otzuv_rating_level = 0;
        Main.otzuv_rating_lock = 0;
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View dialog_layout = getLayoutInflater().inflate(R.layout.rating_layout, null);
        if (Main.Theme_Day == 1) dialog_layout.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) dialog_layout.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) dialog_layout.setBackgroundResource(R.drawable.test_night);
        final Button button_no = (Button)   dialog_layout.findViewById(R.id.button_no);
        final Button button_yes = (Button)  dialog_layout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);
        try{
            button_yes.setElevation(Main.theme_elevation);
            button_no.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        }catch(Exception e){}
        final TextView title = (TextView) dialog_layout.findViewById(R.id.title);

        final ImageView rating_image1 = (ImageView) dialog_layout.findViewById(R.id.rating_image1);
        final ImageView rating_image2 = (ImageView) dialog_layout.findViewById(R.id.rating_image2);
        final ImageView rating_image3 = (ImageView) dialog_layout.findViewById(R.id.rating_image3);
        final ImageView rating_image4 = (ImageView) dialog_layout.findViewById(R.id.rating_image4);
        final ImageView rating_image5 = (ImageView) dialog_layout.findViewById(R.id.rating_image5);

        LinearLayout rating_fon1 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon1);
        LinearLayout rating_fon2 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon2);
        LinearLayout rating_fon3 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon3);
        LinearLayout rating_fon4 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon4);
        LinearLayout rating_fon5 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon5);

        rating_image1.setImageResource(R.drawable.image_rating_uncheck);
        rating_image2.setImageResource(R.drawable.image_rating_uncheck);
        rating_image3.setImageResource(R.drawable.image_rating_uncheck);
        rating_image4.setImageResource(R.drawable.image_rating_uncheck);
        rating_image5.setImageResource(R.drawable.image_rating_uncheck);

        final EditText rating_edit = (EditText) dialog_layout.findViewById(R.id.otzuv);
        final ListView list = (ListView)        dialog_layout.findViewById(R.id.list);
        // The option list starts hidden.
        list.setVisibility(View.GONE);
        if (Main.Theme_Day == 1){
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2){
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3){
            title.setTextColor(Main.theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_night);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_night);
        }
        // Clear before re-adding so repeated opens keep exactly two entries instead of growing.
        Main.otzuv_id_list.clear();
        Main.otzuv_type_list.clear();
        Main.otzuv_data_list.clear();

        String button_yes_text  = "";
        String button_no_text   = "";
        String title_text       = "";

        String message_favorite = "";
        String message_lock     = "";
        if(Main.my_lang == 0){
            button_yes.setText("OK");
            button_no.setText("X");
            message_favorite        = "Добавить в избранные";
            message_lock            = "Блокировать авто";
        }
        if(Main.my_lang == 1){
            button_yes.setText("OK");
            button_no.setText("X");
            message_favorite        = "Додати до обраних";
            message_lock            = "Блокувати авто";
        }
        if(Main.my_lang == 2){
            button_yes.setText("OK");
            button_no.setText("X");
            message_favorite        = "Add to favorites";
            message_lock            = "Block auto";
        }
        // The three lists are parallel: the id, text and type for one row share the same index, so
        // they must always be added to together. The type picks the row icon and check: "1" is
        // favorite, "2" is lock.
        Main.otzuv_id_list.add("1");
        Main.otzuv_data_list.add(message_favorite);
        Main.otzuv_type_list.add("1");

        Main.otzuv_id_list.add("2");
        Main.otzuv_data_list.add(message_lock);
        Main.otzuv_type_list.add("2");

        // Rebuilt on every open and stored in the static field, replacing the adapter of any
        // earlier dialog.
        otzuv_adapter = new ArrayAdapter<String>(Zakaz.this, R.layout.row_menu_layout, otzuv_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row;
                final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                final TextView titleTextView    = (TextView)    row.findViewById(R.id.title);
                final ImageView thumbImageView  = (ImageView)   row.findViewById(R.id.image);
                final ImageView check_image     = (ImageView)   row.findViewById(R.id.image2);
                check_image.setVisibility(View.GONE);

                if (Main.Theme_Day == 1) titleTextView.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) titleTextView.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) titleTextView.setTextColor(Main.theme_text_color_night);

                // A type that does not parse as an integer stays 0. The row then shows its text
                // with no icon and no check mark.
                int image_id = 0;
                try{
                    image_id = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                }catch(Exception e){}
                if(image_id == 0){
                    thumbImageView.setImageResource(0);
                }
                titleTextView.setText(  Html.fromHtml(Main.otzuv_data_list.elementAt(position).toString()));
                if(image_id == 1) {
                    thumbImageView.setImageResource(R.drawable.image_driver_favorite);
                    if (Main.otzuv_favorite_add == 1) check_image.setImageResource(Main.theme_image_check);
                    else  check_image.setImageResource(Main.theme_image_uncheck);
                    check_image.setVisibility(View.VISIBLE);
                }
                if(image_id == 2){
                    thumbImageView.setImageResource(R.drawable.image_driver_lock2);
                    if (Main.otzuv_lock_add == 1) check_image.setImageResource(Main.theme_image_check_red);
                    else  check_image.setImageResource(Main.theme_image_uncheck);
                    check_image.setVisibility(View.VISIBLE);
                }
                return row;
            }
        };
        list.setAdapter(otzuv_adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Ignore clicks with no valid position or when the list has no entries. An
                    // exception here also just ends the click.
                    if ((position == -1) || (Main.otzuv_data_list.size() <= 0)) return;
                } catch (Exception e) {
                    return;
                }
                int image_id = 0;
                try {
                    try {
                        image_id = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                    } catch (Exception e){
                    }
                    // Favorite and lock are exclusive. Turning one on clears the other, and
                    // tapping the active one clears it, so both may end at 0 but never both at 1.
                    if(image_id == 1){
                        if (Main.otzuv_favorite_add == 1) Main.otzuv_favorite_add = 0;
                        else{
                            Main.otzuv_favorite_add = 1;
                            Main.otzuv_lock_add = 0;
                        }
                        Main.otzuv_adapter.notifyDataSetChanged();
                    }
                    if(image_id == 2){
                        if (Main.otzuv_lock_add == 1) Main.otzuv_lock_add = 0;
                        else{
                            Main.otzuv_lock_add = 1;
                            Main.otzuv_favorite_add = 0;
                        }
                        Main.otzuv_adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Only my_lang 0, 1 and 2 set the title and hint. Other values leave the title empty and
        // the OK/X labels blank.
        if(Main.my_lang == 0){
            button_yes_text         = "OK";
            button_no_text          = "X";
            title_text              = "Отзыв";
            rating_edit.setHint("Напишите отзыв...");
        }
        if(Main.my_lang == 1){
            button_yes_text         = "OK";
            button_no_text          = "X";
            title_text              = "Відгук";
            rating_edit.setHint("Напишіть відгук...");
        }
        if(Main.my_lang == 2){
            button_yes_text         = "OK";
            button_no_text          = "X";
            title_text              = "Review";
            rating_edit.setHint("Write a review...");
        }
        if (Main.Theme_Day == 1){
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2){
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3){
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_night);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_night);
        }
        title.setText(Html.fromHtml(title_text));
        button_yes.setText(button_yes_text);
        button_no.setText(button_no_text);

        rating_image1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this star.
                // ACTION_UP is also consumed, and any other action returns false. Pressing star n
                // fills stars 1 to n and empties the rest, so tapping star 3 after star 5 lowers
                // the level to 3.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 1;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 2;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 3;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 4;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 5;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_check);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });


        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rating_re_text = Main.correct_str(rating_edit.getText().toString());
                // The rating is whatever star was last pressed, and 0 if none was. z_id comes from
                // Main.otzuv_rating_z_id, set when the dialog opened, not from the method
                // argument. z_close is always 0 from this dialog. Only the text goes through
                // Main.correct_str before being placed between the tags.
                Main.send_cmd("set_car_client_otzuv|<rating>"+Integer.toString(Main.otzuv_rating_level)+"</rating><otzuv>"+rating_re_text+"</otzuv><z_id>"+Main.otzuv_rating_z_id+"</z_id><z_close>0</z_close>");
                if(Main.my_lang == 0) Main.show_message_ast("Спасибо за Ваш отзыв.");
                if(Main.my_lang == 1) Main.show_message_ast("Дякуємо за Ваш відгук.");
                if(Main.my_lang == 2) Main.show_message_ast("Thanks for your feedback.");
                // Hide the keyboard before dismissing so it does not stay open over the activity.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rating_edit.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        // Ask for the keyboard to appear with the dialog, since the review text field is the main
        // input.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // Focus is requested after show(), once the layout is attached to the dialog window, so
        // the keyboard targets the review field.
        rating_edit.requestFocus();
    }

    /**
     * Asks whether urgent help is needed. Yes sends the driver's current position with car_help.
     */
    public void show_car_help() {
        // Built with create() rather than show(), so the window background and the view can be set
        // before it appears. It is final so the click listeners can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent, so the root's XML layout params are not applied until setView
        // attaches it to the dialog.
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        // Only Theme_Day values 1, 2 and 3 set a background; any other value keeps the layout's
        // own. This dialog puts it on the inflated root, while the other dialogs put it on
        // diag_form.
        if (Main.Theme_Day == 1) dialogLayout.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) dialogLayout.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) dialogLayout.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_delete_color);
        to_order.setTextColor(Main.theme_button_delete_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        // Any exception here is swallowed. Backgrounds and text colors set above stay applied, and
        // only the elevation and animator setup is skipped.
        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            // A null state list animator removes the default press animation, which would
            // otherwise change elevation on touch and override theme_elevation.
            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        // Resource id 0 clears any image, and GONE removes the view from the layout, so none of
        // these dialogs shows an image.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        // Themes 1 and 2 share the day text color; only theme 3 uses the night color.
        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            message.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            message.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            message.setTextColor(Main.theme_text_color_night);
        }

        String text2 = "";
        String text3 = "";
        String text4 = "";

        // Only languages 0, 1 and 2 fill the texts. Any other my_lang leaves the message and both
        // button labels empty.
        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "Вам срочно нужна помощь?<br>К Вам будут направлены ближайшие водители?";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "Вам терміново потрібна допомога?<br>До Вас будуть направлені найближчі водії?";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "Do you need help urgently?<br>Will the nearest drivers be sent to you?";
            text3 = "X";
        }

        title.setVisibility(View.GONE);
        // Html.fromHtml turns each <br> into a line break. Unlike the other dialogs, this text is
        // not wrapped in my_text_start/my_text_end, and the Yes label is set as plain text.
        message.setText(Html.fromHtml(text4));
        to_order.setText(text2);

        no_order.setText(text3);

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are read when Yes is pressed, not when the dialog opens, so the
                // latest Main.lat_pos/lon_pos are sent. Double.toString always uses a dot, e.g.
                // 50.45 and 30.52 give "car_help|50.45|30.52|", with a trailing separator.
                String cmd = "car_help|"+Double.toString(Main.lat_pos)+"|"+Double.toString(Main.lon_pos)+"|";
                Main.send_cmd(cmd);

                // The dialog is dismissed only after send_cmd returns. An exception from that call
                // would leave the dialog open.
                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A transparent window background makes the themed drawable of the layout the only visible
        // frame, instead of the default dialog panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside closes the dialog without sending anything, the same outcome as pressing
        // X.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether to disturb the client. Yes sends car_zakaz_alarm and shows a waiting notice.
     */
    public void show_alarm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        // Same three themes as show_car_help, but the background goes on diag_form rather than the
        // root.
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_active_color);
        to_order.setTextColor(Main.theme_button_active_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>Потревожить клиента?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>Потурбувати клієнта?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>Disturb the client?<br>";
            text3 = "X";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        // The markup in my_text_start and my_text_end surrounds all three texts before Html
        // parsing, so the message and both button labels are styled alike. For example, "X"
        // becomes my_text_start + "X" + my_text_end.
        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_zakaz_alarm";
                Main.send_cmd(cmd);

                // The waiting notice appears only for languages 0 to 2, and it is shown before the
                // dialog closes.
                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether to connect the driver with the client. Yes sends car_connect_client and shows
     * the same waiting notice.
     */
    public void show_conference() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_active_color);
        to_order.setTextColor(Main.theme_button_active_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>C\u043e\u0435\u0434\u0438\u043d\u0438\u0442\u044c Вас с клиентом?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>З'єднати Вас з клієнтом?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>Connect you with a client?<br>";
            text3 = "X";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_connect_client";
                Main.send_cmd(cmd);

                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether to refuse the order. Yes sends car_zakaz_otkaz. The Yes button uses the delete
     * colors, as in show_car_help.
     */
    public void show_zakaz_cancel() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_delete_color);
        to_order.setTextColor(Main.theme_button_delete_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>Отказаться от заказа?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>Відмовитися від замовлення?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>Cancel the order?<br>";
            text3 = "X";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_zakaz_otkaz";
                Main.send_cmd(cmd);

                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether the client is not responding. Yes sends car_zakaz_client_noanswer, and the Yes
     * button uses the delete colors.
     */
    public void show_zakaz_noanswer() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_delete_color);
        to_order.setTextColor(Main.theme_button_delete_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>Клиент не отвечает?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>Клієнт не відповідає?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>The client does not respond?<br>";
            text3 = "X";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_zakaz_client_noanswer";
                Main.send_cmd(cmd);

                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }
    
	/**
	 * Asks whether the client refused. Confirming sends "car_zakaz_client_cancel". The buttons use
	 * the delete colours.
	 */
	public void show_zakaz_otkaz() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		// Inflated without a parent, so the root's layout params are ignored. The AlertDialog
		// sizes the view once setView attaches it.
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    // Theme_Day 1, 2 and 3 select day, center and night backgrounds. Any other value keeps the
	    // layout's own background.
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_delete_color);
	    button_yes.setTextColor(Main.theme_button_delete_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    // setElevation and setStateListAnimator are caught together. If either throws an
	    // Exception, the rest are skipped and the buttons keep their default depth, but the dialog
	    // is still shown.
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	// The button's default state-list animator drives elevation on press. Clearing it
	    	// keeps the theme_elevation set above from being overridden.
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    // Each dialog clears and hides the image slot, leaving only the message and buttons
	    // visible.
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		// The title view is hidden in every dialog here. It still gets the theme text colour
		// below.
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	// Main.my_lang 0, 1 and 2 pick Russian, Ukrainian and English. Any other value keeps the
	 	// defaults set above for the message and both button labels. The same rule applies to the
	 	// waiting toast in the click handler.
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "<br>Клиент отказался?<br>"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "<br>Клієнт відмовився?<br>"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "<br>Did the client refuse?<br>"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    // The center theme reuses the day text colour. Only theme 3 switches to the night colour.
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		// The message and labels are wrapped in Main.my_text_start and my_text_end and parsed as
		// HTML. The <br> tags in msg put a blank line above and below the question.
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	// The dialog closes right after the request is queued. Only a waiting toast is shown
	    	// here, and the result is not awaited in this handler.
	    	Main.send_cmd("car_zakaz_client_cancel"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};
	    	
	       	dialog.dismiss();
	      }
	    });
		
		// X only dismisses. Nothing is sent to the server.
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		// A transparent window background makes diag_form's themed drawable the only visible frame
		// around the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// A touch outside dismisses the dialog like X does, so no command is sent.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
	
	/**
	 * Asks whether the client did not come out. Confirming sends "car_zakaz_cancel". The buttons
	 * use the same delete colours as show_zakaz_otkaz.
	 */
	public void show_zakaz_ball() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_delete_color);
	    button_yes.setTextColor(Main.theme_button_delete_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "<br>Клиент не вышел?<br>"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "<br>Клієнт не вийшов?<br>"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "<br>The client did not leave the house?<br>"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	Main.send_cmd("car_zakaz_cancel"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};
	    	
	       	dialog.dismiss();
	      }
	    });
		
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
	
	
	/**
	 * Asks about a route extension. Confirming sends "new_ars_client". The yes button uses the
	 * active colours instead of the delete colours.
	 */
	public void show_ars() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_active_color);
	    button_yes.setTextColor(Main.theme_button_active_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "<br>Продление маршрута?<br>"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "<br>Продовження маршруту?<br>"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "<br>Route extension?<br>"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	Main.send_cmd("new_ars_client"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};
	    	
	       	dialog.dismiss();
	      }
	    });
		
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
	
	/**
	 * Asks whether the driver is finishing the current order and wants nearby orders offered for
	 * booking. Confirming sends "car_zakaz_reserv".
	 */
	public void show_reserve() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_active_color);
	    button_yes.setTextColor(Main.theme_button_active_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	// These messages have no <br> padding, unlike the other three dialogs, so the longer text
	 	// starts on the first line.
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "Вы уже завершаете текущий заказ и готовы, чтобы Вам система предлагала ближайшие заказы для бронирования?"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "Ви вже завершуєте поточне замовлення і готові, щоб Вам система пропонувала найближчі замовлення для бронювання?"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "Are you already completing your current order and are you ready for the system to offer you upcoming orders for booking?"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	Main.send_cmd("car_zakaz_reserv"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};

	       	dialog.dismiss();
	      }
	    });
		
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}

    /**
     * Asks for confirmation before sending "car_zakaz_last". Only "Да"/"Так"/"Yes" sends anything;
     * X or a tap outside just closes the dialog.
     */
    public void show_last() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        // Theme_Day values 1, 2 and 3 pick the day, center and night backgrounds. Any other value
        // keeps the layout's own background.
        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        // Exceptions from these styling calls are swallowed, so the dialog still opens with
        // default button elevation.
        try {

            button_yes.setElevation((float) Main.theme_elevation);
            button_no.setElevation((float) Main.theme_elevation);
            // Removing the state list animator keeps the pressed state from replacing the fixed
            // elevation set just above.
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);

        } catch (Exception ef) { }

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        // Resource 0 clears any image, and GONE frees its space, because the shared layout is used
        // here as a text-only dialog.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView) dialogLayout.findViewById(R.id.message);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String no_text="";
        String yes_text="";
        String msg_text="";

        // If my_lang is not 0, 1 or 2, all three strings stay empty and the dialog shows blank
        // text and buttons.
        if (Main.my_lang==0)
        {
            no_text="X";
            yes_text="Да";
            msg_text="После завершения текущего заказа Вам не будет установлен статус 'Свободен' и не будет предложен ближайший заказ?";
        }
        if (Main.my_lang==1)
        {
            no_text="X";
            yes_text="Так";
            msg_text="Після завершення поточного замовлення Вам не буде встановлено статус 'Вільний' і не буде запропоновано найближче замовлення?";
        }
        if (Main.my_lang==2)
        {
            no_text="X";
            yes_text="Yes";
            msg_text="After completing the current order, your status will not be set to 'Free' and you will not be offered the next order?";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        // The center theme uses the day text color; only theme 3 switches to the night color.
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        // The text is parsed as HTML between Main's start and end wrappers, so markup inside
        // msg_text is interpreted rather than shown literally.
        message.setText(Html.fromHtml(Main.my_text_start+msg_text+Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start+yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+no_text+Main.my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toast only confirms that the command was sent. No reply is awaited here.
                Main.send_cmd("car_zakaz_last");

                if (Main.my_lang==0) { Main.show_message_ast("Ждите, запрос отправлен..."); }
                if (Main.my_lang==1) { Main.show_message_ast("Чекайте, запит відправлено..."); }
                if (Main.my_lang==2) { Main.show_message_ast("Please wait, request has been sent..."); }

                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // A transparent window background lets the layout's own drawable show without the default
        // dialog frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside cancels the dialog just like X, with no command sent.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();


    }

    /**
     * Toggles waiting ("prostoy"). The question reflects prostoy_stop at build time: false offers
     * to stop, true offers to start.
     */
    public void show_prostoy() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        try {

            button_yes.setElevation((float) Main.theme_elevation);
            button_no.setElevation((float) Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);

        } catch (Exception ef) { }

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView) dialogLayout.findViewById(R.id.message);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String no_text="";
        String yes_text="";
        String msg_text="";

        // msg_text starts empty, so += here is the same as assigning it.
        if (Main.prostoy_stop==false){
            if (Main.my_lang==0)
            {
                msg_text+="Остановить простой?";
            }
            if (Main.my_lang==1)
            {
                msg_text+="Зупинити очікування?";
            }
            if (Main.my_lang==2)
            {
                msg_text+="Stop waiting?";
            }
        }
        else
        {
            if (Main.my_lang==0)
            {
                msg_text+="Включить простой?";
            }
            if (Main.my_lang==1)
            {
                msg_text+="Увімкнути очікування?";
            }
            if (Main.my_lang==2)
            {
                msg_text+="Enable Wait?";
            }
        }

        if (Main.my_lang==0)
        {
            // The <br> tags pad the short question with a blank line above and below once
            // Html.fromHtml parses it. They are added only for known languages.
            msg_text="<br>"+msg_text+"<br>";
            no_text="X";
            yes_text="Да";
        }
        if (Main.my_lang==1)
        {
            msg_text="<br>"+msg_text+"<br>";
            no_text="X";
            yes_text="Так";
        }
        if (Main.my_lang==2)
        {
            msg_text="<br>"+msg_text+"<br>";
            no_text="X";
            yes_text="Yes";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        message.setText(Html.fromHtml(Main.my_text_start+msg_text+Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start+yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+no_text+Main.my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The local flag is flipped before the command is sent, with no wait for a server
                // reply. The next dialog therefore offers the opposite action even if the request
                // fails.
                if (Main.prostoy_stop==false) {
                    Main.prostoy_stop=true;
                    Main.send_cmd("set_prostoy_stop_event");
                }
                else
                {
                    Main.prostoy_stop=false;
                    Main.send_cmd("set_prostoy_start_event");
                }

                if (Main.my_lang==0) { Main.show_message_ast("Ждите, запрос отправлен..."); }
                if (Main.my_lang==1) { Main.show_message_ast("Чекайте, запит відправлено..."); }
                if (Main.my_lang==2) { Main.show_message_ast("Please wait, request has been sent..."); }

                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();


    }

    /**
     * Asks the server to call the driver back at my_mobil. An empty number sends nothing and only
     * shows "not defined".
     */
    public void show_callback()
    {
        // Any exception, including a null my_mobil, is swallowed, and then no message appears at
        // all.
        try
        {
            String msg_text="";

            if (Main.my_mobil.length()>0)
            {
                // The payload is the command name, then '|', then the number and Main.my_id inside
                // <mobil> and <id> tags.
                Main.send_cmd("sys_car_callback|<mobil>"+Main.my_mobil+"</mobil><id>"+Main.my_id+"</id>");

                if (Main.my_lang==0)
                {
                    msg_text="Запрос отправлен. Ожидайте звонок...";
                }
                if (Main.my_lang==1)
                {
                    msg_text="Запит відправлено. Чекайте на дзвінок...";
                }
                if (Main.my_lang==2)
                {
                    msg_text="Request sent. Wait for the call...";
                }

            }
            else
            {
                if (Main.my_lang==0)
                {
                    msg_text="Номер не определен.";
                }
                if (Main.my_lang==1)
                {
                    msg_text="Номер не визначено.";
                }
                if (Main.my_lang==2)
                {
                    msg_text="The number is not defined.";
                }
            }
            Main.show_message_ast(msg_text);
        }
        catch (Exception err){}
    }

    /**
     * Dials the support operator through call_phone_show. An empty number shows "not defined"
     * instead of dialing.
     */
    public void show_call_operator()
    {
        if (Main.my_support_mobil_operator.length()>0)
        {
            call_phone_show(Main.my_support_mobil_operator);
        }
        else
        {
            String msg_text="";
            if (Main.my_lang==0)
            {
                msg_text="Номер не определен.";
            }
            if (Main.my_lang==1)
            {
                msg_text="Номер не визначено.";
            }
            if (Main.my_lang==2)
            {
                msg_text="The number is not defined.";
            }
            Main.show_message_ast(msg_text);
        }
    }

    /**
     * Shown when no navigation app has been chosen for passing the address. "Yes" opens the
     * navigator choice through show_navigator.
     */
    public void show_navigator_query() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        try {

            button_yes.setElevation((float) Main.theme_elevation);
            button_no.setElevation((float) Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);

        } catch (Exception ef) { }

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView) dialogLayout.findViewById(R.id.message);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String no_text="";
        String yes_text="";
        String msg_text="";

        if (Main.my_lang==0)
        {
            no_text="X";
            yes_text="Да";
            msg_text="Не выбрана навигационная система для передачи адреса. Открыть настройки?";
        }
        if (Main.my_lang==1)
        {
            no_text="X";
            yes_text="Так";
            msg_text="Не вибрано навігаційну систему для передачі адреси. Відкрити налаштування?";
        }
        if (Main.my_lang==2)
        {
            no_text="X";
            yes_text="Yes";
            msg_text="Navigation system not selected for address transmission. Open settings?";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        message.setText(Html.fromHtml(Main.my_text_start+msg_text+Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start+yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+no_text+Main.my_text_end));


        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // show_navigator runs before dismiss, so the choice opens while this dialog is
                // still on screen.
                show_navigator();
                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();
    }

    /**
     * Caches one recycled row's subviews, so getView does not repeat findViewById for every row.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    public void show_navigator() {
        try {
            // Cleared first, so reopening the dialog does not append duplicate entries to the
            // previous lists.
            map_id_list.clear();
            map_name_list.clear();
            map_image_list = null;

            // This intent only queries which installed apps handle a geo: view. It is never
            // started here, so the fixed coordinates and extras only shape the query.
            Intent mapIntent = new Intent();
            mapIntent.setAction(Intent.ACTION_VIEW);
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mapIntent.setDataAndType(Uri.parse("geo:" + 50.51444 + "," + 30.50978 + "?q=(primary+marker)&z=" + 17), null);
            mapIntent.putExtra(Intent.EXTRA_TITLE, "Example Taxi Marker");
            mapIntent.putExtra("de.k3b.POIS", "<poi ll='" + 50.51444 + "," + 30.50978 + "'/>\n" +
                    "<poi ll='" + 50.51444 + "," + 30.50978 + "' n='Example Taxi Marker' \n link='http://taxi.example' \n d='" + "Example Taxi Marker" + "' />");
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
            // ones an implicit start could reach.
            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(mapIntent, PackageManager.MATCH_DEFAULT_ONLY);
            ArrayList<String> couples = new ArrayList<String>();
            // The icon array is sized and filled in step with map_name_list and map_id_list, so
            // index i names the same app in all three. The adapter and the click handler rely on
            // this alignment.
            map_image_list = new Drawable[activities.size()];
            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo ri = activities.get(i);
                String left = ri.activityInfo.packageName;
                String right = String.valueOf(ri.activityInfo.loadLabel(getPackageManager()));
                map_name_list.add(right);
                map_id_list.add(left);
                map_image_list[i] = ri.activityInfo.applicationInfo.loadIcon(getPackageManager());
            }

            AlertDialog builder = new AlertDialog.Builder(this).create();
            LayoutInflater layoutInflater = getLayoutInflater();
            View myview = layoutInflater.inflate(R.layout.lang_layout, null);

            // Theme_Day is 1, 2 or 3. Any other value leaves the layout's own background and
            // colours.
            if (Main.Theme_Day == 1) {
                myview.setBackgroundResource(R.drawable.test_day);
            }
            if (Main.Theme_Day == 2) {
                myview.setBackgroundResource(R.drawable.test_center);
            }
            if (Main.Theme_Day == 3) {
                myview.setBackgroundResource(R.drawable.test_night);
            }
            Button button_yes = (Button) myview.findViewById(R.id.button_yes);
            Button button_no = (Button) myview.findViewById(R.id.button_no);
            button_yes.setBackgroundResource(Main.theme_button_active_color);
            button_yes.setTextColor(Main.theme_button_active_text);
            button_no.setBackgroundResource(Main.theme_button_cancel_color);
            button_no.setTextColor(Main.theme_button_cancel_text);
            // Elevation and state animator calls sit in their own try, so a failure there still
            // lets the rest of the dialog be built.
            try {
                button_yes.setElevation(Main.theme_elevation);
                button_yes.setStateListAnimator(null);
                button_no.setElevation(Main.theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) {
            }
            TextView title = (TextView) myview.findViewById(R.id.title);
            if (Main.Theme_Day == 1) {
                title.setTextColor(Main.theme_text_color_day);
            }
            if (Main.Theme_Day == 2) {
                title.setTextColor(Main.theme_text_color_day);
            }
            if (Main.Theme_Day == 3) {
                title.setTextColor(Main.theme_text_color_night);
            }
            ListView list = (ListView) myview.findViewById(R.id.list);

            // my_lang 0, 1 and 2 pick the title language. Other values keep the text from the
            // layout.
            if (Main.my_lang == 0) {
                title.setText(Html.fromHtml(Main.my_text_start + "Навигация" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 1) {
                title.setText(Html.fromHtml(Main.my_text_start + "Навігація" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 2) {
                title.setText(Html.fromHtml(Main.my_text_start + "Navigation" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.Theme_Day == 1) {
                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Main.Theme_Day == 2) {
                list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(Main.theme_fon_color_center);
            }
            if (Main.Theme_Day == 3) {
                list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_night);
                list.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            final ArrayAdapter list_adapter;
            list_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, map_name_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewMenuHolder holder;
                    View rowView = null;

                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        // configure view holder
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                        holder.title = (TextView) rowView.findViewById(R.id.title);
                        holder.image = (ImageView) rowView.findViewById(R.id.image);
                        holder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                        rowView.setTag(holder);
                    } else {
                        rowView = convertView;
                        holder = (ViewMenuHolder) rowView.getTag();
                    }

                    // Rows are recycled through convertView, so every visual property (check mark,
                    // icon background, text colour) is reset on each call rather than only when
                    // the row is first inflated.
                    holder.image2.setVisibility(View.GONE);

                    if (Main.Theme_Day == 1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                        holder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day == 2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                        holder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day == 3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                        holder.title.setTextColor(Main.theme_text_color_night);
                    }

                    String map_id = "";
                    String map_name = "";
                    try {
                        if (position <= map_name_list.size()) {
                            holder.title.setText(Html.fromHtml(Main.my_text_start + map_name_list.elementAt(position).toString() + Main.my_text_end));
                            map_id = map_id_list.elementAt(position).toString();
                            map_name = map_name_list.elementAt(position).toString();
                        }
                    } catch (Exception e) {
                    }
                    holder.image.setBackgroundResource(0);

                    // Mark the currently selected navigator app
                    if (Main.map_select_id.indexOf(map_id) == 0 && map_id.length() > 0) {
                        if (Main.Theme_Day == 1) {
                            holder.title.setTextColor(Main.theme_text_color_day_active);
                        }
                        if (Main.Theme_Day == 2) {
                            holder.title.setTextColor(Main.theme_text_color_day_active);
                        }
                        if (Main.Theme_Day == 3) {
                            holder.title.setTextColor(Main.theme_text_color_night_active);
                        }
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                    holder.image.setImageDrawable(map_image_list[position]);
                    return rowView;
                }
            };
            list.setAdapter(list_adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is saved as soon as a row is tapped. The OK and X buttons only
                    // dismiss, so both keep the choice.
                    if (position != -1) {
                        try {
                            if (position <= map_id_list.size()) {
                                Main.map_select_id = map_id_list.elementAt(position).toString();
                                Main.map_select_name = map_name_list.elementAt(position).toString();
                                Main.save_param_map_select(1);
                                Main.save_param_map_select_id(Main.map_select_id);
                                Main.save_param_map_select_name(Main.map_select_name);
                            }
                        } catch (Exception e) {
                        }

                        try {
                            // Redraws the rows so the check mark moves to the newly chosen app.
                            list_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }
                }
            });
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    builder.dismiss();
                }
            });
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    builder.dismiss();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // A transparent window background lets the themed background of myview show instead of
            // the default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            builder.setCanceledOnTouchOutside(true);
            builder.setView(myview);
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Inputs are in degrees and the result is in km. Returns 0 for identical points or a NaN
     * result.
     */
    public static double get_dist(double lat1, double lng1, double lat2, double lng2) {
        // Identical points return 0 before the trig, because rounding can push the acos argument
        // just past 1, and acos then gives NaN instead of 0.
        if ((lat1 == lat2) && (lng1 == lng2))
            return 0.0;
        // В радианах
        lat1 = lat1 * (Math.PI / 180.0);
        lat2 = lat2 * (Math.PI / 180.0);
        lng1 = lng1 * (Math.PI / 180.0);
        lng2 = lng2 * (Math.PI / 180.0);
        // Вычисление дистанции
        double dist = 0;
        try {
            // Spherical law of cosines: the central angle in degrees times 60 nautical miles per
            // degree, times 1852 m each, divided by 1000 gives km. For example, 1 degree of arc is
            // 60 * 1852 / 1000 = 111.12 km.
            dist = Math.acos(Math.sin(lat1) * Math.sin(lat2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1))
                    / (Math.PI / 180.0)
                    * 60.0
                    * 1852
                    / 1000.0;
        } catch (Exception e) {
        }

        //Проверка на NAN
        try {
            // acos of a value outside [-1, 1] gives NaN rather than throwing, so this check is
            // what turns such a result into 0.
            if (Double.isNaN(dist)) {
                dist = 0;
            }
        } catch (Exception e) {
            dist = 0;
        }

        return dist;
    }

    /**
     * Posts cmd as obj with what = 1. If the handler is null, the exception is swallowed and the
     * command is dropped. The three senders below follow the same rule.
     */
    public static void send_cmd_car_path(String cmd) {
        try {
            car_path_message = car_path_handler.obtainMessage(1, cmd);
            car_path_handler.sendMessage(car_path_message);
        } catch (Exception e) {
        }
    }

    public static void send_cmd_path(String cmd) {
        try {
            path_message = path_handler.obtainMessage(1, cmd);
            path_handler.sendMessage(path_message);
        } catch (Exception e) {
        }
    }

    public static void send_cmd_wait(String cmd) {
        try {
            wait_message = wait_handler.obtainMessage(1, cmd);
            wait_handler.sendMessage(wait_message);
        } catch (Exception e) {
        }
    }

    public static void send_cmd_swipe(String cmd) {
        try {
            swipe_message = swipe_handler.obtainMessage(1, cmd);
            swipe_handler.sendMessage(swipe_message);
        } catch (Exception e) {
        }
    }

    /**
     * Each step has its own try, so a null list or map skips only that step and the remaining
     * state is still reset.
     */
    public void stop_all_timer() {
        try {
            if (path_timer != null) {
                path_timer.cancel();
                path_timer = null;
            }
        } catch (Exception e) {
        }
        try {
            if (wait_timer != null) {
                wait_timer.cancel();
                wait_timer = null;
            }
        } catch (Exception e) {
        }
        try {
            if (swipe_timer != null) {
                swipe_timer.cancel();
                swipe_timer = null;
            }
        } catch (Exception e) {
        }
        //Очистить листы заказа
        try {
            // list_all and list_now are cleared here and again below. Repeating clear on an empty
            // list has no effect.
            list_back.clear();
            list_path.clear();
            list_all.clear();
            list_now.clear();
        } catch (Exception e) {
        }
        try {
            time_id_list.clear();
            time_data_list.clear();
        } catch (Exception e) {
        }        
        try {
            view_id_list.clear();
            view_zakaz_list.clear();
            view_filter_list.clear();
            view_map_list.clear();
        } catch (Exception e) {
        }        
        //Очистить старые данные
        try {
            path_x = null;
            path_y = null;
            path_x2 = null;
            path_y2 = null;
            points_x = null;
            points_y = null;
            points_x2 = null;
            points_y2 = null;
            points_address = null;
            list_all.clear();
            list_now.clear();
        } catch (Exception e) {
        }
        //Очистить данные авто
        try {
            car_path_x = null;
            car_path_y = null;
            car_path_x2 = null;
            car_path_y2 = null;
        } catch (Exception e) {
        }
        try {
            if (latLngBuilder != null) {
                latLngBuilder = null;
            }
        } catch (Exception e) {
        }
        //сброс настроек параметров пути
        try {
            line_active = null;
            line_client_back = null;
            line_path_back = null;
            line_path = null;
            line_client = null;
        } catch (Exception e) {
        }
        try {
            // Removes every marker, polyline and point from the map. The static Marker fields are
            // not reset here.
            map.clear();
        } catch (Exception e) {
        }
    }

    /**
     * The active line is emptied before its reference is dropped, so the drawn path disappears
     * from the map. p_line_active must be set, otherwise the throw skips the counter resets.
     */
    public void stop_path_timer() {
        try {
            //Таймер остановка пути
            if (path_timer != null) {
                path_timer.cancel();
                path_timer = null;
            }
            list_now.clear();
            p_line_active.setPoints(list_now);
            //Сброс данных пути
            ars_now = 0;
            path_type = 0;
            path_count = 0;
            p_line_active = null;
        } catch (Exception e) {
        }
    }

    /**
     * Removes and re-adds the small car marker on each call, so only one exists. angle_ is not
     * used. Always returns true.
     */
    public static boolean add_marker_car_path(double x2, double y2, float angle_) {
        try {
            if (my_taxi_small != null) {
                my_taxi_small.remove();
                my_taxi_small = null;
            }
        } catch (Exception e) {
        }
        try {
            LatLng new_marker = new LatLng(x2, y2);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.icon(Main.map_car_small);
            markerOptions.anchor(0.5f, 0.5f);
            my_taxi_small = map.addMarker(markerOptions);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * The marker is created once and then only moved. The rotation is applied only at creation, so
     * angle_ has no effect on later calls. Always returns true.
     */
    public static boolean add_marker_my_taxi(double x2, double y2, float angle_) {
        try {
            LatLng new_marker = new LatLng(x2, y2);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(Main.map_navigator);
            markerOptions.rotation(angle_);
            if (my_taxi == null) {
                my_taxi = map.addMarker(markerOptions);
            }
            my_taxi.setPosition(new_marker);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Same remove-then-add pattern as the car marker, keeping a single location marker. Always
     * returns true.
     */
    public static boolean add_marker_location(double x2, double y2, float angle_) {
        try {
            if (my_location != null) {
                my_location.remove();
                my_location = null;
            }
        } catch (Exception e) {
        }
        try {
            LatLng new_marker = new LatLng(x2, y2);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.icon(Main.map_location);
            markerOptions.anchor(0.5f, 0.5f);
            my_location = map.addMarker(markerOptions);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * point_type 0 uses the small car icon and 1 to 9 use the numbered point icons. Any other
     * value keeps the map's default marker icon. These markers are not kept, so only map.clear
     * removes them.
     */
    private void add_marker_map_point(int point_type, double point_x, double point_y) {
        try {
            LatLng new_marker = new LatLng(point_x, point_y);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.anchor(0.5f, 0.5f);
            if (point_type == 0) {
                markerOptions.icon(Main.map_car_small);
            }
            if (point_type == 1) {
                markerOptions.icon(Main.map_point1);
            }
            if (point_type == 2) {
                markerOptions.icon(Main.map_point2);
            }
            if (point_type == 3) {
                markerOptions.icon(Main.map_point3);
            }
            if (point_type == 4) {
                markerOptions.icon(Main.map_point4);
            }
            if (point_type == 5) {
                markerOptions.icon(Main.map_point5);
            }
            if (point_type == 6) {
                markerOptions.icon(Main.map_point6);
            }
            if (point_type == 7) {
                markerOptions.icon(Main.map_point7);
            }
            if (point_type == 8) {
                markerOptions.icon(Main.map_point8);
            }
            if (point_type == 9) {
                markerOptions.icon(Main.map_point9);
            }

            map.addMarker(markerOptions);
        } catch (Exception e) {
        }
    }


  /**
   * Rebuilds all route state from one server response: the car path (cx/cy plus px2/py2 offsets),
   * the car and end points (cx/cy, zx/zy), the route path (x1/y1 plus px/py) and the numbered
   * stops (pc, pd). Any parse failure jumps to the outer catch, so every later section keeps the
   * null set at the start.
   */
  public static void get_path_data(String data) {

    try {
      // A cancelled Timer cannot be rescheduled, so the field is also cleared and any later use
      // needs a new Timer.
      if (path_timer != null) {
        path_timer.cancel();
        path_timer = null;
      }
    } catch (Exception e) {
    }

    try {
      path_x = null;
      path_y = null;
      path_x2 = null;
      path_y2 = null;
      points_x = null;
      points_y = null;
      points_x2 = null;
      points_y2 = null;
      points_address = null;

      list_all.clear();
      list_now.clear();
    } catch (Exception e) {
    }

    try {
      // Removes every polyline and marker from the map. The Polyline fields still point at removed
      // lines until they are reassigned.
      map.clear();
    } catch (Exception e) {
    }

    try {
      if (my_taxi_small != null) {
        my_taxi_small.remove();
        my_taxi_small = null;
      }
    } catch (Exception e) {
    }


    try {
      if (my_taxi != null) {
        my_taxi.remove();
        my_taxi = null;
      }
    } catch (Exception e) {
    }


    try {
      car_path_x = null;
      car_path_y = null;
      car_path_x2 = null;
      car_path_y2 = null;
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        car_path_x = null;
        car_path_y = null;
        car_path_x2 = null;
        car_path_y2 = null;
      }

      String car_path_xx = Main.get_xml(data, "cx");
      String car_path_yy = Main.get_xml(data, "cy");
      String car_path_pxx = Main.get_xml(data, "px2");
      String car_path_pyy = Main.get_xml(data, "py2");
      // Offsets come as a signed run ("+12-3+5"); mark each sign so the list can be split
      car_path_pxx = car_path_pxx.replace("+","$+");
      car_path_pxx = car_path_pxx.replace("-","$-");
      car_path_pyy = car_path_pyy.replace("+","$+");
      car_path_pyy = car_path_pyy.replace("-","$-");

      try {
        // Drop the leading '$' that appears when the first offset is signed, or split would yield
        // an empty first element that parseInt rejects. Example: "+12-3" becomes "$+12$-3", then
        // "+12$-3", then ["+12", "-3"].
        if (car_path_pxx.indexOf("$") == 0) {
          car_path_pxx = car_path_pxx.substring(1, car_path_pxx.length());
        }
        if (car_path_pyy.indexOf("$") == 0) {
          car_path_pyy = car_path_pyy.substring(1, car_path_pyy.length());
        }
      } catch (Exception e) {
      }


      // An empty offset list leaves the car path arrays null, so no car line is drawn. A
      // single-character list such as "5" is skipped as well.
      if (car_path_pxx.length() > 1 && car_path_pyy.length() > 1) {
        String[] str_xx = car_path_pxx.split("\\$");
        String[] str_yy = car_path_pyy.split("\\$");
        int leng = str_xx.length;

        // One slot more than the offsets, because index 0 holds the absolute start (cx, cy) and
        // each later slot holds one step.
        car_path_x = new int[leng + 1];
        car_path_y = new int[leng + 1];

        car_path_x2 = new double[leng + 1];
        car_path_y2 = new double[leng + 1];

        car_path_x[0] = Integer.parseInt(car_path_xx);
        car_path_y[0] = Integer.parseInt(car_path_yy);

        double[] arr = Main.xy_to_gps(car_path_x[0], car_path_y[0]);
        car_path_x2[0] = arr[0];
        car_path_y2[0] = arr[1];

        try {
          list_all.add(new LatLng(car_path_x2[0], car_path_y2[0]));
        } catch (Exception e) {
        }


        int temp_x = car_path_x[0];
        int temp_y = car_path_y[0];

        // Each offset is added to the running total, so with cx=100 and offsets "+12-3" the x
        // column holds 100, 112, 109. The y list must have at least as many entries as the x list;
        // otherwise the outer catch ends the parse with the arrays partly filled.
        for (int i = 0; i != leng; i++) {
          int temp_i = Integer.parseInt(str_xx[i].toString());
          int temp_i2 = Integer.parseInt(str_yy[i].toString());

          temp_x += temp_i;
          temp_y += temp_i2;

          arr = Main.xy_to_gps(temp_x, temp_y);
          car_path_x[i + 1] = temp_x;
          car_path_y[i + 1] = temp_y;
          car_path_x2[i + 1] = arr[0];
          car_path_y2[i + 1] = arr[1];
          try {
            list_all.add(new LatLng(car_path_x2[i + 1], car_path_y2[i + 1]));
          } catch (Exception e) {
          }

        }
      }

      if (car_points_x != null && car_points_y != null) {
        car_points_x = null;
        car_points_y = null;
        car_points_x2 = null;
        car_points_y2 = null;
      }

      // Both car points are built only when all four tags are non-empty. Slot 0 is the car at
      // cx/cy and slot 1 is the point at zx/zy.
      if (Main.get_xml(data, "cx").length() > 0 && Main.get_xml(data, "cy").length() > 0 && Main.get_xml(data, "zx").length() > 0 && Main.get_xml(data, "zy").length() > 0) {
        car_points_x = new int[2];
        car_points_y = new int[2];
        car_points_x2 = new double[2];
        car_points_y2 = new double[2];

        car_points_x[0] = Integer.parseInt(Main.get_xml(data, "cx"));
        car_points_y[0] = Integer.parseInt(Main.get_xml(data, "cy"));
        double[] arr = Main.xy_to_gps(car_points_x[0], car_points_y[0]);
        car_points_x2[0] = arr[0];
        car_points_y2[0] = arr[1];

        car_points_x[1] = Integer.parseInt(Main.get_xml(data, "zx"));
        car_points_y[1] = Integer.parseInt(Main.get_xml(data, "zy"));
        arr = Main.xy_to_gps(car_points_x[1], car_points_y[1]);
        car_points_x2[1] = arr[0];
        car_points_y2[1] = arr[1];
      }

      if (path_x != null && path_y != null) {
        path_x = null;
        path_y = null;
        path_x2 = null;
        path_y2 = null;
      }

      String path_xx = Main.get_xml(data, "x1");
      String path_yy = Main.get_xml(data, "y1");
      String path_pxx = Main.get_xml(data, "px");
      String path_pyy = Main.get_xml(data, "py");

      path_pxx = path_pxx.replace("+","$+");
      path_pxx = path_pxx.replace("-","$-");
      path_pyy = path_pyy.replace("+","$+");
      path_pyy = path_pyy.replace("-","$-");

      try {
        if (path_pxx.indexOf("$") == 0) {
          path_pxx = path_pxx.substring(1, path_pxx.length());
        }
        if (path_pyy.indexOf("$") == 0) {
          path_pyy = path_pyy.substring(1, path_pyy.length());
        }
      } catch (Exception e) {
      }


      if (path_pxx.length() > 1 && path_pyy.length() > 1) {
        String[] str_xx = path_pxx.split("\\$");
        String[] str_yy = path_pyy.split("\\$");
        int leng = str_xx.length;

        path_x = new int[leng + 1];
        path_y = new int[leng + 1];
        path_x2 = new double[leng + 1];
        path_y2 = new double[leng + 1];

        path_x[0] = Integer.parseInt(path_xx);
        path_y[0] = Integer.parseInt(path_yy);

        double[] arr = Main.xy_to_gps(path_x[0], path_y[0]);
        path_x2[0] = arr[0];
        path_y2[0] = arr[1];

        // Unlike the car path, this add is not guarded, so list_all must be non-null here or the
        // route path and stops are left unparsed.
        list_all.add(new LatLng(path_x2[0], path_y2[0]));


        int temp_x = path_x[0];
        int temp_y = path_y[0];

        for (int i = 0; i != leng; i++) {
          int temp_i = Integer.parseInt(str_xx[i].toString());
          int temp_i2 = Integer.parseInt(str_yy[i].toString());
          temp_x += temp_i;
          temp_y += temp_i2;
          arr = Main.xy_to_gps(temp_x, temp_y);
          path_x[i + 1] = temp_x;
          path_y[i + 1] = temp_y;
          path_x2[i + 1] = arr[0];
          path_y2[i + 1] = arr[1];
          list_all.add(new LatLng(path_x2[i + 1], path_y2[i + 1]));
        }
      }

      if (points_x != null && points_y != null) {
        points_x = null;
        points_y = null;
        points_x2 = null;
        points_y2 = null;
      }

      if (points_address != null) {
        points_address = null;
      }

      String pd = Main.get_xml(data, "pd");
      String pc = Main.get_xml(data, "pc");

      if (pd.length() > 0) {
        // pc must parse as the stop count. Stops are read 1-based from pd as x1, y1, a1, x2 and so
        // on into 0-based slots.
        int temp_pc = Integer.parseInt(pc);

        points_x = new int[temp_pc];
        points_y = new int[temp_pc];
        points_x2 = new double[temp_pc];
        points_y2 = new double[temp_pc];
        points_address = new String[temp_pc];

        for (int i = 0; i < temp_pc; i++) {
          points_x[i] = Integer.parseInt(Main.get_xml(pd, "x" + Integer.toString(i + 1)));
          points_y[i] = Integer.parseInt(Main.get_xml(pd, "y" + Integer.toString(i + 1)));
          points_address[i] = Main.get_xml(pd, "a" + Integer.toString(i + 1));
          double[] arr = Main.xy_to_gps(points_x[i], points_y[i]);
          points_x2[i] = arr[0];
          points_y2[i] = arr[1];
        }

      }

    } catch (Exception e) {
    }

  }


  /**
   * Draws the parsed route and car path and fits the camera to them. The bounds builder is only
   * recreated when a path exists; with car points but no path, the include calls fall to the catch
   * or extend an older builder.
   */
  public void loading_maps_path() {

    try {
      if (path_x != null && path_y != null) {
        map.clear();
      }
    } catch (Exception e) {
    }


    if ((path_x != null && path_y != null) ||  (car_path_x != null && car_path_y != null) == true) {
      try {
        latLngBuilder = new LatLngBounds.Builder();
      } catch (Exception e) {
      }
    }


    try {
      if (path_x != null && path_y != null) {

        line_active = null;
        line_client_back = null;
        line_path_back = null;
        line_path = null;
        line_client = null;

        // The black back line is wider (10) and sits below (zIndex 0) the coloured line (8, zIndex
        // 1), so each route appears with a 1-px outline on each side.
        line_path_back = new PolylineOptions();
        line_path_back.width(10);
        line_path_back.color(Color.BLACK);
        line_path_back.zIndex(0);
        line_path = new PolylineOptions();
        line_path.width(8);
        line_path.color(Main.theme_line_path_color);
        line_path.zIndex(1);
        line_active = new PolylineOptions();
        line_active.width(8);
        line_active.color(Main.theme_line_active_color);
        line_active.zIndex(5);

        for (int i = 0; i != path_x.length; i++) {
          LatLng point1 = new LatLng(path_x2[i], path_y2[i]);
          latLngBuilder.include(point1);
          line_path.add(point1);
          line_path_back.add(point1);
        }
        try {
          p_line_path_back = map.addPolyline(line_path_back);
        } catch (Exception e) {
        }

        try {
          p_line_path = map.addPolyline(line_path);
        } catch (Exception e) {
        }

        try {
          if (path_x != null) {
            // Added with no points; zIndex 5 keeps it above both path layers.
            p_line_active = map.addPolyline(line_active);
          }
        } catch (Exception e) {
        }

        if (points_x != null) {
          if (points_x.length != -1) {
            for (int i = 0; i < points_x.length; i++) {
              LatLng point1 = new LatLng(points_x2[i], points_y2[i]);
              latLngBuilder.include(point1);
              add_marker_map_point(i + 1, points_x2[i], points_y2[i]);
            }
          }
        }

      }
    } catch (Exception e) {
    }


    try {
      if (p_line_car_path_back != null) {
        p_line_car_path_back.remove();
        p_line_car_path_back = null;
      }

      if (p_line_car_path != null) {
        p_line_car_path.remove();
        p_line_car_path = null;
      }
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        line_car_path = null;
        line_car_path_back = null;

        line_car_path = new PolylineOptions();
        line_car_path.width(8);
        line_car_path.color(Color.rgb(255, 1, 255));
        line_car_path.zIndex(1);
        line_car_path_back = new PolylineOptions();
        line_car_path_back.width(10);
        line_car_path_back.color(Color.rgb(61, 60, 60));
        line_car_path_back.zIndex(0);

        for (int i = 0; i != car_path_x.length; i++) {
          LatLng point1 = new LatLng(car_path_x2[i], car_path_y2[i]);
          latLngBuilder.include(point1);
          line_car_path.add(point1);
          line_car_path_back.add(point1);
        }
        try {
          p_line_car_path_back = map.addPolyline(line_car_path_back);
        } catch (Exception e) {
        }
        try {
          p_line_car_path = map.addPolyline(line_car_path);
        } catch (Exception e) {
        }
      }


      if (car_points_x != null) {
        if (car_points_x.length != -1) {
          for (int i = 0; i < car_points_x.length; i++) {
            LatLng point1 = new LatLng(car_points_x2[i], car_points_y2[i]);
            latLngBuilder.include(point1);
            // Only slot 0, the car, gets a marker, chosen by gps_zakaz_status. Slot 1 only widens
            // the camera bounds.
            if (Main.gps_zakaz_status == 0) {
              if (i == 0) {
                add_marker_car_path(car_points_x2[0], car_points_y2[0], 0);
              }
            } else {
              if (i == 0) {
                add_marker_my_taxi(car_points_x2[0], car_points_y2[0], 0);
              }
            }
          }
        }

        if (points_x != null) {
          // With exactly one stop, its marker is numbered 1. The empty active line is only added
          // here when no route path exists.
          if (points_x.length == 1) {
            add_marker_map_point(1, points_x2[0], points_y2[0]);

            line_active = null;
            line_active = new PolylineOptions();
            line_active.width(8);
            line_active.color(Main.theme_line_active_color);
            line_active.zIndex(5);

            if (path_x == null) {
              p_line_active = map.addPolyline(line_active);
            }
          }
        }
      }

    } catch (Exception e) {
    }


    try {
      if ((path_x != null && path_y != null) ||  (car_path_x != null && car_path_y != null) == true) {
        int width = mapFragment.getView().getMeasuredWidth();
        int height = mapFragment.getView().getMeasuredHeight();
        // Fits all included points with 60 px padding. This form needs the map to have been laid
        // out already; otherwise moveCamera throws and the catch skips the camera move.
        track = CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 60);
        map.moveCamera(track);
      }
    } catch (Exception e) {
    }

  }


  /**
   * Decodes only the car path, using the same delta scheme as get_path_data. It leaves list_all,
   * car points, the route and the map untouched.
   */
  public static void get_car_path_data(String data) {

    try {
      car_path_x = null;
      car_path_y = null;
      car_path_x2 = null;
      car_path_y2 = null;
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        car_path_x = null;
        car_path_y = null;
        car_path_x2 = null;
        car_path_y2 = null;
      }

      String car_path_xx = Main.get_xml(data, "cx");
      String car_path_yy = Main.get_xml(data, "cy");
      String car_path_pxx = Main.get_xml(data, "px2");
      String car_path_pyy = Main.get_xml(data, "py2");
      car_path_pxx = car_path_pxx.replace("+","$+");
      car_path_pxx = car_path_pxx.replace("-","$-");
      car_path_pyy = car_path_pyy.replace("+","$+");
      car_path_pyy = car_path_pyy.replace("-","$-");

      try {
        if (car_path_pxx.indexOf("$") == 0) {
          car_path_pxx = car_path_pxx.substring(1, car_path_pxx.length());
        }
        if (car_path_pyy.indexOf("$") == 0) {
          car_path_pyy = car_path_pyy.substring(1, car_path_pyy.length());
        }
      } catch (Exception e) {
      }


      if (car_path_pxx.length() > 1 && car_path_pyy.length() > 1) {
        String[] str_xx = car_path_pxx.split("\\$");
        String[] str_yy = car_path_pyy.split("\\$");
        int leng = str_xx.length;

        car_path_x = new int[leng + 1];
        car_path_y = new int[leng + 1];

        car_path_x2 = new double[leng + 1];
        car_path_y2 = new double[leng + 1];

        car_path_x[0] = Integer.parseInt(car_path_xx);
        car_path_y[0] = Integer.parseInt(car_path_yy);

        double[] arr = Main.xy_to_gps(car_path_x[0], car_path_y[0]);
        car_path_x2[0] = arr[0];
        car_path_y2[0] = arr[1];


        int temp_x = car_path_x[0];
        int temp_y = car_path_y[0];

        for (int i = 0; i != leng; i++) {
          int temp_i = Integer.parseInt(str_xx[i].toString());
          int temp_i2 = Integer.parseInt(str_yy[i].toString());

          temp_x += temp_i;
          temp_y += temp_i2;

          arr = Main.xy_to_gps(temp_x, temp_y);
          car_path_x[i + 1] = temp_x;
          car_path_y[i + 1] = temp_y;
          car_path_x2[i + 1] = arr[0];
          car_path_y2[i + 1] = arr[1];

        }
      }

    } catch (Exception e) {
    }

  }


  /**
   * Redraws only the car path. The old lines are removed first so repeated calls do not stack. The
   * camera and bounds are not changed.
   */
  public void loading_maps_car_path() {

    try {
      if (p_line_car_path_back != null) {
        p_line_car_path_back.remove();
        p_line_car_path_back = null;
      }

      if (p_line_car_path != null) {
        p_line_car_path.remove();
        p_line_car_path = null;
      }
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        line_car_path = null;
        line_car_path_back = null;

        line_car_path = new PolylineOptions();
        line_car_path.width(8);
        line_car_path.color(Main.theme_line_path_color);
        line_car_path.zIndex(1);
        line_car_path_back = new PolylineOptions();
        // The back line is 12 wide here against 10 in loading_maps_path, giving a 2-px edge on
        // each side of the 8-px line.
        line_car_path_back.width(12);
        line_car_path_back.color(Color.rgb(61, 60, 60));
        line_car_path_back.zIndex(0);

        for (int i = 0; i != car_path_x.length; i++) {
          LatLng point1 = new LatLng(car_path_x2[i], car_path_y2[i]);
          line_car_path.add(point1);
          line_car_path_back.add(point1);
        }
        try {
          p_line_car_path_back = map.addPolyline(line_car_path_back);
        } catch (Exception e) {
        }

        p_line_car_path = map.addPolyline(line_car_path);
      }


    } catch (Exception e) {
    }
  }

    public static boolean play_car_time = false;

    public static double z_km_podacha = 0.0;

	/**
	 * Opens the pickup-time picker with 1 to 15 minutes, plus 20 and 25 when z_km_podacha is at
	 * least 10.0. For example, 12.5 gives 17 rows and 9.9 gives 15. Any exception ends the method
	 * silently.
	 */
	public void show_car_times_list(){
		try{
			final ArrayAdapter list_adapter;
			// Both lists are refilled in place. The adapter below holds time_data_list itself, so
			// a later refill from the other dialog also changes what an open list shows.
			time_id_list.clear();
			time_data_list.clear();

			time_id_list.add("1");
			time_data_list.add("1");
			time_id_list.add("2");
			time_data_list.add("2");
			time_id_list.add("3");
			time_data_list.add("3");
			time_id_list.add("4");
			time_data_list.add("4");
			time_id_list.add("5");
			time_data_list.add("5");
            time_id_list.add("6");
            time_data_list.add("6");
            time_id_list.add("7");
            time_data_list.add("7");
            time_id_list.add("8");
            time_data_list.add("8");
            time_id_list.add("9");
            time_data_list.add("9");
            time_id_list.add("10");
            time_data_list.add("10");
            time_id_list.add("11");
            time_data_list.add("11");
            time_id_list.add("12");
            time_data_list.add("12");
            time_id_list.add("13");
            time_data_list.add("13");
            time_id_list.add("14");
            time_data_list.add("14");
            time_id_list.add("15");
            time_data_list.add("15");
            // The 10.0 threshold is inclusive: exactly 10.0 km already adds the 20 and 25 entries.
            if(z_km_podacha >= 10.0) {
                time_id_list.add("20");
                time_data_list.add("20");
                time_id_list.add("25");
                time_data_list.add("25");
            }

            final AlertDialog builder = new AlertDialog.Builder(Zakaz.this).create();
            final View view = getLayoutInflater().inflate(R.layout.lang_layout, null);

            // Theme_Day is expected to be 1, 2 or 3. Any other value leaves the layout's default
            // background, here and in every theme branch below.
            if (Main.Theme_Day == 1) view.setBackgroundResource(R.drawable.test_day);
            if (Main.Theme_Day == 2) view.setBackgroundResource(R.drawable.test_center);
            if (Main.Theme_Day == 3) view.setBackgroundResource(R.drawable.test_night);

			Button yesButton = (Button) view.findViewById(R.id.button_yes);
			Button noButton = (Button) view.findViewById(R.id.button_no);

            yesButton.setBackgroundResource(Main.theme_button_active_color);
            yesButton.setTextColor(Main.theme_button_active_text);
            noButton.setBackgroundResource(Main.theme_button_cancel_color);
            noButton.setTextColor(Main.theme_button_cancel_text);
            // A failure here only skips the elevation and animator styling. The buttons keep their
            // colours and the dialog still opens.
            try {
                yesButton.setElevation(Main.theme_elevation);
                yesButton.setStateListAnimator(null);
                noButton.setElevation(Main.theme_elevation);
                noButton.setStateListAnimator(null);
            }catch (Exception e){}

			TextView titleView = (TextView) view.findViewById(R.id.title);
            if (Main.Theme_Day == 1) titleView.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) titleView.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) titleView.setTextColor(Main.theme_text_color_night);
			final ListView listView = (ListView) view.findViewById(R.id.list);

	        // my_lang 0, 1 and 2 select the title language. Any other value leaves the texts from
	        // the layout.
	        if (Main.my_lang == 0) {
	            titleView.setText(Html.fromHtml(Main.my_text_start + "Время подачи (мин.)" + Main.my_text_end));
	            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
	            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
	        }
	
	        if (Main.my_lang == 1) {
	            titleView.setText(Html.fromHtml(Main.my_text_start + "Час подачі (хв.)" + Main.my_text_end));
	            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
	            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
	        }

	        if (Main.my_lang == 2) {
	            titleView.setText(Html.fromHtml(Main.my_text_start + "Submission time (min.)" + Main.my_text_end));
	            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
	            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
	        }


			if(Main.Theme_Day==1) {
			 listView.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
			 // Divider height is 0, so the divider colour set above is never visible. Row spacing
			 // comes from the row layout.
			 listView.setDividerHeight(0);

			 listView.setSelector(R.drawable.list_zakaz_style_day);
			 listView.setBackgroundColor(Color.rgb(239, 239, 239));
			}
            if(Main.Theme_Day==2) {
                listView.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                listView.setDividerHeight(0);

                listView.setSelector(R.drawable.list_zakaz_style_center);
                listView.setBackgroundColor(Main.theme_fon_color_center);
            }
            if(Main.Theme_Day==3) {
                listView.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                listView.setDividerHeight(0);

                listView.setSelector(R.drawable.list_zakaz_style_night);
                listView.setBackgroundColor(Color.rgb(30, 30, 30));
            }

	        list_adapter = new ArrayAdapter<String>(Zakaz.this, R.layout.row_menu_layout, time_data_list) {

	         // Rows are recycled. Every visual property (image2 visibility, background, text
	         // colour, icon) is set again on each call so a reused view never keeps the previous
	         // row's state.
	         public View getView(int position, View convertView, ViewGroup parent) {
	
	         ViewMenuHolder holder = null;
	         if (convertView == null) {
	             LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	             convertView = linflater.inflate(R.layout.row_menu_layout, parent, false);
	             holder = new ViewMenuHolder();

	             holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
	             holder.title = (TextView) convertView.findViewById(R.id.title);
	             holder.image = (ImageView) convertView.findViewById(R.id.image);
	             holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

	             try {
	                 // Icon size in dp: 64 by default, 48 when my_menu_size is 1, 32 when it is 2.
	                 int s = 64;
	         		 if(Main.my_menu_size==1) s = 48;
	        		 if(Main.my_menu_size==2) s = 32;

	                 LinearLayout.LayoutParams rel_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	                 // Converts dp to pixels with rounding: 48 dp at density 1.5 gives 72 px, 32
	                 // dp at density 2.625 gives 84 px.
	                 s = (int) (s * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
	                 rel_btn.gravity = android.view.Gravity.CENTER_VERTICAL;
	                 rel_btn.width = s;
	                 rel_btn.height = s;
	                 holder.image.setLayoutParams(rel_btn);
	             }catch(Exception e){}

	             convertView.setTag(holder);
	         } else {
	             holder = (ViewMenuHolder) convertView.getTag();
	         }
	         
	         holder.image2.setVisibility(View.GONE);

	         // Theme text colour is applied first so that the selected-row branch below can
	         // override it. Unselected rows rely on this reset.
	         if(Main.Theme_Day==1) {
	          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
	          holder.title.setTextColor(Main.theme_text_color_day);
	         }
             if(Main.Theme_Day==2) {
                 holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                 holder.title.setTextColor(Main.theme_text_color_day);
             }
	         if(Main.Theme_Day==3) {
	          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
	          holder.title.setTextColor(Main.theme_text_color_night);
	         }

	         // Stays 0 if the id cannot be read or parsed. Such a row then shows as selected only
	         // when set_car_time is 0.
	         int st_item = 0;
	         try{
                 if(position<=time_data_list.size()) st_item = Integer.parseInt(time_id_list.get(position).toString());    
	         }catch(Exception e){}
	         
	         if(Main.set_car_time==st_item){
	        	holder.image.setBackgroundResource(Main.theme_button_active_color);
	         	if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day_active);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day_active);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night_active);
	         }else{
	         	holder.image.setBackgroundResource(Main.theme_button_deactive_color);	         	
	         }
	         
	         holder.image.setImageResource(R.drawable.image_menu_predoplata);

	         try{ if(position<=time_data_list.size()) holder.title.setText(Html.fromHtml(Main.my_text_start+time_data_list.elementAt(position).toString()+Main.my_text_end)); }catch(Exception e){}

	         return convertView;
	         }
	        };

	         listView.setAdapter(list_adapter);
	         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	         public void onItemClick(AdapterView<?> av, View arg1, int pos, long id) {
	        	
	             // The selection is written to Main.set_car_time on tap, not on OK. Closing with
	             // X, back or an outside tap keeps the tapped value.
	             if(pos!=-1){
		          try{ if(pos<=time_id_list.size()) Main.set_car_time = Integer.parseInt(time_id_list.get(pos).toString()); }catch(Exception e){}

                  try{
                         // Redraws the rows so the highlight moves to the tapped time.
                         list_adapter.notifyDataSetChanged();
                  }catch(Exception e){}

	           }
	         }
	        });

			
			yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            // OK applies the tapped time through set_time_active() before closing. There is no
            // check for a positive value here, unlike show_set_car_times.
            set_time_active();
            builder.dismiss( );
            }});

            noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            builder.dismiss( );
            }});

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {};
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener(){
	        public void onDismiss (DialogInterface dialog) {}
	        });

            // A transparent window background lets the themed drawable of the inflated view show
            // without the default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // An outside tap cancels the dialog without running the OK handler.
            builder.setCanceledOnTouchOutside(true);
            builder.setView(view);
            builder.show( );

            // scroll to the currently selected time
            int to_index = -1;
            // Runs after show(). A non-numeric id throws into the outer catch, which only loses
            // the scroll because the dialog is already visible. If the current time is not in the
            // list, for example 3 in the list of show_set_car_times, no row is preselected.
            for(int i=0;i<time_id_list.size();i++){
             if(Integer.parseInt(time_id_list.get(i).toString())==Main.set_car_time){ to_index = i; break; }	
            }
            if(to_index!=-1) listView.setSelection(to_index);

		}catch(Exception e){}
	}


	/**
	 * Same dialog as show_car_times_list, with the shorter choice list 2, 5, 7, 10 and 15 minutes,
	 * plus 20 and 25 from 10.0 km. Here OK applies the time and sends it as a command.
	 */
	public void show_set_car_times(){
	try{
	    final ArrayAdapter list_adapter;
	    time_id_list.clear();
	    time_data_list.clear();
	  
	    time_id_list.add("2");
	    time_data_list.add("2");
	    time_id_list.add("5");
	    time_data_list.add("5");
	    time_id_list.add("7");
	    time_data_list.add("7");
	    time_id_list.add("10");
	    time_data_list.add("10");
	    time_id_list.add("15");
	    time_data_list.add("15");
        if(z_km_podacha >= 10.0) {
            time_id_list.add("20");
            time_data_list.add("20");
            time_id_list.add("25");
            time_data_list.add("25");
        }

        final AlertDialog builder = new AlertDialog.Builder(Zakaz.this).create();
        final View view = getLayoutInflater().inflate(R.layout.lang_layout, null);

        if (Main.Theme_Day == 1) view.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) view.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) view.setBackgroundResource(R.drawable.test_night);

		Button yesButton = (Button) view.findViewById(R.id.button_yes);
		Button noButton = (Button) view.findViewById(R.id.button_no);

        yesButton.setBackgroundResource(Main.theme_button_active_color);
        yesButton.setTextColor(Main.theme_button_active_text);
        noButton.setBackgroundResource(Main.theme_button_cancel_color);
        noButton.setTextColor(Main.theme_button_cancel_text);
        try {
            yesButton.setElevation(Main.theme_elevation);
            yesButton.setStateListAnimator(null);
            noButton.setElevation(Main.theme_elevation);
            noButton.setStateListAnimator(null);
        }catch (Exception e){}

		TextView titleView = (TextView) view.findViewById(R.id.title);
		if (Main.Theme_Day == 1) titleView.setTextColor(Main.theme_text_color_day);
        if (Main.Theme_Day == 2) titleView.setTextColor(Main.theme_text_color_day);
        if (Main.Theme_Day == 3) titleView.setTextColor(Main.theme_text_color_night);
		final ListView listView = (ListView) view.findViewById(R.id.list);

        if (Main.my_lang == 0) {
            titleView.setText(Html.fromHtml(Main.my_text_start + "Уточните время подачи (мин.)" + Main.my_text_end));
            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        }

        if (Main.my_lang == 1) {
            titleView.setText(Html.fromHtml(Main.my_text_start + "Уточніть час подачі (хв.)" + Main.my_text_end));
            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        }

        if (Main.my_lang == 2) {
            titleView.setText(Html.fromHtml(Main.my_text_start + "Check delivery time (min.)" + Main.my_text_end));
            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        }


		if(Main.Theme_Day==1) {
		 listView.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
		 listView.setDividerHeight(0);

		 listView.setSelector(R.drawable.list_zakaz_style_day);
		 listView.setBackgroundColor(Color.rgb(239, 239, 239));
		}
        if(Main.Theme_Day==2) {
            listView.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            listView.setDividerHeight(0);

            listView.setSelector(R.drawable.list_zakaz_style_center);
            listView.setBackgroundColor(Main.theme_fon_color_center);
        }
        if(Main.Theme_Day==3) {
            listView.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            listView.setDividerHeight(0);

            listView.setSelector(R.drawable.list_zakaz_style_night);
            listView.setBackgroundColor(Color.rgb(30, 30, 30));
        }

        list_adapter = new ArrayAdapter<String>(Zakaz.this, R.layout.row_menu_layout, time_data_list) {

         public View getView(int position, View convertView, ViewGroup parent) {
	
         ViewMenuHolder holder = null;
         if (convertView == null) {
             LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             convertView = linflater.inflate(R.layout.row_menu_layout, parent, false);
             holder = new ViewMenuHolder();

             holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
             holder.title = (TextView) convertView.findViewById(R.id.title);
             holder.image = (ImageView) convertView.findViewById(R.id.image);
             holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

             try {
                 int s = 64;
         		 if(Main.my_menu_size==1) s = 48;
        		 if(Main.my_menu_size==2) s = 32;

                 LinearLayout.LayoutParams rel_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                 s = (int) (s * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                 rel_btn.gravity = android.view.Gravity.CENTER_VERTICAL;
                 rel_btn.width = s;
                 rel_btn.height = s;
                 holder.image.setLayoutParams(rel_btn);
             }catch(Exception e){}

             convertView.setTag(holder);
         } else {
             holder = (ViewMenuHolder) convertView.getTag();
         }
         
         holder.image2.setVisibility(View.GONE);

         if(Main.Theme_Day==1) {
          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
          holder.title.setTextColor(Main.theme_text_color_day);
         }
         if(Main.Theme_Day==2) {
             holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
             holder.title.setTextColor(Main.theme_text_color_day);
         }
         if(Main.Theme_Day==3) {
          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
          holder.title.setTextColor(Main.theme_text_color_night);
         }

         int st_item = 0;
         try{ if(position<=time_data_list.size()) st_item = Integer.parseInt(time_id_list.get(position).toString()); }catch(Exception e){}
         
         if(Main.set_car_time==st_item){
        	holder.image.setBackgroundResource(Main.theme_button_active_color);
             if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day_active);
             if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day_active);
             if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night_active);
         }else{
         	holder.image.setBackgroundResource(Main.theme_button_deactive_color);	         	
         }
         
         holder.image.setImageResource(R.drawable.image_menu_predoplata);
         try{ if(position<=time_data_list.size()) holder.title.setText(Html.fromHtml(Main.my_text_start+time_data_list.elementAt(position).toString()+Main.my_text_end)); }catch(Exception e){}
         return convertView;
         }
        };

        listView.setAdapter(list_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> av, View arg1, int pos, long id) {
        	
             if(pos!=-1){
	          try{ if(pos<=time_id_list.size()) Main.set_car_time = Integer.parseInt(time_id_list.get(pos).toString()); }catch(Exception e){}

              try{
                     list_adapter.notifyDataSetChanged();
              }catch(Exception e){}

           }
         }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {

        	// OK does nothing while set_car_time is 0 or negative, and the dialog stays open.
        	if(Main.set_car_time>0){
                // Timer count is in seconds: 7 minutes gives 420.
                Main.zakaz_timer_count = Main.set_car_time * 60;
                try{
                    // play_car_time is raised only while gps_zakaz_status is 1. A failure in this
                    // block is swallowed and does not stop the command below from being sent.
                    if(Main.gps_zakaz_status==1) {
                        play_car_time = true;
                        if (Main.play_zakaz_status == 1) Main.set_time_play(Main.set_car_time,0);
                    }
                }catch(Exception e){}
            	// The command is "set_car_times|" followed by the minutes, for example
            	// "set_car_times|7".
            	Main.send_cmd("set_car_times|"+String.valueOf(Main.set_car_time));
            	builder.dismiss( );
        	}
            
        }});

        noButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
         builder.dismiss( );
        }});

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {};
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener(){
	    public void onDismiss (DialogInterface dialog) {}
	    });

	    builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	    builder.setCanceledOnTouchOutside(true);
	    builder.setView(view);
	    builder.show( );

	    // scroll to the currently selected time
	    int to_index = -1;
        for(int i=0;i<time_id_list.size();i++){
         if(Integer.parseInt(time_id_list.get(i).toString())==Main.set_car_time){ to_index = i; break; }
        }
        if(to_index!=-1) listView.setSelection(to_index);   

	}catch(Exception e){}
	}

    /**
     * Jumps the camera with no animation to a zoom of 6 and a flat tilt. If map is not yet
     * assigned, the exception is swallowed and the camera stays where it is.
     */
    private void initCamera_start(double t_lat, double t_lng) {try{
            CameraPosition position = CameraPosition.builder()
             .target(new LatLng(t_lat, t_lng))
             .zoom( 6f )
             .tilt( 0 )
             .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }catch (Exception e){}
     }

    /**
     * Same target and tilt handling as initCamera_move, but animated, with no completion callback.
     */
    private static void initCamera_zoom(double t_lat, double t_lng, float t_zoom) {try{
           CameraPosition position = CameraPosition.builder()
            .target(new LatLng( t_lat, t_lng))
            .zoom( t_zoom )
            .tilt( 0 )
           .build();
           map.animateCamera(CameraUpdateFactory.newCameraPosition(position), null);
        }catch (Exception e){}
   }

    /**
     * Immediate camera jump to the given point and zoom with tilt 0. Failures, including an
     * unassigned map, are swallowed.
     */
    private static void initCamera_move(double t_lat, double t_lng, float t_zoom) {try{
            CameraPosition position = CameraPosition.builder()
             .target(new LatLng( t_lat, t_lng))
             .zoom( t_zoom )
             .tilt( 0 )
            .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }catch (Exception e){}
    } // Флаг режим перемещения/просмотра карты

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // init() and the view-mode branch read the static field, so it must be assigned before
        // them.
        map = googleMap;

        // Настраиваем карту и её кнопки

        try {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL); // Вид карты 1
            map.setBuildingsEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false); // Скрываем зум
            map.getUiSettings().setMyLocationButtonEnabled(true); // Показываем кнопку местоположения
            map.getUiSettings().setRotateGesturesEnabled(false); // Выключаем вращение
            // init() registers an empty map click listener. The map keeps only one click listener,
            // so this call must stay before the mode toggle below, or the toggle would be
            // replaced.
            init();
        } catch (Exception e) {
        }

        // Меняем тему карты

        if (Main.Theme_Day == 1) {
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_day));
            } catch (Exception e) {
            }
        }
        if (Main.Theme_Day == 2) {
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_center));
            } catch (Exception e) {
            }
        }
        if (Main.Theme_Day == 3) {
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_night));
            } catch (Exception e) {
            }
        }

        // Стартовая позиция 

        try {
            initCamera_start(50.51512, 30.50205);
        } catch (Exception e) {
        }

        // Изменения позиции камеры

        try {
            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                }
            });
        } catch (Exception e) {
        }

        // These registrations are outside any try, so an exception here skips the click listeners
        // below.
        googleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {
                double lat = googleMap.getCameraPosition().target.latitude;
                double lon = googleMap.getCameraPosition().target.longitude;
            }
        });
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
            }
        });

        // Выбор режима

        try {
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    // The flag starts false, so the first tap switches to navigation mode. Being
                    // static, it keeps its value across instances of this activity.
                    if (start_work) {
                        start_work = false;
                    } else {
                        start_work = true;
                    }

                    if (start_work) {
                        action_navigator_image.setImageResource(R.drawable.image_location_active);
                        // my_lang 0, 1 and 2 select Russian, Ukrainian and English. Any other
                        // value shows no message.
                        if (Main.my_lang == 0) {
                            Main.show_message_ast("Режим навигации");
                        }
                        if (Main.my_lang == 1) {
                            Main.show_message_ast("Режим навігації");
                        }
                        if (Main.my_lang == 2) {
                            Main.show_message_ast("Navigation mode");
                        }
                        try {
                            // The camera follows only when both coordinates are above zero. Static
                            // doubles start at 0, so this also skips following before any position
                            // is stored.
                            if (my_lat > 0 && my_lon > 0) {
                                initCamera(my_lat, my_lon);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        action_navigator_image.setImageResource(R.drawable.image_action_map_move);
                        if (Main.my_lang == 0) {
                            Main.show_message_ast("Режим просмотра");
                        }
                        if (Main.my_lang == 1) {
                            Main.show_message_ast("Режим перегляду");
                        }
                        if (Main.my_lang == 2) {
                            Main.show_message_ast("View Mode");
                        }
                        try {
                            // track stays null until another part of the program sets it. Until
                            // then, view mode leaves the camera where it is.
                            if (track != null) {
                                map.moveCamera(track);
                            }
                        } catch (Exception e) {
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

        // Клики

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Returning true consumes the marker tap, so the map's default marker-click
                // handling does not run.
                return true;
            }
        });

    }

    private void init() {
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
            }
        });
        map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng point) {
            }
        });
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {

            }
        });
        map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }
        });
    }

    /**
     * Builds or refreshes one order row for the list position. A recycled convertView still shows
     * the previous order. So every visibility, text and image that a record can turn on is first
     * reset and then set again from the record. Any new part a record can show must also be reset
     * here, or it carries over into later rows. Theme_Day 1 and 2 use day colours and 3 uses night
     * colours; any other value skips those branches. my_lang 0, 1 and 2 pick the text language;
     * other values leave the localized strings empty.
     */
    public View getView_New(final int position, final View convertView, final ViewGroup parent) {


        View rowView = convertView;

        ViewHolder viewHolder;
        // View lookups and the one-time drawables run only for a freshly inflated row. The holder
        // is kept as the row's tag so recycled rows skip this work.
        if (rowView == null) {

            // Timing covers only the inflate-and-lookup branch and goes to standard output in
            // milliseconds. 2,500,000 ns prints "Elapsed     2.500 ms".
            long t_start = System.nanoTime();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_zakaz_layout_view, parent, false);
            viewHolder = new ViewHolder();


            viewHolder.main_title_row = (LinearLayout) rowView.findViewById(R.id.main_title_row);
            viewHolder.start_row = (LinearLayout) rowView.findViewById(R.id.start_row);

            viewHolder.main_title = (TextView) viewHolder.main_title_row.findViewById(R.id.main_title);

            viewHolder.row1 = (LinearLayout) rowView.findViewById(R.id.row1);
            viewHolder.row2 = (LinearLayout) rowView.findViewById(R.id.row2);
            viewHolder.row3 = (LinearLayout) rowView.findViewById(R.id.row3);
            viewHolder.row4 = (LinearLayout) rowView.findViewById(R.id.row4);
            viewHolder.row5 = (LinearLayout) rowView.findViewById(R.id.row5);
            viewHolder.row6 = (LinearLayout) rowView.findViewById(R.id.row6);
            viewHolder.row7 = (LinearLayout) rowView.findViewById(R.id.row7);
            viewHolder.row8 = (LinearLayout) rowView.findViewById(R.id.row8);
            viewHolder.row9 = (LinearLayout) rowView.findViewById(R.id.row9);
            viewHolder.row10 = (LinearLayout) rowView.findViewById(R.id.row10);

            viewHolder.param_caption = (LinearLayout) rowView.findViewById(R.id.param_caption);
            viewHolder.param_caption_img = (ImageView) viewHolder.param_caption.findViewById(R.id.param_caption_img);
            viewHolder.param_caption_name = (TextView) viewHolder.param_caption.findViewById(R.id.param_caption_name);

            viewHolder.param_talon = (LinearLayout) rowView.findViewById(R.id.param_talon);
            viewHolder.param_talon_img = (ImageView) viewHolder.param_talon.findViewById(R.id.param_talon_img);
            viewHolder.param_talon_name = (TextView) viewHolder.param_talon.findViewById(R.id.param_talon_name);

            viewHolder.param_index = (LinearLayout) rowView.findViewById(R.id.param_index);
            viewHolder.param_index_img = (ImageView) viewHolder.param_index.findViewById(R.id.param_index_img);
            viewHolder.param_index_name = (TextView) viewHolder.param_index.findViewById(R.id.param_index_name);

            viewHolder.param_pred = (LinearLayout) rowView.findViewById(R.id.param_pred);
            viewHolder.param_pred_img = (ImageView) viewHolder.param_pred.findViewById(R.id.param_pred_img);
            viewHolder.param_pred_name = (TextView) viewHolder.param_pred.findViewById(R.id.param_pred_name);

            viewHolder.param_pay = (LinearLayout) rowView.findViewById(R.id.param_pay);
            viewHolder.param_pay_img = (ImageView) viewHolder.param_pay.findViewById(R.id.param_pay_img);
            viewHolder.param_pay_name = (TextView) viewHolder.param_pay.findViewById(R.id.param_pay_name);

            viewHolder.param_card = (LinearLayout) rowView.findViewById(R.id.param_card);
            viewHolder.param_card_img = (ImageView) viewHolder.param_card.findViewById(R.id.param_card_img);
            viewHolder.param_card_name = (TextView) viewHolder.param_card.findViewById(R.id.param_card_name);

            viewHolder.param_bonus = (LinearLayout) rowView.findViewById(R.id.param_bonus);
            viewHolder.param_bonus_img = (ImageView) viewHolder.param_bonus.findViewById(R.id.param_bonus_img);
            viewHolder.param_bonus_name = (TextView) viewHolder.param_bonus.findViewById(R.id.param_bonus_name);

            viewHolder.param_remark = (LinearLayout) rowView.findViewById(R.id.param_remark);
            viewHolder.param_remark_img = (ImageView) viewHolder.param_remark.findViewById(R.id.param_remark_img);
            viewHolder.param_remark_name = (TextView) viewHolder.param_remark.findViewById(R.id.param_remark_name);

            viewHolder.param_baggage = (LinearLayout) rowView.findViewById(R.id.param_baggage);
            viewHolder.param_baggage_img = (ImageView) viewHolder.param_baggage.findViewById(R.id.param_baggage_img);
            viewHolder.param_baggage_name = (TextView) viewHolder.param_baggage.findViewById(R.id.param_baggage_name);

            viewHolder.param_provoda = (LinearLayout) rowView.findViewById(R.id.param_provoda);
            viewHolder.param_provoda_img = (ImageView) viewHolder.param_provoda.findViewById(R.id.param_provoda_img);
            viewHolder.param_provoda_name = (TextView) viewHolder.param_provoda.findViewById(R.id.param_provoda_name);

            viewHolder.param_baby = (LinearLayout) rowView.findViewById(R.id.param_baby);
            viewHolder.param_baby_img = (ImageView) viewHolder.param_baby.findViewById(R.id.param_baby_img);
            viewHolder.param_baby_name = (TextView) viewHolder.param_baby.findViewById(R.id.param_baby_name);

            viewHolder.param_animals = (LinearLayout) rowView.findViewById(R.id.param_animals);
            viewHolder.param_animals_img = (ImageView) viewHolder.param_animals.findViewById(R.id.param_animals_img);
            viewHolder.param_animals_name = (TextView) viewHolder.param_animals.findViewById(R.id.param_animals_name);

            viewHolder.param_universal = (LinearLayout) rowView.findViewById(R.id.param_universal);
            viewHolder.param_universal_img = (ImageView) viewHolder.param_universal.findViewById(R.id.param_universal_img);
            viewHolder.param_universal_name = (TextView) viewHolder.param_universal.findViewById(R.id.param_universal_name);

            viewHolder.param_universalbig = (LinearLayout) rowView.findViewById(R.id.param_universalbig);
            viewHolder.param_universalbig_img = (ImageView) viewHolder.param_universalbig.findViewById(R.id.param_universalbig_img);
            viewHolder.param_universalbig_name = (TextView) viewHolder.param_universalbig.findViewById(R.id.param_universalbig_name);

            viewHolder.param_wagon = (LinearLayout) rowView.findViewById(R.id.param_wagon);
            viewHolder.param_wagon_img = (ImageView) viewHolder.param_wagon.findViewById(R.id.param_wagon_img);
            viewHolder.param_wagon_name = (TextView) viewHolder.param_wagon.findViewById(R.id.param_wagon_name);

            viewHolder.param_wagonbig = (LinearLayout) rowView.findViewById(R.id.param_wagonbig);
            viewHolder.param_wagonbig_img = (ImageView) viewHolder.param_wagonbig.findViewById(R.id.param_wagonbig_img);
            viewHolder.param_wagonbig_name = (TextView) viewHolder.param_wagonbig.findViewById(R.id.param_wagonbig_name);

            viewHolder.param_wagonmax = (LinearLayout) rowView.findViewById(R.id.param_wagonmax);
            viewHolder.param_wagonmax_img = (ImageView) viewHolder.param_wagonmax.findViewById(R.id.param_wagonmax_img);
            viewHolder.param_wagonmax_name = (TextView) viewHolder.param_wagonmax.findViewById(R.id.param_wagonmax_name);

            viewHolder.param_nobaggage = (LinearLayout) rowView.findViewById(R.id.param_nobaggage);
            viewHolder.param_nobaggage_img = (ImageView) viewHolder.param_nobaggage.findViewById(R.id.param_nobaggage_img);
            viewHolder.param_nobaggage_name = (TextView) viewHolder.param_nobaggage.findViewById(R.id.param_nobaggage_name);

            viewHolder.param_fuel = (LinearLayout) rowView.findViewById(R.id.param_fuel);
            viewHolder.param_fuel_img = (ImageView) viewHolder.param_fuel.findViewById(R.id.param_fuel_img);
            viewHolder.param_fuel_name = (TextView) viewHolder.param_fuel.findViewById(R.id.param_fuel_name);

            viewHolder.param_pump = (LinearLayout) rowView.findViewById(R.id.param_pump);
            viewHolder.param_pump_img = (ImageView) viewHolder.param_pump.findViewById(R.id.param_pump_img);
            viewHolder.param_pump_name = (TextView) viewHolder.param_pump.findViewById(R.id.param_pump_name);

            viewHolder.param_electric = (LinearLayout) rowView.findViewById(R.id.param_electric);
            viewHolder.param_electric_img = (ImageView) viewHolder.param_electric.findViewById(R.id.param_electric_img);
            viewHolder.param_electric_name = (TextView) viewHolder.param_electric.findViewById(R.id.param_electric_name);

            viewHolder.param_help = (LinearLayout) rowView.findViewById(R.id.param_help);
            viewHolder.param_help_img = (ImageView) viewHolder.param_help.findViewById(R.id.param_help_img);
            viewHolder.param_help_name = (TextView) viewHolder.param_help.findViewById(R.id.param_help_name);

            viewHolder.param_taximeter = (LinearLayout) rowView.findViewById(R.id.param_taximeter);
            viewHolder.param_taximeter_img = (ImageView) viewHolder.param_taximeter.findViewById(R.id.param_taximeter_img);
            viewHolder.param_taximeter_name = (TextView) viewHolder.param_taximeter.findViewById(R.id.param_taximeter_name);

            viewHolder.param_towing = (LinearLayout) rowView.findViewById(R.id.param_towing);
            viewHolder.param_towing_img = (ImageView) viewHolder.param_towing.findViewById(R.id.param_towing_img);
            viewHolder.param_towing_name = (TextView) viewHolder.param_towing.findViewById(R.id.param_towing_name);

            viewHolder.param_conditioner = (LinearLayout) rowView.findViewById(R.id.param_conditioner);
            viewHolder.param_conditioner_img = (ImageView) viewHolder.param_conditioner.findViewById(R.id.param_conditioner_img);
            viewHolder.param_conditioner_name = (TextView) viewHolder.param_conditioner.findViewById(R.id.param_conditioner_name);

            viewHolder.param_courier = (LinearLayout) rowView.findViewById(R.id.param_courier);
            viewHolder.param_courier_img = (ImageView) viewHolder.param_courier.findViewById(R.id.param_courier_img);
            viewHolder.param_courier_name = (TextView) viewHolder.param_courier.findViewById(R.id.param_courier_name);

            viewHolder.param_chek = (LinearLayout) rowView.findViewById(R.id.param_chek);
            viewHolder.param_chek_img = (ImageView) viewHolder.param_chek.findViewById(R.id.param_chek_img);
            viewHolder.param_chek_name = (TextView) viewHolder.param_chek.findViewById(R.id.param_chek_name);

            viewHolder.param_driver = (LinearLayout) rowView.findViewById(R.id.param_driver);
            viewHolder.param_driver_img = (ImageView) viewHolder.param_driver.findViewById(R.id.param_driver_img);
            viewHolder.param_driver_name = (TextView) viewHolder.param_driver.findViewById(R.id.param_driver_name);

            viewHolder.param_terminal = (LinearLayout) rowView.findViewById(R.id.param_terminal);
            viewHolder.param_terminal_img = (ImageView) viewHolder.param_terminal.findViewById(R.id.param_terminal_img);
            viewHolder.param_terminal_name = (TextView) viewHolder.param_terminal.findViewById(R.id.param_terminal_name);

            viewHolder.param_smoking = (LinearLayout) rowView.findViewById(R.id.param_smoking);
            viewHolder.param_smoking_img = (ImageView) viewHolder.param_smoking.findViewById(R.id.param_smoking_img);
            viewHolder.param_smoking_name = (TextView) viewHolder.param_smoking.findViewById(R.id.param_smoking_name);

            viewHolder.param_nosmoking = (LinearLayout) rowView.findViewById(R.id.param_nosmoking);
            viewHolder.param_nosmoking_img = (ImageView) viewHolder.param_nosmoking.findViewById(R.id.param_nosmoking_img);
            viewHolder.param_nosmoking_name = (TextView) viewHolder.param_nosmoking.findViewById(R.id.param_nosmoking_name);

            viewHolder.param_english = (LinearLayout) rowView.findViewById(R.id.param_english);
            viewHolder.param_english_img = (ImageView) viewHolder.param_english.findViewById(R.id.param_english_img);
            viewHolder.param_english_name = (TextView) viewHolder.param_english.findViewById(R.id.param_english_name);

            viewHolder.param_novolume = (LinearLayout) rowView.findViewById(R.id.param_novolume);
            viewHolder.param_novolume_img = (ImageView) viewHolder.param_novolume.findViewById(R.id.param_novolume_img);
            viewHolder.param_novolume_name = (TextView) viewHolder.param_novolume.findViewById(R.id.param_novolume_name);

            viewHolder.param_meet = (LinearLayout) rowView.findViewById(R.id.param_meet);
            viewHolder.param_meet_img = (ImageView) viewHolder.param_meet.findViewById(R.id.param_meet_img);
            viewHolder.param_meet_name = (TextView) viewHolder.param_meet.findViewById(R.id.param_meet_name);

            viewHolder.param_other = (LinearLayout) rowView.findViewById(R.id.param_other);
            viewHolder.param_other_img = (ImageView) viewHolder.param_other.findViewById(R.id.param_other_img);
            viewHolder.param_other_name = (TextView) viewHolder.param_other.findViewById(R.id.param_other_name);

            viewHolder.list_name1 = (TextView) viewHolder.row1.findViewById(R.id.list_name1);
            viewHolder.list_image_top1 = (View) viewHolder.row1.findViewById(R.id.list_image_top1);
            viewHolder.list_image_center1 = (View) viewHolder.row1.findViewById(R.id.list_image_center1);
            viewHolder.list_image_bottom1 = (View) viewHolder.row1.findViewById(R.id.list_image_bottom1);

            viewHolder.list_name2 = (TextView) viewHolder.row2.findViewById(R.id.list_name2);
            viewHolder.list_image_top2 = (View) viewHolder.row2.findViewById(R.id.list_image_top2);
            viewHolder.list_image_center2 = (View) viewHolder.row2.findViewById(R.id.list_image_center2);
            viewHolder.list_image_bottom2 = (View) viewHolder.row2.findViewById(R.id.list_image_bottom2);

            viewHolder.list_name3 = (TextView) viewHolder.row3.findViewById(R.id.list_name3);
            viewHolder.list_image_top3 = (View) viewHolder.row3.findViewById(R.id.list_image_top3);
            viewHolder.list_image_center3 = (View) viewHolder.row3.findViewById(R.id.list_image_center3);
            viewHolder.list_image_bottom3 = (View) viewHolder.row3.findViewById(R.id.list_image_bottom3);

            viewHolder.list_name4 = (TextView) viewHolder.row4.findViewById(R.id.list_name4);
            viewHolder.list_image_top4 = (View) viewHolder.row4.findViewById(R.id.list_image_top4);
            viewHolder.list_image_center4 = (View) viewHolder.row4.findViewById(R.id.list_image_center4);
            viewHolder.list_image_bottom4 = (View) viewHolder.row4.findViewById(R.id.list_image_bottom4);

            viewHolder.list_name5 = (TextView) viewHolder.row5.findViewById(R.id.list_name5);
            viewHolder.list_image_top5 = (View) viewHolder.row5.findViewById(R.id.list_image_top5);
            viewHolder.list_image_center5 = (View) viewHolder.row5.findViewById(R.id.list_image_center5);
            viewHolder.list_image_bottom5 = (View) viewHolder.row5.findViewById(R.id.list_image_bottom5);

            viewHolder.list_name6 = (TextView) viewHolder.row6.findViewById(R.id.list_name6);
            viewHolder.list_image_top6 = (View) viewHolder.row6.findViewById(R.id.list_image_top6);
            viewHolder.list_image_center6 = (View) viewHolder.row6.findViewById(R.id.list_image_center6);
            viewHolder.list_image_bottom6 = (View) viewHolder.row6.findViewById(R.id.list_image_bottom6);

            viewHolder.list_name7 = (TextView) viewHolder.row7.findViewById(R.id.list_name7);
            viewHolder.list_image_top7 = (View) viewHolder.row7.findViewById(R.id.list_image_top7);
            viewHolder.list_image_center7 = (View) viewHolder.row7.findViewById(R.id.list_image_center7);
            viewHolder.list_image_bottom7 = (View) viewHolder.row7.findViewById(R.id.list_image_bottom7);

            viewHolder.list_name8 = (TextView) viewHolder.row8.findViewById(R.id.list_name8);
            viewHolder.list_image_top8 = (View) viewHolder.row8.findViewById(R.id.list_image_top8);
            viewHolder.list_image_center8 = (View) viewHolder.row8.findViewById(R.id.list_image_center8);
            viewHolder.list_image_bottom8 = (View) viewHolder.row8.findViewById(R.id.list_image_bottom8);

            viewHolder.list_name9 = (TextView) viewHolder.row9.findViewById(R.id.list_name9);
            viewHolder.list_image_top9 = (View) viewHolder.row9.findViewById(R.id.list_image_top9);
            viewHolder.list_image_center9 = (View) viewHolder.row9.findViewById(R.id.list_image_center9);
            viewHolder.list_image_bottom9 = (View) viewHolder.row9.findViewById(R.id.list_image_bottom9);

            viewHolder.list_name10 = (TextView) viewHolder.row10.findViewById(R.id.list_name10);
            // Row 10's connectors are cast to ImageView, while rows 1 to 9 use View. The layout's
            // row10 must hold ImageViews with these ids, or inflation fails with
            // ClassCastException.
            viewHolder.list_image_top10 = (ImageView) viewHolder.row10.findViewById(R.id.list_image_top10);
            viewHolder.list_image_center10 = (ImageView) viewHolder.row10.findViewById(R.id.list_image_center10);
            viewHolder.list_image_bottom10 = (ImageView) viewHolder.row10.findViewById(R.id.list_image_bottom10);


            // Connector and circle backgrounds are set only when a row is inflated. A change of
            // Main.theme_connect or Main.theme_circle does not reach rows that are only recycled.
            viewHolder.list_image_top1.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center1.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom1.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top2.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center2.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom2.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top3.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center3.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom3.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top4.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center4.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom4.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top5.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center5.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom5.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top6.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center6.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom6.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top7.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center7.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom7.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top8.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center8.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom8.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top9.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center9.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom9.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top10.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center10.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom10.setBackgroundResource(Main.theme_connect);


            viewHolder.zakaz_podacha_image = (ImageView) viewHolder.start_row.findViewById(R.id.zakaz_podacha_image);
            viewHolder.zakaz_podacha_info = (TextView) viewHolder.start_row.findViewById(R.id.zakaz_podacha_info);

            viewHolder.zakaz_date_image = (ImageView) viewHolder.start_row.findViewById(R.id.zakaz_date_image);
            viewHolder.zakaz_date_info = (TextView) viewHolder.start_row.findViewById(R.id.zakaz_date_info);

            viewHolder.zakaz_sota_image = (ImageView) viewHolder.start_row.findViewById(R.id.zakaz_sota_image);
            viewHolder.zakaz_sota_info = (TextView) viewHolder.start_row.findViewById(R.id.zakaz_sota_info);

            // These icons are also set only at inflation. In the night theme the podacha image is
            // swapped to its day2 drawable on every bind, and nothing in this method switches it
            // back.
            if (Main.Theme_Day == 1) {
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day);
                viewHolder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_day);
            }

            if (Main.Theme_Day == 2) {
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day);
                viewHolder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_day);
            }

            if (Main.Theme_Day == 3) {
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_night);
                viewHolder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_night);
            }


            // The else branch reads the holder back with getTag and casts it, so the tag must be
            // set before the row can be recycled.
            rowView.setTag(viewHolder);
            long t_end = System.nanoTime();
            double t = (t_end - t_start) / 1e6;
            System.out.printf("Elapsed %,9.3f ms\n", t);

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // The title row is set GONE on every bind, and nothing in this method makes it visible.
        // The title text written below shows only if other code reveals the row.
        viewHolder.main_title_row.setVisibility(View.GONE);


        viewHolder.main_title_row.setBackgroundResource(Main.theme_zakaz_title_color);


        if (Main.Theme_Day == 1) {
            rowView.setBackgroundColor(Main.theme_fon_color_day);
            viewHolder.start_row.setBackgroundResource(R.drawable.button_bottom_day);
        }

        if (Main.Theme_Day == 2) {
            rowView.setBackgroundColor(Main.theme_fon_color_center);
            viewHolder.start_row.setBackgroundResource(R.drawable.button_bottom_day);
        }

        if (Main.Theme_Day == 3) {
            rowView.setBackgroundColor(Main.theme_fon_color_night);
            viewHolder.start_row.setBackgroundResource(R.drawable.button_bottom_night);
        }

        // This runs after the per-theme branches, so the start row's background ends up as
        // Main.theme_button_bottom whatever Theme_Day is.
        viewHolder.start_row.setBackgroundResource(Main.theme_button_bottom);


        // Connector lines are hidden with INVISIBLE rather than GONE so they keep their layout
        // space. The route loop turns on only the ones a row needs.
        if (viewHolder.list_image_top1.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top1.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom1.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom1.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top2.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top2.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom2.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom2.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top3.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top3.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom3.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom3.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top4.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top4.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom4.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom4.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top5.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top5.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom5.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom5.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top6.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top6.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom6.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom6.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top7.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top7.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom7.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom7.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top8.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top8.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom8.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom8.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top9.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top9.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom9.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom9.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top10.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top10.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom10.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom10.setVisibility(View.INVISIBLE);


        // All ten address rows start GONE. The route loop reveals rows 1 up to adress_count, and
        // never more than nine.
        if (viewHolder.row1.getVisibility() != View.GONE) viewHolder.row1.setVisibility(View.GONE);
        if (viewHolder.row2.getVisibility() != View.GONE) viewHolder.row2.setVisibility(View.GONE);
        if (viewHolder.row3.getVisibility() != View.GONE) viewHolder.row3.setVisibility(View.GONE);
        if (viewHolder.row4.getVisibility() != View.GONE) viewHolder.row4.setVisibility(View.GONE);
        if (viewHolder.row5.getVisibility() != View.GONE) viewHolder.row5.setVisibility(View.GONE);
        if (viewHolder.row6.getVisibility() != View.GONE) viewHolder.row6.setVisibility(View.GONE);
        if (viewHolder.row7.getVisibility() != View.GONE) viewHolder.row7.setVisibility(View.GONE);
        if (viewHolder.row8.getVisibility() != View.GONE) viewHolder.row8.setVisibility(View.GONE);
        if (viewHolder.row9.getVisibility() != View.GONE) viewHolder.row9.setVisibility(View.GONE);
        if (viewHolder.row10.getVisibility() != View.GONE) viewHolder.row10.setVisibility(View.GONE);



        // Icons and their backgrounds are re-applied on every bind, independent of theme. Bonus
        // and pay use theme_button_delete_color, pred uses theme_button_reserv_color, and the rest
        // use theme_button_active_color.
        viewHolder.param_caption_img.setImageResource(R.drawable.zakaz_caption_image_night);
        viewHolder.param_caption_img.setBackgroundResource(Main.theme_button_active_color);


        viewHolder.param_talon_img.setImageResource(R.drawable.zakaz_talon_image_night);
        viewHolder.param_talon_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_pred_img.setImageResource(R.drawable.zakaz_pred_image_day);
        viewHolder.param_pred_img.setBackgroundResource(Main.theme_button_reserv_color);

        viewHolder.param_index_img.setImageResource(R.drawable.zakaz_index_image_night);
        viewHolder.param_index_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_pay_img.setImageResource(R.drawable.zakaz_beznal_image_night);
        viewHolder.param_pay_img.setBackgroundResource(Main.theme_button_delete_color);

        viewHolder.param_card_img.setImageResource(R.drawable.param_paycar_image_night);
        viewHolder.param_card_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_bonus_img.setImageResource(R.drawable.param_bonus_image_night);
        viewHolder.param_bonus_img.setBackgroundResource(Main.theme_button_delete_color);

        viewHolder.param_remark_img.setImageResource(R.drawable.zakaz_remark_image_new_night);
        viewHolder.param_remark_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_baggage_img.setImageResource(R.drawable.param_baggage_image_night);
        viewHolder.param_provoda_img.setImageResource(R.drawable.param_provoda_image_night);
        viewHolder.param_baby_img.setImageResource(R.drawable.param_baby_image_night);
        viewHolder.param_animals_img.setImageResource(R.drawable.param_animals_image_night);
        viewHolder.param_universal_img.setImageResource(R.drawable.param_universal_image_night);

        viewHolder.param_universalbig_img.setImageResource(R.drawable.param_universalbig_image_night);
        viewHolder.param_wagon_img.setImageResource(R.drawable.param_wagon_image_night);

        viewHolder.param_wagonbig_img.setImageResource(R.drawable.param_wagonbig_image_night);
        viewHolder.param_wagonmax_img.setImageResource(R.drawable.param_wagonmax_image_night);
        viewHolder.param_nobaggage_img.setImageResource(R.drawable.param_nobaggage_image_night);
        viewHolder.param_fuel_img.setImageResource(R.drawable.param_fuel_image_night);
        viewHolder.param_pump_img.setImageResource(R.drawable.param_pump_image_night);
        viewHolder.param_electric_img.setImageResource(R.drawable.param_electric_image_night);
        viewHolder.param_help_img.setImageResource(R.drawable.param_help_image_night);
        viewHolder.param_taximeter_img.setImageResource(R.drawable.param_taximeter_image_night);
        viewHolder.param_towing_img.setImageResource(R.drawable.param_towing_image_night);
        viewHolder.param_conditioner_img.setImageResource(R.drawable.param_conditioner_image_night);
        viewHolder.param_courier_img.setImageResource(R.drawable.param_courier_image_night);
        viewHolder.param_chek_img.setImageResource(R.drawable.param_chek_image_night);
        viewHolder.param_driver_img.setImageResource(R.drawable.param_driver_image_night);
        viewHolder.param_terminal_img.setImageResource(R.drawable.param_terminal_image_night);
        viewHolder.param_smoking_img.setImageResource(R.drawable.param_smoking_image_night);
        viewHolder.param_nosmoking_img.setImageResource(R.drawable.param_nosmoking_image_night);
        viewHolder.param_english_img.setImageResource(R.drawable.param_english_image_night);
        viewHolder.param_novolume_img.setImageResource(R.drawable.param_novolume_image_night);
        viewHolder.param_meet_img.setImageResource(R.drawable.param_meet_image_night);
        viewHolder.param_other_img.setImageResource(R.drawable.param_other_image_night);

        viewHolder.param_bonus_img.setImageResource(R.drawable.param_bonus_image_night);
        viewHolder.param_card_img.setImageResource(R.drawable.param_paycar_image_night);
        viewHolder.param_pay_img.setImageResource(R.drawable.zakaz_beznal_image_night);
        viewHolder.param_index_img.setImageResource(R.drawable.zakaz_index_image_night);
        viewHolder.param_pred_img.setImageResource(R.drawable.zakaz_pred_image_day);
        viewHolder.param_talon_img.setImageResource(R.drawable.zakaz_talon_image_night);
        viewHolder.param_caption_img.setImageResource(R.drawable.zakaz_caption_image_night);

        viewHolder.param_baggage_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_provoda_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_baby_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_animals_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_universal_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_universalbig_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_wagon_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_wagonbig_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_wagonmax_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_nobaggage_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_fuel_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_pump_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_electric_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_help_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_taximeter_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_towing_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_conditioner_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_courier_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_chek_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_driver_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_terminal_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_smoking_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_nosmoking_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_english_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_novolume_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_meet_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_other_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_bonus_img.setBackgroundResource(Main.theme_button_delete_color);
        viewHolder.param_card_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_pay_img.setBackgroundResource(Main.theme_button_delete_color);
        viewHolder.param_index_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_pred_img.setBackgroundResource(Main.theme_button_reserv_color);
        viewHolder.param_talon_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_caption_img.setBackgroundResource(Main.theme_button_active_color);


        // Label colours follow Theme_Day. For any other value, labels keep the colour from the
        // previous bind or the layout.
        if (Main.Theme_Day == 1) {

            viewHolder.param_baggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_provoda_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_baby_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_animals_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_universal_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_universalbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagon_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_wagonbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagonmax_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nobaggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_fuel_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pump_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_electric_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_help_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_taximeter_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_towing_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_conditioner_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_courier_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_chek_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_driver_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_terminal_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_smoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nosmoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_english_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_novolume_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_meet_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_other_name.setTextColor(Main.theme_text_color_day);


            viewHolder.param_remark_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_bonus_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_card_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pay_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_index_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pred_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_talon_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_caption_name.setTextColor(Main.theme_text_color_day);

        }

        if (Main.Theme_Day == 2) {

            viewHolder.param_baggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_provoda_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_baby_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_animals_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_universal_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_universalbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagon_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_wagonbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagonmax_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nobaggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_fuel_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pump_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_electric_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_help_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_taximeter_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_towing_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_conditioner_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_courier_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_chek_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_driver_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_terminal_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_smoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nosmoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_english_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_novolume_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_meet_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_other_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_remark_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_bonus_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_card_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pay_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_index_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pred_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_talon_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_caption_name.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 3) {

            viewHolder.param_baggage_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_provoda_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_baby_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_animals_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_universal_name.setTextColor(Main.theme_text_color_night);

            viewHolder.param_universalbig_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_wagon_name.setTextColor(Main.theme_text_color_night);

            viewHolder.param_wagonbig_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_wagonmax_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_nobaggage_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_fuel_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_pump_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_electric_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_help_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_taximeter_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_towing_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_conditioner_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_courier_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_chek_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_driver_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_terminal_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_smoking_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_nosmoking_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_english_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_novolume_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_meet_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_other_name.setTextColor(Main.theme_text_color_night);

            viewHolder.param_remark_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_bonus_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_card_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_pay_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_index_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_pred_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_talon_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_caption_name.setTextColor(Main.theme_text_color_night);
        }


        // Every label is cleared and every option row hidden. A record makes visible only the rows
        // it has data for.
        viewHolder.param_baggage_name.setText(Html.fromHtml(""));
        viewHolder.param_provoda_name.setText(Html.fromHtml(""));
        viewHolder.param_baby_name.setText(Html.fromHtml(""));
        viewHolder.param_animals_name.setText(Html.fromHtml(""));
        viewHolder.param_universal_name.setText(Html.fromHtml(""));

        viewHolder.param_universalbig_name.setText(Html.fromHtml(""));
        viewHolder.param_wagon_name.setText(Html.fromHtml(""));

        viewHolder.param_wagonbig_name.setText(Html.fromHtml(""));
        viewHolder.param_wagonmax_name.setText(Html.fromHtml(""));
        viewHolder.param_nobaggage_name.setText(Html.fromHtml(""));
        viewHolder.param_fuel_name.setText(Html.fromHtml(""));
        viewHolder.param_pump_name.setText(Html.fromHtml(""));
        viewHolder.param_electric_name.setText(Html.fromHtml(""));
        viewHolder.param_help_name.setText(Html.fromHtml(""));
        viewHolder.param_taximeter_name.setText(Html.fromHtml(""));
        viewHolder.param_towing_name.setText(Html.fromHtml(""));
        viewHolder.param_conditioner_name.setText(Html.fromHtml(""));
        viewHolder.param_courier_name.setText(Html.fromHtml(""));
        viewHolder.param_chek_name.setText(Html.fromHtml(""));
        viewHolder.param_driver_name.setText(Html.fromHtml(""));
        viewHolder.param_terminal_name.setText(Html.fromHtml(""));
        viewHolder.param_smoking_name.setText(Html.fromHtml(""));
        viewHolder.param_nosmoking_name.setText(Html.fromHtml(""));
        viewHolder.param_english_name.setText(Html.fromHtml(""));
        viewHolder.param_novolume_name.setText(Html.fromHtml(""));
        viewHolder.param_meet_name.setText(Html.fromHtml(""));
        viewHolder.param_other_name.setText(Html.fromHtml(""));

        viewHolder.param_remark_name.setText(Html.fromHtml(""));
        viewHolder.param_bonus_name.setText(Html.fromHtml(""));
        viewHolder.param_card_name.setText(Html.fromHtml(""));
        viewHolder.param_pay_name.setText(Html.fromHtml(""));
        viewHolder.param_index_name.setText(Html.fromHtml(""));
        viewHolder.param_pred_name.setText(Html.fromHtml(""));
        viewHolder.param_talon_name.setText(Html.fromHtml(""));
        viewHolder.param_caption_name.setText(Html.fromHtml(""));


        viewHolder.param_baggage.setVisibility(View.GONE);
        viewHolder.param_provoda.setVisibility(View.GONE);
        viewHolder.param_baby.setVisibility(View.GONE);
        viewHolder.param_animals.setVisibility(View.GONE);
        viewHolder.param_universal.setVisibility(View.GONE);

        viewHolder.param_universalbig.setVisibility(View.GONE);
        viewHolder.param_wagon.setVisibility(View.GONE);

        viewHolder.param_wagonbig.setVisibility(View.GONE);
        viewHolder.param_wagonmax.setVisibility(View.GONE);
        viewHolder.param_nobaggage.setVisibility(View.GONE);
        viewHolder.param_fuel.setVisibility(View.GONE);
        viewHolder.param_pump.setVisibility(View.GONE);
        viewHolder.param_electric.setVisibility(View.GONE);
        viewHolder.param_help.setVisibility(View.GONE);
        viewHolder.param_taximeter.setVisibility(View.GONE);
        viewHolder.param_towing.setVisibility(View.GONE);
        viewHolder.param_conditioner.setVisibility(View.GONE);
        viewHolder.param_courier.setVisibility(View.GONE);
        viewHolder.param_chek.setVisibility(View.GONE);
        viewHolder.param_driver.setVisibility(View.GONE);
        viewHolder.param_terminal.setVisibility(View.GONE);
        viewHolder.param_smoking.setVisibility(View.GONE);
        viewHolder.param_nosmoking.setVisibility(View.GONE);
        viewHolder.param_english.setVisibility(View.GONE);
        viewHolder.param_novolume.setVisibility(View.GONE);
        viewHolder.param_meet.setVisibility(View.GONE);
        viewHolder.param_other.setVisibility(View.GONE);

        viewHolder.param_remark.setVisibility(View.GONE);
        viewHolder.param_bonus.setVisibility(View.GONE);
        viewHolder.param_card.setVisibility(View.GONE);
        viewHolder.param_pay.setVisibility(View.GONE);
        viewHolder.param_index.setVisibility(View.GONE);
        viewHolder.param_pred.setVisibility(View.GONE);
        viewHolder.param_talon.setVisibility(View.GONE);
        viewHolder.param_caption.setVisibility(View.GONE);


        // The change indicator starts hidden on each bind. It is shown below only when delta is
        // non-zero or sota or bonusmin is positive.
        if (viewHolder.zakaz_sota_image.getVisibility() != View.INVISIBLE)
            viewHolder.zakaz_sota_image.setVisibility(View.INVISIBLE);
        if (viewHolder.zakaz_sota_info.getVisibility() != View.INVISIBLE)
            viewHolder.zakaz_sota_info.setVisibility(View.INVISIBLE);


        int list_size = view_zakaz_list.size();
        String dan = view_zakaz_list.elementAt(position).toString();

        if (position <= list_size) {
            // order fields are separated by '~'
            String[] item = dan.split("\\~", -1);
            // The -1 limit keeps trailing empty fields, so field indexes stay fixed however many
            // closing fields are blank. "a~b~~" gives 4 fields instead of 2, and a record with an
            // empty tail is not wrongly cut short by the 33-field check below.
            int items = item.length;
            // The highest index read below is 32, so any shorter record returns here with only the
            // reset state. Options, address rows and the change indicator are hidden, but
            // zakaz_podacha_info, zakaz_date_info and main_title still show text from the row's
            // previous bind or from the layout.
            if (items < 33) return rowView;

            String zakaz_podacha_km = item[0];
            String zakaz_summa = item[1];
            String zakaz_km = item[4];
            String zakaz_km_pl = item[3];
            // An empty or non-numeric field 0 leaves z_km_podacha unchanged, but the raw text is
            // still shown in zakaz_podacha_info.
            if (zakaz_podacha_km.length() > 0) {
                try {
                    z_km_podacha = Double.parseDouble(zakaz_podacha_km);
                } catch (Exception e) {
                }
            }
            try {
                // zakaz_km_pl keeps the raw text of field 3 unless fields 1, 3 and 4 are all
                // non-empty, the parsed sum is above 0 and the distance is at least 1. Only then
                // is it replaced by the sum per km.
                if (zakaz_summa.length() > 0 && zakaz_km.length() > 0 && zakaz_km_pl.length() > 0) {
                    double summa__ = 0d;
                    double km__ = 0d;
                    try {
                        summa__ = Double.parseDouble(zakaz_summa);
                    } catch (Exception e) {
                    }
                    try {
                        km__ = Double.parseDouble(zakaz_km);
                    } catch (Exception e) {
                    }
                    try {
                        Double.parseDouble(zakaz_km_pl);
                    } catch (Exception e) {
                    }
                    // Requiring km__ >= 1 also rules out division by zero. An unparsable sum or
                    // distance stays at 0, so the raw field 3 is kept.
                    if (summa__ > 0d && km__ >= 1d) {
                        // Worked example: a sum of 150 over 4 km gives 37.5. Times 100 that is
                        // 3750, and the integer division by 100 shows "37". Rounding happens at
                        // hundredths before the division drops the fraction, so 39.996 becomes
                        // 4000 and shows "40", while 39.99 becomes 3999 and shows "39".
                        double km_pl_1 = summa__ / km__;
                        km_pl_1 = km_pl_1 * 100d;
                        try {
                            // price per km, shown in whole units
                            int km_pl_i = (int) (float) Math.round(km_pl_1);
                            zakaz_km_pl = String.valueOf(km_pl_i / 100);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }

            String zakaz_delta = item[5];
            String zakaz_sota = item[8];
            String zakaz_bonusmin = item[11];

            // Fields 5, 8 and 11 fall back to 0 when empty or unparsable. Field 11 must be a whole
            // number: "5.0" gives 0, and the bonus is then left out of the change text.
            double delta__ = 0d;
            if (zakaz_delta.length() > 0) {
                try {
                    delta__ = Double.parseDouble(zakaz_delta);
                } catch (Exception e) {
                    delta__ = 0d;
                }
            }
            double sota__ = 0d;
            if (zakaz_sota.length() > 0) {
                try {
                    sota__ = Double.parseDouble(zakaz_sota);
                } catch (Exception e) {
                    sota__ = 0d;
                }
            }
            int bonusmin__ = 0;
            if (zakaz_bonusmin.length() > 0) {
                try {
                    bonusmin__ = Integer.parseInt(zakaz_bonusmin);
                } catch (Exception e) {
                    bonusmin__ = 0;
                }
            }

            // A value of 1 or more in field 18 shows the pay row. Empty or non-numeric text counts
            // as 0.
            String zakaz_beznal = item[18];
            int zakaz_beznal_pl = 0;
            if (zakaz_beznal.length() > 0) {
                try {
                    zakaz_beznal_pl = Integer.parseInt(zakaz_beznal);
                } catch (Exception e) {
                    zakaz_beznal_pl = 0;
                }
            }

            String zakaz_field_6 = item[6];
            if (zakaz_field_6.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_6);
                } catch (Exception e) {
                }
            }
            String zakaz_field_7 = item[7];
            if (zakaz_field_7.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_7);
                } catch (Exception e) {
                }
            }

            String name_kab = item[26];
            String name_end = item[27];
            String zakaz_adress = item[23];
            String zakaz_remark = item[28];
            String zakaz_param_caption = item[32];
            String zakaz_Talon = item[31];
            String param_param = item[29];
            String zakaz_param_b_n = item[30];

            // Non-numeric text gives 0, and then no suffix is added. When the number is positive,
            // the raw field text is appended rather than the parsed number, so "03" shows as "03".
            String index_kab = item[25];
            int zakaz_podezd = 0;
            if (index_kab.length() > 0) {
                try {
                    zakaz_podezd = Integer.valueOf(index_kab);
                } catch (Exception e) {
                    zakaz_podezd = 0;
                }
            }

            // Only the value 1 switches to the preorder display. Any other value shows just the
            // time from field 22.
            String zakaz_FlagPredOrder = item[20];
            int zakaz_predvarit = 0;
            if (zakaz_FlagPredOrder.length() > 0) {
                try {
                    zakaz_predvarit = Integer.valueOf(zakaz_FlagPredOrder);
                } catch (Exception e) {
                    zakaz_predvarit = 0;
                }
            }

            String zakaz_OrderDate = item[21];
            String zakaz_OrderTime = item[22];

            // route points are separated by '*'
            String[] adress_list = zakaz_adress.split("\\*", -1);
            // With limit -1, an empty field 23 still yields one element, so adress_count is at
            // least 1 after the loop. A trailing '*' adds an empty last point.
            int adress_list_R = adress_list.length;

            String adress_0 = "";
            String adress_1 = "";
            String adress_2 = "";
            String adress_3 = "";
            String adress_4 = "";
            String adress_5 = "";
            String adress_6 = "";
            String adress_7 = "";
            String adress_8 = "";

            int adress_count = 0;

            try {
                // Every point increments adress_count, even past nine. With 11 points adress_count
                // is 11, while adress_8 holds the ninth to eleventh points joined by " > ".
                for (int t = 0; t < adress_list_R; t++) {
                    adress_count = adress_count + 1;

                    if (t == 0) adress_0 = adress_list[t];
                    if (t == 1) adress_1 = adress_list[t];
                    if (t == 2) adress_2 = adress_list[t];
                    if (t == 3) adress_3 = adress_list[t];
                    if (t == 4) adress_4 = adress_list[t];
                    if (t == 5) adress_5 = adress_list[t];
                    if (t == 6) adress_6 = adress_list[t];
                    if (t == 7) adress_7 = adress_list[t];
                    if (t == 8) adress_8 = adress_list[t];
                    // points after the ninth are joined into the ninth row
                    if (t > 8) adress_8 = adress_8 + " > " + adress_list[t];
                }
            } catch (Exception e) {
            }


            // The suffix text depends on my_lang. A value outside 0 to 2 appends nothing.
            if (zakaz_podezd > 0) {
                if (Main.my_lang == 0) adress_0 = adress_0 + " под." + index_kab;
                if (Main.my_lang == 1) adress_0 = adress_0 + " під." + index_kab;
                if (Main.my_lang == 2) adress_0 = adress_0 + " ent." + index_kab;
            }

            // A single route point gets a second, fixed row ("In the city" in English) and
            // name_end is dropped. From here on every record shows at least two address rows, so
            // the first and last row are never the same row.
            if (adress_count == 1) {
                if (Main.my_lang == 0) adress_1 = "По городу";
                if (Main.my_lang == 1) adress_1 = "По місту";
                if (Main.my_lang == 2) adress_1 = "In the city";
                name_end = "";
                adress_count = adress_count + 1;
            }

            String summ_all = "";

            try {
                // Field 11 is parsed again from its raw text. An empty or non-integer value
                // throws, the catch swallows it, and the bonus row stays hidden. "5" shows "Bonus:
                // +5 min." in English.
                int zakaz_total_bonus_pl = Integer.parseInt(zakaz_bonusmin);
                if (zakaz_total_bonus_pl > 0) {
                    String summ_all___ = "";

                    if (Main.my_lang == 0) {
                        summ_all___ = summ_all___ + "Бонус: +" + zakaz_bonusmin + " мин.";
                    }
                    if (Main.my_lang == 1) {
                        summ_all___ = "Бонус: +" + zakaz_bonusmin + " хв.";
                    }
                    if (Main.my_lang == 2) {
                        summ_all___ = "Bonus: +" + zakaz_bonusmin + " min.";
                    }

                    if (Main.Theme_Day == 1)
                        viewHolder.param_bonus_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all___ + "</font>" + Main.my_text_end));
                    if (Main.Theme_Day == 2)
                        viewHolder.param_bonus_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all___ + "</font>" + Main.my_text_end));
                    if (Main.Theme_Day == 3)
                        viewHolder.param_bonus_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#ff3636'>" + summ_all___ + "</font>" + Main.my_text_end));

                    viewHolder.param_bonus.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
            }

            if (zakaz_beznal_pl >= 1) {


                if (Main.my_lang == 0) {
                    summ_all = summ_all + "Безнал (после закрытия заказа)";
                }
                if (Main.my_lang == 1) {
                    summ_all = summ_all + "Безнал (після закриття замовлення)";
                }
                if (Main.my_lang == 2) {
                    summ_all = summ_all + "Beznal (after closing the order)";
                }


                viewHolder.param_pay_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#B03A2E'>" + summ_all + "</font>" + Main.my_text_end));

                viewHolder.param_pay.setVisibility(View.VISIBLE);
            }

            String zakaz_field_19 = item[19];
            if (zakaz_field_19.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_19);
                } catch (Exception e) {
                }
            }
            String zakaz_field_16 = item[16];
            if (zakaz_field_16.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_16);
                } catch (Exception e) {
                }
            }
            if (zakaz_beznal.length() > 0) {
                try {
                    Integer.parseInt(zakaz_beznal);
                } catch (Exception e) {
                }
            }
            if (zakaz_summa.length() > 0) {
                try {
                    Integer.parseInt(zakaz_summa);
                } catch (Exception e) {
                }
            }

            // Field 17 updates the shared Main.gps_zakaz_beznal on every bind, so the row bound
            // last decides its value. Unparsable text leaves the previous value.
            String zakaz_gps_beznal = item[17];
            if (zakaz_gps_beznal.length() > 0) {
                try {
                    Main.gps_zakaz_beznal = Integer.parseInt(zakaz_gps_beznal);
                } catch (Exception e) {
                }
            }

            if (zakaz_field_6.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_6);
                } catch (Exception e) {
                }
            }

            // Field 7 is read here as the index. Its row is shown only when the value is positive.
            String zakaz_FlagIndex = item[7];
            int zakaz_index = 0;
            if (zakaz_FlagIndex.length() > 0) {
                try {
                    zakaz_index = Integer.parseInt(zakaz_FlagIndex);
                } catch (Exception e) {
                    zakaz_index = 0;
                }
            }


            // For a preorder, time and date both go into zakaz_date_info and also into a separate
            // pred row. The date icon is cleared in every theme.
            if (zakaz_predvarit == 1) {
                if (Main.Theme_Day == 1) {
                    viewHolder.zakaz_date_image.setImageResource(0);
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'><small>" + zakaz_OrderTime + "</small> <small>" + zakaz_OrderDate + "</small></font>" + Main.my_text_end));
                }
                if (Main.Theme_Day == 2) {
                    viewHolder.zakaz_date_image.setImageResource(0);
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'><small>" + zakaz_OrderTime + "</small> <small>" + zakaz_OrderDate + "</small></font>" + Main.my_text_end));
                }
                if (Main.Theme_Day == 3) {
                    viewHolder.zakaz_date_image.setImageResource(0);
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'><small>" + zakaz_OrderTime + "</small> <small>" + zakaz_OrderDate + "</small></font>" + Main.my_text_end));
                }

                String reserv = "";
                if (Main.my_lang == 0) reserv = reserv + "Предварительный: " + zakaz_OrderTime + " " + zakaz_OrderDate;
                if (Main.my_lang == 1) reserv = "Попереднє: " + zakaz_OrderTime + " " + zakaz_OrderDate;
                if (Main.my_lang == 2) reserv = "Pre order: " + zakaz_OrderTime + " " + zakaz_OrderDate;

                viewHolder.param_pred_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'>" + reserv + "</font>" + Main.my_text_end));
                viewHolder.param_pred.setVisibility(View.VISIBLE);

            } else {
                // For any other order the date icon is cleared and only the time from field 22 is
                // shown.
                viewHolder.zakaz_date_image.setImageResource(0);
                if (Main.Theme_Day == 1)
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'><small>" + zakaz_OrderTime + "</small></font>" + Main.my_text_end));
                if (Main.Theme_Day == 2)
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'><small>" + zakaz_OrderTime + "</small></font>" + Main.my_text_end));
                if (Main.Theme_Day == 3)
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#b1b1b1'><small>" + zakaz_OrderTime + "</small></font>" + Main.my_text_end));
            }


            String zakaz_koordnat = "";

            // When gps_zakaz_status is non-zero, the distance from field 4 follows the value after
            // "/". Field 0 "2.5" and field 4 "12" show "2.5/12км.".
            if (Main.gps_zakaz_status != 0) {
                zakaz_koordnat = "/" + zakaz_km;
            }

            if (Main.Theme_Day == 1)
                viewHolder.zakaz_podacha_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'>" + zakaz_podacha_km + zakaz_koordnat + "<small>км.</small></font>" + Main.my_text_end));
            if (Main.Theme_Day == 2)
                viewHolder.zakaz_podacha_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'>" + zakaz_podacha_km + zakaz_koordnat + "<small>км.</small></font>" + Main.my_text_end));
            if (Main.Theme_Day == 3) {
                viewHolder.zakaz_podacha_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#b1b1b1'>" + zakaz_podacha_km + zakaz_koordnat + "<small>км.</small></font>" + Main.my_text_end));
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day2);
            }

            // Text sizes 1 and 2 share the same markup. Any other my_text_size leaves the title
            // from the previous bind.
            try {
                if (Main.my_text_size == 0) {
                    viewHolder.main_title.setText(Html.fromHtml("<font color='#ffffff'>" + zakaz_summa + "<small>₴</small>" + " \u2022 " + "<small>" + zakaz_km + "</small><small>км</small>" + " \u2022 " + "<small>" + zakaz_km_pl + "</small><small>₴/км</small></font>"));
                }
            } catch (Exception e) {
            }

            try {
                if (Main.my_text_size == 1) {
                    viewHolder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + zakaz_summa + "</big><small>₴</small>" + " \u2022 " + zakaz_km + "<small>км</small>" + " \u2022 " + zakaz_km_pl + "<small>₴/км</small></font>"));
                }
            } catch (Exception e) {
            }

            try {
                if (Main.my_text_size == 2) {
                    viewHolder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + zakaz_summa + "</big><small>₴</small>" + " \u2022 " + zakaz_km + "<small>км</small>" + " \u2022 " + zakaz_km_pl + "<small>₴/км</small></font>"));
                }
            } catch (Exception e) {
            }

            // Delta counts with either sign; sota and bonusmin count only when positive. The
            // pieces are joined by single spaces: delta "-5" and sota "10" give "*-5 +10₴", with
            // the sign shown small.
            if (delta__ > 0 || delta__ < 0 || sota__ > 0 || bonusmin__ > 0) {
                String summ_all_ = "";

                if (delta__ > 0 || delta__ < 0) {
                    summ_all_ = summ_all_ + "*" + zakaz_delta;
                }
                if (sota__ > 0) {
                    if (summ_all_.length() == 0)
                        summ_all_ = summ_all_ + "+" + zakaz_sota + "<small>₴</small>";
                    else summ_all_ = summ_all_ + " +" + zakaz_sota + "<small>₴</small>";
                }
                if (bonusmin__ > 0) {
                    String summ_all__ = "";
                    if (Main.my_lang == 0)
                        summ_all__ = "мин.";
                    if (Main.my_lang == 1)
                        summ_all__ = "хв.";
                    if (Main.my_lang == 2)
                        summ_all__ = "min.";

                    if (summ_all_.length() == 0)
                        summ_all_ = summ_all_ + "+" + zakaz_bonusmin + "<small>" + summ_all__ + "</small>";
                    else
                        summ_all_ = summ_all_ + " +" + zakaz_bonusmin + "<small>" + summ_all__ + "</small>";
                }

                if (Main.Theme_Day == 1)
                    viewHolder.zakaz_sota_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all_ + "</font>" + Main.my_text_end));
                if (Main.Theme_Day == 2)
                    viewHolder.zakaz_sota_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all_ + "</font>" + Main.my_text_end));
                if (Main.Theme_Day == 3)
                    viewHolder.zakaz_sota_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#ff3636'>" + summ_all_ + "</font>" + Main.my_text_end));

                viewHolder.zakaz_sota_info.setVisibility(View.VISIBLE);
                viewHolder.zakaz_sota_image.setVisibility(View.VISIBLE);

                // Later checks override earlier ones. The down image appears only when delta is
                // negative and neither sota nor bonusmin is positive. For example, delta "-5" with
                // sota "10" shows the up image.
                if (Main.Theme_Day == 1) {
                    if (delta__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (delta__ < 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_day);
                    if (sota__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (bonusmin__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                }
                if (Main.Theme_Day == 2) {
                    if (delta__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (delta__ < 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_day);
                    if (sota__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (bonusmin__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                }
                if (Main.Theme_Day == 3) {
                    if (delta__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    if (delta__ < 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_night);
                    if (sota__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    if (bonusmin__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                }
            }


            // Options show only when field 30 is non-empty. An empty field 29 still splits into
            // one empty name. Names (field 29) and keys (field 30) are comma lists paired by
            // position. If the key list is shorter, the missing index throws, and the catch below
            // ends option handling, leaving rows already shown visible. Extra keys beyond the
            // names are ignored.
            if (zakaz_param_b_n.length() > 0) {
                try {
                    String[] zakaz_param = param_param.split("\\,", -1);
                    String[] zakaz_param_b_n_b = zakaz_param_b_n.split("\\,", -1);
                    int param_param_R = zakaz_param.length;

                    String other_param_all_ = "";

                    for (int t = 0; t < param_param_R; t++) {


                        String param_one_i_name = zakaz_param[t].trim();
                        String param_one_key = zakaz_param_b_n_b[t].trim();


                        // A key matches only when its trimmed text starts with the tag. The
                        // closing bracket keeps "[wagon]" from matching "[wagonbig]" and
                        // "[universal]" from matching "[universalbig]". A key such as "[baby]x"
                        // still matches, and an unknown key shows nothing. If the same tag
                        // repeats, the last name written wins.
                        int zakaz_kluch = param_one_key.indexOf("[other]");

                        // All names keyed "[other]" are gathered into one comma-separated line,
                        // shown after the loop in param_other.
                        if (zakaz_kluch == 0) {
                            if (other_param_all_.length() == 0)
                                other_param_all_ = other_param_all_ + param_one_i_name;
                            else
                                other_param_all_ = other_param_all_ + ", " + param_one_i_name;
                        }

                        zakaz_kluch = param_one_key.indexOf("[paycar]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_card_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_card.setVisibility(View.VISIBLE);
                        }

                        zakaz_kluch = param_one_key.indexOf("[baggage]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_baggage_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_baggage.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[provoda]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_provoda_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_provoda.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[baby]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_baby_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_baby.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[animals]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_animals_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_animals.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[universal]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_universal_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_universal.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[universalbig]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_universalbig_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_universalbig.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[wagon]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_wagon_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_wagon.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[wagonbig]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_wagonbig_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_wagonbig.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[wagonmax]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_wagonmax_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_wagonmax.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[nobaggage]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_nobaggage_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_nobaggage.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[fuel]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_fuel_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_fuel.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[pump]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_pump_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_pump.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[electric]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_electric_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_electric.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[help]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_help_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_help.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[taximeter]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_taximeter_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_taximeter.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[towing]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_towing_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_towing.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[conditioner]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_conditioner_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_conditioner.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[courier]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_courier_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_courier.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[chek]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_chek_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_chek.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[driver]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_driver_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_driver.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[terminal]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_terminal_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_terminal.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[smoking]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_smoking_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_smoking.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[nosmoking]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_nosmoking_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_nosmoking.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[english]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_english_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_english.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[novolume]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_novolume_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_novolume.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[meet]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_meet_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_meet.setVisibility(View.VISIBLE);
                        }
                    }

                    if (other_param_all_.length() > 0) {

                        viewHolder.param_other_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + other_param_all_ + "</font>" + Main.my_text_end));
                        viewHolder.param_other.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                }
            }


            if (zakaz_remark.length() > 0) {

                String _remark_color_ = "";
                if (Main.Theme_Day == 1) {
                    _remark_color_ = Main.theme_sector_color;
                }
                if (Main.Theme_Day == 2) {
                    _remark_color_ = Main.theme_sector_color;
                }
                if (Main.Theme_Day == 3) {
                    _remark_color_ = Main.theme_sector_color;
                }

                viewHolder.param_remark_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + _remark_color_ + "'>" + zakaz_remark + "</font>" + Main.my_text_end));
                viewHolder.param_remark.setVisibility(View.VISIBLE);
            }

            if (zakaz_param_caption.length() > 0) {
                viewHolder.param_caption_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + zakaz_param_caption + "</font>" + Main.my_text_end));
                viewHolder.param_caption.setVisibility(View.VISIBLE);
            }


            // Field 7 "15" shows "Index: 15₴" in English.
            if (zakaz_index > 0) {
                summ_all = "";

                if (Main.my_lang == 0) {
                    summ_all = summ_all + "Индекс: " + String.valueOf(zakaz_index) + "<small>₴</small>";
                }
                if (Main.my_lang == 1) {
                    summ_all = "Індекс: " + String.valueOf(zakaz_index) + "<small>₴</small>";
                }
                if (Main.my_lang == 2) {
                    summ_all = "Index: " + String.valueOf(zakaz_index) + "<small>₴</small>";
                }

                viewHolder.param_index_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + summ_all + "</font>" + Main.my_text_end));
                viewHolder.param_index.setVisibility(View.VISIBLE);
            }

            // Any non-empty field 31 shows the talon row, with the text as given.
            if (zakaz_Talon.length() > 0) {
                String summ_all_ = "";

                if (Main.my_lang == 0) {
                    summ_all_ = summ_all_ + "Талон: " + zakaz_Talon;
                }
                if (Main.my_lang == 1) {
                    summ_all_ = "Талон: " + zakaz_Talon;
                }
                if (Main.my_lang == 2) {
                    summ_all_ = "Ticket: " + zakaz_Talon;
                }

                viewHolder.param_talon_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + summ_all_ + "</font>" + Main.my_text_end));
                viewHolder.param_talon.setVisibility(View.VISIBLE);
            }


            // Address text colour by theme. Any other Theme_Day leaves the colour attribute empty.
            String theme_text_color = "";
            if (Main.Theme_Day == 1) theme_text_color = "#000000";
            if (Main.Theme_Day == 2) theme_text_color = "#000000";
            if (Main.Theme_Day == 3) theme_text_color = "#b1b1b1";

            String theme_sector_color = Main.theme_sector_color;
            String _text_start_ = Main.my_text_start + "<font color='" + theme_text_color + "'>";
            String _text_end_ = "</font>" + Main.my_text_end;

            String _size_start_ = "";
            String _size_end_ = "";
            // Names above address points are drawn small unless my_text_size is 2.
            if (Main.my_text_size != 2) {
                _size_start_ = "<small>";
                _size_end_ = "</small>";
            }


            // Rows exist only for t from 1 to 9, and row10 is never made visible here. When
            // adress_count is above 9, the passes for t above 9 fill no row, so name_end is not
            // shown and row 9 keeps both connectors.
            for (int t = 1; t <= adress_count; t++) {
                String adress_text = "";

                // name above the first point, second name above the last point
                if (t == 1 && name_kab.length() > 0) {
                    adress_text = _size_start_ + "<b><font color='" + theme_sector_color + "'>" + name_kab + "</font></b>" + _size_end_ + "<br>";
                }
                // This check runs after the t == 1 check, but adress_count is at least 2 by now,
                // so it never overwrites name_kab on row 1.
                if (t == adress_count && name_end.length() > 0) {
                    adress_text = _size_start_ + "<b><font color='" + theme_sector_color + "'>" + name_end + "</font></b>" + _size_end_ + "<br>";
                }


                if (t == 1) {
                    viewHolder.list_name1.setText(Html.fromHtml(adress_text + _text_start_ + adress_0 + _text_end_));
                    viewHolder.row1.setVisibility(View.VISIBLE);
                }
                if (t == 2) {
                    viewHolder.list_name2.setText(Html.fromHtml(adress_text + _text_start_ + adress_1 + _text_end_));
                    viewHolder.row2.setVisibility(View.VISIBLE);
                }
                if (t == 3) {
                    viewHolder.list_name3.setText(Html.fromHtml(adress_text + _text_start_ + adress_2 + _text_end_));
                    viewHolder.row3.setVisibility(View.VISIBLE);
                }
                if (t == 4) {
                    viewHolder.list_name4.setText(Html.fromHtml(adress_text + _text_start_ + adress_3 + _text_end_));
                    viewHolder.row4.setVisibility(View.VISIBLE);
                }
                if (t == 5) {
                    viewHolder.list_name5.setText(Html.fromHtml(adress_text + _text_start_ + adress_4 + _text_end_));
                    viewHolder.row5.setVisibility(View.VISIBLE);
                }
                if (t == 6) {
                    viewHolder.list_name6.setText(Html.fromHtml(adress_text + _text_start_ + adress_5 + _text_end_));
                    viewHolder.row6.setVisibility(View.VISIBLE);
                }
                if (t == 7) {
                    viewHolder.list_name7.setText(Html.fromHtml(adress_text + _text_start_ + adress_6 + _text_end_));
                    viewHolder.row7.setVisibility(View.VISIBLE);
                }
                if (t == 8) {
                    viewHolder.list_name8.setText(Html.fromHtml(adress_text + _text_start_ + adress_7 + _text_end_));
                    viewHolder.row8.setVisibility(View.VISIBLE);
                }
                if (t == 9) {
                    viewHolder.list_name9.setText(Html.fromHtml(adress_text + _text_start_ + adress_8 + _text_end_));
                    viewHolder.row9.setVisibility(View.VISIBLE);
                }


                // Connector rule: the first row gets only its bottom line, middle rows get top and
                // bottom, and the last row gets only its top line. A route of 3 points shows
                // bottom1, top2, bottom2 and top3.
                if (t == 1 && adress_count > 1) {
                    viewHolder.list_image_bottom1.setVisibility(View.VISIBLE);
                }


                if (t > 1 && t != adress_count) {

                    if (t == 1) viewHolder.list_image_top1.setVisibility(View.VISIBLE);
                    if (t == 1) viewHolder.list_image_bottom1.setVisibility(View.VISIBLE);
                    if (t == 2) viewHolder.list_image_top2.setVisibility(View.VISIBLE);
                    if (t == 2) viewHolder.list_image_bottom2.setVisibility(View.VISIBLE);
                    if (t == 3) viewHolder.list_image_top3.setVisibility(View.VISIBLE);
                    if (t == 3) viewHolder.list_image_bottom3.setVisibility(View.VISIBLE);
                    if (t == 4) viewHolder.list_image_top4.setVisibility(View.VISIBLE);
                    if (t == 4) viewHolder.list_image_bottom4.setVisibility(View.VISIBLE);
                    if (t == 5) viewHolder.list_image_top5.setVisibility(View.VISIBLE);
                    if (t == 5) viewHolder.list_image_bottom5.setVisibility(View.VISIBLE);
                    if (t == 6) viewHolder.list_image_top6.setVisibility(View.VISIBLE);
                    if (t == 6) viewHolder.list_image_bottom6.setVisibility(View.VISIBLE);
                    if (t == 7) viewHolder.list_image_top7.setVisibility(View.VISIBLE);
                    if (t == 7) viewHolder.list_image_bottom7.setVisibility(View.VISIBLE);
                    if (t == 8) viewHolder.list_image_top8.setVisibility(View.VISIBLE);
                    if (t == 8) viewHolder.list_image_bottom8.setVisibility(View.VISIBLE);
                    if (t == 9) viewHolder.list_image_top9.setVisibility(View.VISIBLE);
                    if (t == 9) viewHolder.list_image_bottom9.setVisibility(View.VISIBLE);
                }

                if (t > 1 && t == adress_count) {
                    if (t == 1) viewHolder.list_image_top1.setVisibility(View.VISIBLE);
                    if (t == 2) viewHolder.list_image_top2.setVisibility(View.VISIBLE);
                    if (t == 3) viewHolder.list_image_top3.setVisibility(View.VISIBLE);
                    if (t == 4) viewHolder.list_image_top4.setVisibility(View.VISIBLE);
                    if (t == 5) viewHolder.list_image_top5.setVisibility(View.VISIBLE);
                    if (t == 6) viewHolder.list_image_top6.setVisibility(View.VISIBLE);
                    if (t == 7) viewHolder.list_image_top7.setVisibility(View.VISIBLE);
                    if (t == 8) viewHolder.list_image_top8.setVisibility(View.VISIBLE);
                    if (t == 9) viewHolder.list_image_top9.setVisibility(View.VISIBLE);
                }
            }

        }
        return rowView;
    }

    public void show_zakaz_bery_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");}
                if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}
                if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");}
                if (Main.active_zakaz_id.length()!=0)
                {
                    Main.send_cmd("set_free_zakaz|"+Main.active_zakaz_id);
                } else
                {
                    Main.player_stop();
                    Main.send_cmd("zakaz_ok");
                }
                try {Main.b_zakaz_title.setVisibility(View.GONE);} catch (Exception ex) {}
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_place_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");}
                if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}
                if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");}
                Main.send_cmd("zakaz_wait");
                try {Main.b_zakaz_title.setVisibility(View.GONE);} catch (Exception ex) {}
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_client_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");}
                if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}
                if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");}
                Main.send_cmd("zakaz_client");
                try {Main.b_zakaz_title.setVisibility(View.GONE);} catch (Exception ex) {}
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_otkaz_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main.send_cmd("zakaz_otkaz");
                try {Main.b_zakaz_title.setVisibility(View.GONE);}
                catch (Exception ex) {}
                finish();
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }

    public void show_zakaz_close_confirm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout df = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {df.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {df.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {df.setBackgroundResource(R.drawable.test_night);}

        Button negativeButton = dialogLayout.findViewById(R.id.button_no);
        Button positiveButton = dialogLayout.findViewById(R.id.button_yes);

        positiveButton.setBackgroundResource(Main.theme_button_active_color);
        positiveButton.setTextColor(Main.theme_button_active_text);
        negativeButton.setBackgroundResource(Main.theme_button_cancel_color);
        negativeButton.setTextColor(Main.theme_button_cancel_text);

        try {
            positiveButton.setElevation(Main.theme_elevation);
            negativeButton.setElevation(Main.theme_elevation);
            positiveButton.setStateListAnimator(null);
            negativeButton.setStateListAnimator(null);
        } catch (Exception ex2) {
        }

        dialog_image = (ImageView)dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView db = (TextView) dialogLayout.findViewById(R.id.message);
        TextView dh = (TextView) dialogLayout.findViewById(R.id.title);
        String Text_confirm = "";
        String Text_cancel = "";
        String Text_message = "";
        dh.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            Text_confirm = "Да";
            Text_cancel = "X";
            Text_message = "Вы уверены?";
        }

        if (Main.my_lang == 1) {
            Text_confirm = "Так";
            Text_cancel = "X";
            Text_message = "Ви впевнені?";
        }

        if (Main.my_lang == 2) {
            Text_confirm = "Yes";
            Text_cancel = "X";
            Text_message = "Are you sure?";
        }


        if (Main.Theme_Day==1) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==2) {
            db.setTextColor(Main.theme_text_color_day);
            dh.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            db.setTextColor(Main.theme_text_color_night);
            dh.setTextColor(Main.theme_text_color_night);
        }

        db.setText(Html.fromHtml(Main.my_text_start+Text_message+Main.my_text_end));
        positiveButton.setText(Html.fromHtml(Main.my_text_start+Text_confirm+Main.my_text_end));
        negativeButton.setText(Html.fromHtml(Main.my_text_start+Text_cancel+Main.my_text_end));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close_zakaz();
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    }


	/**
	 * Both buttons only dismiss the dialog. A tap outside it also cancels it.
	 */
	public void show_exit()
	{
		final AlertDialog dialog = new AlertDialog.Builder(this).create( );

		final View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		RelativeLayout diag_form = (RelativeLayout)view.findViewById(R.id.diag_form);

		// Theme_Day is expected to be 1, 2 or 3. Any other value keeps the layout's own
		// background.
		if (Main.Theme_Day==1)
		{
			diag_form.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day==2)
		{
			diag_form.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day==3)
		{
			diag_form.setBackgroundResource(R.drawable.test_night);
		}

		final Button but1 = (Button)view.findViewById(R.id.button_no);
		final Button but2 = (Button)view.findViewById(R.id.button_yes);

		but2.setBackgroundResource(Main.theme_button_active_color);
		but2.setTextColor(Main.theme_button_active_text);
		but1.setBackgroundResource(Main.theme_button_cancel_color);
		but1.setTextColor(Main.theme_button_cancel_text);

		// Removing the state list animator keeps the fixed theme_elevation from being animated on
		// press. If either call throws, the buttons keep their defaults.
		try {
			but2.setElevation(Main.theme_elevation);
			but1.setElevation(Main.theme_elevation);
			but2.setStateListAnimator(null);
			but1.setStateListAnimator(null);
		} catch (Exception e) { }

		dialog_image = (ImageView) view.findViewById(R.id.image);
		// Resource id 0 clears any image, and the view is hidden.
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(View.GONE);

		final TextView content_message = (TextView)view.findViewById(R.id.message);
		final TextView title_message = (TextView)view.findViewById(R.id.title);
		title_message.setVisibility(View.GONE);

		// These stay empty if my_lang is not 0, 1 or 2.
		String but_1_st = "";
		String but_2_st = "";
		String text_message = "";

		// RU
		if (Main.my_lang==0)
		{
			but_1_st = "X";
			but_2_st = "Закрыть";
			text_message = "Закрыть приложение?";
		}

		// UA
		if (Main.my_lang==1)
		{
			but_1_st = "X";
			but_2_st = "Закрити";
			text_message = "Закрити додаток?";
		}

		// EN
		if (Main.my_lang==2)
		{
			but_1_st = "X";
			but_2_st = "Close";
			text_message = "To close the application?";
		}


		// Themes 1 and 2 both use the day text color. Only theme 3 uses the night color.
		if (Main.Theme_Day == 1) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 2) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 3) { content_message.setTextColor(Main.theme_text_color_night); title_message.setTextColor(Main.theme_text_color_night); }


		content_message.setText(Html.fromHtml(Main.my_text_start + text_message + Main.my_text_end));

		but2.setText(Html.fromHtml(Main.my_text_start + but_2_st + Main.my_text_end));
		but1.setText(Html.fromHtml(Main.my_text_start + but_1_st + Main.my_text_end));

		but2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		but1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		// A transparent window lets only the themed layout background show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(view);
		dialog.show( );

	} // show_exit




	public void close_zakaz()
	{

		try {

			if (Main.my_lang==0)  { Main.show_message_ast("Ждите, запрос отправлен..."); }
			if (Main.my_lang==1)  { Main.show_message_ast("Чекайте, запит відправлено..."); }
			if (Main.my_lang==2)  { Main.show_message_ast("Please wait, request has been sent..."); }


			// The final sum comes from gps_summa when GPS is on or the sum was entered by hand.
			// Otherwise it is the operator sum from the screen, with the idle sum added only when
			// prostoy_on is set.
			if (Main.gps_on)
			{
				Main.gps_summa_finish=Main.gps_summa;
			} else {
						if (!Main.gps_manual)
						{
							// ОПЕР СУММА ВЫПОЛНЕНА ПО ЭКРАНУ
							if (Main.prostoy_on) { Main.gps_summa_finish = Main.gps_oper_summa + Main.gps_oper_summa_prostoy; } else { Main.gps_summa_finish = Main.gps_oper_summa; }
						} else {
									// ВВЕЛИ в Ручную
									Main.gps_summa_finish = Main.gps_summa;
								}
				   }

			// Each value goes between its own tag. The tags are joined after "zakaz_close|" into
			// one command.
			String data = "";
			data = data + "<gps_summa>" + Double.toString(Main.gps_summa_finish) + "</gps_summa>";
			data = data + "<gps_km>" + Double.toString(Main.gps_km) + "</gps_km>";
			data = data + "<gps_km_dal>" + Double.toString(Main.gps_km_dal) + "</gps_km_dal>";
			// The total is divided by 60 and rounded to a whole number, then written through
			// Double.toString, so it is always sent with a trailing ".0". For example, 120 becomes
			// "2.0".
			data = data + "<gps_prostoy>" + Double.toString(Math.round((Main.gps_prostoy + Main.gps_prostoy_now) / 60)) + "</gps_prostoy>";
			data = data + "<gps_orenda>" + Double.toString(Math.round(Main.gps_orenda / 60)) + "</gps_orenda>";
			data = data + "<gps_probki>" + Double.toString(Math.round(Main.gps_probki / 60)) + "</gps_probki>";

			String cmd = "zakaz_close|" + data;
			// The command is sent before gps_stop and prostoy_stop, so it carries the totals as
			// they stood when the order was closed.
			Main.send_cmd(cmd);
			Main.gps_zakaz_status=0;
			Main.gps_work=false;
		    Main.gps_stop();
			Main.prostoy_stop();

			if (Main.zakaz_timer != null)
			{
				// The timer is cancelled and nulled together with its count, so later null checks
				// see no running order timer.
				Main.zakaz_timer.cancel();
				Main.zakaz_timer = null;
				Main.zakaz_timer_count = 0;
			}

			Main.my_zakaz_close_now=true;

		} catch (Exception e) { } // финиш
		// This is a separate try so the order title is hidden even if building or sending the
		// close command threw.
		try { Main.b_zakaz_title.setVisibility(View.GONE); } catch (Exception ex) { } // скрыть заголовок заказа

		// Timers are stopped and the activity finishes on every path, including when the steps
		// above failed.
		stop_all_timer();
		finish();
	}


	/**
	 * Posts what=1 with the string as obj to Main's handler. Any exception, such as a handler not
	 * yet set, drops the message without notice.
	 */
	public static void send_cmd_main(String mes)
	{
		try {
				main_message = Main.main_handler.obtainMessage(1, mes);
				Main.main_handler.sendMessage(main_message);
		} catch (Exception ex) { }
	} // send_cmd_main



	/**
	 * Posts to this class's own static main_handler rather than Main's. Failures are swallowed the
	 * same way.
	 */
	public static void send_cmd_zakaz(String mes)
	{
		try {
			zakaz_message = main_handler.obtainMessage(1, mes);
			main_handler.sendMessage(zakaz_message);
		} catch (Exception ex) { }
	} // send_cmd_zakaz



	public void ShowKeyboard(View v)
	{
		// The keyboard is shown only if the view actually took focus.
		if(v.requestFocus())
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		}
	}


	private void CloseKeyboard()
	{
		try {
			// Does nothing when no view has focus.
			View view = this.getCurrentFocus();
			if (view != null) { InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  imm.hideSoftInputFromWindow(view.getWindowToken(), 0); }
		}
		catch (Exception ex) { }
	}




	public void show_msg(String msg)
	{
		final AlertDialog dialog = new AlertDialog.Builder(this).create();

		final View view = getLayoutInflater().inflate(R.layout.customview_layout, null);
		final RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.diag_form);

		if (Main.Theme_Day==1)
		{
			rl.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day==2)
		{
			rl.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day==3)
		{
			rl.setBackgroundResource(R.drawable.test_night);
		}

		final Button but1 = (Button)view.findViewById(R.id.button1);

		but1.setBackgroundResource(Main.theme_button_active_color);
		but1.setTextColor(Main.theme_button_active_text);

		try {
			but1.setElevation(Main.theme_elevation);
			but1.setStateListAnimator(null);
		} catch (Exception e) { }

		final TextView content_message = (TextView)view.findViewById(R.id.message);
		final TextView title_message = (TextView)view.findViewById(R.id.title);
		dialog_image = (ImageView) view.findViewById(R.id.image);
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(View.GONE);

		title_message.setVisibility(View.GONE);
		// msg is parsed as HTML, so any markup in it is rendered.
		content_message.setText(Html.fromHtml(msg));

		if (Main.Theme_Day == 1) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 2) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 3) { content_message.setTextColor(Main.theme_text_color_night); title_message.setTextColor(Main.theme_text_color_night); }


		but1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(view);
		dialog.show( );
	} // show_msg




	/**
	 * The same as show_msg, except the image view shows the given resource.
	 */
	public void show_msg_image(String msg, int image)
	{
		final AlertDialog dialog = new AlertDialog.Builder(this).create();

		final View view = getLayoutInflater().inflate(R.layout.customview_layout, null);
		final RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.diag_form);

		if (Main.Theme_Day==1)
		{
			rl.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day==2)
		{
			rl.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day==3)
		{
			rl.setBackgroundResource(R.drawable.test_night);
		}

		final Button but1 = (Button)view.findViewById(R.id.button1);

		but1.setBackgroundResource(Main.theme_button_active_color);
		but1.setTextColor(Main.theme_button_active_text);

		try {
			but1.setElevation(Main.theme_elevation);
			but1.setStateListAnimator(null);
		} catch (Exception e) { }

		final TextView content_message = (TextView)view.findViewById(R.id.message);
		final TextView title_message = (TextView)view.findViewById(R.id.title);
		dialog_image = (ImageView) view.findViewById(R.id.image);
		dialog_image.setImageResource(image);
		dialog_image.setVisibility(View.VISIBLE);

		title_message.setVisibility(View.GONE);
		content_message.setText(Html.fromHtml(msg));

		if (Main.Theme_Day == 1) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 2) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 3) { content_message.setTextColor(Main.theme_text_color_night); title_message.setTextColor(Main.theme_text_color_night); }



		but1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(view);
		dialog.show( );
	} // show_msg_image






	public void show_message(String msg)
	{
		try {
			// Uses the application context and centers the toast vertically. Failures are ignored.
			Toast toast = Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		} catch (Exception e) { }
	}

    public void show_actions() {

        try {

            // Both lists are cleared and refilled on every call, so the menu always reflects the
            // current language and the current prostoy_stop state.
            actions_id_list.clear();
            actions_name_list.clear();
            String prosto_text = "";

            // The label is the reverse of the current state. While prostoy_stop is false, the row
            // offers to stop waiting, and otherwise it offers to enable it. The row id stays
            // "prostoy" either way.
            if (!Main.prostoy_stop) {
                if (Main.my_lang == 0) {
                    prosto_text = "Остановить простой";
                }
                if (Main.my_lang == 1) {
                    prosto_text = "Зупинити очікування";
                }
                if (Main.my_lang == 2) {
                    prosto_text = "Stop waiting";
                }
            } else {
                if (Main.my_lang == 0) {
                    prosto_text = "Включить простой";
                }
                if (Main.my_lang == 1) {
                    prosto_text = "Увімкнути очікування";
                }
                if (Main.my_lang == 2) {
                    prosto_text = "Enable Wait";
                }
            }


            // Rows appear in this order because the adapter is backed by this list. The //N
            // markers are row positions, and the name list below must be added in the same order.
            actions_id_list.add("alarm");           //0
            actions_id_list.add("call_client");     //1
            actions_id_list.add("conference");      //2
            actions_id_list.add("call_operator");   //3
            actions_id_list.add("message");         //4
            actions_id_list.add("callback");        //5
            actions_id_list.add("noanswer");        //6
            actions_id_list.add("cancel");          //7
            actions_id_list.add("otkaz");           //8
            actions_id_list.add("ball");            //9
            actions_id_list.add("blacklist");       //10
            actions_id_list.add("rating");          //11
            actions_id_list.add("otzuv");           //12
            actions_id_list.add("prostoy");         //13
            actions_id_list.add("ars");             //14
            actions_id_list.add("reserv");          //15
            actions_id_list.add("last");            //16
            actions_id_list.add("help");            //17

            // Only languages 0, 1 and 2 fill the name list. For any other my_lang it stays empty,
            // elementAt in getView throws inside its try, and every row keeps whatever text the
            // row layout gives it.
            if (Main.my_lang == 0) {
                actions_name_list.add("Потревожить клиента");   //0
                actions_name_list.add("Позвонить клиенту");     //1
                actions_name_list.add("Конференция с клиентом");//2
                actions_name_list.add("Позвонить оператору");     //3
                actions_name_list.add("Написать сообщение");        //4
                actions_name_list.add("Перезвонить вам");        //5
                actions_name_list.add("Клиент не отвечает");    //6
                actions_name_list.add("Отказ от заказа");        //7
                actions_name_list.add("Клиент отказался");    //8
                actions_name_list.add("Клиент не вышел");       //9
                actions_name_list.add("Черный список");        //10
                actions_name_list.add("Отзывы про клиента");        //11
                actions_name_list.add("Ваш отзыв");            //12
                actions_name_list.add(prosto_text);                  //13
                actions_name_list.add("Продление маршрута");         //14
                actions_name_list.add("Предлагать заказы");         //15
                actions_name_list.add("Последний заказ");         //16
                actions_name_list.add("Тревога");         //17

            }

            if (Main.my_lang == 1) {
                actions_name_list.add("Потурбувати клієнта");   //0
                actions_name_list.add("Подзвонити клієнтові");     //1
                actions_name_list.add("Конференція з клієнтом");//2
                actions_name_list.add("Подзвонити оператору");     //3
                actions_name_list.add("Написати повідомлення");        //4
                actions_name_list.add("Передзвонити вам");        //5
                actions_name_list.add("Клієнт не відповідає");    //6
                actions_name_list.add("Відмова від замовлення");        //7
                actions_name_list.add("Клієнт відмовився");    //8
                actions_name_list.add("Клієнт не вийшов");       //9
                actions_name_list.add("Чорний список");        //10
                actions_name_list.add("Відгуки про клієнта");        //11
                actions_name_list.add("Ваш відгук");            //12
                actions_name_list.add(prosto_text);                  //13
                actions_name_list.add("Продовження маршруту");         //14
                actions_name_list.add("Пропонувати замовлення");         //15
                actions_name_list.add("Останнє замовлення");         //16
                actions_name_list.add("Тривога");         //17
            }

            if (Main.my_lang == 2) {
                actions_name_list.add("Alarm client");              //0
                actions_name_list.add("Call client");               //1
                actions_name_list.add("Conference with client");    //2
                actions_name_list.add("Call operator");             //3
                actions_name_list.add("Write a message");           //4
                actions_name_list.add("Call you back");             //5
                actions_name_list.add("\u0421lient does not respond");   //6
                actions_name_list.add("Cancel order");              //7
                actions_name_list.add("Client refused");            //8
                actions_name_list.add("Client did not log out");    //9
                actions_name_list.add("Black list");                //10
                actions_name_list.add("Reviews about the client");  //11
                actions_name_list.add("Your review");               //12
                actions_name_list.add(prosto_text);                  //13
                actions_name_list.add("Extending route");           //14
                actions_name_list.add("Offer orders");              //15
                actions_name_list.add("Last order");                //16
                actions_name_list.add("Alarm");                     //17

            }

        } catch (Exception ex) {
        }

        try {

            // dialog is final so the item and button listeners can dismiss it.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = getLayoutInflater();
            // The layout is inflated with no parent because AlertDialog.setView attaches it later.
            @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.lang_layout, null);
            if (Main.Theme_Day == 1)
                dialogLayout.setBackgroundResource(R.drawable.test_day);
            if (Main.Theme_Day == 2)
                dialogLayout.setBackgroundResource(R.drawable.test_center);
            if (Main.Theme_Day == 3)
                dialogLayout.setBackgroundResource(R.drawable.test_night);

            final Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
            final Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(Main.theme_button_active_color);
            button_yes.setTextColor(Main.theme_button_active_text);
            button_no.setBackgroundResource(Main.theme_button_cancel_color);
            button_no.setTextColor(Main.theme_button_cancel_text);

            try {
                button_yes.setElevation(Main.theme_elevation);
                // Removing the state list animator stops the button from animating its elevation
                // on press, so it stays at theme_elevation.
                button_yes.setStateListAnimator(null);

                button_no.setElevation(Main.theme_elevation);
                button_no.setStateListAnimator(null);

            } catch (Exception ex) {
            }

            TextView title = (TextView) dialogLayout.findViewById(R.id.title);
            // Themes 1 and 2 share the day text color, and theme 3 uses the night one.
            if (Main.Theme_Day == 1)
                title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2)
                title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3)
                title.setTextColor(Main.theme_text_color_night);
            final ListView list = (ListView) dialogLayout.findViewById(R.id.list);

            if (Main.my_lang == 0) {
                // Captions are wrapped in my_text_start and my_text_end and parsed with
                // Html.fromHtml, so those values may carry markup for every menu caption.
                title.setText(Html.fromHtml(Main.my_text_start + "Выберите действие" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 1) {
                title.setText(Html.fromHtml(Main.my_text_start + "Виберіть дію" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 2) {
                title.setText(Html.fromHtml(Main.my_text_start + "Choose an action" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }

            // The divider color is set per theme, but the divider height is 0, so it never shows.
            // Row separation comes from the selector and row backgrounds instead.
            if (Main.Theme_Day == 1) {
                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Main.Theme_Day == 2) {
                list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(Main.theme_fon_color_center);
            }
            if (Main.Theme_Day == 3) {
                list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_night);
                list.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // Backing the adapter with actions_id_list makes the row count equal that list's size
            // (18). The text is taken from actions_name_list by position, not from the adapter
            // item.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, actions_id_list) {

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {

                    // The holder caches the row's child views in the row's tag, so findViewById
                    // runs only for newly inflated rows.
                    ViewMenuHolder holder = null;
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();

                        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.image = (ImageView) convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

                        //размер иконок
                        try {
                            // The icon edge is in dp: 64 by default, 48 for my_menu_size 1 and 32
                            // for 2. It is set only when a row is first inflated, so recycled rows
                            // keep the size they were created with.
                            int image_size = 64;
                            if (Main.my_menu_size == 1)
                                image_size = 48;
                            if (Main.my_menu_size == 2)
                                image_size = 32;

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                            // This converts dp to pixels, rounding to nearest by adding 0.5 before
                            // truncation. At density 1.5 and size 48: 48 * 1.5 + 0.5 = 72.5, which
                            // becomes 72 px.
                            int image_size_int = (int) (image_size * scale + 0.5f);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            layoutParams.width = image_size_int;
                            layoutParams.height = image_size_int;
                            holder.image.setLayoutParams(layoutParams);

                        } catch (Exception ex) {
                        }


                        convertView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) convertView.getTag();
                    }

                    // image2 is hidden on every bind, not only on inflate, so a recycled row never
                    // shows it.
                    holder.image2.setVisibility(View.GONE);
                    // Theme_Day is expected to be 1 (day), 2 (center) or 3 (night). Any other
                    // value leaves the row background and text color unchanged, which on a
                    // recycled row means those of its previous binding. Day and center share the
                    // day text color.
                    if (Main.Theme_Day == 1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                        holder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day == 2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                        holder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day == 3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                        holder.title.setTextColor(Main.theme_text_color_night);
                    }

                    String s = "";
                    try {
                        if (position <= actions_id_list.size())
                            s = actions_id_list.get(position).toString();

                    } catch (Exception ex) {
                    }

                    // This resets the icon background before matching. A recycled row would
                    // otherwise keep the delete or deactive color of the item it showed before.
                    holder.image.setBackgroundResource(Main.theme_button_active_color);

                    // Ids are matched by prefix (indexOf == 0), not by equality. Each current id
                    // starts differently from every other, so exactly one branch fires per row. A
                    // new id that begins with an existing one (for example "call_client2") would
                    // also take that earlier icon, and whichever matching branch comes last
                    // decides the result.
                    if (s.indexOf("alarm") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_alarm);
                    }

                    if (s.indexOf("conference") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_conference);
                    }

                    if (s.indexOf("call_client") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_call);
                    }

                    if (s.indexOf("callback") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_callback);
                    }

                    if (s.indexOf("call_operator") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_support);
                    }

                    if (s.indexOf("message") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_menu_message);
                    }

                    if (s.indexOf("ars") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_ars);
                    }

                    if (s.indexOf("reserv") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_reserv);
                    }

                    if (s.indexOf("last") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_last);
                    }

                    if (s.indexOf("otzuv") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_otzuv);
                    }

                    if (s.indexOf("rating") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_rating2);
                    }

                    if (s.indexOf("blacklist") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_blacklist);
                    }

                    if (s.indexOf("prostoy") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_prostoy);
                    }

                    if (s.indexOf("noanswer") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        holder.image.setImageResource(R.drawable.image_action_noanswer);
                    }

                    if (s.indexOf("cancel") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_cancel);
                    }

                    if (s.indexOf("otkaz") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_otkaz);
                    }

                    if (s.indexOf("ball") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_ball);
                    }

                    if (s.indexOf("help") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_car_help);
                    }

                    // Titles come from the name list at the same position, which relies on both
                    // lists being kept parallel.
                    try {
                        if (position <= actions_name_list.size())
                            holder.title.setText(Html.fromHtml(Main.my_text_start + actions_name_list.elementAt(position).toString() + Main.my_text_end));
                    } catch (Exception ex) {
                    }

                    return convertView;
                }

            };

            list.setAdapter(adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                    try {
                        if (position != -1) {
                            if (position <= actions_id_list.size()) {
                                String s = actions_id_list.elementAt(position).toString();

                                // Ids are dispatched by the same prefix test as the icons. An id
                                // that begins with another id would run both actions from one tap,
                                // so keep every id free of another id as its prefix.
                                if (s.indexOf("alarm") == 0)
                                    show_alarm();

                                if (s.indexOf("call_client") == 0)
                                    Main.send_cmd("call_zakaz_mobil");

                                if (s.indexOf("conference") == 0)
                                    show_conference();
                                if (s.indexOf("callback") == 0)
                                    show_callback();
                                if (s.indexOf("call_operator") == 0)
                                    show_call_operator();
                                if (s.indexOf("message") == 0)
                                    Main.send_cmd("_get_messagelist_events_|13");

                                if (s.indexOf("ars") == 0)
                                    show_ars();
                                if (s.indexOf("reserv") == 0)
                                    show_reserve();

                                if (s.indexOf("last") == 0)
                                    show_last();

                                // The review and blacklist actions take Main.zakaz_id, the order
                                // open when the row is tapped, not when the menu was built.
                                if (s.indexOf("otzuv") == 0)
                                    show_otzuv(Main.zakaz_id);

                                if (s.indexOf("blacklist") == 0)
                                    car_client_blacklist(Main.zakaz_id);

                                // The rating request sends the current order id wrapped in <z_id>
                                // tags as part of the command string.
                                if (s.indexOf("rating") == 0)
                                    Main.send_cmd("get_car_client_otzuv|<z_id>" + Main.zakaz_id + "</z_id>");

                                if (s.indexOf("prostoy") == 0)
                                    show_prostoy();

                                if (s.indexOf("noanswer") == 0)
                                    show_zakaz_noanswer();

                                if (s.indexOf("cancel") == 0)
                                    show_zakaz_cancel();

                                if (s.indexOf("otkaz") == 0)
                                    show_zakaz_otkaz();
                                if (s.indexOf("ball") == 0)
                                    show_zakaz_ball();

                                if (s.indexOf("help") == 0)
                                    show_car_help();


                                // The dialog closes only after the chosen action has been started.
                                // Any exception thrown by the action skips this dismiss, because
                                // the catch below is silent.
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            // OK and X both just close the menu. Picking a row is the only way an action runs.
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The cancel and dismiss listeners are empty, so closing the menu by any route has no
            // side effect beyond hiding it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // A transparent window background lets the themed drawable set on dialogLayout show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside the dialog cancels it without running any action.
            dialog.setCanceledOnTouchOutside(true);
            // The view must be set before show() for the dialog to display this layout.
            dialog.setView(dialogLayout);
            dialog.show();

        } catch (Exception ex) {
        }

    }

    public static int path_type = 0;
    public static int ars_now = 0;
    public static int path_count = 0;
    public void show_geo() {
        // Any exception while building the dialog is swallowed and nothing is shown.
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View layout = getLayoutInflater().inflate(R.layout.lang_layout, null);

            // Theme_Day 1, 2 and 3 pick the day, center and night styles; any other value keeps
            // the layout's defaults.
            if (Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
            if (Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
            if (Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

            Button bt_yes = (Button) layout.findViewById(R.id.button_yes);
            Button bt_no = (Button) layout.findViewById(R.id.button_no);

            bt_yes.setBackgroundResource(Main.theme_button_active_color);
            bt_yes.setTextColor(Main.theme_button_active_text);
            bt_no.setBackgroundResource(Main.theme_button_cancel_color);
            bt_no.setTextColor(Main.theme_button_cancel_text);

            try {
                bt_yes.setElevation(Main.theme_elevation);
                // Clearing the state list animator keeps the press animation from overriding the
                // fixed elevation.
                bt_yes.setStateListAnimator(null);
                bt_no.setElevation(Main.theme_elevation);
                bt_no.setStateListAnimator(null);
            } catch (Exception e) { }

            TextView title = (TextView) layout.findViewById(R.id.title);

            if (Main.Theme_Day==1) { title.setTextColor(Main.theme_text_color_day); }
            if (Main.Theme_Day==2) { title.setTextColor(Main.theme_text_color_day); }
            if (Main.Theme_Day==3) { title.setTextColor(Main.theme_text_color_night); }

            ListView list_v = (ListView) layout.findViewById(R.id.list);

            // my_lang 0, 1 and 2 select the Russian, Ukrainian and English texts; other values
            // keep the layout's own texts.
            if (Main.my_lang==0) {
                title.setText(Html.fromHtml(Main.my_text_start+"Выберите адрес "+"<br><small>для передачи в навигационную систему</small>"+Main.my_text_end));
                bt_yes.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));
                bt_no.setText(Html.fromHtml(Main.my_text_start+"X"+Main.my_text_end));
            }
            if (Main.my_lang==1) {
                title.setText(Html.fromHtml(Main.my_text_start+"Виберіть адресу "+"<br><small>для передачі в навігаційну систему</small>"+Main.my_text_end));
                bt_yes.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));
                bt_no.setText(Html.fromHtml(Main.my_text_start+"X"+Main.my_text_end));
            }
            if (Main.my_lang==2) {
                title.setText(Html.fromHtml(Main.my_text_start+"Select the address "+"<br><small>to be sent to the navigation system</small>"+Main.my_text_end));
                bt_yes.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));
                bt_no.setText(Html.fromHtml(Main.my_text_start+"X"+Main.my_text_end));
            }

            if (Main.Theme_Day==1) {
                list_v.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list_v.setDividerHeight(0);
                list_v.setSelector(R.drawable.list_zakaz_style_day);
                list_v.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Main.Theme_Day==2) {
                list_v.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                list_v.setDividerHeight(0);
                list_v.setSelector(R.drawable.list_zakaz_style_center);
                list_v.setBackgroundColor(Main.theme_fon_color_center);
            }
            if (Main.Theme_Day==3) {
                list_v.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list_v.setDividerHeight(0);
                list_v.setSelector(R.drawable.list_zakaz_style_night);
                list_v.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // The adapter reads address_data_list directly, so that list must be filled before
            // this dialog opens.
            list_v.setAdapter(new ArrayAdapter<String>(this, R.layout.row_menu_layout, address_data_list) {
                @Override
                public View getView(final int pos, View convertView, ViewGroup parent) {
                    ViewMenuHolder viewHolder;
                    // Inflated rows store their holder in the tag, so findViewById runs once per
                    // row view, not on every bind.
                    if(convertView == null){
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = layoutInflater.inflate(R.layout.row_menu_layout, parent, false);
                        viewHolder = new ViewMenuHolder();
                        viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                        viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
                        viewHolder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                        convertView.setTag(viewHolder);
                    }else{
                        viewHolder = (ViewMenuHolder) convertView.getTag();
                    }

                    // Recycled rows keep their earlier state, so every property is set again on
                    // each bind.
                    viewHolder.image2.setVisibility(View.GONE);

                    if (Main.Theme_Day==1) {
                        viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                        viewHolder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day==2) {
                        viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                        viewHolder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day==3) {
                        viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                        viewHolder.title.setTextColor(Main.theme_text_color_night);
                    }

                    viewHolder.image.setBackgroundResource(Main.theme_button_active_color);
                    viewHolder.image.setImageResource(R.drawable.image_maps_day);

                    try {
                        if (pos <= address_data_list.size()) {
                            viewHolder.title.setText(Html.fromHtml(Main.my_text_start+address_data_list.elementAt(pos).toString()+Main.my_text_end));
                        }
                    } catch (Exception e) { }

                    return convertView;
                }
            });

            list_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // -1 is AdapterView.INVALID_POSITION, meaning no row was hit.
                        if (position == -1) { return; }
                        if (position <= address_id_list.size()) {
                            String address_id_str = address_id_list.get(position).toString();

                            open_map_list_geo(Main.map_select_id,address_id_str);

                            // The dialog closes only if open_map_list_geo returns normally; if it
                            // throws, the dialog stays open.
                            dialog.dismiss();
                        }
                    } catch (Exception e) { }
                }
            });

            // Both buttons only close the dialog; an address is chosen solely by tapping a row.
            bt_yes.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            bt_no.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(final DialogInterface dialog) {
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(final DialogInterface dialog) {
                }
            });

            // A transparent window background lets the layout's own themed background show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setView(layout);
            dialog.show();
        } catch (Exception e) { }
    }

    public void start_path_timer() {
        try {
            // path_timer is static, so without this cancel a second call would leave the earlier
            // timer running alongside the new one.
            if (path_timer != null) {
                path_timer.cancel();
                path_timer = null;
            }
            // These are reset before scheduling because the first run starts at once and should
            // see them at zero.
            path_type = 0;
            path_count = 0;
            ars_now = 0;

            path_timer = new Timer();
            PATH_TIMER_FUNC = new PATH_TIMER();
            // The first run is immediate, then one every 15 ms, on the Timer's own background
            // thread rather than the UI thread.
            path_timer.schedule(PATH_TIMER_FUNC, 0, 15);
        } catch (Exception e) { }
    }

    private void closeKeyboard() {
        try {
            // The focused view's window token is needed to hide the keyboard; with no focused view
            // nothing is hidden.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) { }
    }

    /**
     * Rebuilds the screen from Main.zakaz_data, a "~"-separated line, and from the stage in
     * Main.gps_zakaz_status. Each stage sits in its own try with an empty catch, so a bad field or
     * a null view silently stops only that stage.
     */
    public void zakaz_reload() {

        try {
            // All option icons are hidden first and re-shown only for markers present in this
            // order, so no icon from an earlier order stays visible.
            param_baggage_image.setVisibility(View.GONE);
            param_provoda_image.setVisibility(View.GONE);
            param_baby_image.setVisibility(View.GONE);
            param_animals_image.setVisibility(View.GONE);
            param_universal_image.setVisibility(View.GONE);
            param_universalbig_image.setVisibility(View.GONE);
            param_wagon_image.setVisibility(View.GONE);
            param_wagonbig_image.setVisibility(View.GONE);
            param_wagonmax_image.setVisibility(View.GONE);
            param_nobaggage_image.setVisibility(View.GONE);
            param_fuel_image.setVisibility(View.GONE);
            param_pump_image.setVisibility(View.GONE);
            param_electric_image.setVisibility(View.GONE);
            param_help_image.setVisibility(View.GONE);
            param_taximeter_image.setVisibility(View.GONE);
            param_towing_image.setVisibility(View.GONE);
            param_conditioner_image.setVisibility(View.GONE);
            param_courier_image.setVisibility(View.GONE);
            param_chek_image.setVisibility(View.GONE);
            param_driver_image.setVisibility(View.GONE);
            param_terminal_image.setVisibility(View.GONE);
            param_smoking_image.setVisibility(View.GONE);
            param_nosmoking_image.setVisibility(View.GONE);
            param_english_image.setVisibility(View.GONE);
            param_novolume_image.setVisibility(View.GONE);
            param_meet_image.setVisibility(View.GONE);
            param_other_image.setVisibility(View.GONE);
            param_bonus_image.setVisibility(View.GONE);
            param_card_image.setVisibility(View.GONE);
            param_pay_image.setVisibility(View.GONE);
            param_index_image.setVisibility(View.GONE);
            param_pred_image.setVisibility(View.GONE);
            param_talon_image.setVisibility(View.GONE);

            b_online.setVisibility(View.GONE);
            b_partner.setVisibility(View.GONE);
            String[] mas;
            String data_info = "", shdist = "", summa = "", cena = "", cenakm = "";
            String napravl = "", talon = "", param = "", my_time = "", my_address = "";

            String zakaz_data = Main.zakaz_data;
            // Every derived value is reset before parsing, so a field that is missing or fails to
            // parse shows as empty or 0 rather than the previous order's value.
            zakaz_tarif = "";
            zakaz_rating = "";
            zakaz_remark = "";
            zakaz_param = "";
            zakaz_summa = 0;
            zakaz_beznal = 0;
            zakaz_bonus = 0;
            zakaz_pay = 0;
            zakaz_index = 0;
            zakaz_partner = 0;
            zakaz_online = 0;
            zakaz_pred = 0;
            zakaz_remark_active = false;
            zakaz_param_active = false;
            zakaz_bonus_time_active = false;
            zakaz_bonus_time_min = "";
            zakaz_bonus_time_count = "";

            try {
                // Splitting with limit -1 keeps trailing empty fields, so a line ending in "~~"
                // still has every index the positions below rely on. A line with fewer fields
                // throws at the first missing index, and the outer catch leaves every later field
                // at its reset value.
                mas = zakaz_data.split("\\~", -1);

                try {
                    address_id_list.clear();
                    address_data_list.clear();

                    String add1 = mas[23];
                    String add2 = mas[24];
                    String[] my_add1 = add1.split("\\*", -1);
                    String[] my_add2 = add2.split("\\*", -1);

                    int i2 = 0;
                    for (String iadd1 : my_add1) {
                        try {
                            // Entries of the two address fields are paired by position. When the
                            // second field has fewer entries, the index stops advancing, so every
                            // remaining entry of the first field throws here and is skipped. Both
                            // lists therefore always keep the same length.
                            String iadd2 = my_add2[i2];
                            // Commas become dots first, then "x" becomes the separator, so
                            // "50,45x30,52" turns into "50.45,30.52". Swapping the two
                            // replacements would turn the new separator into a dot as well.
                            iadd2 = iadd2.replaceAll(",", ".");
                            iadd2 = iadd2.replaceAll("x", ",");
                            address_data_list.add(iadd1);
                            address_id_list.add(iadd2);
                            i2++;
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }

                zakaz_tarif = mas[14];
                zakaz_rating = mas[15];
                zakaz_remark = mas[28];
                zakaz_param = mas[29];

                zakaz_bonus_time_min = mas[11];
                zakaz_bonus_time_count = mas[10];
                zakaz_bonus_time_active = false;
                // Only a whole number above 0 in field 11 turns the bonus-time remark on. Empty or
                // non-numeric text leaves it off.
                try {
                    if (zakaz_bonus_time_min.length() > 0) {
                        int wz = Integer.parseInt(zakaz_bonus_time_min);
                        if (wz > 0) {
                            zakaz_bonus_time_active = true;
                        } else {
                            zakaz_bonus_time_active = false;
                        }
                    } else {
                        zakaz_bonus_time_active = false;
                    }
                } catch (Exception e) {
                }

                if (zakaz_param.length() > 0) {
                    zakaz_param_active = true;
                } else {
                    zakaz_param_active = false;
                }

                if (zakaz_remark.length() > 0) {
                    zakaz_remark_active = true;
                } else {
                    zakaz_remark_active = false;
                }

                summa = mas[0];
                String lastdist = mas[1];
                shdist = mas[4];
                cena = mas[3];

                // All three fields must be non-empty. A distance that fails to parse counts as 0,
                // which fails the check below and leaves cena as received.
                if ((lastdist.length() > 0) && (shdist.length() > 0) && (cena.length() > 0)) {
                    double lastdistD = 0;
                    try {
                        lastdistD = Double.parseDouble(lastdist);
                    } catch (Exception e) {
                        lastdistD = 0;
                    }
                    double shdistD = 0;
                    try {
                        shdistD = Double.parseDouble(shdist);
                    } catch (Exception e) {
                        shdistD = 0;
                    }
                    double cenaD = 0;
                    try {
                        cenaD = Double.parseDouble(cena);
                    } catch (Exception e) {
                        cenaD = 0;
                    }

                    // price per km
                    if ((lastdistD > 0) && (shdistD >= 1)) {
                        float fl = 0;
                        // Rounds to two decimals, then the int cast drops them: 250 over 7.5 gives
                        // 33.33 and shows "33". Distances under 1 are skipped so a small divisor
                        // cannot inflate the figure, and cena then keeps the raw text of field 3.
                        fl = (float) Math.round(lastdistD / shdistD * 100f) / 100;
                        cena = String.valueOf((int) fl);
                    }
                }

                my_time = mas[22];

                cenakm = mas[5];
                napravl = mas[8];
                String pred = mas[20];

                if (cenakm.length() > 0) {
                    try {
                        Double.parseDouble(cenakm);
                    } catch (Exception e) {
                    }
                }
                if (napravl.length() > 0) {
                    try {
                        Double.parseDouble(napravl);
                    } catch (Exception e) {
                    }
                }
                // Integer fields that are empty or not numbers keep the 0 set at the top, so each
                // flag check below treats them as off.
                if (pred.length() > 0) {
                    try {
                        zakaz_pred = Integer.parseInt(pred);
                    } catch (Exception e) {
                    }
                }
                String online = mas[19];
                if (online.length() > 0) {
                    try {
                        zakaz_online = Integer.parseInt(online);
                    } catch (Exception e) {
                    }
                }
                String partner = mas[16];
                if (partner.length() > 0) {
                    try {
                        zakaz_partner = Integer.parseInt(partner);
                    } catch (Exception e) {
                    }
                }
                String pay = mas[18];
                if (pay.length() > 0) {
                    try {
                        zakaz_pay = Integer.parseInt(pay);
                    } catch (Exception e) {
                    }
                }
                // From here on summa holds field 1, which both zakaz_summa and the status line in
                // data_info use.
                summa = mas[1];
                if (summa.length() > 0) {
                    try {
                        zakaz_summa = Integer.parseInt(summa);
                    } catch (Exception e) {
                    }
                }
                String beznal = mas[17];
                if (beznal.length() > 0) {
                    try {
                        // Main.gps_zakaz_beznal is written again after parsing, so it still ends
                        // up 0 when this field is missing or not a number.
                        Main.gps_zakaz_beznal = zakaz_beznal = Integer.parseInt(beznal);
                    } catch (Exception e) {
                    }
                }
                String bonus = mas[6];
                if (bonus.length() > 0) {
                    try {
                        zakaz_bonus = Integer.parseInt(bonus);
                    } catch (Exception e) {
                    }
                }
                String index = mas[7];
                if (index.length() > 0) {
                    try {
                        zakaz_index = Integer.parseInt(index);
                    } catch (Exception e) {
                    }
                }

                // a line without the last field leaves the talon, params and status text empty
                String last_field = mas[32];
                talon = mas[31];
                param = mas[30];
                my_address = mas[21];
                my_time = mas[22];

                String km_text = "";
                // Language codes 0, 1 and 2 are handled. Any other value leaves these texts empty.
                if (Main.my_lang == 0) {
                    km_text = "км.";
                }
                if (Main.my_lang == 1) {
                    km_text = "км.";
                }
                if (Main.my_lang == 2) {
                    km_text = "km.";
                }
                // Fields go into the markup as received, so any tags inside them are rendered by
                // Html.fromHtml.
                data_info = "<font color='#ffffff'><big>" + summa + "</big><small>₴</small> • " + shdist + "<small>" + km_text + "</small> • " + cena + "<small>₴/" + km_text + "</small></font>";
            } catch (Exception e) {
            }



            if (zakaz_partner==1) {
                b_partner.setVisibility(View.VISIBLE);
            } else {
                b_partner.setVisibility(View.GONE);
            }
            if (zakaz_online==1) {
                b_online.setVisibility(View.VISIBLE);
            } else {
                b_online.setVisibility(View.GONE);
            }

            b_remark_info.setText("");
            // This test must list every condition that adds text below. A new remark part needs a
            // matching term here, or an order with only that part keeps the table hidden.
            if ((zakaz_param_active == false) && (zakaz_remark_active == false) && (zakaz_bonus_time_active == false) && (zakaz_pay < 1) && (zakaz_index <= 0) && (zakaz_pred != 1) && (talon.length() <= 0)) {
                remark_table.setVisibility(View.GONE);
            } else {

                String rem8 = "";
                if (zakaz_remark_active) {
                    rem8 = "<font color='"+Main.theme_sector_color+"'>"+zakaz_remark+"</font>";
                }

                if (zakaz_pred==1) {
                    String MyText = "";
                    if (Main.my_lang==0) {
                        MyText="Предварительный: "+my_time+" "+my_address;
                    }
                    if (Main.my_lang==1) {
                        MyText="Попереднє: "+my_time+" "+my_address;
                    }
                    if (Main.my_lang==2) {
                        MyText="Pre order: "+my_time+" "+my_address;
                    }
                    rem8=rem8+" <font color='#cc5100'>"+MyText+"</font>";

                    param_pred_image.setVisibility(View.VISIBLE);
                }

                if (zakaz_param_active) {
                    rem8 = rem8+" <font color='"+Main.theme_sector_color+"'>" + zakaz_param + "</font>";
                }

                if (zakaz_bonus_time_active) {

                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Бонус: +"+zakaz_bonus_time_min+" мин.";
                    }
                    if (Main.my_lang==1) {
                        MyText="Бонус: +"+zakaz_bonus_time_min+" хв.";
                    }
                    if (Main.my_lang==2) {
                        MyText="Bonus: +"+zakaz_bonus_time_min+" min.";
                    }
                    String zz = "";
                    // With Theme_Day outside 1 to 3, none of these branches runs and the
                    // bonus-time text is left out, though the bonus icon still shows.
                    if (Main.Theme_Day==1) {
                        zz = "#c20000";
                        rem8 = rem8+" <font color='"+zz+"'>" + MyText + "</font>";
                    }
                    if (Main.Theme_Day==2) {
                        zz = "#c20000";
                        rem8 = rem8+" <font color='"+zz+"'>" + MyText + "</font>";
                    }
                    if (Main.Theme_Day==3) {
                        zz = "#ff3636";
                        rem8 = rem8+" <font color='"+zz+"'>" + MyText + "</font>";
                    }

                    param_bonus_image.setVisibility(View.VISIBLE);
                }

                if (talon.length() > 0) {
                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Талон: "+talon;
                    }
                    if (Main.my_lang==1) {
                        MyText="Талон: "+talon;
                    }
                    if (Main.my_lang==2) {
                        MyText="Ticket: "+talon;
                    }
                    rem8 = rem8+" <font color='"+Main.theme_sector_color+"'>" + MyText + "</font>";

                    param_talon_image.setVisibility(View.VISIBLE);
                }

                if (zakaz_pay>=1) {
                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Безнал (после закрытия заказа)";
                    }
                    if (Main.my_lang==1) {
                        MyText="Безнал (після закриття замовлення)";
                    }
                    if (Main.my_lang==2) {
                        MyText="Beznal (after closing the order)";
                    }
                    rem8 = rem8+" <font color='#B03A2E'>" + MyText + "</font>";

                    param_pay_image.setBackgroundResource(Main.theme_button_delete_color);
                    param_pay_image.setVisibility(View.VISIBLE);
                }

                if (zakaz_index>0) {
                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Индекс: "+String.valueOf(zakaz_index)+"<small>₴</small>";
                    }
                    if (Main.my_lang==1) {
                        MyText="Індекс: "+String.valueOf(zakaz_index)+"<small>₴</small>";
                    }
                    if (Main.my_lang==2) {
                        MyText="Index: "+String.valueOf(zakaz_index)+"<small>₴</small>";
                    }
                    rem8 = rem8+" <font color='"+Main.theme_sector_color+"'>" + MyText + "</font>";

                    param_index_image.setVisibility(View.VISIBLE);
                }

                b_remark_info.setText(Html.fromHtml(Main.my_text_start+"<i>"+rem8+"</i>"+Main.my_text_end));
                remark_table.setVisibility(View.VISIBLE);

            }

            if (param.length() > 0) {
                // Markers are matched with their brackets, so "[wagon]" is not found inside
                // "[wagonbig]" and each icon reacts only to its own tag.
                if (param.indexOf("[paycar]") != -1) {
                    param_card_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[baggage]") != -1) {
                    param_baggage_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[provoda]") != -1) {
                    param_provoda_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[baby]") != -1) {
                    param_baby_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[animals]") != -1) {
                    param_animals_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[universal]") != -1) {
                    param_universal_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[universalbig]") != -1) {
                    param_universalbig_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[wagon]") != -1) {
                    param_wagon_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[wagonbig]") != -1) {
                    param_wagonbig_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[wagonmax]") != -1) {
                    param_wagonmax_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[nobaggage]") != -1) {
                    param_nobaggage_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[fuel]") != -1) {
                    param_fuel_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[pump]") != -1) {
                    param_pump_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[electric]") != -1) {
                    param_electric_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[help]") != -1) {
                    param_help_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[taximeter]") != -1) {
                    param_taximeter_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[towing]") != -1) {
                    param_towing_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[conditioner]") != -1) {
                    param_conditioner_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[courier]") != -1) {
                    param_courier_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[chek]") != -1) {
                    param_chek_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[driver]") != -1) {
                    param_driver_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[terminal]") != -1) {
                    param_terminal_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[smoking]") != -1) {
                    param_smoking_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[nosmoking]") != -1) {
                    param_nosmoking_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[english]") != -1) {
                    param_english_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[novolume]") != -1) {
                    param_novolume_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[meet]") != -1) {
                    param_meet_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[other]") != -1) {
                    param_other_image.setVisibility(View.VISIBLE);
                }
            }

            b_class.setText(Html.fromHtml(Main.my_text_start+"<font color='"+Main.theme_sector_color+"'>"+zakaz_tarif+"</font>"+Main.my_text_end));

            b_rating_info.setText(Html.fromHtml(Main.my_text_start+zakaz_rating+Main.my_text_end));

            String MyText1 = "";
            String MyText2 = "";
            String MyText3 = "";
            String MyText4 = "";

            if (Main.my_lang==0) {
                MyText1 = "налич.";
                MyText2 = "безнал.";
                MyText3 = "Наличный";
                MyText4 = "Безналичный";
            }
            if (Main.my_lang==1) {
                MyText1 = "готівка";
                MyText2 = "безготів.";
                MyText3 = "Готівковий";
                MyText4 = "Безготівковий";
            }
            if (Main.my_lang==2) {
                MyText1 = "cash";
                MyText2 = "non-cash.";
                MyText3 = "Cash";
                MyText4 = "Non-cash";
            }

            // With Theme_Day outside 1 to 3, the bonus colour stays empty.
            String zz = "";
            if (Main.Theme_Day==1) { zz = "#c20000";  }
            if (Main.Theme_Day==2) { zz = "#c20000";  }
            if (Main.Theme_Day==3) { zz = "#ff3636";  }
            Main.gps_zakaz_beznal = zakaz_beznal;
            // Only 0 and 1 are handled. Any other value leaves the payment icons and info buttons
            // as the previous reload set them.
            if (zakaz_beznal==1) {
                b_nal_image.setVisibility(View.GONE);
                b_info.setVisibility(View.GONE);

                b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                b_beznal_image.setVisibility(View.VISIBLE);
                b_info2.setVisibility(View.VISIBLE);
                b_info2.setText(Html.fromHtml("<font color='#B03A2E'>" + String.valueOf(zakaz_summa) + "</font><small>₴</small> " + Main.my_text_start + MyText4 + Main.my_text_end + "</font>"));

                // The order sum goes into b_summa only while Main.title_taksometr_summa is empty;
                // otherwise b_summa is left as it is.
                if (Main.title_taksometr_summa.length()==0) {
                    b_summa.setText(Html.fromHtml(Main.my_text_start+String.valueOf(zakaz_summa)+"<small>₴</small>"+Main.my_text_end));
                }
            }
            if (zakaz_beznal==0) {
                if (zakaz_bonus>0) {

                    if (Main.Theme_Day==1) {
                        b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day);
                        b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                        b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                    }
                    if (Main.Theme_Day==2) {
                        b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day);
                        b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                        b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                    }
                    if (Main.Theme_Day==3) {
                        b_nal_image.setImageResource(R.drawable.zakaz_nal_image_night);
                        b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                        b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                    }

                    b_nal_image.setVisibility(View.VISIBLE);
                    b_info.setVisibility(View.VISIBLE);
                    // The bonus is taken off the cash part: a sum of 150 with a bonus of 40 shows
                    // 110 cash and 40 non-cash.
                    b_info.setText(Html.fromHtml(Main.my_text_start +String.valueOf(zakaz_summa - zakaz_bonus)+"<small>₴</small> <small>"+MyText1+"</small>"+Main.my_text_end));

                    b_beznal_image.setVisibility(View.VISIBLE);
                    b_info2.setVisibility(View.VISIBLE);
                    b_info2.setText(Html.fromHtml(Main.my_text_start+"<font color='"+zz+"'>" + String.valueOf(zakaz_bonus) + "<small>₴</small></font> <small>"+MyText2+"</small>"+Main.my_text_end));
                    if (Main.title_taksometr_summa.length()==0) {
                        b_summa.setText(Html.fromHtml(Main.my_text_start+String.valueOf(zakaz_summa - zakaz_bonus)+"<small>₴</small>"+Main.my_text_end));
                    }
                } else {
                    if (Main.Theme_Day==1) { b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day); }
                    if (Main.Theme_Day==2) { b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day); }
                    if (Main.Theme_Day==3) { b_nal_image.setImageResource(R.drawable.zakaz_nal_image_night); }

                    b_nal_image.setVisibility(View.VISIBLE);
                    b_info.setVisibility(View.VISIBLE);
                    b_info.setText(Html.fromHtml(String.valueOf(zakaz_summa)+"<small>₴</small> "+Main.my_text_start+MyText3+Main.my_text_end));

                    b_beznal_image.setVisibility(View.GONE);
                    b_info2.setVisibility(View.GONE);

                    if (Main.title_taksometr_summa.length()==0) {
                        b_summa.setText(Html.fromHtml(Main.my_text_start+String.valueOf(zakaz_summa)+"<small>₴</small>"+Main.my_text_end));
                    }
                }
            }

            // A non-zero status shows the action table and loads the work map. Status 0 shows the
            // accept buttons with the time table and loads the start map.
            if (Main.gps_zakaz_status!=0) {
                b_no.setVisibility(View.GONE);
                b_back.setVisibility(View.VISIBLE);

                time_table.setVisibility(View.GONE);
                action_table.setVisibility(View.VISIBLE);

                send_cmd_zakaz("<cmd>load_map_work</cmd>");
                stop_path_timer();

            } else {
                try {
                    if (Main.my_lang == 0) { b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end)); }
                    if (Main.my_lang == 1) { b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end)); }
                    if (Main.my_lang == 2) { b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end)); }

                    if (Main.my_lang == 0) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 1) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 2) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Take order" + Main.my_text_end)); }

                    if (Main.my_lang == 0) { b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 1) { b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 2) { b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Take order"+ Main.my_text_end)); }

                    // On status 0 the title shows the sum, distance and price line built above.
                    // Statuses 1 to 3 replace it with their own word.
                    Main.zakaz_status = data_info;
                    b_no.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                b_back.setVisibility(View.GONE);
                b_summa.setVisibility(View.GONE);
                b_summa_image.setVisibility(View.GONE);

                time_table.setVisibility(View.VISIBLE);
                action_table.setVisibility(View.GONE);

                if (Main.active_zakaz_id == "") {
                    wait_now = 0;
                    // The counter is 20 times the configured wait time, so a setting of 30 gives
                    // 600.
                    wait_count = Main.zakaz_wait_time * 20;
                    start_wait_timer(wait_count);
                }

                send_cmd_zakaz("<cmd>load_map_start</cmd>");
            }

            // These blocks run after the branch above and set the labels and status text for each
            // stage. A status above 3 gets none of them and keeps the labels and title text from
            // the previous reload.
            if (Main.gps_zakaz_status==1) { //подача

                if (Main.my_lang == 0) {
                    Main.zakaz_status = "Подача";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "На месте" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "На месте" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    Main.zakaz_status = "Подача";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "На місці" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "На місці" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    Main.zakaz_status = "Delivery";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "On place" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "On place" + Main.my_text_end));
                }

                try {
                    wait_now = 0;
                    // Entering status 1 restarts the counter from Main.zakaz_timer_count times 20.
                    // Statuses 2 and 3 stop it.
                    wait_count = Main.zakaz_timer_count * 20;
                    start_wait_timer(wait_count);
                } catch (Exception e3) {
                }

                b_summa.setVisibility(View.GONE);
                b_summa_image.setVisibility(View.GONE);

            }

            if (Main.gps_zakaz_status==2) { //На месте

                if (Main.my_lang == 0) {
                    Main.zakaz_status = "На месте";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Встретился" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Встретился" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    Main.zakaz_status = "На місці";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Зустрівся" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Зустрівся" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    Main.zakaz_status = "On place";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Meets" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Meets" + Main.my_text_end));
                }

                stop_wait_timer();

                b_summa.setVisibility(View.GONE);
                b_summa_image.setVisibility(View.GONE);

            }

            if (Main.gps_zakaz_status==3) { //Встретился

                if (Main.my_lang == 0) {
                    Main.zakaz_status = "Встретился";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Выполнил" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Выполнил" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    Main.zakaz_status = "Зустрівся";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Виконав" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Виконав" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    Main.zakaz_status = "Meets";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Completed" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Completed" + Main.my_text_end));
                }

                stop_wait_timer();

                b_summa.setVisibility(View.VISIBLE);
                b_summa_image.setVisibility(View.VISIBLE);
            }

            // The title is written after the status blocks so it shows the text they set. At
            // status 3 with taksometr_active it is then overwritten with the taximeter label.
            zakaz_title.setText(Html.fromHtml(Main.my_text_start + Main.zakaz_status + Main.my_text_end));
            if ((Main.gps_zakaz_status==3) && (taksometr_active)) {
                if (Main.my_lang == 0) {
                    zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Taximeter" + Main.my_text_end));
                }
            }

        } catch (Exception e) {
        }

        // This step is in its own try, so a failure while filling the views above still refreshes
        // the list and reaches zakaz_view. The four lists are cleared together and get one entry
        // each, keeping a shared index. The adapter is notified only after all four have changed.
        try {
            view_id_list.clear();
            view_zakaz_list.clear();
            view_filter_list.clear();
            view_map_list.clear();

            view_id_list.add(Main.zakaz_id);
            view_zakaz_list.add(Main.zakaz_data);
            view_filter_list.add(Main.zakaz_filter);
            view_map_list.add(Main.zakaz_map);
            zakaz_adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        try {
            zakaz_view(false);
        } catch (Exception e) {
        }
    }

    public static int zakaz_partner = 0;
    
    public static WAIT_TIMER WAIT_TIMER_FUNC = null;
    public static Timer wait_timer = null;
    public static int wait_now = 0;
    
    public static SWIPE_TIMER SWIPE_TIMER_FUNC = null;
    public static Timer swipe_timer = null;
    public static int swipe_count = 0;

    public Bitmap get_marker2(int id, int sz) {
        // The drawable must be a BitmapDrawable, otherwise the cast throws. The result is always
        // square, sz by sz.
        BitmapDrawable bitmapdraw=(BitmapDrawable)getResources().getDrawable(id);
        return Bitmap.createScaledBitmap(bitmapdraw.getBitmap(),sz,sz,true);
    }
    
    public static void set_prog_color(int color) {
        // Failures, such as b_prog not yet assigned, are silently ignored.
        try {
            b_prog.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            b_prog.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
        }
    }

    public static void load_theme_prog() {
        try {
            // If my_theme matches none of these, the bar keeps its current color.
            if (Main.my_theme == Main.theme_name_yellow)
                set_prog_color(Main.theme_prog_yellow);
            if (Main.my_theme == Main.theme_name_blue)
                set_prog_color(Main.theme_prog_blue);
            if (Main.my_theme == Main.theme_name_green)
                set_prog_color(Main.theme_prog_green);
            if (Main.my_theme == Main.theme_name_black)
                set_prog_color(Main.theme_prog_black);
            if (Main.my_theme == Main.theme_name_aqua)
                set_prog_color(Main.theme_prog_aqua);
            if (Main.my_theme == Main.theme_name_navy)
                set_prog_color(Main.theme_prog_navy);
            if (Main.my_theme == Main.theme_name_fiolet)
                set_prog_color(Main.theme_prog_fiolet);
            if (Main.my_theme == Main.theme_name_salmon)
                set_prog_color(Main.theme_prog_salmon);
            if (Main.my_theme == Main.theme_name_coral)
                set_prog_color(Main.theme_prog_coral);
        } catch (Exception e) {
        }
    }

    public static void start_wait_timer(final int s) {
        try {
            load_theme_prog();
            // The partner color is applied after the theme color so that it overrides it. Day
            // themes 1 and 2 share the same red.
            if (zakaz_partner == 1) {
                if (Main.Theme_Day == 1) {
                    set_prog_color(Main.prog_color_red_day);
                }
                if (Main.Theme_Day == 2) {
                    set_prog_color(Main.prog_color_red_day);
                }
                if (Main.Theme_Day == 3) {
                    set_prog_color(Main.prog_color_red_night);
                }
            }
            b_prog.setMax(s);
            b_prog.setProgress(1);
            b_prog.setVisibility(View.VISIBLE);
            wait_now = 0;
            // Any running wait timer is cancelled first so only one task ever advances wait_now.
            if (wait_timer!=null) {
                wait_timer.cancel();
                wait_timer=null;
            }
            wait_timer = new Timer();
            WAIT_TIMER_FUNC=new WAIT_TIMER();
            // The first tick runs at once, then every 50 ms on the Timer thread, not the UI
            // thread.
            wait_timer.schedule(WAIT_TIMER_FUNC,0,50);
        } catch (Exception e) {
        }
    }
    
    public static void stop_wait_timer() {
        try {
            if (wait_timer!=null) {
                wait_timer.cancel();
                wait_timer=null;
            }
        } catch (Exception e) {
        }
        // This is a separate try so the bar is still hidden and reset even if cancelling failed.
        try {
            wait_now = 0;
            b_prog.setMax(1);
            b_prog.setProgress(1);
            b_prog.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    public static void start_swipe_timer(final int s) {
        try {
            swipe_count = 0;
            if (swipe_timer!=null) {
                swipe_timer.cancel();
                swipe_timer=null;
            }
            swipe_timer = new Timer();
            SWIPE_TIMER_FUNC=new SWIPE_TIMER();
            // The first swipe tick waits s ms, then ticks repeat every 25 ms.
            swipe_timer.schedule(SWIPE_TIMER_FUNC,s,25);
        } catch (Exception e) {
        }
    }

    public static void stop_swipe_timer() {
        try {
            if (swipe_timer!=null) {
                swipe_timer.cancel();
                swipe_timer=null;
            }
        } catch (Exception e) {
        }
        try {
            b_yes_new.setImageResource(R.drawable.image_menu_swipe);
        } catch (Exception e) {
        }
    } // WAIT_TIMER
    
    public void play_vibrate_now() {
        try {
            ((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate( 50 );
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The orientation is requested before super.onCreate. Screen types 0, 1 and 2 map to
            // sensor, portrait and landscape. Any other value keeps the manifest setting.
            if (Main.my_screen_type == 0)
                this.setRequestedOrientation(4); // Автоматическая ориентация
            if (Main.my_screen_type == 1)
                this.setRequestedOrientation(1); // Портретная ориентация
            if (Main.my_screen_type == 2)
                this.setRequestedOrientation(0); // Ландшафтная ориентация
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakaz);

        try {
            otzuv_id_list = new Vector();
            otzuv_type_list = new Vector();
            otzuv_data_list = new Vector();
        } catch (Exception e) {
        }

        try {
            list_back = new ArrayList<PolylineOptions>();
            list_path = new ArrayList<PolylineOptions>();
            list_all = new ArrayList<LatLng>();
            list_now = new ArrayList<LatLng>();
        } catch (Exception e) {
        }

        try {
            actions_id_list = new Vector();
            actions_name_list = new Vector();
        } catch (Exception e) {
        }

        try {
            map_id_list = new Vector();
            map_name_list = new Vector();
        } catch (Exception e) {
        }

        try {
            address_id_list = new Vector();
            address_data_list = new Vector();
        } catch (Exception e) {
        }

        // -----------------------------------------------------------
        try {
            time_id_list = new Vector();
            time_data_list = new Vector();

            time_id_list.clear();
            time_data_list.clear();
        } catch (Exception e) {
        }

        // -----------------------------------------------------------
        try {
            view_id_list = new Vector();
            view_zakaz_list = new Vector();
            view_filter_list = new Vector();
            view_map_list = new Vector();

            view_id_list.clear();
            view_zakaz_list.clear();
            view_filter_list.clear();
            view_map_list.clear();

            view_id_list.add(Main.zakaz_id);
            view_zakaz_list.add(Main.zakaz_data);
            view_filter_list.add(Main.zakaz_filter);
            view_map_list.add(Main.zakaz_map);

        } catch (Exception e) {
        }


        // -----------------------------------------------------------
        try {
            // The screen stays on while this activity is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {

        }
        try {
            getWindow().setStatusBarColor(Color.BLACK);
        } catch (Exception e) {

        }
        // -----------------------------------------------------------
        // интфейс
        // -----------------------------------------------------------
        Zakaz_Form = (RelativeLayout) findViewById(R.id.Zakaz_Form);
        Map_Form = (RelativeLayout) findViewById(R.id.Map_Form);

        //--------------------------------------------------
        b_prog = (ProgressBar) findViewById(R.id.b_prog);
        // The progress bar stays hidden until a wait is shown.
        b_prog.setVisibility(View.INVISIBLE);

        diag_title = (Button) findViewById(R.id.diag_title);
        diag_title.setVisibility(View.GONE);

        title_table = (TableLayout) findViewById(R.id.title_table);

        time_table = (TableLayout) findViewById(R.id.time_table);
        b_time2 = (Button) findViewById(R.id.b_time2);
        b_time5 = (Button) findViewById(R.id.b_time5);
        b_time10 = (Button) findViewById(R.id.b_time10);
        b_time15 = (Button) findViewById(R.id.b_time15);

        action_table = (TableLayout) findViewById(R.id.action_table);
        action_other_image = (ImageView) findViewById(R.id.action_other_image);
        action_call_image = (ImageView) findViewById(R.id.action_call_image);
        action_navigator_image = (ImageView) findViewById(R.id.action_navigator_image);
        action_menu_image = (ImageView) findViewById(R.id.action_menu_image);

        info_table = (TableLayout) findViewById(R.id.info_table);

        b_nal_image = (ImageView) findViewById(R.id.b_nal_image);
        b_info = (Button) findViewById(R.id.b_info);

        b_beznal_image = (ImageView) findViewById(R.id.b_beznal_image);
        b_info2 = (Button) findViewById(R.id.b_info2);

        b_class = (Button) findViewById(R.id.b_class);

        b_online = (ImageView) findViewById(R.id.b_online);
        b_partner = (ImageView) findViewById(R.id.b_partner);
        b_rating = (ImageView) findViewById(R.id.b_rating);
        b_rating_info = (Button) findViewById(R.id.b_rating_info);
        b_rating.setImageResource(Main.theme_image_rating_check);

        km_table = (TableLayout) findViewById(R.id.km_table);
        ////////////////////////////////////////////
        remark_table = (TableLayout) findViewById(R.id.remark_table);
        b_remark_info = (Button) findViewById(R.id.b_remark_info);

        param_baggage_image = (ImageView) findViewById(R.id.param_baggage_image);
        param_provoda_image = (ImageView) findViewById(R.id.param_provoda_image);
        param_baby_image = (ImageView) findViewById(R.id.param_baby_image);
        param_animals_image = (ImageView) findViewById(R.id.param_animals_image);
        param_universal_image = (ImageView) findViewById(R.id.param_universal_image);
        param_universalbig_image = (ImageView) findViewById(R.id.param_universalbig_image);
        param_wagon_image = (ImageView) findViewById(R.id.param_wagon_image);
        param_wagonbig_image = (ImageView) findViewById(R.id.param_wagonbig_image);
        param_wagonmax_image = (ImageView) findViewById(R.id.param_wagonmax_image);
        param_nobaggage_image = (ImageView) findViewById(R.id.param_nobaggage_image);
        param_fuel_image = (ImageView) findViewById(R.id.param_fuel_image);
        param_pump_image = (ImageView) findViewById(R.id.param_pump_image);
        param_electric_image = (ImageView) findViewById(R.id.param_electric_image);
        param_help_image = (ImageView) findViewById(R.id.param_help_image);
        param_taximeter_image = (ImageView) findViewById(R.id.param_taximeter_image);
        param_towing_image = (ImageView) findViewById(R.id.param_towing_image);
        param_conditioner_image = (ImageView) findViewById(R.id.param_conditioner_image);
        param_courier_image = (ImageView) findViewById(R.id.param_courier_image);
        param_chek_image = (ImageView) findViewById(R.id.param_chek_image);
        param_driver_image = (ImageView) findViewById(R.id.param_driver_image);
        param_terminal_image = (ImageView) findViewById(R.id.param_terminal_image);
        param_smoking_image = (ImageView) findViewById(R.id.param_smoking_image);
        param_nosmoking_image = (ImageView) findViewById(R.id.param_nosmoking_image);
        param_english_image = (ImageView) findViewById(R.id.param_english_image);
        param_novolume_image = (ImageView) findViewById(R.id.param_novolume_image);
        param_meet_image = (ImageView) findViewById(R.id.param_meet_image);
        param_other_image = (ImageView) findViewById(R.id.param_other_image);
        param_bonus_image = (ImageView) findViewById(R.id.param_bonus_image);
        param_card_image = (ImageView) findViewById(R.id.param_card_image);
        param_pay_image = (ImageView) findViewById(R.id.param_pay_image);
        param_index_image = (ImageView) findViewById(R.id.param_index_image);
        param_pred_image = (ImageView) findViewById(R.id.param_pred_image);
        param_talon_image = (ImageView) findViewById(R.id.param_talon_image);

        ///////////////////////////////////////////////////////////////
        main_list = (ListView) findViewById(R.id.main_list);

        ///////////////////////////////////////////////////////////////
        zakaz_title = (Button) findViewById(R.id.zakaz_title);

        b_back = (ImageView) findViewById(R.id.b_back);
        b_menu = (ImageView) findViewById(R.id.b_menu);
        b_yes = (Button) findViewById(R.id.b_yes);
        b_no = (Button) findViewById(R.id.b_no);

        b_summa = (TextView) findViewById(R.id.b_summa);
        b_summa_image = (ImageView) findViewById(R.id.b_summa_image);

        button_table = (LinearLayout) findViewById(R.id.button_table);
        b_yes_new = (ImageView) findViewById(R.id.b_yes_new);
        b_yes_title = (TextView) findViewById(R.id.b_yes_title);

        // In swipe mode the plain accept button is hidden and the swipe bar takes its place. The
        // hint animation starts after 1500 ms.
        if (Main.my_swipe_active == 1) {
            b_yes.setVisibility(View.GONE);
            button_table.setVisibility(View.VISIBLE);

            button_table.setBackgroundResource(Main.theme_button_swipe_fon);
            b_yes_new.setBackgroundResource(Main.theme_button_swipe_button);
            b_yes_new.setImageResource(R.drawable.image_menu_swipe);

            start_swipe_timer(1500);
        } else {
            b_yes.setVisibility(View.VISIBLE);
            button_table.setVisibility(View.GONE);
        }

        zakaz_info = (TextView) findViewById(R.id.zakaz_info);
        // LinkMovementMethod replaces the scrolling method set just before and still scrolls, so
        // links can be tapped and long text still scrolls.
        zakaz_info.setMovementMethod(new ScrollingMovementMethod());

        try {
            zakaz_info.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ee) {

        }

        zakaz_info.setVisibility(View.GONE);
        zakaz_info.setText("");

        time_table.setVisibility(View.GONE);
        action_table.setVisibility(View.GONE);

        b_back.setVisibility(View.VISIBLE);

        ///////////////////////////////////////////////////////////////

        try {
            // A failure while resizing the menu is ignored, so the screen still opens.
            set_menu_size(Main.my_menu_size);
        } catch (Exception e) {

        }

        ////////////////////////////////////////

        // swipe-to-accept: drag the button along the bar, accept when pulled far enough
        button_table.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Knob size and margin are given in dp and turned into pixels: at density 2.0 the
                // knob is 128 px square with a 4 px margin.
                float ScaleFactor = Zakaz.this.getApplicationContext().getResources().getDisplayMetrics().density;
                int width = Math.round(ScaleFactor * 64);
                int width1 = Math.round(ScaleFactor * 2);

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        swipe_dx = event.getX();
                        swipe_dy = event.getY();
                        swipe_move = 0;

                        return true;
                    case MotionEvent.ACTION_UP:
                        // Accepts only when the knob has travelled more than half the bar minus
                        // 150 px. With swipe_size 1000 the drag must exceed 350 px. A shorter drag
                        // vibrates and restarts the hint animation after 50 ms instead of the 1500
                        // ms used at start.
                        if (swipe_move > (swipe_size / 2) - 150)
                            button_yes_click();
                        else {
                            play_vibrate_now();
                            start_swipe_timer(50);
                        }

                        // Whether or not the order was accepted, the knob goes back to its start
                        // position with equal 2 dp margins.
                        try {
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);
                            params2.setMargins(width1, width1, width1, width1);
                            b_yes_new.setLayoutParams(params2);
                        } catch (Exception ee) {
                        }

                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The offset is measured from the touch-down point, so where the finger
                        // lands does not matter. A drag to the left is clamped to 0 so the knob
                        // never goes past its start. There is no clamp on the right.
                        float x = event.getX() - swipe_dx;
                        float y = event.getY();
                        float sx = swipe_dy;
                        try {
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, width);
                            swipe_move = Math.round(x);
                            if (swipe_move < 0)
                                swipe_move = 0;
                            params2.setMargins(swipe_move, width1, width1, width1);
                            b_yes_new.setLayoutParams(params2);
                        } catch (Exception ee) {
                        }
                        return true;
                }
                // Only down, up and move are consumed. Any other action is left to the default
                // handling.
                return false;
            }
        });

        ///////////////////////////////////////
        if (Main.Theme_Day == 1) {
            Zakaz_Form.setBackgroundColor(Main.theme_fon_color_day);

            ColorDrawable sage = new ColorDrawable(Main.theme_fon_color_day);
            main_list.setDivider(sage);
            // Divider height is in pixels, and the divider uses the form background color, so rows
            // look like separate blocks 30 px apart.
            main_list.setDividerHeight(30);

            main_list.setSelector(R.drawable.list_zakaz_style_day);
            main_list.setBackgroundColor(Color.rgb(239, 239, 239));

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);
            b_yes_title.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_delete_color);
            b_no.setTextColor(Main.theme_button_delete_text);

            zakaz_info.setTextColor(Main.theme_text_color_day);

            b_class.setTextColor(Main.theme_text_color_day);
            b_info.setTextColor(Main.theme_text_color_day);
            b_info2.setTextColor(Main.theme_text_color_day);
            b_rating_info.setTextColor(Main.theme_text_color_day);
            b_remark_info.setTextColor(Main.theme_text_color_day);

            b_nal_image.setImageResource(R.drawable.image_nal_day);
            b_beznal_image.setImageResource(R.drawable.image_card_day);

            b_online.setImageResource(R.drawable.image_online_day);
            b_partner.setImageResource(R.drawable.image_partner_day);
        }

        if (Main.Theme_Day == 2) {
            Zakaz_Form.setBackgroundColor(Main.theme_fon_color_center);

            ColorDrawable sage = new ColorDrawable(Main.theme_fon_color_center);
            main_list.setDivider(sage);
            main_list.setDividerHeight(30);

            main_list.setSelector(R.drawable.list_zakaz_style_center);
            main_list.setBackgroundColor(Main.theme_fon_color_center);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);
            b_yes_title.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_delete_color);
            b_no.setTextColor(Main.theme_button_delete_text);

            zakaz_info.setTextColor(Main.theme_text_color_day);

            b_class.setTextColor(Main.theme_text_color_day);
            b_info.setTextColor(Main.theme_text_color_day);
            b_info2.setTextColor(Main.theme_text_color_day);
            b_rating_info.setTextColor(Main.theme_text_color_day);
            b_remark_info.setTextColor(Main.theme_text_color_day);

            b_nal_image.setImageResource(R.drawable.image_nal_day);
            b_beznal_image.setImageResource(R.drawable.image_card_day);

            b_online.setImageResource(R.drawable.image_online_day);
            b_partner.setImageResource(R.drawable.image_partner_day);
        }

        if (Main.Theme_Day == 3) {
            Zakaz_Form.setBackgroundColor(Main.theme_fon_color_night);

            ColorDrawable sage = new ColorDrawable(Main.theme_fon_color_night);
            main_list.setDivider(sage);
            main_list.setDividerHeight(30);

            main_list.setSelector(R.drawable.list_zakaz_style_night);
            main_list.setBackgroundColor(Color.rgb(30, 30, 30));

            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_yes_title.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_delete_color);
            b_no.setTextColor(Main.theme_button_delete_text);

            zakaz_info.setTextColor(Main.theme_text_color_night);

            b_class.setTextColor(Main.theme_text_color_night);
            b_info.setTextColor(Main.theme_text_color_night);
            b_info2.setTextColor(Main.theme_text_color_night);
            b_rating_info.setTextColor(Main.theme_text_color_night);
            b_remark_info.setTextColor(Main.theme_text_color_night);

            b_nal_image.setImageResource(R.drawable.image_nal_night);
            b_beznal_image.setImageResource(R.drawable.image_card_night);

            b_online.setImageResource(R.drawable.image_online_night);
            b_partner.setImageResource(R.drawable.image_partner_night);
        }

        // параметры заказа
        param_baggage_image.setImageResource(R.drawable.param_baggage_image_night);
        param_provoda_image.setImageResource(R.drawable.param_provoda_image_night);
        param_baby_image.setImageResource(R.drawable.param_baby_image_night);
        param_animals_image.setImageResource(R.drawable.param_animals_image_night);
        param_universal_image.setImageResource(R.drawable.param_universal_image_night);
        param_universalbig_image.setImageResource(R.drawable.param_universalbig_image_night);
        param_wagon_image.setImageResource(R.drawable.param_wagon_image_night);
        param_wagonbig_image.setImageResource(R.drawable.param_wagonbig_image_night);
        param_wagonmax_image.setImageResource(R.drawable.param_wagonmax_image_night);
        param_nobaggage_image.setImageResource(R.drawable.param_nobaggage_image_night);
        param_fuel_image.setImageResource(R.drawable.param_fuel_image_night);
        param_pump_image.setImageResource(R.drawable.param_pump_image_night);
        param_electric_image.setImageResource(R.drawable.param_electric_image_night);
        param_help_image.setImageResource(R.drawable.param_help_image_night);
        param_taximeter_image.setImageResource(R.drawable.param_taximeter_image_night);
        param_towing_image.setImageResource(R.drawable.param_towing_image_night);
        param_conditioner_image.setImageResource(R.drawable.param_conditioner_image_night);
        param_courier_image.setImageResource(R.drawable.param_courier_image_night);
        param_chek_image.setImageResource(R.drawable.param_chek_image_night);
        param_driver_image.setImageResource(R.drawable.param_driver_image_night);
        param_terminal_image.setImageResource(R.drawable.param_terminal_image_night);
        param_smoking_image.setImageResource(R.drawable.param_smoking_image_night);
        param_nosmoking_image.setImageResource(R.drawable.param_nosmoking_image_night);
        param_english_image.setImageResource(R.drawable.param_english_image_night);
        param_novolume_image.setImageResource(R.drawable.param_novolume_image_night);
        param_meet_image.setImageResource(R.drawable.param_meet_image_night);
        param_other_image.setImageResource(R.drawable.param_other_image_night);
        param_bonus_image.setImageResource(R.drawable.param_bonus_image_night);
        param_card_image.setImageResource(R.drawable.param_paycar_image_night);
        param_pay_image.setImageResource(R.drawable.zakaz_beznal_image_night);
        param_index_image.setImageResource(R.drawable.zakaz_index_image_night);
        param_pred_image.setImageResource(R.drawable.zakaz_pred_image_day);
        param_talon_image.setImageResource(R.drawable.zakaz_talon_image_night);

        // параметры заказа фон
        param_baggage_image.setBackgroundResource(Main.theme_button_active_color);
        param_provoda_image.setBackgroundResource(Main.theme_button_active_color);
        param_baby_image.setBackgroundResource(Main.theme_button_active_color);
        param_animals_image.setBackgroundResource(Main.theme_button_active_color);
        param_universal_image.setBackgroundResource(Main.theme_button_active_color);
        param_universalbig_image.setBackgroundResource(Main.theme_button_active_color);
        param_wagon_image.setBackgroundResource(Main.theme_button_active_color);
        param_wagonbig_image.setBackgroundResource(Main.theme_button_active_color);
        param_wagonmax_image.setBackgroundResource(Main.theme_button_active_color);
        param_nobaggage_image.setBackgroundResource(Main.theme_button_active_color);
        param_fuel_image.setBackgroundResource(Main.theme_button_active_color);
        param_pump_image.setBackgroundResource(Main.theme_button_active_color);
        param_electric_image.setBackgroundResource(Main.theme_button_active_color);
        param_help_image.setBackgroundResource(Main.theme_button_active_color);
        param_taximeter_image.setBackgroundResource(Main.theme_button_active_color);
        param_towing_image.setBackgroundResource(Main.theme_button_active_color);
        param_conditioner_image.setBackgroundResource(Main.theme_button_active_color);
        param_courier_image.setBackgroundResource(Main.theme_button_active_color);
        param_chek_image.setBackgroundResource(Main.theme_button_active_color);
        param_driver_image.setBackgroundResource(Main.theme_button_active_color);
        param_terminal_image.setBackgroundResource(Main.theme_button_active_color);
        param_smoking_image.setBackgroundResource(Main.theme_button_active_color);
        param_nosmoking_image.setBackgroundResource(Main.theme_button_active_color);
        param_english_image.setBackgroundResource(Main.theme_button_active_color);
        param_novolume_image.setBackgroundResource(Main.theme_button_active_color);
        param_meet_image.setBackgroundResource(Main.theme_button_active_color);
        param_other_image.setBackgroundResource(Main.theme_button_active_color);
        param_bonus_image.setBackgroundResource(Main.theme_button_delete_color);
        param_card_image.setBackgroundResource(Main.theme_button_active_color);
        param_pay_image.setBackgroundResource(Main.theme_button_active_color);
        param_index_image.setBackgroundResource(Main.theme_button_active_color);
        param_pred_image.setBackgroundResource(Main.theme_button_reserv_color);
        param_talon_image.setBackgroundResource(Main.theme_button_active_color);

        b_remark_info.setText("");

        // All order parameter badges start hidden.
        param_baggage_image.setVisibility(View.GONE);
        param_provoda_image.setVisibility(View.GONE);
        param_baby_image.setVisibility(View.GONE);
        param_animals_image.setVisibility(View.GONE);
        param_universal_image.setVisibility(View.GONE);
        param_universalbig_image.setVisibility(View.GONE);
        param_wagon_image.setVisibility(View.GONE);
        param_wagonbig_image.setVisibility(View.GONE);
        param_wagonmax_image.setVisibility(View.GONE);
        param_nobaggage_image.setVisibility(View.GONE);
        param_fuel_image.setVisibility(View.GONE);
        param_pump_image.setVisibility(View.GONE);
        param_electric_image.setVisibility(View.GONE);
        param_help_image.setVisibility(View.GONE);
        param_taximeter_image.setVisibility(View.GONE);
        param_towing_image.setVisibility(View.GONE);
        param_conditioner_image.setVisibility(View.GONE);
        param_courier_image.setVisibility(View.GONE);
        param_chek_image.setVisibility(View.GONE);
        param_driver_image.setVisibility(View.GONE);
        param_terminal_image.setVisibility(View.GONE);
        param_smoking_image.setVisibility(View.GONE);
        param_nosmoking_image.setVisibility(View.GONE);
        param_english_image.setVisibility(View.GONE);
        param_novolume_image.setVisibility(View.GONE);
        param_meet_image.setVisibility(View.GONE);
        param_other_image.setVisibility(View.GONE);
        param_bonus_image.setVisibility(View.GONE);
        param_card_image.setVisibility(View.GONE);
        param_pay_image.setVisibility(View.GONE);
        param_index_image.setVisibility(View.GONE);
        param_pred_image.setVisibility(View.GONE);
        param_talon_image.setVisibility(View.GONE);

        b_online.setVisibility(View.GONE);
        b_partner.setVisibility(View.GONE);

        b_summa_image.setBackgroundResource(Main.theme_button_left_color);
        b_summa.setBackgroundResource(Main.theme_button_right_color);
        b_summa.setTextColor(Main.theme_button_active_text);

        action_other_image.setBackgroundResource(Main.theme_button_active_color);
        action_call_image.setBackgroundResource(Main.theme_button_active_color);
        action_navigator_image.setBackgroundResource(Main.theme_button_active_color);
        action_menu_image.setBackgroundResource(Main.theme_button_active_color);

        zakaz_title.setBackgroundResource(Main.theme_button_active_color);
        zakaz_title.setTextColor(Main.theme_button_active_text);

        b_menu.setImageResource(R.drawable.image_menu_action_night2);

        b_menu.setBackgroundResource(Main.theme_button_active_color);

        b_back.setImageResource(R.drawable.image_menu_back_night);
        b_back.setBackgroundResource(Main.theme_button_active_color);

        // Clearing the state list animator keeps the press animation from overriding the fixed
        // elevation set here.
        try {
            b_yes.setElevation(Main.theme_elevation);
            b_yes.setStateListAnimator(null);

            b_no.setElevation(Main.theme_elevation);
            b_no.setStateListAnimator(null);
        } catch (Exception e) {

        }
        // -----------------------------------------------------------
        // интфейс
        // -----------------------------------------------------------
        b_summa.setVisibility(View.GONE);

        // The adapter is backed by view_zakaz_list itself. Changes to that Vector show after
        // notifyDataSetChanged, and each row is drawn by getView_New.
        zakaz_adapter = new ArrayAdapter<String>(this, R.layout.row_zakaz_layout_view, view_zakaz_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getView_New(position, convertView, parent);
            }
        };

        main_list.setAdapter(zakaz_adapter);
        zakaz_adapter.notifyDataSetChanged();

        main_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        // If the intent has no extras, the exception is swallowed. autobery and filter_info are
        // static, so they then keep whatever values they held before.
        try {
            autobery = this.getIntent().getExtras().getBoolean("autobery");
            filter_info = this.getIntent().getExtras().getString("filter_info");

            if (autobery) {
                // Automatic take-over is requested only when no order is active yet. The command
                // is a name, a pipe, then the filter wrapped in filter_info tags.
                if (Main.active_zakaz_id.length() == 0) {
                    Main.send_cmd("zakaz_auto_bery_new|<filter_info>" + filter_info + "</filter_info>");
                    Log.d("----------------", filter_info);
                }
            }

        } catch (Exception e) {

        }

        // ---------------------------------------------------
        b_summa.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    b_summa_image.setBackgroundResource(Main.theme_button_left_color_down);
                    b_summa.setBackgroundResource(Main.theme_button_right_color_down);

                    return true;
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        b_summa_image.setBackgroundResource(Main.theme_button_left_color);
                        b_summa.setBackgroundResource(Main.theme_button_right_color);

                        b_summa_click();

                        return true;
                    }
                }

                return false;
            }
        });
        // ---------------------------------------------------
        b_summa_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    b_summa_image.setBackgroundResource(Main.theme_button_left_color_down);
                    b_summa.setBackgroundResource(Main.theme_button_right_color_down);

                    return true;
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        b_summa_image.setBackgroundResource(Main.theme_button_left_color);
                        b_summa.setBackgroundResource(Main.theme_button_right_color);

                        b_summa_click();

                        return true;
                    }
                }

                return false;
            }
        });

        // ---------------------------------------------------
        try {
            // The map loads asynchronously and is delivered to this activity as the
            // OnMapReadyCallback. Until then, code that uses map fails inside its own try.
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {

        }

        // ---------------------------------------------------
        wait_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String data = msg.obj.toString();

                    if (data.length() == 0)
                        return;

                    // indexOf(...) == 0 is used as a starts-with test on the command text, here
                    // and in the other handlers.
                    if (data.indexOf("finish_wait") == 0) {
                        b_prog.setProgress(wait_now);
                        return;
                    }

                    if (data.indexOf("update_wait") == 0) {
                        b_prog.setProgress(wait_now);
                        // Once the wait passes 80 the progress bar turns red. Nothing in this
                        // handler turns it back.
                        if (wait_proc >= 80) {
                            if (Main.Theme_Day == 1)
                                set_prog_color(Main.prog_color_red_day);

                            if (Main.Theme_Day == 2)
                                set_prog_color(Main.prog_color_red_day);

                            if (Main.Theme_Day == 3)
                                set_prog_color(Main.prog_color_red_night);
                        }
                    }

                } catch (Exception ee) {

                }
            }
        };
        // ---------------------------------------------------
        path_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String data = msg.obj.toString();

                    if (data.length() == 0)
                        return;

                    // Each "update_path" tick moves the animated route by one point. While
                    // path_type is 0 it appends list_all[ars_now] to list_now. Once every point is
                    // drawn it flips to 1 and drops points from the front, so the line retracts
                    // from its start. When list_now is empty it flips back to 0 and counts one
                    // finished cycle in path_count. With 3 points a full cycle takes 8 ticks: 3
                    // adds, 1 flip, 3 removals and 1 flip.
                    if (data.indexOf("update_path") == 0) {
                        if (path_type == 0) {
                            if (list_now.size() < list_all.size()) {
                                list_now.add(list_all.get(ars_now));

                                p_line_active.setPoints(list_now);

                                ars_now++;
                            } else {
                                path_type = 1;
                            }
                        } else {
                            if (list_now.size() > 0) {
                                list_now.remove(0);

                                p_line_active.setPoints(list_now);

                                ars_now--;
                            } else {
                                path_type = 0;
                                path_count++;
                            }
                        }
                    }
                } catch (Exception ee) {

                }
            }
        };
        // ---------------------------------------------------
        swipe_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String data = msg.obj.toString();
                    String cmd = Main.get_xml(data, "cmd");

                    if (data.length() == 0)
                        return;

                    // swipe_count from 1 to 35 picks one frame of the swipe hint animation. Any
                    // other value leaves the current image as it is.
                    if (cmd.indexOf("swipe") == 0) {

                        if (swipe_count == 1) b_yes_new.setImageResource(R.drawable.image_menu_swipe_1);
                        if (swipe_count == 2) b_yes_new.setImageResource(R.drawable.image_menu_swipe_2);
                        if (swipe_count == 3) b_yes_new.setImageResource(R.drawable.image_menu_swipe_3);
                        if (swipe_count == 4) b_yes_new.setImageResource(R.drawable.image_menu_swipe_4);
                        if (swipe_count == 5) b_yes_new.setImageResource(R.drawable.image_menu_swipe_5);
                        if (swipe_count == 6) b_yes_new.setImageResource(R.drawable.image_menu_swipe_6);
                        if (swipe_count == 7) b_yes_new.setImageResource(R.drawable.image_menu_swipe_7);
                        if (swipe_count == 8) b_yes_new.setImageResource(R.drawable.image_menu_swipe_8);
                        if (swipe_count == 9) b_yes_new.setImageResource(R.drawable.image_menu_swipe_9);
                        if (swipe_count == 10) b_yes_new.setImageResource(R.drawable.image_menu_swipe_10);

                        if (swipe_count == 11) b_yes_new.setImageResource(R.drawable.image_menu_swipe_11);
                        if (swipe_count == 12) b_yes_new.setImageResource(R.drawable.image_menu_swipe_12);
                        if (swipe_count == 13) b_yes_new.setImageResource(R.drawable.image_menu_swipe_13);
                        if (swipe_count == 14) b_yes_new.setImageResource(R.drawable.image_menu_swipe_14);
                        if (swipe_count == 15) b_yes_new.setImageResource(R.drawable.image_menu_swipe_15);
                        if (swipe_count == 16) b_yes_new.setImageResource(R.drawable.image_menu_swipe_16);
                        if (swipe_count == 17) b_yes_new.setImageResource(R.drawable.image_menu_swipe_17);
                        if (swipe_count == 18) b_yes_new.setImageResource(R.drawable.image_menu_swipe_18);
                        if (swipe_count == 19) b_yes_new.setImageResource(R.drawable.image_menu_swipe_19);
                        if (swipe_count == 20) b_yes_new.setImageResource(R.drawable.image_menu_swipe_20);

                        if (swipe_count == 21) b_yes_new.setImageResource(R.drawable.image_menu_swipe_21);
                        if (swipe_count == 22) b_yes_new.setImageResource(R.drawable.image_menu_swipe_22);
                        if (swipe_count == 23) b_yes_new.setImageResource(R.drawable.image_menu_swipe_23);
                        if (swipe_count == 24) b_yes_new.setImageResource(R.drawable.image_menu_swipe_24);
                        if (swipe_count == 25) b_yes_new.setImageResource(R.drawable.image_menu_swipe_25);
                        if (swipe_count == 26) b_yes_new.setImageResource(R.drawable.image_menu_swipe_26);
                        if (swipe_count == 27) b_yes_new.setImageResource(R.drawable.image_menu_swipe_27);
                        if (swipe_count == 28) b_yes_new.setImageResource(R.drawable.image_menu_swipe_28);
                        if (swipe_count == 29) b_yes_new.setImageResource(R.drawable.image_menu_swipe_29);
                        if (swipe_count == 30) b_yes_new.setImageResource(R.drawable.image_menu_swipe_30);

                        if (swipe_count == 31) b_yes_new.setImageResource(R.drawable.image_menu_swipe_31);
                        if (swipe_count == 32) b_yes_new.setImageResource(R.drawable.image_menu_swipe_32);
                        if (swipe_count == 33) b_yes_new.setImageResource(R.drawable.image_menu_swipe_33);
                        if (swipe_count == 34) b_yes_new.setImageResource(R.drawable.image_menu_swipe_34);
                        if (swipe_count == 35) b_yes_new.setImageResource(R.drawable.image_menu_swipe_35);
                    }
                } catch (Exception ee) {

                }
            }
        };
        // ---------------------------------------------------
        main_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String data = msg.obj.toString();
                    String cmd = Main.get_xml(data, "cmd");

                    if (data.length() == 0)
                        return;

                    // The command checks are separate ifs, not else-if, so each one is tested in
                    // turn. Only the load_map and zakaz_map branches return early.
                    if (cmd.indexOf("diag_yes") == 0) {
                        String info = Main.get_xml(data, "info");
                        diag_title.setText(info);

                        diag_title.setVisibility(View.VISIBLE);
                    }

                    if (cmd.indexOf("diag_no") == 0) {
                        diag_title.setVisibility(View.GONE);
                    }

                    // Timers are stopped before the activity finishes.
                    if (cmd.indexOf("close") == 0) {
                        stop_all_timer();
                        finish();
                    }

                    if (cmd.indexOf("zakaz_call") == 0) {
                        try {
                            String mobil = Main.get_xml(data, "mobil");
                            call_phone_show(mobil);
                        } catch (Exception ee) {
                        }
                    }

                    if (cmd.indexOf("zakaz_reload") == 0) {
                        try {
                            zakaz_reload();
                        } catch (Exception ee) {

                        }
                    }

                    // While the taximeter runs, the title shows the fixed taximeter label instead
                    // of the order status sent in the xml tag. Languages 0 and 1 get the same
                    // Cyrillic label, 2 gets English, and any other value leaves the title
                    // unchanged.
                    if (cmd.indexOf("zakaz_status") == 0) {
                        if (taksometr_active) {
                            if (Main.my_lang == 0)
                                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
                            if (Main.my_lang == 1)
                                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
                            if (Main.my_lang == 2)
                                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Taximeter" + Main.my_text_end));
                        } else
                            zakaz_title.setText(Html.fromHtml(Main.my_text_start + Main.get_xml(data, "xml") + Main.my_text_end));
                    }

                    // The summa button text is replaced only when a taximeter total is known. An
                    // empty total keeps the previous text.
                    if (cmd.indexOf("taksometr") == 0) {
                        zakaz_info.setText(Html.fromHtml(Main.get_xml(data, "xml")));
                        if (Main.title_taksometr_summa.length() > 0)
                            b_summa.setText(Html.fromHtml(Main.my_text_start + Main.title_taksometr_summa + Main.my_text_end));
                    }

                    try {
                        // Rebuilds the route and restarts its animation. Each step has its own
                        // try, so a failure in one step does not skip the later ones. The return
                        // ends handling of this message.
                        if (cmd.indexOf("load_map_start") == 0) {
                            try {
                                stop_path_timer();
                            } catch (Exception eee) {
                            }
                            try {
                                get_path_data(Main.zakaz_map);
                            } catch (Exception eee) {
                            }
                            try {
                                loading_maps_path();
                            } catch (Exception eee) {
                            }
                            try {
                                start_path_timer();
                            } catch (Exception eee) {
                            }
                            return;
                        }
                    } catch (Exception eee) {
                    }

                    try {
                        // Same rebuild as load_map_start, but the path timer stays stopped, so the
                        // route is drawn once without animation.
                        if (cmd.indexOf("load_map_work") == 0) {
                            try {
                                stop_path_timer();
                            } catch (Exception eee) {
                            }
                            try {
                                get_path_data(Main.zakaz_map);
                            } catch (Exception eee) {
                            }
                            try {
                                loading_maps_path();
                            } catch (Exception eee) {
                            }
                            return;
                        }
                    } catch (Exception eee) {
                    }

                    if (cmd.indexOf("zakaz_map") == 0) {
                        // Map updates are used only while the order status is 1, 2 or 3 and after
                        // start_work has been set. The message is consumed either way, because the
                        // block always ends with return.
                        if ((Main.gps_zakaz_status == 1 || Main.gps_zakaz_status == 2 || Main.gps_zakaz_status == 3) && start_work) {

                            String str_lat = Main.get_xml(data, "lat");
                            String str_lon = Main.get_xml(data, "lon");

                            // A missing lat or lon tag leaves the map unchanged. A value that is
                            // not a number throws, and the outer catch drops the whole message.
                            if (str_lat.length() != 0 && str_lon.length() != 0) {
                                double lat = Double.valueOf(str_lat);
                                double lon = Double.valueOf(str_lon);

                                // Distance from the reported position to the current camera
                                // target, rounded to a whole number, so 4.6 counts as 5. At 5 or
                                // more the camera is moved with initCamera_view unless my_find is
                                // set, and the taxi marker is not moved on that message.
                                gps_dist = get_dist(lat, lon, map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
                                gps_dist = Math.round(gps_dist);

                                if (gps_dist >= 5) {
                                    if (!my_find)
                                        initCamera_view(lat, lon);
                                    return;
                                }

                                // my taxi on map update position and camera
                                my_lat = lat;
                                my_lon = lon;

                                find_lat = lat;
                                find_lon = lon;

                                add_marker_my_taxi(lat, lon, 0);

                                if (start_work)
                                    initCamera(lat, lon);

                                // если ехать на заказ
                                if (Main.gps_zakaz_status == 1) {
                                    double[] path_x1 = Main.path_x1;
                                }
                            }
                        }

                        return;
                    }
                } catch (Exception e) {

                }
            }
        };
        // ---------------------------------------------------
        zakaz_reload();

        // --------------------------------------
        // время подачи на заказ
        // --------------------------------------
        try {
            // Asks for an arrival time only while heading to the order (status 1) and when none is
            // chosen yet. Otherwise the saved value is loaded with 5 as default. A stored 0 is
            // also replaced by 5, so set_car_time is never 0 on this branch.
            if (Main.gps_zakaz_status == 1 && Main.set_car_time == 0) {
                play_car_time = true;
                show_set_car_times();

                // The spoken reminder to pick a time is queued only when voice prompts are enabled
                // by play_zakaz_status 1.
                if (Main.play_zakaz_status == 1) {
                    Main.play_list_add("play_reserv_time");
                }
            } else {
                play_car_time = false;

                try {
                    // The arrival time is read from saved settings under "set_car_time", with 5 as
                    // the default when nothing is stored.
                    Main.set_car_time = Main.read_param_int("set_car_time", 5);
                } catch (Exception eee) {

                }
                if (Main.set_car_time == 0)
                    Main.set_car_time = 5;

                set_time_active();
            }
        } catch (Exception e) {

        }

        // ------------------------------------
        if (Main.my_map_hide == 1) {
            Main.my_zakaz_view = 0;
            zakaz_view(true);
        } else
            zakaz_view(false);
    }


    // показ клавиатуры
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }




    public void b_summa_click() {
        if (!taksometr_active) {
            taksometr_active = true;
            b_summa_image.setBackgroundResource(Main.theme_button_left_color_down);
            b_summa.setBackgroundResource(Main.theme_button_right_color_down);
            b_summa.setTextColor(Main.theme_button_active_text);
            b_summa_image.setImageResource(R.drawable.image_menu_back);
            // показ заказа
            Map_Form.setVisibility(View.GONE);
            main_list.setVisibility(View.GONE);
            km_table.setVisibility(View.GONE);
            info_table.setVisibility(View.GONE);
            remark_table.setVisibility(View.GONE);
            zakaz_info.setVisibility(View.VISIBLE);
        } else {
            taksometr_active = false;
            b_summa_image.setBackgroundResource(Main.theme_button_left_color);
            b_summa.setBackgroundResource(Main.theme_button_right_color);
            b_summa.setTextColor(Main.theme_button_active_text);
            b_summa_image.setImageResource(R.drawable.image_action_summa);
            zakaz_info.setVisibility(View.GONE);
            zakaz_view(false);
        }

        if (taksometr_active) {
            if (Main.my_lang == 0)
                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
            if (Main.my_lang == 1)
                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
            if (Main.my_lang == 2)
                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Taximeter" + Main.my_text_end));
        } else
            zakaz_title.setText(Html.fromHtml(Main.my_text_start + Main.zakaz_status + Main.my_text_end));
    }

    public void button_yes_click() {
        try {
            Main.save_param_int("set_car_time", Main.set_car_time);
        } catch (Exception ignored) {
        }

        // проверка регистрации
        if (Main.my_reg_zakaz_lock) {
            if (Main.my_lang == 0)
                show_msg_image("Ваша регистрация еще на проверка. Ожидайте подтверждения регистрации для того, чтобы приступить полноценно к работе, а пока ожидаете можете ознакомиться с приложением. Спасибо за понимание.", R.drawable.image_reg_wait);
            if (Main.my_lang == 1)
                show_msg_image("Ваша реєстрація ще на перевірці. Очікуйте на підтвердження реєстрації для того, щоб приступити повноцінно до роботи, а поки очікуєте можете ознайомитися з додатком. Дякуємо за розуміння.", R.drawable.image_reg_wait);
            if (Main.my_lang == 2)
                show_msg_image("Your registration is still being verified. Wait for registration confirmation in order to start working fully, but while you wait, you can familiarize yourself with the application. Thanks for understanding.", R.drawable.image_reg_wait);
            return;
        }

        try {
            if (Main.gps_zakaz_status == 0) {

                // если не выбрано время выезда, то выйти
                if (Main.set_car_time == 0) {
                    if (Main.my_lang == 0)
                        show_msg("Выберите время подачи");
                    if (Main.my_lang == 1)
                        show_msg("Виберіть час подачі");
                    if (Main.my_lang == 2)
                        show_msg("Select delivery time");
                    return;
                }

                // Подтверждение
                if (Main.confirm_order_bery == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_bery_confirm();
                    return;
                }

                if (Main.active_zakaz_id.length() == 0) {
                    Main.player_stop();
                    Main.send_cmd("zakaz_ok");
                } else {
                    Main.send_cmd("set_free_zakaz|" + Main.active_zakaz_id);
                }
                try {
                    Main.b_zakaz_title.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                return;
            }
            if (Main.gps_zakaz_status == 1) {
                if (Main.confirm_order_place == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_place_confirm();
                    return;
                }
                if (Main.my_lang == 0)
                    Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1)
                    Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2)
                    Main.show_message_ast("Please wait, request has been sent...");
                Main.send_cmd("zakaz_wait");
                return;
            }

            if (Main.gps_zakaz_status == 2) {
                if (Main.confirm_order_client == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_client_confirm();
                    return;
                }
                if (Main.my_lang == 0)
                    Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1)
                    Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2)
                    Main.show_message_ast("Please wait, request has been sent...");
                Main.send_cmd("zakaz_client");
                return;
            }

            if (Main.gps_zakaz_status == 3) {
                if (Main.confirm_order_close == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_close_confirm();
                    return;
                }
                close_zakaz();
            }
        } catch (Exception ignored) {
        }
    }

    public void b_yes_click(View v) {
        button_yes_click();
    }

    public void b_no_click(View v) {
        Main.my_zakaz_view = 0;
        try {
            if (!(Main.active_zakaz_id.length() == 0)) {
                try {
                    stop_all_timer();
                } catch (Exception ignored) {
                }
                finish();
            } else {
                if (Main.confirm_order_cancel == 1) {
                    show_zakaz_otkaz_confirm();
                    return;
                }

                try {
                    Main.player_stop();
                } catch (Exception ignored) {
                }
                Main.send_cmd("zakaz_otkaz");
                try {
                    Main.player_stop();
                } catch (Exception ignored) {
                }
                try {
                    stop_all_timer();
                } catch (Exception ignored) {
                }
                finish();
            }
        } catch (Exception ignored) {
        }

        try {
            Main.b_zakaz_title.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    public void zakaz_view(boolean fix) {

        if (fix) {
            if (Main.my_zakaz_view == 0) {
                Main.my_zakaz_view = 1;
                b_menu.setImageResource(R.drawable.image_action_max);
                Map_Form.setVisibility(View.GONE);
                main_list.setVisibility(View.VISIBLE);
                info_table.setVisibility(View.VISIBLE);
                km_table.setVisibility(View.VISIBLE);
                remark_table.setVisibility(View.GONE);

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 100f;
                    main_list.setLayoutParams(lp);
                } catch (Exception ignored) {
                }

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    Map_Form.setLayoutParams(lp);
                } catch (Exception ignored) {
                }
                return;
            }
            if (Main.my_zakaz_view == 1) {
                Main.my_zakaz_view = 2;
                b_menu.setImageResource(R.drawable.image_action_min);
                Map_Form.setVisibility(View.VISIBLE);
                main_list.setVisibility(View.GONE);
                remark_table.setVisibility(View.GONE);
                info_table.setVisibility(View.GONE);
                km_table.setVisibility(View.GONE);

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    main_list.setLayoutParams(lp);
                } catch (Exception ignored) {
                }

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 100f;
                    Map_Form.setLayoutParams(lp);
                } catch (Exception ignored) {
                }
                return;
            }

            if (Main.my_zakaz_view == 2) {
                Main.my_zakaz_view = 0;
                b_menu.setImageResource(R.drawable.image_action_center);
                Map_Form.setVisibility(View.VISIBLE);
                main_list.setVisibility(View.VISIBLE);
                remark_table.setVisibility(View.VISIBLE);
                info_table.setVisibility(View.VISIBLE);

                if (!zakaz_param_active && !zakaz_remark_active)
                    remark_table.setVisibility(View.GONE);
                else
                    remark_table.setVisibility(View.VISIBLE);

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    main_list.setLayoutParams(lp);
                } catch (Exception ignored) {
                }

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    Map_Form.setLayoutParams(lp);
                } catch (Exception ignored) {
                }
                return;
            }
            return;
        }

        if (Main.my_zakaz_view == 0) {
            b_menu.setImageResource(R.drawable.image_action_center);
            Map_Form.setVisibility(View.VISIBLE);
            main_list.setVisibility(View.VISIBLE);
            remark_table.setVisibility(View.VISIBLE);
            info_table.setVisibility(View.VISIBLE);

            if (!zakaz_param_active && !zakaz_remark_active)
                remark_table.setVisibility(View.GONE);
            else
                remark_table.setVisibility(View.VISIBLE);

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                main_list.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                Map_Form.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
            return;
        }
        if (Main.my_zakaz_view == 1) {
            b_menu.setImageResource(R.drawable.image_action_max);
            Map_Form.setVisibility(View.GONE);
            main_list.setVisibility(View.VISIBLE);
            remark_table.setVisibility(View.GONE);
            info_table.setVisibility(View.VISIBLE);
            km_table.setVisibility(View.VISIBLE);

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 100f;
                main_list.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                Map_Form.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
            return;
        }
        if (Main.my_zakaz_view == 2) {
            b_menu.setImageResource(R.drawable.image_action_min);
            Map_Form.setVisibility(View.VISIBLE);
            main_list.setVisibility(View.GONE);
            remark_table.setVisibility(View.GONE);
            info_table.setVisibility(View.GONE);
            km_table.setVisibility(View.GONE);

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                main_list.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 100f;
                Map_Form.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

        }
    }

    public void b_menu_click(View v) {
        zakaz_view(true);
    }

    public void b_rating_info_click(View v) {
        try {
            if (Main.gps_zakaz_status == 0) {
                if (Main.active_zakaz_id.length() != 0)
                    Main.send_cmd("get_car_client_otzuv|<z_id>" + Main.active_zakaz_id + "</z_id>");
                else
                    Main.send_cmd("get_car_client_otzuv|<z_id></z_id>");
            } else
                Main.send_cmd("get_car_client_otzuv|<z_id>" + Main.zakaz_id + "</z_id>");
        } catch (Exception ignored) {
        }
    }

    //***************************для времени запуска глобале
    public void set_time_active() {
        try {
            String size1 = Main.my_text_start, size2 = Main.my_text_end;
            if (Main.my_menu_size > 0) {
                size1 = "<small>";
                size2 = "</small>";
            }

            b_time2.setText(Html.fromHtml(size1 + "2<small></small>" + size2));
            b_time2.setBackgroundResource(Main.theme_button_cancel_color);
            b_time2.setTextColor(Main.theme_button_cancel_white);

            b_time5.setText(Html.fromHtml(size1 + "5<small></small>" + size2));
            b_time5.setBackgroundResource(Main.theme_button_cancel_color);
            b_time5.setTextColor(Main.theme_button_cancel_white);

            b_time10.setText(Html.fromHtml(size1 + "10<small></small>" + size2));
            b_time10.setBackgroundResource(Main.theme_button_cancel_color);
            b_time10.setTextColor(Main.theme_button_cancel_white);

            b_time15.setText(Html.fromHtml(size1 + "•••" + size2));
            b_time15.setBackgroundResource(Main.theme_button_cancel_color);
            b_time15.setTextColor(Main.theme_button_cancel_white);

            String razmer = "";
            if (Main.my_lang == 0)
                razmer = "мин.";
            if (Main.my_lang == 1)
                razmer = "хв.";
            if (Main.my_lang == 2)
                razmer = "min.";

            if (Main.my_menu_size == 2)
                razmer = "";

            if (Main.set_car_time == 2) {
                b_time2.setText(Html.fromHtml(size1 + "2<small>" + razmer + "</small>" + size2));
                b_time2.setBackgroundResource(Main.theme_button_active_color);
                b_time2.setTextColor(Main.theme_button_active_text);
            }

            if (Main.set_car_time == 5) {
                b_time5.setText(Html.fromHtml(size1 + "5<small>" + razmer + "</small>" + size2));
                b_time5.setBackgroundResource(Main.theme_button_active_color);
                b_time5.setTextColor(Main.theme_button_active_text);
            }

            if (Main.set_car_time == 10) {
                b_time10.setText(Html.fromHtml(size1 + "10<small>" + razmer + "</small>" + size2));
                b_time10.setBackgroundResource(Main.theme_button_active_color);
                b_time10.setTextColor(Main.theme_button_active_text);
            }

            if (Main.set_car_time > 0) {
                if (!(Main.set_car_time == 2) && !(Main.set_car_time == 5) && !(Main.set_car_time == 10)) {
                    b_time15.setText(Html.fromHtml(size1 + String.valueOf(Main.set_car_time) + "<small>" + razmer + "</small>" + size2));
                    b_time15.setBackgroundResource(Main.theme_button_active_color);
                    b_time15.setTextColor(Main.theme_button_active_text);
                }
            }
        } catch (Exception ignored) {

        }
    }

    public void b_time2_click(View view) {
        try {
            Main.set_car_time = 2;
            set_time_active();
        } catch (Exception ignored) {
        }
    }

    public void b_time5_click(View view) {
        try {
            Main.set_car_time = 5;
            set_time_active();
        } catch (Exception ignored) {
        }
    }

    public void b_time10_click(View view) {
        try {
            Main.set_car_time = 10;
            set_time_active();
        } catch (Exception ignored) {
        }
    }

    public void b_time15_click(View view) {
        try {
            show_car_times_list();
        } catch (Exception ignored) {
        }
    }

    public void action_call_click(View view) {
        Main.send_cmd("call_zakaz_mobil");
    }

    public void action_other_click(View view) {
        // запуск геообъекта
        if (Main.map_select_id.length() == 0 && Main.map_select_name.length() == 0)
            show_navigator_query();
        else {
            // быстрый запуск геообъект с введенными данными
            show_geo();
        }
    }

    public void action_navigator_click(View view) {
        if (start_work)
            start_work = false;
        else
            start_work = true;

        if (start_work) {
            action_navigator_image.setImageResource(R.drawable.image_location_active);
            if (Main.my_lang == 0)
                Main.show_message_ast("Режим навигации");
            if (Main.my_lang == 1)
                Main.show_message_ast("Режим навігації");
            if (Main.my_lang == 2)
                Main.show_message_ast("Navigation mode");
            try {
                if (my_lat > 0 && my_lon > 0)
                    initCamera(my_lat, my_lon);
            } catch (Exception ignored) {
            }
        } else {
            action_navigator_image.setImageResource(R.drawable.image_action_map_move);
            if (Main.my_lang == 0)
                Main.show_message_ast("Режим просмотра");
            if (Main.my_lang == 1)
                Main.show_message_ast("Режим перегляду");
            if (Main.my_lang == 2)
                Main.show_message_ast("View Mode");
            try {
                if (track != null)
                    map.moveCamera(track);
            } catch (Exception ignored) {
            }
        }
    }

    public void action_menu_click(View view) {
        show_actions();
    }

    public static int wait_proc = 0;
    public static int wait_count = 0;

    public class ViewHolder {
        TextView main_title;

        LinearLayout main_title_row;

        View list_image_top1;
        View list_image_top2;
        View list_image_top3;
        View list_image_top4;
        View list_image_top5;
        View list_image_top6;
        View list_image_top7;
        View list_image_top8;
        View list_image_top9;
        ImageView list_image_top10;

        View list_image_center1;
        View list_image_center2;
        View list_image_center3;
        View list_image_center4;
        View list_image_center5;
        View list_image_center6;
        View list_image_center7;
        View list_image_center8;
        View list_image_center9;
        ImageView list_image_center10;

        View list_image_bottom1;
        View list_image_bottom2;
        View list_image_bottom3;
        View list_image_bottom4;
        View list_image_bottom5;
        View list_image_bottom6;
        View list_image_bottom7;
        View list_image_bottom8;
        View list_image_bottom9;
        ImageView list_image_bottom10;

        TextView list_name1;
        TextView list_name2;
        TextView list_name3;
        TextView list_name4;
        TextView list_name5;
        TextView list_name6;
        TextView list_name7;
        TextView list_name8;
        TextView list_name9;
        TextView list_name10;

        LinearLayout start_row;

        LinearLayout row1;
        LinearLayout row2;
        LinearLayout row3;
        LinearLayout row4;
        LinearLayout row5;
        LinearLayout row6;
        LinearLayout row7;
        LinearLayout row8;
        LinearLayout row9;
        LinearLayout row10;

        TextView zakaz_date_info;
        TextView zakaz_podacha_info;
        TextView zakaz_sota_info;

        ImageView zakaz_date_image;
        ImageView zakaz_podacha_image;
        ImageView zakaz_sota_image;

        LinearLayout param_animals;
        LinearLayout param_baby;
        LinearLayout param_baggage;
        LinearLayout param_bonus;
        LinearLayout param_caption;
        LinearLayout param_card;
        LinearLayout param_chek;
        LinearLayout param_conditioner;
        LinearLayout param_courier;
        LinearLayout param_driver;
        LinearLayout param_electric;
        LinearLayout param_english;
        LinearLayout param_fuel;
        LinearLayout param_help;
        LinearLayout param_index;
        LinearLayout param_meet;
        LinearLayout param_nobaggage;
        LinearLayout param_nosmoking;
        LinearLayout param_novolume;
        LinearLayout param_other;
        LinearLayout param_pay;
        LinearLayout param_pred;
        LinearLayout param_provoda;
        LinearLayout param_pump;
        LinearLayout param_remark;
        LinearLayout param_smoking;
        LinearLayout param_talon;
        LinearLayout param_taximeter;
        LinearLayout param_terminal;
        LinearLayout param_towing;
        LinearLayout param_universal;
        LinearLayout param_universalbig;
        LinearLayout param_wagon;
        LinearLayout param_wagonbig;
        LinearLayout param_wagonmax;
        ImageView param_animals_img;
        ImageView param_baby_img;
        ImageView param_baggage_img;
        ImageView param_bonus_img;
        ImageView param_caption_img;
        ImageView param_card_img;
        ImageView param_chek_img;
        ImageView param_conditioner_img;
        ImageView param_courier_img;
        ImageView param_driver_img;
        ImageView param_electric_img;
        ImageView param_english_img;
        ImageView param_fuel_img;
        ImageView param_help_img;
        ImageView param_index_img;
        ImageView param_meet_img;
        ImageView param_nobaggage_img;
        ImageView param_nosmoking_img;
        ImageView param_novolume_img;
        ImageView param_other_img;
        ImageView param_pay_img;
        ImageView param_pred_img;
        ImageView param_provoda_img;
        ImageView param_pump_img;
        ImageView param_remark_img;
        ImageView param_smoking_img;
        ImageView param_talon_img;
        ImageView param_taximeter_img;
        ImageView param_terminal_img;
        ImageView param_towing_img;
        ImageView param_universal_img;
        ImageView param_universalbig_img;
        ImageView param_wagon_img;
        ImageView param_wagonbig_img;
        ImageView param_wagonmax_img;
        TextView param_animals_name;
        TextView param_baby_name;
        TextView param_baggage_name;
        TextView param_bonus_name;
        TextView param_caption_name;
        TextView param_card_name;
        TextView param_chek_name;
        TextView param_conditioner_name;
        TextView param_courier_name;
        TextView param_driver_name;
        TextView param_electric_name;
        TextView param_english_name;
        TextView param_fuel_name;
        TextView param_help_name;
        TextView param_index_name;
        TextView param_meet_name;
        TextView param_nobaggage_name;
        TextView param_nosmoking_name;
        TextView param_novolume_name;
        TextView param_other_name;
        TextView param_pay_name;
        TextView param_pred_name;
        TextView param_provoda_name;
        TextView param_pump_name;
        TextView param_remark_name;
        TextView param_smoking_name;
        TextView param_talon_name;
        TextView param_taximeter_name;
        TextView param_terminal_name;
        TextView param_towing_name;
        TextView param_universal_name;
        TextView param_universalbig_name;
        TextView param_wagon_name;
        TextView param_wagonbig_name;
        TextView param_wagonmax_name;

    }

    private void initCamera(double x,double y) {
        try {
            CameraPosition position;
            int bearing=Main.gps_direction;
            int tilt=0;
            // Tilt 60 gives the 3D view; otherwise the map stays flat.
            if (Main.map_3d_active)tilt=60;

            float floatZoom=17;
            try {
                // A zoom of 17 or closer set by the user is kept. A lower zoom, or a failure
                // reading the camera, falls back to 17.
                if (map.getCameraPosition().zoom>=17) floatZoom=map.getCameraPosition().zoom;
            } catch (Exception ex) {}

            // zoom out step by step as the speed grows
            try{
                if (Main.map_zoom_active) {
                    // Exactly 20 matches none of these branches, so the zoom chosen above (17 or
                    // the current zoom) is kept.
                    if (Main.gps_speed<20) floatZoom=19;
                    else if (Main.gps_speed>60) floatZoom=17;
                    else if (Main.gps_speed>20) floatZoom=18;
                }
            }
            catch(Exception ex){

            }

            position =CameraPosition.builder()
                    .target(new LatLng(x,y))
                    .zoom(floatZoom)
                    .bearing(bearing)
                    .tilt(tilt)
                    .build();

            // moveCamera jumps without animation. Any failure, including an unset map, is
            // swallowed and the camera stays where it was.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Overview camera with a fixed zoom of 11 and no tilt. It ignores the 3D and speed-based zoom
     * settings and only follows the heading.
     */
    private void initCamera_view(double x,double y) {
        try {
            CameraPosition position;
            int bearing=Main.gps_direction;
            position =CameraPosition.builder()
                    .target(new LatLng(x,y))
                    .zoom(11)
                    .bearing(bearing)
                    .tilt(0)
                    .build();

            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
        catch(Exception ex)
        {
        }
    }

    public static boolean isMiUi() {

        // Returns true on every device.
        return true;

    } // show_message






}
