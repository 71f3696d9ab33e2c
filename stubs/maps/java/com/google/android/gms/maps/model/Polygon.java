/*
 * Stand-in for the Google Maps Android API class Polygon. The real maps library needs the map
 * renderer of Google Play services, which these machines lack. The app keeps lists of polygons
 * and removes them, but never adds one (it calls no addPolygon), so no instance is ever made:
 * the class has only the call the app makes on it.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Polygon> map;

    Polygon(List<Polygon> map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
