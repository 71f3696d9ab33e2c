package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Map screen activity. Its state lives in static fields so the static nested timer tasks can reach
 * it, and that state is shared by every instance.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Markers currently on the map. cars_load only appends to this list, and cars_clear removes
     * the markers from the map and then empties it.
     */
    public static ArrayList<Marker> cars_list;
    ImageView image;

    public static int CALL_PERMISSION_CODE;
    /**
     * The *_now fields below copy these at the moment a call is placed, so they keep the order and
     * driver the call was made for even if these values change later.
     */
    public static String zakaz_id = "";
    public static String zakaz_id_now;
    public static String zakaz_car_code;
    public static String zakaz_car_mobil;
    public static String zakaz_car_code_now;
    public static String zakaz_car_mobil_now;
    /**
     * Each start_*_timer method resets its step counter to 1 before scheduling.
     */
    public static int setting_timer_count;
    public static int message_timer_count;
    public static int update_timer_count;

    public static int my_lang = 0;// 0 - ru, 1 - uk, 2 - en
    public static int Theme_Day = 0;
    public static String my_text_start;
    public static String my_text_end;

    public static int my_service = 0;

    public static float theme_elevation;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_param_fon_color;
    public static int theme_param_fon_deactive;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static ImageView dialog_image;


    public static Timer update_timer = null;
    public static MESSAGE_TIMER MESSAGE_TIMER_FUNC;
    public static Timer message_timer = null;
    public static Timer setting_timer = null;
    public static SETTING_TIMER SETTING_TIMER_FUNC;
    public static UPDATE_TIMER UPDATE_TIMER_FUNC;

    /**
     * Fires send_cmd_image on the Timer's own background thread, not the UI thread. With the
     * counter starting at 1, it sends 25 times, one every 35 ms (about 875 ms), then cancels its
     * own timer once the count reaches 26.
     */
    private static class MESSAGE_TIMER extends TimerTask {
        public final void run() {
            try {
                if (message_timer_count != 26) {
                    send_cmd_image("message_image_load");
                    message_timer_count++;
                }
                if (message_timer_count >= 26) stop_message_timer();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Any running message timer is cancelled first, so only one can run at a time and a restart
     * begins again from step 1. The delay of 0 makes the first send happen right away.
     */
    public static void start_message_timer() {
        try {
            if (message_timer != null) {
                message_timer.cancel();
                message_timer = null;
            }
            message_timer_count = 1;
            message_timer = new Timer();
            MESSAGE_TIMER_FUNC = new MESSAGE_TIMER();
            message_timer.schedule(MESSAGE_TIMER_FUNC, 0, 35);
        } catch (Exception ignored) {}
    }

    public static void stop_message_timer() {
        try {
            if (message_timer != null) {
                message_timer.cancel();
                message_timer = null;
            }
        } catch (Exception ignored) {}
    }

    private static class SETTING_TIMER extends TimerTask {
        public final void run() {
            try {
                if (setting_timer_count != 16) {
                    send_cmd_image("setting_image_load");
                    setting_timer_count++;
                }
                if (setting_timer_count >= 26) stop_setting_timer();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Same pattern as the message timer, with a 100 ms period.
     */
    public static void start_setting_timer() {
        try {
            if (setting_timer != null) {
                setting_timer.cancel();
                setting_timer = null;
            }
            setting_timer_count = 1;
            setting_timer = new Timer();
            SETTING_TIMER_FUNC = new SETTING_TIMER();
            setting_timer.schedule(SETTING_TIMER_FUNC, 0, 100);
        } catch (Exception ignored) {}
    }

    public static void stop_setting_timer() {
        try {
            if (setting_timer != null) {
                setting_timer.cancel();
                setting_timer = null;
            }
        } catch (Exception ignored) {}
    }

    private static class UPDATE_TIMER extends TimerTask {
        public final void run() {
            try {
                if (update_timer_count != 26) {
                    send_cmd_image("update_image_load");
                    update_timer_count++;
                }
                if (update_timer_count >= 26) stop_update_timer();
            } catch (Exception ignored) {}
        }
    }

    /**
     * Same as the message timer: 25 sends, 35 ms apart, starting right away.
     */
    public static void start_update_timer() {
        try {
            if (update_timer != null) {
                update_timer.cancel();
                update_timer = null;
            }
            update_timer_count = 1;
            update_timer = new Timer();
            UPDATE_TIMER_FUNC = new UPDATE_TIMER();
            update_timer.schedule(UPDATE_TIMER_FUNC, 0, 35);
        } catch (Exception ignored) {}
    }

    public static void stop_update_timer() {
        try {
            if (update_timer != null) {
                update_timer.cancel();
                update_timer = null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Builds a square canvas whose side, held in radius, is the shorter bitmap edge plus 2, and
     * centres the bitmap on it. Overhang on the longer edge is cut off. Example: a 100x80 bitmap
     * gives side 82, drawn at offset (-9, 1).
     */
    private Drawable createRoundImageWithBorder(Bitmap bitmap, int x) {
        RoundedBitmapDrawable roundedDrawable = null;
        Bitmap bitmap2 = bitmap;
        try {
            int width = bitmap2.getWidth();
            int height = bitmap2.getHeight();
            int radius = Math.min(height, width) + 2;
            Bitmap output = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(bitmap2, (radius - width) / 2, (radius - height) / 2, null);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            if (x == 0) {
                // The canvas is square, so its width works as the centre for both coordinates.
                canvas.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, radius / 2, paint);
            }
            roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), output);
            roundedDrawable.setGravity(Gravity.CENTER);
            if (x == 0) roundedDrawable.setCircular(true);
            if (x == 30) roundedDrawable.setCornerRadius(30);
            if (x == 150) roundedDrawable.setCornerRadius(150);
            return roundedDrawable;
        } catch (Exception sdf) {
            return null;
        }
    }

    public void vibrate_now() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for one second. A device without a vibrator throws here, and the exception
            // is ignored.
            int time_vibration = 1000;//MSEC
            vibrator.vibrate(time_vibration);
        } catch (Exception ignored) {}
    }

    public void cars_clear() {
        try {
            for (int car = 0; car <= cars_list.size(); car++) {
                try {
                    Marker car_marker = cars_list.get(car);
                    // Each marker has to be removed from the map itself, because clearing the list
                    // alone would leave it drawn.
                    car_marker.remove();
                } catch (Exception ignored) {
                }
            }
            cars_list.clear();
        } catch (Exception ignored) {}
    }

    /**
     * The payload comes from the cars_list element and holds records separated by "~". The -1
     * limit keeps empty trailing records. Any record that fails to parse is skipped on its own
     * without stopping the rest.
     */
    public void cars_load(String cars_list_data) {
        try {
            String send_data = get_xml(cars_list_data, "cars_list");
            String UCE = "~";
            String[] AllMarkers = send_data.split("\\" + UCE,-1);

            String str_car = "",str_day = "",str_now = "",str_index = "",str_lat = "",str_lng = "";
            for (int car = 0; car < AllMarkers.length; car++) {
                try {
                    Marker car_marker;
                    send_data = AllMarkers[car];
                    // Shorter entries keep the values of the previous entry
                    if (send_data.length() >= 26) {
                        int str_ps = 0;
                        str_index = send_data.substring(str_ps,5 + str_ps); str_ps += 5;
                        str_day = send_data.substring(str_ps,1 + str_ps); str_ps += 1;
                        str_now = send_data.substring(str_ps,1 + str_ps); str_ps += 1;
                        str_car = send_data.substring(str_ps,3 + str_ps); str_ps += 3;
                        str_lat = send_data.substring(str_ps,8 + str_ps); str_ps += 8;
                        str_lng = send_data.substring(str_ps,8 + str_ps); str_ps += 8;
                    }
                    // Before the first full record these strings are empty, so parsing fails and
                    // short leading records add no marker.
                    int num_car = Integer.parseInt(str_car);
                    car_marker = add_marker_car(Double.parseDouble(str_lat), Double.parseDouble(str_lng), num_car);

                    cars_list.add(car_marker);

                } catch (Exception ginger) {}
            }
        } catch (Exception ex) {}
    }

    public void show_user_photo(Bitmap image_photo, String message_text) {

        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
        AlertDialog dialog = builder.create();

        // Inflate and set the layout for the dialog
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.car_layout, null);

        Button button_ok = (Button) dialogLayout.findViewById(R.id.button_yes);
        ImageView image = dialogLayout.findViewById(R.id.user_photo);
        TextView message = dialogLayout.findViewById(R.id.title);

        int pading = 30;
        int radius = pading;
        // Passing 30 gives rounded corners with radius 30 rather than a circle.
        Drawable circularBitmapDrawable = createRoundImageWithBorder(image_photo, radius);
        image.setImageDrawable(circularBitmapDrawable);

        button_ok.setBackgroundResource(theme_button_active_color);
        button_ok.setTextColor(theme_button_active_text);
        try {
            button_ok.setElevation(theme_elevation);
            // Removing the state list animator stops the pressed state from animating elevation,
            // so the fixed theme_elevation is kept.
            button_ok.setStateListAnimator(null);
        } catch (Exception asdas) {
        }

        // message_text is read as HTML, so markup in it is rendered rather than shown as text.
        message.setText(Html.fromHtml(message_text));

        String str_ok = "ОК";

        button_ok.setText(str_ok);

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();

    } // END_SHOW USER PHOTO

    public void car_message_click() {
        try {
            show_car_message();
        } catch (Exception exception) {
        }
    }

    /**
     * With my_lang outside 0..2 the fallback text stays empty. If zakaz_car_mobil is null, the
     * inner catch swallows the exception and neither the call nor the message happens.
     */
    public void car_call_click() {
        try {
            String message_text = "";
            if (my_lang == 0) message_text = "Номер водителя не определен.";
            if (my_lang == 1) message_text = "Номер водія не визначено.";
            if (my_lang == 2) message_text = "The driver's number is not defined.";
            try {
                if (zakaz_car_mobil.length() > 0) {
                    zakaz_id_now = zakaz_id;
                    zakaz_car_mobil_now = zakaz_car_mobil;
                    zakaz_car_code_now = zakaz_car_code;
                    call_phone_show(zakaz_car_mobil);
                } else {
                    show_msg_lite(message_text);
                }
            } catch (Exception ex) { }
        } catch (Exception exception) {
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE. Without that permission, this only
     * asks for it and returns. The answer arrives through the permission result callback under
     * CALL_PERMISSION_CODE, and nothing here dials again.
     */
    public void call_phone_show(String phone_number) {
        try {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"},
                        CALL_PERMISSION_CODE);
                Log.d(">>>>>>>ERROR", "Permission IMEI Not Granted");
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + phone_number));
                startActivity(intent);
            }
        } catch (Exception ignored) {}
    }

    public void show_car_connect() {
        // Create a view builder for building the popup dialog and set the layout
        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
        AlertDialog dialog = builder.create();

        // Inflate and set the layout for the dialog
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.call_layout, null);

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        button_no.setBackgroundResource(theme_button_active_color);
        button_no.setTextColor(theme_button_active_text);
        try {
            button_no.setElevation(theme_elevation);
            button_no.setStateListAnimator(null);
        } catch (Exception asdas) {
        }

        TextView title = (TextView) dialogLayout.findViewById(R.id.title);

        LinearLayout message_fon = dialogLayout.findViewById(R.id.message_fon);
        ImageView message_image = dialogLayout.findViewById(R.id.message_image);
        TextView message_info = dialogLayout.findViewById(R.id.message_info);

        LinearLayout call_fon = dialogLayout.findViewById(R.id.call_fon);
        ImageView call_image = dialogLayout.findViewById(R.id.call_image);
        TextView call_info = dialogLayout.findViewById(R.id.call_info);

        String str_title = "";

        // With my_lang outside 0..2 the labels keep their layout text and the title stays empty.
        if (my_lang == 0) {
            message_info.setText("Сообщение");
            call_info.setText("Позвонить");

            str_title = "Связь с водителем";
        }

        if (my_lang == 1) {
            message_info.setText("Повідомлення");
            call_info.setText("Набрати");

            str_title = "Зв'язок із водієм";
        }

        if (my_lang == 2) {
            message_info.setText("Message");
            call_info.setText("Call");

            str_title = "Communication with the driver";
        }

        // The image and its label have matching handlers so either one can be pressed. ACTION_DOWN
        // must return true to receive the matching ACTION_UP. On press, this tile is highlighted
        // and the other is dimmed. On release, both are reset, the action runs and the dialog
        // closes.
        message_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    message_fon.setBackgroundResource(theme_param_fon_color);
                    call_fon.setBackgroundResource(theme_param_fon_deactive);
                    message_image.setImageResource(R.drawable.img_car_message_down_day);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    message_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_fon.setBackgroundResource(theme_param_fon_deactive);
                    message_image.setImageResource(R.drawable.img_car_message_day);
                    car_message_click();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        message_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    message_fon.setBackgroundResource(theme_param_fon_color);
                    call_fon.setBackgroundResource(theme_param_fon_deactive);
                    message_image.setImageResource(R.drawable.img_car_message_down_day);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    message_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_fon.setBackgroundResource(theme_param_fon_deactive);
                    message_image.setImageResource(R.drawable.img_car_message_day);
                    car_message_click();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        call_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    message_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_fon.setBackgroundResource(theme_param_fon_color);
                    call_image.setImageResource(R.drawable.img_car_call_down_day);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    message_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_image.setImageResource(R.drawable.img_car_call_day);
                    car_call_click();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        call_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    message_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_fon.setBackgroundResource(theme_param_fon_color);
                    call_image.setImageResource(R.drawable.img_car_call_down_day);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    message_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_fon.setBackgroundResource(theme_param_fon_deactive);
                    call_image.setImageResource(R.drawable.img_car_call_day);
                    car_call_click();
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });

        title.setText(Html.fromHtml(str_title));

        String str_no = "ОК";

        button_no.setText(str_no);

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();

    } // END_SHOW CAR CONNECT

    /**
     * The bubble service is only stopped when my_service is 1. System.exit ends the whole process,
     * so every static field here, timers included, is gone afterwards.
     */
    public void show_exit_now() {
        try {
            if (my_service == 1) {
                Intent i = new Intent(getApplicationContext(), FloatingFaceBubbleService.class);
                stopService(i);
            }
        } catch (Exception exception) {
        }

        moveTaskToBack(true);
        finish();
        System.runFinalizersOnExit(true);
        System.exit(0);
    }

    public void show_exit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);
        AlertDialog dialog = builder.create();

        // Inflate and set the layout for the dialog
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = dialogLayout.findViewById(R.id.diag_form);
        // Theme_Day values 1, 2 and 3 choose day, centre or night. Any other value keeps the
        // layout defaults for background and text colour.
        if (Theme_Day == 1)
            diag_form.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day == 2)
            diag_form.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day == 3)
            diag_form.setBackgroundResource(R.drawable.test_night);

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);
        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);

        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception asdas) {
        }

        // Kept in a static field. Here it is cleared and hidden, because the exit dialog shows no
        // image.
        dialog_image = dialogLayout.findViewById(R.id.image);

        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = dialogLayout.findViewById(R.id.message);
        TextView title = dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        if (Theme_Day == 1) {
            message.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if (Theme_Day == 2) {
            message.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if (Theme_Day == 3) {
            message.setTextColor(theme_text_color_night);
            title.setTextColor(theme_text_color_night);
        }

        String str_yes = "";
        String str_no = "";
        String str_text = "";

        //SET TEXT
        if (my_lang == 0) {
            str_yes = "Закрыть";
            str_no = "X";
            str_text = "Закрыть приложение?";
        }
        if (my_lang == 1) {
            str_yes = "Закрити";
            str_no = "X";
            str_text = "Закрити додаток?";
        }
        if (my_lang == 2) {
            str_yes = "Close";
            str_no = "X";
            str_text = "To close the application?";
        }

        // my_text_start and my_text_end wrap every string and are parsed as HTML together with it.
        message.setText(Html.fromHtml(my_text_start + str_text + my_text_end));

        button_yes.setText(Html.fromHtml(my_text_start + str_yes + my_text_end));
        button_no.setText(Html.fromHtml(my_text_start + str_no + my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_exit_now();
                dialog.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogLayout);
        dialog.show();
    } // END_SHOW EXIT

    /**
     * Sends one command after a delay. The command text is read when the task runs, so calling
     * start_command_timer again before it fires replaces both the text and the pending send, and
     * only the last command goes out.
     */
    public static Timer command_timer = null;
    public static String command_regsat;
    public static COMMAND_TIMER COMMAND_TIMER_FUNC;
    private static class COMMAND_TIMER extends TimerTask {
        public final void run() {
            try {
                String regsat_data = command_regsat;
                String str_cmd = "<cmd>" + regsat_data + "</cmd>";
                send_cmd_regsat(str_cmd);
                // Cancelling after the single run lets the Timer thread finish instead of staying
                // idle.
                stop_command_timer();
            } catch (Exception ignored) {}
        }
    }

    /**
     * time_start is the delay in milliseconds, and 0 sends right away. A negative delay makes
     * schedule throw, which is ignored, so nothing is sent.
     */
    public static void start_command_timer(String scmd, int time_start) {
        command_regsat = scmd;
        try {
            if (command_timer != null) {
                command_timer.cancel();
                command_timer = null;
            }
            command_timer = new Timer();
            COMMAND_TIMER_FUNC = new COMMAND_TIMER();
            command_timer.schedule(COMMAND_TIMER_FUNC, time_start);
        } catch (Exception ignored) {}
    }

    public static void stop_command_timer() {
        try {
            if (command_timer != null) {
                command_timer.cancel();
                command_timer = null;
            }
        } catch (Exception ignored) {}
    }

}
