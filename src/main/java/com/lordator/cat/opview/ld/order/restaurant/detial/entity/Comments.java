package com.lordator.cat.opview.ld.order.restaurant.detial.entity;

import java.io.Serializable;

/**
 * One comment on a restaurant. average is the mean of its scores; commentState 1 超赞, 2 好评, 3
 * 中差.
 */
public class Comments implements Serializable {
	private String userName;
	private String content;
	private String commentDate;
	private float average;
	private float score;
	private int commentState;

	public String getUserName() {
		return userName;
	}

	public String getContent() {
		return content;
	}

	public String getCommentDate() {
		return commentDate;
	}

	public float getAverage() {
		return average;
	}

	public float getScore() {
		return score;
	}

	public int getCommentState() {
		return commentState;
	}
}
