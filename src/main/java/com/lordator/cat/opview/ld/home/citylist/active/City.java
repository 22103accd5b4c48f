/*
 * Holds one area for the city list: numeric id, display name, a hot flag (1 hot, 0 not) and a head
 * character used for ordering.
 */
package com.lordator.cat.opview.ld.home.citylist.active;

public class City {

	// 区域编号 area_id: 21，
	private int areaId;
	// 区域名称 area_name:天津市，
	private String areaName;

	// 0 不为热门城市节点 1 为热门城市节点
	private int isHot;

	// 用于排序
	private String headChar;

	/**
	 * isHot is not set here and stays 0, so a city built this way is never counted as hot by a
	 * later isHot check.
	 */
	public City(int areaId, String areaName, String headChar) {
		super();
		this.areaId = areaId;
		this.areaName = areaName;
		this.headChar = headChar;
	}

	public City() {
		super();
	}

	public String getHeadChar() {
		return headChar;
	}

	public void setHeadChar(String headChar) {
		this.headChar = headChar;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

}
