package sss.taxi.myapplication;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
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

/**
 * Activity that hosts the screen-orientation picker; its static fields hold the settings and theme
 * values the dialog reads.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Picks the icon size in the picker rows: 1 gives 48dp, 2 gives 32dp, and any other value
     * gives 64dp.
     */
    public static int my_menu_size=0;

    /**
     * Ids parallel to screen_data_list; the entry at a row's index is parsed to an int and used as
     * the orientation code.
     */
    public static Vector screen_id_list;
    public static Vector screen_data_list;
    public static ArrayAdapter<String> main_menu_setting_adapter;
    /**
     * Current orientation code: 0 sensor, 1 portrait, 2 landscape. A tap in the picker writes it
     * at once, but only OK saves and applies it.
     */
    public static int my_screen_type=0;


    // Shows the screen orientation dialog and applies the chosen orientation on confirm.
    public void show_screen_type(){
        // Any exception here, such as null static lists, is swallowed and the dialog is never
        // shown.
        try {

            // Both lists are rebuilt on every call, so repeated openings never stack duplicate
            // rows.
            screen_id_list.clear();
            screen_data_list.clear();



            screen_id_list.add("0");
            screen_id_list.add("1");
            screen_id_list.add("2");



            // Languages 0 and 1 share the same labels. For any my_lang outside 0 to 2 the label
            // list stays empty and the picker shows no rows.
            if (my_lang==0) {


                screen_data_list.add("Авто");
                screen_data_list.add("Портрет");
                screen_data_list.add("Альбом");


            }
            if (my_lang==1) {


                screen_data_list.add("Авто");
                screen_data_list.add("Портрет");
                screen_data_list.add("Альбом");



            }
            if (my_lang==2) {


                screen_data_list.add("Auto");
                screen_data_list.add("Portrait");
                screen_data_list.add("Album");



            }




            final AlertDialog builder = new AlertDialog.Builder(Main.this).create();
            final View inflatedView = getLayoutInflater().inflate(R.layout.lang_layout, null);







            // Theme_Day is 1, 2 or 3. Any other value leaves the layout's own background and
            // colours in place.
            if (Theme_Day == 1) {

                inflatedView.setBackgroundResource(R.drawable.test_day);

            }
            if (Theme_Day == 2) {

                inflatedView.setBackgroundResource(R.drawable.test_center);

            }

            if (Theme_Day == 3) {

                inflatedView.setBackgroundResource(R.drawable.test_night);

            }






            Button button_yes;
            button_yes = (Button) inflatedView.findViewById(R.id.button_yes);


            Button button_no;
            button_no = (Button) inflatedView.findViewById(R.id.button_no);



            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);

            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);


            try{

                button_yes.setElevation(theme_elevation);
                // Removing the state-list animator stops the default press animation from changing
                // the elevation just set, so the button stays at theme_elevation.
                button_yes.setStateListAnimator(null);

                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);

            }catch (Exception ee1) {
            }









            TextView label;
            label = (TextView) inflatedView.findViewById(R.id.title);


            if (Theme_Day == 1) {
                label.setTextColor(theme_text_color_day);
            }
            // Theme 2 uses the day text colour, like theme 1.
            if (Theme_Day == 2) {
                label.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 3) {
                label.setTextColor(theme_text_color_night);
            }


            final  ListView list;
            list = (ListView) inflatedView.findViewById(R.id.list);



            if (my_lang==0)  {

                label.setText(Html.fromHtml(my_text_start+"Ориентация экрана"+my_text_end));

                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));

                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));

            }

            if (my_lang==1)  {

                label.setText(Html.fromHtml(my_text_start+"Орієнтація екрану"+my_text_end));

                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));

                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));

            }
            if (my_lang==2)  {

                label.setText(Html.fromHtml(my_text_start+"Screen orientation"+my_text_end));

                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));

                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));

            }






            if (Theme_Day == 1) {


                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239, 239, 239));

            }
            if (Theme_Day == 2) {


                list.setDivider(new ColorDrawable(theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(theme_fon_color_center);

            }
            if (Theme_Day == 3) {


                list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list.setDividerHeight(0);



                list.setSelector(R.drawable.list_zakaz_style_night);


                list.setBackgroundColor(Color.rgb(30, 30, 30));

            }












            final  ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout, screen_data_list){

                @SuppressLint("ResourceType")
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    // The holder is built only when a row is inflated and is then reused through
                    // the view tag.
                    ViewMenuHolder view;




                    if(convertView==null)
                    {
                        LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        convertView = inflator.inflate(R.layout.row_menu_layout, parent,false);



                        view = new ViewMenuHolder();

                        view.rl = (RelativeLayout)convertView.findViewById(R.id.rl);
                        view.title = (TextView)convertView.findViewById(R.id.title);
                        view.image = (ImageView)convertView.findViewById(R.id.image);
                        view.image2 = (ImageView)convertView.findViewById(R.id.image2);



                        // The icon size is applied only to newly inflated rows. Recycled rows keep
                        // the size they got when they were created.
                        try {
                            int size_int=my_menu_size;

                            if (size_int == 1) {
                                size_int = 48;
                            } else {
                                size_int = 64;
                            }

                                if (my_menu_size == 2) {

                                    size_int = 32;

                                }


                            // Width and height are both overwritten below with the computed square
                            // size.
                            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -1);
                            // dp to px
                            int size_realy_int = (int) (size_int * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

                            localLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                            localLayoutParams.width = size_realy_int;
                            localLayoutParams.height = size_realy_int;


                            view.image.setLayoutParams(localLayoutParams);
                        } catch (Exception ee4) {


                        }









                        convertView.setTag( view );

                    }
                    else
                    {
                        view = (ViewMenuHolder) convertView.getTag();
                    }














                    // This reset runs before the selection check, so a recycled row that showed
                    // the check mark does not keep it.
                    view.image2.setVisibility(View.GONE);









                    if (Theme_Day == 1) {

                        view.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);

                    }
                    if (Theme_Day == 2) {

                        view.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);

                    }
                    if (Theme_Day == 3) {

                        view.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                    }





                    if (Theme_Day == 1) {

                        view.title.setTextColor(theme_text_color_day);

                    }
                    if (Theme_Day == 2) {

                        view.title.setTextColor(theme_text_color_day);

                    }
                    if (Theme_Day == 3) {

                        view.title.setTextColor(theme_text_color_night);

                    }




                    // If the id is missing or does not parse, the row falls back to code 0. It
                    // then gets the "auto" icon and may appear selected.
                    int position_int=0;

                    try{

                if(position<=screen_data_list.size()) {
                position_int = Integer.parseInt(screen_id_list.get(position).toString());

                }

               }catch(Exception e){
                   position_int=0;
                   }


                    // Only the row whose code matches my_screen_type gets the active colours and
                    // the check mark.
                    if (my_screen_type==position_int) {


                        view.image.setBackgroundResource(theme_button_active_color);


                        view.image2.setBackgroundResource(theme_button_active_color);
                        view.image2.setImageResource(R.drawable.image_check_night);
                        view.image2.setVisibility(View.VISIBLE);

                        if (Theme_Day == 1) {


                            view.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day == 2) {


                            view.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day == 3) {


                            view.title.setTextColor(theme_text_color_night_active);
                        }

                    } else {
                        view.image.setBackgroundResource(theme_button_deactive_color);


                        view.image2.setVisibility(View.GONE);



                    }




                    if (position_int==0) {
                        view.image.setImageResource(R.drawable.image_rotate_0);
                    }

                    if (position_int==1) {
                        view.image.setImageResource(R.drawable.image_rotate_1);
                    }

                    if (position_int==2) {
                        view.image.setImageResource(R.drawable.image_rotate_2);
                    }





                    try{

                        if(position<=screen_data_list.size()) {


                            view.title.setText(Html.fromHtml(my_text_start+screen_data_list.elementAt(position).toString()+my_text_end));

                        }

                    }catch(Exception e){


                    }




                    return convertView;
                }


            };





            list.setAdapter(list_adapter);



            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // A -1 position carries no row, so it is ignored.
                    if (position!=-1) {

                        try {

                        if(position<=screen_id_list.size()) {
                            my_screen_type=Integer.parseInt(screen_id_list.get(position).toString());

                        }

                       }catch(Exception e){

                        }



                        try {
                            // This redraws the rows so the check mark moves to the tapped entry.
                            list_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }






                    }

                }


            });






            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {






                    // The value is saved before the main settings list is refreshed, so that list
                    // shows the new choice.
                    save_param_int("my_screen_type", my_screen_type);

                    main_menu_setting_adapter.notifyDataSetChanged();




                    try {

                        // Codes outside 0 to 2 leave the current requested orientation unchanged.
                        if(my_screen_type==0) {

                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

                        }

                        if(my_screen_type==1) {

                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                        }

                        if(my_screen_type==2) {

                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                        }










                    } catch (Exception ee2) {
                    }








                    builder.dismiss();





                }
            });


            // X only closes the dialog. Nothing is saved or applied, but my_screen_type keeps any
            // value tapped in the list.
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    builder.dismiss();

                }
            });


            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {





                }
            });


            // With a transparent window, only the themed background of inflatedView shows, not the
            // default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Touching outside closes the dialog the same way as X.
            builder.setCanceledOnTouchOutside(true);
            builder.setView(inflatedView);
            builder.show();

        } catch (Exception ee2) {}


    }


    /**
     * Caches the row views so getView does not call findViewById again for recycled rows.
     */
    public class ViewMenuHolder {





        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;


        }

    /**
     * Language index: 0 and 1 use Cyrillic labels and 2 uses English.
     */
    public static int my_lang;

public static float theme_elevation;

public static int theme_button_cancel_color;
public static int theme_button_cancel_text;
public static int theme_button_active_color;
public static int theme_button_active_text;
public static int theme_button_deactive_color;

public static int theme_text_color_night;
public static int theme_text_color_night_active;
public static int theme_text_color_day;
public static int theme_text_color_day_active;


public static int theme_fon_color_center;


public static int Theme_Day;


    @SuppressLint("SetTextI18n")

Button button;


ImageView image;

    /**
     * Every text put through Html.fromHtml is wrapped in this prefix and my_text_end. A null value
     * would be shown as the literal text "null".
     */
    public static String my_text_start;

    public static String my_text_end;


}
