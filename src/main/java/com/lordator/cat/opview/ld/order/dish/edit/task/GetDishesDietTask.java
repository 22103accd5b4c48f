/*
 * Posts the given parameters to path and reads the reply as a MenuDietResponse. Every outcome is
 * reported through sendCommend with 13 and either DIET_SUCCED or DIET_FALSE. When the server
 * replies but isVaild() is false, the server message is first sent with code 6, then DIET_FALSE. A
 * transport error (HttpExcepTion) and a null entity both give DIET_FALSE with no message.
 */
package com.lordator.cat.opview.ld.order.dish.edit.task;

import android.util.Log;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.dish.edit.entity.MenuDietResponse;

import org.springframework.util.MultiValueMap;

public class GetDishesDietTask extends NetInterFace
{
	public GetDishesDietTask(LDKJBaseInterface bact, MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
	}

	public static final int DIET_SUCCED = 23221;

	public static final int DIET_FALSE = 23224;

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, DIET_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity ss = postDataWithParam(getPost(MenuDietResponse.class));
		if (ss != null)
		{
			MenuDietResponse response = (MenuDietResponse) ss.getObject();
			// The cast assumes the entity's object is non-null whenever the entity itself is.
			if (response.isVaild())
			{
				Log.i("MenuDiet", "success");
				sendCommend(response, 13, DIET_SUCCED);
			} else
			{
				Log.e("MenuDiet", "unsuccess,because:" + response.getMsg());
				// Message first, failure code second; GetMakeInfoTask sends these two in the
				// opposite order.
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, DIET_FALSE);
			}
		} else
		{
			sendCommend(null, 13, DIET_FALSE);
		}
	}

}
