/*
 * Title page indicator that also pans a map to the location of the page being scrolled, taken from
 * either the trail or the building points. initObj must be called before any scroll to set the
 * source and the map controller.
 */
package edu.jalrenex.heritage.trail;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.jakewharton.android.viewpagerindicator.TitlePageIndicator;

public class MyIndicator extends TitlePageIndicator{
	
	private boolean _isTrail = true;
	private final BuildingObj boj = new BuildingObj();
	private final TrailObj toj = new TrailObj();
	private MapController _mc;
	
	public MyIndicator(Context context){
		super(context, null);
	}
	
	public MyIndicator(Context context, AttributeSet attrs){
		super(context, attrs, R.attr.vpiTitlePageIndicatorStyle);
	}
	
	public MyIndicator(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	public void initObj(boolean isTrail, MapController mc){
		_isTrail = isTrail;
		_mc = mc;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
		
		// Move the map to the point of the current page
		if(_isTrail){
			// Runs on every scroll step; position is the first page currently shown, so it must be
			// in range for the chosen point table.
			_mc.animateTo(getPoint(toj.getPoint(position).latitude, toj.getPoint(position).longitude));			
		} else{
			_mc.animateTo(getPoint(boj.getPoint(position).latitude, boj.getPoint(position).longitude));
		}
	}

	
	private GeoPoint getPoint(double lat, double lon) {
		// Degrees to integer microdegrees, truncated: 22.215815 gives 22215815.
		return(new GeoPoint((int)(lat*1000000.0), (int)(lon*1000000.0)));
	}
	
}
