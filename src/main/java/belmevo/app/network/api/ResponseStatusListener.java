/*
 * Reports server-side failures for finished JsonRequests that were not cancelled. It reads the
 * response last delivered to the request and sends a sampled error event when that response
 * carries a non-zero code or when no response was delivered at all.
 */
package belmevo.app.network.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public class ResponseStatusListener implements RequestQueue.RequestFinishedListener {
    public ResponseStatusListener(NetworkConfig networkConfig) {
        networkConfig.addRequestFinishedListener(this);
    }

    @Override
    public void onRequestFinished(Request request) {
        if (request.isCanceled())return;

        if (!(request instanceof JsonRequest)) return;

        JsonRequest jsonRequest = (JsonRequest) request;
        //统计所有API调用情况

        String apiName = jsonRequest.getApiName();
        // lastResponse is set only in JsonRequest.deliverResponse, so a request that ended in a
        // network or parse error has none here.
        Integer error = jsonRequest.getLastResponse() != null ? (Integer) jsonRequest.getLastResponse().getCode() : null;
        if (error != null) {
            // A code of 0 counts as success and is not reported; code 5, for example, is reported
            // as "服务器返回异常_5".
            if (error != 0) {//统计非0返回结果
                ApiStatsReporter.reportError(apiName, String.format("服务器返回异常_%s", error));
            }
        } else {
            ApiStatsReporter.reportError(apiName, "没有返回内容");
        }
    }
}
