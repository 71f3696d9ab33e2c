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
import android.view.inputmethod.InputMethodManager;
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

public class Main extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Caches the views of one menu row. It is stored as the row's tag.
     */
    public class ViewMenuHolder {

		RelativeLayout rl;
		ImageView image;
		ImageView image2;
		TextView title;
    }


    //---------------------------


    public static int  theme_fon_color_center;

    public static int  theme_text_color_day;
    public static int  theme_text_color_night;
    public static int  theme_text_color_day_active;
    public static int  theme_text_color_night_active;




    public static int  theme_button_active_color;
    public static int  theme_button_cancel_color;
    public static int  theme_button_deactive_color;


    public static int theme_button_active_text;
    public static int theme_button_cancel_text;



//---------




    public static int      		my_lang = 0;                       //0=ru,1=ua,2=en

    public static String		home_sector               = "";
    public static int             new_filter_sector_active;
    public static String        new_filter_sector_list;
    public static String        new_filter_sector_from;
    public static String        new_filter_sector_to;
    public static int Theme_Day;
    public static float  theme_elevation;
    public static int      		my_menu_size                    = 0;                          //row icon size: 0=64dp,1=48dp,2=32dp
    public static String           	my_text_start;
    public static String           	my_text_end;

	/**
	 * Full sector names and their "1"/"0" check flags, kept index-aligned.
	 */
	public static  Vector<String>    filter_sector_data_list_all;
	public static Vector<String>   filter_sector_check_list_all;

	/**
	 * The visible subset of the full lists after a search, with the same pairing.
	 */
	public static Vector<String>    filter_sector_data_list;
	public static Vector<String>   filter_sector_check_list;

	public static Vector<String>    filter_oplata_data_list;
	public static Vector<String>    filter_oplata_id_list;
	public static int              new_filter_oplata;       //0-all,1-cash,2-cashless
 	public static  ArrayAdapter<String>  list_adapter_filter_edit;

    Button button;
    ImageView image;
    /**
     * Hides the soft keyboard for the focused view. It does nothing when no view has focus.
     */
    private void CloseKeyboard() {

        /////////Закрываем клавиатуру

        try{
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch(Exception e0){}

    }


    /**
     * Rebuilds the full sector lists from new_filter_sector_list. Checked sectors come first, then
     * unchecked ones, each group in split order. The two vectors stay index-aligned, with "1" or
     * "0" at the same index as the name.
     */
    public static void load_sectors_start(){

        try{

            filter_sector_data_list_all.clear();
            filter_sector_check_list_all.clear();

            // The pattern is escaped because split takes a regex, and the -1 limit keeps trailing
            // empty items. Empty items are skipped below, so "A||B|" yields only A and B.
            String[] tmpArr = new_filter_sector_list.split("\\|",-1);


            for(int i=0;i<tmpArr.length;i++){

                String tmpArr_sub = tmpArr[i];
                if(tmpArr_sub.length()>0) {

                    // A sector is checked when its name appears in brackets in the string chosen
                    // by new_filter_sector_active: 0 reads home_sector, 1 reads
                    // new_filter_sector_from, 2 reads new_filter_sector_to. Any other value leaves
                    // both lists empty.
                    if(	new_filter_sector_active == 0 &&	home_sector.indexOf("[" + tmpArr_sub + "]") != -1) {
                        filter_sector_data_list_all.add(tmpArr_sub);
                        filter_sector_check_list_all.add("1");
                    }
                    if(	new_filter_sector_active == 1 &&	new_filter_sector_from.indexOf("[" + tmpArr_sub + "]") != -1) {
                        filter_sector_data_list_all.add(tmpArr_sub);
                        filter_sector_check_list_all.add("1");
                    }
                    if(	new_filter_sector_active == 2 &&	new_filter_sector_to.indexOf("[" + tmpArr_sub + "]") != -1) {
                        filter_sector_data_list_all.add(tmpArr_sub);
                        filter_sector_check_list_all.add("1");
                    }

                }

            }

            //-----------------

            for(int i=0;i<tmpArr.length;i++){

                String tmpArr_sub = tmpArr[i];
                if(tmpArr_sub.length()>0) {

                    if(	new_filter_sector_active == 0 &&	home_sector.indexOf("[" + tmpArr_sub + "]") == -1) {
                        filter_sector_data_list_all.add(tmpArr_sub);
                        filter_sector_check_list_all.add("0");
                    }
                    if(	new_filter_sector_active == 1 &&	new_filter_sector_from.indexOf("[" + tmpArr_sub + "]") == -1){
                        filter_sector_data_list_all.add(tmpArr_sub);
                        filter_sector_check_list_all.add("0");
                    }
                    if(	new_filter_sector_active == 2 &&	new_filter_sector_to.indexOf("[" + tmpArr_sub + "]") == -1){
                        filter_sector_data_list_all.add(tmpArr_sub);
                        filter_sector_check_list_all.add("0");
                    }

                }

            }



        }
        catch(Exception e0){}


    }


    /**
     * Fills the visible lists from the full ones. An empty find puts checked sectors first, then
     * unchecked ones. Otherwise it keeps the full-list order and check flags and matches
     * case-insensitively at the start of a word. For example, "ce" matches "Center" and "Old
     * Center" but not "Docenter". A null find throws inside the try, so the visible lists stay
     * cleared.
     */
    public static void load_sectors(String find){

        try{

            filter_sector_data_list.clear();
            filter_sector_check_list.clear();


            //----

            find=find.toUpperCase();


            if(find.length()==0){

                for(int i=0;i<filter_sector_data_list_all.size();i++){

                    String tmp_check = filter_sector_check_list_all.get(i).toString();
                    String tmp_data = filter_sector_data_list_all.get(i).toString();

                    if(tmp_data.length()>0) {

                        // A flag counts as checked only when it starts with "1".
                        if(tmp_check.indexOf("1")==0){
                            filter_sector_data_list.add(tmp_data);
                            filter_sector_check_list.add("1");
                        }

                    }

                }

                for(int i=0;i<filter_sector_data_list_all.size();i++){

                    String tmp_check = filter_sector_check_list_all.get(i).toString();
                    String tmp_data = filter_sector_data_list_all.get(i).toString();

                    if(tmp_data.length()>0) {

                        if(tmp_check.indexOf("0")==0){
                            filter_sector_data_list.add(tmp_data);
                            filter_sector_check_list.add("0");
                        }

                    }

                }


            }else{

                for(int i=0;i<filter_sector_data_list_all.size();i++){


                    String tmp_check = filter_sector_check_list_all.get(i).toString();
                    String tmp_data = filter_sector_data_list_all.get(i).toString();

                    if(tmp_data.length()>0){

                        if(find.length()==0||tmp_data.toUpperCase().indexOf(find)==0||tmp_data.toUpperCase().indexOf(" "+find)!=-1){

                            filter_sector_check_list.add(tmp_check);
                            filter_sector_data_list.add(tmp_data);
                        }
                    }
                }

            }

        }
        catch(Exception e0){}

    }


    /**
     * Unchecks every sector in both the full and visible lists. It also empties the saved
     * bracketed string for the current mode, so a later load_sectors_start finds nothing checked.
     */
    public static void load_sectors_clear(){

        try{

            filter_sector_data_list.clear();
            filter_sector_check_list.clear();

            filter_sector_data_list_all.clear();
            filter_sector_check_list_all.clear();


            //----


            String[] tmpArr = new_filter_sector_list.split("\\|",-1);



            for(int i=0;i<tmpArr.length;i++){

                String tmpArr_sub = tmpArr[i];
                if(tmpArr_sub.length()>0){

                    filter_sector_data_list_all.add(tmpArr_sub);
                    filter_sector_check_list_all.add("0");

                    //----

                    filter_sector_data_list.add(tmpArr_sub);
                    filter_sector_check_list.add("0");

                }

            }


            if(new_filter_sector_active==0){home_sector="";}
            if(new_filter_sector_active==1){new_filter_sector_from="";}
            if(new_filter_sector_active==2){new_filter_sector_to="";}


        }
        catch(Exception e0){}

    }

    /**
     * Counts checked entries in the full list, so an active search does not change the result.
     * Returns 0 if the lists are not set up.
     */
    public static int  get_sectors_count(){
        int co_tmp=0;
        try{


            for(int i=0;i<filter_sector_data_list_all.size();i++){

                String tmpArr_sub = filter_sector_data_list_all.get(i).toString();

                if(tmpArr_sub.length()>0){

                    if(	filter_sector_check_list_all.get(i).toString().indexOf("1")==0) {

                        co_tmp++;

                    }


                }

            }



        }
        catch(Exception e0){}

        return co_tmp;

    }



    //---------------------------------------------------------------------------------------------------------











    public void show_filter_oplata() {
        try {

            // Both lists are cleared and refilled on each call, with id 0 all, 1 cash and 2
            // cashless, matching new_filter_oplata. If my_lang is not 0, 1 or 2, the dialog opens
            // with an empty list.
            filter_oplata_id_list.clear();
            filter_oplata_data_list.clear();
            if (my_lang == 0) {
                filter_oplata_id_list.add("0");filter_oplata_data_list.add("Все");
                filter_oplata_id_list.add("1");filter_oplata_data_list.add("Наличные");
                filter_oplata_id_list.add("2");filter_oplata_data_list.add("Безналичные");
            }if (my_lang == 1) {
                filter_oplata_id_list.add("0");filter_oplata_data_list.add("Всі");
                filter_oplata_id_list.add("1");filter_oplata_data_list.add("Готівка");
                filter_oplata_id_list.add("2");filter_oplata_data_list.add("Безготівкові");
            }if (my_lang == 2) {
                filter_oplata_id_list.add("0");filter_oplata_data_list.add("All");
                filter_oplata_id_list.add("1");filter_oplata_data_list.add("Cash");
                filter_oplata_id_list.add("2");filter_oplata_data_list.add("Cashless");
            }



            final AlertDialog builder = new AlertDialog.Builder(this).create();
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.lang_layout, null);

            // Theme_Day is 1 for day, 2 for center and 3 for night. Any other value leaves the
            // layout's own background and colours.
            if(Theme_Day==1){view.setBackgroundResource(R.drawable.test_day);}
            if(Theme_Day==2){view.setBackgroundResource(R.drawable.test_center);}
            if(Theme_Day==3){view.setBackgroundResource(R.drawable.test_night);}

            //button yes
            Button button_yes = (Button)view.findViewById(R.id.button_yes);
            Button button_cancel = (Button)view.findViewById(R.id.button_no );


            button_yes.setBackgroundResource(theme_button_active_color);
            button_yes.setTextColor(theme_button_active_text);



            button_cancel.setBackgroundResource(theme_button_cancel_color);
            button_cancel.setTextColor(theme_button_cancel_text);


            try{
                button_yes.setElevation(theme_elevation);
                // Removing the state list animator keeps the fixed elevation set above from being
                // animated on press.
                button_yes.setStateListAnimator(null);

                button_cancel.setElevation(theme_elevation);
                button_cancel.setStateListAnimator(null);
            }
            catch(Exception e0){}





            //title
            TextView title = (TextView)view.findViewById(R.id.title);
            if(Theme_Day==1){title.setTextColor(theme_text_color_day);}
            if(Theme_Day==2){title.setTextColor(theme_text_color_day);}
            if(Theme_Day==3){title.setTextColor(theme_text_color_night);}

            ListView list = (ListView)view.findViewById(R.id.list);

            if(my_lang==0){
                title.setText(Html.fromHtml(my_text_start+"Тип оплаты"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if(my_lang==1){
                title.setText(Html.fromHtml(my_text_start+"Тип оплати"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }
            if(my_lang==2){
                title.setText(Html.fromHtml(my_text_start+"Type payment"+my_text_end));
                button_yes.setText(Html.fromHtml(my_text_start+"OK"+my_text_end));
                button_cancel.setText(Html.fromHtml(my_text_start+"X"+my_text_end));
            }

            if(Theme_Day==1){
                list.setDivider(new ColorDrawable(Color.rgb(50, 50, 50)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_day);
                list.setBackgroundColor(Color.rgb(239,239,239));
            }
            if(Theme_Day==2){
                list.setDivider(new ColorDrawable(theme_fon_color_center));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_center);
                list.setBackgroundColor(theme_fon_color_center);
            }
            if(Theme_Day==3){
                list.setDivider(new ColorDrawable(Color.rgb(78, 78, 78)));
                list.setDividerHeight(0);
                list.setSelector(R.drawable.list_zakaz_style_night);
                list.setBackgroundColor(Color.rgb(30,30,30));
            }




            // The adapter is backed directly by filter_oplata_data_list, so the row count follows
            // that vector.
            final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(Main.this, R.layout.row_menu_layout,filter_oplata_data_list) 		{

                @Override
                public View getView(int position, View convertView, ViewGroup parent) 		{

                    ViewMenuHolder viewMenuHolder;

                    if (convertView == null) 	{

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.row_menu_layout, parent, false);

                        viewMenuHolder = new ViewMenuHolder();

                        viewMenuHolder.rl	= (RelativeLayout)convertView.findViewById(R.id.rl);
                        viewMenuHolder.title  = (TextView)convertView.findViewById(R.id.title);
                        viewMenuHolder.image = (ImageView) convertView.findViewById(R.id.image);

                        viewMenuHolder.image2 = (ImageView) convertView.findViewById(R.id.image2);

                        //-----------------------------------------------------------
                        // изображения в листе оплаты

                        try{



                            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);


                            // Icon size follows my_menu_size: 0 gives 64 dp, 1 gives 48 dp, 2
                            // gives 32 dp. Any other value keeps 64.
                            int  tmp_value = 64;
                            if(my_menu_size==0){tmp_value=64;}
                            if(my_menu_size==1){tmp_value=48;}
                            if(my_menu_size==2){tmp_value=32;}


                            int ew = tmp_value;

                            // Converts dp to pixels, and the +0.5f rounds to the nearest pixel.
                            // For example, 48 dp at density 2.0 gives 96.5, which becomes 96 px.
                            ew = (int) (ew * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);

                                   parms.gravity = Gravity.CENTER_VERTICAL;
                            parms.width= ew;
                            parms.height= ew;

                            viewMenuHolder.image.setLayoutParams(parms);

                        }
                        catch(Exception e0){}



                        // The holder is stored in the row's tag so a recycled convertView skips
                        // the findViewById lookups.
                        convertView.setTag(viewMenuHolder);

                    }else{
                        viewMenuHolder = (ViewMenuHolder)convertView.getTag();
                    }

                     // The second image is hidden on every bind, including recycled rows.
                     viewMenuHolder.image2.setVisibility(View.GONE);



                    if(Theme_Day==1){viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_day);}
                    if(Theme_Day==2){viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_center);}
                    if(Theme_Day==3){viewMenuHolder.rl.setBackgroundResource(R.drawable.list_zakaz_style_night);}


                    // The title colour is set on every bind, before the active override below. A
                    // recycled row would otherwise keep the active colour of the row it last
                    // showed.
                    if(Theme_Day==1){viewMenuHolder.title.setTextColor(theme_text_color_day);}
                    if(Theme_Day==2){viewMenuHolder.title.setTextColor(theme_text_color_day);}
                    if(Theme_Day==3){viewMenuHolder.title.setTextColor(theme_text_color_night);}



                    //----------------------------------------------------------------------

                    int tmp_id = 0;
                    try{
                        if(position<=filter_oplata_id_list.size()) {

                            tmp_id = Integer.parseInt(filter_oplata_id_list.get(position).toString());

                        }



                    }
                    catch(Exception e0){}


                    //---

                    if(new_filter_oplata==tmp_id){

                        viewMenuHolder.image.setBackgroundResource(theme_button_active_color);

                        if(Theme_Day==1){viewMenuHolder.title.setTextColor(theme_text_color_day_active);}
                        if(Theme_Day==2){viewMenuHolder.title.setTextColor(theme_text_color_day_active);}
                        if(Theme_Day==3){viewMenuHolder.title.setTextColor(theme_text_color_night_active);}


                    }else{

                        viewMenuHolder.image.setBackgroundResource(theme_button_deactive_color);


                    }




                    //----
                    if(tmp_id==0){viewMenuHolder.image.setImageResource(R.drawable.image_menu_filter_oplata_all);}
                    // The icon is picked by payment id: 0 is all, 1 is cash, 2 is card.
                    if(tmp_id==1){viewMenuHolder.image.setImageResource(R.drawable.image_menu_filter_oplata_cash);}
                    if(tmp_id==2){viewMenuHolder.image.setImageResource(R.drawable.image_menu_filter_oplata_card);}



                    //----------------------------------------------------------------------

                    try{
                        if(position<=filter_oplata_data_list.size()) {
                            viewMenuHolder.title.setText(Html.fromHtml(my_text_start+ filter_oplata_data_list.elementAt(position).toString()+my_text_end));
                        }
                    }
                    catch(Exception e0){}


                    return convertView;
                }

            };

            list.setAdapter(list_adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    if(position!=-1){

                        try{
                            if(position<=filter_oplata_id_list.size()) {
                                // Tapping a row writes new_filter_oplata at once. The X button
                                // only dismisses, so the tapped choice stays set even without OK.
                                new_filter_oplata = Integer.parseInt(filter_oplata_id_list.get(position).toString());
                            }

                        }catch(Exception e0){}

                        try{
                            // Redraws the rows so the highlight moves to the tapped entry.
                            list_adapter.notifyDataSetChanged();
                        }catch(Exception e0){}
                    }

                }
            });

            //-------

            button_yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {


                    // Runs reload_filter_edit before refreshing list_adapter_filter_edit, then
                    // closes the dialog.
                    reload_filter_edit();

                    list_adapter_filter_edit.notifyDataSetChanged();
                    builder.dismiss();

                }
            });

            button_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    builder.dismiss();
                }
            });


            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                }
            });

            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                }
            });

            // A transparent window background leaves only the themed background of the inflated
            // view visible.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // A tap outside cancels the dialog. The cancel listener does nothing, so this acts
            // like the X button.
            builder.setCanceledOnTouchOutside(true);

            builder.setView(view);

            builder.show();

        }
        catch(Exception e0){}

    }
}
