/*
 * Holds one city's id, name, host and port. toString writes them as one comma-separated line, and
 * initBean reads that same format back.
 */
package com.lordator.cat.opview.ld.home.home.entity;

public class Citys {

	public static final String CITY_KEY = "Citybean";

	private int cityId;
	private String cityName;
	private String centerIP;
	private String centerPort;

	/**
	 * With false, the fields stay at 0 and null.
	 */
	public Citys(boolean isDefault) {
		super();
		if (isDefault) {
			this.cityId = 4246;
			this.cityName = "大连";
			this.centerIP = "api.service.example";
			this.centerPort = "80";
		}
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCenterPort() {
		return centerPort;
	}

	public void setCenterPort(String centerPort) {
		this.centerPort = centerPort;
	}

	public String getCenterIP() {
		return centerIP;
	}

	public void setCenterIP(String centerIP) {
		this.centerIP = centerIP;
	}

	/**
	 * Null fields are written as the text null, so a city with only id 4246 set gives
	 * 4246,null,null,null.
	 */
	public String toString() {
		String bean = cityId + ",";
		bean += cityName + ",";
		bean += centerIP + ",";
		bean += centerPort;
		return bean;
	}

	/**
	 * Returns false when the input is null, has fewer than four parts or has a non-numeric id.
	 * Fields assigned before the failure keep their new values. A comma inside a value shifts the
	 * later parts.
	 */
	public boolean initBean(String citybean) {
		try {
			String[] bean = citybean.split(",");
			this.cityId = Integer.valueOf(bean[0]);
			this.cityName = bean[1];
			this.centerIP = bean[2];
			this.centerPort = bean[3];
		} catch (Exception e) {
			System.out.println("城市格式转换失败");
			return false;
		}
		return true;
	}

}
