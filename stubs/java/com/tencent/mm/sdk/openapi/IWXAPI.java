// Stand-in for the WeChat SDK's IWXAPI: the link to the WeChat app, which is not on this device.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** The WeChat API level installed; 0 when WeChat is absent, so WeChat Pay is never offered. */
	int getWXAppSupportAPI();
}
