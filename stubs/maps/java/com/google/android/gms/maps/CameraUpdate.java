/*
 * Stand-in for the Google Maps Android API class CameraUpdate. The real maps library needs the
 * map renderer of Google Play services, which these machines lack. This one holds the request
 * made by CameraUpdateFactory: a whole camera position, or bounds to fit with a padding. The map
 * works out the resulting camera when the update is applied.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final CameraPosition position;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }
}
