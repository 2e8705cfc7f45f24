package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsFiveTabsAndHome() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		TabWidget tabs = activity.getTabHost().getTabWidget();
		assertEquals(5, tabs.getTabCount());
		String[] labels = {"Home", "Trail", "Gallery", "Buildings", "Docent"};
		for (int i = 0; i < 5; i++) {
			View tab = tabs.getChildTabViewAt(i);
			assertTrue(Host.showsText(tab, labels[i]));
			ImageView icon = (ImageView) tab.findViewById(android.R.id.icon);
			assertEquals(View.VISIBLE, icon.getVisibility());
			assertNotNull(icon.getDrawable());
		}
		View content = activity.getTabHost().getTabContentView();
		assertTrue(Host.showsText(content, activity.getString(R.string.label_school_title)));
		assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof HomeTab);
	}
}
