/*
 * Stand-in for the Google Maps Android API class CameraUpdateFactory. The real maps library needs
 * the map renderer of Google Play services, which these machines lack; this stand-in makes the two
 * kinds of update the app asks for.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) throw new NullPointerException("cameraPosition");
        return new CameraUpdate(cameraPosition, null, 0);
    }

    /**
     * Fits the bounds into the map view with padding pixels on every side. The map needs its
     * size for this, so applying the update before the view is laid out throws.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null) throw new NullPointerException("bounds");
        return new CameraUpdate(null, bounds, padding);
    }
}
