/*
 * An ImageView that flips on each click. onClick notifies the listener, builds a FlipAnimation
 * toward the other face, toggles mIsFlipped and starts the animation. The view itself is the
 * animation listener and forwards start and end to OnFlipListener. The animation rotates through a
 * Camera on the enabled axes and swaps the drawable at the halfway point.
 */
package com.lordator.android.view.animimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.cytalin.android.R;

/**
 * 点一下就翻转的图片: 绕选定的轴(X/Y/Z)转半圈, 转到一半时换成另一面的图(flipDrawable)。
 * 点击时先调 OnFlipListener.onClick, 再开始翻转, 翻转开始和结束时各通知一次。
 */
public class FlipImageView extends ImageView implements View.OnClickListener, Animation.AnimationListener {

    public interface OnFlipListener {
        void onClick(FlipImageView view);

        void onFlipStart(FlipImageView view);

        void onFlipEnd(FlipImageView view);
    }

    /**
     * The front face as set at construction. mFlipDrawable is the back face and equals the front
     * when XML sets no flipDrawable.
     */
    private Drawable mDrawable;
    private Drawable mFlipDrawable;
    private boolean mIsFlipped;
    private int mDuration = 500;
    private Interpolator mInterpolator;
    private boolean mRotationXEnabled;
    /**
     * Y is the only axis enabled by default; enabling several rotates around each of them by the
     * same angle.
     */
    private boolean mRotationYEnabled = true;
    private boolean mRotationZEnabled;
    private boolean mRotationReversed;
    private OnFlipListener mListener;

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlipImageView);
        mFlipDrawable = a.getDrawable(R.styleable.FlipImageView_flipDrawable);
        a.recycle();
        mDrawable = getDrawable();
        if (mFlipDrawable == null) {
            mFlipDrawable = mDrawable;
        }
        // The view registers itself, so a later setOnClickListener call on it replaces the flip
        // behavior.
        setOnClickListener(this);
    }

    public void setOnFlipListener(OnFlipListener listener) {
        mListener = listener;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setRotationXEnabled(boolean enabled) {
        mRotationXEnabled = enabled;
    }

    public void setRotationYEnabled(boolean enabled) {
        mRotationYEnabled = enabled;
    }

    public void setRotationZEnabled(boolean enabled) {
        mRotationZEnabled = enabled;
    }

    public void setRotationReversed(boolean rotationReversed) {
        mRotationReversed = rotationReversed;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(this);
        }
        // The target face is chosen from the state before the toggle: from the front, toFlipped is
        // true and the back face is shown.
        FlipAnimation animation = new FlipAnimation(!mIsFlipped);
        animation.setDuration(mDuration);
        if (mInterpolator != null) {
            animation.setInterpolator(mInterpolator);
        }
        animation.setAnimationListener(this);
        mIsFlipped = !mIsFlipped;
        startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mListener != null) {
            mListener.onFlipStart(this);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mListener != null) {
            mListener.onFlipEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /** 转 0 到 180 度; 过了 90 度换图, 后半程按 180 度反过来画, 这样新的一面不是镜像 */
    private class FlipAnimation extends Animation {

        private final Camera mCamera = new Camera();
        private final Drawable mTarget;
        /**
         * Ensures the drawable is swapped only once per animation, even though applyTransformation
         * runs on every frame past the midpoint.
         */
        private boolean mSwapped;
        private float mCenterX, mCenterY;

        FlipAnimation(boolean toFlipped) {
            mTarget = toFlipped ? mFlipDrawable : mDrawable;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The rotation pivots on the view's center, taken from the size passed in when the
            // animation starts.
            mCenterX = width / 2f;
            mCenterY = height / 2f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float degrees = 180f * interpolatedTime;
            if (interpolatedTime >= 0.5f) {
                if (!mSwapped) {
                    mSwapped = true;
                    // The swap is posted to run later instead of being made while the
                    // transformation is being applied.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageDrawable(mTarget);
                        }
                    });
                }
                // Example: at time 0.75 the angle is 135 and becomes -45, so the new face turns
                // from edge-on back to flat instead of showing mirrored.
                degrees -= 180f;
            }
            if (mRotationReversed) {
                degrees = -degrees;
            }
            Matrix matrix = t.getMatrix();
            mCamera.save();
            // Disabled axes get 0 degrees. Save and restore make each frame start from an
            // unrotated Camera.
            mCamera.rotate(mRotationXEnabled ? degrees : 0f, mRotationYEnabled ? degrees : 0f,
                    mRotationZEnabled ? degrees : 0f);
            mCamera.getMatrix(matrix);
            mCamera.restore();
            // Camera.getMatrix rotates about the origin; translating by minus the center before
            // and back after makes the view's center the pivot.
            matrix.preTranslate(-mCenterX, -mCenterY);
            matrix.postTranslate(mCenterX, mCenterY);
        }
    }
}
