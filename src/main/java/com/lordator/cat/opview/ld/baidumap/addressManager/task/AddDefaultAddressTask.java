/*
 * Posts the constructor's parameters, reads the reply as GlobalResponse, and reports the outcome
 * through sendCommend with code 13. The result is ADDDEFAULT_SUCCED when isVaild holds and
 * ADDDEFAULT_FALSE when it does not, or when HttpExcepTion runs. It sends 100001 when
 * postDataWithParam returns null.
 */
package com.lordator.cat.opview.ld.baidumap.addressManager.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class AddDefaultAddressTask extends NetInterFace{
	
	/**
	 * 设置默认
	 */
	public static final int ADDDEFAULT_SUCCED = 2365;
	
	/**
	 * 设置默认
	 */
	public static final int ADDDEFAULT_FALSE = 0x1984;
	
	public AddDefaultAddressTask(LDKJBaseInterface ldocSinglePurchBase,
			MultiValueMap<String, String> paramDatas, String urlPath) {
		super(ldocSinglePurchBase, paramDatas, urlPath);
	}
	
	public NetInterFace getNetInterFace(){
		return this;
	}
	
	public void HttpExcepTion() {
		sendCommend(null, 13,ADDDEFAULT_FALSE);
	}
	
	@Override
	public void doExecute() {
		ResponseEntity postDataWithParam = postDataWithParam(getPost(GlobalResponse.class));
		if (postDataWithParam != null) {
			GlobalResponse  globalResponse = (GlobalResponse) postDataWithParam.getObject();
			// When isVaild is false, two calls go out in order: first the server message under
			// code 6, then ADDDEFAULT_FALSE under code 13, so the receiver gets the text before
			// the failure state.
			if(globalResponse.isVaild()){
				sendCommend(globalResponse, 13, ADDDEFAULT_SUCCED);
			}else{
				sendCommend(globalResponse.getMsg(), 6);
				sendCommend(null, 13, ADDDEFAULT_FALSE);
			}
		}else{
			sendCommend(null, 13,100001);
		}
	}
}
