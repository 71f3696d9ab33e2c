package sss.taxi.myapplication;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

// This file is an excerpt of the Zakaz activity. It holds the shared view fields, the
// confirmation and send handlers for the order button, the map and list layout switching,
// and the delivery-time buttons. The members below are declared elsewhere in the class:
//   public void show_navigator_query()
//   public void stop_all_timer()
//   public void show_car_times_list()
//   public void show_zakaz_bery_confirm()
//   public void show_zakaz_place_confirm()
//   public void show_zakaz_client_confirm()
//   public void show_zakaz_otkaz_confirm()
//   public void show_zakaz_close_confirm()
//   public void close_zakaz()
//   public void show_msg(String message)
//   public void show_msg_image(String message, int imageResId)
//   public void show_actions()
//   public void show_geo()
//   private void initCamera(double lat, double lon)
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    // переменные
    public static GoogleMap map;
    public static CameraUpdate track;
    public static double my_lat;
    public static double my_lon;
    // расчет только таксометра
    public static TextView b_summa;
    public static boolean taksometr_active;
    public static ImageView b_summa_image;

    // view MAP
    public static RelativeLayout Map_Form;

    // информация
    public static TextView zakaz_info;

    // заголовок
    public static Button zakaz_title;

    //Меню кнопки
    public static ImageView b_menu;

    // info лист
    public static TableLayout info_table;

    // main лист
    public static ListView main_list;

    // remark лист
    public static TableLayout remark_table;

    // km лист
    public static TableLayout km_table;
    public static boolean zakaz_param_active;
    public static boolean zakaz_remark_active;

    // change_time
    public static Button b_time2;
    public static Button b_time5;
    public static Button b_time10;
    public static Button b_time15;


    // показ клавиатуры
    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }




    public void b_summa_click() {
        if (!taksometr_active) {
            taksometr_active = true;
            b_summa_image.setBackgroundResource(Main.theme_button_left_color_down);
            b_summa.setBackgroundResource(Main.theme_button_right_color_down);
            b_summa.setTextColor(Main.theme_button_active_text);
            b_summa_image.setImageResource(R.drawable.image_menu_back);
            // показ заказа
            Map_Form.setVisibility(View.GONE);
            main_list.setVisibility(View.GONE);
            km_table.setVisibility(View.GONE);
            info_table.setVisibility(View.GONE);
            remark_table.setVisibility(View.GONE);
            zakaz_info.setVisibility(View.VISIBLE);
        } else {
            taksometr_active = false;
            b_summa_image.setBackgroundResource(Main.theme_button_left_color);
            b_summa.setBackgroundResource(Main.theme_button_right_color);
            b_summa.setTextColor(Main.theme_button_active_text);
            b_summa_image.setImageResource(R.drawable.image_action_summa);
            zakaz_info.setVisibility(View.GONE);
            zakaz_view(false);
        }

        if (taksometr_active) {
            if (Main.my_lang == 0)
                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
            if (Main.my_lang == 1)
                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Таксометр" + Main.my_text_end));
            if (Main.my_lang == 2)
                zakaz_title.setText(Html.fromHtml(Main.my_text_start + "Taximeter" + Main.my_text_end));
        } else
            zakaz_title.setText(Html.fromHtml(Main.my_text_start + Main.zakaz_status + Main.my_text_end));
    }

    public void button_yes_click() {
        try {
            Main.save_param_int("set_car_time", Main.set_car_time);
        } catch (Exception ignored) {
        }

        // проверка регистрации
        if (Main.my_reg_zakaz_lock) {
            if (Main.my_lang == 0)
                show_msg_image("Ваша регистрация еще на проверка. Ожидайте подтверждения регистрации для того, чтобы приступить полноценно к работе, а пока ожидаете можете ознакомиться с приложением. Спасибо за понимание.", R.drawable.image_reg_wait);
            if (Main.my_lang == 1)
                show_msg_image("Ваша реєстрація ще на перевірці. Очікуйте на підтвердження реєстрації для того, щоб приступити повноцінно до роботи, а поки очікуєте можете ознайомитися з додатком. Дякуємо за розуміння.", R.drawable.image_reg_wait);
            if (Main.my_lang == 2)
                show_msg_image("Your registration is still being verified. Wait for registration confirmation in order to start working fully, but while you wait, you can familiarize yourself with the application. Thanks for understanding.", R.drawable.image_reg_wait);
            return;
        }

        try {
            if (Main.gps_zakaz_status == 0) {

                // если не выбрано время выезда, то выйти
                if (Main.set_car_time == 0) {
                    if (Main.my_lang == 0)
                        show_msg("Выберите время подачи");
                    if (Main.my_lang == 1)
                        show_msg("Виберіть час подачі");
                    if (Main.my_lang == 2)
                        show_msg("Select delivery time");
                    return;
                }

                // Подтверждение
                if (Main.confirm_order_bery == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_bery_confirm();
                    return;
                }

                if (Main.active_zakaz_id.length() == 0) {
                    Main.player_stop();
                    Main.send_cmd("zakaz_ok");
                } else {
                    Main.send_cmd("set_free_zakaz|" + Main.active_zakaz_id);
                }
                try {
                    Main.b_zakaz_title.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
                return;
            }
            if (Main.gps_zakaz_status == 1) {
                if (Main.confirm_order_place == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_place_confirm();
                    return;
                }
                if (Main.my_lang == 0)
                    Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1)
                    Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2)
                    Main.show_message_ast("Please wait, request has been sent...");
                Main.send_cmd("zakaz_wait");
                return;
            }

            if (Main.gps_zakaz_status == 2) {
                if (Main.confirm_order_client == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_client_confirm();
                    return;
                }
                if (Main.my_lang == 0)
                    Main.show_message_ast("Ждите, запрос отправлен...");
                if (Main.my_lang == 1)
                    Main.show_message_ast("Чекайте, запит відправлено...");
                if (Main.my_lang == 2)
                    Main.show_message_ast("Please wait, request has been sent...");
                Main.send_cmd("zakaz_client");
                return;
            }

            if (Main.gps_zakaz_status == 3) {
                if (Main.confirm_order_close == 1 && Main.my_swipe_active == 0) {
                    show_zakaz_close_confirm();
                    return;
                }
                close_zakaz();
            }
        } catch (Exception ignored) {
        }
    }

    public void b_yes_click(View v) {
        button_yes_click();
    }

    public void b_no_click(View v) {
        Main.my_zakaz_view = 0;
        try {
            if (!(Main.active_zakaz_id.length() == 0)) {
                try {
                    stop_all_timer();
                } catch (Exception ignored) {
                }
                finish();
            } else {
                if (Main.confirm_order_cancel == 1) {
                    show_zakaz_otkaz_confirm();
                    return;
                }

                try {
                    Main.player_stop();
                } catch (Exception ignored) {
                }
                Main.send_cmd("zakaz_otkaz");
                try {
                    Main.player_stop();
                } catch (Exception ignored) {
                }
                try {
                    stop_all_timer();
                } catch (Exception ignored) {
                }
                finish();
            }
        } catch (Exception ignored) {
        }

        try {
            Main.b_zakaz_title.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    public void zakaz_view(boolean fix) {

        if (fix) {
            if (Main.my_zakaz_view == 0) {
                Main.my_zakaz_view = 1;
                b_menu.setImageResource(R.drawable.image_action_max);
                Map_Form.setVisibility(View.GONE);
                main_list.setVisibility(View.VISIBLE);
                info_table.setVisibility(View.VISIBLE);
                km_table.setVisibility(View.VISIBLE);
                remark_table.setVisibility(View.GONE);

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 100f;
                    main_list.setLayoutParams(lp);
                } catch (Exception ignored) {
                }

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    Map_Form.setLayoutParams(lp);
                } catch (Exception ignored) {
                }
                return;
            }
            if (Main.my_zakaz_view == 1) {
                Main.my_zakaz_view = 2;
                b_menu.setImageResource(R.drawable.image_action_min);
                Map_Form.setVisibility(View.VISIBLE);
                main_list.setVisibility(View.GONE);
                remark_table.setVisibility(View.GONE);
                info_table.setVisibility(View.GONE);
                km_table.setVisibility(View.GONE);

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    main_list.setLayoutParams(lp);
                } catch (Exception ignored) {
                }

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 100f;
                    Map_Form.setLayoutParams(lp);
                } catch (Exception ignored) {
                }
                return;
            }

            if (Main.my_zakaz_view == 2) {
                Main.my_zakaz_view = 0;
                b_menu.setImageResource(R.drawable.image_action_center);
                Map_Form.setVisibility(View.VISIBLE);
                main_list.setVisibility(View.VISIBLE);
                remark_table.setVisibility(View.VISIBLE);
                info_table.setVisibility(View.VISIBLE);

                if (!zakaz_param_active && !zakaz_remark_active)
                    remark_table.setVisibility(View.GONE);
                else
                    remark_table.setVisibility(View.VISIBLE);

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    main_list.setLayoutParams(lp);
                } catch (Exception ignored) {
                }

                try {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 50f;
                    Map_Form.setLayoutParams(lp);
                } catch (Exception ignored) {
                }
                return;
            }
            return;
        }

        if (Main.my_zakaz_view == 0) {
            b_menu.setImageResource(R.drawable.image_action_center);
            Map_Form.setVisibility(View.VISIBLE);
            main_list.setVisibility(View.VISIBLE);
            remark_table.setVisibility(View.VISIBLE);
            info_table.setVisibility(View.VISIBLE);

            if (!zakaz_param_active && !zakaz_remark_active)
                remark_table.setVisibility(View.GONE);
            else
                remark_table.setVisibility(View.VISIBLE);

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                main_list.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                Map_Form.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
            return;
        }
        if (Main.my_zakaz_view == 1) {
            b_menu.setImageResource(R.drawable.image_action_max);
            Map_Form.setVisibility(View.GONE);
            main_list.setVisibility(View.VISIBLE);
            remark_table.setVisibility(View.GONE);
            info_table.setVisibility(View.VISIBLE);
            km_table.setVisibility(View.VISIBLE);

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 100f;
                main_list.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                Map_Form.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
            return;
        }
        if (Main.my_zakaz_view == 2) {
            b_menu.setImageResource(R.drawable.image_action_min);
            Map_Form.setVisibility(View.VISIBLE);
            main_list.setVisibility(View.GONE);
            remark_table.setVisibility(View.GONE);
            info_table.setVisibility(View.GONE);
            km_table.setVisibility(View.GONE);

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 50f;
                main_list.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

            try {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 100f;
                Map_Form.setLayoutParams(lp);
            } catch (Exception ignored) {
            }

        }
    }

    public void b_menu_click(View v) {
        zakaz_view(true);
    }

    public void b_rating_info_click(View v) {
        try {
            if (Main.gps_zakaz_status == 0) {
                if (Main.active_zakaz_id.length() != 0)
                    Main.send_cmd("get_car_client_otzuv|<z_id>" + Main.active_zakaz_id + "</z_id>");
                else
                    Main.send_cmd("get_car_client_otzuv|<z_id></z_id>");
            } else
                Main.send_cmd("get_car_client_otzuv|<z_id>" + Main.zakaz_id + "</z_id>");
        } catch (Exception ignored) {
        }
    }

    //***************************для времени запуска глобале
    public void set_time_active() {
        try {
            String size1 = Main.my_text_start, size2 = Main.my_text_end;
            if (Main.my_menu_size > 0) {
                size1 = "<small>";
                size2 = "</small>";
            }

            b_time2.setText(Html.fromHtml(size1 + "2<small></small>" + size2));
            b_time2.setBackgroundResource(Main.theme_button_cancel_color);
            b_time2.setTextColor(Main.theme_button_cancel_white);

            b_time5.setText(Html.fromHtml(size1 + "5<small></small>" + size2));
            b_time5.setBackgroundResource(Main.theme_button_cancel_color);
            b_time5.setTextColor(Main.theme_button_cancel_white);

            b_time10.setText(Html.fromHtml(size1 + "10<small></small>" + size2));
            b_time10.setBackgroundResource(Main.theme_button_cancel_color);
            b_time10.setTextColor(Main.theme_button_cancel_white);

            b_time15.setText(Html.fromHtml(size1 + "•••" + size2));
            b_time15.setBackgroundResource(Main.theme_button_cancel_color);
            b_time15.setTextColor(Main.theme_button_cancel_white);

            String razmer = "";
            if (Main.my_lang == 0)
                razmer = "мин.";
            if (Main.my_lang == 1)
                razmer = "хв.";
            if (Main.my_lang == 2)
                razmer = "min.";

            if (Main.my_menu_size == 2)
                razmer = "";

            if (Main.set_car_time == 2) {
                b_time2.setText(Html.fromHtml(size1 + "2<small>" + razmer + "</small>" + size2));
                b_time2.setBackgroundResource(Main.theme_button_active_color);
                b_time2.setTextColor(Main.theme_button_active_text);
            }

            if (Main.set_car_time == 5) {
                b_time5.setText(Html.fromHtml(size1 + "5<small>" + razmer + "</small>" + size2));
                b_time5.setBackgroundResource(Main.theme_button_active_color);
                b_time5.setTextColor(Main.theme_button_active_text);
            }

            if (Main.set_car_time == 10) {
                b_time10.setText(Html.fromHtml(size1 + "10<small>" + razmer + "</small>" + size2));
                b_time10.setBackgroundResource(Main.theme_button_active_color);
                b_time10.setTextColor(Main.theme_button_active_text);
            }

            if (Main.set_car_time > 0) {
                if (!(Main.set_car_time == 2) && !(Main.set_car_time == 5) && !(Main.set_car_time == 10)) {
                    b_time15.setText(Html.fromHtml(size1 + String.valueOf(Main.set_car_time) + "<small>" + razmer + "</small>" + size2));
                    b_time15.setBackgroundResource(Main.theme_button_active_color);
                    b_time15.setTextColor(Main.theme_button_active_text);
                }
            }
        } catch (Exception ignored) {

        }
    }

    public void b_time2_click(View view) {
        try {
            Main.set_car_time = 2;
            set_time_active();
        } catch (Exception ignored) {
        }
    }

    public void b_time5_click(View view) {
        try {
            Main.set_car_time = 5;
            set_time_active();
        } catch (Exception ignored) {
        }
    }

    public void b_time10_click(View view) {
        try {
            Main.set_car_time = 10;
            set_time_active();
        } catch (Exception ignored) {
        }
    }

    public void b_time15_click(View view) {
        try {
            show_car_times_list();
        } catch (Exception ignored) {
        }
    }
    //***************************

    public static boolean start_work;

    public static ImageView action_navigator_image;

    public void action_call_click(View view) {
        Main.send_cmd("call_zakaz_mobil");
    }

    public void action_other_click(View view) {
        // запуск геообъекта
        if (Main.map_select_id.length() == 0 && Main.map_select_name.length() == 0)
            show_navigator_query();
        else {
            // быстрый запуск геообъект с введенными данными
            show_geo();
        }
    }

    public void action_navigator_click(View view) {
        if (start_work)
            start_work = false;
        else
            start_work = true;

        if (start_work) {
            action_navigator_image.setImageResource(R.drawable.image_location_active);
            if (Main.my_lang == 0)
                Main.show_message_ast("Режим навигации");
            if (Main.my_lang == 1)
                Main.show_message_ast("Режим навігації");
            if (Main.my_lang == 2)
                Main.show_message_ast("Navigation mode");
            try {
                if (my_lat > 0 && my_lon > 0)
                    initCamera(my_lat, my_lon);
            } catch (Exception ignored) {
            }
        } else {
            action_navigator_image.setImageResource(R.drawable.image_action_map_move);
            if (Main.my_lang == 0)
                Main.show_message_ast("Режим просмотра");
            if (Main.my_lang == 1)
                Main.show_message_ast("Режим перегляду");
            if (Main.my_lang == 2)
                Main.show_message_ast("View Mode");
            try {
                if (track != null)
                    map.moveCamera(track);
            } catch (Exception ignored) {
            }
        }
    }

    public void action_menu_click(View view) {
        show_actions();
    }



}
