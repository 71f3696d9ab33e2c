package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity holding three input dialogs. Each writes one Main.my_reg_* field, persists it under a
 * key of the same name and refreshes main_adapter.
 */
public class Registration extends Activity {

    //адаптер списка, обновляется после сохранения введённых данных
    public static ArrayAdapter<String> main_adapter;

    // диалог на ввод ид кода
    public void show_idcode(String in){
        // Opens a dialog prefilled with in. OK stores the text passed through Main.correct_str in
        // Main.my_reg_idcode, saves it and reloads the list. X, back or an outside tap close it
        // without saving.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        final View dialog_view = getLayoutInflater().inflate(R.layout.data_layout, null);

        // A Theme_Day outside 1..3 keeps the layout's background.
        RelativeLayout diag_form = (RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button cancel = (Button) dialog_view.findViewById(R.id.button_cancel);
        Button readStart = (Button)dialog_view.findViewById(R.id.button_send);

        // тема диалогов
        readStart.setBackgroundResource(Main.theme_button_active_color);
        readStart.setTextColor(Main.theme_button_active_text);
        cancel.setBackgroundResource(Main.theme_button_cancel_color);
        cancel.setTextColor(Main.theme_button_cancel_text);
        // если поддерживается тень
        try {
            readStart.setElevation(Main.theme_elevation);
            cancel.setElevation(Main.theme_elevation);
            // если поддерживается анимация нажатия кнопок
            readStart.setStateListAnimator(null);
            cancel.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title =(TextView)dialog_view.findViewById(R.id.title);
        final TextView error =(TextView)dialog_view.findViewById(R.id.error);

        // GONE frees the space the row would take. Nothing in this dialog makes it visible again.
        error.setVisibility(View.GONE);

        final EditText data =(EditText) dialog_view.findViewById(R.id.data);

        // Themes 1 and 2 share the day colours, and only 3 uses the night colours. Any other value
        // leaves the layout's own colours.
        if (Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Prefills the current value, and the hint shows only while the field is empty.
        data.setText(in);

        // рус
        if (Main.my_lang==0){
            title.setText("Введите ИНН");
            data.setHint("ИНН");
            readStart.setText("OK");
            cancel.setText("X");
        }
        // укр
        if (Main.my_lang==1){
            title.setText("Введіть ІПН");
            data.setHint("ІПН");
            readStart.setText("OK");
            cancel.setText("X");
        }
        //анг
        if (Main.my_lang==2){
            title.setText("Enter the INN");
            data.setHint("INN");
            readStart.setText("OK");
            cancel.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        readStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    // Any exception from here on, including a null main_adapter, is swallowed. The
                    // steps after the failing one are skipped, but the keyboard is still hidden
                    // and the dialog still closes.
                    Main.my_reg_idcode = Main.correct_str(data.getText().toString());
                    // Saved before load_data runs, so the new value is kept even if the list
                    // refresh below fails. The key matches the field name, and changing it changes
                    // which stored entry is written.
                    Main.save_param("my_reg_idcode", Main.my_reg_idcode);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }catch (Exception e){}
                // Hidden while the field is still attached, using its window token. The dismiss
                // listener then hides it again, which has no further effect.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        // Back or an outside tap lands here. Cancelling also dismisses, so onDismiss runs right
        // after this.
        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        // ColorDrawable(0) is fully transparent, so only the themed diag_form background is
        // visible instead of the default dialog frame.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Tapping outside cancels the dialog, which runs only the cancel and dismiss listeners, so
        // nothing is saved.
        dialog1.setCanceledOnTouchOutside(true);

        dialog1.setView(dialog_view);
        // Set before show() so the keyboard opens together with the dialog and the field focused
        // below receives the input.
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog1.show();
        data.requestFocus();
    }

    // диалог на ввод почты
    public void show_email(String in){
        // Same flow as show_idcode on the same data_layout, but for Main.my_reg_email.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        final View dialog_view = getLayoutInflater().inflate(R.layout.data_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button cancel = (Button) dialog_view.findViewById(R.id.button_cancel);
        Button readStart = (Button)dialog_view.findViewById(R.id.button_send);

        // тема диалогов
        readStart.setBackgroundResource(Main.theme_button_active_color);
        readStart.setTextColor(Main.theme_button_active_text);
        cancel.setBackgroundResource(Main.theme_button_cancel_color);
        cancel.setTextColor(Main.theme_button_cancel_text);
        // если поддерживается тень
        try {
            readStart.setElevation(Main.theme_elevation);
            cancel.setElevation(Main.theme_elevation);
            // если поддерживается анимация нажатия кнопок
            readStart.setStateListAnimator(null);
            cancel.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title =(TextView)dialog_view.findViewById(R.id.title);
        final TextView error =(TextView)dialog_view.findViewById(R.id.error);

        error.setVisibility(View.GONE);

        final EditText data =(EditText) dialog_view.findViewById(R.id.data);

        if (Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        data.setText(in);

        // рус
        if (Main.my_lang==0){
            title.setText("Введите Email");
            data.setHint("Email");
            readStart.setText("OK");
            cancel.setText("X");
        }
        // укр
        if (Main.my_lang==1){
            title.setText("Введіть Email");
            data.setHint("Email");
            readStart.setText("OK");
            cancel.setText("X");
        }
        //анг
        if (Main.my_lang==2){
            title.setText("Enter the email");
            data.setHint("Email");
            readStart.setText("OK");
            cancel.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        readStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    Main.my_reg_email = Main.correct_str(data.getText().toString());
                    Main.save_param("my_reg_email", Main.my_reg_email);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }catch (Exception e){}
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.setCanceledOnTouchOutside(true);

        dialog1.setView(dialog_view);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog1.show();
        data.requestFocus();
    }

    // диалог на ввод дополнительного мобильного
    public void show_mobil(String in){
        // Same flow for Main.my_reg_mobil2 on mobil_layout, which adds a separate country-code
        // field next to the number.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        final View dialog_view = getLayoutInflater().inflate(R.layout.mobil_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        // mobil_layout uses the ids button_no and button_yes, not the button_cancel and
        // button_send of data_layout.
        Button cancel = (Button) dialog_view.findViewById(R.id.button_no);
        Button tosend = (Button) dialog_view.findViewById(R.id.button_yes);

        // тема диалогов
        tosend.setBackgroundResource(Main.theme_button_active_color);
        tosend.setTextColor(Main.theme_button_active_text);
        cancel.setBackgroundResource(Main.theme_button_cancel_color);
        cancel.setTextColor(Main.theme_button_cancel_text);
        // если поддерживается тень
        try {
            tosend.setElevation(Main.theme_elevation);
            cancel.setElevation(Main.theme_elevation);
            // если поддерживается анимация нажатия кнопок
            tosend.setStateListAnimator(null);
            cancel.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title =(TextView)dialog_view.findViewById(R.id.title);
        final TextView error =(TextView)dialog_view.findViewById(R.id.error2);

        // INVISIBLE, unlike GONE in the other two dialogs, keeps the row's space in mobil_layout.
        error.setVisibility(View.INVISIBLE);

        final EditText l_code =(EditText) dialog_view.findViewById(R.id.l_code);
        final EditText l_mobil =(EditText) dialog_view.findViewById(R.id.l_mobil);

        if (Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);

            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_night);
            l_code.setHintTextColor(Main.theme_text_hint_color_night);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_night);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // рус
        if (Main.my_lang==0){
            title.setText("Дополнительный номер");

            // The "+38" prefix is only shown. OK reads l_mobil alone, so my_reg_mobil2 holds the
            // number without this code. If my_lang is not 0, 1 or 2, l_code keeps whatever text
            // the layout gives it.
            l_code.setText("+38");

            l_mobil.setHint("Мобильный");
            tosend.setText("OK");
            cancel.setText("X");
        }
        // укр
        if (Main.my_lang==1){
            title.setText("Додатковий номер");

            l_code.setText("+38");

            l_mobil.setHint("Мобільний");
            tosend.setText("OK");
            cancel.setText("X");
        }
        //анг
        if (Main.my_lang==2){
            title.setText("Additional number");

            l_code.setText("+38");

            l_mobil.setHint("Mobile");
            tosend.setText("OK");
            cancel.setText("X");
        }

        l_mobil.setText(in);

        l_mobil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        tosend.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                try {
                    // Only the number field is read here. Editing l_code has no effect on what is
                    // stored.
                    Main.my_reg_mobil2 = Main.correct_str(l_mobil.getText().toString());
                    Main.save_param("my_reg_mobil2", Main.my_reg_mobil2);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }catch (Exception e){}
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.setCanceledOnTouchOutside(true);

        dialog1.setView(dialog_view);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog1.show();
        l_mobil.requestFocus();
    }
}
