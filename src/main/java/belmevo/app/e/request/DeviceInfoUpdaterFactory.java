/*
 * Provider that builds a new DeviceInfoUpdater on every get call, pulling the request queue and
 * API factory from their providers at that moment. newInstance does the same construction for
 * direct values and uses the two-argument constructor, so each updater gets its own new event bus.
 */
package belmevo.app.e.request;

import javax.inject.Provider;

public final class DeviceInfoUpdaterFactory implements Provider<DeviceInfoUpdater> {
  private final Provider<UserRequestQueue> userRequestQueueProvider;
  private final Provider<ApiRequestFactory> apiProvider;

  public DeviceInfoUpdaterFactory(
      Provider<UserRequestQueue> userRequestQueueProvider,
      Provider<ApiRequestFactory> apiProvider) {
    this.userRequestQueueProvider = userRequestQueueProvider;
    this.apiProvider = apiProvider;
  }

  public static DeviceInfoUpdaterFactory create(
      Provider<UserRequestQueue> userRequestQueueProvider,
      Provider<ApiRequestFactory> apiProvider) {
    return new DeviceInfoUpdaterFactory(userRequestQueueProvider, apiProvider);
  }

  public static DeviceInfoUpdater newInstance(UserRequestQueue requestQueue, ApiRequestFactory api) {
    return new DeviceInfoUpdater(requestQueue, api);
  }

  @Override
  public DeviceInfoUpdater get() {
    return newInstance(userRequestQueueProvider.get(), apiProvider.get());
  }
}
