/*
 * Posts the given parameters to fetch WeChat pre-payment data and reads the reply as
 * GetWeiXinPrePayInfoResponse. It reports to the calling screen through sendCommend. A valid reply
 * goes out with GET_WEIXIN_PRE_PAY_SUCCED. An invalid reply sends its message and then the failure
 * code. A null response or an HTTP exception sends only GET_WEIXIN_PRE_PAY_FALSE.
 */
package com.lordator.cat.opview.ld.pay.gopay.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.pay.gopay.entity.GetWeiXinPrePayInfoResponse;

import org.springframework.util.MultiValueMap;

/**
 * GetPayWeixinPrePayInfoTask 微信支付
 */
public class GetPayWeixinPrePayInfoTask extends NetInterFace
{

	public GetPayWeixinPrePayInfoTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String key)
	{
		super(bact, params, key);
	}

	/**
	 * 获取预支付微信id失败
	 */
	public static final int GET_WEIXIN_PRE_PAY_FALSE = 34237;
	/**
	 * 获取预支付微信id成功
	 */
	public static final int GET_WEIXIN_PRE_PAY_SUCCED = 22127;

	@Override
	public void HttpExcepTion()
	{
		// The codes 34237 and 22127 are each one above the GetPayInfoTask pair, so a screen
		// running both tasks can tell their replies apart.
		sendCommend(null, 13, GET_WEIXIN_PRE_PAY_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute()
	{
		ResponseEntity respon = postDataWithParam(getPost(GetWeiXinPrePayInfoResponse.class));

		if (respon != null)
		{

			GetWeiXinPrePayInfoResponse result = (GetWeiXinPrePayInfoResponse) respon
					.getObject();
			// A reply that parses but fails isVaild is still a failure here; its text is passed on
			// before the failure code.
			if (result.isVaild())
			{
				sendCommend(result, 13, GET_WEIXIN_PRE_PAY_SUCCED);
			} else
			{
				sendCommend(result.getMsg(), 6);
				sendCommend(null, 13, GET_WEIXIN_PRE_PAY_FALSE);
			}
		} else
		{
			// A null response is treated like the exception path and carries no message.
			sendCommend(null, 13, GET_WEIXIN_PRE_PAY_FALSE);
		}

	}
}
