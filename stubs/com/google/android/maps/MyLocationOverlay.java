/*
 * Stand-in for the Google Maps add-on library (com.google.android.maps): the user's location and
 * compass layer. There is no device here to read a location or a compass from, so switching them
 * on and off does nothing.
 */
package com.google.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    public boolean enableCompass() {
        return false;
    }

    public void disableCompass() {
    }

    public boolean enableMyLocation() {
        return false;
    }

    public void disableMyLocation() {
    }
}
