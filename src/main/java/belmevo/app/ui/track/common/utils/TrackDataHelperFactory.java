package belmevo.app.ui.track.common.utils;

import javax.inject.Provider;

import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterProvider;

/**
 * Provider of the track list builder.
 */
public final class TrackDataHelperFactory implements Provider<TrackListBuilder> {
    private final Provider<TrackingDALRealmManager> dalRealmManagerProvider;
    private final Provider<TrackFilterProvider> filterHelperProvider;
    private final Provider<TrackNoPendingDelHelper> pendingDelHelperProvider;

    public TrackDataHelperFactory(Provider<TrackingDALRealmManager> dalRealmManagerProvider, Provider<TrackFilterProvider> filterHelperProvider, Provider<TrackNoPendingDelHelper> pendingDelHelperProvider) {
        this.dalRealmManagerProvider = dalRealmManagerProvider;
        this.filterHelperProvider = filterHelperProvider;
        this.pendingDelHelperProvider = pendingDelHelperProvider;
    }

    public static TrackDataHelperFactory create(Provider<TrackingDALRealmManager> dalRealmManagerProvider, Provider<TrackFilterProvider> filterHelperProvider, Provider<TrackNoPendingDelHelper> pendingDelHelperProvider) {
        return new TrackDataHelperFactory(dalRealmManagerProvider, filterHelperProvider, pendingDelHelperProvider);
    }

    public static TrackListBuilder newInstance(TrackingDALRealmManager dalRealmManager, TrackFilterProvider filterHelper, TrackNoPendingDelHelper pendingDelHelper) {
        return new TrackListBuilder(dalRealmManager, filterHelper, pendingDelHelper);
    }

    @Override
    public TrackListBuilder get() {
        return newInstance(dalRealmManagerProvider.get(), filterHelperProvider.get(), pendingDelHelperProvider.get());
    }
}
