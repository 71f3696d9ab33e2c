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
import android.view.inputmethod.InputMethodManager;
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
    public static Vector car_color_list;
    public static Vector car_color_list_img;
    public static ArrayAdapter<String> main_adapter;

    /**
     * Builds the localized car color list and shows it in a themed picker dialog. The chosen color
     * is kept in Main.my_reg_car_color and saved only when OK is pressed.
     */
    public void show_car_color() {
        try {
            String s = "";
            if (Main.my_lang == 0)
                s = "Белый~~Черный~~Синий~~Зеленый~~Красный~~Серый~~Желтый~~Серебристый~~Фиолетовый~~Коричневый~~Оранжевый";
            if (Main.my_lang == 1)
                s = "Білий~~Чорний~~Синій~~Зелений~~Червоний~~Сірий~~Жовтий~~Сріблястий~~Фіолетовий~~Коричневий~~Помаранчевий";
            if (Main.my_lang == 2)
                s = "White~~Black~~Blue~~Green~~Red~~Grey~~Yellow~~Golden~~Silver~~Purple~~Brown~~Orange";

            // These lists are static and reused on every call, so they are cleared first. Without
            // this, opening the dialog again would append a second copy of the colors.
            car_color_list.clear();
            car_color_list_img.clear();

            String delims = "\\~~";
            String[] tokens = s.split(delims);
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].length() > 0) {
                    car_color_list.add(tokens[i]);
                    // The image is chosen by token position i, so the order of names in each
                    // language string must match the order of these drawables. car_color_list_img
                    // holds resource ids as strings, in step with car_color_list, and getView
                    // reads both by the same position.
                    if (i == 0)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_white));
                    if (i == 1)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_black));
                    if (i == 2)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_blue));
                    if (i == 3)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_green));
                    if (i == 4)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_red));
                    if (i == 5)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_gray));
                    if (i == 6)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_yellow));
                    if (i == 7)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_silver));
                    if (i == 8)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_fiolet));
                    if (i == 9)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_korich));
                    if (i == 10) car_color_list_img.add(String.valueOf(R.drawable.reg_car_orange));
                }
            }
        } catch (Exception e) {
        }

        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout title_relative = (RelativeLayout)layout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) { title_relative.setBackgroundResource(R.drawable.test_day); }
        if (Main.Theme_Day==2) { title_relative.setBackgroundResource(R.drawable.test_center); }
        if (Main.Theme_Day==3) { title_relative.setBackgroundResource(R.drawable.test_night); }

        final Button dialog_button_yes = (Button) layout.findViewById(R.id.button_yes);
        Button dialog_button_no = (Button) layout.findViewById(R.id.button_no);
        ImageView image_find = (ImageView)layout.findViewById(R.id.button_find); image_find.setVisibility(View.GONE);
        ImageView image_back = (ImageView)layout.findViewById(R.id.button_back); image_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)layout.findViewById(R.id.find_table);
        ImageView image_find_start = (ImageView)layout.findViewById(R.id.b_find_start);
        ImageView image_find_clear = (ImageView)layout.findViewById(R.id.b_find_clear);
        EditText find_text = (EditText)layout.findViewById(R.id.find_text);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            // Passing null removes the default press animation, so the elevation set above stays
            // fixed.
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView) layout.findViewById(R.id.title);
        final ListView list_view = (ListView) layout.findViewById(R.id.list);

        // The search row and its clear button are hidden because this dialog shows a fixed list.
        find_table.setVisibility(View.GONE); image_find_clear.setVisibility(View.GONE);

        if (Main.my_lang==0) { title.setText("Выберите цвет"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X"); }
        if (Main.my_lang==1) { title.setText("Виберіть колір"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X"); }
        if (Main.my_lang==2) { title.setText("Select car color"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X"); }
        if (Main.Theme_Day==1) { title.setTextColor(Main.theme_text_color_day); list_view.setDivider(new ColorDrawable(Color.rgb(50,50,50))); list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_day); list_view.setBackgroundColor(Main.theme_fon_color_day);
            image_find.setBackgroundResource(R.drawable.button_empty_day); image_find.setImageResource(R.drawable.image_find_day);
            image_back.setBackgroundResource(R.drawable.button_empty_day); image_back.setImageResource(R.drawable.image_back2_day);
            image_find_start.setBackgroundResource(R.drawable.button_empty_day); image_find_start.setImageResource(R.drawable.image_find_day);
            image_find_clear.setBackgroundResource(R.drawable.button_empty_day); image_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom); find_text.setTextColor(Main.theme_text_color_day); find_text.setHintTextColor(Main.theme_text_hint_color_day); }
        if (Main.Theme_Day==2) { title.setTextColor(Main.theme_text_color_day); list_view.setDivider(new ColorDrawable(Main.theme_fon_color_center)); list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_center); list_view.setBackgroundColor(Main.theme_fon_color_center);
            image_find.setBackgroundResource(R.drawable.button_empty_day); image_find.setImageResource(R.drawable.image_find_day);
            image_back.setBackgroundResource(R.drawable.button_empty_day); image_back.setImageResource(R.drawable.image_back2_day);
            image_find_start.setBackgroundResource(R.drawable.button_empty_day); image_find_start.setImageResource(R.drawable.image_find_day);
            image_find_clear.setBackgroundResource(R.drawable.button_empty_day); image_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom); find_text.setTextColor(Main.theme_text_color_day); find_text.setHintTextColor(Main.theme_text_hint_color_day); }
        if (Main.Theme_Day==3) { title.setTextColor(Main.theme_text_color_night); list_view.setDivider(new ColorDrawable(Color.rgb(78,78,78))); list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_night); list_view.setBackgroundColor(Main.theme_fon_color_night);
            image_find.setBackgroundResource(R.drawable.button_empty_night); image_find.setImageResource(R.drawable.image_find_night);
            image_back.setBackgroundResource(R.drawable.button_empty_night); image_back.setImageResource(R.drawable.image_back2_night);
            image_find_start.setBackgroundResource(R.drawable.button_empty_night); image_find_start.setImageResource(R.drawable.image_find_night);
            image_find_clear.setBackgroundResource(R.drawable.button_empty_night); image_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom); find_text.setTextColor(Main.theme_text_color_night); find_text.setHintTextColor(Main.theme_text_hint_color_night); }

        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_color_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView;
                ViewMenuHolder holder = null;
                // A new row is inflated only when there is no view to recycle. Its child views are
                // cached in a ViewMenuHolder stored as the row's tag, and reused rows read them
                // back from that tag.
                if (row == null) { Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout)row.findViewById(R.id.rl);
                    holder.title = (TextView)row.findViewById(R.id.title);
                    holder.image = (ImageView)row.findViewById(R.id.image);
                    holder.image2 = (ImageView)row.findViewById(R.id.image2);
                    row.setTag(holder);
                } else { holder = (ViewMenuHolder)row.getTag(); Log.d("USE=", String.valueOf(position)); }

                if (Main.Theme_Day== 1) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day); }
                if (Main.Theme_Day== 2) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center); }
                if (Main.Theme_Day== 3) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night); }

                // Rows are recycled, so the background is reset on every bind rather than only on
                // creation.
                holder.image.setBackgroundResource(0);
                // If there is no image entry for this position or it is not a number, img_temp
                // stays -1 and the icon is made INVISIBLE, so the row keeps its layout space.
                int img_temp=-1; try { img_temp = Integer.parseInt(car_color_list_img.get(position).toString()); } catch (Exception e) {}
                String color_temp=""; try { color_temp=car_color_list.get(position).toString(); } catch (Exception e) { }
                if (img_temp!=-1) { holder.image.setImageResource(img_temp); holder.image.setVisibility(View.VISIBLE); } else holder.image.setVisibility(View.INVISIBLE);
                holder.image.setPadding(35, 35, 35, 35);
                if (Main.my_reg_car_color.length()==0) holder.image2.setVisibility(View.GONE); else {
                    // A row gets the check mark when the saved color starts with this row's name
                    // (indexOf == 0), not only on an exact match.
                    if (Main.my_reg_car_color.indexOf(color_temp)==0) { holder.image2.setBackgroundResource(Main.theme_button_active_color); holder.image2.setImageResource(R.drawable.image_check_night); holder.image2.setVisibility(View.VISIBLE); } else { holder.image2.setVisibility(View.GONE); } }

                if (Main.Theme_Day==1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==3) holder.title.setTextColor(Main.theme_text_color_night);
                try { holder.title.setText(color_temp); } catch (Exception e) {}
                return row;
            }
        };
        list_view.setAdapter(list_adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() { @Override public void onItemClick(AdapterView<?> a, View v, int i, long id) {
            if (i != -1) { try { dialog_button_yes.setBackgroundResource(Main.theme_button_active_color); dialog_button_yes.setTextColor(Main.theme_button_active_text);
                    // The pick is written to Main.my_reg_car_color at once. The X button only
                    // dismisses, so the in-memory value keeps the last pick, and only OK stores it
                    // with save_param. notifyDataSetChanged redraws the check marks.
                    Main.my_reg_car_color=car_color_list.get(i).toString();
                    list_adapter.notifyDataSetChanged();
                } catch (Exception e) { }
            } } });
        dialog_button_yes.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { try {
                // Any exception here, including a main_adapter that was never assigned, is
                // swallowed. The dismiss after the catch still closes the dialog.
                Main.save_param("my_reg_car_color",Main.my_reg_car_color);
                load_data(); main_adapter.notifyDataSetChanged();
                } catch (Exception e) {} builder.dismiss(); }} );
        dialog_button_no.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { builder.dismiss(); }} );
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() { @Override public void onCancel(DialogInterface arg0) { } });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() { @Override public void onDismiss(DialogInterface arg0) { } } );
        builder.setOnShowListener(new DialogInterface.OnShowListener() { @Override public void onShow(DialogInterface arg0) { } } );
        // The window background is made transparent so only the themed background of params_layout
        // shows.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(layout);
        builder.show();

        // scroll to current color
        try { int find_my = -1; if (Main.my_reg_car_color.length()>0) {
            for (int i=0; i<car_color_list.size(); i++) { String temp_color=car_color_list.get(i).toString();
                if (Main.my_reg_car_color.indexOf(temp_color)==0) { find_my=i; break; }
            }
            if (find_my!=-1) list_view.setSelection(find_my);
            } } catch (Exception e) {}
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    public class ViewMenuHolder { // for menu create
        ImageView image;
        ImageView image2;
        TextView title;
        RelativeLayout rl;
    }
    /**
     * Shows the keyboard only if v actually took focus.
     */
    public void ShowKeyboard(View v) { if (v.requestFocus()) ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT); }
    /**
     * Hides the keyboard for the currently focused view. It does nothing when no view has focus.
     */
    private void CloseKeyboard() { try { View view = this.getCurrentFocus(); if (view != null) { ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0); } } catch (Exception e) { } }
}
