/*
 * Enum with no constants that implements NetFactoryInterface; getValue and getNetInterFace both
 * return null, so no request object is ever built through it.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.netfactory;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;

import org.springframework.util.MultiValueMap;

public enum NetFactory implements NetFactoryInterface 
{  
	;
	@Override
	public String getValue() {
		return null;
	}

	@Override
	public NetInterFace getNetInterFace(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String obj) {
		return null ;
	}
}
