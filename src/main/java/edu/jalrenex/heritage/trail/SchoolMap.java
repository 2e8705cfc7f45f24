/*
 * Shows a map of either trail points or buildings, chosen by the "isTrail" extra, with one
 * tappable balloon marker per point plus the user's location and compass. onCreate reads the
 * extras, loads coordinates from TrailObj or BuildingObj and titles from string arrays, and gives
 * each point its own MyItemizedOverlay so that overlay knows the point's index. Tapping a balloon
 * hands that index back to the starting activity through backToList and closes the map. A static
 * flag limits the GPS-off prompt to one showing per process.
 */
package edu.jalrenex.heritage.trail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.readystatesoftware.mapviewballoons.BalloonItemizedOverlay;

import java.util.ArrayList;
import java.util.List;

public class SchoolMap extends MapActivity 
{
	private  MapController mapController;

	private  MyLocationOverlay myLocationOverlay;

	private Intent intent;
	TextView viewTitle;

	private  ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

	/**
	 * Zoom level applied once, at the end of onCreate.
	 */
	static final int MAP_ZOOM = 19;
	static final int TRAIL_CODE = 101;
	static final int BUILDING_CODE = 102;

	Drawable[] markers;
	MyItemizedOverlay itemizedOverlay;
	List<Overlay> mapOverlays;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mapview);

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		intent = getIntent();
		// getExtras() is dereferenced directly, so the starting intent must carry extras; a
		// missing "isTrail" falls back to the trail view.
		Bundle dataBundle = getIntent().getExtras();
		isTrail = dataBundle.getBoolean("isTrail", true);
		titleText = dataBundle.getString("titleText");

		viewTitle = (TextView)findViewById(R.id.viewTitle);
		viewTitle.setText(titleText);

		// Because anounced is static, the prompt appears at most once while the process lives,
		// even if the map is opened again.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && SchoolMap.anounced == false) 
		{
			showGPSDisabledAlert();
			anounced = true;
		}

		MapView mapView = (MapView) findViewById(R.id.mapview);
		mapController = mapView.getController();
		mapOverlays = mapView.getOverlays();

		// This overlay is added before the point overlays, so it is drawn beneath the markers.
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		mapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass(); 
		myLocationOverlay.enableMyLocation(); 

		// Markers must be loaded before the loops, which index markers[i]; with 11 drawables, a
		// set of more than 11 points throws ArrayIndexOutOfBoundsException.
		initMarkers();
		if(isTrail)
		{
			trailObj = new TrailObj();
			// markerPoint is filled from the *_title array and supplies each item's title, while
			// markerTitle is filled from the *_desc array and supplies its snippet; both must hold
			// at least getSize() entries.
			markerPoint = getResources().getStringArray(R.array.trail_marker_title);
			markerTitle = getResources().getStringArray(R.array.trail_marker_desc);

			for(int i = 0; i < trailObj.getSize(); i ++)
			{
				GeoPoint geo = getPoint(trailObj.getPoint(i).latitude, trailObj.getPoint(i).longitude);
				// Each point gets its own overlay holding a single item, so the item's index
				// inside its overlay is always 0; the point index i is passed in separately for
				// the tap handler.
				itemizedOverlay = new MyItemizedOverlay(markers[i], mapView, i);
				OverlayItem overlayItem = new OverlayItem(geo, markerPoint[i], markerTitle[i]);
				itemizedOverlay.addOverlay(overlayItem);
				mapOverlays.add(itemizedOverlay);
			}
		}
		else
		{
			buildingObj = new BuildingObj();
			markerPoint = getResources().getStringArray(R.array.building_marker_title);
			markerTitle = getResources().getStringArray(R.array.building_marker_desc);

			for(int i = 0; i < buildingObj.getSize(); i ++)
			{
				GeoPoint geo = getPoint(buildingObj.getPoint(i).latitude, buildingObj.getPoint(i).longitude);
				itemizedOverlay = new MyItemizedOverlay(markers[i], mapView, i);
				OverlayItem overlayItem = new OverlayItem(geo, markerPoint[i], markerTitle[i]);
				itemizedOverlay.addOverlay(overlayItem);
				mapOverlays.add(itemizedOverlay);
			}
		}

		mapView.setBuiltInZoomControls(true);
		// Centres on a fixed coordinate rather than on any of the loaded points.
		mapController.setCenter(getPoint(22.215452, 114.216076));
		mapController.setZoom(MAP_ZOOM);
	}

	/**
	 * Converts degrees to the integer microdegrees that GeoPoint takes, truncating toward zero;
	 * for example, 22.215452 becomes 22215452.
	 */
	private GeoPoint getPoint(double lat, double lon) 
	{
		return(new GeoPoint((int)(lat*1000000.0),(int)(lon*1000000.0)));
	}

	private void initMarkers()
	{
		markers = new Drawable[11];

		markers[0] = getResources().getDrawable(R.drawable.marker_icon_1); //0
		markers[0].setBounds(0, 0, markers[0].getIntrinsicWidth(), markers[0].getIntrinsicHeight());

		markers[1] = getResources().getDrawable(R.drawable.marker_icon_2); //1
		markers[1].setBounds(0, 0, markers[1].getIntrinsicWidth(), markers[1].getIntrinsicHeight());

		markers[2] = getResources().getDrawable(R.drawable.marker_icon_3); //2
		markers[2].setBounds(0, 0, markers[2].getIntrinsicWidth(), markers[2].getIntrinsicHeight());

		markers[3] = getResources().getDrawable(R.drawable.marker_icon_4); //3
		markers[3].setBounds(0, 0, markers[3].getIntrinsicWidth(), markers[3].getIntrinsicHeight());

		markers[4] = getResources().getDrawable(R.drawable.marker_icon_5); //4
		markers[4].setBounds(0, 0, markers[4].getIntrinsicWidth(), markers[4].getIntrinsicHeight());

		markers[5] = getResources().getDrawable(R.drawable.marker_icon_6); //5
		markers[5].setBounds(0, 0, markers[5].getIntrinsicWidth(), markers[5].getIntrinsicHeight());

		markers[6] = getResources().getDrawable(R.drawable.marker_icon_7); //6
		markers[6].setBounds(0, 0, markers[6].getIntrinsicWidth(), markers[6].getIntrinsicHeight());

		markers[7] = getResources().getDrawable(R.drawable.marker_icon_8); //7
		markers[7].setBounds(0, 0, markers[7].getIntrinsicWidth(), markers[7].getIntrinsicHeight());

		markers[8] = getResources().getDrawable(R.drawable.marker_icon_9); //8
		markers[8].setBounds(0, 0, markers[8].getIntrinsicWidth(), markers[8].getIntrinsicHeight());

		markers[9] = getResources().getDrawable(R.drawable.marker_icon_10); //9
		markers[9].setBounds(0, 0, markers[9].getIntrinsicWidth(), markers[9].getIntrinsicHeight());

		markers[10] = getResources().getDrawable(R.drawable.marker_icon_11); //10
		markers[10].setBounds(0, 0, markers[10].getIntrinsicWidth(), markers[10].getIntrinsicHeight());
	}

	/**
	 * Puts the tapped point's index under "myIndex" in the intent that started this activity,
	 * returns it with RESULT_OK and finishes, so a caller that used startActivityForResult
	 * receives the index.
	 */
	private void backToList(int index)
	{
		intent.putExtra("myIndex", index);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Holds the single item of one map point; markerIndex is that point's position in the trail or
	 * building list, not an item index.
	 */
	public class MyItemizedOverlay extends BalloonItemizedOverlay<OverlayItem>
	{
		private  ArrayList<OverlayItem> m_overlays = new ArrayList<OverlayItem>();
		private int markerIndex;
		private Context context;

		public MyItemizedOverlay(Drawable defaultMarker, MapView mapView, int myIndex) 
		{
			// boundCenter centres the marker's bounds on its point.
			super(boundCenter(defaultMarker), mapView);
			context = mapView.getContext();
			markerIndex = myIndex;
		}

		public void addOverlay(OverlayItem overlay) 
		{
			m_overlays.add(overlay);
			// populate() must run after each change so the overlay reads size() and createItem()
			// again; without it the new item is never drawn or tapped.
			populate();
		}

		@Override
		protected OverlayItem createItem(int i) 
		{
			return m_overlays.get(i);
		}

		public int size() 
		{
			return m_overlays.size();        
		}

		/**
		 * Ignores the item index and reports the point index given at construction; returning true
		 * marks the tap as handled.
		 */
		@Override
		protected boolean onBalloonTap(int index, OverlayItem item) {
			backToList(markerIndex);
			return true;
		}
	}  

	/**
	 * MapActivity requires this method; it returns false because no route is drawn.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the compass and location updates started in onCreate so they do not keep running
		// after the map is gone.
		myLocationOverlay.disableCompass();
		myLocationOverlay.disableMyLocation();
	}

	/**
	 * The dialog cannot be cancelled with back or an outside touch; the positive button opens the
	 * system location source settings over this map, and the negative button only dismisses it.
	 */
	private void showGPSDisabledAlert()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(R.string.label_gps_off)
		.setCancelable(false)
		.setPositiveButton(R.string.label_settings, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivity(callGPSSettingIntent);
			}
		});

		alertDialogBuilder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	static boolean anounced = false;
	BuildingObj buildingObj;
	TrailObj trailObj;
	/**
	 * These static arrays are overwritten by each onCreate with the current mode's strings.
	 */
	static String[] markerTitle, markerPoint;
	String titleText;
	boolean isTrail;
}
