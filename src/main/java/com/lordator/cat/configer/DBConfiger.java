package com.lordator.cat.configer;

import android.net.Uri;

public class DBConfiger {

	/** 设置数据库名称 */
	public static final String DB_NAME = "yaodianNet.db";
	/**
	 * Kept apart from DB_NAME, so a backup file and the live database can exist side by side.
	 */
	public static final String BACKUP_DB_NAME = "yaodianNet_backup.db";
	public static final int DB_VERSION = 1;

	/** assets 数据库sql路径 */
	public static final String DB_ASSETSPATH = "sql/yaodianNet";

	/** 表 */
	/** 个人信息 表 */
	public static final String TABLE_USER = "usertable";

	/** 餐厅wifi 表 */
	public static final String TABLE_RESTAURANT_WIFI = "restaurantWifitable";


	/** 自定义主机名, 类似于网址 */
	public static final String AUTHORITY = "com.lordator.cat.db.YaodianContentProvider";
	/** uri 头 */
	public static final String URI_HEAD = "content://" + AUTHORITY + "/";

	/** 个人信息 uri */
	public static final Uri mURI_USER = Uri.parse(URI_HEAD + TABLE_USER);

	/** 餐厅wifi uri */
	public static final Uri mURI_RESTAURANT_WIFI = Uri.parse(URI_HEAD + TABLE_RESTAURANT_WIFI);



}
