/*
 * Posts account parameters and reads the reply as MyAccountResponse. When the reply is valid, it
 * stores the user on the shared NetPhone and then passes that user on with GETSPACE_SUCCED. An
 * invalid reply or an HttpExcepTion call sends null with GETSPACE_FALSE.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.publicld.entity.MyAccountResponse;

import org.springframework.util.MultiValueMap;

public class AccountMessageTask extends NetInterFace
{

	/** 获取用户信息成功 */
	public static final int GETSPACE_SUCCED = 123;
	/** 获取用户信息失败 */
	public static final int GETSPACE_FALSE  = 321;

	NetPhone                phone;

	public AccountMessageTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
		// The cast needs the phone held by bact to be a NetPhone; any other type throws a
		// ClassCastException while the task is being built.
		phone = (NetPhone) bact.getPhone();
	}

	@Override
	public void doExecute()
	{
		ResponseEntity<MyAccountResponse> ss = postDataWithParam(getPost(MyAccountResponse.class));
		if (ss != null)
		{
			MyAccountResponse response = ss.getObject();
			if (response.isVaild())
			{
				// The user is stored first, so the phone already holds the new user by the time
				// the success result is passed on.
				phone.setUser(response.getUserInfo());
				sendCommend(response.getUserInfo(),
				        13,
				        GETSPACE_SUCCED);
			}
			else
			{
				sendCommend(null, 13,
				        GETSPACE_FALSE);
			}

		}
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13,
		        GETSPACE_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

}
