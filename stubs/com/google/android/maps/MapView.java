/*
 * Stand-in for the Google Maps add-on library (com.google.android.maps). The real MapView draws
 * map tiles from Google's servers; this one draws no map, only a plain green ground. It keeps the
 * center and zoom that its MapController sets, holds the overlays, and shows child views such as
 * a marker's balloon.
 */
package com.google.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    GeoPoint center = new GeoPoint(0, 0);
    int zoomLevel = 1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFD8E8C8);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** There is no map to zoom, so there are no zoom controls. */
    public void setBuiltInZoomControls(boolean on) {
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }
}
