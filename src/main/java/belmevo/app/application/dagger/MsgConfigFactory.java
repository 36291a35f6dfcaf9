/*
 * Presents AppModule.msgConfig() as a Provider, forwarding get() to the static provideMsgConfig,
 * which turns a null result into a NullPointerException.
 */
package belmevo.app.application.dagger;

import belmevo.app.message.MsgConfiguration;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MsgConfigFactory implements Provider<MsgConfiguration> {
  private final AppModule module;

  public MsgConfigFactory(AppModule module) {
    this.module = module;
  }

  public static MsgConfigFactory create(AppModule module) {
    return new MsgConfigFactory(module);
  }

  public static MsgConfiguration provideMsgConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.msgConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MsgConfiguration get() {
    return provideMsgConfig(module);
  }
}
