package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Theme, language and filter state live in static fields, so every dialog built here reads and
 * writes the same values.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback {
	public static ArrayAdapter<String> list_adapter_filter_edit;
	public static int theme_text_color_day;
	public static int theme_text_color_day_active;
	public static int theme_text_color_night;
	public static int theme_text_color_night_active;
	public static double new_filter_summa;
	public static float theme_elevation;
	public static int my_theme;
	public static int theme_name_yellow;
	public static int theme_name_blue;
	public static int theme_name_green;
	public static int theme_name_black;
	public static int theme_name_aqua;
	public static int theme_name_navy;
	public static int theme_name_fiolet;
	public static int theme_name_salmon;
	public static int theme_name_coral;
	public static int theme_button_cancel_color;
	public static int theme_button_cancel_text;
	public static int theme_button_active_color;
	public static int theme_button_active_text;
	public static int theme_button_deactive_color;
	public static int theme_button_deactive_text;
	public static int my_lang;
	public static int Theme_Day;
	public static String my_text_start;
	public static String my_text_end;
	// dialog for choosing the minimum price filter
	public void show_filter_summa() {
	    // This builds a one-off dialog around volume_layout and reads theme, language and the
	    // current filter from the static fields. It writes the chosen amount back into
	    // new_filter_summa.
	    final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		final AlertDialog alert11 = builder1.create();
		 LayoutInflater inflater1 = getLayoutInflater();
		 View volume_layout2 = inflater1.inflate(R.layout.volume_layout, null);
		
		 // Theme_Day takes the values 1, 2 or 3. Any other value leaves the layout's own
		 // background.
		 if(Theme_Day==1){
			 volume_layout2.setBackgroundResource(R.drawable.test_day);
		 }
		 if(Theme_Day==2){
			 volume_layout2.setBackgroundResource(R.drawable.test_center);
		 }
		 if(Theme_Day==3){
			 volume_layout2.setBackgroundResource(R.drawable.test_night);
		 }
          TableLayout table_summa=  (TableLayout) volume_layout2.findViewById(R.id.table_summa);
          TableLayout table_level=  (TableLayout) volume_layout2.findViewById(R.id.table_level);
		final Button button_yes = (Button)volume_layout2.findViewById(R.id.button_yes);
		final Button button_no = (Button)volume_layout2.findViewById(R.id.button_no);
		final Button button_min = (Button)volume_layout2.findViewById(R.id.button_min);
		final Button button_max = (Button)volume_layout2.findViewById(R.id.button_max);
		final Button button_volume = (Button)volume_layout2.findViewById(R.id.button_volume);			
		final Button button_0 = (Button)volume_layout2.findViewById(R.id.button_0);
		final Button button_25 = (Button)volume_layout2.findViewById(R.id.button_25);
		final Button button_50 = (Button)volume_layout2.findViewById(R.id.button_50);
		final Button button_75 = (Button)volume_layout2.findViewById(R.id.button_75);	
		final Button button_100 = (Button)volume_layout2.findViewById(R.id.button_100);	
		
		
		button_yes.setBackgroundResource(theme_button_active_color);
		button_yes.setTextColor(theme_button_active_text);
		button_no.setBackgroundResource(theme_button_cancel_color);
		button_no.setTextColor(theme_button_cancel_text);
		button_min.setBackgroundResource(theme_button_active_color);
		button_min.setTextColor(theme_button_active_text);
		button_max.setBackgroundResource(theme_button_active_color);
		button_max.setTextColor(theme_button_active_text);
		button_0.setBackgroundResource(theme_button_deactive_color);
		button_0.setTextColor(theme_button_deactive_text);			
		button_25.setBackgroundResource(theme_button_deactive_color);
		button_25.setTextColor(theme_button_deactive_text);
		button_50.setBackgroundResource(theme_button_deactive_color);
		button_50.setTextColor(theme_button_deactive_text);
		button_75.setBackgroundResource(theme_button_deactive_color);
		button_75.setTextColor(theme_button_deactive_text);	
		button_100.setBackgroundResource(theme_button_deactive_color);
		button_100.setTextColor(theme_button_deactive_text);			
		
		// This overrides the text colours set just above, so preset buttons always show the active
		// text colour. Only the background tells the selected preset apart.
		button_0.setBackgroundResource(theme_button_deactive_color);
		button_0.setTextColor(theme_button_active_text);			
		button_25.setBackgroundResource(theme_button_deactive_color);
		button_25.setTextColor(theme_button_active_text);
		button_50.setBackgroundResource(theme_button_deactive_color);
		button_50.setTextColor(theme_button_active_text);
		button_75.setBackgroundResource(theme_button_deactive_color);
		button_75.setTextColor(theme_button_active_text);	
		button_100.setBackgroundResource(theme_button_deactive_color);
		button_100.setTextColor(theme_button_active_text);			
		
		
		// Preset buttons are named by position, not by amount. button_25 stands for 50, button_50
		// for 75, button_75 for 100 and button_100 for 125. One is highlighted only on an exact
		// match. Any other amount, such as 60, leaves all five unhighlighted.
		if(new_filter_summa==0){
		button_0.setBackgroundResource(theme_button_active_color);
		button_0.setTextColor(theme_button_active_text);
		}			
		
		if(new_filter_summa==50){			
		button_25.setBackgroundResource(theme_button_active_color);
		button_25.setTextColor(theme_button_active_text);
		}
		
		if(new_filter_summa==75){
		button_50.setBackgroundResource(theme_button_active_color);
		button_50.setTextColor(theme_button_active_text);
		}
		
		if(new_filter_summa==100){
		button_75.setBackgroundResource(theme_button_active_color);
		button_75.setTextColor(theme_button_active_text);	
		}
		if(new_filter_summa==125){
		button_100.setBackgroundResource(theme_button_active_color);
		button_100.setTextColor(theme_button_active_text);	
		}
		// Removing the state list animator stops the default press animation from changing the
		// elevation, so the fixed theme elevation stays. Any exception here is ignored so that the
		// dialog still opens.
		try {		
		button_yes.setElevation(theme_elevation);
		button_no.setElevation(theme_elevation);
		button_min.setElevation(theme_elevation);
		button_max.setElevation(theme_elevation);
		button_volume.setElevation(theme_elevation);
		
		button_0.setElevation(theme_elevation);			
		button_25.setElevation(theme_elevation);
		button_50.setElevation(theme_elevation);
		button_75.setElevation(theme_elevation);	
		button_100.setElevation(theme_elevation);			
		              
		button_yes.setStateListAnimator(null);
		button_no.setStateListAnimator(null);
		button_min.setStateListAnimator(null);
		button_max.setStateListAnimator(null);
		button_volume.setStateListAnimator(null);
		
		button_0.setStateListAnimator(null);			
		button_25.setStateListAnimator(null);
		button_50.setStateListAnimator(null);
		button_75.setStateListAnimator(null);	
		button_100.setStateListAnimator(null);			
		}
		catch (Exception e) {
		}
		
		button_0.setText(Html.fromHtml("0"));
		button_25.setText(Html.fromHtml("50"));
		button_50.setText(Html.fromHtml("75"));
		button_75.setText(Html.fromHtml("100"));
		button_100.setText(Html.fromHtml("125"));
		
		
		TextView tv_title = (TextView)volume_layout2.findViewById(R.id.title);
		
		if(Theme_Day==1){
			tv_title.setTextColor(theme_text_color_day);
			button_volume.setTextColor(theme_text_color_day);		
			button_0.setTextColor(theme_button_active_text);
			button_25.setTextColor(theme_button_active_text);			
			button_50.setTextColor(theme_button_active_text);
			button_75.setTextColor(theme_button_active_text);	
			button_100.setTextColor(theme_button_active_text);			
			
		}
		if(Theme_Day==2){
			tv_title.setTextColor(theme_text_color_day);	
			button_volume.setTextColor(theme_text_color_day);		
			button_0.setTextColor(theme_button_active_text);
			button_25.setTextColor(theme_button_active_text);			
			button_50.setTextColor(theme_button_active_text);
			button_75.setTextColor(theme_button_active_text);	
			button_100.setTextColor(theme_button_active_text);			
		}
		if(Theme_Day==3){
			tv_title.setTextColor(theme_text_color_night);	
			button_volume.setTextColor(theme_text_color_night_active);		
			button_0.setTextColor(theme_button_active_text);
			button_25.setTextColor(theme_button_active_text);			
			button_50.setTextColor(theme_button_active_text);
			button_75.setTextColor(theme_button_active_text);	
			button_100.setTextColor(theme_button_active_text);			
		}
		// This decides the amount's colour and overrides the colour set in the Theme_Day blocks
		// above. A positive amount uses the active colour and 0 uses the plain one.
		if(Theme_Day==1){
			if(new_filter_summa>0){
			button_volume.setTextColor(theme_text_color_day_active);
			}
			else{
			button_volume.setTextColor(theme_text_color_day);
				}				
		}
		if(Theme_Day==2){
			if(new_filter_summa>0){
			button_volume.setTextColor(theme_text_color_day_active);
			}
			else{
			button_volume.setTextColor(theme_text_color_day);
				}	
		}
		if(Theme_Day==3){
			if(new_filter_summa>0){
			button_volume.setTextColor(theme_text_color_night_active);
				}
			else{
			button_volume.setTextColor(theme_text_color_night);
				}	
		}
		final SeekBar button_progress = (SeekBar) volume_layout2.findViewById(R.id.button_progress);
		
		// Theme_Day 1 and 2 share a dark track and 3 uses a light one. Any other value leaves the
		// layout's default track.
		try {
		if(Theme_Day==1){
			button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5, 5, 5)));
		}
		if(Theme_Day==2){
			button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(5, 5, 5)));
		}
		if(Theme_Day==3){
			button_progress.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(177, 177, 177)));
		}		
		} catch (Exception e) {
		}
		try {
		// Each colour theme pairs a thumb drawable with a progress tint. If my_theme matches none
		// of them, the bar keeps the look from the layout.
		if (my_theme==theme_name_yellow){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(56, 95, 154)));}catch (Exception e) {}
		}
		if (my_theme==theme_name_green){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_green));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(24, 106, 59)));}catch (Exception e) {}
		}
		if (my_theme==theme_name_blue){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_blue));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 119, 204)));}catch (Exception e) {}
		}		
		if (my_theme==theme_name_black){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_black));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(33, 47, 60)));}catch (Exception e) {}
		}
		if (my_theme==theme_name_aqua){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_aqua));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(17, 120, 100)));}catch (Exception e) {}
		}	
		if (my_theme==theme_name_navy){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_navy));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(116, 27, 71)));}catch (Exception e) {}
		}	
		if (my_theme==theme_name_fiolet){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_fiolet));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(53, 28, 117)));}catch (Exception e) {}
		}	
		if (my_theme==theme_name_salmon){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_salmon));
			try {button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(19, 79, 92)));}catch (Exception e) {}
		}		
		if (my_theme==theme_name_coral){
			button_progress.setThumb(getResources().getDrawable(R.drawable.seekbar_thumb_coral));
			// Unlike the other themes, this tint has no inner try. A failure here falls through to
			// the outer catch, and nothing after it in that block is skipped.
			button_progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(250, 128, 114)));
			
		}			
		} catch (Exception e) {
		}
		
		// my_lang takes the values 0, 1 or 2. Any other value leaves the title and buttons with
		// the layout's text. my_text_start and my_text_end wrap every label as HTML.
		if(my_lang==0){
		tv_title.setText(Html.fromHtml(
				my_text_start+"Мин. стоимость"+my_text_end
				));	
		button_yes.setText(Html.fromHtml(
				my_text_start+"OK"+my_text_end	
				));
		button_no.setText(Html.fromHtml(
				my_text_start+"X"+my_text_end	
				));	
		}
		
		if(my_lang==1){
		tv_title.setText(Html.fromHtml(
				my_text_start+"Мін. вартість"+my_text_end
				));	
		button_yes.setText(Html.fromHtml(
				my_text_start+"OK"+my_text_end	
				));
		button_no.setText(Html.fromHtml(
				my_text_start+"X"+my_text_end	
				));
				
		}
		
		if(my_lang==2){
		tv_title.setText(Html.fromHtml(
		my_text_start+"Min. price"+my_text_end
				));	
		button_yes.setText(Html.fromHtml(
				my_text_start+"OK"+my_text_end	
				));
		button_no.setText(Html.fromHtml(
				my_text_start+"X"+my_text_end	
				));
		}		
		// The filter runs from 0 to 250 in whole units. The cast below drops any fraction, and the
		// bar keeps its progress within 0..250.
		button_progress.setMax(250);
		
		
		// The value is set before the listener is attached at 317, so onProgressChanged does not
		// run for it. That is why the amount text and its colour are filled in by hand above.
		button_progress.setProgress((int)new_filter_summa);	
		// For example, 75 becomes "<big>75</big><small> ₴</small>": the number is drawn large and
		// the currency sign small.
		button_volume.setText(Html.fromHtml(
		"<big>"+(String.valueOf((int)(new_filter_summa)))+"</big><small>" + " ₴</small>"));		
		button_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The shared filter value changes on every move of the bar, before OK is pressed. The X
		// button and a tap outside only close the dialog, so they keep whatever value the bar was
		// left at.
		new_filter_summa = progress;
		if(Theme_Day==1){
			if(new_filter_summa>0){
				button_volume.setTextColor(theme_text_color_day_active);
			}
			else{
			button_volume.setTextColor(theme_text_color_day);
				}	
		}
		if(Theme_Day==2){
			if(new_filter_summa>0){
				button_volume.setTextColor(theme_text_color_day_active);
			}
			else{
			button_volume.setTextColor(theme_text_color_day);
				}	
		}
		if(Theme_Day==3){
			if(new_filter_summa>0){
				button_volume.setTextColor(theme_text_color_night_active);
				}
			else{
			button_volume.setTextColor(theme_text_color_night);
				}	
		}		
		button_volume.setText(Html.fromHtml(
		"<big>"+(String.valueOf((int)(new_filter_summa)))+"</big><small>" + " ₴</small>"));
		
		
		button_0.setBackgroundResource(theme_button_deactive_color);
		button_0.setTextColor(theme_button_active_text);
		button_25.setBackgroundResource(theme_button_deactive_color);
		button_25.setTextColor(theme_button_active_text);
		button_50.setBackgroundResource(theme_button_deactive_color);
		button_50.setTextColor(theme_button_active_text);
		button_75.setBackgroundResource(theme_button_deactive_color);
		button_75.setTextColor(theme_button_active_text);	
		button_100.setBackgroundResource(theme_button_deactive_color);
		button_100.setTextColor(theme_button_active_text);
		
		// This must use the same amounts as the preset buttons' labels and click handlers, or a
		// preset will not light up after it is tapped.
		if(progress==0){
		button_0.setBackgroundResource(theme_button_active_color);
		button_0.setTextColor(theme_button_active_text);
		}			
		
		if(progress==50){			
		button_25.setBackgroundResource(theme_button_active_color);
		button_25.setTextColor(theme_button_active_text);
		}
		
		if(progress==75){
		button_50.setBackgroundResource(theme_button_active_color);
		button_50.setTextColor(theme_button_active_text);
		}
		
		if(progress==100){
		button_75.setBackgroundResource(theme_button_active_color);
		button_75.setTextColor(theme_button_active_text);	
		}
		if(progress==125){
		button_100.setBackgroundResource(theme_button_active_color);
		button_100.setTextColor(theme_button_active_text);	
		}				
		}
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
		});
		button_yes.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// The reload runs before notifyDataSetChanged so that the list redraws from the
			// reloaded data.
			reload_filter_edit();
			list_adapter_filter_edit.notifyDataSetChanged();
 		
		alert11.dismiss();
		}            
		});
		
		button_no.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		
		alert11.dismiss();
		}            
		});
		
		button_min.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		// The bar keeps progress within 0..250, so pressing this at 0, or the plus button at 250,
		// changes nothing.
		button_progress.setProgress(button_progress.getProgress()-1);
		}            
		});
		
		button_max.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		button_progress.setProgress(button_progress.getProgress()+1);
		}            
		});
		
		button_0.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		button_progress.setProgress(0);
		}            
		});
		
		button_25.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		button_progress.setProgress(50);
		}            
		});
		button_50.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		button_progress.setProgress(75);
		}            
		});		
		button_75.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		button_progress.setProgress(100);
		}            
		});
		button_100.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
		button_progress.setProgress(125);
		}            
		});
		
		// The transparent window lets the themed background of the inflated layout show without
		// the default dialog frame behind it.
		alert11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Tapping outside closes the dialog the same way X does, without the reload.
		alert11.setCanceledOnTouchOutside(true);
		alert11.setView(volume_layout2);
		alert11.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		alert11.show();
	}
}
