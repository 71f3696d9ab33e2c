package sss.taxi.myapplication;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.List;

public class Main extends FragmentActivity implements OnMapReadyCallback{

    public static SharedPreferences settings;

    public static String my_park_id ="";
    public static String my_park_pass ="";
    public static String my_park_fio ="";

    public static PrintWriter buf_out;
    public static Socket socket;

    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static float theme_elevation;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int my_lang;
    public static int Theme_Day;

    /**
     * Each setter writes synchronously with commit(); any exception, such as a null settings, is
     * swallowed and nothing is stored.
     */
    public static void save_param_play_autorun_sound(int par) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("play_autorun_sound", par);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void save_param_play_free_sound(int par) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("play_free_sound", par);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void save_param_play_pred_sound(int par) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("play_pred_sound", par);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void save_param_play_lock_sound(int par) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("play_lock_sound", par);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void save_param_park(String par_id, String par_pass, String par_fio) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("my_park_id", par_id);
            editor.putString("my_park_pass", par_pass);
            editor.putString("my_park_fio", par_fio);
            // The fields change only after edit() succeeded, so they can hold values even when
            // commit() returns false.
            my_park_id = par_id;
            my_park_pass = par_pass;
            my_park_fio = par_fio;
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void save_param_park_checkbox(int par) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("my_park_save_me", par);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static void save_param(String par_name, String par_string) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(par_name, par_string);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static String read_param(String par_name) {
        // Returns an empty string when the key is absent or settings is unusable.
        String s="";
        try {
            s= settings.getString(par_name, "");
        } catch (Exception e) {
        }
        return s;
    }

    public static void save_param_int(String par_name, int par_int) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(par_name, par_int);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static int read_param_int(String par_name, int default_value) {
        // If settings is unusable this returns 0, not default_value.
        int x=0;
        try {
            x =settings.getInt(par_name, default_value);
        } catch (Exception e) {
        }
        return x;
    }

    public ActivityManager task;

    public static void send_cmd(String mes) {
        try {
            // A null socket or writer throws into the outer catch, so the command is dropped
            // without notice.
            if (socket.isConnected() == true) {
                try {
                    // If packing throws, the unpacked message is sent as is.
                    mes = pack_data(mes);
                } catch (Exception e) {

                }

                // Each command is one CRLF-terminated line, flushed at once.
                buf_out.write(mes + "\r\n");
                buf_out.flush();

            }
        } catch (Exception ignored) {
        }
    }


    // Brings the app's task back to the front if another package is on top
    private boolean Restore_Task()
    {
        try {
            List<ActivityManager.RunningTaskInfo> ar = task.getRunningTasks(1);
            if (!ar.isEmpty()) {
                if (!(ar.get(0).baseActivity.getPackageName().equals(getApplicationContext().getPackageName()))) {
                    // Only when the top task belongs to another package is the app moved forward
                    // and "restore" reported, so repeated calls while already in front send
                    // nothing.
                    task.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                    send_cmd_progress("restore");
                }
            }
        } catch (Exception ignored) {

        }

        return true;
    }

    public void show_partner_list() {
        Intent my_intent = new Intent(Main.this, PartnerList.class);
        startActivity(my_intent);
    }

    public void show_msg(String par_tit, String par_msg) {
        // par_tit must not be null, since length() runs outside the try. An empty title takes a
        // default for my_lang 0, 1 or 2; other values keep it empty.
        if (par_tit.length()==0)
        {
            if (my_lang==0) par_tit="\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435";
            if (my_lang==1) par_tit="\u041f\u043e\u0432\u0456\u0434\u043e\u043c\u043b\u0435\u043d\u043d\u044f";
            if (my_lang==2) par_tit="Message";
        }
        try {
            // show_information reads the text from these static fields.
            my_info_title =par_tit;
            my_info_data =par_msg;
            show_information();
        } catch (Exception ignored) {
        }
    }




    public static String my_info_title ="";
    public static String my_info_data ="";
    public static ImageView dialog_image;
    public void show_msg_lite(String textmsg) {
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        View alertLayout = getLayoutInflater().inflate(R.layout.customview_layout, null);
        RelativeLayout form_layout =(RelativeLayout) alertLayout.findViewById(R.id.diag_form);
        // Theme_Day 1 to 3 pick the background; any other value keeps the layout's own.
        if (Theme_Day==1) form_layout.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day==2) form_layout.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day==3) form_layout.setBackgroundResource(R.drawable.test_night);
        Button button = alertLayout.findViewById(R.id.button1);
        button.setBackgroundResource(theme_button_active_color);
        button.setTextColor(theme_button_active_text);
        try {
            button.setElevation(theme_elevation);
            // Removing the state list animator keeps the press animation from overriding the
            // elevation set just above.
            button.setStateListAnimator(null);
        } catch (Exception ignored) {

        }

        TextView text_title = alertLayout.findViewById(R.id.message);
        // The view with id message receives the text and the view with id title is hidden below,
        // so only one text line shows.
        TextView text_msg = alertLayout.findViewById(R.id.title);

        if (Theme_Day==1) text_title.setTextColor(theme_text_color_day);
        if (Theme_Day==1) text_msg.setTextColor(theme_text_color_day);

        if (Theme_Day==2) text_title.setTextColor(theme_text_color_day);
        if (Theme_Day==2) text_msg.setTextColor(theme_text_color_day);

        if (Theme_Day==3) text_title.setTextColor(theme_text_color_night);
        if (Theme_Day==3) text_msg.setTextColor(theme_text_color_night);


        dialog_image = alertLayout.findViewById(R.id.image);
        // dialog_image is static and shared between dialogs, so any image left from an earlier
        // dialog is cleared and hidden here.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        text_msg.setVisibility(View.GONE);
        // textmsg is parsed as HTML, so markup in it is rendered.
        text_title.setText(Html.fromHtml(textmsg));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        // A transparent window lets the themed layout background show unframed.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCanceledOnTouchOutside(true);
        alert.setView(alertLayout);
        alert.show();

    }

}
