package com.lordator.cat.auth;

import com.example.mohebasetoolsandroidapplication.textbase.auth.Usertext;
import com.lordator.cat.opview.ld.baidumap.createAddress.entity.Delivery;

/**
 * 当前用户: the library's user (Usertext: fields, session, host-uri, login state) as the app
 * keeps it. Screens also pass float coordinates, hence the double setters.
 */
@SuppressWarnings("serial")
public class Users extends Usertext {

	/** 默认送餐地址, as the address list last gave it */
	private Delivery defaultAddress;

	public Delivery getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(Delivery defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	@Override
	public void logout() {
		super.logout();
		defaultAddress = null;
	}

	public void setLats(double lats) {
		setLats(Double.valueOf(lats));
	}

	public void setLots(double lots) {
		setLots(Double.valueOf(lots));
	}
}
