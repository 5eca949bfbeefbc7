/*
 * Supplies a MainPresenter for Dagger by passing a MainActivity, an ApiService and an
 * AppConfigManager to MainActivityModule's providePresenter. create() captures the module and
 * three providers. get() calls provideInstance, which reads all three providers and hands the
 * values to the static proxy. The component calls the proxy directly when it already holds
 * concrete instances.
 */
package com.renlenor.mybuilder.di;

import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.services.ApiService;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.presenters.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidePresenterFactory implements Factory<MainPresenter> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  /**
   * Only providers are stored, not instances, so no dependency is resolved until get() is called.
   */
  public MainActivityModule_ProvidePresenterFactory(MainActivityModule module, Provider<MainActivity> activityProvider, Provider<ApiService> apiServiceProvider, Provider<AppConfigManager> appConfigManagerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(module, activityProvider, apiServiceProvider, appConfigManagerProvider);
  }

  public static MainPresenter provideInstance(MainActivityModule module, Provider<MainActivity> activityProvider, Provider<ApiService> apiServiceProvider, Provider<AppConfigManager> appConfigManagerProvider) {
    // The providers are read in argument order: activity, then ApiService, then config manager.
    // Each get() reads all three again.
    return proxyProvidePresenter(module, activityProvider.get(), apiServiceProvider.get(), appConfigManagerProvider.get());
  }

  public static MainActivityModule_ProvidePresenterFactory create(MainActivityModule module, Provider<MainActivity> activityProvider, Provider<ApiService> apiServiceProvider, Provider<AppConfigManager> appConfigManagerProvider) {
    return new MainActivityModule_ProvidePresenterFactory(module, activityProvider, apiServiceProvider, appConfigManagerProvider);
  }

  public static MainPresenter proxyProvidePresenter(MainActivityModule instance, MainActivity activity, ApiService service, AppConfigManager manager) {
    // A null result fails here with this message, so MainActivity never receives a null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(activity, service, manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
