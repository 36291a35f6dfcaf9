/*
 * A javax.inject Provider of ToolsHelper built from a Context provider.
 */
package belmevo.app.fundamental.Tools;

import android.content.Context;

import javax.inject.Provider;

public final class ToolsHelperFactory implements Provider<ToolsHelper> {
    private final Provider<Context> contextProvider;

    public ToolsHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ToolsHelper get() {
        // Each call builds a new helper, which registers another set of lifecycle callbacks with
        // the application.
        return new ToolsHelper(contextProvider.get());
    }

    public static ToolsHelperFactory create(Provider<Context> contextProvider) {
        return new ToolsHelperFactory(contextProvider);
    }
}
