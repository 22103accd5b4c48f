/*
 * Posts text to the given path and reports only a status, never data. A valid GlobalResponse gives
 * null with PUSH_SUCCED. A rejected reply, a null entity or an HTTP error each give null with
 * PUSH_FALSE. No text with the value 6 is sent on any path.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class PustTextTask extends NetInterFace
{

	/**
	 * Status passed with the value 13 when the server accepts the post.
	 */
	public static final int PUSH_SUCCED = 2133;
	/**
	 * A single status shared by every failure path in this task.
	 */
	public static final int PUSH_FALSE  = 2144;

	public PustTextTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null,
		        13,
		        PUSH_FALSE);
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
				// 对于上传是否成功，不主动提示用户
				sendCommend(null,
				        13,
				        PUSH_SUCCED);
			}
			else
			{
				sendCommend(null,
				        13,
				        PUSH_FALSE);
			}
		}
		else
		{
			sendCommend(null,
			        13,
			        PUSH_FALSE);
		}
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

}
