/*
 * Maps animation progress to an overshooting value. Both ends are pinned to 0 and 1, and in
 * between a sine wave damped by 2^(-10t) oscillates around 1.
 */
package com.lordator.android.view.panel;

import android.view.animation.Interpolator;

/**
 * 弹性插值器: 冲过终点后按指数衰减的正弦来回弹, 最后停在终点。
 * 方向只有 EasingType.Type.OUT。amplitude 是弹起的幅度(小于1按1算), period 是一次来回占整个动画的比例。
 */
public class ElasticInterpolator implements Interpolator {

    private final float amplitude;
    private final float period;

    public ElasticInterpolator(EasingType.Type type, float amplitude, float period) {
        this.amplitude = amplitude;
        this.period = period;
    }

    @Override
    public float getInterpolation(float t) {
        if (t <= 0f) {
            return 0f;
        }
        if (t >= 1f) {
            return 1f;
        }
        // A period of 0 or less becomes 0.3. Check at t=0 with a = 1: s = p/4, the sine is
        // sin(-π/2) = -1, and the result is 1*(-1)+1 = 0.
        float a = Math.max(amplitude, 1f);
        float p = period > 0f ? period : 0.3f;
        // 相位: 让 t=0 时正弦项正好抵消成 0
        double s = p / (2 * Math.PI) * Math.asin(1 / a);
        return (float) (a * Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / p) + 1);
    }
}
