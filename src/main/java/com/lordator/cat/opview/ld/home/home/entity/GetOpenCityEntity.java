package com.lordator.cat.opview.ld.home.home.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Response carrying the cities where the business is open.
 */
public class GetOpenCityEntity extends NetBean {

	/**
	 * 已经开通业务的城市列表
	 */
	private List<Citys> openCityList;

	/**
	 * @return the openCityList
	 */
	public List<Citys> getOpenCityList() {
		return openCityList;
	}

	/**
	 * @param openCityList
	 *            the openCityList to set
	 */
	public void setOpenCityList(List<Citys> openCityList) {
		this.openCityList = openCityList;
	}

}
