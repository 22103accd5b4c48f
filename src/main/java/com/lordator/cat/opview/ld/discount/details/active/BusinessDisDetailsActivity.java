/*
 * Shows one coupon's detail. On creation it reads a saved latitude and longitude, runs the view
 * and subclass hooks, and then requests the detail at once. Fetching the detail, receiving a
 * coupon and using a coupon each send the inherited user id, ticketId and resturantId to doTask,
 * each with its own RequestFactory code.
 */
package com.lordator.cat.opview.ld.discount.details.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessDisDetailsActivity extends DiscountDetailsBaseActivity {
	/**
	 * Fallback coordinates, read once in buOnCreate; both stay 0.0 when nothing was saved.
	 */
	protected float Lats;
	protected float Lots;
	protected SharedPreferences shared;

	@Override
	protected void buOnCreate(Bundle savedInstanceState) {
		super.buOnCreate(savedInstanceState);
		/**
		 * 从SharedPreferences 中获取定位经纬度
		 */
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", (float) 0.0);
		Lots = shared.getFloat("Lots", (float) 0.0);

		initViews();
		// Runs after initViews and before the first request, so a subclass can set up state before
		// getDiscountDetail reads it.
		opOnCreate(savedInstanceState);
		getDiscountDetail();
	}

	protected void opOnCreate(Bundle savedInstanceState) {
	}

	private void initViews() {
	}

	@Override
	public void getDiscountDetail() {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId", "" + phone.getUsers().getUserId());
		map.add("couponsId", "" + ticketId);
		map.add("restaurantId", "" + resturantId);
		// If either user coordinate is null, both fall back to the saved pair, so lat and lng
		// never mix sources. For example, a user with lat set but lng null sends Lats and Lots.
		if (phone.getUsers().getLats() == null || phone.getUsers().getLots() == null) {
			map.add("lat", String.valueOf(Lats));
			map.add("lng", String.valueOf(Lots));
		} else {
			map.add("lat", String.valueOf(phone.getUsers().getLats()));
			map.add("lng", String.valueOf(phone.getUsers().getLots()));
		}
		doTask(RequestFactory.GETDISCOUNTDETAIL, map, false);
	}

	@Override
	protected void getTicket() {
		super.getTicket();
		// A blank, literal "null" or Stringnull-resource user name opens the login screen instead
		// of sending the receive request; super.getTicket has already run in either case.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
			map.add("userId", "" + phone.getUsers().getUserId());
			map.add("couponsId", "" + ticketId);
			map.add("restaurantId", "" + resturantId);
			doTask(RequestFactory.RECEIVETICKET, map, false);
		}
	}

	@Override
	protected void useTicket() {
		// Unlike getTicket, no user-name check is made before sending.
		super.useTicket();
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId", "" + phone.getUsers().getUserId());
		map.add("couponsId", "" + ticketId);
		map.add("restaurantId", "" + resturantId);
		doTask(RequestFactory.USETICKET, map, false);
	}
}
