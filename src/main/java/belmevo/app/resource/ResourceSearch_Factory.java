/*
 * Provider that builds a new ResourceSearch on every get call, using a ResourceManager from the
 * injected provider. The static helpers create the factory or an instance directly.
 */
package belmevo.app.resource;

import javax.inject.Provider;

public final class ResourceSearch_Factory implements Provider<ResourceSearch> {
  private final Provider<ResourceManager> managerProvider;

  public ResourceSearch_Factory(Provider<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ResourceSearch_Factory create(Provider<ResourceManager> managerProvider) {
    return new ResourceSearch_Factory(managerProvider);
  }

  public static ResourceSearch newResourceSearch(ResourceManager manager) {
    return new ResourceSearch(manager);
  }

  @Override
  public ResourceSearch get() {
    return newResourceSearch(managerProvider.get());
  }
}
