/*
 * Application subclass that passes itself to MenuUnitUtils.init when the application is created.
 */
package com.lordator.android;

import android.app.Application;

import com.lordator.android.utils.MenuUnitUtils;

public class Phone extends Application {


	@Override
	public void onCreate() {
		super.onCreate();
		MenuUnitUtils.init(this);
	}


}
