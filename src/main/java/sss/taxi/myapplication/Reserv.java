package sss.taxi.myapplication;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

/**
 * Screen of the reserved order. It shows Main.zakaz_reserv_data (<id>, <zd> display record, <fd>
 * filter record, <zm> map) the way the order screen shows an offer. Taking it hands over to Main's
 * "zakaz_reserv" branch, which makes it the active order and opens the order screen. Views are
 * static like those of Zakaz, so main_handler reaches them without an instance.
 */
public class Reserv extends FragmentActivity {

    // -------------------------- интерфейс --------------------------
    public static RelativeLayout Reserv_Form;
    public static ImageView b_back;
    public static Button zakaz_title;
    public static Button b_yes;
    public static Button b_no;
    public static TextView zakaz_info;

    public static Handler main_handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Screen types 0, 1 and 2 map to sensor, portrait and landscape, as in Zakaz.
            if (Main.my_screen_type == 0)
                this.setRequestedOrientation(4);
            if (Main.my_screen_type == 1)
                this.setRequestedOrientation(1);
            if (Main.my_screen_type == 2)
                this.setRequestedOrientation(0);
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserv);

        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }
        try {
            getWindow().setStatusBarColor(Color.BLACK);
        } catch (Exception e) {
        }

        Reserv_Form = (RelativeLayout) findViewById(R.id.Reserv_Form);
        zakaz_title = (Button) findViewById(R.id.zakaz_title);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_yes = (Button) findViewById(R.id.b_yes);
        b_no = (Button) findViewById(R.id.b_no);
        zakaz_info = (TextView) findViewById(R.id.zakaz_info);
        zakaz_info.setMovementMethod(new ScrollingMovementMethod());

        // Only the title, the order text and the yes/no/back buttons are used. The map, lists,
        // time and action rows of the order screen stay hidden, as Zakaz hides them in its
        // taximeter view.
        findViewById(R.id.Map_Form).setVisibility(View.GONE);
        findViewById(R.id.main_list).setVisibility(View.GONE);
        findViewById(R.id.info_table).setVisibility(View.GONE);
        findViewById(R.id.km_table).setVisibility(View.GONE);
        findViewById(R.id.remark_table).setVisibility(View.GONE);
        findViewById(R.id.time_table).setVisibility(View.GONE);
        findViewById(R.id.action_table).setVisibility(View.GONE);
        findViewById(R.id.button_table).setVisibility(View.GONE);
        findViewById(R.id.b_prog).setVisibility(View.GONE);
        findViewById(R.id.b_menu).setVisibility(View.GONE);
        findViewById(R.id.b_summa).setVisibility(View.GONE);
        findViewById(R.id.b_summa_image).setVisibility(View.GONE);

        b_back.setVisibility(View.VISIBLE);
        b_yes.setVisibility(View.VISIBLE);
        b_no.setVisibility(View.VISIBLE);
        zakaz_info.setVisibility(View.VISIBLE);

        if (Main.Theme_Day == 1) {
            Reserv_Form.setBackgroundColor(Main.theme_fon_color_day);
            zakaz_info.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {
            Reserv_Form.setBackgroundColor(Main.theme_fon_color_center);
            zakaz_info.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {
            Reserv_Form.setBackgroundColor(Main.theme_fon_color_night);
            zakaz_info.setTextColor(Main.theme_text_color_night);
        }

        zakaz_title.setBackgroundResource(Main.theme_button_active_color);
        zakaz_title.setTextColor(Main.theme_button_active_text);
        b_back.setImageResource(R.drawable.image_menu_back_night);
        b_back.setBackgroundResource(Main.theme_button_active_color);
        b_yes.setBackgroundResource(Main.theme_button_active_color);
        b_yes.setTextColor(Main.theme_button_active_text);
        b_no.setBackgroundResource(Main.theme_button_delete_color);
        b_no.setTextColor(Main.theme_button_delete_text);
        try {
            b_yes.setElevation(Main.theme_elevation);
            b_yes.setStateListAnimator(null);
            b_no.setElevation(Main.theme_elevation);
            b_no.setStateListAnimator(null);
        } catch (Exception e) {
        }

        // Set in code as well, so the buttons work whether or not the layout names the
        // handlers in android:onClick.
        b_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { b_yes_click(v); }
        });
        b_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { b_no_click(v); }
        });
        b_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { b_back_click(v); }
        });

        // ---------------------------------------------------
        main_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    String data = msg.obj.toString();
                    String cmd = Main.get_xml(data, "cmd");

                    if (data.length() == 0)
                        return;

                    if (cmd.indexOf("close") == 0) {
                        finish();
                    }

                    // The dispatcher sets Main.zakaz_reserv_data first, then posts reload.
                    if (cmd.indexOf("reload") == 0) {
                        reserv_reload();
                    }
                } catch (Exception e) {
                }
            }
        };

        reserv_reload();
    }

    /**
     * Fills the title, buttons and order text from the display record in Main.zakaz_reserv_data.
     * Indices are those Zakaz.zakaz_reload reads; a short record leaves the missing parts empty.
     */
    public void reserv_reload() {
        try {
            if (Main.my_lang == 0) { zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Бронированный" + Main.my_text_end)); }
            if (Main.my_lang == 1) { zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Броньоване" + Main.my_text_end)); }
            if (Main.my_lang == 2) { zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Reserved" + Main.my_text_end)); }

            if (Main.my_lang == 0) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
            if (Main.my_lang == 1) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
            if (Main.my_lang == 2) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Take order" + Main.my_text_end)); }
            b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        } catch (Exception e) {
        }

        String info = "";
        try {
            String[] mas = Main.get_xml(Main.zakaz_reserv_data, "zd").split("\\~", -1);

            String km_text = "км.";
            if (Main.my_lang == 2) { km_text = "km."; }

            // price, distance and tariff, then the route points, the remark and the params text
            info = "<big>" + mas[1] + "</big><small>₴</small> • " + mas[4] + "<small>" + km_text + "</small>";
            if (mas[14].length() > 0) {
                info = info + " • <font color='" + Main.theme_sector_color + "'>" + mas[14] + "</font>";
            }
            for (String address : mas[23].split("\\*", -1)) {
                if (address.length() > 0) { info = info + "<br>• " + address; }
            }
            if (mas[28].length() > 0) {
                info = info + "<br><i><font color='" + Main.theme_sector_color + "'>" + mas[28] + "</font></i>";
            }
            if (mas[29].length() > 0) {
                info = info + "<br><i>" + mas[29] + "</i>";
            }
        } catch (Exception e) {
        }

        try {
            zakaz_info.setText(Html.fromHtml(Main.my_text_start + info + Main.my_text_end));
        } catch (Exception e) {
        }
    }

    /**
     * Takes the reserved order: Main's "zakaz_reserv" branch stops the reserve timer, makes
     * zakaz_reserv_data the active order in status 1 and opens the order screen. The server is
     * told to do the same: it ends the order in work and puts the reserved one in its place.
     */
    public void b_yes_click(View v) {
        try {
            Main.player_stop();
        } catch (Exception e) {
        }
        Main.send_cmd_main("<cmd>zakaz_reserv</cmd>");
        Main.send_cmd("set_free_zakaz|" + Main.get_xml(Main.zakaz_reserv_data, "id"));
        finish();
    }

    /**
     * Declines it as the order screen declines an offer. The reserve timer is cancelled first, so
     * it cannot take the order after all.
     */
    public void b_no_click(View v) {
        try {
            if (Main.reserv_timer != null) {
                Main.reserv_timer.cancel();
                Main.reserv_timer = null;
            }
        } catch (Exception e) {
        }
        try {
            Main.player_stop();
        } catch (Exception e) {
        }
        Main.send_cmd("zakaz_otkaz");
        Main.zakaz_reserv_data = "";
        finish();
    }

    public void b_back_click(View v) { finish(); }

    @Override
    public void onStart() {
        super.onStart();
        Main.module_reserv_active = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Main.module_reserv_active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Main.module_reserv_active = false;
    }

}
