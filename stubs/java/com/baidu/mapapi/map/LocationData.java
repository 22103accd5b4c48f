// Stand-in for the Baidu Map SDK's LocationData: the device position a map shows.
package com.baidu.mapapi.map;

public class LocationData {

	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
