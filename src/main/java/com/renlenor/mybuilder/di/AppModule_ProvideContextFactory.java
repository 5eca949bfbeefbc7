/*
 * Supplies the Context by passing the App from applicationProvider to AppModule.provideContext on
 * each get(). get goes through provideInstance, which resolves the App, and then
 * proxyProvideContext, which turns a null result into an exception instead of returning it.
 */
package com.renlenor.mybuilder.di;

import android.content.Context;

import com.renlenor.mybuilder.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Resolved only when get() runs, not when the factory is built, so the App need not exist at
   * construction.
   */
  private final Provider<App> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module, Provider<App> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module, Provider<App> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AppModule instance, App application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
