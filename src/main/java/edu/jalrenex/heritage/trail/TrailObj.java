/*
 * Holds the nine trail points in a fixed array that init fills from the constructor, so each
 * point's latitude, longitude and photo resource are ready once the object exists. Callers read
 * them by position through getSize and getPoint. Trails and SchoolMapTest pair getPoint(i) with
 * entry i of the trail_marker arrays.
 */
package edu.jalrenex.heritage.trail;

/**
 * Fixed table of the 9 trail points, built once in the constructor, in BuildingObj's form. Index
 * order is page order and the order of the trail_marker_* arrays.
 */
public class TrailObj {

	/**
	 * Length 9 is what getSize reports, so the pager's page count and the valid indices 0 to 8
	 * follow from it; init fills every slot.
	 */
	private TrailPoint[] trailObj = new TrailPoint[9];

	public TrailObj(){
		init();
	}

	private void init() {
		// Decimal degrees; points 1 and 3 stand where BuildingObj's first two buildings do.
		trailObj[0] = new TrailPoint();
		trailObj[0].latitude = 22.214950;
		trailObj[0].longitude = 114.216400;
		trailObj[0].image = R.drawable.photo_trail_point1a;

		trailObj[1] = new TrailPoint();
		trailObj[1].latitude = 22.215815;
		trailObj[1].longitude = 114.216060;
		trailObj[1].image = R.drawable.photo_trail_point2a;

		trailObj[2] = new TrailPoint();
		trailObj[2].latitude = 22.216230;
		trailObj[2].longitude = 114.216520;
		trailObj[2].image = R.drawable.photo_trail_point3a;

		trailObj[3] = new TrailPoint();
		trailObj[3].latitude = 22.216018;
		trailObj[3].longitude = 114.217031;
		trailObj[3].image = R.drawable.photo_trail_point4a;

		trailObj[4] = new TrailPoint();
		trailObj[4].latitude = 22.216560;
		trailObj[4].longitude = 114.216780;
		trailObj[4].image = R.drawable.photo_trail_point5a;

		trailObj[5] = new TrailPoint();
		trailObj[5].latitude = 22.216900;
		trailObj[5].longitude = 114.216250;
		trailObj[5].image = R.drawable.photo_trail_point6a;

		trailObj[6] = new TrailPoint();
		trailObj[6].latitude = 22.217120;
		trailObj[6].longitude = 114.215420;
		trailObj[6].image = R.drawable.photo_trail_point7a;

		trailObj[7] = new TrailPoint();
		trailObj[7].latitude = 22.216650;
		trailObj[7].longitude = 114.214950;
		trailObj[7].image = R.drawable.photo_trail_point8a;

		trailObj[8] = new TrailPoint();
		trailObj[8].latitude = 22.215900;
		trailObj[8].longitude = 114.215200;
		trailObj[8].image = R.drawable.photo_trail_point9a;
	}

	public int getSize(){
		return trailObj.length;
	}

	/**
	 * There is no bounds check: an index outside 0 to 8 throws ArrayIndexOutOfBoundsException. The
	 * stored object itself is returned, so writing its public fields changes it for every later
	 * reader of this TrailObj.
	 */
	public TrailPoint getPoint(int idx){
		return trailObj[idx];
	}

	/**
	 * This is an inner, non-static class, so a TrailPoint can only be made with an enclosing
	 * TrailObj, as init does. image holds a drawable resource id, which Trails passes to
	 * setImageResource.
	 */
	public class TrailPoint{
		public double latitude, longitude;
		public int image;
	}

}
