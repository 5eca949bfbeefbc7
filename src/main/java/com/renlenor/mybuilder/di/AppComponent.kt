/*
 * Root singleton Dagger graph built from the android-injection, app and builders modules. Its
 * builder binds the App instance, and inject fills App's fields.
 */
package com.renlenor.mybuilder.di

import com.renlenor.mybuilder.App

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AppModule::class,
    BuildersModule::class
])
interface AppComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: App): Builder
        fun build(): AppComponent
    }

    fun inject(app: App)
}
