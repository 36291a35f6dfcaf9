/*
 * Holds the buyer module's service settings: a base address plus a path, one ApiCallSpec per
 * remote operation, and request and sync delay values, all given defaults in the constructor. The
 * specs are built from getApiBaseUrl() during construction, so each already carries the full
 * address when BuyerApiRequests fetches it through its getter. As a RetryConfig it also exposes
 * the request timeout. The fields tagged with PropertyName have a named key, while the base
 * address and the specs do not.
 */
package belmevo.app.buyer;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;
import belmevo.app.network.RetryConfig;
import belmevo.app.network.api.request.ApiCallSpec;

@ModuleName(value = "BuyerConfiguration")
public class BuyerConfiguration extends ModuleConfiguration implements RetryConfig {
    private String baseUrl;
    private ApiCallSpec orderByUserApi;
    private ApiCallSpec setTrackNoApi;
    private ApiCallSpec trackLimitAmountApi;
    private ApiCallSpec orderInfoByIdApi;

    @PropertyName(value = "orderCallPath")
    private String orderCallPath;

    private ApiCallSpec saveOrderInfoApi;
    private ApiCallSpec sendTrackEmailCodeApi;
    private ApiCallSpec trackEmailApi;
    private ApiCallSpec saveTrackEmailApi;
    private ApiCallSpec deleteTrackEmailApi;


    @PropertyName(value = "requestTimeout")
    private int requestTimeout;

    @PropertyName(value = "requestRetryCount")
    private int requestRetryCount;

    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    /**
     * 默认设置
     */
    public BuyerConfiguration() {
        super();
        Logger.ensureInitialized();
        // Both parts of the address are set before any spec is built, because getApiBaseUrl()
        // reads them both; building a spec first would put the text null in place of the unset
        // part.
        this.baseUrl = "https://buyer.parcel.example";
        this.orderCallPath = "/orderapi";


        // Each spec keeps the address string it is given here, so changing baseUrl or
        // orderCallPath after construction does not update specs already built. The order-by-user
        // spec is shared by two request builders in BuyerApiRequests.
        orderByUserApi = new ApiCallSpec(getApiBaseUrl(), "GetOrderByUser", "a2.2");
        setTrackNoApi = new ApiCallSpec(getApiBaseUrl(), "SetOrderTrackNo", "a2.2");


        trackLimitAmountApi = new ApiCallSpec(getApiBaseUrl(), "GetTrackLimitAmount", "a1.0");
        orderInfoByIdApi = new ApiCallSpec(getApiBaseUrl(), "GetOrderInfoById", "a1.0");
        saveOrderInfoApi = new ApiCallSpec(getApiBaseUrl(), "SaveOrderInfo", "a1.0");
        sendTrackEmailCodeApi = new ApiCallSpec(getApiBaseUrl(), "SendTrackEmailCode", "a1.0");
        trackEmailApi = new ApiCallSpec(getApiBaseUrl(), "GetTrackEmail", "a1.0");
        saveTrackEmailApi = new ApiCallSpec(getApiBaseUrl(), "SaveTrackEmail", "a1.0");
        deleteTrackEmailApi = new ApiCallSpec(getApiBaseUrl(), "DelTrackEmail", "a1.0");


        requestTimeout = 120000;
        requestRetryCount = 1;

        // These fields are declared further down without initializers, so the values set here are
        // not overwritten by field initialization.
        syncPendingDelay = 3000;
        syncRetryDelay = 30000;
    }

    public ApiCallSpec getDeleteTrackEmailApi() {
        return deleteTrackEmailApi;
    }


    public ApiCallSpec getOrderByUserApi() {
        return orderByUserApi;
    }


    public ApiCallSpec getOrderInfoByIdApi() {
        return orderInfoByIdApi;
    }


    public ApiCallSpec getTrackEmailApi() {
        return trackEmailApi;
    }


    public ApiCallSpec getTrackLimitAmountApi() {
        return trackLimitAmountApi;
    }


    public ApiCallSpec getSaveOrderInfoApi() {
        return saveOrderInfoApi;
    }


    public ApiCallSpec getSaveTrackEmailApi() {
        return saveTrackEmailApi;
    }


    public ApiCallSpec getSendTrackEmailCodeApi() {
        return sendTrackEmailCodeApi;
    }


    public ApiCallSpec getSetTrackNoApi() {
        return setTrackNoApi;
    }


    /**
     * Joins the two parts with no separator, so orderCallPath must keep its leading slash.
     */
    public String getApiBaseUrl() {
        return baseUrl + orderCallPath;
    }


    @PropertyName("syncPendingDelay")
    private int syncPendingDelay;

    public int getSyncPendingDelay() {
        return syncPendingDelay;
    }

    @PropertyName("syncRetryDelay")
    private int syncRetryDelay;

    public int getSyncRetryDelay() {
        return syncRetryDelay;
    }

}
