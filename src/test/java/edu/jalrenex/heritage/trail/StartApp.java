/*
 * Drives MainActivity under native graphics and dumps each screen it leads to. The tablet run
 * follows the intent MainActivity sends on an xlarge screen into TabletActivity. show lets the
 * main looper settle, walks the view tree for visible non-empty text, prints it and saves a
 * full-size PNG of the decor view.
 */
package edu.jalrenex.heritage.trail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, once on a phone-size screen and once on a tablet-size one,
 * prints what each screen shows and writes a PNG of it under target/. Run it with the command
 * in the README; mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	static void collectTexts(View view, StringBuilder out) {
		// A hidden view is skipped together with its whole subtree, since isShown is false for any
		// view under a hidden parent.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	static void show(String name, Activity activity) throws IOException {
		// Pending main-thread work runs first, so the screen that is printed and drawn is the
		// settled one.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(decor, texts);
		System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + " shows\n" + texts);
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative, so the file lands in the target folder of the working directory,
		// which must exist or FileOutputStream throws.
		try (FileOutputStream png = new FileOutputStream("target/screen-" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}

	@Test
	public void phone() throws IOException {
		show("phone", Robolectric.setupActivity(MainActivity.class));
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
	public void tablet() throws IOException {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// On the tablet screen MainActivity starts TabletActivity and finishes, so the recorded
		// intent is used to build that activity here.
		Intent tabletIntent = shadowOf((Activity) main).getNextStartedActivity();
		show("tablet", Robolectric.buildActivity(TabletActivity.class, tabletIntent).setup().get());
	}
}
