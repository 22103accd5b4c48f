package com.lordator.cat.tools.activity.entity;

import com.lordator.cat.opview.ld.evaluation.goeval.entity.UploadImage;

import java.util.List;

/**
 * Reply of an image upload: each uploaded file's name and the id the server gave it.
 */
public class UploadImageResponse extends NetBean {
	private List<UploadImage> imgs;

	public List<UploadImage> getImgs() {
		return imgs;
	}
}
