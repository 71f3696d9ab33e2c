package sss.taxi.myapplication;
import android.app.AlertDialog;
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

// This file is an excerpt of the Main activity. It covers the review dialog: its theming,
// its rating stars, the menu rows for favorites and auto-block, and the send action.
// It also holds two small helpers that pack and unpack strings.
// Members used here but declared in other parts:
//   public static void play_list_add(String s)
//   public static void send_cmd(String s)
//   public static String correct_str(String s)
//   public static String base64_encode(String s)
//   public static String base64_decode(String s)
//   public static void show_message_ast(String s)

public class Main extends FragmentActivity implements OnMapReadyCallback{

    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Vector otzuv_data_list;
    public static ArrayAdapter<String> otzuv_adapter;
    public static int otzuv_lock_add;
    public static int otzuv_favorite_add;

    public static String otzuv_rating_z_id;
    public static int otzuv_rating_level;
    public static int otzuv_rating_lock;
    
    public static int play_event_status;
    public static int Theme_Day;
    public static float theme_elevation;
    public static int theme_fon_color_center;
    public static int theme_button_bottom;
    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int theme_text_hint_color_day;
    public static int theme_text_hint_color_night;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_image_rating_uncheck;
    public static int theme_image_rating_check;
    public static int theme_image_uncheck;
    public static int theme_image_check;
    public static int theme_image_check_red;

    public static int my_lang;

    ImageView image;

    /**
     * Opens the review dialog for id_z. All dialog state lives in static fields, so each call
     * resets them, and a second open dialog would share them with the first.
     */
    public void show_otzuv(String id_z)
    {
        // Favorite and block start off on every open. The click handler keeps at most one of them
        // set to 1.
        otzuv_lock_add = 0;
        otzuv_favorite_add = 0;

        otzuv_rating_z_id = id_z;
        // Level 0 means no star was tapped. Pressing OK without tapping sends a rating of 0.
        otzuv_rating_level = 0;
        otzuv_rating_lock = 0;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Main.this);
        AlertDialog b = dialogBuilder.create();
        LayoutInflater inflate = getLayoutInflater();
        View dialogLayout = inflate.inflate(R.layout.rating_layout, null);
        // Theme_Day is 1 for day, 2 for center and 3 for night. Any other value leaves the
        // layout's default background and colors.
        if( Theme_Day == 1 ) dialogLayout.setBackgroundResource(R.drawable.test_day);
        if( Theme_Day == 2 ) dialogLayout.setBackgroundResource(R.drawable.test_center);
        if( Theme_Day == 3 ) dialogLayout.setBackgroundResource(R.drawable.test_night);
        // The ids look crossed: dialogButton_da holds button_no and only dismisses, while
        // dialogButton_net holds button_yes and sends the review.
        Button dialogButton_da = (Button) dialogLayout.findViewById(R.id.button_no);
        Button dialogButton_net = (Button) dialogLayout.findViewById(R.id.button_yes);
        dialogButton_net.setBackgroundResource(theme_button_active_color);
        dialogButton_net.setTextColor(theme_button_active_text);
        dialogButton_da.setBackgroundResource(theme_button_cancel_color);
        dialogButton_da.setTextColor(theme_button_cancel_text);
        // Any exception from these calls is swallowed, so the dialog still opens with default
        // button styling. A null state list animator stops the pressed-state lift, so elevation
        // stays at theme_elevation.
        try {
            dialogButton_net.setElevation(theme_elevation);
            dialogButton_da.setElevation(theme_elevation);
            dialogButton_net.setStateListAnimator(null);
            dialogButton_da.setStateListAnimator(null);
        } catch (Exception ex) { }
        TextView title = (TextView)  dialogLayout.findViewById(R.id.title);
        ImageView rating_image1 = (ImageView)  dialogLayout.findViewById(R.id.rating_image1);
        ImageView rating_image2 = (ImageView)  dialogLayout.findViewById(R.id.rating_image2);
        ImageView rating_image3 = (ImageView)  dialogLayout.findViewById(R.id.rating_image3);
        ImageView rating_image4 = (ImageView)  dialogLayout.findViewById(R.id.rating_image4);
        ImageView rating_image5 = (ImageView)  dialogLayout.findViewById(R.id.rating_image5);
        LinearLayout rating_fon1 = (LinearLayout) dialogLayout.findViewById(R.id.rating_fon1);
        LinearLayout rating_fon2 = (LinearLayout) dialogLayout.findViewById(R.id.rating_fon2);
        LinearLayout rating_fon3 = (LinearLayout) dialogLayout.findViewById(R.id.rating_fon3);
        LinearLayout rating_fon4 = (LinearLayout) dialogLayout.findViewById(R.id.rating_fon4);
        LinearLayout rating_fon5 = (LinearLayout) dialogLayout.findViewById(R.id.rating_fon5);
        rating_image1.setImageResource(R.drawable.image_rating_uncheck);
        rating_image2.setImageResource(R.drawable.image_rating_uncheck);
        rating_image3.setImageResource(R.drawable.image_rating_uncheck);
        rating_image4.setImageResource(R.drawable.image_rating_uncheck);
        rating_image5.setImageResource(R.drawable.image_rating_uncheck);

        EditText otzuv = (EditText)  dialogLayout.findViewById(R.id.otzuv);
        ListView list = (ListView)  dialogLayout.findViewById(R.id.list);

        list.setVisibility(View.GONE);

        if( Theme_Day == 1 )
        {
            title.setTextColor(theme_text_color_day);
            list.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            otzuv.setBackgroundResource( theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if( Theme_Day == 2 )
        {
            title.setTextColor(theme_text_color_day);
            list.setDivider(new ColorDrawable(theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            otzuv.setBackgroundResource( theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if( Theme_Day == 3 )
        {
            title.setTextColor(theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            otzuv.setBackgroundResource( theme_button_bottom);
            otzuv.setTextColor(theme_text_color_night);
            otzuv.setHintTextColor(theme_text_hint_color_night);
        }
        // The lists are static and shared across opens. Without clearing them, every open would
        // append two more rows.
        otzuv_id_list.clear();otzuv_type_list.clear();otzuv_data_list.clear();
        String otzuv_str = "";
        String favorite_str = "";
        String lock_str = "";
        String otmena_str = "";
        String ok_str = "";
        // my_lang is 0, 1 or 2. Any other value leaves the labels empty. The button texts set here
        // are overwritten by ok_str and otmena_str further down.
        if( my_lang == 0 )
        {
            dialogButton_net.setText("OK");
            dialogButton_da.setText("X");
            favorite_str = "Добавить в избранные";
            lock_str = "Блокировать авто";
        }
        if( my_lang == 1 )
        {
            dialogButton_net.setText("OK");
            dialogButton_da.setText("X");
            favorite_str = "Додати до обраних";
            lock_str = "Блокувати авто";
        }
        if( my_lang == 2 )
        {
            dialogButton_net.setText("OK");
            dialogButton_da.setText("X");
            favorite_str = "Add to favorites";
            lock_str = "Block auto";
        }
        // The three vectors must stay index-aligned: id, label and type for the same row share one
        // position. Type 1 is the favorite row and type 2 the block row. getView and the click
        // handler read the type by position.
        otzuv_id_list.add("1");otzuv_data_list.add( favorite_str );otzuv_type_list.add("1");
        otzuv_id_list.add("2");otzuv_data_list.add( lock_str );otzuv_type_list.add("2");



        // Every call inflates a fresh row and reads the current flags. This is why
        // notifyDataSetChanged redraws the check marks correctly.
        otzuv_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, otzuv_data_list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
                View rowView = null;
                rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                TextView dataRow = (TextView) rowView.findViewById(R.id.title);
                ImageView image = (ImageView) rowView.findViewById(R.id.image);
                ImageView image2 = (ImageView) rowView.findViewById(R.id.image2);
                image2.setVisibility(View.GONE);

                if( Theme_Day == 1 )
                {
                    dataRow.setTextColor(theme_text_color_day);
                }
                if( Theme_Day == 2 )
                {
                    dataRow.setTextColor(theme_text_color_day);
                }
                if( Theme_Day == 3 )
                {
                    dataRow.setTextColor(theme_text_color_night);
                }

                int rows_type = 0;
                // A type that is missing or not a number stays 0. Such a row gets no icon and no
                // check mark.
                try { rows_type = Integer.valueOf( otzuv_type_list.elementAt(position).toString());  } catch (Exception ex) { }
                if( rows_type == 0 ) image.setImageResource(0);
                // Labels go through Html.fromHtml, so any markup in them is rendered, not shown
                // literally.
                dataRow.setText(Html.fromHtml(otzuv_data_list.elementAt(position).toString()));
                if( rows_type == 1 )
                {
                    image.setImageResource(R.drawable.image_driver_favorite);
                    // Favorite shows the normal check image, while block uses the red check image.
                    if( otzuv_favorite_add == 1 ) image2.setImageResource(theme_image_check);
                       else image2.setImageResource(theme_image_uncheck);
                    image2.setVisibility(View.VISIBLE);
                }
                if( rows_type == 2 )
                {
                    image.setImageResource(R.drawable.image_driver_lock2);
                    if( otzuv_lock_add == 1 ) image2.setImageResource(theme_image_check_red);
                       else image2.setImageResource(theme_image_uncheck);
                    image2.setVisibility(View.VISIBLE);
                }

                return rowView;
            }
        };
        list.setAdapter(otzuv_adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // -1 is the adapter's invalid position, so the click is ignored.
                if( i == -1  ) return;
                try {
                    if( otzuv_data_list.size()  <= 0  ) return;
                    int type = 0;
                    try { type = Integer.valueOf( otzuv_type_list.elementAt(i).toString());  } catch (Exception ex) { }
                    if( type == 1 )
                    {
                        // Turning favorite on forces block off. Turning it off leaves block
                        // unchanged.
                        if( otzuv_favorite_add == 1 ) otzuv_favorite_add = 0;
                        else { otzuv_favorite_add = 1; otzuv_lock_add = 0; }
                        // Both rows must redraw, because this toggle may have cleared the other
                        // row's check.
                        otzuv_adapter.notifyDataSetChanged();
                    }
                    if( type == 2 )
                    {
                        // The mirror rule applies here: turning block on forces favorite off.
                        if( otzuv_lock_add == 1 ) otzuv_lock_add = 0;
                        else { otzuv_lock_add = 1; otzuv_favorite_add = 0; }
                        otzuv_adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) { }
            }
        });


        // The title and hint follow the same language indices. For an unknown index the title is
        // empty.
        if( my_lang == 0 )
        {
            otzuv.setHint("Напишите отзыв...");
            otzuv_str = "Отзыв";
            otmena_str = "X";
            ok_str = "OK";
        }
        if( my_lang == 1 )
        {
            otzuv.setHint("Напишіть відгук...");
            otzuv_str = "Відгук";
            ok_str = "OK";
            otmena_str = "X";
        }
        if( my_lang == 2 )
        {
            otzuv.setHint("Write a review...");
            otzuv_str = "Review";
            ok_str = "OK";
            otmena_str = "X";
        }
        if( Theme_Day == 1 )
        {
            otzuv.setBackgroundResource( theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if( Theme_Day == 2 )
        {
            otzuv.setBackgroundResource( theme_button_bottom);
            otzuv.setTextColor(theme_text_color_day);
            otzuv.setHintTextColor(theme_text_hint_color_day);
        }
        if( Theme_Day == 3 )
        {
            otzuv.setBackgroundResource( theme_button_bottom);
            otzuv.setTextColor(theme_text_color_night);
            otzuv.setHintTextColor(theme_text_hint_color_night);
        }

        // The title goes through Html.fromHtml, like the row labels.
        title.setText( Html.fromHtml(otzuv_str));
        dialogButton_net.setText(ok_str);
        dialogButton_da.setText(otmena_str);

        // Tapping star N sets level N, fills stars 1..N and empties the rest. For example, tapping
        // star 3 gives level 3 with stars 1–3 checked and 4–5 unchecked. The change happens on
        // ACTION_DOWN. Returning true there keeps the rest of the gesture with this view, and
        // ACTION_UP is consumed with no further effect. Before the first tap the stars use
        // R.drawable.image_rating_uncheck, and after it the theme images.
        rating_image1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    otzuv_rating_level = 1;
                    rating_image1.setImageResource(theme_image_rating_check);
                    rating_image2.setImageResource(theme_image_rating_uncheck);
                    rating_image3.setImageResource(theme_image_rating_uncheck);
                    rating_image4.setImageResource(theme_image_rating_uncheck);
                    rating_image5.setImageResource(theme_image_rating_uncheck);

                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        rating_image2.setOnTouchListener(new View.OnTouchListener() {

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
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        rating_image3.setOnTouchListener(new View.OnTouchListener() {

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
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        rating_image4.setOnTouchListener(new View.OnTouchListener() {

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
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        rating_image5.setOnTouchListener(new View.OnTouchListener() {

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
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        // This sends the review. The text passes through correct_str before it is placed between
        // the otzuv tags. For rating 4, text "Good" and id "17" the command is
        // set_car_client_otzuv|<rating>4</rating><otzuv>Good</otzuv><z_id>17</z_id><z_close>0</z_close>.
        dialogButton_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otzuv_str = "";
                otzuv_str = otzuv.getText().toString();
                otzuv_str = correct_str(otzuv_str);
                send_cmd("set_car_client_otzuv|<rating>" + Integer.toString(otzuv_rating_level) + "</rating><otzuv>" + otzuv_str + "</otzuv><z_id>" + otzuv_rating_z_id + "</z_id>" + "<z_close>0</z_close>");

                if( my_lang == 0 ) show_message_ast("Спасибо за Ваш отзыв.");
                if( my_lang == 1 ) show_message_ast("Дякуємо за Ваш відгук.");
                if( my_lang == 2 ) show_message_ast("Thanks for your feedback.");
                // The sound plays only when play_event_status is 1 and the corrected text is not
                // empty. A review with stars only plays nothing.
                if( play_event_status == 1 ) if( otzuv_str.length() > 0 ) play_list_add("play_car_otzuv");

                // The keyboard was forced open when the dialog appeared. It is hidden here while
                // the field still has its window token, before dismiss detaches it.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(otzuv.getWindowToken(), 0);

                b.dismiss();
            }
        });
        dialogButton_da.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // X closes without sending anything. The typed text and rating are lost.
                b.dismiss();
            }
        });

        // A transparent window background lets the layout's own themed drawable show without the
        // default dialog frame around it.
        b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside also closes without sending, the same as X.
        b.setCanceledOnTouchOutside(true);
        b.setView(dialogLayout);
        // Asks for the keyboard to be visible as soon as the dialog window appears.
        b.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        b.show();

        // Focus is requested after show() so the review field receives the keyboard input.
        otzuv.requestFocus();
    }

    /**
     * Opens the review dialog with an empty id, so the command carries <z_id></z_id>.
     */
    public void support_otzuv()
    {
        show_otzuv("");
    }

    /**
     * Returns "" when base64_encode throws. A failure then looks the same as packing a string that
     * encodes to "".
     */
    public static String pack_str(String str) {
        String str_o = "";
        try {
            str_o = base64_encode(str);
        } catch (Exception e) {
        }
        return str_o;
    }

    /**
     * Returns "" when base64_decode throws, for example on input it cannot decode. Callers cannot
     * tell that apart from a decoded empty string.
     */
    public static String unpack_str(String str) {
        String str_o = "";
        try {
            str_o = base64_decode(str);
        } catch (Exception e) {
        }
        return str_o;
    }
}
