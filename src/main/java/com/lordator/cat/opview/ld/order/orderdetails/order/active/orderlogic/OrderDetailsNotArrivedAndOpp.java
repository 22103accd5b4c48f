/*
 * Lays out appointment orders that have not arrived yet. Paid or unseen appointments take the
 * success layout. Unpaid ones turn submit into a deposit-payment button and show the unpaid
 * notice. Both paths disable editing and fill the booked desk and time from preordainInfo, when it
 * is present.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active.orderlogic;

import android.os.Bundle;
import android.view.View;

import com.lordator.cat.R;

public class OrderDetailsNotArrivedAndOpp extends
		OrderDetailsNotArrivedAndNoOpp {

	@Override
	protected void OnNoArrivedAndOpp(Bundle savedInstanceState) {
		super.OnNoArrivedAndOpp(savedInstanceState);
		// Passes creation on to OnCloseOrEvnal, which the closed-order subclass overrides.
		OnCloseOrEvnal(savedInstanceState);
	}
	@Override
	protected void notArrivedAndOpp() {
		super.notArrivedAndOpp();
	}

	protected void OnCloseOrEvnal(Bundle savedInstanceState) {
		
	}
	@Override
	protected void noArrivedAndOpp() {
		super.noArrivedAndOpp();
		oppoint_Succed();
	}

	@Override
	protected void noArrivedAndOpp_noSee() {
		super.noArrivedAndOpp_noSee();
		oppoint_Succed();
	}

	@Override
	protected void noArrivedAndOpp_noPay() {
		super.noArrivedAndOpp_noPay();
		oppoint_False();
	}

	private void oppoint_Succed() {
		tv_money.setText("点菜合计:");
		cutline3.setVisibility(View.VISIBLE);
		initView(true);
	}

	private void oppoint_False() {
		order_submit.setClickable(true);
		order_submit.setText("定金支付");
		order_submit.setBackgroundResource(R.drawable.custom_roundshape_red);
		tv_money.setText("点菜合计:");
		order_scan.setVisibility(View.GONE);
		tv_confirmation_name.setVisibility(View.VISIBLE);
		tv_confirmation_name
				.setText(getString(R.string.appoint_nopay_notice));
		cutline3.setVisibility(View.VISIBLE);
		initView(false);
	}

	private void initView(boolean isSucced) {
		order_edit.setBackgroundResource(R.drawable.btn_gray);
		order_edit.setClickable(false);
		if (preordainInfo != null) {
			String remark = "未知";
			// The placeholder "暂无数据" is shown as "未知"; for example, a booking time equal to that
			// placeholder is displayed as "预约时间:未知".
			if (!preordainInfo.getComment().equals("暂无数据")) {
				remark = preordainInfo.getComment();
			}
			String time = "未知";
			if (!preordainInfo.getBookTime().equals("暂无数据")) {
				time = preordainInfo.getBookTime();
			}
			tv_oppoint_time.setVisibility(View.VISIBLE);
			tv_order_deskname.setVisibility(View.VISIBLE);
			cutline_desk.setVisibility(View.VISIBLE);
			tv_user_phone.setVisibility(View.GONE);

			// A null or placeholder desk name shows only the sort name; sort "大厅" with name "5"
			// gives "预约桌台:大厅  5".
			if (preordainInfo.getDeskName() != null) {
				if (!preordainInfo.getDeskName().equals("暂无数据")) {
					tv_order_deskname.setText("预约桌台:"
							+ preordainInfo.getDeskSortName() + "  "
							+ preordainInfo.getDeskName());
				} else {
					tv_order_deskname.setText("预约桌台:"
							+ preordainInfo.getDeskSortName());
				}
			} else {
				tv_order_deskname.setText("预约桌台:"
						+ preordainInfo.getDeskSortName());
			}

			tv_oppoint_time.setText("预约时间:" + time);
		}
	}

}
