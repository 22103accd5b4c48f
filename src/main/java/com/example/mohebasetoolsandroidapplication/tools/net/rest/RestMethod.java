/*
 * Builds and runs HTTP requests on behalf of a user account. The constructor creates one Apache
 * DefaultHttpClient with a thread-safe connection pool, timeouts and a retry handler, and every
 * request method here uses that client. RestTemplates wrap the client with a Gson converter that
 * knows the Calendar and OrignalString adapters, and with a custom error handler. postForEntity is
 * the main entry: it adds a session cookie and either posts through a cached RestTemplate or, for
 * a fixed set of zip endpoint names, hands off to postZipHttp, which posts form fields directly
 * and gunzips the body. postHttp and postZipHttp set the shared client's timeouts to 15 seconds,
 * and later requests keep that setting.
 */
package com.example.mohebasetoolsandroidapplication.tools.net.rest;

import android.content.Context;

import com.example.mohebasetoolsandroidapplication.tools.auth.LDKJUser;
import com.example.mohebasetoolsandroidapplication.tools.content.OrignalString;
import com.lordator.android.content.ServiceLocator;
import com.example.mohebasetoolsandroidapplication.tools.net.entyhandler.RetryHandler;
import com.example.mohebasetoolsandroidapplication.tools.net.sync.ResponseEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPInputStream;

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
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

@SuppressWarnings("unchecked")
public class RestMethod {
	private Context context;

	private final DefaultHttpClient httpClient;
	private final HttpContext httpContext;

	/**
	 * 最大连接数。
	 */
	private static final int DEFAULT_MAX_CONNECTIONS = 10;
	/**
	 * Socket缓存大小
	 */
	private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8 * 1024;
	/**
	 * 重试次数
	 */
	private static final int DEFAULT_MAX_RETRIES = 5;

	/**
	 * 版本号
	 */
	private static final String VERSION = "1.1";

	public static final int HTTP_STATUS_INVALID_TOKEN = 403;
	/**
	 * Application-level error code that ErrorResponse.isInvalidToken compares against.
	 */
	private static final String HTTP_CODE_INVALID_TOKEN = "40303";

	/**
	 * 超时时间。
	 */
	private static int socketTimeout = 30 * 1000;
	/**
	 * 每个路由的最大连接数。
	 */
	private static int maxConnections = DEFAULT_MAX_CONNECTIONS;

	/**
	 * Holder for an error body's code and message. isInvalidToken throws NullPointerException if
	 * code was never set.
	 */
	public static class ErrorResponse {
		public String code;
		public String message;

		public boolean isInvalidToken() {
			return code.equals(HTTP_CODE_INVALID_TOKEN);
		}
	}

	/**
	 * isError is true for any 4xx or 5xx status series and false for 1xx, 2xx and 3xx.
	 */
	public static class RestUtil {
		public static boolean isError(HttpStatus status) {
			HttpStatus.Series series = status.series();
			return (HttpStatus.Series.CLIENT_ERROR.equals(series) || HttpStatus.Series.SERVER_ERROR
					.equals(series));
		}
	}

	/**
	 * 创建一个restmethod
	 */
	public RestMethod(Context context) {
		this.context = context;

		// The connection manager and the client share this one params object. A later
		// setConnectionTimeout or setSoTimeout on httpClient.getParams() therefore changes the
		// timeouts for every later request.
		HttpParams httpParams = new BasicHttpParams();
		// This timeout is how long to wait for a free pooled connection (30000 ms), separate from
		// the socket and connect timeouts set below.
		ConnManagerParams.setTimeout(httpParams, socketTimeout);
		// The per-route and total limits are both 10 here, because maxConnections starts at
		// DEFAULT_MAX_CONNECTIONS.
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(maxConnections));
		ConnManagerParams.setMaxTotalConnections(httpParams,
				DEFAULT_MAX_CONNECTIONS);
		HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(httpParams, socketTimeout);
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams,
				DEFAULT_SOCKET_BUFFER_SIZE);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUserAgent(httpParams, String.format(
				"shopclient/%s (http://www.shop-client.example)", VERSION));

		// Plain http uses port 80 and https uses port 443 with the default SSL socket factory.
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		this.httpContext = new SyncBasicHttpContext(new BasicHttpContext());
		this.httpClient = new DefaultHttpClient(cm, httpParams);
		// Failed executions are retried as RetryHandler decides, with DEFAULT_MAX_RETRIES (5) as
		// its limit.
		this.httpClient.setHttpRequestRetryHandler(new RetryHandler(
				DEFAULT_MAX_RETRIES));
	}

	/**
	 * 获取上下文
	 */
	protected Context getContext() {
		return context;
	}

	/**
	 * Reads the "host-uri" entry from the account and prints it to standard output. A null account
	 * throws NullPointerException.
	 */
	public String getBaseUrl(LDKJUser account) {
		String uri = account.getDataWithString("host-uri");
		System.out.println(uri);
		return uri;
	}

	/**
	 * Joins the base and the path with exactly one added slash: base "host/api" with path "login"
	 * gives "host/api/login", and "host/api/" gives the same. A path that starts with a slash is
	 * not trimmed, so it yields a double slash. Returns null when the account has no base URI.
	 */
	public String getUrl(LDKJUser account, String uriPath) {
		Object baseUrl = getBaseUrl(account);
		if (baseUrl == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder((String) baseUrl);
		if (!((String) baseUrl).endsWith("/")) {
			sb.append("/");
		}
		sb.append(uriPath);

		return sb.toString();
	}

	/**
	 * Ignores both arguments and returns the client held by ServiceLocator for this context, not
	 * the httpClient field.
	 */
	protected HttpClient getHttpClient(LDKJUser account, String url) {
		HttpClient httpClient = ServiceLocator.get(context).getHttpClient();
		return httpClient;
	}

	/**
	 * Both exact-type and hierarchy registration are done, so Calendar subclasses such as the one
	 * Calendar.getInstance returns also use the adapter. A null builder is replaced with a new
	 * one.
	 */
	protected GsonBuilder getGsonBuilder(GsonBuilder builder) {
		if (builder == null) {
			builder = new GsonBuilder();
		}
		builder.registerTypeAdapter(Calendar.class,
				new CalendarTypeAdapter());
		builder.registerTypeHierarchyAdapter(Calendar.class,
				new CalendarTypeAdapter());
		
		builder.registerTypeAdapter(OrignalString.class,
				new OrignalStringTypeAdapter());
		builder.registerTypeHierarchyAdapter(OrignalString.class,
				new OrignalStringTypeAdapter());

		return builder;
	}

	/**
	 * The url is not used; the list always holds a single Gson converter built from
	 * getGsonBuilder.
	 */
	protected List<HttpMessageConverter<?>> getHttpMessageConverters(String url) {
		List<HttpMessageConverter<?>> converters = new ArrayList<HttpMessageConverter<?>>();
		GsonBuilder builder = getGsonBuilder(new GsonBuilder());
		Gson gson = builder.create();
		converters.add(new GsonHttpMessageConverter(gson));

		return converters;
	}

	protected ResponseErrorHandler getResponseErrorHandler() {
		return new RestMethodResponseErrorHandler();
	}

	/**
	 * Builds a new RestTemplate on each call, backed by the shared httpClient. The true argument
	 * keeps the default converters, and the Gson converter is appended after them.
	 */
	public RestTemplate getRestTemplate(LDKJUser account, String url) {
		HttpComponentsClientHttpRequestFactory f = new HttpComponentsClientHttpRequestFactory(
				this.httpClient);
		RestTemplate template = new RestTemplate(true, f);

		List<HttpMessageConverter<?>> converters = getHttpMessageConverters(url);
		if (converters != null) {
			template.getMessageConverters().addAll(converters);
		}
		template.setErrorHandler(getResponseErrorHandler());
		return template;
	}

	/**
	 * Posts the fields as a UTF-8 form body, with a session cookie only when the account's sessid
	 * is non-null, non-empty and not the fixed placeholder text. Only status 200 is parsed; any
	 * other status or any exception yields null.
	 */
	public <T extends Object> T postHttp(LDKJUser account, String url,
			Class<T> responseType, List<NameValuePair> request) {
		HttpParams httpParams = httpClient.getParams();
		 HttpConnectionParams.setConnectionTimeout(httpParams,15000);
		HttpConnectionParams.setSoTimeout(httpParams, 15000);
		HttpPost httppost = new HttpPost(url); 
		httppost.setHeader("Content-Type",
				"application/x-www-form-urlencoded; charset=UTF-8");
		String sessid = account != null ? account.getSessid() : null;
		if(sessid!=null&&!"暂无数据".equals(sessid)&&!sessid.equals("")){
			httppost.setHeader("Cookie","JSESSIONID="+sessid);
		}
		try {
			// If encoding fails, the stack trace is printed and the request is still sent with no
			// body.
			httppost.setEntity(new UrlEncodedFormEntity(request, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		try {
			HttpResponse response = httpClient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {

				String result = EntityUtils.toString(response.getEntity());
				System.out.println("--postresult--" + result);
				// This is a plain Gson, so the Calendar and OrignalString adapters from
				// getGsonBuilder do not apply to this response.
				Gson gson = new Gson();
				return gson.fromJson(result, responseType);

			} else {
				if (response.getEntity() != null) {
					// Consuming the entity releases the pooled connection before returning null.
					response.getEntity().consumeContent();
				}
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Wraps Spring's response in the project's ResponseEntity with only headers and body; the
	 * status code is not carried over. RestClientException is rethrown as
	 * RestMethodAccessErrorException.
	 */
	public <T extends Object> ResponseEntity<T> getForResponseEntity(
			LDKJUser account, String url, final Class<T> responseType,
			Object... urlVariables) {

		RestTemplate restTemplate = getRestTemplate(account, url);
		try {
			org.springframework.http.ResponseEntity<T> ent = restTemplate
					.getForEntity(url, responseType, urlVariables);
			ResponseEntity<T> response = new ResponseEntity<T>(
					ent.getHeaders(), ent.getBody());
			return response;
		} catch (RestClientException e) {
			throw new RestMethodAccessErrorException(e);
		}
	}

	/**
	 * 提交表单并解压gzip格式的响应
	 */
	public <T> ResponseEntity<T> postZipHttp(LDKJUser account, String url,
			Class<T> responseType, Object request,HttpHeaders httpHeaders) {
		// postZipHttp calls account.getSessid directly, so the account must be non-null here,
		// unlike in postHttp.
		HttpParams httpParams = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams,15000);
		HttpConnectionParams.setSoTimeout(httpParams, 15000);
		HttpPost httppost = new HttpPost(url); 
		 httppost.setHeader("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
		 String sessid=account.getSessid();
		 if(sessid!=null&&!"暂无数据".equals(sessid)&&!sessid.equals("")){   
			 httppost.setHeader("Cookie","JSESSIONID="+sessid);
		 }
		 
		 if(request!=null){
			    try {
			    	 List<NameValuePair> nvps = new ArrayList<NameValuePair>();
					    // The request must be a LinkedMultiValueMap. Any other type throws
					    // ClassCastException, which escapes this method because only
					    // UnsupportedEncodingException is caught.
					    LinkedMultiValueMap<String, String> params=(LinkedMultiValueMap<String, String>)request;
						for(String key:params.keySet()){  
							// Only the first value of each key is sent: a key "id" holding
							// ["1","2"] becomes id=1.
							NameValuePair nvp=new BasicNameValuePair(key, params.get(key).get(0));
							nvps.add(nvp);  
						}
					 httppost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} 
		}   
		
		// Declared outside the try so the finally block can close them whether or not decoding
		// succeeds.
		ByteArrayInputStream bais = null;
		ByteArrayOutputStream aos = null;

		try { 
			HttpResponse response = httpClient.execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {

				 // 压缩后的字节流
				 bais =new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
				 // A body that is not gzip data makes this throw IOException. The catch below
				 // prints it, and the method returns null.
				 GZIPInputStream gis = new GZIPInputStream(bais);
				 byte[] buff = new byte[1024];
				 // 创建一个输出流
				 aos = new ByteArrayOutputStream();
				 
				 // Copies the decompressed bytes in 1024-byte chunks until read returns -1 at end
				 // of stream.
				 for (;;) { 
					 int byteCount = gis.read(buff, 0, buff.length);
					 if (byteCount == -1) {
						 break;
					 }
					 aos.write(buff, 0, byteCount);
				 }
				 aos.flush();
				 byte[] retArr = aos.toByteArray();   
				
				 String result = new String(retArr, "UTF-8");
				 System.out.println("--postresult--" + result);
					Gson gson = new Gson();  
					// The headers attached are the ones the caller passed in, not the response
					// headers.
					ResponseEntity<T> res=new ResponseEntity<T>(httpHeaders,gson.fromJson(result, responseType)); 
					 
					return res ;
			} else {
				// Non-200 responses are drained so the connection returns to the pool.
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				return null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bais != null) {
					bais.close();
				}
				if (aos != null) {
					aos.close(); 
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;

	}
	
	
	/**
	 * Created lazily by the first postForEntity call using that call's account and url, then
	 * reused for later calls with any account. setRestemplate replaces it.
	 */
	private RestTemplate restTemplate;
	public <T> ResponseEntity<T> postForEntity(LDKJUser account, String url,
			Object request, Class<T> responseType) {
		if (restTemplate == null)
			restTemplate = getRestTemplate(account, url);
		HttpHeaders requestHeaders = new HttpHeaders();
		
		// add cookie header
		String sessid=account.getSessid();
		 HttpEntity<Object> requestEntity=null; 
		 // The cookie is added only for a usable sessid; otherwise the entity carries the body
		 // with no extra headers.
		 if(sessid!=null&&!"暂无数据".equals(sessid)&&!sessid.equals("")){  
			requestHeaders.add("Cookie", "JSESSIONID="+sessid); 
		   requestEntity = new HttpEntity<Object>(request,requestHeaders); 
		 }else{
			 requestEntity = new HttpEntity<Object>(request);
		 }
		
		
		try {
			org.springframework.http.ResponseEntity<T> ent=null;
			ResponseEntity<T> response=null;
			long startTime= new Date().getTime();
			 // indexOf > 0 requires the endpoint name to appear after the first character, which
			 // always holds for a full URL. Matching URLs go to postZipHttp, which needs request
			 // to be a LinkedMultiValueMap and may return null. That null is passed straight back
			 // to the caller.
			 if(url!=null&&(url.indexOf("getDishesListZip.json")>0||url.indexOf("getBaseDishesZip.json")>0||url.indexOf("queryDishesListZip.json")>0||url.indexOf("searchBaseDishesZip.json")>0||url.indexOf("synBaseDishes.json")>0)){ 
				 response=postZipHttp(account, url, responseType, request,requestHeaders);
			 }else{
				 ent= restTemplate.postForEntity(url, requestEntity,
							responseType);
					response = new ResponseEntity<T>(ent.getHeaders(),
							ent.getBody());
			 }
		
			return response;
			
		} catch (RestClientException e) {
			// Only RestClientException is wrapped; other runtime exceptions from the template
			// propagate unchanged.
			throw new RestMethodAccessErrorException(e);
		}
	}

	/**
	 * Request factory that gives each request a fresh BasicHttpContext carrying the user under the
	 * "ld.account" attribute. getRestTemplate builds the plain
	 * HttpComponentsClientHttpRequestFactory instead.
	 */
	static class ClientHttpRequestFactory extends
			HttpComponentsClientHttpRequestFactory {
		private LDKJUser user;

		public ClientHttpRequestFactory(HttpClient httpClient, LDKJUser user) {
			super(httpClient);
			this.user = user;
		}

		@Override
		protected HttpContext createHttpContext(HttpMethod httpMethod, URI uri) {

			BasicHttpContext httpContext = new BasicHttpContext();
			httpContext.setAttribute("ld.account", user);
			return httpContext;
		}
	}

	/**
	 * Returns the client built in the constructor, whose params carry any timeout changes made by
	 * postHttp or postZipHttp.
	 */
	public DefaultHttpClient getHttpClient() {
		return this.httpClient;
	}

	public HttpContext getHttpContext() {
		return httpContext;
	}
	
	/**
	 * Replaces the template that postForEntity would otherwise build on first use. Passing null
	 * makes the next postForEntity call build a new one.
	 */
	public void setRestemplate(RestTemplate restTemplate){
		this.restTemplate =restTemplate ;
	}

}
