/*
 * Starts SchoolMap directly in trail mode or building mode and checks the map it builds: the title
 * passed in, one overlay per point plus the location layer, the centre and the zoom. Tapping a
 * marker and then its balloon must finish the activity with RESULT_OK and the point's index under
 * myIndex. Back must finish it with no result. The GPS prompt test clears the static anounced flag
 * first, so it does not depend on test order.
 */
package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SchoolMapTest {

	static SchoolMap startMap(boolean isTrail) {
		// These are the same extras that Trails and Buildings send, so SchoolMap starts here as it
		// does from those screens.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolMap.class)
				.putExtra("isTrail", isTrail).putExtra("titleText", "Map title");
		return Robolectric.buildActivity(SchoolMap.class, intent).setup().get();
	}

	/** Taps the marker of point i on the map, then the balloon that it shows. */
	static void tapMarkerAndBalloon(SchoolMap map, GeoPoint point, String title, String snippet) {
		MapView mapView = (MapView) map.findViewById(R.id.mapview);
		boolean tapped = false;
		for (Overlay overlay : mapView.getOverlays()) {
			// Every overlay is offered the tap and the results are OR-ed together, since the test
			// does not pick which overlay owns the point.
			tapped |= overlay.onTap(point, mapView);
		}
		assertTrue(tapped);
		// The balloon is taken to be the map's last child, added by the tap. Its first two
		// children are the title and snippet text views.
		View balloon = mapView.getChildAt(mapView.getChildCount() - 1);
		assertEquals(title, ((TextView) ((ViewGroup) balloon).getChildAt(0)).getText().toString());
		assertEquals(snippet, ((TextView) ((ViewGroup) balloon).getChildAt(1)).getText().toString());
		balloon.performClick();
	}

	static GeoPoint micro(double lat, double lon) {
		// Converts decimal degrees to the integer microdegrees GeoPoint takes by multiplying by a
		// million and truncating toward zero; for example, 22.5 becomes 22500000.
		return new GeoPoint((int) (lat * 1000000.0), (int) (lon * 1000000.0));
	}

	@Test
	public void trailModeBalloonTapReturnsPointIndex() {
		SchoolMap map = startMap(true);
		assertEquals("Map title", ((TextView) map.findViewById(R.id.viewTitle)).getText().toString());
		MapView mapView = (MapView) map.findViewById(R.id.mapview);
		// The location layer and one overlay per trail point.
		assertEquals(1 + new TrailObj().getSize(), mapView.getOverlays().size());
		// The centre is checked against a fixed microdegree point rather than one computed from
		// TrailObj.
		assertEquals(new GeoPoint(22215452, 114216076), mapView.getMapCenter());
		assertEquals(SchoolMap.MAP_ZOOM, mapView.getZoomLevel());

		TrailObj.TrailPoint p = new TrailObj().getPoint(4);
		String[] titles = map.getResources().getStringArray(R.array.trail_marker_title);
		String[] descs = map.getResources().getStringArray(R.array.trail_marker_desc);
		tapMarkerAndBalloon(map, micro(p.latitude, p.longitude), titles[4], descs[4]);

		// The tap must end the map and hand back point 4's index. The default of -1 makes a
		// missing extra fail.
		assertTrue(map.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		assertEquals(4, shadowOf(map).getResultIntent().getIntExtra("myIndex", -1));
	}

	@Test
	public void buildingModeBalloonTapReturnsBuildingIndex() {
		SchoolMap map = startMap(false);
		MapView mapView = (MapView) map.findViewById(R.id.mapview);
		// Eleven building overlays plus the location layer.
		assertEquals(1 + 11, mapView.getOverlays().size());
		BuildingObj.BuildingPoint p = new BuildingObj().getPoint(10);
		String[] titles = map.getResources().getStringArray(R.array.building_marker_title);
		String[] descs = map.getResources().getStringArray(R.array.building_marker_desc);
		tapMarkerAndBalloon(map, micro(p.latitude, p.longitude), titles[10], descs[10]);
		assertEquals(10, shadowOf(map).getResultIntent().getIntExtra("myIndex", -1));
	}

	@Test
	public void backReturnsNothing() {
		SchoolMap map = startMap(true);
		map.onBackPressed();
		assertTrue(map.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());
		// Back yields RESULT_CANCELED with no intent, and BuildingsTest shows such a result leaves
		// the pager where it is.
		assertNull(shadowOf(map).getResultIntent());
	}

	@Test
	public void gpsPromptShowsOncePerProcessWhenGpsIsOff() {
		// anounced is static, so it is cleared first in case another test in this process has
		// already shown the prompt.
		SchoolMap.anounced = false;
		Host.setGps(false);
		SchoolMap map = startMap(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(map.getString(R.string.label_gps_off), shadowOf(dialog).getMessage().toString());
		// The positive button opens the system location settings.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(map).getNextStartedActivity().getAction());

		// Clearing the recorded dialogs shows that the second start, still with GPS off, brings no
		// further prompt.
		ShadowAlertDialog.reset();
		startMap(false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
