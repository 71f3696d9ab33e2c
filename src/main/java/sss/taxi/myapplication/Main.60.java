package sss.taxi.myapplication;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class Main extends FragmentActivity implements OnMapReadyCallback {
    public static boolean connected;
    public static Thread start_prog;

    public static LocationManager LM;

    private SOTA_TIMER SOTA_TIMER_FUNC;
    private CARS_TIMER CARS_TIMER_FUNC;
    private class SOTA_TIMER extends TimerTask {
        public void run() {
            try {
                // The timer keeps ticking even when these flags are off; a tick only sends while
                // all three hold.
                if (active) {
                    if (map_sota_active) {
                        if (menu_active == 1) {
                            send_cmd("get_sota_view|13");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
    private class CARS_TIMER extends TimerTask {
        public void run() {
            try {
                if (active) {
                    if (map_cars_active) {
                        if (menu_active == 1) {
                            send_cmd("get_cars_view|13");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public void start_gps() {
        try {
            Log.d("===START_GPS>","START_GPS");
            // GPS_Start is static, so gps_start is sent at most once per process, however often
            // this runs.
            if (!GPS_Start){
                GPS_Start=true;
                send_cmd_main("<cmd>gps_start</cmd><lat>".concat(Double.toString(lat_pos).concat("</lat><lon>".concat(Double.toString(lon_pos).concat("</lon>")))));
            }
        } catch (Exception e) {
        }
        try {
            LM = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // A minimum time and distance of 0 asks for every fix. If one provider throws, for
            // example without location permission, the providers after it are not registered.
            LM.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
            LM.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
            LM.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, locationListener);
        } catch (Exception e) {
        }
        try{
            location_start();
        }
        catch (Exception e) {
        }
        if (map_sota_active){
            try {
                // The old timer is cancelled before it is replaced, so two schedules never poll at
                // once.
                if (sota_timer!=null){
                    sota_timer.cancel();
                    sota_timer=null;
                }
                sota_timer = new Timer();
                SOTA_TIMER_FUNC = new SOTA_TIMER();
                // The first poll runs after 250 ms, then every 15 s. The cars poll below uses 35
                // s.
                sota_timer.schedule(SOTA_TIMER_FUNC, 250,15000);
            } catch (Exception e) {
            }
        }
        if (map_cars_active){
            try {
                if (cars_timer!=null){
                    cars_timer.cancel();
                    cars_timer=null;
                }
                cars_timer = new Timer();
                CARS_TIMER_FUNC = new CARS_TIMER();
                cars_timer.schedule(CARS_TIMER_FUNC, 250,35000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the text between the first "<key>" and the first "</key>". For example
     * get_xml("<a>5</a>", "a") finds 0 and 4 and skips 3 characters, giving "5". A missing tag, a
     * null argument, or a closing tag before the opening one yields "".
     */
    public static String get_xml(String xml, String key)
    {
        String tmp="";
        try {
            // Nested tags of the same name are not supported, because the first closing tag always
            // ends the value.
            int find1 = xml.indexOf("<".concat(key.concat(">")));
            int find2 = xml.indexOf("</".concat(key.concat(">")));
            if ((find1!=-1) && (find2!=-1)) {
                tmp=xml.substring(find1+(key.length()+2), find2);
            }
        }
        catch (Exception e){}
        return tmp;
    }

    public static Handler main_handler;
    public static Message main_message;
    public static void send_cmd_main(String cmd) {
        try {
             // Before main_handler is set, the command is dropped silently. what = 1 and obj
             // carries the command string.
             main_message = main_handler.obtainMessage(1,cmd);
             main_handler.sendMessage(main_message);
        } catch (Exception ignored) {}
    }

    public static Handler regsat_handler;
    public static Message regsat_message;
    public static void send_cmd_regsat(String cmd) {try {regsat_message = regsat_handler.obtainMessage(1,cmd); regsat_handler.sendMessage(regsat_message);} catch (Exception e) {}};

    public static Message registration_message;
    public static void send_cmd_registration(String cmd) {try {registration_message = Registration.main_handler.obtainMessage(1,cmd);Registration.main_handler.sendMessage(registration_message);} catch (Exception e) {}};

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        try {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.setBuildingsEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.getUiSettings().setRotateGesturesEnabled(false);
            init();
        } catch (Exception e) {}
        if (Theme_Day==1) {try {googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_day));} catch (Exception e) {}}
        if (Theme_Day==2) {try {googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_center));} catch (Exception e) {}}
        if (Theme_Day==3) {try {googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_night));} catch (Exception e) {}}
        try {initCamera(50.515120, 30.502050);} catch (Exception e) {}
        try {googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {@Override public void onCameraMoveStarted(int i) {}});} catch (Exception e) {}
        googleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {@Override public void onCameraMoveCanceled() {double lat=googleMap.getCameraPosition().target.latitude;double lon=googleMap.getCameraPosition().target.longitude;}});
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() { @Override public void onCameraMove() {}});
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() { @Override public void onCameraIdle() {
            Log.d("===","idle");
            if (GPS_Visible) {
                double lat=googleMap.getCameraPosition().target.latitude;
                double lon=googleMap.getCameraPosition().target.longitude;
                // Camera targets with both coordinates at or below 1, including 0,0, are never
                // reported.
                if ((lat>1) || (lon>1)) {
                    // the first idle after start only arms reporting
                    if (Map_Start) {
                        try {send_cmd("sys_client_gps|<lat>".concat(Double.toString(lat).concat("</lat><lon>".concat(Double.toString(lon).concat("</lon><my_lang>".concat(String.valueOf(my_lang)).concat("</my_lang>")))))); } catch (Exception e) {}
                    } else {
                        Map_Start = true;
                    }
                }
            }
        }});
        try {googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {public void onMapClick(LatLng point) {}});} catch (Exception e) {}
        // Snippets shorter than 20 characters, or null ones, send no query. Returning true
        // consumes the click, so the map's default marker behaviour does not run.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {public boolean onMarkerClick(Marker marker) {try{car_select=marker.getSnippet().toString();if (car_select.length()>=20) {zakaz_query(car_select);}}catch (Exception e) {}return true;}});
    }

    public void zakaz_query(String car){
        // The notice is shown before sending and regardless of the result. A my_lang outside 0 to
        // 2 shows nothing.
        if (my_lang == 0) {show_message_ast("\u0417\u0430\u043f\u0440\u043e\u0441 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d.");}
        if (my_lang == 1) {show_message_ast("\u0417\u0430\u043f\u0438\u0442 \u0432\u0456\u0434\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e.");}
        if (my_lang == 2) {show_message_ast("Request has been sent.");}
        try {
            // Status 0 and status 8 both ask for a free order; every other status asks for a
            // locked one.
            if (gps_zakaz_status == 0) {
                send_cmd("get_free_zakaz|" + car);
            } else {
                if (gps_zakaz_status == 8) {
                    send_cmd("get_free_zakaz|" + car);
                } else {
                    send_cmd("get_lock_zakaz|" + car);
                }
            }
        }
        catch (Exception e) {
        }
    }

    private void init() {
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {@Override public void onMapClick(LatLng point) {}});
        map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {@Override public void onMapLongClick(LatLng point) {}});
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {@Override public void onCameraChange(CameraPosition arg0) {}});
        map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override public void onMarkerDragStart(Marker arg0) {}
            @Override public void onMarkerDragEnd(Marker arg0) {}
            @Override public void onMarkerDrag(Marker arg0) {}
        });
    }

    /**
     * Height comes before width here, and scaling is unfiltered. res must be a bitmap drawable, or
     * the cast throws out of this method.
     */
    public Bitmap get_image(int res, int y, int x){
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(res);
        Bitmap b = bitmapdraw.getBitmap();
        b = Bitmap.createScaledBitmap(b, x, y, false);
        return b;
    }

    public Bitmap get_marker(int res){
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(res);
        Bitmap b = bitmapdraw.getBitmap();
        b = Bitmap.createScaledBitmap(b, 64, 64, true);
        return b;
    }
    public Bitmap get_marker2(int res, int size){
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(res);
        Bitmap b = bitmapdraw.getBitmap();
        b = Bitmap.createScaledBitmap(b, size, size, true);
        return b;
    }
    private void add_marker_map_point(int id, double lat, double lon){
        try {
            LatLng latlng = new LatLng(lat, lon);
            MarkerOptions newMarker = new MarkerOptions().position(latlng);
            newMarker.anchor(0.5F, 0.5F);
            // An id outside 0 to 9 leaves the map's default marker icon. Each call adds a new
            // marker that is not kept.
            if (id==0) { newMarker.icon(map_car_small);}
            if (id==1) { newMarker.icon(map_point1);}
            if (id==2) { newMarker.icon(map_point2);}
            if (id==3) { newMarker.icon(map_point3);}
            if (id==4) { newMarker.icon(map_point4);}
            if (id==5) { newMarker.icon(map_point5);}
            if (id==6) { newMarker.icon(map_point6);}
            if (id==7) { newMarker.icon(map_point7);}
            if (id==8) { newMarker.icon(map_point8);}
            if (id==9) { newMarker.icon(map_point9);}
            map.addMarker(newMarker);
        } catch (Exception e) {
        }
    }
    public static Marker my_location;
    private void add_map_location(double lat, double lon){
        try {
            LatLng latlng = new LatLng(lat, lon);
            // The marker is created once and later calls only move it.
            if (my_location==null){
                MarkerOptions newMarker = new MarkerOptions().position(latlng);
                newMarker.icon(map_location);
                my_location=map.addMarker(newMarker);
                Log.d("===", "add");
            }
            my_location.setPosition(latlng);
        } catch (Exception e) {
        }
    }
    public static Marker my_taxi;
    private void add_marker_my_taxi(double lat, double lon, float brg){
        try {
            LatLng latlng = new LatLng(lat, lon);
            MarkerOptions newMarker = new MarkerOptions().position(latlng);
            newMarker.anchor(0.5F, 0.5F);
            newMarker.icon(map_navigator);
            newMarker.rotation(brg);
            // Rotation is applied only when the marker is first created. Later calls move it but
            // keep the first bearing.
            if (my_taxi==null){
                my_taxi = map.addMarker(newMarker);
            }
            my_taxi.setPosition(latlng);
        } catch (Exception e) {
            Log.d("===", "ERROR");
        }
    }

    /**
     * Returns null if the marker could not be added. The caller keeps the marker to move or remove
     * it.
     */
    public static Marker add_marker_car(double lat, double lon, float brg){
        Marker tmp=null;
        try {
            LatLng latlng = new LatLng(lat, lon);
            MarkerOptions newMarker = new MarkerOptions().position(latlng);
            newMarker.rotation(brg);
            newMarker.icon(map_car_big);
            newMarker.anchor(0.5F, 0.5F);
            tmp=map.addMarker(newMarker);
        } catch (Exception e) {
        }
        return tmp;
    }

    public static SharedPreferences settings;

    public static boolean my_start;
    public static String server_ip1;
    public static String server_ip2;

    public void start_program(){
        my_start=true;
        try {
            Log.d("START_PROGRAM","START_PROGRAM");
        } catch (Exception e) {}
        try {
            my_id = settings.getString("my_id_key","");
        } catch (Exception e) {try {Log.d("ID_ERROR=", e.getMessage().toString());} catch (Exception e2) {} }
        try {
            // The id is generated only when none is stored, so it stays fixed per installation
            // until the preferences are cleared.
            if (my_id.length()<=0){
                    // a new id is derived from a random UUID, the current time and the servers
                    String tmp1="";
                    try {tmp1 = UUID.randomUUID().toString();} catch (Exception e) {}
                    String tmp2="";
                    try {tmp2 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(new Date()); } catch (Exception e) {}
                    try {
                        String tmp3="";
                        // The hashed input has the form "uuid:dd.MM.yyyy HH:mm:ss:ip1:ip2".
                        tmp3=tmp1.concat(":").concat(tmp2).concat(":").concat(server_ip1 + ":" + server_ip2);
                        my_id="";
                        my_id=md5(tmp3);
                    } catch (Exception e) {}
                    Log.d("NEW_MY_ID=", my_id);
                    SharedPreferences.Editor ed = settings.edit();
                    ed.putString("my_id_key", my_id);
                    // commit writes synchronously, so the id is stored before the network thread
                    // starts.
                    ed.commit();
                    Log.d("SAVE_MY_ID=", "OK");
                } else {
                    Log.d("FIND_MY_ID=", my_id);
                }
            } catch (Exception e) {
            }
        Log.d("my_id=",my_id);
        Log.d("START_NETWORK","START_PROGRAM");
        // The connected flag stops a second client thread from starting on repeated calls.
        try {if (!connected) {start_prog = new Thread(new Main.ClientThread());start_prog.start();};} catch (Exception e) {}

        try {my_package = getApplicationContext().getPackageName(); } catch (Exception e) {}
        try {
            my_device_android_version = Build.VERSION.RELEASE;
            my_device_android_sdk = Build.VERSION.SDK;
            my_device_manufactured = Build.MANUFACTURER;
            my_device_model = Build.MODEL;
        } catch (Exception e) {}
        // The update check is sent only once a car is known. The p and c fields are always sent
        // empty.
        try {if (my_car.length()>0) { send_udp(pack_str("<query>check_update</query><id>" + my_id + "</id><v>" + my_version + "</v><d>" + my_device + "</d><l>" + Integer.toString(my_lang) + "</l><ip1>" + server_ip1 + "</ip1><ip2>" + server_ip2 + "</ip2><u>" + my_car + "</u><p></p><q>" + my_package + "</q><c></c><a>" + my_device_android_version + "</a><s>" + my_device_android_sdk + "</s><b>" + my_device_manufactured + "</b><m>" + my_device_model + "</m>"));}} catch (Exception e) {}
    }

    public static GoogleMap map;

    public static int my_lang;
    public static String my_car;
    public static boolean GPS_Visible;
    public static boolean GPS_Start;
    public static boolean Map_Start;

    public static double lat_pos;
    public static double lon_pos;

    public static int gps_zakaz_status;
    public static int Theme_Day;
    public static String car_select="";

    public static boolean map_sota_active;
    public static Timer sota_timer;

    public static boolean map_cars_active;
    public static Timer cars_timer;
    public static BitmapDescriptor map_car_big;
    public static BitmapDescriptor map_car_small;
    public static BitmapDescriptor map_point1;
    public static BitmapDescriptor map_point2;
    public static BitmapDescriptor map_point3;
    public static BitmapDescriptor map_point4;
    public static BitmapDescriptor map_point5;
    public static BitmapDescriptor map_point6;
    public static BitmapDescriptor map_point7;
    public static BitmapDescriptor map_point8;
    public static BitmapDescriptor map_point9;
    public static BitmapDescriptor map_location;
    public static BitmapDescriptor map_navigator;

    public static String my_id;

    // straight-line distance between two map points
    public static int road_len(int koor_min_x, int koor_min_y,int koor_max_x, int koor_max_y){
        int tmp=0;
        int difX = koor_max_x - koor_min_x;
        int difY = koor_max_y - koor_min_y;
        double SUM = (difX * difX) + (difY * difY);
            try {
                double d=Math.sqrt(SUM);
                // Truncates toward zero, so (0,0) to (1,1) gives 1, not 1.414.
                tmp = (int)(float) d;
            } catch (Exception e) {
                tmp=0;
            }
        return tmp;
    }
    // great-circle distance in kilometres
    public static double get_dist(double lat1, double lon1, double lat2, double lon2){
        double theta, dist;
        theta = lon1 - lon2;
        double tmp=0;
        // Identical points skip the formula and return 0 directly.
        if ((lat1!=lat2) || (lon1!=lon2)) {
            try {
                dist = Math.acos
                        (Math.sin(lat1 * 0.017453292519943295) * Math.sin(lat2 * 0.017453292519943295)
                                + Math.cos(lat1 * 0.017453292519943295) * Math.cos(lat2 * 0.017453292519943295)
                                * Math.cos(theta * 0.017453292519943295)) / 0.017453292519943295;

                // One degree of arc is 60 nautical miles of 1852 m, so one degree comes out as
                // 111.12 km.
                dist = dist * 60 * 1852 / 1000;
                // Rounding can push the acos argument past 1, and Math.acos then returns NaN. NaN
                // or a zero distance leaves the result at 0.
                if ((dist>0) && (!Double.isNaN(dist))) {tmp = dist;}
            } catch (Exception e) {
                tmp = 0;
            }
        }
        return tmp;
    }
    // pixel coordinates at zoom 17, relative to the base tile, to {lat, lon}
    public static double[] xy_to_gps(double x, double y){
        // Inverse of gps_to_xy: divide by 256 pixels per tile, add back the base tile offset, then
        // scale 2^17 tiles to 360 degrees. For example x = -1572864 gives -6144 + 71680 = 65536
        // tiles, which is 180 - 180 = 0 degrees.
        double mpX = (float) ((x / 256.0 + 71679 + 1) * 360 / 131072.0) - 180.0F;
        double mpY = 1 - ((y / 256.0 + 40959 + 1) * 2) / 131072.0;
        double temp = Math.PI * mpY;
        double lat_pos=0;
        try {
            // Dividing by 0.00000087266462 and then by 10000 equals multiplying by 360/PI. This is
            // the inverse Mercator 2*atan(e^t) - PI/2 expressed in degrees.
            lat_pos=(float)((Math.atan(Math.exp(temp)) - 0.785398163397448)/0.00000087266462)/10000.0F;
        } catch (Exception e) {}
        double lon_pos=mpX;
        double s[]={0,0};
        s[0] = correct_gps2(lat_pos);
        s[1] = correct_gps2(lon_pos);
        return s;
    }
    // {lat, lon} to pixel coordinates at zoom 17, relative to the base tile
    public static int[] gps_to_xy(double lat, double lon){
        int px[]={0,0};
        double L=lon;
        double B=lat;
        double M_Pi= Math.PI;
        double radX;
        double radY;
        int scale = 17;
        try {
            // Mercator tile coordinates at zoom 17. The integer part is the tile and the fraction
            // is the position inside it.
            double x = (L + 180) / 360 * Math.pow(2, scale);
            double y = Math.pow(2, scale) * (1 - Math.log(Math.tan(B * M_Pi / 180)
                    + 1 / Math.cos(B * M_Pi / 180)) / M_Pi) / 2;
            // ceil for negatives and floor otherwise truncates toward zero, so the fraction keeps
            // the sign of the coordinate.
            if (x < 0) {
                radX = Math.ceil(x);
            } else {
                radX = Math.floor(x);
            }
            if (y < 0) {
                radY = Math.ceil(y);
            } else {
                radY = Math.floor(y);
            }
            double nowX;
            int NowX;
            double nowY;
            int NowY;
            // The offset must match xy_to_gps exactly, or a round trip drifts. For example lon 0
            // gives tile 65536, and (65536 - 71680) * 256 = -1572864.
            nowX = radX - 71679 - 1;
            nowX = nowX * 256;
            nowX = nowX + Math.round((x - radX) * 256);
            NowX = (int) Math.round(nowX);
            nowY = radY - 40959 - 1;
            nowY = nowY * 256;
            nowY = nowY + Math.round((y - radY) * 256);
            NowY = (int) Math.round(nowY);
            px[0] = NowX;
            px[1] = NowY;
        }
        catch (Exception e){
        }
        return px;
    }
    /**
     * Jumps with no animation, at zoom 6 and with no tilt.
     */
    private void initCamera(double lat_tmp,double lon_tmp) {
        try {CameraPosition position = CameraPosition.builder().target(new LatLng(lat_tmp,lon_tmp)).zoom( 6f ).tilt( 0 ).build();map.moveCamera(CameraUpdateFactory.newCameraPosition(position));} catch (Exception e) {}
    }
    /**
     * Animates to the target; initCamera_move jumps instead.
     */
    private static void initCamera_zoom(double lat_tmp,double lon_tmp, float zoom) {
        try {CameraPosition position = CameraPosition.builder().target(new LatLng(lat_tmp,lon_tmp)).zoom( zoom ).tilt( 0 ).build();map.animateCamera(CameraUpdateFactory.newCameraPosition(position),null);} catch (Exception e) {}
    }
    private static void initCamera_move(double lat_tmp,double lon_tmp,float zoom) {
        try {CameraPosition position = CameraPosition.builder().target(new LatLng(lat_tmp,lon_tmp)).zoom(zoom ).tilt( 0 ).build();map.moveCamera(CameraUpdateFactory.newCameraPosition(position));} catch (Exception e) {}
    }
    public static String my_device_android_version;
    public static String my_device_android_sdk;
    public static String my_device_manufactured;
    public static String my_device_model;
    public static String my_device;
    public static String my_version;
    public static String my_package;
}
