package com.example.mohebasetoolsandroidapplication.tools.net;

import android.net.Uri;

import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 一次post请求: path, form fields and the class the reply is read into.
 */
public class LDKJRegistrations<T> implements IRequestPostV2<T> {

	private Class<T> responseType;
	private String path;
	private MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();

	public LDKJRegistrations(Class<T> responseType) {
		this.responseType = responseType;
	}

	public void setPostParams(MultiValueMap<String, String> postParams) {
		this.postParams = postParams;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public Class<T> getResponseType() {
		return responseType;
	}

	@Override
	public Class getDBResponseType() {
		return null;
	}

	@Override
	public Uri getUri() {
		return null;
	}

	@Override
	public MultiValueMap<String, String> getRequests() {
		return postParams;
	}
}
