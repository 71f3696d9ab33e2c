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
import java.util.List;
import java.util.Vector;

/**
 * Activity state is kept in static fields, so every instance of this activity shares it. Theme_Day
 * 1, 2 and 3 select the day, center and night styling; any other value leaves the layout defaults
 * in place.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static ImageView b_filter_delete;
    /**
     * The four filters_* vectors are parallel: index i in each describes the same row, so every
     * add must touch all four.
     */
    public static Vector filters_active_list;
    public static Vector filters_id_list;
    public static Vector filters_name_list;
    public static Vector filters_type_list;
    public static int home_active;
    public static String home_sector = "";
    public static ArrayAdapter<String> list_adapter_map_setting;
    public static int map_marker_codecar;
    public static int map_marker_small;
    public static Vector map_setting_active_list;
    public static Vector map_setting_data_list;
    public static Vector map_setting_id_list;
    public static int map_sota_coef;
    public static int my_menu_size;
    public static int theme_fon_color_center;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    public static List<String> p_filters_name_list;
    public static List<Integer> p_filters_active_list;
    public static List<Integer> p_filters_type_list;
    public static boolean map_cars_active;
    public static boolean map_sota_active;
    public static float theme_elevation;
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

    /**
     * Caches a row's child views so getView looks each one up only when the row is first inflated.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        ImageView image;
        ImageView image2;
        TextView title;
    }

    //------------------------СПИСОК НАСТРОЕК (НАЧАЛО)------------------------
    public void show_map_setting() {
        // Any exception anywhere in building the dialog is swallowed, and the dialog is then not
        // shown.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Created up front and final so the button listeners can dismiss it. The view is
            // attached later, before show().
            final AlertDialog alertDialog = builder.create();
            LayoutInflater inflater = getLayoutInflater();
            View convertView = inflater.inflate(R.layout.lang_layout, null);


            if (Theme_Day == 1) {
                convertView.setBackgroundResource(R.drawable.test_day);
            }
            if (Theme_Day == 2) {
                convertView.setBackgroundResource(R.drawable.test_center);
            }
            if (Theme_Day == 3) {
                convertView.setBackgroundResource(R.drawable.test_night);
            }

            final Button dialog_button = (Button) convertView.findViewById(R.id.button_yes);
            Button dialog_button_no = (Button) convertView.findViewById(R.id.button_no);

            dialog_button.setBackgroundResource(theme_button_active_color);
            dialog_button.setTextColor(theme_button_active_text);

            dialog_button_no.setBackgroundResource(theme_button_cancel_color);
            dialog_button_no.setTextColor(theme_button_cancel_text);

            // Elevation and state-list-animator calls are guarded so a failure here still leaves
            // the buttons styled and the dialog shown.
            try {
                dialog_button.setElevation(theme_elevation);
                dialog_button.setStateListAnimator(null);
                dialog_button_no.setElevation(theme_elevation);
                dialog_button_no.setStateListAnimator(null);
            } catch (Exception e) {
            }

            TextView title = (TextView) convertView.findViewById(R.id.title);


            if (Theme_Day == 1) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 2) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 3) {
                title.setTextColor(theme_text_color_night);
            }

            final ListView lv = (ListView) convertView.findViewById(R.id.list);
            // Must run before the adapter is built so map_setting_data_list holds the current
            // rows.
            reload_map_setting();

            // my_lang 0, 1 and 2 pick the label language. Any other value leaves the title and
            // button texts as the layout sets them.
            if (my_lang == 0) {
                title.setText(Html.fromHtml(my_text_start + "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438" + my_text_end));
                dialog_button.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                dialog_button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang == 1) {
                title.setText(Html.fromHtml(my_text_start + "\u041d\u0430\u043b\u0430\u0448\u0442\u0443\u0432\u0430\u043d\u043d\u044f" + my_text_end));
                dialog_button.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                dialog_button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang == 2) {
                title.setText(Html.fromHtml(my_text_start + "Settings" + my_text_end));
                dialog_button.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                dialog_button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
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

            // The adapter is backed by map_setting_data_list, so the click handler refreshes the
            // rows by calling reload_map_setting() and then notifyDataSetChanged().
            list_adapter_map_setting = new ArrayAdapter<String>(this, R.layout.row_menu_layout, map_setting_data_list) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    ViewMenuHolder holder;

                    // Sizing is applied only when a row is first inflated. Recycled rows keep the
                    // size they were given then.
                    if (convertView == null) {

                        LayoutInflater inflater = (LayoutInflater) Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                        holder = new ViewMenuHolder();

                        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);

                        holder.title = (TextView) convertView.findViewById(R.id.title);

                        holder.image = (ImageView) convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

                        try {

                            // icon size in dp depends on the chosen menu size
                            int settings_menu_image_size = 64;

                            if (my_menu_size == 1) {
                                settings_menu_image_size = 48;
                            }
                            if (my_menu_size == 2) {
                                settings_menu_image_size = 32;
                            }

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            float scale = Main.this.getApplicationContext().getResources().getDisplayMetrics().density;
                            // Converts dp to pixels with rounding. For example, 64 dp at density
                            // 1.5 gives 96 + 0.5 = 96.5, which becomes 96 px.
                            int s = (int) (settings_menu_image_size * scale + 0.5f);

                            lp.gravity = Gravity.CENTER_VERTICAL;
                            lp.width = s;
                            lp.height = s;

                            holder.image.setLayoutParams(lp);

                        } catch (Exception je) {
                        }
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) convertView.getTag();
                    }
                    // A recycled view still carries the previous row's state, so visibility,
                    // background and colours are reset on every call.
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

                    // The default title colour is set first so that the active branch below can
                    // override it. Inactive rows must not keep an active colour from a recycled
                    // view.
                    if (Theme_Day == 1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }

                    // Both values stay 0 if parsing fails, and the row is then drawn as inactive
                    // with no icon set.
                    int String_data_id = 0;
                    int String_data_id_active = 0;

                    // the active flag is read only when the id could be parsed
                    try {
                        if (position <= map_setting_data_list.size()) {
                            String_data_id = Integer.parseInt(map_setting_id_list.get(position).toString());
                            try {
                                String_data_id_active = Integer.parseInt(map_setting_active_list.get(position).toString());
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (String_data_id_active == 1) {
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

                    // Ids 1 to 5 choose the icon. Only ids 1 to 3 have a toggle in the click
                    // handler.
                    if (String_data_id == 1) {
                        holder.image.setImageResource(R.drawable.image_map_setting_marker_codecar);
                    }


                    if (String_data_id == 2) {
                        holder.image.setImageResource(R.drawable.image_map_setting_marker_small);
                    }

                    if (String_data_id == 3) {
                        holder.image.setImageResource(R.drawable.image_map_setting_sota_coef);
                    }

                    if (String_data_id == 4) {
                        holder.image.setImageResource(R.drawable.image_map_setting_find_address);
                    }

                    if (String_data_id == 5) {
                        holder.image.setImageResource(R.drawable.image_map_setting_clear_route);
                    }


                    try {
                        if (position <= map_setting_data_list.size()) {
                            holder.title.setText(Html.fromHtml(my_text_start + map_setting_data_list.elementAt(position).toString() + my_text_end));
                        }
                    } catch (Exception e) {
                    }


                    return convertView;
                }
            };

            lv.setAdapter(list_adapter_map_setting);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                        long id) {

                    try {
                        // Each toggle flips its flag between 0 and 1 and saves it at once under a
                        // key equal to the field name. The X button therefore does not undo a
                        // change.
                        if (position != -1) {
                            if (position <= map_setting_id_list.size()) {

                                int String_data_id = Integer.parseInt(map_setting_id_list.get(position).toString());

                                // Any value other than 0 counts as on, so the next click turns it
                                // off.
                                if (String_data_id == 1) {
                                    if (map_marker_codecar == 0) {
                                        map_marker_codecar = 1;
                                        save_param_int("map_marker_codecar", map_marker_codecar);
                                    } else {
                                        map_marker_codecar = 0;
                                        save_param_int("map_marker_codecar", map_marker_codecar);
                                    }
                                    reload_map_setting();
                                    list_adapter_map_setting.notifyDataSetChanged();
                                }

                                if (String_data_id == 2) {
                                    if (map_marker_small == 0) {
                                        map_marker_small = 1;
                                        save_param_int("map_marker_small", map_marker_small);
                                    } else {
                                        map_marker_small = 0;
                                        save_param_int("map_marker_small", map_marker_small);
                                    }
                                    reload_map_setting();
                                    list_adapter_map_setting.notifyDataSetChanged();
                                }

                                if (String_data_id == 3) {
                                    if (map_sota_coef == 0) {
                                        map_sota_coef = 1;
                                        save_param_int("map_sota_coef", map_sota_coef);
                                    } else {
                                        map_sota_coef = 0;
                                        save_param_int("map_sota_coef", map_sota_coef);
                                    }
                                    reload_map_setting();
                                    list_adapter_map_setting.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                }
            });


            // Requests only the map layers whose flag is on, then closes the dialog whether or not
            // sending fails.
            dialog_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        if (map_sota_active) {
                            send_cmd("get_sota_view|13");
                        }
                        if (map_cars_active) {
                            send_cmd("get_cars_view|13");
                        }
                    } catch (Exception e) {
                    }

                    alertDialog.dismiss();
                }
            });

            dialog_button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    alertDialog.dismiss();

                }
            });

            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });

            // Clears the window background so only the background drawable chosen for the inflated
            // layout shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setView(convertView);
            alertDialog.show();

        } catch (Exception e) {
        }

    }

    //--------------------------СПИСОК ФИЛЬТРОВ (НАЧАЛО)------------------------
    public void reload_filters() {
        // Rebuilds the four parallel filter lists from scratch. If an exception occurs partway,
        // the lists stay partly filled, but the delete-button update below still runs.
        try {

            filters_id_list.clear();
            filters_active_list.clear();
            filters_name_list.clear();
            filters_type_list.clear();

            String home_name = "";
            String activ_add = "";
            String add_filter = "";
            String activ_yes = "";
            String activ_no = "";
            String home_off = "";
            String filter_on = "";


            // If my_lang is not 0, 1 or 2, every label stays empty and the rows show only names.
            if (my_lang == 0) {
                home_name = "\u0414\u043e\u043c\u043e\u0439";
                activ_yes = "<small><br>\u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d</small>";
                activ_add = "<br><small><font color='" + theme_sector_color + "'>\u0412\u043a\u043b\u044e\u0447\u0435\u043d\u043e</font></small>";
                activ_no = "<br><small>\u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d\u044b \u0441\u0435\u043a\u0442\u043e\u0440\u0430</small>";
                home_off = "<br><small>\u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d</small>";
                filter_on = "<small><br><font color='" + theme_sector_color + "'>\u0412\u043a\u043b\u044e\u0447\u0435\u043d\u043e</font></small>";
                add_filter = "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0444\u0438\u043b\u044c\u0442\u0440";
            }
            if (my_lang == 1) {
                home_name = "\u0414\u043e\u0434\u043e\u043c\u0443";
                activ_yes = "<small><br>\u0432\u0438\u043c\u043a\u043d\u0435\u043d\u043e</small>";
                activ_add = "<br><small><font color='" + theme_sector_color + "'>\u0423\u0432\u0456\u043c\u043a\u043d\u0435\u043d\u043e</font></small>";
                activ_no = "<br><small>\u043d\u0435 \u0432\u0438\u0431\u0440\u0430\u043d\u0456 \u0441\u0435\u043a\u0442\u043e\u0440\u0438</small>";
                home_off = "<br><small>\u0432\u0438\u043c\u043a\u043d\u0435\u043d\u043e</small>";
                filter_on = "<small><br><font color='" + theme_sector_color + "'>\u0423\u0432\u0456\u043c\u043a\u043d\u0435\u043d\u043e</font></small>";
                add_filter = "\u0414\u043e\u0434\u0430\u0442\u0438 \u0444\u0456\u043b\u044c\u0442\u0440";
            }
            if (my_lang == 2) {
                home_name = "Home";
                activ_yes = "<small><br>off</small>";
                activ_add = "<br><small><font color='" + theme_sector_color + "'>On</font></small>";
                activ_no = "<br><small>no sectors selected</small>";
                home_off = "<br><small>off</small>";
                filter_on = "<small><br><font color='" + theme_sector_color + "'>Active</font></small>";
                add_filter = "Add a filter";
            }

            // The home row is always first, with id and type "900" and active "0" even when home
            // is on. Its suffix reads on when home_active is 1, no sectors selected when
            // home_sector is empty, and off otherwise.
            if (home_active == 1) {
                filters_id_list.add("900");
                filters_active_list.add("0");
                filters_name_list.add(home_name + activ_add);
                filters_type_list.add("900");
            } else {
                if (home_sector.length() == 0) {
                    filters_id_list.add("900");
                    filters_active_list.add("0");
                    filters_name_list.add(home_name + activ_no);
                    filters_type_list.add("900");
                } else {
                    filters_id_list.add("900");
                    filters_active_list.add("0");
                    filters_name_list.add(home_name + home_off);
                    filters_type_list.add("900");
                }
            }

            // p_filters_active_list and p_filters_type_list must be at least as long as
            // p_filters_name_list. Otherwise get(i) throws and the list ends early, without the
            // add row. User filters take their index as the id, "0" to "n-1".
            for (int i = 0; i < p_filters_name_list.size(); i++) {
                filters_id_list.add(String.valueOf(i));
                // These active entries are Integer objects, while the fixed rows hold the Strings
                // "0" and "1". Readers of the list therefore see mixed element types.
                filters_active_list.add(p_filters_active_list.get(i));

                // Only the value 1 marks a filter as on. Every other value gets the off suffix.
                if (p_filters_active_list.get(i).intValue() == 1) {
                    filters_name_list.add(p_filters_name_list.get(i).toString() + filter_on);
                } else {
                    filters_name_list.add(p_filters_name_list.get(i).toString() + activ_yes);
                }

                filters_type_list.add(p_filters_type_list.get(i).toString());
            }

            // The add-filter row is always last, with id and type "200" and active "1".
            filters_id_list.add("200");
            filters_active_list.add("1");
            filters_name_list.add(add_filter);
            filters_type_list.add("200");

        } catch (Exception e) {
        }
        try {
            // The delete button is visible only when at least one user filter exists. The home and
            // add rows do not count.
            if (p_filters_name_list.size() > 0) {
                b_filter_delete.setVisibility(View.VISIBLE);
            } else {
                b_filter_delete.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
    //--------------------------СПИСОК ФИЛЬТРОВ (КОНЕЦ)------------------------

}
