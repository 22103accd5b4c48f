package com.lordator.cat.opview.ld.home.citylist.entity;

import com.lordator.cat.opview.ld.home.citylist.active.City;
import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of getCity.json: the districts of a city.
 */
public class CityResponse extends NetBean {
	private List<City> areaList;

	public List<City> getAreaList() {
		return areaList;
	}
}
