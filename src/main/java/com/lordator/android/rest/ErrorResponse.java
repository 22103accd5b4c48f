package com.lordator.android.rest;

/**
 * 错误响应体 {"code", "message"}: RestMethod's error body, read by the error handler.
 */
public class ErrorResponse extends RestMethod.ErrorResponse {

	public String getMessage() {
		return message;
	}
}
