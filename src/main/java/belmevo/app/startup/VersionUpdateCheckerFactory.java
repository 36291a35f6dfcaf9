/*
 * Provider of VersionUpdateChecker that resolves a context and a VersionChecker and builds a new
 * checker on every get. create and newInstance are static shortcuts to the two constructors.
 */
package belmevo.app.startup;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;

public final class VersionUpdateCheckerFactory implements Provider<VersionUpdateChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<VersionChecker> versionControlProvider;

    public VersionUpdateCheckerFactory(
        Provider<Context> contextProvider,
        Provider<VersionChecker> versionControlProvider) {
        this.contextProvider = contextProvider;
        this.versionControlProvider = versionControlProvider;
    }

    public static VersionUpdateCheckerFactory create(Provider<Context> contextProvider,
        Provider<VersionChecker> versionControlProvider) {
        return new VersionUpdateCheckerFactory(contextProvider, versionControlProvider);
    }

    public static VersionUpdateChecker newInstance(Context context, VersionChecker versionChecker) {
        return new VersionUpdateChecker(context, versionChecker);
    }

    @Override
    public VersionUpdateChecker get() {
        // Each call adds another listener to the supplied VersionChecker. If two instances share
        // one checker, both react to a result, and each may open VersionActivity.
        return newInstance(contextProvider.get(), versionControlProvider.get());
    }
}
