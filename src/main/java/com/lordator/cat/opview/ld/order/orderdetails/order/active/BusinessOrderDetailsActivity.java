/*
 * Order detail screen for the business tool; it builds the form parameters for each server action
 * and hands them to doTask with a RequestFactory key. Creation runs the parent setup and then
 * loads the order with the wait flag off. Every request method first calls its parent version. It
 * then checks the stored user name and opens the login screen instead of sending when the name is
 * blank, equals the Stringnull resource, or reads null.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active;

import android.content.Intent;
import android.os.Bundle;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.orderlogic.OrderDetailsCloseOrEvnal;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 经营工具版订单详情
 */
public class BusinessOrderDetailsActivity extends OrderDetailsCloseOrEvnal {

	@Override
	protected void BdOnCreate(Bundle savedInstanceState) {
		super.BdOnCreate(savedInstanceState);

		getInfo(false);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void getInfo(boolean isWait) {
		super.getInfo(isWait);
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {

			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			MultiValueMap<String, String> requestMap = new LinkedMultiValueMap<String, String>();
			requestMap.add("userId", String.valueOf(phone.getUsers()
					.getUserId()));

			// An orderId of 0 goes out as an empty value rather than the text 0, while takeawayId
			// is always sent empty.
			if (this.orderId == 0) {
				requestMap.add("orderId", "");
			} else {
				requestMap.add("orderId", String.valueOf(this.orderId));
			}
			requestMap.add("takeawayId", "");
			requestMap.add("preordainId", this.preordainId);
			this.doTask(RequestFactory.ORDERDETAIL, requestMap, isWait);
		}
	}

	@Override
	protected void doTaskScanCodes() {
		super.doTaskScanCodes();
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {

			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			MultiValueMap<String, String> requestMap = new LinkedMultiValueMap<String, String>();
			requestMap.add("userId", String.valueOf(phone.getUsers()
					.getUserId()));
			// The scan-code request ties the order to the restaurant and desk ids held by the
			// activity and passes true for the wait flag.
			requestMap.add("restaurantId", restaurantId);
			requestMap.add("deskId", tableId);
			requestMap.add("orderId", String.valueOf(this.orderId));

			this.doTask(RequestFactory.SCANCODE, requestMap, true);
		}

	}

	@Override
	protected void start_PustText() {
		super.start_PustText();
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {

			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			// A text push with an empty message shows a prompt and sends nothing; other push types
			// go out with whatever pushMsg holds.
			if (pust_type == PushType.TEXTPUSH && "".equals(pushMsg)) {
				showToast("请输入信息...");
			} else {
				MultiValueMap<String, String> requestMap = new LinkedMultiValueMap<String, String>();
				// actionType carries the PushType number, e.g. 7 for TEXTPUSH.
				requestMap.add("actionType", String.valueOf(pust_type.getValue()));
				requestMap.add("pushMsg",pushMsg);
				requestMap.add("orderId", String.valueOf(orderId));
				requestMap.add("userId", String.valueOf(phone.getUsers()
						.getUserId()));
				this.doTask(RequestFactory.PUSHTEXT, requestMap, true);
			}
		}
	}

	@Override
	protected void start_ArrivedOrder() {
		super.start_ArrivedOrder();

		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
				.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {

			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			postParams.add("orderId", String.valueOf(orderId));
			// This request takes the restaurant id from the restaurant object rather than the
			// restaurantId field, and sends preordainId empty.
			postParams.add("restaurantId", String.valueOf(restaurant.getRestaurantId()));
			postParams.add("deskId", tableId);
			postParams.add("preordainId","");

			this.doTask(RequestFactory.GETARRIVEDORDER, postParams, false);
		}
	}
}
