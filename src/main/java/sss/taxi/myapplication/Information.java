/*
 * Shows a themed information screen whose title and HTML body come from static fields on Main,
 * with OK, back and Back-key actions that all close it. The widgets and a Handler are kept in
 * static fields so other code can reach the live screen. The handler re-reads Main's title and
 * body when it gets a command whose cmd value starts with information_reload. onStart and onResume
 * set Main.module_information_active and onStop clears it, while onDestroy drops the static
 * references only when they still belong to the instance being destroyed.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Only one set of static widget references exists, so if a second instance is created its onCreate
 * overwrites them, and the older instance's onDestroy must leave them alone.
 */
public class Information extends Activity  {

    public static TableLayout title_table;
    public static ImageView b_back;
    public static ImageView b_add;
    public static TextView main_info;
    /**
     * Created in onCreate and set back to null by the owning instance's onDestroy, so it is null
     * before the screen exists and after it is gone.
     */
    public static Handler main_handler;
    /**
     * Shared by every call to send_cmd_main and overwritten each time; it is never read back in
     * this class.
     */
    public static Message main_message;
    public static Button b_ok;
    //Информационное сообщение с ОК
    public static ImageView dialog_image;
    /**
     * Root layout of the screen; onDestroy compares its context with the activity to decide
     * whether the static references are this instance's to clear.
     */
    public static RelativeLayout Information_Form;
    public static Button b_title;



    @Override
    public void onStart() {
        super.onStart();
        // Set on every start and again in onResume, so the flag is true whenever the screen is
        // visible.
        Main.module_information_active=true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared when the screen is no longer visible, even though the instance and its static
        // views still exist.
        Main.module_information_active=false;
    }

    @Override
    protected void onDestroy() {
        // Release the static references only if they still belong to this instance.
        if (Information_Form != null && Information_Form.getContext() == this) {
            // Drops all pending messages and callbacks, so none of them run against views that are
            // about to be released.
            if (main_handler != null) {main_handler.removeCallbacksAndMessages(null);}
            main_handler = null;
            title_table = null;
            b_back = null;
            b_add = null;
            main_info = null;
            b_ok = null;
            dialog_image = null;
            Information_Form = null;
            b_title = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the onStart assignment, so the flag is set again after the screen comes back to
        // the foreground.
        Main.module_information_active=true;
   }
    // Переопределение функции выхода по нажатию Back
    @Override
    public void onBackPressed() {
        // Back takes the same finish() path as the OK and back buttons.
        finish();
    }


    //*****************************************************


    public static void send_cmd_main(String from_cmd)
    {
        // Sends what code 1 with the command string as its obj; Main's handler decides what the
        // command means.
        try
        {
            //Передать основному модулю управление
            main_message = Main.main_handler.obtainMessage(1, from_cmd);
            // Any exception here, such as Main.main_handler being null, is swallowed, so the
            // command is silently lost.
            Main.main_handler.sendMessage(main_message);

        }

        catch (Exception ignored)
        {

        }
    }


    //*****************************************************************************************************************************
    //*****************************************************************************************************************************
    //*****************************************************************************************************************************

    //Показ экранной клавиатуры
    public void ShowKeyboard(View v)
    {
        // requestFocus returns false when the view cannot take focus, and then no keyboard is
        // requested.
        if(v.requestFocus())
        {
            InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
            // show it.
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    //Закрытие экранной клавиатуры
    private void CloseKeyboard()
    {
        try
        {
            // Hides the keyboard through the window token of whichever view has focus; with no
            // focused view nothing happens.
            View view = this.getCurrentFocus();
            if(view!=null)
            {
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch(Exception ignored)
        {
        }
    }



    //Показать служебное сообщение
    public void show_msg (String msg)
    {

        // Builds a one-button dialog from the custom layout; the caller's text is the only
        // content, because the image and title are hidden below.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.customview_layout, null);

        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        // Theme_Day 1 is day, 2 center and 3 night; any other value keeps the layout's own
        // background.
        if (Main.Theme_Day==1) {diag_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {diag_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {diag_form.setBackgroundResource(R.drawable.test_night);}

        Button bt = (Button) dialogLayout.findViewById(R.id.button1);

        bt.setBackgroundResource(Main.theme_button_active_color);
        bt.setTextColor(Main.theme_button_active_text);
        // Clearing the state list animator stops the press animation from replacing the fixed
        // elevation set just before it.
        try {bt.setElevation(Main.theme_elevation); bt.setStateListAnimator(null);} catch (Exception ignored) {}

        TextView text_mess = (TextView) dialogLayout.findViewById(R.id.message);
        TextView text1 = (TextView) dialogLayout.findViewById(R.id.title);

        // The static dialog_image points at the image of the most recently built dialog; clearing
        // and hiding it leaves a text-only dialog.
        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        text1.setVisibility(View.GONE);

        // msg is parsed as HTML, so tags such as <b> render and literal < or & characters must be
        // escaped by the caller.
        text_mess.setText(Html.fromHtml(msg));

        if (Main.Theme_Day == 1) {text_mess.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day == 1) {text1.setTextColor(Main.theme_text_color_day);}

        // The center theme uses the day text color, the same as theme 1.
        if (Main.Theme_Day == 2) {text_mess.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day == 2) {text1.setTextColor(Main.theme_text_color_day);}

        if (Main.Theme_Day == 3) {text_mess.setTextColor(Main.theme_text_color_night);}
        if (Main.Theme_Day == 3) {text1.setTextColor(Main.theme_text_color_night);}

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // A transparent window background lets only the custom layout's themed background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside the dialog dismisses it, as the OK button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);          //диалоговое окно с картинкой и кнопкой
        dialog.show();


    }


    //Показать всплывающее сообщение (сверху,снизу,посередине - зависит от параметра Gravity)
    public void show_message(String msg)
    {
        try
        {
            // The application context is used, so the toast does not depend on this activity's
            // window; failures are swallowed.
            Toast toast = Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
            toast.show();
        }
        catch(Exception ignored)
        {
        }
    }


    //Скрыть экранную клавиатуру
    private void closeKeyboard()
    {
        try
        {
            // Same steps as CloseKeyboard; this is the one b_menu_click calls.
            View view = this.getCurrentFocus();
            if(view!=null)
            {
                InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch(Exception ignored)
        {
        }
    }


    //*****************************************************************************************************************************
    //*****************************************************************************************************************************

    //запуск приложения
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Auto screen
        try
        {
            // my_screen_type 0 follows the sensor, 1 locks portrait and 2 locks landscape; other
            // values keep the manifest default.
            if (Main.my_screen_type==0)
            {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);}
            if (Main.my_screen_type==1)
            {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
            if (Main.my_screen_type==2)
            {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        }
        catch (Exception ignored)
        {
        }


        //Info message activity
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up below, because a missing view comes back null
        // and the theme code would throw.
        setContentView(R.layout.activity_information);

        // Keeps the display awake while this window is visible.
        try
        {getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
        catch (Exception ignored) {}

        //Цвет статус бара
        try {getWindow().setStatusBarColor(Color.BLACK);} catch (Exception ignored){}


        //Информация
        Information_Form=(RelativeLayout) findViewById(R.id.Information_Form);

        //***************Panel Header *************************************
        title_table = (TableLayout) findViewById(R.id.title_table);

        title_table=(TableLayout) findViewById(R.id.title_table);

        b_title=(Button) findViewById(R.id.b_title);

        b_back=(ImageView) findViewById(R.id.b_back);

        b_add=(ImageView) findViewById(R.id.b_add);

        b_ok=(Button) findViewById(R.id.b_ok);

        main_info=(TextView) findViewById(R.id.main_info);

        // ScrollingMovementMethod is applied first so the text still scrolls if the
        // LinkMovementMethod call fails.
        main_info.setMovementMethod(new ScrollingMovementMethod());

        // When it succeeds, LinkMovementMethod replaces the scrolling method; it extends
        // ScrollingMovementMethod, so scrolling stays and links in the HTML become tappable.
        try
        {
            //Кликабельные ссылки в тексте
            main_info.setMovementMethod(LinkMovementMethod.getInstance());
        }
        catch (Exception ignored)
        {

        }


        //*****************************************************************************************************************************

        //**************Theme START********************************

        b_add.setVisibility(View.INVISIBLE);
        // INVISIBLE hides the add button but keeps its space, so the header layout does not shift.
        b_back.setVisibility(View.VISIBLE);

        // Day theme: day background color and day drawables, with the shared active button colors
        // on OK.
        if (Main.Theme_Day==1) {
            Information_Form.setBackgroundColor(Main.theme_fon_color_day);
            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_ok.setBackgroundResource(Main.theme_button_active_color);
            b_ok.setTextColor(Main.theme_button_active_text);
            b_title.setTextColor(Main.theme_text_color_day_active);
            main_info.setTextColor(Main.theme_text_color_day);
        }

        // Center theme uses the same drawables as day and differs only in the background color.
        if (Main.Theme_Day==2) {
            Information_Form.setBackgroundColor(Main.theme_fon_color_center);
            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_ok.setBackgroundResource(Main.theme_button_active_color);
            b_ok.setTextColor(Main.theme_button_active_text);
            b_title.setTextColor(Main.theme_text_color_day_active);
            main_info.setTextColor(Main.theme_text_color_day);
        }


        // Night theme swaps in the night drawables and night text colors.
        if (Main.Theme_Day==3) {
            Information_Form.setBackgroundColor(Main.theme_fon_color_night);
            b_title.setBackgroundResource(R.drawable.button_empty_night);
            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);
            b_ok.setBackgroundResource(Main.theme_button_active_color);
            b_ok.setTextColor(Main.theme_button_active_text);
            b_title.setTextColor(Main.theme_text_color_night_active);
            main_info.setTextColor(Main.theme_text_color_night);
        }


        // Runs after the theme branches for every theme, so the per-theme title background and
        // text color set above are replaced here.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);

        try {b_ok.setElevation(Main.theme_elevation); b_ok.setStateListAnimator(null);} catch (Exception ignored) {}

        //MultiLanguage
        if (Main.my_lang == 0) {b_ok.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));}
        // All three language values produce the same OK label, wrapped in the shared HTML start
        // and end markup.
        if (Main.my_lang == 1) {b_ok.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));}
        if (Main.my_lang == 2) {b_ok.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));}

        //END THEME*************************************************************************************************************************


        b_title.setText(Html.fromHtml(Main.my_text_start + Main.my_info_title + Main.my_text_end));
        // The body is rendered as HTML, so the links it contains are the ones LinkMovementMethod
        // makes clickable.
        main_info.setText(Html.fromHtml(Main.my_text_start + Main.my_info_data + Main.my_text_end));


        //Обработчик команд для этого окна

        main_handler = new Handler() {
            // Runs on the thread that created the handler, the UI thread in onCreate, so it can
            // touch views directly.
            @SuppressLint("SetTextI18n")
            public void handleMessage(Message msg) {
                try
                {
                    // A message with a null obj throws here, and the catch below drops it;
                    // cmd_value is whatever Main.get_xml returns for the cmd key.
                    String cmd=msg.obj.toString();
                    String cmd_value=Main.get_xml(cmd,"cmd");

                    // An empty command is ignored; this test runs after get_xml has already been
                    // called on it.
                    if (cmd.length()==0) return;

                    //Обновить заголовок и текст информации
                    if (cmd_value.indexOf("information_reload")==0)
                    {
                        // indexOf(...)==0 means a prefix match, so information_reload_all also
                        // reloads but x_information_reload does not; the screen re-reads Main's
                        // static fields, so callers must update them before sending.
                        b_title.setText(Html.fromHtml(Main.my_text_start + Main.my_info_title + Main.my_text_end));

                        main_info.setText(Html.fromHtml(Main.my_text_start + Main.my_info_data + Main.my_text_end));
                    }

                }
                catch (Exception ignored)
                {

                }
            }
        };




    }


    //*****************************************************************************************************************************
    //*****************************************************************************************************************************
    //*****************************************************************************************************************************
    //Полноэкранные кнопки меню
    public class ViewMenuHolder
    {
        /**
         * Holds one full-screen menu row: its layout, title and two images; as a non-static inner
         * class it keeps a reference to the activity.
         */
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }


    //клавиатура
    public void showSoftKeyboard(View view) {
        // Same logic as ShowKeyboard, written with the Context constant.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    //ОК
    public void b_ok_click(View v)
    {
        // Has the public void name(View) form that a layout onClick attribute needs; it closes the
        // screen like Back.
        finish();
    }


    //BACK
    public void b_back_click(View v)
    {
        // Header back button, closing the screen the same way.
        finish();
    }

    /**
     * Only hides the keyboard and leaves the screen open.
     */
    public void b_menu_click(View v)
    {
        //Закрыть экранную клавиатуру
        closeKeyboard();
    }




}
