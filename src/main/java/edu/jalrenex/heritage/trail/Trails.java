package edu.jalrenex.heritage.trail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;

/**
 * Pager of the trail points, titled by MyIndicator, which moves the map beside it to the shown
 * point. The map button opens the trail map; a point picked there is shown here.
 */
public class Trails extends MapActivity {

	ViewPager mViewPager;
	MyIndicator mIndicator;
	String[] markerPoint;
	String[] markerContent;
	static TrailObj toj = new TrailObj();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tablet_viewpager);

		markerPoint = getResources().getStringArray(R.array.trail_marker_title);
		markerContent = getResources().getStringArray(R.array.trail_marker_content);

		// Built here rather than in the layout, so that the layout also inflates outside a
		// MapActivity.
		MapView mapView = new MapView(this, null);
		((FrameLayout) findViewById(R.id.mapContainer)).addView(mapView);
		MapController mapController = mapView.getController();
		mapController.setZoom(SchoolMap.MAP_ZOOM);

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(new TrailAdapter());
		mIndicator = (MyIndicator) findViewById(R.id.indicator);
		// Before setViewPager, since the first page scroll moves the map.
		mIndicator.initObj(true, mapController);
		mIndicator.setViewPager(mViewPager);
		// Shows the first point on the map before any page scrolls.
		mIndicator.onPageScrolled(mViewPager.getCurrentItem(), 0, 0);

		new GPSCheck(this).checkAlert();

		findViewById(R.id.getMap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mapBundle = new Bundle();
				mapBundle.putBoolean("isTrail", true);
				mapBundle.putString("titleText", getResources().getString(R.string.label_tab_trail));
				Intent mapIntent = new Intent(v.getContext(), SchoolMap.class);
				mapIntent.putExtras(mapBundle);
				startActivityForResult(mapIntent, SchoolMap.TRAIL_CODE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == SchoolMap.TRAIL_CODE && resultCode == RESULT_OK) {
			mIndicator.setCurrentItem(intent.getIntExtra("myIndex", 0));
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * One page per trail point: its photo and its text.
	 */
	class TrailAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return toj.getSize();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return markerPoint[position];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ScrollView scroller = new ScrollView(Trails.this);
			LinearLayout body = new LinearLayout(Trails.this);
			body.setOrientation(LinearLayout.VERTICAL);
			ImageView photo = new ImageView(Trails.this);
			photo.setImageResource(toj.getPoint(position).image);
			photo.setAdjustViewBounds(true);
			TextView contentText = new TextView(Trails.this);
			contentText.setPadding(8, 8, 8, 8);
			contentText.setTextColor(Color.argb(255, 102, 102, 102));
			contentText.setTextSize(16);
			contentText.setText(markerContent[position]);
			body.addView(photo);
			body.addView(contentText);
			scroller.addView(body);
			container.addView(scroller);
			return scroller;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
