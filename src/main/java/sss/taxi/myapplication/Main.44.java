package sss.taxi.myapplication;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;
import java.util.Vector;

/**
 * Screen whose UI state sits in static fields read by the static voice helpers below. Those
 * helpers queue sound keys into play_list in speaking order.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static ImageView action_menu_image;
    public static ImageView b_filter;
    public static ImageView b_sort;
    /**
     * For each list (free, pred, lock), *_sort_active holds the chosen column 1 to 6, or -1 for
     * none, and *_sort_typeN holds the direction for column N; see sort_select.
     */
    public static int free_sort_active = -1;
    public static int free_sort_type1 = -1;
    public static int free_sort_type2 = -1;
    public static int free_sort_type3 = -1;
    public static int free_sort_type4 = -1;
    public static int free_sort_type5 = -1;
    public static int free_sort_type6 = -1;
    public static int home_active;
    public static int lock_sort_active = -1;
    public static int lock_sort_type1 = -1;
    public static int lock_sort_type2 = -1;
    public static int lock_sort_type3 = -1;
    public static int lock_sort_type4 = -1;
    public static int lock_sort_type5 = -1;
    public static int lock_sort_type6 = -1;
    public static ListView main_list;
    public static ArrayAdapter<String> main_menu_adapter;
    /**
     * Raw Vector of key strings in the order they are to be played; filled through play_list_add
     * and emptied by play_list_clear.
     */
    public static Vector play_list;
    public static int pred_sort_active = -1;
    public static int pred_sort_type1 = -1;
    public static int pred_sort_type2 = -1;
    public static int pred_sort_type3 = -1;
    public static int pred_sort_type4 = -1;
    public static int pred_sort_type5 = -1;
    public static int pred_sort_type6 = -1;
    public static ArrayAdapter<String> zakaz_free_adapter;
    public static ArrayAdapter<String> zakaz_lock_adapter;
    public static ArrayAdapter<String> zakaz_pred_adapter;
    public static List<Integer> p_filters_active_list;
    public static int menu_active;
    public static int theme_button_delete_color;
    public static int theme_button_active_color;
    /**
     * 0 and 1 select the key sets in the word helpers; get_hrn ignores it.
     */
    public static int my_lang;
    public static int Theme_Day;

    /******************************> Сортировка <******************************/
    public void sort_select() {
        // Sets the b_sort and b_filter icons from the adapter shown in main_list and from
        // menu_active. Each list keeps its chosen column 1 to 6 and a direction per column: 0
        // shows the "_up" icon, any other value the "_down" one. -1 shows the neutral icon; other
        // values leave the icon as it was.
        try {
            // Adapters are compared by reference. Each list has its own try, so a failure in one
            // block does not stop the later ones; when main_list shows none of the three, b_sort
            // keeps its icon unless menu_active changes it below.
            if (main_list.getAdapter() == zakaz_free_adapter) {
                if (free_sort_active == 1) {
                    if (free_sort_type1 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_podacha_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_podacha_down);
                    }
                }
                if (free_sort_active == 2) {
                    if (free_sort_type2 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_cost_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_cost_down);
                    }
                }
                if (free_sort_active == 3) {
                    if (free_sort_type3 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_time_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_time_down);
                    }
                }
                if (free_sort_active == 4) {
                    if (free_sort_type4 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_class_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_class_down);
                    }
                }
                if (free_sort_active == 5) {
                    if (free_sort_type5 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_pay_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_pay_down);
                    }
                }
                if (free_sort_active == 6) {
                    if (free_sort_type6 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_partner_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_partner_down);
                    }
                }
                if (free_sort_active == -1) {
                    b_sort.setImageResource(R.drawable.image_sort_active);
                }
            }
        } catch (Exception e) {
        }
        try {
            if (main_list.getAdapter() == zakaz_pred_adapter) {
                if (pred_sort_active == 1) {
                    if (pred_sort_type1 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_podacha_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_podacha_down);
                    }
                }
                if (pred_sort_active == 2) {
                    if (pred_sort_type2 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_cost_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_cost_down);
                    }
                }
                if (pred_sort_active == 3) {
                    if (pred_sort_type3 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_time_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_time_down);
                    }
                }
                if (pred_sort_active == 4) {
                    if (pred_sort_type4 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_class_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_class_down);
                    }
                }
                if (pred_sort_active == 5) {
                    if (pred_sort_type5 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_pay_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_pay_down);
                    }
                }
                if (pred_sort_active == 6) {
                    if (pred_sort_type6 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_partner_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_partner_down);
                    }
                }
                if (pred_sort_active == -1) {
                    b_sort.setImageResource(R.drawable.image_sort_active);
                }
            }
        } catch (Exception e) {
        }
        try {
            if (main_list.getAdapter() == zakaz_lock_adapter) {
                if (lock_sort_active == 1) {
                    if (lock_sort_type1 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_podacha_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_podacha_down);
                    }
                }
                if (lock_sort_active == 2) {
                    if (lock_sort_type2 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_cost_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_cost_down);
                    }
                }
                if (lock_sort_active == 3) {
                    if (lock_sort_type3 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_time_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_time_down);
                    }
                }
                if (lock_sort_active == 4) {
                    if (lock_sort_type4 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_class_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_class_down);
                    }
                }
                if (lock_sort_active == 5) {
                    if (lock_sort_type5 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_pay_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_pay_down);
                    }
                }
                if (lock_sort_active == 6) {
                    if (lock_sort_type6 == 0) {
                        b_sort.setImageResource(R.drawable.image_sort_partner_up);
                    } else {
                        b_sort.setImageResource(R.drawable.image_sort_partner_down);
                    }
                }
                if (lock_sort_active == -1) {
                    b_sort.setImageResource(R.drawable.image_sort_active);
                }
            }
        } catch (Exception e) {
        }

        // These run after the adapter checks, so for menu_active 1 and 3 they replace whatever
        // sort icon was set above.
        if (menu_active == 1) {
            b_sort.setImageResource(R.drawable.image_location_active);
        }
        if (menu_active == 3) {
            b_sort.setImageResource(R.drawable.image_menu_exit);
        }
        /******************************< Фильтр <******************************/
        int f_p_flag = 0;
        try {
            for (int z = 0; z < p_filters_active_list.size(); z++) {
                // get returns an Integer and == 1 unboxes it, so values are compared; a null
                // element throws and skips every filter icon update below. An empty list leaves
                // the flag 0.
                if (p_filters_active_list.get(z) == 1) f_p_flag = 1;
            }
            if (menu_active == 3) {
                // Theme_Day 1 to 3 picks the mode icon; other values leave b_filter unchanged.
                if (main_list.getAdapter() == main_menu_adapter) {
                    if (Theme_Day == 1) {
                        b_filter.setImageResource(R.drawable.image_menu_mode_day);
                    }
                    if (Theme_Day == 2) {
                        b_filter.setImageResource(R.drawable.image_menu_mode_center);
                    }
                    if (Theme_Day == 3) {
                        b_filter.setImageResource(R.drawable.image_menu_mode_night);
                    }
                } else {
                    action_menu_image.setImageResource(R.drawable.image_back2_active);
                }
            }
            if (menu_active == 2) {
                if (f_p_flag == 1) {
                    b_filter.setImageResource(R.drawable.image_filter_active);
                    // Set after the filter image, so home_active wins over it.
                    if (home_active == 1) {
                        b_filter.setImageResource(R.drawable.image_filter_home_active);
                    }
                } else {
                    b_filter.setImageResource(R.drawable.image_filter_deactive);
                    if (home_active == 1) {
                        b_filter.setImageResource(R.drawable.image_menu_filter_home_active);
                    }
                }
                // The button gets theme_button_delete_color whenever a filter or home is active;
                // both colors are passed as resource ids.
                if (f_p_flag == 1 || home_active == 1) {
                    b_filter.setBackgroundResource(theme_button_delete_color);
                } else {
                    b_filter.setBackgroundResource(theme_button_active_color);
                }
            } else {
                b_filter.setBackgroundResource(theme_button_active_color);
            }
            // Runs after the background is set, so menu 1 shows the map icon on
            // theme_button_active_color.
            if (menu_active == 1) {
                b_filter.setImageResource(R.drawable.image_menu_map);
            }
        } catch (Exception e) {
        }
        /******************************> Фильтр <******************************/
    }

    /******************************< Сортировка <******************************/

    @SuppressLint("MissingPermission")
    /******************************< play_vibrate_now <******************************/
    public void play_vibrate_now() {
        try {
            // Vibrates for 1000 ms; any failure getting or using the Vibrator is swallowed and the
            // call does nothing.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Вибрируем 1 сек.
            v.vibrate(1000);
        } catch (Exception e) {
        }

    }
    /******************************> play_vibrate_now <******************************/

    /******************************< get_hrn <******************************/
    public static String get_hrn(int total_cost) {

        try {
            String play_summa = "";
            // Picks one of three forms from the count. Last two digits 5 to 20 give the last form;
            // otherwise last digit 1 gives the first, 2 to 4 the second, and anything else the
            // last. 1 and 21 give "play_hryvna", 3 and 42 "play_hryvny", 0, 11, 15 and 112
            // "play_hryven". A negative count has a negative remainder and falls to the last form.
            // The result does not depend on my_lang.
            if (total_cost % 100 >= 5 && total_cost % 100 <= 20) {
                play_summa = "play_hryven";
            } else {
                if (total_cost % 10 == 1) {
                    play_summa = "play_hryvna";
                } else {
                    if (total_cost % 10 >= 2 && total_cost % 10 <= 4) {
                        play_summa = "play_hryvny";
                    } else {
                        play_summa = "play_hryven";
                    }
                }
            }

            return play_summa;
        } catch (Exception e) {
            return "";
        }
    }
    /******************************> get_hrn <******************************/

    /******************************< get_1000_hrn <******************************/
    public static String get_1000_hrn(int total_cost) {

        try {
            String play_summa = "";

            String curent_1000 = "";
            String curent_1000_1_20 = "";
            String curent_1000_other = "";

            // Only my_lang 0 and 1 set the keys; any other value leaves them empty and the method
            // returns an empty string.
            if (my_lang == 0) {
                curent_1000 = "play_tusyacha_ru";
                curent_1000_1_20 = "play_tusyachi_ru";
                curent_1000_other = "play_tusyachs_ru";
            }
            if (my_lang == 1) {
                curent_1000 = "play_tusyacha_ua";
                curent_1000_1_20 = "play_tusyachi_ua";
                curent_1000_other = "play_tusyachs_ua";
            }

            // Same rule as get_hrn: 1 and 21 pick curent_1000, 3 and 23 pick curent_1000_1_20, 0
            // and 11 to 14 pick curent_1000_other.
            if (total_cost % 100 >= 5 && total_cost % 100 <= 20) {
                play_summa = curent_1000_other;
            } else {
                if (total_cost % 10 == 1) {
                    play_summa = curent_1000;
                } else {
                    if (total_cost % 10 >= 2 && total_cost % 10 <= 4) {
                        play_summa = curent_1000_1_20;
                    } else {
                        play_summa = curent_1000_other;
                    }
                }
            }

            return play_summa;
        } catch (Exception e) {
            return "";
        }
    }
    /******************************> get_1000_hrn <******************************/

    /******************************< get_time_play <******************************/
    public static String get_time_play(int total_cost) {

        try {
            String play_summa = "";

            String curent_1000 = "";
            String curent_1000_1_20 = "";
            String curent_1000_other = "";

            // Same plural rule and my_lang handling as get_1000_hrn.
            if (my_lang == 0) {
                curent_1000 = "play_minuta";
                curent_1000_1_20 = "play_minutu";
                curent_1000_other = "play_minuts";
            }
            if (my_lang == 1) {
                curent_1000 = "play_hvuluna";
                curent_1000_1_20 = "play_hvulunu";
                curent_1000_other = "play_hvuluns";
            }

            if (total_cost % 100 >= 5 && total_cost % 100 <= 20) {
                play_summa = curent_1000_other;
            } else {
                if (total_cost % 10 == 1) {
                    play_summa = curent_1000;
                } else {
                    if (total_cost % 10 >= 2 && total_cost % 10 <= 4) {
                        play_summa = curent_1000_1_20;
                    } else {
                        play_summa = curent_1000_other;
                    }
                }
            }

            return play_summa;
        } catch (Exception e) {
            return "";
        }
    }
    /******************************> get_time_play <******************************/

    /******************************> get_km_play <******************************/
    public static String get_km_play(int total_cost) {

        try {
            String play_summa = "";

            String curent_1000 = "";
            String curent_1000_1_20 = "";
            String curent_1000_other = "";

            // Same plural rule and my_lang handling as get_1000_hrn.
            if (my_lang == 0) {
                curent_1000 = "play_kmetr_ru";
                curent_1000_1_20 = "play_kmetra_ru";
                curent_1000_other = "play_kmetrov_ru";
            }
            if (my_lang == 1) {
                curent_1000 = "play_kmetr_ua";
                curent_1000_1_20 = "play_kmetru_ua";
                curent_1000_other = "play_kmetriv_ua";
            }

            if (total_cost % 100 >= 5 && total_cost % 100 <= 20) {
                play_summa = curent_1000_other;
            } else {
                if (total_cost % 10 == 1) {
                    play_summa = curent_1000;
                } else {
                    if (total_cost % 10 >= 2 && total_cost % 10 <= 4) {
                        play_summa = curent_1000_1_20;
                    } else {
                        play_summa = curent_1000_other;
                    }
                }
            }

            return play_summa;
        } catch (Exception e) {
            return "";
        }
    }
    /******************************> get_km_play <******************************/

    /******************************< get_metr_play <******************************/
    public static String get_metr_play(int total_cost) {

        try {
            String play_summa = "";

            String curent_1000 = "";
            String curent_1000_1_20 = "";
            String curent_1000_other = "";

            // Same plural rule and my_lang handling as get_1000_hrn.
            if (my_lang == 0) {
                curent_1000 = "play_metr_ru";
                curent_1000_1_20 = "play_metra_ru";
                curent_1000_other = "play_metrov_ru";
            }
            if (my_lang == 1) {
                curent_1000 = "play_metr_ua";
                curent_1000_1_20 = "play_metru_ua";
                curent_1000_other = "play_metriv_ua";
            }

            if (total_cost % 100 >= 5 && total_cost % 100 <= 20) {
                play_summa = curent_1000_other;
            } else {
                if (total_cost % 10 == 1) {
                    play_summa = curent_1000;
                } else {
                    if (total_cost % 10 >= 2 && total_cost % 10 <= 4) {
                        play_summa = curent_1000_1_20;
                    } else {
                        play_summa = curent_1000_other;
                    }
                }
            }

            return play_summa;
        } catch (Exception e) {
            return "";
        }
    }
    /******************************> get_metr_play <******************************/

    /******************************< set_time_play <******************************/
    public static void set_time_play(double f_total_cost, int regim) {

        try {
            int total_cost = (int) Math.round(f_total_cost);

            // The unit word is taken from the full value before the hundreds are subtracted: 305
            // gives 305 % 100 = 5 and the last form, not the form for 5 alone.
            String play_summa = get_time_play(total_cost);
            // Only 1 to 998 after rounding is spoken; 0.4 rounds to 0 and queues nothing, not even
            // the "play_waiting" prefix.
            if (total_cost > 0 && total_cost < 999) {
                if (regim == 1) {
                    play_list_add("play_waiting");
                }
                // The checks run from 900 down and the value is below 999, so at most one of them
                // fires and leaves 0 to 99: 305 queues "play_summa300", then "play_summa_05".
                if (total_cost >= 900) {
                    total_cost = total_cost - 900;
                    play_list_add("play_summa900");
                }
                if (total_cost >= 800) {
                    total_cost = total_cost - 800;
                    play_list_add("play_summa800");
                }
                if (total_cost >= 700) {
                    total_cost = total_cost - 700;
                    play_list_add("play_summa700");
                }
                if (total_cost >= 600) {
                    total_cost = total_cost - 600;
                    play_list_add("play_summa600");
                }
                if (total_cost >= 500) {
                    total_cost = total_cost - 500;
                    play_list_add("play_summa500");
                }
                if (total_cost >= 400) {
                    total_cost = total_cost - 400;
                    play_list_add("play_summa400");
                }
                if (total_cost >= 300) {
                    total_cost = total_cost - 300;
                    play_list_add("play_summa300");
                }
                if (total_cost >= 200) {
                    total_cost = total_cost - 200;
                    play_list_add("play_summa200");
                }
                if (total_cost >= 100) {
                    total_cost = total_cost - 100;
                    play_list_add("play_summa100");
                }
                // A remainder of 10 to 99 uses a two-digit key, 1 to 9 a zero-padded one
                // ("play_summa_07"); 0 adds no number key, so 300 queues only "play_summa300" and
                // the unit word.
                if (total_cost != 0) {
                    if (total_cost > 9) {
                        play_list_add("play_summa_" + Integer.toString(total_cost));
                    } else {
                        play_list_add("play_summa_0" + Integer.toString(total_cost));
                    }
                }

                play_list_add(play_summa);
            }

        } catch (Exception e) {
        }
    }
    /******************************> set_time_play <******************************/

    /******************************< set_km_play <******************************/
    public static void set_km_play(double f_total_cost, int regim) {

        try {
            int total_cost_km = 0;
            int total_cost_metr = 0;
            if (f_total_cost >= 1) {
                total_cost_km = (int) (f_total_cost / 1);
                // Meters are the fractional part times 1000, rounded: 2.345 gives 2 km and 345 m.
                // A fraction that rounds to 999 or 1000 (2.9996 gives 1000) fails the 999 limit
                // below, so only the kilometers are queued.
                total_cost_metr = (int) Math.round((f_total_cost - total_cost_km) * 1000);

            }
            else{
                total_cost_km = 0;
                // Below 1 the meters are truncated, not rounded: 0.4567 gives 456. A negative
                // input gives 0 km and negative meters, so nothing is queued.
                total_cost_metr = (int) (f_total_cost * 1000);
            }
            String play_summa = "";

            // The prefix is queued once and only when there is something to speak; regim values
            // other than 1 to 3 queue none.
            if (total_cost_km > 0 || total_cost_metr > 0) {
                if (regim == 1) {
                    play_list_add("play_podacha_only");
                }
                if (regim == 2) {
                    play_list_add("play_podacha_client");
                }
                if (regim == 3) {
                    play_list_add("play_do_client");
                }
                // Kilometers are spoken only for 1 to 998; the meters below are still spoken alone
                // when this part is skipped.
                if (total_cost_km > 0 && total_cost_km < 999) {
                    // Taken before the hundreds are subtracted, so the word follows the whole
                    // kilometer count.
                    play_summa = get_km_play(total_cost_km);

                    if (total_cost_km >= 900) {
                        total_cost_km = total_cost_km - 900;
                        play_list_add("play_summa900");
                    }
                    if (total_cost_km >= 800) {
                        total_cost_km = total_cost_km - 800;
                        play_list_add("play_summa800");
                    }
                    if (total_cost_km >= 700) {
                        total_cost_km = total_cost_km - 700;
                        play_list_add("play_summa700");
                    }
                    if (total_cost_km >= 600) {
                        total_cost_km = total_cost_km - 600;
                        play_list_add("play_summa600");
                    }
                    if (total_cost_km >= 500) {
                        total_cost_km = total_cost_km - 500;
                        play_list_add("play_summa500");
                    }
                    if (total_cost_km >= 400) {
                        total_cost_km = total_cost_km - 400;
                        play_list_add("play_summa400");
                    }
                    if (total_cost_km >= 300) {
                        total_cost_km = total_cost_km - 300;
                        play_list_add("play_summa300");
                    }
                    if (total_cost_km >= 200) {
                        total_cost_km = total_cost_km - 200;
                        play_list_add("play_summa200");
                    }
                    if (total_cost_km >= 100) {
                        total_cost_km = total_cost_km - 100;
                        play_list_add("play_summa100");
                    }
                    if (total_cost_km != 0) {
                        if (total_cost_km > 9) {
                            // Tails 21, 22, 31, 32 up to 91, 92 use the "play_summa_x" keys; 11
                            // and 12 are not listed and use the plain ones. For example, 121 km
                            // queues "play_summa100", "play_summa_x21", then the kilometer word.
                            if (total_cost_km == 21 || total_cost_km == 22 || total_cost_km == 31 || total_cost_km == 32 ||
                                    total_cost_km == 41 || total_cost_km == 42 || total_cost_km == 51 || total_cost_km == 52 ||
                                    total_cost_km == 61 || total_cost_km == 62 || total_cost_km == 71 || total_cost_km == 72 ||
                                    total_cost_km == 81 || total_cost_km == 82 || total_cost_km == 91 || total_cost_km == 92){
                                play_list_add("play_summa_x" + Integer.toString(total_cost_km));
                            }
                            else{
                                play_list_add("play_summa_" + Integer.toString(total_cost_km));
                            }
                        } else {
                            // Tails 1 and 2 use "play_summa_x01" and "play_summa_x02"; 3 to 9 use
                            // "play_summa_03" and so on.
                            if (total_cost_km > 2) {
                                play_list_add("play_summa_0" + Integer.toString(total_cost_km));
                            } else {
                                play_list_add("play_summa_x0" + Integer.toString(total_cost_km));
                            }
                        }
                    }

                    play_list_add(play_summa);
                }
                if (total_cost_metr > 0 && total_cost_metr < 999) {
                    // play_summa is reassigned so the meter word follows the meter count, not the
                    // kilometers.
                    play_summa = get_metr_play(total_cost_metr);
                    if (total_cost_metr >= 900) {
                        total_cost_metr = total_cost_metr - 900;
                        play_list_add("play_summa900");
                    }
                    if (total_cost_metr >= 800) {
                        total_cost_metr = total_cost_metr - 800;
                        play_list_add("play_summa800");
                    }
                    if (total_cost_metr >= 700) {
                        total_cost_metr = total_cost_metr - 700;
                        play_list_add("play_summa700");
                    }
                    if (total_cost_metr >= 600) {
                        total_cost_metr = total_cost_metr - 600;
                        play_list_add("play_summa600");
                    }
                    if (total_cost_metr >= 500) {
                        total_cost_metr = total_cost_metr - 500;
                        play_list_add("play_summa500");
                    }
                    if (total_cost_metr >= 400) {
                        total_cost_metr = total_cost_metr - 400;
                        play_list_add("play_summa400");
                    }
                    if (total_cost_metr >= 300) {
                        total_cost_metr = total_cost_metr - 300;
                        play_list_add("play_summa300");
                    }
                    if (total_cost_metr >= 200) {
                        total_cost_metr = total_cost_metr - 200;
                        play_list_add("play_summa200");
                    }
                    if (total_cost_metr >= 100) {
                        total_cost_metr = total_cost_metr - 100;
                        play_list_add("play_summa100");
                    }
                    if (total_cost_metr != 0) {
                        if (total_cost_metr > 9) {
                            // Same "_x" rule as for kilometers: 342 m queues "play_summa300",
                            // "play_summa_x42", then the meter word.
                            if (total_cost_metr == 21 || total_cost_metr == 22 || total_cost_metr == 31 || total_cost_metr == 32 ||
                                    total_cost_metr == 41 || total_cost_metr == 42 || total_cost_metr == 51 || total_cost_metr == 52 ||
                                    total_cost_metr == 61 || total_cost_metr == 62 || total_cost_metr == 71 || total_cost_metr == 72 ||
                                    total_cost_metr == 81 || total_cost_metr == 82 || total_cost_metr == 91 || total_cost_metr == 92){
                                play_list_add("play_summa_x" + Integer.toString(total_cost_metr));
                            }
                            else{
                                play_list_add("play_summa_" + Integer.toString(total_cost_metr));
                            }
                        } else {
                            if (total_cost_metr > 2) {
                                play_list_add("play_summa_0" + Integer.toString(total_cost_metr));
                            } else {
                                play_list_add("play_summa_x0" + Integer.toString(total_cost_metr));
                            }
                        }
                    }

                    play_list_add(play_summa);
                }
            }

        } catch (Exception e) {
        }
    }
    /******************************> set_km_play <******************************/

    /******************************< set_summa_play <******************************/
    public static void set_summa_play(double f_total_cost, int regim) {

        try {
            int total_cost = (int) Math.round(f_total_cost);


            // The currency word follows the whole total, taken before the thousands are split off:
            // 25340 ends in 40 and gets the last form, 1001 gets "play_hryvna".
            String play_summa = get_hrn(total_cost);
            // Only 1 to 999998 after rounding is spoken; anything else queues nothing, not even
            // the prefix.
            if (total_cost > 0 && total_cost < 999999) {
                if (regim == 1 || regim == 3) {
                    play_list_add("new_summa_start");
                }
                if (regim == 2) {
                    play_list_add("play_client_summa");
                }
                if (total_cost >= 1000) {
                    // Splits into a count of thousands and a remainder: 25340 gives 25 and 340,
                    // queued as "play_summa_25", thousand word, "play_summa300", "play_summa_40",
                    // currency word.
                    int curent_1000 = total_cost / 1000;
                    total_cost = total_cost % 1000;

                    // The thousand word follows the count of thousands, not the total: 25 gives
                    // curent_1000_other, 21 gives curent_1000.
                    String play_summa_1000 = get_1000_hrn(curent_1000);

                    if (curent_1000 >= 900) {
                        curent_1000 = curent_1000 - 900;
                        play_list_add("play_summa900");
                    }
                    if (curent_1000 >= 800) {
                        curent_1000 = curent_1000 - 800;
                        play_list_add("play_summa800");
                    }
                    if (curent_1000 >= 700) {
                        curent_1000 = curent_1000 - 700;
                        play_list_add("play_summa700");
                    }
                    if (curent_1000 >= 600) {
                        curent_1000 = curent_1000 - 600;
                        play_list_add("play_summa600");
                    }
                    if (curent_1000 >= 500) {
                        curent_1000 = curent_1000 - 500;
                        play_list_add("play_summa500");
                    }
                    if (curent_1000 >= 400) {
                        curent_1000 = curent_1000 - 400;
                        play_list_add("play_summa400");
                    }
                    if (curent_1000 >= 300) {
                        curent_1000 = curent_1000 - 300;
                        play_list_add("play_summa300");
                    }
                    if (curent_1000 >= 200) {
                        curent_1000 = curent_1000 - 200;
                        play_list_add("play_summa200");
                    }
                    if (curent_1000 >= 100) {
                        curent_1000 = curent_1000 - 100;
                        play_list_add("play_summa100");
                    }
                    // Thousands use only the plain number keys, never the "_x" variants used for
                    // distances.
                    if (curent_1000 != 0) {
                        if (curent_1000 > 9) {
                            play_list_add("play_summa_" + Integer.toString(curent_1000));
                        } else {
                            play_list_add("play_summa_0" + Integer.toString(curent_1000));
                        }
                    }

                    play_list_add(play_summa_1000);
                }
                if (total_cost >= 900) {
                    total_cost = total_cost - 900;
                    play_list_add("play_summa900");
                }
                if (total_cost >= 800) {
                    total_cost = total_cost - 800;
                    play_list_add("play_summa800");
                }
                if (total_cost >= 700) {
                    total_cost = total_cost - 700;
                    play_list_add("play_summa700");
                }
                if (total_cost >= 600) {
                    total_cost = total_cost - 600;
                    play_list_add("play_summa600");
                }
                if (total_cost >= 500) {
                    total_cost = total_cost - 500;
                    play_list_add("play_summa500");
                }
                if (total_cost >= 400) {
                    total_cost = total_cost - 400;
                    play_list_add("play_summa400");
                }
                if (total_cost >= 300) {
                    total_cost = total_cost - 300;
                    play_list_add("play_summa300");
                }
                if (total_cost >= 200) {
                    total_cost = total_cost - 200;
                    play_list_add("play_summa200");
                }
                if (total_cost >= 100) {
                    total_cost = total_cost - 100;
                    play_list_add("play_summa100");
                }
                if (total_cost != 0) {
                    if (total_cost > 9) {
                        play_list_add("play_summa_" + Integer.toString(total_cost));
                    } else {
                        play_list_add("play_summa_0" + Integer.toString(total_cost));
                    }
                }

                play_list_add(play_summa);
            }

        } catch (Exception e) {
        }
    }
    /******************************> set_summa_play <******************************/

    /******************************< play_list_add <******************************/
    public static void play_list_add(String add_play) {

        try {
            // A key is appended when it is not in the list yet; when it is, it is appended only if
            // the last entry does not contain it. So an immediate repeat is dropped, but a repeat
            // after another key is kept: with "play_summa_01" and a thousand word queued, adding
            // "play_summa_01" again appends it, as set_summa_play does for 1001. A null play_list
            // makes the call a silent no-op.
            if (play_list.indexOf(add_play) == -1) {
                play_list.add(add_play);
            } else {
                int last_play = play_list.size();
                if (last_play > 0) {
                    // This is a substring test (String.indexOf), not equals, so a key contained in
                    // the last entry is also skipped. On an empty list indexOf above is always -1,
                    // so this branch needs at least one entry.
                    if (play_list.get(last_play - 1).toString().indexOf(add_play) == -1) {
                        play_list.add(add_play);
                    }
                }
            }

        } catch (Exception e) {
        }
    }
    /******************************> play_list_add <******************************/

    /******************************< play_list_clear <******************************/
    public void play_list_clear() {

        try {
            // Drops every queued key; a null play_list is ignored.
            play_list.removeAllElements();

        } catch (Exception e) {
        }
    }
    /******************************> play_list_clear <******************************/

}
