package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;

/**
 * Static fields hold state shared with other screens; the send_cmd_* methods reach those screens
 * through their handlers.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static Boolean gps_manual;
    public static boolean module_zakaz_active;
    public static boolean module_taksometr_active;

    public static Boolean gps_work;
    public static String title_taksometr_summa;

    public static Button b_zakaz_reload;
    public static Button b_taksometr_reload;

    public static Message zakaz_message;
    public static Message reserv_message;
    public static Message taksometr_message;
    public static Message profilelist_message;
    public static Message ratinglist_message;
    public static Message messagelist_message;
    public static Message information_message;
    public static Message park_message;
    public static Message location_message;

    public static Handler location_handler;

    // Сохраняем включенные фильтры
    public static List<Integer> p_filters_active_list;


    public static float theme_elevation;

    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int theme_text_hint_color_day;
    public static int theme_text_hint_color_night;
    public static int my_theme;
    public static int theme_name_yellow;
    public static int theme_name_blue;
    public static int theme_name_green;
    public static int theme_name_black;
    public static int theme_name_aqua;
    public static int theme_name_navy;
    public static int theme_name_fiolet;
    public static int theme_name_salmon;
    public static int theme_name_coral;
    public static int theme_button_bottom;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static String theme_sector_color;
    public static int my_lang;
    public static int Theme_Day;

    /**
     * Shows a dialog to transfer part of the balance in xml to a card. The SeekBar and the amount
     * field mirror each other, and OK sends a set_my_card_transfer command.
     */
    public void show_transfer_card(final String xml) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater adbInflater = getLayoutInflater();
        View eulaLayout = adbInflater.inflate(R.layout.transfer_card_layout, null);

        if (Theme_Day == 1) eulaLayout.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day == 2) eulaLayout.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day == 3) eulaLayout.setBackgroundResource(R.drawable.test_night);

        RelativeLayout diag_form = eulaLayout.findViewById(R.id.diag_form);

        final Button b_yes  = eulaLayout.findViewById(R.id.b_yes);
        final Button b_no  = eulaLayout.findViewById(R.id.b_no);
        b_yes.setBackgroundResource(theme_button_active_color);
        b_yes.setTextColor(theme_button_active_text);
        b_no.setBackgroundResource(theme_button_cancel_color);
        b_no.setTextColor(theme_button_cancel_text);


        // Any failure here is ignored, and the buttons keep their default elevation and press
        // animation.
        try {
            b_yes.setElevation(theme_elevation);
            b_yes.setStateListAnimator(null);
            b_no.setElevation(theme_elevation);
            b_no.setStateListAnimator(null);
        } catch (Exception ex) {}


        final TextView title_text = eulaLayout.findViewById(R.id.title);
        final EditText card = eulaLayout.findViewById(R.id.car_card);
        final EditText summa = eulaLayout.findViewById(R.id.car_summa);
        final TextView title_info = eulaLayout.findViewById(R.id.title_info);

        // The bar's max is the balance as an integer. An empty, negative or non-integer balance
        // becomes 0. For example, "250" gives 250, "-40" gives 0, and "12.5" fails to parse and
        // gives 0.
        int max;
        try {
            if (get_xml(xml,"balance").length() > 0) {
                max = Integer.parseInt(get_xml(xml,"balance"));
                if (max < 0) max = 0;
            }
            else max = 0;
        } catch (Exception ex) {
            max = 0;
        }

        SeekBar button_progress  = eulaLayout.findViewById(R.id.button_progress);
        button_progress.setMax(max);
        button_progress.setProgress(0);

        try {
            // Theme_Day 1 and 2 share the dark track, 3 uses the light one, and any other value
            // keeps the default.
            if (Theme_Day == 1) button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5,5,5)));
            if (Theme_Day == 2) button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5,5,5)));
            if (Theme_Day == 3) button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(177,177,177)));
        } catch (Exception ex) { }

        try {

            // Themes are matched one after another; no match keeps the default thumb and tint.
            // Coral has no inner try, so a tint failure there is caught only by the outer one,
            // after its thumb is already set.
            if (my_theme == theme_name_yellow) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(56, 95, 154)));
                }
                catch (Exception ex) {};
            }

            if (my_theme == theme_name_green) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_green));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(24, 106, 59)));
                }
                catch (Exception ex) {};
            }

            if (my_theme == theme_name_blue) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_blue));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 119, 204)));
                }
                catch (Exception ex) {};
            }
            if (my_theme == theme_name_black) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_black));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(33, 47, 60)));
                }
                catch (Exception ex) {};
            }
            if (my_theme == theme_name_aqua) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_aqua));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(17, 120, 100)));
                }
                catch (Exception ex) {};
            }
            if (my_theme == theme_name_navy) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_navy));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(116, 27, 71)));
                }
                catch (Exception ex) {};
            }
            if (my_theme == theme_name_fiolet) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_fiolet));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(53, 28, 117)));
                }
                catch (Exception ex) {};
            }
            if (my_theme == theme_name_salmon) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_salmon));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(19, 79, 92)));
                }
                catch (Exception ex) {};
            }
            if (my_theme == theme_name_coral) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_coral));
                button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(250, 128, 114)));
            }

        } catch (Exception ex) { }

        button_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Progress 0 clears the field instead of writing "0", so the hint shows. After
                    // a rewrite the cursor is moved to the end of the new text.
                    if (progress > 0) {
                        summa.setText(String.valueOf(progress));
                        summa.setSelection(summa.getText().toString().length());
                    }
                    else
                        summa.setText("");
                }  catch (Exception ex) {};
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Themes 1 and 2 use the day colours and 3 the night ones; any other value leaves the
        // layout's colours.
        if (Theme_Day == 1) {
            title_text.setTextColor(theme_text_color_day);
            title_info.setTextColor(theme_text_color_day);

            card.setBackgroundResource(theme_button_bottom);
            card.setTextColor(theme_text_color_day);
            card.setHintTextColor(theme_text_hint_color_day);
            summa.setBackgroundResource(theme_button_bottom);
            summa.setTextColor(theme_text_color_day);
            summa.setHintTextColor(theme_text_hint_color_day);
        }
        if (Theme_Day == 2) {
            title_text.setTextColor(theme_text_color_day);
            title_info.setTextColor(theme_text_color_day);

            card.setBackgroundResource(theme_button_bottom);
            card.setTextColor(theme_text_color_day);
            card.setHintTextColor(theme_text_hint_color_day);
            summa.setBackgroundResource(theme_button_bottom);
            summa.setTextColor(theme_text_color_day);
            summa.setHintTextColor(theme_text_hint_color_day);
        }
        if (Theme_Day == 3) {
            title_text.setTextColor(theme_text_color_night);
            title_info.setTextColor(theme_text_color_night);

            card.setBackgroundResource(theme_button_bottom);
            card.setTextColor(theme_text_color_night);
            card.setHintTextColor(theme_text_hint_color_night);
            summa.setBackgroundResource(theme_button_bottom);
            summa.setTextColor(theme_text_color_night);
            summa.setHintTextColor(theme_text_hint_color_night);
        }


        summa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int sum = 0;
                try {
                    if (summa.getText().toString().length() > 0) sum = Integer.parseInt(summa.getText().toString());
                    // Only a value strictly below the bar's max moves the bar. With a balance of
                    // 250, typing 250 or 300 leaves the bar where it was, and clearing the field
                    // gives 0 and resets it. A progress change calls back into onProgressChanged,
                    // which rewrites the field, so typing "07" ends up as "7".
                    if (sum < button_progress.getMax()) button_progress.setProgress(sum);
                }  catch (Exception ex) {};

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // A saved card prefills the field; the focus choice at 384 depends on it.
        String card_read = read_param("transfer_card");
        if (card_read.length() > 0) card.setText(card_read);

        // my_lang 0, 1 and 2 set the texts; any other value keeps the layout's own texts. The same
        // holds for the prompts in the click handler.
        if (my_lang == 0) {
            title_text.setText("Перевод на карту");
            // The label shows the raw balance text, not the clamped max, so a balance of "-40" is
            // displayed while the bar's max is 0.
            title_info.setText(Html.fromHtml("<small>Доступный баланс: </small><font color='" + theme_sector_color + "'>" + get_xml(xml,"balance") +"<small>₴</small>" + "</font>"));
            card.setHint("Номер карты");
            summa.setHint("Сумма");
            b_yes.setText("OK");
            b_no.setText("X");
        }

        if (my_lang == 1) {
            title_text.setText("Переказ на картку");
            title_info.setText(Html.fromHtml("<small>Доступний баланс:</small> <font color='" + theme_sector_color + "'>" + get_xml(xml,"balance") +"<small>₴</small>" + "</font>"));
            card.setHint("Номер картки");
            summa.setHint("Сума");
            b_yes.setText("OK");
            b_no.setText("X");        }

        if (my_lang == 2) {
            title_text.setText("Transfer to the card");
            title_info.setText(Html.fromHtml("<small>Available balance: </small><font color='" + theme_sector_color + "'>" + get_xml(xml,"balance") +"<small>₴</small>" + "</font>"));
            card.setHint("Card number");
            summa.setHint("Amount");
            b_yes.setText("OK");
            b_no.setText("X");        }

        b_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String card_text = card.getText().toString();
                String summa_text = summa.getText().toString();

                // The card must be exactly 16 characters; 15 or 19 are rejected with a prompt and
                // nothing is sent.
                if (card_text.length() != 16) {
                    if (my_lang == 0) show_msg_lite("Введите номер карты");
                    if (my_lang == 1) show_msg_lite("Введіть номер картки");
                    if (my_lang == 2) show_msg_lite("Enter \u0441ard number");
                    return;
                }

                // Only emptiness of the amount is checked before sending.
                if (summa_text.length() == 0) {
                    if (my_lang == 0) show_msg_lite("Введите сумму");
                    if (my_lang == 1) show_msg_lite("Введіть суму");
                    if (my_lang == 2) show_msg_lite("Enter amount");
                    return;
                }

                // For an amount of 250 the command reads
                // "set_my_card_transfer|<summa>250</summa><card>" followed by the 16 card
                // characters and "</card>". The amount is sent as the field text, not as the bar
                // value.
                Main.send_cmd("set_my_card_transfer|<summa>" + summa_text + "</summa><card>" + card_text + "</card>");

                // The card is saved only after a send, so the next dialog prefills it (see 280)
                // and puts focus on the amount.
                Main.save_param("transfer_card",card_text);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(card.getWindowToken(), 0);

                imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(summa.getWindowToken(), 0);

                alertDialog.dismiss();
            }
        });

        b_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(card.getWindowToken(), 0);

                imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(summa.getWindowToken(), 0);

                alertDialog.dismiss();
            }
        });
        alertDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(card.getWindowToken(), 0);

                        imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(summa.getWindowToken(), 0);
                    }
                });

        // Dismiss also follows b_yes, b_no and a cancel, so the keyboard is hidden here in every
        // case. Both fields are handled because either may hold focus.
        alertDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(card.getWindowToken(), 0);

                        imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(summa.getWindowToken(), 0);
                    }
                });


        // A transparent window lets only the layout's own background drawable from 84-86 show
        // around the form.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(eulaLayout);

        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        alertDialog.show();

        // Focus is requested after show() so that, with SOFT_INPUT_STATE_VISIBLE, the keyboard
        // opens on the empty card field or, when a card was prefilled, on the amount.
        if (card.getText().length() == 0) card.requestFocus();
        else
            summa.requestFocus();
    }


    /**
     * True if any entry equals 1. A null list gives false, and a null entry stops the scan,
     * keeping only what was found before it.
     */
    public static boolean get_filters_active() {
        boolean res = false;

        try {
            for (int i = 0; i < p_filters_active_list.size(); i++) {
                if (p_filters_active_list.get(i) == 1) {
                    res = true;
                }
            }
        } catch (Exception ex) {}
        return res;
    }

    /**
     * Posts the xml as obj with what = 1 to that screen's handler. If the handler is null the
     * exception is swallowed and the xml is dropped without notice. The send_cmd_* methods below
     * follow the same rule.
     */
    public static void send_cmd_ratinglist(String xml) {
        try {
            ratinglist_message = RatingList.main_handler.obtainMessage(1, xml);
            RatingList.main_handler.sendMessage(ratinglist_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_messagelist(String xml) {
        try {
            messagelist_message = MessageList.main_handler.obtainMessage(1, xml);
            MessageList.main_handler.sendMessage(messagelist_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_profilelist(String xml) {
        try {
            profilelist_message = ProfileList.main_handler.obtainMessage(1, xml);
            ProfileList.main_handler.sendMessage(profilelist_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_taksomter(String xml) {
        try {
            taksometr_message = Taksometr.main_handler.obtainMessage(1, xml);
            Taksometr.main_handler.sendMessage(taksometr_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_location(String xml) {
        try {
            location_message = location_handler.obtainMessage(1, xml);
            location_handler.sendMessage(location_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_park(final String xml) {
        try {
            park_message = Park.main_handler.obtainMessage(1, xml);
            Park.main_handler.sendMessage(park_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_information(String xml) {
        try {
            information_message = Information.main_handler.obtainMessage(1, xml);
            Information.main_handler.sendMessage(information_message);
        } catch (Exception ex) { }
    }

    public static void send_cmd_zakaz(String xml) {
        try {
            zakaz_message = Zakaz.main_handler.obtainMessage(1, xml);
            Zakaz.main_handler.sendMessage(zakaz_message);
        } catch (Exception ex) { }
    }

    /**
     * Unlike send_cmd_zakaz, this drops the xml unless module_zakaz_active is set.
     */
    public static void send_cmd_zakaz_diag(String xml) {
        try {
            if (module_zakaz_active) {
                zakaz_message = Zakaz.main_handler.obtainMessage(1, xml);
                Zakaz.main_handler.sendMessage(zakaz_message);
            }
        } catch (Exception ex) { }
    }

    public static void send_cmd_reserv(String xml) {
        try {
            reserv_message = Reserv.main_handler.obtainMessage(1, xml);
            Reserv.main_handler.sendMessage(reserv_message);
        } catch (Exception ex) { }
    }

    /**
     * Routes a taximeter update only while gps_work is true: to the taximeter screen in manual
     * mode, otherwise to the order screen, each only if its module flag is set. The xml is wrapped
     * as <cmd>taksometr</cmd><xml>...</xml>. gps_work and gps_manual are Boolean, so a null value
     * throws, the exception is swallowed and nothing is routed.
     */
    public static void add_taksometr(String xml) {
        try {
            if (gps_work) {
                if (gps_manual && module_taksometr_active)
                    send_cmd_taksomter("<cmd>taksometr</cmd><xml>" + xml + "</xml>");
                if (!gps_manual && module_zakaz_active)
                    send_cmd_zakaz("<cmd>taksometr</cmd><xml>" + xml + "</xml>");
            }
        } catch (Exception ex) { }

        // Each button label is updated in its own try, so a null button or null flag skips only
        // that label. The running sum is appended only while gps_work is true, and it passes
        // through Html.fromHtml, so markup in title_taksometr_summa is rendered.
        try {
            if (b_zakaz_reload.getVisibility() == View.VISIBLE) {
                if (gps_work) {
                    if (my_lang == 0)
                        b_zakaz_reload.setText(Html.fromHtml("Вернуться к заказу " + title_taksometr_summa));
                    if (my_lang == 1)
                        b_zakaz_reload.setText(Html.fromHtml("Відкрити замовлення " + title_taksometr_summa));
                    if (my_lang == 2)
                        b_zakaz_reload.setText(Html.fromHtml("Open order " + title_taksometr_summa));
                }
                else {
                    if (my_lang == 0)
                        b_zakaz_reload.setText(Html.fromHtml("Вернуться к заказу"));
                    if (my_lang == 1)
                        b_zakaz_reload.setText(Html.fromHtml("Відкрити замовлення"));
                    if (my_lang == 2)
                        b_zakaz_reload.setText(Html.fromHtml("Open order"));
                }
            }
        } catch (Exception ex) { }

        try {
            if (b_taksometr_reload.getVisibility() == View.VISIBLE) {
                if (gps_work) {
                    if (my_lang == 0)
                        b_taksometr_reload.setText(Html.fromHtml("Таксометр " + title_taksometr_summa));
                    if (my_lang == 1)
                        b_taksometr_reload.setText(Html.fromHtml("Таксометр " + title_taksometr_summa));
                    if (my_lang == 2)
                        b_taksometr_reload.setText(Html.fromHtml("Taximeter " + title_taksometr_summa));
                }
                else {
                    if (my_lang == 0)
                        b_taksometr_reload.setText(Html.fromHtml("Таксометр"));
                    if (my_lang == 1)
                        b_taksometr_reload.setText(Html.fromHtml("Таксометр"));
                    if (my_lang == 2)
                        b_taksometr_reload.setText(Html.fromHtml("Taximeter"));
                }
            }
        } catch (Exception ex) { }
    }

}
