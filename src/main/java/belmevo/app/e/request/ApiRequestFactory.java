/*
 * Builds the HTTP requests for the user account API without sending them. Most factory methods
 * fill a HashMap of named fields, take the endpoint's ApiCallSpec from the injected
 * UserModuleConfiguration, wrap both in a JsonRequestBody and pair it with a result class or a
 * custom deserializer plus the caller's success and error listeners. The app-info request is the
 * exception: it builds an AppInfoRequest from a plain URL. UserPreferences is only read, for
 * language, device id and push settings, and only at build time, so those values are fixed into
 * the request when it is created. Four requests (captcha, social binding, profile and login)
 * install their own ResponseDeserializer, and password fields are hidden in debug logs through
 * masked().
 */
package belmevo.app.e.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.network.request.appinfo.AppInfo;
import belmevo.app.network.request.appinfo.AppInfoRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.network.api.request.ApiCallSpec;
import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.network.api.request.JsonRequestBody;

/**
 * 提供API请求封装的工厂,组装好参数和请求主体,构造出一个可执行的请求任务
 */
public class ApiRequestFactory {


    /**
     * Log tag passed as the first argument to every Logger.debug call in this class.
     */
    public static final String TAG = "belmevo.app.e.d.o";
    /**
     * Read only for language, device id and push state and token; no method here writes to it.
     */
    private final UserPreferences preferences;
    /**
     * Supplies each request's ApiCallSpec, or the app-info URL, and is also handed to every
     * JsonRequest constructor as its last argument.
     */
    private final UserModuleConfiguration endpoints;

    public ApiRequestFactory(UserPreferences preferences, UserModuleConfiguration endpoints) {
        this.preferences = preferences;
        this.endpoints = endpoints;
    }

    /**
     * 创建第三方登陆请求
     */
    public JsonRequest createThirdPartyLogin(int accountType, String token, int tokenType, Object openId, JsonRequest.ResultListener<UserModel> onSuccess, Response.ErrorListener onFailure) {
        // Uses the bind-OAuth endpoint; createThirdPartyLoginWithLanguage sends these same four
        // fields plus Language to the OAuth-callback endpoint instead.
        ApiCallSpec call = endpoints.getBindOAuthRequest();

        Logger.debug(TAG, "构造第三方登陆请求");

        // 创建参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("PlatformType", accountType);
        params.put("AccessToken", token);
        params.put("AccessTokenType", tokenType);
        // openId is stored unchanged, of whatever type the caller passes, under ExtraDatas.
        params.put("ExtraDatas", openId);
        JsonRequestBody body = new JsonRequestBody(call, params);
        // The class argument matches the listener's UserModel type.
        JsonRequest req = new JsonRequest(body, UserModel.class, onSuccess, onFailure, endpoints);
        return req;
    }

    /**
     * 创建检测邮箱验证码请求
     */
    public JsonRequest createEmailVerifyRequest(String email, String code, int codeType, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener onFailure) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", email);
        params.put("Code", code);
        params.put("CodeType", codeType);

        Logger.debug(TAG, "构造邮箱验证请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getCheckCodeRequest();
        // No result class is given; this overload pairs the body with an ObjectResponseListener.
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), onSuccess, onFailure, endpoints);

        return req;
    }

    /**
     * 创建修改邮箱时检测验证码请求
     */
    public JsonRequest createEmailChangeRequest(String email, String code, boolean isNew, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener onFailure) {

        HashMap<String, Object> params = new HashMap<>();
        // This endpoint takes the short keys e, c and isnew, unlike the Email and Code names used
        // by the other email requests.
        params.put("e", email);
        params.put("c", code);
        params.put("isnew", isNew);

        Logger.debug(TAG, "构造修改邮箱请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getCheckModifyEmailCodeRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), onSuccess, onFailure, endpoints);
        return req;
    }

    /**
     * 构造获取App信息的Http请求
     */
    public JsonRequest createAppInfoRequest(String userName, JsonRequest.ResultListener<AppInfo> onSuccess, Response.ErrorListener errorListener) {

        Logger.debug(TAG, "构造获取APP基本信息请求,参数:%s", userName);

        // No ApiCallSpec here: the body is an AppInfoRequest built from this URL and the user
        // name.
        String url = endpoints.getAppInfoUrl();
        AppInfoRequest body = new AppInfoRequest(url, userName);

        JsonRequest req = new JsonRequest(body, AppInfo.class, onSuccess, errorListener, endpoints);
        return req;
    }

    /**
     * 创建获取图像验证码请求
     */
    public JsonRequest<Bitmap> createCaptchaRequest(int codeType, final JsonRequest.ResultListener<Bitmap> onSuccess, Response.ErrorListener onFailure) {

        Map<String, Object> params = new HashMap<>();
        params.put("CodeType", codeType);

        ApiCallSpec call = endpoints.getGetCodeImgRequest();

        Logger.debug(TAG, "构造获取用户系统设定请求");

        // The response must be a JSON object with a Base64 string member; it is decoded to bytes
        // and then to a Bitmap. BitmapFactory.decodeByteArray returns null for bytes that are not
        // an image, and that null is wrapped in the payload as is.
        JsonRequest.ResponseDeserializer<Bitmap> deserializer = new JsonRequest.ResponseDeserializer<Bitmap>() {
            @Override
            public ApiResponse.Payload<Bitmap> deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
                JsonObject object = json.getAsJsonObject();
                JsonElement base64 = object.get("Base64");
                byte[] decodedString = Base64.decode(base64.getAsString(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                return ApiResponse.Payload.of(decodedByte);
            }
        };

        // The deserializer is registered on a GsonBuilder for ApiResponse.Payload, rather than
        // passed directly as in the social-binding, profile and login requests.
        JsonRequest req = new JsonRequest(
                new JsonRequestBody(call, params),
                new GsonBuilder()
                        .registerTypeAdapter(ApiResponse.Payload.class, deserializer),
                onSuccess, onFailure, endpoints);
        return req;
    }

    /**
     * 创建请求社交绑定信息请求
     */
    public JsonRequest createSocialBindingRequest(JsonRequest.ResultListener<List<ThirdPartyAccount>> onSuccess, Response.ErrorListener onFailure) {
        ApiCallSpec call = endpoints.getGetOAuthsRequest();
        Logger.debug(TAG, "构造获取社交绑定信息请求");
        // No parameters: the body carries only the call spec.
        JsonRequestBody body = new JsonRequestBody(call);
        JsonRequest request = new JsonRequest(body, new JsonRequest.ResponseDeserializer<List<ThirdPartyAccount>>() {
            @Override
            public ApiResponse.Payload<List<ThirdPartyAccount>> deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) {
                // The TypeToken subclass keeps the element type ThirdPartyAccount at runtime; with
                // a raw List Gson would build generic maps instead of ThirdPartyAccount objects.
                java.lang.reflect.Type t = new TypeToken<List<ThirdPartyAccount>>() {
                }.getType();
                return ApiResponse.Payload.of((List<ThirdPartyAccount>) new Gson().fromJson(json, t));
            }
        }, onSuccess, onFailure, endpoints);
        return request;
    }

    /**
     * 创建获取账户信息请求
     */
    public JsonRequest createAccountInfoRequest(JsonRequest.ResultListener<UserModel> onSuccess, Response.ErrorListener onFailure) {

        ApiCallSpec call = endpoints.getGetUserRequest();

        Logger.debug(TAG, "构造获得账户信息请求");

        JsonRequestBody body = new JsonRequestBody(call);
        JsonRequest request = new JsonRequest(body, UserModel.class, onSuccess, onFailure, endpoints);
        return request;
    }

    /**
     * 创建修改密码请求
     */
    public JsonRequest createChangePasswordRequest(String oldPwd, String newPwd, String confirmPwd, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener errorListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("OldPassword", oldPwd);
        params.put("NewPassword", newPwd);
        params.put("ConfirmPassword", confirmPwd);

        // masked() works on a copy, so the three passwords show as *** in the log while params
        // keeps the real values for the body built below.
        Logger.debug(TAG, "构造修改密码请求,参数:%s", masked(params, "OldPassword", "NewPassword", "ConfirmPassword"));

        ApiCallSpec call = endpoints.getModifyPwdRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), Object.class, onSuccess, errorListener, endpoints);
        return req;
    }

    /**
     * 创建第三方登陆请求,附带语言
     */
    public JsonRequest createThirdPartyLoginWithLanguage(int accountType, String token, int tokenType, Object openId, JsonRequest.ResultListener<UserModel> onSuccess, Response.ErrorListener onFailure) {
        ApiCallSpec call = endpoints.getOAuthCallbackRequest();

        Logger.debug(TAG, "构造第三方登陆请求");

        // 创建参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("PlatformType", accountType);
        params.put("AccessToken", token);
        params.put("AccessTokenType", tokenType);
        params.put("ExtraDatas", openId);
        // Language is read when the request is built, so a later language change does not alter a
        // request already created.
        params.put("Language", preferences.getLanguage());

        JsonRequestBody body = new JsonRequestBody(call, params);
        JsonRequest req = new JsonRequest(body, UserModel.class, onSuccess, onFailure, endpoints);
        return req;
    }

    /**
     * 第三方账户第一次登陆,需要绑定邮箱
     *
     * @param email     邮箱
     * @param code      邮箱验证码
     * @param onSuccess 请求成功回调
     * @param onFailure 请求失败回调
     * @return 返回请求
     */
    public JsonRequest createThirdPartyLoginByEmail(String email, String code, JsonRequest.ResultListener<UserModel> onSuccess, Response.ErrorListener onFailure) {
        // No OAuth token is sent; only email and code go to the bind-email endpoint.
        ApiCallSpec call = endpoints.getPostOAuthBindEmailRequest();

        Logger.debug(TAG, "构造第三方登陆请求");

        // 创建参数
        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", email);
        params.put("Code", code);

        JsonRequestBody body = new JsonRequestBody(call, params);
        JsonRequest req = new JsonRequest(body, UserModel.class, onSuccess, onFailure, endpoints);

        return req;
    }

    /**
     * 创建用户资料填写请求
     */
    public JsonRequest createUserProfileRequest(String email, String code, String pwd, String confirmPwd, JsonRequest.ResultListener<UserModel> onSuccess, Response.ErrorListener errorListener) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", email);
        params.put("Code", code);
        params.put("Password", pwd);
        params.put("ConfirmPassword", confirmPwd);
        // RoleType is fixed at 4 for every profile request; callers cannot choose it.
        params.put("RoleType", 4);
        params.put("Language", preferences.getLanguage());

        // Only the two password fields are masked; email and code stay readable in the log.
        Logger.debug(TAG, "构造用户资料填写请求,参数:%s", masked(params, "Password", "ConfirmPassword"));

        ApiCallSpec call = endpoints.getPostUserRequest();
        // Parses the whole response element into a UserModel with a fresh Gson and a TypeToken.
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), new JsonRequest.ResponseDeserializer<UserModel>() {
            @Override
            public ApiResponse.Payload<UserModel> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                try {
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    return ApiResponse.Payload.of((UserModel) new Gson().fromJson(json, type));
                } catch (Exception e) {

                }
                return null;
            }

        }, onSuccess, errorListener, endpoints);

        return req;
    }

    public JsonRequest createRegisterRequest(String email, String code, boolean isOAuth, boolean isInsist, JsonRequest.ResultListener<Map> onSuccess, Response.ErrorListener errorListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", email);
        params.put("Code", code);
        params.put("Language", preferences.getLanguage());
        params.put("IsInsist", isInsist);

        params.put("IsOAuth", isOAuth);

        Logger.debug(TAG, "构造注册请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getRegEmailRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), Map.class, onSuccess, errorListener, endpoints);

        return req;
    }

    public JsonRequest createResetPasswordRequest(String email, String password, String confirmPassword, String code, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener errorListener) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("Email", email);
        params.put("NewPassword", password);
        params.put("ConfirmPassword", confirmPassword);
        params.put("Code", code);

        Logger.debug(TAG, "构造重置账户密码请求,参数:%s", masked(params, "NewPassword", "ConfirmPassword"));
        ApiCallSpec call = endpoints.getResetPwdRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), UserModel.class, onSuccess, errorListener, endpoints);

        return req;
    }

    /**
     * 创建修改邮箱请求
     *
     * @param newEmail  新邮箱
     * @param isNew     是否是新邮箱
     * @param needCode  是否需要验证
     * @param onSuccess 请求成功回调
     * @param onFailure 请求失败回调
     * @return 返回请求
     */
    public JsonRequest createEmailChangeConfirmRequest(String newEmail, boolean isNew, boolean needCode, JsonRequest.ResultListener<Map> onSuccess, Response.ErrorListener onFailure) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("e", newEmail);
        params.put("isnew", isNew);
        // needCode travels under the key isin, next to e for the address and isnew for the flag.
        params.put("isin", needCode);
        Logger.debug(TAG, "构造修改邮箱请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getSendModifyEmailCodeRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), Map.class, onSuccess, onFailure, endpoints);
        return req;
    }

    public JsonRequest createRequestPasswordResetRequest(String email, String code, JsonRequest.ResultListener<Map> onSuccess, Response.ErrorListener errorListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", email);
        params.put("Code", code);

        Logger.debug(TAG, "构造请求重置账号密码请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getSendResetPwdEmailRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), Map.class, onSuccess, errorListener, endpoints);

        return req;
    }

    public JsonRequest createSetLanguageRequest(String name, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener errorListener) {
        HashMap<String, Object> params = new HashMap<>();
        // The language comes from the caller here, not from preferences as in the login, profile
        // and register requests.
        params.put("Language", name);

        Logger.debug(TAG, "构造设置语言请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getSetLanguageRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), onSuccess, errorListener, endpoints);

        return req;
    }

    /**
     * 创建修改昵称请求
     *
     * @param name      新昵称
     * @param country   国籍
     * @param onSuccess 请求成功回调
     * @param onFailure 请求失败回调
     * @return 返回请求
     */
    public JsonRequest createChangeNicknameRequest(String name, int country, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener onFailure) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Nickname", name);
        params.put("Country", country);
        Logger.debug(TAG, "构造修改昵称请求,参数:%s", params.toString());

        ApiCallSpec call = endpoints.getSetUserInfoRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), onSuccess, onFailure, endpoints);
        return req;
    }

    /**
     * 创建登录请求
     *
     * @param account  账户名
     * @param password 账户密码
     * @param captcha  图形验证码
     */
    public JsonRequest<Object> createLoginRequest(String account, String password, String captcha, JsonRequest.ResultListener<Object> onSuccess, Response.ErrorListener onFailure) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Email", account);
        params.put("Password", password);
        // RememberMe and IsBuyer are sent as true on every login; there is no parameter to change
        // them.
        params.put("RememberMe", true);
        params.put("CaptchaCode", captcha);

        params.put("IsBuyer", true);

        // Only Password is masked; the account and the captcha text appear in the log as given.
        Logger.debug(TAG, "构造登录请求,参数:%s", masked(params, "Password"));
        ApiCallSpec call = endpoints.getSignInRequest();

        // The response shape picks the payload type: without a Base64 member the JSON is parsed as
        // a UserModel, with one it is decoded into a Bitmap. onSuccess therefore receives an
        // Object and tells the two apart with instanceof.
        JsonRequest.ResponseDeserializer<Object> deserializer = new JsonRequest.ResponseDeserializer<Object>() {
            @Override
            public ApiResponse.Payload<Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                // Gson's getAsJsonObject throws IllegalStateException when the response element is
                // not a JSON object.
                JsonObject object = json.getAsJsonObject();
                JsonElement base64 = object.get("Base64");
                if (base64 == null) {
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    return ApiResponse.Payload.of((UserModel) new Gson().fromJson(json, type));
                }
                byte[] decodedString = Base64.decode(base64.getAsString(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                return ApiResponse.Payload.of(decodedByte);
            }
        };

        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), deserializer, onSuccess, onFailure, endpoints);
        return req;
    }

    /**
     * 创建删除社交绑定请求
     */
    public JsonRequest createRemoveSocialBindingRequest(int accountType, JsonRequest.ObjectResponseListener onSuccess, Response.ErrorListener onFailure) {
        ApiCallSpec call = endpoints.getUnbindOAuthRequest();

        Logger.debug(TAG, "构造删除社交绑定信息请求");

        HashMap<String, Object> params = new HashMap<>();
        // Only the platform type identifies which binding to remove.
        params.put("PlatformType", accountType);

        JsonRequestBody body = new JsonRequestBody(call, params);
        JsonRequest request = new JsonRequest(body, onSuccess, onFailure, endpoints);
        return request;
    }

    /**
     * 创建注册设备请求
     */
    public JsonRequest createDeviceRegisterRequest(JsonRequest.ResultListener<Map> onSuccess, Response.ErrorListener errorListener) {

        HashMap<String, Object> params = new HashMap<>();

        // KITKAT_WATCH has the value 20, so FOSType is 20 on a phone and 21 when
        // AppContext2.isTablet() is true.
        int osType = Build.VERSION_CODES.KITKAT_WATCH;
        if (AppContext2.isTablet()) {
            osType++;
        }

        params.put("FDeviceId", preferences.getDeviceId());
        params.put("FDeviceModel", Build.MODEL);
        params.put("FPushProvider", 2); //推送渠道
        params.put("FOSType", osType);     //操作系统的类型
        // The SDK level is sent as a string, e.g. "30", while FOSType stays an int.
        params.put("FOSVersion", String.valueOf(Build.VERSION.SDK_INT));    //操作系统的版本号
        params.put("FAppVersion", AppContext2.getVersionName());    //APP的版本号
        // isMessagePushActive defaults to true, so FIsPush is true until
        // setMessagePushActive(false) has been stored.
        params.put("FIsPush", preferences.isMessagePushActive()); // true是打开 false是关闭


        //如果为空或过短，就不传
        String pushToken = preferences.getMessagePushToken();
        // isEmpty is checked first so a null token, the preference default, never reaches
        // length(). A token of exactly 10 characters is still left out; 11 or more is sent.
        if (!TextUtils.isEmpty(pushToken) && pushToken.length() > 10) {
            params.put("FPushToken", preferences.getMessagePushToken());
        }

        Logger.debug(TAG, "构造注册用户信息请求,参数:%s", params.toString());
        ApiCallSpec call = endpoints.getUpdateDeviceRequest();
        JsonRequest req = new JsonRequest(new JsonRequestBody(call, params), Map.class, onSuccess, errorListener, endpoints);

        return req;
    }

    /**
     * 日志用的参数文本, 隐藏敏感字段的值
     */
    private static String masked(Map<String, Object> params, String... secretKeys) {
        // The copy keeps the caller's map, which becomes the request body, unchanged while values
        // are replaced for the log.
        Map<String, Object> copy = new HashMap<>(params);
        for (String key : secretKeys) {
            // Only keys already present are replaced and absent keys are not added. For example,
            // {Email=a, Password=b} with key Password logs as {Email=a, Password=***}, in HashMap
            // order.
            if (copy.containsKey(key)) {
                copy.put(key, "***");
            }
        }
        return copy.toString();
    }
}
