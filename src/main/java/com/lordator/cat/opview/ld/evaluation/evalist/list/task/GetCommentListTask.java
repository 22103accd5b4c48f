/*
 * Posts a comment-list request, parses the reply as GetCommentResponse and reports the outcome
 * through sendCommend, always with code 13. A valid reply is passed along with
 * GETCOMMENTLIST_SUCCED. An invalid reply, or an HTTP exception through HttpExcepTion, ends with
 * GETCOMMENTLIST_FALSE. A missing response entity reports 100001 instead.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.task;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.lordator.cat.opview.ld.evaluation.evalist.list.entity.GetCommentResponse;

import org.springframework.util.MultiValueMap;

public class GetCommentListTask extends NetInterFace {

	public static final int GETCOMMENTLIST_FALSE = 9696;
	public static final int GETCOMMENTLIST_SUCCED = 2236;
	public GetCommentListTask(LDKJBaseInterface bact, MultiValueMap<String, String> task, String post) {
		super(bact, task, post);
	}
	@Override
	public void HttpExcepTion() {
		sendCommend(null, 13, GETCOMMENTLIST_FALSE);
	}
	@Override
	public NetInterFace getNetInterFace() {
		return this;
	}
	@Override
	public void doExecute() {
		ResponseEntity entity =  postDataWithParam(getPost(GetCommentResponse.class));
		if (entity != null) {
			GetCommentResponse response = (GetCommentResponse) entity.getObject();
			if (response.isVaild()){
				sendCommend(response, 13, GETCOMMENTLIST_SUCCED);
			} else {
				// The server message goes out first with code 6, and the failure status follows,
				// so both are delivered in that order.
				sendCommend(response.getMsg() , 6);
				sendCommend(null, 13, GETCOMMENTLIST_FALSE);
			}
		} else {
			sendCommend(null, 13, 100001);
		}
	}
}
