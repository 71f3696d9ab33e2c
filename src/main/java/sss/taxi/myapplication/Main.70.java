package sss.taxi.myapplication;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.TimerTask;
import java.util.UUID;

public class Main extends FragmentActivity implements OnMapReadyCallback
{
	public static Button b_pay_title;
	public static int change_photo;
	public static int ping_count;
	public static String my_key;
	public static String my_regsat;
	public static boolean pay_card_add;
	public static int menu_active;
	public static boolean map_sota_active;
	public static String server_ip;
	public static String photo_port;
	public static Socket socket;
	public static int test_count;
	public static int setting_timer_count;
	public static int message_timer_count;
	public static int update_timer_count;
	public static int delete_timer_count;
	public static int image_timer_count;
	public static int image_timer_count_all;
	public static int logo_index;
	public static int logo_count;
	public static int my_lang;
	private Bitmap bitmap;
	
	/**
	 * Each tick sends one button_image_load until image_timer_count reaches image_timer_count_all.
	 * The second check is not an else, so the tick that makes the last load also sends
	 * button_image_stop and stops the timer. If the two counts are already equal, the first tick
	 * only stops.
	 */
	private static class IMAGE_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				if(image_timer_count != image_timer_count_all)
				{
					send_cmd_image("button_image_load");
					image_timer_count++;
				}
				if(image_timer_count == image_timer_count_all)
				{
					send_cmd_image("button_image_stop");
					stop_image_timer();
				}
			}catch (Exception ignored){}
		}
	}
	
	/**
	 * Sends one logo_image_load per tick while logo_index < logo_count. logo_image_finish goes out
	 * on the tick after the last load. With logo_count 0, the first tick finishes.
	 */
	private static class LOGO_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				if(logo_index < logo_count)
				{
					send_cmd_logo("logo_image_load");
					logo_index++;
				}
				else
				{
					send_cmd_logo("logo_image_finish");
					stop_logo_timer();
				}
			}catch (Exception ignored){}
		}
	}
	
	/**
	 * Posts one bitmap as multipart/form-data to upload.php, tagged photo_type docs. The result
	 * code 200 or anything else picks the command sent in onPostExecute.
	 */
	private class UploadImageDocs extends AsyncTask<Bitmap, Void, Integer>
	{
		
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		protected Integer doInBackground(Bitmap... params)
		{
			InputStream is;
			
			// This stays 0 when an exception comes before a response, so onPostExecute reports
			// upload_error_docs.
			int res_kod = 0;
			
			try
			{
				URL url = new URL("https://" + server_ip + photo_port + "/upload.php");
				String attachmentName = "file";
				String crlf = "\r\n";
				String twoHyphens = "--";
				// A random UUID makes it unlikely that the boundary appears inside the JPEG bytes.
				// The header carries it bare, and body lines prefix it with "--".
				String boundary = UUID.randomUUID().toString();
				
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
				
				DataOutputStream request = new DataOutputStream(urlConnection.getOutputStream());
				
				String user_data = "<user_key>" + my_key + "</user_key>" +
						                   "<user_type>car</user_type>" +
						                   "<user_device>android</user_device>" +
						                   "<photo_type>docs</photo_type>" +
						                   "<change_photo>" + String.valueOf(change_photo) + "</change_photo>";
				
				request.writeBytes(twoHyphens + boundary + crlf);
				request.writeBytes("Content-Disposition: form-data; name=\"user_data\"" + crlf + crlf);
				request.writeBytes(user_data + crlf);
				
				request.writeBytes(twoHyphens + boundary + crlf);
				request.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\"; filename=\"photo.jpg\"" + crlf + crlf);
				request.write(get_image_resize_bitmap(params[0]));
				
				// The CRLF must end the file bytes before the closing delimiter, or the delimiter
				// is not found at a line start.
				request.writeBytes(crlf);
				
				// The closing delimiter needs the trailing "--" to mark the end of the multipart
				// body.
				request.writeBytes(twoHyphens + boundary + twoHyphens + crlf);
				
				request.flush();
				
				// The request is sent and the status read here, so no separate send call is
				// needed.
				res_kod = urlConnection.getResponseCode();
				if (res_kod == 200)
				{
					is = urlConnection.getInputStream();
					
					BufferedReader in = new BufferedReader(new InputStreamReader(is));
					String read_line;
					StringBuilder s_answer = new StringBuilder();
					while ((read_line = in.readLine()) != null)
					{
						s_answer.append(read_line);
					}
					Log.d("read=", s_answer.toString());
				}
			}
			catch (Exception e)
			{
				Log.d("ERROR", e.getMessage().toString());
			}
			
			return res_kod;
		}
		
		/**
		 * This runs on the UI thread with the code from doInBackground. A result of 0 from an
		 * exception counts as an error.
		 */
		protected void onPostExecute(Integer result_code)
		{
			try
			{
				if(result_code == 200)
				{
					send_cmd_main("<cmd>upload_complete_docs</cmd>");
				}
				else
				{
					send_cmd_main("<cmd>upload_error_docs</cmd>");
				}
				Log.d("upload_code_docs",String.valueOf(result_code));
			}
			catch (Exception e)
			{
				Log.d("ERROR", e.getMessage().toString());
			}
		}
	}
	
	/**
	 * This is the same upload as UploadImageDocs except for photo_type car and the car result
	 * commands.
	 */
	private class UploadImageCar extends AsyncTask<Bitmap, Void, Integer>
	{
		
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		protected Integer doInBackground(Bitmap... params)
		{
			InputStream is;
			
			int res_kod = 0;
			
			try
			{
				
				URL url = new URL("https://" + server_ip + photo_port + "/upload.php");
				String attachmentName = "file";
				String crlf = "\r\n";
				String twoHyphens = "--";
				String boundary = UUID.randomUUID().toString();
				
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
				
				DataOutputStream request = new DataOutputStream(urlConnection.getOutputStream());
				
				String user_data = "<user_key>" + my_key + "</user_key>" +
						                   "<user_type>car</user_type>" +
						                   "<user_device>android</user_device>" +
						                   "<photo_type>car</photo_type>" +
						                   "<change_photo>" + String.valueOf(change_photo) + "</change_photo>";
				
				request.writeBytes(twoHyphens + boundary + crlf);
				request.writeBytes("Content-Disposition: form-data; name=\"user_data\"" + crlf + crlf);
				request.writeBytes(user_data + crlf);
				
				request.writeBytes(twoHyphens + boundary + crlf);
				request.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\"; filename=\"photo.jpg\"" + crlf + crlf);
				request.write(get_image_resize_bitmap(params[0]));
				
				request.writeBytes(crlf);
				
				request.writeBytes(twoHyphens + boundary + twoHyphens + crlf);
				
				request.flush();
				
				res_kod = urlConnection.getResponseCode();
				if (res_kod == 200)
				{
					is = urlConnection.getInputStream();
					
					BufferedReader in = new BufferedReader(new InputStreamReader(is));
					String read_line;
					StringBuilder s_answer = new StringBuilder();
					while ((read_line = in.readLine()) != null)
					{
						s_answer.append(read_line);
					}
					Log.d("read=", s_answer.toString());
				}
			}
			catch (Exception e)
			{
				Log.d("ERROR", e.getMessage().toString());
			}
			
			return res_kod;
		}
		
		protected void onPostExecute(Integer result_code)
		{
			try
			{
				if(result_code == 200)
				{
					send_cmd_main("<cmd>upload_complete_car</cmd>");
				}
				else
				{
					send_cmd_main("<cmd>upload_error_car</cmd>");
				}
				Log.d("upload_code_car",String.valueOf(result_code));
			}
			catch (Exception e)
			{
				Log.d("ERROR", e.getMessage().toString());
			}
		}
	}
	
	
	public static Bitmap driver_photo;
	public static Bitmap car_photo;
	
	
	@SuppressLint("StaticFieldLeak")
	private class DownloadDriverImage extends AsyncTask<String, Void, Bitmap>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		/**
		 * Returns null when the download or decoding fails.
		 */
		protected Bitmap doInBackground(String... params)
		{
			String imageURL = params[0];
			Bitmap bitmap = null;
			try
			{
				// Download Image from URL
				InputStream input = new java.net.URL(imageURL).openStream();
				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return bitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap result)
		{
			// A failed download stores null here and replaces any earlier photo.
			driver_photo = result;
		}
	}
	
	@SuppressLint("StaticFieldLeak")
	private class DownloadCarImage extends AsyncTask<String, Void, Bitmap>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		protected Bitmap doInBackground(String... params)
		{
			String imageURL = params[0];
			Bitmap bitmap = null;
			try
			{
				// Download Image from URL
				InputStream input = new java.net.URL(imageURL).openStream();
				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return bitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap result)
		{
			car_photo = result;
		}
	}
	
	
	/**
	 * Create must run before Send_UDP, because Send_UDP uses the socket made there. The
	 * destination host comes from my_regsat on every send.
	 */
	public class UDP_Client
	{
		public int Port;
		public InetAddress Host;
		public DatagramSocket socket = null;
		public DatagramPacket data_send = null;
		public byte[] lMsg = null;
		public DatagramPacket data_read = null;
		
		
		private AsyncTask<Void, Void, Void> async_cient;
		
		public void Create(String StringIP,int int_port)
		{
			try
			{
				// Replies longer than 4096 bytes are cut to this buffer. data_read is reused for
				// every receive.
				lMsg	 = new byte[4096];
				data_read = new DatagramPacket(lMsg,lMsg.length);
				
				Port = int_port;
				socket = new DatagramSocket();
			}
			catch (Exception e)
			{
				if(socket != null)
				{
					socket.close();
				}
			}
		}
		
		public void Close()
		{
			try
			{
				
				if(socket != null)
				{
					socket.close();
				}
			}
			catch (Exception e)
			{
				if (socket != null)
				{
					socket.close();
				}
			}
			finally
			{
				
				if (socket != null)
				{
					socket.close();
				}
			}
		}

		@SuppressLint("StaticFieldLeak")
       public void Send_UDP(String message)
	   {
			async_cient = new AsyncTask<Void, Void, Void>()
			{
				@Override
				protected Void doInBackground(Void... voids)
				{

					try
					{

						Host = InetAddress.getByName(my_regsat);

						// Cp1251 encodes each char as one byte, so message.length() matches the
						// encoded byte count.
						data_send = new DatagramPacket(message.getBytes(Charset.forName("Cp1251")), message.length(), Host, Port);

						// receive() gives up after 7 seconds. The timeout exception is swallowed,
						// and then no send_cmd_regsat call is made.
						socket.setSoTimeout(7*1000);
						socket.setBroadcast(true);
						socket.send(data_send);

						data_send = null;

						socket.receive(data_read);

						send_cmd_regsat(unpack_str(new String(data_read.getData(),0, data_read.getLength(), Charset.forName("Cp1251"))));

					}
					catch (Exception ignored)
					{
					}

					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid)
				{
					super.onPostExecute(aVoid);
				}

			};

			async_cient.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


		}
	}


	private class MyWebViewClient extends WebViewClient
	{
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
		{
			// Loading the URL here and returning true keeps every navigation inside this WebView.
			view.loadUrl(request.getUrl().toString());
			return true;
		}
		
		// Для старых устройств
		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			view.loadUrl(url);
			return true;
		}
		
		@Override
		public void onPageStarted(final WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			try
			{
				// my_lang picks Russian (0), Ukrainian (1) or English (2). Any other value leaves
				// the button text unchanged.
				if(my_lang == 0)
				{
					b_pay_title.setText("Загрузка...");
				}
				if(my_lang == 1)
				{
					b_pay_title.setText("Завантаження...");
				}
				if(my_lang == 2)
				{
					b_pay_title.setText("Loading...");
				}
			}
			catch (Exception ignored) {}
		}
		
		@Override
		public void onPageFinished(final WebView view, String url)
		{
			super.onPageFinished(view, url);
			
			try
			{
				// pay_card_add switches the finished label from paying by card to adding a card.
				if(!pay_card_add)
				{
					if(my_lang == 0)
					{
						b_pay_title.setText("Оплатить картой");
					}
					if(my_lang == 1)
					{
						b_pay_title.setText("Оплатити карткою");
					}
					if(my_lang == 2)
					{
						b_pay_title.setText("Pay by card");
					}
				}
				else
				{
					if(my_lang == 0)
					{
						b_pay_title.setText("Добавить карту");
					}
					if(my_lang == 1)
					{
						b_pay_title.setText("Додати карту");
					}
					if(my_lang == 2)
					{
						b_pay_title.setText("Add a card");
					}
				}
			}
			catch (Exception ignored) {}
		}
		
	}
	
	private static class MESSAGE_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				// This sends 26 loads in all. The stop uses >= so a counter already past 26 still
				// stops. Unlike DELETE_TIMER, no stop command is sent.
				if(message_timer_count != 26)
				{
					send_cmd_image("message_image_load");
					message_timer_count++;
				}
				if(message_timer_count >= 26)
				{
					stop_message_timer();
				}
			}
			catch (Exception ignored) {}
		}
	}
	
	
	private static class SETTING_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				// This sends 16 loads. It stops with no stop command, the same as MESSAGE_TIMER.
				if(setting_timer_count != 16)
				{
					send_cmd_image("setting_image_load");
					setting_timer_count++;
				}
				if(setting_timer_count >= 16)
				{
					stop_setting_timer();
				}
			}
			catch (Exception ignored) {}
		}
	}
	
	
	private static class DELETE_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				// This sends 33 loads. The tick that makes the 33rd also sends delete_image_stop
				// and stops.
				if(delete_timer_count != 33)
				{
					send_cmd_image("delete_image_load");
					delete_timer_count++;
				}
				if(delete_timer_count == 33)
				{
					send_cmd_image("delete_image_stop");
					stop_delete_timer();
				}
			}
			catch (Exception ignored) {}
		}
	}
	
	private class RESERV_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				send_cmd_main("<cmd>zakaz_reserv</cmd>");
			}
			catch (Exception ignored) {}
		}
	}
	
	private class TEST_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				test_count++;
				
				send_cmd_main("<cmd>test_system</cmd>");
			}
			catch (Exception ignored) {}
		}
	}
	
	private class PING_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				ping_count++;
				// On every 90th tick since ping_count was last zero, it sends system_reload and
				// restarts the count.
				if(ping_count >= 90)
				{
					ping_count = 0;
					send_cmd_main("<cmd>system_reload</cmd>");
				}
			}
			catch (Exception ignored) {}
		}
	}
	
	
	
	private class SOTA_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				// It asks for the sota view only while the activity is active, the sota map flag
				// is on and menu 1 is showing.
				if(active && map_sota_active && menu_active == 1)
				{
					send_cmd("get_sota_view|13");
				}
			}
			catch (Exception ignored) {}
		}
	}
	
	private class LOCATION_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				send_cmd_location("<cmd>location</cmd>");
			}
			catch (Exception ignored) {}
		}
	}
	
	public static boolean active = false;
	
	
	private static class UPDATE_TIMER extends TimerTask
	{
		@Override
		public final void run()
		{
			try
			{
				// This sends 26 loads and then stops with no stop command.
				if(update_timer_count != 26)
				{
					send_cmd_image("update_image_load");
					update_timer_count++;
				}
				if(update_timer_count >= 26)
				{
					stop_update_timer();
				}
			}
			catch (Exception ignored) {}
		}
	}
}
