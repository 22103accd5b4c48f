/*
 * Supplies the base screen's load step for favourite restaurants. It reads a stored fallback
 * latitude and longitude during setup. On each load it either opens the login screen for a user
 * who is not logged in, or posts the user id, current page and a position to the GETCOLLECT
 * request.
 */
package com.lordator.cat.opview.ld.my.restrant.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** 商家版超市收藏界面 */
public class MyBusinessRestrantActivity extends MyRestrantBaseActivity {

	protected SharedPreferences shared;


	/**
	 * Fallback latitude from shared config, 0 when none is stored; used only when the user object
	 * has no position.
	 */
	protected float Lats;

	protected float Lots;

	@Override
	protected void mrOnCreate(Bundle savedInstanceState) {
		super.mrOnCreate(savedInstanceState);
		mbOnCreate(savedInstanceState);

		// The base onCreate calls mrOnCreate before its first getmYRestaurantList(true), so Lats
		// and Lots are already loaded for that first request.
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0);
		Lots = shared.getFloat("Lots", 0);
	}

	/**
	 * Empty hook for subclasses, run before the stored position is read.
	 */
	protected void mbOnCreate(Bundle savedInstanceState) {
	

	}

	@Override
	protected void getmYRestaurantList(boolean isShowing) {
		super.getmYRestaurantList(isShowing);

		// A blank name, a name equal to the Stringnull resource, or the text "null" all count as
		// not logged in, and then no request is sent.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			// 用户没有登陆
			Intent intent = new Intent(MyBusinessRestrantActivity.this,
					OperationLoginActivity.class);
			this.startActivity(intent);
		} else {

			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers()
					.getUserId()));
			// The base class's page counter is sent as showType, so refreshList and moreList drive
			// which page is fetched.
			postParams.add("showType", page + "");
			if (phone.getUsers().getLats() != null
					&& phone.getUsers().getLots() != null) {
				postParams.add("lat",
						String.valueOf(phone.getUsers().getLats()));
				postParams.add("lng",
						String.valueOf(phone.getUsers().getLots()));

			} else {
				postParams.add("lat", String.valueOf(Lats));
				postParams.add("lng", String.valueOf(Lots));
			}
			doTask(RequestFactory.GETCOLLECT, postParams, isShowing);

		}

	}






}
