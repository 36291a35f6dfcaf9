/*
 * Loads the order info for one tracking number and reports at most one outcome, success or error,
 * to the listeners given at construction. startLoad checks the session role and the local record,
 * then either requests the info by its trackInfoID at once or, while that ID is empty, subscribes
 * to the sync manager and starts a sync. onEventMainThread picks up from there when sync events
 * arrive. The completed and cancelled flags gate notifySuccess and notifyError, so anything that
 * arrives after the first outcome is dropped.
 */
package belmevo.app.ui.track.page.editmemo.viewmodel;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.e.request.UserSessionManager;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.core.buyer.network.model.TrackOrderWrapper;
import belmevo.app.tracksync.TrackSyncManager;
import belmevo.app.tracking.state.VersionedData;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;

public class TrackInfoLoader {
    public final String trackNo;
    private final TrackingDALRealmManager trackingDal;
    private final BuyerApiRequests trackInfoService;
    private final BuyerCommunication requestQueue;
    private final TrackSyncManager syncManager;
    private final UserSessionManager accountManager;
    private final Response.Listener<ApiResponse<TrackOrderWrapper>> successListener;
    private final Response.ErrorListener errorListener;

    /**
     * 是否已停止加载
     */
    private boolean cancelled = false;
    /**
     * 是否已完成加载
     */
    private boolean completed = false;
    /**
     * 是否已调用开始加载
     */
    private boolean started = false;
    /**
     * Holds the only request this loader ever sends; once it is non-null, loadTrackInfo returns
     * early, so the info is fetched at most once even if both startLoad and a sync event reach it.
     */
    private JsonRequest request;

    public TrackInfoLoader(String trackNo, Response.Listener<ApiResponse<TrackOrderWrapper>> successListener, Response.ErrorListener errorListener) {
        this.trackNo = trackNo;
        TrackDependencies dependencies = TrackDependencies.getInstance();
        this.trackingDal = dependencies.getTrackingDal();
        this.trackInfoService = dependencies.getCarrierStore();
        this.requestQueue = dependencies.getCarrierCache();
        this.syncManager = dependencies.getSyncController();
        this.accountManager = dependencies.getRecordStore();
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    private void loadTrackInfo(String trackInfoID) {
        if (request != null) {
            return;//已加载
        }

        // Both callbacks go through notifySuccess and notifyError, so the completed and cancelled
        // guard decides whether the outer listeners ever hear about the response.
        request = trackInfoService.createOrderInfoRequest(trackInfoID, new JsonRequest.ResultListener<TrackOrderWrapper>() {
            @Override
            public void onResponse(ApiResponse<TrackOrderWrapper> response) {
                notifySuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyError(error);
            }
        });
        requestQueue.send(request);
    }

    private void notifyError(VolleyError error) {
        if (completed || cancelled) {
            return;
        }
        // Set before the listener is called, so a second response, or a sync event that arrives
        // during or after the callback, sees completed and returns early.
        completed = true;
        errorListener.onErrorResponse(error);
    }

    private void notifySuccess(ApiResponse<TrackOrderWrapper> response) {
        if (completed || cancelled) {
            return;
        }
        completed = true;
        successListener.onResponse(response);
    }

    /**
     * Reports a failure through ThreadUtil.runOnMainThread, so errorListener runs on the main
     * thread and not directly inside the startLoad call that found the problem.
     */
    private void failOnMainThread(final String message) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                notifyError(new VolleyError(message));
            }
        });
    }

    boolean isCancelled() {
        return cancelled;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void startLoad() {
        if (started) {
            return; //已确保开始加载
        }
        // Set before any check, so even a call that fails keeps later calls from retrying.
        started = true;

        if (!accountManager.hasSpecialRole()) {
            failOnMainThread("未登录");
            return;
        }
        TrackingDALModel trackEntity = trackingDal.getModelByTrackNo(trackNo);
        if (trackEntity == null) {
            failOnMainThread("单号不存在");
            return;
        }
        String trackInfoID = trackEntity.getTrackInfoID();
        if (TextUtils.isEmpty(trackInfoID)) {
            // With no trackInfoID the request cannot be built yet, so the loader subscribes and
            // starts a sync instead of failing; onEventMainThread continues the load.
            syncManager.registerSubscriber(this);
            syncManager.startSync();
            //等待同步
        } else {
            loadTrackInfo(trackInfoID);
        }
    }

    /**
     * Handles sync events and drops the subscription once the loader is done. Version 1 re-reads
     * the record and requests by its ID, -1 reports an error, and any other version keeps
     * listening for a later event.
     */
    public void onEventMainThread(VersionedData event) {
        if (cancelled || completed) {
            syncManager.unregisterSubscriber(this);
            return;
        }

        int version = event.getVersion();
        switch (version) {
            case 1:
                TrackingDALModel trackEntity = trackingDal.getModelByTrackNo(trackNo);
                if (trackEntity == null) {
                    // These early returns skip unregisterSubscriber, but notifyError has set
                    // completed, so the next event removes the subscription through the check at
                    // the top.
                    notifyError(new VolleyError("单号已删除"));
                    return;
                }
                String trackInfoID = trackEntity.getTrackInfoID();
                if (TextUtils.isEmpty(trackInfoID)) {
                    notifyError(new VolleyError("未能获得单号id"));
                    return;
                }
                loadTrackInfo(trackInfoID);
                syncManager.unregisterSubscriber(this);
                break;
            case -1:
                notifyError(new VolleyError("同步失败"));
                syncManager.unregisterSubscriber(this);
                break;
            default:
                //其他状态不处理
                break;
        }
    }
}
