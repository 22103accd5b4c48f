package com.example.mohebasetoolsandroidapplication.tools.bitmap.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.core.BitmapDisplayConfig;

/**
 * 显示图片: an ImageView gets the bitmap as its image, any other view as its background.
 */
public class SimpleDisplayer {

	public void loadCompletedisplay(View imageView, Bitmap bitmap,
			BitmapDisplayConfig config) {
		show(imageView, bitmap);
	}

	public void loadFailDisplay(View imageView, Bitmap bitmap) {
		show(imageView, bitmap);
	}

	static void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
		}
	}
}
