/*
 * Builds the tablet home screen: a TabHost with five tabs, each backed by its own activity, plus a
 * menu whose rows switch tabs by position. The same menu strings feed two lists through one
 * adapter, one in a fixed side layout and one in a sliding panel. Which menu shows depends on
 * orientation, or is fixed to landscape when MyOrientation reports that rotation is not allowed.
 * The current tab survives recreation through the saved-state bundle, and DetailsFragment builds
 * per-index content from the same static menu array.
 */
package edu.jalrenex.heritage.trail;

import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import org.miscwidgets.interpolator.BounceInterpolator;
import org.miscwidgets.interpolator.EasingType;
import org.miscwidgets.widget.Panel;

public class TabletActivity extends TabActivity
{
	private TabHost tabHost;
	private MenuClass menuArray;
	/**
	 * Static so that DetailsFragment, a static nested class, can read it; it stays null until an
	 * onCreate has run.
	 */
	private static String[] menu;
	private ListView menuList1, menuList2;
	private ArrayAdapter ad;
	private LinearLayout menuLayout;
	private ImageButton menuButton;
	private Panel panel; 
	private Panel leftPanel;
	MyOrientation myOrientation;

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablet_main);
		myOrientation = new MyOrientation();
		
		// panel and leftPanel refer to the same view. Its drag handle is hidden, so the panel
		// opens only through menuButton.
		leftPanel = panel = (Panel) findViewById(R.id.leftPanel);
		panel.setInterpolator(new BounceInterpolator(EasingType.Type.OUT));
		panel.getHandle().setVisibility(View.GONE); 
		menuButton = (ImageButton)findViewById(R.id.menuButton);
		menuButton.setOnClickListener(new ImageButton.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Toggles the panel, passing the new open state for both arguments.
				leftPanel.setOpen(!leftPanel.isOpen(), !leftPanel.isOpen());
			}
		});

		Configuration config = getResources().getConfiguration();
		menuLayout = (LinearLayout)findViewById(R.id.menuLayout);

		// When rotation is not allowed, the screen is held in landscape and the fixed menu is
		// shown permanently; onConfigurationChanged then leaves the layout alone.
		if(!myOrientation.canRotate())
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			menuLayout.setVisibility(View.VISIBLE);
			leftPanel.setVisibility(View.GONE);
			menuButton.setVisibility(View.GONE);
		}
		else
		{
			menuOrientation(config);
		}

		menuArray = new MenuClass(this);
		menu = menuArray.getMenu();

		tabHost = (TabHost)findViewById(android.R.id.tabhost);

		menuList1 = (ListView)findViewById(R.id.menuList1);
		ad = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menu);

		menuList2 = (ListView)findViewById(R.id.menuList2);

		menuList1.setAdapter(ad);
		// Both lists share one adapter, so they always show the same rows.
		menuList2.setAdapter(ad);

		TabSpec firstTabSpec = tabHost.newTabSpec("tid1");
		TabSpec secondTabSpec = tabHost.newTabSpec("tid2");
		TabSpec thirdTabSpec = tabHost.newTabSpec("tid3");
		TabSpec forthTabSpec = tabHost.newTabSpec("tid4");
		TabSpec fifthTabSpec = tabHost.newTabSpec("tid5");

		firstTabSpec.setIndicator(getResources().getString(R.string.label_tab_home)).setContent(new Intent(this,HomeTab.class));
		secondTabSpec.setIndicator(getResources().getString(R.string.label_tab_trail)).setContent(new Intent(this,Trails.class));
		thirdTabSpec.setIndicator(getResources().getString(R.string.label_tab_gallery)).setContent(new Intent(this,Gallery.class));
		forthTabSpec.setIndicator(getResources().getString(R.string.label_tab_buildings)).setContent(new Intent(this,Buildings.class));
		fifthTabSpec.setIndicator(getResources().getString(R.string.label_tab_docent)).setContent(new Intent(this,DocentTab.class));

		// A row click calls setCurrentTab(position), so the menu from MenuClass must list the tabs
		// in this same order.
		tabHost.addTab(firstTabSpec);
		tabHost.addTab(secondTabSpec);
		tabHost.addTab(thirdTabSpec);
		tabHost.addTab(forthTabSpec);
		tabHost.addTab(fifthTabSpec);

		menuList1.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) 
			{
				tabHost.setCurrentTab(position);
			}
		});

		menuList2.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) 
			{
				tabHost.setCurrentTab(position);
				// Closes the sliding panel after a choice so the chosen tab is not covered.
				leftPanel.setOpen(false, false);
			}
		});
	}

	/**
	 * Landscape shows the fixed menu and hides the panel and its button, and portrait does the
	 * opposite; any other orientation value leaves visibility as it was.
	 */
	private void menuOrientation(Configuration config)
	{
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			menuLayout.setVisibility(View.VISIBLE);
			leftPanel.setVisibility(View.GONE);
			menuButton.setVisibility(View.GONE);
		}
		else if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			menuLayout.setVisibility(View.GONE);
			leftPanel.setVisibility(View.VISIBLE);
			menuButton.setVisibility(View.VISIBLE);
		}
	}

	public void onConfigurationChanged(Configuration config) 
	{
		super.onConfigurationChanged(config);

		// Re-applies the menu layout only when rotation is allowed.
		if(myOrientation.canRotate())
		{
			menuOrientation(config);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) 
	{
		super.onSaveInstanceState(savedInstanceState);
		// Saved under "currentTab" and read back in onRestoreInstanceState; a missing key restores
		// tab 0, the first tab added.
		int currentTab = getTabHost().getCurrentTab();
		savedInstanceState.putInt("currentTab",currentTab);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);
		int currentTab = savedInstanceState.getInt("currentTab",0);
		getTabHost().setCurrentTab(currentTab);
	}

	/**
	 * Content fragment chosen by a menu index held in its arguments.
	 */
	public static class DetailsFragment extends Fragment
	{

		/**
		 * Create a new instance of DetailsFragment, initialized to
		 * show the text at 'index'.
		 */
		public static DetailsFragment newInstance(int index) 
		{    	
			DetailsFragment f = new DetailsFragment();

			// Supply index input as an argument.
			Bundle args = new Bundle();
			args.putInt("index", index);
			f.setArguments(args);
			return f;
		}

		/**
		 * getArguments() is used directly, so instances must come from newInstance or otherwise
		 * have arguments set; a missing "index" gives 0.
		 */
		public int getShownIndex() 
		{        
			return getArguments().getInt("index", 0);    
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
		{
			if (container == null) 
			{
				// Without a containing frame there is no view hierarchy to create.
				return null;       
			}

			if(container != null)
			{      
				ScrollView scroller = new ScrollView(getActivity());
				TextView text = new TextView(getActivity());
				// Converts 4 dip to pixels for the current screen density; at a density of 2.0
				// this gives 8 px.
				int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getActivity().getResources().getDisplayMetrics());
				text.setPadding(padding, padding, padding, padding);
				scroller.addView(text);
				// Reads the static menu, so TabletActivity's onCreate must have run first and the
				// index must fall within the menu's length.
				text.setText(menu[getShownIndex()]);
				TabHost tabHost;

				// Indexes 1 and 3 return their own views, so the scroller built above is not
				// returned for them. Index 1 inflates a layout with its own TabHost, and setup()
				// must be called on it before tabs are added because no TabActivity hosts it.
				if(getShownIndex() == 1)
				{          
					LinearLayout viewPager = (LinearLayout) inflater.inflate(R.layout.tablet_viewpager, null);
					tabHost = (TabHost)viewPager.findViewById(android.R.id.tabhost);
					tabHost.setup();

					return viewPager;
				}
				else if(getShownIndex() == 3)
				{          
					// Index 3 shows a bundled HTML asset in a WebView with JavaScript enabled.
					WebView webView = (WebView) inflater.inflate(R.layout.webview, null);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.loadUrl("file:///android_asset/gallery_en_small.html");
					return webView;
				}
				else
				{
					return scroller;
				}
			}
			return null;
		}
	}
}
