package sss.taxi.myapplication;

import android.app.AlertDialog;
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

/**
 * Activity whose shown methods raise themed yes/no dialogs and send driver commands through Main.
 * Every dialog reads theme and language from Main's static fields at the moment it is built.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback
{

    /**
     * Each dialog builder overwrites this with its own image view, so it always refers to the most
     * recently built dialog.
     */
    public static ImageView dialog_image;

    /**
     * Asks for confirmation before sending "car_zakaz_last". Only "Да"/"Так"/"Yes" sends anything;
     * X or a tap outside just closes the dialog.
     */
    public void show_last() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        // Theme_Day values 1, 2 and 3 pick the day, center and night backgrounds. Any other value
        // keeps the layout's own background.
        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        // Exceptions from these styling calls are swallowed, so the dialog still opens with
        // default button elevation.
        try {

            button_yes.setElevation((float) Main.theme_elevation);
            button_no.setElevation((float) Main.theme_elevation);
            // Removing the state list animator keeps the pressed state from replacing the fixed
            // elevation set just above.
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);

        } catch (Exception ef) { }

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        // Resource 0 clears any image, and GONE frees its space, because the shared layout is used
        // here as a text-only dialog.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView) dialogLayout.findViewById(R.id.message);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String no_text="";
        String yes_text="";
        String msg_text="";

        // If my_lang is not 0, 1 or 2, all three strings stay empty and the dialog shows blank
        // text and buttons.
        if (Main.my_lang==0)
        {
            no_text="X";
            yes_text="Да";
            msg_text="После завершения текущего заказа Вам не будет установлен статус 'Свободен' и не будет предложен ближайший заказ?";
        }
        if (Main.my_lang==1)
        {
            no_text="X";
            yes_text="Так";
            msg_text="Після завершення поточного замовлення Вам не буде встановлено статус 'Вільний' і не буде запропоновано найближче замовлення?";
        }
        if (Main.my_lang==2)
        {
            no_text="X";
            yes_text="Yes";
            msg_text="After completing the current order, your status will not be set to 'Free' and you will not be offered the next order?";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        // The center theme uses the day text color; only theme 3 switches to the night color.
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        // The text is parsed as HTML between Main's start and end wrappers, so markup inside
        // msg_text is interpreted rather than shown literally.
        message.setText(Html.fromHtml(Main.my_text_start+msg_text+Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start+yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+no_text+Main.my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toast only confirms that the command was sent. No reply is awaited here.
                Main.send_cmd("car_zakaz_last");

                if (Main.my_lang==0) { Main.show_message_ast("Ждите, запрос отправлен..."); }
                if (Main.my_lang==1) { Main.show_message_ast("Чекайте, запит відправлено..."); }
                if (Main.my_lang==2) { Main.show_message_ast("Please wait, request has been sent..."); }

                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // A transparent window background lets the layout's own drawable show without the default
        // dialog frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside cancels the dialog just like X, with no command sent.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();


    }

    /**
     * Toggles waiting ("prostoy"). The question reflects prostoy_stop at build time: false offers
     * to stop, true offers to start.
     */
    public void show_prostoy() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        try {

            button_yes.setElevation((float) Main.theme_elevation);
            button_no.setElevation((float) Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);

        } catch (Exception ef) { }

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView) dialogLayout.findViewById(R.id.message);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String no_text="";
        String yes_text="";
        String msg_text="";

        // msg_text starts empty, so += here is the same as assigning it.
        if (Main.prostoy_stop==false){
            if (Main.my_lang==0)
            {
                msg_text+="Остановить простой?";
            }
            if (Main.my_lang==1)
            {
                msg_text+="Зупинити очікування?";
            }
            if (Main.my_lang==2)
            {
                msg_text+="Stop waiting?";
            }
        }
        else
        {
            if (Main.my_lang==0)
            {
                msg_text+="Включить простой?";
            }
            if (Main.my_lang==1)
            {
                msg_text+="Увімкнути очікування?";
            }
            if (Main.my_lang==2)
            {
                msg_text+="Enable Wait?";
            }
        }

        if (Main.my_lang==0)
        {
            // The <br> tags pad the short question with a blank line above and below once
            // Html.fromHtml parses it. They are added only for known languages.
            msg_text="<br>"+msg_text+"<br>";
            no_text="X";
            yes_text="Да";
        }
        if (Main.my_lang==1)
        {
            msg_text="<br>"+msg_text+"<br>";
            no_text="X";
            yes_text="Так";
        }
        if (Main.my_lang==2)
        {
            msg_text="<br>"+msg_text+"<br>";
            no_text="X";
            yes_text="Yes";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        message.setText(Html.fromHtml(Main.my_text_start+msg_text+Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start+yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+no_text+Main.my_text_end));

        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The local flag is flipped before the command is sent, with no wait for a server
                // reply. The next dialog therefore offers the opposite action even if the request
                // fails.
                if (Main.prostoy_stop==false) {
                    Main.prostoy_stop=true;
                    Main.send_cmd("set_prostoy_stop_event");
                }
                else
                {
                    Main.prostoy_stop=false;
                    Main.send_cmd("set_prostoy_start_event");
                }

                if (Main.my_lang==0) { Main.show_message_ast("Ждите, запрос отправлен..."); }
                if (Main.my_lang==1) { Main.show_message_ast("Чекайте, запит відправлено..."); }
                if (Main.my_lang==2) { Main.show_message_ast("Please wait, request has been sent..."); }

                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();


    }

    /**
     * Asks the server to call the driver back at my_mobil. An empty number sends nothing and only
     * shows "not defined".
     */
    public void show_callback()
    {
        // Any exception, including a null my_mobil, is swallowed, and then no message appears at
        // all.
        try
        {
            String msg_text="";

            if (Main.my_mobil.length()>0)
            {
                // The payload is the command name, then '|', then the number and Main.my_id inside
                // <mobil> and <id> tags.
                Main.send_cmd("sys_car_callback|<mobil>"+Main.my_mobil+"</mobil><id>"+Main.my_id+"</id>");

                if (Main.my_lang==0)
                {
                    msg_text="Запрос отправлен. Ожидайте звонок...";
                }
                if (Main.my_lang==1)
                {
                    msg_text="Запит відправлено. Чекайте на дзвінок...";
                }
                if (Main.my_lang==2)
                {
                    msg_text="Request sent. Wait for the call...";
                }

            }
            else
            {
                if (Main.my_lang==0)
                {
                    msg_text="Номер не определен.";
                }
                if (Main.my_lang==1)
                {
                    msg_text="Номер не визначено.";
                }
                if (Main.my_lang==2)
                {
                    msg_text="The number is not defined.";
                }
            }
            Main.show_message_ast(msg_text);
        }
        catch (Exception err){}
    }

    /**
     * Dials the support operator through call_phone_show. An empty number shows "not defined"
     * instead of dialing.
     */
    public void show_call_operator()
    {
        if (Main.my_support_mobil_operator.length()>0)
        {
            call_phone_show(Main.my_support_mobil_operator);
        }
        else
        {
            String msg_text="";
            if (Main.my_lang==0)
            {
                msg_text="Номер не определен.";
            }
            if (Main.my_lang==1)
            {
                msg_text="Номер не визначено.";
            }
            if (Main.my_lang==2)
            {
                msg_text="The number is not defined.";
            }
            Main.show_message_ast(msg_text);
        }
    }

    /**
     * Shown when no navigation app has been chosen for passing the address. "Yes" opens the
     * navigator choice through show_navigator.
     */
    public void show_navigator_query() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);

        if (Main.Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Main.Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Main.Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        try {

            button_yes.setElevation((float) Main.theme_elevation);
            button_no.setElevation((float) Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);

        } catch (Exception ef) { }

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView) dialogLayout.findViewById(R.id.message);
        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String no_text="";
        String yes_text="";
        String msg_text="";

        if (Main.my_lang==0)
        {
            no_text="X";
            yes_text="Да";
            msg_text="Не выбрана навигационная система для передачи адреса. Открыть настройки?";
        }
        if (Main.my_lang==1)
        {
            no_text="X";
            yes_text="Так";
            msg_text="Не вибрано навігаційну систему для передачі адреси. Відкрити налаштування?";
        }
        if (Main.my_lang==2)
        {
            no_text="X";
            yes_text="Yes";
            msg_text="Navigation system not selected for address transmission. Open settings?";
        }

        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        message.setText(Html.fromHtml(Main.my_text_start+msg_text+Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start+yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+no_text+Main.my_text_end));


        button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // show_navigator runs before dismiss, so the choice opens while this dialog is
                // still on screen.
                show_navigator();
                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();
    }


}
