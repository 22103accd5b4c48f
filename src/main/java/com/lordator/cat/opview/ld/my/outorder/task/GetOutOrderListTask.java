/*
 * Posts the takeaway order list request and reports its outcome through sendCommend, passing 13
 * each time with a result code. A valid parsed response goes out with GETMYOUTORDER_SUCCED, and an
 * invalid one with GETMYOUTORDER_FALSE. An HTTP exception sends GETMYOUTORDER_FALSE with null, and
 * a missing response sends 100001 with null.
 */
package com.lordator.cat.opview.ld.my.outorder.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.my.outorder.entity.OutOrderResponse;

import org.springframework.util.MultiValueMap;

/**
 * 获取外卖列表task
 */
public class GetOutOrderListTask extends NetInterFace{
	public static final int GETMYOUTORDER_SUCCED = 25212;
	/**  获取外卖列表失败 */
	public static final int GETMYOUTORDER_FALSE = 36356;
	public GetOutOrderListTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> posts, String url) {
		super(bact, posts, url);
	}

	@Override
	public void HttpExcepTion() {
		
		sendCommend(null,
				13,
				GETMYOUTORDER_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {

		// The response class is handed to getPost so the entity's object can be cast to
		// OutOrderResponse below.
		ResponseEntity mResponseEntity = postDataWithParam(getPost(OutOrderResponse.class));
		if(mResponseEntity != null){

			OutOrderResponse response = (OutOrderResponse)mResponseEntity.getObject();
			if(response.isVaild()){

				sendCommend(response, 13, GETMYOUTORDER_SUCCED);
			
			}else{
				sendCommend(response, 13,
						GETMYOUTORDER_FALSE);
			}
		}else{
			// 100001 is the same code MyRestrantBaseActivity.update handles as a network failure.
			sendCommend(null, 13,
					100001);
		}
		
	}
}
