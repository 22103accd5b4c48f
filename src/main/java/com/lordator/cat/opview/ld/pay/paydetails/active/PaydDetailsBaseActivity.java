/*
 * Shows the details of one payment. It reads orderId and payId from the launching intent, inflates
 * the layout, sizes the money graphic from the screen width and wires the click handlers. The data
 * arrives through update(). State 120 stores a PayDetailsInfo and fills the views, while 121 and
 * 100001 show the empty layout. getPayDetails is empty here, so the retry button sends no request
 * unless a subclass overrides it. Most handlers read the payDetail field, so they assume update
 * has already stored it for state 120.
 */
package com.lordator.cat.opview.ld.pay.paydetails.active;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.LogUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.ObjectUtils;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.baidumap.restaurantmap.RestaurantMapActivity;
import com.lordator.cat.opview.ld.evaluation.goeval.active.CommentOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayBaseActivity;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.active.NoPayOpearActivity;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.PayTypeState;

/**
 * @类介绍:消费详情基类
 */
public class PaydDetailsBaseActivity extends BaseActivity {
	private static final String Tag = "PaydDetailsBaseActivity";
	/**
	 * The comefrom codes read from PayDetailsInfo are 1 for a normal order, 2 for an appointment
	 * and 3 for a takeaway order. Both switches in loadViews branch on them.
	 */
	private static final int OPPOINT = 2;
	private static final int ORDER = 1;
	private static final int OUTORDER = 3;

	/** 显示UI */
	private LinearLayout lil_bottom;
	private TextView tv_payde_restrant;
	private TextView tv_restrant_locat;
	private TextView tv_restrant_locatname;
	private TextView tv_discountdetails_phone;
	private RelativeLayout paydaddress_layout;

	private Button btn_wlan;
	private FrameLayout fa_jiazai;
	private RelativeLayout rela_layout_empty;

	private TextView tv_money;
	private TextView tv_time;
	private TextView tv_paytype;

	/**
	 * The "0" defaults stay in place when the intent carries no value or an empty one for the key.
	 */
	protected String orderId = "0";
	protected String payId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paydetails);
		getintents();
		initViews();
	}

	/** 接受其他Activty的传递过来的 intent数据 */
	private void getintents() {
		Intent intent = getIntent();
		String orid = intent.getStringExtra("orderId");
		// TextUtils.isEmpty is true for both null and "", so either case keeps the default.
		if (!TextUtils.isEmpty(orid)) {
			orderId = orid;
		}

		String pay = intent.getStringExtra("payId");
		if (!TextUtils.isEmpty(pay)) {
			payId = pay;
		}
	}

	/** 控件初始化 */
	private void initViews() {
		lil_bottom = (LinearLayout) findViewById(R.id.lil_bottom);
		btn_wlan = (Button) findViewById(R.id.btn_wlan);
		// The retry button calls getPayDetails again, which does nothing in this class.
		btn_wlan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getPayDetails();
			}
		});
		rela_layout_empty = (RelativeLayout) findViewById(R.id.rela_layout_empty);
		fa_jiazai = (FrameLayout) findViewById(R.id.fa_jiazai);
		tv_money = (TextView) findViewById(R.id.tv_money);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_paytype = (TextView) findViewById(R.id.tv_paytype);
		ImageView iv_money = (ImageView) findViewById(R.id.iv_money);
		LinearLayout lil_moright = (LinearLayout) findViewById(R.id.lil_moright);
		// 消费金额
		setMoneyWH(iv_money, lil_moright);
		tv_payde_restrant = (TextView) findViewById(R.id.tv_payde_restrant);
		// 跳转到饭店界面
		tv_payde_restrant.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When isFastDoubleClick reports a rapid repeat tap, the restaurant screen is not
				// started.
				if (!OnClickUtil.isFastDoubleClick()) {
					Intent intent = new Intent();
					intent.setClass(PaydDetailsBaseActivity.this,
							OperationResrantActivity.class);
					// Reads payDetail, which is assigned only in update for state 120. The tap
					// therefore assumes the details have already arrived.
					intent.putExtra("restrantId",
							String.valueOf(payDetail.getRestaurantId()));
					intent.putExtra("RestaurantName",
							payDetail.getRestaurantName());
					intent.putExtra("isOrderDetails", true);
					startActivity(intent);
				}
			}
		});
		tv_restrant_locat = (TextView) findViewById(R.id.tv_restrant_locat);
		tv_restrant_locatname = (TextView) findViewById(R.id.tv_restrant_locatname);
		tv_discountdetails_phone = (TextView) findViewById(R.id.tv_discountdetails_phone);
		// 打电话
		tv_discountdetails_phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(tv_discountdetails_phone.getText().toString().trim());
			}
		});

		paydaddress_layout = (RelativeLayout) findViewById(R.id.paydaddress_layout);

		// 打开百度地图
		paydaddress_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The address counts as missing only when both lat and lng equal the Stringnull
				// resource text. If only one of them matches, the map still opens.
				if (payDetail
						.getLat()
						.equals(getResources().getString(R.string.Stringnull))
						&& payDetail.getLng().equals(
								getResources().getString(R.string.Stringnull))) {
					showToast("该饭店没有上传地址");
				} else {
					Intent intent = new Intent(PaydDetailsBaseActivity.this,
							RestaurantMapActivity.class);
					// x坐标
					intent.putExtra("LocationOverlay.xkey", payDetail.getLat());
					// y 坐标
					intent.putExtra("LocationOverlay.ykey", payDetail.getLng());
					// 饭店名
					intent.putExtra("restaurantName",
							payDetail.getRestaurantName());
					startActivity(intent);
				}
			}
		});

	}

	/** 计算消费金额MONEYHEIGHT图的 宽高 */
	private int width = 0;
	/**
	 * These are reference sizes, and only their ratios are used: 132 by 189 for the character
	 * image and 469 by 189 for the right-hand block.
	 */
	public static final float MONEY_CHARACTER_HEIGH = 189.0f;
	public static final float MONEY_CHARACTER_WIDTH = 132.0f;
	public static final float M_WIDTH = 469.0f;

	private void setMoneyWH(ImageView iv_money, LinearLayout lil_moright) {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		// Both sizes scale with the screen width. For example, a width of 640 gives iv_width
		// 0.20625*640=132 and iv_heigh 132/132*189=189, and lil_width 0.7328125*640=469 with
		// lil_heigh 469/469*189=189. At 1080 the image becomes 222.75 by about 318.9.
		float iv_width = 0.20625f * width;
		float iv_heigh = (iv_width / MONEY_CHARACTER_WIDTH)
				* MONEY_CHARACTER_HEIGH;
		System.out.println(iv_width + "iv_width" + width + "width");
		// The int casts truncate, so 222.75 by 318.9 becomes 222 by 318 pixels.
		LayoutParams params_iv = new LayoutParams((int) iv_width,
				(int) iv_heigh);
		iv_money.setLayoutParams(params_iv);
		float lil_width = 0.7328125f * width;
		System.out.println(lil_width + "lil_width" + width + "width");
		float lil_heigh = (lil_width / M_WIDTH) * MONEY_CHARACTER_HEIGH;
		LayoutParams params_lil = new LayoutParams((int) lil_width,
				(int) lil_heigh);
		lil_moright.setLayoutParams(params_lil);
	}

	private void loadViews(final PayDetailsInfo payDetail) {
		// 继续评论按钮的显示与隐藏
		if (payDetail.getIsComment() == 0) {// 等于0显示底部 1 隐藏
			lil_bottom.setVisibility(View.VISIBLE);
		} else {
			lil_bottom.setVisibility(View.GONE);
		}
		tv_payde_restrant.setText(payDetail.getRestaurantName());
		tv_restrant_locat.setText(payDetail.getRange());
		tv_restrant_locatname.setText(payDetail.getRestaurantAddr());
		tv_discountdetails_phone.setText(payDetail.getTel());
		tv_money.setText(payDetail.getPayCash() + "元");
		tv_time.setText("消费时间" + payDetail.getPayTime());
		final int action = payDetail.getComefrom();
		switch (action) {// 1 正常订单， 2 预约, 3 外卖订单
		case ORDER:
			tv_paytype.setText("商品支付:");
			initTextViewDrawLeft(tv_time, R.drawable.order_payd);
			break;
		case OPPOINT:
			// 有点菜的可以评论 否则不可以
			if (payDetail.getIsComment() == 0 && payDetail.getIsDishes() == 1) {
				lil_bottom.setVisibility(View.VISIBLE);
			} else {
				lil_bottom.setVisibility(View.GONE);
			}
			// The value is kept in a field so the money click handler can choose its target screen
			// later.
			isDishes = payDetail.getIsDishes();
			// The label comes from PayTypeState for the payment type code, so it differs from the
			// fixed labels used for orders and takeaway.
			tv_paytype.setText(PayTypeState.mValueToString(payDetail
					.getPayType()) + ":");
			initTextViewDrawLeft(tv_time, R.drawable.yuyue_payd);
			break;
		case OUTORDER:
			tv_paytype.setText("外卖支付:");
			initTextViewDrawLeft(tv_time, R.drawable.outorder_payd);
			break;
		// Any other comefrom value leaves the type label and the time icon as they were, and the
		// money click will do nothing.
		default:
			break;
		}
		/** 详情跳转 **/
		tv_money.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (action) {
				case ORDER:
					Intent intent = new Intent(PaydDetailsBaseActivity.this,
							BusinessOrderDetailsActivity.class);
					// Uses orderId from the intent rather than the one inside payDetail.
					intent.putExtra("orderId", String.valueOf(orderId));
					intent.putExtra("preordainId", "");
					intent.putExtra("comfrom", 1);
					intent.putExtra("OrderDetailsBaseActivity.mode.key",
							OrderDetailsBaseActivity.OrderActionMode.ORDER
									.name());
					startActivity(intent);
					break;
				case OPPOINT:
					// An appointment with dishes opens the same order detail screen as a normal
					// order. Otherwise the appointment detail screen opens, keyed by preordainId.
					if (isDishes == 1) {
						Intent intent_order = new Intent(
								PaydDetailsBaseActivity.this,
								BusinessOrderDetailsActivity.class);
						intent_order.putExtra("orderId", String.valueOf(orderId));
						intent_order.putExtra("preordainId", "");
						intent_order.putExtra("comfrom", 1);
						intent_order.putExtra("OrderDetailsBaseActivity.mode.key",
								OrderDetailsBaseActivity.OrderActionMode.ORDER
										.name());
						startActivity(intent_order);
					} else {
						Intent intent_oppoint = new Intent(
								PaydDetailsBaseActivity.this,
								MyAppointDetailOpearActivity.class);
						intent_oppoint.putExtra("preordainId",
								Integer.valueOf(payDetail.getPreordainId()));
						startActivity(intent_oppoint);
					}
					break;
				case OUTORDER:
					Intent intent_out = new Intent(
							PaydDetailsBaseActivity.this,
							NoPayOpearActivity.class);
					intent_out.putExtra("NoPayBaseActivity.mode.key",
							NoPayBaseActivity.OutOrderMode.DETAIL.name());
					intent_out.putExtra("takeawayId", payDetail.getTakeawayId());
					intent_out.putExtra("restaurantId",
							Integer.valueOf(payDetail.getRestaurantId()));
					// The new-task flag is added only on the takeaway path.
					intent_out.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent_out);
					break;
				default:
					break;
				}
			}
		});
	}

	/** 添加图标 **/
	private void initTextViewDrawLeft(TextView tv, int icon) {
		Drawable drawable = getResources().getDrawable(icon); // 获取资源文件中的图像
		// setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
		// first, here to the drawable's minimum size. Without this the icon has no size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight()); // 设置图像的大小
		tv.setCompoundDrawables(drawable, null, null, null); // 设置在控件的左边
	}

	// 存储消费详情
	private int isDishes = 0;
	private PayDetailsInfo payDetail;

	/** 请求消费详情 */
	protected void getPayDetails() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void pushActivityFlash(Object bean) {
		super.pushActivityFlash(bean);
	}

	public void onBack(View v) {
		finish();
	}

	@Override
	public void update(Object bean, int requestState) {
		super.update(bean, requestState);
		switch (requestState) {
		// On success the bean is cast and then passed through ObjectUtils.isEmpty. On a null
		// result the method returns early, which skips the hiding of the loading frame below.
		case 120:
			payDetail = (PayDetailsInfo) bean;
			payDetail = (PayDetailsInfo) ObjectUtils.isEmpty(payDetail, PayDetailsInfo.class);
			if (payDetail != null) {
				loadViews(payDetail);
			} else {
				return;
			}
			break;
		// Both 121 and 100001 show the empty layout, and neither touches the detail views.
		case 121:
			rela_layout_empty.setVisibility(View.VISIBLE);
			break;
		case 100001:
			rela_layout_empty.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

		// For every state except a null 120 result, the loading frame is hidden after the switch,
		// including for unknown states.
		if (fa_jiazai.getVisibility() == View.VISIBLE) {
			fa_jiazai.setVisibility(View.GONE);
		}
	}

	/** 点击继续评论 */
	public void goEvn(View v) {
		// Any exception, including one from payDetail not yet being set, is caught here and logged
		// with Tag instead of leaving the method.
		try {
			Intent intent = new Intent(this, CommentOpearActivity.class);
			// 享受到饭店的id
			intent.putExtra("restaurantId", String.valueOf(payDetail.getRestaurantId()));
			// 定单id
			intent.putExtra("orderId", String.valueOf(payDetail.getOrderId()));
			// payType is always "1" and does not depend on the payment type in payDetail.
			intent.putExtra("payType", "1");
			intent.putExtra("comefrom", payDetail.getComefrom());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.paintD("goEvn error:" + Tag, this);
		}
	}
}
