/*
 * Supplies the Context held by an AppContext through javax.inject.Provider, either per instance
 * via get or through the static provideContext.
 */
package belmevo.app.fundamental.contextutil;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Provider<Context> {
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

  public static Context provideContext(AppContext appContext) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // AppContext holds a null Context.
    return Preconditions.checkNotNull(appContext.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
