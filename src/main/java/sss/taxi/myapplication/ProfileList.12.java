/*
 * Shows a driver's profile as a themed list of rows and sends each tap to an editor, a dialog or a
 * server command. onCreate restores the saved photo-upload statuses, loads the photos and styles
 * the screen by Theme_Day and my_lang. It then fills the parallel vectors through load_data and
 * binds data_list to an ArrayAdapter, whose getView picks each row's icon from the numeric code at
 * the same index in id_list. Two handlers built on the UI thread receive string messages:
 * main_handler reacts to reload, close and upload results, and image_handler steps a 33-frame
 * delete animation driven by DELETE_TIMER. Nearly all state is static, so other classes and later
 * instances of this screen share the same lists, views and statuses.
 */
package sss.taxi.myapplication;

import static sss.taxi.myapplication.Main.*;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Its static views, adapter and handlers are reassigned in every onCreate, so after a second
 * instance is created they point at that newest instance's widgets.
 */
public class ProfileList extends Activity {
    /**
     * Static so main_handler and other code can call notifyDataSetChanged after the vectors
     * change; it is bound to whatever data_list instance exists when onCreate runs.
     */
    public static ArrayAdapter<String> main_adapter;
    public static ListView main_list;

    /**
     * Parallel vectors indexed by list position: data_list holds the row text and id_list holds
     * the row code as text, which getView and onItemClick parse to pick an icon and an action. An
     * entry that is missing or not a number is treated as code 0.
     */
    public static Vector data_list, id_list, type_list;
    /**
     * Position of the last tapped row, or -1 before any tap; the reload command uses it to scroll
     * the list back to that row.
     */
    public static int select_id = -1;

    /**
     * All recreated empty in every onCreate before load_data runs, so nothing from an earlier
     * visit to the screen is carried over in them.
     */
    public static Vector city_list, car_marka_list, car_model_list, car_params_name_list, car_params_image_list, car_params_check_list, car_params_summa_list, car_data_list, login_id_list, login_data_list, car_color_list_img, car_year_list, car_color_list;
    /**
     * Current car values copied out of profilelist_xml just before the matching editor is called;
     * for example, tapping code 19 sets my_car_color and then calls show_car_color.
     */
    public static String my_car_city = "", my_car_marka = "", my_car_model = "", my_car_year = "", my_car_color = "";
    public static TableLayout title_table;

    public static RelativeLayout ProfileList_Form;
    public static Button b_title, b_ok;
    public static ImageView b_back, b_add;
    public static ImageView dialog_image;
    public static Handler main_handler, image_handler;
    /**
     * Upload state of each photo, 0 by default. Values 2 and 3 are written on upload_complete_*
     * and upload_error_* messages and saved with save_param, and getView draws a badge for 1, 2 or
     * 3.
     */
    public static int driver_upload_status = 0, car_upload_status = 0, prava_upload_status = 0, docs_upload_status = 0;
    /**
     * Which photo the tapped row refers to, 1 to 4, set from row codes 21 to 24 just before
     * show_photo is called.
     */
    public static int select_image_type = 0;
    /**
     * These stay null until something assigns them; while a drawable is null, getView shows the
     * placeholder icon for that photo row.
     */
    public static Drawable car_drawable = null;
    public static Drawable driver_drawable = null;
    public static Drawable prava_drawable = null;
    public static Drawable docs_drawable = null;

    /**
     * Text of the raw cars_marka_model resource, read in onCreate; if the read fails, it keeps its
     * earlier value (initially empty).
     */
    public static String cars_model_xml = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        change_photo = 1;
        //-----------Блокируем экран от переворота----------
        try {
            // The orientation is requested before super.onCreate and setContentView; a
            // my_screen_type other than 0, 1 or 2 leaves the platform default in place.
            if (my_screen_type == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            if (my_screen_type == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (my_screen_type == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception ed) {
        }
        //-----------Блокируем экран от переворота----------

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_list);

        //------------Читаем машины из локального XML---------
        try {
            // The catch leaves cars_model_xml unchanged if the resource can't be read, and the
            // screen goes on loading.
            cars_model_xml = readRawTextFile(getApplicationContext(), R.raw.cars_marka_model);
        } catch (Exception ed) {

        }
        //------------Читаем машины из локального XML---------

        //----------Читаем статус закачки фото
        try {
            // Reset first so that a stored value which is missing or doesn't match gives 0 instead
            // of a status left over from an earlier visit, since these fields are static.
            driver_upload_status = 0;
            car_upload_status = 0;
            prava_upload_status = 0;
            docs_upload_status = 0;

            String local_save_data_new = read_param("driver_upload_status");
            String local_save_data_new2 = read_param("car_upload_status");
            String local_save_data_new3 = read_param("prava_upload_status");
            String local_save_data_new4 = read_param("docs_upload_status");
            // Only the first character decides: a stored "2" gives 2, a stored "3" gives 3, and
            // anything else leaves 0, including an empty string, where indexOf returns -1. If
            // read_param returns null, this throws and the catch leaves every status not yet
            // assigned at 0.
            if (local_save_data_new.indexOf("2") == 0) {
                driver_upload_status = 2;
            }
            if (local_save_data_new.indexOf("3") == 0) {
                driver_upload_status = 3;
            }

            if (local_save_data_new2.indexOf("2") == 0) {
                car_upload_status = 2;
            }
            if (local_save_data_new2.indexOf("3") == 0) {
                car_upload_status = 3;
            }

            if (local_save_data_new3.indexOf("2") == 0) {
                prava_upload_status = 2;
            }
            if (local_save_data_new3.indexOf("3") == 0) {
                prava_upload_status = 3;
            }

            if (local_save_data_new4.indexOf("2") == 0) {
                docs_upload_status = 2;
            }
            if (local_save_data_new4.indexOf("3") == 0) {
                docs_upload_status = 3;
            }
        } catch (Exception ed) {

        }
        //----------Читаем статус закачки фото

        //----------Читаем фото
        try {
            // Each photo index loads inside its own try, so a failure on one still lets the other
            // three load.
            load_photo(1);
        } catch (Exception ed5) {

        }
        try {
            load_photo(2);
        } catch (Exception ed5) {

        }
        try {
            load_photo(3);
        } catch (Exception ed5) {

        }
        try {
            load_photo(4);
        } catch (Exception ed5) {

        }
        //----------Читаем фото

        try {
            // Keeps the display awake for as long as this window is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {

        }

        try {
            getWindow().setStatusBarColor(Color.BLACK);
        } catch (Exception ex) {

        }

        // Views are looked up only after setContentView; the static fields then point at this
        // instance's widgets, which the handlers built below also use.
        ProfileList_Form = (RelativeLayout) findViewById(R.id.ProfileList_Form);
        title_table = (TableLayout) findViewById(R.id.title_table);

        main_list = (ListView) findViewById(R.id.main_list);
        title_table = (TableLayout) findViewById(R.id.title_table);

        b_title = (Button) findViewById(R.id.b_title);
        b_back = (ImageView) findViewById(R.id.b_back);
        b_add = (ImageView) findViewById(R.id.b_add);
        b_ok = (Button) findViewById(R.id.b_ok);

        // The add button is hidden on this screen and only back is shown, whatever theme the code
        // below applies to the add icon.
        b_add.setVisibility(View.INVISIBLE);
        b_back.setVisibility(View.VISIBLE);

        // Theme_Day selects the day (1), center (2) or night (3) colors for the form, dividers,
        // selector and buttons; any other value keeps the layout's own styling.
        if (Theme_Day == 1) {
            ProfileList_Form.setBackgroundColor(Main.theme_fon_color_day);

            ColorDrawable ldivider = new ColorDrawable(Main.theme_fon_color_day);
            main_list.setDivider(ldivider);
            // Dividers are drawn in the form's background color, so each 30-pixel gap looks like
            // empty space between rows rather than a line.
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_day);
            main_list.setBackgroundColor(Color.rgb(239, 239, 239));

            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_ok.setBackgroundResource(theme_button_active_color);
            b_ok.setTextColor(theme_button_active_text);
            b_title.setTextColor(Main.theme_text_color_day_active);
        }

        if (Theme_Day == 2) {
            ProfileList_Form.setBackgroundColor(Main.theme_fon_color_center);

            ColorDrawable ldivider = new ColorDrawable(Main.theme_fon_color_center);
            main_list.setDivider(ldivider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_center);
            main_list.setBackgroundColor(Main.theme_fon_color_center);

            b_title.setBackgroundResource(R.drawable.button_empty_day);
            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_ok.setBackgroundResource(theme_button_active_color);
            b_ok.setTextColor(theme_button_active_text);
            b_title.setTextColor(Main.theme_text_color_day_active);
        }

        if (Theme_Day == 3) {
            ProfileList_Form.setBackgroundColor(Main.theme_fon_color_night);

            ColorDrawable ldivider = new ColorDrawable(Main.theme_fon_color_night);
            main_list.setDivider(ldivider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_night);
            main_list.setBackgroundColor(Color.rgb(30, 30, 30));

            b_title.setBackgroundResource(R.drawable.button_empty_night);
            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);
            b_ok.setBackgroundResource(theme_button_active_color);
            b_ok.setTextColor(theme_button_active_text);
            b_title.setTextColor(Main.theme_text_color_night_active);
        }

        // This runs after the theme blocks, so these title settings replace whatever the chosen
        // theme gave b_title.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);

        try {
            // Sets the OK button's elevation and removes its press animator; any exception here
            // just leaves the button's default look.
            b_ok.setElevation(Main.theme_elevation);
            b_ok.setStateListAnimator(null);
        } catch (Exception ed) {

        }

        // my_lang values 0, 1 and 2 select Russian, Ukrainian and English text; any other value
        // keeps the text from the layout.
        if (my_lang == 0) {
            b_ok.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            b_title.setText(Html.fromHtml(my_text_start + "Профиль" + my_text_end));
        }
        if (my_lang == 1) {
            b_ok.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            b_title.setText(Html.fromHtml(my_text_start + "Профіль" + my_text_end));
        }
        if (my_lang == 2) {
            b_ok.setText(Html.fromHtml(my_text_start + "OK" + my_text_end));
            b_title.setText(Html.fromHtml(my_text_start + "Profile" + my_text_end));
        }

        // Created before load_data and before the adapter, so both start from non-null, empty
        // lists.
        login_id_list = new Vector<CharSequence>();
        login_data_list = new Vector<CharSequence>();
        city_list = new Vector<CharSequence>();
        car_marka_list = new Vector<CharSequence>();
        car_model_list = new Vector<CharSequence>();
        car_data_list = new Vector<CharSequence>();
        car_year_list = new Vector<CharSequence>();
        car_color_list = new Vector<CharSequence>();
        car_color_list_img = new Vector<CharSequence>();

        car_params_name_list = new Vector<CharSequence>();
        car_params_image_list = new Vector<CharSequence>();
        car_params_check_list = new Vector<CharSequence>();
        car_params_summa_list = new Vector<CharSequence>();

        id_list = new Vector<CharSequence>();
        data_list = new Vector<CharSequence>();
        type_list = new Vector<CharSequence>();

        // Must run before the adapter is built, because the adapter takes this data_list instance
        // as its backing list and getView reads id_list at the same positions.
        load_data();

        // ArrayAdapter keeps this data_list object as its backing list and takes its row count
        // from it, while getView reads the static field. A refresh therefore has to change the
        // contents of this same Vector in place; assigning a new Vector would leave the adapter
        // counting the old one.
        main_adapter = new ArrayAdapter<String>(this, R.layout.row_message_layout, data_list) {
            // Builds one row. It reuses a view or inflates a new one, resets the parts a recycled
            // row may still carry, picks the icon from the code at this position in id_list,
            // applies the theme colors and sets the title from data_list.
            public View getView(final int position, View convertView, final ViewGroup parent) {
                View view = null;
                ViewMenuHolder holder = null;

                // A view is inflated only when the ListView has none to recycle, and the holder
                // stored as its tag spares findViewById calls when the view is reused. The log
                // lines mark CREATE or USE with the position.
                if (convertView == null) {
                    Log.d("CREATE=",String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.row_message_layout, parent, false);

                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) view.findViewById(R.id.rl);
                    holder.title = (TextView) view.findViewById(R.id.title);
                    holder.image = (ImageView) view.findViewById(R.id.image);
                    holder.image2 = (ImageView) view.findViewById(R.id.image2);

                    //------------Меняем размер иконок----------
                    try {
                        // Icon side in dp: 64 by default, 48 when my_menu_size is 1 and 32 when it
                        // is 2, converted to pixels with rounding. For example, 48 dp at density
                        // 2.0 gives 48*2.0+0.5 = 96.5, truncated to 96. This runs only on inflate,
                        // so a recycled view keeps the size it got then.
                        int size = 64;
                        int my_density = my_menu_size;
                        if (my_menu_size == 1) {
                            size = 48;
                        }
                        if (my_menu_size == 2) {
                            size = 32;
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                        Resources r = getApplicationContext().getResources();
                        int px = (int) (size * r.getDisplayMetrics().density + 0.5F);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        layoutParams.width = px;
                        layoutParams.height = px;
                        holder.image.setLayoutParams(layoutParams);
                    } catch (Exception ed) {

                    }
                    //------------/Меняем размер иконок----------

                    view.setTag(holder);
                } else {
                    // A reused view keeps its old holder, icon and badge, which is why the lines
                    // below reset the badge and the icon background on every call.
                    holder = (ViewMenuHolder) convertView.getTag();
                    Log.d("USE=",String.valueOf(position));
                    view = convertView;
                }

                // Hidden on every call because a recycled view may still show the badge of a photo
                // row it displayed earlier; only a photo row with a loaded drawable turns it back
                // on.
                holder.image2.setVisibility(View.GONE);

                //--------------Показываем разные иконки----------
                int besplat_flag = 0;
                // The code comes from id_list at the same position; a non-numeric entry or an
                // index past the end lands in the catch and becomes 0.
                try {
                    if (position <= id_list.size()) {
                        besplat_flag = Integer.parseInt(id_list.elementAt(position).toString());
                    }
                } catch (Exception e22) {
                    besplat_flag = 0;
                }

                // Reset for every row because photo rows clear this background and the logout row
                // sets a different one, and either may have been recycled into this view.
                holder.image.setBackgroundResource(theme_button_active_color);

                if (besplat_flag == 1) {
                    holder.image.setImageResource(R.drawable.image_menu_idcode2);
                }
                if (besplat_flag == 2) {
                    holder.image.setImageResource(R.drawable.image_menu_driver);
                }
                if (besplat_flag == 25) {
                    holder.image.setImageResource(R.drawable.image_menu_idcode);
                }
                if (besplat_flag == 3) {
                    holder.image.setImageResource(R.drawable.image_menu_balance4);
                }
                if (besplat_flag == 4) {
                    holder.image.setImageResource(R.drawable.image_menu_bonus);
                }
                if (besplat_flag == 16) {
                    holder.image.setImageResource(R.drawable.image_action_rating2);
                }

                if (besplat_flag == 5) {
                    holder.image.setImageResource(R.drawable.image_menu_phone);
                }
                if (besplat_flag == 17) {
                    holder.image.setImageResource(R.drawable.image_menu_phone2);
                }
                if (besplat_flag == 6) {
                    holder.image.setImageResource(R.drawable.image_menu_card_pay);
                }
                if (besplat_flag == 7) {
                    holder.image.setImageResource(R.drawable.image_menu_filter_class);
                }
                if (besplat_flag == 18) {
                    holder.image.setImageResource(R.drawable.image_menu_profile_car_year);
                }
                if (besplat_flag == 19) {
                    holder.image.setImageResource(R.drawable.image_menu_profile_car_color);
                }
                if (besplat_flag == 20) {
                    holder.image.setImageResource(R.drawable.image_menu_profile_car_number2);
                }

                if (besplat_flag == 8) {
                    holder.image.setImageResource(R.drawable.image_menu_car_class);
                }
                if (besplat_flag == 9) {
                    holder.image.setImageResource(R.drawable.image_menu_filter_efir);
                }
                if (besplat_flag == 10) {
                    holder.image.setImageResource(R.drawable.image_menu_filter_oplata_all3);
                }
                if (besplat_flag == 11) {
                    holder.image.setImageResource(R.drawable.image_menu_filter_pred);
                }
                if (besplat_flag == 12) {
                    holder.image.setImageResource(R.drawable.image_menu_time);
                }

                if (besplat_flag == 13) {
                    holder.image.setImageResource(R.drawable.image_menu_filter_sector);
                }
                if (besplat_flag == 15) {
                    holder.image.setImageResource(R.drawable.image_menu_info_log2);
                }
                // Code 99 gets the logout icon on the delete color instead of the active color set
                // just above.
                if (besplat_flag == 99) {
                    holder.image.setImageResource(R.drawable.image_menu_logout);
                    holder.image.setBackgroundResource(theme_button_delete_color);
                }
                // Photo rows 21 to 24 show the loaded photo only when the matching my_reg_*_photo
                // value starts with "1" and the drawable is not null. Otherwise, or if applying
                // the photo throws, they show the placeholder photo icon.
                if (besplat_flag == 21) {
                    if (my_reg_driver_photo.indexOf("1") == 0) {
                        if (driver_drawable != null) {
                            try {
                                holder.image.setImageDrawable(driver_drawable);
                                // Clearing the background lets the photo fill the icon area
                                // without the button color behind it.
                                holder.image.setBackgroundResource(0);

                                try {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    Resources r = getApplicationContext().getResources();
                                    // The badge is a fixed 32 dp whatever my_menu_size is. For
                                    // example, density 3.0 gives 32*3.0+0.5 = 96.5, truncated to
                                    // 96 pixels, with a 5-pixel right margin.
                                    int px2 = (int) (r.getDisplayMetrics().density * 32.0F + 0.5F);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParams.width = px2;
                                    layoutParams.height = px2;
                                    layoutParams.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(layoutParams);
                                } catch (Exception ed) {

                                }

                                // Badge by status: 1 shows the start image on the deactive color,
                                // 2 the complete image on the active color and 3 the error image
                                // on the delete color. Status 0 leaves the badge hidden.
                                if (driver_upload_status == 1) {
                                    holder.image2.setBackgroundResource(theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (driver_upload_status == 2) {
                                    holder.image2.setBackgroundResource(theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (driver_upload_status == 3) {
                                    holder.image2.setBackgroundResource(theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ed) {
                                holder.image.setImageResource(R.drawable.image_photo_driver);
                            }
                        } else {
                            holder.image.setImageResource(R.drawable.image_photo_driver);
                        }
                    } else {
                        holder.image.setImageResource(R.drawable.image_photo_driver);
                    }
                }
                // Same steps as the driver row, using my_reg_car_photo, car_drawable,
                // car_upload_status and the car placeholder.
                if (besplat_flag == 22) {
                    if (my_reg_car_photo.indexOf("1") == 0) {
                        if (car_drawable != null) {
                            try {
                                holder.image.setImageDrawable(car_drawable);
                                holder.image.setBackgroundResource(0);

                                try {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    Resources r = getApplicationContext().getResources();
                                    int px2 = (int) (r.getDisplayMetrics().density * 32.0F + 0.5F);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParams.width = px2;
                                    layoutParams.height = px2;
                                    layoutParams.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(layoutParams);
                                } catch (Exception ed) {

                                }

                                if (car_upload_status == 1) {
                                    holder.image2.setBackgroundResource(theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (car_upload_status == 2) {
                                    holder.image2.setBackgroundResource(theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (car_upload_status == 3) {
                                    holder.image2.setBackgroundResource(theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ed) {
                                holder.image.setImageResource(R.drawable.image_photo_car);
                            }
                        } else {
                            holder.image.setImageResource(R.drawable.image_photo_car);
                        }
                    } else {
                        holder.image.setImageResource(R.drawable.image_photo_car);
                    }
                }
                // Same steps as the driver row, using my_reg_prava_photo, prava_drawable,
                // prava_upload_status and the prava placeholder.
                if (besplat_flag == 23) {
                    if (my_reg_prava_photo.indexOf("1") == 0) {
                        if (prava_drawable != null) {
                            try {
                                holder.image.setImageDrawable(prava_drawable);
                                holder.image.setBackgroundResource(0);

                                try {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    Resources r = getApplicationContext().getResources();
                                    int px2 = (int) (r.getDisplayMetrics().density * 32.0F + 0.5F);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParams.width = px2;
                                    layoutParams.height = px2;
                                    layoutParams.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(layoutParams);
                                } catch (Exception ed) {

                                }

                                if (prava_upload_status == 1) {
                                    holder.image2.setBackgroundResource(theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (prava_upload_status == 2) {
                                    holder.image2.setBackgroundResource(theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (prava_upload_status == 3) {
                                    holder.image2.setBackgroundResource(theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ed) {
                                holder.image.setImageResource(R.drawable.image_photo_prava);
                            }
                        } else {
                            holder.image.setImageResource(R.drawable.image_photo_prava);
                        }
                    } else {
                        holder.image.setImageResource(R.drawable.image_photo_prava);
                    }
                }
                // Same steps as the driver row, using my_reg_docs_photo, docs_drawable,
                // docs_upload_status and the docs placeholder.
                if (besplat_flag == 24) {
                    if (my_reg_docs_photo.indexOf("1") == 0) {
                        if (docs_drawable != null) {
                            try {
                                holder.image.setImageDrawable(docs_drawable);
                                holder.image.setBackgroundResource(0);

                                try {
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                                    Resources r = getApplicationContext().getResources();
                                    int px2 = (int) (r.getDisplayMetrics().density * 32.0F + 0.5F);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    layoutParams.width = px2;
                                    layoutParams.height = px2;
                                    layoutParams.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(layoutParams);
                                } catch (Exception ed) {

                                }

                                if (docs_upload_status == 1) {
                                    holder.image2.setBackgroundResource(theme_button_deactive_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_start);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (docs_upload_status == 2) {
                                    holder.image2.setBackgroundResource(theme_button_active_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_complete);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                                if (docs_upload_status == 3) {
                                    holder.image2.setBackgroundResource(theme_button_delete_color);
                                    holder.image2.setImageResource(R.drawable.image_upload_error);
                                    holder.image2.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ed) {
                                holder.image.setImageResource(R.drawable.image_photo_docs);
                            }
                        } else {
                            holder.image.setImageResource(R.drawable.image_photo_docs);
                        }
                    } else {
                        holder.image.setImageResource(R.drawable.image_photo_docs);
                    }
                }
                //--------------Показываем разные иконки----------

                //----------------Цвета строки по теме----------------
                if (Theme_Day == 1) {
                    // The row background and text color follow Theme_Day; the center theme reuses
                    // the day text color.
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    holder.title.setTextColor(Main.theme_text_color_day);
                }
                if (Theme_Day == 2) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    holder.title.setTextColor(Main.theme_text_color_day);
                }
                if (Theme_Day == 3) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                    holder.title.setTextColor(Main.theme_text_color_night);
                }
                //----------------/Цвета строки по теме----------------

                try {
                    if (position <= data_list.size()) {
                        // The text is wrapped in my_text_start and my_text_end and parsed as HTML,
                        // so row strings from load_data may carry markup.
                        holder.title.setText(Html.fromHtml(my_text_start + data_list.elementAt(position).toString() + my_text_end));
                    }
                } catch (Exception e23) {

                }
                // Returns either the newly inflated view or the recycled one, now fully updated.
                return view;
            }

        };
        main_list.setAdapter(main_adapter);
        // Handles a tap by the same id_list code that getView used for the icon. Photo codes call
        // show_photo, some codes call an editor seeded from profilelist_xml, some show fixed text
        // and the rest pass a command string to send_cmd.
        main_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                try {
                    // Taps are ignored while data_list is empty. The position goes into select_id
                    // before anything else so that a later reload can scroll back to it.
                    if (position != -1 && data_list.size() > 0) {
                        select_id = position;
                        int how_login_flag = 0;
                        try {
                            if (position <= id_list.size()) {
                                how_login_flag = Integer.parseInt(id_list.elementAt(position).toString());
                            }
                        } catch (Exception e22) {
                            how_login_flag = 0;
                        }
                        // Codes 21 to 24 set select_image_type to 1 to 4 just before show_photo
                        // runs, so the choice is in place when show_photo is called.
                        if (how_login_flag == 21) {
                            select_image_type = 1;
                            show_photo();
                        }
                        if (how_login_flag == 22) {
                            select_image_type = 2;
                            show_photo();
                        }
                        if (how_login_flag == 23) {
                            select_image_type = 3;
                            show_photo();
                        }
                        if (how_login_flag == 24) {
                            select_image_type = 4;
                            show_photo();
                        }
                        if (how_login_flag == 2) {
                            // The editor receives the current value read from profilelist_xml,
                            // here the fio element.
                            show_fio(get_xml(profilelist_xml, "fio"));
                        }
                        if (how_login_flag == 25) {
                            show_idcode(get_xml(profilelist_xml, "idcode"));
                        }
                        if (how_login_flag == 1) {
                            // This code only passes a command string to send_cmd and returns;
                            // nothing in this listener waits for an answer.
                            send_cmd("_get_car_change_login_|13");
                        }
                        // Heading in the chosen language, followed by the class_list element read
                        // from profilelist_xml.
                        if (how_login_flag == 8) {
                            if (my_lang == 0) {
                                show_msg("Классы авто:<br>" + get_xml(profilelist_xml, "class_list"));
                            }
                            if (my_lang == 1) {
                                show_msg("Класи авто:<br>" + get_xml(profilelist_xml, "class_list"));
                            }
                            if (my_lang == 2) {
                                show_msg("Car classes:<br>" + get_xml(profilelist_xml, "class_list"));
                            }

                        }
                        // Codes 10 and 11 only show fixed explanatory text in the chosen language;
                        // nothing is read or sent.
                        if (how_login_flag == 10) {
                            if (my_lang == 0) {
                                show_msg("Комиссия по заказам<br><br>Б-безнал.<br>П-партнер.<br>");
                            }
                            if (my_lang == 1) {
                                show_msg("Комісія по замовленнях<br><br>Б-безнал.<br>П-партнер.<br>");
                            }
                            if (my_lang == 2) {
                                show_msg("Commission on orders<br><br>Б-non-cash.<br>П-partner.<br>");
                            }
                        }
                        if (how_login_flag == 11) {
                            if (my_lang == 0) {
                                show_msg("Ваша абонплата<br><br>Сутки - 00:00-23:59<br>12ч. - 12 часов<br>24ч. - 24 часа<br>");
                            }
                            if (my_lang == 1) {
                                show_msg("Ваша абонплата<br><br>Доба - 00:00-23:59<br>12г. - 12 годин<br>24г. - 24 години<br>");
                            }
                            if (my_lang == 2) {
                                show_msg("Your subscription fee<br><br>Day - 00:00-23:59<br>12h. - 12 hour<br>24h. - 24 hour<br>");
                            }
                        }
                        // Codes 3, 4, 9, 12, 13, 15 and 16 each send one fixed command string and
                        // do nothing else here.
                        if (how_login_flag == 3) {
                            send_cmd("_get_balance_events_|13");
                        }
                        if (how_login_flag == 4) {
                            send_cmd("_get_rating_now_|13");
                        }
                        if (how_login_flag == 7) {
                            // Both current values are copied into the static fields before
                            // show_car_model is called.
                            my_car_marka = get_xml(profilelist_xml, "car_marka");
                            my_car_model = get_xml(profilelist_xml, "car_model");
                            show_car_model();
                        }
                        if (how_login_flag == 20) {
                            show_car_number(get_xml(profilelist_xml, "car_number"));
                        }
                        if (how_login_flag == 19) {
                            my_car_color = get_xml(profilelist_xml, "car_color");
                            show_car_color();
                        }
                        if (how_login_flag == 18) {
                            my_car_year = get_xml(profilelist_xml, "car_year");
                            show_car_year();
                        }
                        if (how_login_flag == 9) {
                            send_cmd("get_my_orders_list|13");
                        }
                        if (how_login_flag == 6) {
                            // Codes 6, 5 and 17 pass the card, car_mobil and car_mobil2 values
                            // from profilelist_xml to their editors.
                            show_card(get_xml(profilelist_xml, "card"));
                        }
                        if (how_login_flag == 5) {
                            show_mobil(get_xml(profilelist_xml, "car_mobil"));
                        }
                        if (how_login_flag == 17) {
                            show_mobil2(get_xml(profilelist_xml, "car_mobil2"));
                        }
                        if (how_login_flag == 12) {
                            send_cmd("get_predoplata_list|13");
                        }
                        if (how_login_flag == 15) {
                            send_cmd("_get_car_params_|13");
                        }
                        if (how_login_flag == 16) {
                            send_cmd("get_client_car_otzuv|13");
                        }
                        if (how_login_flag == 13) {
                            send_cmd("_get_car_change_new_city_|13");
                        }
                        // Code 99, the row drawn with the logout icon, calls show_exit_profile.
                        if (how_login_flag == 99) {
                            show_exit_profile();
                        }
                    }
                } catch (Exception ed) {

                }
            }
        });

        // Created without a Looper argument inside onCreate, so it is bound to the UI thread and
        // may update views. Each message's obj is turned into a string, its cmd element is read
        // with get_xml, and every check below matches by prefix (indexOf equal to 0).
        main_handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    // A message without an obj throws here and is dropped by the outer catch, as
                    // is any failure in the branches below.
                    String m_data = msg.obj.toString();
                    String m_cmd = get_xml(m_data, "cmd");
                    // m_cmd is read before this length check, so get_xml also runs on an empty
                    // string, whose result the check then ignores.
                    if (m_data.length() != 0) {
                        // Rebuilds the vectors, refreshes the list, then scrolls back to the last
                        // tapped row if there has been one since this screen opened.
                        if (m_cmd.indexOf("reload") == 0) {
                            load_data();
                            main_adapter.notifyDataSetChanged();
                            try {
                                if (select_id != -1) {
                                    main_list.setSelection(select_id);
                                }
                            } catch (Exception ex5) {

                            }
                        }
                        // Closes this activity; the static fields keep their values after it is
                        // gone.
                        if (m_cmd.indexOf("close") == 0) {
                            finish();
                        }
                        if (m_cmd.indexOf("car_params_edit") == 0) {
                            show_car_param();
                        }
                        if (m_cmd.indexOf("get_car_change_login") == 0) {
                            show_car_login();
                        }
                        if (m_cmd.indexOf("car_city_edit") == 0) {
                            // The current city is copied from profilelist_xml into my_car_city
                            // before show_car_city is called.
                            my_car_city = get_xml(profilelist_xml, "city");
                            show_car_city();
                        }
                        // Order: the status is set and saved first, then the list is reloaded so
                        // the badge shows the complete image at once. The follow-up send_cmd has
                        // its own try, so a failure there is swallowed after the status is already
                        // stored.
                        if (m_cmd.indexOf("upload_complete_driver") == 0) {
                            driver_upload_status = 2;
                            save_param("driver_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                            try {
                                send_cmd("set_car_change_param|<id>param_name_car_photo_driver</id><data>photo</data>");
                            } catch (Exception ex23) {

                            }
                        }
                        // An error is saved as 3, which onCreate restores on the next visit, so
                        // the error badge remains after the screen is left and reopened; a saved 2
                        // is restored the same way.
                        if (m_cmd.indexOf("upload_error_driver") == 0) {
                            driver_upload_status = 3;
                            save_param("driver_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        // Same sequence for the car photo, sending param_name_car_photo_car after
                        // saving status 2.
                        if (m_cmd.indexOf("upload_complete_car") == 0) {
                            car_upload_status = 2;
                            save_param("car_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                            try {
                                send_cmd("set_car_change_param|<id>param_name_car_photo_car</id><data>photo</data>");
                            } catch (Exception ex23) {

                            }
                        }
                        if (m_cmd.indexOf("upload_error_car") == 0) {
                            car_upload_status = 3;
                            save_param("car_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        // Same sequence for the prava photo, sending param_name_car_photo_prava
                        // after saving status 2.
                        if (m_cmd.indexOf("upload_complete_prava") == 0) {
                            prava_upload_status = 2;
                            save_param("prava_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                            try {
                                send_cmd("set_car_change_param|<id>param_name_car_photo_prava</id><data>photo</data>");
                            } catch (Exception ex23) {

                            }
                        }
                        if (m_cmd.indexOf("upload_error_prava") == 0) {
                            prava_upload_status = 3;
                            save_param("prava_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }

                        // Same sequence for the docs photo, sending param_name_car_photo_docs
                        // after saving status 2.
                        if (m_cmd.indexOf("upload_complete_docs") == 0) {
                            docs_upload_status = 2;
                            save_param("docs_upload_status", "2");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                            try {
                                send_cmd("set_car_change_param|<id>param_name_car_photo_docs</id><data>photo</data>");
                            } catch (Exception ex23) {

                            }
                        }
                        if (m_cmd.indexOf("upload_error_docs") == 0) {
                            docs_upload_status = 3;
                            save_param("docs_upload_status", "3");
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e11) {

                }
            }

        };

        // Also bound to the UI thread. It matches message text by prefix against the same strings
        // DELETE_TIMER passes to send_cmd_image. dialog_image must be assigned before these
        // messages arrive; while it is null, each one throws and is dropped by the catch.
        image_handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                try {
                    String m_data = msg.obj.toString();
                    if (m_data.length() != 0) {
                        //----------	Анимация удаления фотки
                        if (m_data.indexOf("delete_image_stop") == 0) {
                            // The stop message stops the timer and pins the final frame 33,
                            // whatever the counter says.
                            stop_delete_timer();
                            dialog_image.setImageResource(R.drawable.regsat_delete_33);
                        }
                        if (m_data.indexOf("delete_image_load") == 0) {
                            // The frame is chosen from delete_timer_count when the message is
                            // handled, not when it was sent, so it reflects the counter at that
                            // moment; values outside 1 to 33 change nothing.
                            if (delete_timer_count == 1) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_1);
                            }
                            if (delete_timer_count == 2) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_2);
                            }
                            if (delete_timer_count == 3) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_3);
                            }
                            if (delete_timer_count == 4) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_4);
                            }
                            if (delete_timer_count == 5) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_5);
                            }
                            if (delete_timer_count == 6) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_6);
                            }
                            if (delete_timer_count == 7) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_7);
                            }
                            if (delete_timer_count == 8) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_8);
                            }
                            if (delete_timer_count == 9) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_9);
                            }
                            if (delete_timer_count == 10) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_10);
                            }
                            if (delete_timer_count == 11) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_11);
                            }
                            if (delete_timer_count == 12) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_12);
                            }
                            if (delete_timer_count == 13) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_13);
                            }
                            if (delete_timer_count == 14) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_14);
                            }
                            if (delete_timer_count == 15) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_15);
                            }
                            if (delete_timer_count == 16) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_16);
                            }
                            if (delete_timer_count == 17) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_17);
                            }
                            if (delete_timer_count == 18) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_18);
                            }
                            if (delete_timer_count == 19) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_19);
                            }
                            if (delete_timer_count == 20) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_20);
                            }
                            if (delete_timer_count == 21) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_21);
                            }
                            if (delete_timer_count == 22) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_22);
                            }
                            if (delete_timer_count == 23) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_23);
                            }
                            if (delete_timer_count == 24) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_24);
                            }
                            if (delete_timer_count == 25) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_25);
                            }
                            if (delete_timer_count == 26) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_26);
                            }

                            if (delete_timer_count == 27) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_27);
                            }
                            if (delete_timer_count == 28) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_28);
                            }
                            if (delete_timer_count == 29) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_29);
                            }
                            if (delete_timer_count == 30) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_30);
                            }
                            if (delete_timer_count == 31) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_31);
                            }
                            if (delete_timer_count == 32) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_32);
                            }
                            if (delete_timer_count == 33) {
                                dialog_image.setImageResource(R.drawable.regsat_delete_33);
                            }

                        }
                        //----------/	Анимация удаления фотки
                    }
                } catch (Exception e11) {

                }
            }

        };

    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually took focus. SHOW_IMPLICIT makes it
        // an implicit request that the system may ignore.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The View parameter fits a layout onClick attribute; OK and back both simply close the
     * screen.
     */
    public void b_ok_click(View v) {
        finish();
    }

    public void b_back_click(View v) {
        finish();
    }

    public void b_menu_click(View v) {
    }

    /**
     * Caches the row container, title and the two icons of one inflated row, so getView finds them
     * through the view's tag.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    //--------	Вычисляем поворот фотки
    private static int exifToDegrees(int exifOrientation) {
        // Converts an EXIF orientation value to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give
        // 90, 180 and 270. Every other value, including normal, undefined and the flip variants,
        // gives 0.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        } else {
            return 0;
        }
    }
    //--------	/Вычисляем поворот фотки

    //---------------Анимация удаления фотки
    public static int delete_timer_count = 1;

    /**
     * Each run moves the delete animation one step. Trace from 1: runs send a load message at
     * counts 1 to 32, and the run that raises the counter from 32 to 33 also sends stop and calls
     * stop_delete_timer. Nothing here resets the counter, so it must be set back to 1 before the
     * timer is restarted; a run that starts at 33 only sends stop again.
     */
    private static class DELETE_TIMER extends TimerTask {
        public final void run() {
            try {
                // This runs on the Timer's own thread, so it touches no views and only passes
                // strings to send_cmd_image.
                if (delete_timer_count != 33) {
                    send_cmd_image("delete_image_load");
                    delete_timer_count++;
                }
                // Checked again after the increment, so the same run that reaches 33 also sends
                // stop and ends the timer.
                if (delete_timer_count == 33) {
                    send_cmd_image("delete_image_stop");
                    stop_delete_timer();
                }
            } catch (Exception ed5) {

            }

        }
    }

    //---------------/Анимация удаления фотки
}
