/*
 * Turns a gallery pick or camera shot into one of four profile photo slots and signals its upload.
 * It also shows a logout dialog with an account-deletion toggle, runs a short timer that posts
 * messages to image_handler, and encodes car parameters into a tagged string for Main.send_cmd.
 * Everything is shared through public static fields and through Main. So select_image_type,
 * mediaFile, mMediaUri, main_adapter and image_handler must all be set before the code that reads
 * them runs. Each photo change follows one order: save the bitmap, build the round drawable,
 * mirror the bitmap into Main, send the upload command, persist the flag, reload the list and
 * notify the adapter.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class ProfileList extends Activity {

    /**
     * Parallel to car_params_check_list: index x holds the name that car_params_save writes as
     * <p(x+1)>. Both vectors need at least the same length, or the encoding loop throws part way.
     */
    public static Vector car_params_name_list;
    /**
     * An entry counts as checked only when its string form starts with "1", so "1" and "10" give
     * 1, while "01" or "0" give 0.
     */
    public static Vector car_params_check_list;

    /**
     * Rounded previews for the four slots, indexed by select_image_type as 1 driver, 2 car, 3
     * prava, 4 docs. They are set to null when a pick yields no bitmap.
     */
    public static Drawable driver_drawable;
    public static Drawable car_drawable;
    public static Drawable prava_drawable;
    public static Drawable docs_drawable;
    /**
     * Notified after every slot change, so it must be assigned before any activity result arrives.
     * Otherwise the outer catch swallows the resulting exception.
     */
    public static ArrayAdapter<String> main_adapter;
    /**
     * The camera branch reads EXIF orientation from this file's path, while the pixels come from
     * mMediaUri. Both must refer to the same capture before request code 2 returns.
     */
    public static File mediaFile;
    public static Uri mMediaUri;

    /**
     * Chooses which slot a returned image fills: 1 to 4. With any other value the bitmap is still
     * passed to save_photo_bitmap, but no slot branch runs.
     */
    public static int select_image_type;

    /**
     * In this code these four statuses are only ever set to 1, when a new bitmap for that slot is
     * accepted.
     */
    public static int driver_upload_status;
    public static int car_upload_status;
    public static int prava_upload_status;
    public static int docs_upload_status;

    /**
     * Shown and cleared by the logout dialog. The delete timer's messages are posted to
     * image_handler as what = 1 with the command string as obj.
     */
    public static ImageView dialog_image;
    public static Handler image_handler;
    public static Message image_message;

    /**
     * Only one timer exists at a time. start_delete_timer cancels any earlier one before creating
     * a new one.
     */
    public static Timer delete_timer;
    public static DELETE_TIMER DELETE_TIMER_FUNC;
    /**
     * Starts at 1, and both start_delete_timer and stop_delete_timer reset it to 1. DELETE_TIMER
     * counts it up to 33.
     */
    public static int delete_timer_count = 1;
    /**
     * Mirrors delete_account_id: 0 means the delete box is off, 1 means on. The dialog's touch
     * listener flips both together.
     */
    public static int checkbox_status;
    public static int delete_account_id;

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Bitmap bitmap = null;
            int choose = 0;
            switch (requestCode) {
                // gallery
                case 1:
                    if (resultCode == RESULT_OK) {
                        // A null Intent throws here into the outer catch, so that pick changes no
                        // slot.
                        Uri selectedImage = data.getData();
                        try {
                            // On IOException choose stays 0, which sends control to the else
                            // branch that empties the selected slot instead of leaving it
                            // unchanged.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                            choose = 1;

                            Log.d("PHOTO_NEW","GALLERY_REQUEST");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (choose == 1) {

                            // Saved before the drawable and flags are updated. The same bitmap
                            // object is then shared with Main.bitmap_*_photo, not copied.
                            save_photo_bitmap(bitmap, select_image_type);

                            // The slot is marked as uploaded ("1") only after the upload command
                            // has been sent. load_data runs before notifyDataSetChanged so the
                            // refresh sees the new flag and drawable.
                            if (select_image_type == 1) {
                                driver_upload_status = 1;

                                driver_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_driver_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_driver</cmd>");
                                Main.my_reg_driver_photo = "1";
                                Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }
                            if (select_image_type == 2) {
                                car_upload_status = 1;

                                car_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_car_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_car</cmd>");
                                Main.my_reg_car_photo = "1";
                                Main.save_param("my_reg_car_photo", Main.my_reg_car_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }
                            if (select_image_type == 3) {
                                prava_upload_status = 1;

                                prava_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_prava_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_prava</cmd>");
                                Main.my_reg_prava_photo = "1";
                                Main.save_param("my_reg_prava_photo", Main.my_reg_prava_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }
                            if (select_image_type == 4) {
                                docs_upload_status = 1;

                                docs_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_docs_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_docs</cmd>");
                                Main.my_reg_docs_photo = "1";
                                Main.save_param("my_reg_docs_photo", Main.my_reg_docs_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }

                        }
                        else {

                            // The read failed, so the drawable is dropped and the persisted flag
                            // becomes "", and the slot shows as empty after reload. A cancelled
                            // gallery pick never reaches here, because it fails the RESULT_OK
                            // check.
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

                    break;
                // camera
                case 2:
                    if (resultCode == RESULT_OK) {

                        // Unlike the gallery branch, this read is not in its own try. An
                        // IOException here goes to the outer catch and no slot is touched, not
                        // even cleared.
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mMediaUri);

                        Log.d("PHOTO_NEW","CAMERA_REQUEST");

                        try {
                            ExifInterface exif = new ExifInterface(mediaFile.getAbsolutePath());
                            // A missing tag defaults to 1, the normal orientation, which leaves
                            // rotate at 0 and the bitmap as loaded.
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                            int rotate = 0;
                            // Each mirrored orientation shares the angle of its rotated neighbour,
                            // and only a rotation is applied. Example: ROTATE_90 gives rotate =
                            // 90, and a 4000x3000 bitmap comes out 3000x4000.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                case ExifInterface.ORIENTATION_TRANSVERSE:
                                    rotate = 270;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                    rotate = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                case ExifInterface.ORIENTATION_TRANSPOSE:
                                    rotate = 90;
                                    break;
                            }
                            Matrix matrix = new Matrix();
                            if (rotate != 0) {
                                matrix.preRotate(rotate);
                                // Makes a new rotated bitmap with filtering. The source dimensions
                                // are passed in full, so the whole image is kept.
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }
                        } catch (Exception ex) {
                            // If reading EXIF fails, the unrotated bitmap is still used below.
                            Log.d("ERROR=", ex.getMessage().toString());
                        }

                        // MediaStore can return a bitmap without throwing, so null is checked here
                        // and treated like the gallery read failure.
                        if(bitmap != null) {
                            save_photo_bitmap(bitmap, select_image_type);

                            if (select_image_type == 1) {

                                driver_upload_status = 1;
                                driver_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_driver_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_driver</cmd>");
                                Main.my_reg_driver_photo = "1";
                                Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }
                            if (select_image_type == 2) {

                                car_upload_status = 1;
                                car_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_car_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_car</cmd>");
                                Main.my_reg_car_photo = "1";
                                Main.save_param("my_reg_car_photo", Main.my_reg_car_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }
                            if (select_image_type == 3) {

                                prava_upload_status = 1;
                                prava_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_prava_photo = bitmap;
                                send_cmd_main("<cmd>upload_image_prava</cmd>");
                                Main.my_reg_prava_photo = "1";
                                Main.save_param("my_reg_prava_photo", Main.my_reg_prava_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();

                            }
                            if (select_image_type == 4) {

                                docs_upload_status = 1;
                                docs_drawable = createRoundImageWithBorder(bitmap, Color.TRANSPARENT);
                                Main.bitmap_docs_photo = bitmap;

                                send_cmd_main("<cmd>upload_image_docs</cmd>");
                                Main.my_reg_docs_photo = "1";
                                Main.save_param("my_reg_docs_photo", Main.my_reg_docs_photo);
                                load_data();
                                main_adapter.notifyDataSetChanged();
                            }

                        }
                        else
                        {

                                // With no bitmap the selected slot is emptied, just as in the
                                // gallery failure path.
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
                    break;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds and shows a themed logout dialog. Confirming always sends sys_car_profile_delete,
     * carrying the current delete_account_id as the <delete> flag. Opening it sets checkbox_status
     * to 0, so the box starts unchecked, and after show() it makes dialog_image visible and starts
     * the delete timer.
     */
    public void show_exit_profile(){

        checkbox_status = 0;

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        LayoutInflater inflater = this.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.exit_layout, null);

        RelativeLayout relativeLayout = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        // Main.Theme_Day is read as 1, 2 or 3. Any other value leaves the layout's own background.
        if(Main.Theme_Day==1) {relativeLayout.setBackgroundResource(R.drawable.test_day);}
        if(Main.Theme_Day==2) {relativeLayout.setBackgroundResource(R.drawable.test_center);}
        if(Main.Theme_Day==3) {relativeLayout.setBackgroundResource(R.drawable.test_night);}

        Button b_line3=(Button)dialogLayout.findViewById(R.id.b_line3);
        Button b_line4=(Button)dialogLayout.findViewById(R.id.b_line4);

        b_line3.setBackgroundResource(R.drawable.button_bottom_red);
        b_line4.setBackgroundResource(R.drawable.button_bottom_red);

        final Button button_no = (Button) dialogLayout.findViewById(R.id.button_no);
        final Button button_yes = (Button) dialogLayout.findViewById(R.id.button_yes);

        button_yes.setBackgroundResource(Main.theme_button_delete_color);
        button_yes.setTextColor(Main.theme_button_delete_text);

        button_no.setBackgroundResource(Main.theme_button_cancel_color);
        button_no.setTextColor(Main.theme_button_cancel_text);

        // Elevation and state-list animator setters are guarded so that a failure there does not
        // stop the rest of the dialog setup.
        try {
            button_yes.setElevation(Main.theme_elevation);
            button_no.setElevation(Main.theme_elevation);
            button_yes.setStateListAnimator(null);
            button_no.setStateListAnimator(null);
        }catch (Exception e){}

        TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        title.setVisibility(View.GONE);
        TextView msg = (TextView) dialogLayout.findViewById(R.id.msg);

        final LinearLayout checkbox_table = (LinearLayout) dialogLayout.findViewById(R.id.checkbox_table);
        final LinearLayout checkbox_fon = (LinearLayout) dialogLayout.findViewById(R.id.checkbox_fon);
        final ImageView checkbox_off = (ImageView) dialogLayout.findViewById(R.id.checkbox_off);
        final ImageView checkbox_on = (ImageView) dialogLayout.findViewById(R.id.checkbox_on);

        TextView checkbox_title = (TextView) dialogLayout.findViewById(R.id.checkbox_title);

        // Themes 1 and 2 both use the day text colour, and only 3 uses the night colour.
        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            msg.setTextColor(Main.theme_text_color_day);
            checkbox_title.setTextColor(Main.theme_text_color_day);
        }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            msg.setTextColor(Main.theme_text_color_day);
            checkbox_title.setTextColor(Main.theme_text_color_day);
        }
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            msg.setTextColor(Main.theme_text_color_night);
            checkbox_title.setTextColor(Main.theme_text_color_night);
        }

        // The image is cleared and hidden while the dialog is built. It is made visible only after
        // show(), just before the timer starts.
        dialog_image = (ImageView) dialogLayout.findViewById(R.id.image_exit);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        dialog_image.setBackgroundResource(Main.theme_button_active_fon_delete);

        String button_yes_text = "";
        String button_no_text = "";
        // Main.my_lang 0, 1 and 2 pick the texts. Any other value leaves both button texts empty
        // and msg and checkbox_title unset.
        if(Main.my_lang==0)
        {
            button_yes_text = "Выйти";
            button_no_text = "X";
            msg.setText(Html.fromHtml(Main.my_text_start+"Уверены, что хотите выйти из аккаунта?"+Main.my_text_end));
            checkbox_title.setText(Html.fromHtml(Main.my_text_start+"Удалить аккаунт"+Main.my_text_end));
        }
        if(Main.my_lang==1)
        {
            button_yes_text = "Вийти";
            button_no_text = "X";
            msg.setText(Html.fromHtml(Main.my_text_start+"Впевнені, що хочете вийти з акаунту?"+Main.my_text_end));
            checkbox_title.setText(Html.fromHtml(Main.my_text_start+"Видалити акаунт"+Main.my_text_end));
        }
        if(Main.my_lang==2)
        {
            button_yes_text = "Exit";
            button_no_text = "X";
            msg.setText(Html.fromHtml(Main.my_text_start+"Are you sure you want to logout of your account?"+Main.my_text_end));
            checkbox_title.setText(Html.fromHtml(Main.my_text_start+"Delete account"+Main.my_text_end));
        }

        button_yes.setText(Html.fromHtml(Main.my_text_start+button_yes_text+Main.my_text_end));
        button_no.setText(Html.fromHtml(Main.my_text_start+button_no_text+Main.my_text_end));

        // checkbox_status was set to 0 at the top of this method, so only this branch runs when
        // the dialog opens.
        if(checkbox_status == 0) {
            checkbox_fon.setBackgroundResource(Main.theme_button_cancel_color);
            checkbox_off.setBackgroundResource(Main.theme_button_off);
            checkbox_off.setVisibility(View.VISIBLE);
            checkbox_on.setVisibility(View.INVISIBLE);
        }
        else
        {
            checkbox_fon.setBackgroundResource(Main.theme_button_active_color);
            checkbox_on.setBackgroundResource(Main.theme_button_white);
            checkbox_on.setVisibility(View.VISIBLE);
            checkbox_off.setVisibility(View.INVISIBLE);
        }

        // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP, where
        // the toggle happens. Other actions return false. Turning the box on uses the delete
        // colour, while the initial "on" branch above uses the active colour.
        checkbox_table.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_down);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    checkbox_table.setBackgroundResource(Main.theme_fon_up);

                    // Flips both checkbox_status and delete_account_id, so the value sent on
                    // confirm always matches the last visible state of the box in this dialog.
                    if(checkbox_status == 1) {
                        checkbox_fon.setBackgroundResource(Main.theme_button_cancel_color);
                        checkbox_off.setBackgroundResource(Main.theme_button_off);
                        checkbox_off.setVisibility(View.VISIBLE);
                        checkbox_on.setVisibility(View.INVISIBLE);
                        checkbox_status = 0;
                        delete_account_id = 0;
                    }
                    else {
                        checkbox_fon.setBackgroundResource(Main.theme_button_delete_color);
                        checkbox_on.setBackgroundResource(Main.theme_button_white);
                        checkbox_on.setVisibility(View.VISIBLE);
                        checkbox_off.setVisibility(View.INVISIBLE);
                        checkbox_status = 1;
                        delete_account_id = 1;
                    }

                    return true;
                }
                return false;
            }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with delete_account_id = 1 the payload ends in <delete>1</delete>. The
                // command is sent whether or not the box is ticked, and only the flag tells logout
                // from deletion.
                String MY_PARSE_PREF = "<my_imei>" + Main.my_id + "</my_imei><my_key>" + Main.my_key + "</my_key><my_mobil>" + Main.my_mobil + "</my_mobil>"+
                        "<delete>"+String.valueOf(delete_account_id)+"</delete>";
                Main.send_cmd("sys_car_profile_delete|"+MY_PARSE_PREF);
                dialog.dismiss();
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The transparent window background lets the themed rounded layout show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogLayout);
        // The soft keyboard is requested visible when the dialog shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Set after show(), so the view is already attached when the timer's first message arrives
        // with zero delay.
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.VISIBLE);
        start_delete_timer();
    }
    /**
     * Restarts the sequence from count 1. Any running timer is cancelled first, so reopening the
     * dialog never leaves two timers posting at once. The first run happens at once, then every 30
     * ms.
     */
    public static void start_delete_timer(){
        try
        {
            if (delete_timer != null) {
                delete_timer.cancel();
                delete_timer = null;
            }
            delete_timer_count = 1;
            delete_timer = new Timer();
            DELETE_TIMER_FUNC = new DELETE_TIMER();
            delete_timer.schedule(DELETE_TIMER_FUNC, 0L, 30);
        }
        catch (Exception e){}
    }
    /**
     * Trace: runs 1 to 32 each post "delete_image_load" and raise the count from 1 up to 33. On
     * run 32 the count reaches 33, so the same run also posts "delete_image_stop" and stops the
     * timer. That makes 32 load messages over about 930 ms, then one stop.
     */
    private static class DELETE_TIMER extends TimerTask {
        @Override
        public final void run() {
            try
            {
                if(delete_timer_count != 33){send_cmd_image("delete_image_load");delete_timer_count++;}
                // stop_delete_timer is called from this timer's own thread. Timer.cancel lets the
                // current run finish and prevents further runs.
                if(delete_timer_count == 33){send_cmd_image("delete_image_stop");stop_delete_timer();}
            }
            catch(Exception e){}
        }
    }
    /**
     * Cancels and drops the timer and resets the count, so a later start_delete_timer begins a
     * fresh sequence of 32 loads.
     */
    public static void stop_delete_timer(){
        try
        {
            if (delete_timer != null) {
                delete_timer.cancel();
                delete_timer = null;
            }
            delete_timer_count = 1;
        }
        catch (Exception e){}
    }
    /**
     * Called from the Timer thread. Posting through image_handler hands the command to that
     * handler's thread, so the view work happens there. A null handler throws, and the empty catch
     * swallows it.
     */
    public static void send_cmd_image(String CMD) {
        try {
            image_message = image_handler.obtainMessage(1, CMD);
            image_handler.sendMessage(image_message);
        }catch (Exception e){}
    }

    /**
     * Encodes every parameter name and its check flag as numbered tags and sends them with the
     * "_set_car_params_|" prefix. Example: names [A, B] with checks ["1", "0"] produce
     * <param_count>2</param_count><p1>A</p1><c1>1</c1><p2>B</p2><c2>0</c2>.
     */
    public void car_params_save() {
        String param = "";
        String send_param = "";
        try{
            // The count comes from the name list alone, so the check list must have at least as
            // many entries.
            param = "<param_count>" + Integer.toString(car_params_name_list.size()) + "</param_count>";
            for (int x = 0; x < car_params_name_list.size(); x++) {
                param = param + "<p" + Integer.toString(x + 1) + ">" + car_params_name_list.get(x) + "</p" + Integer.toString(x + 1) + ">";
                if(car_params_check_list.get(x).toString().indexOf("1") == 0)
                {
                    param = param + "<c" + Integer.toString(x + 1) + ">1</c" + Integer.toString(x + 1) + ">";
                }
                else
                {
                    param = param + "<c" + Integer.toString(x + 1) + ">0</c" + Integer.toString(x + 1) + ">";
                }
            }

        }catch(Exception e){}
        // The send runs in its own try. If the loop above throws, param keeps whatever was built
        // so far, possibly only the count tag, and that partial string is still sent.
        try{
            send_param = "_set_car_params_" + "|" + param;
            Main.send_cmd(send_param);
        }catch(Exception e){}
    }


}
