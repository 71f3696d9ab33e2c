package sss.taxi.myapplication;

import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Holds the map state and the routines that read route data from server
 * responses and draw paths and markers on the map.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {


  /**
   * Grid coordinates as ints. The *2 arrays hold the same points converted by xy_to_gps and are
   * index-aligned; x2 is passed to LatLng as latitude and y2 as longitude.
   */
  public static int[] path_x;
  public static int[] path_y;
  public static double[] path_x2;
  public static double[] path_y2;

  public static int[] car_path_x;
  public static int[] car_path_y;
  public static double[] car_path_x2;
  public static double[] car_path_y2;

  public static int[] points_x;
  public static int[] points_y;
  public static double[] points_x2;
  public static double[] points_y2;
  public static String[] points_address;

  public static int[] car_points_x;
  public static int[] car_points_y;
  public static double[] car_points_x2;
  public static double[] car_points_y2;


  /**
   * Collects every decoded point of the car path and the route path, in that order.
   */
  public static ArrayList<LatLng> list_all;
  public static ArrayList<LatLng> list_now;

  public static CameraUpdate track;
  public static GoogleMap map;
  public static SupportMapFragment mapFragment;
  public static Marker my_taxi;
  public static Marker my_taxi_small;

  public static PolylineOptions line_client;
  public static PolylineOptions line_client_back;

  public static PolylineOptions line_path;
  public static PolylineOptions line_path_back;
  public static PolylineOptions line_active;
  public static PolylineOptions line_car_path;
  public static PolylineOptions line_car_path_back;

  public static Polyline p_line_path;
  public static Polyline p_line_path_back;
  public static Polyline p_line_active;
  public static Polyline p_line_car_path;
  public static Polyline p_line_car_path_back;

  public static Timer path_timer;


  public static LatLngBounds.Builder latLngBuilder;


  /**
   * Rebuilds all route state from one server response: the car path (cx/cy plus px2/py2 offsets),
   * the car and end points (cx/cy, zx/zy), the route path (x1/y1 plus px/py) and the numbered
   * stops (pc, pd). Any parse failure jumps to the outer catch, so every later section keeps the
   * null set at the start.
   */
  public static void get_path_data(String data) {

    try {
      // A cancelled Timer cannot be rescheduled, so the field is also cleared and any later use
      // needs a new Timer.
      if (path_timer != null) {
        path_timer.cancel();
        path_timer = null;
      }
    } catch (Exception e) {
    }

    try {
      path_x = null;
      path_y = null;
      path_x2 = null;
      path_y2 = null;
      points_x = null;
      points_y = null;
      points_x2 = null;
      points_y2 = null;
      points_address = null;

      list_all.clear();
      list_now.clear();
    } catch (Exception e) {
    }

    try {
      // Removes every polyline and marker from the map. The Polyline fields still point at removed
      // lines until they are reassigned.
      map.clear();
    } catch (Exception e) {
    }

    try {
      if (my_taxi_small != null) {
        my_taxi_small.remove();
        my_taxi_small = null;
      }
    } catch (Exception e) {
    }


    try {
      if (my_taxi != null) {
        my_taxi.remove();
        my_taxi = null;
      }
    } catch (Exception e) {
    }


    try {
      car_path_x = null;
      car_path_y = null;
      car_path_x2 = null;
      car_path_y2 = null;
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        car_path_x = null;
        car_path_y = null;
        car_path_x2 = null;
        car_path_y2 = null;
      }

      String car_path_xx = Main.get_xml(data, "cx");
      String car_path_yy = Main.get_xml(data, "cy");
      String car_path_pxx = Main.get_xml(data, "px2");
      String car_path_pyy = Main.get_xml(data, "py2");
      // Offsets come as a signed run ("+12-3+5"); mark each sign so the list can be split
      car_path_pxx = car_path_pxx.replace("+","$+");
      car_path_pxx = car_path_pxx.replace("-","$-");
      car_path_pyy = car_path_pyy.replace("+","$+");
      car_path_pyy = car_path_pyy.replace("-","$-");

      try {
        // Drop the leading '$' that appears when the first offset is signed, or split would yield
        // an empty first element that parseInt rejects. Example: "+12-3" becomes "$+12$-3", then
        // "+12$-3", then ["+12", "-3"].
        if (car_path_pxx.indexOf("$") == 0) {
          car_path_pxx = car_path_pxx.substring(1, car_path_pxx.length());
        }
        if (car_path_pyy.indexOf("$") == 0) {
          car_path_pyy = car_path_pyy.substring(1, car_path_pyy.length());
        }
      } catch (Exception e) {
      }


      // An empty offset list leaves the car path arrays null, so no car line is drawn. A
      // single-character list such as "5" is skipped as well.
      if (car_path_pxx.length() > 1 && car_path_pyy.length() > 1) {
        String[] str_xx = car_path_pxx.split("\\$");
        String[] str_yy = car_path_pyy.split("\\$");
        int leng = str_xx.length;

        // One slot more than the offsets, because index 0 holds the absolute start (cx, cy) and
        // each later slot holds one step.
        car_path_x = new int[leng + 1];
        car_path_y = new int[leng + 1];

        car_path_x2 = new double[leng + 1];
        car_path_y2 = new double[leng + 1];

        car_path_x[0] = Integer.parseInt(car_path_xx);
        car_path_y[0] = Integer.parseInt(car_path_yy);

        double[] arr = Main.xy_to_gps(car_path_x[0], car_path_y[0]);
        car_path_x2[0] = arr[0];
        car_path_y2[0] = arr[1];

        try {
          list_all.add(new LatLng(car_path_x2[0], car_path_y2[0]));
        } catch (Exception e) {
        }


        int temp_x = car_path_x[0];
        int temp_y = car_path_y[0];

        // Each offset is added to the running total, so with cx=100 and offsets "+12-3" the x
        // column holds 100, 112, 109. The y list must have at least as many entries as the x list;
        // otherwise the outer catch ends the parse with the arrays partly filled.
        for (int i = 0; i != leng; i++) {
          int temp_i = Integer.parseInt(str_xx[i].toString());
          int temp_i2 = Integer.parseInt(str_yy[i].toString());

          temp_x += temp_i;
          temp_y += temp_i2;

          arr = Main.xy_to_gps(temp_x, temp_y);
          car_path_x[i + 1] = temp_x;
          car_path_y[i + 1] = temp_y;
          car_path_x2[i + 1] = arr[0];
          car_path_y2[i + 1] = arr[1];
          try {
            list_all.add(new LatLng(car_path_x2[i + 1], car_path_y2[i + 1]));
          } catch (Exception e) {
          }

        }
      }

      if (car_points_x != null && car_points_y != null) {
        car_points_x = null;
        car_points_y = null;
        car_points_x2 = null;
        car_points_y2 = null;
      }

      // Both car points are built only when all four tags are non-empty. Slot 0 is the car at
      // cx/cy and slot 1 is the point at zx/zy.
      if (Main.get_xml(data, "cx").length() > 0 && Main.get_xml(data, "cy").length() > 0 && Main.get_xml(data, "zx").length() > 0 && Main.get_xml(data, "zy").length() > 0) {
        car_points_x = new int[2];
        car_points_y = new int[2];
        car_points_x2 = new double[2];
        car_points_y2 = new double[2];

        car_points_x[0] = Integer.parseInt(Main.get_xml(data, "cx"));
        car_points_y[0] = Integer.parseInt(Main.get_xml(data, "cy"));
        double[] arr = Main.xy_to_gps(car_points_x[0], car_points_y[0]);
        car_points_x2[0] = arr[0];
        car_points_y2[0] = arr[1];

        car_points_x[1] = Integer.parseInt(Main.get_xml(data, "zx"));
        car_points_y[1] = Integer.parseInt(Main.get_xml(data, "zy"));
        arr = Main.xy_to_gps(car_points_x[1], car_points_y[1]);
        car_points_x2[1] = arr[0];
        car_points_y2[1] = arr[1];
      }

      if (path_x != null && path_y != null) {
        path_x = null;
        path_y = null;
        path_x2 = null;
        path_y2 = null;
      }

      String path_xx = Main.get_xml(data, "x1");
      String path_yy = Main.get_xml(data, "y1");
      String path_pxx = Main.get_xml(data, "px");
      String path_pyy = Main.get_xml(data, "py");

      path_pxx = path_pxx.replace("+","$+");
      path_pxx = path_pxx.replace("-","$-");
      path_pyy = path_pyy.replace("+","$+");
      path_pyy = path_pyy.replace("-","$-");

      try {
        if (path_pxx.indexOf("$") == 0) {
          path_pxx = path_pxx.substring(1, path_pxx.length());
        }
        if (path_pyy.indexOf("$") == 0) {
          path_pyy = path_pyy.substring(1, path_pyy.length());
        }
      } catch (Exception e) {
      }


      if (path_pxx.length() > 1 && path_pyy.length() > 1) {
        String[] str_xx = path_pxx.split("\\$");
        String[] str_yy = path_pyy.split("\\$");
        int leng = str_xx.length;

        path_x = new int[leng + 1];
        path_y = new int[leng + 1];
        path_x2 = new double[leng + 1];
        path_y2 = new double[leng + 1];

        path_x[0] = Integer.parseInt(path_xx);
        path_y[0] = Integer.parseInt(path_yy);

        double[] arr = Main.xy_to_gps(path_x[0], path_y[0]);
        path_x2[0] = arr[0];
        path_y2[0] = arr[1];

        // Unlike the car path, this add is not guarded, so list_all must be non-null here or the
        // route path and stops are left unparsed.
        list_all.add(new LatLng(path_x2[0], path_y2[0]));


        int temp_x = path_x[0];
        int temp_y = path_y[0];

        for (int i = 0; i != leng; i++) {
          int temp_i = Integer.parseInt(str_xx[i].toString());
          int temp_i2 = Integer.parseInt(str_yy[i].toString());
          temp_x += temp_i;
          temp_y += temp_i2;
          arr = Main.xy_to_gps(temp_x, temp_y);
          path_x[i + 1] = temp_x;
          path_y[i + 1] = temp_y;
          path_x2[i + 1] = arr[0];
          path_y2[i + 1] = arr[1];
          list_all.add(new LatLng(path_x2[i + 1], path_y2[i + 1]));
        }
      }

      if (points_x != null && points_y != null) {
        points_x = null;
        points_y = null;
        points_x2 = null;
        points_y2 = null;
      }

      if (points_address != null) {
        points_address = null;
      }

      String pd = Main.get_xml(data, "pd");
      String pc = Main.get_xml(data, "pc");

      if (pd.length() > 0) {
        // pc must parse as the stop count. Stops are read 1-based from pd as x1, y1, a1, x2 and so
        // on into 0-based slots.
        int temp_pc = Integer.parseInt(pc);

        points_x = new int[temp_pc];
        points_y = new int[temp_pc];
        points_x2 = new double[temp_pc];
        points_y2 = new double[temp_pc];
        points_address = new String[temp_pc];

        for (int i = 0; i < temp_pc; i++) {
          points_x[i] = Integer.parseInt(Main.get_xml(pd, "x" + Integer.toString(i + 1)));
          points_y[i] = Integer.parseInt(Main.get_xml(pd, "y" + Integer.toString(i + 1)));
          points_address[i] = Main.get_xml(pd, "a" + Integer.toString(i + 1));
          double[] arr = Main.xy_to_gps(points_x[i], points_y[i]);
          points_x2[i] = arr[0];
          points_y2[i] = arr[1];
        }

      }

    } catch (Exception e) {
    }

  }


  /**
   * Draws the parsed route and car path and fits the camera to them. The bounds builder is only
   * recreated when a path exists; with car points but no path, the include calls fall to the catch
   * or extend an older builder.
   */
  public void loading_maps_path() {

    try {
      if (path_x != null && path_y != null) {
        map.clear();
      }
    } catch (Exception e) {
    }


    if ((path_x != null && path_y != null) ||  (car_path_x != null && car_path_y != null) == true) {
      try {
        latLngBuilder = new LatLngBounds.Builder();
      } catch (Exception e) {
      }
    }


    try {
      if (path_x != null && path_y != null) {

        line_active = null;
        line_client_back = null;
        line_path_back = null;
        line_path = null;
        line_client = null;

        // The black back line is wider (10) and sits below (zIndex 0) the coloured line (8, zIndex
        // 1), so each route appears with a 1-px outline on each side.
        line_path_back = new PolylineOptions();
        line_path_back.width(10);
        line_path_back.color(Color.BLACK);
        line_path_back.zIndex(0);
        line_path = new PolylineOptions();
        line_path.width(8);
        line_path.color(Main.theme_line_path_color);
        line_path.zIndex(1);
        line_active = new PolylineOptions();
        line_active.width(8);
        line_active.color(Main.theme_line_active_color);
        line_active.zIndex(5);

        for (int i = 0; i != path_x.length; i++) {
          LatLng point1 = new LatLng(path_x2[i], path_y2[i]);
          latLngBuilder.include(point1);
          line_path.add(point1);
          line_path_back.add(point1);
        }
        try {
          p_line_path_back = map.addPolyline(line_path_back);
        } catch (Exception e) {
        }

        try {
          p_line_path = map.addPolyline(line_path);
        } catch (Exception e) {
        }

        try {
          if (path_x != null) {
            // Added with no points; zIndex 5 keeps it above both path layers.
            p_line_active = map.addPolyline(line_active);
          }
        } catch (Exception e) {
        }

        if (points_x != null) {
          if (points_x.length != -1) {
            for (int i = 0; i < points_x.length; i++) {
              LatLng point1 = new LatLng(points_x2[i], points_y2[i]);
              latLngBuilder.include(point1);
              add_marker_map_point(i + 1, points_x2[i], points_y2[i]);
            }
          }
        }

      }
    } catch (Exception e) {
    }


    try {
      if (p_line_car_path_back != null) {
        p_line_car_path_back.remove();
        p_line_car_path_back = null;
      }

      if (p_line_car_path != null) {
        p_line_car_path.remove();
        p_line_car_path = null;
      }
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        line_car_path = null;
        line_car_path_back = null;

        line_car_path = new PolylineOptions();
        line_car_path.width(8);
        line_car_path.color(Color.rgb(255, 1, 255));
        line_car_path.zIndex(1);
        line_car_path_back = new PolylineOptions();
        line_car_path_back.width(10);
        line_car_path_back.color(Color.rgb(61, 60, 60));
        line_car_path_back.zIndex(0);

        for (int i = 0; i != car_path_x.length; i++) {
          LatLng point1 = new LatLng(car_path_x2[i], car_path_y2[i]);
          latLngBuilder.include(point1);
          line_car_path.add(point1);
          line_car_path_back.add(point1);
        }
        try {
          p_line_car_path_back = map.addPolyline(line_car_path_back);
        } catch (Exception e) {
        }
        try {
          p_line_car_path = map.addPolyline(line_car_path);
        } catch (Exception e) {
        }
      }


      if (car_points_x != null) {
        if (car_points_x.length != -1) {
          for (int i = 0; i < car_points_x.length; i++) {
            LatLng point1 = new LatLng(car_points_x2[i], car_points_y2[i]);
            latLngBuilder.include(point1);
            // Only slot 0, the car, gets a marker, chosen by gps_zakaz_status. Slot 1 only widens
            // the camera bounds.
            if (Main.gps_zakaz_status == 0) {
              if (i == 0) {
                add_marker_car_path(car_points_x2[0], car_points_y2[0], 0);
              }
            } else {
              if (i == 0) {
                add_marker_my_taxi(car_points_x2[0], car_points_y2[0], 0);
              }
            }
          }
        }

        if (points_x != null) {
          // With exactly one stop, its marker is numbered 1. The empty active line is only added
          // here when no route path exists.
          if (points_x.length == 1) {
            add_marker_map_point(1, points_x2[0], points_y2[0]);

            line_active = null;
            line_active = new PolylineOptions();
            line_active.width(8);
            line_active.color(Main.theme_line_active_color);
            line_active.zIndex(5);

            if (path_x == null) {
              p_line_active = map.addPolyline(line_active);
            }
          }
        }
      }

    } catch (Exception e) {
    }


    try {
      if ((path_x != null && path_y != null) ||  (car_path_x != null && car_path_y != null) == true) {
        int width = mapFragment.getView().getMeasuredWidth();
        int height = mapFragment.getView().getMeasuredHeight();
        // Fits all included points with 60 px padding. This form needs the map to have been laid
        // out already; otherwise moveCamera throws and the catch skips the camera move.
        track = CameraUpdateFactory.newLatLngBounds(latLngBuilder.build(), 60);
        map.moveCamera(track);
      }
    } catch (Exception e) {
    }

  }


  /**
   * Decodes only the car path, using the same delta scheme as get_path_data. It leaves list_all,
   * car points, the route and the map untouched.
   */
  public static void get_car_path_data(String data) {

    try {
      car_path_x = null;
      car_path_y = null;
      car_path_x2 = null;
      car_path_y2 = null;
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        car_path_x = null;
        car_path_y = null;
        car_path_x2 = null;
        car_path_y2 = null;
      }

      String car_path_xx = Main.get_xml(data, "cx");
      String car_path_yy = Main.get_xml(data, "cy");
      String car_path_pxx = Main.get_xml(data, "px2");
      String car_path_pyy = Main.get_xml(data, "py2");
      car_path_pxx = car_path_pxx.replace("+","$+");
      car_path_pxx = car_path_pxx.replace("-","$-");
      car_path_pyy = car_path_pyy.replace("+","$+");
      car_path_pyy = car_path_pyy.replace("-","$-");

      try {
        if (car_path_pxx.indexOf("$") == 0) {
          car_path_pxx = car_path_pxx.substring(1, car_path_pxx.length());
        }
        if (car_path_pyy.indexOf("$") == 0) {
          car_path_pyy = car_path_pyy.substring(1, car_path_pyy.length());
        }
      } catch (Exception e) {
      }


      if (car_path_pxx.length() > 1 && car_path_pyy.length() > 1) {
        String[] str_xx = car_path_pxx.split("\\$");
        String[] str_yy = car_path_pyy.split("\\$");
        int leng = str_xx.length;

        car_path_x = new int[leng + 1];
        car_path_y = new int[leng + 1];

        car_path_x2 = new double[leng + 1];
        car_path_y2 = new double[leng + 1];

        car_path_x[0] = Integer.parseInt(car_path_xx);
        car_path_y[0] = Integer.parseInt(car_path_yy);

        double[] arr = Main.xy_to_gps(car_path_x[0], car_path_y[0]);
        car_path_x2[0] = arr[0];
        car_path_y2[0] = arr[1];


        int temp_x = car_path_x[0];
        int temp_y = car_path_y[0];

        for (int i = 0; i != leng; i++) {
          int temp_i = Integer.parseInt(str_xx[i].toString());
          int temp_i2 = Integer.parseInt(str_yy[i].toString());

          temp_x += temp_i;
          temp_y += temp_i2;

          arr = Main.xy_to_gps(temp_x, temp_y);
          car_path_x[i + 1] = temp_x;
          car_path_y[i + 1] = temp_y;
          car_path_x2[i + 1] = arr[0];
          car_path_y2[i + 1] = arr[1];

        }
      }

    } catch (Exception e) {
    }

  }


  /**
   * Redraws only the car path. The old lines are removed first so repeated calls do not stack. The
   * camera and bounds are not changed.
   */
  public void loading_maps_car_path() {

    try {
      if (p_line_car_path_back != null) {
        p_line_car_path_back.remove();
        p_line_car_path_back = null;
      }

      if (p_line_car_path != null) {
        p_line_car_path.remove();
        p_line_car_path = null;
      }
    } catch (Exception e) {
    }

    try {
      if (car_path_x != null && car_path_y != null) {
        line_car_path = null;
        line_car_path_back = null;

        line_car_path = new PolylineOptions();
        line_car_path.width(8);
        line_car_path.color(Main.theme_line_path_color);
        line_car_path.zIndex(1);
        line_car_path_back = new PolylineOptions();
        // The back line is 12 wide here against 10 in loading_maps_path, giving a 2-px edge on
        // each side of the 8-px line.
        line_car_path_back.width(12);
        line_car_path_back.color(Color.rgb(61, 60, 60));
        line_car_path_back.zIndex(0);

        for (int i = 0; i != car_path_x.length; i++) {
          LatLng point1 = new LatLng(car_path_x2[i], car_path_y2[i]);
          line_car_path.add(point1);
          line_car_path_back.add(point1);
        }
        try {
          p_line_car_path_back = map.addPolyline(line_car_path_back);
        } catch (Exception e) {
        }

        p_line_car_path = map.addPolyline(line_car_path);
      }


    } catch (Exception e) {
    }
  }

}
