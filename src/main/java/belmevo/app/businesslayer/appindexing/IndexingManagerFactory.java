package belmevo.app.businesslayer.appindexing;

import e.a.a;

import belmevo.app.TrackNoCollector;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * Provider that builds a new IndexingManager on every get, so each call registers another Realm
 * change listener.
 */
public final class IndexingManagerFactory implements a<IndexingManager> {
  private final a<TrackingDALRealmManager> trackingDalProvider;
  private final a<TrackNoCollector> serviceProvider;

  public IndexingManagerFactory(
      a<TrackingDALRealmManager> trackingDalProvider,
      a<TrackNoCollector> serviceProvider) {
    this.trackingDalProvider = trackingDalProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IndexingManager get() {
    // Pulls a fresh dependency from each provider per call.
    return newInstance(trackingDalProvider.get(), serviceProvider.get());
  }

  public static IndexingManagerFactory create(
      a<TrackingDALRealmManager> trackingDalProvider,
      a<TrackNoCollector> serviceProvider) {
    return new IndexingManagerFactory(trackingDalProvider, serviceProvider);
  }

  public static IndexingManager newInstance(TrackingDALRealmManager trackingDal,
      TrackNoCollector backendService) {
    return new IndexingManager(trackingDal, backendService);
  }
}
