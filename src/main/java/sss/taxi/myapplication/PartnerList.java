/*
 * Shows a searchable list of partners built from Main's parallel lists, lets the user pick one,
 * and hands control back to Main to start the program with that partner's server settings. Typing
 * in the search field reloads the rows through Main.load_partner and clears any pick. Tapping a
 * row copies that index's name, server and two addresses into Main fields. The next button saves
 * them and posts start_program to Main.main_handler, or first asks for a host when an address is
 * empty. Three handlers created in onCreate on the main thread take string commands: timer threads
 * post animation frames to the logo and image handlers, and main_handler takes commands for this
 * screen. The dialogs share the static dialog_image, which each new dialog reassigns, so the
 * promo-code animations play in whichever dialog was opened last.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most views, all timers and all handlers are static, so the static timer tasks and the send_cmd
 * helpers can reach them without an instance; each onCreate rebinds them to the newest instance's
 * views.
 */
public class PartnerList extends Activity
{
    /**
     * Search controls. b_find_clear is shown only while find_partner holds text, and the search
     * text watcher keeps it that way.
     */
    public static ImageView b_find_start;
    public static ImageView b_find_clear;
    public static ImageView b_find;
    /**
     * Back arrow in the title bar; its click asks for exit confirmation.
     */
    public static ImageView b_back;
    /**
     * Row holding the search field. b_find_click toggles its visibility, and hiding it also
     * empties the search text.
     */
    public static TableLayout find_table;
    public static EditText find_partner;
    public static Button b_title;
    public static RelativeLayout Partner_Form;
    public static ListView menu_list;
    /**
     * Adapter whose rows are drawn from Main's parallel lists at the same index;
     * notifyDataSetChanged after a reload makes it redraw them.
     */
    public static ArrayAdapter<String> main_adapter;
    public static Button b_info;
    /**
     * Shows the theme's user logo first, then the start-up logo animation, then the chosen
     * partner's image. It also receives round photos from onActivityResult.
     */
    public static ImageView image_partner;
    /**
     * Uses the cancel colours until a row is picked and the active colours after. This is only a
     * visual cue: b_next_click itself checks Main.partner_id.
     */
    public static Button b_next;
    public static TableLayout title_table;
    public static boolean active = false;
    public static String car_rating_z_id = "";
    public static int car_rating_level;
    public static int car_rating_lock;
    private Uri picUri;
    /**
     * Bound to the main thread's looper in onCreate and null before that. Sends made earlier
     * through the send_cmd helpers fail inside their try blocks and are dropped.
     */
    public static Handler main_handler, image_handler, logo_handler;
    public static Message main_message, image_message, logo_message;
    public static String logo_name = "regsat";
    /**
     * logo_count is the frame limit checked by LOGO_TIMER, logo_index is the frame number
     * logo_handler draws, and logo_period is the milliseconds between ticks.
     */
    public static int logo_count = 32;
    public static int logo_index = 1;
    public static int logo_period = 35;
    public static Timer logo_timer = null;
    public static LOGO_TIMER LOGO_TIMER_FUNC;
    /**
     * Image view of the most recent dialog built by show_exit or show_msg. Each of them hides it,
     * and main_handler makes it visible again for the promo-code animations.
     */
    public static ImageView dialog_image;
    /**
     * Drives a 64-frame check animation: check_timer_count runs up from 1, and reaching 65 ends
     * the run.
     */
    public static Timer check_timer = null;
    public static int check_timer_count = 1;
    public static CHECK_TIMER CHECK_TIMER_FUNC;
    /**
     * Drives a 32-frame delete animation: delete_timer_count runs up from 1, and reaching 33 ends
     * the run.
     */
    public static Timer delete_timer = null;
    public static int delete_timer_count = 1;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    public static int delete_account_id;
    /**
     * Number dialled once the call permission is granted, so it has to be set before the
     * permission request is made.
     */
    public static String phone = "";
    public static LatLngBounds.Builder latLngBuilder;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Gallery and
     * camera results update the photo; any other code returns without action.
     */
    static final int GALLERY_REQUEST = 1;
    static final int CAMERA_REQUEST = 2;
    static final int CROP_REQUEST = 3;

    /**
     * Both Main flags mark this screen as visible from onStart until onStop, and onResume sets
     * them again when the activity comes back to the front.
     */
    public void onStart() {
        super.onStart();
        Main.module_partner_active = true;
        Main.PartnerListActive = true;
    }
    public void onStop() {
        super.onStop();
        Main.module_partner_active = false;
        Main.PartnerListActive = false;
    }
    protected void onResume() {
        super.onResume();
        Main.module_partner_active = true;
        Main.PartnerListActive = true;
    }
    /**
     * Back does not close the screen directly: it hides the keyboard and asks for confirmation
     * through show_exit.
     */
    public void onBackPressed()
    {
        CloseKeyboard();
        show_exit();
    }
    /**
     * Opens the soft keyboard only if the view actually took focus, because showSoftInput acts on
     * the focused view.
     */
    public void ShowKeyboard(View v)
    {
        if(v.requestFocus())
        {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Hides the keyboard for whichever view holds focus. Nothing happens when no view does, and
     * any error is ignored.
     */
    private void CloseKeyboard()
    {
        try
        {
            View view = this.getCurrentFocus();
            if (view != null)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch(Exception e) {}
    }
    /**
     * Runs on the Timer's background thread, so it only posts a command and leaves the image
     * change to logo_handler on the main thread. With logo_index starting at 1 and logo_count 32,
     * it posts while the index goes from 1 to 31 and stops the timer on the 32nd tick. That gives
     * 31 frames 35 ms apart, about 1.1 seconds.
     */
    private static class LOGO_TIMER extends TimerTask
    {
        public final void run()
        {
            try
            {
                if (logo_index < logo_count)
                {
                    send_cmd_logo("logo_image_load");
                    logo_index++;
                }
                else stop_logo_timer();
            } catch(Exception e) {}
        }
    }
    /**
     * Cancels any running logo timer first so two never tick at once, then restarts from frame 1.
     * The task runs after 1 ms and then every logo_period ms. It needs logo_handler to exist,
     * which is why onCreate calls it last.
     */
    public static void start_logo_timer()
    {
        try
        {
            if (logo_timer != null) { logo_timer.cancel(); logo_timer = null; }
            logo_index = 1;
            logo_timer = new Timer();
            LOGO_TIMER_FUNC = new PartnerList.LOGO_TIMER();
            logo_timer.schedule(LOGO_TIMER_FUNC , 1, logo_period);
        } catch(Exception e) {}
    }
    /**
     * Cancels and drops the timer and resets the index, so the next start begins at frame 1.
     */
    public static void stop_logo_timer()
    {
        try
        {
            if (logo_timer != null) { logo_timer.cancel(); logo_timer = null; }
            logo_index = 1;
        } catch(Exception e) {}
    }
    /**
     * The message is obtained from image_handler but sent through logo_handler. Sending through a
     * handler makes that handler the message's target, so logo_handler is the one that processes
     * it. The command string travels in msg.obj.
     */
    public static void send_cmd_logo(String cmd)
    {
        try
        {
            logo_message = image_handler.obtainMessage(1, cmd);
            logo_handler.sendMessage(logo_message);
        } catch (Exception e) {}
    }
    /**
     * Builds the exit confirmation dialog from dialog_layout, styled by Main.Theme_Day and
     * labelled by Main.my_lang. A theme outside 1 to 3 leaves the layout's styling, and a language
     * outside 0 to 2 leaves the texts empty.
     */
    public void show_exit()
    {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater dialog_inflater = getLayoutInflater();
        final View dialog_layout = dialog_inflater.inflate(R.layout.dialog_layout, null);
        final RelativeLayout _diag_form = dialog_layout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) { _diag_form.setBackgroundResource(R.drawable.test_day); }
        if (Main.Theme_Day == 2) { _diag_form.setBackgroundResource(R.drawable.test_center); }
        if (Main.Theme_Day == 3) { _diag_form.setBackgroundResource(R.drawable.test_night); }

        final Button dialog_no = dialog_layout.findViewById(R.id.button_no);
        final Button dialog_yes = dialog_layout.findViewById(R.id.button_yes);

        dialog_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_yes.setTextColor(Main.theme_button_active_text);
        dialog_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_no.setTextColor(Main.theme_button_cancel_text);

        try
        {
            // Removing the state list animator stops the pressed-state animation from overriding
            // the fixed elevation taken from Main.theme_elevation. Any exception here only leaves
            // the buttons without that elevation.
            dialog_yes.setElevation(Main.theme_elevation);
            dialog_no.setElevation(Main.theme_elevation);
            dialog_yes.setStateListAnimator(null);
            dialog_no.setStateListAnimator(null);
        } catch(Exception e) {}

        // Reassigns the shared dialog_image to this dialog's image and hides it, so an animation
        // started afterwards draws here.
        dialog_image = (ImageView) dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        final TextView dialog_msg = (TextView) dialog_layout.findViewById(R.id.message);
        final TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
        dialog_title.setVisibility(View.GONE);
        String t_btn1 = "";
        String t_btn2 = "";
        String t_text = "";

        // Confirm-button and message texts for each language; "X" is the cancel label in all
        // three.
        if (Main.my_lang == 0) { t_btn1 = "Закрыть"; t_text = "Закрыть приложение?"; t_btn2 = "X"; }
        else if (Main.my_lang == 1) { t_btn1 = "Закрити"; t_text = "Закрити додаток?"; t_btn2 = "X"; }
        else if (Main.my_lang == 2) { t_btn1 = "Close"; t_text = "To close the application?"; t_btn2 = "X"; }

        if (Main.Theme_Day == 1)
        {
            dialog_msg.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2)
        {
            dialog_msg.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3)
        {
            dialog_msg.setTextColor(Main.theme_text_color_night);
            dialog_title.setTextColor(Main.theme_text_color_night);
        }

        dialog_msg.setText(Html.fromHtml(t_text));
        dialog_yes.setText(t_btn1);
        dialog_no.setText(t_btn2);

        // Stops the floating bubble service only when Main.my_service is 1. It then sends the task
        // to the back, finishes the activity and ends the process with System.exit(0), which does
        // not return.
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    if (Main.my_service == 1) { stopService(new Intent(getApplicationContext(), FloatingFaceBubbleService.class)); }
                } catch(Exception e) {}

                moveTaskToBack(true);
                finish();
                System.runFinalizersOnExit(true);
                System.exit(0);
                dialog.dismiss();
            }
        });
        // The X button only closes the dialog; touching outside it also cancels it.
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        // The transparent window background lets the themed diag_form drawable give the dialog its
        // visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        dialog.show();
    }
    /**
     * Shows a one-button themed dialog with msg rendered as HTML, so callers can break lines with
     * <br>. Like show_exit, it reassigns and hides dialog_image. main_handler relies on this when
     * it shows an animation right after calling it.
     */
    public void show_msg(String msg)
    {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater dialog_inflater = getLayoutInflater();
        final View dialog_layout = dialog_inflater.inflate(R.layout.customview_layout, null);
        final RelativeLayout _diag_form = dialog_layout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) { _diag_form.setBackgroundResource(R.drawable.test_day); }
        if (Main.Theme_Day == 2) { _diag_form.setBackgroundResource(R.drawable.test_center); }
        if (Main.Theme_Day == 3) { _diag_form.setBackgroundResource(R.drawable.test_night); }

        final Button dialog_button = dialog_layout.findViewById(R.id.button1);
        dialog_button.setBackgroundResource(Main.theme_button_active_color);
        dialog_button.setTextColor(Main.theme_button_active_text);
        try
        {
            dialog_button.setElevation(Main.theme_elevation);
            dialog_button.setStateListAnimator(null);
        } catch(Exception e) {}

        final TextView dialog_msg = (TextView) dialog_layout.findViewById(R.id.message);
        final TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);

        if (Main.Theme_Day == 1)
        {
            dialog_msg.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2)
        {
            dialog_msg.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3)
        {
            dialog_msg.setTextColor(Main.theme_text_color_night);
            dialog_title.setTextColor(Main.theme_text_color_night);
        }

        dialog_image = (ImageView) dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        dialog_title.setVisibility(View.GONE);

        dialog_msg.setText(Html.fromHtml(msg));

        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        dialog.show();
    }
    /**
     * Posts cmd to image_handler from any thread, which lets the timer tasks reach the UI. Before
     * onCreate has created the handler, the call fails inside the try and the command is lost.
     */
    public static void send_cmd_image(String cmd)
    {
        try
        {
            image_message = image_handler.obtainMessage(1, cmd);
            image_handler.sendMessage(image_message);
        } catch (Exception e) {}
    }
    /**
     * Each tick below 65 posts a load command and advances the count. In the same run that raises
     * the count to 65, it also posts the stop command and cancels the timer. Starting from 1, that
     * is 64 load posts and one stop over 64 ticks, about 1.3 seconds at 20 ms.
     */
    private static class CHECK_TIMER extends TimerTask
    {
        public final void run()
        {
            try
            {
                // Both checks run on every tick, and the second one sees the value the first has
                // just incremented.
                if (check_timer_count != 65) { send_cmd_image("check_image_load"); check_timer_count++; }
                if (check_timer_count == 65) { send_cmd_image("check_image_stop"); stop_check_timer(); }
            } catch(Exception e) {}
        }
    }
    /**
     * Replaces any running check timer, restarts the count at 1, and ticks at once and then every
     * 20 ms. main_handler calls it after a promo code status starting with ok.
     */
    public static void start_check_timer()
    {
        try
        {
            if (check_timer != null) { check_timer.cancel(); check_timer = null; }
            check_timer_count = 1;
            check_timer = new Timer();
            CHECK_TIMER_FUNC = new PartnerList.CHECK_TIMER();
            check_timer.schedule(CHECK_TIMER_FUNC , 0, 20);
        } catch(Exception e) {}
    }
    /**
     * Calling it again after the timer is gone only resets the count. The task and image_handler
     * both call it at the end of a run.
     */
    public static void stop_check_timer()
    {
        try
        {
            if (check_timer != null) { check_timer.cancel(); check_timer = null; }
            check_timer_count = 1;
        } catch(Exception e) {}
    }
    /**
     * Same scheme as CHECK_TIMER with 33 as the end: 32 load posts, then the stop, about 0.96
     * seconds at 30 ms.
     */
    private static class DELETE_TIMER extends TimerTask
    {
        public final void run()
        {
            try
            {
                if (delete_timer_count != 33) { send_cmd_image("delete_image_load"); delete_timer_count++; }
                if (delete_timer_count == 33) { send_cmd_image("delete_image_stop"); stop_delete_timer(); }
            } catch(Exception e) {}
        }
    }
    /**
     * Replaces any running delete timer and restarts the count at 1. main_handler calls it when a
     * promo code status starts with error.
     */
    public static void start_delete_timer()
    {
        try
        {
            if (delete_timer != null) { delete_timer.cancel(); delete_timer = null; }
            delete_timer_count = 1;
            delete_timer = new Timer();
            DELETE_TIMER_FUNC = new PartnerList.DELETE_TIMER();
            delete_timer.schedule(DELETE_TIMER_FUNC , 0, 30);
        } catch(Exception e) {}
    }
    public static void stop_delete_timer()
    {
        try
        {
            if (delete_timer != null) { delete_timer.cancel(); delete_timer = null; }
            delete_timer_count = 1;
        } catch(Exception e) {}
    }
    /**
     * Long toast centred vertically, made with the application context so it does not depend on
     * this activity's window.
     */
    public void show_message(String msg)
    {
        try
        {
            Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } catch (Exception e) {}
    }
    /**
     * replaceAll takes regular expressions. The literal line feed and the escaped \n pattern both
     * match a line-feed character, and the same holds for tab and carriage return, so each CR, LF
     * or tab becomes one space. By the time the CR-LF patterns run, no such pair is left, so "a",
     * CR, LF, "b" becomes "a  b" with two spaces. A backslash followed by n typed as two ordinary
     * characters is not matched.
     */
    public static String correct_str(String str)
    {
        str = str.replaceAll("\n", " ");
        str = str.replaceAll("\t", " ");
        str = str.replaceAll("\\n", " ");
        str = str.replaceAll("\\t", " ");
        str = str.replaceAll("\r", " ");
        str = str.replaceAll("\\r", " ");
        str = str.replaceAll("\r\n", " ");
        str = str.replaceAll("\\r\\n", " ");
        return str;
    }
    /**
     * Opens the Entry activity on top of this one without finishing it, so this screen stays in
     * the back stack.
     */
    public void show_entry()
    {
        startActivity(new Intent(this, Entry.class));
    }
    /**
     * Completes a call that waited for the call permission. On Main.CALL_PERMISSION_CODE with the
     * first result granted, it dials the static phone field. A denial or an empty result array
     * does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Main.CALL_PERMISSION_CODE)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                try
                {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phone));
                    startActivity(callIntent);
                } catch(Exception e) {}
            }
        }
    }
    /**
     * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public class ViewMenuHolder
    {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }
    /**
     * Binds the views to the static fields, styles and labels them, loads the full partner list,
     * and wires the list, the search field and the three handlers. It finishes by starting the
     * logo animation. The order matters: the handlers must exist before start_logo_timer, and
     * Main.load_partner must fill the lists before the adapter is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Main.my_start_program = true;
        try
        {
            // Orientation is requested before super.onCreate and layout inflation:
            // Main.my_screen_type 0 follows the sensor, 1 locks portrait and 2 locks landscape.
            if (Main.my_screen_type == 0) { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); }
            if (Main.my_screen_type == 1) { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
            if (Main.my_screen_type == 2) { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); }
        } catch(Exception e) {}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_list);

        // Keeps the screen on while this activity is shown and paints the status bar black; each
        // call fails on its own without stopping setup.
        try { getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); } catch(Exception e) {}
        try { getWindow().setStatusBarColor(Color.rgb(0,0,0)); } catch (Exception e) {}

        Partner_Form = (RelativeLayout)findViewById(R.id.Partner_Form);
        menu_list = (ListView)findViewById(R.id.menu_list);

        title_table = (TableLayout) findViewById(R.id.title_table);
        find_table = (TableLayout) findViewById(R.id.find_table);
        find_partner = (EditText) findViewById(R.id.find_partner);

        b_find_start = (ImageView) findViewById(R.id.b_find_start);
        b_find_clear = (ImageView) findViewById(R.id.b_find_clear);
        b_title = (Button) findViewById(R.id.b_title);
        b_next = (Button) findViewById(R.id.b_next);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_find = (ImageView) findViewById(R.id.b_find);
        image_partner = (ImageView) findViewById(R.id.image_partner);
        image_partner.setBackgroundResource(Main.theme_button_active_fon);
        b_info = (Button) findViewById(R.id.b_info);

        // Each Theme_Day value 1, 2 or 3 styles the same set of views from Main's colours and the
        // matching drawables. Any other value leaves the layout's own styling.
        if (Main.Theme_Day == 1)
        {
            Partner_Form.setBackgroundColor(Main.theme_fon_color_day);

            ColorDrawable divider = new ColorDrawable(Color.rgb(180,180,180));
            menu_list.setDivider(divider);
            menu_list.setDividerHeight(1);
            menu_list.setSelector(R.drawable.list_zakaz_style_day);
            menu_list.setBackgroundColor(Main.theme_fon_color_day);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_info.setBackgroundResource(R.drawable.button_empty_day);

            b_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_next.setTextColor(Main.theme_button_cancel_text);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            // Starting placeholder only: the logo animation started at the end of onCreate
            // replaces it.
            image_partner.setImageResource(R.drawable.user_logo_day);

            find_partner.setBackgroundResource(Main.theme_button_bottom);
            find_partner.setTextColor(Main.theme_text_color_day);
            find_partner.setHintTextColor(Main.theme_text_hint_color_day);

            b_title.setTextColor(Main.theme_text_color_day);
            b_info.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 2)
        {
            Partner_Form.setBackgroundColor(Main.theme_fon_color_center);

            ColorDrawable divider = new ColorDrawable(Main.theme_fon_color_center);
            menu_list.setDivider(divider);
            menu_list.setDividerHeight(1);
            menu_list.setSelector(R.drawable.list_zakaz_style_center);
            menu_list.setBackgroundColor(Main.theme_fon_color_center);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_info.setBackgroundResource(R.drawable.button_empty_day);

            b_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_next.setTextColor(Main.theme_button_cancel_text);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            image_partner.setImageResource(R.drawable.user_logo_day);

            find_partner.setBackgroundResource(Main.theme_button_bottom);
            find_partner.setTextColor(Main.theme_text_color_day);
            find_partner.setHintTextColor(Main.theme_text_hint_color_day);

            b_title.setTextColor(Main.theme_text_color_day);
            b_info.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 3)
        {
            Partner_Form.setBackgroundColor(Main.theme_fon_color_night);

            ColorDrawable divider = new ColorDrawable(Color.rgb(78,78,78));
            menu_list.setDivider(divider);
            menu_list.setDividerHeight(1);
            menu_list.setSelector(R.drawable.list_zakaz_style_night);
            menu_list.setBackgroundColor(Main.theme_fon_color_night);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_night);

            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);

            b_info.setBackgroundResource(R.drawable.button_empty_night);

            b_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_next.setTextColor(Main.theme_button_cancel_text);

            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);

            image_partner.setImageResource(R.drawable.user_logo_night);

            find_partner.setBackgroundResource(Main.theme_button_bottom);
            find_partner.setTextColor(Main.theme_text_color_night);
            find_partner.setHintTextColor(Main.theme_text_hint_color_night);

            b_title.setTextColor(Main.theme_text_color_night);
            b_info.setTextColor(Main.theme_text_color_night);
        }

        try
        {
            b_next.setElevation(Main.theme_elevation);
            b_next.setStateListAnimator(null);
        } catch(Exception e) {}

        // Title, next button, prompt and search hint for Main.my_lang 0, 1 or 2. The search
        // watcher restores the same prompt text whenever the search changes.
        if (Main.my_lang == 0)
        {
            b_title.setText("RegSat");
            b_next.setText("Продолжить");
            b_info.setText(Html.fromHtml("Поздравляем,<br>Выберите партнера"));
            find_partner.setHint("Поиск");
        }
        if (Main.my_lang == 1)
        {
            b_title.setText("RegSat");
            b_next.setText("Продовжити");
            b_info.setText(Html.fromHtml("Вітаємо,<br>Виберіть партнера"));
            find_partner.setHint("Пошук");
        }
        if (Main.my_lang == 2)
        {
            b_title.setText("RegSat");
            b_next.setText("Next");
            b_info.setText(Html.fromHtml("Welcome,<br>Choose a partner"));
            find_partner.setHint("Search");
        }
        // An empty filter loads every partner into Main's lists before the adapter is built over
        // them.
        Main.load_partner("");
        try
        {
            b_find_clear.setVisibility(View.GONE);

            // The search bar starts visible and focused with the keyboard closed; b_find_click
            // toggles it later.
            find_table.setVisibility(View.VISIBLE);
            find_table.requestFocus();
        } catch(Exception e) {}
        try
        {
            CloseKeyboard();
        } catch(Exception e) {}

        // Built over Main.name_list itself rather than a copy. A refresh shows new rows only if
        // load_partner refills that same list, and each row reads the other lists at the same
        // position.
        main_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, Main.name_list)
        {
            public View getView(int position, View getView, ViewGroup parent)
            {
                // Reuses a recycled row and its holder when one is passed in, and inflates and
                // caches views only for new rows.
                View v = getView;
                ViewMenuHolder holder = null;
                if (v == null)
                {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) v.findViewById(R.id.rl);
                    holder.title = (TextView) v.findViewById(R.id.title);
                    holder.image = (ImageView) v.findViewById(R.id.image);
                    holder.image2 = (ImageView) v.findViewById(R.id.image2);
                    v.setTag(holder);
                }
                else holder = (ViewMenuHolder)v.getTag();

                // Row background and title colour are set on every bind, for new and recycled rows
                // alike.
                if (Main.Theme_Day == 1) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day); holder.title.setTextColor(Main.theme_text_color_day); }
                if (Main.Theme_Day == 2) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center); holder.title.setTextColor(Main.theme_text_color_day); }
                if (Main.Theme_Day == 3) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night); holder.title.setTextColor(Main.theme_text_color_night); }

                holder.image.setBackgroundResource(0);

                // The check mark shows only on the row whose position equals Main.partner_id, and
                // -1 means nothing is picked. partner_id is a position in the current filtered
                // list, which is why the search watcher resets it.
                if (Main.partner_id == -1) { holder.image2.setVisibility(View.GONE); }
                else
                {
                    if (Main.partner_id == position) { holder.image2.setVisibility(View.VISIBLE); }
                    else holder.image2.setVisibility(View.GONE);
                }
                holder.image2.setBackgroundResource(Main.theme_button_active_color);
                holder.image2.setImageResource(R.drawable.image_check_night);

                // A row whose position lies outside img_list gets no image instead of raising an
                // index error.
                if (position >= 0 && position < Main.img_list.size()) { holder.image.setImageResource(Main.img_list.get(position)); }
                else holder.image.setImageResource(0);

                // The title is the name followed by the city in small type on a second line, for
                // example a name N and city C give "N<br><small>C</small>".
                if (position <= Main.name_list.size()) { holder.title.setText(Html.fromHtml(Main.name_list.elementAt(position).toString() + "<br><small>" + Main.city_list.elementAt(position).toString() + "</small>")); }
                return v;
            }
        };
        menu_list.setAdapter(main_adapter);
        // Copies the tapped row's data into Main from the same index of each parallel list, so
        // those lists must stay aligned with name_list. Any exception during the update is caught
        // and ignored.
        menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
            {
                if (position != -1)
                {
                    try
                    {
                        Main.partner_id = position;
                        Main.my_partner = Main.name_list.get(position).toString();
                        Main.my_server = Main.server_list.get(position).toString();
                        Main.server_ip1 = Main.ip1_list.get(position).toString();
                        Main.server_ip2 = Main.ip2_list.get(position).toString();

                        // Replaces the prompt with a thank-you line that names the chosen partner.
                        if (Main.my_lang == 0) { b_info.setText(Html.fromHtml(Main.my_partner + ",<br>Спасибо за ваш выбор.")); }
                        if (Main.my_lang == 1) { b_info.setText(Html.fromHtml(Main.my_partner + ",<br>Дякуємо за ваш вибір")); }
                        if (Main.my_lang == 2) { b_info.setText(Html.fromHtml(Main.my_partner + ",<br>Thank you for your choice")); }

                        // Shows the partner's image on a cleared background and switches b_next to
                        // the active colours.
                        image_partner.setImageResource(Main.img_list.get(position));
                        image_partner.setBackgroundResource(0);

                        b_next.setBackgroundResource(Main.theme_button_active_color);
                        b_next.setTextColor(Main.theme_button_active_text);

                        // Redraws the list so the check mark moves to the newly picked row.
                        main_adapter.notifyDataSetChanged();

                        CloseKeyboard();
                    } catch(Exception e) {}
                }
            }
        });

        // Any edit, including text set by code, refilters the list and drops the selection,
        // because old positions no longer match the rows. The screen returns to its unpicked
        // state: cancel-coloured b_next, the first logo frame and the prompt text.
        TextWatcher textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    // The filter is the whole current text, and the adapter is then told to redraw
                    // from the refilled lists.
                    Main.load_partner(find_partner.getText().toString());
                    main_adapter.notifyDataSetChanged();
                    if (find_partner.getText().length() > 0) b_find_clear.setVisibility(View.VISIBLE);
                    else b_find_clear.setVisibility(View.GONE);
                    Main.partner_id = -1;

                    b_next.setBackgroundResource(Main.theme_button_cancel_color);
                    b_next.setTextColor(Main.theme_button_cancel_text);

                    image_partner.setImageResource(R.drawable.logo_regsat_1);
                    image_partner.setBackgroundResource(Main.theme_button_active_fon);

                    if (Main.my_lang == 0) b_info.setText(Html.fromHtml("Поздравляем,<br>Выберите партнера"));
                    if (Main.my_lang == 1) b_info.setText(Html.fromHtml("Вітаємо,<br>Виберіть партнера"));
                    if (Main.my_lang == 2) b_info.setText(Html.fromHtml("Welcome,<br>Choose a partner"));
                } catch(Exception e) {}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };
        find_partner.addTextChangedListener(textWatcher);

        // Returning null accepts the typed text unchanged. setFilters replaces any filters the
        // field had from its layout with this single one.
        InputFilter filter = new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                return null;
            }
        };
        find_partner.setFilters(new InputFilter[]{filter});

        // Plain text input with keyboard suggestions turned off.
        find_partner.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Created without a Looper, so it runs on the main thread that onCreate runs on and may
        // touch views. Commands are matched by prefix. A stop command ends its timer and shows the
        // last frame; a load command shows the frame numbered by the current timer count. The
        // count is read when the message is handled, so the timer thread may already have moved it
        // past the value it had when the message was posted.
        image_handler = new Handler(){ @Override public void handleMessage(Message msg)
        {
            try
            {
                String aResponse = msg.obj.toString();
                if ((null != aResponse) && (aResponse.length() != 0))
                {
                    // The stop message is posted after the final load, and the queue keeps order,
                    // so frame 65 is drawn after the load frames.
                    if(aResponse.indexOf("check_image_stop") == 0) { stop_check_timer(); dialog_image.setImageResource(R.drawable.www_image_check65); }
                    // Counts 1 to 65 map to www_image_check1 to www_image_check65; any other count
                    // leaves the image unchanged.
                    if(aResponse.indexOf("check_image_load") == 0)
                    {
                        if (check_timer_count == 1) dialog_image.setImageResource(R.drawable.www_image_check1);
                        if (check_timer_count == 2) dialog_image.setImageResource(R.drawable.www_image_check2);
                        if (check_timer_count == 3) dialog_image.setImageResource(R.drawable.www_image_check3);
                        if (check_timer_count == 4) dialog_image.setImageResource(R.drawable.www_image_check4);
                        if (check_timer_count == 5) dialog_image.setImageResource(R.drawable.www_image_check5);
                        if (check_timer_count == 6) dialog_image.setImageResource(R.drawable.www_image_check6);
                        if (check_timer_count == 7) dialog_image.setImageResource(R.drawable.www_image_check7);
                        if (check_timer_count == 8) dialog_image.setImageResource(R.drawable.www_image_check8);
                        if (check_timer_count == 9) dialog_image.setImageResource(R.drawable.www_image_check9);
                        if (check_timer_count == 10) dialog_image.setImageResource(R.drawable.www_image_check10);
                        if (check_timer_count == 11) dialog_image.setImageResource(R.drawable.www_image_check11);
                        if (check_timer_count == 12) dialog_image.setImageResource(R.drawable.www_image_check12);
                        if (check_timer_count == 13) dialog_image.setImageResource(R.drawable.www_image_check13);
                        if (check_timer_count == 14) dialog_image.setImageResource(R.drawable.www_image_check14);
                        if (check_timer_count == 15) dialog_image.setImageResource(R.drawable.www_image_check15);
                        if (check_timer_count == 16) dialog_image.setImageResource(R.drawable.www_image_check16);
                        if (check_timer_count == 17) dialog_image.setImageResource(R.drawable.www_image_check17);
                        if (check_timer_count == 18) dialog_image.setImageResource(R.drawable.www_image_check18);
                        if (check_timer_count == 19) dialog_image.setImageResource(R.drawable.www_image_check19);
                        if (check_timer_count == 20) dialog_image.setImageResource(R.drawable.www_image_check20);
                        if (check_timer_count == 21) dialog_image.setImageResource(R.drawable.www_image_check21);
                        if (check_timer_count == 22) dialog_image.setImageResource(R.drawable.www_image_check22);
                        if (check_timer_count == 23) dialog_image.setImageResource(R.drawable.www_image_check23);
                        if (check_timer_count == 24) dialog_image.setImageResource(R.drawable.www_image_check24);
                        if (check_timer_count == 25) dialog_image.setImageResource(R.drawable.www_image_check25);
                        if (check_timer_count == 26) dialog_image.setImageResource(R.drawable.www_image_check26);
                        if (check_timer_count == 27) dialog_image.setImageResource(R.drawable.www_image_check27);
                        if (check_timer_count == 28) dialog_image.setImageResource(R.drawable.www_image_check28);
                        if (check_timer_count == 29) dialog_image.setImageResource(R.drawable.www_image_check29);
                        if (check_timer_count == 30) dialog_image.setImageResource(R.drawable.www_image_check30);
                        if (check_timer_count == 31) dialog_image.setImageResource(R.drawable.www_image_check31);
                        if (check_timer_count == 32) dialog_image.setImageResource(R.drawable.www_image_check32);
                        if (check_timer_count == 33) dialog_image.setImageResource(R.drawable.www_image_check33);
                        if (check_timer_count == 34) dialog_image.setImageResource(R.drawable.www_image_check34);
                        if (check_timer_count == 35) dialog_image.setImageResource(R.drawable.www_image_check35);
                        if (check_timer_count == 36) dialog_image.setImageResource(R.drawable.www_image_check36);
                        if (check_timer_count == 37) dialog_image.setImageResource(R.drawable.www_image_check37);
                        if (check_timer_count == 38) dialog_image.setImageResource(R.drawable.www_image_check38);
                        if (check_timer_count == 39) dialog_image.setImageResource(R.drawable.www_image_check39);
                        if (check_timer_count == 40) dialog_image.setImageResource(R.drawable.www_image_check40);
                        if (check_timer_count == 41) dialog_image.setImageResource(R.drawable.www_image_check41);
                        if (check_timer_count == 42) dialog_image.setImageResource(R.drawable.www_image_check42);
                        if (check_timer_count == 43) dialog_image.setImageResource(R.drawable.www_image_check43);
                        if (check_timer_count == 44) dialog_image.setImageResource(R.drawable.www_image_check44);
                        if (check_timer_count == 45) dialog_image.setImageResource(R.drawable.www_image_check45);
                        if (check_timer_count == 46) dialog_image.setImageResource(R.drawable.www_image_check46);
                        if (check_timer_count == 47) dialog_image.setImageResource(R.drawable.www_image_check47);
                        if (check_timer_count == 48) dialog_image.setImageResource(R.drawable.www_image_check48);
                        if (check_timer_count == 49) dialog_image.setImageResource(R.drawable.www_image_check49);
                        if (check_timer_count == 50) dialog_image.setImageResource(R.drawable.www_image_check50);
                        if (check_timer_count == 51) dialog_image.setImageResource(R.drawable.www_image_check51);
                        if (check_timer_count == 52) dialog_image.setImageResource(R.drawable.www_image_check52);
                        if (check_timer_count == 53) dialog_image.setImageResource(R.drawable.www_image_check53);
                        if (check_timer_count == 54) dialog_image.setImageResource(R.drawable.www_image_check54);
                        if (check_timer_count == 55) dialog_image.setImageResource(R.drawable.www_image_check55);
                        if (check_timer_count == 56) dialog_image.setImageResource(R.drawable.www_image_check56);
                        if (check_timer_count == 57) dialog_image.setImageResource(R.drawable.www_image_check57);
                        if (check_timer_count == 58) dialog_image.setImageResource(R.drawable.www_image_check58);
                        if (check_timer_count == 59) dialog_image.setImageResource(R.drawable.www_image_check59);
                        if (check_timer_count == 60) dialog_image.setImageResource(R.drawable.www_image_check60);
                        if (check_timer_count == 61) dialog_image.setImageResource(R.drawable.www_image_check61);
                        if (check_timer_count == 62) dialog_image.setImageResource(R.drawable.www_image_check62);
                        if (check_timer_count == 63) dialog_image.setImageResource(R.drawable.www_image_check63);
                        if (check_timer_count == 64) dialog_image.setImageResource(R.drawable.www_image_check64);
                        if (check_timer_count == 65) dialog_image.setImageResource(R.drawable.www_image_check65);
                    }

                    // Same handling for the delete animation: counts 1 to 33 map to
                    // regsat_delete_1 to regsat_delete_33, and the stop shows frame 33.
                    if(aResponse.indexOf("delete_image_stop") == 0) { stop_delete_timer(); dialog_image.setImageResource(R.drawable.regsat_delete_33); }
                    if(aResponse.indexOf("delete_image_load") == 0)
                    {
                        if (delete_timer_count == 1) dialog_image.setImageResource(R.drawable.regsat_delete_1);
                        if (delete_timer_count == 2) dialog_image.setImageResource(R.drawable.regsat_delete_2);
                        if (delete_timer_count == 3) dialog_image.setImageResource(R.drawable.regsat_delete_3);
                        if (delete_timer_count == 4) dialog_image.setImageResource(R.drawable.regsat_delete_4);
                        if (delete_timer_count == 5) dialog_image.setImageResource(R.drawable.regsat_delete_5);
                        if (delete_timer_count == 6) dialog_image.setImageResource(R.drawable.regsat_delete_6);
                        if (delete_timer_count == 7) dialog_image.setImageResource(R.drawable.regsat_delete_7);
                        if (delete_timer_count == 8) dialog_image.setImageResource(R.drawable.regsat_delete_8);
                        if (delete_timer_count == 9) dialog_image.setImageResource(R.drawable.regsat_delete_9);
                        if (delete_timer_count == 10) dialog_image.setImageResource(R.drawable.regsat_delete_10);
                        if (delete_timer_count == 11) dialog_image.setImageResource(R.drawable.regsat_delete_11);
                        if (delete_timer_count == 12) dialog_image.setImageResource(R.drawable.regsat_delete_12);
                        if (delete_timer_count == 13) dialog_image.setImageResource(R.drawable.regsat_delete_13);
                        if (delete_timer_count == 14) dialog_image.setImageResource(R.drawable.regsat_delete_14);
                        if (delete_timer_count == 15) dialog_image.setImageResource(R.drawable.regsat_delete_15);
                        if (delete_timer_count == 16) dialog_image.setImageResource(R.drawable.regsat_delete_16);
                        if (delete_timer_count == 17) dialog_image.setImageResource(R.drawable.regsat_delete_17);
                        if (delete_timer_count == 18) dialog_image.setImageResource(R.drawable.regsat_delete_18);
                        if (delete_timer_count == 19) dialog_image.setImageResource(R.drawable.regsat_delete_19);
                        if (delete_timer_count == 20) dialog_image.setImageResource(R.drawable.regsat_delete_20);
                        if (delete_timer_count == 21) dialog_image.setImageResource(R.drawable.regsat_delete_21);
                        if (delete_timer_count == 22) dialog_image.setImageResource(R.drawable.regsat_delete_22);
                        if (delete_timer_count == 23) dialog_image.setImageResource(R.drawable.regsat_delete_23);
                        if (delete_timer_count == 24) dialog_image.setImageResource(R.drawable.regsat_delete_24);
                        if (delete_timer_count == 25) dialog_image.setImageResource(R.drawable.regsat_delete_25);
                        if (delete_timer_count == 26) dialog_image.setImageResource(R.drawable.regsat_delete_26);
                        if (delete_timer_count == 27) dialog_image.setImageResource(R.drawable.regsat_delete_27);
                        if (delete_timer_count == 28) dialog_image.setImageResource(R.drawable.regsat_delete_28);
                        if (delete_timer_count == 29) dialog_image.setImageResource(R.drawable.regsat_delete_29);
                        if (delete_timer_count == 30) dialog_image.setImageResource(R.drawable.regsat_delete_30);
                        if (delete_timer_count == 31) dialog_image.setImageResource(R.drawable.regsat_delete_31);
                        if (delete_timer_count == 32) dialog_image.setImageResource(R.drawable.regsat_delete_32);
                        if (delete_timer_count == 33) dialog_image.setImageResource(R.drawable.regsat_delete_33);
                    }
                }
            } catch(Exception e) {}
        }};
        // Animates image_partner through logo_regsat_1 to logo_regsat_32 using the logo_index it
        // reads when each message is handled. The finish command only stops the timer.
        logo_handler = new Handler(){ @Override public void handleMessage(Message msg)
        {
            try
            {
                String aResponse = msg.obj.toString();
                if ((null != aResponse) && (aResponse.length() != 0))
                {
                    if (aResponse.indexOf("logo_image_finish") == 0) { stop_logo_timer(); }
                    if(aResponse.indexOf("logo_image_load") == 0)
                    {
                        if (logo_index == 1) image_partner.setImageResource(R.drawable.logo_regsat_1);
                        if (logo_index == 2) image_partner.setImageResource(R.drawable.logo_regsat_2);
                        if (logo_index == 3) image_partner.setImageResource(R.drawable.logo_regsat_3);
                        if (logo_index == 4) image_partner.setImageResource(R.drawable.logo_regsat_4);
                        if (logo_index == 5) image_partner.setImageResource(R.drawable.logo_regsat_5);
                        if (logo_index == 6) image_partner.setImageResource(R.drawable.logo_regsat_6);
                        if (logo_index == 7) image_partner.setImageResource(R.drawable.logo_regsat_7);
                        if (logo_index == 8) image_partner.setImageResource(R.drawable.logo_regsat_8);
                        if (logo_index == 9) image_partner.setImageResource(R.drawable.logo_regsat_9);
                        if (logo_index == 10) image_partner.setImageResource(R.drawable.logo_regsat_10);
                        if (logo_index == 11) image_partner.setImageResource(R.drawable.logo_regsat_11);
                        if (logo_index == 12) image_partner.setImageResource(R.drawable.logo_regsat_12);
                        if (logo_index == 13) image_partner.setImageResource(R.drawable.logo_regsat_13);
                        if (logo_index == 14) image_partner.setImageResource(R.drawable.logo_regsat_14);
                        if (logo_index == 15) image_partner.setImageResource(R.drawable.logo_regsat_15);
                        if (logo_index == 16) image_partner.setImageResource(R.drawable.logo_regsat_16);
                        if (logo_index == 17) image_partner.setImageResource(R.drawable.logo_regsat_17);
                        if (logo_index == 18) image_partner.setImageResource(R.drawable.logo_regsat_18);
                        if (logo_index == 19) image_partner.setImageResource(R.drawable.logo_regsat_19);
                        if (logo_index == 20) image_partner.setImageResource(R.drawable.logo_regsat_20);
                        if (logo_index == 21) image_partner.setImageResource(R.drawable.logo_regsat_21);
                        if (logo_index == 22) image_partner.setImageResource(R.drawable.logo_regsat_22);
                        if (logo_index == 23) image_partner.setImageResource(R.drawable.logo_regsat_23);
                        if (logo_index == 24) image_partner.setImageResource(R.drawable.logo_regsat_24);
                        if (logo_index == 25) image_partner.setImageResource(R.drawable.logo_regsat_25);
                        if (logo_index == 26) image_partner.setImageResource(R.drawable.logo_regsat_26);
                        if (logo_index == 27) image_partner.setImageResource(R.drawable.logo_regsat_27);
                        if (logo_index == 28) image_partner.setImageResource(R.drawable.logo_regsat_28);
                        if (logo_index == 29) image_partner.setImageResource(R.drawable.logo_regsat_29);
                        if (logo_index == 30) image_partner.setImageResource(R.drawable.logo_regsat_30);
                        if (logo_index == 31) image_partner.setImageResource(R.drawable.logo_regsat_31);
                        if (logo_index == 32) image_partner.setImageResource(R.drawable.logo_regsat_32);
                    }
                }
            } catch(Exception e) {}
        }};
        // Takes string commands for this screen. close_menu_list finishes it, show_msg shows the
        // text of the msg element, error_login is accepted with no action, and
        // promocode_android_client reports a code result. Matching with indexOf equal to 0 means
        // any text may follow the command name, such as the XML elements read by Main.get_xml.
        main_handler = new Handler(){ @Override public void handleMessage(Message msg)
        {
            try
            {
                String aResponse = msg.obj.toString();
                if (aResponse.indexOf("close_menu_list") == 0) { finish(); }
                if (aResponse.indexOf("show_msg") == 0) { show_msg(Main.get_xml(aResponse, "msg")); }
                if (aResponse.indexOf("error_login") == 0) { }

                // Reads the status, info and balance elements with Main.get_xml. For a status
                // starting with ok, the balance is stored only if it parses as an integer, and
                // show_msg opens the info dialog. Only after that is dialog_image made visible,
                // because show_msg reassigns and hides it; the check animation then plays inside
                // that dialog. A status starting with error plays the delete animation instead.
                if (aResponse.indexOf("promocode_android_client") == 0)
                {
                    String status = Main.get_xml(aResponse, "status");
                    String info = Main.get_xml(aResponse, "info");
                    String balance = Main.get_xml(aResponse, "balance");
                    if (status.indexOf("ok") == 0)
                    {
                        try { Main.my_balance = Integer.parseInt(balance); } catch(Exception e) {}
                        show_msg(info);
                        try
                        {
                            dialog_image.setImageResource(0);
                            dialog_image.setVisibility(View.VISIBLE);
                            start_check_timer();
                        } catch(Exception e) {}
                    }
                    if (status.indexOf("error") == 0)
                    {
                        show_msg(info);
                        dialog_image.setImageResource(0);
                        dialog_image.setVisibility(View.VISIBLE);
                        start_delete_timer();
                    }
                }
            } catch(Exception e) {}
        }};
        // Started last, so logo_handler already exists when the first tick arrives 1 ms later.
        start_logo_timer();
    }
    /**
     * Posts cmd to Main.main_handler; this screen uses it to ask Main to upload the photo or start
     * the program. Errors, including a missing handler, are ignored.
     */
    public static void send_cmd_main(String cmd)
    {
        try
        {
            main_message = Main.main_handler.obtainMessage(1, cmd);
            Main.main_handler.sendMessage(main_message);
        } catch (Exception e) {}
    }
    /**
     * Gallery results load the full image from its content URI, and camera results use the bitmap
     * the camera returns in the data extra. On success, each is shown as a round image, kept in
     * Main.bitmap_user, and sent to Main with an upload command.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLERY_REQUEST)
        {
            if (resultCode == RESULT_OK)
            {
                Uri imageUri = null;
                Bitmap bitmap = null;
                int cont = 0;

                imageUri = data.getData();
                // cont marks that the bitmap loaded. An IOException leaves it at 0, and the
                // default user logo is shown instead.
                try { bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri); cont = 1; }
                catch(IOException e) { e.printStackTrace(); }
                try
                {
                    if (cont == 1)
                    {
                        image_partner.setImageDrawable(createRoundImageWithBorder(bitmap, 0));
                        Main.bitmap_user = bitmap;
                        send_cmd_main("<cmd>upload_image</cmd>");
                    }
                    else { image_partner.setImageResource(R.drawable.user_logo); }
                } catch (Exception e) {}
            }
            return;
        }
        else if (requestCode != CAMERA_REQUEST) { return; }

        // Only camera results reach the camera branch
        if (resultCode == RESULT_OK)
        {
            try
            {
                // The camera returns its bitmap under the data extra; a missing extra throws, and
                // the exception is ignored.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                image_partner.setImageDrawable(createRoundImageWithBorder(photo, 0));
                Main.bitmap_user = photo;
                send_cmd_main("<cmd>upload_image</cmd>");
            } catch (Exception e) {}
        }
    }
    /**
     * Asks an app that handles the crop action to cut picUri to a 1:1 square scaled to 256 by 256
     * and return the pixels in the result under CROP_REQUEST. If no app handles it, a short toast
     * says that cropping is not supported.
     */
    private void performCrop()
    {
        try
        {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setDataAndType(picUri, "image/*");
            cropIntent.putExtra("crop", "true");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputX", 256);
            cropIntent.putExtra("outputY", 256);
            cropIntent.putExtra("return-data", true);
            startActivityForResult(cropIntent, CROP_REQUEST);
        }
        catch(ActivityNotFoundException anfe)
        {
            String errorMessage = "Извините, но ваше устройство не поддерживает кадрирование";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void image_partner_click(View v) { }

    /**
     * Setting empty text fires the search watcher, which reloads the full list and drops the
     * selection before focus returns to the field.
     */
    public void b_find_clear_click(View v)
    {
        find_partner.setText("");
        b_find_clear.setVisibility(View.GONE);
        find_partner.requestFocus();
    }
    public void b_find_start_click(View v) { }

    /**
     * Toggles the search bar. Showing it focuses the field and opens the keyboard. Hiding it
     * closes the keyboard and empties the text, which through the watcher restores the full list
     * and drops any pick.
     */
    public void b_find_click(View v)
    {
        if (find_table.getVisibility() == View.GONE)
        {
            find_table.setVisibility(View.VISIBLE);
            find_partner.requestFocus();
            ShowKeyboard(find_partner);
        }
        else
        {
            CloseKeyboard();
            find_table.setVisibility(View.GONE);
            find_partner.setText("");
            b_find_clear.setVisibility(View.GONE);
        }
    }
    /**
     * Asks for a host or address when the chosen partner has an empty one. OK takes the text after
     * Main.correct_str only when it has at least two characters. It uses that text for both
     * server_ip1 and server_ip2, saves the four settings and starts the program as b_next_click
     * does. Shorter input leaves the dialog open with no message shown.
     */
    public void show_ip()
    {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater dialog_inflater = getLayoutInflater();
        final View dialog_layout = dialog_inflater.inflate(R.layout.data_layout, null);
        final RelativeLayout _diag_form = dialog_layout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) { _diag_form.setBackgroundResource(R.drawable.test_day); }
        if (Main.Theme_Day == 2) { _diag_form.setBackgroundResource(R.drawable.test_center); }
        if (Main.Theme_Day == 3) { _diag_form.setBackgroundResource(R.drawable.test_night); }

        final Button dialog_send = (Button) dialog_layout.findViewById(R.id.button_send);
        final Button dialog_cancel = (Button) dialog_layout.findViewById(R.id.button_cancel);

        dialog_send.setBackgroundResource(Main.theme_button_active_color);
        dialog_send.setTextColor(Main.theme_button_active_text);
        dialog_cancel.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_cancel.setTextColor(Main.theme_button_cancel_text);

        try
        {
            dialog_send.setElevation(Main.theme_elevation);
            dialog_cancel.setElevation(Main.theme_elevation);
            dialog_send.setStateListAnimator(null);
            dialog_cancel.setStateListAnimator(null);
        } catch(Exception e) {}

        final TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
        final TextView dialog_error = (TextView) dialog_layout.findViewById(R.id.error);
        dialog_error.setVisibility(View.GONE);

        final EditText data = (EditText) dialog_layout.findViewById(R.id.data);

        if (Main.Theme_Day == 1)
        {
            dialog_title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2)
        {
            dialog_title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3)
        {
            dialog_title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        if (Main.my_lang == 0) { dialog_title.setText("Введите Host or IP"); data.setHint("Host or IP"); dialog_send.setText("OK"); dialog_cancel.setText("X"); }
        if (Main.my_lang == 1) { dialog_title.setText("Введіть Host or IP"); data.setHint("Host or IP"); dialog_send.setText("OK"); dialog_cancel.setText("X"); }
        if (Main.my_lang == 2) { dialog_title.setText("Enter the Host or IP"); data.setHint("Host or IP"); dialog_send.setText("OK"); dialog_cancel.setText("X"); }

        data.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        dialog_send.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    String s = Main.correct_str(data.getText().toString());
                    if (s.length() >= 2)
                    {
                        // One entered host serves as both addresses, so whatever reads server_ip1
                        // and server_ip2 gets the same value.
                        Main.server_ip1 = s;
                        Main.server_ip2 = s;

                        Main.save_param("my_partner", Main.my_partner);
                        Main.save_param("my_server", Main.my_server);
                        Main.save_param("server_ip1", Main.server_ip1);
                        Main.save_param("server_ip2", Main.server_ip2);

                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                        // finish runs before the start command is posted. The post is delivered
                        // later through Main's handler, after this click has returned.
                        finish();
                        send_cmd_main("<cmd>start_program</cmd>");
                    }
                } catch(Exception e) {}
            }
        });
        // Every way of closing the dialog hides the keyboard (X, an outside touch that cancels it,
        // or any dismiss), because the keyboard was made visible when the dialog opened.
        dialog_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        // The keyboard opens with the dialog, and focus goes to the field once the dialog is
        // shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        data.requestFocus();
    }
    public void b_info_click(View v) { }
    /**
     * Main.recovery_stop is cleared first. Without a pick, it shows a localized prompt. With a
     * pick and both addresses non-empty, it saves partner, server and both addresses through
     * Main.save_param, finishes and posts start_program. If either address is empty, it falls back
     * to show_ip.
     */
    public void b_next_click(View v)
    {
        Main.recovery_stop = false;

        if (Main.partner_id == -1)
        {
            if (Main.my_lang == 0) { show_msg("Пожалуйста,<br>Выберите партнера"); }
            if (Main.my_lang == 1) { show_msg("Будь ласка,<br>Виберіть партнера"); }
            if (Main.my_lang == 2) { show_msg("Please,<br>Choose a partner"); }
        }
        else
        {
            if (Main.server_ip1.length() != 0 && Main.server_ip2.length() != 0)
            {
                Main.save_param("my_partner", Main.my_partner);
                Main.save_param("my_server", Main.my_server);
                Main.save_param("server_ip1", Main.server_ip1);
                Main.save_param("server_ip2", Main.server_ip2);

                finish();
                send_cmd_main("<cmd>start_program</cmd>");
            }
            else { show_ip(); }
        }
    }
    public void b_title_click(View v) { }
    /**
     * Decodes a drawable resource and wraps it as a circle centred in its bounds; returns null if
     * decoding or wrapping throws.
     */
    private Drawable create_image_round_new(int src)
    {
        try
        {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), src));
            drawable.setGravity(Gravity.CENTER);
            drawable.setCircular(true);
            return drawable;
        } catch(Exception e) {}
        return null;
    }
    /**
     * Centres the source on a square whose side is the shorter edge plus 2, cropping the longer
     * edge equally on both sides. For a 300 by 200 photo, the side is 202, the left offset is (202
     * - 300) / 2 = -49 and the top offset is 1, so 49 columns are cut from each side. With corners
     * 0, a 2-pixel white circle is drawn along the edge and the drawable is made circular; 30 and
     * 150 give rounded corners, and other values give square ones. Returns null on any exception,
     * such as a null bitmap.
     */
    private Drawable createRoundImageWithBorder(Bitmap source_image, int corners)
    {
        try
        {
            int width = source_image.getWidth();
            int height = source_image.getHeight();

            int bitmapRadius = Math.min(width, height) + 2;
            int newW = bitmapRadius;
            int newH = bitmapRadius;
            Bitmap output = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            int l = (newW - width) / 2;
            int t = (newH - height) / 2;
            canvas.drawBitmap(source_image, l, t, null);

            Paint paint = new Paint();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);

            if (corners == 0)
            {
                // The canvas is square, so its width serves for both centre coordinates and half
                // the side is the radius.
                canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, newW / 2, paint);
            }

            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), output);
            drawable.setGravity(Gravity.CENTER);

            if (corners == 0) { drawable.setCircular(true); }
            if (corners == 30) { drawable.setCornerRadius(30); }
            if (corners == 150) { drawable.setCornerRadius(150); }

            return drawable;
        }
        catch(Exception e) { }
        return null;
    }
    /**
     * The on-screen back button asks for exit confirmation, as the system back key does.
     */
    public void b_back_click(View v)
    {
        show_exit();
    }
}
