// Stand-in for the Baidu Map SDK's BMapManager: the map engine handle that map views and searches are registered against.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}
}
