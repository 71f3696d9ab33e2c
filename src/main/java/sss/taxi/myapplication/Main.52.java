package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Main activity. App-wide state lives in static fields, so it outlives any one instance of this
 * screen and is read and written as Main.field.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static boolean active;

    public static SharedPreferences settings;

    public static Button b_taksometr_reload;

    public static Button b_zakaz_reload;

    public static ImageView dialog_image;

    public static MediaPlayer main_player;
    public static Vector play_list;

    /**
     * The p_filters_* lists run in parallel: index i in every list describes the same filter.
     * load_filters clears and refills them all together.
     */
    public static List<String> p_filters_name_list;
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

    public static String filters_xml;
    public static boolean filters_active;

    public static List<String> p_car_params_name_list_new;
    public static List<Boolean> p_car_params_check_list_new;
    public static String car_params_xml_new;

    public static List<String> p_car_params_name_list;
    public static List<Boolean> p_car_params_check_list;
    public static String car_params_xml;

    public static boolean my_start_program;
    public static boolean my_entry_register;
    public static boolean my_entry_wait;
    public static boolean my_entry_lock;
    public static boolean my_entry_delete;

    public static boolean my_entry;

    public static int gps_zakaz_status;

    public static int my_lang;

    public static String my_partner;

    public static String my_key;
    public static String my_id;

    public static String my_version;
    public static String my_device;
    public static String my_mobil;

    public static int my_service;

    public static String my_server;

    public static float theme_elevation;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;

    public static boolean gps_fake_lock;
    public static boolean park_work_lock;

    public static boolean module_information_active;

    public static Timer check_timer;
    public static CHECK_TIMER CHECK_TIMER_FUNC;
    public static int check_timer_count;

    private static class CHECK_TIMER extends TimerTask {

        @Override
        public final void run() {
            try {

                // The counter starts at 1. Each tick sends one load command until it reaches 65,
                // so the load command is sent 64 times. The tick that reaches 65 also sends the
                // stop command at once. At a 15 ms period, the stop comes about 945 ms after
                // start.
                if(check_timer_count!=65){
                    send_cmd_image("check_image_load");
                    check_timer_count += 1;
                }

                if(check_timer_count==65){
                    send_cmd_image("check_image_stop");
                    // Cancelling the Timer from inside its own task is allowed. This run finishes
                    // and no further runs happen. The counter is then reset to 1.
                    stop_check_timer();
                }

            } catch (Exception e) {}
        }

    }

    public static void start_check_timer() {

        try {

            // Any running timer is cancelled first, so calling start again restarts the sequence
            // instead of running two timers at once.
            if (check_timer != null) {
                check_timer.cancel();
                check_timer = null;
            }
            check_timer_count = 1;

            try {
                check_timer = new Timer();
                CHECK_TIMER_FUNC = new CHECK_TIMER();
                // Runs at once, then every 15 ms on the Timer's own thread, not the UI thread.
                check_timer.schedule(CHECK_TIMER_FUNC, 0, 15);
            } catch (Exception e) {}

        } catch (Exception e) {}

    }

    public static void stop_check_timer() {
        try {
            if (check_timer != null) {
                check_timer.cancel();
                check_timer = null;
            }
            check_timer_count = 1;
        } catch (Exception e) {}
    }

    public static Timer delete_timer;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    public static int delete_timer_count;

    private static class DELETE_TIMER extends TimerTask {

        @Override
        public final void run() {
            try {

                // 32 load commands at a 30 ms period, with the stop sent about 930 ms after start.
                if(delete_timer_count!=33){
                    send_cmd_image("delete_image_load");
                    delete_timer_count += 1;
                }

                if(delete_timer_count==33){
                    send_cmd_image("delete_image_stop");
                    stop_delete_timer();
                }

            } catch (Exception e) {}
        }

    }

    public static void start_delete_timer() {

        try {

            if (delete_timer != null) {
                delete_timer.cancel();
                delete_timer = null;
            }
            delete_timer_count = 1;

            try {
                delete_timer = new Timer();
                DELETE_TIMER_FUNC = new DELETE_TIMER();
                delete_timer.schedule(DELETE_TIMER_FUNC, 0, 30);
            } catch (Exception e) {}

        } catch (Exception e) {}

    }

    public static void stop_delete_timer() {
        try {
            if (delete_timer != null) {
                delete_timer.cancel();
                delete_timer = null;
            }
            delete_timer_count = 1;
        } catch (Exception e) {}
    }

    public static Timer car_minus_timer;
    public static CAR_MINUS_TIMER CAR_MINUS_TIMER_FUNC;
    public static int car_minus_timer_count;

    private static class CAR_MINUS_TIMER extends TimerTask {

        @Override
        public final void run() {
            try {

                // 15 load commands at a 30 ms period, with the stop sent about 420 ms after start.
                if(car_minus_timer_count!=16){
                    send_cmd_image("car_minus_image_load");
                    car_minus_timer_count += 1;
                }

                if(car_minus_timer_count==16){
                    send_cmd_image("car_minus_image_stop");
                    stop_car_minus_timer();
                }

            } catch (Exception e) {}
        }

    }

    public static void start_car_minus_timer() {

        try {

            if (car_minus_timer != null) {
                car_minus_timer.cancel();
                car_minus_timer = null;
            }
            car_minus_timer_count = 1;

            try {
                car_minus_timer = new Timer();
                CAR_MINUS_TIMER_FUNC = new CAR_MINUS_TIMER();
                car_minus_timer.schedule(CAR_MINUS_TIMER_FUNC, 0, 30);
            } catch (Exception e) {}

        } catch (Exception e) {}

    }

    public static void stop_car_minus_timer() {
        try {
            if (car_minus_timer != null) {
                car_minus_timer.cancel();
                car_minus_timer = null;
            }
            car_minus_timer_count = 1;
        } catch (Exception e) {}
    }

    public void load_filters() {

        String txt = "";
        int cnt = 0;
        String fff = "";

        boolean find = false;

        try {

            p_filters_name_list.clear();
            p_filters_active_list.clear();
            p_filters_type_list.clear();
            p_filters_oplata_list.clear();
            p_filters_minimalka_list.clear();
            p_filters_km_list.clear();
            p_filters_one_list.clear();
            p_filters_podacha_list.clear();
            p_filters_sector_from_list.clear();
            p_filters_sector_to_list.clear();
            p_filters_params_list.clear();
            p_filters_class_id_list.clear();
            p_filters_class_name_list.clear();
            p_filters_autobery_list.clear();
            p_filters_partner_zakaz_list.clear();

            // Filters are stored under keys f0 to f(count-1). A missing or empty count means no
            // filters.
            txt = get_xml(Main.filters_xml, "filter_count");
            if (txt.length() > 0) {
                cnt = Integer.parseInt(txt);
            } else {
                cnt = 0;
            }

            if (cnt > 0) {

                for (int i = 0; i < cnt; i++) {
                    String fff_count = Integer.toString(i);

                    fff="f" + fff_count;
                    String tmp = get_xml(Main.filters_xml, fff);

                    p_filters_name_list.add(get_xml(tmp, "name"));

                    // Any non-empty active tag marks filters_active true, even a value of 0.
                    if(get_xml(tmp, "active").length() > 0){
                        p_filters_active_list.add(Integer.parseInt(get_xml(tmp, "active")));
                        find = true;
                    }else{
                        p_filters_active_list.add(0);
                    }

                    if(get_xml(tmp, "type").length() > 0){
                        p_filters_type_list.add(Integer.parseInt(get_xml(tmp, "type")));
                    }else{
                        p_filters_type_list.add(0);
                    }

                    if(get_xml(tmp, "oplata").length() > 0){
                        p_filters_oplata_list.add(Integer.parseInt(get_xml(tmp, "oplata")));
                    }else{
                        p_filters_oplata_list.add(0);
                    }

                    // A comma decimal separator is accepted, so "12,5" parses as 12.5. An empty or
                    // non-numeric value throws. That abandons the rest of the loop and leaves the
                    // lists partly filled and out of step.
                    p_filters_minimalka_list.add(Double.parseDouble(get_xml(tmp, "summa").replace(",", ".")));
                    p_filters_km_list.add(Double.parseDouble(get_xml(tmp, "km").replace(",", ".")));
                    p_filters_one_list.add(Double.parseDouble(get_xml(tmp, "one").replace(",", ".")));
                    p_filters_podacha_list.add(Double.parseDouble(get_xml(tmp, "podacha").replace(",", ".")));

                    p_filters_sector_from_list.add(get_xml(tmp, "sector_from"));
                    p_filters_sector_to_list.add(get_xml(tmp, "sector_to"));

                    p_filters_params_list.add(get_xml(tmp, "param"));

                    // Only a value that starts with "1" counts as on, so "1" and "10" both give 1
                    // and anything else gives 0.
                    if(get_xml(tmp, "autobery").indexOf("1")==0){
                        p_filters_autobery_list.add(1);
                    }else{
                        p_filters_autobery_list.add(0);
                    }

                    if(get_xml(tmp, "partner").indexOf("1")==0){
                        p_filters_partner_zakaz_list.add(1);
                    }else{
                        p_filters_partner_zakaz_list.add(0);
                    }

                    p_filters_class_id_list.add(get_xml(tmp, "class_id"));
                    p_filters_class_name_list.add(get_xml(tmp, "class_name"));

                }
            }



        } catch (Exception e) {
        }

        // Set even when parsing failed part way. It then reflects only the filters read before the
        // failure.
        filters_active = find;

    }

    public void load_params() {

        String txt = "";
        int cnt = 0;
        String fff = "";

        try{

            p_car_params_name_list.clear();
            p_car_params_check_list.clear();

            txt = get_xml(Main.car_params_xml, "param_count");
            if (txt.length() > 0) {
                cnt = Integer.parseInt(txt);
            } else {
                cnt = 0;
            }

            if (cnt > 0) {

                // Car parameters are one-based: names under p1 to pN and checks under c1 to cN.
                // Filters, by contrast, start at f0.
                for (int i = 1; i < cnt+1; i++) {
                    String fff_count = Integer.toString(i);

                    fff="p" + fff_count;
                    p_car_params_name_list.add(get_xml(Main.car_params_xml, fff));

                    fff="c" + fff_count;
                    String tmp = get_xml(Main.car_params_xml, fff);

                    // A check is true only when the stored value starts with "1".
                    if(tmp.indexOf("1")==0){
                        p_car_params_check_list.add(true);
                    }else{
                        p_car_params_check_list.add(false);
                    }

                }
            }

        } catch (Exception e) {
        }

    }

    public void load_params_new() {

        String txt = "";
        int cnt = 0;
        String fff = "";

        try{

            p_car_params_name_list_new.clear();
            p_car_params_check_list_new.clear();

            txt = get_xml(Main.car_params_xml_new, "param_count");
            if (txt.length() > 0) {
                cnt = Integer.parseInt(txt);
            } else {
                cnt = 0;
            }

            if (cnt > 0) {

                for (int i = 1; i < cnt+1; i++) {
                    String fff_count = Integer.toString(i);

                    fff="p" + fff_count;
                    p_car_params_name_list_new.add(get_xml(Main.car_params_xml_new, fff));

                    fff="c" + fff_count;
                    String tmp = get_xml(Main.car_params_xml_new, fff);

                    if(tmp.indexOf("1")==0){
                        p_car_params_check_list_new.add(true);
                    }else{
                        p_car_params_check_list_new.add(false);
                    }

                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * The sound is looked up by resource name in res/raw. Any previous player is stopped and
     * released first, so only one sound plays at a time.
     */
    public void play_sound(String cmd) {

        if(main_player!=null){
            main_player.stop();
            main_player.release();
            main_player = null;
        }

        main_player = MediaPlayer.create(Main.this, getResources().getIdentifier(cmd, "raw", getPackageName()));
        main_player.start();
    }

    public static void player_stop() {

        try {
            // Any queued sounds are cleared before the current one stops. The try also covers
            // play_list not being set yet.
            Main.play_list.removeAllElements();
        } catch (Exception e) {
        }

        if(main_player!=null){
            main_player.stop();
            main_player.release();
            main_player = null;
        }
    }

    public static void save_my_theme_color(int value) {

        try {
            // Every save_my_* method writes one int key with commit(), which writes synchronously.
            // Exceptions are swallowed, for example when settings has not been assigned yet.
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_theme", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_theme_zakaz(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_theme_zakaz", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_lang(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_lang", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_text_size(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_text_size", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_reklama(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_reklama", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_favorite(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_favorite", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_service(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_service", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_sound(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_sound", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_sound_zakaz(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_sound_zakaz", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    public static void save_my_sound_bonus(int value) {

        try {
            SharedPreferences.Editor ed = Main.settings.edit();
            ed.putInt("my_sound_bonus", value);
            ed.commit();
        } catch (Exception e) {
        }

    }

    /**
     * Asks an unregistered user whether to sign in. Yes opens the entry screen and finishes this
     * activity.
     */
    public void show_entry_query() {

        String txt_yes = "";
        String txt_no = "";
        String txt_msg = "";

        final AlertDialog dialog = new AlertDialog.Builder(Main.this).create();
        View view = getLayoutInflater().inflate(R.layout.entry_layout, null);

        Button b_no = (Button) view.findViewById(R.id.button_no);
        Button b_yes = (Button) view.findViewById(R.id.button_yes);

        b_yes.setBackgroundResource(Main.theme_button_active_color);
        b_yes.setTextColor(Main.theme_button_active_text);

        b_no.setBackgroundResource(Main.theme_button_cancel_color);
        b_no.setTextColor(Main.theme_button_cancel_text);

        try {
            b_yes.setElevation(Main.theme_elevation);
            b_no.setElevation(Main.theme_elevation);

            b_yes.setStateListAnimator(null);
            b_no.setStateListAnimator(null);
        } catch (Exception e) {
        }

        Main.dialog_image = (ImageView) view.findViewById(R.id.image_entry);
        Main.dialog_image.setImageResource(0);
        Main.dialog_image.setImageResource(R.drawable.user_logo);
        Main.dialog_image.setVisibility(View.VISIBLE);

        TextView msg_entry = (TextView) view.findViewById(R.id.msg);

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        // Only language codes 0, 1 and 2 set texts. Any other value leaves the message and both
        // buttons blank.
        if(my_lang==0){

            txt_yes = "Да";
            txt_no = "Нет";
            txt_msg = "Вы не зарегистрированы.<br>Пройти авторизацию?";

        }

        if(my_lang==1){

            txt_yes = "Так";
            txt_no = "Ні";
            txt_msg = "Ви не зареєстровані.<br>Пройти авторизацію?";

        }

        if(my_lang==2){

            txt_yes = "Yes";
            txt_no = "No";
            txt_msg = "You are not registered.<br>Authorization?";

        }

        // The message contains a line break tag, so it goes through Html.fromHtml rather than
        // plain setText.
        msg_entry.setText(Html.fromHtml(txt_msg));
        b_yes.setText(txt_yes);
        b_no.setText(txt_no);

        b_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                show_entry();
                finish();
                dialog.dismiss();
            }
        });

        b_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        // The window background is made transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(view);
        dialog.show();

    }

    public void show_vopros() {
        Intent intent = new Intent(this, Vopros.class);
        startActivity(intent);
    }

    public void show_information() {

        // The flag is captured before the activity starts. The reload command is sent only if the
        // information module was already active at call time. It is sent even if startActivity
        // threw.
        final boolean g = module_information_active;

        try {
            Intent intent = new Intent(this, Information.class);
            startActivity(intent);
        } catch (Exception e) {
        }

        if (g) {
            send_cmd_information("<cmd>information_reload</cmd>");
        }

    }

    public void show_park() {
        Intent intent = new Intent(this, Park.class);
        startActivity(intent);
    }

    public void show_messagelist() {
        Intent intent = new Intent(this, MessageList.class);
        startActivity(intent);
    }

    public void show_statlist() {
        Intent intent = new Intent(this, StatList.class);
        startActivity(intent);
    }

    public void show_ratinglist() {
        Intent intent = new Intent(this, RatingList.class);
        startActivity(intent);
    }

    public void show_profilelist() {
        Intent intent = new Intent(this, ProfileList.class);
        startActivity(intent);
    }

    public void show_module() {
        Intent intent = new Intent(this, Module.class);
        startActivity(intent);
    }

    public void show_zakaz(boolean bot, String info) {

        try{

            Intent intent = new Intent(this, Zakaz.class);
            intent.putExtra("autobery", bot);
            intent.putExtra("filter_info", info);
            startActivity(intent);

        }catch (Exception e){}

    }

    public void show_reserv() {
        try {
            Intent intent = new Intent(this, Reserv.class);
            startActivity(intent);
        } catch (Exception e){}
    }

    public void show_entry() {
        Intent intent = new Intent(this, Entry.class);
        startActivity(intent);
    }

    public void show_registration() {
        Intent intent = new Intent(this, Registration.class);
        startActivity(intent);
    }

    public void show_dialog() {
        Intent intent = new Intent(this, DialogInfo.class);
        startActivity(intent);
    }

    public static boolean module_main_active;

    /**
     * Types 1 to 4 pick the driver, car, licence or documents photo in the app's external files
     * directory. The result is true when the file existed before the delete; the return value of
     * delete() is not checked.
     */
    public Boolean delete_photo(int type) {

        Boolean ok = false;

        try {

            String file_name = "";

            if (type == 4) {
                file_name = "docs_photo.png";
            }

            if (type == 3) {
                file_name = "prava_photo.png";
            }

            if (type == 2) {
                file_name = "car_photo.png";
            }

            if (type == 1) {
                file_name = "driver_photo.png";
            }

            final File file = new File(getExternalFilesDir(null), file_name);

            if (file.exists()) {
                file.delete();
                ok = true;
            }

        } catch (Exception e) {}

        return ok;

    }

    @Override
    public void onDestroy() {
        Log.d(">>>XXX", "DESTROY");
        try {

            // The floating bubble service is stopped only when my_service is 1.
            if (Main.my_service == 1) {
                Intent intent = new Intent(getApplicationContext(), FloatingFaceBubbleService.class);
                stopService(intent);
            }

        } catch (Exception e) {
        }

        moveTaskToBack(true);
        finish();
        System.runFinalizersOnExit(true);
        System.exit(0);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // active and module_main_active track visibility. They are set here and in onResume, and
        // cleared in onStop.
        Main.active = true;
        Main.module_main_active = true;
        Log.d(">>>XXX", "START");
    }

    @Override
    public void onStop() {
        super.onStop();
        Main.active = false;
        Main.module_main_active = false;
        Log.d(">>>XXX", "STOP");
    }

    @Override
    protected void onResume() {

        super.onResume();
        Main.active = true;
        Main.module_main_active = true;
        Log.d(">>>XXX", "RESUME");

        // On first start with no partner chosen, the partner list is shown before anything else.
        if (Main.my_start_program) {
            if (Main.my_partner.length() == 0) {
                show_partner_list();
            }
        }

        if (my_entry) {
            show_entry();
        }

        if (Main.my_entry_register) {
            // The entry request is sent only when a key is stored. The payload is the tag-wrapped
            // id, key, phone, version, device, server and language, after the
            // "sys_car_entry_start|" prefix.
            if (Main.my_key.length() > 0) {

                String send = "<my_id>" + Main.my_id + "</my_id><my_key>" + Main.my_key + "</my_key>";
                send += "<my_mobil>" + Main.my_mobil + "</my_mobil>";
                send += "<my_version>" + Main.my_version + "</my_version>";
                send += "<my_device>" + Main.my_device + "</my_device>";
                send += "<my_server>" + Main.my_server + "</my_server>";
                send += "<my_lang>" + Integer.toString(Main.my_lang) + "</my_lang>";
                send_cmd("sys_car_entry_start|" + send);
            }
        }

        if (Main.my_entry_wait) {
            show_dialog();
        }

        if (Main.my_entry_lock) {
            show_dialog();
        }

        if (Main.my_entry_delete) {
            show_dialog();
        }

        try {
            efir_text_reload();
        } catch (Exception e) {
           }

        try {

            // A reload is requested for any non-zero status other than 8, and only while the
            // reload button is hidden.
            if (Main.gps_zakaz_status != 0) {
                if (Main.gps_zakaz_status != 8) {

                    if (b_zakaz_reload.getVisibility() != View.VISIBLE) {
                        send_cmd("zakaz_reload");
                    }

                }
            }

        } catch (Exception e) {
        }

        try {

            // the flag is read but nothing is done with it here
            boolean fake_lock = Main.gps_fake_lock;

        } catch (Exception e) {
        }

        try {

            if (Main.park_work_lock) {
                show_park();
            }

        } catch (Exception e) {
        }

        try {

            // Status 8 shows the taximeter reload button; every other status hides it. Each block
            // in onResume has its own try, so a failure in one, such as a button not yet assigned,
            // does not skip the rest.
            if (Main.gps_zakaz_status == 8) {
                if (b_taksometr_reload.getVisibility() != View.VISIBLE) {
                    b_taksometr_reload.setVisibility(View.VISIBLE);
                }
            } else {
                if (b_taksometr_reload.getVisibility() == View.VISIBLE) {
                    b_taksometr_reload.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
        }

    }

}
