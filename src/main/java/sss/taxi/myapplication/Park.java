/*
 * Runs the park login screen. On creation it restores the saved driver number, password,
 * remember-me flag and name through Main's parameter helpers, applies Main's theme and language
 * settings, and may send a login request straight away. Requests go out through Main.send_cmd as
 * car_park_entry command strings, and replies come back as messages on the static main_handler. A
 * reply that starts with yes saves or clears the credentials and closes the screen; any other
 * reply shows its info text and wipes the stored credentials. The screen shares
 * Main.module_park_active and Main.park_entry_error with the rest of the app.
 */
package sss.taxi.myapplication;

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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Nearly all state is held in static fields that onCreate assigns, so each new instance replaces
 * the views and the handler left by an earlier one.
 */
public class Park extends Activity {

    /**
     * Created at the end of onCreate; a message whose text contains close finishes the screen, and
     * one containing car_park_entry is read as a login reply.
     */
    public static Handler main_handler;
    /**
     * Holds the last message built by send_cmd_main.
     */
    public static Message main_message;
    public static RelativeLayout Park_Form;
    public static TableLayout title_table;
    public static Button b_title;
    public static Button b_yes;
    public static Button b_no;
    public static EditText park_id;
    public static EditText park_pass;
    public static TextView park_result;
    public static CheckBox park_checkbox;
    public static ImageView dialog_image;

    public static ImageView b_back;
    public static ImageView b_add;
    @Override
    public void onStart() {
        super.onStart();
        // Set true here and again in onResume, and cleared only in onStop, so it stays true for as
        // long as the screen is started.
        Main.module_park_active = true;
    }
    @Override
    public void onStop() {
        super.onStop();
        Main.module_park_active = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        Main.module_park_active = true;
    }
    /**
     * Wraps str as the obj of a message with what 1 and posts it to Main.main_handler. Any
     * exception is swallowed, so if Main.main_handler is null the command is dropped without a
     * trace.
     */
    public static void send_cmd_main(String str) {
        try {
            main_message = Main.main_handler.obtainMessage(1, str);
            Main.main_handler.sendMessage(main_message);
        } catch (Exception ex) {}
    }
    public void ShowKeyboard(View v){
        // requestFocus returns false when the view cannot take focus, and then the keyboard is not
        // requested at all.
        if (v.requestFocus()) {
            ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(v,InputMethodManager.SHOW_IMPLICIT);
        }
    }
    private void CloseKeyboard()
    {
        // Hides the keyboard from whichever view has focus; with no focused view it does nothing.
        View view;
        try {
            view = this.getCurrentFocus();
            if (view != null)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (Exception e){}
    }

    public void show_msg(String message) {//Передаем текст для вывода в метку
        final AlertDialog dialog = new AlertDialog.Builder(this).create(); //Обозначаем диалог
        LayoutInflater inflater = getLayoutInflater(); //Вытягиваем наш кастомный лэйаут как вьюшку
        final View dialogLayout = inflater.inflate(R.layout.customview_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        // Theme_Day 1, 2 and 3 pick the day, centre and night backgrounds; any other value keeps
        // the background from the layout.
        if(Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);
        final Button b_yes = (Button) dialogLayout.findViewById(R.id.button1);
        b_yes.setBackgroundResource(Main.theme_button_active_color);
        b_yes.setTextColor(Main.theme_button_active_text);
        try {
            b_yes.setElevation(Main.theme_elevation);
            b_yes.setStateListAnimator(null);
        }
        catch (Exception e) {}
        TextView myMsg = (TextView) dialogLayout.findViewById(R.id.message); //Интегрируем на наш лэйаут метку
        TextView myTitle = (TextView) dialogLayout.findViewById(R.id.title); //Интегрируем на наш лэйаут метку
        // The image and the title are always hidden, so the dialog shows only the message and the
        // single button.
        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        myTitle.setVisibility(View.GONE);

        // The message is parsed as HTML, so callers can pass <br> line breaks, as the
        // login-failure path does.
        myMsg.setText(Html.fromHtml(message));
        // Themes 1 and 2 both use the day text colour; only theme 3 switches to the night colour.
        if(Main.Theme_Day==1) {
            myMsg.setTextColor(Main.theme_text_color_day);
            myTitle.setTextColor(Main.theme_text_color_day);
        }
        if(Main.Theme_Day==2) {
            myMsg.setTextColor(Main.theme_text_color_day);
            myTitle.setTextColor(Main.theme_text_color_day);
        }
        if(Main.Theme_Day==3) {
            myMsg.setTextColor(Main.theme_text_color_night);
            myTitle.setTextColor(Main.theme_text_color_night);
        }

        b_yes.setOnClickListener(new View.OnClickListener() { //При клике, происходит завершение диалога
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Обеспечиваем прозрачный фон, по кругу
        dialog.setCanceledOnTouchOutside(true); //Можем завершить диалог и с помощью нажатия мимо
        dialog.setView(dialogLayout);
        dialog.show(); //Показываем наш кастомный вид
    }

    public void show_message(String txt) {
        try {
            // A long toast centred vertically, used as the fallback when the dialog cannot be
            // shown.
            Toast toast = Toast.makeText(getApplicationContext(),
                    txt,
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);  //Где показывать
            toast.show();
        }
        catch (Exception e) {}
    }


    private void closeKeyboard()
    {
        try
        {
            // Same behaviour as CloseKeyboard: it acts only when some view has focus.
            View view = this.getCurrentFocus();
            if (view != null)
            {
                InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (Exception e){}
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Orientation is requested before super.onCreate. my_screen_type 0 follows the sensor,
            // 1 locks portrait and 2 locks landscape; other values keep the default.
            if (Main.my_screen_type==0) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (Main.my_screen_type==1) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Main.my_screen_type==2) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        catch(Exception ignored){}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park);
        try {
            // Keeps the display on while this screen is in the window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        catch (Exception ignored){}

        try { getWindow().setStatusBarColor(0xFF000000); } catch (Exception ignored){}
        Park_Form = (RelativeLayout) findViewById(R.id.Park_Form);
        title_table=(TableLayout) findViewById(R.id.title_table);
        title_table = (TableLayout) findViewById(R.id.title_table);
        b_title=(Button) findViewById(R.id.b_title);
        b_back=(ImageView) findViewById(R.id.b_back);
        b_add=(ImageView) findViewById(R.id.b_add);

        b_yes=(Button) findViewById(R.id.b_yes);
        b_no=(Button) findViewById(R.id.b_no);
        park_id=(EditText) findViewById(R.id.park_id);
        park_pass=(EditText) findViewById(R.id.park_pass);
        park_result=(TextView) findViewById(R.id.park_result);
        park_checkbox=(CheckBox) findViewById(R.id.park_checkbox);

        // Back and add stay hidden on this screen in every theme.
        b_add.setVisibility(View.GONE);
        b_back.setVisibility(View.GONE);

        if(Main.Theme_Day==1) {
            Park_Form.setBackgroundColor(Main.theme_fon_color_day);
            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_cancel_color);
            b_no.setTextColor(Main.theme_button_cancel_text);

            b_title.setTextColor(Main.theme_text_color_day_active);

            park_result.setTextColor(Main.theme_text_color_day);

            park_id.setBackgroundResource(R.drawable.button_bottom_day);
            park_id.setTextColor(Main.theme_text_color_day);
            park_id.setHintTextColor(Main.theme_text_hint_color_day);

            park_pass.setBackgroundResource(R.drawable.button_bottom_day);
            park_pass.setTextColor(Main.theme_text_color_day);
            park_pass.setHintTextColor(Main.theme_text_hint_color_day);

            park_checkbox.setBackgroundResource(R.drawable.button_empty_day);
            park_checkbox.setTextColor(Main.theme_text_color_day);
        }

        if(Main.Theme_Day==2) {
            Park_Form.setBackgroundColor(Main.theme_fon_color_center);
            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_cancel_color);
            b_no.setTextColor(Main.theme_button_cancel_text);

            b_title.setTextColor(Main.theme_text_color_day_active);

            park_result.setTextColor(Main.theme_text_color_day);

            park_id.setBackgroundResource(R.drawable.button_bottom_day);
            park_id.setTextColor(Main.theme_text_color_day);
            park_id.setHintTextColor(Main.theme_text_hint_color_day);

            park_pass.setBackgroundResource(R.drawable.button_bottom_day);
            park_pass.setTextColor(Main.theme_text_color_day);
            park_pass.setHintTextColor(Main.theme_text_hint_color_day);

            park_checkbox.setBackgroundResource(R.drawable.button_empty_day);
            park_checkbox.setTextColor(Main.theme_text_color_day);
        }

        if(Main.Theme_Day==3) {
            Park_Form.setBackgroundColor(Main.theme_fon_color_night);
            b_title.setBackgroundResource(R.drawable.button_empty_night);
            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_cancel_color);
            b_no.setTextColor(Main.theme_button_cancel_text);

            b_title.setTextColor(Main.theme_text_color_night_active);

            park_result.setTextColor(Main.theme_text_color_night);

            park_id.setBackgroundResource(R.drawable.button_bottom_night);
            park_id.setTextColor(Main.theme_text_color_night);
            park_id.setHintTextColor(Main.theme_text_hint_color_night);

            park_pass.setBackgroundResource(R.drawable.button_bottom_night);
            park_pass.setTextColor(Main.theme_text_color_night);
            park_pass.setHintTextColor(Main.theme_text_hint_color_night);

            park_checkbox.setBackgroundResource(R.drawable.button_empty_night);
            park_checkbox.setTextColor(Main.theme_text_color_night);

        }

        // Runs after the theme branches, so for every theme it replaces the b_title background and
        // text colour set there.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);

        try {
            b_yes.setElevation(Main.theme_elevation);
            b_yes.setStateListAnimator(null);
            b_no.setElevation(Main.theme_elevation);
            b_no.setStateListAnimator(null);
        }
        catch (Exception e) {}

        park_result.setText("");

        // my_lang 0 gives Russian labels, 1 Ukrainian and 2 English; other values keep the
        // layout's own texts. The button texts are wrapped in Main.my_text_start and my_text_end
        // and parsed as HTML.
        if (Main.my_lang == 0){
            b_title.setText(Html.fromHtml(Main.my_text_start+"Парковая авторизация"+Main.my_text_end));
            b_yes.setText(Html.fromHtml(Main.my_text_start+"Старт"+Main.my_text_end));
            b_no.setText(Html.fromHtml(Main.my_text_start+"Выход"+Main.my_text_end));

            park_id.setHint("№-водителя");
            park_pass.setHint("Пароль");
            park_checkbox.setText("Remember me");
           }

        if (Main.my_lang==1){
            b_title.setText(Html.fromHtml(Main.my_text_start+"Паркова авторизація"+Main.my_text_end));
            b_yes.setText(Html.fromHtml(Main.my_text_start+"Старт"+Main.my_text_end));
            b_no.setText(Html.fromHtml(Main.my_text_start+"Вихід"+Main.my_text_end));

            park_id.setHint("№-водія");
            park_pass.setHint("Пароль");
            park_checkbox.setText("Запам'ятати мене");
        }

        if (Main.my_lang==2){
            b_title.setText(Html.fromHtml(Main.my_text_start+"Park authorization"+Main.my_text_end));
            b_yes.setText(Html.fromHtml(Main.my_text_start+"Start"+Main.my_text_end));
            b_no.setText(Html.fromHtml(Main.my_text_start+"Exit"+Main.my_text_end));

            park_id.setHint("№-driver");
            park_pass.setHint("Password");
            park_checkbox.setText("Remember me");
        }
        // получаем параметры


        park_id.setText(Main.read_param("my_park_id"));
        // Fields are filled from saved parameters. The remember-me box is ticked only when
        // my_park_save_me reads as 1, with 0 as the default when nothing was saved.
        park_pass.setText(Main.read_param("my_park_pass"));
        if (Main.read_param_int("my_park_save_me",0)==1){ park_checkbox.setChecked(true); }
        else park_checkbox.setChecked(false);
        Main.my_park_fio=  Main.read_param("my_park_fio");
        // A name saved from an earlier successful login is shown right away, before any new reply
        // arrives.
        if (Main.my_park_fio.length()>0) park_result.setText( Main.my_park_fio);
        else park_result.setText("");

        // Login is sent automatically only when the last attempt did not fail, remember-me is
        // ticked and both fields are non-empty. For id 15 and password abc the command is
        // car_park_entry|<id>15</id><pass>abc</pass>. A failed reply sets park_entry_error, so the
        // next onCreate waits for a manual Start.
        if (Main.park_entry_error == false){// еcли авторизация не ошибочна
            if (park_checkbox.isChecked() == true){
                if (park_id.getText().toString().length()>0 && park_pass.getText().toString().length()>0) {
                    Main.send_cmd("car_park_entry|<id>"+park_id.getText().toString()+"</id><pass>"+park_pass.getText().toString()+"</pass>");
                }
            }
        }

        main_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String str = msg.obj.toString();
                    if (str.length()!=0) {
                        // This is a substring test, and the car_park_entry check below still runs
                        // after finish() because nothing returns here.
                        if (str.indexOf("close")!=-1) {
                            finish();
                        }
                        if (str.indexOf("car_park_entry")!=-1){
                            // Success means the status value from Main.get_xml begins with yes,
                            // since indexOf must return 0; a value with yes later in the text
                            // counts as failure.
                            if  (Main.get_xml(str,"status").indexOf("yes")==0){
                                Main.park_entry_error=false;
                                Main.park_work_lock=false;

                                // An empty fio leaves park_result showing whatever text it already
                                // had.
                                Main.my_park_fio= Main.get_xml(str,"fio");
                                if (Main.my_park_fio.length()>0) park_result.setText(Main.my_park_fio);

                                // Credentials are kept only when remember-me is ticked; otherwise
                                // the stored id, password and name are overwritten with empty
                                // strings.
                                if (park_checkbox.isChecked() == true){
                                    Main.save_param_park_checkbox(1);
                                    Main.save_param_park(park_id.getText().toString(),park_pass.getText().toString(),Main.my_park_fio);
                                }
                                else {
                                    Main.save_param_park_checkbox(0);
                                    Main.save_param_park("","","");
                                }
                                finish();
                            }
                            else {
                                // Setting this flag stops the automatic login in onCreate until a
                                // later reply reports success.
                                Main.park_entry_error=true;
                                // Slashes in the info text become line breaks. For example, "Wrong
                                // id/Try again" turns into two lines inside the HTML dialog.
                                String err = Main.get_xml(str,"info").replace("/","<br>");
                                try {
                                    // All three language values show the same server text; for
                                    // other my_lang values no dialog is shown.
                                    if (Main.my_lang ==0){  show_msg(err); }
                                    if (Main.my_lang ==1){  show_msg(err); }
                                    if (Main.my_lang ==2){  show_msg(err); }
                                }
                                catch (Exception e) {
                                    Log.e("Park", "show_msg failed", e);
                                    // If the dialog throws, the same text is shown as a toast with
                                    // its HTML markup removed.
                                    show_message(Html.fromHtml(err).toString());
                                }
                                // Clears Main's in-memory copies and the saved copies alike, while
                                // the checkbox and text fields on screen keep their current
                                // contents.
                                Main.my_park_id="";
                                Main.my_park_pass="";
                                Main.my_park_fio="";

                                Main.save_param_park_checkbox(0);
                                Main.save_param_park("","","");


                            }
                        }
                    }
                }
                catch (Exception e) {
                    Log.e("Park", "handleMessage failed", e);
                }
            }
        };
    }
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view,InputMethodManager.SHOW_IMPLICIT);
        }
    }
    public void b_yes_click(View view)
    {
        try {
            // Checks the id first and then the password. The first empty field shows a prompt in
            // the current language and returns, so at most one prompt appears and nothing is sent.
            if (park_id.getText().length()==0){

                if (Main.my_lang == 0){
                    show_msg("Введите №-водителя");
                }

                if (Main.my_lang==1){
                    show_msg("Введіть №-водія");
                }

                if (Main.my_lang==2){
                    show_msg("Enter driver number");
                }
                return;
            }

            if (park_pass.getText().length()==0){
                if (Main.my_lang == 0){
                    show_msg("Введите пароль");
                }

                if (Main.my_lang==1){
                    show_msg("Введіть пароль");
                }

                if (Main.my_lang==2){
                    show_msg("Enter password");
                }
                return;
            }
        // Builds the same car_park_entry command as the automatic login in onCreate; the outcome
        // arrives later through main_handler.
        Main.send_cmd("car_park_entry|<id>"+park_id.getText().toString()+"</id><pass>"+park_pass.getText().toString()+"</pass>");
        }
        catch (Exception e) {}
    }
    public void b_no_click(View view)
    {
        // Saves or clears the credentials by the same checkbox rule used after a successful login,
        // then moves the task back, finishes, and ends the process with System.exit(0).
        if (park_checkbox.isChecked() == true){
            Main.save_param_park_checkbox(1);
            Main.save_param_park(park_id.getText().toString(),park_pass.getText().toString(),Main.my_park_fio);
        }
        else {
            Main.save_param_park_checkbox(0);
            Main.save_param_park("","","");
        }
        moveTaskToBack(true);
        finish();
        System.runFinalizersOnExit(true);
        System.exit(0);
    }
    public void b_back_click(View view)
    {
        // Only closes this screen; the saved parameters are not touched.
        finish();

    }

    @Override
    public void onBackPressed() {
        // back is disabled on this screen
    }
    public void b_park_checkbox_click(View view)
    {
        // Unticking wipes the saved flag and credentials at once. Ticking saves nothing until a
        // successful login or the exit button stores them.
        if (park_checkbox.isChecked() == false){
            Main.save_param_park_checkbox(0);
            Main.save_param_park("","","");
        }
    }
    public void b_menu_click(View view) {
        // The menu action here only hides the keyboard.
        closeKeyboard();

    }
    /**
     * Groups two image views, a text view and a relative layout into one object.
     */
    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        TextView title;
        RelativeLayout rl;
    }

}
