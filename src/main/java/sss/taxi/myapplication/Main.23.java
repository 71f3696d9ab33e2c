package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Settings and display state live in static fields, so they are shared by every instance of this
 * activity and outlive its recreation within the process.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static TextView b_time;
    public static TextView b_balance;

    ImageView image;

    public static int my_lang;

    public static int my_menu_size;

    //======================================================================================
    public static ArrayAdapter<String> main_menu_setting_adapter;

    public static String my_id;

    public static int old_my_lang;

    public static int new_my_lang;

    //==============================================================================================

    public static String my_text_start;
    public static String my_text_end;

    public static float theme_elevation;

    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;

    public static int theme_button_active_color;
    public static int theme_button_active_text;

    public static int theme_button_deactive_color;

    public static int theme_button_left_color;
    public static int theme_button_left_red_color;

    public static int theme_fon_color_center;

    public static int theme_text_color_day;
    public static int theme_text_color_day_active;

    public static int theme_text_color_night;
    public static int theme_text_color_night_active;

    public static String theme_sector_color;

    public static int Theme_Day;

    public static int balance_now;
    public static String balance_info_now;
    public static String time_info_now;
    public static boolean my_lang_change;

    public static boolean car_status_free;

    public static Vector play_status_id_list;
    public static Vector play_status_data_list;

    public static int play_event_status;
    public static int play_car_status;
    public static int play_zakaz_status;
    public static int play_network_status;
    public static int play_filter_status;
    public static int play_waiting_status;
    public static int play_podacha_status;
    public static int play_summa_start_status;
    public static int play_summa_finish_status;

    public static Vector lang_id_list;
    public static Vector lang_data_list;

    /**
     * Row view cache kept in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;

    }

    Button button;

    public void show_language() {

        // Snapshot of the language when the dialog opens. Taps change my_lang at once, so OK
        // compares against old_my_lang to decide whether anything needs saving or sending.
        old_my_lang = my_lang;
        new_my_lang = my_lang;

        // The whole dialog is built inside one catch, so any failure simply means no dialog
        // appears.
        try {
            // The lists are rebuilt on every opening, so repeated calls do not add duplicate rows.
            lang_id_list.clear();
            lang_data_list.clear();

            // Ids are language codes, not positions: display order is 1, 0, 2, so position 0 is
            // code 1. my_lang takes the id, and the icon choice below relies on 0, 1 and 2 meaning
            // the same languages.
            lang_id_list.add("1");
            lang_data_list.add("Українська");

            lang_id_list.add("0");
            lang_data_list.add("Русский");

            lang_id_list.add("2");
            lang_data_list.add("English");

            final AlertDialog builder = new AlertDialog.Builder(Main.this).create();

            LayoutInflater inflater = getLayoutInflater();
            final View dialog_layout = inflater.inflate(R.layout.lang_layout, null);

            // Theme_Day selects the look: 1 day, 2 center, 3 night. Any other value leaves the
            // layout defaults.
            if (Theme_Day == 1) {
                dialog_layout.setBackgroundResource(R.drawable.test_day);
            }
            if (Theme_Day == 2) {
                dialog_layout.setBackgroundResource(R.drawable.test_center);
            }
            if (Theme_Day == 3) {
                dialog_layout.setBackgroundResource(R.drawable.test_night);
            }

            Button button_yes = dialog_layout.findViewById(R.id.button_yes);
            Button button_no = dialog_layout.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

            // Elevation and state-list animators are not available on very old platform levels,
            // hence the catch. Clearing the animator stops the default press animation from
            // overriding theme_elevation.
            try {
                button_yes.setElevation(theme_elevation);
                button_yes.setStateListAnimator(null);
                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception eee) {
            }

            TextView title = dialog_layout.findViewById(R.id.title);

            // Center uses the day text colour. Only night uses its own.
            if (Theme_Day == 1) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 2) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 3) {
                title.setTextColor(theme_text_color_night);
            }

            ListView lv = dialog_layout.findViewById(R.id.list);

            if (my_lang == 0) {
                title.setText(Html.fromHtml(my_text_start + "Язык" + my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }

            if (my_lang == 1) {
                title.setText(Html.fromHtml(my_text_start + "Мова" + my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }

            if (my_lang == 2) {
                title.setText(Html.fromHtml(my_text_start + "Language" + my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }

            if (Theme_Day == 1) {
                lv.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                lv.setDividerHeight(0);
                lv.setSelector(R.drawable.list_zakaz_style_day);
                lv.setBackgroundColor(Color.rgb(239, 239, 239));
            }

            if (Theme_Day == 2) {
                lv.setDivider(new ColorDrawable(theme_fon_color_center));
                lv.setDividerHeight(0);
                lv.setSelector(R.drawable.list_zakaz_style_center);
                lv.setBackgroundColor(theme_fon_color_center);
            }

            if (Theme_Day == 3) {
                lv.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                lv.setDividerHeight(0);
                lv.setSelector(R.drawable.list_zakaz_style_night);
                lv.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // создаем адаптер
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, lang_data_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View rowview = convertView;
                    ViewMenuHolder holder = new ViewMenuHolder();

                    if (rowview == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        rowview = inflater.inflate(R.layout.row_menu_layout, parent, false);

                        holder.rl = rowview.findViewById(R.id.rl);
                        holder.title = rowview.findViewById(R.id.title);
                        holder.image = rowview.findViewById(R.id.image);
                        holder.image2 = rowview.findViewById(R.id.image2);

                        try {

                            // Icon size in dp: 64 by default, 48 for my_menu_size 1, 32 for 2. It
                            // is applied only when a row is first inflated; recycled rows keep
                            // their size.
                            int size_icon = 64;

                            if (my_menu_size == 1) {
                                size_icon = 48;
                            }
                            if (my_menu_size == 2) {
                                size_icon = 32;
                            }

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            // dp to px with rounding, e.g. 64 dp at density 1.5 gives 96 + 0.5 =
                            // 96.5, truncated to 96.
                            int px = (int) (size_icon * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                            params.gravity = Gravity.CENTER_VERTICAL;

                            params.width = px;
                            params.height = px;
                            holder.image.setLayoutParams(params);

                        } catch (Exception eee) {
                        }

                        rowview.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) rowview.getTag();
                    }

                    // The shared row layout has a second image that this list never uses, so it is
                    // hidden on every bind.
                    holder.image2.setVisibility(View.GONE);

                    if (Theme_Day == 1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    }
                    if (Theme_Day == 2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    }
                    if (Theme_Day == 3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    }

                    // Colours are reset on every bind before the active override. A recycled row
                    // that was highlighted would otherwise keep the active text colour.
                    if (Theme_Day == 1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }

                    // Stays 0 if the id cannot be read, so such a row is drawn as language 0 and
                    // highlighted when my_lang is 0.
                    int var_int = 0;

                    try {
                        if (position <= lang_data_list.size()) {
                            var_int = Integer.parseInt(lang_id_list.get(position).toString());
                        }
                    } catch (Exception EE1) {
                    }

                    // Only the row whose id equals the current my_lang is highlighted. Since
                    // my_lang changes on every tap, notifyDataSetChanged moves the highlight
                    // without saving anything.
                    if (my_lang == var_int) {
                        holder.image.setBackgroundResource(theme_button_active_color);
                        if (Theme_Day == 1) {
                            holder.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day == 2) {
                            holder.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day == 3) {
                            holder.title.setTextColor(theme_text_color_night_active);
                        }
                    } else {
                        holder.image.setBackgroundResource(theme_button_deactive_color);
                    }
                    if (var_int == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_lang_ru2);
                    }
                    if (var_int == 1) {
                        holder.image.setImageResource(R.drawable.image_menu_lang_ua2);
                    }
                    if (var_int == 2) {
                        holder.image.setImageResource(R.drawable.image_menu_lang_en2);
                    }

                    try {
                        if (position <= lang_data_list.size()) {
                            holder.title.setText(Html.fromHtml(my_text_start + lang_data_list.elementAt(position).toString() + my_text_end));
                        }
                    } catch (Exception e) {
                    }

                    return rowview;
                }
            };

            lv.setAdapter(adapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a row only changes my_lang in memory; nothing is stored until OK.
                    if (position != -1) {
                        try {
                            if (position <= lang_id_list.size()) {
                                my_lang = Integer.parseInt(lang_id_list.get(position).toString());
                            }
                        } catch (Exception e) {
                        }

                        try {
                            adapter.notifyDataSetChanged();
                        } catch (Exception eee) {
                        }
                    }
                }
            });

            button_yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // All side effects run only when the language really changed: save, menu
                    // reload, relabelled counters and the server command. Pressing OK on the same
                    // language just closes the dialog.
                    if (old_my_lang != my_lang) {

                        save_my_lang(my_lang);

                        main_menu_setting_adapter.notifyDataSetChanged();
                        my_lang_change = true;

                        try {
                            load_menu();
                        } catch (Exception eee) {
                        }

                        main_menu_setting_adapter.notifyDataSetChanged();

                        efir_text_reload();

                        try {
                            String text_min = "";
                            if (my_lang == 0) {
                                text_min = "<small>мин.</small>";
                            }
                            if (my_lang == 1) {
                                text_min = "<small>хв.</small>";
                            }
                            if (my_lang == 2) {
                                text_min = "<small>min.</small>";
                            }
                            // Unit suffixes are appended after my_text_end, so they stay outside
                            // whatever markup the start and end wrappers add. The currency sign is
                            // the same in every language.
                            b_time.setText(Html.fromHtml(my_text_start + time_info_now + my_text_end+text_min));
                            b_balance.setText(Html.fromHtml(my_text_start + balance_info_now + my_text_end+"<small>₴</small>"));

                            // An empty balance string leaves the background as it was. A
                            // non-numeric one throws, and the catch skips the recolouring too.
                            if (balance_info_now.length() > 0) {
                                balance_now = Integer.parseInt(balance_info_now);
                                // Red when the balance is zero or negative, or when the car is not
                                // free. The normal colour appears only with a positive balance and
                                // car_status_free set.
                                if (balance_now <= 0) {
                                    b_balance.setBackgroundResource(theme_button_left_red_color);
                                } else {
                                    if (car_status_free) {
                                        b_balance.setBackgroundResource(theme_button_left_color);
                                    } else {
                                        b_balance.setBackgroundResource(theme_button_left_red_color);
                                    }
                                }
                            }
                        } catch (Exception eee) {
                        }

                        try {
                            // Pipe-separated command with an XML-like body, e.g. my_id "57" and
                            // English gives "sys_car_profile_lang|<id>57</id><lang>2</lang>".
                            String cmd = "sys_car_profile_lang|<id>" + my_id + "</id><lang>" + String.valueOf(my_lang) + "</lang>";
                            send_cmd(cmd);
                        } catch (Exception eee2) {
                        }
                    }
                    builder.dismiss();
                }
            });

            button_no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    builder.dismiss();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // A transparent window lets the themed drawable of the layout show instead of the
            // default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside closes the dialog through cancel, which never reaches the save path
            // in OK.
            builder.setCanceledOnTouchOutside(true);
            builder.setView(dialog_layout);
            builder.show();

        } catch (Exception eee) {
        }

    }

    /**
     * Rebuilds the parallel sound-setting lists: index i of play_status_id_list belongs to index i
     * of play_status_data_list. Call it again after any play_*_status or language change so the
     * labels match.
     */
    public void reload_play_status() {

        try {

            play_status_id_list.clear();
            play_status_data_list.clear();

            String text1 = "";
            String text_on = "";

            // Each suffix starts with <br>, so the state shows on a second line of the row.
            // theme_sector_color goes into a font color attribute and must be a colour string the
            // HTML parser accepts, e.g. "#FF9800".
            if (my_lang == 0) {
                text_on = "<small><br><font color='" + theme_sector_color + "'>Включено</font></small>";
                text1 = "<small><br>выключен</small>";
            }

            if (my_lang == 1) {
                text_on = "<small><br><font color='" + theme_sector_color + "'>Увімкнено</font></small>";
                text1 = "<small><br>вимкнено</small>";
            }

            if (my_lang == 2) {
                text_on = "<small><br><font color='" + theme_sector_color + "'>On</font></small>";
                text1 = "<small><br>off</small>";
            }

            // Only the value 1 counts as on; 0 or any other value shows the off text.
            String text_event = "";
            if (play_event_status == 1) {
                text_event = text_on;
            } else {
                text_event = text1;
            }

            String text_car = "";
            if (play_car_status == 1) {
                text_car = text_on;
            } else {
                text_car = text1;
            }

            String text_zakaz = "";
            if (play_zakaz_status == 1) {
                text_zakaz = text_on;
            } else {
                text_zakaz = text1;
            }

            String text_summa_start = "";
            if (play_summa_start_status == 1) {
                text_summa_start = text_on;
            } else {
                text_summa_start = text1;
            }

            String text_summa_finish = "";
            if (play_summa_finish_status == 1) {
                text_summa_finish = text_on;
            } else {
                text_summa_finish = text1;
            }

            String text_network = "";
            if (play_network_status == 1) {
                text_network = text_on;
            } else {
                text_network = text1;
            }

            String text_filter = "";
            if (play_filter_status == 1) {
                text_filter = text_on;
            } else {
                text_filter = text1;
            }

            String text_waiting = "";
            if (play_waiting_status == 1) {
                text_waiting = text_on;
            } else {
                text_waiting = text1;
            }

            String text_podacha = "";
            if (play_podacha_status == 1) {
                text_podacha = text_on;
            } else {
                text_podacha = text1;
            }

            // Ids are not in numeric order (1, 2, 3, 4, 11, 10, 5, 20, 99). The row order is the
            // display order, and each id must stay paired with its own label.
            if (my_lang == 0) {
                //ЗВУК УПРАВЛЕНИЕ
                play_status_id_list.add("1");
                play_status_data_list.add("Общие события"+text_event);

                play_status_id_list.add("2");
                play_status_data_list.add("Занят/Свободен"+text_car);

                play_status_id_list.add("3");
                play_status_data_list.add("Статусы заказа"+text_zakaz);

                play_status_id_list.add("4");
                play_status_data_list.add("Стоимость водителю"+text_summa_start);

                play_status_id_list.add("11");
                play_status_data_list.add("Подача"+text_podacha);

                play_status_id_list.add("10");
                play_status_data_list.add("Ожидание клиента"+text_waiting);

                play_status_id_list.add("5");
                play_status_data_list.add("Стоимость клиенту"+text_summa_finish);

                play_status_id_list.add("20");
                play_status_data_list.add("Фильтры/Домой"+text_filter);

                play_status_id_list.add("99");
                play_status_data_list.add("Связь с сервером"+text_network);

            }

            if (my_lang == 1) {
                //ЗВУК УПРАВЛЕНИЕ
                play_status_id_list.add("1");
                play_status_data_list.add("Загальні події"+text_event);

                play_status_id_list.add("2");
                play_status_data_list.add("Зайнятий/Вільний"+text_car);

                play_status_id_list.add("3");
                play_status_data_list.add("Статуси замовлення"+text_zakaz);

                play_status_id_list.add("4");
                play_status_data_list.add("Вартість водієві"+text_summa_start);

                play_status_id_list.add("11");
                play_status_data_list.add("Подача"+text_podacha);

                play_status_id_list.add("10");
                play_status_data_list.add("Очікування клієнта"+text_waiting);

                play_status_id_list.add("5");
                play_status_data_list.add("Вартість клієнту"+text_summa_finish);

                play_status_id_list.add("20");
                play_status_data_list.add("Фільтри/Додому"+text_filter);

                play_status_id_list.add("99");
                play_status_data_list.add("Зв'язок із сервером"+text_network);

            }

            // For a my_lang outside 0 to 2 no branch runs and both lists stay empty.
            if (my_lang == 2) {
                //ЗВУК УПРАВЛЕНИЕ
                play_status_id_list.add("1");
                play_status_data_list.add("General Events"+text_event);

                play_status_id_list.add("2");
                play_status_data_list.add("Busy/Free"+text_car);

                play_status_id_list.add("3");
                play_status_data_list.add("Order statuses"+text_zakaz);

                play_status_id_list.add("4");
                play_status_data_list.add("Driver cost"+text_summa_start);

                play_status_id_list.add("11");
                play_status_data_list.add("Distance"+text_podacha);

                play_status_id_list.add("10");
                play_status_data_list.add("Client waiting"+text_waiting);

                play_status_id_list.add("5");
                play_status_data_list.add("Customer cost"+text_summa_finish);

                play_status_id_list.add("20");
                play_status_data_list.add("Filters/Home"+text_filter);

                play_status_id_list.add("99");
                play_status_data_list.add("Communication with the server"+text_network);
            }
        } catch (Exception eee) {
        }
    }

}
