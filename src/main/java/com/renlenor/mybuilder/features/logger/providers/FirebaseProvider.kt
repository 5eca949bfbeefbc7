/*
 * Adds each log entry as a new document with a generated ID to the Firestore purchase_logs
 * collection, without waiting for or checking the result.
 */
package com.renlenor.mybuilder.features.logger.providers

import com.google.firebase.firestore.FirebaseFirestore
import com.renlenor.mybuilder.features.logger.LogProvider
import com.renlenor.mybuilder.features.logger.models.IAPLogging

class FirebaseProvider: LogProvider{
    override fun logMessage(log: IAPLogging) {
        FirebaseFirestore.getInstance().collection("purchase_logs")
            .add(log)
    }
}
