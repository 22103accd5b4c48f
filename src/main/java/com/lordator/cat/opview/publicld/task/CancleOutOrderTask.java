/*
 * Posts an order-cancel request, reads the reply as GlobalResponse and sends a data-free status
 * with the value 13, either CANCLE_SUCCED or CANCLE_FALSE. Text then follows with the value 6. A
 * rejected reply sends the server message and then a fixed failure text. HttpExcepTion sends the
 * failure status and the same fixed text.
 */
package com.lordator.cat.opview.publicld.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class CancleOutOrderTask extends NetInterFace
{

	/** 取消外卖订单成功 */
	public static final int CANCLE_SUCCED = 101;
	/** 取消外卖订单失败 */
	public static final int CANCLE_FALSE  = 112;

	public CancleOutOrderTask(LDKJBaseInterface bact,
	        MultiValueMap<String, String> postParams, String path)
	{
		super(bact, postParams, path);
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
				sendCommend(null, 13,
				        CANCLE_SUCCED);
				sendCommend("取消订单成功", 6);
			}
			else
			{
				sendCommend(null, 13,
				        CANCLE_FALSE);
				sendCommend(response.getMsg(), 6);
				// This goes after the server message, so the fixed failure text always comes last.
				sendCommend("取消订单失败", 6);
			}

		}
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, CANCLE_FALSE);
		sendCommend("取消订单失败", 6);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

}
