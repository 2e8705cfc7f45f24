/*
 * Builds the five tab labels from string resources, in the same order as the main tabs.
 */
package edu.jalrenex.heritage.trail;

import android.content.Context;

public class MenuClass {
	private Context _c;
	/**
	 * Static, so each new instance overwrites the array that every caller shares.
	 */
	private static String[] _menu;

	public MenuClass(Context c){
		_c = c;
		init();
	}
	
	public String[] getMenu(){
		return _menu;
	}
	
	private void init(){
		_menu = new String[5];
		_menu[0] = _c.getString(R.string.label_tab_home);
		_menu[1] = _c.getString(R.string.label_tab_trail);
		_menu[2] = _c.getString(R.string.label_tab_gallery);
		_menu[3] = _c.getString(R.string.label_tab_buildings);
		_menu[4] = _c.getString(R.string.label_tab_docent);
	}
	
		
}
