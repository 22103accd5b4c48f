/*
 * Home screen of the business tab. On create it requests the open city list and reads version data
 * from MainTabHostActivity.group's intent to decide on an update dialog. Once phone holds a city,
 * it loads home messages, area list and tastes, plus account messages for a user who has a mobile
 * number. upListFirst, upListLast and start_serarch set the shangla and xiala fields and then call
 * getSearchRestaurantList. Button handlers open the order, take-out and appointment screens with
 * the city id, or the scanner, each after a fast double-click check.
 */
package com.lordator.cat.opview.ld.home.home.active;

import android.content.Intent;
import android.view.View;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BusinessMainActivity extends HomeSearchActivity {
	private boolean isUpdate = false;

	@Override
	protected void mainBnOnCreate() {
		super.mainBnOnCreate();
		getOpenCityList();
		// 版本更新数据
		this.versionPath = (MainTabHostActivity.group
				.getIntent().getStringExtra("versionPath"));
		this.newVersion = (MainTabHostActivity.group
				.getIntent().getStringExtra("newVersion"));
		this.isCompulsory = (MainTabHostActivity.group
				.getIntent().getIntExtra("isCompulsory", 0));
		this.isUpdate = (MainTabHostActivity.group
				.getIntent().getBooleanExtra("isUpdate", false));
		this.note = (MainTabHostActivity.group
				.getIntent().getStringExtra("note"));
		// A compulsory update (isCompulsory == 1) always shows the dialog when isUpdate is set;
		// otherwise it appears only if phone.isUpdate() is true.
		if (isUpdate) {
			if (isCompulsory == 1) {
				// 强制更新
				showUpdateDialog();
			} else {
				// 非强制更新
				if (phone.isUpdate()) {
					showUpdateDialog();
				}
			}
		}

		// loadMessage depends on the city bean, because startTask and getArealist read its city
		// id.
		if (null != phone.getCityBean()) {
			loadMessage();
		}
	}

	@Override
	protected void loadMessage() {
		boolean isTuanGou = MainTabHostActivity.group
				.getIntent().getBooleanExtra("isTuanGou", false);
		// The progress display is shown unless the "isTuanGou" extra is true.
		startTask(isTuanGou == true ? false : true);
		Users user = phone.getUsers();
		// Account messages need a mobile number that is not blank, not the Stringnull resource
		// text and not the literal "null".
		if (user.getMobileNo().trim().length() > 0
				&& !user.getMobileNo().equals(
						this.getResources().getString(R.string.Stringnull))
				&& !"null".equals(user.getMobileNo())) {
			// 对数据进行判断看用户是否登陆
			startTask_Message(false);
		}
		getArealist();
		getRestaurantTasteList();
	}

	@Override
	public void upListLast() {
		super.upListLast();
		// xiala is left as it is, so showType stays 1 if an earlier upListFirst or search set it;
		// otherwise getRestaurantcount is sent.
		shangla = 1;
		getSearchRestaurantList(false);
	}

	@Override
	public void upListFirst() {
		super.upListFirst();
		// xiala 1 makes getSearchRestaurantList send showType 1 instead of getRestaurantcount.
		shangla = 0;
		xiala = 1;
		getSearchRestaurantList(false);
	}

	/**
	 * 获取饭店口味
	 */
	void getRestaurantTasteList() {
		doTask(RequestFactory.GETRESTASTE, new LinkedMultiValueMap<String, String>(), false);
	}

	protected void getArealist() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		// The area list is asked for the current city, which must already be set on phone.
		params.add("areaId", phone.getCityBean().getCityId() + "");
		doTask(RequestFactory.GETAREALIST, params, false);
	}

	protected void getOpenCityList() {
		doTask(RequestFactory.GETOPENCITY, new LinkedMultiValueMap<String, String>(), true);
	}

	// 点餐预订
	@Override
	public void order(View v) {
		super.order(v);
		// Each navigation handler does nothing when isFastDoubleClick reports a repeat tap, so one
		// screen opens per burst.
		if (!OnClickUtil.isFastDoubleClick()) {
			Intent order = new Intent(this, BusinessOrderReatrantActivity.class);
			order.putExtra("CityId", "" + this.phone.getCityBean().getCityId());
			startActivity(order);
		}
	}

	// 外卖预订
	@Override
	public void outOrder(View v) {
		super.outOrder(v);
		if (!OnClickUtil.isFastDoubleClick()) {
			Intent order = new Intent(this,
					BusinessOutOrderReatrantActivity.class);
			order.putExtra("CityId", "" + this.phone.getCityBean().getCityId());
			startActivity(order);
		}
	}

	// 搜索
	@Override
	public void search(View v) {
		super.search(v);
	}

	// 预约
	@Override
	public void appOint(View v) {
		super.appOint(v);
		if (!OnClickUtil.isFastDoubleClick()) {
			Intent order = new Intent(this, BusinessAppointReatrantActivity.class);
			order.putExtra("CityId", "" + this.phone.getCityBean().getCityId());
			startActivity(order);
		}
	}

	// 到店自助扫码点餐
	@Override
	public void Scan_Dao(View v) {
		super.Scan_Dao(v);
		if (!OnClickUtil.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(this, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 11111 tags the scanner's result; CLEAR_TOP reuses any scanner already
			// in the task stack.
			startActivityForResult(intent, 11111);
		}
	}

	// 到店自助扫码点餐
	@Override
	public void scanningCode(View v) {
		super.scanningCode(v);
	}

	// 接受扫码所需数据
	@Override
	protected void doTaskScanCodes() {
		super.doTaskScanCodes();
		Users user = phone.getUsers();
		// Login is judged by the user name here, not by the mobile number. Without a valid name
		// the login screen opens and no scan request is sent.
		if (user.getUserName().trim().length() != 0
				&& !user.getUserName().equals(this.getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("userId", phone.getUsers().getUserId() + "");
			// restaurantId and tableId are inherited fields that must be filled before this is
			// called.
			params.add("restaurantId", restaurantId);
			params.add("deskId", tableId);
			doTask(RequestFactory.SCANCODE, params, true);
		} else {
			// 登陆页面
			startActivity(new Intent(BusinessMainActivity.this,
					OperationLoginActivity.class));
		}
	}

	@Override
	protected void doTaskCheckScanCodes() {
		super.doTaskCheckScanCodes();
	}

	/**
	 * 初始化加载消息
	 */
	@Override
	protected void startTask(boolean isShow) {
		super.startTask(isShow);
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("cityId", this.phone.getCityBean().getCityId() + "");
		// Stored user coordinates are sent only when both are non-null; otherwise the inherited
		// Lats and Lots values are sent.
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			params.add("lat", phone.getUsers().getLats() + "");
			params.add("lng", phone.getUsers().getLots() + "");
		} else {
			params.add("lng", Lots + "");
			params.add("lat", Lats + "");
		}
		doTask(RequestFactory.HOMEMESSAGE, params, isShow);
	}

	@Override
	public void start_serarch(View v) {
		super.start_serarch(v);
		shangla = 0;
		xiala = 1;
		getSearchRestaurantList(true);
	}

	/**
	 * 搜索加载消息
	 */

	void getSearchRestaurantList(boolean isShowing) {

		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("cityId", this.phone.getCityBean().getCityId() + "");
		params.add("type", "1");
		params.add("tasteCategory", tasteCategory);
		params.add("restaurantName", restaurant_Name);
		// tasteCategory is cleared right after it is added, so a taste filter applies to one
		// request only and later page loads send an empty taste.
		tasteCategory = "";
		if (phone.getUsers().getLats() != null
				&& phone.getUsers().getLots() != null) {
			params.add("lat", phone.getUsers().getLats() + "");
			params.add("lng", phone.getUsers().getLots() + "");
		} else {
			params.add("lat", Lats + "");
			params.add("lng", Lots + "");
		}
		// showType is 1 while xiala is 1; otherwise the value of getRestaurantcount is sent.
		if (xiala == 1) {
			params.add("showType", xiala + "");
		} else {
			params.add("showType", getRestaurantcount + "");
		}
		doTask(RequestFactory.HOMERESTAURANTSEARCH, params, isShowing);
	}

	@Override
	protected void startTask_Message(boolean isShowing) {
		super.startTask_Message(isShowing);
		Users user = phone.getUsers();
		// Uses the same user-name test as doTaskScanCodes, but a user who fails it is skipped
		// silently, with no login screen.
		if (user.getUserName().trim().length() != 0
				&& !user.getUserName().equals(this.getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())) {
			MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
			params.add("userId", phone.getUsers().getUserId() + "");
			doTask(RequestFactory.ACCOUNTMESSAGE, params, isShowing);
		}
	}
}
