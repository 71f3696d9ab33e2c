package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Registration screen that edits the stored registration fields through themed, language-dependent
 * dialogs.
 */
@SuppressWarnings("deprecation")
public class Registration extends Activity {
    /**
     * Static fields hold the views and adapter last assigned to them, and are shared by every
     * instance of this activity.
     */
    public static ImageView dialog_image;
    public static ArrayAdapter<String> main_adapter;
    public static ProgressBar reg_prog;
	
    /**
     * Shows msg, parsed as HTML, in a themed one-button dialog that also closes on an outside
     * touch.
     */
    public void show_msg(String msg){
		final AlertDialog builder = new AlertDialog.Builder(Registration.this).create();
		LayoutInflater myInflater = getLayoutInflater();
		View dview = myInflater.inflate(R.layout.customview_layout, null);	
		RelativeLayout diag_form = (RelativeLayout) dview.findViewById(R.id.diag_form);
		// Theme_Day 1, 2 and 3 pick the day, center and night backgrounds; any other value keeps
		// the layout's own background.
		if (Main.Theme_Day == 1){diag_form.setBackgroundResource(R.drawable.test_day); }
		if (Main.Theme_Day == 2){diag_form.setBackgroundResource(R.drawable.test_center); }
		if (Main.Theme_Day == 3){diag_form.setBackgroundResource(R.drawable.test_night); }
		Button btn_ok = (Button) dview.findViewById(R.id.button1);	
		btn_ok.setBackgroundResource(Main.theme_button_active_color);
		btn_ok.setTextColor(Main.theme_button_active_text);	
		// The fixed elevation applies only once the state-list animator is removed, since that
		// animator changes elevation on press; failures here are ignored and the button keeps its
		// default look.
		try {btn_ok.setElevation(Main.theme_elevation); btn_ok.setStateListAnimator(null);}
	    catch (Exception e) { } 
		TextView dtext = (TextView) dview.findViewById(R.id.message);
		TextView dtitle = (TextView) dview.findViewById(R.id.title);			
		dialog_image = (ImageView) dview.findViewById(R.id.image); 			
		// dialog_image is static and reassigned by every dialog, so it always points at the image
		// of the dialog opened last; here it is cleared and hidden.
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(ImageView.GONE);
		dtitle.setVisibility(TextView.GONE);
		dtext.setText(Html.fromHtml(msg));
		// Themes 1 and 2 both use the day text color; only theme 3 uses the night color.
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
		// A transparent window background leaves only the themed diag_form drawable visible
		// instead of the default dialog frame.
		builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		builder.setCanceledOnTouchOutside(true);
		builder.setView(dview);
		builder.show();    
	}

    /**
     * Both the indeterminate and the determinate drawables are tinted, so the color holds in
     * either mode; SRC_IN keeps each drawable's shape and replaces its color. Any exception is
     * ignored, so calling this before reg_prog is set has no effect.
     */
    public static void set_prog_color(int color){
		try {
			reg_prog.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
			reg_prog.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
		catch (Exception e) { }
	}
    
    /**
     * Asks whether to close the app; "yes" ends the whole process, not just this activity.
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
		dialog_image = (ImageView) dview.findViewById(R.id.image);
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(ImageView.GONE);
		TextView dtext = (TextView) dview.findViewById(R.id.message);
		TextView dtitle = (TextView) dview.findViewById(R.id.title);	
		dtitle.setVisibility(TextView.GONE);
		// The labels start empty, so a my_lang outside 0 to 2 leaves the message and buttons
		// without text.
		String ok_msg = ""; String cancel_msg = ""; String exit_msg = "";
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
					// The bubble service is stopped only when Main.my_service is 1; a failure
					// there is ignored so the exit still goes ahead.
					try {if(Main.my_service == 1){Registration.this.stopService(new Intent(Registration.this.getApplicationContext(), FloatingFaceBubbleService.class));}}catch(Exception e){}
					// The task goes to the background and the activity finishes before
					// System.exit(0) ends the process.
					moveTaskToBack(true);
					Registration.this.finish();
			        System.runFinalizersOnExit(true);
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
 * Shows an input dialog for the car number and, on OK, formats, saves and reloads it.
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
	
	// The dialog opens prefilled with the current value, so pressing OK unchanged saves it again
	// through the same formatting.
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
			// Any exception while saving or reloading is swallowed, so the keyboard is still
			// hidden and the dialog still closes.
			try
		       {  
				   Main.my_reg_car_number = Main.correct_str(data.getText().toString()).toUpperCase();
				   try {
					   // An 8-character plate is split into groups of 2, 4 and 2 characters
					   if (Main.my_reg_car_number.length()==8){
						   // Only input of exactly 8 characters is regrouped, so "AB1234CD" is
						   // stored as "AB 1234 CD" (10 characters); any other length is stored as
						   // entered, after correct_str and upper-casing.
						   Main.my_reg_car_number = Main.my_reg_car_number.substring(0, 2)+" "+Main.my_reg_car_number.substring(2, 6)+" "+Main.my_reg_car_number.substring(6, 8);
					   }
					   
				   }
					   catch(Exception c){
						   // If the split throws, the plain upper-cased input is stored instead,
						   // so a value is still saved.
						   Main.my_reg_car_number = Main.correct_str(data.getText().toString()).toUpperCase();
					   }
				   // The value is persisted first and the list is rebuilt next; the adapter is
				   // notified last so it redraws from the rebuilt data.
				   Main.save_param("my_reg_car_number", Main.my_reg_car_number);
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
	
	// Back and outside-touch close the dialog through cancel, so the keyboard is hidden here as
	// well as in the buttons and in the dismiss listener.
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
	// The soft input mode is set before show() so the keyboard opens together with the dialog, and
	// focus is requested after show() so typing goes into the field.
	builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	builder.show();  	  
	data.requestFocus();
	}

/**
 * Asks for confirmation before logging out of the business account; only "yes" sends the exit
 * command.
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
			
			// The command is built as the name, a pipe and the id in tags; with my_id 42 it is
			// "beznal_android_exit|<id>42</id>". The local personal value is cleared right after
			// sending.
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

public void show_message(String msg){
		try {
		// The application context is used, so the toast does not depend on this activity's window;
		// it is centered vertically and any failure to show it is ignored.
		Toast toast = Toast.makeText(getApplicationContext(),
				msg, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();	    
		}
		catch (Exception e) { }
}

/**
 * Shows an input dialog for the full name and, on OK, cleans, saves and reloads it.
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
				   
				   // The name is stored after correct_str only, with no upper-casing or
				   // regrouping, unlike the car number.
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
}
