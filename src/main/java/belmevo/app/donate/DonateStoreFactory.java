/*
 * A javax.inject Provider of DonateStore that takes its TrackPreferences from an injected
 * provider.
 */
package belmevo.app.donate;

import javax.inject.Provider;

import belmevo.app.ui.track.preferences.TrackPreferences;

public final class DonateStoreFactory implements Provider<DonateStore> {
    private final Provider<TrackPreferences> preferencesProvider;

    public DonateStoreFactory(Provider<TrackPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static DonateStoreFactory create(Provider<TrackPreferences> preferencesProvider) {
        return new DonateStoreFactory(preferencesProvider);
    }

    public static DonateStore newInstance(TrackPreferences preferences) {
        return new DonateStore(preferences);
    }

    @Override
    public DonateStore get() {
        // Each call builds a new DonateStore. The stores share no state of their own, because each
        // one reads and writes the TrackPreferences it is given.
        return newInstance(preferencesProvider.get());
    }
}
