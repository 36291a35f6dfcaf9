/*
 * Provider that builds a TrackingUpdater from the TrackingDALRealmManager and the
 * LocalCarrierControl, fetching both from injected providers.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class TrackingHelperFactory implements Provider<TrackingUpdater> {
    private final Provider<TrackingDALRealmManager> trackingDalProvider;

    private final Provider<LocalCarrierControl> localCarrierProvider;

    public TrackingHelperFactory(Provider<TrackingDALRealmManager> trackingDalProvider,
            Provider<LocalCarrierControl> localCarrierProvider) {
        this.trackingDalProvider = trackingDalProvider;
        this.localCarrierProvider = localCarrierProvider;
    }

    @Override
    public TrackingUpdater get() {
        // Both providers are queried again on each call and a fresh TrackingUpdater is constructed
        // every time.
        return provide(trackingDalProvider.get(), localCarrierProvider.get());
    }

    public static TrackingHelperFactory create(Provider<TrackingDALRealmManager> trackingDalProvider,
            Provider<LocalCarrierControl> localCarrierProvider) {
        return new TrackingHelperFactory(trackingDalProvider, localCarrierProvider);
    }

    /**
     * Static construction path for callers that already hold the two dependencies.
     */
    public static TrackingUpdater provide(TrackingDALRealmManager trackingDalManager, LocalCarrierControl local) {
        return new TrackingUpdater(trackingDalManager, local);
    }
}
