package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The static fields carry the current theme, language and filter values. show_filter_podacha reads
 * them and writes new_filter_podacha.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback
{
    public static ArrayAdapter<String> list_adapter_filter_edit;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    /**
     * This is the pickup distance filter in km with one decimal; values written by the dialog stay
     * within 0.0 to 10.0.
     */
    public static double new_filter_podacha;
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
    public static int my_lang;
    /**
     * Theme_Day 1 and 2 select the day colours and 3 the night colours.
     */
    public static int Theme_Day;
    public static String my_text_start;
    public static String my_text_end;

    // Dialog for choosing the pickup distance filter (0..10 km in 0.1 steps)
    public void show_filter_podacha()
    {
        // The dialog is created before the views, so the click handlers below can capture it and
        // dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The view is inflated without a parent; setView at the end attaches it to the dialog.
        View view = getLayoutInflater().inflate(R.layout.volume_layout, null);
        // Theme_Day 1 and 2 are day styles and 3 is night. Any other value leaves the layout's
        // default background and text colours.
        if (Theme_Day == 1) {
            view.setBackgroundResource(R.drawable.test_day);
        }
        if (Theme_Day == 2) {
            view.setBackgroundResource(R.drawable.test_center);
        }
        if (Theme_Day == 3) {
            view.setBackgroundResource(R.drawable.test_night);
        }
        TableLayout table_summa = (TableLayout) view.findViewById(R.id.table_summa);
        TableLayout table_level = (TableLayout) view.findViewById(R.id.table_level);
        Button button_yes = (Button) view.findViewById(R.id.button_yes);
        Button button_no = (Button) view.findViewById(R.id.button_no);
        Button button_min = (Button) view.findViewById(R.id.button_min);
        Button button_max = (Button) view.findViewById(R.id.button_max);
        final Button button_volume = (Button) view.findViewById(R.id.button_volume);
        final Button button_0 = (Button) view.findViewById(R.id.button_0);
        final Button button_25 = (Button) view.findViewById(R.id.button_25);
        final Button button_50 = (Button) view.findViewById(R.id.button_50);
        final Button button_75 = (Button) view.findViewById(R.id.button_75);
        final Button button_100 = (Button) view.findViewById(R.id.button_100);
        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);
        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);
        button_min.setBackgroundResource(theme_button_active_color);
        button_min.setTextColor(theme_button_active_text);
        button_max.setBackgroundResource(theme_button_active_color);
        button_max.setTextColor(theme_button_active_text);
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
        // highlight the preset matching the current value
        if (new_filter_podacha == 0.0) {
            button_0.setBackgroundResource(theme_button_active_color);
            button_0.setTextColor(theme_button_active_text);
        }
        if (new_filter_podacha == 2.5) {
            button_25.setBackgroundResource(theme_button_active_color);
            button_25.setTextColor(theme_button_active_text);
        }
        if (new_filter_podacha == 5.0) {
            button_50.setBackgroundResource(theme_button_active_color);
            button_50.setTextColor(theme_button_active_text);
        }
        if (new_filter_podacha == 7.5) {
            button_75.setBackgroundResource(theme_button_active_color);
            button_75.setTextColor(theme_button_active_text);
        }
        if (new_filter_podacha == 10.0) {
            button_100.setBackgroundResource(theme_button_active_color);
            button_100.setTextColor(theme_button_active_text);
        }
        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_min.setElevation(theme_elevation);
            button_max.setElevation(theme_elevation);
            button_volume.setElevation(theme_elevation);
            button_0.setElevation(theme_elevation);
            button_25.setElevation(theme_elevation);
            button_50.setElevation(theme_elevation);
            button_75.setElevation(theme_elevation);
            button_100.setElevation(theme_elevation);
            // Without the default state list animator, the buttons keep theme_elevation; the press
            // animation would otherwise change their elevation. Any exception here is ignored and
            // leaves the default look.
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
            button_min.setStateListAnimator(null);
            button_max.setStateListAnimator(null);
            button_volume.setStateListAnimator(null);
            button_0.setStateListAnimator(null);
            button_25.setStateListAnimator(null);
            button_50.setStateListAnimator(null);
            button_75.setStateListAnimator(null);
            button_100.setStateListAnimator(null);
        } catch (Exception e) {}
        button_0.setText(Html.fromHtml("0"));
        button_25.setText(Html.fromHtml("2.5"));
        button_50.setText(Html.fromHtml("5.0"));
        button_75.setText(Html.fromHtml("7.5"));
        button_100.setText(Html.fromHtml("10.0"));
        TextView title = (TextView) view.findViewById(R.id.title);
        if (Theme_Day == 1) {
            title.setTextColor(theme_text_color_day);
            button_volume.setTextColor(theme_text_color_day);
            button_0.setTextColor(theme_button_active_text);
            button_25.setTextColor(theme_button_active_text);
            button_50.setTextColor(theme_button_active_text);
            button_75.setTextColor(theme_button_active_text);
            button_100.setTextColor(theme_button_active_text);
        }
        if (Theme_Day == 2) {
            title.setTextColor(theme_text_color_day);
            button_volume.setTextColor(theme_text_color_day);
            button_0.setTextColor(theme_button_active_text);
            button_25.setTextColor(theme_button_active_text);
            button_50.setTextColor(theme_button_active_text);
            button_75.setTextColor(theme_button_active_text);
            button_100.setTextColor(theme_button_active_text);
        }
        if (Theme_Day == 3) {
            title.setTextColor(theme_text_color_night);
            button_volume.setTextColor(theme_text_color_night_active);
            button_0.setTextColor(theme_button_active_text);
            button_25.setTextColor(theme_button_active_text);
            button_50.setTextColor(theme_button_active_text);
            button_75.setTextColor(theme_button_active_text);
            button_100.setTextColor(theme_button_active_text);
        }
        // The readout uses the active colour only when a distance above zero is chosen; 0.0 shows
        // in the plain colour.
        if (Theme_Day == 1) {
            if (new_filter_podacha > 0.0) {
                button_volume.setTextColor(theme_text_color_day_active);
            } else {
                button_volume.setTextColor(theme_text_color_day);
            }
        }
        if (Theme_Day == 2) {
            if (new_filter_podacha > 0.0) {
                button_volume.setTextColor(theme_text_color_day_active);
            } else {
                button_volume.setTextColor(theme_text_color_day);
            }
        }
        if (Theme_Day == 3) {
            if (new_filter_podacha > 0.0) {
                button_volume.setTextColor(theme_text_color_night_active);
            } else {
                button_volume.setTextColor(theme_text_color_night);
            }
        }
        final SeekBar button_progress = (SeekBar) view.findViewById(R.id.button_progress);
        // The empty part of the track is near-black on day themes and light grey at night. A
        // failure here is ignored and leaves the default tint.
        try {
            if (Theme_Day == 1) {
                button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5, 5, 5)));
            }
            if (Theme_Day == 2) {
                button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5, 5, 5)));
            }
            if (Theme_Day == 3) {
                button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(177, 177, 177)));
            }
        } catch (Exception e) {}
        // seekbar thumb and progress colour follow the selected theme
        try {
            // my_theme is matched against each theme id in turn. If none match, the default thumb
            // and progress tint stay.
            if (my_theme == theme_name_yellow) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(56, 95, 154)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_green) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_green));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(24, 106, 59)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_blue) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_blue));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 119, 204)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_black) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_black));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(33, 47, 60)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_aqua) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_aqua));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(17, 120, 100)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_navy) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_navy));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(116, 27, 71)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_fiolet) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_fiolet));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(53, 28, 117)));
                } catch (Exception e) {}
            }
            if (my_theme == theme_name_salmon) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_salmon));
                try {
                    button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(19, 79, 92)));
                } catch (Exception e) {}
            }
            // Unlike the other themes, the coral tint has no try of its own, so a failure there is
            // caught by the outer block after the thumb is set.
            if (my_theme == theme_name_coral) {
                button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_coral));
                button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(250, 128, 114)));
            }
        } catch (Exception e) {}
        // The unit stays empty if my_lang is not 0, 1 or 2, and the readout then shows the number
        // without a unit.
        String unit = "";
        if (my_lang == 0) {
            title.setText(Html.fromHtml(my_text_start + "\u041f\u043e\u0434\u0430\u0447\u0430" + my_text_end));
            button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            unit = "\u043a\u043c.";
        }
        // Languages 0 and 1 use the same text.
        if (my_lang == 1) {
            title.setText(Html.fromHtml(my_text_start + "\u041f\u043e\u0434\u0430\u0447\u0430" + my_text_end));
            button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            unit = "\u043a\u043c.";
        }
        if (my_lang == 2) {
            title.setText(Html.fromHtml(my_text_start + "Distance" + my_text_end));
            button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            unit = "km.";
        }
        // progress is in tenths of a kilometre
        button_progress.setMax(100);
        // The cast truncates toward zero, so 2.5 gives 25 and 0.34 gives 3. The SeekBar clamps
        // anything outside 0..100, while the label below still prints the stored number until the
        // bar moves.
        button_progress.setProgress((int) (new_filter_podacha * 10.0));
        // String.valueOf prints at least one decimal, so 0 shows as "0.0", 0.3 as "0.3" and 10 as
        // "10.0".
        button_volume.setText(Html.fromHtml("<big>" + String.valueOf(new_filter_podacha) + "</big><small> " + unit
                + "</small>"));
        // The listener is attached after the initial setProgress, so that call does not run it.
        // The starting text, colour and preset highlight are therefore set by hand above and must
        // stay in step with this handler.
        button_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Each change writes the static value at once, so the new distance is kept even
                // when the dialog is closed with X or by tapping outside; OK only adds the list
                // refresh. For example, progress 37 becomes 3.7.
                Main.new_filter_podacha = progress / 10.0;
                if (Main.Theme_Day == 1) {
                    if (Main.new_filter_podacha > 0.0) {
                        button_volume.setTextColor(Main.theme_text_color_day_active);
                    } else {
                        button_volume.setTextColor(Main.theme_text_color_day);
                    }
                }
                if (Main.Theme_Day == 2) {
                    if (Main.new_filter_podacha > 0.0) {
                        button_volume.setTextColor(Main.theme_text_color_day_active);
                    } else {
                        button_volume.setTextColor(Main.theme_text_color_day);
                    }
                }
                if (Main.Theme_Day == 3) {
                    if (Main.new_filter_podacha > 0.0) {
                        button_volume.setTextColor(Main.theme_text_color_night_active);
                    } else {
                        button_volume.setTextColor(Main.theme_text_color_night);
                    }
                }
                String unit_text = "";
                // This unit must match the one chosen above, so the label reads the same before
                // and after the first change.
                if (Main.my_lang == 0 || Main.my_lang == 1) {
                    unit_text = "\u043a\u043c.";
                }
                if (Main.my_lang == 2) {
                    unit_text = "km.";
                }
                button_volume.setText(Html.fromHtml("<big>" + String.valueOf(Main.new_filter_podacha) + "</big><small> "
                        + unit_text + "</small>"));
                // Every preset is reset to the inactive background first, so at most one stays
                // highlighted after the checks below.
                button_0.setBackgroundResource(Main.theme_button_deactive_color);
                button_0.setTextColor(Main.theme_button_active_text);
                button_25.setBackgroundResource(Main.theme_button_deactive_color);
                button_25.setTextColor(Main.theme_button_active_text);
                button_50.setBackgroundResource(Main.theme_button_deactive_color);
                button_50.setTextColor(Main.theme_button_active_text);
                button_75.setBackgroundResource(Main.theme_button_deactive_color);
                button_75.setTextColor(Main.theme_button_active_text);
                button_100.setBackgroundResource(Main.theme_button_deactive_color);
                button_100.setTextColor(Main.theme_button_active_text);
                // Matching on the integer progress avoids comparing doubles; for example, 25
                // lights the 2.5 preset.
                if (progress == 0) {
                    button_0.setBackgroundResource(Main.theme_button_active_color);
                    button_0.setTextColor(Main.theme_button_active_text);
                }
                if (progress == 25) {
                    button_25.setBackgroundResource(Main.theme_button_active_color);
                    button_25.setTextColor(Main.theme_button_active_text);
                }
                if (progress == 50) {
                    button_50.setBackgroundResource(Main.theme_button_active_color);
                    button_50.setTextColor(Main.theme_button_active_text);
                }
                if (progress == 75) {
                    button_75.setBackgroundResource(Main.theme_button_active_color);
                    button_75.setTextColor(Main.theme_button_active_text);
                }
                if (progress == 100) {
                    button_100.setBackgroundResource(Main.theme_button_active_color);
                    button_100.setTextColor(Main.theme_button_active_text);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter list is rebuilt before the adapter is notified.
                // list_adapter_filter_edit must already be set when OK is pressed.
                Main.this.reload_filter_edit();
                Main.list_adapter_filter_edit.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This steps by 0.1 km. At 0 or 100 the SeekBar clamps, the progress does not
                // change, and the listener is not called.
                button_progress.setProgress(button_progress.getProgress() - 1);
            }
        });
        button_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(button_progress.getProgress() + 1);
            }
        });
        button_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(0);
            }
        });
        button_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(25);
            }
        });
        button_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(50);
            }
        });
        button_75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(75);
            }
        });
        button_100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(100);
            }
        });
        // A transparent window background lets only the layout's own background drawable show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Tapping outside closes the dialog the same way X does: reload_filter_edit is not called
        // and the list is not refreshed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(4);
        dialog.show();
    }
}
