package sss.taxi.myapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.util.Timer;
import java.util.TimerTask;

public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Static fields outlive any single activity instance and are shared by the timer tasks below.
     */
    public static GoogleMap map;

    public static Timer wait_timer;

    public static int wait_proc = 0;
    public static int wait_count = 0;
    public static int wait_now = 0;

    public static Timer swipe_timer;
    public static int swipe_count = 0;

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

    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        TextView title;
        RelativeLayout rl;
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

    /**
     * Runs on the Timer's own thread, not the UI thread, and updates the static wait counters on
     * each tick.
     */
    private static class WAIT_TIMER extends TimerTask {
        final public void run () {
            try {
                wait_now = wait_now + 1;

                try {
                    // Integer percentage, truncated: with wait_count 60 and wait_now 15 this gives
                    // 25. When wait_count is 0 the division is skipped and wait_proc keeps its old
                    // value.
                    if (wait_count > 0 )
                        wait_proc = wait_now * 100 / wait_count;
                }
                catch (Exception ex) {

                }

                // With wait_count 0 or below, the first tick already finishes. wait_now is not
                // reset here, so it must be reset before the timer is started again.
                if (wait_now >= wait_count) {
                    if (wait_timer != null) {
                        // Cancelling from inside its own task lets this run finish but stops
                        // further runs. The field is cleared before finish_wait is sent so a new
                        // wait can start.
                        wait_timer.cancel();
                        wait_timer = null;
                    }
                    send_cmd_wait("finish_wait");
                }
                else send_cmd_wait("update_wait");
            }
            catch (Exception ex) {

            }
        }
    }

    /**
     * Never cancels itself. It sends update_path on every tick until the owning Timer is
     * cancelled.
     */
    private static class PATH_TIMER extends TimerTask {
        final public void run () {
            try {
                send_cmd_path("update_path");
            }
            catch (Exception ex) {

            }
        }
    }

    private static class SWIPE_TIMER extends TimerTask {
        final public void run () {
            try {
                swipe_count++;
                // swipe_count starts at 0 and is raised first, so ticks 1 to 34 each send a swipe.
                // Tick 35 stops the timer.
                if (swipe_count< 35) send_cmd_swipe("<cmd>swipe</cmd>");
                else {
                    if (swipe_timer != null) {
                        swipe_timer.cancel ();
                        swipe_timer = null;
                        // The count is reset only when a timer is still set. If swipe_timer was
                        // cleared elsewhere, swipe_count stays at 35 or more, and later ticks send
                        // nothing.
                        swipe_count = 0;
                    }
                }
            }
            catch (Exception ignored) {

            }
        }
    }

    public static boolean isMiUi() {

        // Returns true on every device.
        return true;

    }
}
