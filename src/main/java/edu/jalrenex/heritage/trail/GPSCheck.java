/*
 * Warns once when the GPS provider is off, with a dialog that offers the location settings screen.
 * checkAlert is the entry point, and the dialog is built with the context passed to the
 * constructor.
 */
package edu.jalrenex.heritage.trail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSCheck {

	/**
	 * Static, so once it is set no instance shows the alert again while the class stays loaded.
	 */
	static boolean anounced = false;
	private Context _c;
	LocationManager locationManager;
	public GPSCheck(Context c){
		_c = c;
		locationManager = (LocationManager) _c.getSystemService(Context.LOCATION_SERVICE);
	}
	
	public void checkAlert(){
		if ( !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
			if(!anounced){
				showGPSDisabledAlert();
				anounced = true;
			}
        }
	
	}
	
	private void showGPSDisabledAlert(){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(_c);
		// Not cancelable, so the user must pick one of the two buttons to close it.
		alertDialogBuilder.setMessage(R.string.label_gps_off)
		.setCancelable(false)
		.setPositiveButton(R.string.label_settings,
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				_c.startActivity(callGPSSettingIntent);
			}
		});

		alertDialogBuilder.setNegativeButton(R.string.label_cancel,
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id){
				dialog.cancel();
			}
		});
		AlertDialog alert = alertDialogBuilder.create();
		alert.show();	
	}
	
}
