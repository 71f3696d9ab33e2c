/*
 * Stand-in for the Google Maps Android API class PolylineOptions. The real maps library needs the
 * map renderer of Google Play services, which these machines lack. What a line is made with;
 * GoogleMap.addPolyline copies it into a Polyline. Defaults: 10 px wide, opaque black, z-index 0.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;

public final class PolylineOptions {
    final ArrayList<LatLng> points = new ArrayList<LatLng>();
    float width = 10f;
    int color = 0xff000000;
    float zIndex;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
