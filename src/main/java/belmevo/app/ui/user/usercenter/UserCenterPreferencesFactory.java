package belmevo.app.ui.user.usercenter;

import android.content.SharedPreferences;

public final class UserCenterPreferencesFactory implements e.a.a<UserCenterPreferences> {
    private final e.a.a<SharedPreferences> preferencesProvider;

    public UserCenterPreferencesFactory(e.a.a<SharedPreferences> preferencesProider) {

        this.preferencesProvider = preferencesProider;
    }

    public static UserCenterPreferencesFactory create(e.a.a<SharedPreferences> preferencesProider) {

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
