/*
 * Posts a preordain deletion request and reports the outcome through sendCommend under message
 * code 13. doExecute parses the reply as a NetBean. A valid reply sends the success code with the
 * response. An invalid reply sends the failure code and then the server message under code 6. A
 * null reply sends 100001, and HttpExcepTion sends the failure code.
 */
package com.lordator.cat.opview.ld.order.appointmentdetail.task;

import android.util.Log;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.tools.activity.entity.NetBean;

import org.springframework.util.MultiValueMap;

public class CanCelPreordainTask extends
		NetInterFace
{

	public CanCelPreordainTask(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams,Object path) 
	{
		super(bact, postParams,path);
	}
	
	
	/** 删除预定 失败 */
	public static final int CanCelPreordain_FALSE = 222;
	/** 删除预定 成功 */
	public static final int CanCelPreordain_SUCCED = 221;

	
	@Override
	public void doExecute() {
		ResponseEntity obtainpost = postDataWithParam(getPost(NetBean.class));
		if (obtainpost != null) {
			NetBean   response = (NetBean) obtainpost.getObject();
			if(response.isVaild()){
				sendCommend(response, 13,CanCelPreordain_SUCCED);
			}else{
				
				sendCommend(null, 13,CanCelPreordain_FALSE);
				// The failure code goes out first, so the receiver sees the failed result before
				// the message text.
				sendCommend(response.getMsg(), 6);
			}
		} else {
			Log.e("BusinessChectActivity.已付款删除","unsuccess because response null");
			sendCommend(null, 13,100001);
		}
	}

	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13,CanCelPreordain_FALSE);
	}

	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}


	

}
