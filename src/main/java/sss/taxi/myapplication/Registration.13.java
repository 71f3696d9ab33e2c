package sss.taxi.myapplication;

import android.app.Activity;
import android.content.Context;
import android.media.ExifInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.TimerTask;
import java.util.Vector;

public class Registration extends Activity { 
  public static ProgressBar reg_prog;
  public static Button b_reg_next;
  
  public static int delete_timer_count=1;
  public static int check_timer_count=1;
  
  public static boolean data_error=false;



  public static LinearLayout checkbox_table;
  public static TextView reg_info;
  public static ListView reg_list;

  public static Vector data_list;
  public static Vector title_list;
  public static Vector control_list;
  public static Vector check_list;
  public static ArrayAdapter<String> main_adapter;

  public void showSoftKeyboard(View view)
  {
    // The keyboard is requested only when the view actually takes focus.
    if (view.requestFocus()) {
      InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }
  }
  
  
  
//РЕГИСТРАЦИЯ
  
  public static int reg_confirm_checkbox=0;



  public void exit_address() {
    finish();
  }
  
  /**
   * This is a two-stage button. On the first use it only records consent and shows the field list.
   * Once consent is saved, each tap checks the required fields and then sends the registration.
   */
  public void b_reg_next_click(View v) {
    if(Main.my_reg_confirm.length()==0) {
	  if (reg_confirm_checkbox==0) {
        
        // If my_lang is outside 0–2, no message is shown.
        if (Main.my_lang==0) show_msg("Вы не подтвердили согласие с Политикой конфиденциальности и Условиями обслуживания.");
        if (Main.my_lang==1) show_msg("Ви не підтвердили згоду з Політикою конфіденційності та Умовами обслуговування.");
        if (Main.my_lang==2) show_msg("You have not agreed to the Privacy Policy and Terms of Service.");
      } else 
	    {
		  // This is persisted, so later taps skip the consent step even after a restart.
		  Main.my_reg_confirm="1";
		  Main.save_param("my_reg_confirm",Main.my_reg_confirm);
		  if(Main.Theme_Day==1) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		    b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==2) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==3) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }

		  
          reg_prog.setVisibility(View.VISIBLE);
          checkbox_table.setVisibility(View.GONE);
          reg_info.setVisibility(View.GONE);
          reg_list.setVisibility(View.VISIBLE);
          reg_prog.setVisibility(View.VISIBLE);
          
       }
    } else 
    {
      // Only switches views when the list is hidden, so tapping again keeps the current scroll
      // position.
      if (reg_list.getVisibility()==View.GONE){

        reg_prog.setVisibility(View.VISIBLE);
        checkbox_table.setVisibility(View.GONE);
        reg_info.setVisibility(View.GONE);
        reg_list.setVisibility(View.VISIBLE);
        reg_prog.setVisibility(View.VISIBLE);

      }


      String txt="";
      int cnt_err=0;
      int pos=-1;

      // collect titles of required fields that are still unchecked
      for (int i=0; i<data_list.size(); i++) {
        // The vectors are read in parallel by index. control_list and check_list must be at least
        // as long as data_list. A field counts when its control value starts with "1" and its
        // check value starts with "0".
        if (control_list.get(i).toString().indexOf("1")==0) {
          if ( check_list.get(i).toString().indexOf("0")==0) {
            // The first missing field is remembered for scrolling. For example, if required fields
            // A, B and C have B and C unchecked, txt is "B, C" and pos is 1.
            if (pos==-1) pos=i;
            if (txt.length()==0) {
              txt=txt+title_list.get(i).toString();
            } else 
            {
              txt=txt+", "+title_list.get(i).toString();
            }
            cnt_err++;
          }
        }
      }

      

      if (cnt_err>0) {
        // Set before the refresh so the redrawn list can see it.
        data_error=true;
        main_adapter.notifyDataSetChanged();
        
        
        
        if(Main.Theme_Day==1) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		    b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==2) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }
		    if(Main.Theme_Day==3) {
		    b_reg_next.setBackgroundResource(Main.theme_button_cancel_color); 
		   b_reg_next.setTextColor(Main.theme_button_cancel_text); }
        
        
        
        if (Main.my_lang==0) show_msg("Не заполнены обязательные данные: <br>"+txt);
        if (Main.my_lang==1) show_msg("Не заповнені обов'язкові дані: <br>"+txt);
        if (Main.my_lang==2) show_msg("Required information not filled in: <br>"+txt);

        try	{
          // Any failure here is ignored, and the message is still shown.
          if (pos!=-1) reg_list.setSelection(pos);
        } catch  (Exception e){
        }
        } else 
	    { 
		  try	{
            // Each value goes between its tags as is. A failed send is ignored without any
            // message.
            Main.send_cmd("sys_car_entry_new_registration|<my_key>"+Main.my_key+"</my_key><my_server>"+Main.my_server+"</my_server><city>"+Main.my_reg_city+"</city><fio>"+Main.my_reg_fio+"</fio><birth>"+Main.my_reg_birth+"</birth><email>"+Main.my_reg_email+"</email><idcode>"+Main.my_reg_idcode+"</idcode><mobil>"+Main.my_mobil+"</mobil><mobil2>"+Main.my_reg_mobil2+"</mobil2><referal_mobil>"+Main.my_reg_mobil_referal+"</referal_mobil><car_referal>"+Main.my_reg_mobil_referal_car+"</car_referal><car_marka>"+Main.my_reg_car_marka+"</car_marka><car_model>"+Main.my_reg_car_model+"</car_model><car_year>"+Main.my_reg_car_year+"</car_year><car_color>"+Main.my_reg_car_color+"</car_color><car_number>"+Main.my_reg_car_number+"</car_number><car_param>"+Main.my_reg_car_param+"</car_param><car_remark>"+Main.my_reg_car_remark+"</car_remark><notif_token>"+Main.NOTIF_TOKEN+"</notif_token>");			

          } catch  (Exception e){
          }
        }
    }
  }


  public void b_back_click(View v) {
     show_exit(); 
  } 

  public void b_menu_click(View v) {
     closeKeyboard(); 
  } 
	  
  
  /**
   * Only the three rotation values map to degrees. Flips, transposes and undefined orientation all
   * give 0.
   */
  private static int exifToDegrees(int exifOrientation) {        
	        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) { return 90; } 
		      else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {  return 180; } 
		      else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {  return 270; }            
		    return 0;    
	        }

  
  public class ViewMenuHolder {
	    RelativeLayout rl;
		ImageView image;
		ImageView image2;
	    TextView title;
	  }
  
  
    
  /**
   * Starting from 1, the first 32 runs send "delete_image_load". The run that raises the count to
   * 33 also sends "delete_image_stop" and stops the timer. Any exception is swallowed, so that
   * tick is simply lost.
   */
  private static class DELETE_TIMER extends TimerTask {
    @Override
	        public final void run() { 
		 try {
           if (delete_timer_count!=33) {
             send_cmd_image("delete_image_load");
			 delete_timer_count++;
           }
           if (delete_timer_count==33) {
             send_cmd_image("delete_image_stop");
             stop_delete_timer();
          }
	     } catch(Exception e) {} 
      }
  } 
  /**
   * Works the same way with a limit of 65: starting from 1, there are 64 load sends, and the last
   * of them is followed by "check_image_stop" in the same run.
   */
  private static class CHECK_TIMER extends TimerTask {
       @Override
	        public final void run() { 
		 try {
           if (check_timer_count!=65) {
             send_cmd_image("check_image_load");
			 check_timer_count++;
           }
           if (check_timer_count==65) {
             send_cmd_image("check_image_stop");
             stop_check_timer();
          }
	     } catch(Exception e) {} 
      }
  } 
  
  
  
}
