package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity whose static fields hold the sound state, theme values and timers; the timers run on
 * their own threads, so their tasks never touch views directly.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static MediaPlayer main_player;

    public static Uri autorun_sound_path;
    public static Uri free_sound_path;
    public static Uri lock_sound_path;
    public static Uri pred_sound_path;

    public static File autorun_file;
    public static File free_file;
    public static File lock_file;
    public static File pred_file;

    public static ImageView dialog_image;
    public static ArrayAdapter<String> list_adapter_melody;
    public static int my_autorun_sound;
    public static int my_free_sound;
    public static int my_lock_sound;
    public static int my_pred_sound;
    public static SharedPreferences settings;
    public static int sound_type;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static String my_regsat;
    public static float theme_elevation;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int my_lang;
    public static int Theme_Day;
    public static String my_text_start;
    public static String my_text_end;
    Button button;
    ImageView image;

    /**
     * Plays sound 1 to 4 (autorun, free, lock, pred). Returns true only if start() ran. Any other
     * number, or a path create() cannot open, leaves main_player null, so start() throws and the
     * result is false.
     */
    public boolean play_audio (int my_sound)
    {
        boolean my_result = false;
        try{

            // Releases the previous player first, so only one plays at a time and its native
            // resources are not held.
            if (main_player != null)
            {
                main_player.stop();
                main_player.release();
                main_player = null;
            }

            my_result = true;
            if (my_sound == 1) { main_player = MediaPlayer.create(this, autorun_sound_path); }
            if (my_sound == 2) { main_player = MediaPlayer.create(this, free_sound_path); }
            if (my_sound == 3) { main_player = MediaPlayer.create(this, lock_sound_path); }
            if (my_sound == 4) { main_player = MediaPlayer.create(this, pred_sound_path); }
            main_player.start();

        }
        catch (Exception er_audio) { my_result = false; }

        return my_result;
    }

    /**
     * Points the Uri for sound 1 to 4 at its file in the app's external files folder. Returns true
     * only if that file exists; if it doesn't, the old Uri is left unchanged.
     */
    public boolean load_audio (int my_sound)
    {
        boolean my_result = false;
        try{

            // The Uri is parsed from a bare absolute path with no scheme.
            if(my_sound == 1){ autorun_file = new File(getExternalFilesDir(null),"autorun_file.mp3"); if (autorun_file.exists()) { autorun_sound_path = Uri.parse(autorun_file.getAbsolutePath()); my_result = true; } }
            if(my_sound == 2){ free_file = new File(getExternalFilesDir(null),"free_file.mp3"); if (free_file.exists()) { free_sound_path = Uri.parse(free_file.getAbsolutePath()); my_result = true; } }
            if(my_sound == 3){ lock_file = new File(getExternalFilesDir(null),"lock_file.mp3"); if (lock_file.exists()) { lock_sound_path = Uri.parse(lock_file.getAbsolutePath()); my_result = true; } }
            if(my_sound == 4){ pred_file = new File(getExternalFilesDir(null),"pred_file.mp3"); if (pred_file.exists()) { pred_sound_path = Uri.parse(pred_file.getAbsolutePath()); my_result = true; } }

        } catch (Exception er_audio){ my_result = false; }
        return my_result;
    }

    /**
     * Clears the cached Uri and File before deleting, so play_audio cannot reach a removed file.
     * Returns true only if a file was found and delete() was called.
     */
    public boolean delete_audio (int my_sound)
    {
        boolean my_result = false;
        try {
            String nf = "";
            if (my_sound == 1) { nf = "autorun_file.mp3"; autorun_sound_path = null; autorun_file = null; }
            if (my_sound == 2) { nf = "free_file.mp3"; free_sound_path = null; free_file = null; }
            if (my_sound == 3) { nf = "lock_file.mp3"; lock_sound_path = null; lock_file = null; }
            if (my_sound == 4) { nf = "pred_file.mp3"; pred_sound_path = null; pred_file = null; }
            File my_file = new File(getExternalFilesDir(null), nf);
            if (my_file.exists()) { my_file.delete(); my_result = true; }
        } catch (Exception er_audio) { my_result = false; }
        return my_result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data1)
    {
        super.onActivityResult(requestCode, resultCode, data1);

        switch (requestCode)
        {
            // Result of the sound picker. sound_type picks which of the four files is replaced.
            case 13: if (resultCode == RESULT_OK)
            {

                // The picked content is copied into the app's own file, so later playback does not
                // rely on access to the source Uri.
                Uri my_media_url = data1.getData();

                try{
                    String nf = "";
                    if (sound_type == 1) { nf = "autorun_file.mp3"; }
                    if (sound_type == 2) { nf = "free_file.mp3"; }
                    if (sound_type == 3) { nf = "lock_file.mp3"; }
                    if (sound_type == 4) { nf = "pred_file.mp3"; }
                    // The old file is deleted first, so a failed copy leaves no stale sound in its
                    // place.
                    File my_file = new File(getExternalFilesDir(null), nf); if (my_file.exists()) { my_file.delete(); }
                } catch (Exception er_audio_del){}

                boolean my_update = false;
                try{
                    String nf = "";
                    if (sound_type == 1) { nf = "autorun_file.mp3"; }
                    if (sound_type == 2) { nf = "free_file.mp3"; }
                    if (sound_type == 3) { nf = "lock_file.mp3"; }
                    if (sound_type == 4) { nf = "pred_file.mp3"; }
                    File my_file = new File(getExternalFilesDir(null), nf); my_file.createNewFile();
                    FileOutputStream out = new FileOutputStream(my_file);
                    InputStream in = getContentResolver().openInputStream(my_media_url);
                    byte[] buffer = new byte[4096];
                    int count = 0;
                    // Copies in 4096-byte chunks until read() returns -1 at end of stream.
                    while ((count = in.read(buffer)) != -1) { out.write(buffer, 0, count); }
                    out.flush();
                    out.close();
                    in.close();

                    my_update = true;
                } catch (Exception er_audio_file)
                {
                    my_update = false;
                    // an error without a message ends the handling here
                    try { Log.d(">>>MEDIA_ERROR", er_audio_file.getMessage().toString()); } catch (Exception er_log) { return; }
                }

                // The flag and the saved preference go to 1 only after the file is written and
                // load_audio has run.
                if (my_update == true)
                {
                    try
                    {
                        load_audio(sound_type);

                        if (sound_type == 1){ my_autorun_sound = 1; save_param_int("my_autorun_sound", 1); }
                        if (sound_type == 2){ my_free_sound = 1; save_param_int("my_free_sound", 1); }
                        if (sound_type == 3){ my_lock_sound = 1; save_param_int("my_lock_sound", 1); }
                        if (sound_type == 4){ my_pred_sound = 1; save_param_int("my_pred_sound", 1); }

                        if (my_lang == 0) { show_msg_lite("Файл успешно добавлен"); }
                        if (my_lang == 1) { show_msg_lite("Файл успішно додано"); }
                        if (my_lang == 2) { show_msg_lite("File added successfully"); }

                        reload_melody();
                        list_adapter_melody.notifyDataSetChanged();

                    } catch (Exception er_audio_hz){}
                }

                // On failure the flag and preference go to 0, so the list stops offering a sound
                // whose file was removed above.
                if (my_update == false)
                {
                    try
                    {
                        if (sound_type == 1){ my_autorun_sound = 0; save_param_int("my_autorun_sound", 0); }
                        if (sound_type == 2){ my_free_sound = 0; save_param_int("my_free_sound", 0); }
                        if (sound_type == 3){ my_lock_sound = 0; save_param_int("my_lock_sound", 0); }
                        if (sound_type == 4){ my_pred_sound = 0; save_param_int("my_pred_sound", 0); }

                        if (my_lang == 0) { show_msg_lite("Ошибка файла"); }
                        if (my_lang == 1) { show_msg_lite("Помилка файлу"); }
                        if (my_lang == 2) { show_msg_lite("File error"); }

                        reload_melody();
                        list_adapter_melody.notifyDataSetChanged();

                    } catch (Exception er_audio_hz){}
                }

                break;
            }
        }
    }

    public static android.widget.ImageView action_map_image;
    public static android.widget.TextView action_map_info;

    public static android.widget.ImageView action_efir_image;
    public static android.widget.TextView action_efir_info;

    public static android.widget.ImageView action_menu_image;
    public static android.widget.TextView action_menu_info;

    public static android.widget.ImageView map_cars_image;
    public static android.widget.ImageView map_zakaz_image;
    public static android.widget.ImageView map_sota_image;

    public static android.widget.ImageView b_filter;
    public static android.widget.ImageView b_sort;
    public static android.widget.ImageView b_status;

    public static android.widget.TextView b_balance;
    public static android.widget.TextView b_time;

    public static android.widget.ImageView zakaz_free_image;
    public static android.widget.ImageView zakaz_lock_image;
    public static android.widget.ImageView zakaz_pred_image;

    public static int my_menu_text = 1;

    /**
     * my_menu_text decides if the menu captions show. my_menu_size 0, 1 and 2 give 64, 48 and 32
     * dp; any other value falls back to 64.
     */
    public void set_menu_size (int my_menu_size)
    {
        try{
            if (my_menu_text == 1)
            {
                action_map_info.setVisibility(View.VISIBLE);
                action_efir_info.setVisibility(View.VISIBLE);
                action_menu_info.setVisibility(View.VISIBLE);
            } else
            {
                action_map_info.setVisibility(View.GONE);
                action_efir_info.setVisibility(View.GONE);
                action_menu_info.setVisibility(View.GONE);
            }
        } catch (Exception my_er_menu){}

        try{

            int my_menu_size2 = 64;
            if (my_menu_size == 2) { my_menu_size2 = 32; }
            if (my_menu_size == 1) { my_menu_size2 = 48; }
            if (my_menu_size == 0) { my_menu_size2 = 64; }

            // One LayoutParams object is shared by all the square icons, so they are all the same
            // size.
            LinearLayout.LayoutParams my_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // dp to px, rounded: 48 dp at density 2.0 gives (int)(96 + 0.5) = 96 px.
            int my_height_px = (int) ((my_menu_size2 * Main.this.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);
            int my_width_px = my_height_px;

            my_params.gravity = Gravity.CENTER_HORIZONTAL;
            my_params.width = my_width_px;
            my_params.height = my_height_px;

            action_map_image.setLayoutParams(my_params);
            action_efir_image.setLayoutParams(my_params);
            action_menu_image.setLayoutParams(my_params);

            zakaz_free_image.setLayoutParams(my_params);
            zakaz_lock_image.setLayoutParams(my_params);
            zakaz_pred_image.setLayoutParams(my_params);

            map_cars_image.setLayoutParams(my_params);
            map_sota_image.setLayoutParams(my_params);
            map_zakaz_image.setLayoutParams(my_params);

            b_filter.setLayoutParams(my_params);
            b_sort.setLayoutParams(my_params);

            my_params.weight = 0.0f;
            b_status.setLayoutParams(my_params);

            LinearLayout.LayoutParams my_params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            my_height_px = (int) ((my_menu_size2 * Main.this.getApplicationContext().getResources().getDisplayMetrics().density) + 0.5f);

            my_params2.gravity = Gravity.CENTER_HORIZONTAL;
            my_params2.height = my_height_px;
            // With weight 1, b_balance and b_time split the space left over by the fixed-size
            // icons.
            my_params2.weight = 1.0f;

            b_balance.setLayoutParams(my_params2);
            b_time.setLayoutParams(my_params2);

        } catch (Exception my_mspust){}
    }

    /*********** ALARM ***********/
    public static String main_alarm_list = "";
    /**
     * Entries are stored as "[name]". The brackets stop "a" from matching inside "[ab]".
     */
    public static boolean alarm_check (String alarm_file)
    {
        boolean alarm_result = false;
        try{

            if (main_alarm_list.indexOf("[" + alarm_file + "]") != -1) { alarm_result = true; }

        } catch (Exception er_alarm){ alarm_result = false; }
        return alarm_result;
    }

    /**
     * Adds a name only if it is not already listed, so the list never has duplicates. commit()
     * writes to storage synchronously; the in-memory list is updated even if the write fails.
     */
    public static void save_alarm_list (String alarm_file)
    {
        if (main_alarm_list.indexOf("[" + alarm_file + "]") == -1)
        {
            main_alarm_list = main_alarm_list + "[" + alarm_file + "]";

            try{
                SharedPreferences.Editor ed = settings.edit();
                ed.putString("alarm_list", main_alarm_list);
                ed.commit();
            } catch (Exception e){}
        }
    }
    /*********** END ALARM ***********/

    public UDP_Client Client;

    /**
     * The client is made on the first send with my_regsat and port 6666. Later sends reuse it, so
     * a changed my_regsat has no effect until Client is null again.
     */
    public void send_udp (String my_text)
    {
        try{
            if (Client == null) { Client = new UDP_Client(); Client.Create(my_regsat, 6666); Client.Send_UDP(my_text); } else { Client.Send_UDP(my_text); }
        } catch (Exception er_udp){}
    }

    /*********** RESERV_TIMER ***********/
    public static Timer reserv_timer;
    private RESERV_TIMER RESERV_TIMER_FUNC;

    private class RESERV_TIMER extends TimerTask {
        public final void run() {
            try{

                send_cmd_main("<cmd>zakaz_reserv</cmd>");

            }catch (Exception er_zreserv){}
        }
    }

    /**
     * Cancels any running timer first, so only one runs. It first fires after my_mseconds, then
     * every 1000 ms.
     */
    public void start_reserv_timer (int my_mseconds)
    {
        try{
            if (reserv_timer != null) { reserv_timer.cancel(); reserv_timer = null; }

            reserv_timer = new Timer();
            RESERV_TIMER_FUNC = new RESERV_TIMER();
            reserv_timer.schedule(RESERV_TIMER_FUNC, my_mseconds, 1000);
        } catch (Exception er_reserv_timer){}
    }

    public void stop_reserv_timer ()
    {
        try{
            if (reserv_timer != null) { reserv_timer.cancel(); reserv_timer = null; }
        } catch (Exception er_reserv_timer){}
    }
    /*********** END RESERV_TIMER ***********/


    /*********** PING_TIMER ***********/
    public static Timer ping_timer;
    public static int ping_count;

    private PING_TIMER PING_TIMER_FUNC;

    private class PING_TIMER extends TimerTask {
        public final void run() {
            try{

                // Counts once a second. At 90 ticks (about 90 s after the first fire) it sends
                // system_reload and starts over.
                ping_count++;

                if (ping_count >= 90) { ping_count = 0; send_cmd_main("<cmd>system_reload</cmd>"); }

            }catch (Exception er_ping_timer){}
        }
    }

    /**
     * Restarts the count at 0 and replaces any running timer. It ticks every 1000 ms after
     * my_mseconds.
     */
    public void start_ping_timer (int my_mseconds)
    {
        try{
            ping_count = 0;

            if (ping_timer != null) { ping_timer.cancel(); ping_timer = null; }

            ping_timer = new Timer();
            PING_TIMER_FUNC = new PING_TIMER();
            ping_timer.schedule(PING_TIMER_FUNC, my_mseconds, 1000);
        } catch (Exception er_ping_timer){}
    }

    public void stop_ping_timer ()
    {
        try{
            if (ping_timer != null) { ping_timer.cancel(); ping_timer = null; }
        } catch (Exception er_ping_timer){}
    }
    /*********** END PING_TIMER ***********/

    /*********** TEST_TIMER ***********/
    public static Timer test_timer;
    public static int test_count;

    private TEST_TIMER TEST_TIMER_FUNC;
    private class TEST_TIMER extends TimerTask {
        public final void run() {
            try{
                test_count++;
                send_cmd_main("<cmd>test_system</cmd>");

            } catch (Exception e){}
        }
    }

    /**
     * Same pattern as the other timers, but it fires every 10000 ms.
     */
    public void start_test_timer (int my_mseconds)
    {
        try{
            test_count = 0;

            if (test_timer != null) { test_timer.cancel(); test_timer = null; }

            test_timer = new Timer();
            TEST_TIMER_FUNC = new TEST_TIMER();
            test_timer.schedule(TEST_TIMER_FUNC, my_mseconds, 10000);
        } catch (Exception er_timer){}
    }

    public void stop_test_timer ()
    {
        try{
            if (test_timer != null) { test_timer.cancel(); test_timer = null; }
        } catch (Exception er_timer){}
    }
    /*********** END TEST_TIMER ***********/

    public boolean check_zakaz_doplata (String my_order)
    {
        boolean my_notif = false;

        try{
            // A limit of -1 keeps empty trailing fields, so the field count does not drop when the
            // last fields are blank.
            String[] my_array_o = my_order.split("\\~", -1);
            // Lines with fewer than 30 fields are never flagged.
            if (my_array_o.length < 30) { return false; }

            String order_doplata = "";
            String order_reserv = "";

            String order_write = "";

            try{ order_doplata = my_array_o[5]; } catch (Exception ez){}
            try{ order_reserv = my_array_o[11]; } catch (Exception ez){}
            try{ order_write = my_array_o[8]; } catch (Exception ez){}

            double vremya_doplata = 0;
            double vremya_write = 0;
            int vremya_reserv = 0;

            // Empty or unparsable fields count as 0.
            try{ if (order_doplata.length() > 0) { vremya_doplata = Double.parseDouble(order_doplata); } } catch (Exception ex){ vremya_doplata = 0; }
            try{ if (order_write.length() > 0) { vremya_write = Double.parseDouble(order_write); } } catch (Exception ex){ vremya_write = 0; }
            try{ if (order_reserv.length() > 0) { vremya_reserv = Integer.parseInt(order_reserv); } } catch (Exception ex){ vremya_reserv = 0; }

            if ((vremya_doplata > 0) || (vremya_reserv > 0) || (vremya_write > 0)) { my_notif = true; }

        } catch (Exception er_doplata){}
        return my_notif;
    }

    /**
     * Returns true if the app may draw over other apps. Below API 23 this right is granted at
     * install, so the result is true.
     */
    public boolean check_zakaz_top ()
    {
        boolean my_result = false;

        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (Settings.canDrawOverlays(this)) { my_result = true; }
            } else { my_result = true; }
        } catch (Exception ab){ my_result = false; }

        // The dialog is shown, but the method returns false at once; it does not wait for the
        // user's choice.
        if (my_result == false)
        {
            final AlertDialog myqq = new AlertDialog.Builder(this).create();
            View myView = getLayoutInflater().inflate(R.layout.dialog_layout, null);

            if (Theme_Day == 1) { myView.setBackgroundResource(R.drawable.test_day); }
            if (Theme_Day == 2) { myView.setBackgroundResource(R.drawable.test_center); }
            if (Theme_Day == 3) { myView.setBackgroundResource(R.drawable.test_night); }

            // The ids are crossed: button_no holds the "X" close button and button_yes the confirm
            // button.
            Button xu_ok_button = (Button)myView.findViewById(R.id.button_no);
            Button xu_cancel_button = (Button)myView.findViewById(R.id.button_yes);

            CheckBox xu_spam = (CheckBox)myView.findViewById(R.id.confirm_checkbox);
            xu_spam.setVisibility(View.GONE);

            xu_cancel_button.setBackgroundResource(Main.theme_button_active_color); xu_cancel_button.setTextColor(Main.theme_button_active_text);
            xu_ok_button.setBackgroundResource(Main.theme_button_cancel_color); xu_ok_button.setTextColor(Main.theme_button_cancel_text);

            // setElevation and setStateListAnimator need API 21. Clearing the animator stops the
            // press animation from changing the fixed elevation.
            try{
                xu_cancel_button.setElevation(Main.theme_elevation);
                xu_ok_button.setElevation(Main.theme_elevation);

                xu_cancel_button.setStateListAnimator(null);
                xu_ok_button.setStateListAnimator(null); } catch (Exception ec_ce){}

            dialog_image = (ImageView)myView.findViewById(R.id.image);
            dialog_image.setImageResource(0);
            dialog_image.setVisibility(View.GONE);

            TextView sa_dialog_title = (TextView)myView.findViewById(R.id.title); sa_dialog_title.setVisibility(View.GONE);
            TextView sa_dialog_message = (TextView)myView.findViewById(R.id.message); if (Theme_Day == 1){ sa_dialog_message.setTextColor(theme_text_color_day); }
            if (Theme_Day == 2){ sa_dialog_message.setTextColor(theme_text_color_day); }
            if (Theme_Day == 3){ sa_dialog_message.setTextColor(theme_text_color_night); }

            String dmrus = "";
            String dmukr = "";
            String den = "";

            String drus = "";
            String dukr = "";

            // Only the string for the current my_lang is filled, so joining dmrus, dmukr and den
            // gives one message.
            if (my_lang == 0)
            {
                dmrus = "Включите настройку<BR><BR>["+" <b>Отображение поверх других приложений</b> "+"]<BR><BR><small>Для того, чтобы получать новые заказы поверх других приложений.</small><BR><BR>Открыть настройки?";
                drus = "Да";
                dukr = "X";
            }
            if (my_lang == 1)
            {
                dmukr = "Увімкніть налаштування<BR><BR>["+" <b>Відображення поверх інших додатків</b> "+"]<BR><BR><small>Для того, щоб отримувати нові замовлення поверх інших додатків.</small><BR><BR>Відкрити налаштування?";
                drus = "Так";
                dukr = "X";
            }
            if (my_lang == 2)
            {
                den = "Enable setting<BR><BR>["+" <b>Display on top of other applications</b> "+"]<BR><BR><small>In order to receive new orders on top of other applications.</small><BR><BR>Open settings?";
                drus = "Yes";
                dukr = "X";
            }

            xu_spam.setText(Html.fromHtml(my_text_start+""+""+my_text_end));
            sa_dialog_message.setText(Html.fromHtml(my_text_start+dmrus+dmukr+den+my_text_end));
            xu_cancel_button.setText(Html.fromHtml(my_text_start+drus+my_text_end));
            xu_ok_button.setText(Html.fromHtml(my_text_start+dukr+my_text_end));

            xu_cancel_button.setOnClickListener(new View.OnClickListener(){
                public void onClick(View send_view){
                    try{

                        // The settings screen opens only on API 26 and up. On 23 to 25 the button
                        // just closes the dialog.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + Main.this.getPackageName()));
                            startActivityForResult(intent, 1);
                        }

                    } catch (Exception ec){}

                    myqq.dismiss();
                }
            }
            );

            xu_ok_button.setOnClickListener(new View.OnClickListener(){
                public void onClick(View send_view){
                    myqq.dismiss();
                }
            }
            );

            // A transparent window lets the themed background of the inflated view show as its own
            // shape.
            myqq.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            myqq.setCanceledOnTouchOutside(true);
            myqq.setView(myView);

            myqq.show();

        }

        return my_result;
    }


}
