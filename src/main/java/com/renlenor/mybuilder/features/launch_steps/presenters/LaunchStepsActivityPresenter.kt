/*
 * Presenter for the launch-steps screen: it takes the AppConfigManager singleton when built and
 * stores a flag that says the steps are skipped.
 */
package com.renlenor.mybuilder.features.launch_steps.presenters

import android.content.Context

import com.renlenor.mybuilder.base.BaseMvpPresenter
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.features.launch_steps.contracts.LaunchStepsActivityContract

class LaunchStepsActivityPresenter(private val context: Context) : BaseMvpPresenter<LaunchStepsActivityContract.View>(), LaunchStepsActivityContract.Presenter {
    val preferences: AppConfigManager

    init {
        preferences = AppConfigManager.getInstance()
    }

    /**
     * Only ever writes true; nothing in this presenter clears the flag.
     */
    override fun skipLaunchSteps() {
        preferences.setSkipLaunchSteps(true)
    }
}
