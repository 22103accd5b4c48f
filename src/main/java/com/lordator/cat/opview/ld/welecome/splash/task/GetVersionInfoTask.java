/*
 * Posts the given parameters to the given path, reads the reply as GetVersionInfo and passes one
 * of three results to sendCommend, each with the value 13. A valid reply goes on itself with
 * GETVERSION_SUCCED, and an invalid reply sends null with GETVERSION_FALSE. A null entity or an
 * HttpExcepTion call sends null with 100001.
 */
package com.lordator.cat.opview.ld.welecome.splash.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.welecome.splash.entity.GetVersionInfo;

import org.springframework.util.MultiValueMap;

/**
 * 获取版本更新信息的任务类
 */
public class GetVersionInfoTask extends NetInterFace
{

	/** 获取版本更新成功 */
	public static final int GETVERSION_SUCCED = 12;
	/** 获取版本更新信息失败 */
	public static final int GETVERSION_FALSE  = 21;

	public GetVersionInfoTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<GetVersionInfo> ss = postDataWithParam(getPost(GetVersionInfo.class));
		if (ss != null)
		{
			GetVersionInfo response = ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response,
				        13,
				        GETVERSION_SUCCED);
			}
			else
			{
				sendCommend(null, 13,
				        GETVERSION_FALSE);
			}

		}
		else
		{
			// This is the same 100001 value that HttpExcepTion sends, so a receiver can't tell a
			// missing entity from an HTTP error by code alone.
			sendCommend(null,
			        13,
			        100001);
		}
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null,
		        13,
		        100001);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

}
