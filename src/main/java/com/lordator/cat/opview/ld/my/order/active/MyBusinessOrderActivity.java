/*
 * Shows the user's orders. On create, the subclass hook mbOnCreate runs first, then the first page
 * loads and the loading view is shown. Before each request (load, delete, scan), the code checks
 * that a user is logged in. If not, it opens the login screen and sends nothing. Requests go
 * through doTask with RequestFactory keys.
 */
package com.lordator.cat.opview.ld.my.order.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/* 
 *  消费记录 
 * */
public class MyBusinessOrderActivity extends MyOrderBaseActivity {

	@Override
	protected void mobOnCreate(Bundle savedInstanceState) {
		super.mobOnCreate(savedInstanceState);
		// Empty hook that subclasses override; it runs after the base setup and before the first
		// load.
		mbOnCreate(savedInstanceState);
		// The first load passes false, and showLoading after it displays the loading view.
		startTask(false);
		showLoading();
	}

	protected void mbOnCreate(Bundle savedInstanceState) {

	}

	@Override
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {
		super.listlistener(parent, view, position, id);
	}

	@Override
	public void deleteOrder(View v, int chosid, int orderId) {
		super.deleteOrder(v, chosid, orderId);
		// A user counts as logged in only when the name is not blank, does not equal the
		// Stringnull resource, and is not the literal "null". For example, "  " trims to length 0,
		// so the login screen opens.
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			// cancelType is fixed at "1", and the order to cancel is sent under the key "id".
			params.add("cancelType", "1");
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			params.add("id", String.valueOf(orderId));
			doTask(RequestFactory.DELETEPAY, params, true);
		} else {
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}

	@Override
	protected void startTask(boolean isShow) {
		super.startTask(isShow);
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// The page field selects which set of orders the server returns.
			params.add("showType", page + "");
			doTask(RequestFactory.GETMYORDER, params, isShow);
		} else {
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}

	@Override
	protected void doTaskScanCodes() {
		super.doTaskScanCodes();
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			params.add("restaurantId", restaurantId);// 餐厅id
			params.add("deskId", tableId);// 台桌id
			// This is the inherited orderId field, and it goes to the server along with the
			// restaurantId and tableId fields.
			params.add("orderId", String.valueOf(orderId));// 点菜后服务器的订单id

			doTask(RequestFactory.SCANCODE, params, true);
		} else {
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}

}
