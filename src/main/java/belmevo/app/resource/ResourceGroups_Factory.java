package belmevo.app.resource;

import e.a.a;

public final class ResourceGroups_Factory implements a {
  private final a<ResourceManager> managerProvider;

  public ResourceGroups_Factory(a<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ResourceGroups_Factory create(a<ResourceManager> managerProvider) {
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
