/*
 * Supplies TrackPreferences for dependency injection: create keeps a provider of
 * SharedPreferences, and each get call pulls a SharedPreferences from it and builds a new
 * TrackPreferences through newInstance, so no instance is cached here.
 */
package belmevo.app.ui.track.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class TrackPreferencesFactory implements Provider<TrackPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public TrackPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static TrackPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new TrackPreferencesFactory(preferencesProvider);
    }

    public static TrackPreferences newInstance(SharedPreferences preferences) {
        return new TrackPreferences(preferences);
    }

    @Override
    public TrackPreferences get() {
        return newInstance(preferencesProvider.get());
    }
}
