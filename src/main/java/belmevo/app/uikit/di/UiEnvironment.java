/*
 * Holds the UI-level services, a context, a search history store and an activity window provider,
 * behind a static instance. That instance is obtained from the application component when the
 * class is first initialized. Callers read the store and the window provider through getters; the
 * context is kept but not exposed.
 */
package belmevo.app.uikit.di;

import android.content.Context;

import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;

public class UiEnvironment {
    /**
     * Evaluated during class initialization, so the application component must already be
     * available and must implement UiEnvironmentComponent, or the cast throws.
     */
    public final static UiEnvironment instance = ((UiEnvironmentComponent) ApplicationComponentHolder.getComponent()).getEnvironment();

    private final Context context;

    private final SearchHistoryStore uiManager;

    public SearchHistoryStore getUiManager() {
        return uiManager;
    }

    /**
     * Package-private, so instances come from code in this package, such as UiEnvironmentFactory.
     */
    UiEnvironment(Context context, SearchHistoryStore uiManager, ActivityWindowProvider toaster) {
        this.context = context;
        this.uiManager = uiManager;
        this.toaster = toaster;
    }

    private final ActivityWindowProvider toaster;


    public ActivityWindowProvider getToaster() {
        return toaster;
    }
}
