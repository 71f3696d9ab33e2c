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

public class Registration extends Activity {
    /**
     * Parameter names shown in the dialog, in display order.
     */
    public static Vector car_params_name_list;
    /**
     * One "0" or "1" flag per entry of car_params_name_list, at the same position.
     */
    public static Vector car_params_check_list;
    /**
     * Refreshed after OK saves a new selection, so it must be set before the dialog is used.
     */
    public static ArrayAdapter<String> main_adapter;
    /**
     * One image code string per entry of car_params_name_list, at the same position.
     */
    public static Vector car_params_image_list;

    /**
     * Caches the child views of one row so a recycled row skips the findViewById lookups.
     */
    public class ViewMenuHolder {
        TextView title;
        RelativeLayout rl;
        ImageView image2;
        ImageView image;
    }

    /**
     * Shows a dialog listing the parameters of the section named param_type in
     * Main.reg_data_list_xml, each with an icon and a tick. Entries already in
     * Main.my_reg_car_param start ticked. OK saves the ticked names to Main.my_reg_car_param and
     * refreshes main_adapter, while cancel or a tap outside closes without saving.
     */
    public void show_car_param(String param_type) {
        // The three lists are parallel and static. They are cleared before each refill so that
        // stale entries from a previous call cannot shift the positions.
        car_params_name_list.clear();
        car_params_image_list.clear();
        car_params_check_list.clear();
        try {
            Main.get_xml(Main.reg_data_list_xml, "reg_params_list");
            String value22 = Main.get_xml(Main.reg_data_list_xml, param_type);
            // p_name and p_image are read from the param_type section as lists separated by "~~".
            String params_name = Main.get_xml(value22, "p_name");
            String params_image = Main.get_xml(value22, "p_image");
            // The "\\~~" pattern splits on a pair of tildes, and split drops trailing empty
            // strings. For example, "A~~B~~" gives ["A", "B"], while "A~~~~B" gives ["A", "",
            // "B"].
            String[] arr1 = params_name.split("\\~~");
            // arr2 is read with the same index as arr1, so p_image must list one image code per
            // name in the same order. Entry i of each array describes the same parameter.
            String[] arr2 = params_image.split("\\~~");
            for (int i = 0; i < arr1.length; ++i) {
                // An empty name is skipped together with its image code, so the three lists stay
                // aligned by position.
                if (arr1[i].length() > 0) {
                    car_params_name_list.add(arr1[i]);
                    car_params_image_list.add(arr2[i]);
                    // Main.my_reg_car_param holds the selected names joined with ", " by the OK
                    // handler. Any occurrence of this name inside that string marks it as checked.
                    if (Main.my_reg_car_param.indexOf(arr1[i]) != -1) {
                        car_params_check_list.add("1");
                    } else
                        car_params_check_list.add("0");
                }
            }
        } catch (Exception localException1) {
        }


        // This holds the AlertDialog itself, not a Builder. It is final so the button listeners
        // can dismiss it.
        final AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout lls = (RelativeLayout) dialoglayout.findViewById(R.id.diag_form);
        // The dialog background follows Theme_Day. Any value other than 1, 2 or 3 leaves the
        // layout's own background.
        if (Main.Theme_Day == 1) lls.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) lls.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) lls.setBackgroundResource(R.drawable.test_night);
        final Button dialog_button_yes = (Button) dialoglayout.findViewById(R.id.button_yes);
        final Button dialog_button_no = (Button) dialoglayout.findViewById(R.id.button_no);
        final ImageView button_find = (ImageView) dialoglayout.findViewById(R.id.button_find);
        button_find.setVisibility(View.GONE);
        final ImageView button_back = (ImageView) dialoglayout.findViewById(R.id.button_back);
        button_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout) dialoglayout.findViewById(R.id.find_table);
        final ImageView b_find_start = (ImageView) dialoglayout.findViewById(R.id.b_find_start);
        final ImageView b_find_clear = (ImageView) dialoglayout.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText) dialoglayout.findViewById(R.id.find_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        // A failure while styling elevation is ignored so the rest of the dialog setup still runs.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            // Removing the state list animator stops the button changing its elevation when
            // pressed, so the elevation set here stays fixed.
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {
        }
        final TextView title = (TextView) dialoglayout.findViewById(R.id.title);
        ListView list = (ListView) dialoglayout.findViewById(R.id.list);
        // The search row and its buttons are hidden, so this dialog offers no filtering.
        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);
        // Only my_lang values 0, 1 and 2 set the text. Any other value keeps the text from the
        // layout.
        if (Main.my_lang == 0) {
            title.setText("Выберите требования");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang == 1) {
            title.setText("Виберіть вимоги");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang == 2) {
            title.setText("Select requirement");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        // Only Theme_Day values 1, 2 and 3 are styled. Theme 2 uses the day text colors and the
        // day button images, with center colors for the list.
        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            list.setBackgroundColor(Main.theme_fon_color_day);
            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);
            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);
            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            list.setBackgroundColor(Main.theme_fon_color_center);
            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);
            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);
            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            list.setBackgroundColor(Main.theme_fon_color_night);
            button_find.setBackgroundResource(R.drawable.button_empty_night);
            button_find.setImageResource(R.drawable.image_find_night);
            button_back.setBackgroundResource(R.drawable.button_empty_night);
            button_back.setImageResource(R.drawable.image_back2_night);
            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // The adapter is backed by car_params_name_list. getView reads the image and check lists
        // at the same position, so all three lists must be the same length.
        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(Registration.this,
                R.layout.row_menu_layout, car_params_name_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = convertView;
                ViewMenuHolder viewHolder;
                // Rows are recycled. A reused view still carries the previous row's images,
                // background and visibility, so every property below is set on each call, not only
                // when the row is created.
                if (rowView == null) {
                    // "CREATE=" logs a newly inflated row and "USE=" logs a recycled one.
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    viewHolder = new ViewMenuHolder();
                    viewHolder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    viewHolder.title = (TextView) rowView.findViewById(R.id.title);
                    viewHolder.image = (ImageView) rowView.findViewById(R.id.image);
                    viewHolder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                    rowView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }
                // This clears any background left on the recycled image view before the row is
                // restyled.
                viewHolder.image.setBackgroundResource(0);
                if (Main.Theme_Day == 1) {
                    viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }
                if (Main.Theme_Day == 2) {
                    viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }
                if (Main.Theme_Day == 3) {
                    viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }
                viewHolder.image.setPadding(30, 30, 30, 30);

                // An empty code counts as 0. A code that is not an integer throws, and the catch
                // after the image chain skips the rest of the image setup for this row.
                String value = car_params_image_list.get(position).toString();
                try {
                    int k = 0;
                    if (value.length() > 0) k = Integer.parseInt(value);
                    if (k == 0) {
                        // Code 0 first clears the image. For themes 1 to 3 it is then replaced by
                        // the p27 image.
                        viewHolder.image.setImageResource(k);
                        if (Main.Theme_Day == 1) viewHolder.image.setImageResource(R.drawable.image_p27_day);
                        if (Main.Theme_Day == 2)
                            viewHolder.image.setImageResource(R.drawable.image_p27_day);
                        if (Main.Theme_Day == 3)
                            viewHolder.image.setImageResource(R.drawable.image_p27_night);
                    } else {
                        if (k == 1) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p1_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p1_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p1_night);
                        }
                        if (k == 2) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p2_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p2_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p2_night);
                        }
                        if (k == 3) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p3_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p3_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p3_night);
                        }
                        if (k == 4) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p4_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p4_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p4_night);
                        }
                        if (k == 5) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p5_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p5_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p5_night);
                        }
                        if (k == 6) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p6_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p6_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p6_night);
                        }
                        if (k == 7) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p7_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p7_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p7_night);
                        }
                        if (k == 8) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p8_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p8_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p8_night);
                        }
                        if (k == 9) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p9_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p9_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p9_night);
                        }
                        // Any code of 10 or more first gets the p10 image, and the exact checks
                        // for 11 to 30 below then replace it. So 10 shows p10, 12 shows p10 and
                        // then p12, and 31 or more shows p10 until the check after this chain
                        // clears it. A negative code matches no branch and leaves the image as it
                        // was.
                        if (k >= 10) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p10_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p10_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p10_night);
                        }
                        if (k == 11) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p11_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p11_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p11_night);
                        }
                        if (k == 12) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p12_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p12_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p12_night);
                        }
                        if (k == 13) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p13_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p13_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p13_night);
                        }
                        if (k == 14) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p14_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p14_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p14_night);
                        }
                        if (k == 15) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p15_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p15_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p15_night);
                        }
                        if (k == 16) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p16_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p16_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p16_night);
                        }
                        if (k == 17) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p17_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p17_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p17_night);
                        }
                        if (k == 18) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p18_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p18_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p18_night);
                        }
                        if (k == 19) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p19_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p19_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p19_night);
                        }
                        if (k == 20) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p20_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p20_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p20_night);
                        }
                        if (k == 21) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p21_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p21_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p21_night);
                        }
                        if (k == 22) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p22_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p22_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p22_night);
                        }
                        if (k == 23) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p23_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p23_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p23_night);
                        }
                        if (k == 24) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p24_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p24_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p24_night);
                        }
                        if (k == 25) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p25_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p25_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p25_night);
                        }
                        if (k == 26) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p26_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p26_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p26_night);
                        }
                        if (k == 27) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p27_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p27_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p27_night);
                        }
                        if (k == 28) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p28_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p28_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p28_night);
                        }
                        if (k == 29) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p29_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p29_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p29_night);
                        }
                        if (k == 30) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p30_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p30_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p30_night);
                        }
                    }
                    // Codes above 30 have no picture of their own, so the p10 image set earlier is
                    // cleared here.
                    if (k > 30) viewHolder.image.setImageResource(0);
                } catch (Exception ee) {
                }

                // The label and the check flag are read at the same position as the image code
                // above.
                String label = car_params_name_list.get(position).toString();
                value = car_params_check_list.get(position).toString();
                // The check list only ever holds "0" or "1", so a value starting with "1" means
                // checked. The tick is shown for "1" and hidden otherwise, which also resets
                // recycled rows.
                if (value.indexOf("1") == 0) {
                    viewHolder.image2.setBackgroundResource(Main.theme_button_active_color);
                    viewHolder.image2.setImageResource(R.drawable.image_check_night);
                    viewHolder.image2.setVisibility(View.VISIBLE);
                } else viewHolder.image2.setVisibility(View.INVISIBLE);
                if (Main.Theme_Day == 1) viewHolder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) viewHolder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) viewHolder.title.setTextColor(Main.theme_text_color_night);
                try {
                    viewHolder.title.setText(label);
                } catch (Exception ee) {
                }
                return rowView;
            }
        };
        list.setAdapter(list_adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                // This skips an invalid position so that get() and set() below are never called
                // with -1.
                if (position != -1) {
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        // Tapping a row flips its "0" or "1" flag. Toggles live only in this list
                        // until OK saves them, and the next call rebuilds the list from the saved
                        // string.
                        String value = car_params_check_list.get(position).toString();
                        if (value.indexOf("1") == 0) {
                            car_params_check_list.set(position, "0");
                        } else car_params_check_list.set(position, "1");
                        // This redraws the rows so the changed tick mark appears straight away.
                        list_adapter.notifyDataSetChanged();
                    } catch (Exception ee) {
                    }
                }
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String idap = "";
                    // The checked names are joined with ", " in list order. For example, with [A,
                    // B, C] and A and C checked, the result is "A, C". If nothing is checked, the
                    // result is "" and that is saved, which clears the selection.
                    for (int i = 0; i < car_params_name_list.size(); ++i) {
                        String value = car_params_check_list.get(i).toString();
                        if (value.indexOf("1") == 0) {
                            if (idap.length() == 0)
                                idap += car_params_name_list.get(i).toString();
                            else idap += ", " + car_params_name_list.get(i).toString();
                        }
                    }
                    // The joined string is saved before load_data() runs and main_adapter
                    // refreshes, so both see the new selection. main_adapter must already be set
                    // when OK is pressed.
                    Main.my_reg_car_param = idap;
                    Main.save_param("my_reg_car_param", Main.my_reg_car_param);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                } catch (Exception ee) {
                }
                // dismiss() sits outside the try, so the dialog closes even if saving or
                // refreshing throws.
                builder.dismiss();
            }
        });
        // Cancel closes the dialog without saving, so toggles made in this session are dropped.
        dialog_button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        // A transparent window background lets the themed drawable on diag_form show as the
        // visible dialog shape.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Tapping outside the dialog also cancels it without saving.
        builder.setCanceledOnTouchOutside(true);
        // The layout is attached before show() so it is in place when the dialog first appears.
        builder.setView(dialoglayout);
        builder.show();
    }    
}
