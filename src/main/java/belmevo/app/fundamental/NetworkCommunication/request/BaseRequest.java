/*
 * Base class for the app's Volley requests. The constructor sets a 30-second, single-retry policy
 * and stores an API name. parseNetworkResponse and deliverError keep the last response and error
 * so callers can inspect them afterwards. A cache-policy integer switches Volley caching on or
 * off. Subclasses must call super.parseNetworkResponse first so the response is recorded.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import belmevo.app.fundamental.contextutil.AppContext2;

public abstract class BaseRequest<T> extends Request<T> implements CachePolicy {

	private static final int RETRY_TIME = 30000;
	private NetworkResponse networkResponse;
	private VolleyError		error;
	private int cachePolicy = 0;
	private final String apiName;

	public BaseRequest(int method, String url,String apiName, Response.ErrorListener listener) {
		super(method, url, listener);
		// Volley timeout of 30000 ms with one retry; the backoff multiplier of 0 means the retry
		// uses the same timeout.
		DefaultRetryPolicy policy = new DefaultRetryPolicy(RETRY_TIME, 1, 0.0f);
		setRetryPolicy(policy);
		
		this.apiName = apiName;
	}


	/**
	 * 重写该方法，错误信息可以在解析的时候，被get到
	 */
	@Override
	public void deliverError(VolleyError error) {
		this.error = error;
		super.deliverError(error);
	}

	public String getApiName(){
		return apiName;
	}

	public int getCachePolicy() {
		return cachePolicy;
	}

	public VolleyError getError() {
		return error;
	}

	public Map<String, String> getHeaders() {
		Map<String, String> headers = new HashMap<>();
		// Every request sends a From header carrying the app's version code, and subclasses add
		// their own headers to this map.
		headers.put("From", String.format(Locale.ENGLISH,"17TRACK_%s_Android",
                AppContext2.getVersionCode()));
		return headers;
	}

	public NetworkResponse getNetworkResponse() {
		return networkResponse;
	}
	
	/**
	 * 网络耗时
	 * 当没有网络响应的时候，该值是-1
	 */
	public long getNetworkTimeConsuming(){
		long consuming = -1;
		if (networkResponse != null) {
			consuming = networkResponse.networkTimeMs;
		}
		return consuming;
	}

	public Map<String, String> getResponseHeader() {
		if (networkResponse == null)
			return null;
		return networkResponse.headers;
	}

	/**
	 * 不论有数据与否，只要network层请求成功，就返回true
	 */
	public boolean isNetworkConnectSucceed() {
		return networkResponse != null;
	}

	/**
	 * 记录网络响应，这里需要返回null
	 */
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		networkResponse = response;
		return null;
	}

	public void setCachePolicy(int policy) {
		cachePolicy = policy;
		// A policy of -1 turns Volley caching off; any other value, such as the default 0, turns
		// it on.
		setShouldCache(policy != -1);
	}

}
