package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.BackendTrackResponseItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Writes what the tracking API answered into the stored numbers (for BackendTrackProxyManager), and
 * hands out the answers of preview queries (flagged entries), which are shown but not stored.
 */
public class TrackingUpdater {
    private final TrackingDALRealmManager trackingDal;
    private final LocalCarrierControl localCarrierControl;
    /**
     * Preview answers go only to these observers, never to trackingDal.
     */
    private final LifecycleNotifier<TrackingDALModel> previewData = new LifecycleNotifier<>();
    private final Gson gson = new Gson();

    public TrackingUpdater(TrackingDALRealmManager trackingDal, LocalCarrierControl localCarrierControl) {
        this.trackingDal = trackingDal;
        this.localCarrierControl = localCarrierControl;
    }

    /**
     * The number with the answer of a preview query.
     */
    public LifecycleObservable<TrackingDALModel> getPreviewDataObservable() {
        return previewData.observable;
    }

    /**
     * @param state   999 or 1 when the items carry results; otherwise the code the query ended with
     *                (-100 stopped, any other code ≤ 0 an error, kept as the number's trackRet)
     * @param items   the answered numbers, or only the numbers when the query ended without answers
     * @param entries the requests by number
     * @return the stored models of the items after the write
     */
    public List<TrackingDALModel> updateTrackings(int state, List<? extends BackendTrackResponseItem> items,
                                                  Map<String, TrackingEntry> entries) {
        Date now = new Date();
        List<TrackingDALModel> models = new ArrayList<>();
        for (BackendTrackResponseItem item : items) {
            // A number without an entry counts as neither flagged, selected nor expanded.
            TrackingEntry entry = entries.get(item.getTrackNo());
            TrackingDALModel model = trackingDal.getModelByTrackNo(item.getTrackNo());
            if (entry != null && entry.isFlagged()) {
                if (item.getTrackResult() != null) {
                    // A number that is not stored gets a new model for the preview.
                    TrackingDALModel preview = model != null ? model : new TrackingDALModel();
                    preview.setTrackNo(item.getTrackNo());
                    applyResult(preview, item, entry, now);
                    previewData.notifyObservers(preview);
                }
                // Flagged numbers never enter models, so the returned list leaves them out.
                continue;
            }
            if (model == null) {
                // Only numbers already stored are written; unknown ones are skipped.
                continue;
            }
            if (item.getTrackResult() != null) {
                applyResult(model, item, entry, now);
            } else if (state > 0) {
                // Answered without a result: stored as no result (with the special events, if any).
                model.setTrackResult(null);
                model.setSpecialEvent(item.getSpecialEvent());
                model.setTrackRet(1);
                model.setLatestTrackTime(now);
            } else if (state <= 0 && state != -100) {
                // With -100 (stopped) the model is left as it was but is still returned.
                model.setTrackRet(state);
                model.setLatestTrackTime(now);
            }
            models.add(model);
        }
        // Without matched numbers, nothing is written.
        if (!models.isEmpty()) {
            trackingDal.updateExisting(models.toArray(new TrackingDALModel[0]));
        }
        return models;
    }

    private void applyResult(TrackingDALModel model, BackendTrackResponseItem item, TrackingEntry entry, Date now) {
        TrackResult result = item.getTrackResult();
        String resultJson = gson.toJson(result);
        TrackResult.TrackEvent latest = result.getLatestEvent();
        String latestEvent = latest == null ? null : gson.toJson(latest);

        // trackTime moves only when the result JSON differs, e.g. the same answer twice keeps the
        // first time.
        if (!resultJson.equals(model.getTrackResult())) {
            model.setTrackTime(now);
        }
        // A latest event not seen before makes the number unread again.
        int eventHash = latestEvent == null ? 0 : latestEvent.hashCode();
        if (latestEvent != null && (model.getLatestUnreadEventHash() == null || model.getLatestUnreadEventHash() != eventHash)) {
            model.setHadRead(false);
            model.setLatestUnreadTrackTime(now);
        }
        // With no latest event the hash becomes 0, so the next real event always counts as unseen.
        model.setLatestUnreadEventHash(eventHash);

        model.setTrackResult(resultJson);
        model.setLatestEvent(latestEvent);
        model.setSpecialEvent(item.getSpecialEvent());
        model.setPackageState(result.getPackageState());
        model.setFirstCarrier(result.getFirstCarrierId());
        model.setSecondCarrier(result.getSecondCarrierId());
        // A carrier the user asked for, other than the stored one, is the user's choice from now on.
        if (entry != null && entry.isSelected()) {
            model.setFirstCarrierUser(entry.getCarrierId() != 0);
        }
        if (entry != null && entry.isExpanded()) {
            model.setSecondCarrierUser(entry.getServiceId() != 0);
        }
        // A result always sets trackRet to 1, replacing an earlier error code.
        model.setTrackRet(1);
        model.setLatestTrackTime(now);
    }
}
