package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Parallel lists, refilled by show_navigator: package name, label and icon share the same
     * index.
     */
    static public Vector map_id_list;
    static public Vector map_name_list;
    static public Drawable[] map_image_list;

    /**
     * Lists the installed apps that can open a geo location and shows them in a themed picker. The
     * chosen app's package and label are stored in map_select_id and map_select_name.
     */
    public void show_navigator() {
        // Any exception in building the dialog is swallowed, and the dialog is then not shown.
        try  {
            map_id_list.clear();
            map_name_list.clear();
            map_image_list=null;
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A geo URI with a query label and zoom 17. Viewing it lets any installed map or
            // navigation app offer to handle it. The type is passed as null.
            intent.setDataAndType(Uri.parse("geo:" + "50.51444" + "," + "30.50978" + "?q=(primary+marker)&z=17"), null);
            intent.putExtra(Intent.EXTRA_TITLE, "Demo Taxi Marker");
            intent.putExtra("de.k3b.POIS", "<poi ll='50.51444,30.50978'/>\n"
                    + "<poi ll='50.51444,30.50978' n='Demo Taxi Marker' \n"
                    + " link='http://demo-taxi.example' \n"
                    + " d='Demo Taxi Marker' />");
            // MATCH_DEFAULT_ONLY lists only activities that accept the default category, which are
            // the ones a plain startActivity with this intent could open. An empty result gives an
            // empty list.
            List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
            String name="";
            new ArrayList<>();
            // The icon array is rebuilt to the size of this query. map_id_list and map_name_list
            // were cleared first, so index i in all three holds the same app. getView relies on
            // that when it reads map_image_list[position].
            map_image_list=new Drawable[resInfo.size()];
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo rinfo = resInfo.get(i);
                String packageName = rinfo.activityInfo.packageName;
                name = String.valueOf(rinfo.activityInfo.loadLabel(getPackageManager()));
                map_name_list.add(name);
                map_id_list.add(packageName);
                map_image_list[i]=rinfo.activityInfo.applicationInfo.loadIcon(getPackageManager());
            }
            AlertDialog rested_dialog = new AlertDialog.Builder(Main.this).create();
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.lang_layout, null);
            // Theme_Day 1, 2 and 3 choose the day, center and night resources. Any other value
            // keeps the layout defaults.
            if(Theme_Day==1) {
                dialogView.setBackgroundResource(R.drawable.test_day);
            }
            if(Theme_Day==2) {
                dialogView.setBackgroundResource(R.drawable.test_center);
            }
            if(Theme_Day==3) {
                dialogView.setBackgroundResource(R.drawable.test_night);
            }
            final Button button_yes = (Button) dialogView.findViewById(R.id.button_yes);
            final Button button_no = (Button) dialogView.findViewById(R.id.button_no);
            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);
            try {
                button_yes.setElevation(theme_elevation);
                // Removing the state list animator keeps the fixed elevation set above instead of
                // the default pressed-state lift.
                button_yes.setStateListAnimator(null);
                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) {
            }
            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            if(Theme_Day==1) {
                title.setTextColor(theme_text_color_day);
            }
            if(Theme_Day==2) {
                title.setTextColor(theme_text_color_day);
            }
            if(Theme_Day==3) {
                title.setTextColor(theme_text_color_night);
            }
            final ListView list_menu = (ListView) dialogView.findViewById(R.id.list);
            // Only my_lang 0, 1 and 2 set the title and button text; any other value keeps the
            // layout's own text.
            if (my_lang == 0) {
                title.setText(Html.fromHtml(my_text_start+"Навигация"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if (my_lang == 1) {
                title.setText(Html.fromHtml(my_text_start+"Навігація"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if (my_lang == 2) {
                title.setText(Html.fromHtml(my_text_start+"Navigation"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if(Theme_Day==1) {
                list_menu.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                // The divider height is 0, so rows touch even though a divider colour is set.
                list_menu.setDividerHeight(0);
                list_menu.setSelector(R.drawable.list_zakaz_style_day);
                list_menu.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if(Theme_Day==2) {
                list_menu.setDivider(new ColorDrawable(theme_fon_color_center));
                list_menu.setDividerHeight(0);
                list_menu.setSelector(R.drawable.list_zakaz_style_center);
                list_menu.setBackgroundColor(theme_fon_color_center);
            }
            if(Theme_Day==3) {
                list_menu.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list_menu.setDividerHeight(0);
                list_menu.setSelector(R.drawable.list_zakaz_style_night);
                list_menu.setBackgroundColor(Color.rgb(30, 30, 30));
            }
            final ArrayAdapter<String> outAdapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, map_name_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewMenuHolder holder = null;
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater)Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout)convertView.findViewById(R.id.rl);
                        holder.title = (TextView)convertView.findViewById(R.id.title);
                        holder.image = (ImageView)convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView)convertView.findViewById(R.id.image2);
                        try {
                            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            int n = my_menu_size;
                            int nn = 64;
                            if (my_menu_size == 1) nn = 48;
                            if (my_menu_size == 2) nn = 32;
                            final float scale = Main.this.getApplicationContext().getResources().getDisplayMetrics().density;
                            // Converts dp to whole pixels with rounding. For example, my_menu_size
                            // 1 gives 48 dp, and at density 2.0 that is 48 * 2.0 + 0.5 = 96.5,
                            // which truncates to 96 px. Any size other than 1 or 2 uses 64 dp.
                            int width_additional = (int) (nn * scale + 0.5f);
                            par.gravity = Gravity.CENTER_VERTICAL;
                            par.width = width_additional;
                            par.height = width_additional;
                            holder.image.setLayoutParams(par);
                        }catch (Exception e) {}
                        convertView.setTag(holder);
                    } else {
                         holder=(ViewMenuHolder)convertView.getTag();
                    }
                    // Rows are recycled. The check mark and the background are reset on every bind
                    // so a reused row does not keep the previous row's state.
                    holder.image2.setVisibility(View.GONE);
                    if(Theme_Day==1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    }
                    if(Theme_Day==2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    }
                    if(Theme_Day==3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    }
                    if(Theme_Day==1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }
                    String id="",name="";
                    try {
                        if(position<=map_name_list.size()) {
                            holder.title.setText(Html.fromHtml(my_text_start+map_name_list.elementAt(position).toString()+my_text_end));
                            id = map_id_list.elementAt(position).toString();
                            name = map_name_list.elementAt(position).toString();
                        }
                    }catch (Exception e) {}
                    // Clears any background left on a recycled icon view before this row's state
                    // is applied.
                    holder.image.setBackgroundResource(0);
                    // A row counts as selected when map_select_id begins with this row's package
                    // name. The length check keeps an empty id from marking every row, because
                    // indexOf("") returns 0 for any string.
                    if(map_select_id.indexOf(id)==0 && id.length()>0) {
                        if (Theme_Day == 1) {
                            holder.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day == 2) {
                            holder.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day == 3) {
                            holder.title.setTextColor(theme_text_color_night_active);
                        }
                        holder.image2.setBackgroundResource(theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                    // The icon is picked by position from the array built in show_navigator, so
                    // the adapter's list and map_image_list must stay the same length and order.
                    holder.image.setImageDrawable(map_image_list[position]);
                    return convertView;
                }
            };
            list_menu.setAdapter(outAdapter);
            list_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int menu_pos, long id) {
                    if(menu_pos!=-1) {
                        try {
                            if(menu_pos<=map_id_list.size()) {
                                // Tapping a row hands the choice to the save_param_map_select
                                // calls at once, so the X button and an outside tap do not undo
                                // it; OK only refreshes the settings menu.
                                map_select_id=map_id_list.elementAt(menu_pos).toString();
                                map_select_name=map_name_list.elementAt(menu_pos).toString();
                                save_param_map_select(1);
                                save_param_map_select_id(map_select_id);
                                save_param_map_select_name(map_select_name);
                            }
                        }catch (Exception e) {}
                        try {
                            outAdapter.notifyDataSetChanged();
                        } catch (Exception e) {}
                    }
                }
            });
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK refreshes the settings menu adapter so it shows the newly chosen
                    // navigator. The choice itself was already saved on tap.
                    main_menu_setting_adapter.notifyDataSetChanged();
                    rested_dialog.dismiss();
                }
            });
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rested_dialog.dismiss();
                }
            });
            rested_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                // Do nothing on cancel
                @Override
                public void onCancel(DialogInterface dialog) {}
            });
            rested_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                // Do nothing on dismiss
                @Override
                public void onDismiss(DialogInterface dialog) {}
            });
            // The window background is made transparent so only dialogView's own themed background
            // is visible.
            rested_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Tapping outside cancels the dialog the same way X does, and the cancel and dismiss
            // listeners below do nothing.
            rested_dialog.setCanceledOnTouchOutside(true);
            rested_dialog.setView(dialogView);
            rested_dialog.show();
        }catch (Exception e) {}
    }

    /**
     * Cached child views of one row_menu_layout row, stored as the row's tag so recycled rows skip
     * findViewById.
     */
    public class ViewMenuHolder {
        TextView title;
        ImageView image;
        ImageView image2;
        RelativeLayout rl;
    }
    Button button;
    ImageView image;
    static public float theme_elevation;
    static public int theme_button_cancel_color;
    static public int theme_button_cancel_text;
    static public int theme_button_active_color;
    static public int theme_button_active_text;
    static public int theme_button_deactive_color;
    static public int theme_button_left_color;
    static public int theme_button_left_red_color;
    static public TextView b_time;
    static public TextView b_balance;
    static public boolean car_status_free;
    static public int balance_now;
    static public String balance_info_now;
    static public String time_info_now;
    static public int my_lang;
    /**
     * 0, 1 or 2, matching the ids in text_size_id_list.
     */
    static public int my_text_size;
    static public int my_menu_size;
    static public int theme_fon_color_center;
    static public int theme_text_color_day;
    static public int theme_text_color_night;
    static public int theme_text_color_day_active;
    static public int theme_text_color_night_active;
    /**
     * 1, 2 or 3 select the day, center or night styling throughout these dialogs.
     */
    static public int Theme_Day;
    static public ArrayAdapter<String> main_menu_setting_adapter;
    /**
     * HTML opening and closing tags wrapped around displayed text to apply the chosen text size.
     */
    static public String my_text_start;
    static public String my_text_end;
    /**
     * Package name of the chosen navigation app. Rows are marked as selected against this value.
     */
    static public String map_select_id;
    static public String map_select_name;

    static public Vector text_size_id_list;
    static public Vector text_size_data_list;
    static public boolean my_text_size_change;

    /**
     * Shows a picker for the three text sizes. The choice is applied and saved only when OK is
     * pressed.
     */
    public void show_text_size() {
        // Any exception in building the dialog is swallowed, and the dialog is then not shown.
        try {
            text_size_id_list.clear();
            text_size_data_list.clear();
            String title_text_zakaz = "";
            // The ids 0 to 2 are the values stored in my_text_size. Only my_lang 0, 1 and 2 fill
            // the lists; any other value leaves the dialog empty.
            if (my_lang == 0) {
                title_text_zakaz = "Размер текста";
                text_size_id_list.add("0");
                text_size_data_list.add("Мелкий");
                text_size_id_list.add("1");
                text_size_data_list.add("Стандартный");
                text_size_id_list.add("2");
                text_size_data_list.add("Большой");
            }
            if (my_lang == 1) {
                title_text_zakaz = "Розмір тексту";
                text_size_id_list.add("0");
                text_size_data_list.add("Дрібний");
                text_size_id_list.add("1");
                text_size_data_list.add("Стандартний");
                text_size_id_list.add("2");
                text_size_data_list.add("Великий");
            }
            if (my_lang == 2) {
                title_text_zakaz = "Text size";
                text_size_id_list.add("0");
                text_size_data_list.add("Small");
                text_size_id_list.add("1");
                text_size_data_list.add("Standard");
                text_size_id_list.add("2");
                text_size_data_list.add("Big");
            }

            AlertDialog rested_dialog = new AlertDialog.Builder(Main.this).create();
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.lang_layout, null);
            if(Theme_Day==1) {
                dialogView.setBackgroundResource(R.drawable.test_day);
            }
            if(Theme_Day==2) {
                dialogView.setBackgroundResource(R.drawable.test_center);
            }
            if(Theme_Day==3) {
                dialogView.setBackgroundResource(R.drawable.test_night);
            }
            final Button button_yes = (Button) dialogView.findViewById(R.id.button_yes);
            final Button button_no = (Button) dialogView.findViewById(R.id.button_no);
            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);
            button_no.setBackgroundResource(theme_button_cancel_color);
            button_no.setTextColor(theme_button_cancel_text);
            try {
                button_yes.setElevation(theme_elevation);
                button_yes.setStateListAnimator(null);
                button_no.setElevation(theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) {
            }
            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            if(Theme_Day==1) {
                title.setTextColor(theme_text_color_day);
            }
            if(Theme_Day==2) {
                title.setTextColor(theme_text_color_day);
            }
            if(Theme_Day==3) {
                title.setTextColor(theme_text_color_night);
            }
            final ListView list_menu = (ListView) dialogView.findViewById(R.id.list);
            title.setText(Html.fromHtml(title_text_zakaz));
            button_yes.setText("OK");
            button_no.setText("X");
            if(Theme_Day==1) {
                list_menu.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list_menu.setDividerHeight(0);
                list_menu.setSelector(R.drawable.list_zakaz_style_day);
                list_menu.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if(Theme_Day==2) {
                list_menu.setDivider(new ColorDrawable(theme_fon_color_center));
                list_menu.setDividerHeight(0);
                list_menu.setSelector(R.drawable.list_zakaz_style_center);
                list_menu.setBackgroundColor(theme_fon_color_center);
            }
            if(Theme_Day==3) {
                list_menu.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list_menu.setDividerHeight(0);
                list_menu.setSelector(R.drawable.list_zakaz_style_night);
                list_menu.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            final ArrayAdapter<String> outAdapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, text_size_data_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewMenuHolder holder = null;
                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater)Main.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl=(RelativeLayout)convertView.findViewById(R.id.rl);
                        holder.title = (TextView)convertView.findViewById(R.id.title);
                        holder.image = (ImageView)convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView)convertView.findViewById(R.id.image2);
                        try {
                            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            int n=my_menu_size;
                            int nn=64;
                            if(my_menu_size==1) nn=48;
                            if(my_menu_size==2) nn=32;
                            final float scale = Main.this.getApplicationContext().getResources().getDisplayMetrics().density;
                            // Same dp-to-pixel rounding as the navigator list. For example, 32 dp
                            // at density 1.5 gives 48.5, which truncates to 48 px.
                            int width_additional = (int) (nn * scale + 0.5f);
                            par.gravity = Gravity.CENTER_VERTICAL;
                            par.width = width_additional;
                            par.height = width_additional;
                            holder.image.setLayoutParams(par);
                        }catch (Exception e) {}
                        convertView.setTag(holder);
                    } else {
                        holder=(ViewMenuHolder)convertView.getTag();
                    }
                    holder.image2.setVisibility(View.GONE);
                    if(Theme_Day==1) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    }
                    if(Theme_Day==2) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    }
                    if(Theme_Day==3) {
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    }
                    if(Theme_Day==1) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==2) {
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if(Theme_Day==3) {
                        holder.title.setTextColor(theme_text_color_night);
                    }

                    // If the id cannot be read, it stays 0, so the row is drawn and marked as the
                    // small size.
                    int id=0;
                    try {
                        if(position<=text_size_id_list.size()) {
                            id=Integer.parseInt(text_size_id_list.get(position).toString());
                        }
                    }catch (Exception e) {}
                    // Only the row whose id equals my_text_size gets the active icon background
                    // and the active text colour.
                    if(my_text_size==id) {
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
                    } else {
                        holder.image.setBackgroundResource(theme_button_deactive_color);
                    }
                    String name0="";
                    try {
                        if(position<=text_size_data_list.size()) {
                            name0=text_size_data_list.elementAt(position).toString();
                        }
                    }catch (Exception e) {}
                    // Each row previews its own size (small, plain or big) no matter which size is
                    // currently chosen.
                    if(id==0) {
                        holder.image.setImageResource(R.drawable.image_menu_text);
                        holder.title.setText(Html.fromHtml("<small>"+name0+"</small>"));
                    }
                    if(id==1) {
                        holder.image.setImageResource(R.drawable.image_menu_text);
                        holder.title.setText(Html.fromHtml(name0));
                    }
                    if(id==2) {
                        holder.image.setImageResource(R.drawable.image_menu_text);
                        holder.title.setText(Html.fromHtml("<big>"+name0+"</big>"));
                    }
                    return convertView;
                }
            };
            list_menu.setAdapter(outAdapter);
            list_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int menu_pos, long id) {
                    if(menu_pos!=-1) {
                        try {
                            if(menu_pos<=text_size_data_list.size()) {
                                // The tap changes my_text_size in memory right away. It is passed
                                // to save_my_text_size only on OK. X leaves the changed value in
                                // the field but does not save it or rebuild the text tags.
                                my_text_size=Integer.parseInt(text_size_id_list.get(menu_pos).toString());
                            }
                        }catch (Exception e) {}
                        try {
                            outAdapter.notifyDataSetChanged();
                        } catch (Exception e) {}
                    }
                }
            });
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    save_my_text_size(my_text_size);

                    // my_text_start and my_text_end are rebuilt here, before load_menu and the
                    // refreshes below, so the rebuilt text picks up the new tags. Size 0 wraps
                    // text in small, 1 adds nothing, and 2 wraps it in big.
                    if(my_text_size==0) {
                        my_text_start="<small>";
                        my_text_end="</small>";
                    }
                    if(my_text_size==1) {
                        my_text_start="";
                        my_text_end="";
                    }
                    if(my_text_size==2) {
                        my_text_start="<big>";
                        my_text_end="</big>";
                    }
                    my_text_size_change=true;
                    try {
                        load_menu();
                    }catch (Exception e) {}
                    main_menu_setting_adapter.notifyDataSetChanged();
                    efir_text_reload();
                    try {
                        String min="";
                        if(my_lang==0) min="<small>мин.</small>";
                        if(my_lang==1) min="<small>хв.</small>";
                        if(my_lang==2) min="<small>min.</small>";
                        // The value takes the chosen size tags, but the unit suffix is always
                        // small whatever size is chosen.
                        b_time.setText(Html.fromHtml(my_text_start+time_info_now+my_text_end+min));
                        b_balance.setText(Html.fromHtml(my_text_start+balance_info_now+my_text_end+"<small>"+"₴"+"</small>"));
                        // Colouring runs only when a balance string is present. A value of zero or
                        // below, or a busy car, gets the red background. Only a positive balance
                        // with car_status_free set gets the normal one. A non-numeric string
                        // throws inside the try, so the text is updated but the colour is not.
                        if(balance_info_now.length()>0) {
                            balance_now=Integer.parseInt(balance_info_now);
                            if (balance_now <= 0) {
                                b_balance.setBackgroundResource(theme_button_left_red_color);
                            } else {
                                if(car_status_free) {
                                    b_balance.setBackgroundResource(theme_button_left_color);
                                } else {
                                    b_balance.setBackgroundResource(theme_button_left_red_color);
                                }
                            }
                        }
                    }catch (Exception e) {}
                    rested_dialog.dismiss();
                }
            });
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rested_dialog.dismiss();
                }
            });
            rested_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                // Do nothing on cancel
                @Override
                public void onCancel(DialogInterface dialog) {}
            });
            rested_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                // Do nothing on dismiss
                @Override
                public void onDismiss(DialogInterface dialog) {}
            });
            rested_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rested_dialog.setCanceledOnTouchOutside(true);
            rested_dialog.setView(dialogView);
            rested_dialog.show();
        }catch (Exception e) {}
    }

}
