package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.Vector;

/**
 * Screen with two picker dialogs, one for the city and one for the car year. The chosen values
 * live in Main.my_reg_city and Main.my_reg_car_year. The static lists must be created before a
 * picker opens, because both pickers clear and refill them in place.
 */
public class Registration extends Activity {
    public static Vector city_list;
    public static ArrayAdapter<String> main_adapter = null;
    public static Vector car_year_list;
    /**
     * Caches a row's child views on the row through setTag, so a recycled row skips the
     * findViewById lookups.
     */
    public class ViewMenuHolder {
        TextView title;
        ImageView image, image2;
        RelativeLayout rl;
    }

    /**
     * Opens the city picker. A tap only changes Main.my_reg_city in memory. The value is saved
     * through save_param only when OK is pressed, so closing with X or by touching outside keeps
     * the tapped city in memory without saving it.
     */
    public void show_city_list() {
        try {
            // The list is cleared before the source is read. If reading or splitting throws, the
            // exception is swallowed and the dialog opens with an empty list.
            city_list.clear();
            // cities are stored as one string separated by "~~"
            String my_result = Main.get_xml(Main.reg_data_list_xml, "reg_city_list");
            // The backslash escapes the first tilde, so the separator is the two characters "~~".
            // For example, "A~~~~B~~" splits into "A", "" and "B", because split drops trailing
            // empty pieces. The next line skips the empty middle one.
            String[] cities = my_result.split("\\~~");
            for (int i = 0; i < cities.length; i++) {
                if (cities[i].length() > 0) city_list.add(cities[i]);
            }
        } catch (Exception e) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog ad = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        final View diag_view = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout rl_bg = (RelativeLayout) diag_view.findViewById(R.id.diag_form);
        // Only theme values 1, 2 and 3 are styled. Any other value keeps the layout's default
        // background.
        if (Main.Theme_Day == 1) rl_bg.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl_bg.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl_bg.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_yes = (Button) diag_view.findViewById(R.id.button_yes);
        final Button button1 = (Button) diag_view.findViewById(R.id.button_no);
        // The search controls from the shared params_layout are not used by this picker, so they
        // are hidden.
        final ImageView find_bt = (ImageView) diag_view.findViewById(R.id.button_find); find_bt.setVisibility(View.GONE);
        final ImageView back_bt = (ImageView) diag_view.findViewById(R.id.button_back); back_bt.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)diag_view.findViewById(R.id.find_table);
        final ImageView find_start = (ImageView) diag_view.findViewById(R.id.b_find_start);
        final ImageView find_clear = (ImageView) diag_view.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText) diag_view.findViewById(R.id.find_text);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        button1.setBackgroundResource(Main.theme_button_cancel_color);
        button1.setTextColor(Main.theme_button_cancel_text);
        // Any exception here is swallowed and only leaves the buttons with their default elevation
        // and press animation.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            button1.setElevation(Main.theme_elevation);
            button1.setStateListAnimator(null);
        } catch(Exception e) {}

        final TextView title = (TextView) diag_view.findViewById(R.id.title);
        final ListView final_list_models = (ListView) diag_view.findViewById(R.id.list);
        find_table.setVisibility(View.GONE);
        find_clear.setVisibility(View.GONE);

        // Only language values 0, 1 and 2 set the texts. Any other value keeps the layout's own
        // title and button labels.
        if (Main.my_lang == 0) {
            title.setText("Выберите город");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 1) {
            title.setText("Виберіть місто");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 2) {
            title.setText("Select city");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }

        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_day);
            final_list_models.setBackgroundColor(Main.theme_fon_color_day);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_center);
            final_list_models.setBackgroundColor(Main.theme_fon_color_center);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_night);
            final_list_models.setBackgroundColor(Main.theme_fon_color_night);
            find_bt.setBackgroundResource(R.drawable.button_empty_night);
            find_bt.setImageResource(R.drawable.image_find_night);
            back_bt.setBackgroundResource(R.drawable.button_empty_night);
            back_bt.setImageResource(R.drawable.image_back2_night);
            find_start.setBackgroundResource(R.drawable.button_empty_night);
            find_start.setImageResource(R.drawable.image_find_night);
            find_clear.setBackgroundResource(R.drawable.button_empty_night);
            find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // The adapter is backed by the static city_list itself, so refilling that list changes
        // what this dialog shows.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, city_list) {
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewMenuHolder holder = null;
                if (convertView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    // Passing parent with attachToRoot false applies the row's layout params
                    // without adding the row to the list twice.
                    convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) convertView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                // Recycled rows keep the previous position's state, so every visual property is
                // reset on each call.
                holder.image.setBackgroundResource(0);

                if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day == 2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                if (Main.Theme_Day == 1) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day == 2) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day == 3) holder.image.setImageResource(R.drawable.reg_city_select_night);

                String val = "";
                try {
                    // If the position is out of range, the exception is swallowed and the row
                    // shows an empty title.
                    val = city_list.get(position).toString();
                } catch (Exception je) {
                }

                // check mark on the currently chosen city
                if (Main.my_reg_city.length() == 0) {
                    // Every branch sets the visibility of image2. Otherwise a recycled row could
                    // keep a stale check mark.
                    holder.image2.setVisibility(View.GONE);
                }
                else {
                    // This test matches when the stored city starts with val, not only when the
                    // two are equal. Because of that, a city whose name is a prefix of the chosen
                    // one is also marked.
                    if (Main.my_reg_city.indexOf(val) == 0) {
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                }

                if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);

                try {
                    holder.title.setText(val);
                } catch (Exception je) {
                }
                return convertView;
            }
        };

        final_list_models.setAdapter(adapter);
        final_list_models.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                // Only a real position is used. The chosen value is stored, and
                // notifyDataSetChanged redraws the rows so the check mark moves to the tapped row.
                if (position != -1) {
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        Main.my_reg_city = city_list.get(position).toString();
                        adapter.notifyDataSetChanged();
                    } catch (Exception w2e) {
                    }
                }
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Main.save_param("my_reg_city", Main.my_reg_city);
                    // The value is saved first, and then the screen is reloaded and redrawn so the
                    // main list shows it. main_adapter starts as null; if it is still null, the
                    // exception is swallowed here.
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }
                catch (Exception ee) {
                }
                // This call stays outside the try so the dialog closes even when saving or
                // refreshing throws.
                ad.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ad.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface di) {
            }
        });
        // A transparent window background leaves only the themed diag_form background visible.
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ad.setCanceledOnTouchOutside(true);
        // The view is attached to the already created dialog. This must happen before show() to
        // take effect.
        ad.setView(diag_view);
        ad.show();
    }

    /**
     * Opens the car year picker. It follows the same rules as the city picker: a tap changes
     * Main.my_reg_car_year in memory, and only OK saves it.
     */
    public void show_car_year() {
        try {
            car_year_list.clear();
            // Fills the list newest first, from 2025 down to 1990 inclusive, which gives 36
            // entries. The index equals 2025 minus the year, so 2010 sits at index 15. A stored
            // year outside this range gets no check mark and no scroll.
            for (int i=2025;i>=1990;i--) car_year_list.add(String.valueOf(i));
        } catch (Exception e) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog ad = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        final View diag_view = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout rl_bg = (RelativeLayout) diag_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) rl_bg.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl_bg.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl_bg.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_yes = (Button) diag_view.findViewById(R.id.button_yes);
        final Button button1 = (Button) diag_view.findViewById(R.id.button_no);
        final ImageView find_bt = (ImageView) diag_view.findViewById(R.id.button_find); find_bt.setVisibility(View.GONE);
        final ImageView back_bt = (ImageView) diag_view.findViewById(R.id.button_back); back_bt.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)diag_view.findViewById(R.id.find_table);
        final ImageView find_start = (ImageView) diag_view.findViewById(R.id.b_find_start);
        final ImageView find_clear = (ImageView) diag_view.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText) diag_view.findViewById(R.id.find_text);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        button1.setBackgroundResource(Main.theme_button_cancel_color);
        button1.setTextColor(Main.theme_button_cancel_text);
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            button1.setElevation(Main.theme_elevation);
            button1.setStateListAnimator(null);
        } catch(Exception e) {}

        final TextView title = (TextView) diag_view.findViewById(R.id.title);
        final ListView final_list_models = (ListView) diag_view.findViewById(R.id.list);
        find_table.setVisibility(View.GONE);
        find_clear.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            title.setText("Выберите год");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 1) {
            title.setText("Виберіть рік");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 2) {
            title.setText("Select car year");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }

        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_day);
            final_list_models.setBackgroundColor(Main.theme_fon_color_day);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_center);
            final_list_models.setBackgroundColor(Main.theme_fon_color_center);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_night);
            final_list_models.setBackgroundColor(Main.theme_fon_color_night);
            find_bt.setBackgroundResource(R.drawable.button_empty_night);
            find_bt.setImageResource(R.drawable.image_find_night);
            back_bt.setBackgroundResource(R.drawable.button_empty_night);
            back_bt.setImageResource(R.drawable.image_back2_night);
            find_start.setBackgroundResource(R.drawable.button_empty_night);
            find_start.setImageResource(R.drawable.image_find_night);
            find_clear.setBackgroundResource(R.drawable.button_empty_night);
            find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // The adapter is backed by the static car_year_list, which is refilled each time this
        // picker opens.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_year_list) {
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewMenuHolder holder = null;
                if (convertView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) convertView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                holder.image.setBackgroundResource(0);

                if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day == 2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                if (Main.Theme_Day == 1) holder.image.setImageResource(R.drawable.reg_year_select_day);
                if (Main.Theme_Day == 2) holder.image.setImageResource(R.drawable.reg_year_select_day);
                if (Main.Theme_Day == 3) holder.image.setImageResource(R.drawable.reg_year_select_night);

                String val = "";
                try {
                    val = car_year_list.get(position).toString();
                } catch (Exception je) {
                }

                // check mark on the currently chosen year
                if (Main.my_reg_car_year.length() == 0) {
                    holder.image2.setVisibility(View.GONE);
                }
                else {
                    // This is the same prefix test as in the city picker. Every listed year has
                    // four digits, so in practice a match here means equality.
                    if (Main.my_reg_car_year.indexOf(val) == 0) {
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                }

                if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);

                try {
                    holder.title.setText(val);
                } catch (Exception je) {
                }
                return convertView;
            }
        };

        final_list_models.setAdapter(adapter);
        final_list_models.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                if (position != -1) {
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        Main.my_reg_car_year = car_year_list.get(position).toString();
                        adapter.notifyDataSetChanged();
                    } catch (Exception w2e) {
                    }
                }
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Main.save_param("my_reg_car_year", Main.my_reg_car_year);
                    // The year is saved before load_data and the redraw, so the reload sees the
                    // new value.
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }
                catch (Exception ee) {
                }
                // This call stays outside the try so the dialog closes even if saving or
                // refreshing fails.
                ad.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ad.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface di) {
            }
        });
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ad.setCanceledOnTouchOutside(true);
        ad.setView(diag_view);
        ad.show();

        // scroll the list to the already chosen year
        try {
            // Scrolling happens after show() so the list is attached when setSelection runs. The
            // 2025 default is never used, because setSelection is called only when a year is
            // stored.
            int yr = 2025;
            if (Main.my_reg_car_year.length() > 0) {
                // The search starts at -1 so that a stored year not in the list leaves the scroll
                // position unchanged.
                yr = -1;
                for (int i=0;i<car_year_list.size();i++) {
                    String val = car_year_list.get(i).toString();
                    // The loop takes the first year that the stored value starts with and stops
                    // there.
                    if (Main.my_reg_car_year.indexOf(val) == 0) {
                        yr = i;
                        break;
                    }
                }
                if (yr != -1) final_list_models.setSelection( yr);
            }
        } catch (Exception e4) {}
    }

}
