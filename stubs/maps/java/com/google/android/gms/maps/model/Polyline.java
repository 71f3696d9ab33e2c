/*
 * Stand-in for the Google Maps Android API class Polyline. The real maps library needs the map
 * renderer of Google Play services, which these machines lack. A line on the stand-in map: it
 * keeps a copy of its points, width, colour and z-index, takes a new copy of points with
 * setPoints and leaves the map with remove().
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> map;
    private List<LatLng> points;
    private final float width;
    private final int color;
    private final float zIndex;

    /** Made by GoogleMap.addPolyline; map is the map's list of lines, which this one is put in. */
    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
        this.points = new ArrayList<LatLng>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.zIndex = options.zIndex;
    }

    /** Takes the line off its map; later calls do nothing. */
    public void remove() {
        map.remove(this);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getZIndex() {
        return zIndex;
    }
}
