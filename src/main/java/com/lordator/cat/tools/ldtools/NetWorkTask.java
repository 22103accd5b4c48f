/*
 * Single-method callback holding the work MyThread runs on its own thread.
 */
package com.lordator.cat.tools.ldtools;

public interface NetWorkTask {
	/**
	 * 在子线程中执行的网络任务
	 */
	public void netWorkListener();

}
