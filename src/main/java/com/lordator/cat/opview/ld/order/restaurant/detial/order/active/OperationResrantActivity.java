/*
 * Operating restaurant's home screen built on the detail base, adding handlers for calling,
 * dine-in ordering, booking and takeaway. Each of the three ordering handlers ignores fast repeat
 * taps, checks its own flag (isOrder, isApp, isTake), records an order type of 1, 2 or 3 on phone,
 * finishes matching screens in phone's activity list, and then opens the dish list or booking
 * screen with the restaurant's data as extras. The remaining handlers only delegate to the parent.
 */
package com.lordator.cat.opview.ld.order.restaurant.detial.order.active;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.opview.ld.order.appointment.confir.active.AppointinformationActivity;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.AppointMentBaseAcivity;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OperationAppointActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.ChooseDishBaseActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;

/**
 * 进入运营店的首页
 *
 */
public class OperationResrantActivity extends BusinessRdetailActivity {

	@Override
	protected void brOnCreate(Bundle savedInstanceState) {
		super.brOnCreate(savedInstanceState);
	}
	/**
	 * 点击位置
	 */
	public void locationRestrant(View arg0) {
		super.locationRestrant(arg0);
	}
	/**
	 * 点击call
	 */
	public void callRestrant(View arg0) {
		super.callRestrant(arg0);
		if (!OnClickUtil.isFastDoubleClick()) {
			// The dialog gets the number shown in tv_restrant_phone, trimmed; the guard drops a
			// second tap that isFastDoubleClick reports as too quick.
			showDialog(tv_restrant_phone.getText().toString().trim());
		}
	}
	/**
	 * 点餐
	 */
	public void order(View v) {
		super.order(v);
		if (!OnClickUtil.isFastDoubleClick()) {
			if (isOrder){
			phone.setOrderType(1);
			// The cast is how the loop picks out dish-choosing screens: a ChooseDishBaseActivity
			// is finished, while any other type throws ClassCastException and is only logged and
			// left running.
			for (Activity ac : phone.getActivityList()) {
				try {
					ChooseDishBaseActivity ch = (ChooseDishBaseActivity) ac;
					System.out.println("存在点餐页面 并且杀死 kill it--------->" + ac.getTitle());
					ch.finish();
				} catch (Exception e) {
					System.out.println("--------->" + ac.getTitle());
				}

			}
			Intent intent =new Intent();
			intent.putExtra("restrantId", RestaurantId);
			intent.putExtra("RestaurantName", RestaurantName);
			// Coordinates go as strings built from Lats and Lots, the same pair
			// getRestaurantDetail falls back to.
			intent.putExtra("lat", String.valueOf(Lats));
			intent.putExtra("lng", String.valueOf(Lots));
			intent.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
			intent.putExtra("tel", String.valueOf(restaurant.getTel()));
			intent.setClass(this, OperationDishlistActivity.class);
			startActivity(intent);
			}else{
				return;
			}
		}
	}
	/**
	 * 点击预定
	 */
	public void oppointment(View v) {
		super.oppointment(v);
		if (!OnClickUtil.isFastDoubleClick()) {
			if (isApp)
			{
				// Each activity is tried against three screen types in turn, dish choosing,
				// booking and booking confirmation; every cast has its own try, so a failed cast
				// does not stop the next check.
				for (Activity ac : phone.getActivityList()) {
					try {
						ChooseDishBaseActivity ch = (ChooseDishBaseActivity) ac;
						System.out.println("存在点餐页面 并且杀死 kill it--------->" + ac.getTitle());
						ch.finish();
					} catch (Exception e) {
						System.out.println("--------->" + ac.getTitle());
					}
						try {
						AppointMentBaseAcivity appb = (AppointMentBaseAcivity) ac;
						System.out.println("存在预约页面 并且杀死 kill it--------->" + ac.getTitle());
						appb.finish();
					} catch (Exception e) {
						System.out.println("--------->" + ac.getTitle());
					}
						try {
						AppointinformationActivity appinfo = (AppointinformationActivity) ac;
						System.out.println("存在预约确认页面 并且杀死 kill it--------->" + ac.getTitle());
						appinfo.finish();
					} catch (Exception e) {
						System.out.println("--------->" + ac.getTitle());
					}
				}

				phone.setOrderType(2);
				/*
				 * 跳转预约界面
				 */
				Intent intent =new Intent();
				intent.putExtra("restrantId", RestaurantId);
				intent.putExtra("RestaurantName", RestaurantName);
				// Here the extras carry the lat and lng fields as they are, whereas order and
				// outOrder send Lats and Lots as strings; the score is passed too.
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				intent.putExtra("RestaurantAddress", String.valueOf(restaurant.getRestaurantAddr()));
				intent.putExtra("tel", String.valueOf(restaurant.getTel()));
				intent.putExtra("Score", String.valueOf(restaurant.getScore()));
				intent.setClass(this, OperationAppointActivity.class);
				startActivity(intent);
			}else
				return;
		}
	}

	/**
	 * environmental, payMonery, myOrder and evaluation add nothing here and run only the parent
	 * handler.
	 */
	public void environmental(View arg0) {
		super.environmental(arg0);
	}

	public void payMonery(View arg0) {
		super.payMonery(arg0);
	}

	public void myOrder(View v) {
		super.myOrder(v);
	}

	public void evaluation(View arg0) {
		super.evaluation(arg0);
	}

	/**
	 * 外卖下单
	 */
	public void outOrder(View arg0) {
		super.outOrder(arg0);
		if (!OnClickUtil.isFastDoubleClick()) {
			if (isTake)
			{
				phone.setOrderType(3);
				// As for dine-in, only dish-choosing screens are finished before takeaway; booking
				// screens are left alone.
				for (Activity ac : phone.getActivityList()) {
					try {
						ChooseDishBaseActivity ch = (ChooseDishBaseActivity) ac;
						System.out.println("存在点餐页面 并且杀死 kill it--------->" + ac.getTitle());
						ch.finish();
					} catch (Exception e) {
						System.out.println("--------->" + ac.getTitle());
					}
				}
				Intent intent = new Intent(this, OperationDishlistActivity.class);
				intent.putExtra("restrantId", RestaurantId);
				intent.putExtra("RestaurantName", RestaurantName);
				intent.putExtra("lat", String.valueOf(Lats));
				intent.putExtra("lng", String.valueOf(Lots));
				intent.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
				// Takeaway also passes the sending price as a string and minPrice in whatever type
				// getMinPrice returns, which picks the putExtra overload.
				intent.putExtra("SendPrice", String.valueOf(restaurant.getSendPrice()));
				intent.putExtra("minPrice", restaurant.getMinPrice());
				intent.putExtra("tel", String.valueOf(restaurant.getTel()));
				startActivity(intent);
			}else
				return;
		}
	}
}
