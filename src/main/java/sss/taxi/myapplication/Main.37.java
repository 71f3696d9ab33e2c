package sss.taxi.myapplication;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

public class Main extends FragmentActivity
        implements OnMapReadyCallback {

    /**
     * These two lists are kept parallel: the id at index i names the row whose HTML text sits at
     * index i of filter_data_list.
     */
    public static Vector filter_id_list;
    public static Vector filter_data_list;

    public static String theme_sector_color;

    public static int new_filter_type;
    public static int new_filter_oplata;

    public static double new_filter_summa;
    public static double new_filter_km;
    public static double new_filter_podacha;
    public static double new_filter_one;

    public static String new_filter_name;
    public static String new_filter_sector_from;
    public static String new_filter_sector_to;
    public static String new_filter_class_name;

    /**
     * Only 0, 1 and 2 select a language; any other value leaves every label, value and unit empty.
     */
    public static int my_lang;

    /**
     * Rebuilds the filter editor lists (ids and HTML display strings) from the
     * current filter settings in the selected interface language.
     */
    public void reload_filter_edit()
    {
        // Both lists are emptied first because every row is appended again below; without the
        // clear, each reload would add a second set of rows.
        filter_id_list.clear();
        filter_data_list.clear();

        String name_t_name = "";
        String name_t_type = "";
        String name_t_oplata = "";
        String name_t_sector = "";
        String name_t_podacha_radius = "";
        String name_t_summa = "";
        String name_t_km = "";
        String name_t_km1 = "";
        String name_t_class = "";
        String name_t_sector_to = "";

        String val_t_oplata = "";
        // shown for car classes when no class is selected
        String val_t_name = "";
        String val_t_type = "";

        // Languages 0 and 1 use the same unit text.
        String m1 = "";
        if(my_lang == 0) m1 = "км.";
        if(my_lang == 1) m1 = "км.";
        if(my_lang == 2) m1 = "km.";

        if(my_lang == 0)
        {
            name_t_name = "Название";
            name_t_type = "Тип фильтра";
            name_t_oplata = "Оплата";
            name_t_sector = "Подача по сектору";
            name_t_podacha_radius = "Подача по радиусу";
            name_t_summa = "Мин. стоимость";
            name_t_km = "Км в минималке";
            name_t_km1 = "Стоимость 1км.";
            name_t_class = "Классы авто";
            name_t_sector_to = "Сектор назначения";

            // A type code outside 0 to 4 leaves this empty, and the type row then shows no value
            // line.
            val_t_type = "";
            if(new_filter_type==0) val_t_type = "Для всех";
            if(new_filter_type==1) val_t_type = "Автовыдача";
            if(new_filter_type==2) val_t_type = "Эфир";
            if(new_filter_type==3) val_t_type = "Новые";
            if(new_filter_type==4) val_t_type = "Предварительные";

            val_t_name = "Все";

            // A payment code outside 0 to 2 leaves this empty, and the payment row then shows no
            // value line.
            val_t_oplata = "";
            if(new_filter_oplata==0) val_t_oplata = "Все";
            if(new_filter_oplata==1) val_t_oplata = "Наличные";
            if(new_filter_oplata==2) val_t_oplata = "Безналичные";
        }

        if(my_lang == 1)
        {
            name_t_name = "Назва";
            name_t_type = "Тип фільтра";
            name_t_oplata = "Оплата";
            name_t_sector = "Подача по сектору";
            name_t_podacha_radius = "Подача по радіусу";
            name_t_summa = "Мін. вартість";
            name_t_km = "Км у мінімальці";
            name_t_km1 = "Вартість 1км.";
            name_t_class = "Класи авто";
            name_t_sector_to = "Сектор призначення";

            val_t_name = "Всі";

            val_t_oplata = "";
            if(new_filter_oplata==0) val_t_oplata = "Всі";
            if(new_filter_oplata==1) val_t_oplata = "Готівка";
            if(new_filter_oplata==2) val_t_oplata = "Безготівкові";

            val_t_type = "";
            if(new_filter_type==0) val_t_type = "Для всіх";
            if(new_filter_type==1) val_t_type = "Автовидача";
            if(new_filter_type==2) val_t_type = "Ефір";
            if(new_filter_type==3) val_t_type = "Нові";
            if(new_filter_type==4) val_t_type = "Попередні";
        }

        if(my_lang == 2)
        {
            name_t_name = "Name";
            name_t_type = "Filter type";
            name_t_oplata = "Payment";
            name_t_sector = "Sector From";
            name_t_podacha_radius = "Distance radius";
            name_t_summa = "Min. cost";
            name_t_km = "Km in cost";
            name_t_km1 = "Cost 1km.";
            name_t_class = "Car classes";
            name_t_sector_to = "Sector To";

            val_t_type = "";
            if(new_filter_type==0) val_t_type = "For all";
            if(new_filter_type==1) val_t_type = "Automatic";
            if(new_filter_type==2) val_t_type = "Ether";
            if(new_filter_type==3) val_t_type = "New";
            if(new_filter_type==4) val_t_type = "Preliminary";

            val_t_name = "All";

            val_t_oplata = "";
            if(new_filter_oplata==0) val_t_oplata = "All";
            if(new_filter_oplata==1) val_t_oplata = "Cash";
            if(new_filter_oplata==2) val_t_oplata = "Cashless";
        }


        String val_1 = "";
        // The text fields must not be null, because length() is called on them directly; an empty
        // string means no value line is shown for that row.
        if(new_filter_name.length()>0)
        {
            val_1="<br><font color='" + theme_sector_color + "'>"+new_filter_name+"</font>";
        }

        String val_n_sector_from = "";
        if(new_filter_sector_from.length()>0)
        {
            // Text longer than 50 characters is cut to its first 45 plus "...". A 60-character
            // value becomes 48 characters, while one of 46 to 50 characters is shown whole.
            if(new_filter_sector_from.length()>50)
            {
                String val_1234 = new_filter_sector_from.substring(0, 45) + "...";
                val_n_sector_from="<br><font color='" + theme_sector_color + "'>"+val_1234+"</font>";
            }
            else
            {
                val_n_sector_from="<br><font color='" + theme_sector_color + "'>"+new_filter_sector_from+"</font>";
            }
        }

        String val_n_sector_to = "";
        if(new_filter_sector_to.length()>0)
        {
            if(new_filter_sector_to.length()>50)
            {
                String val_1234 = new_filter_sector_to.substring(0, 45) + "...";
                val_n_sector_to="<br><font color='" + theme_sector_color + "'>"+val_1234+"</font>";
            }
            else
            {
                val_n_sector_to="<br><font color='" + theme_sector_color + "'>"+new_filter_sector_to+"</font>";
            }
        }

        String val_2 = "";
        if(val_t_type.length()>0)
        {
            if(new_filter_type>0)
            {
                val_2="<br><font color='" + theme_sector_color + "'>"+val_t_type+"</font>";
            }
            else
            {
                val_2="<br><font color='" + theme_sector_color + "'>"+val_t_type+"</font>";
            }
        }

        String val_3 = "";
        if(val_t_oplata.length()>0)
        {
            if(new_filter_oplata>0)
            {
                val_3="<br><font color='" + theme_sector_color + "'>"+val_t_oplata+"</font>";
            }
            else
            {
                val_3="<br><font color='" + theme_sector_color + "'>"+val_t_oplata+"</font>";
            }
        }

        String val_4 = "";
        // Numeric settings are shown only when above zero, so zero or a negative value leaves the
        // row with its label alone.
        if(new_filter_podacha>0)
        {
            // The radius is printed as a double, so 3 shows as "3.0" and 2.5 as "2.5", while the
            // amounts below are cast to int and lose their fraction (12.9 shows as 12).
            val_4="<br><font color='" + theme_sector_color + "'>"+new_filter_podacha+" "+m1+"</font>";
        }

        String val_5 = "";
        if(new_filter_summa>0)
        {
            val_5="<br><font color='" + theme_sector_color + "'>"+(int)new_filter_summa+" ₴</font>";
        }

        String val_6 = "";
        if(new_filter_km>0)
        {
            val_6="<br><font color='" + theme_sector_color + "'>"+(int)new_filter_km+" "+m1+"</font>";
        }

        String val_7 = "";
        if(new_filter_one>0)
        {
            val_7="<br><font color='" + theme_sector_color + "'>"+(int)new_filter_one+" ₴</font>";
        }

        String val_8 = "";
        if(new_filter_class_name.length()>0)
        {
            if(new_filter_class_name.length()>50)
            {
                String val_1234 = new_filter_class_name.substring(0, 45) + "...";
                val_8="<br><font color='" + theme_sector_color + "'>"+val_1234+"</font>";
            }
            else
            {
                val_8="<br><font color='" + theme_sector_color + "'>"+new_filter_class_name+"</font>";
            }
        }
        else
        {
            val_8="<br><font color='" + theme_sector_color + "'>"+val_t_name+"</font>";
        }

        // The order of these adds sets the row order, and each id must be added together with its
        // text so the two lists stay aligned.
        filter_id_list.add("name");
        filter_data_list.add(name_t_name+"<small>"+val_1+"</small>");

        filter_id_list.add("type");
        filter_data_list.add(name_t_type+"<small>"+val_2+"</small>");

        filter_id_list.add("oplata");
        filter_data_list.add(name_t_oplata+"<small>"+val_3+"</small>");

        filter_id_list.add("podacha");
        filter_data_list.add(name_t_podacha_radius+"<small>"+val_4+"</small>");

        filter_id_list.add("sector_from");
        filter_data_list.add(name_t_sector+"<small>"+val_n_sector_from+"</small>");

        filter_id_list.add("summa");
        filter_data_list.add(name_t_summa+"<small>"+val_5+"</small>");

        filter_id_list.add("km");
        filter_data_list.add(name_t_km+"<small>"+val_6+"</small>");

        filter_id_list.add("one");
        filter_data_list.add(name_t_km1+"<small>"+val_7+"</small>");

        filter_id_list.add("sector_to");
        filter_data_list.add(name_t_sector_to+"<small>"+val_n_sector_to+"</small>");

        filter_id_list.add("class");
        filter_data_list.add(name_t_class+"<small>"+val_8+"</small>");
    }
}
