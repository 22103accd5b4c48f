/*
 * Unchecked wrapper that the request methods throw when Spring reports a client-side failure.
 */
package com.lordator.android.rest;

import org.springframework.web.client.RestClientException;

@SuppressWarnings("serial")
public class RestMethodAccessErrorException extends RuntimeException {

	public RestMethodAccessErrorException(Throwable cause) {
		super(cause);
	}

	public RestMethodAccessErrorException(String detailMessage, RestClientException cause) {
		super(detailMessage, cause);
	}

}
