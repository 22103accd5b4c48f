/*
 * Table row for one restaurant Wi-Fi network, with each field mapped to a column named after it
 * through @Column. wifiId acts as the row id.
 */
package com.lordator.cat.tools.wlan.swicthIp;

import com.example.mohebasetoolsandroidapplication.tools.content.Column;
import com.lordator.cat.tools.db.TableT;

@SuppressWarnings("serial")
public class RestaurantWifiInfo extends TableT {
	@Column(name = "wifiName")
	private String wifiName;				
	@Column(name = "wifiIp")
	private int wifiIp;
	@Column(name = "wifiMac")
	private String wifiMac;
	@Column(name = "restaurantId")
	private int restaurantId;
	@Column(name = "restaurantIp")
	private String restaurantIp;
	@Column(name = "wifiId")
	private Integer wifiId;
	public String getWifiName() {
		return wifiName;
	}
	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;
	}
	public int getWifiIp() {
		return wifiIp;
	}
	public void setWifiIp(int wifiIp) {
		this.wifiIp = wifiIp;
	}
	public String getWifiMac() {
		return wifiMac;
	}
	public void setWifiMac(String wifiMac) {
		this.wifiMac = wifiMac;
	}
	public int getRestaurantId() {
		return restaurantId;
	}
	public void setRestaurantId(int restaurantId) {
		this.restaurantId = restaurantId;
	}
	public String getRestaurantIp() {
		return restaurantIp;
	}
	public void setRestaurantIp(String restaurantIp) {
		this.restaurantIp = restaurantIp;
	}
	public Integer getWifiId() {
		return wifiId;
	}
	public void setWifiId(Integer wifiId) {
		this.wifiId = wifiId;
	}
	@Override
	public int getId() {
		return wifiId;
	}

}
