package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Activity hosting the map screen. Its public static fields hold settings and theme values that
 * other code reads and writes directly. show_sound_file uses them without checking, so they must
 * be loaded before it is called.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static ArrayAdapter<String> list_adapter_melody;
    /**
     * Request code passed to startActivityForResult when the audio picker is opened. A returned
     * result is told apart from other results by this value.
     */
    public static int media_code = 13;
    /**
     * Flag for sound_type 1. A value of 1 means a file is selected, which enables play and delete.
     * Delete resets it to 0 and saves it under the same key name.
     */
    public static int my_autorun_sound;
    public static int my_free_sound;
    public static int my_lock_sound;
    public static int my_pred_sound;
    /**
     * Selects which of the four flags the play and delete actions check: 1 for my_autorun_sound, 2
     * for my_free_sound, 3 for my_lock_sound, 4 for my_pred_sound. Any other value makes play and
     * delete do nothing.
     */
    public static int sound_type;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static float theme_elevation;
    public static int theme_button_select_color;
    public static int theme_button_delete_select;
    public static int theme_button_delete_color;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    /**
     * Language index: 0, 1 or 2. Any other value leaves the labels as the layout gives them,
     * leaves the title empty and shows no messages.
     */
    public static int my_lang;
    /**
     * Theme index: 1, 2 or 3. Any other value leaves the dialog background and text colors at the
     * layout defaults.
     */
    public static int Theme_Day;

    /**
     * Shows a dialog to pick, play or delete the custom melody for the current sound_type.
     * list_adapter_melody must be non-null before any delete or OK action runs, because both call
     * notifyDataSetChanged on it.
     */
    public void show_sound_file() {

        // The dialog is created first so the touch and click listeners below can capture it and
        // dismiss it.
        AlertDialog update = new AlertDialog.Builder(Main.this).create();

        // Inflated with no parent, so the dialog supplies the container when setView is called.
        View dialogView = getLayoutInflater().inflate(R.layout.sound_layout, null);

        Button no_exit = dialogView.findViewById(R.id.button_no);

        RelativeLayout diag_form = dialogView.findViewById(R.id.diag_form);

        // Themes 1, 2 and 3 each pick their own background. Text colors are set further down,
        // where themes 1 and 2 share the day color.
        if (Theme_Day == 1) {
            diag_form.setBackgroundResource(R.drawable.test_day);
        }
        if (Theme_Day == 2) {
            diag_form.setBackgroundResource(R.drawable.test_center);
        }
        if (Theme_Day == 3) {
            diag_form.setBackgroundResource(R.drawable.test_night);
        }

        no_exit.setBackgroundResource(theme_button_active_color);
        no_exit.setTextColor(theme_button_active_text);

        // setStateListAnimator(null) removes the button's default press animation, which would
        // otherwise change the elevation on touch and override theme_elevation. Any exception here
        // is ignored and the dialog is still shown.
        try {
            no_exit.setElevation(theme_elevation);
            no_exit.setStateListAnimator(null);
        } catch (Exception e) {
        }

        TextView title_text = dialogView.findViewById(R.id.title);

        LinearLayout open_fon = dialogView.findViewById(R.id.open_fon);
        ImageView open_image = dialogView.findViewById(R.id.open_image);
        TextView open_info = dialogView.findViewById(R.id.open_info);

        LinearLayout play_fon = dialogView.findViewById(R.id.play_fon);
        ImageView play_image = dialogView.findViewById(R.id.play_image);
        TextView play_info = dialogView.findViewById(R.id.play_info);

        LinearLayout delete_fon = dialogView.findViewById(R.id.delete_fon);
        ImageView delete_image = dialogView.findViewById(R.id.delete_image);
        TextView delete_info = dialogView.findViewById(R.id.delete_info);

        if (Theme_Day == 1) {
            title_text.setTextColor(theme_text_color_day);
            open_info.setTextColor(theme_text_color_day);
            play_info.setTextColor(theme_text_color_day);
            delete_info.setTextColor(theme_text_color_day);
        }

        if (Theme_Day == 2) {
            title_text.setTextColor(theme_text_color_day);
            open_info.setTextColor(theme_text_color_day);
            play_info.setTextColor(theme_text_color_day);
            delete_info.setTextColor(theme_text_color_day);
        }

        if (Theme_Day == 3) {
            title_text.setTextColor(theme_text_color_night);
            open_info.setTextColor(theme_text_color_night);
            play_info.setTextColor(theme_text_color_night);
            delete_info.setTextColor(theme_text_color_night);
        }

        String title = "";

        // The title is only assigned inside these branches and is passed through Html.fromHtml
        // below.
        if (my_lang == 0) {
            open_info.setText("Выбрать");
            play_info.setText("Проиграть");
            delete_info.setText("Удалить");
            title = "Ваша мелодия";
        }

        if (my_lang == 1) {
            open_info.setText("Вибрати");
            play_info.setText("Програти");
            delete_info.setText("Видалити");
            title = "Ваша мелодія";
        }

        if (my_lang == 2) {
            open_info.setText("Select");
            play_info.setText("Play");
            delete_info.setText("Delete");
            title = "Your melody";
        }

        open_image.setImageResource(R.drawable.image_sound_open);
        play_image.setImageResource(R.drawable.image_sound_play);
        delete_image.setImageResource(R.drawable.image_sound_delete);

        open_image.setBackgroundResource(theme_button_active_color);
        play_image.setBackgroundResource(theme_button_active_color);
        delete_image.setBackgroundResource(theme_button_delete_color);

        // The icon and its label share the same behavior, and both highlight the icon, so they act
        // as one button. Returning true on ACTION_DOWN is required to receive the following
        // ACTION_UP. Other actions return false.
        open_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    open_image.setBackgroundResource(theme_button_select_color);
                    return true;
                }


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    open_image.setBackgroundResource(theme_button_active_color);

                    // Playback is stopped before the picker opens so it does not keep playing
                    // behind it.
                    player_stop();

                    try {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.setType("audio/*");
                        // The persistable grant allows the returned URI to be kept readable beyond
                        // this activity's lifetime. A plain read grant alone would not allow that.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        // If no activity can handle the intent, the exception is swallowed. The
                        // dialog is still dismissed below.
                        startActivityForResult(intent, media_code);
                    } catch (Exception e) {
                    }

                    update.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Same as the open icon handler above.
        open_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    open_image.setBackgroundResource(theme_button_select_color);
                    return true;
                }


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    open_image.setBackgroundResource(theme_button_active_color);

                    player_stop();

                    try {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.setType("audio/*");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        startActivityForResult(intent, media_code);
                    } catch (Exception e) {
                    }

                    update.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Each sound_type branch plays only when its own flag is 1. Otherwise the "not selected"
        // message is shown in the current language.
        play_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    play_image.setBackgroundResource(theme_button_select_color);
                    return true;
                }


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    play_image.setBackgroundResource(theme_button_active_color);

                    // The four sound_type checks are independent ifs. At most one matches because
                    // sound_type holds a single value.
                    if (sound_type == 1) {
                        if (my_autorun_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 2) {
                        if (my_free_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 3) {
                        if (my_lock_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 4) {
                        if (my_pred_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Same as the play icon handler above.
        play_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    play_image.setBackgroundResource(theme_button_select_color);
                    return true;
                }


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    play_image.setBackgroundResource(theme_button_active_color);

                    if (sound_type == 1) {
                        if (my_autorun_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 2) {
                        if (my_free_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 3) {
                        if (my_lock_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 4) {
                        if (my_pred_sound == 1) {

                            play_audio(sound_type);

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // A delete only runs when the flag for the current sound_type is 1. Otherwise the "not
        // selected" message is shown.
        delete_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    delete_image.setBackgroundResource(theme_button_delete_select);
                    return true;
                }


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    delete_image.setBackgroundResource(theme_button_delete_color);

                    if (sound_type == 1) {
                        if (my_autorun_sound == 1) {

                            // The flag is cleared and saved before delete_audio runs. If
                            // delete_audio throws, the saved setting already reports no file
                            // selected.
                            my_autorun_sound = 0;
                            save_param_int("my_autorun_sound", my_autorun_sound);

                            delete_audio(sound_type);
                            // notifyDataSetChanged is called after reload_melody so the list
                            // redraws after the reload.
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                            if (my_lang == 0) {
                                show_msg_lite("Файл успешно удален");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл успішно видалено");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("The file was successfully deleted");
                            }

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 2) {
                        if (my_free_sound == 1) {

                            my_free_sound = 0;
                            save_param_int("my_free_sound", my_free_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                            if (my_lang == 0) {
                                show_msg_lite("Файл успешно удален");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл успішно видалено");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("The file was successfully deleted");
                            }

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 3) {
                        if (my_lock_sound == 1) {

                            my_lock_sound = 0;
                            save_param_int("my_lock_sound", my_lock_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                            if (my_lang == 0) {
                                show_msg_lite("Файл успешно удален");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл успішно видалено");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("The file was successfully deleted");
                            }

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 4) {
                        if (my_pred_sound == 1) {

                            my_pred_sound = 0;
                            save_param_int("my_pred_sound", my_pred_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                            if (my_lang == 0) {
                                show_msg_lite("Файл успешно удален");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл успішно видалено");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("The file was successfully deleted");
                            }

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // Same as the delete icon handler, except that no success message is shown.
        delete_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    delete_image.setBackgroundResource(theme_button_delete_select);
                    return true;
                }


                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    delete_image.setBackgroundResource(theme_button_delete_color);

                    if (sound_type == 1) {
                        if (my_autorun_sound == 1) {

                            my_autorun_sound = 0;
                            save_param_int("my_autorun_sound", my_autorun_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 2) {
                        if (my_free_sound == 1) {

                            my_free_sound = 0;
                            save_param_int("my_free_sound", my_free_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 3) {
                        if (my_lock_sound == 1) {

                            my_lock_sound = 0;
                            save_param_int("my_lock_sound", my_lock_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }

                    if (sound_type == 4) {
                        if (my_pred_sound == 1) {

                            my_pred_sound = 0;
                            save_param_int("my_pred_sound", my_pred_sound);

                            delete_audio(sound_type);
                            reload_melody();
                            list_adapter_melody.notifyDataSetChanged();

                        } else {

                            if (my_lang == 0) {
                                show_msg_lite("Файл не выбран");
                            }
                            if (my_lang == 1) {
                                show_msg_lite("Файл не вибраний");
                            }
                            if (my_lang == 2) {
                                show_msg_lite("File not selected");
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // An empty title is used when my_lang is outside 0..2.
        title_text.setText(Html.fromHtml(title));

        no_exit.setText("ОК");

        // Closing with OK stops playback and refreshes the melody list, so it reflects any delete
        // done while the dialog was open.
        no_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player_stop();

                update.dismiss();

                reload_melody();

                list_adapter_melody.notifyDataSetChanged();
            }
        });

        // Color 0 is fully transparent. This removes the default dialog window background so only
        // diag_form's drawable is visible.
        update.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Dismissing with an outside tap does not run the OK handler, so player_stop,
        // reload_melody and notifyDataSetChanged are skipped on that path.
        update.setCanceledOnTouchOutside(true);

        // The view must be set before show for this AlertDialog to use it as its content.
        update.setView(dialogView);

        update.show();
    }

}
