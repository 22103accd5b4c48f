/*
 * getDate returns the Date header as epoch milliseconds, or -1 when it is absent; headers must be
 * non-null.
 */
package com.lordator.android.sync;

import org.springframework.http.HttpHeaders;

/**
 * Response body with its HTTP headers
 */
public class ResponseEntity<T>{
	
	private HttpHeaders headers;
	
	private T body;

	public ResponseEntity(HttpHeaders headers, T body){
		this.headers = headers;
		this.body = body;
	}
	
	public long getDate(){
		return headers.getDate();
	}
	
	public T getObject(){
		return body;
	}
}
