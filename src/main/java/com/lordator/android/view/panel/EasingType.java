package com.lordator.android.view.panel;

/**
 * 缓动的方向。
 */
public class EasingType {

    public enum Type {
        /** 先快后慢, 最后在终点来回弹几下 */
        OUT
    }
}
