package belmevo.app.ui.track.page.trackmain.viewmodel;

import e.a.a;

import belmevo.app.ui.track.preferences.TrackPreferences;

/**
 * Provider that creates a new TrackFilterProvider on every get call, taking its preferences from
 * the supplied provider.
 */
public final class TrackFilterProviderFactory implements a<TrackFilterProvider> {
  private final a<TrackPreferences> storeProvider;

  public TrackFilterProviderFactory(a<TrackPreferences> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TrackFilterProvider get() {
    return newInstance(storeProvider.get());
  }

  public static TrackFilterProviderFactory create(a<TrackPreferences> storeProvider) {
    return new TrackFilterProviderFactory(storeProvider);
  }

  public static TrackFilterProvider newInstance(TrackPreferences store) {
    return new TrackFilterProvider(store);
  }
}
