/*
 * Sends a device-register request through the user request queue and keeps track of it in
 * pendingRequest, so no new request starts while a non-canceled one is still pending. sendRequest
 * builds the request from the API factory and queues it. On a response the pending slot is
 * cleared, and a server code of 0 sets deviceUpdated and posts a DeviceUpdatedEvent on this
 * object's bus. updateOnce skips sending once deviceUpdated is set, while forceUpdate clears that
 * flag first. cancelRequest cancels and forgets the pending request so a later send can start a
 * fresh one.
 */
package belmevo.app.e.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import de.greenrobot.event.EventBus;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;

/**
 * 设备信息更新执行策略。
 */
public class DeviceInfoUpdater {
    public static final String TAG = "belmevo.app.e.d.b";

    private UserRequestQueue requestQueue;
    private ApiRequestFactory api;
    boolean deviceUpdated = false;
    private EventBus eventBus;

    private JsonRequest pendingRequest;

    DeviceInfoUpdater(UserRequestQueue requestQueue, ApiRequestFactory api) {
        this(requestQueue, api, null);
    }

    DeviceInfoUpdater(UserRequestQueue requestQueue, ApiRequestFactory api, EventBus eventBus) {
        this.requestQueue = requestQueue;
        this.api = api;
        // When no bus is given a new EventBus is created, so DeviceUpdatedEvent only reaches
        // subscribers registered on that instance, not on EventBus.getDefault().
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
    }

    private void handleResponse(ApiResponse<Map> response) {
        int responseCode = response.getCode();
        // Clearing the slot before the code check lets the next sendRequest start a new request
        // whether this one succeeded or not.
        pendingRequest = null;
        // Only code 0 counts as success; any other code leaves deviceUpdated as it was, so
        // updateOnce will still send later.
        if (responseCode == 0) {
            deviceUpdated = true;
            eventBus.post(new DeviceUpdatedEvent());
        } else {
            Logger.debug(TAG, "更新设备信息失败 code:%d", response.getCode());
        }
    }

    /**
     * 强制更新设备信息到服务器。
     *
     * @return 是否可以执行更新。
     */
    boolean forceUpdate() {
        // Clearing the flag first means updateOnce will also resend if this request fails. Returns
        // false when a live request is still pending, and then nothing new is sent.
        deviceUpdated = false;
        return sendRequest();
    }

    /**
     * 取消正在执行的设备信息更新请求。
     */
    public void cancelRequest() {

        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }

    /**
     * 发送设备更新请求。
     *
     * @return 是否发送成功，设备信息正在更新中时，不能发送请求。
     */
    boolean sendRequest() {

        // A canceled request that is still referenced does not block a new one; after cancel()
        // without clearing the field, the next call still builds and sends a fresh request.
        if (pendingRequest == null || pendingRequest.isCanceled()) {
            pendingRequest = api.createDeviceRegisterRequest(new JsonRequest.ResultListener<Map>() {
                @Override
                public void onResponse(ApiResponse<Map> response) {
                    handleResponse(response);
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures also free the slot but leave deviceUpdated untouched.
                    pendingRequest = null;
                    Logger.debug(TAG, "更新设备信息失败 error:%s", error);
                }
            });
            requestQueue.send(pendingRequest);
            return true;
        } else {
            Logger.debug(TAG, "有更新设备信息请求正在执行,不发送请求");
            return false;
        }
    }

    /**
     * 更新一次设备信息。
     *
     * @return 是否发送了更新请求，已经更新成功后不再发送。
     */
    boolean updateOnce() {
        if (deviceUpdated) {
            return false;
        }

        return sendRequest();
    }
}
