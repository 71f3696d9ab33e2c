/*
 * Turns the profile record in Main.profilelist_xml into 25 HTML-formatted rows in the static
 * data_list. Each row is paired by position with a fixed id in id_list. Main.my_lang picks the
 * label language, and Main.Theme_Day and Main.theme_sector_color pick the colors. load_data first
 * builds one value string per field, then appends red review notes for the fields the record
 * flags, then clears the lists and refills them in one fixed order per language. The shared static
 * Vectors must already exist when load_data runs, and callers read them afterwards.
 * readRawTextFile is a separate static helper that loads a raw resource into a String.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Profile activity: builds the profile rows shown to the user, with their HTML
 * formatting and photo labels for the current language and theme, and reads a
 * raw resource into a string.
 */
public class ProfileList extends Activity {

    /**
     * HTML texts built by load_data, one per profile row; index i belongs with index i of id_list.
     * It is static, so every instance and reader sees the same list, and it must be created before
     * load_data is called.
     */
    public static Vector data_list;
    /**
     * Row ids added in a fixed order by load_data. The id at a position belongs to the data_list
     * row at the same position, so this order and the row order in each language block must change
     * together.
     */
    public static Vector id_list;
    /**
     * Shared like the other two lists; load_data empties it together with them at the start of
     * each rebuild.
     */
    public static Vector type_list;

    /**
     * Rebuilds id_list and data_list from the current profile record, language and theme. Every
     * step runs inside one try, so any exception stops the rebuild at that point without being
     * reported. If it happens before the clear calls, the previous rows stay intact; if it happens
     * after them, the lists are left partly filled.
     */
    public void load_data() {
        try {
            // Opening tag for a filled-in value: a line break, then the theme's sector color.
            // Every value built with it ends in </font>, so a finished row looks like
            // <small>label</small><br><font color='c'>value</font>.
            String font = "<br><font color='" + Main.theme_sector_color + "'>";
            String font_small = "";
            String font_close = "";
            // Muted style for placeholders and photo prompts. Theme_Day 1 and 2 give dark grey
            // text and 3 gives light grey. Any other value leaves font_small and font_close empty,
            // so placeholders show as bare text with no line break before them.
            if ((Main.Theme_Day == 1)) {
                font_small = "<br><small><font color='#333333'>";
                font_close = "</font></small>";
            }
            if ((Main.Theme_Day == 2)) {
                font_small = "<br><small><font color='#333333'>";
                font_close = "</font></small>";
            }
            if ((Main.Theme_Day == 3)) {
                font_small = "<br><small><font color='#a6a6a6'>";
                font_close = "</font></small>";
            }

            // Color for the review notes appended to values further down; every note wraps its
            // text between red and red_close.
            String red = "<font color='#B03A2E'>";
            String red_close = "</font>";

            // Placeholder used when a field is empty. With Theme_Day 3 and my_lang 2 it is
            // <br><small><font color='#a6a6a6'>(none)</font></small>; for my_lang outside 0 to 2
            // it stays empty.
            String String_none = "";
            if (Main.my_lang == 0) {
                String_none = font_small + "(нет)" + font_close;
            }
            if (Main.my_lang == 1) {
                String_none = font_small + "(немає)" + font_close;
            }
            if (Main.my_lang == 2) {
                String_none = font_small + "(none)" + font_close;
            }
            // Localized under-review suffix placed inside each red note. It carries its own line
            // break and small tag, whatever the theme.
            String String_check = "";
            if (Main.my_lang == 0) {
                String_check = "<br><small>(на проверке)</small>";
            }
            if (Main.my_lang == 1) {
                String_check = "<br><small>(на перевірці)</small>";
            }
            if (Main.my_lang == 2) {
                String_check = "<br><small>(under review)</small>";
            }

            // Review markers for the four photo rows, set only when the record flags the matching
            // photo. Later, photo_driver goes on the driver photo row, carmarka_value on the car
            // photo row, photo_driver_value on the license row and photo_docs_value on the tech
            // passport row.
            String carmarka_value = "";
            String photo_driver = "";
            String photo_driver_value = "";
            String photo_docs_value = "";

            // car_value is assigned again just before the car block; only that later assignment
            // decides its content.
            String car_value = "";


            // ФИО
            String fio_value = "";
            // Every plain field below follows this pattern. If Main.get_xml returns a non-empty
            // value for the tag, that value is wrapped in font and </font>; otherwise String_none
            // is used. The lookup runs twice, once for the test and once for the value. Example: a
            // fio of 'A B' gives <br><font color='c'>A B</font>.
            if (Main.get_xml(Main.profilelist_xml, "fio").length() > 0) {
                fio_value = font + Main.get_xml(Main.profilelist_xml, "fio") + "</font>";
            } else fio_value = String_none;

            // id код
            String idcode_value = "";
            if (Main.get_xml(Main.profilelist_xml, "idcode").length() > 0)
                idcode_value = font + Main.get_xml(Main.profilelist_xml, "idcode") + "</font>";
            else idcode_value = String_none;

            // Баланс
            String balance_value = "";
            if (Main.get_xml(Main.profilelist_xml, "balance").length() > 0)
                balance_value = font + Main.get_xml(Main.profilelist_xml, "balance") + "</font>";
            else balance_value = String_none;

            // Рейтинг
            String rating_value = "";
            if (Main.get_xml(Main.profilelist_xml, "rating").length() > 0)
                rating_value = font + Main.get_xml(Main.profilelist_xml, "rating") + "</font>";
            else rating_value = String_none;

            // Рейтинг клиентов
            String rating_customers_value = "";
            // The customer rating row is filled from the rating_online tag.
            if (Main.get_xml(Main.profilelist_xml, "rating_online").length() > 0)
                rating_customers_value = font + Main.get_xml(Main.profilelist_xml, "rating_online") + "</font>";
            else rating_customers_value = String_none;

            // код
            String code_value = "";
            if (Main.get_xml(Main.profilelist_xml, "code").length() > 0)
                code_value = font + Main.get_xml(Main.profilelist_xml, "code") + "</font>";
            else code_value = String_none;

            // Номера карт
            String card_value = "";
            if (Main.get_xml(Main.profilelist_xml, "card").length() > 0)
                card_value = font + Main.get_xml(Main.profilelist_xml, "card") + "</font>";
            else card_value = String_none;

            // Класс
            String class_value = "";
            if (Main.get_xml(Main.profilelist_xml, "class").length() > 0)
                class_value = font + Main.get_xml(Main.profilelist_xml, "class") + "</font>";
            else class_value = String_none;

            // Требования
            String param_value = "";
            // The param tag fills the requirements row. Notes for individual fields come from
            // separate param_name_car_* tags handled further down.
            if (Main.get_xml(Main.profilelist_xml, "param").length() > 0)
                param_value = font + Main.get_xml(Main.profilelist_xml, "param") + "</font>";
            else param_value = String_none;

            // Заказов
            String zakaz_value = "";
            if (Main.get_xml(Main.profilelist_xml, "zakaz").length() > 0)
                zakaz_value = font + Main.get_xml(Main.profilelist_xml, "zakaz") + "</font>";
            else zakaz_value = String_none;

            // Город
            String city_value = "";
            if (Main.get_xml(Main.profilelist_xml, "city").length() > 0)
                city_value = font + Main.get_xml(Main.profilelist_xml, "city") + "</font>";
            else city_value = String_none;

            // Комиссия
            String commission_value = "";
            if (Main.get_xml(Main.profilelist_xml, "commission").length() > 0)
                commission_value = font + Main.get_xml(Main.profilelist_xml, "commission") + "</font>";
            else commission_value = String_none;

            // Абонплата
            String abonplata_value = "";
            if (Main.get_xml(Main.profilelist_xml, "abonplata").length() > 0)
                abonplata_value = font + Main.get_xml(Main.profilelist_xml, "abonplata") + "</font>";
            else abonplata_value = String_none;

            // Предоплата
            String predoplata_value = "";
            if (Main.get_xml(Main.profilelist_xml, "predoplata").length() > 0)
                predoplata_value = font + Main.get_xml(Main.profilelist_xml, "predoplata") + "</font>";
            else predoplata_value = String_none;

            // car_admin is read but not shown
            if (Main.get_xml(Main.profilelist_xml, "car_admin").length() > 0) {
            }


            // Телефон
            String car_phone_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_phone").length() > 0)
                car_phone_value = font + Main.get_xml(Main.profilelist_xml, "car_phone") + "</font>";
            else car_phone_value = String_none;

            // Телефон2
            String car_phone2_value = "";
            // The second phone is independent of the first: an empty car_phone2 shows the
            // placeholder even when car_phone is set.
            if (Main.get_xml(Main.profilelist_xml, "car_phone2").length() > 0)
                car_phone2_value = font + Main.get_xml(Main.profilelist_xml, "car_phone2") + "</font>";
            else car_phone2_value = String_none;

            // Авто
            car_value = "";
            // Make and model share one row, and either one being non-empty is enough. They are
            // joined with a space, so make 'X' with an empty model gives 'X ', and model 'Y' alone
            // gives ' Y'. The placeholder is used only when both are empty.
            if ((Main.get_xml(Main.profilelist_xml, "car_marka").length() > 0) || (Main.get_xml(Main.profilelist_xml, "car_model").length() > 0))
                car_value = font + Main.get_xml(Main.profilelist_xml, "car_marka") + " " + Main.get_xml(Main.profilelist_xml, "car_model") + "</font>";
            else car_value = String_none;

            // Год Авто
            String car_year_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_year").length() > 0)
                car_year_value = font + Main.get_xml(Main.profilelist_xml, "car_year") + "</font>";
            else car_year_value = String_none;

            // Цвет Авто
            String car_color_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_color").length() > 0)
                car_color_value = font + Main.get_xml(Main.profilelist_xml, "car_color") + "</font>";
            else car_color_value = String_none;

            // Госномер
            String car_number_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_number").length() > 0)
                car_number_value = font + Main.get_xml(Main.profilelist_xml, "car_number") + "</font>";
            else car_number_value = String_none;


            // Пользователи
            if ((Main.get_xml(Main.profilelist_xml, "idcode").length() > 0)) {
            }
            if ((Main.get_xml(Main.profilelist_xml, "email").length() > 0)) {
            }

            // если есть надпись что чтото с данными что то не так
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_fio").length() > 0)
                fio_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_fio") + String_check + red_close;
            // Each param_name_car_* tag that is non-empty adds a second, red line after the
            // field's value: a line break, the tag's text, then String_check. It is appended
            // rather than replacing, so a row can show its value or placeholder and the note
            // together. Example with my_lang 2: phone value ...P</font> plus note text N becomes
            // ...P</font><br><font color='#B03A2E'>N<br><small>(under review)</small></font>.
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_phone").length() > 0)
                car_phone_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_phone") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_phone2").length() > 0)
                car_phone2_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_phone2") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_card").length() > 0)
                card_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_card") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_number").length() > 0)
                car_number_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_number") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_color").length() > 0)
                car_color_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_color") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_year").length() > 0)
                car_year_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_year") + String_check + red_close;

            // Make and model notes are collected first, so the car row gets at most one red line
            // holding both, joined by a space, even when only one of them is flagged.
            String marka_value = "";
            String model_value = "";
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_marka").length() > 0)
                marka_value += Main.get_xml(Main.profilelist_xml, "param_name_car_marka");
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_model").length() > 0)
                model_value += Main.get_xml(Main.profilelist_xml, "param_name_car_model");
            if ((marka_value.length() > 0) || (model_value.length() > 0))
                car_value += "<br>" + red + marka_value + " " + model_value + String_check + red_close;

            // City and id code notes use the same append pattern. Each append touches a different
            // value, so the order of these steps among themselves does not change the result.
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_city").length() > 0)
                city_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_city") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_idcode").length() > 0)
                idcode_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_idcode") + String_check + red_close;

            // добавляет информацию что какое то фото добавили и на проверке
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_driver").length() > 0)
                photo_driver += red + String_check + red_close;
            // For the photo flags only the red under-review suffix is stored, not the tag's text.
            // Each marker ends up at the end of its photo row.
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_car").length() > 0) carmarka_value += red + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_prava").length() > 0)
                photo_driver_value += red + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_docs").length() > 0)
                photo_docs_value += red + String_check + red_close;

            // массив данных в профиле
            id_list.clear();
            data_list.clear();
            type_list.clear();

            // Texts for the photo rows: a row title, a prompt shown when no photo is registered,
            // and a success text shown when one is. All stay empty for any other my_lang.
            String st_photo_driver = "";
            String st_add_photo_car = "";
            String st_add_photo_car_ok = "";
            String st_add_photo_prava_ok = "";
            String st_add_photo_prava = "";
            String st_add_photo_prava_text = "";
            String st_add_photo_driver_ok = "";
            String st_add_photo_driver = "";
            String st_add_photo_car_text = "";
            String st_add_photo_docs = "";
            String st_add_photo_docs_ok = "";
            String st_add_photo_docs_text = "";

            if (Main.my_lang == 0) {
                st_photo_driver = "Фото водителя";
                st_add_photo_car = "Добавьте фото авто";
                st_add_photo_car_ok = "Успешно добавлено";
                st_add_photo_prava_ok = "Успешно добавлено";
                st_add_photo_prava = "Добавьте фото водительских прав";
                st_add_photo_prava_text = "Фото прав";
                st_add_photo_driver_ok = "Успешно добавлено";
                st_add_photo_driver = "Добавьте фото водителя";
                st_add_photo_car_text = "Фото авто";
                st_add_photo_docs = "Добавьте фото техпаспорта авто";
                st_add_photo_docs_ok = "Успешно добавлено";
                st_add_photo_docs_text = "Фото техпаспорта";
            }
            if (Main.my_lang == 1) {
                st_photo_driver = "Фото водія";
                st_add_photo_car = "Додати фото авто";
                st_add_photo_car_text = "Фото авто";
                st_add_photo_prava_text = "Фото прав";
                st_add_photo_prava = "Додати фото прав водія";
                st_add_photo_docs_text = "Фото техпаспорта";
                st_add_photo_docs = "Додати фото техпаспорту авто";
                st_add_photo_driver_ok = "Успішно додано";
                st_add_photo_driver = "Додати фото водія";
                st_add_photo_car_ok = "Успішно додано";
                st_add_photo_prava_ok = "Успішно додано";
                st_add_photo_docs_ok = "Успішно додано";
            }
            if (Main.my_lang == 2) {
                st_photo_driver = "Photo driver";
                st_add_photo_car = "Add car photo";
                st_add_photo_car_ok = "Successfully added";
                st_add_photo_prava_ok = "Successfully added";
                st_add_photo_prava = "Add a photo of your driving license";
                st_add_photo_prava_text = "Photo driving license";
                st_add_photo_docs_ok = "Successfully added";
                st_add_photo_car_text = "Photo car";
                st_add_photo_docs = "Add a photo of the car`s technical passport";
                st_add_photo_docs_text = "Photo car certificate";
                st_add_photo_driver_ok = "Successfully added";
                st_add_photo_driver = "Add photo driver";
            }

            // Ids are added for every language, 25 in all, in the same order as the rows below: 20
            // field rows, four photo rows and the logout row, which gets id 99. The values are not
            // sequential, so the position in the list, not the number, decides which row an id
            // belongs to. If my_lang is outside 0 to 2, id_list is still filled while data_list
            // stays empty.
            id_list.add("1");
            id_list.add("2");
            id_list.add("3");
            id_list.add("4");
            id_list.add("16");
            id_list.add("5");
            id_list.add("17");
            id_list.add("6");
            id_list.add("25");
            id_list.add("7");
            id_list.add("18");
            id_list.add("19");
            id_list.add("20");
            id_list.add("8");
            id_list.add("9");
            id_list.add("10");
            id_list.add("11");
            id_list.add("12");
            id_list.add("13");
            id_list.add("15");
            id_list.add("21");
            id_list.add("22");
            id_list.add("23");
            id_list.add("24");
            id_list.add("99");

            // Данные в Профиле
            if (Main.my_lang == 0) {
                // Russian rows. They must match id_list position by position: the code row is
                // first with id 1, the full name second with id 2, and so on, down to the logout
                // text at index 24.
                data_list.add("<small>Позывной</small>" + code_value);
                data_list.add("<small>Ф.И.О</small>" + fio_value);
                data_list.add("<small>Баланс</small>" + balance_value);
                data_list.add("<small>Рейтинг</small>" + rating_value);
                data_list.add("<small>Оценка клиентов (отзывы)</small>" + rating_customers_value);
                data_list.add("<small>Телефон</small>" + car_phone_value);

                data_list.add("<small>Телефон2</small>" + car_phone2_value);
                data_list.add("<small>Номера карты</small>" + card_value);

                data_list.add("<small>Идентификационный код</small>" + idcode_value);

                data_list.add("<small>Авто</small>" + car_value);

                data_list.add("<small>Год авто</small>" + car_year_value);

                data_list.add("<small>Цвет авто</small>" + car_color_value);

                data_list.add("<small>Гос.номер</small>" + car_number_value);
                data_list.add("<small>Класc</small>" + class_value);
                data_list.add("<small>Заказов</small>" + zakaz_value);
                data_list.add("<small>Комиссия</small>" + commission_value);

                data_list.add("<small>Абонплата</small>" + abonplata_value);
                data_list.add("<small>Предоплата</small>" + predoplata_value);

                data_list.add("<small>Город</small>" + city_value);

                data_list.add("<small>Требования</small>" + param_value);
                // A photo counts as present when Main.my_reg_driver_photo is non-empty. The row
                // then shows the success text in the sector color; otherwise it shows the prompt
                // in the muted style. In both cases the review marker, if set, is appended, so a
                // row can read added and under review at once.
                if (Main.my_reg_driver_photo.length() != 0)
                    data_list.add("<small>" + st_photo_driver + "</small>" + font + st_add_photo_driver_ok + "</font>" + photo_driver);
                else
                    data_list.add("<small>" + st_photo_driver + "</small>" + font_small + st_add_photo_driver + font_close + photo_driver);
                // Car photo row, driven by Main.my_reg_car_photo and by the marker set from
                // param_name_car_photo_car.
                if (Main.my_reg_car_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font + st_add_photo_car_ok + "</font>" + carmarka_value);
                else
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font_small + st_add_photo_car + font_close + carmarka_value);
                // License row. Its marker is photo_driver_value, set from
                // param_name_car_photo_prava, not from the driver photo flag.
                if (Main.my_reg_prava_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font + st_add_photo_prava_ok + "</font>" + photo_driver_value);
                else
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font_small + st_add_photo_prava + font_close + photo_driver_value);
                // Tech passport row, driven by Main.my_reg_docs_photo and the
                // param_name_car_photo_docs marker.
                if (Main.my_reg_docs_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font + st_add_photo_docs_ok + "</font>" + photo_docs_value);
                else
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font_small + st_add_photo_docs + font_close + photo_docs_value);
                // The logout row is plain text with no small tag or color, unlike every other row.
                data_list.add("Выход из аккаунта");
            }
            // Ukrainian rows, with the same count and order as the Russian block so they line up
            // with id_list; only the labels and the logout text differ.
            if (Main.my_lang == 1) {
                data_list.add("<small>Позивний</small>" + code_value);

                data_list.add("<small>П.І.Б</small>" + fio_value);
                data_list.add("<small>Баланс</small>" + balance_value);

                data_list.add("<small>Рейтинг</small>" + rating_value);
                data_list.add("<small>Оцінка клієнтів (відгуки)</small>" + rating_customers_value);

                data_list.add("<small>Телефон</small>" + car_phone_value);
                data_list.add("<small>Телефон2</small>" + car_phone2_value);
                data_list.add("<small>Номер картки</small>" + card_value);

                data_list.add("<small>Ідентифікаційний код</small>" + idcode_value);

                data_list.add("<small>Авто</small>" + car_value);

                data_list.add("<small>Рік авто</small>" + car_year_value);
                data_list.add("<small>Колір авто</small>" + car_color_value);
                data_list.add("<small>Держ.номер</small>" + car_number_value);

                data_list.add("<small>Клас</small>" + class_value);
                data_list.add("<small>Замовлень</small>" + zakaz_value);
                data_list.add("<small>Комісія</small>" + commission_value);

                data_list.add("<small>Абонплата</small>" + abonplata_value);
                data_list.add("<small>Передоплата</small>" + predoplata_value);

                data_list.add("<small>Місто</small>" + city_value);

                data_list.add("<small>Вимоги</small>" + param_value);

                if (Main.my_reg_driver_photo.length() != 0)
                    data_list.add("<small>" + st_photo_driver + "</small>" + font + st_add_photo_driver_ok + "</font>" + photo_driver);
                else
                    data_list.add("<small>" + st_photo_driver + "</small>" + font_small + st_add_photo_driver + font_close + photo_driver);
                if (Main.my_reg_car_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font + st_add_photo_car_ok + "</font>" + carmarka_value);
                else
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font_small + st_add_photo_car + font_close + carmarka_value);
                if (Main.my_reg_prava_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font + st_add_photo_prava_ok + "</font>" + photo_driver_value);
                else
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font_small + st_add_photo_prava + font_close + photo_driver_value);
                if (Main.my_reg_docs_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font + st_add_photo_docs_ok + "</font>" + photo_docs_value);
                else
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font_small + st_add_photo_docs + font_close + photo_docs_value);
                data_list.add("Вихід з облікового запису");
            }
            // English rows in the same 25-row order. A label changed here must keep its position,
            // or its row is paired with the wrong id.
            if (Main.my_lang == 2) {

                data_list.add("<small>Code</small>" + code_value);
                data_list.add("<small>Full Name</small>" + fio_value);

                data_list.add("<small>Balance</small>" + balance_value);
                data_list.add("<small>Rating</small>" + rating_value);

                data_list.add("<small>Customer ratings (reviews)</small>" + rating_customers_value);

                data_list.add("<small>Phone</small>" + car_phone_value);
                data_list.add("<small>Phone2</small>" + car_phone2_value);

                data_list.add("<small>Card Number</small>" + card_value);
                data_list.add("<small>Identification code</small>" + idcode_value);

                data_list.add("<small>Auto</small>" + car_value);
                data_list.add("<small>Year auto</small>" + car_year_value);
                data_list.add("<small>Color auto</small>" + car_color_value);
                data_list.add("<small>Holder number</small>" + car_number_value);

                data_list.add("<small>Class</small>" + class_value);
                data_list.add("<small>Orders</small>" + zakaz_value);
                data_list.add("<small>Commission</small>" + commission_value);

                data_list.add("<small>Fee</small>" + abonplata_value);
                data_list.add("<small>Prepayment</small>" + predoplata_value);

                data_list.add("<small>City</small>" + city_value);

                data_list.add("<small>Requirements</small>" + param_value);

                if (Main.my_reg_driver_photo.length() != 0)
                    data_list.add("<small>" + st_photo_driver + "</small>" + font + st_add_photo_driver_ok + "</font>" + photo_driver);
                else
                    data_list.add("<small>" + st_photo_driver + "</small>" + font_small + st_add_photo_driver + font_close + photo_driver);
                if (Main.my_reg_car_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font + st_add_photo_car_ok + "</font>" + carmarka_value);
                else
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font_small + st_add_photo_car + font_close + carmarka_value);
                if (Main.my_reg_prava_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font + st_add_photo_prava_ok + "</font>" + photo_driver_value);
                else
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font_small + st_add_photo_prava + font_close + photo_driver_value);
                if (Main.my_reg_docs_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font + st_add_photo_docs_ok + "</font>" + photo_docs_value);
                else
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font_small + st_add_photo_docs + font_close + photo_docs_value);
                data_list.add("Logout");
            }
        } catch (Exception e) {
        }
    }

    // открывает файл
    public static String readRawTextFile(Context ctx, int resId) {
        // Reads the whole raw resource resId and returns it as a String. openRawResource throws
        // Resources.NotFoundException for an unknown id; it is not caught here and reaches the
        // caller.
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        // Bytes are copied one at a time into an in-memory buffer until read returns -1, so an
        // empty resource gives an empty string.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                outputStream.write(i);
                i = inputStream.read();
            }
            // The stream is closed after a full read. On IOException the method returns null
            // instead of partial text, so callers must handle null.
            inputStream.close();
        } catch (IOException e) {
            return null;
        }
        // toString() with no argument decodes the buffer using the platform default charset.
        return outputStream.toString();
    }

}
