package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import e.a.a;

import belmevo.app.commonbusinesslayer.localcarrier.LocalCarrierControl;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Provider that builds a new TrackingUpdater on each get() from the current DAL and local carrier
 * instances.
 */
public final class TrackingHelperFactory implements a<TrackingUpdater> {
    private final a<TrackingDALRealmManager> trackingDalProvider;

    private final a<LocalCarrierControl> localCarrierProvider;

    public TrackingHelperFactory(a<TrackingDALRealmManager> trackingDalProvider,
            a<LocalCarrierControl> localCarrierProvider) {
        this.trackingDalProvider = trackingDalProvider;
        this.localCarrierProvider = localCarrierProvider;
    }

    @Override
    public TrackingUpdater get() {
        return provide(trackingDalProvider.get(), localCarrierProvider.get());
    }

    public static TrackingHelperFactory create(a<TrackingDALRealmManager> trackingDalProvider,
            a<LocalCarrierControl> localCarrierProvider) {
        return new TrackingHelperFactory(trackingDalProvider, localCarrierProvider);
    }

    public static TrackingUpdater provide(TrackingDALRealmManager trackingDalManager, LocalCarrierControl local) {
        return new TrackingUpdater(trackingDalManager, local);
    }
}
