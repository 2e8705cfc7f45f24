package edu.jalrenex.heritage.trail;

import android.app.Activity;
import android.os.Bundle;

/**
 * Home tab: the school's title, descriptions and link.
 */
public class HomeTab extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);
	}
}
