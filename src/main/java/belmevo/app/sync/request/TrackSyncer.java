/*
 * Fetches the server's overview of the user's tracking numbers and compares it with two local
 * stores, the local orders and the order-sync records, to decide what each number needs. start
 * sends the request and replaces any pending one; onSyncResponse passes the server list to
 * buildResult and hands the resulting TrackingCache to the callback. Numbers to upload go into
 * carrierIndex.carrierInfo, numbers whose server details must be fetched go into
 * carrierIndex.carrierCodes, and numbers known to the sync records but not to the server go into
 * pages.numbers. setCallback must precede start.
 */
package belmevo.app.sync.request;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.network.api.request.ApiResponse;
import belmevo.app.network.api.request.JsonRequest;
import belmevo.app.buyer.network.BuyerApiRequests;
import belmevo.app.buyer.network.BuyerCommunication;
import belmevo.app.core.buyer.network.model.SetOrderRequestItem;
import belmevo.app.core.buyer.network.model.TrackNoInfo;
import belmevo.app.core.buyer.network.model.TrackNoInfosResponse;
import belmevo.app.tracking.state.CarrierIndex;
import belmevo.app.tracking.state.PageState;
import belmevo.app.tracking.state.TrackingCache;
import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.Tools.SetUtils;
import belmevo.app.fundamental.Tools.TextTools;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 向服务器请求获得全部单号
 * 获得当前单号的情况后，结合订单同步信息，进行比对
 * 根据不同情况，结果分别存放在 carrierIndex 和 pages 两个成员中
 */
public class TrackSyncer {
    public static final String TAG = "belmevo.app.e.a.e.s.k";
    private final BuyerApiRequests api;
    private JsonRequest request;
    private final BuyerCommunication communication;
    private TrackingDALRealmManager trackingDao;
    private OrderSyncDALRepository orderSyncDao;
    private SyncCallback callback;

    public TrackSyncer(BuyerApiRequests api, BuyerCommunication communication,
                       TrackingDALRealmManager trackingDao, OrderSyncDALRepository orderSyncDao) {
        this.api = api;
        this.communication = communication;
        this.trackingDao = trackingDao;
        this.orderSyncDao = orderSyncDao;
    }

    /**
     * Reads a snapshot of both stores at call time and classifies each number by which of the
     * three sources contain it.
     */
    private TrackingCache buildResult(List<TrackNoInfo> trackNoInfos) {
        CarrierIndex carrierIndex = new CarrierIndex();
        PageState pageState = new PageState();
        ArrayList<TrackingDALModel> al = trackingDao.findAll();
        ArrayList<OrderSyncDALModel> ol = orderSyncDao.findAll();

        Map<String, TrackingDALModel> am = CollectionUtils2.toMap(al, TrackingDALModel::getTrackNo, TrackingConverter.INSTANCE);
        Set<String> as = am.keySet();

        Map<String, OrderSyncDALModel> om = CollectionUtils2.toMap(ol, OrderSyncDALModel::getTrackNo, OrderSyncConverter.INSTANCE);
        Set<String> os = om.keySet();

        Map<String, TrackNoInfo> rm = CollectionUtils2.toMap(trackNoInfos, TrackNoInfo::getTrackNo, PendingTrackConverter.INSTANCE);
        Set<String> rs = rm.keySet();

        // The union of all three key sets means each number seen anywhere is visited once; null or
        // malformed numbers are skipped.
        Set<String> allN = SetUtils.union(as, os, rs);
        for (String key : allN) {
            if (key == null || TrackNOValidation.containsInvalidChars(key) || TrackNOValidation.isLengthInvalid(key)){
                Logger.debug(TAG, "单号格式不对 %s", key);
                continue;
            }
            // 位标志: 4 本地订单, 2 订单同步记录, 1 服务器单号
            int et = (as.contains(key) ? 1<<2 : 0) + (os.contains(key) ? 1<<1 : 0) + (rs.contains(key) ? 1<<0 : 0);
            switch (et){
                // A local order with no sync record is queued for upload via SetOrderRequestItem
                // with argument 1, whether or not the server has it.
                case 0b100:
                case 0b101:
                    TrackingDALModel t4 = am.get(key);
                    if(t4 == null) continue;
                    carrierIndex.carrierInfo.put(key, new SetOrderRequestItem(t4, 1));
                    break;
                // The number is in the sync records but absent from the server, so it is listed in
                // pages.numbers, with or without a local order.
                case 0b110:
                case 0b010:
                    pageState.numbers.add(key);
                    break;
                // The number was synced and is still on the server but has no local order, so an
                // item built from the sync record with argument 4 is queued. A null item skips the
                // number.
                case 0b011:
                    SetOrderRequestItem setOrderRequestItem = SetOrderRequestItem.fromOrderSyncModel(om.get(key), 4);
                    if (setOrderRequestItem == null) continue;
                    carrierIndex.carrierInfo.put(key, setOrderRequestItem );
                    break;
                // The number exists only on the server, so its details must be fetched.
                case 0b001:
                    carrierIndex.carrierCodes.add(key);
                    break;
                // The number is in all three sources. If the server update time differs from the
                // stored server time, or no time is stored, the server copy is fetched. Otherwise
                // the local order is uploaded with argument 2 only when its sync JSON differs from
                // the recorded one. Example: equal times and equal JSON leave the number out
                // entirely.
                case 0b111:
                    TrackingDALModel t = am.get(key);
                    OrderSyncDALModel o = om.get(key);
                    TrackNoInfo r = rm.get(key);
                    if(t == null || o == null || r == null) continue;

                    long sm = TextTools.toTimeMillis(r.getUpdateTime());
                    Date os0 = o.getServerLastModifiedTime();
                    if(os0 == null || sm != os0.getTime()) {
                        carrierIndex.carrierCodes.add(key);
                        break;
                    }
                    if (TextUtils.equals(o.getSyncJson(), t.getSyncJson()))
                        break;
                    carrierIndex.carrierInfo.put(key, new SetOrderRequestItem(t,2));
                    break;
            }
        }
        TrackingCache trackingCache = new TrackingCache();
        trackingCache.carrierIndex = carrierIndex;
        trackingCache.pages = pageState;
        // aliases maps each local tracking number to its current sync JSON.
        trackingCache.aliases.putAll(CollectionUtils2.toMap(al, TrackingDALModel::getTrackNo, TrackingDALModel::getSyncJson));
        return trackingCache;
    }

    private void onSyncError(VolleyError error) {
        request = null;
        callback.onError(error);
    }

    /**
     * Clearing request first makes isRunning false once any reply arrives; a non-zero code goes to
     * onError(null).
     */
    private void onSyncResponse(ApiResponse<TrackNoInfosResponse> response) {
        request = null;
        if(response.getCode() != 0) {
            Logger.info(TAG, "获取全部单号请求返回失败");
            callback.onError(null);
            return;
        }
        TrackNoInfosResponse data = response.getData();
        TrackingCache result = buildResult(data.getTrackInfos());
        callback.onSuccess(result);
    }

    public void cancel() {
        if(request != null){
            request.cancel();
            request = null;
        }
    }
    /**
     * True only after start and before a reply, a cancel call or a Volley-side cancellation.
     */
    public boolean isRunning(){
        return  request != null && !request.isCanceled();
    }
    public void setCallback(SyncCallback callback) {
        this.callback = callback;
    }

    /**
     * Cancels any earlier request before replacing it, so at most the newest request stays active.
     */
    public void start() {
        if(request != null){
            request.cancel();
        }
        request = api.createUserOrderOverviewRequest(response -> this.onSyncResponse(response),
                error -> this.onSyncError(error));
        communication.send(request);
    }
}
