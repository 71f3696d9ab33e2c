package sss.taxi.myapplication;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Order screen with its map. All state is static so handlers and other classes reach it without an
 * instance. Creating a second instance replaces every field.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Index in list_all of the next point the route animation appends. Grow and shrink both move
     * it in step with list_now, so when both start at 0 it stays equal to list_now.size().
     */
    public static int ars_now;

    /**
     * Wait progress value. At 80 or more the progress bar turns red.
     */
    public static int wait_proc;
    public static int wait_now;
    public static Handler wait_handler;

    /**
     * Current knob offset in pixels from its start on the swipe bar. It is 0 or more while a drag
     * is in progress.
     */
    public static int swipe_move;
    public static int swipe_size;
    public static int swipe_count;
    public static float swipe_dx;
    public static float swipe_dy;

    /**
     * Route animation phase: 0 means the drawn line is growing along list_all, 1 means it is
     * shrinking from its start. path_count counts completed grow-and-shrink cycles.
     */
    public static int path_type;
    public static int path_count;
    public static Handler path_handler;

    // -------------------------- интерфейс --------------------------
    public static RelativeLayout Zakaz_Form;
    public static RelativeLayout Map_Form;
    public static ImageView b_back;
    public static ImageView b_menu;
    public static Button zakaz_title;
    public static Button b_yes;
    public static Button b_no;
    public static ProgressBar b_prog;
    public static Button diag_title;
    public static TableLayout title_table;

    public static TableLayout time_table;
    public static Button b_time2;
    public static Button b_time5;
    public static Button b_time10;
    public static Button b_time15;

    public static TextView zakaz_info;
    public static ImageView b_summa_image;
    public static TextView b_summa;

    public static TableLayout action_table;
    public static ImageView action_other_image;
    public static ImageView action_call_image;
    public static ImageView action_navigator_image;
    public static ImageView action_menu_image;

    // ------------------------------------------------
    public static TableLayout info_table;

    public static ImageView b_nal_image;
    public static Button b_info;

    public static ImageView b_beznal_image;
    public static Button b_info2;

    public static Button b_class;

    public static ImageView b_online;
    public static ImageView b_partner;
    public static ImageView b_rating;
    public static Button b_rating_info;

    // ------------------------------------------------
    public static TableLayout km_table;

    // ------------------------------------------------
    public static TableLayout remark_table;
    public static Button b_remark_info;
    public static ImageView param_baggage_image;
    public static ImageView param_provoda_image;
    public static ImageView param_baby_image;
    public static ImageView param_animals_image;
    public static ImageView param_universal_image;
    public static ImageView param_universalbig_image;
    public static ImageView param_wagon_image;
    public static ImageView param_wagonbig_image;
    public static ImageView param_wagonmax_image;
    public static ImageView param_nobaggage_image;
    public static ImageView param_fuel_image;
    public static ImageView param_pump_image;
    public static ImageView param_electric_image;
    public static ImageView param_help_image;
    public static ImageView param_taximeter_image;
    public static ImageView param_towing_image;
    public static ImageView param_conditioner_image;
    public static ImageView param_courier_image;
    public static ImageView param_chek_image;
    public static ImageView param_driver_image;
    public static ImageView param_terminal_image;
    public static ImageView param_smoking_image;
    public static ImageView param_nosmoking_image;
    public static ImageView param_english_image;
    public static ImageView param_novolume_image;
    public static ImageView param_meet_image;
    public static ImageView param_other_image;
    public static ImageView param_bonus_image;
    public static ImageView param_card_image;
    public static ImageView param_pay_image;
    public static ImageView param_index_image;
    public static ImageView param_pred_image;
    public static ImageView param_talon_image;
    public static LinearLayout button_table;
    public static ImageView b_yes_new;
    public static TextView b_yes_title;

    public static boolean play_car_time;
    public static boolean autobery;
    public static String filter_info = "";

    // ------------------------------------------------
    public static ListView main_list;
    public static ArrayAdapter<String> zakaz_adapter;
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Vector otzuv_data_list;

    // ------------------------------------------------
    public static Vector time_id_list;
    public static Vector time_data_list;

    public static Vector actions_id_list;
    public static Vector actions_name_list;

    public static Vector map_id_list;
    public static Vector map_name_list;

    public static Vector address_id_list;
    public static Vector address_data_list;

    /**
     * Four parallel lists: entry i of each belongs to the same order. onCreate fills exactly one
     * entry from Main's current order.
     */
    public static Vector view_id_list;
    public static Vector view_zakaz_list;
    public static Vector view_filter_list;
    public static Vector view_map_list;

    /**
     * While set, a far jump in the reported position does not move the camera.
     */
    public static boolean my_find;
    public static double find_lat;
    public static double find_lon;
    public static boolean taksometr_active;

    // --------------------------------------------------------
    public static SupportMapFragment mapFragment;
    public static GoogleMap map;
    public static Polyline p_line_active;
    public static ArrayList<PolylineOptions> list_back;
    public static ArrayList<PolylineOptions> list_path;

    /**
     * list_all holds every point of the current route. list_now is the part drawn on p_line_active
     * and is never longer than list_all.
     */
    public static ArrayList<LatLng> list_all;
    public static ArrayList<LatLng> list_now;

    public static double my_lat;
    public static double my_lon;
    public static double gps_dist;

    // --------------------------------------------------------
    public static boolean start_work;
    public static Handler swipe_handler;
    public static Handler main_handler;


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

}
