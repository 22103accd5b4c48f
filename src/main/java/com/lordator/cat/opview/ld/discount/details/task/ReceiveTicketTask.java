/*
 * Posts its parameters to the given path and reports the outcome through sendCommend. A valid
 * DiscountDetailResponse first sends a fixed success text under 6, then sends the response under
 * 13 with GET_TICKET_SUCCED. An invalid one prints the server message to standard output, then
 * sends a fixed failure text and null with GET_TICKET_FALSE. A null reply or an HTTP exception
 * sends only null with GET_TICKET_FALSE, with no text.
 */
package com.lordator.cat.opview.ld.discount.details.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.discount.details.entity.DiscountDetailResponse;

import org.springframework.util.MultiValueMap;

public class ReceiveTicketTask extends NetInterFace {
	public static final int GET_TICKET_SUCCED = 33322;
	
	public static final int GET_TICKET_FALSE  = 22233;

	public ReceiveTicketTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> params, String path) {
		super(bact, params, path);
	}

	@Override
	public void doExecute() {
		DiscountDetailResponse discountDetailResponse;
		ResponseEntity ResponseEntity = postDataWithParam(getPost(DiscountDetailResponse.class));
		if (ResponseEntity != null) {
			discountDetailResponse = (DiscountDetailResponse) ResponseEntity.getObject();
			if (discountDetailResponse.isVaild()) {
				sendCommend("领取成功", 6);
				sendCommend(discountDetailResponse,13,GET_TICKET_SUCCED);
			} else {
				
				// The server message only goes to standard output; the user is shown the fixed
				// text on the next line instead.
				System.out.println(discountDetailResponse.getMsg()+"      领取饭票");
				sendCommend("领取失败", 6);
				sendCommend(null,13,GET_TICKET_FALSE);//领取失败
			
			}
		} else {
			sendCommend(null,13,GET_TICKET_FALSE);//领取失败
		}
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null,13,GET_TICKET_FALSE);//领取失败
	}
}
