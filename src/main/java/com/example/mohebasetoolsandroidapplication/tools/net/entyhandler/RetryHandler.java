package com.example.mohebasetoolsandroidapplication.tools.net.entyhandler;

import java.io.IOException;
import java.net.SocketException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 请求失败重试: up to maxRetries more times when the connection failed or closed without an
 * answer; a timeout, an unknown host or an SSL failure is not retried.
 */
public class RetryHandler implements HttpRequestRetryHandler {

	private final int maxRetries;

	public RetryHandler(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		if (executionCount > maxRetries) {
			return false;
		}
		return exception instanceof NoHttpResponseException || exception instanceof SocketException;
	}
}
