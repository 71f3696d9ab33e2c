/*
 * Stand-in for the Google Maps Android API class Marker. The real maps library needs the map
 * renderer of Google Play services, which these machines lack. A marker on the stand-in map: it
 * keeps what MarkerOptions gave it, moves with setPosition and leaves the map with remove().
 * getIcon(), getAnchorU() and getAnchorV() are for tests.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private LatLng position;
    private final String snippet;
    private final boolean draggable;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final float rotation;

    /** Made by GoogleMap.addMarker; map is the map's list of markers, which this one is put in. */
    public Marker(MarkerOptions options, List<Marker> map) {
        if (options.position == null) throw new IllegalArgumentException("a marker needs a position");
        this.map = map;
        this.position = options.position;
        this.snippet = options.snippet;
        this.draggable = options.draggable;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.rotation = options.rotation;
    }

    /** Takes the marker off its map; later calls do nothing. */
    public void remove() {
        map.remove(this);
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public float getRotation() {
        return rotation;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
