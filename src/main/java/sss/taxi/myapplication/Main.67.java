package sss.taxi.myapplication;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Main extends FragmentActivity implements OnMapReadyCallback {

	public static ListView main_list;
	public static ImageView b_filter;
	public static ImageView map_cars_image;		//Изображение кнопки машинки
	public static ImageView map_sota_image;		
	public static ImageView map_zakaz_image;	
	public static int button_map_cars,button_map_sota,button_map_zakaz;
	public static Button b_alarm_title;			//Кнопка заголовок сообщения для водителя
	public static String main_alarm_id = "";
	public static String main_alarm_text = "";
	public static String zakaz_id = "";
	public static String my_id;
	
	private SOTA_TIMER SOTA_TIMER_FUNC;
    private CARS_TIMER CARS_TIMER_FUNC;
	public static Timer cars_timer;
	public static Timer sota_timer;

	//диалоги список меню 
	public static ArrayAdapter<String> main_menu_adapter;
	public static ArrayAdapter<String> main_menu_balance_adapter;
	public static ArrayAdapter<String> main_menu_info_adapter;
	public static ArrayAdapter<String> main_menu_other_adapter;
	public static ArrayAdapter<String> main_menu_setting_adapter;
	public static ArrayAdapter<String> main_menu_firma_adapter;
	
	
	public static TextView b_time;
	public static Button b_zakaz_title;
	public static TextView b_balance;
	/**
	 * Marks the alert read on the server, stores its id locally, hides the alert button and shows
	 * the text. A failed local save is ignored so the button still hides. Titles exist only for
	 * my_lang 0, 1 and 2; any other value shows nothing.
	 */
	public void b_alarm_title_click(View view) {	
		try {		
			send_cmd("set_car_alarm_read|<a_id>"+main_alarm_id+"</a_id>");
			try {
				save_alarm_list(main_alarm_id);
			} catch (Exception ex) {
			}
			b_alarm_title.setVisibility(Button.GONE);	
			if (my_lang==0) { show_msg("Уведомление",main_alarm_text); }
			if (my_lang==1) { show_msg("Сповіщення",main_alarm_text); }
			if (my_lang==2) { show_msg("Notification",main_alarm_text); }
		}catch(Exception e) { 
		}
	}

	public static boolean menu_hide;
	public static int menu_active;			//1-карта 2-Эфир 3-меню
	public static boolean map_cars_active;
	public static boolean map_sota_active;
	public static boolean map_zakaz_active;
	
	public static boolean Permission_GPS;		//доступ к гпс 
	public static int theme_button_left_color;
	public static int theme_button_left_red_color;
	/**
	 * Below API 23 location access is granted at install, so GPS starts at once. On API 30 and up,
	 * background location is asked for separately, and only once fine location is already granted.
	 */
	private void CheckPermissionGPS(){
		
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			  if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			  	askForLocationPermission();
			  }
			  else {
		      Permission_GPS=true;
		      start_gps();
				  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				  	if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				  		askPermissionForBackgroundUsage();
				   	}
				  }
			  }
			}
			else {
		    Permission_GPS=true;
		    start_gps();
			}
			// A permission request is answered later, so in that case Permission_GPS keeps its old
			// value and check_zakaz_top waits for a later call.
			if (Permission_GPS==true) { 
				check_zakaz_top();
			}
		}catch(Exception ex){
		}			
	}
	private void askForLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            show_location_query();        
        } else {
        	ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }
    private void askPermissionForBackgroundUsage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
			show_background_query();
        } else {
        	ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, BACKGROUND_LOCATION_PERMISSION_CODE);
        }
    }
    public static int LOCATION_PERMISSION_CODE;
    public static int BACKGROUND_LOCATION_PERMISSION_CODE;
    

	public static boolean car_status_free;
	public static int balance_now;
	public static String balance_info_now;
	

	/**
	 * Rounds half-up to 5 decimals, working from the decimal string of the double, e.g. 50.450125
	 * gives 50.45013. NaN or infinity makes BigDecimal throw, and the result is then 0.0.
	 */
	public static double correct_gps(double ln) {		//Коррекция координат 
			try {
				BigDecimal q = new BigDecimal(""+ln);
				q=q.setScale(5, BigDecimal.ROUND_HALF_UP);
				return q.doubleValue();
			} catch (Exception ex) {
			};
			//Если всё плохо
			return new BigDecimal(0).doubleValue();
	}
	/**
	 * Same as correct_gps but with 6 decimals, e.g. 30.5234565 gives 30.523457.
	 */
	public static double correct_gps2(double ln) {    		//Коррекция координат 
			try {
				BigDecimal q = new BigDecimal(""+ln);
				q=q.setScale(6, BigDecimal.ROUND_HALF_UP);
				return q.doubleValue();
			} catch (Exception ex) {
			};
			//Если всё плохо
			return new BigDecimal(0).doubleValue();
	}
	
	public static double lat_old,lon_old;
	/**
	 * Appends straight-line points from (l1,l2) to (l3,l4) to latlng2, both ends included. There
	 * is one step per millionth of a degree along the larger of the two differences.
	 */
	public static void get_ars_list(double l1,double l2,double l3,double l4,ArrayList<LatLng> latlng2) {
		try {
			//РАСЧЁТ ПУТИ
			//разница чтобы узнать кол точек
			double dx=(Math.abs(l1-l3))*1000000;
			double dy=(Math.abs(l2-l4))*1000000;
			// dx now holds the step count, e.g. a 0.000003 lat change and a 0.000001 lon change
			// give 3 steps and 4 points.
			dx = Math.max((Math.round(dx)),(Math.round(dy)));
			try{
				for (int no=0;no<=dx;no++){
						// If both ends are equal the count is 0, no/dx is 0/0 = NaN, and every
						// comparison below is false, so nothing is added.
						double dlat = (no / dx) * (l3 - l1) + l1;
						double dlon = (no / dx) * (l4 - l2) + l2;
				   			try{
					   		//повторяющиеся точки не добавлять
					   		if (dlat < lat_old || dlat > lat_old || dlon < lon_old || dlon > lon_old) {
									
					   			latlng2.add(new LatLng(dlat, dlon));
					   			lat_old=dlat;lon_old=dlon;
						  }
				  }catch(Exception ext){
						}
				}
			}catch(Exception ex2){
			}
		} catch (Exception ex) {
			
		}
		
	}
	public static int test_i;
	private Runnable doBackgroundThreadProcessing = new Runnable() {
        public void run() {
            backgroundThreadProcessing();
 	    }
    };

	private void get_cars_view_thread() {
	    new Thread(null, doBackgroundThreadProcessing,"Background").start();
	}


    //----------------------------Back Theard -------------------------
	private void backgroundThreadProcessing() {
	        test_i=0;
	        while (test_i++ <1000000) {
	            b_time.setText(String.valueOf(test_i));
	        }
	}

	private void runThread() {
        new Thread() {
            public void run() {
                Main.this.runOnUiThread(new Runnable() {
                    public void run() {
                    	test_i=0;
                        while (test_i++ <1000000) {
                        	b_time.setText(String.valueOf(test_i));
                    	}
                    }
                });
            }
        }.start();
	}

	public static void send_cmd_map(String str) { };
	public static void send_cmd_map_google(String str) { };
	public static void send_cmd_map_select(String str) { };
	public static void send_zakaz_map(String str) { };
	public static void set_map_zakaz_transparent() {
		
	}
	
	public static float my_rotate;
	public static ArrayList<Marker> cars_list;
	public static GoogleMap map;
	
	public static void show_message_ast(String str) {	
		try {
			ast_msg.setText(str);
			ast_msg.show();
		} catch (Exception ex){ 
		};
	};
	
	/**
	 * finish alone would leave the process alive. System.exit(0) also ends the process, along with
	 * the static state and timers held here.
	 */
	public void b_back_click(View v){
		try {
	        moveTaskToBack(true);
	        finish();
	        System.runFinalizersOnExit(true);
			System.exit(0);		
		} catch (Exception ex){};
	}
	
	public void b_map_click(){
		menu_select(1);
	}
	public void b_free_click(){
		zakaz_select(1);
	}
	public void b_lock_click(){
		zakaz_select(2);
	}
	public void b_pred_click(){
		zakaz_select(3);
	}
	public void b_menu_click() {
		menu_select(3);		
	}
	public void b_efir_click(){
		menu_select(2);
	}
	
	
	/**
	 * With menu_hide set this acts as Back. Otherwise the action depends on menu_active: on the
	 * map it recenters on the car at zoom 17, on the air tab it sorts, and on the menu it exits,
	 * asking first only when confirm_status_exit is 1.
	 */
	public void b_sort_click(View view){
		if(menu_hide==true) { 
			onBackPressed(); 
		}else{
			if (menu_active==1) { 
				add_marker_my_taxi(my_lat,my_lon,my_rotate); 
				try {
					initCamera_zoom(my_lat,my_lon, 17);
				} catch (Exception ex) { };		
			};
			if (menu_active==2) { show_sort(); }
			if (menu_active==3) { 
				if (confirm_status_exit==1) {
					show_exit();
				}else{
					show_exit_now();
				}
			}
		}
	}

	public void car_exit_click(){
		try {
			show_exit();
		} catch (Exception ex){}
	}
	public void car_pay_click(){
		try {
			send_cmd("get_pay_zakaz_now|<city_name></city_name><zakaz_id>"  +zakaz_id+"</zakaz_id><id>"+my_id+"</id>");
		} catch (Exception ex){}
	}
	/**
	 * Red balance button when balance is zero or less, or when the car is busy. A non-numeric or
	 * null balance leaves the colour unchanged. The status then toggles: free to busy asks first
	 * when confirm_status_busy is 1, and busy to free is sent at once.
	 */
	public void b_status_click(){
		
			try {
				if ( balance_info_now.length() > 0) {
					balance_now=Integer.parseInt(balance_info_now);
					if (balance_now<=0) {
						b_balance.setBackgroundResource(theme_button_left_red_color);
					} else {
						if (car_status_free == true) {                     
							b_balance.setBackgroundResource(theme_button_left_color); 
						} else {
							b_balance.setBackgroundResource(theme_button_left_red_color); 
						}
					}
				}
			} catch (Exception ex){};	
			try {
				if (car_status_free ==true) {
					if (confirm_status_busy==1) {
						show_car_minus_confirm();
					}else{
						send_cmd("set_car_status|Занятый");
					}
				}else{
					if (car_status_free ==false) {
						send_cmd("set_car_status|Свободный");
					}
				}
			}catch(Exception ex) {};		
	}
	
	public void b_taksometr_reload_click(View view){
		try {
			show_taksometr("gps_data");
		}catch(Exception ex) {};
	}
	
	public void b_zakaz_reload_click(View view){	
		try {
			send_cmd("zakaz_reload");;
		}catch(Exception ex) {};
	}
	
	/**
	 * Turning the layer on restarts the request timer: first tick after 250 ms, then every 35 s.
	 * Cancelling the old one first keeps a single timer running.
	 */
	public void b_map_cars_click() {
		try {
			if (map_cars_active == false) {	
				map_cars_active=true;
				start_image_timer(button_map_cars);	
				save_param_int("map_cars_active",1);
				try {       //остановить старый таймер при повторном клике
					if (cars_timer != null){
						cars_timer.cancel();
						cars_timer = null;
					}
				 } catch (Exception ex ) { }
				 cars_timer= new Timer();
				 CARS_TIMER_FUNC = new CARS_TIMER();
				 cars_timer.schedule(CARS_TIMER_FUNC, 250,35000);
			} else {
				// Turning off removes every car marker from the map before clearing the list, then
				// stops the timer.
				map_cars_active=false;				
				map_cars_image.setImageResource(R.drawable.image_map_cars_deactive);
				save_param_int("map_cars_active",0);
				try {
					for (int no=0;no<=cars_list.size();no++){
						try {
							cars_list.get(no).remove();
						} catch (Exception e) { }
					}
					cars_list.clear();
				} catch (Exception e) { }
				try {       //остановить таймер
					if (cars_timer != null){
						cars_timer.cancel();
						cars_timer = null;
					}
				 } catch (Exception ex ) { }
			}
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Same on/off scheme as the cars layer, at 15 s intervals. Turning off removes both polygons
	 * and markers.
	 */
	public void b_map_sota_click() {		
		if (map_sota_active == false) {
			start_image_timer(button_map_sota);
			map_sota_active=true;	
			save_param_int("map_sota_active",1);
			try {       //остановить старый таймер при повторном клике
				if (sota_timer != null){
					sota_timer.cancel();
					sota_timer = null;
				}
			 } catch (Exception ex ) { }
			try {
			    sota_timer= new Timer();
			    SOTA_TIMER_FUNC = new SOTA_TIMER();
			    sota_timer.schedule(SOTA_TIMER_FUNC, 250, 15000);
			}catch (Exception ex){
			}
		} else {
			map_sota_active=false;
			map_sota_image.setImageResource(R.drawable.image_map_sota_deactive);
			save_param_int("map_sota_active",0);
			try {
				for (int no=0;no<=polygon_list.size();no++){
					try {
						polygon_list.get(no).remove();
					} catch (Exception e) { }
				}
				polygon_list.clear();
			} catch (Exception e) { }
			try {
				for (int no=0;no<=marker_list.size();no++){
					try {
						marker_list.get(no).remove();
					} catch (Exception e) { }
				}
				marker_list.clear();
			} catch (Exception e) { }
			try {       //остановить таймер
				if (sota_timer != null){
					sota_timer.cancel();
					sota_timer = null;
				}
			 } catch (Exception ex ) { }
		}			
	}
	
	/**
	 * This layer has no timer: orders are loaded once when it is switched on.
	 */
	public void b_map_zakaz_click() {
		try {
			if (map_zakaz_active == false) {
				map_zakaz_active=true;
				start_image_timer(button_map_zakaz);
				save_param_int("map_zakaz_active",1);
				zakaz_load();
			} else {
				map_zakaz_active=false;
				map_zakaz_image.setImageResource(R.drawable.image_map_zakaz_deactive);
				save_param_int("map_zakaz_active",0);
				for (int no=0;no<=clients_list.size();no++){
					try {
						clients_list.get(no).remove();
					} catch (Exception e) { }
				}
				clients_list.clear();
			}
		} catch (Exception ex) {
		}
	}
	
	public void b_zakaz_title_click(View view){
		try {		
			b_zakaz_title.setVisibility(Button.GONE);
			try {
				player_stop();
			}catch(Exception ex) { };
			try {
				send_cmd("zakaz_reload");			
			}catch(Exception ex) { };
			player_stop();
		}catch(Exception e) { 
		}
	}
	public void b_pay_back_click(View view){
		show_pay_visible(false);
	}
	
	public void b_pay_title_click(View view){
		show_pay_visible(false);
	}
	
	
	/**
	 * Runs on the Timer thread. A tick sends a request only while active, the layer is on and the
	 * map tab is shown. Other ticks do nothing, but the timer keeps running.
	 */
	private class SOTA_TIMER extends TimerTask {
		public final void run() {
			try {
				if (active==true){	
					if (map_sota_active==true){
						if (menu_active==1) {
							send_cmd("get_sota_view|13");  
						}
					}						
				}
			} catch (Exception ignored) { }			
		}
	}
	
	private class CARS_TIMER extends TimerTask {    //периодический запрос машин для карты
		public final void run() {
			try {
				if (active==true){	
					if (map_cars_active==true){
						if (menu_active==1) {
							send_cmd("get_cars_view|13");  
						}					
					}					
				}
			} catch (Exception ignored) { }			
		}
	}
	

	/**
	 * Base64.DEFAULT inserts line breaks into the output, so receivers must accept wrapped text.
	 */
	public String getStringImage(Bitmap bmp){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		return encodedImage;
	}		

	/**
	 * Dimensions are first divided by screen density. Then they are halved at most three times
	 * while a side exceeds 2000, e.g. 9000x6000 at density 1 goes to 4500x3000, 2250x1500,
	 * 1125x750. A side over 16000 still ends above 2000.
	 */
	public byte[] get_image_resize_res(int img_res) {
		float scale = getApplicationContext().getResources().getDisplayMetrics().density;
		Bitmap rsc = BitmapFactory.decodeResource(getResources(), img_res);
		
		final float width = (rsc.getWidth())/scale;
	    final float height = (rsc.getHeight())/scale;
		float new_width = width;
		float new_height = height;
	    
		if (width > 2000 || height>2000) {
			new_width=(float)(new_width/2.0);
			new_height=(float)(new_height/2.0);
		}
		if (new_width > 2000 || new_height > 2000) {
			new_width=(float)(new_width/2.0);
			new_height=(float)(new_height/2.0);
		}
		if (new_width > 2000 || new_height > 2000) {
			new_width=(float)(new_width/2.0);
			new_height=(float)(new_height/2.0);
		}   
		
		// JPEG at quality 90, retried at 80 and then 70 while the result is 2,000,000 bytes or
		// more. After 70 it is returned whatever its size.
		Bitmap bitmap =  Bitmap.createScaledBitmap(rsc, (int)new_width, (int)new_height, true);
		
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
		byte[] byteArray = stream.toByteArray();
		int c_size=byteArray.length;
		if (c_size>=2000000) {
			//сжать заново с меньшим качеством
			stream.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			byteArray = stream.toByteArray();
		}
		c_size=byteArray.length;
		if (c_size>=2000000) {
			stream.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
			byteArray = stream.toByteArray();
		}
		return byteArray;
	}

	/**
	 * Unlike get_image_resize_res, there is no density division, and exactly 2000 already triggers
	 * a halving.
	 */
	public byte[] get_image_resize_bitmap(Bitmap bitmap) {
		float new_width = bitmap.getWidth();
		float new_height = bitmap.getHeight();
	    
		if (new_width >= 2000 || new_height >= 2000) {
			new_width=(float)(new_width/2.0);
			new_height=(float)(new_height/2.0);
		}
		if (new_width >= 2000 || new_height >= 2000) {
			new_width=(float)(new_width/2.0);
			new_height=(float)(new_height/2.0);
		}
		if (new_width >= 2000 || new_height >= 2000) {
			new_width=(float)(new_width/2.0);
			new_height=(float)(new_height/2.0);
		}   
		
		Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, (int)new_width, (int)new_height, true);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, stream);
		byte[] byteArray = stream.toByteArray();
		int c_size=byteArray.length;
		if (c_size>=2000000) {
			//сжать заново с меньшим качеством
			stream.reset();
			bitmap2.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			byteArray = stream.toByteArray();
		}
		c_size=byteArray.length;
		if (c_size>=2000000) {
			stream.reset();
			bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, stream);
			byteArray = stream.toByteArray();
		}
		return byteArray;
	}

	public static int Theme_Day;
	public static int my_lang;
	
	public void b_filter_click(View view) {
		if (menu_active==3) {
			// Cycles 1, 2, 3, 1. Any other stored value stays as it is.
			if (Theme_Day==1){ Theme_Day=2; } else if (Theme_Day==2) { Theme_Day=3;} else if (Theme_Day==3) { Theme_Day=1;}
			save_param_theme_day(Theme_Day);
			//обновить адаптер списка
			if (main_list.getAdapter()==main_menu_adapter) {
				main_menu_adapter.notifyDataSetChanged();
			}
			if (main_list.getAdapter()==main_menu_balance_adapter) {
				main_menu_balance_adapter.notifyDataSetChanged();
			}
			if (main_list.getAdapter()==main_menu_info_adapter) {
				main_menu_info_adapter.notifyDataSetChanged();
			}
			if (main_list.getAdapter()==main_menu_other_adapter) {
				main_menu_other_adapter.notifyDataSetChanged();
			}
			if (main_list.getAdapter()==main_menu_setting_adapter) {
				main_menu_setting_adapter.notifyDataSetChanged();
			}
			if (main_list.getAdapter()==main_menu_firma_adapter) {
				main_menu_firma_adapter.notifyDataSetChanged();
			}
			load_theme_main();
			load_theme();
			load_theme_map();				
			if (Theme_Day==1) {b_filter.setImageResource(R.drawable.image_menu_mode_day);}
			if (Theme_Day==2) {b_filter.setImageResource(R.drawable.image_menu_mode_center);}
			
			if (Theme_Day==3) {					
				b_filter.setImageResource(R.drawable.image_menu_mode_night);
			}
			
			// Errors from setting the map style, such as the map not being ready yet, are ignored
			// so the rest of the theme still applies.
			if (Theme_Day==1){
				 try {  
			            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_day));
			         } catch (Exception ex) {
			                
			         }  
			}  
			if (Theme_Day==2){
				 try {  
			            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_center));
			         } catch (Exception ex) {
			                
			         }  
			}
			if (Theme_Day==3){
				 try {  
			            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_night));
			        
			         } catch (Exception ex) {
			         }  
			}
		}
		if (menu_active==2) {
			show_filters();
		}
		if (menu_active==1) {
			show_map_setting();
		}
	}
	
	public static ArrayList<Polygon> polygon_list;
	public static ArrayList<Marker> marker_list;

	public static ArrayList<Marker> clients_list;
	public static int confirm_status_busy; //1 - запрашивать подтверждение
	public static int confirm_status_exit; //1 - запрашивать подтверждение
	
	public static double my_lat,my_lon;

	public static Toast ast_msg;

}
