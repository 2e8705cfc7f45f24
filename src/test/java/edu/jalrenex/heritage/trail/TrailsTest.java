/*
 * Robolectric tests of the trail screen, opened as tab 1 inside MainActivity. Its pager, title
 * indicator and map must stay on the same trail point, whether the page is set in code or comes
 * back as a result from the trail map. A last test, on a standalone Trails, checks that the
 * GPS-off prompt appears only once per process.
 */
package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TrailsTest {

	@Test
	public void pagesFollowThePointsAndMoveTheMap() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Trails trails = (Trails) Host.openTab(main, 1);
		String[] titles = trails.getResources().getStringArray(R.array.trail_marker_title);
		ViewPager pager = (ViewPager) trails.findViewById(R.id.pager);
		TextView indicator = (TextView) trails.findViewById(R.id.indicator);
		// There is one page per trail point, and the first page shows point 0's title, text and
		// photo.
		assertEquals(new TrailObj().getSize(), pager.getAdapter().getCount());
		assertEquals(titles[0], indicator.getText().toString());
		assertTrue(Host.showsText(pager, trails.getResources().getStringArray(R.array.trail_marker_content)[0]));
		assertTrue(Host.showsImage(pager, R.drawable.photo_trail_point1a));
		MapView map = (MapView) ((ViewGroup) trails.findViewById(R.id.mapContainer)).getChildAt(0);
		TrailObj.TrailPoint first = new TrailObj().getPoint(0);
		// SchoolMapTest.micro turns the point's degrees into the GeoPoint that the map should be
		// centred on.
		assertEquals(SchoolMapTest.micro(first.latitude, first.longitude), map.getMapCenter());

		pager.setCurrentItem(3);
		// Rendering frames lets the pager report the page change, which moves the indicator and
		// the map.
		Host.renderFrames(main);
		TrailObj.TrailPoint p = new TrailObj().getPoint(3);
		assertEquals(titles[3], indicator.getText().toString());
		assertEquals(SchoolMapTest.micro(p.latitude, p.longitude), map.getMapCenter());
	}

	@Test
	public void mapButtonOpensTrailMapAndItsResultShowsThePoint() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Trails trails = (Trails) Host.openTab(main, 1);
		trails.findViewById(R.id.getMap).performClick();
		// The request is recorded on MainActivity, the activity hosting the tab, and not on
		// Trails.
		ShadowActivity.IntentForResult started = shadowOf((Activity) main).getNextStartedActivityForResult();
		assertEquals(SchoolMap.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(SchoolMap.TRAIL_CODE, started.requestCode);
		assertTrue(started.intent.getBooleanExtra("isTrail", false));
		assertEquals(trails.getString(R.string.label_tab_trail), started.intent.getStringExtra("titleText"));

		// Handing back index 6 as the map's result must turn the pager to page 6 and move the
		// title and map with it.
		Host.deliverResult(main, trails, SchoolMap.TRAIL_CODE, Activity.RESULT_OK, new Intent().putExtra("myIndex", 6));
		Host.renderFrames(main);
		assertEquals(6, ((ViewPager) trails.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(trails.getResources().getStringArray(R.array.trail_marker_title)[6],
				((TextView) trails.findViewById(R.id.indicator)).getText().toString());
		TrailObj.TrailPoint p = new TrailObj().getPoint(6);
		MapView map = (MapView) ((ViewGroup) trails.findViewById(R.id.mapContainer)).getChildAt(0);
		assertEquals(SchoolMapTest.micro(p.latitude, p.longitude), map.getMapCenter());
	}

	@Test
	public void gpsPromptShowsOncePerProcessAndOpensLocationSettings() {
		// The flag is static, so a value left by an earlier prompt would suppress this one.
		GPSCheck.anounced = false;
		Host.setGps(false);
		Trails trails = Robolectric.setupActivity(Trails.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(trails.getString(R.string.label_gps_off), shadowOf(dialog).getMessage().toString());
		assertEquals(trails.getString(R.string.label_settings), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(trails.getString(R.string.label_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's work is posted, so the looper is idled before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(trails).getNextStartedActivity().getAction());

		// Clearing the recorded dialog makes the null check apply to the second Trails only. It
		// stays null because the first prompt's flag is still set.
		ShadowAlertDialog.reset();
		Robolectric.setupActivity(Trails.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
