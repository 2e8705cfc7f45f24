/*
 * Holds a fixed table of eleven building locations, built once per instance by the constructor and
 * then only read. Each entry pairs a latitude and longitude with string keys, a drawable resource
 * id, a thumbnail path and a numeric id. Callers ask getSize for the count and getPoint for an
 * entry by position, so page positions 0 to 10 map straight onto array slots.
 */
package edu.jalrenex.heritage.trail;

public class BuildingObj {

	
	/**
	 * Length 11 sets what getSize returns; init fills every slot, so no in-range getPoint call
	 * returns null.
	 */
	private BuildingPoint[] buildingObj = new BuildingPoint[11];
	
	public BuildingObj(){
		init();
	}

	/**
	 * Each entry is built the same way: create the point, set its coordinates in decimal degrees,
	 * then the three string keys, the drawable id, the thumbnail path and myid. Ids run from 11 at
	 * slot 0 to 21 at slot 10, so myid equals the index plus 11 here.
	 */
	private void init() {
		buildingObj[0] = new BuildingPoint();
		buildingObj[0].latitude = 22.215815; 
		buildingObj[0].longitude = 114.216060;
		buildingObj[0].marker = "trail_marker_0_title";
		buildingObj[0].name = "trail_marker_0_desc";
		buildingObj[0].content = "trail_marker_0_content";
		buildingObj[0].image = R.drawable.photo_trail_point2a;
		buildingObj[0].thumbnail = "'../img/trail/point_0.png'";
		buildingObj[0].myid = 11;
		
		buildingObj[1] = new BuildingPoint();
		buildingObj[1].latitude = 22.216018; 
		buildingObj[1].longitude = 114.217031;
		buildingObj[1].marker = "trail_marker_1_title";
		buildingObj[1].name = "trail_marker_1_desc";
		buildingObj[1].content = "trail_marker_1_content";
		buildingObj[1].image = R.drawable.photo_trail_point4a;
		buildingObj[1].thumbnail = "../img/trail/point_1.png";
		buildingObj[1].myid = 12;
		
		buildingObj[2] = new BuildingPoint();
		buildingObj[2].latitude = 22.216798;  
		buildingObj[2].longitude = 114.215996;
		buildingObj[2].marker = "trail_marker_2_title";
		buildingObj[2].name = "trail_marker_2_desc";
		buildingObj[2].content = "trail_marker_2_content";
		buildingObj[2].image = R.drawable.building_3_large;
		buildingObj[2].thumbnail = "../img/trail/point_2.png";
		buildingObj[2].myid = 13;
		
		buildingObj[3] = new BuildingPoint();
		buildingObj[3].latitude =  22.217458; 
		buildingObj[3].longitude = 114.214108;
		buildingObj[3].marker = "trail_marker_3_title";
		buildingObj[3].name = "trail_marker_3_desc";
		buildingObj[3].content = "trail_marker_3_content";		
		buildingObj[3].image = R.drawable.building_4_large;
		buildingObj[3].thumbnail = "../img/trail/point_3.png";
		buildingObj[3].myid = 14;
		
		buildingObj[4] = new BuildingPoint();
		buildingObj[4].latitude = 22.217215; 
		buildingObj[4].longitude = 114.214757;
		buildingObj[4].marker = "trail_marker_4_title";
		buildingObj[4].name = "trail_marker_4_desc";
		buildingObj[4].content = "trail_marker_4_content";
		buildingObj[4].image = R.drawable.building_5_large;
		buildingObj[4].thumbnail = "../img/trail/point_4.png";
		buildingObj[4].myid = 15;

		buildingObj[5] = new BuildingPoint();
		buildingObj[5].latitude = 22.214682; 
		buildingObj[5].longitude = 114.216350;
		buildingObj[5].marker = "trail_marker_5_title";
		buildingObj[5].name = "trail_marker_5_desc";
		buildingObj[5].content = "trail_marker_5_content";		
		buildingObj[5].image = R.drawable.building_6_large;
		buildingObj[5].thumbnail = "../img/trail/point_5.png";
		buildingObj[5].myid = 16;
		
		buildingObj[6] = new BuildingPoint();
		buildingObj[6].latitude = 22.214280; 
		buildingObj[6].longitude = 114.215878;
		buildingObj[6].marker = "trail_marker_6_title";
		buildingObj[6].name = "trail_marker_6_desc";
		buildingObj[6].content = "trail_marker_6_content";		
		buildingObj[6].image = R.drawable.building_7_large;
		buildingObj[6].thumbnail = "../img/trail/point_6.png";
		buildingObj[6].myid = 17;
		
		buildingObj[7] = new BuildingPoint();
		buildingObj[7].latitude = 22.214126;  
		buildingObj[7].longitude = 114.215213;
		buildingObj[7].marker = "trail_marker_7_title";
		buildingObj[7].name = "trail_marker_7_desc";
		buildingObj[7].content = "trail_marker_7_content";		
		buildingObj[7].image = R.drawable.building_8_large;
		buildingObj[7].thumbnail = "../img/trail/point_7.png";
		buildingObj[7].myid = 18;
		
		buildingObj[8] = new BuildingPoint();
		buildingObj[8].latitude = 22.216425;  
		buildingObj[8].longitude = 114.215535;
		buildingObj[8].marker = "trail_marker_8_title";
		buildingObj[8].name = "trail_marker_8_desc";
		buildingObj[8].content = "trail_marker_8_content";		
		buildingObj[8].image = R.drawable.building_9_large;
		buildingObj[8].thumbnail = "../img/trail/point_8.png";
		buildingObj[8].myid = 19;
		
		// Slots 9 and 10 reuse the marker, name, content and thumbnail values of slot 8; only
		// their coordinates, drawable and myid differ.
		buildingObj[9] = new BuildingPoint();
		buildingObj[9].latitude = 22.215104;  
		buildingObj[9].longitude = 114.216221;
		buildingObj[9].marker = "trail_marker_8_title";
		buildingObj[9].name = "trail_marker_8_desc";
		buildingObj[9].content = "trail_marker_8_content";		
		buildingObj[9].image = R.drawable.building_10_large;
		buildingObj[9].thumbnail = "../img/trail/point_8.png";
		buildingObj[9].myid = 20;
		
		buildingObj[10] = new BuildingPoint();
		buildingObj[10].latitude = 22.216197;  
		buildingObj[10].longitude = 114.215674;
		buildingObj[10].marker = "trail_marker_8_title";
		buildingObj[10].name = "trail_marker_8_desc";
		buildingObj[10].content = "trail_marker_8_content";		
		buildingObj[10].image = R.drawable.building_11_large;
		buildingObj[10].thumbnail = "../img/trail/point_8.png";
		buildingObj[10].myid = 21;
	}
	
	/**
	 * Always 11, the fixed array length, not a count of filled entries.
	 */
	public int getSize(){
		return buildingObj.length;
	}
	
	/**
	 * No bounds check: an idx outside 0 to 10 throws ArrayIndexOutOfBoundsException. The stored
	 * object itself is returned, so changes to its public fields are seen by later callers of this
	 * instance.
	 */
	public BuildingPoint getPoint(int idx){
		return buildingObj[idx];
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing BuildingObj, which is why init
	 * creates them. All fields are public and mutable with no checks.
	 */
	public class BuildingPoint{
		public double latitude, longitude;
		public String marker;
		public String name;
		public int image;
		public String content;
		public String thumbnail;
		public int myid;
	}



}
