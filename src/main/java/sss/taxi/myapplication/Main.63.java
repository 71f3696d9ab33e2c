package sss.taxi.myapplication;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Activity that also serves as the map callback. The theme state lives in static fields, so every
 * instance and every class reading Main sees the same values for the whole process, and the last
 * call to load_theme_map wins.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Selected theme. load_theme_map compares it against each theme_name_* value in turn. If it
     * matches none of them, only map_navigator and map_location are rebuilt, and every other
     * active field keeps its previous value.
     */
    static public  int my_theme;
    /**
     * Theme identifiers compared against my_theme. They must hold distinct values. The branches in
     * load_theme_map are independent ifs, not else-ifs, so if two identifiers are equal, both
     * blocks run and the later one overwrites the earlier one's assignments.
     */
    static  public  int theme_name_yellow;
    static  public  int theme_name_black;
    static  public  int theme_name_blue;
    static  public  int theme_name_green;
    static  public  int theme_name_aqua;
    static  public  int theme_name_navy;
    static  public  int theme_name_fiolet;
    static  public  int theme_name_salmon;
    static  public  int theme_name_coral;

    /**
     * Active map marker descriptors for the current theme. They are rebuilt on every
     * load_theme_map call, and nothing in this class sets them otherwise. They stay null until
     * that method has run past the point where each one is assigned.
     */
    static public BitmapDescriptor map_navigator;
    static public BitmapDescriptor map_point1;
    static public BitmapDescriptor map_point2;
    static public BitmapDescriptor map_point3;
    static public BitmapDescriptor map_point4;
    static public BitmapDescriptor map_point5;
    static public BitmapDescriptor map_point6;
    static public BitmapDescriptor map_point7;
    static public BitmapDescriptor map_point8;
    static public BitmapDescriptor map_point9;

    /**
     * Active per-slot values. Each theme block copies one of the colour sets below into these nine
     * fields, so callers read only these and never the colour-suffixed ones.
     */
    static public int theme_image_param1;
    static public int theme_image_param2;
    static public int theme_image_param3;
    static public int theme_image_param4;
    static public int theme_image_param5;
    static public int theme_image_param6;
    static public int theme_image_param7;
    static public int theme_image_param8;
    static public int theme_image_param9;


    /**
     * Per-theme source values, copied into the active theme_image_param fields when the matching
     * theme is loaded. Slot N here must correspond to slot N in every other colour set, because
     * the copy is positional.
     */
    static  public  int theme_image_param1_green;
    static  public  int theme_image_param2_green;
    static  public  int theme_image_param3_green;
    static  public  int theme_image_param4_green;
    static  public  int theme_image_param5_green;
    static  public  int theme_image_param6_green;
    static  public  int theme_image_param7_green;
    static  public  int theme_image_param8_green;
    static  public  int theme_image_param9_green;

    static  public  int theme_image_param1_blue;
    static  public  int theme_image_param2_blue;
    static  public  int theme_image_param3_blue;
    static  public  int theme_image_param4_blue;
    static  public  int theme_image_param5_blue;
    static  public  int theme_image_param6_blue;
    static  public  int theme_image_param7_blue;
    static  public  int theme_image_param8_blue;
    static  public  int theme_image_param9_blue;

    static  public  int theme_image_param1_black;
    static  public  int theme_image_param2_black;
    static  public  int theme_image_param3_black;
    static  public  int theme_image_param4_black;
    static  public  int theme_image_param5_black;
    static  public  int theme_image_param6_black;
    static  public  int theme_image_param7_black;
    static  public  int theme_image_param8_black;
    static  public  int theme_image_param9_black;

    static  public  int theme_image_param1_aqua;
    static  public  int theme_image_param2_aqua;
    static  public  int theme_image_param3_aqua;
    static  public  int theme_image_param4_aqua;
    static  public  int theme_image_param5_aqua;
    static  public  int theme_image_param6_aqua;
    static  public  int theme_image_param7_aqua;
    static  public  int theme_image_param8_aqua;
    static  public  int theme_image_param9_aqua;

    static  public  int theme_image_param1_navy;
    static  public  int theme_image_param2_navy;
    static  public  int theme_image_param3_navy;
    static  public  int theme_image_param4_navy;
    static  public  int theme_image_param5_navy;
    static  public  int theme_image_param6_navy;
    static  public  int theme_image_param7_navy;
    static  public  int theme_image_param8_navy;
    static  public  int theme_image_param9_navy;

    static  public  int theme_image_param1_fiolet;
    static  public  int theme_image_param2_fiolet;
    static  public  int theme_image_param3_fiolet;
    static  public  int theme_image_param4_fiolet;
    static  public  int theme_image_param5_fiolet;
    static  public  int theme_image_param6_fiolet;
    static  public  int theme_image_param7_fiolet;
    static  public  int theme_image_param8_fiolet;
    static  public  int theme_image_param9_fiolet;

    static  public  int theme_image_param1_salmon;
    static  public  int theme_image_param2_salmon;
    static  public  int theme_image_param3_salmon;
    static  public  int theme_image_param4_salmon;
    static  public  int theme_image_param5_salmon;
    static  public  int theme_image_param6_salmon;
    static  public  int theme_image_param7_salmon;
    static  public  int theme_image_param8_salmon;
    static  public  int theme_image_param9_salmon;

    static  public  int theme_image_param1_coral;
    static  public  int theme_image_param2_coral;
    static  public  int theme_image_param3_coral;
    static  public  int theme_image_param4_coral;
    static  public  int theme_image_param5_coral;
    static  public  int theme_image_param6_coral;
    static  public  int theme_image_param7_coral;
    static  public  int theme_image_param8_coral;
    static  public  int theme_image_param9_coral;

    /**
     * Sky set, used by the yellow theme instead of a yellow set.
     */
    static  public  int theme_image_param1_sky;


    /**
     * Marker for the current location, built at the end of load_theme_map from whichever start
     * image the theme block selected.
     */
    static public BitmapDescriptor map_location;


    /**
     * Active car marker resource plus the per-colour sources. The yellow theme points it at the
     * green variant, so changing the green value also changes yellow.
     */
    static public  int theme_car_online;
    static public  int theme_car_online_blue;
    static public  int theme_car_online_green;
    static public  int theme_car_online_black;
    static public  int theme_car_online_aqua;
    static public  int theme_car_online_navy;
    static public  int theme_car_online_fiolet;
    static public  int theme_car_online_salmon;
    static public  int theme_car_online_coral;
    
    /**
     * Active location images as drawable resource ids. Only the theme blocks assign them.
     * map_location is derived from theme_image_location_start_new, so it must be assigned first.
     */
    static  public  int theme_image_location_start_new;
    static  public  int theme_image_location_up;
    static  public  int theme_image_location_down;
    
    /**
     * Active connect-button value and the per-colour sources, picked by the same theme branch as
     * the markers.
     */
    static public  int theme_button_connect;
    static public  int theme_button_connect_yellow;
    static public  int theme_button_connect_blue;
    static public  int theme_button_connect_green;
    static public  int theme_button_connect_black;
    static public  int theme_button_connect_aqua;
    static public  int theme_button_connect_navy;
    static public  int theme_button_connect_fiolet;
    static public  int theme_button_connect_salmon;
    static public  int theme_button_connect_coral;
    
    /**
     * Background selection colour as a packed ARGB int. Each theme block sets it with Color.rgb,
     * so alpha is always 255.
     */
    static  public  int theme_fon_select_color;
    

    /**
     * Rebuilds every active theme field from my_theme. Call it again after changing my_theme,
     * because nothing here reacts to the change on its own. The order matters: first the default
     * navigator, then the matching theme block, then map_location from that block's start image.
     */
    public void load_theme_map(){
        // Any exception aborts the rest of the method silently. Fields assigned before the failure
        // hold the new theme, and the rest keep their old values. BitmapDescriptorFactory throws
        // if the Maps SDK has not been initialized yet, so calling this too early leaves the map
        // descriptors unchanged with no sign of the failure.
        try{
            // Default navigator, kept when my_theme matches no theme name. Every theme block below
            // replaces it.
            map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator);
            // Yellow theme. It differs from the other colours in several places: the param slots
            // come from the sky set, check and add use the default images, and the car marker is
            // the green one.
            if(my_theme==theme_name_yellow) {
                // Yellow and black share the same navigator image.
                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_regsat);
                // Each address marker is built by get_marker from a drawable resource and then
                // wrapped as a descriptor. All nine are rebuilt together so the markers never mix
                // themes.
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_day));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_day));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_day));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_day));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_day));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_day));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_day));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_day));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_day));


                // Yellow takes its slots from the sky set, not from a yellow set.
                theme_image_param1=theme_image_param1_sky;
                theme_image_param2=theme_image_param2_sky;
                theme_image_param3=theme_image_param3_sky;
                theme_image_param4=theme_image_param4_sky;
                theme_image_param5=theme_image_param5_sky;
                theme_image_param6=theme_image_param6_sky;
                theme_image_param7=theme_image_param7_sky;
                theme_image_param8=theme_image_param8_sky;
                theme_image_param9=theme_image_param9_sky;

                theme_image_address1=theme_image_address1_yellow;
                theme_image_address2=theme_image_address2_yellow;
                theme_image_address3=theme_image_address3_yellow;
                theme_image_address4=theme_image_address4_yellow;
                theme_image_address5=theme_image_address5_yellow;
                theme_image_address6=theme_image_address6_yellow;
                theme_image_address7=theme_image_address7_yellow;
                theme_image_address8=theme_image_address8_yellow;
                theme_image_address9=theme_image_address9_yellow;
                theme_button_connect=theme_button_connect_yellow;

                // Check and add images fall back to the default variants for this theme.
                theme_image_check=theme_image_check_default;
                theme_image_add=theme_image_add_default;
                theme_image_rating_check=theme_image_rating_check_yellow;
                // Yellow reuses the green car marker.
                theme_car_online=theme_car_online_green;
                // Light blue selection background. For example, Color.rgb(200,215,234) packs to
                // 0xFFC8D7EA: alpha FF, then C8, D7 and EA for red, green and blue.
                theme_fon_select_color= Color.rgb(200,215,234);

                // Location images are resource ids, not descriptors. map_location is built from
                // the start image once all branches have finished.
                theme_image_location_start_new=R.drawable.image_location_start_new_yellow;
                theme_image_location_up=R.drawable.image_location_up_yellow;
                theme_image_location_down=R.drawable.image_location_down_yellow;
                
            }

            // Black theme. Every slot uses its black variant except the navigator, which it shares
            // with yellow.
            if(my_theme==theme_name_black) {

                // Same navigator image as the yellow theme.
                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_regsat);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_black));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_black));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_black));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_black));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_black));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_black));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_black));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_black));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_black));

                theme_image_param1=theme_image_param1_black;
                theme_image_param2=theme_image_param2_black;
                theme_image_param3=theme_image_param3_black;
                theme_image_param4=theme_image_param4_black;
                theme_image_param5=theme_image_param5_black;
                theme_image_param6=theme_image_param6_black;
                theme_image_param7=theme_image_param7_black;
                theme_image_param8=theme_image_param8_black;
                theme_image_param9=theme_image_param9_black;

                theme_image_address1=theme_image_address1_black;
                theme_image_address2=theme_image_address2_black;
                theme_image_address3=theme_image_address3_black;
                theme_image_address4=theme_image_address4_black;
                theme_image_address5=theme_image_address5_black;
                theme_image_address6=theme_image_address6_black;
                theme_image_address7=theme_image_address7_black;
                theme_image_address8=theme_image_address8_black;
                theme_image_address9=theme_image_address9_black;
                theme_button_connect=theme_button_connect_black;

                theme_image_check=theme_image_check_black;
                theme_image_add=theme_image_add_black;
                theme_image_rating_check=theme_image_rating_check_black;
                theme_car_online=theme_car_online_black;
                // Light grey selection background, packed as 0xFFD5D8DC.
                theme_fon_select_color= Color.rgb(213,216,220);

                theme_image_location_start_new=R.drawable.image_location_start_new_black;
                theme_image_location_up=R.drawable.image_location_up_black;
                theme_image_location_down=R.drawable.image_location_down_black;
                
            }

            // Blue theme. All slots use their blue variants, including the car marker and the
            // navigator.
            if(my_theme==theme_name_blue) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_blue);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_blue));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_blue));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_blue));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_blue));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_blue));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_blue));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_blue));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_blue));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_blue));

                theme_image_param1=theme_image_param1_blue;
                theme_image_param2=theme_image_param2_blue;
                theme_image_param3=theme_image_param3_blue;
                theme_image_param4=theme_image_param4_blue;
                theme_image_param5=theme_image_param5_blue;
                theme_image_param6=theme_image_param6_blue;
                theme_image_param7=theme_image_param7_blue;
                theme_image_param8=theme_image_param8_blue;
                theme_image_param9=theme_image_param9_blue;

                theme_image_address1=theme_image_address1_blue;
                theme_image_address2=theme_image_address2_blue;
                theme_image_address3=theme_image_address3_blue;
                theme_image_address4=theme_image_address4_blue;
                theme_image_address5=theme_image_address5_blue;
                theme_image_address6=theme_image_address6_blue;
                theme_image_address7=theme_image_address7_blue;
                theme_image_address8=theme_image_address8_blue;
                theme_image_address9=theme_image_address9_blue;
                theme_button_connect=theme_button_connect_blue;

                theme_image_check=theme_image_check_blue;
                theme_image_add=theme_image_add_blue;
                theme_image_rating_check=theme_image_rating_check_blue;
                theme_car_online=theme_car_online_blue;
                // Packed as 0xFFAED6F1.
                theme_fon_select_color= Color.rgb(174,214,241);
                theme_image_location_start_new=R.drawable.image_location_start_new_blue;
                theme_image_location_up=R.drawable.image_location_up_blue;
                theme_image_location_down=R.drawable.image_location_down_blue;
                
            }

            // Green theme. Its car marker is the same resource the yellow theme uses.
            if(my_theme==theme_name_green) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_green);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_green));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_green));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_green));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_green));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_green));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_green));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_green));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_green));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_green));

                theme_image_param1=theme_image_param1_green;
                theme_image_param2=theme_image_param2_green;
                theme_image_param3=theme_image_param3_green;
                theme_image_param4=theme_image_param4_green;
                theme_image_param5=theme_image_param5_green;
                theme_image_param6=theme_image_param6_green;
                theme_image_param7=theme_image_param7_green;
                theme_image_param8=theme_image_param8_green;
                theme_image_param9=theme_image_param9_green;
                
                theme_image_address1=theme_image_address1_green;
                theme_image_address2=theme_image_address2_green;
                theme_image_address3=theme_image_address3_green;
                theme_image_address4=theme_image_address4_green;
                theme_image_address5=theme_image_address5_green;
                theme_image_address6=theme_image_address6_green;
                theme_image_address7=theme_image_address7_green;
                theme_image_address8=theme_image_address8_green;
                theme_image_address9=theme_image_address9_green;
                theme_button_connect=theme_button_connect_green;
                
                theme_image_check=theme_image_check_green;
                theme_image_add=theme_image_add_green;
                theme_image_rating_check=theme_image_rating_check_green;
                theme_car_online=theme_car_online_green;
                // Packed as 0xFFA9DFBF.
                theme_fon_select_color= Color.rgb(169,223,191);
                theme_image_location_start_new=R.drawable.image_location_start_new_green;
                theme_image_location_up=R.drawable.image_location_up_green;
                theme_image_location_down=R.drawable.image_location_down_green;
                
            }

            // Aqua theme. All slots use their aqua variants.
            if(my_theme==theme_name_aqua) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_aqua);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_aqua));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_aqua));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_aqua));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_aqua));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_aqua));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_aqua));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_aqua));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_aqua));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_aqua));


                theme_image_param1=theme_image_param1_aqua;
                theme_image_param2=theme_image_param2_aqua;
                theme_image_param3=theme_image_param3_aqua;
                theme_image_param4=theme_image_param4_aqua;
                theme_image_param5=theme_image_param5_aqua;
                theme_image_param6=theme_image_param6_aqua;
                theme_image_param7=theme_image_param7_aqua;
                theme_image_param8=theme_image_param8_aqua;
                theme_image_param9=theme_image_param9_aqua;

                theme_image_address1=theme_image_address1_aqua;
                theme_image_address2=theme_image_address2_aqua;
                theme_image_address3=theme_image_address3_aqua;
                theme_image_address4=theme_image_address4_aqua;
                theme_image_address5=theme_image_address5_aqua;
                theme_image_address6=theme_image_address6_aqua;
                theme_image_address7=theme_image_address7_aqua;
                theme_image_address8=theme_image_address8_aqua;
                theme_image_address9=theme_image_address9_aqua;
                theme_button_connect=theme_button_connect_aqua;

                theme_image_check=theme_image_check_aqua;
                theme_image_add=theme_image_add_aqua;
                theme_image_rating_check=theme_image_rating_check_aqua;
                theme_car_online=theme_car_online_aqua;
                // Packed as 0xFFA3E4D7.
                theme_fon_select_color= Color.rgb(163,228,215);
                theme_image_location_start_new=R.drawable.image_location_start_new_aqua;
                theme_image_location_up=R.drawable.image_location_up_aqua;
                theme_image_location_down=R.drawable.image_location_down_aqua;
                
            }
            // Navy theme. All slots use their navy variants.
            if(my_theme==theme_name_navy) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_navy);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_navy));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_navy));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_navy));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_navy));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_navy));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_navy));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_navy));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_navy));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_navy));


                theme_image_param1=theme_image_param1_navy;
                theme_image_param2=theme_image_param2_navy;
                theme_image_param3=theme_image_param3_navy;
                theme_image_param4=theme_image_param4_navy;
                theme_image_param5=theme_image_param5_navy;
                theme_image_param6=theme_image_param6_navy;
                theme_image_param7=theme_image_param7_navy;
                theme_image_param8=theme_image_param8_navy;
                theme_image_param9=theme_image_param9_navy;

                theme_image_address1=theme_image_address1_navy;
                theme_image_address2=theme_image_address2_navy;
                theme_image_address3=theme_image_address3_navy;
                theme_image_address4=theme_image_address4_navy;
                theme_image_address5=theme_image_address5_navy;
                theme_image_address6=theme_image_address6_navy;
                theme_image_address7=theme_image_address7_navy;
                theme_image_address8=theme_image_address8_navy;
                theme_image_address9=theme_image_address9_navy;
                theme_button_connect=theme_button_connect_navy;

                theme_image_check=theme_image_check_navy;
                theme_image_add=theme_image_add_navy;
                theme_image_rating_check=theme_image_rating_check_navy;
                theme_car_online=theme_car_online_navy;
                // Packed as 0xFFA9CCE3.
                theme_fon_select_color= Color.rgb(169,204,227);
                theme_image_location_start_new=R.drawable.image_location_start_new_navy;
                theme_image_location_up=R.drawable.image_location_up_navy;
                theme_image_location_down=R.drawable.image_location_down_navy;
                
            }
            // Fiolet theme. All slots use their fiolet variants.
            if(my_theme==theme_name_fiolet) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_fiolet);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_fiolet));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_fiolet));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_fiolet));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_fiolet));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_fiolet));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_fiolet));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_fiolet));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_fiolet));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_fiolet));



                theme_image_param1=theme_image_param1_fiolet;
                theme_image_param2=theme_image_param2_fiolet;
                theme_image_param3=theme_image_param3_fiolet;
                theme_image_param4=theme_image_param4_fiolet;
                theme_image_param5=theme_image_param5_fiolet;
                theme_image_param6=theme_image_param6_fiolet;
                theme_image_param7=theme_image_param7_fiolet;
                theme_image_param8=theme_image_param8_fiolet;
                theme_image_param9=theme_image_param9_fiolet;

                theme_image_address1=theme_image_address1_fiolet;
                theme_image_address2=theme_image_address2_fiolet;
                theme_image_address3=theme_image_address3_fiolet;
                theme_image_address4=theme_image_address4_fiolet;
                theme_image_address5=theme_image_address5_fiolet;
                theme_image_address6=theme_image_address6_fiolet;
                theme_image_address7=theme_image_address7_fiolet;
                theme_image_address8=theme_image_address8_fiolet;
                theme_image_address9=theme_image_address9_fiolet;
                theme_button_connect=theme_button_connect_fiolet;

                theme_image_check=theme_image_check_fiolet;
                theme_image_add=theme_image_add_fiolet;
                theme_image_rating_check=theme_image_rating_check_fiolet;
                theme_car_online=theme_car_online_fiolet;
                // Packed as 0xFFEBDEF0.
                theme_fon_select_color= Color.rgb(235,222,240);
                theme_image_location_start_new=R.drawable.image_location_start_new_fiolet;
                theme_image_location_up=R.drawable.image_location_up_fiolet;
                theme_image_location_down=R.drawable.image_location_down_fiolet;
                
            }
            // Salmon theme. All slots use their salmon variants.
            if(my_theme==theme_name_salmon) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_salmon);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_salmon));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_salmon));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_salmon));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_salmon));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_salmon));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_salmon));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_salmon));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_salmon));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_salmon));

                theme_image_param1=theme_image_param1_salmon;
                theme_image_param2=theme_image_param2_salmon;
                theme_image_param3=theme_image_param3_salmon;
                theme_image_param4=theme_image_param4_salmon;
                theme_image_param5=theme_image_param5_salmon;
                theme_image_param6=theme_image_param6_salmon;
                theme_image_param7=theme_image_param7_salmon;
                theme_image_param8=theme_image_param8_salmon;
                theme_image_param9=theme_image_param9_salmon;

                theme_image_address1=theme_image_address1_salmon;
                theme_image_address2=theme_image_address2_salmon;
                theme_image_address3=theme_image_address3_salmon;
                theme_image_address4=theme_image_address4_salmon;
                theme_image_address5=theme_image_address5_salmon;
                theme_image_address6=theme_image_address6_salmon;
                theme_image_address7=theme_image_address7_salmon;
                theme_image_address8=theme_image_address8_salmon;
                theme_image_address9=theme_image_address9_salmon;
                theme_button_connect=theme_button_connect_salmon;

                theme_image_check=theme_image_check_salmon;
                theme_image_add=theme_image_add_salmon;
                theme_image_rating_check=theme_image_rating_check_salmon;
                theme_car_online=theme_car_online_salmon;
                // Packed as 0xFFF5CBA7.
                theme_fon_select_color= Color.rgb(245,203,167);
                theme_image_location_start_new=R.drawable.image_location_start_new_salmon;
                theme_image_location_up=R.drawable.image_location_up_salmon;
                theme_image_location_down=R.drawable.image_location_down_salmon;
                
            }
            // Coral theme. All slots use their coral variants.
            if(my_theme==theme_name_coral) {

                map_navigator=BitmapDescriptorFactory.fromResource(R.drawable.navigator_coral);
                map_point1 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address1_coral));
                map_point2 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address2_coral));
                map_point3 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address3_coral));
                map_point4 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address4_coral));
                map_point5 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address5_coral));
                map_point6 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address6_coral));
                map_point7 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address7_coral));
                map_point8 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address8_coral));
                map_point9 = BitmapDescriptorFactory.fromBitmap(get_marker(R.drawable.image_address9_coral));




                theme_image_param1=theme_image_param1_coral;
                theme_image_param2=theme_image_param2_coral;
                theme_image_param3=theme_image_param3_coral;
                theme_image_param4=theme_image_param4_coral;
                theme_image_param5=theme_image_param5_coral;
                theme_image_param6=theme_image_param6_coral;
                theme_image_param7=theme_image_param7_coral;
                theme_image_param8=theme_image_param8_coral;
                theme_image_param9=theme_image_param9_coral;

                theme_image_address1=theme_image_address1_coral;
                theme_image_address2=theme_image_address2_coral;
                theme_image_address3=theme_image_address3_coral;
                theme_image_address4=theme_image_address4_coral;
                theme_image_address5=theme_image_address5_coral;
                theme_image_address6=theme_image_address6_coral;
                theme_image_address7=theme_image_address7_coral;
                theme_image_address8=theme_image_address8_coral;
                theme_image_address9=theme_image_address9_coral;
                theme_button_connect=theme_button_connect_coral;

                theme_image_check=theme_image_check_coral;
                theme_image_add=theme_image_add_coral;
                theme_image_rating_check=theme_image_rating_check_coral;
                theme_car_online=theme_car_online_coral;
                // Packed as 0xFFF5B7B1.
                theme_fon_select_color= Color.rgb(245,183,177);
                theme_image_location_start_new=R.drawable.image_location_start_new_coral;
                theme_image_location_up=R.drawable.image_location_up_coral;
                theme_image_location_down=R.drawable.image_location_down_coral;
                
            }

            // This runs after every branch so it uses the start image of the theme that was just
            // applied. If no branch matched, it uses whatever start image was set before.
            map_location=BitmapDescriptorFactory.fromBitmap(get_marker2(theme_image_location_start_new,128));
            
        }catch (Exception error){}
    }

}
