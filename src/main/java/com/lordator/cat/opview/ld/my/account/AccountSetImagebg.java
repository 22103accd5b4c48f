/*
 * Shows a local image file in an ImageView, decoding it at a power-of-two sample size that keeps
 * both sides at least MAX_SIZE pixels; a null path or view does nothing.
 */
package com.lordator.cat.opview.ld.my.account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 把本地的头像文件显示到头像控件上
 */
public class AccountSetImagebg {

	/** 头像解码后的最大边长 */
	private static final int MAX_SIZE = 300;

	public static void setImageView(Activity ctx, ImageView view, String localPath) {
		if (localPath == null || view == null) {
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This pass reads only the size into outWidth and outHeight and allocates no pixels.
		BitmapFactory.decodeFile(localPath, options);
		int sample = 1;
		// The sample doubles while one more halving still leaves both sides at 300 or more: for
		// 1600x1200, sample 2 gives 800x600 and sample 4 gives 400x300, but sample 8 would give
		// 200x150, so sample stays 4.
		while (options.outWidth / (sample * 2) >= MAX_SIZE
				&& options.outHeight / (sample * 2) >= MAX_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(localPath, options);
		// If the file cannot be decoded, the view keeps its current image.
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}
}
