/*
 * Android screen where a user confirms a restaurant reservation. It fills its fields from the
 * launching Intent and shows them. The user enters a name, phone, sex and note, and for rooms
 * picks a desk from a list loaded from the server. onCreate reads the saved name and sex from
 * preferences, then runs getIntents, findview and getRestaurantTypeList in that order. Server
 * replies come back through update(), keyed by request-state codes, and a successful save leads to
 * saveOrderSucced and jumpToPay. Several protected methods are empty hooks that extending classes
 * can fill in, and onDestroy writes the name and sex back for the next visit.
 */
package com.lordator.cat.opview.ld.order.appointment.confir.active;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.appointment.businessdata.Desks;
import com.lordator.cat.opview.ld.order.appointment.confir.entity.GetdeskOfSort;
import com.lordator.cat.opview.ld.order.appointment.confir.entity.SaveAppointOrder;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.AppointMentBaseAcivity;
import com.lordator.cat.opview.ld.order.appointment.image.active.AppointImageActivity;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailOpearActivity;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.IsPeroDialog;
import com.lordator.cat.tools.dialog.TijiaoProgressDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.ldtools.Utility;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 确认预定信息界面
 * 
 */
public class AppointinformationActivity extends BaseActivity {
	private Button btn_woman;
	private Button btn_man;
	protected EditText et_beiz;
	protected EditText et_phone;
	/** 名字 */
	private EditText et_people;
	private ListView lv_appoint_image;
	private AppointListAdapter appointListAdapter;
	protected SharedPreferences shared;
	protected Button payDeposit;
	/**
	 * Reservation fields default to empty strings and are replaced only by non-empty Intent
	 * extras, so the request parameters built from them are never null.
	 */
	protected String RestaurantId = "";
	protected String deskSortId = "";
	protected String preordainId = "";
	protected String deskSortName = "";
	protected int IsRoom = 0;
	protected String deskId = "";
	protected String time = "";
	protected String date = "";
	/**
	 * Zero means no existing order; saveAppointOrder then posts an empty orderId instead of "0".
	 */
	protected int orderId = 0;
	protected int payType = 0;
	/**
	 * A value of zero switches the pay button to a plain confirmation and shows a total of 0.
	 */
	protected float depositPrice;
	protected String resturantName;
	protected TextView tv_ding;
	protected TextView tv_total;
	/**
	 * Stays null until update() handles the desk-list reply (code 11122).
	 */
	private List<Desks> deskList;
	/** 姓名 */
	public static final String PEOPLENAME = "peopleName";
	/** 性别 */
	public static final String SEX = "sex";
	private String peopleName;
	/**
	 * 0 highlights the woman button and 1 the man button; see initSexTextView.
	 */
	private int sex = 0;
	// 请求码
	public static final int REQUEST_CODE = 2045;
	protected float hasCash = 0;
	protected String RestaurantAddress = "";
	protected String tel = "";
	public static final int FINISH_FALSE = 1212;
	protected float total_crash = 0;
	/**
	 * While true, payDeposit does nothing.
	 */
	protected boolean isAlipay = false;
	private TextView tv_ruls;
	TijiaoProgressDialog tijiaodialog;
	/**
	 * Shown in the seat-capacity label when the Intent carries no non-empty "people" extra.
	 */
	private String people = " ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy.
		phone.addActivity(this);
		setContentView(R.layout.acivity_oppoint_information);
		shared = new SharedConfig(this).GetConfig();
		// Pre-fills the form with the name and sex that onDestroy stored on the previous visit.
		peopleName = shared.getString(PEOPLENAME, "");
		sex = shared.getInt(SEX, 0);
		tijiaodialog = new TijiaoProgressDialog(AppointinformationActivity.this, R.style.transparentFrameWindowStyle,
				"预约订单生成中,请稍后...");
		tijiaodialog.setCanceledOnTouchOutside(false);
		// Order matters: findview reads date, time, IsRoom and depositPrice set by getIntents, and
		// getRestaurantTypeList needs lv_appoint_image created by findview.
		getIntents();
		findview();
		getRestaurantTypeList();
		baOnCreate(savedInstanceState);
		
	}

	// 显示正在加载中
	public void showingLoading() {
		if (!tijiaodialog.isShowing()) {
			tijiaodialog.show();
		}
	}

	protected void baOnCreate(Bundle savedInstanceState) {

	}

	/**
	 * Copies each extra into its field only when present and non-empty, so missing extras keep the
	 * defaults; it also fills the restaurant-name and deposit labels.
	 */
	private void getIntents() {
		Intent intent = getIntent();
		if (intent != null) {
			String mRestaurantId = intent.getStringExtra("restrantId");
			if (!TextUtils.isEmpty(mRestaurantId)) {
				RestaurantId = mRestaurantId;
			}
			String mdeskSortId = intent.getStringExtra("deskSortId");
			if (!TextUtils.isEmpty(mdeskSortId)) {
				deskSortId = mdeskSortId;
			}

			String mdeskname = intent.getStringExtra("deskSortName");
			if (!TextUtils.isEmpty(mdeskname)) {
				deskSortName = mdeskname;
			}
			String mpeople = intent.getStringExtra("people");
			if (!TextUtils.isEmpty(mpeople)) {
				people = mpeople;
			}
			String mtime = intent.getStringExtra("time");
			if (!TextUtils.isEmpty(mtime)) {
				time = mtime;
			}
			String mdate = intent.getStringExtra("date");
			if (!TextUtils.isEmpty(mdate)) {
				date = mdate;
			}
			// 日期补零为两位
			try {
				String[] d = date.split("-");
				int today = Integer.valueOf(d[2]);
				String day;
				if (today < 10) {
					day = "0" + d[2];
				} else {
					day = d[2];
				}
				date = d[0] + "-" + d[1] + "-" + day;
			} catch (Exception e) {

			}
			String restName = intent.getStringExtra("restrantName");
			if (!TextUtils.isEmpty(restName)) {
				resturantName = restName;
			}
			TextView tv_resname = (TextView) findViewById(R.id.tv_resname);
			tv_resname.setText(resturantName);
			// A missing "orderPrice" extra gives a deposit of 0.
			float deposit = intent.getFloatExtra("orderPrice", 0);
			depositPrice = deposit;
			tv_ding = (TextView) findViewById(R.id.tv_ding);
			tv_ding.setText("定金:" + String.valueOf(depositPrice) + "元");
			// Non-zero marks a room booking; it enables the desk list and its toggle.
			IsRoom = intent.getIntExtra("IsRoom", 0);
			String te = intent.getStringExtra("tel");
			if (!TextUtils.isEmpty(te))
				tel = te;
			String restaurantaddress = intent.getStringExtra("RestaurantAddress");
			if (!TextUtils.isEmpty(restaurantaddress)) {
				RestaurantAddress = restaurantaddress;
			}
			// Hook called after all base fields are filled, so an override can read them.
			initIntent(intent);

		}

	}

	protected void initIntent(Intent intent) {

	}

	/**
	 * Stores the choice and swaps the red background and text colour between the two buttons;
	 * values other than 0 or 1 are stored but leave the buttons unchanged.
	 */
	private void initSexTextView(int sex) {
		this.sex = sex;
		if (sex == 0) {
			btn_woman.setBackgroundResource(R.drawable.appointmanbgred);
			btn_man.setBackgroundResource(R.drawable.appointmanbg);
			btn_man.setTextColor(0xff3d1806);
			btn_woman.setTextColor(0xffd93a49);
		} else if (sex == 1) {
			btn_man.setBackgroundResource(R.drawable.appointmanbgred);
			btn_woman.setBackgroundResource(R.drawable.appointmanbg);
			btn_woman.setTextColor(0xff3d1806);
			btn_man.setTextColor(0xffd93a49);
		}
	}

	protected void findview() {
		tv_ruls = (TextView) findViewById(R.id.tv_ruls);
		tv_ruls.setText(("*请准时到店消费，使用摇点买单时预订定金可直接抵扣消费金额 \n" + "*预订定金不找零，不退款 \n"
				+ "*如未准时到店消费，预订定金可以在30天内作为等值普通现金券使用，但所预订商品和座位信息无效，请和商家协商后使用 \n"
				+ "*如存在商家优惠活动，具体规则请参照商家说明"));
		et_people = (EditText) findViewById(R.id.et_people);
		if (peopleName != null) {
			et_people.setText(peopleName);
			Editable etext = et_people.getText();
			// Moves the cursor to the end of the pre-filled text.
			Selection.setSelection(etext, etext.length());
		}
		btn_woman = (Button) findViewById(R.id.btn_woman);
		btn_man = (Button) findViewById(R.id.btn_man);
		btn_woman.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initSexTextView(0);
			}
		});
		btn_man.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				initSexTextView(1);
			}
		});
		initSexTextView(sex);
		tv_total = (TextView) findViewById(R.id.tv_total);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_beiz = (EditText) findViewById(R.id.et_beiz);
		// Pre-fills the phone only when the user's stored mobile number differs from the
		// Stringnull placeholder text.
		if (!phone.getUsers().getMobileNo().equals(getString(R.string.Stringnull))) {
			et_phone.setText(phone.getUsers().getMobileNo());
			Editable etext = et_phone.getText();
			Selection.setSelection(etext, etext.length());
		}
		tv_appointinfo_time = (TextView) findViewById(R.id.tv_appointinfo_time);
		tv_appointinfo_time.setText(String.format(getString(R.string.appointinfo_time), date + "  " + time));
		tv_appointinfo_room = (TextView) findViewById(R.id.tv_appointinfo_room);
		// Rooms show the default-room label; other seats show the capacity and drop the label's
		// compound drawables, removing its visual cue for the list toggle.
		if (IsRoom != 0)
			tv_appointinfo_room.setText(deskSortName + "   " + getString(R.string.defalt_room));
		else {
			tv_appointinfo_room.setText(deskSortName + "(最多可容纳" + people + "人)");
			tv_appointinfo_room.setCompoundDrawables(null, null, null, null);
		}
		lv_appoint_image = (ListView) findViewById(R.id.lv_appoint_image);
		tv_appointinfo_room.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only room bookings can expand or collapse the desk list.
				if (IsRoom != 0)
					if (lv_appoint_image.getVisibility() == View.GONE) {
						lv_appoint_image.setVisibility(View.VISIBLE);
					} else {
						lv_appoint_image.setVisibility(View.GONE);
					}
			}
		});
		appointListAdapter = new AppointListAdapter(AppointinformationActivity.this);
		lv_appoint_image.setAdapter(appointListAdapter);
		appointListAdapter.setOnClickListener(new AppointListAdapter.SetItemsLitener() {

			@Override
			public void onLeftClickLitener(View v, int position) {
				appointListAdapter.setPosition(position);
				appointListAdapter.notifyDataSetChanged();
				if (position == 0) {
					tv_appointinfo_room.setText(deskSortName + "   " + getString(R.string.defalt_room));
					deskId = String.valueOf(deskList.get(position).getDeskId());
				} else {
					tv_appointinfo_room
							.setText(deskSortName + "   " + deskList.get(position - 1).getDeskName());
					deskId = String.valueOf(deskList.get(position - 1).getDeskId());
				}
				if (IsRoom != 0)
					if (lv_appoint_image.getVisibility() == View.GONE) {
						lv_appoint_image.setVisibility(View.VISIBLE);
					} else {
						lv_appoint_image.setVisibility(View.GONE);
					}
			}

			@Override
			public void onImageClickLitener(View v, int position) {
				try {
					Intent intent = new Intent();
					intent.putExtra("restrantId", AppointMentBaseAcivity.RestaurantId);
					intent.putExtra("deskId", String.valueOf(deskList.get(position - 1).getDeskId()));
					intent.setClass(AppointinformationActivity.this, AppointImageActivity.class);
					startActivity(intent);
				} catch (Exception e) {

				}
			}
		});
		payDeposit = (Button) findViewById(R.id.btn_appointinfo_paydeposit);
		// The button label and total follow the deposit: zero gives "确认预约" and ￥0, otherwise "付定金"
		// and the deposit amount.
		if (depositPrice == 0) {
			payDeposit.setText("确认预约");
			tv_total.setText("￥  0元");
		} else {
			payDeposit.setText("付定金");
			tv_total.setText("￥  " + depositPrice + "元");
		}

	}

	/**
	 * Checks only that the name and phone are non-empty, then goes straight to saveOrderSucced
	 * without sending a save request.
	 */
	public void goOrder(View v) {
		if (TextUtils.isEmpty(et_people.getText().toString().trim())) {
			sendCommend("亲，您还没告诉小懒猫您的姓名", 6);
		} else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
			sendCommend("亲，您还没告诉小懒猫您的手机号码", 6);

		} else {
			saveOrderSucced();
		}
	}

	private TextView tv_appointinfo_time;
	private TextView tv_appointinfo_room;

	/**
	 * The fast-double-click guard keeps one tap from posting the order twice.
	 */
	public void payDeposit(View v) {
		if (!OnClickUtil.isFastDoubleClick()) {
			if (!isAlipay) {
				saveAppointOrder(true);
			}
		}
	}

	public void onBack(View v) {
		finish();
	}

	/**
	 * Only room bookings ask the server for desks, sending date and time joined by a space; other
	 * bookings just hide the list.
	 */
	void getRestaurantTypeList() {
		if (IsRoom != 0) {
			MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
			postParams.add("restaurantId", RestaurantId);
			postParams.add("deskSortId", deskSortId);
			String times = date + " " + time;
			postParams.add("time", times);
			doTask(RequestFactory.GETDESKSORTLIST, postParams, true);
		} else {
			lv_appoint_image.setVisibility(View.GONE);
		}
	}

	/**
	 * The desk-list reply fills the adapter, selects row 0 and sets deskId to the first desk. A
	 * save success broadcasts REFRESH_LIST_ACTION and keeps the returned preordainId, so any later
	 * save posts it. A save failure and a network error both re-enable the pay button, which
	 * saveAppointOrder disabled.
	 */
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		case 11122:
			GetdeskOfSort response = (GetdeskOfSort) id;
			deskList = response.getDeskList();
			appointListAdapter.setData(deskList);
			appointListAdapter.notifyDataSetChanged();
			appointListAdapter.setPosition(0);
			// Second refresh so the row-0 selection is drawn after the data update.
			appointListAdapter.notifyDataSetChanged();
			// Recomputes the list height from its children, since the list's size changes with the
			// new data.
			Utility.setListViewHeightBasedOnChildren(lv_appoint_image);
			if (deskList != null && deskList.size() > 0) {
				deskId = String.valueOf(deskList.get(0).getDeskId());
			}
			break;
		case 12321:
			Intent intent=new Intent();
			intent.setAction("REFRESH_LIST_ACTION");
			sendBroadcast(intent);

			SaveAppointOrder re = (SaveAppointOrder) id;
			preordainId = String.valueOf(re.getPreordainId());
			saveOrderSucced();
			break;
		case 12322:
			payDeposit.setEnabled(true);
			saveOrderFalse();
			break;
		case 100001:
			if (tijiaodialog.isShowing()) {
				tijiaodialog.dismiss();
			}
			payDeposit.setEnabled(true);
			showToast(getString(R.string.message_error_net_disable));
			break;
		default:
			break;
		}
	}

	protected void saveOrderFalse() {

	}

	/**
	 * By default success leads straight to the jumpToPay hook.
	 */
	protected void saveOrderSucced() {
		jumpToPay();

	}

	protected void jumpToPay() {

	}

	/**
	 * Runs only after isSave passes. A blank user name, the Stringnull placeholder or the literal
	 * "null" is treated as not logged in, and it opens the login screen without sending anything.
	 */
	public void saveAppointOrder(boolean isShowing) {
		if (isSave()) {
			if (phone.getUsers().getUserName().trim().length() == 0
					|| phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
					|| "null".equals(phone.getUsers().getUserName())) {
				startActivity(new Intent(AppointinformationActivity.this, OperationLoginActivity.class));
			} else {
				// Disabled until update() reports failure or a network error, or onResume runs
				// again.
				payDeposit.setEnabled(false);
				showingLoadings();

				MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
				postParams.add("restaurantId", RestaurantId);
				// The edit texts are looked up again so the posted values come from the current
				// layout views.
				et_people = (EditText) findViewById(R.id.et_people);
				et_phone = (EditText) findViewById(R.id.et_phone);
				et_beiz = (EditText) findViewById(R.id.et_beiz);
				postParams.add("deskSortId", deskSortId);
				postParams.add("userId", String.valueOf(phone.getUsers().getUserId()));
				postParams.add("userName", et_people.getText().toString().trim());
				postParams.add("phoneNo", et_phone.getText().toString().trim());
				postParams.add("time", time);
				postParams.add("date", date);
				postParams.add("deskId", deskId);
				if (orderId == 0) {
					postParams.add("orderId", "");
				} else
					postParams.add("orderId", String.valueOf(orderId));
				postParams.add("sex", String.valueOf(sex));
				postParams.add("preordainId", preordainId);
				// The request always sends action type "0".
				postParams.add("actionType", "0");
				postParams.add("note", et_beiz.getText().toString().trim());
				doTask(RequestFactory.SAVEOPPOINTORDER, postParams, isShowing);

			}
		}
	}

	protected void showingLoadings() {

	}

	/**
	 * Checks run in order: phone present, phone passes PhoneUtils.isMobile, then name present.
	 * Only the first failure shows a toast, and the method returns false.
	 */
	protected boolean isSave() {
		boolean result = false;
		if ("".equals(et_phone.getText().toString().trim())) {
			showToast(getString(R.string.phone_nuls));
			result = false;
		} else if (!PhoneUtils.isMobile(et_phone.getText().toString().trim())) {
			showToast(getString(R.string.phone_nutrue));
			result = false;
		} else if ("".equals(et_people.getText().toString().trim())) {
			showToast("亲，您还没告诉小懒猫您的姓名");
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Persists the current name and sex, which onCreate reads back as defaults.
		if (et_people != null) {
			save_PeopleName(PEOPLENAME, et_people.getText().toString().trim());
			save_PeopleSex(SEX, sex);
		}
		phone.removeActivity(this);
	}

	/**
	 * The confirm button runs saveOrderSucced and closes the dialog; cancel only closes it.
	 */
	public void showDialog() {
		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
		View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_alerts, null);
		TextView textTip = new TextView(this);
		textTip = (TextView) dialog_view.findViewById(R.id.dialog_message);
		textTip.setText("选择去点菜，付款金额将会采用总商品价格的金额");
		Button submit = new Button(this);
		submit = (Button) dialog_view.findViewById(R.id.right_button);
		Button cancel = new Button(this);
		final AlertDialog dialog = dialogbuilder.create();
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveOrderSucced();
				dialog.dismiss();

			}

		});
		cancel = (Button) dialog_view.findViewById(R.id.left_button);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(dialog_view, 0, 0, 0, 0);
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the pay button on return from other screens, such as the login screen opened
		// by saveAppointOrder.
		payDeposit.setEnabled(true);

	}

	/**
	 * commit() writes synchronously, before onDestroy continues.
	 */
	public void save_PeopleName(String valueKey, String name) {
		SharedPreferences shared = new SharedConfig(getApplicationContext()).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		editor.putString(valueKey, name);
		editor.commit();
	}

	public void save_PeopleSex(String valueKey, int value) {
		SharedPreferences shared = new SharedConfig(getApplicationContext()).GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		editor.putInt(valueKey, value);
		editor.commit();
	}

	IsPeroDialog isPro_dialog;

	/**
	 * The dialog is built once and kept. Later calls reshow the same instance with the listeners
	 * it was given the first time.
	 */
	public void showisProDishDialog() {
		if (isPro_dialog == null) {
			isPro_dialog = new IsPeroDialog(AppointinformationActivity.this, R.style.transparentFrameWindowStyle,
					"确定", "取消", "请在10分钟内完成支付，否则订单将自动关闭。", "温馨提示");
			isPro_dialog.setCanceledOnTouchOutside(false);
			isPro_dialog.setUpdateOnClickListener(new IsPeroDialog.UpdateOnclickListener() {

				@Override
				public void dismiss() {

				}

				@Override
				public void BtnYesOnClickListener(View v) {
					// Confirm continues to payment through the jumpToPay hook.
					jumpToPay();
					isPro_dialog.dismiss();
				}

				@Override
				public void BtnCancleOnClickListener(View v) {

					// Cancel opens the reservation detail screen in a new task. The preordainId
					// extra is added only when the stored id parses as an integer. It then calls
					// phone.exit() and finishes this screen.
					Intent intent = new Intent(AppointinformationActivity.this, MyAppointDetailOpearActivity.class);
					try {
						intent.putExtra("preordainId", Integer.valueOf(preordainId));
					} catch (Exception e) {
					}
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AppointinformationActivity.this.startActivity(intent);
					try {
						phone.exit();
					} catch (Exception e) {
						e.printStackTrace();
					}
					payDeposit.setEnabled(true);
					finish();

					isPro_dialog.dismiss();

				}
			});
			isPro_dialog.getWindow().setGravity(Gravity.CENTER);
			isPro_dialog.show();
		} else {
			isPro_dialog.show();
		}

	}

	/**
	 * Empty hook that can be overridden.
	 */
	protected void clearOppointOrderLog() {

	}

}
