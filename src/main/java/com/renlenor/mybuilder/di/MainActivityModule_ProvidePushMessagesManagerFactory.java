/*
 * Supplies a PushMessagesManager for Dagger from MainActivityModule's no-argument provides method.
 * The factory needs only the module, so get(), provideInstance and the static proxy all come down
 * to one module call. The subcomponent makes that call directly.
 */
package com.renlenor.mybuilder.di;

import com.renlenor.mybuilder.data.managers.PushMessagesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvidePushMessagesManagerFactory implements Factory<PushMessagesManager> {
  private final MainActivityModule module;

  public MainActivityModule_ProvidePushMessagesManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public PushMessagesManager get() {
    return provideInstance(module);
  }

  public static PushMessagesManager provideInstance(MainActivityModule module) {
    return proxyProvidePushMessagesManager(module);
  }

  public static MainActivityModule_ProvidePushMessagesManagerFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvidePushMessagesManagerFactory(module);
  }

  public static PushMessagesManager proxyProvidePushMessagesManager(MainActivityModule instance) {
    // A null result from the module becomes an exception with this message.
    return Preconditions.checkNotNull(
        instance.providePushMessagesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
