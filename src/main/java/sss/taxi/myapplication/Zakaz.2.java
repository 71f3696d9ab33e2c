package sss.taxi.myapplication;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

/**
 * Activity that builds the driver's per-order dialogs: one adds the client to the blacklist, the
 * other leaves a star rating and review. Both send their result through Main.send_cmd.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static ArrayAdapter<String> otzuv_adapter;
    public static Vector otzuv_id_list;
    public static Vector otzuv_type_list;
    public static Vector otzuv_data_list;
    public static ImageView dialog_image;

    /**
     * Asks for confirmation and, on yes, sends the blacklist command for order z_id. Cancel, back
     * or a tap outside closes it without sending anything.
     */
    public void car_client_blacklist(String z_id) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View dialog_layout = getLayoutInflater().inflate(R.layout.dialog_layout, null);

        RelativeLayout diag_form = (RelativeLayout)  dialog_layout.findViewById(R.id.diag_form);
        // Only Theme_Day 1, 2 and 3 set a background. Any other value leaves the layout's own
        // drawable.
        if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

        final Button button_no = (Button)   dialog_layout.findViewById(R.id.button_no);
        final Button button_yes = (Button)  dialog_layout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_delete_color);
        button_yes.setTextColor(Main.theme_button_delete_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);
        // setStateListAnimator(null) removes the button's default pressed-state elevation
        // animation, so the fixed theme elevation stays in effect. Any Exception from these calls
        // is ignored, and the dialog still opens with the colors already applied.
        try{
            button_yes.setElevation(Main.theme_elevation);
            button_no.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        }catch(Exception e){}
        // Kept in a static field, so it refers to the image view of the most recently built
        // blacklist dialog until the next one replaces it.
        dialog_image = (ImageView)  dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        final TextView message = (TextView) dialog_layout.findViewById(R.id.message);
        final TextView title = (TextView)   dialog_layout.findViewById(R.id.title);
        title.setVisibility(View.GONE);

        String button_yes_text  = "";
        String button_no_text   = "";
        String message_text     = "";
        // Only my_lang 0, 1 and 2 fill these strings. Any other value leaves the message and
        // buttons empty.
        if(Main.my_lang == 0){
            button_yes_text = "Да";
            button_no_text  = "X";
            message_text    = "Добавить клиента в черный список?<br><br>Заказы от данного клиента вам больше не будут предлагаться.";
        }
        if(Main.my_lang == 1){
            button_yes_text = "Так";
            button_no_text  = "X";
            message_text    = "Додати клієнта до чорного списку?<br><br>Замовлення від цього клієнта вам більше не пропонуватимуться.";
        }
        if(Main.my_lang == 2){
            button_yes_text = "Yes";
            button_no_text  = "X";
            message_text    = "Add the client to the blacklist?";
        }

        if (Main.Theme_Day == 1){
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2){
            message.setTextColor(Main.theme_text_color_day);
            title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3){
            message.setTextColor(Main.theme_text_color_night);
            title.setTextColor(Main.theme_text_color_night);
        }

        // The text goes through Html.fromHtml, which is what turns the <br><br> in the message
        // into line breaks. A plain setText would show the tags literally.
        message.setText(  Html.fromHtml(Main.my_text_start + message_text + Main.my_text_end));
        button_yes.setText(Html.fromHtml(Main.my_text_start + button_yes_text + Main.my_text_end));
        button_no.setText( Html.fromHtml(Main.my_text_start + button_no_text + Main.my_text_end));
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // z_id is placed between the tags as given, with no escaping. The toast only
                // confirms that the request was sent, not that it succeeded.
                Main.send_cmd("set_car_client_blacklist|<z_id>" + z_id + "</z_id>");
                if(Main.my_lang == 0) Main.show_message_ast("Ждите, запрос отправлен...");
                if(Main.my_lang == 1) Main.show_message_ast("Чекайте, запит відправлено...");
                if(Main.my_lang == 2) Main.show_message_ast("Please wait, request has been sent...");
                dialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A transparent window background lets the themed layout drawable show as the dialog's
        // visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // The view must be set before show().
        dialog.setView(dialog_layout);
        dialog.show();
    }

    /**
     * Opens the rating dialog for order z_id: five stars, a review text field and favorite/lock
     * options. OK sends the rating and text, and X or a tap outside discards them.
     */
    public void show_otzuv(String z_id){
        // Reset the shared Main state on every open so a previous dialog's stars, favorite or lock
        // choice never carries over. The listeners below read these fields, not local copies.
        Main.otzuv_lock_add = 0;
        Main.otzuv_favorite_add = 0;
        Main.otzuv_rating_z_id = z_id;
        Main.otzuv_rating_level = 0;
        Main.otzuv_rating_lock = 0;
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View dialog_layout = getLayoutInflater().inflate(R.layout.rating_layout, null);
        if (Main.Theme_Day == 1) dialog_layout.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) dialog_layout.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) dialog_layout.setBackgroundResource(R.drawable.test_night);
        final Button button_no = (Button)   dialog_layout.findViewById(R.id.button_no);
        final Button button_yes = (Button)  dialog_layout.findViewById(R.id.button_yes);
        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);
        try{
            button_yes.setElevation(Main.theme_elevation);
            button_no.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        }catch(Exception e){}
        final TextView title = (TextView) dialog_layout.findViewById(R.id.title);

        final ImageView rating_image1 = (ImageView) dialog_layout.findViewById(R.id.rating_image1);
        final ImageView rating_image2 = (ImageView) dialog_layout.findViewById(R.id.rating_image2);
        final ImageView rating_image3 = (ImageView) dialog_layout.findViewById(R.id.rating_image3);
        final ImageView rating_image4 = (ImageView) dialog_layout.findViewById(R.id.rating_image4);
        final ImageView rating_image5 = (ImageView) dialog_layout.findViewById(R.id.rating_image5);

        LinearLayout rating_fon1 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon1);
        LinearLayout rating_fon2 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon2);
        LinearLayout rating_fon3 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon3);
        LinearLayout rating_fon4 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon4);
        LinearLayout rating_fon5 = (LinearLayout) dialog_layout.findViewById(R.id.rating_fon5);

        rating_image1.setImageResource(R.drawable.image_rating_uncheck);
        rating_image2.setImageResource(R.drawable.image_rating_uncheck);
        rating_image3.setImageResource(R.drawable.image_rating_uncheck);
        rating_image4.setImageResource(R.drawable.image_rating_uncheck);
        rating_image5.setImageResource(R.drawable.image_rating_uncheck);

        final EditText rating_edit = (EditText) dialog_layout.findViewById(R.id.otzuv);
        final ListView list = (ListView)        dialog_layout.findViewById(R.id.list);
        // The option list starts hidden.
        list.setVisibility(View.GONE);
        if (Main.Theme_Day == 1){
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Color.rgb(239, 239, 239)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2){
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3){
            title.setTextColor(Main.theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_night);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_night);
        }
        // Clear before re-adding so repeated opens keep exactly two entries instead of growing.
        Main.otzuv_id_list.clear();
        Main.otzuv_type_list.clear();
        Main.otzuv_data_list.clear();

        String button_yes_text  = "";
        String button_no_text   = "";
        String title_text       = "";

        String message_favorite = "";
        String message_lock     = "";
        if(Main.my_lang == 0){
            button_yes.setText("OK");
            button_no.setText("X");
            message_favorite        = "Добавить в избранные";
            message_lock            = "Блокировать авто";
        }
        if(Main.my_lang == 1){
            button_yes.setText("OK");
            button_no.setText("X");
            message_favorite        = "Додати до обраних";
            message_lock            = "Блокувати авто";
        }
        if(Main.my_lang == 2){
            button_yes.setText("OK");
            button_no.setText("X");
            message_favorite        = "Add to favorites";
            message_lock            = "Block auto";
        }
        // The three lists are parallel: the id, text and type for one row share the same index, so
        // they must always be added to together. The type picks the row icon and check: "1" is
        // favorite, "2" is lock.
        Main.otzuv_id_list.add("1");
        Main.otzuv_data_list.add(message_favorite);
        Main.otzuv_type_list.add("1");

        Main.otzuv_id_list.add("2");
        Main.otzuv_data_list.add(message_lock);
        Main.otzuv_type_list.add("2");

        // Rebuilt on every open and stored in the static field, replacing the adapter of any
        // earlier dialog.
        otzuv_adapter = new ArrayAdapter<String>(Zakaz.this, R.layout.row_menu_layout, otzuv_data_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row;
                final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                final TextView titleTextView    = (TextView)    row.findViewById(R.id.title);
                final ImageView thumbImageView  = (ImageView)   row.findViewById(R.id.image);
                final ImageView check_image     = (ImageView)   row.findViewById(R.id.image2);
                check_image.setVisibility(View.GONE);

                if (Main.Theme_Day == 1) titleTextView.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) titleTextView.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) titleTextView.setTextColor(Main.theme_text_color_night);

                // A type that does not parse as an integer stays 0. The row then shows its text
                // with no icon and no check mark.
                int image_id = 0;
                try{
                    image_id = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                }catch(Exception e){}
                if(image_id == 0){
                    thumbImageView.setImageResource(0);
                }
                titleTextView.setText(  Html.fromHtml(Main.otzuv_data_list.elementAt(position).toString()));
                if(image_id == 1) {
                    thumbImageView.setImageResource(R.drawable.image_driver_favorite);
                    if (Main.otzuv_favorite_add == 1) check_image.setImageResource(Main.theme_image_check);
                    else  check_image.setImageResource(Main.theme_image_uncheck);
                    check_image.setVisibility(View.VISIBLE);
                }
                if(image_id == 2){
                    thumbImageView.setImageResource(R.drawable.image_driver_lock2);
                    if (Main.otzuv_lock_add == 1) check_image.setImageResource(Main.theme_image_check_red);
                    else  check_image.setImageResource(Main.theme_image_uncheck);
                    check_image.setVisibility(View.VISIBLE);
                }
                return row;
            }
        };
        list.setAdapter(otzuv_adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Ignore clicks with no valid position or when the list has no entries. An
                    // exception here also just ends the click.
                    if ((position == -1) || (Main.otzuv_data_list.size() <= 0)) return;
                } catch (Exception e) {
                    return;
                }
                int image_id = 0;
                try {
                    try {
                        image_id = Integer.valueOf(Main.otzuv_type_list.elementAt(position).toString());
                    } catch (Exception e){
                    }
                    // Favorite and lock are exclusive. Turning one on clears the other, and
                    // tapping the active one clears it, so both may end at 0 but never both at 1.
                    if(image_id == 1){
                        if (Main.otzuv_favorite_add == 1) Main.otzuv_favorite_add = 0;
                        else{
                            Main.otzuv_favorite_add = 1;
                            Main.otzuv_lock_add = 0;
                        }
                        Main.otzuv_adapter.notifyDataSetChanged();
                    }
                    if(image_id == 2){
                        if (Main.otzuv_lock_add == 1) Main.otzuv_lock_add = 0;
                        else{
                            Main.otzuv_lock_add = 1;
                            Main.otzuv_favorite_add = 0;
                        }
                        Main.otzuv_adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });

        // Only my_lang 0, 1 and 2 set the title and hint. Other values leave the title empty and
        // the OK/X labels blank.
        if(Main.my_lang == 0){
            button_yes_text         = "OK";
            button_no_text          = "X";
            title_text              = "Отзыв";
            rating_edit.setHint("Напишите отзыв...");
        }
        if(Main.my_lang == 1){
            button_yes_text         = "OK";
            button_no_text          = "X";
            title_text              = "Відгук";
            rating_edit.setHint("Напишіть відгук...");
        }
        if(Main.my_lang == 2){
            button_yes_text         = "OK";
            button_no_text          = "X";
            title_text              = "Review";
            rating_edit.setHint("Write a review...");
        }
        if (Main.Theme_Day == 1){
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2){
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_day);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3){
            rating_edit.setBackgroundResource(Main.theme_button_bottom);
            rating_edit.setTextColor(Main.theme_text_color_night);
            rating_edit.setHintTextColor(Main.theme_text_hint_color_night);
        }
        title.setText(Html.fromHtml(title_text));
        button_yes.setText(button_yes_text);
        button_no.setText(button_no_text);

        rating_image1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this star.
                // ACTION_UP is also consumed, and any other action returns false. Pressing star n
                // fills stars 1 to n and empties the rest, so tapping star 3 after star 5 lowers
                // the level to 3.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 1;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 2;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 3;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_uncheck);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 4;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_uncheck);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });
        rating_image5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Main.otzuv_rating_level = 5;
                    rating_image1.setImageResource(Main.theme_image_rating_check);
                    rating_image2.setImageResource(Main.theme_image_rating_check);
                    rating_image3.setImageResource(Main.theme_image_rating_check);
                    rating_image4.setImageResource(Main.theme_image_rating_check);
                    rating_image5.setImageResource(Main.theme_image_rating_check);
                    return (true);
                }
                return (event.getAction() == MotionEvent.ACTION_UP);
            }
        });


        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rating_re_text = Main.correct_str(rating_edit.getText().toString());
                // The rating is whatever star was last pressed, and 0 if none was. z_id comes from
                // Main.otzuv_rating_z_id, set when the dialog opened, not from the method
                // argument. z_close is always 0 from this dialog. Only the text goes through
                // Main.correct_str before being placed between the tags.
                Main.send_cmd("set_car_client_otzuv|<rating>"+Integer.toString(Main.otzuv_rating_level)+"</rating><otzuv>"+rating_re_text+"</otzuv><z_id>"+Main.otzuv_rating_z_id+"</z_id><z_close>0</z_close>");
                if(Main.my_lang == 0) Main.show_message_ast("Спасибо за Ваш отзыв.");
                if(Main.my_lang == 1) Main.show_message_ast("Дякуємо за Ваш відгук.");
                if(Main.my_lang == 2) Main.show_message_ast("Thanks for your feedback.");
                // Hide the keyboard before dismissing so it does not stay open over the activity.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rating_edit.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialog_layout);
        // Ask for the keyboard to appear with the dialog, since the review text field is the main
        // input.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // Focus is requested after show(), once the layout is attached to the dialog window, so
        // the keyboard targets the review field.
        rating_edit.requestFocus();
    }
}
