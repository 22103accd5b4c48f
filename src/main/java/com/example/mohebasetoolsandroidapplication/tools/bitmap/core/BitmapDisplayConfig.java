package com.example.mohebasetoolsandroidapplication.tools.bitmap.core;

import android.graphics.Bitmap;

/**
 * 图片显示配置: the images shown while an image loads and when it cannot be had.
 */
public class BitmapDisplayConfig {

	private Bitmap loadingBitmap;
	private Bitmap loadfailBitmap;

	public Bitmap getLoadingBitmap() {
		return loadingBitmap;
	}

	public void setLoadingBitmap(Bitmap loadingBitmap) {
		this.loadingBitmap = loadingBitmap;
	}

	public Bitmap getLoadfailBitmap() {
		return loadfailBitmap;
	}

	public void setLoadfailBitmap(Bitmap loadfailBitmap) {
		this.loadfailBitmap = loadfailBitmap;
	}
}
