package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static int path_type = 0;
    public static int ars_now = 0;
    public static Timer path_timer;
    public static int path_count = 0;
    public static PATH_TIMER PATH_TIMER_FUNC;
    /**
     * Static nested class, so the task keeps no reference to an activity instance and only reaches
     * the static send_cmd_path.
     */
    private static class PATH_TIMER extends TimerTask {
        public void run() {
            // Exceptions are caught here because an uncaught one thrown from a TimerTask ends the
            // Timer's thread and stops every later run.
            try {
                send_cmd_path("update_path");
            } catch (Exception e) {}
        }
    }

    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
        TextView title;
    }

    /**
     * The two lists are parallel: row i shows element i of address_data_list, and tapping it sends
     * element i of address_id_list, so both must keep the same order and length.
     */
    public static Vector address_id_list;
    public static Vector address_data_list;
    public void show_geo() {
        // Any exception while building the dialog is swallowed and nothing is shown.
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            View layout = getLayoutInflater().inflate(R.layout.lang_layout, null);

            // Theme_Day 1, 2 and 3 pick the day, center and night styles; any other value keeps
            // the layout's defaults.
            if (Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
            if (Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
            if (Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

            Button bt_yes = (Button) layout.findViewById(R.id.button_yes);
            Button bt_no = (Button) layout.findViewById(R.id.button_no);

            bt_yes.setBackgroundResource(Main.theme_button_active_color);
            bt_yes.setTextColor(Main.theme_button_active_text);
            bt_no.setBackgroundResource(Main.theme_button_cancel_color);
            bt_no.setTextColor(Main.theme_button_cancel_text);

            try {
                bt_yes.setElevation(Main.theme_elevation);
                // Clearing the state list animator keeps the press animation from overriding the
                // fixed elevation.
                bt_yes.setStateListAnimator(null);
                bt_no.setElevation(Main.theme_elevation);
                bt_no.setStateListAnimator(null);
            } catch (Exception e) { }

            TextView title = (TextView) layout.findViewById(R.id.title);

            if (Main.Theme_Day==1) { title.setTextColor(Main.theme_text_color_day); }
            if (Main.Theme_Day==2) { title.setTextColor(Main.theme_text_color_day); }
            if (Main.Theme_Day==3) { title.setTextColor(Main.theme_text_color_night); }

            ListView list_v = (ListView) layout.findViewById(R.id.list);

            // my_lang 0, 1 and 2 select the Russian, Ukrainian and English texts; other values
            // keep the layout's own texts.
            if (Main.my_lang==0) {
                title.setText(Html.fromHtml(Main.my_text_start+"Выберите адрес "+"<br><small>для передачи в навигационную систему</small>"+Main.my_text_end));
                bt_yes.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));
                bt_no.setText(Html.fromHtml(Main.my_text_start+"X"+Main.my_text_end));
            }
            if (Main.my_lang==1) {
                title.setText(Html.fromHtml(Main.my_text_start+"Виберіть адресу "+"<br><small>для передачі в навігаційну систему</small>"+Main.my_text_end));
                bt_yes.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));
                bt_no.setText(Html.fromHtml(Main.my_text_start+"X"+Main.my_text_end));
            }
            if (Main.my_lang==2) {
                title.setText(Html.fromHtml(Main.my_text_start+"Select the address "+"<br><small>to be sent to the navigation system</small>"+Main.my_text_end));
                bt_yes.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));
                bt_no.setText(Html.fromHtml(Main.my_text_start+"X"+Main.my_text_end));
            }

            if (Main.Theme_Day==1) {
                list_v.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list_v.setDividerHeight(0);
                list_v.setSelector(R.drawable.list_zakaz_style_day);
                list_v.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Main.Theme_Day==2) {
                list_v.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                list_v.setDividerHeight(0);
                list_v.setSelector(R.drawable.list_zakaz_style_center);
                list_v.setBackgroundColor(Main.theme_fon_color_center);
            }
            if (Main.Theme_Day==3) {
                list_v.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list_v.setDividerHeight(0);
                list_v.setSelector(R.drawable.list_zakaz_style_night);
                list_v.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // The adapter reads address_data_list directly, so that list must be filled before
            // this dialog opens.
            list_v.setAdapter(new ArrayAdapter<String>(this, R.layout.row_menu_layout, address_data_list) {
                @Override
                public View getView(final int pos, View convertView, ViewGroup parent) {
                    ViewMenuHolder viewHolder;
                    // Inflated rows store their holder in the tag, so findViewById runs once per
                    // row view, not on every bind.
                    if(convertView == null){
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = layoutInflater.inflate(R.layout.row_menu_layout, parent, false);
                        viewHolder = new ViewMenuHolder();
                        viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        viewHolder.title = (TextView) convertView.findViewById(R.id.title);
                        viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
                        viewHolder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                        convertView.setTag(viewHolder);
                    }else{
                        viewHolder = (ViewMenuHolder) convertView.getTag();
                    }

                    // Recycled rows keep their earlier state, so every property is set again on
                    // each bind.
                    viewHolder.image2.setVisibility(View.GONE);

                    if (Main.Theme_Day==1) {
                        viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                        viewHolder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day==2) {
                        viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                        viewHolder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day==3) {
                        viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                        viewHolder.title.setTextColor(Main.theme_text_color_night);
                    }

                    viewHolder.image.setBackgroundResource(Main.theme_button_active_color);
                    viewHolder.image.setImageResource(R.drawable.image_maps_day);

                    try {
                        if (pos <= address_data_list.size()) {
                            viewHolder.title.setText(Html.fromHtml(Main.my_text_start+address_data_list.elementAt(pos).toString()+Main.my_text_end));
                        }
                    } catch (Exception e) { }

                    return convertView;
                }
            });

            list_v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // -1 is AdapterView.INVALID_POSITION, meaning no row was hit.
                        if (position == -1) { return; }
                        if (position <= address_id_list.size()) {
                            String address_id_str = address_id_list.get(position).toString();

                            open_map_list_geo(Main.map_select_id,address_id_str);

                            // The dialog closes only if open_map_list_geo returns normally; if it
                            // throws, the dialog stays open.
                            dialog.dismiss();
                        }
                    } catch (Exception e) { }
                }
            });

            // Both buttons only close the dialog; an address is chosen solely by tapping a row.
            bt_yes.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            bt_no.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(final DialogInterface dialog) {
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(final DialogInterface dialog) {
                }
            });

            // A transparent window background lets the layout's own themed background show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setView(layout);
            dialog.show();
        } catch (Exception e) { }
    }

    public void start_path_timer() {
        try {
            // path_timer is static, so without this cancel a second call would leave the earlier
            // timer running alongside the new one.
            if (path_timer != null) {
                path_timer.cancel();
                path_timer = null;
            }
            // These are reset before scheduling because the first run starts at once and should
            // see them at zero.
            path_type = 0;
            path_count = 0;
            ars_now = 0;

            path_timer = new Timer();
            PATH_TIMER_FUNC = new PATH_TIMER();
            // The first run is immediate, then one every 15 ms, on the Timer's own background
            // thread rather than the UI thread.
            path_timer.schedule(PATH_TIMER_FUNC, 0, 15);
        } catch (Exception e) { }
    }

    private void closeKeyboard() {
        try {
            // The focused view's window token is needed to hide the keyboard; with no focused view
            // nothing is hidden.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) { }
    }
}
