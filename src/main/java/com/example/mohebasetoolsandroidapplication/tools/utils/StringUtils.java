package com.example.mohebasetoolsandroidapplication.tools.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.util.LinkedMultiValueMap;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * 在url后追加参数: "?k=v&k2=v2", or "&..." when url already has a query; values are
	 * UTF-8 url-encoded. A null or empty map leaves the url as it is.
	 */
	public static String urlWithParameters(String url, Map<String, Object> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		StringBuilder sb = new StringBuilder(url);
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			sb.append(separator).append(encode(entry.getKey())).append('=')
					.append(encode(String.valueOf(entry.getValue())));
			separator = '&';
		}
		return sb.toString();
	}

	/**
	 * 把账号参数合并到请求参数: each account parameter replaces a request field of the same name.
	 * A null account map changes nothing.
	 */
	public static void mergeParam(Map<String, Object> accountParam, LinkedMultiValueMap<String, String> request) {
		if (accountParam == null || request == null) {
			return;
		}
		for (Map.Entry<String, Object> entry : accountParam.entrySet()) {
			request.set(entry.getKey(), String.valueOf(entry.getValue()));
		}
	}

	public static void mergeParam(Map<String, Object> accountParam, List<NameValuePair> request) {
		if (accountParam == null || request == null) {
			return;
		}
		for (Map.Entry<String, Object> entry : accountParam.entrySet()) {
			for (Iterator<NameValuePair> it = request.iterator(); it.hasNext();) {
				if (it.next().getName().equals(entry.getKey())) {
					it.remove();
				}
			}
			request.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
		}
	}

	/**
	 * 读取输入流为UTF-8字符串, and closes the stream
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[1024];
			int count;
			while ((count = is.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			is.close();
		}
		return out.toString("UTF-8");
	}

	/**
	 * MD5, 32 lower-case hex digits of the UTF-8 bytes
	 */
	public static String getMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 用分隔符连接数组: a null item is written as "null", a null array gives "".
	 */
	public static String join(Object[] items, String separator) {
		if (items == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(items[i]);
		}
		return sb.toString();
	}

	/**
	 * 数量文本 without trailing zeros: 2.0 gives "2", 1.50 gives "1.5".
	 */
	public static String getCountString(float count) {
		return new BigDecimal(String.valueOf(count)).stripTrailingZeros().toPlainString();
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
