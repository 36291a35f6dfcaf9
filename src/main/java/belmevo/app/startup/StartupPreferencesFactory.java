/*
 * Provider of StartupPreferences that wraps a SharedPreferences provider and builds a new wrapper
 * on every get. create and newInstance are static shortcuts to the two constructors.
 */
package belmevo.app.startup;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class StartupPreferencesFactory implements Provider<StartupPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public StartupPreferencesFactory(
        Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static StartupPreferencesFactory create(
        Provider<SharedPreferences> preferencesProvider) {
        return new StartupPreferencesFactory(preferencesProvider);
    }

    public static StartupPreferences newInstance(SharedPreferences preferences) {
        return new StartupPreferences(preferences);
    }

    @Override
    public StartupPreferences get() {
        // Each call resolves SharedPreferences again, so any sharing comes only from what the
        // upstream provider returns.
        return newInstance(preferencesProvider.get());
    }
}
