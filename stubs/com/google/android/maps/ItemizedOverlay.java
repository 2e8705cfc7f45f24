/*
 * Stand-in for the Google Maps add-on library (com.google.android.maps): an overlay of items that
 * share a default marker. As the stand-in draws no map (nor markers), a tap hits the item whose point is the
 * tapped point itself.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
    }

    /** Centers the marker's bounds on the point. */
    protected static Drawable boundCenter(Drawable marker) {
        int width = marker.getIntrinsicWidth();
        int height = marker.getIntrinsicHeight();
        marker.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
        return marker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /** Reads the items again through size() and createItem(). */
    protected final void populate() {
        items.clear();
        for (int i = 0; i < size(); i++) {
            items.add(createItem(i));
        }
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(p)) {
                return onTap(i);
            }
        }
        return false;
    }

    protected boolean onTap(int index) {
        return false;
    }
}
