package sss.taxi.myapplication;

import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity that also holds the partner catalog in static fields. The lists are therefore shared by
 * every instance and by static callers, and each load_partner call replaces their contents for all
 * of them.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {
    /**
     * These six lists are parallel: index i in each one describes the same entry. load_partner
     * keeps their sizes equal by adding to all six in every block.
     */
    public static Vector<String> name_list;
    public static Vector<String> city_list;
    /**
     * Holds either a host name or a numeric address, depending on the entry. For example, T.P.L.
     * and 3131 use addresses here. Code reading it must accept both forms.
     */
    public static Vector<String> ip1_list;
    /**
     * A numeric address for every entry except Test, which has a host name, and Other, which is
     * empty. Several entries repeat ip1 here.
     */
    public static Vector<String> ip2_list;
    /**
     * Empty for most entries. Ekonom, 4242 and Ideal have identical ip1 and ip2 values and differ
     * only here (TAXI7000, TAXI4242, TAXI649). Entries 788 and Virage likewise share a host and
     * differ here ("788", "7600").
     */
    public static Vector<String> server_list;
    /**
     * Drawable resource ids, one per entry, at the same index as name_list.
     */
    public static Vector<Integer> img_list;
    /**
     * Compared as a prefix against each entry name in load_partner. It must be non-null whenever a
     * call keeps at least one row, because each kept row calls length() on it.
     */
    public static String my_partner;
    /**
     * Drawable resource id chosen for my_partner. load_partner leaves it unchanged when no kept
     * row's name is a prefix of my_partner.
     */
    public static int my_partner_icon;

    /**
     * Fills the partner lists with the entries whose name or cities contain the search text
     * (all entries when it is empty) and picks the icon of the current partner.
     * The sorted part is followed by the fixed "Test" and "Other" entries.
     */
    public static void load_partner(String search){
        long timer = System.nanoTime();
        // Every list is emptied first, otherwise each call would append to the previous result.
        // All six lists must already hold Vector instances, since a null list throws
        // NullPointerException here.
        name_list.clear();
        city_list.clear();
        ip1_list.clear();
        ip2_list.clear();
        server_list.clear();
        img_list.clear();

        // The search text and every name and city string are upper-cased, so matching ignores
        // case, also for Cyrillic. For example, "київ" becomes "КИЇВ" and keeps every row whose
        // city string contains "Київ". A null search throws NullPointerException here, after the
        // lists were already cleared, so they stay empty.
        search = search.toUpperCase();

        // Each block adds its entry when the search text occurs in the upper-cased name or
        // anywhere in the upper-cased city string. The city string is tested as one piece, so a
        // search that spans the comma, such as "ОДЕСА, ЗАП", also matches this row. Each block
        // appends exactly one value to each of the six lists. A block that skipped one list would
        // shift every later index out of step.
        if("Беру".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Запоріжжя, Кременчук".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Беру");
            city_list.add("Київ, Одеса, Запоріжжя, Кременчук");
            server_list.add("");
            ip1_list.add("host01.example");
            ip2_list.add("203.0.113.1");
            img_list.add(R.drawable.icon_beru);
            // indexOf(...)==0 is a prefix test, so a my_partner of "Беру Київ" selects icon_beru.
            // The icon changes only when this row also passes the search filter. If the partner's
            // row is filtered out, or no row matches, the previous value of my_partner_icon stays,
            // because it is never reset here. When several matching rows fit, the last one in this
            // method wins.
            if(my_partner.length()>0 && my_partner.indexOf("Беру")==0)my_partner_icon = R.drawable.icon_beru;

        }
        if("Joker".toUpperCase().indexOf(search)!=-1 || "Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Joker");
            city_list.add("Одеса");
            server_list.add("");
            ip1_list.add("host02.example");
            ip2_list.add("203.0.113.2");
            img_list.add(R.drawable.icon_joker);
            if(my_partner.length()>0 && my_partner.indexOf("Joker")==0)my_partner_icon = R.drawable.icon_joker;
        }
        if("5656".toUpperCase().indexOf(search)!=-1 || "Кременчук".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("5656");
            city_list.add("Кременчук");
            server_list.add("");
            ip1_list.add("host03.example");
            ip2_list.add("203.0.113.3");
            img_list.add(R.drawable.icon_taxi5656);
            if(my_partner.length()>0 && my_partner.indexOf("5656")==0)my_partner_icon = R.drawable.icon_taxi5656;
        }
        if("305".toUpperCase().indexOf(search)!=-1 || "Рівне, Луцьк, Сарни, Здолбунів".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("305");
            city_list.add("Рівне, Луцьк, Сарни, Здолбунів");
            server_list.add("");
            ip1_list.add("host04.example");
            ip2_list.add("203.0.113.4");
            img_list.add(R.drawable.icon_305);
            if(my_partner.length()>0 && my_partner.indexOf("305")==0)my_partner_icon = R.drawable.icon_305;
        }
        if("219".toUpperCase().indexOf(search)!=-1 || "Рівне, Дубно, Костопіль, Сарни".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("219");
            city_list.add("Рівне, Дубно, Костопіль, Сарни");
            server_list.add("");
            ip1_list.add("host05.example");
            ip2_list.add("203.0.113.5");
            img_list.add(R.drawable.icon_219);
            if(my_partner.length()>0 && my_partner.indexOf("219")==0)my_partner_icon = R.drawable.icon_219;
        }
        if("9192".toUpperCase().indexOf(search)!=-1 || "Первомайськ, Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("9192");
            city_list.add("Первомайськ, Київ");
            server_list.add("");
            ip1_list.add("host06.example");
            ip2_list.add("203.0.113.6");
            img_list.add(R.drawable.icon_9192);
            if(my_partner.length()>0 && my_partner.indexOf("9192")==0)my_partner_icon = R.drawable.icon_9192;
        }
        if("Ekonom".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Запоріжжя, Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Ekonom");
            city_list.add("Київ, Одеса, Запоріжжя, Дніпро");
            server_list.add("TAXI7000");
            ip1_list.add("host07.example");
            ip2_list.add("203.0.113.7");
            img_list.add(R.drawable.icon_7000);
            if(my_partner.length()>0 && my_partner.indexOf("Ekonom")==0)my_partner_icon = R.drawable.icon_7000;
        }
        // Same host and address as Ekonom. Only server_list and the icon tell these rows apart.
        if("4242".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Запоріжжя, Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("4242");
            city_list.add("Київ, Одеса, Запоріжжя, Дніпро");
            server_list.add("TAXI4242");
            ip1_list.add("host07.example");
            ip2_list.add("203.0.113.7");
            img_list.add(R.drawable.icon_4242);
            if(my_partner.length()>0 && my_partner.indexOf("4242")==0)my_partner_icon = R.drawable.icon_4242;
        }
        if("Ivan".toUpperCase().indexOf(search)!=-1 || "Запоріжжя, Київ, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Ivan");
            city_list.add("Запоріжжя, Київ, Одеса");
            server_list.add("");
            ip1_list.add("host08.example");
            ip2_list.add("203.0.113.8");
            img_list.add(R.drawable.icon_ivan);
            if(my_partner.length()>0 && my_partner.indexOf("Ivan")==0)my_partner_icon = R.drawable.icon_ivan;
        }
        if("Bort".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Запоріжжя, Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Bort");
            city_list.add("Київ, Одеса, Запоріжжя, Дніпро");
            server_list.add("");
            ip1_list.add("host09.example");
            ip2_list.add("203.0.113.9");
            img_list.add(R.drawable.icon_bort);
            if(my_partner.length()>0 && my_partner.indexOf("Bort")==0)my_partner_icon = R.drawable.icon_bort;
        }
        if("916".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Запоріжжя, Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("916");
            city_list.add("Київ, Одеса, Запоріжжя, Дніпро");
            server_list.add("");
            ip1_list.add("host09.example");
            ip2_list.add("203.0.113.9");
            img_list.add(R.drawable.icon_916);
            if(my_partner.length()>0 && my_partner.indexOf("916")==0)my_partner_icon = R.drawable.icon_916;
        }
        if("898".toUpperCase().indexOf(search)!=-1 || "Київ, Дніпро, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("898");
            city_list.add("Київ, Дніпро, Одеса");
            server_list.add("");
            ip1_list.add("host10.example");
            ip2_list.add("203.0.113.10");
            img_list.add(R.drawable.icon_898);
            if(my_partner.length()>0 && my_partner.indexOf("898")==0)my_partner_icon = R.drawable.icon_898;
        }
        // "579 Opti" occurs in eleven consecutive rows with the same name and icon but different
        // cities and hosts. So name_list is not unique, and a name alone does not identify a row.
        // A search for "OPTI" keeps all eleven. When my_partner starts with "579 Opti", every
        // matching row sets the same icon.
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Дніпро, Камянське, Харків".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Дніпро, Камянське, Харків");
            server_list.add("");
            ip1_list.add("host11.example");
            ip2_list.add("203.0.113.11");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        // Same name as the row above but a different city list and host. A city search such as
        // "ЖИТОМИР" keeps only this one of the eleven "579 Opti" rows.
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Житомир, Бердичів".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Житомир, Бердичів");
            server_list.add("");
            ip1_list.add("host12.example");
            ip2_list.add("203.0.113.12");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Запоріжжя, Херсон, Миколаїв".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Запоріжжя, Херсон, Миколаїв");
            server_list.add("");
            ip1_list.add("host13.example");
            ip2_list.add("203.0.113.13");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        // The city string is long, and a search hits any part of it. For example, "ФРАНК" keeps
        // this row through "Івано-Франківськ".
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Івано-Франківськ, Буковель, Яремче, Ужгород, Калуш, Тернопіль".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Івано-Франківськ, Буковель, Яремче, Ужгород, Калуш, Тернопіль");
            server_list.add("");
            ip1_list.add("host14.example");
            ip2_list.add("203.0.113.14");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Київ, Біла Церква, Чернігів, Чорноморськ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Київ, Біла Церква, Чернігів, Чорноморськ");
            server_list.add("");
            ip1_list.add("host15.example");
            ip2_list.add("203.0.113.15");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Кривий ріг, Одеса, Полтава, Черкаси, Канів, Сміла".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Кривий ріг, Одеса, Полтава, Черкаси, Канів, Сміла");
            server_list.add("");
            ip1_list.add("host16.example");
            ip2_list.add("203.0.113.16");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Луцьк, Ковель, Володимир".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Луцьк, Ковель, Володимир");
            server_list.add("");
            ip1_list.add("host17.example");
            ip2_list.add("203.0.113.17");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Львів, Дрогобич, Стрий, Самбір".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Львів, Дрогобич, Стрий, Самбір");
            server_list.add("");
            ip1_list.add("host18.example");
            ip2_list.add("203.0.113.18");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Рівне, Кропивницький, Дубно, Здолбунів".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Рівне, Кропивницький, Дубно, Здолбунів");
            server_list.add("");
            ip1_list.add("host19.example");
            ip2_list.add("203.0.113.19");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Хмельницький, Камянець-Подільський, Вінниця, Дунаївці, Городок, Чемерівці".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Хмельницький, Камянець-Подільський, Вінниця, Дунаївці, Городок, Чемерівці");
            server_list.add("");
            ip1_list.add("host20.example");
            ip2_list.add("203.0.113.20");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        // Last of the eleven "579 Opti" rows. Together they make a name search return several rows
        // with one icon.
        if("579 Opti".toUpperCase().indexOf(search)!=-1 || "Чернівці".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("579 Opti");
            city_list.add("Чернівці");
            server_list.add("");
            ip1_list.add("host21.example");
            ip2_list.add("203.0.113.21");
            img_list.add(R.drawable.icon_opti);
            if(my_partner.length()>0 && my_partner.indexOf("579 Opti")==0)my_partner_icon = R.drawable.icon_opti;
        }
        if("3933".toUpperCase().indexOf(search)!=-1 || "Київ, Ніжин, Дніпро, Чернігів, Черкаси, Полтава, Кривий Ріг, Одеса, Вінниця".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("3933");
            city_list.add("Київ, Ніжин, Дніпро, Чернігів, Черкаси, Полтава, Кривий Ріг, Одеса, Вінниця");
            server_list.add("");
            ip1_list.add("host22.example");
            ip2_list.add("203.0.113.22");
            img_list.add(R.drawable.icon_taxi3933);
            if(my_partner.length()>0 && my_partner.indexOf("3933")==0)my_partner_icon = R.drawable.icon_taxi3933;
        }
        // ip1 is a numeric address here rather than a host name, and it differs from ip2.
        if("T.P.L.".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("T.P.L.");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.23");
            ip2_list.add("203.0.113.24");
            img_list.add(R.drawable.icon_tpl);
            if(my_partner.length()>0 && my_partner.indexOf("T.P.L.")==0)my_partner_icon = R.drawable.icon_tpl;
        }
        if("Шансон".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Шансон");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host23.example");
            ip2_list.add("203.0.113.25");
            img_list.add(R.drawable.icon_shanson);
            if(my_partner.length()>0 && my_partner.indexOf("Шансон")==0)my_partner_icon = R.drawable.icon_shanson;
        };
        // ip1 and ip2 are the same address for this entry, as for several others below.
        if("Радіо".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Радіо");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.26");
            ip2_list.add("203.0.113.26");
            img_list.add(R.drawable.icon_radiotaxi);
            if(my_partner.length()>0 && my_partner.indexOf("Радіо")==0)my_partner_icon = R.drawable.icon_radiotaxi;
        };
        if("Slon".toUpperCase().indexOf(search)!=-1 || "Київ, Дніпро, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Slon");
            city_list.add("Київ, Дніпро, Одеса");
            server_list.add("");
            ip1_list.add("host24.example");
            ip2_list.add("203.0.113.27");
            img_list.add(R.drawable.icon_slon);
            if(my_partner.length()>0 && my_partner.indexOf("Slon")==0)my_partner_icon = R.drawable.icon_slon;
        }
        if("210".toUpperCase().indexOf(search)!=-1 || "Запоріжжя".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("210");
            city_list.add("Запоріжжя");
            server_list.add("");
            ip1_list.add("host25.example");
            ip2_list.add("203.0.113.28");
            img_list.add(R.drawable.icon_taxi210);
            if(my_partner.length()>0 && my_partner.indexOf("210")==0)my_partner_icon = R.drawable.icon_taxi210;
        }
        if("Студент".toUpperCase().indexOf(search)!=-1 || "Київ, Лубни, Запоріжжя".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Студент");
            city_list.add("Київ, Лубни, Запоріжжя");
            server_list.add("");
            ip1_list.add("host26.example");
            ip2_list.add("203.0.113.29");
            img_list.add(R.drawable.icon_student);
            if(my_partner.length()>0 && my_partner.indexOf("Студент")==0)my_partner_icon = R.drawable.icon_student;
        }
        // 259 and 216 repeat the host, address and city string of Студент, so a search for "ЛУБНИ"
        // keeps all three rows.
        if("259".toUpperCase().indexOf(search)!=-1 || "Київ, Лубни, Запоріжжя".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("259");
            city_list.add("Київ, Лубни, Запоріжжя");
            server_list.add("");
            ip1_list.add("host26.example");
            ip2_list.add("203.0.113.29");
            img_list.add(R.drawable.icon_259);
            if(my_partner.length()>0 && my_partner.indexOf("259")==0)my_partner_icon = R.drawable.icon_259;
        }
        if("216".toUpperCase().indexOf(search)!=-1 || "Київ, Лубни, Запоріжжя".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("216");
            city_list.add("Київ, Лубни, Запоріжжя");
            server_list.add("");
            ip1_list.add("host26.example");
            ip2_list.add("203.0.113.29");
            img_list.add(R.drawable.icon_216);
            if(my_partner.length()>0 && my_partner.indexOf("216")==0)my_partner_icon = R.drawable.icon_216;
        }
        if("3131".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("3131");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.30");
            ip2_list.add("203.0.113.30");
            img_list.add(R.drawable.icon_3131);
            if(my_partner.length()>0 && my_partner.indexOf("3131")==0)my_partner_icon = R.drawable.icon_3131;
        }
        if("239".toUpperCase().indexOf(search)!=-1 || "Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("239");
            city_list.add("Дніпро");
            server_list.add("");
            ip1_list.add("203.0.113.31");
            ip2_list.add("203.0.113.32");
            img_list.add(R.drawable.icon_239_new);
            if(my_partner.length()>0 && my_partner.indexOf("239")==0)my_partner_icon = R.drawable.icon_239_new;
        }
        if("310".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("310");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host27.example");
            ip2_list.add("203.0.113.33");
            img_list.add(R.drawable.icon_310);
            if(my_partner.length()>0 && my_partner.indexOf("310")==0)my_partner_icon = R.drawable.icon_310;
        }
        if("646".toUpperCase().indexOf(search)!=-1 || "Кременчук".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("646");
            city_list.add("Кременчук");
            server_list.add("");
            ip1_list.add("host28.example");
            ip2_list.add("203.0.113.34");
            img_list.add(R.drawable.icon_646);
            if(my_partner.length()>0 && my_partner.indexOf("646")==0)my_partner_icon = R.drawable.icon_646;
        }
        if("740".toUpperCase().indexOf(search)!=-1 || "Кременчук".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("740");
            city_list.add("Кременчук");
            server_list.add("");
            ip1_list.add("203.0.113.35");
            ip2_list.add("203.0.113.35");
            img_list.add(R.drawable.icon_740);
            if(my_partner.length()>0 && my_partner.indexOf("740")==0)my_partner_icon = R.drawable.icon_740;
        }
        // A name made only of digits is still searched as text. "78" keeps this row, but also any
        // other row whose name or city string contains "78".
        if("788".toUpperCase().indexOf(search)!=-1 || "Одеса, Київ, Дніпро, Запоріжжя, Суми, Олександрія".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("788");
            city_list.add("Одеса, Київ, Дніпро, Запоріжжя, Суми, Олександрія");
            server_list.add("788");
            ip1_list.add("host29.example");
            ip2_list.add("203.0.113.36");
            img_list.add(R.drawable.icon_788);
            if(my_partner.length()>0 && my_partner.indexOf("788")==0)my_partner_icon = R.drawable.icon_788;
        }
        // Shares ip1 and ip2 with 788. The server_list value is the only address-related field
        // that differs.
        if("Virage".toUpperCase().indexOf(search)!=-1 || "Одеса, Київ, Дніпро, Запоріжжя".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Virage");
            city_list.add("Одеса, Київ, Дніпро, Запоріжжя");
            server_list.add("7600");
            ip1_list.add("host29.example");
            ip2_list.add("203.0.113.36");
            img_list.add(R.drawable.icon_virage);
            if(my_partner.length()>0 && my_partner.indexOf("Virage")==0)my_partner_icon = R.drawable.icon_virage;
        }
        if("915".toUpperCase().indexOf(search)!=-1 || "Запоріжжя, Чернігів".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("915");
            city_list.add("Запоріжжя, Чернігів");
            server_list.add("");
            ip1_list.add("203.0.113.37");
            ip2_list.add("203.0.113.38");
            img_list.add(R.drawable.icon_915);
            if(my_partner.length()>0 && my_partner.indexOf("915")==0)my_partner_icon = R.drawable.icon_915;
        }
        if("977".toUpperCase().indexOf(search)!=-1 || "Кропивницький, Покровськ, Олександрія, Мирноград, Шостка".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("977");
            city_list.add("Кропивницький, Покровськ, Олександрія, Мирноград, Шостка");
            server_list.add("");
            ip1_list.add("host30.example");
            ip2_list.add("203.0.113.39");
            img_list.add(R.drawable.icon_977);
            if(my_partner.length()>0 && my_partner.indexOf("977")==0)my_partner_icon = R.drawable.icon_977;
        }
        if("404".toUpperCase().indexOf(search)!=-1 || "Кропивницький, Київ, Покровськ, Олександрія, Мирноград, Шостка".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("404");
            city_list.add("Кропивницький, Київ, Покровськ, Олександрія, Мирноград, Шостка");
            server_list.add("");
            ip1_list.add("host30.example");
            ip2_list.add("203.0.113.39");
            img_list.add(R.drawable.icon_taxi404);
            if(my_partner.length()>0 && my_partner.indexOf("404")==0)my_partner_icon = R.drawable.icon_taxi404;
        }
        if("UG".toUpperCase().indexOf(search)!=-1 || "Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("UG");
            city_list.add("Одеса");
            server_list.add("");
            ip1_list.add("203.0.113.40");
            ip2_list.add("203.0.113.40");
            img_list.add(R.drawable.icon_ug);
            if(my_partner.length()>0 && my_partner.indexOf("UG")==0)my_partner_icon = R.drawable.icon_ug;
        }
        if("Lextaxi".toUpperCase().indexOf(search)!=-1 || "Київ, Біла Церква, Запоріжжя, Черкаси".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Lextaxi");
            city_list.add("Київ, Біла Церква, Запоріжжя, Черкаси");
            server_list.add("");
            ip1_list.add("host31.example");
            ip2_list.add("203.0.113.41");
            img_list.add(R.drawable.icon_lex);
            if(my_partner.length()>0 && my_partner.indexOf("Lextaxi")==0)my_partner_icon = R.drawable.icon_lex;
        }
        if("6677".toUpperCase().indexOf(search)!=-1 || "Київ, Запоріжжя, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("6677");
            city_list.add("Київ, Запоріжжя, Одеса");
            server_list.add("");
            ip1_list.add("203.0.113.42");
            ip2_list.add("203.0.113.43");
            img_list.add(R.drawable.icon_6677);
            if(my_partner.length()>0 && my_partner.indexOf("6677")==0)my_partner_icon = R.drawable.icon_6677;
        }
        if("Чайка".toUpperCase().indexOf(search)!=-1 || "Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Чайка");
            city_list.add("Дніпро");
            server_list.add("");
            ip1_list.add("host32.example");
            ip2_list.add("203.0.113.44");
            img_list.add(R.drawable.icon_chayka);
            if(my_partner.length()>0 && my_partner.indexOf("Чайка")==0)my_partner_icon = R.drawable.icon_chayka;
        }
        if("Citi".toUpperCase().indexOf(search)!=-1 || "Запоріжжя".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Citi");
            city_list.add("Запоріжжя");
            server_list.add("");
            ip1_list.add("host33.example");
            ip2_list.add("203.0.113.45");
            img_list.add(R.drawable.icon_citytaxi);
            if(my_partner.length()>0 && my_partner.indexOf("Citi")==0)my_partner_icon = R.drawable.icon_citytaxi;
        }
        if("Deluxe UA".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Deluxe UA");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.46");
            ip2_list.add("203.0.113.47");
            img_list.add(R.drawable.icon_deluxe);
            if(my_partner.length()>0 && my_partner.indexOf("Deluxe UA")==0)my_partner_icon = R.drawable.icon_deluxe;
        }
        // The hyphen is part of the name, so "740" does not find this row through its name. It
        // finds the separate 740 entry instead.
        if("7-40".toUpperCase().indexOf(search)!=-1 || "Херсон".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("7-40");
            city_list.add("Херсон");
            server_list.add("");
            ip1_list.add("203.0.113.48");
            ip2_list.add("203.0.113.49");
            img_list.add(R.drawable.icon_elit);
            if(my_partner.length()>0 && my_partner.indexOf("7-40")==0)my_partner_icon = R.drawable.icon_elit;
        }
        if("Grand".toUpperCase().indexOf(search)!=-1 || "Херсон".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Grand");
            city_list.add("Херсон");
            server_list.add("");
            ip1_list.add("203.0.113.50");
            ip2_list.add("203.0.113.51");
            img_list.add(R.drawable.icon_grandtaxi);
            if(my_partner.length()>0 && my_partner.indexOf("Grand")==0)my_partner_icon = R.drawable.icon_grandtaxi;
        }
        if("Good".toUpperCase().indexOf(search)!=-1 || "Херсон".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Good");
            city_list.add("Херсон");
            server_list.add("");
            ip1_list.add("203.0.113.52");
            ip2_list.add("203.0.113.53");
            img_list.add(R.drawable.icon_goodtaxi);
            if(my_partner.length()>0 && my_partner.indexOf("Good")==0)my_partner_icon = R.drawable.icon_goodtaxi;
        }
        if("Economic".toUpperCase().indexOf(search)!=-1 || "Київ, Херсон".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Economic");
            city_list.add("Київ, Херсон");
            server_list.add("");
            ip1_list.add("host34.example");
            ip2_list.add("203.0.113.54");
            img_list.add(R.drawable.icon_economic);
            if(my_partner.length()>0 && my_partner.indexOf("Economic")==0)my_partner_icon = R.drawable.icon_economic;
        }
        // Third entry on the host shared with Ekonom and 4242, distinguished by server_list
        // TAXI649.
        if("Ideal".toUpperCase().indexOf(search)!=-1 || "Київ, Запоріжжя, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Ideal");
            city_list.add("Київ, Запоріжжя, Одеса");
            server_list.add("TAXI649");
            ip1_list.add("host07.example");
            ip2_list.add("203.0.113.7");
            img_list.add(R.drawable.icon_ideal);
            if(my_partner.length()>0 && my_partner.indexOf("Ideal")==0)my_partner_icon = R.drawable.icon_ideal;
        }
        if("Limon 30-20".toUpperCase().indexOf(search)!=-1 || "Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Limon 30-20");
            city_list.add("Дніпро");
            server_list.add("");
            ip1_list.add("203.0.113.55");
            ip2_list.add("203.0.113.55");
            img_list.add(R.drawable.icon_limon);
            if(my_partner.length()>0 && my_partner.indexOf("Limon 30-20")==0)my_partner_icon = R.drawable.icon_limon;
        }
        if("Імперія".toUpperCase().indexOf(search)!=-1 || "Олександрія".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Імперія");
            city_list.add("Олександрія");
            server_list.add("");
            ip1_list.add("203.0.113.56");
            ip2_list.add("203.0.113.56");
            img_list.add(R.drawable.icon_imperia2);
            if(my_partner.length()>0 && my_partner.indexOf("Імперія")==0)my_partner_icon = R.drawable.icon_imperia2;
        }
        if("ECT".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("ECT");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.57");
            ip2_list.add("203.0.113.58");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("ECT")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("Global".toUpperCase().indexOf(search)!=-1 || "Київ, Дніпро, Запоріжжя, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Global");
            city_list.add("Київ, Дніпро, Запоріжжя, Одеса");
            server_list.add("");
            ip1_list.add("host35.example");
            ip2_list.add("203.0.113.59");
            img_list.add(R.drawable.icon_global);
            if(my_partner.length()>0 && my_partner.indexOf("Global")==0)my_partner_icon = R.drawable.icon_global;
        }
        if("Nice".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Nice");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host36.example");
            ip2_list.add("203.0.113.60");
            img_list.add(R.drawable.icon_nice);
            if(my_partner.length()>0 && my_partner.indexOf("Nice")==0)my_partner_icon = R.drawable.icon_nice;
        }
        if("502 Bingo".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Дніпро, Запоріжжя, Кременчук".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("502 Bingo");
            city_list.add("Київ, Одеса, Дніпро, Запоріжжя, Кременчук");
            server_list.add("");
            ip1_list.add("host37.example");
            ip2_list.add("203.0.113.61");
            img_list.add(R.drawable.icon_502);
            if(my_partner.length()>0 && my_partner.indexOf("502 Bingo")==0)my_partner_icon = R.drawable.icon_502;
        }
        if("Лайм".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Лайм");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host37.example");
            ip2_list.add("203.0.113.61");
            img_list.add(R.drawable.icon_lime);
            if(my_partner.length()>0 && my_partner.indexOf("Лайм")==0)my_partner_icon = R.drawable.icon_lime;
        }
        if("309".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("309");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host38.example");
            ip2_list.add("203.0.113.62");
            img_list.add(R.drawable.icon_309);
            if(my_partner.length()>0 && my_partner.indexOf("309")==0)my_partner_icon = R.drawable.icon_309;
        }
        if("Tap-n-go".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Tap-n-go");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.63");
            ip2_list.add("203.0.113.64");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("Tap-n-go")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("Hub".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Hub");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.65");
            ip2_list.add("203.0.113.65");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("Hub")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("Еверест".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Еверест");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.66");
            ip2_list.add("203.0.113.66");
            img_list.add(R.drawable.icon_everest);
            if(my_partner.length()>0 && my_partner.indexOf("Еверест")==0)my_partner_icon = R.drawable.icon_everest;
        }
        // Several entries use the generic icon_taxi. For them, my_partner_icon becomes the same
        // resource whichever one matches.
        if("Казка".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Казка");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.67");
            ip2_list.add("203.0.113.67");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("Казка")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("РТ і Славута".toUpperCase().indexOf(search)!=-1 || "Дніпро".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("РТ і Славута");
            city_list.add("Дніпро");
            server_list.add("");
            ip1_list.add("203.0.113.68");
            ip2_list.add("203.0.113.68");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("РТ і Славута")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("Amigo".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Amigo");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.69");
            ip2_list.add("203.0.113.69");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("Amigo")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("329 Korona".toUpperCase().indexOf(search)!=-1 || "Київ, Дніпро, Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("329 Korona");
            city_list.add("Київ, Дніпро, Одеса");
            server_list.add("");
            ip1_list.add("host39.example");
            ip2_list.add("203.0.113.70");
            img_list.add(R.drawable.icon_329);
            if(my_partner.length()>0 && my_partner.indexOf("329 Korona")==0)my_partner_icon = R.drawable.icon_329;
        }
        // The name contains dots, so this extra test on "450" lets a search typed without them
        // find the row. It is a substring test on the search text, so "T450" or "14501" also keep
        // this row. "4.5" still matches through the name.
        if("4.5.0".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.indexOf("450")!=-1 || search.length()==0) {
            name_list.add("4.5.0");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host40.example");
            ip2_list.add("203.0.113.71");
            img_list.add(R.drawable.icon_450);
            if(my_partner.length()>0 && my_partner.indexOf("4.5.0")==0)my_partner_icon = R.drawable.icon_450;
        }
        if("6699 Бджілка".toUpperCase().indexOf(search)!=-1 || "Полтава, Суми, Конотоп".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("6699 Бджілка");
            city_list.add("Полтава, Суми, Конотоп");
            server_list.add("");
            ip1_list.add("host41.example");
            ip2_list.add("203.0.113.72");
            img_list.add(R.drawable.icon_6699);
            if(my_partner.length()>0 && my_partner.indexOf("6699 Бджілка")==0)my_partner_icon = R.drawable.icon_6699;
        }
        if("Plus".toUpperCase().indexOf(search)!=-1 || "Київ, Херсон, Велика Димерка".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Plus");
            city_list.add("Київ, Херсон, Велика Димерка");
            server_list.add("");
            ip1_list.add("host42.example");
            ip2_list.add("203.0.113.73");
            img_list.add(R.drawable.icon_plus);
            if(my_partner.length()>0 && my_partner.indexOf("Plus")==0)my_partner_icon = R.drawable.icon_plus;
        }
        if("725 Smart".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Дніпро, Біла Церква, Черкаси".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("725 Smart");
            city_list.add("Київ, Одеса, Дніпро, Біла Церква, Черкаси");
            server_list.add("");
            ip1_list.add("203.0.113.74");
            ip2_list.add("203.0.113.75");
            img_list.add(R.drawable.icon_725);
            if(my_partner.length()>0 && my_partner.indexOf("725 Smart")==0)my_partner_icon = R.drawable.icon_725;
        }
        if("Атлант".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Атлант");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("host43.example");
            ip2_list.add("203.0.113.76");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("Атлант")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("Transfer".toUpperCase().indexOf(search)!=-1 || "Київ".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Transfer");
            city_list.add("Київ");
            server_list.add("");
            ip1_list.add("203.0.113.77");
            ip2_list.add("203.0.113.77");
            img_list.add(R.drawable.icon_taxi);
            if(my_partner.length()>0 && my_partner.indexOf("Transfer")==0)my_partner_icon = R.drawable.icon_taxi;
        }
        if("Вінтаж".toUpperCase().indexOf(search)!=-1 || "Київ, Одеса, Запоріжжя, Дніпро, Полтава".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Вінтаж");
            city_list.add("Київ, Одеса, Запоріжжя, Дніпро, Полтава");
            server_list.add("");
            ip1_list.add("host44.example");
            ip2_list.add("203.0.113.78");
            img_list.add(R.drawable.icon_vintage);
            if(my_partner.length()>0 && my_partner.indexOf("Вінтаж")==0)my_partner_icon = R.drawable.icon_vintage;
        }
        if("RTM".toUpperCase().indexOf(search)!=-1 || "Одеса".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("RTM");
            city_list.add("Одеса");
            server_list.add("");
            ip1_list.add("203.0.113.79");
            ip2_list.add("203.0.113.79");
            img_list.add(R.drawable.icon_rtm);
            if(my_partner.length()>0 && my_partner.indexOf("RTM")==0)my_partner_icon = R.drawable.icon_rtm;
        }

        // Integer division by 1,000,000 turns nanoseconds into whole milliseconds, so 2,700,000 ns
        // logs "2". It is taken before the sort, so it covers only clearing and filtering.
        Log.d("TIMER2=",(System.nanoTime()-timer)/1000000+"");
        // Sort_Partner receives inclusive bounds 0..size-1. When nothing matched, it receives (0,
        // -1). Whatever it reorders has to be reordered the same way in all six lists, or an index
        // would pair a name with another entry's host or icon. Only the rows added above fall in
        // this range.
        Sort_Partner(0,name_list.size()-1);

        // Test and Other are appended after the sort. When they match, they are always the last
        // rows, with Test before Other.
        if("Test".toUpperCase().indexOf(search)!=-1 || "Місто".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Test");
            city_list.add("Місто");
            server_list.add("");
            ip1_list.add("host45.example");
            // Unlike the other rows, ip2 holds the same host name as ip1 rather than a numeric
            // address.
            ip2_list.add("host45.example");
            img_list.add(R.drawable.image_car_photo_day);
            if(my_partner.length()>0 && my_partner.indexOf("Test")==0)my_partner_icon = R.drawable.image_car_photo_day;
        }

        // Both operands are "Other", so only a substring of "OTHER" or an empty search keeps this
        // row.
        if("Other".toUpperCase().indexOf(search)!=-1 || "Other".toUpperCase().indexOf(search)!=-1 || search.length()==0) {
            name_list.add("Other");
            city_list.add("Other");
            server_list.add("");
            // This row has empty strings for both addresses and for server_list. Code that
            // connects by ip1 or ip2 receives "" for it.
            ip1_list.add("");
            ip2_list.add("");
            img_list.add(R.drawable.image_car_photo_day);
            if(my_partner.length()>0 && my_partner.indexOf("Other")==0)my_partner_icon = R.drawable.image_car_photo_day;
        }
    }
}
