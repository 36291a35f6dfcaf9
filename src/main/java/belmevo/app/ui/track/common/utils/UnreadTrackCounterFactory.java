package belmevo.app.ui.track.common.utils;

import javax.inject.Provider;

import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class UnreadTrackCounterFactory implements Provider<UnreadTrackCounter> {
    private final Provider<NodeCounter> nodeCounterProvider;
    private final Provider<TrackingDALRealmManager> trackingDalProvider;

    public UnreadTrackCounterFactory(Provider<NodeCounter> nodeCounterProvider, Provider<TrackingDALRealmManager> trackingDalProvider) {
        this.nodeCounterProvider = nodeCounterProvider;
        this.trackingDalProvider = trackingDalProvider;
    }

    public static UnreadTrackCounterFactory create(Provider<NodeCounter> nodeCounterProvider, Provider<TrackingDALRealmManager> trackingDalProvider) {
        return new UnreadTrackCounterFactory(nodeCounterProvider, trackingDalProvider);
    }

    public static UnreadTrackCounter newInstance(NodeCounter nodeCounter, TrackingDALRealmManager trackingDal) {
        return new UnreadTrackCounter(nodeCounter, trackingDal);
    }

    @Override
    public UnreadTrackCounter get() {
        return newInstance(nodeCounterProvider.get(), trackingDalProvider.get());
    }
}
