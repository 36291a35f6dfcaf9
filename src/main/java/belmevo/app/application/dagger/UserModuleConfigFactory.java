/*
 * Exposes AppModule.userModuleConfig() as a Provider; get() calls the static
 * provideUserModuleConfig on each request.
 */
package belmevo.app.application.dagger;

import belmevo.app.e.request.UserModuleConfiguration;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserModuleConfigFactory implements Provider<UserModuleConfiguration> {
  private final AppModule module;

  public UserModuleConfigFactory(AppModule module) {
    this.module = module;
  }

  public static UserModuleConfigFactory create(AppModule module) {
    return new UserModuleConfigFactory(module);
  }

  /**
   * Preconditions.checkNotNull makes a null from userModuleConfig() throw NullPointerException
   * with this message, so every returned configuration is non-null.
   */
  public static UserModuleConfiguration provideUserModuleConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.userModuleConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserModuleConfiguration get() {
    return provideUserModuleConfig(module);
  }
}
