package com.lordator.cat.opview.ld.baidumap.restaurantmap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.util.MyLocationMapView;
import com.lordator.cat.opview.ld.baidumap.util.ZoomControlView;

/**
 * 餐厅地图: shows the restaurant of the extras "LocationOverlay.xkey" (lat), "LocationOverlay.ykey" (lng) and
 * "restaurantName" in the middle of the map.
 */
public class RestaurantMapActivity extends Activity {

    private MyLocationMapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baidumap_restaurantdetails);
        ((TextView) findViewById(R.id.activity_back_title)).setText(getIntent().getStringExtra("restaurantName"));
        mMapView = (MyLocationMapView) findViewById(R.id.bmapView);
        ZoomControlView zoomControlView = (ZoomControlView) findViewById(R.id.ZoomControlView);
        zoomControlView.setMapView(mMapView);
        mMapView.getController().setZoom(16.0f);
        zoomControlView.refreshZoomButtonStatus(Math.round(mMapView.getZoomLevel()));
        // The callers stop only when both coordinates are missing; with one missing the map stays where it is.
        try {
            double lat = Double.parseDouble(getIntent().getStringExtra("LocationOverlay.xkey"));
            double lng = Double.parseDouble(getIntent().getStringExtra("LocationOverlay.ykey"));
            mMapView.getController().animateTo(new GeoPoint((int) (lat * 1e6), (int) (lng * 1e6)));
        } catch (RuntimeException e) {
        }
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.destroy();
        super.onDestroy();
    }
}
