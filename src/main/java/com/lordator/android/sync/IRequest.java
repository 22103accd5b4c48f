/*
 * Describes a sync request: response classes, content Uri, server path and query parameters.
 */
package com.lordator.android.sync;

import android.net.Uri;

import java.util.HashMap;

public interface IRequest {

	Class getResponseType();

	Class getDBResponseType();

	Uri getUri();

	String getPath();

	HashMap<String, Object> getParam();

}
