// Stand-in for the Baidu Map SDK's MKAddrInfo: the answer of a geocode or reverse geocode.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {

	public String strAddr;
	public GeoPoint geoPt;
}
