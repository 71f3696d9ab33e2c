/*
 * Runs the phone-number sign-in screen. The user enters a 10-character number and ticks a consent
 * checkbox, and the activity then asks the server through Main.send_cmd for a 4-character code by
 * SMS or by phone call, checks the code that was typed or read automatically, and shows a
 * finishing panel when the server replies. Every server reply and every timer tick arrives as an
 * XML-like string on main_handler, and the string's <cmd> prefix picks the branch that updates the
 * views. Three static java.util.Timer instances drive a 30-second resend countdown and two frame
 * animations; their tasks run off the UI thread and only post messages, so the views are changed
 * only inside the handler. Views, counters and timers are static fields shared by the activity,
 * its static helpers and the timer tasks, and Main's static flags my_entry and my_entry_call let a
 * re-created activity resume at the code step.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the GoogleApiClient callbacks only so that the Credentials API client built in
 * get_mobil_list can report back to this activity; all three callbacks just log a line.
 */
public class Entry extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    /**
     * View references are static so that static helpers such as set_prog_color and
     * start_wait_timer, and the handler messages posted from timer threads, can reach them without
     * an instance. onCreate assigns all of them, so after a re-creation they point at the newest
     * activity's views.
     */
    public static RelativeLayout     Entry_Form;
    public static TableLayout        title_table;
    public static ProgressBar        b_prog_entry;
    public static Button             b_title;
    public static ImageView          b_back;
    public static ImageView          b_add;
    public static TableLayout        info_table;
    public static Button             b_info;
    public static TableLayout        mobil_table;
    public static EditText           b_mobil_code;
    public static EditText           b_mobil;
    public static Button             b_next;
    public static TableLayout        sms_info_table;
    public static Button             b_sms_info;
    public static TableLayout        sms_code_table;
    public static EditText           b_sms_code;
    public static Button             b_sms_next;
    public static TableLayout        sms_repeat_table;
    public static Button             b_sms_repeat;
    public static TableLayout        call_table;
    public static Button             b_call;
    public static TableLayout        finish_image_table;
    public static TableLayout        finish_table;
    public static Button             b_finish;
    public static Button             b_finish_info;
    public static ImageView          b_finish_image;
    public static Message            main_message;
    public static Message            main_message_new;
    /**
     * Created in onCreate on the UI thread, so messages posted from Timer threads through
     * send_cmd_sms are processed on the UI thread. Each message's obj is a string whose <cmd> tag
     * picks the branch to run.
     */
    public static Handler            main_handler;

    public static ImageView          dialog_image   ;

    /**
     * Resend countdown. sms_timer_count holds the seconds left, and b_sms_repeat_click,
     * b_call_click and b_back_click refuse to act while it is above zero.
     */
    public static Timer              sms_timer;
    public static SMS_TIMER          SMS_TIMER_FUNC;
    public static int                sms_timer_count;
    public static Message            sms_message;

    /**
     * Frame animation for the finishing panel. finish_timer_count runs from 1 to 65, and the
     * image_load handler branch maps it to frame www_image_check1 to www_image_check65.
     */
    public static Timer              finish_timer;
    public static FINISH_TIMER       FINISH_TIMER_FUNC;
    public static int                finish_timer_count = 1;

    /**
     * Waiting animation shown while a code is pending. wait_timer_count cycles 1 to 31, and the
     * load_image handler branch maps 1 to 30 to the logo_regsat frames.
     */
    public static Timer              wait_timer;
    public static WAIT_TIMER         WAIT_TIMER_FUNC;
    public static int                wait_timer_count = 1;


    /**
     * Consent checkbox state in show_confirm_entry: 0 means unticked and 1 means ticked. The Agree
     * button only acts when it is 1.
     */
    public static int                checkbox_status;
    public static int                prog_color_blue_day = Color.rgb(60,129,246);
    public static int                prog_color_red_day  = Color.rgb(201,0,0);
    /**
     * Reset to 0 by start_sms_timer and increased by one for each sms_timer message the handler
     * processes.
     */
    public static int                prog_timer_count;
    public static int                delete_account_id = 0;

    /**
     * Request code passed to startIntentSenderForResult in get_mobil_list and matched in
     * onActivityResult to recognise the phone-number picker result.
     */
    public static int                RC_HINT = 1;

    /**
     * At most one player is held here; play_sound and player_stop stop and release it before it is
     * dropped.
     */
    public static MediaPlayer        main_player;

    /**
     * Visible state of this screen, set in onStart and onResume and cleared in onStop, mirrored
     * into Main.module_entry_active.
     */
    public static boolean            active    = false;

    /**
     * Credentials API client for the phone-number hint picker. get_mobil_list disconnects it
     * before building a new one, and onDestroy disconnects it and clears it.
     */
    private GoogleApiClient          credentialsApiClient;


    /**
     * Marks the screen active for Main when it becomes visible; onStop clears the same two flags.
     */
    @Override
    public void onStart() {
        super.onStart();
        Main.module_entry_active   = true;
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Main.module_entry_active   = false;
        active = false;
    }

    @Override
    protected void onDestroy() {
        if (credentialsApiClient != null) {
            credentialsApiClient.disconnect();
            credentialsApiClient = null;
        }
        super.onDestroy();
    }


    /**
     * On every resume while a call-based entry is pending (my_entry and my_entry_call both true),
     * asks the server for the entry status with the saved number and device id; the <sms> tag is
     * sent empty. Send failures are swallowed.
     */
    @Override protected void onResume() {
        super.onResume();
        Main.module_entry_active = true;
        active                   = true;
        try {
            if ((Main.my_entry) && (Main.my_entry_call)) {
                Main.send_cmd("entry_car_check_status|" + "<city></city>" +
                                                  "<mobil>" + Main.my_mobil + "</mobil>" +
                                                  "<sms></sms>" +
                                                  "<imei>" + Main.my_id + "</imei>");
            }
        } catch (Exception ex) {}
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus; if nothing is focused it
     * does nothing.
     */
    private void closeKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex){};
    }



    /**
     * Opens the Registration activity on top of this one.
     */
    public void   show_registration() {
        Intent chatIntent = new Intent(this, Registration.class);
        this.startActivity(chatIntent);
    }

    /**
     * Consent dialog shown before a code is requested. The Agree button calls send_sms_to_mobil
     * only after the checkbox is ticked, and the X button, or a touch outside the dialog, closes
     * it without sending anything.
     */
    public void   show_confirm_entry() {
        // Reset on every call, so each dialog opens unticked even if an earlier one was ticked.
        checkbox_status = 0;
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater  = getLayoutInflater();
        View dialog_layout       = inflater.inflate(R.layout.confirm_entry_layout, null);

        RelativeLayout     layout       = (RelativeLayout)dialog_layout.findViewById(R.id.diag_form);
        // Themes 1, 2 and 3 pick the day, middle and night background; any other value leaves the
        // layout's own background.
        if (Main.Theme_Day==1) {
            layout.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day==2) {
            layout.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day==3) {
            layout.setBackgroundResource(R.drawable.test_night);
        }

        Button   button_no       = (Button)dialog_layout.findViewById(R.id.button_no);
        Button   button_yes      = (Button)dialog_layout.findViewById(R.id.button_yes);

        // Both buttons start with the inactive style because the checkbox starts unticked; the
        // touch listener switches Agree to the active style when it is ticked.
        button_yes.setBackgroundResource(Main.theme_button_cancel_color);
        button_yes.setTextColor         (Main.theme_button_cancel_text);
        button_no .setBackgroundResource(Main.theme_button_cancel_color);
        button_no .setTextColor         (Main.theme_button_cancel_text);

        Button   button_line3     = (Button)dialog_layout.findViewById(R.id.b_line3);
        button_line3.setBackgroundResource(Main.theme_button_bottom);

        final LinearLayout  checkbox_table   = (LinearLayout)dialog_layout.findViewById(R.id.checkbox_table);
        final LinearLayout  checkbox_fon    = (LinearLayout)dialog_layout.findViewById(R.id.checkbox_fon);

        final ImageView     checkbox_off      = (ImageView)dialog_layout.findViewById(R.id.checkbox_off);
        final ImageView     checkbox_on      = (ImageView)dialog_layout.findViewById(R.id.checkbox_on);
        TextView            checkbox_title    = (TextView)dialog_layout.findViewById(R.id.checkbox_title);




        // Elevation and the state-list animator are set inside try so that an exception here only
        // loses the flat-button look and the dialog still opens.
        try {
            button_yes      .setElevation(Main.theme_elevation);
            button_no       .setElevation(Main.theme_elevation);
            button_yes      .setStateListAnimator(null);
            button_no       .setStateListAnimator(null);
        } catch (Exception ex) {};


        TextView            title     = (TextView)dialog_layout.findViewById(R.id.title);
        TextView            message   = (TextView)dialog_layout.findViewById(R.id.msg);
        if (Main.Theme_Day==1) {
            message   .setTextColor(Main.theme_text_color_day);
            title     .setTextColor(Main.theme_text_color_day);
            checkbox_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==2) {
            message   .setTextColor(Main.theme_text_color_day);
            title     .setTextColor(Main.theme_text_color_day);
            checkbox_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==3) {
            message    .setTextColor(Main.theme_text_color_night);
            title      .setTextColor(Main.theme_text_color_night);
            checkbox_title.setTextColor(Main.theme_text_color_night);
        }
        String yes_text = "";
        String no_text = "";

        // Language 0, 1 or 2 fills the title, the message, the checkbox text and the button
        // labels; for any other value the labels stay empty strings.
        if (Main.my_lang==0) {
            title.setText(Html.fromHtml("Важно, чтобы Вы понимали, какую информацию собирает приложение."));
            message.setText(Html.fromHtml("<b>• Номер телефона</b><br><br>Приложение использует номер телефона для входа в систему.<br>" +
                    "<b><i>Важно: будьте уверены, что приложение не собирает и не передает ваши личные или конфиденциальные данные.</b></i>"));
            checkbox_title.setText(Html.fromHtml("Продолжая, Вы соглашаетесь с Политикой конфиденциальности и Условиями обслуживания."));
            yes_text      = "Подтвердить";
            no_text       = "X";

        }
        if (Main.my_lang==1) {
            title.setText(Html.fromHtml("Важливо, щоб Ви розуміли, яку інформацію збирає програма."));
            message.setText(Html.fromHtml("<b>• Номер телефону</b><br><br>Додаток використовує номер телефону для входу.<br>" +
                    "<b><i>Важливо: будьте певні, що програма не збирає та не передає жодних ваших особистих чи конфіденційних даних.</b></i>"));
            checkbox_title.setText(Html.fromHtml("Продовжуючи, Ви погоджуєтеся з нашою Політикою конфіденційності та Умовами обслуговування"));
            yes_text      = "Підтвердити";
            no_text       = "X";
        }
        if (Main.my_lang==2) {
            title.setText(Html.fromHtml("It is important that you understand what information app collects."));
            message.setText(Html.fromHtml("<b>• Phone Number</b><br><br>App uses phone number for login purpose.<br>" +
                    "<b><i>Important: Please be assure that app does not collect or share any of your personal or sensitive data.</b></i>"));
            checkbox_title.setText(Html.fromHtml("By Continuing you agree to out Privacy Policy and Terms of service"));
            yes_text      = "Agree";
            no_text       = "X";
        }


        // checkbox_status was set to 0 at the top of this method, so this always takes the
        // unticked branch when the dialog is built.
        if (Entry.checkbox_status == 0) {
            checkbox_fon. setBackgroundResource(Main.theme_button_cancel_color);
            checkbox_off. setBackgroundResource(Main.theme_button_off);
            checkbox_off.setVisibility(View.VISIBLE);
            checkbox_on .setVisibility(View.INVISIBLE);
        } else {
            checkbox_fon. setBackgroundResource(Main.theme_button_active_color);
            checkbox_on.  setBackgroundResource(Main.theme_button_white);
            checkbox_on .setVisibility(View.VISIBLE);
            checkbox_off.setVisibility(View.INVISIBLE);
        }
        // Returns true on ACTION_DOWN so Android keeps delivering the gesture and ACTION_UP
        // arrives; the toggle happens on ACTION_UP, and both events swap the row background to
        // give press feedback.
        checkbox_table.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_down);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP ) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_up  );
                    // Flips the state. Going from 1 to 0 restores the unticked look and greys out
                    // Agree; going from 0 to 1 shows the tick and gives Agree the active colours.
                    if (Entry.checkbox_status == 1) {
                        checkbox_fon. setBackgroundResource(Main.theme_button_cancel_color);
                        checkbox_off.setBackgroundResource(Main.theme_button_off);
                        checkbox_off.setVisibility(View.VISIBLE);
                        checkbox_on .setVisibility(View.INVISIBLE);
                        Entry.checkbox_status = 0;

                        // Looks the buttons up again from the same inflated layout, which gives
                        // the same views the outer method styled.
                        Button   button_yes      = (Button)dialog_layout.findViewById(R.id.button_yes);
                        button_yes.setBackgroundResource(Main.theme_button_cancel_color);
                        button_yes.setTextColor         (Main.theme_button_cancel_text);

                        Button   button_no       = (Button)dialog_layout.findViewById(R.id.button_no);
                        button_no .setBackgroundResource(Main.theme_button_cancel_color);
                        button_no .setTextColor         (Main.theme_button_cancel_text);

                    } else {
                        checkbox_fon. setBackgroundResource(Main.theme_button_active_color);
                        checkbox_on.  setBackgroundResource(Main.theme_button_white);
                        checkbox_on .setVisibility(View.VISIBLE);
                        checkbox_off.setVisibility(View.INVISIBLE);
                        Entry.checkbox_status = 1;

                        Button   button_yes      = (Button)dialog_layout.findViewById(R.id.button_yes);
                        button_yes.setBackgroundResource(Main.theme_button_active_color);
                        button_yes.setTextColor         (Main.theme_button_active_text );

                        Button   button_no       = (Button)dialog_layout.findViewById(R.id.button_no);
                        button_no .setBackgroundResource(Main.theme_button_cancel_color);
                        button_no .setTextColor         (Main.theme_button_cancel_text );

                    }
                    return true;
                }
                return false;
            }});

        button_yes.setText(yes_text);
        button_no .setText(no_text);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The code is only requested once the checkbox is ticked
                if (Entry.checkbox_status==1) {
                    // Starts the code request before the dialog closes; send_sms_to_mobil reads
                    // the number from b_mobil, so the field must still hold the 10-character
                    // number at this point.
                    send_sms_to_mobil();
                    dialog.dismiss();
                }
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        // Asks for the soft keyboard to be visible while the dialog is shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /**
     * Confirmation dialog for leaving the app, opened by onBackPressed. Agree stops the finish
     * animation, clears both entry flags so the next start begins at the phone step, and ends the
     * process.
     */
    public void   show_exit() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater  = getLayoutInflater();
        View dialog_layout       = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout     layout       = (RelativeLayout)dialog_layout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {
            layout.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day==2) {
            layout.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day==3) {
            layout.setBackgroundResource(R.drawable.test_night);
        }


        Button   button_no       = (Button)dialog_layout.findViewById(R.id.button_no);
        Button   button_yes      = (Button)dialog_layout.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor         (Main.theme_button_active_text);
        button_no .setBackgroundResource(Main.theme_button_cancel_color);
        button_no .setTextColor         (Main.theme_button_cancel_text);
        try {
            button_yes      .setElevation(Main.theme_elevation);
            button_no       .setElevation(Main.theme_elevation);
            button_yes      .setStateListAnimator(null);
            button_no       .setStateListAnimator(null);
        } catch (Exception ex) {};


        // Stored in the static dialog_image and hidden, because this dialog shows text only.
        dialog_image       = (ImageView)dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView            message   = (TextView)dialog_layout.findViewById(R.id.message);
        TextView            title     = (TextView)dialog_layout.findViewById(R.id.title);
        if (Main.Theme_Day==1) {
            message    .setTextColor(Main.theme_text_color_day);
            title      .setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==2) {
            message    .setTextColor(Main.theme_text_color_day);
            title      .setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==3) {
            message    .setTextColor(Main.theme_text_color_night);
            title      .setTextColor(Main.theme_text_color_night);
        }
        // The title view is hidden and only the message line is filled.
        title     .setVisibility(View.GONE);


        String dialog_text = "";
        String yes_text = "";
        String no_text = "";

        if (Main.my_lang==0) {
            yes_text      = "Закрыть";
            dialog_text      = "Закрыть приложение?";
            no_text       = "X";
        }
        if (Main.my_lang==1) {
            yes_text      = "Закрити";
            dialog_text      = "Закрити додаток?";
            no_text       = "X";
        }
        if (Main.my_lang==2) {
            yes_text      = "Close";
            dialog_text      = "To close the application?";
            no_text       = "X";

        }


        message.setText(Html.fromHtml(dialog_text));


        button_yes.setText(yes_text);
        button_no .setText(no_text);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Clearing my_entry and my_entry_call before exiting means onCreate and onResume
                // will not resume the code step on the next launch.
                stop_finish_timer();

                Main.my_entry = false;
                Main.my_entry_call = false;

                try {
                    // The floating bubble service is stopped only when Main.my_service is 1; any
                    // failure to stop it is ignored so the exit still goes ahead.
                    if (Main.my_service == 1) {
                        stopService(new Intent(getApplicationContext(), FloatingFaceBubbleService.class));
                    }
                } catch (Exception ex) {};

                // Moves the task to the background, finishes the activity and then ends the
                // process with exit code 0.
                moveTaskToBack(true);
                finish();
                System.runFinalizersOnExit(true);
                System.exit(0);
                dialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        dialog.show();
    }

    /**
     * Confirmation dialog for switching partner, opened by b_back_click once the resend countdown
     * is over. Agree resets the entry and partner state, tells Main through its handler and closes
     * this screen.
     */
    public void   show_change_partner() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater  = getLayoutInflater();
        View dialog_layout       = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout     layout       = (RelativeLayout)dialog_layout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) {
            layout.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day==2) {
            layout.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day==3) {
            layout.setBackgroundResource(R.drawable.test_night);
        }


        Button   button_no       = (Button)dialog_layout.findViewById(R.id.button_no);
        Button   button_yes      = (Button)dialog_layout.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor         (Main.theme_button_active_text);
        button_no .setBackgroundResource(Main.theme_button_cancel_color);
        button_no .setTextColor         (Main.theme_button_cancel_text);
        try {
            button_yes      .setElevation(Main.theme_elevation);
            button_no       .setElevation(Main.theme_elevation);
            button_yes      .setStateListAnimator(null);
            button_no       .setStateListAnimator(null);
        } catch (Exception ex) {};


        dialog_image       = (ImageView)dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView            message   = (TextView)dialog_layout.findViewById(R.id.message);
        TextView            title     = (TextView)dialog_layout.findViewById(R.id.title);
        if (Main.Theme_Day==1) {
            message    .setTextColor(Main.theme_text_color_day);
            title      .setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==2) {
            message    .setTextColor(Main.theme_text_color_day);
            title      .setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day==3) {
            message    .setTextColor(Main.theme_text_color_night);
            title      .setTextColor(Main.theme_text_color_night);
        }
        title     .setVisibility(View.GONE);


        String dialog_text = "";
        String yes_text = "";
        String no_text = "";

        if (Main.my_lang==0) {
            yes_text      = "Да";
            dialog_text      = "Сменить партнера?";
            no_text       = "X";

        }
        if (Main.my_lang==1) {
            yes_text      = "Так";
            dialog_text   = "Змінити партнера?";
            no_text       = "X";
        }
        if (Main.my_lang==2) {
            yes_text      = "Yes";
            dialog_text      = "Change partner?";
            no_text       = "X";

        }


        message.setText(Html.fromHtml(dialog_text));


        button_yes.setText(yes_text);
        button_no .setText(no_text);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // All three timers are stopped first so that no tick keeps posting to the handler
                // of an activity that is finishing.
                stop_finish_timer();
                stop_sms_timer();
                stop_wait_timer();

                Main.my_entry       = false;
                Main.my_entry_call  = false;
                // Partner name "" and id -1 are the reset values written here before Main is told
                // to change partner.
                Main.my_partner     = "";
                Main.partner_id     = -1;
                // Posted to Main.main_handler rather than to this activity's handler, so Main
                // reacts to the partner change after this screen has gone.
                send_cmd_main("<cmd>new_partner_change</cmd>");

                dialog.dismiss();
                finish();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        dialog.show();
    }

    /**
     * Plays a raw resource looked up by name at run time, after stopping and releasing any player
     * still held in main_player, so only one sound plays at a time.
     */
    public void   play_sound(final String file_name) {
        if (main_player != null) {
            main_player.stop();
            main_player.release();
            main_player = null;
        }
        main_player = MediaPlayer.create(this, getResources().getIdentifier(file_name, "raw", getPackageName()));
        main_player.start();
    }

    /**
     * Static twin of the release step in play_sound; calling it when no player exists does
     * nothing.
     */
    public static void     player_stop() {
        if (main_player != null) {
            main_player.stop();
            main_player.release();
            main_player = null;
        }
    }

    /**
     * Connection callbacks for credentialsApiClient; they only log, and the hint picker is
     * requested without waiting for them.
     */
    @Override public void onConnected(Bundle connectionHint) {
        Log.d("##", "onConnected");
    }

    @Override public void onConnectionSuspended(int cause) {
        Log.d("##", "onConnectionSuspended");
    }

    @Override public void onConnectionFailed(ConnectionResult result) {Log.d("##", "onConnectionFailed");
    }

    /**
     * Takes the four characters that start two places after the first colon. For "Code: 1234 ..."
     * the colon is at index 4, so substring(6, 10) gives "1234". A colon at index 0, no colon, a
     * null input or a text too short for the substring all yield "".
     */
    public  String   get_sms_code(String sms) {
        String result  = "";
        try {
            if (sms.indexOf(":")>0) {
                int code_index = sms.indexOf(":");
                result         = sms.substring(code_index+2, code_index+6);
            }
        } catch (Exception ex) {}
        return result;
    }

    /**
     * Vibrates for 1000 ms; a missing vibrator service or a refused call is swallowed.
     */
    public void            vibrate_now() {
        try {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        } catch (Exception ex) {};
    }

    /**
     * Tints both the indeterminate and the determinate drawable of b_prog_entry with SRC_IN, so
     * the bar shows the given colour whichever mode it is in. It must run after onCreate has
     * assigned b_prog_entry, otherwise the exception is swallowed and nothing changes.
     */
    public   static  void  set_prog_color(int Color) {
        try {
            b_prog_entry              .getIndeterminateDrawable().setColorFilter(Color, PorterDuff.Mode.SRC_IN);
            b_prog_entry              .getProgressDrawable().setColorFilter(Color, PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {};
    }

    /**
     * Posts cmd as message what=1 to this screen's main_handler. It is static so the timer tasks
     * can call it from their threads; if the handler is not set yet the exception is swallowed and
     * the message is lost.
     */
    public static void     send_cmd_sms(String cmd) {
        try {
            sms_message = main_handler.obtainMessage(1, cmd);
            main_handler.sendMessage(sms_message);
        } catch (Exception ex) {}
    }

    /**
     * Same as send_cmd_sms but posts to Main.main_handler, which is how this screen tells Main
     * about a partner change.
     */
    public static void     send_cmd_main(String cmd) {
        try {
            main_message_new = Main.main_handler.obtainMessage(1, cmd);
            Main.main_handler.sendMessage(main_message_new);
        } catch (Exception ex) {}
    }


    /**
     * One tick per second while the resend countdown runs. Each tick above zero lowers the count
     * and posts sms_timer with the new value; when the count is 0 after that step, sms_finish is
     * posted too.
     */
    private static class   SMS_TIMER extends TimerTask {
        public final void  run() {
            try {
                if (sms_timer_count>0)
                {
                    sms_timer_count=sms_timer_count - 1;
                    send_cmd_sms("<cmd>sms_timer</cmd>"+"<time>"+String.valueOf(sms_timer_count)+"</time>");
                }
                // Checked after the decrement, so the tick that goes from 1 to 0 posts both
                // "sms_timer" with time 0 and "sms_finish". If the handler has not stopped the
                // timer yet, later ticks keep posting sms_finish.
                if (sms_timer_count==0)
                {
                    send_cmd_sms("<cmd>sms_finish</cmd>");
                }
            } catch (Exception ex) {}
        }
    }

    /**
     * Restarts the countdown from 30. Any running timer is cancelled first, so repeated calls
     * never leave two tasks lowering the same count.
     */
    public static void     start_sms_timer() {
        try
        {
            if (sms_timer!=null)
            {
                sms_timer.cancel();
                sms_timer = null;
            }
            // 30 ticks at 1000 ms with no initial delay: the first tick posts 29 at once and the
            // 30th posts 0 together with sms_finish, about 29 seconds later.
            sms_timer_count = 30;
            sms_timer = new Timer();
            SMS_TIMER_FUNC = new SMS_TIMER();
            sms_timer.schedule(SMS_TIMER_FUNC, 0, 1*1000);
        } catch (Exception ex) {};
        // Sits outside the try, so the counter is reset even when scheduling fails.
        prog_timer_count = 0;
    }

    /**
     * Cancels the countdown and sets the count to 0, which unlocks the resend, call and back
     * buttons at once.
     */
    public static void     stop_sms_timer() {
        try
        {
            if (sms_timer!=null)
            {
                sms_timer.cancel();
                sms_timer = null;
            }
            sms_timer_count = 0;
        } catch (Exception ex) {}
    }


    /**
     * Runs every 20 ms. Ticks that find a count of 1 to 64 post image_load and then raise the
     * count; the tick that leaves it at 65 also posts image_finish and stops the timer. That makes
     * 64 image_load messages and about 1.3 seconds of animation.
     */
    private static class   FINISH_TIMER extends TimerTask {
        public final void  run() {
            try {
                if (finish_timer_count!=65)
                {
                    send_cmd_sms("<cmd>image_load</cmd>");
                    finish_timer_count=finish_timer_count+1;
                }
                if (finish_timer_count==65)
                {
                    send_cmd_sms("<cmd>image_finish</cmd>");
                    stop_finish_timer();
                }
            } catch (Exception ex) {}
        }
    }

    /**
     * Restarts the finish animation from frame 1, cancelling any earlier finish timer first.
     */
    public static void     start_finish_timer() {
        try
        {
            if (finish_timer!=null)
            {
                finish_timer.cancel();
                finish_timer = null;
            }
            finish_timer_count = 1;
            finish_timer = new Timer();
            FINISH_TIMER_FUNC = new FINISH_TIMER();
            finish_timer.schedule(FINISH_TIMER_FUNC, 0,20);
        } catch (Exception ex) {};
    }

    /**
     * Puts the count back to 1, so a later start_finish_timer or a late image_load message shows
     * the first frame.
     */
    public static void     stop_finish_timer() {
        try
        {
            if (finish_timer!=null)
            {
                finish_timer.cancel();
                finish_timer = null;
            }
            finish_timer_count = 1;
        } catch (Exception ex) {}
    }



    /**
     * Runs every 35 ms and posts load_image. The count goes 1, 2, ... 31 and then back to 1, so
     * one cycle is 31 ticks, about 1.1 seconds. Value 31 has no frame in the handler, so the
     * previous frame stays up for that tick.
     */
    private static class   WAIT_TIMER extends TimerTask {
        public final void  run() {
            try {
                send_cmd_sms("<cmd>load_image</cmd>");
                if (wait_timer_count==31) {
                    wait_timer_count=1;
                }
                else {
                    wait_timer_count=wait_timer_count+1;
                }
            } catch (Exception ex) {}
        }
    }

    /**
     * Shows the first logo frame right away and restarts the waiting cycle from 1. It relies on
     * b_finish_image already being assigned by onCreate; otherwise the try swallows the error and
     * no timer is started.
     */
    public static void     start_wait_timer() {
        try
        {
            if (wait_timer!=null)
            {
                wait_timer.cancel();
                wait_timer = null;
            }
            b_finish_image.setImageResource(R.drawable.logo_regsat_1);
            wait_timer_count = 1;
            wait_timer = new Timer();
            WAIT_TIMER_FUNC = new WAIT_TIMER();
            wait_timer.schedule(WAIT_TIMER_FUNC, 0,35);
        } catch (Exception ex) {};
    }

    /**
     * Resetting the count to 1 means the next start, or a late load_image message, begins at the
     * first frame.
     */
    public static void     stop_wait_timer() {
        try
        {
            if (wait_timer!=null)
            {
                wait_timer.cancel();
                wait_timer = null;
            }
            wait_timer_count = 1;
        } catch (Exception ex) {}
    }


    /**
     * Generic one-button notice. text is rendered as HTML, so server info strings may carry tags
     * such as <br>; the button or a touch outside closes it.
     */
    public void   show_msg(String text) {
        final    AlertDialog dialog_car = new AlertDialog.Builder(this).create();
        LayoutInflater inflater         = getLayoutInflater();
        View dialog_layout              = inflater.inflate(R.layout.customview_layout, null);

        final    Button  ok_button      = (Button)dialog_layout.findViewById(R.id.button1);
        final    ImageView dialog_image = (ImageView)dialog_layout.findViewById(R.id.image);
        dialog_image.setVisibility(View.GONE);

        if (Main.Theme_Day==1) {
            dialog_layout.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day==2) {
            dialog_layout.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day==3) {
            dialog_layout.setBackgroundResource(R.drawable.test_night);
        }
        ok_button .setBackgroundResource(Main.theme_button_active_color);
        ok_button .setTextColor         (Main.theme_button_active_text );
        try {
            ok_button      .setElevation(Main.theme_elevation);
            ok_button      .setStateListAnimator(null);
        } catch (Exception ex) {};



        TextView            message   = (TextView)dialog_layout.findViewById(R.id.message);
        TextView            title_msg = (TextView)dialog_layout.findViewById(R.id.title);
        title_msg     .setVisibility(View.GONE);

        message.setText(Html.fromHtml(text));

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog_car.dismiss();
            }
        });
        dialog_car.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_car.setCanceledOnTouchOutside(true);
        dialog_car.setView(dialog_layout);
        dialog_car.show();
    }


    /**
     * Returns the last string from AppSignatureHelper.getAppSignatures(), or "" when the list is
     * empty or the helper throws. The result goes out as the <hash> tag of the SMS and call
     * requests.
     */
    public String   get_app_hash() {
        String result = "";
        try {
            AppSignatureHelper appSignature = new AppSignatureHelper(this);
            for (String signature : appSignature.getAppSignatures()) {
                result = signature;
            }
        } catch (Exception ex) {}
        return result;
    }


    /**
     * Button handler for resending the code. While the countdown runs it only shows how many
     * seconds are left; once it reaches 0 it switches back to SMS mode, restarts the countdown and
     * the SMS Retriever listener, and sends a new entry_car_get_sms request.
     */
    public void     b_sms_repeat_click(View w) {
        if (sms_timer_count>0) {
            if (Main.my_lang==0) {
                show_msg("Подождите, пожалуйста "+String.valueOf(sms_timer_count) + " сек. для повторной отправки SMS");
            }
            if (Main.my_lang==1) {
                show_msg("Зачекайте, будь ласка "+String.valueOf(sms_timer_count) + " сек. для повторного надсилання SMS");
            }
            if (Main.my_lang==2) {
                show_msg("Please, wait "+String.valueOf(sms_timer_count) + " sec. to resend the SMS.");
            }
        }
        else {
            // Clearing my_entry_call stops onResume from polling the call status now that an SMS
            // is expected again.
            Main.my_entry_call = false;

            b_sms_repeat.setBackgroundResource(R.drawable.button_empty_day);
            b_call      .setBackgroundResource(R.drawable.button_empty_day);

            sms_repeat_table   .setVisibility(View.VISIBLE);
            call_table         .setVisibility(View.VISIBLE);

            // The countdown is restarted before the request goes out, so the buttons are locked
            // again for 30 seconds even if the send fails.
            start_sms_timer();
            start_sms_read();
            try {
                // Number and code are read from the fields; the code field may still be empty at
                // this point and is sent as it is.
                Main.send_cmd("entry_car_get_sms|" + "<city></city>" +
                                                     "<mobil>" + b_mobil     .getText().toString() + "</mobil>" +
                                                     "<sms>"   + b_sms_code  .getText().toString() + "</sms>" +
                                                     "<imei>"  + Main.my_id                        + "</imei>" +
                                                     "<hash>"  + get_app_hash()                    + "</hash>");
            } catch (Exception ex) {}

            // The shown number joins the prefix field b_mobil_code with the saved Main.my_mobil,
            // not with the current b_mobil text.
            if (Main.my_lang==0) {
                b_sms_info.setText(Html.fromHtml("<big>Подтвердите номер</big><br><br>SMS с кодом повторно отправлено на ваш номер телефона "+b_mobil_code.getText().toString() + Main.my_mobil));
            }
            if (Main.my_lang==1) {
                b_sms_info.setText(Html.fromHtml("<big>Підтвердьте номер</big><br><br>SMS з кодом повторно надіслано на ваш номер телефону "+b_mobil_code.getText().toString() + Main.my_mobil));
            }
            if (Main.my_lang==2) {
                b_sms_info.setText(Html.fromHtml("<big>Confirm number</big><br><br>SMS with code again sent to your phone number "+b_mobil_code.getText().toString() + Main.my_mobil));
            }

        }
    }

    /**
     * Button handler for confirming by phone call. It is gated by the same 30-second countdown as
     * the resend button; when allowed it marks call mode, restarts the countdown and the waiting
     * animation, and sends entry_car_get_call with the saved number.
     */
    public void     b_call_click(View w) {
        if (sms_timer_count>0) {
            if (Main.my_lang==0) {
                show_msg("Подождите, пожалуйста "+String.valueOf(sms_timer_count) + " сек. для авторизации по звонку");
            }
            if (Main.my_lang==1) {
                show_msg("Зачекайте, будь ласка "+String.valueOf(sms_timer_count) + " сек. для авторизації за дзвінком");
            }
            if (Main.my_lang==2) {
                show_msg("Please, wait "+String.valueOf(sms_timer_count) + " sec. for authorization by call");
            }
        }
        else {
            // With my_entry_call true, every onResume sends entry_car_check_status until the mode
            // is cleared.
            Main.my_entry_call = true;
            b_sms_repeat.setBackgroundResource(R.drawable.button_empty_day);
            b_call      .setBackgroundResource(R.drawable.button_empty_day);

            sms_repeat_table.setVisibility(View.VISIBLE);
            call_table      .setVisibility(View.VISIBLE);

            start_sms_timer();
            // Only the waiting animation is started here; the SMS Retriever listener is not
            // restarted in call mode.
            start_wait_timer();

            try {
                Main.send_cmd("entry_car_get_call|" + "<city></city>" +
                        "<mobil>" + Main.my_mobil + "</mobil>" +
                        "<sms>" + b_sms_code.getText().toString() + "</sms>" +
                        "<imei>" + Main.my_id + "</imei>" +
                        "<hash>" + get_app_hash() + "</hash>");
            } catch (Exception ex) {}

            if (Main.my_lang==0) {
                b_sms_info.setText(Html.fromHtml("<big>Подтвердите номер</big><br><br>Ожидайте звонокна ваш номер телефона "+b_mobil_code.getText().toString() +Main.my_mobil));
            }
            if (Main.my_lang==1) {
                b_sms_info.setText(Html.fromHtml("<big>Підтвердьте номер</big><br><br>Чекайте на дзвінок на ваш номер телефону "+b_mobil_code.getText().toString() +Main.my_mobil));
            }
            if (Main.my_lang==2) {
                b_sms_info.setText(Html.fromHtml("<big>Confirm number</big><br><br>Wait for a call to your phone number "+b_mobil_code.getText().toString() +Main.my_mobil));
            }

        }
    }

    /**
     * Button handler on the finishing panel. It stops the finish animation, clears both entry
     * flags so the flow starts fresh next time, and closes the screen.
     */
    public void     b_finish_click(View w) {
        stop_finish_timer();
        Main.my_entry = false;
        Main.my_entry_call = false;

        // sys_car_entry_start is sent only when a registration or completion reply has set
        // my_entry_register and stored a non-empty key; otherwise the screen simply closes.
        if ((Main.my_entry_register)&&(Main.my_key.length()>0)) {
            Main.send_cmd("sys_car_entry_start|" +
                          "<my_id>"     + Main.my_id+"</my_id>" +
                          "<my_key>"    + Main.my_key+"</my_key>" +
                          "<my_mobil>"  + Main.my_mobil+"</my_mobil>" +
                          "<my_version>"+ Main.my_version+"</my_version>" +
                          "<my_device>" + Main.my_device+"</my_device>" +
                          "<my_server>" + Main.my_server+"</my_server>" +
                          "<my_lang>" + Integer.toString(Main.my_lang)+"</my_lang>");
        }
        finish();
    }


    /**
     * Shows the keyboard only if the view actually took focus; SHOW_IMPLICIT lets the system
     * decline to show it.
     */
    public void     showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Button handler for checking the code. Only a code of exactly 4 characters is sent with
     * entry_car_check_sms; a wrong length turns the field red and shows a notice, and an empty
     * field shows the notice without recolouring.
     */
    public void     b_sms_next_click(View w) {
        if (b_sms_code.getText().toString().length()>0) {
            if (b_sms_code.getText().toString().length() == 4) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(b_sms_code.getWindowToken(), 0);
                try {
                    Main.send_cmd("entry_car_check_sms|" + "<city></city>" +
                                                           "<mobil>" + b_mobil.getText().toString() + "</mobil>" +
                                                           "<sms>" + b_sms_code.getText().toString() + "</sms>" +
                                                           "<imei>" + Main.my_id + "</imei>");
                } catch (Exception ex) {}

            } else {
                // The red stays until the code watcher sees a change of length other than 4 and
                // restores the theme colours.
                b_sms_code.setTextColor(Color.RED);
                b_sms_code.setHintTextColor(Color.RED);
                if (Main.my_lang == 0) {show_msg("Введите код подтверждения");}
                if (Main.my_lang == 1) {show_msg("Введіть код підтвердження");}
                if (Main.my_lang == 2) {show_msg("Enter confirmation code");}
            }
        }
        else {
            if (Main.my_lang==0) {show_msg("Введите код подтверждения");}
            if (Main.my_lang==1) {show_msg("Введіть код підтвердження");}
            if (Main.my_lang==2) {show_msg("Enter confirmation code");}
        }
    }

    /**
     * Opens the system phone-number picker. A fresh Credentials API client is built each time,
     * with any previous one disconnected, and the picker is launched with request code RC_HINT;
     * the chosen number comes back in onActivityResult.
     */
    public void     get_mobil_list() {
        try {
            if (credentialsApiClient != null) {
                credentialsApiClient.disconnect();
            }
            credentialsApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.CREDENTIALS_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            // connect() is asynchronous, and the picker intent is requested straight after it
            // without waiting for onConnected.
            credentialsApiClient.connect();

            boolean isPhoneHintIntent          = true;

            HintRequest hintRequest = new HintRequest.Builder()
                    .setHintPickerConfig(new CredentialPickerConfig.Builder()
                            .setShowCancelButton(true)
                            .build())
                    .setPhoneNumberIdentifierSupported(isPhoneHintIntent)
                    .build();

            // The hint request asks only for phone numbers and lets the picker show a cancel
            // button.
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(credentialsApiClient, hintRequest);


            try {
                // A failure to launch is logged and then dropped, so the user can still type the
                // number by hand.
                startIntentSenderForResult(intent.getIntentSender(),RC_HINT, null,0,0,0);
            } catch (Exception ex) {
                Log.d("##",ex.getMessage().toString());
            }
        } catch (Exception ex) {};
    }


    // Obtain the phone number from the result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Turns the chosen credential id into a 10-character local number and, if it fits, fills
        // b_mobil and opens the consent dialog at once.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_HINT) {
            // Results from CredentialsApi.getHintPickerIntent
            if (resultCode == RESULT_OK) {
                try {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    if (credential != null) {
                        // replace removes every "+38" in the id and replaceAll removes all spaces.
                        // For example "+38 050 000 00 00" becomes " 050 000 00 00" and then
                        // "0500000000", which is 10 characters long.
                        String phone_str = credential.getId().replace("+38", "");
                        phone_str = phone_str.replaceAll(" ", "");

                        // Only the leading "38" is dropped. The length check below then decides
                        // whether the result is used.
                        if (phone_str.indexOf("38") == 0) {
                            phone_str = phone_str.substring(2);
                        }
                        // A 10-character number fills the field and opens the consent dialog,
                        // which skips only the Next button.
                        if (phone_str.length() == 10) {
                            b_mobil.setText(phone_str);
                            b_mobil.setSelection(b_mobil.length());
                            show_confirm_entry();
                        }
                    }
                } catch (Exception ex) {}
            }
            // Logged for every RC_HINT result, including a cancel or a missing credential, in
            // which case the field is left as it was.
            Log.d("##", "close windows");
        }
    }

    /**
     * Moves the screen from the phone step to the code step and asks the server to send the code
     * by SMS. The number is saved to Main and to storage first, the SMS Retriever is armed, the
     * request goes out, and then the countdown and the waiting animation start.
     */
    public  void     send_sms_to_mobil() {
        // Saved before the views change so that a re-created activity can rebuild the code step
        // from Main.my_mobil.
        Main.my_mobil = b_mobil.getText().toString();
        Main.save_param("my_mobil", Main.my_mobil);

        info_table.setVisibility(View.GONE);
        mobil_table.setVisibility(View.GONE);
        sms_info_table.setVisibility(View.VISIBLE);
        sms_code_table.setVisibility(View.VISIBLE);

        // With my_entry true, a later onCreate skips the phone step and resumes at the code step,
        // restarting the timers.
        Main.my_entry = true;

        // The listener is started before the request is sent, so it is already running when the
        // code SMS can arrive. The SMS Retriever API waits up to five minutes for a single
        // matching message.
        start_sms_read();

        try {
            Main.send_cmd("entry_car_get_sms|" + "<city></city>" +
                    "<mobil>"  + b_mobil.getText().toString() + "</mobil>" +
                    "<sms>"    + b_sms_code.getText().toString() + "</sms>" +
                    "<imei>"   + Main.my_id + "</imei>" +
                    "<hash>"   + get_app_hash() + "</hash>");
        } catch (Exception ex) {}


        if (Main.my_lang==0) {
            b_sms_info.setText(Html.fromHtml("<big>Подтвердите номер</big><br><br>SMS с кодом подтверждения отправлено на ваш номер телефона "+b_mobil_code.getText().toString() + Main.my_mobil));
        }
        if (Main.my_lang==1) {
            b_sms_info.setText(Html.fromHtml("<big>Підтвердьте номер</big><br><br>SMS з кодом підтвердження надіслано на ваш номер телефону "+b_mobil_code.getText().toString() + Main.my_mobil));
        }
        if (Main.my_lang==2) {
            b_sms_info.setText(Html.fromHtml("<big>Confirm number</big><br><br>SMS with confirmation code sent to your phone number "+b_mobil_code.getText().toString() + Main.my_mobil));
        }

        // Countdown and animation start inside one try, so an error partway leaves the remaining
        // steps undone while the keyboard is still shown below.
        try {
            b_sms_repeat.setBackgroundResource(R.drawable.button_empty_day);
            b_call.setBackgroundResource(R.drawable.button_empty_day);

            sms_repeat_table.setVisibility(View.VISIBLE);
            call_table.setVisibility(View.VISIBLE);

            start_sms_timer();

            b_finish_image.setBackgroundResource(Main.theme_button_active_fon);
            b_finish_image.setVisibility(View.VISIBLE);
            finish_image_table.setVisibility(View.VISIBLE);
            start_wait_timer();
        } catch (Exception ex) {}
        b_sms_code.requestFocus();
        showSoftKeyboard(b_sms_code);
    }

    /**
     * Button handler for the phone step. Exactly 10 characters opens the consent dialog; any other
     * non-empty length turns the field red and shows a notice, and an empty field only shows the
     * notice.
     */
    public    void   b_next_click(View w) {
        if (b_mobil.getText().toString().length()>0) {
            if (b_mobil.getText().toString().length() == 10) {
                show_confirm_entry();
            } else {
                b_mobil.setTextColor(Color.RED);
                b_mobil.setHintTextColor(Color.RED);
                if (Main.my_lang == 0) {show_msg("Введите свой действующий номер телефона");}
                if (Main.my_lang == 1) {show_msg("Введіть свій діючий номер телефону");}
                if (Main.my_lang == 2) {show_msg("Enter your valid phone number");}
            }
        }
        else {
            if (Main.my_lang==0) {show_msg("Введите свой действующий номер телефона");}
            if (Main.my_lang==1) {show_msg("Введіть свій діючий номер телефону");}
            if (Main.my_lang==2) {show_msg("Enter your valid phone number");}
        }
    }

    /**
     * Does nothing; onCreate makes b_add invisible.
     */
    public    void   b_add_click(View w) {

    }

    /**
     * Back arrow in the title bar. It is blocked while the resend countdown is above zero and
     * otherwise opens the partner-change dialog.
     */
    public void     b_back_click(View w) {
        if (sms_timer_count>0) {
            if (Main.my_lang==0) {
                show_msg("Подождите, пожалуйста "+String.valueOf(sms_timer_count) + " сек. для смены партнера");
            }
            if (Main.my_lang==1) {
                show_msg("Зачекайте, будь ласка "+String.valueOf(sms_timer_count) + " сек. для зміни партнера");
            }
            if (Main.my_lang==2) {
                show_msg("Please, wait "+String.valueOf(sms_timer_count) + " sec. to change partner");
            }
        }
        else {
            show_change_partner();
        }
    }

    /**
     * The system back key never closes the screen directly; it always goes through the exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        show_exit();
    }

    /**
     * Builds the screen: sets the orientation, caches all views in the static fields, applies
     * theme and language, shows the phone step (or the code step when an entry is pending),
     * installs the text watchers and main_handler, and may open the number picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Screen type 0 follows the sensor, 1 locks portrait and 2 locks landscape; it is
            // requested before super.onCreate and setContentView.
            if (Main.my_screen_type==0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            if (Main.my_screen_type==1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
            }
            if (Main.my_screen_type==2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
            }
        } catch (Exception ex) {};





        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);


        // Keeps the display on while this screen is open, so it does not sleep while the user
        // waits for the code.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {};

        try {
            getWindow().setStatusBarColor(Color.BLACK);
        } catch (Exception ex) {};

        Entry_Form        = findViewById(R.id.Entry_Form);
        title_table       = findViewById(R.id.title_table);
        b_prog_entry      = (ProgressBar)findViewById(R.id.b_prog_entry);
        // The bar is tinted blue and then hidden; the registration and completion branches set it
        // to INVISIBLE again.
        set_prog_color(prog_color_blue_day);
        b_prog_entry      .setVisibility(View.GONE);

        b_title           = findViewById(R.id.b_title);
        b_back            = findViewById(R.id.b_back);
        b_add             = findViewById(R.id.b_add);
        b_add             .setVisibility(View.INVISIBLE);
        info_table        = findViewById(R.id.info_table);
        b_info            = findViewById(R.id.b_info);
        mobil_table       = findViewById(R.id.mobil_table);
        b_mobil_code      = findViewById(R.id.b_mobil_code);
        b_mobil           = findViewById(R.id.b_mobil);
        b_next            = findViewById(R.id.b_next);
        sms_info_table    = findViewById(R.id.sms_info_table);
        b_sms_info        = findViewById(R.id.b_sms_info);
        sms_code_table    = findViewById(R.id.sms_code_table);
        b_sms_code        = findViewById(R.id.b_sms_code);
        b_sms_next        = findViewById(R.id.b_sms_next);
        sms_repeat_table  = findViewById(R.id.sms_repeat_table);
        b_sms_repeat      = findViewById(R.id.b_sms_repeat);
        call_table        = findViewById(R.id.call_table);
        b_call            = findViewById(R.id.b_call);

        finish_table       = findViewById(R.id.finish_table);
        finish_image_table = findViewById(R.id.finish_image_table);
        b_finish          = findViewById(R.id.b_finish);
        b_finish_info     = findViewById(R.id.b_finish_info);
        b_finish_image    = findViewById(R.id.b_finish_image);

        // Finish image starts on the first check frame, which image_load later replaces as the
        // finish animation runs.
        b_finish_image .setBackgroundResource(Main.theme_button_active_fon);
        b_finish_image .setImageResource(R.drawable.www_image_check1);
        // Themes 1 and 2 differ only in the form background colour; theme 3 uses night colours and
        // night images. Any other value leaves the layout defaults.
        if (Main.Theme_Day==1) {
            Entry_Form.setBackgroundColor(Main.theme_fon_color_day);

            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_title.setTextColor         (Main.theme_text_color_day);

            b_info.setTextColor          (Main.theme_text_color_day);
            b_sms_info.setTextColor      (Main.theme_text_color_day);
            b_finish_info.setTextColor   (Main.theme_text_color_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);


            b_mobil_code.setBackgroundResource(Main.theme_button_bottom);
            b_mobil_code.setTextColor         (Main.theme_text_color_day);
            b_mobil_code.setHintTextColor     (Main.theme_text_color_day);

            b_mobil.setBackgroundResource(Main.theme_button_bottom);
            b_mobil.setTextColor         (Main.theme_text_color_day);
            b_mobil.setHintTextColor     (Main.theme_text_hint_color_day);


            b_next.setBackgroundResource (Main.theme_button_cancel_color);
            b_next.setTextColor         (Main.theme_button_cancel_text);

            b_sms_code.setBackgroundResource(Main.theme_button_bottom);
            b_sms_code.setTextColor         (Main.theme_text_color_day);
            b_sms_code.setHintTextColor     (Main.theme_text_hint_color_day);

            b_sms_next.setBackgroundResource (Main.theme_button_cancel_color);
            b_sms_next.setTextColor         (Main.theme_button_cancel_text);

            // The resend and call buttons get the plain day background in every theme; sms_finish
            // later switches them to the active colour.
            b_sms_repeat.setBackgroundResource 
                    (R.drawable.button_empty_day);
            b_call.setBackgroundResource 
                    (R.drawable.button_empty_day);

            b_finish.setBackgroundResource(Main.theme_button_active_color);
            b_finish.setTextColor         (Main.theme_button_active_text);

        }
        if (Main.Theme_Day==2) {
            Entry_Form.setBackgroundColor(Main.theme_fon_color_center);

            b_title.setBackgroundResource (R.drawable.button_empty_day);
            b_title.setTextColor         (Main.theme_text_color_day);

            b_info.setTextColor          (Main.theme_text_color_day);
            b_sms_info.setTextColor      (Main.theme_text_color_day);
            b_finish_info.setTextColor   (Main.theme_text_color_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);


            b_mobil_code.setBackgroundResource(Main.theme_button_bottom);
            b_mobil_code.setTextColor         (Main.theme_text_color_day);
            b_mobil_code.setHintTextColor     (Main.theme_text_color_day);

            b_mobil.setBackgroundResource(Main.theme_button_bottom);
            b_mobil.setTextColor         (Main.theme_text_color_day);
            b_mobil.setHintTextColor     (Main.theme_text_hint_color_day);


            b_next.setBackgroundResource (Main.theme_button_cancel_color);
            b_next.setTextColor         (Main.theme_button_cancel_text);


            b_sms_code.setBackgroundResource(Main.theme_button_bottom);
            b_sms_code.setTextColor         (Main.theme_text_color_day);
            b_sms_code.setHintTextColor     (Main.theme_text_hint_color_day);

            b_sms_next.setBackgroundResource (Main.theme_button_cancel_color);
            b_sms_next.setTextColor         (Main.theme_button_cancel_text);


            b_sms_repeat.setBackgroundResource 
                    (R.drawable.button_empty_day);
            b_call.setBackgroundResource 
                    (R.drawable.button_empty_day);
            b_finish.setBackgroundResource(Main.theme_button_active_color);
            b_finish.setTextColor         (Main.theme_button_active_text);
        }
        if (Main.Theme_Day==3) {
            Entry_Form.setBackgroundColor(Main.theme_fon_color_night);

            b_title.setBackgroundResource (R.drawable.button_empty_night);
            b_title.setTextColor         (Main.theme_text_color_night);

            b_info.setTextColor          (Main.theme_text_color_night);
            b_sms_info.setTextColor      (Main.theme_text_color_night);
            b_finish_info.setTextColor      (Main.theme_text_color_night);

            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);

            b_back.setBackgroundResource (R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);

            b_mobil_code.setBackgroundResource(Main.theme_button_bottom);
            b_mobil_code.setTextColor         (Main.theme_text_color_night);
            b_mobil_code.setHintTextColor     (Main.theme_text_color_night);

            b_mobil.setBackgroundResource(Main.theme_button_bottom);
            b_mobil.setTextColor         (Main.theme_text_color_night);
            b_mobil.setHintTextColor     (Main.theme_text_hint_color_night);


            b_next.setBackgroundResource (Main.theme_button_cancel_color);
            b_next.setTextColor         (Main.theme_button_cancel_text);

            b_sms_code.setBackgroundResource(Main.theme_button_bottom);
            b_sms_code.setTextColor         (Main.theme_text_color_night);
            b_sms_code.setHintTextColor     (Main.theme_text_hint_color_night);

            b_sms_next.setBackgroundResource (Main.theme_button_cancel_color);
            b_sms_next.setTextColor         (Main.theme_button_cancel_text);

            b_sms_repeat.setBackgroundResource 
                    (R.drawable.button_empty_day);
            b_call.setBackgroundResource 
                    (R.drawable.button_empty_day);
            b_finish.setBackgroundResource(Main.theme_button_active_color);
            b_finish.setTextColor         (Main.theme_button_active_text);
        }


        // Any exception while setting elevation or removing the state-list animator is swallowed,
        // so the buttons keep their default look.
        try {
            b_next      .setElevation(Main.theme_elevation);
            b_sms_next  .setElevation(Main.theme_elevation);
            b_sms_repeat.setElevation(Main.theme_elevation);
            b_call      .setElevation(Main.theme_elevation);
            b_finish    .setElevation(Main.theme_elevation);
            b_next      .setStateListAnimator(null);
            b_sms_next  .setStateListAnimator(null);
            b_sms_repeat.setStateListAnimator(null);
            b_call      .setStateListAnimator(null);
            b_finish    .setStateListAnimator(null);
        } catch (Exception ex) {};



        // Language 0, 1 or 2 sets the screen texts; language 0 sets no text for b_sms_next, which
        // keeps the label from the layout.
        if (Main.my_lang==0) {
            b_title        .setText("Авторизация");
            b_info         .setText("Для прохождения авторизации укажите свой действующий номер телефона");
            b_next         .setText("Далее");
            b_sms_code     .setHint("Код подтверждения");
            b_sms_repeat   .setText("Отправить еще раз");
            b_call         .setText("Авторизация по звонку");

        }
        if (Main.my_lang==1) {
            b_title        .setText("Авторизація");
            b_info         .setText("Для проходження авторизації вкажіть свій діючий номер телефону");
            b_next         .setText("Далі");
            b_sms_next     .setText("Далі");
            b_sms_code     .setHint("Код підтвердження");
            b_sms_repeat   .setText("Надіслати ще раз");
            b_call         .setText("Авторизація за дзвінком");
        }
        if (Main.my_lang==2) {
            b_title        .setText("Authorization");
            b_info         .setText("Enter your valid phone number for authorization");
            b_next         .setText("Next");
            b_sms_next     .setText("Next");
            b_sms_code     .setHint("\u0421onfirmation code");
            b_sms_repeat   .setText("Send again");
            b_call         .setText("Call authorization");
        }


        // Default layout is the phone step: the info and number rows are visible and every code,
        // resend, call and finish row is hidden.
        info_table      .setVisibility(View.VISIBLE);
        mobil_table     .setVisibility(View.VISIBLE);
        sms_info_table  .setVisibility(View.GONE);
        sms_code_table  .setVisibility(View.GONE);
        sms_repeat_table.setVisibility(View.GONE);
        call_table      .setVisibility(View.GONE);
        finish_table    .setVisibility(View.GONE);

        b_finish_info   .setVisibility(View.GONE);
        b_finish_image  .setVisibility(View.GONE);
        finish_image_table .setVisibility(View.GONE);

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception ex) {};


        // Prefills the last saved number and focuses the field so the user can edit it or press
        // Next.
        b_mobil.setText(Main.my_mobil);
        b_mobil.requestFocus();
        showSoftKeyboard(b_mobil);

        // The Next button looks active only for exactly 10 characters, the same length
        // b_next_click accepts.
        if (b_mobil.getText().toString().length()==10) {
            b_next.setBackgroundResource(Main.theme_button_active_color);
            b_next.setTextColor         (Main.theme_button_active_text );
        } else {
            b_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_next.setTextColor         (Main.theme_button_cancel_text );
        }

        // Restyles the Next button as the number is edited. At exactly 10 characters it turns
        // active and the keyboard is hidden; at any other length the field gets the theme colours
        // back, which clears the red from a failed Next, and the button turns inactive.
        TextWatcher mobil_listener = new TextWatcher() {

            public void onTextChanged(CharSequence c, int start, int before, int count) {
                try {
                    if (b_mobil.getText().toString().length() == 10) {
                        b_next.setBackgroundResource(Main.theme_button_active_color);
                        b_next.setTextColor(Main.theme_button_active_text);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(b_mobil.getWindowToken(), 0);
                    } else {
                        if (Main.Theme_Day == 1) {
                            b_mobil.setBackgroundResource(Main.theme_button_bottom);
                            b_mobil.setTextColor(Main.theme_text_color_day);
                            b_mobil.setHintTextColor(Main.theme_text_hint_color_day);
                        }
                        if (Main.Theme_Day == 2) {
                            b_mobil.setBackgroundResource(Main.theme_button_bottom);
                            b_mobil.setTextColor(Main.theme_text_color_day);
                            b_mobil.setHintTextColor(Main.theme_text_hint_color_day);
                        }
                        if (Main.Theme_Day == 3) {
                            b_mobil.setBackgroundResource(Main.theme_button_bottom);
                            b_mobil.setTextColor(Main.theme_text_color_night);
                            b_mobil.setHintTextColor(Main.theme_text_hint_color_night);
                        }

                        b_next.setBackgroundResource(Main.theme_button_cancel_color);
                        b_next.setTextColor(Main.theme_button_cancel_text);
                    }
                } catch (Exception ex) {};
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }

        };
        b_mobil.addTextChangedListener(mobil_listener);




        // Same as the number watcher, but for the code field at exactly 4 characters and for the
        // b_sms_next button.
        TextWatcher code_listener = new TextWatcher() {

            public void onTextChanged(CharSequence c, int start, int before, int count) {
                try {
                    if (b_sms_code.getText().toString().length() == 4) {
                        b_sms_next.setBackgroundResource(Main.theme_button_active_color);
                        b_sms_next.setTextColor(Main.theme_button_active_text);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(b_sms_code.getWindowToken(), 0);
                    } else {
                        if (Main.Theme_Day == 1) {
                            b_sms_code.setBackgroundResource(Main.theme_button_bottom);
                            b_sms_code.setTextColor(Main.theme_text_color_day);
                            b_sms_code.setHintTextColor(Main.theme_text_hint_color_day);
                        }
                        if (Main.Theme_Day == 2) {
                            b_sms_code.setBackgroundResource(Main.theme_button_bottom);
                            b_sms_code.setTextColor(Main.theme_text_color_day);
                            b_sms_code.setHintTextColor(Main.theme_text_hint_color_day);
                        }
                        if (Main.Theme_Day == 3) {
                            b_sms_code.setBackgroundResource(Main.theme_button_bottom);
                            b_sms_code.setTextColor(Main.theme_text_color_night);
                            b_sms_code.setHintTextColor(Main.theme_text_hint_color_night);
                        }

                        b_sms_next.setBackgroundResource(Main.theme_button_cancel_color);
                        b_sms_next.setTextColor(Main.theme_button_cancel_text);
                    }
                } catch (Exception ex) {};
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }

        };
        b_sms_code.addTextChangedListener(code_listener);

        // Resumes a pending entry after re-creation. It needs both my_entry and a saved number,
        // switches to the code step, shows the call or SMS text according to my_entry_call, and
        // restarts the countdown, the SMS listener and the waiting animation.
        if ((Main.my_entry) && (Main.my_mobil.length()>0)) {
            info_table.setVisibility(View.GONE);
            mobil_table.setVisibility(View.GONE);
            sms_info_table.setVisibility(View.VISIBLE);
            sms_code_table.setVisibility(View.VISIBLE);

            if (Main.my_entry_call) {
                if (Main.my_lang == 0) {
                    b_sms_info.setText(Html.fromHtml("<big>Подтвердите номер</big><br><br>Ожидайте звонокна ваш номер телефона "+b_mobil_code.getText().toString() + Main.my_mobil));
                }
                if (Main.my_lang == 1) {
                    b_sms_info.setText(Html.fromHtml("<big>Підтвердьте номер</big><br><br>Чекайте на дзвінок на ваш номер телефону "+b_mobil_code.getText().toString() + Main.my_mobil));
                }
                if (Main.my_lang == 2) {
                    b_sms_info.setText(Html.fromHtml("<big>Confirm number</big><br><br>Wait for a call to your phone number "+b_mobil_code.getText().toString() + Main.my_mobil));
                }
            }
            else {
                if (Main.my_lang == 0) {
                    b_sms_info.setText(Html.fromHtml("<big>Подтвердите номер</big><br><br>SMS с кодом подтверждения отправлено на ваш номер телефона "+b_mobil_code.getText().toString() + Main.my_mobil));
                }
                if (Main.my_lang == 1) {
                    b_sms_info.setText(Html.fromHtml("<big>Підтвердьте номер</big><br><br>SMS з кодом підтвердження надіслано на ваш номер телефону "+b_mobil_code.getText().toString() + Main.my_mobil));
                }
                if (Main.my_lang == 2) {
                    b_sms_info.setText(Html.fromHtml("<big>Confirm number</big><br><br>SMS with confirmation code sent to your phone number "+b_mobil_code.getText().toString() + Main.my_mobil));
                }
            }
            try {

                b_sms_repeat.setBackgroundResource (R.drawable.button_empty_day);
                b_call      .setBackgroundResource (R.drawable.button_empty_day);

                sms_repeat_table.setVisibility(View.VISIBLE);
                call_table      .setVisibility(View.VISIBLE);

                // The countdown is restarted from 30 here, so the lock on resend and call is
                // renewed after every re-creation.
                start_sms_timer();
                start_sms_read();

                b_finish_image.setBackgroundResource(Main.theme_button_active_fon);
                b_finish_image.setVisibility(View.VISIBLE);
                finish_image_table.setVisibility(View.VISIBLE);
                start_wait_timer();
            } catch (Exception ex) {}

            b_sms_code.requestFocus();
            showSoftKeyboard(b_sms_code);
        }

        // Single message loop for this screen. Timer ticks, the sms_read message and server
        // replies all arrive here as strings; <cmd>, <info> and <user_key> are pulled out with
        // Main.get_xml, and each branch compares cmd by prefix.
        main_handler    = new Handler() {
            public void handleMessage(Message msg) {
                try {
                    String buffer_str = msg.obj.toString();
                    // An empty string is ignored; a null obj throws, and the outer catch drops the
                    // message.
                    if (buffer_str.length()==0) {
                        return;
                    }

                    String cmd        = Main.get_xml(buffer_str,"cmd");
                    String info       = Main.get_xml(buffer_str,"info");

                    String user_key   = Main.get_xml(buffer_str,"user_key");

                    // close hides the keyboard for both fields and for the focused view, stops all
                    // three timers and finishes the screen. There is no return after finish, so
                    // the checks below still run for the same message.
                    if (cmd.indexOf("close")==0) {


                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(b_sms_code.getWindowToken(), 0);
                        } catch (Exception ex) {}

                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(b_mobil.getWindowToken(), 0);
                        } catch (Exception ex) {}

                        try {
                            closeKeyboard();
                        } catch (Exception ex) {};

                        try {stop_finish_timer(); stop_sms_timer(); stop_wait_timer();} catch (Exception ex) {};
                        try {

                            finish();
                        } catch (Exception ex) {
                            return;
                        };
                    }

                    // Every branch below is an independent if that tests cmd with indexOf(...)==0,
                    // i.e. starts-with. An exception in one branch skips the rest of them for that
                    // message.
                    try {
                        // Posted by onCreate when the number field is empty, so the picker is
                        // launched from the message loop after onCreate has returned.
                        if (cmd.indexOf("get_mobil_list")==0) {get_mobil_list();}
                        // Shows the frame that matches finish_timer_count as read when the message
                        // is handled; the timer thread may already have moved the count on, so
                        // frames can be skipped but never shown out of range.
                        if (cmd.indexOf("image_load")==0) {
                            if (finish_timer_count==1)  {b_finish_image.setImageResource(R.drawable.www_image_check1);}
                            if (finish_timer_count==2)  {b_finish_image.setImageResource(R.drawable.www_image_check2);}
                            if (finish_timer_count==3)  {b_finish_image.setImageResource(R.drawable.www_image_check3);}
                            if (finish_timer_count==4)  {b_finish_image.setImageResource(R.drawable.www_image_check4);}
                            if (finish_timer_count==5)  {b_finish_image.setImageResource(R.drawable.www_image_check5);}
                            if (finish_timer_count==6)  {b_finish_image.setImageResource(R.drawable.www_image_check6);}
                            if (finish_timer_count==7)  {b_finish_image.setImageResource(R.drawable.www_image_check7);}
                            if (finish_timer_count==8)  {b_finish_image.setImageResource(R.drawable.www_image_check8);}
                            if (finish_timer_count==9)  {b_finish_image.setImageResource(R.drawable.www_image_check9);}
                            if (finish_timer_count==10) {b_finish_image.setImageResource(R.drawable.www_image_check10);}
                            if (finish_timer_count==11) {b_finish_image.setImageResource(R.drawable.www_image_check11);}
                            if (finish_timer_count==12) {b_finish_image.setImageResource(R.drawable.www_image_check12);}
                            if (finish_timer_count==13) {b_finish_image.setImageResource(R.drawable.www_image_check13);}
                            if (finish_timer_count==14) {b_finish_image.setImageResource(R.drawable.www_image_check14);}
                            if (finish_timer_count==15) {b_finish_image.setImageResource(R.drawable.www_image_check15);}
                            if (finish_timer_count==16) {b_finish_image.setImageResource(R.drawable.www_image_check16);}
                            if (finish_timer_count==17) {b_finish_image.setImageResource(R.drawable.www_image_check17);}
                            if (finish_timer_count==18) {b_finish_image.setImageResource(R.drawable.www_image_check18);}
                            if (finish_timer_count==19) {b_finish_image.setImageResource(R.drawable.www_image_check19);}
                            if (finish_timer_count==20) {b_finish_image.setImageResource(R.drawable.www_image_check20);}
                            if (finish_timer_count==21) {b_finish_image.setImageResource(R.drawable.www_image_check21);}
                            if (finish_timer_count==22) {b_finish_image.setImageResource(R.drawable.www_image_check22);}
                            if (finish_timer_count==23) {b_finish_image.setImageResource(R.drawable.www_image_check23);}
                            if (finish_timer_count==24) {b_finish_image.setImageResource(R.drawable.www_image_check24);}
                            if (finish_timer_count==25) {b_finish_image.setImageResource(R.drawable.www_image_check25);}
                            if (finish_timer_count==26) {b_finish_image.setImageResource(R.drawable.www_image_check26);}
                            if (finish_timer_count==27) {b_finish_image.setImageResource(R.drawable.www_image_check27);}
                            if (finish_timer_count==28) {b_finish_image.setImageResource(R.drawable.www_image_check28);}
                            if (finish_timer_count==29) {b_finish_image.setImageResource(R.drawable.www_image_check29);}
                            if (finish_timer_count==30) {b_finish_image.setImageResource(R.drawable.www_image_check30);}
                            if (finish_timer_count==31) {b_finish_image.setImageResource(R.drawable.www_image_check31);}
                            if (finish_timer_count==32) {b_finish_image.setImageResource(R.drawable.www_image_check32);}
                            if (finish_timer_count==33) {b_finish_image.setImageResource(R.drawable.www_image_check33);}
                            if (finish_timer_count==34) {b_finish_image.setImageResource(R.drawable.www_image_check34);}
                            if (finish_timer_count==35) {b_finish_image.setImageResource(R.drawable.www_image_check35);}
                            if (finish_timer_count==36) {b_finish_image.setImageResource(R.drawable.www_image_check36);}
                            if (finish_timer_count==37) {b_finish_image.setImageResource(R.drawable.www_image_check37);}
                            if (finish_timer_count==38) {b_finish_image.setImageResource(R.drawable.www_image_check38);}
                            if (finish_timer_count==39) {b_finish_image.setImageResource(R.drawable.www_image_check39);}
                            if (finish_timer_count==40) {b_finish_image.setImageResource(R.drawable.www_image_check40);}
                            if (finish_timer_count==41) {b_finish_image.setImageResource(R.drawable.www_image_check41);}
                            if (finish_timer_count==42) {b_finish_image.setImageResource(R.drawable.www_image_check42);}
                            if (finish_timer_count==43) {b_finish_image.setImageResource(R.drawable.www_image_check43);}
                            if (finish_timer_count==44) {b_finish_image.setImageResource(R.drawable.www_image_check44);}
                            if (finish_timer_count==45) {b_finish_image.setImageResource(R.drawable.www_image_check45);}
                            if (finish_timer_count==46) {b_finish_image.setImageResource(R.drawable.www_image_check46);}
                            if (finish_timer_count==47) {b_finish_image.setImageResource(R.drawable.www_image_check47);}
                            if (finish_timer_count==48) {b_finish_image.setImageResource(R.drawable.www_image_check48);}
                            if (finish_timer_count==49) {b_finish_image.setImageResource(R.drawable.www_image_check49);}
                            if (finish_timer_count==50) {b_finish_image.setImageResource(R.drawable.www_image_check50);}
                            if (finish_timer_count==51) {b_finish_image.setImageResource(R.drawable.www_image_check51);}
                            if (finish_timer_count==52) {b_finish_image.setImageResource(R.drawable.www_image_check52);}
                            if (finish_timer_count==53) {b_finish_image.setImageResource(R.drawable.www_image_check53);}
                            if (finish_timer_count==54) {b_finish_image.setImageResource(R.drawable.www_image_check54);}
                            if (finish_timer_count==55) {b_finish_image.setImageResource(R.drawable.www_image_check55);}
                            if (finish_timer_count==56) {b_finish_image.setImageResource(R.drawable.www_image_check56);}
                            if (finish_timer_count==57) {b_finish_image.setImageResource(R.drawable.www_image_check57);}
                            if (finish_timer_count==58) {b_finish_image.setImageResource(R.drawable.www_image_check58);}
                            if (finish_timer_count==59) {b_finish_image.setImageResource(R.drawable.www_image_check59);}
                            if (finish_timer_count==60) {b_finish_image.setImageResource(R.drawable.www_image_check60);}
                            if (finish_timer_count==61) {b_finish_image.setImageResource(R.drawable.www_image_check61);}
                            if (finish_timer_count==62) {b_finish_image.setImageResource(R.drawable.www_image_check62);}
                            if (finish_timer_count==63) {b_finish_image.setImageResource(R.drawable.www_image_check63);}
                            if (finish_timer_count==64) {b_finish_image.setImageResource(R.drawable.www_image_check64);}
                            if (finish_timer_count==65) {b_finish_image.setImageResource(R.drawable.www_image_check65);}
                        }

                        // Forces the last frame and stops the timer, so the animation always ends
                        // on frame 65 even if earlier frames were skipped.
                        if (cmd.indexOf("image_finish")==0) {
                            stop_finish_timer();
                            b_finish_image.setImageResource(R.drawable.www_image_check65);
                        }

                        // Maps wait_timer_count 1 to 30 to logo frames; count 31 matches no branch
                        // and leaves the current frame in place.
                        if (cmd.indexOf("load_image")==0) {
                            if (wait_timer_count==1) {b_finish_image.setImageResource(R.drawable.logo_regsat_1);}

                            if (wait_timer_count==2) {b_finish_image.setImageResource(R.drawable.logo_regsat_2);}
                            if (wait_timer_count==3) {b_finish_image.setImageResource(R.drawable.logo_regsat_3);}
                            if (wait_timer_count==4) {b_finish_image.setImageResource(R.drawable.logo_regsat_4);}
                            if (wait_timer_count==5) {b_finish_image.setImageResource(R.drawable.logo_regsat_5);}

                            if (wait_timer_count==6) {b_finish_image.setImageResource(R.drawable.logo_regsat_6);}
                            if (wait_timer_count==7) {b_finish_image.setImageResource(R.drawable.logo_regsat_7);}
                            if (wait_timer_count==8) {b_finish_image.setImageResource(R.drawable.logo_regsat_8);}
                            if (wait_timer_count==9) {b_finish_image.setImageResource(R.drawable.logo_regsat_9);}
                            if (wait_timer_count==10){b_finish_image.setImageResource(R.drawable.logo_regsat_10);}

                            if (wait_timer_count==11){b_finish_image.setImageResource(R.drawable.logo_regsat_11);}
                            if (wait_timer_count==12){b_finish_image.setImageResource(R.drawable.logo_regsat_12);}
                            if (wait_timer_count==13){b_finish_image.setImageResource(R.drawable.logo_regsat_13);}
                            if (wait_timer_count==14){b_finish_image.setImageResource(R.drawable.logo_regsat_14);}
                            if (wait_timer_count==15){b_finish_image.setImageResource(R.drawable.logo_regsat_15);}

                            if (wait_timer_count==16){b_finish_image.setImageResource(R.drawable.logo_regsat_16);}
                            if (wait_timer_count==17){b_finish_image.setImageResource(R.drawable.logo_regsat_17);}
                            if (wait_timer_count==18){b_finish_image.setImageResource(R.drawable.logo_regsat_18);}
                            if (wait_timer_count==19){b_finish_image.setImageResource(R.drawable.logo_regsat_19);}
                            if (wait_timer_count==20){b_finish_image.setImageResource(R.drawable.logo_regsat_20);}

                            if (wait_timer_count==21){b_finish_image.setImageResource(R.drawable.logo_regsat_21);}
                            if (wait_timer_count==22){b_finish_image.setImageResource(R.drawable.logo_regsat_22);}
                            if (wait_timer_count==23){b_finish_image.setImageResource(R.drawable.logo_regsat_23);}
                            if (wait_timer_count==24){b_finish_image.setImageResource(R.drawable.logo_regsat_24);}
                            if (wait_timer_count==25){b_finish_image.setImageResource(R.drawable.logo_regsat_25);}

                            if (wait_timer_count==26){b_finish_image.setImageResource(R.drawable.logo_regsat_26);}
                            if (wait_timer_count==27){b_finish_image.setImageResource(R.drawable.logo_regsat_27);}
                            if (wait_timer_count==28){b_finish_image.setImageResource(R.drawable.logo_regsat_28);}
                            if (wait_timer_count==29){b_finish_image.setImageResource(R.drawable.logo_regsat_29);}
                            if (wait_timer_count==30){b_finish_image.setImageResource(R.drawable.logo_regsat_30);}

                        }

                        // Carries a received message text in the <sms> tag. When get_sms_code
                        // finds exactly four characters after the colon, they are put into the
                        // code field and checked with the server at once, so the user does not
                        // need to press Next.
                        if (cmd.indexOf("sms_read")==0) {
                            String sms_mobil = Main.get_xml(buffer_str,"sms");
                            String sms       = get_sms_code(sms_mobil);
                            // get_sms_code returns either "" or exactly 4 characters, so this test
                            // only rejects messages with no usable colon or too little text after
                            // it.
                            if (sms.length()==4) {
                                b_sms_code.setText(sms);
                                try {
                                    b_sms_code.setSelection(sms.length());
                                } catch (Exception ex){};
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(b_sms_code.getWindowToken(), 0);

                                try {
                                    Main.send_cmd("entry_car_check_sms|" + "<city></city>" +
                                            "<mobil>" + b_mobil.getText().toString() + "</mobil>" +
                                            "<sms>" + b_sms_code.getText().toString() + "</sms>" +
                                            "<imei>" + Main.my_id + "</imei>");
                                } catch (Exception ex) {}
                            }
                        }


                        // Appending "[test]" makes info non-empty, so a test command always shows
                        // a notice, even without an <info> tag.
                        if (cmd.indexOf("test")==0) {
                            info = info+"[test]";
                            if (info.length()>0) {
                                show_msg(info);
                            }
                        }

                        // Registration path. The key from <user_key> is stored as on completion,
                        // so b_finish_click can send its start command and the server can open
                        // the registration for this key.
                        if (cmd.indexOf("entry_car_registration")==0) {
                            Main.my_entry_register = true;
                            Main.my_key            = user_key;
                            Main.save_param("my_key", Main.my_key);

                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(b_sms_code.getWindowToken(), 0);
                            } catch (Exception ex) {}

                            // Stopping the countdown sets it to 0, which also unlocks the back
                            // button on the finishing panel.
                            stop_sms_timer();
                            b_prog_entry     .setVisibility(View.INVISIBLE);

                            sms_info_table   .setVisibility(View.GONE);
                            sms_code_table   .setVisibility(View.GONE);
                            sms_repeat_table .setVisibility(View.GONE);
                            call_table       .setVisibility(View.GONE);

                            finish_table     .setVisibility(View.VISIBLE);
                            b_finish_image   .setVisibility(View.VISIBLE);
                            finish_image_table   .setVisibility(View.VISIBLE);
                            b_finish_info    .setVisibility(View.VISIBLE);
                            b_finish_info.setText(Html.fromHtml(info));

                            if (Main.my_lang==0) {
                                b_title.setText ("Регистрация");
                                b_finish.setText("Продолжить");
                            }
                            if (Main.my_lang==1) {
                                b_title.setText ("Реєстрація");
                                b_finish.setText("Продовжити");
                            }
                            if (Main.my_lang==2) {
                                b_title.setText ("Registration");
                                b_finish.setText("Next");
                            }


                            // The waiting animation is replaced by the finish animation in the
                            // same image view, and the phone vibrates once.
                            stop_wait_timer();
                            start_finish_timer();
                            vibrate_now();
                        }

                        // Same screen switch as the registration branch, except that the title and
                        // button labels keep their sign-in texts and the entry sound is queued on
                        // Main's play list when play_event_status is 1.
                        if (cmd.indexOf("entry_car_complete")==0) {
                            Main.my_entry_register = true;
                            Main.my_key            = user_key;
                            Main.save_param("my_key", Main.my_key);


                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(b_sms_code.getWindowToken(), 0);
                            } catch (Exception ex) {}

                            stop_sms_timer();
                            b_prog_entry     .setVisibility(View.INVISIBLE);

                            sms_info_table   .setVisibility(View.GONE);
                            sms_code_table   .setVisibility(View.GONE);
                            sms_repeat_table .setVisibility(View.GONE);
                            call_table       .setVisibility(View.GONE);

                            finish_table     .setVisibility(View.VISIBLE);
                            b_finish_image   .setVisibility(View.VISIBLE);
                            finish_image_table   .setVisibility(View.VISIBLE);
                            b_finish_info    .setVisibility(View.VISIBLE);
                            b_finish_info.setText(Html.fromHtml(info));


                            stop_wait_timer();
                            start_finish_timer();
                            vibrate_now();
                            try {
                                if (Main.play_event_status==1) {
                                    Main.play_list_add("play_entry");
                                }
                            } catch (Exception ex) {};
                        }

                        // The error, limit and lock replies below all show their <info> text in a
                        // notice and change nothing else; an empty info shows nothing.
                        if (cmd.indexOf("entry_car_error_exit")==0) {
                            if (info.length()>0) {
                                show_msg(info);
                            }
                        }

                        if (cmd.indexOf("entry_car_error_pass")==0) {
                            if (info.length()>0) {
                                show_msg(info);
                            }
                        }

                        // A reply to a code request changes nothing on screen, whether or not
                        // <info> is set.
                        if (cmd.indexOf("entry_car_get_sms")==0) {
                            if (info.length()>0) {
                            }
                        }

                        if (cmd.indexOf("entry_car_limit_pass")==0) {
                            if (info.length()>0 ) {
                                show_msg(info);
                            }
                        }

                        if (cmd.indexOf("entry_car_limit_sms")==0) {
                            if (info.length()>0) {
                                show_msg(info);
                            }
                        }

                        if (cmd.indexOf("entry_car_limit_call")==0) {
                            if (info.length()>0) {
                                show_msg(info);
                            }
                        }

                        if (cmd.indexOf("entry_car_mobil_lock")==0) {
                            if (info.length()>0 ) {
                                show_msg(info);
                            }
                        }

                        // Shows the seconds left from the <time> tag on the resend button; the
                        // call button text is not changed.
                        if (cmd.indexOf("sms_timer")==0) {
                            if (Main.my_lang == 0) {
                                b_sms_repeat.setText ("Отправить еще раз "+Main.get_xml(buffer_str, "time")+ " сек.");
                            }
                            if (Main.my_lang == 1) {b_sms_repeat.setText ("Надіслати ще раз "+Main.get_xml(buffer_str, "time")+ " сек.");}
                            if (Main.my_lang == 2) {b_sms_repeat.setText ("Send again "+Main.get_xml(buffer_str, "time")+ " sec.");}

                            try {
                                prog_timer_count++;
                            } catch (Exception ex) {};
                        }

                        // Ends the countdown, restores the plain resend label and makes the resend
                        // and call buttons look active, since both clicks are now allowed.
                        if (cmd.indexOf("sms_finish")==0) {
                            stop_sms_timer();
                            if (Main.my_lang == 0) {b_sms_repeat.setText ("Отправить еще раз");}
                            if (Main.my_lang == 1) {b_sms_repeat.setText ("Надіслати ще раз");}
                            if (Main.my_lang == 2) {b_sms_repeat.setText ("Send again");}
                            b_sms_repeat.setBackgroundResource(Main.theme_button_active_color);
                            b_sms_repeat.setTextColor         (Main.theme_button_active_text);

                            b_call.setBackgroundResource(Main.theme_button_active_color);
                            b_call.setTextColor         (Main.theme_button_active_text);
                        }

                    } catch (Exception ex)
                    {

                    }
                }
                catch (Exception ex) {}
            }
        };


        // Opens the number picker only on a fresh entry with no saved number. The request goes
        // through the handler, which has just been created above.
        try {
        if (Main.my_entry==false) {
            if (b_mobil.getText().toString().length()==0){
                send_cmd_sms("<cmd>get_mobil_list</cmd>");
            }

        }
        } catch (Exception ex) {};

    }

    /**
     * Arms the Google Play SMS Retriever for one matching message. The success and failure
     * listeners are empty, and any exception while starting is swallowed, so a failure here only
     * means the code has to be typed by hand.
     */
    public void           start_sms_read() {
        try {
            // Start listening for an incoming SMS with the confirmation code
            SmsRetrieverClient client = SmsRetriever.getClient(this);

            // The SMS Retriever API passes on only messages that carry the app's hash string; the
            // code requests send get_app_hash() alongside the number for that reason.
            Task<Void> task = client.startSmsRetriever();

            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        } catch (Exception ex) {};
    }

}
