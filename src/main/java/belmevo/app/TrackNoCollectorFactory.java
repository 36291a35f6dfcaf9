package belmevo.app;

import belmevo.app.ordersyncdal.OrderSyncDALRepository;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Provider that builds a new TrackNoCollector on every get() call, pulling both stores from their
 * providers at that moment.
 */
public final class TrackNoCollectorFactory implements e.a.a {
    private final e.a.a<TrackingDALRealmManager> trackingDalProvider;
    private final e.a.a<OrderSyncDALRepository> orderSyncDalProvider;

    public TrackNoCollectorFactory(e.a.a<TrackingDALRealmManager> trackingDalProvider, e.a.a<OrderSyncDALRepository> orderSyncDalProvider) {
        this.trackingDalProvider = trackingDalProvider;
        this.orderSyncDalProvider = orderSyncDalProvider;
    }

    public static TrackNoCollectorFactory create(e.a.a<TrackingDALRealmManager> trackingDalProvider, e.a.a<OrderSyncDALRepository> orderSyncDalProvider) {
        return new TrackNoCollectorFactory(trackingDalProvider, orderSyncDalProvider);
    }

    /**
     * Static builder, so callers can create a collector without going through the providers.
     */
    public static TrackNoCollector newInstance(TrackingDALRealmManager trackingDal, OrderSyncDALRepository orderSyncDal) {
        return new TrackNoCollector(trackingDal, orderSyncDal);
    }

    @Override
    public TrackNoCollector get() {
        // The providers are asked only here, so the stores are resolved lazily and never at
        // factory creation.
        return newInstance(this.trackingDalProvider.get(), this.orderSyncDalProvider.get());
    }
}
