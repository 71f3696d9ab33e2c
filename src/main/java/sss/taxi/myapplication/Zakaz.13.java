package sss.taxi.myapplication;

import android.annotation.SuppressLint;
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

public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    /**
     * These are parallel lists: entry i of actions_id_list is the action key and entry i of
     * actions_name_list is its caption. Both must be created before show_actions runs, and both
     * keep the same order and length.
     */
    public static Vector actions_id_list;
    public static Vector actions_name_list;

    /**
     * Cache of one menu row's views, stored with setTag on the row and read back when the row is
     * recycled.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    public void show_actions() {

        try {

            // Both lists are cleared and refilled on every call, so the menu always reflects the
            // current language and the current prostoy_stop state.
            actions_id_list.clear();
            actions_name_list.clear();
            String prosto_text = "";

            // The label is the reverse of the current state. While prostoy_stop is false, the row
            // offers to stop waiting, and otherwise it offers to enable it. The row id stays
            // "prostoy" either way.
            if (!Main.prostoy_stop) {
                if (Main.my_lang == 0) {
                    prosto_text = "Остановить простой";
                }
                if (Main.my_lang == 1) {
                    prosto_text = "Зупинити очікування";
                }
                if (Main.my_lang == 2) {
                    prosto_text = "Stop waiting";
                }
            } else {
                if (Main.my_lang == 0) {
                    prosto_text = "Включить простой";
                }
                if (Main.my_lang == 1) {
                    prosto_text = "Увімкнути очікування";
                }
                if (Main.my_lang == 2) {
                    prosto_text = "Enable Wait";
                }
            }


            // Rows appear in this order because the adapter is backed by this list. The //N
            // markers are row positions, and the name list below must be added in the same order.
            actions_id_list.add("alarm");           //0
            actions_id_list.add("call_client");     //1
            actions_id_list.add("conference");      //2
            actions_id_list.add("call_operator");   //3
            actions_id_list.add("message");         //4
            actions_id_list.add("callback");        //5
            actions_id_list.add("noanswer");        //6
            actions_id_list.add("cancel");          //7
            actions_id_list.add("otkaz");           //8
            actions_id_list.add("ball");            //9
            actions_id_list.add("blacklist");       //10
            actions_id_list.add("rating");          //11
            actions_id_list.add("otzuv");           //12
            actions_id_list.add("prostoy");         //13
            actions_id_list.add("ars");             //14
            actions_id_list.add("reserv");          //15
            actions_id_list.add("last");            //16
            actions_id_list.add("help");            //17

            // Only languages 0, 1 and 2 fill the name list. For any other my_lang it stays empty,
            // elementAt in getView throws inside its try, and every row keeps whatever text the
            // row layout gives it.
            if (Main.my_lang == 0) {
                actions_name_list.add("Потревожить клиента");   //0
                actions_name_list.add("Позвонить клиенту");     //1
                actions_name_list.add("Конференция с клиентом");//2
                actions_name_list.add("Позвонить оператору");     //3
                actions_name_list.add("Написать сообщение");        //4
                actions_name_list.add("Перезвонить вам");        //5
                actions_name_list.add("Клиент не отвечает");    //6
                actions_name_list.add("Отказ от заказа");        //7
                actions_name_list.add("Клиент отказался");    //8
                actions_name_list.add("Клиент не вышел");       //9
                actions_name_list.add("Черный список");        //10
                actions_name_list.add("Отзывы про клиента");        //11
                actions_name_list.add("Ваш отзыв");            //12
                actions_name_list.add(prosto_text);                  //13
                actions_name_list.add("Продление маршрута");         //14
                actions_name_list.add("Предлагать заказы");         //15
                actions_name_list.add("Последний заказ");         //16
                actions_name_list.add("Тревога");         //17

            }

            if (Main.my_lang == 1) {
                actions_name_list.add("Потурбувати клієнта");   //0
                actions_name_list.add("Подзвонити клієнтові");     //1
                actions_name_list.add("Конференція з клієнтом");//2
                actions_name_list.add("Подзвонити оператору");     //3
                actions_name_list.add("Написати повідомлення");        //4
                actions_name_list.add("Передзвонити вам");        //5
                actions_name_list.add("Клієнт не відповідає");    //6
                actions_name_list.add("Відмова від замовлення");        //7
                actions_name_list.add("Клієнт відмовився");    //8
                actions_name_list.add("Клієнт не вийшов");       //9
                actions_name_list.add("Чорний список");        //10
                actions_name_list.add("Відгуки про клієнта");        //11
                actions_name_list.add("Ваш відгук");            //12
                actions_name_list.add(prosto_text);                  //13
                actions_name_list.add("Продовження маршруту");         //14
                actions_name_list.add("Пропонувати замовлення");         //15
                actions_name_list.add("Останнє замовлення");         //16
                actions_name_list.add("Тривога");         //17
            }

            if (Main.my_lang == 2) {
                actions_name_list.add("Alarm client");              //0
                actions_name_list.add("Call client");               //1
                actions_name_list.add("Conference with client");    //2
                actions_name_list.add("Call operator");             //3
                actions_name_list.add("Write a message");           //4
                actions_name_list.add("Call you back");             //5
                actions_name_list.add("\u0421lient does not respond");   //6
                actions_name_list.add("Cancel order");              //7
                actions_name_list.add("Client refused");            //8
                actions_name_list.add("Client did not log out");    //9
                actions_name_list.add("Black list");                //10
                actions_name_list.add("Reviews about the client");  //11
                actions_name_list.add("Your review");               //12
                actions_name_list.add(prosto_text);                  //13
                actions_name_list.add("Extending route");           //14
                actions_name_list.add("Offer orders");              //15
                actions_name_list.add("Last order");                //16
                actions_name_list.add("Alarm");                     //17

            }

        } catch (Exception ex) {
        }

        try {

            // dialog is final so the item and button listeners can dismiss it.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = getLayoutInflater();
            // The layout is inflated with no parent because AlertDialog.setView attaches it later.
            @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.lang_layout, null);
            if (Main.Theme_Day == 1)
                dialogLayout.setBackgroundResource(R.drawable.test_day);
            if (Main.Theme_Day == 2)
                dialogLayout.setBackgroundResource(R.drawable.test_center);
            if (Main.Theme_Day == 3)
                dialogLayout.setBackgroundResource(R.drawable.test_night);

            final Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);
            final Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(Main.theme_button_active_color);
            button_yes.setTextColor(Main.theme_button_active_text);
            button_no.setBackgroundResource(Main.theme_button_cancel_color);
            button_no.setTextColor(Main.theme_button_cancel_text);

            try {
                button_yes.setElevation(Main.theme_elevation);
                // Removing the state list animator stops the button from animating its elevation
                // on press, so it stays at theme_elevation.
                button_yes.setStateListAnimator(null);

                button_no.setElevation(Main.theme_elevation);
                button_no.setStateListAnimator(null);

            } catch (Exception ex) {
            }

            TextView title = (TextView) dialogLayout.findViewById(R.id.title);
            // Themes 1 and 2 share the day text color, and theme 3 uses the night one.
            if (Main.Theme_Day == 1)
                title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2)
                title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3)
                title.setTextColor(Main.theme_text_color_night);
            final ListView list = (ListView) dialogLayout.findViewById(R.id.list);

            if (Main.my_lang == 0) {
                // Captions are wrapped in my_text_start and my_text_end and parsed with
                // Html.fromHtml, so those values may carry markup for every menu caption.
                title.setText(Html.fromHtml(Main.my_text_start + "Выберите действие" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 1) {
                title.setText(Html.fromHtml(Main.my_text_start + "Виберіть дію" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 2) {
                title.setText(Html.fromHtml(Main.my_text_start + "Choose an action" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }

            // The divider color is set per theme, but the divider height is 0, so it never shows.
            // Row separation comes from the selector and row backgrounds instead.
            if (Main.Theme_Day == 1) {
                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Main.Theme_Day == 2) {
                list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(Main.theme_fon_color_center);
            }
            if (Main.Theme_Day == 3) {
                list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_night);
                list.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // Backing the adapter with actions_id_list makes the row count equal that list's size
            // (18). The text is taken from actions_name_list by position, not from the adapter
            // item.
            ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, actions_id_list) {

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {

                    // The holder caches the row's child views in the row's tag, so findViewById
                    // runs only for newly inflated rows.
                    ViewMenuHolder holder = null;
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();

                        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.image = (ImageView) convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

                        //размер иконок
                        try {
                            // The icon edge is in dp: 64 by default, 48 for my_menu_size 1 and 32
                            // for 2. It is set only when a row is first inflated, so recycled rows
                            // keep the size they were created with.
                            int image_size = 64;
                            if (Main.my_menu_size == 1)
                                image_size = 48;
                            if (Main.my_menu_size == 2)
                                image_size = 32;

                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                            // This converts dp to pixels, rounding to nearest by adding 0.5 before
                            // truncation. At density 1.5 and size 48: 48 * 1.5 + 0.5 = 72.5, which
                            // becomes 72 px.
                            int image_size_int = (int) (image_size * scale + 0.5f);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            layoutParams.width = image_size_int;
                            layoutParams.height = image_size_int;
                            holder.image.setLayoutParams(layoutParams);

                        } catch (Exception ex) {
                        }


                        convertView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) convertView.getTag();
                    }

                    // image2 is hidden on every bind, not only on inflate, so a recycled row never
                    // shows it.
                    holder.image2.setVisibility(View.GONE);
                    // Theme_Day is expected to be 1 (day), 2 (center) or 3 (night). Any other
                    // value leaves the row background and text color unchanged, which on a
                    // recycled row means those of its previous binding. Day and center share the
                    // day text color.
                    if (Main.Theme_Day == 1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                        holder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day == 2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                        holder.title.setTextColor(Main.theme_text_color_day);
                    }
                    if (Main.Theme_Day == 3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                        holder.title.setTextColor(Main.theme_text_color_night);
                    }

                    String s = "";
                    try {
                        if (position <= actions_id_list.size())
                            s = actions_id_list.get(position).toString();

                    } catch (Exception ex) {
                    }

                    // This resets the icon background before matching. A recycled row would
                    // otherwise keep the delete or deactive color of the item it showed before.
                    holder.image.setBackgroundResource(Main.theme_button_active_color);

                    // Ids are matched by prefix (indexOf == 0), not by equality. Each current id
                    // starts differently from every other, so exactly one branch fires per row. A
                    // new id that begins with an existing one (for example "call_client2") would
                    // also take that earlier icon, and whichever matching branch comes last
                    // decides the result.
                    if (s.indexOf("alarm") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_alarm);
                    }

                    if (s.indexOf("conference") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_conference);
                    }

                    if (s.indexOf("call_client") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_call);
                    }

                    if (s.indexOf("callback") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_callback);
                    }

                    if (s.indexOf("call_operator") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_support);
                    }

                    if (s.indexOf("message") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_menu_message);
                    }

                    if (s.indexOf("ars") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_ars);
                    }

                    if (s.indexOf("reserv") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_reserv);
                    }

                    if (s.indexOf("last") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_last);
                    }

                    if (s.indexOf("otzuv") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_otzuv);
                    }

                    if (s.indexOf("rating") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_rating2);
                    }

                    if (s.indexOf("blacklist") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_blacklist);
                    }

                    if (s.indexOf("prostoy") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        holder.image.setImageResource(R.drawable.image_action_prostoy);
                    }

                    if (s.indexOf("noanswer") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        holder.image.setImageResource(R.drawable.image_action_noanswer);
                    }

                    if (s.indexOf("cancel") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_cancel);
                    }

                    if (s.indexOf("otkaz") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_otkaz);
                    }

                    if (s.indexOf("ball") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_ball);
                    }

                    if (s.indexOf("help") == 0) {
                        holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        holder.image.setImageResource(R.drawable.image_action_car_help);
                    }

                    // Titles come from the name list at the same position, which relies on both
                    // lists being kept parallel.
                    try {
                        if (position <= actions_name_list.size())
                            holder.title.setText(Html.fromHtml(Main.my_text_start + actions_name_list.elementAt(position).toString() + Main.my_text_end));
                    } catch (Exception ex) {
                    }

                    return convertView;
                }

            };

            list.setAdapter(adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                    try {
                        if (position != -1) {
                            if (position <= actions_id_list.size()) {
                                String s = actions_id_list.elementAt(position).toString();

                                // Ids are dispatched by the same prefix test as the icons. An id
                                // that begins with another id would run both actions from one tap,
                                // so keep every id free of another id as its prefix.
                                if (s.indexOf("alarm") == 0)
                                    show_alarm();

                                if (s.indexOf("call_client") == 0)
                                    Main.send_cmd("call_zakaz_mobil");

                                if (s.indexOf("conference") == 0)
                                    show_conference();
                                if (s.indexOf("callback") == 0)
                                    show_callback();
                                if (s.indexOf("call_operator") == 0)
                                    show_call_operator();
                                if (s.indexOf("message") == 0)
                                    Main.send_cmd("_get_messagelist_events_|13");

                                if (s.indexOf("ars") == 0)
                                    show_ars();
                                if (s.indexOf("reserv") == 0)
                                    show_reserve();

                                if (s.indexOf("last") == 0)
                                    show_last();

                                // The review and blacklist actions take Main.zakaz_id, the order
                                // open when the row is tapped, not when the menu was built.
                                if (s.indexOf("otzuv") == 0)
                                    show_otzuv(Main.zakaz_id);

                                if (s.indexOf("blacklist") == 0)
                                    car_client_blacklist(Main.zakaz_id);

                                // The rating request sends the current order id wrapped in <z_id>
                                // tags as part of the command string.
                                if (s.indexOf("rating") == 0)
                                    Main.send_cmd("get_car_client_otzuv|<z_id>" + Main.zakaz_id + "</z_id>");

                                if (s.indexOf("prostoy") == 0)
                                    show_prostoy();

                                if (s.indexOf("noanswer") == 0)
                                    show_zakaz_noanswer();

                                if (s.indexOf("cancel") == 0)
                                    show_zakaz_cancel();

                                if (s.indexOf("otkaz") == 0)
                                    show_zakaz_otkaz();
                                if (s.indexOf("ball") == 0)
                                    show_zakaz_ball();

                                if (s.indexOf("help") == 0)
                                    show_car_help();


                                // The dialog closes only after the chosen action has been started.
                                // Any exception thrown by the action skips this dismiss, because
                                // the catch below is silent.
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            });

            // OK and X both just close the menu. Picking a row is the only way an action runs.
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The cancel and dismiss listeners are empty, so closing the menu by any route has no
            // side effect beyond hiding it.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // A transparent window background lets the themed drawable set on dialogLayout show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside the dialog cancels it without running any action.
            dialog.setCanceledOnTouchOutside(true);
            // The view must be set before show() for the dialog to display this layout.
            dialog.setView(dialogLayout);
            dialog.show();

        } catch (Exception ex) {
        }

    }

}
