package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity that keeps shared UI state in static fields. The two methods here build the volume
 * dialog and refill the list of confirmation options from those fields.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Wrapped around every dialog label before Html.fromHtml. If either is null, Java string
     * concatenation puts the text "null" into the label.
     */
    public static String my_text_start;
    public static String my_text_end;

    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    public static float theme_elevation;
    public static int my_theme;
    public static int theme_name_yellow;
    public static int theme_name_blue;
    public static int theme_name_green;
    public static int theme_name_black;
    public static int theme_name_aqua;
    public static int theme_name_navy;
    public static int theme_name_fiolet;
    public static int theme_name_salmon;
    public static int theme_name_coral;

    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_deactive_color;
    public static int theme_button_deactive_text;

    public static String theme_sector_color;
    public static int my_lang;

    public static int Theme_Day;

    public static int confirm_status_busy;
    public static int confirm_order_bery;
    public static int confirm_order_close;
    public static int confirm_order_cancel;
    public static int confirm_order_place;
    public static int confirm_order_client;
    public static int confirm_status_exit;

    /**
     * Parallel lists that reload_confirm refills. The entry at index i of confirm_id_list belongs
     * to the entry at index i of confirm_data_list. Both must be created before reload_confirm
     * runs.
     */
    public static Vector confirm_id_list;
    public static Vector confirm_data_list;

    /**
     * Kept in 0..100 by the volume dialog, because every change is read back from a SeekBar whose
     * max is 100.
     */
    public static int play_volume = 100;

    public static ArrayAdapter<String>  list_adapter_sound;


    /**
     * Shows the volume dialog. Every change to the slider is saved and previewed at once, so
     * closing with X does not restore the earlier volume.
     */
    public void show_volume() {

        final AlertDialog.Builder myDialogBuilder = new AlertDialog.Builder(Main.this);
        // The dialog is created before its content exists. The view is attached through setView
        // just before show.
        final AlertDialog volumeDialog = myDialogBuilder.create();
        View promptsView = getLayoutInflater().inflate(R.layout.volume_layout, null);

        // Theme_Day is 1, 2 or 3. Any other value keeps the layout's own background and leaves the
        // title text colors unchanged.
        if (Theme_Day == 1) {
            promptsView.setBackgroundResource(R.drawable.test_day);
        }

        if (Theme_Day == 2) {
            promptsView.setBackgroundResource(R.drawable.test_center);
        }

        if (Theme_Day == 3) {
            promptsView.setBackgroundResource(R.drawable.test_night);
        }

        TableLayout table_summa = (TableLayout) promptsView.findViewById(R.id.table_summa);
        TableLayout table_level = (TableLayout) promptsView.findViewById(R.id.table_level);

        Button yes_button = (Button) promptsView.findViewById(R.id.button_yes);
        Button no_button = (Button) promptsView.findViewById(R.id.button_no);

        Button min_button = (Button) promptsView.findViewById(R.id.button_min);
        Button max_button = (Button) promptsView.findViewById(R.id.button_max);
        Button button_volume = (Button) promptsView.findViewById(R.id.button_volume);

        Button button_0 = (Button) promptsView.findViewById(R.id.button_0);
        Button button_25 = (Button) promptsView.findViewById(R.id.button_25);
        Button button_50 = (Button) promptsView.findViewById(R.id.button_50);
        Button button_75 = (Button) promptsView.findViewById(R.id.button_75);
        Button button_100 = (Button) promptsView.findViewById(R.id.button_100);

        yes_button.setBackgroundResource(theme_button_active_color);
        yes_button.setTextColor(theme_button_active_text);

        no_button.setBackgroundResource(theme_button_cancel_color);
        no_button.setTextColor(theme_button_cancel_text);

        min_button.setBackgroundResource(theme_button_active_color);
        min_button.setTextColor(theme_button_active_text);
        max_button.setBackgroundResource(theme_button_active_color);
        max_button.setTextColor(theme_button_active_text);

        button_0.setBackgroundResource(theme_button_deactive_color);
        button_0.setTextColor(theme_button_deactive_text);
        button_25.setBackgroundResource(theme_button_deactive_color);
        button_25.setTextColor(theme_button_deactive_text);
        button_50.setBackgroundResource(theme_button_deactive_color);
        button_50.setTextColor(theme_button_deactive_text);
        button_75.setBackgroundResource(theme_button_deactive_color);
        button_75.setTextColor(theme_button_deactive_text);
        button_100.setBackgroundResource(theme_button_deactive_color);
        button_100.setTextColor(theme_button_deactive_text);

        // Every preset ends up with the active text color whatever was set just above. Only the
        // background marks the selected preset.
        button_0.setBackgroundResource(theme_button_deactive_color);
        button_0.setTextColor(theme_button_active_text);

        button_25.setBackgroundResource(theme_button_deactive_color);
        button_25.setTextColor(theme_button_active_text);

        button_50.setBackgroundResource(theme_button_deactive_color);
        button_50.setTextColor(theme_button_active_text);

        button_75.setBackgroundResource(theme_button_deactive_color);
        button_75.setTextColor(theme_button_active_text);

        button_100.setBackgroundResource(theme_button_deactive_color);
        button_100.setTextColor(theme_button_active_text);


        // Only an exact match is highlighted. A volume such as 37 leaves all five presets with the
        // deactive background.
        if(play_volume==0) {
            button_0.setBackgroundResource(theme_button_active_color);
            button_0.setTextColor(theme_button_active_text);
        }

        if(play_volume==25) {
            button_25.setBackgroundResource(theme_button_active_color);
            button_25.setTextColor(theme_button_active_text);
        }

        if(play_volume==50) {
            button_50.setBackgroundResource(theme_button_active_color);
            button_50.setTextColor(theme_button_active_text);
        }

        if(play_volume==75) {
            button_75.setBackgroundResource(theme_button_active_color);
            button_75.setTextColor(theme_button_active_text);
        }

        if(play_volume==100) {
            button_100.setBackgroundResource(theme_button_active_color);
            button_100.setTextColor(theme_button_active_text);
        }

        // Any exception while setting elevation or the animator is swallowed, so the rest of the
        // dialog still builds.
        try {
            // set elevation
            yes_button.setElevation(theme_elevation);
            no_button.setElevation(theme_elevation);
            min_button.setElevation(theme_elevation);
            max_button.setElevation(theme_elevation);
            button_volume.setElevation(theme_elevation);
            button_0.setElevation(theme_elevation);
            button_25.setElevation(theme_elevation);
            button_50.setElevation(theme_elevation);
            button_75.setElevation(theme_elevation);
            button_100.setElevation(theme_elevation);

            // disable the press elevation animation
            yes_button.setStateListAnimator(null);
            no_button.setStateListAnimator(null);
            min_button.setStateListAnimator(null);
            max_button.setStateListAnimator(null);
            button_volume.setStateListAnimator(null);
            button_0.setStateListAnimator(null);
            button_25.setStateListAnimator(null);
            button_50.setStateListAnimator(null);
            button_75.setStateListAnimator(null);
            button_100.setStateListAnimator(null);

        } catch (Exception e2) {  }

        // These strings hold no markup, so the button text is just the digits.
        button_0.setText(Html.fromHtml("0"));
        button_25.setText(Html.fromHtml("25"));
        button_50.setText(Html.fromHtml("50"));
        button_75.setText(Html.fromHtml("75"));
        button_100.setText(Html.fromHtml("100"));

        TextView title_text = (TextView) promptsView.findViewById(R.id.title);

        if(Theme_Day==1) {
            title_text.setTextColor(theme_text_color_day);
            button_volume.setTextColor(theme_text_color_day);

            button_0.setTextColor(theme_button_active_text);
            button_25.setTextColor(theme_button_active_text);
            button_50.setTextColor(theme_button_active_text);
            button_75.setTextColor(theme_button_active_text);
            button_100.setTextColor(theme_button_active_text);
        }

        if(Theme_Day==2) {
            title_text.setTextColor(theme_text_color_day);
            button_volume.setTextColor(theme_text_color_day);

            button_0.setTextColor(theme_button_active_text);
            button_25.setTextColor(theme_button_active_text);
            button_50.setTextColor(theme_button_active_text);
            button_75.setTextColor(theme_button_active_text);
            button_100.setTextColor(theme_button_active_text);
        }

        if(Theme_Day==3) {
            title_text.setTextColor(theme_text_color_night);
            button_volume.setTextColor(theme_text_color_night_active);

            button_0.setTextColor(theme_button_active_text);
            button_25.setTextColor(theme_button_active_text);
            button_50.setTextColor(theme_button_active_text);
            button_75.setTextColor(theme_button_active_text);
            button_100.setTextColor(theme_button_active_text);
        }

        final SeekBar button_progress=(SeekBar)promptsView.findViewById(R.id.button_progress);

        try {
            // Light themes get a near-black track and the night theme a light gray one, so the
            // track stays visible on the background chosen above.
            if(Theme_Day==1) { button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(05,05,05))); }
            if(Theme_Day==2) { button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(05,05,05))); }
            if(Theme_Day==3) { button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(177,177,177))); }
        } catch (Exception e) {
        }

        // The branches are not exclusive. If two theme_name values were equal, the later branch
        // would set the thumb and tint last. If none matches, the default thumb and tint stay.
        try {
            if (my_theme == theme_name_yellow) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(56, 95, 154)));} catch (Exception e) {}
            }
            if (my_theme == theme_name_green) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_green));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(24, 106, 59)));} catch (Exception e) {}
            }
            if (my_theme == theme_name_blue) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_blue));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 119, 204)));} catch (Exception e) {}
            }

            if (my_theme == theme_name_black) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_black));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(33, 47, 60)));} catch (Exception e) {}
            }

            if (my_theme == theme_name_aqua) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_aqua));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(17, 120, 100)));} catch (Exception e) {}
            }

            if (my_theme == theme_name_navy) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_navy));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(116, 27, 71)));} catch (Exception e) {}
            }

            if (my_theme == theme_name_fiolet) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_fiolet));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(53, 28, 117)));} catch (Exception e) {}
            }

            if (my_theme == theme_name_salmon) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_salmon));
                try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(19, 79, 92)));} catch (Exception e) {}
            }

            // This tint call sits only inside the outer try. An exception here is swallowed after
            // the coral thumb is already set.
            if (my_theme == theme_name_coral) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_coral));
                button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(250, 128, 114)));
            }




        } catch (Exception e) {
        }



        // setProgress clamps to the current max, so the max is set first.
        button_progress.setMax(100);
        // Runs before the listener is attached. Showing the stored volume therefore neither saves
        // it again nor calls play_test.
        button_progress.setProgress(play_volume);
        // For example, a volume of 40 shows as "40" with a smaller "%".
        button_volume.setText(Html.fromHtml(String.valueOf(play_volume)+"<small>%</small>"));

        // onProgressChanged also fires for setProgress calls from the buttons below, not only for
        // drags. The ProgressBar notifies only when the value actually changes, so setting the
        // current value again does nothing here.
        button_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean p2) {
                // Saves and previews on every step. A drag from 20 to 60 can call
                // save_param_play_volume and play_test many times.
                play_volume=progress;
                button_volume.setText(Html.fromHtml(String.valueOf(play_volume)+"<small>%</small>"));
                save_param_play_volume(play_volume);

                // Resets all presets before highlighting the match. Without this, the previous
                // preset would stay highlighted after the value moves away from it.
                button_0.setBackgroundResource(theme_button_deactive_color);
                button_0.setTextColor(theme_button_active_text);

                button_25.setBackgroundResource(theme_button_deactive_color);
                button_25.setTextColor(theme_button_active_text);

                button_50.setBackgroundResource(theme_button_deactive_color);
                button_50.setTextColor(theme_button_active_text);

                button_75.setBackgroundResource(theme_button_deactive_color);
                button_75.setTextColor(theme_button_active_text);

                button_100.setBackgroundResource(theme_button_deactive_color);
                button_100.setTextColor(theme_button_active_text);

                if(progress==0) {
                    button_0.setBackgroundResource(theme_button_active_color);
                    button_0.setTextColor(theme_button_active_text);
                }

                if(progress==25) {
                    button_25.setBackgroundResource(theme_button_active_color);
                    button_25.setTextColor(theme_button_active_text);
                }

                if(progress==50) {
                    button_50.setBackgroundResource(theme_button_active_color);
                    button_50.setTextColor(theme_button_active_text);
                }

                if(progress==75) {
                    button_75.setBackgroundResource(theme_button_active_color);
                    button_75.setTextColor(theme_button_active_text);
                }

                if(progress==100) {
                    button_100.setBackgroundResource(theme_button_active_color);
                    button_100.setTextColor(theme_button_active_text);
                }

                play_test();
            }

            @Override
            public void onStartTrackingTouch(SeekBar p1)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar p1)
            {
            }
        });



        /// Установка языка - начало
        if(my_lang==0) {
            title_text.setText(Html.fromHtml(my_text_start+"Громкость"+my_text_end));
            yes_button.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
            no_button.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        }
        if(my_lang==1) {
            title_text.setText(Html.fromHtml(my_text_start+"Гучність"+my_text_end));
            yes_button.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
            no_button.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        }
        if(my_lang==2) {
            title_text.setText(Html.fromHtml(my_text_start+"Volume"+my_text_end));
            yes_button.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
            no_button.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        }
        /// Установка языка - конец

        yes_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {

                // The value was already saved on each change. Saving here again writes the final
                // value.
                save_param_play_volume(play_volume);

                // list_adapter_sound is static and must be set before OK is pressed, or this
                // handler throws.
                list_adapter_sound.notifyDataSetChanged();
                play_test_stop();

                volumeDialog.dismiss();
            }
        });


        // Only closes the dialog. No save or play_test_stop call is made here.
        no_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                volumeDialog.dismiss();
            }
        });


        min_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                // At 0 the bar clamps the request to -1, so nothing changes. In that case the
                // listener does not fire and only the save below runs. Reading the value back from
                // the bar keeps play_volume within 0..100.
                button_progress.setProgress(button_progress.getProgress() - 1);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });

        max_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                // At 100 the bar clamps the request to 101, so play_volume stays 100.
                button_progress.setProgress(button_progress.getProgress()+1);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });


        button_0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                // If the bar is already at this value, the listener does not fire, so play_test is
                // not called again. The value is still saved.
                button_progress.setProgress(0);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });
        button_25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                button_progress.setProgress(25);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });
        button_50.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                button_progress.setProgress(50);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });
        button_75.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                button_progress.setProgress(75);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });
        button_100.setOnClickListener(new View.OnClickListener() {
            public void onClick(View onButtonView) {
                button_progress.setProgress(100);
                play_volume=button_progress.getProgress();
                save_param_play_volume(play_volume);
            }
        });


        // A ColorDrawable of 0 is fully transparent. Only the themed background of promptsView
        // shows, not the default dialog frame.
        volumeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        volumeDialog.setCanceledOnTouchOutside(true);
        volumeDialog.setView(promptsView);
        volumeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        volumeDialog.show();

    }


    /**
     * Refills the parallel id and label lists. Any exception, for example when a list is still
     * null, is swallowed and leaves the lists as they were.
     */
    public void reload_confirm() {

        try {

            confirm_id_list.clear();
            confirm_data_list.clear();

            // With my_lang outside 0..2 these stay empty and no block below adds anything, so both
            // lists end up empty after the clear.
            String status_busy_on = "";
            String status_busy_of = "";

            // theme_sector_color goes straight into the font color attribute. Example label for
            // my_lang 2 with confirm_order_bery 1: "Take<small><br><font
            // color='…'>On</font></small>".
            if(my_lang==0) {status_busy_on = "<small><br><font color='" + theme_sector_color + "'>Включено</font></small>"; status_busy_of = "<small><br>выключен</small>";}
            if(my_lang==1) {status_busy_on = "<small><br><font color='" + theme_sector_color + "'>Увімкнено</font></small>"; status_busy_of = "<small><br>вимкнено</small>";}
            if(my_lang==2) {status_busy_on = "<small><br><font color='" + theme_sector_color + "'>On</font></small>"; status_busy_of = "<small><br>off</small>";}

            String status_busy_status = status_busy_on;
            // A flag counts as on only when it equals 1. Any other value shows as off.
            if (confirm_status_busy == 1) {status_busy_status = status_busy_on;} else {status_busy_status = status_busy_of;}

            String status_bery_status = status_busy_of; if(confirm_order_bery==1){status_bery_status = status_busy_on;}
            String status_place_status = status_busy_of; if(confirm_order_place==1){status_place_status = status_busy_on;}
            String status_clients_status = status_busy_of; if(confirm_order_client==1){status_clients_status = status_busy_on;}
            String status_close_status = status_busy_of; if(confirm_order_close==1){status_close_status = status_busy_on;}
            String status_cancel_status = status_busy_of; if(confirm_order_cancel==1){status_cancel_status = status_busy_on;}

            String status_exit_status = status_busy_of; if(confirm_status_exit==1){status_exit_status = status_busy_on;}

            // The display order is 1, 2, 5, 6, 3, 4, 7, not numeric. An item's id must be taken
            // from confirm_id_list at the same index, not worked out from its position. All three
            // language blocks add the same ids in the same order, so indexes match across
            // languages.
            if(my_lang==0) {

                confirm_id_list.add("1"); confirm_data_list.add("Занят" + status_busy_status);
                confirm_id_list.add("2"); confirm_data_list.add("Беру" + status_bery_status);
                confirm_id_list.add("5"); confirm_data_list.add("На месте" + status_place_status);
                confirm_id_list.add("6"); confirm_data_list.add("Встретился" + status_clients_status);
                confirm_id_list.add("3"); confirm_data_list.add("Выполнил" + status_close_status);
                confirm_id_list.add("4"); confirm_data_list.add("Отказ" + status_cancel_status);
                confirm_id_list.add("7"); confirm_data_list.add("Выход" + status_exit_status);

            }

            if(my_lang==1) {

                confirm_id_list.add("1"); confirm_data_list.add("Зайнятий" + status_busy_status);
                confirm_id_list.add("2"); confirm_data_list.add("Беру" + status_bery_status);
                confirm_id_list.add("5"); confirm_data_list.add("На місці" + status_place_status);
                confirm_id_list.add("6"); confirm_data_list.add("Зустрівся" + status_clients_status);
                confirm_id_list.add("3"); confirm_data_list.add("Виконав" + status_close_status);
                confirm_id_list.add("4"); confirm_data_list.add("Відмова" + status_cancel_status);
                confirm_id_list.add("7"); confirm_data_list.add("Вихід" + status_exit_status);

            }

            if(my_lang==2) {

                confirm_id_list.add("1"); confirm_data_list.add("Busy" + status_busy_status);
                confirm_id_list.add("2"); confirm_data_list.add("Take" + status_bery_status);
                confirm_id_list.add("5"); confirm_data_list.add("On the place" + status_place_status);
                confirm_id_list.add("6"); confirm_data_list.add("Meets" + status_clients_status);
                confirm_id_list.add("3"); confirm_data_list.add("Completed" + status_close_status);
                confirm_id_list.add("4"); confirm_data_list.add("Cancel" + status_cancel_status);
                confirm_id_list.add("7"); confirm_data_list.add("Exit" + status_exit_status);
            }


        } catch (Exception e){
        }


    }

}
