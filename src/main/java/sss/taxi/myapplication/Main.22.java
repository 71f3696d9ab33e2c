package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback  {
    ImageView image;
    Button button;

    /**
     * These two lists are parallel: the item at a given position in confirm_id_list is the menu id
     * for the title at the same position in confirm_data_list.
     */
    public static Vector confirm_data_list;
    public static Vector confirm_id_list;
    public static ArrayAdapter<String> main_menu_setting_adapter;

    /**
     * 1 selects 48 dp menu icons, 2 selects 32 dp; any other value gives 64 dp.
     */
    public static int my_menu_size;

    public static int theme_fon_color_center;

    public static int theme_text_color_day;
    public static int theme_text_color_day_active;

    public static int theme_text_color_night;
    public static int theme_text_color_night_active;

    public static float theme_elevation;

    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;

    public static int theme_button_active_color;
    public static int theme_button_active_text;

    public static int theme_button_deactive_color;

    public static int my_lang;

    public static int Theme_Day;

    /**
     * Each flag is on when equal to 1. The confirmation dialog reads and toggles these shared
     * static fields directly.
     */
    public static int confirm_status_busy;
    public static int confirm_order_bery;
    public static int confirm_order_close;
    public static int confirm_order_cancel;
    public static int confirm_order_place;
    public static int confirm_order_client;
    public static int confirm_status_exit;

    public static String my_text_start;
    public static String my_text_end;

    /**
     * Caches the subviews of one menu row and is stored in that row's tag.
     */
    public class ViewMenuHolder {
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
        TextView title;
    }

    /**
     * Opens a dialog listing the confirmation settings as toggles. Each tap flips one flag, saves
     * it at once and redraws the list. Any exception in this body is swallowed, so a failed lookup
     * means no dialog appears and nothing is reported.
     */
    public void show_confirm() {
        try {

            // Runs before the adapter is built, because the adapter wraps confirm_data_list by
            // reference at the point of construction.
            reload_confirm();

            // This is the dialog itself, made with create(), not a builder; both buttons and the
            // window settings below act on this one instance.
            final AlertDialog builder_select_image = new AlertDialog.Builder(Main.this).create();
            LayoutInflater factory_layout = getLayoutInflater();
            final View view_layout = factory_layout.inflate(R.layout.lang_layout, null);
            // Theme_Day is 1 for day, 2 for center and 3 for night. Any other value leaves the
            // layout's own background and colours unchanged.
            if(Theme_Day==1) {
                view_layout.setBackgroundResource(R.drawable.test_day);
            }
            if(Theme_Day==2) {
                view_layout.setBackgroundResource(R.drawable.test_center);
            }
            if(Theme_Day==3) {
                view_layout.setBackgroundResource(R.drawable.test_night);
            }

            Button button_yes = (Button) view_layout.findViewById(R.id.button_yes);
            Button button_no = (Button) view_layout.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);

            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

            // Exceptions here are swallowed, so the rest of the theming still runs. A null state
            // list animator stops the press animation from changing the elevation that was just
            // set.
            try {
                button_yes.setElevation(theme_elevation);
                button_yes.setStateListAnimator(null);

                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            }
            catch (Exception er) {
            }

            TextView title =(TextView) view_layout.findViewById(R.id.title);
            if(Theme_Day==1) {
                title.setTextColor(theme_text_color_day);
            }

            // The center theme reuses the day text colour; only night has its own.
            if(Theme_Day==2) {
                title.setTextColor(theme_text_color_day);
            }

            if(Theme_Day==3) {
                title.setTextColor(theme_text_color_night);
            }

            ListView	 list_my = (ListView) view_layout.findViewById(R.id.list);



            // my_lang 0, 1 and 2 select Russian, Ukrainian and English. Any other value leaves the
            // texts from the layout. Every label is wrapped in my_text_start and my_text_end and
            // parsed as HTML; a null wrapper would appear in the text as "null".
            if(my_lang==0) {
                title.setText(Html.fromHtml(my_text_start+"Подтверждение"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }

            if(my_lang==1) {
                title.setText(Html.fromHtml(my_text_start+"Підтвердження"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }

            if(my_lang==2) {
                title.setText(Html.fromHtml(my_text_start+"Confirmation"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if(Theme_Day==1) {
                list_my.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
                // A divider colour is set, but its height of 0 keeps it invisible, so rows sit
                // flush.
                list_my.setDividerHeight(0);
                list_my.setSelector(R.drawable.list_zakaz_style_day);
                list_my.setBackgroundColor(Color.rgb(239,239,239));
            }

            if(Theme_Day==2) {
                list_my.setDivider(new ColorDrawable(theme_fon_color_center));
                list_my.setDividerHeight(0);
                list_my.setSelector(R.drawable.list_zakaz_style_center);
                list_my.setBackgroundColor(theme_fon_color_center);
            }


            if(Theme_Day==3) {
                list_my.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
                list_my.setDividerHeight(0);
                list_my.setSelector(R.drawable.list_zakaz_style_night);
                list_my.setBackgroundColor(Color.rgb(30,30,30));
            }


            final ArrayAdapter<String> list_adapter;
            list_adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, confirm_data_list) {
                public View getView(int position, View view, ViewGroup parent) {

                    // Holder pattern: the subviews are looked up once per inflated view and kept
                    // in its tag for later binds.
                    ViewMenuHolder holder;

                    if (view == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        view = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) view.findViewById(R.id.rl);
                        holder.title = (TextView) view.findViewById(R.id.title);
                        holder.image = (ImageView) view.findViewById(R.id.image);
                        holder.image2 = (ImageView) view.findViewById(R.id.image2);
                        try{
                            //корректировка размеров иконок
                            int sz=64;
                            if(my_menu_size==1) {
                                sz=48;
                            }
                            if(my_menu_size==2) {
                                sz=32;
                            }

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            // Adding 0.5 before the int cast rounds to the nearest pixel instead
                            // of always down.
                            int dip = (int) (sz * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            layoutParams.width = dip;
                            layoutParams.height = dip;

                            holder.image.setLayoutParams(layoutParams);
                        } catch (Exception er) {
                        }
                        view.setTag(holder);



                    } else {
                        holder = (ViewMenuHolder) view.getTag();
                    }
                    // The second icon is hidden on every bind, whatever the row.
                    holder.image2.setVisibility(View.GONE);

                    //коректируем цвет фона
                    if(Theme_Day==1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    }
                    if(Theme_Day==2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    }
                    if(Theme_Day==3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    }

                    //корректируем цвета текста
                    if(Theme_Day==1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }
                    int is_id=0;
                    try {
                        // The id comes from confirm_id_list and the title from confirm_data_list
                        // at the same position, so the two lists must stay parallel. A non-numeric
                        // entry or a failed lookup leaves is_id at 0, which matches none of the
                        // ids below.
                        if(position<=confirm_id_list.size()) {
                            is_id=Integer.parseInt(confirm_id_list.get(position).toString());
                        }
                    }
                    catch (Exception er) {
                    }

                    //корректируем настройки отображения в зависимости от ID пункта меню
                    if(is_id==1){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_minus);
                        if(confirm_status_busy==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    if(is_id==2){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_bery);
                        if(confirm_order_bery==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    if(is_id==3){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_close);
                        if(confirm_order_close==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    if(is_id==4){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_cancel);
                        if(confirm_order_cancel==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    if(is_id==5){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_place);
                        if(confirm_order_place==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    if(is_id==6){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_client);
                        if(confirm_order_client==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    if(is_id==7){
                        holder.image.setImageResource(R.drawable.image_menu_confirm_exit);
                        if(confirm_status_exit==1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if(Theme_Day==1) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==2) {
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if(Theme_Day==3) {
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }
                        else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }
                    try {
                        if(position<=confirm_data_list.size()) {
                            holder.title.setText(Html.fromHtml(my_text_start+confirm_data_list.elementAt(position).toString()+my_text_end));
                        }
                    }
                    catch (Exception er) {
                    }
                    return view;
                }
            };

            list_my.setAdapter(list_adapter);
            list_my.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // -1 is ListView's invalid position; there is no row to toggle.
                    if(position!= -1)
                    {
                        try {
                            if(position<=confirm_id_list.size()) {
                                int is_id = Integer.parseInt(confirm_id_list.get(position).toString());
                                // Each flag flips from 1 to 0, and from any other value to 1. It
                                // is saved under a key spelled like its field name, so the stored
                                // state changes with every tap, before OK is pressed.
                                if (is_id == 1) {
                                    if (confirm_status_busy == 1) {
                                        confirm_status_busy = 0;
                                    } else {
                                        confirm_status_busy = 1;
                                    }
                                    save_param_confirm_status("confirm_status_busy", confirm_status_busy);
                                }
                                if (is_id == 2) {
                                    if (confirm_order_bery == 1) {
                                        confirm_order_bery = 0;
                                    } else {
                                        confirm_order_bery = 1;
                                    }
                                    save_param_confirm_status("confirm_order_bery", confirm_order_bery);
                                }
                                if (is_id == 3) {
                                    if (confirm_order_close == 1) {
                                        confirm_order_close = 0;
                                    } else {
                                        confirm_order_close = 1;
                                    }
                                    save_param_confirm_status("confirm_order_close", confirm_order_close);
                                }
                                if (is_id == 4) {
                                    if (confirm_order_cancel == 1) {
                                        confirm_order_cancel = 0;
                                    } else {
                                        confirm_order_cancel = 1;
                                    }
                                    save_param_confirm_status("confirm_order_cancel", confirm_order_cancel);
                                }
                                if (is_id == 5) {
                                    if (confirm_order_place == 1) {
                                        confirm_order_place = 0;
                                    } else {
                                        confirm_order_place = 1;
                                    }
                                    save_param_confirm_status("confirm_order_place", confirm_order_place);
                                }
                                if (is_id == 6) {
                                    if (confirm_order_client == 1) {
                                        confirm_order_client = 0;
                                    } else {
                                        confirm_order_client = 1;
                                    }
                                    save_param_confirm_status("confirm_order_client", confirm_order_client);
                                }
                                if (is_id == 7) {
                                    if (confirm_status_exit == 1) {
                                        confirm_status_exit = 0;
                                    } else {
                                        confirm_status_exit = 1;
                                    }
                                    save_param_confirm_status("confirm_status_exit", confirm_status_exit);
                                }
                                // Reached only when the toggle block threw nothing. The refresh
                                // below is in its own try, so the list still redraws after a
                                // failure.
                                reload_confirm();
                            }
                        }
                        catch (Exception er) {
                        }
                        try {
                            // Redraws the rows, so the icon and text colours show the new flag
                            // values.
                            list_adapter.notifyDataSetChanged();
                        } catch (Exception er) {
                        }
                    }
                }
            });



            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Updates the main settings menu, which may show these flags, before closing
                    // the dialog.
                    main_menu_setting_adapter.notifyDataSetChanged();
                    builder_select_image.dismiss();
                }
            });

            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Closes without undoing anything: each toggle was already saved when it was
                    // tapped.
                    builder_select_image.dismiss();
                }
            });



            //настройки окна
            builder_select_image.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                }
            });
            builder_select_image.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // A transparent window lets the layout's own themed background show without the
            // default dialog frame.
            builder_select_image.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder_select_image.setCanceledOnTouchOutside(true);

            // The view must be attached before show(), or the dialog opens without the themed
            // layout.
            builder_select_image.setView(view_layout);
            builder_select_image.show();


        }
        catch (Exception er)
        {}
    }


}
