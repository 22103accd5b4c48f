/*
 * Thread whose run calls the given NetWorkTask once on the new thread after start(); a null task
 * does nothing.
 */
package com.lordator.cat.tools.ldtools;

public class MyThread extends Thread {

	public NetWorkTask netWorkTask = null;

	/**
	 * @param netWorkTask 在线程中执行的任务
	 */
	public MyThread(NetWorkTask netWorkTask) {
		this.netWorkTask = netWorkTask;
	}

	@Override
	public void run() {
		super.run();
		if (netWorkTask != null) {
			netWorkTask.netWorkListener();
		}
	}

}
