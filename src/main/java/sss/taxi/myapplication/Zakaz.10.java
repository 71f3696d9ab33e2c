package sss.taxi.myapplication;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Builds the list rows for orders held in the shared static view_zakaz_list. Theme, language and
 * text size come from statics on Main and are read again on every bind.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    /**
     * One entry per list row. Each entry's toString() must be a '~'-separated order record with at
     * least 33 fields, read by getView_New at the row's position.
     */
    public static Vector view_zakaz_list;
    /**
     * Overwritten by every bind that has a numeric field 0. An empty or unparsable field 0 leaves
     * the previous value in place.
     */
    public static double z_km_podacha;

    /**
     * Builds or refreshes one order row for the list position. A recycled convertView still shows
     * the previous order. So every visibility, text and image that a record can turn on is first
     * reset and then set again from the record. Any new part a record can show must also be reset
     * here, or it carries over into later rows. Theme_Day 1 and 2 use day colours and 3 uses night
     * colours; any other value skips those branches. my_lang 0, 1 and 2 pick the text language;
     * other values leave the localized strings empty.
     */
    public View getView_New(final int position, final View convertView, final ViewGroup parent) {


        View rowView = convertView;

        ViewHolder viewHolder;
        // View lookups and the one-time drawables run only for a freshly inflated row. The holder
        // is kept as the row's tag so recycled rows skip this work.
        if (rowView == null) {

            // Timing covers only the inflate-and-lookup branch and goes to standard output in
            // milliseconds. 2,500,000 ns prints "Elapsed     2.500 ms".
            long t_start = System.nanoTime();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_zakaz_layout_view, parent, false);
            viewHolder = new ViewHolder();


            viewHolder.main_title_row = (LinearLayout) rowView.findViewById(R.id.main_title_row);
            viewHolder.start_row = (LinearLayout) rowView.findViewById(R.id.start_row);

            viewHolder.main_title = (TextView) viewHolder.main_title_row.findViewById(R.id.main_title);

            viewHolder.row1 = (LinearLayout) rowView.findViewById(R.id.row1);
            viewHolder.row2 = (LinearLayout) rowView.findViewById(R.id.row2);
            viewHolder.row3 = (LinearLayout) rowView.findViewById(R.id.row3);
            viewHolder.row4 = (LinearLayout) rowView.findViewById(R.id.row4);
            viewHolder.row5 = (LinearLayout) rowView.findViewById(R.id.row5);
            viewHolder.row6 = (LinearLayout) rowView.findViewById(R.id.row6);
            viewHolder.row7 = (LinearLayout) rowView.findViewById(R.id.row7);
            viewHolder.row8 = (LinearLayout) rowView.findViewById(R.id.row8);
            viewHolder.row9 = (LinearLayout) rowView.findViewById(R.id.row9);
            viewHolder.row10 = (LinearLayout) rowView.findViewById(R.id.row10);

            viewHolder.param_caption = (LinearLayout) rowView.findViewById(R.id.param_caption);
            viewHolder.param_caption_img = (ImageView) viewHolder.param_caption.findViewById(R.id.param_caption_img);
            viewHolder.param_caption_name = (TextView) viewHolder.param_caption.findViewById(R.id.param_caption_name);

            viewHolder.param_talon = (LinearLayout) rowView.findViewById(R.id.param_talon);
            viewHolder.param_talon_img = (ImageView) viewHolder.param_talon.findViewById(R.id.param_talon_img);
            viewHolder.param_talon_name = (TextView) viewHolder.param_talon.findViewById(R.id.param_talon_name);

            viewHolder.param_index = (LinearLayout) rowView.findViewById(R.id.param_index);
            viewHolder.param_index_img = (ImageView) viewHolder.param_index.findViewById(R.id.param_index_img);
            viewHolder.param_index_name = (TextView) viewHolder.param_index.findViewById(R.id.param_index_name);

            viewHolder.param_pred = (LinearLayout) rowView.findViewById(R.id.param_pred);
            viewHolder.param_pred_img = (ImageView) viewHolder.param_pred.findViewById(R.id.param_pred_img);
            viewHolder.param_pred_name = (TextView) viewHolder.param_pred.findViewById(R.id.param_pred_name);

            viewHolder.param_pay = (LinearLayout) rowView.findViewById(R.id.param_pay);
            viewHolder.param_pay_img = (ImageView) viewHolder.param_pay.findViewById(R.id.param_pay_img);
            viewHolder.param_pay_name = (TextView) viewHolder.param_pay.findViewById(R.id.param_pay_name);

            viewHolder.param_card = (LinearLayout) rowView.findViewById(R.id.param_card);
            viewHolder.param_card_img = (ImageView) viewHolder.param_card.findViewById(R.id.param_card_img);
            viewHolder.param_card_name = (TextView) viewHolder.param_card.findViewById(R.id.param_card_name);

            viewHolder.param_bonus = (LinearLayout) rowView.findViewById(R.id.param_bonus);
            viewHolder.param_bonus_img = (ImageView) viewHolder.param_bonus.findViewById(R.id.param_bonus_img);
            viewHolder.param_bonus_name = (TextView) viewHolder.param_bonus.findViewById(R.id.param_bonus_name);

            viewHolder.param_remark = (LinearLayout) rowView.findViewById(R.id.param_remark);
            viewHolder.param_remark_img = (ImageView) viewHolder.param_remark.findViewById(R.id.param_remark_img);
            viewHolder.param_remark_name = (TextView) viewHolder.param_remark.findViewById(R.id.param_remark_name);

            viewHolder.param_baggage = (LinearLayout) rowView.findViewById(R.id.param_baggage);
            viewHolder.param_baggage_img = (ImageView) viewHolder.param_baggage.findViewById(R.id.param_baggage_img);
            viewHolder.param_baggage_name = (TextView) viewHolder.param_baggage.findViewById(R.id.param_baggage_name);

            viewHolder.param_provoda = (LinearLayout) rowView.findViewById(R.id.param_provoda);
            viewHolder.param_provoda_img = (ImageView) viewHolder.param_provoda.findViewById(R.id.param_provoda_img);
            viewHolder.param_provoda_name = (TextView) viewHolder.param_provoda.findViewById(R.id.param_provoda_name);

            viewHolder.param_baby = (LinearLayout) rowView.findViewById(R.id.param_baby);
            viewHolder.param_baby_img = (ImageView) viewHolder.param_baby.findViewById(R.id.param_baby_img);
            viewHolder.param_baby_name = (TextView) viewHolder.param_baby.findViewById(R.id.param_baby_name);

            viewHolder.param_animals = (LinearLayout) rowView.findViewById(R.id.param_animals);
            viewHolder.param_animals_img = (ImageView) viewHolder.param_animals.findViewById(R.id.param_animals_img);
            viewHolder.param_animals_name = (TextView) viewHolder.param_animals.findViewById(R.id.param_animals_name);

            viewHolder.param_universal = (LinearLayout) rowView.findViewById(R.id.param_universal);
            viewHolder.param_universal_img = (ImageView) viewHolder.param_universal.findViewById(R.id.param_universal_img);
            viewHolder.param_universal_name = (TextView) viewHolder.param_universal.findViewById(R.id.param_universal_name);

            viewHolder.param_universalbig = (LinearLayout) rowView.findViewById(R.id.param_universalbig);
            viewHolder.param_universalbig_img = (ImageView) viewHolder.param_universalbig.findViewById(R.id.param_universalbig_img);
            viewHolder.param_universalbig_name = (TextView) viewHolder.param_universalbig.findViewById(R.id.param_universalbig_name);

            viewHolder.param_wagon = (LinearLayout) rowView.findViewById(R.id.param_wagon);
            viewHolder.param_wagon_img = (ImageView) viewHolder.param_wagon.findViewById(R.id.param_wagon_img);
            viewHolder.param_wagon_name = (TextView) viewHolder.param_wagon.findViewById(R.id.param_wagon_name);

            viewHolder.param_wagonbig = (LinearLayout) rowView.findViewById(R.id.param_wagonbig);
            viewHolder.param_wagonbig_img = (ImageView) viewHolder.param_wagonbig.findViewById(R.id.param_wagonbig_img);
            viewHolder.param_wagonbig_name = (TextView) viewHolder.param_wagonbig.findViewById(R.id.param_wagonbig_name);

            viewHolder.param_wagonmax = (LinearLayout) rowView.findViewById(R.id.param_wagonmax);
            viewHolder.param_wagonmax_img = (ImageView) viewHolder.param_wagonmax.findViewById(R.id.param_wagonmax_img);
            viewHolder.param_wagonmax_name = (TextView) viewHolder.param_wagonmax.findViewById(R.id.param_wagonmax_name);

            viewHolder.param_nobaggage = (LinearLayout) rowView.findViewById(R.id.param_nobaggage);
            viewHolder.param_nobaggage_img = (ImageView) viewHolder.param_nobaggage.findViewById(R.id.param_nobaggage_img);
            viewHolder.param_nobaggage_name = (TextView) viewHolder.param_nobaggage.findViewById(R.id.param_nobaggage_name);

            viewHolder.param_fuel = (LinearLayout) rowView.findViewById(R.id.param_fuel);
            viewHolder.param_fuel_img = (ImageView) viewHolder.param_fuel.findViewById(R.id.param_fuel_img);
            viewHolder.param_fuel_name = (TextView) viewHolder.param_fuel.findViewById(R.id.param_fuel_name);

            viewHolder.param_pump = (LinearLayout) rowView.findViewById(R.id.param_pump);
            viewHolder.param_pump_img = (ImageView) viewHolder.param_pump.findViewById(R.id.param_pump_img);
            viewHolder.param_pump_name = (TextView) viewHolder.param_pump.findViewById(R.id.param_pump_name);

            viewHolder.param_electric = (LinearLayout) rowView.findViewById(R.id.param_electric);
            viewHolder.param_electric_img = (ImageView) viewHolder.param_electric.findViewById(R.id.param_electric_img);
            viewHolder.param_electric_name = (TextView) viewHolder.param_electric.findViewById(R.id.param_electric_name);

            viewHolder.param_help = (LinearLayout) rowView.findViewById(R.id.param_help);
            viewHolder.param_help_img = (ImageView) viewHolder.param_help.findViewById(R.id.param_help_img);
            viewHolder.param_help_name = (TextView) viewHolder.param_help.findViewById(R.id.param_help_name);

            viewHolder.param_taximeter = (LinearLayout) rowView.findViewById(R.id.param_taximeter);
            viewHolder.param_taximeter_img = (ImageView) viewHolder.param_taximeter.findViewById(R.id.param_taximeter_img);
            viewHolder.param_taximeter_name = (TextView) viewHolder.param_taximeter.findViewById(R.id.param_taximeter_name);

            viewHolder.param_towing = (LinearLayout) rowView.findViewById(R.id.param_towing);
            viewHolder.param_towing_img = (ImageView) viewHolder.param_towing.findViewById(R.id.param_towing_img);
            viewHolder.param_towing_name = (TextView) viewHolder.param_towing.findViewById(R.id.param_towing_name);

            viewHolder.param_conditioner = (LinearLayout) rowView.findViewById(R.id.param_conditioner);
            viewHolder.param_conditioner_img = (ImageView) viewHolder.param_conditioner.findViewById(R.id.param_conditioner_img);
            viewHolder.param_conditioner_name = (TextView) viewHolder.param_conditioner.findViewById(R.id.param_conditioner_name);

            viewHolder.param_courier = (LinearLayout) rowView.findViewById(R.id.param_courier);
            viewHolder.param_courier_img = (ImageView) viewHolder.param_courier.findViewById(R.id.param_courier_img);
            viewHolder.param_courier_name = (TextView) viewHolder.param_courier.findViewById(R.id.param_courier_name);

            viewHolder.param_chek = (LinearLayout) rowView.findViewById(R.id.param_chek);
            viewHolder.param_chek_img = (ImageView) viewHolder.param_chek.findViewById(R.id.param_chek_img);
            viewHolder.param_chek_name = (TextView) viewHolder.param_chek.findViewById(R.id.param_chek_name);

            viewHolder.param_driver = (LinearLayout) rowView.findViewById(R.id.param_driver);
            viewHolder.param_driver_img = (ImageView) viewHolder.param_driver.findViewById(R.id.param_driver_img);
            viewHolder.param_driver_name = (TextView) viewHolder.param_driver.findViewById(R.id.param_driver_name);

            viewHolder.param_terminal = (LinearLayout) rowView.findViewById(R.id.param_terminal);
            viewHolder.param_terminal_img = (ImageView) viewHolder.param_terminal.findViewById(R.id.param_terminal_img);
            viewHolder.param_terminal_name = (TextView) viewHolder.param_terminal.findViewById(R.id.param_terminal_name);

            viewHolder.param_smoking = (LinearLayout) rowView.findViewById(R.id.param_smoking);
            viewHolder.param_smoking_img = (ImageView) viewHolder.param_smoking.findViewById(R.id.param_smoking_img);
            viewHolder.param_smoking_name = (TextView) viewHolder.param_smoking.findViewById(R.id.param_smoking_name);

            viewHolder.param_nosmoking = (LinearLayout) rowView.findViewById(R.id.param_nosmoking);
            viewHolder.param_nosmoking_img = (ImageView) viewHolder.param_nosmoking.findViewById(R.id.param_nosmoking_img);
            viewHolder.param_nosmoking_name = (TextView) viewHolder.param_nosmoking.findViewById(R.id.param_nosmoking_name);

            viewHolder.param_english = (LinearLayout) rowView.findViewById(R.id.param_english);
            viewHolder.param_english_img = (ImageView) viewHolder.param_english.findViewById(R.id.param_english_img);
            viewHolder.param_english_name = (TextView) viewHolder.param_english.findViewById(R.id.param_english_name);

            viewHolder.param_novolume = (LinearLayout) rowView.findViewById(R.id.param_novolume);
            viewHolder.param_novolume_img = (ImageView) viewHolder.param_novolume.findViewById(R.id.param_novolume_img);
            viewHolder.param_novolume_name = (TextView) viewHolder.param_novolume.findViewById(R.id.param_novolume_name);

            viewHolder.param_meet = (LinearLayout) rowView.findViewById(R.id.param_meet);
            viewHolder.param_meet_img = (ImageView) viewHolder.param_meet.findViewById(R.id.param_meet_img);
            viewHolder.param_meet_name = (TextView) viewHolder.param_meet.findViewById(R.id.param_meet_name);

            viewHolder.param_other = (LinearLayout) rowView.findViewById(R.id.param_other);
            viewHolder.param_other_img = (ImageView) viewHolder.param_other.findViewById(R.id.param_other_img);
            viewHolder.param_other_name = (TextView) viewHolder.param_other.findViewById(R.id.param_other_name);

            viewHolder.list_name1 = (TextView) viewHolder.row1.findViewById(R.id.list_name1);
            viewHolder.list_image_top1 = (View) viewHolder.row1.findViewById(R.id.list_image_top1);
            viewHolder.list_image_center1 = (View) viewHolder.row1.findViewById(R.id.list_image_center1);
            viewHolder.list_image_bottom1 = (View) viewHolder.row1.findViewById(R.id.list_image_bottom1);

            viewHolder.list_name2 = (TextView) viewHolder.row2.findViewById(R.id.list_name2);
            viewHolder.list_image_top2 = (View) viewHolder.row2.findViewById(R.id.list_image_top2);
            viewHolder.list_image_center2 = (View) viewHolder.row2.findViewById(R.id.list_image_center2);
            viewHolder.list_image_bottom2 = (View) viewHolder.row2.findViewById(R.id.list_image_bottom2);

            viewHolder.list_name3 = (TextView) viewHolder.row3.findViewById(R.id.list_name3);
            viewHolder.list_image_top3 = (View) viewHolder.row3.findViewById(R.id.list_image_top3);
            viewHolder.list_image_center3 = (View) viewHolder.row3.findViewById(R.id.list_image_center3);
            viewHolder.list_image_bottom3 = (View) viewHolder.row3.findViewById(R.id.list_image_bottom3);

            viewHolder.list_name4 = (TextView) viewHolder.row4.findViewById(R.id.list_name4);
            viewHolder.list_image_top4 = (View) viewHolder.row4.findViewById(R.id.list_image_top4);
            viewHolder.list_image_center4 = (View) viewHolder.row4.findViewById(R.id.list_image_center4);
            viewHolder.list_image_bottom4 = (View) viewHolder.row4.findViewById(R.id.list_image_bottom4);

            viewHolder.list_name5 = (TextView) viewHolder.row5.findViewById(R.id.list_name5);
            viewHolder.list_image_top5 = (View) viewHolder.row5.findViewById(R.id.list_image_top5);
            viewHolder.list_image_center5 = (View) viewHolder.row5.findViewById(R.id.list_image_center5);
            viewHolder.list_image_bottom5 = (View) viewHolder.row5.findViewById(R.id.list_image_bottom5);

            viewHolder.list_name6 = (TextView) viewHolder.row6.findViewById(R.id.list_name6);
            viewHolder.list_image_top6 = (View) viewHolder.row6.findViewById(R.id.list_image_top6);
            viewHolder.list_image_center6 = (View) viewHolder.row6.findViewById(R.id.list_image_center6);
            viewHolder.list_image_bottom6 = (View) viewHolder.row6.findViewById(R.id.list_image_bottom6);

            viewHolder.list_name7 = (TextView) viewHolder.row7.findViewById(R.id.list_name7);
            viewHolder.list_image_top7 = (View) viewHolder.row7.findViewById(R.id.list_image_top7);
            viewHolder.list_image_center7 = (View) viewHolder.row7.findViewById(R.id.list_image_center7);
            viewHolder.list_image_bottom7 = (View) viewHolder.row7.findViewById(R.id.list_image_bottom7);

            viewHolder.list_name8 = (TextView) viewHolder.row8.findViewById(R.id.list_name8);
            viewHolder.list_image_top8 = (View) viewHolder.row8.findViewById(R.id.list_image_top8);
            viewHolder.list_image_center8 = (View) viewHolder.row8.findViewById(R.id.list_image_center8);
            viewHolder.list_image_bottom8 = (View) viewHolder.row8.findViewById(R.id.list_image_bottom8);

            viewHolder.list_name9 = (TextView) viewHolder.row9.findViewById(R.id.list_name9);
            viewHolder.list_image_top9 = (View) viewHolder.row9.findViewById(R.id.list_image_top9);
            viewHolder.list_image_center9 = (View) viewHolder.row9.findViewById(R.id.list_image_center9);
            viewHolder.list_image_bottom9 = (View) viewHolder.row9.findViewById(R.id.list_image_bottom9);

            viewHolder.list_name10 = (TextView) viewHolder.row10.findViewById(R.id.list_name10);
            // Row 10's connectors are cast to ImageView, while rows 1 to 9 use View. The layout's
            // row10 must hold ImageViews with these ids, or inflation fails with
            // ClassCastException.
            viewHolder.list_image_top10 = (ImageView) viewHolder.row10.findViewById(R.id.list_image_top10);
            viewHolder.list_image_center10 = (ImageView) viewHolder.row10.findViewById(R.id.list_image_center10);
            viewHolder.list_image_bottom10 = (ImageView) viewHolder.row10.findViewById(R.id.list_image_bottom10);


            // Connector and circle backgrounds are set only when a row is inflated. A change of
            // Main.theme_connect or Main.theme_circle does not reach rows that are only recycled.
            viewHolder.list_image_top1.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center1.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom1.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top2.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center2.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom2.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top3.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center3.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom3.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top4.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center4.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom4.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top5.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center5.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom5.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top6.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center6.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom6.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top7.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center7.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom7.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top8.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center8.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom8.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top9.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center9.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom9.setBackgroundResource(Main.theme_connect);

            viewHolder.list_image_top10.setBackgroundResource(Main.theme_connect);
            viewHolder.list_image_center10.setBackgroundResource(Main.theme_circle);
            viewHolder.list_image_bottom10.setBackgroundResource(Main.theme_connect);


            viewHolder.zakaz_podacha_image = (ImageView) viewHolder.start_row.findViewById(R.id.zakaz_podacha_image);
            viewHolder.zakaz_podacha_info = (TextView) viewHolder.start_row.findViewById(R.id.zakaz_podacha_info);

            viewHolder.zakaz_date_image = (ImageView) viewHolder.start_row.findViewById(R.id.zakaz_date_image);
            viewHolder.zakaz_date_info = (TextView) viewHolder.start_row.findViewById(R.id.zakaz_date_info);

            viewHolder.zakaz_sota_image = (ImageView) viewHolder.start_row.findViewById(R.id.zakaz_sota_image);
            viewHolder.zakaz_sota_info = (TextView) viewHolder.start_row.findViewById(R.id.zakaz_sota_info);

            // These icons are also set only at inflation. In the night theme the podacha image is
            // swapped to its day2 drawable on every bind, and nothing in this method switches it
            // back.
            if (Main.Theme_Day == 1) {
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day);
                viewHolder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_day);
            }

            if (Main.Theme_Day == 2) {
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day);
                viewHolder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_day);
            }

            if (Main.Theme_Day == 3) {
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_night);
                viewHolder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_night);
            }


            // The else branch reads the holder back with getTag and casts it, so the tag must be
            // set before the row can be recycled.
            rowView.setTag(viewHolder);
            long t_end = System.nanoTime();
            double t = (t_end - t_start) / 1e6;
            System.out.printf("Elapsed %,9.3f ms\n", t);

        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // The title row is set GONE on every bind, and nothing in this method makes it visible.
        // The title text written below shows only if other code reveals the row.
        viewHolder.main_title_row.setVisibility(View.GONE);


        viewHolder.main_title_row.setBackgroundResource(Main.theme_zakaz_title_color);


        if (Main.Theme_Day == 1) {
            rowView.setBackgroundColor(Main.theme_fon_color_day);
            viewHolder.start_row.setBackgroundResource(R.drawable.button_bottom_day);
        }

        if (Main.Theme_Day == 2) {
            rowView.setBackgroundColor(Main.theme_fon_color_center);
            viewHolder.start_row.setBackgroundResource(R.drawable.button_bottom_day);
        }

        if (Main.Theme_Day == 3) {
            rowView.setBackgroundColor(Main.theme_fon_color_night);
            viewHolder.start_row.setBackgroundResource(R.drawable.button_bottom_night);
        }

        // This runs after the per-theme branches, so the start row's background ends up as
        // Main.theme_button_bottom whatever Theme_Day is.
        viewHolder.start_row.setBackgroundResource(Main.theme_button_bottom);


        // Connector lines are hidden with INVISIBLE rather than GONE so they keep their layout
        // space. The route loop turns on only the ones a row needs.
        if (viewHolder.list_image_top1.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top1.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom1.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom1.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top2.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top2.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom2.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom2.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top3.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top3.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom3.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom3.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top4.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top4.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom4.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom4.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top5.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top5.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom5.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom5.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top6.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top6.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom6.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom6.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top7.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top7.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom7.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom7.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top8.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top8.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom8.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom8.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top9.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top9.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom9.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom9.setVisibility(View.INVISIBLE);

        if (viewHolder.list_image_top10.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_top10.setVisibility(View.INVISIBLE);
        if (viewHolder.list_image_bottom10.getVisibility() != View.INVISIBLE)
            viewHolder.list_image_bottom10.setVisibility(View.INVISIBLE);


        // All ten address rows start GONE. The route loop reveals rows 1 up to adress_count, and
        // never more than nine.
        if (viewHolder.row1.getVisibility() != View.GONE) viewHolder.row1.setVisibility(View.GONE);
        if (viewHolder.row2.getVisibility() != View.GONE) viewHolder.row2.setVisibility(View.GONE);
        if (viewHolder.row3.getVisibility() != View.GONE) viewHolder.row3.setVisibility(View.GONE);
        if (viewHolder.row4.getVisibility() != View.GONE) viewHolder.row4.setVisibility(View.GONE);
        if (viewHolder.row5.getVisibility() != View.GONE) viewHolder.row5.setVisibility(View.GONE);
        if (viewHolder.row6.getVisibility() != View.GONE) viewHolder.row6.setVisibility(View.GONE);
        if (viewHolder.row7.getVisibility() != View.GONE) viewHolder.row7.setVisibility(View.GONE);
        if (viewHolder.row8.getVisibility() != View.GONE) viewHolder.row8.setVisibility(View.GONE);
        if (viewHolder.row9.getVisibility() != View.GONE) viewHolder.row9.setVisibility(View.GONE);
        if (viewHolder.row10.getVisibility() != View.GONE) viewHolder.row10.setVisibility(View.GONE);



        // Icons and their backgrounds are re-applied on every bind, independent of theme. Bonus
        // and pay use theme_button_delete_color, pred uses theme_button_reserv_color, and the rest
        // use theme_button_active_color.
        viewHolder.param_caption_img.setImageResource(R.drawable.zakaz_caption_image_night);
        viewHolder.param_caption_img.setBackgroundResource(Main.theme_button_active_color);


        viewHolder.param_talon_img.setImageResource(R.drawable.zakaz_talon_image_night);
        viewHolder.param_talon_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_pred_img.setImageResource(R.drawable.zakaz_pred_image_day);
        viewHolder.param_pred_img.setBackgroundResource(Main.theme_button_reserv_color);

        viewHolder.param_index_img.setImageResource(R.drawable.zakaz_index_image_night);
        viewHolder.param_index_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_pay_img.setImageResource(R.drawable.zakaz_beznal_image_night);
        viewHolder.param_pay_img.setBackgroundResource(Main.theme_button_delete_color);

        viewHolder.param_card_img.setImageResource(R.drawable.param_paycar_image_night);
        viewHolder.param_card_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_bonus_img.setImageResource(R.drawable.param_bonus_image_night);
        viewHolder.param_bonus_img.setBackgroundResource(Main.theme_button_delete_color);

        viewHolder.param_remark_img.setImageResource(R.drawable.zakaz_remark_image_new_night);
        viewHolder.param_remark_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_baggage_img.setImageResource(R.drawable.param_baggage_image_night);
        viewHolder.param_provoda_img.setImageResource(R.drawable.param_provoda_image_night);
        viewHolder.param_baby_img.setImageResource(R.drawable.param_baby_image_night);
        viewHolder.param_animals_img.setImageResource(R.drawable.param_animals_image_night);
        viewHolder.param_universal_img.setImageResource(R.drawable.param_universal_image_night);

        viewHolder.param_universalbig_img.setImageResource(R.drawable.param_universalbig_image_night);
        viewHolder.param_wagon_img.setImageResource(R.drawable.param_wagon_image_night);

        viewHolder.param_wagonbig_img.setImageResource(R.drawable.param_wagonbig_image_night);
        viewHolder.param_wagonmax_img.setImageResource(R.drawable.param_wagonmax_image_night);
        viewHolder.param_nobaggage_img.setImageResource(R.drawable.param_nobaggage_image_night);
        viewHolder.param_fuel_img.setImageResource(R.drawable.param_fuel_image_night);
        viewHolder.param_pump_img.setImageResource(R.drawable.param_pump_image_night);
        viewHolder.param_electric_img.setImageResource(R.drawable.param_electric_image_night);
        viewHolder.param_help_img.setImageResource(R.drawable.param_help_image_night);
        viewHolder.param_taximeter_img.setImageResource(R.drawable.param_taximeter_image_night);
        viewHolder.param_towing_img.setImageResource(R.drawable.param_towing_image_night);
        viewHolder.param_conditioner_img.setImageResource(R.drawable.param_conditioner_image_night);
        viewHolder.param_courier_img.setImageResource(R.drawable.param_courier_image_night);
        viewHolder.param_chek_img.setImageResource(R.drawable.param_chek_image_night);
        viewHolder.param_driver_img.setImageResource(R.drawable.param_driver_image_night);
        viewHolder.param_terminal_img.setImageResource(R.drawable.param_terminal_image_night);
        viewHolder.param_smoking_img.setImageResource(R.drawable.param_smoking_image_night);
        viewHolder.param_nosmoking_img.setImageResource(R.drawable.param_nosmoking_image_night);
        viewHolder.param_english_img.setImageResource(R.drawable.param_english_image_night);
        viewHolder.param_novolume_img.setImageResource(R.drawable.param_novolume_image_night);
        viewHolder.param_meet_img.setImageResource(R.drawable.param_meet_image_night);
        viewHolder.param_other_img.setImageResource(R.drawable.param_other_image_night);

        viewHolder.param_bonus_img.setImageResource(R.drawable.param_bonus_image_night);
        viewHolder.param_card_img.setImageResource(R.drawable.param_paycar_image_night);
        viewHolder.param_pay_img.setImageResource(R.drawable.zakaz_beznal_image_night);
        viewHolder.param_index_img.setImageResource(R.drawable.zakaz_index_image_night);
        viewHolder.param_pred_img.setImageResource(R.drawable.zakaz_pred_image_day);
        viewHolder.param_talon_img.setImageResource(R.drawable.zakaz_talon_image_night);
        viewHolder.param_caption_img.setImageResource(R.drawable.zakaz_caption_image_night);

        viewHolder.param_baggage_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_provoda_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_baby_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_animals_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_universal_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_universalbig_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_wagon_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_wagonbig_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_wagonmax_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_nobaggage_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_fuel_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_pump_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_electric_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_help_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_taximeter_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_towing_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_conditioner_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_courier_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_chek_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_driver_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_terminal_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_smoking_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_nosmoking_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_english_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_novolume_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_meet_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_other_img.setBackgroundResource(Main.theme_button_active_color);

        viewHolder.param_bonus_img.setBackgroundResource(Main.theme_button_delete_color);
        viewHolder.param_card_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_pay_img.setBackgroundResource(Main.theme_button_delete_color);
        viewHolder.param_index_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_pred_img.setBackgroundResource(Main.theme_button_reserv_color);
        viewHolder.param_talon_img.setBackgroundResource(Main.theme_button_active_color);
        viewHolder.param_caption_img.setBackgroundResource(Main.theme_button_active_color);


        // Label colours follow Theme_Day. For any other value, labels keep the colour from the
        // previous bind or the layout.
        if (Main.Theme_Day == 1) {

            viewHolder.param_baggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_provoda_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_baby_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_animals_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_universal_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_universalbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagon_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_wagonbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagonmax_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nobaggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_fuel_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pump_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_electric_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_help_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_taximeter_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_towing_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_conditioner_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_courier_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_chek_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_driver_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_terminal_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_smoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nosmoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_english_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_novolume_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_meet_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_other_name.setTextColor(Main.theme_text_color_day);


            viewHolder.param_remark_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_bonus_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_card_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pay_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_index_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pred_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_talon_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_caption_name.setTextColor(Main.theme_text_color_day);

        }

        if (Main.Theme_Day == 2) {

            viewHolder.param_baggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_provoda_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_baby_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_animals_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_universal_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_universalbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagon_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_wagonbig_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_wagonmax_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nobaggage_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_fuel_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pump_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_electric_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_help_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_taximeter_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_towing_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_conditioner_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_courier_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_chek_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_driver_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_terminal_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_smoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_nosmoking_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_english_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_novolume_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_meet_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_other_name.setTextColor(Main.theme_text_color_day);

            viewHolder.param_remark_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_bonus_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_card_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pay_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_index_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_pred_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_talon_name.setTextColor(Main.theme_text_color_day);
            viewHolder.param_caption_name.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 3) {

            viewHolder.param_baggage_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_provoda_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_baby_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_animals_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_universal_name.setTextColor(Main.theme_text_color_night);

            viewHolder.param_universalbig_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_wagon_name.setTextColor(Main.theme_text_color_night);

            viewHolder.param_wagonbig_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_wagonmax_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_nobaggage_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_fuel_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_pump_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_electric_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_help_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_taximeter_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_towing_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_conditioner_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_courier_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_chek_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_driver_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_terminal_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_smoking_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_nosmoking_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_english_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_novolume_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_meet_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_other_name.setTextColor(Main.theme_text_color_night);

            viewHolder.param_remark_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_bonus_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_card_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_pay_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_index_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_pred_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_talon_name.setTextColor(Main.theme_text_color_night);
            viewHolder.param_caption_name.setTextColor(Main.theme_text_color_night);
        }


        // Every label is cleared and every option row hidden. A record makes visible only the rows
        // it has data for.
        viewHolder.param_baggage_name.setText(Html.fromHtml(""));
        viewHolder.param_provoda_name.setText(Html.fromHtml(""));
        viewHolder.param_baby_name.setText(Html.fromHtml(""));
        viewHolder.param_animals_name.setText(Html.fromHtml(""));
        viewHolder.param_universal_name.setText(Html.fromHtml(""));

        viewHolder.param_universalbig_name.setText(Html.fromHtml(""));
        viewHolder.param_wagon_name.setText(Html.fromHtml(""));

        viewHolder.param_wagonbig_name.setText(Html.fromHtml(""));
        viewHolder.param_wagonmax_name.setText(Html.fromHtml(""));
        viewHolder.param_nobaggage_name.setText(Html.fromHtml(""));
        viewHolder.param_fuel_name.setText(Html.fromHtml(""));
        viewHolder.param_pump_name.setText(Html.fromHtml(""));
        viewHolder.param_electric_name.setText(Html.fromHtml(""));
        viewHolder.param_help_name.setText(Html.fromHtml(""));
        viewHolder.param_taximeter_name.setText(Html.fromHtml(""));
        viewHolder.param_towing_name.setText(Html.fromHtml(""));
        viewHolder.param_conditioner_name.setText(Html.fromHtml(""));
        viewHolder.param_courier_name.setText(Html.fromHtml(""));
        viewHolder.param_chek_name.setText(Html.fromHtml(""));
        viewHolder.param_driver_name.setText(Html.fromHtml(""));
        viewHolder.param_terminal_name.setText(Html.fromHtml(""));
        viewHolder.param_smoking_name.setText(Html.fromHtml(""));
        viewHolder.param_nosmoking_name.setText(Html.fromHtml(""));
        viewHolder.param_english_name.setText(Html.fromHtml(""));
        viewHolder.param_novolume_name.setText(Html.fromHtml(""));
        viewHolder.param_meet_name.setText(Html.fromHtml(""));
        viewHolder.param_other_name.setText(Html.fromHtml(""));

        viewHolder.param_remark_name.setText(Html.fromHtml(""));
        viewHolder.param_bonus_name.setText(Html.fromHtml(""));
        viewHolder.param_card_name.setText(Html.fromHtml(""));
        viewHolder.param_pay_name.setText(Html.fromHtml(""));
        viewHolder.param_index_name.setText(Html.fromHtml(""));
        viewHolder.param_pred_name.setText(Html.fromHtml(""));
        viewHolder.param_talon_name.setText(Html.fromHtml(""));
        viewHolder.param_caption_name.setText(Html.fromHtml(""));


        viewHolder.param_baggage.setVisibility(View.GONE);
        viewHolder.param_provoda.setVisibility(View.GONE);
        viewHolder.param_baby.setVisibility(View.GONE);
        viewHolder.param_animals.setVisibility(View.GONE);
        viewHolder.param_universal.setVisibility(View.GONE);

        viewHolder.param_universalbig.setVisibility(View.GONE);
        viewHolder.param_wagon.setVisibility(View.GONE);

        viewHolder.param_wagonbig.setVisibility(View.GONE);
        viewHolder.param_wagonmax.setVisibility(View.GONE);
        viewHolder.param_nobaggage.setVisibility(View.GONE);
        viewHolder.param_fuel.setVisibility(View.GONE);
        viewHolder.param_pump.setVisibility(View.GONE);
        viewHolder.param_electric.setVisibility(View.GONE);
        viewHolder.param_help.setVisibility(View.GONE);
        viewHolder.param_taximeter.setVisibility(View.GONE);
        viewHolder.param_towing.setVisibility(View.GONE);
        viewHolder.param_conditioner.setVisibility(View.GONE);
        viewHolder.param_courier.setVisibility(View.GONE);
        viewHolder.param_chek.setVisibility(View.GONE);
        viewHolder.param_driver.setVisibility(View.GONE);
        viewHolder.param_terminal.setVisibility(View.GONE);
        viewHolder.param_smoking.setVisibility(View.GONE);
        viewHolder.param_nosmoking.setVisibility(View.GONE);
        viewHolder.param_english.setVisibility(View.GONE);
        viewHolder.param_novolume.setVisibility(View.GONE);
        viewHolder.param_meet.setVisibility(View.GONE);
        viewHolder.param_other.setVisibility(View.GONE);

        viewHolder.param_remark.setVisibility(View.GONE);
        viewHolder.param_bonus.setVisibility(View.GONE);
        viewHolder.param_card.setVisibility(View.GONE);
        viewHolder.param_pay.setVisibility(View.GONE);
        viewHolder.param_index.setVisibility(View.GONE);
        viewHolder.param_pred.setVisibility(View.GONE);
        viewHolder.param_talon.setVisibility(View.GONE);
        viewHolder.param_caption.setVisibility(View.GONE);


        // The change indicator starts hidden on each bind. It is shown below only when delta is
        // non-zero or sota or bonusmin is positive.
        if (viewHolder.zakaz_sota_image.getVisibility() != View.INVISIBLE)
            viewHolder.zakaz_sota_image.setVisibility(View.INVISIBLE);
        if (viewHolder.zakaz_sota_info.getVisibility() != View.INVISIBLE)
            viewHolder.zakaz_sota_info.setVisibility(View.INVISIBLE);


        int list_size = view_zakaz_list.size();
        String dan = view_zakaz_list.elementAt(position).toString();

        if (position <= list_size) {
            // order fields are separated by '~'
            String[] item = dan.split("\\~", -1);
            // The -1 limit keeps trailing empty fields, so field indexes stay fixed however many
            // closing fields are blank. "a~b~~" gives 4 fields instead of 2, and a record with an
            // empty tail is not wrongly cut short by the 33-field check below.
            int items = item.length;
            // The highest index read below is 32, so any shorter record returns here with only the
            // reset state. Options, address rows and the change indicator are hidden, but
            // zakaz_podacha_info, zakaz_date_info and main_title still show text from the row's
            // previous bind or from the layout.
            if (items < 33) return rowView;

            String zakaz_podacha_km = item[0];
            String zakaz_summa = item[1];
            String zakaz_km = item[4];
            String zakaz_km_pl = item[3];
            // An empty or non-numeric field 0 leaves z_km_podacha unchanged, but the raw text is
            // still shown in zakaz_podacha_info.
            if (zakaz_podacha_km.length() > 0) {
                try {
                    z_km_podacha = Double.parseDouble(zakaz_podacha_km);
                } catch (Exception e) {
                }
            }
            try {
                // zakaz_km_pl keeps the raw text of field 3 unless fields 1, 3 and 4 are all
                // non-empty, the parsed sum is above 0 and the distance is at least 1. Only then
                // is it replaced by the sum per km.
                if (zakaz_summa.length() > 0 && zakaz_km.length() > 0 && zakaz_km_pl.length() > 0) {
                    double summa__ = 0d;
                    double km__ = 0d;
                    try {
                        summa__ = Double.parseDouble(zakaz_summa);
                    } catch (Exception e) {
                    }
                    try {
                        km__ = Double.parseDouble(zakaz_km);
                    } catch (Exception e) {
                    }
                    try {
                        Double.parseDouble(zakaz_km_pl);
                    } catch (Exception e) {
                    }
                    // Requiring km__ >= 1 also rules out division by zero. An unparsable sum or
                    // distance stays at 0, so the raw field 3 is kept.
                    if (summa__ > 0d && km__ >= 1d) {
                        // Worked example: a sum of 150 over 4 km gives 37.5. Times 100 that is
                        // 3750, and the integer division by 100 shows "37". Rounding happens at
                        // hundredths before the division drops the fraction, so 39.996 becomes
                        // 4000 and shows "40", while 39.99 becomes 3999 and shows "39".
                        double km_pl_1 = summa__ / km__;
                        km_pl_1 = km_pl_1 * 100d;
                        try {
                            // price per km, shown in whole units
                            int km_pl_i = (int) (float) Math.round(km_pl_1);
                            zakaz_km_pl = String.valueOf(km_pl_i / 100);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }

            String zakaz_delta = item[5];
            String zakaz_sota = item[8];
            String zakaz_bonusmin = item[11];

            // Fields 5, 8 and 11 fall back to 0 when empty or unparsable. Field 11 must be a whole
            // number: "5.0" gives 0, and the bonus is then left out of the change text.
            double delta__ = 0d;
            if (zakaz_delta.length() > 0) {
                try {
                    delta__ = Double.parseDouble(zakaz_delta);
                } catch (Exception e) {
                    delta__ = 0d;
                }
            }
            double sota__ = 0d;
            if (zakaz_sota.length() > 0) {
                try {
                    sota__ = Double.parseDouble(zakaz_sota);
                } catch (Exception e) {
                    sota__ = 0d;
                }
            }
            int bonusmin__ = 0;
            if (zakaz_bonusmin.length() > 0) {
                try {
                    bonusmin__ = Integer.parseInt(zakaz_bonusmin);
                } catch (Exception e) {
                    bonusmin__ = 0;
                }
            }

            // A value of 1 or more in field 18 shows the pay row. Empty or non-numeric text counts
            // as 0.
            String zakaz_beznal = item[18];
            int zakaz_beznal_pl = 0;
            if (zakaz_beznal.length() > 0) {
                try {
                    zakaz_beznal_pl = Integer.parseInt(zakaz_beznal);
                } catch (Exception e) {
                    zakaz_beznal_pl = 0;
                }
            }

            String zakaz_field_6 = item[6];
            if (zakaz_field_6.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_6);
                } catch (Exception e) {
                }
            }
            String zakaz_field_7 = item[7];
            if (zakaz_field_7.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_7);
                } catch (Exception e) {
                }
            }

            String name_kab = item[26];
            String name_end = item[27];
            String zakaz_adress = item[23];
            String zakaz_remark = item[28];
            String zakaz_param_caption = item[32];
            String zakaz_Talon = item[31];
            String param_param = item[29];
            String zakaz_param_b_n = item[30];

            // Non-numeric text gives 0, and then no suffix is added. When the number is positive,
            // the raw field text is appended rather than the parsed number, so "03" shows as "03".
            String index_kab = item[25];
            int zakaz_podezd = 0;
            if (index_kab.length() > 0) {
                try {
                    zakaz_podezd = Integer.valueOf(index_kab);
                } catch (Exception e) {
                    zakaz_podezd = 0;
                }
            }

            // Only the value 1 switches to the preorder display. Any other value shows just the
            // time from field 22.
            String zakaz_FlagPredOrder = item[20];
            int zakaz_predvarit = 0;
            if (zakaz_FlagPredOrder.length() > 0) {
                try {
                    zakaz_predvarit = Integer.valueOf(zakaz_FlagPredOrder);
                } catch (Exception e) {
                    zakaz_predvarit = 0;
                }
            }

            String zakaz_OrderDate = item[21];
            String zakaz_OrderTime = item[22];

            // route points are separated by '*'
            String[] adress_list = zakaz_adress.split("\\*", -1);
            // With limit -1, an empty field 23 still yields one element, so adress_count is at
            // least 1 after the loop. A trailing '*' adds an empty last point.
            int adress_list_R = adress_list.length;

            String adress_0 = "";
            String adress_1 = "";
            String adress_2 = "";
            String adress_3 = "";
            String adress_4 = "";
            String adress_5 = "";
            String adress_6 = "";
            String adress_7 = "";
            String adress_8 = "";

            int adress_count = 0;

            try {
                // Every point increments adress_count, even past nine. With 11 points adress_count
                // is 11, while adress_8 holds the ninth to eleventh points joined by " > ".
                for (int t = 0; t < adress_list_R; t++) {
                    adress_count = adress_count + 1;

                    if (t == 0) adress_0 = adress_list[t];
                    if (t == 1) adress_1 = adress_list[t];
                    if (t == 2) adress_2 = adress_list[t];
                    if (t == 3) adress_3 = adress_list[t];
                    if (t == 4) adress_4 = adress_list[t];
                    if (t == 5) adress_5 = adress_list[t];
                    if (t == 6) adress_6 = adress_list[t];
                    if (t == 7) adress_7 = adress_list[t];
                    if (t == 8) adress_8 = adress_list[t];
                    // points after the ninth are joined into the ninth row
                    if (t > 8) adress_8 = adress_8 + " > " + adress_list[t];
                }
            } catch (Exception e) {
            }


            // The suffix text depends on my_lang. A value outside 0 to 2 appends nothing.
            if (zakaz_podezd > 0) {
                if (Main.my_lang == 0) adress_0 = adress_0 + " под." + index_kab;
                if (Main.my_lang == 1) adress_0 = adress_0 + " під." + index_kab;
                if (Main.my_lang == 2) adress_0 = adress_0 + " ent." + index_kab;
            }

            // A single route point gets a second, fixed row ("In the city" in English) and
            // name_end is dropped. From here on every record shows at least two address rows, so
            // the first and last row are never the same row.
            if (adress_count == 1) {
                if (Main.my_lang == 0) adress_1 = "По городу";
                if (Main.my_lang == 1) adress_1 = "По місту";
                if (Main.my_lang == 2) adress_1 = "In the city";
                name_end = "";
                adress_count = adress_count + 1;
            }

            String summ_all = "";

            try {
                // Field 11 is parsed again from its raw text. An empty or non-integer value
                // throws, the catch swallows it, and the bonus row stays hidden. "5" shows "Bonus:
                // +5 min." in English.
                int zakaz_total_bonus_pl = Integer.parseInt(zakaz_bonusmin);
                if (zakaz_total_bonus_pl > 0) {
                    String summ_all___ = "";

                    if (Main.my_lang == 0) {
                        summ_all___ = summ_all___ + "Бонус: +" + zakaz_bonusmin + " мин.";
                    }
                    if (Main.my_lang == 1) {
                        summ_all___ = "Бонус: +" + zakaz_bonusmin + " хв.";
                    }
                    if (Main.my_lang == 2) {
                        summ_all___ = "Bonus: +" + zakaz_bonusmin + " min.";
                    }

                    if (Main.Theme_Day == 1)
                        viewHolder.param_bonus_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all___ + "</font>" + Main.my_text_end));
                    if (Main.Theme_Day == 2)
                        viewHolder.param_bonus_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all___ + "</font>" + Main.my_text_end));
                    if (Main.Theme_Day == 3)
                        viewHolder.param_bonus_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#ff3636'>" + summ_all___ + "</font>" + Main.my_text_end));

                    viewHolder.param_bonus.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
            }

            if (zakaz_beznal_pl >= 1) {


                if (Main.my_lang == 0) {
                    summ_all = summ_all + "Безнал (после закрытия заказа)";
                }
                if (Main.my_lang == 1) {
                    summ_all = summ_all + "Безнал (після закриття замовлення)";
                }
                if (Main.my_lang == 2) {
                    summ_all = summ_all + "Beznal (after closing the order)";
                }


                viewHolder.param_pay_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#B03A2E'>" + summ_all + "</font>" + Main.my_text_end));

                viewHolder.param_pay.setVisibility(View.VISIBLE);
            }

            String zakaz_field_19 = item[19];
            if (zakaz_field_19.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_19);
                } catch (Exception e) {
                }
            }
            String zakaz_field_16 = item[16];
            if (zakaz_field_16.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_16);
                } catch (Exception e) {
                }
            }
            if (zakaz_beznal.length() > 0) {
                try {
                    Integer.parseInt(zakaz_beznal);
                } catch (Exception e) {
                }
            }
            if (zakaz_summa.length() > 0) {
                try {
                    Integer.parseInt(zakaz_summa);
                } catch (Exception e) {
                }
            }

            // Field 17 updates the shared Main.gps_zakaz_beznal on every bind, so the row bound
            // last decides its value. Unparsable text leaves the previous value.
            String zakaz_gps_beznal = item[17];
            if (zakaz_gps_beznal.length() > 0) {
                try {
                    Main.gps_zakaz_beznal = Integer.parseInt(zakaz_gps_beznal);
                } catch (Exception e) {
                }
            }

            if (zakaz_field_6.length() > 0) {
                try {
                    Integer.parseInt(zakaz_field_6);
                } catch (Exception e) {
                }
            }

            // Field 7 is read here as the index. Its row is shown only when the value is positive.
            String zakaz_FlagIndex = item[7];
            int zakaz_index = 0;
            if (zakaz_FlagIndex.length() > 0) {
                try {
                    zakaz_index = Integer.parseInt(zakaz_FlagIndex);
                } catch (Exception e) {
                    zakaz_index = 0;
                }
            }


            // For a preorder, time and date both go into zakaz_date_info and also into a separate
            // pred row. The date icon is cleared in every theme.
            if (zakaz_predvarit == 1) {
                if (Main.Theme_Day == 1) {
                    viewHolder.zakaz_date_image.setImageResource(0);
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'><small>" + zakaz_OrderTime + "</small> <small>" + zakaz_OrderDate + "</small></font>" + Main.my_text_end));
                }
                if (Main.Theme_Day == 2) {
                    viewHolder.zakaz_date_image.setImageResource(0);
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'><small>" + zakaz_OrderTime + "</small> <small>" + zakaz_OrderDate + "</small></font>" + Main.my_text_end));
                }
                if (Main.Theme_Day == 3) {
                    viewHolder.zakaz_date_image.setImageResource(0);
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'><small>" + zakaz_OrderTime + "</small> <small>" + zakaz_OrderDate + "</small></font>" + Main.my_text_end));
                }

                String reserv = "";
                if (Main.my_lang == 0) reserv = reserv + "Предварительный: " + zakaz_OrderTime + " " + zakaz_OrderDate;
                if (Main.my_lang == 1) reserv = "Попереднє: " + zakaz_OrderTime + " " + zakaz_OrderDate;
                if (Main.my_lang == 2) reserv = "Pre order: " + zakaz_OrderTime + " " + zakaz_OrderDate;

                viewHolder.param_pred_name.setText(Html.fromHtml(Main.my_text_start + "<font color='#cc5100'>" + reserv + "</font>" + Main.my_text_end));
                viewHolder.param_pred.setVisibility(View.VISIBLE);

            } else {
                // For any other order the date icon is cleared and only the time from field 22 is
                // shown.
                viewHolder.zakaz_date_image.setImageResource(0);
                if (Main.Theme_Day == 1)
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'><small>" + zakaz_OrderTime + "</small></font>" + Main.my_text_end));
                if (Main.Theme_Day == 2)
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'><small>" + zakaz_OrderTime + "</small></font>" + Main.my_text_end));
                if (Main.Theme_Day == 3)
                    viewHolder.zakaz_date_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#b1b1b1'><small>" + zakaz_OrderTime + "</small></font>" + Main.my_text_end));
            }


            String zakaz_koordnat = "";

            // When gps_zakaz_status is non-zero, the distance from field 4 follows the value after
            // "/". Field 0 "2.5" and field 4 "12" show "2.5/12км.".
            if (Main.gps_zakaz_status != 0) {
                zakaz_koordnat = "/" + zakaz_km;
            }

            if (Main.Theme_Day == 1)
                viewHolder.zakaz_podacha_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'>" + zakaz_podacha_km + zakaz_koordnat + "<small>км.</small></font>" + Main.my_text_end));
            if (Main.Theme_Day == 2)
                viewHolder.zakaz_podacha_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#000000'>" + zakaz_podacha_km + zakaz_koordnat + "<small>км.</small></font>" + Main.my_text_end));
            if (Main.Theme_Day == 3) {
                viewHolder.zakaz_podacha_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#b1b1b1'>" + zakaz_podacha_km + zakaz_koordnat + "<small>км.</small></font>" + Main.my_text_end));
                viewHolder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day2);
            }

            // Text sizes 1 and 2 share the same markup. Any other my_text_size leaves the title
            // from the previous bind.
            try {
                if (Main.my_text_size == 0) {
                    viewHolder.main_title.setText(Html.fromHtml("<font color='#ffffff'>" + zakaz_summa + "<small>₴</small>" + " \u2022 " + "<small>" + zakaz_km + "</small><small>км</small>" + " \u2022 " + "<small>" + zakaz_km_pl + "</small><small>₴/км</small></font>"));
                }
            } catch (Exception e) {
            }

            try {
                if (Main.my_text_size == 1) {
                    viewHolder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + zakaz_summa + "</big><small>₴</small>" + " \u2022 " + zakaz_km + "<small>км</small>" + " \u2022 " + zakaz_km_pl + "<small>₴/км</small></font>"));
                }
            } catch (Exception e) {
            }

            try {
                if (Main.my_text_size == 2) {
                    viewHolder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + zakaz_summa + "</big><small>₴</small>" + " \u2022 " + zakaz_km + "<small>км</small>" + " \u2022 " + zakaz_km_pl + "<small>₴/км</small></font>"));
                }
            } catch (Exception e) {
            }

            // Delta counts with either sign; sota and bonusmin count only when positive. The
            // pieces are joined by single spaces: delta "-5" and sota "10" give "*-5 +10₴", with
            // the sign shown small.
            if (delta__ > 0 || delta__ < 0 || sota__ > 0 || bonusmin__ > 0) {
                String summ_all_ = "";

                if (delta__ > 0 || delta__ < 0) {
                    summ_all_ = summ_all_ + "*" + zakaz_delta;
                }
                if (sota__ > 0) {
                    if (summ_all_.length() == 0)
                        summ_all_ = summ_all_ + "+" + zakaz_sota + "<small>₴</small>";
                    else summ_all_ = summ_all_ + " +" + zakaz_sota + "<small>₴</small>";
                }
                if (bonusmin__ > 0) {
                    String summ_all__ = "";
                    if (Main.my_lang == 0)
                        summ_all__ = "мин.";
                    if (Main.my_lang == 1)
                        summ_all__ = "хв.";
                    if (Main.my_lang == 2)
                        summ_all__ = "min.";

                    if (summ_all_.length() == 0)
                        summ_all_ = summ_all_ + "+" + zakaz_bonusmin + "<small>" + summ_all__ + "</small>";
                    else
                        summ_all_ = summ_all_ + " +" + zakaz_bonusmin + "<small>" + summ_all__ + "</small>";
                }

                if (Main.Theme_Day == 1)
                    viewHolder.zakaz_sota_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all_ + "</font>" + Main.my_text_end));
                if (Main.Theme_Day == 2)
                    viewHolder.zakaz_sota_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#c20000'>" + summ_all_ + "</font>" + Main.my_text_end));
                if (Main.Theme_Day == 3)
                    viewHolder.zakaz_sota_info.setText(Html.fromHtml(Main.my_text_start + "<font color='#ff3636'>" + summ_all_ + "</font>" + Main.my_text_end));

                viewHolder.zakaz_sota_info.setVisibility(View.VISIBLE);
                viewHolder.zakaz_sota_image.setVisibility(View.VISIBLE);

                // Later checks override earlier ones. The down image appears only when delta is
                // negative and neither sota nor bonusmin is positive. For example, delta "-5" with
                // sota "10" shows the up image.
                if (Main.Theme_Day == 1) {
                    if (delta__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (delta__ < 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_day);
                    if (sota__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (bonusmin__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                }
                if (Main.Theme_Day == 2) {
                    if (delta__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (delta__ < 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_day);
                    if (sota__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    if (bonusmin__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                }
                if (Main.Theme_Day == 3) {
                    if (delta__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    if (delta__ < 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_night);
                    if (sota__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    if (bonusmin__ > 0) viewHolder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                }
            }


            // Options show only when field 30 is non-empty. An empty field 29 still splits into
            // one empty name. Names (field 29) and keys (field 30) are comma lists paired by
            // position. If the key list is shorter, the missing index throws, and the catch below
            // ends option handling, leaving rows already shown visible. Extra keys beyond the
            // names are ignored.
            if (zakaz_param_b_n.length() > 0) {
                try {
                    String[] zakaz_param = param_param.split("\\,", -1);
                    String[] zakaz_param_b_n_b = zakaz_param_b_n.split("\\,", -1);
                    int param_param_R = zakaz_param.length;

                    String other_param_all_ = "";

                    for (int t = 0; t < param_param_R; t++) {


                        String param_one_i_name = zakaz_param[t].trim();
                        String param_one_key = zakaz_param_b_n_b[t].trim();


                        // A key matches only when its trimmed text starts with the tag. The
                        // closing bracket keeps "[wagon]" from matching "[wagonbig]" and
                        // "[universal]" from matching "[universalbig]". A key such as "[baby]x"
                        // still matches, and an unknown key shows nothing. If the same tag
                        // repeats, the last name written wins.
                        int zakaz_kluch = param_one_key.indexOf("[other]");

                        // All names keyed "[other]" are gathered into one comma-separated line,
                        // shown after the loop in param_other.
                        if (zakaz_kluch == 0) {
                            if (other_param_all_.length() == 0)
                                other_param_all_ = other_param_all_ + param_one_i_name;
                            else
                                other_param_all_ = other_param_all_ + ", " + param_one_i_name;
                        }

                        zakaz_kluch = param_one_key.indexOf("[paycar]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_card_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_card.setVisibility(View.VISIBLE);
                        }

                        zakaz_kluch = param_one_key.indexOf("[baggage]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_baggage_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_baggage.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[provoda]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_provoda_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_provoda.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[baby]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_baby_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_baby.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[animals]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_animals_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_animals.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[universal]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_universal_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_universal.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[universalbig]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_universalbig_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_universalbig.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[wagon]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_wagon_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_wagon.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[wagonbig]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_wagonbig_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_wagonbig.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[wagonmax]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_wagonmax_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_wagonmax.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[nobaggage]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_nobaggage_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_nobaggage.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[fuel]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_fuel_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_fuel.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[pump]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_pump_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_pump.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[electric]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_electric_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_electric.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[help]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_help_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_help.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[taximeter]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_taximeter_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_taximeter.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[towing]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_towing_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_towing.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[conditioner]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_conditioner_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_conditioner.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[courier]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_courier_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_courier.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[chek]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_chek_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_chek.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[driver]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_driver_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_driver.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[terminal]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_terminal_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_terminal.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[smoking]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_smoking_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_smoking.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[nosmoking]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_nosmoking_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_nosmoking.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[english]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_english_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_english.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[novolume]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_novolume_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_novolume.setVisibility(View.VISIBLE);
                        }
                        zakaz_kluch = param_one_key.indexOf("[meet]");
                        if (zakaz_kluch == 0) {
                            viewHolder.param_meet_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + param_one_i_name + "</font>" + Main.my_text_end));
                            viewHolder.param_meet.setVisibility(View.VISIBLE);
                        }
                    }

                    if (other_param_all_.length() > 0) {

                        viewHolder.param_other_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + other_param_all_ + "</font>" + Main.my_text_end));
                        viewHolder.param_other.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                }
            }


            if (zakaz_remark.length() > 0) {

                String _remark_color_ = "";
                if (Main.Theme_Day == 1) {
                    _remark_color_ = Main.theme_sector_color;
                }
                if (Main.Theme_Day == 2) {
                    _remark_color_ = Main.theme_sector_color;
                }
                if (Main.Theme_Day == 3) {
                    _remark_color_ = Main.theme_sector_color;
                }

                viewHolder.param_remark_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + _remark_color_ + "'>" + zakaz_remark + "</font>" + Main.my_text_end));
                viewHolder.param_remark.setVisibility(View.VISIBLE);
            }

            if (zakaz_param_caption.length() > 0) {
                viewHolder.param_caption_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + zakaz_param_caption + "</font>" + Main.my_text_end));
                viewHolder.param_caption.setVisibility(View.VISIBLE);
            }


            // Field 7 "15" shows "Index: 15₴" in English.
            if (zakaz_index > 0) {
                summ_all = "";

                if (Main.my_lang == 0) {
                    summ_all = summ_all + "Индекс: " + String.valueOf(zakaz_index) + "<small>₴</small>";
                }
                if (Main.my_lang == 1) {
                    summ_all = "Індекс: " + String.valueOf(zakaz_index) + "<small>₴</small>";
                }
                if (Main.my_lang == 2) {
                    summ_all = "Index: " + String.valueOf(zakaz_index) + "<small>₴</small>";
                }

                viewHolder.param_index_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + summ_all + "</font>" + Main.my_text_end));
                viewHolder.param_index.setVisibility(View.VISIBLE);
            }

            // Any non-empty field 31 shows the talon row, with the text as given.
            if (zakaz_Talon.length() > 0) {
                String summ_all_ = "";

                if (Main.my_lang == 0) {
                    summ_all_ = summ_all_ + "Талон: " + zakaz_Talon;
                }
                if (Main.my_lang == 1) {
                    summ_all_ = "Талон: " + zakaz_Talon;
                }
                if (Main.my_lang == 2) {
                    summ_all_ = "Ticket: " + zakaz_Talon;
                }

                viewHolder.param_talon_name.setText(Html.fromHtml(Main.my_text_start + "<font color='" + Main.theme_sector_color + "'>" + summ_all_ + "</font>" + Main.my_text_end));
                viewHolder.param_talon.setVisibility(View.VISIBLE);
            }


            // Address text colour by theme. Any other Theme_Day leaves the colour attribute empty.
            String theme_text_color = "";
            if (Main.Theme_Day == 1) theme_text_color = "#000000";
            if (Main.Theme_Day == 2) theme_text_color = "#000000";
            if (Main.Theme_Day == 3) theme_text_color = "#b1b1b1";

            String theme_sector_color = Main.theme_sector_color;
            String _text_start_ = Main.my_text_start + "<font color='" + theme_text_color + "'>";
            String _text_end_ = "</font>" + Main.my_text_end;

            String _size_start_ = "";
            String _size_end_ = "";
            // Names above address points are drawn small unless my_text_size is 2.
            if (Main.my_text_size != 2) {
                _size_start_ = "<small>";
                _size_end_ = "</small>";
            }


            // Rows exist only for t from 1 to 9, and row10 is never made visible here. When
            // adress_count is above 9, the passes for t above 9 fill no row, so name_end is not
            // shown and row 9 keeps both connectors.
            for (int t = 1; t <= adress_count; t++) {
                String adress_text = "";

                // name above the first point, second name above the last point
                if (t == 1 && name_kab.length() > 0) {
                    adress_text = _size_start_ + "<b><font color='" + theme_sector_color + "'>" + name_kab + "</font></b>" + _size_end_ + "<br>";
                }
                // This check runs after the t == 1 check, but adress_count is at least 2 by now,
                // so it never overwrites name_kab on row 1.
                if (t == adress_count && name_end.length() > 0) {
                    adress_text = _size_start_ + "<b><font color='" + theme_sector_color + "'>" + name_end + "</font></b>" + _size_end_ + "<br>";
                }


                if (t == 1) {
                    viewHolder.list_name1.setText(Html.fromHtml(adress_text + _text_start_ + adress_0 + _text_end_));
                    viewHolder.row1.setVisibility(View.VISIBLE);
                }
                if (t == 2) {
                    viewHolder.list_name2.setText(Html.fromHtml(adress_text + _text_start_ + adress_1 + _text_end_));
                    viewHolder.row2.setVisibility(View.VISIBLE);
                }
                if (t == 3) {
                    viewHolder.list_name3.setText(Html.fromHtml(adress_text + _text_start_ + adress_2 + _text_end_));
                    viewHolder.row3.setVisibility(View.VISIBLE);
                }
                if (t == 4) {
                    viewHolder.list_name4.setText(Html.fromHtml(adress_text + _text_start_ + adress_3 + _text_end_));
                    viewHolder.row4.setVisibility(View.VISIBLE);
                }
                if (t == 5) {
                    viewHolder.list_name5.setText(Html.fromHtml(adress_text + _text_start_ + adress_4 + _text_end_));
                    viewHolder.row5.setVisibility(View.VISIBLE);
                }
                if (t == 6) {
                    viewHolder.list_name6.setText(Html.fromHtml(adress_text + _text_start_ + adress_5 + _text_end_));
                    viewHolder.row6.setVisibility(View.VISIBLE);
                }
                if (t == 7) {
                    viewHolder.list_name7.setText(Html.fromHtml(adress_text + _text_start_ + adress_6 + _text_end_));
                    viewHolder.row7.setVisibility(View.VISIBLE);
                }
                if (t == 8) {
                    viewHolder.list_name8.setText(Html.fromHtml(adress_text + _text_start_ + adress_7 + _text_end_));
                    viewHolder.row8.setVisibility(View.VISIBLE);
                }
                if (t == 9) {
                    viewHolder.list_name9.setText(Html.fromHtml(adress_text + _text_start_ + adress_8 + _text_end_));
                    viewHolder.row9.setVisibility(View.VISIBLE);
                }


                // Connector rule: the first row gets only its bottom line, middle rows get top and
                // bottom, and the last row gets only its top line. A route of 3 points shows
                // bottom1, top2, bottom2 and top3.
                if (t == 1 && adress_count > 1) {
                    viewHolder.list_image_bottom1.setVisibility(View.VISIBLE);
                }


                if (t > 1 && t != adress_count) {

                    if (t == 1) viewHolder.list_image_top1.setVisibility(View.VISIBLE);
                    if (t == 1) viewHolder.list_image_bottom1.setVisibility(View.VISIBLE);
                    if (t == 2) viewHolder.list_image_top2.setVisibility(View.VISIBLE);
                    if (t == 2) viewHolder.list_image_bottom2.setVisibility(View.VISIBLE);
                    if (t == 3) viewHolder.list_image_top3.setVisibility(View.VISIBLE);
                    if (t == 3) viewHolder.list_image_bottom3.setVisibility(View.VISIBLE);
                    if (t == 4) viewHolder.list_image_top4.setVisibility(View.VISIBLE);
                    if (t == 4) viewHolder.list_image_bottom4.setVisibility(View.VISIBLE);
                    if (t == 5) viewHolder.list_image_top5.setVisibility(View.VISIBLE);
                    if (t == 5) viewHolder.list_image_bottom5.setVisibility(View.VISIBLE);
                    if (t == 6) viewHolder.list_image_top6.setVisibility(View.VISIBLE);
                    if (t == 6) viewHolder.list_image_bottom6.setVisibility(View.VISIBLE);
                    if (t == 7) viewHolder.list_image_top7.setVisibility(View.VISIBLE);
                    if (t == 7) viewHolder.list_image_bottom7.setVisibility(View.VISIBLE);
                    if (t == 8) viewHolder.list_image_top8.setVisibility(View.VISIBLE);
                    if (t == 8) viewHolder.list_image_bottom8.setVisibility(View.VISIBLE);
                    if (t == 9) viewHolder.list_image_top9.setVisibility(View.VISIBLE);
                    if (t == 9) viewHolder.list_image_bottom9.setVisibility(View.VISIBLE);
                }

                if (t > 1 && t == adress_count) {
                    if (t == 1) viewHolder.list_image_top1.setVisibility(View.VISIBLE);
                    if (t == 2) viewHolder.list_image_top2.setVisibility(View.VISIBLE);
                    if (t == 3) viewHolder.list_image_top3.setVisibility(View.VISIBLE);
                    if (t == 4) viewHolder.list_image_top4.setVisibility(View.VISIBLE);
                    if (t == 5) viewHolder.list_image_top5.setVisibility(View.VISIBLE);
                    if (t == 6) viewHolder.list_image_top6.setVisibility(View.VISIBLE);
                    if (t == 7) viewHolder.list_image_top7.setVisibility(View.VISIBLE);
                    if (t == 8) viewHolder.list_image_top8.setVisibility(View.VISIBLE);
                    if (t == 9) viewHolder.list_image_top9.setVisibility(View.VISIBLE);
                }
            }

        }
        return rowView;
    }
}
