/*
 * Provider that creates a fresh UserManager on each get call from the request queue, API factory
 * and preferences providers. newInstance uses the three-argument constructor, so every manager
 * falls back to the default CookieManager's cookie store and to EventBus.getDefault(). Nothing is
 * cached between calls, so each get gives a separate manager with its own current user.
 */
package belmevo.app.e.request;

import javax.inject.Provider;

public final class UserManagerFactory implements Provider<UserManager> {
  private final Provider<UserRequestQueue> contextProvider;
  private final Provider<ApiRequestFactory> apiProvider;
  private final Provider<UserPreferences> preferencesProvider;

  public UserManagerFactory(
      Provider<UserRequestQueue> contextProvider,
      Provider<ApiRequestFactory> apiProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static UserManagerFactory create(
      Provider<UserRequestQueue> contextProvider,
      Provider<ApiRequestFactory> apiProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new UserManagerFactory(contextProvider, apiProvider, preferencesProvider);
  }

  public static UserManager newInstance(UserRequestQueue requestQueue, ApiRequestFactory api,
      UserPreferences preferences) {
    return new UserManager(requestQueue, api, preferences);
  }

  @Override
  public UserManager get() {
    return newInstance(contextProvider.get(), apiProvider.get(), preferencesProvider.get());
  }
}
