/*
 * Serializable holder pairing a dish id with the address of its image, set and read through plain
 * accessors.
 */
package com.lordator.cat.opview.ld.order.dish.businessdata;

import java.io.Serializable;

// 大图轮播图
public class Dishlistinfo implements Serializable {

	private int  dishId   ; // 商品id
	private String  imgUrl ;  // 图片地址 
	public int getDishId() {
		return dishId;
	}
	public void setDishId(int dishId) {
		this.dishId = dishId;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
}
