/*
 * A vertical layout holding a handle view and a content view named by XML ids. After inflation, a
 * click on the handle toggles setOpen, which makes the content visible, slides it in or out over
 * its own height and calls finish at the end. finish sets the final visibility and notifies the
 * listener. mAnimation identifies the current animation, so an end event from a replaced one is
 * ignored.
 */
package com.lordator.android.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.cytalin.android.R;

/**
 * 底部的抽屉面板: 上面是把手(handle), 下面是内容(content)。点把手或调用 setOpen 打开/关上,
 * 内容从底下滑上来/滑下去, 动画结束后通知 OnPanelListener。
 * 布局里用 handle, content 两个属性写出这两个子View的id。
 */
public class Panel extends LinearLayout {

    private static final int DURATION = 750;

    public interface OnPanelListener {
        void onPanelClosed(Panel panel);

        void onPanelOpened(Panel panel);
    }

    private final int mHandleId;
    private final int mContentId;
    private View mHandle;
    private View mContent;
    private boolean mOpen;
    private Interpolator mInterpolator = new LinearInterpolator();
    private OnPanelListener mPanelListener;
    private Animation mAnimation;

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
        // Each id is 0 when its attribute is absent. Both ids must name views inside this layout;
        // otherwise mHandle and mContent stay null and the calls on them in onFinishInflate throw.
        mHandleId = a.getResourceId(R.styleable.Panel_handle, 0);
        mContentId = a.getResourceId(R.styleable.Panel_content, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHandle = findViewById(mHandleId);
        mContent = findViewById(mContentId);
        // The starting state follows the content's visibility in the layout: anything other than
        // VISIBLE counts as closed.
        mOpen = mContent.getVisibility() == View.VISIBLE;
        mHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(!mOpen, true);
            }
        });
    }

    public void setOnPanelListener(OnPanelListener onPanelListener) {
        mPanelListener = onPanelListener;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpen(boolean open, boolean animate) {
        // A call with the current state does nothing, so listeners fire only on real changes.
        if (open == mOpen) {
            return;
        }
        mOpen = open;
        // Clearing mAnimation first makes the pending end callback of a cancelled animation see a
        // mismatch and skip finish.
        mAnimation = null;
        mContent.clearAnimation();
        // The content is made visible even when closing, so it can be seen sliding out; finish
        // hides it afterwards.
        mContent.setVisibility(View.VISIBLE);
        if (!animate) {
            finish();
            return;
        }
        int height = mContent.getHeight();
        // A content view that was GONE has height 0, so it is measured at this layout's width with
        // unbounded height to get the slide distance.
        if (height == 0) {
            mContent.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = mContent.getMeasuredHeight();
        }
        // Opening moves the content from height pixels below its place up into it; closing moves
        // it down by the same distance.
        TranslateAnimation animation = open ? new TranslateAnimation(0, 0, height, 0)
                : new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(DURATION);
        animation.setInterpolator(mInterpolator);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // finish runs in a posted task, after the animation's end callback has returned.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimation == animation) {
                            mAnimation = null;
                            finish();
                        }
                    }
                });
            }
        });
        mAnimation = animation;
        mContent.startAnimation(animation);
    }

    private void finish() {
        mContent.setVisibility(mOpen ? View.VISIBLE : View.GONE);
        if (mPanelListener != null) {
            if (mOpen) {
                mPanelListener.onPanelOpened(this);
            } else {
                mPanelListener.onPanelClosed(this);
            }
        }
    }
}
