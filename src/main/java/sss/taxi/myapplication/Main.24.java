package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

public class Main extends FragmentActivity implements OnMapReadyCallback{
	
	 /**
	  * Picks the theme branch everywhere in this dialog: 1, 2 or 3. Any other value leaves layout
	  * defaults.
	  */
	 public static int Theme_Day;
	 public static float theme_elevation;
	 
	 public static int theme_button_active_text;
	 public static int theme_button_active_color;
	 
	 public static int theme_button_deactive_color;
	 
	 public static int theme_button_cancel_text;
	 public static int theme_button_cancel_color;
	 
	 public static int theme_text_color_day;
	 public static int theme_text_color_day_active;
	 public static int theme_text_color_night;
	 public static int theme_text_color_night_active;
	 public static int theme_fon_color_center;
	 
	Button button;
	ImageView image;
	
public static ArrayAdapter<String> list_adapter_sound;

public static int my_menu_size;
	 
/**
 * Voicing flags. Only the value 1 counts as on, and a tap on any other value sets the flag to 1.
 */
public static int play_event_status;
public static int play_car_status;
public static int play_zakaz_status;

public static int play_summa_start_status;
public static int play_summa_finish_status;

public static int play_podacha_status;
public static int play_waiting_status;
public static int play_filter_status;

public static int play_network_status;

    /**
     * Rows of the voice dialog: display text and status code, matched by index.
     */
    public static Vector play_status_data_list;
    public static Vector play_status_id_list;
    
    /**
     * Caches a row's child views in its tag, so recycled rows skip the findViewById lookups.
     */
    public class ViewMenuHolder {
    	  RelativeLayout rl;
    	  TextView title;
          ImageView  image; 
          ImageView  image2;
    }	 
	
/**
 * Selects the label language: 0, 1 or 2. Any other value leaves the layout's own texts.
 */
public static int my_lang;
public static String my_text_start;
public static String my_text_end;  
	
/**
 * Shows a dialog listing voice events, where each row toggles one play_*_status flag. Any
 * exception while building it is swallowed, and then no dialog appears.
 */
public void show_play_status(){
	try{
		
		// The lists must be filled before the adapter below is built over play_status_data_list.
		reload_play_status();
		
		   final AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
		   AlertDialog builder = alertadd.create();
		   LayoutInflater factory = getLayoutInflater();
		   final View view = factory.inflate(R.layout.lang_layout, null);
		   if(Theme_Day==1) view.setBackgroundResource(R.drawable.test_day);
		   if(Theme_Day==2) view.setBackgroundResource(R.drawable.test_center);
		   if(Theme_Day==3) view.setBackgroundResource(R.drawable.test_night);
		   Button yes = view.findViewById(R.id.button_yes);
		   Button no = (Button)view.findViewById(R.id.button_no);
		   yes.setBackgroundResource(theme_button_active_color);  
		   yes.setTextColor(theme_button_active_text);
		   no.setBackgroundResource(theme_button_cancel_color);  
		   no.setTextColor(theme_button_cancel_text);
		   
		   try{
		   yes.setElevation(theme_elevation);
		   // A null animator removes the press-state elevation animation, so the buttons keep
		   // theme_elevation. Failures here are ignored so the dialog still opens.
		   yes.setStateListAnimator(null);
		   no.setElevation(theme_elevation);
		   no.setStateListAnimator(null);
		   }
		   catch( Exception e)
		   {}
		   
		   TextView title = view.findViewById(R.id.title);
		    
		   if(Theme_Day==1) title.setTextColor(theme_text_color_day);
		   if(Theme_Day==2) title.setTextColor(theme_text_color_day);
		   if(Theme_Day==3) title.setTextColor(theme_text_color_night);
		   
		   ListView listView = (ListView) view.findViewById(R.id.list);
		   
		        if(my_lang==0)
		        {   
		              title.setText(Html.fromHtml(my_text_start+"Озвучивать"+my_text_end));  
		       	      yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
		    	      no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
		    	      
		        }
		        
		        if(my_lang==1)
		        {   
		              title.setText(Html.fromHtml(my_text_start+"Озвучувати"+my_text_end));  
		    	      yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
		    	      no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
		        }  
		        
		        if(my_lang==2)
		        {   
		              title.setText(Html.fromHtml(my_text_start+"Voice events"+my_text_end));  
		    	      yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
		    	      no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
		        }  
		        
		        if (Theme_Day == 1) {
	            	
	            	listView.setDivider(new ColorDrawable( Color.rgb(50, 50, 50)));
	            	// Height 0 hides the divider, so its color has no visible effect.
	            	listView.setDividerHeight(0);
	
	            	listView.setSelector(R.drawable.list_zakaz_style_day);
	            	listView.setBackgroundColor(Color.rgb(239, 239, 239));
	            	
	            }

	        if (Theme_Day == 2) {
            	
            	listView.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            	listView.setDividerHeight(0);

            	listView.setSelector(R.drawable.list_zakaz_style_center);
            	listView.setBackgroundColor(Main.theme_fon_color_center);
	            	
        }

            if (Theme_Day == 3) {
            	
            	listView.setDivider(new ColorDrawable( Color.rgb(78, 78, 78)));
            	listView.setDividerHeight(0);

            	listView.setSelector(R.drawable.list_zakaz_style_night);
            	listView.setBackgroundColor(Color.rgb(30, 30, 30));
            	
            }

            // The adapter draws straight from play_status_data_list. The getView override replaces
            // the default text-only rows.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, play_status_data_list){ 
                @Override
                public View getView(int position, View convertView, ViewGroup parent) 
                {

                    ViewMenuHolder holder; 

                    // If the view is null there is no 'recyclerable' View for inflate so we do inflate it! 

                    if(convertView==null)
                     {
                          LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                          convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
                          holder = new ViewMenuHolder();
                          holder.rl   = (RelativeLayout)  convertView.findViewById(R.id.rl);
                          holder.title = (TextView)  convertView.findViewById(R.id.title);
                          holder.image = (ImageView)  convertView.findViewById(R.id.image);
                          holder.image2 = (ImageView)  convertView.findViewById(R.id.image2);    
    
                          // Size is applied only when a row is first inflated. Recycled rows keep
                          // the size they were made with.
                          try {
                        	  
                        	   // Icon size in dp: 64 by default, 48 when my_menu_size is 1, 32
                        	   // when it is 2. Any other value keeps 64.
                        	   int value =64;
                               
                               if(my_menu_size==1)
                               {
                            	   value = 48;
                               }
                               
                               if(my_menu_size==2)
                               {
                            	   value = 32;
                               }
                               
                        	  float dp=value;

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        -1,
                                        -1);
                                
                                float fpixels = Main.this.getApplicationContext().getResources().getDisplayMetrics().density;
                                // dp to px, rounded to nearest. For example 48 dp at density 1.5
                                // gives 72 + 0.5, which truncates to 72 px.
                                int pixels = (int) (dp * fpixels + 0.5f);

                                params.gravity = Gravity.CENTER_VERTICAL;

                                params.width = pixels;
                                params.height = pixels;

                                holder.image.setLayoutParams(params);
  	                  } 
  	                  catch (Exception ex) {
  	                        // Ignore
  	                  }
                          
                          // Stores the holder so the else branch can fetch it when this view is
                          // recycled.
                          convertView.setTag(holder);
                     }
                     else
                     {  
                           holder = (ViewMenuHolder) convertView.getTag();
                     }
                     
                     // Recycled rows keep the state of the row they last showed, so image2, the
                     // background and the base text color are reset on every bind. A row that
                     // isn't on must not keep the active color from an earlier row.
                     holder.image2.setVisibility(View.GONE);
                     
    if (Theme_Day == 1) {
        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
    }

    if (Theme_Day == 2) {
        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
    }
    
    if (Theme_Day == 3) {
        holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
    }                     
                     
                     // The base color is set before the status branches, which then override it
                     // with the active color only when that row's flag is 1.
                     if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day);}
                     if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day);}
                     if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night);}
               
                     int status_zakaz = 0;
                     try
                     {
                    	 // Entries are parsed as ints and picked by index, so this list must run
                    	 // parallel to play_status_data_list. A bad or missing entry leaves
                    	 // status_zakaz at 0, which matches no code below.
                    	 if(position <= play_status_id_list.size())
                    	 {
                    		 status_zakaz = Integer.parseInt(play_status_id_list.get(position).toString());
                    	 } 
                     }
                     catch(Exception e){}
                     
                     // Each status code gets its own icon and flag. An active flag uses the active
                     // button color on the icon and the active text color on the title.
                     if(status_zakaz==1)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_play_event_status);
                    	 if(play_event_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     }    
                    
                     if(status_zakaz==2)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_menu_confirm_minus);
                    	 if(play_car_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     }   
                     
                     if(status_zakaz==3)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_menu_confirm_bery);
                    	 if(play_zakaz_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     } 
                     
                     if(status_zakaz==4)
                     { 
                    	 // Codes 4 and 5 share this icon and are told apart only by their flags.
                    	 holder.image.setImageResource(R.drawable.image_summa_volume);
                    	 if(play_summa_start_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     }
                     
                     if(status_zakaz==5)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_summa_volume);
                    	 if(play_summa_finish_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     }
                     
                     if(status_zakaz==11)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_menu_podacha);
                    	 if(play_podacha_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}  
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     } 
                     
                     if(status_zakaz==10)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_play_waiting);
                    	 if(play_waiting_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     } 
                     
                     if(status_zakaz==20)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_play_filter_home);
                    	 if(play_filter_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     }
                     
                     if(status_zakaz==99)
                     { 
                    	 holder.image.setImageResource(R.drawable.image_menu_network);
                    	 if(play_network_status==1)
                    	 {
                    		 holder.image.setBackgroundResource(theme_button_active_color);
                    		 if(Theme_Day==1) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==2) {holder.title.setTextColor(theme_text_color_day_active);}
                             if(Theme_Day==3) {holder.title.setTextColor(theme_text_color_night_active);}
                    	 }
                    	 else
                    	 {
                    	    holder.image.setBackgroundResource(theme_button_deactive_color);
                    	 }
                     }
                     
                     try
                     {
                    	 if(position <= play_status_data_list.size())
                    	 {
                              // Titles are wrapped in my_text_start and my_text_end and read as
                              // HTML, like the dialog's other labels.
                              holder.title.setText(Html.fromHtml(my_text_start+play_status_data_list.elementAt(position).toString()+my_text_end));  
                    	 }
                     }
                     catch(Exception e){}
                     
                     return convertView;
                }
           };
           
           listView.setAdapter(adapter);
           
           listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            	   int position_view = position;
                   // A position of -1 means no row, so it is skipped.
                   if (position_view!=-1) {

                       try
                       {
                		   
                			   // Reads the status code for the tapped row from the same index the
                			   // adapter used. That code, not the title, chooses which flag to
                			   // toggle.
                			   if(position_view <= play_status_id_list.size())
                			   {
                			    	   int item_select = Integer.parseInt(play_status_id_list.get(position_view).toString());
                			    	   
                			    	   // Each code follows the same pattern. If the flag is on, it
                			    	   // turns off and playback stops. Otherwise it turns on and a
                			    	   // preview plays. The new value is then saved under a key
                			    	   // spelled like the field.
                			    	   if(item_select==1)
                			    	   {
                			    		   if(play_event_status==1)
                			    		   {
                			    			   play_event_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_event_status=1; 
                			    			   // Only my_lang 0 and 1 have a preview clip. For any
                			    			   // other language the flag still flips and is saved,
                			    			   // but nothing plays.
                			    			   if(my_lang==0){
                			    				   play_start_id(R.raw.balance_complete_ru);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   play_start_id(R.raw.balance_complete_ua);
                			    			   }  
                			    		   }
                			    		   
                			    		   save_param_int("play_event_status",play_event_status);
                			    	   }
                			    	   
                			    	   if(item_select==2)
                			    	   {
                			    		   if(play_car_status==1)
                			    		   {
                			    			   play_car_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_car_status=1;  
                			    			   
                			    			   if(my_lang==0){
                			    				   play_start_id(R.raw.car_minus_ru);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   play_start_id(R.raw.car_minus_ua);
                			    			   }  
                			    			    
                			    		   }
                			    		   
                			    		   save_param_int("play_car_status",play_car_status);
                			    	   }
                			    	   
                			    	   if(item_select==3)
                			    	   {
                			    		   if(play_zakaz_status==1)
                			    		   {
                			    			   play_zakaz_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_zakaz_status=1;  
                			    			   
                			    			   if(my_lang==0){
                			    				   play_start_id(R.raw.car_find_ru);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   play_start_id(R.raw.car_find_ua);
                			    			   }  
                			    		   }
                			    		   
                			    		   save_param_int("play_zakaz_status",play_zakaz_status);
                			    	   }
                			    	   
                			    	   if(item_select==4)
                			    	   {
                			    		   if(play_summa_start_status==1)
                			    		   {
                			    			   play_summa_start_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_summa_start_status=1;  
                			    			   
                			    			   if(my_lang==0){
                			    				   // This preview goes through set_summa_play with
                			    				   // fixed arguments rather than a single clip. Both
                			    				   // language branches pass the same values.
                			    				   set_summa_play(200,1);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   set_summa_play(200,1);
                			    			   }  
                			    			   
                			    		   }
                			    		   
                			    		   save_param_int("play_summa_start_status",play_summa_start_status);
                			    	   }
                			    	   
                			    	   if(item_select==5)
                			    	   {
                			    		   if(play_summa_finish_status==1)
                			    		   {
                			    			   play_summa_finish_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_summa_finish_status=1;  
                			    			   
                			    			   if(my_lang==0){
                			    				   play_start_id(R.raw.summa_ru);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   play_start_id(R.raw.summa_ua);
                			    			   }  
                			    			   
                			    		   }
                			    		   
                			    		   save_param_int("play_summa_finish_status",play_summa_finish_status);
                			    	   }
                			    	    
                			    	   if(item_select==11)
                			    	   {
                			    		   if(play_podacha_status==1)
                			    		   {
                			    			   play_podacha_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_podacha_status=1;  
                			    			   if(my_lang==0){
                			    				   // This preview goes through set_km_play with fixed
                			    				   // arguments, the same for both languages.
                			    				   set_km_play(0.2,1);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   set_km_play(0.2,1);
                			    			   }  
                			    			   
                			    		   }
                			    		   
                			    		   save_param_int("play_podacha_status",play_podacha_status);
                			    	   } 
                			    	   
                			    	   if(item_select==10)
                			    	   {
                			    		   if(play_waiting_status==1)
                			    		   {
                			    			   play_waiting_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_waiting_status=1;  
                			    			   if(my_lang==0){
                			    				   // This preview goes through set_time_play with fixed
                			    				   // arguments, the same for both languages.
                			    				   set_time_play(2,1);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   set_time_play(2,1);
                			    			   }  
                			    			   
                			    		   }
                			    		   
                			    		   save_param_int("play_waiting_status",play_waiting_status);
                			    	   } 
                			    	   
                			    	   if(item_select==20)
                			    	   {
                			    		   if(play_filter_status==1)
                			    		   {
                			    			   play_filter_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {
                			    			   play_filter_status=1;  
                			    			   if(my_lang==0){
                			    				   play_start_id(R.raw.home_active_ru);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   play_start_id(R.raw.home_active_ua);
                			    			   }  
                			    			   
                			    		   }
                			    		   
                			    		   save_param_int("play_filter_status",play_filter_status);
                			    	   } 
                			    	   
                			    	   if(item_select==99)
                			    	   {
                			    		   if(play_network_status==1)
                			    		   {
                			    			   play_network_status=0;
                			    			   play_stop();
                			    		   }
                			    		   else
                			    		   {	  
                			    			   play_network_status=1;  
                			    			   if(my_lang==0){
                			    				   play_start_id(R.raw.network_error_ru);
                			    			   }  
                			    			   
                			    			   if(my_lang==1){
                			    				   play_start_id(R.raw.network_error_ua);
                			    			   }  
                			    			   
                			    		   }
                			    		   
                			    		   save_param_int("play_network_status",play_network_status);
                			    	   } 
                			    	   
                			    	   // Rebuilds the two lists from the updated flags, so the
                			    	   // redraw below shows the new on/off state.
                			    	   reload_play_status();
                			    	   
                			   }
                		   
                       }
                       catch(Exception e){}
                       
                       try
                       {
                    	   // Redraw runs even if the toggle above threw, so the list always
                    	   // reflects whatever state was reached.
                    	   adapter.notifyDataSetChanged();
                       }
                       catch(Exception e){}
                   }
               }
           });
            
		yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            	// Each tap has already saved its flag, so OK only refreshes the other sound list
            	// and closes. X closes too, and neither undoes earlier toggles.
            	list_adapter_sound.notifyDataSetChanged();
            	 
               builder.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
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

 // A transparent window lets only the themed background of the inflated view show.
 builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

 // Tapping outside closes the dialog like X.
 builder.setCanceledOnTouchOutside (true);

		 // The view is set just before show, after all listeners are attached.
		 builder.setView(view);
		 builder.show();
		}
		catch(Exception e){}
		
}
	
}
