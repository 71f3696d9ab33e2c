package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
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
 * This part of the activity builds the order-sorting dialog. All sort state lives in static
 * fields, so it is shared by every instance and kept between openings of the dialog.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static String my_text_start;
    public static String my_text_end;
    public static int Theme_Day;
    /**
     * Display names for the sort rows. show_sort refills this list in step with sort_id_list, so
     * the same index names the same option in both.
     */
    public static Vector sort_name_list;
    /**
     * Sort keys "podacha", "cost", "time", "class", "pay", "partner" and "sort", in that order.
     * Rows are matched by prefix, so a new key must not start with an existing one.
     */
    public static Vector sort_id_list;
    /**
     * 0, 1 or 2 selects which of the three text sets the dialog uses. Any other value leaves the
     * texts as inflated and the sort list empty.
     */
    public static int my_lang;
    /**
     * 1 makes row icons 48 dp and 2 makes them 32 dp. Any other value gives 64 dp.
     */
    public static int my_menu_size;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_deactive_color;
    public static int theme_fon_color_center;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    /**
     * Elevation for the dialog buttons. It is applied together with removing the press animator,
     * so it stays fixed.
     */
    public static float theme_elevation;

    public static Vector lock_zakaz_list;

    public static Vector free_zakaz_list;

    public static Vector pred_zakaz_list;

    /**
     * The dialog compares this list's current adapter by identity with the three order adapters.
     * That choice decides which of the free, pred or lock state sets is shown and changed.
     */
    public static ListView main_list;

    public static ArrayAdapter<String> zakaz_free_adapter;
    public static ArrayAdapter<String> zakaz_lock_adapter;
    public static ArrayAdapter<String> zakaz_pred_adapter;

    /**
     * Active sort key for the free list. 1 podacha, 2 cost, 3 time, 4 class, 5 pay, 6 partner, and
     * -1 for no sorting.
     */
    public static int free_sort_active = -1;
    /**
     * Per-key direction for the free list: -1 means never chosen, 0 shows the up icon and 1 the
     * down icon. Each key keeps its own direction when another key becomes active.
     */
    public static int free_sort_type1 = -1;
    public static int free_sort_type2 = -1;
    public static int free_sort_type3 = -1;
    public static int free_sort_type4 = -1;
    public static int free_sort_type5 = -1;
    public static int free_sort_type6 = -1;

    /**
     * Same codes as free_sort_active, for the list behind zakaz_pred_adapter.
     */
    public static int pred_sort_active = -1;
    public static int pred_sort_type1 = -1;
    public static int pred_sort_type2 = -1;
    public static int pred_sort_type3 = -1;
    public static int pred_sort_type4 = -1;
    public static int pred_sort_type5 = -1;
    public static int pred_sort_type6 = -1;

    /**
     * Same codes as free_sort_active, for the list behind zakaz_lock_adapter.
     */
    public static int lock_sort_active = -1;
    public static int lock_sort_type1 = -1;
    public static int lock_sort_type2 = -1;
    public static int lock_sort_type3 = -1;
    public static int lock_sort_type4 = -1;
    public static int lock_sort_type5 = -1;
    public static int lock_sort_type6 = -1;

    ImageView image;

    /**
     * Cached child views of one sort row, stored as the row's tag so recycled rows skip
     * findViewById.
     */
    public class ViewSortHolder {
        TextView title;
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
    }

    /**
     * Shows the sort dialog for whichever of the three order lists main_list currently displays.
     * Tapping a row only changes the static sort state and redraws the dialog. The list is
     * reordered only when OK is pressed. Cancel and touching outside close the dialog but keep the
     * changed state.
     */
    public void show_sort() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.sort_layout, null);

        // Theme_Day is 1, 2 or 3. Any other value leaves the inflated background, list colours and
        // text colours untouched.
        if (Theme_Day == 1) {
            dialogLayout.setBackgroundResource(R.drawable.test_day);
        }

        if (Theme_Day == 2) {
            dialogLayout.setBackgroundResource(R.drawable.test_center);
        }
        if (Theme_Day == 3) {
            dialogLayout.setBackgroundResource(R.drawable.test_night);
        }

        Button okBtn = (Button) dialogLayout.findViewById(R.id.button_yes);
        final Button cancelBtn = (Button) dialogLayout.findViewById(R.id.button_no);

        okBtn.setBackgroundResource(theme_button_active_color);
        okBtn.setTextColor(theme_button_active_text);

        cancelBtn.setBackgroundResource(theme_button_cancel_color);
        cancelBtn.setTextColor(theme_button_cancel_text);

        // Removing the state list animator stops the press animation from overriding the fixed
        // elevation. Any exception here is ignored, and the buttons keep their default look.
        try {
            okBtn.setElevation(theme_elevation);
            okBtn.setStateListAnimator(null);
            cancelBtn.setElevation(theme_elevation);
            cancelBtn.setStateListAnimator(null);
        } catch (Exception e) {

        }

        final TextView title = (TextView) dialogLayout.findViewById(R.id.title);

        ListView list_input = (ListView) dialogLayout.findViewById(R.id.list);

        // Every visible text is wrapped in my_text_start and my_text_end and parsed as HTML, so
        // those two strings must together form valid markup around plain text.
        if (my_lang == 0) {
            title.setText(Html.fromHtml(my_text_start + "Сортировка" + my_text_end));
            okBtn.setText(Html.fromHtml(my_text_start + "\u041e\u041a" + my_text_end));
            cancelBtn.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
        }

        if (my_lang == 1) {
            title.setText(Html.fromHtml(my_text_start + "Сортування" + my_text_end));
            okBtn.setText(Html.fromHtml(my_text_start + "\u041e\u041a" + my_text_end));
            cancelBtn.setText(Html.fromHtml(my_text_start + "X" + my_text_end));

        }

        if (my_lang == 2) {
            title.setText(Html.fromHtml(my_text_start + "Sorting" + my_text_end));
            okBtn.setText(Html.fromHtml(my_text_start + "\u041e\u041a" + my_text_end));
            cancelBtn.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
        }

        // Divider height is 0 in every theme, so the divider colours set here never show. Row
        // separation comes from the selector and row backgrounds.
        if (Theme_Day == 1) {
            list_input.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            list_input.setDividerHeight(0);
            list_input.setSelector(R.drawable.list_zakaz_style_day);
            list_input.setBackgroundColor(Color.rgb(239, 239, 239));
        }

        if (Theme_Day == 2) {
            list_input.setDivider(new ColorDrawable(theme_fon_color_center));
            list_input.setDividerHeight(0);
            list_input.setSelector(R.drawable.list_zakaz_style_center);
            list_input.setBackgroundColor(theme_fon_color_center);
        }

        if (Theme_Day == 3) {
            list_input.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list_input.setDividerHeight(0);
            list_input.setSelector(R.drawable.list_zakaz_style_night);
            list_input.setBackgroundColor(Color.rgb(30, 30, 30));
        }

        // Themes 1 and 2 share the day text colour. Only theme 3 uses the night colour.
        if (Theme_Day == 1) {
            title.setTextColor(theme_text_color_day);
        }

        if (Theme_Day == 2) {
            title.setTextColor(theme_text_color_day);
        }
        if (Theme_Day == 3) {
            title.setTextColor(theme_text_color_night);
        }

        // Both lists are cleared and rebuilt on every opening, so items are never duplicated. The
        // adapter holds sort_name_list itself, so these lists must not be changed while the dialog
        // is open.
        sort_name_list.clear();
        sort_id_list.clear();

        // This order fixes the row positions. The first six rows match active codes 1 to 6, and
        // the last row matches -1.
        sort_id_list.add("podacha");
        sort_id_list.add("cost");
        sort_id_list.add("time");
        sort_id_list.add("class");
        sort_id_list.add("pay");
        sort_id_list.add("partner");
        sort_id_list.add("sort");

        // Names must stay in the same order as the ids. If my_lang is not 0, 1 or 2, the name list
        // stays empty and the dialog shows no rows, because the adapter's count comes from this
        // list.
        if (my_lang == 0) {
            sort_name_list.add("По подаче");
            sort_name_list.add("По стоимости");
            sort_name_list.add("По времени");
            sort_name_list.add("По классу");
            sort_name_list.add("По оплате");
            sort_name_list.add("По партнерам");
            sort_name_list.add("Без сортировки");
        }

        if (my_lang == 1) {
            sort_name_list.add("По подачі");
            sort_name_list.add("По вартості");
            sort_name_list.add("По часу");
            sort_name_list.add("По класу");
            sort_name_list.add("По оплаті");
            sort_name_list.add("По партнерам");
            sort_name_list.add("Без сортування");
        }

        if (my_lang == 2) {
            sort_name_list.add("By distance");
            sort_name_list.add("By cost");
            sort_name_list.add("By time");
            sort_name_list.add("By class");
            sort_name_list.add("By payment");
            sort_name_list.add("By partners");
            sort_name_list.add("No sorting");
        }

        // Row count comes from sort_name_list. getView reads sort_id_list at the same position, so
        // both lists must have the same length.
        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this,
                R.layout.row_menu_layout, sort_name_list) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = null;
                final ViewSortHolder holder;

                // A new row is inflated only when there is no view to recycle. Its holder is
                // cached, and the icon size is fixed once per inflated row.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewSortHolder();
                    holder.rl = (RelativeLayout) row.findViewById(R.id.rl);
                    holder.title = (TextView) row.findViewById(R.id.title);
                    holder.image = (ImageView) row.findViewById(R.id.image);
                    holder.image2 = (ImageView) row.findViewById(R.id.image2);

                    // Any failure while sizing the icon is ignored, and the icon keeps its layout
                    // size.
                    try {
                        // Icon size in dp depends on the menu size setting
                        int calc_class_1 = 64;

                        if (my_menu_size == 1) {
                            calc_class_1 = 48;
                        }

                        if (my_menu_size == 2) {
                            calc_class_1 = 32;
                        }

                        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        // Converts dp to pixels, rounding to nearest. For example, 48 dp at
                        // density 2.625 gives 126.0 + 0.5 = 126.5, which truncates to 126 px.
                        int pixel = (int) (calc_class_1 * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                        parms.gravity = Gravity.CENTER_VERTICAL;
                        parms.width = pixel;
                        parms.height = pixel;
                        holder.image.setLayoutParams(parms);
                    } catch (Exception eee) {

                    }

                    // The tag is read back when this view is recycled for another position.
                    row.setTag(holder);
                } else {
                    row = (View) convertView;
                    holder = (ViewSortHolder) row.getTag();
                }

                // Colours and backgrounds are reset to inactive here before the key branches run.
                // A recycled row may still carry the highlighted look of a different option.
                holder.image2.setVisibility(View.GONE);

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

                // Any exception inside is ignored, so the row is returned with whatever styling
                // was applied before the failure.
                try {

                    // Default inactive icon background. Only the branch for the active key
                    // replaces it with the active colour.
                    holder.image.setBackgroundResource(theme_button_deactive_color);

                    // position indexes both lists, which holds only while they are filled in the
                    // same order.
                    String sort_id = sort_id_list.get(position).toString();
                    String sort_name = sort_name_list.get(position).toString();

                    Spanned span = Html.fromHtml(my_text_start + sort_name + my_text_end);

                    holder.title.setText(span);

                    // Adapter identity picks the state set. If main_list shows none of the three
                    // adapters, no icon is set and rows keep only the defaults above.
                    if (main_list.getAdapter() == zakaz_free_adapter) {

                        // indexOf == 0 is a prefix test. "partner" does not match "pay", because
                        // they differ at the third character.
                        if (sort_id.indexOf("podacha") == 0) {

                            if (free_sort_active == 1) {

                                // Type 0 shows the up icon. Any other value, in practice 1, shows
                                // the down icon.
                                if (free_sort_type1 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_podacha_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_podacha_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_podacha_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("cost") == 0) {

                            if (free_sort_active == 2) {

                                if (free_sort_type2 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_cost_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_cost_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_cost_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("time") == 0) {

                            if (free_sort_active == 3) {

                                if (free_sort_type3 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_time_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_time_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_time_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("class") == 0) {

                            if (free_sort_active == 4) {

                                if (free_sort_type4 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_class_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_class_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_class_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("pay") == 0) {

                            if (free_sort_active == 5) {

                                if (free_sort_type5 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_pay_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_pay_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_pay_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("partner") == 0) {

                            if (free_sort_active == 6) {

                                if (free_sort_type6 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_partner_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_partner_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_partner_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        // The "no sorting" row is highlighted only while no key is active. Its
                        // icon is the same either way, and only the background and title colour
                        // change.
                        if (sort_id.indexOf("sort") == 0) {

                            if (free_sort_active == -1) {

                                holder.image.setImageResource(R.drawable.image_sort_active);
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_active);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }
                    }

                    // Same rendering rules as the free branch, driven by the pred_sort_* fields.
                    if (main_list.getAdapter() == zakaz_pred_adapter) {

                        if (sort_id.indexOf("podacha") == 0) {

                            if (pred_sort_active == 1) {

                                if (pred_sort_type1 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_podacha_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_podacha_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_podacha_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("cost") == 0) {

                            if (pred_sort_active == 2) {

                                if (pred_sort_type2 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_cost_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_cost_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_cost_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("time") == 0) {

                            if (pred_sort_active == 3) {

                                if (pred_sort_type3 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_time_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_time_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_time_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("class") == 0) {

                            if (pred_sort_active == 4) {

                                if (pred_sort_type4 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_class_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_class_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_class_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("pay") == 0) {

                            if (pred_sort_active == 5) {

                                if (pred_sort_type5 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_pay_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_pay_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_pay_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("partner") == 0) {

                            if (pred_sort_active == 6) {

                                if (pred_sort_type6 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_partner_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_partner_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_partner_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("sort") == 0) {

                            if (pred_sort_active == -1) {

                                holder.image.setImageResource(R.drawable.image_sort_active);
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_active);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }
                    }

                    // Same rendering rules as the free branch, driven by the lock_sort_* fields.
                    if (main_list.getAdapter() == zakaz_lock_adapter) {

                        if (sort_id.indexOf("podacha") == 0) {

                            if (lock_sort_active == 1) {

                                if (lock_sort_type1 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_podacha_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_podacha_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_podacha_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("cost") == 0) {

                            if (lock_sort_active == 2) {

                                if (lock_sort_type2 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_cost_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_cost_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_cost_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("time") == 0) {

                            if (lock_sort_active == 3) {

                                if (lock_sort_type3 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_time_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_time_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_time_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("class") == 0) {

                            if (lock_sort_active == 4) {

                                if (lock_sort_type4 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_class_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_class_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }
                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_class_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("pay") == 0) {

                            if (lock_sort_active == 5) {

                                if (lock_sort_type5 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_pay_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_pay_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_pay_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("partner") == 0) {

                            if (lock_sort_active == 6) {

                                if (lock_sort_type6 == 0) {
                                    holder.image.setImageResource(R.drawable.image_sort_partner_up);
                                } else {
                                    holder.image.setImageResource(R.drawable.image_sort_partner_down);
                                }
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_partner_deactive);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }

                        if (sort_id.indexOf("sort") == 0) {

                            if (lock_sort_active == -1) {

                                holder.image.setImageResource(R.drawable.image_sort_active);
                                holder.image.setBackgroundResource(theme_button_active_color);

                                if (Theme_Day == 1) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 2) {
                                    holder.title.setTextColor(theme_text_color_day_active);
                                }

                                if (Theme_Day == 3) {
                                    holder.title.setTextColor(theme_text_color_night_active);
                                }

                            } else {

                                holder.image.setImageResource(R.drawable.image_sort_active);
                                holder.image.setBackgroundResource(theme_button_deactive_color);
                            }
                        }
                    }

                } catch (Exception ee) {

                }

                return row;
            }
        };

        list_input.setAdapter(list_adapter);

        // A row tap only updates the static sort state and redraws the dialog rows. The order list
        // is not reordered until OK.
        list_input.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Ignores an invalid position before it is used to index sort_id_list.
                if (i != -1) {

                    try {

                        // Any exception in this handler is ignored, so a failed tap leaves the
                        // state as it was up to that point.
                        String sort_id = sort_id_list.get(i).toString();

                        if (main_list.getAdapter() == zakaz_free_adapter) {

                            // The first tap on a key sets its direction. Every later tap flips it
                            // between 0 and 1, even after another key was active in between.
                            if (sort_id.indexOf("podacha") == 0) {
                                free_sort_active = 1;

                                if (free_sort_type1 == -1) {
                                    free_sort_type1 = 0;
                                } else {

                                    if (free_sort_type1 == 0) {
                                        free_sort_type1 = 1;
                                    } else {
                                        free_sort_type1 = 0;
                                    }
                                }
                            }

                            // Cost starts at 1, the down direction, unlike podacha, time, pay and
                            // partner, which start at 0.
                            if (sort_id.indexOf("cost") == 0) {
                                free_sort_active = 2;

                                if (free_sort_type2 == -1) {
                                    free_sort_type2 = 1;
                                } else {

                                    if (free_sort_type2 == 0) {
                                        free_sort_type2 = 1;
                                    } else {
                                        free_sort_type2 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("time") == 0) {
                                free_sort_active = 3;

                                if (free_sort_type3 == -1) {
                                    free_sort_type3 = 0;
                                } else {

                                    if (free_sort_type3 == 0) {
                                        free_sort_type3 = 1;
                                    } else {
                                        free_sort_type3 = 0;
                                    }
                                }
                            }

                            // Class also starts at 1 on its first tap.
                            if (sort_id.indexOf("class") == 0) {
                                free_sort_active = 4;

                                if (free_sort_type4 == -1) {
                                    free_sort_type4 = 1;
                                } else {

                                    if (free_sort_type4 == 0) {
                                        free_sort_type4 = 1;
                                    } else {
                                        free_sort_type4 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("pay") == 0) {
                                free_sort_active = 5;

                                if (free_sort_type5 == -1) {
                                    free_sort_type5 = 0;
                                } else {

                                    if (free_sort_type5 == 0) {
                                        free_sort_type5 = 1;
                                    } else {
                                        free_sort_type5 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("partner") == 0) {
                                free_sort_active = 6;

                                if (free_sort_type6 == -1) {
                                    free_sort_type6 = 0;
                                } else {

                                    if (free_sort_type6 == 0) {
                                        free_sort_type6 = 1;
                                    } else {
                                        free_sort_type6 = 0;
                                    }
                                }
                            }

                            // "No sorting" clears the active key and forgets every direction. The
                            // next tap on any key starts again from that key's first-tap value.
                            if (sort_id.indexOf("sort") == 0) {

                                free_sort_active = -1;

                                free_sort_type1 = -1;
                                free_sort_type2 = -1;
                                free_sort_type3 = -1;
                                free_sort_type4 = -1;
                                free_sort_type5 = -1;
                                free_sort_type6 = -1;
                            }

                            // Times only the dialog redraw request, not a sort, and prints it to
                            // standard output. For example, 1,500,000 ns prints as "    1.500 ms".
                            long startTime = System.nanoTime();
                            // This refreshes the dialog's rows so the new highlight shows. The
                            // order list itself is untouched.
                            list_adapter.notifyDataSetChanged();
                            long endTime = System.nanoTime();

                            long duration = endTime - startTime;
                            System.out.printf("SORT FREE Elapsed %,9.3f ms\n", duration / 1000000.0);
                        }

                        // Same toggling rules as the free branch, applied to the pred_sort_*
                        // fields.
                        if (main_list.getAdapter() == zakaz_pred_adapter) {

                            if (sort_id.indexOf("podacha") == 0) {
                                pred_sort_active = 1;

                                if (pred_sort_type1 == -1) {
                                    pred_sort_type1 = 0;
                                } else {

                                    if (pred_sort_type1 == 0) {
                                        pred_sort_type1 = 1;
                                    } else {
                                        pred_sort_type1 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("cost") == 0) {
                                pred_sort_active = 2;

                                if (pred_sort_type2 == -1) {
                                    pred_sort_type2 = 1;
                                } else {

                                    if (pred_sort_type2 == 0) {
                                        pred_sort_type2 = 1;
                                    } else {
                                        pred_sort_type2 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("time") == 0) {
                                pred_sort_active = 3;

                                if (pred_sort_type3 == -1) {
                                    pred_sort_type3 = 0;
                                } else {

                                    if (pred_sort_type3 == 0) {
                                        pred_sort_type3 = 1;
                                    } else {
                                        pred_sort_type3 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("class") == 0) {
                                pred_sort_active = 4;

                                if (pred_sort_type4 == -1) {
                                    pred_sort_type4 = 1;
                                } else {

                                    if (pred_sort_type4 == 0) {
                                        pred_sort_type4 = 1;
                                    } else {
                                        pred_sort_type4 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("pay") == 0) {
                                pred_sort_active = 5;

                                if (pred_sort_type5 == -1) {
                                    pred_sort_type5 = 0;
                                } else {

                                    if (pred_sort_type5 == 0) {
                                        pred_sort_type5 = 1;
                                    } else {
                                        pred_sort_type5 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("partner") == 0) {
                                pred_sort_active = 6;

                                if (pred_sort_type6 == -1) {
                                    pred_sort_type6 = 0;
                                } else {

                                    if (pred_sort_type6 == 0) {
                                        pred_sort_type6 = 1;
                                    } else {
                                        pred_sort_type6 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("sort") == 0) {

                                pred_sort_active = -1;

                                pred_sort_type1 = -1;
                                pred_sort_type2 = -1;
                                pred_sort_type3 = -1;
                                pred_sort_type4 = -1;
                                pred_sort_type5 = -1;
                                pred_sort_type6 = -1;
                            }

                            list_adapter.notifyDataSetChanged();
                        }

                        // Same toggling rules as the free branch, applied to the lock_sort_*
                        // fields.
                        if (main_list.getAdapter() == zakaz_lock_adapter) {

                            if (sort_id.indexOf("podacha") == 0) {
                                lock_sort_active = 1;

                                if (lock_sort_type1 == -1) {
                                    lock_sort_type1 = 0;
                                } else {

                                    if (lock_sort_type1 == 0) {
                                        lock_sort_type1 = 1;
                                    } else {
                                        lock_sort_type1 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("cost") == 0) {
                                lock_sort_active = 2;

                                if (lock_sort_type2 == -1) {
                                    lock_sort_type2 = 1;
                                } else {

                                    if (lock_sort_type2 == 0) {
                                        lock_sort_type2 = 1;
                                    } else {
                                        lock_sort_type2 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("time") == 0) {
                                lock_sort_active = 3;

                                if (lock_sort_type3 == -1) {
                                    lock_sort_type3 = 0;
                                } else {

                                    if (lock_sort_type3 == 0) {
                                        lock_sort_type3 = 1;
                                    } else {
                                        lock_sort_type3 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("class") == 0) {
                                lock_sort_active = 4;

                                if (lock_sort_type4 == -1) {
                                    lock_sort_type4 = 1;
                                } else {

                                    if (lock_sort_type4 == 0) {
                                        lock_sort_type4 = 1;
                                    } else {
                                        lock_sort_type4 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("pay") == 0) {
                                lock_sort_active = 5;

                                if (lock_sort_type5 == -1) {
                                    lock_sort_type5 = 0;
                                } else {

                                    if (lock_sort_type5 == 0) {
                                        lock_sort_type5 = 1;
                                    } else {
                                        lock_sort_type5 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("partner") == 0) {
                                lock_sort_active = 6;

                                if (lock_sort_type6 == -1) {
                                    lock_sort_type6 = 0;
                                } else {

                                    if (lock_sort_type6 == 0) {
                                        lock_sort_type6 = 1;
                                    } else {
                                        lock_sort_type6 = 0;
                                    }
                                }
                            }

                            if (sort_id.indexOf("sort") == 0) {

                                lock_sort_active = -1;

                                lock_sort_type1 = -1;
                                lock_sort_type2 = -1;
                                lock_sort_type3 = -1;
                                lock_sort_type4 = -1;
                                lock_sort_type5 = -1;
                                lock_sort_type6 = -1;
                            }

                            list_adapter.notifyDataSetChanged();
                        }

                    } catch (Exception ee) {

                    }
                }
            }
        });

        // OK applies the chosen sort to the list currently shown, then calls sort_select and
        // closes the dialog.
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    // Runs before any sorting, and its failure is ignored, so sorting still
                    // proceeds.
                    save_param_sort();
                } catch (Exception ee) {

                }

                if (main_list.getAdapter() == zakaz_free_adapter) {

                    try {

                        // Skips an empty list, where size() - 1 would give an end index of -1.
                        if (free_zakaz_list.size() > 0) {

                            // With no active key, nothing is re-sorted, so choosing "No sorting"
                            // keeps the current order.
                            if (free_sort_active != -1) {

                                int free_dir;

                                // Stays 0 only when the active code is outside 1 to 6. When the
                                // key was set by a row tap, its direction is already 0 or 1.
                                free_dir = 0;

                                if (free_sort_active == 1) {
                                    free_dir = free_sort_type1;
                                }

                                if (free_sort_active == 2) {
                                    free_dir = free_sort_type2;
                                }

                                if (free_sort_active == 3) {
                                    free_dir = free_sort_type3;
                                }

                                if (free_sort_active == 4) {
                                    free_dir = free_sort_type4;
                                }

                                if (free_sort_active == 5) {
                                    free_dir = free_sort_type5;
                                }

                                if (free_sort_active == 6) {
                                    free_dir = free_sort_type6;
                                }

                                // Passes the first and last index (size - 1) of the whole list,
                                // the direction and the active key code.
                                Sort_Zakaz(0, (free_zakaz_list.size() - 1), free_dir, free_sort_active);
                                // Refreshes the main list's adapter, not the dialog's, so the new
                                // order is shown.
                                zakaz_free_adapter.notifyDataSetChanged();

                            }
                        }

                    } catch (Exception ee) {

                    }
                }

                // Same steps as the free branch for the pred list and its state.
                if (main_list.getAdapter() == zakaz_pred_adapter) {

                    try {

                        if (pred_zakaz_list.size() > 0) {

                            if (pred_sort_active != -1) {

                                int pred_dir;

                                pred_dir = 0;

                                if (pred_sort_active == 1) {
                                    pred_dir = pred_sort_type1;
                                }

                                if (pred_sort_active == 2) {
                                    pred_dir = pred_sort_type2;
                                }

                                if (pred_sort_active == 3) {
                                    pred_dir = pred_sort_type3;
                                }

                                if (pred_sort_active == 4) {
                                    pred_dir = pred_sort_type4;
                                }

                                if (pred_sort_active == 5) {
                                    pred_dir = pred_sort_type5;
                                }

                                if (pred_sort_active == 6) {
                                    pred_dir = pred_sort_type6;
                                }

                                Sort_Zakaz_Pred(0, (pred_zakaz_list.size() - 1), pred_dir, pred_sort_active);
                                zakaz_pred_adapter.notifyDataSetChanged();
                            }
                        }

                    } catch (Exception ee) {

                    }
                }

                // Same steps as the free branch for the lock list and its state.
                if (main_list.getAdapter() == zakaz_lock_adapter) {

                    try {

                        if (lock_zakaz_list.size() > 0) {

                            if (lock_sort_active != -1) {

                                int lock_dir;

                                lock_dir = 0;

                                if (lock_sort_active == 1) {
                                    lock_dir = lock_sort_type1;
                                }

                                if (lock_sort_active == 2) {
                                    lock_dir = lock_sort_type2;
                                }

                                if (lock_sort_active == 3) {
                                    lock_dir = lock_sort_type3;
                                }

                                if (lock_sort_active == 4) {
                                    lock_dir = lock_sort_type4;
                                }

                                if (lock_sort_active == 5) {
                                    lock_dir = lock_sort_type5;
                                }

                                if (lock_sort_active == 6) {
                                    lock_dir = lock_sort_type6;
                                }

                                Sort_Zakaz_Lock(0, (lock_zakaz_list.size() - 1), lock_dir, lock_sort_active);
                                zakaz_lock_adapter.notifyDataSetChanged();
                            }
                        }

                    } catch (Exception ee) {

                    }
                }

                // Runs after every branch, whether or not a sort happened, and before the dialog
                // closes.
                sort_select();
                builder.dismiss();

            }
        });

        // Closing does not undo state changed by row taps. The new key and direction stay in the
        // static fields for the next opening and for any later OK.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                builder.dismiss();

            }
        });

        // Both listeners are empty, so cancelling or dismissing has no side effects.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface inter) {
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface inter) {
            }
        });

        // A fully transparent window background leaves only the layout's own themed background
        // visible.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside behaves like Cancel, keeping any changed sort state.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogLayout);
        builder.show();
    }

}
