package belmevo.app.resource;

import e.a.a;

/**
 * Builds a new ResourceNameSearch on each get(), using the manager supplied by the injected
 * provider.
 */
public final class ResourceNameSearch_Factory implements a {
  private final a<ResourceManager> managerProvider;

  public ResourceNameSearch_Factory(a<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ResourceNameSearch_Factory create(a<ResourceManager> managerProvider) {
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
