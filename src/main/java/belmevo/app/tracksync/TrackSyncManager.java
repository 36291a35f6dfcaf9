/*
 * Runs the two directions of track-number sync. startSync sets syncState to 0 and starts a
 * TrackSyncer, whose fetched cache goes to TrackNoSyncer. onComplete then publishes the result,
 * starts the backend tracker, or schedules a retry. Between full syncs, a Realm listener on the
 * tracking results debounces local edits into submitRunnable, which diffs the tracking and
 * order-sync tables and pushes the difference through the same TrackNoSyncer. The running flag
 * gates all of it, and SyncStateEvent stops or restarts it. Results go out both as EventBus posts
 * and through a LifecycleNotifier whose notifications are reposted on the same bus.
 */
package belmevo.app.tracksync;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmResults;
import io.realm.OrderedRealmCollectionChangeListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.core.buyer.network.model.SetOrderRequestItem;
import belmevo.app.sync.request.SyncCallback;
import belmevo.app.sync.request.TrackSyncer;
import belmevo.app.tracking.state.CarrierIndex;
import belmevo.app.tracking.state.PageState;
import belmevo.app.tracking.state.SyncState;
import belmevo.app.tracking.state.TrackingBundle;
import belmevo.app.tracking.state.TrackingCache;
import belmevo.app.tracking.state.VersionedData;
import belmevo.app.e.request.SyncStateEvent;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackAutoHelper;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.SetUtils;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 负责单号同步的Manager
 */
public class TrackSyncManager implements TrackNoSyncer.OnCompleteCallback, SyncCallback, LogoutTrackCleaner.TrackListCallback {
    public static final String TAG = "belmevo.app.e.a.e.q";
    private TrackingDALRealmManager trackingDalManager;
    private OrderSyncDALRepository orderSyncRepository;
    private final LogoutTrackCleaner logoutTrackCleaner;
    private final TrackNoSyncer trackNoSyncer;
    private final TrackSyncer trackSyncer;
    /**
     * Debounce delay between a database change and submitRunnable.
     */
    private final int syncPendingDelay;
    /**
     * Delay before startSyncRunnable retries a failed full sync.
     */
    private final int syncRetryDelay;
    @Deprecated
    private final EventBus eventBus;
    /**
     * Every notification is also posted on eventBus through the observer added in the constructor.
     */
    private LifecycleNotifier<VersionedData> stateNotifier = new LifecycleNotifier<>();
    private OrderedRealmCollectionChangeListener<RealmResults<TrackingDALModel>> resultsListener;
    /**
     * The value is 0 while a full sync is in flight, 1 after a successful one (and at start), and
     * -1 after a failure. onComplete uses it to tell a full-sync completion from a submit
     * completion.
     */
    private int syncState = 1;
    /**
     * Set when a full sync succeeds. The next successful submit only clears it. A successful
     * submit that finds it clear starts a new full sync. It is also cleared by failed submits and
     * by stopSync.
     */
    private boolean pendingWrite = false;
    private boolean running = false;
    private BackendTrackAutoHelper backendTrackAutoHelper;
    private final Runnable startSyncRunnable = this::startSync;
    /**
     * A null cache means the tables already agree and nothing is sent. If TrackNoSyncer is busy,
     * the submit is retried after another debounce delay.
     */
    private final Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {

            TrackingCache trackingCache = buildChangeCache();
            if (trackingCache != null) {
                Logger.info(TAG, "提交修改请求");
                boolean success = trackNoSyncer.startSync(trackingCache);
                if (!success) scheduleSync();
            }
        }
    };
    private final UserSessionManager currentUserSessionManager;

    TrackSyncManager(UserSessionManager userSessionManager, BuyerApiRequests buyerApiRequests, BuyerCommunication buyerCommunication, BuyerConfiguration buyerConfiguration, TrackingDALRealmManager trackingDalManager, OrderSyncDALRepository orderSyncRepository, UserSessionManager currentUserSessionManager, BackendTrackAutoHelper backendTrackAutoHelper) {
        this(new LogoutTrackCleaner(trackingDalManager, orderSyncRepository, userSessionManager), new TrackNoSyncer(buyerApiRequests, buyerCommunication, trackingDalManager, orderSyncRepository), new TrackSyncer(buyerApiRequests, buyerCommunication, trackingDalManager, orderSyncRepository), trackingDalManager, orderSyncRepository, currentUserSessionManager, null, buyerConfiguration, backendTrackAutoHelper);
    }

    private TrackSyncManager(LogoutTrackCleaner logoutTrackCleaner, TrackNoSyncer trackNoSyncer, TrackSyncer trackSyncer, TrackingDALRealmManager trackingDalManager, OrderSyncDALRepository orderSyncRepository, UserSessionManager currentUserSessionManager, EventBus eventBus, BuyerConfiguration buyerConfiguration, BackendTrackAutoHelper backendTrackAutoHelper) {
        this.logoutTrackCleaner = logoutTrackCleaner;
        this.trackNoSyncer = trackNoSyncer;
        this.trackSyncer = trackSyncer;
        this.trackingDalManager = trackingDalManager;
        this.orderSyncRepository = orderSyncRepository;
        // Without an injected bus, events go to a bus private to this instance, reached only
        // through registerSubscriber.
        this.eventBus = eventBus != null ? eventBus : new EventBus();
        this.currentUserSessionManager = currentUserSessionManager;
        this.backendTrackAutoHelper = backendTrackAutoHelper;

        syncPendingDelay = buyerConfiguration.getSyncPendingDelay();
        syncRetryDelay = buyerConfiguration.getSyncRetryDelay();
        stateNotifier.observable.addObserver(this.eventBus::post);
        trackSyncer.setCallback(this);
        trackNoSyncer.setCallback(this);
        logoutTrackCleaner.setCallback(this);

        // The listener ignores its arguments. Any change to the result set leads to
        // onDatabaseChanged.
        resultsListener = (results, changeSet) -> onRealmChanged(results, changeSet);
        if (trackingDalManager.getResults() != null)
            trackingDalManager.getResults().addChangeListener(resultsListener);
        currentUserSessionManager.registerSubscriber(this);
        // 建立总控后自动开启追踪服务
        boolean isAlive = currentUserSessionManager.hasSpecialRole() && currentUserSessionManager.getCurrentUser() != null && currentUserSessionManager.getCurrentUser().getRole() == 4;
        // Unless this check passes, running stays false, and nothing syncs until a SyncStateEvent
        // asks for it.
        if (isAlive) activate();
    }

    private TrackingCache buildChangeCache() {
        CarrierIndex carrierIndex = new CarrierIndex();
        Logger.info(TAG, "数据库有变动,提交修改");

        // Both lists are turned into maps keyed by track number, so a duplicate number keeps only
        // one entry.
        ArrayList<TrackingDALModel> trackingModels = trackingDalManager.findAll();
        ArrayList<OrderSyncDALModel> orderSyncModels = orderSyncRepository.findAll();

        Map<String, TrackingDALModel> trackingModelMap = CollectionUtils2.toMap(trackingModels, TrackingDALModel::getTrackNo, trackingModel -> trackingModel);
        Set<String> trackingNumbers = trackingModelMap.keySet();
        Map<String, OrderSyncDALModel> orderSyncModelMap = CollectionUtils2.toMap(orderSyncModels, OrderSyncDALModel::getTrackNo, syncModel -> syncModel);
        Set<String> orderSyncNumbers = orderSyncModelMap.keySet();

        // Example: tracking {A,B}, order-sync {B,C}, with B's sync JSON differing. A is added with
        // op 1, C is removed with op 4, and B is changed with op 2. The three sets are disjoint,
        // so no put below overwrites another.
        Set<String> added = SetUtils.difference(trackingNumbers, orderSyncNumbers);
        Set<String> removed = SetUtils.difference(orderSyncNumbers, trackingNumbers);
        Set<String> changed = SetUtils.filter(SetUtils.union(trackingNumbers, orderSyncNumbers), trackNo -> {
            TrackingDALModel model = trackingModelMap.get(trackNo);
            OrderSyncDALModel orderSyncModel = orderSyncModelMap.get(trackNo);
            // Requiring both models makes this the intersection of the two key sets, despite
            // filtering the union.
            return model != null && orderSyncModel != null && !TextUtils.equals(model.getSyncJson(), orderSyncModel.getSyncJson());
        });

        //新增订单
        for (String trackNo : added) {
            TrackingDALModel model = trackingModelMap.get(trackNo);
            if (model == null) continue;
            carrierIndex.carrierInfo.put(trackNo, new SetOrderRequestItem(model, 1));
        }
        //清理订单
        for (String trackNo : removed) {
            OrderSyncDALModel model = orderSyncModelMap.get(trackNo);
            if (model == null) continue;
            // A removed number is rebuilt from its stored order-sync row. A null item is simply
            // skipped.
            SetOrderRequestItem item = SetOrderRequestItem.fromOrderSyncModel(model, 4);
            if (item == null) continue;
            carrierIndex.carrierInfo.put(trackNo, item);
        }
        //修改订单
        for (String trackNo : changed) {
            TrackingDALModel model = trackingModelMap.get(trackNo);
            if (model == null) continue;
            carrierIndex.carrierInfo.put(trackNo, new SetOrderRequestItem(model, 2));
        }

        if (carrierIndex.carrierInfo.isEmpty())
            return null;

        // failedPages and archivedPages stay unset, so TrackNoSyncer waits for its requests
        // instead of completing at once. aliases snapshots each number's sync JSON for its later
        // edit check.
        TrackingCache trackingCache = new TrackingCache();
        trackingCache.carrierIndex = carrierIndex;
        trackingCache.pages = new PageState();
        trackingCache.aliases.putAll(CollectionUtils2.toMap(trackingModels, TrackingDALModel::getTrackNo, TrackingDALModel::getSyncJson));
        return trackingCache;
    }

    private void onRealmChanged(RealmResults realmResults, OrderedCollectionChangeSet changeSet) {
        onDatabaseChanged();
    }

    /**
     * 停止同步
     */
    private void stopSync() {
        // The flag goes down first, so listener calls and queued retries that arrive afterwards
        // return early in onDatabaseChanged and startSync.
        running = false;
        trackSyncer.cancel();
        trackNoSyncer.cancel();
        pendingWrite = false;
        ThreadUtil.removeCallbacks(submitRunnable);
    }

    /**
     * 激活服务
     */
    private void activate() {
        running = true;
        startSync();
    }

    /**
     * 响应数据库发生变化
     */
    private void onDatabaseChanged() {
        // Changes seen while TrackSyncer runs are dropped, not queued for later.
        if (!running) return;
        if (trackSyncer.isRunning()) return;
        Logger.info(TAG, "监听到数据库变动");
        scheduleSync();
    }

    /**
     * Posted straight to the bus. The statuses used are 0 for a full sync done, 1 for a submit
     * done and 3 for pending numbers.
     */
    private void postSyncState(int status, TrackingBundle bundle) {
        eventBus.post(new SyncState(status, bundle));
    }

    private void scheduleSync() {
        // Removing before posting makes the delay count from the latest change. A burst of changes
        // within syncPendingDelay leads to a single submit.
        ThreadUtil.removeCallbacks(submitRunnable);
        ThreadUtil.postDelayed(submitRunnable, syncPendingDelay);
    }

    @Override
    public void onSuccess(TrackingCache trackingCache) {
        // A full fetch's cache goes through the same TrackNoSyncer path as local submits.
        // startSync has already cancelled any submit in flight.
        trackNoSyncer.startSync(trackingCache);
    }

    @Override
    public void onComplete(boolean isSuccess, TrackingCache trackingCache) {
        // A state of 0 means this completion ends a full sync. Any other state means it ends a
        // submit started by submitRunnable.
        if (syncState == 0) {
            if (isSuccess) {
                pendingWrite = true;
                syncState = 1;
                Logger.info(TAG, "同步单号完成,标记未读单号%s", trackingCache.bundle.ids);
                postSyncState(0, trackingCache.bundle);
                backendTrackAutoHelper.startTrack();
            } else {
                syncState = -1;
                Logger.info(TAG, "同步失败");
                ThreadUtil.postDelayed(startSyncRunnable, syncRetryDelay);
            }
            // The bundle is unset on failure, so observers must not rely on it when the state is
            // -1.
            stateNotifier.notifyObservers(new VersionedData(syncState, trackingCache.bundle));
        } else {
            if (isSuccess) {
                // After a full sync, the first submit success only clears pendingWrite. A later
                // one triggers a new full sync to pull the server's view.
                if (pendingWrite) pendingWrite = false; else startSync();
                Logger.info(TAG, "修改提交完成");
                postSyncState(1, trackingCache.bundle);

                backendTrackAutoHelper.startTrack();
            } else {
                pendingWrite = false;
                Logger.info(TAG, "修改提交失败");
            }
        }

    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network error from the full fetch marks the state failed, notifies observers with no
        // bundle, and retries after syncRetryDelay.
        Logger.info(TAG, "获取全部请求网络错误,同步失败:%s", volleyError);
        syncState = -1;
        stateNotifier.notifyObservers(new VersionedData(-1, null));
        ThreadUtil.postDelayed(startSyncRunnable, syncRetryDelay);
    }

    @Override
    public void onResult(TrackingBundle trackingBundle) {
        // Only a non-empty set of pending numbers is announced, with status 3.
        if (trackingBundle != null && trackingBundle.pendingNumbers.size() > 0)
            postSyncState(3, trackingBundle);
    }

    public LifecycleObservable<VersionedData> getStateObservable() {
        return stateNotifier.observable;
    }

    public void onEventMainThread(SyncStateEvent event) {
        // A status of -1 stops syncing. A sync-needed event restarts from a clean state with a
        // fresh full sync.
        if (event.getStatus() == -1) {
            stopSync();
        } else if (event.isSyncNeeded()) {
            stopSync();
            activate();
        }
    }

    public void registerSubscriber(Object subscriber) {
        // The isRegistered check makes repeated registration of the same subscriber harmless.
        if (!eventBus.isRegistered(subscriber)) eventBus.register(subscriber);
    }

    public void unregisterSubscriber(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void startSync() {
        // Early returns leave any queued runnables in place. They re-check the same conditions
        // when they run.
        if (!running) {
            Logger.info(TAG, "服务未启动,不执行同步");
            return;
        }
        if (trackSyncer.isRunning()) {
            Logger.info(TAG, "同步请求正在执行");
            return;
        }
        Logger.info(TAG, "开始同步单号");
        // A full sync supersedes pending work: the submit in flight, a queued submit and a queued
        // retry are all dropped before the state goes to 0.
        trackNoSyncer.cancel();
        ThreadUtil.removeCallbacks(submitRunnable);
        ThreadUtil.removeCallbacks(startSyncRunnable);
        syncState = 0;
        trackSyncer.start();
    }
}
