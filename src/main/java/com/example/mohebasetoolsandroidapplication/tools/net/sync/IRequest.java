/*
 * Describes a sync request: server path, query parameters, response and database classes, and a
 * Uri.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.sync;

import android.net.Uri;

import java.util.HashMap;

public interface IRequest {
    String getPath();
    Class getResponseType();
    Class getDBResponseType();
    Uri getUri();
    HashMap<String, Object> getParam();
}
