package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.Timer;
import java.util.TimerTask;

public class Registration extends Activity {



	public static Timer delete_timer;
	public static Handler image_handler;
	public static Message image_message;
	public static int delete_timer_count = 1;
	public static DELETE_TIMER DELETE_TIMER_FUNC;
	/**
	 * Posts the text as message code 1 to image_handler. If the handler is not set yet, the
	 * exception is caught and the message is silently dropped.
	 */
	public static void send_cmd_image(String message) {

		try {
			Registration.image_message = Registration.image_handler.obtainMessage(1, message);
			Registration.image_handler.sendMessage(Registration.image_message);
		} catch (Exception err) {

		}

	}

	/**
	 * Only one delete timer runs at a time: any earlier one is cancelled and the count restarts at
	 * 1 before rescheduling.
	 */
	public static void start_delete_timer() {
		try {
			if (Registration.delete_timer != null) {
				Registration.delete_timer.cancel();
				Registration.delete_timer = null;
			}
			Registration.delete_timer_count = 1;
			Registration.delete_timer = new Timer();
			Registration.DELETE_TIMER_FUNC = new DELETE_TIMER();
			// No initial delay and a 30 ms period, so the first "delete_image_load" goes out at
			// once and the whole run takes about 32 × 30 = 960 ms.
			Registration.delete_timer.schedule(Registration.DELETE_TIMER_FUNC, 0, 30);
		} catch (Exception err) {

		}
	}

	/**
	 * Safe to call when no timer is running. It also resets the count, so a later start begins
	 * from 1.
	 */
	public static void stop_delete_timer() {

		try {
			if (Registration.delete_timer != null) {
				Registration.delete_timer.cancel();
				Registration.delete_timer = null;
			}
			Registration.delete_timer_count = 1;

		} catch (Exception err) {

		}
	}

	/**
	 * Runs on the Timer thread and only posts strings to image_handler, never touching views
	 * directly.
	 */
	private static class DELETE_TIMER extends TimerTask {
		public final void run() {
			try {
				// Counts 1 to 32 each send one "delete_image_load", which gives 32 messages.
				if (Registration.delete_timer_count != 33) {
					Registration.send_cmd_image("delete_image_load");
					++Registration.delete_timer_count;
				}
				// Checked after the increment, so the 32nd tick sends both the last load and
				// "delete_image_stop" in the same run.
				if (Registration.delete_timer_count == 33) {

					Registration.send_cmd_image("delete_image_stop");
					// Cancelling from inside the task lets this run finish but stops any further
					// runs.
					Registration.stop_delete_timer();
				}
			} catch (Exception e) {

			}
		}
	}

	public void show_referal(String referal) {

		final AlertDialog diag = new AlertDialog.Builder(Registration.this).create();
		LayoutInflater inflater = getLayoutInflater();
		View convertView = (View) inflater.inflate(R.layout.mobil_layout, null);
		RelativeLayout diag_form = (RelativeLayout) convertView.findViewById(R.id.diag_form);

		// Only Theme_Day values 1 to 3 restyle the dialog. Any other value keeps the layout's own
		// look.
		if (Main.Theme_Day == 1) {
			diag_form.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day == 2) {
			diag_form.setBackgroundResource(R.drawable.test_center);
		}

		if (Main.Theme_Day == 3) {
			diag_form.setBackgroundResource(R.drawable.test_night);
		}

		Button BtnOrderNo = (Button) convertView.findViewById(R.id.button_no);
		Button BtnOrderYes = (Button) convertView.findViewById(R.id.button_yes);

		BtnOrderYes.setBackgroundResource(Main.theme_button_active_color);
		BtnOrderYes.setTextColor(Main.theme_button_active_text);
		BtnOrderNo.setBackgroundResource(Main.theme_button_cancel_color);
		BtnOrderNo.setTextColor(Main.theme_button_cancel_text);

		try {
			BtnOrderYes.setElevation(Main.theme_elevation);
			BtnOrderNo.setElevation(Main.theme_elevation);

			// Removing the state list animator keeps the elevation set above from being changed on
			// press.
			BtnOrderYes.setStateListAnimator(null);
			BtnOrderNo.setStateListAnimator(null);
		} catch (Exception err) {
			;
		}

		final TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView title1 = (TextView) convertView.findViewById(R.id.error2);
		title1.setVisibility(View.INVISIBLE);

		final EditText validate_s = (EditText) convertView.findViewById(R.id.l_code);
		final EditText phone = (EditText) convertView.findViewById(R.id.l_mobil);

		if (Main.Theme_Day == 1) {
			title.setTextColor(Main.theme_text_color_day);

			validate_s.setBackgroundResource(Main.theme_button_bottom);
			validate_s.setTextColor(Main.theme_text_color_day);
			validate_s.setHintTextColor(Main.theme_text_hint_color_day);

			phone.setBackgroundResource(Main.theme_button_bottom);
			phone.setTextColor(Main.theme_text_color_day);
			phone.setHintTextColor(Main.theme_text_hint_color_day);

		}

		if (Main.Theme_Day == 2) {
			title.setTextColor(Main.theme_text_color_day);

			validate_s.setBackgroundResource(Main.theme_button_bottom);
			validate_s.setTextColor(Main.theme_text_color_day);
			validate_s.setHintTextColor(Main.theme_text_hint_color_day);

			phone.setBackgroundResource(Main.theme_button_bottom);
			phone.setTextColor(Main.theme_text_color_day);
			phone.setHintTextColor(Main.theme_text_hint_color_day);

		}

		if (Main.Theme_Day == 3) {
			title.setTextColor(Main.theme_text_color_night);

			validate_s.setBackgroundResource(Main.theme_button_bottom);
			validate_s.setTextColor(Main.theme_text_color_night);
			validate_s.setHintTextColor(Main.theme_text_hint_color_night);

			phone.setBackgroundResource(Main.theme_button_bottom);
			phone.setTextColor(Main.theme_text_color_night);
			phone.setHintTextColor(Main.theme_text_hint_color_night);

		}

		// Only my_lang values 0 to 2 set texts. Any other value leaves the layout defaults, and
		// the code field is not prefilled with "+38".
		if (Main.my_lang == 0) {
			title.setText(Html.fromHtml("Реферальный номер<br><small>(кто рекомендовал)</small>"));
			validate_s.setText("+38");
			phone.setHint("Мобильный");

			BtnOrderYes.setText("OK");
			BtnOrderNo.setText("X");

		}

		if (Main.my_lang == 1) {
			title.setText(Html.fromHtml("Реферальний номер<br><small>(хто рекомендував)</small>"));
			validate_s.setText("+38");
			phone.setHint("Мобільний");

			BtnOrderYes.setText("OK");
			BtnOrderNo.setText("X");

		}

		if (Main.my_lang == 2) {
			title.setText(Html.fromHtml("\nReferral number<br><small>(who recommended)</small>"));
			validate_s.setText("+38");
			phone.setHint("Mobile");

			BtnOrderYes.setText("OK");
			BtnOrderNo.setText("X");

		}

		phone.setText(referal);

		phone.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});

		BtnOrderYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Resets the error flag and car before reloading the list, so stale referral
					// results are not shown.
					Main.my_reg_mobil_referal = Main.correct_str(phone.getText().toString());

					Main.save_param("my_reg_mobil_referal", Main.my_reg_mobil_referal);

					Main.my_reg_mobil_referal_error = 0;
					Main.my_reg_mobil_referal_car = "";
					Registration.this.load_data();
					main_adapter.notifyDataSetChanged();

					// An empty referral is saved and cleared locally, but no check command is
					// sent.
					if (Main.my_reg_mobil_referal.length() > 0) {
						// The payload is the command name, a "|" separator, then my_key and mobil
						// wrapped in tags.
						String out_str = "<my_key>" + Main.my_key + "</my_key><mobil>" + Main.my_reg_mobil_referal + "</mobil>";
						String cmd = "sys_car_referal_check" + "|" + out_str;

						Main.send_cmd(cmd);

					}

				} catch (Exception err) {

				}
				// Runs even if saving or sending threw an exception, so the keyboard is always
				// hidden and the dialog is closed.
				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
				diag.dismiss();
			}
		});

		BtnOrderNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
				diag.dismiss();
			}
		});

		diag.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
			}
		});

		diag.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {

				InputMethodManager imm = (InputMethodManager) Registration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);

			}

		});

		// A transparent window background lets diag_form's themed drawable be the only visible
		// background.
		diag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		diag.setCanceledOnTouchOutside(true);

		diag.setView(convertView);
		// Set before show() so the keyboard opens together with the focused phone field.
		diag.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		diag.show();
		phone.requestFocus();

	}

	public static ArrayAdapter<String> main_adapter;
	public static int check_timer_count = 1;
	public static Timer check_timer;
	public static CHECK_TIMER CHECK_TIMER_FUNC;

	private void closeKeyboard() {

		try {
			View view = this.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception err) {

		}
	}

	/**
	 * Same scheme as DELETE_TIMER, with a limit of 65: 64 "check_image_load" messages, then
	 * "check_image_stop" on the same last tick.
	 */
	private static class CHECK_TIMER extends TimerTask {
		public final void run() {
			try {
				if (Registration.check_timer_count != 65) {
					Registration.send_cmd_image("check_image_load");
					++Registration.check_timer_count;
				}
				if (Registration.check_timer_count == 65) {

					Registration.send_cmd_image("check_image_stop");
					Registration.stop_check_timer();
				}
			} catch (Exception e) {

			}
		}
	}

	public static void start_check_timer() {
		try {
			if (Registration.check_timer != null) {
				Registration.check_timer.cancel();
				Registration.check_timer = null;
			}
			Registration.check_timer_count = 1;
			Registration.check_timer = new Timer();
			Registration.CHECK_TIMER_FUNC = new CHECK_TIMER();
			// A 20 ms period, so a full run lasts about 64 × 20 = 1280 ms.
			Registration.check_timer.schedule(Registration.CHECK_TIMER_FUNC, 0, 20);
		} catch (Exception err) {

		}

	}

	public static void stop_check_timer() {

		try {
			if (Registration.check_timer != null) {
				Registration.check_timer.cancel();
				Registration.check_timer = null;
			}
			Registration.check_timer_count = 1;

		} catch (Exception err) {

		}

	}



}
