package sss.taxi.myapplication;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static TableLayout action_table;
    public static ImageView dialog_image;
    public static String firma_car_name="";
    public static TableLayout map_table;
    public static float media_volume_level;
    public  static int my_menu_back=1;
    public static int play_volume=100;
    public static SharedPreferences settings;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static TableLayout zakaz_table;
    public static String my_car;
    public static String my_id;
    public static String my_version;
    public static String my_device;
    public static boolean pay_view;
    public static boolean menu_hide;
    public static int menu_active;
    public static boolean connected;
    public static float theme_elevation;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_fon;
    public static int theme_button_active_fon_delete;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static String regsat_update_xml;
    public static int button_sort;
    public static int my_lang;
    public static int Theme_Day;
    public static int play_event_status;
    public static String my_text_start;
    public static String my_text_end;
    public static String server_ip1;
    public static String server_ip2;

    ImageView image;

    public void show_update(){

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout form = (RelativeLayout)dialogView. findViewById(R.id.diag_form);
        if(Theme_Day==1)form.setBackgroundResource(R.drawable.test_day);
        if(Theme_Day==2)form.setBackgroundResource(R.drawable.test_center);
        if(Theme_Day==3)form.setBackgroundResource(R.drawable.test_night);
        Button button_no = dialogView.findViewById(R.id.button_no);
        Button button_yes = dialogView.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);

        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);

        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception err){}

        dialog_image = dialogView. findViewById(R.id.image);
        dialog_image.setImageResource(R.drawable.regsat_update);
        dialog_image.setVisibility(View.VISIBLE);
        dialog_image.setBackgroundResource(theme_button_active_fon);

        TextView topRightTextView = dialogView.findViewById(R.id.message);
        TextView title = (TextView)dialogView. findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String info = get_xml(regsat_update_xml,"info");

        String message =""; String button_close="X"; String mixText=""; String mixText1="";
        if(my_lang==0){message = "Доступна новая версия"+"<br><small>"+info+"</small>";
            mixText = "Обновить";
            mixText1 = "X";
        }
        if(my_lang==1){message = "Доступна нова версія"+"<br><small>"+info+"</small>";
            mixText = "Оновити";
            mixText1 = "X";
        }
        if(my_lang==2) {message = "New version available"+"<br><small>"+info+"</small>";
            mixText = "Update";}
        else {button_close = mixText1;}

        if(Theme_Day==1) {
            topRightTextView.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==2) {
            topRightTextView.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==3) {
            topRightTextView.setTextColor(theme_text_color_night);
            title.setTextColor(theme_text_color_night);
        }

        topRightTextView.setText(Html.fromHtml(my_text_start + message + my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start + mixText + my_text_end));
        button_no.setText(Html.fromHtml(my_text_start + button_close + my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                get_xml(regsat_update_xml,"info");
                String link_get = get_xml(regsat_update_xml,"link");
                try {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(link_get));
                    startActivity(intent1);
                } catch (Exception e) { }
                stop_update_timer();
                dialog.dismiss();
            }    });

        button_no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                stop_update_timer();
                dialog.dismiss();
            }    });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogView);
        dialog.show();

        if(play_event_status==1){
            play_list_add("play_update_new");
        } else {
            play_test();
        }
        Main.start_update_timer();
    }

    public void show_answer(){
        
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout form = (RelativeLayout)dialogView. findViewById(R.id.diag_form);
        if(Theme_Day==1)form.setBackgroundResource(R.drawable.test_day);
        if(Theme_Day==2)form.setBackgroundResource(R.drawable.test_center);
        if(Theme_Day==3)form.setBackgroundResource(R.drawable.test_night);
        Button button_no = dialogView.findViewById(R.id.button_no);
        Button button_yes = dialogView.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);

        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);

        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception err){}

        dialog_image = dialogView. findViewById(R.id.image);
        dialog_image.setImageResource(R.drawable.regsat_message_1);
        dialog_image.setVisibility(View.VISIBLE);
        dialog_image.setBackgroundResource(theme_button_active_fon);

        TextView topRightTextView = dialogView.findViewById(R.id.message);
        TextView title = (TextView)dialogView. findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String info = get_xml(regsat_update_xml,"info");

        String message =""; String button_close="X"; String mixText=""; String mixText1="";
        if(my_lang==0){message = "Сообщение от разработчика<br><br>"+info;
            mixText = "Ответить";
            mixText1 = "X";
        }
        if(my_lang==1){message = "Повідомлення від розробника<br><br>"+info;
            mixText = "Відповісти";
            mixText1 = "X";
        }
        if(my_lang==2) {message = "Message from the developer<br><br>"+info;
            mixText = "Answer";}
        else {button_close = mixText1;}

        if(Theme_Day==1) {
            topRightTextView.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==2) {
            topRightTextView.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==3) {
            topRightTextView.setTextColor(theme_text_color_night);
            title.setTextColor(theme_text_color_night);
        }

        topRightTextView.setText(Html.fromHtml(my_text_start + message + my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start + mixText + my_text_end));
        button_no.setText(Html.fromHtml(my_text_start + button_close + my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                support_regsat();
                send_udp(pack_str("<query>set_otzuv_car</query>"+"<imei>"+my_id+"</imei><mobil></mobil>"+"<version>"+my_version+"</version>"+
                        "<login>"+my_car+"</login><pass>"+my_device+"</pass>"+"<ip1>"+server_ip1+"</ip1><ip2>"+server_ip2+"</ip2>"+
                        "<id>"+get_xml(regsat_update_xml,"id")+"</id>"));
                stop_message_timer();
                dialog.dismiss();
            }    });

        button_no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                send_udp(pack_str("<query>set_otzuv_car</query>"+"<imei>"+my_id+"</imei><mobil></mobil>"+"<version>"+my_version+"</version>"+
                        "<login>"+my_car+"</login><pass>"+my_device+"</pass>"+"<ip1>"+server_ip1+"</ip1><ip2>"+server_ip2+"</ip2>"+
                        "<id>"+get_xml(regsat_update_xml,"id")+"</id>"));
                stop_message_timer();
                dialog.dismiss();
            }    });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogView);
        dialog.show();
        play_test();
        Main.start_message_timer();
    }

    public void show_setting(){

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout form = (RelativeLayout)dialogView. findViewById(R.id.diag_form);
        if(Theme_Day==1)form.setBackgroundResource(R.drawable.test_day);
        if(Theme_Day==2)form.setBackgroundResource(R.drawable.test_center);
        if(Theme_Day==3)form.setBackgroundResource(R.drawable.test_night);
        Button button_no = dialogView.findViewById(R.id.button_no);
        Button button_yes = dialogView.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);

        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);

        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception err){}

        dialog_image = dialogView. findViewById(R.id.image);
        dialog_image.setImageResource(R.drawable.regsat_message_1);
        dialog_image.setVisibility(View.VISIBLE);
        dialog_image.setBackgroundResource(theme_button_active_fon);

        TextView topRightTextView = dialogView.findViewById(R.id.message);
        TextView title = (TextView)dialogView. findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String ip1_text = get_xml(regsat_update_xml,"ip1");
        String ip2_text = get_xml(regsat_update_xml,"ip2");

        String message =""; String button_close="X"; String mixText=""; String mixText1="";
        if(my_lang==0){message = "Внимание!!!<BR>На фирме изменились настройки подключения.<BR><BR>Новый IP1: "+ip1_text+"<BR>Новый IP2: "+ip2_text+"<BR><BR>Установить новые IP-адреса ?";
            mixText = "Да";
            mixText1 = "X";
        }
        if(my_lang==1){message = "Увага!!!<BR>На фірмі змінилися налаштування підключення.<BR><BR>Нова IP1: "+ip1_text+"<BR>Нова IP2: "+ip2_text+"<BR><BR>Встановити нові IP-адреси ?";
            mixText = "Так";
            mixText1 = "X";
        }
        if(my_lang==2) {message = "Attention!!!<BR>The company's connection settings have changed.<BR><BR>New IP1: "+ip1_text+"<BR>New IP2: "+ip2_text+"<BR><BR>Set new IP addresses?";
            mixText = "Yes";}
        else {button_close = mixText1;}

        if(Theme_Day==1) {
            topRightTextView.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==2) {
            topRightTextView.setTextColor(theme_text_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==3) {
            topRightTextView.setTextColor(theme_text_color_night);
            title.setTextColor(theme_text_color_night);
        }

        topRightTextView.setText(Html.fromHtml(my_text_start + message + my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start + mixText + my_text_end));
        button_no.setText(Html.fromHtml(my_text_start + button_close + my_text_end));



        button_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                String ip1 = get_xml(regsat_update_xml,"ip1");
                String ip2 = get_xml(regsat_update_xml,"ip2");

                server_ip1 = ip1;
                server_ip2 = ip2;
                Main.save_param("server_ip1",server_ip1);
                Main.save_param("server_ip2",server_ip2);

                stop_setting_timer();
                dialog.dismiss();
            }    });

        button_no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                stop_setting_timer();
                dialog.dismiss();
            }    });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogView);
        dialog.show();
        play_test();
        Main.start_setting_timer();
    }

    public void show_car_minus_confirm(){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        if(Theme_Day==1)dialogView.setBackgroundResource(R.drawable.test_day);
        if(Theme_Day==2)dialogView.setBackgroundResource(R.drawable.test_center);
        if(Theme_Day==3)dialogView.setBackgroundResource(R.drawable.test_night);
        Button button_no = dialogView.findViewById(R.id.button_no);
        Button button_yes = dialogView.findViewById(R.id.button_yes);
        CheckBox cb = dialogView. findViewById(R.id.confirm_checkbox);
        cb.setVisibility(View.GONE);

        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);

        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);



        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception err){}

        dialog_image = dialogView. findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        dialog_image.setBackgroundResource(theme_button_active_fon_delete);

        TextView topRightTextView = dialogView.findViewById(R.id.message);
        TextView title = (TextView)dialogView. findViewById(R.id.title);
        title.setVisibility(View.GONE);

        if(Theme_Day==1) {
            topRightTextView.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==2) {
            topRightTextView.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==3) {
            topRightTextView.setTextColor(theme_text_color_night);
        }

        String message =""; String button_close="X"; String mixText=""; String mixText1="";
        String cbtext = "";

        if(my_lang==0){message = "Установить статус занят?";
            mixText = "Да";
            cbtext = "Больше не спрашивать";
            mixText1 = "X";
        }
        if(my_lang==1){message = "Встановити статус зайнятий?";
            cbtext = "Більше не питати";
            mixText = "Так";
            mixText1 = "X";
        }
        if(my_lang==2) {message = "Set busy status?";
            cbtext = "Don't ask again";
            mixText = "Yes";}
        else {button_close = mixText1;}

        cb.setText(Html.fromHtml(my_text_start + cbtext + my_text_end));
        topRightTextView.setText(Html.fromHtml(my_text_start + message + my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start + mixText + my_text_end));
        button_no.setText(Html.fromHtml(my_text_start + button_close + my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                send_cmd("set_car_status|Занятый");
                dialog.dismiss();
            }    });

        button_no.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }    });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogView);
        dialog.show();
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.VISIBLE);

        Main.start_car_status_timer();

    }

    @Override
    public void onBackPressed() {

        if(!connected){show_exit(); return;}

        if(pay_view){show_pay_visible(false);return;}

        if(Main.menu_active == 2){
            if(my_menu_back == 1){
                if(action_table.getVisibility() == View.VISIBLE){
                    action_table.setVisibility(View.GONE);
                    zakaz_table.setVisibility(View.GONE);
                    menu_hide = true;
                }else {
                    action_table.setVisibility(View.VISIBLE);
                    zakaz_table.setVisibility(View.VISIBLE);
                    menu_hide = false;
                }
            }else {
                show_exit();}
        }

        if(Main.menu_active == 1){
            if(my_menu_back == 1){
                if(action_table.getVisibility() == View.VISIBLE){
                    action_table.setVisibility(View.GONE);
                    map_table.setVisibility(View.GONE);
                    menu_hide = true;
                }else {
                    action_table.setVisibility(View.VISIBLE);
                    map_table.setVisibility(View.VISIBLE);
                    menu_hide = false;}
            }else {
                show_exit();}        }

        if(menu_hide == true){
            start_image_timer(button_sort);
        }else {
            sort_select();
        }

        if(Main.menu_active == 3){
            menu_select(menu_active);
        }


    }

    public static void save_param_firma_car_name(String firma_car_name1){
        try {
            SharedPreferences.Editor prefEditor = settings.edit();
            prefEditor.putString("firma_car_name",firma_car_name1);
            Main.firma_car_name=firma_car_name1;
            prefEditor.commit();
        }catch (Exception err){}
    }

    public static void save_param_play_volume(int play_volume1){
        try {
            SharedPreferences.Editor prefEditor = settings.edit();
            prefEditor.putInt("play_volume",play_volume1);
            prefEditor.commit();
        }catch (Exception err){}

        try {
            media_volume_level = play_volume / 100.0F;
        }catch (Exception err){}
    }

    public static void save_param_play_vibrate(int play_vibrate1){
        try {
            SharedPreferences.Editor prefEditor = settings.edit();
            prefEditor.putInt("play_vibrate",play_vibrate1);
            prefEditor.commit();
        }catch (Exception err){}
    }


}
