package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

    public static int Theme_Day;
    public static int my_lang;
    public static int play_filter_status;  //1-play
    public static String my_text_start;
    public static String my_text_end;
    public static float theme_elevation;

    /**
     * These hold resource ids passed to setBackgroundResource, not colour values.
     */
    public static int theme_button_active_color;
    public static int theme_button_deactive_color;
    public static int theme_button_cancel_color;
    public static int theme_button_delete_color;

    /**
     * These hold colour values passed to setTextColor.
     */
    public static int theme_button_active_text;
    public static int theme_button_cancel_text;

    public static int theme_text_color_day;
    public static int theme_text_color_night;
    public static int theme_text_color_day_active;
    public static int theme_text_color_night_active;

    /**
     * This holds a colour value, used for both the divider and the list background in the center
     * theme.
     */
    public static int theme_fon_color_center;


    public static boolean filter_lock;

    Button button;
    ImageView image;

    /**
     * Caches one row's child views in the view tag, so a recycled row skips findViewById.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }


    public static int my_menu_size;

    public static ArrayAdapter<String> list_adapter_filters;
    /**
     * These are parallel lists indexed by row position, and the adapter shows filters_id_list. Id
     * 900 is the home entry, 200 is the add entry, and ids below 200 are user filters.
     */
    public static Vector filters_id_list;
    public static Vector filters_type_list;
    public static Vector filters_active_list;
    public static Vector filters_name_list;
    /**
     * This list is indexed by filter id, not by row position, and holds 1 for active and 0 for
     * inactive.
     */
    public static List<Integer> p_filters_active_list;


    public static int filters_id;

    /**
     * An empty string means no home sector is stored.
     */
    public static String home_sector="";
    public static int home_active;
    public static int filters_action; //0-nothing 1-edit 2-delete
    public static ImageView b_filter_delete;
    public static ImageView b_filter_edit;


    public static boolean old_filter_active;


    public static String new_filter_name;
    public static int new_filter_sector_active;

    /**
     * Builds and shows the filter dialog. Theme_Day values 1, 2 and 3 choose the day, center and
     * night styling; any other value leaves the layout's own look. Any exception before show() is
     * swallowed and no dialog appears.
     */
    public void show_filters() {
        // This is captured before any change so that OK can tell whether the overall filter state
        // changed while the dialog was open.
        old_filter_active=get_filters_active();
        try {
            final AlertDialog dialogFilters = new AlertDialog.Builder(this).create();
            View vv = getLayoutInflater().inflate(R.layout.filter_layout, null);
            if (Theme_Day==1){
                vv.setBackgroundResource(R.drawable.test_day);
            }
            if (Theme_Day==2){
                vv.setBackgroundResource(R.drawable.test_center);
            }
            if (Theme_Day==3){
                vv.setBackgroundResource(R.drawable.test_night);
            }

            Button buttonYes = (Button) vv.findViewById(R.id.button_yes);
            Button buttonNo = (Button) vv.findViewById(R.id.button_no);

            buttonYes.setBackgroundResource(theme_button_active_color);
            buttonYes.setTextColor(theme_button_active_text);

            buttonNo.setBackgroundResource(theme_button_cancel_color);
            buttonNo.setTextColor(theme_button_cancel_text);

            b_filter_delete = (ImageView) vv.findViewById(R.id.b_filter_delete);
            b_filter_delete.setBackgroundResource(theme_button_deactive_color);
            b_filter_delete.setImageResource(R.drawable.image_menu_filter_delete);

            b_filter_edit = (ImageView) vv.findViewById(R.id.b_filter_edit);
            b_filter_edit.setBackgroundResource(theme_button_deactive_color);
            b_filter_edit.setImageResource(R.drawable.image_menu_filter_edit);

            try {
                buttonYes.setElevation(theme_elevation);
                buttonYes.setStateListAnimator(null);
                buttonNo.setElevation(theme_elevation);
                buttonNo.setStateListAnimator(null);
                b_filter_edit.setElevation(theme_elevation);
                b_filter_edit.setStateListAnimator(null);
                b_filter_delete.setElevation(theme_elevation);
                b_filter_delete.setStateListAnimator(null);
            } catch (Exception e) {
            }

            final TextView title = (TextView) vv.findViewById(R.id.title);
            if (Theme_Day==1){
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day==2){
                title.setTextColor(theme_text_color_day);
            }
            if (Theme_Day==3){
                title.setTextColor(theme_text_color_night);
            }

            ListView listView = (ListView) vv.findViewById(R.id.list);

            String lockText="";
            // The lock notice is appended to the heading only when filter_lock is set. my_lang 0,
            // 1 and 2 choose the language, and for any other value the heading is not set at all.
            if (filter_lock){
                if (my_lang==0){
                    lockText="<br><small><font color='#B03A2E'>\u0417\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u044b</font></small>";
                }
                if (my_lang==1){
                    lockText="<br><small><font color='#B03A2E'>\u0417\u0430\u0431\u043e\u0440\u043e\u043d\u0435\u043d\u0456</font></small>";
                }
                if (my_lang==2){
                    lockText="<br><small><font color='#B03A2E'>Prohibited</font></small>";
                }
            }

            if (my_lang==0){
                title.setText(Html.fromHtml(my_text_start + "\u0424\u0438\u043b\u044c\u0442\u0440\u044b" + lockText + my_text_end));
                buttonYes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                buttonNo.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang==1){
                title.setText(Html.fromHtml(my_text_start + "\u0424\u0456\u043b\u044c\u0442\u0440\u0438" + lockText + my_text_end));
                buttonYes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                buttonNo.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }
            if (my_lang==2){
                title.setText(Html.fromHtml(my_text_start + "Filters" + lockText + my_text_end));
                buttonYes.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
                buttonNo.setText(Html.fromHtml(my_text_start + "X" + my_text_end));
            }

            // toggles edit mode
            b_filter_edit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true on ACTION_DOWN claims the gesture so that this view receives
                    // the matching ACTION_UP. The mode switch happens only on ACTION_UP; other
                    // actions such as MOVE or CANCEL return false.
                    if (event.getAction()==MotionEvent.ACTION_DOWN){
                        return true;
                    }
                    if (event.getAction()==MotionEvent.ACTION_UP){
                        b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                        // Both buttons are reset to inactive first, so at most one of them is
                        // highlighted. The modes are exclusive: filters_action holds 0, 1 or 2,
                        // never two at once.
                        b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                        if (filters_action!=1){
                            b_filter_edit.setBackgroundResource(theme_button_active_color);
                            filters_action=1;
                            if (my_lang==0){
                                title.setText(Html.fromHtml(my_text_start + "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c" + my_text_end));
                            }
                            if (my_lang==1){
                                title.setText(Html.fromHtml(my_text_start + "\u0417\u043c\u0456\u043d\u0438\u0442\u0438" + my_text_end));
                            }
                            if (my_lang==2){
                                title.setText(Html.fromHtml(my_text_start + "Edit" + my_text_end));
                            }
                        }else{
                            b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                            filters_action=0;
                            String lockText1="";
                            if (filter_lock){
                                if (my_lang==0){
                                    lockText1="<br><small><font color='#B03A2E'>\u0417\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u044b</font></small>";
                                }
                                if (my_lang==1){
                                    lockText1="<br><small><font color='#B03A2E'>\u0417\u0430\u0431\u043e\u0440\u043e\u043d\u0435\u043d\u0456</font></small>";
                                }
                                if (my_lang==2){
                                    lockText1="<br><small><font color='#B03A2E'>Prohibited</font></small>";
                                }
                            }
                            if (my_lang==0){
                                title.setText(Html.fromHtml(my_text_start + "\u0424\u0438\u043b\u044c\u0442\u0440\u044b" + lockText1 + my_text_end));
                            }
                            if (my_lang==1){
                                title.setText(Html.fromHtml(my_text_start + "\u0424\u0456\u043b\u044c\u0442\u0440\u0438" + lockText1 + my_text_end));
                            }
                            if (my_lang==2){
                                title.setText(Html.fromHtml(my_text_start + "Filters" + lockText1 + my_text_end));
                            }
                        }
                        // Rows pick their icons from filters_action, so the list must be redrawn
                        // after every mode change.
                        reload_filters();
                        list_adapter_filters.notifyDataSetChanged();
                        return true;
                    }
                    return false;
                }
            });

            // toggles delete mode
            b_filter_delete.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction()==MotionEvent.ACTION_DOWN){
                        return true;
                    }
                    if (event.getAction()==MotionEvent.ACTION_UP){
                        b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                        b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                        if (filters_action!=2){
                            b_filter_delete.setBackgroundResource(theme_button_delete_color);
                            filters_action=2;
                            if (my_lang==0){
                                title.setText(Html.fromHtml(my_text_start + "\u0423\u0434\u0430\u043b\u0438\u0442\u044c" + my_text_end));
                            }
                            if (my_lang==1){
                                title.setText(Html.fromHtml(my_text_start + "\u0412\u0438\u0434\u0430\u043b\u0438\u0442\u0438" + my_text_end));
                            }
                            if (my_lang==2){
                                title.setText(Html.fromHtml(my_text_start + "Delete" + my_text_end));
                            }
                        }else{
                            b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                            filters_action=0;
                            String lockText1="";
                            if (filter_lock){
                                if (my_lang==0){
                                    lockText1="<br><small><font color='#B03A2E'>\u0417\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u044b</font></small>";
                                }
                                if (my_lang==1){
                                    lockText1="<br><small><font color='#B03A2E'>\u0417\u0430\u0431\u043e\u0440\u043e\u043d\u0435\u043d\u0456</font></small>";
                                }
                                if (my_lang==2){
                                    lockText1="<br><small><font color='#B03A2E'>Prohibited</font></small>";
                                }
                            }
                            if (my_lang==0){
                                title.setText(Html.fromHtml(my_text_start + "\u0424\u0438\u043b\u044c\u0442\u0440\u044b" + lockText1 + my_text_end));
                            }
                            if (my_lang==1){
                                title.setText(Html.fromHtml(my_text_start + "\u0424\u0456\u043b\u044c\u0442\u0440\u0438" + lockText1 + my_text_end));
                            }
                            if (my_lang==2){
                                title.setText(Html.fromHtml(my_text_start + "Filters" + lockText1 + my_text_end));
                            }
                        }
                        reload_filters();
                        list_adapter_filters.notifyDataSetChanged();
                        return true;
                    }
                    return false;
                }
            });

            if (Theme_Day==1){
                listView.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                // A divider height of 0 hides the divider, so the colour set above has no visible
                // effect.
                listView.setDividerHeight(0);
                listView.setSelector(R.drawable.list_zakaz_style_day);
                listView.setBackgroundColor(Color.rgb(239, 239, 239));
            }
            if (Theme_Day==2){
                listView.setDivider(new ColorDrawable(theme_fon_color_center));
                listView.setDividerHeight(0);
                listView.setSelector(R.drawable.list_zakaz_style_center);
                listView.setBackgroundColor(theme_fon_color_center);
            }
            if (Theme_Day==3){
                listView.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                listView.setDividerHeight(0);
                listView.setSelector(R.drawable.list_zakaz_style_night);
                listView.setBackgroundColor(Color.rgb(30, 30, 30));
            }

            // The lists must be filled before the adapter is built, because its row count comes
            // from filters_id_list.
            reload_filters();
            // getView reads filters_id_list, filters_active_list, filters_name_list and
            // filters_type_list at the same position. The four lists must have equal length and
            // matching order.
            list_adapter_filters = new ArrayAdapter<String>(this, R.layout.row_menu_layout, filters_id_list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // If parsing fails, these defaults stay. An id of -1 falls into the
                    // user-filter branch below, and filterActive 0 gives the inactive look.
                    int filterActive=0;
                    int filterId=-1;
                    ViewMenuHolder holder;
                    if (convertView==null){
                        convertView = ((LayoutInflater) Main.this.getSystemService("layout_inflater"))
                                .inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                        holder.title = (TextView) convertView.findViewById(R.id.title);
                        holder.image = (ImageView) convertView.findViewById(R.id.image);
                        holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                        try {
                            // my_menu_size 1 gives 48 dp and 2 gives 32 dp; any other value keeps
                            // 64 dp. The size is applied only when a row is first inflated, so
                            // recycled rows keep the size they were built with.
                            int iconSizeDp=64;
                            if (my_menu_size==1){
                                iconSizeDp=48;
                            }
                            if (my_menu_size==2){
                                iconSizeDp=32;
                            }
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            // Converts dp to px, rounding to the nearest pixel. At density 1.5, 48
                            // dp gives 48*1.5+0.5 = 72.5, truncated to 72 px. At density 2.0, 32
                            // dp gives 64.5, which becomes 64 px.
                            int iconSizePx = (int) (iconSizeDp
                                    * Main.this.getApplicationContext().getResources().getDisplayMetrics().density + 0.5F);
                            // 16 is the value of Gravity.CENTER_VERTICAL.
                            params.gravity = 16;
                            params.width = iconSizePx;
                            params.height = iconSizePx;
                            holder.image.setLayoutParams(params);
                        } catch (Exception e) {
                        }
                        convertView.setTag(holder);
                    }else{
                        holder = (ViewMenuHolder) convertView.getTag();
                    }

                    // Row views are recycled, so visibility, background and text colour are reset
                    // on every call. Otherwise a row would keep the look of the row that last used
                    // the view.
                    holder.image2.setVisibility(View.GONE);
                    if (Theme_Day==1){
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    }
                    if (Theme_Day==2){
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    }
                    if (Theme_Day==3){
                        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    }
                    if (Theme_Day==1){
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day==2){
                        holder.title.setTextColor(theme_text_color_day);
                    }
                    if (Theme_Day==3){
                        holder.title.setTextColor(theme_text_color_night);
                    }

                    String filterName="";
                    int filterType;
                    try {
                        if (position<=filters_id_list.size()){
                            filterId=Integer.parseInt(filters_id_list.get(position).toString());
                            filterActive=Integer.parseInt(filters_active_list.get(position).toString());
                            filterName=filters_name_list.get(position).toString();
                            filterType=Integer.parseInt(filters_type_list.get(position).toString());
                        }else{
                            filterType=-1;
                        }
                    } catch (Exception e) {
                        filterType=-1;
                    }

                    if (filterActive==1){
                        holder.image.setBackgroundResource(theme_button_active_color);
                        if (Theme_Day==1){
                            holder.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day==2){
                            holder.title.setTextColor(theme_text_color_day_active);
                        }
                        if (Theme_Day==3){
                            holder.title.setTextColor(theme_text_color_night_active);
                        }
                    }else{
                        holder.image.setBackgroundResource(theme_button_deactive_color);
                    }

                    // home sector entry
                    if (filterId==900){
                        holder.image.setImageResource(R.drawable.image_menu_filter_home_deactive);
                        if (home_active==1){
                            holder.image.setBackgroundResource(theme_button_active_color);
                            if (Theme_Day==1){
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if (Theme_Day==2){
                                holder.title.setTextColor(theme_text_color_day_active);
                            }
                            if (Theme_Day==3){
                                holder.title.setTextColor(theme_text_color_night_active);
                            }
                        }else{
                            holder.image.setBackgroundResource(theme_button_deactive_color);
                        }
                        if (filters_action==1){
                            holder.image.setImageResource(R.drawable.image_menu_filter_edit);
                        }
                    }

                    // "add filter" entry
                    if (filterId==200){
                        // The add entry always uses the inactive text colour, even if its active
                        // value was 1.
                        holder.image.setImageResource(R.drawable.image_menu_filter_add);
                        if (Theme_Day==1){
                            holder.title.setTextColor(theme_text_color_day);
                        }
                        if (Theme_Day==2){
                            holder.title.setTextColor(theme_text_color_day);
                        }
                        if (Theme_Day==3){
                            holder.title.setTextColor(theme_text_color_night);
                        }
                    }

                    // user filters
                    if (filterId<200){
                        // Only types 0 to 4 set an icon here.
                        if (filterType==0){
                            holder.image.setImageResource(R.drawable.image_menu_filter_all);
                        }
                        if (filterType==1){
                            holder.image.setImageResource(R.drawable.image_menu_filter_autorun);
                        }
                        if (filterType==2){
                            holder.image.setImageResource(R.drawable.image_menu_filter_efir);
                        }
                        if (filterType==3){
                            holder.image.setImageResource(R.drawable.image_menu_filter_new);
                        }
                        if (filterType==4){
                            holder.image.setImageResource(R.drawable.image_menu_filter_pred);
                        }
                        if (filters_action==1){
                            holder.image.setImageResource(R.drawable.image_menu_filter_edit);
                        }
                        // In delete mode every user filter gets the delete background, replacing
                        // the active or inactive colour set earlier.
                        if (filters_action==2){
                            holder.image.setImageResource(R.drawable.image_menu_filter_delete);
                            holder.image.setBackgroundResource(theme_button_delete_color);
                        }
                    }

                    try {
                        holder.title.setText(Html.fromHtml(my_text_start + filterName + my_text_end));
                    } catch (Exception e) {
                    }
                    return convertView;
                }
            };
            listView.setAdapter(list_adapter_filters);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    try {
                        if (position!=-1 && position<=filters_id_list.size()){
                            int filterId=Integer.parseInt(filters_id_list.get(position).toString());

                            String lockText1="";
                            if (filter_lock){
                                if (my_lang==0){
                                    lockText1="<br><small><font color='#B03A2E'>\u0417\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u044b</font></small>";
                                }
                                if (my_lang==1){
                                    lockText1="<br><small><font color='#B03A2E'>\u0417\u0430\u0431\u043e\u0440\u043e\u043d\u0435\u043d\u0456</font></small>";
                                }
                                if (my_lang==2){
                                    lockText1="<br><small><font color='#B03A2E'>Prohibited</font></small>";
                                }
                            }
                            if (my_lang==0){
                                // Every tap puts the normal heading back, replacing an "edit" or
                                // "delete" caption.
                                title.setText(Html.fromHtml(my_text_start + "\u0424\u0438\u043b\u044c\u0442\u0440\u044b" + lockText1 + my_text_end));
                            }
                            if (my_lang==1){
                                title.setText(Html.fromHtml(my_text_start + "\u0424\u0456\u043b\u044c\u0442\u0440\u0438" + lockText1 + my_text_end));
                            }
                            if (my_lang==2){
                                title.setText(Html.fromHtml(my_text_start + "Filters" + lockText1 + my_text_end));
                            }

                            if (filterId==900){
                                if (filters_action==0){
                                    // In mode 0 with a stored home sector, the tap toggles it on
                                    // or off. With no sector and the home entry active, it only
                                    // deactivates. With no sector and the entry inactive, it
                                    // resets new_filter_sector_active and sends the sector command
                                    // instead.
                                    if (home_sector.length()>0){
                                        if (home_active==0){
                                            send_cmd("set_home_active");
                                        }else{
                                            send_cmd("set_home_deactive");
                                        }
                                    }else if (home_active==1){
                                        send_cmd("set_home_deactive");
                                    }else{
                                        new_filter_sector_active=0;
                                        send_cmd("_sys_filter_sectors_|13");
                                    }
                                }
                                if (filters_action==1){
                                    new_filter_sector_active=0;
                                    send_cmd("_sys_filter_sectors_|13");
                                }
                                if (filters_action==2){
                                    // In delete mode the sector is also cleared locally, so the
                                    // next mode-0 tap goes down the no-sector path.
                                    send_cmd("set_home_deactive");
                                    home_sector="";
                                }
                                // Whatever the mode, handling the home entry always ends in mode 0
                                // with both mode buttons inactive.
                                filters_action=0;
                                b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                                b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                                reload_filters();
                                list_adapter_filters.notifyDataSetChanged();
                            }

                            if (filterId==200){
                                reload_filters();
                                list_adapter_filters.notifyDataSetChanged();
                                // The mode is reset, filters_id is set to -1 and new_filter_name
                                // is emptied before show_filter_edit, so the editor does not start
                                // from a previously selected filter.
                                filters_action=0;
                                b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                                b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                                filters_id=-1;
                                new_filter_name="";
                                show_filter_edit();
                                return;
                            }

                            if (filterId<200){
                                if (filters_action==0){
                                    filters_id=filterId;
                                    // The filter id is used as an index into
                                    // p_filters_active_list, so every user filter id below 200
                                    // must be a valid index there. The value flips between 0 and
                                    // 1, is saved at once, and the mode stays 0.
                                    if (p_filters_active_list.get(filters_id).intValue()==0){
                                        p_filters_active_list.set(filters_id, 1);
                                    }else{
                                        p_filters_active_list.set(filters_id, 0);
                                    }
                                    save_filters();
                                    reload_filters();
                                    list_adapter_filters.notifyDataSetChanged();
                                    return;
                                }
                                if (filters_action==1){
                                    // Edit mode lasts for one tap only: the mode is cleared before
                                    // the editor opens.
                                    filters_action=0;
                                    b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                                    b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                                    reload_filters();
                                    list_adapter_filters.notifyDataSetChanged();
                                    filters_id=filterId;
                                    show_filter_edit();
                                    return;
                                }
                                if (filters_action==2){
                                    filters_action=0;
                                    b_filter_edit.setBackgroundResource(theme_button_deactive_color);
                                    b_filter_delete.setBackgroundResource(theme_button_deactive_color);
                                    // The deletion is saved and the list reloaded right away. Any
                                    // exception here is swallowed, and the list then stays as it
                                    // was.
                                    filters_id=filterId;
                                    delete_filters(filters_id);
                                    save_filters();
                                    reload_filters();
                                    list_adapter_filters.notifyDataSetChanged();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                // Returning true consumes the long press, so onItemClick does not also fire. A
                // long press opens the editor in any mode without changing filters_action.
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                    try {
                        if (position!=-1 && position<=filters_id_list.size()){
                            int filterId=Integer.parseInt(filters_id_list.get(position).toString());
                            if (filterId==900){
                                new_filter_sector_active=0;
                                send_cmd("_sys_filter_sectors_|13");
                            }
                            if (filterId<200){
                                filters_id=filterId;
                                show_filter_edit();
                            }
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }
            });

            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is: re-sort, reload orders with the new filters, then store the
                    // home sector. A sound is queued only if the overall active state differs from
                    // when the dialog opened, and only when play_filter_status is 1.
                    filters_action=0;
                    sort_select();
                    filter_reload_zakaz();
                    save_home_sector(home_sector);
                    try {
                        if (old_filter_active!=get_filters_active()){
                            if (get_filters_active()){
                                if (play_filter_status==1){
                                    play_list_add("play_filter_active");
                                }
                            }else if (play_filter_status==1){
                                play_list_add("play_filter_deactive");
                            }
                        }
                    } catch (Exception e) {
                    }
                    dialogFilters.dismiss();
                }
            });

            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles and deletions were already saved when tapped. X only skips the sort,
                    // reload, home sector save and sound done by OK. A touch outside the dialog
                    // cancels it the same way.
                    dialogFilters.dismiss();
                }
            });

            dialogFilters.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            dialogFilters.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            // The colour 0 makes the window background transparent, so only the theme drawable set
            // on the layout shows.
            dialogFilters.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialogFilters.setCanceledOnTouchOutside(true);
            dialogFilters.setView(vv);
            dialogFilters.show();
        } catch (Exception e) {
        }
    }

}
