package belmevo.app.uikit.preferences;

import android.content.SharedPreferences;

/**
 * Provider that builds a new SearchHistoryStore on every get(), each wrapping whatever preferences
 * the given provider returns at that time.
 */
public final class SearchHistoryStoreFactory implements e.a.a<SearchHistoryStore> {
    private final e.a.a<SharedPreferences> provider;

    public SearchHistoryStoreFactory(e.a.a<SharedPreferences> provider) {
        this.provider = provider;
    }

    public static SearchHistoryStoreFactory create(e.a.a<SharedPreferences> provider) {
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
