/*
 * Network task that posts the takeaway save-order request and reports the result through
 * sendCommend with code 13. A valid GlobalResponse is forwarded with SAVE_SUCCED. An invalid
 * response sends SAVE_FALSE followed by the server message. A null response or an HTTP exception
 * sends SAVE_FALSE alone.
 */
package com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class TakeawaySaveOrderTask extends NetInterFace
{

	public TakeawaySaveOrderTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, SAVE_FALSE);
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
				sendCommend(object, 13, SAVE_SUCCED);
			}
			else
			{
				sendCommend(null, 13, SAVE_FALSE);
				// The server's message follows the failure code as a separate sendCommend with
				// code 6.
				sendCommend(object.getMsg(), 6);
			}
		}
		else
		{
			sendCommend(null, 13, SAVE_FALSE);
		}
	}

	/**
	 * Result codes that receivers compare against to tell a saved order from a failed save.
	 */
	public final static int  SAVE_FALSE = 22321;
	public final static int  SAVE_SUCCED = 23212;
}
