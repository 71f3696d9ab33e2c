package sss.taxi.myapplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Timer;
import java.util.TimerTask;

public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static int zakaz_partner = 0;
    
    public static ImageView b_yes_new;
    public static ProgressBar b_prog;
    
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
    }

    private static class SWIPE_TIMER extends TimerTask {
        public void run() {
            try {
                // Ticks 1 to 34 each send a swipe, so there are 34 sends. The first comes after
                // the start delay s and the last about 825 ms later, at 25 ms spacing.
                swipe_count++;

                // sends the swipe command on each tick until 35 ticks have passed
                if (swipe_count<35)
                    send_cmd_swipe("<cmd>swipe</cmd>");
                else {
                    if (swipe_timer!=null) {
                        swipe_timer.cancel();
                        swipe_timer=null;
                        // Resetting the count here lets a later start_swipe_timer begin from zero
                        // even without a stop call.
                        swipe_count = 0;
                    }
                }
            }

            catch (Exception e) {
            } // catch
        } // run
    } // SWIPE_TIMER
        
    private static class WAIT_TIMER extends TimerTask {
        public void run() {
            try {
                wait_now++;

                try {
                    if (wait_count > 0) {
                        // wait_count must be positive for a percentage. For example, wait_now 50
                        // of wait_count 200 gives 25. Integer division truncates.
                        wait_proc = (wait_now * 100 / wait_count);
                    }
                } catch (Exception e) {
                }
                // If wait_count is zero or negative, the first tick already finishes. The timer is
                // cancelled before finish_wait is sent so no later tick sends update_wait.
                if (wait_now >= wait_count) {
                    if (wait_timer!=null) {
                        wait_timer.cancel();
                        wait_timer=null;
                    }
                    send_cmd_wait("finish_wait");
                } else
                    send_cmd_wait("update_wait");
            }

            catch (Exception e) {
            } // catch
        } // run
    } // WAIT_TIMER
    
    public void play_vibrate_now() {
        try {
            ((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate( 50 );
        } catch (Exception e) {
        }
    }
    
}
