package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.util.regex.Pattern;

/**
 * 检查手机号码和邮箱
 */
public class CheckMobileAndEmai {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean isMobileNO(String mobiles) {
		return PhoneUtils.isMobile(mobiles);
	}

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
