/*
 * Builds the Volley JSON requests for the in-app message service. Each method logs its intent,
 * takes a call spec from the shared MsgConfiguration and wraps it, with an optional parameter map,
 * in a JsonRequestBody. It then returns a JsonRequest tied to the caller's listeners. Nothing is
 * sent here; callers get the request object back. The two list requests pass their own
 * deserializer so Gson can build typed lists. The unread check decodes to Boolean, and the delete
 * and mark-read requests report through an object listener.
 */
package belmevo.app.message;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.notice.model.NoticeRecord;
import belmevo.app.notice.model.NoticeSummary;
import belmevo.app.network.api.request.ApiCallSpec;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.network.api.request.JsonRequestBody;

/**
 * 站内信请求构造类
 */

public class MsgRequestBuilder {
    public static final String TAG = "belmevo.app.e.c.d";
    /**
     * Supplies every request's ApiCallSpec and is also passed as the last argument of each
     * JsonRequest.
     */
    private final MsgConfiguration config;

    public MsgRequestBuilder(MsgConfiguration config) {
        this.config = config;
    }


    public JsonRequest buildHasUnreadRequest(JsonRequest.ResultListener<Boolean> listener, Response.ErrorListener errorListener) {
        Logger.debug(TAG, "构造获取是否有新的站内信请求");
        ApiCallSpec spec = config.getHasUnreadRequest();
        // The unread check takes no parameters, so the body holds only the spec.
        return new JsonRequest<>(new JsonRequestBody(spec), Boolean.class, listener, errorListener, config);
    }

    public JsonRequest buildMsgDetailListRequest(List<String> idList, boolean markAsRead, JsonRequest.ResultListener<List<NoticeRecord>> listener, Response.ErrorListener errorListener) {
        // A new map is built on each call, so parameters never carry over between requests.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("idList", idList);
        parameters.put("markRead", markAsRead);
        Logger.debug(TAG, "构造根据站内信ID获取详情请求,参数:%s", parameters.toString());
        ApiCallSpec spec = config.getMsgDetailListRequest();
        return new JsonRequest<>(new JsonRequestBody(spec, parameters), new JsonRequest.ResponseDeserializer<List<NoticeRecord>>() {
            @Override
            public ApiResponse.Payload<List<NoticeRecord>> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
                // The anonymous TypeToken subclass keeps the element type that List.class would
                // lose to erasure, so Gson builds NoticeRecord objects rather than generic maps.
                Type listType = new TypeToken<List<NoticeRecord>>() {
                }.getType();//包含完整泛型类型的lsitType
                // A new Gson is made for each response, and a JSON null element gives a null list
                // inside the payload.
                List<NoticeRecord> list = new Gson().fromJson(jsonElement, listType);
                return ApiResponse.Payload.of(list);
            }
        }, listener, errorListener, config);
    }

    public JsonRequest buildMsgListRequest(String createTime, int count, int state, JsonRequest.ResultListener<List<NoticeSummary>> listener, Response.ErrorListener errorListener) {
        // All three arguments go into the map unchanged; count and state are boxed to Integer.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("createTime", createTime);
        parameters.put("count", count);
        parameters.put("state", state);
        Logger.debug(TAG, "构造获取站内信列表请求,参数:%s", parameters.toString());
        ApiCallSpec spec = config.getMsgListRequest();
        return new JsonRequest<>(new JsonRequestBody(spec, parameters), new JsonRequest.ResponseDeserializer<List<NoticeSummary>>() {
            @Override
            public ApiResponse.Payload<List<NoticeSummary>> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
                // Uses the same erasure workaround as the detail request, here for NoticeSummary
                // elements.
                Type listType = new TypeToken<List<NoticeSummary>>() {
                }.getType();
                List<NoticeSummary> list = new Gson().fromJson(jsonElement, listType);
                return ApiResponse.Payload.of(list);
            }
        }, listener, errorListener, config);
    }

    public JsonRequest buildSetMsgDelStateRequest(List<String> idList, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("idList", idList);
        Logger.debug(TAG, "构造批量设置站内信删除状态请求,参数:%s", parameters.toString());
        ApiCallSpec spec = config.getSetMsgDelStateRequest();
        // This request has no deserializer or result class; the outcome reaches the object
        // listener.
        return new JsonRequest<>(new JsonRequestBody(spec, parameters), listener, errorListener, config);
    }

    public JsonRequest buildSetUnreadToReadRequest(String createTime, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map<String, Object> parameters = new HashMap<>();
        // Same shape as the delete request, but the body is keyed by a single createTime instead
        // of an ID list.
        parameters.put("createTime", createTime);
        Logger.debug(TAG, "构造标记全部为已读请求,参数:%s", parameters.toString());
        ApiCallSpec spec = config.getSetUnreadToReadRequest();
        return new JsonRequest<>(new JsonRequestBody(spec, parameters), listener, errorListener, config);
    }
}
