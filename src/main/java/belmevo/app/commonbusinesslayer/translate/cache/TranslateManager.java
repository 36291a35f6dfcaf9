/*
 * Coordinates translation of a parcel's tracking events. startTranslate parses the stored track
 * result, checks that it can be translated, and builds up to three requests, one per event group
 * (first carrier, second carrier, latest). Each request holds only the texts missing from the
 * translation cache. The requests are kept in a TranslateTask under the tracking number and sent
 * through the network client. Each response is merged into that task, and once every request has
 * delivered, onTaskComplete checks coverage, writes the cache and posts an event. Failures and
 * cancellations remove the task and post their own events to observers of getEventObservable.
 */
package belmevo.app.commonbusinesslayer.translate.cache;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.ClientError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.Translate.core.BingTranslateRequest;
import belmevo.app.commonbusinesslayer.Translate.core.EdgeTranslateRequest;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfig;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateError;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateRequest;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.Statistics;
import belmevo.app.fundamental.preferences.AppPreferences;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 翻译数据管理器
 */

public class TranslateManager {
    public static final String TAG = "belmevo.app.commonbusinesslayer.d.c.d";
    private final TranslateCache translationCache;
    private final BingTimeSync requestFactory;
    private final NetworkClient networkClient;
    private final TrackingDALRealmManager trackingDataStore;
    private final TranslateConfig translateConfig;
    private final AppPreferences appEnvironment;
    private final boolean isGrayRollout;
    /**
     * Observers receive events through getEventObservable; postEvent is the only place that
     * publishes to it.
     */
    private final LifecycleNotifier<TranslateEvent> events = new LifecycleNotifier<>();
    /**
     * 当前正在进行的翻译任务
     */
    Map<String, TranslateTask> tasks = new HashMap<>();

    public TranslateManager(Context context, TrackingDALRealmManager trackingDataStore,
                            AppPreferences appEnvironment, NetworkClient networkClient,
                            NetworkConfig networkConfig, TranslateConfig translateConfig,
                            VersionChecker versionChecker) {
        // Builds the default TranslateCache and BingTimeSync from the given services, then
        // delegates to the full constructor.
        this(trackingDataStore, new TranslateCache(context, trackingDataStore, appEnvironment),
             networkClient, new BingTimeSync(networkClient, networkConfig, translateConfig),
             translateConfig, appEnvironment, versionChecker);
    }

    public TranslateManager(TrackingDALRealmManager trackingDataStore, TranslateCache translationCache,
                            final NetworkClient networkClient, BingTimeSync requestFactory,
                            TranslateConfig translateConfig, AppPreferences appEnvironment,
                            VersionChecker versionChecker) {

        this.trackingDataStore = trackingDataStore;
        this.translationCache = translationCache;
        this.networkClient = networkClient;
        this.requestFactory = requestFactory;
        this.translateConfig = translateConfig;
        this.appEnvironment = appEnvironment;
        // Fixes the request type for every later translation. Example: a creation time whose
        // remainder by 100 is 37, with a feature value of 50, gives true, so EdgeTranslateRequest
        // is used. With a value of 30 it gives false, so BingTranslateRequest is used. For a
        // non-negative creation time the remainder lies in 0..99.
        isGrayRollout = appEnvironment.getCreateTime() % 100 <
                versionChecker.getFeatures().getEdgeTranslate();
    }

    /**
     * 使用给定发Event包装发生事件,并且发布给订阅者
     *
     * @param what  事件类型(0 开始, 1 单个完成, 2 全部完成, -1 失败, -2 取消)
     * @param msg   单号
     * @param trace 错误信息
     */
    private void postEvent(int what, String msg, String trace) {
        TranslateEvent event = new TranslateEvent(what, msg, trace);
        events.notifyObservers(event);
    }

    /**
     * 创建翻译请求
     *
     * @param trackNo  单号
     * @param events   跟踪信息
     * @param fromLang 源语言
     * @param toLang   目标语言
     * @param cache    已经存在的翻译缓存
     * @return 如果需要请求翻译，就返回请求，否则返回null
     */
    private TranslateRequest createRequest(final String trackNo,
                                           List<TrackResult.TrackEvent> events,
                                           String fromLang, String toLang,
                                           Map<String, String> cache) {
        // Missing events or a missing language means no request for this group; whether the group
        // is covered then depends only on the cache.
        if (events == null || TextUtils.isEmpty(fromLang) || TextUtils.isEmpty(toLang)) return null;

        int size = events.size();
        if (size == 0) return null;

        // When the source and target languages match (ignoring case), each key is stored as its
        // own translation in the shared cache map. isTranslationComplete can then count this group
        // as done without any request. Example: source "EN" and target "en" map "Paris, Arrived"
        // to itself.
        if (fromLang.equalsIgnoreCase(toLang)) {
            for (String key : extractKeys(events)) {
                cache.put(key, key);
            }
            return null;
        }

        // Only texts absent from the cache are sent; when every text is already cached, no request
        // is built.
        Set<String> keysNotInCache = new HashSet<>();
        for (String key : extractKeys(events)) {
            if (!cache.containsKey(key)) {
                keysNotInCache.add(key);
            }
        }

        if (keysNotInCache.size() == 0) return null;

        // Both listeners capture trackNo, so responses and errors route back to the task stored
        // under that number in tasks.
        Response.Listener<Map<String, String>> success = new Response
                .Listener<Map<String, String>>() {
            @Override
            public void onResponse(Map<String, String> response) {
                onTranslateSuccess(trackNo, response);
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onTranslateError(trackNo, error);
            }
        };

        if (isGrayRollout) {
            return new EdgeTranslateRequest(keysNotInCache, fromLang, toLang, success,
                                            error, translateConfig);
        }

        // Only this request type receives the current time from requestFactory.
        return new BingTranslateRequest(keysNotInCache, fromLang, toLang, success, error,
                                        translateConfig, requestFactory.getCurrentTime());
    }

    /**
     * 检查是否需要翻译
     *
     * @param trackResult 物流数据
     * @param toLang      目标语言
     */
    private int checkTranslatable(TrackResult trackResult, String toLang) {
        // 目标语言
        if (TextUtils.isEmpty(toLang)) {

            Logger.warn(TAG, "没有对应单号语言,无法进行翻译");
            return -1;
        }

        // A group counts only when it has both events and a source language. The method returns -1
        // for a missing target language or no usable group, -2 when all three groups are empty,
        // and 0 otherwise; startTranslate passes these codes through unchanged.
        boolean hasFirstLang = !TextUtils.isEmpty(trackResult.getFirstCarrierLanguage());
        boolean hasFirstEvents = trackResult.getFirstCarrierEvents().size() > 0;
        boolean hasSecondLang = !TextUtils.isEmpty(trackResult.getSecondCarrierLanguage());
        boolean hasSecondEvents = trackResult.getSecondCarrierEvents().size() > 0;
        boolean hasLatestLang = !TextUtils.isEmpty(trackResult.getLatestLanguage());
        boolean hasLatestEvents = trackResult.getLatestEvents().size() > 0;

        if (!hasFirstEvents && !hasSecondEvents && !hasLatestEvents) {
            Logger.info(TAG, "没有事件,无法翻译");
            return -2;
        }

        // Example: events only in the latest group with no latest language give -1, even if the
        // first carrier has a language but no events.
        if (!(hasFirstLang && hasFirstEvents) && !(hasSecondLang && hasSecondEvents) && !(hasLatestLang && hasLatestEvents)) {
            Logger.info(TAG, "都没有源语言，无法翻译");
            return -1;
        }

        return 0;
    }

    /**
     * 从数据库中取出缓存的翻译
     *
     * @param trackingDALModel 跟踪单号
     * @param toLang           目标语言
     * @return 返回被取出的缓存翻译表, 如果无法取出就返回null
     */
    private Map<String, String> parseCompletedTranslation(final TrackingDALModel trackingDALModel,
                                                          String toLang) {
        // A null target falls back to the app language. Empty or unparseable track data yields
        // null.
        if (toLang == null) toLang = appEnvironment.getLanguage();

        // 没有物流信息,则肯定没有翻译
        if (TextUtils.isEmpty(trackingDALModel.getTrackResult())) {
            return null;
        }

        TrackResult trackResult;
        try {
            trackResult = new Gson().fromJson(trackingDALModel.getTrackResult(), TrackResult.class);
            if (trackResult == null) {
                return null;
            }
        } catch (Exception ignore) {
            return null;
        }

        // A cache that exists but lacks any current event text also yields null, so this method
        // never returns a partial cache.
        Map<String, String> cache = translationCache.get(trackingDALModel.getTrackNo(), toLang);
        if (cache == null) {
            return null;
        }

        if (isTranslationComplete(cache, trackResult)) {
            return cache;
        } else {
            return null;
        }
    }

    /**
     * 判断翻译数据是否与原始翻译数据匹配
     *
     * @param tmap        跟踪事件翻译信息
     * @param trackResult 物流信息
     * @return 是否与原始数据匹配
     */
    private boolean isTranslationComplete(Map<String, String> tmap, TrackResult trackResult) {
        // Keys from all three groups are combined using extractKeys, the same function
        // createRequest uses, so the keys match. An empty union returns false, so a result with no
        // event text never counts as complete. Extra cached keys are ignored.
        Set<String> realSet = extractKeys(trackResult.getFirstCarrierEvents());
        realSet.addAll(extractKeys(trackResult.getSecondCarrierEvents()));
        realSet.addAll(extractKeys(trackResult.getLatestEvents()));

        if (realSet.size() == 0) return false;

        return tmap.keySet().containsAll(realSet);
    }

    /**
     * 提取跟踪信息的翻译键,相互无重复
     */
    public Set<String> extractKeys(List<TrackResult.TrackEvent> trackEvents) {
        Set<String> result = new HashSet<>();
        if (trackEvents == null) {
            return result;
        }

        for (TrackResult.TrackEvent trackEvent : trackEvents) {
            String stringA = trackEvent.getLocation();
            String stringB = trackEvent.getLocationMore();
            String stringC = trackEvent.getDetail();

            // Joins location, extra location and detail with ", " and then strips the leading
            // separator. Example: location "Paris", an empty extra location and detail "Arrived"
            // give ", Paris, Arrived", then "Paris, Arrived". When all three parts are empty the
            // result is empty and skipped. The HashSet drops texts repeated across events.
            stringA = TextUtils.isEmpty(stringA) ? "" : ", " + stringA;
            stringB = TextUtils.isEmpty(stringB) ? "" : ", " + stringB;
            stringC = ", " + stringC;
            String str = (stringA + stringB + stringC).replaceFirst(", ", "");

            // 不包括空键
            if (TextUtils.isEmpty(str)) continue;
            result.add(str);
        }
        return result;
    }

    /**
     * Returns the stored cache for the app's translate code as it is, even when it covers only
     * part of the events. getCompletedTranslation returns a cache only when it is complete.
     */
    public Map<String, String> getCachedTranslations(TrackingDALModel un) {
        return translationCache.get(un.getTrackNo(), appEnvironment.getTranslateCode());
    }

    public LifecycleObservable<TranslateEvent> getEventObservable() {
        return events.observable;
    }

    public Map<String, String> getCompletedTranslation(TrackingDALModel un) {
        return parseCompletedTranslation(un, appEnvironment.getTranslateCode());
    }

    /**
     * 获取当前正在进行的翻译任务的副本,以跟踪号为key
     */
    public Map<String, TranslateTask> getTasks() {
        return new HashMap<>(tasks);
    }

    /**
     * 单个请求成功后合并翻译结果,所有请求都已返回时结束任务
     *
     * @param translations 跟踪事件翻译信息
     */
    void onTranslateSuccess(String trackNo, Map<String, String> translations) {
        // A missing task means cancellation or failure has already removed it, so this late
        // response is dropped.
        TranslateTask task = tasks.get(trackNo);
        if (task == null) {
            Logger.warn(TAG, "没找到对应请求");
            return;
        }

        // Merged before the completion check, so this response's texts are included when
        // onTaskComplete copies the translations.
        task.addTranslations(translations);

        Request request;

        // Returns early while any non-null request has not yet delivered. Volley marks a request
        // delivered before calling its listener, so the request being answered already counts, and
        // the last one to arrive triggers onTaskComplete.
        request = task.getFirstRequest();
        if (request != null && !request.hasHadResponseDelivered()) return;
        request = task.getSecondRequest();
        if (request != null && !request.hasHadResponseDelivered()) return;
        request = task.getThirdRequest();
        if (request != null && !request.hasHadResponseDelivered()) return;

        onTaskComplete(trackNo);

        // Logs an analytics event whose value is the total character count of the source texts in
        // this response's map. Example: keys "Paris, Arrived" (14) and "Lyon" (4) give 18.
        int sum = translations.keySet().stream().mapToInt(String::length).sum();
        Bundle bundle = new Bundle();
        bundle.putString("virtual_currency_name", "TRANSLATE");
        bundle.putInt("value", sum);
        Logger.logEvent("spend_virtual_currency", bundle);
    }

    /**
     * 取消所有正在进行的请求
     */
    public void cancelAll() {
        // Iterates over a copy from getTasks because cancelTranslate removes entries from tasks;
        // looping over the live HashMap would throw ConcurrentModificationException.
        for (String trackNo : getTasks().keySet()) {
            cancelTranslate(trackNo);
        }
    }

    /**
     * 取消请求，此次实现是将原子请求取消
     */
    public void cancelTranslate(String trackNo) {
        // An unknown tracking number is ignored and posts nothing. A known task is marked
        // cancelled, its requests are cancelled, it is removed, and -2 is posted.
        TranslateTask task = tasks.get(trackNo);
        if (task != null) {
            task.cancel();
            tasks.remove(trackNo);
            postEvent(-2, trackNo, null);
        }
    }

    /**
     * 外部调用这个类来做翻译
     *
     * @param un 跟踪单号
     * @param to 目标语言
     * @return 返回0表示需要翻译
     * 返回1表示已经翻译完成,并且写入翻译缓存
     * 返回-1表示数据问题,无法翻译
     * 返回-2表示没有对应单号或内容
     */
    public int startTranslate(TrackingDALModel un, String to) {
        if (un == null || TextUtils.isEmpty(un.getTrackNo())) {
            Logger.warn(TAG, "没有对应单号,无法进行翻译");
            return -2;
        }

        if (TextUtils.isEmpty(un.getTrackResult())) {
            Logger.info(TAG, "没有对应单号内容,无法进行翻译");
            return -2;
        }

        TrackResult trackResult;
        try {
            // A parse failure returns -2, the same code as missing content.
            trackResult = new Gson().fromJson(un.getTrackResult(), TrackResult.class);
        } catch (Exception e) {
            return -2;
        }

        int canTranslate = checkTranslatable(trackResult, to);
        // 如果无法翻译,返回相应错误码
        if (canTranslate != 0) {
            return canTranslate;
        }

        String trackNo = un.getTrackNo();

        // An existing task for the same number is cancelled before new requests are built, which
        // also cancels its network requests.
        TranslateTask task = tasks.get(trackNo);
        if (task != null) {
            Logger.info(TAG, "取消原有翻译");
            task.cancel();
        }

        // One map is shared by all three createRequest calls, so the identity entries added for
        // same-language groups count in the completeness check below.
        Map<String, String> cache = translationCache.get(trackNo, to);
        if (cache == null) {
            cache = new HashMap<>();
        }

        // 创建所需请求任务
        TranslateRequest firstRequest = createRequest(trackNo, trackResult.getFirstCarrierEvents(),
                                                      trackResult.getFirstCarrierLanguage(), to,
                                                      cache);
        TranslateRequest secondRequest = createRequest(trackNo,
                                                       trackResult.getSecondCarrierEvents(),
                                                       trackResult.getSecondCarrierLanguage(), to,
                                                       cache);
        TranslateRequest thirdRequest = createRequest(trackNo, trackResult.getLatestEvents(),
                                                      trackResult.getLatestLanguage(), to, cache);

        // 如果缓存可以应付,或者没有需要翻译的,则不需要请求任务
        if (isTranslationComplete(cache, trackResult)) {
            if (translationCache.put(trackNo, to, cache)) {
                return 1;
            } else {
                return -1;
            }
        } else if (firstRequest == null && secondRequest == null && thirdRequest == null) {
            return -1;
        }

        // The task is seeded with the cache, so responses only add the missing texts. It is stored
        // before the requests are sent so that the listeners can find it.
        task = new TranslateTask(trackNo, firstRequest, secondRequest, thirdRequest, cache);
        tasks.put(trackNo, task);

        if (firstRequest != null) networkClient.addRequest(firstRequest);
        if (secondRequest != null) networkClient.addRequest(secondRequest);
        if (thirdRequest != null) networkClient.addRequest(thirdRequest);

        postEvent(0, trackNo, null);

        return 0;
    }

    /**
     * 将任务移除,并发出相关事件
     */
    void onTaskComplete(String trackNo) {
        TranslateTask task = tasks.get(trackNo);
        if (task == null) {
            Logger.warn(TAG, "没找到对应请求");
            return;
        }
        // A cancelled task is removed here. Other outcomes remove it before their event is
        // posted, so no stale entry is left.
        if (task.isCancelled()) {
            tasks.remove(trackNo);
            return;
        }

        // Coverage is checked against the model read now from the data store, not the one passed
        // to startTranslate. A missing or unparseable model ends as a failure.
        TrackingDALModel model = trackingDataStore.getModelByTrackNo(trackNo);

        if (model == null) {
            onTranslateError(trackNo, null);
            return;
        }

        TrackResult trackResult;
        try {
            trackResult = new Gson().fromJson(model.getTrackResult(), TrackResult.class);
        } catch (Exception e) {
            Logger.warn(TAG, String.format("翻译完成后数据库模型解析错误:%s", e));
            trackResult = null;
        }

        if (trackResult == null) {
            onTranslateError(trackNo, null);
            return;
        }

        // Works on a copy of the merged translations; the target language comes from the task's
        // first non-null request. After a successful write the task is removed before posting, so
        // the size check gives 2 when no other task is running and 1 otherwise.
        Map<String, String> cache = task.copyTranslations();
        if (isTranslationComplete(cache, trackResult)) {
            if (translationCache.put(trackNo, task.getTargetLanguage(), cache)) {
                tasks.remove(trackNo);
                Statistics.recordUsage("翻译", "翻译成功");
                postEvent((tasks.size() == 0) ? 2 : 1, trackNo, null);
            } else {
                onTranslateError(trackNo, null);
            }
        } else {
            Logger.warn(TAG, "翻译完成,但是结果对应不上,trackNo:" + trackNo);
            onTranslateError(trackNo, null);
        }
    }

    /**
     * 如果发送的是请求错误,则立即生成错误事件
     *
     * @param error 错误消息
     */
    private void onTranslateError(String trackNo, VolleyError error) {
        // For a Volley ClientError, the status code, the headers as JSON and the body text are
        // sent as a diagnostic event before the task is handled. The body is decoded as UTF-8,
        // falling back to the platform charset. A null error, as passed by onTaskComplete, skips
        // this step.
        if (error instanceof ClientError) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse == null) {
                Logger.sendEvent("特殊事件", "翻译失败", "ClientError,无 response");
            } else {
                int statusCode = networkResponse.statusCode;
                String header = new Gson().toJson(networkResponse.headers,
                                                  new TypeToken<Map<String, String>>() {}.getType());
                String data;
                try {
                    data = new String(networkResponse.data, "utf-8");
                } catch (Exception ex) {
                    data = new String(networkResponse.data);
                }
                Logger.sendEvent("特殊事件", "翻译失败",
                                   "ClientError,statusCode:" + statusCode + ",header:" + header + ",data:" +
                                           data);
            }
        }

        // A missing or cancelled task posts nothing more. Otherwise the task is removed and cancel
        // stops its other requests.
        TranslateTask task = tasks.get(trackNo);
        if (task == null) {
            Logger.warn(TAG, "没找到对应请求");
            return;
        }
        if (task.isCancelled()) return;
        tasks.remove(trackNo);
        task.cancel();
        String msg = null;
        // Only a TranslateError carries a response message; it becomes the event's trace, which is
        // otherwise null.
        if (error instanceof TranslateError) {
            msg = ((TranslateError) error).getResponseMsg();
        }
        Statistics.recordUsageWithValue("翻译", "翻译失败", "trackNo:" + trackNo + "_" + msg);
        postEvent(-1, trackNo, msg);
    }
}
