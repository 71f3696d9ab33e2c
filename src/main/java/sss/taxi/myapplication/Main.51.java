package sss.taxi.myapplication;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static String check_filter_zakaz_result = "";
    public static Double z_x_list, z_y_list, z_map_list, z_sum_list;
    public static Date z_date_list;
    public static int z_class_list, z_beznal_list, z_partner_list;
    public static SimpleDateFormat z_date_format;
    public static int my_class, gps_zakaz_status, my_class_hide = 0, my_partner_hide = 0;
    public static boolean free_zakaz_free_car = false;
    public static boolean car_status_free = false;
    public static double lat_pos, lon_pos;
    public static List<String> p_filters_name_list;
    public static List<Integer> p_filters_active_list;
    public static List<Integer> p_filters_type_list, p_filters_autobery_list, p_filters_partner_zakaz_list, p_filters_oplata_list;
    public static List<Double> p_filters_minimalka_list, p_filters_km_list, p_filters_one_list;
    public static List<Double> p_filters_podacha_list;
    public static List<String> p_filters_sector_from_list, p_filters_sector_to_list, p_filters_params_list, p_filters_class_id_list;
    public static boolean check_filter_zakaz_autobery = false, filter_lock = false;
    public static String my_filter_zakaz_summa = "";

    /**
     * Returns whether the '~'-separated order passes the driver's filters. Field 0 is not read.
     * params picks the filter types: 1 takes type 1, 2 takes types 2 and 3, 3 takes types 2 and 4,
     * and type 0 applies to every params. The first applicable filter with no rejection wins.
     * Rejections append their reasons to check_filter_zakaz_result.
     */
    public static boolean check_zakaz_filter(String string_message, int params) {
        try {
            // Reset first so that an early return never leaves the previous order's values in
            // these shared fields.
            z_x_list = 0.0;
            z_y_list = 0.0;
            z_map_list = 0.0;
            z_sum_list = 0.0;
            z_date_list = new Date();
            z_class_list = 0;
            z_beznal_list = 0;
            z_partner_list = 0;
        } catch (Exception e) {
        }

        String x_coord_zakaza = "", y_coord_zakaza = "", class_zakaza = "", summa_zakaza = "", minimal_stoimost = "", one_stoimost = "", podacha_zakaza = "";
        String sector_from_zakaza = "", sector_to_zakaza = "", params_zakaza = "", bn_zakaz = "", partnerziskyi_zakaz = "", map_zakaza = "", date_zakaza = "";
        try {
            // The limit of -1 keeps trailing empty fields, so an order whose last fields are blank
            // still counts 15 fields.
            String[] arr_message = string_message.split("\\~", -1);
            try{
                // A message with any other field count passes unfiltered, with the z_ values left
                // at their reset defaults.
                if(arr_message.length != 15)
                {
                    return true;
                }
            }catch (Exception e) {}
            try {
                x_coord_zakaza = arr_message[1];
                y_coord_zakaza = arr_message[2];
                class_zakaza = arr_message[3];
                summa_zakaza = arr_message[4];
                minimal_stoimost = arr_message[5];
                one_stoimost = arr_message[6];
                podacha_zakaza = arr_message[7];
                sector_from_zakaza = arr_message[8];
                sector_to_zakaza = arr_message[9];
                sector_from_zakaza = sector_from_zakaza.trim();
                sector_to_zakaza = sector_to_zakaza.trim();

                params_zakaza = arr_message[10];
                partnerziskyi_zakaz = arr_message[11];
                bn_zakaz = arr_message[12];
                map_zakaza = arr_message[13];
                // Stored before any parsing, so it holds the raw field even when the later
                // conversion fails.
                my_filter_zakaz_summa = summa_zakaza;
                try{
                    date_zakaza = arr_message[14];
                }catch (Exception e) {}
            } catch (Exception e) {
                return false;
            }
            double zx = 0, zy = 0, map = 0, sum = 0, minimal = 0, one = 0, route = 0;
            int zclass = 0, zbeznal = 0, zpartner = 0;
            try{
                zx = x_coord_zakaza.length() > 0 ? Double.parseDouble(x_coord_zakaza) : 0;
                zy = y_coord_zakaza.length() > 0 ? Double.parseDouble(y_coord_zakaza) : 0;
            }catch (Exception e) {}
            try{
                // Coordinates of zero or below are treated as unknown, and no distance is
                // computed.
                if(lat_pos > 0 && lon_pos > 0 && zx > 0 && zy > 0)
                {
                    map = get_dist(lat_pos,lon_pos,zx,zy);
                }
            }catch (Exception e) {}
            try{
                // A positive pickup distance sent in field 7 overrides the distance computed from
                // the coordinates.
                if(podacha_zakaza.length() > 0)
                {
                    if(podacha_zakaza.length() > 0)
                    {
                        double m = Double.parseDouble(podacha_zakaza);
                        if(m > 0)
                        {
                            map = m;
                        }
                    }
                }
            }catch (Exception e) {}
            try{
                zclass = class_zakaza.length() > 0 ? Integer.parseInt(class_zakaza) : 0;
            }catch (Exception e) {}
            try{
                sum = summa_zakaza.length() > 0 ? Double.parseDouble(summa_zakaza) : 0;
                minimal = minimal_stoimost.length() > 0 ? Double.parseDouble(minimal_stoimost) : 0;
                one = one_stoimost.length() > 0 ? Double.parseDouble(one_stoimost) : 0;
            }catch (Exception e) {}
            try{
                route = map_zakaza.length() > 0 ? Double.parseDouble(map_zakaza) : 0;
            }catch (Exception e) {}
            try{
                // The flag counts as set when the field starts with "1", so "10" also counts.
                zbeznal = bn_zakaz.length() > 0 && bn_zakaz.indexOf("1") == 0 ? 1 : 0;
                zpartner = partnerziskyi_zakaz.length() > 0 && partnerziskyi_zakaz.indexOf("1") == 0 ? 1 : 0;
                z_x_list = zx;
                z_y_list = zy;
                z_map_list = map;
                z_sum_list = sum;
                z_date_list = new Date();
                z_class_list = zclass;
                if(zbeznal == 1) {
                    z_beznal_list = 1;
                } else {
                    z_beznal_list = 0;
                }
                if(zpartner == 1) {
                    z_partner_list = 1;
                } else {
                    z_partner_list = 0;
                }
                try {
                    // If the date is empty, cannot be parsed or no format is set, the time of this
                    // call is kept.
                    z_date_list = z_date_format.parse(date_zakaza);
                } catch (Exception e2) {}
            }catch (Exception e) {}

            check_filter_zakaz_result = "";
            check_filter_zakaz_autobery = false;
            boolean pass_fl = false, fl_routs = false;
            for (int i = 0; i < p_filters_name_list.size(); ++i) {
                try{
                    // An exception for one filter, such as a list shorter than the name list,
                    // skips just that filter and moves on.
                    if(p_filters_active_list.get(i) == 1 && ((params == 1 && p_filters_type_list.get(i) == 1) || (params == 2 && (p_filters_type_list.get(i) == 3 || p_filters_type_list.get(i) == 2)) || (params == 3 && (p_filters_type_list.get(i) == 4 || p_filters_type_list.get(i) == 2)) || p_filters_type_list.get(i) == 0))
                    {
                        fl_routs = true;
                        // true when this filter rejects the order
                        boolean stop_fl = false;
                        if(p_filters_minimalka_list.get(i) > 0){
                            if(sum < p_filters_minimalka_list.get(i)) {
                                check_filter_zakaz_result += "Стоимость: " + p_filters_minimalka_list.get(i) + "грн., ";
                                stop_fl = true;
                                Log.d(">>>min",check_filter_zakaz_result);
                            }
                        }
                        if(p_filters_one_list.get(i) > 0 || p_filters_km_list.get(i) > 0)
                        {
                            // On failure this helper replaces check_filter_zakaz_result rather
                            // than appending, so any minimum-fare reason added just above is lost
                            // from the text.
                            if(check_filter_zakaz(p_filters_minimalka_list.get(i), p_filters_km_list.get(i), p_filters_one_list.get(i), sum, route, one) == false)
                            {
                                stop_fl = true;
                                Log.d(">>>f",check_filter_zakaz_result);
                            }
                        }
                        if( p_filters_podacha_list.get(i) > 0) { //подача
                            if(map > p_filters_podacha_list.get(i)) {
                                check_filter_zakaz_result += "Подача: " + p_filters_podacha_list.get(i) + "км., ";
                                stop_fl = true;
                            }
                        }
                        if(p_filters_sector_from_list.get(i).length() > 0){ //сектор откуда
                            if(sector_from_zakaza.length() > 0) {
                                // Sector filters hold bracketed ids, such as "[3][7]". Sector "3"
                                // matches "[3]". An order with no sector is rejected.
                                if(p_filters_sector_from_list.get(i).indexOf("[" + sector_from_zakaza + "]") == -1) {
                                    check_filter_zakaz_result += "Сектор откуда: " + p_filters_sector_from_list.get(i) + ", ";
                                    stop_fl = true;
                                }
                            } else {
                                check_filter_zakaz_result += "Сектор откуда: " + p_filters_sector_from_list.get(i) + ", ";
                                stop_fl = true;
                            }
                        }
                        if(p_filters_sector_to_list.get(i).length() > 0){ //сектор куда
                            if(sector_to_zakaza.length() > 0) {
                                if(p_filters_sector_to_list.get(i).indexOf("[" + sector_to_zakaza + "]") == -1) {
                                    check_filter_zakaz_result += "Сектор куда: " + p_filters_sector_to_list.get(i) + ", ";
                                    stop_fl = true;
                                }
                            } else {
                                check_filter_zakaz_result += "Сектор куда: " + p_filters_sector_to_list.get(i) + ", ";
                                stop_fl = true;
                            }
                        }
                        if(p_filters_params_list.get(i).length() > 0){ //параметры
                            boolean fl3 = false;
                            if(params_zakaza.length() > 0){
                                String[] arr_message2 = params_zakaza.split("\\@", -1);
                                for (int g = 0; g < arr_message2.length; g++) {
                                    if(arr_message2[g].length() != 0){
                                        // Substring match. One matching '@'-separated order
                                        // parameter is enough.
                                        if(p_filters_params_list.get(i).indexOf(arr_message2[g]) != -1) {
                                            fl3 = true;
                                        }
                                    }
                                }
                                if(fl3 == false){
                                    check_filter_zakaz_result += "Требования: " + p_filters_params_list.get(i) + ", ";
                                    stop_fl = true;
                                }
                            } else{
                                check_filter_zakaz_result += "Требования: " + p_filters_params_list.get(i) + ", ";
                                stop_fl = true;
                            }
                        }
                        if(p_filters_partner_zakaz_list.get(i) == 1 && zpartner == 1) { //не партнерский
                            check_filter_zakaz_result += "Откл. парт. заказ, ";
                            stop_fl = true;
                        }

                        if(p_filters_oplata_list.get(i) == 1 && zbeznal == 1) { //так же только по безналу
                            check_filter_zakaz_result += "Только безнал заказ, ";
                            stop_fl = true;
                        }
                        if(p_filters_oplata_list.get(i) == 2 && zbeznal == 0) { //так же только по наличным
                            check_filter_zakaz_result += "Только нал. заказ, ";
                            stop_fl = true;
                        }
                        if(p_filters_class_id_list.get(i).length() > 0){ //классы
                            // An unparsable or empty class is matched as "[0]".
                            if(p_filters_class_id_list.get(i).indexOf("[" + String.valueOf(zclass) + "]") == -1) {
                                check_filter_zakaz_result += "Откл. класс, ";
                                stop_fl = true;
                            }
                        }
                        if(stop_fl)
                        {
                            check_filter_zakaz_result += "Название: [" + p_filters_name_list.get(i) + "] ";
                        }
                        if(stop_fl == false) {
                            pass_fl = true;
                            // Auto-take is only set for type 0 or 1 filters when params is 1.
                            if(p_filters_autobery_list.get(i) == 1 && (p_filters_type_list.get(i) == 1 || p_filters_type_list.get(i) == 0) && params == 1)
                            {
                                check_filter_zakaz_autobery = true;
                                Log.d("-------FILTER_AUTOBERY", "TRUE");
                            }
                            // A passing filter replaces all reasons gathered from earlier filters
                            // with its own summary.
                            check_filter_zakaz_result = "Фильтр: " + check_double(p_filters_minimalka_list.get(i)) + "грн./" + check_double(p_filters_km_list.get(i)) + "км./" + check_double(p_filters_one_list.get(i)) + "грн. подача: " + check_double(p_filters_podacha_list.get(i)) + "км.";
                            break;
                        }
                    }
                } catch (Exception e) {}
            }
            try {
                // A lock or no applicable filter lets the order pass with auto-take off, but the
                // checks below can still reject it.
                if(filter_lock){
                    check_filter_zakaz_autobery = false;
                    pass_fl = true;
                }
                if(fl_routs == false) {
                    check_filter_zakaz_autobery = false;
                    pass_fl = true;
                }
                // Outside params 3, this option admits orders only while the car counts as free.
                if(params != 3 && free_zakaz_free_car && get_my_free() == false) {
                    pass_fl = false;
                }
                if(my_class_hide == 1 && zclass > my_class) { //класс выше
                    check_filter_zakaz_result += "Откл. класс выше";
                    pass_fl = false;
                }
                if(my_partner_hide == 1 && z_partner_list == 1) { //партнерские
                    check_filter_zakaz_result += "Откл. партнерские";
                    pass_fl = false;
                }
                return pass_fl;
            } catch (Exception e1) {}
        } catch (Exception e) {}
        return false;
    }
    /**
     * The car counts as free in GPS order status 3 or when car_status_free is set.
     */
    public static boolean get_my_free() {
        boolean free_car = false;
        try {
            if(gps_zakaz_status == 3){
                free_car = true;
            }
            if(car_status_free){
                free_car = true;
            }
        } catch (Exception e) {}
        return free_car;
    }
    /**
     * Checks the order price against a filter's tariff. Here map is the route length and one_map
     * is the order's own per-km price. With km 0 the price per route km is compared with one.
     * Otherwise the tariff is minimal plus one per km beyond km.
     */
    public static boolean check_filter_zakaz(double minimal, double km, double one, double sum, double map, double one_map){
        try {
            if(km == 0){
                if(map > 0){
                    // Price per km rounded to cents. For example, sum 150 over map 40 gives 3.75,
                    // which fails when one is 4.
                    double onestr = (int)(float)Math.round(sum / map * 100) / (double)100;
                    if(onestr < one){
                        check_filter_zakaz_result = "1.км " + check_double(onestr) + "<" + check_double(one) + "грн., ";
                        return false;
                    }
                } else{
                    // Without a route length the order's own per-km price is used, unless a
                    // positive sum already exceeds a positive minimal.
                    if(one_map < one && (minimal > 0 && sum > 0 && sum > minimal) == false){
                        check_filter_zakaz_result = "1.км " + check_double(one_map) + "<" + check_double(one) + "грн., ";
                        return false;
                    }
                }
            } else{
                double stoim = minimal;
                if(map > km){
                    // Tariff beyond the included distance. For example, minimal 50, km 5, one 8
                    // and map 12 give 50 + 8 * 7 = 106, so a sum of 100 is rejected.
                    stoim = (int)(float)Math.round((minimal + (one * (map - km))) * 100) / (double)100;
                } else {
                    if(map == 0 && (one_map < one && (minimal > 0 && sum > 0 && sum > minimal) == false)){
                        check_filter_zakaz_result = "1.км " + check_double(one_map) + "<" + check_double(one) + "грн., ";
                        return false;
                    }
                }
                if(sum < stoim){
                    check_filter_zakaz_result = "(" + check_double(minimal) + "грн./" + check_double(km) + "км./" + check_double(one) + "грн.) " + check_double(sum) + "<" + check_double(stoim) + " грн. (" +  check_double(map) + "км./" +  check_double(one_map) + "грн.) ";
                    return false;
                }
                if(sum >= stoim){
                    // Only a strictly higher sum clears the text; an equal sum passes and keeps
                    // whatever text was there.
                    if(sum > stoim){
                        check_filter_zakaz_result = "";
                    }
                    return true;
                }
                return false;
            }
            return true;

        } catch (Exception e) {}
        return false;
    }
    /**
     * Formats with at most one decimal and turns a locale decimal comma into a dot, so 3.46
     * becomes "3.5". Returns "" on failure.
     */
    public static String floatkm(double km){
        try {
            DecimalFormat df = new DecimalFormat("#.#");
            String formate = df.format(km).replaceAll(",", ".");
            return formate;
        } catch (Exception e) {}
        return "";
    }
    /**
     * Whole numbers print without decimals and others with two, so 50.0 becomes "50" and 3.75
     * becomes "3.75". Zero and negatives give "".
     */
    public static String check_double(double number) {
        String result = "";
        try {
            if(number > 0){
                double zDrob = number - (long)number;
                if(zDrob > 0){
                    return String.format("%.2f", number);
                } else{
                    return String.valueOf((int) number);
                }
            }
        } catch (Exception e) {
            return String.valueOf(number);
        }
        return result;
    }

}
