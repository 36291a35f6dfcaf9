/*
 * Sends a body (POST by default) and turns the response bytes into an object of the given class
 * with Gson. Any failure, including an empty result, becomes a ParseError delivered to the error
 * listener. A success carries cache headers parsed from the response.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;

public class JsonRequest<T> extends BodyRequest<T> {
	public static final String TAG = JsonRequest.class.getName();

    private static final int RETRY_TIME = 150000;
	private Class<T> mClass;
	private Gson mGson;

	public JsonRequest(String url, String apiName, Class<T> clz, String requestBody, Response.ErrorListener errorListener, Response.Listener<T> listener) {
		this(Method.POST, url, apiName, clz, requestBody, errorListener, listener);
	}

	public JsonRequest(int method, String url, String apiName, Class<T> clz, String requestBody, Response.ErrorListener errorListener, Response.Listener<T> listener) {
		super(method, url, apiName, requestBody, listener, errorListener);
		mClass = clz;
		mGson = new Gson();
		// Volley caching is off here, but a later setCachePolicy call with any value other than -1
		// turns it back on.
		this.setShouldCache(false);
		// Replaces the 30-second policy set by BaseRequest's constructor with a 150000 ms timeout
		// and one retry.
		DefaultRetryPolicy policy = new DefaultRetryPolicy(RETRY_TIME, 1, 0.0f);
		setRetryPolicy(policy);
	}

	@Override
	public Map<String, String> getHeaders() {
		// Starts from the parent's map, so the From header is kept.
		Map<String, String> result = super.getHeaders();
		result.put("Connection", "keep-alive");
		result.put("Accept-Encoding", "gzip,deflate");
		result.put("Accept", "*/*");
		return result;
	}

	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> err = super.parseNetworkResponse(response);
		if (err != null && err.error != null) {
			return err;
		}
		String parsed = "";
		try {
			// The bytes are decoded with the platform default charset, not the charset the
			// response declares.
			parsed = new String(response.data);
			Logger.debug(TAG, "服务器返回:%s", parsed);
			T result = mGson.fromJson(parsed, mClass);
			// Gson returns null for an empty body such as "", so that case is reported as a parse
			// error instead of delivering null.
			if (result == null) {
				Logger.error(TAG, "解析结果为空:%s 输入文本:%s", parsed);
				return Response.error(new ParseError(new NullPointerException()));
			}
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (JsonSyntaxException e) {
			Logger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, parsed);
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			Logger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, parsed);
			return Response.error(new ParseError());
		} catch (IncompatibleClassChangeError e) {
			Logger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, parsed);
			return Response.error(new ParseError());
		}
	}

	@Override
	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}
}
