/*
 * Stand-in for the map-balloons library (com.readystatesoftware.mapviewballoons), which no package
 * registry serves: a tapped item shows a balloon with its title and snippet on the MapView, and a
 * tap on the balloon calls onBalloonTap.
 */
package com.readystatesoftware.mapviewballoons;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

public abstract class BalloonItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

    private final MapView mapView;
    private LinearLayout balloonView;

    public BalloonItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        super(defaultMarker);
        this.mapView = mapView;
    }

    @Override
    protected final boolean onTap(final int index) {
        final Item item = getItem(index);
        if (balloonView != null) {
            mapView.removeView(balloonView);
        }
        balloonView = new LinearLayout(mapView.getContext());
        balloonView.setOrientation(LinearLayout.VERTICAL);
        balloonView.setBackgroundColor(Color.WHITE);
        balloonView.setPadding(8, 8, 8, 8);
        balloonView.addView(balloonText(item.getTitle(), true));
        balloonView.addView(balloonText(item.getSnippet(), false));
        balloonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBalloonTap(index, item);
            }
        });
        // The library places the balloon at the item's point with MapView.LayoutParams. Here plain
        // layout params leave it at the MapView's top-left corner.
        mapView.addView(balloonView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return true;
    }

    private TextView balloonText(String text, boolean bold) {
        TextView view = new TextView(mapView.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        if (bold) {
            view.setTypeface(null, android.graphics.Typeface.BOLD);
        }
        return view;
    }

    protected boolean onBalloonTap(int index, Item item) {
        return false;
    }
}
