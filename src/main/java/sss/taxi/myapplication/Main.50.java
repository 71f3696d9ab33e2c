package sss.taxi.myapplication;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds app-wide state in static fields. The p_filters_* lists are parallel, so index i in every
 * list describes the same filter.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback
{
    /**
     * 1 and 2 switch order markup to the dark palette, 3 switches it back, and any other value
     * leaves it unchanged.
     */
    public static int Theme_Day;
    public static SharedPreferences settings;
    public static List<String> p_filters_name_list;
    public static List<Integer> p_filters_active_list;
    public static List<Integer> p_filters_type_list;
    public static List<Integer> p_filters_oplata_list;
    public static List<Integer> p_filters_autobery_list;
    public static List<Double> p_filters_minimalka_list;
    public static List<Double> p_filters_km_list;
    public static List<Double> p_filters_one_list;
    public static List<Double> p_filters_podacha_list;
    public static List<String> p_filters_sector_from_list;
    public static List<String> p_filters_sector_to_list;
    public static List<String> p_filters_params_list;
    public static List<Integer> p_filters_partner_zakaz_list;
    public static List<String> p_filters_class_name_list;
    public static List<String> p_filters_class_id_list;
    public static boolean filters_active;
    public static String filters_xml;

    /**
     * Set from field 4 of the last line check_zakaz_home split into exactly 15 fields.
     */
    public static String my_filter_zakaz_summa = "";
    public static boolean home_lock;
    /**
     * A bracketed sector list such as "[12][15]", searched for "[" + sector + "]".
     */
    public static String home_sector = "";

	/**
	 * Recolours font tags for the current Theme_Day. Matching is exact and case-sensitive, so
	 * "#04CAFE" is left alone.
	 */
	public static String correct_zakaz_now(String line_zakaz) {

        // This runs before the try block, so a null line throws NullPointerException instead of
        // returning "". A leading space is added unless one is already there, so even "" becomes "
        // ".
        if (line_zakaz.indexOf(" ") != 0)
            line_zakaz = " " + line_zakaz;

	    try {

            // No target colour is also a later source colour, so each tag changes at most once and
            // the order of the calls does not matter.
            if (Theme_Day == 2) {
                line_zakaz = line_zakaz.replaceAll("<font color='#04cafe'>",
                        "<font color='#0066cc'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#8CFF90'>",
                        "<font color='#017c00'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FF5151'>",
                        "<font color='#FF0000'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#8CB2FF'>",
                        "<font color='#0000FF'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#F5F5F5'>",
                        "<font color='#353535'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#6D6D6D'>",
                        "<font color='#6D6D6D'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FF8000'>",
                        "<font color='#ce5c00'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FFFF00'>",
                        "<font color='#b1517d'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#00c9bb'>",
                        "<font color='#007068'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#00ffff'>",
                        "<font color='#009696'>"); // заказы
            }

            if (Theme_Day == 1) {
                line_zakaz = line_zakaz.replaceAll("<font color='#04cafe'>",
                        "<font color='#0066cc'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#8CFF90'>",
                        "<font color='#017c00'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FF5151'>",
                        "<font color='#FF0000'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#8CB2FF'>",
                        "<font color='#0000FF'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#F5F5F5'>",
                        "<font color='#353535'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#6D6D6D'>",
                        "<font color='#6D6D6D'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FF8000'>",
                        "<font color='#ce5c00'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FFFF00'>",
                        "<font color='#b1517d'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#00c9bb'>",
                        "<font color='#007068'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#00ffff'>",
                        "<font color='#009696'>"); // заказы
            }

            // This is the exact inverse of the mapping above, so a line recoloured for theme 1 or
            // 2 gets its original colours back.
            if (Theme_Day == 3) {
                line_zakaz = line_zakaz.replaceAll("<font color='#0066cc'>",
                        "<font color='#04cafe'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#017c00'>",
                        "<font color='#8CFF90'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#FF0000'>",
                        "<font color='#FF5151'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#0000FF'>",
                        "<font color='#8CB2FF'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#353535'>",
                        "<font color='#F5F5F5'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#6D6D6D'>",
                        "<font color='#6D6D6D'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#ce5c00'>",
                        "<font color='#FF8000'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#b1517d'>",
                        "<font color='#FFFF00'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#007068'>",
                        "<font color='#00c9bb'>"); // заказы
                line_zakaz = line_zakaz.replaceAll("<font color='#009696'>",
                        "<font color='#00ffff'>"); // заказы
            }

            return line_zakaz;

        } catch (Exception ex) {
	        return "";
        }

	}

    /**
     * Strips the listed colour and formatting tags, then wraps the line in grey. Tag case must
     * match exactly: <B>, but <h1>.
     */
    public static String correct_zakaz_transit(String line_zakaz) {

        if (line_zakaz.indexOf(" ") != 0)
            line_zakaz = " " + line_zakaz;

        try {

            line_zakaz = line_zakaz.replaceAll("<font color='#8CFF90'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<font color='#FF5151'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<font color='#8CB2FF'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<font color='#F5F5F5'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<font color='#6D6D6D'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<font color='#FF8000'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<font color='#FFFF00'>",
                    ""); // заказы
            line_zakaz = line_zakaz.replaceAll("</font>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<h1>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<B>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<U>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("<I>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("</B>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("</U>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("</I>", ""); // заказы
            line_zakaz = line_zakaz.replaceAll("</h1>", ""); // заказы

            // Every </font> was removed above, so this one closes only the grey wrapper.
            line_zakaz = "<font color='#6D6D6D'>" + line_zakaz + "</font>";

            return line_zakaz;

        } catch (Exception ex) {
            return "";
        }

    }

	/**
	 * Returns field number line_number of a '|'-separated line, counting from 0. A negative
	 * number, one above the separator count, or a null line gives "".
	 */
	public static String get_line(String line, int line_number) {
		
		try {

            int i2, i3, i6;
            char s1;
            StringBuffer str_line = new StringBuffer();
            i6 = 0;

            // total number of '|' separators
            for (i2 = 0; i2 < line.length(); i2++) {
                s1 = (char) line.charAt(i2);
                if (s1 == '|')
                    i6++;
            }

            // Field 0 is everything before the first '|', or the whole line when there is none.
            if (line_number == 0) {
                if (i6 == 0)
                    str_line.append(line.substring(0, line.length()));
                else
                    str_line.append(line.substring(0, line.indexOf("|")));
            } else {

                i3 = 0;
                for (i2 = 0; i2 < line.length(); i2++) {
                    s1 = (char) line.charAt(i2);
                    if (s1 == '|')
                        i3++;
                    // The str_line check keeps only the first match. At the separator itself
                    // indexOf returns i2, so an empty string is appended and the field is taken on
                    // the next character. Example: "a|b|c" with line_number 1: i2 = 1 adds "",
                    // then i2 = 2 adds "b". An empty field, as in the middle of "a||c", gives "".
                    if ((line_number == i3) && (str_line.length() == 0)) {
                        if (i3 != i6) {
                            str_line.append(line.substring(i2, line.indexOf("|", i2)));
                        } else {
                            // The last field has no closing '|', so it runs to the end of the
                            // line.
                            str_line.append(line.substring(i2 + 1, line.length()));
                        }
                    }
                }

            }

            return str_line.toString();

        } catch (Exception ex) {
		    return "";
        }

	}

    /**
     * Counts '|' characters, which is one less than the number of fields: "a|b" gives 1, and "", a
     * line without '|' and null all give 0.
     */
    public static int get_line_count(String line) {

        int i2, i6;
        char s1;
        i6 = 0;
        try {
            for (i2 = 0; i2 < line.length(); i2++) {
                s1 = (char) line.charAt(i2);
                if (s1 == '|')
                    i6++;
            }
            return i6;
        } catch (Exception ex) {
            return 0;
        }

    }

	/**
	 * When home_lock is set, every order passes, even a null one.
	 */
	public static boolean check_zakaz_home(String zakaz_now) {
		
		try {

            if (home_lock) return true;

            String[] str_line;
            String s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14;

            try {

                // Limit -1 keeps trailing empty fields, so a line ending in '~' still counts
                // toward the 15 required fields.
                str_line = zakaz_now.split("\\~", -1);
                if (str_line.length != 15)
                    return false;

                s1 = str_line[1];
                s2 = str_line[2];
                s3 = str_line[3];
                s4 = str_line[4];
                s5 = str_line[5];
                s6 = str_line[6];
                s7 = str_line[7];
                s8 = str_line[8];
                s9 = str_line[9];

                try {
                    s8.trim();
                    s9 = s9.trim();
                } catch (Exception ex) {
                }

                s10 = str_line[10];
                s11 = str_line[11];
                s12 = str_line[12];
                s13 = str_line[13];

                // This is stored before the sector test, so it changes for every 15-field line,
                // whatever the result.
                my_filter_zakaz_summa = s4;

                try {
                    s14 = str_line[14];
                } catch (Exception ex) {
                }

                // Field 9, trimmed, must be non-empty and appear in brackets. With home_sector
                // "[12][15]", " 15 " matches, but "1" does not, because "[1]" is not in the
                // string.
                if ((s9.length() > 0) && (home_sector.indexOf("[" + s9 + "]") != -1) && (home_sector.length() > 0)) {
                    return true;
                } else {
                    return false;
                }

            } catch (Exception ex) {
                return false;
            }

        } catch (Exception ex) {
		    return false;
        }

	}

    /**
     * s_time and e_time are seconds since midnight. week lists allowed days as "<n>~" with Monday
     * = 1 through Sunday = 7, e.g. "1~2~3~4~5~" for weekdays.
     */
    public static boolean check_time_now(int s_time, int e_time, String week) {

        boolean dresult = true;

        try
        {
            int min_now = 0;
            int min_now_2 = 0;
            String current_time = "";

            Calendar c = null;
            int day_week = 0;

            c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
            current_time = df.format(c.getTime());

            try {

                Date d1 = null;
                Date d2 = null;
                Date d3 = null;

                // Formatting and re-parsing both times with the same pattern drops the date, so
                // the difference is seconds since midnight in local time: 14:30:00 gives 52200. If
                // parsing fails, min_now stays 0, which reads as midnight.
                d1 = df.parse(current_time);
                d2 = df.parse("00:00:00");
                d3 = df.parse("23:59:59");

                long diff1 = d1.getTime() - d2.getTime();
                long diff2 = d3.getTime() - d2.getTime();

                min_now = (int) (diff1 / 1000);
                min_now_2 = (int) (diff2 / 1000);

            } catch (Exception ex) {
            }

            try {

                // Monday = 1 ... Sunday = 7
                day_week = c.get(Calendar.DAY_OF_WEEK);

                // Calendar numbers days from Sunday = 1, so each value moves down by one and
                // Sunday becomes 7.
                if (day_week == 2) {
                    day_week = 1;
                } else if (day_week == 3) {
                    day_week = 2;
                } else if (day_week == 4) {
                    day_week = 3;
                } else if (day_week == 5) {
                    day_week = 4;
                } else if (day_week == 6) {
                    day_week = 5;
                } else if (day_week == 7) {
                    day_week = 6;
                } else if (day_week == 1) {
                    day_week = 7;
                }

            } catch (Exception ex) {
            }

            // Ordinary window with both ends inclusive: 28800 to 64800 accepts 08:00:00 to
            // 18:00:00.
            if (s_time < e_time) {
                if ((min_now >= s_time) && (min_now <= e_time)) {
                    dresult = true;
                } else {
                    dresult = false;
                }
            } else {
                // The window wraps midnight, so only times strictly between e_time and s_time
                // fail. Example: s_time 79200 and e_time 21600 let 23:00 pass and make 12:00 fail.
                // Equal start and end accept the whole day.
                if ((min_now < s_time) && (min_now > e_time)) {
                    dresult = false;
                } else {
                    dresult = true;
                }
            }

            // A missing day overrides the time result. Days are single digits, so a plain
            // substring search is enough. A null week throws here, and the catch returns the time
            // result alone.
            if (week.indexOf(Integer.toString(day_week) + "~") == -1) {
                return false;
            }

            return dresult;

        } catch (Exception ex) {
            return dresult;
        }

    }

    /**
     * Same time window as check_time_now, without the day-of-week test.
     */
    public static boolean check_day_period(int s_time, int e_time) {

        boolean dresult = true;

        try
        {
            int time_now = 0;
            int time_now_2 = 0;
            Calendar c = null;
            int day_week = 0;
            SimpleDateFormat df2 = new SimpleDateFormat("HH:mm:ss");
            c = Calendar.getInstance();
            String current_time = df2.format(c.getTime());

            try {

                Date d1 = null;
                Date d2 = null;
                Date d3 = null;

                d1 = df2.parse(current_time);
                d2 = df2.parse("00:00:00");
                d3 = df2.parse("23:59:59");

                long diff1 = d1.getTime() - d2.getTime();
                long diff2 = d3.getTime() - d2.getTime();

                time_now = (int) (diff1 / 1000);
                time_now_2 = (int) (diff2 / 1000);

            } catch (Exception ex) {
            }

            day_week = c.get(Calendar.DAY_OF_WEEK);

            if (s_time < e_time) {
                if ((time_now >= s_time) && (time_now <= e_time)) {
                    dresult = true;
                } else {
                    dresult = false;
                }
            } else {
                if ((time_now < s_time) && (time_now > e_time)) {
                    dresult = false;
                } else {
                    dresult = true;
                }
            }

            return dresult;

        } catch (Exception ex) {
            return dresult;
        }

    }

	/**
	 * Removes filter number _itemsCount from every parallel list. remove(int) on a List<Integer>
	 * removes by index, not by value. An exception stops removal partway, leaving the earlier
	 * lists one element shorter than the rest.
	 */
	public static void delete_filters(int _itemsCount) {
		try {
			p_filters_name_list.remove(_itemsCount);
			p_filters_active_list.remove(_itemsCount);
			p_filters_type_list.remove(_itemsCount);
			p_filters_oplata_list.remove(_itemsCount);
			p_filters_minimalka_list.remove(_itemsCount);
			p_filters_km_list.remove(_itemsCount);
			p_filters_one_list.remove(_itemsCount);
			p_filters_podacha_list.remove(_itemsCount);
			p_filters_sector_from_list.remove(_itemsCount);
			p_filters_sector_to_list.remove(_itemsCount);
			p_filters_params_list.remove(_itemsCount);
			p_filters_partner_zakaz_list.remove(_itemsCount);
			p_filters_autobery_list.remove(_itemsCount);
			p_filters_class_id_list.remove(_itemsCount);
			p_filters_class_name_list.remove(_itemsCount);
		} catch (Exception ex) {}
	}


	/**
	 * commit() writes synchronously on the calling thread. Errors, including a null settings, are
	 * ignored and nothing is saved.
	 */
	public static void save_home_sector(String _value) {
		try {
			SharedPreferences.Editor ed = settings.edit();
			ed.putString("home_sector", _value);
			ed.commit();
		} catch (Exception ex) { }
	}

    public static void save_home_active(int _value) {
        try {
            SharedPreferences.Editor ed = settings.edit();
            ed.putInt("home_active", _value);
            ed.commit();
        } catch (Exception ex) { }
    }

    /**
     * filter_count and the loop use the size of p_filters_active_list, so every other list must be
     * at least that long.
     */
    public static void save_filters() {

	    try {

            int i2 = 0;

            filters_xml = "";

            filters_xml += "<filter_count>" + Integer.toString(p_filters_active_list.size()) + "</filter_count>";

            for (i2 = 0; i2 < p_filters_active_list.size(); i2++) {
                p_filters_active_list.get(i2).intValue();
            }

            boolean active = false;

            for (i2 = 0; i2 < p_filters_active_list.size(); i2++) {

                // This unboxes the Integer. A null element throws, and the catch then skips both
                // filters_active and the save, leaving filters_xml partly built.
                if (p_filters_active_list.get(i2) == 1) {
                    active = true;
                }

                // Each filter gets its own element named by index: <f0>, <f1>, and so on.
                filters_xml += "<f" + Integer.toString(i2) +
                        "><name>" + p_filters_name_list.get(i2) + "</name>" +
                        "<active>" + String.valueOf(p_filters_active_list.get(i2)) + "</active>" +
                        "<type>" + String.valueOf(p_filters_type_list.get(i2)) + "</type>" +
                        "<oplata>" + String.valueOf(p_filters_oplata_list.get(i2)) + "</oplata>" +
                        "<summa>" + Double.toString(p_filters_minimalka_list.get(i2)) + "</summa>" +
                        "<km>" + Double.toString(p_filters_km_list.get(i2)) + "</km>" +
                        "<one>" + Double.toString(p_filters_one_list.get(i2)) + "</one>" +
                        "<podacha>" + Double.toString(p_filters_podacha_list.get(i2)) + "</podacha>" +
                        "<sector_from>" + p_filters_sector_from_list.get(i2) + "</sector_from>" +
                        "<sector_to>" + p_filters_sector_to_list.get(i2) + "</sector_to>" +
                        "<param>" + p_filters_params_list.get(i2) + "</param>" +
                        "<autobery>" + String.valueOf(p_filters_autobery_list.get(i2)) + "</autobery>" +
                        "<partner></partner>" +
                        "<class_id>" + p_filters_class_id_list.get(i2) + "</class_id>" +
                        "<class_name>" + p_filters_class_name_list.get(i2) + "</class_name>" +
                        "</f" + Integer.toString(i2) + ">";
            }

            filters_active = active;

            filters_xml = "<filters>" + filters_xml + "</filters>";

            save_param_filters_xml(filters_xml);

        } catch (Exception ex) { }

	}

    public static void save_param_filters_xml(String _value) {
        try {
            SharedPreferences.Editor ed = settings.edit();
            ed.putString("filters_xxx_xxx", _value);
            ed.commit();
        } catch (Exception ex) { }
    }

    /**
     * Returns field 4 as a number. Fewer than 15 '~' fields, an empty field, or text
     * Double.parseDouble rejects all give 0. Unlike check_zakaz_home, extra fields are accepted.
     */
    public double check_zakaz_summa(String zakaz_now) {

        try {

            String[] str_line;
            double dresult = 0;
            String s4;

            try {

                str_line = zakaz_now.split("\\~", -1);
                if (str_line.length < 15)
                    return 0;

                s4 = str_line[4];

                if (s4.length() > 0) {
                    dresult = Double.parseDouble(s4);
                } else {
                    dresult = 0;
                }

                return dresult;

            } catch (Exception ex) {
                return 0;
            }

        } catch (Exception ex) {
            return 0;
        }

    }

    /**
     * Same rules as check_zakaz_summa, applied to field 7.
     */
    public double check_zakaz_podacha(String zakaz_now) {

        try {

            String[] str_line;
            double dresult = 0;
            String s7;

            try {

                str_line = zakaz_now.split("\\~", -1);
                if (str_line.length < 15)
                    return 0;

                s7 = str_line[7];

                if (s7.length() > 0) {
                    dresult = Double.parseDouble(s7);
                } else {
                    dresult = 0;
                }

                return dresult;

            } catch (Exception ex) {
                return 0;
            }

        } catch (Exception ex) {
            return 0;
        }

    }

}
