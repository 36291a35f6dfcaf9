/*
 * Adapts AppModule.backendTrackConfig() to a javax.inject Provider; get() and the static
 * provideBackendTrackConfig both ask the module afresh on each call.
 */
package belmevo.app.application.dagger;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BackendTrackConfigFactory implements Provider<BackendTrackConfiguration> {
  private final AppModule module;

  public BackendTrackConfigFactory(AppModule module) {
    this.module = module;
  }

  public static BackendTrackConfigFactory create(AppModule module) {
    return new BackendTrackConfigFactory(module);
  }

  public static BackendTrackConfiguration provideBackendTrackConfig(AppModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so no caller ever receives a null configuration.
    return Preconditions.checkNotNull(instance.backendTrackConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BackendTrackConfiguration get() {
    return provideBackendTrackConfig(module);
  }
}
