/*
 * Adapts an ApiRequest into a Volley request whose reply is parsed by Gson into ApiResponse. Every
 * constructor ends in the GsonBuilder one. The Class and Type variants first build a
 * ResponseDeserializer that turns the Json element into a Payload of the given type, and it is
 * registered for Payload.class. The final constructor takes the method, URL and cache key from the
 * ApiRequest, disables caching and sets a single timeout. On a reply, parseNetworkResponse decodes
 * the bytes; deliverResponse then stores the result as lastResponse, which ResponseStatusListener
 * reads, before calling the listener.
 */
package belmevo.app.network.api.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import belmevo.app.network.RetryConfig;
import belmevo.app.network.api.request.ApiResponse.Payload;
import belmevo.app.fundamental.NetworkCommunication.request.BaseRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContext2;

public class JsonRequest<T> extends BaseRequest<ApiResponse<T>> {
    private static final String TAG = JsonRequest.class.getName();
    private static final String CONTENT_TYPE = String.format(Locale.ENGLISH, "application/json; charset=%s", "utf-8");
    private final Response.Listener<ApiResponse<T>> resultListener;
    private final ApiRequest request;
    private Gson gson;
    /**
     * Stays null until a successful response is delivered, and stays null if parsing failed.
     */
    private ApiResponse lastResponse;

    /**
     * JsonRequest是V2接口的标准请求，其中泛型T表示Json中Json最终返回的对象，而实际返回结构一定为ApiResponse，且泛型是其中Json部分的泛型
     * @param request           API的请求
     * @param jsonDataType      返回数据中的Json对象类型
     * @param resultListener    返回结果的接受者
     * @param onExceptionListener    请求出错时的回调
     * @param configManager     重试策略配置
     */
    public JsonRequest(ApiRequest request, final Class<T> jsonDataType, ResultListener<T> resultListener, Response.ErrorListener onExceptionListener, RetryConfig configManager) {
        // Parsing later uses the raw ApiResponse.class, so Gson has no T. The captured
        // jsonDataType, not typeOfT, is what tells it the payload class.
        this
                (request, new ResponseDeserializer<T>() {
                    @Override
                    public Payload<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                        return Payload.of(context.<T>deserialize(json, jsonDataType));
                    }
                }, resultListener, onExceptionListener, configManager);
    }

    /**
     * Same as the Class variant but takes a Type, so generic payloads such as a list of items keep
     * their element type.
     */
    public JsonRequest(ApiRequest request, final Type jsonDataType, ResultListener<T> resultListener, Response.ErrorListener onExceptionListener, RetryConfig configManager) {
        this
                (request, new ResponseDeserializer<T>() {
                    @Override
                    public Payload<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                        return Payload.of(context.<T>deserialize(json, jsonDataType));
                    }
                }, resultListener, onExceptionListener, configManager);
    }

    /**
     * No Payload adapter is registered here, so the Json part is mapped by Gson's default
     * reflection onto Payload's fields.
     */
    public JsonRequest(ApiRequest request, ResultListener<T> resultListener, Response.ErrorListener onExceptionListener, RetryConfig configManager) {
        this(request, new GsonBuilder(), resultListener, onExceptionListener, configManager);
    }

    public JsonRequest(ApiRequest request, ResponseDeserializer<T> deserializer, ResultListener<T> resultListener, Response.ErrorListener onExceptionListener, RetryConfig configManager) {
        // The deserializer is registered on the raw Payload.class, so it handles every Payload
        // this Gson instance meets.
        this(request, new GsonBuilder().registerTypeAdapter(Payload.class, deserializer), resultListener, onExceptionListener, configManager);

    }


    public JsonRequest(ApiRequest request, GsonBuilder gsonBuilder, ResultListener<T> resultListener, Response.ErrorListener onExceptionListener, RetryConfig configManager) {
        // Method, URL and cache key are read once here; the body, by contrast, is fetched from the
        // ApiRequest again on each getBody call.
        super(request.getMethod(), request.getUrl(), request.getCacheKey(), onExceptionListener);
        this.request = request;
        this.resultListener = resultListener;
        // A null builder falls back to a default Gson with no custom adapters.
        this.gson = gsonBuilder != null ? gsonBuilder.create() : new Gson();
        // Volley will neither read nor write the queue's DiskBasedCache for this request.
        this.setShouldCache(false);
        int timeout = configManager.getRequestTimeout();
        // The config's requestTimeout is the initial timeout; no retries, no backoff.
        setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 0));
    }


    @Override
    public String getBodyContentType() {
        // A request that supplies its own content type replaces the JSON default entirely, even if
        // it returns null.
        if (request instanceof ApiRequestWithHeaders) {
            return ((ApiRequestWithHeaders) request).getContentType();
        }
        return CONTENT_TYPE;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = super.getHeaders();
        // The sequence header carries the number Volley assigns when the request is added to the
        // queue.
        header.put("sequence", String.valueOf(getSequence()));
        header.put("Referer", "https://android.parcel.example/" + AppContext2.getRefererPath());
        if (request instanceof ApiRequestWithHeaders) {
            Map<String, String> headers = ((ApiRequestWithHeaders) request).getHeaders();
            if (headers != null) {
                // Merged last, so request headers named "sequence" or "Referer" override the two
                // set above.
                header.putAll(headers);
            }
        }
        return header;
    }

    @Override
    public Response<ApiResponse<T>> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        String jsonString = "";
        try {
            // Decodes with the platform default charset, which is UTF-8 on Android.
            jsonString = new String(response.data);
            // The body is rebuilt here only for logging; with JsonRequestBody that serializes the
            // parameters a second time.
            byte[] body = getBody();
            if (body == null) {
                Logger.debug(TAG, "请求:%s 服务器返回:%s", getUrl(), jsonString);
            } else {
                Logger.debug(TAG, "请求:%s 服务器返回:%s", new String(body), jsonString);
            }
            // An empty reply makes Gson return null rather than throw, which the check below turns
            // into a ParseError.
            ApiResponse parseResult = gson.fromJson(jsonString, ApiResponse.class);
            if (parseResult == null) {
                Logger.error(TAG, "解析结果为空:%s 输入文本:%s", jsonString);
                return Response.error(new ParseError(new NullPointerException()));
            }
            return Response.success((ApiResponse<T>) parseResult, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception | IncompatibleClassChangeError ee) {//注意，有可能会发生Error
            Logger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", ee, jsonString);
            return Response.error(new ParseError(ee));
        }
    }


    @Override
    public void deliverResponse(ApiResponse<T> response) {
        // Stored before the listener runs, so the value is in place when finish listeners such as
        // ResponseStatusListener read it.
        lastResponse = response;
        resultListener.onResponse(response);
    }

    public ApiResponse getLastResponse() {
        return lastResponse;
    }

    @Override
    public byte[] getBody() {
        // Each call defers to the ApiRequest, so its body is regenerated every time it is asked
        // for.
        return request == null ? null : request.getBody();
    }

    public interface ObjectResponseListener extends ResultListener<Object> {}

    /**
     * Receives the parsed ApiResponse<T> on success.
     */
    public interface ResultListener<T> extends Response.Listener<ApiResponse<T>> {}

    /**
     * A Gson JsonDeserializer for Payload<T>, which the constructors register on Payload.class.
     */
    public interface ResponseDeserializer<T> extends JsonDeserializer<Payload<T>> {}
}
