/*
 * Covers MainActivity as the app's entry point. On a phone-size screen it stays open, builds five
 * tabs labelled from MenuClass and opens on HomeTab. On an xlarge landscape screen it starts the
 * tablet activity by its action and finishes. The tests also check that a tab's activity is kept
 * while other tabs show, and that the chosen tab survives recreate. Last, they probe
 * MyOrientation's tablet and rotation rules with chosen size classes, densities and pixel sizes.
 */
package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void phoneStartShowsFiveTabsAndHome() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertFalse(main.isFinishing());
		// No activity is started: on a phone the tabs show here instead of handing off to the
		// tablet screen.
		assertNull(shadowOf((Activity) main).getNextStartedActivity());
		TabWidget tabs = main.getTabHost().getTabWidget();
		assertEquals(5, tabs.getTabCount());
		// Tab i is expected to carry label i of MenuClass's menu, so the two orders must match.
		String[] labels = new MenuClass(main).getMenu();
		for (int i = 0; i < 5; i++) {
			View tab = tabs.getChildTabViewAt(i);
			assertTrue(Host.showsText(tab, labels[i]));
			ImageView icon = (ImageView) tab.findViewById(android.R.id.icon);
			assertTrue(icon.isShown());
			assertNotNull(icon.getDrawable());
		}
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeTab);
		View content = main.getTabHost().getTabContentView();
		for (int id : new int[] {R.string.label_school_title, R.string.label_school_desc1, R.string.label_school_desc2, R.string.label_school_link}) {
			assertTrue(Host.showsText(content, main.getString(id)));
		}
	}

	@Test
	public void tappedTabShowsItsScreenAndSurvivesRotation() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Each tab keeps its own screen while another tab shows.
		Activity buildings = Host.openTab(controller.get(), 3);
		Host.openTab(controller.get(), 0);
		// The same instance comes back, so leaving a tab does not destroy its activity.
		assertSame(buildings, Host.openTab(controller.get(), 3));
		assertTrue(Host.openTab(controller.get(), 4) instanceof DocentTab);
		View content = controller.get().getTabHost().getTabContentView();
		assertTrue(Host.showsText(content, controller.get().getString(R.string.label_docent)));
		assertTrue(Host.showsText(content, controller.get().getString(R.string.label_docent_link)));
		assertFalse(Host.showsText(content, controller.get().getString(R.string.label_school_title)));

		// recreate destroys and rebuilds the activity, as a rotation does, and the current tab, 4,
		// must be restored.
		controller.recreate();
		MainActivity rotated = controller.get();
		assertEquals(4, rotated.getTabHost().getCurrentTab());
		assertTrue(rotated.getLocalActivityManager().getCurrentActivity() instanceof DocentTab);
		assertTrue(Host.showsText(rotated.getTabHost().getTabContentView(), rotated.getString(R.string.label_docent)));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void tabletScreenStartsTabletActivityByItsAction() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent started = shadowOf((Activity) main).getNextStartedActivity();
		// The tablet screen is reached through this action string, which the package manager
		// resolves to TabletActivity, rather than by class name.
		assertEquals("edu.jalrenex.heritage.trail.tablet", started.getAction());
		assertEquals(TabletActivity.class.getName(),
				main.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		assertTrue(main.isFinishing());
	}

	/**
	 * The resource qualifiers are set first so that MyOrientation sees that size class. The helper
	 * then passes it a density and a pixel width and height.
	 */
	static MyOrientation orientation(String qualifiers, int densityDpi, int width, int height) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		DisplayMetrics metrics = new DisplayMetrics();
		metrics.densityDpi = densityDpi;
		return new MyOrientation(RuntimeEnvironment.getApplication(), metrics, width, height);
	}

	@Test
	public void tabletRulesFollowSizeClassDimensionsAndDensity() {
		// None of these is a tablet: a normal screen, a large one at 540x1024, and a large
		// low-density one at 600x1024.
		assertFalse(orientation("+normal", DisplayMetrics.DENSITY_MEDIUM, 800, 1280).isTablet());
		assertFalse(orientation("+large", DisplayMetrics.DENSITY_MEDIUM, 540, 1024).isTablet());
		assertFalse(orientation("+large", DisplayMetrics.DENSITY_LOW, 600, 1024).isTablet());

		MyOrientation large = orientation("+large", DisplayMetrics.DENSITY_MEDIUM, 1024, 600);
		assertTrue(large.isTablet());
		// A large tablet cannot rotate while an xlarge one can. An xlarge screen at medium density
		// and 600x1024 cannot rotate.
		assertFalse(large.canRotate());
		MyOrientation xlarge = orientation("+xlarge", DisplayMetrics.DENSITY_LOW, 1280, 800);
		assertTrue(xlarge.isTablet());
		assertTrue(xlarge.canRotate());
		assertFalse(orientation("+xlarge", DisplayMetrics.DENSITY_MEDIUM, 600, 1024).canRotate());
		// The no-argument form reads what the last screen set.
		assertFalse(new MyOrientation().canRotate());
	}
}
