/*
 * Builds a CursorLoader over the user table URI that returns every row and column, sorted by
 * userId ascending.
 */
package com.lordator.cat.tools.db.usertable;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.lordator.cat.configer.DBConfiger;

public class UserLoaderCreator {

	public static Loader<Cursor> createUserLoader(Context mContext){

		String sortOrder = "userId asc";

		// The null projection selects all columns, and the null selection and selection arguments
		// select all rows.
		return new CursorLoader(mContext, DBConfiger.mURI_USER, null, null,
				null, sortOrder);
	}
}
