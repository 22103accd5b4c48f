package com.lordator.cat.opview.ld.evaluation.evalist.list.entity;

import com.lordator.cat.opview.ld.order.restaurant.detial.entity.Comments;

import java.io.Serializable;
import java.util.List;

/**
 * A comment of the comment list: a restaurant comment with its photos (imgList, null when
 * there are none).
 */
public class CommentList extends Comments {
	private List<Img> imgList;

	public List<Img> getImgList() {
		return imgList;
	}

	/**
	 * One photo of a comment: img is its address.
	 */
	public static class Img implements Serializable {
		private String img;

		public String getImg() {
			return img;
		}
	}
}
