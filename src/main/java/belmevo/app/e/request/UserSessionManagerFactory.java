package belmevo.app.e.request;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class UserSessionManagerFactory implements e.a.a {
  private final e.a.a<DeviceInfoUpdater> deviceUpdaterProvider;
  private final e.a.a<UserManager> userManagerProvider;
  private final e.a.a<NetworkConfig> networkProvider;

  public UserSessionManagerFactory(
      e.a.a<DeviceInfoUpdater> deviceUpdaterProvider,
      e.a.a<UserManager> userManagerProvider,
      e.a.a<NetworkConfig> networkProvider) {
    this.deviceUpdaterProvider = deviceUpdaterProvider;
    this.userManagerProvider = userManagerProvider;
    this.networkProvider = networkProvider;
  }

  public static UserSessionManagerFactory create(
      e.a.a<DeviceInfoUpdater> deviceUpdaterProvider,
      e.a.a<UserManager> userManagerProvider,
      e.a.a<NetworkConfig> networkProvider) {
    return new UserSessionManagerFactory(deviceUpdaterProvider, userManagerProvider, networkProvider);
  }

  public static UserSessionManager newInstance(DeviceInfoUpdater deviceUpdater, UserManager userManager,
      NetworkConfig networkCommunication) {
    return new UserSessionManager(deviceUpdater, userManager, networkCommunication);
  }

  @Override
  public UserSessionManager get() {
    // Builds a new UserSessionManager on every call, which registers listeners and sends a device
    // update again.
    return newInstance(deviceUpdaterProvider.get(), userManagerProvider.get(), networkProvider.get());
  }
}
