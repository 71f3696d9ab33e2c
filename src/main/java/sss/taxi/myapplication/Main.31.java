package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/*
 * Main activity. show_filter_km() builds and shows the kilometre filter dialog,
 * including its themed buttons, seek bar and click handlers.
 */
public class Main extends FragmentActivity
        implements OnMapReadyCallback {

    /**
     * Holds the selected seek bar position, 0 to 4. It is static, so every Main instance shares
     * it.
     */
    public static double new_filter_km=0;

    public static ArrayAdapter<String> list_adapter_filter_edit;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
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
    public static int my_lang;
    public static int Theme_Day;
    public static String my_text_start;
    public static String my_text_end;

    /**
     * Builds a new dialog on each call and reads the theme and language fields only at that
     * moment. Later changes do not restyle a dialog that is already open.
     */
    public void show_filter_km() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View volume_layout = inflater.inflate(R.layout.volume_layout, null);

            // Only Theme_Day 1, 2 or 3 replaces the background; any other value keeps the layout's
            // own.
            if(Main.Theme_Day==1) volume_layout.setBackgroundResource(R.drawable.test_day);
            if (Main.Theme_Day == 2) volume_layout.setBackgroundResource(R.drawable.test_center);
            if (Main.Theme_Day == 3) volume_layout.setBackgroundResource(R.drawable.test_night);

        final TableLayout table_summa = (TableLayout) volume_layout.findViewById(R.id.table_summa);
        final TableLayout table_level = (TableLayout) volume_layout.findViewById(R.id.table_level);

        final Button button_yes = (Button) volume_layout.findViewById(R.id.button_yes);
        final Button button_no = (Button) volume_layout.findViewById(R.id.button_no);
        final Button button_min = (Button) volume_layout.findViewById(R.id.button_min);
        final Button button_max = (Button) volume_layout.findViewById(R.id.button_max);
        final Button button_volume = (Button) volume_layout.findViewById(R.id.button_volume);

        final Button button_0 = (Button) volume_layout.findViewById(R.id.button_0);
        final Button button_25 = (Button) volume_layout.findViewById(R.id.button_25);
        final Button button_50 = (Button) volume_layout.findViewById(R.id.button_50);
        final Button button_75 = (Button) volume_layout.findViewById(R.id.button_75);
        final Button button_100 = (Button) volume_layout.findViewById(R.id.button_100);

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

        // This second pass replaces the text colours set just above. Unselected presets therefore
        // show the active text colour on the inactive background.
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

        // These exact comparisons on a double match only the whole values 0 to 4. A fractional
        // value highlights no button, and the casts below truncate it: 2.7 starts the bar at 2 and
        // shows 2.
        if (new_filter_km==0) {button_0.setBackgroundResource(theme_button_active_color);button_0.setTextColor(theme_button_active_text);}
        if (new_filter_km==1) {button_25.setBackgroundResource(theme_button_active_color);button_25.setTextColor(theme_button_active_text);}
        if (new_filter_km==2) {button_50.setBackgroundResource(theme_button_active_color);button_50.setTextColor(theme_button_active_text);}
        if (new_filter_km==3) {button_75.setBackgroundResource(theme_button_active_color);button_75.setTextColor(theme_button_active_text);}
        if (new_filter_km==4) {button_100.setBackgroundResource(theme_button_active_color);button_100.setTextColor(theme_button_active_text);}

        // Clearing the state list animator removes the pressed-state elevation change, so buttons
        // keep the fixed theme_elevation. An exception stops only the remaining calls in this
        // block.
        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            button_min.setElevation(theme_elevation);
            button_max.setElevation(theme_elevation);
            button_volume.setElevation(theme_elevation);

            button_0.setElevation(theme_elevation);
            button_25.setElevation( theme_elevation);
            button_50.setElevation(theme_elevation);
            button_75.setElevation(theme_elevation);
            button_100.setElevation(theme_elevation);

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

        } catch (Exception ex) { }

        // Each label equals the progress value that its button sets below.
        button_0.setText(Html.fromHtml("0"));
        button_25.setText(Html.fromHtml("1"));
        button_50.setText(Html.fromHtml("2"));
        button_75.setText(Html.fromHtml("3"));
        button_100.setText(Html.fromHtml("4"));

        final TextView title_view = (TextView) volume_layout.findViewById(R.id.title);

        if(Main.Theme_Day==1){ title_view.setTextColor(theme_text_color_day);button_volume.setTextColor(theme_text_color_day); button_0.setTextColor(theme_button_active_text);button_25.setTextColor(theme_button_active_text);button_50.setTextColor(theme_button_active_text);button_75.setTextColor(theme_button_active_text);button_100.setTextColor(theme_button_active_text);}
        if(Main.Theme_Day==2){ title_view.setTextColor(theme_text_color_day);button_volume.setTextColor(theme_text_color_day);button_0.setTextColor(theme_button_active_text);button_25.setTextColor(theme_button_active_text);button_50.setTextColor(theme_button_active_text);button_75.setTextColor(theme_button_active_text);button_100.setTextColor(theme_button_active_text);}
        if(Main.Theme_Day==3){ title_view.setTextColor(theme_text_color_night);button_volume.setTextColor(theme_text_color_night_active);button_0.setTextColor(theme_button_active_text);button_25.setTextColor(theme_button_active_text);button_50.setTextColor(theme_button_active_text);button_75.setTextColor(theme_button_active_text);button_100.setTextColor(theme_button_active_text);}
        // This runs after the theme block, so the value label ends up in the active colour
        // whenever the filter is above 0. A Theme_Day outside 1..3 leaves the layout's colours.
        if(Main.Theme_Day==1) { if(new_filter_km>0) {button_volume.setTextColor(theme_text_color_day_active);} else { button_volume.setTextColor(theme_text_color_day);}}
        if(Main.Theme_Day==2) { if(new_filter_km>0) {button_volume.setTextColor(theme_text_color_day_active);} else { button_volume.setTextColor(theme_text_color_day);}}
        if(Main.Theme_Day==3) { if(new_filter_km>0) {button_volume.setTextColor(theme_text_color_night_active);} else { button_volume.setTextColor(theme_text_color_night);}}

        final SeekBar button_progress = (SeekBar) volume_layout.findViewById(R.id.button_progress);
        try { if(Theme_Day==1)  button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5,5,5)));
            if(Theme_Day==2) button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5,5,5)));
            if(Theme_Day==3) button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(177,177,177)));

        }catch (Exception ex){}
        // A failure while setting a thumb skips the remaining theme checks.
        try {
            // If several theme_name fields hold the same value, every matching branch runs and the
            // last one wins. With no match, the layout's default thumb and tint stay.
            if(my_theme == theme_name_yellow) { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb)); try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(56,95,154)  )); } catch (Exception ex){}}
            if(my_theme == theme_name_green)  { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_green)); try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(24,106,59)  ));} catch (Exception ex){}}
            if(my_theme == theme_name_blue)   { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_blue)); try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(0,119,204)  ));} catch (Exception ex){}}
            if(my_theme == theme_name_black)  { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_black)); try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(33,47,60)  )); }catch (Exception ex){}}
            if(my_theme == theme_name_aqua)   { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_aqua)); try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(17,120, 100)  )); }catch (Exception ex){}}
            if(my_theme == theme_name_navy)   { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_navy));  try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(116,27, 71 )  )); }catch (Exception ex){}}
            if(my_theme == theme_name_fiolet) { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_fiolet)); try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(53,28, 117  )  )); }catch (Exception ex){}}
            if(my_theme == theme_name_salmon) { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_salmon));  try {button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(19,79, 92 )  )); }catch (Exception ex){}}
            // Unlike the other branches, a failing tint here reaches the outer catch. It is the
            // last check, so nothing else is skipped.
            if(my_theme == theme_name_coral)  { button_progress.setThumb(this.getResources().getDrawable(R.drawable.seekbar_thumb_coral));   button_progress.setProgressTintList(  ColorStateList.valueOf(  Color.rgb(250,128, 114   )  )); }
        }  catch (Exception ex){}

        String metr = "";

        // my_text_start and my_text_end wrap each label as HTML, and a null field is concatenated
        // as the text "null". A my_lang other than 0..2 keeps the layout's own texts and leaves
        // metr empty.
        if(Main.my_lang==0) {title_view.setText(Html.fromHtml(my_text_start+"Км в минималке"+my_text_end)); button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end)); button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end)); metr = "км.";}
        if(Main.my_lang==1) {title_view.setText(Html.fromHtml(my_text_start+"Км у мінімалці"+my_text_end)); button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end)); button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));  metr = "км.";};
        if(Main.my_lang==2) {title_view.setText(Html.fromHtml(my_text_start+"Km in cost"+my_text_end));        button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end)); button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));  metr = "km.";};

        // The preset buttons and highlight checks only recognise progress values 0 to 4.
        button_progress.setMax(4);
        button_progress.setProgress((int)new_filter_km);
        // For example, value 3 with my_lang 2 renders a large 3 followed by a small " km.".
        button_volume.setText(Html.fromHtml("<big>"+String.valueOf((int)new_filter_km)+"</big><small> "+metr+"</small>"));

        // The listener is attached only after the initial setProgress, so that call fires no
        // callback. The highlighting and value colour above repeat what onProgressChanged does,
        // for the starting value.
        button_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The shared field changes as soon as the bar moves. Closing with X or tapping
                // outside keeps the new position; only OK also runs reload_filter_edit and
                // refreshes the list.
                new_filter_km = progress;
                if(Main.Theme_Day==1) { if(new_filter_km>0) {button_volume.setTextColor(theme_text_color_day_active);} else { button_volume.setTextColor(theme_text_color_day);}}
                if(Main.Theme_Day==2) { if(new_filter_km>0) {button_volume.setTextColor(theme_text_color_day_active);} else { button_volume.setTextColor(theme_text_color_day);}}
                if(Main.Theme_Day==3) { if(new_filter_km>0) {button_volume.setTextColor(theme_text_color_night_active);} else { button_volume.setTextColor(theme_text_color_night);}}

                String metr = "";
                if (Main.my_lang == 0){ metr = "км.";}   if (Main.my_lang == 1) { metr = "км.";} if (Main.my_lang == 2) {metr = "km.";}
                button_volume.setText(Html.fromHtml("<big>" + String.valueOf((int) new_filter_km) + "</big><small> " + metr + "</small>"));
                button_0.setBackgroundResource(theme_button_deactive_color); button_0.setTextColor(theme_button_active_text); button_25.setBackgroundResource(theme_button_deactive_color); button_25.setTextColor(theme_button_active_text); button_50.setBackgroundResource(theme_button_deactive_color); button_50.setTextColor(theme_button_active_text);
                button_75.setBackgroundResource(theme_button_deactive_color); button_75.setTextColor(theme_button_active_text);  button_100.setBackgroundResource(theme_button_deactive_color); button_100.setTextColor(theme_button_active_text);
                if (progress==0) {button_0.setBackgroundResource(theme_button_active_color);button_0.setTextColor(theme_button_active_text);}
                if (progress==1) {button_25.setBackgroundResource(theme_button_active_color);button_25.setTextColor(theme_button_active_text);}
                if (progress==2) {button_50.setBackgroundResource(theme_button_active_color);button_50.setTextColor(theme_button_active_text);}
                if (progress==3) {button_75.setBackgroundResource(theme_button_active_color);button_75.setTextColor(theme_button_active_text);}
                if (progress==4) {button_100.setBackgroundResource(theme_button_active_color);button_100.setTextColor(theme_button_active_text);}
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload_filter_edit();
                // list_adapter_filter_edit must be set before OK is pressed, or this throws. The
                // notify follows reload_filter_edit so the list redraws after it.
                list_adapter_filter_edit.notifyDataSetChanged();
                builder.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        button_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SeekBar clamps progress to 0..max, so at either end this leaves the value
                // unchanged and onProgressChanged is not called.
                button_progress.setProgress(button_progress.getProgress()-1);

            }
        });

        button_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(button_progress.getProgress()+1);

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
                button_progress.setProgress(1);
            }
        });

        button_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_progress.setProgress(2);
            }
        });

        button_75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_progress.setProgress(3);
            }
        });

        button_100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(4);
            }
        });

        // A transparent window background leaves the layout's themed drawable as the dialog's only
        // backdrop.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Tapping outside dismisses the dialog just like X, without calling reload_filter_edit.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(volume_layout);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();

    }


}
