package sss.taxi.myapplication;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Holds the app's theme state in static fields, shared by every instance in the process;
 * load_theme fills them. Until they are assigned, the int fields read as 0 and theme_sector_color
 * reads as null.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Compared with the theme_name_* values to pick which colour block in load_theme runs.
     */
    public static int my_theme;
    /**
     * Only the value 1 selects the 3D drawables; any other value gives the flat ones.
     */
    public static int my_theme_3d;
    /**
     * These are compared with my_theme by value and nothing here assigns them, so they stay 0
     * until set elsewhere. They must hold distinct values before load_theme runs. While they are
     * all 0, a my_theme of 0 matches all nine colour blocks and coral's values end up in place.
     */
    public static int theme_name_yellow;
    public static int theme_name_blue;
    public static int theme_name_green;
    public static int theme_name_black;
    public static int theme_name_aqua;
    public static int theme_name_navy;
    public static int theme_name_fiolet;
    public static int theme_name_salmon;
    public static int theme_name_coral;

    public static int theme_grafic_color;

    public static int theme_button_bottom;
    public static int theme_button_off;
    public static int theme_fon_down;
    public static int theme_fon_up;

    public static int theme_line_path_color;
    public static int theme_line_active_color;
    /**
     * Source values for theme_line_path_color and theme_line_active_color. load_theme only reads
     * them, so they are set elsewhere.
     */
    public static int theme_line_path_yellow;
    public static int theme_line_active_yellow;
    public static int theme_line_path_blue;
    public static int theme_line_active_blue;
    public static int theme_line_path_green;
    public static int theme_line_active_green;
    public static int theme_line_path_black;
    public static int theme_line_active_black;
    public static int theme_line_path_aqua;
    public static int theme_line_active_aqua;
    public static int theme_line_path_navy;
    public static int theme_line_active_navy;
    public static int theme_line_path_fiolet;
    public static int theme_line_active_fiolet;
    public static int theme_line_path_salmon;
    public static int theme_line_active_salmon;
    public static int theme_line_path_coral;
    public static int theme_line_active_coral;

    /**
     * Components of the active circle colour, copied from one theme's set by load_theme. Each
     * stays 0 until a colour block runs.
     */
    public static int theme_circle_color_r;
    public static int theme_circle_color_g;
    public static int theme_circle_color_b;

    public static int theme_circle_yellow_r;
    public static int theme_circle_yellow_g;
    public static int theme_circle_yellow_b;
    public static int theme_circle_blue_r;
    public static int theme_circle_blue_g;
    public static int theme_circle_blue_b;
    public static int theme_circle_green_r;
    public static int theme_circle_green_g;
    public static int theme_circle_green_b;
    public static int theme_circle_aqua_r;
    public static int theme_circle_aqua_g;
    public static int theme_circle_aqua_b;
    public static int theme_circle_navy_r;
    public static int theme_circle_navy_g;
    public static int theme_circle_navy_b;
    public static int theme_circle_fiolet_r;
    public static int theme_circle_fiolet_g;
    public static int theme_circle_fiolet_b;
    public static int theme_circle_salmon_r;
    public static int theme_circle_salmon_g;
    public static int theme_circle_salmon_b;
    public static int theme_circle_coral_r;
    public static int theme_circle_coral_g;
    public static int theme_circle_coral_b;


    /**
     * Fields assigned from R.drawable hold resource ids, even where the name ends in _color. Only
     * those assigned from Color hold ARGB values.
     */
    public static int theme_button_message_color;
    public static int theme_button_message_my_color;
    public static int theme_button_select_color;
    public static int theme_button_select_text;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_cancel_white;
    public static int theme_button_delete_color;
    public static int theme_button_swipe_fon;
    public static int theme_button_swipe_button;

    public static int theme_button_title_color;
    public static int theme_button_reserv_color;
    public static int theme_button_active_fon;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_deactive_color;

    public static int theme_zakaz_title_color;
    public static int theme_zakaz_background_color;

    public static int theme_button_left_color;
    public static int theme_button_center_color;
    public static int theme_button_right_color;

    public static int theme_button_left_red_color;
    public static int theme_button_center_red_color;
    public static int theme_button_right_red_color;
    public static int theme_button_left_red_color_down;
    public static int theme_button_center_red_color_down;
    public static int theme_button_right_red_color_down;

    public static int theme_button_left_color_down;
    public static int theme_button_center_color_down;
    public static int theme_button_right_color_down;

    public static int theme_cars_class_fon_color;
    public static int theme_cars_class_button_color;
    public static int theme_param_fon_color;
    public static int theme_param_fon_deactive;

    /**
     * Stored as a "#rrggbb" string rather than a packed int like the other colours. It stays null
     * until load_theme runs with Theme_Day 1, 2 or 3, since every assignment to it is guarded by
     * one of those values.
     */
    public static String theme_sector_color;
    public static int theme_connect;
    public static int theme_circle;

    /**
     * Packed ARGB int from Color.rgb, not a drawable id.
     */
    public static int logo_background;

    /**
     * Going by the drawable suffixes chosen in load_theme, 1 selects the _day variants, 2 the
     * _center ones and 3 the _night ones. This covers the background, checkbox, cancel and zakaz
     * drawables. Any other value leaves those fields at what they held before, or 0 before any
     * call.
     */
    public static int Theme_Day;

    /**
     * Recomputes the theme_* fields from my_theme, my_theme_3d and Theme_Day. Order matters here.
     * Shared defaults and the Theme_Day and 3D choices come first, and the matching colour block
     * runs last so its values replace them. Nothing updates on its own, so call this again after
     * changing any input, including the per-theme line and circle source values.
     */
    public static void load_theme() {
        // Fallback chart colour, rgb(179, 198, 227). Every colour block replaces it, so it
        // survives only when my_theme matches none of them.
        theme_grafic_color = Color.rgb(179, 198, 227);

        if(Theme_Day == 1){
            theme_button_cancel_color = R.drawable.button_color_gray;
            theme_button_cancel_text = Color.BLACK;
            theme_button_cancel_white = Color.BLACK;

            theme_fon_down = R.drawable.gradient_bg_hover_day;
            theme_fon_up   = R.drawable.gradient_bg_day;

            // theme_button_off depends only on Theme_Day; no colour theme or 3D setting changes
            // it.
            theme_button_off = R.drawable.checkbox1_off;
        }

        if(Theme_Day == 2){
            theme_button_cancel_color = R.drawable.button_color_regsat_gray_center;
            theme_button_cancel_text  = Color.BLACK;
            theme_button_cancel_white = Color.BLACK;

            theme_fon_down = R.drawable.gradient_bg_hover_center;
            theme_fon_up   = R.drawable.gradient_bg_center;

            theme_button_off = R.drawable.checkbox2_off;
        }

        if(Theme_Day == 3){
            theme_button_cancel_color = R.drawable.button_color_regsat_gray;
            theme_button_cancel_text  = Color.BLACK;
            // Only Theme_Day 3 uses a light value here. rgb(0xF2, 0xF2, 0xF2) equals rgb(242, 242,
            // 242), the same grey as the default theme_button_active_text. Theme_Day 1 and 2 use
            // black.
            theme_button_cancel_white = Color.rgb(0xF2, 0xF2, 0xF2);

            theme_fon_down = R.drawable.gradient_bg_hover_night;
            theme_fon_up   = R.drawable.gradient_bg_night;

            theme_button_off = R.drawable.checkbox3_off;
        }

        // 3D toggles
        if(my_theme_3d == 1){
            // Delete and reserv drawables depend only on my_theme_3d and Theme_Day. No colour
            // block touches theme_button_reserv_color, so the choice made here is final. Each
            // colour's 3D branch sets the delete drawable again, to this same value.
            theme_button_delete_color = R.drawable.button_color_red_3d;
            theme_button_reserv_color = R.drawable.button_color_reserv_3d;

            // Theme_Day 2 has its own reserv drawable in both 3D and flat mode; Theme_Day 1 and 3
            // share one.
            if(Theme_Day == 2){
                theme_button_reserv_color = R.drawable.button_color_reserv_3d_center;
            }
        } else {
            theme_button_delete_color = R.drawable.button_color_red;
            theme_button_reserv_color = R.drawable.button_color_reserv;

            if(Theme_Day == 2){
                theme_button_reserv_color = R.drawable.button_color_reserv_center;
            }
        }

        // The same for every theme; no colour block overrides theme_button_deactive_color.
        theme_button_deactive_color = R.drawable.button_color_regsat_gray;
        // Default active text colour. Every colour block except yellow replaces it with
        // Color.WHITE, and yellow sets rgb(242, 242, 242) again.
        theme_button_active_text = Color.rgb(242, 242, 242);

        // Base zakaz drawables, which the yellow block keeps. Every other colour block swaps in
        // its own set for the same Theme_Day.
        if(Theme_Day == 1){
            theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title;
            theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day;
        }
        if(Theme_Day == 2){
            theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title;
            theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center;
        }
        if(Theme_Day == 3){
            theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title;
            theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night;
        }

        // These are reset on every call, so a previous colour theme's message, bottom and segment
        // drawables never carry over, even when my_theme matches no block. Yellow reassigns these
        // same values, and the other colour blocks replace the non-red ones.
        theme_button_message_color = R.drawable.button_color_message_regsat;
        theme_button_message_my_color = R.drawable.button_color_message_my;
        theme_button_bottom = R.drawable.button_bottom_regsat;

        theme_button_left_color = R.drawable.button_regsat_left;
        theme_button_center_color = R.drawable.button_regsat_center;
        theme_button_right_color = R.drawable.button_regsat_right;

        theme_button_left_color_down = R.drawable.button_regsat_left_down;
        theme_button_center_color_down = R.drawable.button_regsat_center_down;
        theme_button_right_color_down = R.drawable.button_regsat_right_down;

        // The red segment drawables are replaced only when my_theme_3d is 1. In flat mode every
        // theme uses these.
        theme_button_left_red_color = R.drawable.button_regsat_red_left;
        theme_button_center_red_color = R.drawable.button_regsat_red_center;
        theme_button_right_red_color = R.drawable.button_regsat_red_right;

        theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down;
        theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down;
        theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down;

        // All three Theme_Day values get the same default here. Most colour blocks replace it,
        // using a lighter shade for Theme_Day 3. For example, blue uses #0077cc by day and #3292d6
        // at night.
        if(Theme_Day == 1){ theme_sector_color = "#385f9a"; }
        if(Theme_Day == 2){ theme_sector_color = "#385f9a"; }
        if(Theme_Day == 3){ theme_sector_color = "#385f9a"; }

        theme_connect = R.drawable.button_connect_day;
        theme_circle = R.drawable.button_circle_day;

        // Each colour check is a separate if, not an else-if. If two theme_name_* values are
        // equal, both blocks run and the later one wins, in the order yellow, blue, green, black,
        // aqua, navy, fiolet, salmon, coral. If my_theme matches none of them, only the fields
        // reset above get fresh values. logo_background, theme_button_active_fon, the swipe,
        // select, title and active drawables, the cars_class and param backgrounds, and the line
        // and circle colours keep what an earlier call left, or 0 before any call.
        if(my_theme == theme_name_yellow){
            theme_button_active_fon = R.drawable.button_color_regsat_360;
            // Color.rgb sets alpha to 255, so this packs to 0xFF385F9A, the same colour as the
            // "#385f9a" sector string below. Every theme except black pairs logo_background with
            // its Theme_Day 1 and 2 sector colour this way. For example, blue rgb(0, 119, 204) is
            // #0077cc.
            logo_background = Color.rgb(0x38, 0x5f, 0x9a);
            theme_button_swipe_fon = R.drawable.button_color_regsat_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_regsat_3d_swipe_new;

            theme_grafic_color = Color.rgb(208, 220, 238);

            theme_button_message_color = R.drawable.button_color_message_regsat;
            theme_button_title_color = R.drawable.button_color_title_regsat;
            theme_button_active_color = R.drawable.button_color_regsat;
            theme_button_active_text = Color.rgb(242, 242, 242);
            theme_button_bottom = R.drawable.button_bottom_regsat;

            theme_button_left_color = R.drawable.button_regsat_left;
            theme_button_center_color = R.drawable.button_regsat_center;
            theme_button_right_color = R.drawable.button_regsat_right;

            theme_button_left_color_down = R.drawable.button_regsat_left_down;
            theme_button_center_color_down = R.drawable.button_regsat_center_down;
            theme_button_right_color_down = R.drawable.button_regsat_right_down;

            // Yellow keeps the default sector colour for Theme_Day 1 and 2 and uses the lighter
            // #738fb8 for Theme_Day 3.
            if(Theme_Day == 1){ theme_sector_color = "#385f9a"; }
            if(Theme_Day == 2){ theme_sector_color = "#385f9a"; }
            if(Theme_Day == 3){ theme_sector_color = "#738fb8"; }

            theme_connect = R.drawable.button_connect_day;
            theme_circle = R.drawable.button_circle_day;

            theme_button_select_color = R.drawable.button_color_sky_select;
            theme_button_select_text = Color.BLACK;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_sky;
            theme_cars_class_button_color = R.drawable.cars_class_button_sky;
            theme_param_fon_color = R.drawable.param_fon_sky;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            // The per-theme line and circle values are read here, not set, and are copied by value
            // at call time. Assign them before calling load_theme. A later change to
            // theme_line_path_yellow or its siblings reaches theme_line_path_color only after
            // another call.
            theme_line_path_color = theme_line_path_yellow;
            theme_line_active_color = theme_line_active_yellow;
            theme_circle_color_r = theme_circle_yellow_r;
            theme_circle_color_g = theme_circle_yellow_g;
            theme_circle_color_b = theme_circle_yellow_b;

            // In 3D mode only the normal-state left, center and right drawables switch to their
            // _3d versions. The pressed _down ones keep the flat versions chosen above. The red
            // segments switch in both states.
            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_regsat_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_3d;
                theme_button_center_color = R.drawable.button_regsat_center_3d;
                theme_button_right_color = R.drawable.button_regsat_right_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_blue){
            logo_background = Color.rgb(0, 119, 204);
            theme_button_active_fon = R.drawable.button_color_blue_360;
            theme_button_swipe_fon = R.drawable.button_color_blue_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_blue_3d_swipe_new;

            theme_grafic_color = Color.rgb(184, 226, 255);
            theme_button_bottom = R.drawable.button_bottom_blue;

            theme_button_message_color = R.drawable.button_color_message_blue;
            theme_button_active_color = R.drawable.button_color_blue;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_blue_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_blue;

            theme_button_left_color = R.drawable.button_regsat_left_blue;
            theme_button_center_color = R.drawable.button_regsat_center_blue;
            theme_button_right_color = R.drawable.button_regsat_right_blue;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_blue;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_blue;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_blue;

            // The suffix follows Theme_Day: 1 gives _day, 2 gives _center and 3 gives _night. The
            // title drawable is the same for all three.
            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_blue;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_blue;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_blue;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_blue;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_blue;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_blue;
            }

            if(Theme_Day == 1){ theme_sector_color = "#0077cc"; }
            if(Theme_Day == 2){ theme_sector_color = "#0077cc"; }
            if(Theme_Day == 3){ theme_sector_color = "#3292d6"; }

            theme_connect = R.drawable.button_connect_blue;
            theme_circle = R.drawable.button_circle_blue;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_blue;
            theme_cars_class_button_color = R.drawable.cars_class_button_blue;
            theme_param_fon_color = R.drawable.param_fon_blue;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_blue;
            theme_line_active_color = theme_line_active_blue;
            theme_circle_color_r = theme_circle_blue_r;
            theme_circle_color_g = theme_circle_blue_g;
            theme_circle_color_b = theme_circle_blue_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_blue_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_blue_3d;
                theme_button_center_color = R.drawable.button_regsat_center_blue_3d;
                theme_button_right_color = R.drawable.button_regsat_right_blue_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_green){
            logo_background = Color.rgb(24, 106, 59);
            theme_button_active_fon = R.drawable.button_color_green_360;
            theme_button_swipe_fon = R.drawable.button_color_green_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_green_3d_swipe_new;

            theme_grafic_color = Color.rgb(201, 243, 219);
            theme_button_bottom = R.drawable.button_bottom_green;

            theme_button_message_color = R.drawable.button_color_message_green;
            theme_button_active_color = R.drawable.button_color_green;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_green_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_green;

            theme_button_left_color = R.drawable.button_regsat_left_green;
            theme_button_center_color = R.drawable.button_regsat_center_green;
            theme_button_right_color = R.drawable.button_regsat_right_green;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_green;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_green;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_green;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_green;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_green;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_green;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_green;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_green;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_green;
            }

            if(Theme_Day == 1){ theme_sector_color = "#186A3B"; }
            if(Theme_Day == 2){ theme_sector_color = "#186A3B"; }
            if(Theme_Day == 3){ theme_sector_color = "#5d9675"; }

            theme_connect = R.drawable.button_connect_green;
            theme_circle = R.drawable.button_circle_green;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_green;
            theme_cars_class_button_color = R.drawable.cars_class_button_green;
            theme_param_fon_color = R.drawable.param_fon_green;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_green;
            theme_line_active_color = theme_line_active_green;
            theme_circle_color_r = theme_circle_green_r;
            theme_circle_color_g = theme_circle_green_g;
            theme_circle_color_b = theme_circle_green_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_green_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_green_3d;
                theme_button_center_color = R.drawable.button_regsat_center_green_3d;
                theme_button_right_color = R.drawable.button_regsat_right_green_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_black){
            // rgb(33, 47, 60) is #212f3c. Unlike the other themes, this does not equal the black
            // theme's Theme_Day 1 and 2 sector colour, #0066cc.
            logo_background = Color.rgb(33, 47, 60);
            theme_button_active_fon = R.drawable.button_color_black_360;
            theme_button_swipe_fon = R.drawable.button_color_black_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_black_3d_swipe_new;

            theme_grafic_color = Color.rgb(214, 223, 232);
            theme_button_bottom = R.drawable.button_bottom_black;

            theme_button_message_color = R.drawable.button_color_message_black;
            theme_button_active_color = R.drawable.button_color_black;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_black_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_black;

            theme_button_left_color = R.drawable.button_regsat_left_black;
            theme_button_center_color = R.drawable.button_regsat_center_black;
            theme_button_right_color = R.drawable.button_regsat_right_black;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_black;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_black;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_black;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_black;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_black;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_black;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_black;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_black;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_black;
            }

            if(Theme_Day == 1){ theme_sector_color = "#0066cc"; }
            if(Theme_Day == 2){ theme_sector_color = "#0066cc"; }
            if(Theme_Day == 3){ theme_sector_color = "#04cafe"; }

            theme_connect = R.drawable.button_connect_black;
            theme_circle = R.drawable.button_circle_black;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_black;
            theme_cars_class_button_color = R.drawable.cars_class_button_black;
            theme_param_fon_color = R.drawable.param_fon_black;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_black;
            theme_line_active_color = theme_line_active_black;
            // There are no theme_circle_black_* components, and this block reads the yellow ones.
            // The black and yellow themes therefore get the same circle colour.
            theme_circle_color_r = theme_circle_yellow_r;
            theme_circle_color_g = theme_circle_yellow_g;
            theme_circle_color_b = theme_circle_yellow_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_black_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_black_3d;
                theme_button_center_color = R.drawable.button_regsat_center_black_3d;
                theme_button_right_color = R.drawable.button_regsat_right_black_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_aqua){
            logo_background = Color.rgb(17, 120, 100);
            theme_button_active_fon = R.drawable.button_color_aqua_360;
            theme_button_swipe_fon = R.drawable.button_color_aqua_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_aqua_3d_swipe_new;

            theme_grafic_color = Color.rgb(186, 245, 234);
            theme_button_bottom = R.drawable.button_bottom_aqua;

            theme_button_message_color = R.drawable.button_color_message_aqua;
            theme_button_active_color = R.drawable.button_color_aqua;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_aqua_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_aqua;

            theme_button_left_color = R.drawable.button_regsat_left_aqua;
            theme_button_center_color = R.drawable.button_regsat_center_aqua;
            theme_button_right_color = R.drawable.button_regsat_right_aqua;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_aqua;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_aqua;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_aqua;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_aqua;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_aqua;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_aqua;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_aqua;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_aqua;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_aqua;
            }

            if(Theme_Day == 1){ theme_sector_color = "#117864"; }
            if(Theme_Day == 2){ theme_sector_color = "#117864"; }
            if(Theme_Day == 3){ theme_sector_color = "#58a092"; }

            theme_connect = R.drawable.button_connect_aqua;
            theme_circle = R.drawable.button_circle_aqua;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_aqua;
            theme_cars_class_button_color = R.drawable.cars_class_button_aqua;
            theme_param_fon_color = R.drawable.param_fon_aqua;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_aqua;
            theme_line_active_color = theme_line_active_aqua;
            theme_circle_color_r = theme_circle_aqua_r;
            theme_circle_color_g = theme_circle_aqua_g;
            theme_circle_color_b = theme_circle_aqua_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_aqua_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_aqua_3d;
                theme_button_center_color = R.drawable.button_regsat_center_aqua_3d;
                theme_button_right_color = R.drawable.button_regsat_right_aqua_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_navy){
            logo_background = Color.rgb(116, 27, 71);
            theme_button_active_fon = R.drawable.button_color_navy_360;
            theme_button_swipe_fon = R.drawable.button_color_navy_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_navy_3d_swipe_new;

            theme_grafic_color = Color.rgb(241, 196, 218);
            theme_button_bottom = R.drawable.button_bottom_navy;

            theme_button_message_color = R.drawable.button_color_message_navy;
            theme_button_active_color = R.drawable.button_color_navy;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_navy_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_navy;

            theme_button_left_color = R.drawable.button_regsat_left_navy;
            theme_button_center_color = R.drawable.button_regsat_center_navy;
            theme_button_right_color = R.drawable.button_regsat_right_navy;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_navy;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_navy;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_navy;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_navy;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_navy;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_navy;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_navy;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_navy;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_navy;
            }

            if(Theme_Day == 1){ theme_sector_color = "#741b47"; }
            if(Theme_Day == 2){ theme_sector_color = "#741b47"; }
            if(Theme_Day == 3){ theme_sector_color = "#9d5f7e"; }

            theme_connect = R.drawable.button_connect_navy;
            theme_circle = R.drawable.button_circle_navy;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_navy;
            theme_cars_class_button_color = R.drawable.cars_class_button_navy;
            theme_param_fon_color = R.drawable.param_fon_navy;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_navy;
            theme_line_active_color = theme_line_active_navy;
            theme_circle_color_r = theme_circle_navy_r;
            theme_circle_color_g = theme_circle_navy_g;
            theme_circle_color_b = theme_circle_navy_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_navy_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_navy_3d;
                theme_button_center_color = R.drawable.button_regsat_center_navy_3d;
                theme_button_right_color = R.drawable.button_regsat_right_navy_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_fiolet){
            logo_background = Color.rgb(53, 28, 117);
            theme_button_active_fon = R.drawable.button_color_fiolet_360;
            theme_button_swipe_fon = R.drawable.button_color_fiolet_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_fiolet_3d_swipe_new;

            theme_grafic_color = Color.rgb(210, 198, 241);
            theme_button_bottom = R.drawable.button_bottom_fiolet;

            theme_button_message_color = R.drawable.button_color_message_fiolet;
            theme_button_active_color = R.drawable.button_color_fiolet;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_fiolet_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_fiolet;

            theme_button_left_color = R.drawable.button_regsat_left_fiolet;
            theme_button_center_color = R.drawable.button_regsat_center_fiolet;
            theme_button_right_color = R.drawable.button_regsat_right_fiolet;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_fiolet;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_fiolet;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_fiolet;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_fiolet;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_fiolet;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_fiolet;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_fiolet;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_fiolet;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_fiolet;
            }

            if(Theme_Day == 1){ theme_sector_color = "#351c75"; }
            if(Theme_Day == 2){ theme_sector_color = "#351c75"; }
            if(Theme_Day == 3){ theme_sector_color = "#71609e"; }

            theme_connect = R.drawable.button_connect_fiolet;
            theme_circle = R.drawable.button_circle_fiolet;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_fiolet;
            theme_cars_class_button_color = R.drawable.cars_class_button_fiolet;
            theme_param_fon_color = R.drawable.param_fon_fiolet;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_fiolet;
            theme_line_active_color = theme_line_active_fiolet;
            theme_circle_color_r = theme_circle_fiolet_r;
            theme_circle_color_g = theme_circle_fiolet_g;
            theme_circle_color_b = theme_circle_fiolet_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_fiolet_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_fiolet_3d;
                theme_button_center_color = R.drawable.button_regsat_center_fiolet_3d;
                theme_button_right_color = R.drawable.button_regsat_right_fiolet_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        if(my_theme == theme_name_salmon){
            logo_background = Color.rgb(19, 79, 92);
            theme_button_active_fon = R.drawable.button_color_salmon_360;
            theme_button_swipe_fon = R.drawable.button_color_salmon_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_salmon_3d_swipe_new;

            theme_grafic_color = Color.rgb(201, 236, 244);
            theme_button_bottom = R.drawable.button_bottom_salmon;

            theme_button_message_color = R.drawable.button_color_message_salmon;
            theme_button_active_color = R.drawable.button_color_salmon;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_salmon_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_salmon;

            theme_button_left_color = R.drawable.button_regsat_left_salmon;
            theme_button_center_color = R.drawable.button_regsat_center_salmon;
            theme_button_right_color = R.drawable.button_regsat_right_salmon;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_salmon;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_salmon;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_salmon;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_salmon;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_salmon;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_salmon;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_salmon;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_salmon;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_salmon;
            }

            if(Theme_Day == 1){ theme_sector_color = "#134f5c"; }
            if(Theme_Day == 2){ theme_sector_color = "#134f5c"; }
            if(Theme_Day == 3){ theme_sector_color = "#59838c"; }

            theme_connect = R.drawable.button_connect_salmon;
            theme_circle = R.drawable.button_circle_salmon;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_salmon;
            theme_cars_class_button_color = R.drawable.cars_class_button_salmon;
            theme_param_fon_color = R.drawable.param_fon_salmon;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_salmon;
            theme_line_active_color = theme_line_active_salmon;
            theme_circle_color_r = theme_circle_salmon_r;
            theme_circle_color_g = theme_circle_salmon_g;
            theme_circle_color_b = theme_circle_salmon_b;

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_salmon_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_salmon_3d;
                theme_button_center_color = R.drawable.button_regsat_center_salmon_3d;
                theme_button_right_color = R.drawable.button_regsat_right_salmon_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }

        // Coral assigns the same fields as the other colour blocks, only in a different order. Its
        // 3D branch still comes last, so it overrides the flat segment and active drawables set
        // earlier in the block.
        if(my_theme == theme_name_coral){
            logo_background = Color.rgb(90, 105, 0);
            theme_button_active_fon = R.drawable.button_color_coral_360;
            theme_button_swipe_fon = R.drawable.button_color_coral_3d_swipe;
            theme_button_swipe_button = R.drawable.button_color_coral_3d_swipe_new;

            theme_grafic_color = Color.rgb(245, 255, 183);
            theme_button_bottom = R.drawable.button_bottom_coral;

            theme_button_message_color = R.drawable.button_color_message_coral;
            theme_button_active_color = R.drawable.button_color_coral;
            theme_button_active_text = Color.WHITE;
            theme_button_select_color = R.drawable.button_color_coral_select;
            theme_button_select_text = Color.BLACK;
            theme_button_title_color = R.drawable.button_color_title_coral;

            theme_cars_class_fon_color = R.drawable.cars_class_fon_coral;
            theme_cars_class_button_color = R.drawable.cars_class_button_coral;
            theme_param_fon_color = R.drawable.param_fon_coral;
            theme_param_fon_deactive = R.drawable.param_fon_deactive;

            theme_line_path_color = theme_line_path_coral;
            theme_line_active_color = theme_line_active_coral;
            theme_circle_color_r = theme_circle_coral_r;
            theme_circle_color_g = theme_circle_coral_g;
            theme_circle_color_b = theme_circle_coral_b;

            if(Theme_Day == 1){ theme_sector_color = "#5A6900"; }
            if(Theme_Day == 2){ theme_sector_color = "#5A6900"; }
            if(Theme_Day == 3){ theme_sector_color = "#8b964c"; }

            theme_connect = R.drawable.button_connect_coral;
            theme_circle = R.drawable.button_circle_coral;

            theme_button_title_color = R.drawable.button_color_title_coral;

            theme_button_left_color = R.drawable.button_regsat_left_coral;
            theme_button_center_color = R.drawable.button_regsat_center_coral;
            theme_button_right_color = R.drawable.button_regsat_right_coral;

            theme_button_left_color_down = R.drawable.button_regsat_left_down_coral;
            theme_button_center_color_down = R.drawable.button_regsat_center_down_coral;
            theme_button_right_color_down = R.drawable.button_regsat_right_down_coral;

            if(Theme_Day == 1){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_coral;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day_coral;
            }
            if(Theme_Day == 2){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_coral;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_center_coral;
            }
            if(Theme_Day == 3){
                theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title_coral;
                theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_night_coral;
            }

            if(my_theme_3d == 1){
                theme_button_active_color = R.drawable.button_color_coral_3d;
                theme_button_delete_color = R.drawable.button_color_red_3d;

                theme_button_left_color = R.drawable.button_regsat_left_coral_3d;
                theme_button_center_color = R.drawable.button_regsat_center_coral_3d;
                theme_button_right_color = R.drawable.button_regsat_right_coral_3d;

                theme_button_left_red_color = R.drawable.button_regsat_red_left_3d;
                theme_button_center_red_color = R.drawable.button_regsat_red_center_3d;
                theme_button_right_red_color = R.drawable.button_regsat_red_right_3d;
                theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down_3d;
                theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down_3d;
                theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down_3d;
            }
        }
    }
}
