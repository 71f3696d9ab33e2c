/*
 * Reads a numbered set of car parameters from Main.my_car_params into four parallel static vectors
 * and shows them as a tappable checklist in a themed AlertDialog. show_car_param first clears and
 * refills the vectors. It then builds the dialog view, styles it from Main's theme and language
 * fields, and attaches an adapter whose getView reads the same vectors by row position. Tapping a
 * row flips that row's entry in car_params_check_list and redraws the list. OK calls
 * car_params_save and closes, while X, back or a touch outside only closes. Because the vectors
 * are static and read by index, all four must hold one entry per parameter in the same order.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import java.util.Vector;

public class ProfileList extends Activity {
	
	/**
	 * Row titles and image codes, one entry per parameter: index i holds parameter i+1, read from
	 * keys "p" and "i". They are shared statically, so any other reader sees what the last
	 * show_car_param loaded.
	 */
	public static Vector car_params_name_list;
	public static Vector car_params_image_list;
	
	/**
	 * Selection state as the strings "1" or "0", and the subtitle text from key "s". Both are
	 * indexed in step with car_params_name_list, and that list's size sets the adapter's row
	 * count.
	 */
	public static Vector car_params_check_list;
	public static Vector car_params_summa_list;
	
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
}
