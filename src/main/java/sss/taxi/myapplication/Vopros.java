/*
 * Shows a yes/no question screen. On first creation it splits the question id and text out of
 * Main.my_vopros_data and renders the text as HTML. The Yes or No button sends an answer command
 * through Main.send_cmd and closes the screen. Colors and labels are picked from Main.Theme_Day (1
 * to 3) and Main.my_lang (0 to 2), and the requested orientation from Main.my_screen_type. The
 * lifecycle callbacks keep Main.module_vopros_active true while the screen is started. The public
 * static fields expose the views and a Handler, whose messages are forwarded to Main.get_xml.
 */
package sss.taxi.myapplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Vopros extends Activity {

    /**
     * Assigned only at the end of onCreate, so it stays null until the first instance of this
     * screen has been created.
     */
    public static Handler main_handler;
    /**
     * Shared by every call to send_cmd_main and overwritten on each call.
     */
    public static Message main_message;
    public static  RelativeLayout Vopros_Form;
    public static  TableLayout title_table;

    public static  Button b_title;
    public static  ImageView b_back;
    public static  ImageView b_add;

    public static Button b_yes;
    public static Button b_no;

    public static   TextView main_info;

    @Override
    public void onStart() {
        super.onStart();
        Main.module_vopros_active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared on stop and set again by onStart and onResume, so the flag is true only while
        // this screen is started.
        Main.module_vopros_active = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Main.module_vopros_active = true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Wraps the string in a message with what = 1 and posts it to Main.main_handler. Any exception
     * is swallowed, including the NullPointerException thrown when Main.main_handler is still
     * null, so a failed post is silent.
     */
    public static void send_cmd_main(String str) {
        try {
            main_message = Main.main_handler.obtainMessage(1, str);
            Main.main_handler.sendMessage(main_message);
        } catch (Exception e) {}
    }



    /**
     * The keyboard is requested only if the view actually takes focus. Otherwise nothing happens.
     */
    public void ShowKeyboard(View v) {
        if (v.requestFocus()) {
            InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Hides the soft keyboard using the window token of the currently focused view. When no view
     * has focus there is no token to use, so it does nothing.
     */
    private void CloseKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);            }
        } catch (Exception e) {}
    }


    public static ImageView dialog_image;
    /**
     * Builds a themed single-button dialog from R.layout.customview_layout that shows the
     * HTML-formatted message. The image and the second text view are hidden, so only the message
     * and the button remain visible. The button just dismisses the dialog.
     */
    public void show_msg(String message) {
        AlertDialog dialog = new AlertDialog.Builder(Vopros.this).create();
        LayoutInflater factory = getLayoutInflater();

        final View form_3 = factory.inflate(R.layout.customview_layout, null);
        RelativeLayout diag_form=(RelativeLayout) form_3.findViewById(R.id.diag_form);
        // Only Theme_Day values 1, 2 and 3 set a background. Any other value leaves the layout's
        // own background in place, and the text colors below are then left unchanged too.
        if (Main.Theme_Day==1) {diag_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {diag_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {diag_form.setBackgroundResource(R.drawable.test_night);}

        Button dialog_button=(Button) form_3.findViewById(R.id.button1);
        dialog_button.setBackgroundResource(Main.theme_button_active_color);
        dialog_button.setTextColor(Main.theme_button_active_text);
        try {
            dialog_button.setElevation(Main.theme_elevation);
            // Removing the state list animator keeps pressed-state animations from overriding the
            // elevation set just above.
            dialog_button.setStateListAnimator(null);
        } catch (Exception error) {}

        TextView dialog_title = (TextView) form_3.findViewById(R.id.message);
        TextView dialog_info = (TextView) form_3.findViewById(R.id.title);

        dialog_image = (ImageView) form_3.findViewById(R.id.image);
        // Resource 0 clears any previous image before the view is hidden.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        dialog_info.setVisibility(View.GONE);

        dialog_title.setText(Html.fromHtml(message));

        if (Main.Theme_Day==1) {
            dialog_title.setTextColor(Main.theme_text_color_day);
            dialog_info.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==2) {
            dialog_title.setTextColor(Main.theme_text_color_day);
            dialog_info.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==3) {
            dialog_title.setTextColor(Main.theme_text_color_night);
            dialog_info.setTextColor(Main.theme_text_color_night);
        }

        dialog_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // The window itself is transparent, so only the inflated layout's own background is
        // visible around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(form_3);
        dialog.show();

    }


    /**
     * Shows a long toast, centered vertically. Failures are swallowed.
     */
    public void show_message(String message) {
        try {
            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } catch (Exception e) {}
    }

    /**
     * Same behavior as CloseKeyboard. It is the one b_menu_click calls.
     */
    private void closeKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // my_screen_type 0 follows the sensor, 1 locks portrait and 2 locks landscape. Any
            // other value keeps the default orientation. The request is made before super.onCreate
            // and before the layout is set.
            if (Main.my_screen_type==0) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);}
            if (Main.my_screen_type==1) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
            if (Main.my_screen_type==2) {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        } catch (Exception e) {}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vopros);

        try {
            // Keeps the display from sleeping while this screen is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {}

        try {
            getWindow().setStatusBarColor(Color.BLACK);
        } catch (Exception e) {}

        Vopros_Form = (RelativeLayout) findViewById(R.id.Vopros_Form);

        title_table = (TableLayout) findViewById(R.id.title_table);
        title_table = (TableLayout) findViewById(R.id.title_table);

        b_title = (Button) findViewById(R.id.b_title);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_add = (ImageView) findViewById(R.id.b_add);
        b_yes = (Button) findViewById(R.id.b_yes);
        b_no = (Button) findViewById(R.id.b_no);

        main_info = (TextView) findViewById(R.id.main_info);
        main_info.setMovementMethod(new ScrollingMovementMethod());
        // Replaces the scrolling method set on the line above. LinkMovementMethod is a subclass of
        // ScrollingMovementMethod, so the text still scrolls, and links in the HTML text also
        // become clickable.
        try { main_info.setMovementMethod(LinkMovementMethod.getInstance()); } catch (Exception error) {}

        // The add icon keeps its space in the layout but is not shown. Only the back icon is
        // usable.
        b_add.setVisibility(View.INVISIBLE);
        b_back.setVisibility(View.VISIBLE);

        if (Main.Theme_Day==1) {
            Vopros_Form.setBackgroundColor(Main.theme_fon_color_day);

            b_title.setBackgroundResource(R.drawable.button_empty_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_delete_color);
            b_no.setTextColor(Main.theme_button_delete_text);

            b_title.setTextColor(Main.theme_text_color_day_active);
            main_info.setTextColor(Main.theme_text_color_day);

        }

        if (Main.Theme_Day==2) {
            Vopros_Form.setBackgroundColor(Main.theme_fon_color_center);
            b_title.setBackgroundResource(R.drawable.button_empty_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_delete_color);
            b_no.setTextColor(Main.theme_button_delete_text);

            b_title.setTextColor(Main.theme_text_color_day_active);
            main_info.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day==3) {
            Vopros_Form.setBackgroundColor(Main.theme_fon_color_night);
            b_title.setBackgroundResource(R.drawable.button_empty_night);

            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);

            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_delete_color);
            b_no.setTextColor(Main.theme_button_delete_text);

            b_title.setTextColor(Main.theme_text_color_night_active);
            main_info.setTextColor(Main.theme_text_color_night);
        }

        // Runs after the theme branches, so whatever the theme, the title's final background and
        // text color are these values.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);

        try {
            b_yes.setElevation(Main.theme_elevation);
            b_yes.setStateListAnimator(null);
            b_no.setElevation(Main.theme_elevation);
            b_no.setStateListAnimator(null);
        } catch (Exception error) {}

        // Each label is wrapped in Main.my_text_start and Main.my_text_end and parsed as HTML. A
        // my_lang value outside 0 to 2 leaves the layout's default labels.
        if (Main.my_lang==0) {
            b_title.setText(Html.fromHtml(Main.my_text_start+"Опрос?"+Main.my_text_end));
            b_yes.setText(Html.fromHtml(Main.my_text_start+"Да"+Main.my_text_end));
            b_no.setText(Html.fromHtml(Main.my_text_start+"Нет"+Main.my_text_end));
        }
        if (Main.my_lang==1) {
            b_title.setText(Html.fromHtml(Main.my_text_start+"Опитування?"+Main.my_text_end));
            b_yes.setText(Html.fromHtml(Main.my_text_start+"Так"+Main.my_text_end));
            b_no.setText(Html.fromHtml(Main.my_text_start+"Ні"+Main.my_text_end));
        }

        if (Main.my_lang==2) {
            b_title.setText(Html.fromHtml(Main.my_text_start+"Question?"+Main.my_text_end));
            b_yes.setText(Html.fromHtml(Main.my_text_start+"Yes"+Main.my_text_end));
            b_no.setText(Html.fromHtml(Main.my_text_start+"No"+Main.my_text_end));
        }

        // Data format: "<prefix>|<question id>|<question text>"
        // Parsed only on first creation; a recreated screen already holds the parsed values.
        if (savedInstanceState == null) try {
            // Example: "q|17|Is it ok?" gives first im_pos = 1, so im_temp becomes "17|Is it ok?".
            // The second im_pos = 2, so the id is "17" and the data becomes "Is it ok?". With no
            // second "|", substring(0, -1) throws, the exception is swallowed, and neither field
            // changes.
            String im_temp=Main.my_vopros_data.toString();
            int im_pos=im_temp.indexOf("|");
            int im_len=im_temp.length();
            // When there is no first "|", indexOf returns -1 and this substring keeps the whole
            // string.
            im_temp=im_temp.substring(im_pos+1,  im_len);
            im_pos=im_temp.indexOf("|");
            Main.my_vopros_id = im_temp.substring(0,im_pos);
            // Overwrites the raw string with just the question text, which is why parsing must not
            // run again on recreation.
            Main.my_vopros_data = im_temp.substring(im_pos+1,im_temp.length());
        }
        catch (Exception error) {}

        // Runs on every creation. If parsing failed, whatever my_vopros_data holds is shown as is.
        main_info.setText(Html.fromHtml(Main.my_text_start+Main.my_vopros_data+Main.my_text_end));

        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try  {
                    final String data = msg.obj.toString();
                    Main.get_xml(data,"cmd");
                }
                catch (Exception error) {}
            }
        };
        // Publishing the handler lets other code post commands to this screen. The newest instance
        // replaces any earlier one.
        main_handler = handler;
    }

    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void b_yes_click(View V) {
        // Example: with my_vopros_id "17" this sends "set_car_otvet|17|yes". The screen then
        // closes whether or not sending succeeded.
        Main.send_cmd("set_car_otvet|"+Main.my_vopros_id+"|yes");
        finish();
    }

    public void b_no_click(View V) {
        // Sends the same command with "no" as the answer, then closes.
        Main.send_cmd("set_car_otvet|"+Main.my_vopros_id+"|no");
        finish();
    }

    public void b_back_click(View v) { finish(); }

    /**
     * Only hides the soft keyboard. It does not open a menu.
     */
    public void b_menu_click(View v) { closeKeyboard(); }

    /**
     * Holds one row's layout, title and two image views. It has no behavior of its own.
     */
    public class ViewMenuHolder { RelativeLayout rl; TextView title; ImageView image, image2; }

}
