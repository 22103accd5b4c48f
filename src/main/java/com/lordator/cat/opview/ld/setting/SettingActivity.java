/*
 * Settings screen with four on/off switches and a control that clears the image caches. Switch
 * states are read from the shared phone object at start and written back to it on each toggle.
 * They are saved into SharedPreferences under the *_KEY names when the activity is destroyed.
 * Tapping the clear area empties the LdkjBitmap memory and disk caches at once. A Handler then
 * drives a timed progress dialog up to MAX_NUMBER before it measures the external cache again and
 * shows the new size.
 */
package com.lordator.cat.opview.ld.setting;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.bitmap.LdkjBitmap;
import com.example.mohebasetoolsandroidapplication.tools.bitmap.utils.Utils;
import com.lordator.cat.R;
import com.lordator.cat.tools.activity.BaseActivity;
import com.lordator.cat.tools.ldtools.SharedConfig;

import java.math.BigDecimal;

public class SettingActivity extends BaseActivity {
	private SwitchButton sbtn_wify;
	private SwitchButton sbtn_push;
	private SwitchButton sbtn_tixing;
	private SwitchButton sbtn_gengxin;
	private FrameLayout tv_clearmemory;
	private TextView tv_cachesize;
	/**
	 * Tag values that let one SwitchChange listener tell the four switches apart.
	 */
	private static final int WIFE = 0;
	private static final int PUSH = 1;
	private static final int TIXING = 2;
	private static final int GENGXIN = 3;
	/**
	 * Maximum of the progress dialog and the Handler's stop point; at 2 per step it takes 50
	 * steps.
	 */
	private static final int MAX_NUMBER = 100;
	private SwitchChange switchChange = new SwitchChange();
	/**
	 * SharedPreferences keys written in onDestroy, one per switch.
	 */
	public static final String WIFE_KEY = "SettingActivity.wife";
	public static final String PUSH_KEY = "SettingActivity.push";
	public static final String TIXING_KEY = "SettingActivity.tixing";
	public static final String GENGXIN_KEY = "SettingActivity.gengxin";
	private LdkjBitmap fb;
	/**
	 * Progress tracked by the Handler; reset to 0 on every clear tap.
	 */
	private int currentProgress = 0;
	private float cacheSize = 0;
	/**
	 * Assigned in onCreateDialog, so it stays null until showDialog(1) first runs.
	 */
	public ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		fb = LdkjBitmap.create(this);
		findview();
		float size = (float) GetFileSizeUtil
				.getFolderSize(Utils.getExternalCacheDir(this));
		// Treats the folder size as bytes; for example, 5,767,168 bytes divided by 1,048,576 gives
		// 5.5, shown as "5.5MB" after rounding to two places.
		cacheSize = size / (1024 * 1024);
		int fl1 = 2;
		BigDecimal b = new BigDecimal(cacheSize);
		float f1 = b.setScale(fl1, BigDecimal.ROUND_HALF_UP).floatValue();
		tv_cachesize.setText(String.valueOf(f1) + "MB");
	}

	private void findview() {
		tv_cachesize = (TextView) findViewById(R.id.tv_cachesize);
		sbtn_wify = (SwitchButton) findViewById(R.id.sbtn_wify);
		sbtn_push = (SwitchButton) findViewById(R.id.sbtn_push);
		sbtn_tixing = (SwitchButton) findViewById(R.id.sbtn_tixing);
		sbtn_gengxin = (SwitchButton) findViewById(R.id.sbtn_gengxin);
		tv_clearmemory = (FrameLayout) findViewById(R.id.tv_clearmemory);

		tv_clearmemory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fb.clearCache();
				fb.clearDiskCache();
				// Activity builds the dialog through onCreateDialog only the first time; later
				// taps reuse it, so its progress is reset below.
				showDialog(1);
				currentProgress = 0;
				mProgressDialog.setProgress(0);
				// Removing pending messages before sending keeps a second tap from running two
				// progress chains at once.
				handler.removeMessages(0);
				handler.sendEmptyMessage(0);

			}
		});

		initSwbtn();
	}

	
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Checked before incrementing: from 0 the chain runs 50 steps of 2, 100 ms apart, so
			// the dialog closes about five seconds after the tap, however long the clearing took.
			if (currentProgress>=MAX_NUMBER) {
				mProgressDialog.dismiss();
				showToast("清理缓存成功！");
				float size = (float) GetFileSizeUtil
						.getFolderSize(Utils.getExternalCacheDir(SettingActivity.this));
				cacheSize = size / (1024 * 1024);
				// Rounds to one decimal here, unlike the two places used in onCreate; for example,
				// 0.46 becomes 0.5.
				int fl1 = 1;
				BigDecimal b = new BigDecimal(cacheSize);
				float f1 = b.setScale(fl1, BigDecimal.ROUND_HALF_UP).floatValue();
				tv_cachesize.setText(String.valueOf(f1) + "MB");
				return;
			}
			currentProgress+=2;
			mProgressDialog.incrementProgressBy(2);
			// Reschedules itself until the check above ends the chain.
			handler.sendEmptyMessageDelayed(0, 100);
		};
	};
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// The id argument is not used; every id gets the same horizontal progress dialog.
		mProgressDialog = new ProgressDialog(SettingActivity.this);
		// 设置对话框的最大进度是MAX_NUMBER，也就是对应进度条的最大进度
		mProgressDialog.setMax(MAX_NUMBER);
		// 设置对话框的标题
		mProgressDialog.setTitle("清理缓存");
		// 设置对话框风格为水平进度条样式
		mProgressDialog
				.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		return mProgressDialog;
	}

	private void initSwbtn() {
		sbtn_wify.setTextOff("");
		sbtn_wify.setTextOn("");
		sbtn_push.setTextOff("");
		sbtn_push.setTextOn("");
		sbtn_tixing.setTextOff("");
		sbtn_tixing.setTextOn("");
		sbtn_gengxin.setTextOff("");
		sbtn_gengxin.setTextOn("");
		sbtn_wify.setTag(WIFE);
		sbtn_push.setTag(PUSH);
		sbtn_tixing.setTag(TIXING);
		sbtn_gengxin.setTag(GENGXIN);
		// Initial states are set before the listener is attached, so loading them does not write
		// back to phone.
		sbtn_wify.setChecked(phone.isWife());
		sbtn_push.setChecked(phone.isPush());
		sbtn_tixing.setChecked(phone.isCoupon());
		sbtn_gengxin.setChecked(phone.isUpdate());
		sbtn_wify.setOnCheckedChangeListener(switchChange);
		sbtn_push.setOnCheckedChangeListener(switchChange);
		sbtn_tixing.setOnCheckedChangeListener(switchChange);
		sbtn_gengxin.setOnCheckedChangeListener(switchChange);
	}

	/**
	 * Routes each switch change to a setter on phone; the value stays only in memory until
	 * onDestroy saves it.
	 */
	private class SwitchChange implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Relies on the Integer tag each switch was given in initSwbtn.
			int tags = (Integer) buttonView.getTag();
			switch (tags) {
			case WIFE:// 无蜂窝网络下载图片
				dowifeThings(buttonView, isChecked);
				break;
			case PUSH:// 接收推送消息
				dopushThings(buttonView, isChecked);
				break;
			case TIXING:// 优惠提醒
				dotixingThings(buttonView, isChecked);
				break;
			case GENGXIN:// 自动更新
				dogengXinThings(buttonView, isChecked);
				break;
			default:
				break;
			}
		}

		/**
		 * 选项3：自动更新
		 * */
		private void dogengXinThings(CompoundButton buttonView,
				boolean isChecked) {
			phone.setUpdate(isChecked);

		}

		/**
		 * 选项2：优惠提醒
		 * */
		private void dotixingThings(CompoundButton buttonView, boolean isChecked) {
			phone.setCoupon(isChecked);
		}

		/**
		 * 选项1：接收推送消息
		 * */
		private void dopushThings(CompoundButton buttonView, boolean isChecked) {
			phone.setPush(isChecked);
		}

		/**
		 * 选项0：无蜂窝网络下载图片
		 * */
		private void dowifeThings(CompoundButton buttonView, boolean isChecked) {
			phone.setWife(isChecked);

		}
	}

	/**
	 * 描述：(保存状态).
	 * 
	 * @param action
	 *            保存的键
	 * @param isChecked
	 *            是否选中
	 */
	private void saveState(String action, boolean isChecked) {
		// commit writes synchronously, and each call opens its own editor, so the four saves in
		// onDestroy are four separate writes.
		SharedConfig st = new SharedConfig(getApplicationContext());
		SharedPreferences shared = st.GetConfig();
		SharedPreferences.Editor editor = shared.edit();
		editor.putBoolean(action, isChecked);
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		// Pending progress messages are dropped first so handleMessage never touches the dialog or
		// views after destruction.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		// Saves the in-memory flags last, so every toggle made while the screen was open is kept.
		saveState(WIFE_KEY, phone.isWife());
		saveState(PUSH_KEY, phone.isPush());
		saveState(TIXING_KEY, phone.isCoupon());
		saveState(GENGXIN_KEY, phone.isUpdate());
	}

	/**
	 * 描述：onBack.
	 */
	public void onBack(View v) {
		this.finish();
	}
}
