package com.lordator.cat.configer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.calvovan.notification.ServiceManager;
import com.example.mohebasetoolsandroidapplication.textbase.netfactory.SwitchIpConfigertext;
import com.example.mohebasetoolsandroidapplication.tools.appliction.LDKJPhone;
import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.opview.ld.home.home.entity.Citys;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.dishtools.MenuUnitUtils;
import com.lordator.cat.tools.ldtools.SharedConfig;
import com.lordator.cat.tools.wlan.swicthIp.NetWifiManagerHandler;
import com.lordator.cat.tools.wlan.swicthIp.RestaurantWifiInfo;
import com.lordator.cat.tools.wlan.swicthIp.SendWifiChangMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局application: the current user and city, the settings flags, the open screens, Wi-Fi state
 * and the push client.
 */
public class NetPhone extends LDKJPhone {

	private static NetPhone instance;

	/** 开发版: the launcher first shows SetIpActivity to choose the server */
	public static boolean isKaiFa = true;
	/** 服务器地址 (SetIpActivity), used until a city is chosen */
	public static String host = "127.0.0.1";
	public static int port = 8002;
	public static String api = "repastmanage";

	/** 推送服务器端口 */
	private static final int XMPP_PORT = 5222;

	private Users users;
	private Citys cityBean;
	private String city;
	private int orderType;

	private boolean wife;
	private boolean update;
	private boolean download;
	private boolean coupon;
	private boolean push;
	/** whether the menus keep their carts when left (off only once a takeaway is submitted) */
	private boolean save = true;
	private boolean locationAddress;
	private boolean searcchRestauRant;
	private boolean swichWifi;

	private List<Activity> activityList = new ArrayList<Activity>();
	private List<Activity> pushActivityList = new ArrayList<Activity>();
	private Activity mainActivity;

	private SendWifiChangMessage sendmessage;
	private Handler mWifiHanlder;
	private RestaurantWifiInfo wifiinfo;

	private ServiceManager serviceManager;

	/** 百度地图: the map engine, the location client and the searcher that the map screens share (init_Map) */
	public BMapManager mBMapManager;
	public LocationClient mLocationClient;
	public MKSearch search;

	public static NetPhone getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		swIp = new SwitchIpConfigertext();
		MenuUnitUtils.init(this);
		sendmessage = new SendWifiChangMessage(this);
		mWifiHanlder = new NetWifiManagerHandler(this);
	}

	/** 初始化百度地图 */
	public void init_Map() {
		mBMapManager = new BMapManager(this);
		mLocationClient = new LocationClient(this);
		search = new MKSearch();
	}

	public static String getHost() {
		return host;
	}

	public static int getPort() {
		return port;
	}

	public static String getApi() {
		return api;
	}

	/** The client API address on the server of the setting. */
	public static String getSettingIP() {
		return "http://" + host + ":" + port + "/" + api + "/clientAPI";
	}

	/**
	 * The user of the last run is read back from what the login stored, until one is set.
	 */
	@Override
	public Users getUsers() {
		if (users == null) {
			SharedPreferences shared = new SharedConfig(this).GetConfig();
			users = new Users();
			users.setUserName(shared.getString("name", getString(R.string.Stringnull)));
			users.setMobileNo(shared.getString("mobileNo", ""));
			if (shared.getBoolean("isLogin", false)) {
				users.setUserId(Integer.parseInt(shared.getString("userId", "-1")));
				users.setSessid(shared.getString("sessionId", ""));
				users.setSessionTime(shared.getLong("sessionTime", 0));
			}
		}
		return users;
	}

	/** A user read from a reply (getSpace.json's userInfo) asks the server of the chosen city, as the one before it. */
	@Override
	public void setUser(LDKJUser user) {
		if (user != null && user.getDataWithString("host-uri") == null) {
			user.setIp(AppConfiger.getIP(getCityBean().getCenterIP(), getCityBean().getCenterPort()));
		}
		this.users = (Users) user;
	}

	public void logout() {
		getUsers().logout();
	}

	public String getDeviceID() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The chosen city, read back from the one HomeActivity stored (Citys.CITY_KEY) until one is set.
	 * Before a city is chosen: the default city, on the server of the setting (host, port).
	 */
	public Citys getCityBean() {
		if (cityBean == null) {
			String bean = new SharedConfig(this).GetConfig().getString(Citys.CITY_KEY, null);
			Citys stored = new Citys(false);
			if (bean != null && stored.initBean(bean)) {
				cityBean = stored;
			} else {
				Citys city = new Citys(true);
				city.setCenterIP(host);
				city.setCenterPort(String.valueOf(port));
				return city;
			}
		}
		return cityBean;
	}

	public void setCityBean(Citys cityBean) {
		this.cityBean = cityBean;
	}

	/** 定位到的城市名 */
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/** 1 点餐, 2 预约, 3 外卖 */
	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public boolean isWife() {
		return wife;
	}

	public void setWife(boolean wife) {
		this.wife = wife;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public void setDownload(boolean download) {
		this.download = download;
	}

	public boolean isCoupon() {
		return coupon;
	}

	public void setCoupon(boolean coupon) {
		this.coupon = coupon;
	}

	public boolean isPush() {
		return push;
	}

	public void setPush(boolean push) {
		this.push = push;
	}

	public boolean isSave() {
		return save;
	}

	public void setSave(boolean save) {
		this.save = save;
	}

	public boolean isLocationAddress() {
		return locationAddress;
	}

	public void setLocationAddress(boolean locationAddress) {
		this.locationAddress = locationAddress;
	}

	public boolean isSearcchRestauRant() {
		return searcchRestauRant;
	}

	public void setSearcchRestauRant(boolean searcchRestauRant) {
		this.searcchRestauRant = searcchRestauRant;
	}

	public boolean isSwichWifi() {
		return swichWifi;
	}

	public void setSwichWifi(boolean swichWifi) {
		this.swichWifi = swichWifi;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	public List<Activity> getActivityList() {
		return activityList;
	}

	/** 关闭记录的页面 */
	public void exit() {
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			activity.finish();
		}
		activityList.clear();
	}

	/** 关闭记录的页面, all but the given one */
	public void exit(Activity keep) {
		for (Activity activity : new ArrayList<Activity>(activityList)) {
			if (activity != keep) {
				activity.finish();
				activityList.remove(activity);
			}
		}
	}

	/** 我的页面 */
	public void setMainActivity(Activity mainActivity) {
		this.mainActivity = mainActivity;
	}

	/**
	 * 登录成功: the other open screens and the "my" screen show the new login state.
	 */
	public void loginSucced_Act(Activity activity, boolean isSucced) {
		List<Activity> screens = new ArrayList<Activity>(activityList);
		if (mainActivity != null && !screens.contains(mainActivity)) {
			screens.add(mainActivity);
		}
		for (Activity screen : screens) {
			if (screen != activity && screen instanceof BaseActivity) {
				((BaseActivity) screen).loginState(isSucced);
			}
		}
	}

	public SendWifiChangMessage getSendmessage() {
		return sendmessage;
	}

	public Handler getmWifiHanlder() {
		return mWifiHanlder;
	}

	/** 当前连接的wifi */
	public WifiInfo getWifiInfo() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		return wifiManager.getConnectionInfo();
	}

	/** 当前所在餐厅的wifi */
	public RestaurantWifiInfo getWifiinfo() {
		return wifiinfo;
	}

	public void setWifiinfo(RestaurantWifiInfo wifiinfo) {
		this.wifiinfo = wifiinfo;
	}

	/**
	 * 注册推送: starts the push client for the logged-in user, once.
	 */
	public void registPush() {
		if (serviceManager != null) {
			return;
		}
		serviceManager = new ServiceManager(this);
		serviceManager.setNotificationReceiver(pushReceiver);
		Intent intent = new Intent();
		intent.putExtra("serviceName", getPackageName());
		intent.putExtra("host", getCityBean().getCenterIP());
		intent.putExtra("xmppPort", String.valueOf(XMPP_PORT));
		intent.putExtra("userName", getUsers().getUserName());
		intent.putExtra("userId", String.valueOf(getUsers().getUserId()));
		serviceManager.startService(intent);
	}

	/** 注销推送 */
	public void unRegistPush() {
		if (serviceManager != null) {
			serviceManager.stopService();
			serviceManager = null;
		}
	}

	/** The screen receives pushes through pushActivityFlash while it is open. */
	public void certiFiedBroadCast(Activity activity) {
		if (!pushActivityList.contains(activity)) {
			pushActivityList.add(activity);
		}
	}

	public void unCertiFiedBroadCast(Activity activity) {
		pushActivityList.remove(activity);
	}

	/** The registered screens refresh, showing the prompt or not. */
	public void doTaskPush(boolean isShow) {
		flash(Boolean.valueOf(isShow));
	}

	private void flash(Object object) {
		for (Activity activity : new ArrayList<Activity>(pushActivityList)) {
			if (activity instanceof BaseActivity) {
				((BaseActivity) activity).pushActivityFlash(object);
			}
		}
	}

	/** A push message: the registered screens refresh, showing the prompt. */
	private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			doTaskPush(true);
		}
	};
}
