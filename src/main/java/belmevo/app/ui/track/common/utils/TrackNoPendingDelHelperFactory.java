package belmevo.app.ui.track.common.utils;

import javax.inject.Provider;

import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class TrackNoPendingDelHelperFactory implements Provider<TrackNoPendingDelHelper> {
    private final Provider<TrackingDALRealmManager> dalManagerProvider;

    public TrackNoPendingDelHelperFactory(Provider<TrackingDALRealmManager> dalManagerProvider) {
        this.dalManagerProvider = dalManagerProvider;
    }

    public static TrackNoPendingDelHelperFactory create(Provider<TrackingDALRealmManager> dalManagerProvider) {
        return new TrackNoPendingDelHelperFactory(dalManagerProvider);
    }

    public static TrackNoPendingDelHelper newInstance(TrackingDALRealmManager dalManager) {
        return new TrackNoPendingDelHelper(dalManager);
    }

    @Override
    public TrackNoPendingDelHelper get() {
        return newInstance(dalManagerProvider.get());
    }
}
