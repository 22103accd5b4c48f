/*
 * Network task that posts the restaurant open-time request and reports the result through
 * sendCommend with code 13. doExecute parses the response as a GlobalResponse. A valid response is
 * forwarded with GETOPENTIME_SUCCED. An invalid one sends GETOPENTIME_FALSE and then the server
 * message. A null response or an HTTP exception sends only GETOPENTIME_FALSE.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class GetResOpenTimeTask extends NetInterFace
{

	public GetResOpenTimeTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, GETOPENTIME_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity responseEntity = postDataWithParam(getPost(GlobalResponse.class));
		if (responseEntity != null)
		{
			GlobalResponse object = (GlobalResponse) responseEntity.getObject();
			if (object.isVaild())
			{
				sendCommend(object, 13, GETOPENTIME_SUCCED);
			}
			else
			{
				sendCommend(null, 13, GETOPENTIME_FALSE);
				// The failure code goes out first, then the server's message is sent separately
				// with code 6.
				sendCommend(object.getMsg(), 6);
			}
		}
		else
		{
			sendCommend(null, 13, GETOPENTIME_FALSE);
		}
	}

	/**
	 * Result codes that receivers compare against to tell this task's success from its failure.
	 */
	public final static int  GETOPENTIME_FALSE = 223121;
	public final static int  GETOPENTIME_SUCCED = 223212;
}
