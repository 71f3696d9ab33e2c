/*
 * Stand-in for the Google Maps Android API class CameraPosition. The real maps library needs the
 * map renderer of Google Play services, which these machines lack. Where the camera looks: target,
 * zoom, tilt and bearing, made with builder().
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    private CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target");
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "CameraPosition(" + target + ", zoom " + zoom + ", tilt " + tilt + ", bearing " + bearing + ")";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        /** Degrees clockwise from north, kept within 0..360. */
        public Builder bearing(float bearing) {
            this.bearing = (bearing % 360 + 360) % 360;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
