package belmevo.app.e.request;

public final class UserManagerFactory implements e.a.a {
  private final e.a.a<UserRequestQueue> contextProvider;
  private final e.a.a<ApiRequestFactory> apiProvider;
  private final e.a.a<UserPreferences> preferencesProvider;

  public UserManagerFactory(
      e.a.a<UserRequestQueue> contextProvider,
      e.a.a<ApiRequestFactory> apiProvider,
      e.a.a<UserPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static UserManagerFactory create(
      e.a.a<UserRequestQueue> contextProvider,
      e.a.a<ApiRequestFactory> apiProvider,
      e.a.a<UserPreferences> preferencesProvider) {
    return new UserManagerFactory(contextProvider, apiProvider, preferencesProvider);
  }

  public static UserManager newInstance(UserRequestQueue requestQueue, ApiRequestFactory api,
      UserPreferences preferences) {
    return new UserManager(requestQueue, api, preferences);
  }

  @Override
  public UserManager get() {
    // Builds a new UserManager on every call.
    return newInstance(contextProvider.get(), apiProvider.get(), preferencesProvider.get());
  }
}
