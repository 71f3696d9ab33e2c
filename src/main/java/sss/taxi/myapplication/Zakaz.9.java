package sss.taxi.myapplication;

import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;

/**
 * Map screen that switches between navigation and view mode on each map tap.
 */
public class Zakaz extends FragmentActivity implements OnMapReadyCallback {

    public static GoogleMap map;

    public static ImageView action_navigator_image;

    public static CameraUpdate track;

    public static double my_lat, my_lon;

    public static boolean start_work; // Флаг режим перемещения/просмотра карты

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // init() and the view-mode branch read the static field, so it must be assigned before
        // them.
        map = googleMap;

        // Настраиваем карту и её кнопки

        try {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL); // Вид карты 1
            map.setBuildingsEnabled(true);
            map.getUiSettings().setZoomControlsEnabled(false); // Скрываем зум
            map.getUiSettings().setMyLocationButtonEnabled(true); // Показываем кнопку местоположения
            map.getUiSettings().setRotateGesturesEnabled(false); // Выключаем вращение
            // init() registers an empty map click listener. The map keeps only one click listener,
            // so this call must stay before the mode toggle below, or the toggle would be
            // replaced.
            init();
        } catch (Exception e) {
        }

        // Меняем тему карты

        if (Main.Theme_Day == 1) {
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_day));
            } catch (Exception e) {
            }
        }
        if (Main.Theme_Day == 2) {
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_center));
            } catch (Exception e) {
            }
        }
        if (Main.Theme_Day == 3) {
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_zakaz_night));
            } catch (Exception e) {
            }
        }

        // Стартовая позиция 

        try {
            initCamera_start(50.51512, 30.50205);
        } catch (Exception e) {
        }

        // Изменения позиции камеры

        try {
            googleMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int reason) {
                }
            });
        } catch (Exception e) {
        }

        // These registrations are outside any try, so an exception here skips the click listeners
        // below.
        googleMap.setOnCameraMoveCanceledListener(new GoogleMap.OnCameraMoveCanceledListener() {
            @Override
            public void onCameraMoveCanceled() {
                double lat = googleMap.getCameraPosition().target.latitude;
                double lon = googleMap.getCameraPosition().target.longitude;
            }
        });
        googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
            }
        });
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
            }
        });

        // Выбор режима

        try {
            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    // The flag starts false, so the first tap switches to navigation mode. Being
                    // static, it keeps its value across instances of this activity.
                    if (start_work) {
                        start_work = false;
                    } else {
                        start_work = true;
                    }

                    if (start_work) {
                        action_navigator_image.setImageResource(R.drawable.image_location_active);
                        // my_lang 0, 1 and 2 select Russian, Ukrainian and English. Any other
                        // value shows no message.
                        if (Main.my_lang == 0) {
                            Main.show_message_ast("Режим навигации");
                        }
                        if (Main.my_lang == 1) {
                            Main.show_message_ast("Режим навігації");
                        }
                        if (Main.my_lang == 2) {
                            Main.show_message_ast("Navigation mode");
                        }
                        try {
                            // The camera follows only when both coordinates are above zero. Static
                            // doubles start at 0, so this also skips following before any position
                            // is stored.
                            if (my_lat > 0 && my_lon > 0) {
                                initCamera(my_lat, my_lon);
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        action_navigator_image.setImageResource(R.drawable.image_action_map_move);
                        if (Main.my_lang == 0) {
                            Main.show_message_ast("Режим просмотра");
                        }
                        if (Main.my_lang == 1) {
                            Main.show_message_ast("Режим перегляду");
                        }
                        if (Main.my_lang == 2) {
                            Main.show_message_ast("View Mode");
                        }
                        try {
                            // track stays null until another part of the program sets it. Until
                            // then, view mode leaves the camera where it is.
                            if (track != null) {
                                map.moveCamera(track);
                            }
                        } catch (Exception e) {
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

        // Клики

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Returning true consumes the marker tap, so the map's default marker-click
                // handling does not run.
                return true;
            }
        });

    }

    private void init() {
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
            }
        });
        map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng point) {
            }
        });
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {

            }
        });
        map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }
        });
    }

}
