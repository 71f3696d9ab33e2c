package sss.taxi.myapplication;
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
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DecimalFormat;

public class Main extends FragmentActivity implements OnMapReadyCallback {

/**
 * Holds the most recent camera update built by the static camera methods.
 */
public static CameraUpdate track;
/**
 * The static camera methods read map and mapFragment, so both must be assigned before those
 * methods are called. Otherwise the calls fail silently inside their catch blocks.
 */
public static GoogleMap map;
public static SupportMapFragment mapFragment;
public static Handler msg_handler;
public static Message msg_message;
public static int Theme_Day;
public static int my_lang;
public static int theme_text_color_day;
public static int theme_text_hint_color_day;
public static int theme_text_color_night;
public static int theme_text_hint_color_night;
public static int theme_button_bottom;
public static int theme_button_active_color;
public static int theme_button_active_text;
public static int theme_button_cancel_color;
public static int theme_button_cancel_text;
public static float theme_elevation;
/**
 * Starts as "", so a message sent with no order carries an empty zakaz_id tag.
 */
public static String zakaz_id = "";
public static String my_id;
public static String my_text_start;
public static String my_text_end;


public void show_promocode()
  {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.promocode_layout, null);

        // Theme_Day values 1–3 pick the dialog background. Any other value keeps the layout's
        // default.
        if(Theme_Day == 1){dialogView.setBackgroundResource(R.drawable.test_day);}
        if(Theme_Day == 2){dialogView.setBackgroundResource(R.drawable.test_center);}
        if(Theme_Day == 3){dialogView.setBackgroundResource(R.drawable.test_night);}

        RelativeLayout diag_form = (RelativeLayout) dialogView.findViewById(R.id.diag_form);
        final Button accept = (Button) dialogView.findViewById(R.id.button_send);
        final Button cancel = (Button) dialogView.findViewById(R.id.button_cancel);

        final ImageView image_promocode = (ImageView) dialogView.findViewById(R.id.image_promocode);

        accept.setBackgroundResource(theme_button_active_color);
        accept.setTextColor(theme_button_active_text);
        cancel.setBackgroundResource(theme_button_cancel_color);
        cancel.setTextColor(theme_button_cancel_text);
        try{
        accept.setElevation(theme_elevation);
        cancel.setElevation(theme_elevation);

        // A null animator stops the pressed state from changing elevation, so the fixed
        // theme_elevation holds.
        accept.setStateListAnimator(null);
        cancel.setStateListAnimator(null);
        }catch(Exception ignored){}

        final TextView title = (TextView) dialogView.findViewById(R.id.title);

        final TextView error = (TextView) dialogView.findViewById(R.id.error);
        error.setVisibility(View.GONE);

        final EditText promocode = (EditText) dialogView.findViewById(R.id.promocode);


       image_promocode.setVisibility(View.GONE);


        // Themes 1 and 2 share the day colours and only 3 uses the night ones. my_lang values
        // outside 0–2 leave the layout's texts.
        if(Theme_Day == 1){
            promocode.setBackgroundResource(theme_button_bottom);
            promocode.setTextColor(theme_text_color_day);
            promocode.setHintTextColor(theme_text_hint_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==2){
            promocode.setBackgroundResource(theme_button_bottom);
            promocode.setTextColor(theme_text_color_day);
            promocode.setHintTextColor(theme_text_hint_color_day);
            title.setTextColor(theme_text_color_day);
        }
        if(Theme_Day==3){
            promocode.setBackgroundResource(theme_button_bottom);
            promocode.setTextColor(theme_text_color_night);
            promocode.setHintTextColor(theme_text_hint_color_night);
            title.setTextColor(theme_text_color_night);
        }


        if (my_lang==0){
            title.setText(Html.fromHtml(my_text_start+"Промокод"+my_text_end));
            promocode.setHint("Введите промокод");
            accept.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
            cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        }
        if (my_lang==1){
            title.setText(Html.fromHtml(my_text_start+"Промокод"+my_text_end));
            promocode.setHint("Введіть промокод");
            accept.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
            cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        }
        if (my_lang==2){
            title.setText(Html.fromHtml(my_text_start+"Promocode"+my_text_end));
            promocode.setHint("Enter the promocode");
            accept.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
            cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
        }

      promocode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

             try{
              String my_edit = promocode.getText().toString();
              // Typing any character hides the empty-field error again.
              if(my_edit.length() > 0){
                    error.setVisibility(View.GONE);
                    }

             }catch(Exception ignored){}

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}

        });


        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
     String edit = promocode.getText().toString();
   // An empty code keeps the dialog open with a localized error. Only non-empty codes are sent and
   // close it.
   if(edit.length()==0){
   if (my_lang==0){
   error.setText(Html.fromHtml("<font color='red'>Введите промокод</font>"));
   error.setVisibility(View.VISIBLE);
    }
  if (my_lang==1){
  error.setText(Html.fromHtml("<font color='red'>Введіть промокод</font>"));
  error.setVisibility(View.VISIBLE);
   }
    if (my_lang==2){
   error.setText(Html.fromHtml("<font color='red'>Enter the promocode</font>"));
   error.setVisibility(View.VISIBLE);
    }
   }
 else{send_cmd("_car_chek_code_|"+promocode.getText().toString());
 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(promocode.getWindowToken(), 0);
            dialog.dismiss();}

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(promocode.getWindowToken(), 0);
            dialog.dismiss();

            }
        });

        // Back-press and outside-touch closes skip the buttons. These listeners still hide the
        // keyboard in those cases.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(promocode.getWindowToken(), 0);

        }

        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(promocode.getWindowToken(), 0);

        }

        });

        // A transparent window lets the themed background drawable show without the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogView);
        // Asks for the keyboard as soon as the dialog window appears. Focus goes to the field only
        // after show(), once the view is attached.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        promocode.requestFocus();

  }

public void showSoftKeyboard(View view){
        // The keyboard is requested only if the view accepted focus.
        if(view.requestFocus()){
            InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

public void show_car_message()
  {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.message_layout, null);

        RelativeLayout diag_form = (RelativeLayout) dialogView.findViewById(R.id.diag_form);
        final Button yes = (Button) dialogView.findViewById(R.id.button_yes);
        final Button no = (Button) dialogView.findViewById(R.id.button_no);



        yes.setBackgroundResource(theme_button_active_color);
        yes.setTextColor(theme_button_active_text);
        no.setBackgroundResource(theme_button_cancel_color);
        no.setTextColor(theme_button_cancel_text);
        try{
        yes.setElevation(theme_elevation);
        no.setElevation(theme_elevation);

        yes.setStateListAnimator(null);
        no.setStateListAnimator(null);
        }catch(Exception ignored){}

        final TextView title = (TextView) dialogView.findViewById(R.id.title);

        final EditText car_message = (EditText) dialogView.findViewById(R.id.car_message);
if(Theme_Day == 1){
            car_message.setBackgroundResource(theme_button_bottom);
            car_message.setTextColor(theme_text_color_day);
            car_message.setHintTextColor(theme_text_hint_color_day);
        }
        if(Theme_Day==2){
            car_message.setBackgroundResource(theme_button_bottom);
            car_message.setTextColor(theme_text_color_day);
            car_message.setHintTextColor(theme_text_hint_color_day);
        }
        if(Theme_Day==3){
            car_message.setBackgroundResource(theme_button_bottom);
            car_message.setTextColor(theme_text_color_night);
            car_message.setHintTextColor(theme_text_hint_color_night);
        }


        if (my_lang==0){
            title.setText("Сообщение");
            car_message.setHint("Написать сообщение...");
            yes.setText("Отправить");
            no.setText("Нет");
        }
        if (my_lang==1){
          title.setText("Повідомлення");
            car_message.setHint("Написати повідомлення...");
            yes.setText("Надіслати");
            no.setText("Ні");
        }
        if (my_lang==2){
              title.setText("Message");
            car_message.setHint("To write a message...");
          yes.setText("Send");
            no.setText("No");
        }

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
    // The localized header ends in <br>, so the client's text starts on its own line. my_lang
    // outside 0–2 sends no header.
    String client_text_msg = "";
    if(my_lang==0) client_text_msg="Сообщение от онлайн клиента: <br>";
    if(my_lang==1) client_text_msg="Повідомлення від онлайн клієнта: <br>";
    if(my_lang==2) client_text_msg="Message from an online client: <br>";


 InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(car_message.getWindowToken(), 0);



String text =  car_message.getText().toString();
String cl_text = correct_str(text);
// Sent only when non-empty after correct_str. Whitespace-only text still counts as non-empty. The
// dialog closes whether or not anything was sent.
if(cl_text.length()>0) send_cmd("sys_client_car_message|<id>"+my_id+"</id>"+"<zakaz_id>"+zakaz_id+"</zakaz_id>"+"<msg>"+client_text_msg+cl_text+"</msg>");


dialog.dismiss();


            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(car_message.getWindowToken(), 0);
            dialog.dismiss();

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(car_message.getWindowToken(), 0);

        }

        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(car_message.getWindowToken(), 0);

        }

        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.setView(dialogView);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        car_message.requestFocus();

 }

private void closeKeyboard(){
          try {
            View v = this.getCurrentFocus();
            // With nothing focused there is no window token to hide the keyboard from, so nothing
            // is done.
            if (v == null) {
                return;
            } else {
                InputMethodManager inputManager = (InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
}


public static String correct_str(String text){
String clear_text = text;
clear_text = clear_text.replaceAll("\n"," ");
clear_text = clear_text.replaceAll("\t"," ");
// The regex "\\n" and the literal "\n" both match a newline, so every tab, newline and carriage
// return becomes one space. Because "\r" and "\n" are each replaced first, "a\r\nb" comes out as
// "a  b" with two spaces.
clear_text = clear_text.replaceAll("\\n"," ");
clear_text = clear_text.replaceAll("\\t"," ");
clear_text = clear_text.replaceAll("\r"," ");
clear_text = clear_text.replaceAll("\\r"," ");
clear_text = clear_text.replaceAll("\r\n"," ");
clear_text = clear_text.replaceAll("\\r\\n"," ");
return clear_text;
}


public static void show_city_region(String my_points)
  {
try{
// Expects "s_lat;s_lon;f_lat;f_lon". The -1 limit keeps empty trailing fields, and fewer than four
// fields or a non-numeric one ends in the silent catch.
String[] point_arr = my_points.split(";",-1);

double s_lat = Double.parseDouble(point_arr[0]);
double s_lon = Double.parseDouble(point_arr[1]);
double f_lat = Double.parseDouble(point_arr[2]);
double f_lon = Double.parseDouble(point_arr[3]);

LatLngBounds.Builder builder = new LatLngBounds.Builder();

            builder.include(new LatLng(s_lat,s_lon));
            builder.include(new LatLng(f_lat,f_lon));
            int width = mapFragment.getView().getMeasuredWidth();
            int height = mapFragment.getView().getMeasuredHeight();

            // The 60 px padding needs the map view to be laid out. Before layout, newLatLngBounds
            // throws, the catch swallows it and the camera stays put.
            track = CameraUpdateFactory.newLatLngBounds(builder.build(), 60);
            map.animateCamera(track);
  }catch(Exception ignored){}
  }

public static void start_map_camera_move()
  {
try{
LatLngBounds.Builder builder = new LatLngBounds.Builder();

            builder.include(new LatLng(48.438550,22.135220));
            builder.include(new LatLng(49.294070,40.192060));
            builder.include(new LatLng(52.345020,32.384950));
            builder.include(new LatLng(44.400890,33.956990));
            int width = mapFragment.getView().getMeasuredWidth();
            int height = mapFragment.getView().getMeasuredHeight();

            // Zero padding fits the box spanning all four included points edge to edge. moveCamera
            // jumps without animation.
            track = CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
            map.moveCamera(track);
  }catch(Exception ignored){}
  }



private static String bytesToHexString(byte[] bytes) {
try{
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
        // Masking with 0xFF treats the byte as unsigned, so -1 gives "ff" rather than "ffffffff".
        // Single digits get a leading zero, so 10 becomes "0a".
        String hex = Integer.toHexString(0xFF & bytes[i]);
        if (hex.length() == 1) {
            sb.append('0');
        }
        sb.append(hex);
    }
    return sb.toString();
}catch(Exception ignored){}
    return "";
}


public static String md5(final String s) 
{
try {

            MessageDigest digest =java.security.MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes() uses the platform default charset, so non-ASCII input hashes differently
            // if that charset differs. A null input ends in the catch and returns "".
            digest.update(s.getBytes());
            byte[] hash = digest.digest();
            int len = hash.length;
            // Two hex digits per byte. For MD5, 16 bytes give a 32-character lower-case string.
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((hash[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(hash[i] & 0x0f, 16));
            }
            return sb.toString();  
      } 
      catch (Exception ignored) {}
      return "";
}

public static String sha1(String input) {
try {
 
        MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
        byte[] result = mDigest.digest(input.getBytes());
        int len = result.length;
            // SHA-1 gives 20 bytes, so the result is 40 hex characters.
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((result[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(result[i] & 0x0f, 16));
            }
            return sb.toString();
    } catch (Exception ignored) {
       
    }
    return "";
}

 public static String sha256(String base) {
try{
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(base.getBytes());

        byte[] digest = messageDigest.digest();
        int len = digest.length;
            // SHA-256 gives 32 bytes, so the result is 64 hex characters.
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((digest[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(digest[i] & 0x0f, 16));
            }
            return sb.toString();
        }catch(Exception ignored){}
        return "";
    }

public static String  base64_encode(String word)
    {
        try {
             byte[] arr = word.getBytes(Charset.forName("Cp1251"));
             
            // Base64.DEFAULT wraps output every 76 characters and ends it with a newline, so
            // callers get embedded line breaks. Characters outside Cp1251 become '?' before
            // encoding.
            byte[] encVal = Base64.encode(arr,Base64.DEFAULT);
            return new String(encVal,0,encVal.length,Charset.forName("Cp1251"));
        }
        catch (Exception ignored)
        {
            return "";
        }

    }

public static String  base64_decode(String input)
    {
        try {
            byte[] arr = input.getBytes(Charset.forName("Cp1251"));
            // Input that is not valid Base64 throws here and the method returns "". Bytes are read
            // back as Cp1251, so this only round-trips text that base64_encode produced.
            byte[] decVal = Base64.decode(arr,Base64.DEFAULT);
            return new String(decVal,0,decVal.length,Charset.forName("Cp1251"));
        }
        catch (Exception ignored)
        {
            return "";
        }

    }

public static String floatForm (double d)
{
  try {
        // At most two decimals, rounded half-even, with the default locale's separator. 3.14159
        // gives "3.14" and 2.0 gives "2".
        return new DecimalFormat("#.##").format(d);
  } catch(Exception ignored){}
return "";
}




public static void send_cmd_progress (String cmd_progess)
{
  try{
    // Message what=1 carries the command string as obj. If msg_handler is not set yet, the NPE is
    // swallowed and the command is lost.
    msg_message = msg_handler.obtainMessage(1,cmd_progess);
    msg_handler.sendMessage(msg_message);
  } catch (Exception ignored){}
}

}
