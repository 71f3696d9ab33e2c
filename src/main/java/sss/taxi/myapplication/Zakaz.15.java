package sss.taxi.myapplication;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Screen for the current order. Its views and parsed order values are public static fields, so
 * zakaz_reload updates state shared by every instance and by other classes.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback  {

    public static TableLayout action_table;
    /**
     * Paired with address_id_list by index. A reload keeps both lists the same length.
     */
    public static Vector address_data_list;
    public static Vector address_id_list;
    public static ImageView b_back;
    public static ImageView b_beznal_image;
    public static Button b_class;
    public static Button b_info;
    public static Button b_info2;
    public static ImageView b_nal_image;
    public static Button b_no;
    public static ImageView b_online;
    public static ImageView b_partner;
    public static Button b_rating_info;
    public static Button b_remark_info;
    public static TextView b_summa;
    public static ImageView b_summa_image;
    public static Button b_yes;
    public static TextView b_yes_title;
    public static ImageView param_animals_image;
    public static ImageView param_baby_image;
    public static ImageView param_baggage_image;
    public static ImageView param_bonus_image;
    public static ImageView param_card_image;
    public static ImageView param_chek_image;
    public static ImageView param_conditioner_image;
    public static ImageView param_courier_image;
    public static ImageView param_driver_image;
    public static ImageView param_electric_image;
    public static ImageView param_english_image;
    public static ImageView param_fuel_image;
    public static ImageView param_help_image;
    public static ImageView param_index_image;
    public static ImageView param_meet_image;
    public static ImageView param_nobaggage_image;
    public static ImageView param_nosmoking_image;
    public static ImageView param_novolume_image;
    public static ImageView param_other_image;
    public static ImageView param_pay_image;
    public static ImageView param_pred_image;
    public static ImageView param_provoda_image;
    public static ImageView param_pump_image;
    public static ImageView param_smoking_image;
    public static ImageView param_talon_image;
    public static ImageView param_taximeter_image;
    public static ImageView param_terminal_image;
    public static ImageView param_towing_image;
    public static ImageView param_universal_image;
    public static ImageView param_universalbig_image;
    public static ImageView param_wagon_image;
    public static ImageView param_wagonbig_image;
    public static ImageView param_wagonmax_image;
    public static TableLayout remark_table;
    public static boolean taksometr_active;
    public static TableLayout time_table;
    /**
     * These four lists hold only the current order, one entry each at index 0, and are rebuilt on
     * every reload.
     */
    public static Vector view_filter_list;
    public static Vector view_id_list;
    public static Vector view_map_list;
    public static Vector view_zakaz_list;
    /**
     * wait_count is set to 20 times a configured value when a wait timer starts, and wait_now is
     * reset to 0 at the same time.
     */
    public static int wait_count;
    public static int wait_now;
    public static ArrayAdapter<String> zakaz_adapter;
    public static int zakaz_beznal;
    public static int zakaz_bonus;
    public static boolean zakaz_bonus_time_active;
    public static String zakaz_bonus_time_count = "";
    public static String zakaz_bonus_time_min = "";
    public static int zakaz_index;
    public static int zakaz_online;
    public static String zakaz_param = "";
    public static boolean zakaz_param_active;
    public static int zakaz_partner;
    public static int zakaz_pay;
    public static int zakaz_pred;
    public static String zakaz_rating = "";
    public static String zakaz_remark = "";
    public static boolean zakaz_remark_active;
    public static int zakaz_summa;
    public static String zakaz_tarif = "";
    public static Button zakaz_title;

    /**
     * Rebuilds the screen from Main.zakaz_data, a "~"-separated line, and from the stage in
     * Main.gps_zakaz_status. Each stage sits in its own try with an empty catch, so a bad field or
     * a null view silently stops only that stage.
     */
    public void zakaz_reload() {

        try {
            // All option icons are hidden first and re-shown only for markers present in this
            // order, so no icon from an earlier order stays visible.
            param_baggage_image.setVisibility(View.GONE);
            param_provoda_image.setVisibility(View.GONE);
            param_baby_image.setVisibility(View.GONE);
            param_animals_image.setVisibility(View.GONE);
            param_universal_image.setVisibility(View.GONE);
            param_universalbig_image.setVisibility(View.GONE);
            param_wagon_image.setVisibility(View.GONE);
            param_wagonbig_image.setVisibility(View.GONE);
            param_wagonmax_image.setVisibility(View.GONE);
            param_nobaggage_image.setVisibility(View.GONE);
            param_fuel_image.setVisibility(View.GONE);
            param_pump_image.setVisibility(View.GONE);
            param_electric_image.setVisibility(View.GONE);
            param_help_image.setVisibility(View.GONE);
            param_taximeter_image.setVisibility(View.GONE);
            param_towing_image.setVisibility(View.GONE);
            param_conditioner_image.setVisibility(View.GONE);
            param_courier_image.setVisibility(View.GONE);
            param_chek_image.setVisibility(View.GONE);
            param_driver_image.setVisibility(View.GONE);
            param_terminal_image.setVisibility(View.GONE);
            param_smoking_image.setVisibility(View.GONE);
            param_nosmoking_image.setVisibility(View.GONE);
            param_english_image.setVisibility(View.GONE);
            param_novolume_image.setVisibility(View.GONE);
            param_meet_image.setVisibility(View.GONE);
            param_other_image.setVisibility(View.GONE);
            param_bonus_image.setVisibility(View.GONE);
            param_card_image.setVisibility(View.GONE);
            param_pay_image.setVisibility(View.GONE);
            param_index_image.setVisibility(View.GONE);
            param_pred_image.setVisibility(View.GONE);
            param_talon_image.setVisibility(View.GONE);

            b_online.setVisibility(View.GONE);
            b_partner.setVisibility(View.GONE);
            String[] mas;
            String data_info = "", shdist = "", summa = "", cena = "", cenakm = "";
            String napravl = "", talon = "", param = "", my_time = "", my_address = "";

            String zakaz_data = Main.zakaz_data;
            // Every derived value is reset before parsing, so a field that is missing or fails to
            // parse shows as empty or 0 rather than the previous order's value.
            zakaz_tarif = "";
            zakaz_rating = "";
            zakaz_remark = "";
            zakaz_param = "";
            zakaz_summa = 0;
            zakaz_beznal = 0;
            zakaz_bonus = 0;
            zakaz_pay = 0;
            zakaz_index = 0;
            zakaz_partner = 0;
            zakaz_online = 0;
            zakaz_pred = 0;
            zakaz_remark_active = false;
            zakaz_param_active = false;
            zakaz_bonus_time_active = false;
            zakaz_bonus_time_min = "";
            zakaz_bonus_time_count = "";

            try {
                // Splitting with limit -1 keeps trailing empty fields, so a line ending in "~~"
                // still has every index the positions below rely on. A line with fewer fields
                // throws at the first missing index, and the outer catch leaves every later field
                // at its reset value.
                mas = zakaz_data.split("\\~", -1);

                try {
                    address_id_list.clear();
                    address_data_list.clear();

                    String add1 = mas[23];
                    String add2 = mas[24];
                    String[] my_add1 = add1.split("\\*", -1);
                    String[] my_add2 = add2.split("\\*", -1);

                    int i2 = 0;
                    for (String iadd1 : my_add1) {
                        try {
                            // Entries of the two address fields are paired by position. When the
                            // second field has fewer entries, the index stops advancing, so every
                            // remaining entry of the first field throws here and is skipped. Both
                            // lists therefore always keep the same length.
                            String iadd2 = my_add2[i2];
                            // Commas become dots first, then "x" becomes the separator, so
                            // "50,45x30,52" turns into "50.45,30.52". Swapping the two
                            // replacements would turn the new separator into a dot as well.
                            iadd2 = iadd2.replaceAll(",", ".");
                            iadd2 = iadd2.replaceAll("x", ",");
                            address_data_list.add(iadd1);
                            address_id_list.add(iadd2);
                            i2++;
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }

                zakaz_tarif = mas[14];
                zakaz_rating = mas[15];
                zakaz_remark = mas[28];
                zakaz_param = mas[29];

                zakaz_bonus_time_min = mas[11];
                zakaz_bonus_time_count = mas[10];
                zakaz_bonus_time_active = false;
                // Only a whole number above 0 in field 11 turns the bonus-time remark on. Empty or
                // non-numeric text leaves it off.
                try {
                    if (zakaz_bonus_time_min.length() > 0) {
                        int wz = Integer.parseInt(zakaz_bonus_time_min);
                        if (wz > 0) {
                            zakaz_bonus_time_active = true;
                        } else {
                            zakaz_bonus_time_active = false;
                        }
                    } else {
                        zakaz_bonus_time_active = false;
                    }
                } catch (Exception e) {
                }

                if (zakaz_param.length() > 0) {
                    zakaz_param_active = true;
                } else {
                    zakaz_param_active = false;
                }

                if (zakaz_remark.length() > 0) {
                    zakaz_remark_active = true;
                } else {
                    zakaz_remark_active = false;
                }

                summa = mas[0];
                String lastdist = mas[1];
                shdist = mas[4];
                cena = mas[3];

                // All three fields must be non-empty. A distance that fails to parse counts as 0,
                // which fails the check below and leaves cena as received.
                if ((lastdist.length() > 0) && (shdist.length() > 0) && (cena.length() > 0)) {
                    double lastdistD = 0;
                    try {
                        lastdistD = Double.parseDouble(lastdist);
                    } catch (Exception e) {
                        lastdistD = 0;
                    }
                    double shdistD = 0;
                    try {
                        shdistD = Double.parseDouble(shdist);
                    } catch (Exception e) {
                        shdistD = 0;
                    }
                    double cenaD = 0;
                    try {
                        cenaD = Double.parseDouble(cena);
                    } catch (Exception e) {
                        cenaD = 0;
                    }

                    // price per km
                    if ((lastdistD > 0) && (shdistD >= 1)) {
                        float fl = 0;
                        // Rounds to two decimals, then the int cast drops them: 250 over 7.5 gives
                        // 33.33 and shows "33". Distances under 1 are skipped so a small divisor
                        // cannot inflate the figure, and cena then keeps the raw text of field 3.
                        fl = (float) Math.round(lastdistD / shdistD * 100f) / 100;
                        cena = String.valueOf((int) fl);
                    }
                }

                my_time = mas[22];

                cenakm = mas[5];
                napravl = mas[8];
                String pred = mas[20];

                if (cenakm.length() > 0) {
                    try {
                        Double.parseDouble(cenakm);
                    } catch (Exception e) {
                    }
                }
                if (napravl.length() > 0) {
                    try {
                        Double.parseDouble(napravl);
                    } catch (Exception e) {
                    }
                }
                // Integer fields that are empty or not numbers keep the 0 set at the top, so each
                // flag check below treats them as off.
                if (pred.length() > 0) {
                    try {
                        zakaz_pred = Integer.parseInt(pred);
                    } catch (Exception e) {
                    }
                }
                String online = mas[19];
                if (online.length() > 0) {
                    try {
                        zakaz_online = Integer.parseInt(online);
                    } catch (Exception e) {
                    }
                }
                String partner = mas[16];
                if (partner.length() > 0) {
                    try {
                        zakaz_partner = Integer.parseInt(partner);
                    } catch (Exception e) {
                    }
                }
                String pay = mas[18];
                if (pay.length() > 0) {
                    try {
                        zakaz_pay = Integer.parseInt(pay);
                    } catch (Exception e) {
                    }
                }
                // From here on summa holds field 1, which both zakaz_summa and the status line in
                // data_info use.
                summa = mas[1];
                if (summa.length() > 0) {
                    try {
                        zakaz_summa = Integer.parseInt(summa);
                    } catch (Exception e) {
                    }
                }
                String beznal = mas[17];
                if (beznal.length() > 0) {
                    try {
                        // Main.gps_zakaz_beznal is written again after parsing, so it still ends
                        // up 0 when this field is missing or not a number.
                        Main.gps_zakaz_beznal = zakaz_beznal = Integer.parseInt(beznal);
                    } catch (Exception e) {
                    }
                }
                String bonus = mas[6];
                if (bonus.length() > 0) {
                    try {
                        zakaz_bonus = Integer.parseInt(bonus);
                    } catch (Exception e) {
                    }
                }
                String index = mas[7];
                if (index.length() > 0) {
                    try {
                        zakaz_index = Integer.parseInt(index);
                    } catch (Exception e) {
                    }
                }

                // a line without the last field leaves the talon, params and status text empty
                String last_field = mas[32];
                talon = mas[31];
                param = mas[30];
                my_address = mas[21];
                my_time = mas[22];

                String km_text = "";
                // Language codes 0, 1 and 2 are handled. Any other value leaves these texts empty.
                if (Main.my_lang == 0) {
                    km_text = "км.";
                }
                if (Main.my_lang == 1) {
                    km_text = "км.";
                }
                if (Main.my_lang == 2) {
                    km_text = "km.";
                }
                // Fields go into the markup as received, so any tags inside them are rendered by
                // Html.fromHtml.
                data_info = "<font color='#ffffff'><big>" + summa + "</big><small>₴</small> • " + shdist + "<small>" + km_text + "</small> • " + cena + "<small>₴/" + km_text + "</small></font>";
            } catch (Exception e) {
            }



            if (zakaz_partner==1) {
                b_partner.setVisibility(View.VISIBLE);
            } else {
                b_partner.setVisibility(View.GONE);
            }
            if (zakaz_online==1) {
                b_online.setVisibility(View.VISIBLE);
            } else {
                b_online.setVisibility(View.GONE);
            }

            b_remark_info.setText("");
            // This test must list every condition that adds text below. A new remark part needs a
            // matching term here, or an order with only that part keeps the table hidden.
            if ((zakaz_param_active == false) && (zakaz_remark_active == false) && (zakaz_bonus_time_active == false) && (zakaz_pay < 1) && (zakaz_index <= 0) && (zakaz_pred != 1) && (talon.length() <= 0)) {
                remark_table.setVisibility(View.GONE);
            } else {

                String rem8 = "";
                if (zakaz_remark_active) {
                    rem8 = "<font color='"+Main.theme_sector_color+"'>"+zakaz_remark+"</font>";
                }

                if (zakaz_pred==1) {
                    String MyText = "";
                    if (Main.my_lang==0) {
                        MyText="Предварительный: "+my_time+" "+my_address;
                    }
                    if (Main.my_lang==1) {
                        MyText="Попереднє: "+my_time+" "+my_address;
                    }
                    if (Main.my_lang==2) {
                        MyText="Pre order: "+my_time+" "+my_address;
                    }
                    rem8=rem8+" <font color='#cc5100'>"+MyText+"</font>";

                    param_pred_image.setVisibility(View.VISIBLE);
                }

                if (zakaz_param_active) {
                    rem8 = rem8+" <font color='"+Main.theme_sector_color+"'>" + zakaz_param + "</font>";
                }

                if (zakaz_bonus_time_active) {

                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Бонус: +"+zakaz_bonus_time_min+" мин.";
                    }
                    if (Main.my_lang==1) {
                        MyText="Бонус: +"+zakaz_bonus_time_min+" хв.";
                    }
                    if (Main.my_lang==2) {
                        MyText="Bonus: +"+zakaz_bonus_time_min+" min.";
                    }
                    String zz = "";
                    // With Theme_Day outside 1 to 3, none of these branches runs and the
                    // bonus-time text is left out, though the bonus icon still shows.
                    if (Main.Theme_Day==1) {
                        zz = "#c20000";
                        rem8 = rem8+" <font color='"+zz+"'>" + MyText + "</font>";
                    }
                    if (Main.Theme_Day==2) {
                        zz = "#c20000";
                        rem8 = rem8+" <font color='"+zz+"'>" + MyText + "</font>";
                    }
                    if (Main.Theme_Day==3) {
                        zz = "#ff3636";
                        rem8 = rem8+" <font color='"+zz+"'>" + MyText + "</font>";
                    }

                    param_bonus_image.setVisibility(View.VISIBLE);
                }

                if (talon.length() > 0) {
                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Талон: "+talon;
                    }
                    if (Main.my_lang==1) {
                        MyText="Талон: "+talon;
                    }
                    if (Main.my_lang==2) {
                        MyText="Ticket: "+talon;
                    }
                    rem8 = rem8+" <font color='"+Main.theme_sector_color+"'>" + MyText + "</font>";

                    param_talon_image.setVisibility(View.VISIBLE);
                }

                if (zakaz_pay>=1) {
                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Безнал (после закрытия заказа)";
                    }
                    if (Main.my_lang==1) {
                        MyText="Безнал (після закриття замовлення)";
                    }
                    if (Main.my_lang==2) {
                        MyText="Beznal (after closing the order)";
                    }
                    rem8 = rem8+" <font color='#B03A2E'>" + MyText + "</font>";

                    param_pay_image.setBackgroundResource(Main.theme_button_delete_color);
                    param_pay_image.setVisibility(View.VISIBLE);
                }

                if (zakaz_index>0) {
                    String MyText="";
                    if (Main.my_lang==0) {
                        MyText="Индекс: "+String.valueOf(zakaz_index)+"<small>₴</small>";
                    }
                    if (Main.my_lang==1) {
                        MyText="Індекс: "+String.valueOf(zakaz_index)+"<small>₴</small>";
                    }
                    if (Main.my_lang==2) {
                        MyText="Index: "+String.valueOf(zakaz_index)+"<small>₴</small>";
                    }
                    rem8 = rem8+" <font color='"+Main.theme_sector_color+"'>" + MyText + "</font>";

                    param_index_image.setVisibility(View.VISIBLE);
                }

                b_remark_info.setText(Html.fromHtml(Main.my_text_start+"<i>"+rem8+"</i>"+Main.my_text_end));
                remark_table.setVisibility(View.VISIBLE);

            }

            if (param.length() > 0) {
                // Markers are matched with their brackets, so "[wagon]" is not found inside
                // "[wagonbig]" and each icon reacts only to its own tag.
                if (param.indexOf("[paycar]") != -1) {
                    param_card_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[baggage]") != -1) {
                    param_baggage_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[provoda]") != -1) {
                    param_provoda_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[baby]") != -1) {
                    param_baby_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[animals]") != -1) {
                    param_animals_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[universal]") != -1) {
                    param_universal_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[universalbig]") != -1) {
                    param_universalbig_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[wagon]") != -1) {
                    param_wagon_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[wagonbig]") != -1) {
                    param_wagonbig_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[wagonmax]") != -1) {
                    param_wagonmax_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[nobaggage]") != -1) {
                    param_nobaggage_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[fuel]") != -1) {
                    param_fuel_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[pump]") != -1) {
                    param_pump_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[electric]") != -1) {
                    param_electric_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[help]") != -1) {
                    param_help_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[taximeter]") != -1) {
                    param_taximeter_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[towing]") != -1) {
                    param_towing_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[conditioner]") != -1) {
                    param_conditioner_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[courier]") != -1) {
                    param_courier_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[chek]") != -1) {
                    param_chek_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[driver]") != -1) {
                    param_driver_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[terminal]") != -1) {
                    param_terminal_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[smoking]") != -1) {
                    param_smoking_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[nosmoking]") != -1) {
                    param_nosmoking_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[english]") != -1) {
                    param_english_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[novolume]") != -1) {
                    param_novolume_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[meet]") != -1) {
                    param_meet_image.setVisibility(View.VISIBLE);
                }
                if (param.indexOf("[other]") != -1) {
                    param_other_image.setVisibility(View.VISIBLE);
                }
            }

            b_class.setText(Html.fromHtml(Main.my_text_start+"<font color='"+Main.theme_sector_color+"'>"+zakaz_tarif+"</font>"+Main.my_text_end));

            b_rating_info.setText(Html.fromHtml(Main.my_text_start+zakaz_rating+Main.my_text_end));

            String MyText1 = "";
            String MyText2 = "";
            String MyText3 = "";
            String MyText4 = "";

            if (Main.my_lang==0) {
                MyText1 = "налич.";
                MyText2 = "безнал.";
                MyText3 = "Наличный";
                MyText4 = "Безналичный";
            }
            if (Main.my_lang==1) {
                MyText1 = "готівка";
                MyText2 = "безготів.";
                MyText3 = "Готівковий";
                MyText4 = "Безготівковий";
            }
            if (Main.my_lang==2) {
                MyText1 = "cash";
                MyText2 = "non-cash.";
                MyText3 = "Cash";
                MyText4 = "Non-cash";
            }

            // With Theme_Day outside 1 to 3, the bonus colour stays empty.
            String zz = "";
            if (Main.Theme_Day==1) { zz = "#c20000";  }
            if (Main.Theme_Day==2) { zz = "#c20000";  }
            if (Main.Theme_Day==3) { zz = "#ff3636";  }
            Main.gps_zakaz_beznal = zakaz_beznal;
            // Only 0 and 1 are handled. Any other value leaves the payment icons and info buttons
            // as the previous reload set them.
            if (zakaz_beznal==1) {
                b_nal_image.setVisibility(View.GONE);
                b_info.setVisibility(View.GONE);

                b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                b_beznal_image.setVisibility(View.VISIBLE);
                b_info2.setVisibility(View.VISIBLE);
                b_info2.setText(Html.fromHtml("<font color='#B03A2E'>" + String.valueOf(zakaz_summa) + "</font><small>₴</small> " + Main.my_text_start + MyText4 + Main.my_text_end + "</font>"));

                // The order sum goes into b_summa only while Main.title_taksometr_summa is empty;
                // otherwise b_summa is left as it is.
                if (Main.title_taksometr_summa.length()==0) {
                    b_summa.setText(Html.fromHtml(Main.my_text_start+String.valueOf(zakaz_summa)+"<small>₴</small>"+Main.my_text_end));
                }
            }
            if (zakaz_beznal==0) {
                if (zakaz_bonus>0) {

                    if (Main.Theme_Day==1) {
                        b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day);
                        b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                        b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                    }
                    if (Main.Theme_Day==2) {
                        b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day);
                        b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                        b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                    }
                    if (Main.Theme_Day==3) {
                        b_nal_image.setImageResource(R.drawable.zakaz_nal_image_night);
                        b_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                        b_beznal_image.setBackgroundResource(Main.theme_button_delete_color);
                    }

                    b_nal_image.setVisibility(View.VISIBLE);
                    b_info.setVisibility(View.VISIBLE);
                    // The bonus is taken off the cash part: a sum of 150 with a bonus of 40 shows
                    // 110 cash and 40 non-cash.
                    b_info.setText(Html.fromHtml(Main.my_text_start +String.valueOf(zakaz_summa - zakaz_bonus)+"<small>₴</small> <small>"+MyText1+"</small>"+Main.my_text_end));

                    b_beznal_image.setVisibility(View.VISIBLE);
                    b_info2.setVisibility(View.VISIBLE);
                    b_info2.setText(Html.fromHtml(Main.my_text_start+"<font color='"+zz+"'>" + String.valueOf(zakaz_bonus) + "<small>₴</small></font> <small>"+MyText2+"</small>"+Main.my_text_end));
                    if (Main.title_taksometr_summa.length()==0) {
                        b_summa.setText(Html.fromHtml(Main.my_text_start+String.valueOf(zakaz_summa - zakaz_bonus)+"<small>₴</small>"+Main.my_text_end));
                    }
                } else {
                    if (Main.Theme_Day==1) { b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day); }
                    if (Main.Theme_Day==2) { b_nal_image.setImageResource(R.drawable.zakaz_nal_image_day); }
                    if (Main.Theme_Day==3) { b_nal_image.setImageResource(R.drawable.zakaz_nal_image_night); }

                    b_nal_image.setVisibility(View.VISIBLE);
                    b_info.setVisibility(View.VISIBLE);
                    b_info.setText(Html.fromHtml(String.valueOf(zakaz_summa)+"<small>₴</small> "+Main.my_text_start+MyText3+Main.my_text_end));

                    b_beznal_image.setVisibility(View.GONE);
                    b_info2.setVisibility(View.GONE);

                    if (Main.title_taksometr_summa.length()==0) {
                        b_summa.setText(Html.fromHtml(Main.my_text_start+String.valueOf(zakaz_summa)+"<small>₴</small>"+Main.my_text_end));
                    }
                }
            }

            // A non-zero status shows the action table and loads the work map. Status 0 shows the
            // accept buttons with the time table and loads the start map.
            if (Main.gps_zakaz_status!=0) {
                b_no.setVisibility(View.GONE);
                b_back.setVisibility(View.VISIBLE);

                time_table.setVisibility(View.GONE);
                action_table.setVisibility(View.VISIBLE);

                send_cmd_zakaz("<cmd>load_map_work</cmd>");
                stop_path_timer();

            } else {
                try {
                    if (Main.my_lang == 0) { b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end)); }
                    if (Main.my_lang == 1) { b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end)); }
                    if (Main.my_lang == 2) { b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end)); }

                    if (Main.my_lang == 0) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 1) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 2) { b_yes.setText(Html.fromHtml(Main.my_text_start + "Take order" + Main.my_text_end)); }

                    if (Main.my_lang == 0) { b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 1) { b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Беру" + Main.my_text_end)); }
                    if (Main.my_lang == 2) { b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Take order"+ Main.my_text_end)); }

                    // On status 0 the title shows the sum, distance and price line built above.
                    // Statuses 1 to 3 replace it with their own word.
                    Main.zakaz_status = data_info;
                    b_no.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                b_back.setVisibility(View.GONE);
                b_summa.setVisibility(View.GONE);
                b_summa_image.setVisibility(View.GONE);

                time_table.setVisibility(View.VISIBLE);
                action_table.setVisibility(View.GONE);

                if (Main.active_zakaz_id == "") {
                    wait_now = 0;
                    // The counter is 20 times the configured wait time, so a setting of 30 gives
                    // 600.
                    wait_count = Main.zakaz_wait_time * 20;
                    start_wait_timer(wait_count);
                }

                send_cmd_zakaz("<cmd>load_map_start</cmd>");
            }

            // These blocks run after the branch above and set the labels and status text for each
            // stage. A status above 3 gets none of them and keeps the labels and title text from
            // the previous reload.
            if (Main.gps_zakaz_status==1) { //подача

                if (Main.my_lang == 0) {
                    Main.zakaz_status = "Подача";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "На месте" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "На месте" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    Main.zakaz_status = "Подача";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "На місці" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "На місці" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    Main.zakaz_status = "Delivery";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "On place" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "On place" + Main.my_text_end));
                }

                try {
                    wait_now = 0;
                    // Entering status 1 restarts the counter from Main.zakaz_timer_count times 20.
                    // Statuses 2 and 3 stop it.
                    wait_count = Main.zakaz_timer_count * 20;
                    start_wait_timer(wait_count);
                } catch (Exception e3) {
                }

                b_summa.setVisibility(View.GONE);
                b_summa_image.setVisibility(View.GONE);

            }

            if (Main.gps_zakaz_status==2) { //На месте

                if (Main.my_lang == 0) {
                    Main.zakaz_status = "На месте";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Встретился" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Встретился" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    Main.zakaz_status = "На місці";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Зустрівся" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Зустрівся" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    Main.zakaz_status = "On place";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Meets" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Meets" + Main.my_text_end));
                }

                stop_wait_timer();

                b_summa.setVisibility(View.GONE);
                b_summa_image.setVisibility(View.GONE);

            }

            if (Main.gps_zakaz_status==3) { //Встретился

                if (Main.my_lang == 0) {
                    Main.zakaz_status = "Встретился";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Выполнил" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Выполнил" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    Main.zakaz_status = "Зустрівся";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Виконав" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Виконав" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    Main.zakaz_status = "Meets";
                    b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
                    b_yes.setText(Html.fromHtml(Main.my_text_start + "Completed" + Main.my_text_end));
                    b_yes_title.setText(Html.fromHtml(Main.my_text_start + "Completed" + Main.my_text_end));
                }

                stop_wait_timer();

                b_summa.setVisibility(View.VISIBLE);
                b_summa_image.setVisibility(View.VISIBLE);
            }

            // The title is written after the status blocks so it shows the text they set. At
            // status 3 with taksometr_active it is then overwritten with the taximeter label.
            zakaz_title.setText(Html.fromHtml(Main.my_text_start + Main.zakaz_status + Main.my_text_end));
            if ((Main.gps_zakaz_status==3) && (taksometr_active)) {
                if (Main.my_lang == 0) {
                    zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
                }
                if (Main.my_lang == 1) {
                    zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
                }
                if (Main.my_lang == 2) {
                    zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Taximeter" + Main.my_text_end));
                }
            }

        } catch (Exception e) {
        }

        // This step is in its own try, so a failure while filling the views above still refreshes
        // the list and reaches zakaz_view. The four lists are cleared together and get one entry
        // each, keeping a shared index. The adapter is notified only after all four have changed.
        try {
            view_id_list.clear();
            view_zakaz_list.clear();
            view_filter_list.clear();
            view_map_list.clear();

            view_id_list.add(Main.zakaz_id);
            view_zakaz_list.add(Main.zakaz_data);
            view_filter_list.add(Main.zakaz_filter);
            view_map_list.add(Main.zakaz_map);
            zakaz_adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        try {
            zakaz_view(false);
        } catch (Exception e) {
        }
    }

}
