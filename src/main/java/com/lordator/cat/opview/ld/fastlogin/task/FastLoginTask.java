/*
 * Posts the login form through the inherited network helper and reports the outcome with
 * sendCommend, always using 13 as the second argument. A valid FastResponse is sent with
 * FastLoginSuccess. An invalid one is sent with FastLoginFailure. A missing response entity or a
 * call to HttpExcepTion sends null with 100001.
 */
package com.lordator.cat.opview.ld.fastlogin.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.fastlogin.entity.FastResponse;

import org.springframework.util.MultiValueMap;

public class FastLoginTask extends NetInterFace
{
	public static final int FastLoginSuccess = 1111;
	public static final int FastLoginFailure = 1112;

	public FastLoginTask(
			LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams,
			Object path)
	{
		super(bact, postParams, path);
	}

	@SuppressWarnings(
	{ "unchecked", "rawtypes" })
	@Override
	public void HttpExcepTion()
	{
		// This is the same null payload and code that doExecute sends when no entity comes back,
		// so a listener cannot tell the two apart.
		sendCommend(null, 13, 100001);
	}

	@Override
	public void doExecute()
	{
		// getPost is handed FastResponse.class, which is why the entity's object can be cast to
		// FastResponse below.
		ResponseEntity ss = postDataWithParam( getPost(FastResponse.class));
		if(ss != null)
		{
			FastResponse response = (FastResponse)ss.getObject();
			if(response.isVaild())
			{
				sendCommend(response, 13, FastLoginSuccess);
			}else{
				sendCommend(response, 13, FastLoginFailure);
			}
		}else
		{
			sendCommend(null, 13, 100001);
		}
	}
	
	 @Override
	 public NetInterFace getNetInterFace() {
	        return this;
	    }

	
}
