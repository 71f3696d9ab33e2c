/*
 * Shows the driver's message thread in a list and sends new messages through Main. onCreate
 * applies orientation, theme and language from Main's settings, then fills three parallel Vectors
 * with load_data before wrapping data_list in an ArrayAdapter, so the adapter reads the same list
 * that later reloads rewrite. A message posted to main_handler whose "cmd" value starts with
 * "reload" re-parses Main.module_message_data, refreshes the list and scrolls to the end. Sending
 * passes the typed text to Main.send_cmd and then asks for the message list again.
 * Main.module_message_active is true from onStart or onResume until onStop.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Vector;

public class MessageList extends Activity {

    public static TableLayout title_table;
    public static Button b_title;

    public static ImageView b_add;
    public static ImageView b_back;
    public static ListView main_list;
    public static RelativeLayout Message_Form;

    /**
     * Built in onCreate over data_list itself, so after load_data changes that Vector,
     * notifyDataSetChanged is enough to redraw.
     */
    public static ArrayAdapter<String> main_adapter;
    /**
     * id_list, data_list and type_list are parallel: index n in each describes the same message,
     * and load_data adds to all three together or to none.
     */
    public static Vector id_list;
    public static Vector data_list;
    public static Vector type_list;

    /**
     * Created at the end of onCreate. Until then it is null, and it is replaced each time the
     * activity is created again.
     */
    public static Handler main_handler;
    public static Message main_message;

    public static Button b_ok;

    static public EditText message_text;
    public static ImageView b_send;

    /**
     * onStart and onResume set the shared flag and onStop clears it, so it stays true only while
     * this screen is started.
     */
    public void onStart() {
        super.onStart();
        Main.module_message_active = true;
    }
    public void onStop() {
        super.onStop();
        Main.module_message_active = false;
    }

    @Override
    protected void onResume()  {
        super.onResume();
        Main.module_message_active = true;
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard through message_text's window token before finishing. This needs
        // onCreate to have assigned message_text.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(MessageList.message_text.getWindowToken(), 0);
        MessageList.this.finish(); }

    /**
     * The keyboard is requested only if the view actually takes focus. SHOW_IMPLICIT lets the
     * system decline.
     */
    public void ShowKeyboard(View v) {
        if(v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard for whichever view has focus. With no focused view it does nothing, and
     * any exception is swallowed.
     */
    private void CloseKeyboard () {try {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    } catch (Exception e) { } }

    public static ImageView dialog_image;

    /**
     * Builds a one-button dialog from customview_layout. The title and image are hidden, so only
     * the HTML-rendered text and the themed OK button show. Theme_Day 1, 2 or 3 picks the
     * background and text colour; any other value leaves the layout's defaults. The window
     * background is made transparent so the themed form shows its own shape. Either the OK button
     * or a tap outside dismisses the dialog.
     */
    public void show_msg (String str) {
        final AlertDialog diag = new AlertDialog.Builder(this).create();
        View layout = getLayoutInflater().inflate(R.layout.customview_layout, null);
        RelativeLayout diag_form = (RelativeLayout)layout.findViewById(R.id.diag_form);
        if ( Main.Theme_Day == 1 ) diag_form.setBackgroundResource(R.drawable.test_day);
        if ( Main.Theme_Day == 2 ) diag_form.setBackgroundResource(R.drawable.test_center);
        if ( Main.Theme_Day == 3 ) diag_form.setBackgroundResource(R.drawable.test_night);
        Button b_ok = (Button)layout.findViewById(R.id.button1);
        b_ok.setBackgroundResource(Main.theme_button_active_color);
        b_ok.setTextColor(Main.theme_button_active_text);
        // The elevation call and the state-list call share one try, so an exception from the first
        // skips the second as well.
        try { b_ok.setElevation (Main.theme_elevation);
            b_ok.setStateListAnimator(null); } catch (Exception e) { }
        TextView msg = (TextView)layout.findViewById(R.id.message);
        TextView msg_title = (TextView)layout.findViewById(R.id.title);
        dialog_image = (ImageView)layout.findViewById(R.id.image);
        dialog_image.setImageResource(0);
        dialog_image.setVisibility(View.GONE);
        msg_title.setVisibility(View.GONE);
        msg.setText(Html.fromHtml(str));
        if ( Main.Theme_Day == 1 ) { msg.setTextColor( Main.theme_text_color_day); msg_title.setTextColor( Main.theme_text_color_day); }
        if ( Main.Theme_Day == 2 ) { msg.setTextColor( Main.theme_text_color_day); msg_title.setTextColor( Main.theme_text_color_day); }
        if ( Main.Theme_Day == 3 ) { msg.setTextColor( Main.theme_text_color_night); msg_title.setTextColor( Main.theme_text_color_night); }
        b_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { diag.dismiss(); }});
        diag.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        diag.setCanceledOnTouchOutside(true);
        diag.setView(layout);
        diag.show();
    }
    /**
     * Shows a long, vertically centred Toast. It uses the application context, so it does not
     * depend on this activity's window.
     */
    public void show_message(String str) { try { Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0); toast.show(); } catch (Exception e) { } }

    private void closeKeyboard ()
    {try {
        View view = this.getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow( view.getWindowToken(), 0);
        }}
    catch (Exception e) { }
    }

    /**
     * View holder stored in each row's tag, so the four findViewById lookups run only when a row
     * is first inflated.
     */
    public class ViewMenuHolder {
        RelativeLayout rl;
        TextView title;
        ImageView image;
        ImageView image2;
    }

    /**
     * Rebuilds the three lists from Main.module_message_data. First a "count" value is read, then
     * for each i from 1 to count the values under "m"+i (text), "i"+i (id), "u"+i (type) and "d"+i
     * (time). For example, count 2 reads m1, i1, u1, d1, then m2 and so on. A non-numeric count
     * makes the outer catch stop with the lists already cleared, and a failure on one index skips
     * only that message.
     */
    public void load_data() { try {
        // All three lists are cleared together, which keeps their indexes aligned. onCreate must
        // create the Vectors first, or the resulting exception leaves the lists untouched.
        id_list.clear(); data_list.clear(); type_list.clear();
        String xml_data = Main.module_message_data;
        int count = Integer.parseInt( Main.get_xml(xml_data, "count") );
        for (int i=1; i<=count; i++) {
            try {
                String m_text = ""; String m_time = "";
                String m_type = ""; String m_id = "";
                m_text = Main.get_xml(xml_data, "m"+String.valueOf(i));
                m_id = Main.get_xml(xml_data, "i"+String.valueOf(i));
                m_type = Main.get_xml(xml_data, "u"+String.valueOf(i));
                m_time = Main.get_xml(xml_data, "d"+String.valueOf(i));

                // The time becomes a small second line of the HTML row. For example, "Hi" and
                // "12:00" give "Hi<br><small>12:00</small>".
                m_text = m_text+"<br><small>"+m_time+"</small>";

                // The time suffix is appended before this check, so m_text is never empty here.
                // Only an empty id or type drops an entry.
                if (m_id.length() != 0 && m_text.length() != 0 && m_type.length() != 0) {
                    id_list.addElement(m_id);
                    data_list.addElement(m_text);
                    type_list.addElement(m_type);
                } } catch (Exception e) { }
        } } catch (Exception e) { } }

    /**
     * Orientation is requested before super.onCreate. my_screen_type 0 follows the sensor, 1 locks
     * portrait and 2 locks landscape; other values request nothing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        try { if (Main.my_screen_type == 0) { setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR); }
            if (Main.my_screen_type == 1) { setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
            if (Main.my_screen_type == 2) { setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); } } catch (Exception e) { }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        try { getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); } catch (Exception e) {}
        try {  getWindow().setStatusBarColor(Color.BLACK); } catch (Exception e) { }
        Message_Form = (RelativeLayout)findViewById(R.id.Message_Form);
        title_table = (TableLayout)findViewById(R.id.title_table);
        main_list = (ListView)findViewById(R.id.main_list);
        title_table = (TableLayout)findViewById(R.id.title_table);
        b_title = (Button)findViewById(R.id.b_title);
        b_back = (ImageView)findViewById(R.id.b_back);

        b_add = (ImageView)findViewById(R.id.b_add);
        b_send = (ImageView)findViewById(R.id.b_send);
        message_text = (EditText)findViewById(R.id.message_text);

        b_add.setVisibility(View.INVISIBLE);
        b_back.setVisibility(View.VISIBLE);

        // Each Theme_Day branch sets the form, list, divider, title, buttons and input colours.
        // The 30-pixel divider uses the form colour, so rows look like separate cards.
        if ( Main.Theme_Day == 1 ) {
            Message_Form.setBackgroundColor(Main.theme_fon_color_day);
            ColorDrawable divider = new ColorDrawable( Main.theme_fon_color_day );
            main_list.setDivider(divider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_day);
            main_list.setBackgroundColor(Color.rgb (239,239,239) );

            b_title.setBackgroundResource(R.drawable.button_empty_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_title.setTextColor( Main.theme_text_color_day_active);

            message_text.setBackgroundResource( Main.theme_button_bottom);
            message_text.setTextColor( Main.theme_text_color_day);
            message_text.setHintTextColor( Main.theme_text_hint_color_day);  }

        if ( Main.Theme_Day == 2 ) {
            Message_Form.setBackgroundColor(Main.theme_fon_color_center);
            ColorDrawable divider = new ColorDrawable( Main.theme_fon_color_center );
            main_list.setDivider(divider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_center);
            main_list.setBackgroundColor( Main.theme_fon_color_center );
            b_title.setBackgroundResource(R.drawable.button_empty_day);

            b_add.setImageResource(R.drawable.image_add_day);
            b_add.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setBackgroundResource(R.drawable.button_empty_day);
            b_back.setImageResource(R.drawable.image_back2_day);
            b_title.setTextColor( Main.theme_text_color_day_active);

            message_text.setBackgroundResource( Main.theme_button_bottom);
            message_text.setTextColor( Main.theme_text_color_day);
            message_text.setHintTextColor( Main.theme_text_hint_color_day);  }

        if ( Main.Theme_Day == 3 ) {
            Message_Form.setBackgroundColor(Main.theme_fon_color_night);
            ColorDrawable divider = new ColorDrawable( Main.theme_fon_color_night );
            main_list.setDivider(divider);
            main_list.setDividerHeight(30);
            main_list.setSelector(R.drawable.list_zakaz_style_night);
            main_list.setBackgroundColor(Color.rgb (30,30,30) );

            b_title.setBackgroundResource(R.drawable.button_empty_night);

            b_add.setImageResource(R.drawable.image_add_night);
            b_add.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setBackgroundResource(R.drawable.button_empty_night);
            b_back.setImageResource(R.drawable.image_back2_night);
            b_title.setTextColor( Main.theme_text_color_night_active);

            message_text.setBackgroundResource( Main.theme_button_bottom);
            message_text.setTextColor( Main.theme_text_color_night);
            message_text.setHintTextColor( Main.theme_text_hint_color_night);   }

        // These two lines run after the theme branches and override the title button's background
        // and text colour for every theme.
        b_title.setBackgroundResource(Main.theme_button_title_color);
        b_title.setTextColor(Main.theme_button_active_text);

        b_send.setBackgroundResource(Main.theme_button_active_color);
        b_send.setImageResource(R.drawable.image_menu_send2);

        // my_lang 0, 1 or 2 selects the title and hint language. Any other value sets neither
        // here.
        if (Main.my_lang == 0) { b_title.setText(Html.fromHtml( Main.my_text_start + "Сообщения" + Main.my_text_end));
            message_text.setHint("Напишите сообщение...");  }
        if (Main.my_lang == 1) { b_title.setText(Html.fromHtml( Main.my_text_start + "Повідомлення" + Main.my_text_end));
            message_text.setHint("Напишіть повідомлення...");    }
        if (Main.my_lang == 2) { b_title.setText(Html.fromHtml( Main.my_text_start + "Messages" + Main.my_text_end));
            message_text.setHint("Write a message...");     }

        // The Vectors must exist before load_data fills them and before the adapter is bound to
        // data_list.
        id_list = new Vector();
        data_list = new Vector();
        type_list = new Vector();

        load_data();

        main_adapter = new ArrayAdapter<String>(this, R.layout.row_message_layout, data_list)  {
            // Row type comes from type_list at the same position. Type 0, which is also the result
            // when parsing fails, gets the message_color bubble. Any other number gets the
            // message_my_color bubble.
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewMenuHolder holder;
                View rowView = convertView;
                int tipe = 0;

                if (rowView == null) {
                    Log.d("CREATE=", String.valueOf(position) );
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    rowView = inflater.inflate(R.layout.row_message_layout, parent, false);
                    holder = new ViewMenuHolder();
                    holder.rl = (RelativeLayout) rowView.findViewById(R.id.rl);
                    holder.title = (TextView) rowView.findViewById(R.id.title);
                    holder.image = (ImageView) rowView.findViewById(R.id.image);
                    holder.image2 = (ImageView) rowView.findViewById(R.id.image2);
                    rowView.setTag(holder);
                } else {
                    holder = (ViewMenuHolder) rowView.getTag();
                    Log.d("USE=", String.valueOf(position) );
                }
                try { if (position <= type_list.size() ) { tipe = Integer.parseInt(type_list.elementAt(position).toString()); } } catch (Exception e) { }

                // Both images are set to GONE, then one of them is set to INVISIBLE. An INVISIBLE
                // image keeps its layout space while a GONE one does not, so only one side
                // reserves a slot.
                holder.image.setVisibility(View.GONE);
                holder.image2.setVisibility(View.GONE);

                if ( tipe == 0) {
                    holder.title.setBackgroundResource(Main.theme_button_message_color);
                    holder.title.setTextColor(Main.theme_button_active_text);
                    holder.image2.setVisibility(View.INVISIBLE); }
                else {
                    holder.title.setBackgroundResource(Main.theme_button_message_my_color);
                    holder.title.setTextColor(Main.theme_button_active_text);
                    holder.image.setVisibility(View.INVISIBLE); }

                if ( Main.Theme_Day == 1 ) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day); }
                if ( Main.Theme_Day == 2 ) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center); }
                if ( Main.Theme_Day == 3 ) { holder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night); }
                // Each row wraps the stored HTML text in Main's start and end markup. A failing
                // lookup leaves a recycled row showing its previous text.
                try { if (position <= data_list.size() ) {
                    holder.title.setText(Html.fromHtml( Main.my_text_start+ data_list.elementAt(position).toString() + Main.my_text_end)); } } catch (Exception e) { }

                return rowView;
            } };
        main_list.setAdapter(main_adapter);

        main_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                if (position != -1) {
                    try { data_list.size(); } catch (Exception e) { } } } });

        // Selecting index getCount(), one past the last row, scrolls the list to its end, where
        // the newest entry is shown.
        try { main_list.setSelection(main_adapter.getCount()); } catch (Exception e) { }

        // Messages whose obj text has a "cmd" value beginning with "reload" re-run load_data,
        // notify the adapter and scroll to the bottom. A null obj or any other exception is
        // swallowed.
        main_handler = new Handler() { @Override public void handleMessage (Message dd) { try {
            String str = dd.obj.toString();  String sss = Main.get_xml(str, "cmd");
            if (str.length()!= 0 && sss.indexOf("reload") == 0) {
                load_data();
                main_adapter.notifyDataSetChanged();
                main_list.setSelection(main_adapter.getCount()); } } catch (Exception e) { } } };

    }

    public void showSoftKeyboard(View v) {
        if(v.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void b_menu_click(View v) { }

    /**
     * Empty input shows a localized prompt in the dialog and sends nothing. Otherwise the text,
     * passed through Main.correct_str, is appended to a pipe-separated send command. Then the
     * field is cleared, the keyboard hidden, and the message list requested from Main again.
     */
    public void b_send_click(View v) { if (message_text.getText().length() == 0)
    {
        if (Main.my_lang == 0) { show_msg( "Введите сообщение"); }
        if (Main.my_lang == 1) { show_msg( "Введіть повідомлення"); }
        if (Main.my_lang == 2) { show_msg( "Enter your message"); } }

    else { Main.send_cmd("_sys_send_msg_|Всем|Диспетчеру|" +Main.correct_str(message_text.getText().toString()));

        message_text.setText( "" );
        InputMethodManager imm = (InputMethodManager) getSystemService( MessageList.INPUT_METHOD_SERVICE );
        imm.hideSoftInputFromWindow( MessageList.message_text.getWindowToken(), 0 );
        try { Main.send_cmd( "_get_messagelist_events_|13" ); } catch (Exception e) { } } }

    public void b_ok_click(View v) { MessageList.this.finish(); }
    /**
     * Hides the keyboard before finishing, like onBackPressed, so the soft input does not stay
     * open over the previous screen.
     */
    public void b_back_click(View v) { InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(message_text.getWindowToken(), 0); MessageList.this.finish(); }


}
