/*
 * Stand-in for the Google Maps add-on library (com.google.android.maps): a layer on a MapView
 * that may answer a tap on the map.
 */
package com.google.android.maps;

public abstract class Overlay {

    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}
