package sss.taxi.myapplication;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

@SuppressWarnings({"ConstantConditions"})
public class Main extends FragmentActivity implements OnMapReadyCallback {

    // This field is replaced by the image view of the latest delete dialog each time one is built.
    public static ImageView dialog_image;                                     //Картинка в диалоге

    public static String my_text_start;
    public static String my_text_end;

    public static int my_lang;
    public static int Theme_Day;

    public static int theme_text_color_day;                                 //Цвет текста
    public static int theme_text_color_night;                               //Цвет текста
    public static int theme_text_hint_color_day;                            //Цвет текста Hint
    public static int theme_text_hint_color_night;                          //Цвет текста Hint
    public static int theme_button_active_color;                            //Цвет конпки Active
    public static int theme_button_active_text;                             //Цвет конпки text
    public static int theme_button_active_fon_delete;                       //Цвет конпки Active Fon Delete
    public static int theme_button_cancel_color;                            //Цвет конпки Cancel
    public static int theme_button_cancel_text;                             //Цвет конпки text
    public static int theme_button_delete_color;                            //Цвет конпки Delete
    public static int theme_button_delete_text;                             //Цвет конпки text
    public static int theme_button_bottom;                                  //Цвет конпки снизу
    public static float theme_elevation;                                    //elevation кнопок

    // Set this before calling show_delete_card. Every way of closing that dialog resets it to
    // empty.
    public static String active_card_name="";                               //Активная карта

    public static String my_id;

    ImageView image;

    // Asks for confirmation before deleting active_card_name. Only Delete with a non-empty name
    // sends the delete command.
    public void show_delete_card(){

        final AlertDialog builder = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams")
        View view= getLayoutInflater().inflate(R.layout.dialog_layout,null);

        //Фон диалога //Background dialog
        if (Theme_Day==1) view.setBackgroundResource(R.drawable.test_day);
        if (Theme_Day==2) view.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day==3) view.setBackgroundResource(R.drawable.test_night);

        Button bno= view.findViewById(R.id.button_no);
        Button byes= view.findViewById(R.id.button_yes);
        // The theme_button_*_color and theme_button_active_fon_delete fields are drawable resource
        // ids. The *_text fields are color values passed to setTextColor.
        byes.setBackgroundResource(theme_button_delete_color);      //кнопка Delete
        byes.setTextColor(theme_button_delete_text);
        bno.setBackgroundResource(theme_button_cancel_color);       //кнопка Cancel
        bno.setTextColor(theme_button_cancel_text);
        // Removing the state list animator stops the pressed-state animation from overriding the
        // fixed elevation. Any exception here is ignored, so the dialog still opens.
        try {
            byes.setElevation(theme_elevation);
            bno.setElevation(theme_elevation);
            byes.setStateListAnimator(null);
            bno.setStateListAnimator(null);
        }catch (Exception ignore){}
        dialog_image=  view.findViewById(R.id.image);               //Картинка в диалоге
        // The picture is cleared and hidden because this dialog shows only text. Its background is
        // still themed.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        dialog_image.setBackgroundResource(theme_button_active_fon_delete); //Фон за картинкой выбранной
        final TextView tv=  view.findViewById(R.id.message);
        final TextView tvh=  view.findViewById(R.id.title);

        String yes="";
        String no="";
        String message="";

        tvh.setVisibility(View.GONE);

        // my_lang is 0, 1 or 2. For any other value the message and both button captions stay
        // empty.
        if (my_lang==0){
            message="Уверены, что хотите удалить карту "+active_card_name+"?";
            yes="Удалить";
            no="X";
        }
        if (my_lang==1){
            message="Впевнені, що хочете видалити карту "+active_card_name+"?";
            yes="Видалити";
            no="X";
        }
        if (my_lang==2){
            message="Are you sure you want to delete card "+active_card_name+"?";
            yes="Delete";
            no="X";
        }

        // The message already contains the card name when it is parsed as HTML. Any markup in the
        // name is therefore rendered, not shown as text.
        tv.setText(Html.fromHtml(my_text_start+message+my_text_end));


        byes.setText(Html.fromHtml(my_text_start+yes+my_text_end));
        bno.setText(Html.fromHtml(my_text_start+no+my_text_end));


        if (Theme_Day==1){
            tv.setTextColor(theme_text_color_day);
            tvh.setTextColor(theme_text_color_day);
        }
        // Theme 2 has its own background but uses the day text colors.
        if (Theme_Day==2){
            tv.setTextColor(theme_text_color_day);
            tvh.setTextColor(theme_text_color_day);
        }
        if (Theme_Day==3){
            tv.setTextColor(theme_text_color_night);
            tvh.setTextColor(theme_text_color_night);
        }


        byes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no card name set, Delete only closes the dialog and sends nothing. Clearing
                // the name right after sending means a repeated tap cannot send it twice.
                if (active_card_name.length() > 0) {
                    send_cmd("sys_car_card_delete|<card>" + active_card_name + "</card>");
                    active_card_name = "";
                }
                builder.dismiss();
            }

        });

        bno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                active_card_name="";
                builder.dismiss();
            }
        });

        // A back press or a tap outside cancels the dialog without either button being pressed.
        // The pending card is dropped here as well.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel (DialogInterface dialog){
                active_card_name="";
            }
        });
        // Dismiss also fires after Delete and X, so the card name is always cleared once the
        // dialog closes. The next dialog then cannot reuse an old name.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss (DialogInterface dialog){
                active_card_name="";
            }
        });


        // The window background is made transparent so only the layout's themed background shows.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(view);
        builder.show();
    }

    // Collects a 5-character car code and an amount. It sends the transfer command only when both
    // are given.
    public void show_transfer_car(){

        final AlertDialog builder = new AlertDialog.Builder(this).create();
        @SuppressLint("InflateParams")
        View view= getLayoutInflater().inflate(R.layout.transfer_car_layout,null);

        if (Theme_Day==1) view.setBackgroundResource(R.drawable.test_day);                  //Фон диалога
        if (Theme_Day==2) view.setBackgroundResource(R.drawable.test_center);
        if (Theme_Day==3) view.setBackgroundResource(R.drawable.test_night);

        RelativeLayout d_form=  view.findViewById(R.id.diag_form);                //Фон диалога

        Button byes= view.findViewById(R.id.b_yes);
        Button bno= view.findViewById(R.id.b_no);

        byes.setBackgroundResource(theme_button_active_color); //Фон кнопки "ОК" в диалоге  //Background of the "OK" button in the dialog box
        byes.setTextColor(theme_button_active_text);
        bno.setBackgroundResource(theme_button_cancel_color);       //Фон кнопки "X" в диалоге  //Background of the "X" button in the dialog box
        bno.setTextColor(theme_button_cancel_text);

        try {
            byes.setElevation(theme_elevation);
            byes.setStateListAnimator(null);
            bno.setElevation(theme_elevation);
            bno.setStateListAnimator(null);
        }catch (Exception ignore){}

        final TextView tvh=  view.findViewById(R.id.title);

        final EditText car_code= view.findViewById(R.id.car_code);
        final EditText car_summa= view.findViewById(R.id.car_summa);

        if (Theme_Day==1){
            tvh.setTextColor(theme_text_color_day);                                         //Цвет текста
            car_code.setBackgroundResource(theme_button_bottom);                            //Цвет конпки снизу
            car_code.setTextColor(theme_text_color_day);                                    //Цвет текста
            car_code.setHintTextColor(theme_text_hint_color_day);                          //Цвет текста Hint
            car_summa.setBackgroundResource(theme_button_bottom);                           //Цвет конпки снизу
            car_summa.setTextColor(theme_text_color_day);                                   //Цвет текста
            car_summa.setHintTextColor(theme_text_hint_color_day);                          //Цвет текста Hint
        }
        if (Theme_Day==2){
            tvh.setTextColor(theme_text_color_day);                                         //Цвет текста
            car_code.setBackgroundResource(theme_button_bottom);                            //Цвет конпки снизу
            car_code.setTextColor(theme_text_color_day);                                    //Цвет текста
            car_code.setHintTextColor(theme_text_hint_color_day);                          //Цвет текста Hint
            car_summa.setBackgroundResource(theme_button_bottom);                           //Цвет конпки снизу
            car_summa.setTextColor(theme_text_color_day);                                   //Цвет текста
            car_summa.setHintTextColor(theme_text_hint_color_day);                          //Цвет текста Hint
        }
        // Theme 3 switches text and hint colors to the night values. The field background stays
        // the same for all themes.
        if (Theme_Day==3){
            tvh.setTextColor(theme_text_color_night);
            car_code.setBackgroundResource(theme_button_bottom);
            car_code.setTextColor(theme_text_color_night);
            car_code.setHintTextColor(theme_text_hint_color_night);
            car_summa.setBackgroundResource(theme_button_bottom);
            car_summa.setTextColor(theme_text_color_night);
            car_summa.setHintTextColor(theme_text_hint_color_night);
        }

        if (my_lang==0){
            tvh.setText("Перевод водителю");
            car_code.setHint("Позывной");
            car_summa.setHint("Сумма");
            byes.setText("OK");
            bno.setText("X");
        }

        if (my_lang==1){
            tvh.setText("Переказ водієві");
            car_code.setHint("Позивний");
            car_summa.setHint("Сума");
            byes.setText("OK");
            bno.setText("X");
        }

        if (my_lang==2){
            tvh.setText("Transfer to the driver");
            car_code.setHint("Car Code");
            car_summa.setHint("Amount");
            byes.setText("OK");
            bno.setText("X");
        }



        byes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String ok_car = car_code.getText().toString();
                String ok_sum = car_summa.getText().toString();

                // The car code must be exactly 5 characters long, and only its length is checked.
                // On any other length a hint is shown in the current language, and the dialog
                // stays open with nothing sent.
                if (ok_car.length() != 5) {
                    if (my_lang==0) show_msg_lite("Введите позывной");
                    if (my_lang==1) show_msg_lite("Введіть позивний");
                    if (my_lang==2) show_msg_lite("Enter car code");

                    return;
                }

                // An empty amount keeps the dialog open. Any non-empty text passes and is sent
                // exactly as typed.
                if (ok_sum.length() == 0) {
                    if (my_lang==0) show_msg_lite("Введите сумму");
                    if (my_lang==1) show_msg_lite("Введіть суму");
                    if (my_lang==2) show_msg_lite("Enter amount");

                    return;
                }

                // The fields are joined with "|" in a fixed order: label, car code, amount, 13,
                // then my_id. The code and amount are inserted unchanged.
                send_cmd("car_transfer_summa|Водителю|" + ok_car + "|" + ok_sum + "|13|" + my_id);

                // Every close path (OK, X, cancel, dismiss) hides the keyboard for both fields.
                // This keeps the keyboard from staying up after the dialog is gone.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_code.getWindowToken(), 0);
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_summa.getWindowToken(), 0);

                builder.dismiss();

            }

        });

        bno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_code.getWindowToken(), 0);
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_summa.getWindowToken(), 0);
                builder.dismiss();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel (DialogInterface dialog){
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_code.getWindowToken(), 0);
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_summa.getWindowToken(), 0);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss (DialogInterface dialog){
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_code.getWindowToken(), 0);
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(car_summa.getWindowToken(), 0);
            }
        });


        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(view);
        // The keyboard is requested open together with the dialog. Focus then goes to the car code
        // field, so typing starts there.
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();
        car_code.requestFocus();
    }
}
