/*
 * Sends the constructor's parameters as a POST, parses the answer as GlobalResponse, and turns it
 * into a state sent with code 13. That state is DELETE_SUCCED on a valid reply and DELETE_FALSE on
 * an invalid one or from HttpExcepTion. When no ResponseEntity comes back, the state is 100001.
 */
package com.lordator.cat.opview.ld.baidumap.addressManager.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class DeleteAdressTask extends NetInterFace{

	
	/**
	 * 删除地址
	 */
	public static final int DELETE_SUCCED = 0x8BC;
	
	/**
	 * 删除地址
	 */
	public static final int DELETE_FALSE = 0x25E0;

	public DeleteAdressTask(LDKJBaseInterface ldocSinglePurchBase,
			MultiValueMap<String, String> paramDatas, String urlPath) {
		super(ldocSinglePurchBase, paramDatas, urlPath);
	}
	
	public NetInterFace getNetInterFace(){
		return this;
	}
	
	public void HttpExcepTion() {
		sendCommend(null, 13,DELETE_FALSE);
	}
	
	@Override
	public void doExecute() {
		ResponseEntity postDataWithParam = postDataWithParam(getPost(GlobalResponse.class));
		if (postDataWithParam != null) {
			GlobalResponse  globalResponse = (GlobalResponse) postDataWithParam.getObject();
			if(globalResponse.isVaild()){
				sendCommend(globalResponse, 13, DELETE_SUCCED);
			}else{
				// An invalid reply causes two sendCommend calls: the message text under code 6,
				// followed by DELETE_FALSE under code 13.
				sendCommend(globalResponse.getMsg(), 6);
				sendCommend(null, 13, DELETE_FALSE);
			}
		}else{
			sendCommend(null, 13,100001);
		}
	}
}
