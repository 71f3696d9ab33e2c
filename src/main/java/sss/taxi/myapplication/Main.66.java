package sss.taxi.myapplication;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The main activity and the shared state store. Other code reads these static fields as Main.*.
 * onCreate loads settings, builds the lists, adapters and views, and installs the message handlers
 * that drive the screen.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Static views and lists outlive this instance. Each onCreate reassigns them.
     */
    public static RelativeLayout Map_Form;
    /**
     * Empty until the Firebase token callback stores the token.
     */
    public static String NOTIF_TOKEN = "";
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
    /**
     * The name of the card chosen by long press in the balance submenu. It is cleared for any
     * other balance item.
     */
    public static String active_card_name = "";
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
    public static Button b_alarm_title;
    public static TextView b_balance;
    public static ImageView b_filter;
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
    public static BufferedReader buf_in;
    public static PrintWriter buf_out;
    public static String card_active = "";
    public static String card_type = "";
    public static ArrayList<Marker> cars_list;
    public static Vector<String> city_list;
    public static ArrayList<Marker> clients_list;
    public static Vector confirm_data_list;
    public static Vector confirm_id_list;
    public static Button diag_title;
    public static ImageView dialog_image;
    public static Vector filter_class_active_list;
    public static Vector filter_class_data_list;
    public static Vector filter_class_id_list;
    public static Vector filter_data_list;
    public static Vector filter_id_list;
    public static Vector filter_oplata_data_list;
    public static Vector filter_oplata_id_list;
    public static Vector filter_sector_check_list;
    public static Vector filter_sector_check_list_all;
    public static Vector filter_sector_data_list;
    public static Vector filter_sector_data_list_all;
    public static Vector filter_type_data_list;
    public static Vector filter_type_id_list;
    public static Vector filters_active_list;
    public static Vector filters_id_list;
    public static Vector filters_name_list;
    public static Vector filters_type_list;
    public static Vector<Integer> free_beznal_list;
    public static Vector<Integer> free_class_list;
    public static Vector<Date> free_date_list;
    public static Vector free_filter_list;
    public static Vector free_id_list;
    public static Vector<Double> free_map_list;
    public static Vector<Integer> free_partner_list;
    /**
     * -1 is the initial value, matching the saved default read in onCreate.
     */
    public static int free_sort_active = -1;
    public static int free_sort_type1 = -1;
    public static int free_sort_type2 = -1;
    public static int free_sort_type3 = -1;
    public static int free_sort_type4 = -1;
    public static int free_sort_type5 = -1;
    public static int free_sort_type6 = -1;
    public static Vector<Double> free_sum_list;
    public static Vector<Double> free_x_list;
    public static Vector<Double> free_y_list;
    public static Vector free_zakaz_list;
    public static String home_sector = "";
    public static Handler image_handler;
    public static int img_height2;
    public static Vector<Integer> img_list;
    public static ImageView img_logo;
    public static int img_width2;
    public static Vector<String> ip1_list;
    public static Vector<String> ip2_list;
    public static Vector lang_data_list;
    public static Vector lang_id_list;
    public static Handler location_handler;
    public static Vector<Integer> lock_beznal_list;
    public static Vector<Integer> lock_class_list;
    public static Vector<Date> lock_date_list;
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
    public static Vector<Double> lock_sum_list;
    public static Vector<Double> lock_x_list;
    public static Vector<Double> lock_y_list;
    public static Vector lock_zakaz_list;
    public static Handler logo_handler;
    public static String main_alarm_list = "";
    public static Handler main_handler;
    public static ListView main_list;
    public static ArrayAdapter<String> main_menu_adapter;
    /**
     * While this is null, the play branch starts the next queued file at once without a playing
     * check.
     */
    public static MediaPlayer main_player;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try{
        // Day first with dot separators. It uses the default locale and time zone.
        z_date_format = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss");
        }catch (Exception e){}

        try{
        // All later settings reads use this private preferences file. If opening fails, each later
        // getX throws inside its own try and its field keeps its initial value.
        settings = getSharedPreferences("RegSat_Setting", MODE_PRIVATE);
        }catch (Exception e){}

        //информация о сервисе
        my_notif_name="DriverApp";
        my_notif_text="DriverApp";
        my_notif_icon= R.drawable.icon_regsat;
        my_service_id=131313;
        my_service_icon=R.drawable.my_service_icon;
        //информация о сервисе

        //Иконка-заставка
        logo_count=32;//количество иконок для заставок
        // The logo frame count matches the 32 logo_regsat frames in logo_handler. logo_name forms
        // the drawable names, for example "logo_regsat_1".
        logo_period=35;//период смены иконок для заставок
        logo_name="regsat";
        logo_background= Color.rgb(56,95,154);
        //Иконка-заставка

        try{
            // Everything in this outer try depends on settings. If the preferences could not be
            // opened, the first getString throws and none of these values or audio loads happen;
            // the fields keep their initial values.
            my_key=settings.getString("my_key","");

            my_partner=settings.getString("my_partner","");
            my_server=settings.getString("my_server","");
            server_ip1=settings.getString("server_ip1","");
            server_ip2=settings.getString("server_ip2","");
            my_car=settings.getString("my_car","");

            // The photo parameters have their own try, so a failure here does not skip the integer
            // settings below.
            try {
                my_reg_driver_photo = read_param("my_reg_driver_photo");
                my_reg_car_photo = read_param("my_reg_car_photo");
                my_reg_prava_photo = read_param("my_reg_prava_photo");
                my_reg_docs_photo = read_param("my_reg_docs_photo");
            }catch (Exception e){}

            try {
                set_car_time = settings.getInt("set_car_time", 5);
                my_swipe_active = settings.getInt("my_swipe_active", 1);
                my_screen_type = settings.getInt("my_screen_type", 1);
                my_class_hide = settings.getInt("my_class_hide", 0);
                my_partner_hide = settings.getInt("my_partner_hide", 0);
                my_rating_active = settings.getInt("my_rating_active", 1);

                my_map_hide = settings.getInt("my_map_hide", 0);
                my_zakaz_view_min=settings.getInt("my_zakaz_view_min",0);

                my_menu_back = settings.getInt("my_menu_back", 1);
                my_menu_size = settings.getInt("my_menu_size", 0);
                my_menu_text = settings.getInt("my_menu_text", 1);

                new_zakaz_top = settings.getInt("new_zakaz_top", 0);
                main_alarm_list = settings.getString("alarm_list", "");
                my_autorun_sound = settings.getInt("my_autorun_sound", 0);
                my_free_sound = settings.getInt("my_free_sound", 0);
                my_lock_sound = settings.getInt("my_lock_sound", 0);
                my_pred_sound = settings.getInt("my_pred_sound", 0);
            }catch (Exception e){}

            // Audio 1 to 4 are loaded only for the sound flags saved as 1. With the saved default
            // of 0, none are loaded.
            if(my_autorun_sound==1)load_audio(1);
            if(my_free_sound==1)load_audio(2);
            if(my_lock_sound==1)load_audio(3);
            if(my_pred_sound==1)load_audio(4);

        }catch (Exception e){}

        try{
        // Static lists outlive the activity. Creating them here gives every onCreate empty lists
        // before load_partner runs.
        name_list = new Vector<>();
        name_list.clear();
        city_list = new Vector<String>();
        city_list.clear();
        ip1_list = new Vector<String>();
        ip1_list.clear();
        ip2_list = new Vector<String>();
        ip2_list.clear();
        server_list = new Vector<>();
        server_list.clear();
        img_list = new Vector<Integer>();
        img_list.clear();
        }catch (Exception e){}

        try{
            load_partner("");
        }catch (Exception e){}
        Log.d("my_partner_icon",String.valueOf(my_partner_icon));

        try{
            // 0 follows the sensor, 1 (the saved default) locks portrait, and 2 locks landscape.
            // Any other value leaves the orientation unchanged.
            if(my_screen_type==0)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if(my_screen_type==1)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if(my_screen_type==2)setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }catch (Exception e){}

        try{
            // Keeps the screen on while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){}

        // Everything above works only with fields, preferences and the window. Views exist only
        // after setContentView below.
        super.onCreate(savedInstanceState);

        try{
            // Size of the my_taxi drawable. If decoding fails, img_width2 and img_height2 keep
            // their previous values.
            bitmapSource2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.my_taxi);
            img_width2 = bitmapSource2.getWidth();
            img_height2 = bitmapSource2.getHeight();
        }catch (Exception e){}

        try{
        otzuv_id_list = new Vector<>();
        otzuv_type_list = new Vector<>();
        otzuv_data_list = new Vector<>();
        }catch (Exception e){}

        try{
            polygon_list = new ArrayList<>();
        }catch (Exception e){}

        try{
        marker_list = new ArrayList<>();
        }catch (Exception e){}

        try{
        cars_list = new ArrayList<>();
        }catch (Exception e){}

        try{
        clients_list = new ArrayList<>();
        zakaz_list = new ArrayList<>();
        }catch (Exception e){}

        try{
        filter_class_active_list = new Vector();
        filter_class_id_list = new Vector();
        filter_class_data_list = new Vector();
        }catch (Exception e){}

        try{
        filter_type_id_list = new Vector();
        filter_type_data_list = new Vector();
        }catch (Exception e){}

        try{
        filter_sector_check_list = new Vector();
        filter_sector_data_list = new Vector();
        filter_sector_check_list_all = new Vector();
        filter_sector_data_list_all = new Vector();
        }catch (Exception e){}

        try{
        filter_oplata_id_list = new Vector();
        filter_oplata_data_list = new Vector();
        }catch (Exception e){}

        try{
        map_setting_id_list = new Vector<>();
        map_setting_data_list = new Vector<>();
        map_setting_active_list = new Vector<>();
        }catch (Exception e){}

        try{
        confirm_id_list = new Vector();
        confirm_data_list = new Vector();
        }catch (Exception e){}

        try{
        paylist_id_list = new Vector<>();
        paylist_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        play_status_id_list = new Vector<>();
        play_status_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        lang_id_list = new Vector();
        lang_data_list = new Vector();
        }catch (Exception e){}

        try{
        screen_id_list = new Vector<>();
        screen_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        text_size_id_list = new Vector<>();
        text_size_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        sound_id_list = new Vector<>();
        sound_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        melody_id_list = new Vector<>();
        melody_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        theme_color_id_list = new Vector<>();
        theme_color_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        other_id_list = new Vector<>();
        other_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        theme_zakaz_id_list = new Vector<>();
        theme_zakaz_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        menu_size_id_list = new Vector<>();
        menu_size_data_list = new Vector<>();
        }catch (Exception e){}

        try{
        map_id_list = new Vector<>();
        map_name_list = new Vector<>();
        }catch (Exception e){}

        try{
        my_sound_zakaz = settings.getInt("my_sound_zakaz", 0);
        my_sound_bonus = settings.getInt("my_sound_bonus", 0);
        }catch (Exception e){}

        try{
        home_sector=settings.getString("home_sector","");
        }catch (Exception e){}

        try{
        map_marker_codecar = settings.getInt("map_marker_codecar", 0);
        map_marker_small = settings.getInt("map_marker_small", 0);
        map_sota_coef = settings.getInt("map_sota_coef", 1);
        }catch (Exception e){}

        try{
            sort_id_list = new Vector<>();
            sort_name_list = new Vector<>();
        }catch (Exception e){}

        try{
            // Sort settings default to -1 for each of the free, pred and lock lists, the same as
            // the field initializers.
            free_sort_active = settings.getInt("free_sort_active", -1);
            free_sort_type1 = settings.getInt("free_sort_type1", -1);
            free_sort_type2 = settings.getInt("free_sort_type2", -1);
            free_sort_type3 = settings.getInt("free_sort_type3", -1);
            free_sort_type4 = settings.getInt("free_sort_type4", -1);
            free_sort_type5 = settings.getInt("free_sort_type5", -1);
            free_sort_type6 = settings.getInt("free_sort_type6", -1);

            pred_sort_active = settings.getInt("pred_sort_active", -1);
            pred_sort_type1 = settings.getInt("pred_sort_type1", -1);
            pred_sort_type2 = settings.getInt("pred_sort_type2", -1);
            pred_sort_type3 = settings.getInt("pred_sort_type3", -1);
            pred_sort_type4 = settings.getInt("pred_sort_type4", -1);
            pred_sort_type5 = settings.getInt("pred_sort_type5", -1);
            pred_sort_type6 = settings.getInt("pred_sort_type6", -1);

            lock_sort_active = settings.getInt("lock_sort_active", -1);
            lock_sort_type1 = settings.getInt("lock_sort_type1", -1);
            lock_sort_type2 = settings.getInt("lock_sort_type2", -1);
            lock_sort_type3 = settings.getInt("lock_sort_type3", -1);
            lock_sort_type4 = settings.getInt("lock_sort_type4", -1);
            lock_sort_type5 = settings.getInt("lock_sort_type5", -1);
            lock_sort_type6 = settings.getInt("lock_sort_type6", -1);
        }catch (Exception e){}

        try{
            filter_id_list = new Vector();
            filter_data_list = new Vector();

            filters_id_list = new Vector();
            filters_active_list = new Vector();
            filters_name_list = new Vector();
            filters_type_list = new Vector();

            p_filters_name_list = new ArrayList<>();
            p_filters_active_list = new ArrayList<>();
            p_filters_type_list = new ArrayList<>();
            p_filters_oplata_list = new ArrayList<>();
            p_filters_minimalka_list = new ArrayList<>();
            p_filters_km_list = new ArrayList<>();
            p_filters_one_list = new ArrayList<>();
            p_filters_podacha_list = new ArrayList<>();
            p_filters_sector_from_list = new ArrayList<>();
            p_filters_sector_to_list = new ArrayList<>();
            p_filters_params_list = new ArrayList<>();
            p_filters_autobery_list = new ArrayList<>();
            p_filters_partner_zakaz_list= new ArrayList<>();
            p_filters_class_id_list= new ArrayList<>();
            p_filters_class_name_list= new ArrayList<>();
        }catch (Exception e){}

        try{
            // The saved filter text lives under the key "filters_xxx_xxx". The filter lists are
            // created in the block above before this load runs.
            filters_xml=settings.getString("filters_xxx_xxx","");
            load_filters();
        }catch (Exception e){}
        // permitAll turns off StrictMode thread checks for the main thread. Network and disk calls
        // made there then no longer raise NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Every findViewById below depends on this layout. Lookups before this line return null.
        setContentView(R.layout.activity_main);

        try {
            // JavaScript is enabled. The view stays hidden (GONE) until something shows it.
            web = (WebView) findViewById(R.id.web);
            WebSettings webSettings = web.getSettings();
            webSettings.setJavaScriptEnabled(true);
            web.setWebViewClient(new MyWebViewClient());
            web.setVisibility(View.GONE);
        }catch (Exception e){}

        try {
            // The saved key is "Theme_Day_ID", not the field name. The default is 2.
            Theme_Day = settings.getInt("Theme_Day_ID", 2);
            my_theme_3d = settings.getInt("my_theme_3d", 0);
        }catch (Exception e){}

        try {
            // 0, 1 and 2 select the Russian, Ukrainian and English texts used below. The default
            // is 1. Other values leave those texts unset.
            my_lang=settings.getInt("my_lang",1);
        }catch (Exception e){};

        try{
            confirm_status_busy=settings.getInt("confirm_status_busy",1);
            confirm_order_bery=settings.getInt("confirm_order_bery",1);
            confirm_order_close=settings.getInt("confirm_order_close",1);
            confirm_order_cancel=settings.getInt("confirm_order_cancel",0);
            confirm_order_place=settings.getInt("confirm_order_place",0);
            confirm_order_client=settings.getInt("confirm_order_client",0);
            confirm_status_exit=settings.getInt("confirm_status_exit",1);
        }catch (Exception e){};

        try{
            play_event_status=settings.getInt("play_event_status",1);
            play_car_status=settings.getInt("play_car_status",1);
            play_zakaz_status=settings.getInt("play_zakaz_status",1);
            play_summa_start_status=settings.getInt("play_summa_start_status",1);
            play_summa_finish_status=settings.getInt("play_summa_finish_status",1);
            play_network_status=settings.getInt("play_network_status",1);
            play_filter_status=settings.getInt("play_filter_status",1);
            play_waiting_status=settings.getInt("play_waiting_status",1);
            play_podacha_status=settings.getInt("play_podacha_status",1);
        }catch (Exception e){};

        try{
            my_text_size=settings.getInt("my_text_size",1);

             // Tag pairs wrapped around text: 0 gives <small>, 1 plain, 2 <big>. Other values keep
             // the previous strings.
             if(my_text_size==0){my_text_start="<small>";my_text_end="</small>";}
             if(my_text_size==1){my_text_start="";my_text_end="";}
             if(my_text_size==2){my_text_start="<big>";my_text_end="</big>";}
        }catch (Exception e){}

        try{
        my_service_link=settings.getInt("my_service_link",1);
        }catch (Exception e){};

        // From API 23 (M) drawing over other apps needs a user grant, which
        // Settings.canDrawOverlays reports. Below M it is granted at install, hence true. If the
        // check throws, canover stays false and the link is switched off.
        boolean canover=false;
        try{
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                canover=Settings.canDrawOverlays(this);
            }else{
                canover=true;
            }
        }catch (Exception e){};
        // Overrides the saved my_service_link. Without overlay permission the link is always off
        // here, whatever was stored.
        if(!canover)my_service_link=0;

        try{
            my_theme=settings.getInt("my_theme",1);
        }catch (Exception e){}

        try{
            my_theme_zakaz=settings.getInt("my_theme_zakaz",2);
        }catch (Exception e){}

        try {
            my_service = settings.getInt("my_service", 1);
            my_service=1;
        }catch (Exception e){};

        try {
            my_sound = settings.getInt("my_sound", 1);
            play_volume = settings.getInt("play_volume", 100);
            play_vibrate = settings.getInt("play_vibrate", 1);
            play_autorun_sound = settings.getInt("play_autorun_sound", 1);
            play_free_sound = settings.getInt("play_free_sound", 1);
            play_lock_sound = settings.getInt("play_lock_sound", 1);
            play_pred_sound = settings.getInt("play_pred_sound", 1);

            // Float division maps the 0 to 100 setting to 0.0 to 1.0. For example, play_volume 100
            // gives 1.0 and 35 gives 0.35. Without the F suffix, integer division would give 0 for
            // anything under 100.
            media_volume_level=play_volume/100.0F;
        }catch (Exception e){};

        try {
            // Stored as an int. Only 1 turns selection on, and any other value turns it off.
            int v=settings.getInt("map_select",0);
            if(v==1)map_select_active=true;else map_select_active=false;
            map_select_id=settings.getString("map_select_id","");
            map_select_name=settings.getString("map_select_name","");
        }catch (Exception e){};

        try{
            // Selection that is on with no id is turned off, and all three stored values are
            // reset. The next start then reads a consistent state.
            if((map_select_active)&&(map_select_id.length()==0)){
               map_select_active=false;
               save_param_map_select(0);
               save_param_map_select_id("");
               save_param_map_select_name("");
            }
        }catch (Exception e){}

        // Theme loads run before the colours, markers and backgrounds below that use theme_*
        // fields. A failure in either is ignored.
        try{load_theme();}catch (Exception e){};
        try{load_theme_map();}catch (Exception e){};

        try {
            my_reklama = settings.getInt("my_reklama", 1);
        }catch (Exception e){};
        try {
            my_favorite = settings.getInt("my_favorite", 1);
        }catch (Exception e){};

        try {
             my_city=settings.getString("my_city","");
        }catch (Exception e){};

        try {
            my_mobil=settings.getString("my_mobil","");
        }catch (Exception e){};

        //отработка фоновой задачи
        try{my_context = this.getApplicationContext();}catch (Exception e){}

        try {
            // ActivityManager handle kept in task for the background-task handling.
            task = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        }catch (Exception e){}
        //отработка фоновой задачи

        try{
            cars_list = new ArrayList<>();
        }catch (Exception e){}

        try {
           ars_list = new Vector<>();
           xy_list = new Vector<>();
           type_list = new Vector<>();
           route_list = new Vector<>();

           ars_list.clear();
           xy_list.clear();
           type_list.clear();
           route_list.clear();
        }catch (Exception e){}

        // A fresh queue on every onCreate, so sounds queued under a previous instance are dropped.
        play_list = new Vector<>();

        // Removes a timer left from an earlier onCreate, so only one poller feeds the play queue.
        if(play_timer!=null){
            play_timer.cancel();
            play_timer=null;
        }

        // The first run is immediate, and the timer then repeats every 100 ms on the Timer's own
        // thread. It only forwards "play" while play_list is non-empty, so an empty queue costs
        // one size check per tick.
        play_timer=new Timer();

        // plays queued sounds through the main handler
        play_timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // play_list is a Vector, so this size read from the timer thread is synchronized
                // against the removals done on the main thread.
                if(play_list.size()!=0){
                    try{
                        send_cmd_main("<cmd>play</cmd>");
                    }catch (Exception e){}
                }
            }
        }, 0, 100);

        try {
            // FILL_HORIZONTAL stretches the toast to the full width at the bottom edge. my_context
            // is the application context.
            ast_msg = Toast.makeText(my_context, "", Toast.LENGTH_SHORT);
            ast_msg.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        }catch (Exception e){}

        try {
            // The default toast text is restyled through its view. If getView() gives no ViewGroup
            // whose first child is a TextView, the cast fails inside the try and the default
            // styling stays.
            TextView toastTV = (TextView) ((ViewGroup) ast_msg.getView()).getChildAt(0);
            toastTV.setTextSize(22);
            toastTV.setGravity(Gravity.CENTER_HORIZONTAL);
        }catch (Exception e){}

        try {
            ast_msg_zakaz = Toast.makeText(my_context, "", Toast.LENGTH_LONG);
        }catch (Exception e){}

        try {
            // Same restyling for the longer order toast, with larger text. It falls back the same
            // way if the view is not there.
            TextView toastTV = (TextView) ((ViewGroup) ast_msg_zakaz.getView()).getChildAt(0);
            toastTV.setTextSize(24);
            toastTV.setGravity(Gravity.CENTER_HORIZONTAL);
        }catch (Exception e){}

        // Map marker bitmaps are built once here at two sizes, 72 and 128, via get_marker2. These
        // lines are outside any try.
        map_car_small = BitmapDescriptorFactory.fromBitmap(get_marker2(R.drawable.image_car_small, 72));
        map_nav = BitmapDescriptorFactory.fromBitmap(get_marker2(R.drawable.image_nav, 72));
        map_car_big = BitmapDescriptorFactory.fromBitmap(get_marker2(R.drawable.image_car_big, 128));
        map_location = BitmapDescriptorFactory.fromBitmap(get_marker2(theme_image_location_start_new, 128));

        map_nav = BitmapDescriptorFactory.fromResource(R.drawable.image_nav);

        // Fixed day, night and centre colours. Each text role has a day and a night value.
        theme_fon_color_day= Color.rgb(239,239,239);
        theme_fon_color_center= Color.rgb(184,184,184);
        theme_fon_color_night= Color.rgb(30,30,30);

        theme_text_color_day= Color.rgb(5,5,5);
        theme_text_color_night= Color.rgb(177,177,177);

        theme_text_color_day_active= Color.rgb(0,0,0);
        theme_text_color_night_active= Color.rgb(255,255,255);

        theme_text_hint_color_day= Color.rgb(77,77,77);
        theme_text_hint_color_night= Color.rgb(177,177,177);

        theme_text_time_color_day= Color.rgb(255,255,255);
        theme_text_time_color_night= Color.rgb(239,239,239);

        theme_text_zakaz_color_day= Color.rgb(255,255,255);
        theme_text_zakaz_color_night= Color.rgb(239,239,239);

        theme_text_order_color_day= Color.rgb(0,0,0);
        theme_text_order_color_night= Color.rgb(0,0,0);

        theme_text_when_color_day= Color.rgb(0,0,0);
        theme_text_when_color_night= Color.rgb(177,177,177);

        try {
            Window w = getWindow();
            // Status bar is set to black. Any failure is ignored.
            w.setStatusBarColor(Color.BLACK);
        }catch (Exception e){}

        // These lookups are not wrapped in try. A missing id makes the later calls on the view
        // throw out of onCreate.
        Zakaz_Form=(RelativeLayout)findViewById(R.id.Zakaz_Form);
        Map_Form=(RelativeLayout)findViewById(R.id.Map_Form);

        diag_title = (Button)findViewById(R.id.diag_title);
        b_sort = (ImageView)findViewById(R.id.b_sort);
        b_filter = (ImageView)findViewById(R.id.b_filter);

        b_sort_fon= (LinearLayout)findViewById(R.id.b_sort_fon);
        b_status_fon= (LinearLayout)findViewById(R.id.b_status_fon);
        b_filter_fon= (LinearLayout)findViewById(R.id.b_filter_fon);

        b_taksometr_reload =(Button)findViewById(R.id.b_taksometr_reload);
        b_zakaz_reload = (Button)findViewById(R.id.b_zakaz_reload);
        b_alarm_title = (Button)findViewById(R.id.b_alarm_title);

        b_zakaz_title = (Button)findViewById(R.id.b_zakaz_title);
        zakaz_none_info = (TextView) findViewById(R.id.zakaz_none_info);
        title_table = (TableLayout)findViewById(R.id.title_table);

        main_list = (ListView)findViewById(R.id.main_list);

        pay_table =(TableLayout)findViewById(R.id.pay_table);
        // At start the pay panel is hidden, while the action, order and map tables are visible.
        pay_table.setVisibility(View.GONE);

        b_pay_back=(ImageView)findViewById(R.id.b_pay_back);
        b_pay_title = (Button)findViewById(R.id.b_pay_title);
        b_pay_back2=(ImageView)findViewById(R.id.b_pay_back2);

        action_table=(TableLayout)findViewById(R.id.action_table);
        action_table.setVisibility(View.VISIBLE);

        action_map_fon=(LinearLayout)findViewById(R.id.action_map_fon);
        action_map_image=(ImageView)findViewById(R.id.action_map_image);
        action_map_info=(TextView) findViewById(R.id.action_map_info);

        action_efir_fon=(LinearLayout)findViewById(R.id.action_efir_fon);
        action_efir_image=(ImageView)findViewById(R.id.action_efir_image);
        action_efir_info=(TextView) findViewById(R.id.action_efir_info);

        action_menu_fon=(LinearLayout)findViewById(R.id.action_menu_fon);
        action_menu_image=(ImageView)findViewById(R.id.action_menu_image);
        action_menu_info=(TextView) findViewById(R.id.action_menu_info);

        zakaz_table=(TableLayout)findViewById(R.id.zakaz_table);
        zakaz_table.setVisibility(View.VISIBLE);

        zakaz_free_fon=(LinearLayout)findViewById(R.id.zakaz_free_fon);
        zakaz_free_image=(ImageView)findViewById(R.id.zakaz_free_image);
        zakaz_free_info=(TextView) findViewById(R.id.zakaz_free_info);

        zakaz_lock_fon=(LinearLayout)findViewById(R.id.zakaz_lock_fon);
        zakaz_lock_image=(ImageView)findViewById(R.id.zakaz_lock_image);
        zakaz_lock_info=(TextView) findViewById(R.id.zakaz_lock_info);

        zakaz_pred_fon=(LinearLayout)findViewById(R.id.zakaz_pred_fon);
        zakaz_pred_image=(ImageView)findViewById(R.id.zakaz_pred_image);
        zakaz_pred_info=(TextView) findViewById(R.id.zakaz_pred_info);

        map_table=(TableLayout)findViewById(R.id.map_table);
        map_table.setVisibility(View.VISIBLE);

        map_cars_fon=(LinearLayout)findViewById(R.id.map_cars_fon);
        map_cars_image=(ImageView)findViewById(R.id.map_cars_image);
        map_cars_info=(TextView) findViewById(R.id.map_cars_info);

        map_sota_fon=(LinearLayout)findViewById(R.id.map_sota_fon);
        map_sota_image=(ImageView)findViewById(R.id.map_sota_image);
        map_sota_info=(TextView) findViewById(R.id.map_sota_info);

        map_zakaz_fon=(LinearLayout)findViewById(R.id.map_zakaz_fon);
        map_zakaz_image=(ImageView)findViewById(R.id.map_zakaz_image);
        map_zakaz_info=(TextView) findViewById(R.id.map_zakaz_info);

        b_balance = (TextView)findViewById(R.id.b_balance);
        b_status = (ImageView) findViewById(R.id.b_status);
        b_time = (TextView) findViewById(R.id.b_time);

        // Balance and time start empty until data arrives.
        b_balance.setText("");
        b_time.setText("");

        b_zakaz_reload.setVisibility(View.GONE);
        zakaz_none_info.setVisibility(View.GONE);
        b_taksometr_reload.setVisibility(View.GONE);

        b_zakaz_title.setVisibility(View.GONE);
        b_alarm_title.setVisibility(View.GONE);

        // Runs before the buttons below take their backgrounds from the theme_* fields.
        try{load_theme_main();}catch (Exception e){}

        // Every button starts with its "deactive" image. The map toggles are then restored from
        // saved values further down.
        b_sort.setBackgroundResource(theme_button_active_color);
        b_sort.setImageResource(R.drawable.image_sort_deactive);
        b_filter.setBackgroundResource(theme_button_active_color);
        b_filter.setImageResource(R.drawable.image_filter_deactive);

        action_map_image.setImageResource(R.drawable.image_main_map_deactive);
        action_efir_image.setImageResource(R.drawable.image_main_efir_deactive);
        action_menu_image.setImageResource(R.drawable.image_main_menu_deactive);

        zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_deactive);
        zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_deactive);
        zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_deactive);

        map_cars_image.setImageResource(R.drawable.image_map_cars_deactive);
        map_sota_image.setImageResource(R.drawable.image_map_sota_deactive);
        map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_deactive);

        action_map_image.setBackgroundResource(theme_button_active_color);
        action_efir_image.setBackgroundResource(theme_button_active_color);
        action_menu_image.setBackgroundResource(theme_button_active_color);

        zakaz_free_image.setBackgroundResource(theme_button_active_color);
        zakaz_lock_image.setBackgroundResource(theme_button_active_color);
        zakaz_pred_image.setBackgroundResource(theme_button_active_color);

        map_cars_image.setBackgroundResource(theme_button_active_color);
        map_sota_image.setBackgroundResource(theme_button_active_color);
        map_zakaz_image.setBackgroundResource(theme_button_active_color);

        // Labels per my_lang. Any value outside 0 to 2 leaves the layout's own texts.
        if(my_lang==0) {
            action_map_info.setText("Карта");
            action_efir_info.setText("Эфир");
            action_menu_info.setText("Меню");

            map_cars_info.setText("Авто");
            map_sota_info.setText("Соты");
            map_zakaz_info.setText("Заказы");

            b_zakaz_reload.setText("Вернуться к заказу");

            b_taksometr_reload.setText("Таксометр");
        }
        if(my_lang==1) {
            action_map_info.setText("Карта");
            action_efir_info.setText("Ефір");
            action_menu_info.setText("Меню");

            map_cars_info.setText("Авто");
            map_sota_info.setText("Соти");
            map_zakaz_info.setText("Замовлення");

            b_zakaz_reload.setText("Відкрити замовлення");

            b_taksometr_reload.setText("Таксометр");
        }
        if(my_lang==2) {
            action_map_info.setText("Map");
            action_efir_info.setText("Orders");
            action_menu_info.setText("Menu");

            map_cars_info.setText("Cars");
            map_sota_info.setText("Honeycomb");
            map_zakaz_info.setText("Orders");

            b_zakaz_reload.setText("Open an order");

            b_taksometr_reload.setText("Taximeter");
        }

        //тени от кнопок
        try{
            // setElevation exists from API 21 (LOLLIPOP), which is why every call is guarded. The
            // elevation gives the buttons their shadow.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_sort.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_filter.setElevation(theme_elevation);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_zakaz_title.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_alarm_title.setElevation(theme_elevation);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)action_map_image.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)action_efir_image.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)action_menu_image.setElevation(theme_elevation);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)zakaz_free_image.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)zakaz_lock_image.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)zakaz_pred_image.setElevation(theme_elevation);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)map_cars_image.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)map_sota_image.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)map_zakaz_image.setElevation(theme_elevation);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_balance.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_status.setElevation(theme_elevation);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_time.setElevation(theme_elevation);

            // Clearing the StateListAnimator stops the framework's press animation from changing
            // elevation on touch, so the shadow set above stays fixed. These are in the same try,
            // so an exception stops the remaining calls.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_zakaz_title.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_alarm_title.setStateListAnimator(null);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_sort.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_filter.setStateListAnimator(null);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)action_map_image.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)action_efir_image.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)action_menu_image.setStateListAnimator(null);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)zakaz_free_image.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)zakaz_lock_image.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)zakaz_pred_image.setStateListAnimator(null);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)map_cars_image.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)map_sota_image.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)map_zakaz_image.setStateListAnimator(null);

            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_balance.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_status.setStateListAnimator(null);
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)b_time.setStateListAnimator(null);
        }catch (Exception e){}
        //тени от кнопок

        try{
            // Only a stored 1 turns a map toggle on, and the image always matches the boolean.
            menu_active=read_param_int("menu_active",0);
            zakaz_active=read_param_int("zakaz_active",0);

            if(read_param_int("map_cars_active",0)==1){
                map_cars_active =true;
                map_cars_image.setImageResource(R.drawable.image_map_cars_active);
            }else{
                map_cars_active =false;
                map_cars_image.setImageResource(R.drawable.image_map_cars_deactive);
            }

            if(read_param_int("map_sota_active",0)==1){
                map_sota_active =true;
                map_sota_image.setImageResource(R.drawable.image_map_sota_active);
            }else{
                map_sota_active =false;
                map_sota_image.setImageResource(R.drawable.image_map_sota_deactive);
            }

            if(read_param_int("map_zakaz_active",0)==1){
                map_zakaz_active =true;
                map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active);
            }else{
                map_zakaz_active =false;
                map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_deactive);
            }

            // A stored or missing 0 becomes 1, so menu_active and zakaz_active are never 0 after
            // start-up.
            if(menu_active==0)menu_active=1;
            if(zakaz_active==0)zakaz_active=1;
        }catch (Exception e){}

        // One row layout is shared by the free, pred and lock order adapters.
        row_layout=R.layout.row_zakaz_layout;

        try{
        free_id_list = new Vector();
        free_zakaz_list = new Vector();
        free_filter_list = new Vector();
        free_x_list = new Vector<Double>();
        free_y_list = new Vector<Double>();
        free_map_list = new Vector<Double>();
        free_sum_list =new Vector<Double>();
        free_date_list = new Vector<Date>();
        free_class_list =new Vector<Integer>();
        free_beznal_list = new Vector<Integer>();
        free_partner_list = new Vector<Integer>();

        all_free_id_list = new Vector();
        all_free_zakaz_list = new Vector();
        all_free_filter_list = new Vector();
        }catch (Exception e){}

        // ArrayAdapter keeps the list it is given as its backing list. free_zakaz_list must
        // therefore be cleared and refilled in place, followed by notifyDataSetChanged. Assigning
        // a new Vector to the field leaves this adapter showing the old one. free_id_list must
        // stay index-aligned with free_zakaz_list, because the click handler looks up the id by
        // the row position of this adapter.
        zakaz_free_adapter = new ArrayAdapter<String>(this, row_layout,free_zakaz_list) {
            public View getView(int position, View convertView, ViewGroup parent) {

               // All three order adapters draw rows through the same getView_New.
               return getView_New(position, convertView, parent);

            }
        };

        try{
        pred_id_list = new Vector<>();
        pred_zakaz_list = new Vector<>();
        pred_filter_list = new Vector<>();
        pred_x_list = new Vector<>();
        pred_y_list = new Vector<>();
        pred_map_list = new Vector<>();
        pred_sum_list = new Vector<>();
        pred_date_list = new Vector<>();
        pred_class_list = new Vector<>();
        pred_beznal_list = new Vector<>();
        pred_partner_list = new Vector<>();

        all_pred_id_list = new Vector();
        all_pred_zakaz_list = new Vector();
        all_pred_filter_list = new Vector();
        }catch (Exception e){}

        // Backed by pred_zakaz_list in the same way. pred_id_list must hold the id for each row at
        // the same index, since a tap reads pred_id_list at the clicked position.
        zakaz_pred_adapter = new ArrayAdapter<String>(this, row_layout,pred_zakaz_list) {
            public View getView(int position, View convertView, ViewGroup parent) {

                return getView_New(position, convertView, parent);

            }
        };

        try{
        lock_id_list = new Vector();
        lock_zakaz_list = new Vector();
        lock_filter_list = new Vector();
        lock_x_list = new Vector<Double>();
        lock_y_list = new Vector<Double>();
        lock_map_list = new Vector<Double>();
        lock_sum_list = new Vector<Double>();
        lock_date_list = new Vector<Date>();
        lock_class_list = new Vector<Integer>();
        lock_beznal_list = new Vector<Integer>();
        lock_partner_list = new Vector<Integer>();

        all_lock_id_list = new Vector();
        all_lock_zakaz_list = new Vector();
        all_lock_filter_list = new Vector();
        }catch (Exception e){}

        // Backed by lock_zakaz_list. lock_id_list must match it index for index, because a tap
        // sends get_reserv_zakaz with lock_id_list at that position.
        zakaz_lock_adapter = new ArrayAdapter<String>(this, row_layout,lock_zakaz_list){
            public View getView(int position, View convertView, ViewGroup parent) {
               return getView_New(position, convertView, parent);
            }
        };

        try{
        menu_id_list = new Vector<>();
        menu_name_list = new Vector<>();

        menu_balance_id_list = new Vector<>();
        menu_balance_name_list = new Vector<>();

        menu_setting_id_list = new Vector<>();
        menu_setting_name_list = new Vector<>();

        menu_support_id_list = new Vector<>();
        menu_support_name_list = new Vector<>();

        menu_info_id_list = new Vector<>();
        menu_info_name_list = new Vector<>();

        menu_other_id_list = new Vector<>();
        menu_other_name_list = new Vector<>();

        menu_firma_id_list = new Vector<>();
        menu_firma_name_list = new Vector<>();
        }catch (Exception e){}

        try{
        // The menu lists are created just above, so load_menu can fill them before the adapters
        // are built on them.
        load_menu();
        }catch (Exception e){}

        // The menu adapters are backed by their name lists. The matching id list must stay
        // index-aligned, because clicks read the id at the row position.
        main_menu_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        main_menu_balance_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_balance_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        main_menu_info_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_info_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        main_menu_setting_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_setting_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        main_menu_other_adapter= new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_other_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        main_menu_support_adapter= new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_support_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        main_menu_firma_adapter= new ArrayAdapter<String>(this, R.layout.row_menu_layout,menu_firma_name_list){
            public View getView(int position, View convertView, ViewGroup parent) {
                return getViewMenu_New(position, convertView, parent);
            }
        };

        // Long press is acted on only in the balance submenu, and only for items whose id starts
        // with CARD_VISA or CARD_MASTERCARD. For every other balance item active_card_name is
        // cleared.
        main_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener (){
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
              try{
                  if(position!=AdapterView.INVALID_POSITION){
                      if(main_list.getAdapter()==main_menu_balance_adapter){
                          String item=menu_balance_id_list.elementAt(position).toString();
                          String item_name=menu_balance_name_list.elementAt(position).toString();
                          if(item.indexOf("CARD_VISA")==0||item.indexOf("CARD_MASTERCARD")==0){
                              active_card_name=item_name;
                              show_delete_card();
                              // Resource id 0 clears the image, so no stale frame shows before the
                              // delete animation timer paints its first frame.
                              dialog_image.setImageResource(0);
                              dialog_image.setVisibility(View.VISIBLE);
                              start_delete_timer();
                          }else{
                              active_card_name="";
                          }
                      }
                  }
              }catch (Exception e){}
              // Always returns true, which consumes the long press. The item's normal click does
              // not also fire, on any adapter.
              return true;
        }});


        main_list.setOnItemClickListener(new  AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // Each branch below is chosen by which adapter is on main_list, compared by
                // identity. The handled branch returns, and unmatched positions fall through
                // harmlessly.
                if(position!=AdapterView.INVALID_POSITION){
                try {
                    if (main_list.getAdapter() == zakaz_free_adapter) {
                        String item = free_id_list.elementAt(position).toString();
                        // An empty id does nothing. Otherwise gps_zakaz_status 0 or 8 sends
                        // get_free_zakaz, and any other status sends get_lock_zakaz for the same
                        // id.
                        if (item.length() != 0) {
                            //выставляем заказ в работу
                            if((gps_zakaz_status==0)||(gps_zakaz_status==8)) {
                                send_cmd("get_free_zakaz|" + item);
                            }else{
                                send_cmd("get_lock_zakaz|" + item);
                            }
                            return;
                        }
                    }
                }catch (Exception e){}

                try {
                    if (main_list.getAdapter() == zakaz_pred_adapter) {
                        String item = pred_id_list.elementAt(position).toString();
                        if (item.length() != 0) {
                            //выставляем заказ
                            send_cmd("get_pred_zakaz|"+item);
                            return;
                        }
                    }
                }catch (Exception e){}

                try {
                    if (main_list.getAdapter() == zakaz_lock_adapter) {
                        String item = lock_id_list.elementAt(position).toString();
                        if (item.length() != 0) {
                            //резервируем заказ
                            send_cmd("get_reserv_zakaz|"+item);
                            return;
                        }
                    }
                }catch (Exception e){}

                 try {
                      if (main_list.getAdapter() == main_menu_adapter) {
                          // Menu ids are matched with indexOf(...) == 0, which is a prefix test.
                          // An id like "balance_x" would also open the balance submenu. Each
                          // branch returns, so the first matching prefix wins and order matters.
                          String item = menu_id_list.get(position).toString();

                          if(item.indexOf("exit")==0){show_exit();return;}
                          // Switching submenus means replacing the ListView adapter and refreshing
                          // it. The back-button animation then plays on action_menu_image, because
                          // button_back frames are drawn there.
                          if(item.indexOf("balance")==0){main_list.setAdapter(main_menu_balance_adapter);main_menu_balance_adapter.notifyDataSetChanged();sort_select();start_image_timer(button_back);return;}
                          if(item.indexOf("message")==0){send_cmd("_get_messagelist_events_|13");return;}
                          if(item.indexOf("profile")==0){send_cmd("get_car_profile");return;}
                          // The request is sent first, and the toast only confirms sending, in the
                          // current language.
                          if(item.indexOf("info_stat")==0){send_cmd("_get_new_car_stat_|13");if(my_lang==0)show_message_ast("Запрос отправлен.");if(my_lang==1)show_message_ast("Запит відправлено.");if(my_lang==2)show_message_ast("Request has been sent.");return;}

                          if(item.indexOf("setting")==0){main_list.setAdapter(main_menu_setting_adapter);main_menu_setting_adapter.notifyDataSetChanged();sort_select();start_image_timer(button_back);return;}
                          if(item.indexOf("support_menu")==0){main_list.setAdapter(main_menu_support_adapter);main_menu_support_adapter.notifyDataSetChanged();sort_select();start_image_timer(button_back);return;}
                          if(item.indexOf("information")==0){main_list.setAdapter(main_menu_info_adapter);main_menu_info_adapter.notifyDataSetChanged();sort_select();start_image_timer(button_back);return;}
                          if(item.indexOf("other")==0){main_list.setAdapter(main_menu_other_adapter);main_menu_other_adapter.notifyDataSetChanged();sort_select();start_image_timer(button_back);return;}
                          if(item.indexOf("my_menu")==0){main_list.setAdapter(main_menu_firma_adapter);main_menu_firma_adapter.notifyDataSetChanged();sort_select();start_image_timer(button_back);return;}
                          // Only acts while park_active. park_work_lock is set and the park
                          // checkbox saved as 0 before the park screen opens.
                          if(item.indexOf("park")==0){
                              if(park_active){
                                  try{
                                      park_work_lock=true;
                                      save_param_park_checkbox(0);
                                      show_park();
                                  }catch (Exception e){}
                              }
                              return;
                          }
                      }
                  }catch (Exception e){}

                try {
                    if (main_list.getAdapter() == main_menu_firma_adapter) {
                        String item = menu_firma_id_list.get(position).toString();
                        String item_arg = menu_firma_name_list.get(position).toString();
                        if(item.length()>0){
                            // Item id and name are sent wrapped in <id> and <name> tags, exactly
                            // as held in the lists.
                            send_cmd("get_my_menu_online|<id>"+item+"</id><name>"+item_arg+"</name>");
                            return;
                        }
                    }
                }catch (Exception e){}

                try {
                    if (main_list.getAdapter() == main_menu_balance_adapter) {
                        String item = menu_balance_id_list.get(position).toString();
                        String item_arg = menu_balance_name_list.get(position).toString();
                        // card_add, card_pay and the CARD_* branches do not return. They fall
                        // through to the later tests, which do nothing because no id starts with
                        // two of these prefixes.
                        if(item.indexOf("transfer_driver")==0){show_transfer_car();return;}
                        if(item.indexOf("transfer_card")==0){send_cmd("get_my_card_transfer|13");return;}
                        // Adding a card sends a fixed summa of 1 with empty card, type, phone,
                        // email, token and zakaz fields.
                        if(item.indexOf("card_add")==0){send_cmd("set_pay_card_now|<summa>1</summa><card></card><type></type><phone></phone><email></email><token></token><zakaz></zakaz><zs>0</zs><zc>0</zc>");}
                        // card_pay clears the chosen card before requesting the pay list. A CARD_*
                        // tap sets card_active to the shown name and card_type to the id, then
                        // makes the same request.
                        if(item.indexOf("card_pay")==0){card_active="";card_type="";send_cmd("get_paylist_now");}
                        if(item.indexOf("CARD_VISA")==0||item.indexOf("CARD_MASTERCARD")==0){card_active=item_arg;card_type=item;send_cmd("get_paylist_now");}
                        if(item.indexOf("info_log")==0){send_cmd("_get_balance_events_|13");return;}
                    }
                }catch (Exception e){}

                 try {
                     if (main_list.getAdapter() == main_menu_support_adapter) {
                         String item = menu_support_id_list.get(position).toString();
                         if(item.indexOf("support_call_operator")==0){support_call_operator();return;}
                         if(item.indexOf("support_call_admin")==0){support_call_admin();return;}
                         if(item.indexOf("support_call_back")==0){support_callback();return;}

                         if(item.indexOf("support_email")==0){support_email();return;}
                         if(item.indexOf("support_regsat")==0){support_regsat();return;}

                         if(item.indexOf("car_help")==0){show_car_help();return;}
                     }
                 }catch (Exception e){}

                 try {
                     if (main_list.getAdapter() == main_menu_other_adapter) {
                         String item = menu_other_id_list.get(position).toString();
                         if(item.indexOf("predoplata")==0){send_cmd("get_predoplata_list|13");return;}
                         if(item.indexOf("wait_time")==0){send_cmd("get_wait_list|13");return;}
                         if(item.indexOf("obmen_bonus")==0){send_cmd("get_bonus_list|13");return;}
                         if(item.indexOf("promocode")==0){show_promocode();return;}
                         if(item.indexOf("taksometr")==0){show_taksometr("gps_data");return;}
                         if(item.indexOf("create_order")==0){show_create_order();return;}
                     }
                 }catch (Exception e){}

                 try {
                     if (main_list.getAdapter() == main_menu_info_adapter) {
                         String item = menu_info_id_list.get(position).toString();
                         if(item.indexOf("info_top50")==0){send_cmd("_get_top50_now_|13");return;}
                         if(item.indexOf("info_referal")==0){send_cmd("_get_referal_now_|13");return;}
                         if(item.indexOf("info_rating")==0){send_cmd("_get_rating_now_|13");return;}
                         if(item.indexOf("info_opros")==0){send_cmd("_get_vopros_events_|13");return;}
                         if(item.indexOf("info_dogovor")==0){send_cmd("get_car_dogovor|13");return;}
                         if(item.indexOf("info_order")==0){send_cmd("get_my_orders_list|13");return;}
                     }
                 }catch (Exception e){}

                try {
                    if (main_list.getAdapter() == main_menu_setting_adapter) {
                        String item = menu_setting_id_list.get(position).toString();

                        if(item.indexOf("language")==0){show_language();return;}
                        if(item.indexOf("sound")==0){show_sound();return;}
                        if(item.indexOf("navigator")==0){show_navigator();return;}

                        if(item.indexOf("text_size")==0){show_text_size();return;}
                        if(item.indexOf("menu_size")==0){show_menu_size();return;}

                        if(item.indexOf("theme_color")==0){show_theme_color();return;}
                        if(item.indexOf("theme_zakaz")==0){show_theme_zakaz();return;}

                        if(item.indexOf("params")==0){show_other();return;}
                        if(item.indexOf("test")==0){askNotificationPermission();return;}

                        if(item.indexOf("service")==0){
                        // The link is switched on only when check_zakaz_top() returns true.
                        // Otherwise my_service_link stays 0, but the value is still saved and the
                        // list refreshed. Switching off always succeeds.
                        if(my_service_link==0){ if(check_zakaz_top()){my_service_link=1;send_cmd_service("<cmd>start_link</cmd>");}
                              }else{
                                my_service_link=0;send_cmd_service("<cmd>stop_link</cmd>");
                            }
                            save_param_my_service_link(my_service_link);
                            main_menu_setting_adapter.notifyDataSetChanged();
                            return;
                        }

                        if(item.indexOf("screen")==0) {
                            show_screen_type();
                            return;
                        }

                         if(item.indexOf("confirm")==0){show_confirm();return;}

                         if(item.indexOf("swipe")==0) {
                             // Any value other than 0 toggles to 0, and 0 toggles to 1. The new
                             // value is persisted under "my_swipe_active" at once.
                             if(my_swipe_active==0){
                                 my_swipe_active=1;
                             }else{
                                 my_swipe_active=0;
                             }
                             save_param_int("my_swipe_active",my_swipe_active);
                             main_menu_setting_adapter.notifyDataSetChanged();
                             return;
                         }

                        item.indexOf("logout");
                    }
                }catch (Exception e){}
            }}});

        try {
            // getMapAsync(this) delivers the map later through onMapReady on this activity.
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }catch (Exception e){}

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Code Logo

            try {
                my_theme_logo=true;
            }catch (Exception e){};

            try {
                img_logo = (ImageView)findViewById(R.id.img_logo);

                // Builds a resource name from logo_name and logo_index, for example
                // "logo_regsat_1". getIdentifier returns 0 for a name with no drawable, and
                // setImageResource(0) then shows nothing. logo_index is read as it stands, before
                // the reset to 1 below.
                int res_id= getResources().getIdentifier("logo_"+logo_name+"_"+String.valueOf(logo_index),"drawable",getPackageName());
                img_logo.setImageResource(res_id);
                img_logo.setBackgroundColor(logo_background);
            }catch (Exception e){}

            try {
                // Starts the animation from frame 1. logo_handler below consumes its load and
                // finish messages.
                show_logo_visible(true);logo_index = 1;start_logo_timer();
            }catch (Exception e){}

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Code Logo

        regsat_handler = new Handler() {
            // A Handler made with no Looper binds to the thread that creates it. onCreate runs on
            // the main thread, so this and the handlers below run on the UI thread and may touch
            // views. msg.obj must be non-null, and an empty string is ignored.
            public void handleMessage(android.os.Message msg) {
                try{
                String out = msg.obj.toString();
                if (out.length() == 0) return;
                String cmd = get_xml(out, "cmd");

                // A contains test. The update query goes out over UDP only once my_car is
                // non-empty, and this branch does not return.
                if(cmd.indexOf("check_update")!=-1){
                    try {
                        if(my_car.length()>0)send_udp(pack_str("<query>check_update</query><id>" + my_id + "</id><v>" + my_version + "</v><d>" + my_device + "</d><l>" + Integer.toString(my_lang) + "</l><ip1>" + server_ip1 + "</ip1><ip2>" + server_ip2 + "</ip2><u>" + my_car + "</u><p>" + "" + "</p><q>" + my_package + "</q><c></c><a>" + my_device_android_version + "</a><s>" + my_device_android_sdk + "</s><b>" + my_device_manufactured + "</b><m>" + my_device_model + "</m>"));
                    } catch (Exception e) {}
                }
                cmd.indexOf("complete_version");

                // The "== 0" prefix test is what keeps "start_new_version" out of this branch,
                // since that string contains "new_version" further in. A contains test here would
                // loop: every start_ command would store itself and schedule itself again.
                if(cmd.indexOf("new_version")==0){regsat_update_xml=out;start_command_timer("start_new_version",3000);return;}
                if(cmd.indexOf("new_answer")==0){regsat_update_xml=out;start_command_timer("start_new_answer",3000);return;}

                // The whole message is kept in regsat_update_xml, and a start_ command is
                // scheduled for later. The delayed start_new_setting then opens show_setting,
                // which reads the stored text. A second new_setting arriving before then
                // overwrites the stored text.
                if(cmd.indexOf("new_setting")==0) {regsat_update_xml=out; start_command_timer("start_new_setting",2000);return;}

                // Delayed counterparts of the new_* commands. Each one opens the dialog for the
                // text stored earlier.
                if(cmd.indexOf("start_new_version")==0){show_update();return;}
                if(cmd.indexOf("start_new_answer")==0){show_answer();return;}

                if(cmd.indexOf("start_new_setting")==0){show_setting();return;}

                }catch (Exception e){}
            }
        };

        action_map_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // ACTION_DOWN must return true. Otherwise the view does not receive the rest of
                // the gesture and ACTION_UP never arrives. The action runs on UP wherever the
                // finger is lifted. ACTION_CANCEL falls through to false and triggers nothing.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_click();
                    return true;
                }
                return false;
            }
        });

        action_map_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_click();
                    return true;
                }
                return false;
            }
        });

        action_efir_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_efir_click();
                    return true;
                }
                return false;
            }
        });

        action_efir_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_efir_click();
                    return true;
                }
                return false;
            }
        });

        action_menu_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_menu_click();
                    return true;
                }
                return false;
            }
        });

        action_menu_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_menu_click();
                    return true;
                }
                return false;
            }
        });

        zakaz_free_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_free_click();
                    return true;
                }
                return false;
            }
        });

        zakaz_free_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_free_click();
                    return true;
                }
                return false;
            }
        });

        zakaz_lock_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_lock_click();
                    return true;
                }
                return false;
            }
        });

        zakaz_lock_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_lock_click();
                    return true;
                }
                return false;
            }
        });

        zakaz_pred_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_pred_click();
                    return true;
                }
                return false;
            }
        });

        zakaz_pred_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_pred_click();
                    return true;
                }
                return false;
            }
        });

        map_sota_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_sota_click();
                    return true;
                }
                return false;
            }
        });

        map_sota_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_sota_click();
                    return true;
                }
                return false;
            }
        });

        map_zakaz_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_zakaz_click();
                    return true;
                }
                return false;
            }
        });

        map_zakaz_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_zakaz_click();
                    return true;
                }
                return false;
            }
        });

        map_cars_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_cars_click();
                    return true;
                }
                return false;
            }
        });

        map_cars_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    b_map_cars_click();
                    return true;
                }
                return false;
            }
        });

        // b_balance, b_status and b_time act as one control. Pressing any of them shows the
        // pressed state on all three, and releasing restores all three and calls b_status_click.
        b_balance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // The pressed and normal drawables depend on car_status_free. When it is
                    // false, the red variants are used for all three parts.
                    if(car_status_free) {
                        b_balance.setBackgroundResource(theme_button_left_color_down);
                        b_status.setBackgroundResource(theme_button_center_color_down);
                        b_time.setBackgroundResource(theme_button_right_color_down);
                    }else{
                        b_balance.setBackgroundResource(theme_button_left_red_color_down);
                        b_status.setBackgroundResource(theme_button_center_red_color_down);
                        b_time.setBackgroundResource(theme_button_right_red_color_down);
                    }
                    return true;
                }

                // The backgrounds are restored before b_status_click runs, so that code sees and
                // may change the normal state.
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if(car_status_free) {
                        b_balance.setBackgroundResource(theme_button_left_color);
                        b_status.setBackgroundResource(theme_button_center_color);
                        b_time.setBackgroundResource(theme_button_right_color);
                    }else{
                        b_balance.setBackgroundResource(theme_button_left_red_color);
                        b_status.setBackgroundResource(theme_button_center_red_color);
                        b_time.setBackgroundResource(theme_button_right_red_color);
                    }

                    b_status_click();
                    return true;
                }
                return false;
            }
        });

        // Same behaviour as b_balance, so the three views press and release together.
        b_status.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if(car_status_free) {
                        b_balance.setBackgroundResource(theme_button_left_color_down);
                        b_status.setBackgroundResource(theme_button_center_color_down);
                        b_time.setBackgroundResource(theme_button_right_color_down);
                    }else{
                        b_balance.setBackgroundResource(theme_button_left_red_color_down);
                        b_status.setBackgroundResource(theme_button_center_red_color_down);
                        b_time.setBackgroundResource(theme_button_right_red_color_down);
                    }
                    return true;
                }

                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if(car_status_free) {
                        b_balance.setBackgroundResource(theme_button_left_color);
                        b_status.setBackgroundResource(theme_button_center_color);
                        b_time.setBackgroundResource(theme_button_right_color);
                    }else{
                        b_balance.setBackgroundResource(theme_button_left_red_color);
                        b_status.setBackgroundResource(theme_button_center_red_color);
                        b_time.setBackgroundResource(theme_button_right_red_color);
                    }
                    b_status_click();
                    return true;
                }
                return false;
            }
        });

        // Same behaviour as b_balance. Any edit must be made in all three listeners to keep them
        // in step.
        b_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if(car_status_free) {
                        b_balance.setBackgroundResource(theme_button_left_color_down);
                        b_status.setBackgroundResource(theme_button_center_color_down);
                        b_time.setBackgroundResource(theme_button_right_color_down);
                    }else{
                        b_balance.setBackgroundResource(theme_button_left_red_color_down);
                        b_status.setBackgroundResource(theme_button_center_red_color_down);
                        b_time.setBackgroundResource(theme_button_right_red_color_down);
                    }
                    return true;
                }

                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if(car_status_free) {
                        b_balance.setBackgroundResource(theme_button_left_color);
                        b_status.setBackgroundResource(theme_button_center_color);
                        b_time.setBackgroundResource(theme_button_right_color);
                    }else{
                        b_balance.setBackgroundResource(theme_button_left_red_color);
                        b_status.setBackgroundResource(theme_button_center_red_color);
                        b_time.setBackgroundResource(theme_button_right_red_color);
                    }
                    b_status_click();
                    return true;
                }
                return false;
            }
        });

        // Drives the start-up logo. logo_image_load paints the frame for logo_index.
        // logo_image_finish stops the timer and either asks for a partner or starts connecting.
        logo_handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    String out = msg.obj.toString();
                    if (out.length() == 0) return;
                    if (out.indexOf("logo_image_finish") == 0) {

                        stop_logo_timer();

                        // An empty my_partner, the saved default, means no partner is chosen yet.
                        // The partner list is shown instead of connecting.
                        if(my_partner.length()==0){
                            show_partner_list();
                        }else{
                            try {
                                String txt="";
                                if(my_lang==0)txt="Подключение к серверу...";
                                if(my_lang==1)txt="Підключення до сервера...";
                                if(my_lang==2)txt="Connecting...";
                                diag_title.setText(txt);
                                diag_title.setVisibility(View.VISIBLE);
                                send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>"+txt+"</info>");
                            }catch (Exception e){}

                            try {
                                start_program();
                            }catch (Exception e){}

                        }
                    }

                    if (out.indexOf("logo_image_load") == 0) {

                        // Frames 1 to 32 match logo_count above. Any other logo_index leaves the
                        // current image.
                        if (logo_index == 1) img_logo.setImageResource(R.drawable.logo_regsat_1);

                        if (logo_index == 2) img_logo.setImageResource(R.drawable.logo_regsat_2);
                        if (logo_index == 3) img_logo.setImageResource(R.drawable.logo_regsat_3);
                        if (logo_index == 4) img_logo.setImageResource(R.drawable.logo_regsat_4);
                        if (logo_index == 5) img_logo.setImageResource(R.drawable.logo_regsat_5);
                        if (logo_index == 6) img_logo.setImageResource(R.drawable.logo_regsat_6);
                        if (logo_index == 7) img_logo.setImageResource(R.drawable.logo_regsat_7);
                        if (logo_index == 8) img_logo.setImageResource(R.drawable.logo_regsat_8);
                        if (logo_index == 9) img_logo.setImageResource(R.drawable.logo_regsat_9);
                        if (logo_index == 10) img_logo.setImageResource(R.drawable.logo_regsat_10);
                        if (logo_index == 11) img_logo.setImageResource(R.drawable.logo_regsat_11);
                        if (logo_index == 12) img_logo.setImageResource(R.drawable.logo_regsat_12);
                        if (logo_index == 13) img_logo.setImageResource(R.drawable.logo_regsat_13);
                        if (logo_index == 14) img_logo.setImageResource(R.drawable.logo_regsat_14);
                        if (logo_index == 15) img_logo.setImageResource(R.drawable.logo_regsat_15);
                        if (logo_index == 16) img_logo.setImageResource(R.drawable.logo_regsat_16);
                        if (logo_index == 17) img_logo.setImageResource(R.drawable.logo_regsat_17);
                        if (logo_index == 18) img_logo.setImageResource(R.drawable.logo_regsat_18);
                        if (logo_index == 19) img_logo.setImageResource(R.drawable.logo_regsat_19);
                        if (logo_index == 20) img_logo.setImageResource(R.drawable.logo_regsat_20);
                        if (logo_index == 21) img_logo.setImageResource(R.drawable.logo_regsat_21);
                        if (logo_index == 22) img_logo.setImageResource(R.drawable.logo_regsat_22);
                        if (logo_index == 23) img_logo.setImageResource(R.drawable.logo_regsat_23);
                        if (logo_index == 24) img_logo.setImageResource(R.drawable.logo_regsat_24);
                        if (logo_index == 25) img_logo.setImageResource(R.drawable.logo_regsat_25);
                        if (logo_index == 26) img_logo.setImageResource(R.drawable.logo_regsat_26);
                        if (logo_index == 27) img_logo.setImageResource(R.drawable.logo_regsat_27);
                        if (logo_index == 28) img_logo.setImageResource(R.drawable.logo_regsat_28);
                        if (logo_index == 29) img_logo.setImageResource(R.drawable.logo_regsat_29);
                        if (logo_index == 30) img_logo.setImageResource(R.drawable.logo_regsat_30);
                        if (logo_index == 31) img_logo.setImageResource(R.drawable.logo_regsat_31);
                        if (logo_index == 32) img_logo.setImageResource(R.drawable.logo_regsat_32);

                    }
                }catch (Exception e){}
            }};

        // Every animation follows the same pattern. An "_load" message shows the frame for its
        // counter, and counter values outside the frame range leave the image as is. A "_stop"
        // message stops that timer and pins the last frame.
        image_handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    String out = msg.obj.toString();
                    if (out.length() == 0) return;

                    // 15 frames, driven by setting_timer_count.
                    if (out.indexOf("setting_image_load") == 0) {
                        if (setting_timer_count == 1)
                            dialog_image.setImageResource(R.drawable.regsat_setting_1);
                        if (setting_timer_count == 2)
                            dialog_image.setImageResource(R.drawable.regsat_setting_2);
                        if (setting_timer_count == 3)
                            dialog_image.setImageResource(R.drawable.regsat_setting_3);
                        if (setting_timer_count == 4)
                            dialog_image.setImageResource(R.drawable.regsat_setting_4);
                        if (setting_timer_count == 5)
                            dialog_image.setImageResource(R.drawable.regsat_setting_5);
                        if (setting_timer_count == 6)
                            dialog_image.setImageResource(R.drawable.regsat_setting_6);
                        if (setting_timer_count == 7)
                            dialog_image.setImageResource(R.drawable.regsat_setting_7);
                        if (setting_timer_count == 8)
                            dialog_image.setImageResource(R.drawable.regsat_setting_8);
                        if (setting_timer_count == 9)
                            dialog_image.setImageResource(R.drawable.regsat_setting_9);
                        if (setting_timer_count == 10)
                            dialog_image.setImageResource(R.drawable.regsat_setting_10);
                        if (setting_timer_count == 11)
                            dialog_image.setImageResource(R.drawable.regsat_setting_11);
                        if (setting_timer_count == 12)
                            dialog_image.setImageResource(R.drawable.regsat_setting_12);
                        if (setting_timer_count == 13)
                            dialog_image.setImageResource(R.drawable.regsat_setting_13);
                        if (setting_timer_count == 14)
                            dialog_image.setImageResource(R.drawable.regsat_setting_14);
                        if (setting_timer_count == 15)
                            dialog_image.setImageResource(R.drawable.regsat_setting_15);
                    }

                    // 25 frames, driven by message_timer_count.
                    if (out.indexOf("message_image_load") == 0) {

                        if (message_timer_count == 1)
                            dialog_image.setImageResource(R.drawable.regsat_message_1);
                        if (message_timer_count == 2)
                            dialog_image.setImageResource(R.drawable.regsat_message_2);
                        if (message_timer_count == 3)
                            dialog_image.setImageResource(R.drawable.regsat_message_3);
                        if (message_timer_count == 4)
                            dialog_image.setImageResource(R.drawable.regsat_message_4);
                        if (message_timer_count == 5)
                            dialog_image.setImageResource(R.drawable.regsat_message_5);
                        if (message_timer_count == 6)
                            dialog_image.setImageResource(R.drawable.regsat_message_6);
                        if (message_timer_count == 7)
                            dialog_image.setImageResource(R.drawable.regsat_message_7);
                        if (message_timer_count == 8)
                            dialog_image.setImageResource(R.drawable.regsat_message_8);
                        if (message_timer_count == 9)
                            dialog_image.setImageResource(R.drawable.regsat_message_9);
                        if (message_timer_count == 10)
                            dialog_image.setImageResource(R.drawable.regsat_message_10);
                        if (message_timer_count == 11)
                            dialog_image.setImageResource(R.drawable.regsat_message_11);
                        if (message_timer_count == 12)
                            dialog_image.setImageResource(R.drawable.regsat_message_12);
                        if (message_timer_count == 13)
                            dialog_image.setImageResource(R.drawable.regsat_message_13);
                        if (message_timer_count == 14)
                            dialog_image.setImageResource(R.drawable.regsat_message_14);
                        if (message_timer_count == 15)
                            dialog_image.setImageResource(R.drawable.regsat_message_15);
                        if (message_timer_count == 16)
                            dialog_image.setImageResource(R.drawable.regsat_message_16);
                        if (message_timer_count == 17)
                            dialog_image.setImageResource(R.drawable.regsat_message_17);
                        if (message_timer_count == 18)
                            dialog_image.setImageResource(R.drawable.regsat_message_18);
                        if (message_timer_count == 19)
                            dialog_image.setImageResource(R.drawable.regsat_message_19);
                        if (message_timer_count == 20)
                            dialog_image.setImageResource(R.drawable.regsat_message_20);
                        if (message_timer_count == 21)
                            dialog_image.setImageResource(R.drawable.regsat_message_21);
                        if (message_timer_count == 22)
                            dialog_image.setImageResource(R.drawable.regsat_message_22);
                        if (message_timer_count == 23)
                            dialog_image.setImageResource(R.drawable.regsat_message_23);
                        if (message_timer_count == 24)
                            dialog_image.setImageResource(R.drawable.regsat_message_24);
                        if (message_timer_count == 25)
                            dialog_image.setImageResource(R.drawable.regsat_message_25);
                    }

                    // 25 frames, driven by update_timer_count.
                    if (out.indexOf("update_image_load") == 0) {

                        if (update_timer_count == 1)
                            dialog_image.setImageResource(R.drawable.regsat_update_1);
                        if (update_timer_count == 2)
                            dialog_image.setImageResource(R.drawable.regsat_update_2);
                        if (update_timer_count == 3)
                            dialog_image.setImageResource(R.drawable.regsat_update_3);
                        if (update_timer_count == 4)
                            dialog_image.setImageResource(R.drawable.regsat_update_4);
                        if (update_timer_count == 5)
                            dialog_image.setImageResource(R.drawable.regsat_update_5);
                        if (update_timer_count == 6)
                            dialog_image.setImageResource(R.drawable.regsat_update_6);
                        if (update_timer_count == 7)
                            dialog_image.setImageResource(R.drawable.regsat_update_7);
                        if (update_timer_count == 8)
                            dialog_image.setImageResource(R.drawable.regsat_update_8);
                        if (update_timer_count == 9)
                            dialog_image.setImageResource(R.drawable.regsat_update_9);
                        if (update_timer_count == 10)
                            dialog_image.setImageResource(R.drawable.regsat_update_10);
                        if (update_timer_count == 11)
                            dialog_image.setImageResource(R.drawable.regsat_update_11);
                        if (update_timer_count == 12)
                            dialog_image.setImageResource(R.drawable.regsat_update_12);
                        if (update_timer_count == 13)
                            dialog_image.setImageResource(R.drawable.regsat_update_13);
                        if (update_timer_count == 14)
                            dialog_image.setImageResource(R.drawable.regsat_update_14);
                        if (update_timer_count == 15)
                            dialog_image.setImageResource(R.drawable.regsat_update_15);
                        if (update_timer_count == 16)
                            dialog_image.setImageResource(R.drawable.regsat_update_16);
                        if (update_timer_count == 17)
                            dialog_image.setImageResource(R.drawable.regsat_update_17);
                        if (update_timer_count == 18)
                            dialog_image.setImageResource(R.drawable.regsat_update_18);
                        if (update_timer_count == 19)
                            dialog_image.setImageResource(R.drawable.regsat_update_19);
                        if (update_timer_count == 20)
                            dialog_image.setImageResource(R.drawable.regsat_update_20);
                        if (update_timer_count == 21)
                            dialog_image.setImageResource(R.drawable.regsat_update_21);
                        if (update_timer_count == 22)
                            dialog_image.setImageResource(R.drawable.regsat_update_22);
                        if (update_timer_count == 23)
                            dialog_image.setImageResource(R.drawable.regsat_update_23);
                        if (update_timer_count == 24)
                            dialog_image.setImageResource(R.drawable.regsat_update_24);
                        if (update_timer_count == 25)
                            dialog_image.setImageResource(R.drawable.regsat_update_25);
                    }

                    // b_status animation, 12 frames. The stop message below pins frame 12.
                    if (out.indexOf("car_minus_image_load") == 0) {
                        if (car_minus_timer_count == 1)
                            b_status.setImageResource(R.drawable.image_car_minus1);
                        if (car_minus_timer_count == 2)
                            b_status.setImageResource(R.drawable.image_car_minus2);
                        if (car_minus_timer_count == 3)
                            b_status.setImageResource(R.drawable.image_car_minus3);
                        if (car_minus_timer_count == 4)
                            b_status.setImageResource(R.drawable.image_car_minus4);
                        if (car_minus_timer_count == 5)
                            b_status.setImageResource(R.drawable.image_car_minus5);
                        if (car_minus_timer_count == 6)
                            b_status.setImageResource(R.drawable.image_car_minus6);
                        if (car_minus_timer_count == 7)
                            b_status.setImageResource(R.drawable.image_car_minus7);
                        if (car_minus_timer_count == 8)
                            b_status.setImageResource(R.drawable.image_car_minus8);
                        if (car_minus_timer_count == 9)
                            b_status.setImageResource(R.drawable.image_car_minus9);
                        if (car_minus_timer_count == 10)
                            b_status.setImageResource(R.drawable.image_car_minus10);
                        if (car_minus_timer_count == 11)
                            b_status.setImageResource(R.drawable.image_car_minus11);
                        if (car_minus_timer_count == 12)
                            b_status.setImageResource(R.drawable.image_car_minus12);
                    }

                    // Prefixes differ after "car_minus_image_", so a stop message never also runs
                    // the load branch.
                    if (out.indexOf("car_minus_image_stop") == 0) {
                        stop_car_minus_timer();
                        b_status.setImageResource(R.drawable.image_car_minus12);
                    }

                    if (out.indexOf("car_plus_image_load") == 0) {
                        if (car_plus_timer_count == 1)
                            b_status.setImageResource(R.drawable.image_car_plus1);
                        if (car_plus_timer_count == 2)
                            b_status.setImageResource(R.drawable.image_car_plus2);
                        if (car_plus_timer_count == 3)
                            b_status.setImageResource(R.drawable.image_car_plus3);
                        if (car_plus_timer_count == 4)
                            b_status.setImageResource(R.drawable.image_car_plus4);
                        if (car_plus_timer_count == 5)
                            b_status.setImageResource(R.drawable.image_car_plus5);
                        if (car_plus_timer_count == 6)
                            b_status.setImageResource(R.drawable.image_car_plus6);
                        if (car_plus_timer_count == 7)
                            b_status.setImageResource(R.drawable.image_car_plus7);
                        if (car_plus_timer_count == 8)
                            b_status.setImageResource(R.drawable.image_car_plus8);
                        if (car_plus_timer_count == 9)
                            b_status.setImageResource(R.drawable.image_car_plus9);
                        if (car_plus_timer_count == 10)
                            b_status.setImageResource(R.drawable.image_car_plus10);
                        if (car_plus_timer_count == 11)
                            b_status.setImageResource(R.drawable.image_car_plus11);
                        if (car_plus_timer_count == 12)
                            b_status.setImageResource(R.drawable.image_car_plus12);
                    }

                    if (out.indexOf("car_plus_image_stop") == 0) {
                        stop_car_plus_timer();
                        b_status.setImageResource(R.drawable.image_car_plus12);
                    }

                    // Six frames per button. image_button_type picks the view to animate;
                    // button_menu and button_back both draw on action_menu_image.
                    if (out.indexOf("button_image_load") == 0) {

                        if(image_button_type == button_map){

                            if (image_timer_count == 1) action_map_image.setImageResource(R.drawable.image_main_map_active1);
                            if (image_timer_count == 2) action_map_image.setImageResource(R.drawable.image_main_map_active2);
                            if (image_timer_count == 3) action_map_image.setImageResource(R.drawable.image_main_map_active3);
                            if (image_timer_count == 4) action_map_image.setImageResource(R.drawable.image_main_map_active4);
                            if (image_timer_count == 5) action_map_image.setImageResource(R.drawable.image_main_map_active5);
                            if (image_timer_count == 6) action_map_image.setImageResource(R.drawable.image_main_map_active6);
                        }

                        if(image_button_type == button_efir){

                            if (image_timer_count == 1) action_efir_image.setImageResource(R.drawable.image_main_efir_active1);
                            if (image_timer_count == 2) action_efir_image.setImageResource(R.drawable.image_main_efir_active2);
                            if (image_timer_count == 3) action_efir_image.setImageResource(R.drawable.image_main_efir_active3);
                            if (image_timer_count == 4) action_efir_image.setImageResource(R.drawable.image_main_efir_active4);
                            if (image_timer_count == 5) action_efir_image.setImageResource(R.drawable.image_main_efir_active5);
                            if (image_timer_count == 6) action_efir_image.setImageResource(R.drawable.image_main_efir_active6);
                        }

                        if(image_button_type == button_menu){

                            if (image_timer_count == 1) action_menu_image.setImageResource(R.drawable.image_main_menu_active1);
                            if (image_timer_count == 2) action_menu_image.setImageResource(R.drawable.image_main_menu_active2);
                            if (image_timer_count == 3) action_menu_image.setImageResource(R.drawable.image_main_menu_active3);
                            if (image_timer_count == 4) action_menu_image.setImageResource(R.drawable.image_main_menu_active4);
                            if (image_timer_count == 5) action_menu_image.setImageResource(R.drawable.image_main_menu_active5);
                            if (image_timer_count == 6) action_menu_image.setImageResource(R.drawable.image_main_menu_active6);
                        }

                        if(image_button_type == button_free){

                            if (image_timer_count == 1) zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active1);
                            if (image_timer_count == 2) zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active2);
                            if (image_timer_count == 3) zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active3);
                            if (image_timer_count == 4) zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active4);
                            if (image_timer_count == 5) zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active5);
                            if (image_timer_count == 6) zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active6);
                        }

                        if(image_button_type == button_lock){

                            if (image_timer_count == 1) zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active1);
                            if (image_timer_count == 2) zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active2);
                            if (image_timer_count == 3) zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active3);
                            if (image_timer_count == 4) zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active4);
                            if (image_timer_count == 5) zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active5);
                            if (image_timer_count == 6) zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active6);
                        }

                        if(image_button_type == button_pred){

                            if (image_timer_count == 1) zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active1);
                            if (image_timer_count == 2) zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active2);
                            if (image_timer_count == 3) zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active3);
                            if (image_timer_count == 4) zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active4);
                            if (image_timer_count == 5) zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active5);
                            if (image_timer_count == 6) zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active6);
                        }

                        if(image_button_type == button_map_sota){

                            if (image_timer_count == 1) map_sota_image.setImageResource(R.drawable.image_map_sota_active1);
                            if (image_timer_count == 2) map_sota_image.setImageResource(R.drawable.image_map_sota_active2);
                            if (image_timer_count == 3) map_sota_image.setImageResource(R.drawable.image_map_sota_active3);
                            if (image_timer_count == 4) map_sota_image.setImageResource(R.drawable.image_map_sota_active4);
                            if (image_timer_count == 5) map_sota_image.setImageResource(R.drawable.image_map_sota_active5);
                            if (image_timer_count == 6) map_sota_image.setImageResource(R.drawable.image_map_sota_active6);
                        }

                        if(image_button_type == button_map_zakaz){

                            if (image_timer_count == 1) map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active1);
                            if (image_timer_count == 2) map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active2);
                            if (image_timer_count == 3) map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active3);
                            if (image_timer_count == 4) map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active4);
                            if (image_timer_count == 5) map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active5);
                            if (image_timer_count == 6) map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active6);
                        }

                        if(image_button_type == button_map_cars){

                            if (image_timer_count == 1) map_cars_image.setImageResource(R.drawable.image_map_cars_active1);
                            if (image_timer_count == 2) map_cars_image.setImageResource(R.drawable.image_map_cars_active2);
                            if (image_timer_count == 3) map_cars_image.setImageResource(R.drawable.image_map_cars_active3);
                            if (image_timer_count == 4) map_cars_image.setImageResource(R.drawable.image_map_cars_active4);
                            if (image_timer_count == 5) map_cars_image.setImageResource(R.drawable.image_map_cars_active5);
                            if (image_timer_count == 6) map_cars_image.setImageResource(R.drawable.image_map_cars_active6);
                        }

                        if(image_button_type == button_sort){

                            if (image_timer_count == 1) b_sort.setImageResource(R.drawable.image_hide_menu6_active1);
                            if (image_timer_count == 2) b_sort.setImageResource(R.drawable.image_hide_menu6_active2);
                            if (image_timer_count == 3) b_sort.setImageResource(R.drawable.image_hide_menu6_active3);
                            if (image_timer_count == 4) b_sort.setImageResource(R.drawable.image_hide_menu6_active4);
                            if (image_timer_count == 5) b_sort.setImageResource(R.drawable.image_hide_menu6_active5);
                            if (image_timer_count == 6) b_sort.setImageResource(R.drawable.image_hide_menu6_active6);
                        }

                        if(image_button_type == button_back){

                            if (image_timer_count == 1) action_menu_image.setImageResource(R.drawable.image_main_back_active1);
                            if (image_timer_count == 2) action_menu_image.setImageResource(R.drawable.image_main_back_active2);
                            if (image_timer_count == 3) action_menu_image.setImageResource(R.drawable.image_main_back_active3);
                            if (image_timer_count == 4) action_menu_image.setImageResource(R.drawable.image_main_back_active4);
                            if (image_timer_count == 5) action_menu_image.setImageResource(R.drawable.image_main_back_active5);
                            if (image_timer_count == 6) action_menu_image.setImageResource(R.drawable.image_main_back_active6);
                        }

                    }

                    // Pins the still "active" image for the animated button. The car_minus and
                    // car_plus types end on frame 12 of b_status.
                    if(out.indexOf("button_image_stop")==0){

                        stop_image_timer();

                        if(image_button_type == button_car_minus)b_status.setImageResource(R.drawable.image_car_minus12);
                        if(image_button_type == button_car_plus)b_status.setImageResource(R.drawable.image_car_plus12);

                        if(image_button_type == button_map)action_map_image.setImageResource(R.drawable.image_main_map_active);
                        if(image_button_type == button_efir)action_efir_image.setImageResource(R.drawable.image_main_efir_active);
                        if(image_button_type == button_menu)action_menu_image.setImageResource(R.drawable.image_main_menu_active);

                        if(image_button_type == button_free)zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active);
                        if(image_button_type == button_lock)zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active);
                        if(image_button_type == button_pred)zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active);

                        if(image_button_type == button_map_sota)map_sota_image.setImageResource(R.drawable.image_map_sota_active);
                        if(image_button_type == button_map_zakaz)map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_active);
                        if(image_button_type == button_map_cars)map_cars_image.setImageResource(R.drawable.image_map_cars_active);

                        if(image_button_type == button_sort)b_sort.setImageResource(R.drawable.image_hide_menu6_active);

                        if(image_button_type == button_back)action_menu_image.setImageResource(R.drawable.image_main_back_active);

                    }

                    // dialog_image ends on frame 16, the last of the 16-frame car_status sequence.
                    if(out.indexOf("car_status_image_stop")==0){
                        stop_car_status_timer();
                        dialog_image.setImageResource(R.drawable.regsat_car_minus_16);
                    }

                    if (out.indexOf("car_status_image_load") == 0) {

                        if (car_status_timer_count == 1)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_1);
                        if (car_status_timer_count == 2)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_2);
                        if (car_status_timer_count == 3)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_3);
                        if (car_status_timer_count == 4)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_4);
                        if (car_status_timer_count == 5)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_5);
                        if (car_status_timer_count == 6)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_6);
                        if (car_status_timer_count == 7)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_7);
                        if (car_status_timer_count == 8)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_8);
                        if (car_status_timer_count == 9)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_9);
                        if (car_status_timer_count == 10)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_10);
                        if (car_status_timer_count == 11)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_11);
                        if (car_status_timer_count == 12)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_12);
                        if (car_status_timer_count == 13)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_13);
                        if (car_status_timer_count == 14)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_14);
                        if (car_status_timer_count == 15)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_15);
                        if (car_status_timer_count == 16)
                            dialog_image.setImageResource(R.drawable.regsat_car_minus_16);
                    }

                    // dialog_image ends on frame 33, the last of the 33-frame delete sequence
                    // started by a card long press.
                    if (out.indexOf("delete_image_stop") == 0) {
                        stop_delete_timer();
                        dialog_image.setImageResource(R.drawable.regsat_delete_33);
                    }

                    if (out.indexOf("delete_image_load") == 0) {

                        if (delete_timer_count == 1)
                            dialog_image.setImageResource(R.drawable.regsat_delete_1);
                        if (delete_timer_count == 2)
                            dialog_image.setImageResource(R.drawable.regsat_delete_2);
                        if (delete_timer_count == 3)
                            dialog_image.setImageResource(R.drawable.regsat_delete_3);
                        if (delete_timer_count == 4)
                            dialog_image.setImageResource(R.drawable.regsat_delete_4);
                        if (delete_timer_count == 5)
                            dialog_image.setImageResource(R.drawable.regsat_delete_5);
                        if (delete_timer_count == 6)
                            dialog_image.setImageResource(R.drawable.regsat_delete_6);
                        if (delete_timer_count == 7)
                            dialog_image.setImageResource(R.drawable.regsat_delete_7);
                        if (delete_timer_count == 8)
                            dialog_image.setImageResource(R.drawable.regsat_delete_8);
                        if (delete_timer_count == 9)
                            dialog_image.setImageResource(R.drawable.regsat_delete_9);
                        if (delete_timer_count == 10)
                            dialog_image.setImageResource(R.drawable.regsat_delete_10);
                        if (delete_timer_count == 11)
                            dialog_image.setImageResource(R.drawable.regsat_delete_11);
                        if (delete_timer_count == 12)
                            dialog_image.setImageResource(R.drawable.regsat_delete_12);
                        if (delete_timer_count == 13)
                            dialog_image.setImageResource(R.drawable.regsat_delete_13);
                        if (delete_timer_count == 14)
                            dialog_image.setImageResource(R.drawable.regsat_delete_14);
                        if (delete_timer_count == 15)
                            dialog_image.setImageResource(R.drawable.regsat_delete_15);
                        if (delete_timer_count == 16)
                            dialog_image.setImageResource(R.drawable.regsat_delete_16);
                        if (delete_timer_count == 17)
                            dialog_image.setImageResource(R.drawable.regsat_delete_17);
                        if (delete_timer_count == 18)
                            dialog_image.setImageResource(R.drawable.regsat_delete_18);
                        if (delete_timer_count == 19)
                            dialog_image.setImageResource(R.drawable.regsat_delete_19);
                        if (delete_timer_count == 20)
                            dialog_image.setImageResource(R.drawable.regsat_delete_20);
                        if (delete_timer_count == 21)
                            dialog_image.setImageResource(R.drawable.regsat_delete_21);
                        if (delete_timer_count == 22)
                            dialog_image.setImageResource(R.drawable.regsat_delete_22);
                        if (delete_timer_count == 23)
                            dialog_image.setImageResource(R.drawable.regsat_delete_23);
                        if (delete_timer_count == 24)
                            dialog_image.setImageResource(R.drawable.regsat_delete_24);
                        if (delete_timer_count == 25)
                            dialog_image.setImageResource(R.drawable.regsat_delete_25);
                        if (delete_timer_count == 26)
                            dialog_image.setImageResource(R.drawable.regsat_delete_26);
                        if (delete_timer_count == 27)
                            dialog_image.setImageResource(R.drawable.regsat_delete_27);
                        if (delete_timer_count == 28)
                            dialog_image.setImageResource(R.drawable.regsat_delete_28);
                        if (delete_timer_count == 29)
                            dialog_image.setImageResource(R.drawable.regsat_delete_29);
                        if (delete_timer_count == 30)
                            dialog_image.setImageResource(R.drawable.regsat_delete_30);
                        if (delete_timer_count == 31)
                            dialog_image.setImageResource(R.drawable.regsat_delete_31);
                        if (delete_timer_count == 32)
                            dialog_image.setImageResource(R.drawable.regsat_delete_32);
                        if (delete_timer_count == 33)
                            dialog_image.setImageResource(R.drawable.regsat_delete_33);
                    }

                    // dialog_image ends on frame 65, the last of the 65-frame check sequence.
                    if (out.indexOf("check_image_stop") == 0) {
                        stop_check_timer();
                        dialog_image.setImageResource(R.drawable.www_image_check65);
                    }

                    if (out.indexOf("check_image_load") == 0) {

                        if (check_timer_count == 1)
                            dialog_image.setImageResource(R.drawable.www_image_check1);
                        if (check_timer_count == 2)
                            dialog_image.setImageResource(R.drawable.www_image_check2);
                        if (check_timer_count == 3)
                            dialog_image.setImageResource(R.drawable.www_image_check3);
                        if (check_timer_count == 4)
                            dialog_image.setImageResource(R.drawable.www_image_check4);
                        if (check_timer_count == 5)
                            dialog_image.setImageResource(R.drawable.www_image_check5);
                        if (check_timer_count == 6)
                            dialog_image.setImageResource(R.drawable.www_image_check6);
                        if (check_timer_count == 7)
                            dialog_image.setImageResource(R.drawable.www_image_check7);
                        if (check_timer_count == 8)
                            dialog_image.setImageResource(R.drawable.www_image_check8);
                        if (check_timer_count == 9)
                            dialog_image.setImageResource(R.drawable.www_image_check9);
                        if (check_timer_count == 10)
                            dialog_image.setImageResource(R.drawable.www_image_check10);
                        if (check_timer_count == 11)
                            dialog_image.setImageResource(R.drawable.www_image_check11);
                        if (check_timer_count == 12)
                            dialog_image.setImageResource(R.drawable.www_image_check12);
                        if (check_timer_count == 13)
                            dialog_image.setImageResource(R.drawable.www_image_check13);
                        if (check_timer_count == 14)
                            dialog_image.setImageResource(R.drawable.www_image_check14);
                        if (check_timer_count == 15)
                            dialog_image.setImageResource(R.drawable.www_image_check15);
                        if (check_timer_count == 16)
                            dialog_image.setImageResource(R.drawable.www_image_check16);
                        if (check_timer_count == 17)
                            dialog_image.setImageResource(R.drawable.www_image_check17);
                        if (check_timer_count == 18)
                            dialog_image.setImageResource(R.drawable.www_image_check18);
                        if (check_timer_count == 19)
                            dialog_image.setImageResource(R.drawable.www_image_check19);
                        if (check_timer_count == 20)
                            dialog_image.setImageResource(R.drawable.www_image_check20);
                        if (check_timer_count == 21)
                            dialog_image.setImageResource(R.drawable.www_image_check21);
                        if (check_timer_count == 22)
                            dialog_image.setImageResource(R.drawable.www_image_check22);
                        if (check_timer_count == 23)
                            dialog_image.setImageResource(R.drawable.www_image_check23);
                        if (check_timer_count == 24)
                            dialog_image.setImageResource(R.drawable.www_image_check24);
                        if (check_timer_count == 25)
                            dialog_image.setImageResource(R.drawable.www_image_check25);
                        if (check_timer_count == 26)
                            dialog_image.setImageResource(R.drawable.www_image_check26);
                        if (check_timer_count == 27)
                            dialog_image.setImageResource(R.drawable.www_image_check27);
                        if (check_timer_count == 28)
                            dialog_image.setImageResource(R.drawable.www_image_check28);
                        if (check_timer_count == 29)
                            dialog_image.setImageResource(R.drawable.www_image_check29);
                        if (check_timer_count == 30)
                            dialog_image.setImageResource(R.drawable.www_image_check30);
                        if (check_timer_count == 31)
                            dialog_image.setImageResource(R.drawable.www_image_check31);
                        if (check_timer_count == 32)
                            dialog_image.setImageResource(R.drawable.www_image_check32);
                        if (check_timer_count == 33)
                            dialog_image.setImageResource(R.drawable.www_image_check33);
                        if (check_timer_count == 34)
                            dialog_image.setImageResource(R.drawable.www_image_check34);
                        if (check_timer_count == 35)
                            dialog_image.setImageResource(R.drawable.www_image_check35);
                        if (check_timer_count == 36)
                            dialog_image.setImageResource(R.drawable.www_image_check36);
                        if (check_timer_count == 37)
                            dialog_image.setImageResource(R.drawable.www_image_check37);
                        if (check_timer_count == 38)
                            dialog_image.setImageResource(R.drawable.www_image_check38);
                        if (check_timer_count == 39)
                            dialog_image.setImageResource(R.drawable.www_image_check39);
                        if (check_timer_count == 40)
                            dialog_image.setImageResource(R.drawable.www_image_check40);
                        if (check_timer_count == 41)
                            dialog_image.setImageResource(R.drawable.www_image_check41);
                        if (check_timer_count == 42)
                            dialog_image.setImageResource(R.drawable.www_image_check42);
                        if (check_timer_count == 43)
                            dialog_image.setImageResource(R.drawable.www_image_check43);
                        if (check_timer_count == 44)
                            dialog_image.setImageResource(R.drawable.www_image_check44);
                        if (check_timer_count == 45)
                            dialog_image.setImageResource(R.drawable.www_image_check45);
                        if (check_timer_count == 46)
                            dialog_image.setImageResource(R.drawable.www_image_check46);
                        if (check_timer_count == 47)
                            dialog_image.setImageResource(R.drawable.www_image_check47);
                        if (check_timer_count == 48)
                            dialog_image.setImageResource(R.drawable.www_image_check48);
                        if (check_timer_count == 49)
                            dialog_image.setImageResource(R.drawable.www_image_check49);
                        if (check_timer_count == 50)
                            dialog_image.setImageResource(R.drawable.www_image_check50);
                        if (check_timer_count == 51)
                            dialog_image.setImageResource(R.drawable.www_image_check51);
                        if (check_timer_count == 52)
                            dialog_image.setImageResource(R.drawable.www_image_check52);
                        if (check_timer_count == 53)
                            dialog_image.setImageResource(R.drawable.www_image_check53);
                        if (check_timer_count == 54)
                            dialog_image.setImageResource(R.drawable.www_image_check54);
                        if (check_timer_count == 55)
                            dialog_image.setImageResource(R.drawable.www_image_check55);
                        if (check_timer_count == 56)
                            dialog_image.setImageResource(R.drawable.www_image_check56);
                        if (check_timer_count == 57)
                            dialog_image.setImageResource(R.drawable.www_image_check57);
                        if (check_timer_count == 58)
                            dialog_image.setImageResource(R.drawable.www_image_check58);
                        if (check_timer_count == 59)
                            dialog_image.setImageResource(R.drawable.www_image_check59);
                        if (check_timer_count == 60)
                            dialog_image.setImageResource(R.drawable.www_image_check60);
                        if (check_timer_count == 61)
                            dialog_image.setImageResource(R.drawable.www_image_check61);
                        if (check_timer_count == 62)
                            dialog_image.setImageResource(R.drawable.www_image_check62);
                        if (check_timer_count == 63)
                            dialog_image.setImageResource(R.drawable.www_image_check63);
                        if (check_timer_count == 64)
                            dialog_image.setImageResource(R.drawable.www_image_check64);
                        if (check_timer_count == 65)
                            dialog_image.setImageResource(R.drawable.www_image_check65);
                    }

                } catch (Exception e) {}
            }};

            // Any cmd that contains "location" triggers LocationChanged. No other commands are
            // handled here.
            location_handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try{
                String out = msg.obj.toString();
                if (out.length() == 0) return;
                String cmd = get_xml(out, "cmd");
                if(cmd.indexOf("location")!=-1) LocationChanged();
                }catch (Exception e){}
            }
        };

        // main_handler's branches are not exclusive. Each cmd is tested against every branch, so
        // one message can trigger several. Most tests are prefix tests ("== 0"); the others are
        // contains tests.
        main_handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
        try {
            // A null msg.obj throws here and the outer catch drops the whole message.
            String out = msg.obj.toString();
            if (out.length() == 0) return;

            String cmd = get_xml(out, "cmd");

            try {
                if (cmd.indexOf("test_system") != -1) {
                    send_cmd("test_system");
                }
            }catch (Exception e){}

            try {
                // Reconnect is forced only when no status title is on screen. While a diag_* phase
                // is showing, system_reload is ignored.
                if (cmd.indexOf("system_reload") != -1) {
                    // Tested before anything is closed. A visible title means a connection phase
                    // is already on screen.
                    if (diag_title.getVisibility() != View.VISIBLE) {
                        connected=false;
                        try {
                            if (socket != null) {
                                socket.close();
                                socket = null;
                            }
                        } catch (Exception e) {}
                        // The reader and writer references are cleared so later code sees no open
                        // stream. connected is already false at this point.
                        try {
                            if (buf_out != null) {
                                buf_out = null;
                            };
                            if (buf_in != null) {
                                buf_in = null;
                            };
                        } catch (Exception e) {}
                    }
                }
            }catch (Exception e){}

            try {
                // A contains test. On zakaz_reserv the order moves to status 1. Its fields come
                // from zakaz_reserv_data under the tags id, zd, fd and zm; a missing tag gives
                // whatever get_xml returns for it.
                if(cmd.indexOf("zakaz_reserv")!=-1){
                    // The reserve timer is stopped both before and after the work. It stays
                    // stopped even if something in between throws.
                    try{stop_reserv_timer();}catch (Exception e){}
                    Log.d("handler>=","zakaz_reserv");
                    try {
                        String zakaz_id = get_xml(zakaz_reserv_data,"id");
                        String zakaz_data = get_xml(zakaz_reserv_data,"zd");
                        String zakaz_filter = get_xml(zakaz_reserv_data,"fd");
                        String zakaz_map =get_xml(zakaz_reserv_data,"zm");
                        Main.zakaz_id =zakaz_id;
                        Main.zakaz_filter =zakaz_filter;
                        Main.zakaz_data =zakaz_data;
                        Main.zakaz_map =zakaz_map;
                        // The status text below is set per language. Values 0 and 1 share the same
                        // word.
                        Main.gps_zakaz_status =1;
                        if(Main.gps_zakaz_status==1) {
                            if(my_lang==0){Main.zakaz_status = "Подача";}
                            if(my_lang==1){Main.zakaz_status = "Подача";}
                            if(my_lang==2){Main.zakaz_status = "Delivery";}
                        }
                        try {
                            show_zakaz(false,"");
                        } catch (Exception e) {}

                        // Tells the order screen to reload after the fields above are set, so it
                        // reads the new order.
                        send_cmd_zakaz("<cmd>zakaz_reload</cmd>");

                        try {
                            // Cancels any previous order timer first, so only one
                            // ZAKAZ_TIMER_PODACHA ticks at a time.
                            if (zakaz_timer != null) {
                                zakaz_timer.cancel();
                                zakaz_timer = null;
                            }

                            zakaz_timer = new Timer();
                            ZAKAZ_TIMER_PODACHA_FUNC = new ZAKAZ_TIMER_PODACHA();
                            // java.util.Timer periods are in milliseconds. The task runs at once
                            // and then every 1000 ms, i.e. once per second.
                            zakaz_timer.schedule(ZAKAZ_TIMER_PODACHA_FUNC, 0, 1000);
                        } catch (Exception e) {
                        }

                        try {
                            // Cached path, highlight, point and car arrays are dropped only when
                            // both lat_pos and lon_pos are above 0. Otherwise the previous arrays
                            // are kept.
                            if ((lat_pos > 0) && (lon_pos > 0)) {
                                path_x1 = null;
                                path_y1 = null;
                                path_x2 = null;
                                path_y2 = null;
                                high_x1 = null;
                                high_y1 = null;
                                high_x2 = null;
                                high_y2 = null;
                                points_x = null;
                                points_y = null;
                                cars_x = null;
                                cars_y = null;
                                cars_status = null;
                                cars_name = null;
                            }
                        } catch (Exception e) {}
                    } catch (Exception e) {}
                    try{stop_reserv_timer();}catch (Exception e){}
                }
            }catch (Exception e){}

            cmd.indexOf("service");
            cmd.indexOf("notif");

            try {
                // This is a contains test, so any cmd with "play" anywhere in it reaches this
                // block. Each message starts at most one file. While main_player is playing, the
                // queue is left alone and the 100 ms timer resends "play" until the player is
                // free.
                if (cmd.indexOf("play") != -1) {
                    try {
                        if (main_player != null) {
                            if (!main_player.isPlaying()) {
                                if (play_list.size() != 0) {
                                    // The head is removed before play_file runs. A file that fails
                                    // to play is dropped, not retried, so the queue cannot stall
                                    // on it.
                                    String my_file = play_list.elementAt(0).toString();
                                    play_list.removeElementAt(0);
                                    play_file(my_file);
                                    Log.d("TIMES>>>>>", my_file);
                                }
                            }
                        }else{
                            if (play_list.size() != 0) {
                                String my_file = play_list.elementAt(0).toString();
                                play_list.removeElementAt(0);
                                play_file(my_file);
                            }
                        }
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                // Order matters here. The profile and all four stored photos are cleared first.
                // recovery_stop and connected=false are set before the socket is closed. The
                // status overlay is hidden, and then the partner list is shown for a new choice.
                if (cmd.indexOf("new_partner_change") == 0) {
                    try {clear_profile();}catch (Exception e){}
                    try {delete_photo(1);delete_photo(2);delete_photo(3);delete_photo(4);} catch (Exception e) {}
                    try {
                        // recovery_stop is set before the socket is closed, so the closed
                        // connection is not picked up as a drop to recover from.
                        recovery_stop=true;
                        connected = false;
                        if (socket != null) {
                            try {
                                socket.close();
                                socket = null;
                            } catch (Exception e) {}
                        }
                        try {
                            if (buf_out != null) {buf_out = null;}
                            if (buf_in != null) {buf_in = null;}
                        } catch (Exception e) {}
                    } catch (Exception e) {}
                    // The order screen gets diag_no too, so both screens leave the connecting
                    // state together.
                    try {diag_title.setVisibility(View.GONE);}catch (Exception e){}
                    try {send_cmd_zakaz_diag("<cmd>diag_no</cmd><info></info>");}catch (Exception e){}
                    try {
                        show_partner_list();
                    } catch (Exception e) {}
                }
            }catch (Exception e){}

            try {
                // Same sequence as the end of the logo animation: show the localized "connecting"
                // text on both screens, then call start_program.
                if (cmd.indexOf("start_program") == 0) {
                    String text="";
                    try{
                        if(my_lang==0)text="Подключение к серверу...";
                        if(my_lang==1)text="Підключення до сервера...";
                        if(my_lang==2)text="Connecting...";
                        diag_title.setText(text);
                        diag_title.setVisibility(View.VISIBLE);
                        send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>"+text+"</info>");
                    }catch (Exception e){}
                    try {
                        start_program();
                    } catch (Exception e) {}
                }
            }catch (Exception e){}

            try {
                // GPS permission is requested only on this command, not during onCreate.
                if (cmd.indexOf("start_gps") == 0) {
                    try {
                        CheckPermissionGPS();
                    } catch (Exception e) {}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_image_driver") == 0) {
                   try{
                        // Each message builds a new task, because an AsyncTask instance can be
                        // executed only once. The task reads the static bitmap at the moment
                        // execute is called.
                        final UploadImageDriver run_driver=new UploadImageDriver();
                       run_driver .execute(bitmap_driver_photo);
                   }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_image_car") == 0) {
                    try{
                        final UploadImageCar run_car=new UploadImageCar();
                        run_car.execute(bitmap_car_photo);

                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_image_prava") == 0) {
                    try{
                        final UploadImagePrava run_prava=new UploadImagePrava();
                       run_prava.execute(bitmap_prava_photo);
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_image_docs") == 0) {
                    try{
                        final UploadImageDocs run_docs=new UploadImageDocs();
                        run_docs.execute(bitmap_docs_photo);
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_complete_driver") == 0) {
                    try {
                        // Registration and profile modules are notified independently, so both get
                        // the message when both flags are set, and neither when both are clear.
                        if(module_register_active)send_cmd_registration("<cmd>upload_complete_driver</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_complete_driver</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_complete_car") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_complete_car</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_complete_car</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_complete_prava") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_complete_prava</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_complete_prava</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_complete_docs") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_complete_docs</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_complete_docs</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                // Error results are routed exactly like the completion results above, to whichever
                // of the two modules is active.
                if (cmd.indexOf("upload_error_driver") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_error_driver</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_error_driver</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_error_car") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_error_car</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_error_car</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_error_prava") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_error_prava</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_error_prava</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            try {
                if (cmd.indexOf("upload_error_docs") == 0) {
                    try {
                        if(module_register_active)send_cmd_registration("<cmd>upload_error_docs</cmd>");
                        if(module_profile_active)send_cmd_profilelist("<cmd>upload_error_docs</cmd>");
                    }catch (Exception e){}
                }
            }catch (Exception e){}

            // The catch of this block returns, skipping the gps_find checks below. Only
            // closeKeyboard can get there, since the gps_camera parsing has its own inner try.
            try {
                    if (cmd.indexOf("close_keyboard") == 0) {
                        closeKeyboard();
                    }
                    if (cmd.indexOf("gps_camera") == 0) {
                    try {
                        String lat=get_xml(out,"lat");
                        String lon=get_xml(out,"lon");

                        double lat_value=0;
                        double lon_value=0;

                        // Both coordinates must be present. If either is empty, both values stay 0
                        // and the camera does not move. A non-numeric value throws
                        // NumberFormatException, which the inner catch absorbs.
                        if(lat.length()>0&&lon.length()>0){
                            lat_value=Double.parseDouble(lat);
                            lon_value=Double.parseDouble(lon);
                        }

                        // Values of 1 or below on either axis are treated as "no position". For
                        // example, lat 0 and lon 0 skip the move. The camera moves to zoom level
                        // 17 only when both exceed 1.
                        if(lat_value>1&&lon_value>1){
                            initCamera_zoom(lat_value,lon_value,17);
                        }
                    }catch (Exception e){}
                   }
            }catch (Exception e){return;}

            try {
                // A gps_find_now command also starts with "gps_find", so it runs this
                // sys_client_gps send as well as the filter_reload_zakaz below. Both tests run on
                // the same message because neither branch returns.
                if (cmd.indexOf("gps_find") == 0) {
                    send_cmd("sys_client_gps|<lat>"+get_xml(out,"lat")+"</lat><lon>"+get_xml(out,"lon")+"</lon><my_lang>"+String.valueOf(my_lang)+"</my_lang>");
                }

                // Also reached by the gps_find branch above for the same message.
                if (cmd.indexOf("gps_find_now") == 0) {
                    filter_reload_zakaz();
                }
            }catch (Exception e){}

        } catch (Exception e) {}
    }};

        // Plain text messages. diag_* and diag_complete update the connection overlay, "restore"
        // runs Restore_Task, and "settings" is swallowed. Anything else is shown as a toast
        // exactly as received.
        msg_handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            // No try surrounds this read, unlike the other handlers, so msg.obj must not be null.
            String out = msg.obj.toString();
            if (out.length() == 0) return;

            boolean message=true;
            // diag_* tests are prefix tests, while "restore" and "settings" below are contains
            // tests. A diag text that contains either word is still suppressed from the toast by
            // its own branch.
            if (out.indexOf("diag_start") == 0) {
                String my_text="";
                if(my_lang==0)my_text="Подключение к серверу...";
                if(my_lang==1)my_text="Підключення до сервера...";
                if(my_lang==2)my_text="Connecting...";
                message=false;
                // The network error sound is queued at most once per outage. recovery_play goes
                // true on the first diag_* message once recovery_count reaches 2, and only
                // diag_complete clears it. With recovery_count 1 nothing plays. With 2 it plays
                // once, and 3, 4 and so on stay silent.
                if(play_network_active)if(play_network_status==1)if(!recovery_play)if(recovery_count>=2){recovery_play=true;play_list_add("play_network_error");}
                diag_title.setText(my_text);
                diag_title.setVisibility(View.VISIBLE);
                try {
                    send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>" + my_text + "</info>");
                } catch (Exception e) {}
            }

            if (out.indexOf("diag_entry") == 0) {
                String my_text = "";
                if(my_lang==0)my_text="Идентификация...";
                if(my_lang==1)my_text="Ідентифікація...";
                if(my_lang==2)my_text="Identification...";
                message=false;
                if(play_network_active)if(play_network_status==1)if(!recovery_play)if(recovery_count>=2){recovery_play=true;play_list_add("play_network_error");}
                diag_title.setText(my_text);
                diag_title.setVisibility(View.VISIBLE);
                try {
                    send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>" + my_text + "</info>");
                } catch (Exception e) {}
            }

            if (out.indexOf("diag_login") == 0) {
                String my_text = "";
                if(my_lang==0)my_text="Проверка пароля...";
                if(my_lang==1)my_text="Перевірка пароля...";
                if(my_lang==2)my_text="Password check...";
                message=false;
                if(play_network_active)if(play_network_status==1)if(!recovery_play)if(recovery_count>=2){recovery_play=true;play_list_add("play_network_error");}
                diag_title.setText(my_text);
                diag_title.setVisibility(View.VISIBLE);
                try {
                    send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>" + my_text + "</info>");
                } catch (Exception e) {}
            }


            if (out.indexOf("diag_error") == 0) {
                String my_text = "";
                if(my_lang==0)my_text="Сервер недоступен...";
                if(my_lang==1)my_text="Сервер недоступний...";
                if(my_lang==2)my_text="Server is not available...";
                message=false;
                if(play_network_active)if(play_network_status==1)if(!recovery_play)if(recovery_count>=2){recovery_play=true;play_list_add("play_network_error");}
                diag_title.setText(my_text);
                diag_title.setVisibility(View.VISIBLE);
                try {
                    send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>" + my_text + "</info>");
                } catch (Exception e) {}
            }

            if (out.indexOf("diag_reconnect") == 0) {
                String my_text = "";
                // The attempt number is appended to the text. For example, recovery_count 3 with
                // my_lang 2 shows "Reconnect...3".
                if(my_lang==0)my_text="Восстановление связи..."+Integer.toString(recovery_count);
                if(my_lang==1)my_text="Відновлення зв'язку..."+Integer.toString(recovery_count);
                if(my_lang==2)my_text="Reconnect..."+Integer.toString(recovery_count);
                message=false;
                if(play_network_active)if(play_network_status==1)if(!recovery_play)if(recovery_count>=2){recovery_play=true;play_list_add("play_network_error");}
                diag_title.setText(my_text);
                diag_title.setVisibility(View.VISIBLE);
                try {
                    send_cmd_zakaz_diag("<cmd>diag_yes</cmd><info>" + my_text + "</info>");
                } catch (Exception e) {}
            }

            if (out.indexOf("diag_complete") == 0) {
                message=false;
                recovery_play=false;
                // The order in this branch matters. Visibility and recovery_count are read before
                // the title is hidden and the counter reset. So the "complete" sound plays only if
                // a status was on screen after two or more recovery attempts. Resetting first
                // would make the test always fail.
                if(play_network_active)if(play_network_status==1)if(diag_title.getVisibility()==View.VISIBLE)if(recovery_count>=2){play_list_add("play_network_complete");}
                diag_title.setText("");
                diag_title.setVisibility(View.GONE);
                recovery_count=0;
                try {
                    send_cmd_zakaz_diag("<cmd>diag_no</cmd><info></info>");
                } catch (Exception e) {}
            }

            // A contains test. Any message with "restore" in it is kept off the toast and runs
            // Restore_Task.
            if (out.indexOf("restore") != -1) {

                message = false;
                try {
                    Restore_Task();
                }catch (Exception e){}
            }

            if (out.indexOf("settings") != -1) {
                message = false;
            }

            // Only text that matched no branch reaches the toast.
            if(message)show_message_ast(out);
    }};

        try {
            // Notification permission is requested at start; failures are ignored.
            askNotificationPermission();
        }catch (Exception e){}

        try {
            // The token arrives asynchronously. NOTIF_TOKEN stays "" until the first successful
            // callback, and a failed fetch leaves it unchanged.
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w("TOKEN_NEW", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    // Runs on completion of the token task, possibly after onCreate has returned.
                    NOTIF_TOKEN=token;

                    Log.d("TOKEN_NEW", token);
                }
            });
        }catch (Exception e){}

        try {
            // notif_data holds the "regsat" extra from the launching intent. getString gives null
            // when that key is absent.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                notif_data = extras.getString("regsat");
            }
        }catch (Exception e){}

        // From API 26 (O), a service started with startForegroundService must call startForeground
        // soon after it starts, or the system stops it. Older versions use a plain startService.
        my_service = 1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(getApplicationContext(), FloatingFaceBubbleService.class));
            }else{
                startService(new Intent(getApplicationContext(), FloatingFaceBubbleService.class));
            }
        }catch (Exception e){}

        // Applied last, once the menu adapters and views exist. A size of 0 keeps the default.
        try{if(my_menu_size>0)set_menu_size(my_menu_size);}catch (Exception e){}
    }

}
