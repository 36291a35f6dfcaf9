/*
 * Provider that builds an IndexingManager from a TrackingDALRealmManager and a TrackNoCollector
 * taken from the two injected providers. Each get() pulls the dependencies again and creates a new
 * manager. Because the manager subscribes to the results in its constructor, every instance adds
 * its own change listener. create and newInstance are static shortcuts to the two constructors.
 */
package belmevo.app.businesslayer.appindexing;

import javax.inject.Provider;

import belmevo.app.TrackNoCollector;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public final class IndexingManagerFactory implements Provider<IndexingManager> {
  private final Provider<TrackingDALRealmManager> trackingDalProvider;
  private final Provider<TrackNoCollector> serviceProvider;

  public IndexingManagerFactory(
      Provider<TrackingDALRealmManager> trackingDalProvider,
      Provider<TrackNoCollector> serviceProvider) {
    this.trackingDalProvider = trackingDalProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IndexingManager get() {
    return newInstance(trackingDalProvider.get(), serviceProvider.get());
  }

  public static IndexingManagerFactory create(
      Provider<TrackingDALRealmManager> trackingDalProvider,
      Provider<TrackNoCollector> serviceProvider) {
    return new IndexingManagerFactory(trackingDalProvider, serviceProvider);
  }

  public static IndexingManager newInstance(TrackingDALRealmManager trackingDal,
      TrackNoCollector backendService) {
    return new IndexingManager(trackingDal, backendService);
  }
}
