package com.lordator.cat.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The restaurant on the map, opened by tapping the address on the restaurant screen. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantMapTest {

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Run.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static RestaurantDetail detail(String id) {
		// Run.open builds the screen and waits for its requests, so the detail is loaded before
		// the test taps anything.
		return Run.open(Run.intent(RestaurantDetail.class).putExtra("resturantId", id));
	}

	@Test
	public void theMapCentresOnTheRestaurant() {
		RestaurantDetail d = detail("101");
		Run.tap(d, R.id.res_add);
		Intent it = Run.next(d);
		assertEquals(38.918, Double.parseDouble(it.getStringExtra("LocationOverlay.xkey")), 1e-9);
		RestaurantMapActivity map = Run.open(it);
		assertEquals("海港渔家", Run.text(map, R.id.activity_back_title));
		MapView view = (MapView) map.findViewById(R.id.bmapView);
		GeoPoint mark = view.getProjection().fromPixels(view.getWidth() / 2, view.getHeight() / 2);
		// Latitude E6 is degrees times a million, so 38.918 becomes 38918000; likewise 121643000
		// below is 121.643 degrees.
		assertEquals(38918000, mark.getLatitudeE6());
		assertEquals(121643000, mark.getLongitudeE6());
	}

	@Test
	public void aRestaurantWithoutAnAddressSaysSo() {
		RestaurantDetail d = detail("113");
		Run.tap(d, R.id.res_add);
		// Run.next gives null when the tap started no screen.
		assertNull(Run.next(d));
		assertEquals("该超市没有上传地址", Run.toast());
	}
}
