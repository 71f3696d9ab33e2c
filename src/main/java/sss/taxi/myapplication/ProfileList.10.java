/*
 * Shows a themed, localized dialog for choosing a car color and sends any changed choice to the
 * server. show_car_color first refills the shared static color and image vectors for the current
 * language, then inflates a dialog whose list rows are drawn from those vectors by an inline
 * adapter. Tapping a row stores the name in my_car_color and redraws the list so a check mark
 * follows the choice. OK sends a change command only when that name differs from the stored
 * profile value, then reloads the activity's data and refreshes main_adapter. After showing, the
 * list scrolls to the color already saved in the profile.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import java.util.Vector;

/**
 * Activity whose statics are also read and written by its own inner adapters, so the vectors and
 * my_car_color act as state shared across dialog openings.
 */
public class ProfileList extends Activity {

    /**
     * Refreshed by the OK handler after load_data, so it must be assigned before a color dialog is
     * confirmed; if it is null, the surrounding try swallows the failure and the dialog still
     * closes.
     */
    public static ArrayAdapter<String> main_adapter;

    /**
     * Name of the color picked in the dialog; the adapter marks any row whose title is a prefix of
     * this value, and an empty string hides every check mark.
     */
    public static String my_car_color="";

    /**
     * Parallel to car_color_list_img: index i in both refers to the same color, because both are
     * cleared and filled in the same loop, so the adapter can read them at one position.
     */
    public static Vector car_color_list;
    /**
     * Holds drawable resource ids stored as decimal strings, parsed back with Integer.parseInt
     * when a row is drawn.
     */
    public static Vector car_color_list_img;

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }


    /**
     * Rebuilds the color lists, builds and themes the dialog, wires the list and buttons, shows
     * it, then pre-selects the saved color; each step depends on the lists filled first.
     */
    public void show_car_color() {
        try {
            String TMP;
            TMP = "";
            // Language index 0, 1 and 2 each select one "~~"-separated list of color names; any
            // other value leaves TMP empty, so no colors are listed.
            if (Main.my_lang == 0) TMP = "Белый~~Черный~~Синий~~Зеленый~~Красный~~Серый~~Желтый~~Серебристый~~Фиолетовый~~Коричневый~~Оранжевый";
            if (Main.my_lang == 1) TMP = "Білий~~Чорний~~Синій~~Зелений~~Червоний~~Сірий~~Жовтий~~Сріблястий~~Фіолетовий~~Коричневий~~Помаранчевий";
            if (Main.my_lang == 2) TMP = "White~~Black~~Blue~~Green~~Red~~Grey~~Yellow~~Golden~~Silver~~Purple~~Brown~~Orange";

            // Both vectors must exist before this call; if either is null the exception is
            // swallowed and the dialog opens with whatever the lists hold.
            car_color_list.clear();
            car_color_list_img.clear();

            // Splitting "A~~B~~C" on the escaped separator gives ["A","B","C"]; a trailing
            // separator adds no entry, and the length check skips empty pieces from doubled
            // separators.
            String[] temp = TMP.split("\\~~");
            for(int i=0;i<temp.length;i++){
                if(temp[i].length() > 0) {
                    car_color_list.add(temp[i]);

                    // The image is picked by the split index, not the name, so the nth name in
                    // each language maps to the nth drawable; positions past 10 get a name but no
                    // image entry.
                    if(i==0) car_color_list_img.add(String.valueOf(R.drawable.reg_car_white));
                    if(i==1) car_color_list_img.add(String.valueOf(R.drawable.reg_car_black));
                    if(i==2) car_color_list_img.add(String.valueOf(R.drawable.reg_car_blue));
                    if(i==3) car_color_list_img.add(String.valueOf(R.drawable.reg_car_green));
                    if(i==4) car_color_list_img.add(String.valueOf(R.drawable.reg_car_red));
                    if(i==5) car_color_list_img.add(String.valueOf(R.drawable.reg_car_gray));

                    if(i==6) car_color_list_img.add(String.valueOf(R.drawable.reg_car_yellow));
                    if(i==7) car_color_list_img.add(String.valueOf(R.drawable.reg_car_silver));
                    if(i==8) car_color_list_img.add(String.valueOf(R.drawable.reg_car_fiolet));
                    if(i==9) car_color_list_img.add(String.valueOf(R.drawable.reg_car_korich));
                    if(i==10) car_color_list_img.add(String.valueOf(R.drawable.reg_car_orange));
                }
            }
        } catch (Exception e) {}

        // Created but not shown yet; the listeners below close over this instance and dismiss it.
        final AlertDialog builder = new AlertDialog.Builder(ProfileList.this).create();
        View dialog = getLayoutInflater().inflate(R.layout.params_layout, null);
        RelativeLayout diag_layout=(RelativeLayout) dialog.findViewById(R.id.diag_form);
        // Theme_Day 1, 2 and 3 choose the day, center and night background; other values leave the
        // layout's default.
        if(Main.Theme_Day==1) diag_layout.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_layout.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_layout.setBackgroundResource(R.drawable.test_night);

        Button dialog_button_yes = (Button) dialog.findViewById(R.id.button_yes);
        Button dialog_button_no = (Button) dialog.findViewById(R.id.button_no);
        // The shared params layout has search controls; this color picker hides them all, and the
        // find table and clear button are hidden just below.
        final ImageView button_find = (ImageView) dialog.findViewById(R.id.button_find); button_find.setVisibility(View.GONE);
        final ImageView button_back = (ImageView) dialog.findViewById(R.id.button_back); button_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout) dialog.findViewById(R.id.find_table);
        final ImageView b_find_start = (ImageView) dialog.findViewById(R.id.b_find_start);
        final ImageView b_find_clear = (ImageView) dialog.findViewById(R.id.b_find_clear);
        EditText find_text=(EditText) dialog.findViewById(R.id.find_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        // setElevation and setStateListAnimator fail on platforms without them, so the try lets
        // the buttons keep default styling there instead of aborting the dialog.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {}


        TextView diag_title = (TextView) dialog.findViewById(R.id.title);
        ListView list_view = (ListView) dialog.findViewById(R.id.list);

        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);
        if(Main.my_lang==0) {diag_title.setText("Изменить цвет"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X");}
        if(Main.my_lang==1) {diag_title.setText("Змінити колір"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X");}
        if(Main.my_lang==2) {diag_title.setText("Change car color"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X");}
        // The three theme blocks set the same widgets and differ only in colors and day or night
        // drawables; a new theme value must add a block or the list keeps layout defaults.
        if(Main.Theme_Day==1){
            diag_title.setTextColor(Main.theme_text_color_day);
            list_view.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));//apply the color to the dividers of the listview
            list_view.setDividerHeight(1); // set the height
            list_view.setSelector(R.drawable.list_zakaz_style_day);
            list_view.setBackgroundColor(Main.theme_fon_color_day);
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
        if(Main.Theme_Day==2){
            diag_title.setTextColor(Main.theme_text_color_day);
            list_view.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list_view.setDividerHeight(1); // set the height
            list_view.setSelector(R.drawable.list_zakaz_style_center);
            list_view.setBackgroundColor(Main.theme_fon_color_center);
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
        if(Main.Theme_Day==3){
            diag_title.setTextColor(Main.theme_text_color_night);
            list_view.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));//apply the color to the dividers of the listview
            list_view.setDividerHeight(1); // set the height
            list_view.setSelector(R.drawable.list_zakaz_style_night);
            list_view.setBackgroundColor(Main.theme_fon_color_night);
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


        // The adapter is backed by car_color_list itself, so refilling that vector and calling
        // notifyDataSetChanged updates the rows without a new adapter.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfileList.this, R.layout.row_menu_layout, car_color_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View rowView = convertView;
                ViewMenuHolder viewMenuHolder;

                // A null convertView means a fresh row must be inflated and its holder built;
                // otherwise the recycled row's tagged holder is reused.
                if (rowView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    viewMenuHolder = new ViewMenuHolder();
                    viewMenuHolder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    viewMenuHolder.title = (TextView) rowView.findViewById(R.id.title);
                    viewMenuHolder.image = (ImageView) rowView.findViewById(R.id.image);
                    viewMenuHolder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                    try {
                        // Icon side in dp is 64, 48 or 32 by menu size; with density 2.0, 64 dp
                        // gives (int)(64*2.0+0.5) = 128 px, the +0.5 rounding to nearest.
                        int pic_size1 = 64;
                        if (Main.my_menu_size == 1) pic_size1 = 48;
                        if (Main.my_menu_size == 2) pic_size1 = 32;
                        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        float scale1 = getApplicationContext().getResources().getDisplayMetrics().density;
                        int pg_width = (int) (pic_size1*scale1 + 0.5f);
                        lp0.gravity = Gravity.CENTER_VERTICAL;
                        lp0.width = pg_width;
                        lp0.height = pg_width;
                        viewMenuHolder.image.setLayoutParams(lp0);
                    } catch (Exception e) {
                    }

                    // Stored so the else branch can fetch the holder when this row view is
                    // recycled.
                    rowView.setTag(viewMenuHolder);
                } else {
                    viewMenuHolder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }


                // Background and all per-row state are reset on every call because a recycled view
                // keeps the last row's settings.
                if (Main.Theme_Day==1) viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day==2) viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day==3) viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                //prepare menu item
                viewMenuHolder.image.setBackgroundResource(0);

                // -1 marks a missing image, e.g. when position is beyond car_color_list_img, and
                // then hides the icon below.
                int pic_id=-1;
                try {
                    pic_id = Integer.parseInt(car_color_list_img.get(position).toString());
                } catch (Exception e) {};

                String menu_title="";
                try {
                    menu_title = car_color_list.get(position).toString();
                } catch (Exception e) {};


                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned with
                // rows that have an image.
                if (pic_id!=-1) {
                    viewMenuHolder.image.setImageResource(pic_id);
                    viewMenuHolder.image.setVisibility(View.VISIBLE);
                } else {
                    viewMenuHolder.image.setVisibility(View.INVISIBLE);
                }

                int padd=35;
                viewMenuHolder.image.setPadding(padd, padd, padd, padd);


                // mark the currently chosen color with a check image
                if(my_car_color.length() == 0) {
                    viewMenuHolder.image2.setVisibility(View.GONE);
                } else {
                    // A prefix test: with my_car_color "Red", the row titled "Red" gets the check,
                    // and any title that my_car_color starts with would match too.
                    if (my_car_color.indexOf(menu_title) == 0) {
                        viewMenuHolder.image2.setBackgroundResource(Main.theme_button_active_color);
                        viewMenuHolder.image2.setImageResource(R.drawable.image_check_night);
                        viewMenuHolder.image2.setVisibility(View.VISIBLE);
                    }else{viewMenuHolder.image2.setVisibility(View.GONE);}
                }
                if(Main.Theme_Day==1) viewMenuHolder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==2) viewMenuHolder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==3) viewMenuHolder.title.setTextColor(Main.theme_text_color_night);
                try {
                    viewMenuHolder.title.setText(menu_title);
                } catch (Exception e) {};

                return rowView;
            }
        };
        list_view.setAdapter(adapter);
        // Selection only updates my_car_color and the check mark; nothing is sent until OK is
        // pressed.
        list_view.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position != -1) {
                            try {
                                dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                                dialog_button_yes.setTextColor(Main.theme_button_active_text);
                                // The stored name is the localized title, so the value sent to the
                                // server is in the current language.
                                my_car_color = car_color_list.get(position).toString();
                                // Redraws rows so the check image moves to the tapped row right
                                // away.
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {};
                        }
                    }
                }
        );

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Compares against the profile's "car_color" value to avoid sending an
                    // unchanged choice.
                    String old_tmp = Main.get_xml(Main.profilelist_xml, "car_color");
                    String new_tmp = my_car_color;
                    // The command is sent whenever the two values differ: lengths 3 and 4 ("Red"
                    // vs "Grey") send at once; equal lengths send only if the new value does not
                    // contain the old, which for equal lengths means they are different strings.
                    if (old_tmp.length() != new_tmp.length() || (old_tmp.length() == new_tmp.length() && new_tmp.indexOf(old_tmp) == -1)) {
                        String xml_cmd = "";
                        // The name passes through Main.correct_str before it is embedded in the
                        // data element of the command.
                        xml_cmd = "<id>param_name_car_color</id><data>" + Main.correct_str(my_car_color) + "</data>";
                        Main.send_cmd("set_car_change_param|"+xml_cmd);
                    }
                } catch (Exception e) {}

                // Runs even if sending failed, and the dialog is dismissed afterwards in every
                // case.
                try { load_data(); main_adapter.notifyDataSetChanged();} catch (Exception e) {};
                builder.dismiss();
            }
        });
        dialog_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // The cancel, dismiss and show listeners are empty, so closing by outside touch (enabled
        // below) only closes the dialog and sends nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(final DialogInterface di) {
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface di) {
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(final DialogInterface di) {
            }
        });

        // A transparent window background lets the themed layout's own shape show instead of the
        // default dialog frame.
        Window window_params = builder.getWindow();
        window_params.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialog);
        builder.show();

        //set old position
        int car_color_id = -1;
        // Runs after show so the list view is attached; the saved value is read from the "color"
        // key and matched by prefix against each localized name, the first match winning.
        try {
            String xml_param = Main.get_xml(Main.profilelist_xml, "color");
            if (xml_param.length() > 0) {
                for (int i = 0; i < car_color_list.size(); i++) {
                    if (xml_param.indexOf(car_color_list.get(i).toString()) == 0) {
                        car_color_id = i;
                        break;
                    }
                }
                // Only scrolls the list to the saved color; my_car_color is not set here, so the
                // check mark depends on its value from earlier choices.
                if (car_color_id != -1) list_view.setSelection(car_color_id);
            }
        } catch (Exception e) {};
    }


}
