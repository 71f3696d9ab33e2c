package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;

/**
 * Registration screen. Handles a photo picked from the gallery (request 1) or taken with the
 * camera (request 2) for the type in select_image_type, and edits the car remark.
 */
public class Registration extends Activity 
{		
	public static int select_image_type = 0; /*  1-фотография водителя; 
	                             			   2-фотография авто; 
	                             			   3-фото-сканкопия (фотокопия) водит. удостоверения; 
	                             			   4-фото-сканкопия (фотокопия) технического паспорта авто	*/

	public static ArrayAdapter<String> main_adapter;

	/**
	 * These statics outlive any single Registration instance. Upload statuses only ever move to 1
	 * in this class, and a drawable is null after its photo is cleared.
	 */
	public static int driver_upload_status = 0;
    public static Drawable driver_drawable;
    public static int car_upload_status = 0;
    public static Drawable car_drawable;
    public static int prava_upload_status = 0;
    public static Drawable prava_drawable;
    public static int docs_upload_status = 0;
    public static Drawable docs_drawable;	
	
    public static File mediaFile;
    public static Uri mMediaUri;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    Bitmap selectedImage=null;
	    switch(requestCode)
	    {
	        case 1:    // Gallery
	        // Any other result code, such as a cancelled pick, changes nothing.
	        if(resultCode == RESULT_OK)
	        {
	            // flag is false only when the bitmap cannot be read. That case clears the stored
	            // photo for the current type rather than keeping the old one.
	            boolean flag=true;
	            // ***************************** get photo from gallery *****************************//////////
                Uri selectedImageUri = data.getData();
                try {
                    selectedImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    Log.d("PHOTO_NEW","GALLERY_REQUEST");
                } catch (IOException e) {
                    e.printStackTrace();
                    flag=false;
                }
              // Any exception from here on is swallowed, so later steps are skipped. If load_data
              // fails, for example, the new flag stays saved but the list is not refreshed.
              try {
                if (flag==true) {

                    // save_photo_bitmap runs for any select_image_type, even 0 or a value above 4.
                    // The blocks below act only for 1 to 4.
                    save_photo_bitmap(selectedImage, select_image_type);

                    if (select_image_type == 1) {
                        driver_upload_status = 1;
                        driver_drawable = createRoundImageWithBorder(selectedImage, 0);
                        Main.bitmap_driver_photo = selectedImage;
                        send_cmd_main("<cmd>upload_image_driver</cmd>");
                        // The saved flag is "1" once a photo is set and "" once it is cleared.
                        Main.my_reg_driver_photo = "1";
                        Main.save_param("my_reg_driver_photo", Main.my_reg_driver_photo);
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
                    // Clearing drops the drawable and the saved flag, but leaves the upload status
                    // and the Main bitmap as they were.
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
	        case 2:  // Camera
	      try {
	        // Any other result code leaves the stored photo and flags unchanged.
	        if(resultCode == RESULT_OK)
	        {
	        	// снимок камеры
	        	 Bitmap photo = (Bitmap)MediaStore.Images.Media.getBitmap(getContentResolver(), mMediaUri);
	        	
	  	    	 Log.d("PHOTO_NEW","CAMERA_REQUEST");
	    	      
	  	    	 try {
	  	      		// если снимок из камеры возвращается со смещением
	  	      		ExifInterface exif;                      
	  	      	 
		  	      	 // EXIF is read from mediaFile while the pixels come from mMediaUri, so both
		  	      	 // statics must name the same captured file, or the rotation is taken from
		  	      	 // another image.
		  	      	 exif = new ExifInterface(mediaFile.getAbsolutePath());

		  		     // Проверка нужен ли доворот  
		  		     int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);   
		  		 
		  		     int rotate = 0;
		  		     
		  		 
		  		     // Only the rotation part of the tag is applied. TRANSPOSE, FLIP_VERTICAL and
		  		     // TRANSVERSE map to their rotation and keep the mirroring. NORMAL,
		  		     // FLIP_HORIZONTAL and a missing tag give 0 and leave the bitmap as it is.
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
		  		    // A turn of 90 or 270 swaps the sides: a 4000x3000 shot tagged ROTATE_90
		  		    // becomes 3000x4000. The filter flag smooths the resampled pixels.
		  		    if (rotate != 0) {     	
		  		 
		  			     matrix.preRotate(rotate);
		  		 
		  			      // Rotating Bitmap
		  			      photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
		  		        
		  		    }   
		  	      		
	  	      	 }catch (Exception e) 
		         {
	  	      		// If reading EXIF or rotating fails, the photo is kept unrotated and is still
	  	      		// saved below.
	  	      		Log.d("ERROR=",e.getMessage().toString());
		         }    	      
	        	
                // A null photo takes the same clearing path as an unreadable gallery image.
                if (photo != null) {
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
    	// create() returns the dialog itself, so its window can be set up before show.
    	final AlertDialog builder = new AlertDialog.Builder(this).create();       
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.data_layout, null);
        RelativeLayout diag_form = (RelativeLayout) dialogLayout.findViewById(R.id.diag_form);
        
        // Theme_Day 1 to 3 picks the background, and any other value keeps the one from the
        // layout.
        if(Main.Theme_Day==1)diag_form.setBackgroundResource(R.drawable.test_day); 
        if(Main.Theme_Day==2)diag_form.setBackgroundResource(R.drawable.test_center);
        if(Main.Theme_Day==3)diag_form.setBackgroundResource(R.drawable.test_night); 
        
        Button button_send = (Button) dialogLayout.findViewById(R.id.button_send);  
        Button button_cancel = (Button) dialogLayout.findViewById(R.id.button_cancel);          
        
        button_send.setBackgroundResource(Main.theme_button_active_color);
        button_send.setTextColor(Main.theme_button_active_text);

        button_cancel.setBackgroundResource(Main.theme_button_cancel_color);
        button_cancel.setTextColor(Main.theme_button_cancel_text);   
        
        try
        {
        button_send.setElevation(Main.theme_elevation);
        button_cancel.setElevation(Main.theme_elevation);
        
        // With no state list animator, a press no longer animates elevation, so the
        // theme_elevation set above stays fixed.
        button_send.setStateListAnimator(null); // Убираем анимацию
        button_cancel.setStateListAnimator(null); // Убираем анимацию
        } catch (Exception ex) {}
         
		TextView title = (TextView) dialogLayout.findViewById(R.id.title);
        TextView error = (TextView) dialogLayout.findViewById(R.id.error);       
        error.setVisibility(View.GONE); 
                
		final EditText data = (EditText) dialogLayout.findViewById(R.id.data);   
		
		// Themes 1 and 2 share the day text colours, and only 3 uses the night ones.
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
				
   		// The field starts with the current remark, so confirming without edits keeps it.
   		data.setText(Main.my_reg_car_remark);   		
  
		   // my_lang 0, 1 and 2 choose the texts, and any other value keeps those from the layout.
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
		
		 // This watcher does nothing. The text is read only when OK is pressed.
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
            		// The text goes through correct_str before it is stored and shown in the list.
            		Main.my_reg_car_remark = Main.correct_str(data.getText().toString());
					Main.save_param("my_reg_car_remark", Main.my_reg_car_remark);
					load_data();
					main_adapter.notifyDataSetChanged();
            	}
            	catch (Exception ex)
            	{
            		
            	}
				// Скрываем клавиатуру
	    	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            // The keyboard is hidden and the dialog closed even when saving the remark throws.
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
			    // Cancel discards the edit, and my_reg_car_remark keeps its previous value.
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
     	      // Back presses and outside taps cancel the dialog, and a cancelled dialog is then
     	      // dismissed, so this listener hides the keyboard on every way of closing.
     	      public void onDismiss(DialogInterface dialog) {
     	        // Скрываем клавиатуру
     	    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
     		    imm.hideSoftInputFromWindow(data.getWindowToken(), 0);
     	      }
     	    });      
      
     // ================================================= // 

        
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        // With a transparent window background, only the themed diag_form background is drawn, not
        // the default dialog frame.
        builder.getWindow().setBackgroundDrawable(d);
        
        builder.setCanceledOnTouchOutside(true);
		
        builder.setView(dialogLayout); 
        
        // This is set before show so the keyboard opens together with the dialog.
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        
        builder.show();
        
        // Focus is requested after show, once the field is attached to a window.
        data.requestFocus();
    }    
    
}
