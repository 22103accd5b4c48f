/*
 * Describes a typed POST sync request whose body is a multi-value map of strings.
 */
package com.lordator.android.sync;

import android.net.Uri;

import org.springframework.util.MultiValueMap;

public interface IRequestPostV2<T> {

	Class<T> getResponseType();

	Class getDBResponseType();

	Uri getUri();

	String getPath();

	MultiValueMap<String, String> getRequests();

}
