package sss.taxi.myapplication;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;

/**
 * Holds app-wide state as public static fields, so every instance of this activity and every class
 * that reads them share one copy. That copy outlives activity recreation but is lost when the
 * process is killed.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Boxed Boolean, unlike the primitive flags further down. If null is ever assigned, using it
     * in a condition throws NullPointerException on unboxing.
     */
    public static Boolean root = false; // проверка на root
    public static Boolean master = false;
    public static Boolean autopark = false;
    public static String my_car = "";   // шашка водителя
    public static boolean gps_on = false; // запущена программа такси
    public static boolean prostoy_on = false; // запущен простой
    /**
     * The idle cost is kept as text, not a number, and starts empty.
     */
    public static String s_prostoy_on = ""; // стоимость простоя
    public static boolean prostoy_stop_lock = false; // флаг запрета нажатия на простой
    public static boolean prostoy_stop = false;
    public static String s_prostoy_stop = "";

    public static boolean my_gps_setting_lock = false; // флаг установки данных
    /**
     * Boxed, while my_gps_setting_lock above is primitive. A null here fails on unboxing the same
     * way.
     */
    public static Boolean my_gps_setting_active = false; // локальные настройки
    /**
     * Each my_gps_setting_* value shares its suffix with a gps_* tariff field below, for example
     * my_gps_setting_gps_summa_min and gps_summa_min. All of them start at 0.
     */
    public static double my_gps_setting_gps_summa_min = 0; // минимальная стоимость заказа
    public static double my_gps_setting_gps_km_min = 0; // км по городу
    public static double my_gps_setting_gps_prostoy_min = 0; // минимальный простой в минутах
    public static double my_gps_setting_gps_km_one_summa = 0; // стоимость 1 км по городу
    public static double my_gps_setting_gps_km_dal_one_summa = 0; // стоимость 1 км за городом
    public static double my_gps_setting_gps_prostoy_one_summa = 0; // стоимость минуты простоя

    /**
     * Manual tariff entry is on at start, and gps_city also starts true.
     */
    public static Boolean gps_manual = true; // установка тарифа вручную
    public static Boolean gps_prostoy_always = false; // всегда считаем простой
    public static Boolean gps_work = false; // работает таксометр вообще
    public static Boolean gps_city = true;
    public static String gps_info = ""; // текущий тариф таксометра
    /**
     * The only tariff value here that starts at 1. Every other rate, minimum and sum starts at 0.
     */
    public static double gps_coef = 1; // коэффициент
    public static double gps_km_min = 0;
    public static double gps_summa_min = 0; // минимальная стоимость заказа
    public static double gps_probki_min = 0;
    public static double gps_probki_from = 0;
    public static double gps_probki_to = 0;
    public static double gps_probki_one_summa = 0;
    public static int gps_probki = 0;
    /**
     * This is an int, unlike the double rates around it. Assigning a double needs a cast, which
     * drops the fraction, so 12.9 becomes 12.
     */
    public static int gps_probki_summa = 0;
    public static int wait_probki_main = 0; // время ожидания в пробках
    public static int wait_probki_now = 0; // время ожидания в пробках
    public static int wait_prostoy_main = 0; // время простоя
    public static int wait_prostoy_now = 0; // время простоя
    public static int gps_skidka_after = 0;
    public static double gps_skidka_in = 0;
    public static double gps_skidka_out = 0;
    public static double gps_prostoy_min = 0; // минимальный простой в минутах
    public static int gps_prostoy_now = 0;
    public static double gps_orenda_min = 0; // дневная аренда минимально в час
    public static double gps_km_one_summa = 0; // стоимость 1 км в городе
    public static double gps_km_dal_one_summa = 0; // стоимость 1 км за городом
    public static double gps_prostoy_one_summa = 0; // стоимость минуты простоя
    public static double gps_orenda_one_summa = 0; // стоимость дневной аренды в час
    /**
     * Start coordinates are ints. A double assigned with a cast keeps only its whole part, so 3.7
     * becomes 3.
     */
    public static int gps_x = 0; // стартовые координаты
    public static int gps_y = 0; // стартовые координаты
    public static String title_taksometr_summa = ""; // тайтл с результатом
    public static double gps_km = 0; // км с гпс
    public static double gps_km_dal = 0; // км за городом с гпс
    public static double gps_km_temp = 0; // км с гпс (временно)
    public static double gps_summa = 0; // результат таксометра
    public static int gps_prostoy = 0; // результат простоев (число)
    public static int gps_prostoy_old = 0;
    public static double gps_oper_summa = 0; // результат таксометра в заказе
    public static double gps_oper_summa_prostoy = 0; // результат таксометра в заказе (с простоем)
    public static double gps_beznal_summa = 0; // результат безнала
    public static int gps_zakaz_beznal = 0; // флаг безналичный заказ
    public static double gps_posadka = 0;
    public static double gps_podacha = 0;
    public static double gps_add_doplata = 0; // аддитивная доплата
    public static double gps_mul_doplata = 0; // мультипликативная доплата
    public static int gps_orenda = 0;
    public static double gps_summa_finish = 0;
    /**
     * Unlike the other strings in this group, the road type starts non-empty, so it always holds a
     * value.
     */
    public static String gps_road = "нормальная"; // тип дороги

    public static int new_filter_sector_active = 0; // флаг делает активным секторы
    public static String new_filter_sector_list = "";
    public static String new_filter_name = ""; // название фильтра
    public static int new_filter_type = 0; // тип заказов в фильтре
    public static double new_filter_podacha = 0; // подача в фильтре
    public static int new_filter_oplata = 0; // тип оплаты в фильтре
    public static int new_filter_autobery = 0; // автовзятие в фильтре
    public static double new_filter_summa = 0; // цена в фильтре
    public static double new_filter_km = 0; // км в фильтре
    public static double new_filter_one = 0; // цена 1 км в фильтре
    public static String new_filter_sector_from = ""; // начальный сектор в фильтре
    public static String new_filter_sector_to = ""; // конечный сектор в фильтре
    public static String new_filter_class_id = ""; // класс
    public static String new_filter_class_name = "";
    public static String new_filter_class_list = "";

    /**
     * Every filter list starts null, not empty. Calling size(), get() or iterating before
     * assignment throws NullPointerException, so a check for "no filters" has to cover null as
     * well as an empty list.
     */
    public static List<String> p_filters_name_list = null; // список фильтров заказов
    public static List<Integer> p_filters_active_list = null; // активность фильтров заказов
    public static List<Integer> p_filters_type_list = null; // тип заказов фильтров заказов
    public static List<Integer> p_filters_oplata_list = null; // тип оплат фильтров заказов
    public static List<Double> p_filters_minimalka_list = null; // список минимальных цен
    public static List<Double> p_filters_km_list = null; // список км
    public static List<Double> p_filters_one_list = null; // список цен 1 км
    public static List<Double> p_filters_podacha_list = null; // список подач
    public static List<String> p_filters_sector_from_list = null; // сектор с которого начинается заказ
    public static List<String> p_filters_sector_to_list = null; // сектор куда уходит заказ
    public static List<String> p_filters_params_list = null; // параметры фильтрации
    public static List<Integer> p_filters_partner_zakaz_list = null; // заказы партнеров
    public static List<Integer> p_filters_autobery_list = null; // автовзятие
    public static List<String> p_filters_class_id_list = null; // классы заказов
    public static List<String> p_filters_class_name_list = null; // классы заказов

    public static String filters_xml = ""; // фильтры xml
    public static boolean filters_active = false; // флаг активности
    /**
     * Starts at -1, which is never a valid list index. Used as an index before it is set, it makes
     * get() throw IndexOutOfBoundsException.
     */
    public static int filters_id = -1; // измененный id фильтра
    public static int filters_action = 0; // действие фильтра
    public static int filters_sectors_select = 0; // флаг выбор секторов
    public static String filters_sectors_list = ""; // список секторов для направления заказов
    public static String filters_find_sectors = ""; // найденные сектора для отображения заказа
    public static String filters_params_list = ""; // список параметров заказов по фильтрам
    public static String filters_find_params = ""; // найденные параметры для отображения заказа

    /**
     * The _new lists pair with p_car_params_name_list and p_car_params_check_list further down.
     * All four start null and the matching xml strings start empty.
     */
    public static List<String> p_car_params_name_list_new = null; // список параметров (новый)
    public static List<Boolean> p_car_params_check_list_new = null; // отметки параметров (новый)
    public static String car_params_xml_new = ""; // список параметров xml (новый)
    public static String my_car_params = ""; // статическая строка параметров
    public static List<String> p_car_params_name_list = null; // список параметров
    public static List<Boolean> p_car_params_check_list = null; // отметки параметров
    public static String car_params_xml = ""; // список параметров xml

    public static String reg_data_list_xml = ""; // список данных регистрации
    public static String my_reg_confirm = ""; // код подтверждения
    public static String my_reg_city = ""; // город регистрации
    public static String my_reg_fio = ""; // ФИО
    public static String my_reg_birth = ""; // дата рождения
    public static String my_reg_birth_day = ""; // дата рождения день
    public static String my_reg_birth_month = ""; // дата рождения месяц
    public static String my_reg_birth_year = ""; // дата рождения год
    public static String my_reg_email = ""; // email
    public static String my_reg_idcode = ""; // код работника
    public static String my_reg_mobil2 = ""; // второй телефон
    public static String my_reg_mobil_referal = ""; // телефон реферала
    public static String my_reg_mobil_referal_car = ""; // машина реферала
    public static int my_reg_mobil_referal_error = 0; // код ошибки поиска реферала
    public static String my_reg_car_marka = ""; // марка авто
    public static String my_reg_car_model = ""; // модель авто
    public static String my_reg_car_year = ""; // год авто
    public static String my_reg_car_color = ""; // цвет авто
    public static String my_reg_car_number = ""; // номер авто
    public static String my_reg_car_param = ""; // параметры авто

    public static boolean my_start = false;

    // начальные значения
    static {
        my_reg_car_remark = "";
        my_reg_driver_photo = "";
        my_reg_car_photo = "";
        my_reg_prava_photo = "";
        my_reg_docs_photo = "";

        my_start_program = false;
        my_entry_register = false;
        my_entry_wait = false;
        my_entry_lock = false;
        my_entry_delete = false;
        my_register = false;
        my_menu = false;
        my_menu_xml = "";
        my_entry = false;
        my_entry_call = false;
        my_lock = false;
        my_support_mobil_operator = "";
        my_support_mobil_admin = "";
        my_support_email = "";

        title_table_v = false;
        map_form_v = false;
        status_table_v = false;
        address_from_table_v = false;
        address_to_table_v = false;
        class_list_v = false;
        b_prog_v = false;
        b_line_v = false;
        b_line2_v = false;
        param_table_v = false;
        action_table_v = false;
        action_table2_v = false;
        zakaz_table2_v = false;
        summa_msg = "";

        car_path_color = 255;
        car_path_color_level = 0;
        car_path_color_count = 0;
        car_entry_color = 239;
        car_entry_color_level = 0;
        car_entry_color_count = 0;

        my_news_type = 0;
        my_status = 0;
        my_partner_icon = 0;
        // Starts at -1, while address_id and card_id start at 0.
        partner_id = -1;
        my_partner = "";
        my_key = "";
        my_id = "";

        // Kept as text, so comparisons are by string: "2.50" does not equal "2.5".
        my_version = "2.50";
        my_device = "android";
        my_regsat = "taxi-app.example";
        my_package = "";
        my_device_android_version = "";
        my_device_android_sdk = "";
        my_device_manufactured = "";
        my_device_model = "";

        my_mobil = "";
        my_login = "";
        my_pass = "";
        my_personal = "";
        my_balance = 0;
        zakaz_repeat = false;

        my_city = "";
        my_firma = "";
        my_link = "";
        my_phone = "";
        my_email = "";

        pay_list_xml = "";
        pay_xml = "";
        pay_type = 1;
        pay_card_add = false;
        news_xml = "";
        profile_xml = "";
        system_xml = "";
        card_xml = "";
        pay_view = false;

        profilelist_xml = "";
        profilelogin_xml = "";
        menu_hide = false;

        menu_active = 1;
        zakaz_active = 1;

        map_cars_active = false;
        map_sota_active = false;
        map_zakaz_active = false;
        // Both start at 0 while my_lang starts at 1, so neither equals my_lang until one of them
        // is assigned.
        old_my_lang = 0;
        new_my_lang = 0;
        sound_active = 1;

        map_image_list = null;
        alert_size = 20;
        GPS_Find = false;
        GPS_Start = false;
        GPS_Visible = true;
        Map_Start = false;

        PartnerListActive = false;
        PayListActive = false;
        MenuListActive = false;
        ZakazListActive = false;
        ProfileActive = false;
        CarsListActive = false;
        Permission_GPS = false;
        Permission_Phone = false;

        server_ip = "";
        photo_port = "";
        connected = false;
        recovery_play = false;
        recovery_count = 0;
        recovery_cancel = false;
        socket_timeout = 30000;
        recovery_stop = false;
        socket = null;
        fake_count = 0;

        satel_error = "";
        dist_all = 0.0;

        gps_dist = 0.0;
        gps_speed = 0.0;
        gps_direction = 0;

        map_3d_active = false;
        map_zoom_active = false;
        lat_pos = 0.0;
        lon_pos = 0.0;
        lat1 = 0.0;
        lon1 = 0.0;
        lat2 = 0.0;
        lon2 = 0.0;
        old_lat = 0.0;
        old_lon = 0.0;

        my_theme_zakaz = 1;
        my_theme_logo = true;
        my_theme_change = false;
        my_lang_change = false;
        my_text_size_change = false;
        play_query = false;
        theme_elevation = 13.0F;
        // The default 1 equals theme_name_yellow. The unsuffixed parameter and address images,
        // theme_image_rating_check and theme_button_connect start with the same resources as their
        // _yellow versions; for example, theme_image_param1 and theme_image_param1_yellow both
        // hold image_param1_day.
        my_theme = 1;
        my_theme_car_class = 1;
        my_theme_3d = 1;

        // Theme ids run from 1 to 9 and must stay distinct. 0 matches none of them.
        theme_name_yellow = 1;
        theme_name_blue = 2;
        theme_name_green = 3;
        theme_name_black = 4;
        theme_name_aqua = 5;
        theme_name_navy = 6;
        theme_name_fiolet = 7;
        theme_name_salmon = 8;
        theme_name_coral = 9;

        // Color.rgb packs the channels into one ARGB int with alpha 255, so (179, 198, 227)
        // becomes 0xFFB3C6E3.
        theme_grafic_color = Color.rgb(179, 198, 227);
        // R.drawable values are resource ids generated at build time, not loaded images. They can
        // change from one build to the next, so they should not be stored outside the process.
        theme_button_bottom = R.drawable.button_bottom_regsat;
        theme_button_white = R.drawable.checkbox_on;
        theme_button_off = R.drawable.checkbox1_off;

        theme_image_location_start_new = R.drawable.image_location_start_new;
        theme_image_location_up = R.drawable.image_location_up;
        theme_image_location_down = R.drawable.image_location_down;

        theme_fon_down = R.drawable.gradient_bg_hover_center;
        theme_fon_up = R.drawable.gradient_bg_center;
        theme_car_online = R.drawable.car_online;
        theme_car_online_yellow = R.drawable.car_online_yellow;
        theme_car_online_blue = R.drawable.car_online_blue;
        theme_car_online_green = R.drawable.car_online_green;
        theme_car_online_black = R.drawable.car_online_black;
        theme_car_online_aqua = R.drawable.car_online_aqua;
        theme_car_online_navy = R.drawable.car_online_navy;
        theme_car_online_fiolet = R.drawable.car_online_fiolet;
        theme_car_online_salmon = R.drawable.car_online_salmon;
        theme_car_online_coral = R.drawable.car_online_coral;

        theme_line_path_color = Color.rgb(56, 95, 154);
        theme_line_active_color = Color.rgb(115, 145, 184);
        theme_line_path_yellow = Color.rgb(60, 129, 246);
        theme_line_active_yellow = Color.rgb(255, 102, 0);
        theme_line_path_blue = Color.rgb(0, 119, 204);
        theme_line_active_blue = Color.rgb(102, 173, 224);
        theme_line_path_green = Color.rgb(24, 106, 59);
        theme_line_active_green = Color.rgb(116, 165, 137);
        theme_line_path_black = Color.rgb(4, 202, 254);
        theme_line_active_black = Color.rgb(121, 130, 138);
        theme_line_path_aqua = Color.rgb(17, 120, 100);
        theme_line_active_aqua = Color.rgb(112, 174, 162);
        theme_line_path_navy = Color.rgb(116, 27, 71);
        theme_line_active_navy = Color.rgb(171, 118, 144);
        theme_line_path_fiolet = Color.rgb(53, 28, 117);
        theme_line_active_fiolet = Color.rgb(133, 118, 172);
        theme_line_path_salmon = Color.rgb(19, 79, 92);
        theme_line_active_salmon = Color.rgb(113, 149, 157);
        theme_line_path_coral = Color.rgb(90, 105, 0);
        theme_line_active_coral = Color.rgb(139, 150, 76);

        theme_prog_yellow = Color.rgb(56, 95, 154);
        theme_prog_blue = Color.rgb(0, 119, 204);
        theme_prog_green = Color.rgb(24, 106, 59);
        theme_prog_black = Color.rgb(33, 47, 60);
        theme_prog_aqua = Color.rgb(17, 120, 100);
        theme_prog_navy = Color.rgb(116, 27, 71);
        theme_prog_fiolet = Color.rgb(53, 28, 117);
        theme_prog_salmon = Color.rgb(19, 79, 92);
        theme_prog_coral = Color.rgb(90, 105, 0);

        theme_button_connect = R.drawable.button_connect_day;
        theme_button_connect_yellow = R.drawable.button_connect_day;
        theme_button_connect_blue = R.drawable.button_connect_blue;
        theme_button_connect_green = R.drawable.button_connect_green;
        theme_button_connect_black = R.drawable.button_connect_black;
        theme_button_connect_aqua = R.drawable.button_connect_aqua;
        theme_button_connect_navy = R.drawable.button_connect_navy;
        theme_button_connect_fiolet = R.drawable.button_connect_fiolet;
        theme_button_connect_salmon = R.drawable.button_connect_salmon;
        theme_button_connect_coral = R.drawable.button_connect_coral;

        theme_fon_select_color = 0;
        // The circle color is kept as three separate channels rather than one packed int. Every
        // value set here lies in 0–255, the range Color.rgb accepts.
        theme_circle_color_r = 66; // R
        theme_circle_color_g = 144; // G
        theme_circle_color_b = 232; // B

        theme_circle_yellow_r = 60; // R
        theme_circle_yellow_g = 129; // G
        theme_circle_yellow_b = 246; // B

        theme_circle_blue_r = 0; // R
        theme_circle_blue_g = 134; // G
        theme_circle_blue_b = 229; // B

        theme_circle_green_r = 109; // R
        theme_circle_green_g = 197; // G
        theme_circle_green_b = 52; // B

        theme_circle_black_r = 15; // R
        theme_circle_black_g = 15; // G
        theme_circle_black_b = 15; // B

        theme_circle_aqua_r = 26; // R
        theme_circle_aqua_g = 188; // G
        theme_circle_aqua_b = 156; // B

        theme_circle_navy_r = 41; // R
        theme_circle_navy_g = 128; // G
        theme_circle_navy_b = 185; // B

        theme_circle_fiolet_r = 181; // R
        theme_circle_fiolet_g = 128; // G
        theme_circle_fiolet_b = 226; // B

        theme_circle_salmon_r = 237; // R
        theme_circle_salmon_g = 159; // G
        theme_circle_salmon_b = 32; // B

        theme_circle_coral_r = 250; // R
        theme_circle_coral_g = 128; // G
        theme_circle_coral_b = 114; // B

        theme_image_param1 = R.drawable.image_param1_day;
        theme_image_param2 = R.drawable.image_param2_day;
        theme_image_param3 = R.drawable.image_param3_day;
        theme_image_param4 = R.drawable.image_param4_day;
        theme_image_param5 = R.drawable.image_param5_day;
        theme_image_param6 = R.drawable.image_param6_day;
        theme_image_param7 = R.drawable.image_param7_day;
        theme_image_param8 = R.drawable.image_param8_day;
        theme_image_param9 = R.drawable.image_param9_day;

        theme_image_param1_yellow = R.drawable.image_param1_day;
        theme_image_param2_yellow = R.drawable.image_param2_day;
        theme_image_param3_yellow = R.drawable.image_param3_day;
        theme_image_param4_yellow = R.drawable.image_param4_day;
        theme_image_param5_yellow = R.drawable.image_param5_day;
        theme_image_param6_yellow = R.drawable.image_param6_day;
        theme_image_param7_yellow = R.drawable.image_param7_day;
        theme_image_param8_yellow = R.drawable.image_param8_day;
        theme_image_param9_yellow = R.drawable.image_param9_day;

        theme_image_param1_green = R.drawable.image_param1_green;
        theme_image_param2_green = R.drawable.image_param2_green;
        theme_image_param3_green = R.drawable.image_param3_green;
        theme_image_param4_green = R.drawable.image_param4_green;
        theme_image_param5_green = R.drawable.image_param5_green;
        theme_image_param6_green = R.drawable.image_param6_green;
        theme_image_param7_green = R.drawable.image_param7_green;
        theme_image_param8_green = R.drawable.image_param8_green;
        theme_image_param9_green = R.drawable.image_param9_green;

        theme_image_param1_blue = R.drawable.image_param1_blue;
        theme_image_param2_blue = R.drawable.image_param2_blue;
        theme_image_param3_blue = R.drawable.image_param3_blue;
        theme_image_param4_blue = R.drawable.image_param4_blue;
        theme_image_param5_blue = R.drawable.image_param5_blue;
        theme_image_param6_blue = R.drawable.image_param6_blue;
        theme_image_param7_blue = R.drawable.image_param7_blue;
        theme_image_param8_blue = R.drawable.image_param8_blue;
        theme_image_param9_blue = R.drawable.image_param9_blue;

        theme_image_param1_black = R.drawable.image_param1_black;
        theme_image_param2_black = R.drawable.image_param2_black;
        theme_image_param3_black = R.drawable.image_param3_black;
        theme_image_param4_black = R.drawable.image_param4_black;
        theme_image_param5_black = R.drawable.image_param5_black;
        theme_image_param6_black = R.drawable.image_param6_black;
        theme_image_param7_black = R.drawable.image_param7_black;
        theme_image_param8_black = R.drawable.image_param8_black;
        theme_image_param9_black = R.drawable.image_param9_black;

        theme_image_param1_aqua = R.drawable.image_param1_aqua;
        theme_image_param2_aqua = R.drawable.image_param2_aqua;
        theme_image_param3_aqua = R.drawable.image_param3_aqua;
        theme_image_param4_aqua = R.drawable.image_param4_aqua;
        theme_image_param5_aqua = R.drawable.image_param5_aqua;
        theme_image_param6_aqua = R.drawable.image_param6_aqua;
        theme_image_param7_aqua = R.drawable.image_param7_aqua;
        theme_image_param8_aqua = R.drawable.image_param8_aqua;
        theme_image_param9_aqua = R.drawable.image_param9_aqua;

        theme_image_param1_navy = R.drawable.image_param1_navy;
        theme_image_param2_navy = R.drawable.image_param2_navy;
        theme_image_param3_navy = R.drawable.image_param3_navy;
        theme_image_param4_navy = R.drawable.image_param4_navy;
        theme_image_param5_navy = R.drawable.image_param5_navy;
        theme_image_param6_navy = R.drawable.image_param6_navy;
        theme_image_param7_navy = R.drawable.image_param7_navy;
        theme_image_param8_navy = R.drawable.image_param8_navy;
        theme_image_param9_navy = R.drawable.image_param9_navy;

        theme_image_param1_fiolet = R.drawable.image_param1_fiolet;
        theme_image_param2_fiolet = R.drawable.image_param2_fiolet;
        theme_image_param3_fiolet = R.drawable.image_param3_fiolet;
        theme_image_param4_fiolet = R.drawable.image_param4_fiolet;
        theme_image_param5_fiolet = R.drawable.image_param5_fiolet;
        theme_image_param6_fiolet = R.drawable.image_param6_fiolet;
        theme_image_param7_fiolet = R.drawable.image_param7_fiolet;
        theme_image_param8_fiolet = R.drawable.image_param8_fiolet;
        theme_image_param9_fiolet = R.drawable.image_param9_fiolet;

        theme_image_param1_salmon = R.drawable.image_param1_salmon;
        theme_image_param2_salmon = R.drawable.image_param2_salmon;
        theme_image_param3_salmon = R.drawable.image_param3_salmon;
        theme_image_param4_salmon = R.drawable.image_param4_salmon;
        theme_image_param5_salmon = R.drawable.image_param5_salmon;
        theme_image_param6_salmon = R.drawable.image_param6_salmon;
        theme_image_param7_salmon = R.drawable.image_param7_salmon;
        theme_image_param8_salmon = R.drawable.image_param8_salmon;
        theme_image_param9_salmon = R.drawable.image_param9_salmon;

        theme_image_param1_coral = R.drawable.image_param1_coral;
        theme_image_param2_coral = R.drawable.image_param2_coral;
        theme_image_param3_coral = R.drawable.image_param3_coral;
        theme_image_param4_coral = R.drawable.image_param4_coral;
        theme_image_param5_coral = R.drawable.image_param5_coral;
        theme_image_param6_coral = R.drawable.image_param6_coral;
        theme_image_param7_coral = R.drawable.image_param7_coral;
        theme_image_param8_coral = R.drawable.image_param8_coral;
        theme_image_param9_coral = R.drawable.image_param9_coral;

        theme_image_param1_sky = R.drawable.image_param1_sky;
        theme_image_param2_sky = R.drawable.image_param2_sky;
        theme_image_param3_sky = R.drawable.image_param3_sky;
        theme_image_param4_sky = R.drawable.image_param4_sky;
        theme_image_param5_sky = R.drawable.image_param5_sky;
        theme_image_param6_sky = R.drawable.image_param6_sky;
        theme_image_param7_sky = R.drawable.image_param7_sky;
        theme_image_param8_sky = R.drawable.image_param8_sky;
        theme_image_param9_sky = R.drawable.image_param9_sky;

        theme_image_address1 = R.drawable.image_address1_day;
        theme_image_address2 = R.drawable.image_address2_day;
        theme_image_address3 = R.drawable.image_address3_day;
        theme_image_address4 = R.drawable.image_address4_day;
        theme_image_address5 = R.drawable.image_address5_day;
        theme_image_address6 = R.drawable.image_address6_day;
        theme_image_address7 = R.drawable.image_address7_day;
        theme_image_address8 = R.drawable.image_address8_day;
        theme_image_address9 = R.drawable.image_address9_day;

        theme_image_address1_yellow = R.drawable.image_address1_day;
        theme_image_address2_yellow = R.drawable.image_address2_day;
        theme_image_address3_yellow = R.drawable.image_address3_day;
        theme_image_address4_yellow = R.drawable.image_address4_day;
        theme_image_address5_yellow = R.drawable.image_address5_day;
        theme_image_address6_yellow = R.drawable.image_address6_day;
        theme_image_address7_yellow = R.drawable.image_address7_day;
        theme_image_address8_yellow = R.drawable.image_address8_day;
        theme_image_address9_yellow = R.drawable.image_address9_day;

        theme_image_address1_green = R.drawable.image_address1_green;
        theme_image_address2_green = R.drawable.image_address2_green;
        theme_image_address3_green = R.drawable.image_address3_green;
        theme_image_address4_green = R.drawable.image_address4_green;
        theme_image_address5_green = R.drawable.image_address5_green;
        theme_image_address6_green = R.drawable.image_address6_green;
        theme_image_address7_green = R.drawable.image_address7_green;
        theme_image_address8_green = R.drawable.image_address8_green;
        theme_image_address9_green = R.drawable.image_address9_green;

        theme_image_address1_blue = R.drawable.image_address1_blue;
        theme_image_address2_blue = R.drawable.image_address2_blue;
        theme_image_address3_blue = R.drawable.image_address3_blue;
        theme_image_address4_blue = R.drawable.image_address4_blue;
        theme_image_address5_blue = R.drawable.image_address5_blue;
        theme_image_address6_blue = R.drawable.image_address6_blue;
        theme_image_address7_blue = R.drawable.image_address7_blue;
        theme_image_address8_blue = R.drawable.image_address8_blue;
        theme_image_address9_blue = R.drawable.image_address9_blue;

        theme_image_address1_black = R.drawable.image_address1_black;
        theme_image_address2_black = R.drawable.image_address2_black;
        theme_image_address3_black = R.drawable.image_address3_black;
        theme_image_address4_black = R.drawable.image_address4_black;
        theme_image_address5_black = R.drawable.image_address5_black;
        theme_image_address6_black = R.drawable.image_address6_black;
        theme_image_address7_black = R.drawable.image_address7_black;
        theme_image_address8_black = R.drawable.image_address8_black;
        theme_image_address9_black = R.drawable.image_address9_black;

        theme_image_address1_aqua = R.drawable.image_address1_aqua;
        theme_image_address2_aqua = R.drawable.image_address2_aqua;
        theme_image_address3_aqua = R.drawable.image_address3_aqua;
        theme_image_address4_aqua = R.drawable.image_address4_aqua;
        theme_image_address5_aqua = R.drawable.image_address5_aqua;
        theme_image_address6_aqua = R.drawable.image_address6_aqua;
        theme_image_address7_aqua = R.drawable.image_address7_aqua;
        theme_image_address8_aqua = R.drawable.image_address8_aqua;
        theme_image_address9_aqua = R.drawable.image_address9_aqua;

        theme_image_address1_navy = R.drawable.image_address1_navy;
        theme_image_address2_navy = R.drawable.image_address2_navy;
        theme_image_address3_navy = R.drawable.image_address3_navy;
        theme_image_address4_navy = R.drawable.image_address4_navy;
        theme_image_address5_navy = R.drawable.image_address5_navy;
        theme_image_address6_navy = R.drawable.image_address6_navy;
        theme_image_address7_navy = R.drawable.image_address7_navy;
        theme_image_address8_navy = R.drawable.image_address8_navy;
        theme_image_address9_navy = R.drawable.image_address9_navy;

        theme_image_address1_fiolet = R.drawable.image_address1_fiolet;
        theme_image_address2_fiolet = R.drawable.image_address2_fiolet;
        theme_image_address3_fiolet = R.drawable.image_address3_fiolet;
        theme_image_address4_fiolet = R.drawable.image_address4_fiolet;
        theme_image_address5_fiolet = R.drawable.image_address5_fiolet;
        theme_image_address6_fiolet = R.drawable.image_address6_fiolet;
        theme_image_address7_fiolet = R.drawable.image_address7_fiolet;
        theme_image_address8_fiolet = R.drawable.image_address8_fiolet;
        theme_image_address9_fiolet = R.drawable.image_address9_fiolet;

        theme_image_address1_salmon = R.drawable.image_address1_salmon;
        theme_image_address2_salmon = R.drawable.image_address2_salmon;
        theme_image_address3_salmon = R.drawable.image_address3_salmon;
        theme_image_address4_salmon = R.drawable.image_address4_salmon;
        theme_image_address5_salmon = R.drawable.image_address5_salmon;
        theme_image_address6_salmon = R.drawable.image_address6_salmon;
        theme_image_address7_salmon = R.drawable.image_address7_salmon;
        theme_image_address8_salmon = R.drawable.image_address8_salmon;
        theme_image_address9_salmon = R.drawable.image_address9_salmon;

        theme_image_address1_coral = R.drawable.image_address1_coral;
        theme_image_address2_coral = R.drawable.image_address2_coral;
        theme_image_address3_coral = R.drawable.image_address3_coral;
        theme_image_address4_coral = R.drawable.image_address4_coral;
        theme_image_address5_coral = R.drawable.image_address5_coral;
        theme_image_address6_coral = R.drawable.image_address6_coral;
        theme_image_address7_coral = R.drawable.image_address7_coral;
        theme_image_address8_coral = R.drawable.image_address8_coral;
        theme_image_address9_coral = R.drawable.image_address9_coral;

        theme_image_rating_uncheck = R.drawable.image_rating_uncheck;
        theme_image_rating_check = R.drawable.image_rating_check;
        theme_image_rating_check_yellow = R.drawable.image_rating_check;
        theme_image_rating_check_green = R.drawable.image_rating_check_green;
        theme_image_rating_check_blue = R.drawable.image_rating_check_blue;
        theme_image_rating_check_black = R.drawable.image_rating_check_black;
        theme_image_rating_check_aqua = R.drawable.image_rating_check_aqua;
        theme_image_rating_check_navy = R.drawable.image_rating_check_navy;
        theme_image_rating_check_fiolet = R.drawable.image_rating_check_fiolet;
        theme_image_rating_check_salmon = R.drawable.image_rating_check_salmon;
        theme_image_rating_check_coral = R.drawable.image_rating_check_coral;

        theme_image_check_default = R.drawable.image_check_default;
        theme_image_check_yellow = R.drawable.image_check_yellow;
        theme_image_check_green = R.drawable.image_check_green;
        theme_image_check_blue = R.drawable.image_check_blue;
        theme_image_check_black = R.drawable.image_check_black;
        theme_image_check_aqua = R.drawable.image_check_aqua;
        theme_image_check_navy = R.drawable.image_check_navy;
        theme_image_check_fiolet = R.drawable.image_check_fiolet;
        theme_image_check_salmon = R.drawable.image_check_salmon;
        theme_image_check_coral = R.drawable.image_check_coral;
        theme_image_check_red = R.drawable.image_check_red;

        theme_image_check = R.drawable.image_check_default;
        theme_image_uncheck = R.drawable.image_uncheck;

        theme_image_add_default = R.drawable.image_add_default;
        theme_image_add_yellow = R.drawable.image_add_yellow;
        theme_image_add_green = R.drawable.image_add_green;
        theme_image_add_blue = R.drawable.image_add_blue;
        theme_image_add_black = R.drawable.image_add_black;
        theme_image_add_aqua = R.drawable.image_add_aqua;
        theme_image_add_navy = R.drawable.image_add_navy;
        theme_image_add_fiolet = R.drawable.image_add_fiolet;
        theme_image_add_salmon = R.drawable.image_add_salmon;
        theme_image_add_coral = R.drawable.image_add_coral;

        theme_image_add = R.drawable.image_add_default;

        // Fields ending in _text hold Color ints, while most other theme fields hold R.drawable
        // ids. Both are plain int, so the compiler accepts one where the other is expected.
        theme_button_message_color = R.drawable.button_color_message_regsat;
        theme_button_message_my_color = R.drawable.button_color_message_my;
        theme_button_select_color = R.drawable.button_color_sky;
        theme_button_select_text = Color.BLACK;
        theme_button_cancel_color = R.drawable.button_color_gray;
        theme_button_cancel_text = Color.BLACK;
        theme_button_cancel_white = Color.BLACK;
        theme_button_delete_select = R.drawable.button_color_red;
        theme_button_delete_color = R.drawable.button_color_red;
        theme_button_delete_text = Color.WHITE;

        theme_cars_class_fon_deactive = R.drawable.cars_class_fon_deactive;
        theme_cars_class_button_deactive = R.drawable.cars_class_button_deactive;

        theme_button_swipe_fon = R.drawable.button_color_regsat_3d_swipe;
        theme_button_swipe_button = R.drawable.button_color_regsat_3d_swipe_new;
        theme_button_title_color = R.drawable.button_color_title_regsat;
        theme_button_reserv_color = R.drawable.button_color_reserv;

        theme_button_active_fon = R.drawable.button_color_yellow;
        theme_button_active_fon_delete = R.drawable.button_color_red_360;
        theme_button_active_color = R.drawable.button_color_yellow;
        theme_button_active_text = Color.BLACK;
        theme_button_deactive_color = R.drawable.button_color_yellow;
        theme_button_deactive_text = Color.BLACK;
        theme_zakaz_title_color = R.drawable.button_color_regsat_zakaz_title;
        theme_zakaz_background_color = R.drawable.button_color_regsat_zakaz_day;

        theme_button_left_color = R.drawable.button_regsat_left;
        theme_button_center_color = R.drawable.button_regsat_center;
        theme_button_right_color = R.drawable.button_regsat_right;

        theme_button_left_red_color = R.drawable.button_regsat_red_left;
        theme_button_center_red_color = R.drawable.button_regsat_red_center;
        theme_button_right_red_color = R.drawable.button_regsat_red_right;

        theme_button_left_red_color_down = R.drawable.button_regsat_red_left_down;
        theme_button_center_red_color_down = R.drawable.button_regsat_red_center_down;
        theme_button_right_red_color_down = R.drawable.button_regsat_red_right_down;

        theme_button_left_color_down = R.drawable.button_regsat_left_down;
        theme_button_center_color_down = R.drawable.button_regsat_center_down;
        theme_button_right_color_down = R.drawable.button_regsat_right_down;

        theme_cars_class_fon_color = R.drawable.cars_class_fon_sky;
        theme_cars_class_button_color = R.drawable.cars_class_button_sky;

        theme_param_fon_color = R.drawable.param_fon_sky;
        theme_param_fon_deactive = R.drawable.param_fon_deactive;
        theme_sector_color = "";

        theme_connect = R.drawable.button_connect_day;
        theme_circle = R.drawable.button_circle_day;

        hour_now = "";
        minute_now = "";
        day1_now = "";
        day2_now = "";
        day3_now = "";
        day4_now = "";
        day5_now = "";
        day6_now = "";
        day7_now = "";

        prog_color_blue_day = Color.rgb(60, 129, 246);
        prog_color_red_day = Color.rgb(201, 0, 0);

        image_load_index = 0;
        image_load_car_index = 0;

        address_active = 0;
        address_id = 0;
        card_id = 0;
        count = 0;

        notif_data = "";

        // Request codes 1–6 are distinct, so each permission result can be matched to its request.
        // Android requires request codes to be non-negative.
        LOCATION_PERMISSION_CODE = 1;
        BACKGROUND_LOCATION_PERMISSION_CODE = 2;
        CALL_PERMISSION_CODE = 3;
        IMAGE_PERMISSION_CODE = 4;
        CAMERA_PERMISSION_CODE = 5;
        NOTIFICATION_PERMISSION_CODE = 6;
        regsat_update_xml = "";

        wait_count = 0;
        wait_now = 0;
        wait_proc = 0;
        test_count = 0;

        zakaz_reserv_data = "";
        zakaz_timer_count = 0;
        set_car_time = 0;
        set_car_time_pred = false;
        set_car_reserv_time = 0;
        gps_zakaz_status = 0;
        gps_car_status = 0;
        main_gps_car_status = "";
        reserv_status = "";
        zakaz_status = "";
        zakaz_info = "";
        play_car_times_active = false;
        play_podacha_active = false;
        play_na_meste_active = false;
        zakaz_cancel_for_zakaz = 0;
        zakaz_cancel_for_map = 0;
        car_status_free = false;
        car_status = "";
        car_time = "";
        query_status = false;
        balans_info = "";
        balance_voice = false;
        balance_now = 0;
        balance_info_now = "";
        time_info_now = "";
        zakaz_car_close_count = 0;
        zakaz_status_id = 0;

        // The timers start null. Any call on them before assignment throws NullPointerException.
        location_timer = null;
        position_timer = null;
        prostoy_timer = null;

        zakaz_count = 0;

        message_count = 0;
        zakaz_car_photo = false;
        zakaz_car_min = 0;
        zakaz_car_rating = "";
        zakaz_car_count = "";
        zakaz_car_date = "";
        zakaz_car_code = "";
        zakaz_car_fio = "";
        zakaz_car_ip = "";
        zakaz_car_partner = "";
        zakaz_car_model = "";
        zakaz_car_mobil = "";
        zakaz_car_path = false;
        zakaz_car_path_xml = "";
        zakaz_id_now = "";
        zakaz_car_mobil_now = "";
        zakaz_car_code_now = "";
        zakaz_lat = 0.0;
        zakaz_lon = 0.0;
        car_lat = 0.0;
        car_lon = 0.0;
        car_rotate = 0.0F;

        // These counters start at 1, not 0.
        setting_timer_count = 1;
        message_timer_count = 1;
        update_timer_count = 1;
        check_timer_count = 1;
        delete_timer_count = 1;

        car_minus_timer_count = 1;
        car_plus_timer_count = 1;
        car_status_timer_count = 1;

        image_timer_count = 1;
        image_timer_count_all = 7;

        // Button ids 1–13 must stay distinct. image_button_type starts at 1, the same value as
        // button_efir.
        image_button_type = 1;
        button_efir = 1;
        button_menu = 2;
        button_map = 3;
        button_free = 4;
        button_lock = 5;
        button_pred = 6;
        button_map_cars = 7;
        button_map_sota = 8;
        button_map_zakaz = 9;
        button_car_minus = 10;
        button_car_plus = 11;
        button_sort = 12;
        button_back = 13;

        logo_index = 1;
        logo_count = 0;
        logo_period = 0;
        logo_name = "";
        logo_background = 0;
        // The night blue equals the day blue; only red differs, 219 at night against 201 by day.
        prog_color_blue_night = Color.rgb(60, 129, 246);
        prog_color_red_night = Color.rgb(219, 0, 0);

        my_reklama = 1;
        my_favorite = 1;
        my_lang = 1;
        Theme_Day = 1;

        confirm_status_busy = 1;
        confirm_order_bery = 1;
        confirm_order_close = 1;
        confirm_order_cancel = 0;
        confirm_order_place = 0;
        confirm_order_client = 0;
        confirm_status_exit = 0;
        play_event_status = 1;
        play_car_status = 1;
        play_zakaz_status = 1;
        play_network_status = 1;
        play_filter_status = 1;
        play_waiting_status = 1;
        play_podacha_status = 1;
        play_network_active = false;
        play_summa_start_status = 1;
        play_summa_finish_status = 1;

        my_text_size = 1;
        my_text_start = "";
        my_text_end = "";

        route_count_start = 0;
        route_count = 0;
        route_edit = 0;
        route_change = 0;

        xml = "";
        xml_path = "";
        xml_car_path = "";
        // These path, point and car containers all start null. Reading their length or size before
        // assignment throws NullPointerException.
        car_path_x = null;
        car_path_y = null;
        car_path_x2 = null;
        car_path_y2 = null;
        path_x = null;
        path_y = null;
        high_x = null;
        high_y = null;
        points_x = null;
        points_y = null;
        points_address = null;

        path_x1 = null;
        path_y1 = null;
        path_x2 = null;
        path_y2 = null;
        high_x1 = null;
        high_y1 = null;
        high_x2 = null;
        high_y2 = null;

        points_x2 = null;
        points_y2 = null;

        cars_x = null;
        cars_y = null;
        cars_status = null;
        cars_name = null;
        main_lat = 0.0;
        main_lon = 0.0;
        my_lat = 0.0;
        my_lon = 0.0;
        my_rotate = 0.0F;
        lat_old = 0.0;
        lon_old = 0.0;

        ars_now = 0;
        delete_account_id = 0;

        my_taxi = null;
        ast_msg = null;
        ast_msg_zakaz = null;

        dialog_info_title = "";
        dialog_info_message1 = "";
        dialog_info_message2 = "";
        dialog_info_button = "";
        dialog_info_type = 0;
        active = false;
        archive_zakaz_list = "";
        auto_list = "";

        map_select_active = false;
        map_select_name = "";
        map_select_id = "";
        map_select_path = "";

        // Служба
        my_service_link = 1;
        my_service = 0;
        my_sound = 1;
        my_sound_zakaz = 0;
        my_sound_bonus = 0;
        my_service_id = 131313;
        my_service_icon = R.drawable.my_service_icon;
        my_notif_name = "";
        my_notif_text = "";
        my_notif_id = 181818;
        my_notif_icon = 0;
        my_server = ""; // сохраненный сервер
        server_ip1 = "";
        server_ip2 = "";

        otzuv_lock_add = 0;
        otzuv_favorite_add = 0;
        otzuv_rating_z_id = "";
        otzuv_rating_level = 0;
        otzuv_rating_lock = 0;
    }

}
