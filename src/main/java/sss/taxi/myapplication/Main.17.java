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
 * Activity that also serves as a Google Maps ready callback. Theme colours, language and shared
 * widgets live in static fields so dialogs and adapters can read and repaint them without holding
 * a reference to this instance.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static int theme_fon_color_center;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night_active;
    public static int theme_button_left_color;
    public static int theme_button_center_color;
    public static int theme_button_right_color;
    public static int theme_button_left_red_color;
    public static int theme_button_center_red_color;
    public static int theme_button_right_red_color;
    public static String theme_sector_color;
    public static int theme_button_delete_color;

    public static Vector lock_zakaz_list;
    public static Vector theme_color_data_list;
    public static Vector theme_color_id_list;
    ImageView  image;
    public static int my_zakaz_view_min;
    public static ArrayAdapter<String> main_menu_setting_adapter;
    public static int Theme_Day;
    public static float theme_elevation;
    public static int my_lang;
    public static String my_text_start, my_text_end;
    public static int new_zakaz_top;

    //data
    public static int balance_now;
    public static String balance_info_now;
    public static boolean car_status_free;

    public static ImageView action_menu_image;
    public static ImageView map_cars_image;
    public static ImageView map_sota_image;
    public static ImageView map_zakaz_image;
    public static ImageView zakaz_free_image;
    public static ImageView zakaz_pred_image;
    public static ImageView zakaz_lock_image;

    public static ImageView b_sort;
    public static ImageView b_filter;
    public static ImageView b_status;
    public static TextView b_balance;
    public static TextView b_time;
    public static Button b_zakaz_reload;

    public static Vector theme_zakaz_data_list;
    public static Vector theme_zakaz_id_list;
    public static int my_menu_back  = 1;

    public static int my_theme;
    public static int my_menu_size;


    /**
     * Caches one menu row's child views. It is stored as the row's tag so recycled rows skip
     * findViewById.
     */
    public class ViewMenuHolder {
        TextView title;
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
    }

    /**
     * Shows a dialog listing themes 1 to 9 with localized names. Tapping a row saves and applies
     * that theme at once and repaints the shared buttons. OK and X only close the dialog. Any
     * exception aborts silently, and then no dialog appears.
     */
    public void show_theme_color(){
        try {
            // Both lists are cleared and refilled in step, so the id and the label of a row share
            // one index. The adapter reads labels and the click handler reads ids by the same
            // position. A my_lang value other than 0, 1 or 2 leaves both lists empty and the
            // dialog shows no rows.
            theme_color_id_list.clear();            theme_color_data_list.clear();
            if (my_lang == 0)
            {
                theme_color_id_list.add("1");            theme_color_data_list.add("Тема 1");
                theme_color_id_list.add("2");            theme_color_data_list.add("Тема 2");
                theme_color_id_list.add("3");            theme_color_data_list.add("Тема 3");
                theme_color_id_list.add("4");            theme_color_data_list.add("Тема 4");
                theme_color_id_list.add("5");            theme_color_data_list.add("Тема 5");
                theme_color_id_list.add("6");            theme_color_data_list.add("Тема 6");
                theme_color_id_list.add("7");            theme_color_data_list.add("Тема 7");
                theme_color_id_list.add("8");            theme_color_data_list.add("Тема 8");
                theme_color_id_list.add("9");            theme_color_data_list.add("Тема 9");
            }
            if (my_lang == 1)
            {
                theme_color_id_list.add("1");            theme_color_data_list.add("Тема 1");
                theme_color_id_list.add("2");            theme_color_data_list.add("Тема 2");
                theme_color_id_list.add("3");            theme_color_data_list.add("Тема 3");
                theme_color_id_list.add("4");            theme_color_data_list.add("Тема 4");
                theme_color_id_list.add("5");            theme_color_data_list.add("Тема 5");
                theme_color_id_list.add("6");            theme_color_data_list.add("Тема 6");
                theme_color_id_list.add("7");            theme_color_data_list.add("Тема 7");
                theme_color_id_list.add("8");            theme_color_data_list.add("Тема 8");
                theme_color_id_list.add("9");            theme_color_data_list.add("Тема 9");
            }
            if (my_lang == 2)
            {
                theme_color_id_list.add("1");            theme_color_data_list.add("Theme 1");
                theme_color_id_list.add("2");            theme_color_data_list.add("Theme 2");
                theme_color_id_list.add("3");            theme_color_data_list.add("Theme 3");
                theme_color_id_list.add("4");            theme_color_data_list.add("Theme 4");
                theme_color_id_list.add("5");            theme_color_data_list.add("Theme 5");
                theme_color_id_list.add("6");            theme_color_data_list.add("Theme 6");
                theme_color_id_list.add("7");            theme_color_data_list.add("Theme 7");
                theme_color_id_list.add("8");            theme_color_data_list.add("Theme 8");
                theme_color_id_list.add("9");            theme_color_data_list.add("Theme 9");
            }

            // The dialog is created, not shown. Its custom view is attached just before show().
            final AlertDialog builder = new AlertDialog.Builder(Main.this).create();
            View view = getLayoutInflater().inflate(R.layout.lang_layout, null);
            // Theme_Day 1, 2 and 3 select the day, center and night styles. Any other value leaves
            // the layout's own background.
            if (Theme_Day == 1) {    view.setBackgroundResource(R.drawable.test_day);  }
            if (Theme_Day == 2) {    view.setBackgroundResource(R.drawable.test_center);  }
            if (Theme_Day == 3) {    view.setBackgroundResource(R.drawable.test_night); }

            //theme
            Button button_yes = (Button) view.findViewById(R.id.button_yes);            Button button1 = (Button) view.findViewById(R.id.button_no);
            button_yes.setBackgroundResource( theme_button_active_color);            button_yes.setTextColor( theme_button_active_text);
            button1.setBackgroundResource( theme_button_cancel_color);            button1.setTextColor( theme_button_cancel_text);
            // setElevation and setStateListAnimator need API 21. They are wrapped so a failure
            // leaves the buttons styled but flat instead of aborting the dialog. Clearing the
            // state list animator stops the default press animation from overriding the elevation.
            try {
                button_yes.setElevation( theme_elevation); button_yes.setStateListAnimator(null);
                button1.setElevation( theme_elevation); button1.setStateListAnimator(null);
            } catch (Exception e) { }

            TextView title1 = (TextView) view.findViewById(R.id.title);
            if (Theme_Day == 1) {    title1.setTextColor( theme_text_color_day);  }
            if (Theme_Day == 2) {    title1.setTextColor( theme_text_color_day);  }
            if (Theme_Day == 3) {    title1.setTextColor( theme_text_color_night); }

            final ListView list1 = (ListView) view.findViewById(R.id.list);
            // Titles are wrapped in my_text_start and my_text_end and parsed as HTML, so both must
            // be HTML fragments and not plain text.
            if (my_lang == 0) { title1.setText(Html.fromHtml( my_text_start + "Оформление" + my_text_end));  button_yes.setText(Html.fromHtml( my_text_start + "OK" + my_text_end)); button1.setText(Html.fromHtml( my_text_start+  "X" + my_text_end));}
            if (my_lang == 1) { title1.setText(Html.fromHtml( my_text_start + "Оформлення" + my_text_end));   button_yes.setText(Html.fromHtml( my_text_start+  "OK" + my_text_end)); button1.setText(Html.fromHtml( my_text_start+  "X" + my_text_end));}
            if (my_lang == 2) { title1.setText(Html.fromHtml( my_text_start+  "Theme" + my_text_end));   button_yes.setText(Html.fromHtml( my_text_start+  "OK" + my_text_end)); button1.setText(Html.fromHtml(my_text_start+   "X" + my_text_end));}
            // Divider height 0 hides the divider, so its colour has no visible effect here.
            if (Theme_Day == 1) {  list1.setDivider(new ColorDrawable(Color.rgb(50,50,50))); list1.setDividerHeight(0); list1.setSelector(R.drawable.list_zakaz_style_day);  list1.setBackgroundColor(Color.rgb(239,239,239));  }
            if (Theme_Day == 2) {  list1.setDivider(new ColorDrawable(theme_fon_color_center)); list1.setDividerHeight(0); list1.setSelector(R.drawable.list_zakaz_style_center);  list1.setBackgroundColor(theme_fon_color_center); }
            if (Theme_Day == 3) {  list1.setDivider(new ColorDrawable(Color.rgb(78,78,78))); list1.setDividerHeight(0); list1.setSelector(R.drawable.list_zakaz_style_night);  list1.setBackgroundColor(Color.rgb(30,30,30));  }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, theme_color_data_list) {

                public View getView(final int position, View rowView, ViewGroup parent) {
                    ViewMenuHolder holder = null;
                    // A row is inflated only when the ListView has no recycled view to hand back.
                    // Otherwise its cached holder is reused.
                    if (rowView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                        holder.title = (TextView) rowView.findViewById(R.id.title);
                        holder.image = (ImageView) rowView.findViewById(R.id.image);
                        holder.image2 = (ImageView) rowView.findViewById(R.id.image2);

                        //size
                        try {
                            // Icon size in dp is 64 by default, 48 for my_menu_size 1 and 32 for
                            // 2. At density 2.0, 48 dp gives 48 * 2.0 + 0.5 = 96.5, truncated to
                            // 96 px. The 0.5 makes the cast round to nearest.
                            int my_menu_small = 64;
                            if (my_menu_size == 1) {
                                my_menu_small = 48;
                            }
                            if (my_menu_size == 2) {
                                my_menu_small = 32;
                            }
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.FILL_PARENT,
                                    LinearLayout.LayoutParams.FILL_PARENT);
                            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                            int width = (int) (my_menu_small * scale + 0.5f);
                            lp.gravity = Gravity.CENTER_VERTICAL;
                            lp.width = width;
                            lp.height = width;
                            holder.image.setLayoutParams(lp);
                        } catch (Exception e) {
                        }


                        rowView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) rowView.getTag();
                    }
                    // Recycled rows may still show another row's check mark, so it is hidden first
                    // and turned back on only for the current theme.
                    holder.image2.setVisibility(View.GONE);
                    if (Theme_Day == 1) {    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);  }
                    if (Theme_Day == 2) {    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);  }
                    if (Theme_Day == 3) {    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night); }
                    if (Theme_Day == 1) {    holder.title.setTextColor( theme_text_color_day);  }
                    if (Theme_Day == 2) {    holder.title.setTextColor( theme_text_color_day);  }
                    if (Theme_Day == 3) {    holder.title.setTextColor( theme_text_color_night); }


                    // i stays 0 if the id is missing or not numeric. 0 matches none of the colour
                    // swatches below.
                    int i = 0;
                    try {  if (position <=  theme_color_id_list.size() ){ i = Integer.parseInt( theme_color_id_list.get(position).toString());}  } catch (Exception e){  }
                    if (i == 1) {   holder.image.setBackgroundResource(R.drawable.button_color_regsat);  }
                    if (i == 2) {   holder.image.setBackgroundResource(R.drawable.button_color_blue);   }
                    if (i == 3) {   holder.image.setBackgroundResource(R.drawable.button_color_green);  }
                    if (i == 4) {   holder.image.setBackgroundResource(R.drawable.button_color_black);  }
                    if (i == 5) {   holder.image.setBackgroundResource(R.drawable.button_color_aqua);   }
                    if (i == 6) {   holder.image.setBackgroundResource(R.drawable.button_color_navy);       }
                    if (i == 7) {   holder.image.setBackgroundResource(R.drawable.button_color_fiolet);   }
                    if (i == 8) {   holder.image.setBackgroundResource(R.drawable.button_color_salmon);   }
                    if (i == 9) {   holder.image.setBackgroundResource(R.drawable.button_color_coral);   }

                    // The current theme gets the overlay image and a visible check badge. Other
                    // rows clear the image with resource 0 because a recycled row may have been
                    // the selected one.
                    if (my_theme == i) {
                        holder.image.setImageResource(R.drawable.image_menu_theme2);
                        holder.image2.setBackgroundResource(theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image.setImageResource(0);
                        holder.image2.setVisibility(View.GONE);
                    }

                    if (my_theme == i) {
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
                        if (Theme_Day == 1) {
                            holder.title.setTextColor(theme_text_color_day);
                        }
                        if (Theme_Day == 2) {
                            holder.title.setTextColor(theme_text_color_day);
                        }
                        if (Theme_Day == 3) {
                            holder.title.setTextColor(theme_text_color_night);
                        }
                    }
                    // Labels go through the same HTML wrapping as the title.
                    try {  if (position <=  theme_color_data_list.size() ) holder.title.setText(Html.fromHtml(my_text_start + theme_color_data_list.elementAt(position).toString() + my_text_end));  }
                    catch (Exception e){ }
                    return rowView;
                }
            };
            list1.setAdapter(adapter);
            // Applying happens on tap, not on OK. Every static widget that shows theme colours is
            // repainted here because none of them refresh by themselves. The repaint reads the
            // theme_* fields after save_my_theme_color and the load_* calls.
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(position != -1) {
                        try {
                            if (position <=  theme_color_id_list.size()) {
                                my_theme = Integer.parseInt( theme_color_id_list.get(position).toString());

                                save_my_theme_color(my_theme);
                                load_theme();

                                load_theme_map();
                                load_theme_main();

                                //theme
                                button_yes.setBackgroundResource( theme_button_active_color);                                button_yes.setTextColor(theme_button_active_text);

                                // Redraws the settings menu rows with the new colours.
                                main_menu_setting_adapter.notifyDataSetChanged();


                                Main.b_sort.setBackgroundResource( theme_button_active_color);
                                Main.b_filter.setBackgroundResource( theme_button_active_color);
                                Main.action_menu_image.setBackgroundResource( theme_button_active_color);
                                Main.map_cars_image.setBackgroundResource( theme_button_active_color);
                                Main.map_sota_image.setBackgroundResource( theme_button_active_color);
                                Main.map_zakaz_image.setBackgroundResource( theme_button_active_color);

                                Main.zakaz_free_image.setBackgroundResource( theme_button_active_color);
                                Main.zakaz_pred_image.setBackgroundResource( theme_button_active_color);
                                // A non-empty lock list keeps the lock icon in the delete colour.
                                // If lock_zakaz_list is null, the exception is swallowed and the
                                // icon keeps its previous background.
                                try {
                                    if (lock_zakaz_list.size() != 0) {
                                        Main.zakaz_lock_image.setBackgroundResource( theme_button_delete_color);
                                    } else {
                                        Main.zakaz_lock_image.setBackgroundResource( theme_button_active_color);
                                    }
                                } catch (Exception e) { }

                                // The free and busy states use different left, center and right
                                // colour sets and a different car icon.
                                if ( car_status_free )  {
                                    b_balance.setBackgroundResource( theme_button_left_color);
                                    b_status.setBackgroundResource( theme_button_center_color);
                                    b_time.setBackgroundResource( theme_button_right_color);
                                    b_status.setImageResource(R.drawable.image_car_plus);
                                } else {
                                    b_balance.setBackgroundResource( theme_button_left_red_color);
                                    b_status.setBackgroundResource( theme_button_center_red_color);
                                    b_time.setBackgroundResource( theme_button_right_red_color);
                                    b_status.setImageResource(R.drawable.image_car_minus6);
                                }

                                //check balance
                                try {
                                    // Balance overrides the left button: 0 or below is always red,
                                    // even when the car is free. An empty, null or non-numeric
                                    // balance_info_now leaves the colour chosen just above. For
                                    // example, "-15" parses to -15 and turns the button red.
                                    if (balance_info_now.length() > 0) {
                                        balance_now = Integer.parseInt(balance_info_now);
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
                                } catch (Exception e) { }

                                b_zakaz_reload.setBackgroundResource( theme_button_active_color);      b_zakaz_reload.setTextColor(theme_button_active_text);


                            }
                        } catch (Exception e) { }

                        // Kept outside the apply block so the check mark moves to the tapped row
                        // even when part of the repaint threw.
                        try {
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) { }

                    }
                }
            });



            // The theme is already applied on tap, so OK and X both just close the dialog and
            // neither reverts anything.
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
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
            // A transparent window background lets the view's own drawable, with its shape, show
            // without the default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // transparent
            // Tapping outside cancels the dialog. The theme tapped so far stays applied.
            builder.setCanceledOnTouchOutside(true);
            builder.setView(view);
            builder.show();
        } catch (Exception e) {    } // try
    }// function


    /**
     * Builds the order-list view options. Ids 1 and 2 are the two layout types. Ids 100 and 101
     * are on/off toggles whose labels end with the current state. It only fills the lists and
     * shows nothing.
     */
    public void load_theme_zakaz() {
        try {
            String net_info_sound = "";
            String active_row = "";
            String no_active_row = "";

            if (my_lang == 0) {
                // theme_sector_color is placed inside a font color attribute, so it must be a
                // colour string that Html.fromHtml accepts. An unknown my_lang leaves both
                // suffixes empty.
                active_row = "<small><br><font color='" + theme_sector_color + "'>Включено</font></small>";
                no_active_row = "<small><br>выключен</small>";
            }
            if (my_lang == 1) {
                active_row = "<small><br><font color='" + theme_sector_color + "'>Увімкнено</font></small>";
                no_active_row = "<small><br>вимкнено</small>";
            }
            if (my_lang == 2) {
                active_row = "<small><br><font color='" + theme_sector_color + "'>On</font></small>";
                no_active_row = "<small><br>off</small>";
            }
            // Only the value 1 counts as on. Any other value shows the off suffix.
            if (my_zakaz_view_min == 1) {  net_info_sound = active_row;         } else { net_info_sound = no_active_row;} //show min(new order)

            String top_info;
            if (new_zakaz_top == 1) {  top_info = active_row;         } else { top_info = no_active_row;} //show top(new order)

            // The lists are cleared and refilled together so index positions keep pairing ids with
            // labels. An unknown my_lang leaves both empty.
            theme_zakaz_id_list.clear();
            theme_zakaz_data_list.clear();
            if (my_lang == 0) {
                theme_zakaz_id_list.add("1");                theme_zakaz_data_list.add("Тип 1");
                theme_zakaz_id_list.add("2");                theme_zakaz_data_list.add("Тип 2");
                theme_zakaz_id_list.add("100");                theme_zakaz_data_list.add("<small>Минимальный вид эфира</small>" + net_info_sound);
                theme_zakaz_id_list.add("101");                theme_zakaz_data_list.add("<small>Новые заказы сверху</small>" + top_info);

            }
            if (my_lang == 1) {
                theme_zakaz_id_list.add("1");                theme_zakaz_data_list.add("Тип 1");
                theme_zakaz_id_list.add("2");                theme_zakaz_data_list.add("Тип 2");
                theme_zakaz_id_list.add("100");                theme_zakaz_data_list.add("<small>Мінімальний вид ефіру</small>" + net_info_sound);
                theme_zakaz_id_list.add("101");                theme_zakaz_data_list.add("<small>Нові замовлення зверху</small>" + top_info);

            }
            if (my_lang == 2) {
                theme_zakaz_id_list.add("1");                theme_zakaz_data_list.add("Type 1");
                theme_zakaz_id_list.add("2");                theme_zakaz_data_list.add("Type 2");
                theme_zakaz_id_list.add("100");                theme_zakaz_data_list.add("<small>Minimum type of order</small>" + net_info_sound);
                theme_zakaz_id_list.add("101");                theme_zakaz_data_list.add("<small>New orders from above</small>" + top_info);

            }
        } catch (Exception e) {    } // try
    }// function


} // Main class
