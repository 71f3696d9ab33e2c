package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {

    //Полный список секторов и их выбор
    public static Vector filter_sector_data_list_all;
    public static Vector filter_sector_check_list_all;

    //Список секторов после поиска
    public static Vector filter_sector_data_list;
    public static Vector filter_sector_check_list;

    public static int home_active;
    public static String home_sector  = "";

    public static int my_menu_size;

    //Тема
    public static float theme_elevation;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_deactive_color;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_bottom;
    public static int theme_fon_color_center;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    public static int theme_text_hint_color_day;
    public static int theme_text_hint_color_night;

    public static int Theme_Day;
    public static int my_lang;
    /**
     * Wrapped around every label before Html.fromHtml, so together they must form valid HTML.
     */
    public static String my_text_start;
    public static String my_text_end;

    ImageView image;
    Button button;
    public static ArrayAdapter<String> list_adapter_filters;
    public static ArrayAdapter<String> list_adapter_filter_edit;
    public static ArrayAdapter<String> list_sector_adapter;

    /**
     * Selects what the picker edits: 0 edits home_sector, 1 edits new_filter_sector_from and 2
     * edits new_filter_sector_to.
     */
    public static int new_filter_sector_active;
    public static String new_filter_sector_from;
    public static String new_filter_sector_to;

    /**
     * Caches the views of one row_menu_layout row between recycles.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    /**
     * Builds and shows the sector picker for the mode in new_filter_sector_active. On OK it
     * rewrites one of home_sector, new_filter_sector_from or new_filter_sector_to from the checked
     * sectors. Any exception during setup is swallowed, and then no dialog appears.
     */
    public void show_filter_sector() {

        try {

            // The list opens unfiltered, because an empty search string is loaded.
            load_sectors_start();
            load_sectors("");

            AlertDialog.Builder dialog = new AlertDialog.Builder(Main.this);

            final AlertDialog alertDialog2 = dialog.create();
            LayoutInflater inflater2 = (LayoutInflater) getLayoutInflater();

            final View dialog_layout2 = inflater2.inflate(R.layout.sector_layout, null);
            // Theme_Day 1, 2 and 3 pick the day, centre and night styling. Other values leave the
            // layout defaults.
            if(Theme_Day == 1) {dialog_layout2.setBackgroundResource(R.drawable.test_day);}
            if(Theme_Day == 2) {dialog_layout2.setBackgroundResource(R.drawable.test_center);}
            if(Theme_Day == 3) {dialog_layout2.setBackgroundResource(R.drawable.test_night);}
            final Button button_yes = dialog_layout2.findViewById(R.id.button_yes);
            final Button button_no = dialog_layout2.findViewById(R.id.button_no);
            final Button button_off = dialog_layout2.findViewById(R.id.button_off);

            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);
            button_off.setBackgroundResource(theme_button_cancel_color);
            button_off.setTextColor(theme_button_cancel_text);

            final TableLayout find_table = dialog_layout2.findViewById(R.id.find_table);
            final EditText find_data = dialog_layout2.findViewById(R.id.find_data);
            final ImageView b_find_start = dialog_layout2.findViewById(R.id.b_find_start);
            final ImageView b_find_clear = dialog_layout2.findViewById(R.id.b_find_clear);
            final ListView list = dialog_layout2.findViewById(R.id.list);

            try {
                button_yes.setElevation(theme_elevation);
                // Removing the state list animator keeps the pressed-state animation from
                // overriding the elevation set just above.
                button_yes.setStateListAnimator(null);

                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) {}

            final TextView title = dialog_layout2.findViewById(R.id.title);

            if(Theme_Day == 1) {
                title.setTextColor(theme_text_color_day);
                b_find_start.setBackgroundResource(R.drawable.button_empty_day);
                b_find_start.setImageResource(R.drawable.image_find_day);
                b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
                b_find_clear.setImageResource(R.drawable.image_clear_day);
                find_data.setBackgroundResource(theme_button_bottom);
                find_data.setTextColor(theme_text_color_day);
                find_data.setHintTextColor(theme_text_hint_color_day);
            }

            if(Theme_Day == 2) {

                title.setTextColor(theme_text_color_day);
                b_find_start.setBackgroundResource(R.drawable.button_empty_day);
                b_find_start.setImageResource(R.drawable.image_find_day);
                b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
                b_find_clear.setImageResource(R.drawable.image_clear_day);
                find_data.setBackgroundResource(theme_button_bottom);
                find_data.setTextColor(theme_text_color_day);
                find_data.setHintTextColor(theme_text_hint_color_day);

            }

            if(Theme_Day == 3) {

                title.setTextColor(theme_text_color_night);
                b_find_start.setBackgroundResource(R.drawable.button_empty_night);
                b_find_start.setImageResource(R.drawable.image_find_night);
                b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
                b_find_clear.setImageResource(R.drawable.image_clear_night);
                find_data.setBackgroundResource(theme_button_bottom);
                find_data.setTextColor(theme_text_color_night);
                find_data.setHintTextColor(theme_text_hint_color_night);

            }

            try {
                b_find_clear.setVisibility(View.GONE);
                find_table.setVisibility(View.VISIBLE);
                find_table.requestFocus();
            } catch (Exception e) {}

            try {
                CloseKeyboard();
            } catch (Exception e) {}

            // Labels exist only for my_lang 0, 1 and 2. The title is set only for modes 0, 1 and
            // 2. Any other value leaves the layout's own text.
            if(my_lang == 0) {
                if (new_filter_sector_active == 0) {title.setText(Html.fromHtml(my_text_start + "Домой" + my_text_end));}
                if (new_filter_sector_active == 1) {title.setText(Html.fromHtml(my_text_start + "Сектор подачи" + my_text_end));}
                if (new_filter_sector_active == 2) {title.setText(Html.fromHtml(my_text_start + "Сектор назначения" + my_text_end));}
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
                find_data.setHint("Поиск");
                button_off.setText(Html.fromHtml(my_text_start + "Отключить все" + my_text_end));
            }

            if(my_lang == 1) {
                if (new_filter_sector_active == 0) {title.setText(Html.fromHtml(my_text_start + "Додому" + my_text_end));}
                if (new_filter_sector_active == 1) {title.setText(Html.fromHtml(my_text_start + "Сектор подачі" + my_text_end));}
                if (new_filter_sector_active == 2) {title.setText(Html.fromHtml(my_text_start + "Сектор призначення" + my_text_end));}
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
                find_data.setHint("Пошук");
                button_off.setText(Html.fromHtml(my_text_start + "Вимкнути всі" + my_text_end));
            }

            if(my_lang == 2) {
                if (new_filter_sector_active == 0) {title.setText(Html.fromHtml(my_text_start + "Home" + my_text_end));}
                if (new_filter_sector_active == 1) {title.setText(Html.fromHtml(my_text_start + "Sector from" + my_text_end));}
                if (new_filter_sector_active == 2) {title.setText(Html.fromHtml(my_text_start + "Sector where" + my_text_end));}
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
                find_data.setHint("Search");
                button_off.setText(Html.fromHtml(my_text_start + "Disable all" + my_text_end));
            }

            int sectors_count = get_sectors_count();

            // The label carries the count, for example "Disable all - 3". It is shown only when
            // the count is above zero.
            if(sectors_count > 0) {
                button_off.setVisibility(View.VISIBLE);
                if(my_lang == 0) {button_off.setText(Html.fromHtml(my_text_start+"Отключить все - "+String.valueOf(sectors_count)+my_text_end));}
                if(my_lang == 1) {button_off.setText(Html.fromHtml(my_text_start+"Вимкнути всі - "+String.valueOf(sectors_count)+my_text_end));}
                if(my_lang == 2) {button_off.setText(Html.fromHtml(my_text_start+"Disable all - "+String.valueOf(sectors_count)+my_text_end));}
            } else {
                button_off.setVisibility(View.GONE);
            }

            //Строка поиска
            find_data.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {
                        // Every keystroke reloads the filtered lists from the current text and
                        // redraws. The clear icon is visible only while there is text.
                        load_sectors(find_data.getText().toString());
                        list_sector_adapter.notifyDataSetChanged();

                        if(find_data.getText().length()>0) {
                            b_find_clear.setVisibility(View.VISIBLE);
                        } else {
                            b_find_clear.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {}

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void afterTextChanged(Editable s) {}
            });

            // Returning null accepts every edit unchanged. setFilters replaces any filters the
            // EditText already had, including a length limit from the layout.
            InputFilter filter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    return null;
                }
            };
            find_data.setFilters(new InputFilter[] { filter });

            //Без подсказок клавиатуры
            find_data.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            //Очистить строку
            b_find_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    try {
                        // Setting empty text fires the watcher, which reloads the full list and
                        // hides the clear icon.
                        find_data.setText("");
                        b_find_clear.setVisibility(View.GONE);
                        find_data.requestFocus();
                    } catch (Exception e) {}

                }
            });

            //Выключить все
            button_off.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    try {
                        // Clearing the search text first fires onTextChanged, which reloads the
                        // list for an empty search before load_sectors_clear runs.
                        find_data.setText("");
                        b_find_clear.setVisibility(View.GONE);
                        find_data.requestFocus();
                    } catch (Exception e) {}

                    try {
                        load_sectors_clear();
                    } catch (Exception e) {}

                    list_sector_adapter.notifyDataSetChanged();
                    button_off.setVisibility(View.GONE);

                }
            });

            if(Theme_Day == 1) {
                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239,239,239));
            }

            if(Theme_Day == 2) {
                list.setDivider(new ColorDrawable(theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(theme_fon_color_center);
            }

            if(Theme_Day == 3) {
                list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_night);
                list.setBackgroundColor(Color.rgb(30,30,30));
            }

            // ArrayAdapter reads the Vector passed here directly. notifyDataSetChanged after a
            // search only shows new rows if filter_sector_data_list is still this same Vector
            // object. A replacement Vector would leave the adapter showing the old one.
            list_sector_adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, filter_sector_data_list) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    ViewMenuHolder viewHolder;
                    View row = convertView;

                    if(row == null) {

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        viewHolder = new ViewMenuHolder();

                        viewHolder.rl = row.findViewById(R.id.rl);
                        viewHolder.title = row.findViewById(R.id.title);
                        viewHolder.image = row.findViewById(R.id.image);
                        viewHolder.image2 = row.findViewById(R.id.image2);

                        try {

                            // The icon side is 64, 48 or 32 dp for my_menu_size 0 (or any other
                            // value), 1 and 2. It is converted to pixels with rounding: 48 dp at
                            // density 2.0 gives 96.5, which becomes 96 px. This runs only when a
                            // row is inflated, so recycled rows keep their size.
                            int my_menu_size_temp = 64;
                            if (my_menu_size == 1) {my_menu_size_temp = 48;}
                            if (my_menu_size == 2) {my_menu_size_temp = 32;}
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                            int pixels = (int) (my_menu_size_temp * scale + 0.5f);
                            params.width = pixels;
                            params.height = pixels;
                            viewHolder.image.setLayoutParams(params);

                        } catch (Exception e) {}

                        // The holder is stored on the row so a recycled row skips the findViewById
                        // lookups.
                        row.setTag(viewHolder);

                    } else {

                        viewHolder = (ViewMenuHolder)row.getTag();

                    }

                    // Rows are recycled. Every view property set below must be reset on each bind,
                    // or a row keeps the look of the position it last showed.
                    viewHolder.image2.setVisibility(View.GONE);

                    if(Theme_Day == 1) {viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);}
                    if(Theme_Day == 2) {viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);}
                    if(Theme_Day == 3) {viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);}

                    // The normal title colour is set first so that an unselected row drops the
                    // active colour a recycled row may carry.
                    if(Theme_Day == 1) {viewHolder.title.setTextColor(theme_text_color_day);}
                    if(Theme_Day == 2) {viewHolder.title.setTextColor(theme_text_color_day);}
                    if(Theme_Day == 3) {viewHolder.title.setTextColor(theme_text_color_night);}

                    // Stays 0, shown as unselected, if the check value is missing or not an
                    // integer.
                    int tmp_selected = 0;
                    try {

                        if (position <= filter_sector_data_list.size()) {
                            tmp_selected = Integer.parseInt(filter_sector_check_list.get(position).toString());
                        }

                    } catch (Exception e) {}

                    if(tmp_selected == 1) {

                        viewHolder.image.setBackgroundResource(theme_button_active_color);
                        if(Theme_Day == 1) {viewHolder.title.setTextColor(theme_text_color_day_active);}
                        if(Theme_Day == 2) {viewHolder.title.setTextColor(theme_text_color_day_active);}
                        if(Theme_Day == 3) {viewHolder.title.setTextColor(theme_text_color_night_active);}

                    } else {

                        viewHolder.image.setBackgroundResource(theme_button_deactive_color);

                    }

                    if(tmp_selected == 1) {

                        viewHolder.image.setImageResource(R.drawable.image_menu_filter_check);

                    } else {

                        viewHolder.image.setImageResource(R.drawable.image_menu_filter_sector_new);

                    }

                    try {

                        if (position <= filter_sector_data_list.size()) {
                            viewHolder.title.setText(Html.fromHtml(my_text_start + filter_sector_data_list.elementAt(position).toString() + my_text_end));
                        }

                    } catch (Exception e) {}

                    return row;

                }

            };
            list.setAdapter(list_sector_adapter);

            //Выбор сектора
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        if (position != -1) {

                            if (position <= filter_sector_data_list.size()) {

                                int tmp_selected = Integer.parseInt(filter_sector_check_list.get(position).toString());
                                String tmp_sector = filter_sector_data_list.get(position).toString();

                                // Each tap flips the sector between 0 and 1.
                                if (tmp_selected == 1) {tmp_selected = 0;} else {tmp_selected = 1;}

                                for (int i = 0; i < filter_sector_data_list_all.size(); i++) {

                                    // indexOf == 0 together with equal length means an exact name
                                    // match. Only the first matching entry in the full list is
                                    // toggled, so a duplicate name further down keeps its old
                                    // check value.
                                    if (filter_sector_data_list_all.get(i).toString().indexOf(tmp_sector) == 0 && filter_sector_data_list_all.get(i).toString().length() == tmp_sector.length()) {

                                        filter_sector_check_list_all.set(i, tmp_selected);
                                        break;

                                    }

                                }

                                // The filtered and full check lists are parallel copies, and both
                                // must be set. The row is drawn from the filtered list, while OK
                                // reads only the full list.
                                filter_sector_check_list.set(position, tmp_selected);
                                list_sector_adapter.notifyDataSetChanged();

                                // The count and the visibility of the disable-all button are
                                // refreshed after every toggle. The button stays hidden at zero.
                                int sectors_count = get_sectors_count();

                                if(sectors_count > 0) {
                                    button_off.setVisibility(View.VISIBLE);
                                    if(my_lang == 0) {button_off.setText(Html.fromHtml(my_text_start+"Отключить все - "+String.valueOf(sectors_count)+my_text_end));}
                                    if(my_lang == 1) {button_off.setText(Html.fromHtml(my_text_start+"Вимкнути всі - "+String.valueOf(sectors_count)+my_text_end));}
                                    if(my_lang == 2) {button_off.setText(Html.fromHtml(my_text_start+"Disable all - "+String.valueOf(sectors_count)+my_text_end));}
                                } else {
                                    button_off.setVisibility(View.GONE);
                                }

                            }

                        }

                    } catch (Exception e) {}

                }

            });

            //Кнопка OK
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {


                    // The target string is emptied before rebuilding, so each OK replaces the
                    // previous selection instead of adding to it.
                    if(new_filter_sector_active == 0) {
                        home_sector = "";
                    }

                    if(new_filter_sector_active == 1) {
                        new_filter_sector_from = "";
                    }

                    if(new_filter_sector_active == 2) {
                        new_filter_sector_to = "";
                    }

                    // Each checked sector with a non-empty name is appended as "[name]" in
                    // full-list order. For example, sectors A and C checked gives "[A][C]", and
                    // nothing checked gives "". A check value counts as set when its text starts
                    // with "1". The click handler stores Integer 0 or 1.
                    for(int i=0; i<filter_sector_data_list_all.size(); i++) {

                        if (filter_sector_data_list_all.get(i).toString().length() > 0) {

                            if (new_filter_sector_active == 0 && filter_sector_check_list_all.get(i).toString().indexOf("1") == 0) {
                                home_sector += "[" + filter_sector_data_list_all.get(i).toString() + "]";
                            }

                            if (new_filter_sector_active == 1 && filter_sector_check_list_all.get(i).toString().indexOf("1") == 0) {
                                new_filter_sector_from += "[" + filter_sector_data_list_all.get(i).toString() + "]";
                            }

                            if (new_filter_sector_active == 2 && filter_sector_check_list_all.get(i).toString().indexOf("1") == 0) {
                                new_filter_sector_to += "[" + filter_sector_data_list_all.get(i).toString() + "]";
                            }

                        }

                    }

                    // Mode 0 refreshes the filters list, and modes 1 and 2 refresh the filter
                    // being edited. Both adapters must already exist, or OK fails before the
                    // dialog is dismissed.
                    if(new_filter_sector_active == 0) {

                        reload_filters();
                        list_adapter_filters.notifyDataSetChanged();

                        try {

                            // An empty home_sector means no sector was checked. If home was
                            // active, the server is told to turn it off.
                            if (home_sector.length() == 0 && home_active == 1) {
                                send_cmd("set_home_deactive");
                            }

                        } catch (Exception e) {}

                    } else {

                        reload_filter_edit();
                        list_adapter_filter_edit.notifyDataSetChanged();

                    }

                    alertDialog2.dismiss();

                }
            });

            //Кнопка Cancel
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    alertDialog2.dismiss();
                }
            });

            //Отключение кнопками навигации
            alertDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                // Cancelling leaves the three sector strings untouched. Toggles made in the list
                // are already stored in both check vectors and stay there.
                public void onCancel(DialogInterface dialog) {
                }
            });

            alertDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // A transparent window lets the themed layout background show without the default
            // dialog frame.
            alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // A touch outside cancels the dialog, with the same effect as back: the strings keep
            // their old value.
            alertDialog2.setCanceledOnTouchOutside(true);
            // The view is attached before show(). Everything above only configures views inside
            // the layout.
            alertDialog2.setView(dialog_layout2);
            alertDialog2.show();

        } catch (Exception e) {}

    }

}
