/*
 * Provider that builds WidgetRefreshLifecycleCallbacks from a context supplied by a
 * Provider<Context>. Each get call creates a new instance, which registers itself with the
 * application.
 */
package belmevo.app.ui.widget;

import android.content.Context;

import javax.inject.Provider;

public final class WidgetRefresherFactory
        implements Provider<WidgetRefreshLifecycleCallbacks> {
    private final Provider<Context> contextProvider;

    public WidgetRefresherFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WidgetRefreshLifecycleCallbacks get() {
        // The context is resolved on each call, not when the factory is constructed.
        return newWidgetRefresher(contextProvider.get());
    }

    public static WidgetRefresherFactory create(Provider<Context> contextProvider) {
        return new WidgetRefresherFactory(contextProvider);
    }

    public static WidgetRefreshLifecycleCallbacks newWidgetRefresher(Context context) {
        return new WidgetRefreshLifecycleCallbacks(context);
    }
}
