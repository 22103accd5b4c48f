/*
 * Holds the shared state and reply handling of the old tabbed home screen. onCreate restores the
 * saved coordinates, binds the views, and only then calls the mainOnCreate hook. Replies reach
 * update keyed by request state. There they fill the restaurant list, build the city chooser,
 * cache the area and taste lists in preferences, or act on a scan. Scan data arrives through
 * update or onActivityResult, and both paths end in scanCodeToAction.
 */
package com.lordator.cat.opview.ld.home.home.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.lordator.cat.R;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;
import com.lordator.cat.opview.ld.home.home.adapter.RestauAdapter;
import com.lordator.cat.opview.ld.home.home.adapter.SwitchCityDialog;
import com.lordator.cat.opview.ld.home.home.entity.Citys;
import com.lordator.cat.opview.ld.home.home.entity.GetOpenCityEntity;
import com.lordator.cat.opview.ld.newhome.home.entity.HomeResponse;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.active.OperationResrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.ld.setting.updataapp.NotificationUpdateActivity;
import com.lordator.cat.opview.publicld.entity.ResTaste;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.UpdateDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页（旧版标签页）的基类：城市、首页餐厅列表、区域和口味缓存、扫码结果、版本更新和双击退出。
 * 子类发送请求（HomeSearchActivity / BusinessMainActivity），这里处理返回。
 */
public class HomeMainActivity extends BaseActivity {

	/**
	 * These are action types that scanCodeToAction switches on; the preorder type is matched there
	 * as the literal 5.
	 */
	private static final int ORDER = 1;
	private static final int ORDERDETAILS = 2;
	private static final int ABOUTME = 4;
	/**
	 * Request code for the scan screen. onActivityResult ignores any other request code, and any
	 * result code other than 111.
	 */
	public static final int REQUESTCODE = 11111;

	protected SharedPreferences shared;
	protected LdkjBitmap fb;
	/**
	 * The saved latitude and longitude, which read as 0 when nothing has been stored yet.
	 */
	protected float Lats = 0, Lots = 0;
	// 搜索分页：xiala 下拉（第一页），shangla 上拉（追加），getRestaurantcount 下一页页码
	protected int xiala = 0;
	protected int shangla = 0;
	protected int getRestaurantcount = 1;

	// 扫码所得
	protected String restaurantId = "";
	protected String tableId = "";
	protected int orderId;
	protected int couponsId = 0;
	protected int actiontype = -1;
	protected OrderRestaurant restaurant;
	private String preordainId;

	// 版本更新
	protected String versionPath = "";
	protected String newVersion = "";
	protected String note = "";
	protected int isCompulsory = 0;

	/**
	 * Static so that setTextCity can reach the label without an instance. onDestroy clears it only
	 * if it still points at this activity's own button, which keeps a newer instance's label.
	 */
	private static Button tx_city;
	protected View title_main;
	protected View scv_home;
	private LinearLayout lil_restaurant_list;
	private RestauAdapter restauAdapter;
	private List<OrderRestaurantInfo> restaurantList;
	protected List<Citys> openCityList;
	private SwitchCityDialog dialog_city = null;

	/** 定位到城市名后回调 */
	public interface LocateIn {
		void getCityName(String city);
	}

	/** ScrollView 中的 ListView 按全部行计算高度 */
	public static class Utility extends com.lordator.cat.tools.ldtools.Utility {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newmain);
		shared = new SharedConfig(this).GetConfig();
		Lats = shared.getFloat("Lats", 0f);
		Lots = shared.getFloat("Lots", 0f);
		fb = LdkjBitmap.create(this);
		findview();
		// findview runs before mainOnCreate, so the hook can already use the bound views.
		mainOnCreate();
	}

	protected void findview() {
		tx_city = (Button) findViewById(R.id.tx_city);
		title_main = findViewById(R.id.title_main);
		scv_home = findViewById(R.id.scv_home);
		lil_restaurant_list = (LinearLayout) findViewById(R.id.lil_restaurant_list);
		// A city bean already set on phone is shown at once; otherwise the label waits for
		// setOpenCity.
		if (phone.getCityBean() != null) {
			tx_city.setText(phone.getCityBean().getCityName());
		}
	}

	@Override
	protected void onDestroy() {
		if (tx_city != null && tx_city == findViewById(R.id.tx_city)) {
			tx_city = null;
		}
		super.onDestroy();
	}

	protected void mainOnCreate() {
	}

	/** 首页、消息、区域、口味 */
	protected void loadMessage() {
	}

	protected void startTask(boolean isShow) {
	}

	protected void startTask_Message(boolean isShowing) {
	}

	protected void doTaskScanCodes() {
	}

	protected void doTaskCheckScanCodes() {
	}

	public void order(View v) {
	}

	public void outOrder(View v) {
	}

	public void appOint(View v) {
	}

	public void search(View v) {
	}

	public void start_serarch(View v) {
	}

	public void Scan_Dao(View v) {
	}

	public void scanningCode(View v) {
	}

	public void onback(View v) {
	}

	/** 切换城市 */
	public void go(View v) {
		// The chooser exists only after the open-city reply; a tap before that does nothing.
		if (dialog_city != null) {
			dialog_city.show();
		}
	}

	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		case 11:
			restaurantList = ((HomeResponse) id).getRestaurantList();
			setRestaurants();
			break;
		case 112121:
			setOpenCity((GetOpenCityEntity) id);
			break;
		case 33696: {
			List<City> cityList = ((CityResponse) id).getAreaList();
			if (cityList != null) {
				// Each list is stored as one comma-joined string. Areas 3 North and 5 South become
				// "3:North,5:South", and the tasteList key uses the same form. A null list leaves
				// the stored string unchanged.
				String city = "";
				for (City ta : cityList) {
					// "id:name,id:name"
					city = city + (city.length() > 0 ? "," : "") + ta.getAreaId() + ":" + ta.getAreaName();
				}
				shared.edit().putString("cityList", city).commit();
			}
			break;
		}
		case 63696: {
			List<RestaurantTaste> tasteList = ((ResTaste) id).getTasteList();
			if (tasteList != null) {
				String taste = "";
				for (RestaurantTaste ta : tasteList) {
					taste = taste + (taste.length() > 0 ? "," : "") + ta.getTasteId() + ":" + ta.getTasteName();
				}
				shared.edit().putString("tasteList", taste).commit();
			}
			break;
		}
		case 111: { // 扫码后用户预订下单操作 回调处理
			ScanGlobalResponse responses = (ScanGlobalResponse) id;
			// The scan data is copied into fields, because scanCodeToAction reads restaurant,
			// orderId and preordainId from the fields rather than from the reply.
			orderId = responses.getOrderId();
			couponsId = responses.getCouponsId();
			actiontype = responses.getActiontype();
			restaurant = responses.getRestaurant();
			preordainId = responses.getPreordainId();
			scanCodeToAction(actiontype);
			break;
		}
		case 222:
			showToast("请重新扫描桌台");
			break;
		default:
			break;
		}
	}

	private void setRestaurants() {
		// The adapter is built and bound to lil_restaurant_list only once; later replies swap its
		// data and notify it.
		if (restauAdapter == null) {
			restauAdapter = new RestauAdapter(this);
			restauAdapter.setDiv_Heigh(1);
			restauAdapter.setDiv_Color(Color.parseColor("#E8E8E8"));
			restauAdapter.setHasDiv(true);
			restauAdapter.setData(restaurantList);
			restauAdapter.setInitView(lil_restaurant_list);
		} else {
			restauAdapter.setData(restaurantList);
			restauAdapter.notifyDataSetChanged();
		}
		// The click listener reads restaurantList at click time, so positions follow the latest
		// reply.
		restauAdapter.setOnItemClickListener(new RestauAdapter.OnItemClickListener() {

			@Override
			public void onItemClickListener(int position, View v) {
				OrderRestaurantInfo info = restaurantList.get(position);
				Intent intent = new Intent(HomeMainActivity.this, OperationResrantActivity.class);
				intent.putExtra("restrantId", String.valueOf(info.getRestaurantId()));
				intent.putExtra("RestaurantName", info.getRestaurantName());
				startActivity(intent);
			}
		});
	}

	/**
	 * 开通城市：已选城市时显示它，定位城市是另一个开通城市则弹出选择；未选时采用定位到的城市（没有则默认城市）并加载首页。
	 */
	private void setOpenCity(GetOpenCityEntity oPen) {
		openCityList = oPen.getOpenCityList();
		if (openCityList == null) {
			return;
		}
		// The chooser lists names in openCityList order; a picked name is mapped back through
		// matchCity.
		String[] citys = new String[openCityList.size()];
		for (int i = 0; i < citys.length; i++) {
			citys[i] = openCityList.get(i).getCityName();
		}
		dialog_city = new SwitchCityDialog(this, R.style.transparentFrameWindowStyle, citys);
		dialog_city.setOnChooseItemsClickListener(new SwitchCityDialog.OnChooseItemsClickListener() {

			@Override
			public void OnChooseItemsListener(AdapterView<?> adapterView, View v, int position, long id,
					String city) {
				phone.setCityBean(matchCity(city));
				shared.edit().putString(Citys.CITY_KEY, phone.getCityBean().toString()).commit();
				tx_city.setText(phone.getCityBean().getCityName());
				loadMessage();
			}
		});
		dialog_city.getWindow().setGravity(Gravity.CENTER);
		// Without a located city, the name 大连 is used for matching.
		if (phone.getCity() == null) {
			showToast("无法定位您当前位置,请手动修改");
			phone.setCity("大连");
		}
		Citys decity = matchCity(phone.getCity());
		if (phone.getCityBean() != null) {
			tx_city.setText(phone.getCityBean().getCityName());
			// Only names are compared. When the located city matches no open city, decity is the
			// default city, so the chooser opens whenever that default's name differs from the
			// chosen one.
			if (!decity.getCityName().equals(phone.getCityBean().getCityName())) {
				dialog_city.show();
			}
		} else {
			phone.setCityBean(decity);
			// A matched city is an element of openCityList and is always saved. The fallback
			// default is saved only if Citys equality finds it in the list.
			if (openCityList.contains(decity)) {
				shared.edit().putString(Citys.CITY_KEY, decity.toString()).commit();
			}
			tx_city.setText(decity.getCityName());
			loadMessage();
		}
	}

	/** 名称相同或多一个“市”的开通城市，没有则默认城市 */
	private Citys matchCity(String name) {
		Citys decity = new Citys(true);
		for (Citys city : openCityList) {
			// There is no break, so the last match in the list wins. A name of 大连市 matches the
			// open city 大连 through the added 市. name must be non-null, which the fallback above
			// ensures for the located city.
			if (city.getCityName().equals(name) || name.equals(city.getCityName() + "市")) {
				decity = city;
			}
		}
		return decity;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUESTCODE || resultCode != 111) {
			return;
		}
		// result is either the marker Scan_Hand, with the scan fields in the extras, or the raw
		// code text.
		String result = data.getStringExtra("result");
		if (result.equals("Scan_Hand")) {
			orderId = data.getIntExtra("orderId", 0);
			couponsId = data.getIntExtra("couponsId", 0);
			actiontype = data.getIntExtra("actiontype", -1);
			restaurant = (OrderRestaurant) data.getSerializableExtra("restaurant");
			restaurantId = data.getStringExtra("restaurantId");
			tableId = data.getStringExtra("tableId");
			scanCodeToAction(actiontype);
			return;
		}
		// 二维码内容 "...?restaurantId=12&tableId=7"
		result = result.substring(result.indexOf("?") + 1);
		for (String p : result.split("&")) {
			// Any key that begins with restaurantId matches. The limit -1 keeps a trailing empty
			// value, so "restaurantId=" gives an empty id instead of an index error.
			if (p.startsWith("restaurantId")) {
				restaurantId = p.split("=", -1)[1];
			}
			if (p.startsWith("tableId")) {
				tableId = p.split("=", -1)[1];
			}
		}
		// The pair is saved before the check, so a code missing either id still overwrites the
		// stored values but sends no request.
		shared.edit().putString("restaurantId", restaurantId).putString("tableId", tableId).commit();
		if (!"".equals(restaurantId) && !"".equals(tableId)) {
			doTaskScanCodes();
		}
	}

	// 处理跳转用户界面
	private void scanCodeToAction(int actiontype) {
		// Types 1, 2, 4 and 5 open a screen. Any other type, including the default -1, does
		// nothing.
		switch (actiontype) {
		case ORDER: // 去下单界面
			Intent intent_order = new Intent(this, OperationDishlistActivity.class);
			intent_order.putExtra("RestaurantName", restaurant.getRestaurantName());
			intent_order.putExtra("restrantId", String.valueOf(restaurant.getRestaurantId()));
			intent_order.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
			intent_order.putExtra("tel", restaurant.getTel());
			startActivity(intent_order);
			break;
		case ORDERDETAILS: // 去订单详情界面
			Intent intent_orderdeta = new Intent(this, OderdetailActivity.class);
			intent_orderdeta.putExtra("orderId", String.valueOf(orderId));
			intent_orderdeta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent_orderdeta);
			break;
		case ABOUTME:
			// restaurantId and tableId are set only in onActivityResult; tableId is sent under the
			// key deskId.
			Intent intent = new Intent(this, BusinessScanCodeActivity.class);
			intent.putExtra("restaurantId", restaurantId);
			intent.putExtra("deskId", tableId);
			startActivity(intent);
			break;
		case 5:
			Intent pre_intent = new Intent(this, AppointmentDetailActivity.class);
			pre_intent.putExtra("restaurantId", String.valueOf(restaurant.getRestaurantId()));
			pre_intent.putExtra("preordainId", preordainId);
			startActivity(pre_intent);
			break;
		default:
			break;
		}
	}

	private UpdateDialog update_dialog;
	private boolean isG = false;

	protected void showUpdateDialog() {
		if (update_dialog != null) {
			update_dialog.show();
			return;
		}
		// 0不强制 1强制
		update_dialog = new UpdateDialog(this, R.style.transparentFrameWindowStyle, newVersion, note,
				isCompulsory == 0 ? 0 : 8);
		// A compulsory update cannot be dismissed with back, and neither button closes it.
		update_dialog.setCancelable(isCompulsory == 0);
		// isG starts as the inverse of the current update flag and follows the checkbox (unchecked
		// gives true). Either button stores it back through setUpdate.
		isG = !phone.isUpdate();
		update_dialog.setUpdateOnClickListener(new UpdateDialog.UpdateOnclickListener() {
			@Override
			public void dismiss() {
				shared.edit().putBoolean("SettingActivity.gengxin", phone.isUpdate()).commit();
			}

			@Override
			public void BtnYesOnClickListener(View v) {
				phone.setUpdate(isG);
				// 系统通知 下载
				Intent it = new Intent(HomeMainActivity.this, NotificationUpdateActivity.class);
				it.putExtra("versionPath", versionPath);
				it.putExtra("newVersion", newVersion);
				startActivity(it);
				phone.setDownload(true);
				if (isCompulsory == 0)
					update_dialog.dismiss();
			}

			@Override
			public void BtnCancleOnClickListener(View v) {
				phone.setUpdate(isG);
				if (isCompulsory == 0)
					update_dialog.dismiss();
			}

			@Override
			public void BtnNoGOnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
				isG = !isChecked;
			}
		});
		update_dialog.getWindow().setGravity(Gravity.CENTER);
		update_dialog.show();
		// The size is set after show: 70% of the display width and 60% of its height, so a
		// 720x1280 display gives 504x768.
		Display d = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		update_dialog.getWindow().setLayout((int) (d.getWidth() * 0.7), (int) (d.getHeight() * 0.6));
	}

	/**
	 * This flag is static and shared by every instance. The first back press sets it, and a new
	 * timer clears it 2 seconds later. A second press inside that window unregisters push and
	 * finishes the tab group.
	 */
	private static Boolean isExit = false;

	/** 双击退出 */
	protected void exitBy2Click() {
		if (!isExit) {
			isExit = true; // 准备退出
			showToast("再按一次返回键退出");
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000);
		} else {
			phone.unRegistPush();
			MainTabHostActivity.group.finish();
		}
	}

	/** 显示城市（"城市名,..." 取逗号前） */
	public static void setTextCity(Object obj) {
		if (tx_city != null && obj != null) {
			// obj must be a String. "大连,辽宁" shows 大连, and text without a comma is shown whole.
			tx_city.setText(((String) obj).split(",")[0]);
		}
	}
}
