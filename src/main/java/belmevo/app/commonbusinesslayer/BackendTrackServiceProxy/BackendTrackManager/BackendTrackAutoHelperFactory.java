package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import e.a.a;

import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Provider that builds a new BackendTrackAutoHelper on each get(), pulling both dependencies from
 * their providers at that moment.
 */
public final class BackendTrackAutoHelperFactory implements a<BackendTrackAutoHelper> {
    private final a<BackendTrackProxyManager> serviceProvider;

    private final a<TrackingDALRealmManager> trackingDalProvider;

    public BackendTrackAutoHelperFactory(
            a<BackendTrackProxyManager> serviceProvider,
            a<TrackingDALRealmManager> trackingDalProvider) {
        this.serviceProvider = serviceProvider;
        this.trackingDalProvider = trackingDalProvider;
    }

    @Override
    public BackendTrackAutoHelper get() {
        return provide(serviceProvider.get(), trackingDalProvider.get());
    }

    public static BackendTrackAutoHelperFactory create(
            a<BackendTrackProxyManager> serviceProvider, a<TrackingDALRealmManager> trackingDalProvider) {
        return new BackendTrackAutoHelperFactory(serviceProvider, trackingDalProvider);
    }

    /**
     * Static path that builds the helper directly, without providers.
     */
    public static BackendTrackAutoHelper provide(BackendTrackProxyManager service, TrackingDALRealmManager trackingDal) {
        return new BackendTrackAutoHelper(service, trackingDal);
    }
}
