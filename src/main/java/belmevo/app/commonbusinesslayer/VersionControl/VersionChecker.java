/*
 * Tracks whether the installed app must, can or need not update, and caches server feature
 * settings. The constructor first builds a VersionState and FeatureConfig from values saved in
 * VersionPreferences, then sends a GET to the version URL. A successful response overwrites the
 * saved version numbers, recomputes the state, replaces and saves features when present, and then
 * runs every listener. A failed request only runs the listeners. One request is in flight at a
 * time: the request field marks it, and both callbacks clear it.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.request.JsonRequest;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.analytics.Logger;

/**
 * 版本状态
 */
public class VersionChecker {

    protected static final String tag = "belmevo.app.commonbusinesslayer.VersionControl.c";

    private final NetworkClient requestQueue;
    private VersionPreferences preferences;

    /**
     * Stays UNKNOWN until updateVersionState finds both a known installed version and a saved
     * newest version.
     */
    private VersionControlConstant.VersionState versionState = VersionControlConstant.VersionState.UNKNOWN;

    public VersionChecker(NetworkClient requestQueue, SharedPreferences preferences) {
        this.requestQueue = requestQueue;
        this.preferences = new VersionPreferences(preferences);

        // These run before checkVersion, so getters return the saved values while the request is
        // pending.
        updateVersionState();
        loadFeatures();

        checkVersion();  //启动版本状态请求

        Logger.info(tag, "当前版本状态 :" + versionState);
    }

    /**
     * Non-null and not canceled while a check is in flight. Both callbacks set it back to null so
     * a later checkVersion can send again.
     */
    private JsonRequest<VersionResponse> request;

    private boolean isRequesting() {
        return request != null && !request.isCanceled();
    }

    private void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /**
     * A HashSet, so adding the same Runnable twice registers it once, and listeners run in no
     * fixed order.
     */
    private Set<Runnable> listeners = new HashSet<>();
    private FeatureConfig features = new FeatureConfig();

    /**
     * An empty or absent saved JSON keeps the default FeatureConfig. A parse failure is logged and
     * leaves the previous value in place.
     */
    private void loadFeatures() {
        String json = preferences.getFeatureJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            features = new Gson().fromJson(json, FeatureConfig.class);
        } catch (Exception e) {
            Logger.warn(tag, "JSON解析失败 %s", json);
        }
    }

    /**
     * The minimum check comes first, so MUST_UPDATE wins over CAN_UPDATE. Example: current 8 with
     * min 10 gives MUST_UPDATE. With min -1 and newest 12, current 11 gives CAN_UPDATE and current
     * 12 gives NO_UPDATE. Newest -1 gives UNKNOWN.
     */
    private void updateVersionState() {
        int currentVersion = AppContext2.getVersionCode();
        int newVersion = preferences.getNewVersion();
        int min = preferences.getMinVersion();

        if (currentVersion == -1) { //当前版本-1,未知状态
            versionState = VersionControlConstant.VersionState.UNKNOWN;
            return;
        }

        if (min != -1) { //配置了最小版本支持
            //当前版本<最小版本
            if (currentVersion < min) {
                versionState = VersionControlConstant.VersionState.MUST_UPDATE;
                return;
            }
        }

        //新版本
        if (newVersion != -1) {
            //当前版本<最新版本
            if (currentVersion < newVersion) {
                versionState = VersionControlConstant.VersionState.CAN_UPDATE;
            } else {
                versionState = VersionControlConstant.VersionState.NO_UPDATE;
            }
        } else {
            versionState = VersionControlConstant.VersionState.UNKNOWN; //未知状态
        }


    }


    /**
     * Listeners are never removed and run after each finished check, whether it succeeded or
     * failed.
     */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public FeatureConfig getFeatures() {
        return features;
    }

    public VersionControlConstant.VersionState getVersionState() {
        return versionState;
    }

    /**
     * 版本检查
     */
    public boolean checkVersion() {
        // Returns false without sending, so callers can tell a duplicate call from a newly started
        // check.
        if (isRequesting()) {
            Logger.info(tag, "版本检查请求正在执行");
            return false;
        }
        request = new JsonRequest<VersionResponse>(Request.Method.GET,
                new String(VersionControlConstant.VERSION_URL),
                "版本控制",
                VersionResponse.class, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Cleared before notifying, so a listener that calls checkVersion again is not
                // refused.
                request = null;
                Logger.info(tag, "版本检查请求错误");
                notifyListeners();
            }
        }, new Response.Listener<VersionResponse>() {
            @Override
            public void onResponse(VersionResponse response) {
                request = null;

                int minVersion = response.getMinVersion();
                int newVersion = response.getNewVersion();

                // Saved before updateVersionState because that method reads the versions from
                // preferences, not from the response.
                preferences.setMinVersion(minVersion);
                preferences.setNewVersion(newVersion);
                updateVersionState();
                Logger.info(tag, "版本检查请求成功 更新版本状态 :%s 当前版本:%d 最低版本:%d 最新版本:%d ",versionState, AppContext2.getVersionCode(), minVersion, newVersion);


                // features
                if (response.getFeatures() != null) {
                    features = response.getFeatures();
                    //用gson封装 features
                    String json = new Gson().toJson(features);

                    preferences.setFeatureJson(json);
                }

                notifyListeners();
            }
        });
        requestQueue.addRequest(request);
        Logger.info(tag, "启动版本状态请求");
        return true;
    }
}
