/*
 * View model for one tracking number in the main track list, holding the cached tracking record,
 * its cached translations and a tracked flag. Three subscriptions tied to the parent view model's
 * lifecycle keep these current: tracking-DAL changes refresh the record, backend track events
 * recompute isTracked from the pending requests, and translation events refresh the translations.
 * The managers are taken from the TrackDependencies singleton when fields initialise.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import androidx.databinding.ObservableField;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackProxyManager;
import belmevo.app.commonbusinesslayer.translate.cache.TranslateManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.utils.CacheField;

public class TrackMainItemViewModel {

    /**
     * Field initialisers run in declaration order, so component is set before the three managers
     * below read from it.
     */
    private final TrackDependencies component = TrackDependencies.getInstance();
    private final TrackingDALRealmManager trackingDal = component.getTrackingDal();
    private final BackendTrackProxyManager backendTrackManager = component.getBackendTrackManager();
    private final TranslateManager translationManager = component.getDataRepository();

    public final String trackId;
    public final TrackMainViewModel parentViewModel;

    public final ObservableField<Boolean> isTracked = new ObservableField<>();

    public final CacheField<TrackingDALModel> trackingModel = new CacheField<TrackingDALModel>() {
        @Override
        protected TrackingDALModel fetchValue() {
            // Looks up the record by track number; the DAL-change subscription calls refresh on
            // this field.
            return trackingDal.getModelByTrackNo(trackId);
        }
    };

    public final CacheField<Map<String, String>> translations = new CacheField<Map<String, String>>() {
        @Override
        protected Map<String, String> fetchValue() {
            // Depends on trackingModel: it yields null when no record exists for this track
            // number.
            return trackingModel.get() == null ? null :
                    translationManager.getCachedTranslations(trackingModel.get());
        }
    };

    /**
     * Holds the handles returned by the three observeLifecycle calls in the constructor.
     */
    private final Set<LifecycleObservable.Subscription> subscriptions = new HashSet<>();

    TrackMainItemViewModel(String trackId, TrackMainViewModel parentViewModel) {
        this.trackId = trackId;
        this.parentViewModel = parentViewModel;

        subscriptions.add(trackingDal.getChanges().observeLifecycle(parentViewModel.getLifecycle(), new Runnable() {
            @Override
            public void run() {
                trackingModel.refresh();
            }
        }));

        subscriptions.add(backendTrackManager.getObservable().observeLifecycle(parentViewModel.getLifecycle(), new Runnable() {
            @Override
            public void run() {
                // True only while the backend's pending-request map has an entry for this track
                // id. The field stays null until the first backend event arrives.
                isTracked.set(backendTrackManager.getPendingRequests().get(trackId) != null);
            }
        }));

        subscriptions.add(translationManager.getEventObservable().observeLifecycle(parentViewModel.getLifecycle(), new Runnable() {
            @Override
            public void run() {
                translations.refresh();
            }
        }));
    }
}
