/*
 * Shows a two-stage dialog where the user picks a car brand and then a model, and sends the choice
 * through Main when it differs from the stored profile. show_car_model loads brand names from
 * cars_model_xml into the static vectors and builds one adapter over car_data_list. The listeners
 * then swap that vector's contents as the user moves between stages. car_type_select holds the
 * stage (1 means the brand list, 2 the model list) and car_model_select holds the checked row. The
 * row renderer and the button handlers both read these two values, so every change to the list
 * contents is followed by notifyDataSetChanged. The search box filters only the saved brand list.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Vector;

public class ProfileList extends Activity {

    /**
     * Index in car_data_list of the model row the user tapped, or -1 when no model is chosen yet.
     * The OK button refuses to save while it is -1, and the renderer draws the checkmark only on
     * this position.
     */
    public static int car_model_select=-1;

    /**
     * Current dialog stage. 1 means the list shows brands and a tap loads that brand's models. 2
     * means the list shows models and a tap marks one. show_car_model sets it to 1 on entry, so
     * every opening starts at the brand stage.
     */
    public static int car_type_select=0;
    /**
     * Source text read through Main.get_xml: the "cars_marka" key gives the brand list, and each
     * brand name used as a key gives that brand's model list, both separated by "~~".
     */
    public static String cars_model_xml="";
    /**
     * Rows currently shown in the list and the backing store of the dialog's adapter. It is
     * refilled in place rather than replaced, so the adapter keeps pointing at it. Nothing here
     * allocates it, so it must exist before show_car_model runs.
     */
    public static Vector car_data_list;
    /**
     * Full brand list kept aside so that search filtering and the back button can rebuild
     * car_data_list after it has been narrowed or replaced with models.
     */
    public static Vector car_marka_list;
    /**
     * Adapter owned by other code. It is refreshed after a new brand and model are saved.
     */
    public static ArrayAdapter<String> main_adapter;
    /**
     * Brand the user last picked. It is used to pre-scroll the brand list and as the first part of
     * the title once a model is chosen.
     */
    public static String my_car_marka = "";
    public static String my_car_model = "";

    /**
     * Caches the child views of one list row in the row's tag, so recycled rows skip findViewById.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        ImageView image;
        ImageView image2;
        TextView title;
    }


    /**
     * Builds and shows the brand/model picker. It fills the lists, applies language and theme,
     * wires every listener and then shows the dialog. All listeners share the final locals
     * declared here and the static fields above.
     */
    public void show_car_model()
    {
        // Position in the brand list to scroll to first. It stays -1 when no brand matches
        // my_car_marka.
        int scroll_pos=-1;

        car_type_select=1;

        // The match is case-insensitive because both sides are upper-cased. For example, a stored
        // "audi" becomes "AUDI" and matches the entry "Audi".
        String find_data=my_car_marka.toUpperCase();

        try
        {
            car_data_list.clear();
            // A failure while reading or splitting is swallowed, which leaves the dialog to open
            // with whatever the vectors already hold.
            String my_data =Main.get_xml(cars_model_xml,"cars_marka");
            // The pattern matches the two-character separator "~~". Empty pieces, such as one
            // between two separators in a row, are dropped by the length check below.
            String[] data = my_data.split("\\~~");
            for (int i = 0; i < data.length; i++) {
                if (data[i].length() > 0) {
                    car_marka_list.add(data[i]);
                    car_data_list.add(data[i]);
                    if(find_data.length()>0)
                    {
                        // Only the first match is kept because of the scroll_pos == -1 test. For
                        // example, a query "A" against "Audi~~Alfa" stops at i = 0.
                        if (data[i].toString().toUpperCase().indexOf(find_data)!=-1 && scroll_pos==-1)
                        {
                            scroll_pos=i;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }



        final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
        View view = ((Activity) this).getLayoutInflater().inflate(R.layout.params_layout, null);

        RelativeLayout diag_form= (RelativeLayout)view.findViewById(R.id.diag_form);
        // The form background follows Main.Theme_Day values 1, 2 and 3. Any other value leaves the
        // layout's own background.
        if(Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button yes_button = (Button)view.findViewById(R.id.button_yes);
        Button no_button = (Button)view.findViewById(R.id.button_no);

        final ImageView b_find=(ImageView)view.findViewById(R.id.button_find);
        ImageView b_find_layout_close=(ImageView)view.findViewById(R.id.button_back);
        // The back arrow is hidden but still takes up space during the brand stage. It becomes
        // visible only after a brand is tapped.
        b_find_layout_close.setVisibility(View.INVISIBLE);
        final TableLayout b_find_layout=(TableLayout)view.findViewById(R.id.find_table);
        final ImageView b_find_start=(ImageView)view.findViewById(R.id.b_find_start);
        final ImageView b_find_clear=(ImageView)view.findViewById(R.id.b_find_clear);
        final EditText find_text=(EditText)view.findViewById(R.id.find_text);

        //применяем стили к кнопкам
        yes_button.setBackgroundResource(Main.theme_button_active_color);
        // Both buttons take their colours from Main's theme fields, so they match buttons
        // elsewhere that use the same values.
        yes_button.setTextColor(Main.theme_button_active_text);
        no_button.setBackgroundResource(Main.theme_button_cancel_color);
        no_button.setTextColor(Main.theme_button_cancel_text);
        // Any exception from the elevation calls is ignored so that the rest of the dialog still
        // builds. Clearing the state list animator keeps a pressed button from changing the
        // elevation set here.
        try{
            yes_button.setElevation(Main.theme_elevation);
            yes_button.setStateListAnimator(null);

            no_button.setElevation(Main.theme_elevation);
            no_button.setStateListAnimator(null);
        } catch (Exception e) { }

        TextView title=(TextView)view.findViewById(R.id.title);
        final ListView lv=(ListView)view.findViewById(R.id.list);

        // The search panel and its clear icon start hidden. The find button opens the panel, and
        // typing shows the clear icon.
        b_find_layout.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);


        // The captions are chosen by Main.my_lang values 0, 1 and 2. Any other value leaves the
        // texts from the layout.
        if(Main.my_lang==0){
            title.setText("Изменить марку");
            yes_button.setText("Далее");
            no_button.setText("X");
            find_text.setHint("Поиск");
        }

        if (Main.my_lang == 1) {
            title.setText("Змінити марку");
            yes_button.setText("Далі");
            no_button.setText("X");
            find_text.setHint("Пошук");
        }

        if(Main.my_lang==2) {
            title.setText("Change car brand");
            yes_button.setText("Next");
            no_button.setText("X");
            find_text.setHint("Search");
        }

        // These three checks are independent ifs rather than else-ifs. That still works because
        // Theme_Day can equal only one value at a time. The day and centre themes share the day
        // icons and differ only in list colours and selector.
        if(Main.Theme_Day==1)
        {
            title.setTextColor(Main.theme_text_color_day);

            lv.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            lv.setDividerHeight(1);
            lv.setSelector(R.drawable.list_zakaz_style_day);
            lv.setBackgroundColor(Main.theme_fon_color_day);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_day);

            b_find_layout_close.setBackgroundResource(R.drawable.button_empty_day);
            b_find_layout_close.setImageResource(R.drawable.image_back2_day);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);


        } if(Main.Theme_Day==2)
        {
            title.setTextColor(Main.theme_text_color_day);

            lv.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            lv.setDividerHeight(1);
            lv.setSelector(R.drawable.list_zakaz_style_center);
            lv.setBackgroundColor(Main.theme_fon_color_center);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_day);

            b_find_layout_close.setBackgroundResource(R.drawable.button_empty_day);
            b_find_layout_close.setImageResource(R.drawable.image_back2_day);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);

        } if(Main.Theme_Day==3)
        {
            title.setTextColor(Main.theme_text_color_night);

            lv.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            lv.setDividerHeight(1);
            lv.setSelector(R.drawable.list_zakaz_style_night);
            lv.setBackgroundColor(Main.theme_fon_color_night);

            b_find.setBackgroundResource(R.drawable.button_empty_night);
            b_find.setImageResource(R.drawable.image_find_night);

            b_find_layout_close.setBackgroundResource(R.drawable.button_empty_night);
            b_find_layout_close.setImageResource(R.drawable.image_back2_night);

            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);

        }

        // A single adapter serves both stages. It reads car_data_list at draw time, so swapping
        // that vector's contents and notifying is enough to switch between brands and models.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_data_list) {
            @Override
            public View getView(int pos, View convertView, ViewGroup parent) {
                ViewMenuHolder holder;
                // A non-null convertView is a recycled row whose holder was stored by setTag on an
                // earlier pass.
                View rowView = convertView == null ? null : (View) convertView;
                if (rowView == null) {
                    Log.d("CREATE=", String.valueOf(pos));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    holder.title = (TextView) rowView.findViewById(R.id.title);
                    holder.image = (ImageView) rowView.findViewById(R.id.image);
                    holder.image2 = (ImageView) rowView.findViewById(R.id.image2);

                    LinearLayout.LayoutParams llp = null;
                    // Icon size in dp: 64 by default, 48 when my_menu_size is 1, 32 when it is 2.
                    // It is converted to pixels with rounding. For example, 48 × 2.0 + 0.5 = 96.5,
                    // which truncates to 96 px.
                    int menu_size = 64;
                    try {
                        if (Main.my_menu_size == 1) menu_size = 48;
                        if (Main.my_menu_size == 2) menu_size = 32;
                        llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                        menu_size = (int) (menu_size * scale + 0.5f);
                        llp.gravity = Gravity.CENTER_VERTICAL;
                        llp.width = menu_size;
                        llp.height = menu_size;
                        holder.image.setLayoutParams(llp);
                    } catch (Exception e) {
                    }

                    // The holder is stored only when the row is first inflated. The else branch
                    // relies on that tag being present.
                    rowView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(pos));

                }


                //Сбрасываем фон картинок
                holder.image.setBackgroundResource(0);
                // Both image backgrounds are cleared on every bind because a recycled row may
                // still carry the active-colour background given to the checkmark of a previously
                // selected model.
                holder.image2.setBackgroundResource(0);

                if (Main.Theme_Day == 1) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }
                if (Main.Theme_Day == 2) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }
                if (Main.Theme_Day == 3) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }

                // Each theme sets the same pair of images in both branches of the stage test. The
                // stage only decides visibility further down.
                if (Main.Theme_Day == 1) {
                    if (car_type_select == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);

                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }

                if (Main.Theme_Day == 2) {
                    if (car_type_select == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);

                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }

                if (Main.Theme_Day == 3) {
                    if (car_type_select == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);

                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);

                    }

                }


                // In the brand stage every row shows the forward arrow. In the model stage the
                // second image is hidden except on the chosen row, where it becomes a checkmark on
                // the active button colour.
                if (car_type_select == 1) //выбор марки
                {
                    holder.image2.setVisibility(View.VISIBLE);
                } else {
                    holder.image2.setVisibility(View.GONE);

                    //показываем выбранную модель
                    if (car_model_select != -1) {
                        // pos is compared with car_model_select as a raw list position, so the
                        // checkmark follows the row index rather than the model name.
                        if (car_model_select == pos) {
                            holder.image2.setImageResource(R.drawable.image_check_night);
                            holder.image2.setBackgroundResource(Main.theme_button_active_color);
                            holder.image2.setVisibility(View.VISIBLE);
                        }
                    }
                }


                if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);


                try {
                    // The text is read from car_data_list by position. The try covers a position
                    // that is no longer in range after the vector was refilled.
                    String value = car_data_list.get(pos).toString();
                    holder.title.setText(value);
                } catch (Exception e) {
                }

                return rowView;
            }
        };
        lv.setAdapter(adapter);

        //Переходим к строке поиска
        try {
            // setSelection scrolls the list so that the first brand matching my_car_marka is at
            // the top. Without a match it scrolls to the first row.
            if(scroll_pos!=-1)
            {
                lv.setSelection(scroll_pos);
            } else
            {
                lv.setSelection(0);
            }
        } catch (Exception e) {
        }


        //Нажатие на строку выбора
        AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> items, View convertView, int pos, long id) {
                if (pos != -1) {
                    try {
                        // The model branch must be tested before the brand branch. The brand
                        // branch ends by setting car_type_select to 2, so in the other order the
                        // same tap would also be taken as a model choice.
                        if (car_type_select == 2) {
                            // Stores the position rather than the text. The name is copied into
                            // my_car_model just below.
                            car_model_select = pos; //на этой строке будет галочка "выбор"
                            yes_button.setBackgroundResource(Main.theme_button_active_color);
                            yes_button.setTextColor(Main.theme_button_active_text);
                            // notifyDataSetChanged redraws every visible row, which moves the
                            // checkmark from the old position to the new one.
                            adapter.notifyDataSetChanged();

                            my_car_model = car_data_list.get(pos).toString();

                            if (Main.my_lang == 0) {
                                // After a model is tapped the title shows the chosen brand and
                                // model. All three language values produce the same text.
                                title.setText(my_car_marka + " " + my_car_model);
                            }

                            if (Main.my_lang == 1) {
                                title.setText(my_car_marka + " " + my_car_model);
                            }

                            if (Main.my_lang == 2) {
                                title.setText(my_car_marka + " " + my_car_model);
                            }

                        }

                        if (car_type_select == 1) {
                            String value = car_data_list.get(pos).toString(); //выбор марки для дальнейшего выбора модели
                            // The brand is stored before the list is replaced, because value is
                            // also the key used to look up its models.
                            my_car_marka = value;

                            //скрываем клавиатуру
                            CloseKeyboard();
                            // The direct hide call through InputMethodManager follows
                            // CloseKeyboard, tied to the search field's window. Any failure in it
                            // is ignored.
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                            } catch (Exception e) {
                            }

                            // The search panel is reset because in the model stage its filter
                            // would rebuild the list from car_marka_list.
                            try {
                                b_find_layout.setVisibility(View.GONE);
                                find_text.setText("");
                                b_find_clear.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }

                            car_type_select = 2;

                            if (value.length() > 0) {
                                car_data_list.clear();

                                // The brand name itself is the lookup key. For example, a tap on
                                // "Audi" reads get_xml(cars_model_xml, "Audi"). The text "A4~~A6"
                                // then becomes the rows A4 and A6.
                                String my_data1 = Main.get_xml(cars_model_xml, value);
                                String[] data1 = my_data1.split("\\~~");
                                for (int i = 0; i < data1.length; i++) {
                                    if (data1[i].length() > 0) {
                                        car_data_list.add(data1[i]);
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                try {
                                    if (car_data_list.size() > 0) {
                                        lv.setSelection(0);
                                    }
                                } catch (Exception e) {
                                }

                                // Entering the model stage shows the back arrow and hides the
                                // search button, so search is offered only over brands.
                                b_find_layout_close.setVisibility(View.VISIBLE);
                                b_find.setVisibility(View.INVISIBLE);
                                yes_button.setBackgroundResource(Main.theme_button_active_color);
                                yes_button.setTextColor(Main.theme_button_active_text);

                                if (Main.my_lang == 0) {
                                    title.setText("Изменить модель");
                                    yes_button.setText("OK");
                                }

                                if (Main.my_lang == 1) {
                                    title.setText("Змінити модель");
                                    yes_button.setText("OK");
                                }

                                if (Main.my_lang == 2) {
                                    title.setText("Change car model");
                                    yes_button.setText("OK");
                                }

                            }

                        }

                    } catch (Exception e) {
                    }
                }
            }
        };
        // The same listener handles taps in both stages and branches on car_type_select each time.
        lv.setOnItemClickListener(itemListener);

        find_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Every keystroke rebuilds car_data_list from the full brand list. A row is
                    // kept when its upper-cased text contains the upper-cased query. An empty
                    // query keeps every brand. For example, "au" becomes "AU", which keeps "Audi"
                    // and drops "BMW".
                    String find_data = find_text.getText().toString().toUpperCase();

                    car_data_list.removeAllElements();

                    for(int i = 0; i< car_marka_list.size(); i++)
                    {
                        if(car_marka_list.get(i).toString().toUpperCase().indexOf(find_data)!=-1 || find_data.length()==0) car_data_list.add(car_marka_list.get(i).toString());
                    }

                    // The adapter must be notified after the vector is rebuilt. Otherwise the list
                    // would still show the old row count.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) { }
                try {
                    if (find_text.getText().length() > 0) {
                        b_find_clear.setVisibility(View.VISIBLE);
                    } else {
                        b_find_clear.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Per the InputFilter contract, returning null accepts each edit unchanged. Installing
        // this filter replaces any filters the field had before.
        InputFilter filter = new InputFilter() { public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return null;
        } };
        find_text.setFilters(new InputFilter[]{filter});
        find_text.setInputType(524288);

        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In the brand stage the user is asked to pick a brand, because a brand tap is the
                // only way to reach the model list.
                if (car_type_select == 1) {
                    if (Main.my_lang == 0) {
                        show_msg("Выберите марку");
                    }

                    if (Main.my_lang == 1) {
                        show_msg("Виберіть марку");
                    }

                    if (Main.my_lang == 2) {
                        show_msg("Select car marka");
                    }

                } else {
                    if (car_model_select == -1) {
                        if (Main.my_lang == 0) {
                            show_msg("Выберите модель");
                        }
                        if (Main.my_lang == 1) {
                            show_msg("Виберіть модель");
                        }
                        if (Main.my_lang == 2) {
                            show_msg("Select car model");
                        }

                    } else {
                        //Отправляем новую марку и модель, если они изменились
                        try {
                            // The saved brand and model are read from Main.profilelist_xml to
                            // decide whether anything changed.
                            String car_marka = Main.get_xml(Main.profilelist_xml, "car_marka");
                            String car_model = Main.get_xml(Main.profilelist_xml, "car_model");

                            // With equal lengths, indexOf returns -1 for any difference, so the
                            // test is true exactly when the brand or the model differs. For
                            // example, a stored "BMW" against a chosen "BMW" gives equal lengths
                            // and index 0, so no send happens for the brand.
                            if (car_marka.length() != my_car_marka.length() || my_car_marka.indexOf(car_marka) == -1 || car_model.length()!=my_car_model.length() || my_car_model.indexOf(car_model)==-1) {
                                // The command is "set_car_change_param|" followed by tag-wrapped
                                // field names, with the brand and model passed through
                                // Main.correct_str before they are embedded.
                                Main.send_cmd("set_car_change_param|<id>param_name_car_info</id>" + "<id1>param_name_car_marka</id1>" + "<id2>param_name_car_model</id2>" + "<data1>" + Main.correct_str(my_car_marka) + "</data1>" + "<data2>" + Main.correct_str(my_car_model) + "</data2>");
                            }
                        } catch (Exception e) {
                        }

                        try {
                            // load_data runs before main_adapter is notified, so the outer list
                            // redraws after its data has been reloaded.
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }

                        // The stage and the selection are reset only on a successful save, before
                        // the dialog closes.
                        car_type_select = 1;
                        car_model_select = -1;
                        dialog2.dismiss();
                    }
                }
            }
        });
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with X leaves the static selection fields as they are. Only
                // car_type_select is reset, and only by the next call to show_car_model.
                dialog2.dismiss();
            }
        });

        b_find_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    b_find_clear.setVisibility(View.GONE);
                    // Setting the text to empty also fires onTextChanged. The loop after it
                    // rebuilds the full brand list directly as well, so the list ends up
                    // unfiltered either way.
                    find_text.setText("");
                    car_data_list.removeAllElements();
                    for (int i = 0; i < car_marka_list.size(); i++) {
                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                }
            }
        });

        b_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The find button toggles the search panel. Opening it focuses the field and shows
                // the keyboard. Closing it hides the keyboard and clears the query, which restores
                // the full brand list through the watcher.
                if(b_find_layout.getVisibility()==View.GONE)
                {
                    b_find_layout.setVisibility(View.VISIBLE);
                    find_text.requestFocus();
                    ShowKeyboard(find_text);
                } else
                {
                    CloseKeyboard();
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    b_find_layout.setVisibility(View.GONE);
                    find_text.setText("");
                    b_find_clear.setVisibility(View.GONE);
                }
            }
        });

        b_find_layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns to the brand stage and drops any model choice, so the OK
                // button will again ask for a model after a new brand is picked.
                car_type_select = 1;
                car_model_select = -1;

                // This local shadows the outer scroll_pos and is found again against the full
                // brand list.
                int scroll_pos=-1;

                yes_button.setBackgroundResource(Main.theme_button_active_color);
                yes_button.setTextColor(Main.theme_button_active_text);
                if(Main.Theme_Day==1) title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==2) title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==3) title.setTextColor(Main.theme_text_color_night);

                if(Main.my_lang==0){
                    title.setText("Выберите марку");
                    yes_button.setText("Далее");
                }

                if (Main.my_lang == 1) {
                    title.setText("Виберіть марку");
                    yes_button.setText("Далі");
                }

                if (Main.my_lang == 2) {
                    title.setText("Select car brand");
                    yes_button.setText("Next");
                }

                try {
                    String find_data =my_car_marka.toUpperCase();

                    b_find.setVisibility(View.VISIBLE);
                    b_find_layout_close.setVisibility(View.INVISIBLE);

                    car_data_list.clear();
                    for(int i=0;i<car_marka_list.size();i++)
                    {
                        if(my_car_marka.length()>0 && scroll_pos==-1)
                        {
                            // Every brand is copied here, so i matches the list row exactly. For
                            // example, my_car_marka "Audi" against [BMW, Audi] gives scroll_pos 1,
                            // and the list scrolls to the brand that was just left.
                            if (car_marka_list.get(i).toString().toUpperCase().indexOf(find_data)!=-1) scroll_pos=i;
                        }

                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    adapter.notifyDataSetChanged();

                    //Переходим к строке поиска
                    if (car_data_list.size() > 0) {
                        if (scroll_pos != -1) {
                            lv.setSelection(scroll_pos);
                        } else {
                            lv.setSelection(0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });

        // A transparent window background lets the themed form drawable define the visible shape
        // of the dialog.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog2.setCanceledOnTouchOutside(true);
        // The view must be set before show, because the AlertDialog was created without content.
        dialog2.setView(view);
        dialog2.show();
    }


}
