package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Activity hosting the driver's order confirmation dialogs. Each show_* method builds a new dialog
 * from dialog_layout, and Yes sends one fixed command through Main.send_cmd.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Static and shared. Every show_* method replaces it with the image view of the dialog it just
     * built, so it only ever points at the most recent dialog's hidden, empty image.
     */
    public static ImageView dialog_image;

    /**
     * Asks whether urgent help is needed. Yes sends the driver's current position with car_help.
     */
    public void show_car_help() {
        // Built with create() rather than show(), so the window background and the view can be set
        // before it appears. It is final so the click listeners can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent, so the root's XML layout params are not applied until setView
        // attaches it to the dialog.
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        // Only Theme_Day values 1, 2 and 3 set a background; any other value keeps the layout's
        // own. This dialog puts it on the inflated root, while the other dialogs put it on
        // diag_form.
        if (Main.Theme_Day == 1) dialogLayout.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) dialogLayout.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) dialogLayout.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_delete_color);
        to_order.setTextColor(Main.theme_button_delete_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        // Any exception here is swallowed. Backgrounds and text colors set above stay applied, and
        // only the elevation and animator setup is skipped.
        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            // A null state list animator removes the default press animation, which would
            // otherwise change elevation on touch and override theme_elevation.
            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        // Resource id 0 clears any image, and GONE removes the view from the layout, so none of
        // these dialogs shows an image.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        // Themes 1 and 2 share the day text color; only theme 3 uses the night color.
        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            message.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            message.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            message.setTextColor(Main.theme_text_color_night);
        }

        String text2 = "";
        String text3 = "";
        String text4 = "";

        // Only languages 0, 1 and 2 fill the texts. Any other my_lang leaves the message and both
        // button labels empty.
        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "Вам срочно нужна помощь?<br>К Вам будут направлены ближайшие водители?";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "Вам терміново потрібна допомога?<br>До Вас будуть направлені найближчі водії?";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "Do you need help urgently?<br>Will the nearest drivers be sent to you?";
            text3 = "X";
        }

        title.setVisibility(View.GONE);
        // Html.fromHtml turns each <br> into a line break. Unlike the other dialogs, this text is
        // not wrapped in my_text_start/my_text_end, and the Yes label is set as plain text.
        message.setText(Html.fromHtml(text4));
        to_order.setText(text2);

        no_order.setText(text3);

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are read when Yes is pressed, not when the dialog opens, so the
                // latest Main.lat_pos/lon_pos are sent. Double.toString always uses a dot, e.g.
                // 50.45 and 30.52 give "car_help|50.45|30.52|", with a trailing separator.
                String cmd = "car_help|"+Double.toString(Main.lat_pos)+"|"+Double.toString(Main.lon_pos)+"|";
                Main.send_cmd(cmd);

                // The dialog is dismissed only after send_cmd returns. An exception from that call
                // would leave the dialog open.
                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A transparent window background makes the themed drawable of the layout the only visible
        // frame, instead of the default dialog panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside closes the dialog without sending anything, the same outcome as pressing
        // X.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether to disturb the client. Yes sends car_zakaz_alarm and shows a waiting notice.
     */
    public void show_alarm() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        // Same three themes as show_car_help, but the background goes on diag_form rather than the
        // root.
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_active_color);
        to_order.setTextColor(Main.theme_button_active_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>Потревожить клиента?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>Потурбувати клієнта?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>Disturb the client?<br>";
            text3 = "X";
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

        // The markup in my_text_start and my_text_end surrounds all three texts before Html
        // parsing, so the message and both button labels are styled alike. For example, "X"
        // becomes my_text_start + "X" + my_text_end.
        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_zakaz_alarm";
                Main.send_cmd(cmd);

                // The waiting notice appears only for languages 0 to 2, and it is shown before the
                // dialog closes.
                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether to connect the driver with the client. Yes sends car_connect_client and shows
     * the same waiting notice.
     */
    public void show_conference() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_active_color);
        to_order.setTextColor(Main.theme_button_active_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>C\u043e\u0435\u0434\u0438\u043d\u0438\u0442\u044c Вас с клиентом?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>З'єднати Вас з клієнтом?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>Connect you with a client?<br>";
            text3 = "X";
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

        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_connect_client";
                Main.send_cmd(cmd);

                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether to refuse the order. Yes sends car_zakaz_otkaz. The Yes button uses the delete
     * colors, as in show_car_help.
     */
    public void show_zakaz_cancel() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_delete_color);
        to_order.setTextColor(Main.theme_button_delete_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>Отказаться от заказа?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>Відмовитися від замовлення?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>Cancel the order?<br>";
            text3 = "X";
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

        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_zakaz_otkaz";
                Main.send_cmd(cmd);

                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }

    /**
     * Asks whether the client is not responding. Yes sends car_zakaz_client_noanswer, and the Yes
     * button uses the delete colors.
     */
    public void show_zakaz_noanswer() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialogLayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button no_order = (Button)dialogLayout.findViewById(R.id.button_no);
        Button to_order = (Button)dialogLayout.findViewById(R.id.button_yes);

        to_order.setBackgroundResource(Main.theme_button_delete_color);
        to_order.setTextColor(Main.theme_button_delete_text);

        no_order.setBackgroundResource(Main.theme_button_cancel_color);
        no_order.setTextColor(Main.theme_button_cancel_text);

        try {
            to_order.setElevation(Main.theme_elevation);
            no_order.setElevation(Main.theme_elevation);

            to_order.setStateListAnimator(null);
            no_order.setStateListAnimator(null);
        } catch (Exception e) {}

        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);

        TextView message = (TextView)dialogLayout.findViewById(R.id.message);
        TextView title = (TextView)dialogLayout.findViewById(R.id.title);

        title.setVisibility(View.GONE);

        String text2 = "";
        String text3 = "";
        String text4 = "";

        if (Main.my_lang == 0) {
            text2 = "Да";
            text4 = "<br>Клиент не отвечает?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 1) {
            text2 = "Так";
            text4 = "<br>Клієнт не відповідає?<br>";
            text3 = "X";
        }
        if (Main.my_lang == 2) {
            text2 = "Yes";
            text4 = "<br>The client does not respond?<br>";
            text3 = "X";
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

        text4 = Main.my_text_start + text4 + Main.my_text_end;
        text2 = Main.my_text_start + text2 + Main.my_text_end;
        text3 = Main.my_text_start + text3 + Main.my_text_end;

        message.setText(Html.fromHtml(text4));
        to_order.setText(Html.fromHtml(text2));
        no_order.setText(Html.fromHtml(text3));

        to_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmd = "car_zakaz_client_noanswer";
                Main.send_cmd(cmd);

                if (Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");

                dialog.dismiss();
            }
        });

        no_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);

        dialog.show();
    }


}
