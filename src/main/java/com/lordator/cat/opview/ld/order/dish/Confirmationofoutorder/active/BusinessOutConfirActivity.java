/*
 * Confirms a takeaway order before it is sent. On each resume it sends a user with no valid name,
 * or who is not logged in, to the login screen; otherwise it requests the address info for
 * deliveryAddressId. SaveOrder checks the chosen time, login, address and pay type, then posts
 * restaurant, user, address, billing mode, order, arrival date, arrival time and remark through
 * doTask with TAKEAWAYSAVEORDER. getInfomation and getTime extend base hooks to request the order
 * detail list and the restaurant's open time. showisOutDialog asks for confirmation before posting
 * a similar save request.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.active;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.dialog.IsPeroDialog;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessOutConfirActivity extends ConfirmationofOutorderBaseActivity
{
	/**
	 * Built on the first showisOutDialog call and reused afterwards. Its listener reads the
	 * activity fields when the button is pressed, not when the dialog is built.
	 */
	IsPeroDialog isOutOrder_dialog;
	@Override
	protected void cfOnCreate(Bundle savedInstanceState)
	{
		super.cfOnCreate(savedInstanceState);
		bcOnCreate(savedInstanceState);
	}

 
	@Override
	protected void onResume()
	{
		super.onResume();
		// A user name that is blank, equals the Stringnull resource, or is the literal "null"
		// counts as not signed in. SaveOrder and getInfomation repeat the same test.
		if (phone.getUsers().getUserName().trim().length() == 0
		    || phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
		    || "null".equals(phone.getUsers().getUserName()))
		{
			// Unlike the isLogined branch below, this path does not call finish(), so this
			// activity stays on the back stack.
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
		else
		{
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			Users user = phone.getUsers();
			if (!user.isLogined())
			{
				startActivity(new Intent(this, OperationLoginActivity.class));
				finish();
			}
			else
			{
				postParams.add("userId", String.valueOf(user.getUserId()));
				postParams.add("deliveryAddressId", deliveryAddressId);
				// This runs on every resume, so the address lookup is repeated each time the
				// activity comes back to the foreground.
				doTask(RequestFactory.GETADDRESSINFO, postParams, true);
			}
		}
	}

	/**
	 * 立即支付
	 */
	public void OntimePay(View v)
	{
		super.OntimePay(v);
		// Pay now sets payType to "0" and the other option sets "1". SaveOrder refuses to submit
		// while payType is the empty string.
		payType = "0";
	}

	public void PayType(View v)
	{
		super.PayType(v);
		payType = "1";
	}

	/**
	 * Empty hook, called from cfOnCreate after the base setup. OperationOutConfirmaActivity
	 * overrides it.
	 */
	protected void bcOnCreate(Bundle savedInstanceState)
	{
		
	}

	public void SaveOrder(View v)
	{
		super.SaveOrder(v);
		// The checks run in this order: delivery time chosen, signed-in name, address loaded, pay
		// type chosen. The first check that fails shows its message, and nothing is posted.
		if ("".equals(chooseTime.getText().toString())) {
			Toast.makeText(this, "请选择收货时间", Toast.LENGTH_SHORT).show();
		} else {
			if (phone.getUsers().getUserName().trim().length() == 0
					|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
					|| "null".equals(phone.getUsers().getUserName())) {
				startActivity(new Intent(this, OperationLoginActivity.class));
			} else if (!isSuccedGetAddress) {
				showToast("亲，您还没有收获地址...");
			} else if ("".equals(payType)) {
				showToast(getString(R.string.choose_paytype));
			} else {
				initTime(true);
				if (deliveryAddress == null) {
					showToast("亲，您还没有收获地址...");
				} else {
					
					showingLoading();
					MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
					postParams.add("restaurantId", RestaurantId);
					postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
					postParams.add("deliveryAddressId", String.valueOf(deliveryAddress.getDeliveryAddressId()));
					postParams.add("billingMode", payType);

					postParams.add("orderId", orderId);
					postParams.add("arriveDate", arriveDate[Date_position]);
					
					Log.d("test",
							"arriveDate[Date_position] ="
									+ arriveDate[Date_position] + "Date_position = "
									+ Date_position);
					// The "as soon as possible" label, built from sendPrice, sends an empty
					// arriveTime. For today (Date_position 0), the slot index may be shifted by j.
					// For other days, timeId is indexed directly by time_position.
					if (arriveTime.equals("尽快送达(配送费" + sendPrice + "元)")) {
						postParams.add("arriveTime", "");
						Log.d("test", "Time 位置0 " + "尽快送达(配送费" + sendPrice
								+ "元)");
					} else if (Date_position == 0) {
						// When j is -1, no shift is applied, and a null timeId sends an empty
						// arriveTime.
						if (-1 == j) {
							if (timeId == null) {
								postParams.add("arriveTime", "");
								Log.d("test", "Time 位置11 " + time_position);
							} else {
								postParams.add("arriveTime", timeId[time_position]);
								Log.d("test", "Time 位置12 " + time_position);
							}
						} else if (time_position + j - 2 < 0) {
							postParams.add("arriveTime", "");
						} else {
							postParams.add("arriveTime",
									timeId[time_position + j - 2]);
							Log.d("test", "Time 位置2 " + (time_position + j - 2));
						}
					} else {
						postParams.add("arriveTime", timeId[time_position]);
						Log.d("test", "Time 位置2 " + time_position);
					}

					postParams.add("mark", writeRequest.getText().toString().trim());
					doTask(RequestFactory.TAKEAWAYSAVEORDER, postParams, false);
				}
			}
		}

	}
	
	protected void getInfomation() {
		super.getInfomation();
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) {
			startActivity(new Intent(this, OperationLoginActivity.class));
		} else {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("restaurantId", RestaurantId);
			postParams.add("takeawayId", String.valueOf(takeawayId));
			postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
			// If either coordinate is missing, both lat and lng are sent as 0.
			if (phone.getUsers().getLats() != null && phone.getUsers().getLots() != null) {
				postParams.add("lat", String.valueOf(phone.getUsers().getLats()));
				postParams.add("lng", String.valueOf(phone.getUsers().getLots()));
			} else {
				postParams.add("lat", String.valueOf(0));
				postParams.add("lng", String.valueOf(0));
			}
			doTask(RequestFactory.GETMYOUTORDERDETAIlLIST, postParams, false);
		}
	}
	
	protected void getTime() {
		super.getTime();
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("restaurantId", String.valueOf(RestaurantId));
		doTask(RequestFactory.GETOPENTIME, postParams, true);
	}

	public void showisOutDialog(){
		// The first call builds and configures the dialog. Later calls only show the existing
		// instance.
		if (isOutOrder_dialog == null) {
			isOutOrder_dialog = new IsPeroDialog(BusinessOutConfirActivity.this, R.style.transparentFrameWindowStyle, 
					"确  定", "取  消", "尊敬的用户，该超市已经打烊啦，您的订单只能在明日开业后发送到超市，确定下单么？", "温馨提示");
			isOutOrder_dialog.setCanceledOnTouchOutside(false);
			isOutOrder_dialog.setUpdateOnClickListener(new IsPeroDialog.UpdateOnclickListener() {
				
				@Override
				public void dismiss() {}
				
				@Override
				public void BtnYesOnClickListener(View v) {
					showingLoading();
					MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
					postParams.add("restaurantId", RestaurantId);
					postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
					postParams.add("deliveryAddressId", String.valueOf(deliveryAddress.getDeliveryAddressId()));
					postParams.add("payType", payType);
					postParams.add("orderId", orderId);
					postParams.add("arriveDate", arriveDate[Date_position]);
					// Here a non-ASAP arriveTime is sent as the label text itself, not looked up
					// in timeId as SaveOrder does.
					if (arriveTime.equals("尽快送达(配送费" + sendPrice + "元)")) {
						postParams.add("arriveTime", "");
					}else{
						postParams.add("arriveTime", arriveTime);
					}
					postParams.add("mark", writeRequest.getText().toString().trim());
					doTask(RequestFactory.TAKEAWAYSAVEORDER, postParams, false);
					// The dialog is dismissed only after doTask has been handed the save request.
					isOutOrder_dialog.dismiss();
				}
				
				@Override
				public void BtnCancleOnClickListener(View v) {
					isOutOrder_dialog.dismiss();
				}
			});
			isOutOrder_dialog.getWindow().setGravity(Gravity.CENTER);
			isOutOrder_dialog.show();
		}else{
			isOutOrder_dialog.show();
		}
	}

}
