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
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class Registration extends Activity {

    public static ArrayAdapter<String> main_adapter;
    public static Handler main_handler;
    public static Message main_message;
    public static Handler image_handler;
    public static Message image_message;
    public static Message map_message;
    public static RelativeLayout Registration_Form;

    public static ListView reg_list;
    public static TextView reg_info;
    public static ProgressBar reg_prog;
    public static Button b_title;
    public static Button b_reg_next;
    public static ImageView b_back;
    public static ImageView b_add;
    public static boolean data_error = false;

    public static int driver_upload_status;
    public static int car_upload_status;
    public static int prava_upload_status;
    public static int docs_upload_status;
    public static int select_image_type = 0;

    public static int car_type_select;


    public static Vector id_list;
    public static Vector data_list;
    public static Vector title_list;

    public static Vector type_list;
    public static Vector control_list;
    public static Vector city_list;

    public static Vector car_marka_list;
    public static Vector car_model_list;
    public static Vector car_color_list;
    public static Vector car_color_list_img;
    public static Vector car_year_list;

    public static Vector car_data_list;

    public static Vector car_params_name_list;
    public static Vector car_params_image_list;
    public static Vector car_params_check_list;

    public static String cars_model_xml = "";


    public static TableLayout title_table;
    public static ImageView dialog_image;
    public static Uri mMediaUri;
    /**
     * Request codes tell apart gallery, camera and crop results in onActivityResult.
     */
    static final int CAMERA_REQUEST = 2;
    static final int GALLERY_REQUEST = 1;
    static final int CROP_REQUEST = 3;
    public static File mediaFile;
    public static String ImageFilePath = "";


    public static Vector date_day_list;
    public static Vector date_month_list;
    public static Vector date_year_list;

    /**
     * -1 until the user picks a day, month or year.
     */
    public static int day_id = -1;
    public static int month_id = -1;
    public static int year_id = -1;

    /**
     * -1 until a car model is chosen.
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


    public static Drawable driver_drawable;
    public static Drawable car_drawable;
    public static Drawable prava_drawable;
    public static Drawable docs_drawable;

    public static LinearLayout checkbox_fon;
    public static ImageView checkbox_on;
    public static ImageView checkbox_off;
    public static LinearLayout checkbox_table;
    public static TextView checkbox_title;
    public static int reg_confirm_checkbox = 0;

    public static CHECK_TIMER CHECK_TIMER_FUNC;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    public static Timer delete_timer;
    public static int delete_timer_count = 1;
    public static Timer check_timer;
    public static int check_timer_count = 1;


    /**
     * The flags are set in both onStart and onResume and cleared only in onStop, so they stay true
     * while the activity is paused but still visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Main.module_register_active = true;
        Main.ProfileActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Main.module_register_active = false;
        Main.ProfileActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Main.module_register_active = true;
        Main.ProfileActive = true;
    }

    /**
     * Back does not close the screen directly; it always goes through show_exit.
     */
    @Override
    public void onBackPressed() {
        show_exit();
    }

    /**
     * Sends cmd as the message object with what = 1. If Main.main_handler is not set yet, the
     * command is dropped silently.
     */
    public static void send_cmd_main(String cmd){
        try{
            main_message = Main.main_handler.obtainMessage(1, cmd);
            Main.main_handler.sendMessage(main_message);
        }catch (Exception err){
        }
    }

    public void show_photo(){
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater i = getLayoutInflater();
        View dialog = i.inflate(R.layout.photo_layout, null);

        Button button_no =  dialog.findViewById(R.id.button_no);
        RelativeLayout diag_form =  dialog.findViewById(R.id.diag_form);

        // Only themes 1..3 are handled; any other value leaves the layout's own background and
        // text colors.
        if(Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        button_no.setBackgroundResource(Main.theme_button_active_color);
        button_no.setTextColor(Main.theme_button_active_text);
        // Kept in a try so a styling failure cannot stop the dialog from showing.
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

        photo_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN must return true, or the view gets no ACTION_UP and the action never
                // runs.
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

        // The label shares the icon's behavior and highlights the icon, not itself, so both act as
        // one button.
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

        title.setText(Html.fromHtml(temp_title));
        button_no.setText("ОК");
        button_no.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                builder.dismiss();
            }
        });


        // Transparent window background so only the themed diag_form background is drawn.
        builder.getWindow().setBackgroundDrawable (new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialog);
        builder.show();
    }

    /**
     * The chosen image is delivered to onActivityResult with GALLERY_REQUEST; a missing picker app
     * is ignored.
     */
    public void photo_click() {
        try {
            final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
        }catch (Exception err){
        }
    }

    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null if external storage is not mounted or the file cannot be created; camera_click
     * then does nothing.
     */
    private Uri getOutputMediaFileUri() {
        if (isExternalStorageAvailable())
        {
            File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String photo_name = "IMG_" + timeStamp;

            try
            {
                // createTempFile puts extra characters between prefix and suffix, so the logged
                // path below is only approximate and has no separator before the name.
                mediaFile = File.createTempFile(photo_name,  /* prefix */".jpg",         /* suffix */mediaStorageDir      /* directory */);
            } catch (IOException e)
            {
                Log.d("PHOTO", "Error creating file: " + mediaStorageDir.getAbsolutePath() + photo_name + ".jpg");
                return null;
            }

            // The authority has to match the FileProvider declared for this package, or
            // getUriForFile throws. The camera app writes into mediaFile through this URI, and the
            // field keeps the path for when the result comes back.
            return FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider",mediaFile);
        }else
        {
            return null;
        }
    }

    /**
     * Any failure, including a device with no camera app, is swallowed and the dialog stays closed
     * without feedback.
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
     * p_type 1..4 select the driver, car, prava or docs file; no other value matches any of the
     * four names. Returns true when the file existed, whatever delete() returned.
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
            // BitmapFactory.decodeFile returns null for an unreadable file. The drawable then
            // becomes null and the Main bitmap is cleared, yet the method still returns true.
            if(sdFile.exists()){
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

            sdFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(sdFile);

            // PNG is lossless, so the quality argument of 100 has no effect. FileOutputStream
            // truncates any earlier photo of the same type.
            r_bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        }catch (Exception err){
            res = false;
        }
        return res;
    }


    /**
     * Returns a square drawable clipped to a circle or rounded corners, or null if anything
     * throws, e.g. a null bitmap. Only r_radius 0 (circle with white ring), 30 and 150 (corner
     * radii) change the shape; any other value leaves square corners.
     */
    private Drawable createRoundImageWithBorder(Bitmap r_bitmap, int r_radius) {
        Drawable result = null;
        try {

            int source_width = r_bitmap.getWidth();
            int source_height = r_bitmap.getHeight();

            Log.d("PHOTO_WIDTH", String.valueOf(source_width));
            Log.d("PHOTO_HEIGHT", String.valueOf(source_height));


            int border_width = 2;

            // The square side is the shorter edge plus the 2-pixel border, so the longer edge is
            // cropped evenly. For 400x300 the side is 302 and the image is drawn at x =
            // (302-400)/2 = -49, y = (302-300)/2 = 1.
            int size = Math.min(source_width, source_height) + border_width;

            Bitmap bitmap_temp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap_temp);
            canvas.drawBitmap(r_bitmap, (size - source_width) / 2, (size - source_height) / 2, null);

            Paint p = new Paint();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2);
            p.setColor(Color.WHITE);

            if(r_radius == 0)
            {
                // The radius equals half the side, so about half of the 2-pixel stroke falls
                // outside the canvas and only a thin ring shows inside the circular clip.
                canvas.drawCircle( ((canvas.getWidth() / 2)), (canvas.getWidth() / 2), ((size / 2)), p);
            }

            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap_temp);
            roundedBitmapDrawable.setGravity(Gravity.CENTER);

            if(r_radius == 0)
            {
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
     * Runs on the Timer thread. check_timer_count starts at 1, so 64 runs send check_image_load;
     * the 64th run also reaches 65 and sends check_image_stop. The counter is static and must be
     * set back to 1 before the task is scheduled again, or the first run goes straight to the stop
     * branch.
     */
    private static class CHECK_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
                if(check_timer_count != 65){
                    send_cmd_image("check_image_load");
                    check_timer_count++;
                }
                // A separate check rather than an else, so the stop is sent in the same run that
                // makes the count reach 65.
                if(check_timer_count == 65){
                    send_cmd_image("check_image_stop");
                    stop_check_timer();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same pattern as CHECK_TIMER, with 33 as the limit: from a start of 1 there are 32
     * delete_image_load messages, then delete_image_stop in the same run. Reset delete_timer_count
     * to 1 before scheduling it again.
     */
    private static class DELETE_TIMER extends TimerTask {
        @Override
        public final void run() {
            try {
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

}
