/*
 * Network task that posts the request, parses the reply into GetAppointRestaurantListInfo and
 * reports the outcome through sendCommend. A valid reply is sent with GETRESLIST_SUCCED. An
 * invalid one first sends its server message with code 6 and then GETRESLIST_FALSE. A null reply
 * sends 100001. HttpExcepTion sends only GETRESLIST_FALSE with no payload. Every result goes out
 * with 13, so receivers tell the outcomes apart by the last argument.
 */
package com.lordator.cat.opview.ld.order.restaurant.list.appoint.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.entity.GetAppointRestaurantListInfo;

import org.springframework.util.MultiValueMap;

public class GetAppoRestaurantListTask extends NetInterFace{

	public final static int GETRESLIST_SUCCED = 0x905c;// 获取餐厅列表成功
	public final static int GETRESLIST_FALSE = 0xde24;// 获取餐厅列表失败
	public GetAppoRestaurantListTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path) {
		super(bact, postParams, path);
	}
	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, GETRESLIST_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}

	@Override
	public void doExecute() {
		// The class passed to getPost must match the cast below, because the parsed object is read
		// back as GetAppointRestaurantListInfo.
		ResponseEntity ss = postDataWithParam(getPost(GetAppointRestaurantListInfo.class));
		if(ss!=null){
			GetAppointRestaurantListInfo response=(GetAppointRestaurantListInfo) ss.getObject();
			if(response.isVaild()){
				sendCommend(response, 13, GETRESLIST_SUCCED);
			}else{
				sendCommend(response.getMsg(), 6);
				sendCommend(null, 13, GETRESLIST_FALSE);
			}
			
		}else{
			// A null response sends 100001 rather than GETRESLIST_FALSE, so a receiver that checks
			// only the two constants will not see this case.
			sendCommend(null, 13, 100001);
		}
	}

}
