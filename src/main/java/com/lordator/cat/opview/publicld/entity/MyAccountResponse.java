package com.lordator.cat.opview.publicld.entity;

import com.lordator.cat.auth.Users;
import com.lordator.cat.tools.activity.entity.NetBean;

/**
 * Reply for AccountMessageTask; only userInfo is forwarded to receivers and stored on the phone.
 */
public class MyAccountResponse extends NetBean
{

	private Users userInfo;

	/**
	 * @return the userInfo
	 */
	public Users getUserInfo()
	{
		return userInfo;
	}

	/**
	 * @param userInfo
	 *            the userInfo to set
	 */
	public void setUserInfo(Users userInfo)
	{
		this.userInfo = userInfo;
	}
}
