/*
 * Reacts to session state events. When the state leaves 4, it deletes every stored tracking record
 * and every order sync record, then hands the removed numbers to a callback. Any other state
 * change rewrites the existing tracking records through updateExisting. The instance registers
 * itself with the session manager in its constructor, so events can arrive as soon as it is built.
 */
package belmevo.app.tracksync;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

import belmevo.app.tracking.state.TrackingBundle;
import belmevo.app.e.request.SyncStateEvent;
import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 登出时删除所有单号，登录或uid改变时标记所有单号为新增
 */
public class LogoutTrackCleaner {

        public static final String TAG = "belmevo.app.e.a.e.o";
        private final UserSessionManager eventBus;
        private final OrderSyncDALRepository orderSyncStore;
        private final TrackingDALRealmManager trackingStore;

        /**
         * Receives a bundle listing the deleted track numbers, or null when the store was empty.
         */
        interface TrackListCallback{
                void onResult(TrackingBundle bundle);
        }

        private TrackListCallback callback;

        public LogoutTrackCleaner(TrackingDALRealmManager trackingStore,
                                  OrderSyncDALRepository orderSyncStore,
                                  UserSessionManager eventBus){
                this.trackingStore = trackingStore;
                this.orderSyncStore = orderSyncStore;
                this.eventBus = eventBus;
                this.eventBus.registerSubscriber(this);

        }

        public void setCallback(TrackListCallback callback){
            this.callback = callback;

        }

        public  void onEventMainThread (SyncStateEvent syncStateEvent) {
                // The snapshot is taken before the state check, and only the non-logout branch
                // uses it.
                List<TrackingDALModel> currModels = trackingStore.findAll();
                if(!syncStateEvent.isStateChanged()){
                    return;
                }

                // Logout means the previous state was 4 and the current one is anything else. For
                // example, 4 to 0 clears everything, while 0 to 4 or 1 to 2 take the update
                // branch.
                boolean isLogout = syncStateEvent.getPreviousState() == 4 && syncStateEvent.getCurrentState() != 4;

                boolean clearAll = isLogout;
                if(clearAll){
                    Logger.info(TAG, "登出,删除所有单号");

                    // Reads the store again rather than reusing currModels, keeping only each
                    // record's track number.
                    List<String> allTracknos = CollectionUtils2.map(trackingStore.findAll(), new CollectionUtils2.Converter<TrackingDALModel, String>() {
                         @Override
                         public String convert(TrackingDALModel dalModel) {
                                  return dalModel.getTrackNo();
                              }
                    });

                        TrackingBundle refreshBundle = null;
                        // The bundle stays null for an empty store, so the callback can tell that
                        // nothing was removed.
                        if(!CollectionUtils.isEmpty(allTracknos)){
                            refreshBundle = new TrackingBundle();
                            refreshBundle.pendingNumbers.addAll(allTracknos);
                        }

                    // Order sync records are cleared even when there were no tracking records to
                    // delete.
                    trackingStore.deleteByKeys(allTracknos.toArray(new String[0]));
                    orderSyncStore.deleteAll();
                    // The callback is invoked unconditionally on this path, so setCallback must
                    // have been called before a logout event arrives.
                    callback.onResult(refreshBundle);
                }else{
                    // Passes the entry snapshot back to the store unchanged.
                    trackingStore.updateExisting(currModels.toArray(new TrackingDALModel[0]));
                    Logger.info(TAG, "登录或uid改变,标记所有单号为新增");
                }
        }
}
