/*
 * Puts MainActivity's subcomponent builder into the multibound injector-factory map under
 * MainActivity's class key, which dagger-android looks up when that activity asks for injection.
 */
package com.renlenor.mybuilder.di

import android.app.Activity

import com.renlenor.mybuilder.features.main.MainActivity

import dagger.Binds
import dagger.Module
import dagger.android.ActivityKey
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class BuildersModule {

    @Binds
    @IntoMap
    @ActivityKey(MainActivity::class)
    internal abstract fun bindMainActivityInjectorFactory(builder: MainActivitySubComponent.Builder): AndroidInjector.Factory<out Activity>
}
