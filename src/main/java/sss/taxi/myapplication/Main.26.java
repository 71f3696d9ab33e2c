package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

// Payment amount selection dialog and the map settings list builder.
public class Main extends FragmentActivity implements OnMapReadyCallback {

	public static String xml;
	public static String my_text_start;
	public static String my_text_end;
	
	public static int my_lang=0;
	public static int Theme_Day=0;
	
	public static float theme_elevation;
	public static int theme_fon_color_center;
	
	public static int theme_button_cancel_color;
	public static int theme_button_cancel_text;
	
	public static int theme_button_active_color;
	public static int theme_button_active_text;
	
	public static int theme_button_deactive_color;	
	
	public static int theme_text_color_day;
	public static int theme_text_color_night;
	
	public static int theme_text_color_day_active;
	public static int theme_text_color_night_active;	
	
	public static int map_sota_coef=0;
	public static int map_route_active=0;
	
	public static int map_marker_codecar=0;
	public static int map_marker_small=0;
	
	
	/**
	 * These three vectors are parallel, and index i in each describes the same setting.
	 */
	public static Vector map_setting_id_list;
	public static Vector map_setting_data_list;
	public static Vector map_setting_active_list;
	
	
	public static Vector paylist_id_list;
	public static Vector paylist_data_list;
	
	public static String card_data="";
	public static String card_type="";
	public static String card_active="";
	public static int card_summa=0;
	
	Button button;
	ImageView image;
	
	
	/**
	 * Fills the amount lists from the "paylist" value of card_data and shows a single-choice
	 * dialog; OK sends a set_pay_now command. Any exception while building it abandons the dialog
	 * silently.
	 */
	public void show_paylist() {
	    try {
		    
			// The selection is reset on every opening, so OK always needs a fresh pick.
			card_summa=0;
		    
		    paylist_id_list.clear();
		    paylist_data_list.clear();
			
			String xml_paylist_all="";
			xml_paylist_all=get_xml(card_data,"paylist");
			
			// The -1 limit keeps trailing empty pieces, and the length check below drops them, so
			// "100~200~" gives two amounts, and an empty or "~~" list gives none.
			String[] xml_paylist = xml_paylist_all.split("\\~",-1); 

			for (int i = 0; i < xml_paylist.length; i++) {
				String temp=xml_paylist[i];
					if(temp.length()>0)
					 {
					
					    // The same token fills both lists: the id list is parsed as the integer
					    // amount, and the data list is the text shown, so a non-numeric token
					    // still shows but can never be chosen.
					    paylist_id_list.add(temp);
					    paylist_data_list.add(temp);
					  }
				}			
			  
			
			
		    
	    
	    
		    final AlertDialog builder2 = new AlertDialog.Builder(this).create();
		    LayoutInflater li = getLayoutInflater();
		    View promptsView = li.inflate(R.layout.lang_layout, null);
		    
		    // Theme_Day is 1, 2 or 3; any other value leaves the layout defaults.
		    if(Theme_Day==1){promptsView.setBackgroundResource(R.drawable.test_day);}
		    if(Theme_Day==2){promptsView.setBackgroundResource(R.drawable.test_center);}
		    if(Theme_Day==3){promptsView.setBackgroundResource(R.drawable.test_night);}
	        
	        
	        Button button1 = (Button) promptsView.findViewById (R.id.button_yes);
	        Button button2 = (Button) promptsView.findViewById (R.id.button_no);	        
	        
	        button1.setBackgroundResource(theme_button_active_color);
	        button1.setTextColor(theme_button_active_text);
	          
		    
		    button2.setBackgroundResource(theme_button_cancel_color);
		    button2.setTextColor(theme_button_cancel_text);		    	    
		    
// Elevation calls sit in their own try so a failure there does not stop the dialog from showing.
// Clearing the state list animator keeps the press animation from overriding the set elevation.
try {
    	    button1.setElevation(theme_elevation);
    	    button1.setStateListAnimator(null);
    	    
    	    button2.setElevation(theme_elevation);
    	    button2.setStateListAnimator(null);
} catch (Exception e) {   }	        
	        
	        
	        
	        TextView title=(TextView)promptsView.findViewById(R.id.title);	
	        
	        if(Theme_Day==1){title.setTextColor(theme_text_color_day);}
		    if(Theme_Day==2){title.setTextColor(theme_text_color_day);}
		    if(Theme_Day==3){title.setTextColor(theme_text_color_night);}	        

		    ListView dialog_listview = (ListView) promptsView.findViewById(R.id.list);	        
	        
			if(my_lang==0){
				title.setText(Html.fromHtml(my_text_start+"Выберите сумму"+my_text_end));
				button1.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
				button2.setText(Html.fromHtml(my_text_start+"X"+my_text_end));}

			if(my_lang==1){
				title.setText(Html.fromHtml(my_text_start+"Виберіть суму"+my_text_end));
				button1.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
				button2.setText(Html.fromHtml(my_text_start+"X"+my_text_end));}

			if(my_lang==2){
				title.setText(Html.fromHtml(my_text_start+"Select amount"+my_text_end));
				button1.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
				button2.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
				            } 
				
				
				
	        if(Theme_Day==1)
	        {
	        dialog_listview.setDivider(new ColorDrawable(Color.rgb(50,50,50)));
	        dialog_listview.setDividerHeight(0);
	        dialog_listview.setSelector(R.drawable.list_zakaz_style_day);	
	        dialog_listview.setBackgroundColor(Color.rgb(239,239,239));
	        }
	        
	        if(Theme_Day==2)
	        {
	        dialog_listview.setDivider(new ColorDrawable(theme_fon_color_center));
	        dialog_listview.setDividerHeight(0);
	        dialog_listview.setSelector(R.drawable.list_zakaz_style_center);
	        dialog_listview.setBackgroundColor(theme_fon_color_center);	
	        }
	        
	        
	        if(Theme_Day==3)
	        {
	        dialog_listview.setDivider(new ColorDrawable(Color.rgb(78,78,78)));
	        dialog_listview.setDividerHeight(0);
	        dialog_listview.setSelector(R.drawable.list_zakaz_style_night);	
	        dialog_listview.setBackgroundColor(Color.rgb(30,30,30));
	        }
	        
	        
	        // The adapter is backed directly by paylist_data_list, so it must be filled before
	        // this point.
	        final ArrayAdapter<String> menu_adapter = new ArrayAdapter<String>(this,R.layout.row_menu_layout, paylist_data_list)
		        {
	         @Override
	         public View getView(final int position, View convertView, ViewGroup parent) 
	         {
	              
	             ViewMenuHolder holder_menu = null;
	             View rowView_menu = convertView;
	              
	             // A new row is inflated and its views cached in the tag only when there is no
	             // view to reuse.
	             if (convertView == null){

	              LayoutInflater inflater_menu =(LayoutInflater) getSystemService (Context.LAYOUT_INFLATER_SERVICE);
	              rowView_menu = inflater_menu.inflate(R.layout.row_menu_layout, parent, false);
	            
	                holder_menu = new ViewMenuHolder();
	                holder_menu.rl = (RelativeLayout) rowView_menu.findViewById (R.id.rl);
	              
	                holder_menu.title = (TextView) rowView_menu.findViewById (R.id.title);
	                holder_menu.image = (ImageView)rowView_menu.findViewById(R.id.image);
	                holder_menu.image2 = (ImageView)rowView_menu.findViewById(R.id.image2);
	              
	                rowView_menu.setTag (holder_menu);
	              
	            } 
	         else {
	                  holder_menu = (ViewMenuHolder) convertView.getTag();
	              }
	              
	              // Rows are recycled, so every field is set again on each pass; otherwise a
	              // reused row would keep the highlight or colour of its last position.
	              holder_menu.image2.setVisibility(View.GONE);
	              
	              
	            if(Theme_Day==1)
	            {
	              holder_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
	            }
	            if(Theme_Day==2)
	            {
	              holder_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
	            }
	            if(Theme_Day==3)
	            {
	              holder_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
	            }
	              
	              
		            if(Theme_Day==1)
		            {
		              holder_menu.title.setTextColor(theme_text_color_day);
		        
		            }
		            if(Theme_Day==2)
		            {
		              holder_menu.title.setTextColor(theme_text_color_day);
		        
		            }
		            if(Theme_Day==3)
		            {
		              holder_menu.title.setTextColor(theme_text_color_night);
		        
		            }
	              
		        
		            // A failed or skipped parse leaves 0 here, so such a row counts as selected
		            // while card_summa is still 0.
		            int temp_summa=0;
		            try {
		            if(position<=paylist_data_list.size()) { temp_summa=Integer.parseInt(paylist_id_list.get(position).toString());}
		            } catch (Exception e) {  }
		            // Only the row whose amount equals card_summa gets the active colours; all
		            // other rows keep the theme defaults set above.
		            if(card_summa==temp_summa)
		            {
		            	holder_menu.image.setBackgroundResource(theme_button_active_color);
		            	if(Theme_Day==1)
		            	{
		                    holder_menu.title.setTextColor(theme_text_color_day_active);
		            	}
		            	if(Theme_Day==2)
		            	{
		                    holder_menu.title.setTextColor(theme_text_color_day_active);
		            	}
		            	if(Theme_Day==3)
		            	{
		                    holder_menu.title.setTextColor(theme_text_color_night_active);
		            	}
		            }
		            else
		            {
		            	holder_menu.image.setBackgroundResource(theme_button_deactive_color);
		            }
		        
	              
	              // The default icon is set first so a recycled row drops any brand icon. The
	              // prefix checks below replace it only when card_type starts with a known brand.
	              holder_menu.image.setImageResource(R.drawable.image_menu_card_pay);
	              
	              if(card_type.length()==0){ holder_menu.image.setImageResource(R.drawable.image_menu_card_pay); }
	              if(card_type.indexOf("CARD_VISA")==0){ holder_menu.image.setImageResource(R.drawable.image_visa_small3); }
	              if(card_type.indexOf("CARD_MASTERCARD")==0){ holder_menu.image.setImageResource(R.drawable.image_mastercard_small3); }
	              
	              
	              

	              try {
	                if(position<=paylist_data_list.size()) {
	                	holder_menu.title.setText(Html.fromHtml(my_text_start+paylist_data_list.elementAt(position).toString()+"<small>₴</small>"+my_text_end));                	
	                	}
	              } catch (Exception e) {  }
	 
	            return rowView_menu;
	        }
		        };


		dialog_listview.setAdapter(menu_adapter);
		dialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		        {
		         public void onItemClick(AdapterView<?> a, View v,int i, long id) 
		         {
		    		if(i!=-1)
		    		{
		    			try {
		                 if(i<=paylist_id_list.size()) {
		                	 
		                	 card_summa=Integer.parseInt(paylist_id_list.get(i).toString());
		                	 
		                	 }
		                 } catch (Exception e) {  }
		                 try {
		                	 // Redraws the rows so the highlight moves to the new pick.
		                	 menu_adapter.notifyDataSetChanged();
		                 } catch (Exception e) {  }
		          }

		              
		         }
		        });        
	        
		  button1.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {
				
				// 0 means no amount has been picked, so a notice is shown and the dialog stays
				// open.
				if(card_summa==0)
				{
					if(my_lang==0){show_msg_lite("Выберите сумму");}
					if(my_lang==1){show_msg_lite("Виберіть суму");}
					if(my_lang==2){show_msg_lite("Select amount");}
					return;
				}				
				
				
			    try {
					if(card_active.length()>0) 
					{
						
						String card="";
						String phone="";
						String email="";
						String token="";
						
						
						// card_active is matched by prefix against card, card2 and card3 in that
						// order. A later match overwrites an earlier one, and with no match all
						// four fields stay empty.
						if(get_xml(card_data,"card").length()>0 && card_active.indexOf(get_xml(card_data,"card"))==0){ card=get_xml(card_data,"card");phone=get_xml(card_data,"phone");email=get_xml(card_data,"email");token=get_xml(card_data,"token"); } 
						if(get_xml(card_data,"card2").length()>0 && card_active.indexOf(get_xml(card_data,"card2"))==0){ card=get_xml(card_data,"card2");phone=get_xml(card_data,"phone2");email=get_xml(card_data,"email2");token=get_xml(card_data,"token2"); }
						if(get_xml(card_data,"card3").length()>0 && card_active.indexOf(get_xml(card_data,"card3"))==0){ card=get_xml(card_data,"card3");phone=get_xml(card_data,"phone3");email=get_xml(card_data,"email3");token=get_xml(card_data,"token3"); }
						
						
					
						
						// With card_summa 200, this starts
						// "set_pay_now|<summa>200</summa><card>…", followed by the phone, email
						// and token tags.
						xml="set_pay_now|<summa>"+String.valueOf(card_summa)+"</summa>"+"<card>"+card+"</card>" +"<phone>"+phone+"</phone>" +"<email>"+email+"</email>" +"<token>"+token+"</token>";
						send_cmd(xml);		
					}
					else
					{
						xml="set_pay_now|<summa>"+String.valueOf(card_summa)+"</summa>"+"<card></card>" +"<phone></phone>" +"<email></email>" +"<token></token>";
						send_cmd(xml);					
					}
				} catch (Exception e) {
				}
				
			    // The dialog closes even if building or sending the command threw.
			    builder2.dismiss();
		    
		   }
		  });
		  
		  button2.setOnClickListener(new View.OnClickListener() {
		   public void onClick(View v) {
		    
			  
		    builder2.dismiss();
		   }
		  });
		  
		  builder2.setOnCancelListener(new DialogInterface.OnCancelListener() {
			   public void onCancel(DialogInterface dialog) {
			    
			   }
		  });
		    
		  builder2.setOnDismissListener(new DialogInterface.OnDismissListener() {
			   public void onDismiss(DialogInterface dialog) {
			    
			   }
		  });
		    
		  
		    
		     // A transparent window background lets the themed layout drawable show its own shape.
		     builder2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		     // Tapping outside cancels without sending anything.
		     builder2.setCanceledOnTouchOutside(true);
		     builder2.setView(promptsView);
		    
		  builder2.show();
		    
				
	    } catch (Exception e2) {

		}
	}	
	
	
	/**
	 * Caches the row views so recycled rows skip findViewById.
	 */
	public class ViewMenuHolder{
	  RelativeLayout rl;
	  TextView title;
	  ImageView image, image2;
	}	
	
	
	
	/**
	 * Rebuilds the map settings lists for the current language. Ids 1 to 3 are always added, and
	 * id 5 only while a route is active. The active list holds each flag as a string. A my_lang
	 * outside 0 to 2 leaves all three lists empty.
	 */
	public void reload_map_setting()
	{
	    try {
	    	
	    	map_setting_id_list.clear();
	    	map_setting_data_list.clear();
	    	map_setting_active_list.clear();
	    	
	    	if(my_lang==0){
		    	map_setting_id_list.add("1");;
		    	map_setting_data_list.add("Позывные на маркерах");
		    	map_setting_active_list.add(String.valueOf(map_marker_codecar));    		
	    	
		    	map_setting_id_list.add("2");;
		    	map_setting_data_list.add("Минимальные маркеры");
		    	map_setting_active_list.add(String.valueOf(map_marker_small));    	    	

		    	map_setting_id_list.add("3");;
		    	map_setting_data_list.add("Коэффициенты на сотах");
		    	map_setting_active_list.add(String.valueOf(map_sota_coef));    	    	
		    
		    	if(map_route_active==1)
		    	{
			    	map_setting_id_list.add("5");
			    	map_setting_data_list.add("Очистить маршрут");
			    	map_setting_active_list.add("1");
		    	}    	    
	    	
	    	}
	    	
	    	if(my_lang==1){
		    	map_setting_id_list.add("1");;
		    	map_setting_data_list.add("Позивні на маркерах");
		    	map_setting_active_list.add(String.valueOf(map_marker_codecar));    		
	    	
		    	map_setting_id_list.add("2");;
		    	map_setting_data_list.add("Мінімальні маркери");
		    	map_setting_active_list.add(String.valueOf(map_marker_small));    	    	

		    	map_setting_id_list.add("3");;
		    	map_setting_data_list.add("Коефіцієнти на сотах");
		    	map_setting_active_list.add(String.valueOf(map_sota_coef));    	    	
		    
		    	if(map_route_active==1)
		    	{
			    	map_setting_id_list.add("5");
			    	map_setting_data_list.add("Очистити маршрут");
			    	map_setting_active_list.add("1");
		    	}    	    
	    	
	    	}	    	
	    	
	    	if(my_lang==2){
		    	map_setting_id_list.add("1");
		    	map_setting_data_list.add("Codecar on markers");
		    	map_setting_active_list.add(String.valueOf(map_marker_codecar));
		    	
		    	map_setting_id_list.add("2");
		    	map_setting_data_list.add("Minimum markers");
		    	map_setting_active_list.add(String.valueOf(map_marker_small));    	      
		    	
		    	map_setting_id_list.add("3");
		    	map_setting_data_list.add("Coefficients on sota");
		    	map_setting_active_list.add(String.valueOf(map_sota_coef));    	      
		        
		    	if(map_route_active==1)
		    	{
			    	map_setting_id_list.add("5");
			    	map_setting_data_list.add("Clear route");
			    	map_setting_active_list.add("1");
		    	}    	    
		    
	    	}	 	    	
	    	
	    	
	    } catch (Exception e) {  }	
	}

}
