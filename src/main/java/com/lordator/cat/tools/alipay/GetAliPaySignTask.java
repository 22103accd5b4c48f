package com.lordator.cat.tools.alipay;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * GetAliPaySignTask 支付宝支付：向服务器取签名后的订单
 */
public class GetAliPaySignTask extends NetInterFace
{

	/**
	 * 获取支付宝签名成功
	 */
	public static final int GET_ALI_PAY_SIGN_SUCCED = 22128;
	/**
	 * 获取支付宝签名失败
	 */
	public static final int GET_ALI_PAY_SIGN_FALSE = 34238;

	public GetAliPaySignTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String key)
	{
		super(bact, params, key);
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null, 13, GET_ALI_PAY_SIGN_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity respon = postDataWithParam(getPost(GlobalResponse.class));
		if (respon != null && respon.getObject() != null)
		{
			GlobalResponse result = (GlobalResponse) respon.getObject();
			if (result.isVaild())
			{
				sendCommend(result, 13, GET_ALI_PAY_SIGN_SUCCED);
			} else
			{
				sendCommend(result.getMsg(), 6);
				sendCommend(null, 13, GET_ALI_PAY_SIGN_FALSE);
			}
		} else
		{
			sendCommend(null, 13, GET_ALI_PAY_SIGN_FALSE);
		}
	}
}
