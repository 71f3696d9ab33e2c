package sss.taxi.myapplication;
import android.media.MediaPlayer;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Activity that takes the Maps ready callback and speaks amounts from raw audio clips. The audio
 * state sits in static fields, so every instance shares one player, one language and one volume.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * 0 selects the _ru clips and 1 the _ua clips. Any other value plays nothing. The default of 0
     * means ru until something assigns it.
     */
    public static int my_lang=0;
    /**
     * This field is static, so a call from any Main instance stops whatever clip was started last,
     * whichever instance started it. It is null whenever no clip is loaded.
     */
    public static MediaPlayer main_player;
    /**
     * This value is given to setVolume for both left and right, where MediaPlayer expects 0.0 to
     * 1.0. As a static float it starts at 0.0f, so clips play silent until it is assigned.
     */
    public static float media_volume_level;

    // Plays the amount clip whose key starts the given name, in the current language (0 - ru, 1 - ua).
    public void play_summa_xxx(String name_t) {
        // Every exception is caught and dropped, so callers get no sign that a clip failed. A null
        // name_t throws at the first indexOf, but only after the previous clip has been stopped
        // and released.
        try {
            // The old player is stopped and released before a new one is created, so only one clip
            // sounds at a time and its native resources are freed. It is set to null so that when
            // no key matches, the field does not keep pointing at a released player.
            if (main_player!=null){ main_player.stop(); main_player.release(); main_player=null; }

            // The ru and ua blocks are separate ifs holding the same key list. A key added to only
            // one block plays nothing in the other language.
            if (my_lang==0){
                // indexOf(...)==0 is a prefix test, so any text may follow the key:
                // "play_summa_x21abc" still plays s21x_ru. No key in this list is a prefix of
                // another, because the "_xNN", "_NN" and "NNN" forms differ at the 11th or 12th
                // character. So at most one create runs per call. Keep that true when adding keys.
                // If two keys matched one name, both players would be created and only the last
                // would stay in main_player.
                if (name_t.indexOf("play_summa_x01")==0){ main_player=MediaPlayer.create(this, R.raw.s01x_ru);}
                if (name_t.indexOf("play_summa_x02")==0){ main_player=MediaPlayer.create(this, R.raw.s02x_ru);}
                if (name_t.indexOf("play_summa_x21")==0){ main_player=MediaPlayer.create(this, R.raw.s21x_ru);}
                if (name_t.indexOf("play_summa_x22")==0){ main_player=MediaPlayer.create(this, R.raw.s22x_ru);}
                if (name_t.indexOf("play_summa_x31")==0){ main_player=MediaPlayer.create(this, R.raw.s31x_ru);}
                if (name_t.indexOf("play_summa_x32")==0){ main_player=MediaPlayer.create(this, R.raw.s32x_ru);}
                if (name_t.indexOf("play_summa_x41")==0){ main_player=MediaPlayer.create(this, R.raw.s41x_ru);}
                if (name_t.indexOf("play_summa_x42")==0){ main_player=MediaPlayer.create(this, R.raw.s42x_ru);}
                if (name_t.indexOf("play_summa_x51")==0){ main_player=MediaPlayer.create(this, R.raw.s51x_ru);}
                if (name_t.indexOf("play_summa_x52")==0){ main_player=MediaPlayer.create(this, R.raw.s52x_ru);}
                if (name_t.indexOf("play_summa_x61")==0){ main_player=MediaPlayer.create(this, R.raw.s61x_ru);}
                if (name_t.indexOf("play_summa_x62")==0){ main_player=MediaPlayer.create(this, R.raw.s62x_ru);}
                if (name_t.indexOf("play_summa_x71")==0){ main_player=MediaPlayer.create(this, R.raw.s71x_ru);}
                if (name_t.indexOf("play_summa_x72")==0){ main_player=MediaPlayer.create(this, R.raw.s72x_ru);}
                if (name_t.indexOf("play_summa_x81")==0){ main_player=MediaPlayer.create(this, R.raw.s81x_ru);}
                if (name_t.indexOf("play_summa_x82")==0){ main_player=MediaPlayer.create(this, R.raw.s82x_ru);}
                if (name_t.indexOf("play_summa_x91")==0){ main_player=MediaPlayer.create(this, R.raw.s91x_ru);}
                if (name_t.indexOf("play_summa_x92")==0){ main_player=MediaPlayer.create(this, R.raw.s92x_ru);}
                // The two-digit keys need the leading zero. "play_summa_7" matches nothing and
                // plays nothing, while "play_summa_07" with my_lang 1 plays s07_ua.
                if (name_t.indexOf("play_summa_01")==0){ main_player=MediaPlayer.create(this, R.raw.s01_ru);}
                if (name_t.indexOf("play_summa_02")==0){ main_player=MediaPlayer.create(this, R.raw.s02_ru);}
                if (name_t.indexOf("play_summa_03")==0){ main_player=MediaPlayer.create(this, R.raw.s03_ru);}
                if (name_t.indexOf("play_summa_04")==0){ main_player=MediaPlayer.create(this, R.raw.s04_ru);}
                if (name_t.indexOf("play_summa_05")==0){ main_player=MediaPlayer.create(this, R.raw.s05_ru);}
                if (name_t.indexOf("play_summa_06")==0){ main_player=MediaPlayer.create(this, R.raw.s06_ru);}
                if (name_t.indexOf("play_summa_07")==0){ main_player=MediaPlayer.create(this, R.raw.s07_ru);}
                if (name_t.indexOf("play_summa_08")==0){ main_player=MediaPlayer.create(this, R.raw.s08_ru);}
                if (name_t.indexOf("play_summa_09")==0){ main_player=MediaPlayer.create(this, R.raw.s09_ru);}
                if (name_t.indexOf("play_summa_10")==0){ main_player=MediaPlayer.create(this, R.raw.s10_ru);}
                if (name_t.indexOf("play_summa_11")==0){ main_player=MediaPlayer.create(this, R.raw.s11_ru);}
                if (name_t.indexOf("play_summa_12")==0){ main_player=MediaPlayer.create(this, R.raw.s12_ru);}
                if (name_t.indexOf("play_summa_13")==0){ main_player=MediaPlayer.create(this, R.raw.s13_ru);}
                if (name_t.indexOf("play_summa_14")==0){ main_player=MediaPlayer.create(this, R.raw.s14_ru);}
                if (name_t.indexOf("play_summa_15")==0){ main_player=MediaPlayer.create(this, R.raw.s15_ru);}
                if (name_t.indexOf("play_summa_16")==0){ main_player=MediaPlayer.create(this, R.raw.s16_ru);}
                if (name_t.indexOf("play_summa_17")==0){ main_player=MediaPlayer.create(this, R.raw.s17_ru);}
                if (name_t.indexOf("play_summa_18")==0){ main_player=MediaPlayer.create(this, R.raw.s18_ru);}
                if (name_t.indexOf("play_summa_19")==0){ main_player=MediaPlayer.create(this, R.raw.s19_ru);}
                if (name_t.indexOf("play_summa_20")==0){ main_player=MediaPlayer.create(this, R.raw.s20_ru);}
                if (name_t.indexOf("play_summa_21")==0){ main_player=MediaPlayer.create(this, R.raw.s21_ru);}
                if (name_t.indexOf("play_summa_22")==0){ main_player=MediaPlayer.create(this, R.raw.s22_ru);}
                if (name_t.indexOf("play_summa_23")==0){ main_player=MediaPlayer.create(this, R.raw.s23_ru);}
                if (name_t.indexOf("play_summa_24")==0){ main_player=MediaPlayer.create(this, R.raw.s24_ru);}
                if (name_t.indexOf("play_summa_25")==0){ main_player=MediaPlayer.create(this, R.raw.s25_ru);}
                if (name_t.indexOf("play_summa_26")==0){ main_player=MediaPlayer.create(this, R.raw.s26_ru);}
                if (name_t.indexOf("play_summa_27")==0){ main_player=MediaPlayer.create(this, R.raw.s27_ru);}
                if (name_t.indexOf("play_summa_28")==0){ main_player=MediaPlayer.create(this, R.raw.s28_ru);}
                if (name_t.indexOf("play_summa_29")==0){ main_player=MediaPlayer.create(this, R.raw.s29_ru);}
                if (name_t.indexOf("play_summa_30")==0){ main_player=MediaPlayer.create(this, R.raw.s30_ru);}
                if (name_t.indexOf("play_summa_31")==0){ main_player=MediaPlayer.create(this, R.raw.s31_ru);}
                if (name_t.indexOf("play_summa_32")==0){ main_player=MediaPlayer.create(this, R.raw.s32_ru);}
                if (name_t.indexOf("play_summa_33")==0){ main_player=MediaPlayer.create(this, R.raw.s33_ru);}
                if (name_t.indexOf("play_summa_34")==0){ main_player=MediaPlayer.create(this, R.raw.s34_ru);}
                if (name_t.indexOf("play_summa_35")==0){ main_player=MediaPlayer.create(this, R.raw.s35_ru);}
                if (name_t.indexOf("play_summa_36")==0){ main_player=MediaPlayer.create(this, R.raw.s36_ru);}
                if (name_t.indexOf("play_summa_37")==0){ main_player=MediaPlayer.create(this, R.raw.s37_ru);}
                if (name_t.indexOf("play_summa_38")==0){ main_player=MediaPlayer.create(this, R.raw.s38_ru);}
                if (name_t.indexOf("play_summa_39")==0){ main_player=MediaPlayer.create(this, R.raw.s39_ru);}
                if (name_t.indexOf("play_summa_40")==0){ main_player=MediaPlayer.create(this, R.raw.s40_ru);}
                if (name_t.indexOf("play_summa_41")==0){ main_player=MediaPlayer.create(this, R.raw.s41_ru);}
                if (name_t.indexOf("play_summa_42")==0){ main_player=MediaPlayer.create(this, R.raw.s42_ru);}
                if (name_t.indexOf("play_summa_43")==0){ main_player=MediaPlayer.create(this, R.raw.s43_ru);}
                if (name_t.indexOf("play_summa_44")==0){ main_player=MediaPlayer.create(this, R.raw.s44_ru);}
                if (name_t.indexOf("play_summa_45")==0){ main_player=MediaPlayer.create(this, R.raw.s45_ru);}
                if (name_t.indexOf("play_summa_46")==0){ main_player=MediaPlayer.create(this, R.raw.s46_ru);}
                if (name_t.indexOf("play_summa_47")==0){ main_player=MediaPlayer.create(this, R.raw.s47_ru);}
                if (name_t.indexOf("play_summa_48")==0){ main_player=MediaPlayer.create(this, R.raw.s48_ru);}
                if (name_t.indexOf("play_summa_49")==0){ main_player=MediaPlayer.create(this, R.raw.s49_ru);}
                if (name_t.indexOf("play_summa_50")==0){ main_player=MediaPlayer.create(this, R.raw.s50_ru);}
                if (name_t.indexOf("play_summa_51")==0){ main_player=MediaPlayer.create(this, R.raw.s51_ru);}
                if (name_t.indexOf("play_summa_52")==0){ main_player=MediaPlayer.create(this, R.raw.s52_ru);}
                if (name_t.indexOf("play_summa_53")==0){ main_player=MediaPlayer.create(this, R.raw.s53_ru);}
                if (name_t.indexOf("play_summa_54")==0){ main_player=MediaPlayer.create(this, R.raw.s54_ru);}
                if (name_t.indexOf("play_summa_55")==0){ main_player=MediaPlayer.create(this, R.raw.s55_ru);}
                if (name_t.indexOf("play_summa_56")==0){ main_player=MediaPlayer.create(this, R.raw.s56_ru);}
                if (name_t.indexOf("play_summa_57")==0){ main_player=MediaPlayer.create(this, R.raw.s57_ru);}
                if (name_t.indexOf("play_summa_58")==0){ main_player=MediaPlayer.create(this, R.raw.s58_ru);}
                if (name_t.indexOf("play_summa_59")==0){ main_player=MediaPlayer.create(this, R.raw.s59_ru);}
                if (name_t.indexOf("play_summa_60")==0){ main_player=MediaPlayer.create(this, R.raw.s60_ru);}
                if (name_t.indexOf("play_summa_61")==0){ main_player=MediaPlayer.create(this, R.raw.s61_ru);}
                if (name_t.indexOf("play_summa_62")==0){ main_player=MediaPlayer.create(this, R.raw.s62_ru);}
                if (name_t.indexOf("play_summa_63")==0){ main_player=MediaPlayer.create(this, R.raw.s63_ru);}
                if (name_t.indexOf("play_summa_64")==0){ main_player=MediaPlayer.create(this, R.raw.s64_ru);}
                if (name_t.indexOf("play_summa_65")==0){ main_player=MediaPlayer.create(this, R.raw.s65_ru);}
                if (name_t.indexOf("play_summa_66")==0){ main_player=MediaPlayer.create(this, R.raw.s66_ru);}
                if (name_t.indexOf("play_summa_67")==0){ main_player=MediaPlayer.create(this, R.raw.s67_ru);}
                if (name_t.indexOf("play_summa_68")==0){ main_player=MediaPlayer.create(this, R.raw.s68_ru);}
                if (name_t.indexOf("play_summa_69")==0){ main_player=MediaPlayer.create(this, R.raw.s69_ru);}
                if (name_t.indexOf("play_summa_70")==0){ main_player=MediaPlayer.create(this, R.raw.s70_ru);}
                if (name_t.indexOf("play_summa_71")==0){ main_player=MediaPlayer.create(this, R.raw.s71_ru);}
                if (name_t.indexOf("play_summa_72")==0){ main_player=MediaPlayer.create(this, R.raw.s72_ru);}
                if (name_t.indexOf("play_summa_73")==0){ main_player=MediaPlayer.create(this, R.raw.s73_ru);}
                if (name_t.indexOf("play_summa_74")==0){ main_player=MediaPlayer.create(this, R.raw.s74_ru);}
                if (name_t.indexOf("play_summa_75")==0){ main_player=MediaPlayer.create(this, R.raw.s75_ru);}
                if (name_t.indexOf("play_summa_76")==0){ main_player=MediaPlayer.create(this, R.raw.s76_ru);}
                if (name_t.indexOf("play_summa_77")==0){ main_player=MediaPlayer.create(this, R.raw.s77_ru);}
                if (name_t.indexOf("play_summa_78")==0){ main_player=MediaPlayer.create(this, R.raw.s78_ru);}
                if (name_t.indexOf("play_summa_79")==0){ main_player=MediaPlayer.create(this, R.raw.s79_ru);}
                if (name_t.indexOf("play_summa_80")==0){ main_player=MediaPlayer.create(this, R.raw.s80_ru);}
                if (name_t.indexOf("play_summa_81")==0){ main_player=MediaPlayer.create(this, R.raw.s81_ru);}
                if (name_t.indexOf("play_summa_82")==0){ main_player=MediaPlayer.create(this, R.raw.s82_ru);}
                if (name_t.indexOf("play_summa_83")==0){ main_player=MediaPlayer.create(this, R.raw.s83_ru);}
                if (name_t.indexOf("play_summa_84")==0){ main_player=MediaPlayer.create(this, R.raw.s84_ru);}
                if (name_t.indexOf("play_summa_85")==0){ main_player=MediaPlayer.create(this, R.raw.s85_ru);}
                if (name_t.indexOf("play_summa_86")==0){ main_player=MediaPlayer.create(this, R.raw.s86_ru);}
                if (name_t.indexOf("play_summa_87")==0){ main_player=MediaPlayer.create(this, R.raw.s87_ru);}
                if (name_t.indexOf("play_summa_88")==0){ main_player=MediaPlayer.create(this, R.raw.s88_ru);}
                if (name_t.indexOf("play_summa_89")==0){ main_player=MediaPlayer.create(this, R.raw.s89_ru);}
                if (name_t.indexOf("play_summa_90")==0){ main_player=MediaPlayer.create(this, R.raw.s90_ru);}
                if (name_t.indexOf("play_summa_91")==0){ main_player=MediaPlayer.create(this, R.raw.s91_ru);}
                if (name_t.indexOf("play_summa_92")==0){ main_player=MediaPlayer.create(this, R.raw.s92_ru);}
                if (name_t.indexOf("play_summa_93")==0){ main_player=MediaPlayer.create(this, R.raw.s93_ru);}
                if (name_t.indexOf("play_summa_94")==0){ main_player=MediaPlayer.create(this, R.raw.s94_ru);}
                if (name_t.indexOf("play_summa_95")==0){ main_player=MediaPlayer.create(this, R.raw.s95_ru);}
                if (name_t.indexOf("play_summa_96")==0){ main_player=MediaPlayer.create(this, R.raw.s96_ru);}
                if (name_t.indexOf("play_summa_97")==0){ main_player=MediaPlayer.create(this, R.raw.s97_ru);}
                if (name_t.indexOf("play_summa_98")==0){ main_player=MediaPlayer.create(this, R.raw.s98_ru);}
                if (name_t.indexOf("play_summa_99")==0){ main_player=MediaPlayer.create(this, R.raw.s99_ru);}
                // The hundreds keys have no underscore after "play_summa". A name written
                // "play_summa_300" never reaches this family. It starts with "play_summa_30", so
                // it plays the s30 clip instead of s300.
                if (name_t.indexOf("play_summa100")==0){ main_player=MediaPlayer.create(this, R.raw.s100_ru);}
                if (name_t.indexOf("play_summa200")==0){ main_player=MediaPlayer.create(this, R.raw.s200_ru);}
                if (name_t.indexOf("play_summa300")==0){ main_player=MediaPlayer.create(this, R.raw.s300_ru);}
                if (name_t.indexOf("play_summa400")==0){ main_player=MediaPlayer.create(this, R.raw.s400_ru);}
                if (name_t.indexOf("play_summa500")==0){ main_player=MediaPlayer.create(this, R.raw.s500_ru);}
                if (name_t.indexOf("play_summa600")==0){ main_player=MediaPlayer.create(this, R.raw.s600_ru);}
                if (name_t.indexOf("play_summa700")==0){ main_player=MediaPlayer.create(this, R.raw.s700_ru);}
                if (name_t.indexOf("play_summa800")==0){ main_player=MediaPlayer.create(this, R.raw.s800_ru);}
                if (name_t.indexOf("play_summa900")==0){ main_player=MediaPlayer.create(this, R.raw.s900_ru);}
            }
            // This block uses the same keys as the block above, mapped to the _ua resources, for
            // example "play_summa500" to s500_ua.
            if (my_lang==1){
                if (name_t.indexOf("play_summa_x01")==0){ main_player=MediaPlayer.create(this, R.raw.s01x_ua);}
                if (name_t.indexOf("play_summa_x02")==0){ main_player=MediaPlayer.create(this, R.raw.s02x_ua);}
                if (name_t.indexOf("play_summa_x21")==0){ main_player=MediaPlayer.create(this, R.raw.s21x_ua);}
                if (name_t.indexOf("play_summa_x22")==0){ main_player=MediaPlayer.create(this, R.raw.s22x_ua);}
                if (name_t.indexOf("play_summa_x31")==0){ main_player=MediaPlayer.create(this, R.raw.s31x_ua);}
                if (name_t.indexOf("play_summa_x32")==0){ main_player=MediaPlayer.create(this, R.raw.s32x_ua);}
                if (name_t.indexOf("play_summa_x41")==0){ main_player=MediaPlayer.create(this, R.raw.s41x_ua);}
                if (name_t.indexOf("play_summa_x42")==0){ main_player=MediaPlayer.create(this, R.raw.s42x_ua);}
                if (name_t.indexOf("play_summa_x51")==0){ main_player=MediaPlayer.create(this, R.raw.s51x_ua);}
                if (name_t.indexOf("play_summa_x52")==0){ main_player=MediaPlayer.create(this, R.raw.s52x_ua);}
                if (name_t.indexOf("play_summa_x61")==0){ main_player=MediaPlayer.create(this, R.raw.s61x_ua);}
                if (name_t.indexOf("play_summa_x62")==0){ main_player=MediaPlayer.create(this, R.raw.s62x_ua);}
                if (name_t.indexOf("play_summa_x71")==0){ main_player=MediaPlayer.create(this, R.raw.s71x_ua);}
                if (name_t.indexOf("play_summa_x72")==0){ main_player=MediaPlayer.create(this, R.raw.s72x_ua);}
                if (name_t.indexOf("play_summa_x81")==0){ main_player=MediaPlayer.create(this, R.raw.s81x_ua);}
                if (name_t.indexOf("play_summa_x82")==0){ main_player=MediaPlayer.create(this, R.raw.s82x_ua);}
                if (name_t.indexOf("play_summa_x91")==0){ main_player=MediaPlayer.create(this, R.raw.s91x_ua);}
                if (name_t.indexOf("play_summa_x92")==0){ main_player=MediaPlayer.create(this, R.raw.s92x_ua);}
                if (name_t.indexOf("play_summa_01")==0){ main_player=MediaPlayer.create(this, R.raw.s01_ua);}
                if (name_t.indexOf("play_summa_02")==0){ main_player=MediaPlayer.create(this, R.raw.s02_ua);}
                if (name_t.indexOf("play_summa_03")==0){ main_player=MediaPlayer.create(this, R.raw.s03_ua);}
                if (name_t.indexOf("play_summa_04")==0){ main_player=MediaPlayer.create(this, R.raw.s04_ua);}
                if (name_t.indexOf("play_summa_05")==0){ main_player=MediaPlayer.create(this, R.raw.s05_ua);}
                if (name_t.indexOf("play_summa_06")==0){ main_player=MediaPlayer.create(this, R.raw.s06_ua);}
                if (name_t.indexOf("play_summa_07")==0){ main_player=MediaPlayer.create(this, R.raw.s07_ua);}
                if (name_t.indexOf("play_summa_08")==0){ main_player=MediaPlayer.create(this, R.raw.s08_ua);}
                if (name_t.indexOf("play_summa_09")==0){ main_player=MediaPlayer.create(this, R.raw.s09_ua);}
                if (name_t.indexOf("play_summa_10")==0){ main_player=MediaPlayer.create(this, R.raw.s10_ua);}
                if (name_t.indexOf("play_summa_11")==0){ main_player=MediaPlayer.create(this, R.raw.s11_ua);}
                if (name_t.indexOf("play_summa_12")==0){ main_player=MediaPlayer.create(this, R.raw.s12_ua);}
                if (name_t.indexOf("play_summa_13")==0){ main_player=MediaPlayer.create(this, R.raw.s13_ua);}
                if (name_t.indexOf("play_summa_14")==0){ main_player=MediaPlayer.create(this, R.raw.s14_ua);}
                if (name_t.indexOf("play_summa_15")==0){ main_player=MediaPlayer.create(this, R.raw.s15_ua);}
                if (name_t.indexOf("play_summa_16")==0){ main_player=MediaPlayer.create(this, R.raw.s16_ua);}
                if (name_t.indexOf("play_summa_17")==0){ main_player=MediaPlayer.create(this, R.raw.s17_ua);}
                if (name_t.indexOf("play_summa_18")==0){ main_player=MediaPlayer.create(this, R.raw.s18_ua);}
                if (name_t.indexOf("play_summa_19")==0){ main_player=MediaPlayer.create(this, R.raw.s19_ua);}
                if (name_t.indexOf("play_summa_20")==0){ main_player=MediaPlayer.create(this, R.raw.s20_ua);}
                if (name_t.indexOf("play_summa_21")==0){ main_player=MediaPlayer.create(this, R.raw.s21_ua);}
                if (name_t.indexOf("play_summa_22")==0){ main_player=MediaPlayer.create(this, R.raw.s22_ua);}
                if (name_t.indexOf("play_summa_23")==0){ main_player=MediaPlayer.create(this, R.raw.s23_ua);}
                if (name_t.indexOf("play_summa_24")==0){ main_player=MediaPlayer.create(this, R.raw.s24_ua);}
                if (name_t.indexOf("play_summa_25")==0){ main_player=MediaPlayer.create(this, R.raw.s25_ua);}
                if (name_t.indexOf("play_summa_26")==0){ main_player=MediaPlayer.create(this, R.raw.s26_ua);}
                if (name_t.indexOf("play_summa_27")==0){ main_player=MediaPlayer.create(this, R.raw.s27_ua);}
                if (name_t.indexOf("play_summa_28")==0){ main_player=MediaPlayer.create(this, R.raw.s28_ua);}
                if (name_t.indexOf("play_summa_29")==0){ main_player=MediaPlayer.create(this, R.raw.s29_ua);}
                if (name_t.indexOf("play_summa_30")==0){ main_player=MediaPlayer.create(this, R.raw.s30_ua);}
                if (name_t.indexOf("play_summa_31")==0){ main_player=MediaPlayer.create(this, R.raw.s31_ua);}
                if (name_t.indexOf("play_summa_32")==0){ main_player=MediaPlayer.create(this, R.raw.s32_ua);}
                if (name_t.indexOf("play_summa_33")==0){ main_player=MediaPlayer.create(this, R.raw.s33_ua);}
                if (name_t.indexOf("play_summa_34")==0){ main_player=MediaPlayer.create(this, R.raw.s34_ua);}
                if (name_t.indexOf("play_summa_35")==0){ main_player=MediaPlayer.create(this, R.raw.s35_ua);}
                if (name_t.indexOf("play_summa_36")==0){ main_player=MediaPlayer.create(this, R.raw.s36_ua);}
                if (name_t.indexOf("play_summa_37")==0){ main_player=MediaPlayer.create(this, R.raw.s37_ua);}
                if (name_t.indexOf("play_summa_38")==0){ main_player=MediaPlayer.create(this, R.raw.s38_ua);}
                if (name_t.indexOf("play_summa_39")==0){ main_player=MediaPlayer.create(this, R.raw.s39_ua);}
                if (name_t.indexOf("play_summa_40")==0){ main_player=MediaPlayer.create(this, R.raw.s40_ua);}
                if (name_t.indexOf("play_summa_41")==0){ main_player=MediaPlayer.create(this, R.raw.s41_ua);}
                if (name_t.indexOf("play_summa_42")==0){ main_player=MediaPlayer.create(this, R.raw.s42_ua);}
                if (name_t.indexOf("play_summa_43")==0){ main_player=MediaPlayer.create(this, R.raw.s43_ua);}
                if (name_t.indexOf("play_summa_44")==0){ main_player=MediaPlayer.create(this, R.raw.s44_ua);}
                if (name_t.indexOf("play_summa_45")==0){ main_player=MediaPlayer.create(this, R.raw.s45_ua);}
                if (name_t.indexOf("play_summa_46")==0){ main_player=MediaPlayer.create(this, R.raw.s46_ua);}
                if (name_t.indexOf("play_summa_47")==0){ main_player=MediaPlayer.create(this, R.raw.s47_ua);}
                if (name_t.indexOf("play_summa_48")==0){ main_player=MediaPlayer.create(this, R.raw.s48_ua);}
                if (name_t.indexOf("play_summa_49")==0){ main_player=MediaPlayer.create(this, R.raw.s49_ua);}
                if (name_t.indexOf("play_summa_50")==0){ main_player=MediaPlayer.create(this, R.raw.s50_ua);}
                if (name_t.indexOf("play_summa_51")==0){ main_player=MediaPlayer.create(this, R.raw.s51_ua);}
                if (name_t.indexOf("play_summa_52")==0){ main_player=MediaPlayer.create(this, R.raw.s52_ua);}
                if (name_t.indexOf("play_summa_53")==0){ main_player=MediaPlayer.create(this, R.raw.s53_ua);}
                if (name_t.indexOf("play_summa_54")==0){ main_player=MediaPlayer.create(this, R.raw.s54_ua);}
                if (name_t.indexOf("play_summa_55")==0){ main_player=MediaPlayer.create(this, R.raw.s55_ua);}
                if (name_t.indexOf("play_summa_56")==0){ main_player=MediaPlayer.create(this, R.raw.s56_ua);}
                if (name_t.indexOf("play_summa_57")==0){ main_player=MediaPlayer.create(this, R.raw.s57_ua);}
                if (name_t.indexOf("play_summa_58")==0){ main_player=MediaPlayer.create(this, R.raw.s58_ua);}
                if (name_t.indexOf("play_summa_59")==0){ main_player=MediaPlayer.create(this, R.raw.s59_ua);}
                if (name_t.indexOf("play_summa_60")==0){ main_player=MediaPlayer.create(this, R.raw.s60_ua);}
                if (name_t.indexOf("play_summa_61")==0){ main_player=MediaPlayer.create(this, R.raw.s61_ua);}
                if (name_t.indexOf("play_summa_62")==0){ main_player=MediaPlayer.create(this, R.raw.s62_ua);}
                if (name_t.indexOf("play_summa_63")==0){ main_player=MediaPlayer.create(this, R.raw.s63_ua);}
                if (name_t.indexOf("play_summa_64")==0){ main_player=MediaPlayer.create(this, R.raw.s64_ua);}
                if (name_t.indexOf("play_summa_65")==0){ main_player=MediaPlayer.create(this, R.raw.s65_ua);}
                if (name_t.indexOf("play_summa_66")==0){ main_player=MediaPlayer.create(this, R.raw.s66_ua);}
                if (name_t.indexOf("play_summa_67")==0){ main_player=MediaPlayer.create(this, R.raw.s67_ua);}
                if (name_t.indexOf("play_summa_68")==0){ main_player=MediaPlayer.create(this, R.raw.s68_ua);}
                if (name_t.indexOf("play_summa_69")==0){ main_player=MediaPlayer.create(this, R.raw.s69_ua);}
                if (name_t.indexOf("play_summa_70")==0){ main_player=MediaPlayer.create(this, R.raw.s70_ua);}
                if (name_t.indexOf("play_summa_71")==0){ main_player=MediaPlayer.create(this, R.raw.s71_ua);}
                if (name_t.indexOf("play_summa_72")==0){ main_player=MediaPlayer.create(this, R.raw.s72_ua);}
                if (name_t.indexOf("play_summa_73")==0){ main_player=MediaPlayer.create(this, R.raw.s73_ua);}
                if (name_t.indexOf("play_summa_74")==0){ main_player=MediaPlayer.create(this, R.raw.s74_ua);}
                if (name_t.indexOf("play_summa_75")==0){ main_player=MediaPlayer.create(this, R.raw.s75_ua);}
                if (name_t.indexOf("play_summa_76")==0){ main_player=MediaPlayer.create(this, R.raw.s76_ua);}
                if (name_t.indexOf("play_summa_77")==0){ main_player=MediaPlayer.create(this, R.raw.s77_ua);}
                if (name_t.indexOf("play_summa_78")==0){ main_player=MediaPlayer.create(this, R.raw.s78_ua);}
                if (name_t.indexOf("play_summa_79")==0){ main_player=MediaPlayer.create(this, R.raw.s79_ua);}
                if (name_t.indexOf("play_summa_80")==0){ main_player=MediaPlayer.create(this, R.raw.s80_ua);}
                if (name_t.indexOf("play_summa_81")==0){ main_player=MediaPlayer.create(this, R.raw.s81_ua);}
                if (name_t.indexOf("play_summa_82")==0){ main_player=MediaPlayer.create(this, R.raw.s82_ua);}
                if (name_t.indexOf("play_summa_83")==0){ main_player=MediaPlayer.create(this, R.raw.s83_ua);}
                if (name_t.indexOf("play_summa_84")==0){ main_player=MediaPlayer.create(this, R.raw.s84_ua);}
                if (name_t.indexOf("play_summa_85")==0){ main_player=MediaPlayer.create(this, R.raw.s85_ua);}
                if (name_t.indexOf("play_summa_86")==0){ main_player=MediaPlayer.create(this, R.raw.s86_ua);}
                if (name_t.indexOf("play_summa_87")==0){ main_player=MediaPlayer.create(this, R.raw.s87_ua);}
                if (name_t.indexOf("play_summa_88")==0){ main_player=MediaPlayer.create(this, R.raw.s88_ua);}
                if (name_t.indexOf("play_summa_89")==0){ main_player=MediaPlayer.create(this, R.raw.s89_ua);}
                if (name_t.indexOf("play_summa_90")==0){ main_player=MediaPlayer.create(this, R.raw.s90_ua);}
                if (name_t.indexOf("play_summa_91")==0){ main_player=MediaPlayer.create(this, R.raw.s91_ua);}
                if (name_t.indexOf("play_summa_92")==0){ main_player=MediaPlayer.create(this, R.raw.s92_ua);}
                if (name_t.indexOf("play_summa_93")==0){ main_player=MediaPlayer.create(this, R.raw.s93_ua);}
                if (name_t.indexOf("play_summa_94")==0){ main_player=MediaPlayer.create(this, R.raw.s94_ua);}
                if (name_t.indexOf("play_summa_95")==0){ main_player=MediaPlayer.create(this, R.raw.s95_ua);}
                if (name_t.indexOf("play_summa_96")==0){ main_player=MediaPlayer.create(this, R.raw.s96_ua);}
                if (name_t.indexOf("play_summa_97")==0){ main_player=MediaPlayer.create(this, R.raw.s97_ua);}
                if (name_t.indexOf("play_summa_98")==0){ main_player=MediaPlayer.create(this, R.raw.s98_ua);}
                if (name_t.indexOf("play_summa_99")==0){ main_player=MediaPlayer.create(this, R.raw.s99_ua);}
                if (name_t.indexOf("play_summa100")==0){ main_player=MediaPlayer.create(this, R.raw.s100_ua);}
                if (name_t.indexOf("play_summa200")==0){ main_player=MediaPlayer.create(this, R.raw.s200_ua);}
                if (name_t.indexOf("play_summa300")==0){ main_player=MediaPlayer.create(this, R.raw.s300_ua);}
                if (name_t.indexOf("play_summa400")==0){ main_player=MediaPlayer.create(this, R.raw.s400_ua);}
                if (name_t.indexOf("play_summa500")==0){ main_player=MediaPlayer.create(this, R.raw.s500_ua);}
                if (name_t.indexOf("play_summa600")==0){ main_player=MediaPlayer.create(this, R.raw.s600_ua);}
                if (name_t.indexOf("play_summa700")==0){ main_player=MediaPlayer.create(this, R.raw.s700_ua);}
                if (name_t.indexOf("play_summa800")==0){ main_player=MediaPlayer.create(this, R.raw.s800_ua);}
                if (name_t.indexOf("play_summa900")==0){ main_player=MediaPlayer.create(this, R.raw.s900_ua);}
            }

            // main_player can be null here in three cases: no key matched, my_lang was neither 0
            // nor 1, or MediaPlayer.create returned null because the clip could not be opened. In
            // each case this line throws NullPointerException and the empty catch absorbs it. The
            // call then ends with nothing playing, and the previous clip has already been stopped.
            main_player.setVolume(media_volume_level,media_volume_level);
            // MediaPlayer.create returns a player that is already prepared, so start is called
            // with no prepare step. The player is not released when the clip ends; the next call
            // releases it.
            main_player.start();
        } catch (Exception e) {}
    }
}
