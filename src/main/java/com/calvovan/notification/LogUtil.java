/*
 * Builds log tags by prefixing a class's simple name with a fixed string.
 */
package com.calvovan.notification;

public class LogUtil {

	public static String makeLogTag(Class cls) {
		return "Androidpn_" + cls.getSimpleName();
	}

}
