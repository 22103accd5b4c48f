/*
 * Posts for the restaurant taste tags and reads the reply as ResTaste. A valid reply goes on whole
 * with GETRESTASTE_SUCCED, so the receiver reaches the list through getTasteList. A rejected reply
 * sends its message with the value 6 and then null with GETRESTASTE_FALSE. HttpExcepTion sends
 * GETRESTASTE_FALSE, and a null entity sends 100001.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.ResTaste;

import org.springframework.util.MultiValueMap;

public class GetResTasteTask extends NetInterFace
{

	/** 获取标签列表成功 */
	public static final int GETRESTASTE_SUCCED = 63696;
	/** 获取标签列表失败 */
	public static final int GETRESTASTE_FALSE  = 14415;

	public GetResTasteTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null,
		        13,
		        GETRESTASTE_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<ResTaste> ss = postDataWithParam(getPost(ResTaste.class));
		if (ss != null)
		{
			ResTaste response = ss.getObject();
			if (response.isVaild())
			{
				sendCommend(response,
				        13,
				        GETRESTASTE_SUCCED);
			}
			else
			{
				sendCommend(response.getMsg(), 6);
				sendCommend(null,
				        13,
				        GETRESTASTE_FALSE);
			}

		}
		else
		{
			// This is the same 100001 value that GetVersionInfoTask and GetAreaListTask send for a
			// missing entity.
			sendCommend(null,
			        13,
			        100001);
		}
	}
}
