package belmevo.app.fundamental.contextutil;

import android.content.Context;

public final class ContextProvider implements e.a.a {
  private final AppContext appContext;

  public ContextProvider(AppContext appContext) {
    this.appContext = appContext;
  }

  @Override
  public Context get() {
    return provideContext(appContext);
  }

  public static ContextProvider create(AppContext appContext) {
    return new ContextProvider(appContext);
  }

  /**
   * Fails rather than returning null, since the injected Context is declared non-null.
   */
  public static Context provideContext(AppContext appContext) {
    return c.a.c_2.c(appContext.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
