/*
 * Shows a scrollable list of statistics cards, each drawn as a bar chart of up to seven values
 * with labels, or as a block of info text. onCreate applies the theme and language from Main's
 * static settings, fills id_list and data_list from the "stat" section of Main.my_stat_data, and
 * attaches an ArrayAdapter whose getView reads each card's own record from Main.my_stat_data under
 * the key "id" plus the row position. The lists therefore only set how many rows exist; the text
 * of each row comes from the record. A message whose "cmd" value starts with "reload", sent to
 * main_handler, re-runs load_data and refreshes the list.
 */
package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Vector;

/**
 * Every view and list field is static, so all instances share it; each onCreate run overwrites the
 * fields with the views of the newest instance.
 */
public class StatList extends Activity {

	public static RelativeLayout Stat_Form;
	public static TableLayout title_table;
	public static Button b_title;
	public static Button b_yes;
	public static ImageView b_back;
	public static ImageView b_add;
	public static ListView main_list;
	public static ArrayAdapter<String> main_adapter;
	/**
	 * Filled in step with data_list by load_data, entry for entry.
	 */
	public static Vector id_list;
	/**
	 * The same list object the adapter is built over, so load_data's in-place clear and refill is
	 * what notifyDataSetChanged shows.
	 */
	public static Vector data_list;
	public static Message main_message;
	/**
	 * Public and static, so any code can reach it through the class; it is created in onCreate and
	 * stays null until then.
	 */
	public static Handler main_handler;
	public static Button b_ok;
	/**
	 * Set by every show_msg call to the image view of the most recent dialog.
	 */
	public static ImageView dialog_image;
	public static ArrayAdapter<String> otzuv_adapter;

	/**
	 * onStart and onResume set Main.module_stat_active to true and onStop sets it to false, so the
	 * flag is true only while this activity is started.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Main.module_stat_active = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		Main.module_stat_active = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Main.module_stat_active = true;
	}

	/**
	 * Finishes the activity straight away and does not call the superclass method.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Requests focus first and only shows the keyboard if the view took focus; "input_method" is
	 * the name of the input method service, and flag 1 is SHOW_IMPLICIT.
	 */
	public void ShowKeyboard(View v) {
		if (v.requestFocus()) {
			((InputMethodManager) getSystemService("input_method")).showSoftInput(v, 1);
		}
	}

	/**
	 * Hides the soft keyboard for whichever view has focus; with no focused view it does nothing,
	 * and any exception is swallowed.
	 */
	private void CloseKeyboard() {
		try {
			View v = getCurrentFocus();
			if (v != null)
				((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a themed dialog from customview_layout that shows the HTML text s with one button
	 * that dismisses it; the title and the image are hidden.
	 */
	public void show_msg(final String s) {
		final AlertDialog ad = new AlertDialog.Builder(this).create();
		View mView = getLayoutInflater().inflate(R.layout.customview_layout, null);
		RelativeLayout diag_form = (RelativeLayout) mView.findViewById(R.id.diag_form);
		// Only Theme_Day values 1, 2 and 3 choose a background; any other value leaves the
		// layout's own background.
		if (Main.Theme_Day == 1) {
			diag_form.setBackgroundResource(R.drawable.test_day);
		}
		if (Main.Theme_Day == 2) {
			diag_form.setBackgroundResource(R.drawable.test_center);
		}
		if (Main.Theme_Day == 3) {
			diag_form.setBackgroundResource(R.drawable.test_night);
		}
		final Button b1 = (Button) mView.findViewById(R.id.button1);
		b1.setBackgroundResource(Main.theme_button_active_color);
		b1.setTextColor(Main.theme_button_active_text);
		try {
			// setElevation and setStateListAnimator exist only from API 21, so the try block lets
			// older devices skip them without crashing.
			b1.setElevation(Main.theme_elevation);
			b1.setStateListAnimator(null);
		} catch (Exception e) {
		}
		final TextView tv_message = (TextView) mView.findViewById(R.id.message);
		final TextView tv_title = (TextView) mView.findViewById(R.id.title);
		dialog_image = (ImageView) mView.findViewById(R.id.image);
		dialog_image.setImageResource(0);
		dialog_image.setVisibility(View.GONE);
		tv_title.setVisibility(View.GONE);
		// The message goes through Html.fromHtml, so tags in s are rendered and a literal '<' must
		// be escaped by the caller.
		tv_message.setText(Html.fromHtml(s));
		// Themes 1 and 2 both use the day text color; only theme 3 uses the night color.
		if (Main.Theme_Day == 1) {
			tv_message.setTextColor(Main.theme_text_color_day);
			tv_title.setTextColor(Main.theme_text_color_day);
		}
		if (Main.Theme_Day == 2) {
			tv_message.setTextColor(Main.theme_text_color_day);
			tv_title.setTextColor(Main.theme_text_color_day);
		}
		if (Main.Theme_Day == 3) {
			tv_message.setTextColor(Main.theme_text_color_night);
			tv_title.setTextColor(Main.theme_text_color_night);
		}
		b1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.dismiss();
			}

		});
		// The transparent window background lets the themed drawable of diag_form show as the
		// dialog's only background; a touch outside the dialog closes it.
		ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ad.setCanceledOnTouchOutside(true);
		ad.setView(mView);
		ad.show();
	}

	/**
	 * Shows text as a long toast centered vertically; any failure, such as being called from a
	 * thread without a looper, is swallowed.
	 */
	public void show_message(final String text) {
		try {
			Toast myToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
			myToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			myToast.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Works the same way as CloseKeyboard but uses the Context constant for the service name.
	 */
	private void closeKeyboard() {
		try {
			View v = this.getCurrentFocus();
			if (v != null) {
				InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Clears both lists, then adds each non-empty piece of the "stat" text split on '~'. Example:
	 * "a~~b~" splits, with limit -1 keeping trailing empties, into "a", "", "b", "", and only "a"
	 * and "b" are added. If an exception is thrown, the lists keep whatever was added before it.
	 */
	public void load_data() {
		try {
			id_list.clear();
			data_list.clear();
			String[] vd = Main.get_xml(Main.my_stat_data, "stat").split("\\~", -1);
			for (int i = 0; i < vd.length; i++) {
				if (vd[i].length() > 0) {
					id_list.add(vd[i]);
					data_list.add(vd[i]);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Orientation is requested before super.onCreate and setContentView; my_screen_type 0 follows
	 * the sensor, 1 locks portrait, 2 locks landscape, and other values leave the default.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			if (Main.my_screen_type == 0) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
			if (Main.my_screen_type == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			if (Main.my_screen_type == 2) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} catch (Exception ex) {
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stat);
		// The screen is kept on while this activity is in front; this try and the status-bar one
		// both swallow errors from older platforms.
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception ex) {
		}
		try {
			getWindow().setStatusBarColor(Color.BLACK);
		} catch (Exception ex) {
		}
		Stat_Form = (RelativeLayout) findViewById(R.id.Stat_Form);
		title_table = (TableLayout) findViewById(R.id.title_table);
		main_list = (ListView) findViewById(R.id.main_list);
		title_table = (TableLayout) findViewById(R.id.title_table);
		b_title = (Button) findViewById(R.id.b_title);
		b_back = (ImageView) findViewById(R.id.b_back);
		b_add = (ImageView) findViewById(R.id.b_add);
		b_yes = (Button) findViewById(R.id.b_yes);
		// The add icon stays laid out but hidden, so the header keeps its layout while only back
		// is usable.
		b_add.setVisibility(View.INVISIBLE);
		b_back.setVisibility(View.VISIBLE);
		// Each theme sets the form, list divider, selector and button images; the divider has the
		// form's color and is 30 pixels high, so cards look separated by background gaps.
		if (Main.Theme_Day == 1) {
			Stat_Form.setBackgroundColor(Main.theme_fon_color_day);
			ColorDrawable colorss = new ColorDrawable(Main.theme_fon_color_day);
			main_list.setDivider(colorss);
			main_list.setDividerHeight(30);
			main_list.setSelector(R.drawable.list_zakaz_style_day);
			main_list.setBackgroundColor(Color.rgb(239, 239, 239));
			b_title.setBackgroundResource(R.drawable.button_empty_day);
			b_add.setImageResource(R.drawable.image_add_day);
			b_add.setBackgroundResource(R.drawable.button_empty_day);
			b_back.setBackgroundResource(R.drawable.button_empty_day);
			b_back.setImageResource(R.drawable.image_back2_day);
			b_yes.setBackgroundResource(Main.theme_button_active_color);
			b_yes.setTextColor(Main.theme_button_active_text);
			b_title.setTextColor(Main.theme_text_color_day_active);
		}
		if (Main.Theme_Day == 2) {
			Stat_Form.setBackgroundColor(Main.theme_fon_color_center);
			ColorDrawable colorss = new ColorDrawable(Main.theme_fon_color_center);
			main_list.setDivider(colorss);
			main_list.setDividerHeight(30);
			main_list.setSelector(R.drawable.list_zakaz_style_center);
			main_list.setBackgroundColor(Main.theme_fon_color_center);
			b_title.setBackgroundResource(R.drawable.button_empty_day);
			b_add.setImageResource(R.drawable.image_add_day);
			b_add.setBackgroundResource(R.drawable.button_empty_day);
			b_back.setBackgroundResource(R.drawable.button_empty_day);
			b_back.setImageResource(R.drawable.image_back2_day);
			b_yes.setBackgroundResource(Main.theme_button_active_color);
			b_yes.setTextColor(Main.theme_button_active_text);
			b_title.setTextColor(Main.theme_text_color_day_active);
		}
		if (Main.Theme_Day == 3) {
			Stat_Form.setBackgroundColor(Main.theme_fon_color_night);
			ColorDrawable colorss = new ColorDrawable(Main.theme_fon_color_night);
			main_list.setDivider(colorss);
			main_list.setDividerHeight(30);
			main_list.setSelector(R.drawable.list_zakaz_style_night);
			main_list.setBackgroundColor(Color.rgb(30, 30, 30));
			b_title.setBackgroundResource(R.drawable.button_empty_night);
			b_add.setImageResource(R.drawable.image_add_night);
			b_add.setBackgroundResource(R.drawable.button_empty_night);
			b_back.setBackgroundResource(R.drawable.button_empty_night);
			b_back.setImageResource(R.drawable.image_back2_night);
			b_yes.setBackgroundResource(Main.theme_button_active_color);
			b_yes.setTextColor(Main.theme_button_active_text);
			b_title.setTextColor(Main.theme_text_color_night_active);
		}
		// These two lines run after the theme blocks, so the title's background and text color
		// from Main override the theme-specific ones set above.
		b_title.setBackgroundResource(Main.theme_button_title_color);
		b_title.setTextColor(Main.theme_button_active_text);
		try {
			b_yes.setElevation(Main.theme_elevation);
			b_yes.setStateListAnimator(null);
		} catch (Exception e) {
		}
		// Languages 0 and 1 both show the Cyrillic title, 2 shows the English one, and the text is
		// wrapped in Main.my_text_start and Main.my_text_end as HTML.
		if (Main.my_lang == 0) {
			b_title.setText(Html.fromHtml(Main.my_text_start + "Статистика" + Main.my_text_end));
			b_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
		}
		if (Main.my_lang == 1) {
			b_title.setText(Html.fromHtml(Main.my_text_start + "Статистика" + Main.my_text_end));
			b_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
		}
		if (Main.my_lang == 2) {
			b_title.setText(Html.fromHtml(Main.my_text_start + "Statistics" + Main.my_text_end));
			b_yes.setText(Html.fromHtml(Main.my_text_start + "OK" + Main.my_text_end));
		}
		// The lists must exist before load_data runs, because load_data calls clear on them and
		// would otherwise throw inside its own catch and leave them null.
		id_list = new Vector();
		data_list = new Vector();
		load_data();

		// getView ignores the string stored in data_list and reads the record for row position N
		// from Main.my_stat_data under "idN", so row order must match the numbering of those
		// records.
		main_adapter = new ArrayAdapter<String>(this, R.layout.row_stat_layout, data_list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = convertView;
				ViewMenuHolder viewHolder = null;
				// The holder pattern: a new row is inflated and its child views looked up once,
				// then stored as the tag; a recycled row gets its holder back from the tag.
				if (row == null) {
					Log.d("CREATE=", String.valueOf(position));
					LayoutInflater inflater = (LayoutInflater) StatList.this
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					row = inflater.inflate(R.layout.row_stat_layout, parent, false);
					viewHolder = new ViewMenuHolder();
					viewHolder.rl = (RelativeLayout) row.findViewById(R.id.rl);
					viewHolder.main_table = (LinearLayout) row.findViewById(R.id.main_table);
					viewHolder.title_table = (LinearLayout) row.findViewById(R.id.title_table);
					viewHolder.count_table = (LinearLayout) row.findViewById(R.id.count_table);
					viewHolder.grafik_table = (LinearLayout) row.findViewById(R.id.grafik_table);
					viewHolder.info_table = (LinearLayout) row.findViewById(R.id.info_table);
					viewHolder.day_table = (LinearLayout) row.findViewById(R.id.day_table);

					viewHolder.ct1 = (LinearLayout) row.findViewById(R.id.ct1);
					viewHolder.ct2 = (LinearLayout) row.findViewById(R.id.ct2);
					viewHolder.ct3 = (LinearLayout) row.findViewById(R.id.ct3);
					viewHolder.ct4 = (LinearLayout) row.findViewById(R.id.ct4);
					viewHolder.ct5 = (LinearLayout) row.findViewById(R.id.ct5);
					viewHolder.ct6 = (LinearLayout) row.findViewById(R.id.ct6);
					viewHolder.ct7 = (LinearLayout) row.findViewById(R.id.ct7);
					viewHolder.dt1 = (LinearLayout) row.findViewById(R.id.dt1);
					viewHolder.dt2 = (LinearLayout) row.findViewById(R.id.dt2);
					viewHolder.dt3 = (LinearLayout) row.findViewById(R.id.dt3);
					viewHolder.dt4 = (LinearLayout) row.findViewById(R.id.dt4);
					viewHolder.dt5 = (LinearLayout) row.findViewById(R.id.dt5);
					viewHolder.dt6 = (LinearLayout) row.findViewById(R.id.dt6);
					viewHolder.dt7 = (LinearLayout) row.findViewById(R.id.dt7);
					viewHolder.gt1 = (LinearLayout) row.findViewById(R.id.gt1);
					viewHolder.gt2 = (LinearLayout) row.findViewById(R.id.gt2);
					viewHolder.gt3 = (LinearLayout) row.findViewById(R.id.gt3);
					viewHolder.gt4 = (LinearLayout) row.findViewById(R.id.gt4);
					viewHolder.gt5 = (LinearLayout) row.findViewById(R.id.gt5);
					viewHolder.gt6 = (LinearLayout) row.findViewById(R.id.gt6);
					viewHolder.gt7 = (LinearLayout) row.findViewById(R.id.gt7);

					viewHolder.info_name = (TextView) row.findViewById(R.id.info_name);
					viewHolder.grafik_name = (TextView) row.findViewById(R.id.grafik_name);
					viewHolder.c1 = (TextView) row.findViewById(R.id.c1);
					viewHolder.c2 = (TextView) row.findViewById(R.id.c2);
					viewHolder.c3 = (TextView) row.findViewById(R.id.c3);
					viewHolder.c4 = (TextView) row.findViewById(R.id.c4);
					viewHolder.c5 = (TextView) row.findViewById(R.id.c5);
					viewHolder.c6 = (TextView) row.findViewById(R.id.c6);
					viewHolder.c7 = (TextView) row.findViewById(R.id.c7);
					viewHolder.d1 = (TextView) row.findViewById(R.id.d1);
					viewHolder.d2 = (TextView) row.findViewById(R.id.d2);
					viewHolder.d3 = (TextView) row.findViewById(R.id.d3);
					viewHolder.d4 = (TextView) row.findViewById(R.id.d4);
					viewHolder.d5 = (TextView) row.findViewById(R.id.d5);
					viewHolder.d6 = (TextView) row.findViewById(R.id.d6);
					viewHolder.d7 = (TextView) row.findViewById(R.id.d7);
					viewHolder.g1_1 = (TextView) row.findViewById(R.id.g1_1);
					viewHolder.g1_2 = (TextView) row.findViewById(R.id.g1_2);
					viewHolder.g2_1 = (TextView) row.findViewById(R.id.g2_1);
					viewHolder.g2_2 = (TextView) row.findViewById(R.id.g2_2);
					viewHolder.g3_1 = (TextView) row.findViewById(R.id.g3_1);
					viewHolder.g3_2 = (TextView) row.findViewById(R.id.g3_2);
					viewHolder.g4_1 = (TextView) row.findViewById(R.id.g4_1);
					viewHolder.g4_2 = (TextView) row.findViewById(R.id.g4_2);
					viewHolder.g5_1 = (TextView) row.findViewById(R.id.g5_1);
					viewHolder.g5_2 = (TextView) row.findViewById(R.id.g5_2);
					viewHolder.g6_1 = (TextView) row.findViewById(R.id.g6_1);
					viewHolder.g6_2 = (TextView) row.findViewById(R.id.g6_2);
					viewHolder.g7_1 = (TextView) row.findViewById(R.id.g7_1);
					viewHolder.g7_2 = (TextView) row.findViewById(R.id.g7_2);
					row.setTag(viewHolder);
				} else {
					viewHolder = (ViewMenuHolder) row.getTag();
					Log.d("USE=", String.valueOf(position));
				}
				// A recycled row keeps whatever the previous card left, so every column, table,
				// text and color is reset to the default chart state before this card's data is
				// applied.
				viewHolder.ct1.setVisibility(View.VISIBLE);
				viewHolder.ct2.setVisibility(View.VISIBLE);
				viewHolder.ct3.setVisibility(View.VISIBLE);
				viewHolder.ct4.setVisibility(View.VISIBLE);
				viewHolder.ct5.setVisibility(View.VISIBLE);
				viewHolder.ct6.setVisibility(View.VISIBLE);
				viewHolder.ct7.setVisibility(View.VISIBLE);
				viewHolder.dt1.setVisibility(View.VISIBLE);
				viewHolder.dt2.setVisibility(View.VISIBLE);
				viewHolder.dt3.setVisibility(View.VISIBLE);
				viewHolder.dt4.setVisibility(View.VISIBLE);
				viewHolder.dt5.setVisibility(View.VISIBLE);
				viewHolder.dt6.setVisibility(View.VISIBLE);
				viewHolder.dt7.setVisibility(View.VISIBLE);
				viewHolder.gt1.setVisibility(View.VISIBLE);
				viewHolder.gt2.setVisibility(View.VISIBLE);
				viewHolder.gt3.setVisibility(View.VISIBLE);
				viewHolder.gt4.setVisibility(View.VISIBLE);
				viewHolder.gt5.setVisibility(View.VISIBLE);
				viewHolder.gt6.setVisibility(View.VISIBLE);
				viewHolder.gt7.setVisibility(View.VISIBLE);
				viewHolder.count_table.setVisibility(View.VISIBLE);
				viewHolder.grafik_table.setVisibility(View.VISIBLE);
				viewHolder.day_table.setVisibility(View.VISIBLE);
				viewHolder.info_table.setVisibility(View.GONE);
				viewHolder.info_name.setText("");
				viewHolder.main_table.setBackgroundResource(Main.theme_button_message_color);

				viewHolder.info_name.setTextColor(Main.theme_button_active_text);
				viewHolder.grafik_name.setTextColor(Main.theme_button_active_text);
				viewHolder.c1.setTextColor(Main.theme_button_active_text);
				viewHolder.c2.setTextColor(Main.theme_button_active_text);
				viewHolder.c3.setTextColor(Main.theme_button_active_text);
				viewHolder.c4.setTextColor(Main.theme_button_active_text);
				viewHolder.c5.setTextColor(Main.theme_button_active_text);
				viewHolder.c6.setTextColor(Main.theme_button_active_text);
				viewHolder.c7.setTextColor(Main.theme_button_active_text);
				viewHolder.d1.setTextColor(Main.theme_button_active_text);
				viewHolder.d2.setTextColor(Main.theme_button_active_text);
				viewHolder.d3.setTextColor(Main.theme_button_active_text);
				viewHolder.d4.setTextColor(Main.theme_button_active_text);
				viewHolder.d5.setTextColor(Main.theme_button_active_text);
				viewHolder.d6.setTextColor(Main.theme_button_active_text);
				viewHolder.d7.setTextColor(Main.theme_button_active_text);
				viewHolder.g1_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g1_2.setTextColor(Main.theme_button_active_text);
				viewHolder.g2_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g2_2.setTextColor(Main.theme_button_active_text);
				viewHolder.g3_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g3_2.setTextColor(Main.theme_button_active_text);
				viewHolder.g4_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g4_2.setTextColor(Main.theme_button_active_text);
				viewHolder.g5_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g5_2.setTextColor(Main.theme_button_active_text);
				viewHolder.g6_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g6_2.setTextColor(Main.theme_button_active_text);
				viewHolder.g7_1.setTextColor(Main.theme_button_active_text);
				viewHolder.g7_2.setTextColor(Main.theme_button_active_text);

				viewHolder.g1_1.setText("");
				viewHolder.g1_2.setText("");
				viewHolder.g2_1.setText("");
				viewHolder.g2_2.setText("");
				viewHolder.g3_1.setText("");
				viewHolder.g3_2.setText("");
				viewHolder.g4_1.setText("");
				viewHolder.g4_2.setText("");
				viewHolder.g5_1.setText("");
				viewHolder.g5_2.setText("");
				viewHolder.g6_1.setText("");
				viewHolder.g6_2.setText("");
				viewHolder.g7_1.setText("");
				viewHolder.g7_2.setText("");

				viewHolder.g1_2.setBackgroundColor(Main.theme_grafic_color);
				viewHolder.g2_2.setBackgroundColor(Main.theme_grafic_color);
				viewHolder.g3_2.setBackgroundColor(Main.theme_grafic_color);
				viewHolder.g4_2.setBackgroundColor(Main.theme_grafic_color);
				viewHolder.g5_2.setBackgroundColor(Main.theme_grafic_color);
				viewHolder.g6_2.setBackgroundColor(Main.theme_grafic_color);
				viewHolder.g7_2.setBackgroundColor(Main.theme_grafic_color);
				// Column 7's upper part always gets a faint white tint, which marks the last
				// column of a seven-column chart.
				viewHolder.g7_1.setBackgroundColor(Color.argb(15, 255, 255, 255));
				String xml = Main.get_xml(Main.my_stat_data, "id" + String.valueOf(position));
				// The "t" value picks the layout: starting with "0" shows the chart, count and day
				// tables, and starting with "1" shows only the info table.
				if (Main.get_xml(xml, "t").indexOf("0") == 0) {
					viewHolder.grafik_table.setVisibility(View.VISIBLE);
					viewHolder.count_table.setVisibility(View.VISIBLE);
					viewHolder.day_table.setVisibility(View.VISIBLE);
					viewHolder.info_table.setVisibility(View.GONE);
				}
				if (Main.get_xml(xml, "t").indexOf("1") == 0) {
					viewHolder.grafik_table.setVisibility(View.GONE);
					viewHolder.count_table.setVisibility(View.GONE);
					viewHolder.day_table.setVisibility(View.GONE);
					viewHolder.info_table.setVisibility(View.VISIBLE);
				}
				// The chart title is gn, " - ", gz, followed by gt in small text, all rendered as
				// HTML.
				String grafik_name = Main.get_xml(xml, "gn") + " - " + Main.get_xml(xml, "gz") + " <small>"
						+ Main.get_xml(xml, "gt") + "</small>";
				String info_name = Main.get_xml(xml, "gs");
				// A non-empty "gs" value shows the info table with that text even on a chart card,
				// and an empty one hides it even when "t" started with "1", so this decision
				// overrides the one above.
				if (info_name.length() > 0) {
					viewHolder.info_table.setVisibility(View.VISIBLE);
					viewHolder.info_name.setText(Html.fromHtml(info_name));
				} else {
					viewHolder.info_table.setVisibility(View.GONE);
				}
				// A "t" starting with "month" gives a four-column chart: columns 5 to 7 are
				// hidden, the title is gn alone, and column 4 takes the tint that column 7 has in
				// the seven-column case.
				if (Main.get_xml(xml, "t").indexOf("month") == 0) {
					grafik_name = Main.get_xml(xml, "gn");
					viewHolder.ct5.setVisibility(View.GONE);
					viewHolder.ct6.setVisibility(View.GONE);
					viewHolder.ct7.setVisibility(View.GONE);
					viewHolder.dt5.setVisibility(View.GONE);
					viewHolder.dt6.setVisibility(View.GONE);
					viewHolder.dt7.setVisibility(View.GONE);
					viewHolder.gt5.setVisibility(View.GONE);
					viewHolder.gt6.setVisibility(View.GONE);
					viewHolder.gt7.setVisibility(View.GONE);

					viewHolder.g4_1.setBackgroundColor(Color.argb(15, 255, 255, 255));
				} else {
					// The tint is cleared explicitly because a recycled row may still carry it
					// from a month card.
					viewHolder.g4_1.setBackgroundColor(Color.TRANSPARENT);
				}
				String d1 = Main.get_xml(xml, "d1");
				String d2 = Main.get_xml(xml, "d2");
				String d3 = Main.get_xml(xml, "d3");
				String d4 = Main.get_xml(xml, "d4");
				String d5 = Main.get_xml(xml, "d5");
				String d6 = Main.get_xml(xml, "d6");
				String d7 = Main.get_xml(xml, "d7");
				String c1 = Main.get_xml(xml, "c1");
				String c2 = Main.get_xml(xml, "c2");
				String c3 = Main.get_xml(xml, "c3");
				String c4 = Main.get_xml(xml, "c4");
				String c5 = Main.get_xml(xml, "c5");
				String c6 = Main.get_xml(xml, "c6");
				String c7 = Main.get_xml(xml, "c7");
				float c1v = 0;
				float c2v = 0;
				float c3v = 0;
				float c4v = 0;
				float c5v = 0;
				float c6v = 0;
				float c7v = 0;
				// One try covers all seven parses, so a bad value stops the rest. Example: if c3
				// is "x", c1v and c2v keep their parsed numbers while c3v through c7v stay 0. An
				// empty value is 0.
				try {
					if (Main.get_xml(xml, "c1").length() > 0) {
						c1v = Float.parseFloat(c1);
					} else
						c1v = 0;
					if (Main.get_xml(xml, "c2").length() > 0) {
						c2v = Float.parseFloat(c2);
					} else
						c2v = 0;
					if (Main.get_xml(xml, "c3").length() > 0) {
						c3v = Float.parseFloat(c3);
					} else
						c3v = 0;
					if (Main.get_xml(xml, "c4").length() > 0) {
						c4v = Float.parseFloat(c4);
					} else
						c4v = 0;
					if (Main.get_xml(xml, "c5").length() > 0) {
						c5v = Float.parseFloat(c5);
					} else
						c5v = 0;
					if (Main.get_xml(xml, "c6").length() > 0) {
						c6v = Float.parseFloat(c6);
					} else
						c6v = 0;
					if (Main.get_xml(xml, "c7").length() > 0) {
						c7v = Float.parseFloat(c7);
					} else
						c7v = 0;
				} catch (Exception e) {
				}
				viewHolder.grafik_name.setText(Html.fromHtml(grafik_name));

				// Starts at 0, not at c1v, so a negative value can never become the maximum; with
				// no positive value the maximum becomes 1.
				float max_value = 0;
				// Example: values 5, 10, 20, 0, 0, 0, 0 give max_value 20.
				if (c1v > 0)
					max_value = c1v;
				if (c2v > max_value)
					max_value = c2v;
				if (c3v > max_value)
					max_value = c3v;
				if (c4v > max_value)
					max_value = c4v;
				if (c5v > max_value)
					max_value = c5v;
				if (c6v > max_value)
					max_value = c6v;
				if (c7v > max_value)
					max_value = c7v;
				if (max_value == 0)
					max_value = 1;
				try {
					// Each bar splits its cell by weight: count is value/max_value, so for values
					// 5, 10 and 20 (max 20) the value 5 gets weight 0.25 and its remainder 0.75.
					// max_value is never 0 here; float division by 0 would yield NaN or Infinity
					// rather than throwing, so this catch would not fire for that case.
					float count = (c1v * 100) / max_value;
					count = count / 100;
					viewHolder.g1_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g1_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
					count = (c2v * 100) / max_value;
					count = count / 100;
					viewHolder.g2_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g2_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
					count = (c3v * 100) / max_value;
					count = count / 100;
					viewHolder.g3_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g3_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
					count = (c4v * 100) / max_value;
					count = count / 100;
					viewHolder.g4_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g4_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
					count = (c5v * 100) / max_value;
					count = count / 100;
					viewHolder.g5_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g5_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
					count = (c6v * 100) / max_value;
					count = count / 100;
					viewHolder.g6_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g6_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
					count = (c7v * 100) / max_value;
					count = count / 100;
					viewHolder.g7_1.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, count));
					viewHolder.g7_2.setLayoutParams(
							new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.MATCH_PARENT, 1 - count));
				} catch (Exception e) {
				}
				// Labels are rendered as HTML; d7 is always bold and underlined.
				viewHolder.d1.setText(Html.fromHtml(d1));
				viewHolder.d2.setText(Html.fromHtml(d2));
				viewHolder.d3.setText(Html.fromHtml(d3));
				viewHolder.d4.setText(Html.fromHtml(d4));
				viewHolder.d5.setText(Html.fromHtml(d5));
				viewHolder.d6.setText(Html.fromHtml(d6));
				viewHolder.d7.setText(Html.fromHtml("<b><u>" + d7 + "</u></b>"));
				// A month card also bolds and underlines d4, its last visible column; otherwise d4
				// is set again as plain text.
				if (Main.get_xml(xml, "t").indexOf("month") == 0) {
					viewHolder.d4.setText(Html.fromHtml("<b><u>" + d4 + "</u></b>"));
				} else {
					viewHolder.d4.setText(Html.fromHtml(d4));
				}
				// If any value's integer part is longer than three characters, every value on the
				// card is drawn small. Example: 1250 gives "1250", length 4, so all seven are
				// wrapped in small tags; a negative such as -100 also counts as four characters.
				String size_5_ = "";
				String size_2_ = "";
				if (String.valueOf((int) c1v).length() > 3 || String.valueOf((int) c2v).length() > 3
						|| String.valueOf((int) c3v).length() > 3 || String.valueOf((int) c4v).length() > 3
						|| String.valueOf((int) c5v).length() > 3 || String.valueOf((int) c6v).length() > 3
						|| String.valueOf((int) c7v).length() > 3) {
					size_5_ = "<small>";
					size_2_ = "</small>";
				}
				// Month cards show only four columns, so they are never shrunk.
				if (Main.get_xml(xml, "t").indexOf("month") == 0) {
					size_5_ = "";
					size_2_ = "";
				}
				// Values are shown with the fraction truncated by the int cast, so 12.7 is shown
				// as 12.
				viewHolder.c1.setText(Html.fromHtml(size_5_ + String.valueOf((int) c1v) + size_2_));
				viewHolder.c2.setText(Html.fromHtml(size_5_ + String.valueOf((int) c2v) + size_2_));
				viewHolder.c3.setText(Html.fromHtml(size_5_ + String.valueOf((int) c3v) + size_2_));
				viewHolder.c4.setText(Html.fromHtml(size_5_ + String.valueOf((int) c4v) + size_2_));
				viewHolder.c5.setText(Html.fromHtml(size_5_ + String.valueOf((int) c5v) + size_2_));
				viewHolder.c6.setText(Html.fromHtml(size_5_ + String.valueOf((int) c6v) + size_2_));
				viewHolder.c7.setText(Html.fromHtml(size_5_ + String.valueOf((int) c7v) + size_2_));

				// The row background follows the theme; a Theme_Day outside 1 to 3 leaves the
				// background from the previous use of the row.
				if (Main.Theme_Day == 1) {
					viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
				}
				if (Main.Theme_Day == 2) {
					viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
				}
				if (Main.Theme_Day == 3) {
					viewHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
				}
				try {
					data_list.size();
				} catch (Exception e) {
				}
				return row;
			}
		};
		main_list.setAdapter(main_adapter);
		main_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
				if (position != -1) {
					try {
						data_list.size();
					} catch (Exception e) {
					}
				}
			}
		});
		// Only a non-empty message whose "cmd" starts with "reload" has an effect; any other
		// message, a null obj or any thrown exception is ignored.
		main_handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {
					final String text = msg.obj.toString();
					final String cmd = Main.get_xml(text, "cmd");
					if (text.length() != 0 && cmd.indexOf("reload") == 0) {
						load_data();
						// Refreshes the list from the refilled data_list, and then the selection
						// moves to the end of the list.
						main_adapter.notifyDataSetChanged();
						StatList.main_list.setSelection(main_adapter.getCount());
					}
				} catch (Exception e) {
				}
			}
		};
	}

	/**
	 * Behaves the same as ShowKeyboard.
	 */
	public void showSoftKeyboard(View v) {
		if (v.requestFocus()) {
			((InputMethodManager) getSystemService("input_method")).showSoftInput(v, 1);
		}
	}

	/**
	 * The yes, no and back handlers each only finish the activity.
	 */
	public void b_yes_click(View view) {
		finish();
	}

	public void b_no_click(View view) {
		finish();
	}

	public void b_back_click(View view) {
		finish();
	}

	/**
	 * Holds the child views of one row layout so getView does not search for them again on
	 * recycled rows.
	 */
	public class ViewMenuHolder {
		TextView info_name;
		TextView grafik_name;
		/**
		 * c1 to c7 show the seven values and d1 to d7 their labels.
		 */
		TextView c1;
		TextView c2;
		TextView c3;
		TextView c4;
		TextView c5;
		TextView c6;
		TextView c7;
		TextView d1;
		TextView d2;
		TextView d3;
		TextView d4;
		TextView d5;
		TextView d6;
		TextView d7;

		/**
		 * Each column's bar is a pair: the _1 part is weighted by value over max_value, the _2
		 * part by the remainder and filled with the chart color.
		 */
		TextView g1_1;
		TextView g1_2;
		TextView g2_1;
		TextView g2_2;
		TextView g3_1;
		TextView g3_2;
		TextView g4_1;
		TextView g4_2;
		TextView g5_1;
		TextView g5_2;
		TextView g6_1;
		TextView g6_2;
		TextView g7_1;
		TextView g7_2;

		LinearLayout count_table;
		LinearLayout grafik_table;
		LinearLayout info_table;
		LinearLayout day_table;
		LinearLayout main_table;
		LinearLayout title_table;

		/**
		 * ct, dt and gt are the value, label and bar containers of columns 1 to 7, hidden together
		 * for columns 5 to 7 on month cards.
		 */
		LinearLayout ct1;
		LinearLayout ct2;
		LinearLayout ct3;
		LinearLayout ct4;
		LinearLayout ct5;
		LinearLayout ct6;
		LinearLayout ct7;
		LinearLayout dt1;
		LinearLayout dt2;
		LinearLayout dt3;
		LinearLayout dt4;
		LinearLayout dt5;
		LinearLayout dt6;
		LinearLayout dt7;

		LinearLayout gt1;
		LinearLayout gt2;
		LinearLayout gt3;
		LinearLayout gt4;
		LinearLayout gt5;
		LinearLayout gt6;
		LinearLayout gt7;
		RelativeLayout rl;
	}

}
