/*
 * Hosts the driver profile screen and its photo handling. show_photo opens a themed dialog whose
 * two options start either a gallery pick (photo_click) or a camera capture into a
 * FileProvider-shared temp file (camera_click). Photos are stored as fixed PNG files chosen by a
 * photo type of 1 to 4. load_photo decodes one of them into a circular Drawable and a bitmap on
 * Main. Almost all state is public static, so other classes and the nested timer read and write it
 * without holding an instance. The lifecycle callbacks keep Main.module_profile_active in step
 * with whether this screen is visible.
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
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.WindowManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Window;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import static sss.taxi.myapplication.Main.*;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Activity whose public static fields act as shared state. A value written here outlives the
 * instance and is seen by any class that reads it.
 */
public class ProfileList extends Activity {
	
	/**
	 * Static view references, so whatever assigns them keeps those views reachable after the
	 * activity finishes.
	 */
	public static ImageView b_back;
	public static Button b_title;
	public static Button b_ok;
	public static ImageView b_add;
	public static ImageView dialog_image;
	public static ListView main_list;
    public static TableLayout title_table;
    
	/**
	 * Untyped Vectors used as parallel lists; callers must cast elements themselves and keep
	 * matching indexes aligned across related lists.
	 */
	public static ArrayAdapter<String> main_adapter;
	public static Handler main_handler;
	public static Message main_message;
	public static Message upload_main_message;
	public static Vector id_list;
	public static Vector data_list;
	public static Vector type_list;
	public static Vector login_data_list;
	public static Vector login_id_list;
	public static RelativeLayout ProfileList_Form;
	public static String select_car = "";
	/**
	 * Starts at -1 and car_model_select below also starts at -1, so a fresh value is never a valid
	 * list index.
	 */
	public static int select_id = -1;
	public static Vector car_model_list;
    public static Vector car_marka_list;
    public static Vector car_year_list;
    public static Vector car_color_list;
    public static Vector car_color_list_img;
	public static Vector city_list;
	public static Vector car_params_summa_list;
	public static Vector car_params_image_list;
	public static Vector car_params_name_list;
	public static Vector car_params_check_list;
	public static int delete_account_id;
	public static boolean data_error;
    public static Vector car_data_list;
    public static String my_car = "";
    public static String my_car_city = "";
    public static String my_car_color = "";
    public static String my_car_marka = "";
    public static String my_car_model = "";
    public static String my_car_year = "";
    public static int car_model_select = -1;
    public static int checkbox_status;
    public static Handler image_handler;
    public static Message image_message;

	/**
	 * onStart and onResume both set the flag, so it is true again whether the screen restarts or
	 * only resumes.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Main.module_profile_active = true;
	}

	/**
	 * Cleared only in onStop, so the flag stays true while the activity is merely paused.
	 */
	@Override
	public void onStop() {
		super.onStop();
		Main.module_profile_active = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Main.module_profile_active = true;
	}
	    
	//back
	@Override
	public void onBackPressed() {
		finish();
	}	
			
			
	/**
	 * Posts cmd to Main's handler as a Message with what 1 and obj set to the string. Any
	 * exception is swallowed, for example a NullPointerException when Main.main_handler is not yet
	 * set, so the command is then silently dropped.
	 */
	public static void send_cmd_main(String cmd) {
		 try {
			upload_main_message = Main.main_handler.obtainMessage(1, cmd);
			Main.main_handler.sendMessage(upload_main_message);
		 } catch (Exception e) {}		
	}       
	
	
	/**
	 * Builds and shows a dialog offering a gallery pick or a camera shot. Each choice runs its
	 * action and then dismisses the dialog, while the OK button only dismisses it.
	 */
	public void show_photo() {
		    	final AlertDialog ad=new AlertDialog.Builder(this).create(); 
		    	final LayoutInflater li = getLayoutInflater();
				final View dialog_layout = li.inflate(R.layout.photo_layout, null);
				final Button b_back = (Button) dialog_layout.findViewById(R.id.button_no); 
		    	final RelativeLayout diag_form = (RelativeLayout) dialog_layout.findViewById(R.id.diag_form); 
		    	 // Theme_Day values 1, 2 and 3 each pick a background; any other value leaves the
		    	 // layout's default.
		    	 if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
		    	    
		    	    if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);

		    	    if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);
			   
		    	  b_back.setBackgroundResource(Main.theme_button_active_color); 
		    	  b_back.setTextColor(Main.theme_button_active_text);
		    	  // Elevation and animator settings are wrapped so that an exception here leaves
		    	  // the button usable with default styling.
		    	  try {b_back.setElevation(Main.theme_elevation); b_back.setStateListAnimator(null );} catch (Exception e) {}
		    		
		    	final TextView title = (TextView) dialog_layout.findViewById(R.id.title);
		    	final LinearLayout photo_fon = (LinearLayout) dialog_layout.findViewById(R.id.photo_fon); 
		    	final ImageView photo_image = (ImageView) dialog_layout.findViewById(R.id.photo_image);
		    	final TextView photo_info = (TextView) dialog_layout.findViewById(R.id.photo_info); 
		    	final LinearLayout camera_fon = (LinearLayout) dialog_layout.findViewById(R.id.camera_fon); 
		    	final ImageView camera_image = (ImageView) dialog_layout.findViewById(R.id.camera_image);
		    	final TextView camera_info = (TextView) dialog_layout.findViewById(R.id.camera_info); 
		    	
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
		    	
		    	
		    	// my_lang 0, 1 and 2 select the label language; any other value leaves the title
		    	// empty and the labels as the layout defines them.
		    	String title_str="";
		  	 	if (Main.my_lang==0) {title_str="Фото"; photo_info.setText("Выбрать фото"); camera_info.setText("Сделать фото");}  
		  	 	if (Main.my_lang==1) {title_str="Фото"; photo_info.setText("Вибрати фото"); camera_info.setText("Зробити фото");} 
		  	 	if (Main.my_lang==2) {title_str="Photo"; photo_info.setText("Select photo"); camera_info.setText("To make a photo");}		  	 	
		  	 	
		    	photo_image.setImageResource(R.drawable.image_photo);
		    	camera_image.setImageResource(R.drawable.image_camera);
		    	photo_image.setBackgroundResource(Main.theme_button_active_color);
		    	camera_image.setBackgroundResource(Main.theme_button_active_color);
		    	
		    	// ACTION_DOWN only swaps in the pressed colour; the action runs on ACTION_UP, so a
		    	// touch that ends with ACTION_CANCEL restores nothing and opens nothing.
		    	photo_image.setOnTouchListener(new View.OnTouchListener() {
		    		@Override
		    		public boolean onTouch(View v, MotionEvent ev) {
		    			final int action = ev.getAction();
		    			if (action == MotionEvent.ACTION_DOWN) {
		    				photo_image.setBackgroundResource(Main.theme_button_select_color); 
		    				return true;
		    			} else if (action == MotionEvent.ACTION_UP) {
		    				photo_image.setBackgroundResource(Main.theme_button_active_color); 
		    				photo_click();
		    				ad.dismiss();
		    				return true;
		    		}
		    			return false;
		    		}
		    	});
		    	
		    	// The text label repeats the image's handler and highlights photo_image, not
		    	// itself, so icon and label act as one button.
		    	photo_info.setOnTouchListener(new View.OnTouchListener() {
		    		@Override
		    		public boolean onTouch(View v, MotionEvent ev) {
		    			final int action = ev.getAction();
		    			if (action == MotionEvent.ACTION_DOWN) {
		    				photo_image.setBackgroundResource(Main.theme_button_select_color); 
		    				return true;
		    			} else if (action == MotionEvent.ACTION_UP) {
		    				photo_image.setBackgroundResource(Main.theme_button_active_color); 
		    				photo_click();
		    				ad.dismiss();
		    				return true;
		    		}
		    			return false;
		    		}
		    	});
		    	
		    	// Same press-then-release pattern as the gallery option, but it starts
		    	// camera_click.
		    	camera_image.setOnTouchListener(new View.OnTouchListener() {
		    		@Override
		    		public boolean onTouch(View v, MotionEvent ev) {
		    			final int action = ev.getAction();
		    			if (action == MotionEvent.ACTION_DOWN) {
		    				camera_image.setBackgroundResource(Main.theme_button_select_color); 
		    				return true;
		    			} else if (action == MotionEvent.ACTION_UP) {
		    				camera_image.setBackgroundResource(Main.theme_button_active_color); 
		    				camera_click();
		    				ad.dismiss();
		    				return true;
		    		}
		    			return false;
		    		}
		    	});
		    	
		    	camera_info.setOnTouchListener(new View.OnTouchListener() {
		    		@Override
		    		public boolean onTouch(View v, MotionEvent ev) {
		    			final int action = ev.getAction();
		    			if (action == MotionEvent.ACTION_DOWN) {
		    				camera_image.setBackgroundResource(Main.theme_button_select_color); 
		    				return true;
		    			} else if (action == MotionEvent.ACTION_UP) {
		    				camera_image.setBackgroundResource(Main.theme_button_active_color); 
		    				camera_click();
		    				ad.dismiss();
		    				return true;
		    		}
		    			return false;
		    		}
		    	});
		    	
		    	title.setText(Html.fromHtml(title_str));
		    	
		    	b_back.setText("ОК"); 
		    	b_back.setOnClickListener(new View.OnClickListener() {
		    		@Override
		    		public void onClick(View v) {	
		    			ad.dismiss();
		    		}
		    	});	
		    	
		    	// A transparent window background lets the themed layout's own shape show without
		    	// the default dialog frame.
		    	ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  //no border	    	
				// Tapping outside closes the dialog just as OK does.
				ad.setCanceledOnTouchOutside(true);
		    	
				ad.setView(dialog_layout);
				ad.show();
	}
	
	
	
	 /**
	  * Distinct request codes passed to startActivityForResult so results from the gallery and the
	  * camera can be told apart.
	  */
	 static final int GALLERY_REQUEST = 1;
	 static final int CAMERA_REQUEST = 2;
	 static final int CROP_REQUEST = 3;
	 /**
	  * Set by getOutputMediaFileUri and camera_click; they hold the last capture target after this
	  * method returns, so its result can be matched to the file.
	  */
	 public static File mediaFile;
	 public static Uri mMediaUri;
	
	
	/**
	 * Starts any activity that can pick an image; an exception, such as no matching app, is
	 * swallowed and nothing happens.
	 */
	public void photo_click() { //Фото, выбор из галереи
		 try {
		  Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		   photoPickerIntent.setType("image/*");
		   startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
		 } catch (Exception e) {}
	}
	
	 
	/**
	 * Returns true only for MEDIA_MOUNTED; read-only and other states count as unavailable.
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
	 * Creates an empty JPEG file in the app's external Pictures folder and returns a content Uri
	 * for it. It returns null when storage is not mounted or the file cannot be created.
	 */
	private Uri getOutputMediaFileUri() {
	    if (isExternalStorageAvailable()) {
	        File mediaStorageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
	        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	        String nameFile = "IMG_" + timeStamp;

	        try {
	            // createTempFile inserts a random part between prefix and suffix, so two calls in
	            // the same second still give different files.
	            mediaFile = File.createTempFile(nameFile, ".jpg", mediaStorageDir);
	            // getUriForFile throws IllegalArgumentException if no provider is registered with
	            // this authority; camera_click's catch then stops the capture.
	            return FileProvider.getUriForFile(getApplicationContext(),
	                    getPackageName() + ".fileprovider", mediaFile);

	        } catch (IOException e) {
	            Log.d("PHOTO", "Error creating file: " +
	                    mediaStorageDir.getAbsolutePath() + nameFile + ".jpg");
	        }
	    }
	    return null;
	}
	

	/**
	 * Stores the target Uri first so the camera app writes the full-size image there; when the Uri
	 * is null no intent is sent.
	 */
	public void camera_click() { //Фото с камеры
		 try {
			 mMediaUri = getOutputMediaFileUri();
		      if (mMediaUri != null) {
		        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mMediaUri);
		        startActivityForResult(imageCaptureIntent, CAMERA_REQUEST);
		      }
		 } catch (Exception e) {}
	}


	/**
	 * Returns true only when the file existed and delete was called; the result of delete itself
	 * is not checked.
	 */
	public Boolean delete_photo(int photo_type) {
		  Boolean mybool = false;
		   try {   
			   String filename = "";
			   // Photo types map to fixed names: 1 driver, 2 car, 3 prava, 4 docs. load_photo and
			   // save_photo_bitmap use the same mapping, so the three methods agree on files.
			   if (photo_type == 4) filename = "docs_photo.png";
			   if (photo_type == 3) filename = "prava_photo.png";
			   if (photo_type == 2) filename = "car_photo.png";
			   if (photo_type == 1) filename = "driver_photo.png";
			   
		        File file = new File(getExternalFilesDir(null), filename); 
		        if (file.exists()) {file.delete(); mybool=true;}
		 } catch (Exception e) {}
		   return mybool;
	  }
	
	
	/**
	 * Decodes the stored PNG for photo_type into a circular drawable field and the matching Main
	 * bitmap. It returns true whenever the file existed and no exception escaped, even if the
	 * drawable came back null.
	 */
	public Boolean load_photo(int photo_type) { 
		  Boolean mybool = false;
		   try {  
			   String filename = "";
			   if (photo_type == 4) filename = "docs_photo.png";
			   if (photo_type == 3) filename = "prava_photo.png";
			   if (photo_type == 2) filename = "car_photo.png";
			   if (photo_type == 1) filename = "driver_photo.png";
			   
		        File file = new File(getExternalFilesDir(null), filename);   
		        
		        if (file.exists()) {
		        	Bitmap list_photo = BitmapFactory.decodeFile(file.getAbsolutePath()); 
		        	
		        	if (photo_type==1) {
		        		driver_drawable = createRoundImageWithBorder(list_photo, 0);
		        		Main.bitmap_driver_photo = list_photo;
		        	}
		        	if (photo_type==2) {
		        		car_drawable = createRoundImageWithBorder(list_photo, 0);
		        		Main.bitmap_car_photo = list_photo;
		        	}
		        	if (photo_type==3) {
		        		prava_drawable = createRoundImageWithBorder(list_photo, 0);
		        		Main.bitmap_prava_photo = list_photo;
		        	}
		        	if (photo_type==4) {
		        		docs_drawable = createRoundImageWithBorder(list_photo, 0);
		        		Main.bitmap_docs_photo = list_photo;
		        	}
		        	
		        	mybool=true;		
		        }
		 } catch (Exception e) {}
		   return mybool;
	  }


	/**
	 * Writes the bitmap as PNG to the type's file, replacing any earlier content. The quality
	 * argument 100 has no effect because PNG is lossless.
	 */
	public Boolean save_photo_bitmap(Bitmap my_bitmap, int photo_type) {
		  Boolean mybool = false; 
		   try {  
			   String filename = "";
			   if (photo_type == 4) filename = "docs_photo.png";
			   if (photo_type == 3) filename = "prava_photo.png";
			   if (photo_type == 2) filename = "car_photo.png";
			   if (photo_type == 1) filename = "driver_photo.png";
		        File file = new File(getExternalFilesDir(null), filename); 
		        file.createNewFile();
		        
		        FileOutputStream out = new FileOutputStream(file); 
				my_bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				mybool=true;
		 } catch (Exception e) {}
		   return mybool;
	  }
	
	
	/**
	 * Crops the bitmap to a centred square 2 pixels wider than its shorter side and draws a
	 * 2-pixel white circle on it. It wraps the result in a RoundedBitmapDrawable shaped by
	 * round_value and returns null if anything throws, including a null bitmap.
	 */
	private Drawable createRoundImageWithBorder(Bitmap bitmap,int round_value)
	    {
	        
		try {
			   
	        int vr_width=bitmap.getWidth();
		    int vr_height=bitmap.getHeight();
			Log.d("PHOTO_WIDTH", String.valueOf(vr_width));
			Log.d("PHOTO_HEIGHT", String.valueOf(vr_height));
			
		    // square canvas of the shorter side plus room for the border
		    int sizeLight = Math.min(vr_width, vr_height) + 2;
            Bitmap output = Bitmap.createBitmap(sizeLight, sizeLight,Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // The longer side gets a negative offset so the image is centred and cropped. For
            // 400x300, sizeLight is 302, left is (302-400)/2 = -49 and top is (302-300)/2 = 1.
            int left =(sizeLight - vr_width) / 2 ;
            int top = (sizeLight - vr_height) / 2;
            canvas.drawBitmap(bitmap, left, top, null);
	        Paint paint = new Paint();
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setStrokeWidth(2);
	        paint.setColor(Color.WHITE);
	        int cx = canvas.getWidth();
            // The canvas is square, so taking the width for both coordinates still gives its
            // centre.
            int cy = canvas.getWidth();
            int radius = sizeLight / 2;
            // The stroke is centred on the radius, so half of it falls outside the bitmap and only
            // about one pixel of white ring shows.
            if (round_value==0) canvas.drawCircle(cx/2 , cy/2,radius, paint);
	        final RoundedBitmapDrawable imageDrawable = RoundedBitmapDrawableFactory.create(getResources(),
	                output);
	        imageDrawable.setGravity(Gravity.CENTER);
	        // 0 gives a circle, and 30 or 150 give rounded corners of that radius; any other value
	        // leaves square corners.
	        if (round_value==0) imageDrawable.setCircular(true);
	        if (round_value==30) imageDrawable.setCornerRadius(30);
	        if (round_value==150) imageDrawable.setCornerRadius(150);
	        
	        return imageDrawable;
            
		} catch (Exception ex) {return null;}
	    
	}
	
	
	/**
	 * Timer task that counts through delete_timer_count. Starting from 1, runs one to thirty-two
	 * each send delete_image_load and increment. The run that raises the count to 33 also sends
	 * delete_image_stop and calls stop_delete_timer. The count is never reset here, so a later
	 * schedule sends only the stop command unless it is set back first.
	 */
	private static class DELETE_TIMER extends TimerTask {
	        @Override
	        public final void run() {
	        	try {
	        	if (delete_timer_count != 33 ) {
	        		 send_cmd_image("delete_image_load");
	        		 delete_timer_count++;
	        		 }
	        	
	        	if (delete_timer_count == 33) {
		        	 send_cmd_image("delete_image_stop");
		        	 stop_delete_timer(); 
	        	 }
	        	
	        	} catch (Exception e) {}  
	        }
	}
	
	/**
	 * Timer state is static so the nested static task can reach it without an activity instance.
	 */
	public static Timer delete_timer;
	public static int delete_timer_count = 1;
	public static DELETE_TIMER DELETE_TIMER_FUNC;
	public static String cars_model_xml = "";

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Bitmap bitmap = null;
            int choose = 0;
            switch (requestCode) {
                case GALLERY_REQUEST:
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
                case CAMERA_REQUEST:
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
     * and delete_account_id to 0, so the box starts unchecked, and after show() it makes
     * dialog_image visible and starts the delete timer.
     */
    public void show_exit_profile(){

        checkbox_status = 0;
        delete_account_id = 0;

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
	
    // Views of one row in the parameters list
    public class ViewMenuHolder {
        /**
         * image shows the parameter icon, image2 the check mark, and rl is the row background. The
         * holder is stored as the row view's tag, so a recycled row skips findViewById.
         */
        ImageView image,image2;
        TextView title;
        RelativeLayout rl;
    }

    /**
     * Builds and shows the parameter checklist dialog and returns as soon as it is shown. Row
     * selections are passed on only when OK is pressed, through car_params_save.
     */
    public void show_car_param(){
    	
    	// Clearing all four first keeps them the same length. Without it, a second call would
    	// append a duplicate set of rows after the old ones.
    	car_params_name_list.clear();
    	car_params_image_list.clear();
        car_params_check_list.clear();
        car_params_summa_list.clear();
    	
		try {

            int master_total=0;
            String this_value="";
            String val = "";
    		
			// An empty param_count is treated as 0, so no rows are loaded and an empty list is
			// shown. A non-integer value makes parseInt throw; the catch below swallows it and the
			// dialog still opens.
			val = Main.get_xml(Main.my_car_params, "param_count");
        	if (!(val.length()>0)) {val="0";} int param_count=Integer.parseInt(val);  
		    
        	if (param_count>0){
        		// Keys are 1-based. With param_count 3 the loop reads p1..p3, i1..i3, c1..c3 and
        		// s1..s3, and vector index 0 holds parameter 1.
        		for (int master=1; master<param_count+1; master++){ 
        			master_total=master;
        	    	final String curcur = Integer.toString(master_total);
        	    	
        	    	car_params_name_list.add (Main.get_xml(Main.my_car_params, "p"+curcur));
        			car_params_image_list.add (Main.get_xml(Main.my_car_params, "i"+curcur)); 
        			
        			// Only a value starting with "1" counts as selected. "1" or "10" become "1",
        			// while "0", "" or " 1" become "0", so the check vector only ever holds these
        			// two strings.
        			this_value = Main.get_xml(Main.my_car_params, "c"+curcur);
    	        	if ((this_value.indexOf("1"))==0) {
    	        		car_params_check_list.add ("1"); 
    	        	} else {
    	        		car_params_check_list.add ("0"); 
    	        	}

    	        	// The "s" value becomes the small coloured text that getView appends after the
    	        	// row title.
    	        	car_params_summa_list.add (Main.get_xml(Main.my_car_params, "s"+curcur)); 
	
        		}
        	}
		
		} catch (Exception e) {
		
		}
		
		
		   // The dialog is created now, but its content view is attached only at the end, just
		   // before show. It is final so that the button listeners below can dismiss it.
		   final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
		   LayoutInflater inflater = getLayoutInflater();
		   View promo_sub_customView = inflater.inflate(R.layout.params_layout, null);
		
		   final RelativeLayout diag_form = (RelativeLayout) promo_sub_customView.findViewById(R.id.diag_form);  
		   // Theme_Day selects day (1), centre (2) or night (3) styling throughout this method.
		   // Any other value leaves the layout's own defaults in place.
		   if (Main.Theme_Day == 1) {
	       	diag_form.setBackgroundResource(R.drawable.test_day);
	       }
	       if (Main.Theme_Day == 2) {
	       	diag_form.setBackgroundResource(R.drawable.test_center);
	       }
	       if (Main.Theme_Day == 3) {
	       	diag_form.setBackgroundResource(R.drawable.test_night);
	       }
	       
	       
		   final Button okButton = (Button) promo_sub_customView.findViewById(R.id.button_yes);
		   final Button cancelButton = (Button) promo_sub_customView.findViewById(R.id.button_no);
		   
		   // The search and back controls of params_layout are hidden, so this dialog offers no
		   // filtering, although the theme blocks below still style them.
		   ImageView find_button = (ImageView) promo_sub_customView.findViewById(R.id.button_find); find_button.setVisibility(View.GONE); 
		   ImageView back_button = (ImageView) promo_sub_customView.findViewById(R.id.button_back); back_button.setVisibility(View.GONE);
		   
		   final TableLayout find_table = (TableLayout) promo_sub_customView.findViewById(R.id.find_table);
		   final ImageView find_start = (ImageView)promo_sub_customView.findViewById(R.id.b_find_start); 
		   final ImageView find_clear = (ImageView)promo_sub_customView.findViewById(R.id.b_find_clear); 
		   final EditText find_text = (EditText)promo_sub_customView.findViewById(R.id.find_text); 

		   
		   // Button colours come from Main's theme fields and are applied once here. The OK button
		   // gets the active colours again on every row tap.
		   okButton.setBackgroundResource(Main.theme_button_active_color);
		   okButton.setTextColor(Main.theme_button_active_text);
	       cancelButton.setBackgroundResource(Main.theme_button_cancel_color);
	       cancelButton.setTextColor(Main.theme_button_cancel_text);
	       
		      // setStateListAnimator(null) removes the default press animation, so the fixed theme
		      // elevation is kept. Any exception from these calls is ignored and the buttons keep
		      // their earlier look.
		      try
		      {
		     	    okButton.setElevation(Main.theme_elevation);
		     	    okButton.setStateListAnimator(null);
		     	    cancelButton.setElevation(Main.theme_elevation);
		     	    cancelButton.setStateListAnimator(null);
		      } 
		      catch (Exception e) 
		      {
		      }
	       
	       
	       final TextView title2 = (TextView) promo_sub_customView.findViewById(R.id.title);
		   final ListView list = (ListView) promo_sub_customView.findViewById(R.id.list);
		   
		   // The search row and its clear button start hidden, and nothing in this method shows
		   // them again.
		   find_table.setVisibility(View.GONE);
		   find_clear.setVisibility(View.GONE);
		   
		   
	       
	       
		      
		   // Sets the title text by Main.my_lang (0, 1 or 2). The buttons read OK and X in every
		   // language, and other values keep the layout's title.
		   if (Main.my_lang==0){
			   title2.setText("Выберите требования"); 
			   okButton.setText("OK"); 
			   cancelButton.setText("X"); 
		   }
		   if (Main.my_lang==1){
			   title2.setText("Виберіть вимоги"); 
			   okButton.setText("OK");  
			   cancelButton.setText("X"); 
		   }
		   if (Main.my_lang==2){
			   title2.setText("Select requirement"); 
			   okButton.setText("OK"); 
			   cancelButton.setText("X"); 
		   }
		   
		   // Day and night use fixed grey dividers (rgb 50 and rgb 78), each one pixel high, with
		   // a theme-specific selector drawable.
		   if (Main.Theme_Day==1) {
			   title2.setTextColor(Main.theme_text_color_day);
		       list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
	           list.setDividerHeight(1);
	           list.setSelector(R.drawable.list_zakaz_style_day);
	           list.setBackgroundColor(Main.theme_fon_color_day);
	           
	           find_button.setBackgroundResource(R.drawable.button_empty_day); find_button.setImageResource(R.drawable.image_find_day);
	           back_button.setBackgroundResource(R.drawable.button_empty_day); back_button.setImageResource(R.drawable.image_back2_day);
	           
	           find_start.setBackgroundResource(R.drawable.button_empty_day); find_start.setImageResource(R.drawable.image_find_day);
	           find_clear.setBackgroundResource(R.drawable.button_empty_day); find_clear.setImageResource(R.drawable.image_clear_day);
	           find_text.setBackgroundResource(Main.theme_button_bottom);
	           find_text.setTextColor(Main.theme_text_color_day);
	           find_text.setHintTextColor(Main.theme_text_hint_color_day);
	       }
			
		   // In the centre theme the divider uses the same colour as the list background, so rows
		   // are set apart only by their own row backgrounds.
		   if (Main.Theme_Day==2) {
			   title2.setTextColor(Main.theme_text_color_day);
		       list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
	           list.setDividerHeight(1);
	           list.setSelector(R.drawable.list_zakaz_style_center);
	           list.setBackgroundColor(Main.theme_fon_color_center);
	           
		       find_button.setBackgroundResource(R.drawable.button_empty_day); find_button.setImageResource(R.drawable.image_find_day);
	           back_button.setBackgroundResource(R.drawable.button_empty_day); back_button.setImageResource(R.drawable.image_back2_day);
	           
	           find_start.setBackgroundResource(R.drawable.button_empty_day); find_start.setImageResource(R.drawable.image_find_day);
	           find_clear.setBackgroundResource(R.drawable.button_empty_day); find_clear.setImageResource(R.drawable.image_clear_day);
	           find_text.setBackgroundResource(Main.theme_button_bottom);
	           find_text.setTextColor(Main.theme_text_color_day);
	           find_text.setHintTextColor(Main.theme_text_hint_color_day);
	       }
		   
		   if (Main.Theme_Day==3) {
			   title2.setTextColor(Main.theme_text_color_night);
		       list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
	           list.setDividerHeight(1);
	           list.setSelector(R.drawable.list_zakaz_style_night);
	           list.setBackgroundColor(Main.theme_fon_color_night);
	           
	           find_button.setBackgroundResource(R.drawable.button_empty_night); find_button.setImageResource(R.drawable.image_find_night);
	           back_button.setBackgroundResource(R.drawable.button_empty_night); back_button.setImageResource(R.drawable.image_back2_night);
	           
	           find_start.setBackgroundResource(R.drawable.button_empty_night); find_start.setImageResource(R.drawable.image_find_night);
	           find_clear.setBackgroundResource(R.drawable.button_empty_night); find_clear.setImageResource(R.drawable.image_clear_night);
	           find_text.setBackgroundResource(Main.theme_button_bottom);
	           find_text.setTextColor(Main.theme_text_color_night);
	           find_text.setHintTextColor(Main.theme_text_hint_color_night);
	       }
		   
		   
		  
		   
		   

			// The adapter is backed by car_params_name_list, so its row count is that vector's
			// size. getView reads the image, check and summa vectors at the same position, which
			// is why all four must stay in step.
			final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this,R.layout.row_menu_layout,car_params_name_list){
	            @Override
	            public View getView(int position, View convertView, ViewGroup parent) {
	     
	            ViewMenuHolder holder = null;
	            
	            // A null convertView means no recycled row is available. A new row is inflated,
	            // its views are looked up once into a holder, and the icon is resized; the Log
	            // tags show which positions are created and which are reused.
	            if (convertView == null) {
	               Log.d("CREATE=", String.valueOf(position));

	               LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	               convertView = vi.inflate(R.layout.row_menu_layout, parent, false);

	               holder = new ViewMenuHolder();

	               holder.rl = (RelativeLayout)convertView.findViewById(R.id.rl);
	               holder.title = (TextView) convertView.findViewById(R.id.title);
	               holder.image = (ImageView) convertView.findViewById(R.id.image);
	               holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
	               
					// Icon size in dp is 64 by default, 48 when my_menu_size is 1 and 32 when it
					// is 2. It is set only when a row is created, so a reused row keeps the size
					// it was built with.
					try {
						int image_size = 64;
						if (Main.my_menu_size == 1) {
							image_size = 48;
						}
						if (Main.my_menu_size == 2) {
							image_size = 32;
						}
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
						// Converts dp to pixels with rounding. At density 2.0, a 48 dp icon gives
						// 48*2+0.5 = 96.5, cast to 96 px.
						image_size = (int) (image_size *getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
						lp.gravity = Gravity.CENTER_VERTICAL;
						lp.width = image_size; lp.height = image_size;
						holder.image.setLayoutParams(lp);
					} catch (Exception e) {

				       }
	               
	               // The holder is cached as the view's tag, so the else branch can recover it
	               // when the list hands this view back for another position.
	               convertView.setTag(holder);

	              } else {
	               holder = (ViewMenuHolder) convertView.getTag();
	               Log.d("USE=", String.valueOf(position));
	              }
	     
	               // Everything from here on runs for new and recycled rows alike. A recycled view
	               // still carries the last row's background, icon and check, so each is set
	               // again.
	               holder.image.setBackgroundResource(0); 
	               if (Main.Theme_Day == 1) {
	               	holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
	               }
	               if (Main.Theme_Day == 2) {
	               	holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
	               }
	               if (Main.Theme_Day == 3) {
	               	holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
	               }
	               
	               // setPadding takes pixels, so the icon padding is a fixed 30 px on every side
	               // whatever the screen density.
	               holder.image.setPadding(30, 30, 30, 30); 
	               
	               // The image code is parsed as an integer. An empty string keeps 0, and a
	               // non-numeric one throws into the catch, leaving the icon unchanged.
	               String that = car_params_image_list.get(position).toString();
	               int imgid=0;
	               try {
	        			if (that.length()>0) {
	        			imgid = Integer.parseInt(that);  
	        			}
	        		
	        		// Code 0 (an empty or zero "i" value) shows the p27 icon for the current
	        		// theme.
	        		if (imgid==0){ 
	        		    holder.image.setImageResource(imgid); 
	        		    if (Main.Theme_Day==1) {
	        		    	holder.image.setImageResource(R.drawable.image_p27_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p27_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p27_night);  
	        			}
	        		}
	        		else {
	        		// Codes 1 to 9 each pick their own icon. Themes 1 and 2 share the day
	        		// drawable, and theme 3 uses the night one.
	        		if (imgid==1){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p1_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p1_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p1_night);  
	        			}
	        		}
	        		if (imgid==2){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p2_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p2_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p2_night);  
	        			}
	        		}
	        		if (imgid==3){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p3_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p3_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p3_night);  
	        			}
	        		}
	        		if (imgid==4){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p4_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p4_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p4_night);  
	        			}
	        		}
	        		if (imgid==5){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p5_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p5_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p5_night);  
	        			}
	        		}
	        		if (imgid==6){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p6_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p6_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p6_night);  
	        			}
	        		}
	        		if (imgid==7){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p7_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p7_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p7_night);  
	        			}
	        		}
	        		if (imgid==8){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p8_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p8_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p8_night);  
	        			}
	        		}
	        		if (imgid==9){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p9_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p9_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p9_night);  
	        			}
	        		}
	        		// These checks are independent ifs, not an else chain, so order matters. Any
	        		// code of 10 or more first gets the p10 icon; codes 11 to 30 then replace it
	        		// with their own, and codes above 30 are cleared after the chain. For example,
	        		// 15 sets p10 and then p15, while 10 keeps p10.
	        		if (imgid>=10) { 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p10_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p10_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p10_night);  
	        			}
	        		}
	        		if (imgid==11){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p11_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p11_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p11_night);  
	        			}
	        		}
	        		if (imgid==12){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p12_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p12_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p12_night);  
	        			}
	        		}
	        		if (imgid==13){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p13_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p13_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p13_night);  
	        			}
	        		}
	        		if (imgid==14){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p14_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p14_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p14_night);  
	        			}
	        		}
	        		if (imgid==15){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p15_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p15_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p15_night);  
	        			}
	        		}
	        		if (imgid==16){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p16_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p16_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p16_night);  
	        			}
	        		}
	        		if (imgid==17){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p17_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p17_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p17_night);  
	        			}
	        		}
	        		if (imgid==18){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p18_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p18_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p18_night);  
	        			}
	        		}
	        		if (imgid==19){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p19_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p19_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p19_night);  
	        			}
	        		}
	        		if (imgid==20){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p20_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p20_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p20_night);  
	        			}
	        		}
	        		if (imgid==21){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p21_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p21_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p21_night);  
	        			}
	        		}
	        		if (imgid==22){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p22_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p22_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p22_night);  
	        			}
	        		}
	        		if (imgid==23){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p23_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p23_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p23_night);  
	        			}
	        		}
	        		if (imgid==24){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p24_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p24_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p24_night);  
	        			}
	        		}
	        		if (imgid==25){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p25_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p25_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p25_night);  
	        			}
	        		}
	        		if (imgid==26){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p26_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p26_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p26_night);  
	        			}
	        		}
	        		if (imgid==27){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p27_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p27_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p27_night);  
	        			}
	        		}
	        		if (imgid==28){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p28_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p28_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p28_night);  
	        			}
	        		}
	        		if (imgid==29){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p29_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p29_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p29_night);  
	        			}
	        		}
	        		if (imgid==30){ 
	        		   	if (Main.Theme_Day==1) {
	        		   		holder.image.setImageResource(R.drawable.image_p30_day); 
	        			}
	        			if (Main.Theme_Day==2) {
	        				holder.image.setImageResource(R.drawable.image_p30_day); 
	        			}
	        			if (Main.Theme_Day==3) {
	        		        holder.image.setImageResource(R.drawable.image_p30_night);  
	        			}
	        		}
	        		}
	        		
	        		// Codes above 30 end with no icon, because setImageResource(0) clears the p10
	        		// icon set above.
	        		if (imgid>30){ 
	        			holder.image.setImageResource(0); 
	        		}
	               
	               } catch (Exception e) {

				       }
	               
	               // Title, subtitle and check state are read at the same position as the image
	               // code.
	               String title_text = car_params_name_list.get(position).toString();
	        	   String subtitle_text = car_params_summa_list.get(position).toString();
	               
	               String param_check = car_params_check_list.get(position).toString();
	               
	      	     	// Selected rows show image2 as a check on the active button colour. Unselected
	      	     	// rows use INVISIBLE rather than GONE, so the layout keeps the check's space
	      	     	// and titles line up.
	      	     	if ((param_check.indexOf("1"))==0) {
	      	    	    holder.image2.setBackgroundResource(Main.theme_button_active_color);
	      	    	    holder.image2.setImageResource(R.drawable.image_check_night);  
	      	    	    holder.image2.setVisibility(View.VISIBLE);
	      	     	} else {
	      	     	    holder.image2.setVisibility(View.INVISIBLE);
	      	   		}
	                 
	               if (Main.Theme_Day==1) {
	            	 holder.title.setTextColor(Main.theme_text_color_day);
	               }
	               if (Main.Theme_Day==2) {
	             	 holder.title.setTextColor(Main.theme_text_color_day);
	               }
	               if (Main.Theme_Day==3) {
	            	 holder.title.setTextColor(Main.theme_text_color_night);
	               }
	               // The subtitle is appended in small text coloured by Main.theme_sector_color,
	               // through Html.fromHtml. If this throws, the title keeps whatever text it had
	               // before.
	               try{
	            	   holder.title.setText(Html.fromHtml(title_text+" <small><font color='"+Main.theme_sector_color+"'>"+subtitle_text+"</font></small>"));
	               } catch (Exception e) {

	            	   }
	               
	               return convertView;
	            }
	           }; 
	             
			
			list.setAdapter(list_adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
	               public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
	                 
	                 // Tapping a row flips its "1"/"0" entry in car_params_check_list in place.
	                 // notifyDataSetChanged re-runs getView, which shows or hides the check.
	                 if (arg2!=AdapterView.INVALID_POSITION) {
	                 
	                 try
	                 {
	                	 // The OK button is restyled with the active colours on every tap.
	                	 okButton.setBackgroundResource(Main.theme_button_active_color);
	         	   		 okButton.setTextColor(Main.theme_button_active_text);

	                	 // Same rule as loading: a value starting with "1" becomes "0", and
	                	 // anything else becomes "1".
	                	 String that = car_params_check_list.get(arg2).toString();
		      	     	 if ((that.indexOf("1"))==0) {
		      	     		 car_params_check_list.set(arg2,"0");
		      	     	 } else {
		      	     		 car_params_check_list.set(arg2,"1");
		      	     	 }
		      	     	 
	                  list_adapter.notifyDataSetChanged();	      	     	 
	                   
	                 } 
	                 catch (Exception e) 
	                 {
	                }
	               }
	               }
	              });
			
         // OK calls car_params_save and then always dismisses. The dismiss sits outside the try,
         // so it runs even if saving throws.
         okButton.setOnClickListener(new View.OnClickListener() {
	    	     @Override
	    	     public void onClick(View promo_sub_customView) {

                  try
                  {
                	 
                	 car_params_save();
                	 
                  } 
                  catch (Exception e) 
                  {
                 }
                  dialog.dismiss();
	    	     }
          });
	    
       // X only dismisses. Toggled entries stay in car_params_check_list, but the next
       // show_car_param clears and reloads all four vectors from Main.my_car_params.
       cancelButton.setOnClickListener(new View.OnClickListener() {
	    	     @Override
	    	     public void onClick(View promo_sub_customView) {

	    	    	 dialog.dismiss();
	    	     }
       });
	    
	    // The cancel, dismiss and show listeners do nothing, so closing with back or an outside
	    // touch behaves like X.
	    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
   		        @Override
   		        public void onCancel(DialogInterface dialog) {
	
   		        }
   		    });
	    
   	    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
   	            @Override
   	            public void onDismiss(DialogInterface dialog) {
	
   	            }
   	        });
   	    
   	    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
   	            @Override
   	            public void onShow(DialogInterface dialog) {
	
   	            }
   	        });
	    
	    // A transparent window background lets the themed diag_form background set above act as
	    // the dialog's visible frame.
	    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 

	    // A touch outside the dialog cancels it without calling car_params_save, the same as
	    // pressing X.
	    dialog.setCanceledOnTouchOutside(true);
		   
	    // The custom view is attached just before show, so the dialog displays it as its whole
	    // content.
	    dialog.setView(promo_sub_customView);
	    dialog.show();
	    
    }

    public void ShowKeyboard(View V) {
        // If the view cannot take focus, requestFocus returns false and no keyboard is requested;
        // SHOW_IMPLICIT also lets the system decline.
        if(V.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(V,InputMethodManager.SHOW_IMPLICIT);
        }
    }
    private void CloseKeyboard() {
        // Check if no view has focus:
        try {
            // Hiding needs the focused view's window token; with nothing focused the method does
            // nothing, and any exception is swallowed.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){}
    }

    public void show_msg(String msg_text) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.customview_layout, null);

        RelativeLayout diag_form = (RelativeLayout) dialog_layout.findViewById(R.id.diag_form);
        // Theme_Day 1, 2 and 3 choose a background; any other value keeps the layout's own
        // background.
        if (Main.Theme_Day==1) {diag_form.setBackgroundResource(R.drawable.test_day);}
        if (Main.Theme_Day==2) {diag_form.setBackgroundResource(R.drawable.test_center);}
        if (Main.Theme_Day==3) {diag_form.setBackgroundResource(R.drawable.test_night);}

        Button button = (Button) dialog_layout.findViewById(R.id.button1);
        button.setBackgroundResource(Main.theme_button_active_color);
        button.setTextColor(Main.theme_button_active_text);

        // Any exception from these two calls is swallowed, leaving the button styled only by the
        // lines above.
        try {
            button.setElevation(Main.theme_elevation); //android 5
            button.setStateListAnimator(null);
        } catch (Exception e) {
        }

        TextView message = (TextView) dialog_layout.findViewById(R.id.message);
        TextView title = (TextView) dialog_layout.findViewById(R.id.title);
        dialog_image = (ImageView) dialog_layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        title.setVisibility(View.GONE);

        // The text is parsed as HTML, so tags render as styling and a literal '<' must be escaped.
        message.setText(Html.fromHtml(msg_text));

        // Theme 2 uses the day text colour even though its background differs.
        if (Main.Theme_Day==1) {message.setTextColor(Main.theme_text_color_day); title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==2) {message.setTextColor(Main.theme_text_color_day); title.setTextColor(Main.theme_text_color_day);}
        if (Main.Theme_Day==3) {message.setTextColor(Main.theme_text_color_night); title.setTextColor(Main.theme_text_color_night);}

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // A transparent window lets only the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialog_layout);
        alertDialog.show();
    }

    public void show_message(String msg) {
        try {
            //show mess
            Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
            // Moves the toast to the vertical centre; failures in building or showing it are
            // swallowed, so nothing appears.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }catch (Exception e){}
    }

    private void closeKeyboard() {
        try {
            // Same steps as CloseKeyboard: hide the keyboard for the focused view, if there is
            // one.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){}
    }

    /**
     * Current dialog stage. 1 means the list shows brands and a tap loads that brand's models. 2
     * means the list shows models and a tap marks one. show_car_model sets it to 1 on entry, so
     * every opening starts at the brand stage.
     */
    public static int car_type_select=0;


    /**
     * Builds and shows the brand/model picker. It fills the lists, applies language and theme,
     * wires every listener and then shows the dialog. All listeners share the final locals
     * declared here and the static fields above.
     */
    public void show_car_model()
    {
        // Position in the brand list to scroll to first. It stays -1 when no brand matches
        // my_car_marka.
        int scroll_pos=-1;

        car_type_select=1;
        car_model_select=-1;

        // The match is case-insensitive because both sides are upper-cased. For example, a stored
        // "audi" becomes "AUDI" and matches the entry "Audi".
        String find_data=my_car_marka.toUpperCase();

        try
        {
            car_data_list.clear();
            car_marka_list.clear();
            // A failure while reading or splitting is swallowed, which leaves the dialog to open
            // with whatever the vectors already hold.
            String my_data =Main.get_xml(cars_model_xml,"cars_marka");
            // The pattern matches the two-character separator "~~". Empty pieces, such as one
            // between two separators in a row, are dropped by the length check below.
            String[] data = my_data.split("\\~~");
            for (int i = 0; i < data.length; i++) {
                if (data[i].length() > 0) {
                    car_marka_list.add(data[i]);
                    car_data_list.add(data[i]);
                    if(find_data.length()>0)
                    {
                        // Only the first match is kept because of the scroll_pos == -1 test. For
                        // example, a query "A" against "Audi~~Alfa" stops at i = 0.
                        if (data[i].toString().toUpperCase().indexOf(find_data)!=-1 && scroll_pos==-1)
                        {
                            scroll_pos=car_data_list.size()-1;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }



        final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.params_layout, null);

        RelativeLayout diag_form= (RelativeLayout)view.findViewById(R.id.diag_form);
        // The form background follows Main.Theme_Day values 1, 2 and 3. Any other value leaves the
        // layout's own background.
        if(Main.Theme_Day==1) diag_form.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_form.setBackgroundResource(R.drawable.test_night);

        Button yes_button = (Button)view.findViewById(R.id.button_yes);
        Button no_button = (Button)view.findViewById(R.id.button_no);

        final ImageView b_find=(ImageView)view.findViewById(R.id.button_find);
        ImageView b_find_layout_close=(ImageView)view.findViewById(R.id.button_back);
        // The back arrow is hidden but still takes up space during the brand stage. It becomes
        // visible only after a brand is tapped.
        b_find_layout_close.setVisibility(View.INVISIBLE);
        final TableLayout b_find_layout=(TableLayout)view.findViewById(R.id.find_table);
        final ImageView b_find_start=(ImageView)view.findViewById(R.id.b_find_start);
        final ImageView b_find_clear=(ImageView)view.findViewById(R.id.b_find_clear);
        final EditText find_text=(EditText)view.findViewById(R.id.find_text);

        //применяем стили к кнопкам
        yes_button.setBackgroundResource(Main.theme_button_active_color);
        // Both buttons take their colours from Main's theme fields, so they match buttons
        // elsewhere that use the same values.
        yes_button.setTextColor(Main.theme_button_active_text);
        no_button.setBackgroundResource(Main.theme_button_cancel_color);
        no_button.setTextColor(Main.theme_button_cancel_text);
        // Any exception from the elevation calls is ignored so that the rest of the dialog still
        // builds. Clearing the state list animator keeps a pressed button from changing the
        // elevation set here.
        try{
            yes_button.setElevation(Main.theme_elevation);
            yes_button.setStateListAnimator(null);

            no_button.setElevation(Main.theme_elevation);
            no_button.setStateListAnimator(null);
        } catch (Exception e) { }

        TextView title=(TextView)view.findViewById(R.id.title);
        final ListView lv=(ListView)view.findViewById(R.id.list);

        // The search panel and its clear icon start hidden. The find button opens the panel, and
        // typing shows the clear icon.
        b_find_layout.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);


        // The captions are chosen by Main.my_lang values 0, 1 and 2. Any other value leaves the
        // texts from the layout.
        if(Main.my_lang==0){
            title.setText("Изменить марку");
            yes_button.setText("Далее");
            no_button.setText("X");
            find_text.setHint("Поиск");
        }

        if (Main.my_lang == 1) {
            title.setText("Змінити марку");
            yes_button.setText("Далі");
            no_button.setText("X");
            find_text.setHint("Пошук");
        }

        if(Main.my_lang==2) {
            title.setText("Change car brand");
            yes_button.setText("Next");
            no_button.setText("X");
            find_text.setHint("Search");
        }

        // These three checks are independent ifs rather than else-ifs. That still works because
        // Theme_Day can equal only one value at a time. The day and centre themes share the day
        // icons and differ only in list colours and selector.
        if(Main.Theme_Day==1)
        {
            title.setTextColor(Main.theme_text_color_day);

            lv.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            lv.setDividerHeight(1);
            lv.setSelector(R.drawable.list_zakaz_style_day);
            lv.setBackgroundColor(Main.theme_fon_color_day);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_day);

            b_find_layout_close.setBackgroundResource(R.drawable.button_empty_day);
            b_find_layout_close.setImageResource(R.drawable.image_back2_day);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);


        } if(Main.Theme_Day==2)
        {
            title.setTextColor(Main.theme_text_color_day);

            lv.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            lv.setDividerHeight(1);
            lv.setSelector(R.drawable.list_zakaz_style_center);
            lv.setBackgroundColor(Main.theme_fon_color_center);

            b_find.setBackgroundResource(R.drawable.button_empty_day);
            b_find.setImageResource(R.drawable.image_find_day);

            b_find_layout_close.setBackgroundResource(R.drawable.button_empty_day);
            b_find_layout_close.setImageResource(R.drawable.image_back2_day);

            b_find_start.setBackgroundResource(R.drawable.button_empty_day);
            b_find_start.setImageResource(R.drawable.image_find_day);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            b_find_clear.setImageResource(R.drawable.image_clear_day);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);

        } if(Main.Theme_Day==3)
        {
            title.setTextColor(Main.theme_text_color_night);

            lv.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            lv.setDividerHeight(1);
            lv.setSelector(R.drawable.list_zakaz_style_night);
            lv.setBackgroundColor(Main.theme_fon_color_night);

            b_find.setBackgroundResource(R.drawable.button_empty_night);
            b_find.setImageResource(R.drawable.image_find_night);

            b_find_layout_close.setBackgroundResource(R.drawable.button_empty_night);
            b_find_layout_close.setImageResource(R.drawable.image_back2_night);

            b_find_start.setBackgroundResource(R.drawable.button_empty_night);
            b_find_start.setImageResource(R.drawable.image_find_night);

            b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            b_find_clear.setImageResource(R.drawable.image_clear_night);

            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);

        }

        // A single adapter serves both stages. It reads car_data_list at draw time, so swapping
        // that vector's contents and notifying is enough to switch between brands and models.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_data_list) {
            @Override
            public View getView(int pos, View convertView, ViewGroup parent) {
                ViewMenuHolder holder;
                // A non-null convertView is a recycled row whose holder was stored by setTag on an
                // earlier pass.
                View rowView = convertView == null ? null : (View) convertView;
                if (rowView == null) {
                    Log.d("CREATE=", String.valueOf(pos));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    holder.title = (TextView) rowView.findViewById(R.id.title);
                    holder.image = (ImageView) rowView.findViewById(R.id.image);
                    holder.image2 = (ImageView) rowView.findViewById(R.id.image2);

                    LinearLayout.LayoutParams llp = null;
                    // Icon size in dp: 64 by default, 48 when my_menu_size is 1, 32 when it is 2.
                    // It is converted to pixels with rounding. For example, 48 × 2.0 + 0.5 = 96.5,
                    // which truncates to 96 px.
                    int menu_size = 64;
                    try {
                        if (Main.my_menu_size == 1) menu_size = 48;
                        if (Main.my_menu_size == 2) menu_size = 32;
                        llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                        menu_size = (int) (menu_size * scale + 0.5f);
                        llp.gravity = Gravity.CENTER_VERTICAL;
                        llp.width = menu_size;
                        llp.height = menu_size;
                        holder.image.setLayoutParams(llp);
                    } catch (Exception e) {
                    }

                    // The holder is stored only when the row is first inflated. The else branch
                    // relies on that tag being present.
                    rowView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(pos));

                }


                //Сбрасываем фон картинок
                holder.image.setBackgroundResource(0);
                // Both image backgrounds are cleared on every bind because a recycled row may
                // still carry the active-colour background given to the checkmark of a previously
                // selected model.
                holder.image2.setBackgroundResource(0);

                if (Main.Theme_Day == 1) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }
                if (Main.Theme_Day == 2) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }
                if (Main.Theme_Day == 3) {
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }

                // Each theme sets the same pair of images in both branches of the stage test. The
                // stage only decides visibility further down.
                if (Main.Theme_Day == 1) {
                    if (car_type_select == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);

                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }

                if (Main.Theme_Day == 2) {
                    if (car_type_select == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);

                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_day);
                        holder.image2.setImageResource(R.drawable.img_next2_day);
                    }
                }

                if (Main.Theme_Day == 3) {
                    if (car_type_select == 1) {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);

                    } else {
                        holder.image.setImageResource(R.drawable.reg_image_car_marka_select_night);
                        holder.image2.setImageResource(R.drawable.img_next2_night);

                    }

                }


                // In the brand stage every row shows the forward arrow. In the model stage the
                // second image is hidden except on the chosen row, where it becomes a checkmark on
                // the active button colour.
                if (car_type_select == 1) //выбор марки
                {
                    holder.image2.setVisibility(View.VISIBLE);
                } else {
                    holder.image2.setVisibility(View.GONE);

                    //показываем выбранную модель
                    if (car_model_select != -1) {
                        // pos is compared with car_model_select as a raw list position, so the
                        // checkmark follows the row index rather than the model name.
                        if (car_model_select == pos) {
                            holder.image2.setImageResource(R.drawable.image_check_night);
                            holder.image2.setBackgroundResource(Main.theme_button_active_color);
                            holder.image2.setVisibility(View.VISIBLE);
                        }
                    }
                }


                if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night);


                try {
                    // The text is read from car_data_list by position. The try covers a position
                    // that is no longer in range after the vector was refilled.
                    String value = car_data_list.get(pos).toString();
                    holder.title.setText(value);
                } catch (Exception e) {
                }

                return rowView;
            }
        };
        lv.setAdapter(adapter);

        //Переходим к строке поиска
        try {
            // setSelection scrolls the list so that the first brand matching my_car_marka is at
            // the top. Without a match it scrolls to the first row.
            if(scroll_pos!=-1)
            {
                lv.setSelection(scroll_pos);
            } else
            {
                lv.setSelection(0);
            }
        } catch (Exception e) {
        }


        //Нажатие на строку выбора
        AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> items, View convertView, int pos, long id) {
                if (pos != -1) {
                    try {
                        // The model branch must be tested before the brand branch. The brand
                        // branch ends by setting car_type_select to 2, so in the other order the
                        // same tap would also be taken as a model choice.
                        if (car_type_select == 2) {
                            // Stores the position rather than the text. The name is copied into
                            // my_car_model just below.
                            car_model_select = pos; //на этой строке будет галочка "выбор"
                            yes_button.setBackgroundResource(Main.theme_button_active_color);
                            yes_button.setTextColor(Main.theme_button_active_text);
                            // notifyDataSetChanged redraws every visible row, which moves the
                            // checkmark from the old position to the new one.
                            adapter.notifyDataSetChanged();

                            my_car_model = car_data_list.get(pos).toString();

                            if (Main.my_lang == 0) {
                                // After a model is tapped the title shows the chosen brand and
                                // model. All three language values produce the same text.
                                title.setText(my_car_marka + " " + my_car_model);
                            }

                            if (Main.my_lang == 1) {
                                title.setText(my_car_marka + " " + my_car_model);
                            }

                            if (Main.my_lang == 2) {
                                title.setText(my_car_marka + " " + my_car_model);
                            }

                        }

                        if (car_type_select == 1) {
                            String value = car_data_list.get(pos).toString(); //выбор марки для дальнейшего выбора модели
                            // The brand is stored before the list is replaced, because value is
                            // also the key used to look up its models.
                            my_car_marka = value;

                            //скрываем клавиатуру
                            CloseKeyboard();
                            // The direct hide call through InputMethodManager follows
                            // CloseKeyboard, tied to the search field's window. Any failure in it
                            // is ignored.
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                            } catch (Exception e) {
                            }

                            // The search panel is reset because in the model stage its filter
                            // would rebuild the list from car_marka_list.
                            try {
                                b_find_layout.setVisibility(View.GONE);
                                find_text.setText("");
                                b_find_clear.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }

                            car_type_select = 2;

                            if (value.length() > 0) {
                                car_data_list.clear();

                                // The brand name itself is the lookup key. For example, a tap on
                                // "Audi" reads get_xml(cars_model_xml, "Audi"). The text "A4~~A6"
                                // then becomes the rows A4 and A6.
                                String my_data1 = Main.get_xml(cars_model_xml, value);
                                String[] data1 = my_data1.split("\\~~");
                                for (int i = 0; i < data1.length; i++) {
                                    if (data1[i].length() > 0) {
                                        car_data_list.add(data1[i]);
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                try {
                                    if (car_data_list.size() > 0) {
                                        lv.setSelection(0);
                                    }
                                } catch (Exception e) {
                                }

                                // Entering the model stage shows the back arrow and hides the
                                // search button, so search is offered only over brands.
                                b_find_layout_close.setVisibility(View.VISIBLE);
                                b_find.setVisibility(View.INVISIBLE);
                                yes_button.setBackgroundResource(Main.theme_button_active_color);
                                yes_button.setTextColor(Main.theme_button_active_text);

                                if (Main.my_lang == 0) {
                                    title.setText("Изменить модель");
                                    yes_button.setText("OK");
                                }

                                if (Main.my_lang == 1) {
                                    title.setText("Змінити модель");
                                    yes_button.setText("OK");
                                }

                                if (Main.my_lang == 2) {
                                    title.setText("Change car model");
                                    yes_button.setText("OK");
                                }

                            }

                        }

                    } catch (Exception e) {
                    }
                }
            }
        };
        // The same listener handles taps in both stages and branches on car_type_select each time.
        lv.setOnItemClickListener(itemListener);

        find_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Every keystroke rebuilds car_data_list from the full brand list. A row is
                    // kept when its upper-cased text contains the upper-cased query. An empty
                    // query keeps every brand. For example, "au" becomes "AU", which keeps "Audi"
                    // and drops "BMW".
                    String find_data = find_text.getText().toString().toUpperCase();

                    car_data_list.removeAllElements();

                    for(int i = 0; i< car_marka_list.size(); i++)
                    {
                        if(car_marka_list.get(i).toString().toUpperCase().indexOf(find_data)!=-1 || find_data.length()==0) car_data_list.add(car_marka_list.get(i).toString());
                    }

                    // The adapter must be notified after the vector is rebuilt. Otherwise the list
                    // would still show the old row count.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) { }
                try {
                    if (find_text.getText().length() > 0) {
                        b_find_clear.setVisibility(View.VISIBLE);
                    } else {
                        b_find_clear.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Per the InputFilter contract, returning null accepts each edit unchanged. Installing
        // this filter replaces any filters the field had before.
        InputFilter filter = new InputFilter() { public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return null;
        } };
        find_text.setFilters(new InputFilter[]{filter});
        find_text.setInputType(524288);

        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In the brand stage the user is asked to pick a brand, because a brand tap is the
                // only way to reach the model list.
                if (car_type_select == 1) {
                    if (Main.my_lang == 0) {
                        show_msg("Выберите марку");
                    }

                    if (Main.my_lang == 1) {
                        show_msg("Виберіть марку");
                    }

                    if (Main.my_lang == 2) {
                        show_msg("Select car marka");
                    }

                } else {
                    if (car_model_select == -1) {
                        if (Main.my_lang == 0) {
                            show_msg("Выберите модель");
                        }
                        if (Main.my_lang == 1) {
                            show_msg("Виберіть модель");
                        }
                        if (Main.my_lang == 2) {
                            show_msg("Select car model");
                        }

                    } else {
                        //Отправляем новую марку и модель, если они изменились
                        try {
                            // The saved brand and model are read from Main.profilelist_xml to
                            // decide whether anything changed.
                            String car_marka = Main.get_xml(Main.profilelist_xml, "car_marka");
                            String car_model = Main.get_xml(Main.profilelist_xml, "car_model");

                            // With equal lengths, indexOf returns -1 for any difference, so the
                            // test is true exactly when the brand or the model differs. For
                            // example, a stored "BMW" against a chosen "BMW" gives equal lengths
                            // and index 0, so no send happens for the brand.
                            if (car_marka.length() != my_car_marka.length() || my_car_marka.indexOf(car_marka) == -1 || car_model.length()!=my_car_model.length() || my_car_model.indexOf(car_model)==-1) {
                                // The command is "set_car_change_param|" followed by tag-wrapped
                                // field names, with the brand and model passed through
                                // Main.correct_str before they are embedded.
                                Main.send_cmd("set_car_change_param|<id>param_name_car_info</id>" + "<id1>param_name_car_marka</id1>" + "<id2>param_name_car_model</id2>" + "<data1>" + Main.correct_str(my_car_marka) + "</data1>" + "<data2>" + Main.correct_str(my_car_model) + "</data2>");
                            }
                        } catch (Exception e) {
                        }

                        try {
                            // load_data runs before main_adapter is notified, so the outer list
                            // redraws after its data has been reloaded.
                            load_data();
                            main_adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                        }

                        // The stage and the selection are reset only on a successful save, before
                        // the dialog closes.
                        car_type_select = 1;
                        car_model_select = -1;
                        dialog2.dismiss();
                    }
                }
            }
        });
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with X leaves the static selection fields as they are, until the next
                // call to show_car_model resets them.
                dialog2.dismiss();
            }
        });

        b_find_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    b_find_clear.setVisibility(View.GONE);
                    // Setting the text to empty also fires onTextChanged. The loop after it
                    // rebuilds the full brand list directly as well, so the list ends up
                    // unfiltered either way.
                    find_text.setText("");
                    car_data_list.removeAllElements();
                    for (int i = 0; i < car_marka_list.size(); i++) {
                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                }
            }
        });

        b_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The find button toggles the search panel. Opening it focuses the field and shows
                // the keyboard. Closing it hides the keyboard and clears the query, which restores
                // the full brand list through the watcher.
                if(b_find_layout.getVisibility()==View.GONE)
                {
                    b_find_layout.setVisibility(View.VISIBLE);
                    find_text.requestFocus();
                    ShowKeyboard(find_text);
                } else
                {
                    CloseKeyboard();
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(find_text.getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    b_find_layout.setVisibility(View.GONE);
                    find_text.setText("");
                    b_find_clear.setVisibility(View.GONE);
                }
            }
        });

        b_find_layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns to the brand stage and drops any model choice, so the OK
                // button will again ask for a model after a new brand is picked.
                car_type_select = 1;
                car_model_select = -1;

                // This local shadows the outer scroll_pos and is found again against the full
                // brand list.
                int scroll_pos=-1;

                yes_button.setBackgroundResource(Main.theme_button_active_color);
                yes_button.setTextColor(Main.theme_button_active_text);
                if(Main.Theme_Day==1) title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==2) title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==3) title.setTextColor(Main.theme_text_color_night);

                if(Main.my_lang==0){
                    title.setText("Выберите марку");
                    yes_button.setText("Далее");
                }

                if (Main.my_lang == 1) {
                    title.setText("Виберіть марку");
                    yes_button.setText("Далі");
                }

                if (Main.my_lang == 2) {
                    title.setText("Select car brand");
                    yes_button.setText("Next");
                }

                try {
                    String find_data =my_car_marka.toUpperCase();

                    b_find.setVisibility(View.VISIBLE);
                    b_find_layout_close.setVisibility(View.INVISIBLE);

                    car_data_list.clear();
                    for(int i=0;i<car_marka_list.size();i++)
                    {
                        if(my_car_marka.length()>0 && scroll_pos==-1)
                        {
                            // Every brand is copied here, so i matches the list row exactly. For
                            // example, my_car_marka "Audi" against [BMW, Audi] gives scroll_pos 1,
                            // and the list scrolls to the brand that was just left.
                            if (car_marka_list.get(i).toString().toUpperCase().indexOf(find_data)!=-1) scroll_pos=i;
                        }

                        car_data_list.add(car_marka_list.get(i).toString());
                    }
                    adapter.notifyDataSetChanged();

                    //Переходим к строке поиска
                    if (car_data_list.size() > 0) {
                        if (scroll_pos != -1) {
                            lv.setSelection(scroll_pos);
                        } else {
                            lv.setSelection(0);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        dialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });

        // A transparent window background lets the themed form drawable define the visible shape
        // of the dialog.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog2.setCanceledOnTouchOutside(true);
        // The view must be set before show, because the AlertDialog was created without content.
        dialog2.setView(view);
        dialog2.show();
    }

    /**
     * Must run on the UI thread, since it creates and shows an AlertDialog tied to this activity.
     */
    public void show_car_city() {
        try {
            city_list.clear();
            // The regex "\\~~" matches a literal "~~". For "Kyiv~~Lviv" it yields ["Kyiv","Lviv"].
            // A leading separator gives an empty first piece, which the length check drops, and
            // split already discards trailing empty pieces.
            String[] mystr=Main.my_car_city_list.split("\\~~");
            for(int i=0; i<mystr.length; ++i)
                if (mystr[i].length()>0)
                    city_list.add(mystr[i]);
        } catch (Exception e) {}

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater i= getLayoutInflater();

        final View dialog_view = i.inflate(R.layout.params_layout, null);

        RelativeLayout fon=(RelativeLayout)dialog_view.findViewById(R.id.diag_form);
        // Theme_Day values other than 1, 2 or 3 leave the layout's own background and colours in
        // place, here and in the theme blocks below.
        if (Main.Theme_Day==1) fon.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day==2) fon.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day==3) fon.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_yes = (Button)dialog_view.findViewById(R.id.button_yes);
        final Button dialog_button_no = (Button)dialog_view.findViewById(R.id.button_no);
        final ImageView but_find = (ImageView)dialog_view.findViewById(R.id.button_find);
        // The search and back controls in the shared params_layout are hidden, so this dialog
        // shows only the title, the list and the two buttons.
        but_find.setVisibility(View.GONE);
        final ImageView but_back = (ImageView)dialog_view.findViewById(R.id.button_back);
        but_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout)dialog_view.findViewById(R.id.find_table);
        final ImageView but_find_start = (ImageView)dialog_view.findViewById(R.id.b_find_start);
        final ImageView but_find_clear = (ImageView)dialog_view.findViewById(R.id.b_find_clear);
        final EditText find_text = (EditText)dialog_view.findViewById(R.id.find_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        // Any exception from elevation or animator setup is ignored, so the rest of the dialog is
        // still styled and shown.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)dialog_view.findViewById(R.id.title);
        final ListView list = (ListView)dialog_view.findViewById(R.id.list);
        find_table.setVisibility(View.GONE);
        but_find_clear.setVisibility(View.GONE);
        // Only languages 0, 1 and 2 get a title. Any other my_lang keeps the text defined in the
        // layout.
        if (Main.my_lang==0) {
            title.setText("Изменить город");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang==1) {
            title.setText("Змінити місто");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.my_lang==2) {
            title.setText("Change city");
            dialog_button_yes.setText("OK");
            dialog_button_no.setText("X");
        }
        if (Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable((Color.rgb(50,50,50))));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_day);
            list.setBackgroundColor(Main.theme_fon_color_day);
            but_find.setBackgroundResource(R.drawable.button_empty_day);
            but_find.setImageResource(R.drawable.image_find_day);
            but_back.setBackgroundResource(R.drawable.button_empty_day);
            but_back.setImageResource(R.drawable.image_back2_day);
            but_find_start.setBackgroundResource(R.drawable.button_empty_day);
            but_find_start.setImageResource(R.drawable.image_find_day);
            but_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            but_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            list.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_center);
            list.setBackgroundColor(Main.theme_fon_color_center);
            but_find.setBackgroundResource(R.drawable.button_empty_day);
            but_find.setImageResource(R.drawable.image_find_day);
            but_back.setBackgroundResource(R.drawable.button_empty_day);
            but_back.setImageResource(R.drawable.image_back2_day);
            but_find_start.setBackgroundResource(R.drawable.button_empty_day);
            but_find_start.setImageResource(R.drawable.image_find_day);
            but_find_clear.setBackgroundResource(R.drawable.button_empty_day);
            but_find_clear.setImageResource(R.drawable.image_clear_day);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_day);
            find_text.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if (Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            list.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
            list.setDividerHeight(1);
            list.setSelector(R.drawable.list_zakaz_style_night);
            list.setBackgroundColor(Main.theme_fon_color_night);
            but_find.setBackgroundResource(R.drawable.button_empty_night);
            but_find.setImageResource(R.drawable.image_find_night);
            but_back.setBackgroundResource(R.drawable.button_empty_night);
            but_back.setImageResource(R.drawable.image_back2_night);
            but_find_start.setBackgroundResource(R.drawable.button_empty_night);
            but_find_start.setImageResource(R.drawable.image_find_night);
            but_find_clear.setBackgroundResource(R.drawable.button_empty_night);
            but_find_clear.setImageResource(R.drawable.image_clear_night);
            find_text.setBackgroundResource(Main.theme_button_bottom);
            find_text.setTextColor(Main.theme_text_color_night);
            find_text.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Rows use the view holder pattern: a new row is inflated and sized only when convertView
        // is null. Everything that varies per position is reset on every call, because a recycled
        // row still carries the state of the city it showed before.
        final ArrayAdapter list_adapter = new ArrayAdapter<String>(ProfileList.this, R.layout.row_menu_layout, city_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row=convertView;
                final ViewMenuHolder holder;
                if (row==null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater= (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row=inflater.inflate(R.layout.row_menu_layout, parent, false);
                    holder=new ViewMenuHolder();
                    holder.rl = (RelativeLayout)row.findViewById(R.id.rl);
                    holder.title = (TextView)row.findViewById(R.id.title);
                    holder.image = (ImageView)row.findViewById(R.id.image);
                    holder.image2 = (ImageView)row.findViewById(R.id.image2);
                    // The icon size is chosen in dp and then converted to pixels. Menu size 1
                    // gives 48 and 2 gives 32. For 2 the first test falls to 64, and the second
                    // test then overrides it. Any other value gives 64.
                    try {
                        int my_menu_size = Main.my_menu_size;
                        if (Main.my_menu_size==1) my_menu_size=48;
                        else my_menu_size=64;
                        if (Main.my_menu_size==2) my_menu_size=32;

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT );
                        final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
                        // Adding 0.5 before the int cast rounds to the nearest pixel. For example,
                        // 48 dp at density 2.0 gives 96.5, which becomes 96, and at density 1.5
                        // gives 72.5, which becomes 72.
                        int my_size=(int) (my_menu_size * scale + 0.5f);
                        lp.gravity=Gravity.CENTER_VERTICAL;
                        lp.width=my_size;
                        lp.height=my_size;
                        holder.image.setLayoutParams(lp);
                    } catch (Exception ex) {}

                    // Stores the holder so the else branch can recover it when this row is
                    // recycled.
                    row.setTag(holder);
                } else {
                    holder=(ViewMenuHolder) row.getTag();
                    Log.d("USE=", String.valueOf(position));
                }

                // Clears any background left on the icon by an earlier use of this recycled row.
                holder.image.setBackgroundResource(0);
                if (Main.Theme_Day==1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day==2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day==3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                if (Main.Theme_Day==1) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day==2) holder.image.setImageResource(R.drawable.reg_city_select_day);
                if (Main.Theme_Day==3) holder.image.setImageResource(R.drawable.reg_city_select_night);

                String city_one="";
                // If the lookup fails, city_one stays empty and the row shows no text.
                try {
                    city_one=city_list.get(position).toString();
                } catch (Exception e){}

                if (my_car_city.length()==0)
                    holder.image2.setVisibility(View.GONE);
                else {
                    // A row is checked when my_car_city equals its text.
                    if (my_car_city.equals(city_one)) {
                        holder.image2.setBackgroundResource(Main.theme_button_active_color);
                        holder.image2.setImageResource(R.drawable.image_check_night);
                        holder.image2.setVisibility(View.VISIBLE);
                    } else
                        holder.image2.setVisibility(View.GONE);
                }

                if (Main.Theme_Day==1) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==2) holder.title.setTextColor(Main.theme_text_color_day);
                if (Main.Theme_Day==3) holder.title.setTextColor(Main.theme_text_color_night);

                try{
                    holder.title.setText(city_one);
                } catch (Exception e){}

                return(row);
            }
        };
        list.setAdapter(list_adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the tapped city and calls notifyDataSetChanged, so every visible row
                // re-evaluates its check mark against the new my_car_city.
                if (position!=-1)
                    try {
                        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                        dialog_button_yes.setTextColor(Main.theme_button_active_text);
                        my_car_city=city_list.get(position).toString();
                        list_adapter.notifyDataSetChanged();
                    } catch (Exception ex) {}
            }
        });

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The old value comes from the cached profile XML. Since equal lengths plus
                    // containment means equality, the command is sent only when the city actually
                    // changed. For example, old "Lviv" and new "Kyiv" both have length 4, indexOf
                    // returns -1, and the command is sent.
                    String old_place=Main.get_xml(Main.profilelist_xml, "city");
                    String new_place=my_car_city;
                    if ((old_place.length()!=new_place.length()) ||
                            (new_place.indexOf(old_place)==-1))
                        Main.send_cmd("set_car_change_param|<id>param_name_car_city</id><data>"+Main.correct_str(my_car_city)+"</data>");
                } catch (Exception ex) {}

                // This reload runs even if sending failed, and its errors are swallowed so the
                // dialog still closes.
                try {
                    load_data();
                    main_adapter.notifyDataSetChanged();
                } catch (Exception ex) {}

                // The dialog is dismissed in every case, whether or not a command was sent.
                dialog.dismiss();
            }
        });
        dialog_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything, but my_car_city keeps whatever row was last
                // tapped.
                dialog.dismiss();
            }
        });
        // The cancel, dismiss and show listeners are empty, so closing the dialog by any route has
        // no extra effect.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {}
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {}
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {}
        });
        // A transparent window background lets only the inflated layout's themed background show
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // The view is attached before show(), so the dialog renders the custom layout instead of
        // the builder's default content.
        dialog.setView(dialog_view);
        dialog.show();
    }

    /**
     * Opens an edit dialog prefilled with idcod; on OK it sends param_name_car_idcode only if the
     * typed text differs from the idcode in Main.profilelist_xml, then reloads the profile list.
     */
    public void show_idcode(String idcod){
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
        final View Viewlayout = inflater.inflate(R.layout.data_layout, null);

        final RelativeLayout rl_layout=(RelativeLayout)Viewlayout.findViewById(R.id.diag_form);
        // Theme_Day values 1, 2 and 3 choose the day, center and night background; any other value
        // keeps the layout's own background.
        if(Main.Theme_Day==1){
            rl_layout.setBackgroundResource(R.drawable.test_day);
        }

        if(Main.Theme_Day==2){
            rl_layout.setBackgroundResource(R.drawable.test_center);
        }

        if(Main.Theme_Day==3){
            rl_layout.setBackgroundResource(R.drawable.test_night);
        }

        final Button OK=(Button)Viewlayout.findViewById(R.id.button_send);
        final Button CANCEL=(Button)Viewlayout.findViewById(R.id.button_cancel);

        OK.setBackgroundResource(Main.theme_button_active_color);
        OK.setTextColor(Main.theme_button_active_text);

        CANCEL.setBackgroundResource(Main.theme_button_cancel_color);
        CANCEL.setTextColor(Main.theme_button_cancel_text);

        // Elevation and state-list-animator styling is wrapped so that any Exception it raises is
        // ignored and the dialog is still built.
        try{
            OK.setElevation(Main.theme_elevation);
            CANCEL.setElevation(Main.theme_elevation);

            OK.setStateListAnimator(null);
            CANCEL.setStateListAnimator(null);
        }catch(Exception E){}


        final TextView title=(TextView)Viewlayout.findViewById(R.id.title);
        final TextView error=(TextView)Viewlayout.findViewById(R.id.error);
        final EditText data=(EditText)Viewlayout.findViewById(R.id.data);

        // The warning text is never shown by this dialog; it stays hidden for its whole life.
        error.setVisibility(View.GONE); // выключаем текст предупреждения

        if(Main.Theme_Day==1){
            title.setTextColor(Main.theme_text_color_day);

            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if(Main.Theme_Day==2){
            title.setTextColor(Main.theme_text_color_day);

            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day);
            data.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if(Main.Theme_Day==3){
            title.setTextColor(Main.theme_text_color_night);

            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night);
            data.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Prefilled with the caller's value, but OK compares against the idcode in
        // profilelist_xml, not against idcod.
        data.setText(idcod);


        // my_lang 0, 1 and 2 choose Russian, Ukrainian and English; any other value leaves the
        // layout's default title and hint.
        if (Main.my_lang == 0) {
            title.setText("Изменить ИНН"); // русский
            data.setHint("ИНН"); // русский

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if (Main.my_lang == 1) {
            title.setText("Змінити ІПН"); // україньск
            data.setHint("ІПН"); // україньск

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if (Main.my_lang == 2) {
            title.setText("Change the INN"); // англицкий
            data.setHint("INN");// англицкий

            OK.setText("OK");
            CANCEL.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // этот метод вызывается при изменении текста
            }
        });

        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // A failure anywhere in reading or sending is caught below, so the dialog
                    // still reloads and closes.
                    String iddd=Main.get_xml(Main.profilelist_xml,"idcode");
                    String asas=data.getText().toString();

                    // Same length plus containment means the strings are equal, so the command is
                    // sent only on a real change: stored "123" and typed "1234" differ in length
                    // and send; typed "123" matches at index 0 and sends nothing.
                    if(iddd.length() != asas.length() || asas.indexOf(iddd)==-1){
                        // явно изменили нужный код
                        Main.send_cmd("set_car_change_param" +
                                "|<id>param_name_car_idcode</id><data>" +
                                Main.correct_str(data.getText().toString()) +
                                "</data>");
                    }
                }catch(Exception E){}

                try{
                    // Runs even when nothing was sent, so the main list always reflects the latest
                    // profile data after OK.
                    load_data(); // перечитываем профили пользователя
                    main_adapter.notifyDataSetChanged(); // обновляем интерфейс по новой
                }catch (Exception E){}

                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden while the EditText's window token is still valid, before
                // dismiss tears the window down.
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        CANCEL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        // Back press and touches outside the dialog end here instead of at the buttons, so the
        // keyboard is hidden again on that path.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        // Dismiss fires for every way of closing, so hiding here covers paths the button handlers
        // miss; repeating the hide is harmless.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // убираем клавиатуру
                InputMethodManager imm_ECT = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm_ECT.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });

        // A fully transparent window background lets only the themed diag_form drawable show,
        // without the default dialog frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        builder.setCanceledOnTouchOutside(true); // выход при нажатии вне окна
        builder.setView(Viewlayout);

        // Asks for the keyboard to open together with the dialog; focus is requested after show()
        // because the view must be attached first.
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();
        data.requestFocus();
    }

    /**
     * Rebuilds the login lists from Main.profilelogin_xml and shows them as a single-choice list;
     * OK sends set_car_change_login only when the chosen id differs from my_car.
     */
    public void show_car_login(){// выбираем позывной логин ID
        // Clearing happens before parsing, so if parsing fails the dialog opens with an empty list
        // rather than stale entries.
        login_id_list.clear();
        login_data_list.clear();

        try{
            String xml=Main.profilelogin_xml;
            my_car=Main.get_xml(xml,"car"); // текущий позывной
            // Starting with select_car equal to my_car puts the check mark on the current call
            // sign and makes an immediate OK send nothing.
            select_car=Main.get_xml(xml,"car"); // выбранный поумолчанию

            String id=Main.get_xml(xml,"code");
            String inf=Main.get_xml(xml,"info");

            // The regex "\\~~" splits on a literal "~~", so "A~~B" yields ["A","B"] and is paired
            // by index with the info list split the same way.
            String[] id_arl=id.split("\\~~");
            String[] inf_arl=inf.split("\\~~");

            for(int i=0;i<id_arl.length;i++){
                // Pairs with an empty id or empty info are skipped; if the info list is shorter,
                // the index throws, the catch ends parsing, and only the pairs read so far are
                // kept.
                if(id_arl[i].length()>0 && inf_arl[i].length()>0){
                    login_id_list.add(id_arl[i]);
                    login_data_list.add(inf_arl[i]);
                }
            }
        }catch(Exception E){}

        final AlertDialog builder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
        final View Viewlayout = inflater.inflate(R.layout.params_layout, null);

        final RelativeLayout rl_layout=(RelativeLayout)Viewlayout.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1){
            rl_layout.setBackgroundResource(R.drawable.test_day);
        }

        if(Main.Theme_Day==2){
            rl_layout.setBackgroundResource(R.drawable.test_center);
        }

        if(Main.Theme_Day==3){
            rl_layout.setBackgroundResource(R.drawable.test_night);
        }


        final Button OK=(Button)Viewlayout.findViewById(R.id.button_yes);
        final Button CANCEL=(Button)Viewlayout.findViewById(R.id.button_no);

        // Search and back controls from the shared params layout are hidden; the themed styling
        // below still applies but is never seen.
        final ImageView button_find=(ImageView)Viewlayout.findViewById(R.id.button_find);
        button_find.setVisibility(View.GONE); // отключаем

        final ImageView button_back=(ImageView)Viewlayout.findViewById(R.id.button_back);
        button_back.setVisibility(View.GONE); // отключаем

        final TableLayout find_table=(TableLayout)Viewlayout.findViewById(R.id.find_table);
        final ImageView b_find_start=(ImageView)Viewlayout.findViewById(R.id.b_find_start);
        final ImageView b_find_clear=(ImageView)Viewlayout.findViewById(R.id.b_find_clear);
        final EditText find_text=(EditText)Viewlayout.findViewById(R.id.find_text);

        OK.setBackgroundResource(Main.theme_button_active_color);
        OK.setTextColor(Main.theme_button_active_text);

        OK.setBackgroundResource(Main.theme_button_active_color);
        OK.setTextColor(Main.theme_button_active_text);

        CANCEL.setBackgroundResource(Main.theme_button_cancel_color);
        CANCEL.setTextColor(Main.theme_button_cancel_text);

        try{
            OK.setElevation(Main.theme_elevation);
            OK.setStateListAnimator(null);

            CANCEL.setElevation(Main.theme_elevation);
            CANCEL.setStateListAnimator(null);
        }catch(Exception E){}

        final TextView text_view=(TextView)Viewlayout.findViewById(R.id.title);
        final ListView listview=(ListView)Viewlayout.findViewById(R.id.list);
        // The search table and clear button are hidden too, so the dialog is only a list with OK
        // and X.
        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);

        if(Main.my_lang==0) { //рус
            text_view.setText(Html.fromHtml("Изменить позывной (авто)"));

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if(Main.my_lang==1) { //укр
            text_view.setText(Html.fromHtml("Змінити позивний (авто)"));

            OK.setText("OK");
            CANCEL.setText("X");
        }

        if(Main.my_lang==2) { //англ
            text_view.setText(Html.fromHtml("Change code (car)"));

            OK.setText("OK");
            CANCEL.setText("X");
        }


        if(Main.Theme_Day==1){
            text_view.setTextColor(Main.theme_text_color_day);

            // Dividers are 1 px; day and night use fixed greys, while center reuses its background
            // colour so its divider blends in.
            listview.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
            listview.setDividerHeight(1);

            listview.setSelector(R.drawable.list_zakaz_style_day);
            listview.setBackgroundColor(Main.theme_fon_color_day);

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

        if(Main.Theme_Day==2){
            text_view.setTextColor(Main.theme_text_color_day);

            listview.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            listview.setDividerHeight(1);

            listview.setSelector(R.drawable.list_zakaz_style_center);
            listview.setBackgroundColor(Main.theme_fon_color_center);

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

        if(Main.Theme_Day==3){
            text_view.setTextColor(Main.theme_text_color_night);

            listview.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            listview.setDividerHeight(1);

            listview.setSelector(R.drawable.list_zakaz_style_night);
            listview.setBackgroundColor(Main.theme_fon_color_night);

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


        // The adapter wraps login_id_list itself, so notifyDataSetChanged redraws directly from
        // the shared vector and select_car.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, login_id_list) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View v = convertView;
                ViewMenuHolder holder;

                // New rows are inflated and given a holder; recycled rows reuse the holder from
                // the tag, and the Log calls trace which case happened per position.
                if (v == null) {
                    Log.d("CREATE=", String.valueOf(position));

                    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    v = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    holder = new ViewMenuHolder();

                    holder.rl=(RelativeLayout)v.findViewById(R.id.rl);
                    holder.title=(TextView)v.findViewById(R.id.title);
                    holder.image=(ImageView)v.findViewById(R.id.image);
                    holder.image2=(ImageView)v.findViewById(R.id.image2);

                    v.setTag(holder);
                } else {
                    holder = (ViewMenuHolder)v.getTag();
                    Log.d("USE=",String.valueOf(position));
                }

                // The background is set on every bind, not only at creation, so a recycled row
                // picks up the current theme.
                if(Main.Theme_Day==1){
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                }

                if(Main.Theme_Day==2){
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                }

                if(Main.Theme_Day==3){
                    holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
                }

                // Reset on every bind because a recycled row may still carry the selected styling
                // from an earlier position.
                holder.image.setImageResource(R.drawable.image_menu_filter_class); // всегда иконка по умолчанию

                // Empty defaults keep the row from showing a selection if the lookup throws.
                String id="";   String info="";
                try{
                    id=login_id_list.get(position).toString();
                    info=login_data_list.get(position).toString();
                }catch (Exception E){}

                // A row is marked when select_car begins with its id and the id is non-empty; with
                // select_car "15", row "15" gets the check mark.
                if(select_car.indexOf(id)==0 && id.length()>0){
                    holder.image.setBackgroundResource(Main.theme_button_active_color);// рамка
                    holder.image2.setBackgroundResource(Main.theme_button_active_color);
                    holder.image2.setImageResource(R.drawable.image_check_night);// центр цвет

                    holder.image2.setVisibility(View.VISIBLE);
                }else{
                    // The else branch must also hide image2, otherwise a recycled row that was
                    // checked would keep its check mark.
                    holder.image.setBackgroundResource(Main.theme_button_deactive_color);
                    holder.image2.setVisibility(View.GONE);
                }

                if(Main.Theme_Day==1) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==2) holder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==3) holder.title.setTextColor(Main.theme_text_color_night);

                try{
                    // The id and a smaller info line are put into HTML as they are, so markup
                    // characters in either are interpreted by Html.fromHtml.
                    holder.title.setText(Html.fromHtml(id+"<br><small>"+info+"</small>"));
                }catch (Exception E){}

                return v;
            }
        };

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Guards against an invalid position before indexing the vector.
                if (position == -1) return;

                try{
                    // OK is styled active again on each pick, though its style is already active
                    // from setup.
                    OK.setBackgroundResource(Main.theme_button_active_color);
                    OK.setTextColor(Main.theme_button_active_text);

                    // Only the choice changes here; nothing is sent until OK, and
                    // notifyDataSetChanged moves the check mark to the new row.
                    select_car=login_id_list.get(position).toString();
                    adapter.notifyDataSetChanged();
                }catch(Exception E){}
            }
        });

        OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try{
                    // True only when select_car equals my_car (same length and contained), so the
                    // empty branch skips sending when the choice is unchanged.
                    if(my_car.length() == select_car.length() && my_car.indexOf(select_car) > -1){

                    }else{
                        // выбрали другое значение
                        Main.send_cmd("set_car_change_login|<id>"+select_car+"</id>");
                    }
                }catch(Exception E){}

                try{
                    // Reloads and refreshes whether or not a command was sent, and any failure is
                    // swallowed before the dialog closes.
                    load_data(); // перечитываем профили пользователя
                    main_adapter.notifyDataSetChanged(); // обновляем интерфейс по новой
                }catch (Exception E){}

                builder.dismiss();
            }
        });

        CANCEL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();
            }
        });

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

        // Same transparent window treatment as the ID dialog, so the themed diag_form background
        // is the visible frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        builder.setCanceledOnTouchOutside(true); // выход при нажатии вне окна
        builder.setView(Viewlayout);
        builder.show();
    }

    /**
     * Shows the name editor with s1 as the starting text. The method returns as soon as the dialog
     * is shown; the server command, if any, is sent later from the OK click handler, not from
     * here.
     */
    public void show_fio(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Ф.И.О.
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        // Inflated with a null parent because the AlertDialog supplies its own container;
        // data_layout is the same form that the plate and card editors use.
        View view = getLayoutInflater().inflate(R.layout.data_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        // Theme_Day picks one of three backgrounds (1 day, 2 the middle one, 3 night); any other
        // value leaves whatever background the layout itself declares.
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        Button send = (Button) view.findViewById(R.id.button_send);
        Button close = (Button) view.findViewById(R.id.button_cancel);

        // OK takes the active colour pair and X the cancel pair, so the confirming action stands
        // out in every theme.
        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            // A fixed elevation gives both buttons a shadow, and clearing the state list animator
            // stops the platform's press animation from replacing that elevation. Any Exception
            // thrown here is swallowed, so the dialog still opens, just with flat buttons.
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        TextView error = (TextView)view.findViewById(R.id.error);
        // GONE rather than INVISIBLE, so the error line takes no space and the form closes up
        // around it.
        error.setVisibility(View.GONE);
        final EditText data = (EditText)view.findViewById(R.id.data);

        // Themes 1 and 2 share the day text and hint colours; only theme 3 switches to the night
        // pair. The field background is the same resource in all three.
        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day); }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day);}
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night); data.setHintTextColor(Main.theme_text_hint_color_night); }

        // The field is filled before the language block, which only sets a hint, so s1 is never
        // overwritten; the hint shows only when s1 is empty.
        data.setText(s1);

        // my_lang 0, 1 and 2 give Russian, Ukrainian and English captions; for any other value the
        // title, hint and button texts keep what the layout declares.
        if(Main.my_lang==0)
        {
            title.setText("Изменить Ф.И.О.");
            data.setHint("Ф.И.О.");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити П.І.Б.");
            data.setHint("П.І.Б.");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change the name");
            data.setHint("Name");
            send.setText("OK");
            close.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // OK handler: reads the stored name, compares it with the field, sends a change only if
        // the two differ, then hides the keyboard and closes.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // The comparison baseline is the value held in Main.profilelist_xml under
                    // "fio", not s1, so it matches whatever Main last stored as the profile.
                    String name=Main.get_xml(Main.profilelist_xml,"fio");
                    String name2=data.getText().toString();
                    // Equal length together with containment means the strings are identical.
                    // Stored "abc" and typed "abc" give 3==3 and index 0, so nothing is sent;
                    // typed "abcd" fails the length test and goes to the else branch.
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // The command is a name, a pipe, then id and data elements. The id says
                        // which profile field to change, and the field text passes through
                        // Main.correct_str before it is embedded. An empty field differs from a
                        // non-empty stored value, so it is sent with empty data.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_fio</id><data>"+Main.correct_str(data.getText().toString())+"</data>");
                    }

                }catch (Exception sw) {}

                // Any exception from reading or sending is swallowed (for example if get_xml
                // returned null and length() threw), so that case just sends nothing; the keyboard
                // is still hidden and the dialog still dismissed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden against the field's window token before dismiss, while
                // that token is still attached.
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        // X closes the dialog without reading or sending anything.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                dialog.dismiss();

            }
        });

        // Cancel covers the back key and, because of setCanceledOnTouchOutside below, taps outside
        // the dialog. Both paths skip the button handlers, so the keyboard is hidden here as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        // The dismiss listener runs on every close path, including the button ones, so the
        // keyboard ends up hidden however the dialog ends.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });


        // A transparent window background makes the themed drawable on diag_form the only visible
        // frame, instead of the default dialog box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        // STATE_VISIBLE asks the system to show the keyboard when the window gains focus, so the
        // user can type at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Focus is requested after show, once the view is attached to the dialog window, so the
        // caret lands in the field the keyboard types into.
        data.requestFocus();
    }

    /**
     * Works like show_fio but for the car plate number. It uses the same data_layout and the same
     * theme and language rules, and it sends a change only if the text differs from the stored
     * "car_number" value.
     */
    public void show_car_number(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Номер машины
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        View view = getLayoutInflater().inflate(R.layout.data_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        Button send = (Button) view.findViewById(R.id.button_send);
        Button close = (Button) view.findViewById(R.id.button_cancel);

        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        TextView error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        final EditText data = (EditText)view.findViewById(R.id.data);

        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day); }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day);}
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night); data.setHintTextColor(Main.theme_text_hint_color_night); }

        // s1 fills the plate field; if it matches the stored plate exactly, pressing OK sends
        // nothing.
        data.setText(s1);

        if(Main.my_lang==0)
        {
            title.setText("Изменить гос.номер");
            data.setHint("Гос.номер");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити держ.номер");
            data.setHint("Держ.номер");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change the state number");
            data.setHint("State number");
            send.setText("OK");
            close.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try
                {
                    // The baseline is the "car_number" entry of Main.profilelist_xml. For example,
                    // stored "AA1234" against typed "AA1234 " differs in length (6 vs 7), so the
                    // trailing space alone makes the value count as changed, and it is sent.
                    String name=Main.get_xml(Main.profilelist_xml,"car_number");
                    String name2=data.getText().toString();
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // Sent under param_name_car_number. Apart from this id and the stored key,
                        // the handler matches the name editor's.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_number</id><data>"+Main.correct_str(data.getText().toString())+"</data>");
                    }

                }catch (Exception sw) {}

                // Runs whether or not the send path threw, so OK always closes the dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        // Hides the keyboard for OK, X, back and outside taps alike.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        data.requestFocus();
    }

    /**
     * Card-number editor with the same structure as the other data_layout dialogs, keyed by "card"
     * in the stored profile and by param_name_car_card in the command. Nothing in this method
     * limits the field to digits or checks its length.
     */
    public void show_card(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Номер карты
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        View view = getLayoutInflater().inflate(R.layout.data_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        Button send = (Button) view.findViewById(R.id.button_send);
        Button close = (Button) view.findViewById(R.id.button_cancel);

        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        TextView error = (TextView)view.findViewById(R.id.error);
        error.setVisibility(View.GONE);
        final EditText data = (EditText)view.findViewById(R.id.data);

        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day); }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_day); data.setHintTextColor(Main.theme_text_hint_color_day);}
        if(Main.Theme_Day==3) {
            title.setTextColor(Main.theme_text_color_night);
            data.setBackgroundResource(Main.theme_button_bottom); data.setTextColor(Main.theme_text_color_night); data.setHintTextColor(Main.theme_text_hint_color_night); }

        data.setText(s1);

        // Only the title and hint change between languages; the buttons read OK and X in all
        // three.
        if(Main.my_lang==0)
        {
            title.setText("Изменить номер карты");
            data.setHint("Номер карты");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити номер картки");
            data.setHint("Номер картки");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change the card number");
            data.setHint("Card number");
            send.setText("OK");
            close.setText("X");
        }

        data.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try
                {
                    // The stored card value that the typed text is measured against.
                    String name=Main.get_xml(Main.profilelist_xml,"card");
                    String name2=data.getText().toString();
                    // The check is case- and space-sensitive: stored "1234" and typed "1234" skip
                    // the send, while "1234 " or any other number is sent.
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // Same command shape as the other editors, with param_name_car_card as the
                        // id.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_card</id><data>"+Main.correct_str(data.getText().toString())+"</data>");
                    }

                }catch (Exception sw) {}

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);


                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);


                dialog.dismiss();

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(data.getWindowToken(), 0);

            }
        });


        // Same window set-up as the other editors; setView is called before show, so the form is
        // in place when the dialog first appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        data.requestFocus();
    }

    /**
     * Mobile number editor. It uses mobil_layout, which holds a country-code field and a number
     * field, and its buttons are button_yes and button_no. Only the number field is compared and
     * sent.
     */
    public void show_mobil(String s1)
    {
        // ----------------------------------------------------------------------------------------
        // Мобильный телефон
        // ----------------------------------------------------------------------------------------
        final AlertDialog dialog = new AlertDialog.Builder(ProfileList.this).create();
        View view = getLayoutInflater().inflate(R.layout.mobil_layout, null);
        RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.diag_form);
        if(Main.Theme_Day==1) { layout.setBackgroundResource(R.drawable.test_day); }
        if(Main.Theme_Day==2) { layout.setBackgroundResource(R.drawable.test_center); }
        if(Main.Theme_Day==3) { layout.setBackgroundResource(R.drawable.test_night); }

        // Here X is button_no and OK is button_yes, unlike button_cancel and button_send in
        // data_layout.
        Button close = (Button) view.findViewById(R.id.button_no);
        Button send = (Button) view.findViewById(R.id.button_yes);

        send.setBackgroundResource(Main.theme_button_active_color);
        send.setTextColor(Main.theme_button_active_text);
        close.setBackgroundResource(Main.theme_button_cancel_color);
        close.setTextColor(Main.theme_button_cancel_text);

        // Тень кнопок
        try
        {
            send.setElevation(Main.theme_elevation);
            close.setElevation(Main.theme_elevation);
            send.setStateListAnimator(null);
            close.setStateListAnimator(null);
        } catch (Exception e) {}

        final TextView title = (TextView)view.findViewById(R.id.title);
        // error2 is hidden with INVISIBLE, so it keeps its space in the layout, unlike the GONE
        // used in the data_layout dialogs.
        final TextView error=(TextView) view.findViewById(R.id.error2);
        error.setVisibility(View.INVISIBLE);
        // l_code holds the prefix shown before the number, and l_mobil holds the number itself.
        final EditText l_code=(EditText) view.findViewById(R.id.l_code);
        final EditText l_mobil=(EditText) view.findViewById(R.id.l_mobil);

        // Both fields get the same theme treatment: day colours for themes 1 and 2, night colours
        // for 3.
        if(Main.Theme_Day==1) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom); l_code.setTextColor(Main.theme_text_color_day); l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom); l_mobil.setTextColor(Main.theme_text_color_day); l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }
        if(Main.Theme_Day==2) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom); l_code.setTextColor(Main.theme_text_color_day); l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom); l_mobil.setTextColor(Main.theme_text_color_day); l_mobil.setHintTextColor(Main.theme_text_hint_color_day);

        }
        if(Main.Theme_Day==3) {

            title.setTextColor(Main.theme_text_color_night);
            l_code.setBackgroundResource(Main.theme_button_bottom); l_code.setTextColor(Main.theme_text_color_night); l_code.setHintTextColor(Main.theme_text_hint_color_night);
            l_mobil.setBackgroundResource(Main.theme_button_bottom); l_mobil.setTextColor(Main.theme_text_color_night); l_mobil.setHintTextColor(Main.theme_text_hint_color_night);
        }

        if(Main.my_lang==0)
        {
            title.setText("Изменить телефон1");
            // Every language sets the prefix to "+38"; for a my_lang outside 0..2, l_code keeps
            // its layout text.
            l_code.setText("+38");
            l_mobil.setHint("Мобильный");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==1)
        {
            title.setText("Змінити номер1");
            l_code.setText("+38");
            l_mobil.setHint("Мобільний");
            send.setText("OK");
            close.setText("X");
        }
        if(Main.my_lang==2)
        {
            title.setText("Change phone1");
            l_code.setText("+38");
            l_mobil.setHint("Mobile");
            send.setText("OK");
            close.setText("X");
        }

        // The number is filled after the language block, so s1 stays in place; the text of l_code
        // is never part of what is saved.
        l_mobil.setText(s1);

        l_mobil.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            @Override
            public void afterTextChanged(Editable s) { }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try
                {
                    // The baseline is the stored "car_mobil" value. Stored "0501234567" and typed
                    // "0501234567" give 10==10 and index 0, so no command goes out.
                    String name=Main.get_xml(Main.profilelist_xml,"car_mobil");
                    String name2=l_mobil.getText().toString();
                    if(name.length()==name2.length() && name2.indexOf(name)!=-1) { }
                    else
                    {
                        // Only l_mobil is embedded in the command, under param_name_car_phone; the
                        // "+38" in l_code is not included.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_phone</id><data>"+Main.correct_str(l_mobil.getText().toString())+"</data>");
                    }


                }catch (Exception sw) {}


                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token comes from l_mobil, the field that requests focus and so owns the
                // keyboard.
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                dialog.dismiss();

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });
        // Hides the keyboard on every close route, the same way as the other editors.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        // Focus goes to the number field rather than the prefix, so typing starts on the part that
        // is saved.
        l_mobil.requestFocus();
    }

    /**
     * Opens a dialog prefilled with my_mobil; on OK it sends the edited number as
     * param_name_car_phone2 if it differs from the stored car_mobil2 value, and every way of
     * closing hides the soft keyboard.
     */
    public void show_mobil2(String my_mobil) { // изменить мобильный
        final AlertDialog builder = new AlertDialog.Builder(ProfileList.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.mobil_layout, null);
        RelativeLayout rl = (RelativeLayout) dialogView.findViewById(R.id.diag_form);
        // The three Theme_Day values pick the day, center or night dialog background; any other
        // value leaves the layout's own background.
        if (Main.Theme_Day == 1) rl.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl.setBackgroundResource(R.drawable.test_night);

        final Button dialog_button_no = (Button) dialogView.findViewById(R.id.button_no);
        final Button dialog_button_yes = (Button) dialogView.findViewById(R.id.button_yes);

        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);

        // Elevation is applied and the state-list animator removed so the buttons keep a fixed
        // shadow when pressed; any exception here is ignored so the rest of the styling still
        // runs.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {

        }

        final TextView title = (TextView) dialogView.findViewById(R.id.title);
        final TextView error2 = (TextView) dialogView.findViewById(R.id.error2);
        error2.setVisibility(View.INVISIBLE);
        final EditText l_code = (EditText) dialogView.findViewById(R.id.l_code);
        final EditText l_mobil = (EditText) dialogView.findViewById(R.id.l_mobil);

        if (Main.Theme_Day == 1) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if (Main.Theme_Day == 2) {
            title.setTextColor(Main.theme_text_color_day);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_day);
            l_code.setHintTextColor(Main.theme_text_hint_color_day);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_day);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_day);
        }

        if (Main.Theme_Day == 3) {
            title.setTextColor(Main.theme_text_color_night);
            l_code.setBackgroundResource(Main.theme_button_bottom);
            l_code.setTextColor(Main.theme_text_color_night);
            l_code.setHintTextColor(Main.theme_text_hint_color_night);
            l_mobil.setBackgroundResource(Main.theme_button_bottom);
            l_mobil.setTextColor(Main.theme_text_color_night);
            l_mobil.setHintTextColor(Main.theme_text_hint_color_night);
        }

        // Each language branch sets the title and hint, and also fills l_code with the same
        // prefix; l_code is shown but never read when sending, so only l_mobil's text is sent.
        if (Main.my_lang == 0) {
            title.setText("Изменить телефон2");
            l_code.setText("+38");
            l_mobil.setHint("Мобильный");
            dialog_button_yes.setText("OK"); //ok
            dialog_button_no.setText("X"); //cancel
        }

        if (Main.my_lang == 1) {
            title.setText("Змінити номер2");
            l_code.setText("+38");
            l_mobil.setHint("Мобільний");
            dialog_button_yes.setText("OK"); //ok
            dialog_button_no.setText("X"); //cancel
        }

        if (Main.my_lang == 2) {
            title.setText("Change phone2");
            l_code.setText("+38");
            l_mobil.setHint("Mobile");
            dialog_button_yes.setText("OK"); //ok
            dialog_button_no.setText("X"); //cancel
        }

        // Preloads the current number so the user edits it instead of retyping it.
        l_mobil.setText(my_mobil);

        l_mobil.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        dialog_button_yes.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Equal lengths plus containment means the strings are equal, so the condition
                    // is true exactly when the number changed, e.g. old "0501234567" and new
                    // "0501234567" sends nothing, while new "0501234568" gives indexOf -1 and
                    // sends.
                    String old_phone = Main.get_xml(Main.profilelist_xml, "car_mobil2");
                    String new_phone = l_mobil.getText().toString();
                    if (old_phone.length() != new_phone.length() || new_phone.indexOf(old_phone) == -1) {
                        // The number is passed through Main.correct_str before it is embedded
                        // between the data tags of the command.
                        Main.send_cmd("set_car_change_param|<id>param_name_car_phone2</id><data>"+Main.correct_str(l_mobil.getText().toString())+"</data>");
                    }
                } catch (Exception e) {

                }

                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before dismissing, while the field's window token is
                // still valid.
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        dialog_button_no.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);

                builder.dismiss();
            }
        });

        // Covers closing by the back key or, since setCanceledOnTouchOutside is true, by a tap
        // outside; neither path goes through the buttons.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface arg0) {
                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        // Runs after every dismissal, including those from the buttons, so the keyboard is hidden
        // whichever way the dialog closes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                // отключаем клавиатуру
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(l_mobil.getWindowToken(), 0);
            }
        });

        // The window background is made transparent so only the themed rounded layout shows, and
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to open with the dialog.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialogView);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.show();

        // Focus is requested after show() so the keyboard opens on the mobile field rather than on
        // l_code.
        l_mobil.requestFocus();

    }

    /**
     * Shows a list of years with the current choice marked; a tap only updates my_car_year and
     * redraws the check, and OK sends the year, reloads data and refreshes main_adapter.
     */
    public void show_car_year() { // выбор года выпуска машины
        try {
            car_year_list.clear();
            // Fills 36 entries from 2025 down to 1990, newest first, so index 0 is 2025 and index
            // i is 2025 - i.
            for (int gg = 2025; gg >= 1990; gg--) car_year_list.add(String.valueOf(gg));
        } catch (Exception e) {

        }

        // The shared params_layout carries search controls, which this year picker hides because
        // the list is short.
        final AlertDialog builder = new AlertDialog.Builder(ProfileList.this).create();
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.params_layout, null);
            RelativeLayout rl = (RelativeLayout) dialogView.findViewById(R.id.diag_form);
        if (Main.Theme_Day == 1) rl.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) rl.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) rl.setBackgroundResource(R.drawable.test_night);
            final Button dialog_button_yes = (Button) dialogView.findViewById(R.id.button_yes);
            final Button dialog_button_no = (Button) dialogView.findViewById(R.id.button_no);
            final ImageView b_find = (ImageView) dialogView.findViewById(R.id.button_find);
            b_find.setVisibility(View.GONE);
            final ImageView b_back = (ImageView) dialogView.findViewById(R.id.button_back);
            b_back.setVisibility(View.GONE);
            final TableLayout find_table = (TableLayout) dialogView.findViewById(R.id.find_table);
            final ImageView b_find_start = (ImageView) dialogView.findViewById(R.id.b_find_start);
            final ImageView b_find_clear = (ImageView) dialogView.findViewById(R.id.b_find_clear);
            final EditText find_text = (EditText) dialogView.findViewById(R.id.find_text);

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

            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            final ListView lv = (ListView) dialogView.findViewById(R.id.list);

            // The search table and clear button are hidden along with the find and back icons,
            // leaving only the title, list and buttons.
            find_table.setVisibility(View.GONE);
            b_find_clear.setVisibility(View.GONE);

            if (Main.my_lang == 0) {
                title.setText("Изменить год авто");
                dialog_button_yes.setText("OK"); //ok
                dialog_button_no.setText("X"); //cancel
            }

            if (Main.my_lang == 1) {
                title.setText("Змінити рік авто");
                dialog_button_yes.setText("OK"); //ok
                dialog_button_no.setText("X"); //cancel
            }

            if (Main.my_lang == 2) {
                title.setText("Change car year");
                dialog_button_yes.setText("OK"); //ok
                dialog_button_no.setText("X"); //cancel
            }

            // Theme branches style the list divider, selector and background plus the hidden
            // search icons, so switching themes only changes these branches.
            if (Main.Theme_Day == 1) {
                title.setTextColor(Main.theme_text_color_day);
                lv.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
                lv.setDividerHeight(1);
                lv.setSelector(R.drawable.list_zakaz_style_day);
                lv.setBackgroundColor(Main.theme_fon_color_day);
                b_find.setBackgroundResource(R.drawable.button_empty_day);
                b_find.setImageResource(R.drawable.image_find_day);
                b_back.setBackgroundResource(R.drawable.button_empty_day);
                b_back.setImageResource(R.drawable.image_back2_day);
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
                lv.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                lv.setDividerHeight(1);
                lv.setSelector(R.drawable.list_zakaz_style_center);
                lv.setBackgroundColor(Main.theme_fon_color_center);
                b_find.setBackgroundResource(R.drawable.button_empty_day);
                b_find.setImageResource(R.drawable.image_find_day);
                b_back.setBackgroundResource(R.drawable.button_empty_day);
                b_back.setImageResource(R.drawable.image_back2_day);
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
                lv.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
                lv.setDividerHeight(1);
                lv.setSelector(R.drawable.list_zakaz_style_night);
                lv.setBackgroundColor(Main.theme_fon_color_night);
                b_find.setBackgroundResource(R.drawable.button_empty_night);
                b_find.setImageResource(R.drawable.image_find_night);
                b_back.setBackgroundResource(R.drawable.button_empty_night);
                b_back.setImageResource(R.drawable.image_back2_night);
                b_find_start.setBackgroundResource(R.drawable.button_empty_night);
                b_find_start.setImageResource(R.drawable.image_find_night);
                b_find_clear.setBackgroundResource(R.drawable.button_empty_night);
                b_find_clear.setImageResource(R.drawable.image_clear_night);
                find_text.setBackgroundResource(Main.theme_button_bottom);
                find_text.setTextColor(Main.theme_text_color_night);
                find_text.setHintTextColor(Main.theme_text_hint_color_night);
            }

            // The row adapter reads years from car_year_list by position rather than from getItem,
            // and marks the row whose year matches my_car_year.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, car_year_list) {

                public View getView(int position, View convertView, ViewGroup parent) {
                    View row = convertView;
                    ViewMenuHolder holder;
                    // A new row is inflated only when there is none to recycle; the icon size is
                    // fixed once here, since it depends only on Main.my_menu_size.
                    if (row == null) {
                        Log.d("CREATE=", String.valueOf(position));
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        row = inflater.inflate(R.layout.row_menu_layout, parent, false);
                        holder = new ViewMenuHolder();
                        holder.rl = (RelativeLayout) row.findViewById(R.id.rl);
                        holder.title = (TextView) row.findViewById(R.id.title);
                        holder.image = (ImageView) row.findViewById(R.id.image);
                        holder.image2 = (ImageView) row.findViewById(R.id.image2);
                        try {
                            // icon size in dp depends on the menu size setting
                            int image_index = 64;
                            if (Main.my_menu_size == 1) image_index = 48;
                            if (Main.my_menu_size == 2) image_index = 32;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            // Converts dp to pixels with rounding, e.g. size setting 1 gives 48
                            // dp, and at density 1.5 that is 72 + 0.5, truncated to 72 px.
                            int px = (int) (image_index * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                            params.gravity = Gravity.CENTER_VERTICAL;
                            params.width = px;
                            params.height = px;
                            holder.image.setLayoutParams(params);
                        } catch (Exception e) {

                        }
                        // Stores the holder on the row so the recycle branch below can fetch it
                        // with getTag.
                        row.setTag(holder);
                    } else {
                        holder = (ViewMenuHolder) row.getTag();
                        Log.d("USE=", String.valueOf(position));
                    }

                    // Everything below runs for both new and recycled rows, so each visual state
                    // is set explicitly rather than inherited from the row's previous position.
                    holder.image.setBackgroundResource(0);

                    if (Main.Theme_Day == 1) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                    if (Main.Theme_Day == 2) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                    if (Main.Theme_Day == 3) holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                    if (Main.Theme_Day == 1) holder.image.setImageResource(R.drawable.reg_year_select_day);
                    if (Main.Theme_Day == 2) holder.image.setImageResource(R.drawable.reg_year_select_day);
                    if (Main.Theme_Day == 3) holder.image.setImageResource(R.drawable.reg_year_select_night);

                    // Stays empty if the lookup fails, so the row still renders with a blank
                    // title.
                    String item = "";
                    try {
                        item = ProfileList.car_year_list.get(position).toString();
                    } catch (Exception e) {

                    }

                    // With no year chosen, every row hides its check mark.
                    if (my_car_year.length()==0) {
                        holder.image2.setVisibility(View.GONE);
                    } else {
                        // A row is marked when my_car_year starts with the row's text; since all
                        // entries are four-digit years, this matches exactly the chosen year.
                        if (my_car_year.indexOf(item) == 0) {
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
                        holder.title.setText(item);
                    } catch (Exception e) {

                    }

                    return row;
                }
            };

            lv.setAdapter(adapter);
            // A tap stores the year and redraws the list to move the check mark; nothing is sent
            // until OK is pressed.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
                    try {
                        if (position != -1) {
                            dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                            dialog_button_yes.setTextColor(Main.theme_button_active_text);
                            // Overwrites the static choice, so the next opening of the dialog
                            // starts with this year marked even if the user cancels.
                            my_car_year = car_year_list.get(position).toString();
                            // Redraws all visible rows so the old check disappears and the new one
                            // appears.
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // OK may be pressed with no year tapped; my_car_year then holds the previously chosen
            // value or an empty string.
            dialog_button_yes.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String old_year = Main.get_xml(Main.profilelist_xml, "car_year");
                        String new_year = my_car_year;
                        // Same change test as for the phone number: the command is sent only when
                        // the chosen year differs from the stored car_year, e.g. old "2015" and
                        // new "2015" send nothing.
                        if (old_year.length() != new_year.length() || new_year.indexOf(old_year)==-1) {
                            Main.send_cmd("set_car_change_param|<id>param_name_car_year</id><data>"+Main.correct_str(my_car_year)+"</data>");
                        }
                    } catch (Exception e) {

                    }

                    try {
                        // load_data runs before notifying main_adapter, so the main list redraws
                        // with the newly loaded values; failures are ignored and the dialog still
                        // closes.
                        load_data();
                        main_adapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }

                    builder.dismiss();
                }
            });

            dialog_button_no.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {

                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {

                }
            });

            builder.setOnShowListener(new DialogInterface.OnShowListener() {
                public void onShow(DialogInterface arg0) {

                }
            });

            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.setCanceledOnTouchOutside(true);
            builder.setView(dialogView);
            builder.show();

        // After showing, the list scrolls to the chosen year, e.g. "2010" is found at index 15
        // (2025 - 15), so that row is brought into view.
        try {
            if (my_car_year.length() > 0) {
                int selected_id = -1;
                for (int i = 0; i < car_year_list.size(); i++) {
                    String item = car_year_list.get(i).toString();
                    // Uses the same prefix test as the row binding, so the scrolled-to row is the
                    // one carrying the check mark.
                    if (my_car_year.indexOf(item)==0) { selected_id = i; break; }
                }
                if (selected_id != -1) lv.setSelection(selected_id);
            }
        } catch (Exception e) {

        }

    }


    /**
     * Rebuilds the color lists, builds and themes the dialog, wires the list and buttons, shows
     * it, then pre-selects the saved color; each step depends on the lists filled first.
     */
    public void show_car_color() {
        try {
            String TMP;
            TMP = "";
            // Language index 0, 1 and 2 each select one "~~"-separated list of color names; any
            // other value leaves TMP empty, so no colors are listed.
            if (Main.my_lang == 0) TMP = "Белый~~Черный~~Синий~~Зеленый~~Красный~~Серый~~Желтый~~Серебристый~~Фиолетовый~~Коричневый~~Оранжевый";
            if (Main.my_lang == 1) TMP = "Білий~~Чорний~~Синій~~Зелений~~Червоний~~Сірий~~Жовтий~~Сріблястий~~Фіолетовий~~Коричневий~~Помаранчевий";
            if (Main.my_lang == 2) TMP = "White~~Black~~Blue~~Green~~Red~~Grey~~Yellow~~Silver~~Purple~~Brown~~Orange";

            // Both vectors must exist before this call; if either is null the exception is
            // swallowed and the dialog opens with whatever the lists hold.
            car_color_list.clear();
            car_color_list_img.clear();

            // Splitting "A~~B~~C" on the escaped separator gives ["A","B","C"]; a trailing
            // separator adds no entry, and the length check skips empty pieces from doubled
            // separators.
            String[] temp = TMP.split("\\~~");
            for(int i=0;i<temp.length;i++){
                if(temp[i].length() > 0) {
                    car_color_list.add(temp[i]);

                    // The image is picked by the split index, not the name, so the nth name in
                    // each language maps to the nth drawable; positions past 10 get a name but no
                    // image entry.
                    if(i==0) car_color_list_img.add(String.valueOf(R.drawable.reg_car_white));
                    if(i==1) car_color_list_img.add(String.valueOf(R.drawable.reg_car_black));
                    if(i==2) car_color_list_img.add(String.valueOf(R.drawable.reg_car_blue));
                    if(i==3) car_color_list_img.add(String.valueOf(R.drawable.reg_car_green));
                    if(i==4) car_color_list_img.add(String.valueOf(R.drawable.reg_car_red));
                    if(i==5) car_color_list_img.add(String.valueOf(R.drawable.reg_car_gray));

                    if(i==6) car_color_list_img.add(String.valueOf(R.drawable.reg_car_yellow));
                    if(i==7) car_color_list_img.add(String.valueOf(R.drawable.reg_car_silver));
                    if(i==8) car_color_list_img.add(String.valueOf(R.drawable.reg_car_fiolet));
                    if(i==9) car_color_list_img.add(String.valueOf(R.drawable.reg_car_korich));
                    if(i==10) car_color_list_img.add(String.valueOf(R.drawable.reg_car_orange));
                }
            }
        } catch (Exception e) {}

        // Created but not shown yet; the listeners below close over this instance and dismiss it.
        final AlertDialog builder = new AlertDialog.Builder(ProfileList.this).create();
        View dialog = getLayoutInflater().inflate(R.layout.params_layout, null);
        RelativeLayout diag_layout=(RelativeLayout) dialog.findViewById(R.id.diag_form);
        // Theme_Day 1, 2 and 3 choose the day, center and night background; other values leave the
        // layout's default.
        if(Main.Theme_Day==1) diag_layout.setBackgroundResource(R.drawable.test_day);
        if(Main.Theme_Day==2) diag_layout.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3) diag_layout.setBackgroundResource(R.drawable.test_night);

        Button dialog_button_yes = (Button) dialog.findViewById(R.id.button_yes);
        Button dialog_button_no = (Button) dialog.findViewById(R.id.button_no);
        // The shared params layout has search controls; this color picker hides them all, and the
        // find table and clear button are hidden just below.
        final ImageView button_find = (ImageView) dialog.findViewById(R.id.button_find); button_find.setVisibility(View.GONE);
        final ImageView button_back = (ImageView) dialog.findViewById(R.id.button_back); button_back.setVisibility(View.GONE);
        final TableLayout find_table = (TableLayout) dialog.findViewById(R.id.find_table);
        final ImageView b_find_start = (ImageView) dialog.findViewById(R.id.b_find_start);
        final ImageView b_find_clear = (ImageView) dialog.findViewById(R.id.b_find_clear);
        EditText find_text=(EditText) dialog.findViewById(R.id.find_text);
        dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
        dialog_button_yes.setTextColor(Main.theme_button_active_text);
        dialog_button_no.setBackgroundResource(Main.theme_button_cancel_color);
        dialog_button_no.setTextColor(Main.theme_button_cancel_text);
        // setElevation and setStateListAnimator fail on platforms without them, so the try lets
        // the buttons keep default styling there instead of aborting the dialog.
        try {
            dialog_button_yes.setElevation(Main.theme_elevation);
            dialog_button_yes.setStateListAnimator(null);
            dialog_button_no.setElevation(Main.theme_elevation);
            dialog_button_no.setStateListAnimator(null);
        } catch (Exception e) {}


        TextView diag_title = (TextView) dialog.findViewById(R.id.title);
        ListView list_view = (ListView) dialog.findViewById(R.id.list);

        find_table.setVisibility(View.GONE);
        b_find_clear.setVisibility(View.GONE);
        if(Main.my_lang==0) {diag_title.setText("Изменить цвет"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X");}
        if(Main.my_lang==1) {diag_title.setText("Змінити колір"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X");}
        if(Main.my_lang==2) {diag_title.setText("Change car color"); dialog_button_yes.setText("OK"); dialog_button_no.setText("X");}
        // The three theme blocks set the same widgets and differ only in colors and day or night
        // drawables; a new theme value must add a block or the list keeps layout defaults.
        if(Main.Theme_Day==1){
            diag_title.setTextColor(Main.theme_text_color_day);
            list_view.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));//apply the color to the dividers of the listview
            list_view.setDividerHeight(1); // set the height
            list_view.setSelector(R.drawable.list_zakaz_style_day);
            list_view.setBackgroundColor(Main.theme_fon_color_day);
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
        if(Main.Theme_Day==2){
            diag_title.setTextColor(Main.theme_text_color_day);
            list_view.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            list_view.setDividerHeight(1); // set the height
            list_view.setSelector(R.drawable.list_zakaz_style_center);
            list_view.setBackgroundColor(Main.theme_fon_color_center);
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
        if(Main.Theme_Day==3){
            diag_title.setTextColor(Main.theme_text_color_night);
            list_view.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));//apply the color to the dividers of the listview
            list_view.setDividerHeight(1); // set the height
            list_view.setSelector(R.drawable.list_zakaz_style_night);
            list_view.setBackgroundColor(Main.theme_fon_color_night);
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


        // The adapter is backed by car_color_list itself, so refilling that vector and calling
        // notifyDataSetChanged updates the rows without a new adapter.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfileList.this, R.layout.row_menu_layout, car_color_list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View rowView = convertView;
                ViewMenuHolder viewMenuHolder;

                // A null convertView means a fresh row must be inflated and its holder built;
                // otherwise the recycled row's tagged holder is reused.
                if (rowView == null) {
                    Log.d("CREATE=", String.valueOf(position));
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                    viewMenuHolder = new ViewMenuHolder();
                    viewMenuHolder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    viewMenuHolder.title = (TextView) rowView.findViewById(R.id.title);
                    viewMenuHolder.image = (ImageView) rowView.findViewById(R.id.image);
                    viewMenuHolder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                    try {
                        // Icon side in dp is 64, 48 or 32 by menu size; with density 2.0, 64 dp
                        // gives (int)(64*2.0+0.5) = 128 px, the +0.5 rounding to nearest.
                        int pic_size1 = 64;
                        if (Main.my_menu_size == 1) pic_size1 = 48;
                        if (Main.my_menu_size == 2) pic_size1 = 32;
                        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        float scale1 = getApplicationContext().getResources().getDisplayMetrics().density;
                        int pg_width = (int) (pic_size1*scale1 + 0.5f);
                        lp0.gravity = Gravity.CENTER_VERTICAL;
                        lp0.width = pg_width;
                        lp0.height = pg_width;
                        viewMenuHolder.image.setLayoutParams(lp0);
                    } catch (Exception e) {
                    }

                    // Stored so the else branch can fetch the holder when this row view is
                    // recycled.
                    rowView.setTag(viewMenuHolder);
                } else {
                    viewMenuHolder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(position));
                }


                // Background and all per-row state are reset on every call because a recycled view
                // keeps the last row's settings.
                if (Main.Theme_Day==1) viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
                if (Main.Theme_Day==2) viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                if (Main.Theme_Day==3) viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

                //prepare menu item
                viewMenuHolder.image.setBackgroundResource(0);

                // -1 marks a missing image, e.g. when position is beyond car_color_list_img, and
                // then hides the icon below.
                int pic_id=-1;
                try {
                    pic_id = Integer.parseInt(car_color_list_img.get(position).toString());
                } catch (Exception e) {};

                String menu_title="";
                try {
                    menu_title = car_color_list.get(position).toString();
                } catch (Exception e) {};


                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned with
                // rows that have an image.
                if (pic_id!=-1) {
                    viewMenuHolder.image.setImageResource(pic_id);
                    viewMenuHolder.image.setVisibility(View.VISIBLE);
                } else {
                    viewMenuHolder.image.setVisibility(View.INVISIBLE);
                }

                int padd=35;
                viewMenuHolder.image.setPadding(padd, padd, padd, padd);


                // mark the currently chosen color with a check image
                if(my_car_color.length() == 0) {
                    viewMenuHolder.image2.setVisibility(View.GONE);
                } else {
                    // A prefix test: with my_car_color "Red", the row titled "Red" gets the check,
                    // and any title that my_car_color starts with would match too.
                    if (my_car_color.indexOf(menu_title) == 0) {
                        viewMenuHolder.image2.setBackgroundResource(Main.theme_button_active_color);
                        viewMenuHolder.image2.setImageResource(R.drawable.image_check_night);
                        viewMenuHolder.image2.setVisibility(View.VISIBLE);
                    }else{viewMenuHolder.image2.setVisibility(View.GONE);}
                }
                if(Main.Theme_Day==1) viewMenuHolder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==2) viewMenuHolder.title.setTextColor(Main.theme_text_color_day);
                if(Main.Theme_Day==3) viewMenuHolder.title.setTextColor(Main.theme_text_color_night);
                try {
                    viewMenuHolder.title.setText(menu_title);
                } catch (Exception e) {};

                return rowView;
            }
        };
        list_view.setAdapter(adapter);
        // Selection only updates my_car_color and the check mark; nothing is sent until OK is
        // pressed.
        list_view.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position != -1) {
                            try {
                                dialog_button_yes.setBackgroundResource(Main.theme_button_active_color);
                                dialog_button_yes.setTextColor(Main.theme_button_active_text);
                                // The stored name is the localized title, so the value sent to the
                                // server is in the current language.
                                my_car_color = car_color_list.get(position).toString();
                                // Redraws rows so the check image moves to the tapped row right
                                // away.
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {};
                        }
                    }
                }
        );

        dialog_button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Compares against the profile's "car_color" value to avoid sending an
                    // unchanged choice.
                    String old_tmp = Main.get_xml(Main.profilelist_xml, "car_color");
                    String new_tmp = my_car_color;
                    // The command is sent whenever the two values differ: lengths 3 and 4 ("Red"
                    // vs "Grey") send at once; equal lengths send only if the new value does not
                    // contain the old, which for equal lengths means they are different strings.
                    if (old_tmp.length() != new_tmp.length() || (old_tmp.length() == new_tmp.length() && new_tmp.indexOf(old_tmp) == -1)) {
                        String xml_cmd = "";
                        // The name passes through Main.correct_str before it is embedded in the
                        // data element of the command.
                        xml_cmd = "<id>param_name_car_color</id><data>" + Main.correct_str(my_car_color) + "</data>";
                        Main.send_cmd("set_car_change_param|"+xml_cmd);
                    }
                } catch (Exception e) {}

                // Runs even if sending failed, and the dialog is dismissed afterwards in every
                // case.
                try { load_data(); main_adapter.notifyDataSetChanged();} catch (Exception e) {};
                builder.dismiss();
            }
        });
        dialog_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // The cancel, dismiss and show listeners are empty, so closing by outside touch (enabled
        // below) only closes the dialog and sends nothing.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(final DialogInterface di) {
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface di) {
            }
        });
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(final DialogInterface di) {
            }
        });

        // A transparent window background lets the themed layout's own shape show instead of the
        // default dialog frame.
        Window window_params = builder.getWindow();
        window_params.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.setCanceledOnTouchOutside(true);
        builder.setView(dialog);
        builder.show();

        //set old position
        int car_color_id = -1;
        // Runs after show so the list view is attached; the saved value is read from the "color"
        // key and matched by prefix against each localized name, the first match winning.
        try {
            String xml_param = Main.get_xml(Main.profilelist_xml, "color");
            if (xml_param.length() > 0) {
                for (int i = 0; i < car_color_list.size(); i++) {
                    if (xml_param.indexOf(car_color_list.get(i).toString()) == 0) {
                        car_color_id = i;
                        break;
                    }
                }
                // Only scrolls the list to the saved color; my_car_color is not set here, so the
                // check mark depends on its value from earlier choices.
                if (car_color_id != -1) list_view.setSelection(car_color_id);
            }
        } catch (Exception e) {};
    }

    /**
     * Rebuilds id_list and data_list from the current profile record, language and theme. Every
     * step runs inside one try, so any exception stops the rebuild at that point without being
     * reported. If it happens before the clear calls, the previous rows stay intact; if it happens
     * after them, the lists are left partly filled.
     */
    public void load_data() {
        try {
            // Opening tag for a filled-in value: a line break, then the theme's sector color.
            // Every value built with it ends in </font>, so a finished row looks like
            // <small>label</small><br><font color='c'>value</font>.
            String font = "<br><font color='" + Main.theme_sector_color + "'>";
            String font_small = "";
            String font_close = "";
            // Muted style for placeholders and photo prompts. Theme_Day 1 and 2 give dark grey
            // text and 3 gives light grey. Any other value leaves font_small and font_close empty,
            // so placeholders show as bare text with no line break before them.
            if ((Main.Theme_Day == 1)) {
                font_small = "<br><small><font color='#333333'>";
                font_close = "</font></small>";
            }
            if ((Main.Theme_Day == 2)) {
                font_small = "<br><small><font color='#333333'>";
                font_close = "</font></small>";
            }
            if ((Main.Theme_Day == 3)) {
                font_small = "<br><small><font color='#a6a6a6'>";
                font_close = "</font></small>";
            }

            // Color for the review notes appended to values further down; every note wraps its
            // text between red and red_close.
            String red = "<font color='#B03A2E'>";
            String red_close = "</font>";

            // Placeholder used when a field is empty. With Theme_Day 3 and my_lang 2 it is
            // <br><small><font color='#a6a6a6'>(none)</font></small>; for my_lang outside 0 to 2
            // it stays empty.
            String String_none = "";
            if (Main.my_lang == 0) {
                String_none = font_small + "(нет)" + font_close;
            }
            if (Main.my_lang == 1) {
                String_none = font_small + "(немає)" + font_close;
            }
            if (Main.my_lang == 2) {
                String_none = font_small + "(none)" + font_close;
            }
            // Localized under-review suffix placed inside each red note. It carries its own line
            // break and small tag, whatever the theme.
            String String_check = "";
            if (Main.my_lang == 0) {
                String_check = "<br><small>(на проверке)</small>";
            }
            if (Main.my_lang == 1) {
                String_check = "<br><small>(на перевірці)</small>";
            }
            if (Main.my_lang == 2) {
                String_check = "<br><small>(under review)</small>";
            }

            // Review markers for the four photo rows, set only when the record flags the matching
            // photo. Later, photo_driver goes on the driver photo row, carmarka_value on the car
            // photo row, photo_driver_value on the license row and photo_docs_value on the tech
            // passport row.
            String carmarka_value = "";
            String photo_driver = "";
            String photo_driver_value = "";
            String photo_docs_value = "";

            // car_value is assigned again just before the car block; only that later assignment
            // decides its content.
            String car_value = "";


            // ФИО
            String fio_value = "";
            // Every plain field below follows this pattern. If Main.get_xml returns a non-empty
            // value for the tag, that value is wrapped in font and </font>; otherwise String_none
            // is used. The lookup runs twice, once for the test and once for the value. Example: a
            // fio of 'A B' gives <br><font color='c'>A B</font>.
            if (Main.get_xml(Main.profilelist_xml, "fio").length() > 0) {
                fio_value = font + Main.get_xml(Main.profilelist_xml, "fio") + "</font>";
            } else fio_value = String_none;

            // id код
            String idcode_value = "";
            if (Main.get_xml(Main.profilelist_xml, "idcode").length() > 0)
                idcode_value = font + Main.get_xml(Main.profilelist_xml, "idcode") + "</font>";
            else idcode_value = String_none;

            // Баланс
            String balance_value = "";
            if (Main.get_xml(Main.profilelist_xml, "balance").length() > 0)
                balance_value = font + Main.get_xml(Main.profilelist_xml, "balance") + "</font>";
            else balance_value = String_none;

            // Рейтинг
            String rating_value = "";
            if (Main.get_xml(Main.profilelist_xml, "rating").length() > 0)
                rating_value = font + Main.get_xml(Main.profilelist_xml, "rating") + "</font>";
            else rating_value = String_none;

            // Рейтинг клиентов
            String rating_customers_value = "";
            // The customer rating row is filled from the rating_online tag.
            if (Main.get_xml(Main.profilelist_xml, "rating_online").length() > 0)
                rating_customers_value = font + Main.get_xml(Main.profilelist_xml, "rating_online") + "</font>";
            else rating_customers_value = String_none;

            // код
            String code_value = "";
            if (Main.get_xml(Main.profilelist_xml, "code").length() > 0)
                code_value = font + Main.get_xml(Main.profilelist_xml, "code") + "</font>";
            else code_value = String_none;

            // Номера карт
            String card_value = "";
            if (Main.get_xml(Main.profilelist_xml, "card").length() > 0)
                card_value = font + Main.get_xml(Main.profilelist_xml, "card") + "</font>";
            else card_value = String_none;

            // Класс
            String class_value = "";
            if (Main.get_xml(Main.profilelist_xml, "class").length() > 0)
                class_value = font + Main.get_xml(Main.profilelist_xml, "class") + "</font>";
            else class_value = String_none;

            // Требования
            String param_value = "";
            // The param tag fills the requirements row. Notes for individual fields come from
            // separate param_name_car_* tags handled further down.
            if (Main.get_xml(Main.profilelist_xml, "param").length() > 0)
                param_value = font + Main.get_xml(Main.profilelist_xml, "param") + "</font>";
            else param_value = String_none;

            // Заказов
            String zakaz_value = "";
            if (Main.get_xml(Main.profilelist_xml, "zakaz").length() > 0)
                zakaz_value = font + Main.get_xml(Main.profilelist_xml, "zakaz") + "</font>";
            else zakaz_value = String_none;

            // Город
            String city_value = "";
            if (Main.get_xml(Main.profilelist_xml, "city").length() > 0)
                city_value = font + Main.get_xml(Main.profilelist_xml, "city") + "</font>";
            else city_value = String_none;

            // Комиссия
            String commission_value = "";
            if (Main.get_xml(Main.profilelist_xml, "commission").length() > 0)
                commission_value = font + Main.get_xml(Main.profilelist_xml, "commission") + "</font>";
            else commission_value = String_none;

            // Абонплата
            String abonplata_value = "";
            if (Main.get_xml(Main.profilelist_xml, "abonplata").length() > 0)
                abonplata_value = font + Main.get_xml(Main.profilelist_xml, "abonplata") + "</font>";
            else abonplata_value = String_none;

            // Предоплата
            String predoplata_value = "";
            if (Main.get_xml(Main.profilelist_xml, "predoplata").length() > 0)
                predoplata_value = font + Main.get_xml(Main.profilelist_xml, "predoplata") + "</font>";
            else predoplata_value = String_none;

            // car_admin is read but not shown
            if (Main.get_xml(Main.profilelist_xml, "car_admin").length() > 0) {
            }


            // Телефон
            String car_phone_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_phone").length() > 0)
                car_phone_value = font + Main.get_xml(Main.profilelist_xml, "car_phone") + "</font>";
            else car_phone_value = String_none;

            // Телефон2
            String car_phone2_value = "";
            // The second phone is independent of the first: an empty car_phone2 shows the
            // placeholder even when car_phone is set.
            if (Main.get_xml(Main.profilelist_xml, "car_phone2").length() > 0)
                car_phone2_value = font + Main.get_xml(Main.profilelist_xml, "car_phone2") + "</font>";
            else car_phone2_value = String_none;

            // Авто
            car_value = "";
            // Make and model share one row, and either one being non-empty is enough. They are
            // joined with a space, so make 'X' with an empty model gives 'X ', and model 'Y' alone
            // gives ' Y'. The placeholder is used only when both are empty.
            if ((Main.get_xml(Main.profilelist_xml, "car_marka").length() > 0) || (Main.get_xml(Main.profilelist_xml, "car_model").length() > 0))
                car_value = font + Main.get_xml(Main.profilelist_xml, "car_marka") + " " + Main.get_xml(Main.profilelist_xml, "car_model") + "</font>";
            else car_value = String_none;

            // Год Авто
            String car_year_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_year").length() > 0)
                car_year_value = font + Main.get_xml(Main.profilelist_xml, "car_year") + "</font>";
            else car_year_value = String_none;

            // Цвет Авто
            String car_color_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_color").length() > 0)
                car_color_value = font + Main.get_xml(Main.profilelist_xml, "car_color") + "</font>";
            else car_color_value = String_none;

            // Госномер
            String car_number_value = "";
            if (Main.get_xml(Main.profilelist_xml, "car_number").length() > 0)
                car_number_value = font + Main.get_xml(Main.profilelist_xml, "car_number") + "</font>";
            else car_number_value = String_none;


            // Пользователи
            if ((Main.get_xml(Main.profilelist_xml, "idcode").length() > 0)) {
            }
            if ((Main.get_xml(Main.profilelist_xml, "email").length() > 0)) {
            }

            // если есть надпись что чтото с данными что то не так
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_fio").length() > 0)
                fio_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_fio") + String_check + red_close;
            // Each param_name_car_* tag that is non-empty adds a second, red line after the
            // field's value: a line break, the tag's text, then String_check. It is appended
            // rather than replacing, so a row can show its value or placeholder and the note
            // together. Example with my_lang 2: phone value ...P</font> plus note text N becomes
            // ...P</font><br><font color='#B03A2E'>N<br><small>(under review)</small></font>.
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_phone").length() > 0)
                car_phone_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_phone") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_phone2").length() > 0)
                car_phone2_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_phone2") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_card").length() > 0)
                card_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_card") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_number").length() > 0)
                car_number_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_number") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_color").length() > 0)
                car_color_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_color") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_year").length() > 0)
                car_year_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_year") + String_check + red_close;

            // Make and model notes are collected first, so the car row gets at most one red line
            // holding both, joined by a space, even when only one of them is flagged.
            String marka_value = "";
            String model_value = "";
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_marka").length() > 0)
                marka_value += Main.get_xml(Main.profilelist_xml, "param_name_car_marka");
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_model").length() > 0)
                model_value += Main.get_xml(Main.profilelist_xml, "param_name_car_model");
            if ((marka_value.length() > 0) || (model_value.length() > 0))
                car_value += "<br>" + red + marka_value + " " + model_value + String_check + red_close;

            // City and id code notes use the same append pattern. Each append touches a different
            // value, so the order of these steps among themselves does not change the result.
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_city").length() > 0)
                city_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_city") + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_idcode").length() > 0)
                idcode_value += "<br>" + red + Main.get_xml(Main.profilelist_xml, "param_name_car_idcode") + String_check + red_close;

            // добавляет информацию что какое то фото добавили и на проверке
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_driver").length() > 0)
                photo_driver += red + String_check + red_close;
            // For the photo flags only the red under-review suffix is stored, not the tag's text.
            // Each marker ends up at the end of its photo row.
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_car").length() > 0) carmarka_value += red + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_prava").length() > 0)
                photo_driver_value += red + String_check + red_close;
            if (Main.get_xml(Main.profilelist_xml, "param_name_car_photo_docs").length() > 0)
                photo_docs_value += red + String_check + red_close;

            // массив данных в профиле
            id_list.clear();
            data_list.clear();
            type_list.clear();

            // Texts for the photo rows: a row title, a prompt shown when no photo is registered,
            // and a success text shown when one is. All stay empty for any other my_lang.
            String st_photo_driver = "";
            String st_add_photo_car = "";
            String st_add_photo_car_ok = "";
            String st_add_photo_prava_ok = "";
            String st_add_photo_prava = "";
            String st_add_photo_prava_text = "";
            String st_add_photo_driver_ok = "";
            String st_add_photo_driver = "";
            String st_add_photo_car_text = "";
            String st_add_photo_docs = "";
            String st_add_photo_docs_ok = "";
            String st_add_photo_docs_text = "";

            if (Main.my_lang == 0) {
                st_photo_driver = "Фото водителя";
                st_add_photo_car = "Добавьте фото авто";
                st_add_photo_car_ok = "Успешно добавлено";
                st_add_photo_prava_ok = "Успешно добавлено";
                st_add_photo_prava = "Добавьте фото водительских прав";
                st_add_photo_prava_text = "Фото прав";
                st_add_photo_driver_ok = "Успешно добавлено";
                st_add_photo_driver = "Добавьте фото водителя";
                st_add_photo_car_text = "Фото авто";
                st_add_photo_docs = "Добавьте фото техпаспорта авто";
                st_add_photo_docs_ok = "Успешно добавлено";
                st_add_photo_docs_text = "Фото техпаспорта";
            }
            if (Main.my_lang == 1) {
                st_photo_driver = "Фото водія";
                st_add_photo_car = "Додати фото авто";
                st_add_photo_car_text = "Фото авто";
                st_add_photo_prava_text = "Фото прав";
                st_add_photo_prava = "Додати фото прав водія";
                st_add_photo_docs_text = "Фото техпаспорта";
                st_add_photo_docs = "Додати фото техпаспорту авто";
                st_add_photo_driver_ok = "Успішно додано";
                st_add_photo_driver = "Додати фото водія";
                st_add_photo_car_ok = "Успішно додано";
                st_add_photo_prava_ok = "Успішно додано";
                st_add_photo_docs_ok = "Успішно додано";
            }
            if (Main.my_lang == 2) {
                st_photo_driver = "Photo driver";
                st_add_photo_car = "Add car photo";
                st_add_photo_car_ok = "Successfully added";
                st_add_photo_prava_ok = "Successfully added";
                st_add_photo_prava = "Add a photo of your driving license";
                st_add_photo_prava_text = "Photo driving license";
                st_add_photo_docs_ok = "Successfully added";
                st_add_photo_car_text = "Photo car";
                st_add_photo_docs = "Add a photo of the car`s technical passport";
                st_add_photo_docs_text = "Photo car certificate";
                st_add_photo_driver_ok = "Successfully added";
                st_add_photo_driver = "Add photo driver";
            }

            // Ids are added for every language, 25 in all, in the same order as the rows below: 20
            // field rows, four photo rows and the logout row, which gets id 99. The values are not
            // sequential, so the position in the list, not the number, decides which row an id
            // belongs to. If my_lang is outside 0 to 2, id_list is still filled while data_list
            // stays empty.
            id_list.add("1");
            id_list.add("2");
            id_list.add("3");
            id_list.add("4");
            id_list.add("16");
            id_list.add("5");
            id_list.add("17");
            id_list.add("6");
            id_list.add("25");
            id_list.add("7");
            id_list.add("18");
            id_list.add("19");
            id_list.add("20");
            id_list.add("8");
            id_list.add("9");
            id_list.add("10");
            id_list.add("11");
            id_list.add("12");
            id_list.add("13");
            id_list.add("15");
            id_list.add("21");
            id_list.add("22");
            id_list.add("23");
            id_list.add("24");
            id_list.add("99");

            // Данные в Профиле
            if (Main.my_lang == 0) {
                // Russian rows. They must match id_list position by position: the code row is
                // first with id 1, the full name second with id 2, and so on, down to the logout
                // text at index 24.
                data_list.add("<small>Позывной</small>" + code_value);
                data_list.add("<small>Ф.И.О</small>" + fio_value);
                data_list.add("<small>Баланс</small>" + balance_value);
                data_list.add("<small>Рейтинг</small>" + rating_value);
                data_list.add("<small>Оценка клиентов (отзывы)</small>" + rating_customers_value);
                data_list.add("<small>Телефон</small>" + car_phone_value);

                data_list.add("<small>Телефон2</small>" + car_phone2_value);
                data_list.add("<small>Номера карты</small>" + card_value);

                data_list.add("<small>Идентификационный код</small>" + idcode_value);

                data_list.add("<small>Авто</small>" + car_value);

                data_list.add("<small>Год авто</small>" + car_year_value);

                data_list.add("<small>Цвет авто</small>" + car_color_value);

                data_list.add("<small>Гос.номер</small>" + car_number_value);
                data_list.add("<small>Класc</small>" + class_value);
                data_list.add("<small>Заказов</small>" + zakaz_value);
                data_list.add("<small>Комиссия</small>" + commission_value);

                data_list.add("<small>Абонплата</small>" + abonplata_value);
                data_list.add("<small>Предоплата</small>" + predoplata_value);

                data_list.add("<small>Город</small>" + city_value);

                data_list.add("<small>Требования</small>" + param_value);
                // A photo counts as present when Main.my_reg_driver_photo is non-empty. The row
                // then shows the success text in the sector color; otherwise it shows the prompt
                // in the muted style. In both cases the review marker, if set, is appended, so a
                // row can read added and under review at once.
                if (Main.my_reg_driver_photo.length() != 0)
                    data_list.add("<small>" + st_photo_driver + "</small>" + font + st_add_photo_driver_ok + "</font>" + photo_driver);
                else
                    data_list.add("<small>" + st_photo_driver + "</small>" + font_small + st_add_photo_driver + font_close + photo_driver);
                // Car photo row, driven by Main.my_reg_car_photo and by the marker set from
                // param_name_car_photo_car.
                if (Main.my_reg_car_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font + st_add_photo_car_ok + "</font>" + carmarka_value);
                else
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font_small + st_add_photo_car + font_close + carmarka_value);
                // License row. Its marker is photo_driver_value, set from
                // param_name_car_photo_prava, not from the driver photo flag.
                if (Main.my_reg_prava_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font + st_add_photo_prava_ok + "</font>" + photo_driver_value);
                else
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font_small + st_add_photo_prava + font_close + photo_driver_value);
                // Tech passport row, driven by Main.my_reg_docs_photo and the
                // param_name_car_photo_docs marker.
                if (Main.my_reg_docs_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font + st_add_photo_docs_ok + "</font>" + photo_docs_value);
                else
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font_small + st_add_photo_docs + font_close + photo_docs_value);
                // The logout row is plain text with no small tag or color, unlike every other row.
                data_list.add("Выход из аккаунта");
            }
            // Ukrainian rows, with the same count and order as the Russian block so they line up
            // with id_list; only the labels and the logout text differ.
            if (Main.my_lang == 1) {
                data_list.add("<small>Позивний</small>" + code_value);

                data_list.add("<small>П.І.Б</small>" + fio_value);
                data_list.add("<small>Баланс</small>" + balance_value);

                data_list.add("<small>Рейтинг</small>" + rating_value);
                data_list.add("<small>Оцінка клієнтів (відгуки)</small>" + rating_customers_value);

                data_list.add("<small>Телефон</small>" + car_phone_value);
                data_list.add("<small>Телефон2</small>" + car_phone2_value);
                data_list.add("<small>Номер картки</small>" + card_value);

                data_list.add("<small>Ідентифікаційний код</small>" + idcode_value);

                data_list.add("<small>Авто</small>" + car_value);

                data_list.add("<small>Рік авто</small>" + car_year_value);
                data_list.add("<small>Колір авто</small>" + car_color_value);
                data_list.add("<small>Держ.номер</small>" + car_number_value);

                data_list.add("<small>Клас</small>" + class_value);
                data_list.add("<small>Замовлень</small>" + zakaz_value);
                data_list.add("<small>Комісія</small>" + commission_value);

                data_list.add("<small>Абонплата</small>" + abonplata_value);
                data_list.add("<small>Передоплата</small>" + predoplata_value);

                data_list.add("<small>Місто</small>" + city_value);

                data_list.add("<small>Вимоги</small>" + param_value);

                if (Main.my_reg_driver_photo.length() != 0)
                    data_list.add("<small>" + st_photo_driver + "</small>" + font + st_add_photo_driver_ok + "</font>" + photo_driver);
                else
                    data_list.add("<small>" + st_photo_driver + "</small>" + font_small + st_add_photo_driver + font_close + photo_driver);
                if (Main.my_reg_car_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font + st_add_photo_car_ok + "</font>" + carmarka_value);
                else
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font_small + st_add_photo_car + font_close + carmarka_value);
                if (Main.my_reg_prava_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font + st_add_photo_prava_ok + "</font>" + photo_driver_value);
                else
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font_small + st_add_photo_prava + font_close + photo_driver_value);
                if (Main.my_reg_docs_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font + st_add_photo_docs_ok + "</font>" + photo_docs_value);
                else
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font_small + st_add_photo_docs + font_close + photo_docs_value);
                data_list.add("Вихід з облікового запису");
            }
            // English rows in the same 25-row order. A label changed here must keep its position,
            // or its row is paired with the wrong id.
            if (Main.my_lang == 2) {

                data_list.add("<small>Code</small>" + code_value);
                data_list.add("<small>Full Name</small>" + fio_value);

                data_list.add("<small>Balance</small>" + balance_value);
                data_list.add("<small>Rating</small>" + rating_value);

                data_list.add("<small>Customer ratings (reviews)</small>" + rating_customers_value);

                data_list.add("<small>Phone</small>" + car_phone_value);
                data_list.add("<small>Phone2</small>" + car_phone2_value);

                data_list.add("<small>Card Number</small>" + card_value);
                data_list.add("<small>Identification code</small>" + idcode_value);

                data_list.add("<small>Auto</small>" + car_value);
                data_list.add("<small>Year auto</small>" + car_year_value);
                data_list.add("<small>Color auto</small>" + car_color_value);
                data_list.add("<small>Holder number</small>" + car_number_value);

                data_list.add("<small>Class</small>" + class_value);
                data_list.add("<small>Orders</small>" + zakaz_value);
                data_list.add("<small>Commission</small>" + commission_value);

                data_list.add("<small>Fee</small>" + abonplata_value);
                data_list.add("<small>Prepayment</small>" + predoplata_value);

                data_list.add("<small>City</small>" + city_value);

                data_list.add("<small>Requirements</small>" + param_value);

                if (Main.my_reg_driver_photo.length() != 0)
                    data_list.add("<small>" + st_photo_driver + "</small>" + font + st_add_photo_driver_ok + "</font>" + photo_driver);
                else
                    data_list.add("<small>" + st_photo_driver + "</small>" + font_small + st_add_photo_driver + font_close + photo_driver);
                if (Main.my_reg_car_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font + st_add_photo_car_ok + "</font>" + carmarka_value);
                else
                    data_list.add("<small>" + st_add_photo_car_text + "</small>" + font_small + st_add_photo_car + font_close + carmarka_value);
                if (Main.my_reg_prava_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font + st_add_photo_prava_ok + "</font>" + photo_driver_value);
                else
                    data_list.add("<small>" + st_add_photo_prava_text + "</small>" + font_small + st_add_photo_prava + font_close + photo_driver_value);
                if (Main.my_reg_docs_photo.length() != 0)
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font + st_add_photo_docs_ok + "</font>" + photo_docs_value);
                else
                    data_list.add("<small>" + st_add_photo_docs_text + "</small>" + font_small + st_add_photo_docs + font_close + photo_docs_value);
                data_list.add("Logout");
            }
        } catch (Exception e) {
        }
    }

    // открывает файл
    public static String readRawTextFile(Context ctx, int resId) {
        // Reads the whole raw resource resId and returns it as a String. openRawResource throws
        // Resources.NotFoundException for an unknown id; it is not caught here and reaches the
        // caller.
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        // Bytes are copied one at a time into an in-memory buffer until read returns -1, so an
        // empty resource gives an empty string.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                outputStream.write(i);
                i = inputStream.read();
            }
            // The stream is closed after a full read. On IOException the method returns null
            // instead of partial text, so callers must handle null.
            inputStream.close();
        } catch (IOException e) {
            return null;
        }
        // toString() with no argument decodes the buffer using the platform default charset.
        return outputStream.toString();
    }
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

    //---------------/Анимация удаления фотки
}
