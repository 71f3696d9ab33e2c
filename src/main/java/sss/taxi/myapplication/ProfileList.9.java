/*
 * Two profile-editing dialogs hosted by the ProfileList activity: one for the car's second phone
 * number and one for picking the car's production year. Each dialog inflates its own layout, then
 * applies theme colours and drawables from Main according to Main.Theme_Day, and sets captions
 * according to Main.my_lang. On confirm it reads the stored value with Main.get_xml from
 * Main.profilelist_xml. It sends a set_car_change_param command through Main.send_cmd only when
 * the new value differs. The year dialog keeps its choice in the static my_car_year and refreshes
 * main_adapter after confirming, so the activity's main list reflects the change.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
 * The activity's shared state is held in static fields, so it survives between dialog openings and
 * is visible to every instance.
 */
@SuppressWarnings("deprecation")
public class ProfileList extends Activity {

    /**
     * Backing data for the year picker, refilled by show_car_year on every call; its elements are
     * read back through toString().
     */
    public static Vector car_year_list;

    /**
     * Adapter of the activity's main list; show_car_year calls notifyDataSetChanged on it after a
     * year is confirmed.
     */
    public static ArrayAdapter<String> main_adapter;

    /**
     * Currently chosen year as text; empty means nothing is chosen yet and no row shows a check
     * mark. It persists across dialogs because it is static.
     */
    public static String my_car_year = "";

    /**
     * Caches the child views of one year row so a recycled row needs no further findViewById
     * calls.
     */
    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        TextView title;
        RelativeLayout rl;
    }

    /**
     * Opens a dialog prefilled with my_mobil; on OK it sends the edited number as
     * param_name_car_phone2 if it differs from the stored car_mobil2 value, and every way of
     * closing hides the soft keyboard.
     */
    public void show_mobil2(String my_mobil) { // изменить мобильный
        final AlertDialog builder = new AlertDialog.Builder(ProfileList.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mobil_layout, null);
        RelativeLayout rl = (RelativeLayout) dialogView.findViewById(R.id.diag_form);
        // The three Theme_Day values pick the day, center or night dialog background; any other
        // value leaves the layout's own background.
        if (Main.Theme_Day == 1) rl.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_no = (Button) dialogView.findViewById(R.id.button_no);
        final Button dialog_button_yes = (Button) dialogView.findViewById(R.id.button_yes);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);

        // Elevation is applied and the state-list animator removed so the buttons keep a fixed
        // shadow when pressed; any exception here is ignored so the rest of the styling still
        // runs.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {

        }

        final TextView title = (TextView) dialogView.findViewById(R.id.title);
        final TextView error2 = (TextView) dialogView.findViewById(R.id.error2);
        error2.setVisibility(View.INVISIBLE);
        final EditText l_code = (EditText) dialogView.findViewById(R.id.l_code);
        final EditText l_mobil = (EditText) dialogView.findViewById(R.id.l_mobil);

        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_night);
            l_code.setHintTextColor(Main.theme_text_hint_color_night);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_night);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Each language branch sets the title and hint, and also fills l_code with the same
        // prefix; l_code is shown but never read when sending, so only l_mobil's text is sent.
        if (Main.my_lang == 0) {
            title.setText("Изменить телефон2");
            l_code.setText("+38");
            l_mobil.setHint("Мобильный");
            dialog_button_yes.setText("OK"); //ok
            dialog_button_no.setText("X"); //cancel
        }

        if (Main.my_lang == 1) {
            title.setText("Змінити номер2");
            l_code.setText("+38");
            l_mobil.setHint("Мобільний");
            dialog_button_yes.setText("OK"); //ok
            dialog_button_no.setText("X"); //cancel
        }

        if (Main.my_lang == 2) {
            title.setText("Change phone2");
            l_code.setText("+38");
            l_mobil.setHint("Mobile");
            dialog_button_yes.setText("OK"); //ok
            dialog_button_no.setText("X"); //cancel
        }

        // Preloads the current number so the user edits it instead of retyping it.
        l_mobil.setText(my_mobil);

        l_mobil.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        dialog_button_yes.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Equal lengths plus containment means the strings are equal, so the condition
                    // is true exactly when the number changed, e.g. old "0501234567" and new
                    // "0501234567" sends nothing, while new "0501234568" gives indexOf -1 and
                    // sends.
                    String old_phone = Main.get_xml(Main.profilelist_xml, "car_mobil2");
                    String new_phone = l_mobil.getText().toString();
                    if (old_phone.length() != new_phone.length() || new_phone.indexOf(old_phone) == -1) {
                        // The number is passed through Main.correct_str before it is embedded
                        // between the data tags of the command.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_phone2</id><data>"+Main.correct_str(l_mobil.getText().toString())+"</data>");
                    }
                } catch (Exception e) {

                }

                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before dismissing, while the field's window token is
                // still valid.
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        dialog_button_no.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        // Covers closing by the back key or, since setCanceledOnTouchOutside is true, by a tap
        // outside; neither path goes through the buttons.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface arg0) {
                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        // Runs after every dismissal, including those from the buttons, so the keyboard is hidden
        // whichever way the dialog closes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        // The window background is made transparent so only the themed rounded layout shows, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open with the dialog.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogView);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();

        // Focus is requested after show() so the keyboard opens on the mobile field rather than on
        // l_code.
        l_mobil.requestFocus();

    }

    /**
     * Shows a list of years with the current choice marked; a tap only updates my_car_year and
     * redraws the check, and OK sends the year, reloads data and refreshes main_adapter.
     */
    public void show_car_year() { // выбор года выпуска машины
        try {
            car_year_list.clear();
            // Fills 36 entries from 2025 down to 1990, newest first, so index 0 is 2025 and index
            // i is 2025 - i.
            for (int gg = 2025; gg >= 1990; gg--) car_year_list.add(String.valueOf(gg));
        } catch (Exception e) {

        }

        // The shared params_layout carries search controls, which this year picker hides because
        // the list is short.
        final AlertDialog builder = new AlertDialog.Builder(ProfileList.this).create();
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.params_layout, null);
            RelativeLayout rl = (RelativeLayout) dialogView.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) rl.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl.setBackgroundResource(R.drawable.test_night);
            final Button dialog_button_yes = (Button) dialogView.findViewById(R.id.button_yes);
            final Button dialog_button_no = (Button) dialogView.findViewById(R.id.button_no);
            final ImageView b_find = (ImageView) dialogView.findViewById(R.id.button_find);
            b_find.setVisibility(View.GONE);
            final ImageView b_back = (ImageView) dialogView.findViewById(R.id.button_back);
            b_back.setVisibility(View.GONE);
            final TableLayout find_table = (TableLayout) dialogView.findViewById(R.id.find_table);
            final ImageView b_find_start = (ImageView) dialogView.findViewById(R.id.b_find_start);
            final ImageView b_find_clear = (ImageView) dialogView.findViewById(R.id.b_find_clear);
            final EditText find_text = (EditText) dialogView.findViewById(R.id.find_text);

            dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
            dialog_button_yes.setTextColor(Main.theme_button_active_text);
            dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
            dialog_button_no.setTextColor(Main.theme_button_cancel_text);

            try {
                dialog_button_yes.setElevation(Main.theme_elevation);
                dialog_button_yes.setStateListAnimator(null);
                dialog_button_no.setElevation(Main.theme_elevation);
                dialog_button_no.setStateListAnimator(null);
            } catch (Exception e) {

            }

            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            final ListView lv = (ListView) dialogView.findViewById(R.id.list);

            // The search table and clear button are hidden along with the find and back icons,
            // leaving only the title, list and buttons.
            find_table.setVisibility(View.GONE);
            b_find_clear.setVisibility(View.GONE);

            if (Main.my_lang == 0) {
                title.setText("Изменить год авто");
                dialog_button_yes.setText("OK"); //ok
                dialog_button_no.setText("X"); //cancel
            }

            if (Main.my_lang == 1) {
                title.setText("Змінити рік авто");
                dialog_button_yes.setText("OK"); //ok
                dialog_button_no.setText("X"); //cancel
            }

            if (Main.my_lang == 2) {
                title.setText("Change car year");
                dialog_button_yes.setText("OK"); //ok
                dialog_button_no.setText("X"); //cancel
            }

            // Theme branches style the list divider, selector and background plus the hidden
            // search icons, so switching themes only changes these branches.
            if (Main.Theme_Day == 1) {
                title.setTextColor(Main.theme_text_color_day);
                lv.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
                lv.setDividerHeight(1);
                lv.setSelector(R.drawable.list_zakaz_style_day);
                lv.setBackgroundColor(Main.theme_fon_color_day);
                b_find.setBackgroundResource(R.drawable.button_empty_day);
                b_find.setImageResource(R.drawable.image_find_day);
                b_back.setBackgroundResource(R.drawable.button_empty_day);
                b_back.setImageResource(R.drawable.image_back2_day);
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
                lv.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                lv.setDividerHeight(1);
                lv.setSelector(R.drawable.list_zakaz_style_center);
                lv.setBackgroundColor(Main.theme_fon_color_center);
                b_find.setBackgroundResource(R.drawable.button_empty_day);
                b_find.setImageResource(R.drawable.image_find_day);
                b_back.setBackgroundResource(R.drawable.button_empty_day);
                b_back.setImageResource(R.drawable.image_back2_day);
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
                lv.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
                lv.setDividerHeight(1);
                lv.setSelector(R.drawable.list_zakaz_style_night);
                lv.setBackgroundColor(Main.theme_fon_color_night);
                b_find.setBackgroundResource(R.drawable.button_empty_night);
                b_find.setImageResource(R.drawable.image_find_night);
                b_back.setBackgroundResource(R.drawable.button_empty_night);
                b_back.setImageResource(R.drawable.image_back2_night);
                b_find_start.setBackgroundResource(R.drawable.button_empty_night);
                b_find_start.setImageResource(R.drawable.image_find_night);
                b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
                b_find_clear.setImageResource(R.drawable.image_clear_night);
                find_text.setBackgroundResource(Main.theme_button_bottom);
                find_text.setTextColor(Main.theme_text_color_night);
                find_text.setHintTextColor(Main.theme_text_hint_color_night);
            }

            // The row adapter reads years from car_year_list by position rather than from getItem,
            // and marks the row whose year matches my_car_year.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_year_list) {

                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = convertView;
                    ViewMenuHolder holder;
                    // A new row is inflated only when there is none to recycle; the icon size is
                    // fixed once here, since it depends only on Main.my_menu_size.
                    if (row == null) {
                        Log.d("CREATE=", String.valueOf(position));
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) row.findViewById(R.id.rl);
                        holder.title = (TextView) row.findViewById(R.id.title);
                        holder.image = (ImageView) row.findViewById(R.id.image);
                        holder.image2 = (ImageView) row.findViewById(R.id.image2);
                        try {
                            // icon size in dp depends on the menu size setting
                            int image_index = 64;
                            if (Main.my_menu_size == 1) image_index = 48;
                            if (Main.my_menu_size == 2) image_index = 32;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            // Converts dp to pixels with rounding, e.g. size setting 1 gives 48
                            // dp, and at density 1.5 that is 72 + 0.5, truncated to 72 px.
                            int px = (int) (image_index * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.width = px;
                            params.height = px;
                            holder.image.setLayoutParams(params);
                        } catch (Exception e) {

                        }
                        // Stores the holder on the row so the recycle branch below can fetch it
                        // with getTag.
                        row.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) row.getTag();
                        Log.d("USE=", String.valueOf(position));
                    }

                    // Everything below runs for both new and recycled rows, so each visual state
                    // is set explicitly rather than inherited from the row's previous position.
                    holder.image.setBackgroundResource(0);

                    if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    if (Main.Theme_Day == 2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                    if (Main.Theme_Day == 1) holder.image.setImageResource(R.drawable.reg_year_select_day);
                    if (Main.Theme_Day == 2) holder.image.setImageResource(R.drawable.reg_year_select_day);
                    if (Main.Theme_Day == 3) holder.image.setImageResource(R.drawable.reg_year_select_night);

                    // Stays empty if the lookup fails, so the row still renders with a blank
                    // title.
                    String item = "";
                    try {
                        item = ProfileList.car_year_list.get(position).toString();
                    } catch (Exception e) {

                    }

                    // With no year chosen, every row hides its check mark.
                    if (my_car_year.length()==0) {
                        holder.image2.setVisibility(View.GONE);
                    } else {
                        // A row is marked when my_car_year starts with the row's text; since all
                        // entries are four-digit years, this matches exactly the chosen year.
                        if (my_car_year.indexOf(item) == 0) {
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
                        holder.title.setText(item);
                    } catch (Exception e) {

                    }

                    return row;
                }
            };

            lv.setAdapter(adapter);
            // A tap stores the year and redraws the list to move the check mark; nothing is sent
            // until OK is pressed.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                    try {
                        if (position != -1) {
                            dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                            dialog_button_yes.setTextColor(Main.theme_button_active_text);
                            // Overwrites the static choice, so the next opening of the dialog
                            // starts with this year marked even if the user cancels.
                            my_car_year = car_year_list.get(position).toString();
                            // Redraws all visible rows so the old check disappears and the new one
                            // appears.
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // OK may be pressed with no year tapped; my_car_year then holds the previously chosen
            // value or an empty string.
            dialog_button_yes.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String old_year = Main.get_xml(Main.profilelist_xml, "car_year");
                        String new_year = my_car_year;
                        // Same change test as for the phone number: the command is sent only when
                        // the chosen year differs from the stored car_year, e.g. old "2015" and
                        // new "2015" send nothing.
                        if (old_year.length() != new_year.length() || new_year.indexOf(old_year)==-1) {
                            Main.send_cmd("set_car_change_param|<id>param_name_car_year</id><data>"+Main.correct_str(my_car_year)+"</data>");
                        }
                    } catch (Exception e) {

                    }

                    try {
                        // load_data runs before notifying main_adapter, so the main list redraws
                        // with the newly loaded values; failures are ignored and the dialog still
                        // closes.
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                    builder.dismiss();
                }
            });

            dialog_button_no.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {

                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {

                }
            });

            builder.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface arg0) {

                }
            });

            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.setCanceledOnTouchOutside(true);
            builder.setView(dialogView);
            builder.show();

        // After showing, the list scrolls to the chosen year, e.g. "2010" is found at index 15
        // (2025 - 15), so that row is brought into view.
        try {
            if (my_car_year.length() > 0) {
                int selected_id = -1;
                for (int i = 0; i < car_year_list.size(); i++) {
                    String item = car_year_list.get(i).toString();
                    // Uses the same prefix test as the row binding, so the scrolled-to row is the
                    // one carrying the check mark.
                    if (my_car_year.indexOf(item)==0) { selected_id = i; break; }
                }
                if (selected_id != -1) lv.setSelection(selected_id);
            }
        } catch (Exception e) {

        }

    }

}
