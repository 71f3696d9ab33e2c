/*
 * Shows two modal dialogs for editing the user's taxi profile: one edits an ID code and one picks
 * a car call sign from a list of logins. Both dialogs are styled from the theme and language
 * values in Main and send a command through Main.send_cmd only when the value differs from the
 * current one. Afterwards they call load_data and refresh main_adapter. The static fields are
 * shared state: show_car_login fills the two login vectors and sets my_car and select_car, row
 * clicks change select_car, and the list adapter reads it to draw the check mark.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.Vector;

public class ProfileList extends Activity {

    /**
     * Adapter of the outer profile list; both OK handlers call notifyDataSetChanged on it after
     * load_data. If it is still null, the call throws inside a try block and is ignored.
     */
    public static ArrayAdapter<String> main_adapter;

    /**
     * Call sign current on the server when the dialog opened; OK compares select_car against it to
     * decide whether to send a change.
     */
    public static String my_car = "";// мой позывной
    public static String select_car = ""; // выбранный позывной
    /**
     * Raw Vector, cleared and refilled by show_car_login and also used directly as the backing
     * list of the dialog adapter, so it must be non-null before show_car_login runs or clear()
     * throws outside any try.
     */
    public static Vector login_id_list; // список логинов
    /**
     * Kept index-aligned with login_id_list: entries are only ever added in pairs, so position i
     * in one matches position i in the other.
     */
    public static Vector login_data_list; // список данных логинов

    // элементы строки списка
    public class ViewMenuHolder {
        /**
         * Caches the child views of one row so recycled rows skip findViewById; it is stored as
         * the row view's tag.
         */
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
        TextView title;
    }

    /**
     * Opens an edit dialog prefilled with idcod; on OK it sends param_name_car_idcode only if the
     * typed text differs from the idcode in Main.profilelist_xml, then reloads the profile list.
     */
    public void show_idcode(String idcod){
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
        final View Viewlayout = inflater.inflate(R.layout.data_layout, null);

        final RelativeLayout rl_layout=(RelativeLayout)Viewlayout.findViewById(R.id.diag_form);
        // Theme_Day values 1, 2 and 3 choose the day, center and night background; any other value
        // keeps the layout's own background.
        if(Main.Theme_Day==1){
            rl_layout.setBackgroundResource(R.drawable.test_day);
        }

        if(Main.Theme_Day==2){
            rl_layout.setBackgroundResource(R.drawable.test_center);
        }

        if(Main.Theme_Day==3){
            rl_layout.setBackgroundResource(R.drawable.test_night);
        }

        final Button OK=(Button)Viewlayout.findViewById(R.id.button_send);
        final Button CANCEL=(Button)Viewlayout.findViewById(R.id.button_cancel);

        OK.setBackgroundResource(Main.theme_button_active_color);
        OK.setTextColor(Main.theme_button_active_text);

        CANCEL.setBackgroundResource(Main.theme_button_cancel_color);
        CANCEL.setTextColor(Main.theme_button_cancel_text);

        // Elevation and state-list-animator styling is wrapped so that any Exception it raises is
        // ignored and the dialog is still built.
        try{
            OK.setElevation(Main.theme_elevation);
            CANCEL.setElevation(Main.theme_elevation);

            OK.setStateListAnimator(null);
            CANCEL.setStateListAnimator(null);
        }catch(Exception E){}


        final TextView title=(TextView)Viewlayout.findViewById(R.id.title);
        final TextView error=(TextView)Viewlayout.findViewById(R.id.error);
        final EditText data=(EditText)Viewlayout.findViewById(R.id.data);

        // The warning text is never shown by this dialog; it stays hidden for its whole life.
        error.setVisibility(View.GONE); // выключаем текст предупреждения

        if(Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);

            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if(Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);

            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if(Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);

            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Prefilled with the caller's value, but OK compares against the idcode in
        // profilelist_xml, not against idcod.
        data.setText(idcod);


        // my_lang 0, 1 and 2 choose Russian, Ukrainian and English; any other value leaves the
        // layout's default title and hint.
        if (Main.my_lang == 0) {
            title.setText("Изменить ИНН"); // русский
            data.setHint("ИНН"); // русский

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if (Main.my_lang == 1) {
            title.setText("Змінити ІПН"); // україньск
            data.setHint("ІПН"); // україньск

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if (Main.my_lang == 2) {
            title.setText("Change the INN"); // англицкий
            data.setHint("INN");// англицкий

            OK.setText("OK");
            CANCEL.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // этот метод вызывается при изменении текста
            }
        });

        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // A failure anywhere in reading or sending is caught below, so the dialog
                    // still reloads and closes.
                    String iddd=Main.get_xml(Main.profilelist_xml,"idcode");
                    String asas=data.getText().toString();

                    // Same length plus containment means the strings are equal, so the command is
                    // sent only on a real change: stored "123" and typed "1234" differ in length
                    // and send; typed "123" matches at index 0 and sends nothing.
                    if(iddd.length() != asas.length() || asas.indexOf(iddd)==-1){
                        // явно изменили нужный код
                        Main.send_cmd("set_car_change_param" +
                                "|<id>param_name_car_idcode</id><data>" +
                                Main.correct_str(data.getText().toString()) +
                                "</data>");
                    }
                }catch(Exception E){}

                try{
                    // Runs even when nothing was sent, so the main list always reflects the latest
                    // profile data after OK.
                    load_data(); // перечитываем профили пользователя
                    main_adapter.notifyDataSetChanged(); // обновляем интерфейс по новой
                }catch (Exception E){}

                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden while the EditText's window token is still valid, before
                // dismiss tears the window down.
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        CANCEL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        // Back press and touches outside the dialog end here instead of at the buttons, so the
        // keyboard is hidden again on that path.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        // Dismiss fires for every way of closing, so hiding here covers paths the button handlers
        // miss; repeating the hide is harmless.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        // A fully transparent window background lets only the themed diag_form drawable show,
        // without the default dialog frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        builder.setCanceledOnTouchOutside(true); // выход при нажатии вне окна
        builder.setView(Viewlayout);

        // Asks for the keyboard to open together with the dialog; focus is requested after show()
        // because the view must be attached first.
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();
        data.requestFocus();
    }

    /**
     * Rebuilds the login lists from Main.profilelogin_xml and shows them as a single-choice list;
     * OK sends set_car_change_login only when the chosen id differs from my_car.
     */
    public void show_car_login(){// выбираем позывной логин ID
        // Clearing happens before parsing, so if parsing fails the dialog opens with an empty list
        // rather than stale entries.
        login_id_list.clear();
        login_data_list.clear();

        try{
            String xml=Main.profilelogin_xml;
            my_car=Main.get_xml(xml,"car"); // текущий позывной
            // Starting with select_car equal to my_car puts the check mark on the current call
            // sign and makes an immediate OK send nothing.
            select_car=Main.get_xml(xml,"car"); // выбранный поумолчанию

            String id=Main.get_xml(xml,"code");
            String inf=Main.get_xml(xml,"info");

            // The regex "\\~~" splits on a literal "~~", so "A~~B" yields ["A","B"] and is paired
            // by index with the info list split the same way.
            String[] id_arl=id.split("\\~~");
            String[] inf_arl=inf.split("\\~~");

            for(int i=0;i<id_arl.length;i++){
                // Pairs with an empty id or empty info are skipped; if the info list is shorter,
                // the index throws, the catch ends parsing, and only the pairs read so far are
                // kept.
                if(id_arl[i].length()>0 && inf_arl[i].length()>0){
                    login_id_list.add(id_arl[i]);
                    login_data_list.add(inf_arl[i]);
                }
            }
        }catch(Exception E){}

        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
        final View Viewlayout = inflater.inflate(R.layout.params_layout, null);

        final RelativeLayout rl_layout=(RelativeLayout)Viewlayout.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1){
            rl_layout.setBackgroundResource(R.drawable.test_day);
        }

        if(Main.Theme_Day==2){
            rl_layout.setBackgroundResource(R.drawable.test_center);
        }

        if(Main.Theme_Day==3){
            rl_layout.setBackgroundResource(R.drawable.test_night);
        }


        final Button OK=(Button)Viewlayout.findViewById(R.id.button_yes);
        final Button CANCEL=(Button)Viewlayout.findViewById(R.id.button_no);

        // Search and back controls from the shared params layout are hidden; the themed styling
        // below still applies but is never seen.
        final ImageView button_find=(ImageView)Viewlayout.findViewById(R.id.button_find);
        button_find.setVisibility(View.GONE); // отключаем

        final ImageView button_back=(ImageView)Viewlayout.findViewById(R.id.button_back);
        button_back.setVisibility(View.GONE); // отключаем

        final TableLayout find_table=(TableLayout)Viewlayout.findViewById(R.id.find_table);
        final ImageView b_find_start=(ImageView)Viewlayout.findViewById(R.id.b_find_start);
        final ImageView b_find_clear=(ImageView)Viewlayout.findViewById(R.id.b_find_clear);
        final EditText find_text=(EditText)Viewlayout.findViewById(R.id.find_text);

        OK.setBackgroundResource(Main.theme_button_active_color);
        OK.setTextColor(Main.theme_button_active_text);

        OK.setBackgroundResource(Main.theme_button_active_color);
        OK.setTextColor(Main.theme_button_active_text);

        CANCEL.setBackgroundResource(Main.theme_button_cancel_color);
        CANCEL.setTextColor(Main.theme_button_cancel_text);

        try{
            OK.setElevation(Main.theme_elevation);
            OK.setStateListAnimator(null);

            CANCEL.setElevation(Main.theme_elevation);
            CANCEL.setStateListAnimator(null);
        }catch(Exception E){}

        final TextView text_view=(TextView)Viewlayout.findViewById(R.id.title);
        final ListView listview=(ListView)Viewlayout.findViewById(R.id.list);
        // The search table and clear button are hidden too, so the dialog is only a list with OK
        // and X.
        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);

        if(Main.my_lang==0) { //рус
            text_view.setText(Html.fromHtml("Изменить позывной (авто)"));

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if(Main.my_lang==1) { //укр
            text_view.setText(Html.fromHtml("Змінити позивний (авто)"));

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if(Main.my_lang==2) { //англ
            text_view.setText(Html.fromHtml("Change code (car)"));

            OK.setText("OK");
            CANCEL.setText("X");
        }


        if(Main.Theme_Day==1){
            text_view.setTextColor(Main.theme_text_color_day);

            // Dividers are 1 px; day and night use fixed greys, while center reuses its background
            // colour so its divider blends in.
            listview.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            listview.setDividerHeight(1);

            listview.setSelector(R.drawable.list_zakaz_style_day);
            listview.setBackgroundColor(Main.theme_fon_color_day);

            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);

            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if(Main.Theme_Day==2){
            text_view.setTextColor(Main.theme_text_color_day);

            listview.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            listview.setDividerHeight(1);

            listview.setSelector(R.drawable.list_zakaz_style_center);
            listview.setBackgroundColor(Main.theme_fon_color_center);

            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);

            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if(Main.Theme_Day==3){
            text_view.setTextColor(Main.theme_text_color_night);

            listview.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            listview.setDividerHeight(1);

            listview.setSelector(R.drawable.list_zakaz_style_night);
            listview.setBackgroundColor(Main.theme_fon_color_night);

            button_find.setBackgroundResource(R.drawable.button_empty_night);
            button_find.setImageResource(R.drawable.image_find_night);

            button_back.setBackgroundResource(R.drawable.button_empty_night);
            button_back.setImageResource(R.drawable.image_back2_night);

            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }


        // The adapter wraps login_id_list itself, so notifyDataSetChanged redraws directly from
        // the shared vector and select_car.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, login_id_list) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View v = convertView;
                ViewMenuHolder holder;

                // New rows are inflated and given a holder; recycled rows reuse the holder from
                // the tag, and the Log calls trace which case happened per position.
                if (v == null) {
                    Log.d("CREATE=", String.valueOf(position));

                    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    v = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    holder = new ViewMenuHolder();

                    holder.rl=(RelativeLayout)v.findViewById(R.id.rl);
                    holder.title=(TextView)v.findViewById(R.id.title);
                    holder.image=(ImageView)v.findViewById(R.id.image);
                    holder.image2=(ImageView)v.findViewById(R.id.image2);

                    v.setTag(holder);
                } else {
                    holder = (ViewMenuHolder)v.getTag();
                    Log.d("USE=",String.valueOf(position));
                }

                // The background is set on every bind, not only at creation, so a recycled row
                // picks up the current theme.
                if(Main.Theme_Day==1){
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }

                if(Main.Theme_Day==2){
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }

                if(Main.Theme_Day==3){
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }

                // Reset on every bind because a recycled row may still carry the selected styling
                // from an earlier position.
                holder.image.setImageResource(R.drawable.image_menu_filter_class); // всегда иконка по умолчанию

                // Empty defaults keep the row from showing a selection if the lookup throws.
                String id="";   String info="";
                try{
                    id=login_id_list.get(position).toString();
                    info=login_data_list.get(position).toString();
                }catch (Exception E){}

                // A row is marked when select_car begins with its id and the id is non-empty; with
                // select_car "15", row "15" gets the check mark.
                if(select_car.indexOf(id)==0 && id.length()>0){
                    holder.image.setBackgroundResource(Main.theme_button_active_color);// рамка
                    holder.image2.setBackgroundResource(Main.theme_button_active_color);
                    holder.image2.setImageResource(R.drawable.image_check_night);// центр цвет

                    holder.image2.setVisibility(View.VISIBLE);
                }else{
                    // The else branch must also hide image2, otherwise a recycled row that was
                    // checked would keep its check mark.
                    holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                    holder.image2.setVisibility(View.GONE);
                }

                if(Main.Theme_Day==1) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==2) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==3) holder.title.setTextColor(Main.theme_text_color_night);

                try{
                    // The id and a smaller info line are put into HTML as they are, so markup
                    // characters in either are interpreted by Html.fromHtml.
                    holder.title.setText(Html.fromHtml(id+"<br><small>"+info+"</small>"));
                }catch (Exception E){}

                return v;
            }
        };

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Guards against an invalid position before indexing the vector.
                if (position == -1) return;

                try{
                    // OK is styled active again on each pick, though its style is already active
                    // from setup.
                    OK.setBackgroundResource(Main.theme_button_active_color);
                    OK.setTextColor(Main.theme_button_active_text);

                    // Only the choice changes here; nothing is sent until OK, and
                    // notifyDataSetChanged moves the check mark to the new row.
                    select_car=login_id_list.get(position).toString();
                    adapter.notifyDataSetChanged();
                }catch(Exception E){}
            }
        });

        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // True only when select_car equals my_car (same length and contained), so the
                    // empty branch skips sending when the choice is unchanged.
                    if(my_car.length() == select_car.length() && my_car.indexOf(select_car) > -1){

                    }else{
                        // выбрали другое значение
                        Main.send_cmd("set_car_change_login|<id>"+select_car+"</id>");
                    }
                }catch(Exception E){}

                try{
                    // Reloads and refreshes whether or not a command was sent, and any failure is
                    // swallowed before the dialog closes.
                    load_data(); // перечитываем профили пользователя
                    main_adapter.notifyDataSetChanged(); // обновляем интерфейс по новой
                }catch (Exception E){}

                builder.dismiss();
            }
        });

        CANCEL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

            }
        });

        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {

            }
        });

        // Same transparent window treatment as the ID dialog, so the themed diag_form background
        // is the visible frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        builder.setCanceledOnTouchOutside(true); // выход при нажатии вне окна
        builder.setView(Viewlayout);
        builder.show();
    }
}
