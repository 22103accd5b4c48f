/*
 * Posts its parameters to the given path, reads the reply as a GlobalResponse and reports the
 * outcome through sendCommend with 13 as the second argument. A valid reply is passed on with
 * USETICKET_SUCCED. An invalid one sends its message under 6 first, then null with
 * USETICKET_FALSE. A null reply sends null with 100001, while an HTTP exception sends null with
 * USETICKET_FALSE.
 */
package com.lordator.cat.opview.ld.discount.details.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 * 使用饭票任务
 * */
public class UseTicketTask extends NetInterFace{

	public static final int USETICKET_SUCCED = 2126;
	public static final int USETICKET_FALSE  = 4236;
	
	public UseTicketTask(LDKJBaseInterface bact,MultiValueMap<String, String> params, String path) {
		super(bact, params, path);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void doExecute() {
		GlobalResponse orderResponse;
		ResponseEntity ResponseEntity = postDataWithParam(getPost(GlobalResponse.class));
		if (ResponseEntity != null) {
			orderResponse = (GlobalResponse) ResponseEntity.getObject();
			if (orderResponse.isVaild()) {
				sendCommend(orderResponse, 13,USETICKET_SUCCED);
			} else {
				sendCommend(orderResponse.getMsg(),6);
				sendCommend(null, 13,USETICKET_FALSE);
			}

		} else {
			sendCommend(null, 13,100001);
			
		}
		
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void HttpExcepTion() {
	     sendCommend(null, 13,USETICKET_FALSE);
		
	}
	
}
