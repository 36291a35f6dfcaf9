/*
 * Holds the message-service settings: a base URL and call path, one ApiCallSpec per message
 * operation, and a request timeout and retry count. The constructor fills in defaults and builds
 * every spec from getUrl(), and the getters hand those specs to callers.
 */
package belmevo.app.message;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;
import belmevo.app.network.RetryConfig;
import belmevo.app.network.api.request.ApiCallSpec;

/**
 * 站内信配置信息
 */

@ModuleName(value = "MSGConfiguration")
public class MsgConfiguration extends ModuleConfiguration implements RetryConfig {
    private String baseUrl;
    @PropertyName(value = "msgCallPath")
    private String callPath;
    private ApiCallSpec unreadCountRequest, hasUnreadRequest, setUnreadToReadRequest, setMsgReadStateRequest, setMsgDelStateRequest, msgListRequest, msgDetailListRequest;
    @PropertyName(value = "requestTimeout")
    private int requestTimeout; //请求超时时间(毫秒)
    @PropertyName(value = "requestRetryCount")
    private int requestRetryCount; //请求超时时重试次数

    public MsgConfiguration() {
        Logger.ensureInitialized();
        baseUrl = "https://msg.parcels.example";
        callPath = "/msgapi";
        // The specs must be built after baseUrl and callPath are assigned, because getUrl() joins
        // them. Built earlier, each spec would get the string "nullnull". Each spec keeps the URL
        // string it received here, so reassigning either field later does not change it.
        unreadCountRequest = new ApiCallSpec(getUrl(), "GetUnreadCount", "a1.1");
        hasUnreadRequest = new ApiCallSpec(getUrl(), "GetHasUnread", "a1.1");
        setUnreadToReadRequest = new ApiCallSpec(getUrl(), "SetUnreadToRead", "a1.1");
        setMsgReadStateRequest = new ApiCallSpec(getUrl(), "SetMsgReadState", "a1.1");
        setMsgDelStateRequest = new ApiCallSpec(getUrl(), "SetMsgDelState", "a1.1");
        msgListRequest = new ApiCallSpec(getUrl(), "GetMsgList", "a1.1");
        msgDetailListRequest = new ApiCallSpec(getUrl(), "GetMsgDetailList", "a1.1");
        // 2 * 60 * 1000 = 120000 milliseconds, which is two minutes.
        requestTimeout = 2 * 60 * 1000;
        requestRetryCount = 1;
    }

    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public ApiCallSpec getHasUnreadRequest() {
        return hasUnreadRequest;
    }

    public ApiCallSpec getMsgDetailListRequest() {
        return msgDetailListRequest;
    }

    public ApiCallSpec getMsgListRequest() {
        return msgListRequest;
    }

    public ApiCallSpec getSetMsgDelStateRequest() {
        return setMsgDelStateRequest;
    }

    public ApiCallSpec getSetUnreadToReadRequest() {
        return setUnreadToReadRequest;
    }

    public String getUrl() {
        return baseUrl + callPath;
    }
}
