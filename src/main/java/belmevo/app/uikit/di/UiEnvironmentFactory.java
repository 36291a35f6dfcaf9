package belmevo.app.uikit.di;

import android.content.Context;

import belmevo.app.uikit.preferences.SearchHistoryStore;
import belmevo.app.uikit.utils.toast.ActivityWindowProvider;

/**
 * Each get() builds a new UiEnvironment from fresh provider values; nothing here caches the
 * result.
 */
public final class UiEnvironmentFactory implements e.a.a {
  private final e.a.a<Context> contextProvider;

  private final e.a.a<SearchHistoryStore> uiManagerProvider;

  private final e.a.a<ActivityWindowProvider> toasterProvider;

  public UiEnvironmentFactory(e.a.a<Context> contextProvider,
      e.a.a<SearchHistoryStore> uiManagerProvider, e.a.a<ActivityWindowProvider> toasterProvider) {
    this.contextProvider = contextProvider;
    this.uiManagerProvider = uiManagerProvider;
    this.toasterProvider = toasterProvider;
  }

  /**
   * Static entry point that only wraps the three providers.
   */
  public static UiEnvironmentFactory create(e.a.a<Context> contextProvider,
      e.a.a<SearchHistoryStore> uiManagerProvider, e.a.a<ActivityWindowProvider> toasterProvider) {
    return new UiEnvironmentFactory(contextProvider, uiManagerProvider, toasterProvider);
  }

  /**
   * Lets callers build an environment directly without going through providers.
   */
  public static UiEnvironment provideUiEnvironment(Context context, SearchHistoryStore uiManager,
      ActivityWindowProvider toaster) {
    return new UiEnvironment(context, uiManager, toaster);
  }

  @Override
  public UiEnvironment get() {
    return provideUiEnvironment(contextProvider.get(), uiManagerProvider.get(), toasterProvider
        .get());
  }
}
