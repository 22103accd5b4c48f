// Stand-in for the Baidu Map SDK's MKSearch: geocodes and reverse-geocodes from the small address table below, answering on the main thread.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {

	/** City, street that a query must name, full address, latitude, longitude (bd09ll). */
	private static final String[][] ADDRESSES = {
			{ "大连市", "中山路", "辽宁省大连市西岗区中山路", "38.9140", "121.6147" },
			{ "大连市", "人民路", "辽宁省大连市中山区人民路", "38.9210", "121.6470" },
			{ "大连市", "星海广场", "辽宁省大连市沙河口区星海广场", "38.8817", "121.5930" },
			{ "北京市", "长安街", "北京市东城区东长安街", "39.9150", "116.4040" },
			{ "上海市", "南京东路", "上海市黄浦区南京东路", "31.2400", "121.4850" } };
	/** Farthest a reverse geocode reaches for the nearest table entry, in degrees (about 5 km). */
	private static final double REACH = 0.05;
	/** Error number of an answer that finds nothing. */
	private static final int NOT_FOUND = 100;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** Finds the table entry of the city whose street the address names. */
	public int geocode(String address, String city) {
		String[] found = null;
		for (String[] row : ADDRESSES) {
			boolean inCity = city == null || city.length() == 0 || row[0].startsWith(city) || city.startsWith(row[0]);
			if (found == null && inCity && address != null && address.contains(row[1])) {
				found = row;
			}
		}
		answer(found, found == null ? null : toPoint(found));
		return 0;
	}

	/** Names the table entry nearest to the point, within REACH. */
	public int reverseGeocode(GeoPoint point) {
		String[] found = null;
		double best = REACH;
		for (String[] row : ADDRESSES) {
			GeoPoint p = toPoint(row);
			double d = Math.hypot(p.getLatitudeE6() - point.getLatitudeE6(), p.getLongitudeE6() - point.getLongitudeE6()) / 1e6;
			if (d <= best) {
				best = d;
				found = row;
			}
		}
		answer(found, point);
		return 0;
	}

	private static GeoPoint toPoint(String[] row) {
		return new GeoPoint((int) (Double.parseDouble(row[3]) * 1e6), (int) (Double.parseDouble(row[4]) * 1e6));
	}

	/** Answers later, as the map service does, to the listener that init has set by then. */
	private void answer(final String[] row, final GeoPoint point) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (row == null) {
					listener.onGetAddrResult(null, NOT_FOUND);
				} else {
					MKAddrInfo info = new MKAddrInfo();
					info.strAddr = row[2];
					info.geoPt = point;
					listener.onGetAddrResult(info, 0);
				}
			}
		});
	}
}
