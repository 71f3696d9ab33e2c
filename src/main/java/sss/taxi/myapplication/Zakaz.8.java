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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.util.Vector;

/**
 * Screen holding the map and the pickup-time dialogs. Fields are static, so every instance and
 * both dialogs share the same lists, selection flag and map.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback{

    public static boolean play_car_time = false;

    public static double z_km_podacha = 0.0;
    /**
     * Kept parallel to time_data_list: index i in both describes the same row. Ids are parsed as
     * ints and compared with Main.set_car_time, so each must be a decimal string. Both lists must
     * be assigned before either dialog method runs, or clear() throws and no dialog appears.
     */
    public static Vector time_id_list;
    public static Vector time_data_list;

    public static GoogleMap map;

	public class ViewMenuHolder {
	    ImageView image, image2;
		TextView title;
		RelativeLayout rl;
	}

	/**
	 * Opens the pickup-time picker with 1 to 15 minutes, plus 20 and 25 when z_km_podacha is at
	 * least 10.0. For example, 12.5 gives 17 rows and 9.9 gives 15. Any exception ends the method
	 * silently.
	 */
	public void show_car_times_list(){
		try{
			final ArrayAdapter list_adapter;
			// Both lists are refilled in place. The adapter below holds time_data_list itself, so
			// a later refill from the other dialog also changes what an open list shows.
			time_id_list.clear();
			time_data_list.clear();

			time_id_list.add("1");
			time_data_list.add("1");
			time_id_list.add("2");
			time_data_list.add("2");
			time_id_list.add("3");
			time_data_list.add("3");
			time_id_list.add("4");
			time_data_list.add("4");
			time_id_list.add("5");
			time_data_list.add("5");
            time_id_list.add("6");
            time_data_list.add("6");
            time_id_list.add("7");
            time_data_list.add("7");
            time_id_list.add("8");
            time_data_list.add("8");
            time_id_list.add("9");
            time_data_list.add("9");
            time_id_list.add("10");
            time_data_list.add("10");
            time_id_list.add("11");
            time_data_list.add("11");
            time_id_list.add("12");
            time_data_list.add("12");
            time_id_list.add("13");
            time_data_list.add("13");
            time_id_list.add("14");
            time_data_list.add("14");
            time_id_list.add("15");
            time_data_list.add("15");
            // The 10.0 threshold is inclusive: exactly 10.0 km already adds the 20 and 25 entries.
            if(z_km_podacha >= 10.0) {
                time_id_list.add("20");
                time_data_list.add("20");
                time_id_list.add("25");
                time_data_list.add("25");
            }

            final AlertDialog builder = new AlertDialog.Builder(Zakaz.this).create();
            final View view = getLayoutInflater().inflate(R.layout.lang_layout, null);

            // Theme_Day is expected to be 1, 2 or 3. Any other value leaves the layout's default
            // background, here and in every theme branch below.
            if (Main.Theme_Day == 1) view.setBackgroundResource(R.drawable.test_day);
            if (Main.Theme_Day == 2) view.setBackgroundResource(R.drawable.test_center);
            if (Main.Theme_Day == 3) view.setBackgroundResource(R.drawable.test_night);

			Button yesButton = (Button) view.findViewById(R.id.button_yes);
			Button noButton = (Button) view.findViewById(R.id.button_no);

            yesButton.setBackgroundResource(Main.theme_button_active_color);
            yesButton.setTextColor(Main.theme_button_active_text);
            noButton.setBackgroundResource(Main.theme_button_cancel_color);
            noButton.setTextColor(Main.theme_button_cancel_text);
            // A failure here only skips the elevation and animator styling. The buttons keep their
            // colours and the dialog still opens.
            try {
                yesButton.setElevation(Main.theme_elevation);
                yesButton.setStateListAnimator(null);
                noButton.setElevation(Main.theme_elevation);
                noButton.setStateListAnimator(null);
            }catch (Exception e){}

			TextView titleView = (TextView) view.findViewById(R.id.title);
            if (Main.Theme_Day == 1) titleView.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) titleView.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) titleView.setTextColor(Main.theme_text_color_night);
			final ListView listView = (ListView) view.findViewById(R.id.list);

	        // my_lang 0, 1 and 2 select the title language. Any other value leaves the texts from
	        // the layout.
	        if (Main.my_lang == 0) {
	            titleView.setText(Html.fromHtml(Main.my_text_start + "Время подачи (мин.)" + Main.my_text_end));
	            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
	            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
	        }
	
	        if (Main.my_lang == 1) {
	            titleView.setText(Html.fromHtml(Main.my_text_start + "Час подачі (хв.)" + Main.my_text_end));
	            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
	            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
	        }

	        if (Main.my_lang == 2) {
	            titleView.setText(Html.fromHtml(Main.my_text_start + "Submission time (min.)" + Main.my_text_end));
	            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
	            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
	        }


			if(Main.Theme_Day==1) {
			 listView.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
			 // Divider height is 0, so the divider colour set above is never visible. Row spacing
			 // comes from the row layout.
			 listView.setDividerHeight(0);

			 listView.setSelector(R.drawable.list_zakaz_style_day);
			 listView.setBackgroundColor(Color.rgb(239, 239, 239));
			}
            if(Main.Theme_Day==2) {
                listView.setDivider(new ColorDrawable(Main.theme_fon_color_center));
                listView.setDividerHeight(0);

                listView.setSelector(R.drawable.list_zakaz_style_center);
                listView.setBackgroundColor(Main.theme_fon_color_center);
            }
            if(Main.Theme_Day==3) {
                listView.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                listView.setDividerHeight(0);

                listView.setSelector(R.drawable.list_zakaz_style_night);
                listView.setBackgroundColor(Color.rgb(30, 30, 30));
            }

	        list_adapter = new ArrayAdapter<String>(Zakaz.this, R.layout.row_menu_layout, time_data_list) {

	         // Rows are recycled. Every visual property (image2 visibility, background, text
	         // colour, icon) is set again on each call so a reused view never keeps the previous
	         // row's state.
	         public View getView(int position, View convertView, ViewGroup parent) {
	
	         ViewMenuHolder holder = null;
	         if (convertView == null) {
	             LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	             convertView = linflater.inflate(R.layout.row_menu_layout, parent, false);
	             holder = new ViewMenuHolder();

	             holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
	             holder.title = (TextView) convertView.findViewById(R.id.title);
	             holder.image = (ImageView) convertView.findViewById(R.id.image);
	             holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

	             try {
	                 // Icon size in dp: 64 by default, 48 when my_menu_size is 1, 32 when it is 2.
	                 int s = 64;
	         		 if(Main.my_menu_size==1) s = 48;
	        		 if(Main.my_menu_size==2) s = 32;

	                 LinearLayout.LayoutParams rel_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
	                 // Converts dp to pixels with rounding: 48 dp at density 1.5 gives 72 px, 32
	                 // dp at density 2.625 gives 84 px.
	                 s = (int) (s * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
	                 rel_btn.gravity = android.view.Gravity.CENTER_VERTICAL;
	                 rel_btn.width = s;
	                 rel_btn.height = s;
	                 holder.image.setLayoutParams(rel_btn);
	             }catch(Exception e){}

	             convertView.setTag(holder);
	         } else {
	             holder = (ViewMenuHolder) convertView.getTag();
	         }
	         
	         holder.image2.setVisibility(View.GONE);

	         // Theme text colour is applied first so that the selected-row branch below can
	         // override it. Unselected rows rely on this reset.
	         if(Main.Theme_Day==1) {
	          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
	          holder.title.setTextColor(Main.theme_text_color_day);
	         }
             if(Main.Theme_Day==2) {
                 holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
                 holder.title.setTextColor(Main.theme_text_color_day);
             }
	         if(Main.Theme_Day==3) {
	          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
	          holder.title.setTextColor(Main.theme_text_color_night);
	         }

	         // Stays 0 if the id cannot be read or parsed. Such a row then shows as selected only
	         // when set_car_time is 0.
	         int st_item = 0;
	         try{
                 if(position<=time_data_list.size()) st_item = Integer.parseInt(time_id_list.get(position).toString());    
	         }catch(Exception e){}
	         
	         if(Main.set_car_time==st_item){
	        	holder.image.setBackgroundResource(Main.theme_button_active_color);
	         	if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day_active);
                if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day_active);
                if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night_active);
	         }else{
	         	holder.image.setBackgroundResource(Main.theme_button_deactive_color);	         	
	         }
	         
	         holder.image.setImageResource(R.drawable.image_menu_predoplata);

	         try{ if(position<=time_data_list.size()) holder.title.setText(Html.fromHtml(Main.my_text_start+time_data_list.elementAt(position).toString()+Main.my_text_end)); }catch(Exception e){}

	         return convertView;
	         }
	        };

	         listView.setAdapter(list_adapter);
	         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	         public void onItemClick(AdapterView<?> av, View arg1, int pos, long id) {
	        	
	             // The selection is written to Main.set_car_time on tap, not on OK. Closing with
	             // X, back or an outside tap keeps the tapped value.
	             if(pos!=-1){
		          try{ if(pos<=time_id_list.size()) Main.set_car_time = Integer.parseInt(time_id_list.get(pos).toString()); }catch(Exception e){}

                  try{
                         // Redraws the rows so the highlight moves to the tapped time.
                         list_adapter.notifyDataSetChanged();
                  }catch(Exception e){}

	           }
	         }
	        });

			
			yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            // OK applies the tapped time through set_time_active() before closing. There is no
            // check for a positive value here, unlike show_set_car_times.
            set_time_active();
            builder.dismiss( );
            }});

            noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            builder.dismiss( );
            }});

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {};
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener(){
	        public void onDismiss (DialogInterface dialog) {}
	        });

            // A transparent window background lets the themed drawable of the inflated view show
            // without the default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // An outside tap cancels the dialog without running the OK handler.
            builder.setCanceledOnTouchOutside(true);
            builder.setView(view);
            builder.show( );

            // scroll to the currently selected time
            int to_index = -1;
            // Runs after show(). A non-numeric id throws into the outer catch, which only loses
            // the scroll because the dialog is already visible. If the current time is not in the
            // list, for example 3 in the list of show_set_car_times, no row is preselected.
            for(int i=0;i<time_id_list.size();i++){
             if(Integer.parseInt(time_id_list.get(i).toString())==Main.set_car_time){ to_index = i; break; }	
            }
            if(to_index!=-1) listView.setSelection(to_index);

		}catch(Exception e){}
	}


	/**
	 * Same dialog as show_car_times_list, with the shorter choice list 2, 5, 7, 10 and 15 minutes,
	 * plus 20 and 25 from 10.0 km. Here OK applies the time and sends it as a command.
	 */
	public void show_set_car_times(){
	try{
	    final ArrayAdapter list_adapter;
	    time_id_list.clear();
	    time_data_list.clear();
	  
	    time_id_list.add("2");
	    time_data_list.add("2");
	    time_id_list.add("5");
	    time_data_list.add("5");
	    time_id_list.add("7");
	    time_data_list.add("7");
	    time_id_list.add("10");
	    time_data_list.add("10");
	    time_id_list.add("15");
	    time_data_list.add("15");
        if(z_km_podacha >= 10.0) {
            time_id_list.add("20");
            time_data_list.add("20");
            time_id_list.add("25");
            time_data_list.add("25");
        }

        final AlertDialog builder = new AlertDialog.Builder(Zakaz.this).create();
        final View view = getLayoutInflater().inflate(R.layout.lang_layout, null);

        if (Main.Theme_Day == 1) view.setBackgroundResource(R.drawable.test_day);
        if (Main.Theme_Day == 2) view.setBackgroundResource(R.drawable.test_center);
        if (Main.Theme_Day == 3) view.setBackgroundResource(R.drawable.test_night);

		Button yesButton = (Button) view.findViewById(R.id.button_yes);
		Button noButton = (Button) view.findViewById(R.id.button_no);

        yesButton.setBackgroundResource(Main.theme_button_active_color);
        yesButton.setTextColor(Main.theme_button_active_text);
        noButton.setBackgroundResource(Main.theme_button_cancel_color);
        noButton.setTextColor(Main.theme_button_cancel_text);
        try {
            yesButton.setElevation(Main.theme_elevation);
            yesButton.setStateListAnimator(null);
            noButton.setElevation(Main.theme_elevation);
            noButton.setStateListAnimator(null);
        }catch (Exception e){}

		TextView titleView = (TextView) view.findViewById(R.id.title);
		if (Main.Theme_Day == 1) titleView.setTextColor(Main.theme_text_color_day);
        if (Main.Theme_Day == 2) titleView.setTextColor(Main.theme_text_color_day);
        if (Main.Theme_Day == 3) titleView.setTextColor(Main.theme_text_color_night);
		final ListView listView = (ListView) view.findViewById(R.id.list);

        if (Main.my_lang == 0) {
            titleView.setText(Html.fromHtml(Main.my_text_start + "Уточните время подачи (мин.)" + Main.my_text_end));
            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        }

        if (Main.my_lang == 1) {
            titleView.setText(Html.fromHtml(Main.my_text_start + "Уточніть час подачі (хв.)" + Main.my_text_end));
            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        }

        if (Main.my_lang == 2) {
            titleView.setText(Html.fromHtml(Main.my_text_start + "Check delivery time (min.)" + Main.my_text_end));
            yesButton.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
            noButton.setText(Html.fromHtml(Main.my_text_start + "X" + Main.my_text_end));
        }


		if(Main.Theme_Day==1) {
		 listView.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
		 listView.setDividerHeight(0);

		 listView.setSelector(R.drawable.list_zakaz_style_day);
		 listView.setBackgroundColor(Color.rgb(239, 239, 239));
		}
        if(Main.Theme_Day==2) {
            listView.setDivider(new ColorDrawable(Main.theme_fon_color_center));
            listView.setDividerHeight(0);

            listView.setSelector(R.drawable.list_zakaz_style_center);
            listView.setBackgroundColor(Main.theme_fon_color_center);
        }
        if(Main.Theme_Day==3) {
            listView.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
            listView.setDividerHeight(0);

            listView.setSelector(R.drawable.list_zakaz_style_night);
            listView.setBackgroundColor(Color.rgb(30, 30, 30));
        }

        list_adapter = new ArrayAdapter<String>(Zakaz.this, R.layout.row_menu_layout, time_data_list) {

         public View getView(int position, View convertView, ViewGroup parent) {
	
         ViewMenuHolder holder = null;
         if (convertView == null) {
             LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             convertView = linflater.inflate(R.layout.row_menu_layout, parent, false);
             holder = new ViewMenuHolder();

             holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
             holder.title = (TextView) convertView.findViewById(R.id.title);
             holder.image = (ImageView) convertView.findViewById(R.id.image);
             holder.image2 = (ImageView) convertView.findViewById(R.id.image2);

             try {
                 int s = 64;
         		 if(Main.my_menu_size==1) s = 48;
        		 if(Main.my_menu_size==2) s = 32;

                 LinearLayout.LayoutParams rel_btn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                 s = (int) (s * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
                 rel_btn.gravity = android.view.Gravity.CENTER_VERTICAL;
                 rel_btn.width = s;
                 rel_btn.height = s;
                 holder.image.setLayoutParams(rel_btn);
             }catch(Exception e){}

             convertView.setTag(holder);
         } else {
             holder = (ViewMenuHolder) convertView.getTag();
         }
         
         holder.image2.setVisibility(View.GONE);

         if(Main.Theme_Day==1) {
          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
          holder.title.setTextColor(Main.theme_text_color_day);
         }
         if(Main.Theme_Day==2) {
             holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
             holder.title.setTextColor(Main.theme_text_color_day);
         }
         if(Main.Theme_Day==3) {
          holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
          holder.title.setTextColor(Main.theme_text_color_night);
         }

         int st_item = 0;
         try{ if(position<=time_data_list.size()) st_item = Integer.parseInt(time_id_list.get(position).toString()); }catch(Exception e){}
         
         if(Main.set_car_time==st_item){
        	holder.image.setBackgroundResource(Main.theme_button_active_color);
             if (Main.Theme_Day == 1) holder.title.setTextColor(Main.theme_text_color_day_active);
             if (Main.Theme_Day == 2) holder.title.setTextColor(Main.theme_text_color_day_active);
             if (Main.Theme_Day == 3) holder.title.setTextColor(Main.theme_text_color_night_active);
         }else{
         	holder.image.setBackgroundResource(Main.theme_button_deactive_color);	         	
         }
         
         holder.image.setImageResource(R.drawable.image_menu_predoplata);
         try{ if(position<=time_data_list.size()) holder.title.setText(Html.fromHtml(Main.my_text_start+time_data_list.elementAt(position).toString()+Main.my_text_end)); }catch(Exception e){}
         return convertView;
         }
        };

        listView.setAdapter(list_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> av, View arg1, int pos, long id) {
        	
             if(pos!=-1){
	          try{ if(pos<=time_id_list.size()) Main.set_car_time = Integer.parseInt(time_id_list.get(pos).toString()); }catch(Exception e){}

              try{
                     list_adapter.notifyDataSetChanged();
              }catch(Exception e){}

           }
         }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {

        	// OK does nothing while set_car_time is 0 or negative, and the dialog stays open.
        	if(Main.set_car_time>0){
                // Timer count is in seconds: 7 minutes gives 420.
                Main.zakaz_timer_count = Main.set_car_time * 60;
                try{
                    // play_car_time is raised only while gps_zakaz_status is 1. A failure in this
                    // block is swallowed and does not stop the command below from being sent.
                    if(Main.gps_zakaz_status==1) {
                        play_car_time = true;
                        if (Main.play_zakaz_status == 1) Main.set_time_play(Main.set_car_time,0);
                    }
                }catch(Exception e){}
            	// The command is "set_car_times|" followed by the minutes, for example
            	// "set_car_times|7".
            	Main.send_cmd("set_car_times|"+String.valueOf(Main.set_car_time));
            	builder.dismiss( );
        	}
            
        }});

        noButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
         builder.dismiss( );
        }});

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {};
        });

        builder.setOnDismissListener(new DialogInterface.OnDismissListener(){
	    public void onDismiss (DialogInterface dialog) {}
	    });

	    builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	    builder.setCanceledOnTouchOutside(true);
	    builder.setView(view);
	    builder.show( );

	    // scroll to the currently selected time
	    int to_index = -1;
        for(int i=0;i<time_id_list.size();i++){
         if(Integer.parseInt(time_id_list.get(i).toString())==Main.set_car_time){ to_index = i; break; }
        }
        if(to_index!=-1) listView.setSelection(to_index);   

	}catch(Exception e){}
	}

    /**
     * Jumps the camera with no animation to a zoom of 6 and a flat tilt. If map is not yet
     * assigned, the exception is swallowed and the camera stays where it is.
     */
    private void initCamera_start(double t_lat, double t_lng) {try{
            CameraPosition position = CameraPosition.builder()
             .target(new LatLng(t_lat, t_lng))
             .zoom( 6f )
             .tilt( 0 )
             .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }catch (Exception e){}
     }

    /**
     * Same target and tilt handling as initCamera_move, but animated, with no completion callback.
     */
    private static void initCamera_zoom(double t_lat, double t_lng, float t_zoom) {try{
           CameraPosition position = CameraPosition.builder()
            .target(new LatLng( t_lat, t_lng))
            .zoom( t_zoom )
            .tilt( 0 )
           .build();
           map.animateCamera(CameraUpdateFactory.newCameraPosition(position), null);
        }catch (Exception e){}
   }

    /**
     * Immediate camera jump to the given point and zoom with tilt 0. Failures, including an
     * unassigned map, are swallowed.
     */
    private static void initCamera_move(double t_lat, double t_lng, float t_zoom) {try{
            CameraPosition position = CameraPosition.builder()
             .target(new LatLng( t_lat, t_lng))
             .zoom( t_zoom )
             .tilt( 0 )
            .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }catch (Exception e){}
    }

}
