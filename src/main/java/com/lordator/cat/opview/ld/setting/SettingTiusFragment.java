/*
 * Shows the push settings page, with three rows that each mirror one boolean on the NetPhone
 * application object: push, coupon and update. Each row keeps its current value in its view tag,
 * and clicking the row flips the tag, the stored value and the checkbox together. Checking a box
 * directly writes the value and refreshes the row's tag, so both input paths start from the same
 * state.
 */
package com.lordator.cat.opview.ld.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;

/**
 * @Package com.lordator.cat.opview.ld.setting
 * @The name of the document:{@link SettingTiusFragment}
 * @explain : 软件设置中的推送设置
 */
public class SettingTiusFragment extends Fragment {
	private View layout;
	private Activity act;
	private CheckBox cb_li;
	private CheckBox cb_tui;
	private CheckBox cb_update;
	private LinearLayout lil_tui;
	private LinearLayout lil_li;
	private LinearLayout lil_update;
	private NetPhone phone;
	
	/**
	 * These key constants are not read anywhere on this page.
	 */
	public static final String GENGXIN_KEY = "SettingActivity.gengxin";
	public static final String TIXING_KEY = "SettingActivity.tixing";
	public static final String PUSH_KEY = "SettingActivity.push";
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.settingtiusfragment, container,false);
		// act is already set because onAttach runs before onCreateView.
		phone = (NetPhone) act.getApplication();
		initViews();
		return layout;
	}

	private void initViews() {
		lil_tui = (LinearLayout) layout.findViewById(R.id.lil_tui);
		lil_li = (LinearLayout) layout.findViewById(R.id.lil_li);
		lil_update = (LinearLayout) layout.findViewById(R.id.lil_update);
		// Tags are seeded from the stored values before any click can read them as Boolean.
		lil_tui.setTag(phone.isPush());
		lil_li.setTag(phone.isCoupon());
		lil_update.setTag(phone.isUpdate());
		lil_li.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The row reads its last known state from the tag and writes the opposite to
				// phone, the box and the tag.
				boolean isChecked = (Boolean) v.getTag();
				phone.setCoupon(!isChecked);
				// Changing the box fires its listener below, which writes the same value again and
				// sets the same tag.
				cb_li.setChecked(!isChecked);
				v.setTag(!isChecked);
			}
		});
		lil_tui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean isChecked = (Boolean) v.getTag();
				phone.setPush(!isChecked);
				cb_tui.setChecked(!isChecked);
				v.setTag(!isChecked);
			}
		});
		
		lil_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isChecked = (Boolean) v.getTag();
				phone.setUpdate(!isChecked);
				cb_update.setChecked(!isChecked);
				v.setTag(!isChecked);
			}
		});
		
		// The boxes are looked up after the row listeners are created; this works because those
		// listeners run only on a later click.
		cb_update = (CheckBox) layout.findViewById(R.id.cb_update);
		cb_li = (CheckBox) layout.findViewById(R.id.cb_li);
		cb_tui = (CheckBox) layout.findViewById(R.id.cb_tui);

		// Boxes are set before their listeners are attached, so the initial values are not written
		// back to phone.
		cb_update.setChecked(phone.isUpdate());
		cb_li.setChecked(phone.isCoupon());
		cb_tui.setChecked(phone.isPush());
		
		cb_update.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				phone.setUpdate(isChecked);
				// Keeps the row tag equal to the box: after the user unchecks it the tag is false,
				// so the next row click sets true.
				lil_update.setTag(isChecked);
			}
		});

		cb_li.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				phone.setCoupon(isChecked);
				lil_li.setTag(isChecked);
			}
		});

		cb_tui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				phone.setPush(isChecked);
				lil_tui.setTag(isChecked);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		act = activity;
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
