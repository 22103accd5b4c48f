/*
 * Builds the query for the text request and hands it to the hosting screen. The constructor casts
 * the given Context to TextActivityImpl, so it must be built with a screen implementing that
 * interface or it throws ClassCastException. loadContentView adds cityId, lng and lat, then starts
 * the TEXT request with the dialog flag true.
 */
package com.example.mohebasetoolsandroidapplication.textbase.text.business;

import android.content.Context;

import com.example.mohebasetoolsandroidapplication.textbase.netfactory.LDKJRequestFactorytext;
import com.example.mohebasetoolsandroidapplication.textbase.text.textactive.impl.TextActivityImpl;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class BussinessTextAction {

	private Context mContext;
	private TextActivityImpl taci;

	public BussinessTextAction (Context mContext){
		this.mContext = mContext;
		taci = (TextActivityImpl) mContext;
	}

	//加载页面的内容
	public void loadContentView(String cityid,String lng,String lat){

	    MultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
        param.add("cityId", cityid);
        param.add("lng", lng);
        param.add("lat", lat);

		taci.doTask(LDKJRequestFactorytext.TEXT, param, true);
	}
}
