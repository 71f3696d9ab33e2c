/*
 * Builds four modal edit dialogs, one for each driver profile field: full name, car plate number,
 * card number and mobile phone. Each method inflates a form layout, colours it from the theme
 * values held statically in Main, labels it in the language chosen by Main.my_lang, and fills the
 * field with the caller's string. On OK the edited text is compared with the value stored in
 * Main.profilelist_xml. Only a changed value is sent through Main.send_cmd as a
 * set_car_change_param command. Every way of closing (OK, X, back or a touch outside) hides the
 * soft keyboard.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity that hosts the dialogs. It keeps no fields of its own, and all theme, language and
 * profile state is read from static members of Main when a dialog is built, so a theme or language
 * switch only affects dialogs opened after it.
 */
public class ProfileList extends Activity  {

    /**
     * Shows the name editor with s1 as the starting text. The method returns as soon as the dialog
     * is shown; the server command, if any, is sent later from the OK click handler, not from
     * here.
     */
    public void show_fio(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Ф.И.О.
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        // Inflated with a null parent because the AlertDialog supplies its own container;
        // data_layout is the same form that the plate and card editors use.
        View view = getLayoutInflater().inflate(R.layout.data_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        // Theme_Day picks one of three backgrounds (1 day, 2 the middle one, 3 night); any other
        // value leaves whatever background the layout itself declares.
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        Button send = (Button) view.findViewById(R.id.button_send);
        Button close = (Button) view.findViewById(R.id.button_cancel);

        // OK takes the active colour pair and X the cancel pair, so the confirming action stands
        // out in every theme.
        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            // A fixed elevation gives both buttons a shadow, and clearing the state list animator
            // stops the platform's press animation from replacing that elevation. Any Exception
            // thrown here is swallowed, so the dialog still opens, just with flat buttons.
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        TextView error = (TextView)view.findViewById(R.id.error);
        // GONE rather than INVISIBLE, so the error line takes no space and the form closes up
        // around it.
        error.setVisibility(View.GONE);
        final EditText data = (EditText)view.findViewById(R.id.data);

        // Themes 1 and 2 share the day text and hint colours; only theme 3 switches to the night
        // pair. The field background is the same resource in all three.
        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day); }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day);}
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night); data.setHintTextColor(Main.theme_text_hint_color_night); }

        // The field is filled before the language block, which only sets a hint, so s1 is never
        // overwritten; the hint shows only when s1 is empty.
        data.setText(s1);

        // my_lang 0, 1 and 2 give Russian, Ukrainian and English captions; for any other value the
        // title, hint and button texts keep what the layout declares.
        if(Main.my_lang==0)
        {
            title.setText("Изменить Ф.И.О.");
            data.setHint("Ф.И.О.");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити П.І.Б.");
            data.setHint("П.І.Б.");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change the name");
            data.setHint("Name");
            send.setText("OK");
            close.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // OK handler: reads the stored name, compares it with the field, sends a change only if
        // the two differ, then hides the keyboard and closes.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // The comparison baseline is the value held in Main.profilelist_xml under
                    // "fio", not s1, so it matches whatever Main last stored as the profile.
                    String name=Main.get_xml(Main.profilelist_xml,"fio");
                    String name2=data.getText().toString();
                    // Equal length together with containment means the strings are identical.
                    // Stored "abc" and typed "abc" give 3==3 and index 0, so nothing is sent;
                    // typed "abcd" fails the length test and goes to the else branch.
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // The command is a name, a pipe, then id and data elements. The id says
                        // which profile field to change, and the field text passes through
                        // Main.correct_str before it is embedded. An empty field differs from a
                        // non-empty stored value, so it is sent with empty data.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_fio</id><data>"+Main.correct_str(data.getText().toString())+"</data>");
                    }

                }catch (Exception sw) {}

                // Any exception from reading or sending is swallowed (for example if get_xml
                // returned null and length() threw), so that case just sends nothing; the keyboard
                // is still hidden and the dialog still dismissed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden against the field's window token before dismiss, while
                // that token is still attached.
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // X closes the dialog without reading or sending anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                dialog.dismiss();

            }
        });

        // Cancel covers the back key and, because of setCanceledOnTouchOutside below, taps outside
        // the dialog. Both paths skip the button handlers, so the keyboard is hidden here as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        // The dismiss listener runs on every close path, including the button ones, so the
        // keyboard ends up hidden however the dialog ends.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });


        // A transparent window background makes the themed drawable on diag_form the only visible
        // frame, instead of the default dialog box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        // STATE_VISIBLE asks the system to show the keyboard when the window gains focus, so the
        // user can type at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Focus is requested after show, once the view is attached to the dialog window, so the
        // caret lands in the field the keyboard types into.
        data.requestFocus();
    }

    /**
     * Works like show_fio but for the car plate number. It uses the same data_layout and the same
     * theme and language rules, and it sends a change only if the text differs from the stored
     * "car_number" value.
     */
    public void show_car_number(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Номер машины
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        View view = getLayoutInflater().inflate(R.layout.data_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        Button send = (Button) view.findViewById(R.id.button_send);
        Button close = (Button) view.findViewById(R.id.button_cancel);

        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        TextView error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        final EditText data = (EditText)view.findViewById(R.id.data);

        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day); }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day);}
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night); data.setHintTextColor(Main.theme_text_hint_color_night); }

        // s1 fills the plate field; if it matches the stored plate exactly, pressing OK sends
        // nothing.
        data.setText(s1);

        if(Main.my_lang==0)
        {
            title.setText("Изменить гос.номер");
            data.setHint("Гос.номер");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити держ.номер");
            data.setHint("Держ.номер");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change the state number");
            data.setHint("State number");
            send.setText("OK");
            close.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try
                {
                    // The baseline is the "car_number" entry of Main.profilelist_xml. For example,
                    // stored "AA1234" against typed "AA1234 " differs in length (6 vs 7), so the
                    // trailing space alone makes the value count as changed, and it is sent.
                    String name=Main.get_xml(Main.profilelist_xml,"car_number");
                    String name2=data.getText().toString();
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // Sent under param_name_car_number. Apart from this id and the stored key,
                        // the handler matches the name editor's.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_number</id><data>"+Main.correct_str(data.getText().toString())+"</data>");
                    }

                }catch (Exception sw) {}

                // Runs whether or not the send path threw, so OK always closes the dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        // Hides the keyboard for OK, X, back and outside taps alike.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        data.requestFocus();
    }

    /**
     * Card-number editor with the same structure as the other data_layout dialogs, keyed by "card"
     * in the stored profile and by param_name_car_card in the command. Nothing in this method
     * limits the field to digits or checks its length.
     */
    public void show_card(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Номер карты
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        View view = getLayoutInflater().inflate(R.layout.data_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        Button send = (Button) view.findViewById(R.id.button_send);
        Button close = (Button) view.findViewById(R.id.button_cancel);

        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        TextView error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        final EditText data = (EditText)view.findViewById(R.id.data);

        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day); }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day);}
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night); data.setHintTextColor(Main.theme_text_hint_color_night); }

        data.setText(s1);

        // Only the title and hint change between languages; the buttons read OK and X in all
        // three.
        if(Main.my_lang==0)
        {
            title.setText("Изменить номер карты");
            data.setHint("Номер карты");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити номер картки");
            data.setHint("Номер картки");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change the card number");
            data.setHint("Card number");
            send.setText("OK");
            close.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try
                {
                    // The stored card value that the typed text is measured against.
                    String name=Main.get_xml(Main.profilelist_xml,"card");
                    String name2=data.getText().toString();
                    // The check is case- and space-sensitive: stored "1234" and typed "1234" skip
                    // the send, while "1234 " or any other number is sent.
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // Same command shape as the other editors, with param_name_car_card as the
                        // id.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_card</id><data>"+Main.correct_str(data.getText().toString())+"</data>");
                    }

                }catch (Exception sw) {}

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);


                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);


                dialog.dismiss();

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

            }
        });


        // Same window set-up as the other editors; setView is called before show, so the form is
        // in place when the dialog first appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        data.requestFocus();
    }

    /**
     * Mobile number editor. It uses mobil_layout, which holds a country-code field and a number
     * field, and its buttons are button_yes and button_no. Only the number field is compared and
     * sent.
     */
    public void show_mobil(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Мобильный телефон
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        View view = getLayoutInflater().inflate(R.layout.mobil_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        // Here X is button_no and OK is button_yes, unlike button_cancel and button_send in
        // data_layout.
        Button close = (Button) view.findViewById(R.id.button_no);
        Button send = (Button) view.findViewById(R.id.button_yes);

        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        // error2 is hidden with INVISIBLE, so it keeps its space in the layout, unlike the GONE
        // used in the data_layout dialogs.
        final TextView error=(TextView) view.findViewById(R.id.error2);
        error.setVisibility(View.INVISIBLE);
        // l_code holds the prefix shown before the number, and l_mobil holds the number itself.
        final EditText l_code=(EditText) view.findViewById(R.id.l_code);
        final EditText l_mobil=(EditText) view.findViewById(R.id.l_mobil);

        // Both fields get the same theme treatment: day colours for themes 1 and 2, night colours
        // for 3.
        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom); l_code.setTextColor(Main.theme_text_color_day); l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom); l_mobil.setTextColor(Main.theme_text_color_day); l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom); l_code.setTextColor(Main.theme_text_color_day); l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom); l_mobil.setTextColor(Main.theme_text_color_day); l_mobil.setHintTextColor(Main.theme_text_hint_color_day);

        }
        if(Main.Theme_Day==3) {

            title.setTextColor(Main.theme_text_color_night);
            l_code.setBackgroundResource(Main.theme_button_bottom); l_code.setTextColor(Main.theme_text_color_night); l_code.setHintTextColor(Main.theme_text_hint_color_night);
            l_mobil.setBackgroundResource(Main.theme_button_bottom); l_mobil.setTextColor(Main.theme_text_color_night); l_mobil.setHintTextColor(Main.theme_text_hint_color_night);
        }

        if(Main.my_lang==0)
        {
            title.setText("Изменить телефон1");
            // Every language sets the prefix to "+38"; for a my_lang outside 0..2, l_code keeps
            // its layout text.
            l_code.setText("+38");
            l_mobil.setHint("Мобильный");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити номер1");
            l_code.setText("+38");
            l_mobil.setHint("Мобільний");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change phone1");
            l_code.setText("+38");
            l_mobil.setHint("Mobile");
            send.setText("OK");
            close.setText("X");
        }

        // The number is filled after the language block, so s1 stays in place; the text of l_code
        // is never part of what is saved.
        l_mobil.setText(s1);

        l_mobil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try
                {
                    // The baseline is the stored "car_mobil" value. Stored "0501234567" and typed
                    // "0501234567" give 10==10 and index 0, so no command goes out.
                    String name=Main.get_xml(Main.profilelist_xml,"car_mobil");
                    String name2=l_mobil.getText().toString();
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // Only l_mobil is embedded in the command, under param_name_car_phone; the
                        // "+38" in l_code is not included.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_phone</id><data>"+Main.correct_str(l_mobil.getText().toString())+"</data>");
                    }


                }catch (Exception sw) {}


                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token comes from l_mobil, the field that requests focus and so owns the
                // keyboard.
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                dialog.dismiss();

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });
        // Hides the keyboard on every close route, the same way as the other editors.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Focus goes to the number field rather than the prefix, so typing starts on the part that
        // is saved.
        l_mobil.requestFocus();
    }

}
