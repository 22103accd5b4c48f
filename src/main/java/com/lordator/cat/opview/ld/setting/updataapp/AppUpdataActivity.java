/*
 * Shows the activity_appupdata layout, stores the external storage root in rootPath and prints
 * three fixed paths: a patch file, a new APK and an old APK. The patcher method is declared native
 * and takes three strings.
 */
package com.lordator.cat.opview.ld.setting.updataapp;

import android.os.Bundle;
import android.os.Environment;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

public class AppUpdataActivity extends BaseActivity {
	private String rootPath;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		setContentView(R.layout.activity_appupdata);
		final String patch = "/storage/netphone.patch";
		final String newApk = "/storage/xiaorui.apk";
		final String oldApk = "/storage/com.lordator.cat.apk";
		System.out.println(patch);
		System.out.println(newApk);
		System.out.println(oldApk);
	}

	/**
	 * Native patch routine.
	 */
	public native void patcher(String s1, String s2, String s3);
}
