/*
 * Base screen for a refund request, showing the order number, a price line and a reason field. In
 * onCreate it reads the order, preordain and restaurant ids from the Intent and then looks up the
 * views, in that order. In onResume it shows the main layout and fills it. update switches between
 * the main layout and the empty layout by integer code. Subclasses supply the network work by
 * overriding submitRefundInfo and getInformation, which the layout's onSubmit and onRefresh
 * handlers call.
 */
package com.lordator.cat.opview.ld.pay.refundpay.active;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;

public class RefundBaseActivity extends BaseActivity {

	private FrameLayout layout_loading;
	private LinearLayout layout_main;
	private RelativeLayout layout_empty;

	/**
	 * update reacts to these codes, and also to 100001, which the tasks send when no response
	 * arrives.
	 */
	protected final static int GET_INFO_SUCCED = 1;// 获取订单信息成功
	protected final static int GET_INFO_FALSE = 2;// 获取订单信息失败

	private TextView price;
	private Button orderId_dis;
	protected EditText reason;

	protected String orderId;
	protected String preordainId;
	protected String restaurantId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_refund);
		getIntents();
		// findView has to run before onResume, because setLayoutDisplay and initView use the views
		// it assigns.
		findView();
	
	}

	/**
	 * 处理网络请求返回结果
	 * 
	 * @param id
	 */
	@Override
	public void update(Object id) {
		super.update(id);

		// Only Integer ids are handled; any other object is left to super.update alone.
		if (id instanceof Integer) {
			int code = (Integer) id;

			switch (code) {
			case GET_INFO_SUCCED:
				setLayoutDisplay(true);
				initView();
				break;
			case GET_INFO_FALSE:
				setLayoutDisplay(false);
				break;
			// 100001 shows the empty layout, just as GET_INFO_FALSE does.
			case 100001:
				setLayoutDisplay(false);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 根据请求是否成功，设置显示页面
	 * 
	 * @param displayMain
	 */
	private void setLayoutDisplay(boolean displayMain) {
		layout_loading.setVisibility(View.GONE);
		if (displayMain) {
			layout_main.setVisibility(View.VISIBLE);
			layout_empty.setVisibility(View.GONE);
		} else {
			layout_main.setVisibility(View.GONE);
			layout_empty.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the main layout is shown even if an earlier update had
		// switched to the empty layout.
		setLayoutDisplay(true);
		initView();
	}

	/**
	 * 获取Intent传递的数据
	 */
	private void getIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			// A missing orderId extra becomes "0"; for example, an extra of 57 becomes "57".
			orderId = String.valueOf(intent.getIntExtra("orderId", 0));
			// When there is no preordainId extra the value is "", so Submit_NetWork still posts
			// the parameter.
			preordainId = intent.hasExtra("preordainId") ? String.valueOf(intent.getIntExtra("preordainId", 0)) : "";
			// This stays null if the extra is absent, and all three fields stay null if there is
			// no Intent.
			restaurantId = intent.getStringExtra("restaurantId");
		}
	}

	/**
	 * 查找控件
	 */
	private void findView() {
		orderId_dis = (Button) findViewById(R.id.bt_refund_orderid);
		price = (TextView) findViewById(R.id.tv_refund_price);
		reason = (EditText) findViewById(R.id.et_refund_reson);

		layout_main = (LinearLayout) findViewById(R.id.layout_main);
		layout_loading = (FrameLayout) findViewById(R.id.layout_jiazai);
		layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
	}

	/**
	 * 返回按钮
	 * 
	 * @param v
	 */
	public void onBack(View v) {
		finish();
	}

	/**
	 * 提交退款申请
	 * 
	 * @param v
	 */
	public void onSubmit(View v) {
		submitRefundInfo();
	}

	/**
	 * Empty hook that onSubmit calls; RefundBusinessActivity overrides it to start the submit
	 * request.
	 */
	protected void submitRefundInfo() {

	}

	/**
	 * 刷新
	 * 
	 * @param v
	 */
	public void onRefresh(View v) {
		getInformation();
	}

	/**
	 * Empty hook that onRefresh calls; subclasses override it.
	 */
	protected void getInformation() {

	}

	private void initView() {
		String payPrice = "";
		String refundPrice = "";
		String orderIdFormat = getString(R.string.refund_orderid);

		orderId_dis.setText(String.format(orderIdFormat, orderId));

		String priceFormat = getString(R.string.refund_price);
		String s = String.format(priceFormat, payPrice, refundPrice);
		SpannableString ss = new SpannableString(s);
		int red = getResources().getColor(R.color.reds);
		// The first span starts at character 5 and covers payPrice.length() characters, so the
		// refund_price format must put the paid price right after five leading characters.
		ss.setSpan(new ForegroundColorSpan(red), 5,
				5 + payPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The second span covers the last refundPrice.length() characters, which relies on the
		// refund price ending the formatted text.
		ss.setSpan(new ForegroundColorSpan(red),
				s.length() - refundPrice.length(), s.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		price.setText(ss);

	}
}
