package belmevo.app.ui.widget;

import android.content.Context;

import e.a.a;

/**
 * Provider-style factory that builds a new callbacks object on each get, and each one registers
 * itself with the application again.
 */
public final class WidgetRefresherFactory
        implements a {
    private final a<Context> contextProvider;

    public WidgetRefresherFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public WidgetRefreshLifecycleCallbacks get() {
        return newWidgetRefresher(contextProvider.get());
    }

    public static WidgetRefresherFactory create(a<Context> contextProvider) {
        return new WidgetRefresherFactory(contextProvider);
    }

    public static WidgetRefreshLifecycleCallbacks newWidgetRefresher(Context context) {
        return new WidgetRefreshLifecycleCallbacks(context);
    }
}
