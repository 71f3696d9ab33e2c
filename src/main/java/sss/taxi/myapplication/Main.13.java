package sss.taxi.myapplication;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import android.graphics.Paint;
import android.graphics.Rect;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {


    /**
     * The four free_ vectors are read in parallel by index in zakaz_load; free_id_list decides how
     * many entries are read, so the others must be at least as long.
     */
    public static Vector<Double> free_sum_list;
    public static Vector free_id_list;
    public static Vector<Double> free_x_list;
    public static Vector<Double> free_y_list;

    /**
     * Must be set before markers are added; otherwise addMarker throws, the exception is swallowed
     * and no marker is recorded.
     */
    public static com.google.android.gms.maps.GoogleMap map;
    public static TableLayout action_table;
    // Переменные для музыки
    public static android.media.MediaPlayer mp;
    public static android.media.MediaPlayer player;
    public static float theme_elevation; // Уровень выпуклости кнопок
    public static int theme_button_active_color; // Цвет полупрозрачной кнопки
    public static int theme_button_active_text; // Цвет полупрозрачного текста кнопки
    public static int theme_param_fon_color; // Цвет Включенного фона
    public static int theme_param_fon_deactive; // Цвет Выключенного фона
    public static float media_volume_level;
    /**
     * zakaz_list and clients_list are parallel: entry i of zakaz_list is the order id of marker i
     * in clients_list. Every add and remove must touch both at the same index.
     */
    public static ArrayList<String> zakaz_list;
    public static ArrayList<com.google.android.gms.maps.model.Marker> clients_list;
    /**
     * 1, 2 and 3 select the themes used by show_support and add_marker_client; other values fall
     * back to layout and paint defaults.
     */
    public static int Theme_Day; // Номер выбранной темы
    public static int my_lang; // 0-русский 1-украинский 2-английский
    private android.graphics.Bitmap bitmap;


    /**
     * Shows the support dialog. Theme_Day 1 to 3 picks the background, and any other value keeps
     * the layout's own. my_lang 0 to 2 picks the texts, and any other value keeps the layout texts
     * and leaves the header empty.
     */
    public void show_support(){
         final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(Main.this).create();
                android.view.LayoutInflater inflaterx = getLayoutInflater();

                android.view.View dialogLayoutx = inflaterx.inflate(R.layout.support_layout, null);
                if (Theme_Day == 1) {
                    dialogLayoutx.setBackgroundResource(R.drawable.test_day);
                }
                if (Theme_Day == 2) {
                    dialogLayoutx.setBackgroundResource(R.drawable.test_center);
                }
                if (Theme_Day == 3) {
                    dialogLayoutx.setBackgroundResource(R.drawable.test_night);
                }
                Button ok = (Button) dialogLayoutx.findViewById(R.id.button_no);
                ok.setBackgroundResource(theme_button_active_color);
                ok.setTextColor(theme_button_active_text);
                // A failure while setting elevation is ignored so the dialog still opens. Clearing
                // the state list animator keeps the set elevation from being animated on press.
                try {
                    ok.setElevation(theme_elevation);
                    ok.setStateListAnimator(null);
                } catch (Exception e1) {
                }

                TextView text_header = (TextView) dialogLayoutx.findViewById(R.id.title);
                // These locals shadow the static action_table field; the static field is not
                // touched here.
                final TableLayout action_table = (TableLayout) dialogLayoutx.findViewById(R.id.action_table);
                final TableLayout action_table2 = (TableLayout) dialogLayoutx.findViewById(R.id.action_table2);

                // Вызвать оператора-------------------------------------------------------------
                final LinearLayout call_fon = (LinearLayout) dialogLayoutx.findViewById(R.id.call_fon);
                final ImageView call_image = (ImageView) dialogLayoutx.findViewById(R.id.call_image);
                final TextView call_text = (TextView) dialogLayoutx.findViewById(R.id.call_info);
                // Перезвоните мне -------------------------------------------------------------
                final LinearLayout callback_fon = (LinearLayout) dialogLayoutx.findViewById(R.id.callback_fon);
                final ImageView callback_image = (ImageView) dialogLayoutx.findViewById(R.id.callback_image);
                final TextView callback_text = (TextView) dialogLayoutx.findViewById(R.id.callback_info);
                // Отзыв -------------------------------------------------------------
                final LinearLayout otzuv_fon = (LinearLayout) dialogLayoutx.findViewById(R.id.otzuv_fon);
                final ImageView otzuv_image = (ImageView) dialogLayoutx.findViewById(R.id.otzuv_image);
                final TextView otzuv_text = (TextView) dialogLayoutx.findViewById(R.id.otzuv_info);
                // Email -------------------------------------------------------------
                final LinearLayout email_fon = (LinearLayout) dialogLayoutx.findViewById(R.id.email_fon);
                final ImageView email_image = (ImageView) dialogLayoutx.findViewById(R.id.email_image);
                final TextView email_text = (TextView) dialogLayoutx.findViewById(R.id.email_info);

                // Заголовок окна
                java.lang.String message_header = "";

                // Русский ---------------------------------------------------------------------------------------------
                if (my_lang == 0) {
                    call_text.setText("Позвонить");
                    callback_text.setText("Перезвонить Вам");
                    otzuv_text.setText("Отзыв");
                    email_text.setText("Email");
                    message_header = "Поддержка";

                }
                //--------------------Украинский -------------------------------------------
                if (my_lang == 1) {
                    call_text.setText("Подзвонити");
                    callback_text.setText("Передзвонити Вам");
                    otzuv_text.setText("Відгук");
                    email_text.setText("Email");
                    message_header = "Підтримка";
                }
                //------------------------Английский -----------------------------------------
                if (my_lang == 2) {
                    call_text.setText("Call");
                    callback_text.setText("Callback");
                    otzuv_text.setText("Review");
                    email_text.setText("Email");
                    message_header = "Support";

                }
                // Each image and its text carry identical listeners, so touching either runs the
                // same action; edit both together. Returning true on ACTION_DOWN keeps the gesture
                // coming to this view so ACTION_UP arrives. Any other action, such as ACTION_MOVE
                // or ACTION_CANCEL, returns false and changes nothing.
                call_image.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            // All four backgrounds are reset before the touched one is
                            // highlighted, so only one row shows as pressed.
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_image.setImageResource(R.drawable.img_car_call_down_day);
                            call_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_image.setImageResource(R.drawable.img_car_call_day);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            // The action runs before the dialog is dismissed.
                            support_call_operator();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                call_text.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_image.setImageResource(R.drawable.img_car_call_down_day);
                            call_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_image.setImageResource(R.drawable.img_car_call_day);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_call_operator();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                callback_image.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            callback_image.setImageResource(R.drawable.img_support_down_day);
                            callback_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            callback_image.setImageResource(R.drawable.img_support_day);
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_callback();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                callback_text.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            callback_image.setImageResource(R.drawable.img_support_down_day);
                            callback_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            callback_image.setImageResource(R.drawable.img_support_day);
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_callback();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                otzuv_image.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_image.setImageResource(R.drawable.image_car_favorite_down_day);
                            otzuv_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_image.setImageResource(R.drawable.image_car_favorite_day);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_otzuv();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                otzuv_text.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_image.setImageResource(R.drawable.image_car_favorite_down_day);
                            otzuv_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_image.setImageResource(R.drawable.image_car_favorite_day);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_otzuv();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                email_image.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_image.setImageResource(R.drawable.img_email_down_day);
                            email_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_image.setImageResource(R.drawable.img_email_day);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_email();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                email_text.setOnTouchListener(new android.view.View.OnTouchListener() {
                    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_image.setImageResource(R.drawable.img_email_down_day);
                            email_fon.setBackgroundResource(theme_param_fon_color);
                            return true;
                        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                            callback_fon.setBackgroundResource(theme_param_fon_deactive);
                            call_fon.setBackgroundResource(theme_param_fon_deactive);
                            otzuv_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            email_image.setImageResource(R.drawable.img_email_day);
                            email_fon.setBackgroundResource(theme_param_fon_deactive);
                            support_email();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                // The header goes through Html.fromHtml, so any markup in message_header is
                // rendered rather than shown as text.
                text_header.setText(Html.fromHtml(message_header));  // Заголовок

                ok.setText("ОК");
                ok.setOnClickListener(new android.view.View.OnClickListener() {  // Кнопка ок
                    public void onClick(android.view.View v) {
                        dialog.dismiss();

                    }
                });

                // A transparent window background lets the layout's own background be the only one
                // visible.
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);



                // The view has to be set before show() for it to be used as the dialog content.
                dialog.setView(dialogLayoutx);

                dialog.show();
    }

    /**
     * Releases any previous player before creating a new one, so only one plays at a time. If
     * create fails and returns null, the following call throws, the exception is swallowed and mp
     * stays null.
     */
    public void play_test() {
        try {
            if (mp != null) {
                mp.stop(); // Останавливаем текущий плейер
                mp.release(); // Убираем систему от нагрузки связанной с Player
                mp = null; // Убираем указатель на уничтоженный объект
            }
            mp = android.media.MediaPlayer.create(Main.this, R.raw.developer);
            // The same level is used for both channels; MediaPlayer takes 0.0 to 1.0.
            mp.setVolume(media_volume_level, media_volume_level);
            mp.start();
        } catch (Exception e1) {
        }
    }


    /**
     * Stops and releases the player; does nothing when mp is already null.
     */
    public void play_test_stop() {
        try {
            if (mp != null) {
                mp.stop(); // Останавливаем текущий плейер
                mp.release(); // Убираем систему от нагрузки связанной с Player
                mp = null; // Убираем указатель на уничтоженный объект
            }
        } catch (Exception e1) {
        }

    }





    //Заказы------------------------------------------------------------------------
    public void zakaz_delete(String zakaz_id) {
        // Removes one order marker from the map and from both lists. Errors for any index are
        // swallowed and the search goes on.
        try {
            int i = 0;
            while (i <= Main.clients_list.size()) {
                try {
                    // Matching is by substring, so an id contained in a longer stored id also
                    // matches. Only the first match is removed; setting i to 9999999 ends the
                    // loop.
                    if (Main.zakaz_list.get(i).indexOf(zakaz_id) != -1) {
                        // The marker is taken off the map before its entries leave both lists,
                        // keeping the lists index-aligned.
                        Main.clients_list.get(i).remove();
                        Main.clients_list.remove(i);
                        Main.zakaz_list.remove(i);
                        i = 9999999;
                    }
                } catch (Exception e1) {

                }
                i++;
            }
        } catch (Exception e1) {

        }
    }

    /**
     * Takes every marker off the map before clearing the lists; clearing the lists alone would
     * leave the markers drawn.
     */
    public void zakaz_clear() {
        try {
            int i = 0;
            while (i <= Main.clients_list.size()) {
                try {
                    Main.clients_list.get(i).remove();
                } catch (Exception e1) {
                }
                i++;
            }

            Main.clients_list.clear();
            Main.zakaz_list.clear();
        } catch (Exception e1) {
        }
    }

    /**
     * Rebuilds all order markers from the free_ vectors. Clearing first keeps a reload from
     * stacking duplicate markers. An entry that fails is skipped and the rest are still added.
     */
    public void zakaz_load() {
        // Очищаем старые маркеры
        try {
            zakaz_clear();
        } catch (Exception e1) {

        }

        try {
            for (int i = 0; i < Main.free_id_list.size(); i++) {
                try {
                    // The sum is truncated toward zero to a whole number, e.g. 125.75 becomes
                    // "125" and -3.9 becomes "-3".
                    add_marker_client(Main.free_id_list.elementAt(i).toString(),
                            String.valueOf((int) Main.free_sum_list.elementAt(i).doubleValue()), Main.free_x_list.elementAt(i), Main.free_y_list.elementAt(i)); // x-широта   y-долгота
                } catch (Exception ex) {
                }

            }
        } catch (Exception e1) {
        }

    }

    /**
     * Builds a marker icon from the map_user drawable with the sum drawn in a bar across its top,
     * adds it to the map and records it in clients_list and zakaz_list. Theme_Day 1 to 3 picks the
     * bar fill colour; any other value leaves the default paint colour. Any exception drops the
     * marker silently.
     */
    private void add_marker_client(String zakaz_id, String strSUMM, double x, double y) {
        try {
            com.google.android.gms.maps.model.LatLng point = new com.google.android.gms.maps.model.LatLng(x, y);

            android.graphics.Paint paint0 = new android.graphics.Paint();
            if (Theme_Day == 1) {
                paint0.setColor(android.graphics.Color.rgb(255, 255, 255));

            }
            if (Theme_Day == 2) {
                paint0.setColor(android.graphics.Color.rgb(255, 255, 255));
            }
            if (Theme_Day == 3) {
                paint0.setColor(android.graphics.Color.rgb(200, 200, 200));
            }


            android.graphics.Paint paint1 = new android.graphics.Paint();
            paint1.setColor(android.graphics.Color.rgb(128, 128, 128));


            android.graphics.Paint paint2 = new android.graphics.Paint();
            paint2.setColor(android.graphics.Color.rgb(0, 0, 0));

            paint2.setFakeBoldText(true);
            paint2.setTextAlign(android.graphics.Paint.Align.CENTER);

            android.graphics.Paint paint3 = new android.graphics.Paint();
            if (Theme_Day == 1) {
                paint3.setColor(android.graphics.Color.rgb(255, 255, 255));
            }
            if (Theme_Day == 2) {
                paint3.setColor(android.graphics.Color.rgb(255, 255, 255));
            }
            if (Theme_Day == 3) {
                paint3.setColor(android.graphics.Color.rgb(220, 220, 220));

            }

            paint3.setFakeBoldText(true);
            paint3.setTextAlign(android.graphics.Paint.Align.CENTER);

            android.graphics.Paint paint4 = new android.graphics.Paint();
            if (Theme_Day == 1) {
                paint4.setColor(android.graphics.Color.rgb(0, 0, 0));
            }
            if (Theme_Day == 2) {
                paint4.setColor(android.graphics.Color.rgb(0, 0, 0));
            }
            if (Theme_Day == 3) {
                paint4.setColor(android.graphics.Color.rgb(220, 220, 220));

            }

            paint4.setFakeBoldText(true);

            // Создаем картинку
            android.graphics.Bitmap.Config conf = android.graphics.Bitmap.Config.ARGB_8888;

            // If this or map.addMarker fails, the catch below ends the method with nothing added.
            android.graphics.Bitmap bmp0 = android.graphics.BitmapFactory.decodeResource(Main.this.getResources(), R.drawable.map_user);

            int w = bmp0.getWidth();
            int h = bmp0.getHeight();
            android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(w, h, conf);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bmp);

            canvas.drawBitmap(bmp0, 0, 0, paint2);

            // The bar covers the top 30% of the icon, grey outer rectangle first and the fill 2 px
            // inside it, so a 2 px grey border is left. For h = 100 the bar spans 0..30 and the
            // fill 2..28.
            canvas.drawRect(0, 0, w, h * 30 / 100, paint1);
            canvas.drawRect(2, 2, w - 2, h * 30 / 100 - 2, paint0);


            // A 3 px wide grey stem under the bar, from 30% to 33% of the height, e.g. rows 30..33
            // for h = 100.
            canvas.drawRect(w / 2, h * 30 / 100, w / 2 + 3, h * 33 / 100, paint1);


            int i = 1;
            int j = 10;// Авто увеличение размера шрифта
            int textwidth_percent = 10;
            int barh = h * 30 / 100;
            int min_procent_zapolneniq = 85; // Процент заполнения барабана цифрами
            Paint k = new Paint();


            // Shorter sums target a smaller share of the width so one or two digits are not blown
            // up to the full bar. Lengths 2 and 3 use 50 and 70 percent; every other length keeps
            // 85.
            if (strSUMM.length() == 2) {
                min_procent_zapolneniq = 50;

            }
            if (strSUMM.length() == 3) {
                min_procent_zapolneniq = 70;

            }


            k.setFakeBoldText(true);
            Rect bounds = new Rect();
            // The text size starts at 11 and grows by one per pass until the text reaches the
            // target share of the bitmap width, grows wider than the bitmap, or reaches the bar
            // height. With at most 254 passes the size is capped at 264. Setting i to 999 ends the
            // loop on the size that first met a limit, so the drawn text can be one step past that
            // limit.
            while (i < 255) {

                j++;

                try {
                    // k is measured with fake bold on, as paint2 is drawn with it, so the width
                    // found here matches the width later drawn; changing the bold setting on only
                    // one of them breaks the fit.
                    k.setTextSize(j);
                } catch (Exception e) {
                }


                int m = strSUMM.length();
                try {
                    k.getTextBounds(strSUMM, 0, m, bounds);

                    // Integer percent of the bitmap width, e.g. a 72 px wide text on a 120 px
                    // bitmap gives 60.
                    textwidth_percent = bounds.width() * 100 / w;

                } catch (Exception ex) {
                }

                // Текст заполнил плашку по ширине или высоте
                if (textwidth_percent >= min_procent_zapolneniq || bounds.width() > w || (bounds.height() >= barh)) {
                    i = 999;
                }

                i++;

            }


            paint2.setTextSize(j);
            // Baseline that centres the measured text height inside the bar, e.g. barh 30 and text
            // height 20 give 30 - 5 = 25. bounds holds the measurement from the last size the loop
            // tried, which is the size j given to paint2.
            int h1 = barh - (barh - bounds.height()) / 2;

            // paint2 is centre aligned, so x = w / 2 centres the text horizontally.
            canvas.drawText(strSUMM, w / 2, h1, paint2);

            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the point. The snippet
            // carries zakaz_id.
            Marker today = map.addMarker(new MarkerOptions().position(point).snippet(zakaz_id)
                    .draggable(false).icon(BitmapDescriptorFactory.fromBitmap(bmp))
                    .anchor(0.5f, 1.0f));

            // добавка значка в список
            clients_list.add(today);
            zakaz_list.add(zakaz_id);
        } catch (Exception e1) {
        }
    }
}
