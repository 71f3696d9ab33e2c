package sss.taxi.myapplication;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity whose menu state lives in static fields, so every instance and every row built by
 * getViewMenu_New reads the same values.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static ListView main_list;
    public static ArrayAdapter<String> main_menu_adapter;
    public static ArrayAdapter<String> main_menu_balance_adapter;
    public static ArrayAdapter<String> main_menu_firma_adapter;
    public static ArrayAdapter<String> main_menu_info_adapter;
    public static ArrayAdapter<String> main_menu_other_adapter;
    public static ArrayAdapter<String> main_menu_setting_adapter;
    public static ArrayAdapter<String> main_menu_support_adapter;
    /**
     * Each id list is paired by index with the name list of the same section, so both must be
     * filled and reordered together.
     */
    public static Vector menu_balance_id_list;
    public static Vector menu_balance_name_list;
    public static Vector menu_firma_id_list;
    public static Vector menu_firma_name_list;
    public static Vector menu_id_list;
    public static Vector menu_info_id_list;
    public static Vector menu_info_name_list;
    public static Vector menu_name_list;
    public static Vector menu_other_id_list;
    public static Vector menu_other_name_list;
    public static Vector menu_setting_id_list;
    public static Vector menu_setting_name_list;
    public static Vector menu_support_id_list;
    public static Vector menu_support_name_list;
    /**
     * 0 gives 64dp menu icons, 1 gives 48dp and 2 gives 32dp; any other value falls back to 64dp.
     */
    public static int my_menu_size;
    public static int my_screen_type;
    public static int my_swipe_active;
    public static int play_volume = 100;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int my_theme;
    public static int theme_button_delete_color;
    public static int theme_button_active_color;
    public static int theme_button_deactive_color;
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
    public static int my_text_size;
    public static String my_text_start;
    public static String my_text_end;
    public static String map_select_name;
    public static int my_service_link;

    ImageView image;
    /**
     * Caches the row's child views on the row itself, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewMenuHolder {
        TextView title;
        RelativeLayout rl;
        ImageView image;
        ImageView image2;
    }

    public static int my_partner_icon;
    public static int my_theme_zakaz;

    // Builds the view for one row of the side menu: picks the icon and the caption from the row's id.
    public View getViewMenu_New(final int position, View convertView, ViewGroup parent) {

        ViewMenuHolder holder;
        View rowView = convertView;
        // optimize ListView
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
            holder = new ViewMenuHolder();
            holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
            holder.title = (TextView) rowView.findViewById(R.id.title);
            holder.image = (ImageView) rowView.findViewById(R.id.image);
            holder.image2 = (ImageView) rowView.findViewById(R.id.image2);

            try {
                int my_height = 64;
                // Icon size in dp; the size is applied only when a row is first inflated, so a
                // changed my_menu_size reaches only rows inflated afterwards.
                if (my_menu_size == 1)
                    my_height = 48;
                if (my_menu_size == 2)
                    my_height = 32;

                LinearLayout.LayoutParams layoutParams_map = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                // dp to pixels, rounded to nearest: 48dp at density 2.0 gives 96.5, truncated to
                // 96.
                int pixels = (int) (my_height * scale + 0.5f);
                layoutParams_map.gravity = Gravity.CENTER_VERTICAL;
                layoutParams_map.width = pixels;
                layoutParams_map.height = pixels;
                holder.image.setLayoutParams(layoutParams_map);
            }catch (Exception e){}
            rowView.setTag(holder);


        } else {
            holder = (ViewMenuHolder) rowView.getTag();
        }
        // The second icon is hidden on every bind, so no menu row ever shows it.
        holder.image2.setVisibility(View.GONE);
        // Only Theme_Day values 1 to 3 set the row background and text colour; any other value
        // leaves what the row already had.
        if(Theme_Day==1)  holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
        if(Theme_Day==2)  holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
        if(Theme_Day==3)  holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
        // Themes 1 and 2 share the day text colour; only 3 uses the night colour.
        if(Theme_Day==1)  holder.title.setTextColor(theme_text_color_day);
        if(Theme_Day==2)  holder.title.setTextColor(theme_text_color_day);
        if(Theme_Day==3)  holder.title.setTextColor(theme_text_color_night);

        try {
            // Resets the icon background on every bind because the back, car_help, logout, my_menu
            // and firma branches below change it, and a recycled row would keep their colour.
            holder.image.setBackgroundResource(theme_button_active_color);
            String id = "";
            String name = "";
            // Which pair of lists is read depends on which adapter main_list shows, compared by
            // identity; when none matches, id and name stay empty and no icon branch below fires.
            if (main_list.getAdapter() == main_menu_adapter) {
                if (position <= menu_id_list.size()) {
                    id = menu_id_list.get(position).toString();
                    name = menu_name_list.get(position).toString();
                }
            }
            if (main_list.getAdapter() == main_menu_balance_adapter) {
                if (position <= menu_balance_id_list.size()) {
                    id = menu_balance_id_list.get(position).toString();
                    name = menu_balance_name_list.get(position).toString();
                }
            }
            if (main_list.getAdapter() == main_menu_info_adapter) {
                if (position <= menu_info_id_list.size()) {
                    id = menu_info_id_list.get(position).toString();
                    name = menu_info_name_list.get(position).toString();
                }
            }
            if (main_list.getAdapter() == main_menu_setting_adapter) {
                if (position <= menu_setting_id_list.size()) {
                    id = menu_setting_id_list.get(position).toString();
                    name = menu_setting_name_list.get(position).toString();
                }
            }
            if (main_list.getAdapter() == main_menu_other_adapter) {
                if (position <= menu_other_id_list.size()) {
                    id = menu_other_id_list.get(position).toString();
                    name = menu_other_name_list.get(position).toString();
                }
            }
            if (main_list.getAdapter() == main_menu_support_adapter) {
                if (position <= menu_support_id_list.size()) {
                    id = menu_support_id_list.get(position).toString();
                    name = menu_support_name_list.get(position).toString();
                }
            }
            if (main_list.getAdapter() == main_menu_firma_adapter) {
                if (position <= menu_firma_id_list.size()) {
                    id = menu_firma_id_list.get(position).toString();
                    name = menu_firma_name_list.get(position).toString();
                }
            }


            // Default caption, parsed as HTML between my_text_start and my_text_end; several
            // branches below replace it with a version that adds a small coloured subtitle line.
            holder.title.setText(Html.fromHtml(my_text_start+name + my_text_end));


            // Every test below is a prefix match (indexOf == 0), and the checks run in order, so
            // when an id starts with several of these prefixes the last matching branch sets the
            // image.
            if (id.indexOf("back") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_profile);
                holder.image.setBackgroundResource(theme_button_deactive_color);
            }
            if (id.indexOf("profile") == 0)
                holder.image.setImageResource(R.drawable.image_menu_profile);
            if (id.indexOf("balance") == 0)
                holder.image.setImageResource(R.drawable.image_menu_balance4);
            if (id.indexOf("promocode") == 0)
                holder.image.setImageResource(R.drawable.image_menu_promocode);
            if (id.indexOf("obmen_bonus") == 0)
                holder.image.setImageResource(R.drawable.image_menu_bonus);
            if (id.indexOf("card_pay") == 0)
                holder.image.setImageResource(R.drawable.image_menu_card_pay);
            if (id.indexOf("card_add") == 0)
                holder.image.setImageResource(R.drawable.image_menu_card_add);
            if (id.indexOf("CARD_VISA") == 0)
                holder.image.setImageResource(R.drawable.image_visa_small3);
            if (id.indexOf("CARD_MASTERCARD") == 0)
                holder.image.setImageResource(R.drawable.image_mastercard_small3);
            if (id.indexOf("predoplata") == 0)
                holder.image.setImageResource(R.drawable.image_menu_predoplata);
            if (id.indexOf("transfer_driver") == 0)
                holder.image.setImageResource(R.drawable.image_menu_transfer_driver);
            if (id.indexOf("transfer_driver") == 0)
                holder.image.setImageResource(R.drawable.image_menu_transfer_driver2);
            if (id.indexOf("transfer_card") == 0)
                holder.image.setImageResource(R.drawable.image_menu_transfer_card);
            if (id.indexOf("wait_time") == 0)
                holder.image.setImageResource(R.drawable.image_menu_time);
            if (id.indexOf("mode") == 0)
                holder.image.setImageResource(R.drawable.image_menu_mode2);
            if (id.indexOf("message") == 0)
                holder.image.setImageResource(R.drawable.image_menu_message);
            if (id.indexOf("order") == 0)
                holder.image.setImageResource(R.drawable.image_menu_order);
            if (id.indexOf("information") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info3);
            if (id.indexOf("info_fuel") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_fuel);
            if (id.indexOf("info_log") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_log2);
            if (id.indexOf("info_order") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_order);
            if (id.indexOf("info_dogovor") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_dogovor);
            if (id.indexOf("info_referal") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_referal);
            if (id.indexOf("info_rating") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_rating);
            if (id.indexOf("info_top50") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_top50);
            if (id.indexOf("info_opros") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_opros2);
            if (id.indexOf("info_stat") == 0)
                holder.image.setImageResource(R.drawable.image_menu_info_stat2);
            if (id.indexOf("taksometr") == 0)
                holder.image.setImageResource(R.drawable.image_menu_taksometr2);
            if (id.indexOf("other") == 0)
                holder.image.setImageResource(R.drawable.image_menu_other);
            if (id.indexOf("park") == 0)
                holder.image.setImageResource(R.drawable.image_menu_confirm_client);

            // Firma rows always get the partner icon with no background, whatever their id; only
            // the branches after this one can still replace that image.
            if(id.indexOf("my_menu")==0||main_list.getAdapter() == main_menu_firma_adapter){
                holder.image.setBackgroundResource(0);
                holder.image.setImageResource(my_partner_icon);
            }
            if (id.indexOf("create_order") == 0)
                holder.image.setImageResource(R.drawable.image_menu_create_order2);

            // car_help and logout share the delete colour as icon background; back uses the
            // deactive colour.
            if (id.indexOf("car_help") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_car_help2);
                holder.image.setBackgroundResource(theme_button_delete_color);
            }
            if (id.indexOf("setting") == 0)
                holder.image.setImageResource(R.drawable.image_menu_setting);
            if (id.indexOf("navigator") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_navigator);

                String s = "";
                // The selected map name is added as a subtitle only when it is non-empty;
                // otherwise the title has no second line.
                if(map_select_name.length()>0)s = s + "<br><small><font color='"+theme_sector_color+"'>"+map_select_name+"</font></small>";

                holder.title.setText(Html.fromHtml(my_text_start + name+s+ my_text_end));
            }
            if (id.indexOf("sound") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_sound);
                // Volume is shown as a percentage, e.g. play_volume 100 gives "100%".
                String s = "<br><small><font color='"+theme_sector_color+"'>"+String.valueOf(play_volume)+"%</font></small>";
                holder.title.setText(Html.fromHtml(my_text_start + name+s+ my_text_end));
            }
            if (id.indexOf("text_size") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_text);
                String s1 = "";
                // my_text_size 0 to 2 maps to small, standard and big in the language chosen by
                // my_lang (0, 1 or 2); outside those ranges s1 stays empty and the plain title is
                // kept.
                if(my_lang==0){
                    if(my_text_size==0)s1 = "Мелкий";
                    if(my_text_size==1)s1 = "Стандартный";
                    if(my_text_size==2)s1 = "Большой";
                }
                if(my_lang==1){
                    if(my_text_size==0)s1 = "Дрібний";
                    if(my_text_size==1)s1 = "Стандартний";
                    if(my_text_size==2)s1 = "Великий";
                }
                if(my_lang==2){
                    if(my_text_size==0)s1 = "Small";
                    if(my_text_size==1)s1 = "Standard";
                    if(my_text_size==2)s1 = "Big";
                }
                if(s1.length()>0){
                    s1 = "<br><small><font color='"+theme_sector_color+"'>"+s1+"</font></small>";
                    holder.title.setText(Html.fromHtml(my_text_start + name+s1+ my_text_end));
                }
            }
            if (id.indexOf("menu_size") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_size);
                String s2 = "";

                // Same scheme as text size: my_menu_size 0 to 2 in my_lang 0 to 2, no subtitle
                // otherwise.
                if(my_lang==0){
                    if(my_menu_size==0)s2 = "Стандартный";
                    if(my_menu_size==1)s2 = "Средний";
                    if(my_menu_size==2)s2 = "Минимальный";
                }
                if(my_lang==1){
                    if(my_menu_size==0)s2 = "Стандартний";
                    if(my_menu_size==1)s2 = "Середній";
                    if(my_menu_size==2)s2 = "Мінімальний";
                }
                if(my_lang==2){
                    if(my_menu_size==0)s2 = "Standard";
                    if(my_menu_size==1)s2 = "Average";
                    if(my_menu_size==2)s2 = "Minimum";
                }
                if(s2.length()>0){
                    s2 = "<br><small><font color='"+theme_sector_color+"'>"+s2+"</font></small>";
                    holder.title.setText(Html.fromHtml(my_text_start + name+s2+ my_text_end));
                }
            }
            if (id.indexOf("language") == 0) {
                // The flag icon and the language name both follow my_lang; for a value outside 0
                // to 2 the subtitle wrapper is still added, around an empty name.
                if(my_lang==0)holder.image.setImageResource(R.drawable.image_menu_lang_ru2);
                if(my_lang==1)holder.image.setImageResource(R.drawable.image_menu_lang_ua2);
                if(my_lang==2)holder.image.setImageResource(R.drawable.image_menu_lang_en2);
                String s4 = "";
                if(my_lang==2)s4 = "English";
                if(my_lang==1)s4 = "Українська";
                if(my_lang==0)s4 = "Русский";
                s4 = "<br><small><font color='"+theme_sector_color+"'>"+s4+"</font></small>";
                holder.title.setText(Html.fromHtml(my_text_start + name+s4+ my_text_end));
            }
            // The link icon is the same for every language; only the subtitle differs.
            if (id.indexOf("service") == 0) {

                String s3 = "";
                if(my_lang==0)holder.image.setImageResource(R.drawable.image_menu_link);
                if(my_lang==1)holder.image.setImageResource(R.drawable.image_menu_link);
                if(my_lang==2)holder.image.setImageResource(R.drawable.image_menu_link);

                if(my_lang==0)s3 = "";
                // Only my_service_link == 1 counts as on, shown in the sector colour; any other
                // value shows the uncoloured off text.
                if(my_lang==0&&my_service_link==1)s3 = "<small><br><font color='"+theme_sector_color+"'>Включено</font></small>";
                if(my_lang==0&&my_service_link!=1)s3 = "<small><br>выключен</small>";

                if(my_lang==1)s3 = "";
                if(my_lang==1&&my_service_link==1)s3 = "<small><br><font color='"+theme_sector_color+"'>Увімкнено</font></small>";
                if(my_lang==1&&my_service_link!=1)s3 = "<small><br>вимкнено</small>";

                if(my_lang==2)s3 = "";
                if(my_lang==2&&my_service_link==1)s3 = "<small><br><font color='"+theme_sector_color+"'>On</font></small>";
                if(my_lang==2&&my_service_link!=1)s3 = "<small><br>off</small>";

                holder.title.setText(Html.fromHtml(my_text_start + name+s3+ my_text_end));
            }
            if (id.indexOf("swipe") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_setting_swipe);
                String s1 = "";
                // Same on/off rule as the service row, driven by my_swipe_active.
                if(my_lang==0&&my_swipe_active==1)s1 = "<small><br><font color='"+theme_sector_color+"'>Включено</font></small>";
                if(my_lang==0&&my_swipe_active!=1)s1 = "<small><br>выключен</small>";

                if(my_lang==1&&my_swipe_active==1)s1 = "<small><br><font color='"+theme_sector_color+"'>Увімкнено</font></small>";
                if(my_lang==1&&my_swipe_active!=1)s1 = "<small><br>вимкнено</small>";

                if(my_lang==2&&my_swipe_active==1)s1 = "<small><br><font color='"+theme_sector_color+"'>On</font></small>";
                if(my_lang==2&&my_swipe_active!=1)s1 = "<small><br>off</small>";

                holder.title.setText(Html.fromHtml(my_text_start + name+s1+ my_text_end));
            }

            if (id.indexOf("screen") == 0) {

                // my_screen_type 0, 1 and 2 pick the auto, portrait and landscape rotation icon
                // and label; other values leave the image and give no subtitle.
                if(my_screen_type==0)holder.image.setImageResource(R.drawable.image_rotate_0);
                if(my_screen_type==1)holder.image.setImageResource(R.drawable.image_rotate_1);
                if(my_screen_type==2)holder.image.setImageResource(R.drawable.image_rotate_2);

                String s1 = "";
                if(my_lang==0&&my_screen_type==0)s1 = "<small><br><font color='"+theme_sector_color+"'>Авто</font></small>";
                if(my_lang==0&&my_screen_type==1)s1 = "<small><br><font color='"+theme_sector_color+"'>Портрет</font></small>";
                if(my_lang==0&&my_screen_type==2)s1 = "<small><br><font color='"+theme_sector_color+"'>Альбом</font></small>";

                if(my_lang==1&&my_screen_type==0)s1 = "<small><br><font color='"+theme_sector_color+"'>Авто</font></small>";
                if(my_lang==1&&my_screen_type==1)s1 = "<small><br><font color='"+theme_sector_color+"'>Портрет</font></small>";
                if(my_lang==1&&my_screen_type==2)s1 = "<small><br><font color='"+theme_sector_color+"'>Альбом</font></small>";

                if(my_lang==2&&my_screen_type==0)s1 = "<small><br><font color='"+theme_sector_color+"'>Auto</font></small>";
                if(my_lang==2&&my_screen_type==1)s1 = "<small><br><font color='"+theme_sector_color+"'>Portrait</font></small>";
                if(my_lang==2&&my_screen_type==2)s1 = "<small><br><font color='"+theme_sector_color+"'>Album</font></small>";

                holder.title.setText(Html.fromHtml(my_text_start + name+s1+ my_text_end));
            }

            // Lists the enabled confirmations in a fixed order, joined by ", "; only flags equal
            // to 1 count. For example, busy and close set in English gives "Busy, Completed".
            if (id.indexOf("confirm") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_query2);
                String s1 = "";
                if(my_lang==0){
                    // Busy is the first item, so s1 is still empty here and needs no separator
                    // check.
                    if(confirm_status_busy==1)s1 = s1+"Занят";
                    if(confirm_order_bery==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Беру";}
                    if(confirm_order_place==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"На месте";}
                    if(confirm_order_client==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Встретился";}
                    if(confirm_order_close==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Выполнил";}
                    if(confirm_order_cancel==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Отказ";}
                    if(confirm_status_exit==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Выход";}
                }
                if(my_lang==1){
                    if(confirm_status_busy==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Зайнятий";}
                    if(confirm_order_bery==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Беру";}
                    if(confirm_order_place==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"На місці";}
                    if(confirm_order_client==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Зустрівся";}
                    if(confirm_order_close==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Виконав";}
                    if(confirm_order_cancel==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Відмова";}
                    if(confirm_status_exit==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Вихід";}
                }
                if(my_lang==2){
                    if(confirm_status_busy==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Busy";}
                    if(confirm_order_bery==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Take";}
                    if(confirm_order_place==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"On the place";}
                    if(confirm_order_client==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Meets";}
                    if(confirm_order_close==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Completed";}
                    if(confirm_order_cancel==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Cancel";}
                    if(confirm_status_exit==1){if(s1.length()!=0)s1 = s1+", ";s1 = s1+"Exit";}
                }
                // With no confirmation enabled the caption stays the plain name.
                if(s1.length()>0) {

                    s1 = "<br><small><font color='"+theme_sector_color+"'>" + s1 + "</font></small>";
                    holder.title.setText(Html.fromHtml(my_text_start + name + s1 + my_text_end));
                }
            }

            if (id.indexOf("theme_color") == 0) {holder.image.setImageResource(R.drawable.image_menu_theme2);
                String s2 = "";
                // The theme number is shown as stored, e.g. my_theme 3 in English gives "Theme 3".
                if(my_lang==0)s2 = "Тема "+String.valueOf(my_theme);
                if(my_lang==1)s2 = "Тема "+String.valueOf(my_theme);
                if(my_lang==2)s2 = "Theme "+String.valueOf(my_theme);
                s2 = "<br><small><font color='"+theme_sector_color+"'>"+s2+"</font></small>";
                holder.title.setText(Html.fromHtml(my_text_start + name+s2+ my_text_end));
            }

            if (id.indexOf("theme_zakaz") == 0) {holder.image.setImageResource(R.drawable.image_menu_efir_type);
                String s2 = "";
                // Same format as the theme row, using my_theme_zakaz.
                if(my_lang==0)s2 = "Тип "+String.valueOf(my_theme_zakaz);
                if(my_lang==1)s2 = "Тип "+String.valueOf(my_theme_zakaz);
                if(my_lang==2)s2 = "Type "+String.valueOf(my_theme_zakaz);
                s2 = "<br><small><font color='"+theme_sector_color+"'>"+s2+"</font></small>";
                holder.title.setText(Html.fromHtml(my_text_start + name+s2+ my_text_end));
            }

            if (id.indexOf("params") == 0) {holder.image.setImageResource(R.drawable.image_menu_params_other);
                // Sets the plain caption again, with no subtitle.
                holder.title.setText(Html.fromHtml(my_text_start + name+ my_text_end));
            }


            if (id.indexOf("support_menu") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_support);
            }
            if (id.indexOf("support_call_operator") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_support_call_now);
            }
            if (id.indexOf("support_call_admin") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_support_call_now);
            }
            if (id.indexOf("support_call_back") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_support_call_back);
            }
            if (id.indexOf("support_email") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_support_email);
            }
            if (id.indexOf("support_regsat") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_support_otzuv);
            }

            if (id.indexOf("logout") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_logout);
                holder.image.setBackgroundResource(theme_button_delete_color);
            }
            if (id.indexOf("exit") == 0) {
                holder.image.setImageResource(R.drawable.image_menu_exit);
            }

        } catch (Exception e) {
            // Any failure while choosing the icon or caption is logged under ERROR_NEW, and the
            // row is still returned with whatever was set before the failure.
            Log.d("ERROR_NEW", e.getMessage().toString());
        }


        return rowView;

    }
}
