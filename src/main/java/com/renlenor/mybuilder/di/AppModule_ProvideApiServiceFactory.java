/*
 * Supplies ApiService by calling AppModule.provideApiService on each get(); no instance is cached
 * here, so any sharing depends on the module or a scope. A null from the module fails at once,
 * because Preconditions.checkNotNull throws with the message shown.
 */
package com.renlenor.mybuilder.di;

import com.renlenor.mybuilder.data.services.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppModule_ProvideApiServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideInstance(module);
  }

  public static ApiService provideInstance(AppModule module) {
    return proxyProvideApiService(module);
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module) {
    return new AppModule_ProvideApiServiceFactory(module);
  }

  public static ApiService proxyProvideApiService(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
