package sss.taxi.myapplication;
import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Date;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {

    // The result of the permission request is not used
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 on, so nothing is asked on older
     * versions. Any exception is swallowed, and the app goes on without the permission.
     * requestPermissionLauncher is registered in a field initializer because
     * registerForActivityResult must run before the activity is started.
     */
    private void askNotificationPermission() {
        try {
            // This is only necessary for API level >= 33 (TIRAMISU)
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(">>>POST_NOTIFICATIONS","YES");
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // The rationale flag is true after an earlier refusal. The explanatory dialog
                    // is shown instead of the system prompt, and that dialog requests the
                    // permission itself.
                    show_notification_query();
                    Log.d(">>>POST_NOTIFICATIONS","QUERY");
                } else {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    Log.d(">>>POST_NOTIFICATIONS","ASK");
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Hoare-style quicksort of name_list over the inclusive range lf..rg, ascending by
     * String.compareTo, which is case-sensitive and compares UTF-16 code units. city_list,
     * server_list, ip1_list, ip2_list and img_list get the same swaps, so row k of every list
     * still belongs together. All six vectors must hold at least rg + 1 non-null elements. Any
     * exception, including one from an empty list, ends the sort silently.
     */
    public static void Sort_Partner(int lf, int rg) {
        try {
            Date date0 = new Date();
            // The pivot is the middle element rounded up and is taken by value. For lf = 0 and rg
            // = 5 it is index 5 - 5/2 = 3. Written as rg minus half the span, it cannot overflow
            // the way lf + rg could.
            String x = name_list.get(rg - (rg - lf) / 2);
            int i = lf, j = rg;
            String s;
            Integer n;

            while (i < j) {
                while (name_list.get(i).compareTo(x) < 0) i++;
                while (name_list.get(j).compareTo(x) > 0) j--;
                // Every swap must touch all six lists in the same step. Leaving one out breaks the
                // row alignment between the lists.
                if (i <= j) {
                    // обмен местами:
                    s = name_list.get(i).toString();
                    name_list.set(i, name_list.get(j));
                    name_list.set(j, s);

                    s = city_list.get(i).toString();
                    city_list.set(i, city_list.get(j));
                    city_list.set(j, s);

                    s = server_list.get(i).toString();
                    server_list.set(i, server_list.get(j));
                    server_list.set(j, s);

                    s = ip1_list.get(i).toString();
                    ip1_list.set(i, ip1_list.get(j));
                    ip1_list.set(j, s);

                    s = ip2_list.get(i).toString();
                    ip2_list.set(i, ip2_list.get(j));
                    ip2_list.set(j, s);

                    n = img_list.get(i);
                    img_list.set(i, img_list.get(j));
                    img_list.set(j, n);

                    // Step past the swapped pair so that names equal to the pivot cannot stall
                    // both scans.
                    i++;
                    j--;
                }
            }
            // Recurse only into sides that still hold more than one element.
            if (lf < j) Sort_Partner(lf, j);
            if (i < rg) Sort_Partner(i, rg);
        } catch (Exception e) {}
    }

    /**
     * Wipes the login, server and registration draft both in memory and in stored settings, so a
     * later start reads empty values too. Fields are cleared first, then each is saved under a key
     * equal to its field name. A field added here also needs its save_param line. An exception
     * stops the remaining saves silently and leaves the settings partly cleared.
     */
    public static void clear_profile() {
        try {
            my_car = "";
            my_key = "";
            my_partner = "";
            my_server = "";
            server_ip1 = "";
            server_ip2 = "";

            my_reg_confirm = "";
            my_reg_city = "";
            my_reg_fio = "";
            my_reg_birth = "";
            my_reg_birth_day = "";
            my_reg_birth_month = "";
            my_reg_birth_year = "";
            my_reg_mobil_referal = "";
            my_reg_mobil2 = "";
            my_reg_email = "";
            my_reg_idcode = "";
            my_reg_car_marka = "";
            my_reg_car_model = "";
            my_reg_car_color = "";
            my_reg_car_year = "";
            my_reg_car_number = "";
            my_reg_car_param = "";
            my_reg_car_remark = "";
            my_reg_driver_photo = "";
            my_reg_car_photo = "";
            my_reg_prava_photo = "";
            my_reg_docs_photo = "";

            save_param("my_car",my_car);
            save_param("my_key",my_key);
            save_param("my_partner",my_partner);
            save_param("my_server",my_server);
            save_param("server_ip1",server_ip1);
            save_param("server_ip2",server_ip2);

            save_param("my_reg_confirm",my_reg_confirm);
            save_param("my_reg_city",my_reg_city);
            save_param("my_reg_fio",my_reg_fio);
            save_param("my_reg_birth",my_reg_birth);
            save_param("my_reg_birth_day",my_reg_birth_day);
            save_param("my_reg_birth_month",my_reg_birth_month);
            save_param("my_reg_birth_year",my_reg_birth_year);
            save_param("my_reg_mobil_referal",my_reg_mobil_referal);
            save_param("my_reg_mobil2",my_reg_mobil2);
            save_param("my_reg_email",my_reg_email);
            save_param("my_reg_idcode",my_reg_idcode);
            save_param("my_reg_car_marka",my_reg_car_marka);
            save_param("my_reg_car_model",my_reg_car_model);
            save_param("my_reg_car_color",my_reg_car_color);
            save_param("my_reg_car_year",my_reg_car_year);
            save_param("my_reg_car_number",my_reg_car_number);
            save_param("my_reg_car_param",my_reg_car_param);
            save_param("my_reg_car_remark",my_reg_car_remark);
            save_param("my_reg_driver_photo",my_reg_driver_photo);
            save_param("my_reg_car_photo",my_reg_car_photo);
            save_param("my_reg_prava_photo",my_reg_prava_photo);
            save_param("my_reg_docs_photo",my_reg_docs_photo);

            // These upload status and photo keys have no static field here; they are reset only in
            // storage.
            save_param("driver_upload_status","");
            save_param("car_upload_status","");
            save_param("prava_upload_status","");
            save_param("docs_upload_status","");

            save_param("my_driver_photo","");
            save_param("my_car_photo","");
            save_param("my_prava_photo","");
            save_param("my_docs_photo","");

        } catch (Exception e) {}
    }

    public static String my_car, my_reg_confirm;
    public static String my_reg_city, my_reg_birth, my_reg_fio;
    public static String my_reg_birth_day, my_reg_birth_month, my_reg_birth_year;
    public static String my_reg_mobil_referal, my_reg_mobil2, my_reg_email, my_reg_idcode;
    public static String my_reg_car_marka, my_reg_car_model, my_reg_car_color, my_reg_car_year;
    public static String my_reg_car_number, my_reg_car_param, my_reg_car_remark;
    public static String my_reg_driver_photo, my_reg_car_photo, my_reg_prava_photo, my_reg_docs_photo;

    /**
     * These six vectors are parallel: index k in each refers to the same entry, and Sort_Partner
     * keeps them that way.
     */
    public static Vector<String> name_list;
    public static Vector<String> server_list;
    public static Vector<String> city_list;
    public static Vector<String> ip1_list;
    public static Vector<String> ip2_list;
    public static Vector<Integer> img_list;

    public static Button b_pay_title, b_zakaz_title, b_alarm_title;
    public static Button b_zakaz_reload, b_taksometr_reload;
    public static ImageView b_pay_back;

    public static RelativeLayout Zakaz_Form;

    public static TextView action_map_info, action_efir_info, action_menu_info;
    public static TextView map_cars_info, map_sota_info, map_zakaz_info;
    public static TextView zakaz_free_info,zakaz_pred_info,zakaz_lock_info,zakaz_none_info;

    public static int theme_fon_color_day, theme_text_color_day, theme_fon_color_night, theme_text_color_night;

    public static int theme_button_cancel_color, theme_button_cancel_text, theme_button_delete_color,
            theme_button_active_color, theme_button_active_text, NOTIFICATION_PERMISSION_CODE;

    public static ListView main_list;

    public static SharedPreferences settings;

    public static int theme_fon_color_center;
    public static float theme_elevation;
    public static int my_lang;
    public static int Theme_Day;
    public static String my_text_start, my_text_end;
    public static String my_partner, my_key, my_server;
    public static String server_ip1, server_ip2;

    public static ImageView dialog_image;

    ImageView image;

    /**
     * commit() writes synchronously on the calling thread, and its result is ignored. settings
     * must already be assigned, otherwise nothing is saved and no error surfaces.
     */
    public static void save_param_theme_day(int s) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            // The value is stored under "Theme_Day_ID", not under the field name Theme_Day.
            editor.putInt("Theme_Day_ID", s);
            editor.commit();
        } catch (Exception e) {}
    }

    public static void save_param_my_service_link(int s) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("my_service_link", s);
            editor.commit();
        } catch (Exception e) {}
    }

    /**
     * The caller chooses the key, so one method serves every confirmation flag.
     */
    public static void save_param_confirm_status(String k_key, int s) {
        try {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(k_key, s);
            editor.commit();
        } catch (Exception e) {}
    }

    /**
     * Applies the theme chosen by Theme_Day: 1, 2 or 3. Any other value leaves every view as it
     * is. Theme 2 reuses the day text colors and day drawables and differs only in its
     * backgrounds. Nothing is caught here, so all the static views must be bound before this call.
     */
    public void load_theme_main() {
        if (Theme_Day == 1) {
            Zakaz_Form.setBackgroundColor(theme_fon_color_day);
            // The divider uses the form's background color, so the 30 px gap between rows looks
            // like plain background.
            ColorDrawable divider = new ColorDrawable(theme_fon_color_day);
            main_list.setDivider(divider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_day);
            main_list.setBackgroundColor(Color.rgb(239,239,239));

            b_pay_back.setImageResource(R.drawable.image_back2_day);
            b_pay_title.setBackgroundResource(R.drawable.button_empty_day);
            b_pay_title.setTextColor(theme_text_color_day);

            action_map_info.setTextColor(theme_text_color_day);
            action_efir_info.setTextColor(theme_text_color_day);
            action_menu_info.setTextColor(theme_text_color_day);

            map_cars_info.setTextColor(theme_text_color_day);
            map_sota_info.setTextColor(theme_text_color_day);
            map_zakaz_info.setTextColor(theme_text_color_day);

            zakaz_free_info.setTextColor(theme_text_color_day);
            zakaz_pred_info.setTextColor(theme_text_color_day);
            zakaz_lock_info.setTextColor(theme_text_color_day);
            zakaz_none_info.setTextColor(theme_text_color_day);

            // The theme_button_*_color fields are passed as drawable resource ids, while the
            // *_text fields are color values. The two kinds are not interchangeable.
            b_zakaz_reload.setBackgroundResource(theme_button_active_color);
            b_zakaz_reload.setTextColor(theme_button_active_text);

            b_taksometr_reload.setBackgroundResource(theme_button_active_color);
            b_taksometr_reload.setTextColor(theme_button_active_text);

            b_alarm_title.setBackgroundResource(theme_button_delete_color);
            b_alarm_title.setTextColor(theme_button_active_text);

            b_zakaz_reload.setBackgroundResource(theme_button_active_color);
            b_zakaz_reload.setTextColor(theme_button_active_text);

            b_zakaz_title.setBackgroundResource(theme_button_active_color);
            b_zakaz_title.setTextColor(theme_button_active_text);
        }
        if (Theme_Day == 2) {
            Zakaz_Form.setBackgroundColor(theme_fon_color_center);
            ColorDrawable divider = new ColorDrawable(theme_fon_color_center);
            main_list.setDivider(divider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_center);
            main_list.setBackgroundColor(theme_fon_color_center);

            b_pay_back.setImageResource(R.drawable.image_back2_day);
            b_pay_title.setBackgroundResource(R.drawable.button_empty_day);
            b_pay_title.setTextColor(theme_text_color_day);

            action_map_info.setTextColor(theme_text_color_day);
            action_efir_info.setTextColor(theme_text_color_day);
            action_menu_info.setTextColor(theme_text_color_day);

            map_cars_info.setTextColor(theme_text_color_day);
            map_sota_info.setTextColor(theme_text_color_day);
            map_zakaz_info.setTextColor(theme_text_color_day);

            zakaz_free_info.setTextColor(theme_text_color_day);
            zakaz_pred_info.setTextColor(theme_text_color_day);
            zakaz_lock_info.setTextColor(theme_text_color_day);
            zakaz_none_info.setTextColor(theme_text_color_day);

            b_zakaz_reload.setBackgroundResource(theme_button_active_color);
            b_zakaz_reload.setTextColor(theme_button_active_text);

            b_taksometr_reload.setBackgroundResource(theme_button_active_color);
            b_taksometr_reload.setTextColor(theme_button_active_text);

            b_alarm_title.setBackgroundResource(theme_button_delete_color);
            b_alarm_title.setTextColor(theme_button_active_text);

            b_zakaz_reload.setBackgroundResource(theme_button_active_color);
            b_zakaz_reload.setTextColor(theme_button_active_text);

            b_zakaz_title.setBackgroundResource(theme_button_active_color);
            b_zakaz_title.setTextColor(theme_button_active_text);
        }
        if (Theme_Day == 3) {
            Zakaz_Form.setBackgroundColor(theme_fon_color_night);
            ColorDrawable divider = new ColorDrawable(theme_fon_color_night);
            main_list.setDivider(divider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_night);
            main_list.setBackgroundColor(Color.rgb(30,30,30));

            b_pay_back.setImageResource(R.drawable.image_back2_night);
            b_pay_title.setBackgroundResource(R.drawable.button_empty_night);
            b_pay_title.setTextColor(theme_text_color_night);

            action_map_info.setTextColor(theme_text_color_night);
            action_efir_info.setTextColor(theme_text_color_night);
            action_menu_info.setTextColor(theme_text_color_night);

            map_cars_info.setTextColor(theme_text_color_night);
            map_sota_info.setTextColor(theme_text_color_night);
            map_zakaz_info.setTextColor(theme_text_color_night);

            zakaz_free_info.setTextColor(theme_text_color_night);
            zakaz_pred_info.setTextColor(theme_text_color_night);
            zakaz_lock_info.setTextColor(theme_text_color_night);
            zakaz_none_info.setTextColor(theme_text_color_night);

            b_zakaz_reload.setBackgroundResource(theme_button_active_color);
            b_zakaz_reload.setTextColor(theme_button_active_text);

            b_taksometr_reload.setBackgroundResource(theme_button_active_color);
            b_taksometr_reload.setTextColor(theme_button_active_text);

            b_alarm_title.setBackgroundResource(theme_button_delete_color);
            b_alarm_title.setTextColor(theme_button_active_text);

            b_zakaz_title.setBackgroundResource(theme_button_active_color);
            b_zakaz_title.setTextColor(theme_button_active_text);
        }
    }

    /**
     * Explains why notifications are needed and asks for POST_NOTIFICATIONS on OK. Texts exist
     * only for my_lang 0, 1 and 2; any other value leaves the title, message and buttons empty.
     */
    public void show_notification_query() {
        final AlertDialog dialog_back = new AlertDialog.Builder(this).create();
        LayoutInflater factory = getLayoutInflater();
        final View dialog_build = factory.inflate(R.layout.dialog_layout, null);
        RelativeLayout dialog_form = (RelativeLayout) dialog_build.findViewById(R.id.diag_form);

        if (Theme_Day == 1) dialog_form.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day == 2) dialog_form.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day == 3) dialog_form.setBackgroundResource(R.drawable.test_night);

        Button button_off = dialog_build.findViewById(R.id.button_no);
        Button button_on = dialog_build.findViewById(R.id.button_yes);
        button_on.setBackgroundResource(theme_button_active_color);
        button_on.setTextColor(theme_button_active_text);

        button_off.setBackgroundResource(theme_button_cancel_color);
        button_off.setTextColor(theme_button_cancel_text);
        try {
            button_on.setElevation(theme_elevation);
            button_off.setElevation(theme_elevation);
            // Removing the state-list animator keeps the elevation set above fixed, instead of the
            // default press animation changing it.
            button_on.setStateListAnimator(null);
            button_off.setStateListAnimator(null);
        } catch (Exception e) {}

        // The image slot of the shared dialog layout is emptied and hidden because this dialog has
        // no picture.
        dialog_image = dialog_build.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView dialog_text = dialog_build.findViewById(R.id.message);
        TextView dialog_title = dialog_build.findViewById(R.id.title);
        dialog_title.setVisibility(View.VISIBLE);

        String text_title="";
        String text_button_on="";
        String text_button_off="";
        String text_message="";

        if (my_lang == 0) {
            text_title="Требуется разрешение!";
            text_button_on="OK";
            text_button_off="X";
            text_message="Для корректной работы приложения, чтобы Вы получали важную информацию по заказам" +
                    " требуется разрешение на уведомления.";
        }
        if (my_lang == 1) {
            text_title="Потрібен дозвіл!";
            text_button_on="OK";
            text_button_off="X";
            text_message="Для коректної роботи програми, щоб Ви отримували важливу інформацію по замовленнях," +
                    " потрібен дозвіл на повідомлення.";
        }
        if (my_lang == 2) {
            text_title="Permission Needed!";
            text_button_on="OK";
            text_button_off="X";
            text_message="For the application to work correctly and to offer you nearest orders, location " +
                    "permission is required.";
        }

        if (Theme_Day == 1) {
            dialog_text.setTextColor(theme_text_color_day);
            dialog_title.setTextColor(theme_text_color_day);
        }
        if (Theme_Day == 2) {
            dialog_text.setTextColor(theme_text_color_day);
            dialog_title.setTextColor(theme_text_color_day);
        }
        if (Theme_Day == 3) {
            dialog_text.setTextColor(theme_text_color_night);
            dialog_title.setTextColor(theme_text_color_night);
        }

        // my_text_start and my_text_end wrap every string as HTML. If either is null, Java string
        // concatenation puts the literal text "null" on screen.
        dialog_title.setText(Html.fromHtml(my_text_start  + text_title + my_text_end));
        dialog_text.setText(Html.fromHtml(my_text_start  + text_message + my_text_end));
        button_on.setText(Html.fromHtml(my_text_start  + text_button_on + my_text_end));
        button_off.setText(Html.fromHtml(my_text_start  + text_button_off + my_text_end));

        button_on.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This result arrives in onRequestPermissionsResult with
                // NOTIFICATION_PERMISSION_CODE, not in requestPermissionLauncher. The code must be
                // non-negative.
                ActivityCompat.requestPermissions(Main.this,new String[]{ Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_CODE);
                dialog_back.dismiss();
            }
        });

        button_off.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_back.dismiss();
            }
        });

        // The transparent window leaves the drawable on diag_form as the only visible frame.
        dialog_back.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside only dismisses the dialog; the permission is not requested.
        dialog_back.setCanceledOnTouchOutside(true);

        dialog_back.setView(dialog_build);
        dialog_back.show();
    }
}
