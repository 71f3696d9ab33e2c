/*
 * Shows one scrollable list whose content and click behaviour are chosen by Main.my_module_type (1
 * to 5), with the rows parsed from the text in Main.my_module_data. onCreate allocates the shared
 * static Vectors, runs the matching load_data_* method to fill the parallel id_list, data_list and
 * type_list, and binds main_adapter to data_list. A row click copies that row's values into static
 * fields (predoplata_name, wait_*, bonus_name, select_zakaz_id) and opens a confirmation or action
 * dialog. The confirm buttons pass a pipe-prefixed command string to Main.send_cmd. For type 5 an
 * action menu leads to a review-and-rating dialog, a blacklist confirmation or a request for the
 * client's reviews.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
 * Nearly all state is held in public static fields, so it is shared with Main and with any other
 * instance of this activity; each onCreate replaces the lists and views in those fields.
 */
public class Module extends Activity {
    /**
     * Main.module_module_active is set true on both start and resume, and false on stop, so it is
     * true only while this screen is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Main.module_module_active=true;
    }
    /**
     * Clears the shared visibility flag once the activity leaves the screen, whether it is
     * finishing or only covered.
     */
    @Override
    public void onStop() {
        super.onStop();
        Main.module_module_active=false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        Main.module_module_active=true;
    }
    /**
     * Closes the activity directly with finish() instead of calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    /**
     * Assigned in onCreate to a Handler built with the no-argument constructor, so it is bound to
     * the looper of the thread that ran onCreate (the UI thread).
     */
    public static Handler main_handler;
    public static Message main_message;
    /**
     * Adapter over data_list that renders the main list; created in onCreate after the loader has
     * filled the lists.
     */
    public static ArrayAdapter<String> main_adapter;
    public static RelativeLayout Module_Form;
    /**
     * id_list, data_list and type_list are parallel: index k in each describes the same row.
     * data_list holds the HTML shown to the user. type_list holds a per-module extra: the minutes
     * for waiting rows, an icon resource id for balance rows, the id again for order rows, and "0"
     * otherwise.
     */
    public static Vector id_list;
    public static Vector data_list;
    public static Vector type_list;
    /**
     * Adapter for the favourite/block rows in the review dialog; it reads Main.otzuv_type_list and
     * Main.otzuv_data_list, not the Module vectors declared below it.
     */
    public static ArrayAdapter<String> otzuv_adapter;
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Vector otzuv_data_list;
    /**
     * Reassigned by every dialog builder to that dialog's image view, which is then cleared and
     * hidden, so it points at the most recently built dialog.
     */
    public static ImageView dialog_image;

    /**
     * Asks the user to confirm blacklisting the client of order z_id. On "yes" it sends
     * "set_car_client_blacklist|<z_id>...</z_id>" through Main.send_cmd, shows a waiting notice
     * and closes the dialog. The "X" button only closes it.
     */
    public void car_client_blacklist(String z_id){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        // The dialog is created before its content view exists; setView and show run at the end,
        // after both click listeners have captured d.
        AlertDialog d = alertbox.create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_layout, null);
        RelativeLayout my_login_form= (RelativeLayout)convertView.findViewById(R.id.diag_form);
        // Only Theme_Day values 1 to 3 set a background; any other value leaves the layout's
        // default drawable.
        if (Main.Theme_Day==1){my_login_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2){my_login_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3){my_login_form.setBackgroundResource(R.drawable.test_night);}
        String mButtonMessage1 ="";
        String mButtonMessage2 ="";
        String mButtonMessage3 ="";
        Button b1=(Button)convertView.findViewById(R.id.button_no);
        Button b2=(Button)convertView.findViewById(R.id.button_yes);
        // In this layout b2 is the confirm button and takes the delete colours; b1 is the cancel
        // button.
        b2.setBackgroundResource(Main.theme_button_delete_color);b2.setTextColor(Main.theme_button_delete_text);
        b1.setBackgroundResource(Main.theme_button_cancel_color);b1.setTextColor(Main.theme_button_cancel_text);
        // Any exception from these styling calls is swallowed, so the dialog still opens. Clearing
        // the state list animator stops the buttons from animating their elevation when pressed.
        try {b2.setElevation(Main.theme_elevation);b1.setElevation(Main.theme_elevation);b2.setStateListAnimator(null);b1.setStateListAnimator(null);}catch (Exception ex){}
        // The shared dialog image is cleared and hidden, so only the message text and the two
        // buttons show.
        dialog_image=(ImageView)convertView.findViewById(R.id.image);dialog_image.setImageResource(0);dialog_image.setVisibility(View.GONE);
        TextView text = (TextView)convertView.findViewById(R.id.message);
        TextView title = (TextView)convertView.findViewById(R.id.title);title.setVisibility(View.GONE);
        // Russian and Ukrainian add an explanatory line after <br><br>, while English shows only
        // the question. For a my_lang outside 0 to 2 all three strings stay empty, and the dialog
        // shows blank text and blank buttons.
        if (Main.my_lang==0){mButtonMessage1 ="Да";mButtonMessage3 ="X";
            mButtonMessage2 ="Добавить клиента в черный список?<br><br>Заказы от данного клиента вам больше не будут предлагаться.";}
        if (Main.my_lang==1){mButtonMessage1 ="Так";mButtonMessage3 ="X";
            mButtonMessage2 ="Додати клієнта до чорного списку?<br><br>Замовлення від цього клієнта вам більше не пропонуватимуться.";}
        if (Main.my_lang==2){mButtonMessage1 ="Yes";mButtonMessage3 ="X";mButtonMessage2 ="Add the client to the blacklist?";}
        if (Main.Theme_Day==1){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3){text.setTextColor(Main.theme_text_color_night);title.setTextColor(Main.theme_text_color_night);}
        // Each text is wrapped in Main.my_text_start/my_text_end and parsed with Html.fromHtml, so
        // the <br> tags in the message become line breaks.
        text.setText(Html.fromHtml(Main.my_text_start + mButtonMessage2 +Main.my_text_end));
        b2.setText(Html.fromHtml(Main.my_text_start + mButtonMessage1 + Main.my_text_end));
        b1.setText(Html.fromHtml(Main.my_text_start + mButtonMessage3 + Main.my_text_end));
        b2.setOnClickListener(new View.OnClickListener(){public void onClick(View v){
            // z_id is inserted into the tag exactly as passed in; show_actions passes
            // select_zakaz_id here.
            Main.send_cmd("set_car_client_blacklist|<z_id>"+z_id+"</z_id>");
            if (Main.my_lang==0){Main.show_message_ast("Ждите, запрос отправлен...");}
            if (Main.my_lang==1){Main.show_message_ast("Чекайте, запит відправлено...");}
            if (Main.my_lang==2){Main.show_message_ast("Please wait, request has been sent...");}
            d.dismiss();
        }});
        b1.setOnClickListener(new View.OnClickListener(){public void onClick(View v){d.dismiss();}});
        // A transparent window background lets the themed layout drawable act as the dialog's
        // visible shape.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside the dialog cancels it, which has the same effect as the "X" button.
        d.setCanceledOnTouchOutside(true);
        d.setView(convertView);
        d.show();
    }
    /**
     * Id of the order row last clicked in the type-5 list; show_actions and its handlers read it
     * after the click has set it.
     */
    public static String select_zakaz_id;
    /**
     * Opens the review dialog for order z_id. It resets the shared Main.otzuv_* state, so each
     * opening starts with rating 0 and with favourite and block cleared. It keeps z_id in
     * Main.otzuv_rating_z_id for the OK handler. Star touches set the rating, and OK sends the
     * rating, the typed text and the id in a single command.
     */
    public void show_otzuv(String z_id){
        // These Main fields are the dialog's only state; the adapter, the row listener, the star
        // listeners and the OK handler all read or write them, not locals.
        Main.otzuv_lock_add=0;Main.otzuv_favorite_add=0;
        Main.otzuv_rating_z_id=z_id;
        Main.otzuv_rating_level=0;Main.otzuv_rating_lock=0;
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        AlertDialog d = alertbox.create();
        LayoutInflater inflater = getLayoutInflater();
        // rating_layout itself takes the themed background here, whereas the dialog_layout dialogs
        // set it on an inner diag_form view.
        View convertView = inflater.inflate(R.layout.rating_layout, null);
        if (Main.Theme_Day==1){convertView.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2){convertView.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3){convertView.setBackgroundResource(R.drawable.test_night);}
        String mButtonMessage1 ="";
        String mButtonMessage2 ="";
        String mButtonMessage3 ="";
        String mButtonMessage4 ="";
        Button b1=(Button)convertView.findViewById(R.id.button_no);
        Button b2=(Button)convertView.findViewById(R.id.button_yes);
        b2.setBackgroundResource(Main.theme_button_active_color);b2.setTextColor(Main.theme_button_active_text);
        b1.setBackgroundResource(Main.theme_button_cancel_color);b1.setTextColor(Main.theme_button_cancel_text);
        try{b2.setElevation(Main.theme_elevation);b1.setElevation(Main.theme_elevation);b2.setStateListAnimator(null);b1.setStateListAnimator(null);}catch (Exception ex){}
        TextView title = (TextView)convertView.findViewById(R.id.title);
        ImageView rating_image1 = (ImageView)convertView.findViewById(R.id.rating_image1);
        ImageView rating_image2 = (ImageView)convertView.findViewById(R.id.rating_image2);
        ImageView rating_image3 = (ImageView)convertView.findViewById(R.id.rating_image3);
        ImageView rating_image4 = (ImageView)convertView.findViewById(R.id.rating_image4);
        ImageView rating_image5 = (ImageView)convertView.findViewById(R.id.rating_image5);
        LinearLayout rating_fon1 = (LinearLayout)convertView.findViewById(R.id.rating_fon1);
        LinearLayout rating_fon2 = (LinearLayout)convertView.findViewById(R.id.rating_fon2);
        LinearLayout rating_fon3 = (LinearLayout)convertView.findViewById(R.id.rating_fon3);
        LinearLayout rating_fon4 = (LinearLayout)convertView.findViewById(R.id.rating_fon4);
        LinearLayout rating_fon5 = (LinearLayout)convertView.findViewById(R.id.rating_fon5);
        // All five stars start unchecked with the fixed drawable; touches later switch them to the
        // theme's Main.theme_image_rating_* images.
        rating_image1.setImageResource(R.drawable.image_rating_uncheck);rating_image2.setImageResource(R.drawable.image_rating_uncheck);
        rating_image3.setImageResource(R.drawable.image_rating_uncheck);rating_image4.setImageResource(R.drawable.image_rating_uncheck);
        rating_image5.setImageResource(R.drawable.image_rating_uncheck);
        EditText otzuv = (EditText)convertView.findViewById(R.id.otzuv);
        // The list is set to GONE; the code below still fills it, gives it an adapter and wires
        // its clicks.
        ListView lv = (ListView)convertView.findViewById(R.id.list);lv.setVisibility(View.GONE);
        // Each theme sets the list divider, the selector and the review field colours; the same
        // field styling is applied again below after the hint is set.
        if (Main.Theme_Day==1){title.setTextColor(Main.theme_text_color_day);lv.setDivider(new ColorDrawable(Color.rgb(239,239,239)));lv.setDividerHeight(1);lv.setSelector(R.drawable.list_zakaz_style_day);otzuv.setBackgroundResource(Main.theme_button_bottom);otzuv.setTextColor(Main.theme_text_color_day);otzuv.setHintTextColor(Main.theme_text_hint_color_day);}
        if (Main.Theme_Day==2){title.setTextColor(Main.theme_text_color_day);lv.setDivider(new ColorDrawable(Main.theme_fon_color_center));lv.setDividerHeight(1);lv.setSelector(R.drawable.list_zakaz_style_center);otzuv.setBackgroundResource(Main.theme_button_bottom);otzuv.setTextColor(Main.theme_text_color_day);otzuv.setHintTextColor(Main.theme_text_hint_color_day);}
        if (Main.Theme_Day==3){title.setTextColor(Main.theme_text_color_night);lv.setDivider(new ColorDrawable(Color.rgb(78,78,78)));lv.setDividerHeight(1);lv.setSelector(R.drawable.list_zakaz_style_night);otzuv.setBackgroundResource(Main.theme_button_bottom);otzuv.setTextColor(Main.theme_text_color_night);otzuv.setHintTextColor(Main.theme_text_hint_color_night);}
        // The shared Main lists are cleared before the two rows are added, so reopening the dialog
        // does not duplicate them.
        Main.otzuv_id_list.clear();
        Main.otzuv_type_list.clear();
        Main.otzuv_data_list.clear();
        // The buttons get "OK"/"X" here, and the two row labels are chosen by language; the button
        // texts are set again further down, and those later values win.
        if (Main.my_lang==0){b2.setText("OK");b1.setText("X");mButtonMessage3 ="Добавить в избранные";mButtonMessage4 ="Блокировать авто";}
        if (Main.my_lang==1){b2.setText("OK");b1.setText("X");mButtonMessage4 ="Блокувати авто";mButtonMessage3 ="Додати до обраних";}
        if (Main.my_lang==2){b2.setText("OK");b1.setText("X");mButtonMessage4 ="Block auto";mButtonMessage3 ="Add to favorites";}
        // Row 1 has id and type "1" (favourite) and row 2 has id and type "2" (block); getView and
        // the click listener branch on these type strings.
        Main.otzuv_id_list.add("1");Main.otzuv_data_list.add(mButtonMessage3);Main.otzuv_type_list.add("1");
        Main.otzuv_id_list.add("2");Main.otzuv_data_list.add(mButtonMessage4);Main.otzuv_type_list.add("2");
        otzuv_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, Main.otzuv_data_list) {
            // Inflates a new row on every call with no view recycling, which is acceptable for the
            // two rows here. The row's type string is parsed to pick its icon, and the check image
            // reflects the current Main flag.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view2 = inflater.inflate(R.layout.row_menu_layout, parent, false);
                TextView tv = (TextView) view2.findViewById(R.id.title);
                ImageView iv = (ImageView) view2.findViewById(R.id.image);
                ImageView iv2 = (ImageView) view2.findViewById(R.id.image2);
                int my_int=0;iv2.setVisibility(View.GONE);
                if (Main.Theme_Day==1){tv.setTextColor(Main.theme_text_color_day);}
                if (Main.Theme_Day==2){tv.setTextColor(Main.theme_text_color_day);}
                if (Main.Theme_Day==3){tv.setTextColor(Main.theme_text_color_night);}
                // A missing or non-numeric type falls back to 0, which clears the icon and leaves
                // the check image hidden.
                try {
                    my_int = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                } catch (Exception ex) {
                    my_int = 0;
                }
                if (my_int==0){iv.setImageResource(0);}
                tv.setText(Html.fromHtml(Main.otzuv_data_list.elementAt(position).toString()));
                if (my_int==1){
                    iv.setImageResource(R.drawable.image_driver_favorite);
                    // The check image is re-read from Main.otzuv_favorite_add on each redraw, so
                    // notifyDataSetChanged is enough to update it after a toggle.
                    if (Main.otzuv_favorite_add==1){iv2.setImageResource(Main.theme_image_check);}else{iv2.setImageResource(Main.theme_image_uncheck);}
                    iv2.setVisibility(View.VISIBLE);
                }
                if (my_int==2){
                    iv.setImageResource(R.drawable.image_driver_lock2);
                    // Block uses the red check image, unlike the ordinary check used for
                    // favourite.
                    if (Main.otzuv_lock_add==1){iv2.setImageResource(Main.theme_image_check_red);}else{iv2.setImageResource(Main.theme_image_uncheck);}
                    iv2.setVisibility(View.VISIBLE);
                }
                return view2;
            }
        };
        lv.setAdapter(otzuv_adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping a row toggles its flag. Switching one flag on clears the other, while
            // switching it off leaves the other unchanged. Example: favourite=1, lock=0, tap the
            // block row → lock=1, favourite=0; tap it again → lock=0, favourite=0.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    if (position==(-1)){return;}
                    // Guards against clicks that arrive while the backing list is empty; any other
                    // exception is swallowed as well.
                    if(Main.otzuv_data_list.size()<=0) { return;}
                    int my_int=0;
                    try{my_int = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());}catch (Exception ex){my_int=0;}
                    if (my_int==1){if (Main.otzuv_favorite_add==1){Main.otzuv_favorite_add=0;}else{Main.otzuv_favorite_add=1;Main.otzuv_lock_add=0;}
                        // Redraw so that getView re-reads both flags and updates both check
                        // images.
                        otzuv_adapter.notifyDataSetChanged();
                    }
                    if (my_int==2){if (Main.otzuv_lock_add==1){Main.otzuv_lock_add=0;}else{Main.otzuv_lock_add=1;Main.otzuv_favorite_add=0;}
                        otzuv_adapter.notifyDataSetChanged();
                    }
                }catch (Exception ex){return;}
            }
        });

        // Sets the hint and the final title and button texts. Any my_lang outside 0 to 2 leaves
        // them empty.
        if (Main.my_lang==0){otzuv.setHint("Напишите отзыв...");mButtonMessage3 ="Отзыв";mButtonMessage2 ="X";mButtonMessage1 ="OK";}
        if (Main.my_lang==1){otzuv.setHint("Напишіть відгук...");mButtonMessage3 ="Відгук";mButtonMessage2 ="X";mButtonMessage1 ="OK";}
        if (Main.my_lang==2){otzuv.setHint("Write a review...");mButtonMessage3 ="Review";mButtonMessage2 ="X";mButtonMessage1 ="OK";}
        if (Main.Theme_Day==1){otzuv.setBackgroundResource(Main.theme_button_bottom);otzuv.setTextColor(Main.theme_text_color_day);otzuv.setHintTextColor(Main.theme_text_hint_color_day);}
        if (Main.Theme_Day==2){otzuv.setBackgroundResource(Main.theme_button_bottom);otzuv.setTextColor(Main.theme_text_color_day);otzuv.setHintTextColor(Main.theme_text_hint_color_day);}
        if (Main.Theme_Day==3){otzuv.setBackgroundResource(Main.theme_button_bottom);otzuv.setTextColor(Main.theme_text_color_night);otzuv.setHintTextColor(Main.theme_text_hint_color_night);}
        // The title is parsed as HTML without the my_text_start/end wrapper used elsewhere.
        title.setText(Html.fromHtml(mButtonMessage3));
        b2.setText(mButtonMessage1);
        b1.setText(mButtonMessage2);
        rating_image1.setOnTouchListener(new View.OnTouchListener() {
            // The rating is set on ACTION_DOWN, not on release. Returning true for DOWN tells
            // Android that this view wants the rest of the gesture, and returning true for UP
            // consumes it, so the touch goes no further.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Star 1 sets level 1, checks only the first star and unchecks stars 2 to 5.
                    Main.otzuv_rating_level=1;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        rating_image2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level=2;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        rating_image3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level=3;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        rating_image4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level=4;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        rating_image5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level=5;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_check);
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        // Builds the review command from the shared state. The text passes through
        // Main.correct_str before it is placed in <otzuv>. Example: level 4 and id "17" give
        // "set_car_client_otzuv|<rating>4</rating><otzuv>…</otzuv><z_id>17</z_id><z_close>0</z_close>".
        // If no star was touched, the rating sent is 0.
        b2.setOnClickListener(new View.OnClickListener(){public void onClick(View v){
            String mtext= otzuv.getText().toString();
            mtext= Main.correct_str(mtext);
            Main.send_cmd("set_car_client_otzuv|<rating>"+Integer.toString(Main.otzuv_rating_level)+"</rating>"+"<otzuv>"+mtext+"</otzuv>"+"<z_id>"+Main.otzuv_rating_z_id+"</z_id>"+"<z_close>0</z_close>");
            if (Main.my_lang==0){Main.show_message_ast("Спасибо за Ваш отзыв.");}
            if (Main.my_lang==1){Main.show_message_ast("Дякуємо за Ваш відгук.");}
            if (Main.my_lang==2){Main.show_message_ast("Thanks for your feedback.");}
            // The keyboard is hidden before the dialog is dismissed, because the window was set to
            // show the soft input.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(otzuv.getWindowToken(), 0);
            d.dismiss();
        }});
        b1.setOnClickListener(new View.OnClickListener(){public void onClick(View v){d.dismiss();}});
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(true);
        d.setView(convertView);
        // SOFT_INPUT_STATE_VISIBLE opens the keyboard together with the dialog. requestFocus runs
        // after show() so that the review field takes focus once the window exists.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        d.show();
        otzuv.requestFocus();

    }
    /**
     * Parallel lists for the action menu: actions_id_list holds "rating", "otzuv" and "blacklist",
     * and actions_name_list holds the localized label at the same index.
     */
    public static Vector actions_id_list;
    public static Vector actions_name_list;
    /**
     * Shows the action menu for select_zakaz_id: "rating" requests the client's reviews from the
     * server, "otzuv" opens show_otzuv and "blacklist" opens car_client_blacklist. The lists are
     * cleared and refilled on each call, so repeated openings do not stack rows; onCreate must
     * have allocated them first.
     */
    public void show_actions(){
        try{
            actions_id_list.clear();
            actions_name_list.clear();
            actions_id_list.add("rating");
            actions_id_list.add("otzuv");
            actions_id_list.add("blacklist");
            // Labels are added only for my_lang 0 to 2. Otherwise actions_name_list stays empty,
            // the name lookup in getView fails and is caught, and the rows show no title.
            if (Main.my_lang==0){
                actions_name_list.add("Отзывы про клиента");
                actions_name_list.add("Ваш отзыв");
                actions_name_list.add("Черный список");
            }
            if (Main.my_lang==1){
                actions_name_list.add("Відгуки про клієнта");
                actions_name_list.add("Ваш відгук");
                actions_name_list.add("Чорний список");
            }
            if (Main.my_lang==2){
                actions_name_list.add("Reviews about the client");
                actions_name_list.add("Your review");
                actions_name_list.add("Black list");
            }
        }catch (Exception ex){}

        // The dialog variables are declared before the try so they can be assigned inside it.
        // Because d is assigned twice, it is not effectively final, so the listeners capture the
        // copy in finalD.
        AlertDialog.Builder alertbox = null;AlertDialog d = null;View convertView = null;
        try {
            alertbox = new AlertDialog.Builder(Module.this);
            d = alertbox.create();
            LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
            convertView=inflater.inflate(R.layout.lang_layout, null);
            if (Main.Theme_Day==1){convertView.setBackgroundResource(R.drawable.test_day);}
            if (Main.Theme_Day==2){convertView.setBackgroundResource(R.drawable.test_center);}
            if (Main.Theme_Day==3){convertView.setBackgroundResource(R.drawable.test_night);}
            String mButtonMessage1 ="";
            // Here button_yes is b1 (active colours) and button_no is b2, the reverse of the
            // naming in the other dialogs; both only dismiss.
            Button b1=(Button)convertView.findViewById(R.id.button_yes);
            Button b2=(Button)convertView.findViewById(R.id.button_no);
            b1.setBackgroundResource(Main.theme_button_active_color);b1.setTextColor(Main.theme_button_active_text);
            b2.setBackgroundResource(Main.theme_button_cancel_color);b2.setTextColor(Main.theme_button_cancel_text);
            try {b1.setElevation(Main.theme_elevation);b1.setStateListAnimator(null);b2.setElevation(Main.theme_elevation);b2.setStateListAnimator(null);}catch (Exception ex){}
            TextView title = (TextView)convertView.findViewById(R.id.title);
            if (Main.Theme_Day==1){title.setTextColor(Main.theme_text_color_day);}
            if (Main.Theme_Day==2){title.setTextColor(Main.theme_text_color_day);}
            if (Main.Theme_Day==3){title.setTextColor(Main.theme_text_color_night);}
            ListView lv = (ListView)convertView.findViewById(R.id.list);
            // The title and buttons are set only inside the my_lang branches, so an unsupported
            // language leaves them blank.
            if (Main.my_lang==0){mButtonMessage1 ="Выберите действие";
                title.setText(Html.fromHtml(Main.my_text_start+mButtonMessage1+Main.my_text_end));
                b1.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                b2.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang==1){mButtonMessage1 ="Виберіть дію";
                title.setText(Html.fromHtml(Main.my_text_start+mButtonMessage1+Main.my_text_end));
                b1.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                b2.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang==2){mButtonMessage1 ="Choose an action";
                title.setText(Html.fromHtml(Main.my_text_start + mButtonMessage1 + Main.my_text_end));
                b1.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                b2.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            // The divider height is 0 in every theme, so the divider colour has no visible effect;
            // rows are separated only by their own backgrounds.
            if (Main.Theme_Day==1){lv.setDivider(new ColorDrawable(Color.rgb(50,50,50)));lv.setDividerHeight(0);lv.setSelector(R.drawable.list_zakaz_style_day);lv.setBackgroundColor(Color.rgb(239,239,239));}
            if (Main.Theme_Day==2){lv.setDivider(new ColorDrawable(Main.theme_fon_color_center));lv.setDividerHeight(0);lv.setSelector(R.drawable.list_zakaz_style_center);lv.setBackgroundColor(Main.theme_fon_color_center);}
            if (Main.Theme_Day==3){lv.setDivider(new ColorDrawable(Color.rgb(78,78,78)));lv.setDividerHeight(0);lv.setSelector(R.drawable.list_zakaz_style_night);lv.setBackgroundColor(Color.rgb(30,30,30));}
            final AlertDialog finalD = d;
            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // child views are cached in a ViewMenuHolder stored as the row's tag.
            lv.setAdapter(new ArrayAdapter<String>(this,R.layout.row_menu_layout,actions_id_list) {
                @Override public View getView(int position, View convertView, ViewGroup parent){
                    Module.ViewMenuHolder holder;
                    if (convertView== null) {
                        Log.d("CREATE=",String.valueOf(position));
                        LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView=  inflater.inflate(R.layout.row_menu_layout,parent,false);
                        holder= new Module.ViewMenuHolder();
                        holder.rl= (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.title= (TextView) convertView.findViewById(R.id.title);
                        holder.image= (ImageView) convertView.findViewById(R.id.image);
                        holder.image2= (ImageView) convertView.findViewById(R.id.image2);
                        // Icon size in dp comes from Main.my_menu_size: 1 gives 48, 2 gives 32 and
                        // any other value gives 64. It is converted to pixels as dp*density+0.5,
                        // truncated, which rounds to nearest. Example: 48 dp at density 2.0 gives
                        // 96.5, so 96 px square.
                        try{int my_menu_height=64;if (Main.my_menu_size==1){my_menu_height=48;};if (Main.my_menu_size==2){my_menu_height=32;}
                            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            int my_height=(int) (my_menu_height * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                            ll.gravity = Gravity.CENTER_VERTICAL;
                            ll.width=my_height;ll.height=my_height;holder.image.setLayoutParams(ll);
                        }catch (Exception ex){}
                        convertView.setTag(holder);
                    }else{
                        holder=(ViewMenuHolder) convertView.getTag();
                        Log.d("USE=",String.valueOf(position));
                    }
                    // State that depends on the item (second image, background, colours, icon) is
                    // reset on every bind, so a recycled row does not keep the previous item's
                    // look.
                    holder.image2.setVisibility(View.GONE);
                    if (Main.Theme_Day==1){holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);holder.title.setTextColor(Main.theme_text_color_day);}
                    if (Main.Theme_Day==2){holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);holder.title.setTextColor(Main.theme_text_color_day);}
                    if (Main.Theme_Day==3){holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);holder.title.setTextColor(Main.theme_text_color_night);}
                    String mName="";
                    // Any failed lookup leaves mName empty, and the row then keeps the active
                    // background without setting a new icon.
                    try{if (position<=Module.actions_id_list.size()){
                        mName=Module.actions_id_list.get(position).toString();
                    }}catch (Exception ex){}
                    holder.image.setBackgroundResource(Main.theme_button_active_color);
                    // The icon is chosen when the id starts with the keyword. "blacklist" alone
                    // uses the delete colour, which marks it as the destructive action.
                    if (mName.indexOf("otzuv")==0){holder.image.setBackgroundResource(Main.theme_button_active_color);holder.image.setImageResource(R.drawable.image_action_otzuv);}
                    if (mName.indexOf("rating")==0){holder.image.setBackgroundResource(Main.theme_button_active_color);holder.image.setImageResource(R.drawable.image_action_rating2);}
                    if (mName.indexOf("blacklist")==0){holder.image.setBackgroundResource(Main.theme_button_delete_color);holder.image.setImageResource(R.drawable.image_action_blacklist);}
                    try{if (position<=Module.actions_name_list.size()){
                        String ItemName=Module.actions_name_list.elementAt(position).toString();
                        holder.title.setText(Html.fromHtml(Main.my_text_start + ItemName +Main.my_text_end));
                    }}catch (Exception ex){}
                    return convertView;
                }
            });
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The follow-up dialog or request is started first, and the menu is dismissed
                // afterwards. The id is read at the clicked position, and any exception during
                // this is swallowed silently.
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        if (position==(-1)){return;}
                        if(position<=Module.actions_id_list.size()) {
                            String mZakazId = "";
                            mZakazId=Module.actions_id_list.elementAt(position).toString();
                            if (mZakazId.indexOf("otzuv")==0){
                                show_otzuv(Module.select_zakaz_id);
                            }
                            if (mZakazId.indexOf("blacklist")==0){
                                car_client_blacklist(Module.select_zakaz_id);
                            }
                            if (mZakazId.indexOf("rating")==0){
                                // "rating" sends no dialog of its own; it only sends
                                // "get_car_client_otzuv|<z_id>…</z_id>" through Main.send_cmd with
                                // the selected order id.
                                Main.send_cmd("get_car_client_otzuv|<z_id>"+select_zakaz_id+"</z_id>");
                            }
                            finalD.dismiss();
                        }
                    }catch (Exception ex){}
                }
            });
            // Both footer buttons only close the menu; an action runs only when a row is tapped.
            b1.setOnClickListener(new View.OnClickListener(){public void onClick(View v){finalD.dismiss();}});
            b2.setOnClickListener(new View.OnClickListener(){public void onClick(View v){finalD.dismiss();}});
            // The cancel and dismiss listeners are empty, so closing the menu has no side effects.
            d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {}
            });
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {}
            });
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setCanceledOnTouchOutside(true);
            d.setView(convertView);
            d.show();
        }catch (Exception ex){}
    }
    /**
     * Text of the clicked prepayment row. It is shown in the confirmation and sent after
     * "set_predoplata_buy|" exactly as it appears in the list.
     */
    public static String predoplata_name="";
    /**
     * Confirms the purchase of predoplata_name. "Buy" sends the command, shows "request sent",
     * closes the dialog and then finishes the activity, so the user goes back to the previous
     * screen. "X" only closes the dialog.
     */
    public void show_predoplata(){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(Module.this);
        AlertDialog d = alertbox.create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_layout, null);
        RelativeLayout my_login_form = (RelativeLayout) convertView.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1){my_login_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2){my_login_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3){my_login_form.setBackgroundResource(R.drawable.test_night);}
        String mButtonMessage1 = "";
        String mButtonMessage2 = "";
        String mButtonMessage3 = "";
        Button b1 = (Button) convertView.findViewById(R.id.button_no);
        Button b2 = (Button) convertView.findViewById(R.id.button_yes);
        b2.setBackgroundResource(Main.theme_button_active_color);b2.setTextColor(Main.theme_button_active_text);
        b1.setBackgroundResource(Main.theme_button_cancel_color);b1.setTextColor(Main.theme_button_cancel_text);
        try {b2.setElevation(Main.theme_elevation);b1.setElevation(Main.theme_elevation);b2.setStateListAnimator(null);b1.setStateListAnimator(null);}catch (Exception ex){}
        dialog_image=(ImageView)convertView.findViewById(R.id.image);dialog_image.setImageResource(0);dialog_image.setVisibility(View.GONE);
        TextView text = (TextView) convertView.findViewById(R.id.message);
        TextView title = (TextView) convertView.findViewById(R.id.title);title.setVisibility(View.GONE);
        if (Main.my_lang==0){
            mButtonMessage1 ="Купить";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Вы уверены?<br><br>"+ predoplata_name +"<br>";}
        if (Main.my_lang==1){
            mButtonMessage1 ="Купити";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Ви впевнені?<br><br>"+ predoplata_name +"<br>";}
        if (Main.my_lang==2){
            mButtonMessage1 ="Buy";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Are you sure?<br><br>"+ predoplata_name +"<br>";}
        if (Main.Theme_Day==1){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3){text.setTextColor(Main.theme_text_color_night);title.setTextColor(Main.theme_text_color_night);}
        text.setText(Html.fromHtml(Main.my_text_start + mButtonMessage2 + Main.my_text_end));
        b2.setText(Html.fromHtml(Main.my_text_start + mButtonMessage1 + Main.my_text_end));
        b1.setText(Html.fromHtml(Main.my_text_start + mButtonMessage3 + Main.my_text_end));
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A failure in send_cmd is swallowed; the "request sent" notice and finish() still
                // run.
                try{Main.send_cmd("set_predoplata_buy|" + predoplata_name);}catch (Exception ex){}
                if (Main.my_lang == 0) {
                    Main.show_message_ast("Запрос отправлен");
                }
                if (Main.my_lang == 1) {
                    Main.show_message_ast("Запит відправлено");
                }
                if (Main.my_lang == 2) {
                    Main.show_message_ast("Request has been sent");
                }
                d.dismiss();
                // finish() runs after dismiss(), so the dialog is closed before its host activity
                // ends.
                finish();
            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {d.dismiss();
            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(true);
        d.setView(convertView);
        d.show();
    }

    /**
     * Set together from the clicked row: wait_id from id_list, wait_time from type_list and
     * wait_name from data_list, all at the same index.
     */
    public static String wait_id="";
    public static String wait_time="";
    public static String wait_name="";
    /**
     * Confirms using wait_time minutes of the selected waiting option. Example: wait_time "15"
     * shows "Use 15 min.?" and sends "set_wait_use|<id>…</id><time>15</time><name>…</name>" with
     * the stored id and name. The activity then finishes, as in show_predoplata.
     */
    public void show_waiting(){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(Module.this);
        AlertDialog d = alertbox.create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_layout, null);
        RelativeLayout my_login_form = (RelativeLayout) convertView.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1){my_login_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2){my_login_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3){my_login_form.setBackgroundResource(R.drawable.test_night);}
        String mButtonMessage1 = "";
        String mButtonMessage2 = "";
        String mButtonMessage3 = "";
        Button b1 = (Button) convertView.findViewById(R.id.button_no);
        Button b2 = (Button) convertView.findViewById(R.id.button_yes);
        b2.setBackgroundResource(Main.theme_button_active_color);b2.setTextColor(Main.theme_button_active_text);
        b1.setBackgroundResource(Main.theme_button_cancel_color);b1.setTextColor(Main.theme_button_cancel_text);
        try {b2.setElevation(Main.theme_elevation);b1.setElevation(Main.theme_elevation);b2.setStateListAnimator(null);b1.setStateListAnimator(null);}catch (Exception ex){}
        dialog_image=(ImageView)convertView.findViewById(R.id.image);dialog_image.setImageResource(0);dialog_image.setVisibility(View.GONE);
        TextView text = (TextView) convertView.findViewById(R.id.message);
        TextView title = (TextView) convertView.findViewById(R.id.title);title.setVisibility(View.GONE);
        if (Main.my_lang==0){
            mButtonMessage1 ="Да";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Вы уверены?<br>Использовать "+wait_time+" мин.?<br>";}
        if (Main.my_lang==1){
            mButtonMessage1 ="Так";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Ви впевнені?<br>Використати "+wait_time+" хв.?<br>";}
        if (Main.my_lang==2){
            mButtonMessage1 ="Yes";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Are you sure?<br>Use "+wait_time+" min.?<br>";}
        if (Main.Theme_Day==1){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3){text.setTextColor(Main.theme_text_color_night);title.setTextColor(Main.theme_text_color_night);}
        text.setText(Html.fromHtml(Main.my_text_start + mButtonMessage2 + Main.my_text_end));
        b2.setText(Html.fromHtml(Main.my_text_start + mButtonMessage1 + Main.my_text_end));
        b1.setText(Html.fromHtml(Main.my_text_start + mButtonMessage3 + Main.my_text_end));
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // wait_name is the corrected display text from load_data_waiting; it is inserted
                // into <name> without further processing.
                try{Main.send_cmd("set_wait_use|<id>"+ wait_id +"</id>"+"<time>"+ wait_time +"</time>"+"<name>"+ wait_name +"</name>");}catch (Exception ex){}
                if (Main.my_lang == 0) {
                    Main.show_message_ast("Запрос отправлен");
                }
                if (Main.my_lang == 1) {
                    Main.show_message_ast("Запит відправлено");
                }
                if (Main.my_lang == 2) {
                    Main.show_message_ast("Request has been sent");
                }
                d.dismiss();
                finish();
            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {d.dismiss();
            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(true);
        d.setView(convertView);
        d.show();
    }
    /**
     * Text of the clicked bonus-exchange row, shown in the confirmation and sent after
     * "set_bonus_obmen|".
     */
    public static String bonus_name="";
    /**
     * Confirms exchanging bonus_name. "Yes" sends "set_bonus_obmen|" followed by the name, shows
     * "request sent", closes the dialog and finishes the activity; "X" only closes the dialog.
     */
    public void show_obmen_bonus(){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(Module.this);
        AlertDialog d = alertbox.create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_layout, null);
        RelativeLayout my_login_form = (RelativeLayout) convertView.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1){my_login_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2){my_login_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3){my_login_form.setBackgroundResource(R.drawable.test_night);}
        String mButtonMessage1 = "";
        String mButtonMessage2 = "";
        String mButtonMessage3 = "";
        Button b1 = (Button) convertView.findViewById(R.id.button_no);
        Button b2 = (Button) convertView.findViewById(R.id.button_yes);
        b2.setBackgroundResource(Main.theme_button_active_color);b2.setTextColor(Main.theme_button_active_text);
        b1.setBackgroundResource(Main.theme_button_cancel_color);b1.setTextColor(Main.theme_button_cancel_text);
        try {b2.setElevation(Main.theme_elevation);b1.setElevation(Main.theme_elevation);b2.setStateListAnimator(null);b1.setStateListAnimator(null);}catch (Exception ex){}
        dialog_image=(ImageView)convertView.findViewById(R.id.image);dialog_image.setImageResource(0);dialog_image.setVisibility(View.GONE);
        TextView text = (TextView) convertView.findViewById(R.id.message);
        TextView title = (TextView) convertView.findViewById(R.id.title);title.setVisibility(View.GONE);
        if (Main.my_lang==0){
            mButtonMessage1 ="Да";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Вы уверены?<br><br>"+ bonus_name +"<br>";}
        if (Main.my_lang==1){
            mButtonMessage1 ="Так";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Ви впевнені?<br><br>"+bonus_name+"<br>";}
        if (Main.my_lang==2){
            mButtonMessage1 ="Yes";
            mButtonMessage3 ="X";
            mButtonMessage2 ="Are you sure?<br><br>"+ bonus_name +"<br>";}
        if (Main.Theme_Day==1){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3){text.setTextColor(Main.theme_text_color_night);title.setTextColor(Main.theme_text_color_night);}
        text.setText(Html.fromHtml(Main.my_text_start + mButtonMessage2 + Main.my_text_end));
        b2.setText(Html.fromHtml(Main.my_text_start + mButtonMessage1 + Main.my_text_end));
        b1.setText(Html.fromHtml(Main.my_text_start + mButtonMessage3 + Main.my_text_end));
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{Main.send_cmd("set_bonus_obmen|" + bonus_name);}catch (Exception ex){}
                if (Main.my_lang == 0) {
                    Main.show_message_ast("Запрос отправлен");
                }
                if (Main.my_lang == 1) {
                    Main.show_message_ast("Запит відправлено");
                }
                if (Main.my_lang == 2) {
                    Main.show_message_ast("Request has been sent");
                }
                d.dismiss();
                finish();
            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {d.dismiss();
            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(true);
        d.setView(convertView);
        d.show();
    }
    /**
     * The soft keyboard is requested only if the view actually takes focus. SHOW_IMPLICIT lets the
     * system decline when the user did not explicitly ask for input.
     */
    public void ShowKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Hides the keyboard attached to whichever view currently has focus. When nothing has focus it
     * does nothing, and any exception is ignored.
     */
    private void CloseKeyboard() {try{View view = this.getCurrentFocus();if(view !=null) {InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(view.getWindowToken(), 0);}}catch (Exception ex){}}
    /**
     * Single-button information dialog built from customview_layout. The message is parsed as HTML
     * exactly as passed in, without the my_text_start/end wrapper, and the one button closes the
     * dialog.
     */
    public void show_msg(String message){
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        AlertDialog d = alertbox.create();
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.customview_layout, null);
        RelativeLayout my_login_form= (RelativeLayout)convertView.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1){my_login_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2){my_login_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3){my_login_form.setBackgroundResource(R.drawable.test_night);}
        Button b1 = (Button) convertView.findViewById(R.id.button1);
        b1.setBackgroundResource(Main.theme_button_active_color);
        b1.setTextColor(Main.theme_button_active_text);
        try{b1.setElevation(Main.theme_elevation);b1.setStateListAnimator(null);}catch (Exception ex){}
        TextView text = (TextView)convertView.findViewById(R.id.message);
        TextView title = (TextView)convertView.findViewById(R.id.title);
        dialog_image = (ImageView)convertView.findViewById(R.id.image);
        dialog_image.setImageResource(0);dialog_image.setVisibility(View.GONE);title.setVisibility(View.GONE);
        text.setText(Html.fromHtml(message));
        if (Main.Theme_Day==1){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2){text.setTextColor(Main.theme_text_color_day);title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3){text.setTextColor(Main.theme_text_color_night);title.setTextColor(Main.theme_text_color_night);}
        b1.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {d.dismiss(); }   });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(true);
        d.setView(convertView);
        d.show();
    }
    /**
     * Long toast centred vertically. It uses the application context, so it does not depend on
     * this activity's window; any failure is ignored.
     */
    public void show_message(String message){
        try{
            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();}catch (Exception ex){}
    }
    /**
     * Hides the soft keyboard from the currently focused view, in the same way as CloseKeyboard
     * above.
     */
    private void closeKeyboard() {
        try{View view = this.getCurrentFocus();
        if(view !=null) {InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }}catch (Exception ex){}
    }
    /**
     * Reads a "~"-separated list of prepayment names. split with limit -1 keeps trailing empty
     * pieces, and the loop then skips every empty piece. Example: "A~~B~" splits into
     * ["A","","B",""] and gives the rows A and B. Each name is both the id and the display text,
     * with type "0".
     */
    public void load_data_predoplata(){
        try {
            // The lists are cleared first, so the loader replaces any earlier content instead of
            // appending to it; this assumes onCreate has already allocated them.
            id_list.clear();
            data_list.clear();
            type_list.clear();
            String command = "";
            String part = "";
            command = Main.my_module_data;
            String[] parts = command.split("\\~", -1);
            for (int k = 0; k < parts.length; k++) {
                try {part = parts[k];
                    if (part.length() == 0) {
                        continue;
                    }
                    id_list.add(part);
                    data_list.add(part);
                    type_list.add("0");
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Builds balance history rows from seven tagged columns in Main.my_module_data, each column a
     * "~"-joined string. Row k combines the k-th piece of every column. Rows with an empty date,
     * code or event are skipped. If a column is shorter than the date column, the index error for
     * that row is caught and the row is dropped.
     */
    public void load_data_balance() {
        try {
            id_list.clear();
            data_list.clear();
            type_list.clear();
            String date = "";
            String code = "";
            String event = "";
            String summa = "";
            String msg = "";
            String plus = "";
            String pos = "";
            date = Main.get_xml(Main.my_module_data, "date");
            code = Main.get_xml(Main.my_module_data, "code");
            event = Main.get_xml(Main.my_module_data, "event");
            summa = Main.get_xml(Main.my_module_data, "summa");
            msg = Main.get_xml(Main.my_module_data, "msg");
            plus = Main.get_xml(Main.my_module_data, "do");
            pos = Main.get_xml(Main.my_module_data, "posle");
            // The loop runs over date_all's length, so the date column sets the number of
            // candidate rows.
            String[] date_all = date.split("\\~", -1);
            String[] code_all = code.split("\\~", -1);
            String[] event_all = event.split("\\~", -1);
            String[] summa_all = summa.split("\\~", -1);
            String[] msg_all = msg.split("\\~", -1);
            String[] plus_all = plus.split("\\~", -1);
            String[] pos_all = pos.split("\\~", -1);
            String event_all_list = "";
            // A per-language table of event labels written as tags; the code below looks up a
            // label by its tag name with Main.get_xml. Any my_lang outside 0 to 2 leaves the table
            // empty, and the labels then come out empty.
            if (Main.my_lang==0){event_all_list = "<zakaz_comission_minus_EVENT>комиссия за заказ</zakaz_comission_minus_EVENT><zakaz_comission_vozvrat_EVENT>комиссия возврат</zakaz_comission_vozvrat_EVENT><zakaz_beznal_plus_EVENT>безнал добавлен</zakaz_beznal_plus_EVENT><zakaz_beznal_minus_EVENT>безнал снят</zakaz_beznal_minus_EVENT><zakaz_client_minus_EVENT>оплата за заказ</zakaz_client_minus_EVENT><zakaz_client_vozvrat_EVENT>оплата возврат</zakaz_client_vozvrat_EVENT><zakaz_skidka_client_minus_EVENT>снято за бонусный</zakaz_skidka_client_minus_EVENT><zakaz_skidka_client_vozvrat_EVENT>бонусный возврат</zakaz_skidka_client_vozvrat_EVENT><zakaz_user_plus_EVENT>зарплата за заказ</zakaz_user_plus_EVENT><zakaz_user_minus_EVENT>зарплата снята</zakaz_user_minus_EVENT><zakaz_zarplata_all_plus_EVENT>общая зарплата</zakaz_zarplata_all_plus_EVENT><zakaz_zarplata_all_minus_EVENT>зарплата снята</zakaz_zarplata_all_minus_EVENT><zakaz_bonus_client_plus_EVENT>кэшбек за заказ</zakaz_bonus_client_plus_EVENT><zakaz_bonus_client_minus_EVENT>кэшбэк снят</zakaz_bonus_client_minus_EVENT><zakaz_doplata_plus_EVENT>доплата за заказ</zakaz_doplata_plus_EVENT><zakaz_doplata_minus_EVENT>доплата снята</zakaz_doplata_minus_EVENT><zakaz_rating_plus_EVENT>рейтинг за заказ</zakaz_rating_plus_EVENT><zakaz_rating_minus_EVENT>рейтинг снят</zakaz_rating_minus_EVENT><zakaz_referal_plus_EVENT>реферал за заказ</zakaz_referal_plus_EVENT><zakaz_referal_minus_EVENT>реферал снят</zakaz_referal_minus_EVENT><zakaz_index_minus_EVENT>индекс за заказ</zakaz_index_minus_EVENT><zakaz_index_vozvrat_EVENT>индекс возврат</zakaz_index_vozvrat_EVENT><zakaz_index_back_EVENT>индекс на баланс</zakaz_index_back_EVENT><zakaz_comission_up_EVENT>комиссия по времени</zakaz_comission_up_EVENT><zakaz_comission_down_EVENT>комиссия по времени</zakaz_comission_down_EVENT><zakaz_zarplata_up_EVENT>зарплата по времени</zakaz_zarplata_up_EVENT><zakaz_zarplata_down_EVENT>зарплата по времени</zakaz_zarplata_down_EVENT><zakaz_compensation_plus_EVENT>компенсация за заказ</zakaz_compensation_plus_EVENT><zakaz_compensation_minus_EVENT>компенсацию снято</zakaz_compensation_minus_EVENT><zakaz_shtraf_EVENT>штраф за заказ</zakaz_shtraf_EVENT><car_plus_EVENT>добавлено на счет</car_plus_EVENT><car_minus_EVENT>снято со счета</car_minus_EVENT><user_plus_EVENT>добавлено на счет</user_plus_EVENT><user_minus_EVENT>снято со счета</user_minus_EVENT><client_plus_EVENT>добавлено на счет</client_plus_EVENT><client_minus_EVENT>снято со счета</client_minus_EVENT><autopark_plus_EVENT>добавлено на счет</autopark_plus_EVENT><autopark_minus_EVENT>снято со счета</autopark_minus_EVENT><abonplata_EVENT>абонплата</abonplata_EVENT><abonplata1_EVENT>абонплата 1</abonplata1_EVENT><abonplata2_EVENT>абонплата 2</abonplata2_EVENT><abonplata3_EVENT>абонплата 3</abonplata3_EVENT><abonplata4_EVENT>абонплата 4</abonplata4_EVENT><abonplata5_EVENT>абонплата 5</abonplata5_EVENT><terminal_EVENT>терминал</terminal_EVENT><terminal_commission_EVENT>комиссия за терминал</terminal_commission_EVENT><visa_pay_EVENT>пополнение картой</visa_pay_EVENT><visa_commission_EVENT>комиссия за карту</visa_commission_EVENT><visa_transfer_EVENT>оплата на карту</visa_transfer_EVENT><predoplata_EVENT>предоплата</predoplata_EVENT><taksometr_EVENT>снято за таксометр</taksometr_EVENT><chek_money_EVENT>пополнение счета</chek_money_EVENT><chek_transfer_EVENT>перевод денег</chek_transfer_EVENT><comisiya_transfer_EVENT>перевод комиссия</comisiya_transfer_EVENT><fuel_skidka_EVENT>комиссия за топливо</fuel_skidka_EVENT>";}
            if (Main.my_lang==1){event_all_list = "<zakaz_comission_minus_EVENT>комісія за замовлення</zakaz_comission_minus_EVENT><zakaz_comission_vozvrat_EVENT>комісія повернення</zakaz_comission_vozvrat_EVENT><zakaz_beznal_plus_EVENT>безготівка додана</zakaz_beznal_plus_EVENT><zakaz_beznal_minus_EVENT>безготівка знято</zakaz_beznal_minus_EVENT><zakaz_client_minus_EVENT>оплата за замовлення</zakaz_client_minus_EVENT><zakaz_client_vozvrat_EVENT>оплата повернення</zakaz_client_vozvrat_EVENT><zakaz_skidka_client_minus_EVENT>знято за бонусне</zakaz_skidka_client_minus_EVENT><zakaz_skidka_client_vozvrat_EVENT>бонусне повернення</zakaz_skidka_client_vozvrat_EVENT><zakaz_user_plus_EVENT>зарплата за замовлення</zakaz_user_plus_EVENT><zakaz_user_minus_EVENT>зарплату знято</zakaz_user_minus_EVENT><zakaz_zarplata_all_plus_EVENT>загальна зарплата</zakaz_zarplata_all_plus_EVENT><zakaz_zarplata_all_minus_EVENT>зарплата знята</zakaz_zarplata_all_minus_EVENT><zakaz_bonus_client_plus_EVENT>кешбек за замовлення</zakaz_bonus_client_plus_EVENT><zakaz_bonus_client_minus_EVENT>кешбек знято</zakaz_bonus_client_minus_EVENT><zakaz_doplata_plus_EVENT>доплата за замовлення</zakaz_doplata_plus_EVENT><zakaz_doplata_minus_EVENT>доплата знята</zakaz_doplata_minus_EVENT><zakaz_rating_plus_EVENT>рейтинг за замовлення</zakaz_rating_plus_EVENT><zakaz_rating_minus_EVENT>рейтинг знято</zakaz_rating_minus_EVENT><zakaz_referal_plus_EVENT>реферал за замовлення</zakaz_referal_plus_EVENT><zakaz_referal_minus_EVENT>реферал знято</zakaz_referal_minus_EVENT><zakaz_index_minus_EVENT>індекс за замовлення</zakaz_index_minus_EVENT><zakaz_index_vozvrat_EVENT>індекс повернення</zakaz_index_vozvrat_EVENT><zakaz_index_back_EVENT>індекс на баланс</zakaz_index_back_EVENT><zakaz_comission_up_EVENT>комісія за часом</zakaz_comission_up_EVENT><zakaz_comission_down_EVENT>комісія за часом</zakaz_comission_down_EVENT><zakaz_zarplata_up_EVENT>зарплата за часом</zakaz_zarplata_up_EVENT><zakaz_zarplata_down_EVENT>зарплата за часом</zakaz_zarplata_down_EVENT><zakaz_compensation_plus_EVENT>компенсація за замовлення</zakaz_compensation_plus_EVENT><zakaz_compensation_minus_EVENT>компенсацію знято</zakaz_compensation_minus_EVENT><zakaz_shtraf_EVENT>штраф за замовлення</zakaz_shtraf_EVENT><car_plus_EVENT>додано на рахунок</car_plus_EVENT><car_minus_EVENT>знято з рахунку</car_minus_EVENT><user_plus_EVENT>додано на рахунок</user_plus_EVENT><user_minus_EVENT>знято з рахунку</user_minus_EVENT><client_plus_EVENT>додано на рахунок</client_plus_EVENT><client_minus_EVENT>знято з рахунку</client_minus_EVENT><autopark_plus_EVENT>додано на рахунок</autopark_plus_EVENT><autopark_minus_EVENT>знято з рахунку</autopark_minus_EVENT><abonplata_EVENT>абонплата</abonplata_EVENT><abonplata1_EVENT>абонплата 1</abonplata1_EVENT><abonplata2_EVENT>абонплата 2</abonplata2_EVENT><abonplata3_EVENT>абонплата 3</abonplata3_EVENT><abonplata4_EVENT>абонплата 4</abonplata4_EVENT><abonplata5_EVENT>абонплата 5</abonplata5_EVENT><terminal_EVENT>термінал</terminal_EVENT><terminal_commission_EVENT>комісія за термінал</terminal_commission_EVENT><visa_pay_EVENT>поповнення карткою</visa_pay_EVENT><visa_commission_EVENT>комісія за картку</visa_commission_EVENT><visa_transfer_EVENT>оплата на картку</visa_transfer_EVENT><predoplata_EVENT>передоплата</predoplata_EVENT><taksometr_EVENT>знято за таксометр</taksometr_EVENT><chek_money_EVENT>поповнення рахунку</chek_money_EVENT><chek_transfer_EVENT>переказ грошей</chek_transfer_EVENT><comisiya_transfer_EVENT>переказ комісія</comisiya_transfer_EVENT><fuel_skidka_EVENT>комісія за паливо</fuel_skidka_EVENT>";}
            if (Main.my_lang==2){event_all_list = "<zakaz_comission_minus_EVENT>commission for order</zakaz_comission_minus_EVENT><zakaz_comission_vozvrat_EVENT>commission return</zakaz_comission_vozvrat_EVENT><zakaz_beznal_plus_EVENT>non-cash added</zakaz_beznal_plus_EVENT><zakaz_beznal_minus_EVENT>non-cash withdrawn</zakaz_beznal_minus_EVENT><zakaz_client_minus_EVENT>payment for order</zakaz_client_minus_EVENT><zakaz_client_vozvrat_EVENT>payment return</zakaz_client_vozvrat_EVENT><zakaz_skidka_client_minus_EVENT>removed for bonus</zakaz_skidka_client_minus_EVENT><zakaz_skidka_client_vozvrat_EVENT>bonus return</zakaz_skidka_client_vozvrat_EVENT><zakaz_user_plus_EVENT>salary for order</zakaz_user_plus_EVENT><zakaz_user_minus_EVENT>salary withdrawn</zakaz_user_minus_EVENT><zakaz_zarplata_all_plus_EVENT>total salary</zakaz_zarplata_all_plus_EVENT><zakaz_zarplata_all_minus_EVENT>salary withdrawn</zakaz_zarplata_all_minus_EVENT><zakaz_bonus_client_plus_EVENT>cashback for order</zakaz_bonus_client_plus_EVENT><zakaz_bonus_client_minus_EVENT>cashback removed</zakaz_bonus_client_minus_EVENT><zakaz_doplata_plus_EVENT>additional payment for order</zakaz_doplata_plus_EVENT><zakaz_doplata_minus_EVENT>surcharge removed</zakaz_doplata_minus_EVENT><zakaz_rating_plus_EVENT>rating for order</zakaz_rating_plus_EVENT><zakaz_rating_minus_EVENT>rating removed</zakaz_rating_minus_EVENT><zakaz_referal_plus_EVENT>referral for order</zakaz_referal_plus_EVENT><zakaz_referal_minus_EVENT>referral removed</zakaz_referal_minus_EVENT><zakaz_index_minus_EVENT>index per order</zakaz_index_minus_EVENT><zakaz_index_vozvrat_EVENT>return index</zakaz_index_vozvrat_EVENT><zakaz_index_back_EVENT>index on balance</zakaz_index_back_EVENT><zakaz_comission_up_EVENT>commission by time</zakaz_comission_up_EVENT><zakaz_comission_down_EVENT>commission by time</zakaz_comission_down_EVENT><zakaz_zarplata_up_EVENT>salary by time</zakaz_zarplata_up_EVENT><zakaz_zarplata_down_EVENT>salary by time</zakaz_zarplata_down_EVENT><zakaz_compensation_plus_EVENT>compensation for order</zakaz_compensation_plus_EVENT><zakaz_compensation_minus_EVENT>compensation withdrawn</zakaz_compensation_minus_EVENT><zakaz_shtraf_EVENT>fine for order</zakaz_shtraf_EVENT><car_plus_EVENT>added to balance</car_plus_EVENT><car_minus_EVENT>removed from balance</car_minus_EVENT><user_plus_EVENT>added to balance</user_plus_EVENT><user_minus_EVENT>removed from balance</user_minus_EVENT><client_plus_EVENT>added to balance</client_plus_EVENT><client_minus_EVENT>removed from balance</client_minus_EVENT><autopark_plus_EVENT>added to balance</autopark_plus_EVENT><autopark_minus_EVENT>removed from balance</autopark_minus_EVENT><abonplata_EVENT>fee</abonplata_EVENT><abonplata1_EVENT>fee 1</abonplata1_EVENT><abonplata2_EVENT>fee 2</abonplata2_EVENT><abonplata3_EVENT>fee 3</abonplata3_EVENT><abonplata4_EVENT>fee 4</abonplata4_EVENT><abonplata5_EVENT>fee 5</abonplata5_EVENT><terminal_EVENT>terminal</terminal_EVENT><terminal_commission_EVENT>terminal commission</terminal_commission_EVENT><visa_pay_EVENT>replenishment by card</visa_pay_EVENT><visa_commission_EVENT>card commission</visa_commission_EVENT><visa_transfer_EVENT>payment by card</visa_transfer_EVENT><predoplata_EVENT>prepayment</predoplata_EVENT><taksometr_EVENT>charged for taximeter</taksometr_EVENT><chek_money_EVENT>replenishment of balance</chek_money_EVENT><chek_transfer_EVENT>money transfer</chek_transfer_EVENT><comisiya_transfer_EVENT>transfer commission</comisiya_transfer_EVENT><fuel_skidka_EVENT>fuel commission</fuel_skidka_EVENT>";}
            String event_name="";
            for (int k = 0; k < date_all.length; k++) { try {
                int my_int=0;
                String part1 = date_all[k];String part2 = code_all[k];String part3 = event_all[k];String part4 = summa_all[k];String part5 = msg_all[k];String part6 = plus_all[k];String part7 = pos_all[k];
                    // The first three columns must be non-empty for a row to appear; msg, "do" and
                    // "posle" may be empty.
                    if (part1.length() == 0) { continue;} if (part2.length() == 0) { continue; } if (part3.length() == 0) { continue; }
                    my_int = 0;
                    // A non-numeric code stays 0. No branch below matches 0, so the row is still
                    // added but with an empty event name and icon 0, which makes getView keep the
                    // default icon.
                    try {my_int = Integer.parseInt(part2);} catch (Exception ex) {}
                    String mText = "";
                    event_name="";
                    int my_icon=0;
                    // The numeric code selects both the label tag and the icon. Codes are not
                    // assigned in tag order (for example 27/28 are total salary and 55 returns the
                    // index to the balance), so the code cannot be derived from a tag's position.
                    // Any unlisted code behaves like 0.
                    if (my_int==1){event_name=Main.get_xml(event_all_list,"zakaz_comission_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==2){event_name=Main.get_xml(event_all_list,"zakaz_comission_vozvrat_EVENT");my_icon=R.drawable.image_menu_back;}
                    if (my_int==3){event_name=Main.get_xml(event_all_list,"zakaz_beznal_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==4){event_name=Main.get_xml(event_all_list,"zakaz_beznal_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==5){event_name=Main.get_xml(event_all_list,"zakaz_client_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==6){event_name=Main.get_xml(event_all_list,"zakaz_client_vozvrat_EVENT");my_icon=R.drawable.image_menu_back;}
                    if (my_int==7){event_name=Main.get_xml(event_all_list,"zakaz_skidka_client_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==8){event_name=Main.get_xml(event_all_list,"zakaz_skidka_client_vozvrat_EVENT");my_icon=R.drawable.image_menu_back;}
                    if (my_int==9){event_name=Main.get_xml(event_all_list,"zakaz_user_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==10){event_name=Main.get_xml(event_all_list,"zakaz_user_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==27){event_name=Main.get_xml(event_all_list,"zakaz_zarplata_all_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==28){event_name=Main.get_xml(event_all_list,"zakaz_zarplata_all_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==11){event_name=Main.get_xml(event_all_list,"zakaz_bonus_client_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==12){event_name=Main.get_xml(event_all_list,"zakaz_bonus_client_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==13){event_name=Main.get_xml(event_all_list,"zakaz_doplata_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==14){event_name=Main.get_xml(event_all_list,"zakaz_doplata_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==21){event_name=Main.get_xml(event_all_list,"zakaz_rating_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==22){event_name=Main.get_xml(event_all_list,"zakaz_rating_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==23){event_name=Main.get_xml(event_all_list,"zakaz_referal_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==24){event_name=Main.get_xml(event_all_list,"zakaz_referal_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==25){event_name=Main.get_xml(event_all_list,"zakaz_index_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==26){event_name=Main.get_xml(event_all_list,"zakaz_index_vozvrat_EVENT");my_icon=R.drawable.image_menu_back;}
                    if (my_int==55){event_name=Main.get_xml(event_all_list,"zakaz_index_back_EVENT");my_icon=R.drawable.image_menu_back;}
                    if (my_int==17){event_name=Main.get_xml(event_all_list,"zakaz_comission_up_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==18){event_name=Main.get_xml(event_all_list,"zakaz_comission_down_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==19){event_name=Main.get_xml(event_all_list,"zakaz_zarplata_up_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==20){event_name=Main.get_xml(event_all_list,"zakaz_zarplata_down_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==15){event_name=Main.get_xml(event_all_list,"zakaz_compensation_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==16){event_name=Main.get_xml(event_all_list,"zakaz_compensation_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==29){event_name=Main.get_xml(event_all_list,"zakaz_shtraf_EVENT");my_icon=R.drawable.image_menu_car_help;}
                    if (my_int==30){event_name=Main.get_xml(event_all_list,"car_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==31){event_name=Main.get_xml(event_all_list,"car_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==32){event_name=Main.get_xml(event_all_list,"user_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==33){event_name=Main.get_xml(event_all_list,"user_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==34){event_name=Main.get_xml(event_all_list,"client_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==35){event_name=Main.get_xml(event_all_list,"client_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==36){event_name=Main.get_xml(event_all_list,"autopark_plus_EVENT");my_icon=R.drawable.image_menu_card_add;}
                    if (my_int==37){event_name=Main.get_xml(event_all_list,"autopark_minus_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==41){event_name=Main.get_xml(event_all_list,"abonplata_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==42){event_name=Main.get_xml(event_all_list,"abonplata1_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==43){event_name=Main.get_xml(event_all_list,"abonplata2_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==44){event_name=Main.get_xml(event_all_list,"abonplata3_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==45){event_name=Main.get_xml(event_all_list,"abonplata4_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==46){event_name=Main.get_xml(event_all_list,"abonplata5_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==47){event_name=Main.get_xml(event_all_list,"terminal_EVENT");my_icon=R.drawable.image_menu_filter_oplata_all;}
                    if (my_int==48){event_name=Main.get_xml(event_all_list,"terminal_commission_EVENT");my_icon=R.drawable.image_menu_minus;}
                    if (my_int==49){event_name=Main.get_xml(event_all_list,"visa_pay_EVENT");my_icon=R.drawable.image_menu_card_pay;}
                    if (my_int==50){event_name=Main.get_xml(event_all_list,"visa_commission_EVENT");my_icon=R.drawable.image_menu_card_pay;}
                    if (my_int==56){event_name=Main.get_xml(event_all_list,"visa_transfer_EVENT");my_icon=R.drawable.image_menu_card_pay;}
                    if (my_int==38){event_name=Main.get_xml(event_all_list,"predoplata_EVENT");my_icon=R.drawable.image_menu_predoplata;}
                    if (my_int==39){event_name=Main.get_xml(event_all_list,"taksometr_EVENT");my_icon=R.drawable.image_menu_taksometr2;}
                    if (my_int==51){event_name=Main.get_xml(event_all_list,"chek_money_EVENT");my_icon=R.drawable.image_menu_balance4;}
                    if (my_int==52){event_name=Main.get_xml(event_all_list,"chek_transfer_EVENT");my_icon=R.drawable.image_menu_transfer_driver;}
                    if (my_int==53){event_name=Main.get_xml(event_all_list,"comisiya_transfer_EVENT");my_icon=R.drawable.image_menu_transfer_driver;}
                    if (my_int==54){event_name=Main.get_xml(event_all_list,"fuel_skidka_EVENT");my_icon=R.drawable.image_menu_info_fuel;}
                    // Only the amount passes through Main.correct_zakaz; the date and the "posle"
                    // value are inserted as they came.
                    part4=Main.correct_zakaz(part4);
                    // Example: amount "100", posle "250", date "d" and a label L give
                    // "100<small>₴</small>   <small>(250₴)</small><br>L<br><small> (d)</small>",
                    // which is three lines once parsed as HTML.
                    mText=part4+"<small>"+"₴"+"</small>"+"   "+"<small>("+part7+"₴)</small>"+"<br>"+event_name+"<br><small>"+" ("+part1+")"+"</small>";
                    // id_list keeps the numeric code, and type_list keeps the icon resource id as
                    // a string; main_adapter parses it back and uses it only when it is above 0.
                    id_list.add(String.valueOf(my_int));
                    data_list.add(mText);
                    type_list.add(String.valueOf(my_icon));
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Same parsing as load_data_predoplata: a "~"-separated list of bonus names with empty pieces
     * skipped, each name used as both id and text, with type "0".
     */
    public void load_data_obmen_bonus(){
        try {
            id_list.clear();
            data_list.clear();
            type_list.clear();
            String command = "";
            String part = "";
            command = Main.my_module_data;
            String[] parts = command.split("\\~", -1);
            for (int k = 0; k < parts.length; k++) {
                try {part = parts[k];
                    if (part.length() == 0) {
                        continue;
                    }
                    id_list.add(part);
                    data_list.add(part);
                    type_list.add("0");
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Builds waiting options from three tagged columns: id, time and name. The name passes through
     * Main.correct_zakaz before the empty check, so a name that becomes empty after correction
     * drops the row. A row missing from any column is skipped when its index error is caught.
     */
    public void load_data_waiting(){
        try {
            id_list.clear();
            data_list.clear();
            type_list.clear();
            String id = "";
            String time = "";
            String name = "";
            id = Main.get_xml(Main.my_module_data, "id");
            time = Main.get_xml(Main.my_module_data, "time");
            name = Main.get_xml(Main.my_module_data, "name");
            String[] id_all = id.split("\\~", -1);
            String[] time_all = time.split("\\~", -1);
            String[] name_all = name.split("\\~", -1);
            for (int k = 0; k < id_all.length; k++) {
                try {String part1 = id_all[k];
                    String part2 = time_all[k];
                    String part3 = Main.correct_zakaz(name_all[k]);
                    if (part1.length() == 0) {
                        continue;
                    }
                    if (part2.length() == 0) {
                        continue;
                    }
                    if (part3.length() == 0) {
                        continue;
                    }
                    // The slots used here (id to id_list, name to data_list, time to type_list)
                    // are exactly what the click handler reads back into wait_id, wait_name and
                    // wait_time.
                    id_list.add(part1);
                    data_list.add(part3);
                    type_list.add(part2);
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Builds order rows from the z_id and z_name columns. The <b1> and <b2> markers in the names
     * are turned into a font tag in Main.theme_sector_color before the split, so each name can
     * carry coloured parts.
     */
    public void load_data_zakaz(){
        try {
            id_list.clear();
            data_list.clear();
            type_list.clear();
            String id = "";
            String name = "";
            id = Main.get_xml(Main.my_module_data, "z_id");
            name = Main.get_xml(Main.my_module_data, "z_name");
            // replaceAll takes a regular expression, but "<b1>" and "<b2>" contain no special
            // characters, so they are matched literally.
            name = name.replaceAll("<b1>", "<font color='" + Main.theme_sector_color + "'>");
            name = name.replaceAll("<b2>", "</font>");
            String[] id_all = id.split("\\~", -1);
            String[] name_all = name.split("\\~", -1);
            for (int k = 0; k < id_all.length; k++) {
                try {
                    String part1 = id_all[k];
                    String part2 = Main.correct_zakaz(name_all[k]);
                    if (part1.length() == 0) {
                        continue;
                    }
                    if (part2.length() == 0) {
                        continue;
                    }
                    id_list.add(part1);
                    data_list.add(part2);
                    // type_list gets the id again; for type 5, main_adapter does not read
                    // type_list, and the click handler takes the id from id_list.
                    type_list.add(part1);
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (Main.my_screen_type==0){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);}
            if (Main.my_screen_type==1){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);}
            if (Main.my_screen_type==2){setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        }catch (Exception ex){}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module);
        // Keeps the screen on while this activity is shown; a failure here is ignored.
        try{getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}catch (Exception ex) {}
        try {getWindow().setStatusBarColor(Color.BLACK);} catch (Exception ex) {}
        // The views are stored in static fields, so they refer to the most recently created
        // instance of this activity.
        Module_Form=(RelativeLayout)findViewById(R.id.Module_Form);
        title_table=(TableLayout) findViewById(R.id.title_table);
        main_list=(ListView)findViewById(R.id.main_list);
        title_table=(TableLayout) findViewById(R.id.title_table);
        b_title = (Button)findViewById(R.id.b_title);
        b_back = (ImageView)findViewById(R.id.b_back);b_add = (ImageView)findViewById(R.id.b_add);
        b_ok = (Button)findViewById(R.id.b_ok);
        b_add.setVisibility(View.INVISIBLE);b_back.setVisibility(View.VISIBLE);
        // Each theme sets the form and list backgrounds, the 30 px list divider in the form colour
        // (which leaves gaps between rows), and the header images; Theme_Day values outside 1 to 3
        // leave the layout defaults.
        if (Main.Theme_Day==1){Module_Form.setBackgroundColor(Main.theme_fon_color_day);ColorDrawable div  = new ColorDrawable(Main.theme_fon_color_day);main_list.setDivider(div);main_list.setDividerHeight(30);main_list.setSelector(R.drawable.list_zakaz_style_day);main_list.setBackgroundColor(Color.rgb(239,239,239));b_title.setBackgroundResource(R.drawable.button_empty_day);b_add.setImageResource(R.drawable.image_add_day);b_add.setBackgroundResource(R.drawable.button_empty_day);b_back.setBackgroundResource(R.drawable.button_empty_day);b_back.setImageResource(R.drawable.image_back2_day);b_ok.setBackgroundResource(Main.theme_button_active_color);b_ok.setTextColor(Main.theme_button_active_text);b_title.setTextColor(Main.theme_text_color_day_active);}
        if (Main.Theme_Day==2){Module_Form.setBackgroundColor(Main.theme_fon_color_center);ColorDrawable div  = new ColorDrawable(Main.theme_fon_color_center);main_list.setDivider(div);main_list.setDividerHeight(30);main_list.setSelector(R.drawable.list_zakaz_style_center);main_list.setBackgroundColor(Main.theme_fon_color_center);b_title.setBackgroundResource(R.drawable.button_empty_day);b_add.setImageResource(R.drawable.image_add_day);b_add.setBackgroundResource(R.drawable.button_empty_day);b_back.setBackgroundResource(R.drawable.button_empty_day);b_back.setImageResource(R.drawable.image_back2_day);b_ok.setBackgroundResource(Main.theme_button_active_color);b_ok.setTextColor(Main.theme_button_active_text);b_title.setTextColor(Main.theme_text_color_day_active);}
        if (Main.Theme_Day==3){Module_Form.setBackgroundColor(Main.theme_fon_color_night);ColorDrawable div  = new ColorDrawable(Main.theme_fon_color_night);main_list.setDivider(div);main_list.setDividerHeight(30);main_list.setSelector(R.drawable.list_zakaz_style_night);main_list.setBackgroundColor(Color.rgb(30,30,30));b_title.setBackgroundResource(R.drawable.button_empty_night);b_add.setImageResource(R.drawable.image_add_night);b_add.setBackgroundResource(R.drawable.button_empty_night);b_back.setBackgroundResource(R.drawable.button_empty_night);b_back.setImageResource(R.drawable.image_back2_night);b_ok.setBackgroundResource(Main.theme_button_active_color);b_ok.setTextColor(Main.theme_button_active_text);b_title.setTextColor(Main.theme_text_color_night_active);}
        // This runs after the theme branches, so the title button always ends up with the title
        // colour and active text colour, replacing what the branches set.
        b_title.setBackgroundResource(Main.theme_button_title_color);b_title.setTextColor(Main.theme_button_active_text);
        try {
            b_ok.setElevation(Main.theme_elevation);
            b_ok.setStateListAnimator(null);
        } catch (Exception ex) {
        }
        // Every supported language shows "OK"; any other my_lang leaves the layout's own button
        // text.
        if (Main.my_lang==0){b_ok.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));}
        if (Main.my_lang==1){b_ok.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));}
        if (Main.my_lang==2){b_ok.setText(Html.fromHtml(Main.my_text_start+"OK"+Main.my_text_end));}
        b_title.setText(Html.fromHtml(Main.my_text_start+ Main.my_module_title+Main.my_text_end));
        // New Vectors are created on each onCreate. They must exist before the loaders below,
        // because each loader begins by clearing them; without them the loader's exception is
        // swallowed and the list stays empty.
        try{otzuv_id_list = new Vector();otzuv_type_list = new Vector();otzuv_data_list = new Vector();}catch (Exception ex){}
        try{actions_id_list = new Vector();actions_name_list = new Vector();}catch (Exception ex){}
        try{id_list=new Vector();data_list=new Vector();type_list=new Vector();}catch (Exception ex){}
        // Each module type has its own loader; a type outside 1 to 5 leaves the lists empty, and
        // the screen shows only the header.
        if (Main.my_module_type==1){load_data_predoplata();}
        if (Main.my_module_type==2){load_data_waiting();}
        if (Main.my_module_type==3){load_data_obmen_bonus();}
        if (Main.my_module_type==4){load_data_balance();}
        if (Main.my_module_type==5){load_data_zakaz();}
        // Renders data_list with recycled rows, caching the child views in a ViewMenuHolder tag.
        // Icon sizing follows the same my_menu_size rule as the action menu. The icon and text
        // style depend on the module type.
        main_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Module.ViewMenuHolder holder;
                if (convertView== null) {
                    Log.d("CREATE=",String.valueOf(position));
                    LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView=  inflater.inflate(R.layout.row_menu_layout,parent,false);
                    holder= new Module.ViewMenuHolder();
                    holder.rl= (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.title= (TextView) convertView.findViewById(R.id.title);
                    holder.image= (ImageView) convertView.findViewById(R.id.image);
                    holder.image2= (ImageView) convertView.findViewById(R.id.image2);
                    try{int my_menu_height=64;if (Main.my_menu_size==1){my_menu_height=48;};if (Main.my_menu_size==2){my_menu_height=32;}
                        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        int my_height=(int) (my_menu_height * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                        ll.gravity = Gravity.CENTER_VERTICAL;
                        ll.width=my_height;ll.height=my_height;holder.image.setLayoutParams(ll);
                    }catch (Exception ex){}
                    convertView.setTag(holder);
                }else{
                    holder=(ViewMenuHolder) convertView.getTag();
                    Log.d("USE=",String.valueOf(position));
                }
                if (Main.my_module_type==1){holder.image.setBackgroundResource(Main.theme_button_active_color);holder.image.setImageResource(R.drawable.image_menu_predoplata);}
                if (Main.my_module_type==2){holder.image.setBackgroundResource(Main.theme_button_active_color);holder.image.setImageResource(R.drawable.image_menu_time);}
                if (Main.my_module_type==3){holder.image.setBackgroundResource(Main.theme_button_active_color);holder.image.setImageResource(R.drawable.image_menu_bonus);}
                // Balance rows show a default icon, which is replaced by the resource id stored in
                // type_list for that row when that id is above 0; a parse failure keeps the
                // default.
                if (Main.my_module_type==4){holder.image.setBackgroundResource(Main.theme_button_active_color);holder.image.setImageResource(R.drawable.image_menu_info_log2);
                    try{int my_image=Integer.valueOf(type_list.elementAt(position).toString());if (my_image>0){holder.image.setImageResource(my_image);}}catch (Exception ex){}
                }
                // For order rows the icon is hidden and nothing here makes it visible again; every
                // row in one activity shares the same module type, so recycled rows stay
                // consistent.
                if (Main.my_module_type==5){holder.image.setVisibility(View.GONE);}
                holder.image2.setVisibility(View.GONE);
                if (Main.Theme_Day==1) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);holder.title.setTextColor(Main.theme_text_color_day);}
                if (Main.Theme_Day==2) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);holder.title.setTextColor(Main.theme_text_color_day);}
                if (Main.Theme_Day==3) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);holder.title.setTextColor(Main.theme_text_color_night);}
                if (Main.Theme_Day==1) {holder.title.setTextColor(Main.theme_text_color_day);}
                if (Main.Theme_Day==2) {holder.title.setTextColor(Main.theme_text_color_day);}
                if (Main.Theme_Day==3) {holder.title.setTextColor(Main.theme_text_color_night);}
                // Every row is first set with the standard wrapper; order rows are then
                // overwritten with smaller text on the bottom-button background.
                try{if (position<=Module.data_list.size()){
                    String ItemName=Module.data_list.elementAt(position).toString();
                    holder.title.setText(Html.fromHtml(Main.my_text_start + ItemName +Main.my_text_end));
                    if (Main.my_module_type==5){holder.title.setText(Html.fromHtml("<small>"+ItemName+"</small>"));holder.title.setBackgroundResource(Main.theme_button_bottom);}
                }}catch (Exception ex){}
                return convertView;
            }
        };
        main_list.setAdapter(main_adapter);
        main_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The clicked row's values go into static fields before the dialog opens, because the
            // dialogs read those fields instead of taking parameters. Type 4 (balance) has no
            // click action, and a click on an empty list is ignored.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position==(-1)){return;}
                    if(data_list.size()<=0) { return;}
                    if (Main.my_module_type==1){predoplata_name=data_list.elementAt(position).toString();show_predoplata();}
                    // All three waiting fields are read at the same position, which relies on
                    // load_data_waiting keeping the three lists aligned.
                    if (Main.my_module_type==2){wait_id =id_list.elementAt(position).toString();wait_time=type_list.elementAt(position).toString();wait_name=data_list.elementAt(position).toString();show_waiting();}
                    if (Main.my_module_type==3){bonus_name=data_list.elementAt(position).toString();show_obmen_bonus();}
                    if (Main.my_module_type==5){select_zakaz_id=id_list.elementAt(position).toString();show_actions();}
                }catch (Exception ex){
                }
            }

        });
        // The handler turns msg.obj into a string and passes it to Main.get_xml with the "cmd"
        // tag; a null obj or any other exception is swallowed.
        main_handler = new Handler() {public void handleMessage(Message msg) {
                try {
                    String ret_msg=msg.obj.toString();
                    Main.get_xml(ret_msg,"cmd");
                }catch (Exception ex){}
            } };
    }
    /**
     * These view fields are assigned in onCreate; code that reaches them before that sees null.
     */
    public static ListView main_list;
    public static TableLayout title_table;
    public static Button b_title;
    public static ImageView b_back;
    public static ImageView b_add;
    public static Button b_ok;
    /**
     * Requests the soft keyboard for view, but only once the view has taken focus.
     */
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
    /**
     * Caches the four child views of a row_menu_layout row, so recycled rows skip findViewById.
     * Both list adapters keep it as the row's tag.
     */
    public class ViewMenuHolder {ImageView image;TextView title;RelativeLayout rl;ImageView image2;}
    /**
     * The OK and back actions both simply finish the activity; unlike the dialogs, they send
     * nothing.
     */
    public void b_ok_click(View view) {finish();}
    public void b_back_click(View view) {finish();}
    public void b_menu_click(View view) {}
}
