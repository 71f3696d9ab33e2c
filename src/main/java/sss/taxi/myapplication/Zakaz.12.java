package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

public class Zakaz extends FragmentActivity implements OnMapReadyCallback
{

	/**
	 * Static, so the fields below are shared by every instance of this activity.
	 */
	public static Handler main_handler;
	public static Message zakaz_message;
	public static Message main_message;
	/**
	 * Points at the image view of the most recently built dialog.
	 */
	public static ImageView dialog_image;


	/**
	 * Both buttons only dismiss the dialog. A tap outside it also cancels it.
	 */
	public void show_exit()
	{
		final AlertDialog dialog = new AlertDialog.Builder(this).create( );

		final View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		RelativeLayout diag_form = (RelativeLayout)view.findViewById(R.id.diag_form);

		// Theme_Day is expected to be 1, 2 or 3. Any other value keeps the layout's own
		// background.
		if (Main.Theme_Day==1)
		{
			diag_form.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day==2)
		{
			diag_form.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day==3)
		{
			diag_form.setBackgroundResource(R.drawable.test_night);
		}

		final Button but1 = (Button)view.findViewById(R.id.button_no);
		final Button but2 = (Button)view.findViewById(R.id.button_yes);

		but2.setBackgroundResource(Main.theme_button_active_color);
		but2.setTextColor(Main.theme_button_active_text);
		but1.setBackgroundResource(Main.theme_button_cancel_color);
		but1.setTextColor(Main.theme_button_cancel_text);

		// Removing the state list animator keeps the fixed theme_elevation from being animated on
		// press. If either call throws, the buttons keep their defaults.
		try {
			but2.setElevation(Main.theme_elevation);
			but1.setElevation(Main.theme_elevation);
			but2.setStateListAnimator(null);
			but1.setStateListAnimator(null);
		} catch (Exception e) { }

		dialog_image = (ImageView) view.findViewById(R.id.image);
		// Resource id 0 clears any image, and the view is hidden.
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(View.GONE);

		final TextView content_message = (TextView)view.findViewById(R.id.message);
		final TextView title_message = (TextView)view.findViewById(R.id.title);
		title_message.setVisibility(View.GONE);

		// These stay empty if my_lang is not 0, 1 or 2.
		String but_1_st = "";
		String but_2_st = "";
		String text_message = "";

		// RU
		if (Main.my_lang==0)
		{
			but_1_st = "X";
			but_2_st = "Закрыть";
			text_message = "Закрыть приложение?";
		}

		// UA
		if (Main.my_lang==1)
		{
			but_1_st = "X";
			but_2_st = "Закрити";
			text_message = "Закрити додаток?";
		}

		// EN
		if (Main.my_lang==2)
		{
			but_1_st = "X";
			but_2_st = "Close";
			text_message = "To close the application?";
		}


		// Themes 1 and 2 both use the day text color. Only theme 3 uses the night color.
		if (Main.Theme_Day == 1) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 2) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 3) { content_message.setTextColor(Main.theme_text_color_night); title_message.setTextColor(Main.theme_text_color_night); }


		content_message.setText(Html.fromHtml(Main.my_text_start + text_message + Main.my_text_end));

		but2.setText(Html.fromHtml(Main.my_text_start + but_2_st + Main.my_text_end));
		but1.setText(Html.fromHtml(Main.my_text_start + but_1_st + Main.my_text_end));

		but2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		but1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		// A transparent window lets only the themed layout background show.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(view);
		dialog.show( );

	} // show_exit




	public void close_zakaz()
	{

		try {

			if (Main.my_lang==0)  { Main.show_message_ast("Ждите, запрос отправлен..."); }
			if (Main.my_lang==1)  { Main.show_message_ast("Чекайте, запит відправлено..."); }
			if (Main.my_lang==2)  { Main.show_message_ast("Please wait, request has been sent..."); }


			// The final sum comes from gps_summa when GPS is on or the sum was entered by hand.
			// Otherwise it is the operator sum from the screen, with the idle sum added only when
			// prostoy_on is set.
			if (Main.gps_on)
			{
				Main.gps_summa_finish=Main.gps_summa;
			} else {
						if (!Main.gps_manual)
						{
							// ОПЕР СУММА ВЫПОЛНЕНА ПО ЭКРАНУ
							if (Main.prostoy_on) { Main.gps_summa_finish = Main.gps_oper_summa + Main.gps_oper_summa_prostoy; } else { Main.gps_summa_finish = Main.gps_oper_summa; }
						} else {
									// ВВЕЛИ в Ручную
									Main.gps_summa_finish = Main.gps_summa;
								}
				   }

			// Each value goes between its own tag. The tags are joined after "zakaz_close|" into
			// one command.
			String data = "";
			data = data + "<gps_summa>" + Double.toString(Main.gps_summa_finish) + "</gps_summa>";
			data = data + "<gps_km>" + Double.toString(Main.gps_km) + "</gps_km>";
			data = data + "<gps_km_dal>" + Double.toString(Main.gps_km_dal) + "</gps_km_dal>";
			// The total is divided by 60 and rounded to a whole number, then written through
			// Double.toString, so it is always sent with a trailing ".0". For example, 120 becomes
			// "2.0".
			data = data + "<gps_prostoy>" + Double.toString(Math.round((Main.gps_prostoy + Main.gps_prostoy_now) / 60)) + "</gps_prostoy>";
			data = data + "<gps_orenda>" + Double.toString(Math.round(Main.gps_orenda / 60)) + "</gps_orenda>";
			data = data + "<gps_probki>" + Double.toString(Math.round(Main.gps_probki / 60)) + "</gps_probki>";

			String cmd = "zakaz_close|" + data;
			// The command is sent before gps_stop and prostoy_stop, so it carries the totals as
			// they stood when the order was closed.
			Main.send_cmd(cmd);
			Main.gps_zakaz_status=0;
			Main.gps_work=false;
		    Main.gps_stop();
			Main.prostoy_stop();

			if (Main.zakaz_timer != null)
			{
				// The timer is cancelled and nulled together with its count, so later null checks
				// see no running order timer.
				Main.zakaz_timer.cancel();
				Main.zakaz_timer = null;
				Main.zakaz_timer_count = 0;
			}

			Main.my_zakaz_close_now=true;

		} catch (Exception e) { } // финиш
		// This is a separate try so the order title is hidden even if building or sending the
		// close command threw.
		try { Main.b_zakaz_title.setVisibility(View.GONE); } catch (Exception ex) { } // скрыть заголовок заказа

		// Timers are stopped and the activity finishes on every path, including when the steps
		// above failed.
		stop_all_timer();
		finish();
	}


	/**
	 * Posts what=1 with the string as obj to Main's handler. Any exception, such as a handler not
	 * yet set, drops the message without notice.
	 */
	public static void send_cmd_main(String mes)
	{
		try {
				main_message = Main.main_handler.obtainMessage(1, mes);
				Main.main_handler.sendMessage(main_message);
		} catch (Exception ex) { }
	} // send_cmd_main



	/**
	 * Posts to this class's own static main_handler rather than Main's. Failures are swallowed the
	 * same way.
	 */
	public static void send_cmd_zakaz(String mes)
	{
		try {
			zakaz_message = main_handler.obtainMessage(1, mes);
			main_handler.sendMessage(zakaz_message);
		} catch (Exception ex) { }
	} // send_cmd_zakaz



	public void ShowKeyboard(View v)
	{
		// The keyboard is shown only if the view actually took focus.
		if(v.requestFocus())
		{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		}
	}


	private void CloseKeyboard()
	{
		try {
			// Does nothing when no view has focus.
			View view = this.getCurrentFocus();
			if (view != null) { InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  imm.hideSoftInputFromWindow(view.getWindowToken(), 0); }
		}
		catch (Exception ex) { }
	}




	public void show_msg(String msg)
	{
		final AlertDialog dialog = new AlertDialog.Builder(this).create();

		final View view = getLayoutInflater().inflate(R.layout.customview_layout, null);
		final RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.diag_form);

		if (Main.Theme_Day==1)
		{
			rl.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day==2)
		{
			rl.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day==3)
		{
			rl.setBackgroundResource(R.drawable.test_night);
		}

		final Button but1 = (Button)view.findViewById(R.id.button1);

		but1.setBackgroundResource(Main.theme_button_active_color);
		but1.setTextColor(Main.theme_button_active_text);

		try {
			but1.setElevation(Main.theme_elevation);
			but1.setStateListAnimator(null);
		} catch (Exception e) { }

		final TextView content_message = (TextView)view.findViewById(R.id.message);
		final TextView title_message = (TextView)view.findViewById(R.id.title);
		dialog_image = (ImageView) view.findViewById(R.id.image);
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(View.GONE);

		title_message.setVisibility(View.GONE);
		// msg is parsed as HTML, so any markup in it is rendered.
		content_message.setText(Html.fromHtml(msg));

		if (Main.Theme_Day == 1) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 2) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 3) { content_message.setTextColor(Main.theme_text_color_night); title_message.setTextColor(Main.theme_text_color_night); }


		but1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(view);
		dialog.show( );
	} // show_msg




	/**
	 * The same as show_msg, except the image view shows the given resource.
	 */
	public void show_msg_image(String msg, int image)
	{
		final AlertDialog dialog = new AlertDialog.Builder(this).create();

		final View view = getLayoutInflater().inflate(R.layout.customview_layout, null);
		final RelativeLayout rl = (RelativeLayout)view.findViewById(R.id.diag_form);

		if (Main.Theme_Day==1)
		{
			rl.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day==2)
		{
			rl.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day==3)
		{
			rl.setBackgroundResource(R.drawable.test_night);
		}

		final Button but1 = (Button)view.findViewById(R.id.button1);

		but1.setBackgroundResource(Main.theme_button_active_color);
		but1.setTextColor(Main.theme_button_active_text);

		try {
			but1.setElevation(Main.theme_elevation);
			but1.setStateListAnimator(null);
		} catch (Exception e) { }

		final TextView content_message = (TextView)view.findViewById(R.id.message);
		final TextView title_message = (TextView)view.findViewById(R.id.title);
		dialog_image = (ImageView) view.findViewById(R.id.image);
		dialog_image.setImageResource(image);
		dialog_image.setVisibility(View.VISIBLE);

		title_message.setVisibility(View.GONE);
		content_message.setText(Html.fromHtml(msg));

		if (Main.Theme_Day == 1) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 2) { content_message.setTextColor(Main.theme_text_color_day); title_message.setTextColor(Main.theme_text_color_day); } else
		if (Main.Theme_Day == 3) { content_message.setTextColor(Main.theme_text_color_night); title_message.setTextColor(Main.theme_text_color_night); }



		but1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				dialog.dismiss( );
			}
		});

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.setView(view);
		dialog.show( );
	} // show_msg_image






	public void show_message(String msg)
	{
		try {
			// Uses the application context and centers the toast vertically. Failures are ignored.
			Toast toast = Toast.makeText(this.getApplicationContext(), msg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		} catch (Exception e) { }
	} // show_message






} // class
