/*
 * Tells whether a string is an 11-digit mobile number, using one precompiled pattern.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.util.regex.Pattern;

/**
 * 手机号码
 */
public class PhoneUtils {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 是否手机号码: 11 digits, starting with 13 to 19.
	 */
	public static boolean isMobile(String number) {
		// Null gives false. matches() needs the whole string, so spaces or a country-code prefix
		// make it fail.
		return number != null && MOBILE.matcher(number).matches();
	}
}
