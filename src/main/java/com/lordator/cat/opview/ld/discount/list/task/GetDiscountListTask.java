/*
 * Posts the given parameters to a URL, parses the reply as DiscountListResponse and reports one of
 * three outcomes through sendCommend.
 */
package com.lordator.cat.opview.ld.discount.list.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.discount.list.entity.DiscountListResponse;

import org.springframework.util.MultiValueMap;

/**
 * 获取当前活动列表
 * 
 */
public class GetDiscountListTask extends NetInterFace  {
	
	 /**
	  * These two codes tell the receiver whether the parsed reply was valid or not.
	  */
	 public static final int Refresh_DISCOUNT_LIST_SUCCED = 23142;
	 public static final int Refresh_DISCOUNT_LIST_FALSE = 24321;


	public GetDiscountListTask( LDKJBaseInterface activity,  
			MultiValueMap<String, String> postParams ,  String url) {
		super(activity, postParams,url );
	}
 
	
	@Override
	public void HttpExcepTion() {
		sendCommend(this, 13, 100001); 
	}

	@Override
	public void doExecute() {         
			// A null ResponseEntity is reported with the same arguments as HttpExcepTion; an
			// invalid reply sends the failure code and then, in a second call, its message with 6.
			ResponseEntity ss =  postDataWithParam(getPost(DiscountListResponse.class));
			if(ss != null  ){
				DiscountListResponse response  = (DiscountListResponse) ss.getObject(); 
				if(response.isVaild()){
					sendCommend(response, 13, Refresh_DISCOUNT_LIST_SUCCED);
				}else{
					sendCommend(response, 13, Refresh_DISCOUNT_LIST_FALSE);
					sendCommend(response.getMsg(), 6);
				}
			}else{
				sendCommend(this, 13, 100001); 
			}

	 

	}

	 
	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}


}
