package belmevo.app.e.request;

public final class DeviceInfoUpdaterFactory implements e.a.a {
  private final e.a.a<UserRequestQueue> userRequestQueueProvider;
  private final e.a.a<ApiRequestFactory> apiProvider;

  public DeviceInfoUpdaterFactory(
      e.a.a<UserRequestQueue> userRequestQueueProvider,
      e.a.a<ApiRequestFactory> apiProvider) {
    this.userRequestQueueProvider = userRequestQueueProvider;
    this.apiProvider = apiProvider;
  }

  public static DeviceInfoUpdaterFactory create(
      e.a.a<UserRequestQueue> userRequestQueueProvider,
      e.a.a<ApiRequestFactory> apiProvider) {
    return new DeviceInfoUpdaterFactory(userRequestQueueProvider, apiProvider);
  }

  /**
   * Uses the two-argument constructor, so each instance gets its own new EventBus.
   */
  public static DeviceInfoUpdater newInstance(UserRequestQueue requestQueue, ApiRequestFactory api) {
    return new DeviceInfoUpdater(requestQueue, api);
  }

  @Override
  public DeviceInfoUpdater get() {
    // Calls get() on both providers each time, so every call builds a new DeviceInfoUpdater.
    return newInstance(userRequestQueueProvider.get(), apiProvider.get());
  }
}
