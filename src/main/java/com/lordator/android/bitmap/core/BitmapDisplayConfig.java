package com.lordator.android.bitmap.core;

/**
 * 图片显示配置, handed to a Displayer with each loaded bitmap.
 */
public class BitmapDisplayConfig {
}
