/*
 * Posts the given parameters and reads the reply as a DishesAttributeResponse. Results go through
 * sendCommend with 13 and DISHATTRIBUTE_SUCCED, passing the response, or DISHATTRIBUTE_FALSE,
 * passing null. Unlike the diet and package tasks, an invalid reply sends DISHATTRIBUTE_FALSE
 * before the code-6 server message, and nothing is logged.
 */
package com.lordator.cat.opview.ld.order.dish.edit.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.edit.entity.DishesAttributeResponse;

import org.springframework.util.MultiValueMap;

public class GetMakeInfoTask extends NetInterFace
{

	public GetMakeInfoTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	public static final int DISHATTRIBUTE_SUCCED = 12121;

	public static final int DISHATTRIBUTE_FALSE = 22323;

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, DISHATTRIBUTE_FALSE);

	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity ss = postDataWithParam(getPost(DishesAttributeResponse.class));
		if (ss != null)
		{
			DishesAttributeResponse response = (DishesAttributeResponse) ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response, 13, DISHATTRIBUTE_SUCCED);
			} else
			{
				// Failure code is sent before the message, the reverse of the other tasks here.
				sendCommend(null, 13, DISHATTRIBUTE_FALSE);
				sendCommend(response.getMsg(), 6);
			}

		} else
		{
			sendCommend(null, 13, DISHATTRIBUTE_FALSE);
		}

	}

}
