/*
 * Draws an ImageView clipped to the largest centered circle, then strokes up to two border rings
 * on top. The three border values are read once from XML. draw applies the clip around super.draw
 * and draws the rings afterwards, outside the clip.
 */
package com.lordator.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cytalin.android.R;

/**
 * 圆形图片: 图片(和背景)裁成圆形, 可以在外面画内外两圈边框
 * (border_thickness1, border_inside_color1, border_outside_color1)。
 */
public class RoundImageView extends ImageView {

    private final Path mClip = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderThickness = 0;
    private int mBorderInsideColor = 0;
    private int mBorderOutsideColor = 0;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back to 0, meaning no border thickness and no ring color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview1);
        mBorderThickness = a.getDimensionPixelSize(R.styleable.roundedimageview1_border_thickness1, 0);
        mBorderInsideColor = a.getColor(R.styleable.roundedimageview1_border_inside_color1, 0);
        mBorderOutsideColor = a.getColor(R.styleable.roundedimageview1_border_outside_color1, 0);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side, e.g. 100x60 gives 30.
        float radius = Math.min(cx, cy);
        int save = canvas.save();
        mClip.reset();
        mClip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
        // A thickness of 0 skips both rings; a color of 0 skips that ring alone.
        if (mBorderThickness > 0) {
            mBorderPaint.setStrokeWidth(mBorderThickness);
            // 外圈在最外边, 内圈紧挨着它往里
            if (mBorderOutsideColor != 0) {
                mBorderPaint.setColor(mBorderOutsideColor);
                // A stroke is centered on its circle. With radius 50 and thickness 4, the outer
                // ring at 48 covers 46 to 50 and the inner ring at 44 covers 42 to 46, so they
                // touch without overlapping.
                canvas.drawCircle(cx, cy, radius - mBorderThickness / 2f, mBorderPaint);
            }
            if (mBorderInsideColor != 0) {
                mBorderPaint.setColor(mBorderInsideColor);
                canvas.drawCircle(cx, cy, radius - mBorderThickness * 1.5f, mBorderPaint);
            }
        }
    }
}
