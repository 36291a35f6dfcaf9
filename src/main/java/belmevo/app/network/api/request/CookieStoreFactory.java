/*
 * Injection provider that builds a new CookieStore2 on every get, wrapping the SharedPreferences
 * from the injected provider; newCookieStore does the same without a provider.
 */
package belmevo.app.network.api.request;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class CookieStoreFactory implements Provider {
    private final Provider<SharedPreferences> provider;

    public CookieStoreFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static CookieStoreFactory create(Provider<SharedPreferences> provider) {
        return new CookieStoreFactory(provider);
    }

    public static CookieStore2 newCookieStore(SharedPreferences preferences) {
        return new CookieStore2(preferences);
    }

    @Override
    public CookieStore2 get() {
        return newCookieStore(provider.get());
    }
}
