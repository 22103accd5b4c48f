/*
 * Posts the given parameters and reads the reply as a GetSendGoodsTimeResponse. It follows
 * GetPackageTask step for step, including the "MenuPackage" log tag. A valid reply gives 13 with
 * GET_SEND_GOODS_TIME_SUCCED. An invalid reply gives the code-6 message, then
 * GET_SEND_GOODS_TIME_FALSE. A transport error or a null entity gives 100001.
 */
package com.lordator.cat.opview.ld.order.dish.edit.task;

import android.util.Log;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.edit.entity.GetSendGoodsTimeResponse;

import org.springframework.util.MultiValueMap;

public class GetSendGoodsTimesTask extends NetInterFace
{

	public GetSendGoodsTimesTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	/**
	 * These values differ from GetPackageTask's codes by one, so a shared handler can tell the two
	 * tasks apart except on 100001.
	 */
	public static final int GET_SEND_GOODS_TIME_SUCCED = 24213;
	public static final int GET_SEND_GOODS_TIME_FALSE = 24215;

	@Override
	public void HttpExcepTion()
	{
		// Shares 100001 with GetPackageTask, so this failure cannot be told apart from a package
		// failure by code alone.
		sendCommend(null, 13, 100001);

	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity ss = postDataWithParam(getPost(GetSendGoodsTimeResponse.class));
		if (ss != null)
		{
			GetSendGoodsTimeResponse response = (GetSendGoodsTimeResponse) ss.getObject();
			if (response.isVaild())
			{
				Log.i("MenuPackage", "success");
				sendCommend(response, 13, GET_SEND_GOODS_TIME_SUCCED);
			} else
			{
				Log.e("MenuPackage", "unsuccess,because:" + response.getMsg());
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, GET_SEND_GOODS_TIME_FALSE);
			}
		} else
		{
			Log.e("MenuPackage", "unsuccess,because:ss is none");
			sendCommend(null, 13, 100001);
		}
	}

}
