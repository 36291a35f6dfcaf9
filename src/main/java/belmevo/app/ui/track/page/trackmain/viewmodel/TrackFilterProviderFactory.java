/*
 * Supplies TrackFilterProvider for javax.inject. Each get() builds a new provider around the
 * TrackPreferences that the injected provider returns at that moment, while newInstance builds one
 * directly from a given store.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import javax.inject.Provider;

import belmevo.app.ui.track.preferences.TrackPreferences;

public final class TrackFilterProviderFactory implements Provider<TrackFilterProvider> {
  private final Provider<TrackPreferences> storeProvider;

  public TrackFilterProviderFactory(Provider<TrackPreferences> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TrackFilterProvider get() {
    return newInstance(storeProvider.get());
  }

  public static TrackFilterProviderFactory create(Provider<TrackPreferences> storeProvider) {
    return new TrackFilterProviderFactory(storeProvider);
  }

  public static TrackFilterProvider newInstance(TrackPreferences store) {
    return new TrackFilterProvider(store);
  }
}
