/*
 * Supplies the network work for RefundBaseActivity as inner ITask classes that use the activity's
 * order fields. onSubmit reaches submitRefundInfo, which runs Submit_NetWork through doTask with
 * true. Submit_NetWork posts the restaurant, order and preordain ids and the trimmed reason to
 * refundApply.json. A valid reply shows a success message and closes the screen. An invalid reply
 * shows the server's message, and a null response shows a retry message.
 */
package com.lordator.cat.opview.ld.pay.refundpay.active;

import android.os.Bundle;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.netfactory.Registrations;
import com.lordator.cat.opview.publicld.entity.GlobalResponse;

import org.springframework.util.MultiValueMap;

public class RefundBusinessActivity extends RefundBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	protected void getInformation() {
		super.getInformation();
	}
	@Override
	protected void submitRefundInfo() {
		super.submitRefundInfo();
		// The task is created fresh on each submit, so it reads the current reason text when it
		// runs.
		doTask(new Submit_NetWork(), true);
	}
	
	/**
	 * 获取订单基本信息
	 * @see com.example.mohebasetoolsandroidapplication.tools.activity.ITask
	 *
	 */
	class GetInfo_NetWork implements ITask{
		@Override
		public void doExecute() {
			Registrations post = new Registrations<GlobalResponse>(GlobalResponse.class);
			MultiValueMap<String, String> postParams = post.getRequests();
			post.setPath("");
			// The order id is posted under an empty parameter name to an empty path. A null
			// response sends 100001, which update turns into the empty layout; any other response
			// sends nothing.
			postParams.add("", orderId);
			post.setPostParams(postParams);
			
			ResponseEntity<?> ss = postDataWithParam(post);
			if(ss==null){
				sendCommend(null, 13, 100001);
			}
			
		}
		
	}
	
	/**
	 * 提交订单退款申请
	 *
	 */
	class Submit_NetWork implements ITask{
		@Override
		public void doExecute() {
			Registrations post = new Registrations<GlobalResponse>(GlobalResponse.class);
			MultiValueMap<String, String> postParams = post.getRequests();
			post.setPath("refundApply.json");
			postParams.add("restaurantId", restaurantId);
			postParams.add("orderId", orderId);
			postParams.add("preordainId", preordainId);
			// The reason is trimmed, so a reason made only of spaces is sent as an empty
			// refundNote.
			postParams.add("refundNote", reason.getText().toString().trim());
			post.setPostParams(postParams);
			
			ResponseEntity<?> ss = postDataWithParam(post);
			if (ss != null) {
				GlobalResponse response = (GlobalResponse) ss.getObject();
				if (response.isVaild()) {
					sendCommend("退款申请提交成功，请等待商家处理", 6);
					// The activity closes only on success; on failure it stays open so the user
					// can edit the reason and submit again.
					finish();
				}else {
					sendCommend(response.getMsg(), 6);
				}
			}else {
				sendCommend("提交失败，请重试", 6);
			}
		}
	}
}
