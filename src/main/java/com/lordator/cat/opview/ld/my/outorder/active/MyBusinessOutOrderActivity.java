/*
 * Lists a user's takeaway orders on the business side: on create it runs the subclass hook,
 * requests the order list, then shows a loading state. Both the list request and order deletion
 * first check the stored user name. If the name is blank, equals the Stringnull resource or is the
 * literal "null", they open the login screen instead of posting. Otherwise each builds a parameter
 * map with the user id and passes it to doTask with a RequestFactory request constant.
 */
package com.lordator.cat.opview.ld.my.outorder.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 商家处的用户外卖订单列表
 */
public class MyBusinessOutOrderActivity extends MyOutOrderBaseActivity {

	@Override
	protected void mooOnCreate(Bundle savedInstanceState) {
		super.mooOnCreate(savedInstanceState);
		// The hook runs before the first fetch, so a subclass can prepare state that get_outorder
		// then relies on.
		mbOnCreate(savedInstanceState);

		// false is passed as the show flag for doTask here; showLoading is called separately right
		// after.
		get_outorder(false);
		showLoading();
	}

	/** 钩子 */
	protected void mbOnCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void listlistener(AdapterView<?> parent, View view, int position,
			long id) {
		super.listlistener(parent, view, position, id);
	}

	@Override
	public void deleteOrder(View v, int position, int outorderId) {
		super.deleteOrder(v, position, outorderId);
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			this.startActivity(new Intent(this, OperationLoginActivity.class));
		} else {

			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			// cancelType is sent as the fixed value 3; the id posted is the takeaway id that the
			// adapter's dialog passes in as outorderId.
			postParams.add("cancelType", "3");
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			postParams.add("id", String.valueOf(outorderId));
			doTask(RequestFactory.DELETEPAY, postParams, true);
		}
	}

	@Override
	protected void get_outorder(boolean isShow) {
		super.get_outorder(isShow);
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			this.startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// showType carries the current page value held by the base class.
			postParams.add("showType", "" + page);
			doTask(RequestFactory.GETMYOUTORDER, postParams, isShow);
		}
	}
}
