/*
 * A ListView whose rows can be scrolled sideways to reveal a button area of mRightViewWidth
 * pixels. onInterceptTouchEvent records the touch, picks the row under it and takes over once the
 * move becomes a horizontal swipe. onTouchEvent then scrolls that row with the finger and, on
 * release, snaps it fully open or closed. mOpenRow remembers the one open row, and a touch on any
 * other row closes it and swallows that gesture.
 */
package com.lordator.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.cytalin.android.R;

/**
 * 每行右边藏着一排按钮(宽 rightViewWidth)的ListView: 行比列表宽出 rightViewWidth,
 * 往左滑一行就把它横向滚开露出按钮, 往右滑或点别的行就收回去。
 * 适配器把每行做成横向排列: 主体和列表一样宽, 后面跟着宽 rightViewWidth 的按钮区。
 */
public class SwipeListView extends ListView {

    private final int mTouchSlop;
    private int mRightViewWidth;

    private float mDownX, mDownY;
    private boolean mSwiping;
    /**
     * Set when a touch down only closed the open row, so onTouchEvent consumes the rest of that
     * gesture. It is cleared on the next touch down.
     */
    private boolean mClosing;
    private View mTouchedRow;
    private View mOpenRow;
    /**
     * The row's scrollX at touch down, so dragging a row that is already open continues from its
     * current offset.
     */
    private int mRowStartScroll;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.swipelistviewstyle1);
        mRightViewWidth = a.getDimensionPixelSize(R.styleable.swipelistviewstyle1_right_width1, 0);
        a.recycle();
    }

    public int getRightViewWidth() {
        return mRightViewWidth;
    }

    public void setRightViewWidth(int rightViewWidth) {
        mRightViewWidth = rightViewWidth;
    }

    /** 收回露出按钮的那一行 */
    public void close() {
        if (mOpenRow != null) {
            mOpenRow.scrollTo(0, 0);
            mOpenRow = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mClosing = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                // pointToPosition gives an adapter position; subtracting the first visible
                // position turns it into a child index.
                mTouchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                if (mOpenRow != null && mOpenRow != mTouchedRow) {
                    // 点到别的行: 先把打开的那行收回去, 这次点击不算
                    close();
                    mClosing = true;
                    // Intercepting the down sends every later event of this gesture to
                    // onTouchEvent, where mClosing makes it consume them.
                    return true;
                }
                mRowStartScroll = mTouchedRow == null ? 0 : mTouchedRow.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    mSwiping = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // A swipe needs a row under the finger, a non-zero button width, and horizontal travel
        // that passes the touch slop and exceeds the vertical travel.
        return mTouchedRow != null && mRightViewWidth > 0
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mClosing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When the list itself is handling the touch, the swipe is detected here. A copy
                // of the event with ACTION_CANCEL first ends the ListView's own press or scroll
                // handling.
                if (!mSwiping && isHorizontalSwipe(ev)) {
                    mSwiping = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Example: with a width of 200 and the row open at 200, moving the finger 80
                    // to the right gives 200 + (-80) = 120, kept within 0..200.
                    int scroll = mRowStartScroll + (int) (mDownX - ev.getX());
                    mTouchedRow.scrollTo(Math.max(0, Math.min(mRightViewWidth, scroll)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row snaps according to the halfway point: a scroll of 120 (over 100)
                    // opens it fully, and a scroll of 50 closes it.
                    if (mTouchedRow.getScrollX() > mRightViewWidth / 2) {
                        mTouchedRow.scrollTo(mRightViewWidth, 0);
                        mOpenRow = mTouchedRow;
                    } else {
                        mTouchedRow.scrollTo(0, 0);
                        mOpenRow = null;
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
