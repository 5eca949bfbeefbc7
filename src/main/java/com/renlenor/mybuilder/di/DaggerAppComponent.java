/*
 * Builds the app's Dagger object graph. The Builder requires an App, supplies a default AppModule,
 * and passes both to the component. The component injects a dispatching activity injector into
 * App. That injector maps only MainActivity to a provider of subcomponent builders. Each builder
 * is seeded with the activity and builds a subcomponent that injects the audio player, presenter
 * and push messages manager. The component stores no provided objects, so each getter calls the
 * module's provides methods again.
 */
package com.renlenor.mybuilder.di;

import android.app.Activity;
import android.content.Context;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.App_MembersInjector;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.features.audio_player.MiniAudioPlayer;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.MainActivity_MembersInjector;
import com.renlenor.mybuilder.features.main.presenters.MainPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each get() returns a new MainActivitySubComponentBuilder, so every MainActivity injection
   * starts from an unseeded builder.
   */
  private Provider<MainActivitySubComponent.Builder> mainActivitySubComponentBuilderProvider;

  private AppModule appModule;

  private App application;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The map has a single entry, so no activity class other than MainActivity has a factory. The
    // raw Provider cast is needed because the builder provider's type parameter does not match the
    // map's wildcard factory type.
    return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(
        MainActivity.class,
    (Provider) mainActivitySubComponentBuilderProvider);
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  private Context getContext() {
    // Each call asks the module again for a Context, using the App set on the builder.
    return AppModule_ProvideContextFactory.proxyProvideContext(appModule, application);
  }

  private AppConfigManager getAppConfigManager() {
    // Each request builds a new config manager through the module. MainActivity's presenter gets
    // its config manager from here.
    return AppModule_ProvideConfigManagerFactory.proxyProvideConfigManager(appModule, getContext());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubComponentBuilderProvider =
        new Provider<MainActivitySubComponent.Builder>() {
          @Override
          public MainActivitySubComponent.Builder get() {
            return new MainActivitySubComponentBuilder();
          }
        };

    // These values are copied from the builder. build() has already made sure that appModule is
    // non-null and that application is set.
    this.appModule = builder.appModule;
    this.application = builder.application;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  private App injectApp(App instance) {
    // Places into App's field a new dispatching injector, built over the single-entry activity
    // map.
    App_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private App application;

    @Override
    public AppComponent build() {
      // A missing module is replaced with a default instance. A missing App cannot be defaulted,
      // so build() fails at once.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(App application) {
      // Null is rejected here, so the null check in build() only fires when application() was
      // never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private final class MainActivitySubComponentImpl implements MainActivitySubComponent {
    private MainActivity seedInstance;

    private MainActivityModule mainActivityModule;

    private MainActivitySubComponentImpl(MainActivitySubComponentBuilder builder) {
      initialize(builder);
    }

    private MiniAudioPlayer getMiniAudioPlayer() {
      return MainActivityModule_ProvideMiniAudioPlayerFactory.proxyProvideMiniAudioPlayer(mainActivityModule, seedInstance);
    }

    private MainPresenter getMainPresenter() {
      // The ApiService comes from AppModule and the config manager from the parent component, so
      // the presenter receives both activity-level and app-level dependencies.
      return MainActivityModule_ProvidePresenterFactory.proxyProvidePresenter(mainActivityModule, seedInstance, AppModule_ProvideApiServiceFactory.proxyProvideApiService(appModule), getAppConfigManager());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubComponentBuilder builder) {
      this.mainActivityModule = builder.mainActivityModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Fields are injected in this order: audio player, presenter, push messages manager. Each
      // value is obtained fresh on this call.
      MainActivity_MembersInjector.injectMAudioPlayer(instance, getMiniAudioPlayer());
      MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
      MainActivity_MembersInjector.injectPushMessagesManager(instance, MainActivityModule_ProvidePushMessagesManagerFactory.proxyProvidePushMessagesManager(mainActivityModule));
      return instance;
    }
  }

  private final class MainActivitySubComponentBuilder
      extends MainActivitySubComponent.Builder {
    private MainActivity seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public MainActivitySubComponent build() {
      // This follows the parent builder's rule: a default module is allowed, but a missing
      // activity stops the build.
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubComponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      // This method returns nothing, so unlike the parent builder's application() it cannot be
      // chained.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }
}
