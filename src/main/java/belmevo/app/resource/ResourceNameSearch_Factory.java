/*
 * Provider that builds a new ResourceNameSearch on every get call, using a ResourceManager from
 * the injected provider. The static helpers create the factory or an instance directly.
 */
package belmevo.app.resource;

import javax.inject.Provider;

public final class ResourceNameSearch_Factory implements Provider<ResourceNameSearch> {
  private final Provider<ResourceManager> managerProvider;

  public ResourceNameSearch_Factory(Provider<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ResourceNameSearch_Factory create(Provider<ResourceManager> managerProvider) {
    return new ResourceNameSearch_Factory(managerProvider);
  }

  public static ResourceNameSearch newResourceNameSearch(ResourceManager manager) {
    return new ResourceNameSearch(manager);
  }

  @Override
  public ResourceNameSearch get() {
    return newResourceNameSearch(managerProvider.get());
  }
}
