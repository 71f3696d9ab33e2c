package sss.taxi.myapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimerTask;
import java.util.UUID;

public class Main extends FragmentActivity implements OnMapReadyCallback {

	public static String server_ip;
	public static String photo_port;

	public static ImageView dialog_image;

	public static int zakaz_active;

	public static String zakaz_status;
	
	public static int zakaz_timer_count;

	public static int button_free;
	public static int button_lock;
	public static int button_pred;

	public static String my_key;
	public static int my_lang;
	public static int Theme_Day;
	public static String my_text_start;
	public static String my_text_end;

	ImageView image;
	
	public static float theme_elevation;
	
	public static int theme_button_active_color;
	public static int theme_button_active_text;
	
	public static int theme_button_cancel_color;
	public static int theme_button_cancel_text;

	public static int theme_text_color_day;
	public static int theme_text_color_day_active;

	public static int theme_text_color_night;
	public static int theme_text_color_night_active;

	public static int change_photo;
	
	public static ArrayAdapter<String> zakaz_pred_adapter;
	public static ArrayAdapter<String> zakaz_free_adapter;
	public static ArrayAdapter<String> zakaz_lock_adapter;
	
	public static TextView zakaz_pred_info;
	public static TextView zakaz_free_info;
	public static TextView zakaz_lock_info;

	public static int LOCATION_PERMISSION_CODE;

	final double[] test(double a, double b) {
	    return new double[] {a, b};
	}
	
	final double[] test2(double a, double b) {
	    return new double[] {a, b};
	}

	public void show_location_query() {
		final AlertDialog show_popup = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = (View) inflater.inflate(R.layout.dialog_layout, null);
		
		RelativeLayout diag_form = (RelativeLayout) convertView.findViewById(R.id.diag_form);
		
		// Theme_Day is expected to be 1, 2 or 3. Any other value keeps the layout's own
		// background.
		if (Theme_Day == 1) {
			diag_form.setBackgroundResource(R.drawable.test_day);
		}

		if (Theme_Day == 2) {
			diag_form.setBackgroundResource(R.drawable.test_center);
		}
		
		if (Theme_Day == 3) {
			diag_form.setBackgroundResource(R.drawable.test_night);
		}
		
		Button dialog_button2 = (Button) convertView.findViewById(R.id.button_no);
		Button dialog_button = (Button) convertView.findViewById(R.id.button_yes);
		
		dialog_button.setBackgroundResource(theme_button_active_color);
		dialog_button.setTextColor(theme_button_active_text);
		
		dialog_button2.setBackgroundResource(theme_button_cancel_color);
		dialog_button2.setTextColor(theme_button_cancel_text);
		
		try {
			dialog_button.setElevation(theme_elevation);
			dialog_button2.setElevation(theme_elevation);
			// Removing the state list animator stops the pressed-state animation from overriding
			// the elevation set above.
			dialog_button.setStateListAnimator(null);
			dialog_button2.setStateListAnimator(null);
		} catch (Exception e) {}
		
		dialog_image = convertView.findViewById(R.id.image);

		// dialog_image is a shared static field. It is cleared and hidden here because this dialog
		// shows no picture.
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(View.GONE);
		
		TextView dialog_text = convertView.findViewById(R.id.message);
		TextView dialog_title = convertView.findViewById(R.id.title);
		
		dialog_title.setVisibility(View.VISIBLE);
		
		// Unknown languages leave title, message and both buttons empty
		String t1 = ""; String t2 = ""; String t3 = ""; String tt = "OK"; String tt2 = "";

		if (my_lang == 0) {
			t1 = "Требуется разрешение!";
			t2 = "Для корректной работы приложения, чтобы Вам предлагались ближайшие заказы требуется разрешение на определение местоположения.";
			t3 = tt;
			tt2 = "X";
		}
		
		if (my_lang == 1) {
			t1 = "Потрібен дозвіл!";
			t2 = "Для коректної роботи додатка, щоб Вам пропонувалися найближчі замовлення, потрібен дозвіл на визначення місцезнаходження.";
			t3 = tt;
			tt2 = "X";
		}
		
		if (my_lang == 2) {
			t1 = "Permission Needed!";
			t2 = "For the application to work correctly and to offer you nearest orders, location permission is required.";
			t3 = tt;
			tt2 = "X";
		}
		
		if (Theme_Day == 1) {
			dialog_text.setTextColor(theme_text_color_day);
			dialog_title.setTextColor(theme_text_color_day);
		}

		if (Theme_Day == 2) {
			dialog_text.setTextColor(theme_text_color_day);
			dialog_title.setTextColor(theme_text_color_day);
		}
		
		if (Theme_Day == 3) {
			dialog_text.setTextColor(theme_text_color_night);
			dialog_title.setTextColor(theme_text_color_night);
		}
		
		// Every text is wrapped in my_text_start and my_text_end and then parsed as HTML. The pair
		// must form valid markup, and any "<" or "&" in the text is read as markup.
		dialog_title.setText(Html.fromHtml(my_text_start+t1+my_text_end));
		dialog_text.setText(Html.fromHtml(my_text_start+t2+my_text_end));
		dialog_button.setText(Html.fromHtml(my_text_start+t3+my_text_end));
		dialog_button2.setText(Html.fromHtml(my_text_start+tt2+my_text_end));
	  
		dialog_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The user's answer arrives later with LOCATION_PERMISSION_CODE as the request
				// code. The dialog closes right away without waiting for it.
				ActivityCompat.requestPermissions(Main.this,
						new String[] {Manifest.permission.ACCESS_FINE_LOCATION },
						LOCATION_PERMISSION_CODE);
				show_popup.dismiss();
			}
		});
		
		dialog_button2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				show_popup.dismiss();
			}
		});

		// The window background is made transparent so only the themed drawable of diag_form
		// shows, without the default dialog frame around it.
		show_popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Tapping outside only closes the dialog; the permission is not requested.
		show_popup.setCanceledOnTouchOutside(true);

		show_popup.setView(convertView);
		show_popup.show();
	}
	
	public static ListView main_list;

	/**
	 * 1 selects the free list, 2 the lock list and 3 the pred list. Any other value changes
	 * nothing, but sorting and the efir text are still reloaded.
	 */
	public void zakaz_select(int zakaz) {
		
		if (zakaz == 1) {
			
			try {
				start_image_timer(button_free);
				zakaz_active = 1;
				
				// The choice is saved before the list is switched. If a later step throws, the
				// saved value and the screen can disagree.
				save_param_int("zakaz_active", zakaz_active);
				
				// The adapter is replaced only when it differs, so picking the current tab again
				// does not reset the list.
				if (main_list.getAdapter() != zakaz_free_adapter) {
					main_list.setAdapter(zakaz_free_adapter);
					zakaz_free_adapter.notifyDataSetChanged();
				}
				
				// Themes 1 and 2 both use the day colours. A Theme_Day outside 1 to 3 leaves the
				// text colours as they were.
				if (Theme_Day == 1) {
					zakaz_free_info.setTextColor(theme_text_color_day_active);
					zakaz_lock_info.setTextColor(theme_text_color_day);
					zakaz_pred_info.setTextColor(theme_text_color_day);
				}
				
				if (Theme_Day == 2) {
					zakaz_free_info.setTextColor(theme_text_color_day_active);
					zakaz_lock_info.setTextColor(theme_text_color_day);
					zakaz_pred_info.setTextColor(theme_text_color_day);
				}
				
				if (Theme_Day == 3) {
					zakaz_free_info.setTextColor(theme_text_color_night_active);
					zakaz_lock_info.setTextColor(theme_text_color_night);
					zakaz_pred_info.setTextColor(theme_text_color_night);
				}
			} catch (Exception e) {}
		}
		
		if (zakaz == 2) {
			
			try {
				start_image_timer(button_lock);
				zakaz_active = 2;
				
				save_param_int("zakaz_active", zakaz_active);
				
				if (main_list.getAdapter() != zakaz_lock_adapter) {
					main_list.setAdapter(zakaz_lock_adapter);
					zakaz_lock_adapter.notifyDataSetChanged();
				}
				
				if (Theme_Day == 1) {
					zakaz_free_info.setTextColor(theme_text_color_day);
					zakaz_lock_info.setTextColor(theme_text_color_day_active);
					zakaz_pred_info.setTextColor(theme_text_color_day);
				}
				
				if (Theme_Day == 2) {
					zakaz_free_info.setTextColor(theme_text_color_day);
					zakaz_lock_info.setTextColor(theme_text_color_day_active);
					zakaz_pred_info.setTextColor(theme_text_color_day);
				}
				
				if (Theme_Day == 3) {
					zakaz_free_info.setTextColor(theme_text_color_night);
					zakaz_lock_info.setTextColor(theme_text_color_night_active);
					zakaz_pred_info.setTextColor(theme_text_color_night);
				}		

			} catch (Exception e) {}
		}
		
		if (zakaz == 3) {
			try {
				start_image_timer(button_pred);		
				zakaz_active = 3;
				
				save_param_int("zakaz_active", zakaz_active);
				
				if (main_list.getAdapter() != zakaz_pred_adapter) {
					main_list.setAdapter(zakaz_pred_adapter);
					zakaz_pred_adapter.notifyDataSetChanged();
				}
				
				if (Theme_Day == 1) {
					zakaz_free_info.setTextColor(theme_text_color_day);
					zakaz_lock_info.setTextColor(theme_text_color_day);
					zakaz_pred_info.setTextColor(theme_text_color_day_active);
				}
				
				if (Theme_Day == 2) {
					zakaz_free_info.setTextColor(theme_text_color_day);
					zakaz_lock_info.setTextColor(theme_text_color_day);
					zakaz_pred_info.setTextColor(theme_text_color_day_active);
				}
				
				if (Theme_Day == 3) {
					zakaz_free_info.setTextColor(theme_text_color_night);
					zakaz_lock_info.setTextColor(theme_text_color_night);
					zakaz_pred_info.setTextColor(theme_text_color_night_active);
				}

			} catch (Exception e) {}
		}
		// These are in separate try blocks, so they run even if the tab switch above failed.
		try {
			sort_select();
		} catch (Exception e) {}
		
		try {
			efir_text_reload();
		} catch (Exception e) {}
	}

	private class UploadImagePrava extends AsyncTask<Bitmap, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(Bitmap... params) {

			HttpURLConnection urlConnection = null;

			int responseCode = 0;

			try {
				URL url = new URL("https://" + server_ip + photo_port + "/upload.php");

				urlConnection = (HttpURLConnection) url.openConnection();
				// A random boundary is used so it cannot appear inside the JPEG bytes or the
				// user_data text. Every part must start with "--" plus this boundary and CRLF, and
				// the body must end with "--" plus the boundary and "--".
				String boundary = UUID.randomUUID().toString();

				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + boundary);

				DataOutputStream request = new DataOutputStream(
						urlConnection.getOutputStream());

				// The server tells this upload from UploadImageDriver only by photo_type; the rest
				// of the request is identical. my_key and change_photo are inserted without
				// escaping.
				String user_data = "<user_key>" + my_key + "</user_key><user_type>car</user_type><user_device>android</user_device><photo_type>prava</photo_type><change_photo>" + String.valueOf(change_photo) + "</change_photo>";
				
				request.writeBytes("--" + boundary + "\r\n");
				request.writeBytes("Content-Disposition: form-data; name=\"user_data\"" + "\r\n\r\n");
				request.writeBytes(user_data + "\r\n");
				
				request.writeBytes("--" + boundary + "\r\n");
				request.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\""
						+ "\r\n\r\n");			
				
				// Only the first bitmap passed to execute is sent; any others are ignored.
				request.write(get_image_resize_bitmap(params[0]));
				request.writeBytes("\r\n");			
				request.writeBytes("--" + boundary + "--\r\n");
				request.flush();
				// If anything throws before this line, responseCode stays 0, and onPostExecute
				// reports the upload as failed.
				responseCode = urlConnection.getResponseCode();
				
				if (responseCode == HttpURLConnection.HTTP_OK) {
					// The response body is read only to log it. The result depends only on the
					// status code.
					BufferedReader in=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
					StringBuilder sb = new StringBuilder();
					String line;
					while ((line = in.readLine()) != null) {
					sb.append(line);
					}
					Log.d("read=", sb.toString());
				}
			} catch (Exception e) {Log.d("ERROR", e.getMessage().toString());}

			return responseCode;
		}

		@Override
		protected void onPostExecute(Integer code) {
			try {
				send_cmd_main(code == HttpURLConnection.HTTP_OK ? "<cmd>upload_complete_prava</cmd>" : "<cmd>upload_error_prava</cmd>");
				Log.d("upload_code_prava", String.valueOf(code));
			} catch (Exception e) {Log.d("ERROR", e.getMessage().toString());}
		}
	}
	
	private class UploadImageDriver extends AsyncTask<Bitmap, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Bitmap... params) {

			HttpURLConnection urlConnection = null;

			int responseCode = 0;

			try {
				// photo_port is inserted between the host and the path, so it must be empty or
				// start with a colon.
				URL url = new URL("https://" + server_ip + photo_port + "/upload.php");
				Log.d("UPLOAD_URL", "https://" + server_ip + photo_port + "/upload.php");
				urlConnection = (HttpURLConnection) url.openConnection();
				String boundary = UUID.randomUUID().toString();

				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type",
						"multipart/form-data;boundary=" + boundary);

				DataOutputStream request = new DataOutputStream(
						urlConnection.getOutputStream());
				
				// Same as the prava upload except for photo_type and the commands sent afterwards.
				String user_data = "<user_key>" + my_key + "</user_key><user_type>car</user_type><user_device>android</user_device><photo_type>driver</photo_type><change_photo>" + String.valueOf(change_photo) + "</change_photo>";
				
				request.writeBytes("--" + boundary + "\r\n");
				request.writeBytes("Content-Disposition: form-data; name=\"user_data\"" + "\r\n\r\n");
				request.writeBytes(user_data + "\r\n");
				
				request.writeBytes("--" + boundary + "\r\n");
				request.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"photo.jpg\""
						+ "\r\n\r\n");	
				
				// Only the first bitmap passed to execute is sent.
				request.write(get_image_resize_bitmap(params[0]));
				request.writeBytes("\r\n");			
				request.writeBytes("--" + boundary + "--\r\n");
				request.flush();
				responseCode = urlConnection.getResponseCode();
				
				if (responseCode == HttpURLConnection.HTTP_OK) {
					BufferedReader in=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
					StringBuilder sb = new StringBuilder();
					String line;
					while ((line = in.readLine()) != null) {
					sb.append(line);
					}
					Log.d("read=", sb.toString());
				}
			} catch (Exception e) {Log.d("ERROR", e.getMessage().toString());}

			return responseCode;

		}

		@Override
		protected void onPostExecute(Integer code) {
			try {
				send_cmd_main(code == HttpURLConnection.HTTP_OK ? "<cmd>upload_complete_driver</cmd>" : "<cmd>upload_error_driver</cmd>");
				Log.d("upload_code_driver", String.valueOf(code));
			} catch (Exception e) {Log.d("ERROR", e.getMessage().toString());}
		}
	}
	
	public class ViewMenuHolder {
		TextView title;
		
		ImageView image;
		ImageView image2;
		
		RelativeLayout rl;
	}
	
	public class ViewHolder {	
		TextView zakaz_date_info;
		ImageView zakaz_date_image;
	
		ImageView zakaz_pred_image;
		
		TextView zakaz_sota_info;
		ImageView zakaz_sota_image;
	
		TextView zakaz_podacha_info;
		ImageView zakaz_podacha_image;
		
		ImageView zakaz_remark_image;
		ImageView zakaz_index_image;
		
		LinearLayout start_row;
		LinearLayout main_title_row;
		TextView main_title;
		TextView main_title2;
		
		LinearLayout row1_img;
		LinearLayout row1;
		TextView list_name1;
		View list_image_top1;
		View list_image_center1;
		View list_image_bottom1;
		
		LinearLayout row2_img;
		LinearLayout row2;
		TextView list_name2;
		View list_image_top2;
		View list_image_center2;
		View list_image_bottom2;
		
		LinearLayout row3_img;
		LinearLayout row3;
		TextView list_name3;
		View list_image_top3;
		View list_image_center3;
		View list_image_bottom3;
		
		LinearLayout row4_img;
		LinearLayout row4;
		TextView list_name4;
		View list_image_top4;
		View list_image_center4;
		View list_image_bottom4;
		
		LinearLayout row5_img;
		LinearLayout row5;
		TextView list_name5;
		View list_image_top5;
		View list_image_center5;
		View list_image_bottom5;
		
		LinearLayout row6_img;
		LinearLayout row6;
		TextView list_name6;
		View list_image_top6;
		View list_image_center6;
		View list_image_bottom6;
		
		LinearLayout row7_img;
		LinearLayout row7;
		TextView list_name7;
		View list_image_top7;
		View list_image_center7;
		View list_image_bottom7;
		
		LinearLayout row8_img;
		LinearLayout row8;
		TextView list_name8;
		View list_image_top8;
		View list_image_center8;
		View list_image_bottom8;
		
		LinearLayout row9_img;
		LinearLayout row9;
		TextView list_name9;
		View list_image_top9;
		View list_image_center9;
		View list_image_bottom9;
		
		LinearLayout row10_img;
		LinearLayout row10;
		TextView list_name10;
		ImageView list_image_top10;
		ImageView list_image_center10;
		ImageView list_image_bottom10;
		
		ImageView zakaz_bonus_image;
		ImageView zakaz_procent_image;
		ImageView zakaz_beznal_image;
		ImageView zakaz_favorite_image;
		ImageView zakaz_partner_image;
		ImageView zakaz_talon_image;
		ImageView zakaz_card_image;
		ImageView param_chek_image;
		ImageView param_card_image;
		
		ImageView param_meet_image;
		ImageView param_help_image;
		ImageView param_nosmoking_image;
		ImageView param_smoking_image;
		ImageView param_english_image;
		ImageView param_animals_image;
		ImageView param_novolume_image;
		
		ImageView param_driver_image;
		ImageView param_courier_image;
		ImageView param_nobaggage_image;
		ImageView param_baggage_image;
		ImageView param_baby_image;
		
		ImageView param_wagon_image;
		ImageView param_universal_image;
		ImageView param_wagonmax_image;
		ImageView param_universalbig_image;
		ImageView param_wagonbig_image;
		ImageView param_towing_image;
		
		ImageView param_conditioner_image;
		ImageView param_taximeter_image;
		ImageView param_bonus_image;
		ImageView param_electric_image;
		ImageView param_provoda_image;
		ImageView param_other_image;
		ImageView param_terminal_image;
		
		ImageView param_fuel_image;	
		ImageView param_pump_image;	
		
	}
	
	public class ViewSortHolder {
		ImageView image;
		ImageView image2;
		TextView title;
		RelativeLayout rl;
	}
	
	private class ZAKAZ_TIMER extends TimerTask {
		@Override
		public final void run() {
			try {
				String cmd_minute = "";
				String cmd_second = "";
				
				int minute = 0;
				int second = 0;
					
				// This runs on the Timer's thread, not the UI thread, so zakaz_timer_count is read
				// and changed from there.
				minute = zakaz_timer_count / 60;
				second = zakaz_timer_count % 60;
				
				// Only values 0 to 9 get a leading zero. A negative count gives a negative minute
				// or second, which would be printed unpadded.
				cmd_minute = (minute <= 9) ? "0" + Integer.toString(minute) : Integer.toString(minute);
				cmd_second = (second <= 9) ? "0" + Integer.toString(second) : Integer.toString(second);
				
				// The increment comes after formatting, so the first tick shows the starting
				// count. Minutes are not wrapped into hours: 3700 shows "61:40".
				zakaz_timer_count = zakaz_timer_count + 1;
				// The status text and the time are sent as a single string, so the time stays next
				// to the latest zakaz_status.
				send_cmd_zakaz("<cmd>zakaz_status</cmd><xml>" + zakaz_status + " " + cmd_minute + ":" + cmd_second + "</xml>");
			} catch (Exception e) {}
		}
	}
	
	private class ZAKAZ_TIMER_PODACHA extends TimerTask {
		@Override
		public final void run() {
			try {
				String cmd_minute = "";
				String cmd_second = "";
				
				int minute = 0;
				int second = 0;
					
				minute = zakaz_timer_count / 60;
				second = zakaz_timer_count % 60;
				
				cmd_minute = (minute <= 9) ? "0" + Integer.toString(minute) : Integer.toString(minute);
				cmd_second = (second <= 9) ? "0" + Integer.toString(second) : Integer.toString(second);
				
				// The time is formatted before the decrement, so each tick shows the count it
				// started with: 75 shows "01:15" and leaves 74. At count 0 the text "00:00" is
				// built but dropped, because the count is then -1 and only the status is sent. The
				// count keeps falling below zero on every later tick.
				zakaz_timer_count = zakaz_timer_count - 1;
				if (zakaz_timer_count >= 0) {
					send_cmd_zakaz("<cmd>zakaz_status</cmd><xml>" + zakaz_status + " " + cmd_minute + ":" + cmd_second + "</xml>");
				} else {
					send_cmd_zakaz("<cmd>zakaz_status</cmd><xml>" + zakaz_status + "</xml>");
				}
				
			} catch (Exception e) {}
		}
	}
}
