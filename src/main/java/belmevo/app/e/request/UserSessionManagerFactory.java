/*
 * Provider that builds a new UserSessionManager on every get call from the device updater, user
 * manager and network configuration providers. The three-argument constructor is used, so each
 * manager falls back to the default CookieManager's store and a new EventBus. Its constructor
 * immediately registers listeners, restores the user and sends a device update, so every get call
 * repeats that startup work. Calling get twice therefore yields two managers, each registered
 * separately as a finished-request listener.
 */
package belmevo.app.e.request;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class UserSessionManagerFactory implements Provider<UserSessionManager> {
  private final Provider<DeviceInfoUpdater> deviceUpdaterProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<NetworkConfig> networkProvider;

  public UserSessionManagerFactory(
      Provider<DeviceInfoUpdater> deviceUpdaterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NetworkConfig> networkProvider) {
    this.deviceUpdaterProvider = deviceUpdaterProvider;
    this.userManagerProvider = userManagerProvider;
    this.networkProvider = networkProvider;
  }

  public static UserSessionManagerFactory create(
      Provider<DeviceInfoUpdater> deviceUpdaterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NetworkConfig> networkProvider) {
    return new UserSessionManagerFactory(deviceUpdaterProvider, userManagerProvider, networkProvider);
  }

  public static UserSessionManager newInstance(DeviceInfoUpdater deviceUpdater, UserManager userManager,
      NetworkConfig networkCommunication) {
    return new UserSessionManager(deviceUpdater, userManager, networkCommunication);
  }

  @Override
  public UserSessionManager get() {
    return newInstance(deviceUpdaterProvider.get(), userManagerProvider.get(), networkProvider.get());
  }
}
