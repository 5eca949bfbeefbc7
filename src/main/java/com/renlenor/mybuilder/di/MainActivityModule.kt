/*
 * Provides MainActivity-level objects: a new PushMessagesManager, a MainPresenter built from the
 * activity, ApiService and AppConfigManager, and a MiniAudioPlayer for the activity. These
 * providers have no scope, so each injection calls them again. The graph that installs this module
 * must bind MainActivity.
 */
package com.renlenor.mybuilder.di

import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.PushMessagesManager
import com.renlenor.mybuilder.data.services.ApiService
import com.renlenor.mybuilder.features.audio_player.MiniAudioPlayer
import com.renlenor.mybuilder.features.main.MainActivity
import com.renlenor.mybuilder.features.main.presenters.MainPresenter

import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {
    @Provides
    fun providePushMessagesManager(): PushMessagesManager {
        return PushMessagesManager()
    }

    @Provides
    fun providePresenter(context: MainActivity, apiService: ApiService, appConfigManager: AppConfigManager): MainPresenter {
        return MainPresenter(context, apiService, appConfigManager)
    }

    @Provides
    fun provideMiniAudioPlayer(context: MainActivity): MiniAudioPlayer {
        return MiniAudioPlayer(context)
    }
}
