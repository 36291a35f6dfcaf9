package belmevo.app.network.api.request;

import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求会使用到的body数据
 */
public class JsonRequestBody<T> implements ApiRequest<T> {

    private final T param;
    private final ApiCallSpec spec;
    private final Gson gson;

    public JsonRequestBody(ApiCallSpec spec) {
        this(spec, null, null);
    }

    public JsonRequestBody(ApiCallSpec spec, T param) {
        this(spec, null, param);
    }

    public JsonRequestBody(ApiCallSpec spec, GsonBuilder gsonBuilder, T param) {
        this.spec = spec;
        this.gson = gsonBuilder != null ? gsonBuilder.create() : new Gson();
        this.param = param;
    }

    @Override
    public String getCacheKey() {
        try {
            return new URL(spec.getApiMethod()).getHost() + "_" + spec.getBaseUrl();
        } catch (MalformedURLException e) {
            // When apiMethod is not a valid URL, the key falls back to baseUrl alone.
            return spec.getBaseUrl();
        }
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public byte[] getBody() {
        // A HashMap is used, so the key order in the JSON is not fixed.
        Map<String, Object> bodyData = new HashMap<>();
        bodyData.put("Method", spec.getBaseUrl());
        bodyData.put("Version", spec.getVersion());
        bodyData.put("SourceType", "1");
        // A null param is left out of the JSON, unless the builder enabled serializeNulls.
        bodyData.put("Param", param);
        String jsonString = null;
        jsonString = gson.toJson(bodyData);
        try {
            return jsonString.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonString, "utf-8");
            return null;
        }
    }

    @Override
    public String getUrl() {
        return spec.getApiMethod() + "/call";
    }
}
