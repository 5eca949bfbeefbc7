/*
 * Supplies app-wide bindings: a Context taken from the bound App's application context, the
 * ApiService held by App.apiManager, and AppConfigManager from getInstance. It also declares the
 * MainActivity subcomponent, so that subcomponent's Builder can be bound elsewhere.
 */
package com.renlenor.mybuilder.di

import android.content.Context

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.services.ApiService

import dagger.Module
import dagger.Provides

@Module(subcomponents = [MainActivitySubComponent::class])
class AppModule {
    @Provides
    fun provideContext(application: App): Context {
        return application.applicationContext
    }

    @Provides
    fun provideApiService(): ApiService {
        return App.apiManager.apiService
    }

    @Provides
    fun provideConfigManager(context: Context): AppConfigManager {
        return AppConfigManager.getInstance(context)
    }
}
