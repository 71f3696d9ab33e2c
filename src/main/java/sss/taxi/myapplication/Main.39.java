package sss.taxi.myapplication;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity that also receives the map-ready callback. The sound settings below are static, so
 * every instance and every caller share one copy.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Selects the label language in reload_melody: 0 Russian, 1 Ukrainian, 2 English. Any other
     * value leaves both melody lists empty after a reload.
     */
    public static int my_lang;

    /******************звуки*************************/
    public static Vector melody_id_list;
    /**
     * Parallel to melody_id_list: the label at index i belongs to the id at index i, so both must
     * always be changed together.
     */
    public static Vector melody_data_list;
    /**
     * Chooses which flag below decides the suffix on entry 21: 3 uses my_autorun_sound, 4
     * my_free_sound, 5 my_lock_sound, 6 my_pred_sound. Any other value adds no suffix.
     */
    public static int sound_active;
    /**
     * Only the value 1 counts as a custom melody having been added. Any other value shows the "add
     * your own" prompt instead.
     */
    public static int my_autorun_sound;
    public static int my_free_sound;

    public static int my_lock_sound;
    /**
     * Inserted as-is into an HTML font color attribute. A null value becomes the text "null"
     * through string concatenation.
     */
    public static String theme_sector_color;
    public static int my_pred_sound;


    /**
     * Rebuilds the id and label lists for the melody picker in the current language. The result is
     * always 23 pairs, or none if my_lang is not 0, 1 or 2.
     */
    public void reload_melody() {

        // Any exception ends the rebuild silently, possibly with the lists partly filled. For
        // example, a null vector fails at clear() and nothing is rebuilt.
        try {

            // Clearing first keeps repeated calls from stacking duplicates. Vector locks each call
            // separately, so another thread can still observe the lists between clear and the
            // final add.
            melody_id_list.clear();
            melody_data_list.clear();
            // Stays empty unless sound_active is 3 to 6, so entry 21 then shows only the plain
            // label.
            String s1 = "";
            String my_melody = "Ваша мелодия";

            String silent = "Без звука";
            if (my_lang == 1) {
                my_melody = "Ваша мелодія";
                silent = "Без звуку";
            }

            if (my_lang == 2) {
                my_melody = "Your melody";
                silent = "No sound";
            }

            // The four blocks differ only in which flag they test. A success note is coloured with
            // theme_sector_color, while the prompt to add a melody is not coloured.
            if (sound_active == 3) {
                if (my_autorun_sound == 1) {
                    s1 = "<br><small><font color='" + theme_sector_color + "'>Успешно добавлено</font></small>";
                    if (my_lang == 1) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Успішно додано</font></small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Successfully added</font></small>";
                    }
                } else {
                    s1 = "<br><small>Добавить свою мелодию</small>";
                    if (my_lang == 1) {
                        s1 = "<br><small>Додати свою мелодію</small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small>Add your own ringtone</small>";
                    }
                }
            }

            if (sound_active == 4) {
                if (my_free_sound == 1) {
                    s1 = "<br><small><font color='" + theme_sector_color + "'>Успешно добавлено</font></small>";
                    if (my_lang == 1) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Успішно додано</font></small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Successfully added</font></small>";
                    }
                } else {
                    s1 = "<br><small>Добавить свою мелодию</small>";
                    if (my_lang == 1) {
                        s1 = "<br><small>Додати свою мелодію</small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small>Add your own ringtone</small>";
                    }
                }
            }

            if (sound_active == 5) {
                if (my_lock_sound == 1) {
                    s1 = "<br><small><font color='" + theme_sector_color + "'>Успешно добавлено</font></small>";
                    if (my_lang == 1) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Успішно додано</font></small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Successfully added</font></small>";
                    }
                } else {
                    s1 = "<br><small>Добавить свою мелодию</small>";
                    if (my_lang == 1) {
                        s1 = "<br><small>Додати свою мелодію</small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small>Add your own ringtone</small>";
                    }
                }
            }

            if (sound_active == 6) {
                if (my_pred_sound == 1) {
                    s1 = "<br><small><font color='" + theme_sector_color + "'>Успешно добавлено</font></small>";
                    if (my_lang == 1) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Успішно додано</font></small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small><font color='" + theme_sector_color + "'>Successfully added</font></small>";
                    }
                } else {
                    s1 = "<br><small>Добавить свою мелодию</small>";
                    if (my_lang == 1) {
                        s1 = "<br><small>Додати свою мелодію</small>";
                    }
                    if (my_lang == 2) {
                        s1 = "<br><small>Add your own ringtone</small>";
                    }
                }
            }

            // Each language block adds the same 23 ids in the same order, so id equals index + 1
            // in every language. For example, index 20 holds "21".
            if (my_lang == 0) {

                melody_id_list.add("1");
                melody_data_list.add("Мелодия 1");

                melody_id_list.add("2");
                melody_data_list.add("Мелодия 2");

                melody_id_list.add("3");
                melody_data_list.add("Мелодия 3");

                melody_id_list.add("4");
                melody_data_list.add("Мелодия 4");

                melody_id_list.add("5");
                melody_data_list.add("Мелодия 5");

                melody_id_list.add("6");
                melody_data_list.add("Мелодия 6");

                melody_id_list.add("7");
                melody_data_list.add("Мелодия 7");

                melody_id_list.add("8");
                melody_data_list.add("Мелодия 8");

                melody_id_list.add("9");
                melody_data_list.add("Мелодия 9");

                melody_id_list.add("10");
                melody_data_list.add("Мелодия 10");

                melody_id_list.add("11");
                melody_data_list.add("Мелодия 11");

                melody_id_list.add("12");
                melody_data_list.add("Мелодия 12");

                melody_id_list.add("13");
                melody_data_list.add("Мелодия 13");

                melody_id_list.add("14");
                melody_data_list.add("Мелодия 14");

                melody_id_list.add("15");
                melody_data_list.add("Мелодия 15");

                melody_id_list.add("16");
                melody_data_list.add("Мелодия 16");

                melody_id_list.add("17");
                melody_data_list.add("Мелодия 17");

                melody_id_list.add("18");
                melody_data_list.add("Мелодия 18");

                melody_id_list.add("19");
                melody_data_list.add("Мелодия 19");

                melody_id_list.add("20");
                melody_data_list.add("Мелодия 20");

                // Entry 21 is the custom melody. Its label may carry HTML from s1, for example
                // "Your melody<br><small>Add your own ringtone</small>", so it must be shown by an
                // HTML-aware view or the tags appear literally.
                melody_id_list.add("21");
                melody_data_list.add(my_melody + s1);

                // Ids 22 (vibration) and 23 (silent) are fixed in all three languages. Only the
                // labels change.
                melody_id_list.add("22");
                melody_data_list.add("Вибрация");

                melody_id_list.add("23");
                melody_data_list.add(silent);


            }

            if (my_lang == 1) {

                melody_id_list.add("1");
                melody_data_list.add("Мелодія 1");

                melody_id_list.add("2");
                melody_data_list.add("Мелодія 2");

                melody_id_list.add("3");
                melody_data_list.add("Мелодія 3");

                melody_id_list.add("4");
                melody_data_list.add("Мелодія 4");

                melody_id_list.add("5");
                melody_data_list.add("Мелодія 5");

                melody_id_list.add("6");
                melody_data_list.add("Мелодія 6");

                melody_id_list.add("7");
                melody_data_list.add("Мелодія 7");

                melody_id_list.add("8");
                melody_data_list.add("Мелодія 8");

                melody_id_list.add("9");
                melody_data_list.add("Мелодія 9");

                melody_id_list.add("10");
                melody_data_list.add("Мелодія 10");

                melody_id_list.add("11");
                melody_data_list.add("Мелодія 11");

                melody_id_list.add("12");
                melody_data_list.add("Мелодія 12");

                melody_id_list.add("13");
                melody_data_list.add("Мелодія 13");

                melody_id_list.add("14");
                melody_data_list.add("Мелодія 14");

                melody_id_list.add("15");
                melody_data_list.add("Мелодія 15");

                melody_id_list.add("16");
                melody_data_list.add("Мелодія 16");

                melody_id_list.add("17");
                melody_data_list.add("Мелодія 17");

                melody_id_list.add("18");
                melody_data_list.add("Мелодія 18");

                melody_id_list.add("19");
                melody_data_list.add("Мелодія 19");

                melody_id_list.add("20");
                melody_data_list.add("Мелодія 20");

                melody_id_list.add("21");
                melody_data_list.add(my_melody + s1);

                melody_id_list.add("22");
                melody_data_list.add("Вібрація");

                melody_id_list.add("23");
                melody_data_list.add(silent);
            }

            if (my_lang == 2) {

                melody_id_list.add("1");
                melody_data_list.add("Melody 1");

                melody_id_list.add("2");
                melody_data_list.add("Melody 2");

                melody_id_list.add("3");
                melody_data_list.add("Melody 3");

                melody_id_list.add("4");
                melody_data_list.add("Melody 4");

                melody_id_list.add("5");
                melody_data_list.add("Melody 5");

                melody_id_list.add("6");
                melody_data_list.add("Melody 6");

                melody_id_list.add("7");
                melody_data_list.add("Melody 7");

                melody_id_list.add("8");
                melody_data_list.add("Melody 8");

                melody_id_list.add("9");
                melody_data_list.add("Melody 9");

                melody_id_list.add("10");
                melody_data_list.add("Melody 10");

                melody_id_list.add("11");
                melody_data_list.add("Melody 11");

                melody_id_list.add("12");
                melody_data_list.add("Melody 12");

                melody_id_list.add("13");
                melody_data_list.add("Melody 13");

                melody_id_list.add("14");
                melody_data_list.add("Melody 14");

                melody_id_list.add("15");
                melody_data_list.add("Melody 15");

                melody_id_list.add("16");
                melody_data_list.add("Melody 16");

                melody_id_list.add("17");
                melody_data_list.add("Melody 17");

                melody_id_list.add("18");
                melody_data_list.add("Melody 18");

                melody_id_list.add("19");
                melody_data_list.add("Melody 19");

                melody_id_list.add("20");
                melody_data_list.add("Melody 20");

                melody_id_list.add("21");
                melody_data_list.add(my_melody + s1);

                melody_id_list.add("22");
                melody_data_list.add("Vibration");

                melody_id_list.add("23");
                melody_data_list.add(silent);
            }
        } catch (Exception ex) {
        }
    }

}
