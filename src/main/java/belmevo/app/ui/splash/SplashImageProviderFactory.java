package belmevo.app.ui.splash;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;

public final class SplashImageProviderFactory implements Provider<SplashImageProvider> {
    private final Provider<VersionChecker> versionCheckerProvider;

    public SplashImageProviderFactory(Provider<VersionChecker> versionCheckerProvider) {
        this.versionCheckerProvider = versionCheckerProvider;
    }

    public static SplashImageProviderFactory create(Provider<VersionChecker> versionCheckerProvider) {
        return new SplashImageProviderFactory(versionCheckerProvider);
    }

    public static SplashImageProvider newInstance(VersionChecker versionChecker) {
        return new SplashImageProvider(versionChecker);
    }

    @Override
    public SplashImageProvider get() {
        return newInstance(versionCheckerProvider.get());
    }
}
