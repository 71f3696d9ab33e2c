package sss.taxi.myapplication;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity that keeps the order lists, their adapters and the display settings in static fields;
 * getView_New reads them to build each order row.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback
{
    /**
     * free_zakaz_list, lock_zakaz_list and pred_zakaz_list hold one "~"-separated record per
     * order. Each pairs with the adapter of the same kind, matched by identity against main_list's
     * adapter.
     */
    public static Vector free_zakaz_list;
    public static Vector lock_zakaz_list;
    public static ListView main_list;
    /**
     * 1 selects the compact row, 0 the full row with one line per route point.
     */
    public static int my_zakaz_view_min;
    public static Vector pred_zakaz_list;
    public static int row_layout;
    public static ArrayAdapter<String> zakaz_free_adapter;
    public static ArrayAdapter<String> zakaz_lock_adapter;
    public static ArrayAdapter<String> zakaz_pred_adapter;
    public static ImageView zakaz_pred_image;
    /**
     * 2 switches rows to button-style backgrounds and flag colours.
     */
    public static int my_theme_zakaz;
    public static int theme_button_bottom;
    public static int theme_button_delete_color;
    public static int theme_button_reserv_color;
    public static int theme_button_active_color;
    public static int theme_zakaz_title_color;
    public static int theme_zakaz_background_color;
    /**
     * Colour string for podacha_km and the titles; in theme 2 it is also the default colour of the
     * distance line.
     */
    public static String theme_sector_color;
    public static int theme_connect;
    public static int theme_circle;
    /**
     * 0, 1 or 2 picks the label texts; 2 gives "ent.", "In the city", "min." and "km.".
     */
    public static int my_lang;
    /**
     * 1 and 2 select the day drawables and dark text, 3 the night drawables and light grey text.
     */
    public static int Theme_Day;
    /**
     * Takes 0, 1 or 2; 2 also drops the small tags around titles.
     */
    public static int my_text_size;
    /**
     * my_text_start and my_text_end are markup placed before and after the text of every route
     * line.
     */
    public static String my_text_start;
    public static String my_text_end;

    // Builds one row of the order list (free, pre-order or locked) from its "~"-separated record
    public View getView_New(int position, View view, ViewGroup group)
    {
        // Returns the row it filled. For a short record or a position past list_size it returns
        // the row in its reset state.
        ViewHolder holder;
        View row_view;
        if (view == null)
        {
            long nanoTime = System.nanoTime();
            // A new row is inflated only when there is no view to reuse. Every id looked up below
            // must exist in row_layout, because the lookups are used right away.
            row_view = ((LayoutInflater) getSystemService("layout_inflater")).inflate(row_layout, group, false);
            holder = new ViewHolder();
            holder.main_title_row = (LinearLayout) row_view.findViewById(R.id.main_title_row);
            holder.start_row = (LinearLayout) row_view.findViewById(R.id.start_row);
            holder.main_title = (TextView) holder.main_title_row.findViewById(R.id.main_title);
            holder.main_title2 = (TextView) holder.main_title_row.findViewById(R.id.main_title2);
            holder.row1 = (LinearLayout) row_view.findViewById(R.id.row1);
            holder.row2 = (LinearLayout) row_view.findViewById(R.id.row2);
            holder.row3 = (LinearLayout) row_view.findViewById(R.id.row3);
            holder.row4 = (LinearLayout) row_view.findViewById(R.id.row4);
            holder.row5 = (LinearLayout) row_view.findViewById(R.id.row5);
            holder.row6 = (LinearLayout) row_view.findViewById(R.id.row6);
            holder.row7 = (LinearLayout) row_view.findViewById(R.id.row7);
            holder.row8 = (LinearLayout) row_view.findViewById(R.id.row8);
            holder.row9 = (LinearLayout) row_view.findViewById(R.id.row9);
            holder.row10 = (LinearLayout) row_view.findViewById(R.id.row10);
            holder.row1_img = (LinearLayout) row_view.findViewById(R.id.row1_img);
            holder.row2_img = (LinearLayout) row_view.findViewById(R.id.row2_img);
            holder.row3_img = (LinearLayout) row_view.findViewById(R.id.row3_img);
            holder.row4_img = (LinearLayout) row_view.findViewById(R.id.row4_img);
            holder.row5_img = (LinearLayout) row_view.findViewById(R.id.row5_img);
            holder.row6_img = (LinearLayout) row_view.findViewById(R.id.row6_img);
            holder.row7_img = (LinearLayout) row_view.findViewById(R.id.row7_img);
            holder.row8_img = (LinearLayout) row_view.findViewById(R.id.row8_img);
            holder.row9_img = (LinearLayout) row_view.findViewById(R.id.row9_img);
            holder.row10_img = (LinearLayout) row_view.findViewById(R.id.row10_img);
            holder.list_name1 = (TextView) holder.row1.findViewById(R.id.list_name1);
            holder.list_image_top1 = holder.row1.findViewById(R.id.list_image_top1);
            holder.list_image_center1 = holder.row1.findViewById(R.id.list_image_center1);
            holder.list_image_bottom1 = holder.row1.findViewById(R.id.list_image_bottom1);
            holder.list_name2 = (TextView) holder.row2.findViewById(R.id.list_name2);
            holder.list_image_top2 = holder.row2.findViewById(R.id.list_image_top2);
            holder.list_image_center2 = holder.row2.findViewById(R.id.list_image_center2);
            holder.list_image_bottom2 = holder.row2.findViewById(R.id.list_image_bottom2);
            holder.list_name3 = (TextView) holder.row3.findViewById(R.id.list_name3);
            holder.list_image_top3 = holder.row3.findViewById(R.id.list_image_top3);
            holder.list_image_center3 = holder.row3.findViewById(R.id.list_image_center3);
            holder.list_image_bottom3 = holder.row3.findViewById(R.id.list_image_bottom3);
            holder.list_name4 = (TextView) holder.row4.findViewById(R.id.list_name4);
            holder.list_image_top4 = holder.row4.findViewById(R.id.list_image_top4);
            holder.list_image_center4 = holder.row4.findViewById(R.id.list_image_center4);
            holder.list_image_bottom4 = holder.row4.findViewById(R.id.list_image_bottom4);
            holder.list_name5 = (TextView) holder.row5.findViewById(R.id.list_name5);
            holder.list_image_top5 = holder.row5.findViewById(R.id.list_image_top5);
            holder.list_image_center5 = holder.row5.findViewById(R.id.list_image_center5);
            holder.list_image_bottom5 = holder.row5.findViewById(R.id.list_image_bottom5);
            holder.list_name6 = (TextView) holder.row6.findViewById(R.id.list_name6);
            holder.list_image_top6 = holder.row6.findViewById(R.id.list_image_top6);
            holder.list_image_center6 = holder.row6.findViewById(R.id.list_image_center6);
            holder.list_image_bottom6 = holder.row6.findViewById(R.id.list_image_bottom6);
            holder.list_name7 = (TextView) holder.row7.findViewById(R.id.list_name7);
            holder.list_image_top7 = holder.row7.findViewById(R.id.list_image_top7);
            holder.list_image_center7 = holder.row7.findViewById(R.id.list_image_center7);
            holder.list_image_bottom7 = holder.row7.findViewById(R.id.list_image_bottom7);
            holder.list_name8 = (TextView) holder.row8.findViewById(R.id.list_name8);
            holder.list_image_top8 = holder.row8.findViewById(R.id.list_image_top8);
            holder.list_image_center8 = holder.row8.findViewById(R.id.list_image_center8);
            holder.list_image_bottom8 = holder.row8.findViewById(R.id.list_image_bottom8);
            holder.list_name9 = (TextView) holder.row9.findViewById(R.id.list_name9);
            holder.list_image_top9 = holder.row9.findViewById(R.id.list_image_top9);
            holder.list_image_center9 = holder.row9.findViewById(R.id.list_image_center9);
            holder.list_image_bottom9 = holder.row9.findViewById(R.id.list_image_bottom9);
            holder.list_name10 = (TextView) holder.row10.findViewById(R.id.list_name10);
            holder.list_image_top10 = (ImageView) holder.row10.findViewById(R.id.list_image_top10);
            holder.list_image_center10 = (ImageView) holder.row10.findViewById(R.id.list_image_center10);
            holder.list_image_bottom10 = (ImageView) holder.row10.findViewById(R.id.list_image_bottom10);
            // Connector and circle drawables are set once per inflated row, not on every bind;
            // theme_connect and theme_circle are read only here.
            holder.list_image_top1.setBackgroundResource(theme_connect);
            holder.list_image_center1.setBackgroundResource(theme_circle);
            holder.list_image_bottom1.setBackgroundResource(theme_connect);
            holder.list_image_top2.setBackgroundResource(theme_connect);
            holder.list_image_center2.setBackgroundResource(theme_circle);
            holder.list_image_bottom2.setBackgroundResource(theme_connect);
            holder.list_image_top3.setBackgroundResource(theme_connect);
            holder.list_image_center3.setBackgroundResource(theme_circle);
            holder.list_image_bottom3.setBackgroundResource(theme_connect);
            holder.list_image_top4.setBackgroundResource(theme_connect);
            holder.list_image_center4.setBackgroundResource(theme_circle);
            holder.list_image_bottom4.setBackgroundResource(theme_connect);
            holder.list_image_top5.setBackgroundResource(theme_connect);
            holder.list_image_center5.setBackgroundResource(theme_circle);
            holder.list_image_bottom5.setBackgroundResource(theme_connect);
            holder.list_image_top6.setBackgroundResource(theme_connect);
            holder.list_image_center6.setBackgroundResource(theme_circle);
            holder.list_image_bottom6.setBackgroundResource(theme_connect);
            holder.list_image_top7.setBackgroundResource(theme_connect);
            holder.list_image_center7.setBackgroundResource(theme_circle);
            holder.list_image_bottom7.setBackgroundResource(theme_connect);
            holder.list_image_top8.setBackgroundResource(theme_connect);
            holder.list_image_center8.setBackgroundResource(theme_circle);
            holder.list_image_bottom8.setBackgroundResource(theme_connect);
            holder.list_image_top9.setBackgroundResource(theme_connect);
            holder.list_image_center9.setBackgroundResource(theme_circle);
            holder.list_image_bottom9.setBackgroundResource(theme_connect);
            holder.zakaz_podacha_image = (ImageView) holder.start_row.findViewById(R.id.zakaz_podacha_image);
            holder.zakaz_podacha_info = (TextView) holder.start_row.findViewById(R.id.zakaz_podacha_info);
            holder.zakaz_date_image = (ImageView) holder.start_row.findViewById(R.id.zakaz_date_image);
            holder.zakaz_date_info = (TextView) holder.start_row.findViewById(R.id.zakaz_date_info);
            holder.zakaz_sota_image = (ImageView) holder.start_row.findViewById(R.id.zakaz_sota_image);
            holder.zakaz_sota_info = (TextView) holder.start_row.findViewById(R.id.zakaz_sota_info);
            // Theme_Day 1 and 2 use the day drawables and 3 the night ones. Any other value keeps
            // the layout's own images.
            if (Theme_Day == 1)
            {
                holder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day);
                holder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_day);
            }
            if (Theme_Day == 2)
            {
                holder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day);
                holder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_day);
            }
            if (Theme_Day == 3)
            {
                holder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_night);
                holder.zakaz_date_image.setImageResource(R.drawable.zakaz_date_image_night);
            }
            holder.zakaz_favorite_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_favorite_image);
            holder.zakaz_partner_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_partner_image);
            holder.zakaz_bonus_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_bonus_image);
            holder.zakaz_card_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_card_image);
            holder.zakaz_procent_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_procent_image);
            holder.zakaz_remark_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_remark_image);
            holder.zakaz_beznal_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_beznal_image);
            holder.zakaz_index_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_index_image);
            holder.zakaz_talon_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_talon_image);
            holder.zakaz_pred_image = (ImageView) holder.main_title_row.findViewById(R.id.zakaz_pred_image);
            holder.param_baggage_image = (ImageView) holder.main_title_row.findViewById(R.id.param_baggage_image);
            holder.param_provoda_image = (ImageView) holder.main_title_row.findViewById(R.id.param_provoda_image);
            holder.param_baby_image = (ImageView) holder.main_title_row.findViewById(R.id.param_baby_image);
            holder.param_animals_image = (ImageView) holder.main_title_row.findViewById(R.id.param_animals_image);
            holder.param_universal_image = (ImageView) holder.main_title_row.findViewById(R.id.param_universal_image);
            holder.param_universalbig_image = (ImageView) holder.main_title_row.findViewById(R.id.param_universalbig_image);
            holder.param_wagon_image = (ImageView) holder.main_title_row.findViewById(R.id.param_wagon_image);
            holder.param_wagonbig_image = (ImageView) holder.main_title_row.findViewById(R.id.param_wagonbig_image);
            holder.param_wagonmax_image = (ImageView) holder.main_title_row.findViewById(R.id.param_wagonmax_image);
            holder.param_nobaggage_image = (ImageView) holder.main_title_row.findViewById(R.id.param_nobaggage_image);
            holder.param_fuel_image = (ImageView) holder.main_title_row.findViewById(R.id.param_fuel_image);
            holder.param_pump_image = (ImageView) holder.main_title_row.findViewById(R.id.param_pump_image);
            holder.param_electric_image = (ImageView) holder.main_title_row.findViewById(R.id.param_electric_image);
            holder.param_help_image = (ImageView) holder.main_title_row.findViewById(R.id.param_help_image);
            holder.param_taximeter_image = (ImageView) holder.main_title_row.findViewById(R.id.param_taximeter_image);
            holder.param_towing_image = (ImageView) holder.main_title_row.findViewById(R.id.param_towing_image);
            holder.param_conditioner_image = (ImageView) holder.main_title_row.findViewById(R.id.param_conditioner_image);
            holder.param_courier_image = (ImageView) holder.main_title_row.findViewById(R.id.param_courier_image);
            holder.param_chek_image = (ImageView) holder.main_title_row.findViewById(R.id.param_chek_image);
            holder.param_driver_image = (ImageView) holder.main_title_row.findViewById(R.id.param_driver_image);
            holder.param_terminal_image = (ImageView) holder.main_title_row.findViewById(R.id.param_terminal_image);
            holder.param_smoking_image = (ImageView) holder.main_title_row.findViewById(R.id.param_smoking_image);
            holder.param_nosmoking_image = (ImageView) holder.main_title_row.findViewById(R.id.param_nosmoking_image);
            holder.param_english_image = (ImageView) holder.main_title_row.findViewById(R.id.param_english_image);
            holder.param_novolume_image = (ImageView) holder.main_title_row.findViewById(R.id.param_novolume_image);
            holder.param_meet_image = (ImageView) holder.main_title_row.findViewById(R.id.param_meet_image);
            holder.param_other_image = (ImageView) holder.main_title_row.findViewById(R.id.param_other_image);
            holder.param_bonus_image = (ImageView) holder.main_title_row.findViewById(R.id.param_bonus_image);
            holder.param_card_image = (ImageView) holder.main_title_row.findViewById(R.id.param_card_image);
            // The holder is stored as the tag, so a reused view skips all the lookups above.
            row_view.setTag(holder);
            long elapsed = System.nanoTime() - nanoTime;
            // Only inflation and view lookup of a new row are timed; the result is printed to
            // standard output, and reused rows are not timed.
            System.out.printf("Elapsed %,9.3f ms\n", Double.valueOf(elapsed / 1E06));
        }
        else
        {
            // A reused view must come from this method, since its tag is cast to ViewHolder.
            holder = (ViewHolder) view.getTag();
            row_view = view;
        }
        // Backgrounds are set again on every bind because theme 2 below clears them to 0. A reused
        // row would otherwise keep the cleared state.
        holder.main_title_row.setBackgroundResource(theme_zakaz_title_color);
        row_view.setBackgroundResource(theme_zakaz_background_color);

        // reset a recycled row to its default state
        if (holder.list_image_top1.getVisibility() != View.INVISIBLE)
        {
            // Connector images become INVISIBLE rather than GONE, so the column keeps its width.
            // Each view is changed only when its state differs from the target.
            holder.list_image_top1.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom1.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom1.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top2.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top2.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom2.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom2.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top3.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top3.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom3.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom3.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top4.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top4.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom4.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom4.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top5.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top5.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom5.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom5.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top6.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top6.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom6.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom6.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top7.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top7.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom7.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom7.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top8.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top8.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom8.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom8.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top9.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top9.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom9.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom9.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_top10.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_top10.setVisibility(View.INVISIBLE);
        }
        if (holder.list_image_bottom10.getVisibility() != View.INVISIBLE)
        {
            holder.list_image_bottom10.setVisibility(View.INVISIBLE);
        }
        if (holder.row1.getVisibility() != View.GONE)
        {
            // All ten rows are collapsed; the view mode below shows only the rows it fills.
            holder.row1.setVisibility(View.GONE);
        }
        if (holder.row2.getVisibility() != View.GONE)
        {
            holder.row2.setVisibility(View.GONE);
        }
        if (holder.row3.getVisibility() != View.GONE)
        {
            holder.row3.setVisibility(View.GONE);
        }
        if (holder.row4.getVisibility() != View.GONE)
        {
            holder.row4.setVisibility(View.GONE);
        }
        if (holder.row5.getVisibility() != View.GONE)
        {
            holder.row5.setVisibility(View.GONE);
        }
        if (holder.row6.getVisibility() != View.GONE)
        {
            holder.row6.setVisibility(View.GONE);
        }
        if (holder.row7.getVisibility() != View.GONE)
        {
            holder.row7.setVisibility(View.GONE);
        }
        if (holder.row8.getVisibility() != View.GONE)
        {
            holder.row8.setVisibility(View.GONE);
        }
        if (holder.row9.getVisibility() != View.GONE)
        {
            holder.row9.setVisibility(View.GONE);
        }
        if (holder.row10.getVisibility() != View.GONE)
        {
            holder.row10.setVisibility(View.GONE);
        }
        if (holder.zakaz_sota_image.getVisibility() != View.INVISIBLE)
        {
            holder.zakaz_sota_image.setVisibility(View.INVISIBLE);
        }
        if (holder.zakaz_sota_info.getVisibility() != View.INVISIBLE)
        {
            holder.zakaz_sota_info.setVisibility(View.INVISIBLE);
        }
        if (holder.zakaz_favorite_image.getVisibility() != View.GONE)
        {
            // Every flag and option icon starts GONE. The checks below show only the ones the
            // current record sets, so nothing carries over from the order this view showed before.
            holder.zakaz_favorite_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_partner_image.getVisibility() != View.GONE)
        {
            holder.zakaz_partner_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_bonus_image.getVisibility() != View.GONE)
        {
            holder.zakaz_bonus_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_card_image.getVisibility() != View.GONE)
        {
            holder.zakaz_card_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_beznal_image.getVisibility() != View.GONE)
        {
            holder.zakaz_beznal_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_index_image.getVisibility() != View.GONE)
        {
            holder.zakaz_index_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_talon_image.getVisibility() != View.GONE)
        {
            holder.zakaz_talon_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_procent_image.getVisibility() != View.GONE)
        {
            holder.zakaz_procent_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_pred_image.getVisibility() != View.GONE)
        {
            holder.zakaz_pred_image.setVisibility(View.GONE);
        }
        if (holder.zakaz_remark_image.getVisibility() != View.GONE)
        {
            holder.zakaz_remark_image.setVisibility(View.GONE);
        }
        if (holder.param_baggage_image.getVisibility() != View.GONE)
        {
            holder.param_baggage_image.setVisibility(View.GONE);
        }
        if (holder.param_provoda_image.getVisibility() != View.GONE)
        {
            holder.param_provoda_image.setVisibility(View.GONE);
        }
        if (holder.param_baby_image.getVisibility() != View.GONE)
        {
            holder.param_baby_image.setVisibility(View.GONE);
        }
        if (holder.param_animals_image.getVisibility() != View.GONE)
        {
            holder.param_animals_image.setVisibility(View.GONE);
        }
        if (holder.param_universal_image.getVisibility() != View.GONE)
        {
            holder.param_universal_image.setVisibility(View.GONE);
        }
        if (holder.param_universalbig_image.getVisibility() != View.GONE)
        {
            holder.param_universalbig_image.setVisibility(View.GONE);
        }
        if (holder.param_wagon_image.getVisibility() != View.GONE)
        {
            holder.param_wagon_image.setVisibility(View.GONE);
        }
        if (holder.param_wagonbig_image.getVisibility() != View.GONE)
        {
            holder.param_wagonbig_image.setVisibility(View.GONE);
        }
        if (holder.param_wagonmax_image.getVisibility() != View.GONE)
        {
            holder.param_wagonmax_image.setVisibility(View.GONE);
        }
        if (holder.param_nobaggage_image.getVisibility() != View.GONE)
        {
            holder.param_nobaggage_image.setVisibility(View.GONE);
        }
        if (holder.param_fuel_image.getVisibility() != View.GONE)
        {
            holder.param_fuel_image.setVisibility(View.GONE);
        }
        if (holder.param_pump_image.getVisibility() != View.GONE)
        {
            holder.param_pump_image.setVisibility(View.GONE);
        }
        if (holder.param_electric_image.getVisibility() != View.GONE)
        {
            holder.param_electric_image.setVisibility(View.GONE);
        }
        if (holder.param_help_image.getVisibility() != View.GONE)
        {
            holder.param_help_image.setVisibility(View.GONE);
        }
        if (holder.param_taximeter_image.getVisibility() != View.GONE)
        {
            holder.param_taximeter_image.setVisibility(View.GONE);
        }
        if (holder.param_towing_image.getVisibility() != View.GONE)
        {
            holder.param_towing_image.setVisibility(View.GONE);
        }
        if (holder.param_conditioner_image.getVisibility() != View.GONE)
        {
            holder.param_conditioner_image.setVisibility(View.GONE);
        }
        if (holder.param_courier_image.getVisibility() != View.GONE)
        {
            holder.param_courier_image.setVisibility(View.GONE);
        }
        if (holder.param_chek_image.getVisibility() != View.GONE)
        {
            holder.param_chek_image.setVisibility(View.GONE);
        }
        if (holder.param_driver_image.getVisibility() != View.GONE)
        {
            holder.param_driver_image.setVisibility(View.GONE);
        }
        if (holder.param_terminal_image.getVisibility() != View.GONE)
        {
            holder.param_terminal_image.setVisibility(View.GONE);
        }
        if (holder.param_smoking_image.getVisibility() != View.GONE)
        {
            holder.param_smoking_image.setVisibility(View.GONE);
        }
        if (holder.param_nosmoking_image.getVisibility() != View.GONE)
        {
            holder.param_nosmoking_image.setVisibility(View.GONE);
        }
        if (holder.param_english_image.getVisibility() != View.GONE)
        {
            holder.param_english_image.setVisibility(View.GONE);
        }
        if (holder.param_novolume_image.getVisibility() != View.GONE)
        {
            holder.param_novolume_image.setVisibility(View.GONE);
        }
        if (holder.param_meet_image.getVisibility() != View.GONE)
        {
            holder.param_meet_image.setVisibility(View.GONE);
        }
        if (holder.param_other_image.getVisibility() != View.GONE)
        {
            holder.param_other_image.setVisibility(View.GONE);
        }
        if (holder.param_bonus_image.getVisibility() != View.GONE)
        {
            holder.param_bonus_image.setVisibility(View.GONE);
        }
        if (holder.param_card_image.getVisibility() != View.GONE)
        {
            holder.param_card_image.setVisibility(View.GONE);
        }

        // pick the record from the list that is currently shown
        int list_size;
        String zakaz_line;
        // The three adapter checks are compared by identity and run in order, so a later match
        // replaces an earlier one. When main_list shows none of them, zakaz_line stays empty and
        // list_size stays 0.
        if (main_list.getAdapter() == zakaz_free_adapter)
        {
            list_size = free_zakaz_list.size();
            zakaz_line = free_zakaz_list.elementAt(position).toString();
        }
        else
        {
            zakaz_line = "";
            list_size = 0;
        }
        if (main_list.getAdapter() == zakaz_pred_adapter)
        {
            list_size = pred_zakaz_list.size();
            zakaz_line = pred_zakaz_list.elementAt(position).toString();
        }
        if (main_list.getAdapter() == zakaz_lock_adapter)
        {
            list_size = lock_zakaz_list.size();
            zakaz_line = lock_zakaz_list.elementAt(position).toString();
        }
        if (position <= list_size)
        {
            // The -1 limit keeps trailing empty fields, so a record with blank last fields still
            // splits into its full count and the fixed indices keep pointing at the same fields.
            // Indices read below: 0 podacha_km, 1 price, 3 price_km, 4 distance, 5 sota, 6
            // procent, 7 index, 8 add_sum, 11 bonus and add_min, 17 beznal, 18 card, 20 pred flag,
            // 21 pred time, 22 pred date, 23 route, 25 entrance, 26 start title, 27 end title, 28
            // remark, 30 params, 31 talon.
            String[] fields = zakaz_line.split("\\~", -1);
            if (fields.length < 30)
            {
                // A record with fewer than 30 fields is not filled in. The row goes back in its
                // reset state, showing only its theme backgrounds. This also happens at position 0
                // when main_list shows none of the three adapters, since an empty zakaz_line
                // splits into a single field.
                return row_view;
            }
            String bonus_str = fields[11];
            String podacha_km = fields[0];
            String price = fields[1];
            String distance = fields[4];
            String price_km = fields[3];

            // price per km recalculated from price and distance
            if (price.length() > 0 && distance.length() > 0 && price_km.length() > 0)
            {
                // A price or distance that does not parse becomes 0.0 and so skips the
                // recalculation.
                double price_value = 0.0;
                try { price_value = Double.parseDouble(price); } catch (Exception e) {}
                double distance_value = 0.0;
                try { distance_value = Double.parseDouble(distance); } catch (Exception e) {}
                try { Double.parseDouble(price_km); } catch (Exception e) {}
                if (price_value > 0.0 && distance_value >= 1.0)
                {
                    // Integer division by 100 cuts the rounded cents down to whole units, so the
                    // rate shown is always a whole number. For example, price 95 over distance 2.6
                    // gives 36.538; times 100 and rounded that is 3654, and 3654 / 100 = 36. The
                    // rate is recalculated only when price is above zero and distance is at least
                    // 1; otherwise field 3 is shown as received.
                    price_km = String.valueOf((int) (float) Math.round(price_value / distance_value * 100.0) / 100);
                }
            }
            String date_field = fields[22];
            String sota_str = fields[5];
            String add_sum_str = fields[8];
            // Field 11 is read twice: as bonus_str for the bonus option icon and as add_min_str
            // for the extra-minutes text. One value therefore drives both.
            String add_min_str = fields[11];
            // Each numeric field falls back to zero when it is empty or does not parse. A
            // malformed value therefore hides its icon or text instead of throwing.
            double sota_value;
            if (sota_str.length() > 0)
            {
                try
                {
                    sota_value = Double.parseDouble(sota_str);
                }
                catch (Exception e)
                {
                    sota_value = 0.0;
                }
            }
            else
            {
                sota_value = 0.0;
            }
            double add_sum_value;
            if (add_sum_str.length() > 0)
            {
                try
                {
                    add_sum_value = Double.parseDouble(add_sum_str);
                }
                catch (Exception e)
                {
                    add_sum_value = 0.0;
                }
            }
            else
            {
                add_sum_value = 0.0;
            }
            int add_min_value;
            if (add_min_str.length() > 0)
            {
                try
                {
                    add_min_value = Integer.parseInt(add_min_str);
                }
                catch (Exception e)
                {
                    add_min_value = 0;
                }
            }
            else
            {
                add_min_value = 0;
            }
            String procent_str = fields[6];
            int procent_value;
            if (procent_str.length() > 0)
            {
                try
                {
                    procent_value = Integer.parseInt(procent_str);
                }
                catch (Exception e)
                {
                    procent_value = 0;
                }
            }
            else
            {
                procent_value = 0;
            }
            String index_str = fields[7];
            int index_value;
            if (index_str.length() > 0)
            {
                try
                {
                    index_value = Integer.parseInt(index_str);
                }
                catch (Exception e)
                {
                    index_value = 0;
                }
            }
            else
            {
                index_value = 0;
            }
            String beznal_str = fields[17];
            if (beznal_str.length() > 0)
            {
                try
                {
                    Integer.parseInt(beznal_str);
                }
                catch (Exception e) {}
            }
            String card_str = fields[18];
            String start_title = fields[26];
            String end_title = fields[27];
            String route_str = fields[23];
            String remark_str = fields[28];
            String field32 = fields[32];
            String talon_str = fields[31];
            String field29 = fields[29];
            String params_str = fields[30];
            String entrance_str = fields[25];
            int entrance_value;
            if (entrance_str.length() > 0)
            {
                try
                {
                    entrance_value = Integer.valueOf(entrance_str);
                }
                catch (Exception e)
                {
                    entrance_value = 0;
                }
            }
            else
            {
                entrance_value = 0;
            }
            String pred_str = fields[20];
            int pred_value;
            if (pred_str.length() > 0)
            {
                try
                {
                    pred_value = Integer.valueOf(pred_str);
                }
                catch (Exception e)
                {
                    pred_value = 0;
                }
            }
            else
            {
                pred_value = 0;
            }
            String sector_color;
            // Theme 2 clears the row and title backgrounds and gives each icon a button-style
            // background. Any other my_theme_zakaz value keeps the backgrounds set above and makes
            // the distance line white.
            if (my_theme_zakaz == 2)
            {
                // sector_color colours the distance and rate line. It starts as theme_sector_color
                // and the flag checks below may replace it.
                sector_color = theme_sector_color;
                row_view.setBackgroundResource(0);
                holder.main_title_row.setBackgroundResource(0);
                holder.main_title.setBackgroundResource(theme_button_active_color);
                holder.param_baggage_image.setBackgroundResource(theme_button_active_color);
                holder.param_provoda_image.setBackgroundResource(theme_button_active_color);
                holder.param_baby_image.setBackgroundResource(theme_button_active_color);
                holder.param_animals_image.setBackgroundResource(theme_button_active_color);
                holder.param_universal_image.setBackgroundResource(theme_button_active_color);
                holder.param_universalbig_image.setBackgroundResource(theme_button_active_color);
                holder.param_wagon_image.setBackgroundResource(theme_button_active_color);
                holder.param_wagonbig_image.setBackgroundResource(theme_button_active_color);
                holder.param_wagonmax_image.setBackgroundResource(theme_button_active_color);
                holder.param_nobaggage_image.setBackgroundResource(theme_button_active_color);
                holder.param_fuel_image.setBackgroundResource(theme_button_active_color);
                holder.param_pump_image.setBackgroundResource(theme_button_active_color);
                holder.param_electric_image.setBackgroundResource(theme_button_active_color);
                holder.param_help_image.setBackgroundResource(theme_button_active_color);
                holder.param_taximeter_image.setBackgroundResource(theme_button_active_color);
                holder.param_towing_image.setBackgroundResource(theme_button_active_color);
                holder.param_conditioner_image.setBackgroundResource(theme_button_active_color);
                holder.param_courier_image.setBackgroundResource(theme_button_active_color);
                holder.param_chek_image.setBackgroundResource(theme_button_active_color);
                holder.param_driver_image.setBackgroundResource(theme_button_active_color);
                holder.param_terminal_image.setBackgroundResource(theme_button_active_color);
                holder.param_smoking_image.setBackgroundResource(theme_button_active_color);
                holder.param_nosmoking_image.setBackgroundResource(theme_button_active_color);
                holder.param_english_image.setBackgroundResource(theme_button_active_color);
                holder.param_novolume_image.setBackgroundResource(theme_button_active_color);
                holder.param_meet_image.setBackgroundResource(theme_button_active_color);
                holder.param_other_image.setBackgroundResource(theme_button_active_color);
                holder.param_bonus_image.setBackgroundResource(theme_button_delete_color);
                holder.param_card_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_favorite_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_partner_image.setVisibility(View.GONE);
                holder.zakaz_bonus_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_card_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_beznal_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_index_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_talon_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_procent_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_remark_image.setBackgroundResource(theme_button_active_color);
                holder.zakaz_pred_image.setBackgroundResource(theme_button_active_color);
                // indexOf("1") == 0 means the flag text starts with 1, so "1" and "10" both count
                // while "01" and an empty field do not.
                if (beznal_str.indexOf("1") == 0)
                {
                    holder.main_title.setBackgroundResource(theme_button_delete_color);
                    holder.zakaz_beznal_image.setBackgroundResource(theme_button_delete_color);
                    sector_color = "#B03A2E";
                }
                if (card_str.indexOf("1") == 0)
                {
                    holder.main_title.setBackgroundResource(theme_button_delete_color);
                    holder.zakaz_card_image.setBackgroundResource(theme_button_delete_color);
                    sector_color = "#B03A2E";
                }
                // This check runs after the beznal and card checks, so a positive procent wins
                // both the title background and sector_color.
                if (procent_value > 0)
                {
                    holder.main_title.setBackgroundResource(R.drawable.button_color_regsat_procent);
                    holder.zakaz_procent_image.setBackgroundResource(R.drawable.button_color_regsat_procent);
                    sector_color = "#4c7b7f";
                }
            }
            else
            {
                sector_color = "#ffffff";
            }
            String pred_time = fields[21];
            String pred_date = fields[22];

            // route points are "*"-separated; points after the ninth are joined into the last row
            String[] route_parts = route_str.split("\\*", -1);
            int route_count = route_parts.length;
            String route1 = "";
            String route9 = "";
            String route2 = "";
            String route3 = "";
            String route4 = "";
            String route5 = "";
            String route6 = "";
            String route7 = "";
            String route8 = "";
            for (int part = 0; part < route_count; part++)
            {
                try
                {
                    if (part == 0)
                    {
                        route1 = route_parts[part];
                    }
                    if (part == 1)
                    {
                        route2 = route_parts[part];
                    }
                    if (part == 2)
                    {
                        route3 = route_parts[part];
                    }
                    if (part == 3)
                    {
                        route4 = route_parts[part];
                    }
                    if (part == 4)
                    {
                        route5 = route_parts[part];
                    }
                    if (part == 5)
                    {
                        route6 = route_parts[part];
                    }
                    if (part == 6)
                    {
                        route7 = route_parts[part];
                    }
                    if (part == 7)
                    {
                        route8 = route_parts[part];
                    }
                    if (part == 8)
                    {
                        route9 = route_parts[part];
                    }
                    if (part > 8)
                    {
                        // Points 0 to 8 fill route1 to route9; every point from the tenth on is
                        // appended to route9 after " > ". With 11 points a*b*c*d*e*f*g*h*i*j*k,
                        // route9 becomes "i > j > k".
                        route9 = new StringBuilder().append(route9).append(" > ").append(route_parts[part]).toString();
                    }
                }
                catch (Exception e)
                {
                    break;
                }
            }
            if (entrance_value > 0)
            {
                // The entrance suffix goes on the first point only, and only for my_lang 0, 1 or
                // 2. An entrance that does not parse, or is 0 or below, adds nothing.
                if (Main.my_lang == 0)
                {
                    route1 = route1 + " \u043f\u043e\u0434." + entrance_str;
                }
                if (Main.my_lang == 1)
                {
                    route1 = route1 + " \u043f\u0456\u0434." + entrance_str;
                }
                if (Main.my_lang == 2)
                {
                    route1 = route1 + " ent." + entrance_str;
                }
            }
            // a single point means a ride within the city
            if (route_count == 1)
            {
                // A single point clears end_title and puts a label chosen by my_lang into route2
                // ("In the city" for lang 2). Any other my_lang value leaves route2 empty.
                int lang = Main.my_lang;
                end_title = "";
                route2 = lang == 2 ? "In the city"
                        : lang == 1 ? "\u041f\u043e \u043c\u0456\u0441\u0442\u0443"
                        : lang == 0 ? "\u041f\u043e \u0433\u043e\u0440\u043e\u0434\u0443" : route2;
                // Raising the count to 2 makes the full view draw a first row and a last row. From
                // here on route_count is at least 2, so the first and last rows are never the same
                // row.
                route_count = 2;
            }
            // For a pred order the date and time are shown in orange and zakaz_pred_image is made
            // visible. Under theme 2 that icon gets the reserve background and the day drawable in
            // place of the night one.
            if (pred_value == 1)
            {
                if (Theme_Day == 1)
                {
                    holder.zakaz_pred_image.setImageResource(R.drawable.zakaz_pred_image_night);
                }
                if (Theme_Day == 2)
                {
                    holder.zakaz_pred_image.setImageResource(R.drawable.zakaz_pred_image_night);
                }
                if (Theme_Day == 3)
                {
                    holder.zakaz_pred_image.setImageResource(R.drawable.zakaz_pred_image_night);
                }
                holder.zakaz_pred_image.setVisibility(View.VISIBLE);
                if (Theme_Day == 1)
                {
                    holder.zakaz_date_image.setImageResource(0);
                    holder.zakaz_date_info.setText(Html.fromHtml("<font color='#cc5100'>" + pred_date + " <small>" + pred_time
                            + "</small></font>"));
                }
                if (Theme_Day == 2)
                {
                    holder.zakaz_date_image.setImageResource(0);
                    holder.zakaz_date_info.setText(Html.fromHtml("<font color='#cc5100'>" + pred_date + " <small>" + pred_time
                            + "</small></font>"));
                }
                if (Theme_Day == 3)
                {
                    holder.zakaz_date_image.setImageResource(0);
                    holder.zakaz_date_info.setText(Html.fromHtml("<font color='#cc5100'>" + pred_date + " <small>" + pred_time
                            + "</small></font>"));
                }
                if (my_theme_zakaz == 2)
                {
                    holder.zakaz_pred_image.setBackgroundResource(theme_button_reserv_color);
                    holder.zakaz_pred_image.setImageResource(R.drawable.zakaz_pred_image_day);
                    holder.zakaz_pred_image.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // For an order that is not pred, only the date is shown, in small text.
                // zakaz_pred_image stays GONE from the reset.
                holder.zakaz_date_info.setBackgroundResource(0);
                if (Theme_Day == 1)
                {
                    holder.zakaz_date_info.setText(Html.fromHtml("<font color='#000000'><small>" + pred_date
                            + "</small></font>"));
                    holder.zakaz_date_image.setImageResource(0);
                }
                if (Theme_Day == 2)
                {
                    holder.zakaz_date_info.setText(Html.fromHtml("<font color='#000000'><small>" + pred_date
                            + "</small></font>"));
                    holder.zakaz_date_image.setImageResource(0);
                }
                if (Theme_Day == 3)
                {
                    holder.zakaz_date_info.setText(Html.fromHtml("<font color='#b1b1b1'><small>" + pred_date
                            + "</small></font>"));
                    holder.zakaz_date_image.setImageResource(0);
                }
            }
            // podacha_km is shown with the same unit suffix whatever my_lang is. In theme 3 its
            // icon also switches to the day2 drawable.
            if (Theme_Day == 1)
            {
                holder.zakaz_podacha_info.setText(Html.fromHtml("<font color='#000000'>" + podacha_km
                        + " <small>\u043a\u043c.</small></font>"));
            }
            if (Theme_Day == 2)
            {
                holder.zakaz_podacha_info.setText(Html.fromHtml("<font color='#000000'>" + podacha_km
                        + " <small>\u043a\u043c.</small></font>"));
            }
            if (Theme_Day == 3)
            {
                holder.zakaz_podacha_info.setText(Html.fromHtml("<font color='#b1b1b1'>" + podacha_km
                        + " <small>\u043a\u043c.</small></font>"));
                holder.zakaz_podacha_image.setImageResource(R.drawable.zakaz_podacha_image_day2);
            }

            // surcharge info: coefficient, extra sum and extra minutes
            if (sota_value > 0.0 || sota_value < 0.0 || add_sum_value > 0.0 || add_min_value > 0)
            {
                String sota_text;
                // Two negated comparisons are used, so a coefficient of exactly 0, or NaN parsed
                // from the text "NaN", adds no "*" part. Example: sota "1.2", add_sum "20",
                // add_min "5" give "*1.2 +20" with the currency sign, then " +5" with the minutes
                // unit. The raw field text is copied, so "1.20" stays "1.20".
                if (!(sota_value > 0.0) && !(sota_value < 0.0))
                {
                    sota_text = "";
                }
                else
                {
                    sota_text = "*" + sota_str;
                }
                if (add_sum_value > 0.0)
                {
                    if (sota_text.length() == 0)
                    {
                        sota_text = "+" + add_sum_str + "<small>\u20b4</small>";
                    }
                    else
                    {
                        sota_text = sota_text + " +" + add_sum_str + "<small>\u20b4</small>";
                    }
                }
                if (add_min_value > 0)
                {
                    int lang = Main.my_lang;
                    String min_unit = lang == 2 ? "min."
                            : lang == 1 ? "\u0445\u0432." : lang == 0 ? "\u043c\u0438\u043d." : "";
                    if (sota_text.length() == 0)
                    {
                        sota_text = "+" + add_min_str + "<small>" + min_unit + "</small>";
                    }
                    else
                    {
                        sota_text = sota_text + " +" + add_min_str + "<small>" + min_unit + "</small>";
                    }
                }
                if (Theme_Day == 1)
                {
                    holder.zakaz_sota_info.setText(Html.fromHtml("<font color='#c20000'>" + sota_text + "</font>"));
                }
                if (Theme_Day == 2)
                {
                    holder.zakaz_sota_info.setText(Html.fromHtml("<font color='#c20000'>" + sota_text + "</font>"));
                }
                if (Theme_Day == 3)
                {
                    holder.zakaz_sota_info.setText(Html.fromHtml("<font color='#ff3636'>" + sota_text + "</font>"));
                }
                holder.zakaz_sota_info.setVisibility(View.VISIBLE);
                holder.zakaz_sota_image.setVisibility(View.VISIBLE);
                // Each later check overwrites the image set by an earlier one, so a positive extra
                // sum or extra minutes turns a down arrow into an up arrow. For example, sota -0.1
                // with add_sum 10 shows the up image.
                if (Theme_Day == 1)
                {
                    if (sota_value > 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    }
                    if (sota_value < 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_day);
                    }
                    if (add_sum_value > 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    }
                    if (add_min_value > 0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    }
                }
                if (Theme_Day == 2)
                {
                    if (sota_value > 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    }
                    if (sota_value < 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_day);
                    }
                    if (add_sum_value > 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    }
                    if (add_min_value > 0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_day);
                    }
                }
                if (Theme_Day == 3)
                {
                    if (sota_value > 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    }
                    if (sota_value < 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_down_image_night);
                    }
                    if (add_sum_value > 0.0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    }
                    if (add_min_value > 0)
                    {
                        holder.zakaz_sota_image.setImageResource(R.drawable.zakaz_sota_up_image_night);
                    }
                }
            }
            // lang 0 and 1 share one unit text, lang 2 uses "km.", and any other value shows no
            // unit.
            int lang = Main.my_lang;
            String km_unit;
            if (lang == 0)
            {
                km_unit = "\u043a\u043c.";
            }
            else
            {
                km_unit = "";
            }
            if (lang == 1)
            {
                km_unit = "\u043a\u043c.";
            }
            if (lang == 2)
            {
                km_unit = "km.";
            }
            // Text sizes 1 and 2 produce the same title lines. Size 0 keeps the price at normal
            // size and shows distance and rate in small text.
            if (my_text_size == 0)
            {
                holder.main_title.setText(Html.fromHtml("<font color='#ffffff'>" + price + "<small>\u20b4</font>"));
                holder.main_title2.setText(Html.fromHtml("<font color='" + sector_color + "'> \u2022 <small>" + distance
                        + "</small><small>" + km_unit + "</small> \u2022 <small>" + price_km + "</small><small>\u20b4/" + km_unit
                        + "</small></font>"));
            }
            if (my_text_size == 1)
            {
                holder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + price
                        + "</big><small>\u20b4</small></font>"));
                holder.main_title2.setText(Html.fromHtml("<font color='" + sector_color + "'> \u2022 " + distance
                        + "<small>" + km_unit + "</small> \u2022 " + price_km + "<small>\u20b4/" + km_unit + "</small></font>"));
            }
            if (my_text_size == 2)
            {
                holder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + price
                        + "</big><small>\u20b4</small></font>"));
                holder.main_title2.setText(Html.fromHtml("<font color='" + sector_color + "'> \u2022 " + distance
                        + "<small>" + km_unit + "</small> \u2022 " + price_km + "<small>\u20b4/" + km_unit + "</small></font>"));
            }
            // The favorite, partner and bonus title icons are hidden for every record.
            holder.zakaz_favorite_image.setVisibility(View.GONE);
            holder.zakaz_partner_image.setVisibility(View.GONE);
            holder.zakaz_bonus_image.setVisibility(View.GONE);
            if (talon_str.length() > 0)
            {
                holder.zakaz_talon_image.setImageResource(R.drawable.zakaz_talon_image_night);
                holder.zakaz_talon_image.setVisibility(View.VISIBLE);
            }
            if (index_value > 0)
            {
                holder.zakaz_index_image.setImageResource(R.drawable.zakaz_index_image_night);
                holder.zakaz_index_image.setVisibility(View.VISIBLE);
            }
            if (beznal_str.indexOf("1") == 0)
            {
                holder.zakaz_beznal_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                holder.zakaz_beznal_image.setVisibility(View.VISIBLE);
            }
            if (card_str.indexOf("1") == 0)
            {
                // The card flag reuses the beznal drawable.
                holder.zakaz_card_image.setImageResource(R.drawable.zakaz_beznal_image_night);
                holder.zakaz_card_image.setVisibility(View.VISIBLE);
            }
            if (procent_value > 0)
            {
                holder.zakaz_procent_image.setImageResource(R.drawable.zakaz_procent_image_night);
                holder.zakaz_procent_image.setVisibility(View.VISIBLE);
            }

            // order options come as "[name]" tags
            if (params_str.length() > 0)
            {
                // Tags are matched as substrings that include the brackets, so "[wagon]" does not
                // fire on "[wagonbig]", "[universal]" not on "[universalbig]", and "[smoking]" not
                // on "[nosmoking]". Order and repetition of tags make no difference.
                if (params_str.indexOf("[paycar]") != -1)
                {
                    // The [paycar] tag drives param_card_image.
                    holder.param_card_image.setImageResource(R.drawable.param_paycar_image_night);
                    holder.param_card_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[baggage]") != -1)
                {
                    holder.param_baggage_image.setImageResource(R.drawable.param_baggage_image_night);
                    holder.param_baggage_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[provoda]") != -1)
                {
                    holder.param_provoda_image.setImageResource(R.drawable.param_provoda_image_night);
                    holder.param_provoda_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[baby]") != -1)
                {
                    holder.param_baby_image.setImageResource(R.drawable.param_baby_image_night);
                    holder.param_baby_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[animals]") != -1)
                {
                    holder.param_animals_image.setImageResource(R.drawable.param_animals_image_night);
                    holder.param_animals_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[universal]") != -1)
                {
                    holder.param_universal_image.setImageResource(R.drawable.param_universal_image_night);
                    holder.param_universal_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[universalbig]") != -1)
                {
                    holder.param_universalbig_image.setImageResource(R.drawable.param_universalbig_image_night);
                    holder.param_universalbig_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[wagon]") != -1)
                {
                    holder.param_wagon_image.setImageResource(R.drawable.param_wagon_image_night);
                    holder.param_wagon_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[wagonbig]") != -1)
                {
                    holder.param_wagonbig_image.setImageResource(R.drawable.param_wagonbig_image_night);
                    holder.param_wagonbig_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[wagonmax]") != -1)
                {
                    holder.param_wagonmax_image.setImageResource(R.drawable.param_wagonmax_image_night);
                    holder.param_wagonmax_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[nobaggage]") != -1)
                {
                    holder.param_nobaggage_image.setImageResource(R.drawable.param_nobaggage_image_night);
                    holder.param_nobaggage_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[fuel]") != -1)
                {
                    holder.param_fuel_image.setImageResource(R.drawable.param_fuel_image_night);
                    holder.param_fuel_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[pump]") != -1)
                {
                    holder.param_pump_image.setImageResource(R.drawable.param_pump_image_night);
                    holder.param_pump_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[electric]") != -1)
                {
                    holder.param_electric_image.setImageResource(R.drawable.param_electric_image_night);
                    holder.param_electric_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[help]") != -1)
                {
                    holder.param_help_image.setImageResource(R.drawable.param_help_image_night);
                    holder.param_help_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[taximeter]") != -1)
                {
                    holder.param_taximeter_image.setImageResource(R.drawable.param_taximeter_image_night);
                    holder.param_taximeter_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[towing]") != -1)
                {
                    holder.param_towing_image.setImageResource(R.drawable.param_towing_image_night);
                    holder.param_towing_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[conditioner]") != -1)
                {
                    holder.param_conditioner_image.setImageResource(R.drawable.param_conditioner_image_night);
                    holder.param_conditioner_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[courier]") != -1)
                {
                    holder.param_courier_image.setImageResource(R.drawable.param_courier_image_night);
                    holder.param_courier_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[chek]") != -1)
                {
                    holder.param_chek_image.setImageResource(R.drawable.param_chek_image_night);
                    holder.param_chek_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[driver]") != -1)
                {
                    holder.param_driver_image.setImageResource(R.drawable.param_driver_image_night);
                    holder.param_driver_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[terminal]") != -1)
                {
                    holder.param_terminal_image.setImageResource(R.drawable.param_terminal_image_night);
                    holder.param_terminal_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[smoking]") != -1)
                {
                    holder.param_smoking_image.setImageResource(R.drawable.param_smoking_image_night);
                    holder.param_smoking_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[nosmoking]") != -1)
                {
                    holder.param_nosmoking_image.setImageResource(R.drawable.param_nosmoking_image_night);
                    holder.param_nosmoking_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[english]") != -1)
                {
                    holder.param_english_image.setImageResource(R.drawable.param_english_image_night);
                    holder.param_english_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[novolume]") != -1)
                {
                    holder.param_novolume_image.setImageResource(R.drawable.param_novolume_image_night);
                    holder.param_novolume_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[meet]") != -1)
                {
                    holder.param_meet_image.setImageResource(R.drawable.param_meet_image_night);
                    holder.param_meet_image.setVisibility(View.VISIBLE);
                }
                if (params_str.indexOf("[other]") != -1)
                {
                    holder.param_other_image.setImageResource(R.drawable.param_other_image_night);
                    holder.param_other_image.setVisibility(View.VISIBLE);
                }
            }
            if (remark_str.length() > 0)
            {
                holder.zakaz_remark_image.setImageResource(R.drawable.zakaz_remark_image_night);
            }
            try
            {
                // Bonus text that is not a number is dropped by the empty catch. Only a positive
                // whole number shows the bonus option icon.
                if (bonus_str.length() > 0 && Integer.parseInt(bonus_str) > 0)
                {
                    holder.param_bonus_image.setImageResource(R.drawable.param_bonus_image_night);
                    holder.param_bonus_image.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e) {}
            int theme_day = Theme_Day;
            // This is the route text colour chosen by Theme_Day; my_text_start and my_text_end
            // wrap every route line around the font tag.
            String text_color = theme_day == 3 ? "#b1b1b1" : theme_day == 2 ? "#000000" : theme_day == 1 ? "#000000" : "";
            String sector_color_base = theme_sector_color;
            String text_prefix = my_text_start + "<font color='" + text_color + "'>";
            String text_suffix = "</font>" + my_text_end;
            String small_open;
            String small_close;
            // Size 2 drops the small tags, so titles print at full size.
            if (my_text_size == 2)
            {
                small_open = "";
                small_close = "";
            }
            else
            {
                small_open = "<small>";
                small_close = "</small>";
            }
            // These backgrounds are reset on every bind, so the theme 2 bottom background set on
            // the last row below does not stay on a row that is not last for this order.
            holder.list_name1.setBackgroundResource(0);
            holder.list_name2.setBackgroundResource(0);
            holder.list_name3.setBackgroundResource(0);
            holder.list_name4.setBackgroundResource(0);
            holder.list_name5.setBackgroundResource(0);
            holder.list_name6.setBackgroundResource(0);
            holder.list_name7.setBackgroundResource(0);
            holder.list_name8.setBackgroundResource(0);
            holder.list_name9.setBackgroundResource(0);

            // compact view: everything in the first row
            if (my_zakaz_view_min == 1)
            {
                // Compact mode puts podacha_km, both titles, the first point and the pred date
                // into list_name1, and hides start_row and row1_img. Route points after the first
                // are not shown.
                holder.row1_img.setVisibility(View.GONE);
                // Here the title lines are rewritten only when a surcharge exists. In that case
                // the price is big whatever my_text_size is, and the surcharge text follows the
                // rate on the same line. Without a surcharge, the title lines set earlier stay.
                if (sota_value > 0.0 || sota_value < 0.0 || add_sum_value > 0.0 || add_min_value > 0)
                {
                    String min_sota_text;
                    if (!(sota_value > 0.0) && !(sota_value < 0.0))
                    {
                        min_sota_text = "";
                    }
                    else
                    {
                        min_sota_text = "*" + sota_str;
                    }
                    if (add_sum_value > 0.0)
                    {
                        if (min_sota_text.length() == 0)
                        {
                            min_sota_text = "+" + add_sum_str + "<small>\u20b4</small>";
                        }
                        else
                        {
                            min_sota_text = min_sota_text + " +" + add_sum_str + "<small>\u20b4</small>";
                        }
                    }
                    if (add_min_value > 0)
                    {
                        int min_lang = Main.my_lang;
                        String min_unit = min_lang == 0 ? "\u043c\u0438\u043d." : "";
                        if (min_lang == 1)
                        {
                            min_unit = "\u0445\u0432.";
                        }
                        if (min_lang == 2)
                        {
                            min_unit = "min.";
                        }
                        if (min_sota_text.length() == 0)
                        {
                            min_sota_text = "+" + add_min_str + "<small>" + min_unit + "</small>";
                        }
                        else
                        {
                            min_sota_text = min_sota_text + " +" + add_min_str + "<small>" + min_unit + "</small>";
                        }
                    }
                    // Same colours as the full-view surcharge text: red for Theme_Day 1 and 2, a
                    // lighter red for 3.
                    String min_sota_html = Theme_Day == 1 ? "<font color='#c20000'>" + min_sota_text + "</font>" : "";
                    if (Theme_Day == 2)
                    {
                        min_sota_html = "<font color='#c20000'>" + min_sota_text + "</font>";
                    }
                    if (Theme_Day == 3)
                    {
                        min_sota_html = "<font color='#ff3636'>" + min_sota_text + "</font>";
                    }
                    // km_unit is recomputed with the same mapping as before.
                    int km_lang = Main.my_lang;
                    if (km_lang == 0)
                    {
                        km_unit = "\u043a\u043c.";
                    }
                    if (km_lang == 1)
                    {
                        km_unit = "\u043a\u043c.";
                    }
                    if (km_lang == 2)
                    {
                        km_unit = "km.";
                    }
                    holder.main_title.setText(Html.fromHtml("<font color='#ffffff'><big>" + price
                            + "</big><small>\u20b4</font>"));
                    holder.main_title2.setText(Html.fromHtml("<font color='" + sector_color + "'><small>" + distance
                            + "</small><small>" + km_unit + "</small> \u2022 <small>" + price_km + "</small><small>\u20b4/" + km_unit
                            + "</small></font> <small>" + min_sota_html + "</small>"));
                }
                String pred_html;
                if (pred_value == 1)
                {
                    String pred_day_html;
                    if (Theme_Day == 1)
                    {
                        pred_day_html = "<small><font color='#cc5100'>" + pred_date + " " + pred_time + "</font></small>";
                    }
                    else
                    {
                        pred_day_html = "";
                    }
                    String pred_day_html2 = Theme_Day == 2 ? "<small><font color='#cc5100'>" + pred_date + " " + pred_time + "</font></small>"
                            : pred_day_html;
                    // The pred date and time go on a new line after the first point. A Theme_Day
                    // other than 1 to 3 leaves only the line break.
                    pred_html = "<br>" + (Theme_Day == 3
                            ? "<small><font color='#cc5100'>" + pred_date + " " + pred_time + "</font></small>" : pred_day_html2);
                }
                else
                {
                    pred_html = "";
                }
                // In compact mode podacha_km is drawn in bold in theme_sector_color inside
                // list_name1, because start_row is hidden.
                String podacha_html = "<font color='" + sector_color_base + "'><b><small>" + podacha_km
                        + "</small></b><small> \u043a\u043c.</small></font>";
                String title_html = podacha_html + " ";
                if (start_title.length() > 0)
                {
                    title_html = title_html + small_open + "<b><font color='" + sector_color_base + "'>" + start_title + "</font></b>" + small_close;
                }
                if (end_title.length() > 0)
                {
                    // Start and end titles are joined on one line with " > ".
                    title_html = title_html + "<font color='" + sector_color_base + "'> > </font>" + small_open + "<b><font color='"
                            + sector_color_base + "'>" + end_title + "</font></b>" + small_close;
                }
                String title_line = title_html + "<br>";
                holder.list_name1.setText(Html.fromHtml(title_line + text_prefix + route1 + text_suffix + pred_html));
                holder.row1.setVisibility(View.VISIBLE);
                holder.start_row.setVisibility(View.GONE);
                if (my_theme_zakaz == 2)
                {
                    // In theme 2 the single shown row carries the bottom background.
                    holder.list_name1.setBackgroundResource(theme_button_bottom);
                }
            }

            // full view: one row per route point
            if (my_zakaz_view_min == 0)
            {
                // In full mode row N shows route point N. The first row carries start_title, the
                // last carries end_title, and middle rows carry no title. If my_zakaz_view_min is
                // neither 0 nor 1, no route row is made visible.
                for (int row_index = 1; row_index <= route_count; row_index++)
                {
                    String row_title;
                    if (row_index != 1 && row_index != route_count)
                    {
                        row_title = "";
                    }
                    else
                    {
                        if (row_index == 1 && start_title.length() > 0)
                        {
                            row_title = small_open + "<b><font color='" + sector_color_base + "'>" + start_title + "</font></b>" + small_close
                                    + "<br>";
                        }
                        else
                        {
                            row_title = "";
                        }
                        // This runs after the start-title check, so a row that is both first and
                        // last would show the end title. route_count is at least 2 here, so that
                        // case does not come up.
                        if (row_index == route_count && end_title.length() > 0)
                        {
                            row_title = small_open + "<b><font color='" + sector_color_base + "'>" + end_title + "</font></b>" + small_close
                                    + "<br>";
                        }
                    }
                    if (row_index == 1)
                    {
                        holder.list_name1.setText(Html.fromHtml(row_title + text_prefix + route1 + text_suffix));
                        holder.row1.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 2)
                    {
                        holder.list_name2.setText(Html.fromHtml(row_title + text_prefix + route2 + text_suffix));
                        holder.row2.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 3)
                    {
                        holder.list_name3.setText(Html.fromHtml(row_title + text_prefix + route3 + text_suffix));
                        holder.row3.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 4)
                    {
                        holder.list_name4.setText(Html.fromHtml(row_title + text_prefix + route4 + text_suffix));
                        holder.row4.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 5)
                    {
                        holder.list_name5.setText(Html.fromHtml(row_title + text_prefix + route5 + text_suffix));
                        holder.row5.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 6)
                    {
                        holder.list_name6.setText(Html.fromHtml(row_title + text_prefix + route6 + text_suffix));
                        holder.row6.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 7)
                    {
                        holder.list_name7.setText(Html.fromHtml(row_title + text_prefix + route7 + text_suffix));
                        holder.row7.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 8)
                    {
                        holder.list_name8.setText(Html.fromHtml(row_title + text_prefix + route8 + text_suffix));
                        holder.row8.setVisibility(View.VISIBLE);
                    }
                    if (row_index == 9)
                    {
                        holder.list_name9.setText(Html.fromHtml(row_title + text_prefix + route9 + text_suffix));
                        holder.row9.setVisibility(View.VISIBLE);
                    }
                    // Connector rule: the first row gets only its bottom line, middle rows get
                    // both lines, and the last row gets only its top line, so the dots join into
                    // one path. With 3 points: row1 bottom; row2 top and bottom; row3 top.
                    if (row_index == 1 && route_count > 1)
                    {
                        holder.list_image_bottom1.setVisibility(View.VISIBLE);
                    }
                    // connector lines between route points
                    if (row_index > 1 && row_index != route_count)
                    {
                        if (row_index == 1)
                        {
                            holder.list_image_top1.setVisibility(View.VISIBLE);
                            holder.list_image_bottom1.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 2)
                        {
                            holder.list_image_top2.setVisibility(View.VISIBLE);
                            holder.list_image_bottom2.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 3)
                        {
                            holder.list_image_top3.setVisibility(View.VISIBLE);
                            holder.list_image_bottom3.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 4)
                        {
                            holder.list_image_top4.setVisibility(View.VISIBLE);
                            holder.list_image_bottom4.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 5)
                        {
                            holder.list_image_top5.setVisibility(View.VISIBLE);
                            holder.list_image_bottom5.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 6)
                        {
                            holder.list_image_top6.setVisibility(View.VISIBLE);
                            holder.list_image_bottom6.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 7)
                        {
                            holder.list_image_top7.setVisibility(View.VISIBLE);
                            holder.list_image_bottom7.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 8)
                        {
                            holder.list_image_top8.setVisibility(View.VISIBLE);
                            holder.list_image_bottom8.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 9)
                        {
                            holder.list_image_top9.setVisibility(View.VISIBLE);
                            holder.list_image_bottom9.setVisibility(View.VISIBLE);
                        }
                    }
                    // The last row also takes theme_button_bottom under theme 2 as its bottom
                    // background.
                    if (row_index > 1 && row_index == route_count)
                    {
                        if (row_index == 1)
                        {
                            holder.list_image_top1.setVisibility(View.VISIBLE);
                        }
                        if (row_index == 2)
                        {
                            holder.list_image_top2.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name2.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 3)
                        {
                            holder.list_image_top3.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name3.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 4)
                        {
                            holder.list_image_top4.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name4.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 5)
                        {
                            holder.list_image_top5.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name5.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 6)
                        {
                            holder.list_image_top6.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name6.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 7)
                        {
                            holder.list_image_top7.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name7.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 8)
                        {
                            holder.list_image_top8.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name8.setBackgroundResource(theme_button_bottom);
                            }
                        }
                        if (row_index == 9)
                        {
                            holder.list_image_top9.setVisibility(View.VISIBLE);
                            if (my_theme_zakaz == 2)
                            {
                                holder.list_name9.setBackgroundResource(theme_button_bottom);
                            }
                        }
                    }
                }
            }
            return row_view;
        }
        // Reached when position is past list_size; the row keeps only its reset state and theme
        // backgrounds.
        return row_view;
    }
}
