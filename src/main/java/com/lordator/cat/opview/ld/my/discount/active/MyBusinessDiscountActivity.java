/*
 * Supplies the network requests for the voucher list screen that MyDiscountBaseActivity builds, by
 * filling in getdisList, deleteOrder and nowUserPackage. Each one posts a MultiValueMap through
 * doTask with a RequestFactory key and reads the user from phone.getUsers(). The list and delete
 * requests first check that a user name is present, and open the login screen otherwise. The first
 * load runs from mdOnCreate without the loading indicator.
 */
package com.lordator.cat.opview.ld.my.discount.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.discount.list.active.OperationDcActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 代金券列表
 */
public class MyBusinessDiscountActivity extends MyDiscountBaseActivity {

	@Override
	protected void mdOnCreate(Bundle arg0) {
		super.mdOnCreate(arg0);
		// mbOnCreate is an empty hook that runs before the first fetch, so a subclass can prepare
		// state that getdisList reads.
		mbOnCreate(arg0);
		getdisList(false);
	}

	protected void mbOnCreate(Bundle arg0) {
		
	}

	@Override
	protected void getdisList(boolean isShowing) {
		super.getdisList(isShowing);
		// flag becomes 1 in the base update when a load leaves no tickets. A later call, such as
		// the retry button or onStart, then opens OperationDcActivity and closes this screen
		// instead of requesting again.
		if (flag == 1) {
			Intent intents = new Intent(this, OperationDcActivity.class);
			startActivity(intents);
			finish();
		} else if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			// Reached only when the user name is non-blank and differs from both the
			// R.string.Stringnull text and the literal "null".
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers()
					.getUserId()));
			// showType carries the current page, so a pull-down sends 1 and each pull-up sends the
			// next number.
			postParams.add("showType", page + "");
			doTask(RequestFactory.GETMYDISCOUNTLIST, postParams, isShowing);
		} else {
			Intent intent = new Intent(this, OperationLoginActivity.class);
			startActivity(intent);
		}
	}

	// 列表点击监听
	@Override
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {
		super.listlistener(parent, view, position, id);
	}

	// 点击删除事件监听
	public void deleteOrder(View v, int position, int discountId) {
		super.deleteOrder(v, position, discountId);
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			// collectionId was stored by super.deleteOrder just above, so the super call must run
			// first for the request to name the chosen voucher.
			postParams.add("collectionCouponsId", String.valueOf(collectionId));
			postParams.add("userId",
					String.valueOf(phone.getUsers().getUserId()));
			doTask(RequestFactory.DELETEMYDISCOUNT, postParams, true);
		} else {
			Intent intent = new Intent(this, OperationLoginActivity.class);
			startActivity(intent);
		}

	}

	// 使用事件监听
	public void nowUserPackage(View v, int position) {
		super.nowUserPackage(v, position);
		// super.nowUserPackage records position, which update later passes to startAc to open the
		// ticket chosen here.
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("userId", phone.getUsers().getUserId() + "");
		postParams.add("couponsId", list.get(position).getCouponsId() + "");
		postParams.add("restaurantId",
				String.valueOf(list.get(position).getRestaurantId()) + "");
		doTask(RequestFactory.USETICKET, postParams, true);
	}

}
