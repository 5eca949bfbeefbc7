/*
 * Builds MainPresenter instances for Dagger from three providers given in constructor order:
 * context, API service, config manager. get asks each provider for a value on every call and
 * constructs a new presenter, so the factory itself caches nothing. create wraps the providers in
 * a factory, and newMainPresenter builds a presenter from values already at hand.
 */
package com.renlenor.mybuilder.features.main.presenters;

import android.content.Context;

import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  public MainPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Delegates to the static method so the instance and static paths construct the presenter the
    // same way.
    return provideInstance(contextProvider, apiServiceProvider, appConfigManagerProvider);
  }

  public static MainPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new MainPresenter(
        contextProvider.get(), apiServiceProvider.get(), appConfigManagerProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new MainPresenter_Factory(
        contextProvider, apiServiceProvider, appConfigManagerProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies each dependency.
   */
  public static MainPresenter newMainPresenter(
      Context context, ApiService apiService, AppConfigManager prefsManager) {
    return new MainPresenter(context, apiService, prefsManager);
  }
}
