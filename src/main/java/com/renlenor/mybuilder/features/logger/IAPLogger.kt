/*
 * Stamps purchase log entries with platform, app version and build, distributor ID and UTC time,
 * then hands them to a pluggable provider. Messages go out only when the purchase_logging
 * remote-config flag is true and a provider has been assigned; otherwise they are dropped.
 */
package com.renlenor.mybuilder.features.logger

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.features.logger.models.IAPLogging

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object IAPLogger {
    /**
     * Stays null until assigned; while it is null, messages are discarded.
     */
    var provider: LogProvider? = null

    fun logMessage(logMessage: IAPLogging) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("purchase_logging")) {
            provider?.let {
                // Changes the caller's object in place and overwrites any values already in these
                // fields.
                logMessage.apply {
                    platform = "android"
                    app_version = "2.8.54"
                    app_build = 517.toString()
                    distributor_id = UserManager.getDistributorId()
                    // The 'Z' suffix marks the timestamp as UTC
                    timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.format(Date())
                }
                it.logMessage(logMessage)
            }
        }
    }
}
