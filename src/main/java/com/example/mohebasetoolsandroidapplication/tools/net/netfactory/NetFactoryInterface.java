/*
 * Factory contract that yields a value string and builds a NetInterFace from a base interface, a
 * multi-value parameter map and a path string.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.netfactory;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;

import org.springframework.util.MultiValueMap;

public interface NetFactoryInterface 
{  
	public String getValue() ;  
	//子类可直接返回要提交的内容
	public NetInterFace  getNetInterFace(LDKJBaseInterface bact ,MultiValueMap<String,String>params ,String obj );
}
