package com.lordator.android.rest;

/**
 * 请求失败重试: the base library's retry rule under this package's name.
 */
public class RetryHandler extends com.example.mohebasetoolsandroidapplication.tools.net.entyhandler.RetryHandler {

	public RetryHandler(int maxRetries) {
		super(maxRetries);
	}
}
