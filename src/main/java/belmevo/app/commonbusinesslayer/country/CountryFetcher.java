/*
 * Fetches the user's country once per instance. The constructor queues a GET to a fixed endpoint
 * through the shared NetworkClient. The success listener parses the body as a JSON object and
 * writes its "country" value into AppPreferences through setIsoCountry. A body that is not valid
 * JSON is logged and leaves the stored value as it was. A network failure is dropped silently, so
 * preferences keep whatever country they held before.
 */
package belmevo.app.commonbusinesslayer.country;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;
import belmevo.app.fundamental.preferences.AppPreferences;

public class CountryFetcher extends ActivityLifecycleAdapter {
    private final String tag = CountryFetcher.class.getName();
    private final NetworkClient requester;
    private final AppPreferences settings;

    public CountryFetcher(NetworkClient requester, AppPreferences settings) {
        this.requester = requester;
        this.settings = settings;
        // Because the request is queued from the constructor, every instance sends its own
        // request, including each one built by the factory's get().
        requestCountry();
    }

    private void requestCountry() {
        StringRequest request = new StringRequest(
                Request.Method.GET,
                "https://www.parcelsite.example/home/getcountry",
                "getCountry",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString does not throw on a missing key, so a valid JSON body
                            // without "country" still overwrites the stored value.
                            String country = jsonObject.optString("country");

                            //保存国家
                            settings.setIsoCountry(country);
                        } catch (JSONException e) {
                            Logger.warn(tag, "getCountry异常：%s", e);
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 请求失败时不做处理
            }
        }
        );

        requester.addRequest(request);
    }
}
