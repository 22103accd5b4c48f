/*
 * Activity for creating or editing a delivery address. onCreate reads the mode, an address id and
 * a preset address from the launching Intent and binds the form. In update mode it then requests
 * the stored address, which arrives in update under state 6665 and is copied into the fields.
 * Saving validates the form and the signed-in user, then either posts CREATEADDRESS, when the
 * loaded address matches the typed one and has coordinates, or opens SelectMapActivity for a
 * result. A 1020 result from that screen is passed on to this activity's caller, and the activity
 * closes.
 */
package com.lordator.cat.opview.ld.baidumap.createAddress.active;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mohebasetoolsandroidapplication.tools.utils.OnClickUtil;
import com.example.mohebasetoolsandroidapplication.tools.utils.PhoneUtils;
import com.lordator.cat.R;
import com.lordator.cat.auth.Users;
import com.lordator.cat.netfactory.RequestFactory;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.Delivery;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.GetAddressInfoGlobalResponse;
import com.lordator.cat.opview.ld.baidumap.movemap.SelectMapActivity;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.tools.activity.BaseActivity;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * @desc 创建收货地址
 */
public class CreateAdressActivity extends BaseActivity {
	/** 保存成功 **/
	private static final int CREATE_SUCCED = 0;

	/** 保存失败 **/
	private static final int CREATE_FALSE = 1;
	
	/** 获取该收货地址信息 **/
	private static final int GETADDRESS_SUCCED = 3;
	
	/** 获取该收货地址信息 **/
	private static final int GETADDRESS_FALSE = 4;

	/**
	 * Assigned only in update for state 6665, so it stays null until that reply arrives; while it
	 * is null, isGoMap is false and save opens the map picker instead of posting.
	 */
	private Delivery deliveryAddress;

	/** 联系人 **/
	private EditText et_people;
	/** 联系电话 **/
	private EditText et_phone;
	/** 收货地址 **/
	private EditText et_adress;
	/** 所在城市 **/
	private TextView et_city;
	/** 收货地址Id **/
	private String deliveryAddressId = "";
	/**地址信息**/
	private String address = "";

	/***
	 * 维护的是AddressMode状态
	 */
	public static final String ADDRESSMODE_KEY = "OrderRestrantBaseActivity.mode.key";;

	/***
	 * 当前地址模式
	 */
	public static AddressMode mMode;

	/**
	 * Mode names travel as strings under ADDRESSMODE_KEY and are turned back with valueOf, so the
	 * extra must match a constant name exactly or valueOf throws.
	 */
	public static enum AddressMode {
		ADDRESSUPDATA, ADDRESSCREATE
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createadress);
		// initMode must run before findview, which reads mMode to decide whether to prefill the
		// phone and reads address to prefill the address field.
		initMode();
		findview();
		initTableSelection();
	}

	/**
	 * 初始化控件
	 */
	private void findview() {
		et_people = (EditText) findViewById(R.id.et_people);
		et_phone = (EditText) findViewById(R.id.et_phone);
		if (mMode == AddressMode.ADDRESSCREATE) {
			// In create mode the phone field starts with the signed-in user's mobile number, with
			// the cursor placed after its last digit.
			et_phone.setText(phone.getUsers().getMobileNo());
			et_phone.setSelection(phone.getUsers().getMobileNo().length());
		}
		et_phone.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = et_phone.getSelectionStart();
				selectionEnd = et_phone.getSelectionEnd();
				// temp is the text captured in beforeTextChanged. When it is longer than 11
				// characters, a toast is shown, the character before the cursor is deleted, and
				// the text and cursor position are restored.
				if (temp.length() > 11) {
					showToast(getString(R.string.regist_num_limit));
					s.delete(selectionStart - 1, selectionEnd);
					int tempSelection = selectionStart;
					et_phone.setText(s);
					et_phone.setSelection(tempSelection);
				}
			}
		});
		et_adress = (EditText) findViewById(R.id.et_adress);
		// A preset equal to "正在定位" is not copied; any other value, including the empty default, is
		// set with the cursor at its end.
		if(!"正在定位".equals(address)){
			et_adress.setText(address);
			et_adress.setSelection(address.length());
		}
		et_city = (TextView) findViewById(R.id.et_city);
		et_city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The city is not chosen here: a tap only shows a toast, unless isFastDoubleClick
				// flags a rapid repeat. The city text changes through onActivityResult or
				// updataViews.
				if(!OnClickUtil.isFastDoubleClick()){
					showToast("亲,目前我们只在大连推行服务...");
				}
			}
		});
	}

	/**
	 * 初始化模式
	 */
	private void initMode() {
		Intent intent = getIntent();
		if (intent != null) {
			String value = intent
					.getStringExtra(CreateAdressActivity.ADDRESSMODE_KEY);
			// mMode is static and is reassigned only when this extra is present, so without it the
			// mode keeps whatever value an earlier instance left.
			if (!TextUtils.isEmpty(value)) {// 此处无需 equals 直接调用 valueOf
				mMode = AddressMode.valueOf(value);
				if (mMode == AddressMode.ADDRESSUPDATA) {
					// The id is read only in update mode; otherwise deliveryAddressId keeps its
					// empty default, and save posts or forwards that default.
					String AddressId = intent.getStringExtra("deliveryAddressId");
					if (!TextUtils.isEmpty(AddressId)) {
						deliveryAddressId = AddressId;
					}
				}
			}
			String addre = intent.getStringExtra("address");
			if(!TextUtils.isEmpty(addre)){
				address = addre;
			}
		}
	}

	/**
	 * 根据状态更新
	 */
	public void initTableSelection() {
		if (mMode == AddressMode.ADDRESSCREATE) {
			System.out.println("mMode == AddressMode.ADDRESSCREATE");
		} else if (mMode == AddressMode.ADDRESSUPDATA) {
			System.out.println("mMode == AddressMode.ADDRESSUPDATA");
			// Only update mode loads the stored address; in create mode the form keeps what
			// findview put into it.
			getAddressInfo();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	@Override
	protected void onPause() {
		super.onPause();
	};

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 请求码
	 */
	public static final int REQUESTCODE = 20000;

	/**
	 * 保存地址/修改地址
	 * 
	 * @param v
	 */
	public void save(View v) {
		if (isSave()) {
			// Any of three user-name checks counts as signed out: a blank name, one equal to the
			// Stringnull resource, or the literal "null". That case opens OperationLoginActivity
			// without finishing this screen.
			if(phone.getUsers().getUserName().trim().length() != 0
					&& !phone.getUsers().getUserName().equals(
							getResources().getString(R.string.Stringnull))
					&& !"null".equals(phone.getUsers().getUserName())){
				if(isGoMap()){
						MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
						Users user = phone.getUsers();
						// isLogined is checked separately; here a signed-out user is sent to login
						// and this screen is finished, unlike the user-name branch.
						if (!user.isLogined()) {
							startActivity(new Intent(this,
									OperationLoginActivity.class));
							finish();
						} else {
							
							postParams.add("userId", String.valueOf(user.getUserId()));
							postParams.add("userName", et_people.getText().toString().trim());
							postParams.add("address", et_adress.getText().toString().trim());
							postParams.add("telephone", et_phone.getText().toString().trim());
							postParams.add("locationName", et_city.getText().toString().trim());
							// isDefault is posted as an empty string. lat and lng come from
							// deliveryAddress, which isGoMap has just required to be non-null with
							// non-empty coordinates.
							postParams.add("isDefault", "");
							postParams.add("lat", deliveryAddress.getLat());
							postParams.add("lng", deliveryAddress.getLng());//经度
							postParams.add("deliveryAddressId", deliveryAddressId);
							doTask(RequestFactory.CREATEADDRESS, postParams, true);
						}
				}else{
					// The typed values go to SelectMapActivity as extras, together with the
					// caller's "from" extra; its answer comes back in onActivityResult under
					// REQUESTCODE.
					Intent intent = new Intent(this, SelectMapActivity.class);
					intent.putExtra("people", et_people.getText().toString().trim());
					intent.putExtra("phone", et_phone.getText().toString().trim());
					intent.putExtra("address", et_adress.getText().toString().trim());
					intent.putExtra("city", et_city.getText().toString().trim());
					intent.putExtra("deliveryAddressId", deliveryAddressId);
					intent.putExtra("from", getIntent().getStringExtra("from"));
					startActivityForResult(intent, REQUESTCODE);
				}
			}else{
				startActivity(new Intent(this, OperationLoginActivity.class));
			}
		}
	}

	/***
	 * 是否可直接保存（否则跳转到地图选择）
	 * 
	 * @return
	 */
	private boolean isGoMap() {
		// True only when an address has been loaded, its text equals the trimmed field text, and
		// both coordinates are non-empty; editing the address after loading makes this false and
		// forces the map step.
		return (deliveryAddress !=null && deliveryAddress.getAddress().equals(et_adress.getText().toString().trim())
					&& !deliveryAddress.getLat().equals("")&& !deliveryAddress.getLng().equals(""));
	}

	/**
	 * 获取收货地址信息
	 */
	private void getAddressInfo() {
		if (phone.getUsers().getUserName().trim().length() != 0
				&& !phone.getUsers().getUserName().equals(getResources().getString(R.string.Stringnull))
						&& !"null".equals(phone.getUsers().getUserName())) {
			// Returns without a request when the id is null or the literal "null".
			if("null".equals(deliveryAddressId)
					|| deliveryAddressId == null) {
				return;
			}else{
				MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
				Users user = phone.getUsers();
				if (!user.isLogined()) {
					startActivity(new Intent(this, OperationLoginActivity.class));
					finish();
				} else {
					postParams.add("userId", String.valueOf(user.getUserId()));
					postParams.add("deliveryAddressId", deliveryAddressId);
					doTask(RequestFactory.GETADDRESSINFO, postParams, true);
				}
			}
		}else{
			startActivity(new Intent(this, OperationLoginActivity.class));
		}
	}

	/**
	 * 是否可以保存
	 * 
	 * @return
	 */
	private boolean isSave() {
		// Fields are checked in order: people, phone, address, city, then the phone format through
		// PhoneUtils.isMobile. Only the first failure is toasted, and a bad format also moves
		// focus to the phone field.
		boolean isValid = false;
		if (et_people.getText().toString().trim().length() == 0
				|| et_people.getText().toString().trim().equals("")
				|| et_people.getText() == null) {
			showToast(getString(R.string.address_name));
		} else if (et_phone.getText().toString().trim().length() == 0
				|| et_phone.getText().toString().trim().equals("")
				|| et_phone.getText() == null) {
			showToast(getString(R.string.address_phone));
		} else if (et_adress.getText().toString().trim().length() == 0
				|| et_adress.getText().toString().trim().equals("")
				|| et_adress.getText() == null) {
			showToast(getString(R.string.address_address));
		} else if (et_city.getText().toString().trim().equals("")
				|| et_city.getText() == null) {
			showToast(getString(R.string.address_selectCity));
		} else if (!PhoneUtils.isMobile(et_phone.getText().toString().trim())) {
			showToast(getString(R.string.phone_nutrue));
			et_phone.requestFocus();
		} else {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * 返回上一级
	 **/
	public void onBack(View view) {
		finish();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE:
			// Result 1002 only updates the city text. Result 1020 forwards lat, lng, address and
			// the id from the picker to this activity's caller through setIntentData, then closes
			// this screen.
			if (resultCode == 1002) {
				String cityName = data.getStringExtra("CityName");
				et_city.setText(cityName);
			}
			if(resultCode == 1020){
				String lat = data.getStringExtra("lat");
				String lng = data.getStringExtra("lng");
				
				
				String address = data.getStringExtra("address");
				String deliveryAddressId = data.getStringExtra("deliveryAddressId");
				setIntentData(address, lat, lng, deliveryAddressId);
				finish();
			}
			break;
		}
	}
	
	
	
	
	
	/**
	 * 根据收货地址信息刷新控件
	 */
	private void updataViews() {
		if (deliveryAddress != null) {
			// Each field is set only when its value is neither null nor the text "null"; otherwise
			// the field keeps its current content.
			if (deliveryAddress.getClUserName() != null
					&& !"null".equals(deliveryAddress.getClUserName())) {
				et_people.setText(deliveryAddress.getClUserName());
				et_people.setSelection(deliveryAddress.getClUserName().length());
			}
			if (deliveryAddress.getTelephone() != null
					&& !"null".equals(deliveryAddress.getTelephone())) {
				et_phone.setText(deliveryAddress.getTelephone());
			}
			if (deliveryAddress.getAddress() != null
					&& !"null".equals(deliveryAddress.getAddress())) {
				et_adress.setText(deliveryAddress.getAddress());
			}
			if (deliveryAddress.getCity() != null
					&& !"null".equals(deliveryAddress.getCity())) {
				et_city.setText(deliveryAddress.getCity());
			}
		}
	}

	/**
	 * 返回选中的地址信息
	 */
	private void setIntentData(String address, String lat, String lng,
			String deliveryAddressId) {
		Intent intent = new Intent();
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		intent.putExtra("address", address);
		intent.putExtra("deliveryAddressId", deliveryAddressId);
		// The result goes back with code 20000, the same number as REQUESTCODE.
		setResult(20000, intent);
	}

	@Override
	public void update(Object id, int requestState) {
		// super.update runs first, then the state picks the action: 2236 closes the screen, 6665
		// stores the fetched address and refills the form, and 100001 shows the network-disabled
		// message.
		super.update(id, requestState);
		switch (requestState) {
		case 2236:
			finish();
			break;
		case 6665:
			GetAddressInfoGlobalResponse globalResponse = (GetAddressInfoGlobalResponse) id;
			deliveryAddress = globalResponse.getDeliveryAddress();
			updataViews();
			break;
		// 网络异常
		case 100001:
			showToast(getString(R.string.message_error_net_disable));
			break;
		}
	}
}
