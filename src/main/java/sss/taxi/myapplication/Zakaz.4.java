package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Activity holding four yes/X confirmation dialogs built on the same dialog_layout. Each reads
 * theme, language and text wrappers from static fields on Main when it is built, and sends one
 * fixed command to Main.send_cmd only when "yes" is pressed.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

	/**
	 * Static, so it always points at the image view of whichever dialog was built last. Every
	 * method here overwrites it.
	 */
	public static ImageView dialog_image;
    
	/**
	 * Asks whether the client refused. Confirming sends "car_zakaz_client_cancel". The buttons use
	 * the delete colours.
	 */
	public void show_zakaz_otkaz() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		// Inflated without a parent, so the root's layout params are ignored. The AlertDialog
		// sizes the view once setView attaches it.
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    // Theme_Day 1, 2 and 3 select day, center and night backgrounds. Any other value keeps the
	    // layout's own background.
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_delete_color);
	    button_yes.setTextColor(Main.theme_button_delete_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    // setElevation and setStateListAnimator are caught together. If either throws an
	    // Exception, the rest are skipped and the buttons keep their default depth, but the dialog
	    // is still shown.
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	// The button's default state-list animator drives elevation on press. Clearing it
	    	// keeps the theme_elevation set above from being overridden.
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    // Each dialog clears and hides the image slot, leaving only the message and buttons
	    // visible.
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		// The title view is hidden in every dialog here. It still gets the theme text colour
		// below.
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	// Main.my_lang 0, 1 and 2 pick Russian, Ukrainian and English. Any other value keeps the
	 	// defaults set above for the message and both button labels. The same rule applies to the
	 	// waiting toast in the click handler.
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "<br>Клиент отказался?<br>"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "<br>Клієнт відмовився?<br>"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "<br>Did the client refuse?<br>"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    // The center theme reuses the day text colour. Only theme 3 switches to the night colour.
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		// The message and labels are wrapped in Main.my_text_start and my_text_end and parsed as
		// HTML. The <br> tags in msg put a blank line above and below the question.
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	// The dialog closes right after the request is queued. Only a waiting toast is shown
	    	// here, and the result is not awaited in this handler.
	    	Main.send_cmd("car_zakaz_client_cancel"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};
	    	
	       	dialog.dismiss();
	      }
	    });
		
		// X only dismisses. Nothing is sent to the server.
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		// A transparent window background makes diag_form's themed drawable the only visible frame
		// around the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// A touch outside dismisses the dialog like X does, so no command is sent.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
	
	/**
	 * Asks whether the client did not come out. Confirming sends "car_zakaz_cancel". The buttons
	 * use the same delete colours as show_zakaz_otkaz.
	 */
	public void show_zakaz_ball() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_delete_color);
	    button_yes.setTextColor(Main.theme_button_delete_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "<br>Клиент не вышел?<br>"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "<br>Клієнт не вийшов?<br>"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "<br>The client did not leave the house?<br>"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	Main.send_cmd("car_zakaz_cancel"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};
	    	
	       	dialog.dismiss();
	      }
	    });
		
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
	
	
	/**
	 * Asks about a route extension. Confirming sends "new_ars_client". The yes button uses the
	 * active colours instead of the delete colours.
	 */
	public void show_ars() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_active_color);
	    button_yes.setTextColor(Main.theme_button_active_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "<br>Продление маршрута?<br>"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "<br>Продовження маршруту?<br>"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "<br>Route extension?<br>"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	Main.send_cmd("new_ars_client"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};
	    	
	       	dialog.dismiss();
	      }
	    });
		
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
	
	/**
	 * Asks whether the driver is finishing the current order and wants nearby orders offered for
	 * booking. Confirming sends "car_zakaz_reserv".
	 */
	public void show_reserve() {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = this.getLayoutInflater();
		
		View dialog_layout = inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) dialog_layout
				.findViewById(R.id.diag_form);
		
	    if (Main.Theme_Day == 1) {
	    	diag_form.setBackgroundResource(R.drawable.test_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	diag_form.setBackgroundResource(R.drawable.test_center);
	    }
	    if (Main.Theme_Day == 3) {
	    	diag_form.setBackgroundResource(R.drawable.test_night);
	    }		

	    
	    Button button_no = (Button) dialog_layout
				.findViewById(R.id.button_no);
	    Button button_yes = (Button) dialog_layout
				.findViewById(R.id.button_yes);
	    button_yes.setBackgroundResource(Main.theme_button_active_color);
	    button_yes.setTextColor(Main.theme_button_active_text);
	    button_no.setBackgroundResource(Main.theme_button_cancel_color);
	    button_no.setTextColor(Main.theme_button_cancel_text);
	    
	    try 
	    {
	    	button_yes.setElevation(Main.theme_elevation);
	    	button_no.setElevation(Main.theme_elevation);
	    	button_yes.setStateListAnimator(null);
	    	button_no.setStateListAnimator(null);	    		
	    }
	    catch (Exception e) 
	    {
	    }
	    
	    dialog_image = (ImageView) dialog_layout
	    		.findViewById(R.id.image);
	    dialog_image.setImageResource(0);
	    dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = (TextView) dialog_layout.findViewById(R.id.message);
		TextView dialog_title = (TextView) dialog_layout.findViewById(R.id.title);
		dialog_title.setVisibility(View.GONE);  
		
		String msg = "";
	 	String button_1 = "";
	 	String button_2 = "";
		
	 	// These messages have no <br> padding, unlike the other three dialogs, so the longer text
	 	// starts on the first line.
	 	if (Main.my_lang == 0) {button_1 = "Да"; msg = "Вы уже завершаете текущий заказ и готовы, чтобы Вам система предлагала ближайшие заказы для бронирования?"; button_2 = "X";};
		if (Main.my_lang == 1) {button_1 = "Так"; msg = "Ви вже завершуєте поточне замовлення і готові, щоб Вам система пропонувала найближчі замовлення для бронювання?"; button_2 = "X";}; 
		if (Main.my_lang == 2) {button_1 = "Yes"; msg = "Are you already completing your current order and are you ready for the system to offer you upcoming orders for booking?"; button_2 = "X";};
		
	    if (Main.Theme_Day == 1) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }	    
	    if (Main.Theme_Day == 2) {
	    	dialog_text.setTextColor(Main.theme_text_color_day);
	    	dialog_title.setTextColor(Main.theme_text_color_day);
	    }
	    if (Main.Theme_Day == 3) {
	    	dialog_text.setTextColor(Main.theme_text_color_night);
	    	dialog_title.setTextColor(Main.theme_text_color_night);
	    }	    
	    
		dialog_text.setText(Html.fromHtml(Main.my_text_start + msg + Main.my_text_end));
		 
		button_yes.setText(Html.fromHtml(Main.my_text_start + button_1 + Main.my_text_end));
		button_no.setText(Html.fromHtml(Main.my_text_start + button_2 + Main.my_text_end));
		
		button_yes.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	    	Main.send_cmd("car_zakaz_reserv"); 
	    	
	    	if (Main.my_lang == 0) {Main.show_message_ast("Ждите, запрос отправлен...");};
			if (Main.my_lang == 1) {Main.show_message_ast("Чекайте, запит відправлено...");}; 
			if (Main.my_lang == 2) {Main.show_message_ast("Please wait, request has been sent...");};

	       	dialog.dismiss();
	      }
	    });
		
		button_no.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
	    	dialog.dismiss();
	      }
	    });
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(dialog_layout);
		dialog.show();
	    
		
	}	
}
