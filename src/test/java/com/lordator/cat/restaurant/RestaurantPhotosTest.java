/*
 * Checks a restaurant's photo screen, which is reached from the picture count on the restaurant
 * screen. The screen lists hall photos in a grid, switches to rooms with the Compart button, and
 * opens a room's details in a dialog. It also covers a restaurant with no photos, which shows an
 * empty text for each tab. And it covers an unknown restaurant, which shows an error panel that
 * stays after a retry.
 */
package com.lordator.cat.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantEviActivity;
import com.lordator.cat.stub.StandInServer;
import com.lordator.cat.start.StartPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Hall and room photos (RestaurantEviActivity), opened from the restaurant screen's picture count. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantPhotosTest {

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Run.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static RestaurantEviActivity photos(String restaurantId) {
		return Run.open(Run.intent(RestaurantEviActivity.class).putExtra("restaurantId", restaurantId));
	}

	private static void measure(View v) {
		// Views made outside a laid-out window, such as an adapter row or a dialog's decor, are
		// measured here as a 480-pixel-wide column at most 800 pixels tall.
		v.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST));
	}

	@Test
	public void hallPhotosThenTheRoomsWithTheirPhotosInADialog() {
		RestaurantDetail restaurant = Run.open(Run.intent(RestaurantDetail.class).putExtra("resturantId", "101"));
		View count = restaurant.findViewById(R.id.restaurant_imgcount);
		assertEquals("共4张", Run.text(restaurant, R.id.restaurant_imgcount));
		// The count must be drawn with a size before the tap, since a user could not tap it
		// otherwise.
		StartPath.shown(count);
		Run.tap(count);
		RestaurantEviActivity screen = Run.open(Run.next(restaurant));
		GridView grid = (GridView) screen.findViewById(R.id.restaurant_list);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		assertTrue(((String) grid.getAdapter().getItem(0)).endsWith("/repastmanage/img/h101a.png"));

		((RadioButton) screen.findViewById(R.id.Compart)).setChecked(true);
		assertEquals(1, grid.getAdapter().getCount());
		// With no view to reuse, the adapter builds the room's row afresh.
		View room = grid.getAdapter().getView(0, null, grid);
		measure(room);
		assertEquals("观海厅", ((TextView) room.findViewById(R.id.compart_name)).getText().toString());
		assertEquals("2张", ((TextView) room.findViewById(R.id.compart_img_num)).getText().toString());

		Run.tap(room);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		measure(dialog.getWindow().getDecorView());
		assertEquals("观海厅", ((TextView) dialog.findViewById(R.id.compart_name)).getText().toString());
		assertEquals("十人包房，临窗看海", ((TextView) dialog.findViewById(R.id.info)).getText().toString());
		// Two children, the same number as the photo count on the room's row.
		assertEquals(2, ((RadioGroup) dialog.findViewById(R.id.advert_tag)).getChildCount());
	}

	@Test
	public void aRestaurantWithoutPhotosSaysSoAndAnUnknownOneShowsTheErrorWithRetry() {
		RestaurantEviActivity none = photos("102");
		assertEquals("暂无大厅图片", Run.text(none, R.id.empty_txt));
		assertEquals(View.VISIBLE, ((View) none.findViewById(R.id.empty_txt).getParent()).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.restaurant_list).getVisibility());
		((RadioButton) none.findViewById(R.id.Compart)).setChecked(true);
		assertEquals("暂无包间图片", Run.text(none, R.id.empty_txt));

		RestaurantEviActivity unknown = photos("999");
		// The retry button's parent is the error panel whose visibility is checked.
		View error = (View) unknown.findViewById(R.id.btn_wlan).getParent();
		assertEquals(View.VISIBLE, error.getVisibility());
		Run.tap(unknown, R.id.btn_wlan);
		// The retry asks again for the unknown restaurant, so the panel stays and the grid stays
		// hidden.
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(View.GONE, unknown.findViewById(R.id.restaurant_list).getVisibility());
	}
}
