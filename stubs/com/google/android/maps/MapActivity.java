/*
 * Stand-in for the Google Maps add-on library (com.google.android.maps), which no package
 * registry serves: a plain Activity, so that the app's map screens run without the host's map.
 */
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

    protected abstract boolean isRouteDisplayed();
}
