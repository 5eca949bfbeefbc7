/*
 * Dagger subcomponent that injects MainActivity with MainActivityModule's bindings; its Builder
 * creates one for each activity instance.
 */
package com.renlenor.mybuilder.di

import com.renlenor.mybuilder.features.main.MainActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [MainActivityModule::class])
interface MainActivitySubComponent : AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<MainActivity>()
}
