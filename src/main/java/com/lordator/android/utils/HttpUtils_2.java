/*
 * Builds Apache HttpClient instances and their settings, composes a User-Agent string from the
 * app's name and version, and posts URL-encoded forms whose JSON reply can be reduced to a
 * message. To get a pooled client, pass the params from newDefaultHttpParams to both
 * newThreadSafeClientConnManager and newDefaultHttpClient. The User-Agent methods share private
 * helpers: first the name/version part, then an optional parenthesised list of extra strings. The
 * class holds no state, and every method is static.
 */
package com.lordator.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lordator.android.content.ServiceLocator;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

public class HttpUtils_2 {

    /**
     * Wraps the given manager and params without changing them; pass the manager from
     * newThreadSafeClientConnManager so threads can share connections.
     */
    public static DefaultHttpClient newDefaultHttpClient(
            final ClientConnectionManager manager, final HttpParams params) {

        final DefaultHttpClient httpClient = new DefaultHttpClient(manager,
                params);

        return httpClient;
    }

    /**
     * Both timeouts are in milliseconds, so each is 15 seconds; request bodies use the UTF-8
     * charset and requests use HTTP/1.1.
     */
    public static BasicHttpParams newDefaultHttpParams() {
        // http parameters
        final BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000); // 连接超时
        HttpConnectionParams.setSoTimeout(httpParams, 15000); // 传输超时
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

        return httpParams;
    }

    /**
     * Keeps DefaultHttpClient's own connection manager and default params and changes only the two
     * 15-second timeouts; charset and protocol version stay at their defaults.
     */
    public static HttpClient getHttpClientSimple() {
        HttpClient client = new DefaultHttpClient();
        final HttpParams httpParams = client.getParams();
        HttpConnectionParams.setSoTimeout(httpParams, 15000); // 传输超时
        HttpConnectionParams.setConnectionTimeout(httpParams, 15000); // 连接超时

        return client;
    }

    public static ClientConnectionManager newThreadSafeClientConnManager(
            final HttpParams params) {

        // Only plain http on port 80 and https on port 443 are registered, so a request with any
        // other scheme fails in this manager.
        final SchemeRegistry schreg = new SchemeRegistry();
        schreg.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schreg.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));
        return new ThreadSafeClientConnManager(params, schreg);
    }

    /**
     * Joins the app part, e.g. "App/1.2 (a; b)", with the web-view part, adding one space only
     * when both are present; getWebViewUserAgent returns null, so the result equals
     * getSimpleUserAgent's.
     */
    public static String getUserAgent(final Context context,
                                      final List<String> strings) {
        final StringBuilder ua = new StringBuilder();
        final String contextUa = getContextUserAgent(context);
        // The extra strings attach only to the app part, so they are dropped when the app name is
        // null.
        if (contextUa != null) {
            ua.append(contextUa);
            appendComments(strings, ua);
        }
        final String webViewUa = getWebViewUserAgent(context);
        if (webViewUa != null) {
            if (ua.length() > 0) {
                ua.append(' ');
            }
            ua.append(webViewUa);
        }
        return ua.toString();
    }

    public static String getSimpleUserAgent(final Context context,
                                            final List<String> strings) {
        final StringBuilder ua = new StringBuilder();
        final String contextUa = getContextUserAgent(context);
        if (contextUa != null) {
            ua.append(contextUa);
            appendComments(strings, ua);
        }
        return ua.toString();
    }

    /**
     * Returns null only when the application name is null; a null or empty version leaves just the
     * name, e.g. "App" instead of "App/1.2".
     */
    private static String getContextUserAgent(final Context context) {
        final CharSequence appName = getApplicationName(context);
        if (appName == null) {
            return null;
        }
        final StringBuilder ua = new StringBuilder();
        ua.append(appName);
        final String versionName = getPackageVersionName(context);
        if (versionName != null && versionName.length() > 0) {
            ua.append('/');
            ua.append(versionName);
        }
        return ua.toString();
    }

    private static String getWebViewUserAgent(final Context context) {
        return null;
    }

    /**
     * If the manifest declares a custom Application class, the simple class name of the running
     * Application object is used; otherwise the label from PackageManager is used.
     */
    private static CharSequence getApplicationName(final Context context) {
        final ApplicationInfo info = context.getApplicationInfo();
        final CharSequence name;
        if (info.className != null) {
            name = context.getApplicationContext().getClass()
                    .getSimpleName();
        } else {
            name = context.getPackageManager().getApplicationLabel(
                    info);
        }

        return name;
    }

    /**
     * Looks up this package's own PackageInfo and returns null if the lookup fails or versionName
     * is unset.
     */
    private static String getPackageVersionName(final Context context) {
        final String name = context.getPackageName();
        String versionName = null;
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(name, 0);
            versionName = packageInfo.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            // ignore
        }
        return versionName;
    }

    /**
     * Does nothing for a null or empty list; otherwise it appends " (", the items joined by "; ",
     * and ")", so ["a", "b"] gives " (a; b)".
     */
    private static void appendComments(final List<String> strings,
                                       final StringBuilder ua) {
        if ((strings == null) || strings.isEmpty()) {
            return;
        }

        ua.append(" (");
        final int initLen = ua.length();

        for (final String string : strings) {
            // Comparing against the length just after " (" puts a separator before every item
            // except the first.
            if (ua.length() != initLen) {
                ua.append("; ");
            }
            ua.append(string);
        }

        ua.append(')');
    }

    /**
     * The client comes from ServiceLocator for the given context, and the pairs are URL-encoded as
     * UTF-8 into the POST body. The response is returned unread, so the caller must consume its
     * entity; network and encoding errors propagate as exceptions.
     */
    public static HttpResponse getHttpResponseByPost(String url,
                                                     List<NameValuePair> pairs, Context context) throws Exception {
        HttpClient client = ServiceLocator.get(context).getHttpClient();

        HttpPost post = new HttpPost(url);
        HttpEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");
        post.setEntity(entity);
        HttpResponse response = client.execute(post);
        return response;

    }

    /**
     * Reads the whole body as text and parses it as a JSON object; an empty body yields an empty
     * string.
     */
    public static String getResponseMessage(HttpResponse response)
            throws Exception {

        String content = StringUtils.convertStreamToString(response
                .getEntity().getContent());

        String message = "";

        if (!TextUtils.isEmpty(content)) {
            JSONObject object = new JSONObject(content);

            // getString throws when the key is absent, and a body that is not JSON also throws.
            message = object.getString("message");

            // An empty message falls back to the raw body text.
            if (TextUtils.isEmpty(message)) {
                message = content;
            }
        }

        return message;
    }

}
