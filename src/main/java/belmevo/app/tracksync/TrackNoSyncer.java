/*
 * Reconciles a sync result from the server with the local tracking table and the order-sync table.
 * startSync stores the shared TrackingCache and hands it to both a submitter and a fetcher. Both
 * report back through this one SyncCallback. Once the cache holds both failedPages and
 * archivedPages, onSuccess builds a TrackingBundle that sorts each track number into a change
 * category, writes both tables, and passes the cache to the OnCompleteCallback. The trackingCache
 * field doubles as the busy flag: it is non-null while a sync is in flight and cleared by
 * notifyResult and cancel.
 */
package belmevo.app.tracksync;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.core.buyer.network.model.TrackInfo;
import belmevo.app.sync.request.SyncCallback;
import belmevo.app.sync.request.TrackNoFetcher;
import belmevo.app.sync.request.TrackSubmitter;
import belmevo.app.tracking.state.TrackingBundle;
import belmevo.app.tracking.state.TrackingCache;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.TrackingUpdateChecker;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.TextTools;
import belmevo.app.fundamental.Tools.ThreadUtil;
import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

class TrackNoSyncer implements SyncCallback {
    public static final String TAG = "belmevo.app.e.a.e.p";
    private TrackingDALRealmManager trackingDalManager;
    /**
     * Set through setCallback. It must be set before any request reports back, because
     * notifyResult calls it without a null check.
     */
    private OnCompleteCallback callback;
    private final TrackSubmitter trackSubmitter;
    private final TrackNoFetcher trackNoFetcher;
    /**
     * Non-null exactly while a sync is in flight. startSync refuses to start while it is set.
     */
    private TrackingCache trackingCache;
    private OrderSyncDALRepository orderSyncRepository;
    /**
     * Posted by startSync and removed by cancel. Running it goes through onSuccess, so it only
     * completes a sync whose cache already holds both page sets.
     */
    private final Runnable timeoutTask = this::onTimeout;

    /**
     * Builds its own submitter and fetcher from the same request and communication pair.
     */
    TrackNoSyncer(BuyerApiRequests buyerApiRequests, BuyerCommunication buyerCommunication, TrackingDALRealmManager trackingDalManager, OrderSyncDALRepository orderSyncRepository) {
        this(trackingDalManager, orderSyncRepository, new TrackSubmitter(buyerApiRequests, buyerCommunication), new TrackNoFetcher(buyerApiRequests, buyerCommunication));
    }

    /**
     * Registers this instance as the callback of both requests, so their results and errors share
     * onSuccess and onError here.
     */
    TrackNoSyncer(TrackingDALRealmManager trackingDalManager, OrderSyncDALRepository orderSyncRepository, TrackSubmitter trackSubmitter, TrackNoFetcher trackNoFetcher) {
        this.trackingDalManager = trackingDalManager;
        this.orderSyncRepository = orderSyncRepository;

        this.trackSubmitter = trackSubmitter;
        this.trackNoFetcher = trackNoFetcher;
        trackSubmitter.setCallback(this);
        trackNoFetcher.setCallback(this);
    }

    private TrackingBundle buildTrackingBundle(TrackingCache trackingCache) {
        //先把同步数据与本地不一致的单号加入queuedNumbers
        for (TrackingDALModel model : trackingDalManager.findAll()) {
            // The aliases map holds each number's sync JSON as it was when the cache was built. A
            // differing value means the row was edited since then, so it is queued and kept out of
            // the server overwrite below. A number missing from aliases counts as differing unless
            // its own sync JSON is null too.
            if (!TextUtils.equals(model.getSyncJson(), trackingCache.aliases.get(model.getTrackNo())))
                trackingCache.queuedNumbers.add(model.getTrackNo());
        }

        // Seeded with the queued numbers so server data never overwrites them. Each handled number
        // is then added, so a number found in both archived and failed details is processed once,
        // archived first.
        Set<String> skipTracks = new HashSet<>(trackingCache.queuedNumbers);


        TrackingBundle bundle = new TrackingBundle();
        List<Pair2<TrackingDALModel, OrderSyncDALModel>> modelList = new ArrayList<>();
        for (TrackInfo trackInfo : trackingCache.archivedPages.carrierDetails.values()) {
            String trackNo = trackInfo.getTrackNo();
            if (skipTracks.contains(trackNo)) continue;
            modelList.add(processTrackInfo(trackInfo, bundle));
            skipTracks.add(trackNo);
        }
        for (TrackInfo trackInfo : trackingCache.failedPages.carrierDetails.values()) {
            String trackNo = trackInfo.getTrackNo();
            if (skipTracks.contains(trackNo)) continue;
            modelList.add(processTrackInfo(trackInfo, bundle));
            skipTracks.add(trackNo);
        }

        // Any listed number that neither had carrier details nor was queued goes to
        // pendingNumbers. For example, a number present only in pages.numbers ends up there and is
        // then deleted from both tables by saveChanges.
        HashSet<String> allNumbers = new HashSet<>(trackingCache.pages.numbers);
        allNumbers.addAll(trackingCache.archivedPages.numbers);
        allNumbers.addAll(trackingCache.failedPages.numbers);
        for (String trackNo : allNumbers) {
            if (skipTracks.contains(trackNo)) continue;
            bundle.pendingNumbers.add(trackNo);
            skipTracks.add(trackNo);
        }

        // The database writes happen here, before notifyResult hands the bundle out.
        saveChanges(modelList, bundle.pendingNumbers);
        return bundle;
    }

    /**
     * A number unknown locally gets a fresh reset model and goes to archivedTrackings. A known one
     * goes to activeTrackings and may also be flagged in carriers, statuses or ids. The reset runs
     * before toPair, so the cleared track result lets toPair refill the latest event from the
     * server zone.
     */
    private Pair2<TrackingDALModel, OrderSyncDALModel> processTrackInfo(TrackInfo trackInfo, TrackingBundle bundle) {
        String trackNo = trackInfo.getTrackNo();
        TrackingDALModel trackingDALModel = trackingDalManager.getModelByTrackNo(trackNo);
        if (trackingDALModel == null) {
            trackingDALModel = new TrackingDALModel();
            trackingDALModel.setTrackNo(trackNo);
            trackingDalManager.resetModel(trackingDALModel);
            // This is the same trackRet value that resetTrackFields writes.
            trackingDALModel.setTrackRet(-1000);
            bundle.archivedTrackings.add(trackingDALModel);
        } else {
            bundle.activeTrackings.add(trackingDALModel);
            if (trackingDALModel.getArchived() != trackInfo.getArchived())
                bundle.carriers.add(trackNo);
            // A carrier change takes precedence: the stored result is wiped, and the unread check
            // is skipped because the old result no longer applies.
            if (trackingDALModel.getFirstCarrier() != trackInfo.getWeight1() || trackingDALModel.getSecondCarrier() != trackInfo.getWeight2()) {
                resetTrackFields(trackingDALModel);
                bundle.statuses.add(trackNo);
            } else if (isUnreadChanged(trackInfo, trackingDALModel)) {
                bundle.ids.add(trackNo);
                trackingDALModel.setHadRead(false);
            }
        }
        return toPair(trackInfo, trackingDALModel);
    }

    /**
     * 判断是否更新了未读状态
     */
    private boolean isUnreadChanged(TrackInfo trackInfo, TrackingDALModel trackingDALModel) {
        // The server side needs a phase and a non-empty track type, which is parsed as the last
        // check date. The local side needs a parseable stored TrackResult. If either is missing,
        // the number is reported unchanged.
        if (trackInfo.getPhase() == 0 || TextUtils.isEmpty(trackInfo.getTrackType()))
            return false;
        int firstCarrier = trackInfo.getWeight1();
        int secondCarrier = trackInfo.getWeight2();
        boolean firstEnabled = trackInfo.isFirstEnabled();
        boolean secondEnabled = trackInfo.isSecondEnabled();
        Date lastCheckDate = TextTools.parseDate(trackInfo.getTrackType());
        Integer phase = trackInfo.getPhase();

        String results = trackingDALModel.getTrackResult();
        if (TextUtils.isEmpty(results)) return false;
        TrackResult trackResult;
        try {
            // A malformed stored JSON is treated as "no unread change" rather than failing the
            // whole bundle build.
            trackResult = new Gson().fromJson(results, TrackResult.class);
        } catch (Exception e) {
            return false;
        }
        if (trackResult == null) return false;
        int oldFirstCarrier = trackResult.getFirstCarrierId();
        int oldSecondCarrier = trackResult.getSecondCarrierId();
        // The old enabled flags mean "the stored result had events for that carrier". They are
        // compared with the server's flags together with the stored unread hash and time.
        boolean oldFirstEnable = TrackingUpdateChecker.hasItems(trackResult.getFirstCarrierEvents());
        boolean oldSecondEnable = TrackingUpdateChecker.hasItems(trackResult.getSecondCarrierEvents());
        return TrackingUpdateChecker.isNewerChange(
                trackingDALModel.getLatestUnreadEventHash(),
                trackingDALModel.getLatestUnreadTrackTime(),
                oldFirstCarrier,
                oldSecondCarrier,
                oldFirstEnable,
                oldSecondEnable,
                phase,
                lastCheckDate,
                firstCarrier,
                secondCarrier,
                firstEnabled,
                secondEnabled
        );
    }

    private void onTimeout() {
        onSuccess(null);
    }

    @Override
    public void onSuccess(TrackingCache trackingCache) {
        // The argument is ignored and the held cache is used. The submitter, the fetcher and the
        // timeout all land here. A call made while either page set is still null does nothing, so
        // the result that fills the second one triggers completion.
        if (this.trackingCache.failedPages != null && this.trackingCache.archivedPages != null) {
            Logger.info(TAG, "同步单号完成,写入数据库");
            this.trackingCache.bundle = buildTrackingBundle(this.trackingCache);
            notifyResult(true);
        }
    }

    /**
     * The busy field is cleared before the callback runs, so the callback can start another sync
     * at once. Both requests are cancelled so a late response cannot report into the next run.
     */
    private void notifyResult(boolean isSucceed) {
        Logger.info(TAG, "调用回调,isSucceed:" + isSucceed);
        TrackingCache trackingCache = this.trackingCache;
        this.trackingCache = null;
        trackSubmitter.cancel();
        trackNoFetcher.cancel();
        callback.onComplete(isSucceed, trackingCache);
    }

    public void setCallback(OnCompleteCallback onCompleteCallback) {
        this.callback = onCompleteCallback;
    }

    /**
     * An error from either request ends the whole sync as failed. The shared cache still goes to
     * the callback without a built bundle.
     */
    @Override
    public void onError(VolleyError error) {
        notifyResult(false);
    }

    /**
     * Resets the tracking result fields of the model
     *
     * @param trackingDALModel The model to reset
     */
    private void resetTrackFields(TrackingDALModel trackingDALModel) {
        trackingDALModel.setTrackResult(null);
        trackingDALModel.setPackageState(0);
        trackingDALModel.setLatestEvent(null);
        trackingDALModel.setSpecialEvent(null);
        trackingDALModel.setTrackTime(null);
        // This matches the trackRet given to models created in processTrackInfo.
        trackingDALModel.setTrackRet(-1000);
        trackingDALModel.setLatestUnreadEventHash(null);
        trackingDALModel.setLatestUnreadTrackTime(null);
        trackingDALModel.setFirstCarrierUser(false);
        trackingDALModel.setSecondCarrierUser(false);
        trackingDALModel.setTagType(null);
        trackingDALModel.setTrackInfoID(null);
    }

    /**
     * Stops silently. Unlike notifyResult, it never invokes the completion callback.
     */
    void cancel() {
        trackingCache = null;
        ThreadUtil.removeCallbacks(timeoutTask);
        trackSubmitter.cancel();
        trackNoFetcher.cancel();
    }

    /**
     * Returns false while another sync holds the cache. TrackSyncManager's submitRunnable reacts
     * to that by rescheduling.
     */
    boolean startSync(TrackingCache trackingCache) {
        if (this.trackingCache != null) {
            Logger.info(TAG, "单号同步正在执行");
            return false;
        }
        Logger.info(TAG, "开始提交/获得更新");
        this.trackingCache = trackingCache;

        // Both requests receive the same cache object and report on it through onSuccess and
        // onError.
        trackSubmitter.submit(trackingCache);
        trackNoFetcher.fetch(trackingCache);

        // When the cache arrives with both page sets already set, no further callback is needed.
        // Posting timeoutTask makes onSuccess finish the sync on the next pass.
        if (trackingCache.failedPages != null && this.trackingCache.archivedPages != null)
            ThreadUtil.post(timeoutTask);
        return true;
    }

    /**
     * Each order-sync row stores the same sync JSON as its tracking row.
     * TrackSyncManager.buildChangeCache therefore sees the pair as equal and does not push it
     * back. Numbers in pendingRemove vanish from both tables, so they count as neither added nor
     * removed.
     */
    void saveChanges(List<Pair2<TrackingDALModel, OrderSyncDALModel>> modelList, Set<String> pendingRemove) {
        orderSyncRepository.insertOrUpdate(
                CollectionUtils2.map(modelList, input -> input.second).toArray(new OrderSyncDALModel[0]));
        orderSyncRepository.deleteByKeys(pendingRemove.toArray(new String[0]));

        trackingDalManager.insertOrUpdate(
                CollectionUtils2.map(modelList, input -> input.first).toArray(new TrackingDALModel[0]));
        trackingDalManager.deleteByKeys(pendingRemove.toArray(new String[0]));
    }

    private Pair2<TrackingDALModel, OrderSyncDALModel> toPair(TrackInfo trackInfo, TrackingDALModel trackingDALModel) {
        // The server update time becomes the order-sync row's last-modified time.
        Date syncDate = TextTools.parseDate(trackInfo.getUpdateTime());

        trackingDALModel.setTrackNoAlias(trackInfo.getRemark());
        trackingDALModel.setFirstCarrier(trackInfo.getWeight1());
        trackingDALModel.setSecondCarrier(trackInfo.getWeight2());
        trackingDALModel.setTrackStateType(trackInfo.getTimestamp());
        trackingDALModel.setArchived(trackInfo.getArchived());
        trackingDALModel.setFirstCarrierUser(trackInfo.isWeight1Updated());
        trackingDALModel.setSecondCarrierUser(trackInfo.isWeight2Updated());
        trackingDALModel.setTagType(trackInfo.getTag());
        trackingDALModel.setTrackInfoID(trackInfo.getTrackId());
        trackingDALModel.setToptimestamp(trackInfo.getTopTimestamp());

        String zone = trackInfo.getZone();
        // For example, a number whose result was just wiped by resetTrackFields gets its package
        // state and latest event from the server. A number with a stored result keeps its own.
        if (!TextUtils.isEmpty(zone) && TextUtils.isEmpty(trackingDALModel.getTrackResult())) {//只有在本地还不存在物流状态的时候才会填充这个状态
            trackingDALModel.setPackageState(trackInfo.getExtra());
            trackingDALModel.setLatestEvent(zone);
        }
        // An archived number is always marked read, and its top timestamp is forced to zero,
        // overriding the value set just above.
        if (trackInfo.getArchived()) {// 判断该单号是否被归档
            trackingDALModel.setHadRead(true);
            trackingDALModel.setToptimestamp(0L);
        }

        OrderSyncDALModel orderSyncDALModel = new OrderSyncDALModel();
        orderSyncDALModel.setTrackNo(trackInfo.getTrackNo());
        orderSyncDALModel.setServerLastModifiedTime(syncDate);
        // Read after all setters above have run, so the baseline matches the updated tracking row.
        orderSyncDALModel.setSyncJson(trackingDALModel.getSyncJson());
        return Pair2.of(trackingDALModel, orderSyncDALModel);
    }

    /**
     * 单号同步结束时的回调
     */
    interface OnCompleteCallback {
        /**
         * On failure the cache's bundle has not been built here, so receivers must not rely on it.
         */
        void onComplete(boolean isSucceed, TrackingCache trackingCache);
    }
}
