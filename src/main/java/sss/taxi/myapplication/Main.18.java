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
 * Settings are static fields, so the adapters and dialogs built below read whatever value is
 * current each time a row is drawn or clicked.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static ArrayAdapter<String> main_menu_setting_adapter;
    public static Vector menu_size_data_list;
    public static Vector menu_size_id_list;
    public static int my_menu_back = 1;
    public static int my_menu_size;
    public static int my_menu_text = 1;
    public static int my_zakaz_view_min;
    public static int new_zakaz_top;
    public static int theme_fon_color_center;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    public static Vector theme_zakaz_data_list;
    public static Vector theme_zakaz_id_list;
    public static int my_theme_zakaz;
    public static float theme_elevation;
    public static int my_theme_3d;
    public static int theme_button_bottom;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_deactive_color;
    public static String theme_sector_color;
    public static int my_lang;
    public static int Theme_Day;
    public static String my_text_start;
    public static String my_text_end;
    Button button;
    ImageView image;

    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
        TextView title;
    }

    /**
     * Shows the dialog that lists theme_zakaz_data_list. Ids below 100 are exclusive choices
     * stored in my_theme_zakaz. Ids 100 and 101 are independent on/off toggles. Any exception
     * while building the dialog is swallowed, and then no dialog appears.
     */
    public void show_theme_zakaz() {
        try
        {


            // Runs before the adapter is created so the lists are filled when the list first
            // draws. The adapter wraps the theme_zakaz_data_list Vector itself, so later changes
            // to it show after notifyDataSetChanged.
            load_theme_zakaz();

            final AlertDialog mAlertDialogLang = new AlertDialog.Builder(Main.this).create();
            LayoutInflater inflaterLang = getLayoutInflater();
            View dialoglayoutLang = inflaterLang.inflate(R.layout.lang_layout, null);

            // Only Theme_Day values 1, 2 and 3 are handled. Any other value keeps the layout's own
            // background, and likewise for every Theme_Day branch below.
            if(Theme_Day==1) dialoglayoutLang.setBackgroundResource(R.drawable.test_day);
            if(Theme_Day==2) dialoglayoutLang.setBackgroundResource(R.drawable.test_center);
            if(Theme_Day==3) dialoglayoutLang.setBackgroundResource(R.drawable.test_night);

            final Button button_yes=(Button)dialoglayoutLang.findViewById(R.id.button_yes);
            final Button button_no=(Button)dialoglayoutLang.findViewById(R.id.button_no);

            // The *_color fields are used as drawable resource ids for backgrounds, while the
            // *_text fields are color values.
            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

            try {
                button_yes.setElevation(theme_elevation);
                // A null state list animator stops the pressed-state animation from replacing the
                // elevation just set. A failure here is ignored so the dialog still shows.
                button_yes.setStateListAnimator(null);
                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) {
            }

            final TextView title = (TextView)dialoglayoutLang.findViewById(R.id.title);

            if(Theme_Day==1) title.setTextColor(theme_text_color_day);
            if(Theme_Day==2) title.setTextColor(theme_text_color_day);
            if(Theme_Day==3) title.setTextColor(theme_text_color_night);


            final ListView list_exchange_view = (ListView) dialoglayoutLang.findViewById(R.id.list);


            // my_lang 0, 1 and 2 pick the title language. Any other value leaves the layout's
            // title text.
            if(my_lang==0)
                title.setText(Html.fromHtml(my_text_start + "Вид эфира" + my_text_end));
            if(my_lang==1)
                title.setText(Html.fromHtml(my_text_start + "Вигляд ефіру" + my_text_end));
            if(my_lang==2)
                title.setText(Html.fromHtml(my_text_start + "Orders" + my_text_end));


            if(my_lang==0)
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            if(my_lang==1)
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            if(my_lang==2)
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));

            if(my_lang==0)
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            if(my_lang==1)
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            if(my_lang==2)
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));


            // Divider height 0 hides the divider whatever its color, so rows are told apart only
            // by their own backgrounds.
            if(Theme_Day==1) {list_exchange_view.setDivider(new ColorDrawable(Color.rgb(50, 50, 50))); list_exchange_view.setDividerHeight(0); list_exchange_view.setSelector(R.drawable.list_zakaz_style_day); list_exchange_view.setBackgroundColor(Color.rgb(239, 239, 239)); }
            if(Theme_Day==2) {list_exchange_view.setDivider(new ColorDrawable(theme_fon_color_center)); list_exchange_view.setDividerHeight(0); list_exchange_view.setSelector(R.drawable.list_zakaz_style_center); list_exchange_view.setBackgroundColor(theme_fon_color_center);}
            if(Theme_Day==3) {list_exchange_view.setDivider(new ColorDrawable(Color.rgb(78,78,78))); list_exchange_view.setDividerHeight(0); list_exchange_view.setSelector(R.drawable.list_zakaz_style_night); list_exchange_view.setBackgroundColor(Color.rgb(30, 30, 30)); }


            // Row text comes from theme_zakaz_data_list and the row id from theme_zakaz_id_list at
            // the same position. Both lists must stay index-aligned.
            final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, theme_zakaz_data_list) {
                public View getView(final int position, View view, ViewGroup parent) {
                    final ViewMenuHolder holder;
                    // Only a newly inflated row caches its views in the tag. Recycled rows reuse
                    // that holder, so every property changed below must be set again on each call.
                    if (view == null) {
                        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        view = vi.inflate(R.layout.row_menu_layout, parent, false);

                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) view.findViewById(R.id.rl);
                        holder.title = (TextView) view.findViewById(R.id.title);
                        holder.image = (ImageView) view.findViewById(R.id.image);
                        holder.image2 = (ImageView) view.findViewById(R.id.image2);

                        try {
                            // Icon size in dp depends on the chosen menu size
                            int menu_size_img = 64;

                            if (my_menu_size == 1) menu_size_img = 48;
                            if (my_menu_size == 2) menu_size_img = 32;

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                            // Convert the dps to pixels, based on density scale
                            int menu_size_img2 = (int) (menu_size_img * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.width = menu_size_img2;
                            params.height = menu_size_img2;

                            // The icon size is applied only when a row is inflated. Recycled rows
                            // keep the size they were created with.
                            holder.image.setLayoutParams(params);
                        } catch (Exception e) {
                        }

                        view.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) view.getTag();
                    }

                    // Resets the check mark that a recycled row may still show from an earlier
                    // position.
                    holder.image2.setVisibility(View.GONE);

                    if(Theme_Day==1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                        holder.title.setTextColor(theme_text_color_night);
                    }

                    // Stays 0 when the id is missing or not a number. Such a row then counts as
                    // selected only when my_theme_zakaz is 0.
                    int data_id = 0;
                    try {
                        if (position <= theme_zakaz_id_list.size()) data_id = Integer.parseInt(theme_zakaz_id_list.get(position).toString());
                    } catch (Exception e) {
                    }

                    if (data_id == 1) {
                        holder.image.setImageResource(R.drawable.image_menu_efir_type1);
                    }
                    if (data_id == 2) {
                        // Id 2 replaces the themed row background set just above with
                        // theme_button_bottom.
                        holder.image.setImageResource(R.drawable.image_menu_efir_type2);
                        holder.rl.setBackgroundResource(theme_button_bottom);
                    }

                    //типы эфиров
                    if (my_theme_zakaz == data_id) {
                        // Only the row whose id equals my_theme_zakaz gets the active icon
                        // background and the visible check mark.
                        holder.image.setBackgroundResource(theme_button_active_color);
                        holder.image2.setBackgroundResource(theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.image.setBackgroundResource(theme_button_deactive_color);
                        holder.image2.setVisibility(View.GONE);
                    }

                    // Runs after the Theme_Day block, so for the selected row the active text
                    // color overrides the plain one set there.
                    if (my_theme_zakaz  == data_id)
                    {
                        if(Theme_Day==1) holder.title.setTextColor(theme_text_color_day_active);
                        if(Theme_Day==2) holder.title.setTextColor(theme_text_color_day_active);
                        if(Theme_Day==3) holder.title.setTextColor(theme_text_color_night_active);
                    }
                    else
                    {
                        if(Theme_Day==1) holder.title.setTextColor(theme_text_color_day);
                        if(Theme_Day==2) holder.title.setTextColor(theme_text_color_day);
                        if(Theme_Day==3) holder.title.setTextColor(theme_text_color_night);
                    }

                    // Ids 100 and 101 take their checked state from my_zakaz_view_min and
                    // new_zakaz_top instead. This overrides whatever the my_theme_zakaz comparison
                    // above set for them.
                    if (data_id == 100) {
                        holder.image.setImageResource(R.drawable.image_menu_efir_type_min);
                        if (my_zakaz_view_min == 1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            holder.image2.setBackgroundResource(theme_button_active_color);
                            holder.image2.setImageResource(R.drawable.image_check_night);
                            holder.image2.setVisibility(View.VISIBLE);

                            if (Theme_Day == 1)
                                holder.title.setTextColor(theme_text_color_day_active);
                            if (Theme_Day == 2)
                                holder.title.setTextColor(theme_text_color_day_active);
                            if (Theme_Day == 3)
                                holder.title.setTextColor(theme_text_color_night_active);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                            holder.image2.setVisibility(View.GONE);

                            if (Theme_Day == 1) holder.title.setTextColor(theme_text_color_day);
                            if (Theme_Day == 2) holder.title.setTextColor(theme_text_color_day);
                            if (Theme_Day == 3) holder.title.setTextColor(theme_text_color_night);
                        }
                    }

                    if (data_id == 101) {
                        holder.image.setImageResource(R.drawable.image_menu_efir_top);
                        if (new_zakaz_top == 1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            holder.image2.setBackgroundResource(theme_button_active_color);
                            holder.image2.setImageResource(R.drawable.image_check_night);
                            holder.image2.setVisibility(View.VISIBLE);

                            if (Theme_Day == 1)
                                holder.title.setTextColor(theme_text_color_day_active);
                            if (Theme_Day == 2)
                                holder.title.setTextColor(theme_text_color_day_active);
                            if (Theme_Day == 3)
                                holder.title.setTextColor(theme_text_color_night_active);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                            holder.image2.setVisibility(View.GONE);

                            if (Theme_Day == 1) holder.title.setTextColor(theme_text_color_day);
                            if (Theme_Day == 2) holder.title.setTextColor(theme_text_color_day);
                            if (Theme_Day == 3) holder.title.setTextColor(theme_text_color_night);
                        }
                    }

                    // The label is HTML wrapped in my_text_start and my_text_end. If this throws,
                    // a recycled row keeps its previous label.
                    try {
                        if (position <= theme_zakaz_data_list.size())
                            holder.title.setText(Html.fromHtml(my_text_start + theme_zakaz_data_list.elementAt(position).toString() + my_text_end));
                    }
                    catch (Exception e) {}

                    return view;
                }
            };

            list_exchange_view.setAdapter(list_adapter);


            list_exchange_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Every click is saved at once, so later closing with X does not undo it.
                    if (position != list_exchange_view.INVALID_POSITION) {
                        try {
                            if (position <= theme_zakaz_id_list.size()) {
                                int data_id = 0;
                                if (position <= theme_zakaz_id_list.size())
                                    data_id = Integer.parseInt(theme_zakaz_id_list.get(position).toString());

                                // Ids under 100 replace the single choice. Ids 100 and above are
                                // handled only if they are exactly 100 or 101.
                                if (data_id < 100) {
                                    my_theme_zakaz = data_id;
                                    save_my_theme_zakaz(my_theme_zakaz);
                                } else {
                                    if (data_id == 100) {
                                        // Toggles between 0 and 1. Any value other than 0 becomes
                                        // 0.
                                        if (my_zakaz_view_min == 0) my_zakaz_view_min = 1;
                                        else my_zakaz_view_min = 0;
                                        save_param_int("my_zakaz_view_min", my_zakaz_view_min);
                                        // Runs after the save so the lists are reloaded with the
                                        // new toggle value in place.
                                        load_theme_zakaz();
                                    }

                                    if (data_id == 101) {
                                        if (new_zakaz_top == 0) new_zakaz_top = 1;
                                        else new_zakaz_top = 0;
                                        save_param_int("new_zakaz_top", new_zakaz_top);
                                        load_theme_zakaz();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        try {
                            // Kept in its own try so the list redraws even when the selection step
                            // above threw.
                            list_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }

                    }
                }
            });


            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refreshes the settings menu adapter so it shows the choice already saved by
                    // the item clicks.
                    main_menu_setting_adapter.notifyDataSetChanged();
                    mAlertDialogLang.dismiss();
                }
            });
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. Selections made in the list were already saved and
                    // stay in effect.
                    mAlertDialogLang.dismiss();
                }
            });

            mAlertDialogLang.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {

                }
            });

            mAlertDialogLang.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });

            // A transparent window lets the layout's own background drawable show without the
            // default dialog frame.
            mAlertDialogLang.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Touching outside cancels the dialog, with the same effect as X: nothing is refreshed
            // and nothing is reverted.
            mAlertDialogLang.setCanceledOnTouchOutside(true);
            mAlertDialogLang.setView(dialoglayoutLang);
            mAlertDialogLang.show();
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Rebuilds the two parallel lists for the menu size dialog. Ids 0 to 2 are sizes, and ids 100
     * to 102 are toggles labelled On or off. If my_lang is outside 0 to 2, both lists are left
     * empty. Any exception leaves them in whatever state they reached.
     */
    public void load_menu_size() {
        try
        {
            String new_zakaz_plus_text = "";
            String new_zakaz_plus_text_add = "";

            if(my_lang==0) new_zakaz_plus_text_add = "<small><br>выключен</small>";
            // theme_sector_color goes straight into the font color attribute, so it must be a
            // color string that Html.fromHtml understands, such as a hex value.
            if(my_lang==0) new_zakaz_plus_text = "<small><br><font color='" + theme_sector_color + "'>Включено</font></small>";
            if(my_lang==1) new_zakaz_plus_text_add = "<small><br>вимкнено</small>";
            if(my_lang==1) new_zakaz_plus_text = "<small><br><font color='" + theme_sector_color + "'>Увімкнено</font></small>";

            if(my_lang==2) new_zakaz_plus_text_add = "<small><br>off</small>";
            if(my_lang==2) new_zakaz_plus_text = "<small><br><font color='" + theme_sector_color + "'>On</font></small>";


            // By default the back and text toggles read "off" and flat buttons read "On".
            String menu_back_text = new_zakaz_plus_text_add;
            String menu_text_text = new_zakaz_plus_text_add;
            String flat_botton_text = new_zakaz_plus_text;

            if (my_menu_back == 1) menu_back_text = new_zakaz_plus_text;
            if (my_menu_text == 1) menu_text_text = new_zakaz_plus_text;
            // The flat-buttons label is inverted: my_theme_3d == 1 means buttons are not flat, so
            // the label shows "off".
            if (my_theme_3d == 1) flat_botton_text = new_zakaz_plus_text_add;

            // Both lists are cleared together so positions in the id list keep matching positions
            // in the text list.
            menu_size_id_list.clear();
            menu_size_data_list.clear();

            if(my_lang==0)
            {
                // Ids are stored as strings, so readers must parse them back to numbers. Each id
                // is added right before its label to keep the two lists aligned.
                menu_size_id_list.add("0");
                menu_size_data_list.add("Стандартный");

                menu_size_id_list.add("1");
                menu_size_data_list.add("Средний");

                menu_size_id_list.add("2");
                menu_size_data_list.add("Минимальный");

                // The toggles are added in the order 102, 101, 100, so list position does not
                // equal id here.
                menu_size_id_list.add("102");
                menu_size_data_list.add("<small>Плоские кнопки</small>" + flat_botton_text);

                menu_size_id_list.add("101");
                menu_size_data_list.add("<small>Показывать текст в меню</small>" + menu_text_text);

                menu_size_id_list.add("100");
                menu_size_data_list.add("<small>Скрывать меню кнопкой Назад</small>" + menu_back_text);

            }


            if(my_lang==1)
            {
                menu_size_id_list.add("0");
                menu_size_data_list.add("Стандартний");

                menu_size_id_list.add("1");
                menu_size_data_list.add("Середній");

                menu_size_id_list.add("2");
                menu_size_data_list.add("Мінімальний");

                menu_size_id_list.add("102");
                menu_size_data_list.add("<small>Плоскі кнопки</small>" + flat_botton_text);

                menu_size_id_list.add("101");
                menu_size_data_list.add("<small>Показувати текст в меню</small>" + menu_text_text);

                menu_size_id_list.add("100");
                menu_size_data_list.add("<small>Приховувати меню кнопкою Назад</small>" + menu_back_text);

            }


            if(my_lang==2)
            {
                menu_size_id_list.add("0");
                menu_size_data_list.add("Standard");

                menu_size_id_list.add("1");
                menu_size_data_list.add("Average");

                menu_size_id_list.add("2");
                menu_size_data_list.add("Minimum");

                menu_size_id_list.add("102");
                menu_size_data_list.add("<small>Flat buttons</small>" + flat_botton_text);

                menu_size_id_list.add("101");
                menu_size_data_list.add("<small>Show text in the menu</small>" + menu_text_text);

                menu_size_id_list.add("100");
                menu_size_data_list.add("<small>Hide menu with back button</small>" + menu_back_text);

            }

        }
        catch (Exception e)
        {

        }
    }
}
