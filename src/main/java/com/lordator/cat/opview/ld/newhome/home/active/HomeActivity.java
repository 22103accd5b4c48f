/*
 * Runs the home tab. On creation it reads saved coordinates, wires the entry tiles, the advert
 * pager, the discount tiles and the restaurant list, then requests open cities, areas, tastes and
 * home content. Each response returns through update(), keyed by an integer request state, which
 * fills views, caches area and taste lists in preferences and swaps the loading view for the
 * content. The city list builds a chooser; resolving or picking a city stores the city bean and
 * re-requests everything but the city list. Scan results reach onActivityResult and end in
 * scanCodeToAction, which opens the matching screen. A self-reposting handler rotates the adverts
 * every four seconds.
 */
package com.lordator.cat.opview.ld.newhome.home.active;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.lordator.cat.R;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;
import com.lordator.cat.opview.ld.home.home.adapter.HomeViewPagerAdapter;
import com.lordator.cat.opview.ld.home.home.adapter.SwitchCityDialog;
import com.lordator.cat.opview.ld.home.home.entity.Actives;
import com.lordator.cat.opview.ld.home.home.entity.Citys;
import com.lordator.cat.opview.ld.home.home.entity.GetOpenCityEntity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.home.adapter.RestaurantAdapter;
import com.lordator.cat.opview.ld.newhome.home.entity.Discount;
import com.lordator.cat.opview.ld.newhome.home.entity.HomeResponse;
import com.lordator.cat.opview.ld.newhome.home.imp.OnPageClickListener;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.newrestaurantdetail.active.RestaurantDetail;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.opview.ld.order.orderdetails.order.business.OrderRestaurant;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.active.BusinessAppointReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.OrderRestaurantInfo;
import com.lordator.cat.opview.ld.order.restaurant.list.businessdata.RestaurantTaste;
import com.lordator.cat.opview.ld.order.restaurant.list.order.active.BusinessOrderReatrantActivity;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.active.BusinessOutOrderReatrantActivity;
import com.lordator.cat.opview.ld.restaurant_search.active.ResSearchActivity;
import com.lordator.cat.opview.ld.scanningcode.mipca.MipcaActivityCapture;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.active.BusinessScanCodeActivity;
import com.lordator.cat.opview.ld.setting.updataapp.NotificationUpdateActivity;
import com.lordator.cat.opview.ld.webview.WebViewActivity;
import com.lordator.cat.opview.publicld.entity.ResTaste;
import com.lordator.cat.opview.publicld.entity.ScanGlobalResponse;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dialog.UpdateDialog;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher;
import com.lordator.cat.uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

import java.util.List;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 广告页、点餐、预定、外卖、吃 界面
 * 
 * @className HomeActivity
 */
public class HomeActivity extends BaseActivity implements OnPageClickListener,
		PullToRefreshAttacher.OnRefreshListener {

	/**
	 * Order id, scanned restaurant and reservation id are filled from a scan response or a scan
	 * result, and scanCodeToAction reads them when it builds the next screen's extras.
	 */
	protected int orderId;
	protected OrderRestaurant restaurant;
	private String preordainId;

	private static final int ORDER = 1;
	private static final int ORDERDETAILS = 2;
	private static final int DISCOUNTDETAILS = 3;
	private static final int ABOUTME = 4;

	/**
	 * Restaurant and table ids parsed from a scanned code. Both are reset to empty before each
	 * parse, and both must be non-empty for the scan request to be sent.
	 */
	protected String restaurantId = "";
	protected String tableId = "";
	/**
	 * Action chosen by a scan. -1 means no action, and scanCodeToAction does nothing for it.
	 */
	protected int actiontype = -1;
	protected int couponsId = 0;
	private FrameLayout root;
	/**
	 * Static so that the static setTextCity can reach the city button. It holds the view of
	 * whichever instance last ran initView.
	 */
	private static Button tx_city;
	// 广告位
	private LinearLayout content;
	private ViewPager advert;
	private RadioGroup advert_tags;
	// 点餐、预定、外卖、优惠按钮
	private RelativeLayout order;
	private RelativeLayout preordian;
	private RelativeLayout takeaway;
	private RelativeLayout discount;
	private ImageView res_image01, res_image02, res_image03;
	private TextView res_name01, res_name02, res_name03;
	private TextView res_info01, res_info02, res_info03;

	private LinearLayout discount01;
	private LinearLayout discount02;
	private LinearLayout discount03;

	// 最下方的商家列表
	private LinearLayout lil_restaurant_list;

	private View loading;
	private LinearLayout restaurant_list_tag;

	/**
	 * Stays null when the SDK check in initView fails, which is why every refresh-complete call
	 * checks it first.
	 */
	private PullToRefreshAttacher mPullToRefreshAttacher;
	private TextView more;
	private List<Discount> discountList;
	private List<OrderRestaurantInfo> restaurantList;
	protected List<Citys> openCityList;
	private List<Actives> activesList;
	/**
	 * The ratio of these two, 189 / (640 / 2) = 0.590625, is the height factor hard-coded in
	 * initView.
	 */
	public final static float BTN_HEIGH = 189.0f;
	public final static float WINDOWS_WIDTH = 640.0f;
	/**
	 * Fallback coordinates read from preferences in onCreate, 0 when never saved. They are used
	 * only when the user object lacks its own coordinates.
	 */
	protected float Lats = 0, Lots = 0;
	protected LdkjBitmap fb;
	protected SharedPreferences shared;
	/**
	 * 点餐
	 */
	private View.OnClickListener orderListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The fast double-click guard drops a repeated tap so the list screen is not opened
			// twice. The current city bean's id is passed as text.
			if (!OnClickUtil.isFastDoubleClick()) {
				Intent intent = new Intent(HomeActivity.this,
						BusinessOrderReatrantActivity.class);
				intent.putExtra("isorder", true);
				intent.putExtra("isback", true);
				intent.putExtra("CityId", phone.getCityBean().getCityId()
						+ "");
				startActivity(intent);
			}
		}
	};

	/**
	 * 预订
	 */
	private View.OnClickListener preordainListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!OnClickUtil.isFastDoubleClick()) {
				Intent intent = new Intent(HomeActivity.this,
						BusinessAppointReatrantActivity.class);
				
				intent.putExtra("CityId", phone.getCityBean().getCityId()
						+ "");
				startActivity(intent);
			}
		}
	};
	/**
	 * 外卖
	 * 
	 */
	private View.OnClickListener takeawayClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!OnClickUtil.isFastDoubleClick()) {
				Intent intent = new Intent(HomeActivity.this,
						BusinessOutOrderReatrantActivity.class);
				intent.putExtra("CityId", phone.getCityBean().getCityId()
						+ "");
				startActivity(intent);
			}
		}
	};
	/**
	 * 优惠
	 */
	private View.OnClickListener discountListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(HomeActivity.this,
					DiscountActivity.class);
			startActivity(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newhome_activity);
		// Preferences are loaded before initView and LoadMessage, so the saved coordinates are in
		// place for the first home request.
		shared = new SharedConfig(HomeActivity.this).GetConfig();
		Lats = shared.getFloat("Lats", 0f);
		Lots = shared.getFloat("Lots", 0f);
		initView();
		// Reads the update details before any request is sent; showUpdateDialog later uses them.
		isUpdata();
		// First load: it fetches the open-city list too and shows the loading view until a
		// response calls showContent.
		LoadMessage(true , true);
	}

	/**
	 * Issues up to four requests in a fixed order: open cities only when isopencity is true, then
	 * areas, tastes and home content for the current city bean. The loading view is shown only
	 * when the second flag is true. onCreate passes (true, true), pull-to-refresh passes (true,
	 * false), and a city change passes (false, false) so the content stays visible. Inside this
	 * method the boolean parameter hides the loading view field of the same name.
	 */
	private void LoadMessage(boolean isopencity, boolean loading) {
		if (isopencity) {
			getOpenCityList();
		}
		getArealist();
		getRestaurantTasteList();
		getHomeMessage();
		if (loading) {
			showloading();
		}
	}

	private void getHomeMessage() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("cityId", phone.getCityBean().getCityId() + "");
		// User coordinates are sent only when both are non-null. Otherwise the saved Lats and Lots
		// go instead, so a location that was never saved sends 0.0 for both.
		if(phone.getUsers().getLats() != null && phone.getUsers().getLots() != null){
			params.add("lat", String.valueOf(phone.getUsers().getLats()));
			params.add("lng", String.valueOf(phone.getUsers().getLots()));
		}else{
			params.add("lng", String.valueOf(Lots));
			params.add("lat", String.valueOf(Lats));
		}
		doTask(RequestFactory.HOMEMESSAGE, params, false);
	}
	
	void getRestaurantTasteList(){
		doTask(RequestFactory.GETRESTASTE, new LinkedMultiValueMap<String, String>(), false);
	}

	protected void getOpenCityList() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		doTask(RequestFactory.GETOPENCITY, params, false);
	}
	
	protected void getArealist() {
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		// Areas are requested for the current city id; the answer is cached in preferences under
		// "cityList".
		postParams.add("areaId", phone.getCityBean().getCityId() + "");
		doTask(RequestFactory.GETAREALIST, postParams, false);
	}

	private void initView() {
		root = (FrameLayout) findViewById(R.id.root);
		content = (LinearLayout) findViewById(R.id.content);

		advert = (ViewPager) findViewById(R.id.viewpager_advert);
		advert_tags = (RadioGroup) findViewById(R.id.advert_tag);
		tx_city = (Button) findViewById(R.id.tx_city);
		more = (TextView) findViewById(R.id.more);
		advert.setOnPageChangeListener(pageChangeListener);

		order = (RelativeLayout) findViewById(R.id.fra_order);
		preordian = (RelativeLayout) findViewById(R.id.fra_appoint);
		takeaway = (RelativeLayout) findViewById(R.id.fra_outorder);
		discount = (RelativeLayout) findViewById(R.id.fra_dao);

		// Worked example for a 1080-pixel-wide screen: width / 2 is integer division, giving 540,
		// and 540 × 0.590625 = 318.9375, which is cast down to 318 pixels. An odd width such as
		// 1081 also gives 540. The same params object, width 0 with weight 1, is set on all four
		// tiles, so each gets this height and the parent divides the row width by weight.
		int width = getResources().getDisplayMetrics().widthPixels;
		float h = 0.590625F; // BTN_HEIGH / (WINDOWS_WIDTH / 2)
		float w = Float.valueOf(width / 2);
		int newheigh = (int) (w * h);
		LinearLayout.LayoutParams param_twobtn = new LinearLayout.LayoutParams(
				0, newheigh);
		param_twobtn.weight = 1;
		order.setLayoutParams(param_twobtn);
		preordian.setLayoutParams(param_twobtn);
		discount.setLayoutParams(param_twobtn);
		takeaway.setLayoutParams(param_twobtn);

		order.setOnClickListener(orderListener);
		preordian.setOnClickListener(preordainListener);
		discount.setOnClickListener(discountListener);
		takeaway.setOnClickListener(takeawayClickListener);

		res_image01 = (ImageView) findViewById(R.id.image_01);
		res_name01 = (TextView) findViewById(R.id.res_01);
		res_info01 = (TextView) findViewById(R.id.inf_01);
		res_image02 = (ImageView) findViewById(R.id.image_02);
		res_name02 = (TextView) findViewById(R.id.res_02);
		res_info02 = (TextView) findViewById(R.id.inf_02);
		res_image03 = (ImageView) findViewById(R.id.image_03);
		res_name03 = (TextView) findViewById(R.id.res_03);
		res_info03 = (TextView) findViewById(R.id.inf_03);

		discount01 = (LinearLayout) findViewById(R.id.discount01);
		discount02 = (LinearLayout) findViewById(R.id.discount02);
		discount03 = (LinearLayout) findViewById(R.id.discount03);

		// All three discount tiles share one listener, which reads the Discount that setDiscount
		// stores as each tile's tag.
		discount01.setOnClickListener(discountClickListener);
		discount02.setOnClickListener(discountClickListener);
		discount03.setOnClickListener(discountClickListener);

		restaurant_list_tag = (LinearLayout) findViewById(R.id.restaurant_list_tag);

		lil_restaurant_list = (LinearLayout) findViewById(R.id.lil_restaurant_list);
		// Pull-to-refresh is attached only above SDK 11. Any exception while attaching is
		// swallowed, so the screen still works without it. This activity is the refresh callback.
		if (android.os.Build.VERSION.SDK_INT > 11) {
			try {
				mPullToRefreshAttacher = PullToRefreshAttacher.get(this);
				PullToRefreshLayout ptrLayout = (PullToRefreshLayout) findViewById(R.id.ptr_layout);
				ptrLayout.setPullToRefreshAttacher(mPullToRefreshAttacher, this);
			} catch (Exception e) {
			}
		} 
	}

	private void showloading() {
		// The loading view is looked up lazily on first use. showContent relies on this having
		// run, which onCreate's first LoadMessage call ensures.
		if (loading == null) {
			loading = findViewById(R.id.loading);
		}
		loading.setVisibility(View.VISIBLE);
		content.setVisibility(View.GONE);
	}

	private void showContent() {
		loading.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
	}

	/**
	 * 跳转到搜索页面
	 */
	public void search(View v) {
		Intent intent = new Intent(HomeActivity.this,
				ResSearchActivity.class);
		// The search screen is opened with type 0.
		intent.putExtra("type", 0);
		startActivity(intent);
	}

	/**
	 * 扫码
	 */
	public static final int REQUESTCODE = 11111;

	/**
	 * Opens the scanner for a result under REQUESTCODE, and the answer is handled in
	 * onActivityResult. A fast second tap is ignored.
	 */
	public void Scan_Dao(View v) {
		if (!OnClickUtil.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(HomeActivity.this, MipcaActivityCapture.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, REQUESTCODE);
		}
	}

	/**
	 * The chooser exists only after the open-city response has been handled, so a tap before that
	 * does nothing.
	 */
	public void go(View v) {
		showChooseCity();
	}

	/**
	 * 优惠界面
	 */
	public void dicount_more(View v) {
		Intent intent = new Intent(HomeActivity.this,
				DiscountActivity.class);
		startActivity(intent);
	}

	/**
	 * Dispatches finished requests by request state and casts the payload to the type each state
	 * carries. State 11 stores the three home lists, rebuilds the adverts, discounts and
	 * restaurants, then ends any refresh and shows the content. States 2122 and 100001 only end
	 * the refresh and show the content, so the loading view also goes away on those. Unknown
	 * states are ignored.
	 */
	@Override
	public void update(Object id, int requestState) {
		super.update(id, requestState);
		switch (requestState) {
		case 11: {
			HomeResponse homeResponse = (HomeResponse) id;
			restaurantList = homeResponse.getRestaurantList();
			activesList = homeResponse.getActivesList();
			discountList = homeResponse.getDiscountList();
			setAdvert();
			setDiscount();
			setRestaurants();
			if(mPullToRefreshAttacher != null){
				mPullToRefreshAttacher.setRefreshComplete();
			}
			showContent();
			break;
		}
		// The open-city list builds the chooser dialog and reconciles the current city through
		// setOpenCity.
		case 112121:
			setOpenCity((GetOpenCityEntity) id);
			break;
		case 33696: {
			CityResponse area = (CityResponse) id;
			List<City> cityList = area.getAreaList();
			// Flattens the list into "id:name" pairs joined by commas, with no comma after the
			// last one. For areas (1, A) and (2, B) the stored string is "1:A,2:B". A null list
			// leaves the saved value untouched; an empty list stores an empty string.
			if (cityList != null) {
				String city = "";
				int length = cityList.size();
				int i = 0;
				for (City ta : cityList) {
					city = city + ta.getAreaId() + ":" + ta.getAreaName();
					if (i != length - 1) {
						city = city + ",";
					}
					i ++;
				}
				SharedPreferences shared = new SharedConfig(
						getApplicationContext()).GetConfig();
				SharedPreferences.Editor editor = shared.edit();
				editor.putString("cityList", city);
				editor.commit();
			}
			break;
		}
		// Uses the same encoding as the area list, saved under "tasteList"; for example, two
		// tastes (3, X) and (4, Y) give "3:X,4:Y".
		case 63696: {
			ResTaste tasteBean = (ResTaste) id;
			List<RestaurantTaste> tasteList = tasteBean.getTasteList();
			if (tasteList != null) {
				String taste = "";
				int length = tasteList.size();
				int i = 0;
				for (RestaurantTaste ta : tasteList) {
					taste = taste + ta.getTasteId() + ":" + ta.getTasteName();
					if (i != length - 1) {
						taste = taste + ",";
					}
					i ++;
				} 
				SharedPreferences shared = new SharedConfig(
						getApplicationContext()).GetConfig();
				SharedPreferences.Editor editor = shared.edit();
				editor.putString("tasteList", taste);
				editor.commit();
			}
			break;
		}
		case 2122:
			if(mPullToRefreshAttacher != null){
				mPullToRefreshAttacher.setRefreshComplete();
			}
			showContent();
			break;
		case 100001:
			if(mPullToRefreshAttacher != null){
				mPullToRefreshAttacher.setRefreshComplete();
			}
			showContent();
			break;
			
		case 111: { // 扫码后用户预订下单操作 回调处理
			// The fields are assigned before scanCodeToAction runs, because that method reads
			// restaurant, orderId and preordainId from the fields rather than from the response.
			ScanGlobalResponse responses = (ScanGlobalResponse) id;
			orderId = responses.getOrderId();
			couponsId = responses.getCouponsId();
			actiontype = responses.getActiontype();
			restaurant = responses.getRestaurant();
			preordainId = responses.getPreordainId();
			scanCodeToAction(actiontype);
			break;
		}
		case 222:
			// This state only asks the user to scan the table again.
			showToast("请重新扫描桌台");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE: // 扫码跳转处理
			// Only scanner result code 111 is handled. Any other result, including a cancelled
			// scan, falls through and nothing is done.
			if (resultCode == 111) {
				String result = data.getStringExtra("result");
				// A "Scan_Hand" result carries every id as an extra and goes straight to
				// scanCodeToAction, with no login check or server request.
				if (result.equals("Scan_Hand")) {
					orderId = data.getIntExtra("orderId", 0);
					couponsId = data.getIntExtra("couponsId", 0);
					actiontype = data.getIntExtra("actiontype", -1);
					restaurant = (OrderRestaurant) data
							.getSerializableExtra("restaurant");
					restaurantId = data.getStringExtra("restaurantId");
					tableId = data.getStringExtra("tableId");
					scanCodeToAction(actiontype);
					return;
				}
				// Otherwise the result is parsed as a query string. For
				// "x?restaurantId=5&tableId=7", the text after "?" splits on "&", giving
				// restaurantId "5" and tableId "7". With no "?", indexOf returns -1 and
				// substring(0) keeps the whole string.
				int d = result.indexOf("?");
				result = result.substring(d + 1);
				String[] list_p = result.split("&");
				restaurantId = "";
				tableId = "";
				for (String p : list_p) {
					if (p.startsWith("restaurantId")) {
						restaurantId = p.split("=", -1)[1];
					}
					if (p.startsWith("tableId")) {
						tableId = p.split("=", -1)[1];
					}
				}
				// The ids are saved before the check below.
				SharedPreferences shared = new SharedConfig(
						HomeActivity.this).GetConfig();
				SharedPreferences.Editor editor = shared.edit();
				editor.putString("restaurantId", restaurantId);
				editor.putString("tableId", tableId);
				editor.commit();
				// The scan request goes out only when both ids were found.
				if (!"".equals(restaurantId) && !"".equals(tableId)) {
					doTaskScanCodes();
				}
			}
			break;

		default:
			break;
		}
	}

	// 请求扫码返回后 跳转界面
	protected void doTaskScanCodes() {
		// A blank user name, one equal to the Stringnull resource, or the literal "null" counts as
		// logged out: the login screen opens and no scan request is sent.
		if (phone.getUsers().getUserName().trim().length() == 0
				|| phone.getUsers().getUserName().equals(this.getResources().getString(R.string.Stringnull))
				|| "null".equals(phone.getUsers().getUserName())) { // 判断是否登录
			startActivity(new Intent(HomeActivity.this, OperationLoginActivity.class));
			return;
		}
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		params.add("userId", String.valueOf(phone.getUsers().getUserId()));
		params.add("restaurantId", restaurantId);
		params.add("deskId", tableId);
		doTask(RequestFactory.SCANCODE, params, true);
	}

	// 处理跳转用户界面
	private void scanCodeToAction(int actiontype) {
		// Maps the action code to a screen. ORDER opens the dish list with the restaurant's name,
		// id, address and phone. ORDERDETAILS opens the order detail in a new task. ABOUTME opens
		// the scan-code screen with the parsed ids. 5 opens the reservation detail. Any other
		// value opens nothing. ORDER and 5 read the restaurant field, so it must be set first.
		if (actiontype != -1) {
			switch (actiontype) {
			case ORDER: // 去下单界面
				Intent intent_order = new Intent();
 				intent_order.setClass(HomeActivity.this, OperationDishlistActivity.class);//主要经过点菜界面
				intent_order.putExtra("RestaurantName", restaurant.getRestaurantName());
				intent_order.putExtra("restrantId", String.valueOf(restaurant.getRestaurantId()));
				intent_order.putExtra("RestaurantAddress", restaurant.getRestaurantAddr());
				intent_order.putExtra("tel", restaurant.getTel()); 
				startActivity(intent_order);
				break;
			case ORDERDETAILS: // 去订单详情界面
				Intent intent_orderdeta = new Intent(HomeActivity.this,
						OderdetailActivity.class);
				intent_orderdeta.putExtra("orderId", String.valueOf(orderId));
				intent_orderdeta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent_orderdeta);
				break;
			case ABOUTME:
				Intent intent = new Intent(HomeActivity.this, 
						BusinessScanCodeActivity.class);
				intent.putExtra("restaurantId", restaurantId);
				intent.putExtra("deskId", tableId);
				startActivity(intent);
				break;
			case 5:
			    
			    Intent pre_intent = new Intent(HomeActivity.this, AppointmentDetailActivity.class);
			    pre_intent.putExtra("restaurantId", String.valueOf(restaurant.getRestaurantId()));
			    pre_intent.putExtra("preordainId", preordainId);
			    startActivity(pre_intent);
			    break;
			default:
				break;
			}
			return;
		}
	}

	/**
	 * Turns the open cities into a name array for the chooser dialog, then reconciles the located
	 * city with the stored city bean. A located name matches an open city when it equals the
	 * city's name or that name plus the suffix 市, so "大连市" matches "大连"; when several cities
	 * match, the last one wins. If no location is known, a default city is set first.
	 */
	private void setOpenCity(GetOpenCityEntity oPen) {
		openCityList = oPen.getOpenCityList();
		if (openCityList != null) {
			String[] citys = new String[openCityList.size()];
			int i = 0;
			for (Citys city : openCityList) {
				citys[i] = city.getCityName();
				i ++;
			}
			dialog_city = new SwitchCityDialog(this,
					R.style.transparentFrameWindowStyle, citys);
			dialog_city.setOnChooseItemsClickListener(new SwitchCityDialog.OnChooseItemsClickListener() {

				@Override
				public void OnChooseItemsListener(AdapterView<?> adapterView,
						View v, int position, long id, String city) {
					switchCity(city);
				}
			});
			dialog_city.getWindow().setGravity(Gravity.CENTER);
			if (phone.getCity() == null) {
				showToast("无法定位您当前位置,请手动修改");
				phone.setCity("大连");
			}
			// With a stored bean, the button shows the stored city, and the chooser opens when the
			// located match's name differs from it.
			if (phone.getCityBean() != null) {
				Citys decity = new Citys(true);
				if (!phone.getCity().equals("") && !phone.getCity().equals("暂无数据")) {
					for (Citys city : openCityList) {
						if (city.getCityName().equals(phone.getCity())
								|| phone.getCity().equals(city.getCityName() + "市")){
							decity = city;
						}
					}
				}
				tx_city.setText(phone.getCityBean().getCityName());
				if (!decity.getCityName().equals(phone.getCityBean().getCityName())) {
					showChooseCity();
				}
			} else {
				// Without a stored bean, the match becomes the bean and is saved under "Citybean"
				// as its toString. Then everything except the city list is requested again,
				// without the loading view.
				Citys decity = new Citys(true);
				if (!phone.getCity().equals("") && !phone.getCity().equals("暂无数据")) {
					for (Citys city : openCityList) {
						if (city.getCityName().equals(phone.getCity())
								|| phone.getCity().equals(city.getCityName() + "市")){
							decity = city;
							SharedPreferences shared = new SharedConfig(HomeActivity.this)
							.GetConfig();
							SharedPreferences.Editor editor = shared.edit();
							editor.putString("Citybean", decity.toString());
							editor.commit();
						}
					}
				}
				tx_city.setText(decity.getCityName());
				phone.setCityBean(decity);
				LoadMessage(false, false);
			}
		}
	}

	private void switchCity(String city) {
		// The chosen name is resolved by the same rule as in setOpenCity. If no open city matches,
		// the default Citys(true) becomes the bean but nothing is saved.
		Citys decity = new Citys(true);
		for (Citys ci :openCityList) {
			if (ci.getCityName().equals(city)  || city.equals(ci.getCityName() + "市")){
				decity = ci;
				SharedPreferences shared = new SharedConfig(HomeActivity.this)
				.GetConfig();
				SharedPreferences.Editor editor = shared.edit();
				editor.putString("Citybean", decity.toString());
				editor.commit();
			}
		}
		tx_city.setText(decity.getCityName());
		phone.setCityBean(decity);
		LoadMessage(false, false);
	}

	private SwitchCityDialog dialog_city = null;

	public void showChooseCity() {
		// Shows the chooser only once setOpenCity has built it.
		if (dialog_city != null) {
			dialog_city.show();
		}
	}

	private HomeViewPagerAdapter homeViewPagerAdapter;

	/**
	 * 设置广告位
	 */
	private void setAdvert() {
		// The adapter is created and attached once; later refreshes reuse it and only swap the
		// data.
		if (homeViewPagerAdapter == null) {
			homeViewPagerAdapter = new HomeViewPagerAdapter(this);
			advert.setAdapter(homeViewPagerAdapter);
		}
		homeViewPagerAdapter.setData(activesList);
		homeViewPagerAdapter.notifyDataSetChanged();
		initAdvertTab();
	}

	@Override
	public void onpageclick() {
		// Opens the current advert's URL in the web view, and does nothing while there are no
		// adverts.
		if (homeViewPagerAdapter != null && homeViewPagerAdapter.getCount() > 0) {
			int position = advert.getCurrentItem();
			Actives actives = homeViewPagerAdapter.getActives(position);
			Intent intent = new Intent(HomeActivity.this,
					WebViewActivity.class);
			intent.putExtra("URI", actives.getUrl());
			intent.putExtra("title", "活动详情");
			startActivity(intent);
		}
	}

	private void initAdvertTab() {
		// One radio button is added per advert, with ids 0 to n-1, so a page index can be passed
		// straight to check() and onPageSelected. The first button starts checked.
		advert_tags.removeAllViews();
		for (int i = 0; i < activesList.size(); i++) {
			RadioButton r = (RadioButton) LayoutInflater.from(this).inflate(
					R.layout.advart_radiobutton, null);
			r.setId(i);
			if (i == 0) {
				r.setChecked(true);
			}
			advert_tags.addView(r);
		}
		// 刷新时只保留一个轮播计时
		handler.removeMessages(AdvertTimeOut);
		handler.sendEmptyMessageDelayed(AdvertTimeOut, AdvertTime);
	}

	/**
	 * Rotation delay in milliseconds, four seconds, and the message id the handler reacts to.
	 */
	private static final int AdvertTime = 4000;
	private static final int AdvertTimeOut = 1;
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int arg0) {
			advert_tags.check(arg0);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};
	/**
	 * Created during construction on the main thread, so it runs on the main thread's looper.
	 * AdvertTimeOut is the only message it acts on.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AdvertTimeOut:
				updateAdvert();
				break;
			default:
				break;
			}
		}
	};

	private void updateAdvert() {
		// Advances one page with wrap-around: with three adverts, index 2 goes to (2 + 1) % 3 = 0.
		// The method reposts the message each time, so rotation continues until onPause or
		// onDestroy removes it. A null or empty list ends the loop.
		if (activesList == null || activesList.isEmpty()) {
			return;
		}
		int index = advert.getCurrentItem();
		int position = (index + 1) % activesList.size();
		advert.setCurrentItem(position);
		advert_tags.check(position);
		handler.sendEmptyMessageDelayed(AdvertTimeOut, AdvertTime);
	}

	private View.OnClickListener discountClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag was set by setDiscount when the tile was filled. The restaurant id goes as
			// text under "resturantId".
			Discount discount = (Discount) v.getTag();
			Intent intent = new Intent(HomeActivity.this,
					RestaurantDetail.class);
			intent.putExtra("resturantId", discount.getRestaurantId() + "");
			startActivity(intent);
		}
	};

	/**
	 * 设置优惠券
	 */
	private void setDiscount() {
		// The loader is created once, and a logo that fails to load shows the notus drawable.
		if (fb == null) {
			fb = LdkjBitmap.create(this);
		}
		fb.configLoadfailImage(R.drawable.notus);
		// Each logo is a third of the screen wide with a 3:2 ratio, so a 1080-pixel screen gives
		// 360 × 240. The same params object is applied to each visible image.
		int width = getResources().getDisplayMetrics().widthPixels / 3;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) res_image01
				.getLayoutParams();
		lp.width = width;
		lp.height = width * 2 / 3;
		// Zero discounts hide all three tiles with GONE, so they take no space. One or two
		// discounts fill the slots from the left and mark the unused ones INVISIBLE, which keeps
		// their space. Each shown tile gets its Discount as a tag for the click listener.
		if (discountList.size() == 0) {

			discount01.setVisibility(View.GONE);
			discount02.setVisibility(View.GONE);
			discount03.setVisibility(View.GONE);
		} else if (discountList.size() == 1) {
			Discount d1 = discountList.get(0);
			res_image01.setLayoutParams(lp);
			discount01.setTag(d1);
			fb.display(res_image01, d1.getLogoPath());
			res_name01.setText(d1.getRestaurantName());
			res_info01.setText(d1.getDiscountTitle());

			discount01.setVisibility(View.VISIBLE);
			discount02.setVisibility(View.INVISIBLE);
			discount03.setVisibility(View.INVISIBLE);

		} else if (discountList.size() == 2) {
			Discount d1 = discountList.get(0);
			res_image01.setLayoutParams(lp);
			discount01.setTag(d1);
			fb.display(res_image01, d1.getLogoPath());
			res_name01.setText(d1.getRestaurantName());
			res_info01.setText(d1.getDiscountTitle());

			Discount d2 = discountList.get(1);
			res_image02.setLayoutParams(lp);
			discount02.setTag(d2);
			fb.display(res_image02, d2.getLogoPath());
			res_name02.setText(d2.getRestaurantName());
			res_info02.setText(d2.getDiscountTitle());

			discount01.setVisibility(View.VISIBLE);
			discount02.setVisibility(View.VISIBLE);
			discount03.setVisibility(View.INVISIBLE);
		} else if (discountList.size() == 3) {
			Discount d1 = discountList.get(0);
			res_image01.setLayoutParams(lp);
			discount01.setTag(d1);
			fb.display(res_image01, d1.getLogoPath());
			res_name01.setText(d1.getRestaurantName());
			res_info01.setText(d1.getDiscountTitle());

			Discount d2 = discountList.get(1);
			res_image02.setLayoutParams(lp);
			discount02.setTag(d2);
			fb.display(res_image02, d2.getLogoPath());
			res_name02.setText(d2.getRestaurantName());
			res_info02.setText(d2.getDiscountTitle());

			Discount d3 = discountList.get(2);
			res_image03.setLayoutParams(lp);
			discount03.setTag(d3);
			fb.display(res_image03, d3.getLogoPath());
			res_name03.setText(d3.getRestaurantName());
			res_info03.setText(d3.getDiscountTitle());

			discount01.setVisibility(View.VISIBLE);
			discount02.setVisibility(View.VISIBLE);
			discount03.setVisibility(View.VISIBLE);
		}
	}

	private RestaurantAdapter restaurantAdapter;

	/**
	 * 设置最下方商家列表
	 */
	private void setRestaurants() {
		// The first call sets the 1-pixel divider style, the data and the target layout. Later
		// calls only swap the data and notify. The click listener is set again on every call and
		// reads restaurantList at tap time, so it indexes the newest list.
		if (restaurantAdapter == null) {
			restaurantAdapter = new RestaurantAdapter(this);
			restaurantAdapter.setDiv_Heigh(1);
			restaurantAdapter.setDiv_Color(Color.parseColor("#E8E8E8"));
			restaurantAdapter.setHasDiv(true);
			restaurantAdapter.setData(restaurantList);
			restaurantAdapter.setInitView(lil_restaurant_list);
		} else {
			restaurantAdapter.setData(restaurantList);
			restaurantAdapter.notifyDataSetChanged();
		}
		restaurantAdapter
				.setOnItemClickListener(new RestaurantAdapter.OnItemClickListener() {

					@Override
					public void onItemClickListener(int position,
							View convertView) {
						OrderRestaurantInfo orderRestaurantInfo = restaurantList
								.get(position);
						Intent intent = new Intent(HomeActivity.this,
								RestaurantDetail.class);
						intent.putExtra("resturantId",
								orderRestaurantInfo.getRestaurantId() + "");
						startActivity(intent);
					}
				});
	}

	/**
	 * 判断是否需要更行APP
	 */

	protected String versionPath = "";
	protected String newVersion = "";
	protected String note = "";
	protected int isCompulsory = 0;

	private boolean isUpdate = false;
	UpdateDialog update_dialog;

	private void isUpdata() {
		// Reads the update details from the intent of the activity held in NewTabActivity.group.
		// Missing extras leave versionPath, newVersion and note null, isCompulsory 0 and isUpdate
		// false.
		versionPath = NewTabActivity.group.getIntent().getStringExtra(
				"versionPath");
		newVersion = NewTabActivity.group.getIntent().getStringExtra(
				"newVersion");
		isCompulsory = NewTabActivity.group.getIntent().getIntExtra(
				"isCompulsory", 0);
		isUpdate = NewTabActivity.group.getIntent().getBooleanExtra("isUpdate",
				false);
		note = NewTabActivity.group.getIntent().getStringExtra("note");
	}

	boolean isG = false;

	protected void showUpdateDialog() {
		// Builds the dialog once and shows the same one again afterwards. isCompulsory 0 gives a
		// cancelable dialog with mode 0; any other value gives a non-cancelable one with mode 8,
		// whose buttons do not dismiss it. isG starts as the inverse of phone.isUpdate() and
		// follows the checkbox, where checked means false. Either button writes it back through
		// phone.setUpdate, and the dismiss callback saves phone.isUpdate() under
		// "SettingActivity.gengxin".
		if (update_dialog == null) {
			if (isCompulsory == 0) {
				// 0不强制
				update_dialog = new UpdateDialog(HomeActivity.this,
						R.style.transparentFrameWindowStyle, newVersion, note, 0);
				update_dialog.setCancelable(true);
			} else {
				// 1强制
				update_dialog = new UpdateDialog(HomeActivity.this,
						R.style.transparentFrameWindowStyle, newVersion, note, 8);
				update_dialog.setCancelable(false);// 点击窗体不消失
			}
			if (phone.isUpdate()) {
				isG = false;
			} else {
				isG = true;
			}
			update_dialog
					.setUpdateOnClickListener(new UpdateDialog.UpdateOnclickListener() {
						@Override
						public void dismiss() {
							saveState("SettingActivity.gengxin",
									phone.isUpdate());
						}

						@Override
						public void BtnYesOnClickListener(View v) {
							phone.setUpdate(isG);
							// 系统通知 下载
							Intent it = new Intent(HomeActivity.this,
									NotificationUpdateActivity.class);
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
						public void BtnNoGOnCheckedChangeListener(
								CompoundButton buttonView, boolean isChecked) {

							if (isChecked) {
								isG = false;
							} else {
								isG = true;
							}

						}
					});

			update_dialog.getWindow().setGravity(Gravity.CENTER);
			update_dialog.show();
			// The window size is set after show(): 70% of the width and about 60% of the height,
			// so a 1080 × 1920 display gives 756 × 1152.
			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay(); // 為獲取屏幕寬、高
			update_dialog.getWindow().setLayout((int) (d.getWidth() * 0.7),
					(int) (d.getHeight() * 0.6000000000000001));

		} else
			update_dialog.show();
	}

	private void saveState(String action, boolean isChecked) {
		// 存储
		SharedPreferences shared = new SharedConfig(getApplicationContext()).GetConfig();
		// Writes one boolean and commits it synchronously.
		SharedPreferences.Editor editor = shared.edit();
		editor.putBoolean(action, isChecked);
		editor.commit();
	}

	@Override
	public void startActivity(Intent intent) {
		// Every launch from this activity, including the tile listeners, plays the slide animation
		// on the parent activity that hosts this one.
		super.startActivity(intent);
		getParent().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_left);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the rotation after a resume if adverts are loaded; onPause removed the pending
		// message.
		if (homeViewPagerAdapter != null && homeViewPagerAdapter.getCount() > 0) {
			handler.sendEmptyMessageDelayed(AdvertTimeOut, AdvertTime);
		}
	}
	
	 public static void setTextCity(Object obj){
	    // Shows the text before the first comma on the city button, so "A,B" shows "A". It does
	    // nothing while no instance has set the button.
	    String city = (String)obj;
	    String[] locat = StringToshuz(city);
	    if(locat != null){
	        try {
	            if(tx_city != null)
	            tx_city.setText(locat[0]);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("----------警告---------------");
                System.out.println("----------警告---------------");
                System.out.println("----------警告---------------");
                System.out.println("HomeActivity-->setTextCity() locat数组越界");
                System.out.println("----------警告---------------");
                System.out.println("----------警告---------------");
                System.out.println("----------警告---------------");
            }
	    }
	 }
	
	 // 按逗号分割
	   public static String[] StringToshuz(String string){
	        String[] Latlng;
	        Latlng = string.split(",");
	        return Latlng;
	   }
	   
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the rotation while paused, so pages do not flip behind other screens.
		if (homeViewPagerAdapter != null && homeViewPagerAdapter.getCount() > 0) {
			handler.removeMessages(AdvertTimeOut);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeMessages(AdvertTimeOut);
	}

	@Override
	public void onRefreshStarted(View view) {
		// A pull reloads the city list as well, but keeps the current content visible. The home,
		// 2122 and 100001 responses end the refresh.
		LoadMessage(true , false);
	}

	@Override
	public void onBackPressed() {
		// Back is passed to the hosting parent activity instead of finishing this one.
		getParent().onBackPressed();
	};
}
