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
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

public class Zakaz extends FragmentActivity
        implements OnMapReadyCallback {

    /**
     * Static state shared across instances of this activity. stop_all_timer and stop_path_timer
     * reset it to null or empty between orders.
     */
    public static GoogleMap map;
    public static Marker my_location, my_taxi, my_taxi_small;
    public static LatLngBounds.Builder latLngBuilder;

    public static int ars_now;
    public static String[] points_address;
    public static int[] points_x, points_y;
    public static double[] points_x2, points_y2;
    public static double[] car_path_x2, car_path_y2;
    public static ArrayList<LatLng> list_all;
    public static ArrayList<LatLng> list_now;
    public static PolylineOptions line_active, line_client_back, line_path_back, line_path, line_client;
    public static Polyline p_line_active;
    public static Handler path_handler, wait_handler, swipe_handler, car_path_handler;
    public static Message path_message, wait_message, swipe_message, car_path_message;
    public static Timer path_timer, wait_timer, swipe_timer;
    public static int path_count, path_type;

    public static ArrayList<PolylineOptions> list_back;
    public static ArrayList<PolylineOptions> list_path;

    public static Drawable[] map_image_list;
    public static Vector map_id_list;
    public static Vector map_name_list;

    public static Vector time_id_list;
    public static Vector time_data_list;
    
    public static Vector view_id_list;
    public static Vector view_zakaz_list;
    public static Vector view_filter_list;
    public static Vector view_map_list;

    public static int[] car_path_x, car_path_y;
    public static int[] path_x, path_y;
    public static double[] path_x2, path_y2;

    /**
     * Caches one recycled row's subviews, so getView does not repeat findViewById for every row.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    public void show_navigator() {
        try {
            // Cleared first, so reopening the dialog does not append duplicate entries to the
            // previous lists.
            map_id_list.clear();
            map_name_list.clear();
            map_image_list = null;

            // This intent only queries which installed apps handle a geo: view. It is never
            // started here, so the fixed coordinates and extras only shape the query.
            Intent mapIntent = new Intent();
            mapIntent.setAction(Intent.ACTION_VIEW);
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mapIntent.setDataAndType(Uri.parse("geo:" + 50.51444 + "," + 30.50978 + "?q=(primary+marker)&z=" + 17), null);
            mapIntent.putExtra(Intent.EXTRA_TITLE, "Example Taxi Marker");
            mapIntent.putExtra("de.k3b.POIS", "<poi ll='" + 50.51444 + "," + 30.50978 + "'/>\n" +
                    "<poi ll='" + 50.51444 + "," + 30.50978 + "' n='Example Taxi Marker' \n link='http://taxi.example' \n d='" + "Example Taxi Marker" + "' />");
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
            // ones an implicit start could reach.
            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(mapIntent, PackageManager.MATCH_DEFAULT_ONLY);
            ArrayList<String> couples = new ArrayList<String>();
            // The icon array is sized and filled in step with map_name_list and map_id_list, so
            // index i names the same app in all three. The adapter and the click handler rely on
            // this alignment.
            map_image_list = new Drawable[activities.size()];
            for (int i = 0; i < activities.size(); i++) {
                ResolveInfo ri = activities.get(i);
                String left = ri.activityInfo.packageName;
                String right = String.valueOf(ri.activityInfo.loadLabel(getPackageManager()));
                map_name_list.add(right);
                map_id_list.add(left);
                map_image_list[i] = ri.activityInfo.applicationInfo.loadIcon(getPackageManager());
            }

            AlertDialog builder = new AlertDialog.Builder(this).create();
            LayoutInflater layoutInflater = getLayoutInflater();
            View myview = layoutInflater.inflate(R.layout.lang_layout, null);

            // Theme_Day is 1, 2 or 3. Any other value leaves the layout's own background and
            // colours.
            if (Main.Theme_Day == 1) {
                myview.setBackgroundResource(R.drawable.test_day);
            }
            if (Main.Theme_Day == 2) {
                myview.setBackgroundResource(R.drawable.test_center);
            }
            if (Main.Theme_Day == 3) {
                myview.setBackgroundResource(R.drawable.test_night);
            }
            Button button_yes = (Button) myview.findViewById(R.id.button_yes);
            Button button_no = (Button) myview.findViewById(R.id.button_no);
            button_yes.setBackgroundResource(Main.theme_button_active_color);
            button_yes.setTextColor(Main.theme_button_active_text);
            button_no.setBackgroundResource(Main.theme_button_cancel_color);
            button_no.setTextColor(Main.theme_button_cancel_text);
            // Elevation and state animator calls sit in their own try, so a failure there still
            // lets the rest of the dialog be built.
            try {
                button_yes.setElevation(Main.theme_elevation);
                button_yes.setStateListAnimator(null);
                button_no.setElevation(Main.theme_elevation);
                button_no.setStateListAnimator(null);
            } catch (Exception e) {
            }
            TextView title = (TextView) myview.findViewById(R.id.title);
            if (Main.Theme_Day == 1) {
                title.setTextColor(Main.theme_text_color_day);
            }
            if (Main.Theme_Day == 2) {
                title.setTextColor(Main.theme_text_color_day);
            }
            if (Main.Theme_Day == 3) {
                title.setTextColor(Main.theme_text_color_night);
            }
            ListView list = (ListView) myview.findViewById(R.id.list);

            // my_lang 0, 1 and 2 pick the title language. Other values keep the text from the
            // layout.
            if (Main.my_lang == 0) {
                title.setText(Html.fromHtml(Main.my_text_start + "Навигация" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 1) {
                title.setText(Html.fromHtml(Main.my_text_start + "Навігація" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
            if (Main.my_lang == 2) {
                title.setText(Html.fromHtml(Main.my_text_start + "Navigation" + Main.my_text_end));
                button_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
                button_no.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
            }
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

            final ArrayAdapter list_adapter;
            list_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, map_name_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ViewMenuHolder holder;
                    View rowView = null;

                    if (convertView == null) {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        // configure view holder
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                        holder.title = (TextView) rowView.findViewById(R.id.title);
                        holder.image = (ImageView) rowView.findViewById(R.id.image);
                        holder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                        rowView.setTag(holder);
                    } else {
                        rowView = convertView;
                        holder = (ViewMenuHolder) rowView.getTag();
                    }

                    // Rows are recycled through convertView, so every visual property (check mark,
                    // icon background, text colour) is reset on each call rather than only when
                    // the row is first inflated.
                    holder.image2.setVisibility(View.GONE);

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

                    String map_id = "";
                    String map_name = "";
                    try {
                        if (position <= map_name_list.size()) {
                            holder.title.setText(Html.fromHtml(Main.my_text_start + map_name_list.elementAt(position).toString() + Main.my_text_end));
                            map_id = map_id_list.elementAt(position).toString();
                            map_name = map_name_list.elementAt(position).toString();
                        }
                    } catch (Exception e) {
                    }
                    holder.image.setBackgroundResource(0);

                    // Mark the currently selected navigator app
                    if (Main.map_select_id.indexOf(map_id) == 0 && map_id.length() > 0) {
                        if (Main.Theme_Day == 1) {
                            holder.title.setTextColor(Main.theme_text_color_day_active);
                        }
                        if (Main.Theme_Day == 2) {
                            holder.title.setTextColor(Main.theme_text_color_day_active);
                        }
                        if (Main.Theme_Day == 3) {
                            holder.title.setTextColor(Main.theme_text_color_night_active);
                        }
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                    holder.image.setImageDrawable(map_image_list[position]);
                    return rowView;
                }
            };
            list.setAdapter(list_adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is saved as soon as a row is tapped. The OK and X buttons only
                    // dismiss, so both keep the choice.
                    if (position != -1) {
                        try {
                            if (position <= map_id_list.size()) {
                                Main.map_select_id = map_id_list.elementAt(position).toString();
                                Main.map_select_name = map_name_list.elementAt(position).toString();
                                Main.save_param_map_select(1);
                                Main.save_param_map_select_id(Main.map_select_id);
                                Main.save_param_map_select_name(Main.map_select_name);
                            }
                        } catch (Exception e) {
                        }

                        try {
                            // Redraws the rows so the check mark moves to the newly chosen app.
                            list_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }
                    }
                }
            });
            button_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    builder.dismiss();
                }
            });
            button_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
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
            // A transparent window background lets the themed background of myview show instead of
            // the default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            builder.setCanceledOnTouchOutside(true);
            builder.setView(myview);
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Inputs are in degrees and the result is in km. Returns 0 for identical points or a NaN
     * result.
     */
    public static double get_dist(double lat1, double lng1, double lat2, double lng2) {
        // Identical points return 0 before the trig, because rounding can push the acos argument
        // just past 1, and acos then gives NaN instead of 0.
        if ((lat1 == lat2) && (lng1 == lng2))
            return 0.0;
        // В радианах
        lat1 = lat1 * (Math.PI / 180.0);
        lat2 = lat2 * (Math.PI / 180.0);
        lng1 = lng1 * (Math.PI / 180.0);
        lng2 = lng2 * (Math.PI / 180.0);
        // Вычисление дистанции
        double dist = 0;
        try {
            // Spherical law of cosines: the central angle in degrees times 60 nautical miles per
            // degree, times 1852 m each, divided by 1000 gives km. For example, 1 degree of arc is
            // 60 * 1852 / 1000 = 111.12 km.
            dist = Math.acos(Math.sin(lat1) * Math.sin(lat2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1))
                    / (Math.PI / 180.0)
                    * 60.0
                    * 1852
                    / 1000.0;
        } catch (Exception e) {
        }

        //Проверка на NAN
        try {
            // acos of a value outside [-1, 1] gives NaN rather than throwing, so this check is
            // what turns such a result into 0.
            if (Double.isNaN(dist)) {
                dist = 0;
            }
        } catch (Exception e) {
            dist = 0;
        }

        return dist;
    }

    /**
     * Posts cmd as obj with what = 1. If the handler is null, the exception is swallowed and the
     * command is dropped. The three senders below follow the same rule.
     */
    public static void send_cmd_car_path(String cmd) {
        try {
            car_path_message = car_path_handler.obtainMessage(1, cmd);
            car_path_handler.sendMessage(car_path_message);
        } catch (Exception e) {
        }
    }

    public static void send_cmd_path(String cmd) {
        try {
            path_message = path_handler.obtainMessage(1, cmd);
            path_handler.sendMessage(path_message);
        } catch (Exception e) {
        }
    }

    public static void send_cmd_wait(String cmd) {
        try {
            wait_message = wait_handler.obtainMessage(1, cmd);
            wait_handler.sendMessage(wait_message);
        } catch (Exception e) {
        }
    }

    public static void send_cmd_swipe(String cmd) {
        try {
            swipe_message = swipe_handler.obtainMessage(1, cmd);
            swipe_handler.sendMessage(swipe_message);
        } catch (Exception e) {
        }
    }

    /**
     * Each step has its own try, so a null list or map skips only that step and the remaining
     * state is still reset.
     */
    public void stop_all_timer() {
        try {
            if (path_timer != null) {
                path_timer.cancel();
                path_timer = null;
            }
        } catch (Exception e) {
        }
        try {
            if (wait_timer != null) {
                wait_timer.cancel();
                wait_timer = null;
            }
        } catch (Exception e) {
        }
        try {
            if (swipe_timer != null) {
                swipe_timer.cancel();
                swipe_timer = null;
            }
        } catch (Exception e) {
        }
        //Очистить листы заказа
        try {
            // list_all and list_now are cleared here and again below. Repeating clear on an empty
            // list has no effect.
            list_back.clear();
            list_path.clear();
            list_all.clear();
            list_now.clear();
        } catch (Exception e) {
        }
        try {
            time_id_list.clear();
            time_data_list.clear();
        } catch (Exception e) {
        }        
        try {
            view_id_list.clear();
            view_zakaz_list.clear();
            view_filter_list.clear();
            view_map_list.clear();
        } catch (Exception e) {
        }        
        //Очистить старые данные
        try {
            path_x = null;
            path_y = null;
            path_x2 = null;
            path_y2 = null;
            points_x = null;
            points_y = null;
            points_x2 = null;
            points_y2 = null;
            points_address = null;
            list_all.clear();
            list_now.clear();
        } catch (Exception e) {
        }
        //Очистить данные авто
        try {
            car_path_x = null;
            car_path_y = null;
            car_path_x2 = null;
            car_path_y2 = null;
        } catch (Exception e) {
        }
        try {
            if (latLngBuilder != null) {
                latLngBuilder = null;
            }
        } catch (Exception e) {
        }
        //сброс настроек параметров пути
        try {
            line_active = null;
            line_client_back = null;
            line_path_back = null;
            line_path = null;
            line_client = null;
        } catch (Exception e) {
        }
        try {
            // Removes every marker, polyline and point from the map. The static Marker fields are
            // not reset here.
            map.clear();
        } catch (Exception e) {
        }
    }

    /**
     * The active line is emptied before its reference is dropped, so the drawn path disappears
     * from the map. p_line_active must be set, otherwise the throw skips the counter resets.
     */
    public void stop_path_timer() {
        try {
            //Таймер остановка пути
            if (path_timer != null) {
                path_timer.cancel();
                path_timer = null;
            }
            list_now.clear();
            p_line_active.setPoints(list_now);
            //Сброс данных пути
            ars_now = 0;
            path_type = 0;
            path_count = 0;
            p_line_active = null;
        } catch (Exception e) {
        }
    }

    /**
     * Removes and re-adds the small car marker on each call, so only one exists. angle_ is not
     * used. Always returns true.
     */
    public static boolean add_marker_car_path(double x2, double y2, float angle_) {
        try {
            if (my_taxi_small != null) {
                my_taxi_small.remove();
                my_taxi_small = null;
            }
        } catch (Exception e) {
        }
        try {
            LatLng new_marker = new LatLng(x2, y2);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.icon(Main.map_car_small);
            markerOptions.anchor(0.5f, 0.5f);
            my_taxi_small = map.addMarker(markerOptions);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * The marker is created once and then only moved. The rotation is applied only at creation, so
     * angle_ has no effect on later calls. Always returns true.
     */
    public static boolean add_marker_my_taxi(double x2, double y2, float angle_) {
        try {
            LatLng new_marker = new LatLng(x2, y2);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(Main.map_navigator);
            markerOptions.rotation(angle_);
            if (my_taxi == null) {
                my_taxi = map.addMarker(markerOptions);
            }
            my_taxi.setPosition(new_marker);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Same remove-then-add pattern as the car marker, keeping a single location marker. Always
     * returns true.
     */
    public static boolean add_marker_location(double x2, double y2, float angle_) {
        try {
            if (my_location != null) {
                my_location.remove();
                my_location = null;
            }
        } catch (Exception e) {
        }
        try {
            LatLng new_marker = new LatLng(x2, y2);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.icon(Main.map_location);
            markerOptions.anchor(0.5f, 0.5f);
            my_location = map.addMarker(markerOptions);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * point_type 0 uses the small car icon and 1 to 9 use the numbered point icons. Any other
     * value keeps the map's default marker icon. These markers are not kept, so only map.clear
     * removes them.
     */
    private void add_marker_map_point(int point_type, double point_x, double point_y) {
        try {
            LatLng new_marker = new LatLng(point_x, point_y);
            MarkerOptions markerOptions = new MarkerOptions().position(new_marker);
            markerOptions.anchor(0.5f, 0.5f);
            if (point_type == 0) {
                markerOptions.icon(Main.map_car_small);
            }
            if (point_type == 1) {
                markerOptions.icon(Main.map_point1);
            }
            if (point_type == 2) {
                markerOptions.icon(Main.map_point2);
            }
            if (point_type == 3) {
                markerOptions.icon(Main.map_point3);
            }
            if (point_type == 4) {
                markerOptions.icon(Main.map_point4);
            }
            if (point_type == 5) {
                markerOptions.icon(Main.map_point5);
            }
            if (point_type == 6) {
                markerOptions.icon(Main.map_point6);
            }
            if (point_type == 7) {
                markerOptions.icon(Main.map_point7);
            }
            if (point_type == 8) {
                markerOptions.icon(Main.map_point8);
            }
            if (point_type == 9) {
                markerOptions.icon(Main.map_point9);
            }

            map.addMarker(markerOptions);
        } catch (Exception e) {
        }
    }

}
