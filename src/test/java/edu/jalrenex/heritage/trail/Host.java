package edu.jalrenex.heritage.trail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ComponentCaller;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * What the tests need of Android as the host, beyond Robolectric: its frames, a tab tap, a
 * result handed to a tab's activity.
 */
class Host {

	/** Whether a shown view under view, or view itself, matches. */
	static boolean shows(View view, Predicate<View> match) {
		if (match.test(view)) {
			return view.isShown();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), match)) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean showsText(View view, String text) {
		return shows(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
	}

	static boolean showsImage(View view, int drawableId) {
		return shows(view, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
				&& shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawableId);
	}

	/** Taps the tab at index and gives back the activity that the tab shows. */
	static Activity openTab(TabActivity main, int index) {
		main.getTabHost().getTabWidget().getChildTabViewAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/** Draws a second of frames, as the screen would; scrolling views move on each frame. */
	static void renderFrames(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			decor.draw(canvas);
		}
	}

	/** Hands a result to a tab's activity through its TabActivity, as ActivityThread does. */
	static void deliverResult(Activity parent, Activity child, int requestCode, int resultCode, Intent data) {
		ReflectionHelpers.callInstanceMethod(parent, "dispatchActivityResult",
				ClassParameter.from(String.class, ReflectionHelpers.getField(child, "mEmbeddedID")),
				ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, resultCode),
				ClassParameter.from(Intent.class, data), ClassParameter.from(ComponentCaller.class, null),
				ClassParameter.from(String.class, "result"));
	}

	static void setGps(boolean on) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
	}
}
