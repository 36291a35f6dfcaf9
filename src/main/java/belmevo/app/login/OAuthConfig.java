package belmevo.app.login;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import belmevo.app.AppSettings;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.login2.AlipayLogin;
import belmevo.app.login2.FacebookLogin;
import belmevo.app.login2.GoogleLogin;
import belmevo.app.login2.TencentLogin;
import belmevo.app.login2.VkLogin;
import belmevo.app.login2.WeChatLogin;

/**
 * 根据缓存及服务器下发的配置, 决定哪些第三方登录方式不可用
 */
public class OAuthConfig {

    private final Set<Class<? extends LoginItem>> disabledItems = new HashSet<>();
    private final AppSettings settings;
    /**
     * The tag is the manager's class name, not the shared logTag string.
     */
    public static final String logTag = LoginManager2.class.getName();

    public OAuthConfig(NetworkClient networkClient, SharedPreferences preferences) {
        settings = new AppSettings(preferences);

        // A cached value that is missing or not valid JSON means nothing is disabled until the
        // server responds.
        JSONArray array;
        try {
            array = new JSONArray(settings.getUnavailableAuthType());
        } catch (JSONException e) {
            array = new JSONArray();
        }
        applyConfig(array);

        networkClient.addRequest(new StringRequest("https://www.parcels.example/v5r/appres/android/oauthconfig.json",
                "OAUTH配置", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw response is cached before parsing, so a bad body is stored and later
                // read as an empty list.
                settings.setUnavailableAuthType(response);
                JSONArray array;
                try {
                    array = new JSONArray(response);
                } catch (JSONException e) {
                    array = new JSONArray();
                }
                applyConfig(array);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure keeps the cached config already applied.
                error.printStackTrace();
            }
        }));
    }

    private void applyConfig(JSONArray array) {
        // Each call replaces the whole set, so a type left out of the new list is enabled again.
        disabledItems.clear();

        for (int i = 0; i < array.length(); i++) {
            int code;
            try {
                code = array.getInt(i);
            } catch (JSONException e) {
                Logger.debug(logTag, "json解析失败 error:%s", e);
                // An entry that is not an int is skipped, and the rest still apply.
                continue;
            }

            // Codes with no case here are ignored.
            switch (code) {
                case 0:
                    disabledItems.add(FacebookLogin.class);
                    break;
                case 2:
                    disabledItems.add(GoogleLogin.class);
                    break;
                case 8:
                    disabledItems.add(WeChatLogin.class);
                    break;
                case 9:
                    disabledItems.add(VkLogin.class);
                    break;
                case 7:
                    disabledItems.add(TencentLogin.class);
                    break;
                case 14:
                    disabledItems.add(AlipayLogin.class);
                    break;
            }
        }
    }

    /**
     * Types are enabled unless they are listed.
     */
    public boolean isEnabled(Class<? extends LoginItem> type) {
        return !disabledItems.contains(type);
    }
}
