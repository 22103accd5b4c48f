/*
 * Post request description with a typed response class and MultiValueMap fields; it does not
 * extend IRequest.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.sync;

import android.net.Uri;

import org.springframework.util.MultiValueMap;

public interface IRequestPostV2<T> {
    String getPath();

    Class<T> getResponseType();

    Class getDBResponseType();

    Uri getUri();

    MultiValueMap<String, String> getRequests();
}
