/*
 * Restaurant detail screen base that runs its parent's creation step, then a brOnCreate hook for
 * subclasses, then the first detail request. Inherited state (RestaurantId, the current user on
 * phone, isCollection, Lats and Lots) feeds every request, each sent through doTask with a
 * RequestFactory key and a multi-value parameter map. Choosing a package opens the discount detail
 * screen, and the favourite button either toggles the saved state or sends the user to log in.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.active;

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
 *  商家餐厅详情页面的基类
 *
 */
public class BusinessRdetailActivity extends RestrantdetailBaseActivity {

	private String ticketId="";
	@Override
	protected void rdOnCreate(Bundle savedInstanceState) {
		super.rdOnCreate(savedInstanceState);
		getIntent().getStringExtra("restrant");
		// brOnCreate runs before the first detail request, so setup a subclass does there is in
		// place when doTask is first called; that request passes isShowing as false.
		brOnCreate(savedInstanceState);
		getRestaurantDetail(false);
	}

	protected void brOnCreate(Bundle savedInstanceState) {

	}

	@Override
	public void GetPackages(int flag) {
		super.GetPackages(flag);
		ticketId =String.valueOf(flag);
		
		Intent intent =new Intent();
		intent.putExtra("packageId",flag);
		// Integer.valueOf throws NumberFormatException when RestaurantId is not a decimal integer,
		// so the screen opens only for numeric ids.
		intent.putExtra("restaurantId",Integer.valueOf(RestaurantId));
		intent.setClass(this, OpearDisDetailsActivity.class);
		startActivity(intent);
	}
	/**
	 * 点击收藏或取消收藏，未登录时跳转登录
	 */
	public void ShouChang(View arg0) {
		super.ShouChang(arg0);
		// A user counts as logged in only when the name is non-blank, differs from the Stringnull
		// resource and is not the literal text null; a null name would throw on trim.
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("restaurantId", RestaurantId);
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// isCollection picks the request: true sends CANCLECOLLECT, false sends SAVECOLLECT,
			// both with the same two parameters.
			if (isCollection) {
				doTask(RequestFactory.CANCLECOLLECT, params, true);
			}else{
				doTask(RequestFactory.SAVECOLLECT, params, true);
			}
		} else {
			startActivity(new Intent(this, OperationLoginActivity.class));
		}

	}
	/**
	 * 请求网络
	 */
	@Override
	protected void getRestaurantDetail(boolean isShowing) {
		super.getRestaurantDetail(isShowing);
		
		MultiValueMap<String, String> params =new LinkedMultiValueMap<String, String>();
		params.add("restaurantId", RestaurantId);
		params.add("userId", String.valueOf(phone.getUsers().getUserId()));
	       //用户没有位置信息时使用默认坐标
			if (phone.getUsers().getLats()!=null&&phone.getUsers().getLots()!=null){
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
			}else{
			params.add("lat",  String.valueOf(Lats));
			params.add("lng",   String.valueOf(Lots));
			}
			doTask(RequestFactory.RESTAURANTDETAIL, params,
					isShowing);
		
	}
}
