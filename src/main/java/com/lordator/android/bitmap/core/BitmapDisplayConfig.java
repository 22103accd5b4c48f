package com.lordator.android.bitmap.core;

/**
 * 图片显示配置, handed to a Displayer with each loaded bitmap: the image loader's config (loading and
 * load-fail images) under this copy's name.
 */
public class BitmapDisplayConfig extends com.example.mohebasetoolsandroidapplication.tools.bitmap.core.BitmapDisplayConfig {
}
