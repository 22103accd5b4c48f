/*
 * Posts a paid-order delete request. A valid GlobalResponse goes on itself with DELETE_SUCCED and
 * the value 13; any other outcome sends null with DELETE_FALSE. A rejected reply also sends the
 * server message with the value 6. A null entity is logged first. HttpExcepTion reports the same
 * DELETE_FALSE, so the three failures share one code.
 */
package com.lordator.cat.opview.publicld.task;

import android.util.Log;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class DeletePayTask extends NetInterFace
{

	/** 删除已付款订单成功 */
	public static final int DELETE_SUCCED  = 3332;

	/** 删除已付款订单出现异常 */
	public static final int DELETE_FALSE   = 3333;

	public DeletePayTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null,
		        13,
		        DELETE_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<GlobalResponse> ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null)
		{
			GlobalResponse response = ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response,
				        13,
				        DELETE_SUCCED);
			}
			else
			{
				sendCommend(null,
				        13,
				        DELETE_FALSE);
				sendCommend(response.getMsg(), 6);
			}
		}
		else
		{
			// This goes to logcat only; the caller still receives DELETE_FALSE just below.
			Log.e("BusinessChectActivity.已付款删除",
			        "unsuccess because response null");
			sendCommend(null,
			        13,
			        DELETE_FALSE);
		}
	}

}
