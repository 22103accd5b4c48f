/*
 * Exposes the two tables of CreateTableOpens to content resolvers. Each call maps its URI to a
 * table name through sMatcher and table(), then runs the matching SQLiteDatabase call. Writes
 * notify observers of that URI, and query registers its cursor for those notifications so it sees
 * later changes.
 */
package com.lordator.cat.tools.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.lordator.cat.configer.DBConfiger;

/**
 * 数据提供者: the user table and the restaurant Wi-Fi table under DBConfiger.AUTHORITY. Selection
 * values are passed as arguments.
 */
public class YaodianContentProvider extends ContentProvider {

	private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sMatcher.addURI(DBConfiger.AUTHORITY, DBConfiger.TABLE_USER, 1);
		sMatcher.addURI(DBConfiger.AUTHORITY, DBConfiger.TABLE_RESTAURANT_WIFI, 2);
	}

	private CreateTableOpens mOpens;

	@Override
	public boolean onCreate() {
		mOpens = new CreateTableOpens(getContext());
		return true;
	}

	/**
	 * Only the bare table paths under DBConfiger.AUTHORITY match; any other URI, including one
	 * with a row id appended, throws IllegalArgumentException.
	 */
	private String table(Uri uri) {
		switch (sMatcher.match(uri)) {
		case 1:
			return DBConfiger.TABLE_USER;
		case 2:
			return DBConfiger.TABLE_RESTAURANT_WIFI;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor cursor = mOpens.getReadableDatabase().query(table(uri), projection, selection,
				selectionArgs, null, null, sortOrder);
		// Ties the cursor to the URI so that notifyChange calls from the write methods reach its
		// observers.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/" + table(uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mOpens.getWritableDatabase().insert(table(uri), null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		// SQLiteDatabase.insert returns -1 on failure, so a failed insert gives a URI ending in
		// /-1; the notification is sent either way.
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = mOpens.getWritableDatabase().delete(table(uri), selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = mOpens.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
