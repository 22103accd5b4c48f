/*
 * Loads a restaurant's comments through the inherited list screen: creation, pull to top, pull to
 * bottom and the getList button each call getCommentList, which sends restaurantId, showType and
 * commentAll under GETCOMMENTLIST.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.active;

import android.os.Bundle;
import android.view.View;

import com.lordator.cat.netfactory.RequestFactory;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * 商家评论
 * 
 * 
 */
public class BusinessEvalActivity extends EvaluationActivity {

	@Override
	protected void onBuCreate(Bundle savedInstanceState) {
		super.onBuCreate(savedInstanceState); 
		getCommentList(false);
	}
	
	@Override
	protected void upListFirst() {
		super.upListFirst();
		// Refreshing from the top resets showType to 1 and clears isUp before reloading.
		isUp = false;
		showType=1;
		getCommentList(false);
	}

	@Override
	protected void upListLast() {
		super.upListLast();
		isUp = true;
		getCommentList(false);
	}

	@Override
	public void getList(View v) {
		super.getList(v);
		getCommentList(true);
	}

	/**
	 * 获取评论
	 * 
	 * @param isShow
	 */
	@Override
	protected void getCommentList(boolean isShow) {
		super.getCommentList(isShow);
		MultiValueMap<String, String> postParams = new LinkedMultiValueMap<String, String>();
		postParams.add("restaurantId", String.valueOf(reataurantId));
		postParams.add("showType", String.valueOf(showType));
		// commentAll is sent as 0 when isAll is set and as 1 otherwise.
		if (isAll)
			postParams.add("commentAll", String.valueOf(0));
		else
			postParams.add("commentAll", String.valueOf(1));
		doTask(RequestFactory.GETCOMMENTLIST, postParams, isShow);
	}
}
