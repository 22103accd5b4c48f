/*
 * Wraps SimpleDisplayer so a caller learns when an image load ends: each callback first runs the
 * parent display step, then forwards to the optional LoadImageListener.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.image.active;

import android.graphics.Bitmap;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.core.BitmapDisplayConfig;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.display.SimpleDisplayer;

public class YaodianDisplayer extends SimpleDisplayer {
	public LoadImageListener mListener = null;

	public YaodianDisplayer(LoadImageListener listener) {
		this.mListener = listener;
	}

	@Override
	public void loadCompletedisplay(View imageView, Bitmap bitmap,
			BitmapDisplayConfig config) {
		super.loadCompletedisplay(imageView, bitmap, config);
		// Success is forwarded only with a non-null bitmap, while failure is forwarded whenever a
		// listener is set.
		if (mListener != null && bitmap != null)
			mListener.loadCompletedisplay(bitmap);
	}

	@Override
	public void loadFailDisplay(View imageView, Bitmap bitmap) {
		super.loadFailDisplay(imageView, bitmap);
		if (mListener != null)
			mListener.loadFailDisplay();
	}

	public interface LoadImageListener {
		public void loadCompletedisplay(Bitmap bitmap);

		public void loadFailDisplay();
	}

}
