/*
 * Flow layout that places visible children left to right and wraps to a new row when the next
 * child would pass the right edge. onMeasure and onLayout apply the same wrapping rule to the
 * children's measured sizes plus margins, so the measured size matches the rows laid out. Gone
 * children take no space.
 */
package com.lordator.android.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自动换行的布局: 子View从左往右排, 一行放不下就换到下一行。
 */
public class FixGridLayout extends LinearLayout {

    public FixGridLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, everything goes on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each child is measured on its own against the parent's spec, with the padding and
            // the child's margins taken off the space it may use.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child wraps only if the line already holds something, so a child wider than the
            // row still gets a line of its own. Example: with maxWidth 300 and three children 120
            // wide, the third makes 360 > 300 and starts row two.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            // A row is as tall as its tallest child, margins included.
            lineHeight = Math.max(lineHeight, h);
            // The measured width is the widest row, not maxWidth, so a wrap_content layout shrinks
            // to its content.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes.
        height += lineHeight;
        // resolveSize lets an exact or at-most spec override the content size.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit inside the padding, in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping rule as onMeasure, but checked against the final laid-out width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot; the slot advance below includes both
            // margins.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            // Children in a row are aligned at their tops, so shorter ones leave a gap below them.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
