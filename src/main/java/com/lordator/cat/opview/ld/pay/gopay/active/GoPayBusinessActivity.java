/*
 * Payment screen reached by scanning. On creation it requests payment information for the current
 * order when a usable user name is present; otherwise it opens the login screen instead. The order
 * identifiers, the invoice field and phone are inherited from GoPayBaseActivity. scenePay runs the
 * base payment step first and then posts a push text for the same user and order.
 */
package com.lordator.cat.opview.ld.pay.gopay.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 扫一扫 支付
 */
public class GoPayBusinessActivity extends GoPayBaseActivity
{

	@Override
	protected void onPBCreate(Bundle savedInstanceState)
	{
		super.onPBCreate(savedInstanceState);
		// Called only after super.onPBCreate, so the request is built once the base setup has
		// finished.
		get_payId();
	}

	/**
	 * 获取PayId 调用扫一扫付款
	 */
	public void get_payId()
	{
		// A user name counts as present only when it is non-blank, differs from the Stringnull
		// string resource and is not the literal "null". Failing any one of the three sends the
		// user to login and makes no request.
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName()))
		{
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("restaurantId", restaurantId);
			params.add("preordainId", preordainId);
			params.add("takeawayId", takeawayId);
			params.add("orderId", orderId);
			params.add("userId", String.valueOf(phone.getUsers().getUserId()));
			doTask(RequestFactory.GETPAYINFO, params, true);

		} else
		{
			startActivity(new Intent(this, OperationLoginActivity.class));
		}

	}

	@Override
	public void onBack(View v)
	{
		// 回到主界面的首页标签
		NewTabActivity.group.returnHomeTab();
		// Switches the tab host to its home tab, then brings NewTabActivity forward and finishes
		// this screen, so pressing back later does not return to the payment.
		startActivity(new Intent(this, NewTabActivity.class));
		finish();
	}

	@Override
	protected void scenePay()
	{
		super.scenePay();

		// After the base step, posts actionType 4 with the trimmed invoice text as pushMsg, for
		// the same user and order.
		MultiValueMap<String, String> paramsPush = new LinkedMultiValueMap<String, String>();
		paramsPush.add("actionType", "4");
		paramsPush.add("pushMsg", invoice.getText().toString().trim());
		paramsPush.add("userId", String.valueOf(phone.getUsers().getUserId()));
		paramsPush.add("orderId", orderId);
		doTask(RequestFactory.PUSHTEXT, paramsPush, true);
	}

}
