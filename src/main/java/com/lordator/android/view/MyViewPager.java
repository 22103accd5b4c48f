/*
 * A ViewPager meant to sit inside a scrolling parent. On touch down, dispatchTouchEvent stops the
 * parent from intercepting; on each move it hands control back when the drag is mostly vertical or
 * pushes past the first or last page, using the page count and current index that the caller sets.
 * When a CubeTransformer is set, onPageScrolled computes each page's offset from the current
 * scroll and passes it on, and getChildDrawingOrder draws pages in left-to-right order or
 * reversed.
 */
package com.lordator.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.lordator.android.view.viewPagerAnimation.CubeTransformer;

/**
 * 放在可滚动的父View(ScrollView等)里的ViewPager: 记住页数和当前页,
 * 左右翻页时不让父View抢走触摸事件; 在第一页往右拉, 最后一页往左拉, 或者上下滑动时交给父View。
 * 另外可以设一个翻页动画(CubeTransformer)。
 */
public class MyViewPager extends ViewPager {

    /**
     * Both values are only ever set from outside, so the caller must keep them current. Until
     * setpagerCount is called the count is 0, and every leftward drag goes to the parent.
     */
    private int mPagerCount;
    private int mCurrentIndex;
    private float mDownX, mDownY;
    private CubeTransformer mPageTransformer;
    private boolean mReverseDrawingOrder;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setpagerCount(int pagerCount) {
        mPagerCount = pagerCount;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // Example: on page 0, dx = +30 and dy = 5 make toParent true, so the parent
                    // may take the drag; dx = -30 on the same page keeps it in the pager.
                    boolean toParent = Math.abs(dy) > Math.abs(dx)
                            || (mCurrentIndex <= 0 && dx > 0)
                            || (mCurrentIndex >= mPagerCount - 1 && dx < 0);
                    parent.requestDisallowInterceptTouchEvent(!toParent);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @param reverseDrawingOrder true 时后面的页先画(前面的页盖在上面)
     */
    public void setPageTransformer(boolean reverseDrawingOrder, CubeTransformer transformer) {
        mPageTransformer = transformer;
        mReverseDrawingOrder = reverseDrawingOrder;
        // Custom drawing order is turned on only when there is a transformer, so
        // getChildDrawingOrder takes effect only in that case.
        setChildrenDrawingOrderEnabled(transformer != null);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Draw slot i goes to the child whose rank is i, or childCount - 1 - i when reversed. If
        // no child matches, the child at index i is drawn.
        int target = mReverseDrawingOrder ? childCount - 1 - i : i;
        for (int c = 0; c < childCount; c++) {
            if (drawingRank(c, childCount) == target) {
                return c;
            }
        }
        return i;
    }

    /**
     * The rank is how many other children sort before this one. Page children come before decor
     * children; within the same group the smaller getLeft comes first, and ties are broken by
     * child index. Example: pages at left 1000, 0 and 2000 get ranks 1, 0 and 2. Reversing flips
     * the whole ranking, so decor views then come first.
     */
    private int drawingRank(int index, int childCount) {
        View child = getChildAt(index);
        boolean decor = ((LayoutParams) child.getLayoutParams()).isDecor;
        int rank = 0;
        for (int j = 0; j < childCount; j++) {
            if (j == index) {
                continue;
            }
            View other = getChildAt(j);
            boolean otherDecor = ((LayoutParams) other.getLayoutParams()).isDecor;
            if (decor != otherDecor) {
                if (decor) {
                    rank++;
                }
            } else if (other.getLeft() < child.getLeft()
                    || (other.getLeft() == child.getLeft() && j < index)) {
                rank++;
            }
        }
        return rank;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (mPageTransformer == null) {
            return;
        }
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0; returning here avoids a zero divisor below.
        if (pageWidth <= 0) {
            return;
        }
        int scrollX = getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            // This is the page's position relative to the visible area. With a page width of 1000,
            // no padding, child left 1000 and scrollX 500, the result is 0.5, half a page to the
            // right.
            float pagePosition = (child.getLeft() - getPaddingLeft() - scrollX) / (float) pageWidth;
            mPageTransformer.transformPage(child, pagePosition);
        }
    }
}
