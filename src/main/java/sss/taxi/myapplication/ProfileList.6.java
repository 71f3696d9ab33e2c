/*
 * Lets the user pick a car city from a dialog and sends the new choice to the server only when it
 * differs from the stored one. show_car_city splits Main.my_car_city_list into the shared
 * city_list, builds a themed dialog around it, and marks the chosen row through the static
 * my_car_city. Tapping a row only updates my_car_city and redraws the check marks. Nothing is sent
 * until OK is pressed; OK then refreshes main_adapter and closes the dialog.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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
import java.util.Vector;

public class ProfileList extends Activity{

    /**
     * Holds the city the user last tapped. The adapter reads it to place the check mark and the OK
     * handler reads it to decide whether to send. Because it is static, its value survives between
     * dialogs, and X does not reset it.
     */
    public static String my_car_city="";
    /**
     * Backs the dialog's list adapter and is refilled on every show_car_city call. It must already
     * be created elsewhere; if it is null, clear() throws and the parsing is skipped silently.
     */
    public static Vector city_list;
    /**
     * Refreshed after OK so that another list picks up data reloaded by load_data.
     */
    public static ArrayAdapter<String> main_adapter;

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
        TextView title;
    }

    /**
     * Must run on the UI thread, since it creates and shows an AlertDialog tied to this activity.
     */
    public void show_car_city() {
        try {
            city_list.clear();
            // The regex "\\~~" matches a literal "~~". For "Kyiv~~Lviv" it yields ["Kyiv","Lviv"].
            // A leading separator gives an empty first piece, which the length check drops, and
            // split already discards trailing empty pieces.
            String[] mystr=Main.my_car_city_list.split("\\~~");
            for(int i=0; i<mystr.length; ++i)
                if (mystr[i].length()>0)
                    city_list.add(mystr[i]);
        } catch (Exception e) {}

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater i= getLayoutInflater();

        final View dialog_view = i.inflate(R.layout.params_layout, null);

        RelativeLayout fon=(RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        // Theme_Day values other than 1, 2 or 3 leave the layout's own background and colours in
        // place, here and in the theme blocks below.
        if (Main.Theme_Day==1) fon.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) fon.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) fon.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_yes = (Button)dialog_view.findViewById(R.id.button_yes);
        final Button dialog_button_no = (Button)dialog_view.findViewById(R.id.button_no);
        final ImageView but_find = (ImageView)dialog_view.findViewById(R.id.button_find);
        // The search and back controls in the shared params_layout are hidden, so this dialog
        // shows only the title, the list and the two buttons.
        but_find.setVisibility(View.GONE);
        final ImageView but_back = (ImageView)dialog_view.findViewById(R.id.button_back);
        but_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)dialog_view.findViewById(R.id.find_table);
        final ImageView but_find_start = (ImageView)dialog_view.findViewById(R.id.b_find_start);
        final ImageView but_find_clear = (ImageView)dialog_view.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText)dialog_view.findViewById(R.id.find_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        // Any exception from elevation or animator setup is ignored, so the rest of the dialog is
        // still styled and shown.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)dialog_view.findViewById(R.id.title);
        final ListView list = (ListView)dialog_view.findViewById(R.id.list);
        find_table.setVisibility(View.GONE);
        but_find_clear.setVisibility(View.GONE);
        // Only languages 0, 1 and 2 get a title. Any other my_lang keeps the text defined in the
        // layout.
        if (Main.my_lang==0) {
            title.setText("Изменить город");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang==1) {
            title.setText("Змінити місто");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang==2) {
            title.setText("Change city");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable((Color.rgb(50,50,50))));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            list.setBackgroundColor(Main.theme_fon_color_day);
            but_find.setBackgroundResource(R.drawable.button_empty_day);
            but_find.setImageResource(R.drawable.image_find_day);
            but_back.setBackgroundResource(R.drawable.button_empty_day);
            but_back.setImageResource(R.drawable.image_back2_day);
            but_find_start.setBackgroundResource(R.drawable.button_empty_day);
            but_find_start.setImageResource(R.drawable.image_find_day);
            but_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            but_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            list.setBackgroundColor(Main.theme_fon_color_center);
            but_find.setBackgroundResource(R.drawable.button_empty_day);
            but_find.setImageResource(R.drawable.image_find_day);
            but_back.setBackgroundResource(R.drawable.button_empty_day);
            but_back.setImageResource(R.drawable.image_back2_day);
            but_find_start.setBackgroundResource(R.drawable.button_empty_day);
            but_find_start.setImageResource(R.drawable.image_find_day);
            but_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            but_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            list.setBackgroundColor(Main.theme_fon_color_night);
            but_find.setBackgroundResource(R.drawable.button_empty_night);
            but_find.setImageResource(R.drawable.image_find_night);
            but_back.setBackgroundResource(R.drawable.button_empty_night);
            but_back.setImageResource(R.drawable.image_back2_night);
            but_find_start.setBackgroundResource(R.drawable.button_empty_night);
            but_find_start.setImageResource(R.drawable.image_find_night);
            but_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            but_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Rows use the view holder pattern: a new row is inflated and sized only when convertView
        // is null. Everything that varies per position is reset on every call, because a recycled
        // row still carries the state of the city it showed before.
        final ArrayAdapter list_adapter = new ArrayAdapter<String>(ProfileList.this, R.layout.row_menu_layout, city_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row=convertView;
                final ViewMenuHolder holder;
                if (row==null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater= (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row=inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder=new ViewMenuHolder();
                    holder.rl = (RelativeLayout)row.findViewById(R.id.rl);
                    holder.title = (TextView)row.findViewById(R.id.title);
                    holder.image = (ImageView)row.findViewById(R.id.image);
                    holder.image2 = (ImageView)row.findViewById(R.id.image2);
                    // The icon size is chosen in dp and then converted to pixels. Menu size 1
                    // gives 48 and 2 gives 32. For 2 the first test falls to 64, and the second
                    // test then overrides it. Any other value gives 64.
                    try {
                        int my_menu_size = Main.my_menu_size;
                        if (Main.my_menu_size==1) my_menu_size=48;
                        else my_menu_size=64;
                        if (Main.my_menu_size==2) my_menu_size=32;

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT );
                        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                        // Adding 0.5 before the int cast rounds to the nearest pixel. For example,
                        // 48 dp at density 2.0 gives 96.5, which becomes 96, and at density 1.5
                        // gives 72.5, which becomes 72.
                        int my_size=(int) (my_menu_size * scale + 0.5f);
                        lp.gravity=Gravity.CENTER_VERTICAL;
                        lp.width=my_size;
                        lp.height=my_size;
                        holder.image.setLayoutParams(lp);
                    } catch (Exception ex) {}

                    // Stores the holder so the else branch can recover it when this row is
                    // recycled.
                    row.setTag(holder);
                } else {
                    holder=(ViewMenuHolder) row.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                // Clears any background left on the icon by an earlier use of this recycled row.
                holder.image.setBackgroundResource(0);
                if (Main.Theme_Day==1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day==2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day==3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                if (Main.Theme_Day==1) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day==2) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day==3) holder.image.setImageResource(R.drawable.reg_city_select_night);

                String city_one="";
                // If the lookup fails, city_one stays empty and the row shows no text.
                try {
                    city_one=city_list.get(position).toString();
                } catch (Exception e){}

                if (my_car_city.length()==0)
                    holder.image2.setVisibility(View.GONE);
                else {
                    // A row is checked when my_car_city starts with its text, not only when the
                    // two are equal. Selecting "Kyiv Oblast" would also check a row "Kyiv", and an
                    // empty city_one always matches.
                    if (my_car_city.indexOf(city_one)==0) {
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else
                        holder.image2.setVisibility(View.GONE);
                }

                if (Main.Theme_Day==1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==3) holder.title.setTextColor(Main.theme_text_color_night);

                try{
                    holder.title.setText(city_one);
                } catch (Exception e){}

                return(row);
            }
        };
        list.setAdapter(list_adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the tapped city and calls notifyDataSetChanged, so every visible row
                // re-evaluates its check mark against the new my_car_city.
                if (position!=-1)
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        my_car_city=city_list.get(position).toString();
                        list_adapter.notifyDataSetChanged();
                    } catch (Exception ex) {}
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The old value comes from the cached profile XML. Since equal lengths plus
                    // containment means equality, the command is sent only when the city actually
                    // changed. For example, old "Lviv" and new "Kyiv" both have length 4, indexOf
                    // returns -1, and the command is sent.
                    String old_place=Main.get_xml(Main.profilelist_xml, "city");
                    String new_place=my_car_city;
                    if ((old_place.length()!=new_place.length()) ||
                            (new_place.indexOf(old_place)==-1))
                        Main.send_cmd("set_car_change_param|<id>param_name_car_city</id><data>"+Main.correct_str(my_car_city)+"</data>");
                } catch (Exception ex) {}

                // This reload runs even if sending failed, and its errors are swallowed so the
                // dialog still closes.
                try {
                    load_data();
                    main_adapter.notifyDataSetChanged();
                } catch (Exception ex) {}

                // The dialog is dismissed in every case, whether or not a command was sent.
                dialog.dismiss();
            }
        });
        dialog_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything, but my_car_city keeps whatever row was last
                // tapped.
                dialog.dismiss();
            }
        });
        // The cancel, dismiss and show listeners are empty, so closing the dialog by any route has
        // no extra effect.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {}
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {}
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {}
        });
        // A transparent window background lets only the inflated layout's themed background show
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // The view is attached before show(), so the dialog renders the custom layout instead of
        // the builder's default content.
        dialog.setView(dialog_view);
        dialog.show();
    }

}
