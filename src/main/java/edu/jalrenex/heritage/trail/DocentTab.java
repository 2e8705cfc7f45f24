package edu.jalrenex.heritage.trail;

import android.app.Activity;
import android.os.Bundle;

/**
 * Docent tab: the docent text and link.
 */
public class DocentTab extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.docent_layout);
	}
}
