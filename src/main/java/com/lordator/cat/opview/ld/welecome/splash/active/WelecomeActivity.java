/*
 * Splash screen that sizes its images to the screen and then decides where to go. When
 * NetPhone.isKaiFa and the static kaifa flag are both set, it hands off to SetIpActivity.
 * Otherwise it may start a relogin for a stale session, copies saved settings into the inherited
 * phone object, starts Location and requests version info. update() records the version result
 * and, unless relogin is set, calls into(). into() opens the guide on first launch, or else the
 * home tabs with the version extras.
 */
package com.lordator.cat.opview.ld.welecome.splash.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordator.cat.R;
import com.lordator.cat.configer.AppConfiger;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.Location;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.welecome.guide.GuidePageActivity;
import com.lordator.cat.opview.ld.welecome.splash.entity.GetVersionInfo;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.NetManager;
import com.lordator.cat.tools.ldtools.SharedConfig;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 开屏欢迎页
 */
public class WelecomeActivity extends BaseActivity {
	
	public static final int GETLOCATIONSUCCED = 1;
	Location Location;
	private boolean relogin = false ;
	private SharedPreferences shared;
	private ImageView logo;
	private ImageView title,descript;
	private NetManager netManager;
	private Context mContext;
	private boolean first;
	private View view;

	/**
	 * Static, so once SetIpActivity clears it, it stays cleared for the rest of the process and
	 * later welcome screens skip the server picker.
	 */
	public static boolean kaifa = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = View.inflate(this, R.layout.activity_welcome, null);
		setContentView(view);
		initView();
		mContext = this;
		shared = new SharedConfig(mContext).GetConfig();
		netManager = new NetManager(mContext);
		if (NetPhone.isKaiFa && kaifa) {
			startActivity(new Intent(this, SetIpActivity.class));
			finish();
		} else {
				long currentTime = System.currentTimeMillis();

				// The relogin check needs First to be false, so a first launch never triggers
				// relogin.
				boolean first = shared.getBoolean("First", true);
				// A session counts only if the stored name is non-blank, is not the Stringnull
				// resource text and is not the literal "null". A session time 13 hours old passes
				// the age test; one 11 hours old does not.
				if (phone.getUsers().getUserName().trim().length() != 0
						&& !phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
						&& !("null").equals(phone.getUsers().getUserName())
						&& (currentTime - phone.getUsers().getSessionTime()) > 43200000 && !first) { // 如果大于十二小时需要重新登录
					setWelcome(true);
					relogin();
					relogin = false;
				}
				// Missing keys fall back to defaults, and only the push setting defaults to true.
				phone.setCoupon(shared.getBoolean("SettingActivity.tixing", false));
				phone.setWife(shared.getBoolean("SettingActivity.wife", false));
				phone.setPush(shared.getBoolean("SettingActivity.push", true));
				phone.setUpdate(shared.getBoolean("SettingActivity.gengxin", false));
				// Kept in a field so onDestroy can call its onDestroy.
				Location = new Location(this,handlers);
				// Nothing after this call leaves the screen; in the shown code, into() is reached
				// only from update().
				checkVersion();
		}
	}

	/**
	 * 初始化UI，自适应适配
	 */
	private void initView() {
		//映射
		logo= (ImageView) findViewById(R.id.yindao_logo);
		title= (ImageView) findViewById(R.id.yindao_title);
		descript= (ImageView) findViewById(R.id.yindao_descript);
		//获取屏幕的高宽
		WindowManager wm = this.getWindowManager();
		int screemwidth=wm.getDefaultDisplay().getWidth();
		int screemheight=wm.getDefaultDisplay().getHeight();
		//开始对logo进行布局
		int logowidth=(int) (screemwidth*0.32187500);
		// Height keeps a 206:232 width-to-height ratio. For example, 720 wide gives logowidth
		// (int)(720*0.321875) = 231 and height 231*232/206 = 260 with integer division.
		int logoheight=logowidth*232/206;
		LinearLayout.LayoutParams logoparameters = new LinearLayout.LayoutParams(logowidth,logoheight );
		logoparameters.setMargins(0, (int) (screemheight*0.2147887323943662), 0, 0);
		logo.setLayoutParams(logoparameters);
		//开始对title进行布局
		int titlewidth=(int) (screemwidth*0.39531250);
		int titleheight=titlewidth*60/253;
		LinearLayout.LayoutParams titleparameters = new LinearLayout.LayoutParams(titlewidth,titleheight );
		titleparameters.setMargins(0, 16, 0, 0);
		title.setLayoutParams(titleparameters);
		//开始对描述框进行布局
		int descriptwidth=(int) (screemwidth*0.48750000);
		int descriptheight=descriptwidth*36/312;
		LinearLayout.LayoutParams descriptparameters = new LinearLayout.LayoutParams(descriptwidth,descriptheight );
		descriptparameters.setMargins(0, 25, 0, 0);
		descript.setLayoutParams(descriptparameters);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void into() {
		relogin=  false;
		// The no-network toast is only a warning; navigation continues either way.
		if (netManager != null && !netManager.isOpenNetwork()) {
			showToast(mContext.getResources().getString(R.string.message_error_net_disable));
		}

		// Read again rather than reusing the onCreate local; the default of true sends a fresh
		// install to the guide pages.
		first = shared.getBoolean("First", true);
		if (first) {
			Intent it = new Intent(this, GuidePageActivity.class);
			startActivity(it);
			finish();
		} else {

			Intent it = new Intent(this, NewTabActivity.class);
			// If update() never stored a successful response, these extras carry the defaults:
			// empty strings, 0 and false.
			it.putExtra("versionPath", versionPath);
			it.putExtra("note", note);
			it.putExtra("newVersion", newVersion);
			it.putExtra("isCompulsory", isCompulsory);
			it.putExtra("isUpdate", isUpdate);
			startActivity(it);
			finish();
		}
		setWelcome(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (Location != null) {
			Location.onDestroy();
		}
		mContext = null;
		netManager = null;
		shared = null;
		// Pending messages are removed before the reference is nulled, so none is delivered after
		// destruction.
		handlers.removeMessages(GETLOCATIONSUCCED);
		handlers = null;
		System.gc();
	}

	private Handler handlers = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
		}

	};

	protected static final int GETVERSION_SUCCED = 9;
	protected static final int GETVERSION_FALSE = 10;
	protected String versionPath = "";// 新版本存放地址
	protected String newVersion = "";// 最新版本号
	protected String note = "";// 更新日志
	/**
	 * The raw int from GetVersionInfo, forwarded unchanged in the isCompulsory extra.
	 */
	private int isCompulsory;// 是否强制更新
	private boolean isUpdate = false;
	/**
	 * 版本更新接口
	 */
	private void checkVersion() {
		MultiValueMap<String, String> params = new LinkedMultiValueMap<String, String>();
		String localVersion= AppConfiger.getVersion(this);
		params.add("localVersion", localVersion);
		//版本更新类型
		params.add("updateType","1");
		doTask(RequestFactory.GETVERSITION,params,false);
	}
	
	@Override
	public void update(Object id, int requestState) {
		super.update(id,requestState);
		// Codes other than 12 and 21 leave the version fields untouched but still fall through to
		// the navigation below.
		switch (requestState) {
			case 12: // 获取版本信息成功
				GetVersionInfo response = (GetVersionInfo) id;
				isUpdate = true;
				versionPath = response.getVersionPath();
				newVersion = response.getNewVersion();
				note = response.getNote();
				isCompulsory = response.getIsCompulsory();
				break;
			case 21: // 获取版本信息失败
				isUpdate = false;
				break;
		}
		if(!relogin){
			try {
				into();
				System.out.println("Welcomsession存储后运行");
			} catch (Exception e) {
				Intent it = new Intent(this, NewTabActivity.class);
				it.putExtra("versionPath", versionPath);
				it.putExtra("note", note);
				it.putExtra("newVersion", newVersion);
				it.putExtra("isCompulsory", isCompulsory);
				it.putExtra("isUpdate", isUpdate);
				startActivity(it);
				finish();
				setWelcome(false);
			}
			
		}
	}
	
}
