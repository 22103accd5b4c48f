/*
 * Extends the comment screen with two steps: an image-upload task that runs after the parent's
 * network task, and the building of the submit-comment request. The request fields come from state
 * shared with the parent: the user, the restaurant and order ids, the remark text and three
 * scores. NetWork_UploadImage reports its result back through sendCommend with code 13.
 */
package com.lordator.cat.opview.ld.evaluation.goeval.active;

import android.os.Bundle;

import com.example.mohebasetoolsandroidapplication.tools.activity.ITask;
import com.lordator.cat.netfactory.RequestFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class CommentBusinessActivity extends CommentActivity {

	@Override
	protected void onCBCreate(Bundle b) {
		super.onCBCreate(b);
	}

	/**
	 * This calls the parent's onCBCreate directly, not onCOCreate, so it skips this class's
	 * onCBCreate override. That override only delegates, so the effect is the same.
	 */
	protected void onCOCreate(Bundle b) {
		super.onCBCreate(b);
	}

	@Override
	protected void doNetTask() {
		super.doNetTask();
		// Runs after the parent's task. The false flag is passed where updateInformation passes
		// true.
		doTask(new NetWork_UploadImage(), false);
	}

	@Override
	protected void updateInformation(String imageurl) {
		MultiValueMap<String, String> task = new LinkedMultiValueMap<String, String>();
		task.add("userId", String.valueOf(phone.getUsers().getUserId()));
		task.add("imgs", imageurl);
		task.add("restaurantId", restaurantId);
		task.add("orderId", orderId);
		task.add("preordainId", preordainId);
		task.add("takeawayId", takeawayId);
		task.add("remark", content);
		task.add("serviceScore", String.valueOf(service_score));
		task.add("tasteScore", String.valueOf(taste_score));
		// Both score keys are always sent. When comefrom is 3, huanjing_score goes into speed and
		// enviromentScore is empty. Otherwise huanjing_score goes into enviromentScore and speed
		// is empty.
		if (comefrom == 3){
			task.add("enviromentScore", "");
			task.add("speed", String.valueOf(huanjing_score));
		} else {
			task.add("enviromentScore", String.valueOf(huanjing_score));
			task.add("speed", "");
		}
		doTask(RequestFactory.SUBCOMMENT, task, true);
	}

	class NetWork_UploadImage implements ITask {

		@Override
		public void doExecute() {
			// If either list is empty, nothing is uploaded and no status is sent at all.
			if (picnameList.size() > 0 && picurlList.size() > 0) {
				response = picupload.uploadFile(picnameList, picurlList, ""
						+ phone.getUsers().getUserId());
				if (response != null) {
					if (response.isVaild()) {
						// The status is 2 for a valid reply, 3 for an invalid one and 4 when no
						// response comes back.
						sendCommend(null, 13, 2);
					} else {
						sendCommend(null, 13, 3);
					}
				} else {
					sendCommend(null, 13, 4);
				}
			}
		}

	}
}
