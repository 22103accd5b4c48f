/*
 * Adds the in-restaurant call service and a free-text message bar to the order-details screen, and
 * restyles that screen for the arrival and confirmation states. findview binds six call buttons
 * and the text bar; each one sets the shared fields pust_type and pushMsg before it calls
 * start_PustText. The visibility of btn_send works as the state flag for the text bar, and the
 * animation callbacks change it. call_view is opened or closed by the bar click, the mask, the
 * back key and push results, and its status listener shows or hides view_mask to match.
 * arrivedOrder opens a progress dialog, and the arrival and order-fetch callbacks react to the
 * result.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active.orderlogic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.PushType;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.view.CallView;
import com.lordator.cat.opview.publicld.task.PustTextTask;
import com.lordator.cat.tools.dialog.TijiaoProgressDialog;

public class OrderDetailsArrived extends OrderDetailsBaseActivity {

	/**
	 * The dialog is created on the first arrivedOrder call; arrived_False, getOrder_False and
	 * getOrder_Succed dismiss it.
	 */
	TijiaoProgressDialog arrivedDialog;

	/**
	 * Each id is looked up in findview and needs a matching case in the click switch there; an id
	 * with no case does nothing when clicked.
	 */
	public static final int[] ids_call = {

	R.id.tv_callwaiter, R.id.tv_call_water, R.id.tv_call_clear,
			R.id.tv_call_cashier, R.id.tv_call_addorder, R.id.tv_cancelcall };

	/**
	 * These animations are loaded on first use and reused; alphaAnimation_start_et is cancelled
	 * when the send button's fade-in ends.
	 */
	private Animation alphaAnimation_start_et;
	private Animation alphaAnimation_startbtn;

	private Animation alphaAnimation_end_et;

	private Button btn_send;
	private EditText et_send;
	private View view_mask;

	/**
	 * These mirror the task's result codes so that update can switch on the request state.
	 */
	public static final int PUSH_SUCCED = PustTextTask.PUSH_SUCCED;
	public static final int PUSH_FALSE = PustTextTask.PUSH_FALSE;

	@Override
	protected void OnArrivedCreate(Bundle savedInstanceState) {
		super.OnArrivedCreate(savedInstanceState);
		// Continues the creation hook chain; each subclass overrides the next hook in turn.
		OnNoArrivedCreate(savedInstanceState);
	}

	protected void OnNoArrivedCreate(Bundle savedInstanceState) {
	}

	@Override
	protected void findview() {
		// The base views are bound first; this method then adds its own views and listeners.
		super.findview();

		int len = ids_call.length;
		for (int i = 0; i < len; i++) {
			// Each id must be a LinearLayout in the layout; a wrong type throws
			// ClassCastException, and a missing id gives null and fails on setOnClickListener.
			LinearLayout tv_call = (LinearLayout) findViewById(ids_call[i]);
			tv_call.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Fixed calls clear pushMsg because only a text push carries content;
					// pust_type alone selects the request kind.
					switch (v.getId()) {
					case R.id.tv_callwaiter:
						pust_type = PushType.CALLWAITER;
						pushMsg = "";
						start_PustText();
						break;
					case R.id.tv_call_water:
						pust_type = PushType.ADDWATER;
						pushMsg = "";
						start_PustText();
						break;
					case R.id.tv_call_clear:
						pust_type = PushType.CLEARTABLE;
						pushMsg = "";
						start_PustText();
						break;
					case R.id.tv_call_cashier:
						pust_type = PushType.SETTLEACCOUNTS;
						pushMsg = "";
						start_PustText();
						break;
					case R.id.tv_call_addorder:
						pust_type = PushType.ADDDISH;
						pushMsg = "";
						start_PustText();
						break;
					case R.id.tv_cancelcall:
						pust_type = PushType.CANCLESERVICE;
						pushMsg = "";
						start_PustText();
						break;
					}

				}
			});
		}

		lil_send = (LinearLayout) findViewById(R.id.rela_click);
		et_send = (EditText) findViewById(R.id.et_send);
		btn_send = (Button) findViewById(R.id.btn_send);
		// The button starts hidden. The edit text only animates while the button is GONE, and the
		// send click only acts while it is VISIBLE.
		btn_send.setVisibility(View.GONE);

		call_view = (CallView) findViewById(R.id.call_view);
		view_mask = (View) findViewById(R.id.view_mask);

		et_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap plays both fade-ins. Further taps while the button is showing do
				// nothing.
				if (btn_send.getVisibility() == View.GONE) {
					btn_StartAnim(btn_send);
					startAnim(et_send);
				}

			}
		});

		lil_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isArrived == 1 means the table is confirmed; otherwise a toast asks the user to
				// confirm the table first.
				if (isArrived == 1) {
					if (call_view.isShow()) {
						call_view.dismiss();

					} else {
						call_view.show();
					}
				} else {
					showToast("请确认桌台之后使用呼叫服务...");
				}
			}
		});

		btn_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (btn_send.getVisibility() == View.VISIBLE) {
					// Trimming turns whitespace-only input into "", which is rejected with a
					// toast.
					pushMsg = et_send.getText().toString().trim();
					pust_type = PushType.TEXTPUSH;
					if ("".equals(pushMsg)) {
						showToast("请输入信息...");
					} else {
						btn_EndAnim(btn_send);
						endAnim(et_send);
						// pushMsg already holds the text, so clearing the box does not change what
						// start_PustText sends.
						et_send.setText("");
						start_PustText();

					}
				}

			}
		});

		view_mask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (call_view.isShow()) {
					call_view.dismiss();
				}
			}
		});

		call_view.setOnStatusListener(new CallView.onStatusListener() {

			@Override
			public void onShow() {
				view_mask.setVisibility(View.VISIBLE);

			}

			@Override
			public void onDismiss() {
				view_mask.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * The button becomes VISIBLE only when the 500 ms fade-in ends, so taps on it during the
	 * animation are ignored.
	 */
	private void btn_StartAnim(View v) {
		if (alphaAnimation_startbtn == null) {
			alphaAnimation_startbtn = AnimationUtils.loadAnimation(this,
					R.anim.orderdetails_btn_in);
			alphaAnimation_startbtn.setDuration(500);
		}
		v.startAnimation(alphaAnimation_startbtn);
		alphaAnimation_startbtn
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						btn_send.setVisibility(View.VISIBLE);
						if (alphaAnimation_start_et != null) {
							alphaAnimation_start_et.cancel();
						}
					}
				});
	}

	/**
	 * A new animation is loaded on each call and has no listener; endAnim's listener is what hides
	 * the button.
	 */
	private void btn_EndAnim(View v) {
		Animation alphaAnimation = AnimationUtils.loadAnimation(this,
				R.anim.orderdetails_btn_out);
		alphaAnimation.setDuration(500);
		v.startAnimation(alphaAnimation);
	}

	/**
	 * When the 400 ms fade-out ends, btn_send is set to GONE, so the next tap on the edit text
	 * reopens the bar.
	 */
	private void endAnim(View v) {
		if (alphaAnimation_end_et == null) {
			alphaAnimation_end_et = AnimationUtils.loadAnimation(this,
					R.anim.orderdetails_ed_da);
			alphaAnimation_end_et.setDuration(400);
		}
		v.startAnimation(alphaAnimation_end_et);
		alphaAnimation_end_et
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						btn_send.setVisibility(View.GONE);
					}
				});
	}

	private void startAnim(View v) {
		if (alphaAnimation_start_et == null) {
			alphaAnimation_start_et = AnimationUtils.loadAnimation(this,
					R.anim.orderdetails_ed_sou);
			alphaAnimation_start_et.setDuration(480);
		}
		v.startAnimation(alphaAnimation_start_et);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press closes an open call panel and otherwise finishes the activity; the
		// event is consumed either way, even when call_view is null.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (call_view != null) {
				if (call_view.isShow()) {
					call_view.dismiss();
				} else {
					OrderDetailsArrived.this.finish();
				}
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void arriviedRestaurant() {
		super.arriviedRestaurant();
		tv_money.setText("点菜合计:");
		lil_send.setVisibility(View.VISIBLE);
		lil_send.setBackgroundResource(R.drawable.hujiao_btnbg);
		nopay_top.setVisibility(View.GONE);
		order_edit.setBackgroundResource(R.drawable.btn_gray);
		order_edit.setClickable(false);
		// The desk name is appended only when orderInfo exists and the name is non-empty; for desk
		// "A3" the title becomes "订单详情(A3)".
		if(orderInfo!=null&&!TextUtils.isEmpty(orderInfo.getDeskName())){
			tv_titles.setText("订单详情" + "(" + orderInfo.getDeskName() + ")");
		}
		order_submit.setClickable(true);
		order_submit.setText("去结账");
		order_submit.setBackgroundResource(R.drawable.custom_roundshape_red);
		order_cook.setClickable(true);
		order_cook.setBackgroundResource(R.drawable.custom_roundshape_red);
		btn_goDish.setVisibility(View.VISIBLE);

	}

	@Override
	protected void noArriviedRestaurant() {
		super.noArriviedRestaurant();
		order_scan.setVisibility(View.VISIBLE);
		tv_confirmation_name.setVisibility(View.VISIBLE);
	}

	@Override
	protected void arrivedOrder() {
		super.arrivedOrder();
		if (arrivedDialog == null) {
			arrivedDialog = new TijiaoProgressDialog(this,
					R.style.transparentFrameWindowStyle, "正在向饭店发送做菜请求...");
			arrivedDialog.setCanceledOnTouchOutside(false);
			arrivedDialog.show();
		}
		start_ArrivedOrder();
	}

	@Override
	protected void arrived_Succed() {
		super.arrived_Succed();
		// The dialog stays open here; getOrder_Succed or getOrder_False dismisses it after
		// getInfo(false).
		phone.exit(this);
		getInfo(false);
		order_cook.setBackgroundResource(R.drawable.btn_gray);
		order_cook.setClickable(false);
		clearOrderLog();

	}

	@Override
	protected void arrived_False() {
		super.arrived_False();
		showToast("亲、做菜请求失败...");
		if (arrivedDialog != null) {
			arrivedDialog.dismiss();
		}
	}

	@Override
	protected void ConfirmationOrder() {
		super.ConfirmationOrder();
		order_cook.setBackgroundResource(R.drawable.btn_gray);
		order_cook.setClickable(false);
		// The checkout button is shown only when a balance is left: total 100 minus paid 60 gives
		// 40 > 0. When nothing is owed, its visibility is left as it was.
		if (orderInfo.getTotalCash() - orderInfo.getHasPayCash() > 0) {
			f_bottom.setVisibility(View.VISIBLE);
			nopay_bottom.setVisibility(View.VISIBLE);
			order_cook.setVisibility(View.VISIBLE);
			order_submit.setVisibility(View.VISIBLE);
		} else {
			f_bottom.setVisibility(View.VISIBLE);
			nopay_bottom.setVisibility(View.VISIBLE);
			order_cook.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void noConfirmationOrder() {
		super.noConfirmationOrder();
		order_cook.setClickable(true);
		order_cook.setBackgroundResource(R.drawable.custom_roundshape_red);
		f_bottom.setVisibility(View.VISIBLE);
		nopay_bottom.setVisibility(View.VISIBLE);
		order_cook.setVisibility(View.VISIBLE);
		order_submit.setVisibility(View.VISIBLE);
	}

	@Override
	protected void getOrder_False() {
		super.getOrder_False();

		if (arrivedDialog != null) {
			// Any exception from dismiss is swallowed.
			try {
				arrivedDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void getOrder_Succed() {
		super.getOrder_Succed();
		if (arrivedDialog != null) {
			try {
				arrivedDialog.dismiss();
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		// Boxing the int makes the instanceof check pass for every state; only the two push codes
		// act, and other states fall through.
		Object id = requestState;
		// Success and failure of a push both toggle the call panel, and only after arrival.
		if (id instanceof Integer) {
			switch ((Integer) id) {
			case PUSH_SUCCED:
				if (isArrived == 1) {
					if (call_view.isShow()) {
						call_view.dismiss();
					} else {
						call_view.show();
					}
				}
				break;
			case PUSH_FALSE:
				if (isArrived == 1) {
					if (call_view.isShow()) {
						call_view.dismiss();
					} else {
						call_view.show();
					}
				}
				break;
			}
		}
	}

}
