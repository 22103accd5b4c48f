/*
 * Fetches the address list by posting the constructor's parameters and parsing the reply as
 * GetAddressListGlobalResponse, then reports a state with code 13. Unlike the add-default and
 * delete tasks, it sends the whole response object even on failure and sends no separate message
 * under code 6.
 */
package com.lordator.cat.opview.ld.baidumap.addressManager.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.baidumap.addressManager.entity.GetAddressListGlobalResponse;

import org.springframework.util.MultiValueMap;

/**
 *@desc 获取地址的接口
 */
public class GetAddresslistTask extends NetInterFace {
	

	/**
	 * 地址列表拉去数据成功
	 */
	public static final int CREATEADDRESSLIST_SUCCED = 1114;

	/**
	 * 地址列表拉去数据失败
	 */
	public static final int CREATEADDRESSLIST_FALSE = 1115;
	
	public GetAddresslistTask(LDKJBaseInterface ldocSinglePurchBase,
			MultiValueMap<String, String> paramDatas, String urlPath) {
		super(ldocSinglePurchBase, paramDatas, urlPath);
	}
	
	public NetInterFace getNetInterFace(){
		return this;
	}
	
	public void HttpExcepTion() {
		sendCommend(null, 13,CREATEADDRESSLIST_FALSE);
	}
	
	@Override
	public void doExecute() {
		ResponseEntity postDataWithParam = postDataWithParam(getPost(GetAddressListGlobalResponse.class));
		if (postDataWithParam != null) {
			GetAddressListGlobalResponse  globalResponse = (GetAddressListGlobalResponse) postDataWithParam.getObject();
			if(globalResponse.isVaild()){
				sendCommend(globalResponse, 13, CREATEADDRESSLIST_SUCCED);
			}else{
				// The response goes out with CREATEADDRESSLIST_FALSE as well, so the receiver can
				// still read its fields; HttpExcepTion sends null with the same constant.
				sendCommend(globalResponse, 13, CREATEADDRESSLIST_FALSE);
			}
		}else{
			// 100001 is the same state that CreateAdressActivity.update handles with its
			// network-disabled toast.
			sendCommend(null, 13,100001);
		}
	}
}
