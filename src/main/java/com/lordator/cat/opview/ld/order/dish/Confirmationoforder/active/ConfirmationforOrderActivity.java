/*
 * Shows the cart handed over by the previous screen for confirmation, with its dish list, total,
 * count, contact phone and remark, and lets the user delete dishes. The MenuCurrent extra drives
 * everything. getIntents reads it and initViews hands it to ConfirOrderAdapter. From then on the
 * adapter's copy is the live one: deletions edit it, and setIntentData returns it to the caller.
 * Saving is handed to the previous activity through sendCommend. The outcome arrives through
 * either update overload, which dismisses the progress dialog and, on success, opens an order or
 * appointment details screen depending on phone's order type. getIntents must run before
 * initViews, which reads the fields it fills.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationoforder.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.order.dish.businessdata.dish.MenuSimple;
import com.lordator.cat.opview.ld.order.form.MenuCurrent;
import com.lordator.cat.opview.ld.order.form.SubmitOrdersList;
import com.lordator.cat.opview.ld.order.form.SubmitOrderschild;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.active.MyAppointDetailOpearActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.BusinessOrderDetailsActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.active.OrderDetailsBaseActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.TijiaoProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfirmationforOrderActivity extends BaseActivity
{
	/**
	 * Progress dialog shown by showingLoading while a save is pending; every save outcome handled
	 * in update dismisses it.
	 */
	TijiaoProgressDialog tijiaodialog;
	private Button btn_con_check;
	private int check_w;
	private int check_h;
	private String RestaurantName;
	protected MenuCurrent mMenuCurrent;
	private HashMap<Integer, MenuSimple> mMenuSimpleMap;
	private SubmitOrdersList<SubmitOrderschild> submitOrdersList;
	private TextView tv_cfir_title;
	protected EditText et_con_phone;
	protected EditText et_con_remark;
	private ListView lv_con_dish;
	protected ConfirOrderAdapter conFdapter;
	/**
	 * Result code sent back with the edited menu and orderId when this screen closes through back
	 * navigation or after the last dish is deleted.
	 */
	public final static int RESULTCODE = 0x1A5;

	public final static int SAVEORDER_SUCCED = 1;
	public final static int SAVEORDER_FALSE = 0x2;
	private TextView tv_con_total;
	SharedPreferences shared;
	private String sendPrice;
	private TextView tv_con_count;

	protected List<MenuSimple> dishesList = new ArrayList<MenuSimple>();
	/**
	 * Stays 0 until a 12322 response sets it; the SAVEORDER_SUCCED path uses whatever value it
	 * holds at that point.
	 */
	protected int orderId = 0;
	protected int preordainId = 0;
	protected int RestaurantId = 0;
	protected String remark = "";
	protected String phoneTel = "";
	protected boolean isArrived = false;
	/**
	 * Menu id of the dish being deleted, kept in a field because the delete dialog's listener is
	 * created once and must read the id of the latest request.
	 */
	private int dishId = 0;

	DeleteDishDialog delete_dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirfororder);
		phone.addActivity(this);

		tijiaodialog = new TijiaoProgressDialog(this, R.style.transparentFrameWindowStyle,
				"正在为您保存订单,请稍后...");
		tijiaodialog.setCanceledOnTouchOutside(false);
		// Runs after the dialog is built but before the intent is read and views exist, so an
		// override cannot rely on those fields.
		OnCreateBu(savedInstanceState);
		getIntents();
		initViews();

	}

	private void getIntents()
	{
		Intent intent = getIntent();
		if (intent != null)
		{
			// The menuCurrent extra is required: if it is missing, the next line throws on a null
			// reference.
			mMenuCurrent = (MenuCurrent) intent.getSerializableExtra("menuCurrent");
			submitOrdersList = mMenuCurrent.getMenuList();
			String phT = intent.getStringExtra("phoneTel");
			if (!TextUtils.isEmpty(phT))
			{
				phoneTel = phT;
			}

			try
			{
				// A missing or non-numeric RestaurantId throws here, and the catch turns it into
				// 0.
				RestaurantId = Integer.valueOf(intent.getStringExtra("RestaurantId"));
			} catch (Exception e)
			{
				RestaurantId = 0;
			}
			check_w = intent.getIntExtra("check_w", 0);
			check_h = intent.getIntExtra("check_h", 0);
			String restaurantName = intent.getStringExtra("RestaurantName");
			if (!TextUtils.isEmpty(restaurantName))
			{
				RestaurantName = restaurantName;
			}
			preordainId = intent.getIntExtra("preordainId", 0);
			sendPrice = intent.getStringExtra("SendPrice");
			// The key is spelled "remak". A present but empty value still replaces the default.
			String rmk = intent.getStringExtra("remak");
			if (rmk != null)
			{
				remark = rmk;
			}
		}
	}

	private void initViews()
	{
		btn_con_check = (Button) findViewById(R.id.btn_con_check);
		if (check_w != 0)
		{
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(check_w, check_h);
			btn_con_check.setLayoutParams(params);
		}
		et_con_phone = (EditText) findViewById(R.id.et_con_phone);
		// An intent-supplied phone number wins. Otherwise the logged-in user's mobile is used
		// unless it equals the fixed marker string.
		if (!phoneTel.equals(""))
		{
			et_con_phone.setText(phoneTel);
		} else if (!phone.getUsers().getMobileNo().equals("暂无数据"))
		{
			et_con_phone.setText(phone.getUsers().getMobileNo());
		}

		et_con_remark = (EditText) findViewById(R.id.et_con_remark);

		if (!remark.equals(""))
		{
			et_con_remark.setText(remark);
		}

		tv_cfir_title = (TextView) findViewById(R.id.tv_cfir_title);
		tv_cfir_title.setText(RestaurantName);

		tv_con_total = (TextView) findViewById(R.id.tv_con_total);
		tv_con_count = (TextView) findViewById(R.id.tv_con_count);
		lv_con_dish = (ListView) findViewById(R.id.lv_con_dish);
		conFdapter = new ConfirOrderAdapter(this, submitOrdersList, mMenuCurrent);
		lv_con_dish.setAdapter(conFdapter);

		// Footer note below the dish list
		TextView tv = new TextView(this);
		tv.setText("餐厅菜价可能调整,请以店面为准");
		tv.setTextColor(Color.GRAY);
		tv.setTextSize(15);
		tv.setPadding((int) getResources().getDimension(R.dimen.list_padding),
				(int) getResources().getDimension(R.dimen.list_padding),
				(int) getResources().getDimension(R.dimen.list_padding),
				(int) getResources().getDimension(R.dimen.list_padding));

		lv_con_dish.addFooterView(tv);
		// Going through String.valueOf before BigDecimal rounds the decimal form shown to the user
		// rather than the binary float, to one place with HALF_UP; e.g. 12.25 becomes 12.3.
		float f = new BigDecimal(String.valueOf(mMenuCurrent.getPrice())).setScale(1, BigDecimal.ROUND_HALF_UP)
				.floatValue();
		setBottomTatle(String.valueOf(f), String.valueOf(mMenuCurrent.getCount()));

	}

	public void setBottomTatle(String total, String count)
	{
		tv_con_total.setText(total);
		tv_con_count.setText(count);
	}

	/**
	 * Empty hook, protected so a subclass can add its own setup.
	 */
	protected void OnCreateBu(Bundle savedInstanceState)
	{

	}

	public void onBack(View v)
	{
		setIntentData();
		finish();
	}

	public void dish_SaveOrder(View v)
	{
		BaseActivity bact;
		try
		{
			// Takes the second-to-last entry of phone's activity list as the receiver. With fewer
			// than two entries, or a non-BaseActivity there, the exception is caught and only
			// printed, so nothing is saved.
			bact = (BaseActivity) phone.getActivityList().get(phone.getActivityList().size() - 2);
			bact.sendCommend(conFdapter.getMenuCurrent(), 13, 1231);

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		
	}

	private void setIntentData()
	{
		// The adapter holds the menu as edited by deletions, so it is read back before being
		// returned.
		mMenuCurrent = conFdapter.getMenuCurrent();
		Intent aintent = new Intent();
		aintent.putExtra("menuCurrent", mMenuCurrent);
		aintent.putExtra("orderId", orderId);
		this.setResult(RESULTCODE, aintent);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		phone.removeActivity(this);
	}

	@Override
	public void onBackPressed()
	{
		setIntentData();
		finish();
	}

	@Override
	public void update(Object id, int requestState)
	{
		super.update(id, requestState);
		switch (requestState)
		{
		// Save response: the order id and arrival flag come from the GlobalResponse payload before
		// navigation.
		case 12322:
			GlobalResponse re = (GlobalResponse) id;
			orderId = re.getOrderId();
			if (re.getIsArrived() == 1)
			{
				isArrived = true;
			} else
			{
				isArrived = false;
			}
			orderNeedRefresh = true;
			appointNeedRefresh = true;
			tijiaodialog.dismiss();
			if (phone.getOrderType() == 1)
			{
				if (!isArrived)
				{
					// start_OrderDetails(false) builds the same intent as the arrived branch
					// below, so any extra added to one must be added to both. Order types other
					// than 1 and 2 only dismiss the dialog.
					start_OrderDetails(false);
				} else
				{
					Intent intent = new Intent(ConfirmationforOrderActivity.this,
							BusinessOrderDetailsActivity.class);
					intent.putExtra("orderId", String.valueOf(orderId));
					intent.putExtra("preordainId", "");
					intent.putExtra("comfrom", 1);
					intent.putExtra("OrderDetailsBaseActivity.mode.key",
							OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
					startActivity(intent);
					phone.exit();
				}
			} else if (phone.getOrderType() == 2)
			{
				Intent intent = new Intent(ConfirmationforOrderActivity.this,
						MyAppointDetailOpearActivity.class);
				intent.putExtra("preordainId", preordainId);
				// NEW_TASK is set because this activity finishes right after starting the
				// appointment screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				finish();
				phone.exit();
			}
			break;

		// Failure code: only the progress dialog is closed, and the user stays on this screen.
		case 23232:
			tijiaodialog.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void update(Object id)
	{
		super.update(id);
		if (id instanceof Integer)
		{
			int action = (Integer) id;

			switch (action)
			{
			// Same navigation as case 12322, but it relies on orderId and isArrived already set by
			// an earlier response rather than reading a payload.
			case SAVEORDER_SUCCED:
				orderNeedRefresh = true;
				appointNeedRefresh = true;
				tijiaodialog.dismiss();
				if (phone.getOrderType() == 1)
				{
					if (!isArrived)
					{
						start_OrderDetails(false);
					} else
					{
						Intent intent = new Intent(ConfirmationforOrderActivity.this,
								BusinessOrderDetailsActivity.class);
						intent.putExtra("orderId", String.valueOf(orderId));
						intent.putExtra("preordainId", "");
						intent.putExtra("comfrom", 1);
						intent.putExtra("OrderDetailsBaseActivity.mode.key",
								OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
						startActivity(intent);
						phone.exit();
					}
				} else if (phone.getOrderType() == 2)
				{
					Intent intent = new Intent(ConfirmationforOrderActivity.this,
							MyAppointDetailOpearActivity.class);
					intent.putExtra("preordainId", preordainId);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
					phone.exit();
				}
				break;

			case SAVEORDER_FALSE:
				tijiaodialog.dismiss();
				break;
			}
		}
	}

	public void showDeleteDishDialog(String dish, int menuId)
	{
		dishId = menuId;

		// The dialog is built once. Later calls reuse it and only swap the dish name, so the
		// listener below serves every deletion.
		if (delete_dialog == null)
		{
			delete_dialog = new DeleteDishDialog(this, R.style.transparentFrameWindowStyle, dish);
			delete_dialog
					.setUpdateOnClickListener(new DeleteDishDialog.UpdateOnclickListener()
					{

						@Override
						public void dismiss()
						{
							// Runs after every dismissal, including those from the yes and cancel
							// buttons. When the cart is empty (price and count both 0), it returns
							// the result and closes the screen.
							mMenuCurrent = conFdapter.getMenuCurrent();
							if (mMenuCurrent.getPrice() == 0 && mMenuCurrent.getCount() == 0)
							{
								setIntentData();
								finish();
							}
						}

						@Override
						public void BtnYesOnClickListener(View v)
						{
							mMenuCurrent = conFdapter.getMenuCurrent();
							// Removes the dish, recomputes the one-decimal total and count, then
							// pushes the updated menu and list back into the adapter before
							// refreshing it.
							mMenuCurrent.removeMenu(dishId);
							float f = new BigDecimal(String.valueOf(mMenuCurrent.getPrice())).setScale(1,
									BigDecimal.ROUND_HALF_UP).floatValue();
							setBottomTatle(String.valueOf(f),
									String.valueOf(mMenuCurrent.getCount()));
							conFdapter.setMenuCurrent(mMenuCurrent);
							conFdapter.setSubmitOrdersList(mMenuCurrent.getMenuList());
							conFdapter.notifyDataSetChanged();
							delete_dialog.dismiss();
						}

						@Override
						public void BtnCancleOnClickListener(View v)
						{
							delete_dialog.dismiss();
						}
					});
			delete_dialog.getWindow().setGravity(Gravity.CENTER);
			delete_dialog.show();
		} else
		{
			delete_dialog.setContent(dish);
			delete_dialog.show();
		}

	}

	public void showingLoading()
	{
		// Guard against showing the dialog twice when saves are triggered repeatedly.
		if (!tijiaodialog.isShowing())
		{
			tijiaodialog.show();
		}

	}

	private void start_OrderDetails(boolean isScanCode)
	{
		if (phone.getOrderType() == 1)
		{
			Intent intent = new Intent(ConfirmationforOrderActivity.this,
					BusinessOrderDetailsActivity.class);
			intent.putExtra("orderId", String.valueOf(orderId));
			intent.putExtra("preordainId", "");
			intent.putExtra("comfrom", 1);

			// The isScanCode extra is added only when true; this file only ever passes false.
			if (isScanCode)
				intent.putExtra("isScanCode", true);

			intent.putExtra("OrderDetailsBaseActivity.mode.key",
					OrderDetailsBaseActivity.OrderActionMode.ORDER.name());
			startActivity(intent);
			phone.exit();
		}
	}

	@Override
	public void loginState(boolean isSucced)
	{
		super.loginState(isSucced);
		if (isSucced)
		{
			// After a successful login, the user's mobile replaces whatever is in the phone field,
			// unless it equals the marker string.
			if (!phone.getUsers().getMobileNo().equals("暂无数据"))
			{
				et_con_phone.setText(phone.getUsers().getMobileNo());
			}

		}

	}

}
