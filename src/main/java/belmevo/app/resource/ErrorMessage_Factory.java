package belmevo.app.resource;

import e.a.a;

/**
 * Builds a new ErrorMessage on each get(), using the manager supplied by the injected provider.
 */
public final class ErrorMessage_Factory implements a {
  private final a<ResourceManager> managerProvider;

  public ErrorMessage_Factory(a<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ErrorMessage_Factory create(a<ResourceManager> managerProvider) {
    return new ErrorMessage_Factory(managerProvider);
  }

  public static ErrorMessage newErrorMessage(ResourceManager manager) {
    return new ErrorMessage(manager);
  }

  @Override
  public ErrorMessage get() {
    return newErrorMessage(managerProvider.get());
  }
}
