/*
 * Builds one started Volley RequestQueue, with a disk cache and a network over a HurlStack, and
 * registers it with NetworkConfig so the shared request-finished listeners see its requests.
 * Callers then add requests through it, optionally with a tag.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import belmevo.app.fundamental.analytics.Logger;

/**
 * 通用的 Volley 请求队列，创建时登记到 NetworkConfig。
 */
public class NetworkClient {
    private final RequestQueue requestQueue;

    public NetworkClient(NetworkConfig networkConfig, Context context) {
        // When Logger.isDebug() is true, the stack is the logging NetworkHttpStack; otherwise it
        // is a plain HurlStack.
        HurlStack stack = Logger.isDebug() ? new NetworkHttpStack() : new HurlStack();
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new StackNetwork(stack));
        // The queue is registered before start(), so the config's dispatcher is attached before
        // any request can finish.
        networkConfig.setRequestQueue(requestQueue);
        requestQueue.start();
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> Request<T> addRequest(Request<T> request) {
        return requestQueue.add(request);
    }

    public <T> Request<T> addRequest(Request<T> request, String tag) {
        // The tag lets the queue cancel this request later together with others that carry the
        // same tag.
        request.setTag(tag);
        return requestQueue.add(request);
    }
}
