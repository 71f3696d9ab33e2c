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
 * The static fields hold language, theme and filter state that the dialog reads. Both Vectors must
 * already exist before show_filter_type runs, because it only clears and refills them.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {

    public static Vector filter_type_data_list;
    public static Vector filter_type_id_list;

    public static ArrayAdapter<String> list_adapter_filter_edit;

    Button button;
    ImageView image;
    public static int my_menu_size;
    public static int new_filter_type;

    public static float theme_elevation;
    public static int theme_button_cancel_color;
    public static int theme_button_cancel_text;
    public static int theme_button_active_color;
    public static int theme_button_active_text;
    public static int theme_button_deactive_color;
    public static int theme_text_color_day;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night;
    public static int theme_text_color_night_active;
    public static int theme_fon_color_center;
    public static int my_lang;

    public static int Theme_Day;

    public static String my_text_start;
    public static String my_text_end;

    public class ViewMenuHolder {
        RelativeLayout rl;
        ImageView image, image2;
        TextView title;
    }

    /**
     * Builds and shows the filter-type picker. Any exception while building it is swallowed, so a
     * null list or view just means no dialog appears.
     */
    public void show_filter_type() {
        try {
            // Both lists are rebuilt on every call and stay parallel: the id at index i belongs to
            // the label at index i. A my_lang other than 0, 1 or 2 leaves them empty.
            filter_type_id_list.clear();
            filter_type_data_list.clear();

            if (my_lang == 0) {
                filter_type_id_list.add("0");
                // Labels carry HTML such as br and small tags, so they must go through
                // Html.fromHtml when shown.
                filter_type_data_list.add("Для всех<br><small>(Автовыдача+Эфир)</small>");
                filter_type_id_list.add("1");
                filter_type_data_list.add("Автовыдача");
                filter_type_id_list.add("2");
                filter_type_data_list.add("Эфир<br><small>(Новые+Предварительные)</small>");
                filter_type_id_list.add("3");
                filter_type_data_list.add("Новые");
                filter_type_id_list.add("4");
                filter_type_data_list.add("Предварительные");
            }

            if (my_lang == 1) {
                filter_type_id_list.add("0");
                filter_type_data_list.add("Для всіх<br><small>(Автовидача+Ефір)</small>");
                filter_type_id_list.add("1");
                filter_type_data_list.add("Автовидача");
                filter_type_id_list.add("2");
                filter_type_data_list.add("Ефір<br><small>(Нові+Попередні)</small>");
                filter_type_id_list.add("3");
                filter_type_data_list.add("Нові");
                filter_type_id_list.add("4");
                filter_type_data_list.add("Попередні");
            }

            if (my_lang == 2) {
                filter_type_id_list.add("0");
                filter_type_data_list.add("For all<br><small>(Automatic+Ether)</small>");
                filter_type_id_list.add("1");
                filter_type_data_list.add("Automatic");
                filter_type_id_list.add("2");
                filter_type_data_list.add("Ether<br><small>(New+Preliminary)</small>");
                filter_type_id_list.add("3");
                filter_type_data_list.add("New");
                filter_type_id_list.add("4");
                filter_type_data_list.add("Preliminary");
            }

            final AlertDialog builder = new AlertDialog.Builder(Main.this).create();

            LayoutInflater inflater;
            inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.lang_layout, null);

            // Only Theme_Day 1, 2 and 3 change the background. Any other value keeps the layout's
            // default.
            if (Theme_Day == 1) {
                layout.setBackgroundResource(R.drawable.test_day);
            }
            if (Theme_Day == 2) {
                layout.setBackgroundResource(R.drawable.test_center);
            }
            if (Theme_Day == 3) {
                layout.setBackgroundResource(R.drawable.test_night);
            }

            final Button button_yes = (Button) layout.findViewById(R.id.button_yes);
            final Button button_no = (Button) layout.findViewById(R.id.button_no);

            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);

            // Clearing the state list animator stops the press animation from overriding the fixed
            // elevation set just before it.
            try {
                button_yes.setElevation(theme_elevation);
                button_yes.setStateListAnimator(null);

                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception ex) {
            }

            TextView Title = (TextView) layout.findViewById(R.id.title);

            // Themes 1 and 2 share the day text colour; only 3 uses the night colour.
            if (Theme_Day == 1) {
                Title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 2) {
                Title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day == 3) {
                Title.setTextColor(theme_text_color_night);
            }

            ListView lv = (ListView) layout.findViewById(R.id.list);

            if (my_lang == 0) {
                Title.setText(Html.fromHtml(my_text_start + "Тип фильтра" + my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang == 1) {
                Title.setText(Html.fromHtml(my_text_start + "Тип фільтра" + my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang == 2) {
                Title.setText(Html.fromHtml(my_text_start + "Type filter" + my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                button_no.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }

            // With a divider height of 0 the divider colour never shows, so rows sit flush.
            if (Theme_Day == 1) {
                lv.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                lv.setDividerHeight(0);
                lv.setSelector(R.drawable.list_zakaz_style_day);
                lv.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Theme_Day == 2) {
                lv.setDivider(new ColorDrawable(theme_fon_color_center));
                lv.setDividerHeight(0);
                lv.setSelector(R.drawable.list_zakaz_style_center);
                lv.setBackgroundColor(theme_fon_color_center);
            }
            if (Theme_Day == 3) {
                lv.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                lv.setDividerHeight(0);
                lv.setSelector(R.drawable.list_zakaz_style_night);
                lv.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            final ArrayAdapter list_adapter = new ArrayAdapter<String>(Main.this,
                    R.layout.row_menu_layout, filter_type_data_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewMenuHolder holder;
                    // icon size in dp; any unknown menu size falls back to the largest
                    int holder_image_size = 64;

                    // Views are recycled. The icon size is applied only when a row is first
                    // inflated, so a changed my_menu_size affects new rows only.
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) Main.this
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout,
                                parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.image = (ImageView) convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                        try {
                            if (my_menu_size == 0) {
                                holder_image_size = 64;
                            }
                            if (my_menu_size == 1) {
                                holder_image_size = 48;
                            }
                            if (my_menu_size == 2) {
                                holder_image_size = 32;
                            }

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.FILL_PARENT);
                            final float scale = Main.this.getApplicationContext().getResources().getDisplayMetrics().density;
                            // Converts dp to pixels, rounding to nearest. For example, 48 dp at
                            // density 2.0 gives 96.5, which becomes 96 px.
                            int pixels = (int) (holder_image_size * scale + 0.5f);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.width = pixels;
                            params.height = pixels;

                            holder.image.setLayoutParams(params);
                        } catch (Exception ex) {
                        }
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) convertView.getTag();
                    }

                    // Everything below runs on every bind. A recycled row may still carry the
                    // previous row's state, so each property is reset here.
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

                    // The base colour is set before the selection check so a recycled row that was
                    // highlighted loses its active colour.
                    if (Theme_Day == 1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day == 3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }

                    // If the id can't be read, menu_type stays 0. The row then gets the "all" icon
                    // and counts as selected when new_filter_type is 0.
                    int menu_type = 0;
                    try {
                        if (position <= filter_type_id_list.size()) {
                            int i = position;
                            menu_type = Integer.parseInt(filter_type_id_list.get(i).toString());
                        }
                    } catch (Exception ex) {
                    }

                    // new_filter_type holds the pending choice. The row whose id matches it gets
                    // the active background and text colour.
                    if (new_filter_type == menu_type) {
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
                        holder.image.setBackgroundResource(theme_button_deactive_color);
                    }

                    // Icons are keyed by the fixed ids "0" to "4". An id outside that range keeps
                    // whatever image the recycled view had.
                    if (menu_type == 0) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_all);
                    }
                    if (menu_type == 1) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_autorun);
                    }
                    if (menu_type == 2) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_efir);
                    }
                    if (menu_type == 3) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_new);
                    }
                    if (menu_type == 4) {
                        holder.image.setImageResource(R.drawable.image_menu_filter_pred);
                    }

                    try {
                        if (position <= filter_type_data_list.size()) {
                            // The label is wrapped in my_text_start and my_text_end and parsed as
                            // HTML so its embedded tags render.
                            holder.title.setText(Html.fromHtml(my_text_start + filter_type_data_list.elementAt(position).toString() + my_text_end));
                        }
                    } catch (Exception ex) {
                    }

                    return convertView;
                }
            };
            lv.setAdapter(list_adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    if (position != -1) {
                        try {
                            if (position <= filter_type_id_list.size()) {
                                int i = position;
                                // A tap only writes new_filter_type. Nothing is applied until OK
                                // is pressed.
                                new_filter_type = Integer.parseInt(filter_type_id_list.get(i).toString());
                            }
                        } catch (Exception ex) {
                        }
                        try {
                            // Redraws all rows so the highlight moves to the tapped entry.
                            list_adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                        }
                    }
                }
            });

            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs in a click handler, outside the method's try block.
                    // list_adapter_filter_edit must be set by then, and an exception here is not
                    // swallowed.
                    reload_filter_edit();
                    list_adapter_filter_edit.notifyDataSetChanged();
                    builder.dismiss();
                }
            });

            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes without restoring new_filter_type, so a choice tapped before X stays
                    // in that field.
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

            // A transparent window lets only the layout's own themed background show.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // A touch outside cancels the dialog the same way X does, and the cancel and dismiss
            // listeners do nothing extra.
            builder.setCanceledOnTouchOutside(true);

            // The view must be set before show so the dialog is displayed with this layout.
            builder.setView(layout);
            builder.show();

        } catch (Exception ex) {
        }

    }

}
