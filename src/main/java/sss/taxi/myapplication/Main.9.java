package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity that also owns app-wide static state shared by its timer threads and dialogs: position,
 * speed, order and car status, the waiting, traffic and rental counters, the media players and
 * theme colours.
 */
public class Main extends FragmentActivity  implements OnMapReadyCallback {

    public static int my_lang; //0-ru, 1-ua, 2-en

    public static Timer location_timer, position_timer, prostoy_timer;

    private LOCATION_TIMER LOCATION_TIMER_FUNC;

    public static double lon_pos;
    public static double lat_pos;
    public static double my_lat;
    public static double my_lon;
    public static double gps_speed;
    public static int gps_orenda;
    public static int gps_prostoy;
    public static int gps_probki;

    public static int Theme_Day;

    //gps
    public static int gps_zakaz_status;
    public static int gps_car_status;

    //prostoy
    public static int wait_prostoy_main;
    public static int wait_prostoy_now;
    public static int wait_probki_main;
    public static int wait_probki_now;
    public static double gps_probki_from;
    public static double gps_probki_to;
    public static int gps_prostoy_old;
    public static double gps_probki_one_summa;
    public static boolean prostoy_stop;

    //gps orenda
    public static double gps_orenda_one_summa;

    public static ImageView dialog_image;

    //help button
    ImageView image;

    //player
    public static MediaPlayer player;
    public static MediaPlayer main_player;
    public static int play_waiting_status;
    public static int play_prostoy_count;
    public static float media_volume_level;

    public static float theme_elevation;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int theme_button_active_fon;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;

/////////////////////////////////////////////////////////////////////////////////////

    public void show_car_help(){
        AlertDialog alertDialog = new AlertDialog.Builder(Main.this).create();
        View convertView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        // Only theme values 1 to 3 set a background. Any other value keeps the layout default.
        if (Theme_Day==1)convertView.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day==2)convertView.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day==3)convertView.setBackgroundResource(R.drawable.test_night);
        Button btn_yes = (Button)convertView.findViewById(R.id.button_yes);
        Button btn_no = (Button)convertView.findViewById(R.id.button_no);
        btn_yes.setBackgroundResource(theme_button_active_color);
        btn_yes.setTextColor(theme_button_active_text);
        btn_no.setBackgroundResource(theme_button_cancel_color);
        btn_no.setTextColor(theme_button_cancel_text);

        try {
            btn_yes.setElevation(theme_elevation);
            btn_no.setElevation(theme_elevation);
            // A null StateListAnimator drops the default press animation, so the fixed elevation
            // set above is kept.
            btn_yes.setStateListAnimator(null);
            btn_no.setStateListAnimator(null);
        }catch (Exception e){}

        // dialog_image is static, so whichever dialog was opened last owns it.
        dialog_image = (ImageView)convertView.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        // The image stays hidden until after show() and is made visible at the end of this method.
        dialog_image.setVisibility(View.GONE);
        dialog_image.setBackgroundResource(theme_button_active_fon);

        TextView t2  = (TextView)convertView.findViewById(R.id.message);
        TextView t1  = (TextView)convertView.findViewById(R.id.title);

        if (Theme_Day==1){t1.setTextColor(theme_text_color_day);t2.setTextColor(theme_text_color_day);}
        if (Theme_Day==2){t1.setTextColor(theme_text_color_day);t2.setTextColor(theme_text_color_day);}
        if (Theme_Day==3){t1.setTextColor(theme_text_color_night);t2.setTextColor(theme_text_color_night);}

        String dialog_text = "", dialog_title = "", dialog_yes = "", dialog_no = "";

        // For a my_lang outside 0 to 2 every text stays empty.
        if (my_lang==0) {
            dialog_text = "Вам срочно нужна помощь?<br>К Вам будут направлены ближайшие водители?";
            dialog_title = "Подтверждение";
            dialog_yes = "Да";
            dialog_no = "X";
        }

        if (my_lang==1) {
            dialog_text = "Вам терміново потрібна допомога?<br>До Вас будуть направлені найближчі водії?";
            dialog_title = "Підтвердження";
            dialog_yes = "Так";
            dialog_no = "X";
        }

        if (my_lang==2) {
            dialog_text = "Do you need help urgently?<br>Will the nearest drivers be sent to you?";
            dialog_title = "Confirmation";
            dialog_yes = "Yes";
            dialog_no = "X";
        }

        // fromHtml is needed so the <br> in the message becomes a line break.
        t1.setText(Html.fromHtml(dialog_title));
        t2.setText(Html.fromHtml(dialog_text));
        btn_yes.setText(dialog_yes);
        btn_no.setText(dialog_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at the moment of the click, not when the dialog opened.
                String lat_msg = Double.toString(lat_pos);
                String lon_msg = Double.toString(lon_pos);
                // Format: car_help|lat|lon| with a trailing pipe.
                String msg = "car_help|"+lat_msg+"|"+lon_msg+"|";
                send_cmd(msg);
                alertDialog.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {alertDialog.dismiss();
            }
        });
        // A transparent window background lets the inflated layout's themed background show
        // without the default frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(convertView);
        alertDialog.show();
        dialog_image.setVisibility(View.VISIBLE);
        start_check_timer();
    }

/////////////////////////////////////////////////////////////////////////////////////

    public void show_taksometr(String gps_txt){
        try {
            // The taximeter may open only when the order status is 0 or 8. Any other status shows
            // the notice instead.
            if (gps_zakaz_status==0 || gps_zakaz_status==8) {
                Intent intent = new Intent(Main.this, Taksometr.class);
                // The GPS text is handed over as the "gps_data" extra.
                intent.putExtra("gps_data", gps_txt);
                startActivity(intent);
            }else{
                if (my_lang==0) show_msg("","На заказе таксометр недоступен.");
                if (my_lang==1) show_msg("","На замовленні таксометр недоступний.");
                if (my_lang==2) show_msg("","Taximeter is not available when ordering");
            }

        }catch(Exception e){}
    }

    /**
     * Same dialog as the help request. Yes asks for an order at the current position as
     * car_create_zakaz|lat|lon|.
     */
    public void show_create_order(){
        AlertDialog alertDialog = new AlertDialog.Builder(Main.this).create();
        View convertView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        if (Theme_Day==1)convertView.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day==2)convertView.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day==3)convertView.setBackgroundResource(R.drawable.test_night);
        Button btn_yes = (Button)convertView.findViewById(R.id.button_yes);
        Button btn_no = (Button)convertView.findViewById(R.id.button_no);
        btn_yes.setBackgroundResource(theme_button_active_color);
        btn_yes.setTextColor(theme_button_active_text);
        btn_no.setBackgroundResource(theme_button_cancel_color);
        btn_no.setTextColor(theme_button_cancel_text);
        try {
            btn_yes.setElevation(theme_elevation);
            btn_no.setElevation(theme_elevation);
            btn_yes.setStateListAnimator(null);
            btn_no.setStateListAnimator(null);
        }catch (Exception e){}
        dialog_image = (ImageView)convertView.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView t2  = (TextView)convertView.findViewById(R.id.message);
        TextView t1  = (TextView)convertView.findViewById(R.id.title);

        if (Theme_Day==1){t1.setTextColor(theme_text_color_day);t2.setTextColor(theme_text_color_day);}
        if (Theme_Day==2){t1.setTextColor(theme_text_color_day);t2.setTextColor(theme_text_color_day);}
        if (Theme_Day==3){t1.setTextColor(theme_text_color_night);t2.setTextColor(theme_text_color_night);}

        String dialog_text = "", dialog_title = "", dialog_yes = "", dialog_no = "";

        if (my_lang==0) {
            dialog_text = "Будет создан заказ по вашему местоположению и вы будете автоматически назначены" +
                    " на данный заказ?";
            dialog_title = "Подтверждение";
            dialog_yes = "Да";
            dialog_no = "X";
        }

        if (my_lang==1) {
            dialog_text = "Буде створено замовлення по вашому розташуванню і ви будете автоматично" +
                    " призначені на дане замовлення?";
            dialog_title = "Підтвердження";
            dialog_yes = "Так";
            dialog_no = "X";
        }

        if (my_lang==2) {
            dialog_text = "Will an order be created for your location and you will be" +
                    " automatically assigned to that order?";
            dialog_title = "Confirmation";
            dialog_yes = "Yes";
            dialog_no = "X";
        }

        t1.setText(Html.fromHtml(dialog_title));
        t2.setText(Html.fromHtml(dialog_text));
        btn_yes.setText(dialog_yes);
        btn_no.setText(dialog_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat_msg = Double.toString(lat_pos);
                String lon_msg = Double.toString(lon_pos);
                String msg = "car_create_zakaz|"+lat_msg+"|"+lon_msg+"|";
                send_cmd(msg);
                alertDialog.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(convertView);
        alertDialog.show();
        dialog_image.setVisibility(View.VISIBLE);
        start_check_timer();
    }

/////////////////////////////////////////////////////////////////////////////////////
    private class LOCATION_TIMER extends TimerTask{
        @Override
        public final void run() {
            try {
                send_cmd_location("<cmd>location</cmd>");
            } catch (Exception e) {}
        }
    }

/////////////////////////////////////////////////////////////////////////////////////

    public void location_start(){
        try {
            if (location_timer!=null) {location_timer.cancel();location_timer = null;}
            location_timer = new Timer();
            LOCATION_TIMER_FUNC = new LOCATION_TIMER();
            location_timer.schedule(LOCATION_TIMER_FUNC, 0, 1000);
        }catch (Exception e){}
    }

    public static void location_stop(){
        try {
            if (location_timer!=null) {location_timer.cancel();location_timer = null;}
        }catch (Exception e){}
    }

    /**
     * Per-second tick that advances the waiting, rental and traffic counters. Any running tick is
     * cancelled first so only one timer updates the counters.
     */
    public static void prostoy_start(){
        try {
            prostoy_stop();
            prostoy_timer = new Timer();
            // Starts immediately and repeats every 1000 ms. Every counter above treats one tick as
            // one second.
            prostoy_timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // No counter advances until both coordinates are positive. Zero or
                        // negative values, including a missing fix, skip the whole tick.
                        if (my_lat>0&&my_lon>0) {

                            // Any speed above 5 restarts the grace countdown, so a short stop
                            // after moving must outlast it again before waiting is credited.
                            if (gps_speed>5 && wait_prostoy_main>0) wait_prostoy_now = wait_prostoy_main;

                                //prostoy
                            if (gps_speed<=5) {
                                // This reads the boolean flag of the same name, not the static
                                // method prostoy_stop(). While the flag is true the counter is
                                // frozen, not reset.
                                if (prostoy_stop==false) {
                                    if(wait_prostoy_main>0) {
                                        // Waiting grace period: the countdown is decremented
                                        // first, then checked. With wait_prostoy_main = 3 and a
                                        // fresh countdown of 3, the 1st slow second credits
                                        // nothing, the 2nd credits all 3 at once, and each later
                                        // second adds 1.
                                        if (wait_prostoy_now>0) wait_prostoy_now = wait_prostoy_now - 1;
                                        // If speed never rose above 5 the countdown may still be
                                        // 0, so waiting counts from the first slow second with no
                                        // grace.
                                        if (wait_prostoy_now==0) gps_prostoy = gps_prostoy + 1;
                                        else
                                        if (wait_prostoy_now==1) gps_prostoy = gps_prostoy + wait_prostoy_main;
                                    }else{
                                        gps_prostoy = gps_prostoy + 1;
                                    }
                                }else{
                                    gps_prostoy = gps_prostoy + 0;
                                }
                                try {
                                    // Keeps the highest whole minute of waiting reached so far. It
                                    // only ever increases, e.g. 125 s gives 2.
                                    if (gps_prostoy > 0 && (int) (gps_prostoy / 60) > gps_prostoy_old) {
                                        gps_prostoy_old = (int) (gps_prostoy / 60);
                                    }
                                }catch(Exception e){}
                            }

                            //orenda
                            if (gps_orenda_one_summa>0) gps_orenda = gps_orenda + 1;

                            //probki
                            if (gps_probki_one_summa>0) {
                                // The traffic band is inclusive at both ends. It uses the same
                                // grace scheme as waiting, counting down and then crediting
                                // wait_probki_main at once.
                                if (gps_speed>=gps_probki_from && gps_speed<=gps_probki_to) {
                                    if(wait_probki_main>0) {
                                        if (wait_probki_now>0) wait_probki_now = wait_probki_now - 1;
                                        if (wait_probki_now==0) gps_probki = gps_probki + 1;
                                        else
                                        if (wait_probki_now==1) gps_probki = gps_probki + wait_probki_main;
                                    }else{
                                        gps_probki = gps_probki + 1;
                                    }
                                }else{
                                    // Leaving the band restarts the traffic grace only when a
                                    // grace period is configured.
                                    if (wait_probki_main > 0) {
                                        wait_probki_now = wait_probki_main;
                                    }
                                }
                            }

                            //player_waiting
                            if (play_waiting_status == 1) {
                                // The waiting clip plays once per new whole minute. At 120 s
                                // play_prostoy_count becomes 2, and seconds 121 to 179 play
                                // nothing more.
                                if (gps_prostoy > 0 && (int) (gps_prostoy / 60) > 0
                                        && (int) (gps_prostoy / 60) != play_prostoy_count) {
                                    play_prostoy_count = (int) (gps_prostoy / 60);
                                    set_time_play(play_prostoy_count,1);
                                }
                            }
                        }
                    }catch(Exception e){}
                }
            }, 0, 1000);
        } catch (Exception e) {}
    }

    public static void prostoy_stop(){
        try {
            if (prostoy_timer!=null) {prostoy_timer.cancel();prostoy_timer = null;}
        }catch (Exception e){}
    }


    /**
     * Reports position every 5 s. The previous timer is always cancelled first so two reporters
     * never run at once.
     */
    public static void gps_start(){
        try {
            gps_stop();
        }catch (Exception e){}
        try {
                position_timer = new Timer();
                position_timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Nothing is sent until both coordinates are positive.
                        if (lat_pos>0&&lon_pos>0) {
                            String lat_msg = Double.toString(lat_pos);
                            String lon_msg = Double.toString(lon_pos);
                            String speed_msg = Integer.toString((int)gps_speed);
                            String gps_car_status_msg = Integer.toString(gps_car_status);
                            String gps_zakaz_status_msg = Integer.toString(gps_zakaz_status);
                            // Message fields are pipe-separated: lat|lon|speed|car status|order
                            // status. Speed is truncated to whole units, and unlike car_help there
                            // is no trailing pipe.
                            String msg = "gps_pos|"+lat_msg+"|"+lon_msg+"|"+speed_msg+"|"+gps_car_status_msg+"|"+gps_zakaz_status_msg;
                            send_cmd(msg);
                        }
                    }
                }, 0, 5000);
        }catch (Exception e){}
    }

    public static void gps_stop(){
        try {
            if (position_timer!=null) {position_timer.cancel();position_timer = null;}
        }catch (Exception e){}
    }

    /**
     * Only one main_player exists: the previous one is stopped and released before a new clip is
     * created.
     */
    public void play_zakaz_close() {
        try {
            if (main_player != null) {
                main_player.stop();
                main_player.release();
                main_player = null;
            }
            // Only languages 0 and 1 have a clip. For any other value main_player stays null, the
            // setVolume call throws, and the catch ends the method with nothing played.
            if (my_lang == 0) main_player = MediaPlayer.create(this, R.raw.zakaz_close_ru);
            if (my_lang == 1) main_player = MediaPlayer.create(this, R.raw.zakaz_close_ua);
            main_player.setVolume(media_volume_level, media_volume_level);
            main_player.start();
        }catch(Exception e){}}

    public void play_zakaz_cancel(){
        try {
            if (main_player != null) {
                main_player.stop();
                main_player.release();
                main_player = null;
            }
            if (my_lang == 0) main_player = MediaPlayer.create(this, R.raw.zakaz_cancel_ru);
            if (my_lang == 1) main_player = MediaPlayer.create(this, R.raw.zakaz_cancel_ua);
            main_player.setVolume(media_volume_level, media_volume_level);
            main_player.start();
        }catch(Exception e){}}

    public void play_complete(){
        try {
            if (main_player != null) {
                main_player.stop();
                main_player.release();
                main_player = null;
            }
            main_player = MediaPlayer.create(this, R.raw.complete);
            main_player.setVolume(media_volume_level, media_volume_level);
            main_player.start();
        }catch(Exception e){}}

    public void play_alarm(){
        try {
            if (main_player != null) {
                main_player.stop();
                main_player.release();
                main_player = null;
            }
            main_player = MediaPlayer.create(this, R.raw.alarm);
            main_player.setVolume(media_volume_level, media_volume_level);
            main_player.start();
        }catch(Exception e){}}

    /**
     * Formats seconds as minutes:seconds, each part padded to two digits. Despite the names, secs
     * holds minutes and mins holds seconds. 125 gives "02:05", and 6000 or more gives a
     * three-digit first part.
     */
    public static String correct_time(Integer time_sec) {
        String str_secs ="";
        try {
            Integer time_sec2 =  (int)time_sec;

            int secs = (int) time_sec2 / 60;
            int mins = (int) time_sec2 % 60;

            String str_mins = "";
            if (mins<=9) str_mins = "0"+Integer.toString(mins); else str_mins = Integer.toString(mins);
            if (secs<=9) str_secs = "0"+Integer.toString(secs); else str_secs = Integer.toString(secs);
            String s = str_secs+":"+str_mins;
            return s;
        }catch(Exception e) {return str_secs;}
    }

}
