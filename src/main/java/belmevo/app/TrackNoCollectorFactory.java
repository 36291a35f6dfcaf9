/*
 * Supplies TrackNoCollector instances through the javax.inject Provider interface: it holds
 * providers for the two data stores and, on each get call, takes one of each and passes them to
 * newInstance. create and newInstance are static entry points that build a factory or a collector
 * directly.
 */
package belmevo.app;

import javax.inject.Provider;

import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class TrackNoCollectorFactory implements Provider<TrackNoCollector> {
    private final Provider<TrackingDALRealmManager> trackingDalProvider;
    private final Provider<OrderSyncDALRepository> orderSyncDalProvider;

    public TrackNoCollectorFactory(Provider<TrackingDALRealmManager> trackingDalProvider, Provider<OrderSyncDALRepository> orderSyncDalProvider) {
        this.trackingDalProvider = trackingDalProvider;
        this.orderSyncDalProvider = orderSyncDalProvider;
    }

    public static TrackNoCollectorFactory create(Provider<TrackingDALRealmManager> trackingDalProvider, Provider<OrderSyncDALRepository> orderSyncDalProvider) {
        return new TrackNoCollectorFactory(trackingDalProvider, orderSyncDalProvider);
    }

    public static TrackNoCollector newInstance(TrackingDALRealmManager trackingDal, OrderSyncDALRepository orderSyncDal) {
        return new TrackNoCollector(trackingDal, orderSyncDal);
    }

    @Override
    public TrackNoCollector get() {
        // Nothing is cached: every call asks both providers again and builds a new collector.
        return newInstance(this.trackingDalProvider.get(), this.orderSyncDalProvider.get());
    }
}
