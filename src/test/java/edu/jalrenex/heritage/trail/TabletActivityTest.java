/*
 * Robolectric tests of the tablet screen. Each test lets MainActivity start TabletActivity with
 * its own intent on an emulated screen: the class qualifiers give a large landscape tablet, and
 * some tests override them for portrait or a smaller screen. Helpers pick menu rows and check that
 * the fixed menu, not the sliding panel, is showing. Another helper hosts a DetailsFragment alone
 * so its views can be checked apart from the tabs.
 */
package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import org.miscwidgets.widget.Panel;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class TabletActivityTest {

	/** Starts the app on this screen and follows MainActivity to TabletActivity. */
	static ActivityController<TabletActivity> startTablet() {
		// setupActivity drives MainActivity to resumed, so the start it makes on this screen has
		// been recorded by its shadow before the next line reads it.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent intent = shadowOf((Activity) main).getNextStartedActivity();
		// Building from the captured intent gives TabletActivity the same extras that MainActivity
		// sent.
		return Robolectric.buildActivity(TabletActivity.class, intent).setup();
	}

	static void choose(TabletActivity tablet, int listId, int position) {
		ListView list = (ListView) tablet.findViewById(listId);
		// getChildAt counts the rows now attached, so it matches the adapter position only while
		// the list is scrolled to its top. The position is also passed as the row id.
		list.performItemClick(list.getChildAt(position), position, position);
		// Idling the main looper runs the work the click posted, so the tab has switched before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean fixedMenuShows(TabletActivity tablet) {
		// All three must hold: the fixed menu shows while the panel and its opening button are
		// gone.
		return tablet.findViewById(R.id.menuLayout).getVisibility() == View.VISIBLE
				&& tablet.findViewById(R.id.leftPanel).getVisibility() == View.GONE
				&& tablet.findViewById(R.id.menuButton).getVisibility() == View.GONE;
	}

	@Test
	public void landscapeMenuListsTheTabsAndChoosesOne() {
		TabletActivity tablet = startTablet().get();
		String[] labels = new MenuClass(tablet).getMenu();
		for (int listId : new int[] {R.id.menuList1, R.id.menuList2}) {
			ListView list = (ListView) tablet.findViewById(listId);
			assertEquals(5, list.getAdapter().getCount());
			for (int i = 0; i < 5; i++) {
				assertEquals(labels[i], list.getAdapter().getItem(i));
			}
		}
		assertTrue(fixedMenuShows(tablet));
		assertTrue(tablet.getLocalActivityManager().getCurrentActivity() instanceof HomeTab);

		choose(tablet, R.id.menuList1, 3);
		assertEquals(3, tablet.getTabHost().getCurrentTab());
		Activity buildings = tablet.getLocalActivityManager().getCurrentActivity();
		assertTrue(buildings instanceof Buildings);
		choose(tablet, R.id.menuList1, 0);
		choose(tablet, R.id.menuList1, 3);
		// Coming back to tab 3 must give the very same Buildings instance, so a tab's activity is
		// kept while another tab shows.
		assertSame(buildings, tablet.getLocalActivityManager().getCurrentActivity());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xlarge-port-mdpi")
	public void portraitPanelOpensChoosesAndSwapsWithTheFixedMenu() {
		ActivityController<TabletActivity> controller = startTablet();
		TabletActivity tablet = controller.get();
		Panel panel = (Panel) tablet.findViewById(R.id.leftPanel);
		assertFalse(fixedMenuShows(tablet));
		assertEquals(View.GONE, tablet.findViewById(R.id.menuLayout).getVisibility());
		assertEquals(View.VISIBLE, tablet.findViewById(R.id.menuButton).getVisibility());
		assertFalse(panel.isOpen());

		// One click opens the panel and shows its content, and a second click closes it.
		tablet.findViewById(R.id.menuButton).performClick();
		assertTrue(panel.isOpen());
		assertTrue(tablet.findViewById(R.id.panelContent).isShown());
		tablet.findViewById(R.id.menuButton).performClick();
		assertFalse(panel.isOpen());

		tablet.findViewById(R.id.menuButton).performClick();
		// Choosing from the panel's list switches to tab 4 and also closes the panel.
		choose(tablet, R.id.menuList2, 4);
		assertEquals(4, tablet.getTabHost().getCurrentTab());
		assertTrue(tablet.getLocalActivityManager().getCurrentActivity() instanceof DocentTab);
		assertFalse(panel.isOpen());

		RuntimeEnvironment.setQualifiers("+land");
		// Robolectric recreates the activity here unless it declares that it handles the change,
		// so assertSame proves that the fixed menu is swapped in place.
		controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		assertSame(tablet, controller.get());
		assertTrue(fixedMenuShows(tablet));
	}

	@Test
	@Config(qualifiers = "w600dp-h1024dp-large-port-mdpi")
	public void screenThatCannotRotateIsLockedToLandscapeWithTheFixedMenu() {
		ActivityController<TabletActivity> controller = startTablet();
		// A 600dp large screen is not left to rotate: the activity asks for landscape and shows
		// the fixed menu.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
		assertTrue(fixedMenuShows(controller.get()));
		Configuration portrait = new Configuration(controller.get().getResources().getConfiguration());
		portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(portrait);
		assertTrue(fixedMenuShows(controller.get()));
	}

	@Test
	public void chosenTabSurvivesRecreate() {
		ActivityController<TabletActivity> controller = startTablet();
		choose(controller.get(), R.id.menuList1, 2);
		// recreate() rebuilds the activity, so tab 2 and its Gallery must come back from saved
		// state.
		controller.recreate();
		assertEquals(2, controller.get().getTabHost().getCurrentTab());
		assertTrue(controller.get().getLocalActivityManager().getCurrentActivity() instanceof Gallery);
	}

	static View detailsView(int index) {
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		FrameLayout container = new FrameLayout(host);
		container.setId(R.id.tab_1);
		host.setContentView(container);
		host.getSupportFragmentManager().beginTransaction()
				.add(R.id.tab_1, TabletActivity.DetailsFragment.newInstance(index)).commit();
		// commit() only schedules the transaction. Running it now makes the fragment's view exist
		// before the return.
		host.getSupportFragmentManager().executePendingTransactions();
		return container.getChildAt(0);
	}

	@Test
	public void detailsFragmentShowsPagerGalleryOrMenuText() {
		TabletActivity tablet = startTablet().get();
		// Index 3 gives a layout whose first child is a WebView that loads the gallery page with
		// JavaScript on.
		WebView gallery = (WebView) ((ViewGroup) detailsView(3)).getChildAt(0);
		assertEquals("file:///android_asset/gallery_en_small.html", shadowOf(gallery).getLastLoadedUrl());
		assertTrue(gallery.getSettings().getJavaScriptEnabled());

		View pagerLayout = detailsView(1);
		assertNotNull(((TabHost) pagerLayout.findViewById(android.R.id.tabhost)).getTabWidget());
		assertNotNull(pagerLayout.findViewById(R.id.pager));

		assertTrue(Host.showsText(detailsView(0), new MenuClass(tablet).getMenu()[0]));
		// With no container the fragment makes no view, even for index 0, which shows text when it
		// has one.
		assertNull(TabletActivity.DetailsFragment.newInstance(0).onCreateView(tablet.getLayoutInflater(), null, null));
	}
}
