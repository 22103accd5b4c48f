/*
 * Builds Apache HttpClient objects and parameters with 15-second timeouts, and composes a
 * User-Agent string from the app's label or Application class name, its version name and optional
 * comments. It also posts form-encoded parameters through a client obtained from ServiceLocator
 * and reads the "message" field out of a JSON response body. The factory methods combine:
 * newDefaultHttpParams can feed both newThreadSafeClientConnManager and newDefaultHttpClient.
 * getHttpResponseByPost and getResponseMessage form a request/read pair.
 */
package com.example.mohebasetoolsandroidapplication.tools.utils;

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
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * 用于发送http
 */
public class HttpUtils_2 {
	
	public static DefaultHttpClient newDefaultHttpClient(ClientConnectionManager cman, HttpParams params) {
		return new DefaultHttpClient(cman, params);
	}
	
	/**
	 * Both timeouts are in milliseconds. Passing the same params object to
	 * newThreadSafeClientConnManager and newDefaultHttpClient gives the pool and the client the
	 * same settings.
	 */
	public static BasicHttpParams newDefaultHttpParams(){
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 15000);//连接超时15S
		HttpConnectionParams.setSoTimeout(params, 15000);//读取超时15S
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		return params;
	}
	
	/**
	 * Unlike newDefaultHttpParams, only the two timeouts change here. The client keeps its own
	 * default connection manager, charset and protocol version.
	 */
	public static HttpClient getHttpClientSimple(){
		HttpClient client = new DefaultHttpClient();
		
		HttpParams params = client.getParams();
		//timeout: read data from the server
		HttpConnectionParams.setSoTimeout(params, 15 * 1000);
		//timeout: connect to the server
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		
		return client;
	}
	
	/**
	 * Plain sockets serve http on port 80 and SSL sockets serve https on port 443. A URI with any
	 * other scheme fails at execute time because no Scheme is registered for it.
	 */
	public static ClientConnectionManager newThreadSafeClientConnManager(HttpParams params){
		SchemeRegistry schreg = new SchemeRegistry();
		schreg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schreg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		return new ThreadSafeClientConnManager(params, schreg);
	}

	/**
	 * Example: label "Shop", version "2.1" and comments ["a","b"] give "Shop/2.1 (a; b)". Comments
	 * are appended only when an app name was found, so they never appear on their own.
	 */
	public static String getUserAgent(Context context, List<String> comments) {
		StringBuilder ua = new StringBuilder();
		String contextUserAgent = getContextUserAgent(context);
		if (contextUserAgent != null) {
			ua.append(contextUserAgent);
			appendComments(comments, ua);
		}
		String webViewUserAgent = getWebViewUserAgent(context);
		if (webViewUserAgent != null) {
			if (ua.length() > 0) {
				ua.append(' ');
			}
			ua.append(webViewUserAgent);
		}
		return ua.toString();
	}

	public static String getSimpleUserAgent(Context context, List<String> comments) {
		StringBuilder ua = new StringBuilder();
		String contextUserAgent = getContextUserAgent(context);
		if (contextUserAgent != null) {
			ua.append(contextUserAgent);
			appendComments(comments, ua);
		}
		return ua.toString();
	}
	
	/**
	 * Returns null only when no application name is found. A null or empty version name leaves
	 * just the name, with no slash.
	 */
	private static String getContextUserAgent(Context context) {
		StringBuilder ua = new StringBuilder();
		CharSequence appName = getApplicationName(context);
		if (appName != null) {
			ua.append(appName);
			String appVersionStr = getPackageVersionName(context);
			if (appVersionStr != null && appVersionStr.length() > 0) {
				ua.append('/');
				ua.append(appVersionStr);
			}
			return ua.toString();
		}
		return null;
	}

	private static String getWebViewUserAgent(Context context) {
		// no WebView user agent is added
		return null;
	}

	/**
	 * When the manifest names a custom Application class, the runtime class's simple name is used
	 * instead of the label; for example, com.x.MyApp yields "MyApp".
	 */
	private static CharSequence getApplicationName(Context context) {
		ApplicationInfo appInfo = context.getApplicationInfo();
		if (appInfo.className != null) {
			return context.getApplicationContext().getClass().getSimpleName();
		}
		return context.getPackageManager().getApplicationLabel(appInfo);
	}

	private static String getPackageVersionName(Context context) {
		// this method will get version string of the application itself
		String contextPackage = context.getPackageName();
		String versionStr = null;
		try {
			// Flag 0 asks for no extra package details. A NameNotFoundException leaves versionStr
			// null, which getContextUserAgent treats as no version.
			PackageInfo info = context.getPackageManager().getPackageInfo(contextPackage, 0);
			versionStr = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionStr;
	}

	private static void appendComments(List<String> comments, StringBuilder ua) {
		if ((comments != null) && (!comments.isEmpty())) {
			ua.append(" (");
			// len marks the position right after " (", so the first comment gets no "; " separator
			// and each later one does.
			int len = ua.length();
			for (String comment : comments) {
				if (ua.length() != len) {
					ua.append("; ");
				}
				ua.append(comment);
			}
			ua.append(')');
		}
	}
	
	/**
	 * 使用postParams以post的方式获取一个HttpResponse
	 */
	public static HttpResponse getHttpResponseByPost(String uri, List<NameValuePair> postParams, Context context) throws Exception {
		HttpResponse response = null;
		HttpClient client = ServiceLocator.get(context).getHttpClient();
		//以post的方式发请求
		HttpPost post = new HttpPost(uri);
		// The parameters become a URL-encoded form body in UTF-8, and the entity carries the
		// matching form content type.
		HttpEntity entity = new UrlEncodedFormEntity(postParams, HTTP.UTF_8);
		post.setEntity(entity);
		
		// Non-2xx statuses come back as a normal response. I/O failures and timeouts propagate to
		// the caller as exceptions.
		response = client.execute(post);
		return response;
	}
	
	public static String getResponseMessage(HttpResponse response) throws Exception {
		String jsonStr = StringUtils.convertStreamToString(response.getEntity().getContent());
		String result = "";
		if(!TextUtils.isEmpty(jsonStr)){
			// A non-empty body must be a JSON object containing "message", otherwise getString
			// throws JSONException and it propagates. An empty message falls back to the raw body,
			// and an empty body yields "".
			JSONObject object = new JSONObject(jsonStr);
			result = object.getString("message");
			if(TextUtils.isEmpty(result)){
				result = jsonStr;
			}
		}
		return result;
	}
	
}
