/*
 * A HurlStack that logs, through Logger.debug, the URL of every request before it is sent, and its
 * status code and elapsed milliseconds after it returns.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;

/**
 * 调试用的 HurlStack：记录每个请求的地址、状态码和耗时。
 */
public class NetworkHttpStack extends HurlStack {
    public static final String TAG = NetworkHttpStack.class.getSimpleName();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        // The elapsed time covers only the super.executeRequest call. If that call throws, the
        // response line is never logged.
        long start = System.currentTimeMillis();
        Logger.debug(TAG, "请求 %s", request.getUrl());
        HttpResponse response = super.executeRequest(request, additionalHeaders);
        Logger.debug(TAG, "响应 %s %d %dms", request.getUrl(), response.getStatusCode(), System.currentTimeMillis() - start);
        return response;
    }
}
