package sss.taxi.myapplication;

import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Holds the menu state as static fields shared across the app. Each menu is a pair of id and name
 * vectors that must be non-null before load_menu runs.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Each *_id_list is paired with its *_name_list by index. An entry's id and display name sit
     * at the same position in both.
     */
    public static Vector menu_id_list;
    public static Vector menu_name_list;

    public static Vector menu_balance_id_list;
    public static Vector menu_balance_name_list;

    public static Vector menu_setting_id_list;
    public static Vector menu_setting_name_list;

    public static Vector menu_support_id_list;
    public static Vector menu_support_name_list;

    public static Vector menu_info_id_list;
    public static Vector menu_info_name_list;

    public static Vector menu_other_id_list;
    public static Vector menu_other_name_list;

    /**
     * Filled only from my_menu_xml, and only when my_menu is true.
     */
    public static Vector menu_firma_id_list;
    public static Vector menu_firma_name_list;

    /**
     * Selects the label language: 0 for the Russian strings, 1 for the Ukrainian strings and 2 for
     * the English strings.
     */
    public static int my_lang;
    public static boolean my_menu;
    public static String my_menu_xml;
    public static String my_partner;
    /**
     * Read for the fields "card", "card2" and "card3" and their matching "type", "type2" and
     * "type3".
     */
    public static String card_xml;
    public static boolean park_active;

    // Fills the menu id lists and their localized names for the current language.
    public static void load_menu () {
        // Every list is emptied first so that calling this again does not append duplicates. If
        // one list is null, the clears after it are skipped. Each later block has its own try, so
        // the later blocks still run.
        try {
            menu_id_list.clear ();
            menu_name_list.clear ();

            menu_balance_id_list.clear ();
            menu_balance_name_list.clear ();

            menu_setting_id_list.clear ();
            menu_setting_name_list.clear ();

            menu_support_id_list.clear ();
            menu_support_name_list.clear ();

            menu_info_id_list.clear ();
            menu_info_name_list.clear ();

            menu_other_id_list.clear ();
            menu_other_name_list.clear ();

            menu_firma_id_list.clear ();
            menu_firma_name_list.clear ();

        } catch (Exception e) {}
        
        try {
            // The two strings are split into index-aligned fields, and a pair is kept only when
            // both its id and its name are non-empty. For example, ids "a~~c" with names "x~y~z"
            // give a/x and c/z. If the name string has fewer fields than the id string, the
            // out-of-range read throws, and the pairs after that point are lost while the earlier
            // ones stay.
            if (my_menu) {
                String s1 = "";
                String s2 = "";
                
                s1 = Main.get_xml (my_menu_xml, "menu_id");
                s2 = Main.get_xml (my_menu_xml, "menu_name");
                
                // The -1 limit keeps trailing empty fields, so "1~2~" splits into three fields,
                // not two. This keeps both arrays the same length when a value ends with a
                // separator.
                String[] id_array = s1.split ("\\~", -1);
                String[] name_array = s2.split ("\\~", -1);

                for (int f = 0; f < id_array.length; f++) {
                    s1 = id_array [f];
                    s2 = name_array [f];
                    
                    if ((s1.length () > 0) && (s2.length () > 0)) {
                        menu_firma_id_list.add (s1);
                        menu_firma_name_list.add (s2);
                    }
                }
            }
        } catch (Exception e) {}

        try {
            menu_id_list.add ("profile");
            menu_id_list.add ("balance");
            menu_id_list.add ("info_stat");
            menu_id_list.add ("message");
            menu_id_list.add ("information");
            menu_id_list.add ("other");
            menu_id_list.add ("setting");
            menu_id_list.add ("support_menu");
            
            // "park" is added before "my_menu". Every language branch below adds the names under
            // the same two conditions in the same order, so ids and names keep matching indexes.
            if (park_active) {
                menu_id_list.add ("park");
            }
            
            if (my_menu) {
                menu_id_list.add ("my_menu");
            }

            // Only values 0, 1 and 2 of my_lang add names. Any other value still fills the id list
            // but leaves the name list empty, so the two lists no longer pair up.
            if (my_lang == 0) {
                menu_name_list.add ("Профиль");
                menu_name_list.add ("Баланс");
                menu_name_list.add ("Статистика");
                menu_name_list.add ("Сообщения");
                menu_name_list.add ("Информация");
                menu_name_list.add ("Другие");
                menu_name_list.add ("Настройки");
                menu_name_list.add ("Поддержка");
                if (park_active) {
                    menu_name_list.add ("Сменить водителя");
                }
                if (my_menu) {
                    // The partner string is used as the label for "my_menu" in every language.
                    menu_name_list.add (my_partner);
                }
            }

            if (my_lang == 1) {
                menu_name_list.add ("Профіль");
                menu_name_list.add ("Баланс");
                menu_name_list.add ("Статистика");
                menu_name_list.add ("Повідомлення");
                menu_name_list.add ("Інформація");
                menu_name_list.add ("Інші");
                menu_name_list.add ("Налаштування");
                menu_name_list.add ("Підтримка");
                if (park_active) {
                    menu_name_list.add ("Змінити водія");
                }
                if (my_menu) {
                    menu_name_list.add (my_partner);
                }
            }

            if (my_lang == 2) {
                menu_name_list.add ("Profile");
                menu_name_list.add ("Balance");
                menu_name_list.add ("Statistics");
                menu_name_list.add ("Message");
                menu_name_list.add ("Information");
                menu_name_list.add ("Other");
                menu_name_list.add ("Settings");
                menu_name_list.add ("Support");
                if (park_active) {
                    menu_name_list.add ("Change driver");
                }
                if (my_menu) {
                    menu_name_list.add (my_partner);
                }
            }

        } catch (Exception e) {}

        try {
            // A failure anywhere in this block, such as card_xml being unreadable, stops the rest
            // of the balance menu. The entries added before the failure stay in the lists.
            if (get_xml (card_xml, "card").length () > 0) {
                // The id is built from the matching type field in upper case. For example, type
                // "visa" gives "CARD_VISA". The card and its name are added together, so the two
                // lists stay aligned.
                menu_balance_id_list.add ("CARD_" + get_xml (card_xml, "type").toUpperCase ());
                menu_balance_name_list.add (get_xml (card_xml, "card"));
            }
            
            if (get_xml (card_xml, "card2").length () > 0) {
                menu_balance_id_list.add ("CARD_" + get_xml (card_xml, "type2").toUpperCase ());
                menu_balance_name_list.add (get_xml (card_xml, "card2"));
            }
            
            if (get_xml (card_xml, "card3").length () > 0) {
                menu_balance_id_list.add ("CARD_" + get_xml (card_xml, "type3").toUpperCase ());
                menu_balance_name_list.add (get_xml (card_xml, "card3"));
            }
            
            // "card_add" is offered while at least one of the three card slots is empty, so at
            // most three cards can be listed.
            if ((get_xml (card_xml, "card").length () <= 0) || (get_xml (card_xml, "card2").length () <= 0) || (get_xml (card_xml, "card3").length () <= 0)) {
                menu_balance_id_list.add ("card_add");
                if (my_lang == 0) {
                    menu_balance_name_list.add ("Добавить карту");
                }
                if (my_lang == 1) {
                    menu_balance_name_list.add ("Додати карту");
                }
                if (my_lang == 2) {
                    menu_balance_name_list.add ("Add a card");
                }
            }
            
            // These four ids come after the card entries and "card_add". The four names below must
            // be added in this same order.
            menu_balance_id_list.add ("card_pay");
            menu_balance_id_list.add ("info_log");
            menu_balance_id_list.add ("transfer_driver");
            menu_balance_id_list.add ("transfer_card");
            
            if (my_lang == 0) {
                menu_balance_name_list.add ("Пополнить картой");
                menu_balance_name_list.add ("Журнал");
                menu_balance_name_list.add ("Перевод водителю");
                menu_balance_name_list.add ("Перевод на карту");
            }

            if (my_lang == 1) {
                menu_balance_name_list.add ("Поповнити картою");
                menu_balance_name_list.add ("Журнал");
                menu_balance_name_list.add ("Переказ водієві");
                menu_balance_name_list.add ("Переказ на карту");
            }

            if (my_lang == 2) {
                menu_balance_name_list.add ("Top up with card");
                menu_balance_name_list.add ("Journal");
                menu_balance_name_list.add ("Transfer to the driver");
                menu_balance_name_list.add ("Transfer to card ");
            }

        } catch (Exception e) {}

        try {
            // The settings ids are in a fixed order. Each language branch below must list its
            // names in exactly this order.
            menu_setting_id_list.add ("language");
            menu_setting_id_list.add ("sound");
            menu_setting_id_list.add ("text_size");
            menu_setting_id_list.add ("menu_size");
            menu_setting_id_list.add ("navigator");
            menu_setting_id_list.add ("confirm");
            menu_setting_id_list.add ("swipe");
            menu_setting_id_list.add ("theme_color");
            menu_setting_id_list.add ("theme_zakaz");
            menu_setting_id_list.add ("service");
            menu_setting_id_list.add ("screen");
            menu_setting_id_list.add ("params");

            if (my_lang == 0) {
                menu_setting_name_list.add ("Язык");
                menu_setting_name_list.add ("Звук");
                menu_setting_name_list.add ("Размер текста");
                menu_setting_name_list.add ("Размер иконок");
                menu_setting_name_list.add ("Навигация");
                menu_setting_name_list.add ("Подтверждение");
                menu_setting_name_list.add ("Подтверждение свайпом");
                menu_setting_name_list.add ("Оформление");
                menu_setting_name_list.add ("Вид эфира");
                menu_setting_name_list.add ("Плавающий ярлык");
                menu_setting_name_list.add ("Ориентация экрана");
                menu_setting_name_list.add ("Другие");
            }

            if (my_lang == 1) {
                menu_setting_name_list.add ("Мова");
                menu_setting_name_list.add ("Звук");
                menu_setting_name_list.add ("Розмір тексту");
                menu_setting_name_list.add ("Розмір іконок");
                menu_setting_name_list.add ("Навігація");
                menu_setting_name_list.add ("Підтвердження");
                menu_setting_name_list.add ("Підтвердження свайпом");
                menu_setting_name_list.add ("Оформлення");
                menu_setting_name_list.add ("Вигляд ефіру");
                menu_setting_name_list.add ("Плаваючий ярлик");
                menu_setting_name_list.add ("Орієнтація екрану");
                menu_setting_name_list.add ("Інші");
            }

            if (my_lang == 2) {
                menu_setting_name_list.add ("Language");
                menu_setting_name_list.add ("Sound");
                menu_setting_name_list.add ("Text size");
                menu_setting_name_list.add ("Icon size");
                menu_setting_name_list.add ("Navigation");
                menu_setting_name_list.add ("Confirmation");
                menu_setting_name_list.add ("Confirmation swipe");
                menu_setting_name_list.add ("Theme");
                menu_setting_name_list.add ("Theme Orders");
                menu_setting_name_list.add ("Floating shortcut");
                menu_setting_name_list.add ("Screen orientation");
                menu_setting_name_list.add ("Other");
            }

        } catch (Exception e) {}

        try {
            // Info ids. The name branches below follow the same order.
            menu_info_id_list.add ("info_top50");
            menu_info_id_list.add ("info_rating");
            menu_info_id_list.add ("info_referal");
            menu_info_id_list.add ("info_order");
            menu_info_id_list.add ("info_opros");
            menu_info_id_list.add ("info_dogovor");

            if (my_lang == 0) {
                menu_info_name_list.add ("Топ-50");
                menu_info_name_list.add ("Рейтинги");
                menu_info_name_list.add ("Рефералы");
                menu_info_name_list.add ("Заказы");
                menu_info_name_list.add ("Опросы");
                menu_info_name_list.add ("Договор");
            }

            if (my_lang == 1) {
                menu_info_name_list.add ("Топ-50");
                menu_info_name_list.add ("Рейтинги");
                menu_info_name_list.add ("Реферали");
                menu_info_name_list.add ("Замовлення");
                menu_info_name_list.add ("Опитування");
                menu_info_name_list.add ("Договір");
            }

            if (my_lang == 2) {
                menu_info_name_list.add ("Top 50");
                menu_info_name_list.add ("Ratings");
                menu_info_name_list.add ("Referrals");
                menu_info_name_list.add ("Orders");
                menu_info_name_list.add ("Polls");
                menu_info_name_list.add ("Agreement");
            }

        } catch (Exception e) {}

        try {
            // Other ids. The name branches below follow the same order.
            menu_other_id_list.add ("wait_time");
            menu_other_id_list.add ("predoplata");
            menu_other_id_list.add ("obmen_bonus");
            menu_other_id_list.add ("promocode");
            menu_other_id_list.add ("taksometr");
            menu_other_id_list.add ("create_order");

            if (my_lang == 0) {
                menu_other_name_list.add ("Ожидание");
                menu_other_name_list.add ("Предоплата");
                menu_other_name_list.add ("Обмен бонусов");
                menu_other_name_list.add ("Промокод");
                menu_other_name_list.add ("Таксометр");
                menu_other_name_list.add ("Создать заказ");
            }

            if (my_lang == 1) {
                menu_other_name_list.add ("Очікування");
                menu_other_name_list.add ("Передоплата");
                menu_other_name_list.add ("Обмін бонусів");
                menu_other_name_list.add ("Промокод");
                menu_other_name_list.add ("Таксометр");
                menu_other_name_list.add ("Створити замовлення");
            }

            if (my_lang == 2) {
                menu_other_name_list.add ("Wait");
                menu_other_name_list.add ("Prepayment");
                menu_other_name_list.add ("Bonus exchange");
                menu_other_name_list.add ("Promo code");
                menu_other_name_list.add ("Taximeter");
                menu_other_name_list.add ("Create an order");
            }

        } catch (Exception e) {}

        try {
            // Support ids. The name branches below follow the same order, with "car_help" shown as
            // the alarm entry.
            menu_support_id_list.add ("support_call_operator");
            menu_support_id_list.add ("support_call_admin");
            menu_support_id_list.add ("support_call_back");
            menu_support_id_list.add ("support_email");
            menu_support_id_list.add ("car_help");
            menu_support_id_list.add ("support_regsat");
            
            if (my_lang == 0) {
                menu_support_name_list.add ("Позвонить оператору");
                menu_support_name_list.add ("Позвонить администратору");
                menu_support_name_list.add ("Перезвонить Вам");
                menu_support_name_list.add ("Email");
                menu_support_name_list.add ("Тревога");
                menu_support_name_list.add ("Разработчик");
            }

            if (my_lang == 1) {
                menu_support_name_list.add ("Подзвонити оператору");
                menu_support_name_list.add ("Подзвонити адміністратору");
                menu_support_name_list.add ("Передзвонити Вам");
                menu_support_name_list.add ("Email");
                menu_support_name_list.add ("Тривога");
                menu_support_name_list.add ("Розробник");
            }

            if (my_lang == 2) {
                menu_support_name_list.add ("Call operator");
                menu_support_name_list.add ("Call administrator");
                menu_support_name_list.add ("Callback");
                menu_support_name_list.add ("Email");
                menu_support_name_list.add ("Alarm");
                menu_support_name_list.add ("Developer");
            }

        } catch (Exception e) {}
    }

}
