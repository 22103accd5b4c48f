/*
 * Takeaway restaurant-detail screen built on OutRestrantdetailBaseActivity. rdOnCreate runs the
 * parent setup, then the brOnCreate hook for subclasses, then loads the detail with
 * getRestaurantDetail(false). A collection tap either sends the user to login or toggles the
 * favourite state, and a package tap opens the discount details screen. All requests share the
 * RestaurantId and user id inherited from the parent.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.takeaway.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.discount.details.active.OpearDisDetailsActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * @name BusinessOutRdetailActivity
 * @Function 外卖页餐厅详情页面
 */
public class BusinessOutRdetailActivity extends OutRestrantdetailBaseActivity {
	private String ticketId = "";

	@Override
	protected void rdOnCreate(Bundle savedInstanceState) {
		super.rdOnCreate(savedInstanceState);
		getIntent().getStringExtra("restrant");
		brOnCreate(savedInstanceState);
		// Runs after brOnCreate, so whatever a subclass sets up there already exists when the
		// detail request starts.
		getRestaurantDetail(false);
	}

	/**
	 * (子类实现进行OnCreate实例化 )
	 * 
	 * @param savedInstanceState
	 */
	protected void brOnCreate(Bundle savedInstanceState) {

	}

	@Override
	public void GetPackages(int couponsId) {
		super.GetPackages(couponsId);
		ticketId = String.valueOf(couponsId);
		Intent intent = new Intent();
		intent.putExtra("packageId", couponsId);
		// RestaurantId is a String, so Integer.valueOf throws NumberFormatException if it is not a
		// decimal integer.
		intent.putExtra("restaurantId", Integer.valueOf(RestaurantId));
		intent.setClass(this, OpearDisDetailsActivity.class);
		startActivity(intent);
	}

	/**
	 * @param v
	 * @Function: 点击收藏
	 */
	@Override
	public void ShouChang(View v) {
		super.ShouChang(v);
		// A user counts as logged out when the name is blank after trimming, equals the Stringnull
		// resource, or is the literal "null". For example, "  " trims to length 0 and opens the
		// login screen.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
				startActivity(new Intent(this,
						OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("restaurantId", RestaurantId);
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// isCollection picks the request: true sends CANCLECOLLECT and false sends
			// SAVECOLLECT, both with the same restaurantId and userId params.
			doTask(isCollection ? RequestFactory.CANCLECOLLECT : RequestFactory.SAVECOLLECT, params, true);
		}
	}

	@Override
	protected void getRestaurantDetail(boolean isShowing) {
		super.getRestaurantDetail(isShowing);
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("restaurantId", RestaurantId);
		params.add("userId", String.valueOf(phone.getUsers().getUserId()));
		// The user's stored coordinates win when non-null, otherwise the inherited Lats/Lots are
		// used. Either way the value is sent as its String.valueOf text.
		params.add("lat", String.valueOf(phone.getUsers().getLats() != null ? phone.getUsers().getLats() : Lats));
		params.add("lng", String.valueOf(phone.getUsers().getLots() != null ? phone.getUsers().getLots() : Lots));
		doTask(RequestFactory.RESTAURANTDETAIL, params, isShowing);
	}
}
