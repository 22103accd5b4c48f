package com.lordator.cat.auth;

import com.lordator.cat.netfactory.Registrations;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

/**
 * 重新登录: the login request (logon.json) sent again with the stored mobile number and the
 * stored password digest, as the login screen sends it.
 */
public class Registration<T> extends Registrations<T> {

	@SuppressWarnings("unchecked")
	public Registration(Users users) {
		super((Class<T>) GlobalResponse.class);
		setPath("logon.json");
		getRequests().add("mobileNo", users.getMobileNo());
		getRequests().add("logonPasswd", users.getServicePassword() + "");
		getRequests().add("logonType", "2");
		if (users.getLats() != null && users.getLots() != null) {
			getRequests().add("lat", String.valueOf(users.getLats()));
			getRequests().add("lng", String.valueOf(users.getLots()));
		}
	}
}
