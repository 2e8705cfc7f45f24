/*
 * Entry tab screen: on tablets it hands off to a separate activity, otherwise it builds five tabs,
 * each hosting another activity. The selected tab index is saved when state is saved and set again
 * on restore, so the chosen tab survives rotation.
 */
package edu.jalrenex.heritage.trail;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TabHost;

public class MainActivity extends TabActivity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dispMetrics = new DisplayMetrics(); // data struct to be filled
        display.getMetrics(dispMetrics);
        int screenWidth = display.getWidth();// get display width
        int screenHeight = display.getHeight();// get display height
        
        // Screen metrics and size go to MyOrientation, whose isTablet result picks the path below.
        MyOrientation myOrientation = new MyOrientation(this, dispMetrics, screenWidth, screenHeight);
        if(myOrientation.isTablet()){
			// Started by action string, not by class. finish() only asks to close this activity,
			// so the tab setup below still runs for it.
			Intent tabletIntent = new Intent("edu.jalrenex.heritage.trail.tablet");
			startActivity(tabletIntent);
			finish();
		}  
        
        setContentView(R.layout.main);
        
        final TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
        final TabHost.TabSpec tab1 = tabHost.newTabSpec("tid1");
        final TabHost.TabSpec tab2 = tabHost.newTabSpec("tid2");
        final TabHost.TabSpec tab3 = tabHost.newTabSpec("tid3");
        final TabHost.TabSpec tab4 = tabHost.newTabSpec("tid4");
        final TabHost.TabSpec tab5 = tabHost.newTabSpec("tid5");
		
        // The order tabs are added fixes the indices saved in onSaveInstanceState: 0 home, 1
        // trail, 2 gallery, 3 buildings, 4 docent, the same order as MenuClass's labels.
        tab1.setIndicator(getResources().getString(R.string.label_tab_home), getResources().getDrawable(R.drawable.ic_menu_home)).setContent(new Intent(this, HomeTab.class));
        tab2.setIndicator(getResources().getString(R.string.label_tab_trail), getResources().getDrawable(R.drawable.ic_menu_trail)).setContent(new Intent(this, Trails.class));
        tab3.setIndicator(getResources().getString(R.string.label_tab_gallery), getResources().getDrawable(R.drawable.ic_menu_gallery)).setContent(new Intent(this, Gallery.class));
        tab4.setIndicator(getResources().getString(R.string.label_tab_buildings), getResources().getDrawable(R.drawable.ic_menu_building)).setContent(new Intent(this, Buildings.class));
        tab5.setIndicator(getResources().getString(R.string.label_tab_docent), getResources().getDrawable(R.drawable.ic_menu_docent)).setContent(new Intent(this, DocentTab.class));
     
        tabHost.addTab(tab1);
        tabHost.addTab(tab2);
        tabHost.addTab(tab3);
        tabHost.addTab(tab4);
        tabHost.addTab(tab5);
    }
    
    /** Save tab state when screen orientation changed */  
    public void onSaveInstanceState(Bundle savedInstanceState) {  
	    super.onSaveInstanceState(savedInstanceState);  
	    
	    // Save the user's current tab selection state  
	    int currentTab = getTabHost().getCurrentTab();  
	    savedInstanceState.putInt("currentTab", currentTab);  
    }  

	@Override  
    public void onRestoreInstanceState(Bundle savedInstanceState) {  
            super.onRestoreInstanceState(savedInstanceState);  
            
            // Restore the user's selected tab when their device is flipped back again  
            int currentTab = savedInstanceState.getInt("currentTab", 0);  
            getTabHost().setCurrentTab(currentTab);  
    }
    
}
