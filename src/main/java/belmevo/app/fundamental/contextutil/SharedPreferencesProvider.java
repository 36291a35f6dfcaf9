/*
 * Supplies the appConfig SharedPreferences of an AppContext through javax.inject.Provider, via get
 * on an instance or the static provideSharedPreferences.
 */
package belmevo.app.fundamental.contextutil;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Provider<SharedPreferences> {
  private final AppContext appContext;

  public SharedPreferencesProvider(AppContext appContext) {
    this.appContext = appContext;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(appContext);
  }

  public static SharedPreferencesProvider create(AppContext appContext) {
    return new SharedPreferencesProvider(appContext);
  }

  public static SharedPreferences provideSharedPreferences(AppContext appContext) {
    // Each call asks AppContext for the preferences again; a null result throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(appContext.getSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");

  }
}
