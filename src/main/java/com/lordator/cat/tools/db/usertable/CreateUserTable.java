/*
 * Maps a Users object to ContentValues with the default ContentMapper and inserts them into the
 * provider at the user table URI.
 */
package com.lordator.cat.tools.db.usertable;

import android.content.ContentValues;

import com.example.mohebasetoolsandroidapplication.tools.content.ContentMapper;
import com.lordator.cat.auth.Users;
import com.lordator.cat.configer.DBConfiger;
import com.lordator.cat.tools.db.YaodianContentProvider;

public class CreateUserTable {

	private YaodianContentProvider mContentProvider;

	public CreateUserTable(YaodianContentProvider mContentProvider) {
		this.mContentProvider = mContentProvider;
	}

	/**
	 * Builds a new ContentMapper reference on each call, then passes the result to the provider
	 * this object was built with; the returned row URI is discarded.
	 */
	public void insert(Users user) {
		ContentMapper mapper=ContentMapper.getDefaultContentMapper();
		ContentValues values = mapper.toContentValues(user);
		mContentProvider.insert(DBConfiger.mURI_USER, values);
	}

}
