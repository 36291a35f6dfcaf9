/*
 * Estimates the offset between the translator server's clock and the device clock so callers can
 * read a server-aligned time. Construction at once queues an OPTIONS request, and the Date header
 * of its response yields the offset. If that request fails, a listener waits for any other request
 * to reach the network and then queues a new attempt, again after each failure. Until an attempt
 * succeeds, getCurrentTime returns plain device time.
 */
package belmevo.app.commonbusinesslayer.translate.cache;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.NetworkCommunication.request.BaseRequest;
import belmevo.app.fundamental.Tools.TextTools;

class BingTimeSync {

    private final NetworkClient networkClient;
    private final TranslateConfig translateConfig;
    private final NetworkConfig networkConfig;
    private boolean timeSynced = false;
    //服务器时间与本机时间的差值
    private long timeOffset = 0;


    BingTimeSync(NetworkClient networkClient, NetworkConfig networkConfig, TranslateConfig translateConfig) {

        this.networkClient = networkClient;
        this.networkConfig = networkConfig;
        this.translateConfig = translateConfig;
        scheduleTimeRequest();
    }

    private void scheduleTimeRequest() {
        TimeRequest timeRequest = new TimeRequest();
        this.networkClient.addRequest(timeRequest);
    }


    //请求失败后，待有请求连通网络时重新请求服务器时间
    private final RequestQueue.RequestFinishedListener requestFinishedListener = new RequestQueue.RequestFinishedListener() {
        @Override
        public void onRequestFinished(Request request) {
            // TimeRequest is excluded so that a failed time request cannot trigger its own retry.
            // Only other BaseRequests that reached the network count as a sign the connection is
            // back.
            if (request instanceof BaseRequest && !(request instanceof TimeRequest)) {
                if (((BaseRequest) request).isNetworkConnectSucceed()) {
                    // The listener removes itself before queuing the retry, so one reconnect
                    // causes one new time request. A further failure adds it again through the
                    // error listener.
                    networkConfig.removeRequestFinishedListener(this);
                    scheduleTimeRequest();
                }
            }
        }
    };


    /**
     * Example: a server Date of 12:00:05 GMT read when the device said 12:00:00 gives an offset of
     * +5000 ms, so later calls run five seconds ahead of the device clock.
     */
    long getCurrentTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    private class TimeRequest extends BaseRequest<Void> {

        TimeRequest() {
            super(Request.Method.OPTIONS, translateConfig.getMicrosoftUrl(), "BING服务器时间请求", new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley also sends an error returned from parseNetworkResponse to this
                    // listener, so a missing or unreadable Date header waits for reconnection just
                    // like a network failure.
                    networkConfig.addRequestFinishedListener(requestFinishedListener);
                }
            });
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Origin", "https://api.cognitive.microsofttranslator.com");
            headers.put("Access-Control-Request-Method", "POST");
            headers.put("Access-Control-Request-Headers", "content-type,x-clienttraceid,x-mt-signature");
            headers.put("Referer", "https://api.cognitive.microsofttranslator.com");
            return headers;
        }


        @Override
        public Response<Void> parseNetworkResponse(NetworkResponse response) {
            Response<Void> superResponse = super.parseNetworkResponse(response);
            if (superResponse == null || superResponse.error == null) {
                String dateStr = response.headers.get("Date");
                if (TextUtils.isEmpty(dateStr)) {
                    return Response.error(new ParseError(response));
                } else {
                    long time = TextTools.parseDate(dateStr, "EEE, dd MMM yyyy HH:mm:ss z", TimeZone.getTimeZone("GMT")).getTime();
                    // parseDate signals a failed parse by returning DEFAULT_DATE. Comparing
                    // against it turns an unparsable header into a ParseError instead of a bogus
                    // offset.
                    if (time == TextTools.DEFAULT_DATE.getTime()) {
                        return Response.error(new ParseError(response));
                    }
                    timeOffset = time - System.currentTimeMillis();
                    timeSynced = true;
                    return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
                }

            }
            return superResponse;
        }

        /**
         * The result is the offset stored during parsing, so there is nothing to deliver.
         */
        @Override
        public void deliverResponse(Void response) {

        }
    }
}
