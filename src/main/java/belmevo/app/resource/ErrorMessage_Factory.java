/*
 * Provider that builds a new ErrorMessage on every get call, taking its ResourceManager from the
 * injected provider. The static helpers create the factory or an instance directly.
 */
package belmevo.app.resource;

import javax.inject.Provider;

public final class ErrorMessage_Factory implements Provider<ErrorMessage> {
  private final Provider<ResourceManager> managerProvider;

  public ErrorMessage_Factory(Provider<ResourceManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static ErrorMessage_Factory create(Provider<ResourceManager> managerProvider) {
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
