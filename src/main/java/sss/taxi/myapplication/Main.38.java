package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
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
import java.util.List;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {
 /**
  * These lists run in parallel: index i in every p_filters_* list describes the same filter, so
  * any add or set must touch all of them or the indexes drift apart.
  */
 public static List<String>   p_filters_name_list;
 public static List<Integer>  p_filters_active_list;
 public static List<Integer>  p_filters_type_list;
 public static List<Integer>  p_filters_oplata_list;
 public static List<Double>   p_filters_minimalka_list;
 public static List<Double>   p_filters_km_list;
 public static List<Double>   p_filters_one_list;
 public static List<Double>   p_filters_podacha_list;
 public static List<String>   p_filters_sector_from_list;
 public static List<String>   p_filters_sector_to_list;
 public static List<String>   p_filters_params_list;
 public static List<Integer>  p_filters_partner_zakaz_list;
 public static List<Integer>  p_filters_autobery_list;
 public static List<String>   p_filters_class_id_list;
 public static List<String>   p_filters_class_name_list;
 public static int filters_id;                        // id фильтра, который редактируем

    /**
     * Parallel vectors for the edit list: filter_id_list holds row keys such as "name" or "km",
     * and filter_data_list holds the label at the same index.
     */
    public static Vector filter_data_list;
    public static Vector filter_id_list;
    public static ArrayAdapter<String> list_adapter_filter_edit;
    public static ArrayAdapter<String> list_adapter_filters;

    public static int my_menu_size;

    public static int theme_fon_color_center;

    public static int theme_text_color_day;
    public static int theme_text_color_night;

    public static int new_filter_sector_active;                     // поддержка секторов в фильтре
    public static String new_filter_sector_list;
    public static String new_filter_name;
    public static int new_filter_type;
    public static double new_filter_podacha;
    public static int new_filter_oplata;
    public static int new_filter_autobery;
    public static double new_filter_summa;
    public static double new_filter_km;
    public static double new_filter_one;
    public static String new_filter_sector_from;
    public static String new_filter_sector_to;
    public static String new_filter_class_id;
    public static String new_filter_class_name;


   public static float theme_elevation;

   public static int theme_button_cancel_color;
   public static int theme_button_cancel_text;
   public static int theme_button_active_color;
   public static int theme_button_active_text;
   public static int theme_button_deactive_color;

   public static int my_lang;
   public static int Theme_Day;
   public static String my_text_start;
   public static String my_text_end;

   Button button;
   ImageView image;

   public class ViewMenuHolder {
       ImageView image;
       ImageView image2;
       RelativeLayout rl;
       TextView title;
   }


    /**
     * Opens the add/edit dialog for one filter. filters_id == -1 means add; any other value is an
     * index into the p_filters_* lists. Work happens on the static new_filter_* fields, which are
     * written back to the lists only when OK passes validation. Any exception anywhere is
     * swallowed, so the dialog silently fails to appear.
     */
    public void show_filter_edit(){
       try {
           final AlertDialog alertDialog = new AlertDialog.Builder(Main.this).create();
           LayoutInflater layoutInflater = getLayoutInflater();
           final View customView = layoutInflater.inflate(R.layout.filter_add_layout, null);

           if (Theme_Day == 1) {
               customView.setBackgroundResource(R.drawable.test_day);
           }
           if (Theme_Day == 2) {
               customView.setBackgroundResource(R.drawable.test_center);
           }
           if (Theme_Day == 3) {
               customView.setBackgroundResource(R.drawable.test_night);
           }

           Button button_yes = (Button) customView.findViewById(R.id.button_yes);
           Button button_no = (Button) customView.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

           // setElevation and setStateListAnimator exist only from API 21; the catch lets older
           // devices skip them. Clearing the animator stops the press animation from overriding
           // the fixed elevation.
           try {
               button_yes.setElevation(theme_elevation);
               button_no.setElevation(theme_elevation);

               button_yes.setStateListAnimator(null);
               button_no.setStateListAnimator(null);
           }
           catch (Exception e){};

           final TextView title = (TextView) customView.findViewById(R.id.title);

           // The centre theme (2) uses the day text colour.
           if (Theme_Day == 1) {
               title.setTextColor(theme_text_color_day);
           }
           if (Theme_Day == 2) {
               title.setTextColor(theme_text_color_day);
           }
           if (Theme_Day == 3) {
               title.setTextColor(theme_text_color_night);
           }

           final ListView list = (ListView) customView.findViewById(R.id.list);

           // my_lang 0, 1 and 2 give Russian, Ukrainian and English texts. Any other value leaves
           // the title and buttons with their layout defaults.
           if (my_lang == 0) {
               if (filters_id==-1) {
                   final Spanned content = Html.fromHtml(my_text_start + "Добавить" + my_text_end);
                   title.setText(content);
               }
               else{
                   final Spanned content = Html.fromHtml(my_text_start + "Изменить" + my_text_end);
                   title.setText(content);
               }

               final Spanned content_button_yes = Html.fromHtml(my_text_start + "OK" + my_text_end);
               final Spanned content_button_no = Html.fromHtml(my_text_start + "X" + my_text_end);

               button_yes.setText(content_button_yes);
               button_no.setText(content_button_no);
           }

           if (my_lang == 1) {
               if (filters_id == -1) {
                   final Spanned content = Html.fromHtml(my_text_start + "Додати" + my_text_end);
                   title.setText(content);
               } else {
                   final Spanned content = Html.fromHtml(my_text_start + "Змінити" + my_text_end);
                   title.setText(content);
               }

               final Spanned content_button_yes = Html.fromHtml(my_text_start + "OK" + my_text_end);
               final Spanned content_button_no = Html.fromHtml(my_text_start + "X" + my_text_end);

               button_yes.setText(content_button_yes);
               button_no.setText(content_button_no);

           }

           if (my_lang == 2) {
               if (filters_id==-1) {
                   final Spanned content = Html.fromHtml(my_text_start + "Add" + my_text_end);
                   title.setText(content);
               }
               else{
                   final Spanned content = Html.fromHtml(my_text_start + "Edit" + my_text_end);
                   title.setText(content);
               }

               final Spanned content_button_yes = Html.fromHtml(my_text_start + "OK" + my_text_end);
               final Spanned content_button_no = Html.fromHtml(my_text_start + "X" + my_text_end);

               button_yes.setText(content_button_yes);
               button_no.setText(content_button_no);
           }

            if (Theme_Day == 1) {
                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                // Height 0 hides the divider, so only its colour is set.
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

            // Add mode. The name is kept if already set, and every other field is cleared so no
            // value from an earlier edit leaks in.
            if (filters_id==-1) {
              // Добавляем фильтр; имя по умолчанию ставится, только если оно пустое
              String default_name = "";
              if (my_lang == 0) {
                  default_name = "Фильтр";
              }
              if (my_lang == 1) {
                  default_name = "Фільтр";
              }
              if (my_lang == 2) {
                  default_name = "Filter";
              }
              // The default name counts existing filters: with 3 filters it becomes "Filter-4" (or
              // the Russian/Ukrainian word). For a my_lang outside 0..2 the prefix stays empty and
              // the name is "-4".
              if (new_filter_name.length() == 0) {
                  new_filter_name = default_name + "-" + String.valueOf(p_filters_name_list.size()+1);
              }
              new_filter_type=0;
              new_filter_podacha=0;
              new_filter_oplata=0;
              new_filter_autobery=0;
              new_filter_summa=0;
              new_filter_km=0;
              new_filter_one=0;
              new_filter_class_id="";
              new_filter_class_name="";
              new_filter_sector_from="";
              new_filter_sector_to="";
            }
            else{
               // Редактуруем фильтр
                new_filter_name = p_filters_name_list.get(filters_id);
                // These lists hold boxed values. A null element throws on unboxing here, which the
                // outer catch swallows, so the dialog never opens.
                new_filter_type=p_filters_type_list.get(filters_id);
                new_filter_oplata=p_filters_oplata_list.get(filters_id);
                new_filter_autobery=p_filters_autobery_list.get(filters_id);
                // String.valueOf turns a null element into the text "null". That is non-empty, so
                // the sector then counts as set for validation and the row icon.
                new_filter_sector_from=String.valueOf(p_filters_sector_from_list.get(filters_id));
                new_filter_sector_to=String.valueOf(p_filters_sector_to_list.get(filters_id));
                new_filter_podacha=p_filters_podacha_list.get(filters_id);
                new_filter_summa=p_filters_minimalka_list.get(filters_id);
                new_filter_km=p_filters_km_list.get(filters_id);
                new_filter_one=p_filters_one_list.get(filters_id);
                new_filter_class_id=p_filters_class_id_list.get(filters_id);
                new_filter_class_name=p_filters_class_name_list.get(filters_id);
            }


            // ADD DATA

           reload_filter_edit();

            // SET ADAPTER

          list_adapter_filter_edit = new ArrayAdapter<String>(this, R.layout.row_menu_layout, filter_data_list) {
                @Override
                public View getView(int position_menu, View convertView, ViewGroup parent) {
                    ViewMenuHolder holder;

                    if (convertView == null) {
                        // This a new view we inflate the new layout
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.image = (ImageView) convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

                       try {
                           // The icon edge is 64 dp for my_menu_size 0 or any other value, 48 for
                           // 1 and 32 for 2. It is applied only when a row is first inflated, so
                           // recycled rows keep their first size.
                           int base_size = 64;
                           if (my_menu_size == 1){
                               base_size = 48;
                           }
                           if (my_menu_size == 2){
                               base_size = 32;
                           }

                           LinearLayout.LayoutParams params = null;
                           params = new LinearLayout.LayoutParams(
                                   ViewGroup.LayoutParams.MATCH_PARENT,
                                   ViewGroup.LayoutParams.MATCH_PARENT
                           );

                           // Converts dp to px with rounding: 48 dp at density 2.0 gives 96 + 0.5,
                           // truncated to 96 px.
                           int base_size_ex = (int)(base_size * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

                           // 16 is Gravity.CENTER_VERTICAL.
                           params.gravity = 16;
                           params.width = base_size_ex;
                           params.height = base_size_ex;

                           holder.image.setLayoutParams(params);
                       }
                       catch(Exception ex){};

                        // The holder is stored on the view so the else branch can reuse it without
                        // repeated findViewById.
                        convertView.setTag(holder);
                    } else {
                        // Get the ViewHolder back to get fast access to the TextView
                        // and the ImageView.
                        holder = (ViewMenuHolder) convertView.getTag();
                    }

                    // Recycled rows keep earlier state, so image2 is hidden again on every bind.
                    holder.image2.setVisibility(View.GONE);

                    // Background and text colour are reapplied on every bind, not only on inflate,
                    // so recycled rows follow the current Theme_Day.
                    if (Theme_Day == 1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    }
                    if (Theme_Day == 2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    }
                    if (Theme_Day == 3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    }


                    if (Theme_Day == 1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }


                    String id = "";
                    String data = "";


                    // filter_id_list and filter_data_list are indexed together. If the lookup
                    // throws, the catch leaves id and data empty, so the row gets no icon change
                    // and a blank title.
                    try {
                        if (position_menu <= filter_data_list.size()) {
                            id = filter_id_list.get(position_menu).toString();
                            data = filter_data_list.get(position_menu).toString();
                        }
                    } catch (Exception ex) {
                    };

                   // Row keys are matched by prefix (indexOf == 0 works like startsWith). No key
                   // here is a prefix of another. A new key that starts with an existing one would
                   // fire both branches.
                   if (id.indexOf("name") == 0) {
                        if (new_filter_name.length() != 0) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_name);
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setImageResource(R.drawable.image_menu_filter_name);
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    // Types 0..4 each have an icon. Only 0, all orders, gets the inactive
                    // background.
                    if (id.indexOf("type") == 0) {
                        if (new_filter_type == 0) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_all);
                        }
                        if (new_filter_type == 1) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_autorun);
                        }
                        if (new_filter_type == 2) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_efir);
                        }
                        if (new_filter_type == 3) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_new);
                        }
                        if (new_filter_type == 4) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_pred);
                        }
                        if (new_filter_type == 0) {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                    }

                    // Both states use the same image; only the background colour shows whether
                    // podacha is set.
                    if (id.indexOf("podacha") == 0) {
                        if (new_filter_podacha > 0) {
                            holder.image.setImageResource(R.drawable.image_sort_podacha_deactive);
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setImageResource(R.drawable.image_sort_podacha_deactive);
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (id.indexOf("summa") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_cost);
                        if (new_filter_summa > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (id.indexOf("km") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_km);
                        if (new_filter_km > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (id.indexOf("one") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_cost);
                        if (new_filter_one > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    // Only 0, 1 and 2 set an image. Any other value leaves whatever image the
                    // recycled view last showed.
                    if (id.indexOf("oplata") == 0) {
                        if (new_filter_oplata == 0) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_oplata_all);
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                        if (new_filter_oplata == 1) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_oplata_cash);
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                        if (new_filter_oplata == 2) {
                            holder.image.setImageResource(R.drawable.image_menu_filter_oplata_card);
                            holder.image.setBackgroundResource(theme_button_active_color);
                        }
                    }

                    if (id.indexOf("autobery") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_autobery);
                        if (new_filter_autobery == 1) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (id.indexOf("class") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_class);
                        if (new_filter_class_name.length() > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (id.indexOf("sector_from") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_sector_new);
                        if (new_filter_sector_from.length() > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    if (id.indexOf("sector_to") == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_sector_new);
                        if (new_filter_sector_to.length() > 0) {
                            holder.image.setBackgroundResource(theme_button_active_color);
                        } else {
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                    }

                    try {
                        final Spanned content = Html.fromHtml(my_text_start + data + my_text_end);
                        holder.title.setText(content);
                    } catch (Exception ex) { }

                    return convertView;
                }
            };
            // The adapter reads filter_data_list, which reload_filter_edit fills just above. Rows
            // show whatever that vector holds when notifyDataSetChanged is called.
            list.setAdapter(list_adapter_filter_edit);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> a, View v, int item, long id) {
                    // Guards against a click with no valid position before indexing the lists.
                    if (item == -1) return;
                    try {
                        String filter_id = "";
                        try {
                            if (item > filter_data_list.size()) return;
                            filter_id = filter_id_list.get(item).toString();
                        }
                        catch(Exception ex) {};

                        try {
                            if (filter_id.indexOf("name") == 0) {
                              show_filter_name();
                            }

                            if (filter_id.indexOf("type") == 0) {
                                show_filter_type();
                            }

                            if (filter_id.indexOf("oplata") == 0) {
                                show_filter_oplata();
                            }

                            if (filter_id.indexOf("podacha") == 0) {
                                show_filter_podacha();
                            }

                            if (filter_id.indexOf("summa") == 0) {
                                show_filter_summa();
                            }

                            if (filter_id.indexOf("km") == 0) {
                                show_filter_km();
                            }

                            if (filter_id.indexOf("one") == 0) {
                                show_filter_one();
                            }


                            // Autobery is toggled in place with no sub-dialog. The list is rebuilt
                            // and redrawn so the row text and icon reflect the new value right
                            // away.
                            if (filter_id.indexOf("autobery") == 0) {
                                if (new_filter_autobery==0){
                                    new_filter_autobery=1;
                                }
                                else{
                                    new_filter_autobery=0;
                                }
                                reload_filter_edit();
                                list_adapter_filter_edit.notifyDataSetChanged();
                            }

                            // new_filter_sector_active records which field the sector reply fills:
                            // 1 for "from", 2 for "to". new_filter_sector_list is cleared first so
                            // an earlier reply is not reused.
                            if (filter_id.indexOf("sector_from") == 0) {
                                new_filter_sector_active = 1;
                                new_filter_sector_list = "";
                                final String cmd = "_sys_filter_sectors_" + "|" + "13";
                                send_cmd(cmd);
                             }

                            if (filter_id.indexOf("sector_to") == 0) {
                                new_filter_sector_active = 2;
                                new_filter_sector_list = "";
                                final String cmd = "_sys_filter_sectors_" + "|" + "13";
                                send_cmd(cmd);
                             }

                            // Class selection also clears new_filter_sector_list but leaves
                            // new_filter_sector_active unchanged.
                            if (filter_id.indexOf("class") == 0) {
                                new_filter_sector_list = "";
                                final String cmd = "_sys_filter_class_" + "|" + "13";
                                send_cmd(cmd);
                            }


                        }
                        catch(Exception ex) {};

                    }
                    catch(Exception ex) {};
                    }
            });

            button_yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // An empty name blocks saving. The return keeps the dialog open so the user
                    // can fix it.
                    if (new_filter_name.length()==0){
                        if (my_lang == 0) {
                            show_msg_lite("Введите название фильтра");
                        }

                        if (my_lang == 1) {
                            show_msg_lite("Введіть назву фільтра");
                        }

                        if (my_lang == 2) {
                            show_msg_lite("Enter a filter name");
                        }
                        return;
                    }


                    // Besides the name, at least one of these criteria must be set. Type and
                    // autobery alone do not count: a filter with only type = 2 is rejected.
                    if (new_filter_podacha != 0 || new_filter_oplata != 0 || new_filter_sector_from.length() != 0 || new_filter_summa != 0 || new_filter_km != 0 || new_filter_one != 0 ||  new_filter_sector_to.length() != 0 || new_filter_class_id.length() != 0){

                    }
                    else{
                    if (my_lang == 0) {
                        show_msg_lite("Выберите один из параметров фильтра");
                    }

                    if (my_lang == 1) {
                        show_msg_lite("Виберіть один із параметрів фільтра");
                    }

                    if (my_lang == 2) {
                        show_msg_lite("Select one of the filter options");
                    }
                    return;
                    }


                    if (filters_id == -1){
                       // Добавляем
                       p_filters_name_list.add(new_filter_name);

                       // A newly added filter always starts inactive (0).
                       p_filters_active_list.add(0);
                       p_filters_type_list.add(new_filter_type);
                       p_filters_oplata_list.add(new_filter_oplata);
                       p_filters_minimalka_list.add(new_filter_summa);
                       p_filters_km_list.add(new_filter_km);
                       p_filters_one_list.add(new_filter_one);
                       p_filters_podacha_list.add(new_filter_podacha);
                       p_filters_sector_from_list.add(new_filter_sector_from);
                       p_filters_sector_to_list.add(new_filter_sector_to);
                       p_filters_params_list.add("");
                       p_filters_partner_zakaz_list.add(0);
                       p_filters_autobery_list.add(new_filter_autobery);
                       p_filters_class_id_list.add(new_filter_class_id);
                       p_filters_class_name_list.add(new_filter_class_name);

                       // Rebuild the filter list, refresh its adapter, then persist.
                       reload_filters();
                       list_adapter_filters.notifyDataSetChanged();
                       save_filters();
                   }
                   else{
                       // Редактируем
                       p_filters_name_list.set(filters_id, new_filter_name);

                       // Edit leaves p_filters_active_list untouched, so the on/off state
                       // survives. params and partner_zakaz are reset to "" and 0 exactly as on
                       // add.
                       p_filters_type_list.set(filters_id, new_filter_type);
                       p_filters_oplata_list.set(filters_id, new_filter_oplata);
                       p_filters_minimalka_list.set(filters_id, new_filter_summa);
                       p_filters_km_list.set(filters_id, new_filter_km);
                       p_filters_one_list.set(filters_id, new_filter_one);
                       p_filters_podacha_list.set(filters_id, new_filter_podacha);
                       p_filters_sector_from_list.set(filters_id, new_filter_sector_from);
                       p_filters_sector_to_list.set(filters_id, new_filter_sector_to);
                       p_filters_params_list.set(filters_id, "");
                       p_filters_partner_zakaz_list.set(filters_id, 0);
                       p_filters_autobery_list.set(filters_id, new_filter_autobery);
                       p_filters_class_id_list.set(filters_id, new_filter_class_id);
                       p_filters_class_name_list.set(filters_id, new_filter_class_name);

                       reload_filters();
                       list_adapter_filters.notifyDataSetChanged();
                       save_filters();
                   }

                    // Reached only after a successful add or edit. Both validation failures return
                    // early with the dialog still open.
                    alertDialog.dismiss();
                }
            });

            button_no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });


           alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
               @Override
               public void onCancel(DialogInterface dialog) {
               }
           });

           alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialog) {
               }
           });

           // Transparent window background lets the themed drawable on customView show its own
           // shape.
           alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

           // Tapping outside closes the dialog without saving. The new_filter_* fields keep their
           // values, and only the name carries into the next add.
           alertDialog.setCanceledOnTouchOutside(true);

           // The view must be attached before show().
           alertDialog.setView(customView);
           alertDialog.show();
       }
       catch(Exception ex){};
    }
}
