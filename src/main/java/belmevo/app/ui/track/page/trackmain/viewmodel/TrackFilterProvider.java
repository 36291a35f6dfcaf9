/*
 * Builds a predicate over TrackingDALModel items from a JSON filter description, caches it, and
 * pushes each new predicate to lifecycle-bound observers. getFilter rebuilds the predicate from
 * the string last saved in TrackPreferences the first time it is needed. updateFilter first saves
 * the raw string, then parses it with Gson into TrackMetaInfo and picks a predicate by its type.
 * The cached predicate and the notifier are the state shared by both paths, and callers listen
 * through getFilterObservable.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import com.google.gson.Gson;

import java.util.Date;

import belmevo.app.fundamental.Tools.CollectionUtils2.Predicate;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleNotifier;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.dto.TrackMetaInfo;
import belmevo.app.ui.track.preferences.TrackPreferences;

public class TrackFilterProvider {

    private final TrackPreferences trackStore;
    private final LifecycleNotifier<Predicate<TrackingDALModel>> filterObservable = new LifecycleNotifier<>();
    /**
     * Null means nothing has been built yet; getFilter uses that to decide whether to reload the
     * saved filter.
     */
    private Predicate<TrackingDALModel> filter = null;

    public TrackFilterProvider(final TrackPreferences trackPreferences) {
        this.trackStore = trackPreferences;
    }

    public Predicate<TrackingDALModel> getFilter() {
        if (filter == null) {
            // Goes through updateFilter, so the first getFilter call also re-saves the string and
            // notifies observers.
            updateFilter(trackStore.getLatestTrackFilterType());
        }
        return filter;
    }

    public LifecycleObservable<Predicate<TrackingDALModel>> getFilterObservable() {
        return filterObservable.observable;
    }

    public void updateFilter(String filterType) {
        // Saved before parsing, so whatever string is passed here is exactly what a later
        // getFilter reloads.
        trackStore.setLatestTrackFilterType(filterType);
        final TrackMetaInfo metaInfo = new Gson().fromJson(filterType, TrackMetaInfo.class);
        final Predicate<TrackingDALModel> newfilter;
        // A null parse result or a missing type gives mode 0, the match-all default; for example
        // {"type":2} gives 2, while {} gives 0.
        int filterMode = metaInfo == null || metaInfo.getType() == null ? 0 : metaInfo.getType();
        // 1: unread, 2: unread update within one day, 3: unread update within three days, 4: custom, otherwise: all
        switch (filterMode) {
            case 1:
                newfilter = new Predicate<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel item) {
                        return !item.getHadRead();
                    }
                };
                break;
            case 2:
                // The clock is read once when the filter is built, so the one-day window is
                // measured from build time, not from each test call.
                final long currentTimeMillis = System.currentTimeMillis();
                newfilter = new Predicate<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel item) {
                        Date d = item.getLatestUnreadTrackTime();
                        // 24*60*60*1000 is 86,400,000 ms; an item updated 25 hours before build
                        // time fails, and a timestamp later than build time fails the >= check.
                        return d != null && currentTimeMillis >= d.getTime() && currentTimeMillis - d.getTime() <= 24 * 60 * 60 * 1000;
                    }
                };
                break;
            case 3:
                // Captured once at build time, like the one-day case.
                final long currentTimeMillisRecent3D = System.currentTimeMillis();
                newfilter = new Predicate<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel item) {
                        Date d = item.getLatestUnreadTrackTime();
                        // 3*24*60*60*1000 is 259,200,000 ms, still well inside int range, so the
                        // product does not overflow.
                        return d != null && currentTimeMillisRecent3D >= d.getTime() &&
                                currentTimeMillisRecent3D - d.getTime() <= 3 * 24 * 60 * 60 * 1000;
                    }
                };
                break;
            case 4:
                newfilter = new Predicate<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel item) {
                        // A null criterion matches anything, while a non-null one must equal the
                        // item's value. The carrier may match either the first or the second
                        // carrier, so {category:null, packageStatus:X, carrier:C} keeps items in
                        // state X that have C in either slot.
                        boolean isTrackTypeMatch = (metaInfo.getCategory() == null || metaInfo.getCategory().equals(item.getTagType()));
                        boolean isPackageMatch = metaInfo.getPackageStatus() == null || metaInfo.getPackageStatus().equals(item.getPackageState());
                        boolean isCarrierMatch = metaInfo.getCarrier() == null || metaInfo.getCarrier().equals(item.getFirstCarrier()) || metaInfo.getCarrier().equals(item.getSecondCarrier());

                        return isTrackTypeMatch && isPackageMatch && isCarrierMatch;
                    }
                };
                break;
            default:
                newfilter = new Predicate<TrackingDALModel>() {
                    @Override
                    public boolean test(TrackingDALModel item) {
                        return true;
                    }
                };
                break;
        }
        // The cache is set before notifying, so an observer that calls getFilter sees the new
        // predicate.
        filter = newfilter;
        filterObservable.notifyObservers(newfilter);
    }
}
