package com.lordator.cat.opview.ld.baidumap.util;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.mapapi.map.MapView;

/**
 * The map view of the map screens (layout id bmapView).
 */
public class MyLocationMapView extends MapView {

    public MyLocationMapView(Context context) {
        super(context);
    }

    public MyLocationMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
