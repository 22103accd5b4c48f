/*
 * Callback that receives one Baidu location result as a BDLocation.
 */
package com.lordator.cat.opview.publicld.imp;

import com.baidu.location.BDLocation;

public interface MyBDLocationListener
{

	void onReceiveLocation(BDLocation location);
}
