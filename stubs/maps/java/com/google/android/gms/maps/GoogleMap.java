/*
 * Stand-in for the Google Maps Android API class GoogleMap. The real map is drawn by Google Play
 * services, which these machines lack. This one draws nothing: it keeps the markers, polylines,
 * camera, style, type, settings and listeners that the app gives it, works out the camera for
 * bounds from the size of its view, and reports camera changes to the listeners on the main
 * looper, as a drawn map does once it has moved. Tests read the state with getMarkers(),
 * getPolylines(), getMapStyle() and play the user with clickMarker, clickMap and dragCamera.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Width of the whole world in dp at zoom 0; each zoom step doubles it. */
    private static final double WORLD_DP = 256;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final ArrayList<Marker> markers = new ArrayList<Marker>();
    private final ArrayList<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition camera = CameraPosition.builder().target(new LatLng(0, 0)).zoom(MIN_ZOOM).build();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsEnabled = true;
    private MapStyleOptions mapStyle;

    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraMoveCanceledListener cameraMoveCanceledListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraChangeListener cameraChangeListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * A style is a JSON array. One that does not parse is refused with false and the current
     * style stays; null removes the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    /** The style last accepted by setMapStyle, or null. */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Takes every marker and polyline off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<Marker>(markers));
    }

    /** The polylines now on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<Polyline>(polylines));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Jumps at once; the listeners hear of the move on the main looper. */
    public void moveCamera(CameraUpdate update) {
        camera = resolve(update);
        handler.post(cameraEvents(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The camera reaches the target on the main looper, not within this call; then the listeners
     * and the callback's onFinish run.
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        final CameraPosition target = resolve(update);
        final Runnable events = cameraEvents(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
        handler.post(new Runnable() {
            @Override
            public void run() {
                camera = target;
                events.run();
            }
        });
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        cameraMoveCanceledListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Test-facing: the user taps a marker. Returns what the marker click listener returns, false
     * without one or for a marker that is not on this map.
     */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker) || markerClickListener == null) return false;
        return markerClickListener.onMarkerClick(marker);
    }

    /** Test-facing: the user taps the map at a point away from any marker. */
    public void clickMap(LatLng point) {
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    /** Test-facing: the user drags the camera to a position; the listeners run within this call. */
    public void dragCamera(CameraPosition position) {
        camera = clampZoom(position);
        cameraEvents(OnCameraMoveStartedListener.REASON_GESTURE, null).run();
    }

    private Runnable cameraEvents(final int reason, final CancelableCallback callback) {
        return new Runnable() {
            @Override
            public void run() {
                if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
                if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
                if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
                if (callback != null) callback.onFinish();
            }
        };
    }

    private CameraPosition resolve(CameraUpdate update) {
        if (update.position != null) return clampZoom(update.position);
        return fit(update.bounds, update.padding);
    }

    private static CameraPosition clampZoom(CameraPosition p) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        return CameraPosition.builder().target(p.target).zoom(zoom).tilt(p.tilt).bearing(p.bearing).build();
    }

    /**
     * The camera that shows the bounds inside the view less the padding, north up and flat,
     * in Web Mercator: the centre of the box and the largest zoom at which it still fits.
     */
    private CameraPosition fit(LatLngBounds bounds, int padding) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Map view has no size yet: newLatLngBounds(bounds, padding) needs a laid-out map");
        }
        double west = mercatorX(bounds.southwest.longitude);
        double east = mercatorX(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = mercatorY(bounds.northeast.latitude);
        double south = mercatorY(bounds.southwest.latitude);
        double centerX = (west + east) / 2;
        double centerY = (north + south) / 2;

        double worldPx = WORLD_DP * view.getResources().getDisplayMetrics().density;
        double freeW = Math.max(1, width - 2 * padding);
        double freeH = Math.max(1, height - 2 * padding);
        double zoom = MAX_ZOOM;
        if (east - west > 0) zoom = Math.min(zoom, log2(freeW / (worldPx * (east - west))));
        if (south - north > 0) zoom = Math.min(zoom, log2(freeH / (worldPx * (south - north))));

        LatLng center = new LatLng(latitudeOf(centerY), centerX * 360 - 180);
        return clampZoom(CameraPosition.builder().target(center).zoom((float) zoom).build());
    }

    /** 0 at longitude -180, 1 at +180. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the top of the Mercator square (about 85.05 N), 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double phi = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
