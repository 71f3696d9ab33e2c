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

/**
 * Activity that also takes the map-ready callback. The static fields below hold language, theme
 * and the per-km value, and show_filter_one reads and writes them directly, so they must be set
 * before it runs.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback  {

    public static int my_lang;
    public static int my_theme;
    public static float theme_elevation;
    /**
     * Per-km value edited by show_filter_one. Every slider move writes it, so closing with X or by
     * touching outside still keeps the last slider value; only OK also reloads the list.
     */
    public static double new_filter_one;
    public static ArrayAdapter<String> list_adapter_filter_edit;
    /**
     * The *_color fields go to setBackgroundResource and so must be resource ids; the *_text
     * fields go to setTextColor and so must be color ints, not ids.
     */
    public static int theme_button_cancel_color, theme_button_cancel_text,  theme_button_active_color,theme_button_active_text, theme_button_deactive_color, theme_button_deactive_text, theme_name_yellow, theme_name_blue,  theme_name_green,  theme_name_black,  theme_name_aqua,  theme_name_navy,  theme_name_fiolet,  theme_name_salmon, theme_name_coral;
    public static int theme_text_color_day,theme_text_color_day_active,theme_text_color_night,theme_text_color_night_active;
    /**
     * Any other value leaves the layout's own background and text colors in place.
     */
    public static int Theme_Day; // 1 day, 2 evening, 3 night
    /**
     * Wrapped around every translated label as HTML. If either is null, Java string concatenation
     * puts the word "null" into the label.
     */
    public static String my_text_start, my_text_end;


    /////////////////////////////////////////////// Volume
    public void show_filter_one() {
        final AlertDialog builder = new AlertDialog.Builder(Main.this).create();
        // With a null parent, layout params on the root of volume_layout are ignored. The dialog
        // window sizes the view after setView.
        final View view = (getLayoutInflater().inflate(R.layout.volume_layout, null));


        if (Theme_Day == 1) {     view.setBackgroundResource(R.drawable.test_day);   }
        if (Theme_Day == 2) {   view.setBackgroundResource(R.drawable.test_center); }
        if (Theme_Day == 3) {       view.setBackgroundResource(R.drawable.test_night);  }

        final TableLayout table_summa = (TableLayout) view.findViewById(R.id.table_summa);
        final TableLayout table_level = (TableLayout) view.findViewById(R.id.table_level);
        final Button button_yes = (Button) view.findViewById(R.id.button_yes);
        final Button button_no = (Button) view.findViewById(R.id.button_no);
        final Button button_min = (Button) view.findViewById(R.id.button_min);
        final Button button_max = (Button) view.findViewById(R.id.button_max);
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

        // Every preset starts with the inactive background. These text colors are the ones that
        // take effect over the block above.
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


        // Exact comparisons on a double. Only the values 0, 10, 12, 15 and 20 light a preset, and
        // a value like 12.5 lights none. The same values are used in onProgressChanged, in the
        // labels and in the preset click handlers, so all four places must change together.
        if (new_filter_one== 0)            {        button_0.setBackgroundResource(theme_button_active_color);        button_0.setTextColor(theme_button_active_text);     };
        if (new_filter_one== 10)           {        button_25.setBackgroundResource(theme_button_active_color);        button_25.setTextColor(theme_button_active_text);     };
        if (new_filter_one== 12)           {        button_50.setBackgroundResource(theme_button_active_color);        button_50.setTextColor(theme_button_active_text);     };
        if (new_filter_one== 15)          {       button_75.setBackgroundResource(theme_button_active_color);       button_75.setTextColor(theme_button_active_text);     };
        if (new_filter_one== 20)        {     button_100.setBackgroundResource(theme_button_active_color);      button_100.setTextColor(theme_button_active_text);     };

        // Any Exception from styling is swallowed so the dialog still opens.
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

            // A null animator removes the default press animation on elevation, so the fixed
            // theme_elevation above stays in effect while pressed.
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
        } catch (Exception e) { }


        // Button names do not match their values: button_25 carries 10, button_50 carries 12,
        // button_75 carries 15, button_100 carries 20.
        button_0.setText(Html.fromHtml("0"));
        button_25.setText(Html.fromHtml("10"));
        button_50.setText(Html.fromHtml("12"));
        button_75.setText(Html.fromHtml("15"));
        button_100.setText(Html.fromHtml("20"));


        final TextView title = (TextView) view.findViewById(R.id.title);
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


        // Label color marks whether a nonzero value is set: the active color above zero, the plain
        // color at zero.
        if (Theme_Day == 1) {
            if (new_filter_one > 0)
            {
                button_volume.setTextColor(theme_text_color_day_active);
            }
            else
            {
                button_volume.setTextColor(theme_text_color_day);
            }
        }
        if (Theme_Day == 2) {
            if (new_filter_one > 0)
            {
                button_volume.setTextColor(theme_text_color_day_active);
            }
            else
            {
                button_volume.setTextColor(theme_text_color_day);
            }
        }
        if (Theme_Day == 3) {
            if (new_filter_one > 0)
            {
                button_volume.setTextColor(theme_text_color_night_active);
            }
            else
            {
                button_volume.setTextColor(theme_text_color_night);
            }
        }




        final SeekBar button_progress = (SeekBar) view.findViewById(R.id.button_progress);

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
        } catch (Exception e) { }


        // If my_theme matches none of the theme_name_* values, the layout's default thumb and tint
        // stay. Coral has no inner try, so a tint failure there is caught by the outer catch.
        try {
            if (my_theme == theme_name_yellow) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(56, 95, 154)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_green) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_green));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(24, 106, 59)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_blue) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_blue));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 119, 204)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_black) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_black));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(33, 47, 60)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_aqua) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_aqua));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(17, 120, 100)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_navy) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_navy));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(116, 27, 71)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_fiolet) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_fiolet));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(53, 28, 117)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_salmon) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_salmon));
                try {
            button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(19, 79, 92)));
          } catch (Exception e) { }
            }
            if (my_theme == theme_name_coral) {
            button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_coral));
                button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(250,128,114)));
            }
        } catch (Exception e) { }




        // Any my_lang other than 0, 1 or 2 leaves the layout's own title and button texts.
        if (my_lang==0)
        {
            title.setText(Html.fromHtml(my_text_start + "\u0421\u0442\u043e\u0438\u043c\u043e\u0441\u0442\u044c 1\u043a\u043c." + my_text_end));
            button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
        }
        if (my_lang==1)
        {
            title.setText(Html.fromHtml(my_text_start + "\u0412\u0430\u0440\u0442\u0456\u0441\u0442\u044c 1\u043a\u043c." + my_text_end));
            button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
        }
        if (my_lang==2)
        {
            title.setText(Html.fromHtml(my_text_start + "Cost 1km." + my_text_end));
            button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
        }

        // Max is set before progress, so the stored value is clamped to 0..50. Example: a stored
        // 60 puts the thumb at 50, but the label still reads 60 until the slider moves.
        button_progress.setMax(50);
        // The (int) cast truncates: 12.7 shows as 12 on both slider and label. The listener is
        // attached only after this call, so opening the dialog does not overwrite new_filter_one.
        button_progress.setProgress((int) new_filter_one);
        // Set by hand here because the listener is not yet attached. It uses the same markup as
        // onProgressChanged, so keep the two in step.
        button_volume.setText(Html.fromHtml("<big>" +String.valueOf((int)new_filter_one) +"</big>" + "<small> \u20b4" + "</small>" ));

        // Keeps the value label and the preset buttons in step with the slider
        button_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // After this the value is always a whole number in 0..50.
                new_filter_one= progresValue;

                if (Theme_Day == 1) {
                    if (new_filter_one > 0)
                    {
                        button_volume.setTextColor(theme_text_color_day_active);
                    }
                    else
                    {
                        button_volume.setTextColor(theme_text_color_day);
                    }
                }
                if (Theme_Day == 2) {
                    if (new_filter_one > 0)
                    {
                        button_volume.setTextColor(theme_text_color_day_active);
                    }
                    else
                    {
                        button_volume.setTextColor(theme_text_color_day);
                    }
                }
                if (Theme_Day == 3) {
                    if (new_filter_one > 0)
                    {
                        button_volume.setTextColor(theme_text_color_night_active);
                    }
                    else
                    {
                        button_volume.setTextColor(theme_text_color_night);
                    }
                }

                if (my_lang==0)
                {
                }
                if (my_lang==1)
                {
                }
                if (my_lang==2)
                {
                }


                button_volume.setText(Html.fromHtml("<big>" +String.valueOf((int)new_filter_one) +"</big>" + "<small> \u20b4" + "</small>" ));
                // Reset every preset before lighting the one that matches. Otherwise a preset
                // stays lit after the slider leaves its value.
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



                if (progresValue== 0)            {        button_0.setBackgroundResource(theme_button_active_color);        button_0.setTextColor(theme_button_active_text);     };
                if (progresValue== 10)           {        button_25.setBackgroundResource(theme_button_active_color);        button_25.setTextColor(theme_button_active_text);     };
                if (progresValue== 12)          {        button_50.setBackgroundResource(theme_button_active_color);        button_50.setTextColor(theme_button_active_text);     };
                if (progresValue== 15)         {       button_75.setBackgroundResource(theme_button_active_color);       button_75.setTextColor(theme_button_active_text);     };
                if (progresValue== 20)       {     button_100.setBackgroundResource(theme_button_active_color);      button_100.setTextColor(theme_button_active_text);     };

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must run before notifyDataSetChanged so the adapter sees the reloaded data.
                // list_adapter_filter_edit must be non-null by the time OK is pressed.
                reload_filter_edit();

                list_adapter_filter_edit.notifyDataSetChanged(); // refill the list with the new data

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
                // The SeekBar clamps at 0, so pressing -1 at 0 changes nothing and fires no
                // callback.
                button_progress.setProgress(button_progress.getProgress()-1);
            }
        });
        button_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at the max of 50 in the same way.
                button_progress.setProgress(button_progress.getProgress()+1);
            }
        });

        button_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presets only move the slider. The listener then updates new_filter_one, the
                // label and the highlight.
                button_progress.setProgress(0);
            }
        });

        button_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(10);
            }
        });

        button_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(12);
            }
        });

        button_75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(15);
            }
        });

        button_100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_progress.setProgress(20);
            }
        });

        // Transparent window so only the themed background of the inflated view shows around its
        // shape.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        // The view is attached before show() so the dialog is created with this content.
        builder.setView(view);

        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();

    }


}
