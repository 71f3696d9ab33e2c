/*
 * Stand-in for the Google Maps Android API class BitmapDescriptor. The real maps library needs the
 * map renderer of Google Play services, which these machines lack. An icon for a marker that
 * remembers where it came from: a drawable resource id or a bitmap. getResourceId() and
 * getBitmap() are for tests.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource id, or 0 for a descriptor made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null for a descriptor made from a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
