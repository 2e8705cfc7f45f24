/*
 * Stand-in for the Google Maps add-on library (com.google.android.maps): moves its MapView's
 * center and zoom. animateTo moves at once, as there is no map to animate.
 */
package com.google.android.maps;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void animateTo(GeoPoint point) {
        setCenter(point);
    }

    public int setZoom(int zoomLevel) {
        mapView.zoomLevel = zoomLevel;
        return zoomLevel;
    }
}
