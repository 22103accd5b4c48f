package com.example.mohebasetoolsandroidapplication.tools.utils;

/**
 * 截取字符串
 */
public class CharCut {

	/**
	 * Cuts text to at most length display units, a Chinese (non-ASCII) character counting two,
	 * and appends "..." when something was cut. Null gives "".
	 */
	public static String subStrSensitive(String text, int length) {
		if (text == null) {
			return "";
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += text.charAt(i) > 0x7f ? 2 : 1;
			if (width > length) {
				return text.substring(0, i) + "...";
			}
		}
		return text;
	}
}
