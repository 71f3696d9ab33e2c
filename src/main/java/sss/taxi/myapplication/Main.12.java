package sss.taxi.myapplication;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity that keeps the app's shared state in static fields. The dialog code reads these fields
 * directly, so they must be set before support_regsat runs.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    ImageView image;

    public static int theme_fon_color_center;

    public static String my_car;
    public static String my_device;
    public static String my_version;
    public static String my_id;
    /**
     * Color ints, passed straight to setTextColor and setHintTextColor.
     */
    public static int theme_text_color_day;
    public static int theme_text_hint_color_day;
    public static int theme_button_active_text;
    /**
     * This one is a resource id, not a color: it goes to setBackgroundResource.
     */
    public static int theme_button_active_color;
    public static int theme_text_color_night;
    public static int theme_text_hint_color_night;

    /**
     * 0, 1 and 2 select Russian, Ukrainian and English strings. Any other value leaves the button
     * and title labels empty and sets no hint.
     */
    public static int my_lang;
    /**
     * 1, 2 and 3 pick the day, center and night styling. Any other value skips every theme branch,
     * leaving the layout defaults.
     */
    public static int Theme_Day;


    public static String server_ip1;
    public static String server_ip2;

    public static float theme_elevation;
    /**
     * Resource ids for setBackgroundResource and setImageResource, not color values.
     */
    public static int theme_button_bottom;
    public static int theme_image_rating_uncheck;
    public static int theme_image_rating_check;
    public static int theme_image_check_red;
    public static int theme_image_check;
    public static int theme_image_uncheck;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;

    public static ArrayAdapter<String> otzuv_adapter;

    /**
     * Parallel lists: the same index in all three describes one menu row, so add to and clear all
     * three together.
     */
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Vector otzuv_data_list;

    /**
     * Only the value 1 queues the sound after a review is sent.
     */
    public static int play_event_status;

    /**
     * Each is 0 or 1. After any tap in the menu, at most one of them is 1.
     */
    public static int otzuv_lock_add;
    public static int otzuv_favorite_add;

    public static String otzuv_rating_z_id;
    /**
     * Stays 0 until a star is touched, then 1 to 5. It is sent as is, so 0 goes out if no star was
     * picked.
     */
    public static int otzuv_rating_level;
    public static int otzuv_rating_lock;


    /**
     * Builds and shows the review dialog: five-star rating, review text and a favorite/lock menu.
     * otzuv_id_list, otzuv_type_list and otzuv_data_list must already be non-null.
     */
    public void support_regsat() {
        // These are static, so reset them first or choices from the previous dialog would carry
        // over.
        otzuv_lock_add = 0;
        otzuv_favorite_add = 0;
        otzuv_rating_z_id = "";
        otzuv_rating_level = 0;
        otzuv_rating_lock = 0;
        final AlertDialog dialog;
        // Created but not shown; the window and view are configured below and show() comes last.
        dialog = new AlertDialog.Builder(Main.this).create();
        LayoutInflater inflater = getLayoutInflater();
        final View dialog_rating = inflater.inflate(R.layout.rating_layout, null);
        if (Theme_Day == 1)
            dialog_rating.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day == 2)
            dialog_rating.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day == 3)
            dialog_rating.setBackgroundResource(R.drawable.test_night);
        final Button button_no = (Button) dialog_rating.findViewById(R.id.button_no);
        final Button button_yes = (Button) dialog_rating.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(theme_button_active_color);
        button_yes.setTextColor(theme_button_active_text);
        button_no.setBackgroundResource(theme_button_cancel_color);
        button_no.setTextColor(theme_button_cancel_text);
        // Any exception from the elevation calls is dropped, so the buttons keep their default
        // look and the dialog still opens.
        try {
            button_yes.setElevation(theme_elevation);
            button_no.setElevation(theme_elevation);
            // A null animator removes the pressed-state elevation change, so the buttons stay at
            // theme_elevation.
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        } catch (Exception ignored) {
        }
        final TextView title = (TextView) dialog_rating.findViewById(R.id.title);
        final ImageView rating_image1 = (ImageView) dialog_rating.findViewById(R.id.rating_image1);
        final ImageView rating_image2 = (ImageView) dialog_rating.findViewById(R.id.rating_image2);
        final ImageView rating_image3 = (ImageView) dialog_rating.findViewById(R.id.rating_image3);
        final ImageView rating_image4 = (ImageView) dialog_rating.findViewById(R.id.rating_image4);
        final ImageView rating_image5 = (ImageView) dialog_rating.findViewById(R.id.rating_image5);
        final LinearLayout rating_fon1 = (LinearLayout) dialog_rating.findViewById(R.id.rating_fon1);
        final LinearLayout rating_fon2 = (LinearLayout) dialog_rating.findViewById(R.id.rating_fon2);
        final LinearLayout rating_fon3 = (LinearLayout) dialog_rating.findViewById(R.id.rating_fon3);
        final LinearLayout rating_fon4 = (LinearLayout) dialog_rating.findViewById(R.id.rating_fon4);
        final LinearLayout rating_fon5 = (LinearLayout) dialog_rating.findViewById(R.id.rating_fon5);
        // All five stars start empty. Touches switch them to the theme_image_rating_* drawables.
        rating_image1.setImageResource(R.drawable.image_rating_uncheck);
        rating_image2.setImageResource(R.drawable.image_rating_uncheck);
        rating_image3.setImageResource(R.drawable.image_rating_uncheck);
        rating_image4.setImageResource(R.drawable.image_rating_uncheck);
        rating_image5.setImageResource(R.drawable.image_rating_uncheck);
        final EditText otzuv = (EditText) dialog_rating.findViewById(R.id.otzuv);
        final ListView list_view = (ListView) dialog_rating.findViewById(R.id.list);
        list_view.setVisibility(LinearLayout.GONE);

        if (Theme_Day == 1) {
            title.setTextColor(theme_text_color_day);
            list_view.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));
            list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_day);
            // otzyv
            otzuv.setBackgroundResource(theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if (Theme_Day == 2) {
            title.setTextColor(theme_text_color_day);
            list_view.setDivider(new ColorDrawable(theme_fon_color_center));
            list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_center);
            // otzyv
            otzuv.setBackgroundResource(theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if (Theme_Day == 3) {
            title.setTextColor(theme_text_color_night);
            list_view.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_night);
            // otzyv
            otzuv.setBackgroundResource(theme_button_bottom);
            otzuv.setTextColor(theme_text_color_night);
            otzuv.setHintTextColor(theme_text_hint_color_night);
        }

        // The lists are static; without clearing, each opening of the dialog would append
        // duplicate rows.
        otzuv_id_list.clear();
        otzuv_type_list.clear();
        otzuv_data_list.clear();

        String text_no = "";
        String text_yes = "";
        String text_title = "";
        String text_lock = "";
        String text_favorite = "";

        if (my_lang == 0) {
            text_yes = "OK";
            text_no = "X";
            text_title = "RegSat-<small>" + my_version + "</small>";
            text_lock = "Блокировать авто";
            text_favorite = "Добавить в избранные";
        }
        if (my_lang == 1) {
            text_yes = "OK";
            text_no = "X";
            text_title = "RegSat-<small>" + my_version + "</small>";
            text_lock = "Блокувати авто";
            text_favorite = "Додати до обраних";
        }
        if (my_lang == 2) {
            text_yes = "OK";
            text_no = "X";
            text_title = "RegSat-<small>" + my_version + "</small>";
            text_lock = "Block auto";
            text_favorite = "Add to favorites";

        }

        // Type "1" is the favorite row and "2" the lock row. getView and onItemClick both branch
        // on these values by position.
        otzuv_id_list.add("1");
        otzuv_data_list.add(text_favorite);
        otzuv_type_list.add("1");

        otzuv_id_list.add("2");
        otzuv_data_list.add(text_lock);
        otzuv_type_list.add("2");

        // Reads rows by position from the parallel lists, and reads the checkmark state from the
        // static flags.
        otzuv_adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, otzuv_data_list) {
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new row is inflated on every call, so nothing from a previous row carries
                // over. image2 stays hidden unless the type is 1 or 2.
                @SuppressLint({"ViewHolder", "InflateParams"}) View row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                TextView title = (TextView) row.findViewById(R.id.title);
                ImageView image = (ImageView) row.findViewById(R.id.image);
                ImageView image2 = (ImageView) row.findViewById(R.id.image2);
                image2.setVisibility(LinearLayout.GONE);
                if (Theme_Day == 1) {
                    title.setTextColor(theme_text_color_day);
                }
                if (Theme_Day == 2) {
                    title.setTextColor(theme_text_color_day);
                }
                if (Theme_Day == 3) {
                    title.setTextColor(theme_text_color_night);
                }
                // A missing or non-numeric type stays 0, which shows no icon and no checkmark.
                int tip = 0;
                try {
                    tip = Integer.valueOf(otzuv_type_list.elementAt(position).toString());
                } catch (Exception ignored) {
                }
                if (tip == 0)
                    image.setImageResource(0);
                // Rendered as HTML, so row text may carry markup.
                title.setText(Html.fromHtml(otzuv_data_list.elementAt(position).toString()));
                if (tip == 1) {
                    image.setImageResource(R.drawable.image_driver_favorite);
                    if (otzuv_favorite_add == 1) {
                        image2.setImageResource(theme_image_check);
                    } else {
                        image2.setImageResource(theme_image_uncheck);
                    }
                    image2.setVisibility(LinearLayout.VISIBLE);
                }
                if (tip == 2) {
                    image.setImageResource(R.drawable.image_driver_lock2);
                    if (otzuv_lock_add == 1) {
                        image2.setImageResource(theme_image_check_red);
                    } else {
                        image2.setImageResource(theme_image_uncheck);
                    }
                    image2.setVisibility(LinearLayout.VISIBLE);
                }
                return row;
            }
        };
        list_view.setAdapter(otzuv_adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (i == -1) {
                        return;
                    }
                    // Guards against a click arriving after the lists were emptied.
                    if (otzuv_data_list.size() <= 0) {
                        return;
                    }
                    int tip = 0;
                    try {
                        tip = Integer.valueOf(otzuv_type_list.elementAt(i).toString());
                    } catch (Exception ignored) {
                    }
                    if (tip == 1) {
                        // Favorite and lock exclude each other: turning one on clears the other,
                        // and turning it off leaves both 0.
                        if (otzuv_favorite_add == 1) {
                            otzuv_favorite_add = 0;
                        } else {
                            otzuv_favorite_add = 1;
                            otzuv_lock_add = 0;
                        }
                        // Redraws the rows, since getView reads the checkmark state only from the
                        // flags.
                        otzuv_adapter.notifyDataSetChanged();
                    }
                    if (tip == 2) {
                        if (otzuv_lock_add == 1) {
                            otzuv_lock_add = 0;
                        } else {
                            otzuv_lock_add = 1;
                            otzuv_favorite_add = 0;
                        }
                        otzuv_adapter.notifyDataSetChanged();
                    }

                } catch (Exception ignored) {
                }
            }
        });

        // Reassigns the same button and title strings and sets the review hint for the chosen
        // language.
        if (my_lang == 0) {
            text_yes = "OK";
            text_no = "X";
            text_title = "RegSat-<small>" + my_version + "</small>";
            otzuv.setHint("Напишите отзыв...");
        }
        if (my_lang == 1) {
            text_yes = "OK";
            text_no = "X";
            text_title = "RegSat-<small>" + my_version + "</small>";
            otzuv.setHint("Напишіть відгук...");
        }
        if (my_lang == 2) {
            text_yes = "OK";
            text_no = "X";
            text_title = "RegSat-<small>" + my_version + "</small>";
            otzuv.setHint("Write a review...");
        }

        if (Theme_Day == 1) {
            // otzyv
            otzuv.setBackgroundResource(theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if (Theme_Day == 2) {
            // otzyv
            otzuv.setBackgroundResource(theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if (Theme_Day == 3) {
            // otzyv
            otzuv.setBackgroundResource(theme_button_bottom);
            otzuv.setTextColor(theme_text_color_night);
            otzuv.setHintTextColor(theme_text_hint_color_night);
        }

        // The <small> tag renders the version smaller than the title text.
        title.setText(Html.fromHtml(text_title));

        button_yes.setText(text_yes);
        button_no.setText(text_no);

        rating_image1.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN sets the level and fills stars 1 through n. For example, touching
                // the third star gives level 3, stars 1–3 checked and 4–5 empty. Returning true
                // here keeps the gesture on this view so ACTION_UP also arrives; other actions
                // return false.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    otzuv_rating_level = 1;
                    rating_image1.setImageResource(theme_image_rating_check);
                    rating_image2.setImageResource(theme_image_rating_uncheck);
                    rating_image3.setImageResource(theme_image_rating_uncheck);
                    rating_image4.setImageResource(theme_image_rating_uncheck);
                    rating_image5.setImageResource(theme_image_rating_uncheck);
                    return true;
                } else {
                    return event.getAction() == MotionEvent.ACTION_UP;
                }
            }
        });

        rating_image2.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    otzuv_rating_level = 2;
                    rating_image1.setImageResource(theme_image_rating_check);
                    rating_image2.setImageResource(theme_image_rating_check);
                    rating_image3.setImageResource(theme_image_rating_uncheck);
                    rating_image4.setImageResource(theme_image_rating_uncheck);
                    rating_image5.setImageResource(theme_image_rating_uncheck);
                    return true;
                } else {
                    return event.getAction() == MotionEvent.ACTION_UP;
                }
            }
        });

        rating_image3.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    otzuv_rating_level = 3;
                    rating_image1.setImageResource(theme_image_rating_check);
                    rating_image2.setImageResource(theme_image_rating_check);
                    rating_image3.setImageResource(theme_image_rating_check);
                    rating_image4.setImageResource(theme_image_rating_uncheck);
                    rating_image5.setImageResource(theme_image_rating_uncheck);
                    return true;
                } else {
                    return event.getAction() == MotionEvent.ACTION_UP;
                }
            }
        });

        rating_image4.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    otzuv_rating_level = 4;
                    rating_image1.setImageResource(theme_image_rating_check);
                    rating_image2.setImageResource(theme_image_rating_check);
                    rating_image3.setImageResource(theme_image_rating_check);
                    rating_image4.setImageResource(theme_image_rating_check);
                    rating_image5.setImageResource(theme_image_rating_uncheck);
                    return true;
                } else {
                    return event.getAction() == MotionEvent.ACTION_UP;
                }
            }
        });

        rating_image5.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    otzuv_rating_level = 5;
                    rating_image1.setImageResource(theme_image_rating_check);
                    rating_image2.setImageResource(theme_image_rating_check);
                    rating_image3.setImageResource(theme_image_rating_check);
                    rating_image4.setImageResource(theme_image_rating_check);
                    rating_image5.setImageResource(theme_image_rating_check);
                    return true;
                } else {
                    return event.getAction() == MotionEvent.ACTION_UP;
                }
            }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
            @Override
            public void onClick(View v) {
                try {
                    // correct_str is applied twice before the text is placed between tags in the
                    // request.
                    String text = correct_str(correct_str(otzuv.getText().toString()));
                    String request = "";
                    // login carries my_car, while pass and device both carry my_device. rating is
                    // the plain integer level.
                    request = "<query>car_otzuv_new</query><rating>" + Integer.toString(otzuv_rating_level) + "</rating><otzuv>" + text + "</otzuv><imei>" + my_id + "</imei><mobil></mobil><login>" + my_car + "</login><pass>" + my_device + "</pass><ip1>" + server_ip1 + "</ip1><ip2>" + server_ip2 + "</ip2><version>" + my_version + "</version><device>" + my_device + "</device>";
                    // The thank-you message follows only if this returns without an exception. An
                    // exception skips the message and the sound, but the keyboard hide and dismiss
                    // below still run.
                    send_udp(pack_str(request));
                    String text_message = "";
                    if (my_lang == 0) {
                        text_message = "Спасибо за Ваш отзыв.";
                        show_message_ast(text_message);
                    }
                    if (my_lang == 1) {
                        text_message = "Дякуємо за Ваш відгук.";
                        show_message_ast(text_message);
                    }
                    if (my_lang == 2) {
                        text_message = "Thanks for your feedback.";
                        show_message_ast(text_message);
                    }
                    // The sound needs both the event setting and a non-empty review; a star-only
                    // rating is sent but plays nothing.
                    if (play_event_status == 1)
                        if (text.length() > 0) {
                            play_list_add("play_car_otzuv");
                        }
                } catch (Exception ignored) {
                }
                // The keyboard was opened as visible for this dialog, so it is hidden before
                // dismissing.
                InputMethodManager imm = (InputMethodManager) Main.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(otzuv.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // Cancel sends nothing, the same as tapping outside the dialog.
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A transparent window lets the layout's own themed background show without the default
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_rating);
        // Together with requestFocus after show(), this opens the keyboard on the review field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        otzuv.requestFocus();
    }

}
