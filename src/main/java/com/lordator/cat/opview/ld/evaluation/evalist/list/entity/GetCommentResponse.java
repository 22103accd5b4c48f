/*
 * Reply bean for one page of comments. It carries the comment entries, the comment and photo
 * counts, and four float scores, all exposed through read-only getters.
 */
package com.lordator.cat.opview.ld.evaluation.evalist.list.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of comment.json: one page of comments with the restaurant's counts and scores.
 */
public class GetCommentResponse extends NetBean {
	private int commentNum;
	private int showImgNum;
	private List<CommentList> commentList;
	private float environmentScore;
	private float flavorScore;
	/**
	 * score is a separate field; nothing here derives it from the three aspect scores.
	 */
	private float score;
	private float serviceScore;

	public int getCommentNum() {
		return commentNum;
	}

	public int getShowImgNum() {
		return showImgNum;
	}

	public List<CommentList> getCommentList() {
		return commentList;
	}

	public float getEnvironmentScore() {
		return environmentScore;
	}

	public float getFlavorScore() {
		return flavorScore;
	}

	public float getScore() {
		return score;
	}

	public float getServiceScore() {
		return serviceScore;
	}
}
