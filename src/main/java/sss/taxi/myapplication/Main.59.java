package sss.taxi.myapplication;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * All taximeter state is static, so it outlives any single activity instance and is shared by all
 * of them.
 */
public class Main extends FragmentActivity implements OnMapReadyCallback{
   public static boolean gps_find_now; //был ли найден gps
   public static float loc_getBearing,loc_getSpeed; //направление и скорость с датчика
   public static double loc_getLatitude; //широта
   public static double loc_getLongitude; //долгота
   public static boolean gps_on; //таксометр работает
   public static boolean prostoy_on; //ожидание включено
   public static String s_prostoy_on; //строка из текста в диалог
   public static boolean prostoy_stop; //ожидание приостановлено
   public static String s_prostoy_stop; //строка из текста в диалог
   public static Boolean gps_manual; //таксометр ручной или нет
   public static Boolean gps_city; //таксометр работает в городе или на вылет
   public static double gps_coef; //коэфициент
   public static double gps_km_min; //километры, входящие в минимальную стоимость
   public static double gps_summa_min; //минимальная стоимость
   public static double gps_probki_min; //с какого момента считать стоимость пробки
   public static double gps_probki_one_summa; //стоимость одной минуты пробки
   public static int gps_probki; //время в пробках
   public static int wait_probki_main; //время для проверки медленного движения
   public static int wait_probki_now; //текущее время медленного движения
   public static int wait_prostoy_main; //время для проверки остановки
   public static int wait_prostoy_now; //текущее время остановки
   public static int gps_skidka_after; //после какого растояния начинает уменьшаться цена
   public static double gps_skidka_in; //стоимость километра в городе после gps_skidka_after
   public static double gps_skidka_out; //стоимость километра за городом после gps_skidka_after
   public static double gps_prostoy_min; //время сколько минут бесплатно простой
   public static int gps_prostoy_now; // простой без двыжения в авто режиме
   public static double gps_orenda_min; //время сколько минут бесплатно аренда
   public static double gps_km_one_summa; //стоимость одного кілометра в городе
   public static double gps_km_dal_one_summa; //стоимость одного кілометра за городом
   public static double gps_prostoy_one_summa; //стоимость одной минуты простоя
   public static double gps_orenda_one_summa; //стоимость одной минуты аренды
   public static int gps_x,gps_y; //передаются серверу вместе с координатами
   public static String title_taksometr_summa; //строка стоимость в верхней строке главного окна
   public static double gps_km; //киллометраж
   public static double gps_km_dal; //киллометраж за городом
   public static double gps_km_temp; //киллометраж с учетом коэфициента
   public static double gps_summa; //сумма сейчас
   public static int gps_prostoy; //время простоя без движения
   public static double gps_oper_summa; //стоимость поездки
   public static double gps_oper_summa_prostoy; //стоимость ожидания
   public static double gps_beznal_summa; //безналичная часть суммы
   public static int gps_zakaz_beznal; //безналичный заказ
   public static double gps_posadka; //минимальная стоимость посадки с диалога(ручной)
   public static double gps_podacha; //стоимость посадки с диалога(авто)
   public static double gps_add_doplata; //доплата суммы поездки в гривнах
   public static double gps_mul_doplata; //доплата суммы поездки в кофициент
   public static int gps_orenda; //время простоя аренды без движения
   public static int menu_active;
   public static boolean GPS_Find;
   public static double dist_all; //всего километров проехали
   public static double gps_dist,gps_speed;
   public static int gps_direction;
   public static double lat_pos;
   public static double lon_pos;
   public static double lat1;
   public static double lon1;
   public static double lat2;
   public static double lon2;

   public static String theme_sector_color; //цвет в окне диалогов

   public static int my_lang; //язык диалогов 0-рус 1-укр 2-англ
   public static int Theme_Day; //тема оформления
   public static double my_lat,my_lon; //текущие координаты
   public static float my_rotate;

   /**
    * Called on each location update. It reads the loc_* fields, advances the two-point history,
    * adds distance, and recomputes the fare and the HTML text for the current language. When
    * my_lang is outside 0..2 the text stays empty. Any exception is swallowed, leaving the
    * previous display in place.
    */
   public void LocationChanged(){
      try{
         // A bearing of exactly 0, or NaN, fails both tests, so the last direction is kept instead
         // of snapping to north.
         if (loc_getBearing>0 || loc_getBearing<0) gps_direction=roundUp(loc_getBearing, 0).intValue();
         lat_pos=loc_getLatitude;
         lon_pos=loc_getLongitude;
         my_lat=loc_getLatitude;
         my_lon=loc_getLongitude;
         my_rotate=loc_getBearing;
         // A zero or negative latitude or longitude counts as no fix. This check and the ones at
         // 88 and 98 all use "> 0" for that.
         if (lat_pos>0 && lon_pos>0) {
            // Sent once, on the first positive coordinate, even while the two-point history is not
            // ready yet.
            try{if (!gps_find_now) {
               gps_find_now=true;
               send_cmd_main("<cmd>gps_find_now</cmd>");
            }}catch(Exception e){}
         }

         // Takes three valid fixes before a distance is measured: the first sets lat1/lon1, the
         // second shifts in the still-zero lat2/lon2, and the third refills lat1/lon1. From then
         // on lat1/lon1 is the previous fix and lat2/lon2 the current one.
         if (lat1>0 && lon1>0) {
            lat1=lat2;
            lon1=lon2;
            lat2=lat_pos;
            lon2=lon_pos;
         } else {
            lat1=lat_pos;
            lon1=lon_pos;
         }

         // Until both points are known, no fare is computed: the title is cleared and the search
         // message is shown.
         if (!(lat1>0 && lon1>0 && lat2>0 && lon2>0)) {
            title_taksometr_summa="";
            if (my_lang==0) add_taksometr("Идет поиск спутников...");
            if (my_lang==1) add_taksometr("Йде пошук супутників...");
            if (my_lang==2) add_taksometr("Searching for satellites in progress...");
            return;
         }

         // Sent on every valid update. A failure here is swallowed so that it cannot stop the fare
         // calculation.
         try{send_cmd_zakaz("<cmd>zakaz_map</cmd><lat>"+Double.toString(lat_pos)+"</lat><lon>"+Double.toString(lon_pos)+"</lon><x>"+Integer.toString(gps_x)+"</x><y>"+Integer.toString(gps_y)+"</y>");}catch(Exception e){}
         // One-shot, fired on the first update that has both points. It also centres the map at
         // zoom 17.
         if (!GPS_Find){
            GPS_Find=true;
            send_cmd_main("<cmd>gps_find</cmd><lat>"+Double.toString(lat_pos)+"</lat><lon>"+Double.toString(lon_pos)+"</lon>");
            try{ initCamera_zoom(lat_pos, lon_pos, 17f); }catch(Exception e){}
         }
         try{
            if (menu_active==1) add_marker_my_taxi(my_lat,my_lon,my_rotate);
         }catch(Exception e){}

         // Readings of 5 or less after this scaling count as standing still, and no distance is
         // added. A raw speed of 1.25 gives exactly 5.
         gps_speed=loc_getSpeed*4;
         gps_dist=loc_getSpeed;
         gps_dist=get_dist(lat1,lon1,lat2,lon2); //расстояние между двумя последними точками
         if (gps_speed<=5) {
            gps_speed=0;
            gps_dist=0;
         }
         // A step longer than 0.1 between two fixes is dropped entirely, not clamped, so a jump in
         // position adds nothing.
         try{if (gps_dist>0.1) gps_dist=0;}catch(Exception e){}
         // All counters grow here, before any display work. An exception further down does not
         // undo the distance already added.
         dist_all+=gps_dist;
         gps_km+=gps_dist;
         // Only this counter is scaled by gps_coef. gps_km and dist_all keep the raw distance for
         // display.
         gps_km_temp+=gps_dist*gps_coef;
         if (!gps_city) gps_km_dal+=gps_dist;

         //цвет аренды и пробок, цвет превышения скорости
         String font_orenda="<font color='#0000FF'>",font_speed_over="<font color='#aa0000'>";
         // Theme 1 keeps the default rent and speed colours set above. Themes 2 and 3 first pass
         // through the dark branch, then override it. font_beznal_summa is set only in the theme-3
         // test, so both arms of that test must assign it.
         String font_stop,font_cash,font_beznal,font_beznal_summa,font_km,font_km_dal,font_prostoy;
         if (Theme_Day==1){
            font_prostoy="<font color='"+theme_sector_color+"'>";
            font_cash="<font color='"+theme_sector_color+"'>";
            font_km="<font color='#0000FF'>";
            font_km_dal="<font color='#0000FF'>";
            font_stop="<font color='#aa0000'>";
            font_beznal="<font color='#ff3636'>";
         }else{
            font_stop="<font color='#ff0000'>";
            font_speed_over="<font color='#ff0000'>";
            font_beznal="<font color='#ff0000'>";
            font_cash="<font color='#ff0000'>";
            font_prostoy="<font color='#8CB2FF'>";
            font_orenda="<font color='#8CB2FF'>";
            font_km="<font color='#8CB2FF'>";
            font_km_dal="<font color='#8CB2FF'>";
         }
         if (Theme_Day==2){
            font_prostoy="<font color='"+theme_sector_color+"'>";
            font_beznal="<font color='#ff3636'>";
            font_cash="<font color='"+theme_sector_color+"'>";
            font_km="<font color='#0000FF'>";
            font_km_dal="<font color='#0000FF'>";
            font_stop="<font color='#aa0000'>";
            font_orenda="<font color='#0000FF'>";
            font_speed_over="<font color='#aa0000'>";
         }
         if (Theme_Day==3){
            font_prostoy="<font color='"+theme_sector_color+"'>";
            font_cash="<font color='"+theme_sector_color+"'>";
            font_km="<font color='#8CB2FF'>";
            font_km_dal="<font color='#8CB2FF'>";
            font_beznal_summa="<font color='#04cafe'>";
            font_beznal="<font color='#c20000'>";
            font_orenda="<font color='#8CB2FF'>";
            font_speed_over="<font color='#c20000'>";
         }else font_beznal_summa="<font color='#0066cc'>";

         //стоимость километров в городе и за городом
         double summa_km_in=0,summa_km_out=0;
         String font_km_end="",font_km_dal_end="";
         // gps_km_temp holds all distance scaled by gps_coef, including distance out of town.
         // Subtracting gps_km_dal, which is not scaled, leaves the city part. The first gps_km_min
         // km fall under gps_summa_min. Example: temp 12, dal 2, min 3 gives km_in 7. With
         // skidka_after 5, skidka_in 8 and one_summa 10, that is (7-5)*8 + 5*10 = 66. With
         // skidka_after 0 it is 7*10 = 70.
         if (gps_km_temp-gps_km_dal>gps_km_min){
            double km_in=gps_km_temp-gps_km_min-gps_km_dal;
            if (gps_skidka_after>0 && km_in>gps_skidka_after)
               summa_km_in=((km_in-gps_skidka_after)*gps_skidka_in)+(gps_skidka_after*gps_km_one_summa);
            else
               summa_km_in=km_in*gps_km_one_summa;
            // Keeps the city part of the fare from going below zero.
            if (summa_km_in<0) summa_km_in=0;
            font_km_end="</font>";
         }else font_km="";
         // Distance out of town is billed from its first km, with no free km and no gps_coef. The
         // first gps_skidka_after km use the full rate, the rest use gps_skidka_out.
         if (gps_km_dal>0){
            if (gps_skidka_after>0 && gps_km_dal>gps_skidka_after)
               summa_km_out=((gps_km_dal-gps_skidka_after)*gps_skidka_out)+(gps_skidka_after*gps_km_dal_one_summa);
            else summa_km_out=gps_km_dal*gps_km_dal_one_summa;
            font_km_dal_end="</font>";
         }else font_km_dal="";

         double summa_prostoy_in=0;
         String font_prostoy_end="";
         // Both counters are ints, so "/60" is integer division and drops partial minutes. For
         // example, 179 gives 2; with gps_prostoy_min 1 and a rate of 3, that bills (2-1)*3 = 3.
         if ((gps_prostoy+gps_prostoy_now)/60>gps_prostoy_min){
            summa_prostoy_in=((gps_prostoy+gps_prostoy_now)/60-gps_prostoy_min)*gps_prostoy_one_summa;
            font_prostoy_end="</font>";
         }else font_prostoy="";

         //font_orenda и font_orenda_end общие для аренды и пробок
         double summa_orenda_a=0;
         // Rent is checked first. When no rent is billed it clears font_orenda and
         // font_orenda_end, so the traffic line below also loses its colour even if traffic is
         // billed.
         String s_orenda="",font_orenda_end="</font>";
         try{
            // The rent line appears only when a rent rate is set. Its colour shows only once the
            // free minutes are used up.
            if (gps_orenda_one_summa>0){
               if (gps_orenda/60 >gps_orenda_min){
                  summa_orenda_a=((gps_orenda/60 -gps_orenda_min)*gps_orenda_one_summa );
               }else{
                  font_orenda_end="";
                  font_orenda="";
               }
               if (my_lang==0) s_orenda="<small>Аренда:</small> <big>"+font_orenda+correct_time(gps_orenda)+font_orenda_end+"</big> <small>мин.</small><br>";
               if (my_lang==1) s_orenda="<small>Оренда:</small> <big>"+font_orenda+correct_time(gps_orenda)+font_orenda_end+"</big> <small>хв.</small><br>";
               if (my_lang==2) s_orenda="<small>Rent:</small> <big>"+font_orenda+correct_time(gps_orenda)+font_orenda_end+"</big> <small>min.</small><br>";
            }
         }catch(Exception e){}

         String s_wait_prostoy="";
         try{
            // Shown only while a stop countdown is running: started, not zero, and not yet back at
            // its full value.
            if (wait_prostoy_main>0 && wait_prostoy_now>0 && wait_prostoy_main!=wait_prostoy_now){
               if (my_lang==0) s_wait_prostoy="<i><small>Остановка:</small></i> <big><i>"+font_stop+correct_time(wait_prostoy_now)+"</font></i></big><i> <small>мин.</small></i><br>";
               if (my_lang==1) s_wait_prostoy="<i><small>Зупинка:</small></i> <big><i>"+font_stop+correct_time(wait_prostoy_now)+"</font></i></big><i> <small>хв.</small></i><br>";
               if (my_lang==2) s_wait_prostoy="<i><small>Stop:</small></i> <big><i>"+font_stop+correct_time(wait_prostoy_now)+"</font></i></big><i> <small>min.</small></i><br>";
            }
         }catch(Exception e){}

         String s_wait_probki="";
         try{
            // Same rule as the stop countdown, for slow movement.
            if (wait_probki_main>0 && wait_probki_now>0 && wait_probki_main!=wait_probki_now){
               if (my_lang==0) s_wait_probki="<i><small>Медленно</small>:</i> <big><i>"+font_stop+correct_time(wait_probki_now)+"</font></i></big><i> <small>мин.</small></i><br>";
               if (my_lang==1) s_wait_probki="<i><small>Повільно:</small></i> <big><i>"+font_stop+correct_time(wait_probki_now)+"</font></i></big><i> <small>хв.</small></i><br>";
               if (my_lang==2) s_wait_probki="<i><small>Slow:</small></i> <big><i>"+font_stop+correct_time(wait_probki_now)+"</font></i></big><i> <small>min.</small></i><br>";
            }
         }catch(Exception e){}

         double summa_probki=0;
         String s_probki="";
         try{
            if (gps_probki_one_summa>0){
               // Same integer division as the idle charge, so only whole minutes past
               // gps_probki_min are billed.
               if (gps_probki/60>gps_probki_min){
                  summa_probki=(gps_probki/60-gps_probki_min)*gps_probki_one_summa;
               }else{
                  font_orenda_end="";
                  font_orenda="";
               }
               if (my_lang==0) s_probki="<small>Пробки:</small> <big>"+font_orenda+correct_time(gps_probki)+font_orenda_end+"</big> <small>мин.</small><br>";
               if (my_lang==1) s_probki="<small>Пробки:</small> <big>"+font_orenda+correct_time(gps_probki)+font_orenda_end+"</big> <small>хв.</small><br>";
               if (my_lang==2) s_probki="<small>Traffic jams:</small> <big>"+font_orenda+correct_time(gps_probki)+font_orenda_end+"</big> <small>min.</small><br>";
            }
         }catch(Exception e){}

         // Manual mode adds the boarding price from the dialog. Auto mode adds the pickup price.
         // Both always include gps_summa_min.
         if (!gps_manual) gps_summa=gps_summa_min+gps_podacha+summa_km_in+summa_km_out+summa_prostoy_in+summa_probki+summa_orenda_a;
         else gps_summa=gps_summa_min+gps_posadka+summa_km_in+summa_km_out+summa_prostoy_in+summa_probki+summa_orenda_a;
         // The fixed surcharge or discount is applied before the multiplier. For example, 100 + 20
         // then *1.5 gives 180, not 170.
         if (gps_add_doplata>0) gps_summa+=gps_add_doplata;
         if (gps_add_doplata<0) gps_summa-=Math.abs(gps_add_doplata);
         if (gps_mul_doplata>0) gps_summa*=gps_mul_doplata;
         if (gps_add_doplata>0 || gps_mul_doplata>0){
            String s_add_doplata="",s_mul_doplata="";//доплата
            if (gps_add_doplata>0) s_add_doplata=Double.toString(gps_add_doplata);
            if (gps_mul_doplata>0) s_mul_doplata=Double.toString(gps_mul_doplata);
         }
         String s_menu_rights="";
         // Only a negative surcharge is shown, as a discount. Positive surcharges are not listed
         // in the text.
         if (gps_add_doplata<0){
            String s_dd="";
            if (gps_add_doplata<0) s_dd=" "+Double.toString(gps_add_doplata)+" <small>\u20B4</small> ";
            if (my_lang==0) s_menu_rights="<small>Скидка: </small>"+s_dd;
            if (my_lang==1) s_menu_rights="<small>Знижка: </small>"+s_dd;
            if (my_lang==2) s_menu_rights="<small>Discount: </small>"+s_dd;
         }

         String s_gps_summa;
         if (Theme_Day==1) s_gps_summa="<font color='"+theme_sector_color+"'>";else s_gps_summa="";
         if (Theme_Day==2) s_gps_summa="<font color='"+theme_sector_color+"'>";
         if (Theme_Day==3) s_gps_summa="<font color='"+theme_sector_color+"'>";

         String font_stop_end;
         s_prostoy_stop="";
         if (prostoy_stop){
            if (my_lang==0) s_prostoy_stop=font_stop+"<small>Простой отключен.</small></font><br><br>";
            if (my_lang==1) s_prostoy_stop=font_stop+"<small>Очікування вимкнено.</small></font><br><br>";
            if (my_lang==2) s_prostoy_stop=font_stop+"<small>Standby is disabled.</small></font><br><br>";
            font_stop_end="</font>";
         } else {
            s_prostoy_stop="";
            // Clearing font_stop here affects only the idle label below. The stop and slow-traffic
            // lines were already built with it at 216 and 225, so this block must stay after them.
            font_stop="";
            font_stop_end="";
         }

         if (prostoy_on){
            // The waiting cost is kept only while waiting is on. It is added to the trip cost in
            // the taximeter-off view.
            gps_oper_summa_prostoy=summa_prostoy_in;
            if (my_lang==0) s_prostoy_on="<br><small>Простой включен:</small> "+s_gps_summa+""+roundUp(gps_oper_summa_prostoy,2).toString()+" <small>\u20B4</small></font>";
            if (my_lang==1) s_prostoy_on="<br><small>Очікування увімкнено:</small> "+s_gps_summa+""+roundUp(gps_oper_summa_prostoy,2).toString()+" <small>\u20B4</small></font>";
            if (my_lang==2) s_prostoy_on="<br><small>Waiting is on:</small> "+s_gps_summa+""+roundUp(gps_oper_summa_prostoy,2).toString()+" <small>\u20B4</small></font>";
         } else {
            gps_oper_summa_prostoy=0;
            s_prostoy_on="";
         }

         String s_speed;
         // The speed is highlighted above 60 in town and above 100 out of town.
         if (gps_city) if (gps_speed>60) s_speed=font_speed_over+roundUp(gps_speed, 0).toString()+"</font>"; else s_speed=roundUp(gps_speed, 0).toString();
         else if (gps_speed>100) s_speed=font_speed_over+roundUp(gps_speed, 0).toString()+"</font>"; else s_speed=roundUp(gps_speed, 0).toString();

         String s_text="";
         if (gps_on){
            // The minimum fare is applied last, after surcharge, discount and multiplier, so a
            // discount cannot push the total below gps_summa_min.
            if (gps_summa<gps_summa_min) gps_summa=gps_summa_min; //если стоимость меньше минимальной
            String type_pay_c="";
            // When part of the fare is cashless, cash and cashless amounts are both shown, rounded
            // to whole units. Otherwise only the order's payment type is named.
            if (gps_beznal_summa>0){
               if (my_lang==0) type_pay_c=font_beznal_summa+roundUp(gps_summa-gps_beznal_summa,0).toString()+"</font> <small>налич.,</small> "+font_beznal_summa+roundUp(gps_beznal_summa,0).toString()+"</font> <small>безнал.</small>";
               if (my_lang==1) type_pay_c=font_beznal_summa+roundUp(gps_summa-gps_beznal_summa,0).toString()+"</font> <small>готівка,</small> "+font_beznal_summa+roundUp(gps_beznal_summa,0).toString()+"</font> <small>безготів.</small>";
               if (my_lang==2) type_pay_c=font_beznal_summa+roundUp(gps_summa-gps_beznal_summa,0).toString()+"</font> <small>cash,</small> "+font_beznal_summa+roundUp(gps_beznal_summa,0).toString()+"</font> <small>cashless</small>";
            }else{
               if (gps_zakaz_beznal==0) {
                  if (my_lang==0) type_pay_c=font_cash+"<small>Наличный</small></font>";
                  if (my_lang==1) type_pay_c=font_cash+"<small>Готівковий</small></font>";
                  if (my_lang==2) type_pay_c=font_cash+"<small>Cash</small></font>";
               }else{
                  if (my_lang==0) type_pay_c=font_beznal+"<small>Безналичный</small></font>";
                  if (my_lang==1) type_pay_c=font_beznal+"<small>Безготівковий</small></font>";
                  if (my_lang==2) type_pay_c=font_beznal+"<small>Cashless</small></font>";
               }
            }
            if (my_lang==0) s_text=s_prostoy_stop+"<small>Скорость:</small> <big>"+s_speed+"</big> <small>км/час</small><br><small>Расстояние:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>км.</small><br><small>за городом:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>км.</small><br>"+s_wait_prostoy+font_stop+"<small>Простой:</small>"+font_stop_end+" <big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>мин.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Стоимость "+roundUp_STR(gps_summa,s_gps_summa)+type_pay_c;
            if (my_lang==1) s_text=s_prostoy_stop+"<small>Швидкість:</small> "+s_speed+" <small>км/час</small><br><small>Відстань:</small> "+font_km+roundUp(gps_km, 3).toString()+font_km_end+" <small>км.</small><br><small>за містом:</small> "+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+" <small>км.</small><br>"+s_wait_prostoy+font_stop+"<small>Очікування:</small> "+font_stop_end+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+" <small>хв.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Вартість "+roundUp_STR(gps_summa,s_gps_summa)+type_pay_c;
            if (my_lang==2) s_text=s_prostoy_stop+"<small>Speed:</small> "+s_speed+" <small>km/h</small><br><small>Distance:</small> "+font_km+roundUp(gps_km, 3).toString()+font_km_end+" <small>km.</small><br><small>out of city:</small> "+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+" <small>km.</small><br>"+s_wait_prostoy+font_stop+"<small>Expectation:</small> "+font_stop_end+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+" <small>min.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Cost "+roundUp_STR(gps_summa,s_gps_summa)+type_pay_c;
            title_taksometr_summa=roundUp(gps_summa,0).toString()+"<small>\u20B4</small>";
            add_taksometr(s_text);
         } else if (!gps_manual){
            if (gps_summa<gps_summa_min) gps_summa=gps_summa_min; //если стоимость меньше минимальной
            String type_pay_c="";
            if (gps_beznal_summa>0){
               if (my_lang==0) type_pay_c=font_beznal_summa+roundUp(gps_oper_summa+gps_oper_summa_prostoy-gps_beznal_summa,0).toString()+"</font> <small>налич.,</small> "+font_beznal_summa+roundUp(gps_beznal_summa,0).toString()+"</font> <small>безнал.</small>";
               if (my_lang==1) type_pay_c=font_beznal_summa+roundUp(gps_oper_summa+gps_oper_summa_prostoy-gps_beznal_summa,0).toString()+"</font> <small>готівка,</small> "+font_beznal_summa+roundUp(gps_beznal_summa,0).toString()+"</font> <small>безготів.</small>";
               if (my_lang==2) type_pay_c=font_beznal_summa+roundUp(gps_oper_summa+gps_oper_summa_prostoy-gps_beznal_summa,0).toString()+"</font> <small>cash,</small> "+font_beznal_summa+roundUp(gps_beznal_summa,0).toString()+"</font> <small>cashless</small>";
            }else{
               if (gps_zakaz_beznal==0) {
                  if (my_lang==0) type_pay_c=font_cash+"<small>Наличный</small></font>";
                  if (my_lang==1) type_pay_c=font_cash+"<small>Готівковий</small></font>";
                  if (my_lang==2) type_pay_c=font_cash+"<small>Cash</small></font>";
               }else{
                  if (my_lang==0) type_pay_c=font_beznal+"<small>Безналичный</small></font>";
                  if (my_lang==1) type_pay_c=font_beznal+"<small>Безготівковий</small></font>";
                  if (my_lang==2) type_pay_c=font_beznal+"<small>Cashless</small></font>";
               }
            }
            if (my_lang==0) s_text=s_prostoy_stop+"<small>Скорость:</small> <big>"+s_speed+"</big> <small>км/час</small><br><small>Расстояние:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>км.</small><br><small>за городом:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>км.</small><br>"+s_wait_prostoy+font_stop+"<small>Простой:</small> "+font_stop_end+"<big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>мин.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Стоимость "+roundUp_STR(gps_oper_summa+gps_oper_summa_prostoy,s_gps_summa)+type_pay_c+"<br><small>Таксометр отключен.</small>"+s_prostoy_on;
            if (my_lang==1) s_text=s_prostoy_stop+"<small>Швидкість:</small> <big>"+s_speed+"</big> <small>км/год</small><br><small>Відстань:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>км.</small><br><small>за містом:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>км.</small><br>"+s_wait_prostoy+font_stop+"<small>Очікування:</small> "+font_stop_end+"<big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>хв.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Вартість "+roundUp_STR(gps_oper_summa+gps_oper_summa_prostoy,s_gps_summa)+type_pay_c+"<br><small>Таксометр вимкнено.</small>"+s_prostoy_on;
            if (my_lang==2) s_text=s_prostoy_stop+"<small>Speed:</small> <big>"+s_speed+"</big> <small>km/h</small><br><small>Distance:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>km.</small><br><small>out of city:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>km.</small><br>"+s_wait_prostoy+font_stop+"<small>Expectation:</small> "+font_stop_end+"<big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>min.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Cost "+roundUp_STR(gps_oper_summa+gps_oper_summa_prostoy,s_gps_summa)+type_pay_c+"<br><small>The taximeter is turned off.</small>"+s_prostoy_on;
            title_taksometr_summa=roundUp(gps_oper_summa+gps_oper_summa_prostoy,0).toString()+"<small>\u20B4</small>";
            add_taksometr(s_text);
         }else{
            if (my_lang==0) s_text=s_prostoy_stop+"<small>Скорость:</small> <big>"+s_speed+"</big> <small>км/час</small><br><small>Расстояние:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>км.</small><br><small>за городом:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>км.</small><br>"+s_wait_prostoy+font_stop+"<small>Простой:</small> "+font_stop_end+"<big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>мин.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Стоимость "+roundUp_STR(gps_summa,s_gps_summa);
            if (my_lang==1) s_text=s_prostoy_stop+"<small>Швидкість:</small> <big>"+s_speed+"</big> <small>км/год</small><br><small>Відстань:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>км.</small><br><small>за містом:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>км.</small><br>"+s_wait_prostoy+font_stop+"<small>Очікування:</small> "+font_stop_end+"<big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>хв.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Вартість "+roundUp_STR(gps_summa,s_gps_summa);
            if (my_lang==2) s_text=s_prostoy_stop+"<small>Speed:</small> <big>"+s_speed+"</big> <small>km/h</small><br><small>Distance:</small> <big>"+font_km+roundUp(gps_km, 3).toString()+font_km_end+"</big> <small>km.</small><br><small>out of city:</small> <big>"+font_km_dal+roundUp(gps_km_dal, 3).toString()+font_km_dal_end+"</big> <small>km.</small><br>"+s_wait_prostoy+font_stop+"<small>Expectation:</small> "+font_stop_end+"<big>"+font_prostoy+correct_time(gps_prostoy+gps_prostoy_now)+font_prostoy_end+"</big> <small>min.</small><br>"+s_wait_probki+s_probki+s_orenda+s_menu_rights+"<br>Cost "+roundUp_STR(gps_summa,s_gps_summa);
            title_taksometr_summa=roundUp(gps_summa,0).toString()+"<small>\u20B4</small>";
            add_taksometr(s_text);
         }
      }catch(Exception e){}
   }
}
