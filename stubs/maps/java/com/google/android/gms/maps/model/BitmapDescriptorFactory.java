/*
 * Stand-in for the Google Maps Android API class BitmapDescriptorFactory. The real maps library
 * needs the map renderer of Google Play services, which these machines lack; this one makes
 * descriptors that remember their source.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image");
        return new BitmapDescriptor(0, image);
    }
}
