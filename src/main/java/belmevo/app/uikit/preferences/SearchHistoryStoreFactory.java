/*
 * Provider that builds a fresh SearchHistoryStore on each get call, using whatever
 * SharedPreferences the wrapped provider returns at that moment; the static methods create the
 * factory or a store directly.
 */
package belmevo.app.uikit.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SearchHistoryStoreFactory implements Provider<SearchHistoryStore> {
    private final Provider<SharedPreferences> provider;

    public SearchHistoryStoreFactory(Provider<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static SearchHistoryStoreFactory create(Provider<SharedPreferences> provider) {
        return new SearchHistoryStoreFactory(provider);
    }

    public static SearchHistoryStore newInstance(SharedPreferences sharedPreferences) {
        return new SearchHistoryStore(sharedPreferences);
    }

    @Override
    public SearchHistoryStore get() {
        return newInstance(provider.get());
    }
}
