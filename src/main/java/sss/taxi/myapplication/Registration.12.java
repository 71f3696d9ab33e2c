package sss.taxi.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.Vector;

/**
 * The registration screen. All of its state lives in public static fields, so the handlers and
 * other classes can reach it. Those fields outlive a single instance of the activity, and onCreate
 * resets only some of them.
 */
public class Registration extends Activity {
    public static RelativeLayout Registration_Form;
    public static TableLayout title_table;
    public static Button b_title;
    public static ImageView b_back;
    public static ImageView b_add;
    public static ListView reg_list;
    public static Button b_reg_next;
    public static TextView reg_info;
    public static LinearLayout checkbox_table;
    public static LinearLayout checkbox_fon;
    public static ImageView checkbox_off;
    public static ImageView checkbox_on;
    public static TextView checkbox_title;
    /**
     * 0 means unchecked and 1 checked. Because it is static, the tick survives the activity being
     * recreated within the same process.
     */
    public static int reg_confirm_checkbox = 0;
    public static ProgressBar reg_prog;
    public static ArrayAdapter<String> main_adapter;
    public static Handler main_handler;
    public static Vector data_list;
    public static Vector title_list;
    public static Vector id_list;
    public static Vector check_list;
    public static Vector type_list;
    public static Vector control_list;
    public static Vector car_color_list;
    public static Vector car_color_list_img;
    public static Vector car_marka_list;
    public static Vector car_model_list;
    public static Vector car_data_list;
    public static Vector car_year_list;
    public static Vector city_list;
    public static Vector car_params_name_list;
    public static Vector car_params_image_list;
    public static Vector car_params_check_list;
    public static Vector date_day_list;
    public static Vector date_month_list;
    public static Vector date_year_list;
    /**
     * null means no photo is loaded; the list then shows the placeholder icon for that row.
     */
    public static Drawable driver_drawable;
    public static Drawable car_drawable;
    public static Drawable prava_drawable;
    public static Drawable docs_drawable;
    /**
     * Upload status per photo: 0 none, 1 started, 2 complete, 3 error, as drawn by the list
     * badges. Only 2 and 3 are saved and restored.
     */
    public static int driver_upload_status = 0;
    public static int prava_upload_status = 0;
    public static int docs_upload_status = 0;
    public static int car_upload_status = 0;
    public static int select_image_type; //1-driver, 2-car, 3-prava, 4-docs
    public static Handler image_handler;
    /**
     * When true, unchecked rows whose control flag is 1 are drawn in the delete colour.
     */
    public static boolean data_error = false;
    /**
     * Filled from the cars_marka_model raw resource in onCreate.
     */
    public static String cars_model_xml = "";
    /**
     * Current frame of the delete animation, starting at 1. image_handler shows frames 1 to 33.
     */
    public static int delete_timer_count = 1;
    /**
     * Current frame of the check animation, starting at 1. image_handler shows frames 1 to 65.
     */
    public static int check_timer_count = 1;
    public static ImageView dialog_image;
    /**
     * Keeps a row's views in its tag, so a recycled row skips findViewById.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Screen type 0 follows the sensor, 1 locks portrait and 2 locks landscape. Any other
            // value keeps the default orientation.
            if(Main.my_screen_type==0){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            if(Main.my_screen_type==1){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if(Main.my_screen_type==2){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }catch (Exception ex) {}

        // Reset every time this screen is created.
        Main.change_photo = 0;

        try {
            // All statuses start at 0, and only a saved value beginning with "2" or "3" restores
            // one. Status 1 is never restored from storage. indexOf(...) == 0 is a prefix test, so
            // "2x" also counts as 2. If a read throws, the statuses not yet set stay 0.
            driver_upload_status = 0;
            car_upload_status = 0;
            prava_upload_status = 0;
            docs_upload_status = 0;
            String sdriver_upload_status = Main.read_param("driver_upload_status");
            String scar_upload_status = Main.read_param("car_upload_status");
            String sprava_upload_status = Main.read_param("prava_upload_status");
            String sdocs_upload_status = Main.read_param("docs_upload_status");
            // A string cannot start with both "2" and "3", so the order of each pair of checks
            // does not matter.
            if(sdriver_upload_status.indexOf("2")==0){
                driver_upload_status = 2;
            }
            if(sdriver_upload_status.indexOf("3")==0){
                driver_upload_status = 3;
            }
            if(scar_upload_status.indexOf("2")==0){
                car_upload_status = 2;
            }
            if(scar_upload_status.indexOf("3")==0){
                car_upload_status = 3;
            }
            if(sprava_upload_status.indexOf("2")==0){
                prava_upload_status = 2;
            }
            if(sprava_upload_status.indexOf("3")==0){
                prava_upload_status = 3;
            }
            if(sdocs_upload_status.indexOf("2")==0){
                docs_upload_status = 2;
            }
            if(sdocs_upload_status.indexOf("3")==0){
                docs_upload_status = 3;
            }
        }catch (Exception ex) {}

        // Each photo is loaded in its own try, so one failure does not stop the other three.
        try {
            load_photo(1);
        }catch (Exception ex) {}
        try {
            load_photo(2);
        }catch (Exception ex) {}
        try {
            load_photo(3);
        }catch (Exception ex) {}
        try {
            load_photo(4);
        }catch (Exception ex) {}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        try {
            // If reading the raw resource fails, cars_model_xml keeps its previous value. That is
            // the empty initializer on first creation, and otherwise whatever an earlier instance
            // loaded, because the field is static.
            cars_model_xml = Registration.readRawTextFile(getApplicationContext(), R.raw.cars_marka_model);
        }catch (Exception ex) {}

        // These lists are recreated on every onCreate, so choices collected by an earlier instance
        // are discarded.
        city_list= new Vector();
        car_marka_list= new Vector();
        car_model_list= new Vector();
        car_data_list= new Vector();
        car_year_list= new Vector();
        car_color_list= new Vector();
        car_color_list_img= new Vector();
        car_params_name_list= new Vector();
        car_params_image_list= new Vector();
        car_params_check_list= new Vector();
        date_day_list= new Vector();
        date_month_list= new Vector();
        date_year_list= new Vector();

        try {
            // Keeps the display on while this window is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception ex) {}
        try {
            getWindow().setStatusBarColor(Color.BLACK);
        }catch (Exception ex) {}

        Registration_Form = (RelativeLayout) findViewById(R.id.Registration_Form);
        title_table = (TableLayout) findViewById(R.id.title_table);
        reg_list = (ListView) findViewById(R.id.reg_list);

        title_table = (TableLayout) findViewById(R.id.title_table);

        b_title = (Button) findViewById(R.id.b_title);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_add = (ImageView) findViewById(R.id.b_add);
        b_reg_next = (Button) findViewById(R.id.b_reg_next);

        reg_info = (TextView) findViewById(R.id.reg_info);
        // Lets reg_info scroll its text inside the view itself.
        reg_info.setMovementMethod(new ScrollingMovementMethod());

        checkbox_table = (LinearLayout) findViewById(R.id.checkbox_table);
        checkbox_fon = (LinearLayout) findViewById(R.id.checkbox_fon);
        checkbox_off = (ImageView) findViewById(R.id.checkbox_off);
        checkbox_on = (ImageView) findViewById(R.id.checkbox_on);
        checkbox_title = (TextView) findViewById(R.id.checkbox_title);

        reg_prog = (ProgressBar) findViewById(R.id.reg_prog);
        Registration.load_theme_prog();
        // The bar runs from 0 to 16 and starts empty here. load_theme_prog runs before the range
        // is set.
        reg_prog.setMax(16);
        reg_prog.setProgress(0);

        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        b_add.setVisibility(View.INVISIBLE);

        // Theme_Day 1, 2 and 3 select the day, center and night resources; any other value leaves
        // the layout defaults. Themes 1 and 2 share the day button resources and differ only in
        // background, divider and selector.
        if (Main.Theme_Day == 1) {
            Registration_Form.setBackgroundColor(Main.theme_fon_color_day);

            ColorDrawable divider = new ColorDrawable(Color.rgb(180, 180, 180));
            reg_list.setDivider(divider);
            reg_list.setDividerHeight(1);
            reg_list.setSelector(R.drawable.list_zakaz_style_day);
            reg_list.setBackgroundColor(Main.theme_fon_color_day);

            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_reg_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_reg_next.setTextColor(Main.theme_button_cancel_text);
            b_title.setTextColor(Main.theme_text_color_day);
            reg_info.setTextColor(Main.theme_text_color_day);
            checkbox_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 2) {

            Registration_Form.setBackgroundColor(Main.theme_fon_color_center);

            // The divider uses the background colour, so the 1 px line does not stand out in this
            // theme.
            ColorDrawable divider = new ColorDrawable(Main.theme_fon_color_center);
            reg_list.setDivider(divider);
            reg_list.setDividerHeight(1);
            reg_list.setSelector(R.drawable.list_zakaz_style_center);
            reg_list.setBackgroundColor(Main.theme_fon_color_center);

            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_reg_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_reg_next.setTextColor(Main.theme_button_cancel_text);
            b_title.setTextColor(Main.theme_text_color_day);
            reg_info.setTextColor(Main.theme_text_color_day);
            checkbox_title.setTextColor(Main.theme_text_color_day);
        }
        if (Main.Theme_Day == 3) {

            Registration_Form.setBackgroundColor(Main.theme_fon_color_night);

            ColorDrawable divider = new ColorDrawable(Color.rgb(78, 78, 78));
            reg_list.setDivider(divider);
            reg_list.setDividerHeight(1);
            reg_list.setSelector(R.drawable.list_zakaz_style_night);
            reg_list.setBackgroundColor(Main.theme_fon_color_night);

            b_title.setBackgroundResource(R.drawable.button_empty_night);
            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);
            b_reg_next.setBackgroundResource(Main.theme_button_cancel_color);
            b_reg_next.setTextColor(Main.theme_button_cancel_text);
            b_title.setTextColor(Main.theme_text_color_night);
            reg_info.setTextColor(Main.theme_text_color_night);
            checkbox_title.setTextColor(Main.theme_text_color_night);
        }
        // Removing the state list animator stops the default press elevation animation, so the
        // elevation set just above stays fixed. Both calls share one try: if setElevation throws,
        // the animator is not removed either.
        try {
            b_reg_next.setElevation(Main.theme_elevation);
            b_reg_next.setStateListAnimator(null);
        }catch (Exception ex) {
        }

        // The checkbox is drawn from the static reg_confirm_checkbox, so a tick set by an earlier
        // instance in the same process is shown again. 0 means unchecked, and any other value is
        // drawn as checked.
        if(reg_confirm_checkbox==0){
            checkbox_fon.setBackgroundResource(Main.theme_button_cancel_color);
            checkbox_off.setBackgroundResource(Main.theme_button_off);
            checkbox_off.setVisibility(View.VISIBLE);
            checkbox_on.setVisibility(View.INVISIBLE);
        }else{
            checkbox_fon.setBackgroundResource(Main.theme_button_active_color);
            checkbox_on.setBackgroundResource(Main.theme_button_white);
            checkbox_on.setVisibility(View.VISIBLE);
            checkbox_off.setVisibility(View.INVISIBLE);
        }

        // Returning true on ACTION_DOWN is what makes the view receive the following ACTION_UP.
        // The toggle runs on UP, so a press that never lifts changes nothing. All other actions
        // return false.
        checkbox_table.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_down);
                    return true;
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_up);
                    // The toggle also recolours b_reg_next, active when checked and cancel colour
                    // when not, so the button tracks the checkbox.
                    if(reg_confirm_checkbox==1){
                        checkbox_fon.setBackgroundResource(Main.theme_button_cancel_color);
                        checkbox_off.setBackgroundResource(Main.theme_button_off);
                        checkbox_off.setVisibility(View.VISIBLE);
                        checkbox_on.setVisibility(View.INVISIBLE);
                        reg_confirm_checkbox = 0;
                        b_reg_next.setBackgroundResource(Main.theme_button_cancel_color);
                        b_reg_next.setTextColor(Main.theme_button_cancel_text);
                    }else{
                        checkbox_fon.setBackgroundResource(Main.theme_button_active_color);
                        checkbox_on.setBackgroundResource(Main.theme_button_white);
                        checkbox_on.setVisibility(View.VISIBLE);
                        checkbox_off.setVisibility(View.INVISIBLE);
                        reg_confirm_checkbox = 1;
                        b_reg_next.setBackgroundResource(Main.theme_button_active_color);
                        b_reg_next.setTextColor(Main.theme_button_active_text);
                    }
                    return true;
                }
                return false;
            }
        });

        // my_lang 0, 1 and 2 pick the Russian, Ukrainian and English texts; any other value leaves
        // the layout texts.
        if (Main.my_lang == 0) {
            b_title.setText("Регистрация");
            b_reg_next.setText("Продолжить");
            checkbox_title.setText(Html.fromHtml("Я соглашаюсь с Политикой конфиденциальности и Условиями обслуживания."));
        }
        if (Main.my_lang == 1) {
            b_title.setText("Реєстрація");
            b_reg_next.setText("Продовжити");
            checkbox_title.setText(Html.fromHtml("Я погоджуюсь з Політикою конфіденційності та Умовами обслуговування."));
        }
        if (Main.my_lang == 2) {
            b_title.setText("Registration");
            b_reg_next.setText("Next");
            checkbox_title.setText(Html.fromHtml("I agree to the Privacy Policy and Terms of service."));
        }

        // An empty saved my_reg_confirm means the terms step is still pending: the terms text and
        // the checkbox are shown, and the field list and progress bar are hidden. Any non-empty
        // value goes straight to the list.
        Main.my_reg_confirm =  Main.read_param("my_reg_confirm");
        if(Main.my_reg_confirm.length()==0){
            try {
                // The terms text comes from the reg_data element of Main.reg_data_list_xml. If
                // extracting or rendering it fails, reg_info keeps its layout text.
                String reg_data_message = Main.get_xml(Main.reg_data_list_xml, "reg_data");
                reg_info.setText(Html.fromHtml(reg_data_message));
            }catch (Exception ex) {
            }
            checkbox_table.setVisibility(View.VISIBLE);
            reg_info.setVisibility(View.VISIBLE);
            reg_list.setVisibility(View.GONE);
            reg_prog.setVisibility(View.GONE);
        }else{
            checkbox_table.setVisibility(View.GONE);
            reg_info.setVisibility(View.GONE);
            reg_list.setVisibility(View.VISIBLE);
            reg_prog.setVisibility(View.VISIBLE);
        }

        // These six Vectors run in parallel: entry i of id_list, data_list, title_list,
        // check_list, type_list and control_list all describe list row i. They are created before
        // load_data fills them and before the adapter is built on data_list. getView reads check,
        // type and control at the row position, so if any Vector is shorter, that row falls back
        // to the defaults.
        id_list = new Vector();
        data_list = new Vector();
        title_list = new Vector();
        check_list = new Vector();
        type_list = new Vector();
        control_list = new Vector();
        load_data();

        // The adapter keeps a reference to data_list itself, so load_data has to refill that same
        // Vector. Assigning a new Vector to data_list would leave the list showing the old rows.
        // Rows are recycled, so every branch below must set everything it touches.
        main_adapter = new ArrayAdapter<String>(Registration.this, R.layout.row_menu_layout, data_list) {
            @Override
            public View getView(final int pos, View v, final ViewGroup parent) {
                ViewMenuHolder holder = null;
                View row = v;

                if (row == null) {
                    Log.d("CREATE=", String.valueOf(pos));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) row.findViewById(R.id.rl);
                    holder.title = (TextView) row.findViewById(R.id.title);
                    holder.image = (ImageView) row.findViewById(R.id.image);
                    holder.image2 = (ImageView) row.findViewById(R.id.image2);
                    row.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) row.getTag();
                    Log.d("USE=", String.valueOf(pos));
                }

                // A recycled row still carries the previous row's background colour and upload
                // badge. Clearing both here means a row of another type, or a photo row with
                // status 0, starts without them.
                holder.image.setBackgroundResource(0);
                holder.image2.setVisibility(View.GONE);

                if (Main.Theme_Day == 1) {
                    holder.title.setTextColor(Main.theme_text_color_day);
                }
                if (Main.Theme_Day == 2) {
                    holder.title.setTextColor(Main.theme_text_color_day);
                }
                if (Main.Theme_Day == 3) {
                    holder.title.setTextColor(Main.theme_text_color_night);
                }

                if (Main.Theme_Day == 1) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }
                if (Main.Theme_Day == 2) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }
                if (Main.Theme_Day == 3) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }

                // These defaults apply when a value is missing or is not a number. Type 0 matches
                // no branch below, so such a row shows only its title. Check 0 and control 0
                // render as unchecked and not flagged.
                int icheck = 0;
                int itype = 0;
                int icontrol = 0;
                // the control flag is read only when check and type were read
                try {
                    // Integer.valueOf on the string form throws for a non-numeric entry or for a
                    // position past the end. If check parses and type does not, icheck keeps its
                    // parsed value while itype stays 0.
                    icheck = Integer.valueOf(Registration.check_list.elementAt(pos).toString());
                    itype = Integer.valueOf(Registration.type_list.elementAt(pos).toString());
                    try {
                        icontrol = Integer.valueOf(Registration.control_list.elementAt(pos).toString());
                    }catch (Exception ex) {}
                }catch (Exception ex) {}

                if (Main.Theme_Day == 1) {
                    holder.title.setTextColor(Main.theme_text_color_day);
                }
                if (Main.Theme_Day == 2) {
                    holder.title.setTextColor(Main.theme_text_color_day);
                }
                if (Main.Theme_Day == 3) {
                    holder.title.setTextColor(Main.theme_text_color_night);
                }

                //                CITY
                if (itype==1) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_city);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_city);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_city);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_city);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

                //                Водитель
                if (itype==2) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_driver);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_driver);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_driver);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_driver);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

                //                Дата рождения
                if (itype==9) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_birth);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_birth);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_birth);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_birth);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

                //                IDCODE
                if (itype==10) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_idcode);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_idcode);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_idcode);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_idcode);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                EMAIL
                if (itype==11) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_email);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_email);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_email);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_email);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                REFERAL
                if (itype==19) {
                    // The referral row ignores data_error and the control flag. When it is
                    // checked, the colour it ends with comes from Main.my_reg_mobil_referal_error:
                    // 0 gives the active colour and any other value the delete colour. Unchecked,
                    // it is always in the deactive colour.
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_mobil_referal);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                        if(Main.my_reg_mobil_referal_error==0){
                            holder.image.setImageResource(R.drawable.reg_image_mobil_referal);
                            holder.image.setBackgroundResource(Main.theme_button_active_color);
                        }else{
                            holder.image.setImageResource(R.drawable.reg_image_mobil_referal);
                            holder.image.setBackgroundResource(Main.theme_button_delete_color);
                        }
                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_mobil_referal);
                        holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                    }
                }

//                MOBIL
                if (itype==3) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_mobil);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_mobil);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_mobil);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_mobil);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                CAR
                if (itype==6) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_car);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_car);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_car);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                COLOR
                if (itype==7) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_color);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_color);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_color);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_color);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                DATE
                if (itype==8) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_date);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_date);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_date);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_date);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                CAR NUMBER
                if (itype==12) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_number);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_car_number);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_car_number);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_car_number);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                PARAM
                if (itype==13) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_params);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_car_params);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_car_params);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_car_params);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                REMARK
                if (itype==14) {
                    if (icheck == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_remark);
                        holder.image.setBackgroundResource(Main.theme_button_active_color);
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_car_remark);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_car_remark);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_car_remark);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                DRIVER IMAGE
                if (itype==15) {
                    // A photo row shows the loaded photo only when the row is checked and
                    // driver_drawable is not null. In every other case it shows the placeholder
                    // icon instead. The upload badge in image2 appears only on this path.
                    if (icheck == 1) {
                        if(driver_drawable!=null){
                            try{
                                holder.image.setImageDrawable(driver_drawable);
                                try {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    // The badge is 32 dp converted to pixels and rounded to
                                    // nearest. Density 2.0 gives 32 × 2.0 + 0.5 = 64.5, cast to 64
                                    // px; density 1.5 gives 48.5, so 48 px; density 3.0 gives 96
                                    // px. The right margin of 5 is in raw pixels, not dp.
                                    int pixels = (int) (32 * scale + 0.5f);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    params.width = pixels;
                                    params.height = pixels;
                                    params.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(params);
                                }catch (Exception ex) {}
                                // The badge follows the upload status. 1 shows the start icon on
                                // the deactive colour, 2 the complete icon on the active colour,
                                // and 3 the error icon on the delete colour. Status 0 or any other
                                // value leaves the badge hidden by the reset at the top of
                                // getView.
                                if(driver_upload_status==1){
                                    holder.image2.setBackgroundResource(Main.theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(driver_upload_status==2){
                                    holder.image2.setBackgroundResource(Main.theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(driver_upload_status==3){
                                    holder.image2.setBackgroundResource(Main.theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception ex) {
                                holder.image.setImageResource(R.drawable.reg_image_driver_photo);
                                holder.image.setBackgroundResource(Main.theme_button_active_color);
                            }
                        }else {
                            holder.image.setImageResource(R.drawable.reg_image_driver_photo);
                            holder.image.setBackgroundResource(Main.theme_button_active_color);
                        }
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_driver_photo);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_driver_photo);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_driver_photo);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

//                CAR IMAGE
                if (itype==16) {
                    // Same layout and badge rules as the driver photo row, using car_drawable and
                    // car_upload_status.
                    if (icheck == 1) {
                        if(car_drawable!=null){
                            try{
                                holder.image.setImageDrawable(car_drawable);
                                try {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    int pixels = (int) (32 * scale + 0.5f);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    params.width = pixels;
                                    params.height = pixels;
                                    params.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(params);
                                }catch (Exception ex) {}
                                if(car_upload_status==1){
                                    holder.image2.setBackgroundResource(Main.theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(car_upload_status==2){
                                    holder.image2.setBackgroundResource(Main.theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(car_upload_status==3){
                                    holder.image2.setBackgroundResource(Main.theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception ex) {
                                holder.image.setImageResource(R.drawable.reg_image_car_photo);
                                holder.image.setBackgroundResource(Main.theme_button_active_color);
                            }
                        }else {
                            holder.image.setImageResource(R.drawable.reg_image_car_photo);
                            holder.image.setBackgroundResource(Main.theme_button_active_color);
                        }
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_car_photo);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_car_photo);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_car_photo);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

                //                PRAVA IMAGE
                if (itype==17) {
                    // Same layout and badge rules as the driver photo row, using prava_drawable
                    // and prava_upload_status.
                    if (icheck == 1) {
                        if(prava_drawable!=null){
                            try{
                                holder.image.setImageDrawable(prava_drawable);
                                try {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    int pixels = (int) (32 * scale + 0.5f);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    params.width = pixels;
                                    params.height = pixels;
                                    params.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(params);
                                }catch (Exception ex) {}
                                if(prava_upload_status==1){
                                    holder.image2.setBackgroundResource(Main.theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(prava_upload_status==2){
                                    holder.image2.setBackgroundResource(Main.theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(prava_upload_status==3){
                                    holder.image2.setBackgroundResource(Main.theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception ex) {
                                holder.image.setImageResource(R.drawable.reg_image_prava_photo);
                                holder.image.setBackgroundResource(Main.theme_button_active_color);
                            }
                        }else {
                            holder.image.setImageResource(R.drawable.reg_image_prava_photo);
                            holder.image.setBackgroundResource(Main.theme_button_active_color);
                        }
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_prava_photo);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_prava_photo);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_prava_photo);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

                //                DOCS IMAGE
                if (itype==18) {
                    // Same layout and badge rules as the driver photo row, using docs_drawable and
                    // docs_upload_status.
                    if (icheck == 1) {
                        if(docs_drawable!=null){
                            try{
                                holder.image.setImageDrawable(docs_drawable);
                                try {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    int pixels = (int) (32 * scale + 0.5f);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    params.width = pixels;
                                    params.height = pixels;
                                    params.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(params);
                                }catch (Exception ex) {}
                                if(docs_upload_status==1){
                                    holder.image2.setBackgroundResource(Main.theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(docs_upload_status==2){
                                    holder.image2.setBackgroundResource(Main.theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if(docs_upload_status==3){
                                    holder.image2.setBackgroundResource(Main.theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception ex) {
                                holder.image.setImageResource(R.drawable.reg_image_docs_photo);
                                holder.image.setBackgroundResource(Main.theme_button_active_color);
                            }
                        }else {
                            holder.image.setImageResource(R.drawable.reg_image_docs_photo);
                            holder.image.setBackgroundResource(Main.theme_button_active_color);
                        }
                    } else {
                        if (data_error==false) {
                            holder.image.setImageResource(R.drawable.reg_image_docs_photo);
                            holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                        } else {
                            if (icontrol==1) {
                                holder.image.setImageResource(R.drawable.reg_image_docs_photo);
                                holder.image.setBackgroundResource(Main.theme_button_delete_color);
                            } else {
                                holder.image.setImageResource(R.drawable.reg_image_docs_photo);
                                holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                            }
                        }
                    }
                }

                // Titles are stored as HTML markup and rendered with Html.fromHtml. Any exception
                // here leaves the title view with whatever text it already had.
                try {
                    if(pos <= Registration.data_list.size()) {
                        holder.title.setText(Html.fromHtml(Registration.data_list.elementAt(pos).toString()));
                    }
                }catch (Exception ex) {}

                return row;
            }
        };

        reg_list.setAdapter(main_adapter);

        // Returning true consumes the long press, so it does nothing and does not also fire the
        // item click.
        reg_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, final int position, long id) {
                return true;
            }
        });

        reg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // Guards against an invalid position and an empty list. A failure while checking
                // the size also returns.
                if (position == -1) {
                    return;
                }
                try {if(data_list.size()>0){}else{return;}}catch (Exception ex) { return;}

                int ipos = position;
                int itype = 0;
                try {
                    try {
                        // An unreadable type stays 0, and the click does nothing.
                        itype = Integer.valueOf(Registration.type_list.elementAt(ipos).toString());
                    }catch (Exception ex) {}

//                CITY
                    if (itype==1) {
                        show_city_list();
                    }

//                Водитель
                    if (itype==2) {
                      show_fio(Main.my_reg_fio);
                    }

//                Дата рождения
                    if (itype==9) {
                        show_date_list();
                    }

//                IDCODE
                    if (itype==10) {
                        show_idcode(Main.my_reg_idcode);
                    }

//                EMAIL
                    if (itype==11) {
                        show_email(Main.my_reg_email);
                    }

//                MOBIL
                    if (itype==3) {
                        show_mobil(Main.my_reg_mobil2);
                    }

//                MOBIL_REFERAL
                    if (itype==19) {
                        show_referal(Main.my_reg_mobil_referal);
                    }

//                CAR
                    if (itype==6) {
                        show_cars_model();
                    }

//                COLOR
                    if (itype==7) {
                        show_car_color();
                    }

//                DATE
                    if (itype==8) {
                        show_car_year();
                    }

//                CAR NUMBER
                    if (itype==12) {
                        show_car_number(Main.my_reg_car_number);
                    }

//                PARAM
                    if (itype==13) {
                       // The param chooser needs a city. With an empty Main.my_reg_city, only a
                       // message is shown, in the current language. With a my_lang outside 0 to 2,
                       // nothing is shown at all.
                       if(Main.my_reg_city.length()==0){
                           if (Main.my_lang == 0) {
                               show_msg("Выберите сначала город");
                           }
                           if (Main.my_lang == 1) {
                               show_msg("Виберіть спочатку місто");
                           }
                           if (Main.my_lang == 2) {
                               show_msg("Select a city first");
                           }
                       }else{
                           show_car_param(Main.my_reg_city);
                       }
                    }

//                REMARK
                    if (itype==14) {
                        show_car_remark();
                    }

//                DRIVER IMAGE
                    if (itype==15) {
                        // select_image_type is set before show_photo, using the numbering in its
                        // field comment, so the chooser knows which of the four photos it is for.
                        select_image_type = 1;
                        show_photo();
                    }

//                CAR IMAGE
                    if (itype==16) {
                        select_image_type = 2;
                        show_photo();
                    }

//                PRAVA IMAGE
                    if (itype==17) {
                        select_image_type = 3;
                        show_photo();
                    }

//                DOCS IMAGE
                    if (itype==18) {
                        select_image_type = 4;
                        show_photo();
                    }
                }catch (Exception ex) {}
            }
        });

        // This handler is created with the no-argument Handler constructor, so it is bound to the
        // looper of the thread running onCreate, the main thread, and handleMessage may update
        // views. Messages are matched by string prefix. "check_image_load" shows frame
        // check_timer_count, from 1 to 65, and "check_image_stop" stops the timer and shows frame
        // 65. The delete pair works the same way with frames 1 to 33.
        image_handler = new Handler() {
            public void handleMessage(Message msg) {
                try {
                    // A null obj throws here, and the catch below drops the message; an empty
                    // string is ignored. dialog_image must already be set, otherwise the image
                    // calls throw and the message is silently dropped.
                    String data = msg.obj.toString();
                    if (data.length() == 0) {
                    } else {

                        if (data.indexOf("check_image_stop") == 0) {
                            // The timer is stopped first, so the last frame set here is not
                            // replaced by a later load message from that timer.
                            stop_check_timer();
                            dialog_image.setImageResource(R.drawable.www_image_check65);
                        }
                        if (data.indexOf("check_image_load") == 0) {
                            // This handler only reads check_timer_count and never advances it. A
                            // count outside 1 to 65 leaves the current frame in place.
                            if(check_timer_count==1){dialog_image.setImageResource(R.drawable.www_image_check1);}
                            if(check_timer_count==2){dialog_image.setImageResource(R.drawable.www_image_check2);}
                            if(check_timer_count==3){dialog_image.setImageResource(R.drawable.www_image_check3);}
                            if(check_timer_count==4){dialog_image.setImageResource(R.drawable.www_image_check4);}
                            if(check_timer_count==5){dialog_image.setImageResource(R.drawable.www_image_check5);}
                            if(check_timer_count==6){dialog_image.setImageResource(R.drawable.www_image_check6);}
                            if(check_timer_count==7){dialog_image.setImageResource(R.drawable.www_image_check7);}
                            if(check_timer_count==8){dialog_image.setImageResource(R.drawable.www_image_check8);}
                            if(check_timer_count==9){dialog_image.setImageResource(R.drawable.www_image_check9);}
                            if(check_timer_count==10){dialog_image.setImageResource(R.drawable.www_image_check10);}
                            if(check_timer_count==11){dialog_image.setImageResource(R.drawable.www_image_check11);}
                            if(check_timer_count==12){dialog_image.setImageResource(R.drawable.www_image_check12);}
                            if(check_timer_count==13){dialog_image.setImageResource(R.drawable.www_image_check13);}
                            if(check_timer_count==14){dialog_image.setImageResource(R.drawable.www_image_check14);}
                            if(check_timer_count==15){dialog_image.setImageResource(R.drawable.www_image_check15);}
                            if(check_timer_count==16){dialog_image.setImageResource(R.drawable.www_image_check16);}
                            if(check_timer_count==17){dialog_image.setImageResource(R.drawable.www_image_check17);}
                            if(check_timer_count==18){dialog_image.setImageResource(R.drawable.www_image_check18);}
                            if(check_timer_count==19){dialog_image.setImageResource(R.drawable.www_image_check19);}
                            if(check_timer_count==20){dialog_image.setImageResource(R.drawable.www_image_check20);}
                            if(check_timer_count==21){dialog_image.setImageResource(R.drawable.www_image_check21);}
                            if(check_timer_count==22){dialog_image.setImageResource(R.drawable.www_image_check22);}
                            if(check_timer_count==23){dialog_image.setImageResource(R.drawable.www_image_check23);}
                            if(check_timer_count==24){dialog_image.setImageResource(R.drawable.www_image_check24);}
                            if(check_timer_count==25){dialog_image.setImageResource(R.drawable.www_image_check25);}
                            if(check_timer_count==26){dialog_image.setImageResource(R.drawable.www_image_check26);}
                            if(check_timer_count==27){dialog_image.setImageResource(R.drawable.www_image_check27);}
                            if(check_timer_count==28){dialog_image.setImageResource(R.drawable.www_image_check28);}
                            if(check_timer_count==29){dialog_image.setImageResource(R.drawable.www_image_check29);}
                            if(check_timer_count==30){dialog_image.setImageResource(R.drawable.www_image_check30);}
                            if(check_timer_count==31){dialog_image.setImageResource(R.drawable.www_image_check31);}
                            if(check_timer_count==32){dialog_image.setImageResource(R.drawable.www_image_check32);}
                            if(check_timer_count==33){dialog_image.setImageResource(R.drawable.www_image_check33);}
                            if(check_timer_count==34){dialog_image.setImageResource(R.drawable.www_image_check34);}
                            if(check_timer_count==35){dialog_image.setImageResource(R.drawable.www_image_check35);}
                            if(check_timer_count==36){dialog_image.setImageResource(R.drawable.www_image_check36);}
                            if(check_timer_count==37){dialog_image.setImageResource(R.drawable.www_image_check37);}
                            if(check_timer_count==38){dialog_image.setImageResource(R.drawable.www_image_check38);}
                            if(check_timer_count==39){dialog_image.setImageResource(R.drawable.www_image_check39);}
                            if(check_timer_count==40){dialog_image.setImageResource(R.drawable.www_image_check40);}
                            if(check_timer_count==41){dialog_image.setImageResource(R.drawable.www_image_check41);}
                            if(check_timer_count==42){dialog_image.setImageResource(R.drawable.www_image_check42);}
                            if(check_timer_count==43){dialog_image.setImageResource(R.drawable.www_image_check43);}
                            if(check_timer_count==44){dialog_image.setImageResource(R.drawable.www_image_check44);}
                            if(check_timer_count==45){dialog_image.setImageResource(R.drawable.www_image_check45);}
                            if(check_timer_count==46){dialog_image.setImageResource(R.drawable.www_image_check46);}
                            if(check_timer_count==47){dialog_image.setImageResource(R.drawable.www_image_check47);}
                            if(check_timer_count==48){dialog_image.setImageResource(R.drawable.www_image_check48);}
                            if(check_timer_count==49){dialog_image.setImageResource(R.drawable.www_image_check49);}
                            if(check_timer_count==50){dialog_image.setImageResource(R.drawable.www_image_check50);}
                            if(check_timer_count==51){dialog_image.setImageResource(R.drawable.www_image_check51);}
                            if(check_timer_count==52){dialog_image.setImageResource(R.drawable.www_image_check52);}
                            if(check_timer_count==53){dialog_image.setImageResource(R.drawable.www_image_check53);}
                            if(check_timer_count==54){dialog_image.setImageResource(R.drawable.www_image_check54);}
                            if(check_timer_count==55){dialog_image.setImageResource(R.drawable.www_image_check55);}
                            if(check_timer_count==56){dialog_image.setImageResource(R.drawable.www_image_check56);}
                            if(check_timer_count==57){dialog_image.setImageResource(R.drawable.www_image_check57);}
                            if(check_timer_count==58){dialog_image.setImageResource(R.drawable.www_image_check58);}
                            if(check_timer_count==59){dialog_image.setImageResource(R.drawable.www_image_check59);}
                            if(check_timer_count==60){dialog_image.setImageResource(R.drawable.www_image_check60);}
                            if(check_timer_count==61){dialog_image.setImageResource(R.drawable.www_image_check61);}
                            if(check_timer_count==62){dialog_image.setImageResource(R.drawable.www_image_check62);}
                            if(check_timer_count==63){dialog_image.setImageResource(R.drawable.www_image_check63);}
                            if(check_timer_count==64){dialog_image.setImageResource(R.drawable.www_image_check64);}
                            if(check_timer_count==65){dialog_image.setImageResource(R.drawable.www_image_check65);} //сделано
                        }

                        if (data.indexOf("delete_image_stop") == 0) {
                            // The timer is stopped before the final delete frame is shown,
                            // mirroring the check stop above.
                            stop_delete_timer();
                            dialog_image.setImageResource(R.drawable.regsat_delete_33);
                        }
                        if (data.indexOf("delete_image_load") == 0) {
                            // delete_timer_count is only read here. A count outside 1 to 33 leaves
                            // the current frame in place.
                            if(delete_timer_count==1){dialog_image.setImageResource(R.drawable.regsat_delete_1);}
                            if(delete_timer_count==2){dialog_image.setImageResource(R.drawable.regsat_delete_2);}
                            if(delete_timer_count==3){dialog_image.setImageResource(R.drawable.regsat_delete_3);}
                            if(delete_timer_count==4){dialog_image.setImageResource(R.drawable.regsat_delete_4);}
                            if(delete_timer_count==5){dialog_image.setImageResource(R.drawable.regsat_delete_5);}
                            if(delete_timer_count==6){dialog_image.setImageResource(R.drawable.regsat_delete_6);}
                            if(delete_timer_count==7){dialog_image.setImageResource(R.drawable.regsat_delete_7);}
                            if(delete_timer_count==8){dialog_image.setImageResource(R.drawable.regsat_delete_8);}
                            if(delete_timer_count==9){dialog_image.setImageResource(R.drawable.regsat_delete_9);}
                            if(delete_timer_count==10){dialog_image.setImageResource(R.drawable.regsat_delete_10);}
                            if(delete_timer_count==11){dialog_image.setImageResource(R.drawable.regsat_delete_11);}
                            if(delete_timer_count==12){dialog_image.setImageResource(R.drawable.regsat_delete_12);}
                            if(delete_timer_count==13){dialog_image.setImageResource(R.drawable.regsat_delete_13);}
                            if(delete_timer_count==14){dialog_image.setImageResource(R.drawable.regsat_delete_14);}
                            if(delete_timer_count==15){dialog_image.setImageResource(R.drawable.regsat_delete_15);}
                            if(delete_timer_count==16){dialog_image.setImageResource(R.drawable.regsat_delete_16);}
                            if(delete_timer_count==17){dialog_image.setImageResource(R.drawable.regsat_delete_17);}
                            if(delete_timer_count==18){dialog_image.setImageResource(R.drawable.regsat_delete_18);}
                            if(delete_timer_count==19){dialog_image.setImageResource(R.drawable.regsat_delete_19);}
                            if(delete_timer_count==20){dialog_image.setImageResource(R.drawable.regsat_delete_20);}
                            if(delete_timer_count==21){dialog_image.setImageResource(R.drawable.regsat_delete_21);}
                            if(delete_timer_count==22){dialog_image.setImageResource(R.drawable.regsat_delete_22);}
                            if(delete_timer_count==23){dialog_image.setImageResource(R.drawable.regsat_delete_23);}
                            if(delete_timer_count==24){dialog_image.setImageResource(R.drawable.regsat_delete_24);}
                            if(delete_timer_count==25){dialog_image.setImageResource(R.drawable.regsat_delete_25);}
                            if(delete_timer_count==26){dialog_image.setImageResource(R.drawable.regsat_delete_26);}
                            if(delete_timer_count==27){dialog_image.setImageResource(R.drawable.regsat_delete_27);}
                            if(delete_timer_count==28){dialog_image.setImageResource(R.drawable.regsat_delete_28);}
                            if(delete_timer_count==29){dialog_image.setImageResource(R.drawable.regsat_delete_29);}
                            if(delete_timer_count==30){dialog_image.setImageResource(R.drawable.regsat_delete_30);}
                            if(delete_timer_count==31){dialog_image.setImageResource(R.drawable.regsat_delete_31);}
                            if(delete_timer_count==32){dialog_image.setImageResource(R.drawable.regsat_delete_32);}
                            if(delete_timer_count==33){dialog_image.setImageResource(R.drawable.regsat_delete_33);}
                        }

                    }
                }catch (Exception ex) {}
            }
        };

        // This handler matches in two ways. Cancel, wait and show_msg are prefixes of the whole
        // xml string, while the referral and upload results are prefixes of the value of its cmd
        // element. Since sttid is read before the empty check, a null obj ends in the catch below.
        // Like image_handler, it runs on the main thread, so it may call load_data and notify the
        // adapter.
        main_handler = new Handler() {
            public void handleMessage(Message msg) {
                try{
                String xml = msg.obj.toString();
                String sttid = Main.get_xml(xml, "cmd");
                    if (xml.length() == 0) {
                    } else {
                        // A cancel reply only shows the text of its info element; the screen stays
                        // open.
                        if (xml.indexOf("sys_car_entry_cancel_registration") == 0) {
                            try {
                                String info = Main.get_xml(xml, "info");
                                show_msg(info);
                            }catch (Exception ex){}
                        }
                        if (xml.indexOf("sys_car_entry_wait_registration") == 0) {
                            try {
                                // A wait reply closes the registration screen.
                                finish();
                            }catch (Exception ex) {}
                        }
                        // The shown text comes from the msg element; if it cannot be read, nothing
                        // is shown.
                        if (xml.indexOf("show_msg") == 0) {
                            try {
                                String msg_info = Main.get_xml(xml, "msg");
                                show_msg(msg_info);
                            }catch (Exception ex) {}
                        }
                        // The referral result is kept both in Main and in the saved params.
                        // load_data then rebuilds the rows and notifyDataSetChanged redraws them,
                        // so the referral row's colour follows the new error flag.
                        if (sttid.indexOf("sys_car_referal_yes") == 0) {
                            Main.my_reg_mobil_referal_error = 0;
                            Main.my_reg_mobil_referal_car = Main.get_xml(xml, "car");
                            Main.save_param("my_reg_mobil_referal_error", String.valueOf(Main.my_reg_mobil_referal_error));
                            Main.save_param("my_reg_mobil_referal_car", Main.my_reg_mobil_referal_car);
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }
                        // A "no" reply also clears the stored car, in memory and in the saved
                        // params.
                        if (sttid.indexOf("sys_car_referal_no") == 0) {
                            Main.my_reg_mobil_referal_error = 1;
                            Main.my_reg_mobil_referal_car = "";
                            Main.save_param("my_reg_mobil_referal_error", String.valueOf(Main.my_reg_mobil_referal_error));
                            Main.save_param("my_reg_mobil_referal_car", String.valueOf(Main.my_reg_mobil_referal_car));
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }
                        // Each upload result sets the status in memory and saves "2" or "3", the
                        // only saved values onCreate restores. It then rebuilds and redraws the
                        // list so the photo row's badge changes at once.
                        if (sttid.indexOf("upload_complete_driver") == 0) {
                            driver_upload_status = 2;
                            Main.save_param("driver_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_error_driver") == 0) {
                            driver_upload_status = 3;
                            Main.save_param("driver_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_complete_car") == 0) {
                            car_upload_status = 2;
                            Main.save_param("car_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_error_car") == 0) {
                            car_upload_status = 3;
                            Main.save_param("car_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_complete_prava") == 0) {
                            prava_upload_status = 2;
                            Main.save_param("prava_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_error_prava") == 0) {
                            prava_upload_status = 3;
                            Main.save_param("prava_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_complete_docs") == 0) {
                            docs_upload_status = 2;
                            Main.save_param("docs_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        if (sttid.indexOf("upload_error_docs") == 0) {
                            docs_upload_status = 3;
                            Main.save_param("docs_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception ex){
                }
            }
        };

    }

}
