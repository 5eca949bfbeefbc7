/*
 * Fills MainActivity's injected fields by taking one value from each of three providers and
 * writing it straight into the activity. injectMembers calls the three static setters in a fixed
 * order: audio player, then presenter, then push messages manager. The static setters let a caller
 * set a single field from a value it already holds, without building an injector.
 */
package com.renlenor.mybuilder.features.main;

import com.renlenor.mybuilder.data.managers.PushMessagesManager;
import com.renlenor.mybuilder.features.audio_player.MiniAudioPlayer;
import com.renlenor.mybuilder.features.main.presenters.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field; the constructor and create take them in the same order as
   * injectMembers uses them.
   */
  private final Provider<MiniAudioPlayer> mAudioPlayerProvider;

  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<PushMessagesManager> pushMessagesManagerProvider;

  public MainActivity_MembersInjector(
      Provider<MiniAudioPlayer> mAudioPlayerProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<PushMessagesManager> pushMessagesManagerProvider) {
    this.mAudioPlayerProvider = mAudioPlayerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.pushMessagesManagerProvider = pushMessagesManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MiniAudioPlayer> mAudioPlayerProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<PushMessagesManager> pushMessagesManagerProvider) {
    return new MainActivity_MembersInjector(
        mAudioPlayerProvider, mPresenterProvider, pushMessagesManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() is called on every injection, so the provider's own scoping decides whether two
    // activities share an instance.
    injectMAudioPlayer(instance, mAudioPlayerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPushMessagesManager(instance, pushMessagesManagerProvider.get());
  }

  public static void injectMAudioPlayer(
      MainActivity instance, MiniAudioPlayer mAudioPlayer) {
    // Assigns the field directly, so the field in MainActivity must be visible from this package
    // and cannot be private.
    instance.mAudioPlayer = mAudioPlayer;
  }

  public static void injectMPresenter(
      MainActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPushMessagesManager(
      MainActivity instance, PushMessagesManager pushMessagesManager) {
    instance.pushMessagesManager = pushMessagesManager;
  }
}
