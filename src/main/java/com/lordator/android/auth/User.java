/*
 * Contract for an account that exposes parameters, keyed string data, session id and token.
 */
package com.lordator.android.auth;

import java.util.HashMap;

public interface User {
	HashMap<String, Object> getAccountParam();
	String getDataWithString(String key);
	void setSessid(String sessid);
	String getToken();
	String getSessid();
	
}
