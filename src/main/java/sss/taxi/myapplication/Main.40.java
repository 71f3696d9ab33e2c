package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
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

/**
 * The settings chosen in this screen are static fields, so their values are shared by every
 * instance of this activity.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback
{
    ImageView image;

    Button button;

    public static int play_autorun_sound      = 1; //номер мелодии для пункта 3

    public static int play_free_sound         = 1; //номер мелодии для пункта 4 (свн)

    public static int play_lock_sound         = 1; //номер мелодии для пункта 5 (блокировка)

    public static int play_pred_sound         = 1; //номер мелодии для пункта 6

    public static int sound_type; /*
                                        для какого пункта выбирается пользовательский звук
                                        1 - пункт 3
                                        2 - свн
                                        3 - блокировка
                                        4 - пункт 6
                                        */


    public static int my_menu_size;

    public static int theme_text_color_day;// цвет текста для дневной темы
    public static int theme_text_color_day_active;// цвет текста для дневной темы которая показывает выбранный пункт
    public static int theme_text_color_night;// цвет текста для ночной темы
    public static int theme_text_color_night_active;// цвет текста для ночной темы которая показывает выбранный пункт

    //параметры для центральной темы

    public static int theme_fon_color_center;

    public static float theme_elevation; //тень у кнопок
    //кнопки в диалоговых окнах
    public static int theme_button_cancel_color; //кнопка Отмена
    public static int theme_button_cancel_text; //цвет текста кнопки Отмена

    public static int theme_button_active_color; //кнопка Подтвердите
    public static int theme_button_active_text; //цвет текста кнопки Подтвердите

    public static int theme_button_deactive_color; //кнопка отключить

    public static int my_lang; // номер языка 0, 1, 2

    public static int Theme_Day;// 1-дневная тема, 2- центральная, 3 - ночная

    public static String my_text_start;
    public static String my_text_end;

    //список на главном окне с доступными для выбора пунктами
    public static Vector melody_id_list; // список нумерации пунктов меню
    public static Vector melody_data_list; // список названий пунктов меню

    public static ArrayAdapter<String> list_adapter_melody; // адаптер для работы с пунктами меню

    public static ArrayAdapter<String> list_adapter_sound;

    /**
     * Values outside 3..6 highlight nothing, store nothing and select no row.
     */
    public static int sound_active; /* пункт выбран для
                        3, 4 - СВН, 5 - блокировка, 6
                        */

    public void show_melody(String my_head)
    {
        try
        {
            // показать диалоговое окно для выбора мелодии для звуковых настроек
            reload_melody();

            // A dialog is built on each call together with a new adapter, so list_adapter_melody
            // always refers to the list that was opened last.
            final AlertDialog builder = new AlertDialog.Builder(this).create();

            View view = getLayoutInflater().inflate(R.layout.lang_layout, null);

            // фон диалога в зависимости от темы

            if(Theme_Day==1){view.setBackgroundResource(R.drawable.test_day);}
            if(Theme_Day==2){view.setBackgroundResource(R.drawable.test_center   );}
            if(Theme_Day==3){view.setBackgroundResource(R.drawable.test_night);}

            Button button_yes = (Button)view.findViewById(R.id.button_yes);
            Button button_no = (Button)view.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);

            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

            try
            {
                // The fixed theme elevation is applied and the press animation is removed so it
                // does not change the shadow. Any failure is ignored and the buttons keep their
                // default look.
                button_yes.setElevation(theme_elevation);
                button_yes.setStateListAnimator(null);

                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            }
            catch(Exception e)
            {

            }

            // текст сообщения в диалоговом окне
            TextView title1  = (TextView)view.findViewById(R.id.title);

            // The centre theme (2) uses the day text colours.
            if(Theme_Day==1){title1.setTextColor(theme_text_color_day);}
            if(Theme_Day==2){title1.setTextColor(theme_text_color_day);}
            if(Theme_Day==3){title1.setTextColor(theme_text_color_night);}

            // список диалогового окна
            ListView list1  = (ListView)view.findViewById(R.id.list);

            //установим заголовок  и покрасим для HTML текст
            if(my_lang ==0){title1.setText( Html.fromHtml(my_text_start+my_head+my_text_end));
                button_yes.setText( Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText( Html.fromHtml(my_text_start+"X"+my_text_end));}
            if(my_lang ==1){title1.setText( Html.fromHtml(my_text_start+my_head+my_text_end));
                button_yes.setText( Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText( Html.fromHtml(my_text_start+"X"+my_text_end));}
            if(my_lang ==2){title1.setText( Html.fromHtml(my_text_start+my_head+my_text_end));
                button_yes.setText( Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText( Html.fromHtml(my_text_start+"X"+my_text_end));}

            if(Theme_Day==1)
            {
                list1.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                // The divider height is 0, so the divider colour never shows; rows are separated
                // only by their own background.
                list1.setDividerHeight(0);
                list1.setSelector(R.drawable.list_zakaz_style_day);
                list1.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if(Theme_Day==2)
            {
                list1.setDivider(new ColorDrawable(theme_fon_color_center));
                list1.setDividerHeight(0);
                list1.setSelector(R.drawable.list_zakaz_style_center);
                list1.setBackgroundColor(theme_fon_color_center);
            }
            if(Theme_Day==3)
            {
                list1.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list1.setDividerHeight(0);
                list1.setSelector(R.drawable.list_zakaz_style_night);
                list1.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            list_adapter_melody = new ArrayAdapter<String>( this, R.layout.row_menu_layout,  melody_data_list )
            {
                @Override
                public View getView(final int position, View convertView, ViewGroup parent)
                {
                    ViewMenuHolder  holder;
                    // Rows are recycled. Views are inflated and the image size is set only for a
                    // new row; a reused row takes its holder from the tag. Every state below must
                    // therefore be set again on each bind.
                    if(convertView == null)
                    {
                        //определим что такое наш макет
                        LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                        convertView=inflater.inflate(R.layout.row_menu_layout, parent, false);

                        holder = new ViewMenuHolder();
                        holder.rl=( RelativeLayout)convertView.findViewById(R.id.rl);
                        holder.title=( TextView)convertView.findViewById(R.id.title);

                        holder.image=( ImageView)convertView.findViewById(R.id.image);

                        holder.image2=( ImageView)convertView.findViewById(R.id.image2);

                        // зададим размер картинки в зависимости от размера меню
                        try
                        {
                            // my_menu_size 0 (or any value other than 1 and 2) gives 64 dp, 1
                            // gives 48 dp and 2 gives 32 dp.
                            int width  = 64;

                            if(my_menu_size ==1){width  = 48;}

                            if(my_menu_size ==2){width  = 32;}

                            LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                            // Converts dp to pixels, rounding to nearest. For example, 48 dp at
                            // density 2.0 gives 96.5, stored as 96 px. 64 dp at density 1.5 gives
                            // the same 96 px.
                            width= (int)(width*getApplicationContext().getResources().getDisplayMetrics().density+ 0.5f);

                            lp.gravity= Gravity.CENTER_VERTICAL;

                            lp.width  = width;
                            lp.height  = width;

                            holder.image.setLayoutParams(lp);// для картинки
                        }
                        catch(Exception e)
                        {

                        }

                        convertView.setTag(holder);
                    }
                    else
                    {
                        holder = (ViewMenuHolder)convertView.getTag();
                    }


                    // скрываем вторую картинку
                    holder.image2.setVisibility(View.GONE);

                    // фон пункта в зависимости от темы

                    if(Theme_Day==1) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);}
                    if(Theme_Day==2) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);}
                    if(Theme_Day==3) {holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);}

                    // The text colour is reset to the normal colour before the active check, so a
                    // recycled row that was highlighted before loses its highlight.
                    if(Theme_Day==1){holder.title.setTextColor(theme_text_color_day);}
                    if(Theme_Day==2){holder.title.setTextColor(theme_text_color_day);}
                    if(Theme_Day==3){holder.title.setTextColor(theme_text_color_night);}

                    // If the id cannot be read or parsed, my_pos stays 0. 0 is in no icon range
                    // and matches no stored choice unless a play_* value is 0.
                    int my_pos = 0;

                    // сдесь определим активный пункт меню если такой есть то покрассим его текст
                    try
                    {
                        // melody_id_list and melody_data_list are read at the same index, so they
                        // must be kept parallel. An index that fails here is swallowed.
                        if(position<= melody_id_list.size()){my_pos= Integer.parseInt(melody_id_list.get(position).toString());}
                    }
                    catch(Exception e)
                    {

                    }

                    // sound_active 3, 4, 5 and 6 pick play_autorun_sound, play_free_sound,
                    // play_lock_sound and play_pred_sound. The matching row gets the active button
                    // colour and text colour; every other row gets the inactive button colour.
                    if(sound_active==3)
                    {
                        if(my_pos== play_autorun_sound)
                        {
                            holder.image.setBackgroundResource(theme_button_active_color);

                            if(Theme_Day==1){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==2){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==3){holder.title.setTextColor(theme_text_color_night_active);}
                        }
                        else
                        {
                            holder.image.setBackgroundResource(theme_button_deactive_color);// покрасим кнопку в неактивное состояние
                        }
                    }

                    if(sound_active==4)
                    {
                        if(my_pos== play_free_sound)
                        {
                            holder.image.setBackgroundResource(theme_button_active_color);

                            if(Theme_Day==1){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==2){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==3){holder.title.setTextColor(theme_text_color_night_active);}
                        }
                        else
                        {
                            holder.image.setBackgroundResource(theme_button_deactive_color);// покрасим кнопку в неактивное состояние
                        }
                    }

                    if(sound_active==5)
                    {
                        if(my_pos== play_lock_sound)
                        {
                            holder.image.setBackgroundResource(theme_button_active_color);

                            if(Theme_Day==1){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==2){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==3){holder.title.setTextColor(theme_text_color_night_active);}
                        }
                        else
                        {
                            holder.image.setBackgroundResource(theme_button_deactive_color);// покрасим кнопку в неактивное состояние
                        }
                    }

                    if(sound_active==6)
                    {
                        if(my_pos== play_pred_sound)
                        {
                            holder.image.setBackgroundResource(theme_button_active_color);

                            if(Theme_Day==1){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==2){holder.title.setTextColor(theme_text_color_day_active);}
                            if(Theme_Day==3){holder.title.setTextColor(theme_text_color_night_active);}
                        }
                        else
                        {
                            holder.image.setBackgroundResource(theme_button_deactive_color);// покрасим кнопку в неактивное состояние
                        }
                    }

                    // определим иконку для пункта
                    if((my_pos>= 1) && (my_pos<= 20))
                    {
                        holder.image.setImageResource(R.drawable.image_menu_sound_melody);
                    }

                    //мои звуки
                    if(my_pos== 21)
                    {
                        holder.image.setImageResource(R.drawable.image_menu_my_sound);
                    }

                    // вибровызов
                    if(my_pos== 22)
                    {
                        holder.image.setImageResource(R.drawable.image_menu_sound_vibrate);
                    }

                        // Без звука
                    if(my_pos== 23)
                    {
                        holder.image.setImageResource(R.drawable.image_menu_sound_novolume);
                    }

                    try
                    {
                        // If the name at this position cannot be read, the row keeps its previous
                        // title.
                        if(position<= melody_data_list.size())
                        {
                            holder.title.setText( Html.fromHtml(my_text_start+ melody_data_list.elementAt(position).toString()+my_text_end));
                        }
                    }
                    catch(Exception e)
                    {

                    }

                    return convertView;
                }
            };

            list1.setAdapter(list_adapter_melody);

            list1.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // If any step fails, the rest of the block is skipped, but the list is still
                    // refreshed below.
                    if (position != -1)
                    {
                        try
                        {
                            // нас интересут нумерация пунктов
                            if(position<= melody_id_list.size())
                            {
                                // The choice is stored as soon as a row is tapped, before OK. The
                                // X button only stops playback, so it does not bring the previous
                                // value back.
                                int data = Integer.parseInt(melody_id_list.get(position).toString());

                                // Each block has the same shape. Ids 1..20 are played with
                                // play_start, whose second argument is 1..4 for sound_active 3..6.
                                // 21 sets sound_type to the same 1..4 and opens the own-sound
                                // window. 22 stops sound and then vibrates. 23 only stops sound.
                                if(sound_active==3)
                                {
                                    play_autorun_sound=data;

                                    save_param_play_autorun_sound(play_autorun_sound);

                                    if((play_autorun_sound>=1) && (play_autorun_sound<=20))
                                    {
                                        // здесь воспроизведём мелодию
                                        play_start(play_autorun_sound,1);
                                    }

                                    if(play_autorun_sound==21)
                                    {
                                        sound_type=1; // для своего звука предназначено специальное окно

                                        show_sound_file();
                                    }

                                    if(play_autorun_sound==22)
                                    {
                                        // перед включением виброотклика надо убрать звук если он был
                                        play_stop();
                                        // запускаем вибро
                                        play_vibrate_now();
                                    }

                                    if(play_autorun_sound==23)
                                    {
                                        // без звука
                                        play_stop();
                                    }
                                }

                                if(sound_active==4)
                                {
                                    play_free_sound =data;
                                    save_param_play_free_sound(play_free_sound);

                                    if((play_free_sound >=1) && (play_free_sound <=20))
                                    {
                                        // здесь воспроизведём мелодию
                                        play_start(play_free_sound,2);
                                    }

                                    if(play_free_sound ==21)
                                    {
                                        sound_type=2;// для своего звука предназначено специальное окно

                                        show_sound_file();
                                    }

                                    if(play_free_sound ==22)
                                    {
                                        // перед включением виброотклика надо убрать звук если он был
                                        play_stop();
                                        // запускаем вибро
                                        play_vibrate_now();
                                    }

                                    if(play_free_sound == 23)
                                    {
                                        // без звука
                                        play_stop();
                                    }
                                }

                                if (sound_active == 5)
                                {
                                    play_lock_sound = data;
                                    save_param_play_lock_sound(play_lock_sound);

                                    if ((play_lock_sound >= 1) && (play_lock_sound <= 20))
                                    {
                                        // здесь воспроизведём мелодию
                                        play_start(play_lock_sound, 3);
                                    }

                                    if (play_lock_sound == 21) {
                                        sound_type = 3;// для своего звука предназначено специальное окно

                                        show_sound_file();
                                    }

                                    if (play_lock_sound == 22) {
                                        // перед включением виброотклика надо убрать звук если он был
                                        play_stop();
                                        // запускаем вибро
                                        play_vibrate_now();
                                    }

                                    if (play_lock_sound == 23) {
                                        // без звука
                                        play_stop();
                                    }
                                }

                                if (sound_active == 6)
                                {
                                    play_pred_sound = data;
                                    save_param_play_pred_sound(play_pred_sound);

                                    if ((play_pred_sound >= 1) && (play_pred_sound <= 20))
                                    {
                                        // здесь воспроизведём мелодию
                                        play_start(play_pred_sound, 4);
                                    }

                                    if (play_pred_sound == 21)
                                    {
                                        sound_type = 4;// для своего звука предназначено специальное окно

                                        show_sound_file();
                                    }

                                    if (play_pred_sound == 22)
                                    {
                                        // перед включением виброотклика надо убрать звук если он был
                                        play_stop();
                                        // запускаем вибро
                                        play_vibrate_now();
                                    }

                                    if (play_pred_sound == 23)
                                    {
                                        // без звука
                                        play_stop();
                                    }
                                }

                            }
                        }
                        catch(Exception e)
                        {

                        }

                        try
                        {
                            // This redraws the rows so the highlight moves to the row that was
                            // just tapped.
                            list_adapter_melody.notifyDataSetChanged();
                        }
                        catch( Exception e)
                        {

                        }
                    }
                }
            });

            button_yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            // Refreshes the other list adapter so it shows the new choice after
                            // the dialog closes.
                            list_adapter_sound.notifyDataSetChanged();// установим новые данные
                        }
                        catch( Exception e)
                        {

                        }

                        //останавливаем мелодию после нажатия на кнопку подтверждения выбора пункта
                        play_stop();
                        // Playback is stopped before dismiss so the sample does not keep playing
                        // after the dialog is gone.
                        builder.dismiss();

                        list_adapter_sound.notifyDataSetChanged();
                    }
                });

            button_no.setOnClickListener(new View.OnClickListener()
            {
                    @Override
                    public void onClick(View v)
                    {
                        play_stop();// останавливаем мелодию после нажатия на кнопку отмены
                        builder.dismiss();
                    }
                });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                @Override
                public void onCancel(DialogInterface dialog)
                {
                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                }
            });

            // The window background is made transparent so only the themed background of the
            // inflated view is visible.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A touch outside or Back closes the dialog through the listeners below, which are
            // empty. play_stop is not called on that path.
            builder.setCanceledOnTouchOutside(true);

            builder.setView(view);

            builder.show();

            // сдесь установим курсор перемещения елемента списка в нужный результат
            if(sound_active==3)
            {
                // This assumes the list is ordered so that id n is at position n-1; id 21, for
                // example, is selected at position 20. It runs after show so the list is attached
                // when it scrolls.
                list1.setSelection(play_autorun_sound-1);
            }

            if(sound_active==4)
            {
                list1.setSelection(play_free_sound-1);
            }

            if (sound_active == 5)
            {
                list1.setSelection(play_lock_sound-1);
            }

            if (sound_active == 6)
            {
                list1.setSelection(play_pred_sound-1);
            }

        }
        catch(Exception e)
        {

        }
    }

    /**
     * Caches the child views of one row so a recycled row needs no new findViewById calls.
     */
    public class ViewMenuHolder
    {
        RelativeLayout rl;
        TextView       title;
        ImageView image;
        ImageView image2;
    }}
