/*
 * Stand-in for the Google Maps Android API class LatLngBounds. The real maps library needs the
 * map renderer of Google Play services, which these machines lack. The box held by its south-west
 * and north-east corners; the Builder grows it around every point included, across the 180th
 * meridian where that gives the narrower box.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public String toString() {
        return "LatLngBounds(" + southwest + ", " + northeast + ")";
    }

    public static final class Builder {
        private boolean empty = true;
        private double south, north, west, east;

        public Builder() {
        }

        public Builder include(LatLng point) {
            if (empty) {
                south = north = point.latitude;
                west = east = point.longitude;
                empty = false;
                return this;
            }
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            boolean inside = west <= east ? (lng >= west && lng <= east) : (lng >= west || lng <= east);
            if (!inside) {
                // Grow on the side that needs the shorter stretch, going round the globe if need be.
                double eastward = ((lng - east) % 360 + 360) % 360;
                double westward = ((west - lng) % 360 + 360) % 360;
                if (eastward <= westward) {
                    east = lng;
                } else {
                    west = lng;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (empty) throw new IllegalStateException("no point included in the bounds");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
