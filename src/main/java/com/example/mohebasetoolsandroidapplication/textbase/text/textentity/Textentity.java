package com.example.mohebasetoolsandroidapplication.textbase.text.textentity;

import com.example.mohebasetoolsandroidapplication.textbase.config.ErrorInfotext;

/**
 * 测试的返回结果: "error_code", 0 on success.
 */
public class Textentity {

	private int error_code;

	public boolean isVaild() {
		return error_code == 0;
	}

	public int getError_code() {
		return error_code;
	}

	public String getMsg() {
		return ErrorInfotext.getMsg(error_code);
	}
}
