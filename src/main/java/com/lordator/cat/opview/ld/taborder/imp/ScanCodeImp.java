/*
 * Declares one callback, Scan, that receives a scanned code value together with two more strings.
 */
package com.lordator.cat.opview.ld.taborder.imp;

public interface ScanCodeImp {
	/**
	 * 扫码结果回调
	 * */
	public void Scan(String codeValue, String first, String second);
}
