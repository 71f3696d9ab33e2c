package sss.taxi.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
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
import java.util.Vector;

/**
 * Activity that shows the birth-date picker for registration and keeps its picker state in static
 * fields.
 */
public class Registration extends Activity {

   /**
    * These are indexes into the date lists for the highlighted entry, with -1 meaning none. They
    * are static, so they outlive one dialog.
    */
   public static int day_id = -1;
   public static int month_id = -1;
   public static int year_id = -1;

   /**
    * Shared lists of date strings that back the picker adapters. show_date_list clears and refills
    * them on each call.
    */
   public static Vector date_day_list;
   public static Vector date_month_list;
   public static Vector date_year_list;

   /**
    * This adapter is notified after a date is saved, so it must be set before the dialog's OK is
    * used.
    */
   public static ArrayAdapter<String> main_adapter;

   // Views of one row in the list adapters
   public class ViewMenuHolder {
      ImageView image;
      ImageView image2;
      RelativeLayout rl;
      TextView title;
   }

   /**
    * Builds three lists for day, month and year from the stored birth parts. It then shows a
    * themed dialog and, on OK, saves the date as "dd.mm.yyyy".
    */
   public void show_date_list() {

      // Every open clears the highlight indexes, so a position from an earlier dialog is not shown
      // when the stored parts are empty or don't match.
      day_id = -1;
      month_id = -1;
      year_id = -1;
      try {
         // Any exception while filling a list is swallowed, and the matching index stays -1.
         date_day_list.clear();
         for (int i=1; i<=31; i++) {
            String str = "";
            // Days are zero-padded to two digits (7 becomes "07"), the same form that is saved and
            // later matched at the start of my_reg_birth_day.
            if (i <= 9) str = "0"+String.valueOf(i); else str = String.valueOf(i);
            date_day_list.add(str);
            // The stored value only has to start with the list entry, and the last match wins.
            // "05" matches only "05", but a stored "5" matches no entry, so day_id stays -1 and no
            // day is highlighted.
            if (Main.my_reg_birth_day.length() > 0 && Main.my_reg_birth_day.indexOf(str) == 0) day_id = (date_day_list.size() - 1);
         }
      } catch (Exception e) {
      }
      try {
         date_month_list.clear();
         for (int i=1; i<=12; i++) {
            String str = "";
            if (i <= 9) str = "0"+String.valueOf(i); else str = String.valueOf(i);
            date_month_list.add(str);
            // Months use the same two-digit matching as days. For example, a stored "03" gives
            // month_id 2.
            if (Main.my_reg_birth_month.length() > 0 && Main.my_reg_birth_month.indexOf(str) == 0) month_id = (date_month_list.size() - 1);
         }
      } catch (Exception e) {
      }
      try {
         date_year_list.clear();
         // Years run from 2008 down to 1945 (64 entries), so the index is 2008 minus the year. For
         // example, 1990 becomes year_id 18 and 2008 becomes 0.
         for (int i=2008; i>=1945; i--) {
            String str = String.valueOf(i);
            date_year_list.add(str);
            if (Main.my_reg_birth_year.length() > 0 && Main.my_reg_birth_year.indexOf(str) == 0) year_id = (date_year_list.size() - 1);
         }
      } catch (Exception e) {
      }

      // Kept final so the button listeners can dismiss it.
      final android.app.AlertDialog builder = new android.app.AlertDialog.Builder(this).create();
      LayoutInflater li = getLayoutInflater();
      View iview = li.inflate(R.layout.date_layout, null);
      RelativeLayout diag_form = (RelativeLayout)iview.findViewById(R.id.diag_form);
      // Theme_Day is 1, 2 or 3. Any other value leaves the layout's own background.
      if (Main.Theme_Day == 1) diag_form.setBackgroundResource(R.drawable.test_day);
      if (Main.Theme_Day == 2) diag_form.setBackgroundResource(R.drawable.test_center);
      if (Main.Theme_Day == 3) diag_form.setBackgroundResource(R.drawable.test_night);

      Button button_no = (Button) iview.findViewById(R.id.button_no);
      Button button_yes = (Button) iview.findViewById(R.id.button_yes);
      button_yes.setBackgroundResource(Main.theme_button_active_color);
      button_yes.setTextColor(Main.theme_button_active_text);
      button_no.setBackgroundResource(Main.theme_button_cancel_color);
      button_no.setTextColor(Main.theme_button_cancel_text);
      // A failure here only loses the flat button styling. The dialog is still built.
      try {
         button_yes.setElevation(Main.theme_elevation);
         button_yes.setStateListAnimator(null);
         button_no.setElevation(Main.theme_elevation);
         button_no.setStateListAnimator(null);
      } catch (Exception e) {
      }
      final TextView title = (TextView) iview.findViewById(R.id.title);
      final TextView title_day = (TextView) iview.findViewById(R.id.title_day);
      final TextView title_month = (TextView) iview.findViewById(R.id.title_month);
      final TextView title_year = (TextView) iview.findViewById(R.id.title_year);
      final ListView list_day = (ListView) iview.findViewById(R.id.list_day);
      final ListView list_month = (ListView) iview.findViewById(R.id.list_month);
      final ListView list_year = (ListView) iview.findViewById(R.id.list_year);
      // my_lang 0, 1 or 2 picks the captions. Any other value keeps the layout's text.
      if (Main.my_lang == 0) {
         title.setText("Выберите дату");
         title_day.setText("День");
         title_month.setText("Месяц");
         title_year.setText("Год");
         button_yes.setText("OK");
         button_no.setText("X");
      }
      if (Main.my_lang == 1) {
         title.setText("Виберіть дату");
         title_day.setText("День");
         title_month.setText("Місяць");
         title_year.setText("Рік");
         button_yes.setText("OK");
         button_no.setText("X");
      }
      if (Main.my_lang == 2) {
         title.setText("Select date");
         title_day.setText("Day");
         title_month.setText("Month");
         title_year.setText("Year");
         button_yes.setText("OK");
         button_no.setText("X");
      }

      // The dividers, selectors and backgrounds of all three lists follow the same theme value as
      // the form.
      if (Main.Theme_Day == 1) {
         title.setTextColor(Main.theme_text_color_day);
         title_day.setTextColor(Main.theme_text_color_day);
         title_month.setTextColor(Main.theme_text_color_day);
         title_year.setTextColor(Main.theme_text_color_day);
         ColorDrawable sage = new ColorDrawable(Color.rgb(50, 50, 50));
         list_day.setDivider(sage);
         list_day.setDividerHeight(1);
         list_day.setSelector(R.drawable.list_zakaz_style_day);
         list_day.setBackgroundColor(Main.theme_fon_color_day);
         list_month.setDivider(sage);
         list_month.setDividerHeight(1);
         list_month.setSelector(R.drawable.list_zakaz_style_day);
         list_month.setBackgroundColor(Main.theme_fon_color_day);
         list_year.setDivider(sage);
         list_year.setDividerHeight(1);
         list_year.setSelector(R.drawable.list_zakaz_style_day);
         list_year.setBackgroundColor(Main.theme_fon_color_day);
      }
      if (Main.Theme_Day == 2) {
         title.setTextColor(Main.theme_text_color_day);
         title_day.setTextColor(Main.theme_text_color_day);
         title_month.setTextColor(Main.theme_text_color_day);
         title_year.setTextColor(Main.theme_text_color_day);
         ColorDrawable sage = new ColorDrawable(Main.theme_fon_color_center);
         list_day.setDivider(sage);
         list_day.setDividerHeight(1);
         list_day.setSelector(R.drawable.list_zakaz_style_center);
         list_day.setBackgroundColor(Main.theme_fon_color_center);
         list_month.setDivider(sage);
         list_month.setDividerHeight(1);
         list_month.setSelector(R.drawable.list_zakaz_style_center);
         list_month.setBackgroundColor(Main.theme_fon_color_center);
         list_year.setDivider(sage);
         list_year.setDividerHeight(1);
         list_year.setSelector(R.drawable.list_zakaz_style_center);
         list_year.setBackgroundColor(Main.theme_fon_color_center);
      }
      if (Main.Theme_Day == 3) {
         title.setTextColor(Main.theme_text_color_night);
         title_day.setTextColor(Main.theme_text_color_night);
         title_month.setTextColor(Main.theme_text_color_night);
         title_year.setTextColor(Main.theme_text_color_night);
         ColorDrawable sage = new ColorDrawable(Color.rgb(78, 78, 78));
         list_day.setDivider(sage);
         list_day.setDividerHeight(1);
         list_day.setSelector(R.drawable.list_zakaz_style_night);
         list_day.setBackgroundColor(Main.theme_fon_color_night);
         list_month.setDivider(sage);
         list_month.setDividerHeight(1);
         list_month.setSelector(R.drawable.list_zakaz_style_night);
         list_month.setBackgroundColor(Main.theme_fon_color_night);
         list_year.setDivider(sage);
         list_year.setDividerHeight(1);
         list_year.setSelector(R.drawable.list_zakaz_style_night);
         list_year.setBackgroundColor(Main.theme_fon_color_night);
      }

      // The adapter reads the static Vector directly, so rows follow whatever date_day_list holds
      // when they are bound.
      ArrayAdapter<String> list_adapter_day = new ArrayAdapter<String>(this, R.layout.row_menu_layout, date_day_list) {
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewMenuHolder view_menu;
            // Rows are reused. The holder is made once per inflated row and read back from the tag
            // afterwards.
            if(convertView == null) {
               Log.d("CREATE=", String.valueOf(position));
               LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
               view_menu = new ViewMenuHolder();
               view_menu.rl = convertView.findViewById(R.id.rl);
               view_menu.title = convertView.findViewById(R.id.title);
               view_menu.image = convertView.findViewById(R.id.image);
               view_menu.image2 = convertView.findViewById(R.id.image2);
               convertView.setTag(view_menu);
            } else {
               view_menu = (ViewMenuHolder)convertView.getTag();
               Log.d("USE=", String.valueOf(position));
            }

            // Date rows are centred text only, so both icons are hidden on every bind, recycled or
            // new.
            view_menu.title.setGravity(Gravity.CENTER);
            view_menu.image.setVisibility(View.GONE);
            view_menu.image2.setVisibility(View.GONE);

            // The row background is set again on every bind so a reused row starts from the theme
            // style.
            if (Main.Theme_Day == 1) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            if (Main.Theme_Day == 2) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            if (Main.Theme_Day == 3) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

            String menu_name = "";
            try {
               menu_name = date_day_list.get(position).toString();
            } catch (Exception e) {
            }

            // The text colour is reset on every bind because a recycled row may still carry the
            // active text colour from an earlier highlighted position.
            if (Main.Theme_Day == 1) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) view_menu.title.setTextColor(Main.theme_text_color_night);
            try {
               view_menu.title.setText(menu_name);
               // Only the row whose position equals day_id gets the active background and text
               // colour. With day_id at -1, no row does.
               if (day_id != -1 && day_id == position) {
                  convertView.setBackgroundResource(Main.theme_button_active_color);
                  view_menu.title.setTextColor(Main.theme_button_active_text);
               }
            } catch (Exception e) {
            }
            return convertView;
         }
      };

      list_day.setAdapter(list_adapter_day);
      list_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> arg0, View arg1, int choice, long arg3) {
            // Clicks without a position (-1) are ignored.
            if (choice != -1) {
               try {
                  // The chosen part is written to Main at once. Only OK saves it, so closing with
                  // X or by touching outside keeps the new value in memory but not in the saved
                  // params.
                  Main.my_reg_birth_day = date_day_list.get(choice).toString();
                  // This puts the header back to the theme colour after OK has turned it red for a
                  // missing part.
                  if (Main.Theme_Day == 1) title_day.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 2) title_day.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 3) title_day.setTextColor(Main.theme_text_color_night);
                  day_id = choice;
                  // Redrawing rebinds every visible row, so the old selection loses its highlight
                  // and the new one gets it.
                  list_adapter_day.notifyDataSetChanged();
                  // This keeps the tapped entry in view after the redraw.
                  list_day.setSelection(day_id);
               } catch (Exception e) {
               }
            }
         }
      });

      ArrayAdapter<String> list_adapter_month = new ArrayAdapter<String>(this, R.layout.row_menu_layout, date_month_list) {
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewMenuHolder view_menu;
            if(convertView == null) {
               Log.d("CREATE=", String.valueOf(position));
               LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
               view_menu = new ViewMenuHolder();
               view_menu.rl = convertView.findViewById(R.id.rl);
               view_menu.title = convertView.findViewById(R.id.title);
               view_menu.image = convertView.findViewById(R.id.image);
               view_menu.image2 = convertView.findViewById(R.id.image2);
               convertView.setTag(view_menu);
            } else {
               view_menu = (ViewMenuHolder)convertView.getTag();
               Log.d("USE=", String.valueOf(position));
            }

            view_menu.title.setGravity(Gravity.CENTER);
            view_menu.image.setVisibility(View.GONE);
            view_menu.image2.setVisibility(View.GONE);

            if (Main.Theme_Day == 1) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            if (Main.Theme_Day == 2) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            if (Main.Theme_Day == 3) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

            String menu_name = "";
            try {
               menu_name = date_month_list.get(position).toString();
            } catch (Exception e) {
            }

            if (Main.Theme_Day == 1) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) view_menu.title.setTextColor(Main.theme_text_color_night);
            try {
               view_menu.title.setText(menu_name);
               if (month_id != -1 && month_id == position) {
                  convertView.setBackgroundResource(Main.theme_button_active_color);
                  view_menu.title.setTextColor(Main.theme_button_active_text);
               }
            } catch (Exception e) {
            }
            return convertView;
         }
      };

      list_month.setAdapter(list_adapter_month);
      list_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> arg0, View arg1, int choice, long arg3) {
            if (choice != -1) {
               try {
                  Main.my_reg_birth_month = date_month_list.get(choice).toString();
                  if (Main.Theme_Day == 1) title_month.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 2) title_month.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 3) title_month.setTextColor(Main.theme_text_color_night);
                  month_id = choice;
                  list_adapter_month.notifyDataSetChanged();
                  list_month.setSelection(month_id);
               } catch (Exception e) {
               }
            }
         }
      });

      ArrayAdapter<String> list_adapter_year = new ArrayAdapter<String>(this, R.layout.row_menu_layout, date_year_list) {
         public View getView(int position, View convertView, ViewGroup parent) {
            ViewMenuHolder view_menu;
            if(convertView == null) {
               Log.d("CREATE=", String.valueOf(position));
               LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);
               view_menu = new ViewMenuHolder();
               view_menu.rl = convertView.findViewById(R.id.rl);
               view_menu.title = convertView.findViewById(R.id.title);
               view_menu.image = convertView.findViewById(R.id.image);
               view_menu.image2 = convertView.findViewById(R.id.image2);
               convertView.setTag(view_menu);
            } else {
               view_menu = (ViewMenuHolder)convertView.getTag();
               Log.d("USE=", String.valueOf(position));
            }

            view_menu.title.setGravity(Gravity.CENTER);
            view_menu.image.setVisibility(View.GONE);
            view_menu.image2.setVisibility(View.GONE);

            if (Main.Theme_Day == 1) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            if (Main.Theme_Day == 2) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            if (Main.Theme_Day == 3) view_menu.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);

            String menu_name = "";
            try {
               menu_name = date_year_list.get(position).toString();
            } catch (Exception e) {
            }

            if (Main.Theme_Day == 1) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 2) view_menu.title.setTextColor(Main.theme_text_color_day);
            if (Main.Theme_Day == 3) view_menu.title.setTextColor(Main.theme_text_color_night);
            try {
               view_menu.title.setText(menu_name);
               if (year_id != -1 && year_id == position) {
                  convertView.setBackgroundResource(Main.theme_button_active_color);
                  view_menu.title.setTextColor(Main.theme_button_active_text);
               }
            } catch (Exception e) {
            }
            return convertView;
         }
      };

      list_year.setAdapter(list_adapter_year);
      list_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> arg0, View arg1, int choice, long arg3) {
            if (choice != -1) {
               try {
                  Main.my_reg_birth_year = date_year_list.get(choice).toString();
                  if (Main.Theme_Day == 1) title_year.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 2) title_year.setTextColor(Main.theme_text_color_day);
                  if (Main.Theme_Day == 3) title_year.setTextColor(Main.theme_text_color_night);
                  year_id = choice;
                  list_adapter_year.notifyDataSetChanged();
                  list_year.setSelection(year_id);
               } catch (Exception e) {
               }
            }
         }
      });

      button_yes.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            try {
               // All three parts must be set before anything is saved. For example, "05", "03" and
               // "1990" become "05.03.1990".
               if (Main.my_reg_birth_day.length() > 0 && Main.my_reg_birth_month.length() >0 && Main.my_reg_birth_year.length() > 0) {
                  // The joined string uses the same order as the lists: day, then month, then
                  // year.
                  Main.my_reg_birth = Main.my_reg_birth_day+"."+Main.my_reg_birth_month+"."+Main.my_reg_birth_year;
                  // The parts are saved separately as well as joined, so the next show_date_list
                  // can restore day_id, month_id and year_id by matching their starts.
                  Main.save_param("my_reg_birth",Main.my_reg_birth);
                  Main.save_param("my_reg_birth_day",Main.my_reg_birth_day);
                  Main.save_param("my_reg_birth_month",Main.my_reg_birth_month);
                  Main.save_param("my_reg_birth_year",Main.my_reg_birth_year);
                  load_data();
                  // main_adapter has to be assigned before OK is pressed. If it is not, the
                  // exception is swallowed, the dialog stays open, and the params have already
                  // been saved.
                  main_adapter.notifyDataSetChanged();
                  // The dialog closes only after a complete date has been saved.
                  builder.dismiss();
               } else {
                  // Each missing part turns its header red. The dialog stays open until all three
                  // are picked.
                  if (Main.my_reg_birth_day.length() == 0) title_day.setTextColor(android.graphics.Color.RED);
                  if (Main.my_reg_birth_month.length() == 0) title_month.setTextColor(android.graphics.Color.RED);
                  if (Main.my_reg_birth_year.length() == 0) title_year.setTextColor(android.graphics.Color.RED);
               }
            } catch (Exception e) {
            }
         }
      });
      button_no.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // This dismisses without restoring any part already picked in this dialog.
            builder.dismiss();
         }
      });

      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                     @Override
                                     public void onCancel(DialogInterface dialog) {
                                     }
                                  });

      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                      @Override
                                      public void onDismiss(DialogInterface dialog) {
                                      }
                                   });

      builder.setOnShowListener(new DialogInterface.OnShowListener() {
                                   @Override
                                   public void onShow(DialogInterface dialog) {
                                   }
                                });
      // With a transparent window, only the themed diag_form background is visible around the
      // content.
      builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Touching outside cancels, and the cancel listener does nothing, so nothing is saved on
      // that path.
      builder.setCanceledOnTouchOutside(true);
      builder.setView(iview);
      // The dialog is created without a view and only shown here, after the view and all listeners
      // are in place.
      builder.show();
      // Scrolling waits until after show so each list jumps to its restored entry. For example, a
      // saved 1990 scrolls the year list to index 18.
      try {
         if (day_id != -1) list_day.setSelection(day_id);
         if (month_id != -1) list_month.setSelection(month_id);
         if (year_id != -1) list_year.setSelection(year_id);
      } catch (Exception e) {
      }
   }
}
