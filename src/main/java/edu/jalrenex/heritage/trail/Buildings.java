/*
 * Shows the building entries as swipeable pages in a ViewPager with a title indicator, and opens a
 * map screen that can send back a position to jump to. onCreate loads three string arrays into
 * static fields, wires the adapter and indicator, and sets click handlers; the adapter, the click
 * listener and the static DetailsFragment all read those arrays and the shared BuildingObj by page
 * position. onCreate must run before any fragment builds its view, and since the page count comes
 * from BuildingObj, each array needs at least that many entries.
 */
package edu.jalrenex.heritage.trail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class Buildings extends FragmentActivity {
	
	PagerAdapter mPagerAdapter;
	ViewPager mViewPager;
	ViewPagerIndicator mIndicator;
	Context activityContext = getBaseContext();
	TextView viewTitle;
	static String packageName = "edu.jalrenex.heritage.trail";
	/**
	 * Filled in onCreate: markerPoint, from building_marker_title, gives the indicator titles;
	 * markerTitle, from building_marker_desc, gives the page header and toast; markerContent gives
	 * the page body. Static so the static DetailsFragment can reach them.
	 */
	static String[] markerTitle;
	static String[] markerPoint;
	static String[] markerContent;
	/**
	 * Matched in onActivityResult so only the map screen's result is handled.
	 */
	static final int ACTIVITY_CODE = 102;
	/**
	 * Static and shared by every Buildings instance and its fragments; its size fixes the page
	 * count.
	 */
	static BuildingObj boj = new BuildingObj();
	ImageButton mapBtn;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager);
		
		// Loaded before the adapter is set, because pages and titles index into these arrays.
		markerPoint = getResources().getStringArray(R.array.building_marker_title);
		markerTitle = getResources().getStringArray(R.array.building_marker_desc);
		markerContent = getResources().getStringArray(R.array.building_marker_content);
		
		viewTitle = (TextView)findViewById(R.id.viewTitle);
		viewTitle.setText(R.string.label_tab_buildings);
		
		mapBtn = (ImageButton)findViewById(R.id.getMap);
		
		mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setCurrentItem(0);
		mIndicator = (ViewPagerIndicator)findViewById(R.id.indicator);
		// The indicator receives the pager's page change events, so it tracks the current position
		// that the click handlers and onActivityResult read.
		mViewPager.setOnPageChangeListener(mIndicator);

		// Starts at position 0, matching setCurrentItem(0) above, with the adapter passed as the
		// title source.
		mIndicator.init(0, mPagerAdapter.getCount(), mPagerAdapter);
		Resources res = getResources();
	    Drawable prev = res.getDrawable(R.drawable.indicator_prev_arrow);
	    Drawable next = res.getDrawable(R.drawable.indicator_next_arrow);
	    mIndicator.setFocusedTextColor(new int[] {153, 102, 0});
	    mIndicator.setArrows(prev, next);
	    
	    mIndicator.setOnClickListener(new OnIndicatorClickListener());
	    
	    /** Set the map button display map function */
	    mapBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// isTrail false and the tab label go to the map screen; its answer comes back
				// through onActivityResult under ACTIVITY_CODE.
				Bundle mapBundle = new Bundle();
				mapBundle.putBoolean("isTrail", false);
				mapBundle.putString("titleText", getResources().getString(R.string.label_tab_buildings));
				Intent mapIntent = new Intent(v.getContext(), SchoolMap.class);
				mapIntent.putExtras(mapBundle);
				startActivityForResult(mapIntent, ACTIVITY_CODE);
			}
		});
	    
	    
	    
	}
	
	@Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent intent) {
        if (requestCode == ACTIVITY_CODE && resultCode == RESULT_OK) {
        	
        	// -1 is the default when the extra is absent, so a result without an index changes
        	// nothing.
        	final int myIndex = intent.getIntExtra("myIndex", -1); 
        	if(myIndex != -1){
        		// myIndex is used directly as an array index and page position, so it must lie
        		// between 0 and the page count minus one.
        		Log.i("myIndex", markerTitle[myIndex]);
        		final Handler handler = new Handler(); 
        		final int currPos = mIndicator.getCurrentPosition();
        	  
        	  
        	  // Steps through every page between the current one and the target instead of
        	  // jumping. All runnables share the same 90 ms delay and run in posting order: from
        	  // page 2 to 5 it posts 2, 3, 4, 5, so the pager ends on 5. An equal position posts
        	  // nothing.
        	  if(myIndex > currPos){
        		  for (int i = currPos; i <= myIndex; i++){
        			  final int x = i;
        			  handler.postDelayed(new Runnable() {
        				  public void run() {       
        					  mViewPager.setCurrentItem(x);
        				  }
        			  }, 90);
        		  }
        	  }else if(myIndex < currPos){
        		  
        		  // The same stepping backwards: from page 6 to 3 it posts 6, 5, 4, 3.
        		  for (int i = currPos; i >= myIndex; i--){
        			  final int x = i;
        			  handler.postDelayed(new Runnable() {
        				  public void run() {       
        					  mViewPager.setCurrentItem(x);
        				  }
        			  }, 90);
        			  
        		  }
        		  
        	  }
        	
        	  
        	
        	}
            
        }
	}
	
	/**
	 * Implements PageInfoProvider so the indicator can ask for titles by position.
	 */
	class PagerAdapter extends FragmentPagerAdapter
			implements ViewPagerIndicator.PageInfoProvider {

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The new fragment carries only its position; its content is read when its view is
			// built.
			return DetailsFragment.newInstance(position);
		}

		@Override
		public int getCount() {
			// Eleven pages, one per BuildingObj entry.
			return boj.getSize();
		}
		
		public String getTitle(int position) {
    		// The title array must have an entry for every page position.
    		return markerPoint[position];
	    }

	}

	class OnIndicatorClickListener implements ViewPagerIndicator.OnClickListener {

		@Override
		public void onCurrentClicked(View view) {
			Toast.makeText(Buildings.this,
					markerTitle[mIndicator.getCurrentPosition()], Toast.LENGTH_SHORT)
					.show();
		}

		@Override
		public void onNextClicked(View view) {
			// Clamped to the last page: on page 10 of 11, min(10, 11) keeps it at 10.
			mViewPager.setCurrentItem(
					Math.min(mPagerAdapter.getCount() - 1, mIndicator.getCurrentPosition() + 1));
		}

		@Override
		public void onPreviousClicked(View view) {
			// Clamped at 0, so Previous on the first page stays there.
			mViewPager.setCurrentItem(
					Math.max(0, mIndicator.getCurrentPosition() - 1));
		}

	}
	

	public static class DetailsFragment extends Fragment {

		/**
		 * The index goes into the arguments bundle rather than a field, so it is kept when the
		 * fragment manager recreates the fragment.
		 */
		public static DetailsFragment newInstance(int n) {
			DetailsFragment f = new DetailsFragment();

			Bundle args = new Bundle();
			args.putInt("index", n);
			f.setArguments(args);

			return f;
		}

		public int getShownIndex() {
			// Falls back to 0 if the argument is missing.
			return getArguments().getInt("index", 0);
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			// With no parent container no view is built.
			if (container == null) {
				return null;
			}
			// Scroll view holding a vertical body with header, image and content sections
			ScrollView scroller = new ScrollView(getActivity());
			LinearLayout body_ll = new LinearLayout(getActivity());
			LinearLayout header_ll = new LinearLayout(getActivity());
			
			LinearLayout image_ll = new LinearLayout(getActivity());
			LinearLayout content_ll = new LinearLayout(getActivity());
			 
			LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			headerParams.setMargins(0,0,0,5);
			
			
			body_ll.setLayoutParams(bodyParams);
			body_ll.setOrientation(LinearLayout.VERTICAL);
			header_ll.setLayoutParams(headerParams);
			
			//child of body_ll 
			image_ll.setLayoutParams(contentParams);
			image_ll.setPadding(2, 2, 2, 2);
			
			TextView titleText = new TextView(getActivity());   
	        // 4 dp converted to pixels for the screen density, then truncated: at density 1.5 that
	        // gives 6 px.
	        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getActivity().getResources().getDisplayMetrics());
	        
	        titleText.setPadding(padding, padding, padding, padding);
	        titleText.setTextColor(Color.argb(255, 153, 153, 102));
	        titleText.setTextSize(22);
			
	        TextView contentText = new TextView(getActivity());
			contentText.setPadding(padding, padding, padding, padding);
	        contentText.setTextColor(Color.argb(255, 102, 102, 102));
	        contentText.setTextSize(16);
			
	        ImageView decerationImg = new ImageView(getActivity());
	        decerationImg.setLayoutParams(contentParams);
	        
	        
			//addViews to the headers linear layout - headers 
			header_ll.addView(titleText);
			
	        //Image
			image_ll.addView(decerationImg);
	        
	        //Content
	        content_ll.addView(contentText);
	        
	        //Adds to the Linear Layout to the Scroll Views
			body_ll.addView(header_ll);
			body_ll.addView(image_ll);
			body_ll.addView(content_ll);
	        image_ll.setBackgroundColor(Color.argb(255, 153, 153, 102));
	        //Adds to the Scroll View
			scroller.addView(body_ll);
			
			// Title, image and body all use the same index, so the three arrays and BuildingObj
			// must line up by position.
			titleText.setText(markerTitle[getShownIndex()]);
			decerationImg.setImageResource(boj.getPoint(getShownIndex()).image);
			decerationImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			decerationImg.refreshDrawableState();
			decerationImg.setAdjustViewBounds(true);
			contentText.setText(markerContent[getShownIndex()]); 
		
			return scroller;
		}
	}
}
