/*
 * Classifies the device as a tablet or not, and decides whether it may rotate, from the given
 * width and height, the screen size class and the display density. The four-argument constructor
 * runs the classification, and the getters read its results from static fields, so every instance,
 * including one made with the no-argument constructor, sees the latest values.
 */
package edu.jalrenex.heritage.trail;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class MyOrientation {
	private static DisplayMetrics _metrics;
	private static boolean _isTablet, _canRotate;
	private static int _width, _height;
	
	public MyOrientation(){}
	public MyOrientation(Context context, DisplayMetrics metrics, int width, int height)
	{
		init(context, metrics, width, height);		
	}
	private void init(Context context, DisplayMetrics metrics, int width, int height) {
		Configuration config = context.getResources().getConfiguration();
		int screenSizeDensity = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		_metrics = metrics;
		int[] dimension = new int[2];
		dimension[0] = width;
		dimension[1] = height;
		_width = width;
		_height = height;
		// A tablet needs a short side of at least 552, a long side of at least 976, and a large or
		// xlarge size class; for example 800x1280 on xlarge passes.
		if ((min(dimension) >= 552) && (max(dimension) >= 976) &&
	            (screenSizeDensity == Configuration.SCREENLAYOUT_SIZE_LARGE ||
	             screenSizeDensity == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
	        // A low-density screen whose sides are no more than 600x1024 is still treated as not a
	        // tablet, even if it passed the check above.
	        if((min(dimension) >= 552) && (max(dimension) >= 976) && (min(dimension) <= 600) && (max(dimension) <= 1024) && (_metrics.densityDpi == DisplayMetrics.DENSITY_LOW))
	        {	        	
	        	_isTablet = false;	        		    
	        }
	        else
	        {
	        	_isTablet = true;
	        	// Rotation is allowed only on xlarge screens whose short side is at least 704; for
	        	// example 800x1280 allows it and 600x1024 does not.
	        	if ((max(dimension) >= 976) && (min(dimension) >= 704) && screenSizeDensity == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
		            _canRotate = true;
		        } 
	        	else if((min(dimension) < 704) && screenSizeDensity == Configuration.SCREENLAYOUT_SIZE_LARGE)
		        {
	        		_canRotate = false;
		        }
	        	else
	            {
	        		_canRotate = false;
	            }	        	    
	        	
	        }	        
		}
		else 
		{
			_isTablet = false;
		}
	}
	
	public boolean isTablet()
	{
		return _isTablet;
	}
	
	public boolean canRotate()
	{
		return _canRotate;
	}
	
	public int getScreenWidth()
	{
		return _width;
	}
	
	public int getScreenHeight()
	{
		return _height;
	}
	
	/**
	 * Assumes the array has at least one element, since it reads t[0] first.
	 */
	private static int max(int[] t)
	{
		int maximum = t[0];   // start with max = first element
		for(int i = 1; i<t.length; i++)
			if(t[i] > maximum)
				maximum = t[i];		
		return maximum;
	}
	
	private static int min(int[] t)
	{
		int minimum = t[0];   // start with min = first element
		for(int i = 1; i<t.length; i++)
			if(t[i] < minimum)
				minimum = t[i];		
		return minimum;
	}

}
