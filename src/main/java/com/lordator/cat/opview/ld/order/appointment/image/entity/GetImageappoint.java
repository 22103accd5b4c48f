package com.lordator.cat.opview.ld.order.appointment.image.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of condition.json: the photos of a desk and its name.
 */
public class GetImageappoint extends NetBean {
	private List<Iamgeurl> imgList;
	private String name;

	public List<Iamgeurl> getImgList() {
		return imgList;
	}

	public String getName() {
		return name;
	}
}
