/*
 * Turns a ViewPager page about its edge next to the current page, 90 degrees per unit of position.
 */
package com.lordator.android.view.viewPagerAnimation;

import android.view.View;

/**
 * 立方体翻页效果: 页面绕着相邻的那条边转, 像转动一个立方体的侧面。
 * position: 当前页为0, 左边一页为-1, 右边一页为1。
 */
public class CubeTransformer {

    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setRotationY(0f);
            return;
        }
        // A page on the left turns on its right edge; at -0.5 it turns -45° about x = width.
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
