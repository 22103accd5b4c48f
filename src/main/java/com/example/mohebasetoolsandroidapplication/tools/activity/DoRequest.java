package com.example.mohebasetoolsandroidapplication.tools.activity;

/**
 * Extends ITask with the hooks a request task offers: its path, a callback before posting,
 * network-error handling and an IP-switch flag.
 */
public interface DoRequest extends ITask {
	/**
	 * 获取请求路径
	 * @return
	 */
	public String getPath();
	/**
	 * 发送post请求之前执行的操作
	 */
	public void beforeNetPost(ITask bact);
	
	/**
	 * 发送net异常的操作
	 */
	public void HttpExcepTion() ;
	
	
	public boolean isSwitchIp() ;
}
