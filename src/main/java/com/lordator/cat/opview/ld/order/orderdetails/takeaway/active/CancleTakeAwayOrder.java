/*
 * Screen for cancelling a takeaway order: it reads the order id and detail from the launching
 * intent, shows the amount, and on submit posts the cancel request with the chosen reason. When
 * request state 101 arrives it returns RESULT_OK to the caller and closes; the other two buttons
 * close without setting a result.
 */
package com.lordator.cat.opview.ld.order.orderdetails.takeaway.active;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.entity.MyOutOrderDetailResponse;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class CancleTakeAwayOrder extends BaseActivity {

	private TextView price;
	private String takeawayId;
	private MyOutOrderDetailResponse orderDetailResponse;
	private RadioGroup resons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancleorder);
		// Must run before initView, which formats the amount from the detail read here.
		getIntentDate();
		initView();
	}

	private void getIntentDate() {
		takeawayId = this.getIntent().getStringExtra("takeawayId");
		orderDetailResponse = (MyOutOrderDetailResponse) this.getIntent()
				.getSerializableExtra("OutOrderDetail");
	}

	private void initView() {
		resons = (RadioGroup) findViewById(R.id.resons);
		price = (TextView) this.findViewById(R.id.price);
		// With an account of 12.34 the text reads 金额：12.3元, one decimal place.
		price.setText(String.format("金额：%1$.1f元", orderDetailResponse.getAccount()));
	}

	public void cancleOutOrder() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("takeawayId", takeawayId);
		// The reason sent is the tag of the checked radio button, so a button must be checked and
		// carry a tag.
		String reson=findViewById(resons.getCheckedRadioButtonId()).getTag().toString();
		params.add("cancelReason", reson);
		params.add("logonType", "2");
		doTask(RequestFactory.CANCLEOUTORDER, params, true);
	}
	
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		// Only state 101 closes the screen with RESULT_OK; other states get just the base class
		// handling called above.
		case 101:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}
	public void onBack(View v) {
		this.finish();
	}

	public void cancle(View v) {
		this.finish();
	}

	public void submit(View v) {
		cancleOutOrder();
	}
}
