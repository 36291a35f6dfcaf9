/*
 * Sends the change items built in result.carrierIndex.carrierInfo to the server and stores the
 * outcome in result.archivedPages. submit keeps the cache and sends one modify request.
 * onSubmitResponse then sorts the reply into a PageState: accepted records go to carrierDetails,
 * rejected numbers go to failedNumbers, and submitted numbers that appear in neither list go to
 * numbers. The callback must be set before submit. An empty carrierInfo sends nothing, sets an
 * empty PageState and fires no callback.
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
import belmevo.app.core.buyer.network.model.TrackInfosResult;
import belmevo.app.tracking.state.PageState;
import belmevo.app.tracking.state.TrackingCache;
import belmevo.app.fundamental.analytics.Logger;

public class TrackSubmitter {
    public static final String TAG = "belmevo.app.e.a.e.s.l";
    private BuyerApiRequests api;
    private JsonRequest request;
    private BuyerCommunication communication;
    private SyncCallback callback;
    private TrackingCache result;

    public TrackSubmitter(BuyerApiRequests api, BuyerCommunication communication) {
        this.api = api;
        this.communication = communication;
    }

    /**
     * A non-zero server code becomes onError(null). Example: submitting {A, B, C} with success [A]
     * and failed [B] gives carrierDetails {A}, failedNumbers {B} and numbers {C}.
     */
    private void onSubmitResponse(ApiResponse<TrackInfosResult> response) {
        if(response.getCode() != 0) {
            Logger.info(TAG, "提交请求返回失败");
            callback.onError(null);
            return;
        }
        TrackInfosResult data = response.getData();
        List<TrackInfo>  successTrackInfos = data.getSuccessTrackInfos();
        List<TrackInfo> failedTrackInfos = data.getFailedTrackInfos();
        PageState pageState = new PageState();
        // The rejected list is logged only when it is non-empty; the loop would add nothing
        // otherwise.
        if (failedTrackInfos.size() != 0) {
            Logger.info(TAG, "有单号修改失败 :%s", failedTrackInfos);
            for (TrackInfo t : failedTrackInfos) {
                pageState.failedNumbers.add(t.getTrackNo());
            }
        }
        for (TrackInfo trackInfo : successTrackInfos) {
            pageState.carrierDetails.put(trackInfo.getTrackNo(), trackInfo);
        }
        // Uses a copy of the submitted keys, so the cache's carrierInfo map keeps every submitted
        // entry.
        Set<String> remainingNumbers = new HashSet<>(result.carrierIndex.carrierInfo.keySet());
        for (TrackInfo t : successTrackInfos) {
            remainingNumbers.remove(t.getTrackNo());
        }
        for (TrackInfo t : failedTrackInfos) {
            remainingNumbers.remove(t.getTrackNo());
        }
        pageState.numbers.addAll(remainingNumbers);
        result.archivedPages = pageState;
        callback.onSuccess(result);
    }

    /**
     * Cancels the pending request and clears the cache reference.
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

    public void submit(TrackingCache result) {
        this.result = result;
        // Sends only when there is something to submit, and passes the queued item values to the
        // request builder.
        if(result.carrierIndex.carrierInfo.size() != 0) {
            request = api.createModifyOrdersRequest(result.carrierIndex.carrierInfo.values(),
                    new JsonRequest.ResultListener<TrackInfosResult>() {
                        @Override
                        public void onResponse(ApiResponse<TrackInfosResult> response) {
                            onSubmitResponse(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.info(TAG, "提交请求网络错误,同步失败:%s", error);
                            callback.onError(error);
                        }
                    });
            communication.send(request);
            Logger.info(TAG, "发送提交请求");
        }else{
            result.archivedPages = new PageState();
        }
    }
}
