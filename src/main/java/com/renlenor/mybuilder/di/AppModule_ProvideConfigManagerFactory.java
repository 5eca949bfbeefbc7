/*
 * Supplies AppConfigManager instances for Dagger by calling AppModule's provideConfigManager with
 * a Context taken from a provider. get() and provideInstance read the Context on each call and
 * then use the static proxy, which the component also calls directly with a Context it already
 * holds.
 */
package com.renlenor.mybuilder.di;

import android.content.Context;

import com.renlenor.mybuilder.data.managers.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigManagerFactory implements Factory<AppConfigManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConfigManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AppConfigManager provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideConfigManager(module, contextProvider.get());
  }

  public static AppModule_ProvideConfigManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideConfigManagerFactory(module, contextProvider);
  }

  public static AppConfigManager proxyProvideConfigManager(AppModule instance, Context context) {
    // If the module returns null, this throws with the given message, because the provides method
    // is not marked nullable.
    return Preconditions.checkNotNull(
        instance.provideConfigManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
