/*
 * Abstract request object that holds a caller (LDKJBaseInterface), form parameters and a path, and
 * hands messaging, posting and the pre-post hook to that caller. Subclasses supply
 * getNetInterFace, which isSwitchIp passes to the caller phone's switch-IP configurer. getPost
 * packs the stored parameters and path into an LDKJRegistrations for a given class.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.netfactory;

import com.example.mohebasetoolsandroidapplication.tools.activity.DoRequest;
import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.LDKJRegistrations;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.IRequestPostV2;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;

import org.springframework.util.MultiValueMap;

public abstract class NetInterFace implements DoRequest
{
	private LDKJBaseInterface bact = null; 
	private MultiValueMap<String, String> postParams; 
	private String path ;
	public NetInterFace(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, Object path ) {
		// The path is cast to String, so passing any other non-null type throws ClassCastException
		// at construction.
		this.path = (String)path ;
		this.bact = bact ;
		this.postParams = postParams ;  
	}
	 
	private MultiValueMap<String, String> getParams() { 
		return postParams;
	}
 
	@Override
	public String getPath() { 
		return path;
	}
	
	
	protected final void sendCommend(Object str ,int what){

		bact.sendCommend(str,what) ;
	}
	
	protected final void sendCommend(Object str ,int what ,int requiredState){

		bact.sendCommend(str ,what , requiredState) ;
	}
 
	public final <T> ResponseEntity  postDataWithParam(IRequestPostV2 delegate){

		return bact.postDataWithParam(delegate) ;
	}
	 
	/**
	 * Each call builds a new LDKJRegistrations that receives the same parameter map instance and
	 * path held by this object.
	 */
	protected final LDKJRegistrations getPost(Class<?> clazz)
	{
		LDKJRegistrations test = new LDKJRegistrations(clazz) ;
		test.setPostParams(getParams()) ;
		test.setPath(getPath()) ;
		return test ;
	}
	
	public abstract NetInterFace getNetInterFace() ;

	@Override
	public final boolean isSwitchIp() { 
		// Returns false when the phone has no SwitchIpTaskConfiger; otherwise that configurer
		// decides, given the request from getNetInterFace.
		return bact.getPhone().getSwIp()==null?
				false: 
				bact.getPhone().getSwIp().isSwitchIp(this.getNetInterFace())
				 ;
	}

	@Override
	public void beforeNetPost(ITask task) {
		bact.beforeNetPost(task) ;
	}
}
