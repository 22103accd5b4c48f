package com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordator.android.view.RoundImageView2;
import com.lordator.cat.R;

public class TakeoutStateView extends FrameLayout {
	/**
	 * Used only to inflate in initViews; the inflated root is kept in fralayout.
	 */
	private LayoutInflater listContainer;
	private View fralayout;
	/**
	 * riv_production is the middle step; two-step states hide it together with lil_production and
	 * lil_view_two.
	 */
	private RoundImageView2 riv_submit, riv_production, riv_receipt;
	private TextView tv_wait, tv_receipt, tv_order;
	/**
	 * Default texts read from the inflated layout; restMode writes them back because some branches
	 * overwrite tv_wait and tv_order.
	 */
	private CharSequence waitText, orderText;
	/**
	 * view_wait and view_wait2 are never hidden in this class, while view_two and view_two2 belong
	 * to the middle step and are hidden with it.
	 */
	private View view_two, view_wait, view_two2, view_wait2;
	private LinearLayout lil_issueed, lil_submit, lil_production, lil_view_two;

	public TakeoutStateView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		initViews(mContext);
	}

	public TakeoutStateView(Context mContext) {
		super(mContext);
		initViews(mContext);
	}

	void initViews(Context mContext) {
		listContainer = LayoutInflater.from(mContext);
		// Inflated without a parent and attached by addView below, so the root's own layout_
		// attributes are not applied and it gets default FrameLayout parameters.
		fralayout = listContainer.inflate(R.layout.takeoutview, null);
		lil_view_two = (LinearLayout) fralayout
				.findViewById(R.id.lil_view_two);
		lil_submit = (LinearLayout) fralayout.findViewById(R.id.lil_submit);
		lil_production = (LinearLayout) fralayout
				.findViewById(R.id.lil_production);
		lil_issueed = (LinearLayout) fralayout.findViewById(R.id.lil_issueed);

		riv_submit = (RoundImageView2) fralayout.findViewById(R.id.riv_submit);
		riv_production = (RoundImageView2) fralayout
				.findViewById(R.id.riv_production);
		riv_receipt = (RoundImageView2) fralayout.findViewById(R.id.riv_receipt);

		tv_wait = (TextView) fralayout.findViewById(R.id.tv_wait);
		tv_receipt = (TextView) fralayout.findViewById(R.id.tv_receipt);
		tv_order = (TextView) fralayout.findViewById(R.id.tv_order);
		// Must run after the lookups and before any state is applied; reading later could capture
		// a branch's label, such as 配送中 from DONE, as the default.
		waitText = tv_wait.getText();
		orderText = tv_order.getText();

		view_two = (View) fralayout.findViewById(R.id.view_two);
		view_wait = (View) fralayout.findViewById(R.id.view_wait);
		view_two2 = (View) fralayout.findViewById(R.id.view_two2);
		view_wait2 = (View) fralayout.findViewById(R.id.view_wait2);

		addView(fralayout);

	}

	/**
	 * Each constant has its own int value, so comparing getIntValue matches comparing constants,
	 * and each of the twelve constants has a branch below; a null mode throws NullPointerException
	 * at getIntValue.
	 */
	public void toDoChangeState(TakeoutStateMode modeInt) {
		// Without this reset, a previous state's hidden middle step, 0xffd0d0d0 colors, outde_fa
		// icon or 配送中 text would carry over into the new state.
		restMode();
		if (modeInt.getIntValue() == TakeoutStateMode.WAIT_ORDERS.getIntValue()) {
			// 待接单
			riv_submit.setBackgroundColor(0xffff823f);

			tv_order.setText("订单提交");
			tv_receipt.setText("商家接单");
			// Two-step flow: only submit and receipt remain, the receipt icon and view_wait2 take
			// 0xffd0d0d0, and tv_wait is shown with its default text.
			lil_production.setVisibility(View.GONE);

			riv_receipt.setBackgroundColor(0xffd0d0d0);
			riv_production.setVisibility(View.GONE);
			tv_wait.setVisibility(View.VISIBLE);
			// restMode makes the middle step visible again on the next call.
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffd0d0d0);

		} else if (modeInt.getIntValue() == TakeoutStateMode.WAIT_GETRECEIPT
				.getIntValue()) {
			// 已接单
			tv_order.setText("商家接单");
			tv_receipt.setText("确认收货");
			riv_submit.setBackgroundColor(0xffff823f);
			riv_production.setBackgroundColor(0xffff823f);
			// restMode already shows the middle step; this branch repeats it explicitly.
			lil_view_two.setVisibility(View.VISIBLE);
			riv_production.setVisibility(View.VISIBLE);
			riv_receipt.setBackgroundColor(0xffd0d0d0);
			// The middle step is reached: view_two is colored 0xffff823f, while view_two2 and the
			// receipt icon stay at 0xffd0d0d0.
			view_two.setBackgroundColor(0xffff823f);
			view_two2.setBackgroundColor(0xffd0d0d0);

			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffff823f);
			view_wait2.setVisibility(View.VISIBLE);
		} else if (modeInt.getIntValue() == TakeoutStateMode.DONE.getIntValue()) {
			// 配送中
			tv_order.setText("商家接单");
			// DONE replaces tv_wait's default text and shows it; restMode hides it and restores
			// waitText on the next call.
			tv_wait.setText("配送中");
			tv_wait.setVisibility(View.VISIBLE);
			tv_receipt.setText("确认收货");

			riv_submit.setBackgroundColor(0xffff823f);
			// From the middle step on, every icon and connector is 0xffd0d0d0 except riv_submit
			// and view_wait.
			riv_production.setBackgroundColor(0xffd0d0d0);
			riv_receipt.setBackgroundColor(0xffd0d0d0);
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffd0d0d0);

			view_two.setBackgroundColor(0xffd0d0d0);
			view_two2.setBackgroundColor(0xffd0d0d0);
		} else if (modeInt.getIntValue() == TakeoutStateMode.SAVE_APPLY
				.getIntValue()) {
			// 商家接单
			tv_order.setText("商家接单");
			tv_receipt.setText("确认收货");

			riv_submit.setBackgroundColor(0xffff823f);
			// SAVE_APPLY sets the same colors and labels as DONE but leaves tv_wait hidden with
			// its default text.
			riv_production.setBackgroundColor(0xffd0d0d0);
			riv_receipt.setBackgroundColor(0xffd0d0d0);

			view_two.setBackgroundColor(0xffd0d0d0);
			view_two2.setBackgroundColor(0xffd0d0d0);

			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffd0d0d0);

		} else if (modeInt.getIntValue() == TakeoutStateMode.REFUSE_ORDERS
				.getIntValue()) {
			// 已拒接
			riv_submit.setBackgroundColor(0xffff823f);
			riv_receipt.setBackgroundColor(0xffff823f);
			lil_production.setVisibility(View.GONE);
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);
			// Replaces restMode's outde_su receipt icon; REFUSE_ORDERS, ORDER_UNQUIT and both
			// cancel modes use outde_fa.
			riv_receipt.setImageResource(R.drawable.outde_fa);
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffff823f);
			tv_receipt.setText("卖家拒接");
		} else if (modeInt.getIntValue() == TakeoutStateMode.ORDER_UNQUIT
				.getIntValue()) {
			// 退款失败
			riv_submit.setBackgroundColor(0xffff823f);
			riv_receipt.setBackgroundColor(0xffff823f);
			// Same styling as REFUSE_ORDERS; only tv_receipt differs, and this mode also replaces
			// tv_order.
			lil_production.setVisibility(View.GONE);
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);
			riv_receipt.setImageResource(R.drawable.outde_fa);
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffff823f);
			tv_receipt.setText("退款失败");
			tv_order.setText("申请退款");
		} else if (modeInt.getIntValue() == TakeoutStateMode.WAIT_EVALUATION
				.getIntValue()) {
			// WAIT_EVALUATION, like ORDER_STOP, keeps restMode's fully highlighted three-step
			// strip and only changes the two labels.
			tv_receipt.setText("已收货");
			tv_order.setText("商家接单");
		} else if (modeInt.getIntValue() == TakeoutStateMode.ORDER_CANCLE
				.getIntValue()) {
			// 商家取消
			riv_submit.setBackgroundColor(0xffff823f);
			riv_production.setBackgroundColor(0xffd0d0d0);
			riv_receipt.setBackgroundColor(0xffd0d0d0);
			riv_receipt.setImageResource(R.drawable.outde_fa);
			riv_receipt.setBackgroundColor(0xffff823f);
			lil_production.setVisibility(View.GONE);
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);
			tv_receipt.setText("商家取消");
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffff823f);
		} else if (modeInt.getIntValue() == TakeoutStateMode.ORDER_CANCLE_USER
				.getIntValue()) {
			// 用户取消
			riv_submit.setBackgroundColor(0xffff823f);

			riv_receipt.setImageResource(R.drawable.outde_fa);
			riv_receipt.setBackgroundColor(0xffff823f);
			lil_production.setVisibility(View.GONE);
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);
			tv_receipt.setText("订单取消");
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffff823f);
		} else if (modeInt.getIntValue() == TakeoutStateMode.ORDER_CANCLE_QUIT
				.getIntValue()) {
			// 商家同意退款
			riv_submit.setBackgroundColor(0xffff823f);
			riv_production.setBackgroundColor(0xffd0d0d0);
			riv_receipt.setImageResource(R.drawable.outde_su);
			// ORDER_QUIT sets the same icon and texts, but this mode leaves the receipt icon
			// background and view_wait2 at 0xffd0d0d0.
			riv_receipt.setBackgroundColor(0xffd0d0d0);
			lil_production.setVisibility(View.GONE);
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);

			tv_order.setText("申请退款");
			tv_receipt.setText("退款成功");
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffd0d0d0);

		} else if (modeInt.getIntValue() == TakeoutStateMode.ORDER_QUIT
				.getIntValue()) {
			// 已退款
			riv_submit.setBackgroundColor(0xffff823f);
			riv_production.setBackgroundColor(0xffd0d0d0);
			riv_receipt.setImageResource(R.drawable.outde_su);
			riv_receipt.setBackgroundColor(0xffff823f);
			lil_production.setVisibility(View.GONE);
			lil_view_two.setVisibility(View.GONE);
			view_two.setVisibility(View.GONE);
			view_two2.setVisibility(View.GONE);

			tv_order.setText("申请退款");
			tv_receipt.setText("退款成功");
			view_wait.setBackgroundColor(0xffff823f);
			view_wait2.setBackgroundColor(0xffff823f);

		} else if (modeInt.getIntValue() == TakeoutStateMode.ORDER_STOP
				.getIntValue()) {
			// 商家暂停营业
			tv_order.setText("商家接单");
			tv_receipt.setText("已收货");

		}
	}

	/**
	 * Baseline for every state: shows all steps and containers, including lil_issueed and
	 * lil_submit, which no branch hides. It colors every icon and connector 0xffff823f and resets
	 * the receipt icon to outde_su and tv_receipt to 等待收货.
	 */
	private void restMode() {
		tv_wait.setVisibility(View.INVISIBLE);
		tv_wait.setText(waitText);
		tv_order.setText(orderText);
		lil_view_two.setVisibility(View.VISIBLE);
		riv_production.setVisibility(View.VISIBLE);
		view_two.setVisibility(View.VISIBLE);
		view_two2.setVisibility(View.VISIBLE);
		lil_production.setVisibility(View.VISIBLE);
		lil_issueed.setVisibility(View.VISIBLE);
		lil_submit.setVisibility(View.VISIBLE);

		riv_submit.setBackgroundColor(0xffff823f);
		riv_production.setBackgroundColor(0xffff823f);
		riv_receipt.setBackgroundColor(0xffff823f);

		view_two.setBackgroundColor(0xffff823f);
		view_two2.setBackgroundColor(0xffff823f);
		view_wait.setBackgroundColor(0xffff823f);
		view_wait2.setBackgroundColor(0xffff823f);
		riv_receipt.setImageResource(R.drawable.outde_su);
		tv_receipt.setText("等待收货");
	}

	public enum TakeoutStateMode {

		/** 待接单 **/
		WAIT_ORDERS(0),
		/** 已接单 **/
		WAIT_GETRECEIPT(1),
		/** 已拒接 **/
		REFUSE_ORDERS(2),
		/** 待评价 **/
		WAIT_EVALUATION(3),
		/** 商家取消 **/
		ORDER_CANCLE(4),
		/** 商家暂停营业 **/
		ORDER_STOP(5),
		/** 用户取消 **/
		ORDER_CANCLE_USER(6),
		/** 商家同意退款 **/
		ORDER_CANCLE_QUIT(7),
		/** 卖家未同意退款 **/
		ORDER_UNQUIT(8),
		/** 暂存 **/
		SAVE_APPLY(9),
		/** 配送中 **/
		DONE(10),
		/** 已退款 **/
		ORDER_QUIT(11);
		private int mIntValue;

		private TakeoutStateMode(int modeInt) {
			this.mIntValue = modeInt;
		}

		/**
		 * Package-private, so only code in this package can read the value.
		 */
		int getIntValue() {
			return mIntValue;
		}
	}
}
