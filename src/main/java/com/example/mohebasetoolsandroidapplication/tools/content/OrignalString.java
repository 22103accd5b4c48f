package com.example.mohebasetoolsandroidapplication.tools.content;

/**
 * 保存json字段的原始文本
 */
public class OrignalString {
	private String string;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}
}
