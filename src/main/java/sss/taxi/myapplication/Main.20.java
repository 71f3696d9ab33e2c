package sss.taxi.myapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class Main extends FragmentActivity implements OnMapReadyCallback
{
  // настройки меню
  public static int my_menu_size; // размер меню

  //настройки заказ-заказ
  public static int my_rating_active; // включить рейтинг после каждого заказа
  public static int my_class_hide; //скрыть заказы более высоких классов
  public static int my_map_hide; // скрыть карту
  public static int my_partner_hide; //скрыть заказы партнеров

  public static Vector other_id_list;
  public static Vector other_data_list;

  public static int my_zakaz_view;

  ImageView image;
  Button button;

  // цвета панелей
  public static int theme_fon_color_center;

  public static int theme_button_cancel_color;
  public static int theme_button_cancel_text;
  public static int theme_button_active_color;
  public static int theme_button_active_text;
  public static int theme_button_deactive_color;

  public static float theme_elevation;

  public static int theme_text_color_day;
  public static int theme_text_color_night;

  public static String theme_sector_color;

  // настройки темы
  public static String my_text_start;
  public static String my_text_end;
  public static int Theme_Day; // 1-день 2-сумерки 3-ночь
  public static int my_lang; // 0-русский 1-украинский 2-английский

  /**
   * Caches one row's views in the row's tag, so recycled rows skip findViewById.
   */
  public class ViewMenuHolder
  {
    RelativeLayout rl;
    TextView title;
    ImageView image;
    ImageView image2;
  }





  /**
   * Rebuilds the two parallel lists for the settings dialog: fixed ids and one HTML label per id
   * with its On/Off state. If my_lang is not 0, 1 or 2, no labels are added and the list shows no
   * rows. Any exception is swallowed and leaves the lists as far as they got.
   */
  public void show_other_load()
  {
    try
    {
      String text_ok="";
      String text_not_ok="";
      if (my_lang == 0) // Русский
      {
        // The state is set on its own line under the label and coloured with the sector colour
        // only when on.
        text_ok =  "<small><br>" + "<font color='" + theme_sector_color + "'>Включено</font></small>";
        text_not_ok =  "<small><br>" + "выключен</small>";
      }
      if (my_lang == 1) // Украинский
      {
        text_ok =  "<small><br>" + "<font color='" + theme_sector_color + "'>Увімкнено</font></small>";
        text_not_ok =  "<small><br>" + "вимкнено</small>";
      }
      if (my_lang == 2) // English
      {
        text_ok =  "<small><br>" + "<font color='" + theme_sector_color + "'>On</font></small>";
        text_not_ok =  "<small><br>" + "off</small>";
      }

      //списки
      other_id_list.clear();
      other_data_list.clear();
      // Keep these ids in the same order as the labels added below, because row i pairs
      // other_id_list[i] with other_data_list[i] for both the icon and the click action.
      other_id_list.add("other_security");
      other_id_list.add("other_rating_active");
      other_id_list.add("other_map_hide");
      other_id_list.add("other_class_hide");
      other_id_list.add("other_partner_hide");


      String text_other_map_hide =text_not_ok;
      // A flag counts as on only when it is exactly 1; any other value shows the off text.
      if(my_map_hide== 1)text_other_map_hide=text_ok;
      String text_other_class_hide =text_not_ok;
      if(my_class_hide== 1)text_other_class_hide=text_ok;
      String text_other_partner_hide =text_not_ok;
      if(my_partner_hide== 1)text_other_partner_hide=text_ok;

      String text_rating_active =text_not_ok;
      if(my_rating_active== 1)text_rating_active=text_ok;


      if (my_lang == 0) // Русский
      {

        other_data_list.add( "<small>Другие разрешения</small><br>" + "<small>" + "<font color='" + theme_sector_color + "'>Настройки MIUI</font>" + "</small>");

        other_data_list.add( "<small>Оценка клиента, после каждого заказа</small>" + text_rating_active );

        other_data_list.add( "<small>Скрывать карту</small>" + text_other_map_hide );
        other_data_list.add( "<small>Скрывать классы выше</small>" + text_other_class_hide );
        other_data_list.add( "<small>Скрывать партнерские</small>" + text_other_partner_hide );

      }
      if (my_lang == 1) // Украинский
      {

        other_data_list.add( "<small>Інші дозволи</small><br>" + "<small>" + "<font color='" + theme_sector_color + "'>Налаштування MIUI</font>" + "</small>");

        other_data_list.add( "<small>Оцінка клієнта, після кожного замовлення</small>" + text_rating_active);

        other_data_list.add( "<small>Приховувати карту</small>" + text_other_map_hide);
        other_data_list.add( "<small>Приховувати класи вище</small>" + text_other_class_hide);
        other_data_list.add( "<small>Приховувати партнерські</small>" + text_other_partner_hide);

      }
      if (my_lang == 2) // English
      {

        other_data_list.add( "<small>Other permissions</small><br>" + "<small>" + "<font color='" + theme_sector_color + "'>Setting MIUI</font>" + "</small>");

        other_data_list.add( "<small>Customer rating after each order</small>" + text_rating_active);

        other_data_list.add( "<small>Hide map</small>" + text_other_map_hide);
        other_data_list.add( "<small>Hide classes above</small>" + text_other_class_hide);
        other_data_list.add( "<small>Hide partners</small>" + text_other_partner_hide);

      }

    }
    catch ( Exception e )
    {

    }




  }

  /**
   * Shows the "other settings" dialog. Each tap toggles one flag, saves it, rebuilds the labels
   * and redraws the list. Any failure while building the dialog is swallowed and no dialog
   * appears.
   */
  public void show_other()
  {
    try
    {
      // Fill the lists before the adapter is created, so the first draw already has every row.
      show_other_load();
      final AlertDialog dialog = new AlertDialog.Builder( this ).create();

      LayoutInflater inflater = getLayoutInflater();
      View dialoglayout;
      dialoglayout = inflater.inflate( R.layout.lang_layout, null );
      //theme
      if (Theme_Day == 1) dialoglayout.setBackgroundResource( R.drawable.test_day );
      if (Theme_Day == 2) dialoglayout.setBackgroundResource( R.drawable.test_center );
      if (Theme_Day == 3) dialoglayout.setBackgroundResource( R.drawable.test_night );

      Button ok = (Button) dialoglayout.findViewById(R.id.button_yes);
      Button cancel = (Button) dialoglayout.findViewById(R.id.button_no);

      //theme
      ok.setBackgroundResource( theme_button_active_color );
      ok.setTextColor( theme_button_active_text );

      cancel.setBackgroundResource( theme_button_cancel_color );
      cancel.setTextColor( theme_button_cancel_text );

      //theme
      try
      {
        ok.setElevation( theme_elevation );
        // Without the state list animator, pressing the button does not replace the fixed
        // elevation set here.
        ok.setStateListAnimator( null );
        cancel.setElevation( theme_elevation );
        cancel.setStateListAnimator( null );
      }
      catch ( Exception e )
      {
      }

      TextView title = (TextView) dialoglayout.findViewById(R.id.title);
      //theme
      if (Theme_Day == 1) title.setTextColor( theme_text_color_day );
      // The twilight theme uses the day text colour. A Theme_Day outside 1 to 3 leaves the
      // background and text colours unchanged.
      if (Theme_Day == 2) title.setTextColor( theme_text_color_day );
      if (Theme_Day == 3) title.setTextColor( theme_text_color_night );

      ListView list = (ListView) dialoglayout.findViewById(R.id.list);

      //загаловок
      if (my_lang == 0) // Русско
      {
        title.setText( Html.fromHtml( my_text_start+ "Другие настройки"+ my_text_end ) );

        ok.setText( Html.fromHtml( my_text_start+ "OK"+ my_text_end ) );
        cancel.setText( Html.fromHtml( my_text_start+ "X"+ my_text_end ) );
      }
      if (my_lang == 1) // Украинский
      {
        title.setText( Html.fromHtml( my_text_start+ "Інші налаштування"+ my_text_end ) );

        ok.setText( Html.fromHtml( my_text_start+ "OK"+ my_text_end ) );
        cancel.setText( Html.fromHtml( my_text_start+ "X"+ my_text_end ) );
      }
      if (my_lang == 2) // Английский
      {
        title.setText( Html.fromHtml( my_text_start+ "Other setting"+ my_text_end ) );

        ok.setText( Html.fromHtml( my_text_start+ "OK"+ my_text_end ) );
        cancel.setText( Html.fromHtml( my_text_start+ "X"+ my_text_end ) );
      }


      if (Theme_Day == 1)
      {
        list.setDivider( new ColorDrawable( Color.rgb( 50, 50, 50 ) ) );
        // setDivider resets the divider height from the drawable, so the height must be set to 0
        // after it. With height 0 no divider is drawn, whatever its colour.
        list.setDividerHeight( 0 );
        list.setSelector( R.drawable.list_zakaz_style_day );
        list.setBackgroundColor( Color.rgb( 239, 239, 239 ) );
      }
      if (Theme_Day == 2)
      {
        list.setDivider( new ColorDrawable( theme_fon_color_center ) );
        list.setDividerHeight( 0 );
        list.setSelector( R.drawable.list_zakaz_style_center );
        list.setBackgroundColor( theme_fon_color_center );
      }
      if (Theme_Day == 3)
      {
        list.setDivider( new ColorDrawable( Color.rgb( 78, 78, 78 ) ) );
        list.setDividerHeight( 0 );
        list.setSelector( R.drawable.list_zakaz_style_night );
        list.setBackgroundColor( Color.rgb( 30, 30, 30 ) );
      }

      // The adapter holds this same Vector, so the row count follows other_data_list, not
      // other_id_list, and show_other_load must clear and refill it in place for
      // notifyDataSetChanged to show the new text.
      final ArrayAdapter<String> list_adapter = new ArrayAdapter<String>(this, R.layout.row_menu_layout, other_data_list)
      {
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
          ViewMenuHolder holder = null;
          if (convertView == null)
          {
            LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            convertView = inflater.inflate( R.layout.row_menu_layout, parent, false );
            holder = new ViewMenuHolder();

            holder.rl = (RelativeLayout) convertView.findViewById( R.id.rl );

            holder.title = (TextView) convertView.findViewById( R.id.title );
            holder.image = (ImageView) convertView.findViewById( R.id.image );
            holder.image2 = (ImageView) convertView.findViewById( R.id.image2 );
            try
            {
              int size = 64;
              if (my_menu_size == 1) size = 48;
              if (my_menu_size == 2) size = 32;

              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
              // dp to px, rounded to nearest: 32 dp at density 1.5 gives 48 + 0.5, so 48 px. The
              // size is set only when a row is first inflated, so a later change to my_menu_size
              // does not resize rows that already exist.
              int px = (int) (size * getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
              params.gravity = Gravity.CENTER_VERTICAL;

              /////////параметры////////
              params.width = px;
              params.height = px;
              holder.image.setLayoutParams( params );
            }
            catch ( Exception e )
            {
            }

            convertView.setTag( holder );
          }
          else
          {
            holder = (ViewMenuHolder) convertView.getTag();
          }

          // Rows are recycled, so the check mark and icon background are reset here before each
          // branch below sets them for this row's id.
          holder.image2.setVisibility( View.GONE );

          //theme
          if (Theme_Day == 1) holder.rl.setBackgroundResource( R.drawable.list_zakaz_style_day );
          if (Theme_Day == 2) holder.rl.setBackgroundResource( R.drawable.list_zakaz_style_center );
          if (Theme_Day == 3) holder.rl.setBackgroundResource( R.drawable.list_zakaz_style_night );


          //theme
          if (Theme_Day == 1) holder.title.setTextColor( theme_text_color_day );
          if (Theme_Day == 2) holder.title.setTextColor( theme_text_color_day );
          if (Theme_Day == 3) holder.title.setTextColor( theme_text_color_night );

          String other_id = "";
          try
          {
            // A failed lookup leaves other_id empty, so no branch below matches and the row keeps
            // the default icon without a check mark.
            if (position <= other_id_list.size()) other_id = other_id_list.get( position ).toString();
          }
          catch ( Exception e )
          {
          }

          // Default icon background for rows without an on/off state, such as the MIUI permissions
          // row.
          holder.image.setBackgroundResource( theme_button_active_color );

          //image
          if (other_id.indexOf( "other_security" ) == 0)
          {
            holder.image.setImageResource( R.drawable.image_menu_other_security );
          }
          if (other_id.indexOf( "other_map_hide" ) == 0)
          {
            holder.image.setImageResource( R.drawable.image_menu_other_map_hide );
            if (my_map_hide == 1)
            {
              holder.image.setBackgroundResource( theme_button_active_color );
              holder.image2.setBackgroundResource( theme_button_active_color );
              holder.image2.setImageResource( R.drawable.image_check_night );
              holder.image2.setVisibility( View.VISIBLE );
            }
            else
            {
              holder.image.setBackgroundResource( theme_button_deactive_color );
              holder.image2.setVisibility( View.GONE );
            }
          }
          if (other_id.indexOf( "other_class_hide" ) == 0)
          {
            holder.image.setImageResource( R.drawable.image_menu_other_class_hide );
            if (my_class_hide == 1){
              holder.image.setBackgroundResource( theme_button_active_color );
              holder.image2.setBackgroundResource( theme_button_active_color );
              holder.image2.setImageResource( R.drawable.image_check_night );
              holder.image2.setVisibility( View.VISIBLE );
            }
            else
            {
              holder.image.setBackgroundResource( theme_button_deactive_color );
              holder.image2.setVisibility( View.GONE );
            }
          }
          if (other_id.indexOf( "other_partner_hide" ) == 0)
          {
            holder.image.setImageResource( R.drawable.image_menu_other_partner_hide );
            if (my_partner_hide == 1){
              holder.image.setBackgroundResource( theme_button_active_color );
              holder.image2.setBackgroundResource( theme_button_active_color );
              holder.image2.setImageResource( R.drawable.image_check_night );
              holder.image2.setVisibility( View.VISIBLE );
            }
            else
            {
              holder.image.setBackgroundResource( theme_button_deactive_color );
              holder.image2.setVisibility( View.GONE );
            }
          }

          if (other_id.indexOf( "other_rating_active" ) == 0)
          {
            holder.image.setImageResource( R.drawable.image_action_rating2 );
            if (my_rating_active== 1)
            {
              holder.image.setBackgroundResource( theme_button_active_color );
              holder.image2.setBackgroundResource( theme_button_active_color );
              holder.image2.setImageResource( R.drawable.image_check_night );
              holder.image2.setVisibility( View.VISIBLE );
            }
            else
            {
              holder.image.setBackgroundResource( theme_button_deactive_color );
              holder.image2.setVisibility( View.GONE );
            }
          }

          try
          {
            if (position <= other_data_list.size()) holder.title.setText( Html.fromHtml( my_text_start+  other_data_list.elementAt( position ).toString() + my_text_end ) );
          }
          catch ( Exception e )
          {
          }

          return convertView;
        }

      };

      list.setAdapter( list_adapter );
      list.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          // A position of -1 is ignored.
          if (position != -1)
          {
            try
            {
              String other_id = "";
              if (position <= other_id_list.size()) other_id = other_id_list.get( position ).toString();

              if (other_id.indexOf( "other_security" ) == 0)
              {
                // открыть редактор разрешений MIUI для этого приложения
                try
                {
                  // This action exists only on MIUI. Elsewhere startActivity throws and the tap
                  // does nothing.
                  Intent i = new Intent( "miui.intent.action.APP_PERM_EDITOR" );
                  i.putExtra( "extra_pkgname", getPackageName() );
                  startActivity( i );
                }
                catch ( Exception error_start )
                {
                }
              }

              if (other_id.indexOf( "other_map_hide" ) == 0)
              {

                if (my_map_hide == 1)
                {
                  // Turning map hiding off also resets my_zakaz_view to 0.
                  my_map_hide = 0;
                  my_zakaz_view = 0; // скрыть список заказ

                }
                else
                {
                  my_map_hide = 1;

                }
                // Save first, then rebuild the labels, then notify, so the redrawn row shows the
                // stored state.
                save_param_int("my_map_hide", my_map_hide);
                show_other_load();
                list_adapter.notifyDataSetChanged();
              }

              if (other_id.indexOf( "other_class_hide" ) == 0)
              {

                if (my_class_hide == 1)
                {
                  my_class_hide = 0;
                }
                else
                {
                  my_class_hide = 1;
                }
                save_param_int("my_class_hide", my_class_hide);
                show_other_load();
                list_adapter.notifyDataSetChanged();

                // фильтрация после
                try
                {
                  // The order list is filtered again so the new class setting takes effect at
                  // once. A failure here does not undo the saved toggle.
                  filter_reload_zakaz();
                }
                catch ( Exception e )
                {
                }
              }

              if (other_id.indexOf( "other_partner_hide" ) == 0)
              {

                if (my_partner_hide == 1)
                {
                  my_partner_hide = 0;
                }
                else
                {
                  my_partner_hide = 1;
                }
                save_param_int("my_partner_hide", my_partner_hide);
                show_other_load();
                list_adapter.notifyDataSetChanged();

                // фильтрация после
                try
                {
                  // The same re-filtering as for class hiding, here for partner orders.
                  filter_reload_zakaz();
                }
                catch ( Exception e )
                {
                }
              }

              if (other_id.indexOf( "other_rating_active" ) == 0)
              {

                if (my_rating_active== 1)
                {
                  my_rating_active= 0;
                }
                else
                {
                  my_rating_active= 1;
                }
                save_param_int("my_rating_active", my_rating_active);
                show_other_load();
                list_adapter.notifyDataSetChanged();
              }

            }
            catch ( Exception error )
            {
            }

            try
            {
              list_adapter.notifyDataSetChanged();
            }
            catch ( Exception e )
            {
            }
          }
        }
      });

      ok.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          dialog.dismiss();
        }
      });
      cancel.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          dialog.dismiss();
        }
      });
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
      {
        @Override
        public void onCancel(DialogInterface dialog)
        {

        }
      });
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
      {
        @Override
        public void onDismiss(DialogInterface dialog)
        {

        }
      });
      // A transparent window background lets the layout's own themed drawable give the dialog its
      // shape.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

      // Touching outside cancels the dialog. Cancel and dismiss do nothing extra, because every
      // toggle is already saved when tapped.
      dialog.setCanceledOnTouchOutside( true );
      dialog.setView( dialoglayout );
      dialog.show();
    }
    catch ( Exception e )
    {
    }

  }

}
