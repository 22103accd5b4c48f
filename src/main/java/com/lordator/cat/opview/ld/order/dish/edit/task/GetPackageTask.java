/*
 * Posts the given parameters and reads the reply as a MenuPackageResponse, logging under the tag
 * "MenuPackage". A valid reply sends the response with 13 and PACKAGE_SUCCED. An invalid one sends
 * the server message with code 6, then PACKAGE_FALSE. A transport error or a null entity sends
 * 100001 instead, so handlers must check both failure codes.
 */
package com.lordator.cat.opview.ld.order.dish.edit.task;

import android.util.Log;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuPackageResponse;

import org.springframework.util.MultiValueMap;

public class GetPackageTask extends NetInterFace
{

	public GetPackageTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	public static final int PACKAGE_SUCCED = 24212;
	public static final int PACKAGE_FALSE = 24214;

	@Override
	public void HttpExcepTion()
	{
		// Transport failure reports 100001, not PACKAGE_FALSE.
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
		ResponseEntity ss = postDataWithParam(getPost(MenuPackageResponse.class));
		if (ss != null)
		{
			MenuPackageResponse response = (MenuPackageResponse) ss.getObject();
			if (response.isVaild())
			{
				Log.i("MenuPackage", "success");
				sendCommend(response, 13, PACKAGE_SUCCED);
			} else
			{
				Log.e("MenuPackage", "unsuccess,because:" + response.getMsg());
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, PACKAGE_FALSE);
			}
		} else
		{
			Log.e("MenuPackage", "unsuccess,because:ss is none");
			// A null entity also reports 100001 rather than PACKAGE_FALSE.
			sendCommend(null, 13, 100001);
		}
	}

}
