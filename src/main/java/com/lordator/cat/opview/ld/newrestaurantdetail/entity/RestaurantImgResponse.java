/*
 * NetBean response with two lists: hall images as plain strings and rooms as RestaurantImg
 * entries. These match the types HallAdapter.setData and RestaurantImgAdapter.setData accept, and
 * both lists stay null until set.
 */
package com.lordator.cat.opview.ld.newrestaurantdetail.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

public class RestaurantImgResponse extends NetBean{
	
	private List<String> hallImgList;
	private List<RestaurantImg> roomsList;
	
	public List<String> getHallImgList() {
		return hallImgList;
	}
	public void setHallImgList(List<String> hallImgList) {
		this.hallImgList = hallImgList;
	}
	public List<RestaurantImg> getRoomsList() {
		return roomsList;
	}
	public void setRoomsList(List<RestaurantImg> roomsList) {
		this.roomsList = roomsList;
	}
	

}
