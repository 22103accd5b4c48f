/*
 * Payment-check screen that loads unpaid or paid payment lists and cancels payments through
 * RequestFactory tasks, keyed by the current user's id. On creation it requests a list only when
 * the user name is non-blank and is neither the Stringnull resource nor the literal "null".
 * switchList picks between getNopayMessage and refreshPay. deletePay applies the opposite of that
 * check and sends a logged-out user to OperationLoginActivity instead of posting.
 */
package com.lordator.cat.opview.ld.pay.tbpaid.active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessChectActivity extends CheckBaseActivity {
	@Override
	protected void cbOnCreate(Bundle arg0) {
		super.cbOnCreate(arg0);

		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			// A switchList of 1 loads the unpaid messages; any other value goes through
			// refreshPay.
			if (switchList == 1) {
				getNopayMessage(false);
			}else {
				refreshPay(false);
			}
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	protected void getNopayMessage(boolean isShowing) {
		super.getNopayMessage(isShowing);
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
		// showType is sent empty here, while addPage_pay sends the current pay_page.
		postParams.add("showType", "");
		doTask(RequestFactory.GETNOPAYMESSAGE, postParams, isShowing);
	}
	@Override
	protected void addPage_pay(boolean isShowing) {
		super.getPayMessage(isShowing);

		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();

		postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
		// pay_page is sent as showType, so each call asks for the page currently held in pay_page.
		postParams.add("showType", String.valueOf(pay_page));
		postParams.add("isNotComment", "0");
		doTask(RequestFactory.GETPAYMESSAGE, postParams, isShowing);
	}

	@Override
	protected void deletePay(ImageView img, View view, int position, int payId) {
		super.deletePay(img, view, position, payId);
		// This condition is the exact negation of the one in cbOnCreate, so a user counts as
		// logged out here exactly when the list was not loaded there.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));

		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			
			// cancelType is fixed at "4" and the payment is identified by payId; the position and
			// views passed in are used only by super.deletePay.
			postParams.add("cancelType", "4");
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			postParams.add("id", String.valueOf(payId));
			doTask(RequestFactory.DELETEPAY, postParams, true);
		}

	}
}
