/*
 * Plain holder that pairs a dzmc string with a real address string; both start null and are only
 * set and read through the accessors below.
 */
package com.lordator.cat.opview.ld.webview.util;

/**
 * 地址实体
 */
public class SurfaceHistroy {
	private String dzmc;
	private String realAddress;
	public String getDzmc() {
		return dzmc;
	}
	public void setDzmc(String dzmc) {
		this.dzmc = dzmc;
	}
	public String getRealAddress() {
		return realAddress;
	}
	public void setRealAddress(String realAddress) {
		this.realAddress = realAddress;
	}
}
