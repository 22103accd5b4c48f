/*
 * Posts for the city list and reads the reply as CityResponse; a valid reply goes on itself with
 * GETAREALIST_SUCCED. A rejected reply sends the server message with the value 6 and then null
 * with GETAREALIST_FALSE. HttpExcepTion also sends GETAREALIST_FALSE, while a null entity sends
 * 100001 instead.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.home.citylist.entity.CityResponse;

import org.springframework.util.MultiValueMap;

/**
 * 获取城市列表的任务类
 */
public class GetAreaListTask extends NetInterFace
{

	/** 获取城市列表成功 */
	public static final int GETAREALIST_SUCCED = 33696;
	/** 获取城市列表失败 */
	public static final int GETAREALIST_FALSE  = 12215;

	public GetAreaListTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null,
		        13,
		        GETAREALIST_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<CityResponse> ss = postDataWithParam(getPost(CityResponse.class));
		if (ss != null)
		{
			CityResponse response = ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response,
				        13,
				        GETAREALIST_SUCCED);
			}
			else
			{
				// The message goes out first and the failure status second, the reverse of the
				// order in CancleOutOrderTask.
				sendCommend(response.getMsg(), 6);
				sendCommend(null,
				        13,
				        GETAREALIST_FALSE);
			}

		}
		else
		{
			// Unlike HttpExcepTion, a missing entity reports 100001 rather than GETAREALIST_FALSE.
			sendCommend(null,
			        13,
			        100001);
		}
	}

}
