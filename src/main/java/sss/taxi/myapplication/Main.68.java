package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Main extends FragmentActivity implements OnMapReadyCallback  {

 public static RelativeLayout Map_Form;
 public static ImageView action_efir_image;
 public static TextView action_efir_info;
 public static ImageView action_map_image;
 public static TextView action_map_info;
 public static ImageView action_menu_image;
 public static TextView action_menu_info;
 public static TableLayout action_table;
 public static ImageView dialog_image;
 public static ListView main_list;
 public static ArrayAdapter<String> main_menu_adapter;
 public static TableLayout map_table;
 public static int theme_text_color_day;
 public static int theme_text_color_day_active;
 public static int theme_text_color_night;
 public static int theme_text_color_night_active;
 public static TableLayout title_table;
 public static ArrayAdapter<String> zakaz_free_adapter;
 public static ImageView zakaz_free_image;
 public static TextView zakaz_free_info;
 public static ArrayAdapter<String> zakaz_lock_adapter;
 public static ImageView zakaz_lock_image;
 public static TextView zakaz_lock_info;
 public static ArrayAdapter<String> zakaz_pred_adapter;
 public static ImageView zakaz_pred_image;
 public static TextView zakaz_pred_info;
 public static TableLayout zakaz_table;
 public static String my_id;
 public static boolean menu_hide;
 public static int menu_active;
 public static int zakaz_active;
 public static boolean Permission_GPS;
 public static float theme_elevation;
 public static int theme_button_cancel_color;
 public static int theme_button_cancel_text;
 public static int theme_button_active_color;
 public static int theme_button_active_text;
 public static int theme_button_deactive_color;
 public static int LOCATION_PERMISSION_CODE;
 public static int BACKGROUND_LOCATION_PERMISSION_CODE;
 public static int CALL_PERMISSION_CODE;
 public static String zakaz_car_mobil;
 public static String zakaz_id_now;
 public static String zakaz_car_mobil_now;
 public static String zakaz_car_code_now;
 public static int button_efir;
 public static int button_menu;
 public static int button_map;
 public static int my_lang;
 public static int Theme_Day;
 public static String my_text_start;
 public static String my_text_end;
 ImageView image;

 /**
  * Switches the screen between three modes: 1 shows the map, 2 shows the efir order lists selected
  * by zakaz_active, and 3 shows main_menu_adapter in main_list. Any other value skips all three
  * branches but still runs sort_select and efir_text_reload.
  */
 public void menu_select (int menu_sel) { 
  // While menu_hide is true the whole call does nothing, including the sort_select and
  // efir_text_reload calls at the end.
  if (menu_hide==true) {return;} 
  Log.d("menu_select", String.valueOf(menu_sel));
// Each branch sits in its own try, so a null view stops the rest of that branch without any sign.
// In mode 1 the label colours and the saved menu_active are inside the try. In modes 2 and 3 the
// label colours are set after it and still apply.
if(menu_sel==1){try{
title_table.setVisibility(View.VISIBLE);
action_table.setVisibility(View.VISIBLE);
main_list.setVisibility(View.INVISIBLE);
Map_Form.setVisibility(View.VISIBLE);
zakaz_table.setVisibility(View.GONE);
map_table.setVisibility(View.VISIBLE);
   
action_map_image.setBackgroundResource(theme_button_active_color);
action_efir_image.setBackgroundResource(theme_button_deactive_color);
action_menu_image.setBackgroundResource(theme_button_deactive_color);
   
start_image_timer(button_map);
 
// Theme_Day 1 and 2 both use the day colours and 3 uses the night colours. Any other value leaves
// text colours as they were.
if(Theme_Day==1){action_map_info.setTextColor(theme_text_color_day_active);action_efir_info.setTextColor(theme_text_color_day);action_menu_info.setTextColor(theme_text_color_day);}
if(Theme_Day==2){action_map_info.setTextColor(theme_text_color_day_active);action_efir_info.setTextColor(theme_text_color_day);action_menu_info.setTextColor(theme_text_color_day);}
if(Theme_Day==3){action_map_info.setTextColor(theme_text_color_night_active);action_efir_info.setTextColor(theme_text_color_night);action_menu_info.setTextColor(theme_text_color_night);}

menu_active=1;
// Only modes 1 and 2 persist menu_active. Mode 3 changes the field but does not save it.
save_param_int("menu_active",menu_active); 

}catch(Exception err){}  }
 
if(menu_sel==2){ 
try{
   title_table.setVisibility(View.VISIBLE);
   action_table.setVisibility(View.VISIBLE);
   main_list.setVisibility(View.VISIBLE);
   Map_Form.setVisibility(View.INVISIBLE);
   zakaz_table.setVisibility(View.VISIBLE);
   map_table.setVisibility(View.GONE);
   
   action_map_image.setBackgroundResource(theme_button_deactive_color);
   action_efir_image.setBackgroundResource(theme_button_active_color);
   action_menu_image.setBackgroundResource(theme_button_deactive_color);
   
    start_image_timer(button_efir);
   
   menu_active=2;
   save_param_int("menu_active",menu_active);
   
    // All three order icons are reset to inactive first, so exactly one ends up active. If
    // zakaz_active is outside 1..3, none is active and the list adapter is left unchanged.
    zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_deactive);
    zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_deactive);
    zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_deactive);
   
if(zakaz_active==1){zakaz_free_image.setImageResource(R.drawable.image_zakaz_free_active);
// The adapter is rebound only when main_list shows a different one, so returning to the same list
// does not reset it.
if(main_list.getAdapter() != zakaz_free_adapter){
main_list.setAdapter(zakaz_free_adapter);
zakaz_free_adapter.notifyDataSetChanged();
}
if(Theme_Day==1){zakaz_free_info.setTextColor(theme_text_color_day_active);zakaz_lock_info.setTextColor(theme_text_color_day);zakaz_pred_info.setTextColor(theme_text_color_day);}
if(Theme_Day==2){zakaz_free_info.setTextColor(theme_text_color_day_active);zakaz_lock_info.setTextColor(theme_text_color_day);zakaz_pred_info.setTextColor(theme_text_color_day);}
if(Theme_Day==3){zakaz_free_info.setTextColor(theme_text_color_night_active);zakaz_lock_info.setTextColor(theme_text_color_night);zakaz_pred_info.setTextColor(theme_text_color_night);}
}
   
if(zakaz_active==2){zakaz_lock_image.setImageResource(R.drawable.image_zakaz_lock_active);
if(main_list.getAdapter() != zakaz_lock_adapter){
main_list.setAdapter(zakaz_lock_adapter);
zakaz_lock_adapter.notifyDataSetChanged();
}
if(Theme_Day==1){zakaz_free_info.setTextColor(theme_text_color_day);zakaz_lock_info.setTextColor(theme_text_color_day_active);zakaz_pred_info.setTextColor(theme_text_color_day);}
if(Theme_Day==2){zakaz_free_info.setTextColor(theme_text_color_day);zakaz_lock_info.setTextColor(theme_text_color_day_active);zakaz_pred_info.setTextColor(theme_text_color_day);}
if(Theme_Day==3){zakaz_free_info.setTextColor(theme_text_color_night);zakaz_lock_info.setTextColor(theme_text_color_night_active);zakaz_pred_info.setTextColor(theme_text_color_night);}
}
   
if(zakaz_active==3){zakaz_pred_image.setImageResource(R.drawable.image_zakaz_pred_active); 
if(main_list.getAdapter() != zakaz_pred_adapter){
main_list.setAdapter(zakaz_pred_adapter);
zakaz_pred_adapter.notifyDataSetChanged();
}
if(Theme_Day==1){zakaz_free_info.setTextColor(theme_text_color_day);zakaz_lock_info.setTextColor(theme_text_color_day);zakaz_pred_info.setTextColor(theme_text_color_day_active);}  
if(Theme_Day==2){zakaz_free_info.setTextColor(theme_text_color_day);zakaz_lock_info.setTextColor(theme_text_color_day);zakaz_pred_info.setTextColor(theme_text_color_day_active);}  
if(Theme_Day==3){zakaz_free_info.setTextColor(theme_text_color_night);zakaz_lock_info.setTextColor(theme_text_color_night);zakaz_pred_info.setTextColor(theme_text_color_night_active);}    
}
   
}catch(Exception err1){}
   
if(Theme_Day==1){action_map_info.setTextColor(theme_text_color_day);action_efir_info.setTextColor(theme_text_color_day_active);action_menu_info.setTextColor(theme_text_color_day);}
if(Theme_Day==2){action_map_info.setTextColor(theme_text_color_day);action_efir_info.setTextColor(theme_text_color_day_active);action_menu_info.setTextColor(theme_text_color_day);} 
if(Theme_Day==3){action_map_info.setTextColor(theme_text_color_night);action_efir_info.setTextColor(theme_text_color_night_active);action_menu_info.setTextColor(theme_text_color_night);}   
}

if(menu_sel==3){  
try{
   title_table.setVisibility(View.VISIBLE);
   action_table.setVisibility(View.VISIBLE);
   main_list.setVisibility(View.VISIBLE);
   Map_Form.setVisibility(View.INVISIBLE);
   zakaz_table.setVisibility(View.GONE);
   map_table.setVisibility(View.GONE);
  
   action_map_image.setBackgroundResource(theme_button_deactive_color);
   action_efir_image.setBackgroundResource(theme_button_deactive_color);
   action_menu_image.setBackgroundResource(theme_button_active_color);
  
    start_image_timer(button_menu);
  
  
   menu_active=3;
   
if(main_list.getAdapter() != main_menu_adapter){
main_list.setAdapter(main_menu_adapter);
main_menu_adapter.notifyDataSetChanged();
}  
   
}catch(Exception err3){}
   
if(Theme_Day==1){action_map_info.setTextColor(theme_text_color_day);action_efir_info.setTextColor(theme_text_color_day);action_menu_info.setTextColor(theme_text_color_day_active);}
if(Theme_Day==2){action_map_info.setTextColor(theme_text_color_day);action_efir_info.setTextColor(theme_text_color_day);action_menu_info.setTextColor(theme_text_color_day_active);} 
if(Theme_Day==3){action_map_info.setTextColor(theme_text_color_night);action_efir_info.setTextColor(theme_text_color_night);action_menu_info.setTextColor(theme_text_color_night_active);}   
}
  
    // Errors from sort_select are swallowed. efir_text_reload is unguarded, so an exception from
    // it reaches the caller.
    try{ sort_select();  }catch(Exception err2a){}       
    efir_text_reload();   

 
  } 

public void param_click () {}

/**
 * The double goes through its string form so rounding sees the printed decimal digits: 2.675 gives
 * 2.68, while new BigDecimal(2.675) would give 2.67. NaN or infinity fails to parse and returns 0.
 */
public BigDecimal roundUp(double input,int scale) { 
try{
return new BigDecimal("" + input).setScale(scale, RoundingMode.HALF_UP);
}catch (Exception e)
{
return new BigDecimal("0");	
}
} 
 
/**
 * Scale 2 always yields exactly one '.', so the replace splits the number into a big integer part
 * and a small fraction part. With input 12.5 and text_add "T" this returns
 * <h1><big>T12</font></big><small>T.50</font></small></h1>. On failure it returns plain "0" with
 * no markup.
 */
public String roundUp_STR(double input,String text_add) { 
try{
String text=text_add+new BigDecimal(""+input).setScale(2, RoundingMode.HALF_UP).toString().replace(".","</font></big><small>"+text_add+".")+"</font></small></h1>";	
return "<h1><big>"+text;
}catch (Exception e){return "0";	}
} 

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// The dial uses zakaz_car_mobil, but the report to the server carries zakaz_car_mobil_now. If
// startActivity throws, the sys_client_car_call report is not sent.
if (requestCode == CALL_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
try {
Intent intent = new Intent(Intent.ACTION_CALL);
intent.setData(Uri.parse("tel:" + zakaz_car_mobil));
startActivity(intent);

String ASK_text = "sys_client_car_call";String ASK_text1 = "";
ASK_text1 = "<id>" + Main.my_id + "</id>" + "<zakaz_id>" + zakaz_id_now + "</zakaz_id>" + "<mobil>" + zakaz_car_mobil_now +"</mobil>" + "<car>" + zakaz_car_code_now +"</car>";
send_cmd(ASK_text + "|" + ASK_text1);                   
}catch (Exception err){}
}
if (requestCode == LOCATION_PERMISSION_CODE) {
// An empty grantResults array, as on a cancelled request, counts as a denial and clears
// Permission_GPS.
if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
Permission_GPS = true;
start_gps();
// From Android 11 the background location permission has to be requested separately, after
// foreground location is granted, so it is asked for only at that point.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
askPermissionForBackgroundUsage();
}}} else {Permission_GPS = false;Log.d("START_GPS", "CANCEL");}}
else if (requestCode == BACKGROUND_LOCATION_PERMISSION_CODE && grantResults.length > 0) {
if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
} else {
} }}

// Explains why background location is needed, then asks for it.
public void show_background_query() {
AlertDialog diag = new AlertDialog.Builder(this).create();
View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
RelativeLayout diag_form = (RelativeLayout) view.findViewById(R.id.diag_form);
if (Theme_Day == 1) {diag_form.setBackgroundResource(R.drawable.test_day);}
if (Theme_Day == 2) {diag_form.setBackgroundResource(R.drawable.test_center);}
if (Theme_Day == 3) {diag_form.setBackgroundResource(R.drawable.test_night);}
Button button_no = (Button) (view.findViewById(R.id.button_no));
Button button_yes = (Button) (view.findViewById(R.id.button_yes));
button_yes.setBackgroundResource(theme_button_active_color);button_yes.setTextColor(theme_button_active_text);button_no.setBackgroundResource(theme_button_cancel_color);button_no.setTextColor(theme_button_cancel_text);
try {
// Clearing the state list animator stops the default press animation from overriding the fixed
// theme elevation.
button_yes.setElevation((float) theme_elevation);button_no.setElevation((float) theme_elevation);button_yes.setStateListAnimator(null);button_no.setStateListAnimator(null);
}catch (Exception err){}
// This overwrites the shared static dialog_image with this dialog's image view and hides it.
dialog_image = (ImageView) (view.findViewById(R.id.image));dialog_image.setImageResource(0);dialog_image.setVisibility(View.GONE);
TextView message = (TextView) view.findViewById(R.id.message);TextView title = (TextView) view.findViewById(R.id.title);title.setVisibility(View.VISIBLE);
String text1 = "";String text2 = "";String text3 = "";String text4 = "";
// my_lang values other than 0, 1 and 2 leave every text empty.
if (my_lang == 0) {text1 = "Требуется разрешение!";text2 = "Чтобы Вам предлагались ближайшие заказы и правильно работал таксометр, когда приложение находится в фоне (свернуто) требуется разрешение на фоновое определение местоположения. На следующем экране нажмите «Разрешить всегда».";text3 = "X";text4 = "OK";}
if (my_lang == 1) {text1 = "Потрібен дозвіл!";text2 = "Щоб Вам пропонувалися найближчі замовлення та правильно працював таксометр, коли програма знаходиться у фоні (згорнута) потрібен дозвіл на фонове визначення місцезнаходження. На наступному екрані натисніть «Дозволяти завжди».";text3 = "X";text4 = "OK";}
if (my_lang == 2) {text1 = "Permission Needed!";text2 = "So that you are offered nearest orders and the taximeter works correctly when the application is in the background (minimized). Background location permission required. On the next screen, click «Allow all time».";text3 = "X";text4 = "OK";}
if (Theme_Day == 1) {message.setTextColor(theme_text_color_day);title.setTextColor(theme_text_color_day);}
if (Theme_Day == 2) {message.setTextColor(theme_text_color_day);title.setTextColor(theme_text_color_day);}
if (Theme_Day == 3) {message.setTextColor(theme_text_color_night);title.setTextColor(theme_text_color_night);}
title.setText(Html.fromHtml(my_text_start + text1 + my_text_end));message.setText(Html.fromHtml(my_text_start + text2 + my_text_end));
button_yes.setText(Html.fromHtml(my_text_start + text4 + my_text_end));button_no.setText(Html.fromHtml(my_text_start + text3 + my_text_end));
button_yes.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {ActivityCompat.requestPermissions(Main.this, new String[]{android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, BACKGROUND_LOCATION_PERMISSION_CODE);diag.dismiss();}});
button_no.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {diag.dismiss();}});
// The transparent window background lets only diag_form's themed drawable show.
diag.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));diag.setCanceledOnTouchOutside(true);diag.setView(view);diag.show();
}
}
