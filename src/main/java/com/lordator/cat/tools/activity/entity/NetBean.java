/*
 * Base of the reply types here. Callers test isVaild before trusting any other field, and getMsg
 * maps a failing code to text through ErrorInfo.
 */
package com.lordator.cat.tools.activity.entity;

import java.io.Serializable;

import com.lordator.cat.configer.ErrorInfo;

/**
 * The envelope of every reply: the server's "error_code", 0 on success.
 */
public class NetBean implements Serializable {

	protected int error_code;

	public boolean isVaild() {
		return error_code == 0;
	}

	public int getError_code() {
		return error_code;
	}

	public void setError_code(int error_code) {
		this.error_code = error_code;
	}

	public String getMsg() {
		return ErrorInfo.getMsg(error_code);
	}

	@Override
	public String toString() {
		return "error_code=" + error_code;
	}
}
