/*
 * Provider whose get builds a new ResourceManager on each call. Only the provider itself is a
 * singleton, created lazily through a nested holder class.
 */
package belmevo.app.resource;

import javax.inject.Provider;

public final class ResourceManagerProvider implements Provider<ResourceManager> {
  public static ResourceManager createManager() {
    return new ResourceManager();
  }

  @Override
  public ResourceManager get() {
    return createManager();
  }

  public static ResourceManagerProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  private static final class SingletonHolder {
    private static final ResourceManagerProvider INSTANCE = new ResourceManagerProvider();
  }
}
