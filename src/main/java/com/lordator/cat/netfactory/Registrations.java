package com.lordator.cat.netfactory;

import com.example.mohebasetoolsandroidapplication.tools.net.LDKJRegistrations;

/**
 * A request built by hand (path and form fields): the library's request under the app's name.
 */
public class Registrations<T> extends LDKJRegistrations<T> {

	public Registrations(Class<T> responseType) {
		super(responseType);
	}
}
