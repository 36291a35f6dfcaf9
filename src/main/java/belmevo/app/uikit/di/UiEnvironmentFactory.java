/*
 * Builds UiEnvironment objects from three injected providers: a context, a search history store
 * and an activity window provider. get pulls one value from each provider and passes them to the
 * static provideUiEnvironment, so every call yields a new UiEnvironment. The static create method
 * offers the same construction as the public constructor.
 */
package belmevo.app.uikit.di;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;

public final class UiEnvironmentFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<SearchHistoryStore> uiManagerProvider;

  private final Provider<ActivityWindowProvider> toasterProvider;

  public UiEnvironmentFactory(Provider<Context> contextProvider,
      Provider<SearchHistoryStore> uiManagerProvider, Provider<ActivityWindowProvider> toasterProvider) {
    this.contextProvider = contextProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.toasterProvider = toasterProvider;
  }

  public static UiEnvironmentFactory create(Provider<Context> contextProvider,
      Provider<SearchHistoryStore> uiManagerProvider, Provider<ActivityWindowProvider> toasterProvider) {
    return new UiEnvironmentFactory(contextProvider, uiManagerProvider, toasterProvider);
  }

  /**
   * Lets callers that already hold the three values build an environment without providers; it can
   * reach the package-private constructor because it is in the same package.
   */
  public static UiEnvironment provideUiEnvironment(Context context, SearchHistoryStore uiManager,
      ActivityWindowProvider toaster) {
    return new UiEnvironment(context, uiManager, toaster);
  }

  @Override
  public UiEnvironment get() {
    // Calls each provider once, in the order context, store, window provider, and caches nothing
    // between calls.
    return provideUiEnvironment(contextProvider.get(), uiManagerProvider.get(), toasterProvider
        .get());
  }
}
