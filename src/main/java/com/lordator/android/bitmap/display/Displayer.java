/*
 * Callbacks that put a result on a view: one shows a loaded bitmap using a display config, the
 * other runs when loading failed.
 */
package com.lordator.android.bitmap.display;

import android.graphics.Bitmap;
import android.view.View;

import com.lordator.android.bitmap.core.BitmapDisplayConfig;

public interface Displayer {

    public void loadCompletedisplay(View imageView, Bitmap bitmap,
            BitmapDisplayConfig config);
    public void loadFailDisplay(View imageView, Bitmap bitmap);
}
