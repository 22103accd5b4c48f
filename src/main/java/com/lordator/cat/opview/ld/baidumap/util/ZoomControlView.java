/*
 * Builds a vertical pair of zoom buttons from zoom_controls_layout and drives the map view handed
 * to it. Each click moves the map's zoom level up or down by one. The button states are then
 * refreshed from the level read back from the map, checked against the map's minimum and maximum.
 * setMapView must run before any click or refresh, because both read the map view.
 */
package com.lordator.cat.opview.ld.baidumap.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lordator.cat.R;

/**
 * 地图缩放按钮: zooms the map in and out by one level, and turns a button off at the map's last level.
 */
public class ZoomControlView extends LinearLayout implements View.OnClickListener {

    private Button zoomin;
    private Button zoomout;
    private MyLocationMapView mapView;

    public ZoomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.zoom_controls_layout, this);
        zoomin = (Button) findViewById(R.id.zoomin);
        zoomout = (Button) findViewById(R.id.zoomout);
        zoomin.setOnClickListener(this);
        zoomout.setOnClickListener(this);
    }

    public void setMapView(MyLocationMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v) {
        float zoom = mapView.getZoomLevel();
        mapView.getController().setZoom(v == zoomin ? zoom + 1 : zoom - 1);
        refreshZoomButtonStatus(Math.round(mapView.getZoomLevel()));
    }

    public void refreshZoomButtonStatus(int level) {
        // The level passed in is rounded, so with a maximum of 19 a level of 18.6 counts as 19 and
        // disables zoom in.
        zoomin.setEnabled(level < mapView.getMaxZoomLevel());
        zoomout.setEnabled(level > mapView.getMinZoomLevel());
    }
}
