/*
 * Describes a POST to the relative path getSpace.json whose reply is parsed as MyAccountResponse.
 * Parameters are gathered with addParam and handed over through getRequests, and neither an
 * absolute Uri nor a database response type is supplied.
 */
package com.lordator.cat.opview.ld.my.account.task;

import android.net.Uri;

import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.lordator.cat.opview.publicld.entity.MyAccountResponse;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class AccountMessageRequest<T> implements IRequestPostV2<T> {
	private MultiValueMap<String, String> postParams = null;

	@Override
	public Uri getUri() {
		return null;
	}

	@Override
	public String getPath() {
		return "getSpace.json";
	}

	@Override
	public Class getResponseType() {
		return MyAccountResponse.class;
	}
	
	/**
	 * 添加参数到服务器
	 * @param key
	 * @param value
	 */
	public void addParam(String key , String value){
		// The map is created on the first addParam, so getRequests returns null until a parameter
		// has been added; repeated keys keep every value.
		if(postParams == null){
			postParams = new LinkedMultiValueMap<String, String>();
		}
		postParams.add(key, value);
	}

	@Override
	public MultiValueMap<String, String> getRequests() {
		return postParams;
	}

	@Override
	public Class getDBResponseType() {
		return null;
	}

}
