/*
 * Shows a full-screen info activity with two HTML text blocks, one button and a frame-by-frame
 * animated image, and can stop FloatingFaceBubbleService and end the whole process. Static
 * java.util.Timer objects tick on their own background threads and, through send_cmd_image, post
 * short <cmd>…</cmd> strings to main_handler, which onCreate builds on the UI thread. The handler
 * reads the matching static counter and swaps the drawable. Main.dialog_info_type picks which
 * animation starts: wait loops without end, while lock and delete play once and stop themselves.
 * All state is static and shared with Main, which supplies theme, language, screen type, texts and
 * flags.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class DialogInfo extends Activity {

    /**
     * Single holder for the last message built by send_cmd_image; each timer thread overwrites it
     * just before sending.
     */
    public static Message sms_message;
    /**
     * Created in onCreate on the UI thread, so its handleMessage runs there; timer threads reach
     * the views only through it. It is null until the first onCreate and is replaced by each later
     * onCreate.
     */
    public static Handler main_handler;
    public static Message main_message;

    /**
     * At most one player is kept: play_sound and player_stop stop and release the previous one
     * before dropping the reference.
     */
    public static MediaPlayer main_player;

    /**
     * lock_timer, delete_timer and wait_timer are replaced rather than reused, because a cancelled
     * java.util.Timer cannot schedule again; every start method therefore builds a new Timer and a
     * new task.
     */
    public static Timer lock_timer;
    /**
     * Restarts the lock animation every 10 seconds by calling start_lock_timer from its own
     * thread.
     */
    public static Timer lock_repeat_timer;
    public static LOCK_TIMER LOCK_TIMER_FUNC;
    public static LOCK_REPEAT_TIMER LOCK_REPEAT_TIMER_FUNC;

    /**
     * Drives the one-shot delete animation at 30 ms per frame.
     */
    public static Timer delete_timer;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    /**
     * Current delete frame, 1 to 33; reset to 1 by both start_delete_timer and stop_delete_timer.
     */
    public static int delete_timer_count = 1;

    /**
     * Drives the looping wait animation at 100 ms per frame.
     */
    public static Timer wait_timer;
    public static WAIT_TIMER WAIT_TIMER_FUNC;
    /**
     * Current wait frame; WAIT_TIMER counts it 1 to 28 and wraps back to 1.
     */
    public static int wait_timer_count = 1;

    /**
     * Current lock frame, 1 to 45; handleMessage picks regsat_lock_N from it and both lock start
     * and stop reset it to 1.
     */
    public static int lock_timer_count = 1;
    public static int sms_timer_count;
    public static int prog_timer_count;

    public static RelativeLayout Dialog_Info_Form;
    public static Button dialog_button;
    public static Button dialog_info1;
    public static Button dialog_info2;
    public static ImageView dialog_image;

    public static int prog_color_blue_day = Color.rgb(60,129,246);
    public static int prog_color_red_day = Color.rgb(201,0,0);

    public static int delete_account_id = 0;

    public static boolean facebook;

    /**
     * Request code compared in onActivityResult.
     */
    public static int RC_HINT = 1;

    /**
     * True from onStart or onResume until onStop, so while the activity is visible; mirrored into
     * Main.module_dialog_active.
     */
    public static boolean active = false;

    /**
     * The flags are raised here and in onResume and lowered only in onStop, so a mere pause, such
     * as a dialog over this screen, leaves them true.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        active = true;
        Main.module_dialog_active = true;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        active = false;
        Main.module_dialog_active = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        active = true;
        Main.module_dialog_active = true;
    }

//=============
    public void play_sound(String fileName)
    {
        // Releasing the old player first means a new sound cuts off one still playing instead of
        // overlapping it. The file name is looked up as a raw resource of this package at run
        // time, so play_sound("beep") would resolve R.raw.beep; a name with no such resource
        // resolves to id 0.
        if (main_player != null) {
            main_player.stop();
            main_player.release();
            main_player = null;
        }
        main_player = MediaPlayer.create(this, getResources().
                getIdentifier(fileName, "raw", getPackageName()));
        main_player.start();
    }

//==============
    public static void player_stop()
    {
        // Static so code without an activity instance can silence the sound; when nothing plays
        // the null check makes this do nothing.
        if (main_player != null) {
            main_player.stop();
            main_player.release();
            main_player = null;
        }
    }

//==============
    public void vibrate_now()
    {
        // One-second vibration; any failure, for example a null vibrator service, is swallowed so
        // onCreate carries on.
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        }
        catch (Exception ignored){}
    }
//=============
    public static void send_cmd_image(String in_cmd)
    {
        // Wraps the command as a message with what = 1 and the string as obj and queues it on
        // main_handler, handing it from the timer thread to the UI thread. If main_handler is
        // still null the exception is dropped and that frame is lost.
        try {
            sms_message = main_handler.obtainMessage(1, in_cmd);
            main_handler.sendMessage(sms_message);
        }
        catch (Exception ignored){}
    }

//=============
    public static void start_lock_timer()
    {
        // Cancelling any running lock timer before creating a new one keeps two timers from
        // advancing lock_timer_count together; the count restarts at frame 1 and ticks begin at
        // once, every 35 ms.
        try {
            if (lock_timer != null)
            {
                lock_timer.cancel();
                lock_timer = null;
            }
            lock_timer_count = 1;
            lock_timer = new Timer();
            LOCK_TIMER_FUNC = new LOCK_TIMER();
            lock_timer.schedule(LOCK_TIMER_FUNC,0,35);
        }
        catch (Exception ignored){}
    }

    /**
     * Static and callable from any thread; LOCK_TIMER calls it from inside its own run, which
     * works because Timer.cancel lets the running task finish.
     */
    public static void stop_lock_timer()
    {
        try {
            if (lock_timer != null)
            {
                lock_timer.cancel();
                lock_timer = null;
            }
            lock_timer_count = 1;
        }
        catch (Exception ignored){}
    }

    /**
     * Each tick with the count below 45 posts lock_image and advances the count; the tick that
     * brings it to 45 also posts lock_finish and stops. Starting at 1 that gives 44 ticks, the
     * last at 43 × 35 = 1505 ms after the start.
     */
    private static class LOCK_TIMER extends TimerTask {
        public final void run() {
            try {
                if (lock_timer_count != 45) {
                    send_cmd_image("<cmd>lock_image</cmd>");
                    lock_timer_count = lock_timer_count + 1;
                }
                // A separate if, not an else: it fires in the same tick that raised the count to
                // 45.
                if (lock_timer_count == 45) {
                    send_cmd_image("<cmd>lock_finish</cmd>");
                    stop_lock_timer();
                }
            } catch (Exception ignored) {
            }
        }
    }

//=============
    public static void start_delete_timer()
    {
        // Same pattern as start_lock_timer, with 30 ms per frame and the delete counter.
        try {
            if (delete_timer != null)
            {
                delete_timer.cancel();
                delete_timer = null;
            }
            delete_timer_count = 1;
            delete_timer = new Timer();
            DELETE_TIMER_FUNC = new DELETE_TIMER();
            delete_timer.schedule(DELETE_TIMER_FUNC,0,30);
        }
        catch (Exception ignored){}
    }

    /**
     * Counterpart of stop_lock_timer for the delete animation, also called from its own task.
     */
    public static void stop_delete_timer()
    {
        try {
            if (delete_timer != null)
            {
                delete_timer.cancel();
                delete_timer = null;
            }
            delete_timer_count = 1;
        }
        catch (Exception ignored){}
    }

    /**
     * Counts 1 to 33: 32 ticks post delete_image_load, and the 32nd also posts delete_image_stop
     * and cancels, 31 × 30 = 930 ms after the start.
     */
    private static class DELETE_TIMER extends TimerTask {
        public final void run() {
            try {
                if (delete_timer_count != 33) {
                    send_cmd_image("<cmd>delete_image_load</cmd>");
                    delete_timer_count = delete_timer_count + 1;
                }
                // Checked after the increment so the last load tick also ends the run.
                if (delete_timer_count == 33) {
                    send_cmd_image("<cmd>delete_image_stop</cmd>");
                    stop_delete_timer();
                }
            } catch (Exception ignored) {
            }
        }
    }

//===============
    public static void start_lock_repeat_timer()
    {
        // This timer has no counter and never stops itself: it first runs after 10 s and then
        // every 10 s, each time restarting the lock animation from frame 1, until
        // stop_lock_repeat_timer, the close command or dialog_button_click cancels it.
        try {
            if (lock_repeat_timer != null)
            {
                lock_repeat_timer.cancel();
                lock_repeat_timer = null;
            }
            lock_repeat_timer = new Timer();
            LOCK_REPEAT_TIMER_FUNC = new LOCK_REPEAT_TIMER();
            lock_repeat_timer.schedule(LOCK_REPEAT_TIMER_FUNC,10000,10000);
        }
        catch (Exception ignored){}
    }

    /**
     * Only cancels; there is no counter to reset.
     */
    public static void stop_lock_repeat_timer()
    {
        try {
            if (lock_repeat_timer != null)
            {
                lock_repeat_timer.cancel();
                lock_repeat_timer = null;
            }
        }
        catch (Exception ignored){}
    }

    /**
     * Runs on lock_repeat_timer's thread; start_lock_timer only schedules a new Timer, so this
     * tick returns at once.
     */
    private static class LOCK_REPEAT_TIMER extends TimerTask {
        public final void run() {
            try {
                start_lock_timer();
            } catch (Exception ignored) {}
        }
    }

//=================
    public static void start_wait_timer()
    {
        // Ticks every 100 ms from now with no end; only stop_wait_timer, the close command or
        // dialog_button_click halt it.
        try {
            if (wait_timer != null)
            {
                wait_timer.cancel();
                wait_timer = null;
            }
            wait_timer_count = 1;
            wait_timer = new Timer();
            WAIT_TIMER_FUNC = new WAIT_TIMER();
            wait_timer.schedule(WAIT_TIMER_FUNC,0,100);
        }
        catch (Exception ignored){}
    }

    /**
     * Also resets the count so the next start shows frame 1.
     */
    public static void stop_wait_timer()
    {
        try {
            if (wait_timer != null)
            {
                wait_timer.cancel();
                wait_timer = null;
            }
            wait_timer_count = 1;
        }
        catch (Exception ignored){}
    }

    /**
     * Posts wait_image on every tick, then advances the count 1 → 28 and wraps to 1, a 28-tick
     * cycle of 2.8 s. handleMessage has frames only for 1 to 27, so a message handled while the
     * count is 28 leaves the current frame showing.
     */
    private static class WAIT_TIMER extends TimerTask {
        public final void run() {
            try {
                send_cmd_image("<cmd>wait_image</cmd>");
                if (wait_timer_count == 28) {
                    wait_timer_count = 1;
                } else {
                    wait_timer_count = wait_timer_count + 1;
                }
            } catch (Exception ignored) {}
        }
    }

//===============
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Orientation is requested before super.onCreate and setContentView; Main.my_screen_type 0
        // follows the sensor, 1 locks portrait, 2 locks landscape, and any other value leaves the
        // orientation as it is.
        try {
            if (Main.my_screen_type == 0) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); }
            if (Main.my_screen_type == 1) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
            if (Main.my_screen_type == 2) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); }
        }
        catch (Exception ignored){}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_info);

        //keep on
        try {
            // Keeps the display on while this window is shown, so the animation stays visible
            // without touch.
            Window notice = getWindow();
            notice.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        catch (Exception ignored){}

        //top global
        try {
            // The call may throw on some platform levels; the catch lets the rest of onCreate run.
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }
        catch (Exception ignored){}

        // View references go into static fields so the static timer code and the handler can reach
        // them.
        Dialog_Info_Form = (RelativeLayout) findViewById(R.id.Dialog_Info_Form);
        dialog_info1 = (Button)findViewById(R.id.dialog_info1);
        dialog_info2 = (Button)findViewById(R.id.dialog_info2);
        dialog_image = (ImageView)findViewById(R.id.dialog_image);

        dialog_button = (Button)findViewById(R.id.dialog_button);

//==============
        if (Main.Theme_Day == 1)
        {
            // Themes 1 and 2 differ only in the form background; theme 3 also switches the info
            // text to the night colour. Any other Theme_Day keeps the layout's own colours.
            Dialog_Info_Form.setBackgroundColor(Main.theme_fon_color_day);
            dialog_info1.setBackgroundResource(R.drawable.button_empty_day);
            dialog_info2.setBackgroundResource(R.drawable.button_empty_day);
            dialog_button.setBackgroundResource(Main.theme_button_active_color);
            dialog_button.setTextColor(Main.theme_button_active_text);
            dialog_info1.setTextColor(Main.theme_text_color_day);
            dialog_info2.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 2)
        {
            Dialog_Info_Form.setBackgroundColor(Main.theme_fon_color_center);
            dialog_info1.setBackgroundResource(R.drawable.button_empty_day);
            dialog_info2.setBackgroundResource(R.drawable.button_empty_day);
            dialog_button.setBackgroundResource(Main.theme_button_active_color);
            dialog_button.setTextColor(Main.theme_button_active_text);
            dialog_info1.setTextColor(Main.theme_text_color_day);
            dialog_info2.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 3)
        {
            Dialog_Info_Form.setBackgroundColor(Main.theme_fon_color_night);
            dialog_info1.setBackgroundResource(R.drawable.button_empty_day);
            dialog_info2.setBackgroundResource(R.drawable.button_empty_day);
            dialog_button.setBackgroundResource(Main.theme_button_active_color);
            dialog_button.setTextColor(Main.theme_button_active_text);
            dialog_info1.setTextColor(Main.theme_text_color_night);
            dialog_info2.setTextColor(Main.theme_text_color_night);
        }
//==============

        try {
            // Removes the pressed-state elevation animation; the catch lets the screen open where
            // the call is not available.
            dialog_button.setStateListAnimator(null);
        }
        catch (Exception ignored){}

        // Both info texts are parsed as HTML, so the Main strings may carry tags such as <b> or
        // <br>.
        dialog_info1.setText(Html.fromHtml(Main.dialog_info_message1));
        dialog_info2.setText(Html.fromHtml(Main.dialog_info_message2));

        dialog_button.setText(Main.dialog_info_button);

        try {
            // Asks for the soft keyboard to be shown when the window gets focus.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        catch (Exception ignored){}


        // Main.dialog_info_type picks the animation: 0 and 2 loop the wait frames, 1 plays the
        // lock frames once, 3 plays the delete frames once; any other value starts no timer and
        // sets no image. Each branch sets frame 1 directly so it shows before the first timer
        // message is handled.
        if (Main.dialog_info_type == 0)
        {
            dialog_image.setBackgroundResource(Main.theme_button_active_fon);
            dialog_image.setImageResource(R.drawable.regsat_wait_1);
            start_wait_timer();
        }

        // The lock and delete branches use the delete background instead of the normal active one.
        if (Main.dialog_info_type == 1)
        {
            dialog_image.setBackgroundResource(Main.theme_button_active_fon_delete);
            dialog_image.setImageResource(R.drawable.regsat_lock_1);
            start_lock_timer();
        }

        if (Main.dialog_info_type == 2)
        {
            dialog_image.setBackgroundResource(Main.theme_button_active_fon);
            dialog_image.setImageResource(R.drawable.regsat_wait_1);
            start_wait_timer();
        }

        if (Main.dialog_info_type == 3)
        {
            dialog_image.setBackgroundResource(Main.theme_button_active_fon_delete);
            dialog_image.setImageResource(R.drawable.regsat_delete_1);
            start_delete_timer();
        }


        vibrate_now();

        // Handler() with no Looper binds to the current thread's looper, the UI thread here, so
        // every view change below runs there. The timers were started above, before this
        // assignment, so their first posts may find a null main_handler and be dropped in
        // send_cmd_image.
        main_handler = new Handler() {
            @Override
            public void handleMessage(Message msg)
            {
                try {
                    // A null obj throws and is swallowed by the outer catch; an empty string is
                    // ignored.
                    String in_text = msg.obj.toString();
                    if (in_text.length() == 0) {
                        return;
                    }
                    // Each indexOf(x) == 0 test below is a prefix match, so any command beginning
                    // with close counts as close; the second get_xml call's result is not kept.
                    String in_cmd = Main.get_xml(in_text, "cmd");
                    Main.get_xml(in_text, "info");

                    // Close stops all four timers before finishing, so none of them keeps posting
                    // to this handler after the activity is gone.
                    if (in_cmd.indexOf("close") == 0) {
                        try {
                            stop_wait_timer();
                            stop_delete_timer();
                            stop_lock_timer();
                            stop_lock_repeat_timer();
                        } catch (Exception ignored) {}

                        try {
                            // There is no return after finish; the remaining tests still run but a
                            // close command matches none of them.
                            finish();
                        } catch (Exception ignored) {}
                    }

                    try {
                    // The frame is chosen from lock_timer_count as it stands when the UI thread
                    // handles the message, not as it was when the tick posted it; counts 1 to 45
                    // map to regsat_lock_1 to regsat_lock_45.
                    if (in_cmd.indexOf("lock_image") == 0) {
                        if (lock_timer_count == 1) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_1);
                        }

                        if (lock_timer_count == 2) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_2);
                        }

                        if (lock_timer_count == 3) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_3);
                        }

                        if (lock_timer_count == 4) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_4);
                        }

                        if (lock_timer_count == 5) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_5);
                        }

                        if (lock_timer_count == 6) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_6);
                        }

                        if (lock_timer_count == 7) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_7);
                        }

                        if (lock_timer_count == 8) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_8);
                        }

                        if (lock_timer_count == 9) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_9);
                        }

                        if (lock_timer_count == 10) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_10);
                        }

                        if (lock_timer_count == 11) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_11);
                        }

                        if (lock_timer_count == 12) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_12);
                        }

                        if (lock_timer_count == 13) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_13);
                        }

                        if (lock_timer_count == 14) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_14);
                        }

                        if (lock_timer_count == 15) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_15);
                        }

                        if (lock_timer_count == 16) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_16);
                        }

                        if (lock_timer_count == 17) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_17);
                        }

                        if (lock_timer_count == 18) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_18);
                        }

                        if (lock_timer_count == 19) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_19);
                        }

                        if (lock_timer_count == 20) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_20);
                        }

                        if (lock_timer_count == 21) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_21);
                        }

                        if (lock_timer_count == 22) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_22);
                        }

                        if (lock_timer_count == 23) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_23);
                        }

                        if (lock_timer_count == 24) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_24);
                        }

                        if (lock_timer_count == 25) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_25);
                        }

                        if (lock_timer_count == 26) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_26);
                        }

                        if (lock_timer_count == 27) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_27);
                        }

                        if (lock_timer_count == 28) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_28);
                        }

                        if (lock_timer_count == 29) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_29);
                        }

                        if (lock_timer_count == 30) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_30);
                        }

                        if (lock_timer_count == 31) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_31);
                        }

                        if (lock_timer_count == 32) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_32);
                        }

                        if (lock_timer_count == 33) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_33);
                        }

                        if (lock_timer_count == 34) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_34);
                        }

                        if (lock_timer_count == 35) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_35);
                        }

                        if (lock_timer_count == 36) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_36);
                        }

                        if (lock_timer_count == 37) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_37);
                        }

                        if (lock_timer_count == 38) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_38);
                        }

                        if (lock_timer_count == 39) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_39);
                        }

                        if (lock_timer_count == 40) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_40);
                        }

                        if (lock_timer_count == 41) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_41);
                        }

                        if (lock_timer_count == 42) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_42);
                        }

                        if (lock_timer_count == 43) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_43);
                        }

                        if (lock_timer_count == 44) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_44);
                        }

                        if (lock_timer_count == 45) {
                            dialog_image.setImageResource(R.drawable.regsat_lock_45);
                        }
                    }

                    // Stops the timer, already stopped by the tick that sent this, and pins the
                    // last frame whatever count the lock_image handling just read.
                    if (in_cmd.indexOf("lock_finish") == 0)
                    {
                        stop_lock_timer();
                        dialog_image.setImageResource(R.drawable.regsat_lock_45);
                    }

                    //==========
                    if (in_cmd.indexOf("wait_image") == 0) {
                        // Same mapping for the wait loop, counts 1 to 27 to regsat_wait_1 to
                        // regsat_wait_27.
                        if (wait_timer_count == 1) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_1);
                        }

                        if (wait_timer_count == 2) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_2);
                        }
                        if (wait_timer_count == 3) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_3);
                        }
                        if (wait_timer_count == 4) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_4);
                        }
                        if (wait_timer_count == 5) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_5);
                        }
                        if (wait_timer_count == 6) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_6);
                        }
                        if (wait_timer_count == 7) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_7);
                        }
                        if (wait_timer_count == 8) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_8);
                        }
                        if (wait_timer_count == 9) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_9);
                        }
                        if (wait_timer_count == 10) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_10);
                        }
                        if (wait_timer_count == 11) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_11);
                        }
                        if (wait_timer_count == 12) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_12);
                        }
                        if (wait_timer_count == 13) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_13);
                        }
                        if (wait_timer_count == 14) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_14);
                        }
                        if (wait_timer_count == 15) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_15);
                        }
                        if (wait_timer_count == 16) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_16);
                        }
                        if (wait_timer_count == 17) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_17);
                        }
                        if (wait_timer_count == 18) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_18);
                        }
                        if (wait_timer_count == 19) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_19);
                        }
                        if (wait_timer_count == 20) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_20);
                        }
                        if (wait_timer_count == 21) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_21);
                        }
                        if (wait_timer_count == 22) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_22);
                        }
                        if (wait_timer_count == 23) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_23);
                        }
                        if (wait_timer_count == 24) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_24);
                        }
                        if (wait_timer_count == 25) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_25);
                        }
                        if (wait_timer_count == 26) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_26);
                        }
                        if (wait_timer_count == 27) {
                            dialog_image.setImageResource(R.drawable.regsat_wait_27);
                        }
                    }
//===============
                        if (in_cmd.indexOf("delete_image_stop") == 0) {
                            // Pins the final delete frame, 33, once the run has ended.
                            stop_delete_timer();
                            dialog_image.setImageResource(R.drawable.regsat_delete_33);
                        }

                        //============
                        if (in_cmd.indexOf("delete_image_load") == 0)
                        {
                            // Counts 1 to 33 map to regsat_delete_1 to regsat_delete_33, read at
                            // handling time.
                            if (delete_timer_count == 1) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_1);
                            }
                            if (delete_timer_count == 2) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_2);
                            }
                            if (delete_timer_count == 3) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_3);
                            }
                            if (delete_timer_count == 4) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_4);
                            }
                            if (delete_timer_count == 5) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_5);
                            }
                            if (delete_timer_count == 6) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_6);
                            }
                            if (delete_timer_count == 7) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_7);
                            }
                            if (delete_timer_count == 8) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_8);
                            }
                            if (delete_timer_count == 9) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_9);
                            }
                            if (delete_timer_count == 10) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_10);
                            }
                            if (delete_timer_count == 11) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_11);
                            }
                            if (delete_timer_count == 12) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_12);
                            }
                            if (delete_timer_count == 13) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_13);
                            }
                            if (delete_timer_count == 14) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_14);
                            }
                            if (delete_timer_count == 15) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_15);
                            }
                            if (delete_timer_count == 16) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_16);
                            }
                            if (delete_timer_count == 17) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_17);
                            }
                            if (delete_timer_count == 18) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_18);
                            }
                            if (delete_timer_count == 19) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_19);
                            }
                            if (delete_timer_count == 20) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_20);
                            }
                            if (delete_timer_count == 21) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_21);
                            }
                            if (delete_timer_count == 22) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_22);
                            }
                            if (delete_timer_count == 23) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_23);
                            }
                            if (delete_timer_count == 24) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_24);
                            }
                            if (delete_timer_count == 25) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_25);
                            }
                            if (delete_timer_count == 26) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_26);
                            }
                            if (delete_timer_count == 27) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_27);
                            }
                            if (delete_timer_count == 28) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_28);
                            }
                            if (delete_timer_count == 29) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_29);
                            }
                            if (delete_timer_count == 30) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_30);
                            }
                            if (delete_timer_count == 31) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_31);
                            }
                            if (delete_timer_count == 32) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_32);
                            }
                            if (delete_timer_count == 33) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_33);
                            }
                        }
                    }
                    catch (Exception ignored){}
                }
                catch (Exception ignored){}
            }
        };
    }

//======================
    public void dialog_button_click(View v)
    {

        // When Main.my_service is 1, FloatingFaceBubbleService is stopped before the process ends
        // below.
        if (Main.my_service == 1)
        {
            stopService(new Intent(getApplicationContext(), FloatingFaceBubbleService.class));
        }

        try {
            // All four timers are cancelled first, each stop also resetting its own counter.
            stop_wait_timer();
            stop_delete_timer();
            stop_lock_timer();
            stop_lock_repeat_timer();
        }
        catch (Exception ignored){}


        // The task goes to the background and the activity finishes, then System.exit(0) ends the
        // whole process, with every other activity and timer in it.
        moveTaskToBack(true);
        finish();
        System.runFinalizersOnExit(true);
        System.exit(0);

    }

//==================
    public void b_add_click(View view)
    {

    }

    public void b_next_click(View view)
    {

    }

//===========
    @Override
    public void onBackPressed()
    {
        // Back never closes the screen directly; it opens the confirmation dialog from show_exit.
        show_exit();
    }

    public void show_exit()
    {
        // Builds a themed yes/no dialog from R.layout.dialog_layout; the view is attached just
        // before show.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View layout = getLayoutInflater().inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)layout.findViewById(R.id.diag_form);
        // Themes 1, 2 and 3 pick the test_day, test_center and test_night backgrounds; other
        // values keep the layout's background.
        if(Main.Theme_Day == 1){diag_form.setBackgroundResource(R.drawable.test_day);}
        if(Main.Theme_Day == 2){diag_form.setBackgroundResource(R.drawable.test_center);}
        if(Main.Theme_Day == 3){diag_form.setBackgroundResource(R.drawable.test_night);}

        // The local names cross the view ids: button_yes holds R.id.button_no and button_no holds
        // R.id.button_yes. The view held in button_no gets the active style and the close label
        // and exits; the one in button_yes gets the cancel style and the no label and only
        // dismisses.
        Button button_yes = (Button)layout.findViewById(R.id.button_no);
        Button button_no = (Button)layout.findViewById(R.id.button_yes);

        button_no.setBackgroundResource(Main.theme_button_active_color);
        button_no.setTextColor(Main.theme_button_active_text);
        button_yes.setBackgroundResource(Main.theme_button_cancel_color);
        button_yes.setTextColor(Main.theme_button_cancel_text);

        // Elevation and the animator removal may throw on some platform levels; the catch still
        // lets the dialog show.
        try {
            button_no.setElevation(Main.theme_elevation);
            button_yes.setElevation(Main.theme_elevation);
            button_no.setStateListAnimator(null);
            button_yes.setStateListAnimator(null);
        }
        catch (Exception ignored){}



        // Hides the image and title so only the message and the two buttons show.
        ImageView image = (ImageView)layout.findViewById(R.id.image);
        image.setImageResource(0);
        image.setVisibility(View.GONE);

        TextView message = (TextView)layout.findViewById(R.id.message);
        TextView title = (TextView)layout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        // Labels stay empty unless Main.my_lang is 0 (Russian), 1 (Ukrainian) or 2 (English).
        String close_text = "";
        String close_no = "";
        String message_info = "";

        if (Main.my_lang == 0)
        {
            close_text = "Закрыть";
            close_no = "Нет";
            message_info = "Закрыть приложение?";
        }

        if (Main.my_lang == 1)
        {
            close_text = "Закрити";
            close_no = "Ні";
            message_info = "Закрити додаток?";
        }

        if (Main.my_lang == 2)
        {
            close_text = "Close";
            close_no = "No";
            message_info = "To close the application?";
        }

        //==================
        if (Main.Theme_Day == 1)
        {
            // Text colours follow Theme_Day as in onCreate: 1 and 2 use the day colour, 3 the
            // night colour.
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 2)
        {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 3)
        {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }
        //==================

        message.setText(Html.fromHtml(message_info));
        button_no.setText(close_text);
        button_yes.setText(close_no);

        // Same exit path as dialog_button_click, stopping the service when Main.my_service is 1,
        // but without cancelling the timers first.
        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Main.my_service == 1)
                {
                    stopService(new Intent(getApplicationContext(), FloatingFaceBubbleService.class));
                }
                moveTaskToBack(true);
                finish();
                System.runFinalizersOnExit(true);
                System.exit(0);
                builder.dismiss();
            }
        });

        // Only closes the dialog; the activity and its animation timers keep running.
        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // A transparent window background lets only the layout's own drawable show.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside dismisses the dialog, with the same result as the no button.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(layout);
        builder.show();
    }


    /**
     * Only RC_HINT (1) is handled, and only by a debug log; any other request code gets just the
     * super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_HINT)
        {
            Log.d("##","close windows");
        }
    }

//==========================
}
