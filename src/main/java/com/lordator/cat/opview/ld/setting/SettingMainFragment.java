/*
 * Builds the main settings page, wiring each row to an action: opening other screens, toggling the
 * wife flag on the NetPhone application object, showing a dial dialog, clearing image caches and
 * checking for a new version. The host activity is captured in onAttach and must be both a
 * NewSettingActivityImpl, used to switch pages, and a SettingBaseActivity, used to run and post
 * the version request. A version check runs from the check row through MyThread and the host's
 * doTask into NetWork_GetVersionInfo. That task fills the version fields and posts a message to
 * the handler, which restores the row label and shows the update dialog.
 */
package com.lordator.cat.opview.ld.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.utils.Utils;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.netfactory.Registrations;
import com.lordator.cat.opview.ld.evaluation.evalist.image.active.LoaderImpl;
import com.lordator.cat.opview.ld.setting.updataapp.NotificationUpdateActivity;
import com.lordator.cat.opview.ld.welecome.guide.GuidePageSetActivity;
import com.lordator.cat.opview.ld.welecome.splash.entity.GetVersionInfo;
import com.lordator.cat.tools.dialog.JoinUsDialog;
import com.lordator.cat.tools.dialog.UpdateDialog;
import com.lordator.cat.tools.ldtools.MyThread;
import com.lordator.cat.tools.ldtools.NetWorkTask;

import java.math.BigDecimal;

import org.springframework.util.MultiValueMap;

public class SettingMainFragment extends Fragment {
	
	private View layout;
	private Activity act;
	private TextView tv_newpeo;
	private TextView tv_phone;
	private TextView tv_about;
	private TextView tv_app_introduc;
	private TextView tv_advice;
	private TextView tv_clear;
	private TextView tv_clear_data;
	private TextView tv_tsong;
	private TextView tv_check;
	/**
	 * Host activity seen as NewSettingActivityImpl, set in onAttach; only used to switch the host
	 * to item 1.
	 */
	private NewSettingActivityImpl actInt;
	
	/**
	 * Application object that stores the wife and update flags this page reads and writes.
	 */
	private NetPhone phone;
	private CheckBox cb_wife;
	private FrameLayout lil_wife;
	
	public static final String WIFE_KEY = "SettingActivity.wife";
	
	private LdkjBitmap fb;
	/**
	 * Size of the external cache directory in megabytes, measured once when the views are built.
	 */
	private float cacheSize = 0; //缓存的大小
	private Toast toast;
	/**
	 * Same host as act, cast to SettingBaseActivity; it runs the version task and posts its
	 * request.
	 */
	private SettingBaseActivity bas;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		layout = inflater.inflate(R.layout.fragment_settingmain, container,	false);
		// act is already set here because onAttach runs before onCreateView.
		fb = LdkjBitmap.create(act);
		phone = (NetPhone) getActivity().getApplication();
		toast = new Toast(act);
		bas = (SettingBaseActivity) act;
		initViews();
		return layout;
	}
	
	private void initViews() {
		lil_wife = (FrameLayout)layout.findViewById(R.id.lil_wife);
		// The row's tag mirrors the stored flag so a click on the row can flip it without asking
		// the checkbox.
		lil_wife.setTag(phone.isWife());
		lil_wife.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tag must hold a Boolean, as set above; the click flips the flag, the box and
				// the tag together.
				boolean isChecked = (Boolean) v.getTag();
				phone.setWife(!isChecked);
				// Changing the box also fires its own listener, which writes the same value to
				// phone a second time.
				cb_wife.setChecked(!isChecked);
				v.setTag(!isChecked);
			}
		});
		cb_wife = (CheckBox)layout.findViewById(R.id.cb_wife);
		// The box is checked before its listener is attached, so the initial state is not written
		// back.
		cb_wife.setChecked(phone.isWife());
		cb_wife.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				phone.setWife(isChecked);
			}
		});
		tv_newpeo = (TextView) layout.findViewById(R.id.tv_newpeo);
		tv_phone = (TextView) layout.findViewById(R.id.tv_phone);
		tv_about = (TextView) layout.findViewById(R.id.tv_about);
		tv_app_introduc = (TextView) layout.findViewById(R.id.tv_app_introduce);
		
		tv_about.setText(getString(R.string.aboutapp));
		
		tv_about.setOnClickListener(new View.OnClickListener() {//关于
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),OtherActivity.class);
				// The screen mode travels as the enum constant's name under this extra key.
				intent.putExtra("OtherActivity.mode.key", OtherActivity.OtherMode.COPYRIGHT.name());
				startActivity(intent);
				
			}
		});
		
		tv_newpeo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),GuidePageSetActivity.class);
				startActivity(intent);
			}
		});
		
		tv_phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//拨号
				showisProDishDialog();
			}
		});
		tv_app_introduc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				Intent intent = new Intent(getActivity(),AppIntroduceActivity.class);
				startActivity(intent);
			}
		});
		
		tv_advice = (TextView) layout.findViewById(R.id.tv_advice);
		tv_clear = (TextView) layout.findViewById(R.id.tv_clear);
		tv_clear_data = (TextView) layout.findViewById(R.id.tv_clear_data);
		
		
		// The folder size is divided by 1024 twice, so it is treated as bytes; 1,234,567 bytes
		// gives about 1.177.
		cacheSize = (float) (GetFileSizeUtil.getFolderSize(Utils.getExternalCacheDir(getActivity()))/(float)1024/1024);
		// Rounds half up to two places for display, so 1.177 becomes 1.18 and the label reads
		// 1.18MB.
		float aa = new BigDecimal(cacheSize).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		tv_clear.setText(getString(R.string.clearCache));
		tv_clear_data.setText(aa+"MB");
		
		tv_tsong= (TextView) layout.findViewById(R.id.tv_tsong);
		tv_check = (TextView) layout.findViewById(R.id.tv_check);
		
		tv_advice.setOnClickListener(new View.OnClickListener() {//用户反馈
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),OtherActivity.class);
				intent.putExtra("OtherActivity.mode.key", OtherActivity.OtherMode.SUGGEST.name());
				startActivity(intent);
			}
		});
		
		tv_tsong.setOnClickListener(new View.OnClickListener() {//推送设置
			public void onClick(View v) {
				// Asks the host to show its item 1.
				actInt.setCurrentItem(1);
			}
		});
		
		
		
		tv_clear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Clears the in-memory and disk caches of the bitmap loader, then the
				// NetPhonesCache directory used by LoaderImpl.
				fb.clearCache();
				fb.clearDiskCache();
				String url = Utils.getDiskCacheDir(getActivity(), "NetPhonesCache").getAbsolutePath();
				LoaderImpl.clearDiskCache(url);
				tv_clear.setText("清除缓存");
				// The size label is reset to zero without measuring the folder again.
				tv_clear_data.setText("0.00M");
				Toast.makeText(act, "清除缓存成功", 0).show();
			}
		});
		
		tv_check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading suffix stays on the label until the handler sets the text back.
				tv_check.setText(getString(R.string.checkforupdates)+"     "+ getString(R.string.update_loading));
				checkVersion();
			}
			
		});
	}
	
	private void checkVersion(){
		new MyThread(new NetWorkTask() {
			
			@Override
			public void netWorkListener() {
				// The false flag is passed through to the host's doTask unchanged.
				bas.doTask(new NetWork_GetVersionInfo(), false);
			}
		}).start();
		
	}
	
	class NetWork_GetVersionInfo implements ITask{
		@Override
		public void doExecute() {
			// The request is parsed into GetVersionInfo and posted to version.json with the local
			// version name and fixed type codes.
			Registrations post = new Registrations(GetVersionInfo.class);
			MultiValueMap<String, String> postParams = post.getRequests();
			postParams.add("localVersion", getVersion());
			postParams.add("updateType", "1");         
			postParams.add("deviceType", "2");
			post.setPath("version.json");
			post.setPostParams(postParams);
			ResponseEntity ss = bas.postDataWithParam(post);
			// With a null response no message is sent, so the check row keeps its loading text.
			if (ss!=null) {
				GetVersionInfo response = (GetVersionInfo) ss.getObject();
				if (response.isVaild()) {
					System.out.println("获取饭店详细信息成功");
					// The fields are written before the message is sent, so the handler reads the
					// new values when it shows the dialog.
					versionPath = response.getVersionPath();
					newVersion = response.getNewVersion();
					note = response.getNote();
					isCompulsory = response.getIsCompulsory();
					handler.sendEmptyMessage(GETVERSION_SUCCED);
				}else {
					handler.sendEmptyMessage(GETVERSION_FALSE);
				}
			}
		}
	}
	
	private String versionPath;
	private int isCompulsory;
	private String newVersion;
	private String note = "";
	private static String version = "";
	
	private static final int GETVERSION_SUCCED = 0;
	private static final int GETVERSION_FALSE = 1;
	
	/**
	 * The no-argument Handler is bound to the looper of the thread that creates the fragment, so
	 * its switch touches views on that thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A reply that arrives after the settings page is gone is dropped.
			if (!isAdded())
				return;
			switch (msg.what) {
			case GETVERSION_SUCCED:
				tv_check.setText(getString(R.string.checkforupdates));
				showUpdateDialog();
				break;
			case GETVERSION_FALSE:
				tv_check.setText(getString(R.string.checkforupdates_ver));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Reads the versionName of this app's own package and falls back to "1" if the lookup throws.
	 */
	public String getVersion() {
		String versionName;
		try {
			PackageManager manager = getActivity().getPackageManager();
			PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "1";
		}
		return versionName;
	}
	
	JoinUsDialog joinus_dialog;
	/**
	 * The dialog is built and sized only on the first call; later calls show the same instance
	 * again.
	 */
	public void showisProDishDialog(){
		if (joinus_dialog==null) {
			joinus_dialog = new JoinUsDialog(getActivity(), 
					R.style.transparentFrameWindowStyle, "000-00000000", "取消", "现火热招商中，期待您的加入！","温馨提示");
			Window window = joinus_dialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getActivity().getWindowManager().getDefaultDisplay()
					.getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			joinus_dialog.onWindowAttributesChanged(wl);
			joinus_dialog.setCanceledOnTouchOutside(true);
			
			joinus_dialog.setUpdateOnClickListener(new JoinUsDialog.UpdateOnclickListener(){
				@Override
				public void BtnYesOnClickListener(View view) {
					// ACTION_DIAL opens the dialer with the number filled in and leaves placing
					// the call to the user.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000000"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					joinus_dialog.dismiss();
				}

				@Override
				public void BtnCancleOnClickListener(View view) {
					joinus_dialog.dismiss();
				}

				@Override
				public void dismiss() {
					
				}});
			joinus_dialog.show();
			WindowManager m = getActivity().getWindowManager();
			Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
			// The width is set to the full display width (factor 1) and the height wraps the
			// content.
			joinus_dialog.getWindow().setLayout((int) (d.getWidth() * 1) , ViewGroup.LayoutParams.WRAP_CONTENT);
		}else{
			joinus_dialog.show();
		}
	}
	
	/**
	 * Value written to phone.setUpdate when either update button is pressed; it starts as the
	 * inverse of the stored update flag.
	 */
	boolean isG = false;
	UpdateDialog update_dialog;
	/**
	 * 显示版本更新对话框，强制更新时不可取消
	 */
	protected void showUpdateDialog() {
		// The dialog is built once, so its version text and cancel mode come from the first
		// successful check.
		if (update_dialog == null) {
			// isCompulsory 0 means optional: the dialog can be cancelled and gets VISIBLE; any
			// other value gives GONE and a dialog that cannot be cancelled.
			if (isCompulsory == 0) {
				update_dialog = new UpdateDialog(act, R.style.transparentFrameWindowStyle, newVersion, note, View.VISIBLE);
				update_dialog.setCancelable(true);
			}else {
				update_dialog = new UpdateDialog(act, R.style.transparentFrameWindowStyle, newVersion, note, View.GONE);
				update_dialog.setCancelable(false);
			}
			if (phone.isUpdate()) {
				isG = false;
			} else {
				isG = true;
			}
			
			update_dialog.setUpdateOnClickListener(new UpdateDialog.UpdateOnclickListener() {
				
				@Override
				public void dismiss() {
				}
				@Override
				public void BtnYesOnClickListener(View view) {
					//更新按钮
					phone.setUpdate(isG);
					Intent it = new Intent(act,NotificationUpdateActivity.class);
					it.putExtra("versionPath", versionPath);
					it.putExtra("newVersion", newVersion);
					startActivity(it);
					phone.setDownload(true);
					// For a compulsory update the dialog stays open after the update screen
					// starts.
					if (isCompulsory == 0) {
						update_dialog.dismiss();
					}
				}

				@Override
				public void BtnCancleOnClickListener(View view) {
					phone.setUpdate(isG);
					if (isCompulsory == 0) {
						update_dialog.dismiss();
					}
				}

				@Override
				public void BtnNoGOnCheckedChangeListener(
						CompoundButton buttonView, boolean isChecked) {
					// A checked box stores false in isG, an unchecked one stores true.
					if (isChecked) {
						isG = false; 
					}else {
						isG = true;
					}
				}
			});
			
			update_dialog.getWindow().setGravity(Gravity.CENTER);
			update_dialog.show();
			// 设置窗口大小
			WindowManager m = act.getWindowManager();
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			// The dialog window takes 70% of the display width and 60% of its height.
			update_dialog.getWindow().setLayout((int) (d.getWidth() * 0.7), (int) (d.getHeight() * 0.6000000000000001));

		} else {
			update_dialog.show();
		}

	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		act = activity;
		// Throws ClassCastException if the host does not implement NewSettingActivityImpl.
		actInt = (NewSettingActivityImpl) activity;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
