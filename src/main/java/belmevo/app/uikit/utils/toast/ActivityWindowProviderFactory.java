/*
 * Dependency-injection provider that builds ActivityWindowProvider from an injected Context. Every
 * get() creates a new instance, and each one registers its own activity lifecycle callbacks on the
 * Application.
 */
package belmevo.app.uikit.utils.toast;

import android.content.Context;

import javax.inject.Provider;

public final class ActivityWindowProviderFactory implements Provider<ActivityWindowProvider> {

  private final Provider<Context> contextProvider;

  public ActivityWindowProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ActivityWindowProviderFactory create(Provider<Context> contextProvider) {
    return new ActivityWindowProviderFactory(contextProvider);
  }

  /**
   * Static path used by get(); it can also be called without a factory.
   */
  public static ActivityWindowProvider newInstance(Context context) {
    return new ActivityWindowProvider(context);
  }

  @Override
  public ActivityWindowProvider get() {
    return newInstance(contextProvider.get());
  }
}
