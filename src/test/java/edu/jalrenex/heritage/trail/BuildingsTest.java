/*
 * Runs the Buildings tab inside the real tab host and checks its pager, its indicator and the
 * round trip to the map. The first test pages through the 11 buildings with the indicator's
 * arrows, checking the shown content, the stop at both ends and the toast from tapping the title.
 * The second test checks the intent the map button sends. It then checks how results handed back
 * through the parent TabActivity move the pager, drawing frames so each scroll completes.
 */
package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuildingsTest {

	/** The indicator's children: previous arrow, title, next arrow. */
	static ViewGroup indicator(Buildings buildings) {
		return (ViewGroup) buildings.findViewById(R.id.indicator);
	}

	@Test
	public void pagesShowEachBuildingAndArrowsStopAtTheEnds() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// openTab taps tab index 3 and returns the activity it shows, which must be Buildings for
		// the cast to hold.
		Buildings buildings = (Buildings) Host.openTab(main, 3);
		String[] titles = buildings.getResources().getStringArray(R.array.building_marker_title);
		String[] descs = buildings.getResources().getStringArray(R.array.building_marker_desc);
		ViewPager pager = (ViewPager) buildings.findViewById(R.id.pager);
		assertEquals(11, pager.getAdapter().getCount());
		assertTrue(Host.showsText(buildings.findViewById(R.id.viewTitle).getRootView(), buildings.getString(R.string.label_tab_buildings)));
		assertTrue(Host.showsText(indicator(buildings), titles[0]));
		assertTrue(Host.showsText(pager, descs[0]));
		assertTrue(Host.showsText(pager, buildings.getResources().getStringArray(R.array.building_marker_content)[0]));
		// The first page's photo is matched by the drawable resource it was created from.
		assertTrue(Host.showsImage(pager, R.drawable.photo_trail_point2a));

		// Previous on the first page leaves the pager at 0: the arrows stop at the ends instead of
		// wrapping.
		indicator(buildings).getChildAt(0).performClick();
		assertEquals(0, pager.getCurrentItem());
		indicator(buildings).getChildAt(2).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(Host.showsText(indicator(buildings), titles[1]));
		indicator(buildings).getChildAt(0).performClick();
		assertEquals(0, pager.getCurrentItem());
		// Twelve taps from page 0 would pass index 11. Ending at 10, the last of the 11 pages,
		// shows that next stops at the end.
		for (int i = 0; i < 12; i++) {
			indicator(buildings).getChildAt(2).performClick();
		}
		assertEquals(10, pager.getCurrentItem());

		// Tapping the title toasts the current building's description, here that of the last
		// building, 10.
		indicator(buildings).getChildAt(1).performClick();
		assertEquals(descs[10], ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mapButtonOpensBuildingMapAndItsResultStepsToTheBuilding() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Buildings buildings = (Buildings) Host.openTab(main, 3);
		buildings.findViewById(R.id.getMap).performClick();
		// The request is recorded on main, not on buildings, because a tab's activity starts
		// others through its parent TabActivity.
		ShadowActivity.IntentForResult started = shadowOf((Activity) main).getNextStartedActivityForResult();
		assertEquals(SchoolMap.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(Buildings.ACTIVITY_CODE, started.requestCode);
		// The default of true means this passes only if the extra is present and false.
		assertFalse(started.intent.getBooleanExtra("isTrail", true));
		assertEquals(buildings.getString(R.string.label_tab_buildings), started.intent.getStringExtra("titleText"));

		ViewPager pager = (ViewPager) buildings.findViewById(R.id.pager);
		// A cancelled result must not move the pager.
		Host.deliverResult(main, buildings, Buildings.ACTIVITY_CODE, Activity.RESULT_CANCELED, null);
		Host.renderFrames(main);
		assertEquals(0, pager.getCurrentItem());

		Host.deliverResult(main, buildings, Buildings.ACTIVITY_CODE, Activity.RESULT_OK, new Intent().putExtra("myIndex", 5));
		// Right after the result the page is still 0. The move only lands once frames have been
		// drawn.
		assertEquals(0, pager.getCurrentItem());
		Host.renderFrames(main);
		assertEquals(5, pager.getCurrentItem());
		String[] titles = buildings.getResources().getStringArray(R.array.building_marker_title);
		assertTrue(Host.showsText(indicator(buildings), titles[5]));
		// Each page on the way was made in turn, so page 5 shows building 5.
		assertTrue(Host.showsText(pager, buildings.getResources().getStringArray(R.array.building_marker_desc)[5]));

		Host.deliverResult(main, buildings, Buildings.ACTIVITY_CODE, Activity.RESULT_OK, new Intent().putExtra("myIndex", 2));
		Host.renderFrames(main);
		// Stepping back from 5 to 2 works the same way.
		assertEquals(2, pager.getCurrentItem());

		// A result with no index leaves the page as it is.
		Host.deliverResult(main, buildings, Buildings.ACTIVITY_CODE, Activity.RESULT_OK, new Intent());
		Host.renderFrames(main);
		assertEquals(2, pager.getCurrentItem());
	}
}
