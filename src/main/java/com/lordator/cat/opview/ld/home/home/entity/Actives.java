package com.lordator.cat.opview.ld.home.home.entity;

/**
 * A banner of the home page: imgPath is its picture, url the page it opens.
 */
public class Actives {
	private String imgPath;
	private String url;

	public String getImgPath() {
		return imgPath;
	}

	public String getUrl() {
		return url;
	}
}
