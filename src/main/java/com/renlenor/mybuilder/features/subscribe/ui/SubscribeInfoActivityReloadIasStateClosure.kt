/*
 * Serves as an Rx flatMap step: it takes a user check result, stores the returned user's settings
 * when present, then requests the app config for the current site and market.
 */
package com.renlenor.mybuilder.features.subscribe.ui

import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.data.remote.AppConfig
import com.renlenor.mybuilder.data.remote.users.CheckResult
import com.renlenor.mybuilder.data.remote.users.CheckUser

import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SubscribeInfoActivityReloadIasStateClosure : Function<CheckResult, Observable<AppConfig>> {
    override fun apply(checkResult: CheckResult): Observable<AppConfig> {
        val user: CheckUser? = checkResult.success?.user

        if (user != null) {
            // Skipped when the result has no success or no user; the config request below runs in
            // either case.
            UserManager.setUserSettings(user)
        }

        return App.getApiManager().getApiService().getAppConfig(
            UserManager.getSiteId(),
            AppConfigManager.MARKET_ID()
        )
    }
}
