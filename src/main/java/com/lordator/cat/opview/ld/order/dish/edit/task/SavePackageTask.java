/*
 * Posts the given parameters and reads the reply as a GlobalResponse. Success sends the response
 * with 13 and SAVEOACKAGE_SUCCED. Each failure sends null with 13 and SAVEOACKAGE_FALSE: transport
 * error, null entity, null object, or an invalid reply. Only the invalid reply first sends its
 * server message with code 6.
 */
package com.lordator.cat.opview.ld.order.dish.edit.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class SavePackageTask extends NetInterFace
{

	public SavePackageTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	public static final int SAVEOACKAGE_SUCCED = 42521;

	public static final int SAVEOACKAGE_FALSE = 42211;

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, SAVEOACKAGE_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity ss = postDataWithParam(getPost(GlobalResponse.class));
		if (ss != null)
		{
			// Unlike the other tasks here, an entity with no object is checked before the cast and
			// reported as a plain failure.
			if (ss.getObject() != null)
			{
				GlobalResponse response = (GlobalResponse) ss.getObject();
				if (response.isVaild())
				{
					sendCommend(response, 13, SAVEOACKAGE_SUCCED);
				} else
				{
					sendCommend(response.getMsg(), 6);
					sendCommend(null, 13, SAVEOACKAGE_FALSE);
				}
			} else
			{
				sendCommend(null, 13, SAVEOACKAGE_FALSE);
			}
		} else
		{
			sendCommend(null, 13, SAVEOACKAGE_FALSE);
		}

	}
}
