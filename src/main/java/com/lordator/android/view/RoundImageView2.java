/*
 * Clips the whole ImageView drawing, background included, to the largest circle centered in the
 * view; no border is drawn.
 */
package com.lordator.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片, 没有边框; 背景色也画成圆形(头像, 外卖状态的圆点)。
 */
public class RoundImageView2 extends ImageView {

    private final Path mClip = new Path();

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The canvas is saved before clipping and restored after super.draw, so the circle clip
        // does not apply to anything the canvas draws next. The radius is half the shorter side,
        // so 100x60 gives 30.
        int save = canvas.save();
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                Path.Direction.CW);
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
