/*
 * Builds the JsonRequest objects for each buyer operation and returns them to the caller, logging
 * a debug line each time. Each builder takes the matching ApiCallSpec from the shared
 * BuyerConfiguration and puts its arguments into a parameter map under short wire keys. It then
 * pairs that body with the caller's listeners and with the class the reply is read into. The same
 * configuration object, which implements RetryConfig, is handed to every request as its last
 * argument.
 */
package belmevo.app.buyer.network;

import com.android.volley.Response;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.core.buyer.network.model.EmailSubscription;
import belmevo.app.core.buyer.network.model.SetOrderRequestItem;
import belmevo.app.core.buyer.network.model.TrackInfosResponse;
import belmevo.app.core.buyer.network.model.TrackInfosResult;
import belmevo.app.core.buyer.network.model.TrackNoInfosResponse;
import belmevo.app.core.buyer.network.model.TrackOrderWrapper;
import belmevo.app.network.api.request.ApiCallSpec;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.network.api.request.JsonRequestBody;

/**
 * 发起Buyer 请求的类
 */
public class BuyerApiRequests {

    /**
     * The constant TAG.
     */
    public final static String TAG = "belmevo.app.e.a.d.c";

    /**
     * Source of every endpoint spec, and also the retry settings passed into each request.
     */
    private final BuyerConfiguration config;

    /**
     * Instantiates a new Api requests.
     */
    public BuyerApiRequests(BuyerConfiguration config) {
        this.config = config;
    }

    /**
     * 删除email地址请求
     * @param id
     * @param listener
     * @param errorListener
     * @return
     */
    public JsonRequest createDeleteEmailRequest(String id, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Logger.debug(TAG, "构造删除邮件地址请求");
        // Unlike the other builders, this one uses an ObjectResponseListener and names no result
        // class; its only parameter is the address id, under key "id".
        ApiCallSpec spec = this.config.getDeleteTrackEmailApi();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("id",id);

        return new JsonRequest
                (new JsonRequestBody(spec,params),
                        listener, errorListener, config);
    }

    /**
     * 查询订单请求
     *
     * @param trackNos
     * @param listener
     * @param errorListener
     * @return
     */
    public JsonRequest createQueryUserOrdersRequest(Set<String> trackNos, JsonRequest.ResultListener<TrackInfosResponse> listener, Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        // The set goes into the map as it is, with no check for null or empty. This "TrackNos"
        // entry is what sets this body apart from the overview call, which uses the same spec.
        params.put("TrackNos", trackNos);

        Logger.debug(TAG, "构造查询用户订单请求,参数:%s", params.toString());

        ApiCallSpec spec = this.config.getOrderByUserApi();

        // The reply is read into TrackInfosResponse, while the overview call on the same spec
        // reads TrackNoInfosResponse.
        return new JsonRequest
                (new JsonRequestBody(spec, params),
                        TrackInfosResponse.class, listener, errorListener, config);
    }

    /**
     * 获取订单信息请求
     *
     * @param orderNo
     * @param listener
     * @param errorListener
     * @return
     */
    public JsonRequest createOrderInfoRequest(String orderNo, JsonRequest.ResultListener<TrackOrderWrapper> listener, Response.ErrorListener errorListener) {
        ApiCallSpec spec = this.config.getOrderInfoByIdApi();
        Logger.debug(TAG, "构造获取单号的订单信息请求");
        Map<String, Object> params = new HashMap<String, Object>();
        // The order number is sent under "tid", the same key the save call uses.
        params.put("tid", orderNo);

        return new JsonRequest(new JsonRequestBody(spec, params),
                TrackOrderWrapper.class,listener, errorListener, config);
    }

    /**
     * 查询用户订单概要请求
     *
     * @param listener
     * @param errorListener
     * @return
     */
    public JsonRequest createUserOrderOverviewRequest(JsonRequest.ResultListener<TrackNoInfosResponse> listener, Response.ErrorListener errorListener) {
        Logger.debug(TAG, "构造查询用户订单概要请求");

        ApiCallSpec spec = this.config.getOrderByUserApi();

        // No parameter map is given, so the body differs from createQueryUserOrdersRequest only in
        // lacking the TrackNos entry.
        return new JsonRequest(new JsonRequestBody(spec),
                TrackNoInfosResponse.class, listener, errorListener, config);
    }



    public JsonRequest createEmailAddressListRequest(JsonRequest.ResultListener<EmailSubscription> listener, Response.ErrorListener errorListener) {
        Logger.debug(TAG, "构造获取邮件地址列表请求");

        ApiCallSpec spec = this.config.getTrackEmailApi();
        return new JsonRequest(new JsonRequestBody(spec),
                EmailSubscription.class, listener, errorListener, this.config);
    }

    public JsonRequest createActivateCountRequest(JsonRequest.ResultListener<Map> listener, Response.ErrorListener errorListener) {
        ApiCallSpec spec = this.config.getTrackLimitAmountApi();
        Logger.debug(TAG, "构造获得用户激活当好数量请求");
        // The limit reply is read into a raw Map, so callers pick its fields out by key.
        return new JsonRequest(new JsonRequestBody(spec),
                Map.class, listener, errorListener, this.config);
    }

    /**
     * 保存订单信息请求
     *
     * @param orderNo
     * @param listener
     * @param errorListener
     * @return
     */
    public JsonRequest createSaveOrderInfoRequest(String orderNo, Integer pt, String ptoid, String opn, Date otime, JsonRequest.ResultListener<Map> listener, Response.ErrorListener errorListener) {
        ApiCallSpec spec = this.config.getSaveOrderInfoApi();
        Logger.debug(TAG, "构造保存单号的订单信息请求");

        // All five arguments go in unchecked; HashMap accepts nulls, so a missing value still
        // becomes an entry, and the Date is left for the request body to serialize.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tid", orderNo);
        params.put("pt", pt);
        params.put("ptoid", ptoid);
        params.put("opn", opn);
        params.put("otime", otime);

        return new JsonRequest(new JsonRequestBody(spec, params),
                Map.class, listener, errorListener, config);
    }

    public JsonRequest createSaveTrackEmailRequest(String email, String code, JsonRequest.ResultListener<Map> listener, Response.ErrorListener errorListener) {
        Logger.debug(TAG, "构造保存Buyer的追踪单号邮件地址请求");

        ApiCallSpec spec = this.config.getSaveTrackEmailApi();
        // The email and the code go under the short keys "e" and "c".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("e", email);
        params.put("c", code);

        return new JsonRequest(new JsonRequestBody(spec, params),
                Map.class, listener, errorListener, config);
    }

    public JsonRequest createEmailCheckRequest(String email,Boolean isIn, JsonRequest.ResultListener<Map> listener, Response.ErrorListener errorListener) {
        Logger.debug(TAG, "构造获取邮件地址列表请求");

       Map<String, Object> params = new HashMap<String, Object>();
        // Goes to the SendTrackEmailCode spec, not GetTrackEmail; the isIn flag is sent under
        // "isin" alongside the address under "e".
        params.put("e", email);
        params.put("isin", isIn);

        ApiCallSpec spec = this.config.getSendTrackEmailCodeApi();
        return new JsonRequest(new JsonRequestBody(spec,params),
                Map.class, listener, errorListener, config);
    }

    /**
     * 保存订单变动请求
     *
     * @param modifiedRequestItems
     * @param listener
     * @param errorListener
     * @return
     */
    public JsonRequest createModifyOrdersRequest(Collection<SetOrderRequestItem> modifiedRequestItems, JsonRequest.ResultListener<TrackInfosResult> listener, Response.ErrorListener errorListener) {
        ApiCallSpec spec = this.config.getSetTrackNoApi();

        Map<String, Object> params = new HashMap<>();
        // Items are sent under "TrackInfos" and the reply is read into TrackInfosResult; the log
        // line prints the whole map through its toString.
        params.put("TrackInfos", modifiedRequestItems);

        Logger.debug(TAG, "构造提交用户订单修改请求,参数:%s", params);

        return new JsonRequest
                (new JsonRequestBody(spec, params),
                        TrackInfosResult.class, listener, errorListener, config);
    }
}
