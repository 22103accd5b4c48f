/*
 * Checks text against a dotted-quad IPv4 pattern that is compiled once and shared by every call.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.util.regex.Pattern;

/**
 * 格式检查
 */
public class PatternUtils {

	private static final Pattern IPV4 = Pattern
			.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	/**
	 * 是否IPv4地址, four dotted numbers 0 to 255
	 */
	public static boolean isIPv4Address(String input) {
		return input != null && IPV4.matcher(input).matches();
	}
}
