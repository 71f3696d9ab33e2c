package sss.taxi.myapplication;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;

public class Main extends FragmentActivity implements OnMapReadyCallback {

	public static SharedPreferences settings;

	public static int img_width2;
	public static int img_height2;

	public static ArrayList<Marker> cars_list;

	public static ArrayList<Marker> marker_list;

	private Bitmap bitmap;

	public static int Theme_Day;

	public static int map_marker_codecar;
	public static int map_marker_small;

	public static String my_car;

	public static int my_lang;		//0=рус;1=укр

	public static GoogleMap map;

	/**
	 * Draws one car marker and appends it to cars_list. Any failure is swallowed, and then no
	 * marker is added to cars_list.
	 */
	private void add_marker_car(String mess, int status, double lat, double lon, boolean my_car, int level, int numer){
		try{
			Marker m;
			Bitmap bm;
			LatLng zkp_gps;
			// Names starting with "*****" get the fixed partner icon. A Theme_Day outside 1..3
			// adds no marker.
			if (mess.indexOf("*****")==0){	//метка машины партнёра

				zkp_gps = new LatLng(lat, lon);
				if (Theme_Day==1) {
					m = map.addMarker(new MarkerOptions().position(zkp_gps)
							.snippet("")
							.draggable(false)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.car_partner_small3))
							.anchor((float) 0.5,
									(float) 1.0));

					// If cars_list is null, the marker is already on the map but untracked, and
					// the exception is swallowed.
					cars_list.add(m);
				}
				if (Theme_Day==2) {
					m = map.addMarker(new MarkerOptions().position(zkp_gps)
							.snippet("")
							.draggable(false)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.car_partner_small3))
							.anchor((float) 0.5,
									(float) 1.0));

					cars_list.add(m);
				}
				if (Theme_Day==3) {

					m = map.addMarker(new MarkerOptions().position(zkp_gps)
							.snippet("")
							.draggable(false)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.car_partner_small3))
							.anchor((float) 0.5,
									(float) 1.0));

					cars_list.add(m);
				}

			}else{

				// The small-icon mode skips all text drawing and returns early.
				if (map_marker_small==1){	//маленький значок без надписи
					zkp_gps = new LatLng(lat, lon);
					m = map.addMarker(new MarkerOptions().position(zkp_gps)
							.snippet("")
							.draggable(false)
							.icon(BitmapDescriptorFactory
									.fromResource(R.drawable.car_partner_small2))
							.anchor((float) 0.5,
									(float) 1.0));

					cars_list.add(m);
					return;
				}

				//надпись маркера, для своей машины заменяется
				String mess_text = mess;
				// Replaces the label only for my_lang 0 or 1. Any other value keeps the car name.
				if (my_car==true) {
					if (my_lang == 0) mess_text = "> Вы <";
					if (my_lang == 1) mess_text = "> Ви <";
				}

				//поставим метку с текстом на карту GPS координаты точки
				zkp_gps = new LatLng(lat, lon);

				Paint paintColor = new Paint();
				if (Theme_Day==1) paintColor.setColor(Color.rgb(255, 255, 255));	//фон маркера (фон и граница между текстом и номером)
				if (Theme_Day==2) paintColor.setColor(Color.rgb(255, 255, 255));	//фон маркера (фон и граница между текстом и номером)
				if (Theme_Day==3) paintColor.setColor(Color.rgb(200, 200, 200));	//фон маркера

				Paint paintColor_bodyback = new Paint();
				paintColor_bodyback.setColor(Color.rgb(128, 128, 128));	//обрамление маркера

				Paint paintColor_text = new Paint();
				paintColor_text.setColor(Color.rgb(0, 0, 0));	//цвет текста
				paintColor_text.setFakeBoldText(true);		//полужирный шрифт
				paintColor_text.setTextAlign(Paint.Align.CENTER);	//выровняем текст по центру

				Paint paintColor_number = new Paint();
				if (Theme_Day==1) paintColor_number.setColor(Color.rgb(255, 255, 255));	//цвет номера
				if (Theme_Day==2) paintColor_number.setColor(Color.rgb(255, 255, 255));	//цвет номера
				if (Theme_Day==3) paintColor_number.setColor(Color.rgb(220, 220, 220));	//цвет номера
				paintColor_number.setFakeBoldText(true);	//полужирный шрифт
				paintColor_number.setTextAlign(Paint.Align.CENTER); //выровняем текст по центру

				Paint paintColor_level = new Paint();
				if (Theme_Day==1) paintColor_level.setColor(Color.rgb(0, 0, 0));	//цвет текста level
				if (Theme_Day==2) paintColor_level.setColor(Color.rgb(0, 0, 0));	//цвет текста level
				if (Theme_Day==3) paintColor_level.setColor(Color.rgb(220, 220, 220));	//цвет текста level
				paintColor_level.setFakeBoldText(true);	//полужирный шрифт

				int percent=10;
				int size_text=10;

				Bitmap.Config conf =Bitmap.Config.ARGB_8888;
				if (my_car!=true) {
					if (status==0) bm = BitmapFactory.decodeResource(getResources(), R.drawable.car_free);
					else bm = BitmapFactory.decodeResource(getResources(), R.drawable.car_busy);

				}else{
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.car_you);
				}

				//подготовка надписи (ширина и высота)
				int bm_width = bm.getWidth();			//ширина маркера
				int bm_height = bm.getHeight();		//высота маркера

				Bitmap bitmap = Bitmap.createBitmap(bm_width, bm_height, conf);
				Canvas canvas = new Canvas(bitmap);

				canvas.drawBitmap(bm, (float) 0, (float) 0, paintColor_text);	//фон

				//вычислим высоту надписи (30% от высоты машинки)
				int index_y = (bm_height*30/100); //высота панели для надписи
				int index_numer = (bm_height*33/100); //высота до номера

				if (map_marker_codecar==1) {
					//фон для текста адреса
					canvas.drawRect(0, (float) 0, (float) bm_width, (float) index_y, paintColor_bodyback);
					canvas.drawRect(2, (float) 2, (float) bm_width-2, (float) index_y-2, paintColor);

					//фон в центре до номера
					canvas.drawRect((float) (bm_width/2), (float) index_y, (float) (bm_width/2 + 3),  (float) index_numer, paintColor_bodyback);
				}
				Rect textBounds = new Rect();
				Paint paint1 = new Paint(); //чтобы определить размеры
				paint1.setFakeBoldText(true);

				//определим размер шрифта надписи
				int ih = 1;
				size_text = 10;	//с какого размера начнем
				percent = 10;

				// Grows the font from 11 upwards and stops at the first size that reaches 85% of
				// the width, exceeds the width or reaches the panel height. The result can
				// therefore be one step past fitting. The ih cap bounds the loop if measuring
				// keeps failing.
				do{
					ih++;

					size_text = size_text+1;
					try{
						paint1.setTextSize((float) size_text);

						try {
							int leg_mess =mess_text.length();
							paint1.getTextBounds(mess_text, 0, leg_mess, textBounds);
							percent = textBounds.width()*100/bm_width;

						}catch(Exception e){}
					}catch(Exception e){}

				}while((percent<85)&&(textBounds.width()<=bm_width)&&(textBounds.height()<index_y)&&(ih<255));
				//размер шрифта в пределах маркера вычислен

				paintColor_text.setTextSize((float) size_text);

				//нарисуем текст на маркере по центру
				int h = (index_y-textBounds.height())/2;
				// This is the baseline that vertically centres the text in the top panel. With
				// index_y 30 and text height 16, h = 30 - 7 = 23.
				h = index_y - h;
				if (map_marker_codecar==1) {
					canvas.drawText(mess_text, bm_width/2, h, paintColor_text);
				}
				//-----------------------------------------//----------------------------------------------
				//нарисуем номер на маркере по центру
				String tr_count = Integer.toString(numer);

				// For a 100x100 icon the number box spans y 45..65 and x 31..69, so ih2 = 20 and
				// ih3 = 38.
				int index_y1 = bm_height*45/100; 	//верх поля номера (45% высоты)
				int index_y2 = bm_height*65/100; //низ поля номера (65% высоты)
				int index_x = bm_width*31/100; 	//31% рамки слева
				int index_x2 = bm_width*69/100; //31% рамки справа

				int ih2 = index_y2-index_y1; //высота номера
				int ih3 = index_x2-index_x; //ширина номера

				//определим размер шрифта
				ih = 1;
				size_text = 10;	//с какого размера начнем
				percent = 10;

				do{
					ih++;	//если больше 255, то выход

					size_text = size_text+1;

					try{

						paintColor_number.setTextSize((float) size_text);

						int leg_mess =tr_count.length();
						try {
							paintColor_number.getTextBounds(tr_count, 0, leg_mess, textBounds);
							percent = textBounds.width()*100/ih3;

						}catch(Exception e){}
					}catch(Exception e){}

				}while((percent<95)&&(textBounds.width()<ih3)&&(textBounds.height()<ih2)&&(ih<255)); //ещё влезет
				//размер шрифта в пределах маркера вычислен

				//сделаем такой размер
				paintColor_number.setTextSize((float) size_text);

				//нарисуем номер по центру
				canvas.drawText(tr_count, bm_width/2, index_y2 - ((ih2-textBounds.height())/2), paintColor_number);

				//-----------------------------------------//----------------------------------------------
				//нарисуем level маркера
				Bitmap lev_level = BitmapFactory.decodeResource(getResources(), R.drawable.car_level2);
				int img_width_level = lev_level.getWidth();
				int img_height_level = lev_level.getHeight();

				int lev_left = bm_width - img_width_level;
				int lev_top = index_y;

				// The level badge is drawn only for levels of 1 and above. It is right-aligned at
				// the bottom edge of the top panel.
				if (level>=1){
					// Reuses the size fitted for the number and overwrites textBounds, so the
					// level must be drawn after the number.
					paintColor_level.setTextSize((float) size_text);
					String tr_level = Integer.toString(level);
					paintColor_level.getTextBounds(tr_level, 0, tr_level.length(), textBounds);
					int lev_ih2 = textBounds.height();

					canvas.drawBitmap(lev_level, lev_left, lev_top, paintColor_text);	//фон

					//сместим текст
					int lev_left1 = lev_left + 7;
					int lev_top1 = lev_top + 10 + img_height_level + lev_ih2 + 5;
					String tr_level1 = Integer.toString(level);
					canvas.drawText(tr_level1, lev_left1+img_width_level/4, lev_top1, paintColor_level);
				}
				//нарисуем маркер
				if (my_car!=true) {
					// The anchor 0.5, 1.0 puts the icon's bottom centre on the coordinate.
					m = map.addMarker(new MarkerOptions().position(zkp_gps)
							.snippet(mess)
							.draggable(false)
							.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
							.anchor((float) 0.5, (float) 1.0));
					cars_list.add(m);
				}else{
					m = map.addMarker(new MarkerOptions().position(zkp_gps)
							.snippet(mess)
							.draggable(false)
							.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
							.anchor((float) 0.5, (float) 1.0));
					cars_list.add(m);
				}
			}
		}catch(Exception e){}
	}

	/**
	 * Parses a "~"-separated list of car records and adds one marker per valid record.
	 */
	public void set_cars_view(String mess_in){
		String status_car="";
		int int_status_car = 0;

		String mess_name="";	//номер машины
		String mess_phone="";
		String mess_lat="";
		String mess_level="";
		int mess_level_int=0;
		int mess_number_int=0;

		int mess_leng_number=0;

		double lat=0;
		double lon=0;

		String[] mess_mass;
		try{
			// A limit of -1 keeps trailing empty fields. These are then skipped by the length
			// check.
			mess_mass = mess_in.split("~", -1);
		}catch(Exception e){
			return;
		}

		//уровень и номер сохраняются от предыдущей записи, если в текущей их нет
		for(int k=0;k<mess_mass.length;k++){
			try{
				if (mess_mass[k].length()<17) continue;

				mess_phone = mess_mass[k].substring(0, 8);
				mess_lat = mess_mass[k].substring(8, 16);
				status_car= mess_mass[k].substring(16, 17);
				mess_name="";

				try {
					if (mess_mass[k].length()<=17) mess_name="";
					else
					{
						mess_level = mess_mass[k].substring(17, 18); 	//уровень
						if (mess_mass[k].length()>23) mess_name = mess_mass[k].substring(18, 23); 		// 5 знаков номера машины
						else mess_name = "";
						try {
							if (mess_mass[k].length()>24)
							{
								mess_leng_number= Integer.parseInt(mess_mass[k].substring(23, 24));
								// With a count digit of 3, the number is read from chars 24 to 26.
								// If it fails to parse, the previous record's number is kept.
								mess_number_int = Integer.parseInt(mess_mass[k].substring(24, 24+mess_leng_number));
							}
						} catch(Exception e){}
					}
				} catch(Exception e){
					mess_name="";
				}

				//координаты
				lat = Double.valueOf(mess_phone);
				lon = Double.valueOf(mess_lat);

				try {
					// Only a status starting with "1" maps to 0, which selects the car_free icon.
					// Every other status maps to 1 (car_busy).
					if (status_car.indexOf("1")==0) int_status_car=0; else int_status_car=1;
				} catch(Exception e){}

				//уровень маркерного события
				try {
					if (mess_level.length()>0) mess_level_int = Integer.parseInt(mess_level);
				} catch(Exception e){}

				boolean flag_my_car = false;
				// True when my_car starts with the five-char name. An empty name never marks the
				// own car.
				if ((mess_name.length()>0)&&(my_car.indexOf(mess_name)==0)) flag_my_car = true;
				add_marker_car(mess_name, int_status_car, lat, lon,flag_my_car,mess_level_int, mess_number_int);
			}catch(Exception e){}
		}
	}

	/**
	 * Draws a text-only marker into marker_list. img_width2 and img_height2 must be positive,
	 * otherwise createBitmap throws and nothing is added.
	 */
	private void add_text(String mess, double lat, double lon){
		try{

			//поставим метку с текстом на карту GPS координаты точки
			LatLng zkp_gps = new LatLng(lat, lon);

			Paint paintColor_text = new Paint();
			paintColor_text.setColor(Color.rgb(0, 0, 0)); 	//черным цветом будем рисовать текст
			paintColor_text.setFakeBoldText(false);
			paintColor_text.setTextAlign(Paint.Align.CENTER);

			Bitmap.Config conf =Bitmap.Config.ARGB_8888;
			Bitmap bitmap = Bitmap.createBitmap(img_width2, img_height2, conf);

			Canvas canvas = new Canvas(bitmap);

			//вычислим высоту надписи (30% от высоты)
			int index_y = (img_height2*30/100); //высота панели для надписи

			//определим размер шрифта
			Rect textBounds = new Rect();
			Paint paint1 = new Paint(); //чтобы определить размеры
			paint1.setFakeBoldText(false);
			int ih = 1;
			int ih2 = img_width2;
			int size_text = 10;	//с какого размера начнем
			int percent=10;

			// Same fitting rule as the car label, but it stops at 75% of the width.
			do{
				ih++;

				size_text = size_text+1;
				try{
					paint1.setTextSize(size_text);
					paint1.getTextBounds(mess, 0, mess.length(), textBounds);
					percent = textBounds.width()*100/ih2;

				}catch(Exception e){}

			}while((percent<75)&&(textBounds.width()<=ih2)&&(textBounds.height()<index_y)&&(ih<255)); //ещё влезет
			//размер шрифта в пределах маркера вычислен

			paintColor_text.setTextSize(size_text);

			//нарисуем текст внизу маркера по центру
			int h = (index_y-textBounds.height())/2;
			index_y = img_height2;
			canvas.drawText(mess, img_width2/2, img_height2, paintColor_text);

			Marker m = map.addMarker(new MarkerOptions().position(zkp_gps)
					.snippet("")
					.draggable(false)
					.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
					.anchor((float) 0.5, (float) 1.0));
			marker_list.add(m);

		}catch(Exception e){}
	}

	/**
	 * The commit writes synchronously. If settings is not yet set, the exception is swallowed and
	 * nothing is saved.
	 */
	public static void save_param_map_select(int map_type){
		try{
			SharedPreferences.Editor prefsEditor = settings.edit();
			prefsEditor.putInt("map_select", map_type);
			prefsEditor.commit();

		}catch(Exception e){}
	}

	public static void save_param_map_select_id(String map_type){
		try{
			SharedPreferences.Editor prefsEditor = settings.edit();
			prefsEditor.putString("map_select_id", map_type);
			prefsEditor.commit();

		}catch(Exception e){}
	}

	public static void save_param_map_select_name(String map_type){
		try{
			SharedPreferences.Editor prefsEditor = settings.edit();
			prefsEditor.putString("map_select_name", map_type);
			prefsEditor.commit();

		}catch(Exception e){}
	}
}
