/*
 * Replaces characters 3 to 6 with four asterisks, keeping the first three and the rest; strings
 * under seven characters, or null, return unchanged.
 */
package com.lordator.cat.tools.ldtools;

public class FormatPhoneNumber {

	/**
	 * get PasswordMobileNumber
	 * @param number
	 * @return
	 */
	public static String getPwdMobileNumber(String number) {
		String realNumber = number;
		try {
			String strNumber = number;
			String pwd = strNumber.substring(3, 7);
			realNumber = strNumber.substring(0, 3) + "****" + strNumber.substring(3 + pwd.length());
		} catch (Exception e) {

		}
		return realNumber;
	}

}
