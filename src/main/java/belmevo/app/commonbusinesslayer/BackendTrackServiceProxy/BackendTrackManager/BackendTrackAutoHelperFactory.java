/*
 * Provider that builds a BackendTrackAutoHelper from a BackendTrackProxyManager and a
 * TrackingDALRealmManager, resolving both from injected providers.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import javax.inject.Provider;

import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class BackendTrackAutoHelperFactory implements Provider<BackendTrackAutoHelper> {
    private final Provider<BackendTrackProxyManager> serviceProvider;

    private final Provider<TrackingDALRealmManager> trackingDalProvider;

    public BackendTrackAutoHelperFactory(
            Provider<BackendTrackProxyManager> serviceProvider,
            Provider<TrackingDALRealmManager> trackingDalProvider) {
        this.serviceProvider = serviceProvider;
        this.trackingDalProvider = trackingDalProvider;
    }

    @Override
    public BackendTrackAutoHelper get() {
        // Each call asks both providers again and constructs a new helper, so whether instances
        // are shared depends on how those providers behave.
        return provide(serviceProvider.get(), trackingDalProvider.get());
    }

    public static BackendTrackAutoHelperFactory create(
            Provider<BackendTrackProxyManager> serviceProvider, Provider<TrackingDALRealmManager> trackingDalProvider) {
        return new BackendTrackAutoHelperFactory(serviceProvider, trackingDalProvider);
    }

    /**
     * Static construction path for callers that already hold both dependencies, bypassing the
     * providers.
     */
    public static BackendTrackAutoHelper provide(BackendTrackProxyManager service, TrackingDALRealmManager trackingDal) {
        return new BackendTrackAutoHelper(service, trackingDal);
    }
}
