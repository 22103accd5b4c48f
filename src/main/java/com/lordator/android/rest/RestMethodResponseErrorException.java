/*
 * Unchecked error built from an HTTP error reply. It carries the raw status code, text meant for
 * the user, and a detail message. isDefinedError is fixed at construction from errorText alone.
 */
package com.lordator.android.rest;

public class RestMethodResponseErrorException extends RuntimeException {

	private final int errorCode;
	private final String errorText;
	private final String detailText;
	private final boolean isDefinedError;

	public RestMethodResponseErrorException(int errorCode, String errorText, String detailText, Throwable tr) {
		super(tr);
		this.errorCode = errorCode;
		this.errorText = errorText;
		this.detailText = detailText;
		// A non-blank errorText makes the error defined. Null or whitespace-only text, such as "
		// ", leaves it undefined.
		if (errorText != null && errorText.trim().length() > 0) {
			isDefinedError = true;
		} else {
			isDefinedError = false;
		}
	}

	
	public RestMethodResponseErrorException(int errorCode, String errorText, String detailText) {
		this.errorCode = errorCode;
		this.errorText = errorText;
		this.detailText = detailText;
		if (errorText != null && errorText.trim().length() > 0) {
			isDefinedError = true;
		} else {
			isDefinedError = false;
		}
	}
	
	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorText() {
		return errorText;
	}

	public String getDetailText() {
		return detailText;
	}

	public boolean isDefinedError() {
		return isDefinedError;
	}
	
	@Override
	public String toString() {
		String retvalue = "ResponseError."
				+ " isDefinedError = " + isDefinedError
				+ ", StatusCode = " + errorCode
				+ ", UserMessage = " + errorText
				+ ", DetailMessage = " + detailText;
		return retvalue;
	}
}
