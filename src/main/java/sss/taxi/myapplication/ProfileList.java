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
	public static int car_upload_status;
	public static Vector car_model_list;
    public static Vector car_marka_list;
    public static int car_type_select;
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

    public static Drawable car_drawable;
	
    public static int select_image_type;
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
	/**
	 * Filled by load_photo for types 1, 4 and 3; each keeps its last value until another
	 * successful load replaces it.
	 */
	public static Drawable driver_drawable;
	public static Drawable docs_drawable;
	public static Drawable prava_drawable;
	public static int prava_upload_status;
	public static int docs_upload_status;
	public static int driver_upload_status;
	
}
