/*
 * Provider that builds a new ResourceGroups on every get call, using a ResourceManager from the
 * injected provider. The static helpers create the factory or an instance directly.
 */
package belmevo.app.resource;

import javax.inject.Provider;

public final class ResourceGroups_Factory implements Provider<ResourceGroups> {
  private final Provider<ResourceManager> managerProvider;

  public ResourceGroups_Factory(Provider<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ResourceGroups_Factory create(Provider<ResourceManager> managerProvider) {
    return new ResourceGroups_Factory(managerProvider);
  }

  public static ResourceGroups newResourceGroups(ResourceManager manager) {
    return new ResourceGroups(manager);
  }

  @Override
  public ResourceGroups get() {
    return newResourceGroups(managerProvider.get());
  }
}
