// Stand-in for the Baidu Location SDK's LocationClientOption: how often a LocationClient reports and whether with an address.
package com.baidu.location;

public class LocationClientOption {

	int scanSpan;
	String addrType = "";

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setPriority(int priority) {
	}

	public void setProdName(String prodName) {
	}

	/** Milliseconds between fixes; below 1000 the client reports once per start(). */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	/** "all" adds the address to each fix. */
	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
}
