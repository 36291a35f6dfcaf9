package belmevo.app.resource;

import e.a.a;

public final class ResourceSearch_Factory implements a {
  private final a<ResourceManager> managerProvider;

  public ResourceSearch_Factory(a<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ResourceSearch_Factory create(a<ResourceManager> managerProvider) {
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
