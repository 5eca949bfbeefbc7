/*
 * The destination that IAPLogger hands stamped purchase log entries to.
 */
package com.renlenor.mybuilder.features.logger

import com.renlenor.mybuilder.features.logger.models.IAPLogging

interface LogProvider {
    fun logMessage(log: IAPLogging)
}
