package sss.taxi.myapplication;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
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
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.Vector;

public class Main extends FragmentActivity
    implements
    OnMapReadyCallback {
  
  /**
   * Selected icon size id: 1 is 48 dp, 2 is 32 dp, and 0 or any other value is 64 dp. Only ids
   * below 100 are stored here.
   */
  public static int my_menu_size;
  
  /**
   * These two toggles are stored as 0 or 1. They start at 1, which shows the row as checked.
   */
  public static int my_menu_back = 1;
  public static int my_menu_text = 1;
  
  public static int my_theme_3d;
  
  public static Vector menu_size_data_list, menu_size_id_list;
  
  public static ArrayAdapter<String> main_menu_setting_adapter;

  public static ListView main_list;

  public static float theme_elevation = 0;

  public static Button b_zakaz_reload;

  public static int theme_text_color_day_active;
  public static int theme_text_color_night_active;

  public static int theme_text_color_day;
  public static int theme_text_color_night;

  public static int theme_button_left_red_color;
  public static int theme_button_center_red_color;
  public static int theme_button_right_red_color;

  public static int theme_button_left_color;
  public static int theme_button_center_color;
  public static int theme_button_right_color;
  
  public static int theme_button_active_text;

  public static int theme_button_cancel_text;
  
  public static int Theme_Day;
  
  /**
   * Wrapped around every label before it is parsed as HTML.
   */
  public static String my_text_start, my_text_end;
  
  public static int theme_button_active_color;
  public static int theme_button_cancel_color;
  public static int theme_button_delete_color;
  public static int theme_button_bottom;
  public static int theme_button_deactive_color;
  
  public static int theme_fon_color_center;
  
  public static int my_lang;
  
  public static ImageView action_menu_image;
  public static ImageView zakaz_pred_image;
  public static ImageView zakaz_lock_image;
  public static ImageView zakaz_free_image;
  public static ImageView b_sort, b_filter;
  public static ImageView map_zakaz_image;
  public static ImageView map_sota_image;
  public static ImageView map_cars_image;
  
  public static Vector lock_zakaz_list;
  
  public static TextView b_balance;
  public static ImageView b_status;
  public static TextView b_time;
  
  public static boolean car_status_free;
  
  public static int balance_now;
  public static String balance_info_now;
  
  ImageView image;
  
  public void show_menu_size() {
    
    // Any exception while building the dialog is swallowed, and then no dialog appears.
    try {
      
      // Called before the adapter below is built on menu_size_data_list and menu_size_id_list.
      load_menu_size();
      
      final AlertDialog.Builder builder_dialog = new AlertDialog.Builder(this);
      AlertDialog builder = builder_dialog.create();
      
      View dialogView = getLayoutInflater().inflate(R.layout.lang_layout, null);
      
      // Theme_Day is 1, 2 or 3. Any other value leaves the layout's own background and colours in
      // place here and in the list rows.
      if (Theme_Day==1) dialogView.setBackgroundResource(R.drawable.test_day);
      if (Theme_Day==2) dialogView.setBackgroundResource(R.drawable.test_center);
      if (Theme_Day==3) dialogView.setBackgroundResource(R.drawable.test_night);
      
      final Button button_yes = (Button) dialogView.findViewById(R.id.button_yes);
      final Button button_no = (Button) dialogView.findViewById(R.id.button_no);
      
      button_yes.setBackgroundResource(theme_button_active_color);
      button_yes.setTextColor(theme_button_active_text);
      
      button_no.setBackgroundResource(theme_button_cancel_color);
      button_no.setTextColor(theme_button_cancel_text);
      
      // Failures when flattening the buttons are ignored, so the dialog still opens.
      try {
        
        button_yes.setElevation(theme_elevation);
        button_yes.setStateListAnimator(null);
        
        button_no.setElevation(theme_elevation);
        button_no.setStateListAnimator(null);
        
      } catch (Exception e) {}
      
      TextView title = (TextView) dialogView.findViewById(R.id.title);
      
      if (Theme_Day==1) title.setTextColor(theme_text_color_day);
      if (Theme_Day==2) title.setTextColor(theme_text_color_day);
      if (Theme_Day==3) title.setTextColor(theme_text_color_night);
      
      final ListView list_view = (ListView) dialogView.findViewById(R.id.list);
      
      // my_lang 0, 1 and 2 pick the title language. Any other value leaves the layout's own texts.
      if (my_lang==0) {
        
        // Every label is wrapped in my_text_start and my_text_end and then parsed as HTML.
        title.setText(Html.fromHtml(my_text_start+"Размер иконок"+my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
        button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        
      }
      
      if (my_lang==1) {
        
        title.setText(Html.fromHtml(my_text_start+"Розмір іконок"+my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
        button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        
      }
      
      if (my_lang==2) {
        
        title.setText(Html.fromHtml(my_text_start+"Icon size"+my_text_end));
        button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
        button_no.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        
      }
      
      if (Theme_Day==1) {
        
        list_view.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
        list_view.setDividerHeight(0);
        
        list_view.setSelector(R.drawable.list_zakaz_style_day);
        list_view.setBackgroundColor(Color.rgb(239, 239, 239));
        
      }
      
      if (Theme_Day==2) {
        
        list_view.setDivider(new ColorDrawable(theme_fon_color_center));
        list_view.setDividerHeight(0);
        
        list_view.setSelector(R.drawable.list_zakaz_style_center);
        list_view.setBackgroundColor(theme_fon_color_center);
        
      }
      
      if (Theme_Day==3) {
        
        list_view.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
        list_view.setDividerHeight(0);
        
        list_view.setSelector(R.drawable.list_zakaz_style_night);
        list_view.setBackgroundColor(Color.rgb(30, 30, 30));
        
      }
      
      final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, menu_size_data_list){
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          
          ViewMenuHolder holder;
          
          if (convertView == null) {
            
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (View) inflater.inflate(R.layout.row_menu_layout, parent, false);
            
            holder = new ViewMenuHolder();
            
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
            
            // Sizing runs only when a row is first inflated. Recycled rows keep the size they were
            // created with, even after my_menu_size changes.
            try {
              
              // icon size in dp: 1 -> 48, 2 -> 32, anything else -> 64
              int height = 64;
              int width = 64;
              
              if (my_menu_size==1) height = width = 48;
              if (my_menu_size==2) height = width = 32;
              
              LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
              
              // Converts dp to pixels, rounded to the nearest pixel. For example, 48 dp at density
              // 2.0 gives (int)(96 + 0.5) = 96 px, and 32 dp at 1.5 gives (int)(48 + 0.5) = 48 px.
              float k = getApplicationContext().getResources().getDisplayMetrics().density;
              
              width = (int) (width * k + 0.5f);
              height = (int) (height * k + 0.5f);
              
              layoutParams.gravity = Gravity.CENTER_VERTICAL;
              
              layoutParams.width = width;
              layoutParams.height = height;
              
              holder.image.setLayoutParams(layoutParams);
              
            } catch (Exception e) {}
            
            convertView.setTag(holder);
            
          } else {
            
            holder = (ViewMenuHolder) convertView.getTag();
            
          }
          
          // Hidden first so that a recycled row never keeps a check mark from an earlier position.
          // The blocks below show it again only for the selected row.
          holder.image2.setVisibility(View.GONE);
          
          if (Theme_Day==1) {
            
            holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);
            holder.title.setTextColor(theme_text_color_day);
            
          }
          
          if (Theme_Day==2) {
            
            holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);
            holder.title.setTextColor(theme_text_color_day);
            
          }
          
          if (Theme_Day==3) {
            
            holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);
            holder.title.setTextColor(theme_text_color_night);
            
          }
          
          int pos = 0;
          
          try {
            
            // A missing or non-numeric id throws and is swallowed, so pos stays 0 and the row is
            // drawn as the first size option.
            if (position<=menu_size_id_list.size()) pos = Integer.parseInt(menu_size_id_list.get(position).toString());
            
          } catch (Exception e) {}
          
          if (pos==0) holder.image.setImageResource(R.drawable.image_menu_size);
          if (pos==1) holder.image.setImageResource(R.drawable.image_menu_size1);
          
          // This replaces the theme row background set above, so it must stay after the Theme_Day
          // blocks.
          if (pos==2) {
            
            holder.image.setImageResource(R.drawable.image_menu_size2);
            
            holder.rl.setBackgroundResource(theme_button_bottom);
            
          }
          
          if (my_menu_size==pos) {
            
            holder.image.setBackgroundResource(theme_button_active_color);
            
            holder.image2.setBackgroundResource(theme_button_active_color);
            
            holder.image2.setImageResource(R.drawable.image_check_night);
            holder.image2.setVisibility(View.VISIBLE);
            
          } else {
            
            holder.image.setBackgroundResource(theme_button_deactive_color);
            
            holder.image2.setVisibility(View.GONE);
            
          }
          
          if (my_menu_size==pos) {
            
            if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day_active);
            if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day_active);
            if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night_active);
            
          } else {
            
            if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day);
            if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day);
            if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night);
            
          }
          
          // The toggle rows (100 to 102) must be handled after the generic my_menu_size == pos
          // block, because each one overwrites the icon, background, check mark and title colour
          // that block just set.
          if (pos==102) {
            
            holder.image.setImageResource(R.drawable.image_menu_theme_3d);
            
            // For the 3D row the check mark shows when my_theme_3d is 0, while the rows for 100
            // and 101 show it when their flag is 1.
            if (my_theme_3d==0) {
              
              holder.image.setBackgroundResource(theme_button_active_color);
            
              holder.image2.setBackgroundResource(theme_button_active_color);
              
              holder.image2.setImageResource(R.drawable.image_check_night);
              holder.image2.setVisibility(View.VISIBLE);
              
              if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day_active);
              if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day_active);
              if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night_active);
              
            } else {
              
              holder.image.setBackgroundResource(theme_button_deactive_color);
              
              holder.image2.setVisibility(View.GONE);
              
              if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day);
              if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day);
              if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night);
              
            }
            
          }
          
          if (pos==100) {
            
            holder.image.setImageResource(R.drawable.image_menu_back_new);
            
            if (my_menu_back==1) {
              
              holder.image.setBackgroundResource(theme_button_active_color);
            
              holder.image2.setBackgroundResource(theme_button_active_color);
              
              holder.image2.setImageResource(R.drawable.image_check_night);
              holder.image2.setVisibility(View.VISIBLE);
              
              if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day_active);
              if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day_active);
              if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night_active);
              
            } else {
              
              holder.image.setBackgroundResource(theme_button_deactive_color);
              
              holder.image2.setVisibility(View.GONE);
              
              if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day);
              if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day);
              if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night);
              
            }
            
          }
          
          if (pos==101) {
            
            holder.image.setImageResource(R.drawable.image_menu_text_view);
            
            if (my_menu_text==1) {
              
              holder.image.setBackgroundResource(theme_button_active_color);
            
              holder.image2.setBackgroundResource(theme_button_active_color);
              
              holder.image2.setImageResource(R.drawable.image_check_night);
              holder.image2.setVisibility(View.VISIBLE);
              
              if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day_active);
              if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day_active);
              if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night_active);
              
            } else {
              
              holder.image.setBackgroundResource(theme_button_deactive_color);
              
              holder.image2.setVisibility(View.GONE);
              
              if (Theme_Day==1) holder.title.setTextColor(theme_text_color_day);
              if (Theme_Day==2) holder.title.setTextColor(theme_text_color_day);
              if (Theme_Day==3) holder.title.setTextColor(theme_text_color_night);
              
            }
            
          }
          
          try {
            
            if (position<=menu_size_data_list.size()) holder.title.setText(Html.fromHtml(my_text_start+menu_size_data_list.elementAt(position).toString()+my_text_end));
            
          } catch (Exception e){}
          
          return convertView;
          
        }
        
      };
      
      list_view.setAdapter(dataAdapter);
      
      list_view.setOnItemClickListener(new AdapterView.OnItemClickListener(){
          
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            
            // Guards against the invalid position value before it is used as an index.
            if (position==-1) return;
            
            try {
              
              if (position<=menu_size_id_list.size()) {
                
                int pos = Integer.parseInt(menu_size_id_list.get(position).toString());
                
                // Ids below 100 are icon sizes and are stored directly. 100, 101 and 102 are
                // on/off toggles. Any other id of 100 or more does nothing.
                if (pos<100) {
                  
                  my_menu_size = pos;
                  
                  // The choice is saved as soon as the row is tapped, so closing the dialog with X
                  // does not undo it. Only set_menu_size on OK is skipped.
                  save_param_int("my_menu_size", my_menu_size);
                  
                  load_menu_size();
                  
                } else {
                  
                  if (pos==100) {
                    
                    // Flips between 0 and 1. Any stored value other than 0 becomes 0.
                    if (my_menu_back==0) my_menu_back = 1;
                    else my_menu_back = 0;
                    
                    save_param_int("my_menu_back", my_menu_back);
                    
                    load_menu_size();
                    
                  }
                  
                  if (pos==101) {
                    
                    if (my_menu_text==0) my_menu_text = 1;
                    else my_menu_text = 0;
                    
                    save_param_int("my_menu_text", my_menu_text);
                    
                    load_menu_size();
                    
                  }
                  
                  if (pos==102) {
                    
                    if (my_theme_3d==0) my_theme_3d = 1;
                    else my_theme_3d = 0;
                    
                    save_param_int("my_theme_3d", my_theme_3d);
                    
                    load_menu_size();
                    
                    // The main screen views below are recoloured from the theme_* fields after
                    // these loads, so they pick up whatever values the loads leave. Each static
                    // view must already be set: a null one throws into the outer catch and skips
                    // every step after it.
                    load_theme();
                    load_theme_main();
                    load_theme_map();
                    
                    button_yes.setBackgroundResource(theme_button_active_color);
                    button_yes.setTextColor(theme_button_active_text);
                    
                    main_menu_setting_adapter.notifyDataSetChanged();
                    
                    b_sort.setBackgroundResource(theme_button_active_color);
                    b_filter.setBackgroundResource(theme_button_active_color);
                    
                    action_menu_image.setBackgroundResource(theme_button_active_color);
                    
                    map_cars_image.setBackgroundResource(theme_button_active_color);
                    map_sota_image.setBackgroundResource(theme_button_active_color);
                    map_zakaz_image.setBackgroundResource(theme_button_active_color);
                    
                    zakaz_free_image.setBackgroundResource(theme_button_active_color);
                    zakaz_pred_image.setBackgroundResource(theme_button_active_color);
                    
                    try {
                      
                      // A non-empty lock list keeps the lock icon in the delete colour. If the
                      // list is null, the exception is swallowed and the icon keeps its previous
                      // background.
                      if (lock_zakaz_list.size() != 0) zakaz_lock_image.setBackgroundResource(theme_button_delete_color);
                      else zakaz_lock_image.setBackgroundResource(theme_button_active_color);
                      
                    } catch (Exception e) {}
                    
                    if (car_status_free) {
                      
                      b_balance.setBackgroundResource(theme_button_left_color);
                      
                      b_status.setBackgroundResource(theme_button_center_color);
                      
                      b_time.setBackgroundResource(theme_button_right_color);
                      
                      b_status.setImageResource(R.drawable.image_car_plus);
                      
                    } else {
                      
                      b_balance.setBackgroundResource(theme_button_left_red_color);
                      
                      b_status.setBackgroundResource(theme_button_center_red_color);
                      
                      b_time.setBackgroundResource(theme_button_right_red_color);
                      
                      b_status.setImageResource(R.drawable.image_car_minus6);
                      
                    }
                    
                    try {
                      
                      // An empty balance string skips this block. A non-numeric one throws,
                      // leaving balance_now unchanged and the colour chosen by car status above. A
                      // balance of zero or less is always red, whatever the status.
                      if (balance_info_now.length()>0) {
                        
                        balance_now = Integer.parseInt(balance_info_now);
                        
                        if (balance_now<=0) {
                          
                          b_balance.setBackgroundResource(theme_button_left_red_color);
                          
                        } else {
                          
                          if (car_status_free) b_balance.setBackgroundResource(theme_button_left_color);
                          else b_balance.setBackgroundResource(theme_button_left_red_color);
                          
                        }
                        
                      }
                      
                    } catch (Exception e) {}
                    
                    b_zakaz_reload.setBackgroundResource(theme_button_active_color);
                    b_zakaz_reload.setTextColor(theme_button_active_text);
                    
                  }
                  
                }
                
              }
              
            } catch (Exception e) {}
            
            // This runs in its own try, so the list redraws even when the handling above failed
            // partway.
            try {
              
              dataAdapter.notifyDataSetChanged();
              
            } catch (Exception e) {}
            
          }
          
      });
      
      button_yes.setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            
            set_menu_size(my_menu_size);
            
            // Setting the adapter again makes the main list rebuild its rows with the size just
            // applied.
            main_list.setAdapter(main_menu_setting_adapter);
            
            main_menu_setting_adapter.notifyDataSetChanged();
            
            builder.dismiss();
            
          }
          
      });
      
      button_no.setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
            
            builder.dismiss();
            
          }
          
      });
      
      builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
          
          @Override
          public void onCancel(DialogInterface dialog) { }
          
      });
      
      builder.setOnDismissListener(new DialogInterface.OnDismissListener(){
          
          @Override
          public void onDismiss(DialogInterface dialog) {
            
          }
          
      });
      
      // A transparent window background leaves the themed background of dialogView as the only one
      // visible.
      builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      builder.setCanceledOnTouchOutside(true);
      
      builder.setView(dialogView);
      builder.show();
      
    } catch (Exception e) {}
    
  }
  
  /**
   * Holds one row's child views in the row's tag, so recycled rows skip the findViewById lookups.
   */
  public class ViewMenuHolder {
    
    ImageView image;
    ImageView image2;
    TextView title;
    RelativeLayout rl;
    
  }
  
}
