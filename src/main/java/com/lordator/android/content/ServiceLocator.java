/*
 * Keeps one ServiceLocator per application context and hands out a shared HttpClient from it.
 * get() always keys the instance by the application context, so every component of one app reaches
 * the same locator. The map's weak keys, plus the locator's weak reference back to its context,
 * let an unused context and its entry be collected. getHttpClient builds its client lazily through
 * HttpUtils_2.getHttpClientSimple and holds it only weakly, so it is rebuilt once nothing else
 * keeps it alive. newDefaultHttpClient builds a separate pooled client with the app's user agent.
 */
package com.lordator.android.content;

import android.content.Context;

import com.lordator.android.utils.HttpUtils_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ServiceLocator {

	/**
	 * {@link HttpContext}에 저장된 {@link Account}의 키.
	 */
	public static final String HTTP_CONTEXT_ACCOUNT = "ld.account";

	private static final WeakHashMap<Context, ServiceLocator> instanceMap = new WeakHashMap<Context, ServiceLocator>();
	private final WeakReference<Context> contextRef;
	private Reference<HttpClient> httpClientRef;

	public ServiceLocator(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	public static ServiceLocator get(Context context) {
		Context appContext = context.getApplicationContext();
		// WeakHashMap is not thread-safe, so lookup and insert share one lock; this keeps two
		// threads from creating two locators for one context.
		synchronized (instanceMap) {
			ServiceLocator instance = instanceMap.get(appContext);
			if (instance == null) {
				instance = new ServiceLocator(appContext);
				instanceMap.put(appContext, instance);
			}
			return instance;
		}
	}

	/**
	 * Synchronized so concurrent callers whose reference was cleared get one new client rather
	 * than each building their own.
	 */
	public synchronized HttpClient getHttpClient() {
		HttpClient httpClient = null;
		if (httpClientRef != null) {
			httpClient = httpClientRef.get();
		}
		if (httpClient == null) {
			httpClient = HttpUtils_2.getHttpClientSimple();
			httpClientRef = new WeakReference<HttpClient>(httpClient);
		}
		return httpClient;
	}

	public Context getContext() {
		return contextRef.get();
	}

	protected HttpClient newHttpClient() {
		DefaultHttpClient httpClient = newDefaultHttpClient();
		Context context = getContext();
		return httpClient;
	}

	DefaultHttpClient newDefaultHttpClient() {
		BasicHttpParams params = HttpUtils_2.newDefaultHttpParams();
		Context context = getContext();
		// The context can already be collected; the user agent is then left at the default params'
		// value, as it is for a null or empty agent.
		if (context != null) {
			String userAgent = HttpUtils_2.getUserAgent(context, null);
			if (userAgent != null && userAgent.length() > 0) {
				HttpProtocolParams.setUserAgent(params, userAgent);
			}
		}
		ClientConnectionManager connManager = HttpUtils_2.newThreadSafeClientConnManager(params);
		DefaultHttpClient httpClient = HttpUtils_2.newDefaultHttpClient(connManager, params);
		return httpClient;
	}
}
