/*
 * Posts the supplied parameters to the supplied path and parses the reply as a MyOrderResponse.
 * The outcome goes back through sendCommend with 13 and a result code: success, failure, or 100001
 * when no response entity came back.
 */
package com.lordator.cat.opview.ld.my.order.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.my.order.entity.MyOrderResponse;

import org.springframework.util.MultiValueMap;

public class GetMyOrderTask extends NetInterFace {
	public GetMyOrderTask(LDKJBaseInterface bact,MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}
	public static final int	GETMYORDER_SUCCED = 21236;
	public static final int	GETMYORDER_FALSE = 92696;
	/**
	 * A transport failure reports the failure code with no response object.
	 */
	public void HttpExcepTion()
	{
		sendCommend(null, 13, GETMYORDER_FALSE);
	}

	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void doExecute() 
	{
		ResponseEntity ss = postDataWithParam(this.getPost(MyOrderResponse.class));
		if(ss!=null)
		{
			MyOrderResponse response =(MyOrderResponse) ss.getObject();
			// A parsed but invalid reply still carries its response with the failure code, so the
			// receiver can inspect it.
			if(response.isVaild())
			{
				sendCommend(response, 13, GETMYORDER_SUCCED);
			}
			else
			{
				
				sendCommend(response, 13, GETMYORDER_FALSE);
			}
		}
		else
		{
			sendCommend(null, 13, 100001);
		}
	}
}
