/*
 * Provider for UserCenterPreferences in the shape of an injection factory. create wraps a
 * SharedPreferences provider. Each get call asks that provider for preferences and builds a fresh
 * UserCenterPreferences around them, so nothing is cached here. The static newInstance lets
 * callers that already hold preferences skip the provider.
 */
package belmevo.app.ui.user.usercenter;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class UserCenterPreferencesFactory implements Provider<UserCenterPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public UserCenterPreferencesFactory(Provider<SharedPreferences> preferencesProider) {

        this.preferencesProvider = preferencesProider;
    }

    public static UserCenterPreferencesFactory create(Provider<SharedPreferences> preferencesProider) {

        return new UserCenterPreferencesFactory(preferencesProider);
    }

    public static UserCenterPreferences newInstance(SharedPreferences preferencesProider) {

        return new UserCenterPreferences(preferencesProider);
    }

    @Override
    public UserCenterPreferences get() {

        return newInstance(preferencesProvider.get());
    }
}
