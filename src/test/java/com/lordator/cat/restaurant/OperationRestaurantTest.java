/*
 * Checks the older restaurant screen against the server Run.server() gives before each test; that
 * server is stopped after each test. Covers the loaded fields, collecting as a freshly opened
 * screen then sees it, and the comment filters by kind. Also covers the intents its buttons start,
 * read back with Run.next, and the error panel shown while the port refuses connections. Only the
 * introduction and login screens are really opened from those intents. Collecting needs a
 * logged-in user; logged out, it leads to the login screen.
 */
package com.lordator.cat.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.active.BusinessEvalActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OperationAppointActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.RestaurantTextDetailsActity;
import com.lordator.cat.opview.ld.setting.OtherActivity;
import com.lordator.cat.stub.StandInServer;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The older restaurant screen (OperationResrantActivity), opened as the coupon list and payment details open it. */
@RunWith(RobolectricTestRunner.class)
public class OperationRestaurantTest {

	/**
	 * Set in start() and stopped in stop(), once per test.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = Run.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static OperationResrantActivity restaurant(String id) {
		// The extra key is used exactly as the screen reads it, including its spelling.
		return Run.open(Run.intent(OperationResrantActivity.class).putExtra("restrantId", id).putExtra("RestaurantName", "海港渔家"));
	}

	private static String started(Activity a) {
		// Class name of the intent the activity started last, without opening it.
		return Run.next(a).getComponent().getClassName();
	}

	@Test
	public void loadsCollectsAndShowsCouponsCommentsByKindAndTheIntroduction() throws Exception {
		// Logged in first, since collecting while logged out opens the login screen instead.
		Run.login("13800000001", "abc123", "xiaomao");
		OperationResrantActivity r = restaurant("101");
		assertEquals("海港渔家", Run.text(r, R.id.tv_restrantdetail_name));
		assertEquals("中山区人民路18号", Run.text(r, R.id.tv_restrant_locatname));
		assertEquals("0411-80000101", Run.text(r, R.id.tv_restrant_phone));
		// Fourteen comments in all, one of them of the middling or bad kind.
		assertEquals("查看全部评论(14)", Run.text(r, R.id.tv_restrantdetail_evn));
		assertEquals("全部(14)", Run.text(r, R.id.tv_restrantdetail_all));
		assertEquals("中差(1)", Run.text(r, R.id.tv_restrantdetail_hate));
		assertEquals("清蒸海鲈鱼、辣炒蛤蜊", Run.text(r, R.id.tv_restrantdetail_ordername));

		Run.tap(r, R.id.tv_cllows);
		assertEquals("已收藏", Run.text(r, R.id.tv_cllows));
		// A newly opened screen loads the collect state again, so its label shows what the server
		// kept.
		assertEquals("已收藏", Run.text(restaurant("101"), R.id.tv_cllows));
		Run.tap(r, R.id.tv_cllows);
		assertEquals("收藏", Run.text(r, R.id.tv_cllows));
		assertEquals("收藏", Run.text(restaurant("101"), R.id.tv_cllows));

		// comments newest first: 送得有点慢 (中差), then 鱼很新鲜 (超赞)
		ViewGroup comments = (ViewGroup) r.findViewById(R.id.lil_restrantdetail_evn_list);
		// Child 0 is the newest, middling comment and child 2 the praised one; the filters below
		// toggle their visibility.
		View bad = comments.getChildAt(0), nice = comments.getChildAt(2);
		// The good filter hides the middling comment, the bad filter hides the praised one, and
		// all shows both again.
		Run.tap(r, R.id.tv_restrantdetail_good);
		assertEquals(View.GONE, bad.getVisibility());
		assertEquals(View.VISIBLE, nice.getVisibility());
		Run.tap(r, R.id.tv_restrantdetail_hate);
		assertEquals(View.VISIBLE, bad.getVisibility());
		assertEquals(View.GONE, nice.getVisibility());
		Run.tap(r, R.id.tv_restrantdetail_all);
		assertEquals(View.VISIBLE, bad.getVisibility());
		assertEquals(View.VISIBLE, nice.getVisibility());

		Run.tap(r, R.id.iv_restrantdetail_orderbg);
		Intent coupon = Run.next(r);
		assertEquals(OpearDisDetailsActivity.class.getName(), coupon.getComponent().getClassName());
		// Both ids go as int extras: package 301 at restaurant 101.
		assertEquals(301, coupon.getIntExtra("packageId", 0));
		assertEquals(101, coupon.getIntExtra("restaurantId", 0));

		Run.tap(r, R.id.tv_restrantdetail_evn);
		Intent all = Run.next(r);
		assertEquals(BusinessEvalActivity.class.getName(), all.getComponent().getClassName());
		assertEquals(101, all.getIntExtra("RestaurantId", 0));

		Run.tap(r, R.id.tv_restrantdetail_packagesjie);
		// The introduction screen is really opened; tapping its text finishes it.
		Activity intro = Run.open(Run.next(r));
		assertEquals(RestaurantTextDetailsActity.class, intro.getClass());
		assertEquals("本地海鲜，现捞现做。", Run.text(intro, R.id.tv_con));
		Run.tap(intro, R.id.tv_con);
		assertTrue(intro.isFinishing());
	}

	@Test
	public void itsButtonsLeadToMapCallOrderBookingTakeawayFeedbackAndShare() {
		// No login here: none of these buttons needs a user.
		OperationResrantActivity r = restaurant("101");
		Run.tap(r, R.id.restrantdetails_map);
		Intent map = Run.next(r);
		assertEquals(RestaurantMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals("海港渔家", map.getStringExtra("restaurantName"));

		Run.tap(r, R.id.tv_restrant_phone);
		// The phone tap only opens a dialog whose call button carries the number.
		assertEquals("0411-80000101", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_call)).getText().toString());

		Run.tap(r, R.id.lil_restrantdetail_order);
		Intent order = Run.next(r);
		assertEquals(OperationDishlistActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("101", order.getStringExtra("restrantId"));
		Run.tap(r, R.id.lil_restrantdetail_oppointment);
		assertEquals(OperationAppointActivity.class.getName(), started(r));
		Run.tap(r, R.id.lil_restrantdetail_outorder);
		Intent takeaway = Run.next(r);
		assertEquals(OperationDishlistActivity.class.getName(), takeaway.getComponent().getClassName());
		// The takeaway intent carries the minimum order as the float 50, compared with zero
		// tolerance.
		assertEquals(50f, takeaway.getFloatExtra("minPrice", 0), 0);

		Run.tap(r, R.id.tv_jianyi);
		Intent feedback = Run.next(r);
		assertEquals(OtherActivity.class.getName(), feedback.getComponent().getClassName());
		// The feedback screen is chosen by the mode string SUGGEST.
		assertEquals("SUGGEST", feedback.getStringExtra("OtherActivity.mode.key"));

		// Cleared so the dialog checked next is the one Share opens, not an earlier one; Share is
		// called directly with a null view.
		ShadowAlertDialog.reset();
		r.Share(null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void noNetworkShowsTheErrorUntilRetriedAndLoggedOutCollectOpensLogin() throws Exception {
		// The real port is saved, then swapped for a port whose socket closes when the try block
		// ends, so the screen's requests are refused.
		int port = NetPhone.port;
		try (ServerSocket closed = new ServerSocket(0)) {
			NetPhone.port = closed.getLocalPort();
		}
		OperationResrantActivity r = restaurant("101");
		View error = r.findViewById(R.id.rela_layout_empty);
		// The failed load shows the error panel.
		assertEquals(View.VISIBLE, error.getVisibility());
		// The real port is restored before the retry, so btn_wlan reloads from the server and
		// hides the panel.
		NetPhone.port = port;
		Run.tap(r, R.id.btn_wlan);
		assertEquals(View.GONE, error.getVisibility());
		assertEquals("查看全部评论(14)", Run.text(r, R.id.tv_restrantdetail_evn));

		ViewGroup coupons = (ViewGroup) r.findViewById(R.id.lil_restrantdetail_discount);
		ViewGroup comments = (ViewGroup) r.findViewById(R.id.lil_restrantdetail_evn_list);
		// Counts taken before login, to compare after the reload it triggers.
		int couponViews = coupons.getChildCount(), commentViews = comments.getChildCount();
		assertTrue(couponViews > 0 && commentViews > 0);
		Run.tap(r, R.id.tv_cllows);
		Intent next = Run.next(r);
		assertEquals(OperationLoginActivity.class.getName(), next.getComponent().getClassName());
		// the login reloads the restaurant, whose coupons and comments are shown once
		Activity login = Run.open(next);
		((TextView) login.findViewById(R.id.et_name_login)).setText("13800000001");
		((TextView) login.findViewById(R.id.et_pwd_login)).setText("abc123");
		// Logging in stores user id 1 on the application and reloads the restaurant.
		Run.tap(login, R.id.btn_lg_login);
		assertEquals(1, ((NetPhone) r.getApplication()).getUsers().getUserId());
		// Equal counts mean the reload replaced the coupon and comment views instead of adding a
		// second set.
		assertEquals(couponViews, coupons.getChildCount());
		assertEquals(commentViews, comments.getChildCount());
	}
}
