package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class Registration extends Activity {

    public static String cars_model_xml = "";

    /**
     * Full brand list, the source for search and for the back button.
     */
    public static Vector car_marka_list;
    /**
     * What the dialog list shows at the moment: all brands, filtered brands, or the models of one
     * brand.
     */
    public static Vector car_data_list;

    public static int car_type_select; // 1-вибор марки, 2-вибор моделі
    /**
     * Index into car_data_list of the chosen model in model mode; -1 means none is chosen yet.
     */
    public static int car_model_select = -1;

    /**
     * Notified after a successful save; it must be set before OK is pressed.
     */
    public static ArrayAdapter<String> main_adapter;

    /**
     * Shows a two-step picker: first a brand, then a model of that brand. car_marka_list and
     * car_data_list must already exist, and Main.my_reg_car_marka must be non-null, because it is
     * read outside any try.
     */
    public void show_cars_model(){

        car_type_select = 1; //відкриваю таблицю з марками
        // Upper-cased so the saved brand can be matched case-insensitively; only the first brand
        // containing it is preselected.
        String marka_find = Main.my_reg_car_marka.toUpperCase();
        int selection=-1;
        try{
            car_data_list.clear();
            String server_responce = Main.get_xml(cars_model_xml,"cars_marka");
            // Brands arrive as one string split on "~~". Empty pieces are skipped, so
            // "~~AUDI~~BMW" gives AUDI and BMW.
            String[] parts = server_responce.split("\\~~");
            for(int i=0;i<parts.length;i++) {
                if(parts[i].length()>0){
                    car_marka_list.add(parts[i]);
                    car_data_list.add(parts[i]);
                    if(marka_find.length()>0 && parts[i].toString().toUpperCase().indexOf(marka_find)!=-1 && selection==-1)selection=i;
                }
            }
        }catch (Exception e){}

        final AlertDialog builder = new AlertDialog.Builder(this).create();

        LayoutInflater inflater =  getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.params_layout, null);

        RelativeLayout d_layout = (RelativeLayout)alertLayout.findViewById(R.id.diag_form);
        if(Main.Theme_Day == 1) d_layout.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day == 2) d_layout.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day == 3) d_layout.setBackgroundResource(R.drawable.test_night);

        final Button button_yes = (Button)alertLayout.findViewById(R.id.button_yes);
        final Button button_no = (Button)alertLayout.findViewById(R.id.button_no);

        final ImageView button_find = (ImageView)alertLayout.findViewById(R.id.button_find);
        final ImageView button_back = (ImageView)alertLayout.findViewById(R.id.button_back);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        button_back.setVisibility(View.INVISIBLE);

        final TableLayout find_table = (TableLayout)alertLayout.findViewById(R.id.find_table);

        final ImageView b_find_start = (ImageView)alertLayout.findViewById(R.id.b_find_start);
        final ImageView b_find_clear = (ImageView)alertLayout.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText)alertLayout.findViewById(R.id.find_text);

        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        try{
            button_yes.setElevation(Main.theme_elevation);
            // Removing the state animator keeps the elevation fixed at theme_elevation when
            // pressed.
            button_yes.setStateListAnimator(null);
            button_no.setElevation(Main.theme_elevation);
            button_no.setStateListAnimator(null);
        }catch(Exception e){}

        final TextView dialog_title = (TextView)alertLayout.findViewById(R.id.title);
        final ListView list = (ListView)alertLayout.findViewById(R.id.list);

        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);

        if(Main.my_lang==0){
            dialog_title.setText("Выберите марку");
            button_yes.setText("Далее");
            button_no.setText("X");
            find_text.setHint("Поиск");
        }
        if(Main.my_lang==1){
            dialog_title.setText("Виберіть марку");
            button_yes.setText("Далі");
            button_no.setText("X");
            find_text.setHint("Пошук");
        }
        if(Main.my_lang==2){
            dialog_title.setText("Select car brand");
            button_yes.setText("Next");
            button_no.setText("X");
            find_text.setHint("Search");
        }

        if(Main.Theme_Day == 1){
            dialog_title.setTextColor(Main.theme_text_color_day);

            list.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            list.setBackgroundColor(Main.theme_fon_color_day);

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
        if(Main.Theme_Day == 2){
            dialog_title.setTextColor(Main.theme_text_color_day);

            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            list.setBackgroundColor(Main.theme_fon_color_center);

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
        if(Main.Theme_Day == 3) {
            dialog_title.setTextColor(Main.theme_text_color_night);

            list.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            list.setBackgroundColor(Main.theme_fon_color_night);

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

        //список марок і моделей через адаптер
        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this,R.layout.row_menu_layout, car_data_list) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row= convertView;
                ViewMenuHolder holder = null;

                if(row==null) {
                    Log.d("CREATE=",String.valueOf(position));
                    LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater1.inflate(R.layout.row_menu_layout, parent,false);
                    holder = new ViewMenuHolder();

                    holder.rl = (RelativeLayout)row.findViewById(R.id.rl);
                    holder.title = (TextView)row.findViewById(R.id.title);
                    holder.image = (ImageView)row.findViewById(R.id.image);
                    holder.image2 = (ImageView)row.findViewById(R.id.image2);

                    row.setTag(holder);
                }else {
                    holder = (ViewMenuHolder)row.getTag();
                    Log.d("USE=",String.valueOf(position));
                }

                // Recycled rows may still carry the check mark background from the chosen model
                // row, so both image backgrounds are cleared on every bind.
                holder.image.setBackgroundResource(0);
                holder.image2.setBackgroundResource(0);

                if(Main.Theme_Day == 1)holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if(Main.Theme_Day == 2)holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if(Main.Theme_Day == 3)holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                if(Main.Theme_Day == 1){
                    if(car_type_select==1){
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }else{
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }
                if(Main.Theme_Day == 2){
                    if(car_type_select==1){
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }else{
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }
                if(Main.Theme_Day == 3){
                    if(car_type_select==1){
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);
                    }else{
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);
                    }
                }

                // In brand mode every row shows the arrow. In model mode image2 is hidden except
                // on the row whose position equals car_model_select, which gets a check on the
                // active button colour.
                if(car_type_select==1){
                    holder.image2.setVisibility(View.VISIBLE);
                }else{
                    holder.image2.setVisibility(View.GONE);
                    if(car_model_select!=-1){
                        if(car_model_select==position){
                            holder.image2.setImageResource(R.drawable.image_check_night);
                            holder.image2.setBackgroundResource(Main.theme_button_active_color);
                            holder.image2.setVisibility(View.VISIBLE);
                        }
                    }
                }


                if(Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);

                try{
                    // If this throws, a recycled row keeps its previous title.
                    holder.title.setText(car_data_list.get(position).toString());
                }catch(Exception e){}

                return row;
            }
        };

        list.setAdapter(list_adapter);
        try{
            // Scrolls to the preselected brand, or to the top when none matched.
            if(selection!=-1)list.setSelection(selection);
            else list.setSelection(0);
        }catch(Exception e){}

        AdapterView.OnItemClickListener mM_mItemClickListener1 = new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View v, int position, long id){
                if(position!=-1){
                    try{
                        // The model branch must be checked before the brand branch, because the
                        // brand branch sets car_type_select to 2. In the other order, one tap on a
                        // brand would at once be taken as a model pick.
                        if(car_type_select==2){
                            car_model_select = position;
                            button_yes.setBackgroundResource(Main.theme_button_active_color);
                            button_yes.setTextColor(Main.theme_button_active_text);
                            list_adapter.notifyDataSetChanged();
                            Main.my_reg_car_model = car_data_list.get(position).toString();
                            if(Main.my_lang==0)dialog_title.setText(Main.my_reg_car_marka+" "+Main.my_reg_car_model);
                            if(Main.my_lang==1)dialog_title.setText(Main.my_reg_car_marka+" "+Main.my_reg_car_model);
                            if(Main.my_lang==2)dialog_title.setText(Main.my_reg_car_marka+" "+Main.my_reg_car_model);
                        }
                        if(car_type_select==1){
                            // The brand is kept in memory at once but is saved only when OK is
                            // pressed with a model chosen.
                            String cars_model_string = car_data_list.get(position).toString();
                            Main.my_reg_car_marka = cars_model_string;
                            CloseKeyboard();
                            try{
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                            }catch(Exception e){}

                            // The search must be reset before the models are loaded below.
                            // find_text.setText("") fires the TextWatcher, which refills
                            // car_data_list with all brands; it would overwrite the model list if
                            // it ran afterwards.
                            try{
                                find_table.setVisibility(View.GONE);
                                find_text.setText("");
                                b_find_clear.setVisibility(View.GONE);
                            }catch(Exception e){}

                            car_type_select = 2; //відкриваю таблицю з моделями для вибраної марки


                            if(cars_model_string.length()>0){
                                car_data_list.clear();
                                // The chosen brand name is the key for its model list.
                                String server_responce = Main.get_xml(cars_model_xml,cars_model_string);
                                String[] parts = server_responce.split("\\~~");
                                for(int i=0;i<parts.length;i++){
                                    if(parts[i].length()>0){
                                        car_data_list.add(parts[i]);
                                    }
                                }
                                list_adapter.notifyDataSetChanged();
                                try{
                                    if(car_data_list.size()>0)list.setSelection(0);
                                }catch(Exception e){}
                                // In model mode, search is replaced by back.
                                button_back.setVisibility(View.VISIBLE);
                                button_find.setVisibility(View.INVISIBLE);

                                button_yes.setBackgroundResource(Main.theme_button_active_color);
                                button_yes.setTextColor(Main.theme_button_active_text);

                                if(Main.my_lang==0){dialog_title.setText("Выберите модель");button_yes.setText("OK");}
                                if(Main.my_lang==1){dialog_title.setText("Виберіть модель");button_yes.setText("OK");}
                                if(Main.my_lang==2){dialog_title.setText("Select car model");button_yes.setText("OK");}
                            }
                        }
                    }catch(Exception e){}
                }
            }
        };
        list.setOnItemClickListener(mM_mItemClickListener1);

        find_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    String find_string = find_text.getText().toString();
                    find_string = find_string.toUpperCase();
                    // The list is rebuilt from the full brand list on every keystroke, using a
                    // case-insensitive substring match. For example, "ud" keeps "AUDI". An empty
                    // query keeps every brand. This runs in either mode, which is why the find
                    // button is hidden in model mode.
                    car_data_list.removeAllElements();
                    for(int i=0;i<car_marka_list.size();i++){
                        if(car_marka_list.get(i).toString().toUpperCase().indexOf(find_string)!=-1 || find_string.length()==0) car_data_list.add(car_marka_list.get(i).toString());
                    }
                    list_adapter.notifyDataSetChanged();
                }catch(Exception e){}
                try{
                    if(find_text.getText().length()>0)b_find_clear.setVisibility(View.VISIBLE);
                    else b_find_clear.setVisibility(View.GONE);
                }catch(Exception e){}
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {}
        });

        // A filter returning null accepts the typed text unchanged. Replacing the filter array
        // drops any filters the layout set on this field.
        find_text.setFilters(new InputFilter[] {new InputFilter() {
            public CharSequence filter(CharSequence src, int start,int end, Spanned dst, int dstart, int dend) {return null;}}});
        find_text.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        //обробка кнопки
        View.OnClickListener ok_press = new View.OnClickListener() {
            public void onClick(View v) {
                // In brand mode OK only prompts; the only way to move on is by tapping a brand
                // row.
                if(car_type_select==1){
                    if(Main.my_lang==0)show_msg("Выберите марку");
                    if(Main.my_lang==1)show_msg("Виберіть марку");
                    if(Main.my_lang==2)show_msg("Select car marka");
                }else{
                    if(car_model_select==-1){
                        if(Main.my_lang==0)show_msg("Выберите модель");
                        if(Main.my_lang==1)show_msg("Виберіть модель");
                        if(Main.my_lang==2)show_msg("Select car model");
                    }else{
                        // Brand and model are saved as a pair, and then the main list is reloaded.
                        try{
                            Main.save_param("my_reg_car_marka",Main.my_reg_car_marka);
                            Main.save_param("my_reg_car_model",Main.my_reg_car_model);
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }catch(Exception e){}
                        // Reset so the next dialog starts in brand mode with no model chosen.
                        car_type_select = 1;
                        car_model_select = -1;
                        // dismiss sits outside the try, so the dialog closes even if saving or
                        // refreshing throws.
                        builder.dismiss();
                    }
                }
            }
        };
        button_yes.setOnClickListener(ok_press);

        //обробка кнопки
        View.OnClickListener no_press = new View.OnClickListener() {
            public void onClick(View v) {
                // Closing with X saves nothing.
                builder.dismiss();
            }
        };
        button_no.setOnClickListener(no_press);

        // Restores the full brand list and hides the clear button.
        b_find_clear.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                try{
                    b_find_clear.setVisibility(View.GONE);
                    find_text.setText("");
                    car_data_list.removeAllElements();
                    for(int i=0;i<car_marka_list.size();i++){
                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    list_adapter.notifyDataSetChanged();
                }catch(Exception e){}
            }
        });

        //обробка кнопки
        View.OnClickListener find_press = new View.OnClickListener() {
            public void onClick(View v) {
                // Toggles the search row. Hiding it clears the text, and the TextWatcher then
                // restores all brands.
                if(find_table.getVisibility()==View.GONE){
                    find_table.setVisibility(View.VISIBLE);
                    find_text.requestFocus();
                    ShowKeyboard(find_text);
                }else{
                    CloseKeyboard();
                    try{
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                    }catch(Exception e){}
                    find_table.setVisibility(View.GONE);
                    find_text.setText("");
                    b_find_clear.setVisibility(View.GONE);
                }
            }
        };
        button_find.setOnClickListener(find_press);

        View.OnClickListener b_back = new View.OnClickListener() {
            public void onClick(View v) {
                // Back returns to brand mode and drops the model choice.
                car_type_select = 1;
                car_model_select = -1;

                button_yes.setBackgroundResource(Main.theme_button_active_color);
                button_yes.setTextColor(Main.theme_button_active_text);
                if(Main.Theme_Day == 1) dialog_title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 2) dialog_title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 3) dialog_title.setTextColor(Main.theme_text_color_night);
                if(Main.my_lang==0){dialog_title.setText("Выберите марку");button_yes.setText("Далее");}
                if(Main.my_lang==1){dialog_title.setText("Виберіть марку");button_yes.setText("Далі");}
                if(Main.my_lang==2){dialog_title.setText("Select car brand");button_yes.setText("Next");}

                try{
                    String marka_find = Main.my_reg_car_marka.toUpperCase();
                    int selection=-1;
                    button_find.setVisibility(View.VISIBLE);
                    button_back.setVisibility(View.INVISIBLE);
                    car_data_list.clear();
                    for(int i=0;i<car_marka_list.size();i++){
                        // The rows are copied one to one here, so i is also the row index used for
                        // the preselection.
                        if(Main.my_reg_car_marka.length()>0 && selection==-1 && car_marka_list.get(i).toString().toUpperCase().indexOf(marka_find)!=-1) selection=i;
                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    list_adapter.notifyDataSetChanged();

                    // setSelection is called only when there are rows.
                    if(car_data_list.size()>0){
                        if(selection!=-1)list.setSelection(selection);
                        else list.setSelection(0);
                    }
                }catch(Exception e){}
            }
        };
        button_back.setOnClickListener(b_back);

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

        // A transparent window shows only the layout's own themed background.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A tap outside cancels the dialog without saving.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(alertLayout);
        builder.show();
    }

    /**
     * Holds a row's views in the row tag so recycled rows skip findViewById.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        ImageView image;
        TextView title;
        ImageView image2;
    }

}
