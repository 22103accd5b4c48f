package com.example.mohebasetoolsandroidapplication.tools.appliction;

import android.content.Context;
import android.content.Intent;

/**
 * 应用管理: exits the application.
 */
public class LDKJAppManager {

	private static LDKJAppManager instance;

	public static synchronized LDKJAppManager getAppManager() {
		if (instance == null) {
			instance = new LDKJAppManager();
		}
		return instance;
	}

	/**
	 * 退出应用: with isBackground the home screen comes to the front and the process runs on,
	 * otherwise the process ends.
	 */
	public void AppExit(Context context, Boolean isBackground) {
		if (isBackground != null && isBackground) {
			Intent home = new Intent(Intent.ACTION_MAIN);
			home.addCategory(Intent.CATEGORY_HOME);
			home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(home);
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}
}
