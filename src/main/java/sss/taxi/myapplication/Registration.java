/*
 * Runs a driver registration screen: a list of profile and car fields that the user fills one at a
 * time through modal dialogs, plus a progress bar and a continue button. Each dialog writes its
 * value into a Main field, persists it with Main.save_param, then calls load_data. load_data reads
 * every saved value back and rebuilds six parallel vectors, and main_adapter.notifyDataSetChanged
 * redraws the rows from them. Photos come from the gallery or camera through onActivityResult, are
 * stored as PNG files and round drawables, and their upload state changes when main_handler
 * receives result commands. Nearly all state is static and shared with Main, so onCreate must
 * create the vectors, adapter and handlers before any dialog, timer or handler message uses them.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.android.gms.maps.model.LatLngBounds;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.graphics.PorterDuff;
import android.widget.Toast;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

/**
 * Almost every field is static, so values such as the upload statuses, the consent flag and the
 * car dialog stage outlive a single activity instance for as long as the process lives. Dialogs
 * and handlers reach the views and vectors through these fields rather than through the instance.
 * A new instance overwrites the view fields in onCreate, and code that runs between process start
 * and onCreate finds them null.
 */
public class Registration extends Activity {
    /**
     * Created at the end of onCreate. Its messages carry a string in obj. Registration cancel,
     * wait and show_msg are matched by prefix on the whole string, while referral and upload
     * results are matched on the cmd element extracted with Main.get_xml. Until onCreate has run
     * it is null, so a post made by other code would fail at that point.
     */
    public static Handler main_handler;
    /**
     * Slot for the message obtained in send_cmd_main. It is overwritten on every call, so it only
     * ever holds the most recent command sent to Main.
     */
    public static Message main_message;
    /**
     * Created in onCreate on the activity's thread. The check and delete timer tasks post frame
     * commands to it from the timer thread, so dialog_image is only changed on the thread that
     * owns the views.
     */
    public static Handler image_handler;
    /**
     * Most recent message built by send_cmd_image. Like main_message, it is replaced on each call
     * and is not read back anywhere else in this class.
     */
    public static Message image_message;
    public static Message map_message;
    /**
     * Root layout of the screen. onCreate colours it with Main's day, centre or night background
     * according to Main.Theme_Day.
     */
    public static RelativeLayout Registration_Form;

    /**
     * List of registration fields backed by main_adapter, whose data is data_list. It stays hidden
     * while consent has not been given and is shown by onCreate or b_reg_next_click once
     * my_reg_confirm is set.
     */
    public static ListView reg_list;
    /**
     * Scrollable HTML text shown before consent. onCreate fills it from the reg_data element of
     * Main.reg_data_list_xml and hides it after consent.
     */
    public static TextView reg_info;
    /**
     * Progress bar with a maximum of 17. load_data sets its value to the number of filled fields,
     * so each saved field moves it one step.
     */
    public static ProgressBar reg_prog;
    public static Button b_title;
    /**
     * Continue button. Before consent its colour follows the checkbox. After consent load_data
     * recolours it on every refresh: active when all 10 required fields are filled,
     * cancel-coloured otherwise.
     */
    public static Button b_reg_next;
    public static ImageView b_back;
    /**
     * Add icon from the layout. onCreate themes it and then hides it, and no code in this class
     * makes it visible again.
     */
    public static ImageView b_add;
    /**
     * Starts false and becomes true after the first continue attempt that finds unfilled required
     * rows. From then on getView paints empty required rows with the delete colour instead of the
     * inactive one. It is never set back to false here.
     */
    public static boolean data_error = false;
    /**
     * Photo slot that the next gallery or camera result belongs to: 1 driver, 2 car, 3 prava, 4
     * docs. The row click sets it just before show_photo, and onActivityResult reads it when the
     * result arrives. A second photo dialog opened in between would therefore redirect the first
     * result.
     */
    public static int select_image_type = 0;

    /**
     * Stage of the car dialog: 1 while brands are listed, 2 while the models of the chosen brand
     * are listed. The row views, the tap handler, the OK button and the back arrow all branch on
     * it.
     */
    public static int car_type_select;


    /**
     * id_list, data_list, title_list, check_list, type_list and control_list are parallel vectors
     * rebuilt together by load_data. The same index describes the same row in each of them, so any
     * new row must be added to all six at once.
     */
    public static Vector id_list;
    /**
     * HTML text for each row. main_adapter is built over this vector, so its order is the order of
     * rows on screen and getView renders entries through Html.fromHtml.
     */
    public static Vector data_list;
    /**
     * Plain field titles in the current language. b_reg_next_click joins the titles of missing
     * required fields into its error message.
     */
    public static Vector title_list;

    /**
     * Field type code per row. getView picks the row icon by it and the row click picks which
     * dialog to open by it, so the same code must be handled in both places.
     */
    public static Vector type_list;
    /**
     * "1" for required rows and "0" for optional ones. Only required rows are checked by
     * b_reg_next_click, and only they turn to the delete colour when data_error is set.
     */
    public static Vector control_list;
    /**
     * Cities parsed from the reg_city_list element by show_city_list. It is cleared and refilled
     * each time the dialog opens.
     */
    public static Vector city_list;

    /**
     * Full brand list read from cars_model_xml when the car dialog opens. It stays intact while
     * car_data_list is filtered or replaced, so the search filter, the clear button and the back
     * arrow can rebuild the brand view from it.
     */
    public static Vector car_marka_list;
    public static Vector car_model_list;
    /**
     * Localized colour names, index-aligned with car_color_list_img. Both are refilled each time
     * show_car_color runs.
     */
    public static Vector car_color_list;
    /**
     * Drawable ids of the colour icons stored as strings. The colour row view parses each one back
     * to an int and hides the icon when parsing fails.
     */
    public static Vector car_color_list_img;
    /**
     * Years shown by show_car_year, rebuilt from 2025 down to 1990 on every open.
     */
    public static Vector car_year_list;

    /**
     * Rows currently shown by the car dialog's adapter: all brands in stage 1, a filtered subset
     * while searching, or the models of one brand in stage 2. It is modified in place because the
     * adapter holds this vector.
     */
    public static Vector car_data_list;

    /**
     * Names, icon numbers and "1"/"0" check flags for the requirements dialog, filled in the same
     * loop so that one index describes one requirement in all three lists.
     */
    public static Vector car_params_name_list;
    public static Vector car_params_image_list;
    public static Vector car_params_check_list;

    /**
     * Text of the raw cars_marka_model resource, read once in onCreate. Its cars_marka element
     * lists brands joined by ~~, and an element named after each brand lists that brand's models
     * the same way.
     */
    public static String cars_model_xml = "";


    public static TableLayout title_table;
    /**
     * Image view of the most recently built show_msg, show_exit or show_login_exit dialog. Each of
     * them repoints it to its own hidden image. The image handler draws animation frames into
     * whichever view it holds when a frame message arrives.
     */
    public static ImageView dialog_image;
    /**
     * Content URI of the file the camera should write to. camera_click sets it and
     * onActivityResult decodes it, so it must keep its value while the camera activity is in
     * front.
     */
    public static Uri mMediaUri;
    /**
     * Request codes passed to startActivityForResult and switched on in onActivityResult to tell
     * gallery results from camera results.
     */
    static final int CAMERA_REQUEST = 2;
    static final int GALLERY_REQUEST = 1;
    static final int CROP_REQUEST = 3;
    /**
     * Temp JPEG created by getOutputMediaFileUri. After the camera returns, its path is used to
     * read the EXIF orientation of the captured photo.
     */
    public static File mediaFile;
    /**
     * Empty path string; no code in this class assigns it.
     */
    public static String ImageFilePath = "";


    /**
     * Day, month and year strings for the birth date dialog. show_date_list clears and refills
     * them on each open.
     */
    public static Vector date_day_list;
    public static Vector date_month_list;
    public static Vector date_year_list;

    /**
     * Index of the highlighted entry in each birth date list, or -1 when none matches.
     * show_date_list resets all three to -1 before searching the saved values.
     */
    public static int day_id = -1;
    public static int month_id = -1;
    public static int year_id = -1;

    /**
     * Index of the model tapped in stage 2 of the car dialog. It stays -1 until a model is tapped,
     * and OK refuses to save while it is -1.
     */
    public static int car_model_select = -1;
    public static String my_fio = "";
    public static String my_email = "";
    public static String my_rating = "";
    public static String my_rating1 = "";
    public static String my_rating2 = "";
    public static String my_rating3 = "";
    public static String my_rating4 = "";
    public static String my_rating5 = "";
    public static String my_skidka = "";


    public static LatLngBounds.Builder latLngBuilder;


    /**
     * Round drawables shown in the four photo rows. load_photo and onActivityResult build them
     * from bitmaps. They are null when no photo is loaded, and the row then falls back to its
     * default icon.
     */
    public static Drawable driver_drawable;
    public static Drawable car_drawable;
    public static Drawable prava_drawable;
    public static Drawable docs_drawable;

    /**
     * Views of the consent checkbox row. Its on and off images are swapped by visibility, and
     * checkbox_fon carries the active or cancel background.
     */
    public static LinearLayout checkbox_fon;
    public static ImageView checkbox_on;
    public static ImageView checkbox_off;
    public static LinearLayout checkbox_table;
    public static TextView checkbox_title;
    /**
     * Consent state, 0 or 1, toggled by touching the checkbox row. It is static, so a recreated
     * activity in the same process starts with the last state. b_reg_next_click only accepts
     * consent when it is 1.
     */
    public static int reg_confirm_checkbox = 0;

    /**
     * Current task and timer for the check and delete frame animations. The start methods replace
     * them and the stop methods cancel them and reset the count.
     */
    public static CHECK_TIMER CHECK_TIMER_FUNC;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    public static Timer delete_timer;
    /**
     * Current frame of the delete animation, from 1 up to 33. The image handler reads it when a
     * delete_image_load message is handled to pick the frame.
     */
    public static int delete_timer_count = 1;
    public static Timer check_timer;
    /**
     * Current frame of the check animation, from 1 up to 65. The image handler reads it when a
     * check_image_load message is handled to pick the frame.
     */
    public static int check_timer_count = 1;


    /**
     * Marks the screen as active in Main each time it becomes visible. onStop clears both flags
     * again when it is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        Main.module_register_active = true;
        Main.ProfileActive = true;
    }

    /**
     * Clears the flags that onStart and onResume set, so Main can tell that this screen is no
     * longer in front.
     */
    @Override
    public void onStop() {
        super.onStop();
        Main.module_register_active = false;
        Main.ProfileActive = false;
    }

    /**
     * Sets the same flags as onStart, so they are true again whenever the activity returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Main.module_register_active = true;
        Main.ProfileActive = true;
    }

    /**
     * Back does not simply close this screen; it opens the dialog that asks whether to close the
     * whole application.
     */
    @Override
    public void onBackPressed() {
        show_exit();
    }

    /**
     * Posts a command string to Main's handler as message code 1 with the string in obj. Any
     * exception, for example from a null handler, is swallowed, so callers cannot tell whether the
     * command was sent.
     */
    public static void send_cmd_main(String cmd){
        try{
            main_message = Main.main_handler.obtainMessage(1, cmd);
            Main.main_handler.sendMessage(main_message);
        }catch (Exception err){
        }
    }

    /**
     * Shows a themed dialog with two choices: pick from the gallery or take a photo. The icon and
     * its label each start the same action, so touching either half of a pair works. The dialog is
     * dismissed right after the action starts, and the result comes back through onActivityResult.
     */
    public void show_photo(){
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater i = getLayoutInflater();
        View dialog = i.inflate(R.layout.photo_layout, null);

        Button button_no =  dialog.findViewById(R.id.button_no);
        RelativeLayout diag_form =  dialog.findViewById(R.id.diag_form);

        // Theme_Day values 1, 2 and 3 select the day, centre and night dialog backgrounds. Any
        // other value leaves the background from the layout.
        if(Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        button_no.setBackgroundResource(Main.theme_button_active_color);
        button_no.setTextColor(Main.theme_button_active_text);
        // Applies the theme elevation and removes the press animation. Any exception raised while
        // doing so is ignored.
        try {
            button_no.setElevation(Main.theme_elevation);
            button_no.setStateListAnimator(null);
        }catch(Exception ignored){}

        TextView title =  dialog.findViewById(R.id.title);
        LinearLayout photo_fon =  dialog.findViewById(R.id.photo_fon);
        ImageView photo_image = dialog.findViewById(R.id.photo_image);
        TextView photo_info =  dialog.findViewById(R.id.photo_info);
        LinearLayout camera_fon =  dialog.findViewById(R.id.camera_fon);
        ImageView camera_image = dialog.findViewById(R.id.camera_image);
        TextView camera_info =  dialog.findViewById(R.id.camera_info);


        photo_image.setImageResource(R.drawable.image_photo);
        camera_image.setImageResource(R.drawable.image_camera);
        photo_image.setBackgroundResource(Main.theme_button_active_color);
        camera_image.setBackgroundResource(Main.theme_button_active_color);

        // Title for the current language. It stays empty when my_lang is not 0, 1 or 2, and the
        // title view then shows nothing.
        String temp_title = "";


        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            photo_info.setTextColor(Main.theme_text_color_day);
            camera_info.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            photo_info.setTextColor(Main.theme_text_color_day);
            camera_info.setTextColor(Main.theme_text_color_day);
        }

        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            photo_info.setTextColor(Main.theme_text_color_night);
            camera_info.setTextColor(Main.theme_text_color_night);
        }

        //Русский
        if (Main.my_lang == 0) {
            temp_title = "Фото";
            photo_info.setText("Выбрать фото");
            camera_info.setText("Сделать фото");
        }

        //Украинский
        if (Main.my_lang == 1) {
            temp_title = "Фото";
            photo_info.setText("Вибрати фото");
            camera_info.setText("Зробити фото");
        }

        //Английский
        if (Main.my_lang == 2) {
            temp_title = "Photo";
            photo_info.setText("Select photo");
            camera_info.setText("To make a photo");
        }

        // ACTION_DOWN only switches to the pressed colour and returns true. Returning true is what
        // keeps the rest of the gesture coming to this view, so the ACTION_UP branch can restore
        // the colour, launch the picker and close the dialog.
        photo_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    photo_image.setBackgroundResource(Main.theme_button_select_color);
                    return true;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    photo_image.setBackgroundResource(Main.theme_button_active_color);
                    photo_click();
                    builder.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Touching the label behaves like touching the icon: it recolours the icon, not the label,
        // and on release calls photo_click.
        photo_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    photo_image.setBackgroundResource(Main.theme_button_select_color);
                    return true;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    photo_image.setBackgroundResource(Main.theme_button_active_color);
                    photo_click();
                    builder.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Camera icon: pressed colour on touch, then on release restores the colour, calls
        // camera_click and closes the dialog.
        camera_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    camera_image.setBackgroundResource(Main.theme_button_select_color);
                    return true;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    camera_image.setBackgroundResource(Main.theme_button_active_color);
                    camera_click();
                    builder.dismiss();
                    return true;
                }
                return false;
            }
        });

        camera_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    camera_image.setBackgroundResource(Main.theme_button_select_color);
                    return true;
                } else if(event.getAction() == MotionEvent.ACTION_UP) {
                    camera_image.setBackgroundResource(Main.theme_button_active_color);
                    camera_click();
                    builder.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The title goes through Html.fromHtml, so any markup in it is rendered rather than shown
        // as text.
        title.setText(Html.fromHtml(temp_title));
        button_no.setText("ОК");
        button_no.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                builder.dismiss();
            }
        });


        // The transparent window background lets the rounded background of the layout show its own
        // shape instead of the default dialog frame.
        builder.getWindow().setBackgroundDrawable (new ColorDrawable(Color.TRANSPARENT));
        // Touching outside closes the dialog without starting either action.
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialog);
        builder.show();
    }

    /**
     * Opens an image picker for any image type; the chosen item comes back in onActivityResult
     * under GALLERY_REQUEST. If no app can handle the intent, the exception is swallowed and
     * nothing happens.
     */
    public void photo_click() {
        try {
            final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
        }catch (Exception err){
        }
    }

    /**
     * True only when external storage is mounted for reading and writing. A read-only mount
     * reports a different state and gives false.
     */
    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates an empty temp JPEG in this app's external Pictures directory and returns a
     * FileProvider URI for it, so that the camera app can write into the file. Returns null when
     * storage is not mounted or the file cannot be created. mediaFile keeps the file so its EXIF
     * data can be read later.
     */
    private Uri getOutputMediaFileUri() {
        if (isExternalStorageAvailable())
        {
            File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The prefix follows the pattern IMG_yyyyMMdd_HHmmss, taken from the device clock.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String photo_name = "IMG_" + timeStamp;

            try
            {
                // createTempFile adds a generated number between the prefix and the .jpg suffix,
                // so two shots taken in the same second still get different files.
                mediaFile = File.createTempFile(photo_name,  /* prefix */".jpg",         /* suffix */mediaStorageDir      /* directory */);
            } catch (IOException e)
            {
                Log.d("PHOTO", "Error creating file: " + mediaStorageDir.getAbsolutePath() + photo_name + ".jpg");
                return null;
            }

            // The authority is the package name plus .fileprovider. It has to match a provider
            // declared for the app, or getUriForFile throws and the exception reaches
            // camera_click's catch.
            return FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider",mediaFile);
        }else
        {
            return null;
        }
    }

    /**
     * Launches the camera with EXTRA_OUTPUT, so the full-size image is written to mMediaUri
     * instead of coming back inside the result intent. When no output URI could be made, no camera
     * is started, and every failure is ignored silently.
     */
    public void camera_click() {
        try {
            mMediaUri = getOutputMediaFileUri();
            if (mMediaUri != null) {
                try {
                    final Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, mMediaUri);
                    startActivityForResult(photoPickerIntent, CAMERA_REQUEST);
                } catch (Exception ex) {

                }
            }
        }catch (Exception err){
        }


    }

    /**
     * Deletes the stored PNG for a photo slot (1 driver, 2 car, 3 prava, 4 docs) in the app's
     * external files directory. Returns true when the file existed before the call, without
     * checking what delete itself returned.
     */
    public Boolean delete_photo(int p_type) {
        boolean res = false;
        try {
            String p_name = "";
            if (p_type == 1) {
                p_name = "driver_photo.png";
            } else if (p_type == 2) {
                p_name = "car_photo.png";
            }else if (p_type == 3) {
                p_name = "prava_photo.png";
            }else if (p_type == 4) {
                p_name = "docs_photo.png";
            }

            // getExternalFilesDir(null) is the app's own external files root. The same fixed names
            // are used by load_photo and save_photo_bitmap, so all three always address the same
            // file per slot.
            File sdPath = getExternalFilesDir(null);
            File sdFile = new File(sdPath, p_name);
            if (sdFile.exists()) {
                sdFile.delete();
                res = true;
            }
        } catch (Exception err) {
            res = false;
        }
        return res;
    }

    /**
     * Reads the saved PNG for a photo slot and, if the file exists, builds the slot's round
     * drawable and hands the decoded bitmap to Main. Returns false when the file is absent or an
     * exception escapes; the drawable field is then left as it was.
     */
    public Boolean load_photo(int p_type){
        boolean res = false;
        try{

            String f_name = "";
            if(p_type == 1){
                f_name = "driver_photo.png";
            }else if(p_type == 2){
                f_name = "car_photo.png";
            }else if(p_type == 3){
                f_name = "prava_photo.png";
            }else if(p_type == 4){
                f_name = "docs_photo.png";
            }

            File sdPath = getExternalFilesDir(null);
            File sdFile = new File(sdPath, f_name);
            if(sdFile.exists()){
                // decodeFile returns null for an unreadable file. createRoundImageWithBorder then
                // catches the resulting exception and yields null, so the drawable is cleared
                // while the method still reports true.
                Bitmap bitmap = BitmapFactory.decodeFile(sdFile.getAbsolutePath());

                if(p_type == 1)
                {
                    driver_drawable = createRoundImageWithBorder(bitmap, 0);
                    Main.bitmap_driver_photo = bitmap;
                }

                if(p_type == 2)
                {
                    car_drawable = createRoundImageWithBorder(bitmap, 0);
                    Main.bitmap_car_photo = bitmap;
                }

                if(p_type == 3)
                {
                    prava_drawable = createRoundImageWithBorder(bitmap, 0);
                    Main.bitmap_prava_photo = bitmap;
                }

                if(p_type == 4)
                {
                    docs_drawable = createRoundImageWithBorder(bitmap, 0);
                    Main.bitmap_docs_photo = bitmap;
                }

                res = true;
            }
        }catch (Exception err){
            res = false;
        }
        return res;
    }

    /**
     * Writes the bitmap as PNG under the slot's fixed name, replacing any earlier file. PNG is
     * lossless, so the quality value 100 has no effect on the output. Returns false when any step
     * throws.
     */
    public Boolean save_photo_bitmap(Bitmap r_bitmap, int p_type){

        boolean res = true;

        try{
            String f_name = "";
            if(p_type == 1){
                f_name = "driver_photo.png";
            }else if(p_type == 2){
                f_name = "car_photo.png";
            }else if(p_type == 3){
                f_name = "prava_photo.png";
            }else if(p_type == 4){
                f_name = "docs_photo.png";
            }

            File sdPath = getExternalFilesDir(null);
            File sdFile = new File(sdPath, f_name);

            // createNewFile returns false when the file already exists. The FileOutputStream
            // opened next truncates the file in either case.
            sdFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(sdFile);

            r_bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        }catch (Exception err){
            res = false;
        }
        return res;
    }


    /**
     * Copies the bitmap onto a square canvas whose side is the shorter edge plus 2, centring it so
     * that the longer edge is cropped evenly. For r_radius 0 it draws a 2-pixel white circle and
     * makes the drawable circular; 30 and 150 give rounded corners of that radius; any other value
     * gives square corners. Returns null on any exception, including a null bitmap.
     */
    private Drawable createRoundImageWithBorder(Bitmap r_bitmap, int r_radius) {
        Drawable result = null;
        try {

            int source_width = r_bitmap.getWidth();
            int source_height = r_bitmap.getHeight();

            Log.d("PHOTO_WIDTH", String.valueOf(source_width));
            Log.d("PHOTO_HEIGHT", String.valueOf(source_height));


            int border_width = 2;

            // Side of the square. For a 640x480 bitmap, size is 480 + 2 = 482.
            int size = Math.min(source_width, source_height) + border_width;

            Bitmap bitmap_temp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap_temp);
            // Offsets centre the source on the square. For 640x480 in 482: x = (482-640)/2 = -79
            // and y = (482-480)/2 = 1, so 79 pixels are cut from each side and a 1-pixel margin is
            // left above and below.
            canvas.drawBitmap(r_bitmap, (size - source_width) / 2, (size - source_height) / 2, null);

            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2);
            p.setColor(Color.WHITE);

            if(r_radius == 0)
            {
                // The circle is centred on the canvas with radius size/2. The stroke is centred on
                // that path, so about half of its 2-pixel width falls outside the bitmap and is
                // clipped.
                canvas.drawCircle( ((canvas.getWidth() / 2)), (canvas.getWidth() / 2), ((size / 2)), p);
            }

            // The drawable wraps the square bitmap. Gravity CENTER keeps it centred when the view
            // it is shown in is larger than the bitmap.
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap_temp);
            roundedBitmapDrawable.setGravity(Gravity.CENTER);

            if(r_radius == 0)
            {
                // setCircular clips the drawable to a circle, which lines up with the white ring
                // drawn on the bitmap above.
                roundedBitmapDrawable.setCircular(true);
            }
            if(r_radius == 30)
            {
                roundedBitmapDrawable.setCornerRadius(30.0f);
            }
            if(r_radius == 150)
            {
                roundedBitmapDrawable.setCornerRadius(150.0f);
            }
            result = roundedBitmapDrawable;


        } catch (Exception err) {
            result = null;
        }

        return result;
    }



    /**
     * Timer task for the check animation. Each tick posts check_image_load and increments the
     * count until it reaches 65, then posts check_image_stop and cancels its own timer. It runs on
     * the timer thread, so it only posts messages and leaves every view change to image_handler.
     */
    private static class CHECK_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                // Trace from count 1: ticks post load and raise the count to 2, 3 and so on. The
                // tick that raises it from 64 to 65 also passes the second test in the same run,
                // so 64 load messages are posted before the single stop.
                if(check_timer_count != 65){
                    send_cmd_image("check_image_load");
                    check_timer_count++;
                }
                // stop_check_timer resets the count to 1. The handler may process the last load
                // messages after that reset, so it picks frames from whatever value the count has
                // at handling time, not at posting time.
                if(check_timer_count == 65){
                    send_cmd_image("check_image_stop");
                    stop_check_timer();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Timer task for the delete animation. It works the same way as CHECK_TIMER but stops at 33,
     * so 32 load messages are posted before delete_image_stop.
     */
    private static class DELETE_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                // The count is read and changed on the timer thread while the handler reads it on
                // the UI thread. The frame drawn for a message is therefore the count when the
                // message is handled.
                if(delete_timer_count != 33){
                    send_cmd_image("delete_image_load");
                    delete_timer_count++;
                }
                if(delete_timer_count == 33){
                    send_cmd_image("delete_image_stop");
                    stop_delete_timer();
                }
            } catch (Exception ignored) {
            }
        }
    }

	/**
	 * Upload state of each photo: 0 none, 1 after a new photo has been picked and the upload
	 * command sent, 2 complete, 3 error. main_handler sets and persists 2 and 3, and onCreate
	 * restores only those two values.
	 */
	public static int driver_upload_status = 0;
    public static int car_upload_status = 0;
    public static int prava_upload_status = 0;
    public static int docs_upload_status = 0;

	/**
	 * Handles picked or captured photos for the slot in select_image_type. On success it saves the
	 * PNG, builds the round drawable, hands the bitmap to Main, sends the slot's upload command,
	 * marks the slot filled and rebuilds the list. If the gallery image cannot be read, or the
	 * camera yields no bitmap, the slot's flag is cleared instead. Results that are not RESULT_OK
	 * change nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    // Stays null unless the gallery branch decodes an image. The camera branch uses its own
	    // local bitmap.
	    Bitmap selectedImage=null;
	    switch(requestCode)
	    {
	        case GALLERY_REQUEST:
	        // Cancelled pickers return a different result code, so the branch is skipped and the
	        // slot keeps its previous photo.
	        if(resultCode == RESULT_OK)
	        {
	            boolean flag=true;
	            // ***************************** get photo from gallery *****************************//////////
                Uri selectedImageUri = data.getData();
                try {
                    // Decodes the full image behind the returned content URI. An IOException
                    // clears flag, and the else branch below then clears the slot.
                    selectedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    Log.d("PHOTO_NEW","GALLERY_REQUEST");
                } catch (IOException e) {
                    e.printStackTrace();
                    flag=false;
                }
              // Everything from here on is wrapped in one try, so an exception in any slot branch
              // stops the remaining steps silently.
              try {
                if (flag==true) {

                    // The PNG is saved first, so load_photo can rebuild this image the next time
                    // onCreate runs.
                    save_photo_bitmap(selectedImage, select_image_type);

                    if (select_image_type == 1) {
                        // Status 1 shows the started badge on the row until main_handler reports
                        // completion or error.
                        driver_upload_status = 1;
                        driver_drawable = createRoundImageWithBorder(selectedImage, 0);
                        Main.bitmap_driver_photo = selectedImage;
                        // Asks Main to upload the driver photo. main_handler handles
                        // upload_complete_driver and upload_error_driver by setting the status to
                        // 2 or 3 and saving it.
                        send_cmd_main("<cmd>upload_image_driver</cmd>");
                        // "1" marks the photo row as filled for load_data, and it counts toward
                        // both the progress bar and the required fields.
                        Main.my_reg_driver_photo = "1";
                        Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
                        // load_data rereads all saved values into the vectors, and the adapter
                        // then redraws the row with the new drawable and the badge.
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 2) {
                        car_upload_status = 1;
                        car_drawable = createRoundImageWithBorder(selectedImage, 0);
                        Main.bitmap_car_photo = selectedImage;
                        send_cmd_main("<cmd>upload_image_car</cmd>");
                        Main.my_reg_car_photo = "1";
                        Main.save_param("my_reg_car_photo", Main.my_reg_car_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 3) {
                        prava_upload_status = 1;
                        prava_drawable = createRoundImageWithBorder(selectedImage, 0);
                        Main.bitmap_prava_photo = selectedImage;
                        send_cmd_main("<cmd>upload_image_prava</cmd>");
                        Main.my_reg_prava_photo = "1";
                        Main.save_param("my_reg_prava_photo", Main.my_reg_prava_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 4) {
                        docs_upload_status = 1;
                        docs_drawable = createRoundImageWithBorder(selectedImage, 0);
                        Main.bitmap_docs_photo = selectedImage;
                        send_cmd_main("<cmd>upload_image_docs</cmd>");
                        Main.my_reg_docs_photo = "1";
                        Main.save_param("my_reg_docs_photo", Main.my_reg_docs_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }
                }else{
                    // Reading the image failed, so the slot's drawable and flag are cleared and
                    // the empty flag is saved. The row then shows as unfilled.
                    if (select_image_type == 1) {
                        driver_drawable = null;
                        Main.my_reg_driver_photo = "";
                        Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }
                    if (select_image_type == 2) {
                        car_drawable = null;
                        Main.my_reg_car_photo = "";
                        Main.save_param("my_reg_car_photo", Main.my_reg_car_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 3) {
                        prava_drawable = null;
                        Main.my_reg_prava_photo = "";
                        Main.save_param("my_reg_prava_photo", Main.my_reg_prava_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 4) {
                        docs_drawable = null;
                        Main.my_reg_docs_photo = "";
                        Main.save_param("my_reg_docs_photo", Main.my_reg_docs_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }
                }
              } catch (Exception e)
              {
              }
	        }
	        break;
	        // Camera results carry no image data, because EXTRA_OUTPUT was given. The bitmap is
	        // read from mMediaUri instead.
	        case CAMERA_REQUEST:
	      try {
	        // A cancelled capture returns a different code, and then nothing in the slot changes.
	        if(resultCode == RESULT_OK)
	        {
	        	// снимок камеры
	        	 Bitmap photo = (Bitmap)MediaStore.Images.Media.getBitmap(getContentResolver(), mMediaUri);
	        	
	  	    	 // Logged before EXIF handling, so each accepted camera result leaves a trace even
	  	    	 // when the rotation step fails.
	  	    	 Log.d("PHOTO_NEW","CAMERA_REQUEST");
	    	      
	  	    	 // EXIF failures are caught here, so the unrotated bitmap is still saved below.
	  	    	 try {
	  	      		// если снимок из камеры возвращается со смещением
	  	      		ExifInterface exif;                      
	  	      	 
		  	      	 // Orientation is read from the file path kept in mediaFile, because the
		  	      	 // decoded bitmap does not carry the EXIF rotation.
		  	      	 exif = new ExifInterface(mediaFile.getAbsolutePath());

		  		     // Проверка нужен ли доворот  
		  		     int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);   
		  		 
		  		     int rotate = 0;
		  		     
		  		 
		  		     // Mirrored orientations are mapped to plain rotations: transpose to 90,
		  		     // flip-vertical to 180, transverse to 270. No mirroring is applied.
		  		     switch (orientation) {   
		  		        case ExifInterface.ORIENTATION_TRANSPOSE:
		  		        case ExifInterface.ORIENTATION_ROTATE_90:   
		  		            rotate = 90;   
		  		            break;   
		  		            
		  		        case ExifInterface.ORIENTATION_ROTATE_180:   
		  		        case ExifInterface.ORIENTATION_FLIP_VERTICAL:
		  		            rotate = 180;   
		  		            break;   
		  		            
		  		        case ExifInterface.ORIENTATION_TRANSVERSE:
		  		        case ExifInterface.ORIENTATION_ROTATE_270:   
		  		            rotate = 270;   
		  		            break;   
		  		    }   
		  		 
		  		    Matrix matrix = new Matrix();   
		  		    // Example: ORIENTATION_ROTATE_90 on a 4000x3000 bitmap gives rotate 90, and
		  		    // createBitmap returns a 3000x4000 bitmap turned upright.
		  		    if (rotate != 0) {     	
		  		 
		  			     matrix.preRotate(rotate);
		  		 
		  			      // Rotating Bitmap
		  			      photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
		  		        
		  		    }   
		  	      		
	  	      	 }catch (Exception e) 
		         {
	  	      		// Logs the message of the EXIF failure. Processing continues with the bitmap
	  	      		// as decoded.
	  	      		Log.d("ERROR=",e.getMessage().toString());
		         }    	      
	        	
                // getBitmap either returns a bitmap or throws, so in practice the else branch is
                // not reached from a normal decode.
                if (photo != null) {
                    // Same order as the gallery branch: file first, then drawable, Main bitmap,
                    // upload command, flag and list refresh.
                    save_photo_bitmap(photo, select_image_type);

                    if (select_image_type == 1) {
                        driver_upload_status = 1;
                        driver_drawable = createRoundImageWithBorder(photo, 0);
                        Main.bitmap_driver_photo = photo;
                        send_cmd_main("<cmd>upload_image_driver</cmd>");
                        Main.my_reg_driver_photo = "1";
                        Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 2) {
                        car_upload_status = 1;
                        car_drawable = createRoundImageWithBorder(photo, 0);
                        Main.bitmap_car_photo = photo;
                        send_cmd_main("<cmd>upload_image_car</cmd>");
                        Main.my_reg_car_photo = "1";
                        Main.save_param("my_reg_car_photo", Main.my_reg_car_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 3) {
                        prava_upload_status = 1;
                        prava_drawable = createRoundImageWithBorder(photo, 0);
                        Main.bitmap_prava_photo = photo;
                        send_cmd_main("<cmd>upload_image_prava</cmd>");
                        Main.my_reg_prava_photo = "1";
                        Main.save_param("my_reg_prava_photo", Main.my_reg_prava_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 4) {
                        docs_upload_status = 1;
                        docs_drawable = createRoundImageWithBorder(photo, 0);
                        Main.bitmap_docs_photo = photo;
                        send_cmd_main("<cmd>upload_image_docs</cmd>");
                        Main.my_reg_docs_photo = "1";
                        Main.save_param("my_reg_docs_photo", Main.my_reg_docs_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }
                }else{
                    if (select_image_type == 1) {
                        driver_drawable = null;
                        Main.my_reg_driver_photo = "";
                        Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }
                    if (select_image_type == 2) {
                        car_drawable = null;
                        Main.my_reg_car_photo = "";
                        Main.save_param("my_reg_car_photo", Main.my_reg_car_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 3) {
                        prava_drawable = null;
                        Main.my_reg_prava_photo = "";
                        Main.save_param("my_reg_prava_photo", Main.my_reg_prava_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }

                    if (select_image_type == 4) {
                        docs_drawable = null;
                        Main.my_reg_docs_photo = "";
                        Main.save_param("my_reg_docs_photo", Main.my_reg_docs_photo);
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    }
                }
	        }
	      } catch (Exception e)
          {
          }
	        break;
	    }
	}
	
	//################################### car_remark #######################################	
    public void show_car_remark() 
    {
    	// Free-text note dialog. It is prefilled with the saved remark and saves the edited text
    	// through Main.correct_str when OK is pressed. The keyboard is hidden on every way out,
    	// including OK, X, back and dismiss.
    	final AlertDialog builder = new AlertDialog.Builder(this).create();       
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.data_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        
        // Same three theme backgrounds as every other dialog here. The dialog layout must contain
        // diag_form, or these calls fail.
        if(Main.Theme_Day==1)diag_form.setBackgroundResource(R.drawable.test_day); 
        if(Main.Theme_Day==2)diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3)diag_form.setBackgroundResource(R.drawable.test_night); 
        
        Button button_send = (Button) dialogLayout.findViewById(R.id.button_send);  
        Button button_cancel = (Button) dialogLayout.findViewById(R.id.button_cancel);          
        
        // OK uses the active colours and X the cancel colours from Main, so the buttons match the
        // rest of the themed screens.
        button_send.setBackgroundResource(Main.theme_button_active_color);
        button_send.setTextColor(Main.theme_button_active_text);

        button_cancel.setBackgroundResource(Main.theme_button_cancel_color);
        button_cancel.setTextColor(Main.theme_button_cancel_text);   
        
        try
        {
        button_send.setElevation(Main.theme_elevation);
        button_cancel.setElevation(Main.theme_elevation);
        
        button_send.setStateListAnimator(null); // Убираем анимацию
        button_cancel.setStateListAnimator(null); // Убираем анимацию
        } catch (Exception ex) {}
         
		TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView error = (TextView) dialogLayout.findViewById(R.id.error);       
        // The layout has an error line, which this dialog never uses.
        error.setVisibility(View.GONE); 
                
		final EditText data = (EditText) dialogLayout.findViewById(R.id.data);   
		
		if(Main.Theme_Day==1)
		{
			title.setTextColor(Main.theme_text_color_day);
			data.setBackgroundResource(Main.theme_button_bottom);	
			data.setTextColor(Main.theme_text_color_day);	
			data.setHintTextColor(Main.theme_text_hint_color_day); 
		}
   		if(Main.Theme_Day==2) 
   		{
   			title.setTextColor(Main.theme_text_color_day);
			data.setBackgroundResource(Main.theme_button_bottom); 
			data.setTextColor(Main.theme_text_color_day);	
			data.setHintTextColor(Main.theme_text_hint_color_day); 
   		}
   		if(Main.Theme_Day==3)
   		{
   			title.setTextColor(Main.theme_text_color_night);
			data.setBackgroundResource(Main.theme_button_bottom); 
			data.setTextColor(Main.theme_text_color_night);		
			data.setHintTextColor(Main.theme_text_hint_color_night); 
   		}
				
   		// Prefilled with the stored remark, so OK without edits saves the same text again.
   		data.setText(Main.my_reg_car_remark);   		
  
		   // Title, hint and button labels for languages 0, 1 and 2. Other values leave the texts
		   // from the layout.
		   if (Main.my_lang == 0){
			   title.setText("Примечание");
	
			   data.setHint("Добавить комментарий");
	
			   button_send.setText("OK");
			   button_cancel.setText("X");
	
		   }
		   if (Main.my_lang == 1){
			   title.setText("Примітка");
	
			   data.setHint("Додати коментар");
	
			   button_send.setText("OK");
			   button_cancel.setText("X");
	
		   }
		   if (Main.my_lang == 2){
			   title.setText("Note");
	
			   data.setHint("Add a comment");
	
			   button_send.setText("OK");
			   button_cancel.setText("X");
	
		   }
		
		 data.addTextChangedListener(new TextWatcher(){
	            public void afterTextChanged(Editable s) {}
	            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	            public void onTextChanged(CharSequence s, int start, int before, int count){}
	    });  	       	
 
      // 	============================== Кнопка Подтвердить ================================== //
        button_send.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {  
            	try
            	{
            		// correct_str runs before saving. The saved text is what load_data shows in
            		// the row, cut to 45 characters plus "..." when it is longer than 50.
            		Main.my_reg_car_remark = Main.correct_str(data.getText().toString());
					Main.save_param("my_reg_car_remark", Main.my_reg_car_remark);
					load_data();
					// Refreshes the rows so the list shows the new remark and its filled icon.
					main_adapter.notifyDataSetChanged();
            	}
            	catch (Exception ex)
            	{
            		
            	}
				// Скрываем клавиатуру
	    	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            // The keyboard is hidden before dismiss, so it does not stay open over the list
	            // after the dialog closes.
	            imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
        	    
        	    builder.dismiss();  
            }
        });
        
      // 	============================== Кнопка Закрыть ================================== //
        button_cancel.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {  
            	// Скрываем клавиатуру
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
        	    builder.dismiss();  
            }
        });
        
     // ============= кнопка "назад" в окне ввода =============
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() 
     	{
     	@Override
     	public void onCancel(DialogInterface dialog) 
     		      {
     				   // Скрываем клавиатуру
     				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     			    imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
     		      }
     	});
     	   
     	    // ============= событие Dialog.onDismissListener =============
     	    builder.setOnDismissListener(new DialogInterface.OnDismissListener() 
     	    {
     	      public void onDismiss(DialogInterface dialog) {
     	        // Скрываем клавиатуру
     	    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     		    imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
     	      }
     	    });      
      
     // ================================================= // 

        
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        builder.getWindow().setBackgroundDrawable(d);
        
        // Touching outside cancels the dialog without saving, and the cancel listener above hides
        // the keyboard.
        builder.setCanceledOnTouchOutside(true);
		
        builder.setView(dialogLayout); 
        
        // SOFT_INPUT_STATE_VISIBLE, together with requestFocus after show, opens the keyboard on
        // the text field as soon as the dialog appears.
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        
        builder.show();
        
        data.requestFocus();
    }

    /**
     * Holds the four views of a row_menu_layout row in the row's tag, so recycled rows skip
     * findViewById. Every adapter in this class inflates the same row layout and uses this holder.
     */
    public class ViewMenuHolder {
        TextView title;
        RelativeLayout rl;
        ImageView image2;
        ImageView image;
    }

    /**
     * Shows a multi-select dialog of requirements read from the element named by param_type; the
     * row click passes the saved city. Names and icon numbers come from p_name and p_image, each
     * joined by ~~. Tapping a row toggles its flag, and OK saves the checked names joined by ", ".
     */
    public void show_car_param(String param_type) {
        // The three lists are cleared first, so each open starts from the current XML and the
        // saved selection, not from earlier toggles.
        car_params_name_list.clear();
        car_params_image_list.clear();
        car_params_check_list.clear();
        try {
            Main.get_xml(Main.reg_data_list_xml, "reg_params_list");
            // Reads the block for the given element; the names and icons are then read from inside
            // that block.
            String value22 = Main.get_xml(Main.reg_data_list_xml, param_type);
            String params_name = Main.get_xml(value22, "p_name");
            String params_image = Main.get_xml(value22, "p_image");
            // split takes a regular expression, and \\~~ matches two tilde characters. arr2 is
            // read at arr1's index, so a p_image with fewer parts throws, and the catch ends the
            // loop with the lists filled up to that point.
            String[] arr1 = params_name.split("\\~~");
            String[] arr2 = params_image.split("\\~~");
            for (int i = 0; i < arr1.length; ++i) {
                // Empty names, for example from a trailing ~~, are skipped. Their icon entry is
                // skipped with them, so the indexes of the three lists stay aligned.
                if (arr1[i].length() > 0) {
                    car_params_name_list.add(arr1[i]);
                    car_params_image_list.add(arr2[i]);
                    // Main.my_reg_car_param holds the selected names joined with ", " by the OK
                    // handler. A name equal to one of those entries marks it as checked.
                    if (Arrays.asList(Main.my_reg_car_param.split(", ")).contains(arr1[i])) {
                        car_params_check_list.add("1");
                    } else
                        car_params_check_list.add("0");
                }
            }
        } catch (Exception localException1) {
        }


        final AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout lls = (RelativeLayout) dialoglayout.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) lls.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) lls.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) lls.setBackgroundResource(R.drawable.test_night);
        final Button dialog_button_yes = (Button) dialoglayout.findViewById(R.id.button_yes);
        final Button dialog_button_no = (Button) dialoglayout.findViewById(R.id.button_no);
        final ImageView button_find = (ImageView) dialoglayout.findViewById(R.id.button_find);
        // The search and back buttons belong to the shared params_layout. This dialog hides them,
        // because it has no search.
        button_find.setVisibility(View.GONE);
        final ImageView button_back = (ImageView) dialoglayout.findViewById(R.id.button_back);
        button_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout) dialoglayout.findViewById(R.id.find_table);
        final ImageView b_find_start = (ImageView) dialoglayout.findViewById(R.id.b_find_start);
        final ImageView b_find_clear = (ImageView) dialoglayout.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText) dialoglayout.findViewById(R.id.find_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {
        }
        final TextView title = (TextView) dialoglayout.findViewById(R.id.title);
        ListView list = (ListView) dialoglayout.findViewById(R.id.list);
        // The search bar and its clear button are hidden; the theme code below still styles them.
        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);
        if (Main.my_lang == 0) {
            title.setText("Выберите требования");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang == 1) {
            title.setText("Виберіть вимоги");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang == 2) {
            title.setText("Select requirement");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        // Per-theme list styling: divider colour, row selector, list background and the images of
        // the hidden search controls.
        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            list.setBackgroundColor(Main.theme_fon_color_day);
            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);
            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);
            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            list.setBackgroundColor(Main.theme_fon_color_center);
            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);
            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);
            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            list.setBackgroundColor(Main.theme_fon_color_night);
            button_find.setBackgroundResource(R.drawable.button_empty_night);
            button_find.setImageResource(R.drawable.image_find_night);
            button_back.setBackgroundResource(R.drawable.button_empty_night);
            button_back.setImageResource(R.drawable.image_back2_night);
            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Row view for a requirement: icon from the number in car_params_image_list, title from
        // the name, and a check mark when the flag is "1". The adapter is built over
        // car_params_name_list, so the row count equals the number of names.
        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(Registration.this,
                R.layout.row_menu_layout, car_params_name_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = convertView;
                ViewMenuHolder viewHolder;
                // A new row is inflated only when there is no recycled view. Recycled rows reuse
                // the holder stored in their tag.
                if (rowView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    viewHolder = new ViewMenuHolder();
                    viewHolder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    viewHolder.title = (TextView) rowView.findViewById(R.id.title);
                    viewHolder.image = (ImageView) rowView.findViewById(R.id.image);
                    viewHolder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                    rowView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }
                // The icon background is cleared on every bind, because recycled rows may carry
                // state from another position.
                viewHolder.image.setBackgroundResource(0);
                if (Main.Theme_Day == 1) {
                    viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }
                if (Main.Theme_Day == 2) {
                    viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }
                if (Main.Theme_Day == 3) {
                    viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }
                // Padding shrinks the icon inside its view. The same 30 is applied on every bind,
                // so recycled rows always match.
                viewHolder.image.setPadding(30, 30, 30, 30);

                // Icon number as text. An empty value means 0. A non-numeric value throws, and the
                // catch leaves whatever image the recycled view held.
                String value = car_params_image_list.get(position).toString();
                try {
                    int k = 0;
                    if (value.length() > 0) k = Integer.parseInt(value);
                    // 0 shows the p27 icon. setImageResource(0) first clears the view, and then
                    // the theme picks the day or night variant.
                    if (k == 0) {
                        viewHolder.image.setImageResource(k);
                        if (Main.Theme_Day == 1) viewHolder.image.setImageResource(R.drawable.image_p27_day);
                        if (Main.Theme_Day == 2)
                            viewHolder.image.setImageResource(R.drawable.image_p27_day);
                        if (Main.Theme_Day == 3)
                            viewHolder.image.setImageResource(R.drawable.image_p27_night);
                    } else {
                        // Numbers 1 to 30 select the icon with the same number. Theme_Day 2 uses
                        // the day icons, as theme 1 does.
                        if (k == 1) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p1_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p1_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p1_night);
                        }
                        if (k == 2) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p2_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p2_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p2_night);
                        }
                        if (k == 3) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p3_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p3_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p3_night);
                        }
                        if (k == 4) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p4_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p4_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p4_night);
                        }
                        if (k == 5) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p5_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p5_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p5_night);
                        }
                        if (k == 6) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p6_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p6_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p6_night);
                        }
                        if (k == 7) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p7_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p7_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p7_night);
                        }
                        if (k == 8) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p8_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p8_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p8_night);
                        }
                        if (k == 9) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p9_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p9_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p9_night);
                        }
                        // Every value from 10 up first gets the p10 icon. For 11 to 30 a later
                        // branch replaces it with the icon of that number, so only 10 keeps p10.
                        if (k >= 10) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p10_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p10_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p10_night);
                        }
                        if (k == 11) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p11_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p11_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p11_night);
                        }
                        if (k == 12) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p12_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p12_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p12_night);
                        }
                        if (k == 13) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p13_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p13_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p13_night);
                        }
                        if (k == 14) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p14_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p14_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p14_night);
                        }
                        if (k == 15) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p15_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p15_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p15_night);
                        }
                        if (k == 16) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p16_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p16_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p16_night);
                        }
                        if (k == 17) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p17_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p17_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p17_night);
                        }
                        if (k == 18) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p18_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p18_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p18_night);
                        }
                        if (k == 19) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p19_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p19_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p19_night);
                        }
                        if (k == 20) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p20_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p20_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p20_night);
                        }
                        if (k == 21) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p21_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p21_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p21_night);
                        }
                        if (k == 22) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p22_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p22_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p22_night);
                        }
                        if (k == 23) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p23_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p23_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p23_night);
                        }
                        if (k == 24) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p24_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p24_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p24_night);
                        }
                        if (k == 25) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p25_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p25_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p25_night);
                        }
                        if (k == 26) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p26_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p26_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p26_night);
                        }
                        if (k == 27) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p27_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p27_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p27_night);
                        }
                        if (k == 28) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p28_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p28_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p28_night);
                        }
                        if (k == 29) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p29_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p29_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p29_night);
                        }
                        if (k == 30) {
                            if (Main.Theme_Day == 1)
                                viewHolder.image.setImageResource(R.drawable.image_p30_day);
                            if (Main.Theme_Day == 2)
                                viewHolder.image.setImageResource(R.drawable.image_p30_day);
                            if (Main.Theme_Day == 3)
                                viewHolder.image.setImageResource(R.drawable.image_p30_night);
                        }
                    }
                    // Above 30 the p10 image set by the k >= 10 branch is cleared, so such rows
                    // show no icon.
                    if (k > 30) viewHolder.image.setImageResource(0);
                } catch (Exception ee) {
                }

                // The title comes from the name list and the check state from the flag list, both
                // at the same position.
                String label = car_params_name_list.get(position).toString();
                value = car_params_check_list.get(position).toString();
                // The flag is checked by prefix: "1" shows the check mark, and anything else hides
                // it, keeping its space with INVISIBLE.
                if (value.indexOf("1") == 0) {
                    viewHolder.image2.setBackgroundResource(Main.theme_button_active_color);
                    viewHolder.image2.setImageResource(R.drawable.image_check_night);
                    viewHolder.image2.setVisibility(View.VISIBLE);
                } else viewHolder.image2.setVisibility(View.INVISIBLE);
                if (Main.Theme_Day == 1) viewHolder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) viewHolder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) viewHolder.title.setTextColor(Main.theme_text_color_night);
                try {
                    viewHolder.title.setText(label);
                } catch (Exception ee) {
                }
                return rowView;
            }
        };
        list.setAdapter(list_adapter);

        // Toggles the tapped row's flag between "1" and "0" and redraws. Nothing is saved until
        // OK, so X or an outside touch drops the changes.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                if (position != -1) {
                    try {
                        // Recolours OK to the active colours, the same ones it already has.
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        String value = car_params_check_list.get(position).toString();
                        if (value.indexOf("1") == 0) {
                            car_params_check_list.set(position, "0");
                        } else car_params_check_list.set(position, "1");
                        list_adapter.notifyDataSetChanged();
                    } catch (Exception ee) {
                    }
                }
            }
        });

        // Joins the checked names in list order with ", ". For example, checking A and C of A, B,
        // C saves "A, C". No checks saves an empty string, which marks the row unfilled.
        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String idap = "";
                    for (int i = 0; i < car_params_name_list.size(); ++i) {
                        String value = car_params_check_list.get(i).toString();
                        if (value.indexOf("1") == 0) {
                            if (idap.length() == 0)
                                idap += car_params_name_list.get(i).toString();
                            else idap += ", " + car_params_name_list.get(i).toString();
                        }
                    }
                    // The joined string is also what show_car_param splits next time to restore
                    // the check marks.
                    Main.my_reg_car_param = idap;
                    Main.save_param("my_reg_car_param", Main.my_reg_car_param);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                } catch (Exception ee) {
                }
                // Dismiss runs even when saving threw, so the dialog always closes on OK.
                builder.dismiss();
            }
        });
        dialog_button_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        // Transparent window and outside-touch cancel, as in the other dialogs. Cancelling keeps
        // the last saved selection.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialoglayout);
        builder.show();
    }

   /**
    * Birth date dialog with three side-by-side lists. Each list is rebuilt and the saved part is
    * found by a prefix test, so the stored choice is highlighted and scrolled into view. Taps
    * write straight into Main.my_reg_birth_day, month and year. OK saves only when all three are
    * set, and otherwise turns the missing headers red.
    */
   public void show_date_list() {

      // Reset before searching, so a part with no saved value ends with no highlight.
      day_id = -1;
      month_id = -1;
      year_id = -1;
      try {
         date_day_list.clear();
         for (int i=1; i<=31; i++) {
            String str = "";
            // Zero-padded to two digits, e.g. 7 gives "07", which matches the stored format so the
            // prefix test can find it.
            if (i <= 9) str = "0"+String.valueOf(i); else str = String.valueOf(i);
            date_day_list.add(str);
            // A prefix test. Every entry has two digits, so a stored "07" matches "07" and nothing
            // else.
            if (Main.my_reg_birth_day.length() > 0 && Main.my_reg_birth_day.indexOf(str) == 0) day_id = (date_day_list.size() - 1);
         }
      } catch (Exception e) {
      }
      try {
         date_month_list.clear();
         for (int i=1; i<=12; i++) {
            String str = "";
            if (i <= 9) str = "0"+String.valueOf(i); else str = String.valueOf(i);
            date_month_list.add(str);
            // The same padding and prefix search as for days, over 12 months.
            if (Main.my_reg_birth_month.length() > 0 && Main.my_reg_birth_month.indexOf(str) == 0) month_id = (date_month_list.size() - 1);
         }
      } catch (Exception e) {
      }
      try {
         date_year_list.clear();
         // Years newest first, 2008 down to 1945, so index 0 is 2008 and index 63 is 1945.
         for (int i=2008; i>=1945; i--) {
            String str = String.valueOf(i);
            date_year_list.add(str);
            // Four-digit years make this prefix test an exact match on the stored year.
            if (Main.my_reg_birth_year.length() > 0 && Main.my_reg_birth_year.indexOf(str) == 0) year_id = (date_year_list.size() - 1);
         }
      } catch (Exception e) {
      }

      final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
      LayoutInflater li = getLayoutInflater();
      View iview = li.inflate(R.layout.date_layout, null);
      RelativeLayout diag_form = (RelativeLayout)iview.findViewById(R.id.diag_form);
      if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
      if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
      if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

      Button button_no = (Button) iview.findViewById(R.id.button_no);
      Button button_yes = (Button) iview.findViewById(R.id.button_yes);
      button_yes.setBackgroundResource(Main.theme_button_active_color);
      button_yes.setTextColor(Main.theme_button_active_text);
      button_no.setBackgroundResource(Main.theme_button_cancel_color);
      button_no.setTextColor(Main.theme_button_cancel_text);
      try {
         button_yes.setElevation(Main.theme_elevation);
         button_yes.setStateListAnimator(null);
         button_no.setElevation(Main.theme_elevation);
         button_no.setStateListAnimator(null);
      } catch (Exception e) {
      }
      // The three headers are final, so the tap and OK listeners can recolour them.
      final TextView title = (TextView) iview.findViewById(R.id.title);
      final TextView title_day = (TextView) iview.findViewById(R.id.title_day);
      final TextView title_month = (TextView) iview.findViewById(R.id.title_month);
      final TextView title_year = (TextView) iview.findViewById(R.id.title_year);
      final ListView list_day = (ListView) iview.findViewById(R.id.list_day);
      final ListView list_month = (ListView) iview.findViewById(R.id.list_month);
      final ListView list_year = (ListView) iview.findViewById(R.id.list_year);
      if (Main.my_lang == 0) {
         title.setText("Выберите дату");
         title_day.setText("День");
         title_month.setText("Месяц");
         title_year.setText("Год");
         button_yes.setText("OK");
         button_no.setText("X");
      }
      if (Main.my_lang == 1) {
         title.setText("Виберіть дату");
         title_day.setText("День");
         title_month.setText("Місяць");
         title_year.setText("Рік");
         button_yes.setText("OK");
         button_no.setText("X");
      }
      if (Main.my_lang == 2) {
         title.setText("Select date");
         title_day.setText("Day");
         title_month.setText("Month");
         title_year.setText("Year");
         button_yes.setText("OK");
         button_no.setText("X");
      }

      // Per-theme styling of all three lists. One divider drawable is shared by the three lists of
      // a theme.
      if (Main.Theme_Day == 1) {
         title.setTextColor(Main.theme_text_color_day);
         title_day.setTextColor(Main.theme_text_color_day);
         title_month.setTextColor(Main.theme_text_color_day);
         title_year.setTextColor(Main.theme_text_color_day);
         ColorDrawable sage = new ColorDrawable(Color.rgb(50, 50, 50));
         list_day.setDivider(sage);
         list_day.setDividerHeight(1);
         list_day.setSelector(R.drawable.list_zakaz_style_day);
         list_day.setBackgroundColor(Main.theme_fon_color_day);
         list_month.setDivider(sage);
         list_month.setDividerHeight(1);
         list_month.setSelector(R.drawable.list_zakaz_style_day);
         list_month.setBackgroundColor(Main.theme_fon_color_day);
         list_year.setDivider(sage);
         list_year.setDividerHeight(1);
         list_year.setSelector(R.drawable.list_zakaz_style_day);
         list_year.setBackgroundColor(Main.theme_fon_color_day);
      }
      if (Main.Theme_Day == 2) {
         title.setTextColor(Main.theme_text_color_day);
         title_day.setTextColor(Main.theme_text_color_day);
         title_month.setTextColor(Main.theme_text_color_day);
         title_year.setTextColor(Main.theme_text_color_day);
         ColorDrawable sage = new ColorDrawable(Main.theme_fon_color_center);
         list_day.setDivider(sage);
         list_day.setDividerHeight(1);
         list_day.setSelector(R.drawable.list_zakaz_style_center);
         list_day.setBackgroundColor(Main.theme_fon_color_center);
         list_month.setDivider(sage);
         list_month.setDividerHeight(1);
         list_month.setSelector(R.drawable.list_zakaz_style_center);
         list_month.setBackgroundColor(Main.theme_fon_color_center);
         list_year.setDivider(sage);
         list_year.setDividerHeight(1);
         list_year.setSelector(R.drawable.list_zakaz_style_center);
         list_year.setBackgroundColor(Main.theme_fon_color_center);
      }
      if (Main.Theme_Day == 3) {
         title.setTextColor(Main.theme_text_color_night);
         title_day.setTextColor(Main.theme_text_color_night);
         title_month.setTextColor(Main.theme_text_color_night);
         title_year.setTextColor(Main.theme_text_color_night);
         ColorDrawable sage = new ColorDrawable(Color.rgb(78, 78, 78));
         list_day.setDivider(sage);
         list_day.setDividerHeight(1);
         list_day.setSelector(R.drawable.list_zakaz_style_night);
         list_day.setBackgroundColor(Main.theme_fon_color_night);
         list_month.setDivider(sage);
         list_month.setDividerHeight(1);
         list_month.setSelector(R.drawable.list_zakaz_style_night);
         list_month.setBackgroundColor(Main.theme_fon_color_night);
         list_year.setDivider(sage);
         list_year.setDividerHeight(1);
         list_year.setSelector(R.drawable.list_zakaz_style_night);
         list_year.setBackgroundColor(Main.theme_fon_color_night);
      }

      // Day row view. The title is centred, both icons are hidden, and the row at day_id gets the
      // active background and text colour.
      ArrayAdapter<String> list_adapter_day = new ArrayAdapter<String>(this, R.layout.row_menu_layout, date_day_list) {
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewMenuHolder view_menu;
            if(convertView == null) {
               Log.d("CREATE=", String.valueOf(position));
               LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
               view_menu = new ViewMenuHolder();
               view_menu.rl = convertView.findViewById(R.id.rl);
               view_menu.title = convertView.findViewById(R.id.title);
               view_menu.image = convertView.findViewById(R.id.image);
               view_menu.image2 = convertView.findViewById(R.id.image2);
               convertView.setTag(view_menu);
            } else {
               view_menu = (ViewMenuHolder)convertView.getTag();
               Log.d("USE=", String.valueOf(position));
            }

            // Date rows show text only. The icon views are GONE, so the title takes the whole row.
            view_menu.title.setGravity(Gravity.CENTER);
            view_menu.image.setVisibility(View.GONE);
            view_menu.image2.setVisibility(View.GONE);

            if (Main.Theme_Day == 1) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            if (Main.Theme_Day == 2) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            if (Main.Theme_Day == 3) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

            String menu_name = "";
            try {
               menu_name = date_day_list.get(position).toString();
            } catch (Exception e) {
            }

            if (Main.Theme_Day == 1) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) view_menu.title.setTextColor(Main.theme_text_color_night);
            try {
               view_menu.title.setText(menu_name);
               // The highlight is drawn when the row's position equals the index chosen by search
               // or tap.
               if (day_id != -1 && day_id == position) {
                  convertView.setBackgroundResource(Main.theme_button_active_color);
                  view_menu.title.setTextColor(Main.theme_button_active_text);
               }
            } catch (Exception e) {
            }
            return convertView;
         }
      };

      list_day.setAdapter(list_adapter_day);
      list_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> arg0, View arg1, int choice, long arg3) {
            // Stores the day at once, resets the header colour in case OK had turned it red,
            // updates day_id and redraws to move the highlight.
            if (choice != -1) {
               try {
                  // Written to Main immediately. Cancelling leaves the in-memory value changed
                  // until load_data reads the saved one back.
                  Main.my_reg_birth_day = date_day_list.get(choice).toString();
                  if (Main.Theme_Day == 1) title_day.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 2) title_day.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 3) title_day.setTextColor(Main.theme_text_color_night);
                  day_id = choice;
                  list_adapter_day.notifyDataSetChanged();
                  // Scrolls to the chosen row so the highlight stays in view after the redraw.
                  list_day.setSelection(day_id);
               } catch (Exception e) {
               }
            }
         }
      });

      // Month rows, built the same way as day rows but keyed on month_id.
      ArrayAdapter<String> list_adapter_month = new ArrayAdapter<String>(this, R.layout.row_menu_layout, date_month_list) {
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewMenuHolder view_menu;
            if(convertView == null) {
               Log.d("CREATE=", String.valueOf(position));
               LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
               view_menu = new ViewMenuHolder();
               view_menu.rl = convertView.findViewById(R.id.rl);
               view_menu.title = convertView.findViewById(R.id.title);
               view_menu.image = convertView.findViewById(R.id.image);
               view_menu.image2 = convertView.findViewById(R.id.image2);
               convertView.setTag(view_menu);
            } else {
               view_menu = (ViewMenuHolder)convertView.getTag();
               Log.d("USE=", String.valueOf(position));
            }

            view_menu.title.setGravity(Gravity.CENTER);
            view_menu.image.setVisibility(View.GONE);
            view_menu.image2.setVisibility(View.GONE);

            if (Main.Theme_Day == 1) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            if (Main.Theme_Day == 2) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            if (Main.Theme_Day == 3) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

            String menu_name = "";
            try {
               menu_name = date_month_list.get(position).toString();
            } catch (Exception e) {
            }

            if (Main.Theme_Day == 1) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) view_menu.title.setTextColor(Main.theme_text_color_night);
            try {
               view_menu.title.setText(menu_name);
               if (month_id != -1 && month_id == position) {
                  convertView.setBackgroundResource(Main.theme_button_active_color);
                  view_menu.title.setTextColor(Main.theme_button_active_text);
               }
            } catch (Exception e) {
            }
            return convertView;
         }
      };

      list_month.setAdapter(list_adapter_month);
      // Stores the month at once and moves the highlight, as the day list does.
      list_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> arg0, View arg1, int choice, long arg3) {
            if (choice != -1) {
               try {
                  Main.my_reg_birth_month = date_month_list.get(choice).toString();
                  if (Main.Theme_Day == 1) title_month.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 2) title_month.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 3) title_month.setTextColor(Main.theme_text_color_night);
                  month_id = choice;
                  list_adapter_month.notifyDataSetChanged();
                  list_month.setSelection(month_id);
               } catch (Exception e) {
               }
            }
         }
      });

      // Year rows, built the same way and keyed on year_id.
      ArrayAdapter<String> list_adapter_year = new ArrayAdapter<String>(this, R.layout.row_menu_layout, date_year_list) {
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewMenuHolder view_menu;
            if(convertView == null) {
               Log.d("CREATE=", String.valueOf(position));
               LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
               view_menu = new ViewMenuHolder();
               view_menu.rl = convertView.findViewById(R.id.rl);
               view_menu.title = convertView.findViewById(R.id.title);
               view_menu.image = convertView.findViewById(R.id.image);
               view_menu.image2 = convertView.findViewById(R.id.image2);
               convertView.setTag(view_menu);
            } else {
               view_menu = (ViewMenuHolder)convertView.getTag();
               Log.d("USE=", String.valueOf(position));
            }

            view_menu.title.setGravity(Gravity.CENTER);
            view_menu.image.setVisibility(View.GONE);
            view_menu.image2.setVisibility(View.GONE);

            if (Main.Theme_Day == 1) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            if (Main.Theme_Day == 2) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            if (Main.Theme_Day == 3) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

            String menu_name = "";
            try {
               menu_name = date_year_list.get(position).toString();
            } catch (Exception e) {
            }

            if (Main.Theme_Day == 1) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) view_menu.title.setTextColor(Main.theme_text_color_night);
            try {
               view_menu.title.setText(menu_name);
               if (year_id != -1 && year_id == position) {
                  convertView.setBackgroundResource(Main.theme_button_active_color);
                  view_menu.title.setTextColor(Main.theme_button_active_text);
               }
            } catch (Exception e) {
            }
            return convertView;
         }
      };

      list_year.setAdapter(list_adapter_year);
      // Stores the year at once and moves the highlight, as the other two lists do.
      list_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> arg0, View arg1, int choice, long arg3) {
            if (choice != -1) {
               try {
                  Main.my_reg_birth_year = date_year_list.get(choice).toString();
                  if (Main.Theme_Day == 1) title_year.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 2) title_year.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 3) title_year.setTextColor(Main.theme_text_color_night);
                  year_id = choice;
                  list_adapter_year.notifyDataSetChanged();
                  list_year.setSelection(year_id);
               } catch (Exception e) {
               }
            }
         }
      });

      button_yes.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            try {
               // All three parts are required. The saved form is day.month.year, i.e. DD.MM.YYYY,
               // built from the padded strings.
               if (Main.my_reg_birth_day.length() > 0 && Main.my_reg_birth_month.length() >0 && Main.my_reg_birth_year.length() > 0) {
                  Main.my_reg_birth = Main.my_reg_birth_day+"."+Main.my_reg_birth_month+"."+Main.my_reg_birth_year;
                  // The joined value and each part are saved separately. The parts let the next
                  // open highlight the same entries.
                  Main.save_param("my_reg_birth",Main.my_reg_birth);
                  Main.save_param("my_reg_birth_day",Main.my_reg_birth_day);
                  Main.save_param("my_reg_birth_month",Main.my_reg_birth_month);
                  Main.save_param("my_reg_birth_year",Main.my_reg_birth_year);
                  load_data();
                  main_adapter.notifyDataSetChanged();
                  // Only a complete date closes the dialog. An incomplete one keeps it open with
                  // red headers.
                  builder.dismiss();
               } else {
                  // Red marks exactly the parts still missing. Tapping an entry in that list
                  // restores the normal colour.
                  if (Main.my_reg_birth_day.length() == 0) title_day.setTextColor(android.graphics.Color.RED);
                  if (Main.my_reg_birth_month.length() == 0) title_month.setTextColor(android.graphics.Color.RED);
                  if (Main.my_reg_birth_year.length() == 0) title_year.setTextColor(android.graphics.Color.RED);
               }
            } catch (Exception e) {
            }
         }
      });
      button_no.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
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

      builder.setOnShowListener(new DialogInterface.OnShowListener() {
                                   @Override
                                   public void onShow(DialogInterface dialog) {
                                   }
                                });
      builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      builder.setCanceledOnTouchOutside(true);
      builder.setView(iview);
      builder.show();
      // setSelection after show scrolls each list so its saved entry is in view. Parts without a
      // match stay at the top.
      try {
         if (day_id != -1) list_day.setSelection(day_id);
         if (month_id != -1) list_month.setSelection(month_id);
         if (year_id != -1) list_year.setSelection(year_id);
      } catch (Exception e) {
      }
   }
    /**
     * Adapter over data_list, created in onCreate. Every dialog calls notifyDataSetChanged on it
     * after load_data, so it must exist before any dialog or handler message uses it.
     */
    public static ArrayAdapter<String> main_adapter = null;

    /**
     * Single-select city dialog built from reg_city_list. Tapping sets Main.my_reg_city
     * immediately and moves the check mark; OK persists it and rebuilds the registration list. X
     * and outside touches close the dialog without saving.
     */
    public void show_city_list() {
        try {
            city_list.clear();
            // cities are stored as one string separated by "~~"
            String my_result = Main.get_xml(Main.reg_data_list_xml, "reg_city_list");
            String[] cities = my_result.split("\\~~");
            for (int i = 0; i < cities.length; i++) {
                // Empty parts, for example from a trailing separator, are not listed.
                if (cities[i].length() > 0) city_list.add(cities[i]);
            }
        } catch (Exception e) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog ad = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        final View diag_view = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout rl_bg = (RelativeLayout) diag_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) rl_bg.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl_bg.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl_bg.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_yes = (Button) diag_view.findViewById(R.id.button_yes);
        final Button button1 = (Button) diag_view.findViewById(R.id.button_no);
        // Search and back are hidden. The city list has no filter.
        final ImageView find_bt = (ImageView) diag_view.findViewById(R.id.button_find); find_bt.setVisibility(View.GONE);
        final ImageView back_bt = (ImageView) diag_view.findViewById(R.id.button_back); back_bt.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)diag_view.findViewById(R.id.find_table);
        final ImageView find_start = (ImageView) diag_view.findViewById(R.id.b_find_start);
        final ImageView find_clear = (ImageView) diag_view.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText) diag_view.findViewById(R.id.find_text);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        button1.setBackgroundResource(Main.theme_button_cancel_color);
        button1.setTextColor(Main.theme_button_cancel_text);
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            button1.setElevation(Main.theme_elevation);
            button1.setStateListAnimator(null);
        } catch(Exception e) {}

        final TextView title = (TextView) diag_view.findViewById(R.id.title);
        final ListView final_list_models = (ListView) diag_view.findViewById(R.id.list);
        find_table.setVisibility(View.GONE);
        find_clear.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            title.setText("Выберите город");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 1) {
            title.setText("Виберіть місто");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 2) {
            title.setText("Select city");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }

        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_day);
            final_list_models.setBackgroundColor(Main.theme_fon_color_day);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_center);
            final_list_models.setBackgroundColor(Main.theme_fon_color_center);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_night);
            final_list_models.setBackgroundColor(Main.theme_fon_color_night);
            find_bt.setBackgroundResource(R.drawable.button_empty_night);
            find_bt.setImageResource(R.drawable.image_find_night);
            back_bt.setBackgroundResource(R.drawable.button_empty_night);
            back_bt.setImageResource(R.drawable.image_back2_night);
            find_start.setBackgroundResource(R.drawable.button_empty_night);
            find_start.setImageResource(R.drawable.image_find_night);
            find_clear.setBackgroundResource(R.drawable.button_empty_night);
            find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // City row: a themed city icon, the city name and a check mark when the name equals the
        // stored city.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, city_list) {
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewMenuHolder holder = null;
                if (convertView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) convertView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                // The icon background is cleared because recycled rows may still hold another
                // background.
                holder.image.setBackgroundResource(0);

                if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day == 2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                if (Main.Theme_Day == 1) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day == 2) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day == 3) holder.image.setImageResource(R.drawable.reg_city_select_night);

                String val = "";
                try {
                    val = city_list.get(position).toString();
                } catch (Exception je) {
                }

                // check mark on the currently chosen city
                if (Main.my_reg_city.length() == 0) {
                    holder.image2.setVisibility(View.GONE);
                }
                else {
                    // This test matches only when the stored city equals val.
                    if (Main.my_reg_city.equals(val)) {
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                }

                if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);

                try {
                    holder.title.setText(val);
                } catch (Exception je) {
                }
                return convertView;
            }
        };

        final_list_models.setAdapter(adapter);
        final_list_models.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                if (position != -1) {
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        // Assigned on tap, so cancelling leaves Main.my_reg_city changed in memory
                        // until load_data reads the saved value back.
                        Main.my_reg_city = city_list.get(position).toString();
                        // The redraw moves the check mark to the tapped city.
                        adapter.notifyDataSetChanged();
                    } catch (Exception w2e) {
                    }
                }
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Persists the value chosen by tapping. Pressing OK without a tap saves the
                    // city already in memory.
                    Main.save_param("my_reg_city", Main.my_reg_city);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }
                catch (Exception ee) {
                }
                ad.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ad.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface di) {
            }
        });
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ad.setCanceledOnTouchOutside(true);
        ad.setView(diag_view);
        ad.show();
    }

    /**
     * Car year dialog with 36 entries, 2025 down to 1990. A tap sets Main.my_reg_car_year and OK
     * saves it, as in the city dialog.
     */
    public void show_car_year() {
        try {
            car_year_list.clear();
            // Rebuilt on every open, newest year first, so position 0 is always 2025.
            for (int i=2025;i>=1990;i--) car_year_list.add(String.valueOf(i));
        } catch (Exception e) {
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog ad = builder.create();
        LayoutInflater inflater = getLayoutInflater();
        final View diag_view = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout rl_bg = (RelativeLayout) diag_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) rl_bg.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl_bg.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl_bg.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_yes = (Button) diag_view.findViewById(R.id.button_yes);
        final Button button1 = (Button) diag_view.findViewById(R.id.button_no);
        final ImageView find_bt = (ImageView) diag_view.findViewById(R.id.button_find); find_bt.setVisibility(View.GONE);
        final ImageView back_bt = (ImageView) diag_view.findViewById(R.id.button_back); back_bt.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)diag_view.findViewById(R.id.find_table);
        final ImageView find_start = (ImageView) diag_view.findViewById(R.id.b_find_start);
        final ImageView find_clear = (ImageView) diag_view.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText) diag_view.findViewById(R.id.find_text);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        button1.setBackgroundResource(Main.theme_button_cancel_color);
        button1.setTextColor(Main.theme_button_cancel_text);
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            button1.setElevation(Main.theme_elevation);
            button1.setStateListAnimator(null);
        } catch(Exception e) {}

        final TextView title = (TextView) diag_view.findViewById(R.id.title);
        final ListView final_list_models = (ListView) diag_view.findViewById(R.id.list);
        find_table.setVisibility(View.GONE);
        find_clear.setVisibility(View.GONE);

        if (Main.my_lang == 0) {
            title.setText("Выберите год");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 1) {
            title.setText("Виберіть рік");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }
        if (Main.my_lang == 2) {
            title.setText("Select car year");
            dialog_button_yes.setText("OK");
            button1.setText("X");
        }

        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_day);
            final_list_models.setBackgroundColor(Main.theme_fon_color_day);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            final_list_models.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_center);
            final_list_models.setBackgroundColor(Main.theme_fon_color_center);
            find_bt.setBackgroundResource(R.drawable.button_empty_day);
            find_bt.setImageResource(R.drawable.image_find_day);
            back_bt.setBackgroundResource(R.drawable.button_empty_day);
            back_bt.setImageResource(R.drawable.image_back2_day);
            find_start.setBackgroundResource(R.drawable.button_empty_day);
            find_start.setImageResource(R.drawable.image_find_day);
            find_clear.setBackgroundResource(R.drawable.button_empty_day);
            find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            final_list_models.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            final_list_models.setDividerHeight(1);
            final_list_models.setSelector(R.drawable.list_zakaz_style_night);
            final_list_models.setBackgroundColor(Main.theme_fon_color_night);
            find_bt.setBackgroundResource(R.drawable.button_empty_night);
            find_bt.setImageResource(R.drawable.image_find_night);
            back_bt.setBackgroundResource(R.drawable.button_empty_night);
            back_bt.setImageResource(R.drawable.image_back2_night);
            find_start.setBackgroundResource(R.drawable.button_empty_night);
            find_start.setImageResource(R.drawable.image_find_night);
            find_clear.setBackgroundResource(R.drawable.button_empty_night);
            find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Year row: a themed year icon, the year text and a check mark on the saved year.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_year_list) {
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewMenuHolder holder = null;
                if (convertView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) convertView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                holder.image.setBackgroundResource(0);

                if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day == 2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                if (Main.Theme_Day == 1) holder.image.setImageResource(R.drawable.reg_year_select_day);
                if (Main.Theme_Day == 2) holder.image.setImageResource(R.drawable.reg_year_select_day);
                if (Main.Theme_Day == 3) holder.image.setImageResource(R.drawable.reg_year_select_night);

                String val = "";
                try {
                    val = car_year_list.get(position).toString();
                } catch (Exception je) {
                }

                // check mark on the currently chosen year
                if (Main.my_reg_car_year.length() == 0) {
                    holder.image2.setVisibility(View.GONE);
                }
                else {
                    // This is a prefix test, unlike the city picker. Every listed year has
                    // four digits, so in practice a match here means equality.
                    if (Main.my_reg_car_year.indexOf(val) == 0) {
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else {
                        holder.image2.setVisibility(View.GONE);
                    }
                }

                if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);

                try {
                    holder.title.setText(val);
                } catch (Exception je) {
                }
                return convertView;
            }
        };

        final_list_models.setAdapter(adapter);
        final_list_models.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                if (position != -1) {
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        // Assigned on tap. Only OK persists it, and cancelling leaves the
                        // in-memory value changed until the next load_data.
                        Main.my_reg_car_year = car_year_list.get(position).toString();
                        adapter.notifyDataSetChanged();
                    } catch (Exception w2e) {
                    }
                }
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Saves the year, then rebuilds the registration rows so the year row shows as
                    // filled.
                    Main.save_param("my_reg_car_year", Main.my_reg_car_year);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }
                catch (Exception ee) {
                }
                ad.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ad.dismiss();
            }
        });
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });
        ad.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface di) {
            }
        });
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ad.setCanceledOnTouchOutside(true);
        ad.setView(diag_view);
        ad.show();

        // scroll the list to the already chosen year
        try {
            // The initial 2025 is never used as a position. With no saved year the block does
            // nothing; otherwise yr becomes the found index or -1.
            int yr = 2025;
            if (Main.my_reg_car_year.length() > 0) {
                yr = -1;
                for (int i=0;i<car_year_list.size();i++) {
                    String val = car_year_list.get(i).toString();
                    // With a saved year such as "2015", the search stops at index 10, since 2025 -
                    // 2015 = 10, and the list scrolls there.
                    if (Main.my_reg_car_year.indexOf(val) == 0) {
                        yr = i;
                        break;
                    }
                }
                if (yr != -1) final_list_models.setSelection( yr);
            }
        } catch (Exception e4) {}
    }

    /**
     * Car colour dialog with 11 localized names. Each name's icon is chosen by its token position,
     * so position 0 is white through position 10 orange in every language.
     */
    public void show_car_color() {
        try {
            String s = "";
            // my_lang other than 0, 1 or 2 leaves s empty, so the dialog opens with no colours.
            if (Main.my_lang == 0)
                s = "Белый~~Черный~~Синий~~Зеленый~~Красный~~Серый~~Желтый~~Серебристый~~Фиолетовый~~Коричневый~~Оранжевый";
            if (Main.my_lang == 1)
                s = "Білий~~Чорний~~Синій~~Зелений~~Червоний~~Сірий~~Жовтий~~Сріблястий~~Фіолетовий~~Коричневий~~Помаранчевий";
            if (Main.my_lang == 2)
                s = "White~~Black~~Blue~~Green~~Red~~Grey~~Yellow~~Silver~~Purple~~Brown~~Orange";

            car_color_list.clear();
            car_color_list_img.clear();

            String delims = "\\~~";
            // Tokens split on the two-tilde separator. Empty tokens are skipped, and their icon is
            // skipped with them, keeping both lists aligned.
            String[] tokens = s.split(delims);
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].length() > 0) {
                    car_color_list.add(tokens[i]);
                    // Icon ids are stored as strings, because the vector holds the values that the
                    // row view parses back.
                    if (i == 0)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_white));
                    if (i == 1)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_black));
                    if (i == 2)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_blue));
                    if (i == 3)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_green));
                    if (i == 4)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_red));
                    if (i == 5)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_gray));
                    if (i == 6)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_yellow));
                    if (i == 7)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_silver));
                    if (i == 8)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_fiolet));
                    if (i == 9)  car_color_list_img.add(String.valueOf(R.drawable.reg_car_korich));
                    if (i == 10) car_color_list_img.add(String.valueOf(R.drawable.reg_car_orange));
                }
            }
        } catch (Exception e) {
        }

        final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.params_layout, null);
        RelativeLayout title_relative = (RelativeLayout)layout.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) { title_relative.setBackgroundResource(R.drawable.test_day); }
        if (Main.Theme_Day==2) { title_relative.setBackgroundResource(R.drawable.test_center); }
        if (Main.Theme_Day==3) { title_relative.setBackgroundResource(R.drawable.test_night); }

        final Button dialog_button_yes = (Button) layout.findViewById(R.id.button_yes);
        Button dialog_button_no = (Button) layout.findViewById(R.id.button_no);
        ImageView image_find = (ImageView)layout.findViewById(R.id.button_find); image_find.setVisibility(View.GONE);
        ImageView image_back = (ImageView)layout.findViewById(R.id.button_back); image_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)layout.findViewById(R.id.find_table);
        ImageView image_find_start = (ImageView)layout.findViewById(R.id.b_find_start);
        ImageView image_find_clear = (ImageView)layout.findViewById(R.id.b_find_clear);
        EditText find_text = (EditText)layout.findViewById(R.id.find_text);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView) layout.findViewById(R.id.title);
        final ListView list_view = (ListView) layout.findViewById(R.id.list);

        find_table.setVisibility(View.GONE); image_find_clear.setVisibility(View.GONE);

        if (Main.my_lang==0) { title.setText("Выберите цвет"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X"); }
        if (Main.my_lang==1) { title.setText("Виберіть колір"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X"); }
        if (Main.my_lang==2) { title.setText("Select car color"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X"); }
        if (Main.Theme_Day==1) { title.setTextColor(Main.theme_text_color_day); list_view.setDivider(new ColorDrawable(Color.rgb(50,50,50))); list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_day); list_view.setBackgroundColor(Main.theme_fon_color_day);
            image_find.setBackgroundResource(R.drawable.button_empty_day); image_find.setImageResource(R.drawable.image_find_day);
            image_back.setBackgroundResource(R.drawable.button_empty_day); image_back.setImageResource(R.drawable.image_back2_day);
            image_find_start.setBackgroundResource(R.drawable.button_empty_day); image_find_start.setImageResource(R.drawable.image_find_day);
            image_find_clear.setBackgroundResource(R.drawable.button_empty_day); image_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom); find_text.setTextColor(Main.theme_text_color_day); find_text.setHintTextColor(Main.theme_text_hint_color_day); }
        if (Main.Theme_Day==2) { title.setTextColor(Main.theme_text_color_day); list_view.setDivider(new ColorDrawable(Main.theme_fon_color_center)); list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_center); list_view.setBackgroundColor(Main.theme_fon_color_center);
            image_find.setBackgroundResource(R.drawable.button_empty_day); image_find.setImageResource(R.drawable.image_find_day);
            image_back.setBackgroundResource(R.drawable.button_empty_day); image_back.setImageResource(R.drawable.image_back2_day);
            image_find_start.setBackgroundResource(R.drawable.button_empty_day); image_find_start.setImageResource(R.drawable.image_find_day);
            image_find_clear.setBackgroundResource(R.drawable.button_empty_day); image_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom); find_text.setTextColor(Main.theme_text_color_day); find_text.setHintTextColor(Main.theme_text_hint_color_day); }
        if (Main.Theme_Day==3) { title.setTextColor(Main.theme_text_color_night); list_view.setDivider(new ColorDrawable(Color.rgb(78,78,78))); list_view.setDividerHeight(1);
            list_view.setSelector(R.drawable.list_zakaz_style_night); list_view.setBackgroundColor(Main.theme_fon_color_night);
            image_find.setBackgroundResource(R.drawable.button_empty_night); image_find.setImageResource(R.drawable.image_find_night);
            image_back.setBackgroundResource(R.drawable.button_empty_night); image_back.setImageResource(R.drawable.image_back2_night);
            image_find_start.setBackgroundResource(R.drawable.button_empty_night); image_find_start.setImageResource(R.drawable.image_find_night);
            image_find_clear.setBackgroundResource(R.drawable.button_empty_night); image_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom); find_text.setTextColor(Main.theme_text_color_night); find_text.setHintTextColor(Main.theme_text_hint_color_night); }

        // Colour row: a car icon in that colour, the colour name and a check mark when the saved
        // colour starts with this row's name.
        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_color_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView;
                ViewMenuHolder holder = null;
                if (row == null) { Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout)row.findViewById(R.id.rl);
                    holder.title = (TextView)row.findViewById(R.id.title);
                    holder.image = (ImageView)row.findViewById(R.id.image);
                    holder.image2 = (ImageView)row.findViewById(R.id.image2);
                    row.setTag(holder);
                } else { holder = (ViewMenuHolder)row.getTag(); Log.d("USE=", String.valueOf(position)); }

                if (Main.Theme_Day== 1) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day); }
                if (Main.Theme_Day== 2) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center); }
                if (Main.Theme_Day== 3) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night); }

                holder.image.setBackgroundResource(0);
                // -1 stays when parsing fails, and the icon is then made invisible instead of
                // showing a stale image.
                int img_temp=-1; try { img_temp = Integer.parseInt(car_color_list_img.get(position).toString()); } catch (Exception e) {}
                String color_temp=""; try { color_temp=car_color_list.get(position).toString(); } catch (Exception e) { }
                if (img_temp!=-1) { holder.image.setImageResource(img_temp); holder.image.setVisibility(View.VISIBLE); } else holder.image.setVisibility(View.INVISIBLE);
                // Padding shrinks the colour icon inside its view. It is reapplied on every bind,
                // so recycled rows match.
                holder.image.setPadding(35, 35, 35, 35);
                if (Main.my_reg_car_color.length()==0) holder.image2.setVisibility(View.GONE); else {
                    // Prefix test: a row is checked when the saved name starts with its name. In
                    // all three language lists no name is a prefix of another, so only the same
                    // name matches.
                    if (Main.my_reg_car_color.indexOf(color_temp)==0) { holder.image2.setBackgroundResource(Main.theme_button_active_color); holder.image2.setImageResource(R.drawable.image_check_night); holder.image2.setVisibility(View.VISIBLE); } else { holder.image2.setVisibility(View.GONE); } }

                if (Main.Theme_Day==1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==3) holder.title.setTextColor(Main.theme_text_color_night);
                try { holder.title.setText(color_temp); } catch (Exception e) {}
                return row;
            }
        };
        list_view.setAdapter(list_adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() { @Override public void onItemClick(AdapterView<?> a, View v, int i, long id) {
            if (i != -1) { try { dialog_button_yes.setBackgroundResource(Main.theme_button_active_color); dialog_button_yes.setTextColor(Main.theme_button_active_text);
                    // The localized name is what gets stored, so a colour saved in one language
                    // does not match the list of another.
                    Main.my_reg_car_color=car_color_list.get(i).toString();
                    list_adapter.notifyDataSetChanged();
                } catch (Exception e) { }
            } } });
        // OK saves the tapped colour and refreshes the registration rows, then closes.
        dialog_button_yes.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { try {
                Main.save_param("my_reg_car_color",Main.my_reg_car_color);
                load_data(); main_adapter.notifyDataSetChanged();
                } catch (Exception e) {} builder.dismiss(); }} );
        dialog_button_no.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { builder.dismiss(); }} );
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() { @Override public void onCancel(DialogInterface arg0) { } });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() { @Override public void onDismiss(DialogInterface arg0) { } } );
        builder.setOnShowListener(new DialogInterface.OnShowListener() { @Override public void onShow(DialogInterface arg0) { } } );
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(layout);
        builder.show();

        // scroll to current color
        try { int find_my = -1; if (Main.my_reg_car_color.length()>0) {
            // The same prefix test as the row check mark picks the row to scroll to.
            for (int i=0; i<car_color_list.size(); i++) { String temp_color=car_color_list.get(i).toString();
                if (Main.my_reg_car_color.indexOf(temp_color)==0) { find_my=i; break; }
            }
            if (find_my!=-1) list_view.setSelection(find_my);
            } } catch (Exception e) {}
    }
    /**
     * Requests focus first. showSoftInput only has an effect for a focused view.
     */
    public void ShowKeyboard(View v) { if (v.requestFocus()) ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT); }
    /**
     * Hides the keyboard for whatever view currently has focus in the activity window. Without a
     * focused view it does nothing.
     */
    private void CloseKeyboard() { try { View view = this.getCurrentFocus(); if (view != null) { ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0); } } catch (Exception e) { } }

    /**
     * Two-stage car dialog. Stage 1 lists brands from cars_marka, with an optional search. Tapping
     * a brand stores it in Main.my_reg_car_marka and replaces the list with that brand's models.
     * In stage 2 one model can be tapped, and OK saves brand and model together; the back arrow
     * returns to stage 1.
     */
    public void show_cars_model(){

        // Every open starts at the brand stage with no model chosen, whatever state the dialog was
        // left in before.
        car_type_select = 1; //відкриваю таблицю з марками
        car_model_select = -1;
        // Upper-cased, so the preselection below ignores case.
        String marka_find = Main.my_reg_car_marka.toUpperCase();
        int selection=-1;
        try{
            car_data_list.clear();
            car_marka_list.clear();
            String server_responce = Main.get_xml(cars_model_xml,"cars_marka");
            String[] parts = server_responce.split("\\~~");
            for(int i=0;i<parts.length;i++) {
                if(parts[i].length()>0){
                    car_marka_list.add(parts[i]);
                    car_data_list.add(parts[i]);
                    // Preselects the first brand whose upper-case name contains the saved brand.
                    // Because it is a substring test, a saved "AB" matches "CAB" too, and the
                    // earlier entry wins.
                    if(marka_find.length()>0 && parts[i].toString().toUpperCase().indexOf(marka_find)!=-1 && selection==-1)selection=car_data_list.size()-1;
                }
            }
        }catch (Exception e){}

        final AlertDialog builder = new AlertDialog.Builder(this).create();

        LayoutInflater inflater =  getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.params_layout, null);

        RelativeLayout d_layout = (RelativeLayout)alertLayout.findViewById(R.id.diag_form);
        if(Main.Theme_Day == 1) d_layout.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day == 2) d_layout.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day == 3) d_layout.setBackgroundResource(R.drawable.test_night);

        final Button button_yes = (Button)alertLayout.findViewById(R.id.button_yes);
        final Button button_no = (Button)alertLayout.findViewById(R.id.button_no);

        final ImageView button_find = (ImageView)alertLayout.findViewById(R.id.button_find);
        final ImageView button_back = (ImageView)alertLayout.findViewById(R.id.button_back);
        // The back arrow is hidden but keeps its place in stage 1. It appears only after a brand
        // has been tapped.
        button_back.setVisibility(View.INVISIBLE);

        final TableLayout find_table = (TableLayout)alertLayout.findViewById(R.id.find_table);

        final ImageView b_find_start = (ImageView)alertLayout.findViewById(R.id.b_find_start);
        final ImageView b_find_clear = (ImageView)alertLayout.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText)alertLayout.findViewById(R.id.find_text);

        button_yes.setBackgroundResource(Main.theme_button_active_color);
        button_yes.setTextColor(Main.theme_button_active_text);
        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        try{
            button_yes.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setElevation(Main.theme_elevation);
            button_no.setStateListAnimator(null);
        }catch(Exception e){}

        final TextView dialog_title = (TextView)alertLayout.findViewById(R.id.title);
        final ListView list = (ListView)alertLayout.findViewById(R.id.list);

        // The search bar stays hidden until the find button is pressed.
        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);

        // Stage 1 labels: a brand title and a Next button, plus the search hint.
        if(Main.my_lang==0){
            dialog_title.setText("Выберите марку");
            button_yes.setText("Далее");
            button_no.setText("X");
            find_text.setHint("Поиск");
        }
        if(Main.my_lang==1){
            dialog_title.setText("Виберіть марку");
            button_yes.setText("Далі");
            button_no.setText("X");
            find_text.setHint("Пошук");
        }
        if(Main.my_lang==2){
            dialog_title.setText("Select car brand");
            button_yes.setText("Next");
            button_no.setText("X");
            find_text.setHint("Search");
        }

        if(Main.Theme_Day == 1){
            dialog_title.setTextColor(Main.theme_text_color_day);

            list.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            list.setBackgroundColor(Main.theme_fon_color_day);

            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);
            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);
            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);

            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if(Main.Theme_Day == 2){
            dialog_title.setTextColor(Main.theme_text_color_day);

            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            list.setBackgroundColor(Main.theme_fon_color_center);

            button_find.setBackgroundResource(R.drawable.button_empty_day);
            button_find.setImageResource(R.drawable.image_find_day);
            button_back.setBackgroundResource(R.drawable.button_empty_day);
            button_back.setImageResource(R.drawable.image_back2_day);
            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);

            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if(Main.Theme_Day == 3) {
            dialog_title.setTextColor(Main.theme_text_color_night);

            list.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            list.setBackgroundColor(Main.theme_fon_color_night);

            button_find.setBackgroundResource(R.drawable.button_empty_night);
            button_find.setImageResource(R.drawable.image_find_night);
            button_back.setBackgroundResource(R.drawable.button_empty_night);
            button_back.setImageResource(R.drawable.image_back2_night);
            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);
            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);

            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        //список марок і моделей через адаптер
        final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this,R.layout.row_menu_layout, car_data_list) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row= convertView;
                ViewMenuHolder holder = null;

                if(row==null) {
                    Log.d("CREATE=",String.valueOf(position));
                    LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater1.inflate(R.layout.row_menu_layout, parent,false);
                    holder = new ViewMenuHolder();

                    holder.rl = (RelativeLayout)row.findViewById(R.id.rl);
                    holder.title = (TextView)row.findViewById(R.id.title);
                    holder.image = (ImageView)row.findViewById(R.id.image);
                    holder.image2 = (ImageView)row.findViewById(R.id.image2);

                    row.setTag(holder);
                }else {
                    holder = (ViewMenuHolder)row.getTag();
                    Log.d("USE=",String.valueOf(position));
                }

                // Both icon backgrounds are cleared, because a recycled row may still carry the
                // check mark background from stage 2.
                holder.image.setBackgroundResource(0);
                holder.image2.setBackgroundResource(0);

                if(Main.Theme_Day == 1)holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if(Main.Theme_Day == 2)holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if(Main.Theme_Day == 3)holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                if(Main.Theme_Day == 1){
                    if(car_type_select==1){
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }else{
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }
                if(Main.Theme_Day == 2){
                    if(car_type_select==1){
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }else{
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }
                if(Main.Theme_Day == 3){
                    if(car_type_select==1){
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);
                    }else{
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);
                    }
                }

                // Stage 1 shows the next arrow on every row. Stage 2 hides it except on the tapped
                // model, which gets the check image on the active background.
                if(car_type_select==1){
                    holder.image2.setVisibility(View.VISIBLE);
                }else{
                    holder.image2.setVisibility(View.GONE);
                    if(car_model_select!=-1){
                        if(car_model_select==position){
                            holder.image2.setImageResource(R.drawable.image_check_night);
                            holder.image2.setBackgroundResource(Main.theme_button_active_color);
                            holder.image2.setVisibility(View.VISIBLE);
                        }
                    }
                }


                if(Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);

                try{
                    // Rows read car_data_list, the same vector the adapter was built over, so
                    // in-place changes to it show after notifyDataSetChanged.
                    holder.title.setText(car_data_list.get(position).toString());
                }catch(Exception e){}

                return row;
            }
        };

        list.setAdapter(list_adapter);
        try{
            // Scrolls to the preselected brand, or to the top when none matched.
            if(selection!=-1)list.setSelection(selection);
            else list.setSelection(0);
        }catch(Exception e){}

        AdapterView.OnItemClickListener mM_mItemClickListener1 = new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View v, int position, long id){
                if(position!=-1){
                    try{
                        // A stage 2 tap records the model and shows brand and model in the title.
                        // Nothing is saved until OK.
                        if(car_type_select==2){
                            car_model_select = position;
                            button_yes.setBackgroundResource(Main.theme_button_active_color);
                            button_yes.setTextColor(Main.theme_button_active_text);
                            list_adapter.notifyDataSetChanged();
                            // The model is written to Main on tap. Leaving without OK keeps it in
                            // memory until load_data reads the saved value back.
                            Main.my_reg_car_model = car_data_list.get(position).toString();
                            if(Main.my_lang==0)dialog_title.setText(Main.my_reg_car_marka+" "+Main.my_reg_car_model);
                            if(Main.my_lang==1)dialog_title.setText(Main.my_reg_car_marka+" "+Main.my_reg_car_model);
                            if(Main.my_lang==2)dialog_title.setText(Main.my_reg_car_marka+" "+Main.my_reg_car_model);
                        }
                        // Checked after the stage 2 branch. A stage 1 tap switches to stage 2
                        // below, and this order keeps that same tap from being treated as a model
                        // tap too.
                        if(car_type_select==1){
                            String cars_model_string = car_data_list.get(position).toString();
                            // The tapped brand goes to Main right away. It is saved only together
                            // with the model when OK is pressed.
                            Main.my_reg_car_marka = cars_model_string;
                            CloseKeyboard();
                            try{
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                            }catch(Exception e){}

                            try{
                                find_table.setVisibility(View.GONE);
                                // Clearing the search text fires the text watcher, which refills
                                // car_data_list with all brands. That is why the model list is
                                // built only after this step.
                                find_text.setText("");
                                b_find_clear.setVisibility(View.GONE);
                            }catch(Exception e){}

                            // From here on taps pick models.
                            car_type_select = 2; //відкриваю таблицю з моделями для вибраної марки


                            if(cars_model_string.length()>0){
                                car_data_list.clear();
                                // The models are the element named exactly as the brand string,
                                // joined by ~~ like the brand list.
                                String server_responce = Main.get_xml(cars_model_xml,cars_model_string);
                                String[] parts = server_responce.split("\\~~");
                                for(int i=0;i<parts.length;i++){
                                    if(parts[i].length()>0){
                                        car_data_list.add(parts[i]);
                                    }
                                }
                                list_adapter.notifyDataSetChanged();
                                try{
                                    // A new list starts at its first row.
                                    if(car_data_list.size()>0)list.setSelection(0);
                                }catch(Exception e){}
                                // In stage 2 the back arrow appears and the find button hides, so
                                // search is not offered over models.
                                button_back.setVisibility(View.VISIBLE);
                                button_find.setVisibility(View.INVISIBLE);

                                button_yes.setBackgroundResource(Main.theme_button_active_color);
                                button_yes.setTextColor(Main.theme_button_active_text);

                                if(Main.my_lang==0){dialog_title.setText("Выберите модель");button_yes.setText("OK");}
                                if(Main.my_lang==1){dialog_title.setText("Виберіть модель");button_yes.setText("OK");}
                                if(Main.my_lang==2){dialog_title.setText("Select car model");button_yes.setText("OK");}
                            }
                        }
                    }catch(Exception e){}
                }
            }
        };
        list.setOnItemClickListener(mM_mItemClickListener1);

        find_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    // Rebuilds car_data_list from car_marka_list on every change, using a
                    // case-insensitive substring test. Empty text lists all brands.
                    String find_string = find_text.getText().toString();
                    find_string = find_string.toUpperCase();
                    car_data_list.removeAllElements();
                    for(int i=0;i<car_marka_list.size();i++){
                        if(car_marka_list.get(i).toString().toUpperCase().indexOf(find_string)!=-1 || find_string.length()==0) car_data_list.add(car_marka_list.get(i).toString());
                    }
                    list_adapter.notifyDataSetChanged();
                }catch(Exception e){}
                try{
                    // The clear button is visible only while there is search text.
                    if(find_text.getText().length()>0)b_find_clear.setVisibility(View.VISIBLE);
                    else b_find_clear.setVisibility(View.GONE);
                }catch(Exception e){}
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {}
        });

        // An InputFilter that returns null accepts every change unchanged. setFilters replaces any
        // filters the layout defined for this field.
        find_text.setFilters(new InputFilter[] {new InputFilter() {
            public CharSequence filter(CharSequence src, int start,int end, Spanned dst, int dstart, int dend) {return null;}}});
        // Sets only the no-suggestions flag, so the keyboard offers no word suggestions while
        // searching.
        find_text.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        //обробка кнопки
        View.OnClickListener ok_press = new View.OnClickListener() {
            // In stage 1, OK only reminds the user to pick a brand. In stage 2 it needs a tapped
            // model, then saves brand and model, refreshes the rows, resets the stage and closes.
            public void onClick(View v) {
                if(car_type_select==1){
                    if(Main.my_lang==0)show_msg("Выберите марку");
                    if(Main.my_lang==1)show_msg("Виберіть марку");
                    if(Main.my_lang==2)show_msg("Select car marka");
                }else{
                    if(car_model_select==-1){
                        if(Main.my_lang==0)show_msg("Выберите модель");
                        if(Main.my_lang==1)show_msg("Виберіть модель");
                        if(Main.my_lang==2)show_msg("Select car model");
                    }else{
                        try{
                            // Brand and model are saved together here, so the saved pair always
                            // comes from one pass through the dialog.
                            Main.save_param("my_reg_car_marka",Main.my_reg_car_marka);
                            Main.save_param("my_reg_car_model",Main.my_reg_car_model);
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }catch(Exception e){}
                        // Stage and choice are reset before dismiss, so the next open also starts
                        // clean.
                        car_type_select = 1;
                        car_model_select = -1;
                        builder.dismiss();
                    }
                }
            }
        };
        button_yes.setOnClickListener(ok_press);

        //обробка кнопки
        View.OnClickListener no_press = new View.OnClickListener() {
            public void onClick(View v) {
                // X closes without saving. Brand or model values set by taps stay only in memory
                // until load_data reads the saved ones back.
                builder.dismiss();
            }
        };
        button_no.setOnClickListener(no_press);

        // Clears the search and shows every brand again, hiding itself until new text is typed.
        b_find_clear.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                try{
                    b_find_clear.setVisibility(View.GONE);
                    find_text.setText("");
                    car_data_list.removeAllElements();
                    for(int i=0;i<car_marka_list.size();i++){
                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    list_adapter.notifyDataSetChanged();
                }catch(Exception e){}
            }
        });

        //обробка кнопки
        View.OnClickListener find_press = new View.OnClickListener() {
            public void onClick(View v) {
                // The find button toggles the search bar. Opening focuses the field and shows the
                // keyboard; closing hides the keyboard and clears the text, which restores the
                // full list through the watcher.
                if(find_table.getVisibility()==View.GONE){
                    find_table.setVisibility(View.VISIBLE);
                    find_text.requestFocus();
                    ShowKeyboard(find_text);
                }else{
                    CloseKeyboard();
                    try{
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                    }catch(Exception e){}
                    find_table.setVisibility(View.GONE);
                    find_text.setText("");
                    b_find_clear.setVisibility(View.GONE);
                }
            }
        };
        button_find.setOnClickListener(find_press);

        // Returns to the brand list. It rebuilds car_data_list from car_marka_list, restores the
        // stage 1 labels and preselects the first brand containing the stored brand. The model
        // choice is reset.
        View.OnClickListener b_back = new View.OnClickListener() {
            public void onClick(View v) {
                car_type_select = 1;
                car_model_select = -1;

                button_yes.setBackgroundResource(Main.theme_button_active_color);
                button_yes.setTextColor(Main.theme_button_active_text);
                if(Main.Theme_Day == 1) dialog_title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 2) dialog_title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day == 3) dialog_title.setTextColor(Main.theme_text_color_night);
                if(Main.my_lang==0){dialog_title.setText("Выберите марку");button_yes.setText("Далее");}
                if(Main.my_lang==1){dialog_title.setText("Виберіть марку");button_yes.setText("Далі");}
                if(Main.my_lang==2){dialog_title.setText("Select car brand");button_yes.setText("Next");}

                try{
                    String marka_find = Main.my_reg_car_marka.toUpperCase();
                    int selection=-1;
                    button_find.setVisibility(View.VISIBLE);
                    button_back.setVisibility(View.INVISIBLE);
                    car_data_list.clear();
                    for(int i=0;i<car_marka_list.size();i++){
                        // The same substring preselection as when the dialog opens, using the
                        // brand stored when the brand was tapped.
                        if(Main.my_reg_car_marka.length()>0 && selection==-1 && car_marka_list.get(i).toString().toUpperCase().indexOf(marka_find)!=-1) selection=i;
                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    list_adapter.notifyDataSetChanged();

                    // Scroll only when there are rows, to the preselected brand or the top.
                    if(car_data_list.size()>0){
                        if(selection!=-1)list.setSelection(selection);
                        else list.setSelection(0);
                    }
                }catch(Exception e){}
            }
        };
        button_back.setOnClickListener(b_back);

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
            }
        });

        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
            }
        });

        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(alertLayout);
        builder.show();
    }
	
    /**
     * Single-button message dialog. msg is rendered as HTML, and the title and image are hidden.
     * It also repoints dialog_image to this dialog's hidden image view.
     */
    public void show_msg(String msg){
		final AlertDialog builder = new AlertDialog.Builder(Registration.this).create();
		LayoutInflater myInflater = getLayoutInflater();
		View dview = myInflater.inflate(R.layout.customview_layout, null);	
		RelativeLayout diag_form = (RelativeLayout) dview.findViewById(R.id.diag_form);
		if (Main.Theme_Day == 1){diag_form.setBackgroundResource(R.drawable.test_day); }
		if (Main.Theme_Day == 2){diag_form.setBackgroundResource(R.drawable.test_center); }
		if (Main.Theme_Day == 3){diag_form.setBackgroundResource(R.drawable.test_night); }
		Button btn_ok = (Button) dview.findViewById(R.id.button1);	
		btn_ok.setBackgroundResource(Main.theme_button_active_color);
		btn_ok.setTextColor(Main.theme_button_active_text);	
		try {btn_ok.setElevation(Main.theme_elevation); btn_ok.setStateListAnimator(null);}
	    catch (Exception e) { } 
		TextView dtext = (TextView) dview.findViewById(R.id.message);
		TextView dtitle = (TextView) dview.findViewById(R.id.title);			
		// dialog_image is static, so any frame message handled later draws into this dialog's
		// hidden image.
		dialog_image = (ImageView) dview.findViewById(R.id.image); 			
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(ImageView.GONE);
		dtitle.setVisibility(TextView.GONE);
		// Messages may contain tags such as <br>, which the callers use to list missing fields on
		// separate lines.
		dtext.setText(Html.fromHtml(msg));
		if (Main.Theme_Day==1) {
		dtext.setTextColor(Main.theme_text_color_day);
		dtitle.setTextColor(Main.theme_text_color_day);		
		}
		if (Main.Theme_Day==2) {
		dtext.setTextColor(Main.theme_text_color_day);
		dtitle.setTextColor(Main.theme_text_color_day);		
		}
		if (Main.Theme_Day==3) {
		dtext.setTextColor(Main.theme_text_color_night);
		dtitle.setTextColor(Main.theme_text_color_night);
		}
		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				builder.dismiss();	
			}
		});	
		builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		builder.setCanceledOnTouchOutside(true);
		builder.setView(dview);
		builder.show();    
	}

    /**
     * Tints both the indeterminate and the progress drawables with SRC_IN, which keeps their shape
     * and replaces only the colour. Failures, such as a null bar, are ignored.
     */
    public static void set_prog_color(int color){
		try {
			reg_prog.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
			reg_prog.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
		catch (Exception e) { }
	}
    
    /**
     * Confirmation for leaving the app. Yes stops the floating bubble service when Main.my_service
     * is 1, moves the task to the back, finishes this screen and ends the process with
     * System.exit(0). X or an outside touch only closes the dialog.
     */
    public void show_exit(){
		final AlertDialog builder = new AlertDialog.Builder(Registration.this).create();
		LayoutInflater myInflater = getLayoutInflater();
		View dview = myInflater.inflate(R.layout.dialog_layout, null);
		RelativeLayout diag_form = (RelativeLayout) dview.findViewById(R.id.diag_form);
		if (Main.Theme_Day == 1){diag_form.setBackgroundResource(R.drawable.test_day); }
		if (Main.Theme_Day == 2){diag_form.setBackgroundResource(R.drawable.test_center); }
		if (Main.Theme_Day == 3){diag_form.setBackgroundResource(R.drawable.test_night); }
		Button btn_no = (Button) dview.findViewById(R.id.button_no);	
		Button btn_yes = (Button) dview.findViewById(R.id.button_yes);
		btn_yes.setBackgroundResource(Main.theme_button_active_color);
		btn_yes.setTextColor(Main.theme_button_active_text);	
		btn_no.setBackgroundResource(Main.theme_button_cancel_color);
		btn_no.setTextColor(Main.theme_button_cancel_text);	
		try {btn_yes.setElevation(Main.theme_elevation);btn_no.setElevation(Main.theme_elevation); btn_yes.setStateListAnimator(null);btn_no.setStateListAnimator(null);}
	    catch (Exception e) { } 
		// Repoints dialog_image to this dialog's image and hides it, as show_msg does.
		dialog_image = (ImageView) dview.findViewById(R.id.image);
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(ImageView.GONE);
		TextView dtext = (TextView) dview.findViewById(R.id.message);
		TextView dtitle = (TextView) dview.findViewById(R.id.title);	
		dtitle.setVisibility(TextView.GONE);
		String ok_msg = ""; String cancel_msg = ""; String exit_msg = "";
			// Button labels and question for each language. Other values leave them empty.
			if (Main.my_lang == 0){ok_msg="Закрыть";exit_msg="Закрыть приложение?";cancel_msg="X";}
			if (Main.my_lang == 1){ok_msg="Закрити";exit_msg="Закрити додаток?";cancel_msg="X";}
			if (Main.my_lang == 2){ok_msg="Close";exit_msg="To close the application?";cancel_msg="X";}	
			if (Main.Theme_Day==1) {
     		dtext.setTextColor(Main.theme_text_color_day);
     		dtitle.setTextColor(Main.theme_text_color_day);		
     		}
     		if (Main.Theme_Day==2) {
     		dtext.setTextColor(Main.theme_text_color_day);
     		dtitle.setTextColor(Main.theme_text_color_day);		
     		}
     		if (Main.Theme_Day==3) {
     		dtext.setTextColor(Main.theme_text_color_night);
     		dtitle.setTextColor(Main.theme_text_color_night);
     		}
			dtext.setText(Html.fromHtml(exit_msg));
			btn_yes.setText(ok_msg);
    		btn_no.setText(cancel_msg);
			btn_yes.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					// The service is stopped only when Main.my_service is 1. Any failure to stop
					// it is ignored, and exiting continues.
					try {if(Main.my_service == 1){Registration.this.stopService(new Intent(Registration.this.getApplicationContext(), FloatingFaceBubbleService.class));}}catch(Exception e){}
					moveTaskToBack(true);
					Registration.this.finish();
			        System.runFinalizersOnExit(true);
			        // System.exit ends the process, so the lines after it do not run.
			        System.exit(0);
					builder.dismiss();
				}
			});
			
			btn_no.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {	
					builder.dismiss();
				}
			});
			builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			builder.setCanceledOnTouchOutside(true);
			builder.setView(dview);
			builder.show();
	}
    
/**
 * Plate entry dialog. The text is cleaned with correct_str, upper-cased and, at 8 characters,
 * spaced into groups. It then saves, refreshes the list and hides the keyboard.
 */
public void show_car_number(String car_number){
	final EditText data;
	final AlertDialog builder = new AlertDialog.Builder(Registration.this).create();
	LayoutInflater myInflater = getLayoutInflater();
	View dview = myInflater.inflate(R.layout.data_layout, null);	
	RelativeLayout diag_form = (RelativeLayout) dview.findViewById(R.id.diag_form);
	if (Main.Theme_Day == 1){diag_form.setBackgroundResource(R.drawable.test_day); }
	if (Main.Theme_Day == 2){diag_form.setBackgroundResource(R.drawable.test_center); }
	if (Main.Theme_Day == 3){diag_form.setBackgroundResource(R.drawable.test_night); }
	Button button_cancel = (Button) dview.findViewById(R.id.button_cancel);
	Button button_send = (Button) dview.findViewById(R.id.button_send);
	button_send.setBackgroundResource(Main.theme_button_active_color);
	button_send.setTextColor(Main.theme_button_active_text);	
	button_cancel.setBackgroundResource(Main.theme_button_cancel_color);
	button_cancel.setTextColor(Main.theme_button_cancel_text);
	try {button_send.setElevation(Main.theme_elevation); button_cancel.setElevation(Main.theme_elevation); button_send.setStateListAnimator(null);button_cancel.setStateListAnimator(null);}
    catch (Exception e) { } 
	TextView dtitle = (TextView) dview.findViewById(R.id.title);
	TextView derror = (TextView) dview.findViewById(R.id.error);
	derror.setVisibility(TextView.GONE);
	data = (EditText) dview.findViewById(R.id.data);
	
	if (Main.Theme_Day==1) {
	dtitle.setTextColor(Main.theme_text_color_day);
	data.setBackgroundResource(Main.theme_button_bottom);	
	data.setTextColor(Main.theme_text_color_day);	
	data.setHintTextColor(Main.theme_text_hint_color_day);	
	}
	if (Main.Theme_Day==2) {
	dtitle.setTextColor(Main.theme_text_color_day);	
	data.setBackgroundResource(Main.theme_button_bottom);
	data.setTextColor(Main.theme_text_color_day);	
	data.setHintTextColor(Main.theme_text_hint_color_day);	
	}
	if (Main.Theme_Day==3) {
	dtitle.setTextColor(Main.theme_text_color_night);
	data.setBackgroundResource(Main.theme_button_bottom);
	data.setTextColor(Main.theme_text_color_night);	
	data.setHintTextColor(Main.theme_text_hint_color_night);	
	}
	
	// Prefilled with the value passed in; the row click passes the saved plate.
	data.setText(car_number);
	if (Main.my_lang == 0){dtitle.setText("Введите гос.номер");data.setHint("Гос.номер");button_send.setText("OK");button_cancel.setText("X");}
	if (Main.my_lang == 1){dtitle.setText("Введіть держ.номер");data.setHint("Держ.номер");button_send.setText("OK");button_cancel.setText("X");}
	if (Main.my_lang == 2){dtitle.setText("Enter the state number");data.setHint("State number");button_send.setText("OK");button_cancel.setText("X");}
	data.addTextChangedListener(
			  new TextWatcher(){
			    @Override
			    public void afterTextChanged(Editable editable) {
			     
			    }
			    @Override
			    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

			    }
			    @Override
			    public void onTextChanged(CharSequence text, int start, int before, int count) {
			    	
			    }
			  });
	
	button_send.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			try
		       {  
				   // correct_str and upper-casing run first. For example "aa1234bb" becomes
				   // "AA1234BB" and then "AA 1234 BB" in the step below. Other lengths are stored
				   // as typed apart from case.
				   Main.my_reg_car_number = Main.correct_str(data.getText().toString()).toUpperCase();
				   try {
					   // An 8-character plate is split into groups of 2, 4 and 2 characters
					   if (Main.my_reg_car_number.length()==8){
						   Main.my_reg_car_number = Main.my_reg_car_number.substring(0, 2)+" "+Main.my_reg_car_number.substring(2, 6)+" "+Main.my_reg_car_number.substring(6, 8);
					   }
					   
				   }
					   catch(Exception c){
						   // Falls back to the cleaned, upper-cased text without spaces.
						   Main.my_reg_car_number = Main.correct_str(data.getText().toString()).toUpperCase();
					   }
				   Main.save_param("my_reg_car_number", Main.my_reg_car_number);
				   Registration.this.load_data();
				   // load_data is called on the activity and the adapter through the static field,
				   // as in the other dialogs.
				   Registration.main_adapter.notifyDataSetChanged();
		       }
			   catch (Exception e) {
			     
			    }	    
			// The keyboard is hidden before dismiss, whether or not saving succeeded.
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);   
			builder.dismiss();
		}
	});	
	
	button_cancel.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);   
			builder.dismiss();
		}
	});	
	
	builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {			
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);   
        }
	});
	builder.setOnDismissListener(new DialogInterface.OnDismissListener() {           
		public void onDismiss(DialogInterface dialog) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);     
        }
	});
	builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	builder.setCanceledOnTouchOutside(true);
	builder.setView(dview);
	// The keyboard opens with the dialog, and the field receives focus right after show.
	builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	builder.show();  	  
	data.requestFocus();
	}

/**
 * Logout confirmation for the business account. Yes sends beznal_android_exit with Main.my_id and
 * clears Main.my_personal. The dialog is not themed by Theme_Day.
 */
public void show_login_exit(){
	final AlertDialog builder = new AlertDialog.Builder(Registration.this).create();
	LayoutInflater myInflater = getLayoutInflater();
	View dview = myInflater.inflate(R.layout.dialog_layout, null);	
	
	Button btn_no = (Button) dview.findViewById(R.id.button_no);	
	Button btn_yes = (Button) dview.findViewById(R.id.button_yes);
	btn_yes.setBackgroundResource(Main.theme_button_active_color);
	btn_yes.setTextColor(Main.theme_button_active_text);	
	btn_no.setBackgroundResource(Main.theme_button_cancel_color);
	btn_no.setTextColor(Main.theme_button_cancel_text);				
	try {btn_yes.setElevation(Main.theme_elevation);btn_no.setElevation(Main.theme_elevation); btn_yes.setStateListAnimator(null);btn_no.setStateListAnimator(null);}
    catch (Exception e) { } 
	dialog_image = (ImageView) dview.findViewById(R.id.image);
	dialog_image.setImageResource(0);
	dialog_image.setVisibility(ImageView.GONE);
	TextView dtext = (TextView) dview.findViewById(R.id.message);
	TextView dtitle = (TextView) dview.findViewById(R.id.title);	
	dtitle.setVisibility(TextView.GONE);
	String ok_msg = ""; String cancel_msg = ""; String exit_msg = "";
	if (Main.my_lang == 0){ok_msg="Выйти";cancel_msg="Нет";exit_msg="Уверены, что хотите выйти из бизнес аккаунта?";}
	if (Main.my_lang == 1){ok_msg="Вийти";cancel_msg="Ні";exit_msg="Впевнені, що хочете вийти з бізнес-аккаунту?";}
	if (Main.my_lang == 2){ok_msg="Logout";cancel_msg="No";exit_msg="Are you sure you want to logout of your business account?";}	
	dtext.setText(Html.fromHtml(exit_msg));
	btn_yes.setText(ok_msg);
	btn_no.setText(cancel_msg);
	btn_yes.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {	
			
			// The id goes inside an id tag after a "|" separator, in the same command format used
			// elsewhere in this class.
			Main.send_cmd("beznal_android_exit"+"|<id>" + Main.my_id + "</id>");
			Main.my_personal="";
			builder.dismiss();			
		}
	});
	
	btn_no.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {	
			builder.dismiss();
		}
	});
	builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	builder.setCanceledOnTouchOutside(true);
	builder.setView(dview);
	builder.show();    
}

/**
 * Long toast centred vertically. Any failure to show it is ignored.
 */
public void show_message(String msg){
		try {
		Toast toast = Toast.makeText(getApplicationContext(),
				msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();	    
		}
		catch (Exception e) { }
}

/**
 * Name entry dialog. It is prefilled with the value passed in and saves Main.my_reg_fio through
 * correct_str on OK, then refreshes the list.
 */
public void show_fio(String fio){
	final EditText data;
	final AlertDialog builder = new AlertDialog.Builder(Registration.this).create();
	LayoutInflater myInflater = getLayoutInflater();
	View dview = myInflater.inflate(R.layout.data_layout, null);	
	RelativeLayout diag_form = (RelativeLayout) dview.findViewById(R.id.diag_form);
	if (Main.Theme_Day == 1){diag_form.setBackgroundResource(R.drawable.test_day); }
	if (Main.Theme_Day == 2){diag_form.setBackgroundResource(R.drawable.test_center); }
	if (Main.Theme_Day == 3){diag_form.setBackgroundResource(R.drawable.test_night); }
	Button button_cancel = (Button) dview.findViewById(R.id.button_cancel);
	Button button_send = (Button) dview.findViewById(R.id.button_send);
	button_send.setBackgroundResource(Main.theme_button_active_color);
	button_send.setTextColor(Main.theme_button_active_text);	
	button_cancel.setBackgroundResource(Main.theme_button_cancel_color);
	button_cancel.setTextColor(Main.theme_button_cancel_text);
	try {button_send.setElevation(Main.theme_elevation); button_cancel.setElevation(Main.theme_elevation); button_send.setStateListAnimator(null);button_cancel.setStateListAnimator(null);}
    catch (Exception e) { } 
	TextView dtitle = (TextView) dview.findViewById(R.id.title);
	TextView derror = (TextView) dview.findViewById(R.id.error);
	derror.setVisibility(TextView.GONE);
	data = (EditText) dview.findViewById(R.id.data);
	
	if (Main.Theme_Day==1) {
	dtitle.setTextColor(Main.theme_text_color_day);
	data.setBackgroundResource(Main.theme_button_bottom);
	data.setTextColor(Main.theme_text_color_day);
	data.setHintTextColor(Main.theme_text_hint_color_day);
	}
	if (Main.Theme_Day==2) {
	dtitle.setTextColor(Main.theme_text_color_day);	
	data.setBackgroundResource(Main.theme_button_bottom);
	data.setTextColor(Main.theme_text_color_day);
	data.setHintTextColor(Main.theme_text_hint_color_day);
	}
	if (Main.Theme_Day==3) {
	dtitle.setTextColor(Main.theme_text_color_night);
	data.setBackgroundResource(Main.theme_button_bottom);
	data.setTextColor(Main.theme_text_color_night);
	data.setHintTextColor(Main.theme_text_hint_color_night);
	}
	
	data.setText(fio);
	if (Main.my_lang == 0){dtitle.setText("Введите Ф.И.О.");data.setHint("Ф.И.О.");button_send.setText("OK");button_cancel.setText("X");}
	if (Main.my_lang == 1){dtitle.setText("Введіть П.І.Б.");data.setHint("П.І.Б.");button_send.setText("OK");button_cancel.setText("X");}
	if (Main.my_lang == 2){dtitle.setText("Enter the name");data.setHint("Name");button_send.setText("OK");button_cancel.setText("X");}
	data.addTextChangedListener(
			  new TextWatcher(){
			    @Override
			    public void afterTextChanged(Editable editable) {
			     
			    }
			    @Override
			    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

			    }
			    @Override
			    public void onTextChanged(CharSequence text, int start, int before, int count) {
			    	
			    }
			  });
	
	button_send.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			try
		       {   
				   
				   // The cleaned name is stored and shown as is in the row. It counts as one of
				   // the required fields.
				   Main.my_reg_fio = Main.correct_str(data.getText().toString());
				   Main.save_param("my_reg_fio", Main.my_reg_fio);
				   Registration.this.load_data();
				   Registration.main_adapter.notifyDataSetChanged();
		       }
			   catch (Exception e) {
			     
			    }	    
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);   
			builder.dismiss();
		}
	});	
	
	button_cancel.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);   
			builder.dismiss();
		}
	});	
	
	builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {			
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);   
        }
	});
	builder.setOnDismissListener(new DialogInterface.OnDismissListener() {           
		public void onDismiss(DialogInterface dialog) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(data.getWindowToken(), 0);     
        }
	});
	builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	builder.setCanceledOnTouchOutside(true);
	builder.setView(dview);
	builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	builder.show();  	  
	data.requestFocus();
	}

    // диалог на ввод ид кода
    public void show_idcode(String in){
        // Dialog for the identification code, built like show_fio. It saves Main.my_reg_idcode, an
        // optional field that still counts toward the progress bar.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        final View dialog_view = getLayoutInflater().inflate(R.layout.data_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button cancel = (Button) dialog_view.findViewById(R.id.button_cancel);
        Button readStart = (Button)dialog_view.findViewById(R.id.button_send);

        // тема диалогов
        readStart.setBackgroundResource(Main.theme_button_active_color);
        readStart.setTextColor(Main.theme_button_active_text);
        cancel.setBackgroundResource(Main.theme_button_cancel_color);
        cancel.setTextColor(Main.theme_button_cancel_text);
        // если поддерживается тень
        try {
            readStart.setElevation(Main.theme_elevation);
            cancel.setElevation(Main.theme_elevation);
            // если поддерживается анимация нажатия кнопок
            readStart.setStateListAnimator(null);
            cancel.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title =(TextView)dialog_view.findViewById(R.id.title);
        final TextView error =(TextView)dialog_view.findViewById(R.id.error);

        error.setVisibility(View.GONE);

        final EditText data =(EditText) dialog_view.findViewById(R.id.data);

        if (Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Prefilled with the value passed in; the row click passes the saved code.
        data.setText(in);

        // рус
        if (Main.my_lang==0){
            title.setText("Введите ИНН");
            data.setHint("ИНН");
            readStart.setText("OK");
            cancel.setText("X");
        }
        // укр
        if (Main.my_lang==1){
            title.setText("Введіть ІПН");
            data.setHint("ІПН");
            readStart.setText("OK");
            cancel.setText("X");
        }
        //анг
        if (Main.my_lang==2){
            title.setText("Enter the INN");
            data.setHint("INN");
            readStart.setText("OK");
            cancel.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        readStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    // The code is stored after correct_str with no format or length check in this
                    // code.
                    Main.my_reg_idcode = Main.correct_str(data.getText().toString());
                    Main.save_param("my_reg_idcode", Main.my_reg_idcode);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }catch (Exception e){}
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        // Colour 0 is fully transparent ARGB, the same as the Color.TRANSPARENT used by the other
        // dialogs.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.setCanceledOnTouchOutside(true);

        dialog1.setView(dialog_view);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog1.show();
        data.requestFocus();
    }

    // диалог на ввод почты
    public void show_email(String in){
        // Email entry dialog, built like show_idcode. The address is saved after correct_str with
        // no format check in this code.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        final View dialog_view = getLayoutInflater().inflate(R.layout.data_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button cancel = (Button) dialog_view.findViewById(R.id.button_cancel);
        Button readStart = (Button)dialog_view.findViewById(R.id.button_send);

        // тема диалогов
        readStart.setBackgroundResource(Main.theme_button_active_color);
        readStart.setTextColor(Main.theme_button_active_text);
        cancel.setBackgroundResource(Main.theme_button_cancel_color);
        cancel.setTextColor(Main.theme_button_cancel_text);
        // если поддерживается тень
        try {
            readStart.setElevation(Main.theme_elevation);
            cancel.setElevation(Main.theme_elevation);
            // если поддерживается анимация нажатия кнопок
            readStart.setStateListAnimator(null);
            cancel.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title =(TextView)dialog_view.findViewById(R.id.title);
        final TextView error =(TextView)dialog_view.findViewById(R.id.error);

        error.setVisibility(View.GONE);

        final EditText data =(EditText) dialog_view.findViewById(R.id.data);

        if (Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom);
            data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        data.setText(in);

        // рус
        if (Main.my_lang==0){
            title.setText("Введите Email");
            data.setHint("Email");
            readStart.setText("OK");
            cancel.setText("X");
        }
        // укр
        if (Main.my_lang==1){
            title.setText("Введіть Email");
            data.setHint("Email");
            readStart.setText("OK");
            cancel.setText("X");
        }
        //анг
        if (Main.my_lang==2){
            title.setText("Enter the email");
            data.setHint("Email");
            readStart.setText("OK");
            cancel.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        readStart.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    // Optional field; it raises the progress count but is not checked by the
                    // continue button.
                    Main.my_reg_email = Main.correct_str(data.getText().toString());
                    Main.save_param("my_reg_email", Main.my_reg_email);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }catch (Exception e){}
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.setCanceledOnTouchOutside(true);

        dialog1.setView(dialog_view);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog1.show();
        data.requestFocus();
    }

    // диалог на ввод дополнительного мобильного
    public void show_mobil(String in){
        // Second phone number dialog. The code field is prefilled with +38, but only l_mobil is
        // saved, so the stored number is what the user typed, without the code field.
        AlertDialog dialog1 = new AlertDialog.Builder(this).create();
        final View dialog_view = getLayoutInflater().inflate(R.layout.mobil_layout, null);

        RelativeLayout diag_form = (RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        if (Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button cancel = (Button) dialog_view.findViewById(R.id.button_no);
        Button tosend = (Button) dialog_view.findViewById(R.id.button_yes);

        // тема диалогов
        tosend.setBackgroundResource(Main.theme_button_active_color);
        tosend.setTextColor(Main.theme_button_active_text);
        cancel.setBackgroundResource(Main.theme_button_cancel_color);
        cancel.setTextColor(Main.theme_button_cancel_text);
        // если поддерживается тень
        try {
            tosend.setElevation(Main.theme_elevation);
            cancel.setElevation(Main.theme_elevation);
            // если поддерживается анимация нажатия кнопок
            tosend.setStateListAnimator(null);
            cancel.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title =(TextView)dialog_view.findViewById(R.id.title);
        final TextView error =(TextView)dialog_view.findViewById(R.id.error2);

        // INVISIBLE, not GONE, so the error line keeps its space in the layout.
        error.setVisibility(View.INVISIBLE);

        final EditText l_code =(EditText) dialog_view.findViewById(R.id.l_code);
        final EditText l_mobil =(EditText) dialog_view.findViewById(R.id.l_mobil);

        if (Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);

            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_night);
            l_code.setHintTextColor(Main.theme_text_hint_color_night);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_night);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // рус
        if (Main.my_lang==0){
            title.setText("Дополнительный номер");

            // Every language prefills the same code text.
            l_code.setText("+38");

            l_mobil.setHint("Мобильный");
            tosend.setText("OK");
            cancel.setText("X");
        }
        // укр
        if (Main.my_lang==1){
            title.setText("Додатковий номер");

            l_code.setText("+38");

            l_mobil.setHint("Мобільний");
            tosend.setText("OK");
            cancel.setText("X");
        }
        //анг
        if (Main.my_lang==2){
            title.setText("Additional number");

            l_code.setText("+38");

            l_mobil.setHint("Mobile");
            tosend.setText("OK");
            cancel.setText("X");
        }

        // Prefilled with the value passed in; the row click passes the saved second number.
        l_mobil.setText(in);

        l_mobil.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        tosend.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                try {
                    // Only the mobile field is cleaned and saved. Edits to the code field are
                    // dropped.
                    Main.my_reg_mobil2 = Main.correct_str(l_mobil.getText().toString());
                    Main.save_param("my_reg_mobil2", Main.my_reg_mobil2);
                    load_data();
                    main_adapter.notifyDataSetChanged();
                }catch (Exception e){}
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
                dialog1.dismiss();
            }
        });

        dialog1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        dialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog1.setCanceledOnTouchOutside(true);

        dialog1.setView(dialog_view);
        dialog1.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog1.show();
        // Focus goes to the number field, not the code field, so typing starts there.
        l_mobil.requestFocus();
    }
	/**
	 * Posts a frame command to image_handler, usually from a timer thread. If the handler is null
	 * the exception is swallowed and the frame is skipped.
	 */
	public static void send_cmd_image(String message) {

		try {
			Registration.image_message = Registration.image_handler.obtainMessage(1, message);
			Registration.image_handler.sendMessage(Registration.image_message);
		} catch (Exception err) {

		}

	}

	/**
	 * Cancels any running delete animation, resets the frame to 1 and schedules a new task at 0 ms
	 * and then every 30 ms. The 32 load ticks run at 0 to 930 ms, and the stop follows on the next
	 * tick.
	 */
	public static void start_delete_timer() {
		try {
			if (Registration.delete_timer != null) {
				Registration.delete_timer.cancel();
				Registration.delete_timer = null;
			}
			Registration.delete_timer_count = 1;
			Registration.delete_timer = new Timer();
			Registration.DELETE_TIMER_FUNC = new DELETE_TIMER();
			Registration.delete_timer.schedule(Registration.DELETE_TIMER_FUNC, 0, 30);
		} catch (Exception err) {

		}
	}

	/**
	 * Cancels the delete timer and resets the frame to 1. DELETE_TIMER calls it itself at frame
	 * 33, and it is safe to call again when no timer runs.
	 */
	public static void stop_delete_timer() {

		try {
			if (Registration.delete_timer != null) {
				Registration.delete_timer.cancel();
				Registration.delete_timer = null;
			}
			Registration.delete_timer_count = 1;

		} catch (Exception err) {

		}
	}

	/**
	 * Referral phone dialog. OK saves the number through correct_str and refreshes the list. When
	 * the number is not empty it also sends sys_car_referal_check with Main.my_key and the number.
	 * main_handler stores the answer from sys_car_referal_yes or sys_car_referal_no.
	 */
	public void show_referal(String referal) {

		final AlertDialog diag = new AlertDialog.Builder(Registration.this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = inflater.inflate(R.layout.mobil_layout, null);
		RelativeLayout diag_form = (RelativeLayout) convertView.findViewById(R.id.diag_form);

		if (Main.Theme_Day == 1) {
			diag_form.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day == 2) {
			diag_form.setBackgroundResource(R.drawable.test_center);
		}

		if (Main.Theme_Day == 3) {
			diag_form.setBackgroundResource(R.drawable.test_night);
		}

		Button BtnOrderNo = (Button) convertView.findViewById(R.id.button_no);
		Button BtnOrderYes = (Button) convertView.findViewById(R.id.button_yes);

		BtnOrderYes.setBackgroundResource(Main.theme_button_active_color);
		BtnOrderYes.setTextColor(Main.theme_button_active_text);
		BtnOrderNo.setBackgroundResource(Main.theme_button_cancel_color);
		BtnOrderNo.setTextColor(Main.theme_button_cancel_text);

		try {
			BtnOrderYes.setElevation(Main.theme_elevation);
			BtnOrderNo.setElevation(Main.theme_elevation);

			BtnOrderYes.setStateListAnimator(null);
			BtnOrderNo.setStateListAnimator(null);
		} catch (Exception err) {
			;
		}

		final TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView title1 = (TextView) convertView.findViewById(R.id.error2);
		title1.setVisibility(View.INVISIBLE);

		// Like show_mobil, the layout has a code field and a number field. Only the number field
		// is read.
		final EditText validate_s = (EditText) convertView.findViewById(R.id.l_code);
		final EditText phone = (EditText) convertView.findViewById(R.id.l_mobil);

		if (Main.Theme_Day == 1) {
			title.setTextColor(Main.theme_text_color_day);

			validate_s.setBackgroundResource(Main.theme_button_bottom);
			validate_s.setTextColor(Main.theme_text_color_day);
			validate_s.setHintTextColor(Main.theme_text_hint_color_day);

			phone.setBackgroundResource(Main.theme_button_bottom);
			phone.setTextColor(Main.theme_text_color_day);
			phone.setHintTextColor(Main.theme_text_hint_color_day);

		}

		if (Main.Theme_Day == 2) {
			title.setTextColor(Main.theme_text_color_day);

			validate_s.setBackgroundResource(Main.theme_button_bottom);
			validate_s.setTextColor(Main.theme_text_color_day);
			validate_s.setHintTextColor(Main.theme_text_hint_color_day);

			phone.setBackgroundResource(Main.theme_button_bottom);
			phone.setTextColor(Main.theme_text_color_day);
			phone.setHintTextColor(Main.theme_text_hint_color_day);

		}

		if (Main.Theme_Day == 3) {
			title.setTextColor(Main.theme_text_color_night);

			validate_s.setBackgroundResource(Main.theme_button_bottom);
			validate_s.setTextColor(Main.theme_text_color_night);
			validate_s.setHintTextColor(Main.theme_text_hint_color_night);

			phone.setBackgroundResource(Main.theme_button_bottom);
			phone.setTextColor(Main.theme_text_color_night);
			phone.setHintTextColor(Main.theme_text_hint_color_night);

		}

		if (Main.my_lang == 0) {
			// The title is HTML, so the line break and the smaller second line are rendered.
			title.setText(Html.fromHtml("Реферальный номер<br><small>(кто рекомендовал)</small>"));
			validate_s.setText("+38");
			phone.setHint("Мобильный");

			BtnOrderYes.setText("OK");
			BtnOrderNo.setText("X");

		}

		if (Main.my_lang == 1) {
			title.setText(Html.fromHtml("Реферальний номер<br><small>(хто рекомендував)</small>"));
			validate_s.setText("+38");
			phone.setHint("Мобільний");

			BtnOrderYes.setText("OK");
			BtnOrderNo.setText("X");

		}

		if (Main.my_lang == 2) {
			title.setText(Html.fromHtml("\nReferral number<br><small>(who recommended)</small>"));
			validate_s.setText("+38");
			phone.setHint("Mobile");

			BtnOrderYes.setText("OK");
			BtnOrderNo.setText("X");

		}

		// Prefilled with the value passed in; the row click passes the saved referral number.
		phone.setText(referal);

		phone.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});

		BtnOrderYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Main.my_reg_mobil_referal = Main.correct_str(phone.getText().toString());

					Main.save_param("my_reg_mobil_referal", Main.my_reg_mobil_referal);

					Main.my_reg_mobil_referal_error = 0;
					Main.my_reg_mobil_referal_car = "";
					Registration.this.load_data();
					main_adapter.notifyDataSetChanged();

					if (Main.my_reg_mobil_referal.length() > 0) {
						// The request carries the key and the number inside tags, after the
						// command name and a "|" separator.
						String out_str = "<my_key>" + Main.my_key + "</my_key><mobil>" + Main.my_reg_mobil_referal + "</mobil>";
						String cmd = "sys_car_referal_check" + "|" + out_str;

						Main.send_cmd(cmd);

					}

				} catch (Exception err) {

				}
				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
				diag.dismiss();
			}
		});

		BtnOrderNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
				diag.dismiss();
			}
		});

		diag.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
			}
		});

		diag.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {

				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);

			}

		});

		diag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		diag.setCanceledOnTouchOutside(true);

		diag.setView(convertView);
		diag.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		diag.show();
		phone.requestFocus();

	}

	/**
	 * Hides the keyboard for the focused view. b_menu_click calls it. Does nothing when nothing
	 * has focus.
	 */
	private void closeKeyboard() {

		try {
			View view = this.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception err) {

		}
	}

	/**
	 * Cancels any running check animation, resets the frame to 1 and schedules a new task every 20
	 * ms. Its 64 load ticks run at 0 to 1260 ms before the stop.
	 */
	public static void start_check_timer() {
		try {
			if (Registration.check_timer != null) {
				Registration.check_timer.cancel();
				Registration.check_timer = null;
			}
			Registration.check_timer_count = 1;
			Registration.check_timer = new Timer();
			Registration.CHECK_TIMER_FUNC = new CHECK_TIMER();
			Registration.check_timer.schedule(Registration.CHECK_TIMER_FUNC, 0, 20);
		} catch (Exception err) {

		}

	}

	/**
	 * Cancels the check timer and resets the frame to 1. CHECK_TIMER calls it at frame 65, and the
	 * image handler calls it again on the stop message.
	 */
	public static void stop_check_timer() {

		try {
			if (Registration.check_timer != null) {
				Registration.check_timer.cancel();
				Registration.check_timer = null;
			}
			Registration.check_timer_count = 1;

		} catch (Exception err) {

		}

	}
	/**
	 * Per row, "1" when the field has a value and "0" when it is empty. getView reads it for the
	 * icon colour, and b_reg_next_click reads it for missing required fields.
	 */
	public static Vector check_list;



    /**
     * Reads every registration value from saved parameters into Main, recomputes progress and the
     * continue button colour, and rebuilds the six row vectors with 17 rows in a fixed order.
     * Callers must call main_adapter.notifyDataSetChanged afterwards. Any exception stops the
     * rebuild at the row where it happened.
     */
    public void load_data()
    {
        try {

        	// Cleared in place, not replaced, because main_adapter holds this exact data_list
        	// object.
        	id_list.clear();
        	data_list.clear();
        	check_list.clear();
        	type_list.clear();
        	title_list.clear();
        	control_list.clear();

        	// Reloading from storage also undoes values that dialogs set in memory but never
        	// saved, such as taps followed by a cancel.
        	Main.my_reg_confirm=Main.read_param("my_reg_confirm");
 
        	Main.my_reg_city=Main.read_param("my_reg_city");
            Main.my_reg_fio=Main.read_param("my_reg_fio");
            Main.my_reg_birth=Main.read_param("my_reg_birth");
         	Main.my_reg_birth_day=Main.read_param("my_reg_birth_day");
            Main.my_reg_birth_month=Main.read_param("my_reg_birth_month");
            Main.my_reg_birth_year=Main.read_param("my_reg_birth_year");
            Main.my_reg_mobil_referal_car=Main.read_param("my_reg_mobil_referal_car");
            try {
            // "1" at the start of the saved value means the last referral lookup found no driver.
            // Anything else, including empty, means no error.
            if(Main.read_param("my_reg_mobil_referal_error").indexOf("1")==0)
            {
                Main.my_reg_mobil_referal_error=1;
            } else {
                Main.my_reg_mobil_referal_error=0;
            }
            } catch(Exception e){}

            Main.my_reg_mobil_referal=Main.read_param("my_reg_mobil_referal");
            Main.my_reg_mobil2=Main.read_param("my_reg_mobil2");
            Main.my_reg_email=Main.read_param("my_reg_email");

            Main.my_reg_idcode=Main.read_param("my_reg_idcode");

            Main.my_reg_car_marka=Main.read_param("my_reg_car_marka");
            Main.my_reg_car_model=Main.read_param("my_reg_car_model");
            Main.my_reg_car_color=Main.read_param("my_reg_car_color");
            Main.my_reg_car_year=Main.read_param("my_reg_car_year");
            Main.my_reg_car_number=Main.read_param("my_reg_car_number");
            Main.my_reg_car_param=Main.read_param("my_reg_car_param");
            Main.my_reg_car_remark=Main.read_param("my_reg_car_remark");

            Main.my_reg_driver_photo=Main.read_param("my_reg_driver_photo");
            Main.my_reg_car_photo=Main.read_param("my_reg_car_photo");
            Main.my_reg_prava_photo=Main.read_param("my_reg_prava_photo");
            Main.my_reg_docs_photo=Main.read_param("my_reg_docs_photo");

            // prog counts every filled field, up to 17, with brand and model counted separately
            // and the referral not counted. control_bar counts the 10 required ones: city, name,
            // birth date, brand, model, colour, year, plate, driver photo and car photo. For
            // example, city, name and both car photos give 4 for each.
            int prog=0;
            int control_bar=0;
            if (Main.my_reg_city.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_fio.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_birth.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_mobil2.length() > 0) {prog=prog+1;}
            if (Main.my_reg_email.length() > 0) {prog=prog+1;}
            if (Main.my_reg_idcode.length() > 0) {prog=prog+1;}
            if (Main.my_reg_car_marka.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_model.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_color.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_year.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_number.length() > 0) {prog=prog+1; control_bar++;}

            if (Main.my_reg_car_param.length() > 0) {prog=prog+1;}
            if (Main.my_reg_car_remark.length() > 0) {prog=prog+1;}

            if (Main.my_reg_driver_photo.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_photo.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_prava_photo.length() > 0) {prog=prog+1;}
            if (Main.my_reg_docs_photo.length() > 0) {prog=prog+1;}

            // The value goes straight to the bar, whose maximum of 17 is set in onCreate.
            reg_prog.setProgress(prog);
            // all 10 required fields filled: the next button becomes active
            if(control_bar==10)
            {
                // This runs on every load_data, so it replaces whatever colour the consent
                // checkbox gave the button.
                b_reg_next.setBackgroundResource(Main.theme_button_active_color);
                b_reg_next.setTextColor(Main.theme_button_active_text);
            } else {
                b_reg_next.setBackgroundResource(Main.theme_button_cancel_color);
                b_reg_next.setTextColor(Main.theme_button_cancel_text);
            }

            String new_name_field;


            String txt_lang0= "";
            String txt_lang01= "";

            String txt_lang1= "";
            String txt_lang11= "";

            String txt_lang2= "";
            String txt_lang22= "";

            String txt_lang3= "";
            String txt_lang33= "";


            String txt_lang4= "";
            String txt_lang44= "";

            String txt_lang5= "";
            String txt_lang55= "";

            String txt_lang6= "";
            String txt_lang66= "";




            String txt_lang100= "";
            String txt_lang101= "";

            String txt_lang102= "";
            String txt_lang103= "";

            String txt_lang104= "";
            String txt_lang105= "";

            String txt_lang106= "";
            String txt_lang107= "";

            String txt_lang108= "";
            String txt_lang109= "";

            String txt_lang110= "";
            String txt_lang111= "";



            String txt_lang200= "";
            String txt_lang201= "";

            String txt_lang202= "";
            String txt_lang203= "";

            String txt_lang204= "";
            String txt_lang205= "";

            String txt_lang206= "";
            String txt_lang207= "";

            String txt_default= "";


            // Hint wrapper for empty rows. It is italic grey in themes 1 and 3 and a darker grey
            // in theme 2; other theme values keep the plain grey font tag.
            String dim_on="<font color='#808080'>";
            String dim_off="</font>";

            // The wrapper is chosen by theme before the rows are built, so every empty row below
            // uses the same style.
            if(Main.Theme_Day==1)
            {
                dim_on="<I><font color='#808080'>";
                dim_off="</font></I>";
            }

            if(Main.Theme_Day==2)
            {
                dim_on="<I><font color='#474747'>";
                dim_off="</font></I>";
            }

            if(Main.Theme_Day==3)
            {
                dim_on="<I><font color='#808080'>";
                dim_off="</font></I>";
            }


/*
Data vector
0 id
1 field name
2 data
3 check
4 category
5 control
*/

        if(Main.my_lang==0)
        {

           // Titles and hints in the selected language. Each pair gives a row's small title and
           // the hint shown while the row is empty.
           txt_lang0="Ф.И.О.";
           txt_lang01="Укажите ваше Ф.И.О.";

           txt_lang1="Дата рождения";
           txt_lang11="Укажите ваше дату рождения";

           txt_lang2="Идентификационный код";
           txt_lang22="Укажите ИНН";

           txt_lang3="Email";
           txt_lang33="Укажите ваш email";


           txt_lang4="Город";
           txt_lang44="Выберите ваш город";

           txt_lang5="Дополнительный номер";
           txt_lang55="Укажите ваш второй номер";

           txt_lang6="Реферальный номер";
           txt_lang66="Укажите кто рекомендовал";




           txt_lang100="Авто";
           txt_lang101="Выберите марку и модель авто";

           txt_lang102="Цвет авто";
           txt_lang103="Выберите цвет авто";

           txt_lang104="Год авто";
           txt_lang105="Выберите год авто";

           txt_lang106="Гос.номер авто";
           txt_lang107="Укажите гос.номер";

           txt_lang108="Требования по авто";
           txt_lang109="Выберите требования";

           txt_lang110="Примечание";
           txt_lang111="Добавить комментарий";



           txt_lang200="Фото водителя";
           txt_lang201="Добавьте фото водителя";

           txt_lang202="Фото авто";
           txt_lang203="Добавьте фото авто";

           txt_lang204="Фото прав";
           txt_lang205="Добавьте фото водительских прав";

           txt_lang206="Фото техпаспорта";
           txt_lang207="Добавьте фото техпаспорта авто";

           // Shown in photo rows once a photo is set, instead of any value.
           txt_default="Успешно добавлено";
        }



        if(Main.my_lang==1)
        {
            txt_lang0="П.І.Б.";
            txt_lang01="Вкажіть ваше П.І.Б.";

            txt_lang1="Дата народження";
            txt_lang11="Вкажіть вашу дату народження";

            txt_lang2="Ідентифікаційний код";
            txt_lang22="Вкажіть ІПН";

            txt_lang3="Email";
            txt_lang33="Вкажіть ваш email";


            txt_lang4="Місто";
            txt_lang44="Виберіть ваше місто";

            txt_lang5="Додатковий номер";
            txt_lang55="Вкажіть ваш додатковий номер";

            txt_lang6="Реферальний номер";
            txt_lang66="Вкажіть хто рекомендував";




            txt_lang100="Авто";
            txt_lang101="Виберіть марку та модель авто";

            txt_lang102="Колір авто";
            txt_lang103="Виберіть колір авто";

            txt_lang104="Рік авто";
            txt_lang105="Виберіть рік авто";

            txt_lang106="Держ.номер авто";
            txt_lang107="Вкажіть держ.номер";

            txt_lang108="Вимоги по авто";
            txt_lang109="Виберіть вимоги";

            txt_lang110="Примітка";
            txt_lang111="Додати коментар";



            txt_lang200="Фото водія";
            txt_lang201="Додати фото водія";

            txt_lang202="Фото авто";
            txt_lang203="Додати фото авто";

            txt_lang204="Фото прав";
            txt_lang205="Додати фото прав водія";

            txt_lang206="Фото техпаспорта";
            txt_lang207="Додати фото техпаспорту авто";

            txt_default="Успішно додано";
        }

        if(Main.my_lang==2)
        {
            txt_lang0="Name";
            txt_lang01="Enter your name";

            txt_lang1="Date of birth";
            txt_lang11="Enter your date of birth";

            txt_lang2="Identification code";
            txt_lang22="Enter your INN";

            txt_lang3="Email";
            txt_lang33="Enter your email";


            txt_lang4="City";
            txt_lang44="Select your city";

            txt_lang5="Additional number";
            txt_lang55="Enter your additional number";

            txt_lang6="Referral number";
            txt_lang66="who recommended";




            txt_lang100="Car";
            txt_lang101="Enter your car";

            txt_lang102="Car color";
            txt_lang103="Enter the color of the car";

            txt_lang104="Car year";
            txt_lang105="Enter the year of the car";

            txt_lang106="Vehicle reg.number";
            txt_lang107="Enter the reg.number";

            txt_lang108="Car requirements";
            txt_lang109="Select the car requirements";

            txt_lang110="Note";
            txt_lang111="Add a comment";



            txt_lang200="Photo driver";
            txt_lang201="Add photo driver";

            txt_lang202="Photo car";
            txt_lang203="Add car photo";

            txt_lang204="Photo driving license";
            txt_lang205="Add a photo of your driving license";

            txt_lang206="Photo car certificate";
            txt_lang207="Add a photo of the car`s technical passport";

            txt_default="Successfully added";
        }

                // Row 0, city, required. The order of these blocks fixes the row order on screen
                // and the index each vector uses, so b_reg_next_click's scroll position refers to
                // this order.
                id_list.add("1");
                title_list.add(txt_lang4);
                new_name_field=Main.my_reg_city;
                if(new_name_field.length()==0 )
                {
                    // Empty row: a small title over the dimmed hint. Check "0" makes getView use
                    // the inactive or, after a failed attempt, the delete colour.
                    data_list.add("<small>"+txt_lang4+"</small><br>"+dim_on+txt_lang44+dim_off);
                    check_list.add("0");
                } else {
                    // Filled row: a small title over the value in Main.theme_sector_color. The
                    // value is inserted into HTML as is.
                    data_list.add("<small>"+txt_lang4+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_city+"</font>");
                    check_list.add("1");
                }
                type_list.add("1");
                control_list.add("1");

                // Row 1, name, required.
                id_list.add("2");
                title_list.add(txt_lang0);
                new_name_field=Main.my_reg_fio;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang0+"</small><br>"+dim_on+txt_lang01+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang0+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_fio+"</font>");
                    check_list.add("1");
                }
                type_list.add("2");
                control_list.add("1");

                // Row 2, birth date, required. It shows the joined DD.MM.YYYY value.
                id_list.add("9");
                title_list.add(txt_lang1);
                new_name_field=Main.my_reg_birth;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang1+"</small><br>"+dim_on+txt_lang11+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang1+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_birth+"</font>");
                    check_list.add("1");
                }
                type_list.add("9");
                control_list.add("1");

                // Row 3, identification code, optional (control "0").
                id_list.add("10");
                title_list.add(txt_lang2);
                new_name_field=Main.my_reg_idcode;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang2+"</small><br>"+dim_on+txt_lang22+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang2+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_idcode+"</font>");
                    check_list.add("1");
                }
                type_list.add("10");
                control_list.add("0");

                // Row 4, email, optional.
                id_list.add("11");
                title_list.add(txt_lang3);
                new_name_field=Main.my_reg_email;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang3+"</small><br>"+dim_on+txt_lang33+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang3+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_email+"</font>");
                    check_list.add("1");
                }
                type_list.add("11");
                control_list.add("0");



                // Row 5, second phone number, optional.
                id_list.add("3");
                title_list.add(txt_lang5);
                new_name_field=Main.my_reg_mobil2;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang5+"</small><br>"+dim_on+txt_lang55+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang5+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_mobil2+"</font>");
                    check_list.add("1");
                }
                type_list.add("3");
                control_list.add("0");


                // Row 6, car, required. It is checked by the brand alone, but shows brand and
                // model together.
                id_list.add("6");
                title_list.add(txt_lang100);
                new_name_field=Main.my_reg_car_marka;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang100+"</small><br>"+dim_on+txt_lang101+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang100+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_marka+" "+Main.my_reg_car_model+"</font>");
                    check_list.add("1");
                }
                type_list.add("6");
                control_list.add("1");

                // Row 7, car colour, required.
                id_list.add("7");
                title_list.add(txt_lang102);
                new_name_field=Main.my_reg_car_color;
                if(new_name_field.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang102+"</small><br>"+dim_on+txt_lang103+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang102+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_color+"</font>");
                    check_list.add("1");
                }
                type_list.add("7");
                control_list.add("1");

                // Row 8, car year, required.
                id_list.add("8");
                title_list.add(txt_lang104);
                new_name_field=Main.my_reg_car_year;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang104+"</small><br>"+dim_on+txt_lang105+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang104+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_year+"</font>");
                    check_list.add("1");
                }
                type_list.add("8");
                control_list.add("1");


                // Row 9, plate, required.
                id_list.add("12");
                title_list.add(txt_lang106);
                new_name_field=Main.my_reg_car_number;
                if(new_name_field.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang106+"</small><br>"+dim_on+txt_lang107+dim_off);
                    check_list.add("0");

                } else {
                    data_list.add("<small>"+txt_lang106+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_number+"</font>");
                    check_list.add("1");
                }

                type_list.add("12");
                control_list.add("1");

                // Row 10, requirements, optional. The shortening applies only to the displayed
                // text, not to the saved value.
                id_list.add("13");
                title_list.add(txt_lang108);
                new_name_field=Main.my_reg_car_param;
                // long text is shortened for the list
                if(new_name_field.length()>50) {new_name_field=new_name_field.substring(0,45)+"...";}
                if(new_name_field.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang108+"</small><br>"+dim_on+txt_lang109+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang108+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+new_name_field+"</font>");
                    check_list.add("1");
                }

                type_list.add("13");
                control_list.add("0");


                // Row 11, driver photo, required. The row shows the success text, and getView
                // replaces the icon with the photo.
                id_list.add("15");
                title_list.add(txt_lang200);
                if(Main.my_reg_driver_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang200+"</small><br>"+dim_on+txt_lang201+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang200+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("15");
                control_list.add("1");

                // Row 12, car photo, required.
                id_list.add("16");
                title_list.add(txt_lang202);
                if(Main.my_reg_car_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang202+"</small><br>"+dim_on+txt_lang203+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang202+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("16");
                control_list.add("1");

                // Row 13, prava photo, optional.
                id_list.add("17");
                title_list.add(txt_lang204);
                if(Main.my_reg_prava_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang204+"</small><br>"+dim_on+txt_lang205+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang204+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("17");
                control_list.add("0");

                // Row 14, docs photo, optional.
                id_list.add("18");
                title_list.add(txt_lang206);
                if(Main.my_reg_docs_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang206+"</small><br>"+dim_on+txt_lang207+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang206+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("18");
                control_list.add("0");

                // Row 15, remark, optional, shortened the same way as the requirements row.
                id_list.add("14");
                title_list.add(txt_lang110);
                new_name_field=Main.my_reg_car_remark;
                if(new_name_field.length()>50) {new_name_field=new_name_field.substring(0,45)+"...";}
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang110+"</small><br>"+dim_on+txt_lang111+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add( "<small>"+txt_lang110+"</small><br>"+ "<font color='"+Main.theme_sector_color+"'>"+new_name_field+"</font>");
                    check_list.add("1");
                }

                type_list.add("14");
                control_list.add("0");

                // Extra line for the referral row: a not-found note when the error flag is 1, or
                // the found driver's name when one was returned.
                String referal_error="";
                if(Main.my_reg_mobil_referal_error==1)
                {
                    if(Main.my_lang==0){referal_error="<br><small>По данному номеру не найден водитель</small>";}
                    if(Main.my_lang==1){referal_error="<br><small>За цим номером не знайдено водія</small>";}
                    if(Main.my_lang==2){referal_error="<br><small>No driver found at this number</small>";}
                } else {
                    if(Main.my_reg_mobil_referal_car.length()>0)
                    {
                        if(Main.my_lang==0){referal_error="<br><small>По данному номеру найден водитель "+Main.my_reg_mobil_referal_car+" он получит бонус.</small>";}
                        if(Main.my_lang==1){referal_error="<br><small>За цим номером знайдено водія "+Main.my_reg_mobil_referal_car+" він отримає бонус.</small>";}
                        if(Main.my_lang==2){referal_error="<br><small>Driver found at this number "+Main.my_reg_mobil_referal_car+" he will receive a bonus.</small>";}
                    }
                }

                // Row 16, referral number, optional. The extra line goes after the number.
                id_list.add("19");
                title_list.add(txt_lang6);
                new_name_field=Main.my_reg_mobil_referal;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang6+"</small><br>"+dim_on+txt_lang66+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang6+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_mobil_referal+"</font>"+referal_error);
                    check_list.add("1");
                }
                type_list.add("19");
                control_list.add("0");

        } catch(Exception ee){}
    }


    /**
     * Reads a raw resource byte by byte and decodes it with the platform default charset. Returns
     * null if reading throws an IOException.
     */
    public static String readRawTextFile(Context ctx, int resId)
    {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            // The stream is closed only on the normal path; on an IOException the method returns
            // null at once.
            inputStream.close();
        } catch (IOException ie) {
            return null;
        }
        return byteArrayOutputStream.toString();
    }


    /**
     * Picks the progress tint matching Main.my_theme. If no theme matches, the bar keeps its
     * current tint; any exception is ignored.
     */
    public static void load_theme_prog()
    {

        try{

            if(Main.my_theme==Main.theme_name_yellow){ Registration.set_prog_color(Main.theme_prog_yellow);}
            if(Main.my_theme==Main.theme_name_blue){ Registration.set_prog_color(Main.theme_prog_blue);}
            if(Main.my_theme==Main.theme_name_green){ Registration.set_prog_color(Main.theme_prog_green);}
            if(Main.my_theme==Main.theme_name_black){ Registration.set_prog_color(Main.theme_prog_black);}

            if(Main.my_theme==Main.theme_name_aqua){ Registration.set_prog_color(Main.theme_prog_aqua);}
            if(Main.my_theme==Main.theme_name_navy){ Registration.set_prog_color(Main.theme_prog_navy);}
            if(Main.my_theme==Main.theme_name_fiolet){ Registration.set_prog_color(Main.theme_prog_fiolet);}
            if(Main.my_theme==Main.theme_name_salmon){ Registration.set_prog_color(Main.theme_prog_salmon);}
            if(Main.my_theme==Main.theme_name_coral){ Registration.set_prog_color(Main.theme_prog_coral);}




            } catch(Exception ee) {}
        }
    /**
     * Setup order matters. Orientation, upload statuses and saved photos come first, then the
     * layout and view binding. main_adapter exists only after the vectors and load_data, and the
     * two handlers are created last, so nothing may post to them before this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // my_screen_type 0 follows the sensor, 1 locks portrait, 2 locks landscape. Other
            // values keep the default orientation.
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

        // Resets Main's change_photo flag each time the screen is created.
        Main.change_photo = 0;

        try {
            driver_upload_status = 0;
            car_upload_status = 0;
            prava_upload_status = 0;
            docs_upload_status = 0;
            String sdriver_upload_status = Main.read_param("driver_upload_status");
            String scar_upload_status = Main.read_param("car_upload_status");
            String sprava_upload_status = Main.read_param("prava_upload_status");
            String sdocs_upload_status = Main.read_param("docs_upload_status");
            // Only the saved values 2 and 3 are restored. main_handler saves nothing else, so a
            // photo whose upload was still running shows no badge after a restart.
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

        // Rebuilds the four round drawables from the PNG files saved earlier, so the photo rows
        // show the pictures again.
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
            // Loaded before show_cars_model can run. If reading fails, cars_model_xml stays as it
            // was and the car dialog lists no brands.
            cars_model_xml = Registration.readRawTextFile(getApplicationContext(), R.raw.cars_marka_model);
        }catch (Exception ex) {}

        // New vectors on every create. Any dialog lists from an earlier instance are dropped.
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
            // Keeps the screen on while registering. The status bar is set to black next.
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
        // Makes the long consent text scroll inside its own view.
        reg_info.setMovementMethod(new ScrollingMovementMethod());

        checkbox_table = (LinearLayout) findViewById(R.id.checkbox_table);
        checkbox_fon = (LinearLayout) findViewById(R.id.checkbox_fon);
        checkbox_off = (ImageView) findViewById(R.id.checkbox_off);
        checkbox_on = (ImageView) findViewById(R.id.checkbox_on);
        checkbox_title = (TextView) findViewById(R.id.checkbox_title);

        reg_prog = (ProgressBar) findViewById(R.id.reg_prog);
        // Applied right after binding the bar. The existing comment below states the order with
        // setMax.
        Registration.load_theme_prog();
        // The bar runs from 0 to 17 and starts empty here. load_theme_prog runs before the range
        // is set.
        reg_prog.setMax(17);
        reg_prog.setProgress(0);

        // b_add is never shown on this screen.
        b_add.setVisibility(View.INVISIBLE);

        // Per-theme colours for the root, list, header buttons, continue button and texts. The
        // continue button starts cancel-coloured until load_data or the checkbox changes it.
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
        try {
            b_reg_next.setElevation(Main.theme_elevation);
            b_reg_next.setStateListAnimator(null);
        }catch (Exception ex) {
        }

        // The checkbox starts in the state kept in the static field. The on and off images are
        // swapped by visibility.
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

        // Down shows the pressed background. Up restores it and flips consent, switching the
        // images and colouring the continue button to match. Returning true on down is what
        // delivers the up event here.
        checkbox_table.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_down);
                    return true;
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_up);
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

        // An empty saved my_reg_confirm means consent was never given, so the info text and the
        // checkbox show instead of the list and progress bar.
        Main.my_reg_confirm =  Main.read_param("my_reg_confirm");
        if(Main.my_reg_confirm.length()==0){
            try {
                // Info text from the reg_data element, rendered as HTML.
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

        // The vectors are created before load_data, which clears and fills them, and before the
        // adapter that is built over data_list.
        id_list = new Vector();
        data_list = new Vector();
        title_list = new Vector();
        check_list = new Vector();
        type_list = new Vector();
        control_list = new Vector();
        load_data();

        // Row view for the registration list. The icon is chosen by row type and coloured by
        // state: active when filled, delete colour for empty required rows once data_error is set,
        // inactive otherwise. Photo rows show the picture and an upload badge instead.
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

                holder.image.setBackgroundResource(0);
                // image2 is hidden on every bind and shown only by the photo rows below, so
                // recycled rows never keep a stale badge.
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

                // Defaults of 0 select no type branch, so a row whose flags cannot be read keeps
                // only its text.
                int icheck = 0;
                int itype = 0;
                int icontrol = 0;
                // the control flag is read only when check and type were read
                try {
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
                    // Referral row: when filled, the background shows the lookup result, active
                    // for a found driver and delete colour when the error flag is 1. It does not
                    // depend on data_error, because the field is optional.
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
                    // A filled photo row with a drawable shows the round photo itself plus a badge
                    // for the upload status. Without a drawable it falls back to the standard
                    // photo icon on the active colour.
                    if (icheck == 1) {
                        if(driver_drawable!=null){
                            try{
                                holder.image.setImageDrawable(driver_drawable);
                                try {
                                    // The badge is a 32 dp square: pixels = 32 * density + 0.5,
                                    // truncated. For density 2.75: 88 + 0.5 = 88.5, which gives 88
                                    // px.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                                    int pixels = (int) (32 * scale + 0.5f);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    params.width = pixels;
                                    params.height = pixels;
                                    params.setMargins(0, 0, 5, 0);
                                    holder.image2.setLayoutParams(params);
                                }catch (Exception ex) {}
                                // Status 1 shows the started badge, 2 the complete badge and 3 the
                                // error badge. Status 0 leaves the badge hidden.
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

                // The row text is the HTML built in load_data.
                try {
                    if(pos <= Registration.data_list.size()) {
                        holder.title.setText(Html.fromHtml(Registration.data_list.elementAt(pos).toString()));
                    }
                }catch (Exception ex) {}

                return row;
            }
        };

        reg_list.setAdapter(main_adapter);

        // Returning true consumes long presses, so they do nothing and do not also fire a click.
        reg_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, final int position, long id) {
                return true;
            }
        });

        // Opens the dialog for the tapped row by its type code. An empty list or an unreadable
        // type does nothing.
        reg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                if (position == -1) {
                    return;
                }
                try {if(data_list.size()>0){}else{return;}}catch (Exception ex) { return;}

                int ipos = position;
                int itype = 0;
                try {
                    try {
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
                       // Requirements depend on the city. The saved city name is passed as the XML
                       // element to read, so a city must be chosen first.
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
                        // select_image_type is set before the photo dialog opens, because
                        // onActivityResult uses it to pick the slot for the returned image.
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

        // Draws animation frames into dialog_image. Load messages pick the frame from the current
        // count, and stop messages cancel the timer and show the last frame. Empty messages are
        // ignored.
        image_handler = new Handler() {
            public void handleMessage(Message msg) {
                try {
                    String data = msg.obj.toString();
                    if (data.length() == 0) {
                    } else {

                        // stop_check_timer has already reset the count to 1 by now, so the final
                        // frame is set directly rather than from the count.
                        if (data.indexOf("check_image_stop") == 0) {
                            stop_check_timer();
                            dialog_image.setImageResource(R.drawable.www_image_check65);
                        }
                        if (data.indexOf("check_image_load") == 0) {
                            // The frame matches the count at the moment the message is handled,
                            // which may be ahead of the tick that posted it.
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

                        // Same pattern as the check stop: cancel the timer and show frame 33
                        // directly.
                        if (data.indexOf("delete_image_stop") == 0) {
                            stop_delete_timer();
                            dialog_image.setImageResource(R.drawable.regsat_delete_33);
                        }
                        // Delete frames 1 to 33, chosen by delete_timer_count at handling time.
                        if (data.indexOf("delete_image_load") == 0) {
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

        // Handles commands for this screen. Registration cancel, wait and show_msg are matched by
        // prefix on the whole string; referral and upload results are matched on the cmd element.
        // Each result updates Main or a status, saves it and refreshes the list.
        main_handler = new Handler() {
            public void handleMessage(Message msg) {
                try{
                String xml = msg.obj.toString();
                // The cmd element is extracted before the empty check. Strings without one leave
                // sttid to whatever get_xml returns for a missing tag.
                String sttid = Main.get_xml(xml, "cmd");
                    if (xml.length() == 0) {
                    } else {
                        // A cancelled registration shows the info text from the message in a
                        // dialog.
                        if (xml.indexOf("sys_car_entry_cancel_registration") == 0) {
                            try {
                                String info = Main.get_xml(xml, "info");
                                show_msg(info);
                            }catch (Exception ex){}
                        }
                        // A waiting registration closes this screen.
                        if (xml.indexOf("sys_car_entry_wait_registration") == 0) {
                            try {
                                finish();
                            }catch (Exception ex) {}
                        }
                        if (xml.indexOf("show_msg") == 0) {
                            try {
                                String msg_info = Main.get_xml(xml, "msg");
                                show_msg(msg_info);
                            }catch (Exception ex) {}
                        }
                        // A found referral clears the error flag, stores the driver text from the
                        // car element and saves both, so load_data shows the found-driver note.
                        if (sttid.indexOf("sys_car_referal_yes") == 0) {
                            Main.my_reg_mobil_referal_error = 0;
                            Main.my_reg_mobil_referal_car = Main.get_xml(xml, "car");
                            Main.save_param("my_reg_mobil_referal_error", String.valueOf(Main.my_reg_mobil_referal_error));
                            Main.save_param("my_reg_mobil_referal_car", Main.my_reg_mobil_referal_car);
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }
                        // Not found sets the error flag and clears the driver text, so the
                        // referral row turns to the delete colour with the not-found note.
                        if (sttid.indexOf("sys_car_referal_no") == 0) {
                            Main.my_reg_mobil_referal_error = 1;
                            Main.my_reg_mobil_referal_car = "";
                            Main.save_param("my_reg_mobil_referal_error", String.valueOf(Main.my_reg_mobil_referal_error));
                            Main.save_param("my_reg_mobil_referal_car", String.valueOf(Main.my_reg_mobil_referal_car));
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        }
                        // Each upload result sets and saves 2 for complete or 3 for error for its
                        // photo, then redraws so the badge changes.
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

  /**
   * Requests focus and, when that succeeds, shows the keyboard for the view.
   */
  public void showSoftKeyboard(View view)
  {
    if (view.requestFocus()) {
      InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }
  }



  public void exit_address() {
    finish();
  }
  
  /**
   * Continue button with two steps. Before consent it accepts only a ticked checkbox, then saves
   * consent and swaps the info text for the list. After consent it checks every required row;
   * missing ones are named in a message, marked through data_error and scrolled to. Otherwise the
   * whole registration is sent as one command.
   */
  public void b_reg_next_click(View v) {
    if(Main.my_reg_confirm.length()==0) {
	  if (reg_confirm_checkbox==0) {
        
        if (Main.my_lang==0) show_msg("Вы не подтвердили согласие с Политикой конфиденциальности и Условиями обслуживания.");
        if (Main.my_lang==1) show_msg("Ви не підтвердили згоду з Політикою конфіденційності та Умовами обслуговування.");
        if (Main.my_lang==2) show_msg("You have not agreed to the Privacy Policy and Terms of Service.");
      } else 
	    {
		  // Consent is saved as "1", so later opens skip the info step.
		  Main.my_reg_confirm="1";
		  Main.save_param("my_reg_confirm",Main.my_reg_confirm);
		  if(Main.Theme_Day==1) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		    b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==2) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==3) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }

		  
          // Swaps the consent view for the list and the progress bar. The button stays
          // cancel-coloured until load_data next recolours it.
          reg_prog.setVisibility(View.VISIBLE);
          checkbox_table.setVisibility(View.GONE);
          reg_info.setVisibility(View.GONE);
          reg_list.setVisibility(View.VISIBLE);
          reg_prog.setVisibility(View.VISIBLE);
          
       }
    } else 
    {
      // Reached when consent was saved but the list is still hidden, for example after the first
      // press in a new instance. It shows the list before checking.
      if (reg_list.getVisibility()==View.GONE){

        reg_prog.setVisibility(View.VISIBLE);
        checkbox_table.setVisibility(View.GONE);
        reg_info.setVisibility(View.GONE);
        reg_list.setVisibility(View.VISIBLE);
        reg_prog.setVisibility(View.VISIBLE);

      }


      String txt="";
      int cnt_err=0;
      int pos=-1;

      // collect titles of required fields that are still unchecked
      for (int i=0; i<data_list.size(); i++) {
        // For example, with city and plate empty, txt becomes "City, Vehicle reg.number" in
        // English, pos is 0 and cnt_err is 2.
        if (control_list.get(i).toString().indexOf("1")==0) {
          if ( check_list.get(i).toString().indexOf("0")==0) {
            if (pos==-1) pos=i;
            if (txt.length()==0) {
              txt=txt+title_list.get(i).toString();
            } else 
            {
              txt=txt+", "+title_list.get(i).toString();
            }
            cnt_err++;
          }
        }
      }

      

      if (cnt_err>0) {
        // From now on, empty required rows are drawn in the delete colour, and the redraw applies
        // that at once.
        data_error=true;
        main_adapter.notifyDataSetChanged();
        
        
        
        if(Main.Theme_Day==1) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		    b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==2) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==3) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }
        
        
        
        // The message lists the missing titles after a line break.
        if (Main.my_lang==0) show_msg("Не заполнены обязательные данные: <br>"+txt);
        if (Main.my_lang==1) show_msg("Не заповнені обов'язкові дані: <br>"+txt);
        if (Main.my_lang==2) show_msg("Required information not filled in: <br>"+txt);

        try	{
          // Scrolls to the first missing required row.
          if (pos!=-1) reg_list.setSelection(pos);
        } catch  (Exception e){
        }
        } else 
	    { 
		  try	{
            // Sends every field in one command, each value inside its own tag exactly as stored.
            // Main.my_mobil, the key, the server and the notification token come from Main.
            // main_handler closes this screen on sys_car_entry_wait_registration and shows the
            // info on sys_car_entry_cancel_registration.
            Main.send_cmd("sys_car_entry_new_registration|<my_key>"+Main.my_key+"</my_key><my_server>"+Main.my_server+"</my_server><city>"+Main.my_reg_city+"</city><fio>"+Main.my_reg_fio+"</fio><birth>"+Main.my_reg_birth+"</birth><email>"+Main.my_reg_email+"</email><idcode>"+Main.my_reg_idcode+"</idcode><mobil>"+Main.my_mobil+"</mobil><mobil2>"+Main.my_reg_mobil2+"</mobil2><referal_mobil>"+Main.my_reg_mobil_referal+"</referal_mobil><car_referal>"+Main.my_reg_mobil_referal_car+"</car_referal><car_marka>"+Main.my_reg_car_marka+"</car_marka><car_model>"+Main.my_reg_car_model+"</car_model><car_year>"+Main.my_reg_car_year+"</car_year><car_color>"+Main.my_reg_car_color+"</car_color><car_number>"+Main.my_reg_car_number+"</car_number><car_param>"+Main.my_reg_car_param+"</car_param><car_remark>"+Main.my_reg_car_remark+"</car_remark><notif_token>"+Main.NOTIF_TOKEN+"</notif_token>");			

          } catch  (Exception e){
          }
        }
    }
  }


  /**
   * Same confirmation as the back key.
   */
  public void b_back_click(View v) {
     show_exit(); 
  } 

  /**
   * Only hides the keyboard.
   */
  public void b_menu_click(View v) {
     closeKeyboard(); 
  } 
	  
  
  /**
   * Maps the three EXIF rotate values to 90, 180 and 270 degrees. Every other value, mirrored ones
   * included, gives 0.
   */
  private static int exifToDegrees(int exifOrientation) {        
	        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; } 
		      else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180; } 
		      else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {  return 270; }            
		    return 0;    
	        } 
  
  
  
}
