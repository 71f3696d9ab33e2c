package sss.taxi.myapplication;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Screen holding the driver registration form. Its state lives in static fields so that static
 * helpers and other classes can reach it.
 */
public class Registration extends Activity {

   


	/**
	 * Static lists shared by every instance. load_data() expects them to be created already; a
	 * null list stops it at the first clear() or add().
	 */
	public static Vector id_list;
	public static Vector title_list;
	public static Vector data_list;
	public static Vector control_list;
	public static Vector check_list;
	public static Vector type_list;
   
	/**
	 * Must be assigned before load_data() runs, since it is used there without a null check.
	 */
	public static ProgressBar reg_prog;
	public static Button b_reg_next;



    /**
     * Reloads every stored registration value into Main and rebuilds the row lists, one HTML
     * string per row. Each row holds the title in small text, then either a dimmed hint (check
     * "0") or the value in the theme colour (check "1"). It also updates the progress bar and the
     * next button's colours.
     */
    public void load_data()
    {
        // Any exception ends the method silently, including a null from read_param reaching
        // length() or a null list, bar or button. The lists then keep only the rows added before
        // the failure, and the remaining globals keep their old values.
        try {

        	id_list.clear();
        	data_list.clear();
        	check_list.clear();
        	type_list.clear();

        	// read before the other values but not used anywhere in this method.
        	Main.my_reg_confirm=Main.read_param("my_reg_confirm");
 
        	Main.my_reg_city=Main.read_param("my_reg_city");
            Main.my_reg_fio=Main.read_param("my_reg_fio");
            Main.my_reg_birth=Main.read_param("my_reg_birth");
         	Main.my_reg_birth_day=Main.read_param("my_reg_birth_day");
            Main.my_reg_birth_month=Main.read_param("my_reg_birth_month");
            Main.my_reg_birth_year=Main.read_param("my_reg_birth_year");
            Main.my_reg_mobil_referal_car=Main.read_param("my_reg_mobil_referal_car");
            // The flag becomes 1 only when the stored text starts with "1", so "10" counts as an
            // error and " 1" does not. If reading throws, the flag keeps its previous value
            // instead of dropping to 0.
            try {
            if(Main.read_param("my_reg_mobil_referal_error").indexOf("1")==0)
            {
                Main.my_reg_mobil_referal_error=1;
            } else {
                Main.my_reg_mobil_referal_error=0;
            }
            } catch(Exception e){}

            Main.my_reg_mobil_referal=Main.read_param("my_reg_mobil_referal");
            Main.my_reg_mobil2=Main.read_param("my_reg_mobil2");
            Main.my_reg_email=Main.read_param("my_reg_email");

            Main.my_reg_idcode=Main.read_param("my_reg_idcode");

            Main.my_reg_car_marka=Main.read_param("my_reg_car_marka");
            Main.my_reg_car_model=Main.read_param("my_reg_car_model");
            Main.my_reg_car_color=Main.read_param("my_reg_car_color");
            Main.my_reg_car_year=Main.read_param("my_reg_car_year");
            Main.my_reg_car_number=Main.read_param("my_reg_car_number");
            Main.my_reg_car_param=Main.read_param("my_reg_car_param");
            Main.my_reg_car_remark=Main.read_param("my_reg_car_remark");

            Main.my_reg_driver_photo=Main.read_param("my_reg_driver_photo");
            Main.my_reg_car_photo=Main.read_param("my_reg_car_photo");
            Main.my_reg_prava_photo=Main.read_param("my_reg_prava_photo");
            Main.my_reg_docs_photo=Main.read_param("my_reg_docs_photo");

            // prog counts all 17 stored fields except the referral number, so it runs from 0 to
            // 17. Example: city, name and both car photos filled give 4. The bar's maximum is set
            // outside this method.
            int prog=0;
            int control_bar=0;
            // control_bar counts car make and model separately although both share one list row.
            // So the nine rows marked control "1" account for the ten counts the check below
            // needs, and an empty model alone keeps the button inactive.
            if (Main.my_reg_city.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_fio.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_birth.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_mobil2.length() > 0) {prog=prog+1;}
            if (Main.my_reg_email.length() > 0) {prog=prog+1;}
            if (Main.my_reg_idcode.length() > 0) {prog=prog+1;}
            if (Main.my_reg_car_marka.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_model.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_color.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_year.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_number.length() > 0) {prog=prog+1; control_bar++;}

            if (Main.my_reg_car_param.length() > 0) {prog=prog+1;}
            if (Main.my_reg_car_remark.length() > 0) {prog=prog+1;}

            if (Main.my_reg_driver_photo.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_car_photo.length() > 0) {prog=prog+1; control_bar++;}
            if (Main.my_reg_prava_photo.length() > 0) {prog=prog+1;}
            if (Main.my_reg_docs_photo.length() > 0) {prog=prog+1;}

            // Runs before any row is built. A null bar stops the method here with the lists
            // already cleared and left empty.
            reg_prog.setProgress(prog);
            // all 10 required fields filled: the next button becomes active
            if(control_bar==10)
            {
                b_reg_next.setBackgroundResource(Main.theme_button_active_color);
                b_reg_next.setTextColor(Main.theme_button_active_text);
            } else {
                b_reg_next.setBackgroundResource(Main.theme_button_cancel_color);
                b_reg_next.setTextColor(Main.theme_button_cancel_text);
            }

            String new_name_field;


            String txt_lang0= "";
            String txt_lang01= "";

            String txt_lang1= "";
            String txt_lang11= "";

            String txt_lang2= "";
            String txt_lang22= "";

            String txt_lang3= "";
            String txt_lang33= "";


            String txt_lang4= "";
            String txt_lang44= "";

            String txt_lang5= "";
            String txt_lang55= "";

            String txt_lang6= "";
            String txt_lang66= "";




            String txt_lang100= "";
            String txt_lang101= "";

            String txt_lang102= "";
            String txt_lang103= "";

            String txt_lang104= "";
            String txt_lang105= "";

            String txt_lang106= "";
            String txt_lang107= "";

            String txt_lang108= "";
            String txt_lang109= "";

            String txt_lang110= "";
            String txt_lang111= "";



            String txt_lang200= "";
            String txt_lang201= "";

            String txt_lang202= "";
            String txt_lang203= "";

            String txt_lang204= "";
            String txt_lang205= "";

            String txt_lang206= "";
            String txt_lang207= "";

            String txt_default= "";


            // Markup wrapped around the hint in empty rows. Day themes 1 and 3 use italic grey and
            // theme 2 a darker italic grey. Any other value keeps plain grey without italics.
            String dim_on="<font color='#808080'>";
            String dim_off="</font>";

            if(Main.Theme_Day==1)
            {
                dim_on="<I><font color='#808080'>";
                dim_off="</font></I>";
            }

            if(Main.Theme_Day==2)
            {
                dim_on="<I><font color='#474747'>";
                dim_off="</font></I>";
            }

            if(Main.Theme_Day==3)
            {
                dim_on="<I><font color='#808080'>";
                dim_off="</font></I>";
            }


/*
Data vector
0 id
1 field name
2 data
3 check
4 category
5 control
*/

        if(Main.my_lang==0)
        {

           txt_lang0="Ф.И.О.";
           txt_lang01="Укажите ваше Ф.И.О.";

           txt_lang1="Дата рождения";
           txt_lang11="Укажите ваше дату рождения";

           txt_lang2="Идентификационный код";
           txt_lang22="Укажите ИНН";

           txt_lang3="Email";
           txt_lang33="Укажите ваш email";


           txt_lang4="Город";
           txt_lang44="Выберите ваш город";

           txt_lang5="Дополнительный номер";
           txt_lang55="Укажите ваш второй номер";

           txt_lang6="Реферальный номер";
           txt_lang66="Укажите кто рекомендовал";




           txt_lang100="Авто";
           txt_lang101="Выберите марку и модель авто";

           txt_lang102="Цвет авто";
           txt_lang103="Выберите цвет авто";

           txt_lang104="Год авто";
           txt_lang105="Выберите год авто";

           txt_lang106="Гос.номер авто";
           txt_lang107="Укажите гос.номер";

           txt_lang108="Требования по авто";
           txt_lang109="Выберите требования";

           txt_lang110="Примечание";
           txt_lang111="Добавить комментарий";



           txt_lang200="Фото водителя";
           txt_lang201="Добавьте фото водителя";

           txt_lang202="Фото авто";
           txt_lang203="Добавьте фото авто";

           txt_lang204="Фото прав";
           txt_lang205="Добавьте фото водительских прав";

           txt_lang206="Фото техпаспорта";
           txt_lang207="Добавьте фото техпаспорта авто";

           txt_default="Успешно добавлено";
        }



        if(Main.my_lang==1)
        {
            txt_lang0="П.І.Б.";
            txt_lang01="Вкажіть ваше П.І.Б.";

            txt_lang1="Дата народження";
            txt_lang11="Вкажіть вашу дату народження";

            txt_lang2="Ідентифікаційний код";
            txt_lang22="Вкажіть ІПН";

            txt_lang3="Email";
            txt_lang33="Вкажіть ваш email";


            txt_lang4="Місто";
            txt_lang44="Виберіть ваше місто";

            txt_lang5="Додатковий номер";
            txt_lang55="Вкажіть ваш додатковий номер";

            txt_lang6="Реферальний номер";
            txt_lang66="Вкажіть хто рекомендував";




            txt_lang100="Авто";
            txt_lang101="Виберіть марку та модель авто";

            txt_lang102="Колір авто";
            txt_lang103="Виберіть колір авто";

            txt_lang104="Рік авто";
            txt_lang105="Виберіть рік авто";

            txt_lang106="Держ.номер авто";
            txt_lang107="Вкажіть держ.номер";

            txt_lang108="Вимоги по авто";
            txt_lang109="Виберіть вимоги";

            txt_lang110="Примітка";
            txt_lang111="Додати коментар";



            txt_lang200="Фото водія";
            txt_lang201="Додати фото водія";

            txt_lang202="Фото авто";
            txt_lang203="Додати фото авто";

            txt_lang204="Фото прав";
            txt_lang205="Додати фото прав водія";

            txt_lang206="Фото техпаспорта";
            txt_lang207="Додати фото техпаспорту авто";

            txt_default="Успішно додано";
        }

        if(Main.my_lang==2)
        {
            txt_lang0="Name";
            txt_lang01="Enter your name";

            txt_lang1="Date of birth";
            txt_lang11="Enter your date of birth";

            txt_lang2="Identification code";
            txt_lang22="Enter your INN";

            txt_lang3="Email";
            txt_lang33="Enter your email";


            txt_lang4="City";
            txt_lang44="Select your city";

            txt_lang5="Additional number";
            txt_lang55="Enter your additional number";

            txt_lang6="Referral number";
            txt_lang66="who recommended";




            txt_lang100="Car";
            txt_lang101="Enter your car";

            txt_lang102="Car color";
            txt_lang103="Enter the color of the car";

            txt_lang104="Car year";
            txt_lang105="Enter the year of the car";

            txt_lang106="Vehicle reg.number";
            txt_lang107="Enter the reg.number";

            txt_lang108="Car requirements";
            txt_lang109="Select the car requirements";

            txt_lang110="Note";
            txt_lang111="Add a comment";



            txt_lang200="Photo driver";
            txt_lang201="Add photo driver";

            txt_lang202="Photo car";
            txt_lang203="Add car photo";

            txt_lang204="Photo driving license";
            txt_lang205="Add a photo of your driving license";

            txt_lang206="Photo car certificate";
            txt_lang207="Add a photo of the car`s technical passport";

            txt_default="Successfully added";
        }

                // Each row appends exactly one entry to every parallel list, so index i means the
                // same row in all of them. Rows are added in display order, not id order: ids run
                // 1, 2, 9, 10, 11, 3, 6, 7, 8, 12, 13, 15, 16, 17, 18, 14, 19. type always equals
                // id.
                id_list.add("1");
                title_list.add(txt_lang4);
                new_name_field=Main.my_reg_city;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang4+"</small><br>"+dim_on+txt_lang44+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang4+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_city+"</font>");
                    check_list.add("1");
                }
                type_list.add("1");
                control_list.add("1");

                id_list.add("2");
                title_list.add(txt_lang0);
                new_name_field=Main.my_reg_fio;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang0+"</small><br>"+dim_on+txt_lang01+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang0+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_fio+"</font>");
                    check_list.add("1");
                }
                type_list.add("2");
                control_list.add("1");

                // Birth date is checked through my_reg_birth only. The separate day, month and
                // year values loaded above do not affect this row.
                id_list.add("9");
                title_list.add(txt_lang1);
                new_name_field=Main.my_reg_birth;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang1+"</small><br>"+dim_on+txt_lang11+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang1+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_birth+"</font>");
                    check_list.add("1");
                }
                type_list.add("9");
                control_list.add("1");

                id_list.add("10");
                title_list.add(txt_lang2);
                new_name_field=Main.my_reg_idcode;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang2+"</small><br>"+dim_on+txt_lang22+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang2+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_idcode+"</font>");
                    check_list.add("1");
                }
                type_list.add("10");
                // control "0" marks a row the next button does not require; the same holds for
                // email, second number, car requirements, the last two photos, note and referral.
                control_list.add("0");

                id_list.add("11");
                title_list.add(txt_lang3);
                new_name_field=Main.my_reg_email;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang3+"</small><br>"+dim_on+txt_lang33+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang3+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_email+"</font>");
                    check_list.add("1");
                }
                type_list.add("11");
                control_list.add("0");



                id_list.add("3");
                title_list.add(txt_lang5);
                new_name_field=Main.my_reg_mobil2;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang5+"</small><br>"+dim_on+txt_lang55+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang5+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_mobil2+"</font>");
                    check_list.add("1");
                }
                type_list.add("3");
                control_list.add("0");


                id_list.add("6");
                title_list.add(txt_lang100);
                new_name_field=Main.my_reg_car_marka;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang100+"</small><br>"+dim_on+txt_lang101+dim_off);
                    check_list.add("0");
                } else {
                    // Whether the car row is filled depends only on the make. With an empty model
                    // it still shows "make " with a trailing space and check "1".
                    data_list.add("<small>"+txt_lang100+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_marka+" "+Main.my_reg_car_model+"</font>");
                    check_list.add("1");
                }
                type_list.add("6");
                control_list.add("1");

                id_list.add("7");
                title_list.add(txt_lang102);
                new_name_field=Main.my_reg_car_color;
                if(new_name_field.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang102+"</small><br>"+dim_on+txt_lang103+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang102+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_color+"</font>");
                    check_list.add("1");
                }
                type_list.add("7");
                control_list.add("1");

                id_list.add("8");
                title_list.add(txt_lang104);
                new_name_field=Main.my_reg_car_year;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang104+"</small><br>"+dim_on+txt_lang105+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang104+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_year+"</font>");
                    check_list.add("1");
                }
                type_list.add("8");
                control_list.add("1");


                id_list.add("12");
                title_list.add(txt_lang106);
                new_name_field=Main.my_reg_car_number;
                if(new_name_field.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang106+"</small><br>"+dim_on+txt_lang107+dim_off);
                    check_list.add("0");

                } else {
                    data_list.add("<small>"+txt_lang106+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_car_number+"</font>");
                    check_list.add("1");
                }

                type_list.add("12");
                control_list.add("1");

                id_list.add("13");
                title_list.add(txt_lang108);
                new_name_field=Main.my_reg_car_param;
                // long text is shortened for the list
                if(new_name_field.length()>50) {new_name_field=new_name_field.substring(0,45)+"...";}
                // Example: a 60-character text becomes its first 45 characters plus "...", 48 in
                // all. Texts of 46 to 50 characters are kept whole, and the emptiness test runs on
                // the shortened value.
                if(new_name_field.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang108+"</small><br>"+dim_on+txt_lang109+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang108+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+new_name_field+"</font>");
                    check_list.add("1");
                }

                type_list.add("13");
                control_list.add("0");


                id_list.add("15");
                title_list.add(txt_lang200);
                // Photo rows never show the stored value itself. Any non-empty value is shown as
                // the same "added" text.
                if(Main.my_reg_driver_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang200+"</small><br>"+dim_on+txt_lang201+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang200+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("15");
                control_list.add("1");

                id_list.add("16");
                title_list.add(txt_lang202);
                if(Main.my_reg_car_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang202+"</small><br>"+dim_on+txt_lang203+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang202+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("16");
                control_list.add("1");

                id_list.add("17");
                title_list.add(txt_lang204);
                if(Main.my_reg_prava_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang204+"</small><br>"+dim_on+txt_lang205+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang204+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("17");
                // Although this photo adds to progress, it is not one of the ten counts that
                // activate the button.
                control_list.add("0");

                id_list.add("18");
                title_list.add(txt_lang206);
                if(Main.my_reg_docs_photo.length() ==0 )
                {
                    data_list.add("<small>"+txt_lang206+"</small><br>"+dim_on+txt_lang207+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add("<small>"+txt_lang206+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+txt_default+"</font>");
                    check_list.add("1");
                }

                type_list.add("18");
                control_list.add("0");

                id_list.add("14");
                title_list.add(txt_lang110);
                new_name_field=Main.my_reg_car_remark;
                // Same shortening as the car-requirements row: over 50 characters, keep 45 and add
                // "...".
                if(new_name_field.length()>50) {new_name_field=new_name_field.substring(0,45)+"...";}
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang110+"</small><br>"+dim_on+txt_lang111+dim_off);
                    check_list.add("0");
                } else {
                    data_list.add( "<small>"+txt_lang110+"</small><br>"+ "<font color='"+Main.theme_sector_color+"'>"+new_name_field+"</font>");
                    check_list.add("1");
                }

                type_list.add("14");
                control_list.add("0");

                String referal_error="";
                // The lookup-error message wins over the found-driver message. Either message is
                // shown only when a referral number is stored, because it is appended only in the
                // filled branch below. For a language other than 0 to 2 nothing is appended.
                if(Main.my_reg_mobil_referal_error==1)
                {
                    if(Main.my_lang==0){referal_error="<br><small>По данному номеру не найден водитель</small>";}
                    if(Main.my_lang==1){referal_error="<br><small>За цим номером не знайдено водія</small>";}
                    if(Main.my_lang==2){referal_error="<br><small>No driver found at this number</small>";}
                } else {
                    if(Main.my_reg_mobil_referal_car.length()>0)
                    {
                        if(Main.my_lang==0){referal_error="<br><small>По данному номеру найден водитель "+Main.my_reg_mobil_referal_car+" он получит бонус.</small>";}
                        if(Main.my_lang==1){referal_error="<br><small>За цим номером знайдено водія "+Main.my_reg_mobil_referal_car+" він отримає бонус.</small>";}
                        if(Main.my_lang==2){referal_error="<br><small>Driver found at this number "+Main.my_reg_mobil_referal_car+" he will receive a bonus.</small>";}
                    }
                }

                id_list.add("19");
                title_list.add(txt_lang6);
                new_name_field=Main.my_reg_mobil_referal;
                if(new_name_field.length()==0 )
                {
                    data_list.add("<small>"+txt_lang6+"</small><br>"+dim_on+txt_lang66+dim_off);
                    check_list.add("0");
                } else {
                    // The referral lookup result follows the number on its own line.
                    data_list.add("<small>"+txt_lang6+"</small><br>"+"<font color='"+Main.theme_sector_color+"'>"+Main.my_reg_mobil_referal+"</font>"+referal_error);
                    check_list.add("1");
                }
                type_list.add("19");
                control_list.add("0");

        } catch(Exception ee){}
    }


    /**
     * Reads a raw resource one byte at a time and decodes it with the platform default charset.
     * Returns null if reading fails and "" for an empty resource. An unknown resId fails in
     * openRawResource, which sits outside the try, so that exception reaches the caller.
     */
    public static String readRawTextFile(Context ctx, int resId)
    {
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException ie) {
            return null;
        }
        return byteArrayOutputStream.toString();
    }


    /**
     * Picks the progress colour for the current theme. The checks are separate ifs rather than
     * else-ifs, so if several names match, the last one wins. If none match, the colour is left as
     * it was, and any exception is ignored.
     */
    public static void load_theme_prog()
    {

        try{

            if(Main.my_theme==Main.theme_name_yellow){ Registration.set_prog_color(Main.theme_prog_yellow);}
            if(Main.my_theme==Main.theme_name_blue){ Registration.set_prog_color(Main.theme_prog_blue);}
            if(Main.my_theme==Main.theme_name_green){ Registration.set_prog_color(Main.theme_prog_green);}
            if(Main.my_theme==Main.theme_name_black){ Registration.set_prog_color(Main.theme_prog_black);}

            if(Main.my_theme==Main.theme_name_aqua){ Registration.set_prog_color(Main.theme_prog_aqua);}
            if(Main.my_theme==Main.theme_name_navy){ Registration.set_prog_color(Main.theme_prog_navy);}
            if(Main.my_theme==Main.theme_name_fiolet){ Registration.set_prog_color(Main.theme_prog_fiolet);}
            if(Main.my_theme==Main.theme_name_salmon){ Registration.set_prog_color(Main.theme_prog_salmon);}
            if(Main.my_theme==Main.theme_name_coral){ Registration.set_prog_color(Main.theme_prog_coral);}




            } catch(Exception ee) {}
        }




}
