/*
 * Carries the appraise list for CommentingOrderTask, which checks the NetBean isVaild flag before
 * sending this object on. The list is null until set.
 */
package com.lordator.cat.opview.ld.taborder.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class CommentingOrderResponse extends NetBean {
	private List<CommentingOrder> appraiseList;

	public List<CommentingOrder> getAppraiseList() {
		return appraiseList;
	}

	public void setAppraiseList(List<CommentingOrder> appraiseList) {
		this.appraiseList = appraiseList;
	}
}
