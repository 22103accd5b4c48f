/*
 * Opens the app database by the name and version in DBConfiger and creates its two tables when the
 * file is first made. A higher DBConfiger.DB_VERSION runs onUpgrade, which drops both tables and
 * recreates them empty, so the stored user and Wi-Fi rows are lost.
 */
package com.lordator.cat.tools.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordator.cat.configer.DBConfiger;

/**
 * 建表: opens yaodianNet.db and creates the user table and the restaurant Wi-Fi table with the
 * columns of Users and RestaurantWifiInfo.
 */
public class CreateTableOpens extends SQLiteOpenHelper {

	public CreateTableOpens(Context context) {
		super(context, DBConfiger.DB_NAME, null, DBConfiger.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each table gets an AUTOINCREMENT _id key, the column name that Android cursor adapters
		// expect.
		db.execSQL("CREATE TABLE " + DBConfiger.TABLE_USER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " userId INTEGER, userName TEXT, mobileNo TEXT, lot REAL, lat REAL, photoPath TEXT,"
				+ " sessionTime INTEGER, userEmail TEXT, logindate TEXT, defaultAddressId INTEGER,"
				+ " servicePassword TEXT, score INTEGER)");
		db.execSQL("CREATE TABLE " + DBConfiger.TABLE_RESTAURANT_WIFI + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " wifiName TEXT, wifiIp INTEGER, wifiMac TEXT, restaurantId INTEGER, restaurantIp TEXT,"
				+ " wifiId INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + DBConfiger.TABLE_USER);
		db.execSQL("DROP TABLE IF EXISTS " + DBConfiger.TABLE_RESTAURANT_WIFI);
		onCreate(db);
	}
}
