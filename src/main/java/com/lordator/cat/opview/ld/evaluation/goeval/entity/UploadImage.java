/*
 * Holds one comment image: its remote url, local file name, id, cached bitmap and a load status.
 * Plain getters and setters hold the state. The static getters return the three status constants.
 */
package com.lordator.cat.opview.ld.evaluation.goeval.entity;

import android.graphics.Bitmap;

public class UploadImage {

	private String url; 		// 网络图片 的 网络地址
	private String fileName; 	// 本地存储地址
	private String imgId;
	private Bitmap bmp; 		// 本地图片的缓存
	/**
	 * Until setStatus is called, the status is 0, which equals LOADING. The other expected values
	 * are LOADED (1) and lOADED_FALSE (2).
	 */
	private int status;			// bmp的状态 
	public static final int lOADED_FALSE = 2;
	public static final int LOADED = 1;
	public static final int LOADING = 0;
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getImgId() {
		return imgId;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public static int getLoading() {
		return LOADING;
	}

	public static int getLoaded() {
		return LOADED;
	}

	public static int getLoadedFalse() {
		return lOADED_FALSE;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
}
