/*
 * Creates a new UserPreferences around the SharedPreferences taken from the injected provider on
 * each get(). The static helpers build the provider, or the preferences object, directly.
 */
package belmevo.app.e.request;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class UserPreferencesProvider implements Provider<UserPreferences> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public UserPreferencesProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static UserPreferencesProvider create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new UserPreferencesProvider(sharedPreferencesProvider);
    }

    public static UserPreferences provideUserPreferences(SharedPreferences preferences) {
        return new UserPreferences(preferences);
    }

    @Override
    public UserPreferences get() {
        return provideUserPreferences(sharedPreferencesProvider.get());
    }

}
