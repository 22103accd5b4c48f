// Stand-in for the Baidu Map SDK's Projection: turns a pixel of a map view into the position shown there.
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public interface Projection {

	GeoPoint fromPixels(int x, int y);
}
