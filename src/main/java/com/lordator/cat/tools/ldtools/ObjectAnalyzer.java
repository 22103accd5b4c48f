/*
 * Converts any object to JSON with a fresh Gson per call, returning an empty string if
 * serialization throws.
 */
package com.lordator.cat.tools.ldtools;

import com.google.gson.Gson;

/**
 * 打印对象内容工具类;使用GSON
 */
public class ObjectAnalyzer {

	/**
	 * 获得序列化的实体Bean toJson，失败时返回空字符串
	 */
	public static String toString(Object rowbean) {
		String objectString = "";
		try {
			Gson g = new Gson();
			objectString = g.toJson(rowbean);
		} catch (Exception e) {
		}
		return objectString;
	}

}
