package sss.taxi.myapplication;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class Main extends FragmentActivity  implements
        OnMapReadyCallback  {

    /**
     * Static shared state read by efir_text_reload. The filtered lists (free, pred, lock) are what
     * the counters show, and the all_ lists hold the totals used in the shown/all form.
     */
    public static Vector pred_zakaz_list;
    public static Vector free_zakaz_list;
    public static Vector all_free_zakaz_list;
    public static Vector all_pred_zakaz_list;
    public static Vector lock_zakaz_list;

    public static TextView action_map_info;
    public static TextView action_efir_info;
    public static TextView action_menu_info;
    public static TextView map_cars_info;
    public static TextView map_sota_info;
    public static TextView map_zakaz_info;
    public static TextView zakaz_lock_info;
    public static TextView zakaz_none_info;
    public static ImageView img_logo;

    public static ImageView zakaz_lock_image;

    /**
     * A value of 1 in either hide flag counts as an active filter for the counter format.
     */
    public static int my_class_hide;
    public static int my_partner_hide;
    public static boolean free_zakaz_free_car;
    public static List<Integer> p_filters_active_list;
    public static List<String> p_filters_name_list;
    public static boolean filters_active;
    public static int menu_active;
    public static int zakaz_active;
    public static boolean car_status_free;

    public static TextView zakaz_free_info;
    public static TextView zakaz_pred_info;

    /**
     * Drawable or color resource ids, passed to setBackgroundResource.
     */
    public static int theme_button_delete_color;
    public static int theme_button_active_color;

    public static int my_lang;
    public static String my_text_start;
    public static String my_text_end;


    /**
     * Rebuilds every localized label and counter from the static lists and flags. Each section has
     * its own try, so a null view or list stops only that section. The final empty-list section
     * has no try, and an exception there reaches the caller.
     */
    public static void efir_text_reload() {
        try {
            // filters_active is true if any entry of p_filters_active_list equals 1, checked over
            // the length of p_filters_name_list, so the two lists are read in parallel by index.
            // If the active list is shorter, the exception is swallowed and the result found so
            // far is kept.
            filters_active=false;
            for (int i=0; i<p_filters_name_list.size(); i++) {
                if (p_filters_active_list.get(i)==1) {
                    filters_active=true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        //menu text
        try {
            //****** локализация
            if (my_lang==0) {
                action_map_info.setText(Html.fromHtml(my_text_start+"Карта"+my_text_end));
                // Overwritten below by the counter version when the order section runs; this value
                // is kept only if that section fails first.
                action_efir_info.setText(Html.fromHtml(my_text_start+"Эфир"+my_text_end));
                action_menu_info.setText(Html.fromHtml(my_text_start+"Меню"+my_text_end));
                map_cars_info.setText(Html.fromHtml(my_text_start+"Авто"+my_text_end));
                map_sota_info.setText(Html.fromHtml(my_text_start+"Соты"+my_text_end));
                map_zakaz_info.setText(Html.fromHtml(my_text_start+"Заказы"+my_text_end));

            }
            //******** локализация
            if (my_lang==1) {
                action_map_info.setText(Html.fromHtml(my_text_start+"Карта"+my_text_end));
                action_efir_info.setText(Html.fromHtml(my_text_start+"Ефір"+my_text_end));
                action_menu_info.setText(Html.fromHtml(my_text_start+"Меню"+my_text_end));
                map_cars_info.setText(Html.fromHtml(my_text_start+"Авто"+my_text_end));
                map_sota_info.setText(Html.fromHtml(my_text_start+"Соти"+my_text_end));
                map_zakaz_info.setText(Html.fromHtml(my_text_start+"Замовлення"+my_text_end));
            }
            //******** локализация
            if (my_lang==2) {
                action_map_info.setText(Html.fromHtml(my_text_start+"Map"+my_text_end));
                action_efir_info.setText(Html.fromHtml(my_text_start+"Orders"+my_text_end));
                action_menu_info.setText(Html.fromHtml(my_text_start+"Menu"+my_text_end));
                map_cars_info.setText(Html.fromHtml(my_text_start+"Cars"+my_text_end));
                map_sota_info.setText(Html.fromHtml(my_text_start+"Sota"+my_text_end));
                map_zakaz_info.setText(Html.fromHtml(my_text_start+"Orders"+my_text_end));
            }
        } catch (Exception e) {
        }
        //***** заказы
        try {
            // Header depends on all_free_zakaz_list, while the number shown is
            // free_zakaz_list.size(), so "New-0" can appear when every order is filtered out.
            if (all_free_zakaz_list.size()!=0) {  //в эфире есть новые заказы
                if (!filters_active && my_class_hide != 1 && my_partner_hide != 1) {
                    //****** локализация
                    if (my_lang==0) {
                        zakaz_free_info.setText(Html.fromHtml(my_text_start+"Новые-" + Integer.toString(free_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==1) {
                        zakaz_free_info.setText(Html.fromHtml(my_text_start+"Нові-" + Integer.toString(free_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==2) {
                        zakaz_free_info.setText(Html.fromHtml(my_text_start+"New-" + Integer.toString(free_zakaz_list.size())+my_text_end));
                    }
                } else {
                    //****** локализация
                    if (my_lang==0) {
                        zakaz_free_info.setText(Html.fromHtml(my_text_start+"Н-" + Integer.toString(free_zakaz_list.size()) + "/" + Integer.toString(all_free_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==1) {
                        zakaz_free_info.setText(Html.fromHtml(my_text_start+"Н-" + Integer.toString(free_zakaz_list.size()) + "/" + Integer.toString(all_free_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==2) {
                        zakaz_free_info.setText(Html.fromHtml(my_text_start+"N-" + Integer.toString(free_zakaz_list.size()) + "/" + Integer.toString(all_free_zakaz_list.size())+my_text_end));
                    }
                }
            } else {
                //****** локализация
                if (my_lang==0) {
                    zakaz_free_info.setText(Html.fromHtml(my_text_start+"Новые"+my_text_end));
                }
                //******** локализация
                if (my_lang==1) {
                    zakaz_free_info.setText(Html.fromHtml(my_text_start+"Нові"+my_text_end));
                }
                //******** локализация
                if (my_lang==2) {
                    zakaz_free_info.setText(Html.fromHtml(my_text_start+"New"+my_text_end));
                }
            }
            //***** заказы
            if (all_pred_zakaz_list.size()!=0) {  //предв-все заказы
                // Same rule as the free-order label, applied to pred_zakaz_list against
                // all_pred_zakaz_list.
                if (!filters_active && my_class_hide != 1 && my_partner_hide != 1) { //если фильтры не выбраны
                    //****** локализация
                    if (my_lang==0) {
                        zakaz_pred_info.setText(Html.fromHtml(my_text_start+"Предв.-" + Integer.toString(pred_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==1) {
                        zakaz_pred_info.setText(Html.fromHtml(my_text_start+"Попер.-" + Integer.toString(pred_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==2) {
                        zakaz_pred_info.setText(Html.fromHtml(my_text_start+"Pre.-" + Integer.toString(pred_zakaz_list.size())+my_text_end));
                    }
                } else {
                    //****** локализация
                    if (my_lang==0) {
                        zakaz_pred_info.setText(Html.fromHtml(my_text_start+"П-" + Integer.toString(pred_zakaz_list.size()) + "/" + Integer.toString(all_pred_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==1) {
                        zakaz_pred_info.setText(Html.fromHtml(my_text_start+"П-" + Integer.toString(pred_zakaz_list.size()) + "/" + Integer.toString(all_pred_zakaz_list.size())+my_text_end));
                    }
                    //******** локализация
                    if (my_lang==2) {
                        zakaz_pred_info.setText(Html.fromHtml(my_text_start+"P-" + Integer.toString(pred_zakaz_list.size()) + "/" + Integer.toString(all_pred_zakaz_list.size())+my_text_end));
                    }
                }
            } else {
                //****** локализация
                if (my_lang==0) {
                    zakaz_pred_info.setText(Html.fromHtml(my_text_start+"Предв."+my_text_end));
                }
                //******** локализация
                if (my_lang==1) {
                    zakaz_pred_info.setText(Html.fromHtml(my_text_start+"Попер."+my_text_end));
                }
                //******** локализация
                if (my_lang==2) {
                    zakaz_pred_info.setText(Html.fromHtml(my_text_start+"Pre."+my_text_end));
                }
            }
            //заброн
            if (lock_zakaz_list.size()!=0) {
                //****** локализация
                if (my_lang==0) {
                    zakaz_lock_info.setText(Html.fromHtml(my_text_start+"Брон.-" + Integer.toString(lock_zakaz_list.size())+my_text_end));
                }
                //******** локализация
                if (my_lang==1) {
                    zakaz_lock_info.setText(Html.fromHtml(my_text_start+"Брон.-" + Integer.toString(lock_zakaz_list.size())+my_text_end));
                }
                //******** локализация
                if (my_lang==2) {
                    zakaz_lock_info.setText(Html.fromHtml(my_text_start+"Reserv.-" + Integer.toString(lock_zakaz_list.size())+my_text_end));
                }
            } else {
                //****** локализация
                if (my_lang==0) {
                    zakaz_lock_info.setText(Html.fromHtml(my_text_start+"Брон."+my_text_end));
                }
                //******** локализация
                if (my_lang==1) {
                    zakaz_lock_info.setText(Html.fromHtml(my_text_start+"Брон."+my_text_end));
                }
                //******** локализация
                if (my_lang==2) {
                    zakaz_lock_info.setText(Html.fromHtml(my_text_start+"Reserv."+my_text_end));
                }
            }
            //эфир
            if ((lock_zakaz_list.size()+free_zakaz_list.size()+pred_zakaz_list.size())!=0) {
                //****** локализация
                if (my_lang==0) {
                    action_efir_info.setText(Html.fromHtml(my_text_start+"Эфир-" +
                            Integer.toString(lock_zakaz_list.size()+free_zakaz_list.size()+pred_zakaz_list.size())+my_text_end));
                }
                //******** локализация
                if (my_lang==1) {
                    action_efir_info.setText(Html.fromHtml(my_text_start+"Ефір-" +
                            Integer.toString(lock_zakaz_list.size()+free_zakaz_list.size()+pred_zakaz_list.size())+my_text_end));
                }
                //******** локализация
                if (my_lang==2) {
                    action_efir_info.setText(Html.fromHtml(my_text_start+"Orders-" +
                            Integer.toString(lock_zakaz_list.size()+free_zakaz_list.size()+pred_zakaz_list.size())+my_text_end));
                }
            } else {
                //****** локализация
                if (my_lang==0) {
                    action_efir_info.setText(Html.fromHtml(my_text_start+"Эфир"+my_text_end));
                }
                //******** локализация
                if (my_lang==1) {
                    action_efir_info.setText(Html.fromHtml(my_text_start+"Ефір"+my_text_end));
                }
                //******** локализация
                if (my_lang==2) {
                    action_efir_info.setText(Html.fromHtml(my_text_start+"Orders"+my_text_end));
                }
            }
        } catch (Exception e) {}
//*****заброн
        try {
            // Both values are resource ids for setBackgroundResource; the delete color marks that
            // at least one reserved order exists.
            if (lock_zakaz_list.size() != 0) {
                zakaz_lock_image.setBackgroundResource(theme_button_delete_color);
            } else {
                zakaz_lock_image.setBackgroundResource(theme_button_active_color);
            }
        } catch (Exception e) {
        }
        //*******инфо нет заказов
        if (menu_active==2) {
            if (zakaz_active==1) {
                if (free_zakaz_list.size()==0) {
                    //******* локализация
                    if (my_lang == 0) {
                        // The busy message is used only when free orders are limited to free cars
                        // and this car is not free. The English text omits the order count.
                        if (free_zakaz_free_car==true && car_status_free==false) {
                            zakaz_none_info.setText(Html.fromHtml("В статусе занят заказы недоступны. " +
                                    "<br>" + "В эфире " + String.valueOf(all_free_zakaz_list.size()) + " заказов."));
                        } else {
                            // Plain text here, not HTML, because it needs no markup and no
                            // my_text_start/my_text_end wrapping.
                            zakaz_none_info.setText("Нет новых заказов");
                        }
                    }
                    //********* локализация
                    if (my_lang == 1) {
                        if (free_zakaz_free_car==true && car_status_free==false) {
                            zakaz_none_info.setText(Html.fromHtml("В статусі зайнятий замовлення недоступні. " +
                                    "<br>" + "В ефірі " + String.valueOf(all_free_zakaz_list.size()) + " замовлень."));
                        } else {
                            zakaz_none_info.setText("Немає нових замовлень");
                        }
                    }
                    //******** локализация
                    if (my_lang == 2) {
                        if (free_zakaz_free_car==true && car_status_free==false) {
                            zakaz_none_info.setText("In busy status, orders are not available");
                        } else {
                            zakaz_none_info.setText("No new orders");
                        }
                    }

                    // Made visible only while img_logo is not shown; otherwise its current
                    // visibility is left as it is, not hidden.
                    if (img_logo.getVisibility() != View.VISIBLE) {
                        zakaz_none_info.setVisibility(View.VISIBLE);
                    }
                } else {
                    zakaz_none_info.setVisibility(View.GONE);
                }
            }
            if (zakaz_active==2) {
                if (lock_zakaz_list.size()==0) {
                    //******** локализация
                    if (my_lang==0) {
                        zakaz_none_info.setText("Нет забронированных заказов");
                    }
                    //******** локализация
                    if (my_lang==1) {
                        zakaz_none_info.setText("Немає заброньованих замовлень");
                    }
                    //******** локализация
                    if (my_lang==2) {
                        zakaz_none_info.setText("No orders booked");
                    }
                    if (img_logo.getVisibility() != View.VISIBLE) {
                        zakaz_none_info.setVisibility(View.VISIBLE);
                    }
                } else {
                    zakaz_none_info.setVisibility(View.GONE);
                }
            }
            if (zakaz_active==3) {
                if (pred_zakaz_list.size()==0) {
                    //******** локализация
                    if (my_lang==0) {
                        zakaz_none_info.setText("Нет предварительных заказов");
                    }
                    //******** локализация
                    if (my_lang==1) {
                        zakaz_none_info.setText("Немає попередніх замовлень");
                    }
                    //******** локализация
                    if (my_lang==2) {
                        zakaz_none_info.setText("No pre-orders");
                    }

                    if (img_logo.getVisibility() != View.VISIBLE) {
                        zakaz_none_info.setVisibility(View.VISIBLE);
                    }
                } else {
                    zakaz_none_info.setVisibility(View.GONE);
                }
            }
        } else {
            zakaz_none_info.setVisibility(View.GONE);
        }
    }

//*****быстрая сортировка Double (rashod: 0 - по возрастанию, иначе - по убыванию)
    public void Sort_Double (Vector<Double> spisok, int startp, int endp, int rashod) {
        try {
            double opor;
            int ls, ks;
            //указываем индексы для поиска с 2х границ
            ls = startp;
            ks = endp;
            //выбираем в качестве поворотного значения центральный элемент
            //опорное значение всегда ДОЛЖНО ЛЕЖАТЬ в массиве
            opor = spisok.get(ks - (ks - ls) / 2);
            while (ls < ks) {
                if (rashod==0) {
                    //пропускаем слева значения меньше опорного
                    while (spisok.get(ls) < opor) ls++;
                    //пропускаем справа значения больше опорного
                    while (spisok.get(ks) > opor) ks--;
                } else {
                    //пропускаем слева значения больше опорного
                    while (spisok.get(ls) > opor) ls++;
                    //пропускаем справа значения меньше опорного
                    while (spisok.get(ks) < opor) ks--;
                }
                //если ls <= ks, меняем значения в ячейках
                if (ls <= ks) {
                    double temp;
                    temp = spisok.get(ls);
                    spisok.set(ls, spisok.get(ks));
                    spisok.set(ks, temp);
                    //и сдвигаем границы
                    ls++;
                    ks--;
                }
            }
            //рекурсивно сортируем левую часть
            if (startp < ks) Sort_Double(spisok, startp, ks, rashod);
            //рекурсивно сортируем правую часть
            if (ls < endp) Sort_Double(spisok, ls, endp, rashod);
        } catch(Exception e)  {}
    }

//*****быстрая сортировка Date (rashod: 0 - по возрастанию, иначе - по убыванию)
    public void Sort_Date (Vector<Date> spisok, int startp, int endp, int rashod) {
        try {
            Date opor;
            int ls, ks;
            //указываем индексы для поиска с 2х границ
            ls = startp;
            ks = endp;
            //выбираем в качестве поворотного значения центральный элемент
            //опорное значение всегда ДОЛЖНО ЛЕЖАТЬ в массиве
            opor = spisok.get(ks - (ks - ls) / 2);
            while (ls < ks) {
                if (rashod==0) {
                    //пропускаем слева значения меньше опорного
                    while (spisok.get(ls).compareTo(opor) < 0) ls++;
                    //пропускаем справа значения больше опорного
                    while (spisok.get(ks).compareTo(opor) > 0) ks--;
                } else {
                    //пропускаем слева значения больше опорного
                    while (spisok.get(ls).compareTo(opor) > 0) ls++;
                    //пропускаем справа значения меньше опорного
                    while (spisok.get(ks).compareTo(opor) < 0) ks--;
                }
                //если ls <= ks, меняем значения в ячейках
                if (ls <= ks) {
                    Date temp;
                    temp = spisok.get(ls);
                    spisok.set(ls, spisok.get(ks));
                    spisok.set(ks, temp);
                    //и сдвигаем границы
                    ls++;
                    ks--;
                }
            }
            //рекурсивно сортируем левую часть
            if (startp < ks) Sort_Date(spisok, startp, ks, rashod);
            //рекурсивно сортируем правую часть
            if (ls < endp) Sort_Date(spisok, ls, endp, rashod);
        } catch(Exception e)  {}
    }

}
