package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import java.util.List;

/**
 * A room of the restaurant with its photos.
 */
public class RestaurantImg {
	private String name;
	private String detail;
	private List<String> imgPath;

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public List<String> getImgPath() {
		return imgPath;
	}
}
