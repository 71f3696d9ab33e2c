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

public class Main extends FragmentActivity
        implements OnMapReadyCallback {

    // Declare buttons and images
    Button button;
    ImageView image;

    /**
     * Static and read by the OK button below, which calls notifyDataSetChanged on it. It must be
     * set before that button is pressed.
     */
    public static ArrayAdapter<String> main_menu_setting_adapter;
    /**
     * Sets the row icon size in show_sound: 1 gives 48 dp, 2 gives 32 dp, any other value 64 dp.
     */
    public static int my_menu_size;

    /**
     * Caches the child views of one recycled row, so getView looks them up only when the row is
     * first inflated.
     */
    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        TextView title;
        RelativeLayout rl;
    }

    /**
     * The theme_*_color fields passed to setBackgroundResource are drawable resource ids. The
     * *_text fields and theme_text_color_* are packed colour ints passed to setTextColor. At the
     * default of 0, setBackgroundResource removes the background.
     */
    public static float theme_elevation = 0;
    public static int theme_button_bottom = 0;
    public static int theme_button_cancel_color = 0;	public static int theme_button_cancel_text = 0;
    public static int theme_button_delete_color = 0;
    public static int theme_button_active_color = 0;	public static int theme_button_active_text = 0;
    public static int theme_button_deactive_color = 0;
    /**
     * Inserted as-is into an HTML font color attribute, so it must be a colour string
     * Html.fromHtml accepts, such as a hex value with a leading '#'.
     */
    public static String theme_sector_color;
    public static int theme_fon_color_center;
    public static int theme_text_color_day;
    public static int theme_text_color_night;

    /**
     * 0, 1 and 2 select the Russian, Ukrainian and English texts. Any other value matches no
     * branch and adds no text.
     */
    public static int my_lang;
    /**
     * 1, 2 and 3 select the day, center and night styling. Other values leave the layout defaults
     * in place.
     */
    public static int Theme_Day;
    /**
     * Wrapped around every string before Html.fromHtml, so together they must form balanced
     * markup. A null value is printed as the text "null".
     */
    public static String my_text_start;
    public static String my_text_end;

    /**
     * Shown as a percentage in the volume row; any value above 0 marks the icon active.
     */
    public static int play_volume = 100;
    /**
     * Only exactly 1 means on. The four play_*_sound fields below hold melody codes 1..23.
     */
    public static int play_vibrate = 1;
    public static int play_autorun_sound = 1;
    public static int play_free_sound = 1;
    public static int play_lock_sound = 1;
    public static int play_pred_sound = 1;

    /**
     * 1 means an own file was chosen for the matching play_*_sound; it is read only when that code
     * is 21.
     */
    public static int my_autorun_sound;
    public static int my_free_sound;
    public static int my_lock_sound;
    public static int my_pred_sound;

    /**
     * The voice row counts as on when any one of these three equals 1.
     */
    public static int play_event_status;
    public static int play_car_status;
    public static int play_zakaz_status;

    /**
     * Toggled between 0 and 1 by the rows with ids 7 and 9 and saved right after each toggle.
     */
    public static int my_sound_zakaz;
    public static int my_sound_bonus;

    /**
     * Parallel lists: index i of sound_id_list holds the numeric id, as a string, of the label at
     * index i of sound_data_list. Both must exist before show_sound runs, since it clears them
     * first.
     */
    public static Vector sound_id_list;
    public static Vector sound_data_list;
    public static ArrayAdapter<String> list_adapter_sound;

    /**
     * Holds the id (3..6) of the melody row last tapped.
     */
    public static int sound_active = 0;

    /**
     * Builds and shows the sound settings dialog. Rows appear in insertion order, not id order.
     * Both getView and the click handler key their behaviour on the id, so a row moves by moving
     * its pair of add calls. Any exception, including a null list, ends the method silently and no
     * dialog is shown.
     */
    public void show_sound() {
        try {
            // Cleared first so reopening the dialog does not append a second set of rows.
            sound_id_list.clear();
            sound_data_list.clear();

            // Each add to sound_id_list is paired with an add to sound_data_list on the same line.
            // Keep them paired or ids and labels shift against each other. With my_lang outside
            // 0..2 both lists stay empty and the dialog opens with no rows.
            if (my_lang == 0) {
                sound_id_list.add("1"); sound_data_list.add("Громкость");
                sound_id_list.add("2"); sound_data_list.add("Вибрация");
                sound_id_list.add("8"); sound_data_list.add("Озвучивать события");
                sound_id_list.add("3"); sound_data_list.add("Автовыдача");
                sound_id_list.add("4"); sound_data_list.add("Новый");
                sound_id_list.add("5"); sound_data_list.add("Бронированный");
                sound_id_list.add("6"); sound_data_list.add("Предварительный");
                // The labels for ids 7 and 9 carry their own small tags and are rendered through
                // Html.fromHtml like the rest.
                sound_id_list.add("7"); sound_data_list.add("<small>Звук эфира на заказе</small>");
                sound_id_list.add("9"); sound_data_list.add("<small>Другой звук на надбавки</small>");
            }

            if (my_lang == 1) {
                sound_id_list.add("1"); sound_data_list.add("Гучність");
                sound_id_list.add("2"); sound_data_list.add("Вібрація");
                sound_id_list.add("8"); sound_data_list.add("Озвучувати події");
                sound_id_list.add("3"); sound_data_list.add("Автовидача");
                sound_id_list.add("4"); sound_data_list.add("Нове");
                sound_id_list.add("5"); sound_data_list.add("Броньоване");
                sound_id_list.add("6"); sound_data_list.add("Попереднє");
                sound_id_list.add("7"); sound_data_list.add("<small>Звук ефіру на замовленні</small>");
                sound_id_list.add("9"); sound_data_list.add("<small>Інший звук на надбавки</small>");
            }

            if (my_lang == 2) {
                sound_id_list.add("1"); sound_data_list.add("Volume");
                sound_id_list.add("2"); sound_data_list.add("Vibration");
                sound_id_list.add("8"); sound_data_list.add("Voice events");
                sound_id_list.add("3"); sound_data_list.add("Personal");
                sound_id_list.add("4"); sound_data_list.add("New");
                sound_id_list.add("5"); sound_data_list.add("Reserved");
                sound_id_list.add("6"); sound_data_list.add("Pre-order");
                sound_id_list.add("7"); sound_data_list.add("<small>Ether sound on the order</small>");
                sound_id_list.add("9"); sound_data_list.add("<small>Other sound on a surcharge</small>");
            }

            AlertDialog builder;
            // Created by the builder and then configured directly. The listeners below capture it,
            // which compiles because it is never reassigned.
            builder = new AlertDialog.Builder(Main.this).create();

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.lang_layout, null);

            if (Theme_Day == 1) {
                view.setBackgroundResource(R.drawable.test_day);
            }
            if (Theme_Day == 2) {
                view.setBackgroundResource(R.drawable.test_center);
            }
            if (Theme_Day == 3) {
                view.setBackgroundResource(R.drawable.test_night);
            }

            final Button button = (Button) view.findViewById(R.id.button_yes);
            final Button button_no = (Button) view.findViewById(R.id.button_no);

            // Active and cancel colours are drawable resources for the background but colour ints
            // for the text.
            button.setBackgroundResource(theme_button_active_color);
            button.setTextColor(theme_button_active_text);

            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

            // setElevation and setStateListAnimator need API 21; a failure is ignored so the
            // dialog still builds. Clearing the animator stops pressed states from changing the
            // elevation set here.
            try {
                button.setElevation(theme_elevation);
                button.setStateListAnimator(null);
                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) { }

            final TextView title = (TextView) view.findViewById(R.id.title);
            // Day and center themes share the day text colour; only night uses
            // theme_text_color_night.
            if (Theme_Day == 1) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 2) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 3) {
                title.setTextColor(theme_text_color_night);
            }

            final ListView list_child = (ListView) view.findViewById(R.id.list);

            // Only the title text differs between languages; the button captions are the same in
            // all three.
            if (my_lang == 0) { title.setText(Html.fromHtml(my_text_start + "Звук" + my_text_end));
                button.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang == 1) { title.setText(Html.fromHtml(my_text_start + "Звук" + my_text_end));
                button.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang == 2) { title.setText(Html.fromHtml(my_text_start + "Sound" + my_text_end));
                button.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }

            // Divider height 0 hides the divider, so the divider colours here only matter if the
            // height changes.
            if (Theme_Day == 1) {
                list_child.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list_child.setDividerHeight(0);
                list_child.setSelector(R.drawable.list_zakaz_style_day);
                list_child.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Theme_Day == 2) {
                list_child.setDivider(new ColorDrawable(theme_fon_color_center));
                list_child.setDividerHeight(0);
                list_child.setSelector(R.drawable.list_zakaz_style_center);
                list_child.setBackgroundColor(theme_fon_color_center);
            }
            if (Theme_Day == 3) {
                list_child.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list_child.setDividerHeight(0);
                list_child.setSelector(R.drawable.list_zakaz_style_night);
                list_child.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // Backed directly by sound_data_list, so the row count follows that vector. getView
            // reads sound_id_list at the same position to decide behaviour.
            list_adapter_sound = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, sound_data_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    // Every visual property below must be set on every call, because a recycled
                    // row still carries what its previous position set.
                    View rowView = convertView;
                    ViewMenuHolder holder = null;

                    if (rowView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                        holder.title = (TextView) rowView.findViewById(R.id.title);
                        holder.image = (ImageView) rowView.findViewById(R.id.image);
                        holder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                        // Icon size is applied only when a row is inflated; recycled rows keep the
                        // size they were created with.
                        try {
                            int sms_len = 0;
                            // my_menu_size 1 gives 48 dp and 2 gives 32 dp (overriding the else
                            // branch); anything else gives 64 dp.
                            if (my_menu_size == 1) {
                                sms_len = 48;
                            } else {
                                sms_len = 64;
                            }
                            if (my_menu_size == 2) {
                                sms_len = 32;
                            }
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            // Converts dp to px, rounded to nearest. At density 2.0, 48 dp gives
                            // 96 + 0.5 = 96.5, cast to 96 px. At density 1.5, 32 dp gives 48.5,
                            // cast to 48 px.
                            int pixel = (int) (getApplicationContext().getResources().getDisplayMetrics().density * sms_len + 0.5f);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.width = pixel;
                            params.height = pixel;
                            holder.image.setLayoutParams(params);
                        }
                        catch (Exception e) { }
                        rowView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) rowView.getTag();
                    }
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
                    if (Theme_Day == 1) { holder.title.setTextColor(theme_text_color_day); }
                    if (Theme_Day == 2) { holder.title.setTextColor(theme_text_color_day); }
                    if (Theme_Day == 3) { holder.title.setTextColor(theme_text_color_night); }

                    // Stays 0 if parsing fails, and then no id branch below matches. The icon
                    // keeps the active background and whatever image the recycled row had.
                    int sound_id = 0;

                    try {
                        if (position <= sound_data_list.size()) {
                            sound_id = Integer.parseInt(sound_id_list.get(position).toString());
                        }
                    }
                    catch (Exception e) { }

                    // Default background; each id branch below overrides it.
                    holder.image.setBackgroundResource(theme_button_active_color);

                    if (sound_id == 1) {
                        holder.image.setImageResource(R.drawable.image_menu_sound);
                        if (play_volume > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (sound_id == 2) {
                        holder.image.setImageResource(R.drawable.image_menu_sound_vibrate);
                        if (play_vibrate == 1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    // Melody codes: 1..20 built-in melody, 21 own file, 22 vibration, 23 no sound
                    if (sound_id == 3) {
                        // Melody rows 3..6 get the deactive background only for code 23. Every
                        // other code, including 21 and out-of-range values, starts active here.
                        // For 21 the text section further down replaces the background again.
                        holder.image.setImageResource(R.drawable.image_menu_sound_autorun2);
                        if (play_autorun_sound == 23) {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                    }

                    if (sound_id == 4) {
                        holder.image.setImageResource(R.drawable.image_zakaz_free_deactive);
                        if (play_free_sound == 23) {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                    }

                    if (sound_id == 5) {
                        holder.image.setImageResource(R.drawable.image_zakaz_lock_deactive);
                        if (play_lock_sound == 23) {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                    }

                    if (sound_id == 6) {
                        holder.image.setImageResource(R.drawable.image_zakaz_pred_deactive);
                        if (play_pred_sound == 23) {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                    }

                    if (sound_id == 7) {
                        holder.image.setImageResource(R.drawable.image_menu_zakaz_sound);
                        // For ids 7 and 9 only exactly 1 counts as on.
                        if (my_sound_zakaz == 1) { holder.image.setBackgroundResource(theme_button_active_color); } else { holder.image.setBackgroundResource(theme_button_deactive_color); }
                    }

                    if (sound_id == 8) {
                        holder.image.setImageResource(R.drawable.image_sound_voice2);
                        if (play_event_status == 1
                                || play_car_status == 1
                                || play_zakaz_status == 1) {

                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {

                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }


                    if (sound_id == 9) {
                        holder.image.setImageResource(R.drawable.image_menu_other_sound);
                        if (my_sound_bonus == 1) { holder.image.setBackgroundResource(theme_button_active_color); } else { holder.image.setBackgroundResource(theme_button_deactive_color); }
                    }


                    // This block runs after the icon section and can override the icon background
                    // for code 21: active when the own file is set, theme_button_delete_color when
                    // not. Keep this order or the error colour is lost. If anything throws here,
                    // the title keeps the text its recycled row last had.
                    try {
                        if (position <= sound_data_list.size()) {
                            String text = sound_data_list.elementAt(position).toString();
                            // Example: play_volume 75 appends a second, smaller line "75%" in
                            // theme_sector_color.
                            if (sound_id == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + String.valueOf(play_volume) + "%" + "</font></small>"; }

                            if (sound_id == 2) {
                                // On states use theme_sector_color. Off states have no font colour
                                // and fall back to the row's text colour.
                                if (play_vibrate == 1) {
                                    if (my_lang == 0) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Включено" + "</font></small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Увімкнено" + "</font></small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "On" + "</font></small>"; }
                                } else {
                                    if (my_lang == 0) {
                                        text = text + "<br><small>" + "Отключено" + "</small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small>" + "Вимкнено" + "</small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small>" + "Disabled" + "</small>"; }
                                }
                            }


                            if (sound_id == 3) {
                                // Codes 1..20 show the number itself, so code 7 reads "Melody 7".
                                // Codes outside 1..23 append nothing.
                                if (play_autorun_sound >= 1 && play_autorun_sound <= 20) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодия " + String.valueOf(play_autorun_sound) + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодія " + String.valueOf(play_autorun_sound) + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Melody " + String.valueOf(play_autorun_sound) + "</font></small>"; }
                                }
                                if (play_autorun_sound == 21) {
                                    // The own-file error text is fixed red (#cc0000) rather than
                                    // theme_sector_color.
                                    if (my_autorun_sound == 1) {
                                        if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодия" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодія" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Your melody" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_active_color);
                                    } else {
                                        if (my_lang == 0) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодия<br>Ошибка. Файл не выбран" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодія<br>Помилка. Файл не вибраний" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='#cc0000'>" + "Your melody<br>Error. File not selected" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_delete_color);
                                    }
                                }
                                if (play_autorun_sound == 22) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вибрация" + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вібрація" + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Vibration" + "</font></small>"; }
                                }
                                if (play_autorun_sound == 23) {
                                    if (my_lang == 0) { text = text + "<br><small>" + "Без звука" + "</small>"; }
                                    if (my_lang == 1) { text = text + "<br><small>" + "Без звуку" + "</small>"; }
                                    if (my_lang == 2) { text = text + "<br><small>" + "No sound" + "</small>"; }
                                }
                            }


                            if (sound_id == 4) {
                                if (play_free_sound >= 1 && play_free_sound <= 20) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодия " + String.valueOf(play_free_sound) + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодія " + String.valueOf(play_free_sound) + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Melody " + String.valueOf(play_free_sound) + "</font></small>"; }
                                }
                                if (play_free_sound == 21) {
                                    if (my_free_sound == 1) {
                                        if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодия" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодія" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Your melody" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_active_color);
                                    } else {
                                        if (my_lang == 0) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодия<br>Ошибка. Файл не выбран" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодія<br>Помилка. Файл не вибраний" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='#cc0000'>" + "Your melody<br>Error. File not selected" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_delete_color);
                                    }
                                }
                                if (play_free_sound == 22) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вибрация" + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вібрація" + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Vibration" + "</font></small>"; }
                                }
                                if (play_free_sound == 23) {
                                    if (my_lang == 0) { text = text + "<br><small>" + "Без звука" + "</small>"; }
                                    if (my_lang == 1) { text = text + "<br><small>" + "Без звуку" + "</small>"; }
                                    if (my_lang == 2) { text = text + "<br><small>" + "No sound" + "</small>"; }
                                }
                            }


                            if (sound_id == 5) {
                                if (play_lock_sound >= 1 && play_lock_sound <= 20) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодия " + String.valueOf(play_lock_sound) + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодія " + String.valueOf(play_lock_sound) + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Melody " + String.valueOf(play_lock_sound) + "</font></small>"; }
                                }
                                if (play_lock_sound == 21) {
                                    if (my_lock_sound == 1) {
                                        if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодия" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодія" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Your melody" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_active_color);
                                    } else {
                                        if (my_lang == 0) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодия<br>Ошибка. Файл не выбран" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодія<br>Помилка. Файл не вибраний" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='#cc0000'>" + "Your melody<br>Error. File not selected" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_delete_color);
                                    }
                                }
                                if (play_lock_sound == 22) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вибрация" + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вібрація" + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Vibration" + "</font></small>"; }
                                }
                                if (play_lock_sound == 23) {
                                    if (my_lang == 0) { text = text + "<br><small>" + "Без звука" + "</small>"; }
                                    if (my_lang == 1) { text = text + "<br><small>" + "Без звуку" + "</small>"; }
                                    if (my_lang == 2) { text = text + "<br><small>" + "No sound" + "</small>"; }
                                }
                            }


                            if (sound_id == 6) {
                                if (play_pred_sound >= 1 && play_pred_sound <= 20) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодия " + String.valueOf(play_pred_sound) + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Мелодія " + String.valueOf(play_pred_sound) + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Melody " + String.valueOf(play_pred_sound) + "</font></small>"; }
                                }
                                if (play_pred_sound == 21) {
                                    if (my_pred_sound == 1) {
                                        if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодия" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Ваша мелодія" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Your melody" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_active_color);
                                    } else {
                                        if (my_lang == 0) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодия<br>Ошибка. Файл не выбран" + "</font></small>"; }
                                        if (my_lang == 1) { text = text + "<br><small><font color='#cc0000'>" + "Ваша мелодія<br>Помилка. Файл не вибраний" + "</font></small>"; }
                                        if (my_lang == 2) { text = text + "<br><small><font color='#cc0000'>" + "Your melody<br>Error. File not selected" + "</font></small>"; }
                                        holder.image.setBackgroundResource(theme_button_delete_color);
                                    }
                                }
                                if (play_pred_sound == 22) {
                                    if (my_lang == 0) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вибрация" + "</font></small>"; }
                                    if (my_lang == 1) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Вібрація" + "</font></small>"; }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Vibration" + "</font></small>"; }
                                }
                                if (play_pred_sound == 23) {
                                    if (my_lang == 0) { text = text + "<br><small>" + "Без звука" + "</small>"; }
                                    if (my_lang == 1) { text = text + "<br><small>" + "Без звуку" + "</small>"; }
                                    if (my_lang == 2) { text = text + "<br><small>" + "No sound" + "</small>"; }
                                }
                            }


                            if (sound_id == 7) {
                                if (my_sound_zakaz == 1) {
                                    if (my_lang == 0) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Включено" + "</font></small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Увімкнено" + "</font></small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "On" + "</font></small>"; }
                                } else {
                                    if (my_lang == 0) {
                                        text = text + "<br><small>" + "Отключено" + "</small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small>" + "Вимкнено" + "</small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small>" + "Disabled" + "</small>"; }
                                }
                            }

                            if (sound_id == 8) {
                                if (play_event_status == 1
                                        || play_car_status == 1
                                        || play_zakaz_status == 1) {

                                    if (my_lang == 0) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Включено" + "</font></small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Увімкнено" + "</font></small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "On" + "</font></small>"; }
                                } else {
                                    if (my_lang == 0) { text = text + "<br><small>" + "Отключено" + "</small>"; }
                                    if (my_lang == 1) { text = text + "<br><small>" + "Вимкнено" + "</small>"; }
                                    if (my_lang == 2) { text = text + "<br><small>" + "Disabled" + "</small>"; }
                                }
                            }


                            if (sound_id == 9) {
                                if (my_sound_bonus == 1) {
                                    if (my_lang == 0) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Включено" + "</font></small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small><font color='" + theme_sector_color + "'>" + "Увімкнено" + "</font></small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small><font color='" + theme_sector_color + "'>" + "On" + "</font></small>"; }
                                } else {
                                    if (my_lang == 0) {
                                        text = text + "<br><small>" + "Отключено" + "</small>";
                                    }
                                    if (my_lang == 1) {
                                        text = text + "<br><small>" + "Вимкнено" + "</small>";
                                    }
                                    if (my_lang == 2) { text = text + "<br><small>" + "Disabled" + "</small>"; }
                                }
                            }

                            // Row background is set again here, after the first pass near the top,
                            // so the override for ids 6 and 8 below always starts from the theme
                            // style.
                            if (Theme_Day == 1) {
                                holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                            }
                            if (Theme_Day == 2) {
                                holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                            }
                            if (Theme_Day == 3) {
                                holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                            }


                            // Rows with ids 8 and 6 get theme_button_bottom as their background
                            // instead of the theme style.
                            if (sound_id == 8
                                    || sound_id == 6) {
                                holder.rl.setBackgroundResource(theme_button_bottom);
                            }

                            // my_text_start and my_text_end wrap the whole label, including the
                            // appended status line.
                            holder.title.setText(Html.fromHtml(my_text_start + text + my_text_end));
                        }
                    } catch (Exception e) {
                    }
                    return rowView;
                }
            };
            list_child.setAdapter(list_adapter_sound);


            list_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    try {
                        // Rejects the "no position" value before indexing the lists.
                        if (position != -1) {
                            if (position <= sound_id_list.size()) {
                                // Id and label are read at the same index, which relies on the two
                                // vectors staying parallel.
                                int sound_id = 0;
                                sound_id = Integer.parseInt(sound_id_list.get(position).toString());
                                String sound_name = "";
                                sound_name = sound_data_list.get(position).toString();
                                if (sound_id == 1) {
                                    show_volume();
                                }
                                if (sound_id == 2) {
                                    // play_vibrate_now is called only when switching on. The new
                                    // value is saved immediately either way.
                                    if (play_vibrate == 1) {
                                        play_vibrate = 0;
                                    } else {
                                        play_vibrate = 1;

                                        play_vibrate_now();
                                    }
                                    save_param_play_vibrate(play_vibrate);
                                }

                                // sound_active is set first, so it already holds this row's id
                                // while show_melody runs.
                                if (sound_id >=3 && sound_id <=6) {
                                    sound_active = sound_id;
                                    show_melody(sound_name);
                                }
                                // The toggle is saved at once; X does not undo it.
                                if (sound_id == 7) {
                                    if (my_sound_zakaz == 1) {
                                        my_sound_zakaz = 0;
                                    } else {
                                        my_sound_zakaz = 1;
                                    }
                                    save_my_sound_zakaz(my_sound_zakaz);
                                }

                                if (sound_id == 8) {

                                    show_play_status();
                                }

                                // Switching off calls play_stop; switching on calls play_start(99,
                                // 2). The new value is saved right after.
                                if (sound_id == 9) {
                                    if (my_sound_bonus == 1) {
                                        my_sound_bonus = 0;
                                        play_stop();

                                    } else {
                                        my_sound_bonus = 1;
                                        play_start(99, 2);
                                    }
                                    save_my_sound_bonus(my_sound_bonus);
                                }
                                // Redraws the rows so toggled states show at once. For rows that
                                // open another dialog, this runs before any choice is made there.
                                list_adapter_sound.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });


            // Refreshes the main settings list. Every change was already saved when its row was
            // tapped.
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    main_menu_setting_adapter.notifyDataSetChanged();
                    builder.dismiss();
                }
            });

            // Only closes the dialog; settings saved from row taps stay as they are.
            button_no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    builder.dismiss();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // Transparent window, so only the inflated view's own themed background is visible.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside cancels the dialog. Like X, it keeps saved changes and skips the
            // main list refresh.
            builder.setCanceledOnTouchOutside(true);
            builder.setView(view);
            builder.show();
        } catch (Exception e) { }
    }

}
