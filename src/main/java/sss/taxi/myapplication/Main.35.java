package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.List;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static List<String> p_filters_name_list;
    public static String new_filter_name;

    public static int my_lang;

    public static int Theme_Day;
    public static int theme_button_active_color; //цвет кнопок
    public static int theme_button_active_text; //цвет текста на кнопках
    public static int theme_button_deactive_color; //цвет кнопок
    public static int theme_button_cancel_color; //цвет кнопок
    public static int theme_button_cancel_text; //цвет текста на кнопках
    public static float theme_elevation; //вертикальная тень для всех кнопок

    public static int theme_fon_color_center;
    public static String my_text_start;
    public static String my_text_end;

    public static int theme_button_bottom;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    public static int filters_id;
    public static Vector filter_class_id_list;
    public static Vector filter_class_data_list;
    public static Vector filter_class_active_list;
    Button button;
    ImageView image;
    public static String new_filter_class_list;
    // Вспомогательные переменные
    public static String new_filter_class_id;
    public static String new_filter_class_name;
    public static ArrayAdapter<String> list_adapter_filter_edit;
    public static int theme_text_hint_color_night;
    public static int theme_text_hint_color_day;
    public static int my_menu_size;

    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    /**
     * Shows the car class picker built from new_filter_class_list. The three filter_class_*
     * vectors are cleared and refilled in step, so one index refers to the same class in all of
     * them. Any exception ends the method quietly and no dialog appears.
     */
    public void show_filter_class()
    {
        try {
            // Просмотр списка всех доступных классов
            filter_class_id_list.clear();
            filter_class_data_list.clear();
            filter_class_active_list.clear();

            String result = new_filter_class_list;

            // Список ID классов
            String id_string = get_xml(result, "id");
            // Список названий классов
            String name_string = get_xml(result, "name");

            // The -1 limit keeps trailing empty fields, so id and name pieces stay paired by
            // position. If there are fewer names than ids, name_list[i] throws and the outer catch
            // ends the method.
            String[] id_list = id_string.split("\\~",-1);
            String[] name_list = name_string.split("\\~",-1);
            String temp_id_list="";
            String temp_name_list="";
            for (int i=0;i<id_list.length;i++){
                temp_id_list=id_list[i];
                temp_name_list=name_list[i];
                // Pairs with an empty id or an empty name are left out, so the list indexes count
                // only kept classes and can differ from i.
                if (temp_id_list.length()>0 && temp_name_list.length()>0 ){

                    filter_class_id_list.add(temp_id_list);
                    filter_class_data_list.add(temp_name_list);
                    // Ids are wrapped in brackets before the search, so a class matches only a
                    // whole id. With new_filter_class_id "[3][7]", id 3 is active but id 1 is not,
                    // even though "1" occurs nowhere else and "[13]" would not match "[3]" either.
                    if (new_filter_class_id.indexOf("["+temp_id_list+"]")!=-1){
                        filter_class_active_list.add("1");
                    }
                    else {
                        filter_class_active_list.add("0");
                    }
                }
            }


            // Для каждого компонента диалога
            Button button_ok;
            Button button_cancel;
            TextView title;
            // Диалог выбора классов авто
            AlertDialog.Builder d = new AlertDialog.Builder(Main.this);
            // The dialog is created before the handlers below, because they close over diag to
            // dismiss it.
            AlertDialog diag=d.create();
            LayoutInflater inflater = getLayoutInflater();
            // Theme_Day is expected to be 1, 2 or 3. Any other value leaves the layout's own
            // backgrounds and colors in place.
            View dialoglayout = inflater.inflate(R.layout.lang_layout, null);
            if (Theme_Day==1) {dialoglayout.setBackgroundResource(R.drawable.test_day);}
            if (Theme_Day==2) {dialoglayout.setBackgroundResource(R.drawable.test_center);}
            if (Theme_Day==3) {dialoglayout.setBackgroundResource(R.drawable.test_night);}
            button_ok = (Button)dialoglayout.findViewById(R.id.button_yes);
            button_cancel= (Button)dialoglayout.findViewById(R.id.button_no);
            button_ok.setBackgroundResource(theme_button_active_color);
            button_ok.setTextColor(theme_button_active_text);
            button_cancel.setBackgroundResource(theme_button_cancel_color);
            button_cancel.setTextColor(theme_button_cancel_text);
            // Removing the state list animator stops the default press animation from changing
            // elevation, so the theme elevation stays fixed. The try keeps the dialog going if
            // these calls fail.
            try {
                button_ok.setElevation(theme_elevation);
                button_ok.setStateListAnimator(null);
                button_cancel.setElevation(theme_elevation);
                button_cancel.setStateListAnimator(null);
            }catch(Exception ee){}
            title = (TextView)dialoglayout.findViewById(R.id.title);
            if (Theme_Day==1) {
                title.setTextColor(theme_text_color_day);
            }

            if (Theme_Day==2) {
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day==3) {
                title.setTextColor(theme_text_color_night);
            }
            final ListView list = (ListView)dialoglayout.findViewById(R.id.list);
            // my_lang 0, 1 and 2 select Russian, Ukrainian and English text. Any other value
            // leaves the layout texts unchanged.
            if (my_lang==0){
                title.setText(Html.fromHtml(my_text_start+"Классы авто"+my_text_end));
                button_ok.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if (my_lang==1){
                title.setText(Html.fromHtml(my_text_start+"Класи авто"+my_text_end));
                button_ok.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if (my_lang==2){
                title.setText(Html.fromHtml(my_text_start+"Car classes"+my_text_end));
                button_ok.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }



            if (Theme_Day==1) {
                list.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239,239,239));}
            if (Theme_Day==2) {
                list.setDivider(new ColorDrawable(theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(theme_fon_color_center);}
            if (Theme_Day==3) {
                list.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_night);
                list.setBackgroundColor(Color.rgb(30,30,30));}

            final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, filter_class_data_list ) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    // Reuses the recycled row and its cached holder, so findViewById runs only
                    // when a row is first inflated.
                    ViewMenuHolder holder;
                    if (convertView == null) {

                        LayoutInflater mInflater = (LayoutInflater) Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = mInflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl=(RelativeLayout)convertView.findViewById(R.id.rl);
                        holder.title=(TextView)convertView.findViewById(R.id.title);
                        holder.image=(ImageView)convertView.findViewById(R.id.image);
                        holder.image2=(ImageView)convertView.findViewById(R.id.image2);
                        try{
                            // Размер иконки в dp зависит от размера меню
                            int temp=64;
                            if (my_menu_size==1) {temp=48;}
                            if (my_menu_size==2) {temp=32;}

                            LinearLayout.LayoutParams img_status_params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            int marginInDp_f = (int) (temp * getApplicationContext().getResources().getDisplayMetrics().density
                                    + 0.5f);
                            img_status_params.gravity=Gravity.CENTER_VERTICAL;
                            img_status_params.width=marginInDp_f;
                            img_status_params.height=marginInDp_f;
                            holder.image.setLayoutParams(img_status_params);
                        }catch(Exception ee){}


                        // The holder is stored on the view so the else branch can get it back when
                        // the row is reused.
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) convertView.getTag();
                    }

                    holder.image2.setVisibility(View.GONE);

                    // Background and text color are set on every call because a reused row keeps
                    // what its previous position had. The active branch below then overrides the
                    // text color.
                    if (Theme_Day==1) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);}
                    if (Theme_Day==2) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);}
                    if (Theme_Day==3) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);}

                    if (Theme_Day==1) {holder.title.setTextColor(theme_text_color_day);}
                    if (Theme_Day==2) {holder.title.setTextColor(theme_text_color_day);}
                    if (Theme_Day==3) {holder.title.setTextColor(theme_text_color_night);}
                    // A row counts as inactive unless its flag parses as exactly 1. A failed
                    // lookup or parse leaves 0.
                    int temp_active=0;
                    try {
                        if (position<=filter_class_active_list.size()){
                            temp_active=Integer.parseInt(filter_class_active_list.get(position).toString());
                        }
                    }catch(Exception eeee){}

                    if (temp_active==1){
                        holder.image.setBackgroundResource(theme_button_active_color);
                        if (Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                        if (Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                        if (Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    }
                    else {
                        holder.image.setBackgroundResource(theme_button_deactive_color);
                    }

                    if (temp_active==1){holder.image.setImageResource(R.drawable.image_menu_filter_check);}
                    else {holder.image.setImageResource(R.drawable.image_menu_filter_class);}

                    try {
                        if (position<=filter_class_data_list.size())
                        {holder.title.setText(Html.fromHtml(my_text_start+filter_class_data_list.elementAt(position).toString()+my_text_end));}
                    }catch(Exception ee){}


                    return convertView;
                }
            };
            list.setAdapter(list_adapter);
            // A tap flips the class between 1 and 0 and redraws the list. The choice stays local
            // until OK is pressed.
            list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {
                        if (position!=-1 && position<=filter_class_active_list.size())
                        {

                            // Определяем статус выбора класса авто
                            int temp_current_status=0;
                            temp_current_status=Integer.parseInt(filter_class_active_list.get(position).toString());
                            if (temp_current_status==1){temp_current_status=0;}
                            else {temp_current_status=1;}
                            // This stores an Integer where the first fill stored Strings. Every
                            // reader goes through toString() before parseInt, so both forms work.
                            filter_class_active_list.set(position, temp_current_status);
                            list_adapter.notifyDataSetChanged();
                        }

                    }
                    catch(Exception e66){}
                }

            });
            button_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Rebuilds the selection in the same bracket format the parser above searches.
                    // With ids 3 and 7 active, new_filter_class_id becomes "[3][7]", and names are
                    // joined the same way. Nothing active gives empty strings.
                    new_filter_class_id="";
                    new_filter_class_name="";
                    for (int i=0;i<filter_class_active_list.size();i++){
                        int    temp_active=Integer.parseInt(filter_class_active_list.get(i).toString());
                        String class_id=filter_class_id_list.get(i).toString();
                        String class_name=filter_class_data_list.get(i).toString();
                        if (temp_active==1){
                            new_filter_class_id=new_filter_class_id+"["+class_id+"]";
                            new_filter_class_name=new_filter_class_name+"["+class_name+"]";
                        }
                    }
                    // The shared strings are updated first, so reload_filter_edit and the filter
                    // edit list show the new selection.
                    Main.this.reload_filter_edit();
                    list_adapter_filter_edit.notifyDataSetChanged();
                    diag.dismiss();
                }
            });
            button_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    diag.dismiss();

                }
            });
            diag.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            diag.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // A transparent window background means only the layout's own themed background is
            // visible.
            diag.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            diag.setCanceledOnTouchOutside(true);
            diag.setView(dialoglayout);
            diag.show();
        }catch(Exception e){}
    }
    /**
     * Shows the dialog for entering the filter name, prefilled with new_filter_name.
     */
    public void show_filter_name()
    {

        // Для каждого компонента диалога
        Button button_ok;
        Button button_cancel;
        RelativeLayout rl;
        TextView title;
        TextView error;
        EditText data;
        // Диалог ввода названия фильтра
        AlertDialog.Builder d2 = new AlertDialog.Builder(Main.this);
        final AlertDialog diag2=d2.create();
        LayoutInflater inflater2 = getLayoutInflater();
        View dialoglayout2 = inflater2.inflate(R.layout.data_layout, null);
        rl = (RelativeLayout)dialoglayout2.findViewById(R.id.diag_form);
        if (Theme_Day==1) {rl.setBackgroundResource(R.drawable.test_day);}
        if (Theme_Day==2) {rl.setBackgroundResource(R.drawable.test_center);}
        if (Theme_Day==3) {rl.setBackgroundResource(R.drawable.test_night);}
        button_ok = (Button)dialoglayout2.findViewById(R.id.button_send);
        button_cancel= (Button)dialoglayout2.findViewById(R.id.button_cancel);
        button_ok.setBackgroundResource(theme_button_active_color);
        button_ok.setTextColor(theme_button_active_text);
        button_cancel.setBackgroundResource(theme_button_cancel_color);
        button_cancel.setTextColor(theme_button_cancel_text);
        try {
            button_ok.setElevation(theme_elevation);
            button_cancel.setElevation(theme_elevation);
            button_ok.setStateListAnimator(null);
            button_cancel.setStateListAnimator(null);
        }catch(Exception ee){}
        title = (TextView)dialoglayout2.findViewById(R.id.title);


        error= (TextView)dialoglayout2.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        data = (EditText)dialoglayout2.findViewById(R.id.data);
        if (Theme_Day==1) {title.setTextColor(theme_text_color_day);data.setBackgroundResource(theme_button_bottom);data.setTextColor(theme_text_color_day);data.setHintTextColor(theme_text_hint_color_day);}
        if (Theme_Day==2) {title.setTextColor(theme_text_color_day);data.setBackgroundResource(theme_button_bottom);data.setTextColor(theme_text_color_day);data.setHintTextColor(theme_text_hint_color_day);}
        if (Theme_Day==3) {title.setTextColor(theme_text_color_night);data.setBackgroundResource(theme_button_bottom);data.setTextColor(theme_text_color_night);data.setHintTextColor(theme_text_hint_color_night);}

        data.setText(new_filter_name);
        if (my_lang==0){
            title.setText("Название фильтра");
            data.setHint("Название");
            button_ok.setText("OK");
            button_cancel.setText("X");
        }
        if (my_lang==1){
            title.setText("Назва фільтра");
            data.setHint("Назва");
            button_ok.setText("OK");
            button_cancel.setText("X");
        }
        if (my_lang==2){
            title.setText("The filter name");
            data.setHint("Name");
            button_ok.setText("OK");
            button_cancel.setText("X");
        }


        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        button_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{

                    new_filter_name=Main.correct_str(data.getText().toString());
                    // A filters_id of -1 means no stored entry is renamed. Only new_filter_name
                    // changes. Otherwise the name at that index in p_filters_name_list is
                    // replaced.
                    if (filters_id!=-1)
                    {p_filters_name_list.set(filters_id,new_filter_name);}
                    Main.this.reload_filter_edit();
                    list_adapter_filter_edit.notifyDataSetChanged();
                }catch(Exception e000){}
                InputMethodManager imm;
                imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                diag2.dismiss();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InputMethodManager imm;
                imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                diag2.dismiss();

            }
        });


        // Cancelling by tapping outside or by Back also hides the keyboard, which this window
        // opens as visible.
        diag2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm;
                imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        diag2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm;
                imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        diag2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        diag2.setCanceledOnTouchOutside(true);
        diag2.setView(dialoglayout2);
        // Asks for the keyboard to be open as soon as the dialog shows. requestFocus after show
        // puts the cursor in the name field.
        diag2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        diag2.show();
        data.requestFocus();

    }
}
