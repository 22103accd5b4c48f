package com.example.mohebasetoolsandroidapplication.tools.auth;

import com.lordator.android.auth.User;

/**
 * 当前账号: the account that builds the request url ("host-uri") and carries the session.
 */
public interface LDKJUser extends User {
	/**
	 * 设置服务器地址, read back through getDataWithString("host-uri")
	 */
	void setIp(String ip);
}
