/*
 * Base activity for the app's screens, built on LDKJBaseActivity and the shared NetPhone
 * singleton. onCreate takes NetPhone, registers push when a real user name is stored, and records
 * the context. Before each network task, beforeNetPost picks the server IP, and postDataWithParam
 * reloads the session time from preferences. uiHandler shows or hides a loading dialog and
 * finishes relogin on the welcome screen, while relogin runs NetWork_ReLogin with stored
 * credentials and reports through sendCommend with code 13. Bottom dialogs for camera/photo choice
 * and phone calls are built once, then reused.
 */
package com.lordator.cat.tools.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.mohebasetoolsandroidapplication.tools.activity.DoRequest;
import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.android.view.pulltorefresh.PullToRefreshBase;
import com.lordator.android.view.pulltorefresh.PullToRefreshListView;
import com.lordator.cat.R;
import com.lordator.cat.auth.Registration;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.AppConfiger;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.my.account.DialogOpenCamera;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;
import com.lordator.cat.tools.alipay.PayInfomation;
import com.lordator.cat.tools.dialog.OrderSplashDialog;
import com.lordator.cat.tools.dialog.ToastUtil;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.net.URLEncoder;
import java.util.Calendar;

/**
 * Hooks such as into, loginState, pushActivityFlash, oPenPhotosListeners and oPenCameraListeners
 * are empty here, so a subclass must override them to get any behaviour.
 */
public class BaseActivity extends LDKJBaseActivity {
	
	public boolean needPay = true;
	public NetPhone phone;
	public ToastUtil toast;
	public Dialog mpDialog;
	/**
	 * Static, so one switch controls the slide transitions added by startActivity,
	 * startActivityForResult and finish in every subclass instance.
	 */
	public static boolean useAnimation = true;
	/**
	 * Read through isWelcome() by uiHandler's CMD_RELOGIN case and by suceeddoTask to decide
	 * whether to stay on the welcome flow or open WelecomeActivity.
	 */
	public static boolean isWelcome = false;
	// 退出餐厅自动下单的时候，刷新footView需要显示
	public static boolean outorderNeedRefresh = false;
	// 预约订单需要刷新成功的需要显示预约中心
	public static boolean appointNeedRefresh = false;

	//订单列表需要刷新的需要显示一次
	public static boolean orderNeedRefresh = false;
	//优惠卡界面需要刷新的需要显示一次
	public static boolean discountNeedRefresh = false;
	//是为了换餐厅需要刷新控制界面
	public static boolean restaurantNeedRefresh = false;
	
	/**
	 * Assigned at the end of onCreate and read by NetWork_ReLogin to open SharedConfig, so relogin
	 * must not run before onCreate.
	 */
	private Context mContext;
	public static boolean isWelcome() {
		return isWelcome;
	}

	/**
	 * Shared by NetWork_ReLogin, suceeddoTask and postDataWithParam; postDataWithParam fills it
	 * from NetPhone when it is still null.
	 */
	Users users;

	public static void setWelcome(boolean isWelcome) {
		BaseActivity.isWelcome = isWelcome;
	}

	/**
	 * Set true or false by NetWork_ReLogin after a valid or invalid response; left as is when no
	 * response object comes back.
	 */
	protected boolean hasRelogon = false;

	/**
	 * relogin success
	 */
	public final static int ReLoginSuccess = 10000;

	/**
	 * relogin in error
	 */
	public final static int ReLoginFailure = ReLoginSuccess + 1;

	/**
	 * relogin
	 */
	public final static int CMD_RELOGIN = 10;

	

	/** 打电话弹出框 */
	private Dialog dialogs = null;
	/**查询和预约打电话*/
	private Dialog dialogs_appoint = null;
	
	/**
	 * 通用的dialogcamera
	 */
	public DialogOpenCamera dialog = null;

	/**
	 * Kept as fields so that repeat calls to showDialog and showDialog_appoint can update text and
	 * tag without inflating the layout again.
	 */
	Button btn_call,btn_call_appoint;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.example.mohebasetoolsandroidapplication.tools.activity.
	 * LDKJBaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Every later method uses phone, so it must be assigned here before anything else in the
		// activity runs.
		phone = NetPhone.getInstance();
		toast = new ToastUtil(this);
		// Push is registered only when the stored user name is non-blank, differs from the
		// Stringnull resource text and the literal "null", and push is enabled.
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName()
						.equals(getResources().getString(R.string.Stringnull))
				&& !"null".equals(phone.getUsers().getUserName())
				&& phone.isPush()) {
			phone.registPush();
		}
		mContext = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The NetPhone Wi-Fi listener is restarted on each resume.
		phone.getSendmessage().mWifiListener();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseActivity
	 * #onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mpDialog is only created when message 4 reaches uiHandler, so it can still be null here;
		// the exception is swallowed so destruction goes on.
		try {
			mpDialog.dismiss();
		} catch (Exception e) {

		}
		if (dialogs != null) dialogs.dismiss();
		if (dialogs_appoint != null) dialogs_appoint.dismiss();
		if (dialog != null) dialog.dismiss();
		// Removes this activity from NetPhone after the dialogs are dismissed.
		phone.removeActivity(this);
	}

	@Override
	public <T> ResponseEntity<T> returnResultBean(ResponseEntity<T> s) {
		return s;
	}

	@Override
	public void beforeNetPost(ITask itask) {
		super.beforeNetPost(itask);
		// The shared user is changed in place and stored back into NetPhone at the end.
		Users user = phone.getUsers();
		//首次启动数据跟着启动数据走
		if (phone.getCityBean() != null ) {
			user.setIp(AppConfiger.getIP(phone.getCityBean()
					.getCenterIP(), phone.getCityBean().getCenterPort()));
		}else{
			user.setIp(NetPhone.getSettingIP());
		}
		if (itask instanceof DoRequest) {
			DoRequest doItask = (DoRequest) itask;
			// The restaurant IP wins only if all hold: the task is a DoRequest asking to switch,
			// Wi-Fi switching is on, saved Wi-Fi info exists, its name equals the current SSID,
			// and the user is logged in. If the SSID matches but the user is logged out, the city
			// or setting IP stays.
			if (doItask.isSwitchIp() && phone.isSwichWifi()
					&& phone.getWifiinfo() != null
					&& phone.getWifiinfo().getWifiName().equals(phone.getWifiInfo().getSSID()) && phone.getUsers().isLogined()) {
				user.setIp(phone.getWifiinfo().getRestaurantIp());
			}
		}
		phone.setUser(user);
	}

	@Override
	// handler控制
	public void uiHandler(Message msg) {
		super.uiHandler(msg);
		// Code 4 shows the loading dialog, creating it on first use with touch-outside cancel
		// disabled; code 5 hides it if showing.
		switch (msg.what) {
		case 4:
			if (mpDialog == null) {
				mpDialog = new OrderSplashDialog(BaseActivity.this,
						R.style.dialog, "小喵玩命加载中...");
				mpDialog.show();
				mpDialog.setCanceledOnTouchOutside(false);

			} else if (mpDialog != null && !mpDialog.isShowing()) {
				mpDialog.show();
			}
			break;
		case 5:
			if (mpDialog.isShowing()) {
				mpDialog.dismiss();
			}
			break;
		case CMD_RELOGIN:
			// 加入wifi登录的时候但是现在在welecome界面就进入主界面
			if (isWelcome()) {
				into();
				setWelcome(false);
			}

			break;
		default:
			break;
		}
	}

	// 进入首页
	public void into() {

	}

	/**
	 * Calls the super method first, then the left slide transition when useAnimation is set.
	 */
	public void startActivity(Intent in) {
		super.startActivity(in);
		if (useAnimation)
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_left);
	}

	/**
	 * Same slide handling as startActivity, for result-returning launches.
	 */
	public void startActivityForResult(Intent in, int x) {
		super.startActivityForResult(in, x);
		if (useAnimation)
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_left);
	}

	/**
	 * Closing uses the right slide pair, the reverse direction of the left pair used when starting
	 * activities.
	 */
	@Override
	public void finish() {
		super.finish();
		if (useAnimation)
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_right);
	}

	/**
	 * Delegates entirely to NetPhone.logout.
	 */
	public void logout() {
		phone.logout();
	}

	/**
	 * The dialog, its layout and its listener are set up only on the first call; later calls just
	 * show the existing instance.
	 */
	public void showDialogCamera() {
		if (dialog == null) {
			dialog = new DialogOpenCamera(BaseActivity.this,
					R.style.transparentFrameWindowStyle);
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// y takes the display height in pixels, e.g. 1920 on a 1080×1920 screen, and is
			// applied through onWindowAttributesChanged below.
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			// 以下这两句是为了保证按钮可以水平满屏
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			// 设置显示位置
			dialog.onWindowAttributesChanged(wl);
			// 设置点击外围解散
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay();
			// After showing, the width is forced to the full display width (factor 1, e.g. 1080
			// px) with height wrapping the content.
			dialog.getWindow().setLayout(((int) (d.getWidth() * 1)),
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Button clicks are forwarded to oPenPhotosListeners and oPenCameraListeners, which
			// subclasses override.
			dialog.setDialogOpenCameraListener(new DialogOpenCamera.DialogOpenCameraListener() {
				
				@Override
				public void oPenPhotosListener(View v) {
					oPenPhotosListeners(v);
				}
				
				@Override
				public void oPenCameraListener(View v) {
					oPenCameraListeners(v);
				}
			});
		} else {
			dialog.show();
		}
	}
	
	/**
	 * 打电话的dialog
	 */
	public void showDialog(final String phone_num) {
		// Same lazy build as showDialogCamera; the number is stored both as button text and as
		// tag, and the click handler reads the tag.
		if (dialogs==null) {
			View view = getLayoutInflater().inflate(R.layout.call_dialog, null);
			dialogs = new Dialog(BaseActivity.this,R.style.transparentFrameWindowStyle);
			dialogs.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialogs.getWindow();  
            window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画  
            WindowManager.LayoutParams wl = window.getAttributes();  
            wl.x = 0;  
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏  
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;  
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;  
            
            // 设置显示位置  
            dialogs.onWindowAttributesChanged(wl);  
            // 设置点击外围解散  
            dialogs.setCanceledOnTouchOutside(true);  
            dialogs.show();

            btn_call = (Button)view.findViewById(R.id.btn_call);
            btn_call.setText(phone_num);
            btn_call.setTag(phone_num);
            Button btn_cancle = (Button)view.findViewById(R.id.btn_cancle);
            btn_call.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String num = (String) v.getTag();
					// A null or empty tag does nothing; otherwise ACTION_DIAL opens the dialer
					// with the number filled in rather than placing the call, and the overridden
					// startActivity adds the slide transition.
					if (num!=null && !num.equals("")) {
						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:" + num));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}
			});
            btn_cancle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialogs.dismiss();
				}
			});
		}else{
			// On reuse only the button text and tag change, so the listeners set on the first call
			// keep working with the new number.
			btn_call.setText(phone_num);
			btn_call.setTag(phone_num);
			dialogs.show();
		}
	}
	/**
	 * 打电话的预约和查询的通用dialog
	 */
	public void showDialog_appoint(final String title,final String phone_num) {
		// Separate dialog from showDialog: the text is title plus number but the tag holds only
		// the number, e.g. title "预约:" and "123" show "预约:123" while the dialer gets "123".
		if (dialogs_appoint==null) {
			View view = getLayoutInflater().inflate(R.layout.call_dialog, null);
			dialogs_appoint = new Dialog(BaseActivity.this,R.style.transparentFrameWindowStyle);
			dialogs_appoint.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialogs_appoint.getWindow();  
            window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画  
            WindowManager.LayoutParams wl = window.getAttributes();  
            wl.x = 0;  
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏  
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;  
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;  
            
            // 设置显示位置  
            dialogs_appoint.onWindowAttributesChanged(wl);  
            // 设置点击外围解散  
            dialogs_appoint.setCanceledOnTouchOutside(true);  
            dialogs_appoint.show();

            btn_call_appoint = (Button)view.findViewById(R.id.btn_call);
            btn_call_appoint.setText(title+phone_num);
            btn_call_appoint.setTag(phone_num);
            Button btn_cancle = (Button)view.findViewById(R.id.btn_cancle);
            btn_call_appoint.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String num = (String) v.getTag();
					if (num!=null && !num.equals("")) {
						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:" + num));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				}
			});
            btn_cancle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialogs_appoint.dismiss();
				}
			});
		}else{
			btn_call_appoint.setText(title+phone_num);
			btn_call_appoint.setTag(phone_num);
			dialogs_appoint.show();
		}
	}
	
	public void oPenPhotosListeners(View v) {
		
	}
	public void oPenCameraListeners(View v) {
		
	}
	/**
	 * Runs NetWork_ReLogin through the base class doTask; the result comes back as a message with
	 * code 13.
	 */
	public void relogin() {

		doTask(new NetWork_ReLogin(), false);
	}

	/** step 1:login */
	class NetWork_ReLogin implements ITask {
		@Override
		public void doExecute() {
			// Credentials are rebuilt from preferences keys loginpwd, loginmobileNo, sessionId and
			// sessionTime, with "" or 0 when a key is missing, and the IP is reset to the setting
			// IP.
			users = phone.getUsers();
			SharedPreferences pre = new SharedConfig(mContext).GetConfig();
			String pwd = pre.getString("loginpwd", "");
			String mobileNo = pre.getString("loginmobileNo", "");
			users.setServicePassword(pwd);
			users.setLogindate(Calendar.getInstance());
			users.setSessid(pre.getString("sessionId", ""));
			users.setSessionTime(pre.getLong("sessionTime", 0));
			users.setMobileNo(mobileNo);
			users.setIp(NetPhone.getSettingIP());
			phone.setUser(users);
			Registration post = new Registration<GlobalResponse>(users);
			// Goes through the overridden postDataWithParam, which reloads sessionTime from
			// preferences into users before posting.
			ResponseEntity ss = postDataWithParam(post);
			if (ss != null && ss.getObject() != null) {
				GlobalResponse response = (GlobalResponse) ss.getObject();
				System.out.println( response.toString()
						+ "重新登录");
				// On a valid response, the new session id, user id and current time are stored on
				// users and saved to preferences before ReLoginSuccess is sent.
				if (response.isVaild()) {
					users.setSessid(((GlobalResponse) response).getSessionId());
					users.setUserId(((GlobalResponse) response).getUserId());
					long sessionTime = System.currentTimeMillis();
					users.setSessionTime(sessionTime);
					new SharedConfig(mContext).GetConfig().edit().putString("sessionId", response.getSessionId())
							.putLong("sessionTime", sessionTime).commit();
					sendCommend(response, 13, ReLoginSuccess);
					hasRelogon = true;
				} else {
					sendCommend(response, 13, ReLoginFailure);
					hasRelogon = false;
				}
			} else {
				// A missing response or response object is reported with code 100001, a value
				// distinct from ReLoginSuccess and ReLoginFailure.
				sendCommend(null, 13, 100001);
			}
		}
	}

	/**
	 * 重新登录后的处理
	 * 
	 * @param sessid
	 * @param userId
	 * @param sessionTime
	 */
	public void suceeddoTask(String sessid, int userId, long sessionTime) {
		// Saves the cached users to NetPhone, saves the session id and time, and restarts the
		// Wi-Fi listener. On the welcome screen it sends CMD_RELOGIN so uiHandler calls into();
		// otherwise it opens WelecomeActivity.
		phone.setUser(users);
		SharedConfig config = new SharedConfig(BaseActivity.this);
		SharedPreferences shared = config.GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		editor.putString("sessionId", sessid);
		editor.putLong("sessionTime", sessionTime);
		editor.commit();
		phone.getSendmessage().mWifiListener();
		if (isWelcome()) {
			sendCommend("登录过期", CMD_RELOGIN);
		} else {
			startActivity(new Intent(BaseActivity.this, WelecomeActivity.class));
		}
	}

	/**
	 * Builds a payment order string of key="value" pairs joined by &, with both URL values
	 * URL-encoded by the one-argument URLEncoder.encode, which uses the platform default charset.
	 */
	private String getNewOrderInfo(PayInfomation payInfo) {
		StringBuilder sb = new StringBuilder();
		sb.append("partner=");
		sb.append("\"" + "YOUR_PARTNER_ID" + "\"");
		sb.append("&out_trade_no=");
		sb.append("\"" + payInfo.getOrderId() + "\"");
		sb.append("&subject=");
		sb.append("\"" + payInfo.getSubject() + "\"");
		sb.append("&body=");
		sb.append("\"" + payInfo.getBody() + "\"");
		sb.append("&total_fee=");
		sb.append("\"" + payInfo.getPrice() + "\"");
		sb.append("&notify_url=");
		sb.append("\""
				+ URLEncoder
						.encode("http://api.service.example:80/repastmanage/clientAPI/notifyPayStatus.json")
				+ "\"");
		sb.append("&service=\"mobile.securitypay.pay");
		sb.append("\"&_input_charset=\"UTF-8");
		sb.append("\"&return_url=\"");
		sb.append(URLEncoder.encode("http://m.alipay.com"));
		sb.append("\"&payment_type=\"1");
		sb.append("\"&seller_id=\"");
		sb.append("seller@shop.example");
		sb.append("\"&it_b_pay=\"1m");
		sb.append("\"");
		return sb.toString();
	}

	// 登录状态显示
	public void loginState(boolean flag) {

	}

	// 进入相应的activity或刷新页面
	public void pushActivityFlash(Object object) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.example.mohebasetoolsandroidapplication.tools.activity.
	 * LDKJBaseActivity#postDataWithParam(com.example.mohebasetoolsandroidapplication
	 * .tools.net.sync.IRequestPostV2)
	 */
	@Override
	public <T> ResponseEntity postDataWithParam(IRequestPostV2 arg0) {
		// Every post first copies the persisted sessionTime (0 if absent) into users, taking users
		// from NetPhone if still null.
		SharedConfig config = new SharedConfig(phone.getApplicationContext());
		SharedPreferences shared = config.GetConfig();
		long sessionTime = shared.getLong("sessionTime", 0);
		if (users == null) {
			users = phone.getUsers();
		}
		users.setSessionTime(sessionTime);
		return super.postDataWithParam(arg0);
	}

	/**
	 * 设置上拉和下拉的提示标签
	 * 
	 * @param lv_ordermenu
	 */
	public void setPullList(PullToRefreshListView lv_ordermenu) {
		// Sets release, refreshing and pull labels for both the end and start pull modes from
		// string resources, then clears the last-updated label.
		lv_ordermenu.setReleaseLabel(getString(R.string.releaselabel_end),
				PullToRefreshBase.Mode.PULL_FROM_END);
		lv_ordermenu.setRefreshingLabel(
				getString(R.string.refreshinglabel_end), PullToRefreshBase.Mode.PULL_FROM_END);
		lv_ordermenu.setPullLabel(getString(R.string.pulllabel_end),
				PullToRefreshBase.Mode.PULL_FROM_END);
		lv_ordermenu.setReleaseLabel(getString(R.string.releaselabel_start),
				PullToRefreshBase.Mode.PULL_FROM_START);
		lv_ordermenu.setRefreshingLabel(
				getString(R.string.refreshinglabel_start), PullToRefreshBase.Mode.PULL_FROM_START);
		lv_ordermenu.setPullLabel(getString(R.string.pulllabel_start),
				PullToRefreshBase.Mode.PULL_FROM_START);
		lv_ordermenu.setLastUpdatedLabel("");
	}

	/**
	 * 设置显示标签的list
	 * 
	 * @param lv_ordermenu2
	 */
	public void setPullListNoLabel(PullToRefreshListView lv_ordermenu2) {
		// The same fixed text is used for all three end-mode states; labels for the start mode are
		// not touched.
		lv_ordermenu2.setReleaseLabel("到底了没有信息了", PullToRefreshBase.Mode.PULL_FROM_END);
		lv_ordermenu2.setRefreshingLabel("到底了没有信息了", PullToRefreshBase.Mode.PULL_FROM_END);
		lv_ordermenu2.setPullLabel("到底了没有信息了", PullToRefreshBase.Mode.PULL_FROM_END);
		lv_ordermenu2.setLastUpdatedLabel("");
	}

	/**
	 * Long toast through the ToastUtil created in onCreate; showToastShort below uses the short
	 * variant.
	 */
	public void showToast(String resultMessage) {
		toast.show(resultMessage);
	}

	public void showToastShort(String string) {
		toast.showShort(string);
	}
}
