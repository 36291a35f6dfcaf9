/*
 * Holds the user-service endpoints and network settings for the UserConfiguration module: a host,
 * path fragments, timeout and retry count, plus one ApiCallSpec per remote operation. The
 * constructor fills every default and builds each ApiCallSpec from getApiBaseUrl() at that moment,
 * so the specs keep the host and userCallPath values present during construction. Later changes to
 * host or path fields only affect getApiBaseUrl, getUserCallUrl and getAppInfoUrl, not specs
 * already built. The class also serves as a RetryConfig through getRequestTimeout.
 */
package belmevo.app.e.request;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;
import belmevo.app.network.RetryConfig;
import belmevo.app.network.api.request.ApiCallSpec;

/**
 * 账户相关request
 */
@ModuleName("UserConfiguration")
public class UserModuleConfiguration extends ModuleConfiguration implements RetryConfig {
    @PropertyName("userCallPath")
    private String userCallPath;
    @PropertyName("authorizePath")
    private String authorizePath;

    @PropertyName("getAppInfoPath")
    private String appInfoPath;
    /**
     * Returned to RetryConfig users through getRequestTimeout.
     */
    @PropertyName("requestTimeout")
    private int requestTimeout;
    @PropertyName("requestRetryCount")
    private int requestRetryCount;

    /**
     * Each spec is built from the API base URL, an operation name and a short tag string, all
     * fixed in the constructor.
     */
    private ApiCallSpec signInRequest;
    private ApiCallSpec getUserRequest;
    private ApiCallSpec regEmailRequest;
    private ApiCallSpec postUserRequest;
    private ApiCallSpec checkCodeRequest;
    private ApiCallSpec sendResetPwdEmailRequest;
    private ApiCallSpec resetPwdRequest;
    private ApiCallSpec updateDeviceRequest;
    private ApiCallSpec getCodeImgRequest;
    private ApiCallSpec setUserInfoRequest;
    private ApiCallSpec modifyPwdRequest;
    private ApiCallSpec setLanguageRequest;
    private ApiCallSpec oAuthCallbackRequest;
    private ApiCallSpec postOAuthBindEmailRequest;
    private ApiCallSpec getOAuthsRequest;
    private ApiCallSpec bindOAuthRequest;
    private ApiCallSpec unbindOAuthRequest;
    private ApiCallSpec sendModifyEmailCodeRequest;
    private ApiCallSpec checkModifyEmailCodeRequest;

    /**
     * Not annotated with PropertyName, unlike the path fields, and assigned only in the
     * constructor.
     */
    private String host;

    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public UserModuleConfiguration() {
        super();
        Logger.ensureInitialized();

        // These defaults must come before the spec construction below, which reads host and
        // userCallPath through getApiBaseUrl; built earlier, the specs would get the base URL
        // nullnull from concatenating two null strings.
        host = "https://user.tracking.example";
        userCallPath = "/userapi";
        authorizePath = "/oauth2.0/authorize";
        appInfoPath = "/oauth2.0/getappinfo";

        // With the defaults every spec starts from the host followed by /userapi.
        signInRequest = new ApiCallSpec(getApiBaseUrl(), "Signin", "a1.1");
        getUserRequest = new ApiCallSpec(getApiBaseUrl(), "GetUser", "a1.0");
        regEmailRequest = new ApiCallSpec(getApiBaseUrl(), "RegEmail", "a1.1");
        postUserRequest = new ApiCallSpec(getApiBaseUrl(), "PostUser", "a1.1");
        checkCodeRequest = new ApiCallSpec(getApiBaseUrl(), "CheckCode", "a1.0");
        sendResetPwdEmailRequest = new ApiCallSpec(getApiBaseUrl(), "SendResetPwdEmail", "a1.1");
        resetPwdRequest = new ApiCallSpec(getApiBaseUrl(), "ResetPwd", "a1.1");
        updateDeviceRequest = new ApiCallSpec(getApiBaseUrl(), "UpdateDevice", "a1.0");
        getCodeImgRequest = new ApiCallSpec(getApiBaseUrl(), "GetCodeImg", "a1.1");
        setUserInfoRequest = new ApiCallSpec(getApiBaseUrl(), "SetUserInfo", "a1.0");
        modifyPwdRequest = new ApiCallSpec(getApiBaseUrl(), "ModifyPwd", "a1.1");
        setLanguageRequest = new ApiCallSpec(getApiBaseUrl(), "SetLanguage", "a1.0");
        oAuthCallbackRequest = new ApiCallSpec(getApiBaseUrl(), "OAuthCallback", "a1.2");
        postOAuthBindEmailRequest = new ApiCallSpec(getApiBaseUrl(), "PostOAuthBindEmail", "a1.0");
        getOAuthsRequest = new ApiCallSpec(getApiBaseUrl(), "GetOAuths", "a1.0");
        bindOAuthRequest = new ApiCallSpec(getApiBaseUrl(), "BindOAuth", "a1.0");
        unbindOAuthRequest = new ApiCallSpec(getApiBaseUrl(), "UnbindOAuth", "a1.0");
        sendModifyEmailCodeRequest = new ApiCallSpec(getApiBaseUrl(), "SendModifyEmailCode", "a1.0");
        checkModifyEmailCodeRequest = new ApiCallSpec(getApiBaseUrl(), "CheckModifyEmailCode", "a1.0");
        // The timeout and retry count are set last; nothing in the constructor reads them.
        requestTimeout = 120000;
        requestRetryCount = 1;
    }

    /**
     * Joins host with authorizePath, not userCallPath; with the defaults it gives the host
     * followed by /oauth2.0/authorize.
     */
    public String getUserCallUrl() {
        return host + authorizePath;
    }

    /**
     * With the defaults this gives the host followed by /oauth2.0/getappinfo.
     */
    public String getAppInfoUrl() {
        return host + appInfoPath;
    }

    public ApiCallSpec getBindOAuthRequest() {
        return bindOAuthRequest;
    }

    public ApiCallSpec getCheckCodeRequest() {
        return checkCodeRequest;
    }

    public ApiCallSpec getCheckModifyEmailCodeRequest() {
        return checkModifyEmailCodeRequest;
    }

    public ApiCallSpec getGetCodeImgRequest() {
        return getCodeImgRequest;
    }

    public ApiCallSpec getGetOAuthsRequest() {
        return getOAuthsRequest;
    }

    public ApiCallSpec getGetUserRequest() {
        return getUserRequest;
    }

    public ApiCallSpec getModifyPwdRequest() {
        return modifyPwdRequest;
    }

    public ApiCallSpec getOAuthCallbackRequest() {
        return oAuthCallbackRequest;
    }

    public ApiCallSpec getPostOAuthBindEmailRequest() {
        return postOAuthBindEmailRequest;
    }

    public ApiCallSpec getPostUserRequest() {
        return postUserRequest;
    }

    public ApiCallSpec getRegEmailRequest() {
        return regEmailRequest;
    }

    public ApiCallSpec getResetPwdRequest() {
        return resetPwdRequest;
    }

    public ApiCallSpec getSendModifyEmailCodeRequest() {
        return sendModifyEmailCodeRequest;
    }

    public ApiCallSpec getSendResetPwdEmailRequest() {
        return sendResetPwdEmailRequest;
    }

    public ApiCallSpec getSetLanguageRequest() {
        return setLanguageRequest;
    }

    public ApiCallSpec getSetUserInfoRequest() {
        return setUserInfoRequest;
    }

    public ApiCallSpec getSignInRequest() {
        return signInRequest;
    }

    public ApiCallSpec getUnbindOAuthRequest() {
        return unbindOAuthRequest;
    }

    public ApiCallSpec getUpdateDeviceRequest() {
        return updateDeviceRequest;
    }

    /**
     * Plain concatenation with no separator handling, so userCallPath must start with a slash and
     * host must not end with one.
     */
    public String getApiBaseUrl() {
        return host + userCallPath;
    }

}
