/*
 * Posts the task's parameters to its path, reads the reply as a DiscountDetailResponse and reports
 * the result through sendCommend, always with 13 as the second argument. A valid reply goes out
 * with TICKET_DETAIL_SUCCED. An invalid one goes out with TICKET_DETAIL_FALSE and then its message
 * under 6. A null reply or an HTTP exception sends null with 100001.
 */
package com.lordator.cat.opview.ld.discount.details.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.discount.details.entity.DiscountDetailResponse;

import org.springframework.util.MultiValueMap;

public class GetDiscountDetailTask extends NetInterFace
{

	public static final int TICKET_DETAIL_SUCCED = 12321;
	public static final int TICKET_DETAIL_FALSE=32421;
	public GetDiscountDetailTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String path)
	{
		super(bact, params, path);
	}

	@Override
	public void doExecute()
	{
		DiscountDetailResponse getDiscountDetailResponse;
		// getPost is given the response class, so the object taken from the reply can be cast to
		// that type below.
		ResponseEntity ResponseEntity =postDataWithParam(getPost(DiscountDetailResponse.class));
		if(ResponseEntity!=null){
			getDiscountDetailResponse=(DiscountDetailResponse) ResponseEntity.getObject();
			if(getDiscountDetailResponse.isVaild()){
				sendCommend(getDiscountDetailResponse,13,TICKET_DETAIL_SUCCED);
			}else{
				sendCommend(getDiscountDetailResponse,13,TICKET_DETAIL_FALSE);
				sendCommend(getDiscountDetailResponse.getMsg(),6);
				}
		}else{
			sendCommend(null,13,100001);
		}
	}

	@Override
	public NetInterFace getNetInterFace()
	{
		return this;
	}

	@Override
	public void HttpExcepTion()
	{
		sendCommend(null,13,100001);
	}

}
