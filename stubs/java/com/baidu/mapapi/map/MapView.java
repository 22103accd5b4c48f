// Stand-in for the Baidu Map SDK's MapView: draws a plain placeholder with a centre mark and pans when dragged; no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.Projection;

public class MapView extends View {

	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12f;
	MKMapViewListener listener;
	private final MapController controller = new MapController(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastX, lastY;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored here, whereas the Baidu MapView shows its zoom buttons when this is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void regMapViewListener(BMapManager manager, MKMapViewListener listener) {
		this.listener = listener;
	}

	public MapController getController() {
		return controller;
	}

	public void refresh() {
		invalidate();
	}

	public float getZoomLevel() {
		return zoom;
	}

	public int getMaxZoomLevel() {
		return 19;
	}

	public int getMinZoomLevel() {
		return 3;
	}

	/** Degrees per pixel: the world is 256 pixels wide at zoom 0 and doubles with each level. */
	private double degreesPerPixel() {
		// One flat scale for both axes, whereas the Baidu map projects with Mercator, so here
		// latitude does not stretch away from the equator.
		return 360.0 / (256.0 * Math.pow(2, zoom));
	}

	public Projection getProjection() {
		return new Projection() {
			@Override
			public GeoPoint fromPixels(int x, int y) {
				double d = degreesPerPixel() * 1e6;
				return new GeoPoint((int) (center.getLatitudeE6() - (y - getHeight() / 2) * d),
						(int) (center.getLongitudeE6() + (x - getWidth() / 2) * d));
			}
		};
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			center = getProjection().fromPixels((int) (getWidth() / 2 - (event.getX() - lastX)),
					(int) (getHeight() / 2 - (event.getY() - lastY)));
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
			if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
				listener.onMapMoveFinish();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Only a plain fill and a red centre dot are drawn, whereas the Baidu MapView draws map
		// tiles.
		canvas.drawColor(Color.rgb(0xE8, 0xEC, 0xE0));
		paint.setColor(Color.rgb(0xD0, 0x30, 0x30));
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 12f, paint);
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		listener = null;
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putIntArray("MapView.center", new int[] { center.getLatitudeE6(), center.getLongitudeE6() });
		outState.putFloat("MapView.zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		int[] c = savedInstanceState.getIntArray("MapView.center");
		if (c != null) {
			center = new GeoPoint(c[0], c[1]);
			zoom = savedInstanceState.getFloat("MapView.zoom", zoom);
		}
	}
}
