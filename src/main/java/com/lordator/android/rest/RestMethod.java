/*
 * Sends REST calls to the server whose base address is stored on a User account. The constructor
 * builds one pooled, thread-safe Apache client with fixed timeouts and retries. getRestTemplate
 * wraps that client in a Spring RestTemplate with a Gson converter, which knows the Calendar and
 * OrignalString adapters, and with RestMethodResponseErrorHandler. getForResponseEntity and
 * postForEntity go through that template, wrap Spring's client errors in
 * RestMethodAccessErrorException and return headers and body only. postHttp sends a form post
 * instead, on a one-off client. Requests that carry a session send it as a JSESSIONID cookie.
 */
package com.lordator.android.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lordator.android.auth.User;
import com.lordator.android.content.OrignalString;
import com.lordator.android.content.ServiceLocator;
import com.lordator.android.sync.ResponseEntity;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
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
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RestMethod {

	/**
	 * Static and mutable but read only in the constructor, so a change affects only instances
	 * built afterwards. The 30000 ms value is used for the pool wait, the connect timeout and the
	 * socket read timeout alike.
	 */
	private static int maxConnections = 10;
	private static int socketTimeout = 30000;
	private static final int DEFAULT_MAX_CONNECTIONS = 10;
	private static final int DEFAULT_SOCKET_TIMEOUT = 30 * 1000;
	private static final int DEFAULT_MAX_RETRIES = 5;
	private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;
	private static final String VERSION = "1.1";
	private Context context;
	private final HttpContext httpContext;

	private final DefaultHttpClient httpClient;

	public RestMethod(Context context) {
		this.context = context;

		final HttpParams httpParams = new BasicHttpParams();

		ConnManagerParams.setTimeout(httpParams, socketTimeout);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(maxConnections));
		// The total cap equals the per-route cap, so requests to a single host can use the whole
		// pool of 10.
		ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_CONNECTIONS);

		HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParams, socketTimeout);
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams, DEFAULT_SOCKET_BUFFER_SIZE);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUserAgent(httpParams, String.format("shopclient/%s (http://www.shop.example)", VERSION));
		// URLs without an explicit port use port 80 for http and 443 for https, taken from these
		// registrations.
		final SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		final ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);

		// Exposed only through getHttpContext; requests made through getRestTemplate do not pass
		// it.
		httpContext = new SyncBasicHttpContext(new BasicHttpContext());
		httpClient= new DefaultHttpClient(cm, httpParams);
		// Retry behaviour is left to RetryHandler, which is given DEFAULT_MAX_RETRIES (5).
		httpClient.setHttpRequestRetryHandler(new RetryHandler(DEFAULT_MAX_RETRIES));
	}

	protected Context getContext() {
		return context;
	}

	/**
	 * The account must not be null. getUrl treats a null result as no server configured.
	 */
	public String getBaseUrl(User account) {
		String baseUrl = account.getDataWithString("host-uri");
		return baseUrl;
	}

	/**
	 * Joins the base and the path with exactly one slash at the join when the path has none. For
	 * example, base "api" with path "items" gives "api/items", and base "api/" gives the same. The
	 * path is appended as given, and a null base yields a null URL.
	 */
	public String getUrl(User account, String uriPath) {
		final String baseUrl = getBaseUrl(account);
		String url = null;
		if (baseUrl == null) {
			// do nothing. leave url null.
		} else {
			StringBuilder urlBuilder = new StringBuilder(baseUrl);
			if (!baseUrl.endsWith("/")) {
				urlBuilder.append("/");
			}
			urlBuilder.append(uriPath);
			url = urlBuilder.toString();
		}
		return url;
	}

	/**
	 * Both arguments are ignored; the result is the application-wide client from ServiceLocator,
	 * not the pooled client this instance built.
	 */
	protected HttpClient getHttpClient(User account, String baseUrl) {

		HttpClient httpClient = null;
		ServiceLocator serviceLocator = ServiceLocator.get(context);
		httpClient = serviceLocator.getHttpClient();

		return httpClient;
	}

	/**
	 * Mutates and returns the builder it is given. Hierarchy registration is added so that
	 * Calendar subclasses, such as the one Calendar.getInstance returns, also use the adapter.
	 */
	protected GsonBuilder getGsonBuilder(GsonBuilder gsonBuilder) {
		if (gsonBuilder == null) {
			gsonBuilder = new GsonBuilder();
		}
		gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarTypeAdapter());
		gsonBuilder.registerTypeHierarchyAdapter(Calendar.class,new CalendarTypeAdapter());
		gsonBuilder.registerTypeAdapter(OrignalString.class, new OrignalStringTypeAdapter());
		gsonBuilder.registerTypeHierarchyAdapter(OrignalString.class, new OrignalStringTypeAdapter());
		return gsonBuilder;
	}

	/**
	 * A new Gson and converter list are created on every call, so nothing is shared between
	 * templates.
	 */
	protected List<HttpMessageConverter<?>> getHttpMessageConverters(String baseUrl) {
		List<HttpMessageConverter<?>> httpMessageConverters = new ArrayList<HttpMessageConverter<?>>();
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder = getGsonBuilder(gsonBuilder);
		Gson gson = gsonBuilder.create();
		GsonHttpMessageConverter gsonHttpMessageConverter = new GsonHttpMessageConverter(
			gson);
		httpMessageConverters.add(gsonHttpMessageConverter);
		return httpMessageConverters;
	}

	protected ResponseErrorHandler getResponseErrorHandler() {
		return new RestMethodResponseErrorHandler();
	}

	/**
	 * Each call builds a new template, but all of them share this instance's connection pool. The
	 * Gson converter is appended after Spring's default converters.
	 */
	public RestTemplate getRestTemplate(User account, String baseUrl) {
		HttpComponentsClientHttpRequestFactory httpRequestFactory = new HttpComponentsClientHttpRequestFactory(httpClient);
		RestTemplate restTemplate = new RestTemplate(true, httpRequestFactory);

		List<HttpMessageConverter<?>> httpMessageConverters = getHttpMessageConverters( baseUrl);
		if (httpMessageConverters != null) {
			restTemplate.getMessageConverters().addAll(httpMessageConverters);
		}

		// This handler turns 4xx and 5xx replies into RestMethodResponseErrorException. It is a
		// RuntimeException rather than a RestClientException, so it passes through the catch
		// blocks of the request methods below.
		restTemplate.setErrorHandler(getResponseErrorHandler());

		return restTemplate;
	}
	/**
	 * Builds and discards its own client with 15-second connect and read timeouts, independent of
	 * the pool. The list is sent as a UTF-8 form body. A 200 reply is parsed with a plain Gson,
	 * without the Calendar and OrignalString adapters. Any other status, or any exception during
	 * the call, returns null.
	 */
	public <T> T postHttp(User account, String url,
			Class<T> responseType,List<NameValuePair> list) {
		HttpClient mClient = new DefaultHttpClient();
		HttpParams params = mClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 15000);

		HttpPost httppost = new HttpPost(url);
		httppost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		String sessionId = account.getSessid();
		// The cookie is added only when the session id is non-null, non-empty and not the
		// placeholder text compared here.
		if (sessionId != null && !"暂无数据".equals(sessionId) && !sessionId.equals("")) {
			httppost.setHeader("Cookie", "JSESSIONID="+sessionId);
		}
		try {
			httppost.setEntity(new UrlEncodedFormEntity(list, org.apache.http.protocol.HTTP.UTF_8));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		try {
			HttpResponse mResponse=mClient.execute(httppost); 
			if (mResponse.getStatusLine().getStatusCode()==200) {
				String postresult = EntityUtils.toString(mResponse.getEntity());
				System.out.println("--postresult--"+postresult);
				Gson gson = new Gson();
				return gson.fromJson(postresult, responseType);
			}
		} catch (Exception e) {
		} finally {
			// Runs on success and on failure, so each call's client releases its connections
			// before returning.
			mClient.getConnectionManager().shutdown();
		}
		return null;
	}
	/**
	 * The same url is used as Spring's URI template, with urlVariables filling its placeholders in
	 * order. Only headers and body are copied into the result; the status code is not.
	 */
	public <T> ResponseEntity<T> getForResponseEntity(User account, String url, Class<T> responseType, Object... urlVariables) {
		String baseUrl = url; // FIXME: Currently, use full url

		RestTemplate restTemplate = getRestTemplate(account, baseUrl);
		try {
			org.springframework.http.ResponseEntity<T> springResponseEntity = restTemplate.getForEntity(url, responseType, urlVariables);
			ResponseEntity<T> responseEntity = new ResponseEntity<T>(springResponseEntity.getHeaders(), springResponseEntity.getBody());
			return responseEntity;
		} catch (RestClientException e) {
			// Covers Spring client failures such as I/O errors or body conversion errors; HTTP
			// error replies surface instead as RestMethodResponseErrorException from the error
			// handler.
			throw new RestMethodAccessErrorException(e);
		}
	}

	/**
	 * The request object is serialized by the template's converters. The session cookie follows
	 * the same rule as postHttp; without a session, the entity is sent without extra headers.
	 */
	public <T> ResponseEntity<T> postForEntity(User account, String url, Object request, Class<T> responseType) {
		String baseUrl = url; // FIXME: Currently, use full url
		RestTemplate restTemplate = getRestTemplate(account, baseUrl);
		HttpHeaders headers = new HttpHeaders();
		org.springframework.http.HttpEntity<Object> requestEntity=null;
		String sessionId = account.getSessid();
		if (sessionId == null || "暂无数据".equals(sessionId) || sessionId.equals("")) {
			System.out.println("###############");
			requestEntity = new org.springframework.http.HttpEntity<Object>(request);
		} else {
			headers.add("Cookie", "JSESSIONID="+sessionId);
			System.out.println("JEssionID");
			requestEntity = new org.springframework.http.HttpEntity<Object>(request, headers);
		}
		
		try {
			Date now = new Date();
			org.springframework.http.ResponseEntity<T> springResponseEntity = restTemplate.postForEntity(url, requestEntity, responseType);
			ResponseEntity<T> responseEntity = new ResponseEntity<T>(springResponseEntity.getHeaders(),
				springResponseEntity.getBody());
			return responseEntity;
		} catch (RestClientException e) {
			throw new RestMethodAccessErrorException(e);
		}
	}

	public static class RestUtil {
		/**
		 * True for 4xx and 5xx statuses, the same rule RestMethodResponseErrorHandler.hasError
		 * uses.
		 */
		public static boolean isError(HttpStatus status) {
			HttpStatus.Series series = status.series();
			return (HttpStatus.Series.CLIENT_ERROR.equals(series) || HttpStatus.Series.SERVER_ERROR.equals(series));
		}
	}

	public DefaultHttpClient getHttpClient() {
		return httpClient;
	}

	public HttpContext getHttpContext() {
		return httpContext;
	}

	/**
	 * Compared as an exact string against ErrorResponse.code, while HTTP_STATUS_INVALID_TOKEN is
	 * the numeric HTTP status.
	 */
	private static final String HTTP_CODE_INVALID_TOKEN = "40303";
	public static final int HTTP_STATUS_INVALID_TOKEN = 403;

	public static class ErrorResponse {
		public String code;
		public String message;

		/**
		 * A null or different code gives false, because equals is called on the constant.
		 */
		public boolean isInvalidToken() {
			return HTTP_CODE_INVALID_TOKEN.equals(code);
		}
	}

	/**
	 * Gives each request a fresh context that carries the account under
	 * ServiceLocator.HTTP_CONTEXT_ACCOUNT, so anything reading that attribute during the request
	 * can see which account sent it.
	 */
	static class ClientHttpRequestFactory extends HttpComponentsClientHttpRequestFactory {

		private User account;

		public ClientHttpRequestFactory(HttpClient httpClient, User account) {
			super(httpClient);
			this.account = account;
		}

		@Override
		protected HttpContext createHttpContext(HttpMethod httpMethod, URI uri) {
			BasicHttpContext httpContext = new BasicHttpContext();
			httpContext.setAttribute(ServiceLocator.HTTP_CONTEXT_ACCOUNT, account);
			return httpContext;
		}

	}

}
