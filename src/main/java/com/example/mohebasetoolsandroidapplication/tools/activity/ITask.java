/*
 * Single-method task contract, in which doExecute performs the network access.
 */
package com.example.mohebasetoolsandroidapplication.tools.activity;

public interface ITask {
	/**
	 * 执行网络访问接口，由子类实现
	 */
	abstract public void doExecute();
}
