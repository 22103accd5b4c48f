package com.example.mohebasetoolsandroidapplication.tools.utils.search;

/**
 * 搜索结果: the text searched in, and where a key stands in it.
 */
public class Searchinfo {

	private String content;

	public String getContent() {
		return content;
	}

	/**
	 * 关键字的开始位置, -1 when the content does not hold it
	 */
	public int getStatr(String key) {
		return content == null || key == null ? -1 : content.indexOf(key);
	}

	/**
	 * 关键字的结束位置 (exclusive), -1 when the content does not hold it
	 */
	public int getEnd(String key) {
		int start = getStatr(key);
		return start < 0 ? -1 : start + key.length();
	}
}
