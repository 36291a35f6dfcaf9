/*
 * Asks the server for the details of the tracking numbers gathered in
 * result.carrierIndex.carrierCodes and stores the outcome in result.failedPages. fetch keeps the
 * cache and sends one request; the response handler builds a PageState whose carrierDetails hold
 * returned records keyed by tracking number, and whose numbers hold every requested code the
 * server did not return. setCallback must be called before fetch, because both reply paths invoke
 * the callback. With no codes, fetch sends nothing, sets an empty PageState and never calls the
 * callback.
 */
package belmevo.app.sync.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.core.buyer.network.model.TrackInfo;
import belmevo.app.core.buyer.network.model.TrackInfosResponse;
import belmevo.app.tracking.state.PageState;
import belmevo.app.tracking.state.TrackingCache;
import belmevo.app.fundamental.analytics.Logger;

public class TrackNoFetcher {
    public static final String TAG = "belmevo.app.e.a.e.s.m";

    private BuyerApiRequests api;
    private JsonRequest request;
    private BuyerCommunication communication;
    private SyncCallback callback;
    private TrackingCache result;

    public TrackNoFetcher(BuyerApiRequests api, BuyerCommunication communication) {
        this.api = api;
        this.communication = communication;
    }

    /**
     * A non-zero server code is reported as onError(null) and the cache is left untouched.
     * Example: requested codes {A, B, C} with records returned for A and C put A and C in
     * carrierDetails and leave B in numbers.
     */
    private void onFetchResponse(ApiResponse<TrackInfosResponse> response) {
        if(response.getCode() != 0) {
            Logger.info(TAG, "单号获取请求失败");
            callback.onError(null);
            return;
        }
        TrackInfosResponse data = response.getData();
        PageState pageState = new PageState();
        List<TrackInfo> trackInfos = data.getTrackInfos();
        for (TrackInfo trackInfo : trackInfos) {
            pageState.carrierDetails.put(trackInfo.getTrackNo(), trackInfo);
        }
        // Works on a copy, so removing the returned numbers does not alter the cache's own
        // carrierCodes set.
        Set<String> remainingNumbers = new HashSet<>(result.carrierIndex.carrierCodes);
        for (TrackInfo t : trackInfos) {
            remainingNumbers.remove(t.getTrackNo());
        }
        pageState.numbers.addAll(remainingNumbers);
        result.failedPages = pageState;
        callback.onSuccess(result);
    }

    /**
     * Cancels any in-flight request and drops the cache reference, so this fetcher holds no result
     * afterwards.
     */
    public void cancel(){
        if(request != null){
            request.cancel();
            request = null;
        }
        result = null;
    }

    public void setCallback(SyncCallback callback) {
        this.callback = callback;
    }

    public void fetch(TrackingCache result) {
        this.result = result;
        Set<String> carrierCodes = result.carrierIndex.carrierCodes;
        if(carrierCodes.size() != 0) {
            request = api.createQueryUserOrdersRequest(carrierCodes,
                    new JsonRequest.ResultListener<TrackInfosResponse>() {
                        @Override
                        public void onResponse(ApiResponse<TrackInfosResponse> response) {
                            onFetchResponse(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.info(TAG, "获取请求网络错误,同步失败:%s", error);
                            callback.onError(error);
                        }
                    });
            communication.send(request);
            Logger.info(TAG, "发送获得请求");
        }else{
            result.failedPages = new PageState();
        }

    }
}
