/*
 * Checks the Gallery tab's WebView: JavaScript is on, the page it loads follows the default
 * locale, and the object registered as JSInterface does what the bundled pages ask of it. Both
 * HTML assets are read to confirm that each uses all four bridge methods. Each method is then
 * called directly and its effect is checked.
 */
package edu.jalrenex.heritage.trail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Reads a whole asset as UTF-8; try-with-resources closes the stream even when reading fails.
	 */
	static String asset(Activity activity, String name) throws IOException {
		try (InputStream in = activity.getAssets().open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void galleryPageUsesTheBridgeThatGalleryRegisters() throws IOException {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Gallery gallery = (Gallery) Host.openTab(main, 2);
		WebView webView = (WebView) gallery.findViewById(R.id.webView);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals("file:///android_asset/gallery_en.html", shadowOf(webView).getLastLoadedUrl());
		// The bridge is fetched from the WebView rather than built here, so the test covers the
		// exact instance Gallery registered.
		JSInterface bridge = (JSInterface) shadowOf(webView).getJavascriptInterface("JSInterface");
		for (String page : new String[] {"gallery_en.html", "gallery_zh.html"}) {
			String html = asset(gallery, page);
			for (String call : new String[] {"JSInterface.setData(", "JSInterface.sendData()", "JSInterface.openLink(", "JSInterface.alert("}) {
				assertTrue(page + " " + call, html.contains(call));
			}
		}

		bridge.setData("Clock Tower", "The clock tower seen from the field.");
		// sendData returns what setData stored, formatted as this object-literal text.
		assertEquals("{ title:'Clock Tower', desc:'The clock tower seen from the field.' }", bridge.sendData());

		bridge.openLink("https://www.example.edu/gallery");
		// The view intent is recorded on main because the tab's activity starts it through its
		// parent.
		Intent view = shadowOf((Activity) main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://www.example.edu/gallery", view.getDataString());

		bridge.alert("Tap a picture to read about it.");
		assertEquals("Tap a picture to read about it.", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void chineseSystemLanguageLoadsTheChinesePage() {
		Locale before = Locale.getDefault();
		// The locale is set before the activity starts, since Gallery picks its page when it is
		// created. The finally block restores it so later tests in the same process are not
		// affected.
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		try {
			Gallery gallery = Robolectric.setupActivity(Gallery.class);
			WebView webView = (WebView) gallery.findViewById(R.id.webView);
			assertEquals("file:///android_asset/gallery_zh.html", shadowOf(webView).getLastLoadedUrl());
		} finally {
			Locale.setDefault(before);
		}
	}
}
