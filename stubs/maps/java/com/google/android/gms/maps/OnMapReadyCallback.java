/*
 * Stand-in for the Google Maps Android API interface OnMapReadyCallback. The real maps library
 * needs the map renderer of Google Play services, which these machines lack; this stand-in keeps
 * only what the app calls.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
