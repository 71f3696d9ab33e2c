/*
 * Shows the taximeter screen: a title, a scrollable info text and one Start/Stop button whose
 * label and colours follow the shared running flag Main.gps_work. Pressing the button opens a
 * confirm dialog. Confirming a start only shows a note and sends a command to Main. Confirming a
 * stop sends a stop command, calls Main.gps_stop and Main.prostoy_stop and zeroes the shared fare
 * fields at once. Replies arrive on main_handler, which prints fare updates into main_info and, on
 * a start reply, marks the taximeter running and redraws the button. Views and the handler sit in
 * static fields that onDestroy clears, and Main.module_taksometr_active is true between onStart
 * and onStop.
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
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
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
 * Activity whose views and handler are exposed through static fields, so other classes reach them
 * without holding the instance.
 */
public class Taksometr extends Activity {

    /**
     * Root layout; onDestroy compares its context with this to decide whether the static fields
     * still belong to this instance.
     */
    public static RelativeLayout Taksometr_Form;
    public static ImageView b_back, b_add;
    /**
     * Holds the image view of whichever dialog was built last, because both dialog methods rebind
     * and hide it.
     */
    public static ImageView dialog_image;
    public static Button b_title, b_ok;
    /**
     * Scrollable text that receives fare updates from handler messages and the launch note set by
     * the dialog.
     */
    public static TextView main_info;
    public static TableLayout title_table;

    /**
     * Last message posted by send_cmd_main; each call overwrites it.
     */
    public static Message main_message;
    /**
     * Created in onCreate with the no-argument constructor, so messages run on the thread that
     * called onCreate; it is null before onCreate and after its owner's onDestroy, so senders must
     * check it.
     */
    public static Handler main_handler;

    // ------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, so coming back from the background (onStop, then onStart) marks the
        // screen active again.
        Main.module_taksometr_active = true;
    }

    // ------------------------------------------------------------------------
    @Override
    public void onStop() {
        super.onStop();
        // Cleared once the screen is no longer visible; onStart or onResume sets it back to true.
        Main.module_taksometr_active = false;
    }

    // ------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the onStart step, so a pause followed by a resume leaves the flag true.
        Main.module_taksometr_active = true;
    }

    // ------------------------------------------------------------------------
    @Override
    protected void onDestroy() {
        // Clear the static references only if they still belong to this instance.
        if (Taksometr_Form != null && Taksometr_Form.getContext() == this) {
            // Queued messages are dropped first, so none of them is handled after the views below
            // become null.
            if (main_handler != null) {
                main_handler.removeCallbacksAndMessages(null);
            }
            main_handler = null;
            Taksometr_Form = null;
            b_back = null;
            b_add = null;
            dialog_image = null;
            b_title = null;
            b_ok = null;
            main_info = null;
            title_table = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Closes the screen directly; Main.gps_work is not touched, so leaving does not stop a
        // running taximeter.
        finish(); //нажатие кнопки действующей на устройствах
    }

    // ------------------------------------------------------------------------
    public static void send_cmd_main(String cmd) {

        // A failed send, for example when Main.main_handler is null, is swallowed here and the
        // command is silently dropped.
        try {

            // The message uses what = 1 and carries the command string as obj.
            main_message = Main.main_handler.obtainMessage(1, cmd);
            Main.main_handler.sendMessage(main_message);

        } catch (Exception e) {
        }

    }

    // диалог запуска / остановки таксометра
    public void show_taksometer_active() {

        final AlertDialog builder;

        // create() returns the dialog itself; it is final, so both click listeners below can
        // dismiss it.
        builder = new AlertDialog.Builder(this).create();

        // Inflated without a parent, because the dialog takes ownership of the view through
        // setView at the end.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        final RelativeLayout diag_form = (RelativeLayout) dialogView.findViewById(R.id.diag_form);

        // Theme_Day picks the dialog background: 1 is day, 2 is center and 3 is night; any other
        // value keeps the layout default.
        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        final Button button_no = (Button) dialogView.findViewById(R.id.button_no);
        final Button button_yes = (Button) dialogView.findViewById(R.id.button_yes);
        // Yes starts with the active colours and No with the cancel colours; the Yes colours are
        // replaced further down while the taximeter runs.
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);
        // These calls sit in try so an Exception from them can't stop the dialog being built;
        // clearing the state list animator keeps the elevation set above from changing on press.
        try {
            button_yes.setElevation(Main.theme_elevation);
            button_no.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception e) {
        }

        // Rebinds the static field; resource 0 clears any image, and GONE removes its space so the
        // message fills the dialog.
        dialog_image = (ImageView) dialogView.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        final TextView dialog_mess = (TextView) dialogView.findViewById(R.id.message);
        final TextView dialog_title = (TextView) dialogView.findViewById(R.id.title);
        // The title is hidden, so the dialog shows only the question and the two buttons.
        dialog_title.setVisibility(View.GONE);

        // Если был запуск - поменять кнопку
        if (Main.gps_work) {
            // While running, Yes means stop, so it takes the delete colour; its text colour stays
            // the active one.
            button_yes.setBackgroundResource(Main.theme_button_delete_color);
            button_yes.setTextColor(Main.theme_button_active_text);
        }


        //------------------------------------------------------------------------------------------

        String mess, text3, text4;
        // All three start empty, so a my_lang other than 0, 1 or 2 gives blank texts instead of
        // failing.
        mess = "";
        text3 = "";
        text4 = "";

        // Russian
        if (Main.my_lang == 0) {
            // The question follows the flag read when the dialog opens: in English, gps_work false
            // gives Start taximeter? and true gives Stop taximeter?.
            if (!Main.gps_work) {
                mess = "Запустить таксометр?";
            } else {
                mess = "Остановить таксометр?";
            }
            text3 = "Да";
            text4 = "X";
            // Once rendered as HTML, the br tags put a blank line above and below the question.
            mess = "<br>" + mess + "<br>";
        }

        // Ukrainian
        if (Main.my_lang == 1) {
            if (!Main.gps_work) {
                mess = "Запустити таксометр?";
            } else {
                mess = "Зупинити таксометр?";
            }
            text3 = "Так";
            text4 = "X";
            mess = "<br>" + mess + "<br>";
        }

        // English
        if (Main.my_lang == 2) {
            text4 = "X";
            if (!Main.gps_work) {
                mess = "Start taximeter?";
            } else {
                mess = "Stop taximeter?";
            }
            text3 = "Yes";
            mess = "<br>" + mess + "<br>";
        }

        // Day and center themes share the day text colour; only the night theme uses the night
        // colour.
        if (Main.Theme_Day == 1) {
            dialog_mess.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            dialog_mess.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            dialog_mess.setTextColor(Main.theme_text_color_night);
            dialog_title.setTextColor(Main.theme_text_color_night);
        }


        // Set Message & Text
        dialog_mess.setText(Html.fromHtml(Main.my_text_start + mess + Main.my_text_end));
        // The button texts get the same my_text_start and my_text_end frame as the message, so
        // they share its HTML styling.
        button_yes.setText(Html.fromHtml(Main.my_text_start + text3 + Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start + text4 + Main.my_text_end));

        // Click Button Yes
        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    // Start branch: gps_work is not set here. It only shows a launch note and
                    // sends the command; in the code shown, gps_work becomes true only in
                    // main_handler when a start_taksomter message arrives.
                    if (!Main.gps_work) {

                        if (Main.my_lang == 0) {
                            main_info.setText(Html.fromHtml("Идет запуск..."));
                        }
                        if (Main.my_lang == 1) {
                            main_info.setText("Йде запуск...");
                        }
                        if (Main.my_lang == 2) {
                            main_info.setText("Launch in progress...");
                        }

                        // The return skips the dismiss at the end of the method, which would
                        // otherwise close the dialog a second time.
                        Main.send_cmd("start_taksometr");
                        builder.dismiss();
                        return;
                    }

                    // Stop branch: the stop takes effect at once, without waiting for a reply.
                    if (Main.gps_work) {

                        if (Main.my_lang == 0) {
                            b_ok.setText(Html.fromHtml(Main.my_text_start + "Старт" + Main.my_text_end));
                        }
                        if (Main.my_lang == 1) {
                            b_ok.setText(Html.fromHtml(Main.my_text_start + "Старт" + Main.my_text_end));
                        }
                        if (Main.my_lang == 2) {
                            b_ok.setText(Html.fromHtml(Main.my_text_start + "Start" + Main.my_text_end));
                        }
                        // The flag is cleared before the command and the stop calls, so any code
                        // that reads it from here on sees a stopped taximeter.
                        Main.gps_work = false;
                        Main.send_cmd("stop_taksometr");
                        // Status 0 replaces the 8 that the handler sets when a start is confirmed.
                        Main.gps_zakaz_status = 0;

                        // остановить все
                        Main.gps_stop();
                        Main.prostoy_stop();

                        // Zeroes the running totals (gps_summa, the gps_km and gps_prostoy
                        // counters), the tariff settings and the per-period amounts, so the next
                        // start begins from zero.
                        try {

                            // сбросить все
                            Main.gps_summa = 0;
                            Main.gps_oper_summa = 0;
                            Main.gps_prostoy = 0;
                            Main.gps_prostoy_old = 0;
                            Main.gps_prostoy_now = 0;
                            Main.gps_km = 0;
                            Main.gps_km_dal = 0;
                            Main.gps_km_temp = 0;

                            // настройки таксометра
                            Main.gps_posadka = 0.0;
                            Main.gps_podacha = 0.0;
                            Main.gps_add_doplata = 0.0;
                            Main.gps_mul_doplata = 0.0;
                            Main.gps_oper_summa = 0.0;
                            // The coefficient goes back to 1.0, not 0, unlike every other field
                            // reset here.
                            Main.gps_coef = 1.0;

                            // настройки периодика
                            Main.gps_km_min = 0.0;
                            Main.gps_summa_min = 0.0;
                            Main.gps_prostoy_min = 0.0;
                            Main.gps_prostoy_now = 0;

                            // периодика
                            Main.gps_km_one_summa = 0.0;
                            Main.gps_km_dal_one_summa = 0.0;
                            Main.gps_prostoy_one_summa = 0.0;

                            Main.gps_prostoy = 0;
                            Main.gps_prostoy_old = 0;

                        } catch (Exception ex0) {
                        }


                        // Restores the active colours to match the Start label set above;
                        // load_taksomter would give the same result for a stopped taximeter.
                        b_ok.setBackgroundResource(Main.theme_button_active_color);
                        b_ok.setTextColor(Main.theme_button_active_text);

                        builder.dismiss();
                        return;
                    }


                } catch (Exception ex) {
                }

                // Both branches return, so this line runs only when an Exception cut a branch
                // short, and the dialog still closes.
                builder.dismiss();
            }
        });


        // Click Button Exit
        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // X only closes the dialog; nothing in Main changes.
                builder.dismiss();
            }
        });

        // The transparent window background leaves only the themed drawable of diag_form visible,
        // without the default dialog frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside the dialog cancels it, the same as pressing X.
        builder.setCanceledOnTouchOutside(true);
        // setView after create() still works because the dialog has not been shown yet.
        builder.setView(dialogView);
        builder.show();
    }

    // Используется для показа клавиатуры
    public void ShowKeyboard(View v) {
        // The keyboard is requested only if the view accepted focus; SHOW_IMPLICIT lets the system
        // decline the request.
        if (v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void CloseKeyboard() {
        try {
            // With nothing focused there is no window token to hide from, so the method does
            // nothing.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    // используется для показа сообщения в диалоге
    public void show_msg(String mess) {

        // Builds the same themed dialog as the start/stop one, but with a single OK button; mess
        // is rendered as HTML without the my_text_start and my_text_end frame.
        final AlertDialog builder;
        builder = new AlertDialog.Builder(this).create();

        final View dialogView = getLayoutInflater().inflate(R.layout.customview_layout, null);
        final RelativeLayout diag_form = (RelativeLayout) dialogView.findViewById(R.id.diag_form);

        // Theme Day
        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        final Button button_ok = (Button) dialogView.findViewById(R.id.button1);
        button_ok.setBackgroundResource(Main.theme_button_active_color);
        button_ok.setTextColor(Main.theme_button_active_text);
        try {
            button_ok.setElevation(Main.theme_elevation);
            button_ok.setStateListAnimator(null);
        } catch (Exception e) {
        }

        final TextView dialog_mess = (TextView) dialogView.findViewById(R.id.message);
        final TextView dialog_title = (TextView) dialogView.findViewById(R.id.title);

        // Rebinds the static dialog_image to this dialog's image, replacing any earlier binding.
        dialog_image = (ImageView) dialogView.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        dialog_title.setVisibility(View.GONE);

        //------------------------------------------------------------------------------------------

        dialog_mess.setText(Html.fromHtml(mess));

        // The same theme colour rule applies as in the start/stop dialog: day and center share one
        // colour, night uses its own.
        if (Main.Theme_Day == 1) {
            dialog_mess.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            dialog_mess.setTextColor(Main.theme_text_color_day);
            dialog_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            dialog_mess.setTextColor(Main.theme_text_color_night);
            dialog_title.setTextColor(Main.theme_text_color_night);
        }

        // Click Button ok

        button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // OK only closes the dialog.
                builder.dismiss();
            }
        });

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogView);
        builder.show();

    }

    // используется для показа всплывающих сообщений
    public void show_message(String mess_show) {

        try {

            // Uses the application context, so the toast is not tied to this activity's window;
            // LENGTH_LONG with CENTER_VERTICAL shows it mid-screen.
            Toast toast = Toast.makeText(getApplicationContext(), mess_show, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();

        } catch (Exception e) {
        }

    }

    /**
     * Inner, non-static class, so each instance needs an enclosing Taksometr and keeps a reference
     * to it.
     */
    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        TextView title;
        RelativeLayout rl;
    }

    // закрыть клавиатуру
    private void closeKeyboard() {

        try {
            // Same logic as CloseKeyboard: it hides the keyboard for the focused view and does
            // nothing when no view has focus.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    // ------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Orientation is requested before super.onCreate and setContentView; my_screen_type 0
            // follows the sensor, 1 locks portrait and 2 locks landscape, and other values keep
            // the default.
            if (Main.my_screen_type == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            if (Main.my_screen_type == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (Main.my_screen_type == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception ex) {
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taksometr);

        try {
            // Keeps the display on while this screen is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
        }

        try {
            getWindow().setStatusBarColor(Color.BLACK);
        } catch (Exception e) {
        }

        //------------------------------------------------------------------------------------------

        Taksometr_Form = (RelativeLayout) findViewById(R.id.Taksometr_Form);
        // Views are stored in static fields from here on; the rest of onCreate, load_taksomter and
        // the handler all assume they are non-null.
        title_table = (TableLayout) findViewById(R.id.title_table);
        title_table = (TableLayout) findViewById(R.id.title_table);

        // assign the views from the layout file
        b_title = (Button) findViewById(R.id.b_title);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_add = (ImageView) findViewById(R.id.b_add);
        b_ok = (Button) findViewById(R.id.b_ok);

        // Textview Scrool
        main_info = (TextView) findViewById(R.id.main_info);
        // The second call replaces the first. LinkMovementMethod extends ScrollingMovementMethod,
        // so the text still scrolls and links in the HTML become clickable.
        main_info.setMovementMethod(new ScrollingMovementMethod());
        try {
            main_info.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
        }

        // Menu
        b_add.setVisibility(View.INVISIBLE);
        b_back.setVisibility(View.VISIBLE);

        //------------------------------------------------------------------------------------------

        if (Main.Theme_Day == 1) {
            Taksometr_Form.setBackgroundColor(Main.theme_fon_color_day);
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
        if (Main.Theme_Day == 2) {
            Taksometr_Form.setBackgroundColor(Main.theme_fon_color_center);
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
        if (Main.Theme_Day == 3) {
            Taksometr_Form.setBackgroundColor(Main.theme_fon_color_night);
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

        // Runs after the theme blocks, so the b_title background and text colour chosen there are
        // overwritten for every theme.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);
        try {
            b_ok.setElevation(Main.theme_elevation);
            b_ok.setStateListAnimator(null);
        } catch (Exception e) {
        }


        // Languages 0 and 1 use the same title text; the title is set before load_taksomter labels
        // b_ok.
        if (Main.my_lang == 0) {
            b_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
        }
        if (Main.my_lang == 1) {
            b_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
        }
        if (Main.my_lang == 2) {
            b_title.setText(Html.fromHtml(Main.my_text_start + "Taximeter" + Main.my_text_end));
        }


        // Загрузить кнопку таксометра
        load_taksomter();

        //------------------------------------------------------------------------------------------

        // Значения по умолчанию
        if (!Main.gps_work) {

            // The initial text depends on state: an idle prompt when stopped, or a loading note
            // when running that the next taksometr update replaces.
            if (Main.my_lang == 0) {
                main_info.setText(Html.fromHtml("<small>Для запуска таксометра нажмите [ Старт ]</small>"));
            }
            if (Main.my_lang == 1) {
                main_info.setText(Html.fromHtml("<small>Для запуску таксометра натисніть [ Старт ]</small>"));
            }
            if (Main.my_lang == 2) {
                main_info.setText(Html.fromHtml("<small>To start the taximeter, press [Start]</small>"));
            }

        } else {

            if (Main.my_lang == 0) {
                main_info.setText(Html.fromHtml("<small>Загрузка данных...</small>"));
            }
            if (Main.my_lang == 1) {
                main_info.setText(Html.fromHtml("<small>Завантаження даних...</small>"));
            }
            if (Main.my_lang == 2) {
                main_info.setText(Html.fromHtml("<small>Loading data...</small>"));
            }

        }

        //------------------------------------------------------------------------------------------

        // поток сообщений
        main_handler = new Handler() {
            // All parsing and view updates sit inside one try, so any failure, such as a message
            // arriving after the views are cleared, is swallowed.
            public void handleMessage(android.os.Message msg) {

                try {

                    // obj must carry the reply text; a null obj throws here and the catch below
                    // drops the message.
                    String retval = msg.obj.toString();

                    String cmd = "";
                    String mess = "";

                    // cmd and xml are read through Main.get_xml before the length check; their
                    // values matter only when retval is non-empty.
                    cmd = Main.get_xml(retval, "cmd");

                    mess = Main.get_xml(retval, "xml");

                    // Each indexOf(...) == 0 test works as startsWith. The four prefixes begin
                    // with different letters (t, s, l, e), so at most one branch runs per message;
                    // a cmd beginning with taksometr puts mess into main_info as HTML.
                    if (retval.length() != 0) {

                        // Если пришло обновление информации
                        if (cmd.indexOf("taksometr") == 0) {
                            main_info.setText(Html.fromHtml(mess));
                        }


                        // Если кто-то нажал на кнопку старт таксометра
                        if (cmd.indexOf("start_taksomter") == 0) {
                            // The server's consent starts the own taximeter (status 8) with the
                            // tariff it gave, which the stop branch of the dialog undoes.
                            Main.gps_work = true;
                            Main.gps_zakaz_status = 8;
                            // gps_manual and gps_on are set only here; the stop branch of the
                            // dialog does not reset them.
                            Main.gps_manual = true;
                            Main.gps_on = false;
                            // These run after the flag is set; load_taksomter then relabels b_ok
                            // to Stop with the cancel colours.
                            Main.gps_setting_start();
                            Main.prostoy_start();
                            load_taksomter();
                        }

                        // Была ошибка таксометра
                        if (cmd.indexOf("lock_taksomter") == 0) {
                            // Lock and error replies redraw the button from the current gps_work
                            // and blank main_info; neither one changes the running flag.
                            load_taksomter();
                            main_info.setText("");
                        }

                        if (cmd.indexOf("error_taksomter") == 0) {
                            load_taksomter();
                            main_info.setText("");
                        }

                    }

                } catch (Exception e) {
                }
            }

        };
    }

    // обработчик клавиатуры
    public void showSoftKeyboard(View view) {
        // Same as ShowKeyboard: it shows the keyboard only after the view accepts focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    // обработчик Главной кнопки
    public void b_ok_click(View v) {
        // Has the public void (View) shape that a layout onClick attribute requires; the dialog
        // reads gps_work when it opens, so its question matches the current state.
        show_taksometer_active();
    }

    // обработчик кнопки возврата
    public void b_back_click(View v) {
        // Behaves the same as the device back key.
        finish();
    }

    // обработчик кнопки меню
    public void b_menu_click(View v) {
        // Only hides the keyboard; no menu is opened.
        closeKeyboard();
    }

    // показать статус таксометра
    public void load_taksomter() {

        // Must run after b_ok is bound. Languages 0 and 1 share the same words, and a my_lang
        // outside 0 to 2 leaves the label unchanged.
        if (Main.my_lang == 0) {
            if (Main.gps_work) {
                b_ok.setText(Html.fromHtml(Main.my_text_start + "Стоп" + Main.my_text_end));
            } else {
                b_ok.setText(Html.fromHtml(Main.my_text_start + "Старт" + Main.my_text_end));
            }
        }

        if (Main.my_lang == 1) {
            if (Main.gps_work) {
                b_ok.setText(Html.fromHtml(Main.my_text_start + "Стоп" + Main.my_text_end));
            } else {
                b_ok.setText(Html.fromHtml(Main.my_text_start + "Старт" + Main.my_text_end));
            }
        }

        if (Main.my_lang == 2) {
            if (Main.gps_work) {
                b_ok.setText(Html.fromHtml(Main.my_text_start + "Stop" + Main.my_text_end));
            } else {
                b_ok.setText(Html.fromHtml(Main.my_text_start + "Start" + Main.my_text_end));
            }
        }


        // Colours follow the same flag: running gives the cancel colours behind Stop, and stopped
        // gives the active colours behind Start.
        if (Main.gps_work) {
            b_ok.setBackgroundResource(Main.theme_button_cancel_color);
            b_ok.setTextColor(Main.theme_button_cancel_text);
        } else {
            b_ok.setBackgroundResource(Main.theme_button_active_color);
            b_ok.setTextColor(Main.theme_button_active_text);
        }

    }

}
