// Stand-in for the Baidu Location SDK's BDLocation: one position fix as the LocationClient stand-in reports it.
package com.baidu.location;

public class BDLocation {

	private final double latitude;
	private final double longitude;
	private final String city;
	private final String addrStr;

	public BDLocation(double latitude, double longitude, String city, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy in metres; the set position is exact. */
	public float getRadius() {
		return 0f;
	}

	/** Heading in degrees; the set position does not move. */
	public float getDerect() {
		return 0f;
	}

	public String getCity() {
		return city;
	}

	/** The address, or null unless the option asked for it with setAddrType("all"). */
	public String getAddrStr() {
		return addrStr;
	}
}
