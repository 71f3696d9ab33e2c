/*
 * Shows a list of reviews parsed from the XML-like text in Main.module_rating_data and, when
 * Main.module_rating_type is 1, lets the user give a 1–5 star rating with a written review that is
 * sent through Main.send_cmd. onCreate builds the static vectors, calls load_data to fill four
 * parallel lists, and attaches an adapter that draws stars, car or client icon, name, date and
 * text per row. State is shared through static fields here and on Main, including theme, language
 * and rating flags. The static main_handler lets other code trigger a reparse and redraw by
 * posting a message whose cmd tag starts with "reload". The lifecycle methods keep
 * Main.module_rating_active true while the screen is started.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Vector;

/**
 * Apart from the lifecycle overrides and button handlers, most members are static, so a second
 * instance of this activity overwrites the views and lists of the first.
 */
public class RatingList extends Activity {

    @Override
    public void onStart() {
        super.onStart();
        // The flag becomes true when the screen starts and is cleared in onStop, so it is true
        // only between start and stop.
        Main.module_rating_active = true;
    }

    /**
     * This overrides Activity.onStop even without the annotation. The flag is cleared here, so it
     * reads false once the screen is fully hidden.
     */
    public void onStop() {
        super.onStop();
        Main.module_rating_active = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onStart, so this repeats the same true value and also covers a
        // resume that comes after a pause without a stop.
        Main.module_rating_active = true;
    }

    @Override
    public void onBackPressed() {
        // The back key closes the activity directly with finish(), the same action as the back and
        // cancel buttons.
        finish();
    }
    //##########################################################################
    //##########################################################################
    //##########################################################################

    public static RelativeLayout Rating_Form;

    /**
     * These three vectors are created in onCreate. Item i in each one describes the same menu
     * entry. otzuv_data_list is the list given to the dialog's menu adapter.
     */
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Vector otzuv_data_list;
    /**
     * This field is assigned when show_otzuv builds the dialog menu, so it holds the adapter of
     * the latest dialog.
     */
    public static ArrayAdapter<String> otzuv_adapter;

    /**
     * Builds and shows a modal review dialog for the order id passed in. That id is stored in Main
     * and later put inside the z_id tag of the command sent when OK is pressed. Stars, toggles and
     * text live only in this dialog and in Main's otzuv fields, so each call starts fresh.
     */
    public void show_otzuv(final String otzuv_rating_z_id) {
        final ImageView rating_image1;
        final ImageView rating_image2;
        final ImageView rating_image3;
        final ImageView rating_image4;
        final ImageView rating_image5;
        final LinearLayout rating_fon1;
        final LinearLayout rating_fon2;
        final LinearLayout rating_fon3;
        final LinearLayout rating_fon4;
        final LinearLayout rating_fon5;
        final TextView title;
        final ListView otzuv_list;

        //Свойства предупредительного окна
        Main.otzuv_lock_add = 0;
        // Each new dialog starts with both toggles off. The favorite and block rows read these
        // flags to choose their check images.
        Main.otzuv_favorite_add = 0;

        // The OK handler reads the id and the rating from Main rather than from locals. A rating
        // level of 0 is what gets sent if no star is tapped.
        Main.otzuv_rating_z_id = otzuv_rating_z_id;
        Main.otzuv_rating_level = 0;
        Main.otzuv_rating_lock = 0;

        // create() is called before the content is known. The layout is attached later with
        // dialog.setView, just before show().
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();

        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated with no parent, so the dialog window supplies the layout
        // parameters when setView attaches it.
        View layout = inflater.inflate(R.layout.rating_layout, null);


        //Само окно
        if (Main.Theme_Day == 1) layout.setBackgroundResource(R.drawable.test_day);
        // Only Theme_Day values 1, 2 and 3 set a background. Any other value keeps the background
        // defined in the layout.
        if (Main.Theme_Day == 2) layout.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) layout.setBackgroundResource(R.drawable.test_night);

        final Button b_no = (Button) layout.findViewById(R.id.button_no);
        final Button b_yes = (Button) layout.findViewById(R.id.button_yes);


        // The OK and cancel buttons take their drawables and text colours from the shared theme
        // values on Main.
        b_yes.setBackgroundResource(Main.theme_button_active_color);
        b_yes.setTextColor(Main.theme_button_active_text);

        b_no.setBackgroundResource(Main.theme_button_cancel_color);
        b_no.setTextColor(Main.theme_button_cancel_text);

        // If any of these calls throws an Exception, the calls after it are skipped and the catch
        // ignores the failure. The dialog still opens, only without the elevation settings.
        try {
            b_yes.setElevation(Main.theme_elevation);
            b_no.setElevation(Main.theme_elevation);

            // Passing null removes the default state-list animator, so a pressed button keeps the
            // elevation set just above.
            b_yes.setStateListAnimator(null);
            b_no.setStateListAnimator(null);

        } catch (Exception e) {
        }

        title = (TextView) layout.findViewById(R.id.title);

        rating_image1 = (ImageView) layout.findViewById(R.id.rating_image1);
        rating_image2 = (ImageView) layout.findViewById(R.id.rating_image2);
        rating_image3 = (ImageView) layout.findViewById(R.id.rating_image3);
        rating_image4 = (ImageView) layout.findViewById(R.id.rating_image4);
        rating_image5 = (ImageView) layout.findViewById(R.id.rating_image5);

        rating_fon1 = (LinearLayout) layout.findViewById(R.id.rating_fon1);
        rating_fon2 = (LinearLayout) layout.findViewById(R.id.rating_fon2);
        rating_fon3 = (LinearLayout) layout.findViewById(R.id.rating_fon3);
        rating_fon4 = (LinearLayout) layout.findViewById(R.id.rating_fon4);
        rating_fon5 = (LinearLayout) layout.findViewById(R.id.rating_fon5);

        // All five stars start empty. The touch handlers below switch to the theme's own check and
        // uncheck images on the first tap.
        rating_image1.setImageResource(R.drawable.image_rating_uncheck);
        rating_image2.setImageResource(R.drawable.image_rating_uncheck);
        rating_image3.setImageResource(R.drawable.image_rating_uncheck);
        rating_image4.setImageResource(R.drawable.image_rating_uncheck);
        rating_image5.setImageResource(R.drawable.image_rating_uncheck);

        final EditText otzuv = (EditText) layout.findViewById(R.id.otzuv);
        otzuv_list = (ListView) layout.findViewById(R.id.list);
        // The favorite and block menu is built below but starts hidden.
        otzuv_list.setVisibility(View.GONE);

        //Если день, то рисуем день
        if (Main.Theme_Day == 1) {
            // Day and centre themes share the day text colour. Only the divider colour and
            // selector drawable differ between them.
            title.setTextColor(Main.theme_text_color_day);

            otzuv_list.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));
            otzuv_list.setDividerHeight(1);
            otzuv_list.setSelector(R.drawable.list_zakaz_style_day);

            // The review box styling set here is replaced later in this method, where the same
            // three themes set fixed button_bottom drawables.
            otzuv.setBackgroundResource(Main.theme_button_bottom);
            otzuv.setTextColor(Main.theme_text_color_day);
            otzuv.setHintTextColor(Main.theme_text_hint_color_day);

        }

        //Если центр, то рисуем центр
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);

            otzuv_list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            otzuv_list.setDividerHeight(1);
            otzuv_list.setSelector(R.drawable.list_zakaz_style_center);

            otzuv.setBackgroundResource(Main.theme_button_bottom);
            otzuv.setTextColor(Main.theme_text_color_day);
            otzuv.setHintTextColor(Main.theme_text_hint_color_day);

        }

        //Если ночь, то рисуем ночь
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);

            otzuv_list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            otzuv_list.setDividerHeight(1);
            otzuv_list.setSelector(R.drawable.list_zakaz_style_night);

            otzuv.setBackgroundResource(Main.theme_button_bottom);
            otzuv.setTextColor(Main.theme_text_color_night);
            otzuv.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Clearing Main's lists first keeps them at exactly two entries, favorite and block,
        // however many times the dialog is opened.
        Main.otzuv_id_list.clear();
        Main.otzuv_type_list.clear();
        Main.otzuv_data_list.clear();

        // If Main.my_lang is not 0, 1 or 2, both labels stay empty and the two menu rows show no
        // text.
        String s2 = "";
        String s3 = "";

        //Надписи кнопок и сообщений.
        if (Main.my_lang == 0) {
            // These button captions are overwritten later with s33 and s22, so the final captions
            // come from the second language block.
            b_yes.setText("OK");
            b_no.setText("X");

            s2 = "Добавить в избранные";
            s3 = "Блокировать авто";
        }

        if (Main.my_lang == 1) {
            b_yes.setText("OK");
            b_no.setText("X");

            s2 = "Додати до обраних";
            s3 = "Блокувати авто";
        }

        if (Main.my_lang == 2) {
            b_yes.setText("OK");
            b_no.setText("X");

            s2 = "Add to favorites";
            s3 = "Block auto";
        }


        // The type string picks the row's behaviour: "1" is the favorite toggle and "2" is the
        // block toggle. getView and the click listener both parse it back to an int.
        Main.otzuv_id_list.add("1");
        Main.otzuv_data_list.add(s2);
        Main.otzuv_type_list.add("1");

        Main.otzuv_id_list.add("2");
        Main.otzuv_data_list.add(s3);
        Main.otzuv_type_list.add("2");

        // The adapter is built over this class's otzuv_data_list and stored in otzuv_adapter. Each
        // getView call inflates a brand new row and does not reuse convertView.
        otzuv_list.setAdapter(otzuv_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, otzuv_data_list) {
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) RatingList.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                TextView textView = (TextView) rowView.findViewById(R.id.title);
                ImageView image = (ImageView) rowView.findViewById(R.id.image);
                ImageView image2 = (ImageView) rowView.findViewById(R.id.image2);

                // The check image is hidden by default and shown again only for types 1 and 2. Any
                // other row stays a plain icon and label.
                image2.setVisibility(View.GONE);

                //Если день, то рисуем день
                if (Main.Theme_Day == 1) {
                    textView.setTextColor(Main.theme_text_color_day);
                }

                //Если центр, то рисуем центр
                if (Main.Theme_Day == 2) {
                    textView.setTextColor(Main.theme_text_color_day);
                }

                //Если ночь, то рисуем ночь
                if (Main.Theme_Day == 3) {
                    textView.setTextColor(Main.theme_text_color_night);
                }

                // row_image stays 0 if the type entry is missing or not a number, and that case
                // clears the icon.
                int row_image = 0;

                try {
                    row_image = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                } catch (Exception e) {
                }

                // A resource id of 0 leaves the ImageView empty.
                if (row_image == 0) image.setImageResource(0);
                // Row text goes through Html.fromHtml, so markup in the label is rendered rather
                // than shown as characters.
                textView.setText(Html.fromHtml(Main.otzuv_data_list.elementAt(position).toString()));

                // The favorite row shows the theme's check image when Main.otzuv_favorite_add is
                // 1, and the uncheck image otherwise.
                if (row_image == 1) {
                    image.setImageResource(R.drawable.image_driver_favorite);
                    if (Main.otzuv_favorite_add == 1)
                        image2.setImageResource(Main.theme_image_check);
                    else image2.setImageResource(Main.theme_image_uncheck);
                    image2.setVisibility(View.VISIBLE);
                }

                // The block row uses the red check image, so an active block looks different from
                // an active favorite.
                if (row_image == 2) {
                    image.setImageResource(R.drawable.image_driver_lock2);
                    if (Main.otzuv_lock_add == 1)
                        image2.setImageResource(Main.theme_image_check_red);
                    else image2.setImageResource(Main.theme_image_uncheck);
                    image2.setVisibility(View.VISIBLE);
                }

                return rowView;
            }
        });

        // Tapping a row toggles its flag and clears the other one, so favorite and block are never
        // both on. Example: favorite 0 and lock 1, tap favorite, then favorite becomes 1 and lock
        // 0. Tap favorite again, then favorite becomes 0 and lock stays 0.
        otzuv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != -1) {
                    try {

                        // An empty Main.otzuv_data_list means no rows to act on, and the size
                        // check keeps elementAt from being called.
                        if (Main.otzuv_data_list.size() > 0) {

                            int row_image = 0;

                            try {
                                row_image = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                            } catch (Exception e) {
                            }

                            //Добавить в избранные
                            if (row_image == 1) {
                                if (Main.otzuv_favorite_add == 1) Main.otzuv_favorite_add = 0;
                                else {
                                    Main.otzuv_favorite_add = 1;
                                    Main.otzuv_lock_add = 0;
                                }
                                // The refresh goes through Main.otzuv_adapter, so the checkmarks
                                // redraw only in the list that adapter feeds.
                                Main.otzuv_adapter.notifyDataSetChanged();
                            }

                            //Блокировать авто
                            if (row_image == 2) {
                                if (Main.otzuv_lock_add == 1) Main.otzuv_lock_add = 0;
                                else {
                                    Main.otzuv_lock_add = 1;
                                    Main.otzuv_favorite_add = 0;
                                }
                                // Refreshing the list makes both rows redraw, because turning on
                                // block may also have cleared the favorite check.
                                Main.otzuv_adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Labels for the dialog title and buttons. They stay empty if the language code is outside
        // 0..2.
        String s11 = "";
        String s22 = "";
        String s33 = "";

        if (Main.my_lang == 0) {
            otzuv.setHint("Напишите отзыв...");
            s11 = "Отзыв";
            s22 = "X";
            s33 = "OK";

        }

        if (Main.my_lang == 1) {
            otzuv.setHint("Напишіть відгук...");
            s11 = "Відгук";
            s22 = "X";
            s33 = "OK";
        }

        if (Main.my_lang == 2) {
            otzuv.setHint("Write a review...");
            s11 = "Review";
            s22 = "X";
            s33 = "OK";
        }

        //Если день, то рисуем день
        if (Main.Theme_Day == 1) {
            // This second block sets the review box background again, now with fixed drawables:
            // the day drawable for themes 1 and 2 and the night drawable for theme 3.
            otzuv.setBackgroundResource(R.drawable.button_bottom_day);
            otzuv.setTextColor(Main.theme_text_color_day);
            otzuv.setHintTextColor(Main.theme_text_hint_color_day);
        }

        //Если центр, то рисуем центр
        if (Main.Theme_Day == 2) {
            otzuv.setBackgroundResource(R.drawable.button_bottom_day);
            otzuv.setTextColor(Main.theme_text_color_day);
            otzuv.setHintTextColor(Main.theme_text_hint_color_day);

        }

        //Если ночь, то рисуем ночь
        if (Main.Theme_Day == 3) {
            otzuv.setBackgroundResource(R.drawable.button_bottom_night);
            otzuv.setTextColor(Main.theme_text_color_night);
            otzuv.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // The title goes through Html.fromHtml like the other labels. The button captions replace
        // the ones set earlier in this method.
        title.setText(Html.fromHtml(s11));
        b_yes.setText(s33);
        b_no.setText(s22);

        // Each star sets the rating to its own index on ACTION_DOWN and fills every star up to
        // that index. Example: touching star 3 stores level 3 and checks stars 1–3. Returning true
        // for down and up consumes the gesture, and every other action returns false.
        rating_image1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 1;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
                    return true;
                return false;
            }
        });

        // Star 2 stores level 2 and fills stars 1 and 2.
        rating_image2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 2;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
                    return true;
                return false;
            }
        });

        // Star 3 stores level 3 and leaves stars 4 and 5 empty.
        rating_image3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 3;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
                    return true;
                return false;
            }
        });

        // Star 4 stores level 4, so only star 5 stays empty.
        rating_image4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 4;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
                    return true;
                return false;
            }
        });

        // Star 5 stores the top level, 5, and checks every star.
        rating_image5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 5;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_check);
                    return true;
                }
                if (motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
                    return true;
                return false;
            }
        });


        // OK sends the review, shows a thank-you note in the chosen language, hides the keyboard
        // and closes the dialog. The z_close field is always sent as "0".
        b_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = Main.correct_str(otzuv.getText().toString());
                // The text is first passed through Main.correct_str, then wrapped in tags.
                // Example: three stars, text "Good" and id 77 give
                // "set_car_client_otzuv|<rating>3</rating><otzuv>Good</otzuv><z_id>77</z_id><z_close>0</z_close>",
                // assuming correct_str leaves "Good" as it is.
                Main.send_cmd("set_car_client_otzuv|<rating>" + Integer.toString(Main.otzuv_rating_level) + "</rating><otzuv>" + s + "</otzuv><z_id>" + Main.otzuv_rating_z_id + "</z_id><z_close>" + "0" + "</z_close>");

                if (Main.my_lang == 0)
                    Main.show_message_ast("Спасибо за Ваш отзыв.");

                if (Main.my_lang == 1)
                    Main.show_message_ast("Дякуємо за Ваш відгук.");

                if (Main.my_lang == 2)
                    Main.show_message_ast("Thanks for your feedback.");

                // The keyboard is hidden using the review box's window token before the dialog
                // closes, so it does not stay open over the activity.
                InputMethodManager imm = (InputMethodManager) RatingList.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(otzuv.getWindowToken(), 0);

                dialog.dismiss();
            }
        });

        // Cancel only closes the dialog. Nothing is sent, and the rating and toggles stay in Main
        // until the next show_otzuv resets them.
        b_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // ColorDrawable(0) is fully transparent, so the only visible background is the themed
        // drawable of the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A touch outside the dialog closes it the same way as cancel, and no command is sent.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(layout);
        // Asking for a visible soft input state makes the keyboard open together with the dialog,
        // ready for the review text.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();


        // Focus is requested after show(), so the review box is the focused field once the dialog
        // is on screen.
        otzuv.requestFocus();
    }

    /**
     * The keyboard is requested only if the view accepts focus. SHOW_IMPLICIT lets the system
     * decline when the user has not asked for input.
     */
    public void ShowKeyboard(View v) {
        if (v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The current focus gives the window token to hide the keyboard from. With no focused view
     * nothing is done, and any exception is ignored.
     */
    private void CloseKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    //#########################################################################
    //#
    //# Предупреждение для сообщений от системы.
    //#
    //#########################################################################
    public static ImageView dialog_image;

    /**
     * Shows a one-button dialog whose message is the given text rendered as HTML. The title and
     * image views are hidden, so only the text and OK show.
     */
    public void show_msg(String s1) {
        final Button b_yes;

        //Предупреждение
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.customview_layout, null);
        RelativeLayout diag_form = (RelativeLayout) layout.findViewById(R.id.diag_form);

        //Если день, то рисуем день
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);

        //Если центр, то рисуем центр
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);

        //Если ночь, то рисуем ночь
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        b_yes = (Button) layout.findViewById(R.id.button1);

        b_yes.setBackgroundResource(Main.theme_button_active_color);
        b_yes.setTextColor(Main.theme_button_active_text);

        try {
            b_yes.setElevation(Main.theme_elevation);
            b_yes.setStateListAnimator(null);
        } catch (Exception e) {
        }

        TextView message = (TextView) layout.findViewById(R.id.message);
        final TextView title = (TextView) layout.findViewById(R.id.title);
        // dialog_image is static and is replaced on every call, so it points at the image view of
        // the most recent message dialog.
        dialog_image = (ImageView) layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        title.setVisibility(View.GONE);

        // The message passes through Html.fromHtml, so callers can use simple tags such as bold or
        // line breaks in s1.
        message.setText(Html.fromHtml(s1));

        //Если день, то рисуем день
        if (Main.Theme_Day == 1) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }

        //Если центр, то рисуем центр
        if (Main.Theme_Day == 2) {
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);

        }

        //Если ночь, то рисуем ночь
        if (Main.Theme_Day == 3) {
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);

        }

        // The single button only dismisses. The dialog returns nothing to the caller, which is not
        // waiting for it.
        b_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Like the review dialog, a transparent window background lets the themed layout drawable
        // form the visible shape, and an outside touch dismisses it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(layout);
        dialog.show();
    }

    /**
     * Shows a long toast centred vertically. Using the application context means the toast does
     * not depend on this activity's window, and any exception is ignored.
     */
    public void show_message(String s1) {
        try {
            Toast toast = Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the keyboard through the focused view in the same way as CloseKeyboard above.
     */
    private void closeKeyboard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }


    //##########################################################################
    //##########################################################################
    //##########################################################################

    public class ViewMenuHolder {
        /**
         * View holder for a review row. getView fills it once per inflated row_rating_layout,
         * stores it as the row's tag and reads it back when the list recycles that row.
         */
        RelativeLayout rl;

        LinearLayout main_table;

        ImageView rating_image1;
        ImageView rating_image2;
        ImageView rating_image3;
        ImageView rating_image4;
        ImageView rating_image5;

        ImageView car_image;
        TextView title;
        TextView car_name;
        TextView car_date;

    }


    //##########################################################################
    //##########################################################################
    //##########################################################################

    public static TableLayout title_table;
    /**
     * The list shows one row per entry in data_list through main_adapter.
     */
    public static ListView main_list;

    /**
     * These four vectors stay the same length. Index i holds one review: id_list holds its rating
     * (tag r), data_list its text (m), car_list its name (c) and date_list its date (d).
     */
    public static Vector id_list;
    public static Vector data_list;
    public static Vector car_list;
    public static Vector date_list;

    /**
     * The adapter keeps a reference to data_list, so its count is the size of data_list and
     * load_data's in-place changes show up after notifyDataSetChanged.
     */
    public static ArrayAdapter<String> main_adapter;

    /**
     * main_handler is static so other code can post messages to this screen. main_message is not
     * used anywhere in this class.
     */
    public static Handler main_handler;
    public static Message main_message;

    /**
     * Static references to the header and bottom buttons, assigned in onCreate from
     * activity_rating.
     */
    public static Button b_title;
    public static ImageView b_back;
    public static Button b_yes;
    public static Button b_no;
    public static Button b_ok;
    public static ImageView b_add;


    //#########################################################################
    //#
    //# Загрузка отзывов.
    //#
    //#########################################################################
    public void load_data() {
        // Rebuilds the four lists from Main.module_rating_data. It reads the count tag, then
        // entries tagged "1" to count, and keeps only entries with a non-empty rating and text.
        // Example: count 3 where entry 2 has no r tag gives two items, from entries 1 and 3. If
        // count is not a number, parseInt throws, the outer catch ends the load and the lists stay
        // empty.
        String s1;

        try {
            // Clearing in place, rather than creating new vectors, keeps the adapter bound to the
            // same data_list, so a reload replaces the rows instead of adding to them. This needs
            // the vectors from onCreate, otherwise the outer catch swallows the
            // NullPointerException.
            id_list.clear();
            data_list.clear();
            car_list.clear();
            date_list.clear();

            s1 = Main.module_rating_data;

            int count;

            count = Integer.parseInt(Main.get_xml(s1, "count"));

            for (int q = 1; q <= count; q++) {
                try {

                    // Each entry is read by its 1-based number used as the tag name. An exception
                    // while reading one entry skips only that entry.
                    String xml1 = Main.get_xml(s1, Integer.toString(q));

                    String car1 = Main.get_xml(xml1, "c");
                    String date = Main.get_xml(xml1, "d");
                    String rat1 = Main.get_xml(xml1, "r");
                    String zakaz = Main.get_xml(xml1, "m");

                    // The rating and the text must both be present before any of the four lists
                    // gets the entry, so the lists keep the same length.
                    if ((rat1.length() != 0) && (zakaz.length() != 0)) {
                        id_list.add(rat1);
                        data_list.add(zakaz);
                        car_list.add(car1);
                        date_list.add(date);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }

    //###########################################################################
    //###########################################################################
    //###########################################################################
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The orientation is requested before super.onCreate, using Main.my_screen_type: 0 follows
        // the sensor, 1 is portrait and 2 is landscape. Other values keep the default.
        try {
            if (Main.my_screen_type == 0)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (Main.my_screen_type == 1)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Main.my_screen_type == 2)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rating);
        try {
            // Keeps the screen on while this activity is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
        }

        try {
            // The status bar is set to opaque black. Any exception from the call is caught and
            // ignored.
            this.getWindow().setStatusBarColor(0xFF000000);
        } catch (Exception e) {
        }

        try {
            // New vectors on every onCreate. show_otzuv's menu adapter is built over
            // otzuv_data_list, so this must run before that dialog is opened.
            otzuv_id_list = new Vector();
            otzuv_type_list = new Vector();
            otzuv_data_list = new Vector();
        } catch (Exception e) {
        }

        // All view lookups have to follow setContentView, because findViewById searches the layout
        // set there.
        Rating_Form = (RelativeLayout) findViewById(R.id.Rating_Form);
        title_table = (TableLayout) findViewById(R.id.title_table);
        main_list = (ListView) findViewById(R.id.main_list);
        title_table = (TableLayout) findViewById(R.id.title_table);
        b_title = (Button) findViewById(R.id.b_title);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_add = (ImageView) findViewById(R.id.b_add);
        b_yes = (Button) findViewById(R.id.b_yes);
        b_no = (Button) findViewById(R.id.b_no);

        // INVISIBLE hides the add button but keeps its space in the header, so the title does not
        // shift.
        b_add.setVisibility(View.INVISIBLE);
        b_back.setVisibility(View.VISIBLE);

        // The divider takes the form's background colour with a height of 30, so the rows look
        // like separate cards with gaps between them.
        if (Main.Theme_Day == 1) {

            Rating_Form.setBackgroundColor(Main.theme_fon_color_day);

            ColorDrawable color1 = new ColorDrawable(Main.theme_fon_color_day);
            main_list.setDivider(color1);

            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_day);
            main_list.setBackgroundColor(Color.rgb(239, 239, 239));

            b_title.setBackgroundResource(R.drawable.button_empty_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_cancel_color);
            b_no.setTextColor(Main.theme_button_cancel_text);

            // This title colour is replaced just below, where every theme gets the shared title
            // button colours.
            b_title.setTextColor(Main.theme_text_color_day_active);
        }

        if (Main.Theme_Day == 2) {

            Rating_Form.setBackgroundColor(Main.theme_fon_color_center);

            ColorDrawable color1 = new ColorDrawable(Main.theme_fon_color_center);
            main_list.setDivider(color1);

            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_center);
            main_list.setBackgroundColor(Main.theme_fon_color_center);

            b_title.setBackgroundResource(R.drawable.button_empty_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);

            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_cancel_color);
            b_no.setTextColor(Main.theme_button_cancel_text);

            b_title.setTextColor(Main.theme_text_color_day_active);
        }

        if (Main.Theme_Day == 3) {

            Rating_Form.setBackgroundColor(Main.theme_fon_color_night);

            ColorDrawable color1 = new ColorDrawable(Main.theme_fon_color_night);
            main_list.setDivider(color1);

            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_night);
            main_list.setBackgroundColor(Color.rgb(30, 30, 30));

            b_title.setBackgroundResource(R.drawable.button_empty_night);

            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);

            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);

            b_yes.setBackgroundResource(Main.theme_button_active_color);
            b_yes.setTextColor(Main.theme_button_active_text);

            b_no.setBackgroundResource(Main.theme_button_cancel_color);
            b_no.setTextColor(Main.theme_button_cancel_text);

            b_title.setTextColor(Main.theme_text_color_night_active);
        }

        // Set after the theme branches, so the title button looks the same in all themes.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);

        try {

            b_yes.setElevation(Main.theme_elevation);
            b_no.setElevation(Main.theme_elevation);

            b_yes.setStateListAnimator(null);
            b_no.setStateListAnimator(null);

        } catch (Exception e) {
        }

        // Rating type 1 means reviews about a client, and the yes button says "your review" and
        // opens the rating dialog. Any other type means reviews about the user, and the yes button
        // says OK and closes the screen, as b_yes_click does.
        if (Main.my_lang == 0) {
            if (Main.module_rating_type == 1) {
                b_title.setText(Html.fromHtml(Main.my_text_start + "Отзывы про клиента" + Main.my_text_end));
                b_yes.setText(Html.fromHtml(Main.my_text_start + "Ваш отзыв" + Main.my_text_end));
                b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            } else {
                b_title.setText(Html.fromHtml(Main.my_text_start + "Отзывы про Вас" + Main.my_text_end));
                b_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
        }

        if (Main.my_lang == 1) {
            if (Main.module_rating_type == 1) {
                b_title.setText(Html.fromHtml(Main.my_text_start + "Відгуки про клієнта" + Main.my_text_end));
                b_yes.setText(Html.fromHtml(Main.my_text_start + "Ваш відгук" + Main.my_text_end));
                b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            } else {
                b_title.setText(Html.fromHtml(Main.my_text_start + "Відгуки про Вас" + Main.my_text_end));
                b_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
        }

        if (Main.my_lang == 2) {
            if (Main.module_rating_type == 1) {
                b_title.setText(Html.fromHtml(Main.my_text_start + "Reviews" + Main.my_text_end));
                b_yes.setText(Html.fromHtml(Main.my_text_start + "Your feedback" + Main.my_text_end));
                b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            } else {
                b_title.setText(Html.fromHtml(Main.my_text_start + "Reviews about you" + Main.my_text_end));
                b_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                b_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
        }


        //#########################################################################
        //#
        //# Загружаем данные в таблицу.
        //#
        //#########################################################################

        id_list = new Vector();
        // The lists must exist before load_data clears and fills them, and before the adapter
        // takes data_list as its backing list.
        data_list = new Vector();
        car_list = new Vector();
        date_list = new Vector();

        //# Загружаем таблицу
        load_data();

        //# Выводим на экран.
        main_adapter = new ArrayAdapter<String>(this, R.layout.row_rating_layout, data_list) {
            // Uses the holder pattern: a row is inflated and its views looked up only when the
            // list has no recycled row to give. Each call then resets every field, because a
            // recycled row still shows the previous item.
            public View getView(int position, View convertView, ViewGroup parent) {

                ViewMenuHolder holder;


                // Log.d shows whether a row was created or reused for each position.
                if (convertView == null) {
                    Log.d("CREATE=", String.valueOf(position));

                    LayoutInflater inflater = (LayoutInflater) RatingList.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // get my row xml for edit
                    convertView = inflater.inflate(R.layout.row_rating_layout, parent, false);

                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.main_table = (LinearLayout) convertView.findViewById(R.id.main_table);
                    holder.rating_image1 = (ImageView) convertView.findViewById(R.id.rating_image1);
                    holder.rating_image2 = (ImageView) convertView.findViewById(R.id.rating_image2);
                    holder.rating_image3 = (ImageView) convertView.findViewById(R.id.rating_image3);
                    holder.rating_image4 = (ImageView) convertView.findViewById(R.id.rating_image4);
                    holder.rating_image5 = (ImageView) convertView.findViewById(R.id.rating_image5);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.car_image = (ImageView) convertView.findViewById(R.id.car_image);
                    holder.car_name = (TextView) convertView.findViewById(R.id.car_name);
                    holder.car_date = (TextView) convertView.findViewById(R.id.car_date);

                    convertView.setTag(holder);
                } else {
                    // view already defined, retrieve view holder
                    holder = (ViewMenuHolder) convertView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                //#########################
                //# Активность
                //#########################
                int t = 0;
                // t stays 0 when the rating text is not an integer or the read fails, and that
                // leaves all five stars empty.
                try {
                    if (position <= id_list.size())
                        t = Integer.parseInt(id_list.elementAt(position).toString());
                } catch (Exception e) {
                }

                // Type 1 shows a car image and type 2 a client image.
                if (Main.module_rating_type == 1) holder.car_image.setImageResource(R.drawable.image_rating_car);
                if (Main.module_rating_type == 2) holder.car_image.setImageResource(R.drawable.image_rating_client2);

                // Every star is first set empty, then the first t stars are checked for t from 1
                // to 5. Example: t = 4 checks stars 1–4 and leaves star 5 empty. Any other t
                // leaves all five empty.
                holder.rating_image1.setImageResource(R.drawable.image_rating_uncheck2);
                holder.rating_image2.setImageResource(R.drawable.image_rating_uncheck2);
                holder.rating_image3.setImageResource(R.drawable.image_rating_uncheck2);
                holder.rating_image4.setImageResource(R.drawable.image_rating_uncheck2);
                holder.rating_image5.setImageResource(R.drawable.image_rating_uncheck2);
                if (t == 1) {
                    holder.rating_image1.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image2.setImageResource(R.drawable.image_rating_uncheck2);
                    holder.rating_image3.setImageResource(R.drawable.image_rating_uncheck2);
                    holder.rating_image4.setImageResource(R.drawable.image_rating_uncheck2);
                    holder.rating_image5.setImageResource(R.drawable.image_rating_uncheck2);
                }

                if (t == 2) {
                    holder.rating_image1.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image2.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image3.setImageResource(R.drawable.image_rating_uncheck2);
                    holder.rating_image4.setImageResource(R.drawable.image_rating_uncheck2);
                    holder.rating_image5.setImageResource(R.drawable.image_rating_uncheck2);
                }
                if (t == 3) {
                    holder.rating_image1.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image2.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image3.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image4.setImageResource(R.drawable.image_rating_uncheck2);
                    holder.rating_image5.setImageResource(R.drawable.image_rating_uncheck2);
                }
                if (t == 4) {
                    holder.rating_image1.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image2.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image3.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image4.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image5.setImageResource(R.drawable.image_rating_uncheck2);
                }
                if (t == 5) {
                    holder.rating_image1.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image2.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image3.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image4.setImageResource(R.drawable.image_rating_check2);
                    holder.rating_image5.setImageResource(R.drawable.image_rating_check2);
                }

                //#########################
                //# Тема
                //#########################

                holder.main_table.setBackgroundResource(Main.theme_button_message_color);

                // Title, name and date use the active button text colour, which stays readable
                // over the message-coloured card background set just above.
                holder.title.setTextColor(Main.theme_button_active_text);

                holder.car_name.setTextColor(Main.theme_button_active_text);
                holder.car_date.setTextColor(Main.theme_button_active_text);


                //Если день, то рисуем день
                if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);

                //Если центр, то рисуем центр
                if (Main.Theme_Day == 2)
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);

                //Если ночь, то рисуем ночь
                if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                //##################
                //# Добавляем в список
                //##################

                //add current row to list view
                try {

                    // Each field is wrapped in Main.my_text_start and Main.my_text_end and
                    // rendered as HTML. If a read throws, the catch leaves the row showing
                    // whatever text it held before.
                    if (position <= data_list.size()) {

                        holder.car_name.setText(Html.fromHtml(Main.my_text_start + car_list.elementAt(position).toString() + Main.my_text_end));
                        holder.car_date.setText(Html.fromHtml(Main.my_text_start + date_list.elementAt(position).toString() + Main.my_text_end));
                        holder.title.setText(Html.fromHtml(Main.my_text_start + data_list.elementAt(position).toString() + Main.my_text_end));

                    }
                } catch (Exception e2) {
                }

                // The same convertView is returned, whether just inflated or recycled, so the list
                // can keep reusing it.
                return convertView;
            }

        };

        //# Добавляем таблицу
        main_list.setAdapter(main_adapter);
        main_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position != -1) {
                    try {
                        data_list.size();
                    } catch (Exception e) {
                    }
                }
            }
        });

        //########################################################################
        //########################################################################
        //########################################################################
        // # Обработчик
        //########################################################################
        //########################################################################
        //########################################################################

        main_handler = new Handler() {
            // The message object is turned into text and its cmd tag is read. A cmd that starts
            // with "reload" makes the list reparse Main.module_rating_data and redraw. Example:
            // obj "<cmd>reload</cmd>" reloads. A null obj throws and the catch ignores it. Callers
            // must update Main.module_rating_data before posting, because load_data reads it.
            public void handleMessage(android.os.Message msg) {
                try {

                    String xml = msg.obj.toString();
                    String str_cmd = Main.get_xml(xml, "cmd");

                    if (xml.length() != 0) {
                        // indexOf(...) == 0 is a prefix test, so any cmd that begins with "reload"
                        // matches, not only the exact word.
                        if (str_cmd.indexOf("reload") == 0) {
                            load_data();
                            main_adapter.notifyDataSetChanged();
                            // The selection is requested at getCount(), one past the last index,
                            // to move the list to the end after new data arrives.
                            main_list.setSelection(main_adapter.getCount());
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        //##################################################################################
    }


    /**
     * Works like ShowKeyboard: the keyboard is requested only if the view takes focus.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    //###########################################################################
    //###########################################################################
    //###########################################################################

    public void b_yes_click(View v) {
        // For client reviews the yes button opens the rating dialog for Main.zakaz_id. For any
        // other type it closes the screen.
        if (Main.module_rating_type == 1) show_otzuv(Main.zakaz_id);
        else finish();
    }

    /**
     * The cancel button sends nothing and only closes the activity.
     */
    public void b_no_click(View v) {
        finish();

    }

    /**
     * Closes the activity, the same as the back key.
     */
    public void b_back_click(View v) {
        finish();
    }

}
