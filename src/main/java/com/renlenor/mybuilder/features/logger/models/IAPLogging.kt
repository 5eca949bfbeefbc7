/*
 * A purchase log entry: the constructor takes the transaction or failure details, and IAPLogger
 * fills the mutable fields.
 */
package com.renlenor.mybuilder.features.logger.models

class IAPLogging(
    var transaction: IAPTransaction?,
    var failed_api_call: FailedApiCall? = null
) {
    var platform: String? = null
    var app_version: String? = null
    var app_build: String? = null
    var timestamp: String? = null
    var distributor_id: String? = null
}
