// Stand-in for the Baidu Map SDK's MapController: sets the zoom and the centre of a map view.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		mapView.zoom = Math.max(mapView.getMinZoomLevel(), Math.min(mapView.getMaxZoomLevel(), zoom));
		mapView.refresh();
	}

	public void enableClick(boolean enable) {
	}

	public void animateTo(GeoPoint point) {
		mapView.center = new GeoPoint(point.getLatitudeE6(), point.getLongitudeE6());
		mapView.refresh();
		if (mapView.listener != null) {
			mapView.listener.onMapAnimationFinish();
		}
	}
}
