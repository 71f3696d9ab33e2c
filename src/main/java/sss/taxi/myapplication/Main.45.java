package sss.taxi.myapplication;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

@SuppressWarnings("ALL")
public class Main extends FragmentActivity implements
        OnMapReadyCallback
{
    /**
     * 0 selects the _ru resources and 1 the _ua ones. Other values leave every language-dependent
     * key silent.
     */
    public static int my_lang=0;

    public static boolean car_status_free;


    /**
     * Plays the voice clip or signal sound named by a key inside filename. Keys are matched as
     * substrings, so the first key found anywhere in the text wins. A new key must not contain an
     * earlier key, or it will never be reached. Any exception, including a null filename, is
     * swallowed, so a bad key or failed playback is silent.
     */
    public void play_file(String filename)
    {
        try{
            // Language-dependent keys return even when my_lang is neither 0 nor 1, so such a value
            // plays nothing and never falls through to later keys.
            if (filename.indexOf("play_distance_only")!=-1){if (my_lang==0) play_start_id(R.raw.distance_only_ru); if (my_lang==1) play_start_id(R.raw.distance_only_ua); return;}
            if (filename.indexOf("play_distance_ars")!=-1){if (my_lang==0) play_start_id(R.raw.distance_ars_ru); if (my_lang==1) play_start_id(R.raw.distance_ars_ua); return;}
            if (filename.indexOf("play_distance_client")!=-1){if (my_lang==0) play_start_id(R.raw.distance_client_ru); if (my_lang==1) play_start_id(R.raw.distance_client_ua); return;}


            if (filename.indexOf("play_podacha_only")!=-1){if (my_lang==0) play_start_id(R.raw.podacha_only_ru); if (my_lang==1) play_start_id(R.raw.podacha_only_ua); return;}
            if (filename.indexOf("play_podacha_client")!=-1){if (my_lang==0) play_start_id(R.raw.podacha_client_ru); if (my_lang==1) play_start_id(R.raw.podacha_client_ua); return;}
            if (filename.indexOf("play_do_client")!=-1){if (my_lang==0) play_start_id(R.raw.do_client_ru); if (my_lang==1) play_start_id(R.raw.do_client_ua); return;}

            // Unit and number words ignore my_lang. The caller picks the language and grammatical
            // form through the key suffix itself.
            if (filename.indexOf("play_kmetr_ru")!=-1){play_start_id(R.raw.kmetr_ru); return;}
            if (filename.indexOf("play_kmetra_ru")!=-1){play_start_id(R.raw.kmetra_ru); return;}
            if (filename.indexOf("play_kmetrov_ru")!=-1){play_start_id(R.raw.kmetrov_ru); return;}
            if (filename.indexOf("play_kmetr_ua")!=-1){play_start_id(R.raw.kmetr_ua); return;}
            if (filename.indexOf("play_kmetru_ua")!=-1){play_start_id(R.raw.kmetru_ua); return;}
            if (filename.indexOf("play_kmetriv_ua")!=-1){play_start_id(R.raw.kmetriv_ua); return;}

            if (filename.indexOf("play_metr_ru")!=-1){play_start_id(R.raw.metr_ru); return;}
            if (filename.indexOf("play_metra_ru")!=-1){play_start_id(R.raw.metra_ru); return;}
            if (filename.indexOf("play_metrov_ru")!=-1){play_start_id(R.raw.metrov_ru); return;}
            if (filename.indexOf("play_metr_ua")!=-1){play_start_id(R.raw.metr_ua); return;}
            if (filename.indexOf("play_metru_ua")!=-1){play_start_id(R.raw.metru_ua); return;}
            if (filename.indexOf("play_metriv_ua")!=-1){play_start_id(R.raw.metriv_ua); return;}

            if (filename.indexOf("play_tusyacha_ua")!=-1){play_start_id(R.raw.tusyacha_ua); return;}
            if (filename.indexOf("play_tusyachi_ua")!=-1){play_start_id(R.raw.tusyachi_ua); return;}
            if (filename.indexOf("play_tusyachs_ua")!=-1){play_start_id(R.raw.tusyach_ua); return;}

            if (filename.indexOf("play_tusyacha_ru")!=-1){play_start_id(R.raw.tusyacha_ru); return;}
            if (filename.indexOf("play_tusyachi_ru")!=-1){play_start_id(R.raw.tusyachi_ru); return;}
            if (filename.indexOf("play_tusyachs_ru")!=-1){play_start_id(R.raw.tusyach_ru); return;}

            if (filename.indexOf("play_hvuluna")!=-1){play_start_id(R.raw.hvuluna_ua); return;}
            if (filename.indexOf("play_hvulunu")!=-1){play_start_id(R.raw.hvulunu_ua); return;}
            if (filename.indexOf("play_hvuluns")!=-1){play_start_id(R.raw.hvulun_ua); return;}

            if (filename.indexOf("play_minuta")!=-1){play_start_id(R.raw.minuta_ru); return;}
            if (filename.indexOf("play_play_minutu")!=-1){play_start_id(R.raw.minutu_ru); return;}
            if (filename.indexOf("play_minuts")!=-1){play_start_id(R.raw.minut_ru); return;}

            if (filename.indexOf("play_home_active")!=-1){if (my_lang==0) play_start_id(R.raw.home_active_ru); if (my_lang==1) play_start_id(R.raw.home_active_ua); return;}
            if (filename.indexOf("play_home_deactive")!=-1){if (my_lang==0) play_start_id(R.raw.home_deactive_ru); if (my_lang==1) play_start_id(R.raw.home_deactive_ua); return;}

            if (filename.indexOf("play_filter_active")!=-1){if (my_lang==0) play_start_id(R.raw.filter_active_ru); if (my_lang==1) play_start_id(R.raw.filter_active_ua); return;}
            if (filename.indexOf("play_filter_deactive")!=-1){if (my_lang==0) play_start_id(R.raw.filter_deactive_ru); if (my_lang==1) play_start_id(R.raw.filter_deactive_ua); return;}

            if (filename.indexOf("play_waiting")!=-1){if (my_lang==0) play_start_id(R.raw.waiting_ru); if (my_lang==1) play_start_id(R.raw.waiting_ua); return;}
            if (filename.indexOf("play_opozdanie")!=-1){if (my_lang==0) play_start_id(R.raw.opozdanie_ru); if (my_lang==1) play_start_id(R.raw.opozdanie_ua); return;}

            if (filename.indexOf("play_ars_on")!=-1){if (my_lang==0) play_start_id(R.raw.ars_on_ru); if (my_lang==1) play_start_id(R.raw.ars_on_ua); return;}
            if (filename.indexOf("play_network_error")!=-1){if (my_lang==0) play_start_id(R.raw.network_error_ru); if (my_lang==1) play_start_id(R.raw.network_error_ua); return;}
            if (filename.indexOf("play_network_complete")!=-1){if (my_lang==0) play_start_id(R.raw.network_complete_ru); if (my_lang==1) play_start_id(R.raw.network_complete_ua); return;}
            if (filename.indexOf("play_update_new")!=-1){if (my_lang==0) play_start_id(R.raw.update_new_ru); if (my_lang==1) play_start_id(R.raw.update_new_ua); return;}
            if (filename.indexOf("play_car_otzuv")!=-1){if (my_lang==0) play_start_id(R.raw.car_otzuv_ru); if (my_lang==1) play_start_id(R.raw.car_otzuv_ua); return;}

            if (filename.indexOf("play_client_autocall_complete")!=-1){if (my_lang==0) play_start_id(R.raw.client_autocall_complete_ru); if (my_lang==1) play_start_id(R.raw.client_autocall_complete_ua); return;}
            if (filename.indexOf("play_client_autocall_error")!=-1){if (my_lang==0) play_start_id(R.raw.client_autocall_error_ru); if (my_lang==1) play_start_id(R.raw.client_autocall_error_ua); return;}

            if (filename.indexOf("new_summa_start")!=-1){if (my_lang==0) play_start_id(R.raw.new_zakaz_summa_start_ru); if (my_lang==1) play_start_id(R.raw.new_zakaz_summa_start_ua); return;}
            if (filename.indexOf("new_summa_finish")!=-1){if (my_lang==0) play_start_id(R.raw.new_zakaz_summa_finish_ru); if (my_lang==1) play_start_id(R.raw.new_zakaz_summa_finish_ua); return;}
            if (filename.indexOf("new_summa_reserv")!=-1){if (my_lang==0) play_start_id(R.raw.new_zakaz_summa_reserv_ru); if (my_lang==1) play_start_id(R.raw.new_zakaz_summa_reserv_ua); return;}


            if (filename.indexOf("play_client_summa")!=-1){if (my_lang==0) play_start_id(R.raw.summa_ru); if (my_lang==1) play_start_id(R.raw.summa_ua); return;}
            // This sits after "play_client_summa" so the client phrase keeps its fixed clip. Any
            // other key containing "play_summa" is handed whole to play_summa_xxx.
            if (filename.indexOf("play_summa")!=-1){play_summa_xxx(filename); return;}
            if (filename.indexOf("play_hryven")!=-1){if (my_lang==0) {play_start_id(R.raw.hryven_ru);} if (my_lang==1){play_start_id(R.raw.hryven_ua);} return;}
            if (filename.indexOf("play_hryvna")!=-1){if (my_lang==0){play_start_id(R.raw.hryvna_ru);} if (my_lang==1) {play_start_id(R.raw.hryvna_ua);} return;}
            if (filename.indexOf("play_hryvny")!=-1){if (my_lang==0) {play_start_id(R.raw.hryvny_ru);} if (my_lang==1) {play_start_id(R.raw.hryvny_ua);} return;}



            if (filename.indexOf("play_message")!=-1){if (my_lang==0) {play_start_id(R.raw.message_ru);} if (my_lang==1) {play_start_id(R.raw.message_ua);} return;}
            if (filename.indexOf("play_vopros")!=-1){if (my_lang==0){play_start_id(R.raw.vopros_ru);} if (my_lang==1){play_start_id(R.raw.vopros_ua);} return;}

            if (filename.indexOf("play_balance")!=-1){if (my_lang==0) play_start_id(R.raw.balance_complete_ru); if (my_lang==1) play_start_id(R.raw.balance_complete_ua); return;}
            if (filename.indexOf("play_register_complete")!=-1){if (my_lang==0) play_start_id(R.raw.register_complete_ru); if (my_lang==1) play_start_id(R.raw.register_complete_ua); return;}
            if (filename.indexOf("play_entry")!=-1){if (my_lang==0) play_start_id(R.raw.entry_ru); if (my_lang==1) play_start_id(R.raw.entry_ua); return;}
            if (filename.indexOf("play_block")!=-1){if (my_lang==0) play_start_id(R.raw.lock_ru); if (my_lang==1) play_start_id(R.raw.lock_ua); return;}
            if (filename.indexOf("play_time_lock")!=-1){if (my_lang==0) play_start_id(R.raw.lock_time_ru); if (my_lang==1) play_start_id(R.raw.lock_time_ua); return;}
            if (filename.indexOf("play_car_minus")!=-1){if (my_lang==0) play_start_id(R.raw.car_minus_ru); if (my_lang==1) play_start_id(R.raw.car_minus_ua); return;}
            if (filename.indexOf("play_car_plus")!=-1){if (my_lang==0) play_start_id(R.raw.car_plus_ru); if (my_lang==1) play_start_id(R.raw.car_plus_ua); return;}

            if (filename.indexOf("play_zakaz_podacha")!=-1){if (my_lang==0) play_start_id(R.raw.car_find_ru); if (my_lang==1) play_start_id(R.raw.car_find_ua); return;}
            if (filename.indexOf("play_zakaz_wait")!=-1){if (my_lang==0) play_start_id(R.raw.car_wait_ru); if (my_lang==1) play_start_id(R.raw.car_wait_ua); return;}
            if (filename.indexOf("play_zakaz_client")!=-1){if (my_lang==0) play_start_id(R.raw.taksometr_on_ru); if (my_lang==1) play_start_id(R.raw.taksometr_on_ua); return;}

            if (filename.indexOf("play_zakaz_close")!=-1){if (my_lang==0) play_start_id(R.raw.zakaz_close_ru); if (my_lang==1) play_start_id(R.raw.zakaz_close_ua); return;}
            if (filename.indexOf("play_zakaz_change")!=-1){if (my_lang==0) play_start_id(R.raw.zakaz_change_ru); if (my_lang==1) play_start_id(R.raw.zakaz_change_ua); return;}

            if (filename.indexOf("play_reserv_time")!=-1){if (my_lang==0) play_start_id(R.raw.set_car_time_reserv_ru); if (my_lang==1) play_start_id(R.raw.set_car_time_reserv_ua); return;}
            if (filename.indexOf("play_zakaz_time")!=-1){if (my_lang==0) play_start_id(R.raw.set_car_times_ru); if (my_lang==1) play_start_id(R.raw.set_car_times_ua); return;}
            if (filename.indexOf("play_zakaz_reserv")!=-1){if (my_lang==0) play_start_id(R.raw.set_reserv_yes_ru); if (my_lang==1) play_start_id(R.raw.set_reserv_yes_ua); return;}

            // Only keys without an early return reach this point. The checks below do not exclude
            // each other, so one filename can start several signal sounds.
            boolean my_vib=false;
            boolean my_vib_close=false;

            // A sound setting of 22 forces vibration for that signal, even when play_vibrate is
            // off.
            if (filename.indexOf("play_autorun_sound")!=-1) {
                play_start(play_autorun_sound,1);
                if (play_autorun_sound==22) my_vib=true;
            }

            if (filename.indexOf("play_free_sound")!=-1) {
                // my_vib_close_sound: play the free sound; my_vib_close: suppress vibration
                boolean my_vib_close_sound=false;
                // With my_sound_zakaz at 0, the free sound plays only when gps_zakaz_status is 0
                // or 8 and car_status_free is true. Otherwise it stays silent and all vibration
                // for this call is suppressed. The car_status_free check runs last, so it
                // overrides the status branch.
                if (my_sound_zakaz==0) {
                    if (gps_zakaz_status==0 || gps_zakaz_status==8) {
                        my_vib_close_sound=true;
                        my_vib_close=false;
                    } else {
                        my_vib_close=true;
                        my_vib_close_sound=false;
                    }
                    if (!car_status_free) {
                        my_vib_close=true;
                        my_vib_close_sound=false;
                    }
                } else  my_vib_close_sound=true;
                if (my_vib_close_sound) {
                    play_start(play_free_sound,2);
                    if (play_free_sound==22) my_vib=true;
                }
            }
            if (filename.indexOf("play_lock_sound")!=-1) {
                play_start(play_lock_sound,3);
                if (play_lock_sound==22) my_vib=true;
            }
            if (filename.indexOf("play_pred_sound")!=-1) {
                play_start(play_pred_sound,4);
                if (play_pred_sound==22) my_vib=true;
            }

            if (filename.indexOf("play_bonus_sound")!=-1) {
                play_start(99,2);
                if (play_free_sound==22) my_vib=true;
            }

            // Vibrates once per call if any played signal asked for it or play_vibrate is 1.
            // my_vib_close, set only by the free-sound path, vetoes both.
            if ((my_vib || play_vibrate==1) && !my_vib_close) play_vibrate_now();

        } catch (Exception e) {}
    }

    /**
     * Only 0 and 8 let the free sound play when my_sound_zakaz is 0.
     */
    public static int gps_zakaz_status=0;


    public static int my_sound_zakaz=0;
    /**
     * Each signal setting is passed to play_start as the sound to play. The value 22 also turns on
     * vibration for that signal.
     */
    public static int play_lock_sound=1;
    public static int play_free_sound=1;
    public static int play_autorun_sound=1;
    public static int play_pred_sound=1;

    /**
     * Defaults to 1, so every signal that reaches the vibration step vibrates unless the
     * free-sound path vetoes it.
     */
    public static int play_vibrate=1;

}
