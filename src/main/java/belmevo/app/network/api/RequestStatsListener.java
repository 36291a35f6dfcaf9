/*
 * Collects per-API statistics for finished Volley requests. Constructing it registers it with
 * NetworkConfig, after which each finished BaseRequest that was not cancelled has its success or
 * failure recorded in Statistics. Its network time is then reported, by URL host, through the
 * sampled ApiStatsReporter.
 */
package belmevo.app.network.api;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.request.BaseRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;

public class RequestStatsListener implements RequestQueue.RequestFinishedListener {
    public RequestStatsListener(NetworkConfig networkConfig) {
        networkConfig.addRequestFinishedListener(this);
    }

    @Override
    public void onRequestFinished(Request request) {
        // Cancelled requests are dropped so that neither a success nor a failure is counted for
        // them.
        if (request.isCanceled())return;

        if (!(request instanceof BaseRequest)) return;

        BaseRequest baseRequest = (BaseRequest) request;
        //统计所有API调用情况

        String apiName = baseRequest.getApiName();
        Exception error = baseRequest.getError();
        if (error != null) {
            // The failure text joins the exception class's toString, such as "class
            // java.io.IOException", with its message, which reads "null" when absent.
            Statistics.recordResult(apiName, false,error.getClass()+error.getMessage());
        } else {
            Statistics.recordResult(apiName, true, null);
        }

        // A URL that fails to parse, or any error while reporting, is only logged, so one bad
        // request cannot break the listener.
        try {
            String host = Uri.parse(baseRequest.getUrl()).getHost();
            long networkTimeConsuming = baseRequest.getNetworkTimeConsuming();
            ApiStatsReporter.reportDuration(host, baseRequest.getApiName(), networkTimeConsuming);
        } catch (Exception e) {
            Logger.error("NetworkLogUtils", "统计API耗时异常：%s", e);
        }
    }
}
