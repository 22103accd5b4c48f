package com.example.mohebasetoolsandroidapplication.tools.bitmap.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录: the image cache lives in the external cache directory when storage is mounted.
 */
public class Utils {

	public static File getExternalCacheDir(Context context) {
		File dir = context.getExternalCacheDir();
		return dir != null ? dir : context.getCacheDir();
	}

	public static File getDiskCacheDir(Context context, String uniqueName) {
		File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? getExternalCacheDir(context) : context.getCacheDir();
		return new File(base, uniqueName);
	}
}
