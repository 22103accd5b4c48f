package com.lordator.cat.auth;

import com.example.mohebasetoolsandroidapplication.textbase.auth.Usertext;

/**
 * 当前用户: the library's user (Usertext: fields, session, host-uri, login state) as the app
 * keeps it. Screens also pass float coordinates, hence the double setters.
 */
@SuppressWarnings("serial")
public class Users extends Usertext {

	public void setLats(double lats) {
		setLats(Double.valueOf(lats));
	}

	public void setLots(double lots) {
		setLots(Double.valueOf(lots));
	}
}
