/*
 * Base for lazily filled caches. Subclasses supply clearCache and loadCache, and ensureLoaded runs
 * them once, until a locale change resets the flag.
 */
package belmevo.app.resource;

public abstract class CacheBase {
    public ResourceManager manager;
    private boolean loaded = false;

    public CacheBase(ResourceManager manager) {
        this.manager = manager;
        manager.register(this);
    }

    public void ensureLoaded() {
        if (!loaded) {
            clearCache();
            loadCache();
            loaded = true;
        }
    }

    /**
     * Called through the manager's event bus after setLocale, so the next ensureLoaded call
     * rebuilds the cache for the new locale.
     */
    public void onEventMainThread(ResourceManager.LocaleChangedEvent event) {
        clearCache();
        loaded = false;
    }

    public abstract void clearCache();

    public abstract void loadCache();
}
