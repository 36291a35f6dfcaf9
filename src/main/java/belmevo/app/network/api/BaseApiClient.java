/*
 * Owns the Volley RequestQueue that sends JsonRequests. The shorter constructors chain down to the
 * five-argument one, defaulting to no stack and one thread. That constructor chooses an HTTP
 * stack, backs the queue with a disk cache in the app cache directory, hands the queue to
 * NetworkConfig and starts it. Subclasses then submit requests through send or sendWithTag.
 */
package belmevo.app.network.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.NetworkHttpStack;
import belmevo.app.fundamental.NetworkCommunication.StackNetwork;
import belmevo.app.fundamental.analytics.Logger;

public abstract class BaseApiClient {
    public static final String TAG = "belmevo.app.e.b.a.c";
    protected RequestQueue requestQueue;

    public BaseApiClient(String cacheName, Context context, NetworkConfig networkConfig) {
        this(cacheName, context, networkConfig, null);
    }

    public BaseApiClient(String cacheName, Context context, NetworkConfig networkConfig, HurlStack stack) {
        this(cacheName, context, networkConfig, stack, 1);
    }

    public BaseApiClient(String cacheName, Context context, NetworkConfig networkConfig, HurlStack stack, int threadPoolSize) {
        // 未指定stack时，调试模式使用NetworkHttpStack，否则使用HurlStack
        if (stack == null)  {
            // Debug builds get NetworkHttpStack; otherwise a plain HurlStack with no URL rewriter
            // and no custom SSL socket factory.
            if (Logger.isDebug()) {
                stack = new NetworkHttpStack();
            } else {
                stack = new HurlStack(null, null);
            }
        }
        //缓存
        File cacheDir = new File(context.getCacheDir(), cacheName);
        Network network = new StackNetwork(stack);//网络创建
        // The cache lives at getCacheDir()/cacheName, so two clients built with the same cacheName
        // share one directory.
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        // threadPoolSize is the number of Volley network dispatcher threads; the default of 1 runs
        // requests one at a time.
        requestQueue = new RequestQueue(cache, network, threadPoolSize);
        networkConfig.setRequestQueue(requestQueue);
        // Starting here means requests added through send begin dispatching at once, with no
        // separate start call needed.
        requestQueue.start();
    }

    public <T> void send(JsonRequest<T> request) {
        sendWithTag(request, null);
    }

    public <T> void sendWithTag(JsonRequest<T> request, String tag) {
        // A null or empty tag falls back to TAG, so every request carries a tag that
        // RequestQueue.cancelAll can match.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        Logger.debug(TAG, "发送请求:%s", request.getUrl());
        requestQueue.add(request);
    }
}
