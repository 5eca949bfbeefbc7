/*
 * Supplies a MiniAudioPlayer for Dagger from MainActivityModule, using a MainActivity taken from a
 * provider. A factory made by create() reads the activity on each get() and passes it to the
 * static proxy. The subcomponent calls that proxy directly with its seeded activity.
 */
package com.renlenor.mybuilder.di;

import com.renlenor.mybuilder.features.audio_player.MiniAudioPlayer;
import com.renlenor.mybuilder.features.main.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideMiniAudioPlayerFactory implements Factory<MiniAudioPlayer> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideMiniAudioPlayerFactory(MainActivityModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MiniAudioPlayer get() {
    return provideInstance(module, activityProvider);
  }

  public static MiniAudioPlayer provideInstance(MainActivityModule module, Provider<MainActivity> activityProvider) {
    // The activity provider is read once per request, so each get() passes the module whatever
    // activity the provider currently returns.
    return proxyProvideMiniAudioPlayer(module, activityProvider.get());
  }

  public static MainActivityModule_ProvideMiniAudioPlayerFactory create(MainActivityModule module, Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideMiniAudioPlayerFactory(module, activityProvider);
  }

  public static MiniAudioPlayer proxyProvideMiniAudioPlayer(MainActivityModule instance, MainActivity activity) {
    // A null from the module becomes an exception with this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideMiniAudioPlayer(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
